package com.lge.nfc.baseactivity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.SystemClock;

/**
 * Base of the app's screens. While a screen is in front, a washer tag (NfcV or NfcF) tapped on
 * the phone comes to that screen's onNewIntent with the tag in NfcAdapter.EXTRA_TAG, instead of
 * going to whatever app the system would pick. The screen reads the tag itself; the base only
 * notes the time of the tap for getTimerTime.
 */
public class NfcActivity extends Activity {

	/**
	 * elapsedRealtime of the last tag intent; 0 before the first.
	 */
	private long mTagTime = 0;

	@Override
	protected void onResume() {
		super.onResume();
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			// SINGLE_TOP brings the tag to this instance. MUTABLE lets the system put the tag into
			// the intent.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
			IntentFilter[] filters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED) };
			String[][] techLists = new String[][] { new String[] { NfcV.class.getName() }, new String[] { NfcF.class.getName() } };
			adapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
			adapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) != null) {
			mTagTime = SystemClock.elapsedRealtime();
		}
	}

	/**
	 * Milliseconds since the last tag came in. The tagging screens retry a failed read or write
	 * only while this is under 3000, that is while the phone is likely still on the tag.
	 */
	public long getTimerTime() {
		return SystemClock.elapsedRealtime() - mTagTime;
	}
}
