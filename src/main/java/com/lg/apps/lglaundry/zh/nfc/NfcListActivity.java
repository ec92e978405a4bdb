package com.lg.apps.lglaundry.zh.nfc;

import android.app.ListActivity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;

/**
 * The list screens' counterpart of com.lge.nfc.baseactivity.NfcActivity: while a list screen is in
 * front, a washer tag tapped on the phone comes to it (onNewIntent) instead of going to whatever
 * app the system would pick.
 */
public class NfcListActivity extends ListActivity {

	@Override
	protected void onResume() {
		super.onResume();
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
		if (adapter != null) {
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
}
