/*
 * Shows an empty-diary screen for a laundry model. It keeps the "model" extra from the launching
 * intent. It wires two title-bar buttons: one returns to IntroAct and the other opens
 * NFCHelpListActivity with the call_nfc_help_activity extra set to 2.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCDiaryEmptyActivity extends NfcActivity {

    private final String TAG = "NFCDiaryEmptyActivity";

    private Button mbtnTitleHome = null;
    private Button mbtnTitleMissed = null;

    protected String mModelNameTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.i(TAG, "onCreate()");

        setContentView(R.layout.nfc_laundry_empty_diary);

        // This is null when the launching intent carries no "model" extra.
        mModelNameTag = getIntent().getStringExtra("model");

        mbtnTitleHome = (Button)findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                // CLEAR_TOP closes any activities above an existing IntroAct in the task instead
                // of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mbtnTitleMissed = (Button)findViewById(R.id.btnTitleMissed);
        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
                intent.putExtra("call_nfc_help_activity", 2);
                startActivity(intent);
            }
        });

    }

}
