/*
 * Shows the voice-guide layout in an NFC-capable activity. Its home button returns to IntroAct,
 * and opening the screen resets VoiceCommandAct.mIsPressHomeKey to false.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lge.nfc.baseactivity.NfcActivity;

public class CUserguideVoiceGuide extends NfcActivity {

	Button mHomeBtn;

	View.OnClickListener VoiceBarSelection = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent3 = new Intent(getBaseContext(), IntroAct.class);
			// With CLEAR_TOP, an IntroAct already in the task is brought forward and the
			// activities above it are finished, rather than stacking a new copy.
			intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent3);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_guide);

		mHomeBtn = (Button) findViewById(R.id.btnTitleHome);
		mHomeBtn.setOnClickListener(VoiceBarSelection);
		VoiceCommandAct.mIsPressHomeKey = false;
	}
}
