/*
 * Holds at most one wake lock in a static field: acquireCpuWakeLock creates and acquires it only
 * when none is held, and releaseCpuLock releases and clears it, so repeated acquires do not stack
 * and a release with nothing held does nothing.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.os.PowerManager;

public class PushPopupWakeUp {

    private static final String TAG = "PushPopupWakeUp";
    private static PowerManager.WakeLock sCpuWakeLock;


    static void acquireCpuWakeLock(Context context) {
        DebugLog.d(TAG, "Acquiring cpu wake lock");
        PowerManager powerManager;

        if (sCpuWakeLock == null) {
            powerManager = (PowerManager)context
                    .getSystemService("power");
            // FULL_WAKE_LOCK | ACQUIRE_CAUSES_WAKEUP | ON_AFTER_RELEASE
            sCpuWakeLock = powerManager.newWakeLock(805306394, "PushPopupWakeUp");
            sCpuWakeLock.acquire();
        }
    }

    static void releaseCpuLock() {

        DebugLog.d(TAG, "Releasing cpu wake lock");
        if(sCpuWakeLock != null){
            sCpuWakeLock.release();
            sCpuWakeLock = null;
        }

    }
}
