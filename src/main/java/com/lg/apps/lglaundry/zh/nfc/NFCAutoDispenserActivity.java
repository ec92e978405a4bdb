package com.lg.apps.lglaundry.zh.nfc;

import android.os.Bundle;

import com.lg.apps.lglaundry.zh.R;
import com.lge.nfc.baseactivity.NfcActivity;

/**
 * The auto dispenser page of the NFC menu. Like NFCDetergentRegistrationActivity it only shows its
 * layout; all behaviour comes from NfcActivity.
 */
public class NFCAutoDispenserActivity extends NfcActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_auto_dispenser);
    }
}
