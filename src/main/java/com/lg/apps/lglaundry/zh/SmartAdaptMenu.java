/*
 * Menu screen that offers two ways to adapt washer courses: by NFC tag or over the network after
 * login. The NFC button checks that NFC is on, shows a first-use popup unless the user ticked
 * "don't show again", and then opens either the product info screen or the course loading screen,
 * depending on stored preferences. The network button needs a login and an active connection. The
 * lifecycle callbacks share static flags with checks of the top running activity to tell a
 * home-key exit from normal navigation. After such an exit, the screen redirects to IntroAct on
 * return, or finishes or logs out on stop. A result code of 10 from any child screen is passed up
 * the chain.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmHttpRequester;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.nfc.DialogNFCOnGuide;
import com.lg.apps.lglaundry.zh.nfc.DialogNFCOnGuide.CallNFCListener;
import com.lg.apps.lglaundry.zh.nfc.NFCCourseLoadingActivity;
import com.lg.apps.lglaundry.zh.nfc.NFCGetProductInfoActivity;
import com.lg.apps.lglaundry.zh.nfc.NFCHelpListActivity;
import com.lg.apps.lglaundry.zh.nfc.TagOnGuideActivity;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

/**
 * Child screens are started for result (request code 1) only when IntroAct.inteapp is set, so that
 * a result of 10 can unwind back through onActivityResult here.
 */
public class SmartAdaptMenu extends NfcActivity{

	DmHttpRequester mHttpRequester;

	List<DmEntity> mDialgResult;
	DmEntity mMonResultEntity;
	List<DmEntity> mMonResultEntityList;
	DmService mService;
	List<DmEntity> mEntityList;
	List<DmEntity> mMonEntityList;
	DmEntity mEntity;
	DmEntity mMonEntity;
	MonitorResultEntity mMonitorResultEntity;
	String m_modelNm;
	String mModelType;
	String mLoginID;
	String mLoginPasswd;
	Md5Encrypt mEncrypt;
	
	/**
	 * These static flags outlive a single instance of the activity. When mIsPressUserguide is set,
	 * onRestart clears both it and the home-key flag without redirecting.
	 */
	static boolean mIsPressUserguide = false;
	/**
	 * Set by onUserLeaveHint when the user leaves for something other than the intro screen.
	 * onRestart and onStop read it and clear it.
	 */
	public static boolean mIsPressHomeKey = false;
	/**
	 * Set in onStop when the intro screen is on top. onRestart skips the process kill when it is
	 * set and always resets it to false afterwards.
	 */
	static boolean mChkBackground = false;
	
	/**
	 * Mirrors the NFCViewStatus preference: it is true once the user ticks "don't show again", and
	 * then the NFC button skips showPopup.
	 */
	boolean mNFCViewStatus;

	private DialogNFCOnGuide mDialogNFCOn;

	private LinearLayout mbtnCourseDownload = null;
	private LinearLayout mbtnCourseDownloadWiFi = null;
	private Button mbtnTitleMissed = null;
	private Button mbtnTitleHome = null;

	Boolean iscommoncontrol = true;

	PopupWindow mCourseDownloadPopup = null;
	PopupWindow mDiagnosisPopup = null;

    /**
     * The NFC_setting preferences hold the view status, stored product name, course number and
     * NFC_COURSE_SIZE.
     */
    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;
	
	private NfcAdapter mAdapter = null;
	private PendingIntent mPendingIntent = null;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	private String mProductName = "";
	private String mCourseNum = "";
	
