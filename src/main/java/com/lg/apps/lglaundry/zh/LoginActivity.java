/*
 * Runs the sign-in screen. It takes an account ID and password from the form, from saved
 * preferences or from the push info file, and sends them to DmService.dmLogIn3 on a worker thread.
 * The worker turns the server's return code into a message for mHandler on the main thread. On
 * success mHandler loads per-model settings for washer and dryer entries and decides push
 * registration through registPush. It then publishes the login into static state
 * (IntroAct.mIsLogin, CDeviceInfo, CSESSION, SessionKeep) and opens the next screen chosen by
 * miActIndex. A second handler, mModemConnectHandler, joins a fixed appliance Wi-Fi network on a
 * background thread and polls for up to 15 seconds.
 */
package com.lg.apps.lglaundry.zh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

public class LoginActivity extends NfcActivity {
	private static final String TAG = LoginActivity.class.getSimpleName();
	/**
	 * Message codes for mHandler. Only codes with a case in its switch get a reaction; any other
	 * code only dismisses the progress dialog.
	 */
	public static final int HANDLER_LOGIN_SUCCESS					= 2;
	public static final int NOT_HAVE_DEVICE							= 4;
	public static final int PASSWORD_FAIL							= 5;
	public static final int ID_FAIL									= 6;
	public static final int SECOND_LOGIN							= 7;
	public static final int NETWORK_ERROR							= 8;
	public static final int MONITOR_0103							= 9;
	public static final int MONITOR_0010							= 10;
	public static final int MONITOR_0000							= 11;
	public static final int DEVICE_NOT_CONNECT						= 12;
	public static final int POWER_OFF_SUCCESS						= 13;
	public static final int POWER_OFF_FAIL							= 14;
	public static final int ID_PASSWORD_NOTHING						= 15;
	public static final int REFRESH_MONITOR							= 16;
	public static final int NOT_LOGIN								= 17;
	public static final int WRINKLECARE_FAIL						= 18;
	public static final int FINISH_MONITOR							= 19;
	public static final int HANDLER_SELECT_FAIL						= 20;
	public static final int MONITOR_ERROR							= 21;
	public static final int RESERVE_CONTROL_FAIL					= 22;
	public static final int RESERVATION_CHANGE_TIME					= 24;
	public static final int CLOSE_ERROR								= 26;
	public static final int FRESHCARE_FAIL							= 25;
	public static final int WRINKLECARE_ON							= 27;
	public static final int MONITORING_UPDATE_OPENAPI				= 28;
	public static final int OPENAPI_SERVICE_STOP					= 29;
	public static final int HANDLER_LOGIN_ADMIT						= 34;
	/**
	 * This field is not static, but it is a final int set from a constant, so it is still a
	 * compile-time constant and mHandler can use it as a case label.
	 */
	public final int UNKNOWN_ERROR									= 35;
	
	/**
	 * Message codes for mModemConnectHandler, together with the literal 1 used for the connect
	 * request. SEARH_START shows progress and sends 1, the worker thread answers with FINISH, and
	 * arg1 is 1 on a successful join.
	 */
	public static final int SEARH_START = 801;
	public static final int FINISH = 802;

	EditText						mEditID;
	EditText						mEditPassword;
	CheckBox						mAutologinCheckBox;
	CheckBox						mRememberIDCheckBox;
	Button							mLoginBtn;
	Button							mUserRegBtn;
	Button							mProductRegBtn;
	String							mLoginID;
	String							mLoginPasswd;
	/**
	 * Holds Md5Encrypt.base64Encoding of the raw password bytes. Both login threads rebuild it
	 * from mLoginPasswd just before dmLogIn3.
	 */
	String							mEncryptedPasswd;
	/**
	 * The login response list. Element 0 carries the return code and the session data. The device
	 * type and model name of every element are scanned to find washer ("201") and dryer ("202")
	 * entries.
	 */
	List<DmEntity>					mEntityList;
	DmEntity						mEntity;
	DmEntity						mMonEntity;
	DmEntity						mMonResultEntity;
	List<DmEntity>					mMonEntityList;
	List<DmEntity>					mMonResultEntityList;
	CLoginOption					mCLoginOption;
	DmService						mService;
	Md5Encrypt						mEncrypt;
	private ProgressDialog			mProgressDialog;
	/**
	 * The server return code copied from element 0. When a "0000" list has no type 201 or 202
	 * entry, the login threads overwrite it with "0101", so it no longer matches the server's
	 * reply.
	 */
	String							mReturnCd;
	Button							mHomeBtn;
	Button							mGuideBtn;
	private String					mTitle;
	TextView						mLoginInfoTV;
	/**
	 * Request code for RegisterProductActivity. onActivityResult finishes this screen when that
	 * activity returns RESULT_OK.
	 */
	private final int				REQ_CODE_REGISTER_PRODUCT = 1;
	public static final boolean		SEED_DEBUG = true;
	/* Activity index */
	public static final String		ACT_INDEX = "ACT_INDEX";
	public static final String		ACT_TITLE = "ACT_TITLE";
	public static final int			LOGIN_ACCESS = 1;
	public static final int			LOGIN_ADAPT = 2;
	public static final int			LOGIN_DIAGNOSIS = 3;
	public static final int			LOGIN_VOICE = 4;
	public static final int			LOGIN_SETTING_REGIST_PRODUCT = 5;
	public static final int			LOGIN_SETTING_REGIST_PUSH = 6;
	public static final int			LOGIN_SETTING = 7;
	/**
	 * Static, so the value is shared by every instance and survives this activity. onCreate sets
	 * it from the ACT_INDEX extra, with LOGIN_ACCESS as the default. mHandler, the push popup
	 * buttons, the guide button and the modem FINISH handler all route on it.
	 */
	public static int				miActIndex = LOGIN_ACCESS;
	UISettingBaseClass				mUISettingWasher;
	UISettingBaseClass				mUISettingDryer;
	private AlertDialog				mAlertDlg;
	
