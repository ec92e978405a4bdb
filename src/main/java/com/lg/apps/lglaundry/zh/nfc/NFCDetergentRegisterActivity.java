/*
 * Shows the detergent registration screen with one button. Each tap starts
 * NFCDetergentRegistrationActivity on top, and this screen stays in the back stack.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lg.apps.lglaundry.zh.R;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCDetergentRegisterActivity extends NfcActivity {
    Button mbtnDetergentRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_detergent_register);

        mbtnDetergentRegister = (Button)findViewById(R.id.btn_DetergentRegister);

        mbtnDetergentRegister.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An explicit intent with no extras or flags.
                Intent i = new Intent(NFCDetergentRegisterActivity.this,NFCDetergentRegistrationActivity.class);
                startActivity(i);
            }
        });
    }
}
