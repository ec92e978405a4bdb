package com.lg.apps.lglaundry;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.CBase64;
import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CLoginOption;
import com.lg.apps.lglaundry.zh.CNetworkInfo;
import com.lg.apps.lglaundry.zh.CRegion;
import com.lg.apps.lglaundry.zh.CResSettingInstanceFromModelName;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.DiagSendActivity;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.LaundryPushDebugLog;
import com.lg.apps.lglaundry.zh.LaundryPushService;
import com.lg.apps.lglaundry.zh.LoginActivity;
import com.lg.apps.lglaundry.zh.MemberJoinAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.TextData;
import com.lg.apps.lglaundry.zh.UISettingBaseClass;
import com.lg.apps.lglaundry.zh.UserGuide;
import com.lg.apps.lglaundry.zh.Util;
import com.lg.apps.lglaundry.zh.WaveformView;
import com.lg.apps.lglaundry.zh.core.NFCLoggingData;
import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmHttpRequester;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;
import com.lg.apps.lglaundry.zh.nfc.DialogNFCOnGuide;
import com.lg.apps.lglaundry.zh.nfc.NFCMenuActivity;
import com.lg.apps.lglaundry.zh.nfc.NfcTaggingAct;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;
import com.lg.apps.lglaundry.zh.nfc.TagOnGuideActivity;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.DryerSymptomDataUS_34;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.DryerSymtomData;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataKR_25;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataKR_33;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataUS;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataUS_11;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataUS_32;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData_1008;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData_1009;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData_1016;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData_1017;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.TopLoaderSymtomDataKR_10;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.TopLoaderSymtomDataKR_31;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.TopLoaderSymtomDataUS_13;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.TopLoaderSymtomDataUS_8;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.android.smartdiagnosis.core.Recorder;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;
import com.lge.android.smartdiagnosis.data.AudibleSolutionInfo;
import com.lge.nfc.util.NFCRepository;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Diagnosis screen that swaps inflated layouts into one main frame and gets gesture callbacks
 * through GestureDetector.OnGestureListener.
 *
 * Diagnosis screen that swaps whole page views inside mMainFrame and starts the login and
 * product-registration activities from those pages.
 *
 * Screen that walks the user through a three-page guide, changed by buttons or horizontal swipes,
 * and then lists the diagnosed symptoms.
 *
 * Handles JSON replies for the monitor, product state, monitor stop and diagnosis commands, and
 * fills the symptom views in mMainView4 from the TextData table chosen by curOption.
 *
 * Smart diagnosis screen: push-service popup setup, registration button
 * visibility, diagnosis menu changes, and activity lifecycle handling for
 * home-key and restart behavior.
 *
 * Diagnosis result screen. setParaMetor fills its parameter rows from mDataList, and
 * DIAGNOSIS_STATE decides whether an extra status row joins the list.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {
	public static final String DelimiterCell = ",";
	private static final String TAG = "SmartDiagnosis";
	static final int SMART_DIAGNOSIS = 4;
	/**
	 * mHandler handles this value as the literal case 34; both login threads post it when the
	 * server returns "0208", and the handler then logs out, clears auto-login and shows the
	 * admit-email notice.
	 */
	public static final int HANDLER_LOGIN_ADMIT = 34;	
	/**
	 * Matches mHandler's literal case 25: StartTRIThread posts it when the socket cannot connect
	 * or monitoring registration gets no reply within 13 one-second polls.
	 */
	public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 25;
	/**
	 * Matches mHandler's literal case 26, posted by retCdProcess when a diagnosis command comes
	 * back with "0011".
	 */
	public static final int HANDLER_MSG_MULTISESSION_FAIL = 26;
	/**
	 * Same number as the SwitchView page that shows the product-registration view with its Wi-Fi
	 * settings and product settings buttons.
	 */
	public static final int VIEW_PRODUCT_REG_ONLY_SOKET = 30;	
	/**
	 * Used both as the request code for LoginActivity and as the result code onActivityResult
	 * expects for a successful sign-in; only when both equal 888 is the login state copied back
	 * and page 13 opened.
	 */
	public static int		RESULT_CODE_LOGIN_ACTIVITY = 888;

    /**
     * Static so that onStop and onRestart of a later call still see it; BarSelection sets it when
     * the user guide opens, so leaving for the guide is not treated as a home-key exit and the
     * record guide restarts on return.
     */
    public static boolean mIsPressUserguide = false;
    /**
     * Set by onUserLeaveHint; onStop then disconnects and logs out, and onRestart logs out and
     * returns to IntroAct, unless one of the other key flags shows the user left on purpose.
     */
    public static boolean mIsPressHomeKey = false;
    /**
     * Set before opening Wi-Fi settings, member join or the product settings page in a browser, so
     * onStop and onRestart skip the home-key logout for that trip.
     */
    static boolean mIsPressWifiSettingKey = false;
    /**
     * Set in onStop when the Intro class is the top task; onRestart reads it to decide whether to
     * end the process, then clears it.
     */
    static boolean mChkBackground = false;
    
	Button mBtnRecCancel;	
	Button mBtnRecCancel1;
	ImageView mBtnRecCancel2;
	Button mBtnRetry;
	CheckBox							mAutologinCheckBox;					//로그인 상태 유지 체크박스
	EditText 							mEditID;							//ID 입력 에디트 텍스트
	EditText							mEditPassword;						//비밀번호 입력 에디트 텍스트
	/** smartdiagnosis variable **/
	ViewGroup mMainFrame;
	ViewGroup mMainView0; //녹음 타이머
	ViewGroup mMainView1; //분석 요청 중
	ViewGroup mMainView2; //분석 요청 완료
	ViewGroup mMainView4; //리스트 뷰
	/**
	 * Page 10, the cycle option rows (course, temperature, spin and so on) of the last result;
	 * setParaMetor or the curOption tables fill it.
	 */
	ViewGroup mMainView10;
	ViewGroup mMainView11; //진단모드버튼
	/**
	 * Page 12, the loading view shown while a login or monitoring thread works.
	 */
	ViewGroup mMainView12;
	/**
	 * Page 30, the product-registration view; its buttons open Wi-Fi settings or the product's own
	 * settings page in a browser.
	 */
	ViewGroup mMainView_VIEW_PRODUCT_REG_ONLY_SOKET;
	ViewGroup mMainView_err; //분석 실패 뷰
	private final int FRONT_QFSK_515 = 515;
	// Base64-encoded login password
	String str;
	/** Use for Test **/
	boolean forDebug = false;
	/**
	 * Selects how results are read: 1 means the contents numbers index the TextData tables by
	 * curOption, while 2, 3 and 5 mean mAppliance and mProductNum describe them. mDiagHandler sets
	 * it to the detected FSK mode 1, 2 or 3, and the Wi-Fi reply sets 3 for 66 values, 5 for 69
	 * values and 1 otherwise.
	 */
	private int		DIAGNOSIS_STATE		= 0;
	/**
	 * Titles shown by MyAdapter in the symptom list; symptomSettingInitial rebuilds it, and its
	 * size decides whether page 111 shows a list, jumps straight to one detail, or shows the
	 * no-error text.
	 */
	private List<String>mListNames = new ArrayList<String>();
	/**
	 * Product number returned by SDSPlusCoreWM extraction; it selects the symptom model in
	 * setSymtomToProductType, the parameter layout in setParaMetor and is sent to DiagSendActivity
	 * as a string.
	 */
	private int		mProductNum;					// Product Type View
	
	/**
	 * NfcV technology list built when the tag-on button is pressed with an NFC adapter present.
	 */
	private String[][] mTechLists;	
	
	// Demo buffer size
	private int DEMOSEC = 1;
	/**
	 * DEMOSEC seconds times 8000, so 8000 entries for the one-second demo setting.
	 */
	int DEMO_VOICE_BUFFER_SIZE = DEMOSEC * 8000;
	
	private WaveformView waveformView = null;
	
	//마이크를 이용한 사운드 진단 시 사용하는 그래프 변수
	private WaveformView waveformView_new = null;
	
	private int bufferSize = 0;
	private ByteBuffer bbDataPool = null;
	
	private GestureDetector 		 	gd;									//터치 제스처 감지용 변수
	/**
	 * Main-thread Handler made in onCreate; GraphThread reposts itself on it, and PopupThreadStop
	 * removes it from here.
	 */
	private Handler handler = null;
	/**
	 * Single Runnable instance reused for every recording, so removeCallbacks(graphThread) can
	 * cancel whatever is pending.
	 */
	private GraphThread graphThread = null;

	/** Redraws the waveform preview every 100 ms. **/
	private class GraphThread implements Runnable {
		/**
		 * 250 ints; diag_CopyPreviewBuffer writes straight into the backing array, and clear only
		 * resets position and limit, so each frame overwrites the previous samples.
		 */
		IntBuffer previewBuf = IntBuffer.allocate(250);

		@Override
		public void run() {

			try {
					if(waveformView_new != null) {
						previewBuf.clear();
						// The demodulator's preview copy is drawn whether or not a recording is
						// running, so the graph keeps the last shape after recording stops until
						// the callbacks are removed.
						Demodulator.diag_CopyPreviewBuffer(previewBuf.array());
						waveformView_new.setData(previewBuf.array());
						waveformView_new.invalidate();
					}
				// Reposting here makes the redraw repeat every 100 ms; if any line above throws,
				// the catch skips this post and the redraw loop ends until message 10 schedules it
				// again.
				handler.postDelayed(this, 100);
			} catch (Exception e) {				
				e.printStackTrace();				
			}
			
		}
	}
	
	// Handler Message
	final int	HANDLER_RECORD_FINISH				=2;
	/**
	 * These what codes are shared with threads that post the bare numbers: TickThread posts 3 and
	 * 6, DiagnosisAnlyThread posts 2 to 5, setSymptomText posts 9, and mDiagHandler posts
	 * HANDLER_DECODE_FAIL and HANDLER_RECORD_FINISH by name.
	 */
	final int	HANDLER_DECODE_FAIL					=3;
	final int	HANDLER_SELECT_FAIL					=4;
	final int	HANDLER_ANALYZING_START				=5;
	final int	HANDLER_TICK_UPDATE					=6;
	/**
	 * Posted to dismiss mPopup; mHandler's case for it does nothing else.
	 */
	final int	HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD	= -1;
	final int	HANDLER_SYMTOMS_OVERFLOW			= 9;
	   
	/**
	 * Login results arrive as these codes: the login threads map server return codes "0002" to 12,
	 * "0004" to 13, "0201" to 14, "0202" to 15, "0101" to 16, "0106" to 17, "0000" to 18 and
	 * anything else to 35, while retCdProcess posts 17, 19, 21, 22, 23 and 26 for command replies.
	 */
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
	/**
	 * Posted by the login threads when the server return code matches none of the known values.
	 */
	public final int	UNKNOWN_ERROR					= 35;
	
	/* Diag Note define */
	final int	FUNTION_IS_NOT_SUPPORT			= 27;
	// Return code
	final int	DIAG_OK							= 0;
	/**
	 * DIAG_OK and DIAG_ERROR travel in arg1 of HANDLER_RECORD_FINISH; DIAG_ERROR only means at
	 * least one symptom number was non-zero, not that decoding failed.
	 */
	final int	DIAG_ERROR						= -1;
	
	// Product type num
	final int	OPTION_FRONT					= 0;
	/**
	 * Values of curOption; the OPTION_*_DEMO values 11 to 13 are read only by page 55 and its
	 * back-key mapping, which fill fixed demo texts.
	 */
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
	 * (40 + 2) * 1000, so 42000 ms: two seconds longer than the 40 s recording time.
	 */
	private final int TIMER = (sec + 2) * 1000;
	/**
	 * One-second step, 1000 ms.
	 */
	private final int TIMER_INTERVAL = 1 *1000;
	/**
	 * 40 * 1000 = 40000 ms; VOICE_BUFFER_SIZE below is eight times this, 320000.
	 */
	final int TIMEVAL = sec * 1000;
	// Data buffer size
	int VOICE_BUFFER_SIZE = TIMEVAL * 8;
	/**
	 * A separate fixed size of 200000, not derived from TIMEVAL.
	 */
	int VOICE_BUFFER_SIZE_ORGIN = 200000;
	short[] dataBuffer = null;
	short[] dataBufferOrgin = null;
	
	/**
	 * Page to return to when back is pressed on page 10; the cycle option button saves pageNow
	 * here just before switching to page 10.
	 */
	int mTempview = 0;
	
	//선택한 사운드 진단 화면 
	int sound = 50;
	/**
	 * Page that SuccessDiagnosisMovePage opens after a finished recording; 111 builds the symptom
	 * list.
	 */
	int switchlistview = 111;
	
	/**
	 * Set in SwitchView(13) when the washer settings belong to one specific model name.
	 */
	private Boolean	isrocky3uxcontrol				= false;
	private Boolean	iscommoncontrol					= true;
	
	/**
	 * Its width sets the swipe threshold in RecordSwitchView: a horizontal move must exceed a
	 * quarter of it.
	 */
	Display defaultDisplay;
	
	private ApplianceSymtomData mAppliance; 	// 세탁지반 데이터 저장 Class
	
	/**
	 * Page 55, a second inflation of the laundry_cycle layout kept apart from mMainView10, filled
	 * with fixed demo values by curOption.
	 */
	ViewGroup laundry_cycle;
	
	DataOutputStream dataOutputStreamInstance;
	
	/**
	 * Raw screen coordinates of the last touch-down, written by onDown and TouchListenerClass; the
	 * difference mUpX - mDownX is handed to RecordSwitchView as the swipe distance.
	 */
	int mDownX;
	int mDownY;
	
	int mUpX;
	int mUpY;
	
	// DM
	// Diag Informaion Info
	String 								mLoginID;							//로그인 아이디
	String 								mLoginPasswd;						//로그인 비밀번호
    /**
     * "201" or "202", taken from the device type of the chosen entity; it decides which state
     * value and option field the MONITOR_0000 case reads and which parser branch
     * MonitorResultXmlParser uses.
     */
    String mModelType;
    String m_modelNm;
    
	CLoginOption						mCLoginOption;						//저장된 정보 불러오는 클래스
    Md5Encrypt mEncrypt;
	CheckBox							mRememberIDCheckBox;				//ID 저장 체크박스
    
    List<DmEntity> mDialgResult;
    List<DmEntity> mEntityList;
    List<DmEntity> mMonEntityList;
    List<DmEntity> mMonResultEntityList;
    
    /**
     * First entity of the login reply after a login thread runs; smartdiagnosismodelselectdelete
     * later replaces it with the entity of the chosen device type.
     */
    DmEntity mEntity;
    DmEntity mMonEntity;
    DmEntity mMonResultEntity;
    
    /**
     * Filled from a successful monitor reply; StartTRIThread polls it for non-null to know
     * registration worked, and onStop, the back key on page 0 and SwitchView(13) reset it to null.
     */
    MonitorResultEntity mMonitorResultEntity;
    
    DmHttpRequester mHttpRequester;
    
    String mReturnCd;
    /**
     * Integers parsed from the comma-separated hex values in the Wi-Fi diagnosis reply, one per
     * value.
     */
    int[] mDiagnosisData;
    String mDiagnosisResult;
	// Diag. logic value
	String	mLogString			= "";
	String	mret1				= "";
	PopupWindow		mPopup				= null;
	PopupWindow		mPopup2				= null;
	PopupWindow		mPopup3				= null;

	//Diagnosis Option
	int				mSelectedPos		= 0;
	/**
	 * Compared with the requested page at the start of SwitchView.
	 */
	int				curPage				= -1;
	/**
	 * Page number currently shown; onBackPressed switches on it, and pages 5, 9, 14 and 16 set it
	 * without adding any view to the frame.
	 */
	int				pageNow				= -1;
	//진단 시작하는 화면 저장 변수
	int				curOption			= 0;
	int				type				= 1;
	/**
	 * Step of the three-page record guide, 1 to 3; the back key resets it to -1 and OptionSelect
	 * sets it to 1.
	 */
	int				mGuidePage			= -1;
	/**
	 * Set when a recording finishes decoding; SuccessDiagnosisMovePage consumes and clears it
	 * before opening the result list.
	 */
	boolean			optFinish			= false;
	/**
	 * True when a finished recording had no symptom number; cleared together with optFinish.
	 */
	boolean			optDiagnoseStatus	= false;
	/**
	 * True when the only non-zero symptom numbers are 1000, which the result pages show as a
	 * single service-call entry instead of a symptom list.
	 */
	boolean			optCallSvc 			= false;
	/**
	 * Set by HANDLER_SELECT_FAIL so the next result step returns to the option page 1.
	 */
	boolean			optSelectMiss		= false;
    
	// Diag. handler
	private DiagnosisAnlyThread	mDiagnosisAnlyThread	= null;
	/** NFC variable**/
	DiagResultData			mDataList		= new DiagResultData();
    
	/**
	 * List on the mMainView_err page; SwitchView(111) replaces both the view and its adapter each
	 * time the list page opens.
	 */
	ListView mList; 
	MyAdapter mListAdapter;

	DmXmlParser				dxp				= null;
	MonitorResultXmlParser	mMonitorXP		= null;
	DmService mService;
	/**
	 * Set to 1 when a login reports no device while mModelType is "201".
	 */
	int						mNotHaveDeviceStatus = 0;
	
	// Manager Info Save
	private SharedPreferences		settings	= null;
    /**
     * "NFC_setting" preferences, holding the "don't show again" choice for the NFC diagnosis
     * popup.
     */
    private SharedPreferences		NFCsettings	= null;

	/**
	 * Editor for the "user_setting" preferences that CLoginOption also writes login choices
	 * through.
	 */
	private SharedPreferences.Editor	editor		= null;
    private SharedPreferences.Editor	NFCeditor	= null;
	
	View mTitle01;
	ViewGroup mviewsoundpro;										//사운드 진단 시 마이크 녹음 보여주는 화면을 위한 레이어 변수
    View mReocrdingPopupV;
	FrameLayout							progress_image;						//녹음 진행 상태 이미지
    
    ImageView mGuideImage;
    ImageView mImgMin1;
    ImageView mImgMin2;
    ImageView mImgSec1;
    ImageView mImgSec2;
	TextView							mtxtMin1;							//남은 시간 표시 (분)
	TextView							mtxtMin2;							//남은 시간 표시 (분)
	TextView							mtxtSec1;							//남은 시간 표시 (초)
	TextView							mtxtSec2;							//남은 시간 표시 (초)
    TextView mTextGuide;
    TextView mTextGuideTitle1;
    TextView mTextGuideTitle2;
    TextView mTextViewOpt;
    
    private CountDownTimer mTimer;
	
	/**
	 * Guide title arrays are indexed by mGuidePage in setGuideTitle, so each needs at least four
	 * entries for pages 1 to 3; InitializationLight reads index 1 of the washer arrays.
	 */
	String[]							mUS_WasherGuideTitle1;				//US가이드 타이틀
	String[] 							mUS_WasherGuideTitle2;				//US가이드 서브타이틀
	String[] mUS_DryerGuideTitle1;
	String[] mUS_DryerGuideTitle2;
	String[] mUS_DishGuideTitle1;
	String[] mUS_DishGuideTitle2;	
	
	String[] mKR_StylerGuideTitle1;
	String[] mKR_StylerGuideTitle2;
	String[] mKR_StylerGuideTitle2_newstyler;
	String[] mKR_WasherGuideTitle1;
	String[] mKR_WasherGuideTitle2;
	String[] mKR_WasherGuideTitle2_newfl;
	String[] mKR_WasherGuideTitle2_newtl;
	
	/**
	 * gray and white must hold color strings that Color.parseColor accepts before any page change,
	 * or the color calls throw.
	 */
	//회색 글자색
	String			gray			= "#979796";
	//흰색 글자색
	String			white			= "#ffffff";
	String			colordim		= "#979797";
	String			colorselect		= "#6a6a6a";
	
	boolean							mStopStatus = false;
	boolean							mDontLogout = false;
	PopupWindow						mServerSelectPopup = null;
	PopupWindow						mRegPopup = null;
	/**
	 * Read from "user_setting" with "Socket" as the default.
	 */
	String regPopupStatus;
	boolean mServerPageViewStatus;
	/**
	 * Cleared whenever page 13 starts a Wi-Fi diagnosis.
	 */
	boolean							mErrorViewStatus = false;
	 
	/**
	 * Washer state parsed by MonitorState; MONITOR_0000 switches on it, and MonitorState sets the
	 * dryer value to -1 whenever this one is filled.
	 */
	int mWasherStateVal = -1;
	int mDryerStateVal = -1;
	
	// product registration function
	boolean							mIsSocketOpen = false;
	boolean							mIsUsbOpen = false;
	
	LaundryPushDebugLog mdebugLog = null;
	//PUSH
	private final String PUSH_SERVICE_TAG = "PushService";
	//비밀번호 암호화/복호화에 사용하는 서비스
	LaundryPushService mLaundryPushService = null;
	/**
	 * "LaundryPushSettings" preferences; keys used here are DeiviceID, PushServiceAllowPopup,
	 * PushServiceAllow, PushAlarmSound and PushAlarmVib.
	 */
	private SharedPreferences		push_settings	= null;
	private SharedPreferences.Editor	push_editor		= null;
	PopupWindow mPushServiceAllowCheckPopup = null;
	View mPushBackgroundView = null;
	
    // Record
	//Audible Diag
	private final int LIMIT_RECORD_SEC = 40;
	/**
	 * Recorder for the current sound capture; message 10 of mDiagHandler replaces it, and it is
	 * stopped on FSK detection, on a failed decode and in PopupThreadStop, which also joins it and
	 * sets it to null.
	 */
	private Recorder r = null;
	/**
	 * Holds one recorder buffer at a time; the buffer handed to onBuffer must fit its 800 entries,
	 * or put throws a BufferOverflowException.
	 */
	public ShortBuffer mDataBuffer = ShortBuffer.allocate(800);
	
	/**
	 * Regular expression for a literal pipe, since split treats a bare "|" as alternation.
	 */
	public final String DelimiterRow  = "\\|";
	
	private ArrayList<AudibleSolutionInfo> SolutionInfoList = null;

    // Common
	UISettingBaseClass mUISetting = null;
	/**
	 * Built once, from the model name of the first "201" entity seen, and reused by later logins;
	 * the same holds for the dryer instance below with "202".
	 */
	UISettingBaseClass mUISettingWasher = null;
	UISettingBaseClass mUISettingDryer = null;
	
	private Button mbtnTagonDiagnosis = null;
	
	// Popup for diagnosis
	PopupWindow mDiagnosisPopup = null;

	// NFC
	private NfcAdapter mAdapter;
	/**
	 * Built when the tag-on button is pressed, pointing back to this activity class with
	 * FLAG_ACTIVITY_SINGLE_TOP.
	 */
	private PendingIntent mPendingIntent;
	private IntentFilter[] mFilters; 
	/**
	 * Set by the NFC-setting callback; onStop clears it together with mIsPressHomeKey, so leaving
	 * for NFC settings does not log the user out.
	 */
	private boolean mIsSettingActExe = false;
	// NFC 설치 컨트롤
	private DialogNFCOnGuide mDialogNFCOn;
	/**
	 * "Don't show again" choice: false makes the tag-on button show the explanation popup first,
	 * true goes straight to the tagging screen.
	 */
	boolean mNFCViewStatusDiagnosis;
	
	private DialogNFCOnGuide.CallNFCListener mCallNFCSettingLinstener;
	
    View.OnClickListener BtnSendCICEventListener;
    
	View.OnClickListener StartModeSelect;
	
	View.OnClickListener OptionSelect;
	
	View.OnClickListener BarSelection;
	
	// tick img 번호
	int[] mTickimgId = new int[] { R.drawable.popup_num_0,
			R.drawable.popup_num_1, R.drawable.popup_num_2,
			R.drawable.popup_num_3, R.drawable.popup_num_4,
			R.drawable.popup_num_5, R.drawable.popup_num_6,
			R.drawable.popup_num_7, R.drawable.popup_num_8,
			R.drawable.popup_num_9 };
	int[]								mTick_progress;						//사운드 진단 진행 상태 이미지 리소스
	/**
	 * A new TickThread is made before each recording, since a Thread object can be started only
	 * once.
	 */
	TickThread mThread2;
	
	/**
	 * Main UI handler for every worker thread; onCreate also hands it to the inherited
	 * mActivityHandler.
	 */
	Handler mHandler;
	
	String mLogString2;
	String mLogString3;
	/**
	 * Chooses where back leads from pages 5 and 111: the first page after a Wi-Fi result, the
	 * option page after a sound result.
	 */
	boolean mIsWifiDiagnosed = false; 	
	
	/**
	 * Ten symptom numbers, filled by the native getResultNum or by SDSPlusCoreWM.ExtractLogics;
	 * the value 1000 marks a service-call result and 0 an empty slot.
	 */
	int[] contentsNumbers;	
	int[] parameters;
	
	private int mSignalType;
	/**
	 * Set by PopupThreadStop; DiagnosisAnlyThread checks it before its second step and stops there
	 * when it is set.
	 */
	private boolean bThreadStop = false;

	/**
	 * Decoded bytes of the last diagnosis: 60, 6 or 9 bytes from the demodulator, or one byte per
	 * value of a Wi-Fi reply; sent to DiagSendActivity and to the NFC log.
	 */
	byte[] rawData;

	/**
	 * Drives recording and decoding on the main thread; see its handleMessage for the message
	 * numbers.
	 */
	Handler mDiagHandler;
	
	/**
	 * Loop condition of TickThread; clearing it ends the countdown after the current sleep.
	 */
	boolean mTickThreadRun = false;
	int mTickSec = 0;
	
	PopupWindow mFailPopup;
	PopupWindow mSuccessPopup;
	
	TouchListenerClass TouchListener;
	
	boolean isRecording =false;
	
	Recorder.onBufferCb callback;
	
	private AlertDialog mAlertDlg = null;

	static {
		// Native library of the app
		System.loadLibrary("lglaundry");
	}

	/**
	 * Listeners and both handlers are built here rather than in onCreate; a Handler made with no
	 * Looper argument binds to the thread running this constructor.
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
				// rawData holds the decoded sound capture, or the data the washer sent over Wi-Fi.
				intent.putExtra("diag_result_data", rawData);
				// DiagSendActivity reads the model as a String
				intent.putExtra("diag_result_model", String.valueOf(mProductNum));
				startActivity(intent);
			}
		};
		
		// changeSVCnumber runs first so the result page shows the right service numbers before the
		// chosen mode opens.
		StartModeSelect	= new View.OnClickListener()	{
			@Override
			public void onClick(View v) {
				changeSVCnumber(v.getId());
				switch (v.getId()) {
				// 1. 직접 진단
				case R.id.btnAudibleDiagnosis:
					/*
					 * 직접 진단 안내 화면으로 이동
					 */
					forDebug = false;
					// Clears outcome flags left by an earlier run so they cannot steer
					// SuccessDiagnosisMovePage for the new one.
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

					// Page 1 is the option list; the guide will start with only the next button
					// visible.
					setOneBottomBtn();
					SwitchView(1);
					break;
				// 2. Wi-Fi diagnosis: signed in, the washer is diagnosed at once; otherwise sign-in first
				case R.id.btnWifiDiagnosis:
					if (IntroAct.mIsLogin.getIsLogin())
						SwitchView(13);
					else
						SwitchView(11);
					break;
				default:
					break;
				}

			}
		};

		// curOption must be set before SwitchView(2), because page 2 picks its guide text and
		// image from curOption.
		OptionSelect	= new View.OnClickListener()
										{
			@Override
			public void onClick(View v) {
				mGuidePage = 1;
				setOneBottomBtn();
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
				// Opens the first guide page, which also starts a recording through
				// InitializationLight.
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
						// FLAG_ACTIVITY_CLEAR_TOP returns to an existing IntroAct and closes the
						// activities above it, this one included.
						intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent2);
						break;
					case R.id.btnTitleMissed:
						// On the guide or the record page a capture may be running, so it is
						// stopped before the guide opens.
						if (pageNow == 2 || pageNow == 50)
							PopupThreadStop();
						// Tells onStop not to log out and onRestart to restart the record guide
						// when the user comes back.
						mIsPressUserguide = true;
						Intent intent = new Intent(
								getBaseContext(),
								UserGuide.class);
						intent
								.putExtra(
										"userguide_category",
										1);
						// When started for a result, a result code of 10 from the guide reaches
						// onActivityResult, which then finishes this activity as well.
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
				// Reached after a successful decode; both arg1 values set optFinish, and
				// SuccessDiagnosisMovePage then clears optDiagnoseStatus and opens page
				// switchlistview (111), so arg1 matters only to code that reads optDiagnoseStatus
				// before that call.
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

					// arg1 carries DIAG_OK or DIAG_ERROR from mDiagHandler's decode step.
					if (msg.arg1 == DIAG_OK) {
						optFinish = true;
						optDiagnoseStatus = true;
					} else {
						optFinish = true;
						optDiagnoseStatus = false;
					}
					// Opens the result list and writes the NFC log record.
					SuccessDiagnosisMovePage();
					break;
				}
				// Posted when the product number is not recognised, getResultNum fails, or
				// TickThread reaches -3; the display goes back to 00:00 and the capture stops.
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
					// On the record page a retry popup is shown; otherwise recording restarts at
					// once through message 10.
					if (mGuidePage > 3 || pageNow == 50) {
						MakeFailpopupWindow(mMainView2);
						break;
					}
					mDiagHandler.sendEmptyMessage(10);
					break;
				}
				// Posted by setSymptomText when a symptom number has no text in its table; page 9
				// only sets pageNow.
				case HANDLER_SYMTOMS_OVERFLOW: {
					SwitchView(9);
					break;
				}
				// Posted with what 4 when the audible decoder cannot select data.
				case HANDLER_SELECT_FAIL: {
					mTickThreadRun = false;
					PopupThreadStop();
					mTickSec = 0;

					// Makes the next result step return to the option page 1.
					optSelectMiss = true;
					mTickThreadRun = false;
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
						// At 39 the index is (40-39)%60-1 = 0, and at 0 it is 39, the last of the
						// 40 frames. At 40, read before the tick thread decrements, the index is
						// held at 0.
						progress_image.setBackgroundResource(mTick_progress[Math.max(((LIMIT_RECORD_SEC - mTickSec)%60)-1, 0)]);
					}

					// The four digits are mm:ss of mTickSec; for example 40 shows 0,0,4,0 and 35
					// shows 0,0,3,5. TickThread posts this only while mTickSec is above 0, so
					// negative values are not shown.
					mtxtMin1.setText(Integer.toString(Math.abs(mTickSec) / 60 / 10));
					mtxtMin2.setText(Integer.toString(Math.abs(mTickSec) / 60 % 10));
					mtxtSec1.setText(Integer.toString(Math.abs(mTickSec) % 60 / 10));
					mtxtSec2.setText(Integer.toString(Math.abs(mTickSec) % 60 % 10));
					break;
				}
				// Passing NETWORK_ERROR, 11, as the page number makes the close button open the
				// login page 11.
				case NETWORK_ERROR: {
					IntroAct.mIsLogin.setLogout();
					editor.putBoolean("LoginStatus", false);
					editor.commit();
					// Closing the alert runs SwitchView(11), which opens LoginActivity when not
					// signed in.
					showAlert(getString(R.string.txt_error),
							getString(R.string.txt_network_error),NETWORK_ERROR);
					break;
				}
				// Empty ID or password: auto-login is turned off before the login page is shown
				// again.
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
					// Region 2 uses one no-ID message, other regions another string.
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
				// The saved credentials follow the DeiviceID flag, the same as after a successful
				// login; page 16 then logs out and turns off auto-login.
				case NOT_HAVE_DEVICE: {
					// With DeiviceID set, setSavePass may also keep an encrypted password; without
					// it only the ID can be kept.
					if(push_settings.getBoolean("DeiviceID", false))
						setSavePass();
					else{
		        		notDeviceIDSetID();
		        		mdebugLog.i("SmartDiagnosis", "[[DEVICEID]] DevID is Null Remember ID");
					}
					SwitchView(16);
					break;
				}
				// Only arg1 6 shows the alert; retCdProcess sends 6, while the login threads post
				// this code with arg1 left at 0, so a login reply of "0106" shows nothing.
				case DEVICE_NOT_CONNECT: {
					if (msg.arg1 == 6) {
						showAlert(getString(R.string.txt_notify),
								getString(R.string.txt_network_error_ment), 0);
					}
					break;
				}
				// Runs after a "0000" login reply; it saves credentials, builds washer and dryer
				// settings, registers or unregisters push service, stores the session and opens
				// page 13.
				case HANDLER_LOGIN_SUCCESS: {
					if(push_settings.getBoolean("DeiviceID", false))
						setSavePass();
					else
		        		notDeviceIDSetID();
					
					// Every "201" entity sets mModelType, and the dryer loop below runs
					// afterwards, so when both device types exist mModelType ends as "202".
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
					
					// Push registration is wanted when either the washer or the dryer settings
					// report push as possible.
					boolean b_isPushRegister = false;
					if(mUISettingWasher != null && mUISettingWasher.getPushPossible() == true) {
						b_isPushRegister = true;
					}
					
					if(mUISettingDryer != null && mUISettingDryer.getPushPossible() == true) {
						b_isPushRegister = true;
					}
					
					if(b_isPushRegister == true){
						// Preferences are reloaded here so the editor below writes to the current
						// file.
						push_settings = getSharedPreferences("LaundryPushSettings", 0);
						push_editor = push_settings.edit();
						
						// Login details are written to the push info file only when no file exists
						// yet.
						if(mLaundryPushService.isInfoFileExist(getBaseContext()) == false) {
							mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
							mLaundryPushService.saveInfoFile(getBaseContext());
						}
						
						// The allow popup appears once: only while PushServiceAllowPopup is still
						// false and DeiviceID is set.
						if(push_settings.getBoolean("PushServiceAllowPopup", false) == false &&
								push_settings.getBoolean("DeiviceID", false) == true ) {
							MakePushAllowPopupWindows();
							
						}

						// When a different user signs in, the old push registration is removed,
						// PushServiceAllow records whether unregistering returned 0 (false) or not
						// (true), and the info file is replaced with the new user's details.
						if(mLaundryPushService.isUserChanged(getBaseContext(), mLoginID) == true) {
							int status =mLaundryPushService.UnRegistPushService(getBaseContext());
							
							// A status of 0 from UnRegistPushService stores PushServiceAllow as
							// false.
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
						
						// The session XML and cookie must be stored before SwitchView(13), because
						// page 13 parses CSESSION.LOGIN_XML again to rebuild mEntityList.
						IntroAct.mIsLogin.setLogin();
						CSESSION.LOGIN_XML = mService.dmHttpRequester.getXmlData();
						CSESSION.LOGIN_COOKIE = mService.dmHttpRequester.getCookieData();
						SwitchView(13);
					} else {
						// Push is not possible for these devices, but an info file left from
						// earlier still exists, so it is unregistered and deleted before the
						// session is stored.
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
				// Posted by retCdProcess for "0102": the saved LoginStatus is cleared and the
				// login page opens.
				case NOT_LOGIN: {
					IntroAct.mIsLogin.setLogout();
					editor.putBoolean("LoginStatus", false);
					editor.commit();
					SwitchView(11);
					break;
				}
				// Posted by MonitorState once a monitor reply arrived; monitoring is stopped, then
				// the device's error value, child-lock bit and state decide between starting a
				// Wi-Fi diagnosis and showing a notice.
				case MONITOR_0000: {
					DebugLog.e("Switch_view : MONITOR_0000", "MONITOR_0000");
					// Monitoring stops first so its replies cannot overwrite mMonitorResultEntity
					// while the state is read.
					stopMonitoringRT();

					int literesource = 0;
					// Created in every case but started only in the branches that call start, so a
					// state that only needs a notice starts nothing.
					WifiDiagnosisThread wifiThread = new WifiDiagnosisThread();

					// The washer branch reads WM_Option1 and mWasherStateVal; the else branch
					// reads DM_Option1 and mDryerStateVal.
					if("201".equals(mModelType))
					{
						// A non-zero error value goes straight to diagnosis, before the child-lock
						// and state checks.
						if (!mMonitorResultEntity.getError().equals("0")) {
							wifiThread.start();
							break;
						}
						// Region 1 and other regions read the same option and error values but map
						// states to different notices.
						if(CRegion.getRegion() == 1) {
							int option1 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
			    			// The lowest bit of option1 is the child-lock flag; for example
			    			// option1 5 gives 5 % 2 = 1, so the child-lock notice is shown and no
			    			// diagnosis starts.
			    			boolean isChildlockenabled = ((option1 % 2) == 1)? true:false;
			    			int Errorpercentage = Integer.parseInt(mMonitorResultEntity.getError());
			    			if (isChildlockenabled) {
								literesource = R.string.txt_childlock_err;
							} else {
								if(Errorpercentage != 0) {
									wifiThread.start();
									break;
								}
									
				    			// State 5 starts a diagnosis and returns without any notice; state
				    			// 0 and each listed group select a notice text, and any other
				    			// state the generic failure text.
				    			switch(mWasherStateVal) {
				    			case 0:
				    				literesource = R.string.txt_network_error_ment;
				    				break;
				    			// return leaves handleMessage, skipping the notice below.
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
							// Region other than 1: state 0 shows the power-off page, state 1
							// starts a diagnosis, 14 to 16 pick a notice.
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
				    			// PowerOffStateView opens page 14, which only sets pageNow.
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
		    			
		    			// Page 0 as the close target returns to the first page after the notice.
		    			showAlert(getString(R.string.txt_notify),
		    					getString(literesource), 0);
					}
					else
					{
						// Dryer branch: the same checks, with states 16 to 18 mapped to the notice
						// texts.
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

							switch(mDryerStateVal) {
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
				// Posted for return code "0010": back to the first page with a no-data notice.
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
				// arg1 0 means no symptom (page 5), optCallSvc means only service-call results
				// (page 9), anything else opens the symptom list 111.
				case WIFI_DIAGNOSIS_SUCCESS: {
					mIsWifiDiagnosed=true;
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
				// Fires when a Wi-Fi connect or registration got no answer; it acts only while
				// mfReceivResponse is false, then sets it true so further queued copies are
				// ignored.
				case 25: {
					DebugLog.d("DEBUG", " ##### mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP ");
					DebugLog.d("DEBUG", " ##### mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP mfReceivResponse :" + mfReceivResponse);
					if (!mfReceivResponse) {
						disConnect();
						showAlert(getString(R.string.txt_notify),
								getString(R.string.txt_network_error_ment),0);
						// Removes pending copies of this message and of what 30000, so one failure
						// shows one alert.
						mHandler.removeMessages(25);
						mHandler.removeMessages(30000);
						mfReceivResponse = true;
					}
					break;
				}
				// Posted by retCdProcess for "0011" on a diagnosis command.
				case 26: {
					DebugLog.d("DEBUG", " ##### mHandler - HANDLER_MSG_MULTISESSION_FAIL ");
					showAlert(getString(R.string.txt_notify),
							getString(R.string.txt_multi_session));
					break;
				}
				
				// Posted for a product-state reply of "0005" and when the settings say Wi-Fi
				// diagnosis is not possible.
				case FUNTION_IS_NOT_SUPPORT:
					showAlert(getString(R.string.txt_notify),
							getString(R.string.txt_funtion_is_not_support),0);
					break;
				// Dismisses mPopup; nothing else changes.
				case HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD: {
					mPopup.dismiss();
					break;
				}
				// Same handling as HANDLER_LOGIN_ADMIT: logout, auto-login off, LoginStatus false,
				// and the close button opens the login page 11.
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
			// Message numbers: 1, 2 and 3 are FSK modes from the recorder callback and copy the
			// raw bytes, 255 decodes them, 10 starts a new recording, and 300 logs the bytes as
			// Base64 text.
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Mode 1 copies 60 bytes from the BFSK buffer and marks DIAGNOSIS_STATE 1, which
				// sends results through the TextData tables.
				case 1: {
					DIAGNOSIS_STATE = msg.what;
					rawData =  new byte[60];
					Demodulator.CopyBFSKRawBuffer(rawData);
					DebugLog.d("SmartDiagnosis", "" + Arrays.toString(rawData));
					
					// Decoding is queued as message 255 instead of run here, so this message
					// returns first; case 255 reads DIAGNOSIS_STATE, not arg1.
					Message msg1 = obtainMessage(255, 1,0);
					sendMessage( msg1 );
					break;
				}
				// Mode 2 copies 6 bytes from the QFSK buffer.
				case 2: {
					DIAGNOSIS_STATE = msg.what;
					rawData = new byte[6];
					Demodulator.CopyQFSKRawBuffer(rawData);
					DebugLog.d("SmartDiagnosis", "" + Arrays.toString(rawData));
					
					Message msg1 = obtainMessage(255, 2,0);
					sendMessage( msg1 );
					break;
				}
				// Mode 3 copies 9 bytes from the version-3 QFSK buffer.
				case 3: {
					DIAGNOSIS_STATE = msg.what;
					rawData = new byte[9];
					Demodulator.diag_CopyQFSKVer3RawBuffer(rawData);
					DebugLog.d("SmartDiagnosis", "" + Arrays.toString(rawData));
					
					Message msg1 = obtainMessage(255, 3,0);
					sendMessage( msg1 );
					break;
				}
				// Decoding step: the demodulator is finalised and any duplicate 255 messages still
				// queued are dropped, so the bytes are decoded once.
				case 255: {
					Demodulator.diag_Finalize();
					mDiagHandler.removeMessages(255);
					
					// Bytes are widened as unsigned values, so a byte of -1 becomes 255.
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
						
						// sds1PID is the product identifier found by ExtractLogicsWm in the
						// 60-byte frame.
						DebugLog.e("SmartDiagnosis", "sds1PID : " + sds1PID);
						
						// Only identifiers 1 to 14 and 201 to 203 are accepted for the 60-byte
						// format; any other value is a decode failure.
						if (!isSDSProductPIDv1(sds1PID)) {
							Message msg1 = new Message();
							msg1.what = HANDLER_DECODE_FAIL;
							mTickThreadRun = false;
							mHandler.sendMessage(msg1);
							return;
						}
						else{
							// The native getResultNum fills contentsNumbers and parameters from
							// the unsigned values and returns -1 on failure.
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

							// arg1 of the incoming message is reused as the result flag: DIAG_OK
							// unless any of the ten numbers is non-zero.
							msg.arg1 = DIAG_OK;
							for (int i = 0; i < 10; i++) {
								if (contentsNumbers[i] != 0) {
									msg.arg1 = DIAG_ERROR;
									break;
								}
							}

							// Both handlers run on the main thread, so the queued finish message
							// is handled after this method returns and SetData has already stored
							// the data.
							if (msg.arg1 == DIAG_OK) {
								msg = new Message();
								msg.what = HANDLER_RECORD_FINISH;
								msg.arg1 = DIAG_OK;
								mHandler.sendMessage(msg);
								mDataList.SetData(contentsNumbers, parameters);
								return;
							}
							// optCallSvc stays true only when every non-zero number is 1000; for
							// example {1000, 0, ...} keeps it, while {1000, 7, ...} clears it and
							// the 1000 entries become 0, leaving {0, 7, ...}.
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
							// The finish message always carries DIAG_ERROR on this path, since at
							// least one number was non-zero.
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

						// Local arrays of 100 shadow the fields; getParamaterProduct writes up to
						// index 11 and ExtractLogicsWm fills logics until a -1.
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

							// Only the product numbers listed in isSDSProductPIDv2v3 are accepted
							// for the 6- and 9-byte formats.
							if (!isSDSProductPIDv2v3(productNum)) {
								if(r != null) {
									r.stopRecord();
								}
								Message msg1 = new Message();
								msg1.what = HANDLER_DECODE_FAIL;
								mTickThreadRun = false;
								mHandler.sendMessage(msg1);
								return;
							}
							
							// Recording stops once a valid product is found.
							if(r != null)	{
								r.stopRecord();
							}
							
							// mProductNum and mAppliance must be set before the list page reads
							// them through mAppliance.getIndex.
							mProductNum = productNum;
							
							/* symtom 결과 데이터를 통한 제품 get */
							mAppliance = setSymtomToProductType(mProductNum, getBaseContext());
							
							// rawData here is 6 or 9 bytes, so getParamaterProduct takes its
							// short-frame branch and fills course, temperature, spin and counter
							// slots.
							getParamaterProduct(rawData, mProductNum, parameters);
							for (int i = 0; i < parameters.length; i++)
								DebugLog.e("SmartDiagnosis", "Diag!!! parameters : " + parameters[i]);
							
							// changeLogic keeps the numbers before the first -1 and turns each 0
							// into 1100.
							mDataList.SetData(changeLogic(logics), parameters);
							optCallSvc = false;
							msg = new Message();
							msg.what = HANDLER_RECORD_FINISH;
							// arg1 is DIAG_ERROR here whatever the numbers are, so the result list
							// opens.
							msg.arg1 = DIAG_ERROR;
							mHandler.sendMessage(msg);
					}
					break;
				}
				// Starts a capture: the demodulator is reset, any old recorder is stopped and
				// replaced, the buffer callback is attached, and the waveform redraw begins 200 ms
				// later.
				case 10: {
					Demodulator.diag_Initialize();
					
					if(r != null) {
						r.stopRecord();
					}
					// The old recorder is dropped before the new one is made, so r never points at
					// a stopped recorder.
					r = null;
					r = new Recorder(SmartDiagnosis.this);
					r.startRecord();
					r.setBufferCb(callback, 0);
					
					// PopupThreadStop removes this scheduled redraw again when the capture ends.
					handler.postDelayed(graphThread, 200);
					
					break;
				}
				// Builds a comma list of hex values, e.g. bytes {0x1A, 0xFF} give "1a,ff", encodes
				// it with CBase64 and only logs the result.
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
		// Countdown start value, in seconds.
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
				// After clear, position is 0, so put writes the new buffer from the start of the
				// 800 entries.
				mDataBuffer.put(buf);
				// limit() is still the capacity, 800, after clear and put, so the whole backing
				// array is handed to the demodulator.
				Demodulator.diag_SetSoundBuffer(mDataBuffer.array(), mDataBuffer.limit());
				Demodulator.diag_Execute();
				// -1 means no FSK mode has been recognised yet in the audio so far.
				int fsk = Demodulator.diag_GetFSKMode();
				// The recognised mode, 1, 2 or 3, is posted to mDiagHandler, whose cases with the
				// same numbers copy the matching raw buffer.
				if (fsk != -1) {
					// Stopping here ends the capture as soon as a mode is found, before the 40 s
					// countdown runs out.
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
	
	/**
	 * Sets up services and preferences, inflates every page once with no parent, wires all
	 * listeners, restores saved login data and finally shows either the loading page with an
	 * automatic login or page 0.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.e("Diagnosis OnCreate", "Diagnosis OnCreate()");
		DebugLog.e("Diagnosis OnCreate", "Diagnosis OnCreate() mIslogin : " + IntroAct.mIsLogin);	
		
		/** IS_PRESSHOME_KEY 초기화 **/
		IntroAct.mIsPressHomeKey = false;
		// Home-key flags of the related screens are cleared so a stale value cannot trigger their
		// logout.
		NFCMenuActivity.mIsPressHomeKey = false;
		NfcTaggingAct.mIsPressHomeKey = false;
		
		// permitAll lifts the main-thread network checks, which lets calls such as dmLogOut in
		// onStop and onRestart run on the UI thread.
		if(Build.VERSION.SDK_INT > 9){
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Login, monitoring and logout go through this DmService instance.
		mService = new DmService();
		mEncrypt = new Md5Encrypt();
		dxp = new DmXmlParser();

		getSharedPreferences("NFCInfo", 0);
		NFCsettings = getSharedPreferences("NFC_setting",0);
		NFCeditor = NFCsettings.edit();
		// Reads the saved "don't show again" choice for the NFC popup.
		mNFCViewStatusDiagnosis = NFCsettings.getBoolean("NFCViewStatusDiagnosis", false);

		mDiagnosisAnlyThread = new DiagnosisAnlyThread();
				
		// Created here, on the main thread, so GraphThread redraws the waveform on the UI thread.
		handler = new Handler();
		graphThread = new GraphThread();

		// The layout holds mMainFrame, the container that SwitchView fills.
		setContentView(R.layout.smartdiagnosis);
		
		mLaundryPushService = new LaundryPushService();
		// A second, separate inflation of the same layout, kept as a background view for the push
		// popup.
		mPushBackgroundView = View.inflate(this ,R.layout.smartdiagnosis,null); 	
		mdebugLog = new LaundryPushDebugLog();
		
		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
			
		 defaultDisplay = ((WindowManager)
		 this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		 
		 LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		 
		 // Pages are inflated without a parent; SwitchView attaches one at a time to mMainFrame
		 // with match-parent size (-1, -1).
		 mMainView0 = (ViewGroup) mLayoutInflater.inflate(R.layout.appliance_main,
							null, false);
		 mMainView1 = (ViewGroup) mLayoutInflater.inflate(
				 R.layout.appliance_selection,  null, false);
		 mMainView2 = (ViewGroup) mLayoutInflater.inflate(
				 R.layout.appliance_record, null, false);
		 mMainView4 = (ViewGroup) mLayoutInflater.inflate(R.layout.err_detail,
							null, false);				
		 mMainView_err = (ViewGroup) mLayoutInflater.inflate(R.layout.err_guide_new,
				 null, false);
		 // mMainView10 and laundry_cycle come from the same layout but are separate view trees,
		 // one for real results and one for demos.
		 mMainView10 = (ViewGroup) mLayoutInflater.inflate(
				 R.layout.laundry_cycle, null, false); // laundry_cycle add
		 mviewsoundpro = (ViewGroup) mLayoutInflater.inflate(
							R.layout.appliance_sound_diagnosis, null, false);
		 laundry_cycle = (ViewGroup) mLayoutInflater.inflate(
							R.layout.laundry_cycle, null, false); // laundry_cycle add
		 mMainView11 = (ViewGroup) mLayoutInflater.inflate(R.layout.login,
				 null, false);
		 mMainView12 = (ViewGroup) mLayoutInflater.inflate(
							R.layout.smartdiagnosis_loading, null, false);
		 
		 // Each page has its own title bar, so the home and guide buttons are wired on every page
		 // below.
		 mMainView_VIEW_PRODUCT_REG_ONLY_SOKET = (ViewGroup) mLayoutInflater.inflate(R.layout.product_registration_only_socket,
							null, false);
	
		 // 각 view별로 setOnClickListener 정의
			// (1) Home 버튼
		 
		 // Main view    
		mMainView0.findViewById(R.id.btnTitleMissed).setOnClickListener(
					BarSelection);
		// The home button goes to IntroAct and the guide button opens the user guide; BarSelection
		// handles both.
		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(
					BarSelection);
			
		 // laundry_cycle view result view 
		mMainView10.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView10.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		
		mviewsoundpro.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mviewsoundpro.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection); 
		mMainView1.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView1.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView2.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView2.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView4.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView4.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView_err.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView_err.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView10.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView10.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		// The login page shows the guide button, which its layout may hide by default.
		mMainView11.findViewById(R.id.btnTitleMissed).setVisibility(View.VISIBLE);
		mMainView11.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView11.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		laundry_cycle.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		laundry_cycle.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
					
	
		// Two ways to start: sound diagnosis and Wi-Fi diagnosis.
		mMainView0.findViewById(R.id.btnAudibleDiagnosis).setOnClickListener(
					StartModeSelect);
		mMainView0.findViewById(R.id.btnWifiDiagnosis).setOnClickListener(
					StartModeSelect);
		
		((TextView) mMainView11.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_nomal));
		
		// Recording widgets live in the sound page mviewsoundpro, whatever page is shown when the
		// handlers update them.
		progress_image = (FrameLayout)mviewsoundpro.findViewById(R.id.progress_image);
		mBtnRecCancel2 = (ImageView)mviewsoundpro.findViewById(R.id.ButtonCancel);
		mBtnRecCancel1 = (Button)mviewsoundpro.findViewById(R.id.cancel_);
		mtxtMin1 = (TextView) mviewsoundpro.findViewById(R.id.text_min1);
		mtxtMin2 = (TextView) mviewsoundpro.findViewById(R.id.text_min2);
		mtxtSec1 = (TextView) mviewsoundpro.findViewById(R.id.text_sec1);
		mtxtSec2 = (TextView) mviewsoundpro.findViewById(R.id.text_sec2);
		
		// Graph that GraphThread redraws; InitializationLight and the retry button look it up
		// again.
		waveformView_new = (WaveformView)mviewsoundpro.findViewById(R.id.graph);
		
		mTickSec = 40;



		// NFC dialog
		mDialogNFCOn = new DialogNFCOnGuide(this, R.style.Dialog);
		// The listener sets mIsSettingActExe when the dialog sends the user to NFC settings.
		mDialogNFCOn.setCallNFCListener(mCallNFCSettingLinstener);
		

		((TextView) mMainView4.findViewById(R.id.txtTitle))
				.setText(R.string.txt_title_result);
		((TextView) mMainView10.findViewById(R.id.txtTitle)) // result view 문구
				.setText(R.string.txt_title_result);
		// Login fields; the login threads read them again on their own thread.
		mEditID = (EditText) mMainView11.findViewById(R.id.editLoginID);
		mEditPassword = (EditText) mMainView11
				.findViewById(R.id.editLoginPassword);

	
		// "user_setting" holds the saved ID, encrypted password, login options, region and
		// registration popup state.
		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();
		
		mStopStatus = false;
		mDontLogout = false;
		
		mServerPageViewStatus = false;

		// CLoginOption keeps the remember-ID and auto-login choices in the same preferences.
		mCLoginOption = new CLoginOption(settings,editor);
		mTextGuideTitle1 = (TextView) mMainView2
				.findViewById(R.id.TextGuideTitle1);
		mTextGuideTitle2 = (TextView) mMainView2
				.findViewById(R.id.TextGuideTitle2);


		// Needs mTextGuideTitle1 and 2, found just above, and sets the region from preferences
		// before later region checks run.
		ViewChangeDiagnosisMenu();

		mAutologinCheckBox = (CheckBox) mMainView11
				.findViewById(R.id.rememberMeCheckBox);
		mRememberIDCheckBox = (CheckBox) mMainView11
				.findViewById(R.id.rememberIDCheckBox);
		// Defaults to "Socket" when nothing was saved.
		regPopupStatus = settings.getString("regPopupStatus", "Socket");
		
		/** Preference check **/
		mRememberIDCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Turning off remember-ID also turns off auto-login, since auto-login
						// needs the saved ID.
						if (isChecked) {
							mCLoginOption.CheckRememberID();
						} else {
							mCLoginOption.UnCheckRememberID();
							
							// Unchecking the box fires its own listener, which unchecks auto-login
							// a second time.
							if (mAutologinCheckBox.isChecked()) {
								mCLoginOption.UnCheckAutoLogin();
								mAutologinCheckBox.setChecked(false);
							}
						}
					}
				});

		mAutologinCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Enabling auto-login also enables remember-ID.
						if (isChecked) { 
							if (!mRememberIDCheckBox.isChecked()) {
								mCLoginOption.CheckRememberID();
								mRememberIDCheckBox.setChecked(true);
							}
							
							// The legal notice is shown only when auto-login was off in the saved
							// options, not when the box is checked again after restoring it.
							if (!mCLoginOption.getAutoLogin()) {
								mCLoginOption.CheckAutoLogin();
								showAlert(
										getString(R.string.txt_notify), 
										getString(R.string.us_auto_login_legal));
								}	
						} else {
							mCLoginOption.UnCheckAutoLogin();
						}
					}
				});
		
		push_settings = getSharedPreferences("LaundryPushSettings",0);
		push_settings = getSharedPreferences("LaundryPushSettings",0);
		// With DeiviceID set, auto-login is offered and a saved password can be restored; without
		// it the checkbox is hidden and only the ID may be restored.
		if(push_settings.getBoolean("DeiviceID", false)){
			mAutologinCheckBox.setVisibility(View.VISIBLE);
			setLoginInfo();
		}else{
			mdebugLog.i("SmartDiagnosis", "[[DEVICEID]] DevID is Null Remember ID");
			mAutologinCheckBox.setVisibility(View.GONE);
			notDeviceIDsetLoginInfo();	
		}

		/** audible listener part **/
		mviewsoundpro.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) { //취소버튼 눌렀을때
						((LinearLayout)mMainView2.findViewById(R.id.next)).setClickable(true);
						((LinearLayout)mMainView2.findViewById(R.id.previous)).setClickable(true);
						// Stops recording, the countdown and the waveform before going back to the
						// option page.
						PopupThreadStop();
						SwitchView(1); // 장애증상단계로 넘어감...
					}
				});

		// Hides the keyboard, shows the loading page and signs in on a LoginThread, which posts
		// its result to mHandler.
		mMainView11.findViewById(R.id.btn_do_login).setOnClickListener(new View.OnClickListener() {
			@Override
			// ID Login Check할 때, 나오는 화면
			public void onClick(View v) {
				// Both fields are passed so the keyboard closes whichever one has focus.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEditID.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(mEditPassword
						.getWindowToken(), 0);
				SwitchView(12); // loading view
				// Read here on the UI thread; LoginThread reads the same fields again when it
				// starts.
				mLoginID = mEditID.getText().toString();
				mLoginPasswd = mEditPassword.getText().toString();
				LoginThread loginThread = new LoginThread();
				loginThread.start();
			}
		});

		mMainView11.findViewById(R.id.btn_id_reg).setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				// Set so that returning from member join is not taken as a home-key exit.
				mIsPressWifiSettingKey = true;
				Intent intent = new Intent(getBaseContext(),MemberJoinAct.class);
				startActivity(intent);			
						
			}                                                                                           
		});
		
		mMainView11.findViewById(R.id.btn_how_to_reg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Page 15 resets the socket and USB flags and records page 15.
				SwitchView(15); // product registration info guide
						
			}
		});
		
		// String arrays for the record guide, indexed by guide page.
		mUS_WasherGuideTitle1 = getResources().getStringArray(
				R.array.US_RecWasherTextGuideTitle1);
		mUS_WasherGuideTitle2 = getResources().getStringArray(
				R.array.US_RecWasherTextGuideTitle2);
		mUS_DryerGuideTitle1 = getResources().getStringArray(
				R.array.US_RecDryerTextGuideTitle1);
		mUS_DryerGuideTitle2 = getResources().getStringArray(
				R.array.US_RecDryerTextGuideTitle2);
		mUS_DishGuideTitle1 = getResources().getStringArray(
				R.array.US_RecDishTextGuideTitle1);
		mUS_DishGuideTitle2 = getResources().getStringArray(
				R.array.US_RecDishTextGuideTitle2);
		mKR_WasherGuideTitle1 = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle1);
		mKR_WasherGuideTitle2 = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2);
		mKR_WasherGuideTitle2_newfl = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newfl);
		mKR_WasherGuideTitle2_newtl = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newtl);
		mKR_StylerGuideTitle2_newstyler = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newstyler);
		mKR_StylerGuideTitle1 = getResources().getStringArray(
				R.array.KR_RecStylerTextGuideTitle1);
		mKR_StylerGuideTitle2 = getResources().getStringArray(
				R.array.KR_RecStylerTextGuideTitle2);

		mTextViewOpt = (TextView) mMainView2
				.findViewById(R.id.TextViewStartOption);
		// Each option button sets curOption and opens the first guide page.
		mMainView1.findViewById(R.id.btnFrontLoader).setOnClickListener(
				OptionSelect);
		mMainView1.findViewById(R.id.btnTopLoader).setOnClickListener(
				OptionSelect);
		mMainView1.findViewById(R.id.btnDryer).setOnClickListener(
				OptionSelect);
		mMainView1.findViewById(R.id.btnStyler).setOnClickListener(
				OptionSelect);
		// Guide image and text of page 2, changed by next_record, previous_record and
		// RecordSwitchView.
		mGuideImage = (ImageView) mMainView2.findViewById(R.id.ImageGuide);
		mTextGuide = (TextView) mMainView2.findViewById(R.id.TextGuide);
		// Page 1 of the guide shows only the next button.
		setOneBottomBtn();
		
		mMainView2.findViewById(R.id.next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Two buttons are set first, then the page advances; on page 3 the advance
						// opens the recording page instead.
						setTwoBottomBtn();
						next_record(mGuidePage);
					}
				});
		mMainView2.findViewById(R.id.previous).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Going back to page 1 leaves only the next button; from page 3 both stay.
						if (mGuidePage <= 2) {
							setOneBottomBtn();
						} else {
							setTwoBottomBtn();
						}
						previous_record(mGuidePage);
					}
				});
		ScrollView mScrollGuide = ((ScrollView) mMainView2
				.findViewById(R.id.scrollView1));
		// Touches on the guide's scroll view are measured for horizontal swipes.
		mScrollGuide.setOnTouchListener(TouchListener);
		
		// The activity itself is the gesture listener; onTouchEvent forwards events to gd.
		gd = new GestureDetector(this);
		
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btn_wifi_setting).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Set so returning from Wi-Fi settings does not count as a home-key exit.
				mIsPressWifiSettingKey = true;
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				startActivity(intent);
			}
		});
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btn_product_setting).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIsPressWifiSettingKey = true;
				// Opens the product's own settings page at CNetworkInfo.IP in a browser.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + CNetworkInfo.IP));
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				startActivity(intent);
			}
		});
		mMainView4.findViewById(R.id.excute_diag_send_btn).setOnClickListener(
				BtnSendCICEventListener);
		// the course and options in use (page 10); back returns to this result
		mMainView4.findViewById(R.id.btn_cycle_option).setVisibility(View.VISIBLE);
		mMainView4.findViewById(R.id.btn_cycle_option).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the page to return to when back is pressed on page 10.
				mTempview = pageNow;
				SwitchView(10);
			}
		});
		
		/** NFC **/
		mAdapter = NfcAdapter.getDefaultAdapter(this);
		// Tag-on diagnosis: the NFC state decides between a hardware notice, the NFC-on guide, the
		// explanation popup and the tagging screen.
		mbtnTagonDiagnosis = (Button) mMainView0.findViewById(R.id.btnTagonDiagnosis);

		mbtnTagonDiagnosis.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No adapter means no NFC hardware; the notice's close button returns to IntroAct.
				if (mAdapter == null) {
					AlertDialog.Builder ad = new AlertDialog.Builder(SmartDiagnosis.this);
					ad.setTitle(R.string.txt_notify);
					ad.setMessage(R.string.nfc_no_hardware);
					ad.setPositiveButton(R.string.close_txt,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									closeAlertDlg();
									
									Intent intent = new Intent(
											getBaseContext(), IntroAct.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
								}
							});
					
					// Returning true for the back key consumes it, so the notice can only be
					// closed with its button.
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean bStatus = false;
							// backkey pressed
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								bStatus = true;
							}
							return bStatus;
						}
					});

					ShowAlertDlg(ad);

				} else {
			        // Builds the pending intent, filter and tech list for NfcV tags.
			        mPendingIntent = PendingIntent.getActivity(SmartDiagnosis.this, 0,
			                new Intent(SmartDiagnosis.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
			        // Set up an intent filter for NFC card
			        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
			        // The only filter is ACTION_TECH_DISCOVERED.
			        mFilters = new IntentFilter[]{ndef,};
			        mTechLists = new String[][] { new String[] { NfcV.class.getName() } };
			        // NFC switched off: the guide dialog offers the NFC settings.
			        if(!mAdapter.isEnabled()){
						mDialogNFCOn.show();  // NFC 설정 안내 팝업
					}
					else{
						// Unless the user chose "don't show again", the explanation popup appears
						// before tagging.
						if(!mNFCViewStatusDiagnosis){
							showPopupDiagnosis();
						}
						else{		
							Intent intentNfcDiag = new Intent(getBaseContext(), NfcTaggingAct.class);
							intentNfcDiag.putExtra("nfc_where_state", 2);
							intentNfcDiag.putExtra("where_tagon_menu", "diagnosis_menu");
							// 0x67 is 103, the same Contents value the popup buttons send.
							intentNfcDiag.putExtra("Contents", 0x67);
							if(IntroAct.inteapp){
								startActivityForResult(intentNfcDiag, 1);
							}else{
								startActivity(intentNfcDiag);
							}
				
						}
						
					}
				}
			}
		});

		// Volume keys control the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Hands mHandler to the inherited mActivityHandler field.
		mActivityHandler = mHandler;
		
		mList = (ListView) mMainView_err.findViewById(R.id.List);
		
		// The adapter reads mListNames directly, so the list changes with it.
		mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
		mList.setAdapter(mListAdapter);
		mListNames.clear();
		
		// Listener for the initial list; SwitchView(111) builds a new list with its own listener.
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent , View v, int pos, long id) {
				DebugLog.e("SmartDiagnosis", "ItemSelect pos  : "+ pos );
				mSelectedPos = pos;
				DebugLog.i("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);

				
				// DIAGNOSIS_STATE 1 reads texts from the TextData tables by curOption; other
				// states read them from mAppliance by product.
				if ( DIAGNOSIS_STATE == 1
						) {
					((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(
							setListText(mDataList.contentsNumbers.get(pos)));
					
					setSymptomText(mDataList.contentsNumbers.get(pos));
				}
				else{				
					// getIndex returns -1 or 1000 for entries without a symptom title; those use
					// the extra title strings.
					if(mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == -1 
							|| mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == 1000){
						
						((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(
								mAppliance.getEtcTitleString(
										mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
						
					}else{
						
						((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(
								mAppliance.getSytomTtile(
										mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
					}

					setSymptomText2(mDataList.contentsNumbers.get(pos));
					
				}
			}
		});

		// After product registration finishes, the saved device credentials sign in automatically
		// while the loading page shows.
		if (IsLogin.getIsProductComplete()) { // 제품 등록 후 자동 로그인	
			DebugLog.d("SmartDiagnosis", "Complete Regist Product!! Auto Login");		
			mLoginID = CDeviceInfo.USER_ID;
			mLoginPasswd = CDeviceInfo.USER_PW;
			SecondLoginThread loginThread = new SecondLoginThread();
			loginThread.start();
			SwitchView(12);
		} else {
			SwitchView(0);
		}

	}
	
	/**
	 * Besides resetting the screen, this starts a new recording through message 10, so opening
	 * guide page 2 already begins capturing sound; the guide titles come from the washer arrays at
	 * index 1 whatever curOption is.
	 */
	void InitializationLight(ViewGroup viewsoundpro) 		//단계 표시, 진행 이미지, 시간, 가이드 문구를 처음 상태로 되돌린다.
	{
		viewsoundpro.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
		((TextView) viewsoundpro.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
		((TextView) viewsoundpro.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
		((TextView) viewsoundpro.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
		// Any running capture is stopped before message 10 starts the new one.
		PopupThreadStop();
		progress_image.setBackgroundResource(mTick_progress[0]);
		mtxtMin1.setText("0");
		mtxtMin2.setText("0");
		mtxtSec1.setText("4");
		mtxtSec2.setText("0");
		waveformView_new = (WaveformView) mviewsoundpro.findViewById(R.id.graph);
		mDiagHandler.sendEmptyMessage(10);
		((TextView) viewsoundpro.findViewById(R.id.TextGuideTitle1)).setText(mUS_WasherGuideTitle1[1]);
		((TextView) viewsoundpro.findViewById(R.id.TextGuideTitle2)).setText(mUS_WasherGuideTitle2[1]);
		((ImageView) viewsoundpro.findViewById(R.id.ImageGuide)).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Three ways to save: auto-login stores the ID and an encrypted password, remember-ID stores
	 * the ID, otherwise nothing is stored.
	 */
	void setSavePass()										//로그인 정보 저장하기 위해서
	{
		String SEED_pass;									//알고리즘을 이용해서 암호화
		if(mCLoginOption.getAutoLogin())					//로그인 상태 유지 체크한 경우
		{
			DebugLog.d("TAG", "[SEED] Handler mLoginPasswd");
			// The password is encrypted by mLaundryPushService.SEEDCBC_Encryption before it is
			// stored.
			SEED_pass = mLaundryPushService.SEEDCBC_Encryption(mLoginPasswd);		//알고리즘을 이용해서 암호화
			mCLoginOption.SaveAutoLogin(editor, mLoginID, SEED_pass);				//비밀번호 암호화한 값 저장
			DebugLog.d("TAG", "[SEED] Handler SEED_pass");
		}
		else
		{
			if(mCLoginOption.getRememberID())
			{
				mCLoginOption.SaveRememberID(editor, mLoginID);		//ID 만 저장 선택한 경우
			}
			else
			{
				mCLoginOption.NotSave(editor);	//아무것도 저장하지 않는다.
			}
		}
	}
	
	 /**
	  * Used when DeiviceID is not set: no password is ever stored, only the ID when remember-ID is
	  * on.
	  */
	 void notDeviceIDSetID() 		//ID 저장 여부에 따라 아이디를 저장한다.
	{
		if(mCLoginOption.getRememberID())
		{
			mCLoginOption.SaveRememberID(editor, mLoginID); //아이디 저장하고 비밀번호는 자동으로 로그인이 안되도록
		}
		else
		{
			mCLoginOption.NotSave(editor);	//아무것도 저장하지 않는다.
		}
	}
	
	/**
	 * Fills the login fields when DeiviceID is not set; the password field is not restored.
	 */
	void notDeviceIDsetLoginInfo() 				//rememberID 값만 true일 경우 ID 비밀번호 화면
	{
		if(mCLoginOption.getRememberID())		//ID 저장일 경우 ID를 가져와서
		{
			mLoginID = settings.getString("USER_ID_SEED", ""); //저장된 ID 보여준다.
			mRememberIDCheckBox.setChecked(true);
			mEditID.setText(mLoginID);
		}
		else
		{
			mEditID.setText("");	//아무것도 저장 안 할 경우 text 값 비워줌.
			mEditPassword.setText("");
		}
	}
	
	/**
	 * Fills the login fields from saved data when DeiviceID is set.
	 */
	void setLoginInfo() 		//저장된 로그인 정보를 화면에 채운다.
	{
		String SEED_pass;
		if(mCLoginOption.getAutoLogin())
		{
			SEED_pass = settings.getString("USER_PASSWORD_SEED", "");
			DebugLog.d("SmartDiagnosis", "[SEED] read preferance USER_PASSWORD_SEED");
			try
			{
				// If decryption throws, the password becomes empty and the ID is still restored.
				mLoginPasswd = mLaundryPushService.SEEDCBC_Decryption(SEED_pass);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				mLoginPasswd = "";
			}
			mLoginID = settings.getString("USER_ID_SEED", "");
			mRememberIDCheckBox.setChecked(true);
			mAutologinCheckBox.setChecked(true);
			
			mEditID.setText(mLoginID);
			mEditPassword.setText(mLoginPasswd);
		}
		else
		{
			if(mCLoginOption.getRememberID())
			{
				mLoginID = settings.getString("USER_ID_SEED", "");
				mRememberIDCheckBox.setChecked(true);
				mEditID.setText(mLoginID);
			}
			else
			{
				mEditID.setText("");
				mEditPassword.setText("");
			}
		}		
	}
	
	void laundry_cycle_button(ViewGroup viewsoundpro) {
		
	}
	
	/**
	 * Opens page sound, 50, the recording page.
	 */
	void newsoundview() {
		SwitchView(sound);	//사운드 화면 보여주는 것
	}


	/**
	 * Hands the event to the gesture detector; any exception is swallowed and reported as not
	 * handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = false;
		try
		{
			// The detector calls onDown and onFling on this activity.
			result = gd.onTouchEvent(ev);	//터치 관련 이벤트
		}
		catch (Exception e) {	}
		
		return result;
	}
	
	/**
	 * Every listed option sets the same text; other values leave the text as it was.
	 */
	void UpdateTitle2() {

		switch(curOption)
		{
		case 0:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 1: 
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
			
		case 2:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
			
		case 4:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 7:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		default:
			break;
		}
	}

	// Replaces the content of the main frame with the view of the given page.
	void SwitchView(int page) {
		// Each page change goes through this single switch on the page number.
		if(curPage!=page) {
			// Views are removed first, so pages that add no view (3, 5, 9, 11, 14, 16, and 13 in
			// most cases) leave the frame empty.
			mMainFrame.removeAllViews();
			switch(page) {
			// Returning to the first page forgets that the last result came from Wi-Fi.
			case 0:
				mIsWifiDiagnosed = false;
				mMainFrame.addView(mMainView0, -1, -1);
				pageNow = 0;
				break;

			case 1:
				mMainFrame.addView(mMainView1, -1, -1);
				pageNow = 1;
				break;

			case 2:
				mMainFrame.addView(mMainView2, -1, -1);
				pageNow = 2;

				// Resets the step display and starts recording; the guide text below is then
				// chosen by curOption.
				InitializationLight(mMainView2);

				if(curOption==0){
					mTextGuide.setText (R.string.diagnosis_guide01_fl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				if(curOption==1){
					mTextGuide.setText (R.string.diagnosis_guide01_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				if(curOption==2){
					mTextGuide.setText (R.string.diagnosis_guide01_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				if(curOption==7){
					mTextGuide.setText (R.string.diagnosis_guide01_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				break;

			case 3:
				DebugLog.e("Switch(3)", "SwitchView(3)");
				break;

			// symptomSettingInitial runs before the page is attached, so the texts are ready when
			// it appears.
			case 4:
				mMainFrame.removeAllViews();

				// It may remove entries from mDataList.contentsNumbers and rebuild mListNames.
				symptomSettingInitial();

				mMainView4.findViewById(R.id.scrollView1).scrollTo(0, 0);

				mMainFrame.addView(mMainView4, -1, -1);
				pageNow = 4;
				break;

			// Pages 5 and 9 only record pageNow.
			case 5 :
				pageNow = 5;
				break;

			case 9 :
				pageNow = 9;
				break;

			case 10:
				// Product-based results (states 2, 3, 5) use setParaMetor; state 1 uses the
				// curOption tables below.
				if(DIAGNOSIS_STATE ==2 || DIAGNOSIS_STATE ==3 || DIAGNOSIS_STATE == 5 || DIAGNOSIS_STATE ==3 ) {
					setParaMetor(mProductNum);
					mMainFrame.addView(mMainView10, -1, -1);
					pageNow = 10;
				} else {
					TextView txtParName01 = (TextView)mMainView10.findViewById(R.id.TxtParName01);
					TextView txtParName02 = (TextView)mMainView10.findViewById(R.id.TxtParName02);
					TextView txtParName03 = (TextView)mMainView10.findViewById(R.id.TxtParName03);
					TextView txtParName04 = (TextView)mMainView10.findViewById(R.id.TxtParName04);
					TextView txtParName05 = (TextView)mMainView10.findViewById(R.id.TxtParName05);
					TextView txtParName06 = (TextView)mMainView10.findViewById(R.id.TxtParName06);
					TextView txtParName07 = (TextView)mMainView10.findViewById(R.id.TxtParName07);
					TextView txtParName08 = (TextView)mMainView10.findViewById(R.id.TxtParName08);
					TextView TxtParValue01 = (TextView)mMainView10.findViewById(R.id.TxtParValue01);
					TextView TxtParValue02 = (TextView)mMainView10.findViewById(R.id.TxtParValue02);
					TextView TxtParValue03 = (TextView)mMainView10.findViewById(R.id.TxtParValue03);
					TextView TxtParValue03_1 = (TextView)mMainView10.findViewById(R.id.TxtParValue03_1);
					TextView TxtParValue03_2 = (TextView)mMainView10.findViewById(R.id.TxtParValue03_2);
					TextView TxtParValue04 = (TextView)mMainView10.findViewById(R.id.TxtParValue04);
					TextView TxtParValue05 = (TextView)mMainView10.findViewById(R.id.TxtParValue05);
					TextView TxtParValue06 = (TextView)mMainView10.findViewById(R.id.TxtParValue06);
					TextView TxtParValue07 = (TextView)mMainView10.findViewById(R.id.TxtParValue07);
					TextView TxtParValue08 = (TextView)mMainView10.findViewById(R.id.TxtParValue08);
					LinearLayout linPar01 = (LinearLayout)mMainView10.findViewById(R.id.LinPar01);
					LinearLayout linPar02 = (LinearLayout)mMainView10.findViewById(R.id.LinPar02);
					LinearLayout linPar03 = (LinearLayout)mMainView10.findViewById(R.id.LinPar03);
					LinearLayout linPar04 = (LinearLayout)mMainView10.findViewById(R.id.LinPar04);
					LinearLayout linPar05 = (LinearLayout)mMainView10.findViewById(R.id.LinPar05);
					LinearLayout linPar06 = (LinearLayout)mMainView10.findViewById(R.id.LinPar06);
					LinearLayout linPar07 = (LinearLayout)mMainView10.findViewById(R.id.LinPar07);
					LinearLayout linPar08 = (LinearLayout)mMainView10.findViewById(R.id.LinPar08);
					txtParName07.setText("");
					TxtParValue07.setText("");
					// Each option shows its own rows; a failing lookup leaves "-".
					switch(curOption){
					case 0 : // front loader
						linPar01.setVisibility(View.GONE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.GONE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.GONE);
						linPar06.setVisibility(View.GONE);
						linPar07.setVisibility(View.GONE);
						linPar08.setVisibility(View.GONE);

						setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar06, R.drawable.remote_option_list_bg_bot);

						txtParName02.setText(getString(R.string.front_cycle_name_02));
						txtParName03.setText(getString(R.string.front_cycle_name_03));
						txtParName04.setText(getString(R.string.front_cycle_name_04));
						txtParName05.setText(getString(R.string.front_cycle_name_05));
						txtParName06.setText(getString(R.string.front_cycle_name_06));

						// The try blocks turn a bad index or missing value into "-" instead of
						// stopping the page.
						try{
							if(mDataList.parameters.get(1)<6)TxtParValue02.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
						}catch(Exception e){
							TxtParValue02.setText("-");
						}
						try{
							if(mDataList.parameters.get(2)<6)TxtParValue03.setText(getString(TextData.SoilLevelIndexArray[mDataList.parameters.get(2)]));
						}catch(Exception e){
							TxtParValue03.setText("-");
						}
						try{
							// The stored value is in tens, e.g. 8 shows as 80.
							TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3)*10));
						}catch(Exception e){
							TxtParValue04.setText("-");
						}
						try{
							if(mDataList.parameters.get(4)<6)TxtParValue05.setText(getString(TextData.ChimeIndexArray[mDataList.parameters.get(4)]));
						}catch(Exception e){
							TxtParValue05.setText("-");
						}

						try{	
							TxtParValue06.setText(Integer.toString(mDataList.parameters.get(5)));
						}catch(Exception e){
							TxtParValue06.setText("-");
						}
						break;
					case 1 : // top loader
						linPar01.setVisibility(View.GONE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.GONE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.GONE);
						linPar06.setVisibility(View.GONE);
						linPar07.setVisibility(View.GONE);
						linPar08.setVisibility(View.GONE);

						setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);

						txtParName02.setText(getString(R.string.top_cycle_name_02));
						txtParName03.setText(getString(R.string.top_cycle_name_03));
						txtParName04.setText(getString(R.string.top_cycle_name_04));

						// Top loader values are looked up without a range check; an out-of-range
						// index lands in the catch and shows "-".
						try{
							TxtParValue02.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
						}catch(Exception e){
							TxtParValue02.setText("-");
						}
						try{
							TxtParValue03.setText(getString(TextData.SoilLevelIndexArray[mDataList.parameters.get(2)]));
						}catch(Exception e){
							TxtParValue03.setText("-");
						}
						try{
							TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3)*10));
						}catch(Exception e){
							TxtParValue04.setText("-");
						}
						break;
					case 2: // dryer
						linPar01.setVisibility(View.GONE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.VISIBLE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.VISIBLE);
						linPar06.setVisibility(View.VISIBLE);
						linPar07.setVisibility(View.GONE);
						linPar08.setVisibility(View.GONE);

						setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar06, R.drawable.remote_option_list_bg_bot);

						txtParName01.setText(getString(R.string.dryer_cycle_name_01));
						txtParName02.setText(getString(R.string.dryer_cycle_name_02));
						txtParName03.setText(getString(R.string.dryer_cycle_name_03));
						txtParName04.setText(getString(R.string.dryer_cycle_name_04));
						txtParName05.setText(getString(R.string.dryer_cycle_name_05));
						txtParName06.setText(getString(R.string.dryer_cycle_name_06));

						try{
							TxtParValue02.setText(getString(TextData.DryLevelIndexArray[mDataList.parameters.get(1)]));
						}catch(Exception e){
							TxtParValue02.setText("-");
						}
						try{
							TxtParValue03.setText(getString(TextData.TempControlIndexArray[mDataList.parameters.get(2)]));
						}catch(Exception e){
							TxtParValue03.setText("-");
						}
						TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3)));
						try{
							TxtParValue05.setText(getString(TextData.DryerChimeIndexArray[mDataList.parameters.get(4)]));
						}catch(Exception e){
							TxtParValue05.setText("-");
						}
						TxtParValue06.setText(Integer.toString(mDataList.parameters.get(5)));
						break;
					case 4: // dishwasher
						linPar01.setVisibility(View.GONE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.VISIBLE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.VISIBLE);
						linPar06.setVisibility(View.VISIBLE);
						linPar07.setVisibility(View.VISIBLE);
						linPar08.setVisibility(View.VISIBLE);

						setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar08, R.drawable.remote_option_list_bg_bot);
						
						// A course value of 0 keeps the course name hidden.
						if (mDataList.parameters.get(0) == 0) {
							txtParName01.setVisibility(View.GONE);

						} else {
							txtParName01.setVisibility(View.GONE);
							txtParName01.setText(getString(R.string.dishwasher_cycle_name_01));
						}
						txtParName02.setText(getString(R.string.dishwasher_cycle_name_02));
						txtParName03.setText(getString(R.string.dishwasher_cycle_name_03));
						txtParName04.setText(getString(R.string.dishwasher_cycle_name_04));
						txtParName05.setText(getString(R.string.dishwasher_cycle_name_05));
						txtParName06.setText(getString(R.string.dishwasher_cycle_name_06));
						txtParName07.setText(getString(R.string.dishwasher_cycle_name_07));
						txtParName08.setText(getString(R.string.dishwasher_cycle_name_08));

						TxtParValue01.setVisibility(View.GONE);

						// DishWasher tables are guarded by their sizes: half-load below 3, rinse
						// and spray below 4, the rest below 2.
						try{
							if (mDataList.parameters.get(0) == 0) {
								TxtParValue01.setVisibility(View.GONE);
							} else {
								TxtParValue01.setText(getString(TextData.DishWasherCycleName[mDataList.parameters.get(0)]));
							}

						}catch(Exception e){
							TxtParValue01.setText("-");
						}
						try{
							TxtParValue02.setText(Integer.toString(mDataList.parameters.get(1)));
						}catch(Exception e){
							TxtParValue02.setText("-");
						}
						try{
							if(mDataList.parameters.get(2)<3)TxtParValue03.setText(getString(TextData.DishWasherHalfload[mDataList.parameters.get(2)]));
						}catch(Exception e){
							TxtParValue03.setText("-");
						}
						try{
							if(mDataList.parameters.get(3)<4)TxtParValue04.setText(getString(TextData.DishWasherRinse[mDataList.parameters.get(3)]));
						}catch(Exception e){
							TxtParValue04.setText("-");
						}
						try{
							if (mDataList.parameters.get(4) < 4)
								TxtParValue05.setText(getString(TextData.DishWasherSpray[mDataList.parameters.get(4)]));
						}catch(Exception e){
							TxtParValue05.setText("-");
						}
						try{
							if(mDataList.parameters.get(5)<2)TxtParValue06.setText(getString(TextData.DishWasherEco[mDataList.parameters.get(5)]));
						}catch(Exception e){
							TxtParValue06.setText("-");
						}
						try{
							if(mDataList.parameters.get(6)<2)TxtParValue07.setText(getString(TextData.DishWasherUV[mDataList.parameters.get(6)]));
						}catch(Exception e){
							TxtParValue07.setText("-");
						}
						try{
							if(mDataList.parameters.get(7)<2)TxtParValue08.setText(getString(TextData.DishWasherChild[mDataList.parameters.get(7)]));
						}catch(Exception e){
							TxtParValue08.setText("-");
						}

						break;
					// Styler shows course, reservation hours, one extra function and total time.
					case 7: // styler
						linPar01.setVisibility(View.VISIBLE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.VISIBLE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.GONE);
						linPar06.setVisibility(View.GONE);
						linPar07.setVisibility(View.GONE);
						linPar08.setVisibility(View.GONE);

						setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);

						txtParName01.setText(getString(R.string.styler_cycle_name_01));
						txtParName02.setText(getString(R.string.styler_cycle_name_02));
						txtParName03.setText(getString(R.string.styler_cycle_name_03));
						txtParName04.setText(getString(R.string.styler_cycle_name_05));
						
						txtParName01.setVisibility(View.VISIBLE);
						txtParName02.setVisibility(View.VISIBLE);
						txtParName03.setVisibility(View.VISIBLE);
						txtParName04.setVisibility(View.VISIBLE);
						txtParName05.setVisibility(View.GONE);
						
						
						try {
							TxtParValue01.setText(getString(TextData.stylerCourseName[mDataList.parameters.get(0)]));
							TxtParValue01.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							TxtParValue01.setText("-");
						}
						// A reservation of 0 hours shows "-".
						try {
							if (mDataList.parameters.get(1) == 0) {
								TxtParValue02.setText("-");
							} else
								TxtParValue02.setText(String.format("%d시간",
										mDataList.parameters.get(1)));
						} catch (Exception e) {
							TxtParValue02.setText("-");
						}
						try {
							// The first of parameters 2, 3 and 4 equal to 1 decides which extra
							// function text is shown.
							if (mDataList.parameters.get(2).toString().equals("1")) {
								TxtParValue03
										.setText(R.string.styler_setting_extra_function_01);
								TxtParValue03.setVisibility(View.VISIBLE);
							} else if (mDataList.parameters.get(3).toString().equals("1")) {
								TxtParValue03.setVisibility(View.GONE);
								TxtParValue03_1
										.setText(R.string.styler_setting_extra_function_02);
								TxtParValue03_1.setVisibility(View.VISIBLE);
							} else if (mDataList.parameters.get(4).toString().equals("1")) {
								TxtParValue03.setVisibility(View.GONE);
								TxtParValue03_1.setVisibility(View.GONE);
								TxtParValue03_2
										.setText(R.string.styler_setting_extra_function_03);
								TxtParValue03_2.setVisibility(View.VISIBLE);
							} else {
								TxtParValue03.setText("-");
								TxtParValue03.setVisibility(View.VISIBLE);
								TxtParValue03_1.setVisibility(View.GONE);
								TxtParValue03_2.setVisibility(View.GONE);
							}

						} catch (Exception e) {
							TxtParValue03.setText("-");
							TxtParValue03_1.setVisibility(View.GONE);
							TxtParValue03_2.setVisibility(View.GONE);
						}

						try {
							DebugLog.e("paratmer 0 ", "parameter data1 : "+ String.valueOf(mDataList.parameters.get(6)));
							// Minutes are split into hours and minutes, e.g. 95 gives 1 and 35 and
							// shows "1시간 35분"; 120 gives "2시간", 0 gives "-".
							int time = mDataList.parameters.get(6) / 60; // 시간
							int minute = mDataList.parameters.get(6) % 60; // 분
							DebugLog.e("parameter 1 ", "parameter data1 : "+ String.valueOf(mDataList.parameters.get(6)));
							
							if (time == 0) {
								if( minute == 0 ){
									TxtParValue04.setText("-");
								}
								else{
									TxtParValue04.setText(String.format("%d분", minute));
								}
							} else if (minute == 0) {
								TxtParValue04.setText(String.format("%d시간", time));
							} else {
								TxtParValue04.setText(String.format("%d시간 %d분",time, minute));
							}
						} catch (Exception e) {
							TxtParValue04.setText("-");
						}
						
						TxtParValue05.setVisibility(View.GONE);
						break;
					}
					mMainFrame.addView(mMainView10, -1, -1);
					pageNow = 10;
				}
				break;

			case 11:
				// Signed in: the first page is shown instead; otherwise LoginActivity opens and
				// its result arrives in onActivityResult.
				if (IsLogin.mIsLogin){
					SwitchView(0);
				} else {
					// ACT_INDEX 3 and the normal title are passed to the login screen.
					Intent intent1 = new Intent(getBaseContext(), LoginActivity.class);
					intent1.putExtra("ACT_INDEX", 3);
					intent1.putExtra("ACT_TITLE", getString(R.string.txt_title_nomal));
					startActivityForResult(intent1, RESULT_CODE_LOGIN_ACTIVITY);
				}
		
				break;

			case 12 :
				// Loading page while a thread works.
				mMainFrame.addView(mMainView12, -1, -1);
				pageNow = 12;
				break;

			case 14:
				pageNow = 14;
				break;

			case 16:
				// Page 16 logs out and turns off auto-login, then records the page.
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				
				pageNow = 16;
				break;

			case 13 :
				// Starts a Wi-Fi diagnosis: rebuilds the entity list, prepares the settings, and
				// either asks about product registration or picks the device.
				mErrorViewStatus=false;
				// The entity list is parsed again from the stored login XML and cookie, and the
				// login data is refreshed with it.
				if(IntroAct.mIsLogin.getIsLogin()){
					mService.setLocalURL(CRegion.getServerURL());
					mEntityList = DmXmlParser.xmlParsing(CSESSION.LOGIN_XML, CSESSION.LOGIN_COOKIE);
					IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				}

				// The washer settings are built once from the first "201" entity.
				for(int i=0;i<mEntityList.size();i++){
					if("201".equals(mEntityList.get(i).getDeviceType())){
						IsLogin.setNonWasher(false);
						if(mUISettingWasher == null){
							mUISettingWasher = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), this);
							if(mUISettingWasher.getModelName().equals("T4923V0Z")){
								isrocky3uxcontrol = true;
							}
						}
					}
				}
				// Same for the dryer with "202".
				for(int i=0;i<mEntityList.size();i++){
					if("202".equals(mEntityList.get(i).getDeviceType())){
						IsLogin.setNonDryer(false);
						if(mUISettingDryer == null){
							mUISettingDryer = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), this);

						}	
					}
				}

				// Clearing it lets StartTRIThread wait for a fresh monitor reply.
				mMonitorResultEntity = null;

				// In region 1 with neither a washer nor a dryer, the first page is shown with a
				// prompt to register a product.
				if(1==CRegion.getRegion()){
					// The registration prompt appears only when both the washer and the dryer are
					// absent.
					if(IsLogin.getIsNonWasher() && IsLogin.getIsNonDryer()){
						IsLogin.setNonWasher(true);

						mMainFrame.addView(mMainView0, -1, -1);
						pageNow = 0;

						try{
							AlertDialog.Builder adb = new AlertDialog.Builder(this);
							// The negative button carries the "yes" label and opens product
							// registration.
							adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
									closeAlertDlg();
									Intent intent = new Intent(getBaseContext(), ProductRegMenuAct.class);
									intent.putExtra("prePage", 4);
									startActivity(intent);
								}
							});
							// The positive button carries the "no" label and only closes the
							// dialog.
							adb.setPositiveButton (getString(R.string.no_text), new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int which) { 
									closeAlertDlg();	
								} 
							});

							adb.setCancelable(false);	
							adb.setTitle(getString(R.string.txt_notify));
							adb.setMessage (getString(R.string.common_product_regist_question_alert));
							ShowAlertDlg(adb);

						}catch (Exception e1) { 
							DebugLog.e("Exception - alert", e1.toString());
						}  	
					} else smartdiagnosismodelselectdelete();
				}else {
					smartdiagnosismodelselectdelete();
				}

				break;

			case 15 :
				// Resets the socket and USB flags.
				ProductRegistrationInit();
				pageNow = 15;
				break;

			case 30 :
				// Shows the registration view with its title and guide button.
				mMainFrame.addView(mMainView_VIEW_PRODUCT_REG_ONLY_SOKET, -1, -1);
				((TextView) mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.txtTitle)).setText (R.string.txt_smart_adapt_title);
				((Button) mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btnTitleMissed)).setVisibility (Button.VISIBLE);
				pageNow = 30;
				break;

			case 50:
				
				// The display starts at 00:40 and the first progress frame.
				progress_image.setBackgroundResource(mTick_progress[0]);
				mtxtMin1.setText("0");
				mtxtMin2.setText("0");
				mtxtSec1.setText("4");
				mtxtSec2.setText("0");
				// The countdown value must be 40 before the thread starts, since the thread and
				// the tick update read it.
				mTickSec = 40;
				// A new thread each time; a started Thread cannot be started again.
				mThread2 = new TickThread();
				PopupThreadStart();

				mMainFrame.addView(mviewsoundpro, -1, -1);
				pageNow = 50;

				break;

			case 55  :
				// Demo results: the rows are filled with fixed texts by curOption 11, 12 or 13.
				mMainFrame.addView(laundry_cycle, -1, -1);
				pageNow = 55;
				LinearLayout linPar01 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar01);
				LinearLayout linPar02 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar02);
				LinearLayout linPar03 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar03);
				LinearLayout linPar04 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar04);
				LinearLayout linPar05 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar05);
				LinearLayout linPar06 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar06);
				LinearLayout linPar07 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar07);
				LinearLayout linPar08 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar08);

				linPar01.setVisibility(View.VISIBLE);
				linPar02.setVisibility(View.VISIBLE);
				linPar03.setVisibility(View.VISIBLE);
				linPar04.setVisibility(View.VISIBLE);
				linPar05.setVisibility(View.GONE);
				linPar06.setVisibility(View.GONE);
				linPar07.setVisibility(View.GONE);
				linPar08.setVisibility(View.GONE);

				setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
				setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);

				if(curOption==11){
					((TextView)laundry_cycle.findViewById(R.id.TxtParName01)).setText("코스명");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue01)).setText("표준");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName02)).setText("물온도");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue02)).setText("40도");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName03)).setText("탈수세기");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue03)).setText("강");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName04)).setText("구동횟수");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue04)).setText("40-59회");
				}
				if(curOption==12){
					((TextView)laundry_cycle.findViewById(R.id.TxtParName01)).setText("코스명");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue01)).setText("표준");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName02)).setText("물온도");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue02)).setText("냉수");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName03)).setText("탈수세기");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue03)).setText("중/5분");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName04)).setText("구동횟수");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue04)).setText("100~119 회");
				}
				if(curOption==13){
					((TextView)laundry_cycle.findViewById(R.id.TxtParName01)).setText("코스명");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue01)).setText("정장/코트(스타일링)");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName02)).setText("예약시간");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue02)).setText("-");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName03)).setText("부가기능");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue03)).setText("-");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName04)).setText("총 설정시간");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue04)).setText("39분");
				}
				break;

			case 111:
				// The list page is rebuilt from scratch each time, so no stale rows or selection
				// remain.
				mMainFrame.removeAllViews();
				mSelectedPos = 0;
				// The old view is dropped and the layout inflated again, with its title buttons
				// rewired.
				mMainView_err = null;
				LayoutInflater mLayoutInflater = (LayoutInflater)getBaseContext().getSystemService("layout_inflater");
				mMainView_err = (ViewGroup)mLayoutInflater.inflate(R.layout.err_guide_new, null, false);
				mMainView_err.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
				mMainView_err.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
				mList = (ListView)mMainView_err.findViewById(R.id.List);
				mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
				mList.setAdapter(mListAdapter);
				// The detail page opens before its texts are set, since SwitchView(4) itself
				// rewrites them through symptomSettingInitial.
				mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
						DebugLog.e("SmartDiagnosis", "ItemSelect pos  : " + pos);
						mSelectedPos = pos;
						DebugLog.i("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);
						// The page must exist before the texts below replace what
						// symptomSettingInitial wrote.
						SwitchView(4);
						// State 1 reads the TextData tables, or the single service-call title when
						// optCallSvc is set; other states read mAppliance.
						if(DIAGNOSIS_STATE == 1) {
							if(!optCallSvc) {
								DebugLog.i("SmartDiagnosis", "SwitchView 진단 1.0 + optCallSvc = false");
								setView_NORMAL_Mode();
								((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(setListText(mDataList.contentsNumbers.get(pos)));
								setSymptomText(mDataList.contentsNumbers.get(pos).intValue());
							} else {
								DebugLog.i("SmartDiagnosis", "SwitchView 진단 1.0 + optCallSvc = true");
								((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
							}
						} else {
							if(mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) != -1
									&& mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) != 1000) {
								((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
							} else {
								((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
							}
							setSymptomText2(mDataList.contentsNumbers.get(pos));
						}
					}
				});
				// Builds mListNames, whose size decides what is shown next.
				symptomSettingInitial();
				DebugLog.d("SmartDiagnosis", "mListNames.size() : " + mListNames.size());
				// No symptoms: the detail page opens with the no-error title and text.
				if(mListNames.size() == 0) {
					SwitchView(4);
					setSymptomText();
				} else if(mListNames.size() == 1) {
					// a single symptom goes straight to its detail page
					SwitchView(4);
					if(DIAGNOSIS_STATE == 1) {
						if(!optCallSvc) {
							setView_NORMAL_Mode();
							((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(setListText(mDataList.contentsNumbers.get(0)));
							setSymptomText(mDataList.contentsNumbers.get(0).intValue());
						} else {
							((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
						}
					} else {
						if(mAppliance.getIndex(mDataList.contentsNumbers.get(0)) != -1
								&& mAppliance.getIndex(mDataList.contentsNumbers.get(0)) != 1000) {
							((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(0))));
						} else {
							((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(0))));
						}
						setSymptomText2(mDataList.contentsNumbers.get(0));
					}
				} else {
					// Two or more symptoms: the list page is attached.
					mMainFrame.addView(mMainView_err, -1, -1);
					pageNow = 111;
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onStart() {
		DebugLog.e("SmartDiagnosis", "onStart()");
		super.onStart();
	}
	/**
	 * Picks the device to diagnose (the washer when the login has one, else the dryer), finds its
	 * entity and starts StartTRIThread to connect and monitor it.
	 */
	void smartdiagnosismodelselectdelete() {

		int temp = 0;
		// Loading page while the device is looked up.
		SwitchView(12);
		DebugLog.e("SmartAccessModelSelect1", "SmartAccessModelSelect1");
		// When signed in, the entity list is parsed again from the stored session.
		if (IntroAct.mIsLogin.getIsLogin()) {
			mService.setLocalURL(CRegion.getServerURL());
			mEntityList = DmXmlParser.xmlParsing(CSESSION.LOGIN_XML,
					CSESSION.LOGIN_COOKIE);
			IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
		}
		
		// A login with a washer uses the washer settings and "201"; otherwise the dryer settings
		// and "202".
		if (IsLogin.getIsNonWasher() == false) {
			mUISetting = mUISettingWasher;
			mModelType = "201";
			// temp ends as the list size when a match is found and -1 when not; setting i to the
			// size ends the loop, e.g. types ["202", "201"] give -1 then a match at index 1, so
			// temp is 2.
			for (int i = 0; i < mEntityList.size(); i++) {
				if (mModelType.equals(mEntityList.get(i).getDeviceType())) {
					mEntity = mEntityList.get(i);
					temp = mEntityList.size();
					i = temp;
				} else
					temp = -1;

			}

			// No matching entity: message 16 shows the no-device handling.
			if (temp == -1) {

				Message msg = new Message();
				msg.what = 16;
				mHandler.sendMessage(msg);

			} else {

				// Configures the inherited JSON service for this entity and login ID before the
				// thread connects.
				setJsonService(mEntity, mLoginID);
				SwitchView(12);
				m_modelNm = mEntity.getModelNm();
				// StartTRIThread connects, registers monitoring and waits for the first state.
				StartTRIThread st = new StartTRIThread();
				st.start();

			}

		} else {
			// Dryer path with the same search.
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

	/**
	 * Always stops monitoring and recording; when the home key was pressed and the user did not go
	 * to the guide or to settings, it also disconnects and logs out.
	 */
	@Override
	protected void onStop() {
		DebugLog.e("SmartDiagnosis", "onStop()");

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		// The top task's activity shows where the user went.
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;

		// Intro on top means the app itself was brought forward, not a home-key exit.
		if (topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro")) {
			mIsPressHomeKey = false;
			mChkBackground = true;
		}

		// Leaving for NFC settings clears the home flag.
		if (mIsSettingActExe) {
			mIsSettingActExe = false;
			mIsPressHomeKey = false;
		}

		// Monitoring stops and its result is dropped on every stop.
		stopMonitoringRT();
		mMonitorResultEntity = null;
		PopupThreadStop();
		// Logout only when the home key was pressed, not for the user guide, and not for Wi-Fi
		// settings.
		if (mIsPressHomeKey && !mIsPressUserguide) { 
			if (!mIsPressWifiSettingKey) {

				try {
					disConnect();
					threadStop();

					// When started by another app, the activity finishes with result 10 instead of
					// logging out through the server.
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
						// Runs on the main thread; the StrictMode change in onCreate lets this
						// network call through.
						List<DmEntity> mEntityList = mService.dmLogOut(
								(IntroAct.mIsLogin.getDmEntity()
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
					IntroAct.mIsLogin.setLogout();
				}
				
				// Ends the session keeper after the logout attempt.
				SessionKeep.EndSession();

			}
		}

		super.onStop();
	}

	/**
	 * Handles the login result and passes result 10 upward.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.e("SmartDiagnosis", "onActivityResult : " + resultCode);
		DebugLog.e("SmartDiagnosis", "onActivityrequestCode : " + requestCode);

		// Both codes 888 mean LoginActivity signed in; its entities, ID and service replace the
		// local ones before the Wi-Fi diagnosis page opens.
		if (requestCode == RESULT_CODE_LOGIN_ACTIVITY
				&& resultCode == RESULT_CODE_LOGIN_ACTIVITY) {
			mEntityList = IntroAct.mIsLogin.getDmEntity();
			mLoginID = IntroAct.mIsLogin.getLoginID();
			mService = IntroAct.mIsLogin.getDmService();

			SwitchView(13);
		} else if (requestCode == RESULT_CODE_LOGIN_ACTIVITY) {
			// back without a sign-in: page 11 left the frame empty, so the first page shows again
			SwitchView(0);
		}

		// Result 10 from any child finishes this activity with 10, so the whole chain closes.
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

	/**
	 * Stops recording before the views are released.
	 */
	@Override
	public void onDestroy() {
		DebugLog.e("SmartDiagnosis", "onDestroy()");

		try {
			// Recording must stop before the activity goes away.
			PopupThreadStop();
			super.onDestroy();

			// References to the page views are dropped after super.onDestroy.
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
	 * Starts the countdown only if a TickThread was created; setDaemon must come before start, or
	 * it throws.
	 */
	void PopupThreadStart() {
		if (mThread2 != null) {
			bThreadStop = false;
			mTickThreadRun = true;
			// A daemon thread does not keep the process alive.
			mThread2.setDaemon(true);
			mThread2.start();
		}

		DebugLog.e("SmartDiagnosis", "ThreadStart");
	}

	/**
	 * Stops the recorder and waits for it, flags DiagnosisAnlyThread to stop, ends the countdown,
	 * and cancels the waveform redraw; any exception is logged.
	 */
	void PopupThreadStop() {

		try {
			DebugLog.e("SmartDiagnosis", "ThreadStop in try");
			// join waits for the recorder to end before the reference is dropped.
			if (r != null) {
				r.stopRecord();

				r.join();
			}
			r = null;

			// DiagnosisAnlyThread checks this before its second step.
			bThreadStop = true;

			if (mThread2 != null) {
				mTickThreadRun = false;
				// interrupt wakes the countdown from its sleep; its catch then loops back to the
				// flag check and the thread ends.
				mThread2.interrupt();
			}

			// Cancels the repeating waveform redraw.
			handler.removeCallbacks(graphThread);

			DebugLog.e("ThreadStop", "ThreadStop()");
		} catch (Exception e) {
			DebugLog.e("ThreadStop() Exception", "Exception >>>" + e.toString());
		}
		DebugLog.e("SmartDiagnosis", "ThreadStop");
	}

	/**
	 * The dialog closes only through its button; the back key is consumed.
	 */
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

			// Returning true for the back key keeps the dialog open.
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
	 * Same dialog, but the close button also opens page ViewNum, e.g. NETWORK_ERROR (11) opens the
	 * login page and 0 the first page.
	 */
	void showAlert(String title_, String message_, final int ViewNum) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setPositiveButton(getString(R.string.close_txt),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							closeAlertDlg();
							// The dialog is closed before the page changes.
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
	 * Each branch opens page 14, which only records the page: "201" in regions 1 or 2 and "202" in
	 * any region.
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
	 * Copies the numbers before the first -1 and turns each 0 into 1100; for example {5, 0, 12,
	 * -1} gives {5, 1100, 12}.
	 */
	public static int[] changeLogic(int[] parameter) {
		int count = 0;
		int[] logic = null;

		// Counts up to the first -1 or the end of the array.
		for (int i = 0; i < parameter.length && parameter[i] != -1; i++)
			count++;

		DebugLog.d("SmartDiagnosis", "changeLogic() : count : " + count);

		// An empty prefix still yields three entries; with {-1, ...} they stay 0, since the copy
		// loop stops at the -1.
		if (count == 0)
			count = 3;

		logic = new int[count];
		// The copy also stops at the first -1.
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
	 * Same as above, but a 0 becomes 1100 for type 3 and 1000 otherwise.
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

	/**
	 * Static setter for the home-key flag.
	 */
	public static void IsPressHomeKey(boolean bool) {
		mIsPressHomeKey = bool;
	}

	/**
	 * The home flag and guide page are reset, then the target follows pageNow.
	 */
	@Override
	public void onBackPressed() {
		// Pressing back is not a home-key exit.
		IsPressHomeKey(false);
		mGuidePage = -1;
		Intent intent3;
		switch (pageNow) {

		// From the first page: disconnect and return to IntroAct.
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
		// Pages with a running capture stop it before going back.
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

			// With zero or one symptom no list was shown, so back goes to the option page;
			// otherwise to the list.
			if (mListNames.size() == 0 || mListNames.size() == 1)
				SwitchView(1); 
			else
				SwitchView(111); 

			break;

		case 5:
			// After a Wi-Fi result, back leads to the first page; after a sound result, to the
			// guide.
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
			// Returns to the page saved when page 10 opened.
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
		// Stops the capture and returns to the option page.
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
		case 55:
			// Demo pages go back to their matching demo page 51 to 53.
			if (curOption == 11) {
				SwitchView(51);
			} else if (curOption == 12) {
				SwitchView(52);
			} else if (curOption == 13) {
				SwitchView(53);
			}
			break;
		case 111:
			// Same rule as page 5.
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

	/**
	 * Full-screen retry popup over the record view: retry restarts the 40 s capture, cancel
	 * returns to the option page.
	 */
	void MakeFailpopupWindow(View backView) {

		View v = View.inflate(this, R.layout.record_popup_retry, null);

		// Focusable, so it takes input while shown.
		mFailPopup = new PopupWindow(v, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		View back = backView.findViewById(R.id.Record_Back);

		v.findViewById(R.id.ButtonRetry).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A second tap after the popup is gone does nothing.
						if (mFailPopup != null) {
							mFailPopup.dismiss();
							mFailPopup = null;
						} else
							return; 

						// The old capture is stopped before the new one starts.
						PopupThreadStop();

						progress_image
								.setBackgroundResource(mTick_progress[0]);
						mtxtMin1.setText("0");
						mtxtMin2.setText("0");
						mtxtSec1.setText("4");
						mtxtSec2.setText("0");
						waveformView_new = (WaveformView) mviewsoundpro
								.findViewById(R.id.graph);
						// The counter must be 40 before the new TickThread starts.
						mTickSec = 40;

						// Recording starts through message 10 while the countdown thread starts at
						// once.
						mDiagHandler.sendEmptyMessage(10);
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

						// Cancel returns to the option page.
						SwitchView(1);
					}
				});

		mFailPopup.showAtLocation(back, Gravity.CENTER, 0, 0);
	}

	/**
	 * Completion popup; its close button picks the next page from the outcome flags.
	 */
	void MakeSuccesspopupWindow(View backView) {

		View v = View.inflate(this, R.layout.record_popup_complete, null);

		mSuccessPopup = new PopupWindow(v, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		View back = backView.findViewById(R.id.Record_Back);

		v.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mSuccessPopup.dismiss();
						mSuccessPopup = null;
						mIsWifiDiagnosed = false;
						// A selection failure returns to the option page.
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
	 * Routes after a finished recording and writes an NFC log record of it.
	 */
	void SuccessDiagnosisMovePage() {

		mIsWifiDiagnosed = false;
		// A selection failure leads back to the option page.
		if (optSelectMiss) {
			optSelectMiss = false;
			SwitchView(1);
		}
		// Both flags are cleared before the list opens, so the next recording starts clean.
		if (optFinish) {
			optFinish = false;
			optDiagnoseStatus = false;

			// switchlistview is 111, the symptom list page.
			SwitchView(switchlistview);

			// The record holds the model name when NFCRepository has one, the product number and
			// the raw bytes.
			NFCLoggingData contentsData = new NFCLoggingData();
			// An empty or missing model name is logged as an empty string.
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
	 * page indexes the arrays, e.g. page 2 with curOption 2 reads mUS_DryerGuideTitle1[2];
	 * curOption 7 and others use the washer arrays.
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
			// Styler and any other option use the washer titles.
			mTextGuideTitle1.setText(mUS_WasherGuideTitle1[page]);
			mTextGuideTitle2.setText(mUS_WasherGuideTitle2[page]);
		}
	}


	/**
	 * Duplicate-login notice; closing it shows the loading page and signs in again with the field
	 * values.
	 */
	void SecondLoginPopupWindow() {
		DebugLog.e("SecondLoginPopupWindow", "SecondLoginPopupWindow");
		AlertDialog.Builder secondLoginAlert = new AlertDialog.Builder(this);

		secondLoginAlert.setTitle(getString(R.string.common_login_duplication_login_title));
		secondLoginAlert.setMessage(getString(R.string.txt_second_login_text));
		secondLoginAlert.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Loading page while SecondLoginThread runs.
				SwitchView(12);
				mLoginID = mEditID.getText().toString();
				mLoginPasswd = mEditPassword.getText().toString();
				SecondLoginThread secondLoginThread = new SecondLoginThread();
				secondLoginThread.start();
			}
		}).create().show();
	}


	/**
	 * Moves the guide forward: 1 goes to 2, 2 goes to 3, and from 3 the recording page 50 opens.
	 */
	public void next_record(int switchvalue) {
		mGuidePage = switchvalue;
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.GONE);
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.GONE);
		// Guide captions below the image are hidden first and shown again only on page 3 for the
		// front loader.
		switch (mGuidePage) {
		case 1:
			mGuidePage += 1;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
			((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);
			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}

			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}

			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide02_dry);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				
			}
			if (curOption == 7) {
				mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}
			break;

		case 2:
			mGuidePage += 1;
			setGuideTitle(mGuidePage);
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_03);
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(white));

			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
				((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.VISIBLE);
				((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.VISIBLE);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_03);
			}

			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_05);
			}

			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide03_dry);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_05);
				
			}
			if (curOption == 7) {
				mTextGuide.setText(R.string.diagnosis_guide03_styler_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_04);
			}
			break;
		case 3:
			((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
			// Page 50 starts the countdown; recording already began on guide page 2.
			SwitchView(50);
			break;
		}
	}

	/**
	 * Moves the guide back: 3 goes to 2, 2 goes to 1, and 1 only repaints page 1.
	 */
	public void previous_record(int switchvalue) {
		mGuidePage = switchvalue;
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.GONE);
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.GONE);
		switch (mGuidePage) {
		// Page 1 stays on page 1.
		case 1:
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
			break;

		case 2:
			mGuidePage -= 1;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);
			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
			}

			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
			}
			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide01_dry);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
			}
			if (curOption == 7) {
				mTextGuide.setText(R.string.diagnosis_guide01_styler_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
			}
			break;

		case 3:
			mGuidePage -= 1;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
			((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);

			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}

			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}

			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide02_dry);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				
			}
			if (curOption == 7) {
				mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}
			break;
		}
	}

	/**
	 * temp is the horizontal distance of a swipe; it must exceed a quarter of the screen width,
	 * e.g. 270 px on a 1080 px display, so -300 moves forward, +300 back, and -200 does nothing.
	 */
	public void RecordSwitchView(int temp) {

		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.GONE);
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.GONE);
		// Swipe to the left past a quarter of the screen: next guide page
		if (temp < 0 && Math.abs(temp) > defaultDisplay.getWidth() * 0.25)
		{
			// Forward swipe: same steps as next_record, with the button layout changed too.
			switch (mGuidePage) {
			case 1:
				setTwoBottomBtn();
				mGuidePage += 1;
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
				((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(gray));
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
				setGuideTitle(mGuidePage);
				if (curOption == 0) {
					mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}

				if (curOption == 1) {
					mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}

				if (curOption == 2) {
					mTextGuide.setText(R.string.diagnosis_guide02_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
					
				}
				if (curOption == 7) {
					mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}
				break;

			case 2:
				mGuidePage += 1;
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_03);
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
				((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(white));
				setGuideTitle(mGuidePage);
				if (curOption == 0) {
					mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
					((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.VISIBLE);
					((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.VISIBLE);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_03);
				}

				if (curOption == 1) {
					mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_05);
				}

				if (curOption == 2) {
					mTextGuide.setText(R.string.diagnosis_guide03_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_05);
					
				}
				if (curOption == 7) {
					mTextGuide.setText(R.string.diagnosis_guide03_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_04);
				}
				break;
			// From page 3 the recording page opens once; the step background is reset for the next
			// visit.
			case 3:
				// A second swipe while recording does not restart the countdown.
				if (pageNow != 50) {
					mTickSec = 40;
					SwitchView(50);
					mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
					((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
				}
				break;
			}
		} else if (temp > 0 && Math.abs(temp) > defaultDisplay.getWidth() * 0.25) {
			// Swipe to the right past a quarter of the screen: previous guide page
			switch (mGuidePage) {
			case 1:
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
				((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
				break;

			case 2:
				setOneBottomBtn();
				mGuidePage -= 1;
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
				((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
				setGuideTitle(mGuidePage);
				if (curOption == 0) {
					mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}

				if (curOption == 1) {
					mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}

				if (curOption == 2) {
					mTextGuide.setText(R.string.diagnosis_guide01_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				if (curOption == 7) {
					mTextGuide.setText(R.string.diagnosis_guide01_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				break;

			case 3:
				mGuidePage -= 1;
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
				((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
				setGuideTitle(mGuidePage);

				if (curOption == 0) {
					mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}

				if (curOption == 1) {
					mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}

				if (curOption == 2) {
					mTextGuide.setText(R.string.diagnosis_guide02_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);					
				}
				if (curOption == 7) {
					mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}
				
				break;
			}
		}
	}

	/**
	 * Stores the start point; returning false leaves the event unhandled.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		DebugLog.e("onDown", "onDown");
		// Raw coordinates are used so scrolling does not shift them.
		mDownX = (int) event.getRawX();
		mDownY = (int) event.getRawY();
		DebugLog.e("TouchEvent", "down");
		return false;
	}

	/**
	 * Only the guide page reacts to flings, with the raw horizontal distance.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Swipes on other pages are ignored.
		if (pageNow == 2) {
			RecordSwitchView((int) (e2.getRawX() - e1.getRawX()));
		}
		DebugLog.e("onFling", "onFling");
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		DebugLog.e("onLongPress", "onLongPress");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		DebugLog.e("onScroll", "onScroll");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		DebugLog.e("onShowPress", "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		DebugLog.e("onSingleTapUp", "onSingleTapUp");
		return false;
	}

	/**
	 * Parses the monitored state for the current device type and posts MONITOR_0000, which decides
	 * what to do next.
	 */
	void MonitorState() {
		// Nothing happens until a monitor reply was parsed.
		if (mMonitorResultEntity != null) {

			if ("201".equals(mModelType)) {
				// The state string must be an integer, or parseInt throws.
				mWasherStateVal = Integer.parseInt(mMonitorResultEntity.getState());
				mDryerStateVal = -1;
			} else if ("202".equals(mModelType)) {
				mDryerStateVal = Integer.parseInt(mMonitorResultEntity.getState());
				mWasherStateVal = -1;
			}
			
			// 20 is MONITOR_0000.
			Message msg = new Message();
			msg.what = 20;
			mHandler.sendMessage(msg);
		}

	}

	/**
	 * Shows only the title and one solution text, hiding the symptom, cause and their titles.
	 */
	public void setView_ETC_Mode(String strTitle, String strTxt) {
		FlexTextView txtSymptom = (FlexTextView) mMainView4.findViewById(R.id.txtSymptom);
		FlexTextView txtDetailSymptom = (FlexTextView) mMainView4.findViewById(R.id.txtDetailSymptom);
		FlexTextView txtCauseTitle = (FlexTextView) mMainView4.findViewById(R.id.txtCauseTitle);
		FlexTextView txtCause = (FlexTextView) mMainView4.findViewById(R.id.txtCause);
		FlexTextView txtSolutionTitle = (FlexTextView) mMainView4.findViewById(R.id.txtSolutionTitle);
		FlexTextView txtSolution = (FlexTextView) mMainView4.findViewById(R.id.txtSolution);
		((FlexTextView) mMainView4.findViewById(R.id.txtproblem)).setText(strTitle);
		// Only the solution field stays visible.
		txtSymptom.setVisibility(View.GONE);
		txtDetailSymptom.setVisibility(View.GONE);
		txtCauseTitle.setVisibility(View.GONE);
		txtCause.setVisibility(View.GONE);
		txtSolutionTitle.setVisibility(View.GONE);
		txtSolution.setVisibility(View.VISIBLE);
		// Surrounding white space is trimmed from the text.
		txtSolution.setText(strTxt.trim());

	}

	
	/**
	 * For product-based results it removes no-error entries, keeps the first four numbers, and
	 * drops repeated titles and extra service-call entries; for state 1 it fills the list from the
	 * TextData tables. It then shows the entry count on the list page.
	 */
	void symptomSettingInitial() {
		int i = 0;
		// Only product-based results run through mAppliance.
		if(DIAGNOSIS_STATE != 1) {
			for (i = 0; i < mDataList.contentsNumbers.size(); i++) {
				if (mDataList.contentsNumbers.size() <= 0) {
					break;
				}
				String sytomTtile = mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(i)));
				if (sytomTtile.equals(getString(R.string.common_diagnosis_no_error))) {
					DebugLog.e("Count ", "sytomTtile if>>> " + sytomTtile);
					DebugLog.e("Count ", "int i = if>>> " + i);
					DebugLog.e("Count ", "int size = if>>> " + mDataList.contentsNumbers.size());
					// remove(int) removes by position, and i-- revisits the element that moved
					// into that slot.
					mDataList.contentsNumbers.remove(i);
					i--;
				} else {
					DebugLog.e("Count ", "sytomTtile else>>> " + sytomTtile);
				}
			}
		}
		// Count after no-error entries are removed.
		int count = mDataList.contentsNumbers.size();
		
		mListNames.clear();

		DebugLog.d("Symptom count", "Symptom count >>>> " + Integer.toString(count));
		
		// At most four entries are considered, before duplicates are removed.
		if(count > 4) {
			count = 4;
		}
		
		mListNames.clear();
		
		// Keep each symptom once and at most one service-call entry
		if(1 != DIAGNOSIS_STATE ) {
			// For example {12, 12, 30, 45, 50} with distinct titles: the first four are checked,
			// the second 12 is dropped, and the list becomes {12, 30, 45}.
			boolean isSVC = false;
			// Collects the numbers that stay, in the same order as mListNames.
			ArrayList<Integer> reaseChContentNumbers = new ArrayList<Integer>();
			for (int increase = 0; increase < count ; increase++) {
				boolean isExist = false;
				int contentsNum = mDataList.contentsNumbers.get(increase);
				int size = mListNames.size();
				// A title equal to the service-call string is kept only once.
				String sytomTtile = mAppliance.getSytomTtile(mAppliance.getIndex(contentsNum));
				DebugLog.d("SmartDiagnosis", "mListNames.size() : "+ size + "contentsNum : "+ contentsNum + "getSytomTtile : " + sytomTtile);
				// An entry is skipped if its number or a service-call title is already listed.
				for (int i2 = 0; i2 < size; i2++) {
					if(reaseChContentNumbers.get(i2) == contentsNum || sytomTtile.equals(getString(R.string.common_diagnosis_no_error)) ||(sytomTtile.equals(getString(R.string.common_diagnosis_svc_call)) && isSVC)) {
						isExist = true;
					}
				}
				// New entries are added to both lists together.
				if(!isExist ) {
					mListNames.add(sytomTtile);
					reaseChContentNumbers.add(mDataList.contentsNumbers.get(increase));
					if(sytomTtile.equals(getString(R.string.common_diagnosis_svc_call))) {
						isSVC = true;
					}
				}
			}
			// Count after duplicates are removed.
			count = mListNames.size();
			// The list now refers to the filtered numbers, so row positions in mListNames match
			// contentsNumbers for item clicks.
			mDataList.contentsNumbers.clear();
			mDataList.contentsNumbers = reaseChContentNumbers;
			
			DebugLog.e("Count ", "Count >>> " + Integer.toString(count));
		} else {
			// No numbers: CheckData supplies a count for state 1.
			if(count == 0) {
				count = mDataList.CheckData(DIAGNOSIS_STATE);
			}

			try {
				// Normal results get their titles from setListText; a service-call result shows
				// one entry.
				if (!optCallSvc) {
					setView_NORMAL_Mode();
					
					DebugLog.i("SmartDiagnosis",
									"symptomSettingInitial 진단 1.0 + optCallSvc = false");

					for (i = 0; i < count; i++) {
							mListNames.add(setListText(mDataList.contentsNumbers.get(i)));
							DebugLog.e("Count ", "Count >>> " + Integer.toString(count));
					}

					// The first symptom's texts are written into the detail page.
					setSymptomText(mDataList.contentsNumbers.get(0));

				} else {
					DebugLog.i("SmartDiagnosis",
							"symptomSettingInitial 진단 1.0 + optCallSvc = true");
					// Index 1 of the extra title and text arrays is the service-call entry.
					mListNames.add(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
					setView_ETC_Mode(
							getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_Etc)[1]);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		((TextView) mMainView_err.findViewById(R.id.diagnosis_list))
				.setText(new StringBuilder(String.valueOf(getString(R.string.common_diagnosis_err_guide_script1)))
						.append(count).append(getString(R.string.common_diagnosis_err_guide_script2)).toString());
	}
	
    /**
     * No-error title and text on the detail page.
     */
    public void setSymptomText() {
        final String mContent = getString(R.string.common_diagnosis_no_error);
        final String mDetialContent = getString(R.string.not_err);
        setView_ETC_Mode(mContent, mDetialContent);
    }
	

	/**
	 * Holder for the detail, cause and solution texts.
	 */
	private class diagResultStrs {
		String txtsymptom;
		String txtDetailSymptom;
		String txtCause;
		String txtSolution;
	}

	/**
	 * idx is 1-based, so 3 reads column 2 of row 0 of the table for curOption; the dishwasher
	 * instead looks for a matching number. No match keeps "Symptom".
	 */
	String setListText(int idx) {
		int retTxtIdx=0;
		// Converts the 1-based number to a column index.
		idx--;
		
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		
		String goodMsg = "Symptom";
		
		switch (curOption) {
		case 0:
			goodMsg = getString(TextData.FrontResultArray[0][idx]);
			break;
		case 1:
			goodMsg = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case 2:
			goodMsg = getString(TextData.DryResultArray[0][idx]);
			break;
		case 4:
			// dishwasher results are looked up by their logic number
			idx++;
			// The first row holds symptom numbers, the second the string ids.
			for(int i=0; i<TextData.DishwasherResultArray[0].length; i++) {
				if(TextData.DishwasherResultArray[0][i]==idx) {
					retTxtIdx = TextData.DishwasherResultArray[1][i];
					goodMsg = getString(retTxtIdx);
					break;
				}
			}
			break;
		case 7:
			goodMsg = getString(TextData.StylerResultArray[0][idx]);
			
			break;
		}

		return goodMsg;
	}
	
	/**
	 * Same lookup as setListText, but idx is already a column index; the dishwasher adds 1 to get
	 * the number.
	 */
	String setTabText(int idx) {
		int retTxtIdx=0;
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		
		String goodMsg = "Symptom";
		
		switch (curOption) {
		case 0:
			goodMsg = getString(TextData.FrontResultArray[0][idx]);
			break;
		case 1:

			goodMsg = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case 2:
			goodMsg = getString(TextData.DryResultArray[0][idx]);
			break;
		case 4:
			// Dishwasher numbers are one above the index.
			idx++;
			for(int i=0; i<TextData.DishwasherResultArray[0].length; i++) {
				if(TextData.DishwasherResultArray[0][i]==idx) {
					retTxtIdx = TextData.DishwasherResultArray[1][i];
					goodMsg = getString(retTxtIdx);
					break;
				}
			}

			break;
		case 7:
			goodMsg = getString(TextData.StylerResultArray[0][idx]);

			break;
		}

		return goodMsg;
	}

	/**
	 * Detail texts for product-based results.
	 */
	public void setSymptomText2(int idx)
	{
		DebugLog.e("SmartDiagnosis", "setSymptomText2(idx) : start");
		DebugLog.e("SmartDiagnosis", "setSymptomText2(idx) idx : "+idx);
		
		
		// getIndex maps a symptom number to a row of the model's arrays; -1 and 1000 mean no row.
		int index = mAppliance.getIndex(idx);
		
		// Rows with a symptom show all four texts.
		if(index != -1 && index!=1000) {
			setView_NORMAL_Mode();
			((TextView)mMainView4.findViewById(R.id.txtSymptom)).setText(this.getResources().getString(R.string.txt_detail_symptom));
			((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(index));
			((TextView)mMainView4.findViewById(R.id.txtDetailSymptom)).setText(mAppliance.getSytomDetail(index));
			((TextView)mMainView4.findViewById(R.id.txtCause)).setText(mAppliance.getSytomCause(index));
			((TextView)mMainView4.findViewById(R.id.txtSolution)).setText(mAppliance.getSytomSoultion(index));
		}
		else {
			// Entries without a row show only the extra solution text and title.
			setView_ETC_Mode(mAppliance.getEtcString(index));
			((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getEtcTitleString(index));
		}
	}
	
	
	/**
	 * Makes all six detail fields visible again after an extra-text entry.
	 */
	public void setView_NORMAL_Mode() {
		((TextView)mMainView4.findViewById(R.id.txtSymptom)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtDetailSymptom)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtCauseTitle)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtCause)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtSolutionTitle)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtSolution)).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Hides all fields except the solution and writes the given text.
	 */
	public void setView_ETC_Mode(String txSolut) {
		((TextView)mMainView4.findViewById(R.id.txtSymptom)).setVisibility(View.GONE);
		((TextView)mMainView4.findViewById(R.id.txtDetailSymptom)).setVisibility(View.GONE);
		((TextView)mMainView4.findViewById(R.id.txtCauseTitle)).setVisibility(View.GONE);
		((TextView)mMainView4.findViewById(R.id.txtCause)).setVisibility(View.GONE);
		((TextView)mMainView4.findViewById(R.id.txtSolutionTitle)).setVisibility(View.GONE);

		((TextView)mMainView4.findViewById(R.id.txtSolution)).setText(txSolut);

	}
	
	
	/**
	 * Rows 1 to 3 of the table for curOption hold the detail, cause and solution; if a lookup
	 * fails, message 9 opens the overflow page and no field is changed.
	 */
	void setSymptomText(int idx) {
		diagResultStrs data = new diagResultStrs();
		
		// For example number 1 reads column 0, and 0 gives -1, which throws and leads to message
		// 9.
		idx--;
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		switch (curOption) {
		case 0:
			// An index outside the table throws and is caught below.
			try {
				data.txtDetailSymptom = getString(TextData.FrontResultArray[1][idx]);
				data.txtCause = getString(TextData.FrontResultArray[2][idx]);
				data.txtSolution = getString(TextData.FrontResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				// 9 is HANDLER_SYMTOMS_OVERFLOW.
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;
		case 1:
			try {
				data.txtDetailSymptom = getString(TextData.ToploderResultArray[1][idx]);
				data.txtCause = getString(TextData.ToploderResultArray[2][idx]);
				data.txtSolution = getString(TextData.ToploderResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;

		case 2:
			try {
				data.txtDetailSymptom = getString(TextData.DryResultArray[1][idx]);
				data.txtCause = getString(TextData.DryResultArray[2][idx]);
				data.txtSolution = getString(TextData.DryResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;
		case 4:
			// The dishwasher table is searched by number instead of index.
			idx++;

			DebugLog.e("idx :", Integer.toString(idx));

			boolean checkResult = false;
			// Rows 2 to 4 hold the detail, cause and solution.
			for(int i=0; i<TextData.DishwasherResultArray[0].length; i++) {
				if(TextData.DishwasherResultArray[0][i]==idx) {
					checkResult = true;
					data.txtDetailSymptom = getString(TextData.DishwasherResultArray[2][i]);
					data.txtCause = getString(TextData.DishwasherResultArray[3][i]);
					data.txtSolution = getString(TextData.DishwasherResultArray[4][i]);
					break;
				}
			}
			// No match means no text exists for this number.
			if(!checkResult) {
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}
			

			break;
		case 7:
			try {
				data.txtDetailSymptom = getString(TextData.StylerResultArray[1][idx]);
				data.txtCause = getString(TextData.StylerResultArray[2][idx]);
				data.txtSolution = getString(TextData.StylerResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;
		}
		((TextView) mMainView4.findViewById(R.id.txtDetailSymptom))
				.setText(data.txtDetailSymptom);
		((TextView) mMainView4.findViewById(R.id.txtCause))
				.setText(data.txtCause);
		((TextView) mMainView4.findViewById(R.id.txtSolution))
				.setText(data.txtSolution);
	}

	/**
	 * Reads CmdWId and ReturnCode from the reply body and dispatches on the command: 4 is monitor,
	 * 6 product state, 5 monitor stop, 3 diagnosis. Codes other than "0000" go to retCdProcess.
	 */
	@Override
	public void sendJSONDataToActivityByBroadcast(byte bJSON[]){
		DebugLog.d("SmartDiagnosis", " sendJSONDataToActivityByBroadcast");
		
		if(bJSON != null){
			JSONObject json = null;
			String CmdWId = null;
			String returnCode = null;
            String Data = null;
			
			// A null json leaves CmdWId null.
			json =  Util.parseJSON(bJSON);
			if(json != null){
				try {
					// A missing field leaves the values null and the switch below decides.
					CmdWId = json.getJSONObject("Body").getString("CmdWId");
					returnCode = json.getJSONObject("Body").getString("ReturnCode");
					DebugLog.d("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : returnCode="+returnCode);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// getCmdByCommandWorkId maps the work id to a command number.
			switch(getCmdByCommandWorkId(CmdWId)){
			case 4:
				DebugLog.d("SmartDiagnosis","Overriding >> sendJSONDataToActivityByBroadcast : Monitor");
				// On "0000" the Base64 data holds the monitor XML.
				if("0000".equals(returnCode )){
					try {
						Data = json.getJSONObject("Body").getString("Data");
						mMonitorXP = new MonitorResultXmlParser();
						// The XML declaration is added before the decoded text so the parser gets
						// a full document.
						String sDataBase64Data = "<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"+Md5Encrypt.base64Decoding(Data);
						// Parsing depends on mModelType, which must already be set.
						mMonitorResultEntity = MonitorResultXmlParser.xmlParsing(sDataBase64Data, mModelType);
						// StartTRIThread sees mMonitorResultEntity become non-null and stops
						// waiting.
						mfReceivResponse = true;

					} catch (JSONException e) {
						e.printStackTrace();
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
				else{
					retCdProcess(returnCode, 4);
				}
				break;
			case 6:
				DebugLog.d("SmartDiagnosis","Overriding >> sendJSONDataToActivityByBroadcast : Product State");
				if("0000".equals(returnCode)){
				}
				else if("0005".equals(returnCode)){
					// "0005" means the function is not supported.
					Message msg = new Message();
					msg.what = 27;
					mHandler.sendMessage(msg);
				}
				else{
					retCdProcess(returnCode, 6);
				}
				break;
			case 5:
				DebugLog.d("SmartDiagnosis","Overriding >> sendJSONDataToActivityByBroadcast : Monitor Stop");
				// A monitor-stop reply only marks that a response arrived.
				mfReceivResponse = true;
				break;
			case 3:
				DebugLog.d("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : Wifi Diagnosis");

				// On "0000" the data is a comma list of hex values.
				if("0000".equals(returnCode)){
					try {
						
						DebugLog.d("DEBUG", " ##### sendJSONDataToActivityByBroadcast::CMD_DIAG - mfReceivResponse = true ");
						// Marks the reply as received so the timeout case 25 does nothing.
						mfReceivResponse = true;
						
						// Buffers for the 60-value first row and the 6- or 9-value second row.
						byte[] DiagResult3rowDataByte = new byte[9];
						byte[] DiagResult2rowDataByte = new byte[6];
						byte[] DiagResult1rowDataByte = new byte[60];
						
						Data = json.getJSONObject("Body").getString("Data");
						// Base64 decoding gives the text, e.g. "1a,ff,3".
						mDiagnosisResult =Md5Encrypt.base64Decoding(Data);
						
						if (mDiagnosisResult != null) {
							DebugLog.e("Diagnosis Result", mDiagnosisResult);

							// Each part is read as hex, e.g. "1a,ff,3" gives {26, 255, 3}.
							String[] tempData = mDiagnosisResult.split(",");
							mDiagnosisData = new int[tempData.length];
							rawData = new byte[tempData.length];
							int i,j;
							for (i=0;i<mDiagnosisData.length;i++) {
								// rawData gets one byte per value.
								mDiagnosisData[i] = Integer.parseInt(tempData[i],16);
								rawData[i] = (byte)mDiagnosisData[i];
								DebugLog.e("mDiagnosisData["+Integer.toString(i)+"]", Integer.toString(mDiagnosisData[i]));
							}
								
							// 66 values: 60-byte first row plus a 6-byte row; 69 values: 60 plus a 9-byte row
							if (mDiagnosisData.length == 66) {
								DIAGNOSIS_STATE = 3;
							}

							else if (mDiagnosisData.length == 69) {
								DIAGNOSIS_STATE = 5;
							}

							else {
								DIAGNOSIS_STATE = 1;
							}
							
							// 66 values: the last 6 form the short row and the first 60 the full
							// row.
							if(mDiagnosisData.length == 66) { 
								
								DIAGNOSIS_STATE = 3;
								i = 0;
								try {
									// A short reply throws here; the catch zeroes the short row.
									for(i=0; i<6; i++)  {
										DiagResult2rowDataByte[i] = (byte)(mDiagnosisData[i+60]);
									}
									for(i=0; i<60; i++)  {
										DiagResult1rowDataByte[i] = (byte)mDiagnosisData[i];
									}
								}catch(Exception e) {
									
									// The zeroed row then yields no product in ExtractLogics.
									for(i=0; i<6; i++)  {
										DiagResult2rowDataByte[i] = 0x00;
									}
								}
								
								// 100 entries, since getParamaterProduct writes up to index 11.
								int[] param = new int[100];

								// The short row gives the product number and the symptom numbers.
								int product = SDSPlusCoreWM.ExtractLogics(DiagResult2rowDataByte, DiagResult2rowDataByte.length, contentsNumbers);
								
								DebugLog.e("SmartDiagnosis", "productNum : "+product);
								
								mProductNum = product;
								mAppliance = setSymtomToProductType(mProductNum, getBaseContext());
								// Products -1 and 0 mean no data for this product, so the
								// diagnosis fails.
								if(mProductNum!=-1 && mProductNum!=0)
								{
									// The short row fills course and the other cycle values; the
									// 60-value row then fills the status slot.
									getParamaterProduct(DiagResult2rowDataByte, mProductNum, param);
									try {
										getParamaterProduct(DiagResult1rowDataByte, mProductNum, param);
									}
									catch(Exception e) {
										e.printStackTrace();
									}
									
									for(i=0; i<contentsNumbers.length; i++) {
										DebugLog.e("SmartDiagnosis", "Diag!!! Wifi-Diag Logic Num : "+contentsNumbers[i]);
									}
									for(i=0; i<param.length; i++) {
										DebugLog.e("SmartDiagnosis", "Diag!!! Wifi-Diag Param Num : "+param[i]);
									}
									
									// Numbers before the first -1 are kept, with 0 turned into
									// 1100.
									int[] changedLogic = changeLogic(contentsNumbers);
									if(changedLogic==null) {
										mHandler.sendEmptyMessage(23);
									}
									else {
										mDataList.SetData(changedLogic, param);
										// arg1 -1 opens the symptom list.
										Message msg = new Message();
										msg.arg1 = -1;
										msg.what = 24;
										mHandler.sendMessage(msg);
									}
								}
								else {
									DebugLog.d("SmartDiagnosis", "ProductNum is -1 in Wi-Fi Diagnosis, This DB has not Product");
									mHandler.sendEmptyMessage(23);
								}
							}
							else if(DIAGNOSIS_STATE == 5) { 

								// 69 values: the same with a 9-value row; only -1 is checked for
								// the product.
								i = 0;
								try {
									for(i=0; i<9; i++)  {
										DiagResult3rowDataByte[i] = (byte)(mDiagnosisData[i+60]);
									}
									for(i=0; i<60; i++)  {
										DiagResult1rowDataByte[i] = (byte)mDiagnosisData[i];
									}
								}catch(Exception e) {
									
									for(i=0; i<9; i++)  {
										DiagResult3rowDataByte[i] = 0x00;
									}
								}
								
								int[] param = new int[100];

								// The 9-value row gives the product and symptom numbers.
								int product = SDSPlusCoreWM.ExtractLogics(DiagResult3rowDataByte, DiagResult3rowDataByte.length, contentsNumbers);
								DebugLog.e("SmartDiagnosis", "productNum : "+product);
								
								mProductNum = product;
								mAppliance = setSymtomToProductType(mProductNum, getBaseContext());

								// -1 means no data for the product.
								if(mProductNum==-1) {
									DebugLog.d("SmartDiagnosis", "ProductNum is -1 in Wi-Fi Diagnosis, This DB has not Product");
									mHandler.sendEmptyMessage(23);
								}
								else
								{
									getParamaterProduct(DiagResult3rowDataByte, mProductNum, param);
									try {
										getParamaterProduct(DiagResult1rowDataByte, mProductNum, param);
									}
									catch(Exception e) {
										e.printStackTrace();
									}
									
									for(i=0; i<contentsNumbers.length; i++) {
										DebugLog.e("SmartDiagnosis", "Diag!!! Wifi-Diag Logic Num : "+contentsNumbers[i]);
									}
									for(i=0; i<param.length; i++) {
										DebugLog.e("SmartDiagnosis", "Diag!!! Wifi-Diag Param Num : "+param[i]);
									}
									
									int[] changedLogic = changeLogic(contentsNumbers);
									if(changedLogic==null) {
										mHandler.sendEmptyMessage(23);
									}
									else {
										mDataList.SetData(changedLogic, param);

										Message msg = new Message();
										msg.arg1 = -1;
										msg.what = 24;
										mHandler.sendMessage(msg);
									}
								}
							}
							else {
								// Other lengths use the 60-value format through the native
								// getResultNum.
								int ret = getResultNum(mDiagnosisData, contentsNumbers, parameters);
								DebugLog.e("wifi_ret", Integer.toString(ret));

								// -1 is a failed decode.
								if (ret == -1) {
									Message msg = new Message();
									msg.what = 23;
									mHandler.sendMessage(msg);
								} else {

									// The result number becomes curOption, so the TextData tables
									// follow it.
									curOption = ret;
									
									mLogString2 = "";
									mLogString3 = "";
									
									// Log strings of the ten numbers and parameters.
									for(j=0; j<10; j++) { // limit Logic count
										DebugLog.e("contentsNumbers["+Integer.toString(j)+"]", Integer.toString(contentsNumbers[j]));
										DebugLog.e("parameters["+Integer.toString(j)+"]", Integer.toString(parameters[j]));
										
										mLogString2 = mLogString2 +Integer.toString(contentsNumbers[j])+", ";
										mLogString3 = mLogString3 +Integer.toString(parameters[j])+", ";
									}
									
									Message msg = new Message();
									// this case is all NO ERROR - call service center
									msg.arg1 = 0;
									// arg1 stays 0 only when all ten numbers are 0 or 1000.
									for(i=0; i<10; i++) { // limit Logic count
										if(contentsNumbers[i]==0 || contentsNumbers[i]==1000) {
											continue;
										}
										else {
											msg.arg1 = -1;
											break;
										}
										
									}
									
									// A 1000 among otherwise empty numbers marks a service-call
									// result; for example {0, 1000, 0, ...} opens page 9 and all
									// zeros open page 5.
									optCallSvc = false;
									// All numbers are 0 or 1000 here.
									if(msg.arg1==0) {
										for(i=0; i<10; i++) { // limit Logic count
											if(contentsNumbers[i]==1000) {
												optCallSvc = true;
												msg.arg1 = -1;
												break;
											}
										}
									}
									else {
										// With real symptoms, the first 1000 is removed; for
										// example {7, 1000, ...} becomes {7, 0, ...}.
										for(i=0; i<10; i++) { // limit Logic count
											if(contentsNumbers[i]==1000) {
												contentsNumbers[i]=0;
												break;
											}
										}
									} 
									
									// State 1 makes the list pages use the TextData tables.
									DIAGNOSIS_STATE = 1;
									mDataList.SetData(contentsNumbers, parameters);
									
									DebugLog.e("msg.arg1", Integer.toString(msg.arg1));
									msg.what = 24;
									mHandler.sendMessage(msg);
								}
							}

						} else {
							// A null decoding result is a failure.
							Message msg = new Message();
							msg.what = 23;
							mHandler.sendMessage(msg);
						}
						
			
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else{
					retCdProcess(returnCode, 3);
				}

				break;
			default:
				break;
			}
			
			
		}
		else {
			DebugLog.d("SmartDiagnosis", " sendJSONDataToActivityByBroadcast : bJSON is null");
		}

	}
	
	/**
	 * Maps a failing reply code to a handler message; state is the command number from the
	 * dispatch above.
	 */
	public void retCdProcess(String retCode, int state){
		// "0106" shows the device-not-connected notice only if a response had already come in,
		// then marks one received.
		if ("0106".equals(retCode)) {
			if (mfReceivResponse) {
				Message msg = new Message();
				msg.what = 17;
				msg.arg1 = 6;
				mHandler.sendMessage(msg);
			}
			// Set in every case, so the timeout message does not show a second notice.
			mfReceivResponse = true;
			
		} else if ("0103".equals(retCode)) {
			Message msg = new Message();
			msg.what = 22;
			mHandler.sendMessage(msg);
			
		} else if ("0010".equals(retCode)) {
			Message msg = new Message();
			msg.what = 21;
			mHandler.sendMessage(msg);
			
		} else if ("0102".equals(retCode)) {
			Message msg = new Message();
			msg.what = 19;
			mHandler.sendMessage(msg);
			
		} else if ("0011".equals(retCode)) {
			// "0011" shows the multi-session notice only for a diagnosis command.
			if (state == 3)
			{
				Message msg = new Message();
				msg.what = 26;
				mHandler.sendMessage(msg);
			}
		} else {
			// Other codes: a diagnosis fails with message 23, other commands show the
			// not-connected notice if a response came in.
			switch ( state )
			{
			// Diagnosis marks the reply received before it reports failure.
			case 3:
				mfReceivResponse = true;
				Message msg1 = new Message();
				msg1.what = 23;
				mHandler.sendMessage(msg1);
				break;

			// Other commands show the notice only after an earlier response.
			default : 
				if (mfReceivResponse) {
					Message msg = new Message();
					msg.what = 17;
					msg.arg1 = 6;
					mHandler.sendMessage(msg);
					mfReceivResponse = true;
				}
				break;
			}
		}

	}

	//////////////////////////////////////////////////////////////////
	// home key event
	@Override
	protected void onUserLeaveHint() {
		// Sets the home flag when the user leaves, unless the Intro class is on top or IntroAct is
		// showing.
		super.onUserLeaveHint();

		DebugLog.e("onUserLeaveHint()", "Press Home Key");

		 ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		 // The top task shows whether another part of the app took over.
		 List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		 ComponentName topActivity = Info.get(0).topActivity;
		 
		// push service 에 의한 process 가 띄이는 경우 home 버튼 동작 제외
		if(topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro")){
		}
		else{
			// When IntroAct reports itself showing, leaving is not a home-key exit.
			if(!IntroAct.mbIsView)
			{
				mIsPressHomeKey = true;
			}
		}
	}

	// 홈버튼이 눌렸을 경우 동작하는 함수
	@Override
	protected void onRestart() {
		// Handles returning: from the user guide, from settings, after a home-key exit, or after
		// the Intro class came forward.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname =topActivity.getClassName();
		
		// push service 에 의한 process 가 띄이는 경우 home 버튼 동작 제외
		if(topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro")){
			// Intro on top clears the home flag.
			mIsPressHomeKey = false;
		}
		
		DebugLog.e("SmartDiagnosis", "mIsPressHomeKey = " + mIsPressHomeKey);
		DebugLog.e("SmartDiagnosis", "onRestart");
		
		// Coming back from the guide on the guide or record page restarts the guide at page 1.
		if(mIsPressUserguide){
			
			// Other pages only clear the flags.
			if(pageNow == 2 || pageNow == 50){
				mIsPressUserguide = false;
				mIsPressHomeKey = false;
				mGuidePage = 1;
				setOneBottomBtn();
				SwitchView(2);
			}
			else{
				mIsPressUserguide = false;
				mIsPressHomeKey = false;
			}
			

		}
		else{
			
			// Returning from settings clears the home flag.
			if(mIsPressWifiSettingKey){
				mIsPressWifiSettingKey = false;
				mIsPressHomeKey = false;
			}
			

			// A home-key exit logs out and returns to IntroAct.
			if (mIsPressHomeKey) {
				try {
					// Logout goes to the server only when signed in; errors still mark the user as
					// logged out.
					if (IntroAct.mIsLogin.getIsLogin()) {
						DmService mService = IntroAct.mIsLogin.getDmService();
						DebugLog.e("logout", "Home Key logout");
						
						List<DmEntity> mEntityList = mService.dmLogOut(
								IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(),
								IntroAct.mIsLogin.getLoginID(),
								"", "");
						DebugLog.e("Logout!", "logout : "
								+ mEntityList.get(0).getReturnCd());
						IntroAct.mIsLogin.setLogout();
					}
				} catch (Exception e) {
					e.printStackTrace();
					IntroAct.mIsLogin.setLogout();
				}
	
				// Cleared so the next return does not log out again.
				mIsPressHomeKey = false;
				
				Intent intent = new Intent(getBaseContext(), 
						IntroAct.class);			
				// IntroAct is brought back and the screens above it close.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else if (pageNow == 2 || pageNow == 50) {
				// recording was stopped in onStop; the guide starts over at page 1
				mGuidePage = 1;
				setOneBottomBtn();
				SwitchView(2);
			}
		}

		// The base class runs after the routing above.
		super.onRestart();

		// restarted behind Intro: send the task to the back and end the process
		
		if(topactivityname.equals("com.lg.apps.lglaundry.zh.Intro")){
			// Unless onStop noted the Intro class on top, the task moves back and the process
			// ends.
			if(!mChkBackground){
				moveTaskToBack(true);
				finish();
				
				// The process ends right after finish.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
		
		
		// The flag is read once per restart.
		mChkBackground = false;
	}
	
	/**
	 * Clears the socket and USB flags.
	 */
	void ProductRegistrationInit() {
		
		mIsSocketOpen = false;
		mIsUsbOpen = false;
	}
	
	/**
	 * Full-screen popup asking for push permission; yes registers push, no only records that the
	 * popup was shown.
	 */
	private void MakePushAllowPopupWindows(){
		mdebugLog.i("PushService", "[[MakePushAllowPopupWindows]] Create Push Allow Popup!");
		
		push_settings = getSharedPreferences("LaundryPushSettings",0);
        push_editor = push_settings.edit();
		
		View v = View.inflate(SmartDiagnosis.this, R.layout.pushservice_allow_popup, null);
		// Focusable popup filling the screen.
		mPushServiceAllowCheckPopup = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
		
		v.findViewById(R.id.Btn_PushAllowPopup_Yes).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mdebugLog.i("PushService", "[[MakePushAllowPopupWindows]] Select YES button!");
				
				mPushServiceAllowCheckPopup.dismiss();
				
				// Push registration for this device.
				int result = mLaundryPushService.RegistPushService(getBaseContext());
				
				// The four flags are stored only when registration returns 0; otherwise nothing is
				// stored and the popup can appear again.
				if(result == 0){
					push_editor.putBoolean("PushServiceAllowPopup", true);	// push service allow popup display check value
					push_editor.putBoolean("PushServiceAllow", true);	// push service allow check value
					push_editor.putBoolean("PushAlarmSound", true);	// push alarm sound allow check value
					push_editor.putBoolean("PushAlarmVib", true);		// push alarm vibrate allow check value
					push_editor.commit();
					
				}
				
				
			}
		});
		
		v.findViewById(R.id.Btn_PushAllowPopup_No).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mdebugLog.i("PushService", "[[MakePushAllowPopupWindows]] Select NO button!");
				
				mPushServiceAllowCheckPopup.dismiss();
				
				// No only records that the popup was shown.
				push_editor.putBoolean("PushServiceAllowPopup", true);
				push_editor.commit();
			}
		});
		
		TextView pushPopupText = (TextView) v.findViewById(R.id.pushAllowPopup_Text);
		pushPopupText.setText(getString(R.string.txt_push_popup_Allow_text));
		
		// Full-screen, focusable popup, anchored to this activity's window.
		mPushServiceAllowCheckPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

	}
	
	// for Product Registration
	public void ChangeProductRegButton(){
		
		// Region 2 shows the how-to-register button, region 1 hides it; both show the ID
		// registration button.
		if(CRegion.getRegion() == 2)
		{
			((TextView)mMainView11.findViewById(R.id.txt_login)).setText(R.string.txt_login_us);
			((Button)mMainView11.findViewById(R.id.btn_id_reg)).setVisibility(View.VISIBLE);
			mMainView11.findViewById(R.id.btn_how_to_reg).setVisibility(View.VISIBLE);
		}
		if(CRegion.getRegion() == 1)
		{
			((TextView)mMainView11.findViewById(R.id.txt_login)).setText(R.string.txt_login_kr);
			((Button)mMainView11.findViewById(R.id.btn_id_reg)).setVisibility(View.VISIBLE);
			mMainView11.findViewById(R.id.btn_how_to_reg).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sets the region from "LOCAL_INT" (default 2), hides the dryer and styler options, and shows
	 * the guide titles.
	 */
	public void ViewChangeDiagnosisMenu(){
		// Later region checks read this value.
		CRegion.setRegion(settings.getInt("LOCAL_INT", 2));
		
		((Button) mMainView1.findViewById(R.id.btnDryer)).setVisibility(View.GONE);
		((FrameLayout) mMainView1.findViewById(R.id.btnStyler)).setVisibility(View.GONE);
		
		// The guide titles are shown whatever the region.
		mTextGuideTitle1.setVisibility(View.VISIBLE);
		mTextGuideTitle2.setVisibility(View.VISIBLE);
		
		
	}

	/**
	 * Returns the unsigned value, e.g. -1 gives 255 and -128 gives 128.
	 */
	public static int unsignedByteToInt(byte b) {
		return (int) b & 0xFF;
	}

	/**
	 * Only the sound button changes which service numbers the result page shows.
	 */
	public void changeSVCnumber(int tab){
		// Sound diagnosis shows the US and Canada numbers, hides the Korea number, and sets the
		// speech button text.
		if(tab == R.id.btnAudibleDiagnosis){
			mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.VISIBLE);
			mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.VISIBLE);
			mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.GONE);
			((TextView) mMainView4.findViewById(R.id.txtTxtToSpeech)).setText(R.string.US_diagnosis_result_tts_button_on);
		}
	}

	// Fills the parameter rows of the diagnosis result screen for the given product.
	void setParaMetor(int productNum) {
		// Rows 1 to 8 of page 10; each product group shows its rows and reads its values from
		// mDataList.parameters at fixed indexes, showing "-" when a lookup fails.
		TextView txtParName01, txtParName02, txtParName03, txtParName04, txtParName05, txtParName06, txtParName07, txtParName08;
		TextView TxtParValue01, TxtParValue02, TxtParValue03, TxtParValue04, TxtParValue05, TxtParValue06, TxtParValue07, TxtParValue08, TxtParValue03_1, TxtParValue03_2;
		LinearLayout linPar01, linPar02, linPar03, linPar04, linPar05, linPar06, linPar07, linPar08;
		
		txtParName01 = (TextView)mMainView10.findViewById(R.id.TxtParName01);
		txtParName02 = (TextView)mMainView10.findViewById(R.id.TxtParName02);
		txtParName03 = (TextView)mMainView10.findViewById(R.id.TxtParName03);
		txtParName04 = (TextView)mMainView10.findViewById(R.id.TxtParName04);
		txtParName05 = (TextView)mMainView10.findViewById(R.id.TxtParName05);
		txtParName06 = (TextView)mMainView10.findViewById(R.id.TxtParName06);
		txtParName07 = (TextView)mMainView10.findViewById(R.id.TxtParName07);
		txtParName08 = (TextView)mMainView10.findViewById(R.id.TxtParName08);
		TxtParValue01 = (TextView)mMainView10.findViewById(R.id.TxtParValue01);
		TxtParValue02 = (TextView)mMainView10.findViewById(R.id.TxtParValue02);
		TxtParValue03 = (TextView)mMainView10.findViewById(R.id.TxtParValue03);
		TxtParValue03_1 = (TextView)mMainView10.findViewById(R.id.TxtParValue03_1);
		TxtParValue03_2= (TextView)mMainView10.findViewById(R.id.TxtParValue03_2);
		TxtParValue04 = (TextView)mMainView10.findViewById(R.id.TxtParValue04);
		TxtParValue05 = (TextView)mMainView10.findViewById(R.id.TxtParValue05);
		TxtParValue06 = (TextView)mMainView10.findViewById(R.id.TxtParValue06);
		TxtParValue07 = (TextView)mMainView10.findViewById(R.id.TxtParValue07);
		TxtParValue08 = (TextView)mMainView10.findViewById(R.id.TxtParValue08);
		linPar01 = (LinearLayout)mMainView10.findViewById(R.id.LinPar01);
		linPar02 = (LinearLayout)mMainView10.findViewById(R.id.LinPar02);
		linPar03 = (LinearLayout)mMainView10.findViewById(R.id.LinPar03);
		linPar04 = (LinearLayout)mMainView10.findViewById(R.id.LinPar04);
		linPar05 = (LinearLayout)mMainView10.findViewById(R.id.LinPar05);
		linPar06 = (LinearLayout)mMainView10.findViewById(R.id.LinPar06);
		linPar07 = (LinearLayout)mMainView10.findViewById(R.id.LinPar07);
		linPar08 = (LinearLayout)mMainView10.findViewById(R.id.LinPar08);
		
		// Product numbers share layouts in groups; unknown numbers use the default layout.
		switch(productNum){
		// Two rows: course and wash temperature.
		case 531:	
		case 1013:
		case 1031:

			
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			// The first visible row gets the top background and the last one the bottom
			// background, giving a rounded list.
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader531_CycleOption_Course = getResources().getStringArray(
					R.array.KR_FrontLoader531_CycleOption_Course);
			String[] US_FrontLoader531_CycleOption_WashTemp = getResources().getStringArray(
					R.array.KR_FrontLoader531_CycleOption_temp);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
				
			// For example a course value of 2 shows entry 2 of the course array; an index outside
			// the array shows "-".
			try{					
				TxtParValue01.setText(US_FrontLoader531_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader531_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}

			// Row 2 is the last visible row.
			setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_bot);
			break;
		case 532:	
		case 1032:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader532_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader532_CycleOption_Course);
			String[] US_FrontLoader532_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader532_CycleOption_temp);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
				
			try{					
				TxtParValue01.setText(US_FrontLoader532_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader532_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			
			
			setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_bot);
			break;
		case 1033:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] course1033 = getResources().getStringArray(
					R.array.KR_FrontLoader1033_CycleOption_course);
			String[] temp1033 = getResources().getStringArray(
					R.array.KR_FrontLoader1033_CycleOption_WashTemp);
			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			try{					
				TxtParValue01.setText(course1033[mDataList.parameters.get(1)]);
				DebugLog.i("SmartDiagnosis", "course[mDataList.parameters.get(1)] = " + course1033[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(temp1033[mDataList.parameters.get(2)]);
				DebugLog.i("SmartDiagnosis", "course[mDataList.parameters.get(2)] = " + temp1033[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_bot);
			break;
		case 1034:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_TOUPLROC_CycleOption_Course = getResources().getStringArray(R.array.US_Titan29_Dryer_Diag_CycleOption_CycleName);
			String[] US_TOUPLROC_CycleOption_DryLevel = getResources()
					.getStringArray(R.array.US_Titan29_Dryer_Diag_CycleOption_DryLevel);
			txtParName01.setText(getString(R.string.US_Dryer_cycle_option_course));
			txtParName02.setText(getString(R.string.US_Dryer_cycle_option_DryLevel));
				
			try{					
				TxtParValue01.setText(US_TOUPLROC_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_TOUPLROC_CycleOption_DryLevel[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			
			
			setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_bot);
			break;
			
		// Four rows, plus a status row shown only for DIAGNOSIS_STATE 3 when a status text exists.
		case 508:
		case 513:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_Toploader_CycleOption_Course = getResources().getStringArray(
					R.array.US_TopLoader_Diag2_CycleOption_CycleName);
			String[] US_Toploader_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_TopLoader_Diag2_CycleOption_Temp);
			String[] US_Toploader_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_TopLoader_Diag2_CycleOption_SipnSpeed);
			String[] US_TopLoader_CycleOption_cyclecount = getResources()
					.getStringArray(R.array.US_Appliance_CycleOption_cyclecount);;
			
			txtParName01.setText(getString(R.string.US_Toploader_cycle_option_course));
			txtParName02.setText(getString(R.string.US_Toploader_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_Toploader_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_Toploader_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
				
			try{
				
				TxtParValue01.setText(US_Toploader_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_Toploader_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_Toploader_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(US_TopLoader_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				
				// Returns a string id for the status value at index 9, or -1 when there is none.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				// The status row appears only for state 3 results with a known status; otherwise
				// row 4 keeps the bottom background.
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				// -1 is sent to the catch, which shows "-".
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}

			
			break;
		case 509:
		case 518:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			// setting cycle name
			String[] dryer_US_TOUPLROC_CycleOption_Course = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_CycleName);
			String[] dryer_US_TOUPLROC_CycleOption_DryLevel = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_DryLevel);
			String[] dryer_US_TOUPLROC_CycleOption_Temp = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_Temp);
			String[] dryer_US_TOUPLROC_CycleOption_cyclecount = getResources().getStringArray(R.array.US_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.US_Dryer_cycle_option_course));
			txtParName02.setText(getString(R.string.US_Dryer_cycle_option_DryLevel));
			txtParName03.setText(getString(R.string.US_Dryer_cycle_option_Temp));
			txtParName04.setText(getString(R.string.US_Dryer_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
				
			try{					
				TxtParValue01.setText(dryer_US_TOUPLROC_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(dryer_US_TOUPLROC_CycleOption_DryLevel[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(dryer_US_TOUPLROC_CycleOption_Temp[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				// The cycle count of this dryer group is at index 6, as getParamaterProduct stores
				// it.
				TxtParValue04.setText(dryer_US_TOUPLROC_CycleOption_cyclecount[mDataList.parameters.get(6)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				// This group's status is at index 11.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(11), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
		
			break;
		case 517:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader517_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_Course);
			
			String[] US_FrontLoader517_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_temp);
			
			String[] US_FrontLoader517_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_spin);
			
			String[] US_FrontLoader517_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_cycle_count);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
			
			try{
				
				TxtParValue01.setText(US_FrontLoader517_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader517_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader517_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				// This product's cycle count is at index 5.
				TxtParValue04.setText(US_FrontLoader517_CycleOption_cyclecount[mDataList.parameters.get(5)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
		
			
			break;
			
		case 521:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader521_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_Course);
			
			String[] US_FrontLoader521_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_temp);
			
			String[] US_FrontLoader521_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_spin);
			
			String[] US_FrontLoader521_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_cycle_count);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
			
			try{
				
				TxtParValue01.setText(US_FrontLoader521_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader521_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader521_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(US_FrontLoader521_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			break;
			
		case 524:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader524_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader524_CycleOption_Course);
			
			String[] US_FrontLoader524_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader524_CycleOption_temp);
			
			String[] US_FrontLoader524_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_spin);
			
			String[] US_FrontLoader524_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_cycle_count);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			
			try{
				
				TxtParValue01.setText(US_FrontLoader524_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader524_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader524_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(US_FrontLoader524_CycleOption_cyclecount[mDataList.parameters.get(5)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			break;
			
		// Five rows, including rinse; the status row is 6.
		case 525 : 
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.VISIBLE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] KR_FrontLoader525_CycleOption_Course = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_Course);
			
			String[] KR_FrontLoader525_CycleOption_WashTemp = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_temp);
			
			String[] KR_FrontLoader525_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_spin);
			
			String[] KR_FrontLoader525_CycleOption_Rinse = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_rinse);
			
			String[] KR_FrontLoader525_CycleOption_cyclecount = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_cycle_count);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader525_cycle_option_rinse));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName06.setText(getString(R.string.US_frontloader515_cycle_option_Status));
			
			try{
				
				TxtParValue01.setText(KR_FrontLoader525_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(KR_FrontLoader525_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(KR_FrontLoader525_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(KR_FrontLoader525_CycleOption_Rinse[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				TxtParValue05.setText(KR_FrontLoader525_CycleOption_cyclecount[mDataList.parameters.get(5)]);
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			try{
				
				// The status value is at index 10.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(10), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar06.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar06, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue06.setText(getString(i));
			}catch(Exception e){
				TxtParValue06.setText("-");
			}
			
			break;
			
		case 510:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			// setting cycle name
			String[] KR_TopLoader_CycleOption_Course = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_Course);
			String[] KR_TopLoader_CycleOption_WashTemp = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_WashTemp);
			String[] KR_TopLoader_CycleOption_SpinSpeed = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_Spin);
			String[] KR_Appliance_CycleOption_cyclecount = getResources().getStringArray(R.array.KR_Appliance_CycleOption_cyclecount);
			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.kr_frontloader515_cycle_option_Status));
			try{
				TxtParValue01.setText(KR_TopLoader_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(KR_TopLoader_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(KR_TopLoader_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(KR_Appliance_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			break;
			
			
		// Korean Front Loader
		case 515:
		case 520:		
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);

			// setting cycle name
			String[] KR_FrontLoader515_CycleOption_Course = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Course);
			String[] KR_FrontLoader515_CycleOption_WashTemp = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_WashTemp);
			String[] KR_FrontLoader515_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Spin);
			String[] KR_FrontLoader515_CycleOption_cyclecount = getResources()
					.getStringArray(R.array.KR_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.kr_frontloader515_cycle_option_Status));

				
			try{
				
				TxtParValue01.setText(KR_FrontLoader515_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(KR_FrontLoader515_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(KR_FrontLoader515_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			
			try{
				TxtParValue04.setText(KR_FrontLoader515_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}			
		
			break;
			
		// Only status is shown here, and this group's code continues into the 514 settings, which
		// set the rows again.
		case 511:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			// Row 4 is the last visible row.
			setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
			
			// setting cycle name
			String[] US_FrontLoader511_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_Course);
			String[] US_FrontLoader511_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_WashTemp);
			String[] US_FrontLoader511_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_SpinSpeed);
			String[] US_FrontLoader511_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			
			try{
				TxtParValue01.setText(US_FrontLoader511_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader511_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader511_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(US_FrontLoader511_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				// The status is shown without making row 5 visible.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			// continues into the 514 settings below
			
		case 514:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader514_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_Course);
			String[] US_FrontLoader514_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_WashTemp);
			String[] US_FrontLoader514_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_Spin);
			String[] Appliance_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
				
			try{
				
				TxtParValue01.setText(US_FrontLoader514_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader514_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader514_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			
			try{
				TxtParValue04.setText(Appliance_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			break;
			
		// Unknown products use the Korean front-loader 515 arrays.
		default:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] Default_CycleOption_Course = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Course);
			String[] Default_CycleOption_WashTemp = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_WashTemp);
			String[] Default_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Spin);
			String[] Default_CycleOption_cyclecount = getResources().getStringArray(
					R.array.KR_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
			
			try{
				TxtParValue01.setText(Default_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(Default_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(Default_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(Default_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
		}
	}

	// Picks the symptom data model for a product number and fills it with string arrays
	// from the resources.
	public static ApplianceSymtomData setSymtomToProductType(int productcode,
			Context _context) {
		// Product codes map to symptom model classes; short and long codes such as 8 and 508 share
		// a case, and unknown codes fall back to FrontLoaderSymtomDataUS with the 514 arrays, so a
		// model is returned for any code.
		ApplianceSymtomData mAppliance;

		// Each case sets title, detail, cause, solution and the extra texts.
		switch (productcode) {
		// Top Loader
		case 508:
		// 8 and 508 use the same model.
		case 8:
			mAppliance = new TopLoaderSymtomDataUS_8();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources()
					.getStringArray(R.array.US_Topload8_Daig2_Detail_Symptom));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 513:
		case 13:
			mAppliance = new TopLoaderSymtomDataUS_13();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Detail_Symptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Topload13_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 510:
		case 10:
			mAppliance = new TopLoaderSymtomDataKR_10();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.KR_Topload_Diag2_Cause));
			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.KR_Topload_Diag2_Detail_Symptom));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.KR_Topload_Diag2_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.KR_Topload_Diag2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 531:
		case 1031:
		case 1013:
			mAppliance = new TopLoaderSymtomDataKR_31();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_Topload31_Diag3_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.KR_Topload31_Diag3_Detail_Symptom));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.KR_Topload31_Diag3_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.KR_Topload31_Diag3_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 514:
		case 14:
			mAppliance = new FrontLoaderSymtomDataUS();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_DetailSymptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Symtom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 15:
		case 515:
		case 520: // 520 -> 015
			// 15, 515 and 520 share the front-loader model.
			mAppliance = new FrontLoaderSymtomData();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Cause));
			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_DetailSymptom_));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_Symtom_Title));

			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 525:
			mAppliance = new FrontLoaderSymtomDataKR_25();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.KR_FrontLoader525_Diag2_Cause));
			mAppliance.setmSytomDetail(_context.getResources()
					.getStringArray(R.array.KR_FrontLoader525_Diag2_Detail_Symptom));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.KR_FrontLoader525_Diag2_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.KR_FrontLoader525_Diag2_Symptom_Title));
			
            mAppliance
                    .setmEtc(_context.getResources().getStringArray(
                            R.array.KR_FrontLoader515_Daig2_Etc));
            mAppliance.setmEtcTitle(_context.getResources().getStringArray(
                    R.array.KR_FrontLoader515_Daig2_EtcTitle));

            
			break;

		case 9:
		case 509:
		case 518:
		case 18:
			mAppliance = new DryerSymtomData();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Detail_Symptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Dryer_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 511:
		case 517:
		case 521:
		case 524:
			mAppliance = new FrontLoaderSymtomDataUS_11();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Detail_Symptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Frontload11_Diag2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1008: // Front Loader
			// These models also take the context.
			mAppliance = new FrontLoaderSymtomData_1008(_context);
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader_1008_Symptom_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader_1008_Detail_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader_1008_Detail_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.FrontLoader_1008_Detail_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1009: // Front Loader
			mAppliance = new FrontLoaderSymtomData_1009(_context);
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader_1009_Symptom_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader_1009_Detail_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader_1009_Detail_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.FrontLoader_1009_Detail_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1016: // Front Loader
			mAppliance = new FrontLoaderSymtomData_1016(_context);
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader_1016_Symptom_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader_1016_Detail_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader_1016_Detail_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.FrontLoader_1016_Detail_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1017: // Front Loader
			mAppliance = new FrontLoaderSymtomData_1017(_context);
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader_1017_Symptom_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader_1017_Detail_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader_1017_Detail_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.FrontLoader_1017_Detail_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 532:
		case 1032:
			mAppliance = new FrontLoaderSymtomDataUS_32();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.US_FrontLoader532_Diag3_Cause));
			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.US_FrontLoader532_Diag3_Detail_Symptom_Title));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.US_FrontLoader532_Diag3_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.US_FrontLoader532_Diag3_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1033:
			DebugLog.i("SmartDiagnosis", "setSymtomToProductType - 1033");
			mAppliance = new FrontLoaderSymtomDataKR_33();
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.KR_FrontLoader1033_Diag3_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.KR_FrontLoader1033_Diag3_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_FrontLoader1033_Diag3_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.KR_FrontLoader1033_Diag3_Solution));
			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;
		case 1034:
			mAppliance = new DryerSymptomDataUS_34();
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Dryer_Diagnosis_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Dryer_Diagnosis_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Dryer_Diagnosis_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Dryer_Diagnosis_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// Default model for codes without a case.
		default:
			mAppliance = new FrontLoaderSymtomDataUS();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_DetailSymptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Symtom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
		}

		// The caller stores this as mAppliance.
		return mAppliance;
	}


	/**
	 * Decodes a recording stored in dataBufferOrgin: getRawDataByAudible gives 60 values,
	 * getResultNum turns them into symptom numbers, and message 2 reports the outcome, with 3 or 4
	 * for failures.
	 */
	private class DiagnosisAnlyThread extends Thread{

		@Override
		public void run(){

			// Local arrays; SetData copies them into mDataList.
			int[] contentsNumbers= new int[10];
			int[] parameters= new int[10];

			int ret1=-2, ret4=-2;
			// Filled by the native decoder.
			int rawData[]= new int[60];
			Message msg_busy;

			try{
				// Get raw data by audible
				msg_busy= new Message();
				// 5 is HANDLER_ANALYZING_START.
				msg_busy.what=5;
				mHandler.sendMessage(msg_busy);

				DebugLog.e("ret1 pre", Integer.toString(curOption));	

				DebugLog.e("curOption", Integer.toString(curOption));	
				// Returns -1 for a decode failure and -2 for a selection failure.
				ret1 = getRawDataByAudible(dataBufferOrgin, rawData);
				DebugLog.e("curOption", Integer.toString(curOption));	
				DebugLog.e("ret1 post", Integer.toString(curOption));	

				mLogString="";
				mret1=Integer.toString(ret1);

				for(int i=0; i<60;i++)
				{
					mLogString+=Integer.toString(rawData[i],16)+", ";
					DebugLog.e("rawData["+Integer.toString(i)+"]",Integer.toString(rawData[i]));
				}

				DebugLog.e("ret1", Integer.toString(ret1));

				// -1 sends a decode failure.
				if(ret1 == -1)
				{
					msg_busy= new Message();
					msg_busy.what=3;
					mTickThreadRun = false;
					mHandler.sendMessage(msg_busy);
					return;
				}
				else if(ret1 == -2)
				{
					// -2 sends a selection failure.
					msg_busy= new Message();
					msg_busy.what=4;
					mTickThreadRun = false;
					mHandler.sendMessage(msg_busy);
					return;
				}

				DebugLog.e("SmartDiagnosis", "Step1 ret "+ret1);				
			}
			catch(Exception e)
			{
				DebugLog.e("SmartDiagnosis", "Error Step1 "+e);
				msg_busy= new Message();
				msg_busy.what=3;
				mTickThreadRun = false;
				mHandler.sendMessage(msg_busy);
				return;
			}
			// -1 until the numbers are checked.
			int arg1_result = -1;
			Message msg = new Message();
			// Skipped when PopupThreadStop ran in the meantime.
			if(bThreadStop == false)
			{
				try{				
					// Get result numbers
					DebugLog.e("curOption", Integer.toString(curOption));
					// -1 is a failure.
					ret4 = getResultNum(rawData, contentsNumbers, parameters);
					DebugLog.e("ret4 ", Integer.toString(ret4));

					if(ret4 == -1)
					{

						msg_busy= new Message();
						msg_busy.what=3;
						mTickThreadRun = false;
						mHandler.sendMessage(msg_busy);
						return;

					}

					mLogString="";
					for(int i =0; i<10;i ++)
					{
						DebugLog.e("contentsNumbers["+Integer.toString(i)+"]",Integer.toString(contentsNumbers[i]));
					}

					for(int i=0; i<60;i++)
					{
						DebugLog.e("rawData["+Integer.toString(i)+"]",Integer.toString(rawData[i], 16));
						mLogString+=Integer.toString(rawData[i],16)+", ";
					}
					DebugLog.e("ret4 post", Integer.toString(curOption));		

					for(int i=0; i<10; i++)
						DebugLog.e("ret4 ", "["+i+"] "+contentsNumbers[i]+" "+parameters[i]);
					// 0 unless some number is non-zero.
					arg1_result = 0;
					// Check diagnosis at least one error code
					for(int i =0; i<10;i ++){
						if(contentsNumbers[i] != 0){
							arg1_result = -1;

							break;
						}
					}

					// No symptoms: message 2 with arg1 0, and the data is saved.
					if(arg1_result == 0)
					{
						msg = new Message();
						msg.what=2;			
						msg.arg1= 0; //no error exist 
						mHandler.sendMessage(msg);
						mDataList.SetData(contentsNumbers,parameters);
						//No need to save the diagnosis result file
						return;
					}
				}
				catch(Exception e)
				{
					DebugLog.e("SmartDiagnosis", "Error Step4 "+e);
					msg_busy= new Message();
					msg_busy.what=3;
					mTickThreadRun = false;
					mHandler.sendMessage(msg_busy);
					// The data is saved even on this failure.
					mDataList.SetData(contentsNumbers,parameters);
					return;
				}

				//Debug File Print				
				try {

					// Writes the ten numbers and parameters to DiagnoseResult.txt in external
					// storage; write errors are only logged.
					File path = Environment.getExternalStorageDirectory();
					String filePrint= path.getAbsolutePath()+"/DiagnoseResult.txt";
					BufferedWriter bw = new BufferedWriter(new FileWriter(filePrint));

					bw.write("Index\tContentsNumbers\tParameters\n");
					for(int i =0; i<10;i ++)
						bw.write(i+"\t"+contentsNumbers[i]+"\t"+parameters[i]+"\n");

					bw.close();
				}	catch (IOException e1) {
					e1.printStackTrace();
					DebugLog.e("filePrintException", "line : 2052 ") ;
				}

				// Same service-call rule as in the decode handler.
				if(arg1_result == -1){

					optCallSvc = true;	
					// Any contents number other than 0 and 1000 clears optCallSvc
					for(int i =0; i<10;i ++){
						if(contentsNumbers[i] != 0 && contentsNumbers[i] != 1000){
							arg1_result = -1;
							optCallSvc = false;
							break;
						}
					}

					// In that case the 1000 contents numbers are reset to 0
					if(optCallSvc == false){
						for(int i =0; i<10;i ++){
							if(contentsNumbers[i] == 1000)
								contentsNumbers[i] = 0;
						}
					}
					else{
						optCallSvc = true;
					}						
				}
				// Data is saved before the finish message is sent.
				mDataList.SetData(contentsNumbers,parameters);
				msg = new Message();
				msg.what=2;			
				msg.arg1= arg1_result;  // Diag Fail.
				mHandler.sendMessage(msg);	
				DebugLog.e("SmartDiagnosis", "DiagThread End");			
			}
		}
	}

	/**
	 * Native decoding of the 60 values into ten symptom numbers and parameters; returns -1 on
	 * failure.
	 */
	public static native int getResultNum(int[] dataSource, int[] contentsNumbers, int[] parameters);

	/**
	 * A 6- or 9-byte row fills course, temperature, spin and counter slots; any other length fills
	 * only the status slot, at index 9, 10 or 11 by product. parameters must hold at least 12
	 * entries.
	 */
	public static void getParamaterProduct(byte[] rawData , int productnum, int[] parameters){
		boolean isLegacy = false;
		// 6 and 9 are the short row lengths.
		if(rawData.length == 6 || rawData.length == 9){
			isLegacy = true;
		}
		// Full rows carry only the status.
		if(isLegacy == false){
			switch(productnum)
			{
			case 3:
			case 515:
			case 520:
				// The status name is looked up in the row by SDSPlusCoreWM.
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;												

			case 508:
			case 513:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 509:
			case 518:
				// This dryer group stores status at index 11, matching setParaMetor.
				parameters[11]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 510:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 511:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 514:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 525:
				// Product 525 stores status at index 10.
				parameters[10]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 1033:
				parameters[11]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 1034:
				parameters[11]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			default:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			} // end of switch
		}else{
			// Short rows: the slot of each value depends on the product.
			switch(productnum)
			{
			case 508:
			case 513:
				parameters[1] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Rinse_Temperature");
				parameters[3] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");
				parameters[4] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;

			case 509:
			case 518:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Dryer Level");
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Temp.Control");					
				parameters[6]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");				
				break;

			case 510:
				parameters[1] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Rinse_Temperature");
				parameters[3] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Time");
				parameters[4] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;

			case 511:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");				
				break;

			case 514:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");	
				break;

			case 515:
			case 520:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;

			case 517:
			case 524:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[5]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");				
				break;

			case 521:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[5]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");				
				break;

			case 525:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Rinse_Temperature");
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Rinse_counter");
				parameters[5]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;

			case 532:
			case 1032:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Op Wash Temp");					
				break;

			case 1033:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Op Wash Temp");
				break;

			case 1034:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Option Dry Level");
				break;

			default:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Rinse_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;
			} // end of switch
		} //end of v2			
	}

	/**
	 * Dismisses the held dialog and clears the reference.
	 */
	void closeAlertDlg(){
		if(mAlertDlg != null){
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * Only one dialog is held; a touch outside does not close it.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb){
		// When a dialog is already held, it is dismissed before the new one is shown.
		if(mAlertDlg != null){
			closeAlertDlg();
		}
		// The held reference lets closeAlertDlg dismiss it later.
		mAlertDlg = adb.create();
		// Touches outside are ignored.
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	// Changes the background while keeping the view's current padding
	public void setPaddingChageBackground(LinearLayout view, int rec) {
		// A background drawable with its own padding replaces the view's padding, so it is saved
		// here and restored after.
		int tempLeft = view.getPaddingLeft();
		int tempRight = view.getPaddingRight();
		int tempTop = view.getPaddingTop();
		int tempBottom = view.getPaddingBottom();
		view.setBackgroundResource(rec);
		view.setPadding(tempLeft, tempTop, tempRight, tempBottom);
	}	


	/**
	 * Native decoder entry points of the audible path.
	 */
	public native int detectPreamble(short[] sum, int maxPos);

	public native int decodeFrameData();

	public native int extractFrameData();
	
	public native int diagnoseContents(int[] contentNum, int[] para);

	/**
	 * Used by DiagnosisAnlyThread; returns -1 or -2 on failure.
	 */
	public native int getRawDataByAudible(short[] seldInBuff,int[] resultArray);

	public native int getRawDataByWifi(int[] resultArray);

	public native int detectPreambleWifi(int[] targetData);
	/**
	 * Shown only when no popup is showing; both buttons save the checkbox choice, then one opens
	 * the guide and the other the tagging screen with Contents 103.
	 */
	void showPopupDiagnosis()
	{
		// A popup already showing is not created again.
		if (mDiagnosisPopup == null || !mDiagnosisPopup.isShowing()) 
		{
			View view = View.inflate(this, R.layout.nfcdiagnosispopup,null);
			// Full-screen and focusable.
			mDiagnosisPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

			view.findViewById(R.id.btn_showGuide).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mDiagnosisPopup.dismiss();
					// Once saved as true, the tag-on button skips this popup.
					NFCeditor.putBoolean("NFCViewStatusDiagnosis", mNFCViewStatusDiagnosis);
					NFCeditor.commit(); 

					// The guide screen opens with the same extras as tagging.
					final Intent intentNfcDiag = new Intent(getBaseContext(), TagOnGuideActivity.class);
					intentNfcDiag.putExtra("nfc_where_state", 2);
					intentNfcDiag.putExtra("where_tagon_menu", "diagnosis_menu");
					intentNfcDiag.putExtra("Contents", 103);
					if( IntroAct.inteapp )
					{
						startActivityForResult(intentNfcDiag,1);
					}
					else
					{
						startActivity(intentNfcDiag);
					}
				}
			});
			view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mDiagnosisPopup != null) {
						mDiagnosisPopup.dismiss();
						mDiagnosisPopup = null;
					}
					// The same choice is saved before tagging opens.
					NFCeditor.putBoolean("NFCViewStatusDiagnosis", mNFCViewStatusDiagnosis);
					NFCeditor.commit();

					final Intent intentNfcDiag = new Intent(getBaseContext(), NfcTaggingAct.class);
					intentNfcDiag.putExtra("nfc_where_state", 2);
					intentNfcDiag.putExtra("where_tagon_menu", "diagnosis_menu");
					intentNfcDiag.putExtra("Contents", 103);
					if( IntroAct.inteapp )
					{
						startActivityForResult(intentNfcDiag,1);
					}
					else
					{
						startActivity(intentNfcDiag);
					}
				}
			});

			// The checkbox only changes the field; the buttons store it.
			CheckBox mCountCheck = (CheckBox)view.findViewById(R.id.diagnosisDontshowAgain);
			mCountCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked){
						mNFCViewStatusDiagnosis = true;				
					}else{
						mNFCViewStatusDiagnosis = false;
					}

				}
			});
				
			View mMainView = getWindow().getDecorView();
			// Shown over the activity's decor view.
			mDiagnosisPopup.showAtLocation(mMainView, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Hides the previous button and gives the next button a 6 dp left margin.
	 */
	private void setOneBottomBtn(){
		mMainView2.findViewById(R.id.previous).setVisibility(View.GONE);
		mMainView2.findViewById(R.id.next).setBackgroundResource(R.drawable.one_btn_selector);


		//margin change
		LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) mMainView2.findViewById(R.id.next).getLayoutParams();
		// Util.dpToPx converts 6 dp to pixels for this screen.
		params.leftMargin= Util.dpToPx(this, 6);
		mMainView2.findViewById(R.id.next).setLayoutParams(params);
	}

	/**
	 * Shows the previous button and removes the left margin.
	 */
	private void setTwoBottomBtn(){
		mMainView2.findViewById(R.id.previous).setVisibility(View.VISIBLE);
		mMainView2.findViewById(R.id.next).setBackgroundResource(R.drawable.btn_2bg_r);

		//margin change		
		LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) mMainView2.findViewById(R.id.next).getLayoutParams();
		// With two buttons the next button sits next to the previous one.
		params.leftMargin=0;		
		mMainView2.findViewById(R.id.next).setLayoutParams(params);
	}

	/**
	 * Accepted identifiers for the 60-byte format: 1 to 14 and 201 to 203.
	 */
	boolean isSDSProductPIDv1(int PID){
		boolean ret = false;
		switch(PID){					
		case 1:
		case 2:			
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 201:
		case 202:			
		case 203:
			ret = true;
			break;
		}
		return ret;
	}

	/**
	 * Accepted product numbers for the 6- and 9-byte formats.
	 */
	boolean isSDSProductPIDv2v3(int PID){
		boolean ret = false;
		switch(PID){
		case 508:
		case 509:
		case 510:
		case 511:
		case 513:
		case 514:
		case 515:
		case 517:
		case 518:
		case 521:
		case 525:
		case 1008:	
		case 1009:		
		case 531:	
		case 1013:
		case 1017:

		case 520:
		case 524:
		case 532:
		case 1032:

		case 1033:

		case 1031:
		case 1034:
			ret = true;
			break;
		}

		return ret;

	}

	/**
	 * Connects to the device, registers monitoring, waits up to 13 seconds for the first monitor
	 * reply, and then hands the state to MonitorState; failures post message 25 or 27.
	 */
	class StartTRIThread extends Thread{
		@Override
		public void run() {

			try {
				// Wi-Fi diagnosis must be allowed by the chosen device's settings.
				if (mUISetting.getWifiDiagnosisPossible())
				{
					DebugLog.d("SmartDiagnosis", "Wi-Fi Diagnosis is possible");

					// soketConnect and threadStart come from the inherited service and must run
					// before commands are sent.
					if (soketConnect()) {

						threadStart();

						// 102 is the command for registering monitoring.
						startMonitoringRT(102); // register

						boolean reg= false;
						// Checks once a second, up to 13 times, for the parsed reply.
						for (int nIndex=0;!reg && nIndex<13;nIndex++) // wait up to 13 secs
						{

							if (mMonitorResultEntity != null) {
								mfReceivResponse = true;
								reg = true;
								break;
							}

							Thread.sleep(1000);

						}

						// No reply in time: message 25 shows the network notice.
						if (!reg) // registration fail
						{
							// Only one pending 25 is kept.
							mHandler.removeMessages(25);
							mHandler.sendEmptyMessage(25);
							return;
						}

						// if registerred, start monitoring
						MonitorState();

					}
					else
					{
						// Setting this false lets case 25 show its notice.
						mfReceivResponse = false;
						mHandler.removeMessages(25);
						mHandler.sendEmptyMessage(25);
					}
				}
				else
				{
					DebugLog.d("SmartDiagnosis", "Wi-Fi Diagnosis is impossible");
					mHandler.sendEmptyMessage(27);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * Turns a touch on the guide's scroll view into a swipe distance for RecordSwitchView.
	 */
	class TouchListenerClass implements View.OnTouchListener {
		// TouchEvent 감지 리스너
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Touch-down stores the start point.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mDownX = (int) event.getRawX();
				mDownY = (int) event.getRawY();
				DebugLog.e("TouchEvent", "down");
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				mUpX = (int) event.getRawX();
				mUpY = (int) event.getRawY();
				// The listener sits on page 2's scroll view, so swipes only move the guide.
				RecordSwitchView(mUpX - mDownX);
				DebugLog.e("TouchEvent", "up");
			}

			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mUpX = (int) event.getRawX();
				mUpY = (int) event.getRawY();
				DebugLog.e("TouchEvent", "ACTION_MOVE");
			}
			// Returning false lets the scroll view still scroll.
			return false;
		}
	}

	/**
	 * Rows come from mListNames, numbered from 1.
	 */
	private class MyAdapter extends BaseAdapter {
		// Adapter 클래스
		/**
		 * The Inflater used to inflate the XML layout
		 */
		private LayoutInflater mInflater;

		/**
		 * The row layout id is stored for getView.
		 */
		public MyAdapter(Context context, int layout) {
			mInflater = LayoutInflater.from(context);
			_layout = layout;
		}

		public int getCount() {
			return mListNames.size();
		}

		public String getItem(int position) {
			return mListNames.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when the list supplies one.
		 */
		public View getView(int pos, View convertView, ViewGroup parent) {
			final View v;

			// A new row is inflated only when nothing can be reused.
			if (convertView == null) {
				convertView = mInflater.inflate(_layout, parent, false);
			}

			v = convertView;
			TextView mText = (TextView) convertView
					.findViewById(R.id.Message);
			TextView mNumber = (TextView) convertView
					.findViewById(R.id.message_number);

			// Positions start at 0, so the first row shows "1.".
			mNumber.setText(Integer.toString(pos + 1) + ".");

			mText.setText(getItem(pos));

			return v;
		}

		private int _layout;
	}

    /**
     * Signs in on a worker thread and posts the outcome code to mHandler.
     */
    class LoginThread extends Thread {
        public void run() {

            // Reads the fields again on this thread.
            mLoginID = mEditID.getText().toString();
            mLoginPasswd = mEditPassword.getText().toString();

            // The password is sent Base64-encoded.
            str = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());

            try {
                mService
                        .setLocalURL(CRegion
                                .getServerURL());
                // The first entity's return code is the result; any exception, including an empty
                // list, is a network error.
                mEntityList = mService.dmLogIn3(mLoginID,
                        str, "Y");
                mEntity = mEntityList.get(0);
                mReturnCd = mEntity.getReturnCd();

            } catch (Exception e) {
                System.err.println(e);
                DebugLog.e("Kyungs", "Login Network Error");
                DebugLog.e("Kyungs", e.toString());

                // Auto-login is turned off after a failed attempt.
                mCLoginOption.UnCheckAutoLogin();

                Message msg = new Message();
                msg.what = 11;
                mHandler.sendMessage(msg);
                return;
            }


            DebugLog.e("SmartDiagnosis", "Return Code  : " + mReturnCd);

            // A "0000" reply with no "201" or "202" entity is changed to "0101"; with an empty
            // list the flag stays true.
            boolean fHaveWasher = true;
            if (mReturnCd.equals("0000")) {

                for (int i = 0 ; i < mEntityList.size() ; i++) {
                    DmEntity entity = mEntityList.get(i);
                    String device_type = entity.getDeviceType();
                    if ((device_type.equals("201")) || (device_type.equals("202"))) {
                        fHaveWasher = true;
                        break;
                    } else {
                        fHaveWasher = false;
                    }
                }
            }

            // No washer or dryer counts as no device.
            if(fHaveWasher == false) {
                DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
                mReturnCd = "0101";
            }

            if ("0002".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 12;
                mHandler.sendMessage(msg);
            } else if ("0004"
                    .equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 13;
                mHandler.sendMessage(msg);
            } else if ("0201".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 14;
                mHandler.sendMessage(msg);
            } else if ("0202".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 15;
                mHandler.sendMessage(msg);
            } else if ("0101".equals(mReturnCd)) {

                // Marks the no-device state for washers.
                if("201".equals(mModelType)){
                    mNotHaveDeviceStatus = 1;

                }

                Message msg = new Message();
                msg.what = 16;
                mHandler.sendMessage(msg);
            } else if ("0106".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 17;

                mHandler.sendMessage(msg);
            } else if ("0000".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 18;
                mHandler.sendMessage(msg);
            } else if ("0208".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 34;
                mHandler.sendMessage(msg);
            } else {

                Message msg = new Message();
                msg.what = 35;
                mHandler.sendMessage(msg);
            }

            // A Thread built without a Runnable does nothing in run, so this call has no effect.
            super.run();
        }
    }

    /**
     * Same as LoginThread, but after product registration it uses the saved device credentials
     * once.
     */
    class SecondLoginThread extends Thread {

        public void run() {

            // The flag is cleared so later retries read the fields.
            if (IsLogin.getIsProductComplete())	{

                mLoginID = CDeviceInfo.USER_ID;
                mLoginPasswd = CDeviceInfo.USER_PW;
                // The fields are read otherwise.
                IsLogin.setProductComplete(false);
            } else {
                mLoginID = mEditID.getText().toString();
                mLoginPasswd = mEditPassword.getText().toString();
            }

            str = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());

            try {
                mService.setLocalURL(CRegion.getServerURL());
                mEntityList = mService.dmLogIn3(mLoginID, str, "Y");
                mEntity = mEntityList.get(0);
                mReturnCd = mEntity.getReturnCd();
            } catch (Exception ex) {
                DebugLog.e("Kyungs", "Login Network Error");
                mCLoginOption.UnCheckAutoLogin();
                Message msg = new Message();
                msg.what = 11;
                mHandler.sendMessage(msg);
                return;
            }

            DebugLog.e("SmartDiagnosis", "Return Code  : " + mReturnCd);
            boolean fHaveWasher = true;
            if (mReturnCd.equals("0000")) {

                for (int i = 0 ; i < mEntityList.size() ; i++) {
                    DmEntity entity = mEntityList.get(i);
                    String device_type = entity.getDeviceType();
                    if ((device_type.equals("201")) || (device_type.equals("202"))) {

                        fHaveWasher = true;
                        break;
                    } else
                        {

                        fHaveWasher = false;

                        }
                }
            }

            if(fHaveWasher == false) {
                DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
                mReturnCd = "0101";
            }

            if ("0002".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 12;
                mHandler.sendMessage(msg);
            } else if ("0004"
                    .equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 13;
                mHandler.sendMessage(msg);
            } else if ("0201".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 14;
                mHandler.sendMessage(msg);
            } else if ("0202"
                    .equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 15;
                mHandler.sendMessage(msg);
            } else if ("0101".equals(mReturnCd)) {


                if("201".equals(mModelType)){
                    mNotHaveDeviceStatus = 1;

                }


                Message msg = new Message();
                msg.what = 16;

                mHandler.sendMessage(msg);

            } else if ("0106".equals(mReturnCd)) {

                Message msg = new Message();
                msg.what = 17;
                mHandler.sendMessage(msg);
            } else if ("0000".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 18;
                mHandler.sendMessage(msg);
            } else if ("0208"
                    .equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 34;
                mHandler.sendMessage(msg);
            } else {

                Message msg = new Message();
                msg.what = 35;
                mHandler.sendMessage(msg);
            }


            super.run();
        }
    }

    /**
     * Starts a Wi-Fi diagnosis; its result arrives in sendJSONDataToActivityByBroadcast under
     * command 3.
     */
    class WifiDiagnosisThread extends Thread {

		@Override
		public void run() {

			DebugLog.e("WifiDiagnosisThread","Start");

			try {

				mDiagnosisResult = null;

				// Clears the ten numbers and parameters before the new result.
				for (int i=0;i<10;i++)
				{
					contentsNumbers[i] = 0;
					parameters[i] = 0;
				}

                // The connect result is not checked.
                soketConnect();

				threadStart();

				// The reply is handled later by the broadcast callback.
				startDiagnosisRT();
				return;
			} catch (Exception e) {
                // Failures post message 23.
                DebugLog.e("Exception : WifiDiagnosisThread", e.toString());
				Message msg = new Message();
				msg.what = 23;
				mHandler.sendMessage(msg);
			}

		}

	}

	/**
	 * Counts down once per 1010 ms: it posts a tick update while mTickSec is above 0 and a decode
	 * failure at -3. Starting at 40, that is 44 loops, about 44.4 s.
	 */
	class TickThread extends Thread {
		public void run() {
			DebugLog.e("TickThread Start","TickThread Start");	
			while (mTickThreadRun){
				try {
					// The sleep leaves early when PopupThreadStop interrupts it.
					Thread.sleep(1010);
					
					// Only positive values reach the display.
					if (mTickSec>0){
			    		mHandler.sendEmptyMessage(6);
			    	}
					
					// At -3 the countdown reports a decode failure and ends.
					if (mTickSec == -3) {
						// 에러 처리
						Message msg = new Message();
						msg.what = 3;
						mTickThreadRun =false;
						mHandler.sendMessage(msg);
						break;
					} else {
						DebugLog.e("TickThread Start", Integer.toString(mTickSec));
						// Decremented after the check, so 40 is shown first.
						mTickSec--;
					}
				}	catch(Exception ex){
	        		 // After an interrupt the loop checks mTickThreadRun again and ends.
	        		 DebugLog.i("Exception", "tickThread Exception >>>"+ex.toString());
	        	}
			}
		}
	}
}
