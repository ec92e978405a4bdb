package com.lg.apps.lglaundry.zh;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