	/**
	 * Built during field initialisation on the main thread, so it is bound to the main looper.
	 * Both login threads post their outcome here, which keeps all UI work on the main thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			DebugLog.e(TAG, "handleMessage : " + msg);
			// Dismisses first so that every outcome closes the spinner that RunLoginThread or
			// SecondLoginPopupWindow opened.
			DismissProgress();
			switch (msg.what) {
			case HANDLER_LOGIN_SUCCESS:
				{
					// The "DeiviceID" push flag decides how much is stored. setSavePass may keep
					// an encrypted password for auto login, while notDeviceIDSetID keeps at most
					// the ID.
					if(push_settings.getBoolean("DeiviceID", false)){
					setSavePass();
					}
					else
					{
					notDeviceIDSetID();
					}
					boolean b_isPushRegister = false;
					// A ClauseReAgree value of "y" or "Y" skips all routing and goes to
					// moveClauseView. Any other value, including an empty one, takes the normal
					// path below.
					if (!mEntity.getClauseReAgree().equals("y") && !mEntity.getClauseReAgree().equals("Y")) {
					try {
						int i;
						// Type 201 entries clear the non-washer flag and set mModelType. Only the
						// first match builds mUISettingWasher, because of the null check. The
						// dryer loop runs second, so a list holding both 201 and 202 ends with
						// mModelType "202".
						for(i = 0; i < mEntityList.size(); i++)
						{
							if("201".equals(mEntityList.get(i).getDeviceType()))
							{
								IsLogin.setNonWasher(false);
								mModelType = "201";
								if (mUISettingWasher == null)
								{
									mUISettingWasher = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), LoginActivity.this);
								}
							}
						}
						for(i = 0; i < mEntityList.size(); i++)
						{
							if("202".equals(mEntityList.get(i).getDeviceType()))
							{
								IsLogin.setNonDryer(false);
								mModelType = "202";
								if (mUISettingDryer == null)
								{
									mUISettingDryer = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), LoginActivity.this);
								}
							}
						}
					}
					catch (Exception e)
					{
						try {
					        AlertDialog.Builder adb = new AlertDialog.Builder(LoginActivity.this);
					        adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
					            public void onClick(DialogInterface dialog, int which) {
					            	closeAlertDlg();
									finish();
					            }
					        });
							adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									// Consuming the back key leaves the Close button as the only
									// way out of this dialog.
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										return true;
									} else {
										return false;
									}
								}
							});
					        adb.setTitle(getString(R.string.txt_notify));
							adb.setMessage(getString(R.string.txt_funtion_is_not_support_model));
							ShowAlertDlg(adb);
					    } catch (Exception e1) {
							DebugLog.e("Exception - alert", e1.toString());
						}
						break;
					}
					// The push-possible preference is reset to false and then set true if either
					// the washer or the dryer settings report push support. b_isPushRegister
					// tracks the same result for the routing below.
					PrefManager.setPushPossibleModel(getBaseContext(), false);
					if (mUISettingWasher!= null && mUISettingWasher.getPushPossible())
					{
						b_isPushRegister = true;
						PrefManager.setPushPossibleModel(getBaseContext(), true);
					}
					if (mUISettingDryer!= null && mUISettingDryer.getPushPossible())
					{
						b_isPushRegister = true;
						PrefManager.setPushPossibleModel(getBaseContext(), true);
					}
					// This is the launch with the "PushServiceLogIn" extra. When push is possible,
					// registPush(true) registers the service, sets RESULT_OK and finishes. When it
					// is not, the login is published and a distinct result code tells the caller.
					// The break there skips routing and BeginSession.
					if (bPushLogin)	// if come from Push Alert.
					{
						if (b_isPushRegister)
						{
							registPush(true);
							setResult(Activity.RESULT_OK);
						}
						else
						{
							IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);

							CDeviceInfo.USER_ID = mLoginID;
							CDeviceInfo.USER_PW = mLoginPasswd;
							
							CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
							CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
							setResult(SmartSettings.RESULT_CODE_PUSH_NOT_POSSIBLE_POPUP_ALELT);
							finish();
							break;
						}
					}
					else
					{
						registPush(b_isPushRegister);
					}
					
					
					// Routing runs only when no push-allow popup is showing. While the popup is
					// up, its Yes and No buttons do the same routing once the user answers.
					if(mPushServiceAllowCheckPopup == null || (mPushServiceAllowCheckPopup != null && mPushServiceAllowCheckPopup.isShowing() == false)){ 
					SmartDiagnosis.mIsPressHomeKey = false;
					// Each branch finishes this screen and, except for the settings-push and
					// diagnosis cases, opens the destination. Any unlisted index only finishes.
					switch(miActIndex) {
					case LOGIN_ADAPT:
						DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start ADAPT ..... ");
						Intent i_adapt = new Intent(getBaseContext(), SmartAdaptActivity.class);	
						
						finish();
						startActivity(i_adapt);
						break;
					case LOGIN_ACCESS:
						DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start ACCESS ..... ");
						Intent i_access;
						// For common control the flow returns to IntroAct with CLEAR_TOP instead
						// of opening the access screen.
						if(!iscommoncontrol) {
							i_access = new Intent(getBaseContext(), SmartAccessActivity.class);
							i_access.putExtra("iscommoncontrol", iscommoncontrol);
							// Passes on the push monitoring extras that onCreate read from the
							// launching intent.
							if (bPushMonitoring)
							{
								i_access.putExtra("PushService", true);
								i_access.putExtra("PushMsgDev", mPushMsgDev);
							}
						} else {
							i_access = new Intent(getBaseContext(), IntroAct.class);
							i_access.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						}
						finish();
						startActivity(i_access);
						break;
					case LOGIN_SETTING_REGIST_PUSH:
						DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_SETTING_REGIST_PUSH ..... ");
						finish();
						break;
					case LOGIN_DIAGNOSIS:
						DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start DIAGNOSIS ..... ");
						// The diagnosis caller expects a result rather than a new activity, so
						// only a result code is set before finishing.
						setResult(SmartDiagnosis.RESULT_CODE_LOGIN_ACTIVITY);
						SmartDiagnosis.mIsPressHomeKey = false;
						finish();
						break;
					case LOGIN_SETTING_REGIST_PRODUCT:
						DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_SETTING_REGIST_PRODUCT ..... ");
						
						Intent i_product_register = new Intent(getBaseContext(), ProductRegMenuAct.class);
						finish();
						startActivity(i_product_register);
						break;
					case LOGIN_SETTING:
						DebugLog.d(TAG, "::LOGIN_SETTING - From : Setting");
						Intent settings = new Intent(getBaseContext(), SmartSettings.class);	
						finish();
						startActivity(settings);
						break;
					case LOGIN_VOICE:
						DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_VOICE ..... ");
						Intent i_voice = new Intent(getBaseContext(), VoiceCommandAct.class);
						finish();
						i_voice.putExtra("iscommoncontrol", iscommoncontrol);
						startActivity(i_voice);
						break;
					default:
						finish();
						break;
					}
					}
				}
				else {
					moveClauseView();
				}
				// Runs after both the routing path and the clause path. mModelType is "201" unless
				// a dryer entry changed it.
				SessionKeep.BeginSession(mEntity, mLoginID, mModelType);
				}
				break;
				
				// An unapproved email account is logged out and auto login is cleared, so the next
				// onCreate shows the form instead of retrying automatically.
				case HANDLER_LOGIN_ADMIT:
				{
					IntroAct.mIsLogin.setLogout();
					mCLoginOption.UnCheckAutoLogin();
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_admit_email));
				}
				break;
				
				// The login threads send this when the request throws or the list is empty; they
				// have already cleared auto login.
				case NETWORK_ERROR:
					{
					showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error));
				}
				break;
			case DEVICE_NOT_CONNECT:
				showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error));
				break;
			case ID_PASSWORD_NOTHING:
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.common_login_nothing_id_pass_title), getString(R.string.txt_id_password_nothing));
				break;
			case SECOND_LOGIN:
				SecondLoginPopupWindow();
				break;
				
			// Reached for server code "0101" and also when a successful list held no type 201 or
			// 202 entry. The login is still published, so the user stays signed in without an
			// appliance.
			case NOT_HAVE_DEVICE:
				if(push_settings.getBoolean("DeiviceID", false)){
				setSavePass();
				}
				else
				{
					notDeviceIDSetID();
				}
				if (!mEntity.getClauseReAgree().equals("y") && !mEntity.getClauseReAgree().equals("Y")) {
					IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);

					CDeviceInfo.USER_ID = mLoginID;
					CDeviceInfo.USER_PW = mLoginPasswd;					
					
					CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
					CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
					// In region 1 the washer and dryer are both marked absent and the user is
					// asked whether to register a product. Any other region puts the login form
					// back in the main layout.
					if (CRegion.getRegion() == 1) {
						DebugLog.d(TAG, "mHandler::NOT_HAVE_DEVICE - CRegion.KOREA ..... ");
						IsLogin.setNonWasher(true);
						IsLogin.setNonDryer(true);
						try {
					        AlertDialog.Builder adb = new AlertDialog.Builder(LoginActivity.this);
					        // Yes opens the product registration menu with the access title and No
					        // only finishes. The handling goes by the button label, not by the
					        // positive or negative slot.
					        adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
					            public void onClick(DialogInterface dialog, int which) {
					            	closeAlertDlg();
									Intent intent_product_register = new Intent(getBaseContext(), ProductRegMenuAct.class);
									intent_product_register.putExtra(ACT_TITLE, getString(R.string.txt_smart_access_title));
									finish();
									startActivity(intent_product_register);
					            }
					        });
					        adb.setPositiveButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
					            public void onClick(DialogInterface dialog, int which) {
					            	closeAlertDlg();
					            	finish();
					            }
					        });
							adb.setCancelable(false);
					        adb.setTitle(getString(R.string.txt_notify));
							adb.setMessage(getString(R.string.common_product_regist_question_alert));
							ShowAlertDlg(adb);
					    } catch (Exception e) {
							DebugLog.e("Exception - alert", e.toString());
						}
					} else {
						DebugLog.d(TAG, "mHandler::NOT_HAVE_DEVICE - CRegion.US ..... ");
						// removeAllViews detaches the form first, so adding it again does not fail
						// on a view that already has a parent.
						mMainLayoutVG.removeAllViews();
						mMainLayoutVG.addView(mLoginLayoutVG, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					}
					DebugLog.d(TAG, "LoginActivity::mHandler:NOT_HAVE_DEVICE - CRegion.getRegion() = " + CRegion.getRegion());
					// The region is stored so that a later onCreate, launched from settings, can
					// test LOCAL_INT == 1.
					editor.putInt("LOCAL_INT", CRegion.getRegion());
					editor.commit();
				} else {
					moveClauseView();
				}
				SessionKeep.BeginSession(mEntity, mLoginID, mModelType);
				break;
			case PASSWORD_FAIL:
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.txt_pass_error), getString(R.string.txt_password_fail));
				break;
				
			case ID_FAIL:
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				// Region 2 uses a different "no such ID" text than other regions.
				if(CRegion.getRegion() == 2) showAlert(getString(R.string.txt_id_error), getString(R.string.txt_no_id));
				else showAlert(getString(R.string.txt_id_error), getString(R.string.kr_login_common_popup_msg_not_regist_id));
				break;
				
			case UNKNOWN_ERROR:
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_unknown_error));
				break;
			}
		}
	};
	
	DmXmlParser					dxp = null;
	LaundryPushService			mLaundryPushService = null;
	View						mPushBackgroundView = null;
	private String				mPushMsgDev = null;
	boolean						bPushMonitoring = false;
	boolean						bPushLogin = false;
	/**
	 * Set when the screen is launched for push monitoring but no push info file exists. In that
	 * case bPushMonitoring stays false and the credentials come from the form.
	 */
	boolean						bPushMonitoring_without_InfoFile = false;
	private SharedPreferences push_settings = null;
	private SharedPreferences.Editor push_editor = null;
	private boolean mbComeFromSettings = false;
	
	/**
	 * Container from login_layout. When auto login swaps the content to pre_intro, this view is
	 * detached, and showAlert's Close button sets it back as the content.
	 */
	ViewGroup					mMainLayoutVG = null;
	/**
	 * The inflated login form that sits inside mMainLayoutVG. setResourceInit looks up every form
	 * widget in it.
	 */
	ViewGroup					mLoginLayoutVG = null;

