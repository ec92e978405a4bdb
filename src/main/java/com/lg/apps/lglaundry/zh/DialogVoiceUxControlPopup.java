/*
 * Shows a card-style dialog of wash settings, with a course button, four option rows holding value
 * texts, a steam toggle, and OK and Cancel buttons. Builder.create inflates the layout and passes
 * it to the constructor, which looks up every view in it and wires the caller's listeners. create
 * then makes that view the dialog's content. Callers update the card through setters that change
 * the value texts, enable or grey out option rows, and swap the steam images.
 */
package com.lg.apps.lglaundry.zh;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogVoiceUxControlPopup extends Dialog {

	LinearLayout mLinWasher;
	LinearLayout mLinRinse;
	LinearLayout mLinSpinSpeed;
	LinearLayout mLinTemp;
	TextView mTxt_modifier1;
	TextView mTxt_modifier2;
	TextView mTxt_modifier3;
	TextView mTxt_modifier4;
	TextView mTxt_modifier1_value;
	TextView mTxt_modifier2_value;
	TextView mTxt_modifier3_value;
	TextView mTxt_modifier4_value;

	Button mbtnCourseChange;
	Button mbtnSteam;
	Button mbtnOk;
	Button mbtnCancel;
	
	View mDiaglogView;
	
	/**
	 * Stored copies of the listeners also set on the views; they are kept only so the dialog holds
	 * them.
	 */
	View.OnClickListener mbtnCourseChangeClickListener;
	View.OnClickListener mLinWasherClickListener;
	View.OnClickListener mLinTempClickListener;
	View.OnClickListener mLinRinseClickListener;
	View.OnClickListener mLinSpinSpeedClickListener;
	View.OnClickListener mbtnOkClickListener;
	View.OnClickListener mbtnCancelClickListener;
	View.OnClickListener mbtnSteamClickListener;

	/**
	 * The views are looked up in the given inflated view, not in the window, because
	 * Builder.create sets the content view only after construction.
	 */
	public DialogVoiceUxControlPopup(Context context, View mView,
			View.OnClickListener mbtnCourseChangeClickListener,
			View.OnClickListener mLinWasherClickListener,
			View.OnClickListener mLinTempClickListener,
			View.OnClickListener mLinRinseClickListener,
			View.OnClickListener mLinSpinSpeedClickListener,
			View.OnClickListener mbtnSteamClickListener,
			View.OnClickListener mbtnOkClickListener,
			View.OnClickListener mbtnCancelClickListener) {
		super(context, R.style.Dialog);
		// This must come before any content view is set; create keeps that order by calling
		// setContentView after the constructor.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDiaglogView = mView;
		
		mbtnCourseChange = (Button) mDiaglogView.findViewById(R.id.btnCourseChangeBtn);
		mLinWasher = (LinearLayout) mDiaglogView
				.findViewById(R.id.ModifyLayout1);
		mLinRinse = (LinearLayout) mDiaglogView
				.findViewById(R.id.ModifyLayout2);
		mLinSpinSpeed = (LinearLayout) mDiaglogView
				.findViewById(R.id.ModifyLayout3);
		mLinTemp = (LinearLayout) mDiaglogView
				.findViewById(R.id.ModifyLayout4);
		mTxt_modifier1 = (TextView) mDiaglogView
				.findViewById(R.id.txt_modifier1);
		mTxt_modifier2 = (TextView) mDiaglogView
				.findViewById(R.id.txt_modifier2);
		mTxt_modifier3 = (TextView) mDiaglogView
				.findViewById(R.id.txt_modifier3);
		mTxt_modifier4 = (TextView) mDiaglogView
				.findViewById(R.id.txt_modifier4);
		mTxt_modifier1_value = (TextView) mDiaglogView
				.findViewById(R.id.txt_modifier1_value);
		mTxt_modifier2_value = (TextView) mDiaglogView
				.findViewById(R.id.txt_modifier2_value);
		mTxt_modifier3_value = (TextView) mDiaglogView
				.findViewById(R.id.txt_modifier3_value);
		mTxt_modifier4_value = (TextView) mDiaglogView
				.findViewById(R.id.txt_modifier4_value);
		mbtnSteam = (Button) mDiaglogView.findViewById(R.id.btn_steam);
		mbtnOk = (Button) mDiaglogView.findViewById(R.id.btn_ok);
		mbtnCancel = (Button) mDiaglogView.findViewById(R.id.btn_cancel_voice);
		
		// Listeners are passed by position, so their order must match setClicklisener's
		// parameters: course, washer, temp, rinse, spin, steam, OK, cancel.
		setClicklisener(mbtnCourseChangeClickListener,
				mLinWasherClickListener,
				mLinTempClickListener,
				mLinRinseClickListener,
				mLinSpinSpeedClickListener,	
				mbtnSteamClickListener,
				mbtnOkClickListener,
				mbtnCancelClickListener);
	}	
	
	/**
	 * Uses the default dialog theme, looks views up on the dialog itself and attaches no
	 * listeners.
	 */
	public DialogVoiceUxControlPopup(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mbtnCourseChange = (Button) findViewById(R.id.btnCourseChangeBtn);
		mLinWasher = (LinearLayout) findViewById(R.id.ModifyLayout1);
		mLinRinse = (LinearLayout) findViewById(R.id.ModifyLayout2);
		mLinSpinSpeed = (LinearLayout) findViewById(R.id.ModifyLayout3);
		mLinTemp = (LinearLayout) findViewById(R.id.ModifyLayout4);
		mTxt_modifier1_value = (TextView) findViewById(R.id.txt_modifier1_value);
		mTxt_modifier2_value = (TextView) findViewById(R.id.txt_modifier2_value);
		mTxt_modifier3_value = (TextView) findViewById(R.id.txt_modifier3_value);
		mTxt_modifier4_value = (TextView) findViewById(R.id.txt_modifier4_value);

		mbtnSteam = (Button) findViewById(R.id.btn_steam);
		mbtnOk = (Button) findViewById(R.id.btn_ok);
		mbtnCancel = (Button) findViewById(R.id.btn_cancel_voice);
	}

	// 카드 modifier1의 옵션설정
	public void setValueWash(String value) {
		mTxt_modifier1_value.setText(value);
	}

	// 카드 modifier2의 옵션설정
	public void setValueRinse(String value) {
		mTxt_modifier2_value.setText(value);
	}

	// 카드 modifier3의 옵션설정
	public void setValueSpin(String value) {
		mTxt_modifier3_value.setText(value);
	}

	// 카드 modifier4의 옵션설정
	public void setValueTemp(String value) {
		mTxt_modifier4_value.setText(value);
	}

	// 카드의 코스이름 설정
	public void setValueCourse(String value) {
		mbtnCourseChange.setText(value);
	}

	// 카드 modifier1의 Clickable 설정
	public void setClickableWasher(boolean setValue) {
		// Enabled rows show a black label and a value in rgb(195, 8, 65), while disabled rows grey
		// out both in rgb(166, 166, 166) and ignore taps. The three setters below follow the same
		// pattern.
		if (setValue) {
			mLinWasher.setClickable(true);
			mTxt_modifier1.setTextColor(Color.BLACK);
			mTxt_modifier1_value.setTextColor(Color.rgb(195, 8, 65));
		} else {
			mLinWasher.setClickable(false);
			mTxt_modifier1.setTextColor(Color.rgb(166, 166, 166));
			mTxt_modifier1_value.setTextColor(Color.rgb(166,
					166, 166));
		}
	}

	// 카드 modifier2의 Clickable 설정
	public void setClickableRinse(boolean setValue) {
		if (setValue) {
			mLinRinse.setClickable(true);
			mTxt_modifier2.setTextColor(Color.BLACK);
			mTxt_modifier2_value.setTextColor(Color.rgb(195, 8, 65));
		} else {
			mLinRinse.setClickable(false);
			mTxt_modifier2.setTextColor(Color.rgb(166, 166, 166));
			mTxt_modifier2_value.setTextColor(Color.rgb(166,
					166, 166));
		}
	}

	// 카드 modifier3의 Clickable 설정
	public void setClickableSpin(boolean setValue) {
		if (setValue) {
			mLinSpinSpeed.setClickable(true);
			mTxt_modifier3.setTextColor(Color.BLACK);
			mTxt_modifier3_value.setTextColor(Color.rgb(195, 8, 65));
		} else {
			mLinSpinSpeed.setClickable(false);
			mTxt_modifier3.setTextColor(Color.rgb(166, 166, 166));
			mTxt_modifier3_value.setTextColor(Color.rgb(166,
					166, 166));
		}
	}

	// 카드 modifier4의 Clickable 설정
	public void setClickableTemp(boolean setValue) {
		if (setValue) {
			mLinTemp.setClickable(true);
			mTxt_modifier4.setTextColor(Color.BLACK);
			mTxt_modifier4_value.setTextColor(Color.rgb(195, 8, 65));
		} else {
			mLinTemp.setClickable(false);
			mTxt_modifier4.setTextColor(Color.rgb(166, 166, 166));
			mTxt_modifier4_value.setTextColor(Color.rgb(166,
					166, 166));
		}
	}

	// 카드 steam버튼 on/off 이미지 설정
	public void setImgChangeSteam(boolean setValue) {
		// Keeps the steam button tappable and shows the plain on/off image.
		mbtnSteam.setClickable(true);
		if (setValue)
			mbtnSteam.setBackgroundResource(R.drawable.btn_check_on);
		else
			mbtnSteam.setBackgroundResource(R.drawable.btn_check_off);
	}

	// 카드 steam버튼 Dim on/off 이미지 설정
	public void setDimImgChangeSteam(boolean setValue) {
		// Makes the steam button non-tappable and shows the dim on/off image, so the state stays
		// visible but cannot be changed.
		mbtnSteam.setClickable(false);
		if (setValue)
			mbtnSteam.setBackgroundResource(R.drawable.btn_check_on_dim);
		else
			mbtnSteam.setBackgroundResource(R.drawable.btn_check_off_dim);
	}

	// 카드 전체 Clicklisener등록
	public void setClicklisener(View.OnClickListener mbtnCourseChangeClickListener,
			View.OnClickListener mLinWasherClickListener,
			View.OnClickListener mLinTempClickListener,
			View.OnClickListener mLinRinseClickListener,
			View.OnClickListener mLinSpinSpeedClickListener,
			View.OnClickListener mbtnSteamClickListener,
			View.OnClickListener mbtnOkClickListener,
			View.OnClickListener mbtnCancelClickListener) {
		// Attaches each listener to its view as well as storing it. Calling this again replaces
		// the earlier listeners.
		this.mbtnCourseChangeClickListener = mbtnCourseChangeClickListener;
		this.mbtnSteamClickListener = mbtnSteamClickListener;

		this.mLinWasherClickListener = mLinWasherClickListener;
		this.mLinTempClickListener = mLinTempClickListener;
		this.mLinRinseClickListener = mLinRinseClickListener;
		this.mLinSpinSpeedClickListener = mLinSpinSpeedClickListener;

		this.mbtnOkClickListener = mbtnOkClickListener;
		this.mbtnCancelClickListener = mbtnCancelClickListener;
		
		mbtnCourseChange.setOnClickListener(mbtnCourseChangeClickListener);
		mbtnSteam.setOnClickListener(mbtnSteamClickListener);
		mLinWasher.setOnClickListener(mLinWasherClickListener);
		mLinTemp.setOnClickListener(mLinTempClickListener);
		mLinRinse.setOnClickListener(mLinRinseClickListener);
		mLinSpinSpeed.setOnClickListener(mLinSpinSpeedClickListener);
		mbtnOk.setOnClickListener(mbtnOkClickListener);
		mbtnCancel.setOnClickListener(mbtnCancelClickListener);

	}
	
	//코스 이름 가져오기
	public String getCourseName(){
		// Returns the button's current text, which is what setValueCourse last set or the layout
		// default.
		String temp = mbtnCourseChange.getText().toString();
		return temp;
	}

	/**
	 * Collects the listeners before the dialog exists, so create can build the dialog in one step.
	 */
	public static class Builder {

		Context mContext;
		View mDialogView;

		View.OnClickListener mbtnCourseChangeClickListener;
		View.OnClickListener mbtnSteamClickListener;
		View.OnClickListener mLinWasherClickListener;
		View.OnClickListener mLinTempClickListener;
		View.OnClickListener mLinRinseClickListener;
		View.OnClickListener mLinSpinSpeedClickListener;
		View.OnClickListener mbtnOKClickListener;
		View.OnClickListener mbtnCancelClickListener;

		/**
		 * With this constructor every listener stays null, and create passes those nulls on.
		 */
		public Builder(Context context) {
			mContext = context;
		}

		/**
		 * Parameter order is the same as the dialog constructor's, so create can forward the
		 * fields in order.
		 */
		public Builder(Context context,
				View.OnClickListener mbtnCourseChangeClickListener,
				View.OnClickListener mLinWasherClickListener,
				View.OnClickListener mLinTempClickListener,
				View.OnClickListener mLinRinseClickListener,
				View.OnClickListener mLinSpinSpeedClickListener,
				View.OnClickListener mbtnSteamClickListener,
				View.OnClickListener mbtnOKClickListener,
				View.OnClickListener mbtnCancelClickListener) {

			mContext = context;

			this.mbtnCourseChangeClickListener = mbtnCourseChangeClickListener;
			this.mbtnSteamClickListener = mbtnSteamClickListener;

			this.mLinWasherClickListener = mLinWasherClickListener;
			this.mLinTempClickListener = mLinTempClickListener;
			this.mLinRinseClickListener = mLinRinseClickListener;
			this.mLinSpinSpeedClickListener = mLinSpinSpeedClickListener;

			this.mbtnOKClickListener = mbtnOKClickListener;
			this.mbtnCancelClickListener = mbtnCancelClickListener;

		}

		public DialogVoiceUxControlPopup create() {

			// Inflates a new view on each call, so each dialog created gets its own views.
			LayoutInflater mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mDialogView = mInflater
					.inflate(R.layout.dialog_voice_ux_control, null);
			DialogVoiceUxControlPopup dialog = new DialogVoiceUxControlPopup(
					mContext, mDialogView, mbtnCourseChangeClickListener,
					mLinWasherClickListener, mLinTempClickListener,
					mLinRinseClickListener, mLinSpinSpeedClickListener,
					mbtnSteamClickListener, mbtnOKClickListener,
					mbtnCancelClickListener);
			// The content fills the width and takes only the height it needs.
			dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return dialog;
		}
	}

}
