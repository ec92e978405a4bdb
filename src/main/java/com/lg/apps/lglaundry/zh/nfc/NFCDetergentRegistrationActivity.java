/*
 * Only inflates the nfc_request_detergent_registration layout when created; it adds no handlers of
 * its own.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.os.Bundle;

import com.lg.apps.lglaundry.zh.R;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCDetergentRegistrationActivity extends NfcActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_request_detergent_registration);
    }


}
