package com.lg.apps.lglaundry.zh;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import java.util.ArrayList;
import java.util.List;

public class SmartAdaptActivity extends JsonService  {
	static boolean mIsPressUserguide = false;

	private final String TAG = "SmartAdapt";
	UISettingBaseClass mUISetting = null;
	UISettingBaseClass mUISettingWasher = null;
	UISettingBaseClass mUISettingDryer = null;
	private Boolean iscommoncontrol = true;
	private OpenAPIService mHttpServiceBinder = null;

	private final boolean DEBUG_DEFINE = true;

	// Service connection
	private ServiceConnection mConnection = new ServiceConnection() {
	   @Override
	   public void onServiceDisconnected(ComponentName name) {
		   // Cleared on disconnect, so later reads of mHttpServiceBinder can see null.
		   mHttpServiceBinder = null;
	   }
	   @Override
	   public void onServiceConnected(ComponentName className, IBinder service) {
           // Registers mHandler with the service so the service's result messages arrive in this
           // activity's handler.
           mHttpServiceBinder = ((OpenAPIService.httpBinder)service).getService();
           if( mHttpServiceBinder != null ){
               mHttpServiceBinder.setHandler( mHandler );
           }
	   }
	};

	// Back button enabled / disabled
	Boolean back_button_enable = true;

	// Monitor states
	private final int MONITOR_STATE_DEFAULT = 0;
	/**
	 * These states are only compared for equality, so the values must simply differ from each
	 * other and from MONITOR_STATE_DEFAULT.
	 */
	private final int MONITOR_STATE_FROM_DOWNLOAD = 1111;
	private final int MONITOR_STATE_FROM_DELETE = 2222;
	private int monitorState = MONITOR_STATE_DEFAULT;

	private Boolean isrocky3uxcontrol = false;
	private String down_course_code = null;

	String mLoginID, mLoginPasswd, m_modelNm;
	String mModelType;

	// view page number
	int curPage = -1;
	int pageNow = -1;

	// Main view
	ViewGroup mMainView5;

	// downloaded main layout button support
	LinearLayout mbtnDownloadedPanel;
	Button mSlectDownloadBtn;

	int mUpdateCount;
	ImageView prostart;
	ImageView proremain;

	TextView numOfCourse;

	DmService mService;

	//XML Parser
	DmXmlParser dxp = null;
	MonitorResultXmlParser mMonitorXP = null;
	MonitorResultEntity mMonitorResultEntity;

	// login result
	DmEntity mEntity;
	List<DmEntity> mCourseEntityList;
	List<DmEntity> mEntityList;

	int mNotHaveDeviceStatus;

	private List<String> mListNames = new ArrayList<String>();
	private List<String> mListMacroEngNames = new ArrayList<String>();

	// downloaded course list
	ListView mDownloadedList;
	TextView mEmptyDownloadedCourse;

	// Download Course manager
	DownloadedCourseManager mDownloadedCourseManager;
	DownloadedAdapter mDownloadedAdapter;

	int mProgressNumber;
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

	//Second Login
	PopupWindow mPopup;
	CLoginOption mCLoginOption;

	PopupWindow mServerSelectPopup = null;

	// push service
	private final String PUSH_SERVICE_TAG = "PushService";
	LaundryPushService mLaundryPushService = null;
	PopupWindow mRegPopup = null;
	boolean mStopStatus = false;
	boolean mWasherVisibility = false;
	boolean mDryerVisibility = false;
	boolean mIsComplete = false;

	LaundryPushDebugLog mdebugLog = null;

	private SharedPreferences push_settings = null;
	private SharedPreferences.Editor push_editor = null;

	PopupWindow mPushServiceAllowCheckPopup = null;
	View mPushBackgroundView;

	// Wi-Fi info dialog
	private DialogWiFiInfo	mDialog;
	/**
	 * Sent as LGMODEM_NETWROKID with a successful connect; stays 0 until set elsewhere.
	 */
	private int mLgSSID_NetworkID = 0;
	private boolean mbShowWifiINFO = false;