	/**
	 * Set when the NFC-on guide reports that the settings screen was opened. onStop consumes it so
	 * that leaving for system settings is not counted as a home-key press.
	 */
	private boolean mIsSettingActExe = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coursedownloadmenuactivity);
		
		IntroAct.mIsPressHomeKey = false;

		getSharedPreferences("NFCInfo", MODE_PRIVATE);

        settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
        editor = settings.edit();
        // The default of false means the popup is shown on first use.
        mNFCViewStatus = settings.getBoolean("NFCViewStatus", false);
        
        mDialogNFCOn = new DialogNFCOnGuide(this, R.style.Dialog);

        mDialogNFCOn.setCallNFCListener(mCallNFCSettingLinstener);
		
		// These are reloaded in onRestart, so values written while this screen was stopped are
		// picked up.
		mProductName = settings.getString("NFCProductName", "");
		mCourseNum = settings.getString("NFCCourseNum", "");

		mbtnCourseDownload = (LinearLayout) findViewById(R.id.btnCourseDownload);
		mbtnCourseDownload.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The PendingIntent relaunches this same class with SINGLE_TOP, so a tag is
				// delivered to the existing instance. The filter accepts only TECH_DISCOVERED
				// intents for NfcV tags.
				mPendingIntent = PendingIntent.getActivity(SmartAdaptMenu.this, 0, new Intent(SmartAdaptMenu.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

				IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
	            mFilters = new IntentFilter[] {ndef,};
	            mTechLists = new String[][] {new String[] {NfcV.class.getName()}};
				
	            // When NFC is off, the guide dialog offers to open settings. When it is on,
	            // first-time users see the popup and the rest go straight on.
	            if(mAdapter.isEnabled() != true) {
	            	mDialogNFCOn.show();
	            	
				}else{
					if (mNFCViewStatus == false) {
						showPopup();
					} else {
						System.out.println("[NFCMenuActivity] mProductNum :" + mProductName);
						// An empty stored product name or a course size of 0 means no product has
						// been read yet. In that case the product info screen opens with Contents
						// 204 and fromWhereView 1; otherwise the stored courses are loaded.
						if ((mProductName.equals("") && mProductName.length() == 0) || settings.getInt("NFC_COURSE_SIZE", 0) == 0) {
							Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
							intent.putExtra("Contents", 204);
							intent.putExtra("fromWhereView", 1);
							if(IntroAct.inteapp){
								startActivityForResult(intent, 1);
							} else {
								startActivity(intent);
							}
						} else {

							Intent intent = new Intent(getBaseContext(), NFCCourseLoadingActivity.class);
							if(IntroAct.inteapp){
								startActivityForResult(intent, 1);
							} else {
								startActivity(intent);
							}
						}
					}
				}
			}
		});

		mbtnCourseDownloadWiFi = (LinearLayout) findViewById(R.id.btnWiFiAdapt);
		mbtnCourseDownloadWiFi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// If the user is not logged in, LoginActivity opens with ACT_INDEX 2 and this
				// menu's title. If logged in without an active network, an alert is shown.
				// Otherwise SmartAdaptActivity opens.
				if (IntroAct.mIsLogin.getIsLogin()) {
					if (Util.isActiveNetwork(SmartAdaptMenu.this.getApplicationContext())) {
						
						mEntityList = IntroAct.mIsLogin.getDmEntity();
						mLoginID = IntroAct.mIsLogin.getLoginID();
						mService = IntroAct.mIsLogin.getDmService();
						DebugLog.e("mIslogin", "mEntity : " + mEntityList.get(0).sessionId);
						Intent intent = new Intent(SmartAdaptMenu.this.getBaseContext(), SmartAdaptActivity.class);
						if(IntroAct.inteapp){
							startActivityForResult(intent, 1);
						}else{
							startActivity(intent);
						}
				
					} else {
						showAlert(getString(R.string.txt_network_error_title), getString(R.string.network_error));
					}
					
				} else {
					Intent intent = new Intent(SmartAdaptMenu.this.getBaseContext(), LoginActivity.class);
					intent.putExtra("ACT_INDEX", 2);
					intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_adapt_title));
					if(IntroAct.inteapp){
						startActivityForResult(intent, 1);
					}else{
						startActivity(intent);
					}
					
				}
			}
		});

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				// CLEAR_TOP returns to an existing IntroAct and finishes the activities above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 4);
				startActivity(intent);
			}
		});

		// This check runs after all the listeners are set. Without NFC hardware, the user gets a
		// notice whose only button returns to the intro screen.
		mAdapter = NfcAdapter.getDefaultAdapter(this);
		if (mAdapter == null) {
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle(R.string.txt_notify);
			ad.setMessage(R.string.nfc_no_hardware);
			ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					closeAlertDlg();
					Intent intent = new Intent(SmartAdaptMenu.this.getBaseContext(), IntroAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
			ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean bRet = false;
					
					// Consuming the back key means the dialog can be left only through its button.
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						bRet = true;
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
					}
					return bRet;
				}
			});
			ShowAlertDlg(ad);
		}
	}

    /**
     * Back always returns to the intro screen with CLEAR_TOP instead of simply finishing this
     * screen.
     */
    public void onBackPressed () {
    	Intent intent = new Intent(getBaseContext(), IntroAct.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
    }

	/**
	 * Shows the guide button only when no product is stored, using the same test as the NFC
	 * button, and sets the OK button's background.
	 */
	private void InitPopupButtonAdapt(View view) {

		if ((mProductName.equals("") && mProductName.length() == 0) || settings.getInt("NFC_COURSE_SIZE", 0) == 0) {
			view.findViewById(R.id.btn_showGuide).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.btn_showGuide).setVisibility(View.GONE);
		}

		view.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.popup_btn2_lnew);

	}
	
	private void showPopup() {
        View view = View.inflate(this, R.layout.nfccoursedownloadpopup, null);
        // A focusable, full-screen popup, so touches outside its content do not reach the menu
        // underneath.
        mCourseDownloadPopup = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);

		InitPopupButtonAdapt(view);

		view.findViewById(R.id.btn_showGuide).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mCourseDownloadPopup.dismiss();
				Intent intentNfcAdapt = new Intent(getBaseContext(), TagOnGuideActivity.class);

				intentNfcAdapt.putExtra("nfc_where_state", 7);
				intentNfcAdapt.putExtra("where_tagon_menu", "not_tihing");
				intentNfcAdapt.putExtra("Contents", 204);
				if (IntroAct.inteapp) {
					startActivityForResult(intentNfcAdapt, 1);
				} else {
					startActivity(intentNfcAdapt);
				}
			}
		});
        
        view.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mCourseDownloadPopup.dismiss();
				System.out.println("[NFCMenuActivity] show popup - mProductNum :" + mProductName);

                // The checkbox state is written only on OK. Closing through the guide button
                // leaves the stored flag unchanged, but mNFCViewStatus in memory already reflects
                // the box, so a tick plus the guide button skips the popup for the rest of this
                // instance.
                editor.putBoolean("NFCViewStatus", mNFCViewStatus);
                editor.commit();

                if ((mProductName.equals("") && mProductName.length() == 0) || settings.getInt("NFC_COURSE_SIZE", 0) == 0) {
					Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
					intent.putExtra("Contents", 204);
					intent.putExtra("fromWhereView", 1);
					if(IntroAct.inteapp){
						startActivityForResult(intent, 1);
					} else {
						startActivity(intent);
					}
				} else {

					Intent intent = new Intent(getBaseContext(), NFCCourseLoadingActivity.class);
					if(IntroAct.inteapp){
						startActivityForResult(intent, 1);
					} else {
						startActivity(intent);
					}
				}
			}
		});

        CheckBox checkbox = (CheckBox) view.findViewById(R.id.nfcAdaptDontshowAgain);
        CheckBox.OnCheckedChangeListener cbListener = new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only updates the in-memory flag; the OK handler persists it.
                if (isChecked == true) {
					mNFCViewStatus = true;
                } else {
					mNFCViewStatus = false;
                }
            }
        };
        checkbox.setOnCheckedChangeListener(cbListener);

        
        View mMainView = View.inflate(this, R.layout.nfcmenuactivity, null);
        mCourseDownloadPopup.showAtLocation(mMainView, Gravity.CENTER, 0 , 0 );
	}
	
	/**
	 * Invoked by DialogNFCOnGuide when the user goes to the NFC settings. It marks the coming stop
	 * as expected.
	 */
	private CallNFCListener mCallNFCSettingLinstener = new CallNFCListener() {
		public void callNFCSetting() {
			DebugLog.d("NFCMenuActivity", "Call NFClistener");

			mIsSettingActExe = true;
		}
	};

	DmXmlParser dxp = null;
	MonitorResultXmlParser mMonitorXP = null;

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");

		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Reads the top activity of the most recent task. Leaving for anything other than the
		// intro screen counts as a home-key exit, unless IntroAct.mbIsView is set.
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
		if(!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")){
			if(!IntroAct.mbIsView){
				mIsPressHomeKey = true;
			}
		}
	}

	/**
	 * Only result code 10 is handled, and the request code is ignored. The screen returns 10
	 * itself and finishes, so each screen started for result unwinds in turn.
	 */
	public void onActivityResult(int requestCode,int resultCode,Intent data) {
		DebugLog.i("MISSION","Am inside Onactivityresult" + " " + "requestCode=" + requestCode + "  " + "resultCode=" + resultCode);
		switch(resultCode){
		case 10: 
			DebugLog.i("MISSION","Am inside Onactivityresult" + " " + "switch-case");
			setResult(10);
			finish();
			break;
		}
	}
	
	@Override
	protected void onRestart() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		
		String topactivityname = topActivity.getClassName();
		
		// Returning with the intro screen on top is not treated as a home-key exit.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro")){
			mIsPressHomeKey = false;
		}
		
		
		mProductName = settings.getString("NFCProductName", "");
		mCourseNum = settings.getString("NFCCourseNum", "");
		
		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart()");
		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart() mIsPressHomeKey :" + mIsPressHomeKey);

		// A pending user-guide press consumes both flags. Otherwise a home-key exit sends the user
		// back to the intro screen.
		if(mIsPressUserguide) {
			
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
			
		} else {
			if(mIsPressHomeKey) {
				
				mIsPressHomeKey = false;
				
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				
			}
		}
		
		super.onRestart();

		// Example: if onStop saw the intro screen on top, mChkBackground is true, so this restart
		// skips the kill and resets the flag. If the intro screen is on top here without that, the
		// task is moved back, finished and the process killed.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro") && !mChkBackground){
			
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());	
		}	
		mChkBackground = false;
	}

	@Override
	protected void onStop() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		// The intro screen on top at stop is a normal exit. Setting mChkBackground spares the
		// process on the next restart.
		if(topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")){
			mIsPressHomeKey =false;
			mChkBackground = true;
		}
		
		// Returning from NFC settings cancels any home-key flag set by onUserLeaveHint.
		if(mIsSettingActExe) {
			mIsSettingActExe = false;
			mIsPressHomeKey = false;
		}
		
		DebugLog.d("NFCMenu onStop()", "mIsPressHomeKey :" + mIsPressHomeKey);
		DebugLog.d("NFCMenu onStop()", "mIsPressUserguide :" + mIsPressUserguide);
		
		// When IntroAct.inteapp is set, login is cleared locally and 10 is returned to the caller.
		// Otherwise the server logout runs off the UI thread.
		if(mIsPressHomeKey && !mIsPressUserguide) {
			if(IntroAct.inteapp){
				IsLogin.mIsLogin = false;

				DebugLog.i("MISSION","Smartsetting.java" + " " + "inside finish IntroAct.inteapp=" + IntroAct.inteapp);
				setResult(10);	
				finish();
				mIsPressHomeKey = false;
			} else {
				AsyncNFCLogout lg = new AsyncNFCLogout();
				lg.execute();
			}
		}
		super.onStop();
	}

	/**
	 * Ends SessionKeep if an instance exists, then logs out with the first entity's session id and
	 * the login id. It then clears login state, and does so even on failure.
	 */
	private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void> {

		@Override
		protected void onPreExecute() {
		
		}

		@Override
		protected Void doInBackground(Integer... params) {
		
			try {
				if (IntroAct.mIsLogin.getIsLogin()) {

					if(SessionKeep.mInstance != null) {
						SessionKeep.EndSession();
					}
					
					DmService mService = IntroAct.mIsLogin.getDmService();
					
					DebugLog.e("logout", "Home Key logout");
					// Uses the session id of the first entity. On any exception the catch still
					// calls setLogout, so local login state is cleared.
					List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
					DebugLog.e("Logout!","logout : " + mEntityList.get(0).getReturnCd());
					IntroAct.mIsLogin.setLogout();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				IntroAct.mIsLogin.setLogout();
				return null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

		}
	}

	/**
	 * Holds the single dialog shown through ShowAlertDlg, so that closeAlertDlg can dismiss it.
	 */
	private AlertDialog mAlertDlg = null;

	/**
	 * Does nothing when no dialog is held. It nulls the field, so a second call is a no-op.
	 */
	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * When a dialog is already held, this call closes it before the given builder is shown.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		// Touching outside does not close the dialog, so its button is the only way out.
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	/**
	 * Builds a dialog with the given title and message and a single close button, and consumes the
	 * back key. Any exception while building or showing it is logged, not thrown.
	 */
	void showAlert(String title_, String message_) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setPositiveButton(this.getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
				}
			});
			
			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean bRet = false;
					
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						bRet = true;
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
					}
					return bRet;
				}
			});
			
			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
		} catch (Exception e1) {
			DebugLog.e("Exception - alert", e1.toString());
		}
	}
}
