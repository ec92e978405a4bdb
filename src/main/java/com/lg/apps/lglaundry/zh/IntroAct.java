/*
 * Drives the app's home screen: a horizontally paged set of feature widgets whose buttons open
 * diagnosis, NFC course download, settings, sign-in and other screens, with one-time explanation
 * popups in front of some of them. When auto sign-in is on and a user is signed in, it takes the
 * first registered appliance, fetches its downloaded course on a worker thread, and starts status
 * monitoring through socket calls inherited from JsonService. Worker threads, the bound
 * OpenAPIService and the shutdown receiver report through mHandler, which runs on the main thread
 * and turns those results into view changes. Monitoring results arrive in
 * sendJSONDataToActivityByBroadcast and arm 13 s and 31 s watchdog messages; a missing result or a
 * disconnect leads to reconnectmonitoring, which tears down and restarts the whole chain.
 * Lifecycle callbacks check the running task's top activity and a home-key flag to decide when to
 * stop monitoring, end the session, finish or relaunch.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lg.apps.lglaundry.zh.nfc.DialogNFCOnGuide;
import com.lg.apps.lglaundry.zh.nfc.NFCConnectionUtil;
import com.lg.apps.lglaundry.zh.nfc.NFCCourseLoadingActivity;
import com.lg.apps.lglaundry.zh.nfc.NFCGetProductInfoActivity;
import com.lg.apps.lglaundry.zh.nfc.NFCMenuActivity;
import com.lg.apps.lglaundry.zh.nfc.TagOnGuideActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls such as soketConnect, threadStart, startMonitoringRT, stopMonitoringRT, disConnect,
 * setJsonService and delaySession are made unqualified and come from JsonService; the fields
 * mEntity, returnCode, mfReceivResponse and mDelaySeesionSendCount are shared with it in the same
 * way. The View.OnClickListener implementation is empty, because real clicks are routed through
 * iconclick.
 */
public class IntroAct extends JsonService implements View.OnClickListener {
    public static final boolean DEBUG_DEFINE = true;
    public static final boolean DEBUG_NETWORK_EXCEPTION = true;
    public static final String TAG = IntroAct.class.getSimpleName();
    /**
     * Both swipe limits are read only by MyGestureDetector: a fling must travel more than 5 px and
     * move faster than 200 px per second horizontally before a page change is made.
     */
    private static final int SWIPE_MIN_DISTANCE = 5;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Values used as Message.what for mHandler. Some senders also fill arg1 (6 or 31), but
     * mHandler never reads arg1.
     */
    public static final int NOT_REGISTERED_PRODUCT = 50;
    public static final int NOT_LOGIN = 17;
    public static final int DEVICE_NOT_CONNECT = 12;
    public static final int DOWNLOADED_COURSE_EMPTY = 117;
    public static final int DOWNLOADED_COURSE_SUCCESS = 118;
    public static final int MONITOR_0103 = 9;
    public static final int MONITOR_0000 = 11;
    public static final int MONITOR_0010 = 10;
    public static final int NETWORK_ERROR = 8;
    public static final int MONITORING_UPDATE_OPENAPI = 28;
    public static final int NO_USE_NETWORK = 31;
    /* HANDLER MESSAGE */
    public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 30;
    public static final int HANDLER_MSG_MULTISESSION_FAIL = 32;
    public static final int HANDLER_MSG_NETWORK_ERROR_CHECK_13_SEC = 33;
    public static final int HANDLER_PRODUCT_MONITORING_RECONNECT = 49;
    /**
     * Static, so the sign-in state outlives this activity; LogoutThreadDM reaches it as
     * IntroAct.mIsLogin, and onCreate reads the entity list, login ID and DmService from it.
     */
    public static IsLogin mIsLogin = new IsLogin();
    /**
     * One Toast shared by both toast methods; a new message cancels the one on screen and reuses
     * this object instead of stacking toasts.
     */
    public static Toast toast;
    public static String lancode;
    /**
     * When true, every launch uses startActivityForResult with request code 1, so that a child
     * finishing with result 10 makes onActivityResult finish this screen as well, and onStop
     * itself answers with setResult(10).
     */
    public static Boolean inteapp = false;
    /**
     * Set by onUserLeaveHint when the screen is left for something other than Intro, and consumed
     * (reset to false) by the next onStop or onRestart.
     */
    public static boolean mIsPressHomeKey = false;
    /**
     * Hex form of an MD5 digest: of the telephony device ID when one exists, otherwise of the
     * install ID from CInstall, or of a random UUID if reading that ID throws.
     */
    public static String sLgedmKey = null;
    public static boolean USE_DM_UUID = true;
    public static boolean mbIsView = false;
    /**
     * Set in onStop when Intro is the top activity; onRestart kills the process unless this is
     * true, then clears it.
     */
    static boolean mChkBackground = false;
    /**
     * Application context stored by onCreate; the static toast methods depend on it, so they need
     * an IntroAct to have been created first.
     */
    private static Context globalContext;
    /**
     * An instance field, yet still a compile-time constant, which is why mHandler can use it as a
     * case label.
     */
    public final int UNKNOWN_ERROR = 35;
    Display mDisplay;
    private LinearLayout mAdaptWiget;
    public LinearLayout commonhome;
    TextView complete_time_text;
    /**
     * Guards the pre-login popups so a second tap cannot open another one while one is showing; OK
     * clicks and mPreLoginPopupDismiss clear it.
     */
    boolean popupStatus = false;

    /**
     * Each flag starts from its saved preference; the popup's check box changes it in memory and
     * the popup's OK button saves it. True means the popup is skipped next time.
     */
    boolean mSmartAccessPreLoginViewStatus;
    boolean mSmartAdaptPreLoginViewStatus;
    boolean mSmartDiagnosisPreLoginViewStatus;

    String mModelType;
    DmEntity mCourseEntity;
    List<DmEntity> mCourseEntityList_new;
    String mReturnCd;
    TimeUtil mTimeUtil;
    LinearLayout commonhome_header;
    LinearLayout layout_monitoring_complete_time;
    /**
     * Non-null only while a monitoring start thread is pending or running; the thread clears it
     * when it ends, and selectWasher and reconnectmonitoring start a new one only when it is null.
     */
    StartTRIThread mStartTRIThread = null;
    /**
     * Filled from string-array resources that depend on the model name in
     * selectWasher_InDeviceSelectView.
     */
    String[] WasherErrorarray;
    String[] WasherCouseNameArray;
    Boolean diagnosis = false;
    private ImageView imgVoiceTromm;
    private SharedPreferences mPrefSupportNuts = null;
    private ArrayList<String> mItems = null;
    private int mDisplayXpx;
    private int mDisplayYpx;
    float mDpi;
    Boolean IsSmart_On = false;
    int leftAndRightMargin;
    ViewGroup mMainView;
    ViewGroup intro_new;
    ViewGroup loading;
    public LinearLayout linear_layout_scroll;
    public HorizontalScrollView introscroll;
    public LinearLayout linearlayout_diagnosis; 
   private Button btdiagnosis;
    LinearLayout layoutwidth;
    LinearLayout linearlayout_new;
    public Button smart_adopt_button;
    int reservationTime = 0;
    int total_time = 0;
    Locale locale;
    /**
     * Snaps the horizontal widget scroller to a whole page when the finger lifts.
     */
    TouchListenerClass ontouchlistner = new TouchListenerClass();
    /**
     * Loaded from the user_setting preferences in onCreate after the widget lookup; mClick writes
     * false to the same key on exit.
     */
    boolean mDeviceIDPopupStatus;
    String mLoginID;
    String mLoginPasswd;
    DmService mService;
    List<DmEntity> mEntityList;
    CLoginOption mCLoginOption;
    Md5Encrypt mEncrypt;
    MonitorResultEntity mMonitorResultEntity;
    DownloadedAdapterWidget mDownloadedAdapter;
    DownloadedCourseManager mDownloadedCourseManager;
    /**
     * Stays null on devices without NFC hardware; it is assigned at the end of onCreate, and the
     * NFC and course-download clicks test it for null before using it.
     */
    private NfcAdapter mAdapter = null;
    /**
     * Built on the course-download click: a tech-discovered filter and a tech list holding only
     * NfcV.
     */
    private IntentFilter[] mFilters;
    private String[][] mTechLists;
    /**
     * Set to true by the guide dialog's callback when the user is sent to the system NFC settings.
     */
    private boolean mIsSettingActExe = false;
    
    /**
     * NFC preferences file holding NFCViewStatus, NFCProductName, NFC_COURSE_SIZE and
     * CurrentDownloadCourse.
     */
    private SharedPreferences settings_nfc = null;
    private SharedPreferences.Editor editor_nfc = null;
    PopupWindow mCourseDownloadPopup = null;
    
