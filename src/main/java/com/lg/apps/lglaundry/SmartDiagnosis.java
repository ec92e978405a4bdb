package com.lg.apps.lglaundry;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Display;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.CLoginOption;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.LaundryPushDebugLog;
import com.lg.apps.lglaundry.zh.LaundryPushService;
import com.lg.apps.lglaundry.zh.UISettingBaseClass;
import com.lg.apps.lglaundry.zh.WaveformView;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmHttpRequester;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;
import com.lg.apps.lglaundry.zh.nfc.DialogNFCOnGuide;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.android.smartdiagnosis.core.Recorder;
import com.lge.android.smartdiagnosis.data.AudibleSolutionInfo;
import java.io.DataOutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {
	public static final String DelimiterCell = ",";
	private static final String TAG = "SmartDiagnosis";
	static final int SMART_DIAGNOSIS = 4;
	public static final int HANDLER_LOGIN_ADMIT = 34;	
	public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 25;
	public static final int HANDLER_MSG_MULTISESSION_FAIL = 26;
	public static final int VIEW_PRODUCT_REG_ONLY_SOKET = 30;	
	public static int		RESULT_CODE_LOGIN_ACTIVITY = 888;

    /**
     * These flags are static, so every instance in the process shares them, and they keep their
     * values after a single instance goes away.
     */
    public static boolean mIsPressUserguide = false;
    public static boolean mIsPressHomeKey = false;
    static boolean mIsPressWifiSettingKey = false;
    static boolean mChkBackground = false;
    
	Button mBtnRecCancel;	
	Button mBtnRecCancel1;
	ImageView mBtnRecCancel2;
	Button mBtnRetry;
	CheckBox mAutologinCheckBox;
	EditText mEditID;
	EditText mEditPassword;
	ViewGroup mMainFrame;
	ViewGroup mMainView0; //녹음 타이머
	ViewGroup mMainView1; //분석 요청 중
	ViewGroup mMainView2; //분석 요청 완료
	ViewGroup mMainView4; //리스트 뷰
	ViewGroup mMainView10;
	ViewGroup mMainView11; //진단모드버튼
	ViewGroup mMainView12;
	ViewGroup mMainView_VIEW_PRODUCT_REG_ONLY_SOKET;
	ViewGroup mMainView_err; //분석 실패 뷰
	/**
	 * This is a blank final, so it is fixed per instance in the constructor rather than at class
	 * load.
	 */
	private final int FRONT_QFSK_515;
	/** Use for Test **/
	String str;
	boolean forDebug = false;
	private int DIAGNOSIS_STATE;
	/**
	 * This list starts empty and non-null, so code can add to it before any setup runs.
	 */
	private List<String>mListNames = new ArrayList<String>();
	private int mProductNum;	
	
	private String[][] mTechLists;	
	
	private int DEMOSEC;	
	int DEMO_VOICE_BUFFER_SIZE;
	
	private WaveformView waveformView;
	
	private WaveformView waveformView_new;
	
	private int bufferSize;
	private ByteBuffer bbDataPool;
	
	private GestureDetector gd;
	private Handler handler;
	private GraphThread graphThread;

	/** Redraws the waveform preview every 100 ms. **/
	private class GraphThread implements Runnable {
		/**
		 * The same 250-int backing array is refilled on every tick. clear() only resets position
		 * and limit, so the array keeps its previous values until the native copy writes over
		 * them.
		 */
		IntBuffer previewBuf = IntBuffer.allocate(250);

		@Override
		public void run() {

			try {
					// With no view, the runnable still reschedules itself every 100 ms but draws
					// nothing.
					if(waveformView_new != null) {
						previewBuf.clear();
						Demodulator.diag_CopyPreviewBuffer(previewBuf.array());
						waveformView_new.setData(previewBuf.array());
						waveformView_new.invalidate();
					}
				// Rescheduling is the last step inside the try block. If anything above throws, or
				// handler is null, the catch skips this call and the redraw loop stops until the
				// runnable is posted again.
				handler.postDelayed(this, 100);
			} catch (Exception e) {				
				e.printStackTrace();				
			}
			
		}
	}
	
	/**
	 * These are blank finals, so every constructor must assign each of them exactly once. They are
	 * not compile-time constants, so they cannot be used as switch case labels.
	 */
	final int HANDLER_RECORD_FINISH;
	final int HANDLER_DECODE_FAIL;
	final int HANDLER_SELECT_FAIL;
	final int HANDLER_ANALYZING_START;
	final int HANDLER_TICK_UPDATE;
	final int HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD;
	final int HANDLER_SYMTOMS_OVERFLOW;
	   
	final int NETWORK_ERROR;
	final int ID_PASSWORD_NOTHING;
	final int SECOND_LOGIN;
	final int ID_FAIL;
	final int PASSWORD_FAIL;
	final int NOT_HAVE_DEVICE;
	final int DEVICE_NOT_CONNECT;
	final int HANDLER_LOGIN_SUCCESS;
	final int NOT_LOGIN;
	final int MONITOR_0000;
	final int MONITOR_0010;
	final int MONITOR_0103;
	final int WIFI_DIAGNOSIS_FAIL;
	final int WIFI_DIAGNOSIS_SUCCESS;
	public final int UNKNOWN_ERROR;
	
	/* Diag Note define */
	final int FUNTION_IS_NOT_SUPPORT;
	final int DIAG_OK;
	final int DIAG_ERROR;
	
	final int OPTION_FRONT;
	final int OPTION_TOP_LOADER;
	final int OPTION_DRYER;
	final int OPTION_DISHWASHER;
	final int OPTION_STYLER;
	final int OPTION_FRONT_DEMO;
	final int OPTION_TOP_LOADER_DEMO;
	final int OPTION_STYLER_DEMO;
	private int sec = 0;
	/**
	 * TIMER and TIMER_INTERVAL are blank finals as well, so a constructor must assign both before
	 * the timer can rely on them.
	 */
	private final int TIMER;
	private final int TIMER_INTERVAL;  
	final int TIMEVAL;
	int VOICE_BUFFER_SIZE;
	int VOICE_BUFFER_SIZE_ORGIN;
	short[] dataBuffer;
	short[] dataBufferOrgin;
	
	int mTempview = 0;
	
	int sound;
	int switchlistview;
	
	/**
	 * These are boxed Booleans, so they are null until assigned. Unboxing one in a condition while
	 * it is null throws NullPointerException.
	 */
	private Boolean isrocky3uxcontrol;
	private Boolean iscommoncontrol;
	
	Display defaultDisplay;
	
	private ApplianceSymtomData mAppliance;
	
	ViewGroup laundry_cycle;
	
	DataOutputStream dataOutputStreamInstance;
	
	int mDownX;
	int mDownY;
	
	int mUpX;
	int mUpY;
	
	// DM
    String mLoginID;
    String mLoginPasswd;
    String mModelType;
    String m_modelNm;
    
    CLoginOption mCLoginOption;
    Md5Encrypt mEncrypt;
    CheckBox mRememberIDCheckBox;
    
    List<DmEntity> mDialgResult;
    List<DmEntity> mEntityList;
    List<DmEntity> mMonEntityList;
    List<DmEntity> mMonResultEntityList;
    
    DmEntity mEntity;
    DmEntity mMonEntity;
    DmEntity mMonResultEntity;
    
    MonitorResultEntity mMonitorResultEntity;
    
    DmHttpRequester mHttpRequester;
    
    String mReturnCd;
    int[] mDiagnosisData;
    String mDiagnosisResult;
    String mLogString;
    String mret1;
    PopupWindow mPopup;
    PopupWindow mPopup2;
    PopupWindow mPopup3;

    int mSelectedPos; //Diagnosis Option
    int curPage;
    int pageNow;
    int curOption;
    int type;
    int mGuidePage;
    boolean optFinish;
    boolean optDiagnoseStatus;
    boolean optCallSvc;
    boolean optSelectMiss;
    
    private DiagnosisAnlyThread mDiagnosisAnlyThread;
    DiagResultData mDataList;
    
	ListView mList; 
	MyAdapter mListAdapter;

	DmXmlParser dxp;
	MonitorResultXmlParser mMonitorXP;
	DmService mService;
	int mNotHaveDeviceStatus;	
	
	private SharedPreferences settings;	    
	private SharedPreferences NFCsettings;

	private SharedPreferences.Editor editor;
	private SharedPreferences.Editor NFCeditor;
	
	View mTitle01;
    ViewGroup mviewsoundpro;	
    View mReocrdingPopupV;
    FrameLayout progress_image;
    
    ImageView mGuideImage;
    ImageView mImgMin1;
    ImageView mImgMin2;
    ImageView mImgSec1;
    ImageView mImgSec2;
    TextView mtxtMin1;
    TextView mtxtMin2;
    TextView mtxtSec1;
    TextView mtxtSec2;
    TextView mTextGuide;
    TextView mTextGuideTitle1;
    TextView mTextGuideTitle2;
    TextView mTextViewOpt;
    
    private CountDownTimer mTimer;
	
    String[] mUS_WasherGuideTitle1;
	String[] mUS_WasherGuideTitle2;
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
	
	String gray;
	String white;    
    String colordim;
    String colorselect;	
	
	boolean mStopStatus;
	boolean mDontLogout;
	PopupWindow mServerSelectPopup;
	PopupWindow mRegPopup;
	String regPopupStatus;
	boolean mServerPageViewStatus;
	boolean mErrorViewStatus;
	 
	int mWasherStateVal;
	int mDryerStateVal;
	
	boolean mIsSocketOpen;
	boolean mIsUsbOpen;
	
	LaundryPushDebugLog mdebugLog;
	private final String PUSH_SERVICE_TAG;
	LaundryPushService mLaundryPushService;	
	private SharedPreferences push_settings;
	private SharedPreferences.Editor push_editor;
	PopupWindow mPushServiceAllowCheckPopup;
	View mPushBackgroundView;
	
    // Record
    private final int LIMIT_RECORD_SEC;
	private Recorder r;
	public ShortBuffer mDataBuffer;
	
	/**
	 * Unlike the static constant DelimiterCell, this is a per-instance blank final, so a
	 * constructor must set it.
	 */
	public final String DelimiterRow;
	
	private ArrayList<AudibleSolutionInfo> SolutionInfoList;   

    // Common
	UISettingBaseClass mUISetting;
	UISettingBaseClass mUISettingWasher;
	UISettingBaseClass mUISettingDryer;
	
	private Button mbtnTagonDiagnosis;
	
	PopupWindow mDiagnosisPopup;

	// NFC
	private NfcAdapter mAdapter;
	private PendingIntent mPendingIntent;
	private IntentFilter[] mFilters; 
	private boolean mIsSettingActExe = false;
	private DialogNFCOnGuide mDialogNFCOn;
	boolean mNFCViewStatusDiagnosis;
	
	private DialogNFCOnGuide.CallNFCListener mCallNFCSettingLinstener;
	
    View.OnClickListener BtnSendCICEventListener;
    
	View.OnClickListener StartModeSelect;
	
	View.OnClickListener OptionSelect;
	
	View.OnClickListener BarSelection;
	
	int[] mTickimgId;
	int[] mTick_progress;
	TickThread mThread2;
	
	Handler mHandler;
	
	String mLogString2;
	String mLogString3;
	boolean mIsWifiDiagnosed = false; 	
	
	int[] contentsNumbers;	
	int[] parameters;
	
	private int mSignalType;
	private boolean bThreadStop = false;

	byte[] rawData;

	Handler mDiagHandler;
	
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
}
