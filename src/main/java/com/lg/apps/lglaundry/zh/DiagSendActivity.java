/*
 * Runs the screen that validates a user's request to upload a washer diagnosis and then sends it
 * to a remote service. onCreate turns the diagnosis bytes from the launching Intent into a
 * comma-separated hex string, and onClick checks the form in a fixed order. Only when every check
 * passes does an AsyncTask call DmService off the UI thread. While it runs, a Handler loop
 * advances a progress popup. Each outcome goes through showAlertDlgForResult, which reads the
 * shared fields result and err_text to choose between dialing, finishing, opening the policy
 * screen or showing an error dialog.
 */
package com.lg.apps.lglaundry.zh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.nfc.DiagnosisResultAct;
import com.lg.apps.lglaundry.zh.nfc.PopupNfcSend;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

public class DiagSendActivity extends NfcActivity implements View.OnClickListener {
	/**
	 * Holds the error dialog currently shown, so that at most one is open and closeAlertDlg can
	 * dismiss it; it is null when none is open.
	 */
	private AlertDialog mAlertDlg = null;

	PopupNfcSend popup_nfc_send;
	EditText EditText_moblieNumber;
	CheckBox CheckBox_policyAgree;
	String cic_number;

	Button Button_Ok;
	Button Button_Cancel;
	Button Button_Showpolicy;
	Button mButton_Home;

	/**
	 * Becomes true only when the policy button is pressed, and init resets it to false; the OK
	 * check refuses to send until it is true.
	 */
	boolean isShowPolicy;
	String moblieNumber, mDiagData, mModelName, mCountryCode;
	int result;
	/**
	 * String resource id for the error dialog's message. It stays -1 until a failing check or the
	 * send result sets it.
	 */
	int err_text;

	DmService mDmService;

	// Result : activity의 결과값을 전달하기 위함
	public static final int RESULT_OK = 10;
	public static final int RESULT_CANCEL = 0;
	public static final int RESULT_ERR_NO_READ_POLICY = 11;
	public static final int RESULT_ERR_NO_AGREE = 13;
	public static final int RESULT_ERR_MOBILE_EMPTY = 12;
	public static final int RESULT_ERR_NO_NETWORK = 14;
	public static final int RESULT_ERR_DIAG_DATA_EMPTY = 15;
	public static final int RESULT_ERR_ETC = 99;
	public static final int RESULT_ERR_NO_ONLY_NUMBER = 17;
	public static final int RESULT_SHOW_POLICY = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the home-key flags held statically by two other screens each time this screen is
		// created.
		DiagnosisResultAct.mIsPressHomeKey = false;
		SmartDiagnosis.mIsPressHomeKey = false;
		setContentView(R.layout.diag_send_data_activity);

		// back btn in the title
		mButton_Home = (Button) findViewById(R.id.btnTitleHome);

		// this component in diag send layout
		CheckBox_policyAgree = (CheckBox) findViewById(R.id.diagSendPopup_policycheckBox);
		EditText_moblieNumber = (EditText) findViewById(R.id.diagSendPopup_mobileExmpleEditText);
		Button_Ok = (Button) findViewById(R.id.diagSendPopupbtn_ok);
		Button_Showpolicy = (Button) findViewById(R.id.diagSendPopup_policy_btn);
		Button_Cancel = (Button) findViewById(R.id.diagSendPopupbtn_cancel);
		// Number passed to the dialer as a tel: URI after a send that returns RESULT_OK.
		cic_number = "400-000-0000";

		// dialog for nfc
		popup_nfc_send = new PopupNfcSend(this);
		mDmService = new DmService();

		// set button listeners
		Button_Ok.setOnClickListener(this);
		Button_Cancel.setOnClickListener(this);
		Button_Showpolicy.setOnClickListener(this);
		mButton_Home.setOnClickListener(this);

		// view
		isShowPolicy = false;
		err_text = -1;

		// model name, country code, data
		Intent intent = getIntent();
		// getExtras() must not be null here, and the byte array must be present because
		// changeDiagDataToString reads its length.
		byte[] diagData = intent.getExtras().getByteArray(
				"diag_result_data");
		mModelName = intent.getExtras().getString("diag_result_model");
		mCountryCode = "KR";

