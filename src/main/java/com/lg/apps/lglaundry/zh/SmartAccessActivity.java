package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.nfc.NFCMenuActivity;
import com.lg.apps.lglaundry.zh.nfc.NfcTaggingAct;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Smart Access: the registered washer's (or dryer's) live state and the commands sent to it.
 *
 * Monitoring comes from the JSON relay that the login reply names (JsonService), or from
 * OpenAPIService when the device-state reply is "0005". The model's UISettingBaseClass, chosen by
 * CResSettingInstanceFromModelName, fills the pages from mMonitorResultEntity. Commands (start a
 * course with its options, pause, power off and on, wrinkle care, delay start change and cancel)
 * go out through JsonService, or through OpenAPIService's SVC_CMD for protocol 101. Replies, the
 * service's results and the screen's own steps reach mHandler as numbered messages.
 *
 * Pages (SwitchView): 0 picks the appliance and connects, 2 sign-in, 5 monitoring, 6 and 99
 * waiting, 8 powered off, 9 delay start. VoiceCommandAct adds its pages 50 and 51.
 */
public class SmartAccessActivity extends JsonService {

	// /////////////////////////////////////////////////////////////////////////////////////////
	// mHandler messages. OpenAPIService and JsonService post the same numbers.
	public static final int HANDLER_LOGIN_SUCCESS = 2;
	public static final int NOT_HAVE_DEVICE = 4;
	public static final int PASSWORD_FAIL = 5;
	public static final int ID_FAIL = 6;
	public static final int SECOND_LOGIN = 7;
	public static final int NETWORK_ERROR = 8;
	public static final int MONITOR_0103 = 9;
	public static final int MONITOR_0010 = 10;
	public static final int MONITOR_0000 = 11;
	public static final int DEVICE_NOT_CONNECT = 12;
	public static final int POWER_OFF_SUCCESS = 13;
	public static final int POWER_OFF_FAIL = 14;
	public static final int ID_PASSWORD_NOTHING = 15;
	public static final int NOT_LOGIN = 17;
	public static final int WRINKLECARE_FAIL = 18;
	public static final int DEVICE_ERROR = 21;
	public static final int RESERVE_CONTROL_FAIL = 22;
	public static final int RESERVE_CHANGE_SUCCESS = 24;
	public static final int WRINKLECARE_ON = 27;
	public static final int MONITORING_UPDATE_OPENAPI = 28;
	public static final int UNKNOWN_ERROR = 29;
	/**
	 * JsonService posts 30 to mActivityHandler when a command of ACCESS_UI got no reply in 30 s.
	 */
	public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 30;
	public static final int HANDLER_MSG_MULTISESSION_FAIL = 32;
	/**
	 * Armed for 30 s by the first monitoring result; fires while monitoring data keeps arriving
	 * only to re-arm itself.
	 */
	public static final int HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK = 33;
	public static final int HANDLER_LOGIN_ADMIT = 34;

	protected final int MONITORING_CHECK_TIME_OUT = 30 * 1000;
	/**
	 * The relay session is renewed (CMD_SESSION) every 48 ten-second ticks, as SessionKeep does.
	 */
	private static final int RTI_SESSION_SEND_TIME = 48;

	/**
	 * Static: set by onUserLeaveHint for a Home press and read by onStop and onRestart. Other
	 * screens clear it before they open a guide on top of this one.
	 */
	public static boolean mIsPressHomeKey = false;
	static boolean mIsPressUserguide = false;
	static boolean mChkBackground = false;

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Monitoring
	MonitorResultEntity mMonitorResultEntity = null;
	MonitorResultEntity mPreMonitorResultEntity = null;
	MonitorResultXmlParser mMonitorXP = null;
	UISettingBaseClass mUISetting = null;
	TimeUtil mTimeUtil = new TimeUtil();

	DmService mService;
	List<DmEntity> mEntityList;
	String mReturnCd;
	String mModelType;
	String m_modelNm;

	int mWasherStateVal = -1;
	int mDryerStateVal = -1;
	int mWasherCourseType = 0;
	int mDryerCourseType = 0;
	boolean mWrinklechk = false;
	boolean isfuzzy = false;
	boolean mErrorViewStatus = false;

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Course start (full control)
	CourseInformation mCurrentCource = null;
	CourseInformation[] mCourseInformationArray = null;
	/**
	 * The flags that JsonService.startOperation reads, 15 entries of "0" or "1" (index 7 holds the
	 * delay hours, index 14 the course type).
	 */
	ArrayList<String> arr = new ArrayList<String>();
	/**
	 * Options kept by saveOption (water level, water flow, soak, temperature; -1 when none) and,
	 * at index 4, 1 while the delay time was edited.
	 */
	ArrayList<Integer> intarr = new ArrayList<Integer>();
	String state_var = "";
	String prev_course_name = "";
	String curr_course_name = "";
	int mPreCourseTemp = 0;
	int popupTypeNum = 0;
	boolean mFullControlShown = false;

	View FC_Change_PopupView;
	PopupWindow mFC_change_Popup = null;
	FC_PopupDataSet[] mFcPopupDataSet;
	int[] radioBtnID = { R.id.radiobtn_FC_Popup_01, R.id.radiobtn_FC_Popup_02, R.id.radiobtn_FC_Popup_03,
			R.id.radiobtn_FC_Popup_04, R.id.radiobtn_FC_Popup_05, R.id.radiobtn_FC_Popup_06,
			R.id.radiobtn_FC_Popup_07, R.id.radiobtn_FC_Popup_08, R.id.radiobtn_FC_Popup_09,
			R.id.radiobtn_FC_Popup_10, R.id.radiobtn_FC_Popup_11, R.id.radiobtn_FC_Popup_12,
			R.id.radiobtn_FC_Popup_13, R.id.radiobtn_FC_Popup_14, R.id.radiobtn_FC_Popup_15,
			R.id.radiobtn_FC_Popup_16, R.id.radiobtn_FC_Popup_17, R.id.radiobtn_FC_Popup_18,
			R.id.radiobtn_FC_Popup_19, R.id.radiobtn_FC_Popup_20 };

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Delay start
	View ReservationPopupView;
	PopupWindow mReservationTimeChangePopup = null;
	/**
	 * Delay shown in the popup, in minutes. reservationSum counts the hour steps taken since the
	 * popup opened.
	 */
	int reservationChangeTime = 0;
	int reservationSum = 0;
	int oldReservationTime = 0;
	String strReserveControlTime = null;
	/**
	 * True once the relay accepted a delay change; the model's reservation check reports it.
	 */
	boolean mIsApplyDelayChange = false;
	/**
	 * True while a delay change is on its way.
	 */
	boolean mReservationTimeChangeStatus = false;

	PopupWindow mErrorPopup = null;

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Views
	ViewGroup mMainFrame;
	ViewGroup mMainView2;
	ViewGroup mMainView5;
	ViewGroup mMainView6;
	ViewGroup mMainView8;
	ViewGroup mMainView9;
	View mBack;
	TextView mWasherMonitorCouseName;
	TextView mWasherMonitorTemp;
	EditText mEditID, mEditPassword;
	CheckBox mRememberIDCheckBox, mAutologinCheckBox;
	/**
	 * pageNow is the page on show. curPage stays -1, so SwitchView always rebuilds the frame.
	 */
	int pageNow = -1;
	int curPage = -1;
	private AlertDialog mAlertDlg = null;

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Sign-in and start options
	SharedPreferences settings = null;
	SharedPreferences.Editor editor = null;
	CLoginOption mCLoginOption;
	LaundryPushService mLaundryPushService = null;
	String mLoginID;
	String mLoginPasswd;
	/**
	 * LoginActivity's extras: PushService when a push notice opened the screen (PushMsgDev then
	 * names the device type), iscommoncontrol for the shared control screen.
	 */
	boolean bPushLogin = false;
	String mPushMsgDev = null;
	boolean iscommoncontrol = false;
	boolean is_show_TTSInstall_popup = false;
	/**
	 * VoiceCommandAct passes IsSmartVoice in the bundle it gives onCreate. The monitoring page is
	 * then its page 50.
	 */
	boolean mIsSmartVoice = false;

	SessionThread mSessionThread = null;

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Names, loaded from the arrays in onCreate
	String[] WasherCouseNameKorArray, WasherSoilNameKorArray, WasherTempNameKorArray, WasherSpinNameKorArray,
			WasherRinseNameKorArray, WasherDryLevelNameKorArray;
	String[] WasherRocky3CouseNameKorArray, WasherRocky3CouseNameKorArray_New, WasherRocky3SoilNameKorArray,
			WasherRocky3TempNameKorArray, WasherRocky3SpinNameKorArray, WasherRocky3SoakNameKorArray,
			WasherRocky3RinseNameKorArray, WasherRocky3RinseNameKorArray_new, WasherRocky3WaterlevelNameArray,
			WasherRocky3WaterflowlNameArray;
	String[] WasherCouseNameArray, WasherSoilNameArray, WasherSpinNameArray, WasherTempNameArray,
			WasherTempNameVictorArray, WasherSoakNameArray, WasherExtraRinseArray, WasherSignalNameArray,
			SkylabWasherDownloadCourse, TimeDelayRockyArray;
	String[] DryerCourseTypeArray, DryerCouseNameArray, DryerDrylevelNameArray, DryerTempNameArray,
			DryerTimeDryArray, DryerSkylabDownCourseArray, RockyCourseTypeArray;
	String[] WasherUSErrorNameArray, WasherUSErrorMessageArray, WasherRockyErrorNameArray,
			WasherRockyErrorMessageArray, WasherMacroErrorNameArray, WasherMacroErrorMessageArray,
			DryerUSErrorNameArray, DryerUSErrorMessageArray;