	public static boolean		mIsPressHomeKey = false;
	/**
	 * Sent to SessionKeep.BeginSession; it keeps "201" unless the success path finds a dryer
	 * entry.
	 */
	String						mModelType = "201";
	private SharedPreferences	settings = null;
	private SharedPreferences.Editor editor = null;
	static boolean				mIsPressUserguide = false;
	/**
	 * While this popup is non-null and showing, mHandler skips routing. Each popup button
	 * dismisses it and sets it back to null.
	 */
	PopupWindow					mPushServiceAllowCheckPopup = null;
	PopupWindow					mServerSelectPopup = null;
	
	// 모뎀 연결 시 필요한 변수들 선언
	private WifiManager wfMgr = null;
	private DialogWiFiInfo mDialog = null;
	/**
	 * Starts at -1 and is overwritten only when the current network id is not -1. It is the
	 * network the failure path tries to return to.
	 */
	private int NetworkID = -1;
	/**
	 * Filled only when the joined SSID equals the fixed appliance name exactly, and then passed to
	 * ProductSettingAct.
	 */
	private int mLgSSID_NetworkID = 0;
	private boolean mbShowWifiINFO = false;
	private final int REGIST_ERROR_TITLE = R.string.retry_wifimode_title;
	private Boolean iscommoncontrol = false;
	
	
	/**
	 * Handler for the Wi-Fi info dialog's link option, which opens product registration without
	 * closing this screen.
	 */
	private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirmLink = new DialogWiFiInfo.OnConfirmClickListener() {
		
		@Override
		public void onSet(boolean flag) {
			DebugLog.d(TAG, "DialogWiFiInfo::onSet - mDlgWifiConfirmLink ..... ");
			Intent intent = new Intent(getBaseContext(), RegisterProductActivity.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Handler for the Wi-Fi info dialog's close option, which starts a background logout and
	 * leaves the screen.
	 */
	private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirmClose = new DialogWiFiInfo.OnConfirmClickListener() {
		
		@Override
		public void onSet(boolean flag) {
			DebugLog.d(TAG, "DialogWiFiInfo::onSet - mDlgWifiConfirmClose ..... ");			
			LogoutProcessing();

			finish();
		}
	};
	
	private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirm = new DialogWiFiInfo.OnConfirmClickListener() {
		@Override
		public void onSet(boolean flag) {
			// The join starts only when the dialog confirms and a network is active. Otherwise an
			// error alert appears, and its Close button reopens the Wi-Fi info dialog, so the user
			// loops until the join starts or they close.
			if (flag && Util.isActiveNetwork(getApplicationContext())) {

				DebugLog.d("WifiModem","onSet(boolean flag) : " + flag);
				DebugLog.d("WifiModem","flag && Util.isActiveNetwork(getApplicationContext()) : true");
				if (mDialog != null) {
					mDialog.dismiss();
				}
				// Cleared after dismissal so that ShowDialogWifiInfo builds a fresh dialog next
				// time.
				mDialog = null;
				DebugLog.d("DEBUG", " >>>>> mDialog(WiFi info) Close");

				wfMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				// The current network id is saved before switching, so a failed join can enable
				// that network again.
				if (wfMgr.getConnectionInfo().getNetworkId() != -1) {
					NetworkID = wfMgr.getConnectionInfo().getNetworkId();
				}
				DebugLog.d("WifiModem", "onSet NetworkID: " + NetworkID);
				
				// add and enable wifi config
				startModemConnect();
			} else {
				try {
					DebugLog.d("WifiModem","flag && Util.isActiveNetwork(getApplicationContext()) : false");
			        AlertDialog.Builder adb = new AlertDialog.Builder(LoginActivity.this);
			        adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            	closeAlertDlg();
			            	ShowDialogWifiInfo();
			            	DebugLog.d("WifiModem","AlertDialog Close");
			            }
						
			        });
					adb.setTitle(getString(REGIST_ERROR_TITLE));
			        adb.setMessage(getString(R.string.txt_network_error));
			        ShowAlertDlg(adb);
				} catch (Exception e) {
					DebugLog.e("Exception - alert", e.toString());
				}
			}
		}
	};
	
