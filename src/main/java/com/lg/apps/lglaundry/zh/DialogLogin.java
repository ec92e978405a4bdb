/*
 * Shows a progress dialog whose message is picked from a mode value: logging out, logging in,
 * searching, or a caller-given string resource.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class DialogLogin extends ProgressDialog {

	public static final String TAG = DialogLogin.class.getSimpleName();

	private TextView mTextView;

	// mLoginValue : 0-logout, 1-login, 2-search, 3-custom message
	private int mLoginValue = 0;

	/**
	 * Shown only in mode 3; the other modes use fixed strings.
	 */
	private int mStrID = R.string.searching;

	public DialogLogin(Context context) {
		super(context);
	}

	public DialogLogin(Context context, int value, int StrId) {
		super(context);
		mLoginValue = value;
		// Matches only the exact ProductSettingAct class, not subclasses; only then does mode 3
		// become non-cancelable.
		if (context.getClass().equals(ProductSettingAct.class))
			if (value == 3)
				setCancelable(false);
		mStrID = StrId;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_login);

		mTextView = (TextView) findViewById(R.id.message);
		// Values outside 0–3 leave the message as the layout defines it.
		if (mLoginValue == 0) {
			mTextView.setText(R.string.logouting);
		} else if (mLoginValue == 1) {
			mTextView.setText(R.string.logging);
		} else if (mLoginValue == 2) {
			mTextView.setText(R.string.searching);
		} else if (mLoginValue == 3) {
			mTextView.setText(mStrID);
		}
	}
}