	// /////////////////////////////////////////////////////////////////////////////////////////
	OpenAPIService mHttpServiceBinder = null;
	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mHttpServiceBinder = null;
		}

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// The service posts its results to this activity's mHandler.
			mHttpServiceBinder = ((OpenAPIService.httpBinder) service).getService();
			if (mHttpServiceBinder != null) {
				mHttpServiceBinder.setHandler(mHandler);
			}
		}
	};

	View.OnClickListener BarSelection = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTitleHome:
				mMonitorResultEntity = null;
				closeSessionThread();
				stopMonitoringRT();
				disConnect();
				threadStop();
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			case R.id.btnTitleMissed:
				mIsPressUserguide = true;
				Intent guide = new Intent(getBaseContext(), UserGuide.class);
				guide.putExtra("userguide_category", 2);
				startActivity(guide);
				break;
			}
		}
	};

	// Handler
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_LOGIN_SUCCESS:
				// Reached from onCreate when already signed in, and with arg1 1 from LoginThread,
				// whose sign-in is saved and published before the appliance is picked.
				if (msg.arg1 == 1) {
					if (mCLoginOption.getAutoLogin()) {
						mCLoginOption.SaveAutoLogin(editor, mLoginID, mLaundryPushService.SEEDCBC_Encryption(mLoginPasswd));
					} else if (mCLoginOption.getRememberID()) {
						mCLoginOption.SaveRememberID(editor, mLoginID);
					} else {
						mCLoginOption.NotSave(editor);
					}
					IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
					CDeviceInfo.USER_ID = mLoginID;
					CDeviceInfo.USER_PW = mLoginPasswd;
					CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
					CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
				}
				// VoiceCommandAct sets this while it asks for the speech engine; nothing starts
				// behind that prompt.
				if (!is_show_TTSInstall_popup) {
					SwitchView(0);
				}
				break;
			case NOT_HAVE_DEVICE:
				IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				CDeviceInfo.USER_ID = mLoginID;
				CDeviceInfo.USER_PW = mLoginPasswd;
				IsLogin.setNonWasher(true);
				IsLogin.setNonDryer(true);
				showProductRegistration();
				break;
			case PASSWORD_FAIL:
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.txt_pass_error), getString(R.string.txt_password_fail), 2);
				break;
			case ID_FAIL:
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				if (CRegion.getRegion() == 2)
					showAlert(getString(R.string.txt_id_error), getString(R.string.txt_no_id), 2);
				else
					showAlert(getString(R.string.txt_id_error), getString(R.string.kr_login_common_popup_msg_not_regist_id), 2);
				break;
			case SECOND_LOGIN:
				showAlert(getString(R.string.common_login_duplication_login_title), getString(R.string.txt_second_login_text), 2);
				break;
			case NETWORK_ERROR:
				IntroAct.mIsLogin.setLogout();
				editor.putBoolean("LoginStatus", false);
				editor.commit();
				showAlert(getString(R.string.txt_error), getString(R.string.txt_network_error), 2);
				break;
			case MONITOR_0103:
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_monitor_103), 0);
				break;
			case MONITOR_0010:
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_dont_have_data), 0);
				break;
			case MONITOR_0000:
			case WRINKLECARE_ON:
				// Protocol 101 reads the result that OpenAPIService parsed; the relay has already
				// put it in mMonitorResultEntity.
				if (mUISetting != null && mUISetting.getProtocolType() == 101 && mHttpServiceBinder != null) {
					mMonitorResultEntity = mHttpServiceBinder.getDmResultEntity();
				}
				MonitorState();
				break;
			case MONITORING_UPDATE_OPENAPI:
				if (mHttpServiceBinder != null) {
					mMonitorResultEntity = mHttpServiceBinder.getDmResultEntity();
					MonitorState();
					// One minute left switches the service to its fast poll, so the end of the
					// cycle is seen.
					if (mMonitorResultEntity != null && getMinutes(mMonitorResultEntity.getRemain()) == 1) {
						mHttpServiceBinder.setMacroRemainTimeOneMinute();
					} else {
						mHttpServiceBinder.setMacroRemainTime15Minute();
					}
				}
				break;
			case DEVICE_NOT_CONNECT:
				closeSessionThread();
				threadStop();
				disConnect();
				showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error_ment), 0);
				break;
			case POWER_OFF_SUCCESS:
				mWasherStateVal = 0;
				PowerOffStateView();
				SwitchView(8);
				break;
			case POWER_OFF_FAIL:
				showAlert(getString(R.string.txt_error), getString(R.string.txt_off_fail));
				break;
			case ID_PASSWORD_NOTHING:
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.txt_error), getString(R.string.txt_id_password_nothing), 2);
				break;
			case NOT_LOGIN:
				closeSessionThread();
				threadStop();
				disConnect();
				IntroAct.mIsLogin.setLogout();
				editor.putBoolean("LoginStatus", false);
				editor.commit();
				SwitchView(2);
				break;
			case WRINKLECARE_FAIL:
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_wrinkle_fail));
				break;
			case DEVICE_ERROR:
				if (mMonitorResultEntity != null && !mErrorViewStatus) {
					MakeErrorPopupWindow(getInt(mMonitorResultEntity.getError()));
				}
				break;
			case RESERVE_CONTROL_FAIL:
				mReservationTimeChangeStatus = false;
				mIsApplyDelayChange = false;
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_change_fail));
				break;
			case RESERVE_CHANGE_SUCCESS:
				mIsApplyDelayChange = true;
				// US models report the change from their delay-start check once monitoring shows
				// it; the others are told here.
				if (mUISetting != null && mUISetting.getRegion() != UISettingBaseClass.REGION_USA) {
					reservationChangedComplete();
				}
				break;
			case UNKNOWN_ERROR:
				if (msg.arg1 == 17) {
					mCLoginOption.UnCheckAutoLogin();
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_unknown_error), 2);
				} else {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_unknown_error), 0);
				}
				break;
			case HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP:
				if (mfReceivResponse == false) {
					closeSessionThread();
					threadStop();
					disConnect();
					showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error), 0);
				}
				break;
			case HANDLER_MSG_MULTISESSION_FAIL:
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_multi_session), 0);
				break;
			case HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK:
				// Monitoring data since the last check re-arms it; none means the relay went
				// quiet.
				if (mMonitorReceivResponse) {
					mMonitorReceivResponse = false;
					mHandler.removeMessages(HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK);
					mHandler.sendEmptyMessageDelayed(HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK, MONITORING_CHECK_TIME_OUT);
				} else {
					closeSessionThread();
					stopMonitoringRT();
					threadStop();
					disConnect();
					showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error_ment), 0);
				}
				break;
			case HANDLER_LOGIN_ADMIT:
				IntroAct.mIsLogin.setLogout();
				editor.putBoolean("LoginStatus", false);
				editor.commit();
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_admit_email), 2);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.e("SmartAccessActivity", "onCreate()");
		IntroAct.mIsPressHomeKey = false;
		NFCMenuActivity.mIsPressHomeKey = false;
		NfcTaggingAct.mIsPressHomeKey = false;
		SmartAdaptMenu.mIsPressHomeKey = false;

		mIsSmartVoice = savedInstanceState != null && savedInstanceState.getBoolean("IsSmartVoice", false);
		iscommoncontrol = getIntent().getBooleanExtra("iscommoncontrol", false);
		bPushLogin = getIntent().getBooleanExtra("PushService", false);
		mPushMsgDev = getIntent().getStringExtra("PushMsgDev");

		Intent service = new Intent(this, OpenAPIService.class);
		bindService(service, mConnection, Context.BIND_AUTO_CREATE);

		// Sockets are opened and written on this thread too, as in SmartAdaptActivity.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		setContentView(R.layout.smartaccess_loading);
		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		mService = new DmService();
		mLaundryPushService = new LaundryPushService();

		LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMainView2 = (ViewGroup) inflater.inflate(R.layout.login, null, false);
		mMainView5 = (ViewGroup) inflater.inflate(R.layout.smartaccess_monitor, null, false);
		mMainView6 = (ViewGroup) inflater.inflate(R.layout.smartaccess_loading, null, false);
		mMainView8 = (ViewGroup) inflater.inflate(R.layout.smartaccess_poweroff, null, false);
		mMainView9 = (ViewGroup) inflater.inflate(R.layout.smartaccess_reservation, null, false);
		ReservationPopupView = inflater.inflate(R.layout.smartaccess_reservation_popup, null, false);
		FC_Change_PopupView = inflater.inflate(R.layout.smartaccess_fc_popup, null, false);

		((TextView) mMainView2.findViewById(R.id.txtTitle)).setText(R.string.txt_smart_access_title);
		ViewGroup[] titled = { mMainView2, mMainView5, mMainView8, mMainView9 };
		for (ViewGroup v : titled) {
			v.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
			v.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		}
		mWasherMonitorCouseName = (TextView) mMainView5.findViewById(R.id.couse_name);
		mWasherMonitorTemp = (TextView) ((ViewGroup) mMainView5.findViewById(R.id.ModifyMidLayout)).getChildAt(1);

		loadNameArrays();

		for (int i = 0; i < 15; i++)
			arr.add("0");
		for (int i = 0; i < 4; i++)
			intarr.add(-1);
		intarr.add(0);

		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();
		mCLoginOption = new CLoginOption(settings, editor);
		String lancode = getBaseContext().getResources().getConfiguration().locale.getLanguage();
		if (lancode.equals("ko")) {
			CRegion.setRegion(settings.getInt("LOCAL_INT", 1));
		} else {
			CRegion.setRegion(settings.getInt("LOCAL_INT", 2));
		}

		initLoginView();
		initMonitorViews();
		Init_FC_PopupDataSet();

		// JsonService's 30 s reply check posts to this handler.
		mActivityHandler = mHandler;

		// Posted, so a subclass finishes its own onCreate before the appliance is picked. After a
		// product registration it signs in again with the stored credentials, as SmartAdaptActivity
		// does, so the new washer is in the list.
		if (IntroAct.mIsLogin.getIsLogin() && IsLogin.getIsProductComplete()) {
			IsLogin.setProductComplete(false);
			mLoginID = CDeviceInfo.USER_ID;
			mLoginPasswd = CDeviceInfo.USER_PW;
			SwitchView(bPushLogin ? 99 : 6);
			new LoginThread().start();
		} else if (IntroAct.mIsLogin.getIsLogin()) {
			mEntityList = IntroAct.mIsLogin.getDmEntity();
			mLoginID = IntroAct.mIsLogin.getLoginID();
			mLoginPasswd = CDeviceInfo.USER_PW;
			if (IntroAct.mIsLogin.getDmService() != null)
				mService = IntroAct.mIsLogin.getDmService();
			SwitchView(bPushLogin ? 99 : 6);
			mHandler.sendEmptyMessage(HANDLER_LOGIN_SUCCESS);
		} else {
			SwitchView(2);
		}
	}

	void loadNameArrays() {
		WasherCouseNameKorArray = getResources().getStringArray(R.array.washer_monitor_course_kor);
		WasherSoilNameKorArray = getResources().getStringArray(R.array.washer_monitor_soil_kor);
		WasherTempNameKorArray = getResources().getStringArray(R.array.washer_monitor_wtemp_kor);
		WasherSpinNameKorArray = getResources().getStringArray(R.array.washer_monitor_spin_kor);
		WasherRinseNameKorArray = getResources().getStringArray(R.array.washer_monitor_rinse_kor);
		WasherDryLevelNameKorArray = getResources().getStringArray(R.array.washer_monitor_drylevel_kor);

		WasherRocky3CouseNameKorArray = getResources().getStringArray(R.array.washer_monitor_course_rocky_kor);
		WasherRocky3CouseNameKorArray_New = getResources().getStringArray(R.array.washer_monitor_course_rocky_kor_new);
		WasherRocky3SoilNameKorArray = getResources().getStringArray(R.array.washer_monitor_soil_kor_rocky);
		WasherRocky3TempNameKorArray = getResources().getStringArray(R.array.washer_monitor_wtemp_rocky_kor);
		WasherRocky3SpinNameKorArray = getResources().getStringArray(R.array.washer_monitor_spin_kor_rocky);
		WasherRocky3SoakNameKorArray = getResources().getStringArray(R.array.washer_monitor_soak_kor);
		WasherRocky3RinseNameKorArray = getResources().getStringArray(R.array.washer_monitor_rinse_kor_rocky);
		WasherRocky3RinseNameKorArray_new = getResources().getStringArray(R.array.washer_monitor_rinse_kor_rocky_new);
		WasherRocky3WaterlevelNameArray = getResources().getStringArray(R.array.washer_monitor_wlevel_kor);
		WasherRocky3WaterflowlNameArray = getResources().getStringArray(R.array.washer_monitor_wflow_kor);

		WasherCouseNameArray = getResources().getStringArray(R.array.washer_monitor_course);
		WasherSoilNameArray = getResources().getStringArray(R.array.washer_monitor_soil);
		WasherSpinNameArray = getResources().getStringArray(R.array.washer_monitor_spin);
		WasherTempNameArray = getResources().getStringArray(R.array.washer_monitor_wtemp);
		WasherTempNameVictorArray = getResources().getStringArray(R.array.washer_monitor_wtemp_victor);
		WasherSoakNameArray = getResources().getStringArray(R.array.washer_monitor_soak);
		WasherExtraRinseArray = getResources().getStringArray(R.array.washer_monitor_extra_rinse);
		WasherSignalNameArray = getResources().getStringArray(R.array.washer_monitor_signal);
		SkylabWasherDownloadCourse = getResources().getStringArray(R.array.skylab_washer_download_course);
		TimeDelayRockyArray = getResources().getStringArray(R.array.time_delay_rocky);

		DryerCourseTypeArray = getResources().getStringArray(R.array.dryer_monitor_course_type);
		DryerCouseNameArray = getResources().getStringArray(R.array.dryer_monitor_course);
		DryerDrylevelNameArray = getResources().getStringArray(R.array.dryer_monitor_drylevel);
		DryerTempNameArray = getResources().getStringArray(R.array.dryer_monitor_temp);
		DryerTimeDryArray = getResources().getStringArray(R.array.dryer_monitor_timedry);
		DryerSkylabDownCourseArray = getResources().getStringArray(R.array.dryer_skylab_download_course);
		RockyCourseTypeArray = getResources().getStringArray(R.array.rocky_monitor_course_type);

		WasherUSErrorNameArray = getResources().getStringArray(R.array.washer_us_error_name);
		WasherUSErrorMessageArray = getResources().getStringArray(R.array.washer_us_error_message);
		WasherRockyErrorNameArray = getResources().getStringArray(R.array.washer_rocky_error_name);
		WasherRockyErrorMessageArray = getResources().getStringArray(R.array.washer_rocky_error_message);
		WasherMacroErrorNameArray = getResources().getStringArray(R.array.washer_macro_error_name);
		WasherMacroErrorMessageArray = getResources().getStringArray(R.array.washer_macro_error_message);
		DryerUSErrorNameArray = getResources().getStringArray(R.array.dryer_us_error_name);
		DryerUSErrorMessageArray = getResources().getStringArray(R.array.dryer_us_error_message);
	}

	/**
	 * The sign-in page, with the remember-ID and auto sign-in options of SmartAdaptActivity.
	 */
	void initLoginView() {
		mEditID = (EditText) mMainView2.findViewById(R.id.editLoginID);
		mEditPassword = (EditText) mMainView2.findViewById(R.id.editLoginPassword);
		mRememberIDCheckBox = (CheckBox) mMainView2.findViewById(R.id.rememberIDCheckBox);
		mAutologinCheckBox = (CheckBox) mMainView2.findViewById(R.id.rememberMeCheckBox);

		if (mCLoginOption.getRememberID()) {
			mLoginID = settings.getString("USER_ID_SEED", "");
			mRememberIDCheckBox.setChecked(true);
			mEditID.setText(mLoginID);
		}
		mRememberIDCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unchecking "remember ID" also turns auto sign-in off.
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
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (!mRememberIDCheckBox.isChecked()) {
						mCLoginOption.CheckRememberID();
						mRememberIDCheckBox.setChecked(true);
					}
					if (!mCLoginOption.getAutoLogin()) {
						mCLoginOption.CheckAutoLogin();
						showAlert(getString(R.string.txt_notify), getString(R.string.us_auto_login_legal));
					}
				} else {
					mCLoginOption.UnCheckAutoLogin();
				}
			}
		});

		mMainView2.findViewById(R.id.btn_do_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEditID.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(mEditPassword.getWindowToken(), 0);

				// The fields are read now; the sign-in runs on its own thread.
				SwitchView(bPushLogin ? 99 : 6);
				mLoginID = mEditID.getText().toString();
				mLoginPasswd = mEditPassword.getText().toString();
				LoginThread loginThread = new LoginThread();
				loginThread.start();
			}
		});
	}

	/**
	 * The command buttons of the monitoring, delay-start and powered-off pages, and the course
	 * start rows.
	 */
	void initMonitorViews() {
		View.OnClickListener wrinkleListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWrinkleCareQuestion();
			}
		};
		ViewGroup[] pages = { mMainView5, mMainView9 };
		for (ViewGroup page : pages) {
			page.findViewById(R.id.frame_wrinkle).setOnClickListener(wrinkleListener);
			page.findViewById(R.id.btn_wrinkle).setOnClickListener(wrinkleListener);
			page.findViewById(R.id.img_on).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPowerOffQuestion();
				}
			});
		}
		mMainView8.findViewById(R.id.img_on).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PowerControlThread powerControlThread = new PowerControlThread();
				powerControlThread.start();
			}
		});
		mMainView9.findViewById(R.id.btn_reserve).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reservationTimeChangePopupWindow();
			}
		});
		mMainView5.findViewById(R.id.runlayout_Pause).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 allows the pause; anything else is the text that says why not.
				int pause = mUISetting.getStateForPause();
				if (pause == -1) {
					new Thread() {
						@Override
						public void run() {
							pauseOperation();
						}
					}.start();
				} else {
					showAlert(getString(R.string.txt_notify), getString(pause));
				}
			}
		});

		mMainView5.findViewById(R.id.btnCourseChangeBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				makeFullControlChange_Popup(10);
			}
		});
		int[] rows = { R.id.ModifyLayout1, R.id.ModifyLayout2, R.id.ModifyLayout3, R.id.ModifyLayout4 };
		final int[] types = { 20, 30, 60, 40 };
		for (int i = 0; i < rows.length; i++) {
			final int type = types[i];
			mMainView5.findViewById(rows[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					makeFullControlChange_Popup(type);
				}
			});
		}
		mMainView5.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 allows the start; anything else is the text that says why not.
				int start = mUISetting.getCheckUxStartPossibleState();
				if (start == -1) {
					new Thread() {
						@Override
						public void run() {
							startOperation(mCurrentCource, arr);
						}
					}.start();
				} else {
					showAlert(getString(R.string.txt_notify), getString(start));
				}
			}
		});
	}

	/**
	 * Returns without touching the frame when page equals curPage. Otherwise the frame is emptied
	 * first; pages this class does not know leave it empty for a subclass to fill.
	 */
	void SwitchView(int page) {
		if (curPage == page)
			return;

		mMainFrame.removeAllViews();

		switch (page) {
		case 0:
			selectDevice();
			break;
		case 2:
			mMainFrame.addView(mMainView2, -1, -1);
			pageNow = 2;
			break;
		case 5:
			mMainFrame.addView(mMainView5, -1, -1);
			pageNow = 5;
			break;
		case 6:
		case 99:
			mMainFrame.addView(mMainView6, -1, -1);
			pageNow = page;
			break;
		case 8:
			mMainFrame.addView(mMainView8, -1, -1);
			pageNow = 8;
			break;
		case 9:
			mMainFrame.addView(mMainView9, -1, -1);
			pageNow = 9;
			break;
		default:
			break;
		}
	}

	/**
	 * Page 0: takes the first washer of the sign-in (or the device type a push named, or else the
	 * first dryer), builds its UI setting and course list and connects to it. With no appliance the
	 * product registration opens instead.
	 */
	void selectDevice() {
		if (mEntityList == null) {
			SwitchView(2);
			return;
		}
		DmEntity device = null;
		String wanted = (bPushLogin && mPushMsgDev != null) ? mPushMsgDev : "201";
		for (int i = 0; i < mEntityList.size() && device == null; i++) {
			if (wanted.equals(mEntityList.get(i).getDeviceType()))
				device = mEntityList.get(i);
		}
		for (int i = 0; i < mEntityList.size() && device == null; i++) {
			String type = mEntityList.get(i).getDeviceType();
			if ("201".equals(type) || "202".equals(type))
				device = mEntityList.get(i);
		}
		if (device == null) {
			IsLogin.setNonWasher(true);
			IsLogin.setNonDryer(true);
			showProductRegistration();
			return;
		}
		if ("201".equals(device.getDeviceType()))
			IsLogin.setNonWasher(false);
		else
			IsLogin.setNonDryer(false);

		mModelType = device.getDeviceType();
		m_modelNm = device.getModelNm();
		mUISetting = CResSettingInstanceFromModelName.getResSettingInstance(m_modelNm, SmartAccessActivity.this);
		setJsonService(device, mLoginID);
		setCourseInformationArray();

		mMonitorResultEntity = null;
		mPreMonitorResultEntity = null;
		mErrorViewStatus = false;
		mFullControlShown = false;
		SwitchView(bPushLogin ? 99 : 6);

		closeSessionThread();
		disConnect();
		threadStop();
		StartMonitoringThread startMonitoringThread = new StartMonitoringThread();
		startMonitoringThread.start();
	}

	void showProductRegistration() {
		Intent intent = new Intent(getBaseContext(), ProductRegMenuAct.class);
		intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_access_title));
		finish();
		startActivity(intent);
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Replies of the relay

	@Override
	public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {
		logD("SmartAccess", " sendJSONDataToActivityByBroadcast");
		if (bJSON == null) {
			logD("SmartAccess", " sendJSONDataToActivityByBroadcast : bJSON is null");
			return;
		}
		JSONObject json = Util.parseJSON(bJSON);
		String CmdWId = null;
		String returnCode = null;
		if (json != null) {
			try {
				CmdWId = json.getJSONObject("Body").getString("CmdWId");
				returnCode = json.getJSONObject("Body").getString("ReturnCode");
				logD("SmartAccess", "Overriding >> sendJSONDataToActivityByBroadcast : returnCode=" + returnCode);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		switch (getCmdByCommandWorkId(CmdWId)) {
		case CMD_MON_START:
			// Any monitoring reply counts as a reply for the 30 s check.
			mfReceivResponse = true;
			if ("0000".equals(returnCode)) {
				try {
					String sB64Data = json.getJSONObject("Body").getString("Data");
					mMonitorXP = new MonitorResultXmlParser();
					// The decoded data has no XML declaration, so one is put in front.
					mMonitorResultEntity = MonitorResultXmlParser.xmlParsing(
							"<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>" + Md5Encrypt.base64Decoding(sB64Data),
							mModelType);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mMonitorResultEntity != null) {
					mMonitorReceivResponse = true;
					// The first result arms the monitoring check; a result is shown when it is
					// the first or differs from the one before.
					if (mPreMonitorResultEntity == null) {
						mHandler.removeMessages(HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK);
						mHandler.sendEmptyMessageDelayed(HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK, MONITORING_CHECK_TIME_OUT);
						mHandler.sendEmptyMessage(MONITOR_0000);
					} else if (!mMonitorResultEntity.equalResultEntity(mPreMonitorResultEntity)) {
						mHandler.sendEmptyMessage(MONITOR_0000);
					}
					mPreMonitorResultEntity = mMonitorResultEntity;
				}
			} else {
				retCdProcess(returnCode, CMD_MON_START);
			}
			break;
		case CMD_MON_STOP:
			logD("SmartAccess", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor Stop");
			break;
		case CMD_DEVSTATE:
			// "0000": the relay carries monitoring (protocol 100). "0005": OpenAPIService does
			// (protocol 101).
			if ("0000".equals(returnCode)) {
				mUISetting.setProtocolType(100);
			} else if ("0005".equals(returnCode)) {
				mUISetting.setProtocolType(101);
				if (mHttpServiceBinder != null) {
					mHttpServiceBinder.setLogIDandModelType(mEntity.getSessionId(), mLoginID, mModelType, mEntity.getDeviceId());
					mHttpServiceBinder.setAccessServiceInstance(mService);
					mHttpServiceBinder.setAccessActivityInstance(SmartAccessActivity.this);
					Intent service = new Intent(SmartAccessActivity.this, OpenAPIService.class);
					service.putExtra(OpenAPIService.SVC_CMD, OpenAPIService.SVC_CMD_MONITORING_START);
					startService(service);
					// then a poll every 15 s, whose results come as MONITORING_UPDATE_OPENAPI
					Intent repeat = new Intent(SmartAccessActivity.this, OpenAPIService.class);
					repeat.putExtra(OpenAPIService.SVC_CMD, OpenAPIService.SVC_CMD_MONITORING_REPEAT);
					startService(repeat);
				}
			} else {
				retCdProcess(returnCode, CMD_DEVSTATE);
			}
			break;
		case CMD_POWER_OFF:
			if ("0000".equals(returnCode)) {
				mfReceivResponse = true;
				mHandler.sendEmptyMessage(POWER_OFF_SUCCESS);
			} else {
				retCdProcess(returnCode, CMD_POWER_OFF);
			}
			break;
		case CMD_WRINKLE_ON:
			if ("0000".equals(returnCode)) {
				mfReceivResponse = true;
			} else {
				retCdProcess(returnCode, CMD_WRINKLE_ON);
			}
			break;
		case CMD_RESERVTIME:
			if ("0000".equals(returnCode)) {
				mfReceivResponse = true;
				mHandler.sendEmptyMessage(RESERVE_CHANGE_SUCCESS);
			} else {
				retCdProcess(returnCode, CMD_RESERVTIME);
			}
			break;
		case CMD_RESERVATION:
			if ("0000".equals(returnCode)) {
				mfReceivResponse = true;
			} else {
				retCdProcess(returnCode, CMD_RESERVATION);
			}
			break;
		case CMD_POWER_ON:
			if (!"0000".equals(returnCode)) {
				retCdProcess(returnCode, CMD_POWER_ON);
			}
			break;
		case CMD_START:
		case CMD_PAUSE:
			mfReceivResponse = true;
			if (!"0000".equals(returnCode)) {
				retCdProcess(returnCode, CMD_START);
			}
			break;
		case CMD_SESSION:
			// A failed renewal is sent again while the count is 1 or 2.
			if ("0000".equals(returnCode)) {
				mDelaySeesionSendCount = 0;
			} else if (mDelaySeesionSendCount == 1 || mDelaySeesionSendCount == 2) {
				delaySession();
			} else {
				mDelaySeesionSendCount = 0;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Maps a failing return code to a message for mHandler; state is the command that failed.
	 */
	public void retCdProcess(String returnCode, int state) {
		DebugLog.d("DEBUG", " ##### retCdProcess : " + returnCode + ", state = " + state + " ");
		if ("0106".equals(returnCode) || "0100".equals(returnCode)) {
			// The first such code after a missed reply is absorbed; the next one reports it.
			if (mfReceivResponse) {
				Message msg = new Message();
				msg.what = DEVICE_NOT_CONNECT;
				msg.arg1 = state;
				mHandler.sendMessage(msg);
			}
			mfReceivResponse = true;
		} else if ("0103".equals(returnCode)) {
			if (state == CMD_RESERVTIME)
				mIsApplyDelayChange = true;
			mHandler.sendEmptyMessage(MONITOR_0103);
		} else if ("0010".equals(returnCode)) {
			mHandler.sendEmptyMessage(MONITOR_0010);
		} else if ("0102".equals(returnCode)) {
			mHandler.sendEmptyMessage(NOT_LOGIN);
		} else if ("0011".equals(returnCode)) {
			mHandler.sendEmptyMessage(HANDLER_MSG_MULTISESSION_FAIL);
		} else {
			switch (state) {
			case CMD_POWER_OFF:
				mHandler.sendEmptyMessage(POWER_OFF_FAIL);
				break;
			case CMD_WRINKLE_ON:
				mHandler.sendEmptyMessage(mUISetting.getretCdProcessMsgWhat());
				break;
			case CMD_RESERVTIME:
			case CMD_RESERVATION:
				mHandler.sendEmptyMessage(RESERVE_CONTROL_FAIL);
				break;
			case CMD_START:
				mHandler.sendEmptyMessage(UNKNOWN_ERROR);
				break;
			default:
				Message msg = new Message();
				msg.what = DEVICE_NOT_CONNECT;
				msg.arg1 = state;
				mHandler.sendMessage(msg);
				break;
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Showing the appliance

	/**
	 * Shows mMonitorResultEntity: the error popup for an error, page 8 when off, page 9 while a
	 * delay start waits, page 5 otherwise (page 50 for VoiceCommandAct, which draws its own).
	 */
	void MonitorState() {
		if (mMonitorResultEntity == null)
			return;
		int state;
		try {
			state = Integer.parseInt(mMonitorResultEntity.getState());
		} catch (NumberFormatException e) {
			return;
		}
		if ("202".equals(mModelType)) {
			mDryerStateVal = state;
			mWasherStateVal = -1;
			mDryerCourseType = getInt(mMonitorResultEntity.getCourse_type());
		} else {
			mWasherStateVal = state;
			mDryerStateVal = -1;
			mWasherCourseType = getInt(mMonitorResultEntity.getCourse_type());
		}
		// Bit 7 of WM_Option2 is wrinkle care.
		mWrinklechk = getInt(mMonitorResultEntity.getWM_Option2()) / 128 == 1;
		mUISetting.setmMonitorResultEntityUpdate();

		int error = getInt(mMonitorResultEntity.getError());
		if (error != 0 && !mErrorViewStatus) {
			mHandler.sendEmptyMessage(DEVICE_ERROR);
		}

		if (mIsSmartVoice) {
			if (pageNow != 50)
				SwitchView(50);
			return;
		}

		int reserve = getMinutes(mMonitorResultEntity.getReserve());
		if (state == 0) {
			PowerOffStateView();
			SwitchView(8);
		} else if (state == 10 || (reserve != 0 && (state == 5 || state == 6))) {
			WasherReservationState();
			SwitchView(9);
		} else {
			WasherStateUpdate(mMainView5);
			SwitchView(5);
		}
	}

	/**
	 * Course, state, time, options and wrinkle care of the running (or ready) appliance on page 5.
	 */
	void WasherStateUpdate(ViewGroup view) {
		int state = getInt(mMonitorResultEntity.getState());
		showCourseAndOptions(view);

		int remainMin = getMinutesPart(mMonitorResultEntity.getRemain());
		int remainHour = getHoursPart(mMonitorResultEntity.getRemain());
		int reserveMin = getMinutesPart(mMonitorResultEntity.getReserve());
		int reserveHour = getHoursPart(mMonitorResultEntity.getReserve());
		mUISetting.showRemainTime(remainMin, remainHour, reserveMin, reserveHour);

		// 60 is the end of a course: the options are blanked and the course shown as complete.
		if (state == 60) {
			mUISetting.setModifierWhanComplete();
			mUISetting.setHandlerFinishMonitor();
		}

		// The pause row is offered while a course runs on a model that can be controlled.
		boolean running = state != 0 && state != 5 && state != 6 && state != 60;
		view.findViewById(R.id.runlayout_Pause).setVisibility(
				(running && mUISetting.getUXControlPossible()) ? View.VISIBLE : View.GONE);
		((TextView) view.findViewById(R.id.couse_name_pause)).setText(R.string.txt_sa_pause_button);

		// Standby or pause on a model that can be controlled offers the course start.
		if ((state == 5 || state == 6) && mUISetting.getUXControlPossible() && mCourseInformationArray != null) {
			if (!mFullControlShown) {
				setCurrentCourseInformation();
				setFullControlView_visibilityOption();
				FC_screen_MenuUpdate(10, mCurrentCource.getCourceNameNo());
				FC_screen_MenuUpdate(20, mCurrentCource.getSoilCurrentValue());
				FC_screen_MenuUpdate(30, mCurrentCource.getRinseCurrentValue());
				FC_screen_MenuUpdate(40, mCurrentCource.getTempCurrentValue());
				FC_screen_MenuUpdate(60, mCurrentCource.getSpinCurrentValue());
				CheckRule_4();
				mFullControlShown = true;
			}
			view.findViewById(R.id.frame_course_select).setVisibility(View.VISIBLE);
		} else {
			mFullControlShown = false;
			view.findViewById(R.id.frame_course_select).setVisibility(View.GONE);
		}

		mUISetting.SwitchView_Page5_Main5framewrinkle(true);
		((ImageView) view.findViewById(R.id.img_on)).setImageResource(mUISetting.getMonitorPageSwitchMain4ImgOnResID());
	}

	/**
	 * Page 9: the delay start, its time to start and the change button.
	 */
	void WasherReservationState() {
		showCourseAndOptions(mMainView9);
		int reserve = getMinutes(mMonitorResultEntity.getReserve());
		int error = getInt(mMonitorResultEntity.getError());

		UISettingBaseClass.CReservationTime time = mUISetting.WasherReservationUsState_CalcTime(
				getMinutesPart(mMonitorResultEntity.getReserve()), getHoursPart(mMonitorResultEntity.getReserve()),
				getMinutesPart(mMonitorResultEntity.getAll()), getHoursPart(mMonitorResultEntity.getAll()));
		((TextView) mMainView9.findViewById(R.id.remain_time_full)).setText(formatTime(time.m_iNewReservationTime));
		mTimeUtil.updateTimeInLocalOnce(time.m_iReservationTime / 60, time.m_iReservationTime % 60);
		((TextView) mMainView9.findViewById(R.id.courseCompleteTime)).setText(mTimeUtil.getComlpleteTime());

		if (mUISetting.getRegion() == UISettingBaseClass.REGION_USA) {
			mUISetting.WasherReservationUsState_Main9BtnReserveVisible(reserve, error);
			mUISetting.WasherReservationUsState_Main9Check4();
		} else {
			mUISetting.WasherReservationUsState_WasherReservationBtnEnable(
					mUISetting.CheckPossibleResevation() == 1 && !mReservationTimeChangeStatus);
		}
		mUISetting.WasherReservationUsState_Main9framewrinkleVisible(error == 0);
		((ImageView) mMainView9.findViewById(R.id.img_on)).setImageResource(mUISetting.getMonitorPageSwitchMain4ImgOnResID());
	}

	/**
	 * Page 8: the powered-off appliance.
	 */
	void PowerOffStateView() {
		int image = mUISetting.getPowerOffStateViewMain3BtnLaundryResID();
		if (image != 0)
			((ImageView) mMainView8.findViewById(R.id.img_on)).setImageResource(image);
		((TextView) mMainView8.findViewById(R.id.txtBody)).setText(mUISetting.getTextSmartAccessPowerOff());
	}

	/**
	 * Course name and icon, state and the model's option rows on page 5 or 9.
	 */
	void showCourseAndOptions(ViewGroup view) {
		mUISetting.WasherDryerCourseNameIcon(view);
		if (view != mMainView5) {
			// The models name the course on page 5 through mWasherMonitorCouseName as well.
			mUISetting.WasherDryerCourseNameIcon(mMainView5);
		}

		int res = mUISetting.getStateResourse(getInt(mMonitorResultEntity.getState()));
		String stateText = "";
		if (res == 1)
			stateText = getString(R.string.common_smartdiagnosis_status03);
		else if (res == 4)
			stateText = getString(R.string.common_smartdiagnosis_status01);
		else if (res > 4)
			stateText = getString(res);
		((TextView) view.findViewById(R.id.couse_text_indicator)).setText(stateText);

		setModifierRow(view.findViewById(R.id.ModifyUpLayout), mUISetting.get_main5and9_modifier1_soil_level());
		setModifierRow(view.findViewById(R.id.ModifyMidLayout), mUISetting.get_main5and9_modifier2_temp());
		setModifierRow(view.findViewById(R.id.ModifyMidLayout2), mUISetting.get_main5and9_modifier3_spin());
		setModifierRow(view.findViewById(R.id.ModifyDownLayout), mUISetting.get_main5and9_modifier4_rinse());
		ViewGroup more = (ViewGroup) view.findViewById(R.id.frame_option1);
		setModifierRow(more.getChildAt(0), mUISetting.get_main5and9_modifier5_drylevel());
		setModifierRow(more.getChildAt(1), mUISetting.get_main5and9_modifier6_signal());
		setModifierRow(view.findViewById(R.id.WlevelLayout), mUISetting.get_main5and9_modifier7_water_level());
		setModifierRow(view.findViewById(R.id.WflowLayout), mUISetting.get_main5and9_modifier8_water_flow());
		setModifierRow(view.findViewById(R.id.SoakLayout), mUISetting.get_main5and9_modifier9_soak());

		int error = getInt(mMonitorResultEntity.getError());
		mUISetting.DryerState_Frame_wrinkle(view, getInt(mMonitorResultEntity.getState()) != 0 && error == 0);
	}

	/**
	 * A row holds the option's name and its value.
	 */
	void setModifierRow(View row, CModifierAndDataSet modifier) {
		if (row == null || modifier == null)
			return;
		((TextView) ((ViewGroup) row).getChildAt(0)).setText(modifier.getModifier());
		((TextView) ((ViewGroup) row).getChildAt(1)).setText(modifier.getData());
		row.setVisibility(modifier.getVisible());
	}

	/**
	 * Remaining minutes as h:mm on pages 5 and 9, with the finish time they give.
	 */
	public void showRemainTime(int remainTime) {
		String text = formatTime(remainTime);
		((TextView) mMainView5.findViewById(R.id.remain_time_full)).setText(text);
		mTimeUtil.updateTimeInLocalOnce(remainTime / 60, remainTime % 60);
		((TextView) mMainView5.findViewById(R.id.courseCompleteTime)).setText(mTimeUtil.getComlpleteTime());
	}

	/**
	 * The delay start change went through: the popup state clears and the change button is
	 * offered again.
	 */
	public void reservationChangedComplete() {
		mReservationTimeChangeStatus = false;
		mIsApplyDelayChange = false;
		mUISetting.WasherReservationUsState_WasherReservationBtnEnable(true);
		showAlert(getString(R.string.txt_reservation_success_title), getString(R.string.kr_voice_reservation_success));
	}

	/**
	 * The finished course: its name and icon, the time at 0 and the complete state.
	 */
	public void SetCompleteView(ViewGroup view, String courseName, int courseType) {
		((TextView) view.findViewById(R.id.couse_name)).setText(courseName);
		setCourseIcon(view, courseType);
		((TextView) view.findViewById(R.id.remain_time_full)).setText(formatTime(0));
		((TextView) view.findViewById(R.id.couse_text_indicator)).setText(R.string.kr_voice_monitor_not_monitor_complete);
	}

	/**
	 * Course type 3 is a downloaded course, marked with the download icon.
	 */
	public void setCourseIcon(ViewGroup view, int courseType) {
		ImageView icon = (ImageView) view.findViewById(R.id.couse_icon);
		if (courseType == 3) {
			icon.setBackgroundResource(R.drawable.ic_download);
			icon.setVisibility(View.VISIBLE);
		} else {
			icon.setVisibility(View.GONE);
		}
	}

	/**
	 * Names the wrinkle care option (some models call it otherwise) and enables its frame.
	 */
	public void SetWrinkleCareView(String text, ViewGroup view, boolean enabled) {
		((TextView) view.findViewById(R.id.wrinkleText)).setText(text);
		view.findViewById(R.id.frame_wrinkle).setEnabled(enabled);
		view.findViewById(R.id.btn_wrinkle).setEnabled(enabled);
	}

	/**
	 * Smart Ready (remote start) is bit 1 of WM_Option1; bit 6 marks fuzzy mode.
	 */
	public boolean IsSmart_On() {
		if (mUISetting != null && mUISetting.getUXControlPossible() && mMonitorResultEntity != null) {
			int WM_Option1 = getInt(mMonitorResultEntity.getWM_Option1());
			isfuzzy = (WM_Option1 % 128) / 64 == 1;
			return (WM_Option1 % 4) / 2 == 1;
		}
		return false;
	}

	void MakeErrorPopupWindow(int Error) {
		View v = View.inflate(this, R.layout.smartaccess_error_popup, null);
		mErrorViewStatus = true;
		if (mErrorPopup != null) {
			mErrorPopup.dismiss();
			mErrorPopup = null;
		}
		mErrorPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		if ("201".equals(mModelType)) {
			if (CRegion.getRegion() == 2) {
				((TextView) v.findViewById(R.id.txt_error_title)).setText(mUISetting.getMsgErrorCode(Error));
				((TextView) v.findViewById(R.id.txt_error_mesage)).setText(WasherUSErrorMessageArray[Error]);
			} else if ("T4923V0Z".equals(mUISetting.getModelName())) {
				mUISetting.setErrorText(WasherRockyErrorNameArray, WasherRockyErrorMessageArray, v, Error);
			} else {
				// Codes 16 and 22 show the text of 10 on these models.
				if (Error == 16 || Error == 22)
					Error = 10;
				mUISetting.setErrorText(WasherMacroErrorNameArray, WasherMacroErrorMessageArray, v, Error);
			}
		} else if ("202".equals(mModelType)) {
			mUISetting.setErrorText(DryerUSErrorNameArray, DryerUSErrorMessageArray, v, Error);
		}

		v.findViewById(R.id.ButtonOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorPopup.dismiss();
				mErrorPopup = null;
				// Dryer error 3 only closes the popup; otherwise the screen closes.
				if ("202".equals(mModelType) && mMonitorResultEntity != null && getInt(mMonitorResultEntity.getError()) == 3) {
					return;
				}
				if (mUISetting.getProtocolType() != 101) {
					closeSessionThread();
					stopMonitoringRT();
					disConnect();
					threadStop();
				}
				finish();
			}
		});

		mBack = mMainFrame;
		try {
			mErrorPopup.showAtLocation(mBack, Gravity.CENTER, 0, 0);
		} catch (Exception e) {
			DebugLog.e("Exception - mErrorPopup.showAtLocation", "mErrorPopup.showAtLocation");
			e.printStackTrace();
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Commands

	void showWrinkleCareQuestion() {
		if (mMonitorResultEntity == null || mWrinklechk)
			return;
		AlertDialog.Builder adb = new AlertDialog.Builder(SmartAccessActivity.this);
		adb.setTitle(mUISetting.getDlgTitleMain59WrinkleCare());
		adb.setMessage(mUISetting.getDlgMsgMain59WrinkleCare());
		adb.setPositiveButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				closeAlertDlg();
			}
		});
		adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				closeAlertDlg();
				if (mUISetting.getProtocolType() == 101) {
					Intent service = new Intent(SmartAccessActivity.this, OpenAPIService.class);
					service.putExtra(OpenAPIService.SVC_CMD, OpenAPIService.SVC_CMD_WRINKLE_ON);
					startService(service);
				} else {
					new Thread() {
						@Override
						public void run() {
							wrinkleCareOn();
						}
					}.start();
				}
			}
		});
		ShowAlertDlg(adb);
	}

	void showPowerOffQuestion() {
		AlertDialog.Builder adb = new AlertDialog.Builder(SmartAccessActivity.this);
		adb.setTitle(getString(R.string.txt_turnoff));
		adb.setMessage("202".equals(mModelType) ? getString(R.string.txt_turnoff_dryer) : mUISetting.getDlgMsgMain5MonitorTurnOffString());
		adb.setPositiveButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				closeAlertDlg();
			}
		});
		adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				closeAlertDlg();
				PowerControlThread powerControlThread = new PowerControlThread();
				powerControlThread.start();
			}
		});
		ShowAlertDlg(adb);
	}

	/**
	 * The delay start popup: whole hours up or down from the current delay (at least 3 hours in
	 * region 1, 1 hour elsewhere, at most 18), or Off to cancel it.
	 */
	void reservationTimeChangePopupWindow() {
		reservationSum = 0;
		if (mReservationTimeChangePopup != null || mMonitorResultEntity == null)
			return;
		mReservationTimeChangePopup = new PopupWindow(ReservationPopupView, -1, -1);
		reservationChangeTime = getMinutes(mMonitorResultEntity.getReserve());

		((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
		((RadioButton) ReservationPopupView.findViewById(R.id.radioOn)).setChecked(true);
		((RadioButton) ReservationPopupView.findViewById(R.id.radioOff)).setChecked(false);
		mUISetting.ReservationPop_DisableCheckboxOff();
		showReservationCompleteTime();

		ReservationPopupView.findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int limit = (CRegion.getRegion() == 1) ? 180 : 60;
				if ((reservationChangeTime - 60) >= limit) {
					reservationChangeTime = reservationChangeTime - 60;
					reservationSum = reservationSum - 1;
					((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
					showReservationCompleteTime();
				} else if (CRegion.getRegion() == 1) {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_kr));
				} else {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_us));
				}
			}
		});
		ReservationPopupView.findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ((reservationChangeTime + 60) <= 1080) {
					reservationChangeTime = reservationChangeTime + 60;
					reservationSum = reservationSum + 1;
					((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
					showReservationCompleteTime();
				} else {
					showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_over_limit));
				}
			}
		});

		ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mReservationTimeChangePopup.dismiss();
				mReservationTimeChangePopup = null;
				if (((RadioButton) ReservationPopupView.findViewById(R.id.radioOn)).isChecked()) {
					// An unchanged time sends nothing.
					if (reservationSum == 0)
						return;
					mReservationTimeChangeStatus = true;
					oldReservationTime = reservationChangeTime;
					mUISetting.WasherReservationUsState_WasherReservationBtnEnable(false);
					if (mUISetting.getProtocolType() == 101) {
						// OpenAPIService takes signed hours: -2, +3.
						mHttpServiceBinder.setReservationTime((reservationSum < 0 ? "" : "+") + reservationSum);
						Intent service = new Intent(SmartAccessActivity.this, OpenAPIService.class);
						service.putExtra(OpenAPIService.SVC_CMD, OpenAPIService.SVC_CMD_RESERV_CHANGE);
						startService(service);
					} else {
						// The relay takes signed minutes: -120, +180.
						strReserveControlTime = (reservationSum < 0 ? "" : "+") + (reservationSum * 60);
						new Thread() {
							@Override
							public void run() {
								startReserveChange(strReserveControlTime);
							}
						}.start();
					}
				} else {
					mUISetting.WasherReservationUsState_WasherReservationBtnEnable(false);
					if (mUISetting.getProtocolType() == 101) {
						Intent service = new Intent(SmartAccessActivity.this, OpenAPIService.class);
						service.putExtra(OpenAPIService.SVC_CMD, OpenAPIService.SVC_CMD_RESERV_CANCEL);
						startService(service);
					} else {
						CancelReserveThread cancelReserveThread = new CancelReserveThread();
						cancelReserveThread.start();
					}
				}
			}
		});
		ReservationPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mReservationTimeChangePopup.dismiss();
				mReservationTimeChangePopup = null;
			}
		});

		mReservationTimeChangePopup.showAtLocation(mMainFrame, Gravity.CENTER, 0, 0);
	}

	void showReservationCompleteTime() {
		int all = getMinutes(mMonitorResultEntity.getAll());
		mTimeUtil.updateTimeInLocalOnce((reservationChangeTime + all) / 60, (reservationChangeTime + all) % 60);
		((TextView) ReservationPopupView.findViewById(R.id.completeTimeText)).setText(mTimeUtil.getComlpleteTime());
	}

	/**
	 * Starts monitoring: connects to the relay, starts the reader and, when the device-state reply
	 * chose the relay, asks for monitoring and keeps the relay session alive.
	 */
	class StartMonitoringThread extends Thread {
		@Override
		public void run() {
			if (soketConnect()) {
				threadStart();
				if (mSuccessDevState) {
					startMonitoringRT(ACCESS_UI);
					startSessionThread();
				}
				if (mIsSmartVoice) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (pageNow != 50)
								SwitchView(50);
						}
					});
				}
			} else {
				mfReceivResponse = false;
				mHandler.sendEmptyMessage(HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP);
			}
		}
	}

	/**
	 * Power off, or power on when the appliance is off. Protocol 101 has power off only.
	 */
	class PowerControlThread extends Thread {
		@Override
		public void run() {
			if (mUISetting.getProtocolType() == 101) {
				Intent service = new Intent(SmartAccessActivity.this, OpenAPIService.class);
				service.putExtra(OpenAPIService.SVC_CMD, OpenAPIService.SVC_CMD_POWER_OFF);
				startService(service);
			} else if (mWasherStateVal == 0 || mDryerStateVal == 0) {
				startPowerOn();
			} else {
				startPowerOff();
			}
		}
	}

	class CancelReserveThread extends Thread {
		@Override
		public void run() {
			startReserveTimeCancel();
		}
	}

	/**
	 * Renews the relay session every RTI_SESSION_SEND_TIME ten-second ticks until
	 * closeSessionThread.
	 */
	class SessionThread extends Thread {
		boolean mbExit = false;

		@Override
		public void run() {
			int count = 0;
			try {
				while (!mbExit) {
					if (count == RTI_SESSION_SEND_TIME) {
						delaySession();
						count = 0;
					}
					sleep(10 * 1000);
					count++;
				}
			} catch (InterruptedException e) {
				// closed by closeSessionThread
			}
		}
	}

	void startSessionThread() {
		closeSessionThread();
		mSessionThread = new SessionThread();
		mSessionThread.start();
	}

	void closeSessionThread() {
		if (mSessionThread != null) {
			mSessionThread.mbExit = true;
			mSessionThread.interrupt();
			mSessionThread = null;
		}
	}

	/**
	 * Signs in with mLoginID and mLoginPasswd and reports the result code to mHandler.
	 */
	class LoginThread extends Thread {
		@Override
		public void run() {
			boolean fHaveWasher = true;
			String str = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());
			try {
				mService.setLocalURL(CRegion.getServerURL());
				mEntityList = mService.dmLogIn3(mLoginID, str, "Y");
				mReturnCd = mEntityList.get(0).getReturnCd();
			} catch (Exception e) {
				System.err.println(e);
				mCLoginOption.UnCheckAutoLogin();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
				return;
			}
			DebugLog.e("SmartAccess", "Return Code  : " + mReturnCd);

			if ("0000".equals(mReturnCd)) {
				for (int i = 0; i < mEntityList.size(); i++) {
					String deviceType = mEntityList.get(i).getDeviceType();
					if ("201".equals(deviceType) || "202".equals(deviceType)) {
						fHaveWasher = true;
						break;
					} else {
						fHaveWasher = false;
					}
				}
			}
			if (!fHaveWasher) {
				mReturnCd = "0101";
			}
			Message msg = new Message();
			if ("0002".equals(mReturnCd)) {
				msg.what = ID_PASSWORD_NOTHING;
			} else if ("0004".equals(mReturnCd)) {
				msg.what = SECOND_LOGIN;
			} else if ("0201".equals(mReturnCd)) {
				msg.what = ID_FAIL;
			} else if ("0202".equals(mReturnCd)) {
				msg.what = PASSWORD_FAIL;
			} else if ("0101".equals(mReturnCd)) {
				msg.what = NOT_HAVE_DEVICE;
			} else if ("0106".equals(mReturnCd)) {
				msg.what = DEVICE_NOT_CONNECT;
			} else if ("0000".equals(mReturnCd)) {
				msg.what = HANDLER_LOGIN_SUCCESS;
				// arg1 1: a new sign-in to publish.
				msg.arg1 = 1;
			} else if ("0208".equals(mReturnCd)) {
				msg.what = HANDLER_LOGIN_ADMIT;
			} else {
				msg.what = UNKNOWN_ERROR;
				msg.arg1 = 17;
			}
			mHandler.sendMessage(msg);
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Course start (full control): the course list, the option popup and the course rules

	/**
	 * The name array a full control menu picks from: 10 course, 20 wash (soil), 30 rinse, 40
	 * temperature, 50 dry level, 60 spin, 70 signal, 80 water level, 90 soak, 100 water flow.
	 */
	String[] getFullControlNameArray(int menuId) {
		boolean rocky = mUISetting != null && "T4923V0Z".equals(mUISetting.getModelName());
		switch (menuId) {
		case 10:
			if ("202".equals(mModelType))
				return DryerCouseNameArray;
			if (mUISetting != null && mUISetting.getRegion() == UISettingBaseClass.REGION_USA)
				return WasherCouseNameArray;
			return rocky ? WasherRocky3CouseNameKorArray : WasherCouseNameKorArray;
		case 20:
			return rocky ? WasherRocky3SoilNameKorArray : WasherSoilNameKorArray;
		case 30:
			return rocky ? WasherRocky3RinseNameKorArray_new : WasherRinseNameKorArray;
		case 40:
			return rocky ? WasherRocky3TempNameKorArray : WasherTempNameKorArray;
		case 50:
			return WasherDryLevelNameKorArray;
		case 60:
			return rocky ? WasherRocky3SpinNameKorArray : WasherSpinNameKorArray;
		case 70:
			return WasherSignalNameArray;
		case 80:
			return WasherRocky3WaterlevelNameArray;
		case 90:
			return WasherRocky3SoakNameKorArray;
		case 100:
			return WasherRocky3WaterflowlNameArray;
		default:
			return new String[0];
		}
	}

	/**
	 * One course for each name after the "-" of the model's course array, entry i holding course
	 * i + 1. The app keeps no per-course limits: every value the option names list may be chosen,
	 * and a course starts at the first value after "None" (water level, water flow and soak, whose
	 * lists have no "None", at their first). Option 1 (steam) is not offered.
	 */
	void setCourseInformationArray() {
		String[] courses = getFullControlNameArray(10);
		int count = Math.max(courses.length - 1, 0);
		mCourseInformationArray = new CourseInformation[count];
		for (int i = 0; i < count; i++) {
			boolean[] option1 = new boolean[3];
			boolean[] option1IsOff = { true, true, true };
			int[] defaults = { 1, 1, 1, 1, 0, 0, 0, 0, 0, 0 };
			mCourseInformationArray[i] = new CourseInformation(i + 1,
					allChoices(20), allChoices(30), allChoices(60), allChoices(40),
					allChoices(80), allChoices(100), allChoices(90), option1, option1IsOff, defaults);
		}
	}

	boolean[] allChoices(int menuId) {
		boolean[] choices = new boolean[getFullControlNameArray(menuId).length];
		for (int i = 0; i < choices.length; i++)
			choices[i] = true;
		return choices;
	}

	/**
	 * mCurrentCource becomes the monitored course with the options the appliance reports. A course
	 * the list lacks (0 when none was chosen) keeps its number on a copy of the first entry.
	 */
	void setCurrentCourseInformation() {
		int course = getInt(mMonitorResultEntity.getCourse());
		CourseInformation found = null;
		for (int i = 0; i < mCourseInformationArray.length; i++) {
			if (mCourseInformationArray[i].getCourceNameNo() == course) {
				found = mCourseInformationArray[i];
				break;
			}
		}
		if (found == null && mCourseInformationArray.length == 0)
			return;
		mCurrentCource = new CourseInformation(found != null ? found : mCourseInformationArray[0]);
		mCurrentCource.setCourceNameNo(course);
		mCurrentCource.setSoilCurrentValue(getInt(mMonitorResultEntity.getWash()));
		mCurrentCource.setRinseCurrentValue(getInt(mMonitorResultEntity.getRinse()));
		mCurrentCource.setSpinCurrentValue(getInt(mMonitorResultEntity.getSpin()));
		mCurrentCource.setTempCurrentValue(getInt(mMonitorResultEntity.getWTemp()));
		mCurrentCource.setDryCurrentValue(getInt(mMonitorResultEntity.getDryLevel()));
		mCurrentCource.setWlevelCurrentValue(getInt(mMonitorResultEntity.getWLevel()));
		mCurrentCource.setWflowCurrentValue(getInt(mMonitorResultEntity.getWFlow()));
		mCurrentCource.setSoakCurrentValue(getInt(mMonitorResultEntity.getSoak()));
		mCurrentCource.setSteam_OnOff(false);
		mCurrentCource.setSteam_SendData(0);
	}

	/**
	 * Keeps water level, water flow, soak and temperature in intarr 0 to 3 before a rule changes
	 * them.
	 */
	void saveOption() {
		intarr.set(0, mCurrentCource.getWlevelCurrentValue());
		intarr.set(1, mCurrentCource.getWflowCurrentValue());
		intarr.set(2, mCurrentCource.getSoakCurrentValue());
		intarr.set(3, mCurrentCource.getTempCurrentValue());
	}

	String getMenuText_FullControlChange_Popup(int menuId, int value) {
		String[] names = getFullControlNameArray(menuId);
		if (value < 0 || value >= names.length)
			return "";
		return names[value];
	}

	String getTitle_FullControlChange_Popup(int menuId) {
		switch (menuId) {
		case 10:
			return getString(R.string.course);
		case 20:
			return getString(R.string.txt_nfc_laundrydiary_wash);
		case 30:
			return getString(R.string.txt_rinse);
		case 40:
			return getString(R.string.txt_kortemp);
		case 50:
			return getString(R.string.txt_drylevel);
		case 60:
			return getString(R.string.txt_nfc_laundrydiary_spin);
		case 70:
			return getString(R.string.txt_signal);
		case 80:
			return getString(R.string.txt_waterlevel);
		case 90:
			return getString(R.string.txt_soak);
		case 100:
			return getString(R.string.txt_waterflow);
		default:
			return "";
		}
	}

	/**
	 * The 20 rows of the option popup, each a row layout, its radio button, its text and a line.
	 */
	class FC_PopupDataSet {
		private RadioButton mRadioBtn;
		private TextView mTextView;
		private LinearLayout mLinearLayout;
		private ImageView mImageView;

		FC_PopupDataSet(RadioButton radioBtn, TextView textView, LinearLayout linearLayout, ImageView imageView) {
			mRadioBtn = radioBtn;
			mTextView = textView;
			mLinearLayout = linearLayout;
			mImageView = imageView;
		}

		RadioButton getRadioBtn() {
			return mRadioBtn;
		}

		TextView getTextView() {
			return mTextView;
		}

		LinearLayout getLinearLayout() {
			return mLinearLayout;
		}

		ImageView getImageView() {
			return mImageView;
		}
	}

	protected void Init_FC_PopupDataSet() {
		int[] TextViewID = { R.id.txt_FC_Popup_menu_01, R.id.txt_FC_Popup_menu_02, R.id.txt_FC_Popup_menu_03,
				R.id.txt_FC_Popup_menu_04, R.id.txt_FC_Popup_menu_05, R.id.txt_FC_Popup_menu_06,
				R.id.txt_FC_Popup_menu_07, R.id.txt_FC_Popup_menu_08, R.id.txt_FC_Popup_menu_09,
				R.id.txt_FC_Popup_menu_10, R.id.txt_FC_Popup_menu_11, R.id.txt_FC_Popup_menu_12,
				R.id.txt_FC_Popup_menu_13, R.id.txt_FC_Popup_menu_14, R.id.txt_FC_Popup_menu_15,
				R.id.txt_FC_Popup_menu_16, R.id.txt_FC_Popup_menu_17, R.id.txt_FC_Popup_menu_18,
				R.id.txt_FC_Popup_menu_19, R.id.txt_FC_Popup_menu_20 };
		int[] LayOutID = { R.id.RadioButton_01, R.id.RadioButton_02, R.id.RadioButton_03, R.id.RadioButton_04,
				R.id.RadioButton_05, R.id.RadioButton_06, R.id.RadioButton_07, R.id.RadioButton_08,
				R.id.RadioButton_09, R.id.RadioButton_10, R.id.RadioButton_11, R.id.RadioButton_12,
				R.id.RadioButton_13, R.id.RadioButton_14, R.id.RadioButton_15, R.id.RadioButton_16,
				R.id.RadioButton_17, R.id.RadioButton_18, R.id.RadioButton_19, R.id.RadioButton_20 };
		int[] ImageViewID = { R.id.img_list_line_01, R.id.img_list_line_02, R.id.img_list_line_03,
				R.id.img_list_line_04, R.id.img_list_line_05, R.id.img_list_line_06, R.id.img_list_line_07,
				R.id.img_list_line_08, R.id.img_list_line_09, R.id.img_list_line_10, R.id.img_list_line_11,
				R.id.img_list_line_12, R.id.img_list_line_13, R.id.img_list_line_14, R.id.img_list_line_15,
				R.id.img_list_line_16, R.id.img_list_line_17, R.id.img_list_line_18, R.id.img_list_line_19,
				R.id.img_list_line_20 };

		View.OnClickListener rowListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row index is the tag of the row layout, or of the radio button's parent.
				Object tag = (v instanceof RadioButton) ? ((View) v.getParent()).getTag() : v.getTag();
				int index = (Integer) tag;
				FC_Popup_RadioBtn_All_Uncheck(index);
				mFcPopupDataSet[index].getRadioBtn().setChecked(true);
				FC_PopupChange_OK(popupTypeNum);
			}
		};

		mFcPopupDataSet = new FC_PopupDataSet[20];
		for (int i = 0; i < 20; i++) {
			mFcPopupDataSet[i] = new FC_PopupDataSet(
					(RadioButton) FC_Change_PopupView.findViewById(radioBtnID[i]),
					(TextView) FC_Change_PopupView.findViewById(TextViewID[i]),
					(LinearLayout) FC_Change_PopupView.findViewById(LayOutID[i]),
					(ImageView) FC_Change_PopupView.findViewById(ImageViewID[i]));
			mFcPopupDataSet[i].getRadioBtn().setOnClickListener(rowListener);
			mFcPopupDataSet[i].getLinearLayout().setTag(i);
			mFcPopupDataSet[i].getLinearLayout().setOnClickListener(rowListener);
		}
	}

	/**
	 * Unchecks every row but the one at except (100: every row).
	 */
	void FC_Popup_RadioBtn_All_Uncheck(int except) {
		for (int i = 0; i < mFcPopupDataSet.length; i++) {
			if (i != except)
				mFcPopupDataSet[i].getRadioBtn().setChecked(false);
		}
	}

	/**
	 * The checked row, which is the chosen value (for courses the index into
	 * mCourseInformationArray); -1 when none is.
	 */
	int FC_Get_Popup_RadioBtn_Checked() {
		for (int i = 0; i < mFcPopupDataSet.length; i++) {
			if (mFcPopupDataSet[i].getRadioBtn().isChecked())
				return i;
		}
		return -1;
	}

	/**
	 * Fills the rows with the menu's names: the courses of mCourseInformationArray, or the values
	 * mCurrentCource allows. The current choice is checked and unused rows are hidden.
	 */
	void FC_SetPopupMenuItem(int popupType) {
		String[] names = getFullControlNameArray(popupType);
		boolean[] allowed = null;
		int current = -1;
		switch (popupType) {
		case 20:
			allowed = mCurrentCource.getSoilArray();
			current = mCurrentCource.getSoilCurrentValue();
			break;
		case 30:
			allowed = mCurrentCource.getRinseArray();
			current = mCurrentCource.getRinseCurrentValue();
			break;
		case 40:
			allowed = mCurrentCource.getTempArray();
			current = mCurrentCource.getTempCurrentValue();
			break;
		case 60:
			allowed = mCurrentCource.getSpinArray();
			current = mCurrentCource.getSpinCurrentValue();
			break;
		case 80:
			allowed = mCurrentCource.getWlevelArray();
			current = mCurrentCource.getWlevelCurrentValue();
			break;
		case 90:
			allowed = mCurrentCource.getSoakArray();
			current = mCurrentCource.getSoakCurrentValue();
			break;
		case 100:
			allowed = mCurrentCource.getWflowArray();
			current = mCurrentCource.getWflowCurrentValue();
			break;
		default:
			break;
		}
		for (int i = 0; i < mFcPopupDataSet.length; i++) {
			String name;
			boolean shown;
			if (popupType == 10) {
				shown = i < mCourseInformationArray.length;
				name = shown ? getMenuText_FullControlChange_Popup(10, mCourseInformationArray[i].getCourceNameNo()) : "";
				if (shown && mCourseInformationArray[i].getCourceNameNo() == mCurrentCource.getCourceNameNo())
					current = i;
			} else {
				shown = i < names.length && (allowed == null || (i < allowed.length && allowed[i]));
				name = i < names.length ? names[i] : "";
			}
			mFcPopupDataSet[i].getTextView().setText(name);
			mFcPopupDataSet[i].getRadioBtn().setChecked(shown && i == current);
			mFcPopupDataSet[i].getLinearLayout().setVisibility(shown ? View.VISIBLE : View.GONE);
			mFcPopupDataSet[i].getImageView().setVisibility(shown ? View.VISIBLE : View.GONE);
		}
	}

	protected void makeFullControlChange_Popup(int popupType) {
		FC_Popup_RadioBtn_All_Uncheck(100);
		if (mFC_change_Popup == null) {
			mFC_change_Popup = new PopupWindow(FC_Change_PopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			((TextView) FC_Change_PopupView.findViewById(R.id.txt_FC_Popup_Title)).setText(getTitle_FullControlChange_Popup(popupType));
			FC_SetPopupMenuItem(popupType);
			popupTypeNum = popupType;
			FC_Change_PopupView.findViewById(R.id.btn_FC_Popup_Cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FC_Popup_RadioBtn_All_Uncheck(100);
					mFC_change_Popup.dismiss();
					mFC_change_Popup = null;
				}
			});
			mFC_change_Popup.showAtLocation(mMainFrame, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Applies the row chosen in the popup. A new course starts from its defaults; a new wash
	 * value runs the steam and temperature rules.
	 */
	void FC_PopupChange_OK(int popupType) {
		int select = FC_Get_Popup_RadioBtn_Checked();
		if (mFC_change_Popup != null) {
			mFC_change_Popup.dismiss();
			mFC_change_Popup = null;
		}
		if (select < 0)
			return;

		switch (popupType) {
		case 10:
			arr.set(0, "1");
			state_var = "";
			mCurrentCource = new CourseInformation(mCourseInformationArray[select]);
			mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
			mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
			mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
			mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
			mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
			mCurrentCource.setSteam_OnOff(mCurrentCource.getOption_1_DefaultValue() == 2);
			setFullControlView_visibilityOption();
			FC_screen_MenuUpdate(10, mCurrentCource.getCourceNameNo());
			FC_screen_MenuUpdate(20, mCurrentCource.getSoilCurrentValue());
			FC_screen_MenuUpdate(30, mCurrentCource.getRinseCurrentValue());
			FC_screen_MenuUpdate(40, mCurrentCource.getTempCurrentValue());
			FC_screen_MenuUpdate(60, mCurrentCource.getSpinCurrentValue());
			break;
		case 20:
			arr.set(1, "1");
			FC_screen_MenuUpdate(20, select);
			CheckRule_3();
			Check_Mode();
			break;
		case 30:
			arr.set(2, "1");
			FC_screen_MenuUpdate(30, select);
			break;
		default:
			FC_screen_MenuUpdate(popupType, select);
			break;
		}
		CheckRule_4();
		CheckRule_9();
	}

	/**
	 * Shows a value on the start rows of page 5 and keeps it in mCurrentCource.
	 */
	protected void FC_screen_MenuUpdate(int menuId, int selected) {
		switch (menuId) {
		case 10:
			prev_course_name = curr_course_name;
			curr_course_name = getMenuText_FullControlChange_Popup(10, selected);
			mCurrentCource.setCourceNameNo(selected);
			((Button) mMainView5.findViewById(R.id.btnCourseChangeBtn)).setText(curr_course_name);
			break;
		case 20:
			mCurrentCource.setSoilCurrentValue(selected);
			((TextView) mMainView5.findViewById(R.id.txt_modifier1_value)).setText(getMenuText_FullControlChange_Popup(20, selected));
			break;
		case 30:
			mCurrentCource.setRinseCurrentValue(selected);
			((TextView) mMainView5.findViewById(R.id.txt_modifier2_value)).setText(getMenuText_FullControlChange_Popup(30, selected));
			break;
		case 40:
			mCurrentCource.setTempCurrentValue(selected);
			((TextView) mMainView5.findViewById(R.id.txt_modifier4_value)).setText(getMenuText_FullControlChange_Popup(40, selected));
			break;
		case 50:
			mCurrentCource.setDryCurrentValue(selected);
			break;
		case 60:
			mCurrentCource.setSpinCurrentValue(selected);
			((TextView) mMainView5.findViewById(R.id.txt_modifier3_value)).setText(getMenuText_FullControlChange_Popup(60, selected));
			break;
		case 70:
			mCurrentCource.setSignalCurrentValue(selected);
			break;
		case 80:
			mCurrentCource.setWlevelCurrentValue(selected);
			break;
		case 90:
			mCurrentCource.setSoakCurrentValue(selected);
			break;
		case 100:
			mCurrentCource.setWflowCurrentValue(selected);
			break;
		default:
			break;
		}
	}

	/**
	 * A course with no choice for an option hides its row, and the option takes the course
	 * default. Steam follows the course's option 1 default when arr[0] marks a new course.
	 */
	protected void setFullControlView_visibilityOption() {
		int[] menus = { 20, 30, 60, 40 };
		int[] rows = { R.id.ModifyLayout1, R.id.ModifyLayout2, R.id.ModifyLayout3, R.id.ModifyLayout4 };
		boolean[][] arrays = { mCurrentCource.getSoilArray(), mCurrentCource.getRinseArray(),
				mCurrentCource.getSpinArray(), mCurrentCource.getTempArray() };
		for (int i = 0; i < menus.length; i++) {
			if (arrays[i] == null || FC_SettingLayoutGoneCheck(arrays[i])) {
				mMainView5.findViewById(rows[i]).setVisibility(View.GONE);
				invisibleSettingSetToDefaultValue(menus[i]);
			} else {
				mMainView5.findViewById(rows[i]).setVisibility(View.VISIBLE);
			}
		}
		if (arr.get(0).equals("1") && mCurrentCource.getOption_1() != null) {
			mCurrentCource.setSteam_OnOff(mCurrentCource.getOption_1_DefaultValue() == 2);
			CheckRule_1();
			CheckRule_2();
		}
	}

	/**
	 * True when no value of the option may be chosen.
	 */
	boolean FC_SettingLayoutGoneCheck(boolean[] choices) {
		for (int i = 0; i < choices.length; i++) {
			if (choices[i])
				return false;
		}
		return true;
	}

	/**
	 * Puts an option back to the current course's default.
	 */
	void invisibleSettingSetToDefaultValue(int menuId) {
		switch (menuId) {
		case 20:
			FC_screen_MenuUpdate(20, mCurrentCource.getSoilDefaultValue());
			break;
		case 30:
			FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
			break;
		case 40:
			FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
			break;
		case 50:
			FC_screen_MenuUpdate(50, mCurrentCource.getDryDefaultValue());
			break;
		case 60:
			FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
			break;
		default:
			break;
		}
	}

	/**
	 * Steam fixes the wash value (CheckRule_2); without steam the temperature is free again
	 * (CheckRule_1).
	 */
	void Check_Mode() {
		if (mCurrentCource.getSteam_OnOff()) {
			CheckRule_2();
		} else {
			CheckRule_1();
		}
	}

	void Update_Mode_CourseSettings(int menuId, int value) {
		FC_screen_MenuUpdate(menuId, value);
	}

	// Rule 1: with steam off the temperature goes back to its default.
	void CheckRule_1() {
		if (!mCurrentCource.getSteam_OnOff()) {
			invisibleSettingSetToDefaultValue(40);
		}
	}

	// Rule 2: steam on a course other than 1 fixes the wash value at 3.
	protected void CheckRule_2() {
		if (mCurrentCource.getSteam_OnOff() && mCurrentCource.getCourceNameNo() != 1) {
			FC_screen_MenuUpdate(20, 3);
		}
	}

	// Rule 3: a wash value other than 3 turns steam off.
	protected void CheckRule_3() {
		if (mCurrentCource.getSteam_OnOff() && mCurrentCource.getSoilCurrentValue() != 3) {
			mCurrentCource.setSteam_OnOff(false);
		}
	}

	// Rule 4: the temperature can be chosen only with a wash value and without steam.
	protected void CheckRule_4() {
		boolean enabled = mCurrentCource.getSoilCurrentValue() != 0 && !mCurrentCource.getSteam_OnOff();
		mMainView5.findViewById(R.id.ModifyLayout4).setEnabled(enabled);
		((TextView) mMainView5.findViewById(R.id.txt_modifier4_value)).setEnabled(enabled);
	}

	// Rule 6: course 14 runs with wash 1, rinse 3, temperature 3 and spin 1.
	protected void CheckRule_6() {
		mCurrentCource = new CourseInformation(mCourseInformationArray[Math.min(11, mCourseInformationArray.length - 1)]);
		mCurrentCource.setDryCurrentValue(0);
		mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
		mCurrentCource.setSteam_OnOff(false);
		mCurrentCource.setSteam_SendData(0);
		setFullControlView_visibilityOption();
		FC_screen_MenuUpdate(10, 14);
		FC_screen_MenuUpdate(20, 1);
		FC_screen_MenuUpdate(30, 3);
		FC_screen_MenuUpdate(40, 3);
		FC_screen_MenuUpdate(60, 1);
	}

	// Rule 9: without a wash value the temperature is None.
	protected void CheckRule_9() {
		if (mCurrentCource.getSoilCurrentValue() == 0) {
			FC_screen_MenuUpdate(40, 0);
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Alerts

	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * Only one dialog is tracked at a time. If one is already open, this call dismisses it before
	 * showing adb.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	void showAlert(String title_, String message_) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAccessActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
				}
			});
			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Back is consumed; only the button closes the alert.
					return keyCode == KeyEvent.KEYCODE_BACK;
				}
			});
			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}

	/**
	 * Closing the alert goes to page ViewNum, or back to IntroAct for 0.
	 */
	void showAlert(String title_, String message_, final int ViewNum) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAccessActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					if (ViewNum == 0) {
						Intent intent = new Intent(getBaseContext(), IntroAct.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					} else {
						SwitchView(ViewNum);
					}
				}
			});
			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					return keyCode == KeyEvent.KEYCODE_BACK;
				}
			});
			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Values of the monitoring data

	/**
	 * A number of the monitoring data; 0 when it is empty or not a number.
	 */
	static int getInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * "hours,minutes" as minutes: "1,25" gives 85.
	 */
	static int getMinutes(String hm) {
		return getHoursPart(hm) * 60 + getMinutesPart(hm);
	}

	static int getHoursPart(String hm) {
		if (hm == null || hm.lastIndexOf(",") < 0)
			return 0;
		return getInt(hm.substring(0, hm.lastIndexOf(",")));
	}

	static int getMinutesPart(String hm) {
		if (hm == null)
			return 0;
		return getInt(hm.substring(hm.lastIndexOf(",") + 1));
	}

	/**
	 * Minutes as h:mm: 85 gives "1:25".
	 */
	static String formatTime(int minutes) {
		int min = minutes % 60;
		return (minutes / 60) + ":" + (min < 10 ? "0" + min : Integer.toString(min));
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// Leaving the screen

	@Override
	public void onBackPressed() {
		// Cleared first so this is not taken for a Home press by onUserLeaveHint and onStop.
		mIsPressHomeKey = false;
		switch (pageNow) {
		case 2:
			try {
				super.onBackPressed();
			} catch (Exception e) {
			}
			break;
		case 5:
		case 6:
		case 8:
		case 9:
		case 99:
			mMonitorResultEntity = null;
			closeSessionThread();
			stopMonitoringRT();
			threadStop();
			disConnect();
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		if (!isTopActivity("com.lg.apps.lglaundry.Intro") && !IntroAct.mbIsView) {
			mIsPressHomeKey = true;
		}
	}

	/**
	 * A Home press (no user guide on top) stops monitoring, closes the relay and signs out.
	 */
	@Override
	protected void onStop() {
		if (isTopActivity("com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
			mChkBackground = true;
		}
		if (mIsPressHomeKey && !mIsPressUserguide) {
			closeSessionThread();
			stopMonitoringRT();
			disConnect();
			threadStop();
			if (IntroAct.mIsLogin.getIsLogin()) {
				final DmService service = IntroAct.mIsLogin.getDmService();
				final String session = IntroAct.mIsLogin.getDmEntity().get(0).getSessionId();
				final String id = IntroAct.mIsLogin.getLoginID();
				new Thread() {
					@Override
					public void run() {
						try {
							service.dmLogOut(session, id, "", "");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
				IntroAct.mIsLogin.setLogout();
			}
			SessionKeep.EndSession();
		}
		super.onStop();
	}

	@Override
	protected void onRestart() {
		if (mIsPressUserguide) {
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
		} else if (mIsPressHomeKey) {
			mIsPressHomeKey = false;
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		mChkBackground = false;
		super.onRestart();
	}

	@SuppressWarnings("deprecation")
	boolean isTopActivity(String className) {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
		return info != null && !info.isEmpty() && info.get(0).topActivity != null
				&& className.equals(info.get(0).topActivity.getClassName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		closeSessionThread();
		mHandler.removeMessages(HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK);
		if (mErrorPopup != null)
			mErrorPopup.dismiss();
		if (mReservationTimeChangePopup != null)
			mReservationTimeChangePopup.dismiss();
		if (mFC_change_Popup != null)
			mFC_change_Popup.dismiss();
		mUISetting = null;
		unbindService(mConnection);
	}
}
