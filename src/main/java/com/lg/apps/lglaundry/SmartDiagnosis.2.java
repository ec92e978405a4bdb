package com.lg.apps.lglaundry;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.CBase64;
import com.lg.apps.lglaundry.zh.CLoginOption;
import com.lg.apps.lglaundry.zh.CRegion;
import com.lg.apps.lglaundry.zh.CResSettingInstanceFromModelName;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.DiagSendActivity;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.LaundryPushDebugLog;
import com.lg.apps.lglaundry.zh.LaundryPushService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.UISettingBaseClass;
import com.lg.apps.lglaundry.zh.UserGuide;
import com.lg.apps.lglaundry.zh.WaveformView;
import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;
import com.lg.apps.lglaundry.zh.nfc.DialogNFCOnGuide;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.android.smartdiagnosis.core.Recorder;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;
import com.lge.android.smartdiagnosis.data.AudibleSolutionInfo;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener
{
	public static boolean mIsPressUserguide = false;
	boolean forDebug = false;

	private ApplianceSymtomData mAppliance;
	
	private final int FRONT_QFSK_515 = 515;
	
	int sound = 50;
	int switchlistview = 111;
	
	// Handler Message
	final int	HANDLER_RECORD_FINISH				=2;
	final int	HANDLER_DECODE_FAIL					=3;
	final int	HANDLER_SELECT_FAIL					=4;
	final int	HANDLER_ANALYZING_START				=5;
	final int	HANDLER_TICK_UPDATE					=6;
	final int	HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD	= -1;
	final int	HANDLER_SYMTOMS_OVERFLOW			= 9;
	
	String			colordim		= "#979797";
	String			colorselect		= "#6a6a6a";
	String			gray			= "#979796";
	String			white			= "#ffffff";

	private Boolean	isrocky3uxcontrol				= false;
	private Boolean	iscommoncontrol					= true;

	final int	NETWORK_ERROR					= 11;
	final int	ID_PASSWORD_NOTHING				= 12;
	final int	SECOND_LOGIN						= 13;
	final int	ID_FAIL							= 14;
	final int	PASSWORD_FAIL					= 15;
	final int	NOT_HAVE_DEVICE					= 16;
	final int	DEVICE_NOT_CONNECT				= 17;
	final int	HANDLER_LOGIN_SUCCESS 			= 18;
	final int	NOT_LOGIN 						= 19;
	final int	MONITOR_0000 					= 20;
	final int	MONITOR_0010 					= 21;
	final int	MONITOR_0103 					= 22;
	final int	WIFI_DIAGNOSIS_FAIL				= 23;
	final int	WIFI_DIAGNOSIS_SUCCESS			= 24;
	public final int	UNKNOWN_ERROR					= 35;
	final int	FUNTION_IS_NOT_SUPPORT			= 27;

	// Return code
	final int	DIAG_OK							= 0;
	final int	DIAG_ERROR						= -1;

	// Product type num
	final int	OPTION_FRONT					= 0;
	final int	OPTION_TOP_LOADER				= 1;
	final int	OPTION_DRYER					= 2;
	final int	OPTION_DISHWASHER				= 4;
	final int	OPTION_STYLER					= 7;
	final int	OPTION_FRONT_DEMO				= 11;
	final int	OPTION_TOP_LOADER_DEMO			= 12;
	final int	OPTION_STYLER_DEMO				= 13;
	
	// Diag.View time set (sec)
	private int sec =40;
	/**
	 * 40 s becomes 42000 ms, two seconds more than TIMEVAL's 40000 ms. These fields are computed
	 * once at construction and read sec, so sec must stay declared above them.
	 */
	private final int TIMER = (sec + 2) * 1000;
	private final int TIMER_INTERVAL = 1 *1000;
	
	final int TIMEVAL = sec * 1000;

	// Data buffer size
	int VOICE_BUFFER_SIZE = TIMEVAL * 8;
	int VOICE_BUFFER_SIZE_ORGIN = 200000;
	
	// Demo buffer size
	private int DEMOSEC = 1;
	int DEMO_VOICE_BUFFER_SIZE = DEMOSEC * 8000;
	
	short[] dataBuffer = null;
	short[] dataBufferOrgin = null;
	
	private WaveformView waveformView = null;
	private WaveformView waveformView_new = null;
	
	private ByteBuffer bbDataPool = null;
	private int bufferSize = 0;
	private Handler handler = null;
	private GraphThread graphThread = null;
	
	// Diag. logic value
	String	mLogString			= "";
	String	mret1				= "";

	ViewGroup		mMainView1, mMainView2;
	ViewGroup		mviewsoundpro;
	PopupWindow		mPopup				= null;
	PopupWindow		mPopup2				= null;
	PopupWindow		mPopup3				= null;
	int				mSelectedPos		= 0;
	int				curPage				= -1;
	int				pageNow				= -1;
	int				curOption			= 0;
	int				type				= 1;
	int				mGuidePage			= -1;

	boolean			optFinish			= false;
	boolean			optDiagnoseStatus	= false;
	boolean			optCallSvc 			= false;
	boolean			optSelectMiss		= false;

	// Diag. handler
	private DiagnosisAnlyThread	mDiagnosisAnlyThread	= null;
	private int		mProductNum;					// Product Type View
	
	private int		DIAGNOSIS_STATE		= 0;

	// Diag Informaion Info
	String					mLoginID, mLoginPasswd;
	List<DmEntity>			mEntityList;
	DmEntity				mEntity;
	MonitorResultEntity		mMonitorResultEntity;
	String					mModelType;
	CLoginOption			mCLoginOption;

	DiagResultData			mDataList		= new DiagResultData();
	DmService				mService;
	DmXmlParser				dxp				= null;
	MonitorResultXmlParser	mMonitorXP		= null;
	int						mNotHaveDeviceStatus = 0;

	// Manager Info Save
	private SharedPreferences		settings	= null;

    private SharedPreferences		NFCsettings	= null;
    
	private SharedPreferences.Editor	editor		= null;

    private SharedPreferences.Editor	NFCeditor	= null;
    
	boolean							mStopStatus = false;

	boolean							mDontLogout = false;

	TextView						mtxtMin1,mtxtMin2,mtxtSec1,mtxtSec2;

	FrameLayout						progress_image;

	PopupWindow						mServerSelectPopup = null;
	
	PopupWindow						mRegPopup = null;
	
	boolean							mErrorViewStatus = false;
	
	int mWasherStateVal = -1;
	int mDryerStateVal = -1;
	
	boolean							mIsSocketOpen = false;
	boolean							mIsUsbOpen = false;
	
	LaundryPushDebugLog mdebugLog = null;
	
	//PUSH
	private final String PUSH_SERVICE_TAG = "PushService";
	LaundryPushService mLaundryPushService = null;
	private SharedPreferences		push_settings	= null;
	private SharedPreferences.Editor	push_editor		= null;
	PopupWindow mPushServiceAllowCheckPopup = null;
	View mPushBackgroundView = null;
	
	//Audible Diag
	private final int LIMIT_RECORD_SEC = 40;
	private Recorder r = null;
	/**
	 * The capacity of 800 is the largest recorder buffer the callback can accept.
	 */
	public ShortBuffer mDataBuffer = ShortBuffer.allocate(800);
	/**
	 * The pipe is escaped because String.split takes a regex, and a bare "|" splits between every
	 * character.
	 */
	public final String DelimiterRow  = "\\|";
	private ArrayList<AudibleSolutionInfo> SolutionInfoList = null;
	UISettingBaseClass mUISetting = null;
	
	UISettingBaseClass mUISettingWasher = null;
	UISettingBaseClass mUISettingDryer = null;

	private Button mbtnTagonDiagnosis = null;
	PopupWindow mDiagnosisPopup = null;

	// tick img 번호
	int[] mTickimgId = new int[] { R.drawable.popup_num_0,
			R.drawable.popup_num_1, R.drawable.popup_num_2,
			R.drawable.popup_num_3, R.drawable.popup_num_4,
			R.drawable.popup_num_5, R.drawable.popup_num_6,
			R.drawable.popup_num_7, R.drawable.popup_num_8,
			R.drawable.popup_num_9 };

	/**
	 * Handlers built here bind to the looper of the thread that creates the activity. All fields
	 * they use must be set before messages arrive.
	 */
	public SmartDiagnosis() {
		//NFC Recent
		mAdapter = null;
		mPendingIntent = null;
		mIsSettingActExe = false;

		// NFC
		mCallNFCSettingLinstener = new DialogNFCOnGuide.CallNFCListener() {
			@Override
			public void callNFCSetting() {
				DebugLog.d("NFCMenuActivity","Call NFClistener");
				SmartDiagnosis.this.mIsSettingActExe = true;
			}
		};
		
		BtnSendCICEventListener	= new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),
						DiagSendActivity.class);
				// rawData is null until a capture has been decoded.
				intent.putExtra("diag_result_data", rawData);
				intent.putExtra("diag_result_model", mProductNum);
				startActivity(intent);
			}
		};
		
		StartModeSelect	= new View.OnClickListener()	{
			@Override
			public void onClick(View v) {
				// This runs for every button, before the id check.
				changeSVCnumber(v.getId());
				switch (v.getId()) {
				// 1. 직접 진단
				case R.id.btnAudibleDiagnosis:
					/*
					 * 직접 진단 안내 화면으로 이동
					 */
					forDebug = false;
					optCallSvc = false;
					optFinish = false;
					optDiagnoseStatus = false;
					optSelectMiss = false;
					((TextView) mMainView2.findViewById(R.id.txtTitle))
							.setText(R.string.txt_button_diagnosis);
					((TextView) mMainView1.findViewById(R.id.txtTitle))
							.setText(R.string.txt_button_diagnosis);
					((TextView) mviewsoundpro.findViewById(R.id.txtTitle))
							.setText(R.string.txt_button_diagnosis);

					setOneBottomBtn();
					SwitchView(1);
					break;
				default:
					break;
				}

			}
		};

		OptionSelect	= new View.OnClickListener()
										{
			@Override
			public void onClick(View v) {
				mGuidePage = 1;
				setOneBottomBtn();
				// An unrecognised id leaves curOption as it was, but the page still moves.
				switch (v.getId()) {
				case R.id.btnFrontLoader:
					curOption = OPTION_FRONT;
					break;
				case R.id.btnTopLoader:
					curOption = OPTION_TOP_LOADER;
					break;
				case R.id.btnDryer:
					curOption = OPTION_DRYER;
					break;
				case R.id.btnStyler:
					curOption = OPTION_STYLER;
					break;
				}
				SwitchView(2);
				UpdateTitle2();
			}
		};

		BarSelection			= new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (v.getId()) {
					case R.id.btnTitleHome:
						Intent intent2 = new Intent(
								getBaseContext(),
								IntroAct.class);
						// CLEAR_TOP removes the activities above IntroAct instead of stacking a
						// new one.
						intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent2);
						break;
					case R.id.btnTitleMissed:
						// On pages 2 and 50 the popup thread is stopped before the guide opens.
						if (pageNow == 2 || pageNow == 50)
							PopupThreadStop();
						mIsPressUserguide = true;
						Intent intent = new Intent(
								getBaseContext(),
								UserGuide.class);
						intent
								.putExtra(
										"userguide_category",
										1);
						// Request code 1 is used only when IntroAct.inteapp is set.
						if (IntroAct.inteapp)
							startActivityForResult(
									intent,
									1);
						else
							startActivity(intent);
						break;
					default:
						;
					}

				}
			};

		// progress img 번호
		mTick_progress = new int[] {
				R.drawable.sound_time_progress_01,
				R.drawable.sound_time_progress_02,
				R.drawable.sound_time_progress_03,
				R.drawable.sound_time_progress_04,
				R.drawable.sound_time_progress_05,
				R.drawable.sound_time_progress_06,
				R.drawable.sound_time_progress_07,
				R.drawable.sound_time_progress_08,
				R.drawable.sound_time_progress_09,
				R.drawable.sound_time_progress_10,
				R.drawable.sound_time_progress_11,
				R.drawable.sound_time_progress_12,
				R.drawable.sound_time_progress_13,
				R.drawable.sound_time_progress_14,
				R.drawable.sound_time_progress_15,
				R.drawable.sound_time_progress_16,
				R.drawable.sound_time_progress_17,
				R.drawable.sound_time_progress_18,
				R.drawable.sound_time_progress_19,
				R.drawable.sound_time_progress_20,
				R.drawable.sound_time_progress_21,
				R.drawable.sound_time_progress_22,
				R.drawable.sound_time_progress_23,
				R.drawable.sound_time_progress_24,
				R.drawable.sound_time_progress_25,
				R.drawable.sound_time_progress_26,
				R.drawable.sound_time_progress_27,
				R.drawable.sound_time_progress_28,
				R.drawable.sound_time_progress_29,
				R.drawable.sound_time_progress_30,
				R.drawable.sound_time_progress_31,
				R.drawable.sound_time_progress_32,
				R.drawable.sound_time_progress_33,
				R.drawable.sound_time_progress_34,
				R.drawable.sound_time_progress_35,
				R.drawable.sound_time_progress_36,
				R.drawable.sound_time_progress_37,
				R.drawable.sound_time_progress_38,
				R.drawable.sound_time_progress_39,
				R.drawable.sound_time_progress_40 };

		mThread2	= null;
		mIsWifiDiagnosed=false;	
		mHandler	= new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_RECORD_FINISH: {
					DebugLog.e("SmartDiagnosis",
							"DiagThread End(HANDLER_RECORD_FINISH)");
					mLogString = "";
					mTickThreadRun = false;
					PopupThreadStop();
					mTickSec = 0;
					mtxtMin1.setText("0");
					mtxtMin2.setText("0");
					mtxtSec1.setText("0");
					mtxtSec2.setText("0");

					if (msg.arg1 == DIAG_OK) {
						optFinish = true;
						optDiagnoseStatus = true;
					} else {
						optFinish = true;
						optDiagnoseStatus = false;
					}
					SuccessDiagnosisMovePage();
					break;
				}
				case HANDLER_DECODE_FAIL: {
					mLogString = "";
					optFinish = false;
					optDiagnoseStatus = false;
					mTickThreadRun = false;
					mTickSec = 0;
					mtxtMin1.setText("0");
					mtxtMin2.setText("0");
					mtxtSec1.setText("0");
					mtxtSec2.setText("0");
					PopupThreadStop();
					// On the later guide pages or on page 50 a failure popup is shown. Otherwise
					// recording restarts at once through mDiagHandler message 10.
					if (mGuidePage > 3 || pageNow == 50) {
						MakeFailpopupWindow(mMainView2);
						break;
					}
					mDiagHandler.sendEmptyMessage(10);
					break;
				}
				case HANDLER_SYMTOMS_OVERFLOW: {
					SwitchView(9);
					break;
				}
				case HANDLER_SELECT_FAIL: {
					mTickThreadRun = false;
					PopupThreadStop();
					mTickSec = 0;

					optSelectMiss = true;
					mTickThreadRun = false;
					// mPopup must be non-null here, and also in the -1 case.
					mPopup.dismiss();

					if (mGuidePage > 3 || pageNow == 50) {
						MakeFailpopupWindow(mMainView2);
						break;
					}
					mDiagHandler.sendEmptyMessage(10);
					break;
				}
				case HANDLER_TICK_UPDATE: {
					if (pageNow == 50) {
						// This is only valid while mTickSec is between 0 and 39. At 39 the index
						// is (40-39)%60-1 = 0, and at 0 it is 39, the last of the 40 frames. At 40
						// it would be -1 and throw.
						progress_image.setBackgroundResource(mTick_progress[((LIMIT_RECORD_SEC - mTickSec)%60)-1]);
					}

					// The seconds are split into MM:SS digits. For example, 75 shows as 0,1,1,5,
					// which reads "01:15".
					mtxtMin1.setText(Integer.toString(Math.abs(mTickSec) / 60 / 10));
					mtxtMin2.setText(Integer.toString(Math.abs(mTickSec) / 60 % 10));
					mtxtSec1.setText(Integer.toString(Math.abs(mTickSec) % 60 / 10));
					mtxtSec2.setText(Integer.toString(Math.abs(mTickSec) % 60 % 10));
					break;
				}
				case NETWORK_ERROR: {
					IntroAct.mIsLogin.setLogout();
					editor.putBoolean("LoginStatus", false);
					editor.commit();
					showAlert(getString(R.string.txt_error),
							getString(R.string.txt_network_error),NETWORK_ERROR);
					break;
				}
				case ID_PASSWORD_NOTHING: {
					IntroAct.mIsLogin.setLogout();
					mCLoginOption.UnCheckAutoLogin();
					showAlert(getString(R.string.txt_error),
							getString(R.string.txt_id_password_nothing), NETWORK_ERROR);
					break;
				}
				case SECOND_LOGIN: {
					SecondLoginPopupWindow();
					break;
				}
				case ID_FAIL: {
					IntroAct.mIsLogin.setLogout();
					mCLoginOption.UnCheckAutoLogin();
					if(CRegion.getRegion() == 2) {
						showAlert(getString(R.string.txt_id_error),
							getString(R.string.txt_no_id),NETWORK_ERROR);
					} else {
						showAlert(getString(R.string.txt_id_error),
								getString(R.string.kr_login_common_popup_msg_not_regist_id),NETWORK_ERROR);
					}
					break;
				}
				case PASSWORD_FAIL: {
					IntroAct.mIsLogin.setLogout();
					mCLoginOption.UnCheckAutoLogin();
					showAlert(getString(R.string.txt_pass_error),
							getString(R.string.txt_password_fail), NETWORK_ERROR);
					break;
				}
				case NOT_HAVE_DEVICE: {
					// The key is spelled "DeiviceID". Every read must use that exact spelling to
					// find the stored flag. push_settings must already be set when this message
					// arrives.
					if(push_settings.getBoolean("DeiviceID", false))
						setSavePass();
					else{
		        		notDeviceIDSetID();
		        		mdebugLog.i("SmartDiagnosis", "[[DEVICEID]] DevID is Null Remember ID");
					}
					SwitchView(16);
					break;
				}
				case DEVICE_NOT_CONNECT: {
					if (msg.arg1 == 6) {
						showAlert(getString(R.string.txt_notify),
								getString(R.string.txt_network_error_ment), 0);
					}
					break;
				}
				case HANDLER_LOGIN_SUCCESS: {
					if(push_settings.getBoolean("DeiviceID", false))
						setSavePass();
					else
		        		notDeviceIDSetID();
					
					// Every entity is scanned. The dryer loop runs second, so with both devices
					// mModelType ends as "202". Each UI setting is built only from the first
					// matching model.
					for(int i = 0; i < mEntityList.size(); i ++ ){
						if("201".equals(mEntityList.get(i).getDeviceType())){
							IsLogin.setNonWasher(false);
							mModelType = "201";
							if(mUISettingWasher == null)
								mUISettingWasher = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(),SmartDiagnosis.this);
						}
					}
					
					for(int i = 0; i < mEntityList.size(); i ++ ){
						if("202".equals(mEntityList.get(i).getDeviceType())){
							IsLogin.setNonDryer(false);
							mModelType = "202";
							if(mUISettingDryer == null)
								mUISettingDryer = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartDiagnosis.this);
						}
					}
					
					boolean b_isPushRegister = false;
					if(mUISettingWasher != null && mUISettingWasher.getPushPossible() == true) {
						b_isPushRegister = true;
					}
					
					if(mUISettingDryer != null && mUISettingDryer.getPushPossible() == true) {
						b_isPushRegister = true;
					}
					
					// Push is handled only when at least one device's UI setting allows push.
					if(b_isPushRegister == true){
						push_settings = getSharedPreferences("LaundryPushSettings", 0);
						push_editor = push_settings.edit();
						
						// The info file is written only if absent, so an existing one is kept
						// until the user check below.
						if(mLaundryPushService.isInfoFileExist(getBaseContext()) == false) {
							mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
							mLaundryPushService.saveInfoFile(getBaseContext());
						}
						
						if(push_settings.getBoolean("PushServiceAllowPopup", false) == false &&
								push_settings.getBoolean("DeiviceID", false) == true ) {
							MakePushAllowPopupWindows();
							
						}

						// When a different user logs in, the old push registration is removed
						// first. A nonzero status is stored as PushServiceAllow true. The file is
						// then rewritten with the new login.
						if(mLaundryPushService.isUserChanged(getBaseContext(), mLoginID) == true) {
							int status =mLaundryPushService.UnRegistPushService(getBaseContext());
							
							if(status == 0) {
								push_editor.putBoolean("PushServiceAllow", false);
							} else {
								push_editor.putBoolean("PushServiceAllow", true);
							}
							push_editor.commit();				
							mLaundryPushService.deleteInfoFile(getApplicationContext());
							
							mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
							mLaundryPushService.saveInfoFile(getBaseContext());
							if(push_settings.getBoolean("DeiviceID", false))
								MakePushAllowPopupWindows();
						}
						
						IntroAct.mIsLogin.setLogin();
						// The session XML and cookie are copied only after the login flag is set.
						CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
						CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
						SwitchView(13);
					} else {
						// With no push-capable device, any leftover registration and info file are
						// removed.
						if(push_settings.getBoolean("DeiviceID", false) == true &&
								mLaundryPushService.isInfoFileExist(getBaseContext()) == true ) {
							push_settings = getSharedPreferences("LaundryPushSettings", 0);
							push_editor = push_settings.edit();
							mLaundryPushService.readInfoFile(getBaseContext());
							int status =mLaundryPushService.UnRegistPushService(getBaseContext());
							
							if(status == 0) {
								push_editor.putBoolean("PushServiceAllow", false);
							} else {
								push_editor.putBoolean("PushServiceAllow", true);
							}
							
							push_editor.commit();
							mLaundryPushService.deleteInfoFile(getApplicationContext());
						}
						
						IntroAct.mIsLogin.setLogin();
						CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
						CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
						SwitchView(13);
					}
					break;
				}
				case NOT_LOGIN: {
					IntroAct.mIsLogin.setLogout();
					editor.putBoolean("LoginStatus", false);
					editor.commit();
					SwitchView(11);
					break;
				}
				case MONITOR_0000: {
					DebugLog.e("Switch_view : MONITOR_0000", "MONITOR_0000");
					// Monitoring stops before the result is read. The diagnosis thread is created
					// here but started only on some paths.
					stopMonitoringRT();

					int literesource = 0;
					WifiDiagnosisThread wifiThread = new WifiDiagnosisThread();

					if("201".equals(mModelType))
					{
						// parseInt throws NumberFormatException on non-numeric monitor fields. An
						// odd option value, for example 3, means child lock is on.
						if (!mMonitorResultEntity.getError().equals("0")) {
							wifiThread.start();
							break;
						}
						if(CRegion.getRegion() == 1) {
							int option1 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
			    			boolean isChildlockenabled = ((option1 % 2) == 1)? true:false;
			    			int Errorpercentage = Integer.parseInt(mMonitorResultEntity.getError());
			    			if (isChildlockenabled) {
								literesource = R.string.txt_childlock_err;
							} else {
								if(Errorpercentage != 0) {
									wifiThread.start();
									// This break leaves the whole message case, so no alert is
									// shown. Inside the state switch, return does the same,
									// because break there only ends the inner switch.
									break;
								}
									
				    			// Region 1 washer state codes differ from the other regions below,
				    			// so the two tables are not interchangeable.
				    			switch(mWasherStateVal) {
				    			case 0:
				    				literesource = R.string.txt_network_error_ment;
				    				break;
				    			case 5:
				    				wifiThread.start();
				    				return;
				    			case 6:
				    			case 8:
				    			case 10:
				    			case 11:
				    			case 20:
				    			case 21:
				    			case 22:
				    			case 23:
				    			case 26:
				    			case 27:
				    			case 30:
				    			case 31:
				    			case 40:
				    			case 50:
				    			case 60:
					    		case 61:
						    		literesource = R.string.common_smartdiagnosis_wifi_fail_working;
						    		break; 
					    		case 62:
						    		literesource = R.string.txt_diagnosis_try;
						    		break;  
		    					case 63:
		    						literesource = R.string.txt_download_try;
		    						break;  
					    		case 64:
					    			literesource = R.string.txt_firmware_try;
					    			break; 
				    			case 70: 
				    			case 71: 
				    			case 72: 
				    			case 73: 
				    			case 74: 
				    			case 75: 
				    			case 76: 
				    			case 77:  
						    		literesource = R.string.common_demo_animation;
						    		break;   
						    	default:
						    		literesource = R.string.txt_wifi_diagnosis_fail;
						    		break;
				    			}
			    			}
						} else {
							int option1 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
			    			boolean isChildlockenabled = ((option1 % 2) == 1)? true:false;
			    			int Errorpercentage = Integer.parseInt(mMonitorResultEntity.getError());
			    			if (isChildlockenabled) {
								literesource = R.string.txt_childlock_err;
							} else {
								if(Errorpercentage != 0) {
									wifiThread.start();
									break;
								}
									
				    			switch(mWasherStateVal) {
				    			case 0: 
				    				PowerOffStateView();
				    				return;
				    			case 1: 
				    				wifiThread.start();
				    				return;
				    			case 14:
					    			literesource = R.string.txt_diagnosis_try;
					    			break;  
		    					case 15:
	    					    	literesource = R.string.txt_download_try;
	    					    	break;  
					    		case 16:
						    		literesource = R.string.txt_firmware_try;
						    		break;  
						    	default:
						    		literesource = R.string.txt_wifi_diagnosis_fail;
						    		break;
				    			}
			    			}
						}
		    			
		    			showAlert(getString(R.string.txt_notify),
		    					getString(literesource), 0);
					}
					else
					{
						int option1 = Integer.parseInt(mMonitorResultEntity.getDM_Option1());
		    			boolean isChildlockenabled = ((option1 % 2) == 1)? true:false;
		    			int Errorpercentage = Integer.parseInt(mMonitorResultEntity.getError());
		    			if (isChildlockenabled) {
							literesource = R.string.txt_childlock_err;
						} else {
							if(Errorpercentage != 0) {
								wifiThread.start();
								break;
							}

							switch(mWasherStateVal) {
			    			case 0: 
			    				PowerOffStateView();
			    				return;
			    			case 1: 
			    				wifiThread.start();
			    				return;
			    			case 16:
				    			literesource = R.string.txt_diagnosis_try;
				    			break;  
		    				case 17:
	    					    literesource = R.string.txt_download_try;
	    					    break;  
				    		case 18:
					    		literesource = R.string.txt_firmware_try;
					    		break;  
					    	default:
					    		literesource = R.string.txt_wifi_diagnosis_fail;
					    		break;
			    			}
		    			}
		    			
		    			showAlert(getString(R.string.txt_notify),
		    					getString(literesource), 0);
					}	
					
					break;
				}
				case MONITOR_0010: {
					SwitchView(0);
					showAlert(getString(R.string.txt_notify),
							getString(R.string.txt_dont_have_data));
					break;
				}
				case WIFI_DIAGNOSIS_FAIL: {
					SwitchView(0);
					showAlert(getString(R.string.txt_notify),
							getString(R.string.txt_wifi_diagnosis_fail));
					break;
				}
				case WIFI_DIAGNOSIS_SUCCESS: {
					mIsWifiDiagnosed=true;
					// arg1 0 goes to view 5. Otherwise a pending service call goes to view 9, and
					// everything else goes to view 111.
					if(msg.arg1==0)
					{
						SwitchView(5);
					}
					else if(optCallSvc)
					{
						optCallSvc = false;
						SwitchView(9);
					}
					else
					{
						optDiagnoseStatus=false;
						SwitchView(111);
					}
					break;
				}
				case MONITOR_0103: {
					DebugLog.e("MONITOR_0103", "MONITOR_0103");
					SwitchView(0);
					showAlert(getString(R.string.txt_notify),
							getString(R.string.txt_monitor_103));
					break;
				}
				case 25: {
					DebugLog.d("DEBUG", " ##### mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP ");
					DebugLog.d("DEBUG", " ##### mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP mfReceivResponse :" + mfReceivResponse);
					// This acts only on the first timeout. It sets the flag and clears pending 25
					// and 30000 messages, so later copies do nothing.
					if (!mfReceivResponse) {
						disConnect();
						showAlert(getString(R.string.txt_notify),
								getString(R.string.txt_network_error_ment),0);
						mHandler.removeMessages(25);
						mHandler.removeMessages(30000);
						mfReceivResponse = true;
					}
					break;
				}
				case 26: {
					DebugLog.d("DEBUG", " ##### mHandler - HANDLER_MSG_MULTISESSION_FAIL ");
					showAlert(getString(R.string.txt_notify),
							getString(R.string.txt_multi_session));
					break;
				}
				
				case FUNTION_IS_NOT_SUPPORT:
					showAlert(getString(R.string.txt_notify),
							getString(R.string.txt_funtion_is_not_support),0);
					break;
				case HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD: {
					mPopup.dismiss();
					break;
				}
				case 34: {
					IntroAct.mIsLogin.setLogout();
					mCLoginOption.UnCheckAutoLogin();
					editor.putBoolean("LoginStatus", false);
					editor.commit();
					showAlert(getString(R.string.txt_notify),
							getString(R.string.txt_admit_email), NETWORK_ERROR);
					break;
				}
				}

			}
		};

		//Diag.Failure Logic
		mLogString2			= "";
		mLogString3			= "";

		// Symtom count
		contentsNumbers = new int[10];
		// Symton Parameter
		parameters = new int[10];
		
		mSignalType = 1;
		bThreadStop = false;
		rawData = null;

		// 화면전환 핸들러
		mDiagHandler= new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1: {
					DIAGNOSIS_STATE = msg.what;
					// Each mode copies a fixed-size frame: 60 bytes here, 6 for QFSK and 9 for
					// QFSK version 3. Case 255 relies on rawData having been filled by one of
					// these cases first.
					rawData =  new byte[60];
					Demodulator.CopyBFSKRawBuffer(rawData);
					DebugLog.d("SmartDiagnosis", "" + Arrays.toString(rawData));
					
					Message msg1 = obtainMessage(255, 1,0);
					sendMessage( msg1 );
					break;
				}
				case 2: {
					DIAGNOSIS_STATE = msg.what;
					rawData = new byte[6];
					Demodulator.CopyQFSKRawBuffer(rawData);
					DebugLog.d("SmartDiagnosis", "" + Arrays.toString(rawData));
					
					Message msg1 = obtainMessage(255, 2,0);
					sendMessage( msg1 );
					break;
				}
				case 3: {
					DIAGNOSIS_STATE = msg.what;
					rawData = new byte[9];
					Demodulator.diag_CopyQFSKVer3RawBuffer(rawData);
					DebugLog.d("SmartDiagnosis", "" + Arrays.toString(rawData));
					
					Message msg1 = obtainMessage(255, 3,0);
					sendMessage( msg1 );
					break;
				}
				// The branch is chosen by DIAGNOSIS_STATE, set by the mode case, not by msg.arg1.
				// Removing any queued 255 keeps the decode from running twice for one capture.
				case 255: {
					Demodulator.diag_Finalize();
					mDiagHandler.removeMessages(255);
					
					int[] icharData = new int[rawData.length];
					
					for (int i = 0; i < rawData.length; i++) {
						icharData[i] = unsignedByteToInt(rawData[i]);
						DebugLog.d("SmartDiagnosis", "" + icharData[i]);
					}
					
					if (DIAGNOSIS_STATE == 1)
					{
						DebugLog.e("curOption", Integer.toString(curOption));
						int logics[] = new int[100];
						
						//sds1PID
						int sds1PID = SDSPlusCoreWM.ExtractLogicsWm(rawData,
								icharData.length, logics);
						
						DebugLog.e("SmartDiagnosis", "sds1PID : " + sds1PID);
						
						if (!isSDSProductPIDv1(sds1PID)) {
							Message msg1 = new Message();
							msg1.what = HANDLER_DECODE_FAIL;
							mTickThreadRun = false;
							mHandler.sendMessage(msg1);
							return;
						}
						else{
							int ret4 = getResultNum(icharData, contentsNumbers, parameters);
							DebugLog.e("SmartDiagnosis", "ret4 : " + Integer.toString(ret4));
							if (ret4 == -1) {
								Message msg1 = new Message();
								msg1.what = HANDLER_DECODE_FAIL;
								mTickThreadRun = false;
								mHandler.sendMessage(msg1);
								return;
							}
							
							mLogString = "";
							for (int i = 0; i < 10; i++) {
								DebugLog.e("contentsNumbers[" + Integer.toString(i) + "]", Integer.toString(contentsNumbers[i]));
							}
							DebugLog.e("ret4 post", Integer.toString(curOption));
							for (int i = 0; i < 10; i++) {
								DebugLog.e("ret4 ", "[" + i + "] " + contentsNumbers[i] + " " + parameters[i]);
							}

							// The incoming message's arg1 is reused as a flag. It stays DIAG_OK
							// only when all ten contentsNumbers are 0.
							msg.arg1 = DIAG_OK;
							for (int i = 0; i < 10; i++) {
								if (contentsNumbers[i] != 0) {
									msg.arg1 = DIAG_ERROR;
									break;
								}
							}

							if (msg.arg1 == DIAG_OK) {
								msg = new Message();
								msg.what = HANDLER_RECORD_FINISH;
								msg.arg1 = DIAG_OK;
								mHandler.sendMessage(msg);
								mDataList.SetData(contentsNumbers, parameters);
								return;
							}
							// Code 1000 alone means a service call. {1000,0,...} keeps optCallSvc
							// true. {1000,5,...} turns into {0,5,...} with optCallSvc false, so
							// only the real symptom is shown.
							if (msg.arg1 == DIAG_ERROR) {
								optCallSvc = true;
								for (int i = 0; i < 10; i++) {
									if (contentsNumbers[i] != 0
											&& contentsNumbers[i] != 1000) {
										msg.arg1 = DIAG_ERROR;
										optCallSvc = false;
										break;
									}
								}

								if (optCallSvc == false) {
									for (int i = 0; i < 10; i++) {
										if (contentsNumbers[i] == 1000) {
											contentsNumbers[i] = 0;
										}
									}
								}else{
									optCallSvc = true;
								}
							}
							mDataList.SetData(contentsNumbers, parameters);
							msg = new Message();
							msg.what = HANDLER_RECORD_FINISH;
							msg.arg1 = DIAG_ERROR;
							mHandler.sendMessage(msg);
							DebugLog.e("SmartDiagnosis", "DiagThread End");
							return;
						}
					}
					else {

						// These locals shadow the 10-element fields parameters and
						// contentsNumbers. The version 2 and 3 path works with 100 entries and
						// leaves the fields untouched.
						int[] parameters = new int[100];
						int[] logics = new int[100];
						
							//ExtractLogics
							int productNum = SDSPlusCoreWM.ExtractLogicsWm(rawData,
									rawData.length, logics);
							DebugLog.e("SmartDiagnosis",  "Diag!!! productNum : " + productNum);
							for (int i = 0; i < rawData.length; i++)
								DebugLog.d("SmartDiagnosis",  "Diag!!! rawData : " + rawData[i]);
							for (int i = 0; i < logics.length; i++)
								DebugLog.e("SmartDiagnosis", "Diag!!! logics : " + logics[i]);

							// Version 2 and 3 results always finish with DIAG_ERROR and optCallSvc
							// false, so the result page lists symptoms rather than a pass.
							if (!isSDSProductPIDv2v3(productNum)) {
								r.stopRecord();
								Message msg1 = new Message();
								msg1.what = HANDLER_DECODE_FAIL;
								mTickThreadRun = false;
								mHandler.sendMessage(msg1);
								return;
							}
							
							if(r != null)	{
								r.stopRecord();
							}
							
							mProductNum = productNum;
							
							/* symtom 결과 데이터를 통한 제품 get */
							mAppliance = setSymtomToProductType(mProductNum, getBaseContext());
							
							getParamaterProduct(rawData, mProductNum, parameters);
							for (int i = 0; i < parameters.length; i++)
								DebugLog.e("SmartDiagnosis", "Diag!!! parameters : " + parameters[i]);
							
							mDataList.SetData(changeLogic(logics), parameters);
							optCallSvc = false;
							msg = new Message();
							msg.what = HANDLER_RECORD_FINISH;
							msg.arg1 = DIAG_ERROR;
							mHandler.sendMessage(msg);
					}
					break;
				}
				// This restarts a capture. The demodulator is reset and any earlier recorder is
				// stopped before a new one is made, so two recorders never feed the callback.
				// handler and graphThread must be set before this message arrives.
				case 10: {
					Demodulator.diag_Initialize();
					
					if(r != null) {
						r.stopRecord();
					}
					r = null;
					r = new Recorder(SmartDiagnosis.this);
					r.startRecord();
					r.setBufferCb(callback, 0);
					
					handler.postDelayed(graphThread, 200);
					
					break;
				}
				// This needs rawData from an earlier decode; an empty array fails at iCharData[0].
				// A byte of -1 becomes 255 and is written as "ff". The Base64 text is only logged.
				case 300: {
					DebugLog.e("SmartDiagnosis", "결과화면!!!");
					Integer[] iCharData = new Integer[rawData.length];
					for (int i = 0; i < rawData.length; i++) {
						iCharData[i] = unsignedByteToInt(rawData[i]);
					}
					
					String hexStr = Integer.toHexString(iCharData[0]);
					for (int i = 1; i < iCharData.length; i++) {
						hexStr += "," + Integer.toHexString(iCharData[i]);
					}
					
					CBase64 cBase64 = new CBase64();
					DebugLog.d("TAG","decodedBytes: " +hexStr);
					String base64Str = new String(cBase64.encLines(hexStr.getBytes()));
					
					DebugLog.d("TAG","base64String: " +base64Str);
					
					break;
				}
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

		// Thread for tick
		mTickThreadRun	= false;
		// The countdown starts at 40, the same as LIMIT_RECORD_SEC.
		mTickSec		= 40;

		mFailPopup = null;
		mSuccessPopup = null;

		TouchListener	= new TouchListenerClass();
		isRecording = false;

		// feeds each recorded buffer to the demodulator until an FSK mode is detected
		callback = new Recorder.onBufferCb() {
			@Override
			public void onBuffer(short[] buf, int state) {
				((Buffer) mDataBuffer).clear();
				mDataBuffer.put(buf);
				Demodulator.diag_SetSoundBuffer(mDataBuffer.array(), mDataBuffer.limit());
				Demodulator.diag_Execute();
				int fsk = Demodulator.diag_GetFSKMode();
				// Any value other than -1 stops recording and is sent as the mDiagHandler message
				// code: 1 is BFSK, 2 is QFSK and 3 is QFSK version 3. Any other code lands in the
				// default branch and nothing happens after recording stops.
				if (fsk != -1) {
					r.stopRecord();
					mDiagHandler.sendEmptyMessage(fsk);
					DebugLog.w("SmartDiagnosis", "OK>>>>>>>> fsk : " + fsk);
				} else {
					DebugLog.w("SmartDiagnosis", "NO>>>>>>>> fsk : " + fsk);
				}
			}
		};

		mAlertDlg = null;
	}
}
