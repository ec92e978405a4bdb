package com.lg.apps.lglaundry;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.CRegion;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.UISettingBaseClass;
import com.lg.apps.lglaundry.zh.WaveformView;
import com.lg.apps.lglaundry.zh.core.NFCLoggingData;
import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lge.android.smartdiagnosis.core.Recorder;
import com.lge.nfc.util.NFCRepository;
import java.util.ArrayList;
import java.util.List;

public class SmartDiagnosis extends JsonService implements
		GestureDetector.OnGestureListener {
	public static int RESULT_CODE_LOGIN_ACTIVITY = 888;
	List<DmEntity> mEntityList;
	String mLoginID;
	DmService mService;
	TextView mTextGuideTitle1;
	TextView mTextGuideTitle2;
	ViewGroup mMainFrame;
	ViewGroup mMainView0;
	ViewGroup mMainView1;
	ViewGroup mMainView2;
	ViewGroup mMainView4;
	ViewGroup mMainView10;
	ViewGroup mMainView11;
	ViewGroup mMainView12;
	ViewGroup mviewsoundpro;
	ViewGroup mMainView_err;
	DmEntity mEntity;
	private int mProductNum;
	public static boolean mIsPressUserguide = false;
	public static boolean mIsPressHomeKey = false;
	static boolean mIsPressWifiSettingKey = false;
	String mModelType;

	private List<String> mListNames = new ArrayList<String>();
	String[] mUS_WasherGuideTitle1;
	String[] mUS_WasherGuideTitle2;
	String[] mUS_DryerGuideTitle1;
	String[] mUS_DryerGuideTitle2;
	String[] mUS_DishGuideTitle1;
	String[] mUS_DishGuideTitle2;
	int mTempview;
	int switchlistview;
	FrameLayout progress_image;
	TextView mtxtMin1;
	TextView mtxtMin2;
	TextView mtxtSec1;
	TextView mtxtSec2;
	int pageNow;
	int curOption;
	int mGuidePage;
	boolean optFinish;
	boolean optDiagnoseStatus;
	boolean optCallSvc;
	boolean optSelectMiss;
	MonitorResultEntity mMonitorResultEntity;
	private Recorder r;
	UISettingBaseClass mUISetting;
	UISettingBaseClass mUISettingWasher;
	UISettingBaseClass mUISettingDryer;
	private WaveformView waveformView_new;
	private boolean mIsSettingActExe = false;
	int[] mTick_progress;
	private boolean bThreadStop;
	TickThread mThread2;
	boolean mIsWifiDiagnosed = false;
	Handler mHandler;
	byte[] rawData;
	private Handler handler;
	private GraphThread graphThread;
	Handler mDiagHandler;
	boolean mTickThreadRun;
	int mTickSec;
	String m_modelNm;
	PopupWindow mFailPopup;
	PopupWindow mSuccessPopup;
	static boolean mChkBackground = false;

	@Override
	protected void onStart() {
		DebugLog.e("SmartDiagnosis", "onStart()");
		super.onStart();
	}
	void smartdiagnosismodelselectdelete() {

		int temp = 0;
		SwitchView(12);
		DebugLog.e("SmartAccessModelSelect1", "SmartAccessModelSelect1");
		if (IntroAct.mIsLogin.getIsLogin()) {
			mService.setLocalURL(CRegion.getServerURL());
			mEntityList = DmXmlParser.xmlParsing(CSESSION.LOGIN_XML,
					CSESSION.LOGIN_COOKIE);
			IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
		}
		
		// 201 is the device type paired with the washer UI settings here, and 202 with the dryer
		// settings.
		if (IsLogin.getIsNonWasher() == false) {
			mUISetting = mUISettingWasher;
			mModelType = "201";
			// Setting i to the list size ends the loop at the first match, leaving temp at the
			// size. A non-matching entry sets temp to -1, so temp is -1 at the end only when a
			// non-empty list has no entry of this device type.
			for (int i = 0; i < mEntityList.size(); i++) {
				if (mModelType.equals(mEntityList.get(i).getDeviceType())) {
					mEntity = mEntityList.get(i);
					temp = mEntityList.size();
					i = temp;
				} else
					temp = -1;

			}

			// No entry of the wanted type: message 16 goes to mHandler and no diagnosis thread is
			// started.
			if (temp == -1) {

				Message msg = new Message();
				msg.what = 16;
				mHandler.sendMessage(msg);

			} else {

				setJsonService(mEntity, mLoginID);
				SwitchView(12);
				m_modelNm = mEntity.getModelNm();
				StartTRIThread st = new StartTRIThread();
				st.start();

			}

		} else {
			mUISetting = mUISettingDryer;

			mModelType = "202";

			for (int i = 0; i < mEntityList.size(); i++) {
				if (mModelType.equals(mEntityList.get(i).getDeviceType())) {
					mEntity = mEntityList.get(i);
					temp = mEntityList.size();
					i = temp;
				} else
					temp = -1;

			}
			if (temp == -1) {

				Message msg = new Message();
				msg.what = 16;
				mHandler.sendMessage(msg);

			} else {
				setJsonService(mEntity, mLoginID);
				SwitchView(12);
				m_modelNm = mEntity.getModelNm();
				StartTRIThread st = new StartTRIThread();
				st.start();

			}

		}}

	@Override
	protected void onStop() {
		DebugLog.e("SmartDiagnosis", "onStop()");

		// Only the top task's top activity is checked. Returning to the Intro screen counts as not
		// leaving by the home key.
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;

		if (topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro")) {
			mIsPressHomeKey = false;
			mChkBackground = true;
		}

		// Leaving for the settings activity clears the home-key flag, so the connection and login
		// survive that trip.
		if (mIsSettingActExe) {
			mIsSettingActExe = false;
			mIsPressHomeKey = false;
		}

		stopMonitoringRT();
		mMonitorResultEntity = null;
		// Disconnect and log out only when the user left by the home key and not for the user
		// guide or Wi-Fi settings.
		if (mIsPressHomeKey && !mIsPressUserguide) { 
			if (!mIsPressWifiSettingKey) {

				try {
					disConnect();
					threadStop();

					// With inteapp set, result 10 tells the caller to close as well, instead of
					// logging out here.
					if (IntroAct.inteapp) {
						IsLogin.mIsLogin = false;
						DebugLog.i(
								"MISSION",
								"Smartsetting.java inside finish IntroAct.inteapp="
										+ IntroAct.inteapp);

						SmartDiagnosis.this.setResult(10);
						SmartDiagnosis.this.finish();
						mIsPressHomeKey = false;
					}

					else if (IntroAct.mIsLogin.getIsLogin()) { 
						DebugLog.e("logout", "Home Key logout");
						// Logs out with the session id of the first stored login entity.
						List<DmEntity> mEntityList = mService.dmLogOut(
								((DmEntity) IntroAct.mIsLogin.getDmEntity()
										.get(0)).getSessionId(), mLoginID, "",
								"");
						if (mEntityList != null) {
							DebugLog.e("Logout!", "logout : "
									+ mEntityList.get(0).getReturnCd());
						}
						IntroAct.mIsLogin.setLogout();

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Runs even when the disconnect or logout above threw, because that exception is
				// caught before this call.
				SessionKeep.EndSession();

			}
		}

		super.onStop();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.e("SmartDiagnosis", "onActivityResult : " + resultCode);
		DebugLog.e("SmartDiagnosis", "onActivityrequestCode : " + requestCode);

		// 888 serves as both the request code and the expected result code. Only a matching pair
		// reloads the login data from IntroAct.mIsLogin.
		if (requestCode == RESULT_CODE_LOGIN_ACTIVITY
				&& resultCode == RESULT_CODE_LOGIN_ACTIVITY) {
			mEntityList = IntroAct.mIsLogin.getDmEntity();
			mLoginID = IntroAct.mIsLogin.getLoginID();
			mService = IntroAct.mIsLogin.getDmService();

			SwitchView(13);
		}

		// Result 10 is passed on to this activity's own caller, so the whole chain of activities
		// closes.
		if (resultCode == 10) {
			DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
			SmartDiagnosis.this.setResult(10);
			SmartDiagnosis.this.finish();
		}
	}

	@Override
	public void onResume() {
		DebugLog.e("SmartDiagnosis", "onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		DebugLog.e("SmartDiagnosis", "onPause");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		DebugLog.e("SmartDiagnosis", "onDestroy()");

		// Popup threads are stopped before super.onDestroy. Any exception is logged and does not
		// propagate.
		try {
			PopupThreadStop();
			super.onDestroy();

			mMainFrame = null;
			mMainView0 = null;
			mMainView1 = null;
			mMainView2 = null;
			mMainView4 = null;

			mMainView10 = null;
			mMainView11 = null;
			mMainView12 = null;
			mMainView_err = null;
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing to the thread when mThread2 is null. As a daemon, the tick thread does not keep
	 * the process alive on its own.
	 */
	void PopupThreadStart() {
		if (mThread2 != null) {
			bThreadStop = false;
			mTickThreadRun = true;
			mThread2.setDaemon(true);
			mThread2.start();
		}

		DebugLog.e("SmartDiagnosis", "ThreadStart");
	}

	/**
	 * The recorder is stopped and joined before the reference is dropped, so recording has ended
	 * when this returns. Any exception skips the remaining steps and is only logged.
	 */
	void PopupThreadStop() {

		try {
			DebugLog.e("SmartDiagnosis", "ThreadStop in try");
			if (r != null) {
				r.stopRecord();

				r.join();
			}
			r = null;

			bThreadStop = true;

			if (mThread2 != null) {
				mTickThreadRun = false;
				mThread2.interrupt();
			}

			handler.removeCallbacks(graphThread);

			DebugLog.e("ThreadStop", "ThreadStop()");
		} catch (Exception e) {
			DebugLog.e("ThreadStop() Exception", "Exception >>>" + e.toString());
		}
		DebugLog.e("SmartDiagnosis", "ThreadStop");
	}

	void showAlert(String title_, String message_) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setPositiveButton(getString(R.string.close_txt),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							closeAlertDlg();
						}
					});

			// The back key is consumed, so the dialog closes only through its button.
			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					boolean result = false;
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						result = true;
						DebugLog.e(
								"SmartAccessActivity",
								" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
					}
					return result;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
		} catch (Exception e1) {
			DebugLog.e("Exception - alert", e1.toString());
		}
	}

	/**
	 * Same dialog as showAlert(String, String), but it switches to ViewNum after the button closes
	 * it.
	 */
	void showAlert(String title_, String message_, final int ViewNum) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setPositiveButton(getString(R.string.close_txt),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							closeAlertDlg();
							SwitchView(ViewNum);
						}
					});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					boolean result = false;
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						result = true;
						DebugLog.e(
								"SmartAccessActivity",
								" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
					}
					return result;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
		} catch (Exception e1) {
			DebugLog.e("Exception - alert", e1.toString());
		}
	}

	/**
	 * A washer switches to view 14 only in region 1 or 2. A dryer always switches, and any other
	 * model type does nothing.
	 */
	void PowerOffStateView() {

		if ("201".equals(mModelType)) {
			if (CRegion.getRegion() == 2) {
				SwitchView(14);
			}

			if (CRegion.getRegion() == 1) {
				SwitchView(14);
			}
		} else if ("202".equals(mModelType)) {
			SwitchView(14);
		}
	}

	/**
	 * Copies the entries before the first -1 and turns each 0 into 1100. Example: {5, 0, 7, -1, 9}
	 * gives a count of 3 and returns {5, 1100, 7}. When the first entry is -1, the length becomes
	 * 3 but the copy loop stops at once, so all three entries stay 0.
	 */
	public static int[] changeLogic(int[] parameter) {
		int count = 0;
		int[] logic = null;

		for (int i = 0; i < parameter.length && parameter[i] != -1; i++)
			count++;

		DebugLog.d("SmartDiagnosis", "changeLogic() : count : " + count);

		if (count == 0)
			count = 3;

		logic = new int[count];
		for (int i = 0; count > i && parameter[i] != -1; i++) {
			logic[i] = parameter[i];
			if (logic[i] == 0)
				logic[i] = 1100;
		}

		for (int i = 0; i < logic.length; i++) {
			DebugLog.d("SmartDiagnosis", "changeLogic() logic[" + i + "] : "
					+ logic[i]);
		}

		return logic;
	}

	/**
	 * Same as changeLogic(int[]), except that a 0 becomes 1100 only when NFCdiagnosisType is 3 and
	 * 1000 for any other type. Example: {0, 4, -1} with type 2 gives {1000, 4}.
	 */
	public static int[] changeLogic(int[] parameter, int NFCdiagnosisType) {
		int count = 0;
		int[] logic = null;

		for (int i = 0; i < parameter.length && parameter[i] != -1; i++)
			count++;

		DebugLog.d("SmartDiagnosis", "changeLogic() : count : " + count);

		if (count == 0)
			count = 3;

		logic = new int[count];
		for (int i = 0; count > i && parameter[i] != -1; i++) {
			logic[i] = parameter[i];
			if (logic[i] == 0) {
				if (NFCdiagnosisType == 3) {
					logic[i] = 1100;
				} else {
					logic[i] = 1000;
				}

			}
		}

		for (int i = 0; i < logic.length; i++) {
			DebugLog.d("SmartDiagnosis", "changeLogic() logic[" + i + "] : "
					+ logic[i]);
		}

		return logic;
	}

	public static void IsPressHomeKey(boolean bool) {
		mIsPressHomeKey = bool;
	}

	/**
	 * Maps the current page to the view it returns to. Pages not listed ignore the back key.
	 */
	@Override
	public void onBackPressed() {
		IsPressHomeKey(false);
		mGuidePage = -1;
		Intent intent3;
		switch (pageNow) {

		// From the first page, the activity disconnects and returns to IntroAct, clearing the
		// activities above it.
		case 0:
			try {
				mMonitorResultEntity = null;
				disConnect();

				threadStop();
				intent3 = new Intent(getBaseContext(), IntroAct.class);
				intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent3);

			} catch (Exception e) {

			}
			break;
		case 1:
			PopupThreadStop();
			SwitchView(0);
			break;
		case 2:
			PopupThreadStop();
			SwitchView(1);
			break;
		case 3:
			SwitchView(2);
			break;
		case 4:

			// With zero or one entry in mListNames, the list page 111 is skipped.
			if (mListNames.size() == 0 || mListNames.size() == 1)
				SwitchView(1); 
			else
				SwitchView(111); 

			break;

		case 5:
			if (mIsWifiDiagnosed) {
				SwitchView(0);
			} else {
				SwitchView(2); 
			}
			break;
		case 6:
			SwitchView(0);
			break;
		case 7:
			SwitchView(6); 
			break;
		case 8:
			SwitchView(0);
			break;
		case 9:
			SwitchView(0);
			break;
		case 10:
			SwitchView(mTempview);
			break;
		case 11:
			SwitchView(0); 
			break;
		case 13:
			SwitchView(0); 
			break;
		case 14:
			SwitchView(0); 
			break;
		case 15:
			SwitchView(11);
			break;
		case 16:
			SwitchView(11);
			break;
		case 30:
			SwitchView(11);
			break;
		case 50:
			PopupThreadStop();
			SwitchView(1);
			break;
		case 51:
			SwitchView(6); 
			break;
		case 52:
			SwitchView(6);
			break;
		case 53:
			SwitchView(6);
			break;
		// Any other curOption leaves the page unchanged.
		case 55:
			if (curOption == 11) {
				SwitchView(51);
			} else if (curOption == 12) {
				SwitchView(52);
			} else if (curOption == 13) {
				SwitchView(53);
			}
			break;
		case 111:
			if (mIsWifiDiagnosed) {
				SwitchView(0);
			} else {
				SwitchView(1);
			}
			break;

		default:
			break;
		}
	}

	void MakeFailpopupWindow(View backView) {

		View v = View.inflate(this, R.layout.record_popup_retry, null);

		mFailPopup = new PopupWindow(v, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		View back = (View) backView.findViewById(R.id.Record_Back);

		v.findViewById(R.id.ButtonRetry).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null popup means it was already dismissed, which makes a second tap a
						// no-op.
						if (mFailPopup != null) {
							mFailPopup.dismiss();
							mFailPopup = null;
						} else
							return; 

						PopupThreadStop();

						progress_image
								.setBackgroundResource(mTick_progress[0]);
						mtxtMin1.setText("0");
						mtxtMin2.setText("0");
						mtxtSec1.setText("4");
						mtxtSec2.setText("0");
						waveformView_new = (WaveformView) mviewsoundpro
								.findViewById(R.id.graph);
						mTickSec = 40;

						mDiagHandler.sendEmptyMessage(10);
						// A Thread can be started only once, so a retry must create a new
						// TickThread before PopupThreadStart. The counter is reset to 40 seconds
						// to match the "00:40" display set just above.
						mThread2 = new TickThread();
						PopupThreadStart();
					}
				});

		v.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mFailPopup != null) {
							mFailPopup.dismiss();
							mFailPopup = null;
						} else
							return; 

						SwitchView(1);
					}
				});

		mFailPopup.showAtLocation(back, Gravity.CENTER, 0, 0);
	}

	/**
	 * Dismissing this popup moves on according to the opt flags. Each flag is cleared once it is
	 * used.
	 */
	void MakeSuccesspopupWindow(View backView) {

		View v = View.inflate(this, R.layout.record_popup_complete, null);

		mSuccessPopup = new PopupWindow(v, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		View back = (View) backView.findViewById(R.id.Record_Back);

		v.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mSuccessPopup.dismiss();
						mSuccessPopup = null;
						mIsWifiDiagnosed = false;
						if (optSelectMiss) {
							optSelectMiss = false;
							SwitchView(1);
						}
						if (optFinish) {
							optFinish = false;
							if (optDiagnoseStatus) {
								optDiagnoseStatus = false;
								SwitchView(5);
							} else if (optCallSvc) {
								optCallSvc = false;
								SwitchView(9);
							} else {
								optDiagnoseStatus = false;
								SwitchView(111);
							}
						}
					}
				});

		mSuccessPopup.showAtLocation(back, Gravity.CENTER, 0, 0);
	}

	/**
	 * When both optSelectMiss and optFinish are set, the later SwitchView decides the page shown.
	 */
	void SuccessDiagnosisMovePage() {

		mIsWifiDiagnosed = false;
		if (optSelectMiss) {
			optSelectMiss = false;
			SwitchView(1);
		}
		if (optFinish) {
			optFinish = false;
			optDiagnoseStatus = false;

			SwitchView(switchlistview);

			NFCLoggingData contentsData = new NFCLoggingData();
			// Without a model name, the audible diagnosis is logged with an empty name.
			if (NFCRepository.m_modelName != null
					&& !NFCRepository.m_modelName.isEmpty()) {
				contentsData.setAudibleDiag(NFCRepository.m_modelName.trim(),
						String.valueOf(mProductNum), rawData);
			} else
				contentsData.setAudibleDiag("",
						String.valueOf(mProductNum), rawData);

		}
	}

	/**
	 * page must be a valid index into the chosen title arrays. Options 0, 1 and any value other
	 * than 2 or 4 use the washer titles.
	 */
	public void setGuideTitle(int page) {

		if (curOption == 0) {
			mTextGuideTitle1.setText(mUS_WasherGuideTitle1[page]);
			mTextGuideTitle2.setText(mUS_WasherGuideTitle2[page]);
		} else if (curOption == 1) {
			mTextGuideTitle1.setText(mUS_WasherGuideTitle1[page]);
			mTextGuideTitle2.setText(mUS_WasherGuideTitle2[page]);
		} else if (curOption == 2) {
			mTextGuideTitle1.setText(mUS_DryerGuideTitle1[page]);
			mTextGuideTitle2.setText(mUS_DryerGuideTitle2[page]);
		} else if (curOption == 4) {
			mTextGuideTitle1.setText(mUS_DishGuideTitle1[page]);
			mTextGuideTitle2.setText(mUS_DishGuideTitle2[page]);
		} else {
			mTextGuideTitle1.setText(mUS_WasherGuideTitle1[page]);
			mTextGuideTitle2.setText(mUS_WasherGuideTitle2[page]);
		}
	}}
