package com.lg.apps.lglaundry.zh.core;

import android.os.AsyncTask;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.net.NfcHttpRequester;

/**
 * Uploads one tagging record in the background. The reply is only logged, and a failed upload
 * is dropped.
 */
public class NFCLoggingTask extends AsyncTask<Void, Void, String> {
	private final String mUrl;
	private final String mBody;

	public NFCLoggingTask(String url, String body) {
		mUrl = url;
		mBody = body;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			return NfcHttpRequester.connect(mUrl, mBody);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		DebugLog.i("NFCLoggingTask", "upload result : " + result);
	}
}