	private DialogWiFiInfo.OnConfirmClickListener	mDlgWifiConfirmLink =  new DialogWiFiInfo.OnConfirmClickListener() {
		@Override
		public void onSet(boolean stringValue) {
			SwitchView(30);
		}
	};
	private DialogWiFiInfo.OnConfirmClickListener	mDlgWifiConfirmClose =  new DialogWiFiInfo.OnConfirmClickListener() {
		@Override
		public void onSet(boolean stringValue) {
			finish();
		}
	};
	private DialogWiFiInfo.OnConfirmClickListener	mDlgWifiConfirm =  new DialogWiFiInfo.OnConfirmClickListener() {
		@Override
		public void onSet(boolean stringValue) {
			// Without an active network, the alert's close button finishes the activity instead of
			// connecting.
			if( Util.isActiveNetwork( getApplicationContext() ) == true ){
				// The Wi-Fi info dialog is dismissed and dropped before the modem connect begins.
				if( mDialog != null )	mDialog.dismiss();
				mDialog = null;
				DebugLog.d("DEBUG", " >>>>> mDialog(WiFi info) Close");

				// WIFI MODE
				WifiManager wfMgr = (WifiManager)getSystemService(WIFI_SERVICE);

			    // Wi-Fi is switched on only when it is both reported disabled and not in
			    // WIFI_STATE_ENABLED.
			    if ((wfMgr.isWifiEnabled() == false) && (wfMgr.getWifiState() != WifiManager.WIFI_STATE_ENABLED)) {
			    	wfMgr.setWifiEnabled(true);
			    }
				startModemConnect();
			} else {
				try{
					AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
					adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							SmartAdaptActivity.this.finish();
						}
					});
					adb.setTitle(getString(R.string.retry_wifimode_title));
					adb.setMessage(getString(R.string.network_error));
					adb.show();
				}catch(Exception e){
					DebugLog.e("Exception - alert", e.toString());
				};
			}
		}
	};
	Handler mModemConnectHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					bloop = true;
					new Thread(new Runnable() {
						@Override
						public void run() {
							 boolean bConnected = false;
							 // Gives this worker thread its own Looper. The connect result is
							 // posted to mModemConnectHandler before loop() starts blocking this
							 // thread.
							 Looper.prepare();
							 try {
								// An exception here leaves bConnected false, so case 802 reports
								// it as a failed connection.
								bConnected = Connect((WifiManager)getSystemService(WIFI_SERVICE), AddLGSSIDWiFiConfig());
							 } catch (Exception e) { }
							 // arg1 is 1 when connected and 0 otherwise. Case 802 tests exactly
							 // arg1 == 1.
							 mModemConnectHandler.sendMessage( mModemConnectHandler.obtainMessage(802, bConnected ? 1 : 0, 0) );
							 Looper.loop();
							}
					}).start();
					break;
				// Switches to view 6 first, then starts the background connect through message 1.
				case 801:
					SwitchView(6);
					mModemConnectHandler.sendEmptyMessage(1);
					break;
				case 802:
					if( msg.arg1 == 1 ){
						Intent ii = new Intent(SmartAdaptActivity.this, ProductSettingAct.class);
						ii.putExtra("MODEMAPCONNECTED", true);
						// ISREGISTERED is false only when the user has neither a washer nor a
						// dryer.
						if(IsLogin.getIsNonWasher() && IsLogin.getIsNonDryer()){
							ii.putExtra("ISREGISTERED", false);
						} else {
							ii.putExtra("ISREGISTERED", true);
						}
						ii.putExtra("LGMODEM_NETWROKID", mLgSSID_NetworkID);
						// come_from_activity is sent as 102 to mark this activity as the caller.
						ii.putExtra("come_from_activity", 102);
						ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(ii);
					} else {
						try{
							AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
							adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									ShowDialogWifiInfo();
								}
							});
							adb.setTitle(getString(R.string.retry_wifimode_title));
							adb.setMessage(getString(R.string.retry_wifimode));
							adb.show();
						}catch(Exception e){
							DebugLog.e("Exception - alert", e.toString());
						};

					}
				break;
			}
		}
	};

	boolean bloop = true;

	boolean mIsSocketOpen = false;
	boolean mIsUsbOpen = false;


	// Handler
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 2: // login success
				// Message 2 reads push_settings, mEntityList, mService and mLaundryPushService
				// without null checks. All of them must be set before this message arrives.
				if(push_settings.getBoolean("DeiviceID", false) == true){
					setSavePass();
				}else{
					notDeviceIDSetID();
					mdebugLog.i(TAG, "[[DEVICEID]] DevID is Null Remember ID" );
				}

				for(int i = 0; i < mEntityList.size(); i++){
					if ("201".equals(mEntityList.get(i).getDeviceType())) {
						IsLogin.setNonWasher(false);
						mModelType = mEntityList.get(i).getDeviceType();
						if(  mUISettingWasher == null ){
							mUISettingWasher = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartAdaptActivity.this);
						}
					}
				}
				// The dryer loop runs after the washer loop, so mModelType ends as "202" whenever
				// any dryer is present. Each UI setting is built only while still null, so the
				// first matching entry's model wins and later logins keep it.
				for(int i = 0; i < mEntityList.size(); i++){
					if ("202".equals(mEntityList.get(i).getDeviceType())) {
						IsLogin.setNonDryer(false);
						mModelType = mEntityList.get(i).getDeviceType();
						if( mUISettingDryer == null ){
							mUISettingDryer = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartAdaptActivity.this);
						}
					}
				}

				// Push registration is needed when either the washer or the dryer setting reports
				// push support. Missing settings count as no support.
				boolean b_isPushRegister = false;
				if(mUISettingWasher != null && mUISettingWasher.getPushPossible() ){
					b_isPushRegister = true;
				}
				if( mUISettingDryer != null && mUISettingDryer.getPushPossible() ){
					b_isPushRegister = true;
				}

				if(b_isPushRegister==true){
					push_settings = getSharedPreferences("LaundryPushSettings", Activity.MODE_PRIVATE);
					push_editor = push_settings.edit();

					// The info file is written only when none exists yet. A different user is
					// handled below by rewriting it.
					if(!mLaundryPushService.isInfoFileExist(getBaseContext())) {
						mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
						mLaundryPushService.saveInfoFile(getBaseContext());
					}

					// The allow popup is shown only if it has not been recorded as shown and a
					// device ID is stored.
					if(push_settings.getBoolean("PushServiceAllowPopup", false) == false && push_settings.getBoolean("DeiviceID", false) == true) {
						MakePushAllowPopupWindows();
					}

					// When the login ID differs from the stored one, the old registration is
					// removed first. PushServiceAllow is then set from the unregister result: 0
					// stores false, anything else stores true.
					if(mLaundryPushService.isUserChanged(getBaseContext(), mLoginID)) {
						int unregistResult = mLaundryPushService.UnRegistPushService(getBaseContext());

						if(unregistResult == 0) {
							push_editor.putBoolean("PushServiceAllow", false);
						} else {
							push_editor.putBoolean("PushServiceAllow", true);
						}
						push_editor.commit();

						// Deletes the info file before saving the current login, so the saved info
						// describes the current user.
						mLaundryPushService.deleteInfoFile(getApplicationContext());
						mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
						mLaundryPushService.saveInfoFile(getBaseContext());

						if(push_settings.getBoolean("DeiviceID", false) == true){
							MakePushAllowPopupWindows();
						}
					}
					// Session data is published before SwitchView(0), so the next view sees the
					// new login. The else branch repeats the same steps.
					IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
					CDeviceInfo.USER_ID = mLoginID;
					CDeviceInfo.USER_PW = mLoginPasswd;					
					CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
					CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
					SwitchView(0);
				}
				else {
					// no device supports push: unregister a leftover push registration
					if(push_settings.getBoolean("DeiviceID", false) && mLaundryPushService.isInfoFileExist(getBaseContext())) {
						push_settings = getSharedPreferences("LaundryPushSettings", Activity.MODE_PRIVATE);
						push_editor = push_settings.edit();
						mLaundryPushService.readInfoFile(getBaseContext());
						int unregistResult = mLaundryPushService.UnRegistPushService(getBaseContext());

						if(unregistResult == 0) {
							push_editor.putBoolean("PushServiceAllow", false);
						} else {
							push_editor.putBoolean("PushServiceAllow", true);
						}
						push_editor.commit();

						mLaundryPushService.deleteInfoFile(getApplicationContext());
					}
					IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
					CDeviceInfo.USER_ID = mLoginID;
					CDeviceInfo.USER_PW = mLoginPasswd;					
					CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
					CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
					SwitchView(0);
				}
				break;
			case 4:
				if(push_settings.getBoolean("DeiviceID", false) == true){
					setSavePass();
				}else{
					notDeviceIDSetID();
				}
				IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				CDeviceInfo.USER_ID = mLoginID;
				CDeviceInfo.USER_PW = mLoginPasswd;
				CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
				CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();

				// In region 1 the user is treated as having neither washer nor dryer and goes to
				// the Wi-Fi info dialog. Other regions switch to view 7.
				if(CRegion.getRegion() == 1) {
					IsLogin.setNonWasher(true);
					IsLogin.setNonDryer(true);

					ShowDialogWifiInfo();
				}else{
					SwitchView(7);
				}
				break;
			case 5: // wrong password
				IntroAct.mIsLogin.setLogout();
				// Failed credentials also clear auto-login alongside the logout.
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.txt_pass_error), getString(R.string.txt_password_fail), 2);
				break;
			case 6: // unknown ID
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				if(CRegion.getRegion() == 2)
					showAlert(getString(R.string.txt_id_error), getString(R.string.txt_no_id), 2);
				else
					showAlert(getString(R.string.txt_id_error), getString(R.string.kr_login_common_popup_msg_not_regist_id), 2);
				break;
			case 7:
				SecondLoginPopupWindow();
				break;
			case 8: // network error
				IntroAct.mIsLogin.setLogout();
				// LoginStatus is stored as false, so the logged-out state is saved in the
				// preferences.
				editor.putBoolean("LoginStatus", false);
				editor.commit();
				showAlert(getString(R.string.txt_error), getString(R.string.txt_network_error), 2);
				break;
			case 9:
				stopMonitoringRT();
				back_button_enable = true;
				// In the default monitor state neither alert is shown; only monitoring stops and
				// back is re-enabled.
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlert(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_monitor_103), 3);
				} else if(monitorState == MONITOR_STATE_FROM_DELETE) {
					showAlert(getString(R.string.delete_course_fail_title), getString(R.string.txt_monitor_103));
				}
				break;
			case 10:
				SwitchView(0);
				// These two model names get a fixed English warning instead of the no-data
				// message.
				if("VICTOR_W_US".equals(m_modelNm) || "VICTOR_D_US".equals(m_modelNm)){
					showAlert("Warning", "This appliance does not support the Smart Adapt feature.");
				}else{
					showAlert(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_dont_have_data));
				}

				break;
			case 11: // show the downloaded course list
				try {
					// The adapter is attached only when it has downloaded courses. Any exception
					// here hides the list and shows the empty-course text instead.
					if(mDownloadedAdapter.ishaveCoursedownload()){
						mDownloadedList.setAdapter(mDownloadedAdapter);
					}
				}catch(Exception e){
					e.printStackTrace();
					mDownloadedList.setVisibility( View.GONE );
					mEmptyDownloadedCourse.setVisibility( View.VISIBLE );
				}
				// Uses mCourseEntityList.size(), so the list must be non-null when message 11
				// arrives.
				numOfCourse.setText(mCourseEntityList.size() + " " + getString(R.string.txt_cycle_update));
				SwitchView(3);
				break;
			case 12: // Network error
				back_button_enable = true;
				mIsFirst = false;
				threadStop();
				disConnect();
				closeProgressBar();
				// arg1 == 1 selects the generic network alert. Other values choose the message
				// from the monitor state.
				if(msg.arg1==1){
					showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error_ment),0);
				}else {
					if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
						showAlertDeviceNotConnect(getString(R.string.txt_notify), getString(R.string.txt_network_error_ment));
					} else {
						showAlert(getString(R.string.delete_course_fail_title), getString(R.string.txt_network_error_ment));
					}
				}
				break;
			case 14:
				SwitchView(0);
				showAlert(getString(R.string.txt_error), getString(R.string.txt_off_fail));
				break;
			case 15:
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.txt_error), getString(R.string.txt_id_password_nothing), 2);
				break;
			case 17:
				back_button_enable = true;
				IntroAct.mIsLogin.setLogout();
				editor.putBoolean("LoginStatus", false);
				editor.commit();
				SwitchView(2);
				break;
			case 18: // course download complete
				try{
					mIsFirst = false;
					back_button_enable = true;

					int width = proremain.getWidth();
					int height = proremain.getHeight();
					int progresslength = width;

					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(progresslength, height);
					prostart.setLayoutParams(layoutParams);

					TextView tperce = (TextView) mMainView5.findViewById(R.id.txt_pro_percent);
					tperce.setText(Integer.toString(100) + "%");

					Button mbtnTouchPreven = (Button)mMainView5.findViewById(R.id.btn_download_new);
					mbtnTouchPreven.setClickable(false);
					mbtnTouchPreven.setEnabled(false);

					mMainView5.findViewById(R.id.txtAdaptInfo).setVisibility( View.GONE );
					mMainView5.findViewById(R.id.downloadlayout).setVisibility( View.VISIBLE );

					mMainView5.findViewById(R.id.btn_download_new).setClickable( true );
					mMainView5.findViewById(R.id.btnTitleHome).setClickable( true );
					mMainView5.findViewById(R.id.btnTitleMissed).setClickable( true );

					mIsComplete = true;

					// Model "T4923V0Z" shows its completion alert only on page 5. Every other
					// model always shows it.
					if( mUISetting.getModelName().equals( "T4923V0Z" ) )
					{
						if( pageNow == 5 )
							showAlert(getString(R.string.Down_complete_txt), getString(R.string.txt_course_success_rocky_kr), 3);
					}
					else
					{
						showAlert(getString(R.string.Down_complete_txt), getString(R.string.txt_course_success), 3);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			case 19:
				closeProgressBar();
				back_button_enable = true;
				mIsFirst = false;
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					// arg1 == 35 selects the message about the selected downloaded course in both
					// the download and delete paths.
					if(msg.arg1 == 35 ){
						showAlertDeviceNotConnect(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.kr_apdat_selected_downloadcourse));
					}else{
						showAlertDeviceNotConnect(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_adapt_course_download_fail));
					}
				} else {
					if(msg.arg1 == 35){
						showAlert(getString(R.string.delete_course_fail_title), getString(R.string.delete_selected_downloadcourse));
					}else{
						showAlert(getString(R.string.delete_course_fail_title), getString(R.string.delete_running_course));
					}
				}
				break;
			case 21: // download progress
				back_button_enable =false;
				mProgressNumber += 10;

				// Each tick adds 10 and anything past 100 drops back to 95, so the display runs
				// 90, 100, 95, 95, … and only case 18 shows a final 100%.
				if(mProgressNumber > 100){
					mProgressNumber = 95;
				}
				mUpdateCount++;

				// The three downloading messages rotate with mUpdateCount: 1 shows the first, 2
				// the second and 0 the third. The cycle then repeats every three ticks.
				if(mUpdateCount % 3 == 1)
					((TextView) mMainView5.findViewById(R.id.txt_progress_message_new)).setText(getString(R.string.txt_downloading1));

				if(mUpdateCount % 3 == 2)
					((TextView) mMainView5.findViewById(R.id.txt_progress_message_new)).setText(getString(R.string.txt_downloading2));

				if(mUpdateCount % 3 == 0)
					((TextView) mMainView5.findViewById(R.id.txt_progress_message_new)).setText(getString(R.string.txt_downloading3));

				TextView tperce = (TextView) mMainView5.findViewById(R.id.txt_pro_percent);
				tperce.setText(Integer.toString(mProgressNumber) + "%");

				int width = proremain.getWidth();
				int height = proremain.getHeight();
				// Multiply before dividing so integer division keeps precision; for example, 40%
				// of a 300 px track gives 40 * 300 / 100 = 120 px.
				int progresslength = mProgressNumber * width / 100;

				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(progresslength, height);
				prostart.setLayoutParams(layoutParams);
					break;
			case 22: // network error
				IntroAct.mIsLogin.setLogout();
				showAlertDeviceNotConnect(getString(R.string.txt_notify), getString(R.string.txt_network_error));
				break;
			case 23: // child lock
				closeProgressBar();
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlertDeviceNotConnect(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_childlock_err));
				} else {
					showAlert(getString(R.string.delete_course_fail_title), getString(R.string.txt_childlock_err));
				}
				break;
			case 24:
				closeProgressBar();
				showAlertDeviceNotConnect(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_not_initial));
				break;
			case 25:
				closeProgressBar();
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlertDeviceNotConnect(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_not_initial_rocky));
				} else {
					showAlert(getString(R.string.delete_course_fail_title), getString(R.string.delete_selected_downloadcourse));
				}
				
				break;
			case 26: // Download Error code
				closeProgressBar();
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
				showAlertDeviceNotConnect(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_download_device_err));
				} else {
					showAlert(getString(R.string.delete_course_fail_title), getString(R.string.txt_download_device_err));
					
				}
				break;
			case 27: // return monitoring success
				DebugLog.d("DEBUG", " ##### mHandle::MONITOR_0000 - RECEIVED MONITOR_0000 FROM SERVICE " );
				stopMonitoringRT();
				// A fresh result entity is fetched only for protocol type 101. Otherwise
				// MonitorState works with whatever mMonitorResultEntity already holds.
				if(mUISetting.getProtocolType() == 101){
					mMonitorResultEntity = mHttpServiceBinder.getDmResultEntity();
				}

				MonitorState();
				break;

			case 28: // no response received
				DebugLog.d("DEBUG", " ##### mHandler::HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP " );
				// Acts only when no response arrived. Case 39 clears mfReceivResponse before
				// sending 28, so a failed socket always reaches this alert.
				if( mfReceivResponse == false ){
					DebugLog.d("DEBUG", " ##### mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP : mfReceivResponse = false" );
					threadStop();
					disConnect();
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_network_error_ment), 3);
				}
				else {
					DebugLog.d("DEBUG", " ##### mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP : mfReceivResponse = true" );
				}
				break;

			case 29:
				closeProgressBar();
				// Only arg1 == 17 also clears auto-login.
				if(msg.arg1 == 17){
					mCLoginOption.UnCheckAutoLogin();
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_unknown_error), 2);
				}else{
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_unknown_error), 0);
				}
				break;
			case 30:
				showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error), 0);
				break;
			case 31: // download request error
				closeProgressBar();
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlertDeviceNotConnect(getString(R.string.txt_notify), getString(R.string.txt_download_try));
				} else {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_download_try));
				}
				break;
			case 32: // start diagnosis request error
				closeProgressBar();
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlertDeviceNotConnect(getString(R.string.txt_notify), getString(R.string.txt_diagnosis_try));
				} else {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_diagnosis_try));					
				}
				break;
			case 33: // setting update request error
				closeProgressBar();
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlertDeviceNotConnect(getString(R.string.txt_notify), getString(R.string.txt_firmware_try));
				} else {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_firmware_try));
				}
				break;
			case 34: // Login Error code
				IntroAct.mIsLogin.setLogout();
				editor.putBoolean("LoginStatus", false);
				editor.commit();
				mCLoginOption.UnCheckAutoLogin();
				SwitchView(2);
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_admit_email));
				break;
			case 36: // demo mode
				closeProgressBar();
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlertDeviceNotConnect(getString(R.string.txt_notify), getString(R.string.common_demo_animation));
				} else {
					showAlert(getString(R.string.txt_notify), getString(R.string.common_demo_animation));
				}
				break;
			case 37: // reload the course list
				closeProgressBar();
				CourseListThread listUpadate = new CourseListThread();
				listUpadate.start();
				break;
			case 38:
				closeProgressBar();
				showAlert(getString(R.string.txt_notify), getString(R.string.delete_fail_etc));
				break;
			case 39:
				// Only a connected socket switches to download monitoring and starts the worker
				// thread. Any other result resets the state and reports a network error through
				// case 28.
				soketConnect();
				if( nSocket != null && nSocket.isConnected() )
				{
					monitorState = MONITOR_STATE_FROM_DOWNLOAD;
					threadStart();
					connectState();
				}else{
					monitorState = MONITOR_STATE_DEFAULT;
					mfReceivResponse = false;
					mHandler.sendEmptyMessage( 28 );
				}
				break;
			case 40: // course already downloaded
				showAlertDuplicate(getString(R.string.txt_notify), getString(R.string.downloaded_course_duplicate));
				break;
			case 41: // storage full: the oldest downloaded course gets replaced
				// The oldest course name from mDownloadedCourseManager is embedded into the
				// confirmation text.
				String temp = "\uac00\uc7a5 \uc624\ub798\ub41c '" + mDownloadedCourseManager.getOldestDownloadedCourse() + "'\uac00 \uc0ad\uc81c\ub418\uace0, \uc0c8\ub85c\uc6b4 \ucf54\uc2a4\ub85c \uc800\uc7a5\ub429\ub2c8\ub2e4.\n\uacc4\uc18d \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
				showAlertMax(getString(R.string.txt_notify), temp);
				break;
			}
		}
	};

	/**
	 * Animation frames 00 through 25, 26 entries in order.
	 */
	int[] mImgProgress = {R.drawable.progressbar_ani_00, R.drawable.progressbar_ani_01, R.drawable.progressbar_ani_02, R.drawable.progressbar_ani_03,
			R.drawable.progressbar_ani_04, R.drawable.progressbar_ani_05, R.drawable.progressbar_ani_06, R.drawable.progressbar_ani_07,
			R.drawable.progressbar_ani_08, R.drawable.progressbar_ani_09, R.drawable.progressbar_ani_10, R.drawable.progressbar_ani_11,
			R.drawable.progressbar_ani_12, R.drawable.progressbar_ani_13, R.drawable.progressbar_ani_14, R.drawable.progressbar_ani_15,
			R.drawable.progressbar_ani_16, R.drawable.progressbar_ani_17, R.drawable.progressbar_ani_18, R.drawable.progressbar_ani_19,
			R.drawable.progressbar_ani_20, R.drawable.progressbar_ani_21, R.drawable.progressbar_ani_22, R.drawable.progressbar_ani_23,
			R.drawable.progressbar_ani_24, R.drawable.progressbar_ani_25};

	View.OnClickListener mDownloadedDelListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			showAlertDeleteCourse(getString(R.string.txt_notify), getString(R.string.downloaded_deleted_question));
		}
	};

	View.OnClickListener mSlectDownloadBtnListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			// Toggles the whole list: when everything is checked it clears all, otherwise it
			// checks all. The label always names the next action.
			if( mDownloadedAdapter.isCheckBtnAllSelect() )
			{
				mDownloadedAdapter.initCheckData();
				mDownloadedAdapter.notifyDataSetChanged();
				mSlectDownloadBtn.setText( R.string.downloaded_select_all );
			}
			else
			{
				mDownloadedAdapter.allCheckData();
				mDownloadedAdapter.notifyDataSetChanged();
				mSlectDownloadBtn.setText( R.string.downloaded_unselect_all );
			}

			if( mDownloadedAdapter.isVisibleCheckBtnSelectPanel() )
			{
				mbtnDownloadedPanel.setVisibility( View.VISIBLE );
			}
			else
			{
				mbtnDownloadedPanel.setVisibility( View.GONE );
			}
		}
	};


	/**
	 * Keeps the action panel and the select-all label in step after a single checkbox changes.
	 */
	DownloadedAdapter.OnEventListener mCheckBoxEvent = new DownloadedAdapter.OnEventListener()
	{
		@Override
		public void onClickCheckBox()
		{
			if( mDownloadedAdapter.isVisibleCheckBtnSelectPanel() )
			{
				mbtnDownloadedPanel.setVisibility( View.VISIBLE );
			}
			else
			{
				mbtnDownloadedPanel.setVisibility( View.GONE );
			}

			if( mDownloadedAdapter.isCheckBtnAllSelect() )
			{
				// The label reads "unselect all" only while every item is checked.
				mSlectDownloadBtn.setText( R.string.downloaded_unselect_all );
			}
			else
			{
				mSlectDownloadBtn.setText( R.string.downloaded_select_all );
			}
		}
	};

	boolean mIsFirst = false;

	View.OnClickListener BarSelection = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Parse clicked view.
			switch (v.getId()) {
				case R.id.btnTitleHome:
					// Drops the monitor result and closes the connection and thread before
					// returning. CLEAR_TOP reuses the existing IntroAct.
					mMonitorResultEntity = null;
					disConnect();
					threadStop();
					Intent intent3 = new Intent(getBaseContext(), IntroAct.class);
					intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent3);
					break;

				case R.id.btnTitleMissed:
					// The static flag is set before leaving for the user guide and is shared by
					// every instance of this activity.
					mIsPressUserguide = true;
					Intent intent4 = new Intent(getBaseContext(), UserGuide.class);
					intent4.putExtra("userguide_category", 3);

					if(IntroAct.inteapp == true){
						// A result is requested, with request code 1, only when IntroAct.inteapp
						// is true.
						startActivityForResult(intent4, 1);
					}else{
						startActivity(intent4);
					}
					break;
			}

		}
	};

	private AlertDialog mAlertDlg = null;
}
