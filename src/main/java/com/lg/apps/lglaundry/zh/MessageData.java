/*
 * Carries a title, a message and a handler event code as ints, plus one Handler shared by all
 * instances.
 */
package com.lg.apps.lglaundry.zh;

import android.os.Handler;

import java.io.Serializable;

public class MessageData implements Serializable {

    private static final long serialVersionUID = 10275439472837494L;

    int mTitle = 0;
    int mMsg = 0;
    /**
     * Static, so serialization skips it and a setHandler call changes what getHandler returns on
     * every instance.
     */
    static Handler mHandler = null;
    int mHandler_evt = 0;

    public MessageData(int title, int msg, int handler_event) {
        mTitle = title;
        mMsg = msg;
        mHandler_evt = handler_event;
    }

    public static void setHandler(Handler hndl) {
        mHandler = hndl;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getMsg() {
        return mMsg;
    }

    public int getHandler_evt() { return mHandler_evt; }

    public Handler getHandler() { return mHandler; }
}