    /**
     * Check-box state of the NFC course popup; the popup's OK button saves it as NFCViewStatus.
     */
    boolean mNFCViewStatus;
    /**
     * Saved NFC product name, empty when none was stored; an empty name or a zero NFC_COURSE_SIZE
     * sends the user to product-info setup instead of course loading.
     */
    private String mProductName = "";
    private DialogNFCOnGuide mDialogNFCOn; 
    
/**
 * Passed to mDialogNFCOn in onCreate; the dialog calls it when the user chooses to open NFC
 * settings.
 */
private DialogNFCOnGuide.CallNFCListener mCallNFCSettingLinstener = new DialogNFCOnGuide.CallNFCListener() {
	@Override
	public void callNFCSetting() {
	DebugLog.d("NFCMenuActivity", "Call NFClistener");
	mIsSettingActExe = true;
	}
};
    Bundle bundle;
    private Button mBtDiagnosisAct;
    private Button mBtNFC;
    private Button mBtSmartSettings;
    String modelname = null;
    private ProgressDialog progressDialog = null;
    LinearLayout btnTextLayout_SecondPage = null;
    LinearLayout reservedLayout = null;
    /**
     * One field per pre-login popup; each OK handler dismisses its own popup through these
     * references.
     */
    PopupWindow mPreLoginAccessPopup = null;
    PopupWindow mPreLoginAdaptPopup = null;
    PopupWindow mPreLoginDiagnosisPopup = null;
    // However a pre-login popup closes (its OK or Back), the buttons behind it work again.
    PopupWindow.OnDismissListener mPreLoginPopupDismiss = new PopupWindow.OnDismissListener() {
	public void onDismiss() {
	    popupStatus = false;
	}
    };
    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;
    private SharedPreferences push_settings = null;
    private SharedPreferences.Editor push_editor = null;
    downloaded_course_Thread downloaded_course_Thread = null;
    /**
     * Chosen from the model name; it supplies the resource IDs of the downloaded-course name and
     * detail arrays used by downloaded_course_Thread.
     */
    UISettingBaseClass mUISetting = null;
    /**
     * Fifteen seconds; DEVICE_NOT_CONNECT schedules the reconnect with the same value written as
     * the literal 15000.
     */
    protected final int PRODUCT_RECONNECT_TIME_30SEC = 15 * 1000;
    /**
     * Filled only when onServiceConnected runs, since the binding started by bindService completes
     * asynchronously; set back to null when the service disconnects.
     */
    protected OpenAPIService mHttpServiceBinder = null;
    MonitorResultXmlParser mMonitorXP = null;
    /**
     * Last monitoring result already acted on. Setting it to null forces the next result to post a
     * redraw even if it equals the old one.
     */
    MonitorResultEntity mPreMonitorResultEntity = null;
    /**
     * Holds the parsed state of a washer (201) or dryer (202); the type that does not apply is
     * kept at -1.
     */
    int mWasherStateVal = -1;
    int mDryerStateVal = -1;
    /**
     * Watchdog flag. A successful monitor result while it is false sets it, posts CHECK_13 after
     * 13 s and re-posts NOT_RECV for 31 s later. Example: result at 0 s arms; at 13 s CHECK_13
     * clears the flag; if no result arrives before 31 s, NOT_RECV sees false and reconnects, while
     * a result at 20 s re-arms both timers (33 s and 51 s).
     */
    protected boolean m_fReceivedMonitoringData13sec = false;
    protected final int MONITORING_CHECK_TIME_OUT_13 = 13 * 1000;
    protected final int MONITORING_NOT_RECV_TIME_OUT_31 = 31 * 1000;
    DmXmlParser dxp = null;
    String m_modelNm;
    private ShutdownReceiver mShutdownRecv = new ShutdownReceiver();
    /**
     * Assigned only in the branch that looks up the widget views, so onWindowFocusChanged can use
     * it as proof those views exist.
     */
    private SharedPreferences resolution_Preferance = null;
    // OPEN API
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mHttpServiceBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder must be OpenAPIService.httpBinder; handing over mHandler lets the service
            // post MONITORING_UPDATE_OPENAPI into this activity.
            mHttpServiceBinder = ((OpenAPIService.httpBinder) service).getService();
            if (mHttpServiceBinder != null) {
                mHttpServiceBinder.setHandler(mHandler);
            }
        }
    };
    /**
     * Index of the visible widget page, 0 to 2, written by the touch and fling handlers.
     */
    public int mActiveFeature = 0;
    private final int LOGOUT_HANDLER = 1000;
    private final int HANDLER_DELAY_TIME = 0;
    /**
     * Set to true only when auto-login redirects straight to LoginActivity, and passed to it as
     * the iscommoncontrol extra.
     */
    private Boolean iscommoncontrol = false;
    /**
     * The single dialog tracked by ShowAlertDlg and closeAlertDlg.
     */
    private AlertDialog mAlertDlg = null;
    /**
     * Created with the activity on the main thread, so every message below is handled on the UI
     * thread even when a worker posted it. The outer try keeps a failed parse or missing view from
     * crashing the app; the rest of that message is simply skipped.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
	    DebugLog.e(TAG, "IntroAct Handler msg = " + msg);
	    try {
	    switch (msg.what) {
	    case LOGOUT_HANDLER:
		try {
		    // mEntityList was just replaced by the logout call in LogoutThreadDMSendhandler.
		    // "0000" means the logout succeeded, which also turns auto-login off; an empty or null
		    // list lands in the catch and shows the same failure alert.
		    if (mEntityList.get(0).getReturnCd().equals("0000")) {
			mIsLogin.setLogout();
			mCLoginOption.UnCheckAutoLogin();
			mCLoginOption.SaveAutoLogin(editor);
			progressDialog.dismiss();
		    } else {
			progressDialog.dismiss();
			showAlert(getString(R.string.txt_notify),
				getString(R.string.common_intro_auto_logout_fail));
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		    progressDialog.dismiss();
		    showAlert(getString(R.string.txt_notify),
			    getString(R.string.common_intro_auto_logout_fail));
		}
		// The session is ended whether the logout succeeded or not.
		SessionKeep.EndSession();
		break;
	    case NOT_REGISTERED_PRODUCT:
		// The appliance is not registered: completion time and the download-course label are
		// hidden and the not-registered text is shown in their place.
		layout_monitoring_complete_time.setVisibility(View.GONE);
		((TextView) intro_new.findViewById(R.id.adopt_download_course))
			.setVisibility(View.INVISIBLE);
		((TextView) intro_new.findViewById(R.id.not_regist_txt))
			.setVisibility(View.VISIBLE);
		((TextView) intro_new.findViewById(R.id.adapt_intro_txt))
			.setVisibility(View.GONE);
		
		break;
	    case DOWNLOADED_COURSE_EMPTY:
		// No downloaded course: the adapt widget stays visible but shows a fixed message in the
		// not-registered text view instead of the intro text.
		mAdaptWiget.setVisibility(View.VISIBLE);
		((TextView) intro_new.findViewById(R.id.adapt_intro_txt))
			.setVisibility(View.GONE);
		((TextView) intro_new.findViewById(R.id.not_regist_txt))
			.setVisibility(View.VISIBLE);
		((TextView) intro_new.findViewById(R.id.not_regist_txt))
			.setText("현재 다운로드 코스가 없습니다. 나에게 딱 맞는 세탁 코스를 다운로드 받아 보세요.");
		intro_new.findViewById(R.id.adopt_download_course).setVisibility(View.INVISIBLE);
		break;
	    case MONITOR_0000:
		DebugLog.e("Switch_view : MONITOR_0000", "MONITOR_0000");

	    	// Posted after a new or changed result; state values are derived again from
	    	// mMonitorResultEntity before controlviewupdate. A non-numeric state throws
	    	// NumberFormatException into the outer catch, so the view is left as it was.
	    	if (mMonitorResultEntity != null) {
		    /*
		     * Smart Access Data
		     */
		    if ("201".equals(mModelType)) { // Washer
		    	mWasherStateVal = Integer
				.parseInt(mMonitorResultEntity.getState());
			mDryerStateVal = -1;
		    } else if ("202".equals(mModelType)) { // Dryer
			mDryerStateVal = Integer
				.parseInt(mMonitorResultEntity.getState());
			mWasherStateVal = -1;
		    }
		    controlviewupdate();
	    	}
		break;
	    case MONITOR_0103:
		DebugLog.e("MONITOR_0103", "MONITOR_0103");
		break;
	    // Network and unknown errors only hide the completion time; reconnecting is left to the
	    // watchdogs and DEVICE_NOT_CONNECT.
	    case NETWORK_ERROR:
		layout_monitoring_complete_time.setVisibility(View.GONE);
		break;
	    case UNKNOWN_ERROR:
		layout_monitoring_complete_time.setVisibility(View.GONE);
		break;
	    case MONITORING_UPDATE_OPENAPI:
		DebugLog.d("DEBUG",
			" ##### mHandler - MONITORING_UPDATE_OPENAPI ");
		// Posted by OpenAPIService after it polls; MacroMonitorinProcess reads the service's
		// latest result.
		MacroMonitorinProcess();
		break;
	    case HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP:
		// Fires 31 s after the last arming. A reconnect follows when no response has been marked
		// (mfReceivResponse false, as after a failed course download) or when no monitoring result
		// arrived since the 13 s check cleared the flag.
		if (!mfReceivResponse) {
		    DebugLog.d(
			    "DEBUG",
			    " >>>>>>>>>>>>>>>>>>>>> mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP : mfReceivResponse = false");
		    reconnectmonitoring();
		    mPreMonitorResultEntity = null;
		} else if (!m_fReceivedMonitoringData13sec) {
		    DebugLog.d(
			    "DEBUG",
			    " >>>>>>>>>>>>>>>>>>>>> mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP : m_fReceivedMonitoringData13sec = false");
		    reconnectmonitoring();
		    mPreMonitorResultEntity = null;
		} else {
		    DebugLog.d(
			    "DEBUG",
			    " >>>>>>>>>>>>>>>>>>>>> mHandler - HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP : mfReceivResponse = true");
		}
		break;
	    case HANDLER_MSG_NETWORK_ERROR_CHECK_13_SEC:
		DebugLog.d(
			"DEBUG",
			" >>>>>>>>>>>>>>>>>>>>> mHandler - HANDLER_MSG_NETWORK_ERROR_CHECK_13_SEC <<<<<<<<<<<<<<<<<<<<");
		// Clearing the flag lets the next successful result re-arm both timers.
		if (m_fReceivedMonitoringData13sec) {
		    m_fReceivedMonitoringData13sec = false;
		}
		break;
	    // Each pass reconnects once. Another reported failure queues the next pass 15 s later.
	    // The loop ends once no further failure is reported.
	    case HANDLER_PRODUCT_MONITORING_RECONNECT:
		// for reconnect
		DebugLog.i("reconnecting", " mhandler-----1");
		reconnectmonitoring();
		break;
	    case DEVICE_NOT_CONNECT:
		// The pending watchdogs are cancelled and the flags reset so they cannot start a second
		// reconnect on top of the one scheduled here.
		layout_monitoring_complete_time.setVisibility(View.GONE);
		mPreMonitorResultEntity = null;
		// for reconnect
		mHandler.removeMessages(HANDLER_MSG_NETWORK_ERROR_CHECK_13_SEC);
		mHandler.removeMessages(HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP);
		m_fReceivedMonitoringData13sec = false;
		mfReceivResponse = true;
		// Removing it before sending keeps at most one reconnect pending, however often
		// DEVICE_NOT_CONNECT arrives.
		mHandler.removeMessages(HANDLER_PRODUCT_MONITORING_RECONNECT);
		mHandler.sendEmptyMessageDelayed(HANDLER_PRODUCT_MONITORING_RECONNECT, 15000);
		break;
        // downloaded_course_Thread has already filled the adapter's courses; attaching it here
        // keeps the ListView change on the main thread. If the list view is missing or anything
        // throws, the empty-course message is shown instead.
        case DOWNLOADED_COURSE_SUCCESS:
				try {
					((ListView) mAdaptWiget.findViewById(R.id.downloadedListView)).setAdapter(mDownloadedAdapter);
					mDownloadedAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
					
					//Not regist process.
					mAdaptWiget.setVisibility(View.VISIBLE);
					((TextView) intro_new.findViewById(R.id.adapt_intro_txt)).setVisibility(View.GONE);
					((TextView) intro_new.findViewById(R.id.not_regist_txt)).setVisibility(View.VISIBLE);
					((TextView) intro_new.findViewById(R.id.not_regist_txt)).setText("현재 다운로드 코스가 없습니다. 나에게 딱 맞는 세탁 코스를 다운로드 받아 보세요.");
					intro_new.findViewById(R.id.adopt_download_course).setVisibility(View.INVISIBLE);
				}
		break;
	    default:
		break;
	    }
	    } catch (Exception e) {
		e.printStackTrace();
	    }
        }
    };

    /**
     * Shared by the feature buttons and the voice image; onClickLauncherIcon dispatches on the
     * view ID.
     */
    View.OnClickListener iconclick = new View.OnClickListener() {
	@Override
	public void onClick(View v) {
	    int clickedViewId = v.getId();
	    onClickLauncherIcon(clickedViewId);
	}
    };

    /**
     * Handles the exit confirmation from onBackPressed, whose buttons are swapped: the negative
     * button is "yes". Monitoring is stopped on a background thread; from the integrated app the
     * flag is cleared, otherwise the DM logout runs on its own thread.
     */
    DialogInterface.OnClickListener mClick = new DialogInterface.OnClickListener() {
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	    // the negative button carries the "yes" text
	    if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
		try {
		    if (inteapp) {
			new StopMonitoringThread().start();
			threadStop();
			Intro.viainteapp = false;
			finish();
		    } else {
			new StopMonitoringThread().start();
			threadStop();
			mService = mIsLogin.getDmService();
			new LogoutThreadDM().start();
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
		// Done for either "yes" path: clears the saved device-ID popup flag, ends the session and
		// closes the screen.
		editor.putBoolean("mDeviceIDPopupStatus", false);
		editor.commit();
		SessionKeep.EndSession();
		finish();
	    } else {
		dialog.dismiss();
	    }
	}
    };

    /**
     * Receives each JSON reply from the inherited socket client. returnCode is cleared first, so a
     * reply without a parsable Body keeps it null and no "0000" branch is taken.
     * getCmdByCommandWorkId maps CmdWId to 4 (monitor), 5 (monitor stop), 13 (session) or 6
     * (product state).
     */
    @Override
    public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {
		DebugLog.d(TAG, " sendJSONDataToActivityByBroadcast");
		returnCode = null;
		if (bJSON != null) {
		    String CmdWId = null;
		    JSONObject json = Util.parseJSON(bJSON);
		    if (json != null) {
			try {
			    CmdWId = json.getJSONObject("Body").getString("CmdWId");
			    returnCode = json.getJSONObject("Body").getString(
				    "ReturnCode");
			    DebugLog.d(TAG, "Overriding >> sendJSONDataToActivityByBroadcast : returnCode=" + returnCode);
			} catch (JSONException e) {
			    e.printStackTrace();
			}
		    }

		    switch (getCmdByCommandWorkId(CmdWId)) {
		     case 4:
		     DebugLog.d(TAG, "Overriding >> sendJSONDataToActivityByBroadcast : Monitor");
		     // Marks that a reply arrived; the NOT_RECV watchdog and retCdProcess both read this
		     // flag.
		     mfReceivResponse = true;
		     
		     if ("0000".equals(returnCode)) {
			 try {
			     // Data is base64; after decoding it is prefixed with an XML declaration and
			     // parsed for the current model type. If reading Data throws, mMonitorResultEntity
			     // keeps its previous value.
			     String sB64Data = json.getJSONObject("Body")
				     .getString("Data");
			     mMonitorResultEntity = MonitorResultXmlParser
				     .xmlParsing(
					     "<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"
						     + Md5Encrypt
							     .base64Decoding(sB64Data),
					     mModelType);
			 } catch (JSONException e) {
			     e.printStackTrace();
			 }
			 
			 // Arms the watchdogs only on the first result after the flag was cleared, so steady
			 // results inside one 13 s window do not keep pushing the deadline back.
			 if (m_fReceivedMonitoringData13sec == false) {
			     m_fReceivedMonitoringData13sec = true;
			     DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_ERROR_CHECK_13_SEC in SmartAccess Sendjson() - mfReceivResponse :" + mfReceivResponse);
			     DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP in SmartAccess Sendjson() - m_fReceivedMonitoringData13sec :" + mfReceivResponse);
			     mHandler.sendEmptyMessageDelayed(HANDLER_MSG_NETWORK_ERROR_CHECK_13_SEC, MONITORING_CHECK_TIME_OUT_13);
			     mHandler.removeMessages(HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP);
			     mHandler.sendEmptyMessageDelayed(HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP,MONITORING_NOT_RECV_TIME_OUT_31);
			 }
			 if (mMonitorResultEntity != null) {
			     // The first result after a reset always posts MONITOR_0000; later ones post it
			     // only when equalResultEntity reports a difference from the last one handled.
			     if (mPreMonitorResultEntity == null) {
				 if ("201".equals(mModelType)) { // Washer
				     mWasherStateVal = Integer
					     .parseInt(mMonitorResultEntity
						     .getState());
				     mDryerStateVal = -1;
				 } else if ("202".equals(mModelType)) { // Dryer
				     mDryerStateVal = Integer
					     .parseInt(mMonitorResultEntity
						     .getState());
				     mWasherStateVal = -1;
				 }
				 Message msg = new Message();
				 msg.what = MONITOR_0000;
				 mHandler.sendMessage(msg);
				 mPreMonitorResultEntity = mMonitorResultEntity;
				 
			     } else {
				 if (!mMonitorResultEntity
					 .equalResultEntity(mPreMonitorResultEntity)) {
				     if ("201".equals(mModelType)) { // Washer
				    	mWasherStateVal = Integer
					.parseInt(mMonitorResultEntity
						.getState());
					mDryerStateVal = -1;
				    } else if ("202".equals(mModelType)) { // Dryer
					mDryerStateVal = Integer
						.parseInt(mMonitorResultEntity
							.getState());
					mWasherStateVal = -1;
				    }

				     // The separate State comparison only adds a log line; the redraw is posted
				     // either way once the entities differ.
				     if (!mMonitorResultEntity.State
					     .equals(mPreMonitorResultEntity.State)) {
					 DebugLog.d("DEBUG",
						 "sendJSONDataToActivityByBroadcast::CMD_MON_START - mPreMonitorResultEntity.State) == false");
				     }
				     Message msg = new Message();
				     msg.what = MONITOR_0000;
				     mHandler.sendMessage(msg);
				 }
				 mPreMonitorResultEntity = mMonitorResultEntity;
			     }
			 }
		     } else {
			 // Any other monitor return code changes nothing here; the watchdogs armed earlier
			 // decide whether a reconnect follows.
			 DebugLog.d(TAG, " sendJSONDataToActivityByBroadcast : bJSON is null");
		     }
		     break;
		 case 5:
		     DebugLog.d(TAG,"Overriding >> sendJSONDataToActivityByBroadcast : Monitor Stop");
		     break;

		 case 13:
		     DebugLog.d(TAG,"Overriding >> sendJSONDataToActivityByBroadcast : CMD_SESSION");
		     if ("0000".equals(returnCode)) {
			DebugLog.d(TAG, "SessionThread::parseJson : SmartAccess returnCode="+ returnCode);
			// A successful session reply resets the inherited delay counter.
			mDelaySeesionSendCount = 0;
			
		     } else {
		    	 // With the counter at 1 or 2 the session request is delayed and retried; any
		    	 // other count resets it to 0 without retrying.
		    	 if(mDelaySeesionSendCount == 1)
		    	 {
		    		 delaySession();
		    	 }
		    	 else if(mDelaySeesionSendCount == 2)
		    	 {
		    		 delaySession();
		    	 }
		    	 else
		    	 {
		    		 mDelaySeesionSendCount = 0;
		    	 }
		     }
		     // the session result is then handled like a product state result
		 case 6:
		     DebugLog.d(TAG,"Overriding >> sendJSONDataToActivityByBroadcast : Product State");

		     // "0000" means the socket path is in use and monitoring continues through the command
		     // 4 replies, so nothing more is done.
		     if ("0000".equals(returnCode)) {
			 DebugLog.d(TAG,"Overriding >> CMD_DEVSTATE : RTI");
		     } else if ("0005".equals(returnCode)) {
			 DebugLog.d(TAG,
				 "Overriding >> CMD_DEVSTATE : OPEN API");

			 // Return code "0005" hands monitoring to OpenAPIService. The binding made in onCreate
			 // must have connected by now, because mHttpServiceBinder is used without a check.
			 // The service then polls every 15 s and posts MONITORING_UPDATE_OPENAPI.
			 mHttpServiceBinder.setLogIDandModelType(mEntity.getSessionId(), mLoginID, mModelType, mEntity.getDeviceId());
			 mHttpServiceBinder.setAccessServiceInstance(mService);
			 mHttpServiceBinder.setIntroActivityInstance(IntroAct.this);
			 // SVC_CMD 101 and then SVC_CMD_MONITORING_REPEAT are sent as two separate start
			 // requests to the same service.
			 Intent service = new Intent(IntroAct.this,OpenAPIService.class);
			 service.putExtra("SVC_CMD", 101);
			 startService(service);
			 Intent repeat = new Intent(IntroAct.this, OpenAPIService.class);
			 repeat.putExtra("SVC_CMD", OpenAPIService.SVC_CMD_MONITORING_REPEAT);
			 startService(repeat);
		     } else {
			 // Every other product-state code, and a failed session reply that fell through from
			 // case 13, is translated into handler messages.
			 retCdProcess(returnCode, 6);
		     }

		     break;
		 default:
		     break;
		 }
	    }
	}

    
    /**
     * Turns a failed return code into a handler message. For "0106" and "0100" DEVICE_NOT_CONNECT
     * is posted only when mfReceivResponse is true, and the flag is then set true. Example: after
     * a failed course download set it false, the first "0106" posts nothing and the second one
     * schedules the reconnect. Any code not listed posts DEVICE_NOT_CONNECT without that check.
     */
    public void retCdProcess(String returnCode, int state) {
	DebugLog.d("DEBUG", " ##### retCdProcess : " + returnCode
		+ ", state = " + state + " ");
	if ("0106".equals(returnCode)) {
	    if (mfReceivResponse) {
		Message msg = new Message();
		msg.what = DEVICE_NOT_CONNECT;
		msg.arg1 = 6;
		mHandler.sendMessage(msg);
	    }
	    mfReceivResponse = true;
	} else if ("0100".equals(returnCode)) {
	    if (mfReceivResponse) {
		Message msg = new Message();
		msg.what = DEVICE_NOT_CONNECT;
		msg.arg1 = 6;
		mHandler.sendMessage(msg);
	    }
	    mfReceivResponse = true;
	} else if ("0010".equals(returnCode)) {
	    Message msg = new Message();
	    msg.what = MONITOR_0010;
	    mHandler.sendMessage(msg);
	} else if ("0102".equals(returnCode)) {
	    Message msg = new Message();
	    msg.what = NOT_LOGIN;
	    mHandler.sendMessage(msg);
	} else if ("0011".equals(returnCode)) {
	    DebugLog.d("DEBUG", " ##### retCdProcess : " + returnCode
		    + ", state = " + state + " ");
	    Message msg = new Message();
	    msg.what = HANDLER_MSG_MULTISESSION_FAIL;
	    msg.arg1 = state;
	    mHandler.sendMessage(msg);
	} else {
	    Message msg_else_err = new Message();
	    msg_else_err.arg1 = 6;
	    msg_else_err.what = DEVICE_NOT_CONNECT;
	    mHandler.sendMessage(msg_else_err);
	}
    }
    
    /**
     * Needs mEntityList to be non-empty; the first entity is the monitored appliance.
     * setJsonService must run before the start thread so the socket client knows the device and
     * login.
     */
    private void selectWasher_InDeviceSelectView() {

		mEntity = mEntityList.get(0);
		setJsonService(mEntity, mLoginID);

		m_modelNm = mEntity.getModelNm();
		mModelType = mEntity.getDeviceType();

		mUISetting = CResSettingInstanceFromModelName.getResSettingInstance(m_modelNm,this);
		// One specific model name swaps in its own course-name and error arrays.
		if (m_modelNm.equals("T4923V0Z")) {
		    WasherCouseNameArray = getResources().getStringArray(
			    R.array.washer_monitor_course_rocky_kor_new);
		    WasherErrorarray = getResources().getStringArray(
			    R.array.washer_rocky_error_name);
		}


		    // Two specific model names show the adapt intro text and never start a course
		    // download; every other model starts downloaded_course_Thread.
		    if (m_modelNm.equals("FR4349YZ_W_KR") || m_modelNm.equals("FR4349MAFZ_W_KR")) {
			intro_new.findViewById(R.id.adopt_download_course).setVisibility(View.GONE);
			intro_new.findViewById(R.id.adapt_intro_txt).setVisibility(View.VISIBLE);
				intro_new.findViewById(R.id.linearlayout_adapt_1).setVisibility(View.VISIBLE);
			    WasherCouseNameArray = getResources().getStringArray(R.array.washer_monitor_course_kor);
			    WasherErrorarray = getResources().getStringArray(	R.array.washer_macro_error_name);
    		} else {
    			intro_new.findViewById(R.id.linearlayout_adapt_1).setVisibility(	View.VISIBLE);
				intro_new.findViewById(R.id.adapt_intro_txt).setVisibility(	View.GONE);
				intro_new.findViewById(R.id.adopt_download_course).setVisibility(
					View.VISIBLE);
			    downloaded_course_Thread = new downloaded_course_Thread();
			    downloaded_course_Thread.start();
		}

		// start status monitoring
		if (mStartTRIThread == null) {
		    mStartTRIThread = new StartTRIThread();
		    mStartTRIThread.start();
		}
    }

    /**
     * Dryers skip the course download here; the start thread is a local one, not kept in
     * mStartTRIThread.
     */
    private void selectDryer_InDeviceSelectView() {

		mEntity = mEntityList.get(0);
		mModelType = mEntity.getDeviceType();
		m_modelNm = mEntity.getModelNm();

		setJsonService(mEntity, mLoginID);

		mUISetting = CResSettingInstanceFromModelName.getResSettingInstance(m_modelNm,this);

		StartTRIThread st = new StartTRIThread();
		st.start();
    }

    /**
     * Called on the main thread from mHandler. It tears down the current monitoring and socket
     * thread, cancels both watchdogs, resets the flags, makes sure the service binding exists,
     * then re-runs setJsonService, the course download and a fresh start thread. mEntity must
     * already be set by an earlier appliance selection.
     */
    void reconnectmonitoring() {
	// reconnect preocess
	stopMonitoringRT();
	disConnect();
	threadStop();
	mHandler.removeMessages(HANDLER_MSG_NETWORK_ERROR_CHECK_13_SEC);
	mHandler.removeMessages(HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP);
	m_fReceivedMonitoringData13sec = false;
	mfReceivResponse = true;
	// 49 is HANDLER_PRODUCT_MONITORING_RECONNECT; removing it stops a reconnect already queued by
	// DEVICE_NOT_CONNECT from running again right after this one.
	mHandler.removeMessages(49);

	// Clearing the reference ensures the check below starts a new thread even if the previous one
	// has not yet cleared it itself.
	mStartTRIThread = null;

	if (mHttpServiceBinder == null) {
	    Intent intent = new Intent(this, OpenAPIService.class);
	    bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

	    if (mHttpServiceBinder != null) {
		mHttpServiceBinder.setIntroActivityInstance(this);
	    } else {
		DebugLog.e(TAG,
			"selectWasher_InDeviceSelectView - mHttpServiceBinder is NULL. .....");
	    }
	}

	setJsonService(mEntity, mLoginID);

	// The course download is repeated on every reconnect, for dryers as well as washers.
	downloaded_course_Thread = new downloaded_course_Thread();
	downloaded_course_Thread.start();

	if (mStartTRIThread == null) {
	    // for reconnect
	    DebugLog.i("reconnecting", " mhandler-----2");
	    mStartTRIThread = new StartTRIThread();
	    mStartTRIThread.start();
	}

    }

    /**
     * IsLogin.getIsNonWasher picks between the washer and dryer setup; both read the first
     * DmEntity of the signed-in user.
     */
    void smartaccessmodelselectdelete() {
	DebugLog.e("SmartAccessModelSelect1", "SmartAccessModelSelect1");
	if (IsLogin.getIsNonWasher() == false) {
	    selectWasher_InDeviceSelectView();
	} else {
	    selectDryer_InDeviceSelectView();
	}

    }

    /**
     * Centres the diagnosis widget once the layout has real widths. The early return covers the
     * auto-login redirect, where the widgets were never looked up and linearlayout_diagnosis would
     * be null. The margins are recomputed on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
	if (resolution_Preferance == null) {
	    return;
	}
	DebugLog.d("IntroAct resolution", "PREF_DISPLAY_DENSITY : "
		+ resolution_Preferance.getFloat("displayDensity", 0)
		+ ", PREF_SCALED_DENSITY : "
		+ resolution_Preferance.getFloat("scaledDensity", 0));
	DebugLog.d("IntroAct resolution", "mDpi : " + mDpi
		+ ", mDisplayXpx : " + mDisplayXpx);
	DebugLog.d("IntroAct resolution", "mDpi : " + mDpi
		+ ", mDisplayYpx : " + mDisplayYpx);
	DebugLog.d("IntroAct resolution",
		Integer.toString(((LinearLayout) findViewById(R.id.linearlayout_diagnosis))
			.getWidth()));
	int noLogin_OnceWidgetWidth = ((LinearLayout) findViewById(R.id.linearlayout_diagnosis)).getWidth();
	((LinearLayout) findViewById(R.id.linearlayout_diagnosis)).getWidth();

	// Half the free width goes on each side. Example: a 1080 px screen and a 900 px widget give
	// (1080 - 900) / 2 = 90 px, used left and right of the diagnosis widget and on the right of
	// the adapt widget.
	leftAndRightMargin = (mDisplayXpx - (noLogin_OnceWidgetWidth)) / 2;

	ViewGroup.MarginLayoutParams margin1 = (ViewGroup.MarginLayoutParams) linearlayout_diagnosis
		.getLayoutParams();
	ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) mAdaptWiget
		.getLayoutParams();
	margin1.setMargins(leftAndRightMargin, 0, leftAndRightMargin, 0);
	margin2.setMargins(0, 0, leftAndRightMargin, 0);

	linearlayout_diagnosis.setLayoutParams(margin1);
	mAdaptWiget.setLayoutParams(margin2);

    }

    /**
     * Reads preferences and sign-in state, registers the shutdown receiver, binds OpenAPIService
     * and derives the push key before choosing a layout path. The receiver and binding are set up
     * before the branch, so onDestroy can always undo both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	DebugLog.e(TAG, "onCreate()");
    	mbIsView = false;
    	settings = getSharedPreferences("user_setting", 0);
    	editor = settings.edit();
    	bundle = getIntent().getExtras();
    	mService = new DmService();
    	dxp = new DmXmlParser();

    	settings_nfc = getSharedPreferences("NFC_setting", 0);
    	editor_nfc = settings_nfc.edit();
	    mNFCViewStatus = settings_nfc.getBoolean("NFCViewStatus", false);
	    mProductName = settings_nfc.getString("NFCProductName", "");
    	
    	 mDialogNFCOn = new DialogNFCOnGuide(this, R.style.Dialog);
	     mDialogNFCOn.setCallNFCListener(mCallNFCSettingLinstener);
	     
	     
			// When the Intro user service is available, its current session ID for the login ID is
			// cached in Intro.sessionidinte; a RemoteException only logs.
			if (Intro.userService != null) {
			    try {
			    	Intro.sessionidinte=Intro.userService.getSession(Intro.userService
				    .getLoginID());
			    } catch (RemoteException e) {
				e.printStackTrace();
			    }
			}
	    
    	SharedPreferences pref = getSharedPreferences("NFCInfo", MODE_PRIVATE);
		// Product info over NFC is fetched once; the NFCInfo getInfoFlag preference stays false
		// until that has happened.
		if(pref.getBoolean("getInfoFlag", false) == false) {
			String modelname = android.os.Build.MODEL;
			// mDisplayXpx and mDisplayYpx are not assigned until later in onCreate, so the size is
			// read from the display here.
			DisplayMetrics nfcMetrics = new DisplayMetrics();
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(nfcMetrics);
			NFCConnectionUtil nfcConUtil = new NFCConnectionUtil(this,	modelname, "KR", nfcMetrics.widthPixels, nfcMetrics.heightPixels);
			nfcConUtil.StartConnection();
		}

    	mLoginID = CDeviceInfo.USER_ID;
    	mLoginPasswd = CDeviceInfo.USER_PW;

    	locale = getBaseContext().getResources().getConfiguration().locale;
    	lancode = locale.getLanguage();

    	mEncrypt = new Md5Encrypt();

    	mShutdownRecv.setHandler(mHandler);
    	IntentFilter shutfilter = new IntentFilter();
    	shutfilter.addAction(Intent.ACTION_SHUTDOWN);
    	registerReceiver(mShutdownRecv, shutfilter);

    	mEntityList = mIsLogin.getDmEntity();
    	// The login ID and DmService set above are replaced here by the shared sign-in state,
    	// which later logout and download calls use.
    	mLoginID = mIsLogin.getLoginID();
    	mService = mIsLogin.getDmService();

    	// With no saved LOCAL_INT, Korean-language devices default to region 1 and all others to
    	// 2.
    	if (lancode.equals("ko"))
    		CRegion.setRegion(settings.getInt("LOCAL_INT", 1));
    	else
    		CRegion.setRegion(settings.getInt("LOCAL_INT", 2));

    	// permitAll lifts the StrictMode thread checks on API 10 and above, so disk and network
    	// calls made on the main thread are not reported or blocked.
    	if (Build.VERSION.SDK_INT > 9) {
    		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
    		StrictMode.setThreadPolicy(policy);
    	}

    	// OPEN API
    	Intent intent = new Intent(this, OpenAPIService.class);
    	// The binding arrives later through mConnection; onDestroy unbinds it.
    	bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    	// bind service

    	mSmartAccessPreLoginViewStatus = settings.getBoolean("SmartAccessPreLoginViewStatus",false);
    	mSmartAdaptPreLoginViewStatus = settings.getBoolean("SmartAdaptPreLoginViewStatus", false);
    	mSmartDiagnosisPreLoginViewStatus = settings.getBoolean("SmartDiagnosistPreLoginViewStatus", false);

    	TelephonyManager telManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    	// getDeviceId returns null when no ID is available, which selects the install-ID fallback
    	// below.
    	String devId = telManager.getDeviceId();

    	LaundryPushService mLaundryPushService = new LaundryPushService();
    	if(mLaundryPushService != null)
    	{
    		mLaundryPushService.SEEDCBC_SetKey(devId);
    	}

    	push_settings = getSharedPreferences("LaundryPushSettings", 0);
    	push_editor = push_settings.edit();
    	mCLoginOption = new CLoginOption(settings, editor);

    	if(devId != null) {
    		push_editor.putBoolean("DeiviceID", true);
    		sLgedmKey = Util.ByteToString(Util.md5Encrypt(devId));
    	} else {
    		push_editor.putBoolean("DeiviceID", false);
    		//UUID Process

    		if(mDeviceIDPopupStatus == false) {			
    			try {
    				sLgedmKey = CInstall.id(IntroAct.this);	
    			} catch (Exception e11) {
    				e11.printStackTrace();
    				sLgedmKey = UUID.randomUUID().toString();
    			}
    			sLgedmKey = Util.ByteToString(Util.md5Encrypt(sLgedmKey));
    			editor.putBoolean("mDeviceIDPopupStatus", true);
    			editor.commit();
    		}
    	}

    	locale = getBaseContext().getResources().getConfiguration().locale;
    	lancode = locale.getLanguage();

    	// Stored for the static toast methods, which have no activity of their own.
    	globalContext = getApplicationContext();

    	LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	intro_new = (ViewGroup) mLayoutInflater.inflate(R.layout.intro_new,null, false);
    	loading = (ViewGroup) mLayoutInflater.inflate( R.layout.smartaccess_loading, null, false);
    	// Saves the DeiviceID flag written above.
    	push_editor.commit();

    	setContentView(intro_new);

    	// With auto-login and no sign-in yet, LoginActivity is opened at once and none of the
    	// widgets below are looked up or wired. Signed in, it opens this screen again.
    	if (mCLoginOption.getAutoLogin() && !mIsLogin.getIsLogin()) {
    		mSmartAccessPreLoginViewStatus = false;
    		popupStatus = false;
    		iscommoncontrol = true;
    		LoginProcessEachActivity(1);

    	} else {

    		smart_adopt_button = (Button) intro_new.findViewById(R.id.smart_adopt_button);
    		smart_adopt_button.setOnClickListener(iconclick);
    		((LinearLayout) intro_new.findViewById(R.id.linear_layout_scroll)).setVisibility(View.VISIBLE);
    		((ImageView) intro_new.findViewById(R.id.imageView_no01)).setBackgroundResource(R.drawable.widget_main_page_icon_1);
			((ImageView) intro_new.findViewById(R.id.imageView_no02)) .setBackgroundResource(R.drawable.widget_main_page_icon_n);

			linearlayout_diagnosis = (LinearLayout) intro_new.findViewById(R.id.linearlayout_diagnosis);
    		introscroll = (HorizontalScrollView) intro_new.findViewById(R.id.ScrollView01);

    		// The screen width taken here is what onWindowFocusChanged centres the diagnosis
    		// widget against.
    		mDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    		DisplayMetrics metrics = new DisplayMetrics();
    		mDisplay.getMetrics(metrics);

    		mDisplayXpx = metrics.widthPixels;
    		mDisplayYpx = metrics.heightPixels;
    		mDpi = metrics.density;

    		resolution_Preferance = getSharedPreferences("LGERoot", 0);

    		btdiagnosis = (Button) intro_new.findViewById(R.id.smart_diagnosis);
    		mBtDiagnosisAct = (Button) intro_new.findViewById(R.id.Bt_DiagnosisAct);
    		layoutwidth = (LinearLayout) intro_new.findViewById(R.id.linear_layout_scroll);

    		mAdaptWiget = (LinearLayout) intro_new.findViewById(R.id.linearlayout_adapt_control);

    		imgVoiceTromm = (ImageView) intro_new.findViewById(R.id.imageView_voice); /* Voice Image View */
    		mBtNFC = (Button) intro_new.findViewById(R.id.Bt_NFC);
    		mBtSmartSettings = (Button) intro_new.findViewById(R.id.Bt_SmartSettings);
    		linearlayout_new = (LinearLayout) intro_new.findViewById(R.id.linearlayout_new);

    		mBtDiagnosisAct.setOnClickListener(iconclick);
    		mBtDiagnosisAct.setOnClickListener(iconclick);
    		((HorizontalScrollView) intro_new.findViewById(R.id.ScrollView01)).setOnTouchListener(ontouchlistner);
    		mBtNFC.setOnClickListener(iconclick);
    		mBtSmartSettings.setOnClickListener(iconclick);
    		imgVoiceTromm.setOnClickListener(iconclick);
    		intro_new.findViewById(R.id.Bt_UsefulInfo).setOnClickListener(iconclick);
    		intro_new.findViewById(R.id.Bt_SmartAccess).setOnClickListener(iconclick);
    		intro_new.findViewById(R.id.Bt_SmartAdapt).setOnClickListener(iconclick);
    		layout_monitoring_complete_time = (LinearLayout) intro_new.findViewById(R.id.layout_monitoring_complete_time);

    		// Read after the push key was derived, so it does not affect that step in this run.
    		mDeviceIDPopupStatus = settings.getBoolean("mDeviceIDPopupStatus",false);

    		// This button opens diagnosis directly, without the pre-login popup that
    		// Bt_DiagnosisAct shows.
    		btdiagnosis.setOnClickListener(
        		new View.OnClickListener() {
        			   @Override
        			   public void onClick(View v) {
        			    Intent intent = new Intent(getBaseContext(), SmartDiagnosis.class);
        			    if(inteapp){
        				 	startActivityForResult(intent,1);
        				  }
        				  else{
        				    startActivity(intent);
        				  }
    			   }
    			  } );

    	}
    	
	// Back from the auto sign-in: the widget monitors the signed-in appliance.
	if (mCLoginOption.getAutoLogin() && mIsLogin.getIsLogin()) {
	    // The manager and adapter must exist before the selection starts downloaded_course_Thread,
	    // which fills both from its worker thread.
	    mDownloadedCourseManager = new DownloadedCourseManager();
	    mDownloadedAdapter = new DownloadedAdapterWidget(this, R.layout.downloaded_couse_list_item);
	    smartaccessmodelselectdelete();
	}

	if (diagnosis) {

	    Intent intent_dia = new Intent(getBaseContext(), SmartDiagnosis.class);

	    if (inteapp) {
		startActivityForResult(intent_dia, 1);
	    } else
		startActivity(intent_dia);

	}
	mTimeUtil = new TimeUtil();
	mTimeUtil.initUpdateTime();
	// getDefaultAdapter returns null on devices without NFC, which the click handlers test for.
	mAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    /**
     * On close, launches a separate app if its package is installed. Otherwise appFinish is saved
     * in mPrefSupportNuts and, when the isGoPlayStore resource is true, the store page is opened.
     * mPrefSupportNuts must be set before this runs.
     */
    private void showGuidePopup() {

	AlertDialog.Builder builder = new AlertDialog.Builder(this);

	builder.setTitle(R.string.txt_notify);
	builder.setMessage(R.string.txt_nuts_guide);

	builder.setPositiveButton(R.string.close_txt,

	new DialogInterface.OnClickListener() {

	    public void onClick(DialogInterface dialog, int which) {

		closeAlertDlg();

		Intent isInstall = null;
		isInstall = getPackageManager().getLaunchIntentForPackage("com.lgeha.nuts");

		if (isInstall != null) {
		    startActivity(isInstall);

		} else {
		    SharedPreferences.Editor edit = mPrefSupportNuts.edit();
		    edit.putBoolean("appFinish", true);

		    edit.commit();

		    boolean bGoPlayStore = getResources().getBoolean(R.bool.isGoPlayStore);

		    if (bGoPlayStore) {
			Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
			marketLaunch.setData(Uri.parse("market://details?id=com.lgeha.nuts"));
			startActivity(marketLaunch);
		    }
		}

	    }
	});

	builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

	    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		// swallow the back key
		boolean z;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		    z = true;
		else
		    z = false;
		return z;

	    }

	});

	builder.create();

	ShowAlertDlg(builder);
    }

    /**
     * Pending watchdog and reconnect messages are removed so they cannot run against a destroyed
     * activity; the receiver and service binding made in onCreate are released here.
     */
    @Override
    public void onDestroy() {

	DebugLog.e(TAG, "onDestroy()");
	mHandler.removeCallbacksAndMessages(null);
	unregisterReceiver(mShutdownRecv);
	unbindService(mConnection);
	super.onDestroy();
	System.gc();
    }
    
    /**
     * Runs on the main thread after OpenAPIService posts an update; mHttpServiceBinder must be
     * connected. A malformed remain or all time throws into mHandler's catch, which also skips
     * choosing the next poll interval.
     */
    void MacroMonitorinProcess() {
	/*
	 * control view update
	 */
	mMonitorResultEntity = mHttpServiceBinder.getDmResultEntity();
		    if ("201".equals(mModelType)) { // Washer
		    	mWasherStateVal = Integer
			.parseInt(mMonitorResultEntity.getState());
		    	mDryerStateVal = -1;
		    } else if ("202".equals(mModelType)) { // Dryer
			mDryerStateVal = Integer
			    .parseInt(mMonitorResultEntity.getState());
			mWasherStateVal = -1;
		    }
		    DebugLog.d("DEBUG", " ##### MacroMonitorinProcess - mWasherStateVal = "	+ mWasherStateVal);


		    Message msg = new Message();
		    msg.what = MONITOR_0000;
		 	mHandler.sendMessage(msg);

			// Times are "hours,minutes" strings split at the last comma. Example: "1,25" gives 25
			// minutes and 1 hour, so MacroRemainTime = 1 * 60 + 25 = 85.
			int remainTime = Integer.parseInt(mMonitorResultEntity
					    .getRemain().substring(
						    mMonitorResultEntity.getRemain()
							    .lastIndexOf(",") + 1));
		    int remainTimeHour = Integer.parseInt(mMonitorResultEntity.getRemain().substring(
									    0,mMonitorResultEntity.getRemain().lastIndexOf(",")));
		    int MacroRemainTime = remainTimeHour * 60 + remainTime;
	
		    int allTime = Integer.parseInt(mMonitorResultEntity
					   .getAll().substring(
						   mMonitorResultEntity.getAll()
							   .lastIndexOf(",") + 1));
		    int allTimeHour = Integer.parseInt(mMonitorResultEntity
					   .getAll().substring(
						   0,
						   mMonitorResultEntity.getAll()
							   .lastIndexOf(",")));
		    int MacroAllTime = allTimeHour * 60 + allTime;
	
		    DebugLog.e("MacroMonitorinProces", "remainTimeMinute = " + Integer.toString(remainTime));
		    DebugLog.e("MacroMonitorinProces", "remainTimeHour = " + Integer.toString(remainTimeHour));
		    DebugLog.e("MacroMonitorinProces", "remainTime = " + Integer.toString(MacroRemainTime));
	
		    DebugLog.e("MacroMonitorinProces", "allTime = " + Integer.toString(allTime));
		    DebugLog.e("MacroMonitorinProces", "allTimeHour = " + Integer.toString(allTimeHour));
		    DebugLog.e("MacroMonitorinProces", "MacroAllTime = " + Integer.toString(MacroAllTime));
	
		    // States 26 and 27 post one more MONITOR_0000 when the remaining time differs from the
		    // total.
		    if (Integer.parseInt(mMonitorResultEntity.getState()) == 26
			    && MacroAllTime != MacroRemainTime) {
			Message msg1 = new Message();
			msg1.what = MONITOR_0000;
			mHandler.sendMessage(msg1);

		    } else if (Integer.parseInt(mMonitorResultEntity.getState()) == 27
			    && MacroAllTime != MacroRemainTime) {
			Message msg1 = new Message();
			msg1.what = MONITOR_0000;
			mHandler.sendMessage(msg1);

		    }
	
		    // Washer states 5, 6 or 0, or result state 61, pick setMacroRemainTime15Minute;
		    // otherwise exactly one minute left picks setMacroRemainTimeOneMinute, and anything
		    // else picks setMacroRemainTime15Minute.
		    if (mWasherStateVal == 5 || mWasherStateVal == 6 || Integer.parseInt(mMonitorResultEntity.getState()) == 61 || mWasherStateVal == 0) {
			mHttpServiceBinder.setMacroRemainTime15Minute();
	
		    } else if (MacroRemainTime == 1) {
			DebugLog.e("Repeat Monitor", "5초마다 실행");
			mHttpServiceBinder.setMacroRemainTimeOneMinute();
	
	
		    } else {
			mHttpServiceBinder.setMacroRemainTime15Minute();
	
		    }

    }

    /**
     * Decides only whether the completion-time row is visible. mMonitorResultEntity must be set; a
     * non-numeric option or course throws into mHandler's catch.
     */
    void controlviewupdate() {
    	int washOptionNumber1 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
		// Takes bit 1 of the option value. Example: 6 % 4 = 2 and 2 / 2 = 1, so smart is on; 5 % 4
		// = 1 and 1 / 2 = 0, so it is off.
		int washOptionNunber_Smart = washOptionNumber1 % 4 / 2;
		if (washOptionNunber_Smart == 1) {
		    IsSmart_On = true;
		    DebugLog.e("IsSmart_On()", "Smart On : true");
		} else {
		    IsSmart_On = false;
		    DebugLog.e("IsSmart_On()", "Smart Off : false");
		}
	
		// State 5 with no error hides the row whatever the smart bit is.
		if (IsSmart_On == false && mWasherStateVal == 5 && mMonitorResultEntity.getError().equals("0")) {
				layout_monitoring_complete_time.setVisibility(View.GONE);
	
		} else if (IsSmart_On == true	&& mWasherStateVal == 5 && mMonitorResultEntity.getError().equals("0")) {
				layout_monitoring_complete_time.setVisibility(View.GONE);
	
	
		} else if ((IsSmart_On == false && IsSmart_On == true)	|| mWasherStateVal != 6 || !mMonitorResultEntity.getError().equals("0")) {
			// The row is hidden for state 0 without error, 60, 61 to 64, 70 to 77, and any error.
			// State 81 only parses the course, and 5 or 6 leave the row as it is. Example: a
			// dryer, with the washer value at -1 and no error, matches none of these and shows the
			// row.
			if (mWasherStateVal == 0
				&& mMonitorResultEntity.getError().equals("0")) {
					layout_monitoring_complete_time.setVisibility(View.GONE);
		
			} else if (mWasherStateVal == 60) {
				layout_monitoring_complete_time.setVisibility(View.GONE);
		
			} else if (mMonitorResultEntity.getError().equals("0") == false) {
					layout_monitoring_complete_time.setVisibility(View.GONE);
		
			} else if (mWasherStateVal == 61) {
		
					layout_monitoring_complete_time.setVisibility(View.GONE);
		
			} else if (mWasherStateVal == 62) {
		
					layout_monitoring_complete_time.setVisibility(View.GONE);
		
			} else if (mWasherStateVal == 63) {
		
					layout_monitoring_complete_time.setVisibility(View.GONE);
		
			} else if (mWasherStateVal == 64) {
		
					layout_monitoring_complete_time.setVisibility(View.GONE);
		
			} else if (69 < mWasherStateVal && mWasherStateVal < 78) {
		
					layout_monitoring_complete_time.setVisibility(View.GONE);
		
			} else if (mWasherStateVal == 81) {
				Integer.parseInt(mMonitorResultEntity.getCourse());
		
			} else if (mWasherStateVal == 5 || mWasherStateVal == 6) {
			} else {
					layout_monitoring_complete_time.setVisibility(View.VISIBLE);
			}
		} else {
				layout_monitoring_complete_time.setVisibility(View.VISIBLE);
		}
	
    }

    /**
     * Opens LoginActivity, and the index chooses the ACT_INDEX and title extras: 1 smart access
     * (plus iscommoncontrol), 2 smart adapt, 4 voice. Any other index sends no extras.
     */
    private void LoginProcessEachActivity(int index) {
	DebugLog.e(TAG, "LoginProcessEachActivity - NOT LOGINED ...... ");

	Intent intent = new Intent(getBaseContext(), LoginActivity.class);
	switch (index) {
	case 1:
	    intent.putExtra("ACT_INDEX", 1);
	    intent.putExtra("ACT_TITLE",
		    getString(R.string.txt_smart_access_title));
	    intent.putExtra("iscommoncontrol", iscommoncontrol);
	    break;

	case 2:
	    intent.putExtra("ACT_INDEX", 2);
	    intent.putExtra("ACT_TITLE",
		    getString(R.string.txt_smart_adapt_title));
	    break;
	case 4:
	    intent.putExtra("ACT_INDEX", 4);
	    intent.putExtra("ACT_TITLE",
		    getString(R.string.common_voice_title));
	    break;
	default:
	    break;
	}
	if (inteapp) {
	    startActivityForResult(intent, 1);
	} else {
	    startActivity(intent);
	}
    }

    /** for adapt action **/
    private void InitPopupButtonAdapt(View view) {
    	 // The guide button is shown when no product name is saved or NFC_COURSE_SIZE is 0; &&
    	 // binds tighter than ||, so either condition is enough.
    	 DebugLog.i(TAG ," InitPopupButtonAdapt() - NFC_COURSE_SIZE = " + settings_nfc.getInt("NFC_COURSE_SIZE", 0) );
    	 if(mProductName.equals("") && mProductName.length() == 0 || settings_nfc.getInt("NFC_COURSE_SIZE", 0) ==  0) {
		     view.findViewById(R.id.btn_showGuide).setVisibility(View.VISIBLE);
    	 }else{
    		view.findViewById(R.id.btn_showGuide).setVisibility(View.GONE);
    	 }
    	 
    	 view.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.popup_btn2_lnew);
	 }

    private void showPopup() {
	     // Full-screen and focusable, so taps outside the content do not reach the widgets behind
	     // it.
	     View view = View.inflate(this, R.layout.nfccoursedownloadpopup, null);
	     mCourseDownloadPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
	
	     InitPopupButtonAdapt(view);
	
	     view.findViewById(R.id.btn_showGuide).setOnClickListener(new View.OnClickListener() {
	     
	
	     @Override
	     public void onClick(View v) {
	    	 mCourseDownloadPopup.dismiss();
	    	 Intent intentNfcAdapt = new Intent(getBaseContext(),TagOnGuideActivity.class);
	    	 intentNfcAdapt.putExtra("nfc_where_state", 7);
	    	 intentNfcAdapt.putExtra("where_tagon_menu", "not_tihing");
	    	 intentNfcAdapt.putExtra("Contents", 204);
	    	 
	    	 if (inteapp) {
	    		 startActivityForResult(intentNfcAdapt, 1);
	    	 } else {
	    		 startActivity(intentNfcAdapt);
	    	 }
	     }
	     });
	
	     view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
	     @Override
	     public void onClick(View v) {
	         mCourseDownloadPopup.dismiss();
	         System.out.println("[NFCMenuActivity] show popup - mProductNum :" + mProductName);
	         // The check-box choice is saved only when OK is pressed; the guide button leaves it
	         // unsaved.
	         editor_nfc.putBoolean("NFCViewStatus", mNFCViewStatus);
	         editor_nfc.commit();
	
	         // Same test as InitPopupButtonAdapt: missing product data goes to product-info setup,
	         // otherwise to course loading.
	         if(mProductName.equals("") && mProductName.length() == 0 || settings_nfc.getInt("NFC_COURSE_SIZE", 0) ==  0) {
	        	 Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
	        	 intent.putExtra("Contents", 204);
	        	 intent.putExtra("fromWhereView", 1);
	        	 startActivity(intent);
	         } else {
	        	 Intent intent = new Intent(getBaseContext(),NFCCourseLoadingActivity.class);

	        	 if (inteapp) {
	        		 startActivityForResult(intent, 1);
	        	 } else {
	        		 startActivity(intent);
	        	 }
	    	 }
	     }
	     });
	
			((CheckBox) view.findViewById(R.id.nfcAdaptDontshowAgain)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					if (isChecked) {
						mNFCViewStatus = true;
					} else {
						mNFCViewStatus = false;
					}
				}
	    });
	    
	    mCourseDownloadPopup.showAtLocation(intro_new, Gravity.CENTER, 0, 0);
    }

    /**
     * Dispatches a launcher click by view ID. Screens started while inteapp is true use request
     * code 1 so that a result of 10 can finish this screen.
     */
    private void onClickLauncherIcon(int clickedViewId) {
		Intent intent;
		
		switch (clickedViewId) {
		    case R.id.smart_adopt_button: {
		
			      intent = new Intent(getBaseContext(), SmartAdaptMenu.class);
				  if(inteapp){
				  	startActivityForResult(intent,1);
				  	// does not continue into the diagnosis handling below
				  	break;
				  }
				  else
				  {
            	   // Phone does not support NFC
					  if (mAdapter == null) {	                                      
		                 AlertDialog.Builder ad = new AlertDialog.Builder(this);
		                 ad.setTitle(R.string.txt_notify);
		                 ad.setMessage(R.string.nfc_no_hardware);
		                 ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
		
		                 public void onClick(DialogInterface dialog, int whichButton) {
		                    closeAlertDlg();
		                 }
		                 });
		                 ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
		                 public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
		                           boolean z;
		                           if (keyCode == KeyEvent.KEYCODE_BACK) {
		                           DebugLog.e("SmartAccessActivity"," ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
		                           z = true;
		                        } else
		                        z = false;
		                        return z;
		                 }
		
		                 });
		                 ShowAlertDlg(ad);
					  } else {
	
		                  // SINGLE_TOP makes an NFC intent reopen this instance rather than stack
		                  // a new one; the filters below match NfcV tags discovered by technology.
		                  PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
		
		                  IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
	
		                  mFilters = new IntentFilter[] { ndef, };
	
		                  mTechLists = new String[][] {new String[] { NfcV.class.getName() }};
	
		                  // With NFC switched off, the guide dialog asks the user to turn it on
		                  // instead of opening any course screen.
		                  if (!mAdapter.isEnabled()) {
		                	mDialogNFCOn.show();
		                  } else {
		                	  System.out.println("[NFCMenuActivity] mProductNum :" + mProductName);
		                	  if(mProductName.equals("") && mProductName.length() == 0 || settings_nfc.getInt("NFC_COURSE_SIZE", 0) ==  0) {
				        		 Intent intent1 = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
				        		 intent1.putExtra("Contents", 204);
				        		 intent1.putExtra("fromWhereView", 1);
				        		 if(inteapp){
   				    			   startActivityForResult(intent1,1);
   				    			 }
				        		 else{
				        			 startActivity(intent1);
				        		 }
						     } else {
						    	 Intent intent1 = new Intent(getBaseContext(), NFCCourseLoadingActivity.class);
						    	 if(inteapp){
		   				    		startActivityForResult(intent1,1);
						    		}
						    	 else 
						    		startActivity(intent1);
						     }
		                  }
		
					  }
					  break;
				}
		    }
		    // Shows the pre-login popup unless the user ticked "don't show again"; popupStatus
		    // keeps repeated taps from opening a second copy.
		    case R.id.Bt_DiagnosisAct: {
			      if (!mSmartDiagnosisPreLoginViewStatus) {
				      if (!popupStatus) {
					    	popupStatus = true;
					    	MakePreDiagnosisPopupWindows();
						}
				 } else {
			
					intent = new Intent(getBaseContext(), SmartDiagnosis.class);
	
					if (inteapp) {
					    startActivityForResult(intent, 1);
					} else
					    startActivity(intent);
				} 
		    }
		    break;
		    // When inteapp is true the NFC menu opens without the hardware check made in the other
		    // path.
		    case R.id.Bt_NFC: {
					intent = new Intent(getBaseContext(), NFCMenuActivity.class);
	
					if (inteapp) {
						startActivityForResult(intent, 1);
					} else {
						if (mAdapter == null) {
							AlertDialog.Builder ad = new AlertDialog.Builder(this);
							ad.setTitle(R.string.txt_notify);
							ad.setMessage(R.string.nfc_no_hardware);
							ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									closeAlertDlg();
								}
							});
							ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									boolean z;
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										DebugLog.e("SmartAccessActivity",	" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										
										z = true;
									} else
										z = false;
									return z;
								}
							});
							ShowAlertDlg(ad);
						} else {
							startActivity(intent);
						}
					}
		    }
	
			break;
		    case R.id.Bt_SmartSettings: {
				intent = new Intent(getBaseContext(), SmartSettings.class);
	
				if (inteapp) {
				    startActivityForResult(intent, 1);
				} else
				    startActivity(intent);
		    }
		    break;
		    case R.id.Bt_UsefulInfo:
			intent = new Intent(getBaseContext(), UsefulInfo.class);
			if (inteapp) {
			    startActivityForResult(intent, 1);
			} else
			    startActivity(intent);
			break;
		    case R.id.imageView_voice:
			LoginProcessEachActivity(4);
			break;
		    // Smart access always needs sign-in; the popup only comes first until the user opts
		    // out.
		    case R.id.Bt_SmartAccess:
			if (!mSmartAccessPreLoginViewStatus) {
			    if (!popupStatus) {
				popupStatus = true;
				MakePreLoginAccessPopupWindows();
			    }
			} else
			    LoginProcessEachActivity(1);
			break;
		    case R.id.Bt_SmartAdapt:
			if (!mSmartAdaptPreLoginViewStatus) {
			    if (!popupStatus) {
				popupStatus = true;
				MakePreLoginAdaptPopupWindows();
			    }
			} else {
			    intent = new Intent(getBaseContext(), SmartAdaptMenu.class);
			    if (inteapp) {
				startActivityForResult(intent, 1);
			    } else
				startActivity(intent);
			}
			break;
		}

    }

    /**
     * Result code 10 finishes this screen whatever the request code, passing the close-down up
     * from a child that finished with 10.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    DebugLog.i("MISSION",
	    "Am inside Onactivityresult requestCode=" + requestCode
		    + "  resultCode=" + resultCode);
    switch (resultCode) {
    case 10:
	DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
	finish();
	break;
    default:
	break;
    }

    }

    /*
     * Smart Diagnosis pre-login popup
     */
    void MakePreDiagnosisPopupWindows() {
		// OK saves the check box, dismisses the popup and opens diagnosis with startActivity even
		// when inteapp is true.
		View v = View.inflate(this, R.layout.diagnosis_pupup, null);
		mPreLoginDiagnosisPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
		v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			popupStatus = false;
			editor.putBoolean("SmartDiagnosistPreLoginViewStatus",	mSmartDiagnosisPreLoginViewStatus);
			editor.commit();
			mPreLoginDiagnosisPopup.dismiss();

			Intent intent = new Intent(getBaseContext(), SmartDiagnosis.class);
			startActivity(intent);
		}
		});
	
		((CheckBox) v.findViewById(R.id.diagnosisDontshowAgain)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
				if (isChecked) {
					mSmartDiagnosisPreLoginViewStatus = true;
				} else {
					mSmartDiagnosisPreLoginViewStatus = false;
				}
				
			}
		});
	
		mPreLoginDiagnosisPopup.setOnDismissListener(mPreLoginPopupDismiss);
		mPreLoginDiagnosisPopup.showAtLocation(intro_new,Gravity.CENTER, 0, 0);

	}

    /**
     * Chooses the popup text and image by model name and the smart flag from the last
     * controlviewupdate; m_modelNm is null until an appliance has been selected.
     */
    void initSmartAccessPopup(View v) {
	TextView body = (TextView) v.findViewById(R.id.acess_pupup_body_txt);
	ImageView bodyImg = (ImageView) v.findViewById(R.id.acess_pupup_img);

	if (m_modelNm == null) {
	    body.setText(R.string.txt_smart_access_popup_not_smartready);
	    bodyImg.setVisibility(View.GONE);
	} else if (m_modelNm.equals("T4923V0Z")
		|| m_modelNm.equals("FR4349MAFZ_W_KR")) {
	    if (IsSmart_On == false) {
		if (m_modelNm.equals("FR4349MAFZ_W_KR")) {
		    body.setText(R.string.txt_smart_access_popup_smartready_macro);
		} else {
		    body.setText(R.string.txt_smart_access_popup_smartready_other);
		}

		if (m_modelNm.equals("T4923V0Z")) {
		    bodyImg.setBackgroundResource(R.drawable.popup_smartready_rocky);
		} else {
		    bodyImg.setBackgroundResource(R.drawable.popup_smartready_rocky);
		}
		bodyImg.setVisibility(View.VISIBLE);
	    } else {
		body.setText(R.string.txt_smart_access_popup_not_smartready);
		bodyImg.setVisibility(View.GONE);
	    }

	} else {
	    body.setText(R.string.txt_smart_access_popup_not_smartready);
	    bodyImg.setVisibility(View.GONE);
	}
    }

    /**
     * OK saves the check box, dismisses the popup and continues to sign-in for smart access.
     */
    void MakePreLoginAccessPopupWindows() {
	View v = View.inflate(this, R.layout.smartaccess_dontshowpopup, null);

	mPreLoginAccessPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT, true);

	initSmartAccessPopup(v);

	v.findViewById(R.id.BtnOk).setOnClickListener(
		new View.OnClickListener() {
		    public void onClick(View v) {
			popupStatus = false;
			editor.putBoolean("SmartAccessPreLoginViewStatus",
				mSmartAccessPreLoginViewStatus);
			editor.commit();
			mPreLoginAccessPopup.dismiss();
			LoginProcessEachActivity(1);
		    }
		});

	((CheckBox) v.findViewById(R.id.accessDontshowAgain))
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		    public void onCheckedChanged(CompoundButton buttonView,
			    boolean isChecked) {
			if (isChecked) {
			    mSmartAccessPreLoginViewStatus = true;
			} else {
			    mSmartAccessPreLoginViewStatus = false;
			}
		    }
		});

	mPreLoginAccessPopup.setOnDismissListener(mPreLoginPopupDismiss);
	mPreLoginAccessPopup.showAtLocation(intro_new, Gravity.CENTER, 0, 0);

    }

    /**
     * OK dismisses the popup, saves the check box and opens the adapt menu.
     */
    void MakePreLoginAdaptPopupWindows() {

	View v = View.inflate(this, R.layout.smartadapt_dontshowpopup, null);

	mPreLoginAdaptPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT, true);

	v.findViewById(R.id.BtnOk).setOnClickListener(
		new View.OnClickListener() {
		    public void onClick(View v) {
			popupStatus = false;
			mPreLoginAdaptPopup.dismiss();

			editor.putBoolean("SmartAdaptPreLoginViewStatus",
				mSmartAdaptPreLoginViewStatus);
			editor.commit();

			Intent intent = new Intent(getBaseContext(),
				SmartAdaptMenu.class);

			if (inteapp) {
			    startActivityForResult(intent, 1);

			} else
			    startActivity(intent);
		    }
		});

	((CheckBox) v.findViewById(R.id.adaptDontshowAgain))
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		    public void onCheckedChanged(CompoundButton buttonView,
			    boolean isChecked) {
			if (isChecked) {
			    mSmartAdaptPreLoginViewStatus = true;
			} else {
			    mSmartAdaptPreLoginViewStatus = false;
			}
		    }

		});

	mPreLoginAdaptPopup.setOnDismissListener(mPreLoginPopupDismiss);
	mPreLoginAdaptPopup.showAtLocation(intro_new, Gravity.CENTER, 0, 0);

    }

    /**
     * Started from the integrated app, Back stops monitoring and closes without asking; otherwise
     * it asks through mClick, with the "yes" text placed on the negative button.
     */
    @Override
    public void onBackPressed() {
	if (Intro.viainteapp == true) {
	    new StopMonitoringThread().start();
	    threadStop();
	    Intro.viainteapp = false;
	    DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp="
				    + inteapp);
	    mIsPressHomeKey = false;
	    finish();
	}

	else{
	    AlertDialog alertDialog = new AlertDialog.Builder(this)
		.setTitle("")
		.setMessage(R.string.exit_msg)
		.setPositiveButton(R.string.no_text, mClick)
		.setNegativeButton(R.string.yes_text, mClick).create();
	    alertDialog.show();
    	}
    }

    @Override
    public void onPause() {
	DebugLog.e(TAG, "onPause()");
	super.onPause();

    }

    /**
     * Records a home-key press for onStop unless the screen being left for is Intro.
     */
    @Override
    protected void onUserLeaveHint() {
	super.onUserLeaveHint();
	DebugLog.e("IntroAct - onUserLeaveHint()", "IntroAct - onUserLeaveHint()");
	ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;

	if (topActivity.getClassName().equals(
		   				  "com.lg.apps.lglaundry.Intro") == false) {
	    mIsPressHomeKey = true;
	    DebugLog.e("IntroAct - onUserLeaveHint()",
		    "IntroAct : Press Home Key");
	}

    }

    /**
     * When Intro is on top, the home flag is cleared and the background flag set instead. On a
     * home press over Wi-Fi, a network with one specific SSID, quoted or not, is removed; on any
     * other network monitoring stops, and in integrated mode result 10 is set and the screen
     * finishes. The session ends on any home press, Wi-Fi or not.
     */
    @Override
    protected void onStop() {
	DebugLog.e(TAG, "onStop()");

	ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
	ComponentName topActivity = Info.get(0).topActivity;
	if (topActivity.getClassName().equals(
		   				  "com.lg.apps.lglaundry.Intro")) {
	    mIsPressHomeKey = false;
	    mChkBackground = true;
	}

	if (mIsPressHomeKey) {
	    DebugLog.e("IntroAct - onStop()",
		    "IntroAct : onStop() - mPressHomekey");
	    mIsPressHomeKey = false;
	    if (progressDialog != null && progressDialog.isShowing()) {
		DebugLog.d(TAG, "Closed ProgressDialog!");
		progressDialog.dismiss();
	    }

	    if (Util.isActiveWiFiNetwork(this)) {
		DebugLog.d(TAG, "loginOnClick() WifiNetwork Activated~~~");

		WifiManager wfMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wfMgr.getConnectionInfo();
		if (wInfo.getSSID() != null) {
		    if (wInfo.getSSID().equals("LG_Smart_Laundry") || wInfo.getSSID().equals("\"LG_Smart_Laundry\"")) {
			wfMgr.removeNetwork(wInfo.getNetworkId());
			DebugLog.d(TAG,
				"loginOnClick() LGModem Disconnected~~~");
		    } else {			
		    	if(inteapp==true){
		    	new StopMonitoringThread().start();
			    threadStop();
			    inteapp=false;
			    DebugLog.i("MISSION","Smartsetting.java inside finish IntroAct.inteapp="	+ inteapp);
				setResult(10);
				finish();
				mIsPressHomeKey = false;
		    	}else{
			    new StopMonitoringThread().start();
			    threadStop();
		    	}
		    }
		}

	    } else {
		DebugLog.d(TAG, "loginOnClick() 3G Connected..~~~");
	    }

	    SessionKeep.EndSession();

	}

	super.onStop();
    }

    /**
     * Needs globalContext from onCreate. The first call builds the Toast with makeText; later
     * calls cancel the one showing. Either way a custom view with black 18 sp centred text
     * replaces the content before it is shown.
     */
    public static void toast(int resId, int length) {
    	getGlobalContext().getResources().getString(resId);
    	String str = getGlobalContext().getText(resId).toString();

	if (toast == null) {
	    toast = Toast.makeText(getGlobalContext(), str, length);
	} else {
	    toast.cancel();
	}

	LinearLayout layout = new LinearLayout(getGlobalContext());
	layout.setBackgroundResource(R.drawable.popup_info); 
	layout.setGravity(Gravity.CENTER);
	ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	layout.setLayoutParams(layoutparams);
	TextView text = new TextView(getGlobalContext());	
	text.setText(str);
	text.setTextColor(Color.BLACK);
	text.setTextSize(18);
	text.setGravity(Gravity.CENTER);
	ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);	
	text.setLayoutParams(params);
	layout.addView(text);
	toast.setView(layout);
	toast.show();
    }

    /**
     * Same as the resource variant, but with the text given directly.
     */
    public static void toast(String strMsg, int length) {

	if (toast == null) {
	    toast = Toast.makeText(getGlobalContext(), strMsg, length);
	} else {
	    toast.cancel();
	}

	LinearLayout layout = new LinearLayout(getGlobalContext());
	layout.setBackgroundResource(R.drawable.popup_info);
	layout.setGravity(Gravity.CENTER);
	ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	layout.setLayoutParams(layoutparams);
	TextView text = new TextView(getGlobalContext()); 
	text.setText(strMsg);
	text.setTextColor(Color.BLACK);
	text.setTextSize(18);
	text.setGravity(Gravity.CENTER);
	ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	text.setLayoutParams(params);
	layout.addView(text);
	toast.setView(layout);
	toast.show();
    }

    public static Context getGlobalContext() {
	return globalContext;
    }

    /**
     * With Intro on top and no background mark from onStop, the task moves back, the activity
     * finishes and the process is killed. Otherwise the screen relaunches itself with CLEAR_TOP,
     * and the background mark is cleared afterwards.
     */
    @Override
    protected void onRestart() {
	DebugLog.e("IntroAct", "onRestart()");
	ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
	ComponentName topActivity = Info.get(0).topActivity;

	if (topActivity.getClassName().equals(
		   		"com.lg.apps.lglaundry.Intro") == true
		&& mChkBackground == false) {
	    moveTaskToBack(true);
	    finish();
	    android.os.Process.killProcess(android.os.Process.myPid());
	}

	DebugLog.d(TAG, "onRestart() mIspresshomeKey : " + mIsPressHomeKey);
	mIsPressHomeKey = false;
	Intent intent1 = new Intent(getBaseContext(), IntroAct.class);

	intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(intent1);

	super.onRestart();

	mChkBackground = false;
    }

    /**
     * Refreshes the adapt widget's label from preferences on every return. -1 means no course is
     * stored and shows the intro text; otherwise the course name is built from the saved product
     * name and course number.
     */
    @Override
    public void onResume() {
		DebugLog.e("IntroAct", "onResume()");
        int currentDownloadCourse = settings_nfc.getInt("CurrentDownloadCourse", -1);
        if(currentDownloadCourse == -1){
        	((TextView) intro_new.findViewById(R.id.adapt_intro_txt)).setVisibility(View.VISIBLE);
        	((TextView) intro_new.findViewById(R.id.adopt_download_course)).setVisibility(View.GONE);
        }
        else {
        	((TextView) intro_new.findViewById(R.id.adapt_intro_txt)).setVisibility(View.GONE);
        	((TextView) intro_new.findViewById(R.id.adopt_download_course)).setVisibility(View.VISIBLE);
          ((TextView) intro_new.findViewById(R.id.adopt_download_course)).setText( Common.getCurrentDownloadCourse(mProductName,currentDownloadCourse,
                                                                 getBaseContext()));
          DebugLog.i(TAG ,"current Download Course name(widget) = " + mProductName);
          DebugLog.i(TAG ,"current Download Course num(widget) = " + currentDownloadCourse);
          DebugLog.i(TAG ,"current Download Course(widget) = " + Common.getCurrentDownloadCourse(mProductName,currentDownloadCourse,getBaseContext()));
        }
	    
	super.onResume();

    }

    /**
     * Shows a simple alert with a close button.
     *
     * @param title_ dialog title
     * @param message_ dialog message
     */
    void showAlert(String title_, String message_) {
	// Errors while showing, such as a window that is not attached, are only logged.
	try {
	    AlertDialog.Builder adb = new AlertDialog.Builder(this);
	    adb.setPositiveButton(this.getString(R.string.close_txt),
		    new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		    });
	    adb.setTitle(title_);
	    adb.setMessage(message_);
	    adb.show();
	} catch (Exception e) {
	    DebugLog.e("Exception - alert", e.toString());
	}

    }

    /**
     * Left empty; feature clicks are wired through iconclick.
     */
    @Override
    public void onClick(View v) {
    }

    void closeAlertDlg() {
	if (mAlertDlg != null) {
	    mAlertDlg.dismiss();
	    mAlertDlg = null;
	}
    }

    /**
     * If a dialog is already tracked, it is dismissed before this builder is shown.
     */
    void ShowAlertDlg(AlertDialog.Builder adb) {
	// Dialogs shown here cannot be cancelled by a touch outside, so only their buttons or key
	// handlers close them.
	if (mAlertDlg != null) {
	    closeAlertDlg();
	}
	mAlertDlg = adb.create();
	mAlertDlg.setCanceledOnTouchOutside(false);
	mAlertDlg.show();
    }

    /**
     * Moves the active page by one per fling and clamps it. Example with three items: from page 2
     * a right-to-left fling stays at 2, and from page 0 a left-to-right fling stays at 0. mItems
     * must be set; any exception is logged and the fling reported as not handled.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
		float velocityY) {
	    try {
		// right to left swipe
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
			&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		    int featureWidth = introscroll.getMeasuredWidth();
		    mActiveFeature = (mActiveFeature < (mItems.size() - 1)) ? mActiveFeature + 1
			    : mItems.size() - 1;
		    introscroll.smoothScrollTo(mActiveFeature * featureWidth, 0);
		    return true;
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
			&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		    int featureWidth = introscroll.getMeasuredWidth();
		    mActiveFeature = (mActiveFeature > 0) ? mActiveFeature - 1
			    : 0;
		    introscroll.smoothScrollTo(mActiveFeature * featureWidth, 0);
		    return true;
		}
	    } catch (Exception e) {
		DebugLog.e("Fling", "There was an error processing the Fling event:"
			+ e.getMessage());
	    }
	    return false;
	}

    }

    /**
     * Logout Thread Class
     */
    class LogoutThreadDM extends Thread {
	/**
	 * From the integrated app the logout goes through the Intro user service; otherwise DmService
	 * logs out with the stored session. The sign-in state is cleared afterwards even if the call
	 * threw.
	 */
	@Override
	public void run() {
	    if (mService != null) {
	    	
	    		try {
				    if(inteapp)
				    {
				    	Intro.userService.logout(IntroAct.mIsLogin.getLoginID());
				    }
				    else{
	    	    mEntityList = 
	    	    mService.dmLogOut(mIsLogin.getDmEntity().get(0).getSessionId(), mIsLogin.getLoginID(),
	    					"", "");
	    	    DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
	    	    mIsLogin.setLogout();
				}
	    	} catch (Exception e) {
	    	    e.printStackTrace();
	    	    
	    	}
	    	mIsLogin.setLogout();
	    
	}
}
    }

    /**
     * Logout Thread Class
     */
    class LogoutThreadDMSendhandler extends Thread {
    	/**
    	 * Logs out through DmService, clears the sign-in state and posts LOGOUT_HANDLER, which
    	 * reads the new mEntityList on the main thread. Nothing is posted when mService is null.
    	 */
    	@Override
		public void run() {
		    if (mService != null) {
			try {
			    mEntityList = mService
				    .dmLogOut(mIsLogin.getDmEntity().get(0).getSessionId(),
					    mIsLogin.getLoginID(), "", "");
			    DebugLog.e("Logout!",
				    "logout : " + mEntityList.get(0).getReturnCd());
			} catch (Exception e) {
			    e.printStackTrace();
			}
			mIsLogin.setLogout();
	
			mHandler.sendEmptyMessageDelayed(LOGOUT_HANDLER,	HANDLER_DELAY_TIME);
	
		    }
		}
    }

    /**
     * Runs the stop and disconnect calls off the main thread.
     */
    class StopMonitoringThread extends Thread {

	@Override
	public void run() {

		stopMonitoringRT();
		disConnect();

	}
    }

    /**
     * Opens the socket. If the inherited device-state check succeeded, monitoring starts with 103;
     * a failed connection or any exception posts NETWORK_ERROR. mStartTRIThread is cleared on
     * every path, so a later selection or reconnect can start a new thread.
     */
    class StartTRIThread extends Thread {
	@Override
	public void run() {
	    try {
		if (soketConnect()) {
		    threadStart();
		    DebugLog.i("reconnecting", " mhandler-----3");
		    if (mSuccessDevState) {
			// for reconnect
			DebugLog.i("reconnecting", " mhandler-----4");
			DebugLog.d("DEBUG",
				" ##### StartTRIThread: getRetCode is 0000");
			startMonitoringRT(103);
		    } else {
			DebugLog.d(
				"DEBUG",
				" ##### StartTRIThread: getRetCode is NOT 0000. retCode = "
					+ getRetCode());
		    }
		} else {

		    Message msg = new Message();
		    msg.what = NETWORK_ERROR;
		    msg.arg1 = 31;
		    mHandler.sendMessage(msg);

		}
		mStartTRIThread = null;
	    } catch (Exception e) {
		Message msg = new Message();
		msg.what = NETWORK_ERROR;
		msg.arg1 = 31;
		mHandler.sendMessage(msg);
		mStartTRIThread = null;
	    }
	}
    }

    /**
     * Snaps to the nearest page when the finger lifts, and returns true to consume the up or
     * cancel event.
     */
    class TouchListenerClass implements View.OnTouchListener {

	@Override
	public boolean onTouch(View view, MotionEvent event) {

	    boolean result = false;
	    if (event.getAction() == MotionEvent.ACTION_UP
		    || event.getAction() == MotionEvent.ACTION_CANCEL) {

		int scrollX = view.getScrollX();
		int featureWidth = view.getMeasuredWidth();
		// Adding a sixth of the page width before rounding means scrolling a third of a page is
		// enough to advance. Example with width 600: scrollX 200 gives (200 + 100) / 600 = 0.5,
		// rounded to page 1; scrollX 190 gives 0.48, page 0.
		mActiveFeature = Math.round(((float) scrollX + (featureWidth / 6)) / featureWidth);
		int scrollto = mActiveFeature * featureWidth;
		DebugLog.d(
			"test padding : ",
			Integer.toString(linearlayout_new
				.getPaddingLeft()));
		DebugLog.d("test scrollX", Integer.toString(scrollX));
		DebugLog.d("test featureWidth", Integer.toString(featureWidth));
		DebugLog.d("tes ActiveFeature", Integer.toString(mActiveFeature));
		DebugLog.d("tes scrollTo", Integer.toString(scrollto));

		if (mActiveFeature == 0) {
		    introscroll.smoothScrollTo(scrollto, 0);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no01))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_1);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no02))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_n);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no03))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_n);
		    
		    result = true;
		} else if (mActiveFeature == 1) {
		    // Page 1 is offset by twice the left padding of linearlayout_new before scrolling.
		    introscroll.smoothScrollTo(
			    scrollto - linearlayout_new.getPaddingLeft() * 2, 0);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no02))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_2);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no01))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_n);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no03))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_n);

			result = true;
		} else if (mActiveFeature == 2) {
		    introscroll.smoothScrollTo(scrollto, 0);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no03))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_3);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no01))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_n);
		    ((ImageView) intro_new.findViewById(R.id.imageView_no02))
			    .setBackgroundResource(R.drawable.widget_main_page_icon_n);
		    result = true;
		} else {
		    result = true;
		}
	    }

	    return result;
	}
    }

    /**
     * Needs mEntity, mService and, for a non-empty course, mUISetting, mDownloadedCourseManager
     * and mDownloadedAdapter. Results go to mHandler so the main thread changes the views.
     */
    class downloaded_course_Thread extends Thread {

	@Override
	public void run() {
	    try {
		DebugLog.e("downloadcourseThread",
			"download course thread Start");

		mCourseEntityList_new = mService.dmContentsdownlodedcourse(
			mEntity.getSessionId(), mLoginID, mModelType,
			mEntity.getDeviceId(), ""/** deviceKey **/
			);
		// A null list counts as a missing response: clearing mfReceivResponse makes the next
		// NOT_RECV check reconnect.
		if (mCourseEntityList_new == null) {
		    DebugLog.e(TAG,
			    " !!!!! downloaded_course_Thread - mCourseEntityList_new is NULL !!!!! ");
		    mfReceivResponse = false;
		    Message msg = new Message();
		    msg.what = NETWORK_ERROR;
		    mHandler.sendMessage(msg);
		} else {
		    mCourseEntity = mCourseEntityList_new.get(0);
		    mReturnCd = mCourseEntity.getReturnCd();
		   
		    
		    if ("0000".equals(mReturnCd)) {
			String currentcourse = mCourseEntityList_new.get(0).getCourse();
			
			   if (currentcourse != null) {
			
			        // An empty course code or "255" is treated as no downloaded course.
			        if (currentcourse.equals("") || currentcourse.equals("255")) {
				    Message msg = new Message();
				    msg.what = DOWNLOADED_COURSE_EMPTY;
				    mHandler.sendMessage(msg);
				} else {
				    try {
					// The course code is resolved against the name and detail arrays for this
					// model; any failure falls back to the empty-course message.
					mDownloadedCourseManager.setDownloadedCourse(
						currentcourse,
						getResources().getStringArray(
							mUISetting
								.getDownloadCourseNameArray()),
						getResources()
							.getStringArray(
								mUISetting
									.getDownloadCourseDetailInfoArray()));
					mDownloadedAdapter
						.setDownloadedCourses(mDownloadedCourseManager.getDownloadCourses());
					Message msg = new Message();
					msg.what = DOWNLOADED_COURSE_SUCCESS;
					mHandler.sendMessage(msg);
				    } catch (Exception e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = DOWNLOADED_COURSE_EMPTY;
					mHandler.sendMessage(msg);	
				    }
				}
			    } else {
				Message msg = new Message();
				msg.what = DOWNLOADED_COURSE_EMPTY;
				mHandler.sendMessage(msg);

			    }
			}
			
				
			else if ("0102".equals(mReturnCd)) {
			    Message msg = new Message();
			    msg.what = NOT_LOGIN;
			    mHandler.sendMessage(msg);
			  	
			} else if ("0106".equals(mReturnCd)) {
			    Message msg = new Message();
			    msg.what = DEVICE_NOT_CONNECT;
			    mHandler.sendMessage(msg);
			} else {
			    Message msg = new Message();
			    msg.what = UNKNOWN_ERROR;
			    mHandler.sendMessage(msg);
		    }

		}
	    } catch (Exception e) {
		// Exceptions are only printed; no message is posted, so the screen keeps its current
		// state.
		System.err.println(e);
	    }
	    super.run();

	}

    }

}
