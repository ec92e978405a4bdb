package com.lg.apps.lglaundry.zh;

import android.os.Bundle;
import android.view.View;

import com.lge.nfc.baseactivity.NfcActivity;

/**
 * The privacy policy that DiagSendActivity opens before the diagnosis is sent: the policy text
 * and a close button that returns to the send screen.
 */
public class PrivatePolicy extends NfcActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_policy);

		findViewById(R.id.btn_private_policy_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
