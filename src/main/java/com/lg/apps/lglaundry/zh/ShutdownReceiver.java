package com.lg.apps.lglaundry.zh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Tells its Handler when the phone shuts down: an empty message SHUTDOWN. Registered by IntroAct
 * for Intent.ACTION_SHUTDOWN.
 */
public class ShutdownReceiver extends BroadcastReceiver {
	public static final int SHUTDOWN = 2000;

	private Handler mHandler = null;

	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.i("ShutdownReceiver", "onReceive : " + intent.getAction());
		if (mHandler != null && Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
			mHandler.sendEmptyMessage(SHUTDOWN);
		}
	}
}