		// change diag data to string data
		mDiagData = changeDiagDataToString(diagData);
	}

	// class of task. if you should send Data to dm, this sending data
	private class asyncTaskSendDataToDm extends
			AsyncTask<Integer, Integer, Void> {
		List<DmEntity> mListDmEntity;

		/**
		 * Runs on the UI thread before the send, shows the non-cancelable progress popup at 0 and
		 * posts message 0 to start the progress loop.
		 */
		protected void onPreExecute() {
			try {
				popup_nfc_send.show();
				popup_nfc_send.setCancelable(false);
				popup_nfc_send.progressBar.setProgress(0);
				popup_nfc_send.progressTitle.setText(R.string.diag_send_subtitle);
				popup_nfc_send.nfc_send_status
						.setText(R.string.diag_send_sending_data);

				time.sendEmptyMessage(0);
			} catch (Exception e) {
				e.printStackTrace();
			}

		};

		/**
		 * Reads moblieNumber, which getMobileNumber filled in during validation. The agreement
		 * flag is sent as "Y" or "N" from the checkbox's current state.
		 */
		protected Void doInBackground(Integer... params) {
			// code to send the Data to DM
			mListDmEntity = mDmService.dmAudibleDiagSendSvc(moblieNumber,
					mDiagData, mModelName, "KR",
					DiagSendActivity.this.isPolicyAgreeCheckBox() ? "Y"
							: "N", 1);
			return null;
		}

		/**
		 * Back on the UI thread, any exception from the analysis becomes RESULT_ERR_ETC, so
		 * showAlertDlgForResult always runs and stops the progress loop.
		 */
		protected void onPostExecute(Void _result) {
			try {
				// analyseReturnFromDm
				result = analyseReturnFromDm();
			} catch (Exception e) {
				e.printStackTrace();
				err_text = R.string.diag_send_etc_err;
				result = RESULT_ERR_ETC;
			}

			// show dlg before finish()
			showAlertDlgForResult();
		}

		/**
		 * Maps the reply to a code. A null list gives RESULT_ERR_NO_NETWORK, and a first entry
		 * whose return code equals "0000" gives RESULT_OK. Any other code gives RESULT_ERR_ETC.
		 */
		public int analyseReturnFromDm() {
			DmEntity resultEntity = null;
			int resultCode = RESULT_ERR_NO_NETWORK;

			if (mListDmEntity == null) {
				err_text = R.string.diag_send_network_err;
			} else {
				try {
					resultEntity = mListDmEntity.get(0);
					if (resultEntity.getReturnCd().equals("0000")) {
						resultCode = RESULT_OK;
					} else {
						err_text = R.string.diag_send_etc_err;
						resultCode = RESULT_ERR_ETC;
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
					err_text = R.string.diag_send_network_err;
				} catch (Exception e) {
					e.printStackTrace();
					err_text = R.string.diag_send_etc_err;
					resultCode = RESULT_ERR_ETC;
				}
			}
			return resultCode;
		}
	}

	// advances the send progress every 300 ms until message 0 is removed
	private Handler time = new Handler() {

		// Each tick sends message 4 to the popup's progress handler and posts itself again 300 ms
		// later. The loop stops only when showAlertDlgForResult removes message 0.
		public void handleMessage(Message msg) {
			popup_nfc_send.progressHandler
					.sendMessage(popup_nfc_send.progressHandler
							.obtainMessage(4));
			time.sendEmptyMessageDelayed(0, 300);
		}
	};

	/**
	 * Writes each byte as two lowercase hex digits joined by commas; for example {0x05, 0x1A, -1}
	 * gives "05,1a,ff". An empty array gives "", which onClick later rejects as empty data.
	 */
	public String changeDiagDataToString(byte[] Data) {
		String mDiagdata = "";
		for (int i = 0; i < Data.length; i++) {
			// A negative byte such as -1 gets 256 added to give 255 ("ff"). Any result from 128 to
			// 255 already has two digits, so no zero is needed in front.
			if (Data[i] < 0)
				mDiagdata = mDiagdata + (Integer.toString(Data[i] + 256, 16))
						+ ",";
			else if (Data[i] <= 0xf)
				mDiagdata = mDiagdata + "0"
						+ (Integer.toString(Data[i], 16)) + ",";
			else
				mDiagdata = mDiagdata + (Integer.toString(Data[i], 16)) + ",";

		}
		// drop the trailing comma
		String cutString = mDiagdata;
		// The guard keeps an empty string from being cut to length -1.
		if (mDiagdata.length() > 0)
			cutString = String.copyValueOf(mDiagdata.toCharArray(), 0,
					mDiagdata.length() - 1);
		DebugLog.d("changeDiagDataToString() Send Data : ", cutString);
		return cutString;
	}

	public int getResult() {
		return result;
	}

	public int getErrText() {
		return err_text;
	}

	public boolean isPolicyAgreeCheckBox() {
		return CheckBox_policyAgree.isChecked();
	}

	/**
	 * Puts the form back to its first state: policy not read, number empty, box unchecked.
	 */
	public void init() {
		isShowPolicy = false;
		EditText_moblieNumber.setText("");
		CheckBox_policyAgree.setChecked(false);
	}

	public boolean isClickShowPolicy() {
		return isShowPolicy;
	}

	public String getMobileNumber() {

		moblieNumber = EditText_moblieNumber.getText().toString();

		if (moblieNumber != null && moblieNumber.length() != 0) {
			return moblieNumber;
		} else {
			return null;
		}

	}

	/**
	 * True only for a non-empty string of ASCII digits; for example "0101234" passes and
	 * "010-1234" fails.
	 */
	public boolean getOnlyNumberInMobileNumber() {
		String temp = EditText_moblieNumber.getText().toString();
		if (temp != null && temp.length() != 0) {
			if (temp.matches("^[0-9]*$")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * Counts characters, not digits, so the 15 limit applies before the digits-only check runs.
	 */
	public boolean isLengthMobileNumber() {
		String temp = EditText_moblieNumber.getText().toString();
		if (temp.length() <= 15) {

			return true;

		} else {

			return false;

		}

	}

	// Ok or Cancel
	@Override
	public void onClick(View v) {
		// Checks run in a fixed order and the first failure wins: policy read, box checked, number
		// present, at most 15 characters, digits only, network active, diagnosis data non-empty.
		if (v == Button_Ok) {

			// read this and agree check box are false
			if (!isShowPolicy) {
				// 개인정보 보호정책을 읽지 않음.
				result = RESULT_ERR_NO_READ_POLICY;
				err_text = R.string.diag_send_dont_read_policy;
				showAlertDlgForResult();
			} else if (!CheckBox_policyAgree.isChecked()) {
				// 개인정보 보호정책을 읽었지만, checkbox는 off
				result = RESULT_ERR_NO_AGREE;
				err_text = R.string.diag_send_dont_agree;
				showAlertDlgForResult();

				// mobile number edittext box is Empty
			} else if (getMobileNumber() == null) {

				// getMobileNumber has just stored the text in moblieNumber, which the background
				// send later uses.
				result = RESULT_ERR_MOBILE_EMPTY;
				err_text = R.string.diag_send_dont_input_mobile;

				showAlertDlgForResult();

			} else if (!isLengthMobileNumber()) {

				result = RESULT_ERR_NO_ONLY_NUMBER;
				err_text = R.string.diag_send_mobile_phone_over;

				showAlertDlgForResult();

			} else if (!getOnlyNumberInMobileNumber()) {

				result = RESULT_ERR_NO_ONLY_NUMBER;
				err_text = R.string.diag_send_dont_mobile_include_symbols;

				showAlertDlgForResult();

			}

			// no network service
			else if (!Util.isActiveNetwork(getBaseContext())) {

				result = RESULT_ERR_NO_NETWORK;
				err_text = R.string.diag_send_network_err;
				showAlertDlgForResult();

			}
			// mDiagData is Empty
			else if (mDiagData == null || mDiagData.length() == 0) {

				result = RESULT_ERR_DIAG_DATA_EMPTY;
				err_text = R.string.diag_send_diagdata_empty;
				showAlertDlgForResult();

			} else {
				// sending data to DM
				asyncTaskSendDataToDm mAsyncTaskSendDataToDm = new asyncTaskSendDataToDm();
				mAsyncTaskSendDataToDm.execute();
			}

		} else if (v == Button_Cancel) {

			result = RESULT_CANCEL;
			showAlertDlgForResult();

		} else if (v == Button_Showpolicy) {
			result = RESULT_SHOW_POLICY;
			// This flag is what lets a later OK tap get past the first check.
			isShowPolicy = true;
			showAlertDlgForResult();
		} else if (v == mButton_Home) {
			// CLEAR_TOP returns to an IntroAct already in the task and removes the activities
			// above it.
			Intent intent = new Intent(this.getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}
	}

	public void showAlertDlgForResult() {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(R.string.txt_notify);
		// Stops the progress loop before every outcome, including the outcomes that were never
		// sent.
		time.removeMessages(0);

		if (result == RESULT_OK) {
			// ACTION_DIAL opens the dialer with the number filled in but does not call, and this
			// activity is not finished.
			PopupNfcSend.setComplete();
			popup_nfc_send.cancel();
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ cic_number));
			startActivity(intent);
		} else if (result == RESULT_CANCEL) {

			popup_nfc_send.cancel();
			finish();

		} else if (result == RESULT_SHOW_POLICY) {

			popup_nfc_send.cancel();
			Intent intent = new Intent(getBaseContext(), PrivatePolicy.class);
			startActivity(intent);

		} else {

			popup_nfc_send.cancel();
			// err_text must be a valid string id here; every path that reaches this branch sets it
			// first.
			adb.setMessage(err_text);
			adb.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					closeAlertDlg();
				}
			});

			// Returning true for the back key means only the close button can dismiss the dialog.
			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					}
					return false;
				}
			});

			ShowAlertDlg(adb);

		}
	}

	// showAlertDlg
	void ShowAlertDlg(AlertDialog.Builder adb) {
		// A second call while a dialog is held dismisses that dialog before the new one shows.
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	// alert dialog 닫기
	void closeAlertDlg() {
		// The null check makes repeat calls harmless once the dialog is gone.
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}
}