	/**
	 * Drives the modem join. SEARH_START opens progress and sends 1, case 1 runs the join on a new
	 * thread, and that thread answers with FINISH. Connect blocks with sleeps, which is why it
	 * does not run on this handler's thread.
	 */
	Handler mModemConnectHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: // modem connect request
			{
				DebugLog.d("WifiModem", "CAPTransition.LGMODEM_CONNECT_REQ");
				// Re-arms Connect's polling loop. Connect clears this flag whenever it finishes
				// polling.
				bloop = true;
				new Thread(new Runnable() {
					public void run() {
						// Gives the worker its own looper. After FINISH is posted, Looper.loop
						// blocks the thread.
						Looper.prepare();
						
						boolean bConnected = false;
						try {
							// AddLGSSIDWiFiConfig saves a fresh open config and returns its id,
							// and Connect enables it and polls. Any exception leaves bConnected
							// false, so the UI still gets FINISH with arg1 0.
							bConnected = Connect((WifiManager) getSystemService(Context.WIFI_SERVICE), AddLGSSIDWiFiConfig());
						} catch (Exception e) {
						}
						mModemConnectHandler.sendMessage(mModemConnectHandler.obtainMessage(FINISH, bConnected?1:0, 0));
						Looper.loop();
					}
				}).start();
				break;
			}
			case SEARH_START: {
				DebugLog.d("WifiModem", "SEARH_START");

				// Drops any queued duplicate so that a single join attempt runs per request.
				if (mModemConnectHandler.hasMessages(SEARH_START)) {
					mModemConnectHandler.removeMessages(SEARH_START);
				}
				LoadingProgress();
				mModemConnectHandler.sendEmptyMessage(1);
				break;
			}
			case FINISH: {
				DebugLog.d("WifiModem", "FINISH");
				DismissProgress();
				// Success opens ProductSettingAct. ISREGISTERED is false only when both the
				// non-washer and the non-dryer flags are set.
				if (msg.arg1 == 1) {
					DebugLog.d("WifiModem", "if(msg.arg1 == 1) FINISH : LGMODEM_CONNECTED");					
					
					Intent ii = new Intent(LoginActivity.this, ProductSettingAct.class);			
					// 모뎀접속 됨(현 모뎀 접속한 상태에서 로그인됨)
					ii.putExtra("MODEMAPCONNECTED", true);

					// 로그인 등록가있으면 등록단계 스킵
					if (IsLogin.getIsNonWasher() && IsLogin.getIsNonDryer()) {
						ii.putExtra("ISREGISTERED", false);
					} else {
						ii.putExtra("ISREGISTERED", true);
					}
					
					ii.putExtra("LGMODEM_NETWROKID", mLgSSID_NetworkID);
					
		        	// Records the entry point for ProductSettingAct. Indices without a case add no
		        	// come_from_activity extra.
		        	switch(miActIndex) {
		        	case LoginActivity.LOGIN_ADAPT:
		        		ii.putExtra("come_from_activity", 102);
		        		break;
		        	case LoginActivity.LOGIN_ACCESS:
		        		ii.putExtra("come_from_activity", 101);
		        		break;
		        	case LoginActivity.LOGIN_SETTING_REGIST_PRODUCT:
		        		ii.putExtra("come_from_activity", 104);
		        		break;
		        	case LoginActivity.LOGIN_VOICE:
		        		ii.putExtra("come_from_activity", 105);
		        		break;
		        	}
					ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mbShowWifiINFO = true;
					startActivity(ii);
					
				} else {
					DebugLog.d("LoginActivity", "if(msg.arg1 == 1) : else");
					try {
				        AlertDialog.Builder adb = new AlertDialog.Builder(LoginActivity.this);
				        // The Close button reopens the Wi-Fi info dialog and enables the saved
				        // network again. After a finished Connect, bloop is false, so this call
				        // only asks enableNetwork and returns at its first loop check without
				        // sleeping.
				        adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int which) {
				            	closeAlertDlg();
				            	ShowDialogWifiInfo();
				            	Connect(wfMgr, NetworkID);
				            }
				        });
						adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("LoginActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									return true;
								} else {
									return false;
								}
							}
						});
						adb.setTitle(getString(REGIST_ERROR_TITLE));
				        adb.setMessage(getString(R.string.retry_wifimode));
				        ShowAlertDlg(adb);
				    } catch (Exception e) {
						DebugLog.e("Exception - alert", e.toString());
					}

				}
				break;
			}
			default:
				break;
			}
		}		
	};
	
	/**
	 * Replaces any saved config for the appliance SSID with a new open one (key management NONE)
	 * and returns the id from addNetwork. It uses wfMgr to list the configs, so mDlgWifiConfirm
	 * must have set that field first.
	 */
	private int AddLGSSIDWiFiConfig() {
		List<WifiConfiguration> configs = wfMgr.getConfiguredNetworks();
		for (WifiConfiguration config : configs) {
			if (config.SSID != null) {
				DebugLog.d(TAG, "AddLGSSIDWiFiConfig() LG_Smart_Oven remove" + config.SSID);
				// The stored SSID is compared with its surrounding quotes, because
				// WifiConfiguration keeps plain-text SSIDs quoted.
				if (config.SSID.equals("\"LG_Smart_Laundry\"")) {
					// refresh wifiConfig
					wfMgr.removeNetwork(config.networkId);
					DebugLog.d(TAG, "AddLGSSIDWiFiConfig() LG_Smart_Oven remove" + config.networkId);
				}
			}
		}

		WifiConfiguration wfc = new WifiConfiguration();
		
		// Quoting marks the SSID as a plain-text name for WifiConfiguration rather than a hex
		// string.
		wfc.SSID = "\"".concat("LG_Smart_Laundry").concat("\"");
		wfc.status = WifiConfiguration.Status.DISABLED;
		wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
		wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		wfc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		wfc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
		wfc.allowedAuthAlgorithms.clear();
		wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
		wfMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		return wfMgr.addNetwork(wfc);
	}
	boolean bloop = true;
	/**
	 * enableNetwork(networkId, true) also disables the other networks. The loop then checks once a
	 * second for up to 15 tries. It returns false at once when enableNetwork fails or bloop is
	 * already false.
	 */
	private boolean Connect(WifiManager wfMgr, int networkId) {
		DebugLog.d(TAG, "Connect() WifiManager : "+ wfMgr.toString()+", networkId : "+networkId);
		DebugLog.d("WifiModem", "Connect() WifiManager : "+ wfMgr.toString()+", networkId : "+networkId);
		DebugLog.d("WifiModem", "bloop : "+bloop);
		if(wfMgr.enableNetwork(networkId, true)){
			DebugLog.d("WifiModem", "if(wfMgr.enableNetwork(networkId, true)) : true");
			int m_connectCnt = 15;

			do {
				if(!bloop) return false; 
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				WifiInfo wInfo = wfMgr.getConnectionInfo();
				NetworkInfo.DetailedState ni_ds = WifiInfo.getDetailedStateOf(wInfo.getSupplicantState());
				DebugLog.d("WifiModem", "bloop : true);" +ni_ds.toString());
				// A join counts only with a non-zero IP, a non-null SSID, a COMPLETED supplicant
				// state and a detailed state of CONNECTED or OBTAINING_IPADDR.
				if(wInfo.getIpAddress() != 0 && wInfo.getSSID() != null && wInfo.getSupplicantState().toString().equals("COMPLETED")
					&& (ni_ds == NetworkInfo.DetailedState.CONNECTED || ni_ds == NetworkInfo.DetailedState.OBTAINING_IPADDR)) {

					if("LG_Smart_Laundry".equals(wInfo.getSSID())) {
						mLgSSID_NetworkID = wInfo.getNetworkId();
					}
					System.out.println("\n\n모뎀 접속 성공 : 연결된 네트워크 정보" + "\n"+wInfo.getSSID());
					bloop = false;
					return true;
				}
				// The counter starts at 15 and drops once per second. After 15 failed checks,
				// about 15 seconds, the loop exits and returns false.
				m_connectCnt--;
				System.out.println("\n\n모뎀 접속 Retry countrt : " + m_connectCnt);
			} while (m_connectCnt != 0);
			System.out.println("\n\n모뎀 접속 실패 : 제품이 SET 모드인지\n"+"확인하시기 바랍니다");
			bloop = false;
			return false;
		}
		else{
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQ_CODE_REGISTER_PRODUCT:
			if (resultCode == Activity.RESULT_OK) {
				finish();
			}
			break;
		}
	}

	public void onDestroy() {
		DebugLog.e(TAG, "onDestroy()");
		super.onDestroy();
		DebugLog.e(TAG, "Login Activity : onDestroy is called ........................");
		DebugLog.e(TAG, "Login Activity : onDestroy isLogin :" + IntroAct.mIsLogin.getIsLogin());
		
	}

	public void onPause() {
		DebugLog.e(TAG, "onPause()");
		super.onPause();
		DebugLog.e(TAG, "Login Activity : onPause is called ........................");
		DebugLog.e(TAG, "Login Activity : onPause isLogin :" + IntroAct.mIsLogin.getIsLogin());
	}
	
	/**
	 * Shows a one-button alert through ShowAlertDlg with the back key consumed. Close sets
	 * mMainLayoutVG back as the content when auto login had replaced it with pre_intro, so the
	 * form appears again after a failed automatic attempt.
	 */
	void showAlert(String title_, String message_) {
		try {
	        AlertDialog.Builder adb = new AlertDialog.Builder(LoginActivity.this);
	        adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	closeAlertDlg();
	            	if (mMainLayoutVG.getParent() == null) setContentView(mMainLayoutVG);
	            }
	        });
			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					} else {
						return false;
					}
				}
			});
	        adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
	    } catch (Exception e2) {
			DebugLog.e("Exception - alert", e2.toString());
		}
	}
	
	/**
	 * The order matters. The views must exist before setResourceInit and setClickListener run. The
	 * listeners are set before setLoginInfo changes the checkboxes. push_settings is loaded before
	 * any login can reach mHandler, which reads it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLog.e(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		SmartAdaptMenu.mIsPressHomeKey = false;
		
		setContentView(R.layout.login_layout);
		// On API levels above 9 the StrictMode thread checks for the main thread are turned off.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		SmartSettings.mIsPressHomeKey = false;
		IntroAct.mIsPressHomeKey = false;
		SmartDiagnosis.mIsPressHomeKey = false;

		LayoutInflater	mLayoutInflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mMainLayoutVG = (ViewGroup)findViewById(R.id.login_main_layout);

		// Inflated without a parent and then added to mMainLayoutVG at full size, so
		// NOT_HAVE_DEVICE can remove it and add it again.
		mLoginLayoutVG = (ViewGroup)mLayoutInflater.inflate(R.layout.login, null, false);
		mMainLayoutVG.addView(mLoginLayoutVG, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		mTitle = getIntent().getStringExtra(ACT_TITLE);
		iscommoncontrol = getIntent().getBooleanExtra("iscommoncontrol", false);
		
		((TextView) mLoginLayoutVG.findViewById(R.id.txtTitle)).setText(R.string.settings_login);

		/* receive About index and title */
		miActIndex = getIntent().getIntExtra(ACT_INDEX, LOGIN_ACCESS);

		mService = new DmService();
		mEncrypt = new Md5Encrypt();
		dxp = new DmXmlParser();
		
		TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// The telephony device ID is passed as the key to the push service's SEEDCBC cipher.
		// setSavePass encrypts the password with this same instance and setLoginInfo decrypts it.
		String	devId = telManager.getDeviceId();
		mLaundryPushService = new LaundryPushService();
		mLaundryPushService.SEEDCBC_SetKey(devId);
		mPushBackgroundView = View.inflate(this, R.layout.smartdiagnosis,null);
		
		Bundle data = getIntent().getExtras();
		// The extras are checked in order. "PushService" wins over "PushServiceLogIn", which wins
		// over "settings_act", so only one of these modes is set.
		if(data != null) {
			if (data.getBoolean("PushService")) {
				if (mLaundryPushService.isInfoFileExist(getBaseContext())) {
					DebugLog.e(TAG, "onCreate - InfoFile is EXIST && bPushMonitoring is TRUE.");
					bPushMonitoring = true;
					mPushMsgDev = data.getString("PushMsgDev");
				} else {
					bPushMonitoring_without_InfoFile = true;
				}
			} else if (data.getBoolean("PushServiceLogIn")) {
				bPushLogin = true;
			} else if (data.getBoolean("settings_act")) {
				mbComeFromSettings = true;
				DebugLog.d(TAG, "LoginActivity::onCreate - mbComeFromSettings = " + mbComeFromSettings);
			}
		}
		

		// A WHAT_PATH of 1 blocks auto login below and instead fills the form from CDeviceInfo and
		// logs in again.
		mWhatPathClauseView = getIntent().getIntExtra("WHAT_PATH", 0);

		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();
		
		mCLoginOption = new CLoginOption(settings, editor);
		setResourceInit();
		setClickListener();

		DebugLog.d(TAG, "LoginActivity::onCreate - LOCAL_INT = " + settings.getInt("LOCAL_INT", 0));
		// The region is fixed at 1 here before the server URL is derived from it. The stored
		// LOCAL_INT is only logged.
		CRegion.setRegion(1);
		mService.setLocalURL(CRegion.getServerURL());
		mLoginInfoTV.setText(getString(R.string.txt_login_kr));
		
		try {
			ChangeProductRegButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		push_settings = getSharedPreferences("LaundryPushSettings", 0);

		// With the "DeiviceID" flag the auto-login checkbox is shown and both the saved ID and the
		// password are filled in. Without it the checkbox is hidden and at most the ID is filled
		// in.
		if(push_settings.getBoolean("DeiviceID", false)){
			mAutologinCheckBox.setVisibility(View.VISIBLE);
			setLoginInfo();
		}
		else
		{
			mAutologinCheckBox.setVisibility(View.GONE);
			notDeviceIDsetLoginInfo();
		}
		
		// Auto login, or push monitoring, replaces the screen with pre_intro and logs in at once.
		// LoginThread then reads the fields that setLoginInfo filled in, or the push info file.
		if ((mCLoginOption.getAutoLogin() || bPushMonitoring) && mWhatPathClauseView != 1) {
			setContentView(R.layout.pre_intro);

			RunLoginThread();
		} else if (IntroAct.mIsLogin.getIsLogin() && mbComeFromSettings && settings.getInt("LOCAL_INT", 0) == 1) {
			DebugLog.d(TAG, "LoginActivity::onCreate - From SettingActivity && LOGIN NOW && Region is KOREA ..... ");
			try {
		        AlertDialog.Builder adb = new AlertDialog.Builder(LoginActivity.this);
		        adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	closeAlertDlg();
						Intent intent_product_register = new Intent(getBaseContext(), ProductRegMenuAct.class);
						intent_product_register.putExtra(ACT_TITLE, getString(R.string.txt_smart_access_title));
						finish();
						startActivity(intent_product_register);
		            }
		        });
		        adb.setPositiveButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	closeAlertDlg();
		            	finish();
		            }
		        });
				adb.setCancelable(false);
		        adb.setTitle(getString(R.string.txt_notify));
				adb.setMessage(getString(R.string.common_product_regist_question_alert));
				ShowAlertDlg(adb);
		    } catch (Exception e) {
				DebugLog.e("Exception - alert", e.toString());
			}
		} else {
			if (mWhatPathClauseView == 1) {
				mEditID.setText(CDeviceInfo.USER_ID);
				mEditPassword.setText(CDeviceInfo.USER_PW);
				RunLoginThread();
			}
		}
	}

	/**
	 * Every index except the settings-push one logs out and ends the session before the screen
	 * closes.
	 */
	public void onBackPressed() {
		if( miActIndex != LOGIN_SETTING_REGIST_PUSH) {
			LogoutProcessing();
			SessionKeep.EndSession();
		}
		
		/* 로그인 화면 close */
		if (miActIndex == LOGIN_DIAGNOSIS) {
			SmartDiagnosis.mIsPressHomeKey = false;
			finish();
		}
		super.onBackPressed();
	}

	@Override
	protected void onUserLeaveHint() {
		DebugLog.e("onUserLeaveHint()", "LoginAct - onUserLeaveHint()");
		super.onUserLeaveHint();
	}

	private void setResourceInit() {
		mEditID				= (EditText) mLoginLayoutVG.findViewById(R.id.editLoginID);
		mEditPassword		= (EditText) mLoginLayoutVG.findViewById(R.id.editLoginPassword);
		mAutologinCheckBox	= (CheckBox) mLoginLayoutVG.findViewById(R.id.rememberMeCheckBox);
		mRememberIDCheckBox = (CheckBox) mLoginLayoutVG.findViewById(R.id.rememberIDCheckBox);
		mLoginBtn			= (Button) mLoginLayoutVG.findViewById(R.id.btn_do_login);
		mUserRegBtn			= (Button) mLoginLayoutVG.findViewById(R.id.btn_id_reg);
		mProductRegBtn		= (Button) mLoginLayoutVG.findViewById(R.id.btn_how_to_reg);

		mHomeBtn			= (Button) mLoginLayoutVG.findViewById(R.id.btnTitleHome);
		mGuideBtn			= (Button) mLoginLayoutVG.findViewById(R.id.btnTitleMissed);

		mLoginInfoTV		= (TextView) mLoginLayoutVG.findViewById(R.id.txt_login);

		try {
			ChangeProductRegButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the two checkboxes consistent. Turning remember-ID off also turns auto login off, and
	 * turning auto login on also turns remember-ID on. The setChecked calls fire the other
	 * listener, which applies the same change to CLoginOption again.
	 */
	private void setClickListener() {
		mRememberIDCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mCLoginOption.CheckRememberID();
				} else {
					mCLoginOption.UnCheckRememberID();
					if (mAutologinCheckBox.isChecked()) {
						mCLoginOption.UnCheckAutoLogin();
						mAutologinCheckBox.setChecked(false);
					}
				}
			}
		});
		
		mAutologinCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				if (!mRememberIDCheckBox.isChecked()) {
					mCLoginOption.CheckRememberID();
					mRememberIDCheckBox.setChecked(true);
				}
				// The legal notice appears only when CLoginOption moves from off to on. When
				// setLoginInfo in onCreate checks the box with auto login already stored,
				// getAutoLogin is true and no notice is shown.
				if (!mCLoginOption.getAutoLogin()) {
					mCLoginOption.CheckAutoLogin();
					showAlert(getString(R.string.txt_notify), getString(R.string.us_auto_login_legal));
				}
			} else {
				mCLoginOption.UnCheckAutoLogin();
			}
		}
		});
		
		mLoginBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEditID.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(mEditPassword.getWindowToken(), 0);
				// LOCAL_INT is written as 1 on every press, before the network check.
				editor.putInt("LOCAL_INT", 1);
				editor.commit();
				// Without an active network no thread starts and an alert is shown. LoginThread
				// reads the fields again, so mLoginID set here is overwritten.
				if (Util.isActiveNetwork(getApplicationContext())) {
					mLoginID = mEditID.getText().toString();
					mLoginPasswd = mEditPassword.getText().toString();
					RunLoginThread();
				} else {
					showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error));
				}
			}
		});

		mUserRegBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), MemberJoinAct.class);
				startActivity(intent);
			}
		});

		mProductRegBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), RegisterProductActivity.class);
				intent.putExtra(ACT_TITLE, mTitle);
				startActivityForResult(intent, REQ_CODE_REGISTER_PRODUCT);
			}
		});

		mHomeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i_home = new Intent(getBaseContext(), IntroAct.class);
				i_home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i_home);
			}
		});

		mGuideBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i_guide = new Intent(getBaseContext(), UserGuide.class);
				// Picks the guide category by entry point. Voice opens a different guide activity,
				// and other indices send the intent without a category.
				switch (miActIndex) {
				case LOGIN_ACCESS:
					i_guide.putExtra("userguide_category", 2);
					break;

				case LOGIN_ADAPT:
					i_guide.putExtra("userguide_category", 3);
					break;
				case LOGIN_DIAGNOSIS:
					i_guide.putExtra("userguide_category", 1);
					break;
				case LOGIN_VOICE:
					i_guide = new Intent(getBaseContext(), SmartvoiceGuide.class);
					break;
				}
				startActivity(i_guide);
			}
		});
	}

	/**
	 * The user registration button is always shown and the product registration button is always
	 * hidden. It reads miActIndex, so it must run after onCreate has set it.
	 */
	private void ChangeProductRegButton() {
		mUserRegBtn.setVisibility(View.VISIBLE);
		mProductRegBtn.setVisibility(View.GONE);
		// Only the sign-ins whose guide the button's click names show it.
		if(miActIndex < LOGIN_ACCESS || miActIndex > LOGIN_VOICE) mGuideBtn.setVisibility(View.INVISIBLE);
		else mGuideBtn.setVisibility(View.VISIBLE);
	}

	int		mWhatPathClauseView = 0;

	/**
	 * The thread starts before the progress dialog opens. Its reply is queued to the main looper,
	 * so mHandler cannot handle it until this method returns, and DismissProgress always finds the
	 * dialog.
	 */
	protected void RunLoginThread() {
		LoginThread loginThread = new LoginThread();
		loginThread.start();
		LoadingProgress();
	}

	/**
	 * Opens an indeterminate spinner with an empty title and keeps it in mProgressDialog for
	 * DismissProgress.
	 */
	protected void LoadingProgress() {
		mProgressDialog = ProgressDialog.show(LoginActivity.this, "", getString(R.string.txt_please_wait), true);
	}

	protected void DismissProgress() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}


	/**
	 * Saves at one of three levels. With auto login it stores the ID and the SEEDCBC-encrypted
	 * password, with remember-ID only the ID, and otherwise it clears both through NotSave.
	 */
	void setSavePass() {
		if (mCLoginOption.getAutoLogin()) {
	
			String SEED_pass = mLaundryPushService.SEEDCBC_Encryption(mLoginPasswd);
			mCLoginOption.SaveAutoLogin(editor, mLoginID, SEED_pass);
		} else if (mCLoginOption.getRememberID()) {
			mCLoginOption.SaveRememberID(editor, mLoginID);
		} else {
			mCLoginOption.NotSave(editor);
		}
	}

	/**
	 * Used when the "DeiviceID" flag is off. Only the ID is ever stored here, and with auto login
	 * unchecked.
	 */
	void notDeviceIDSetID() {
	

		if (mCLoginOption.getRememberID()) {
		mCLoginOption.SaveRememberID(editor, mLoginID);
	} else {
		mCLoginOption.NotSave(editor);
	}
	}
	/**
	 * Fills the ID from "USER_ID_SEED" when remember-ID is set. Otherwise it clears both fields.
	 */
	void notDeviceIDsetLoginInfo() {
	if (mCLoginOption.getRememberID()) {
		mLoginID = settings.getString("USER_ID_SEED", "");
		mRememberIDCheckBox.setChecked(true);
		mEditID.setText(mLoginID);
	} else {
		mEditID.setText("");
		mEditPassword.setText("");
	}
	}
	
	/**
	 * A password that fails to decrypt becomes empty, so the form still shows the ID and the user
	 * types the password again.
	 */
	void setLoginInfo() {
		if (mCLoginOption.getAutoLogin()) {

			String SEED_pass = settings.getString("USER_PASSWORD_SEED", "");
			try {
				mLoginPasswd = mLaundryPushService.SEEDCBC_Decryption(SEED_pass);
			} catch (Exception e) {
				e.printStackTrace();
				mLoginPasswd = "";
			}

			mLoginID = settings.getString("USER_ID_SEED", "");
			mRememberIDCheckBox.setChecked(true);
			mAutologinCheckBox.setChecked(true);
			mEditID.setText(mLoginID);
			mEditPassword.setText(mLoginPasswd);
		} else if (mCLoginOption.getRememberID()) {
			mLoginID = settings.getString("USER_ID_SEED", "");
			mRememberIDCheckBox.setChecked(true);
			mEditID.setText(mLoginID);
		} else {
			mEditID.setText("");
			mEditPassword.setText("");
		}
	}


	/**
	 * Logs out on a background thread using the session id of the first entity IntroAct holds. The
	 * local login state is cleared only on a "0000" reply, and errors are only printed. The method
	 * returns before the request finishes.
	 */
	private void LogoutProcessing() {
		DebugLog.d(TAG, "LoginActivity::LogoutProcessing +++++ ");
		if (IsLogin.mIsLogin) {
			DebugLog.d(TAG, "LoginActivity::LogoutProcessing - LOGIN ");
			final DmService mService = IntroAct.mIsLogin.getDmService();
			new Thread(new Runnable() {
				public void run() {
					try {
						DmEntity logoutEntity = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(),
								IntroAct.mIsLogin.getLoginID(), "", "").get(0);
						if (logoutEntity.getReturnCd().equals("0000")) {
							IntroAct.mIsLogin.setLogout();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		} else {
			DebugLog.d(TAG, "LoginActivity::LogoutProcessing - NOT LOGIN ");
		}
		DebugLog.d(TAG, "LoginActivity::LogoutProcessing ----- ");
	}

	/**
	 * Reuses one dialog for all three handlers. mDlgWifiConfirm sets the field back to null after
	 * dismissing it.
	 */
	private void ShowDialogWifiInfo() {
		DebugLog.d("WifiModem", "ShowDialogWifiInfo");
		if (mDialog == null) {
			mDialog = new DialogWiFiInfo(this, mDlgWifiConfirm, mDlgWifiConfirmClose, mDlgWifiConfirmLink);
		}
		mDialog.show();
	}

	/**
	 * Turns Wi-Fi on and reconnects when it is disabled, then queues a single SEARH_START. wfMgr
	 * must already be set, as mDlgWifiConfirm does.
	 */
	void startModemConnect(){
		DebugLog.d("WifiModem", "startModemConnect()");
		
		if(!wfMgr.isWifiEnabled()) {
			DebugLog.d("WifiModem", "if(!wfMgr.isWifiEnabled())");
			if (wfMgr.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
				wfMgr.setWifiEnabled(true);
			}
			wfMgr.reconnect();
		}

		if(mModemConnectHandler.hasMessages(SEARH_START)) {
			mModemConnectHandler.removeMessages(SEARH_START);
		}
		mModemConnectHandler.sendEmptyMessage(SEARH_START);
	}
	
	
	@Override
	protected void onRestart() {
		DebugLog.e(TAG, "onRestart()");
		super.onRestart();
		DebugLog.e(TAG, "Login Activity : onRestart is called ........................");
		DebugLog.e(TAG, "Login Activity : onRestart isLogin." + IntroAct.mIsLogin.getLoginID());
	}
	
	public void onResume() {
		DebugLog.e(TAG, "onResume()");
		super.onResume();
		DebugLog.e(TAG, "Login Activity : onResume is called ........................");
		DebugLog.e(TAG, "Login Activity : onResume isLogin." + IntroAct.mIsLogin.getLoginID());
	}
	
	@Override
	protected void onStop() {
		DebugLog.e(TAG, "onStop()");
		super.onStop();
		DebugLog.e(TAG, "onStop()");
		DebugLog.e(TAG, "Login Activity : onStop isLogin." + IntroAct.mIsLogin.getLoginID());
	}
	
	/**
	 * A single dialog slot. Closing it clears the field so the next ShowAlertDlg starts fresh.
	 */
	void closeAlertDlg() {
		if(mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}
	
	/**
	 * Dismisses any dialog already in the slot, so at most one of these alerts shows at a time. A
	 * touch outside it does not cancel it.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}
	
	/**
	 * Publishes the login as the other paths do, then posts a terms notice. Its Close button opens
	 * ClauseView with the entry index, title, push extras and account, and finishes this screen.
	 */
	void moveClauseView() {
		IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);

		CDeviceInfo.USER_ID = mLoginID;
		CDeviceInfo.USER_PW = mLoginPasswd;
		
		CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
		CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
		mHandler.post(new Runnable() {
			public void run() {
				try {
					AlertDialog.Builder adb = new AlertDialog.Builder(LoginActivity.this);
			        adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            	closeAlertDlg();
							Intent intent = new Intent(getBaseContext(), ClauseView.class);
							intent.putExtra(ACT_INDEX, miActIndex);
							intent.putExtra(ACT_TITLE, mTitle);
							intent.putExtra("PushService", bPushMonitoring);
							intent.putExtra("PushMsgDev", mPushMsgDev);
							intent.putExtra("ACCOUNT", mLoginID);
							finish();
							startActivity(intent);
			            }
			        });
					adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								return true;
							} else {
								return false;
							}
						}
					});
			        adb.setTitle(getString(R.string.common_clause_alert_title));
					adb.setMessage(getString(R.string.common_clause_alert_contents));
					ShowAlertDlg(adb);
			    } catch (Exception e) {
					DebugLog.e("Exception - alert", e.toString());
				}
			}
		});
	}
	
	/**
	 * Retry run after a duplicate-login notice. Unlike LoginThread, it can take the credentials
	 * from CDeviceInfo when the product-complete flag is set, and it clears that flag. It also
	 * checks element 0 for null. The return code mapping is the same.
	 */
	class SecondLoginThread extends Thread {
		public void run() {
			if (bPushMonitoring) {
				mLoginID = LaundryPushService.getlgLoginID();
				mLoginPasswd = LaundryPushService.getlgLoginPW();
			} else {
				if (IsLogin.getIsProductComplete()) {
					mLoginID = CDeviceInfo.USER_ID;
					mLoginPasswd = CDeviceInfo.USER_PW;
					IsLogin.setProductComplete(false);
				} else {
					mLoginID = mEditID.getText().toString();
					mLoginPasswd = mEditPassword.getText().toString();
				}
			}
			
			// The password is Base64-encoded from its raw bytes before it is sent.
			mEncryptedPasswd = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());
			
			try {
				mService.setLocalURL(CRegion.getServerURL());
				// The third argument "Y" is passed unchanged on both the first attempt and this
				// retry.
				mEntityList = mService.dmLogIn3(mLoginID, mEncryptedPasswd, "Y");
				
				mEntity = mEntityList.get(0);
				if(mEntity == null){
					 throw new Exception("mEntity is null Exception");
				}
				mReturnCd = mEntity.getReturnCd();
			} catch (Exception e) {
				DebugLog.e("LoginError", "Login Network Error");
				mCLoginOption.UnCheckAutoLogin();	
				Message msg = new Message();
				msg.what = NETWORK_ERROR;
				mHandler.sendMessage(msg);
				return;
			}
		
			// Starts true and is rechecked only on "0000". The scan stops at the first type 201 or
			// 202 entry. For example, a list with only type 201 keeps it true, and a list with no
			// such type makes it false and forces code "0101".
			boolean fHaveWasher = true;
			DebugLog.e(TAG, "SecondLoginThread - mReturnCd = " + mReturnCd + " ................");
			if(mReturnCd.equals("0000")) {
				for(int i = 0; i < mEntityList.size(); i++) {
					String	str = mEntityList.get(i).getDeviceType();
					if (str.equals("201") || str.equals("202")) {
						fHaveWasher = true;
						break;
					} else {
						fHaveWasher = false;
					}
				}

			}

			if (!fHaveWasher) {
				DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}
			
			if ("0002".equals(mReturnCd)) {			//DM_ID_NOT_FOUND
				Message msg = new Message();
				msg.what = ID_PASSWORD_NOTHING;
				mHandler.sendMessage(msg);
			}
			else if ("0004".equals(mReturnCd)) {		//DM_DUPLICATE_LOGIN
				Message msg = new Message();
				msg.what = SECOND_LOGIN;
				mHandler.sendMessage(msg);
			}
			else if ("0201".equals(mReturnCd)) {	// DP_ID_AUTH_FAIL
				Message msg = new Message();
				msg.what = ID_FAIL;
				mHandler.sendMessage(msg);
			}
			else if ("0202".equals(mReturnCd)) {	// DP_PW_AUTH_FAIL
				Message msg = new Message();
				msg.what = PASSWORD_FAIL;
				mHandler.sendMessage(msg);
			}
			else if ("0101".equals(mReturnCd)) {		// DM_ENTITY_NOT_FOUND
				Message msg = new Message();
				msg.what = NOT_HAVE_DEVICE;
				mHandler.sendMessage(msg);
			}
			else if ("0106".equals(mReturnCd)) {		//DM_COMMUNICATION_FAIL
				Message msg = new Message();
				msg.what = DEVICE_NOT_CONNECT;
				mHandler.sendMessage(msg);
			}
			else if ("0000".equals(mReturnCd)) {		//DM_SUCCESS 성공
				DebugLog.e(TAG, "SecondLoginThread - mReturnCd = " + mReturnCd + " HANDLER_LOGIN_SUCCESS ................");
				Message msg = new Message();
				msg.what = HANDLER_LOGIN_SUCCESS;
				mHandler.sendMessage(msg);
			}
			else if ("0208".equals(mReturnCd))	//DM_ID_NOT_ADMIT 미승인이메일
			{
				Message msg = new Message();
				msg.what = HANDLER_LOGIN_ADMIT;
				mHandler.sendMessage(msg);
			}
			else
			{
				Message msg = new Message();
				msg.what = UNKNOWN_ERROR;
				mHandler.sendMessage(msg);
			}
			// This Thread subclass has no Runnable target, so super.run() does nothing.
			super.run();
		}
	}
	
	/**
	 * First login attempt. In push monitoring mode the credentials come from the push info file;
	 * otherwise they come from the form fields.
	 */
	class LoginThread extends Thread {
		public void run() {
			if (bPushMonitoring) {
				mLaundryPushService.readInfoFile(getBaseContext());
				mLoginID = LaundryPushService.getlgLoginID();
				mLoginPasswd = LaundryPushService.getlgLoginPW();
			} else {
				mLoginID = mEditID.getText().toString();
				mLoginPasswd = mEditPassword.getText().toString();
			}
			mEncryptedPasswd = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());
			
			try {
				mService.setLocalURL(CRegion.getServerURL());
				mEntityList = mService.dmLogIn3(mLoginID, mEncryptedPasswd, "Y");
				
				mEntity = mEntityList.get(0);
				mReturnCd = mEntity.getReturnCd();
			} catch (Exception e) {
				System.err.println(e);
				DebugLog.e("LoginError", "Login Network Error");
				DebugLog.e("LoginError", e.toString());
				
				// Clears auto login after any failure of the request, including an empty list,
				// where get(0) throws.
				mCLoginOption.UnCheckAutoLogin();
				
				Message msg = new Message();
				msg.what = NETWORK_ERROR;
				mHandler.sendMessage(msg);
				return;
			}
		
			boolean fHaveWasher = true;
			DebugLog.e("LoginResult", "mReturnCd = " + mReturnCd);
			if(mReturnCd.equals("0000")) {
				for(int i = 0; i < mEntityList.size(); i++) {
					String	str = mEntityList.get(i).getDeviceType();
					if (str.equals("201") || str.equals("202")) {
						fHaveWasher = true;
						break;
					} else {
						fHaveWasher = false;
					}
				}

			}

			if (!fHaveWasher) {
				DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}
			
			if ("0002".equals(mReturnCd)) {			//DM_ID_NOT_FOUND
				Message msg = new Message();
				msg.what = ID_PASSWORD_NOTHING;
				mHandler.sendMessage(msg);
			}
			else if ("0004".equals(mReturnCd)) {		//DM_DUPLICATE_LOGIN
				Message msg = new Message();
				msg.what = SECOND_LOGIN;
				mHandler.sendMessage(msg);
			}
			else if ("0201".equals(mReturnCd)) {	// DP_ID_AUTH_FAIL
				Message msg = new Message();
				msg.what = ID_FAIL;
				mHandler.sendMessage(msg);
			}
			else if ("0202".equals(mReturnCd)) {	// DP_PW_AUTH_FAIL
				Message msg = new Message();
				msg.what = PASSWORD_FAIL;
				mHandler.sendMessage(msg);
			}
			else if ("0101".equals(mReturnCd)) {		// DM_ENTITY_NOT_FOUND
				Message msg = new Message();
				msg.what = NOT_HAVE_DEVICE;
				mHandler.sendMessage(msg);
			}
			else if ("0106".equals(mReturnCd)) {		//DM_COMMUNICATION_FAIL
				Message msg = new Message();
				msg.what = DEVICE_NOT_CONNECT;
				mHandler.sendMessage(msg);
			}
			else if ("0000".equals(mReturnCd)) {		//DM_SUCCESS 성공
				Message msg = new Message();
				msg.what = HANDLER_LOGIN_SUCCESS;
				mHandler.sendMessage(msg);
			}
			else if ("0208".equals(mReturnCd))	//DM_ID_NOT_ADMIT 미승인이메일
			{
				Message msg = new Message();
				msg.what = HANDLER_LOGIN_ADMIT;
				mHandler.sendMessage(msg);
			}
			else
			{
				Message msg = new Message();
				msg.what = UNKNOWN_ERROR;
				mHandler.sendMessage(msg);
			}
			super.run();
		}
	}
	
	/**
	 * Reconciles the push registration with the model support that mHandler found, then publishes
	 * the login state. Monitoring only publishes. A push-login launch registers, records the
	 * result, and finishes. A normal login saves the info file and may show the allow popup. When
	 * push is not possible, any existing registration is removed.
	 */
	void registPush(boolean b_isPushRegister)
	{
		if (b_isPushRegister)
		{
			if (bPushMonitoring)
			{
				IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				
				CDeviceInfo.USER_ID = mLoginID;
				CDeviceInfo.USER_PW = mLoginPasswd;
				
				CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
				CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
				
			} else if (bPushLogin){
				IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				
				CDeviceInfo.USER_ID = mLoginID;
				CDeviceInfo.USER_PW = mLoginPasswd;
				
				CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
				CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
				push_settings = getSharedPreferences("LaundryPushSettings", 0);
				push_editor = push_settings.edit();

				// The info file is written only when missing, with the ID, password, member ID and
				// region.
				if (!mLaundryPushService.isInfoFileExist(getBaseContext())) {
					mEntity = mEntityList.get(0);
					mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
					mLaundryPushService.saveInfoFile(getBaseContext());
				}
				
				int i = mLaundryPushService.RegistPushService(getBaseContext());
				// A return of 0 sets both allow flags true. Any other value sets both false.
				if (i == 0) {
					push_editor.putBoolean("PushServiceAllow", true);
					push_editor.putBoolean("PushServiceAllowPopup", true);
				}
				else
				{
					push_editor.putBoolean("PushServiceAllow", false);
					push_editor.putBoolean("PushServiceAllowPopup", false);
				}
				push_editor.commit();

				setResult(Activity.RESULT_OK);
				DebugLog.e(TAG, "Login Activity : registPush isLogin." + IntroAct.mIsLogin.getLoginID());
				finish();
				System.gc();
			} else {
				push_settings = getSharedPreferences("LaundryPushSettings", 0);
				push_editor = push_settings.edit();

				if (!mLaundryPushService.isInfoFileExist(getBaseContext())) {
					mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
					mLaundryPushService.saveInfoFile(getBaseContext());
				}
				
				// The popup is shown only when it has not been answered yet and the "DeiviceID"
				// flag is set.
				if (push_settings.getBoolean("PushServiceAllowPopup", false) == false )	{	// !! IF PUSHALLOWPOPUP == FALSE !! 
					if(push_settings.getBoolean("DeiviceID", false))
						MakePushAllowPopupWindows();
					}
				
				// When another account logs in, the old registration is removed and the info file
				// is rebuilt for the new user. The allow popup is then shown again when the
				// "DeiviceID" flag is set.
				if(mLaundryPushService.isUserChanged(getBaseContext(), mLoginID)) {
					int i = mLaundryPushService.UnRegistPushService(getBaseContext());
					// After unregistering, a return of 0 stores PushServiceAllow false and any
					// other value stores true.
					if (i == 0)
						push_editor.putBoolean("PushServiceAllow", false);
					else
						push_editor.putBoolean("PushServiceAllow", true);
					push_editor.commit();
					mLaundryPushService.deleteInfoFile(getApplicationContext());

					mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
					mLaundryPushService.saveInfoFile(getBaseContext());
					if(push_settings.getBoolean("DeiviceID", false))
					MakePushAllowPopupWindows();
				}
				IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				
				CDeviceInfo.USER_ID = mLoginID;
				CDeviceInfo.USER_PW = mLoginPasswd;
				
				CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
				CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
			}
		}
		else
		{
			// Unregistering is attempted only when the "DeiviceID" flag is set and an info file
			// exists. Otherwise only the login is published.
			if (push_settings.getBoolean("DeiviceID", false) && mLaundryPushService.isInfoFileExist(getBaseContext())) {
				push_settings = getSharedPreferences("LaundryPushSettings", 0);
				push_editor = push_settings.edit();
				
				mLaundryPushService.readInfoFile(getBaseContext());
				int i = mLaundryPushService.UnRegistPushService(getBaseContext());
				if (i == 0)
					push_editor.putBoolean("PushServiceAllow", false);
				else
					push_editor.putBoolean("PushServiceAllow", true);
				push_editor.commit();
				mLaundryPushService.deleteInfoFile(getApplicationContext());
			}
			IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
			
			CDeviceInfo.USER_ID = mLoginID;
			CDeviceInfo.USER_PW = mLoginPasswd;
			CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
			CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
		}
	}
	/**
	 * Notice for a duplicate login. This dialog does not go through ShowAlertDlg. Its only button
	 * re-reads the form, starts SecondLoginThread and shows progress, so closing it always
	 * retries.
	 */
	void SecondLoginPopupWindow()
	{
		DebugLog.e("SecondLoginPopupWindow","SecondLoginPopupWindow");
		AlertDialog.Builder secondLoginDialog = new AlertDialog.Builder(LoginActivity.this);
		secondLoginDialog.setTitle(getString(R.string.common_login_duplication_login_title));
		secondLoginDialog.setMessage(getString(R.string.txt_second_login_text));
		secondLoginDialog.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mLoginID = mEditID.getText().toString();
					mLoginPasswd = mEditPassword.getText().toString();
					
					SecondLoginThread secondLoginThread = new SecondLoginThread();
					secondLoginThread.start();
					LoadingProgress();
				}
			}).create().show();
	}
		
	/**
	 * Builds a full-screen focusable popup after dismissing any earlier one. Both buttons clear
	 * mPushServiceAllowCheckPopup and then route by miActIndex, which completes the flow that
	 * mHandler left pending. Their default case opens SmartAccessActivity, whereas mHandler's
	 * default only finishes.
	 */
	private void MakePushAllowPopupWindows() {
		push_settings = getSharedPreferences("LaundryPushSettings", 0);
		push_editor = push_settings.edit();
		
		if (mPushServiceAllowCheckPopup != null)
			mPushServiceAllowCheckPopup.dismiss();
		View v = View.inflate(this, R.layout.pushservice_allow_popup, null);
		mPushServiceAllowCheckPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		
		v.findViewById(R.id.Btn_PushAllowPopup_Yes).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int i = mLaundryPushService.RegistPushService(getBaseContext());
				// The flags are written only on a return of 0. Otherwise PushServiceAllowPopup
				// stays false, and registPush shows the popup again on the next normal login.
				if (i == 0) {
					push_editor.putBoolean("PushServiceAllowPopup", true);
					push_editor.putBoolean("PushServiceAllow", true);
					push_editor.putBoolean("PushAlarmSound", true);
					push_editor.putBoolean("PushAlarmVib", true);
					push_editor.commit();
				}
				if(mPushServiceAllowCheckPopup != null)
					mPushServiceAllowCheckPopup.dismiss();
				mPushServiceAllowCheckPopup = null;
				
				switch(miActIndex) {
				case LOGIN_ADAPT:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start ADAPT ..... ");
					finish();
					Intent i_adapt = new Intent(getBaseContext(), SmartAdaptActivity.class);
					startActivity(i_adapt);
					break;
					
				case LOGIN_ACCESS:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start ACCESS ..... ");
					finish();
					Intent i_access;
					if(!iscommoncontrol) {
						i_access = new Intent(getBaseContext(), SmartAccessActivity.class);
						i_access.putExtra("iscommoncontrol", iscommoncontrol);
					}
					else{
						i_access = new Intent(getBaseContext(), IntroAct.class);
						i_access.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
					startActivity(i_access);
					break;
				case LOGIN_SETTING_REGIST_PUSH:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_SETTING_REGIST_PUSH ..... ");
					finish();
					break;
				case LOGIN_DIAGNOSIS:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start DIAGNOSIS ..... ");
					setResult(SmartDiagnosis.RESULT_CODE_LOGIN_ACTIVITY);
					SmartDiagnosis.mIsPressHomeKey = false;
					finish();
					break;
				case LOGIN_SETTING_REGIST_PRODUCT:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_SETTING_REGIST_PRODUCT ..... ");
					finish();
					Intent i_product_register = new Intent(getBaseContext(), ProductRegMenuAct.class);
					startActivity(i_product_register);
					break;
				case LOGIN_SETTING:
					DebugLog.d(TAG, "::LOGIN_SETTING - From : Setting");
					finish();
					Intent settings = new Intent(getBaseContext(), SmartSettings.class);
					startActivity(settings);
					break;
				case LOGIN_VOICE:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_VOICE ..... ");
					finish();
					Intent i_voice = new Intent(getBaseContext(), VoiceCommandAct.class);
					i_voice.putExtra("iscommoncontrol", iscommoncontrol);
					startActivity(i_voice);
					break;
				default:
					finish();
					Intent i_dflt = new Intent(getBaseContext(), SmartAccessActivity.class);
					i_dflt.putExtra("iscommoncontrol", iscommoncontrol);
					startActivity(i_dflt);
					break;
				}
			}
		});
		
		// No marks the popup as answered without changing PushServiceAllow, so later normal logins
		// do not show it again.
		v.findViewById(R.id.Btn_PushAllowPopup_No).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				push_editor.putBoolean("PushServiceAllowPopup", true);
				push_editor.commit();
				if(mPushServiceAllowCheckPopup != null)
					mPushServiceAllowCheckPopup.dismiss();
				mPushServiceAllowCheckPopup = null;
				
				switch(miActIndex) {
				case LOGIN_ADAPT:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start ADAPT ..... ");
					finish();
					Intent i_adapt = new Intent(getBaseContext(), SmartAdaptActivity.class);
					startActivity(i_adapt);
					break;
					
				case LOGIN_ACCESS:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start ACCESS ..... ");
					finish();
					Intent i_access;
					if(!iscommoncontrol) {
						i_access = new Intent(getBaseContext(), SmartAccessActivity.class);
						i_access.putExtra("iscommoncontrol", iscommoncontrol);
					}
					else{
						i_access = new Intent(getBaseContext(), IntroAct.class);
						i_access.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
					startActivity(i_access);
					break;
				case LOGIN_SETTING_REGIST_PUSH:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_SETTING_REGIST_PUSH ..... ");
					finish();
					break;
				case LOGIN_DIAGNOSIS:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start DIAGNOSIS ..... ");
					setResult(SmartDiagnosis.RESULT_CODE_LOGIN_ACTIVITY);
					SmartDiagnosis.mIsPressHomeKey = false;
					finish();
					break;
				case LOGIN_SETTING_REGIST_PRODUCT:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_SETTING_REGIST_PRODUCT ..... ");
					finish();
					Intent i_product_register = new Intent(getBaseContext(), ProductRegMenuAct.class);
					startActivity(i_product_register);
					break;
				case LOGIN_SETTING:
					DebugLog.d(TAG, "::LOGIN_SETTING - From : Setting");
					finish();
					Intent settings = new Intent(getBaseContext(), SmartSettings.class);
					startActivity(settings);
					break;
				case LOGIN_VOICE:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_VOICE ..... ");
					finish();
					Intent i_voice = new Intent(getBaseContext(), VoiceCommandAct.class);
					i_voice.putExtra("iscommoncontrol", iscommoncontrol);
					startActivity(i_voice);
					break;
				default:
					finish();
					Intent i_dflt = new Intent(getBaseContext(), SmartAccessActivity.class);
					startActivity(i_dflt);
					break;
				}
			}
		});	

		v.findViewById(R.id.Btn_PushAllowPopup_No).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				push_editor.putBoolean("PushServiceAllowPopup", true);
				push_editor.commit();
				if(mPushServiceAllowCheckPopup != null)
					mPushServiceAllowCheckPopup.dismiss();
				mPushServiceAllowCheckPopup = null;
				
				switch(miActIndex) {
				case LOGIN_ADAPT:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start ADAPT ..... ");
					finish();
					Intent i_adapt = new Intent(getBaseContext(), SmartAdaptActivity.class);
					startActivity(i_adapt);
					break;
					
				case LOGIN_ACCESS:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start ACCESS ..... ");
					finish();
					Intent i_access;
					if(!iscommoncontrol) {
						i_access = new Intent(getBaseContext(), SmartAccessActivity.class);
						i_access.putExtra("iscommoncontrol", iscommoncontrol);
					}
					else{
						i_access = new Intent(getBaseContext(), IntroAct.class);
						i_access.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
					startActivity(i_access);
					break;
				case LOGIN_SETTING_REGIST_PUSH:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_SETTING_REGIST_PUSH ..... ");
					finish();
					break;
				case LOGIN_DIAGNOSIS:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start DIAGNOSIS ..... ");
					setResult(SmartDiagnosis.RESULT_CODE_LOGIN_ACTIVITY);
					SmartDiagnosis.mIsPressHomeKey = false;
					finish();
					break;
				case LOGIN_SETTING_REGIST_PRODUCT:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_SETTING_REGIST_PRODUCT ..... ");
					finish();
					Intent i_product_register = new Intent(getBaseContext(), ProductRegMenuAct.class);
					startActivity(i_product_register);
					break;
				case LOGIN_SETTING:
					DebugLog.d(TAG, "::LOGIN_SETTING - From : Setting");
					finish();
					Intent settings = new Intent(getBaseContext(), SmartSettings.class);
					startActivity(settings);
					break;
				case LOGIN_VOICE:
					DebugLog.d(TAG, "LoginActivity::mHandler:HANDLER_LOGIN_SUCCESS - Start LOGIN_VOICE ..... ");
					finish();
					Intent i_voice = new Intent(getBaseContext(), VoiceCommandAct.class);
					i_voice.putExtra("iscommoncontrol", iscommoncontrol);
					startActivity(i_voice);
					break;
				default:
					finish();
					Intent i_dflt = new Intent(getBaseContext(), SmartAccessActivity.class);
					startActivity(i_dflt);
					break;
				}
			}
		});					
		
		TextView pushPopupText = (TextView) v.findViewById(R.id.pushAllowPopup_Text);
		pushPopupText.setText(getString(R.string.txt_push_popup_Allow_text));
		// Centred on the window's decor view, and sized to fill it by the MATCH_PARENT layout
		// given above.
		mPushServiceAllowCheckPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
}
