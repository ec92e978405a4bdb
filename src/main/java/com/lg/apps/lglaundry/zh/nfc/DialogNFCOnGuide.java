/*
 * A dialog without a title that guides the user to turn NFC on, with three click targets wired in
 * the constructor. OK dismisses, notifies the registered CallNFCListener and opens the system
 * settings screen. Cancel only dismisses. The guide link dismisses and starts NFCHelpListActivity
 * with a boolean extra. Call setCallNFCListener before OK can be tapped, because the OK handler
 * calls the listener directly.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lg.apps.lglaundry.zh.R;

public class DialogNFCOnGuide extends Dialog {
	Context mContext;
	Button mOKbtn;
	Button mCancelbtn;
	LinearLayout mMoveGuideHyperLink;
	CallNFCListener mCallNFCSetting;
	
	public interface CallNFCListener {
		public void callNFCSetting();
	}

	public void setCallNFCListener(CallNFCListener temp) {
		
		mCallNFCSetting = temp;
	}
	public DialogNFCOnGuide(Context context, int theme) {
		super(context, theme);
		// Android throws if a window feature is requested after content is set, so this must come
		// before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.mContext = context;
		
		setContentView(R.layout.dialog_nfc_on_guide);
		this.mOKbtn = (Button) this.findViewById(R.id.positiveButton);
		this.mCancelbtn = (Button) this.findViewById(R.id.negativeButton);
		this.mMoveGuideHyperLink = (LinearLayout) this.findViewById(R.id.nfc_move_userguide);
		
		this.mOKbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				mCallNFCSetting.callNFCSetting();
				mContext.startActivity(new Intent("android.settings.SETTINGS"));
			}
		});
		this.mCancelbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		this.mMoveGuideHyperLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				Intent nfcGuide5	= new Intent(mContext , NFCHelpListActivity.class);
				// The receiving activity must read this exact key, spaces included.
				nfcGuide5.putExtra("move the nfcGuide5", true);
				mContext.startActivity(nfcGuide5);
			}
		});
	}
}
