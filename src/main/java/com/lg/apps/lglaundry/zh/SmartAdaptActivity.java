/*
 * Runs the course-download feature for a washer or dryer. It logs in through DmService, picks the
 * first washer (type "201") or else the dryer (type "202"), lists the courses the server offers
 * and the courses already stored on the device, then lets the user download or delete courses.
 * Worker threads and the bound OpenAPIService never touch views; they post integer codes to
 * mHandler, which updates the pages that SwitchView swaps into mMainFrame and opens alerts. Before
 * a download or delete, monitorState is set, a socket is opened and the device state is read;
 * MonitorState then starts CourseDownloadThread or deleteDownloadedCourseThread, which poll the
 * work status until it ends. mEntity, mModelType and mUISetting are chosen in
 * smartadaptmodelselectdelete and must be set before any course thread runs. When the account has
 * no device, a separate path joins the modem's Wi-Fi network and hands over to ProductSettingAct.
 */
package com.lg.apps.lglaundry.zh;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.AuthAlgorithm;
import android.net.wifi.WifiConfiguration.GroupCipher;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiConfiguration.PairwiseCipher;
import android.net.wifi.WifiConfiguration.Protocol;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.TextView;
import android.widget.Toast;
import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmHttpRequester;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.nfc.NFCMenuActivity;
import com.lg.apps.lglaundry.zh.nfc.NfcTaggingAct;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartAdaptActivity extends JsonService {
	/**
	 * Built by CourseListThread in the order of mCourseEntityList and sorted by name when the list
	 * load succeeds. List clicks use their position as an index into it through mCoursePos, and
	 * SwitchView(0) clears it before a reload.
	 */
	Course[]			mCourse				= null;
	// Service connection
	private ServiceConnection mConnection = new ServiceConnection() {
	   @Override
	   public void onServiceDisconnected(ComponentName name) {
		   mHttpServiceBinder = null;
	   }
	   @Override
	   public void onServiceConnected(ComponentName className, IBinder service) {
           // Assumes the bound service is OpenAPIService. Giving it mHandler makes its results,
           // such as code 27, arrive on the same handler that the worker threads use.
           mHttpServiceBinder = ((OpenAPIService.httpBinder)service).getService();
           if( mHttpServiceBinder != null ){
               mHttpServiceBinder.setHandler( mHandler );
           }
	   }
	};

    /**
     * Non-static because the two-argument constructor reads string arrays through the activity's
     * getResources().
     */
    class Course {
        public String courseCd;
        public String name;
        public String courseInfo;

        /**
         * Placeholder course with no code or name and an empty description.
         */
        public Course() {

            this.courseCd = null;
            this.name = null;
            this.courseInfo = "";

        }

        // Looks up the course description whose entry in DownloadName matches the given name.
        public Course(String Id, String name) {

            // DownloadCourseInfo and DownloadName are parallel arrays: entry i of one describes
            // entry i of the other.
            String CourseInfo[] = getResources().getStringArray(
                    R.array.DownloadCourseInfo);
            String CourseName[] = getResources().getStringArray(
                    R.array.DownloadName);

            // The first exact match wins. When no name matches, courseInfo keeps its field default
            // of null, unlike the empty string set by the other constructor. Example: for name "B"
            // with names [A, B, C], info[1] is used.
            for (int i = 0; i < CourseName.length; i++) {

                if (CourseName[i].equals(name)) {
                    this.courseInfo = CourseInfo[i];
                    break;
                }
            }

            this.name = name;
            this.courseCd = Id;

            DebugLog.e("courseCd", ">>>>>>>" + this.courseCd);
            DebugLog.e("courseName", ">>>>>>>" + this.name);
            DebugLog.e("courseInfo", ">>>>>>>" + this.courseInfo);
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    static boolean mChkBackground = false;
    /**
     * Values for msg.what on mHandler. The handler switches on the raw numbers, not on these
     * constants, so a changed value must be changed there too. Codes with no case there, such as
     * 3, 13, 20 or 100, are ignored, and 35 only travels as arg1 of code 19.
     */
    public static final int COURSE_0000 = 11;
    public static final int COURSE_0010 = 10;
    public static final int COURSE_0103 = 9;
    public static final int NETWORK_ERROR = 8;
    public static final int PASSWORD_FAIL = 5;
    public static final int SECOND_LOGIN = 7;
    public static final int NOT_HAVE_DEVICE = 4;
    public static final int HANDLER_MONITOR_DEVICE = 3;
    public static final int HANDLER_LOGIN_SUCCESS = 2;
    public static final int ID_FAIL = 6;
    public static final int ID_PASSWORD_NOTHING = 15;
    public static final int DEVICE_NOT_CONNECT = 12;
    public static final int POWER_OFF_SUCCESS = 13;
    public static final int POWER_OFF_FAIL = 14;
    public static final int NOT_LOGIN = 17;
    public static final int COURSE_DOWNLOAD_0000 = 18;
    public static final int COURSE_DOWNLOAD_FAIL = 19;
    public static final int HANDLER_SELECT_FAIL = 20;
    public static final int COURSE_DOWNLOAD_PROGRESS_UPDATE = 21;
    public static final int NETWORK_ERROR2 = 22;
    public static final int CHILD_LOCK_ERR = 23;
    public static final int NOT_INITIAL = 24;
    public static final int NOT_INITIAL_ROCKY = 25;
    public static final int DEVICE_ERROR = 26;
    public static final int MONITOR_0000 = 27;
    public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 28;
    public static final int UNKNOWN_ERROR = 29;
    public static final int VIEW_PRODUCT_REG_ONLY_SOKET = 30;
    public static final int NETWORK_ERROR3 = 30;
    public static final int COURSE_DOWNLOADING_FAIL = 31;
    public static final int COURSE_DOWNLOAD_DIAGNOSIS_FAIL = 32;
    public static final int COURSE_DOWNLOAD_FIRMWARE_FAIL = 33;
    public static final int HANDLER_LOGIN_ADMIT = 34;
    public static final int COURSE_DOWNLOAD_FAIL_SELECT_DOWNLOAD_COURSE = 35;
    public static final int DEMO_ANIMATION = 36;
    public static final int COURSE_DELETE_SUCCESS = 37;
    public static final int COURSE_DELETE_FAIL = 38;
    public static final int COURSE_DOWNLOADED_LIST_UPDATE_SUCCESS = 39;
    public static final int COURSE_DOWNLOADED_LIST_UPDATE_DUPLICATION = 40;
    public static final int COURSE_DOWNLOADED_LIST_UPDATE_MAX_DOWNLOADCOURSE = 41;

    public static final int COURSE_DOWNLODED_0000 = 100;

    // /////////////////////////////////////////////////////////////////////////////////////////
    static boolean mIsPressUserguide = false;
    /**
     * Static flags that outlive one activity instance. mIsPressHomeKey is set in onUserLeaveHint;
     * the user-guide and Wi-Fi-setting flags are set just before this screen opens another
     * activity, so onStop and onRestart treat that as navigation rather than the Home key.
     */
    public static boolean mIsPressHomeKey = false;
    static boolean mIsPressWifiSettingKey = false;

    // /////////////////////////////////////////////////////////////////////////////////////////
    DmService mService;
    Md5Encrypt mEncrypt;
	/**
	 * The active setting, copied from the washer or dryer setting in smartadaptmodelselectdelete.
	 * The per-type ones are created once from the model name in handler code 2 or SwitchView(0)
	 * and reused until onDestroy clears them.
	 */
	UISettingBaseClass mUISetting = null;
	UISettingBaseClass mUISettingWasher = null;
	UISettingBaseClass mUISettingDryer = null;

    // /////////////////////////////////////////////////////////////////////////////////////////
    CLoginOption mCLoginOption;
	// login result
    DmEntity mEntity;
    /**
     * Results of the server calls; mEntity, set elsewhere, holds the session and device ids that
     * every later DmService request uses.
     */
    DmEntity mCourseEntity;
    DmEntity mMonEntity;
    DmEntity mWorkStatus;
    DmEntity mMonResultEntity;
    DmEntity mCourseResultEntity;
    /**
     * Server reply listing the courses already on the device; the first entry's course string
     * drives the downloaded-course view.
     */
    List<DmEntity> mCourseEntityList;
    List<DmEntity> mCourseEntityList_new;

    List<DmEntity> mEntityList;
    List<DmEntity> mMonEntityList;
    List<DmEntity> mWorkStatusList;
    List<DmEntity> mMonResultEntityList;
    List<DmEntity> mCourseResultEntityList;

    DmHttpRequester mHttpRequester;
	//XML Parser
	DmXmlParser dxp = null;
	MonitorResultXmlParser mMonitorXP = null;
    MonitorResultEntity mMonitorResultEntity;

	boolean mStopStatus = false;
	boolean mWasherVisibility = false;
	boolean mDryerVisibility = false;
	/**
	 * Shared progress dialog; createProgressBar opens it only when none is open and
	 * closeProgressBar clears the field so it can be opened again.
	 */
	public ProgressDialog mProgressBar = null;
    String str;
	/**
	 * Last page shown, set by SwitchView for pages 3, 5, 6, 7, 8 and 30; onBackPressed and handler
	 * code 18 read it.
	 */
	int pageNow = -1;
    TextView numOfCourse;

    int mNotHaveDeviceStatus;

    String lancode;
    Locale locale;

	/**
	 * True after a download completes; the next tap on the download button reloads the course list
	 * instead of starting another download.
	 */
	boolean mIsComplete = false;
    String[] mrocky3courses;

	/**
	 * Title-bar buttons shared by several pages. Home clears the monitor result, calls disConnect
	 * and threadStop, and returns to IntroAct with CLEAR_TOP. The guide button marks
	 * mIsPressUserguide so onStop does not log out, and opens the guide for a result when
	 * IntroAct.inteapp is set, so result 10 can be passed up in onActivityResult.
	 */
	View.OnClickListener BarSelection = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Parse clicked view.
			switch (v.getId()) {
				case R.id.btnTitleHome:
					mMonitorResultEntity = null;
					disConnect();
					threadStop();
					Intent intent3 = new Intent(getBaseContext(), IntroAct.class);
					intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent3);
					break;

				case R.id.btnTitleMissed:
					mIsPressUserguide = true;
					Intent intent4 = new Intent(getBaseContext(), UserGuide.class);
					intent4.putExtra("userguide_category", 3);

					if(IntroAct.inteapp == true){
						startActivityForResult(intent4, 1);
					}else{
						startActivity(intent4);
					}
					break;
			}

		}
	};

    // ///////////////////////////////////////////////
    String mModelType;
    String m_modelNm;
    String mReturnCd;
    String[] mWasherMacroEngNameArray;
    String mLoginID;
    String mLoginPasswd;
	// Back button enabled / disabled
	Boolean back_button_enable = true;
	// Monitor states
	private final int MONITOR_STATE_DEFAULT = 0;
	/**
	 * monitorState is set before threadStart/connectState and read when the device state comes
	 * back: 1111 means download, 2222 delete, 0 neither. Other code assigns the literals 1111,
	 * 2222 and 0 directly, so these values must stay in step.
	 */
	private final int MONITOR_STATE_FROM_DOWNLOAD = 1111;
	private final int MONITOR_STATE_FROM_DELETE = 2222;
	private int monitorState = MONITOR_STATE_DEFAULT;
	/**
	 * True only when the washer's model name matches the one model checked in SwitchView(0); it
	 * changes how course names are labelled in the list and the detail page.
	 */
	private Boolean isrocky3uxcontrol = false;
	private Boolean iscommoncontrol = true;

	private String down_course_code = null;
	private OpenAPIService mHttpServiceBinder = null;

	private final boolean DEBUG_DEFINE = true;
    CourseDownloadThread courseDownloadThread;

	private final String TAG = "SmartAdapt";
	/**
	 * mListNames backs MyAdapter; CourseListThread clears and refills it for each list load.
	 */
	private List<String> mListNames = new ArrayList<String>();
	private List<String> mListMacroEngNames = new ArrayList<String>();

	//Second Login
    PopupWindow mPopup;
	/**
	 * Popup fields; none is shown in this class.
	 */
	PopupWindow mServerSelectPopup = null;

	PopupWindow mRegPopup = null;

    ViewGroup mMainFrame;

    Button mSlectDownloadBtn;
    Button mDownloadedDel;
    TextView mEmptyDownloadedCourse;
	// downloaded main layout button support
    LinearLayout mbtnDownloadedPanel;
    ViewGroup mMainView1, mMainView_VIEW_PRODUCT_REG_ONLY_SOKET;
    ViewGroup mMainView2;
    ViewGroup mMainView3;
	// Main view
    ViewGroup mMainView5;
    ViewGroup mMainView6;
	// downloaded course list
    ListView mList, mDownloadedList;
    /**
     * mListAdapter shows server courses; mDownloadedAdapter shows courses already on the device
     * and tracks which are checked for deletion.
     */
    MyAdapter mListAdapter;
    DownloadedAdapter mDownloadedAdapter;
    EditText mEditID, mEditPassword;
    CheckBox mRememberIDCheckBox, mAutologinCheckBox;

    ImageView prostart, proremain;
	// view page number
	int curPage = -1;
    /**
     * Index of the clicked course in mCourse; CourseDownloadThread sends
     * mCourse[mCoursePos].courseCd.
     */
    int mCoursePos;
    int mUpdateCount;
    boolean mServerPageViewStatus;

	// Download Course manager
    DownloadedCourseManager mDownloadedCourseManager;

    /**
     * Progress percent for a download. CourseDownloadThread sets it to 5, each code 21 adds 10 and
     * code 18 shows 100.
     */
    int mProgressNumber;

    // /////////////////////////////////////////////////////////////////////////////////////////
	private int mLgSSID_NetworkID = 0;

	/**
	 * user_setting preferences hold region, login status and the saved ID and password that
	 * CLoginOption manages.
	 */
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

    // /////////////////////////////////////////////////////////////////////////////////////////
    // PUSH LaundryPushService
	LaundryPushDebugLog mdebugLog = null;
	// push service
	private final String PUSH_SERVICE_TAG = "PushService";
	LaundryPushService mLaundryPushService = null;
	/**
	 * LaundryPushSettings keys read here: "DeiviceID" (spelled as it stands) gates saving the
	 * password and offering auto login, "PushServiceAllowPopup" records that the allow popup was
	 * answered, and "PushServiceAllow" records the push state.
	 */
	private SharedPreferences push_settings = null;
	private SharedPreferences.Editor push_editor = null;
	PopupWindow mPushServiceAllowCheckPopup = null;
    View mPushBackgroundView;

    // ///////////////////////////////////////////////////////////////////////
	// Wi-Fi info dialog
    private DialogWiFiInfo mDialog;
	/**
	 * Set once the Wi-Fi info dialog has been shown and never cleared in this class; while true,
	 * onStop skips its Home-key logout.
	 */
	private boolean mbShowWifiINFO = false;
	/**
	 * The link button of the Wi-Fi info dialog switches to page 30, the socket-only product
	 * registration view.
	 */
	private DialogWiFiInfo.OnConfirmClickListener	mDlgWifiConfirmLink =  new DialogWiFiInfo.OnConfirmClickListener() {
		@Override
		public void onSet(boolean stringValue) {
			SwitchView(30);
		}
	};

    // /////////////////////////////////////////////////////////////////////////////////////////
	private DialogWiFiInfo.OnConfirmClickListener	mDlgWifiConfirmClose =  new DialogWiFiInfo.OnConfirmClickListener() {
		@Override
		public void onSet(boolean stringValue) {
			// The close button of the Wi-Fi info dialog ends the activity.
			finish();
		}
	};

	/**
	 * Confirm button: with an active network it closes the dialog, turns Wi-Fi on if needed and
	 * starts the modem connection; without one it shows an alert whose close button finishes the
	 * activity.
	 */
	private DialogWiFiInfo.OnConfirmClickListener	mDlgWifiConfirm =  new DialogWiFiInfo.OnConfirmClickListener() {
		@Override
		public void onSet(boolean stringValue) {
			if( Util.isActiveNetwork( getApplicationContext() ) == true ){
				if( mDialog != null )	mDialog.dismiss();
				mDialog = null;
				DebugLog.d("DEBUG", " >>>>> mDialog(WiFi info) Close");

				// WIFI MODE
				WifiManager wfMgr = (WifiManager)getSystemService(WIFI_SERVICE);

			    // Wi-Fi is enabled only when it is both reported off and not in the ENABLED state.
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

	/**
	 * Drives the modem connection. Code 801 shows the loading page and posts 1; code 1 starts a
	 * worker that adds the modem network and calls Connect; the worker posts 802 with arg1 1 on
	 * success or 0 on failure; 802 opens ProductSettingAct or a retry alert.
	 */
	Handler mModemConnectHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Connect checks bloop once a second and gives up when it is false, so it must
					// be set before the worker starts.
					bloop = true;
					new Thread(new Runnable() {
						@Override
						public void run() {
							 boolean bConnected = false;
							 // Gives this worker thread its own Looper. The connect result is
							 // posted to mModemConnectHandler, then the looper is quit so that
							 // loop() returns and this thread ends.
							 Looper.prepare();
							 try {
								// AddLGSSIDWiFiConfig returns the id from WifiManager.addNetwork,
								// which is -1 when adding fails; Connect then gets false from
								// enableNetwork. Any exception is swallowed and leaves bConnected
								// false.
								bConnected = Connect((WifiManager)getSystemService(WIFI_SERVICE), AddLGSSIDWiFiConfig());
							 } catch (Exception e) { }
							 mModemConnectHandler.sendMessage( mModemConnectHandler.obtainMessage(802, bConnected ? 1 : 0, 0) );
							 Looper.myLooper().quit();
							 Looper.loop();
							}
					}).start();
					break;
				case 801:
					SwitchView(6);
					mModemConnectHandler.sendEmptyMessage(1);
					break;
				case 802:
					if( msg.arg1 == 1 ){
						Intent ii = new Intent(SmartAdaptActivity.this, ProductSettingAct.class);
						ii.putExtra("MODEMAPCONNECTED", true);
						// ISREGISTERED is false only when the login found neither a washer nor a
						// dryer.
						if(IsLogin.getIsNonWasher() && IsLogin.getIsNonDryer()){
							ii.putExtra("ISREGISTERED", false);
						} else {
							ii.putExtra("ISREGISTERED", true);
						}
						ii.putExtra("LGMODEM_NETWROKID", mLgSSID_NetworkID);
						ii.putExtra("come_from_activity", 102);
						// NEW_TASK with CLEAR_TOP starts ProductSettingAct on top of a cleared
						// task stack for it.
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

    // ///////////////////// MODEM UI////////////////////////////

	// Handler
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Main-thread dispatcher for every result code from the worker threads, the socket
			// code and OpenAPIService. It holds the only view changes those sources cause.
			switch(msg.what){
			case 2: // login success
				// push_settings is read in onCreate before any login thread can post here. With a
				// device ID the full save logic runs, which may keep the encrypted password;
				// without one only the ID can be kept.
				if(push_settings.getBoolean("DeiviceID", false) == true){
					setSavePass();
				}else{
					notDeviceIDSetID();
					mdebugLog.i(TAG, "[[DEVICEID]] DevID is Null Remember ID" );
				}

				// Washers are scanned before dryers, so mModelType ends as the type of the last
				// match in the second loop. Example: entries [201, 202] give "201" after the first
				// loop and "202" after the second.
				for(int i = 0; i < mEntityList.size(); i++){
					if ("201".equals(mEntityList.get(i).getDeviceType())) {
						IsLogin.setNonWasher(false);
						mModelType = mEntityList.get(i).getDeviceType();
						if(  mUISettingWasher == null ){
							// Created once per activity; later logins keep the existing setting
							// even if the model differs.
							mUISettingWasher = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartAdaptActivity.this);
						}
					}
				}
				for(int i = 0; i < mEntityList.size(); i++){
					if ("202".equals(mEntityList.get(i).getDeviceType())) {
						IsLogin.setNonDryer(false);
						mModelType = mEntityList.get(i).getDeviceType();
						if( mUISettingDryer == null ){
							mUISettingDryer = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartAdaptActivity.this);
						}
					}
				}

				// Push is handled when either device's setting says push is possible.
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

					// The first time push is used, the login details are written to the info file
					// before anything reads it.
					if(!mLaundryPushService.isInfoFileExist(getBaseContext())) {
						mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
						mLaundryPushService.saveInfoFile(getBaseContext());
					}

					// The allow popup is offered only while it has never been answered and a
					// device ID exists.
					if(push_settings.getBoolean("PushServiceAllowPopup", false) == false && push_settings.getBoolean("DeiviceID", false) == true) {
						MakePushAllowPopupWindows();
					}

					// A different user: the old registration is removed and the result is kept, 0
					// storing allow as false and anything else true; then the info file is
					// rewritten for the new user and the popup is offered again.
					if(mLaundryPushService.isUserChanged(getBaseContext(), mLoginID)) {
						int unregistResult = mLaundryPushService.UnRegistPushService(getBaseContext());

						if(unregistResult == 0) {
							push_editor.putBoolean("PushServiceAllow", false);
						} else {
							push_editor.putBoolean("PushServiceAllow", true);
						}
						push_editor.commit();

						mLaundryPushService.deleteInfoFile(getApplicationContext());
						mLaundryPushService.setLoginInformation(mLoginID, mLoginPasswd, mEntity.getLgLiginMbrID(), CRegion.getRegion());
						mLaundryPushService.saveInfoFile(getBaseContext());

						if(push_settings.getBoolean("DeiviceID", false) == true){
							MakePushAllowPopupWindows();
						}
					}
					// The session is stored in static holders before SwitchView(0), which rebuilds
					// mEntityList from CSESSION.LOGIN_XML and LOGIN_COOKIE.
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
			// Code 4, the account has no washer or dryer. The login data is still stored; region 1
			// marks both devices absent and opens the Wi-Fi info dialog for modem setup, other
			// regions go to page 7, which logs out and unchecks auto login without adding a view.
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

				if(CRegion.getRegion() == 1) {
					IsLogin.setNonWasher(true);
					IsLogin.setNonDryer(true);

					ShowDialogWifiInfo();
				}else{
					SwitchView(7);
				}
				break;
			case 5: // wrong password
				// Codes 5, 6 and 15 log out and clear auto login so the wrong credentials are not
				// reused; closing the alert goes to page 2, the login screen.
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				showAlert(getString(R.string.txt_pass_error), getString(R.string.txt_password_fail), 2);
				break;
			case 6: // unknown ID
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				// Region 2 shows one unknown-ID message, every other region another.
				if(CRegion.getRegion() == 2)
					showAlert(getString(R.string.txt_id_error), getString(R.string.txt_no_id), 2);
				else
					showAlert(getString(R.string.txt_id_error), getString(R.string.kr_login_common_popup_msg_not_regist_id), 2);
				break;
			case 7:
				SecondLoginPopupWindow();
				break;
			case 8: // network error
				// Login failed with an exception; the stored LoginStatus is cleared so the next
				// start does not assume a session.
				IntroAct.mIsLogin.setLogout();
				editor.putBoolean("LoginStatus", false);
				editor.commit();
				showAlert(getString(R.string.txt_error), getString(R.string.txt_network_error), 2);
				break;
			case 9:
				// Code 9 comes from return code 0103. The download path's alert reloads the list
				// when closed (ViewNum 3), the delete path just closes, and with monitorState 0 no
				// alert appears.
				stopMonitoringRT();
				back_button_enable = true;
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlert(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_monitor_103), 3);
				} else if(monitorState == MONITOR_STATE_FROM_DELETE) {
					showAlert(getString(R.string.delete_course_fail_title), getString(R.string.txt_monitor_103));
				}
				break;
			case 10:
				// Code 10 comes from return code 0010. Two model names get a fixed English warning
				// instead of the no-data message.
				SwitchView(0);
				if("VICTOR_W_US".equals(m_modelNm) || "VICTOR_D_US".equals(m_modelNm)){
					showAlert("Warning", "This appliance does not support the Smart Adapt feature.");
				}else{
					showAlert(getString(R.string.txt_adapt_course_download_fail_title), getString(R.string.txt_dont_have_data));
				}

				break;
			case 11: // show the downloaded course list
				// Code 11, list loaded: the downloaded-course adapter is attached only when it
				// reports a downloaded course; an exception hides that list and shows the empty
				// text instead.
				try {
					if(mDownloadedAdapter.ishaveCoursedownload()){
						mDownloadedList.setAdapter(mDownloadedAdapter);
					}
				}catch(Exception e){
					e.printStackTrace();
					mDownloadedList.setVisibility( View.GONE );
					mEmptyDownloadedCourse.setVisibility( View.VISIBLE );
				}
				numOfCourse.setText(mCourseEntityList.size() + " " + getString(R.string.txt_cycle_update));
				SwitchView(3);
				break;
			case 12: // Network error
				// Code 12, network or server failure. arg1 1 means a thread hit a null work list
				// or the dryer had no network; its alert returns to IntroAct, while other arg1
				// values pick the download or delete wording from monitorState.
				back_button_enable = true;
				mIsFirst = false;
				threadStop();
				disConnect();
				closeProgressBar();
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
				// Code 18, download finished: the bar is drawn at proremain's full width and the
				// download button is disabled, while the title buttons become clickable again.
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

					// On the one model name checked here the alert appears only while page 5 is
					// showing; on any other model it always appears. Both alerts reload the list
					// when closed.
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
				// Code 21, one progress step per work-status poll. Back stays blocked during the
				// download. Example: from 5 the steps show 15, 25 … 95; the next step would give
				// 105, so it is set back to 95 and holds there until code 18.
				back_button_enable =false;
				mProgressNumber += 10;

				if(mProgressNumber > 100){
					mProgressNumber = 95;
				}
				mUpdateCount++;

				// mUpdateCount cycles the three downloading texts: counts 1, 2, 3 show texts 1, 2,
				// 3, then 4 shows text 1 again.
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
				// Bar width is the percent of proremain's width. Example: 45% of a 300-pixel track
				// gives 135 pixels.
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
			// Code 25. On the delete path MonitorState sends it when the device's current course
			// is one of the downloaded ones, so that course cannot be deleted yet.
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
				// For protocol 101 the result is fetched from the service; otherwise
				// sendJSONDataToActivityByBroadcast has already stored it in mMonitorResultEntity.
				if(mUISetting.getProtocolType() == 101){
					mMonitorResultEntity = mHttpServiceBinder.getDmResultEntity();
				}

				MonitorState();
				// The relay connection has served its check; the next download or delete opens
				// its own, and a reader left on this one would take that one's replies.
				threadStop();
				disConnect();
				break;

			case 28: // no response received
				DebugLog.d("DEBUG", " ##### mHandler::HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP " );
				// Code 28 is a response timeout. It is ignored when a reply arrived in time
				// (mfReceivResponse true); the socket-failure paths clear that flag first so the
				// alert always shows.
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
				// arg1 17 comes from the login threads' fallback branch; it clears auto login and
				// returns to the login page, while other senders return to IntroAct.
				closeProgressBar();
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
			// Codes 31, 32 and 33 are sent by MonitorState for device states 63, 62 and 64.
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
				// Code 34 comes from login return code 0208; the session and auto login are
				// cleared before the login page and the notice appear.
				IntroAct.mIsLogin.setLogout();
				editor.putBoolean("LoginStatus", false);
				editor.commit();
				mCLoginOption.UnCheckAutoLogin();
				SwitchView(2);
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_admit_email));
				break;
			case 36: // demo mode
				// Code 36 is sent for device states 70 to 77.
				closeProgressBar();
				if(monitorState == MONITOR_STATE_FROM_DOWNLOAD) {
					showAlertDeviceNotConnect(getString(R.string.txt_notify), getString(R.string.common_demo_animation));
				} else {
					showAlert(getString(R.string.txt_notify), getString(R.string.common_demo_animation));
				}
				break;
			case 37: // reload the course list
				// Code 37 means a delete finished; the list is loaded again so both lists show the
				// new contents.
				closeProgressBar();
				CourseListThread listUpadate = new CourseListThread();
				listUpadate.start();
				break;
			case 38:
				closeProgressBar();
				showAlert(getString(R.string.txt_notify), getString(R.string.delete_fail_etc));
				break;
			case 39:
				// Code 39 starts the real download check: with a connected socket it marks the
				// download path and asks the device for its state, and without one it fires the
				// timeout alert at once.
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
				// Code 40: the chosen course is already on the device; closing the alert reloads
				// the list.
				showAlertDuplicate(getString(R.string.txt_notify), getString(R.string.downloaded_course_duplicate));
				break;
			case 41: // storage full: the oldest downloaded course gets replaced
				// Code 41 builds its question around the oldest downloaded course's name;
				// answering yes posts code 39 to go ahead.
				String temp = "\uac00\uc7a5 \uc624\ub798\ub41c '" + mDownloadedCourseManager.getOldestDownloadedCourse() + "'\uac00 \uc0ad\uc81c\ub418\uace0, \uc0c8\ub85c\uc6b4 \ucf54\uc2a4\ub85c \uc800\uc7a5\ub429\ub2c8\ub2e4.\n\uacc4\uc18d \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
				showAlertMax(getString(R.string.txt_notify), temp);
				break;
			}
		}
	};
	/**
	 * Deletion always asks first; the yes button in showAlertDeleteCourse starts the device check.
	 */
	View.OnClickListener mDownloadedDelListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			showAlertDeleteCourse(getString(R.string.txt_notify), getString(R.string.downloaded_deleted_question));
		}
	};
	/**
	 * Toggles between checking all and none; the label shows the opposite action to what was just
	 * done, and the button panel follows whether anything is checked.
	 */
	View.OnClickListener mSlectDownloadBtnListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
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
	 * Keeps the panel and the select-all label in step with each checkbox change in the downloaded
	 * list.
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
				mSlectDownloadBtn.setText( R.string.downloaded_unselect_all );
			}
			else
			{
				mSlectDownloadBtn.setText( R.string.downloaded_select_all );
			}
		}
	};
	boolean mIsFirst = false;
	int[] mImgProgress = {R.drawable.progressbar_ani_00, R.drawable.progressbar_ani_01, R.drawable.progressbar_ani_02, R.drawable.progressbar_ani_03,
			R.drawable.progressbar_ani_04, R.drawable.progressbar_ani_05, R.drawable.progressbar_ani_06, R.drawable.progressbar_ani_07,
			R.drawable.progressbar_ani_08, R.drawable.progressbar_ani_09, R.drawable.progressbar_ani_10, R.drawable.progressbar_ani_11,
			R.drawable.progressbar_ani_12, R.drawable.progressbar_ani_13, R.drawable.progressbar_ani_14, R.drawable.progressbar_ani_15,
			R.drawable.progressbar_ani_16, R.drawable.progressbar_ani_17, R.drawable.progressbar_ani_18, R.drawable.progressbar_ani_19,
			R.drawable.progressbar_ani_20, R.drawable.progressbar_ani_21, R.drawable.progressbar_ani_22, R.drawable.progressbar_ani_23,
			R.drawable.progressbar_ani_24, R.drawable.progressbar_ani_25};

	/**
	 * The one alert this activity tracks; ShowAlertDlg replaces it and closeAlertDlg dismisses and
	 * clears it.
	 */
	private AlertDialog mAlertDlg = null;

    // ///////////////////////////////////////////////////////////////////////////////
    // Adapter showing the entries of mListNames
    private class MyAdapter extends BaseAdapter {

        /**
         * Inflates _layout rows, which must contain a TextView with id Message.
         */
        private LayoutInflater mInflater;

        private int _layout;

        public MyAdapter(Context context, int layout) {
            mInflater = LayoutInflater.from(context);
            _layout = layout;
        }

        @Override
        public int getCount() {
            return mListNames.size();
        }

        @Override
        public String getItem(int position) {
            return mListNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // Recycled row views are reused so only the text changes.
            if (convertView == null) {
                convertView = mInflater.inflate(_layout, parent, false);
            }

            View v = convertView;

            TextView mText = (TextView) convertView
                    .findViewById(R.id.Message);
            mText.setText(getItem(pos));

            return v;
        }
    }

    /**
     * Opens the Wi-Fi info dialog only when none is open; cancelling it closes the dialog and
     * finishes the activity.
     */
    private void ShowDialogWifiInfo() {

        if (mDialog == null) {

            mbShowWifiINFO = true;

            mDialog = new DialogWiFiInfo(SmartAdaptActivity.this, mDlgWifiConfirm, mDlgWifiConfirmClose, mDlgWifiConfirmLink);

            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    mDialog.dismiss();
                    mDialog = null;
                    finish();
                }
            });

            mDialog.show();
        }
    }

    /**
     * Ensures Wi-Fi is on, then queues the modem connection. A device that reports Wi-Fi disabled
     * yet in the ENABLED state gets an alert that finishes the activity, and code 801 is still
     * posted after it.
     */
    void startModemConnect() {

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {

            if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                wifiManager.setWifiEnabled(true);
            } else {
                try {
                    AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
                    adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            finish();
                        }
                    });
                    adb.setTitle(getString(R.string.retry_wifimode_title));
                    adb.setMessage(getString(R.string.network_error));
                    adb.show();
                } catch (Exception e) {
                    DebugLog.e("Exception - alert", e.toString());
                }
            }
        }

        // 801: modem Wi-Fi connect message
        if (mModemConnectHandler.hasMessages(801))
            mModemConnectHandler.removeMessages(801);

        // Any pending 801 is removed first, so repeated calls queue only one connection attempt.
        mModemConnectHandler.sendEmptyMessage(801);

    }

    /**
     * Builds an open network entry with no key management for the modem and adds it, returning the
     * new network id.
     */
    private int AddLGSSIDWiFiConfig() {
        /* Add LG SSID */
        WifiConfiguration wc = new WifiConfiguration();
        // WifiConfiguration needs the SSID wrapped in double quotes.
        wc.SSID = "\"".concat("LG_Smart_Laundry").concat("\"");
        wc.status = WifiConfiguration.Status.DISABLED;
        wc.allowedAuthAlgorithms.set(AuthAlgorithm.OPEN);
        wc.allowedKeyManagement.set(KeyMgmt.NONE);
        wc.allowedProtocols.set(Protocol.RSN); //WPA-2
        wc.allowedProtocols.set(Protocol.WPA); //WPA
        wc.allowedAuthAlgorithms.clear();
        wc.allowedPairwiseCiphers.set(PairwiseCipher.CCMP); //AES
        wc.allowedGroupCiphers.set(GroupCipher.WEP40);
        wc.allowedGroupCiphers.set(GroupCipher.WEP104);
        wc.allowedGroupCiphers.set(GroupCipher.CCMP); //AES
        wc.allowedGroupCiphers.set(GroupCipher.TKIP);

        WifiManager mWFManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        return mWFManager.addNetwork(wc);
    }

    /**
     * Asks the platform to join networkId, disabling others, then polls the connection info once a
     * second until the modem link is up, the tries run out or bloop is cleared.
     */
    private boolean Connect(WifiManager wfManager, int networkId) {

        DebugLog.d("SmartAdapt", "Connect() WifiManager : " + wfManager.toString() + ", networkId : " + networkId);

        boolean bFlag;

        bFlag = wfManager.enableNetwork(networkId, true);

        if (bFlag) {

            // 30 / 2 gives 15 tries of about one second each, so about 15 seconds before giving
            // up.
            int m_connectCnt = 30 / 2;
            do {
                // bloop is cleared on success and after the last try; a false value also ends a
                // later loop at its next check.
                if (!bloop) {
                    return false;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                WifiInfo tmpInfo = wfManager.getConnectionInfo();
                NetworkInfo.DetailedState ni_ds = WifiInfo.getDetailedStateOf(tmpInfo.getSupplicantState());
                // Success needs the modem SSID, a nonzero IP, a COMPLETED supplicant state and a CONNECTED or
                // OBTAINING_IPADDR detailed state; anything else counts as one failed try.
                if (tmpInfo.getIpAddress() != 0 && tmpInfo.getSSID() != null && "LG_Smart_Laundry".equals(tmpInfo.getSSID().replace("\"", ""))) {
                    if (tmpInfo.getSupplicantState().toString().equals("COMPLETED") && (ni_ds == NetworkInfo.DetailedState.CONNECTED || ni_ds == NetworkInfo.DetailedState.OBTAINING_IPADDR)) {
                        // The reported SSID is compared without the quotes that some platforms
                        // add around it.
                        if ("LG_Smart_Laundry".equals(tmpInfo.getSSID().replace("\"", "")))
                            mLgSSID_NetworkID = tmpInfo.getNetworkId();

                        System.out.println("\n\n\ubaa8\ub380 \uc811\uc18d \uc131\uacf5 : \uc5f0\uacb0\ub41c \ub124\ud2b8\uc6cc\ud06c \uc815\ubcf4\n"
                                + tmpInfo.getSSID());
                        // The network id kept above is what code 802 passes on as
                        // LGMODEM_NETWROKID.
                        bloop = false;
                        return true;
                    }
                }
                m_connectCnt -= 1;
                System.out.println("\n\n\ubaa8\ub380 \uc811\uc18d Retry countrt : " + m_connectCnt);
            } while (m_connectCnt != 0);

            System.out.println("\n\n\ubaa8\ub380 \uc811\uc18d \uc2e4\ud328 : \uc81c\ud488\uc774 SET \ubaa8\ub4dc\uc778\uc9c0\n\ud655\uc778\ud558\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4");

            bloop = false;
        }
        return false;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Sets up every page once, restores saved login options, wires all buttons, then either
		// waits for a login or continues an existing session.
		super.onCreate(savedInstanceState);
		DebugLog.e("Adapt OnCreate", "Adapt OnCreate()");
		DebugLog.e("Adapt OnCreate", "Adapt OnCreate() mIslogin : "+ IntroAct.mIsLogin);
		// Clears the Home flags of the other screens so a stale value does not make them log out
		// or restart.
		IntroAct.mIsPressHomeKey = false;
		NFCMenuActivity.mIsPressHomeKey = false;
		NfcTaggingAct.mIsPressHomeKey = false;
		SmartAdaptMenu.mIsPressHomeKey = false;
		
		Intent mintent = new Intent(this, OpenAPIService.class);
		bindService(mintent, mConnection, Context.BIND_AUTO_CREATE);
		
		// StrictMode checks are turned off for this thread from API 10 up, so network calls made
		// on the main thread, such as the logout in onBackPressed, are allowed.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		locale = getBaseContext().getResources().getConfiguration().locale; //언어설정 가져오기
		lancode = locale.getLanguage(); // 가져온 언어설정을 stirng 으로 변환
		
		// The loading layout holds MainFrame, the container that SwitchView fills; mMainView6 is a
		// second copy of it used as the loading page.
		setContentView(R.layout.smartadapt_loading);

		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		mService = new DmService();
		mEncrypt = new Md5Encrypt();
		dxp = new DmXmlParser();
		mLaundryPushService = new LaundryPushService();
		mPushBackgroundView = View.inflate(this, R.layout.smartdiagnosis, null);
		mdebugLog = new LaundryPushDebugLog();
		
		LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// All pages are inflated up front and kept, so SwitchView only swaps them and their state
		// survives page changes.
		mMainView2 = (ViewGroup) mLayoutInflater.inflate(R.layout.login, null,
				false);
		mMainView3 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.smartadapt_laundry_list, null, false);
		mMainView5 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.smartadapt_course_clicked, null, false);
		mMainView6 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.smartadapt_loading, null, false);
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET = (ViewGroup) mLayoutInflater.inflate(
				R.layout.product_registration_only_socket, null, false);
		
		mMainView2.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);
		mMainView3.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);
		mMainView3.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);
		mMainView5.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);
		mMainView5.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);

		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		
		proremain = (ImageView) mMainView5.findViewById(R.id.img_proremain);
		prostart = (ImageView) mMainView5.findViewById(R.id.img_prostart);

		((TextView) mMainView2.findViewById(R.id.txtTitle))
				.setText(getString(R.string.txt_smart_adapt_title));
		
		mEditID = (EditText) mMainView2.findViewById(R.id.editLoginID);
		mEditPassword = (EditText) mMainView2
				.findViewById(R.id.editLoginPassword);

		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();

		mStopStatus = false;

		mWasherMacroEngNameArray = getResources().getStringArray(
				R.array.washer_macro_eng_name);
		mrocky3courses = getResources().getStringArray(
				R.array.washer_monitor_course_rocky_kor);
		mServerPageViewStatus = false;

		mCLoginOption = new CLoginOption(settings, editor);

		// A stored LOCAL_INT wins; otherwise a Korean locale gives region 1 and any other locale
		// region 2.
		if (lancode.equals("ko")) {
			CRegion.setRegion(settings.getInt("LOCAL_INT", 1));
		} else {
			CRegion.setRegion(settings.getInt("LOCAL_INT", 2));
		}

		mAutologinCheckBox = (CheckBox) mMainView2
				.findViewById(R.id.rememberMeCheckBox);
		mRememberIDCheckBox = (CheckBox) mMainView2
				.findViewById(R.id.rememberIDCheckBox);

		mDownloadedDel = (Button) mMainView3.findViewById(R.id.DownloadedDelBtn);
		mSlectDownloadBtn = (Button) mMainView3
				.findViewById(R.id.DownloadedSelect);
		mbtnDownloadedPanel = (LinearLayout) mMainView3
				.findViewById(R.id.DownloadedBtnPanel);
		
		mSlectDownloadBtn.setOnClickListener(mSlectDownloadBtnListener);
		mDownloadedDel.setOnClickListener(mDownloadedDelListener);

		numOfCourse = (TextView) mMainView3.findViewById(R.id.txt_number_of_new_course);

		// 아이디 저장 체크박스 선택시 해야할꺼
		mRememberIDCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Unchecking remember-ID also unchecks auto login, because auto login
						// needs the saved ID.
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

		// 자동로그인 저장 체크박스 선택시 해야할꺼
		mAutologinCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checking auto login forces remember-ID on. The legal notice appears only
						// when the option was stored as off.
						if (isChecked) {
							if (!mRememberIDCheckBox.isChecked()) {

								mCLoginOption.CheckRememberID();
								mRememberIDCheckBox.setChecked(true);
							}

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
		
		push_settings = getSharedPreferences("LaundryPushSettings", Context.MODE_PRIVATE);
		boolean check_devID = push_settings.getBoolean("DeiviceID", false);
		
		// Without the device-ID flag auto login is hidden and only the saved ID is filled in.
		if(check_devID == true) {
			mAutologinCheckBox.setVisibility(View.VISIBLE);
			setLoginInfo();
		}else {
			mdebugLog.i("SmartAdapt", "[[DEVICEID]] DevID is Null Remember ID");
			mAutologinCheckBox.setVisibility(View.GONE);
			notDeviceIDsetLoginInfo();
		}
		
		/** 로그인 버튼 클릭시 행동*/
		mMainView2.findViewById(R.id.btn_do_login).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The keyboard is hidden and the loading page shown before LoginThread
						// starts; the thread reads the fields again itself.
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mEditID.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(mEditPassword.getWindowToken(), 0);
						
						SwitchView(6);
						mLoginID = mEditID.getText().toString();
						mLoginPasswd = mEditPassword.getText().toString();

						LoginThread loginThread = (new LoginThread());
						loginThread.start();
					}
				});

		mMainView2.findViewById(R.id.btn_id_reg).setOnClickListener(new View.OnClickListener() { 

			@Override
			public void onClick(View arg0) {
				// Marked as a deliberate exit so onStop does not log out while member registration
				// is open.
				mIsPressWifiSettingKey = true;
				Intent intent = new Intent(getBaseContext(), MemberJoinAct.class);  
				startActivity(intent); 

			}            
		});  

		mMainView2.findViewById(R.id.btn_how_to_reg).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Page 8 clears the frame and resets the socket and USB flags without
						// adding a view.
						SwitchView(8);
					}
				});

		mEmptyDownloadedCourse = (TextView) mMainView3
				.findViewById(R.id.txt_dont_have_downloaded_course);
		
		//다운로드 코스 리스트
		mList = (ListView) mMainView3.findViewById(R.id.List);
		// Replaced by a new adapter on every SwitchView(0).
		mListAdapter = new MyAdapter(this, R.layout.couse_list_item);
		mList.setAdapter(mListAdapter);

		//내 다운로드 코스 리스트
		mDownloadedList = (ListView) mMainView3
				.findViewById(R.id.downloadedListView);
		// Not attached to mDownloadedList here; handler code 11 attaches it after a list load
		// finds downloaded courses.
		mDownloadedAdapter = new DownloadedAdapter(this,
				R.layout.downloaded_couse_list_item);
		
		mDownloadedAdapter.setClickCheckBoxEvent(mCheckBoxEvent);


		mDownloadedCourseManager = new DownloadedCourseManager();

		// A long press on a downloaded course shows its name and description; a tap selects it.
		mDownloadedList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			// Returns true so the long press is consumed and not followed by a normal click.
			public boolean onItemLongClick(AdapterView<?> parent, View v, int pos, long id) {
				Intent intent = new Intent(getBaseContext(), DownloadedCourseInfoActivity.class);
				intent.putExtra("course", mDownloadedCourseManager.getDownloadCourse(pos));
				startActivity(intent);
				return true;
			}
		});

		//코스 전용 다운로드 목록 중 하나를 선택 했을 때 Event
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				DebugLog.e("SmartAdapt", "ItemSelect pos  : " + pos);

					// pos indexes mCourse directly, so the course list must be in the same order
					// as the shown rows.
					mCoursePos = pos;
					// Two fixed course names on the special model get their own labels, other
					// courses get the name plus the localized course word, and remaining names on
					// the special model show the bare name, matching how CourseListThread labels
					// rows.
					if(mCourse[mCoursePos].name.equals("탈수전용") && isrocky3uxcontrol){
						((TextView) mMainView5.findViewById(R.id.txtCourse_new))
						.setText("탈수전용 코스");

					}else if(mCourse[mCoursePos].name.equals("헹굼+탈수") && isrocky3uxcontrol){
						((TextView) mMainView5.findViewById(R.id.txtCourse_new))
						.setText("헹굼+탈수 코스");

					}else if (isrocky3uxcontrol == false) {
					((TextView) mMainView5.findViewById(R.id.txtCourse_new))
							.setText(mCourse[mCoursePos].name + " "
									+ getText(R.string.course));

				} else {

					((TextView) mMainView5.findViewById(R.id.txtCourse_new))
							.setText(mCourse[mCoursePos].name);
				}

				((TextView) mMainView5.findViewById(R.id.txtCourse_desc)) 
						.setText(mCourse[mCoursePos].courseInfo);

				((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new)).setVisibility(View.VISIBLE);
				((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new))
						.setText(R.string.adaptinfo);
				
				((TextView) mMainView5.findViewById(R.id.txt_pro_percent))
				.setText(Integer.toString(0) + "%");
				
				// Page 5 runs adaptInit, which resets the download button and progress texts.
				SwitchView(5);
				
			}
		});

		//다운로드 버튼 클릭시 행동
		mMainView5.findViewById(R.id.btn_download_new).setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {
						// After a finished download the button reloads the list; otherwise it
						// starts a new download.
						if (mIsComplete) {

							SwitchView(6);

							//코스 download에 따른 thread start
							CourseListThread CourseListThread = (new CourseListThread());
							CourseListThread.start();
							mIsComplete = false;

						} else {
							back_button_enable = false;
							mMainView5.findViewById(R.id.txtAdaptInfo_new).setVisibility(View.GONE);
							mMainView5.findViewById(R.id.downloadlayout).setVisibility(View.VISIBLE);
							// mModelType was set by smartadaptmodelselectdelete when the list was
							// loaded; "201" is a washer and "202" a dryer.
							if(mModelType.equals("201")) {
								((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new)).setText(getString(R.string.adaptinfo));
							} else if(mModelType.equals("202")) {
								((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new)).setText(getString(R.string.common_dryer_adpat_download_clicked));
							}
							
							// For washers the bar restarts at zero width and the buttons are
							// locked until code 18 or an error releases them.
							if(mModelType.equals("201")) {
								FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);	
								prostart.setLayoutParams(layoutParams);
								mMainView5.findViewById(R.id.btn_download_new).setClickable(false);
								mMainView5.findViewById(R.id.btnTitleHome).setClickable(false);
								mMainView5.findViewById(R.id.btnTitleMissed).setClickable(false);
							}
							
							// Models using the downloaded-course API first check duplicates and
							// free slots in DownloadedCourseChkThread, which ends by posting code
							// 39, 40, 41 or 19; other models go straight to the device check.
							if(mUISetting.getIsUseAPIDownloadedCourse()) {
								DownloadedCourseChkThread DownloadedCourseChk = (new DownloadedCourseChkThread());
								DownloadedCourseChk.start();
							} else {
								soketConnect();
								// With no socket, monitorState goes back to 0 and code 28 shows
								// the network alert at once.
								if(nSocket == null || !nSocket.isConnected()) {
									monitorState = 0;
									mfReceivResponse = false;
									mHandler.sendEmptyMessage(28);
								} else {
									monitorState = 1111;
									threadStart();
									connectState();
								}
							}
						}
					}
				});

		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btn_wifi_setting).setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mIsPressWifiSettingKey = true;
				// Opens the system Wi-Fi settings; the flag set above keeps onStop from logging
				// out.
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);

				startActivity(intent);
			}            
		});

		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btn_product_setting).setOnClickListener( new View.OnClickListener() { 

			@Override
			public void onClick(View arg0) {
				mIsPressWifiSettingKey = true;
				// Opens the product page at CNetworkInfo.IP in a browser over plain http.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + CNetworkInfo.IP)); 
				intent.addCategory(Intent.CATEGORY_DEFAULT);

				startActivity(intent);
			}            
		});

		if(IntroAct.mIsLogin.getIsLogin()) {
			// Right after product registration the stored ID and password are used to log in again
			// so the new device appears.
			if(IsLogin.getIsProductComplete()) {				
				DebugLog.d("SmartAdapt", "Complete Regist Product!! Auto Login");
				mLoginID = CDeviceInfo.USER_ID;
				mLoginPasswd = CDeviceInfo.USER_PW;
				SecondLoginThread SecondLoginThread = (new SecondLoginThread());
				SecondLoginThread.start();
				SwitchView(6);
			} else {
				// Otherwise the session kept by IntroAct is reused without a new login.
				mEntityList = IntroAct.mIsLogin.getDmEntity();
				mLoginID = IntroAct.mIsLogin.getLoginID();
				mService = IntroAct.mIsLogin.getDmService();
				DebugLog.e("mIslogin", "mEntity : " + mEntityList.get(0).sessionId);
				SwitchView(0);
			}
		}
		mActivityHandler = mHandler;
	}

	/**
	 * With auto login the encrypted password is saved with the ID; otherwise only the ID is saved,
	 * or nothing.
	 */
	void setSavePass() {
		if (mCLoginOption.getAutoLogin()) {
			DebugLog.d("TAG", "[SEED] Handler mLoginPasswd set");
			String SEED_pass = mLaundryPushService.SEEDCBC_Encryption(mLoginPasswd);
			mCLoginOption.SaveAutoLogin(editor, mLoginID, SEED_pass);
			DebugLog.d("TAG", "[SEED] Handler SEED_pass saved");
		} else {

			if (mCLoginOption.getRememberID()) {

				mCLoginOption.SaveRememberID(editor, mLoginID);
			} else {
				mCLoginOption.NotSave(editor);
			}
		}

	}

	/**
	 * Used when no device ID exists: the password is never saved, only the ID when remember-ID is
	 * on.
	 */
	void notDeviceIDSetID() {
		if (mCLoginOption.getRememberID()) {

			mCLoginOption.SaveRememberID(editor, mLoginID);
		} else {
			mCLoginOption.NotSave(editor);
		}
	}

	/**
	 * Fills only the ID field; the password field stays as it is when the ID is remembered.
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
	 * Chooses the washer when one exists, otherwise the dryer, then loads its course list. It sets
	 * mEntity, mModelType and mUISetting, which every course thread reads.
	 */
	void smartadaptmodelselectdelete(){
		
			SwitchView(6);
			
			if(IsLogin.getIsNonWasher()==false){		
				final CourseListThread moveList = new CourseListThread();			
				mModelType = "201";
				// j becomes 0 when a matching entry is found and -1 when the last entry checked
				// did not match. Example: [202, 201] looking for 201 gives -1 then 0 with a break.
				// An empty list also leaves j at 0 and mEntity unchanged.
				int j=0;
				for(int i=0;i<mEntityList.size();i++){
					if(mModelType.equals(mEntityList.get(i).getDeviceType())){
						mEntity = mEntityList.get(i);
						j = mEntityList.size();
						i = j;
						j = 0;
						break;
					}else{
						j = -1;
					}
				}
				// No entry of this type: code 4 is posted, yet the method goes on with whatever
				// mEntity holds.
				if(0 != j){
					Message msg = new Message();
					msg.what = 4;
					mHandler.sendMessage(msg);
				}
				mUISetting = mUISettingWasher;
				// No setting for this model: code 29 shows the unknown-error alert and the list is
				// not loaded.
				if (mUISetting == null) {
					mHandler.sendEmptyMessage(29);
					return;
				}
				// Protocol 101 talks to the device through OpenAPIService; other protocols use the
				// inherited JSON service set up with this entity.
				if (mUISetting.getProtocolType() == 101) {
					mHttpServiceBinder.setAdaptActivityInstance(SmartAdaptActivity.this);
				}
				else {
					setJsonService(mEntity, mLoginID);
					m_modelNm = mEntity.getModelNm();
				}
				if(Util.isActiveNetwork(getBaseContext()) == true)
				{
					moveList.start();
				}
				else
				{
				     // arg1 1 makes code 12 show the alert that returns to IntroAct.
				     Message NetworkErr = mHandler.obtainMessage(12, 1, 0);
				     mHandler.sendMessage(NetworkErr);
				}
			}
			else{
				SwitchView(6);
				
				final CourseListThread moveList = new CourseListThread();			
				mModelType = "202";
				int j=0;
				for(int i=0;i<mEntityList.size();i++){
					if(mModelType.equals(mEntityList.get(i).getDeviceType())){
						mEntity = mEntityList.get(i);
						j = mEntityList.size();
						i = j;
						j = 0;
						break;
					}else{
						j = -1;
					}
				}
				
				if(0 != j){
					Message msg = new Message();
					msg.what = 4;
					mHandler.sendMessage(msg);
				}
				mUISetting = mUISettingDryer;
				if (mUISetting == null) {
					mHandler.sendEmptyMessage(29);
					return;
				}
				if (mUISetting.getProtocolType() == 101) {
					mHttpServiceBinder.setAdaptActivityInstance(SmartAdaptActivity.this);
				}else {
					setJsonService(mEntity, mLoginID);
					m_modelNm = mEntity.getModelNm();
				}
				if(Util.isActiveNetwork(getBaseContext()) == true)
				{
					moveList.start();
				}
				else
				{
				     // The dryer branch reports a missing network with code 30 instead of code 12.
				     mHandler.sendEmptyMessage(30);
				}
			}
		}
	
	void SwitchView(int page)
	{
		// curPage is not assigned anywhere in this class and stays -1, so this only stops a call
		// with page -1.
		if(curPage==page) return;

		// The frame is emptied first, so pages 2, 7 and 8 leave it empty.
		mMainFrame.removeAllViews();
		
		switch (page)
		{
		case 0:
			
			// Page 0 resets the course list and then either goes to the login page (code 17) or
			// rebuilds the device list from the stored login XML and loads courses.
			mCourse = null;
			mListAdapter = new MyAdapter(this, R.layout.couse_list_item);
			mList.setAdapter(mListAdapter);

			if (IntroAct.mIsLogin.getIsLogin() == false)
			{
				Message msg = new Message();
				msg.what = 17;
				mHandler.sendMessage(msg);
			}
			else
			{
				mService.setLocalURL(CRegion.getServerURL());
				// The entity list is rebuilt from CSESSION, so that data must be stored at login
				// before page 0 is shown.
				mEntityList = DmXmlParser.xmlParsing(CSESSION.LOGIN_XML, CSESSION.LOGIN_COOKIE);
				IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				for( int i = 0 ; i < mEntityList.size(); i++){
					if("201".equals(mEntityList.get(i).getDeviceType()) )
					{
						IsLogin.setNonWasher(false);
						if (mUISettingWasher == null)
						{
							mUISettingWasher = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartAdaptActivity.this);
							// The special-model flag is set only when the washer setting is first
							// created.
							if(mUISettingWasher != null && mUISettingWasher.getModelName().equals("T4923V0Z")){
								isrocky3uxcontrol = true;
							}
							if(mUISettingWasher==null){
								
								Toast.makeText(getApplicationContext(), "Not Registered Washer", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				for( int i = 0 ; i < mEntityList.size(); i++){
					if("202".equals(mEntityList.get(i).getDeviceType()) ){
						IsLogin.setNonDryer(false);
						if (mUISettingDryer == null)
						{
							mUISettingDryer = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartAdaptActivity.this);
							if(mUISettingDryer==null){

								Toast.makeText(getApplicationContext(), "Not Registered Dryer", Toast.LENGTH_SHORT).show();
			}
						}
					}
					}
				mMonitorResultEntity = null;
								
				// With neither device, this activity finishes and the product registration menu
				// opens.
				if(IsLogin.getIsNonWasher()==true&&IsLogin.getIsNonDryer()==true)
				{
					IsLogin.setNonWasher(true);
					{
					Intent intent = new Intent(getBaseContext(), ProductRegMenuAct.class);
					intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_adapt_title));
					finish();
					startActivity(intent);
					}
					
				}
				else
				{
					// Any running socket reader is stopped before a new list load starts.
					disConnect();
					threadStop();
					mMainFrame.removeAllViews();
					smartadaptmodelselectdelete();
				}
			}

			break;

		// A logged-in user restarts this activity; otherwise LoginActivity opens with this
		// screen's title.
		case 2:
            DebugLog.e("SmartAdapt", "SwitchView 2 ..............................");

			if (IsLogin.mIsLogin)
			{
				Intent intent = new Intent(getBaseContext(), SmartAdaptActivity.class);
				finish();
				this.startActivity(intent);
			}
			else
			{
				final Intent intent = new Intent(getBaseContext(), LoginActivity.class);
				intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_adapt_title));

				finish();
				startActivity(intent);
			}
			
			break;

		case 3:
			mIsComplete	= false;
			mMainFrame.addView(mMainView3, -1, -1);
			pageNow = 3;
			// Only the field is cleared; mList keeps the adapter it holds until SwitchView(0)
			// makes a new one.
			mListAdapter = null;
			break;

		case 5:
			adaptInit();
			mMainFrame.addView(mMainView5, -1, -1);	
			pageNow = 5;		
			break;
		case 6:
			mMainFrame.addView(mMainView6, -1, -1);
			pageNow = 6;
			break;
		// Logs out and clears auto login without adding a view; Back on this page sends a logout
		// and goes to page 2.
		case 7:
			IntroAct.mIsLogin.setLogout();
			mCLoginOption.UnCheckAutoLogin();
			pageNow = 7;	
			break;
		case 8:
			ProductRegistrationInit();
			pageNow = 8;
			break;
		case 30:
			mMainFrame.addView(mMainView_VIEW_PRODUCT_REG_ONLY_SOKET, -1, -1);
			((TextView) mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.txtTitle)).setText(R.string.txt_smart_adapt_title);
			pageNow = 30;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Fills the login form from saved settings. A failed decryption of the saved password leaves
	 * the password empty rather than stopping the form.
	 */
	void setLoginInfo(){
		if(mCLoginOption.getAutoLogin()){
			
			String SEED_pass = settings.getString("USER_PASSWORD_SEED", "");
			
			DebugLog.d("SmartAdapt", "[SEED] read preferance USER_PASSWORD_SEED");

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
		} else if(mCLoginOption.getRememberID()){
			
			mLoginID = settings.getString("USER_ID_SEED", "");
			
			mRememberIDCheckBox.setChecked(true);
			mEditID.setText(mLoginID);

		}else{
			mEditID.setText("");
			mEditPassword.setText("");
		}

	}
	
	/**
	 * Clears the socket and USB flags before the registration help page.
	 */
	void ProductRegistrationInit()
	{
		mIsSocketOpen = false;
		mIsUsbOpen = false;
	}
		
	/**
	 * Error alert for the download path. Closing it reloads the course list behind the loading
	 * page; Back is swallowed so the alert can only be closed by its button.
	 */
	void showAlertDeviceNotConnect(String title_, String message_) {
		try {			
			// A Thread can start only once, so each alert makes its own list thread for its
			// button.
			final CourseListThread moveList = new CourseListThread();
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					moveList.start();
					SwitchView(6);
					
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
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
	 * Plain alert whose button only closes it; Back is ignored.
	 */
	void showAlert(String title_, String message_) {
		try {			
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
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
	 * The buttons are swapped: the positive one says no and only closes, the negative one says yes
	 * and starts the device check for a delete.
	 */
	void showAlertDeleteCourse(String title_, String message_) {
		try {			
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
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
					
					createProgressBar();
					soketConnect();
					// A connected socket marks the delete path (2222) before asking for the device
					// state; without one, code 28 shows the network alert.
					if(nSocket != null && nSocket.isConnected()) {
						monitorState = 2222;
						threadStart();
						connectState();
					} else {
						monitorState = 0;
						mfReceivResponse = false;
						mHandler.sendEmptyMessage(28);
					}					
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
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
	 * Closing the duplicate alert shows the loading page and reloads the list.
	 */
	void showAlertDuplicate(String title_, String message_) {
		try {			
			
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					SwitchView(6);
					final CourseListThread moveList = new CourseListThread();
					moveList.start();
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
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
	 * The positive button is no: it resets the detail page and lets Back work again. The negative
	 * button is yes and posts code 39 to download anyway.
	 */
	void showAlertMax(String title_, String message_) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					closeAlertDlg();
					adaptInit();
					back_button_enable = true;
					mMainView5.findViewById(R.id.txtAdaptInfo_new).setVisibility(View.VISIBLE);
					mMainView5.findViewById(R.id.downloadlayout).setVisibility(View.GONE);
				}
			});
			adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					closeAlertDlg();
					Message msg = mHandler.obtainMessage(39);
					mHandler.sendMessage(msg);
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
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
	 * ViewNum picks what closing does: 0 returns to IntroAct, 3 reloads the course list without
	 * changing page, and any other value is passed to SwitchView.
	 */
	void showAlert(String title_, String message_, final int ViewNum) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					
					if (ViewNum == 0)
					{
						Intent intent3 = new Intent(getBaseContext(), IntroAct.class);								
					     intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);        		
					     startActivity(intent3);
					} else if (ViewNum == 3) {
						CourseListThread listUpdate = new CourseListThread();
						listUpdate.start();
					} else {
						SwitchView(ViewNum);				
					}
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);


			ShowAlertDlg(adb);

		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}
	
	void progressing(int end) {
		
	}
		
	// Insertion sort of the courses by name
	public void SoringCourse(Course[] tempCourse) {
		// Insertion sort in place, ascending by name. Example: [C, A, B] becomes [A, C, B] at j =
		// 1 and [A, B, C] at j = 2; equal names keep their order.
		Course temp;
		for(int j=1;j<tempCourse.length;j++)
		{
			temp = tempCourse[j];
			int i=j-1;
			while(i>=0&&temp.name.compareTo(tempCourse[i].name)<0)
			{
				tempCourse[i+1]=tempCourse[i];
				i--;
			}
			tempCourse[i+1]=temp;
		}
	}

    /**
     * Logs out the first stored session in the background. A failed request is only printed, and
     * the user is marked logged out whenever mService exists.
     */
    class LogoutThreadDM extends Thread
    {
        @Override
        public void run()
        {
            if(mService != null)
            {
                try {
                    mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
                    DebugLog.e("Logout!","logout : " + mEntityList.get(0).getReturnCd());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                IntroAct.mIsLogin.setLogout();
            }
        }
    }

    /**
     * Turns the stored device monitor result into the next step, then clears it so the next reply
     * is parsed fresh. Device error → 26, child lock → 23, state 0 → 12, 62/63/64 → 32/31/33,
     * 70–77 → 36, state 5 → download or delete, anything else → 19.
     */
    void MonitorState()
    {
        if(mMonitorResultEntity != null)
        {
            // Error, option and state values must be numeric strings; parseInt throws otherwise.
            if(Integer.parseInt(mMonitorResultEntity.getError()) != 0) {
                Message msg = new Message();
                msg.what = 26;
                mHandler.sendMessage(msg);
            }
            else
            {
                // An odd WM_Option1, meaning its lowest bit is set, is reported as child lock. The
                // entity is cleared before returning, since this return skips the clear at the
                // end.
                if(Integer.parseInt(mMonitorResultEntity.getWM_Option1())%2 != 0)
                {
                    Message msg = new Message();
                    msg.what = 23;
                    mHandler.sendMessage(msg);
                    mMonitorResultEntity = null;
                    return;
                }
                // State "0" sends code 12 with arg1 0, so the handler picks the download or delete
                // wording.
                if("0".equals(mMonitorResultEntity.getState()))
                {
                    Message msg = new Message();
                    msg.what = 12;
                    mHandler.sendMessage(msg);
                }
                else if("62".equals(mMonitorResultEntity.getState()))
                {
                    mHandler.sendEmptyMessage(32);
                }
                else if("63".equals(mMonitorResultEntity.getState()))
                {
                    mHandler.sendEmptyMessage(31);
                }
                else if("64".equals(mMonitorResultEntity.getState()))
                {
                    mHandler.sendEmptyMessage(33);
                }
                else if(Integer.parseInt(mMonitorResultEntity.getState()) >= 70 && Integer.parseInt(mMonitorResultEntity.getState()) <= 77)
                {
                    mHandler.sendEmptyMessage(36);
                }
                else if("5".equals(mMonitorResultEntity.getState()))
                {
                    // State 5 on the download path starts CourseDownloadThread with the clicked
                    // course.
                    if(monitorState == 1111)
                    {
                        courseDownloadThread = new CourseDownloadThread();
                        courseDownloadThread.start();
                        mMonitorResultEntity = null;
                    }
                    else if(mUISetting.isDownloadCourse(Integer.parseInt(mMonitorResultEntity.getCourse_type())))
                    {
                        // On the delete path, a device whose current course is a downloaded one
                        // gets code 25 instead of a delete.
                        mHandler.sendEmptyMessage(25);
                    }
                    else
                    {
                        deleteDownloadedCourseThread deldownloadedThread = new deleteDownloadedCourseThread();
                        deldownloadedThread.start();
                    }
                }
                else
                {
                    Message msg = new Message();
                    msg.what = 19;
                    mHandler.sendMessage(msg);
                }
            }
            // Cleared in every non-child-lock case so the next monitor reply is treated as a first
            // reply.
            mMonitorResultEntity = null;
        }
    }

    /**
     * Shown for login code 0004. Closing it shows the loading page and logs in again with the
     * current form values.
     */
    void SecondLoginPopupWindow()
    {
        AlertDialog.Builder secondLoginDialog = new AlertDialog.Builder(this);
        secondLoginDialog.setTitle(getString(R.string.common_login_duplication_login_title));
        secondLoginDialog.setMessage(getString(R.string.txt_second_login_text));

        secondLoginDialog.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SwitchView(6);
                mLoginID = mEditID.getText().toString();
                mLoginPasswd = mEditPassword.getText().toString();
                SecondLoginThread secondLoginThread = new SecondLoginThread();
                secondLoginThread.start();
            }
        }).create().show();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	DebugLog.i("MISSION", "Am inside Onactivityresult requestCode="+requestCode +"  resultCode="+resultCode);
    	// Result 10 from the user guide is passed on and this activity finishes too.
    	switch(resultCode)
		{
			case 10 : 
		    	DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
		    	setResult(10);
		    	finish();
		    	break;
		    default:
		    	break;
		}    	
    }
    
    /**
     * Interrupting wakes the download thread from its poll sleep, which ends in its exception
     * path; the list is then reloaded.
     */
    void stopcourseDownloadThread()
    {
        if(courseDownloadThread != null)
        {
            courseDownloadThread.interrupt();
            courseDownloadThread = null;
        }
        CourseListThread courseListThread = new CourseListThread();
        courseListThread.start();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onStop() {
        // getRunningTasks(1) reads the task's top activity to tell the Intro screen apart from a
        // real Home press.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;
        if (topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")) {
            mIsPressHomeKey = false;
            mChkBackground = true;
        }

        // Only a Home press with no intended navigation or Wi-Fi dialog stops the device link.
        // Inside the integrated app the activity finishes with result 10; otherwise the session is
        // logged out on a background thread.
        if (mIsPressHomeKey && !mIsPressUserguide && !mIsPressWifiSettingKey && !mbShowWifiINFO) {
            try {
                stopMonitoringRT();
                disConnect();
                threadStop();
                if (IntroAct.inteapp) {
                    IsLogin.mIsLogin = false;
                    DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp="+IntroAct.inteapp);
                	setResult(10);
	                finish();
	                mIsPressHomeKey = false;
                } else if (IntroAct.mIsLogin.getIsLogin()) {
                    mService = IntroAct.mIsLogin.getDmService();
                    new LogoutThreadDM().start();
                    IntroAct.mIsLogin.setLogout();
                }
                SessionKeep.EndSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onRestart() {
        // A return after the user guide or Wi-Fi settings just clears its flag; a return after
        // Home goes back to IntroAct.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;
        String topactivityname = topActivity.getClassName();
        if (topactivityname.equals("com.lg.apps.lglaundry.Intro"))
            mIsPressHomeKey = false;

        if (mIsPressUserguide) {
            mIsPressUserguide = false;
            mIsPressHomeKey = false;
        } else if (mIsPressWifiSettingKey) {
            mIsPressWifiSettingKey = false;
            mIsPressHomeKey = false;
        } else if (mIsPressHomeKey) {
            mIsPressHomeKey = false;
            Intent intent = new Intent(getBaseContext(), IntroAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onRestart();

        // With the Intro screen on top and no earlier onStop marking it (mChkBackground false),
        // the task is moved back and the process is killed. mChkBackground, set in onStop, is
        // cleared afterwards either way.
        if (topactivityname.equals("com.lg.apps.lglaundry.Intro") && !mChkBackground) {
            moveTaskToBack(true);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        mChkBackground = false;
    }

    @Override
    public void onBackPressed() {
        // Back is never treated as Home, so onStop will not log out.
        IsPressHomeKey(false);
        // Chooses by pageNow; only pages 3, 5, 7, 8 and 30 are ever stored there by SwitchView.
        switch (pageNow){
            case 0:
                mMonitorResultEntity = null;
                disConnect();
                threadStop();
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 2:
            	try {
            		super.onBackPressed();                
                } catch (Exception e) {
                }
                break;
            case 1:
                SwitchView(6);
                CourseListThread courseListThread = new CourseListThread();
                courseListThread.start();
                break;
            case 3:
                mMonitorResultEntity = null;
                threadStop();
                disConnect();
                Intent intent_2 = new Intent(getBaseContext(), IntroAct.class);
                intent_2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_2);
                break;
            case 4:
            	stopcourseDownloadThread();
            	SwitchView(3);
            	break;
            case 5:
                // Back is ignored while a download is running; otherwise the buttons are freed,
                // the loading page shown and the list reloaded.
                if (back_button_enable) {
                    ((Button) mMainView5.findViewById(R.id.btn_download_new)).setClickable(true);
                    ((Button) mMainView5.findViewById(R.id.btn_download_new)).setEnabled(true);
                    mMainView5.findViewById(R.id.txtAdaptInfo_new).setVisibility(View.GONE);
                    mMainView5.findViewById(R.id.downloadlayout).setVisibility(View.VISIBLE);
                    mMainView5.findViewById(R.id.btn_download_new).setClickable(true);
                    mMainView5.findViewById(R.id.btnTitleHome).setClickable(true);
                    mMainView5.findViewById(R.id.btnTitleMissed).setClickable(true);
                    SwitchView(6);
                    stopcourseDownloadThread();
                }
                break;
            case 7:
                try {
                    // The logout request runs on the main thread, allowed by the StrictMode policy
                    // set in onCreate.
                    mEntityList = mService.dmLogOut(mEntity.getSessionId(),mLoginID,"","");
                    mEntity = mEntityList.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DebugLog.e("Logout ReturnCD",mEntity.getReturnCd());
                SwitchView(2);
                break;
            case 8:
                SwitchView(2);
                break;
            case 30:
                SwitchView(2);
                break;
            case 9:
			    mMonitorResultEntity = null;
			    threadStop();
			    disConnect();
			  	Intent intent_1 = new Intent(getBaseContext(), IntroAct.class);
			  	intent_1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			  	startActivity(intent_1);
				break;
            default:
                break;
        }
    }

    public static void IsPressHomeKey(boolean bool)
    {
        mIsPressHomeKey = bool;
    }

    @SuppressWarnings("deprecation")
    public void adaptInit()
    {
        // Resets the detail page for a new course: the old monitor result is dropped and the
        // button and texts go back to their first state.
        mMonitorResultEntity = null;

        ((Button) mMainView5.findViewById(R.id.btn_download_new)).setText(getString(R.string.txt_download_download));
        ((Button) mMainView5.findViewById(R.id.btn_download_new)).setEnabled(true);
        ((Button) mMainView5.findViewById(R.id.btn_download_new)).setClickable(true);
        ((TextView) mMainView5.findViewById(R.id.txt_progress_message_new)).setText(getString(R.string.txt_downloading0));
        ((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new)).setText(getString(R.string.txt_adapt_course_clicked));
        mMainView5.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
        mMainView5.findViewById(R.id.DownLoadingLayout).setVisibility(View.GONE);
    }

    /**
     * Receives JSON replies from the device link. CmdWId, read from Body, chooses the command: 6
     * is the device state, 4 is a monitor result and 5 is monitor stop. A null or unparsable
     * payload leaves CmdWId null.
     */
    @Override
    public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {

        logD("SmartAdapt", " sendJSONDataToActivityByBroadcast");
        if (bJSON != null) {
            JSONObject json = null;

            String returnCode = null;
            String CmdWId = null;

            json = Util.parseJSON(bJSON);

            if (json != null) {
                try {
                    CmdWId = json.getJSONObject("Body").getString("CmdWId");
                    returnCode = json.getJSONObject("Body").getString("ReturnCode");
                    logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : returnCode=" + returnCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            switch (getCmdByCommandWorkId(CmdWId)) {
				case 6:{
					logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : Product State");
					logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : Product State");
                    // Any state reply counts as a response, so a pending code 28 does nothing.
                    mfReceivResponse = true;
					
					// "0000" keeps the protocol at 100 and starts real-time monitoring; "0005"
					// switches to protocol 101 and starts OpenAPIService with SVC_CMD 101 after
					// giving it the session, ID, model type and device ID.
					if("0000".equals(returnCode))
					{
						logD("SmartAdapt", "Overriding >> CMD_DEVSTATE : RTI");
						mUISetting.setProtocolType(100);
						startMonitoringRT(100+1);
					}
					else if("0005".equals(returnCode))
					{
						logD("SmartAdapt", "Overriding >> CMD_DEVSTATE : OPEN API");
						mUISetting.setProtocolType(100+1);
						if(mUISetting.getProtocolType() == 101){
							mHttpServiceBinder.setLogIDandModelType(mEntity.getSessionId(), mLoginID, mModelType, mEntity.getDeviceId());
				            mHttpServiceBinder.setAccessServiceInstance(mService);
				            
				            Intent service = new Intent(SmartAdaptActivity.this, OpenAPIService.class);
				            service.putExtra("SVC_CMD" , 101);
				            startService(service);			            
						}
					}
					else
					{
						retCdProcess(returnCode, 6);
					}
					break;
				}
				case 4: {
					logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor");
					// Monitor replies come in pairs: the first is parsed and stored, and the
					// second, finding the entity already set, stops monitoring and posts code 27
					// so MonitorState acts on the stored result.
					if("0000".equals(returnCode)){
						try {
						    if(mMonitorResultEntity != null)
						    {
						        mfReceivResponse = true;
						        stopMonitoringRT();
						        mHandler.removeMessages(28);
                                Message msg = new Message();
                                msg.what = 27;
                                mHandler.sendMessage(msg);
                                break;
						    }
							// Data is base64-encoded XML without a header, so the XML declaration
							// is added before parsing for this model type.
							String sB64Data = json.getJSONObject("Body").getString("Data");
							mMonitorXP = new MonitorResultXmlParser();
							mMonitorResultEntity = MonitorResultXmlParser.xmlParsing(
									"<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"+Md5Encrypt.base64Decoding(sB64Data)
									,mModelType);
                            // Any older timeout is removed and a 30-second one set, so the second
                            // reply must arrive within 30 seconds or code 28 shows the network
                            // alert.
                            mHandler.removeMessages(28);
                            mHandler.sendEmptyMessageDelayed(28, 30000);
                            mfReceivResponse = false;
						} catch (Exception e) {
							e.printStackTrace();
						}						
					}
					else 
					{
						retCdProcess(returnCode, 4);
					}
					break;
				}
				case 5: {
					logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor Stop");
					break;
				}
				default: {
					break;
				}
			}
        }
        else
        {
            logD("SmartAdapt", " sendJSONDataToActivityByBroadcast : bJSON is null");
        }
    }

    /**
     * Maps a failing return code to a handler code: 0106 and 0100 → 12, 0103 → 9, 0010 → 10, 0102
     * → 17, anything else → 19.
     */
    public void retCdProcess(String returnCode, int state) {

        if ("0106".equals(returnCode)||
                "0100".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 12;
            mHandler.sendMessage(msg);
        } else if ("0103".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 9;
            mHandler.sendMessage(msg);
        }else if("0010".equals(returnCode)){
        	Message msg = new Message();
            msg.what = 10;
            mHandler.sendMessage(msg);
        }
        else if ("0102".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 17;
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 19;
            mHandler.sendMessage(msg);
        }
    }
    
    @Override
    protected void onUserLeaveHint()
    {
        super.onUserLeaveHint();
        DebugLog.e("onUserLeaveHint()", "Press Home Key");
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;

        // Leaving is marked as a Home press only when the Intro screen is not on top and IntroAct
        // is not showing.
        if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && !IntroAct.mbIsView)
        {
            mIsPressHomeKey = true;
        }
    }

    /**
     * Asks once whether to allow push. Yes registers the device, and only a 0 result from the
     * registration stores the answer with sound and vibration on; a failure leaves the popup
     * unanswered so it is offered again at the next login. No stores only that it was answered.
     */
    private void MakePushAllowPopupWindows() {
        mdebugLog.i("SmartAdapt", "[[MakePushAllowPopupWindows]] Create Push Allow Popup!");
        push_settings = getSharedPreferences("LaundryPushSettings", MODE_PRIVATE);
        push_editor = push_settings.edit();
        View v = View.inflate(this, R.layout.pushservice_allow_popup, null);
        mPushServiceAllowCheckPopup = new PopupWindow(v, -1, -1, true);
        v.findViewById(R.id.Btn_PushAllowPopup_Yes).setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                mdebugLog.i("SmartAdapt", "[[MakePushAllowPopupWindows]] Select YES button!");
                mPushServiceAllowCheckPopup.dismiss();

                // Registration runs on the main thread inside the click.
                int i = mLaundryPushService.RegistPushService(getBaseContext());
                // 0: registration succeeded
                if(i == 0) {
                    push_editor.putBoolean("PushServiceAllowPopup", true);
                    push_editor.putBoolean("PushServiceAllow", true);
                    push_editor.putBoolean("PushAlarmSound", true);
                    push_editor.putBoolean("PushAlarmVib", true);
                    push_editor.commit();
                }
            }
        });

        v.findViewById(R.id.Btn_PushAllowPopup_No).setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                mdebugLog.i("SmartAdapt", "[[MakePushAllowPopupWindows]] Select NO button!");
                mPushServiceAllowCheckPopup.dismiss();
                push_editor.putBoolean("PushServiceAllowPopup", true);
                push_editor.commit();
            }
        });

        TextView pushPopupText = (TextView) v.findViewById(R.id.pushAllowPopup_Text);
        pushPopupText.setText(getString(R.string.txt_push_popup_Allow_text));

        mPushServiceAllowCheckPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mUISetting = null;
        mUISettingDryer = null;
        mUISettingWasher = null;
        // Matches the bindService in onCreate; the setting references are dropped first.
        unbindService(mConnection);
        try {
            System.gc();
        }catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }
    
    /**
     * Opens buffered streams on the connected socket only while no device-state request has
     * succeeded. A null socket throws here and is only logged.
     */
    @Override
    void connectInitial() {
	    try {

            if (nSocket.isConnected()) {
                logD("SmartAdapt", " threadStart : isConnected");
                logD("SmartAdapt", " doInBackground : mSuccessDevState=" + mSuccessDevState);

                if(!mSuccessDevState) {
                    nIS = nSocket.getInputStream();
                    nBIS = new BufferedInputStream(nIS);
                    nOS = nSocket.getOutputStream();
                    nBOS = new BufferedOutputStream(nOS);    
                }
            }
        } catch (Exception e) {
            System.out.println(e);
            DebugLog.e("connectInitial", e.toString());
        }
	}
	
	/**
	 * Sets the login label, detail image and registration buttons for region 2 or region 1; any
	 * other region leaves them unchanged.
	 */
	public void ChangeProductRegButton()
	{
		if(CRegion.getRegion() == 2){
		    ((TextView) mMainView2.findViewById(R.id.txt_login)).setText(R.string.txt_login_us);
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_rocky_washer);
		    ((Button) mMainView2.findViewById(R.id.btn_id_reg)).setVisibility(View.VISIBLE);
		    mMainView2.findViewById(R.id.btn_how_to_reg).setVisibility(View.VISIBLE);
		}
	    
		if(CRegion.getRegion() == 1){
		    ((TextView) mMainView2.findViewById(R.id.txt_login)).setText(R.string.txt_login_kr);
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_macro_washer);
		    ((Button)mMainView2.findViewById(R.id.btn_id_reg)).setVisibility(View.VISIBLE);
			mMainView2.findViewById(R.id.btn_how_to_reg).setVisibility(View.GONE);
		}
	}

	/**
	 * Region 2 shows the macro washer image; region 1 and any other region show the rocky washer
	 * image.
	 */
	public void ChangeDetailDownloadImg()
	{
	    if(mUISetting.getRegion() == 1){
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_rocky_washer);
		}
	    else if(mUISetting.getRegion() == 2){
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_macro_washer);
		}
		else{
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_rocky_washer);
		}
	}
	
	/**
	 * Safe to call when no alert is open; the field is cleared so ShowAlertDlg starts fresh.
	 */
	void closeAlertDlg()
	{
		if (mAlertDlg != null)
		{
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}		
	}
	
	/**
	 * Only one dialog is tracked at a time. If one is already open, this call dismisses it before
	 * showing adb. The new dialog ignores taps outside it, so only its own buttons close it.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb)
	{
		if(mAlertDlg != null)
		{
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	/**
	 * Worker threads call this; the change is posted to mHandler because views may only be changed
	 * on the main thread.
	 */
	private void postDowncourseTextVisibility(final int visibility) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				((LinearLayout)mMainView3.findViewById(R.id.downcourse_text)).setVisibility(visibility);
			}
		});
	}
	
	/**
	 * Loads both lists for the selected device: first the courses already on the device (when the
	 * model has that API), then the courses the server offers. The return code of the second call
	 * picks the handler code; any exception sends 29, which returns to IntroAct.
	 */
	class CourseListThread extends Thread {		
		
		public void run() {			
			try {								
				DebugLog.e("CourseListThread",
						"CourseListThread Start");

				if(mUISetting.getIsUseAPIDownloadedCourse())
				{				
					postDowncourseTextVisibility(View.VISIBLE);
					mCourseEntityList_new = mService
							.dmContentsdownlodedcourse(
									mEntity.getSessionId(), 
									mLoginID,
									mModelType,
									mEntity.getDeviceId(),
									"");
					// A null reply means no answer from the server; code 30 shows the network
					// alert and the offered-course list is not loaded.
					if (mCourseEntityList_new == null)
					{
						DebugLog.e("SmartAdaptActivity", " !!!!! CourseListThread - mCourseEntityList is NULL !!!!! ");							
						mfReceivResponse = false; 
						mHandler.sendEmptyMessage(30);
						return;
					}
				
					// Only the first entry's course string is read; null, "" and "255" all mean
					// nothing is downloaded.
					String currentcourse = mCourseEntityList_new.get(0).getCourse();
					
					if(currentcourse == null)
					{
						mHandler.post(new Runnable() {
	                         @Override
	                         public void run() {
	                        	mDownloadedList.setVisibility(View.GONE);
	     						mEmptyDownloadedCourse.setVisibility(View.VISIBLE);
	     						
	                         }
	                     });
					}
					else 
					{
						// "" and "255" mean no course is downloaded
						if(currentcourse.equals("") || currentcourse.equals("255"))
						{
							mHandler.post(new Runnable() {
		                         @Override
		                         public void run() {
		                        	mDownloadedList.setVisibility(View.GONE);
		     						mEmptyDownloadedCourse.setVisibility(View.VISIBLE);
		                        	 mbtnDownloadedPanel.setVisibility(View.GONE);
		                        	
		                         }
		                     });
						}
						else
						{
							mHandler.post(new Runnable() {
		                         @Override
		                         public void run() {
		                        	mDownloadedList.setVisibility(View.VISIBLE);
		     						mEmptyDownloadedCourse.setVisibility(View.GONE);                        	
		                         }
		                     });
							try
							{
								// The raw course string is matched against the model's course name
								// and detail arrays; a failure here only shows the empty-list
								// view.
								mDownloadedCourseManager.setDownloadedCourse(currentcourse, getResources().getStringArray(mUISetting.getDownloadCourseNameArray()), getResources().getStringArray(mUISetting.getDownloadCourseDetailInfoArray()));
								mDownloadedAdapter.setDownloadedCourses(mDownloadedCourseManager.getDownloadCourses());
								if(mDownloadedAdapter.isVisibleCheckBtnSelectPanel())
								{
				                     mHandler.post(new Runnable() {
				                         @Override
				                         public void run() 
				                         {
				                        	mbtnDownloadedPanel.setVisibility(View.VISIBLE);
				                         }
				                     });
								}
								else
								{
									mHandler.post(new Runnable() {
				                         @Override
				                         public void run() 
				                         {
				                        	 mbtnDownloadedPanel.setVisibility(View.GONE);
				                         }
				                     });
								}
							}catch(Exception e)
							{
								e.printStackTrace();
								DebugLog.d("CourseListThread", e.toString());
								mHandler.post(new Runnable() {
			                         @Override
			                         public void run() 
			                         {
			                        	mDownloadedList.setVisibility(View.GONE);
			     						mEmptyDownloadedCourse.setVisibility(View.VISIBLE);
			    					
			                         }
			                     }); 
							}
						}
										
					}
				}
				else
				{
					postDowncourseTextVisibility(View.GONE);
				}
				
				// Asks the server which courses are offered for this device.
				mCourseEntityList = mService
						.dmContentsUpdateCheck(
								mEntity.getSessionId(), 
								mLoginID,
								mModelType,
								mEntity.getDeviceId(),
								"course");
				
				if (mCourseEntityList == null)
				{
					DebugLog.e("SmartAdaptActivity", " !!!!! CourseListThread - mCourseEntityList is NULL !!!!! ");							
					mfReceivResponse = false; 
					mHandler.sendEmptyMessage(30);
					return;
				}
				
				// The detail image is chosen from mUISetting's region before the list is built.
				ChangeDetailDownloadImg();
				
				mCourseEntity = mCourseEntityList.get(0);					
				mReturnCd = mCourseEntity.getReturnCd();					
				
				mCourseEntityList.size();								
				
				mListNames.clear();	
				// One Course per server entry, each looking up its own description by name.
				mCourse = new Course[mCourseEntityList.size()];
				for(int i=0;i<mCourseEntityList.size();i++)
				{
					mCourse[i] = new Course(mCourseEntityList.get(i).getCourseCd(), mCourseEntityList.get(i).getCourseName());
					
					// Two fixed names on the special model get their own labels, other models add
					// the localized course word, and the rest show the bare name; the downcourse
					// text follows the last row labelled.
					if(mCourseEntityList.get(i).getCourseName().equals("\ud0c8\uc218\uc804\uc6a9") && isrocky3uxcontrol)
					{
						mListNames.add("\ud0c8\uc218\uc804\uc6a9 \ucf54\uc2a4");	
					}
					else if(mCourseEntityList.get(i).getCourseName().equals("\ud5f9\uad7c+\ud0c8\uc218") && isrocky3uxcontrol)
					{
						mListNames.add("\ud5f9\uad7c+\ud0c8\uc218 \ucf54\uc2a4");
					}
					else if(!isrocky3uxcontrol)
					{
						mListNames.add(mCourse[i].name + " " + getText(R.string.course));
						postDowncourseTextVisibility(View.GONE);
					}
					else
					{
						mListNames.add(mCourse[i].name);
						postDowncourseTextVisibility(View.VISIBLE);
					}
					DebugLog.e("Course", mCourseEntityList.get(i).getCourseName());
				}
								
				// 0102 → 17 (session gone, login page), 0106 → 12, 0000 → sort and show (11), 0010
				// → no data (10), anything else → 29.
				if("0102".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what=17;
					mHandler.sendMessage(msg);
				}
				else if("0106".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what=12;
					mHandler.sendMessage(msg);
				}
				else if ("0000".equals(mReturnCd))
				{
					// Labels and courses are sorted on their own, labels as strings and courses by
					// name.
					Collections.sort(mListNames);
					SoringCourse(mCourse);
					Message msg = new Message();
					msg.what=11;
					mHandler.sendMessage(msg);					
				}
				else if ("0010".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what=10;
					mHandler.sendMessage(msg);										
				}
				else
				{
					Message msg = new Message();
					msg.what=29;
					mHandler.sendMessage(msg);									
				}
			} catch (Exception e) {
				System.err.println(e);				
				e.printStackTrace();
				Message msg = new Message();
				msg.what=29;
				mHandler.sendMessage(msg);	
			} 
			
			super.run();
		};
	};

	
	/**
	 * Asks the server to send the selected course to the device, then polls the work status until
	 * it ends, posting progress (21), success (18) or failure codes.
	 */
	class CourseDownloadThread extends Thread {
		public void run() {			
			try {							
				DebugLog.e("Course Update Start",
						"Course Update Start");
				// Sends the code of the clicked course; mCoursePos must still index mCourse.
				mCourseResultEntityList = mService
						.dmContentsUpdate(
								mEntity.getSessionId(),
								mLoginID,
								mModelType,
								mEntity.getDeviceId(),
								"course",
								mCourse[mCoursePos].courseCd);
				
				DebugLog.e("Model Type",
						mModelType.toString());

				mCourseResultEntity = mCourseResultEntityList.get(0);							

				mReturnCd = mCourseResultEntity.getReturnCd();
				
		
				DebugLog.e("mEntity.getSessionId()",
						mEntity.getSessionId().toString());

				DebugLog.e("mLoginID",
						mLoginID);

				DebugLog.e("mModelType",
						mModelType);

				DebugLog.e("mEntity.getDeviceId()",
						mEntity.getDeviceId().toString());			
				
				DebugLog.e("getCourseCd()",
						mCourseEntityList.get(mCoursePos).getCourseCd().toString());				
				DebugLog.e("courseDn-"	+ "mReturnCd1", mReturnCd);

				
				// Progress starts at 5 so the first step shows 15.
				mProgressNumber = 5;		
				
				// Return codes from the update request: 0103 → 9, 0102 → 17, 0106 → 12, 0000 →
				// poll, anything else → 19.
				if ("0103".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what = 9;
					mHandler.sendMessage(msg);
				}				
				else if ("0102".equals(mReturnCd))
				{
					Message msg = new Message();
					msg.what=17;
					mHandler.sendMessage(msg);
				}
				else if ("0106".equals(mReturnCd))
				{
					Message msg = new Message();					
					msg.what = 12;
					mHandler.sendMessage(msg);
				}								
				else
				{
					if (!"0000".equals(mReturnCd))
					{
						Message msg = mHandler.obtainMessage(19);
						mHandler.sendMessage(msg);
					}
					else
					{
						boolean statusFlag = false;
						
						mUpdateCount = 0;						
						mWorkStatusList = mService
								.dmWorkList(
										mEntity.getSessionId(),
										mLoginID,
										mModelType,
										mEntity.getDeviceId(),
										mCourseResultEntity.getWorkId(),
										"1");
						
						// A null work list ends the thread with code 12, arg1 1, which returns to
						// IntroAct.
						if (mWorkStatusList == null)
						{
							DebugLog.d("DEBUG", " ##### CourseDownloadThread - mWorkStatusList is NULL ");
							Message msg = new Message();
							msg.what=12;
							msg.arg1 = 1;
							mHandler.sendMessage(msg);							
							return;
						}
						
						mWorkStatus = mWorkStatusList.get(0);
						DebugLog.e("Status :", 	mWorkStatus.getWorkType() + ", "
												+ mWorkStatus.getStatus() + ", "
												+ mWorkStatus.getCreateDt());
						// "C" on the first check skips the poll loop and goes straight to success.
						if ("C".equals(mWorkStatus.getStatus()))
							statusFlag = true;
						
						// Poll the work status every 2 seconds until it is finished
						while(statusFlag == false)
						{
							// Each pass waits 2 seconds, then reads the status again; C, E and A
							// end the loop, and each pass that goes on posts one progress step.
							Thread.sleep(2000);																				
							
							mWorkStatusList = mService
									.dmWorkList(
											mEntity.getSessionId(),
											mLoginID,
											mModelType,
											mEntity.getDeviceId(),
											mCourseResultEntity.getWorkId(),
											"1");
							
							if (mWorkStatusList == null)
							{
								DebugLog.d("DEBUG", " ##### CourseDownloadThread - mWorkStatusList is NULL in loop ");
								Message msg = new Message();
								msg.what=12;
								msg.arg1 = 1;
								mHandler.sendMessage(msg);							
								return;
							}
							
							mWorkStatus = mWorkStatusList.get(0);
							
							// Session or network codes inside the loop end the polling.
							if ("0102".equals(mWorkStatus.getReturnCd()) ||
									"0106".equals(mWorkStatus.getReturnCd()))
							{
								DebugLog.e("ERR : dmWorkList ERR", "mWorkStatus.getReturnCd()");
								break;
							}
							else 
							{
								DebugLog.e("Status :", mWorkStatus.getWorkType() + ", "
																+ mWorkStatus.getStatus() + ", "
																+ mWorkStatus.getCreateDt());
								if ("C".equals(mWorkStatus.getStatus()))
									statusFlag = true;							
								if ("E".equals(mWorkStatus.getStatus()))
									statusFlag = true;
								if ("A".equals(mWorkStatus.getStatus()))
									statusFlag = true;
								
								Message msg = new Message();
								msg.what = 21;
								mHandler.sendMessage(msg);		
							}
						}
						
						// Only C counts as success; E and A both report code 12 with arg1 0.
						if ("C".equals(mWorkStatus.getStatus()))
						{
							Message msg = mHandler.obtainMessage(18);
							mHandler.sendMessage(msg);										
						}
						else if ("E".equals(mWorkStatus.getStatus()))
						{
							Message msg = mHandler.obtainMessage(12);
							mHandler.sendMessage(msg);										
						}																
						else if ("A".equals(mWorkStatus.getStatus()))
						{
							Message msg = mHandler.obtainMessage(12);
							mHandler.sendMessage(msg);
						}
					}
				}
				

			} catch (Exception e) {				
				System.err.println(e);
				Message msg = mHandler.obtainMessage(12, 1);
				mHandler.sendMessage(msg);
				return;
			}
			
			super.run();
		};
	};
	
	/**
	 * Only one shared dialog is opened; a second call leaves the first one.
	 */
	public void createProgressBar()
	{
		if (mProgressBar == null)
		{
			mProgressBar = ProgressDialog.show(this, null, getString(R.string.txt_please_wait));
		}
	}
	
	
	/**
	 * Also called by handler codes that never opened a dialog, so it must accept a null field.
	 */
	public void closeProgressBar()
	{
		if (mProgressBar != null)
		{
			mProgressBar.dismiss();
			mProgressBar = null;
		}
	}
	
	/**
	 * Deletes the checked courses in the background with its own progress dialog, then posts 37 on
	 * "0000", 38 on another code and 30 when there is no reply.
	 */
	public class AsyncDeleteDownloadedCourse extends AsyncTask<Integer, Integer, Void>
	{
		List<DmEntity> mCourseEntity;
		/**
		 * Own dialog field, separate from the activity's mProgressBar.
		 */
		protected ProgressDialog mProgressBar = null;
		
		@Override
		protected void onPreExecute() {
			try
			{
				if (mProgressBar == null)
				{
					mProgressBar = ProgressDialog.show(SmartAdaptActivity.this, null, getString(R.string.txt_please_wait));
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Integer... params) {

			// getDeleteTargetCourse supplies the checked courses from the downloaded-course
			// adapter.
			mCourseEntity = mService.dmWasherContentsDeleteSVC (
					mEntity.getSessionId(), 
					mLoginID,
					mModelType,
					mEntity.getDeviceId(),
					mDownloadedAdapter.getDeleteTargetCourse());
		
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {

			try
			{
				if (mProgressBar != null)
				{
					mProgressBar.dismiss();
					mProgressBar = null;
				}	
				
				// The handling of the result is in a try so a bad reply does not throw out of the
				// main thread.
				if (mCourseEntity == null)
				{
					DebugLog.e("SmartAdaptActivity", " !!!!! AsyncDeleteDownloadedCourse - mCourseEntity is NULL !!!!! ");							
					mHandler.sendEmptyMessage(30);
					
				}
				else
				{
					DmEntity resultEntity = mCourseEntity.get(0);	
					if(resultEntity.getReturnCd().equalsIgnoreCase("0000"))
					{										
						Message msg = mHandler.obtainMessage(37);
						mHandler.sendMessage(msg);		
					}
					else
					{
						mHandler.sendEmptyMessage(38);
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();				
			}
		}
		
	};	

	/**
	 * Runs before a download on models with the downloaded-course API. It reads which courses the
	 * device holds and posts 41 when all slots are used, 40 when the chosen course is already
	 * there, or 39 to continue; failures post 30 or 19.
	 */
	class DownloadedCourseChkThread extends Thread {
		@Override
		public void run() {
			try{
				DebugLog.e("DownloadedCourseChkThread", "DownloadedCourseChkThread Start"); 
				
				// On other models nothing is posted, so the flow stops here.
				if(mUISetting.getIsUseAPIDownloadedCourse()) {
					mCourseEntityList_new = mService.dmContentsdownlodedcourse(
							mEntity.getSessionId(),
							mLoginID,
							mModelType,
							mEntity.getDeviceId(), "");
					
					// A null reply shows the network alert (30).
					if(mCourseEntityList_new == null) {
						DebugLog.e("DownloadedCourseChkThread", " !!!!! DownloadedCourseChkThread - mCourseEntityList is NULL !!!!! ");
						mfReceivResponse = false;
						mHandler.sendEmptyMessage(30);								
					} else {
						// null, "" and "255" all mean nothing is on the device, so only the slot
						// count is checked.
						String currentcourse = mCourseEntityList_new.get(0).getCourse();

						// 선택된 코스 확인
						if(currentcourse == null) {

							// 동시 다운로드 가능여부 확인
							if(mDownloadedCourseManager.getDownloadCourseSize() == mUISetting.getMaxDownloadCourse()) {
								// Slots are full only when the count equals the model's maximum.
								// Example: a maximum of 3 with 3 courses stored gives 41; with 2
								// stored it gives 39.
								Message msg = mHandler.obtainMessage(41);
								mHandler.sendMessage(msg);
							} else {
								Message msg = mHandler.obtainMessage(39);
								mHandler.sendMessage(msg);
							}
						} else {

							if(currentcourse.equals("") || currentcourse.equals("255")) {

								// 동시 다운로드 가능여부 확인
								if(mDownloadedCourseManager.getDownloadCourseSize() == mUISetting.getMaxDownloadCourse()) {
									Message msg = mHandler.obtainMessage(41);
									mHandler.sendMessage(msg);
								} else {
									Message msg = mHandler.obtainMessage(39);
									mHandler.sendMessage(msg);
								}
							} else {
								// 코스정보 설정 및 UI에 다운로드 된 코스 적용
								try{
								
									// The stored courses are parsed and the adapter updated before
									// the duplicate test.
									mDownloadedCourseManager.setDownloadedCourse(
										currentcourse,
										getResources().getStringArray(mUISetting.getDownloadCourseNameArray()),
										getResources().getStringArray(mUISetting.getDownloadCourseDetailInfoArray())
										);
								
									mDownloadedAdapter.setDownloadedCourses(mDownloadedCourseManager.getDownloadCourses());
								
									// The name compared is the label on the detail page, including
									// any suffix added by the list click.
									String downloadCoureName = (String) ((TextView)mMainView5.findViewById(R.id.txtCourse_new)).getText();
								
									// 현재 코스가 이미 다운로드 되어있는거면 다운로드 안되게 해야한다
									if( mDownloadedCourseManager.getIsAreadyDownloaded(downloadCoureName) == true ) { 
										Message msg = mHandler.obtainMessage(40);
										mHandler.sendMessage(msg);
									} else {
									
										if(mDownloadedCourseManager.getDownloadCourseSize() == mUISetting.getMaxDownloadCourse()) {
											Message msg = mHandler.obtainMessage(41);
											mHandler.sendMessage(msg);
										} else {
											Message msg = mHandler.obtainMessage(39);
											mHandler.sendMessage(msg);
										}
									}
								} catch (Exception ee) {
									  Message msg = mHandler.obtainMessage(19);
									  mHandler.sendMessage(msg);
								  }
							}
						}
					}
				}
				
			} catch (Exception e) {
				
				// Any exception in the check reports a general failure (19).
				mHandler.sendEmptyMessage(19);
			}
		}
	};


	/**
	 * Started by MonitorState when an idle device is on the delete path. It sends the delete
	 * request, polls the work status once a second, and posts 37 on C or 38 on E, A or an error.
	 */
	public class deleteDownloadedCourseThread extends Thread {
		List<DmEntity> mCourseEntity;
		@Override
		public void run() {
			try {
				// Deletes the courses checked in the downloaded-course list.
				mCourseEntity = mService.dmWasherContentsDeleteSVC(
						mEntity.getSessionId(),
						mLoginID,
						mModelType,
						mEntity.getDeviceId(),
						mDownloadedAdapter.getDeleteTargetCourse());

				if(mCourseEntity == null) {
					DebugLog.e("SmartAdaptActivity", " !!!!! AsyncDeleteDownloadedCourse - mCourseEntity is NULL !!!!! ");
					mHandler.sendEmptyMessage(30);
				} else {
					DmEntity resultEntity = mCourseEntity.get(0);
					String returnValuew = resultEntity.getReturnCd();

					// Only "0000" goes on to polling; 0103 → 9, 0102 → 17, 0106 → 12, anything
					// else → 38.
					if(returnValuew.equalsIgnoreCase("0000")) {
						boolean statusFlag = false;
						mUpdateCount = 0;

						mWorkStatusList = mService.dmWorkList(
								mEntity.getSessionId(),
								mLoginID, 
								mModelType,
								mEntity.getDeviceId(),
								resultEntity.getWorkId(), 
								"1");

						if(mWorkStatusList == null) {
								DebugLog.d("DEBUG", " ##### deleteDownloadedCourseThread - mWorkStatusList is NULL ");
								Message msg = new Message();
								msg.what = 12;
								msg.arg1 = 1;
								mHandler.sendMessage(msg);
							return;
						}
						mWorkStatus = mWorkStatusList.get(0);
						DebugLog.e("Status :", mWorkStatus.getWorkType() + ", "
								+ mWorkStatus.getStatus() + ", "
								+ mWorkStatus.getCreateDt());

						// "C" on the first check skips the loop.
						if("C".equals(mWorkStatus.getStatus())) statusFlag = true;

						// poll the work status once a second until it finishes
						while(!statusFlag)
						{
							Thread.sleep(1000);
							mWorkStatusList = mService.dmWorkList(
									mEntity.getSessionId(),
									mLoginID, 
									mModelType,
									mEntity.getDeviceId(),
									resultEntity.getWorkId(), 
									"1");

							if(mWorkStatusList == null) {
									DebugLog.d("DEBUG", " ##### deleteDownloadedCourseThread - mWorkStatusList is NULL in loop ");
									Message msg = new Message();
									msg.what = 12;
									msg.arg1 = 1;
									mHandler.sendMessage(msg);
								return;
							} else {
								mWorkStatus = mWorkStatusList.get(0);
								if ("0102".equals(mWorkStatus.getReturnCd()) 
										|| "0106".equals(mWorkStatus.getReturnCd())) {
									// Inside the loop, session or network codes report a delete
									// failure (38), not the codes used for the first request.
									mHandler.sendEmptyMessage(38);

									return;
								}
							}
							DebugLog.e("Status :",
									mWorkStatus.getWorkType()
									+ ", "
									+ mWorkStatus.getStatus()
									+ ", "
									+ mWorkStatus.getCreateDt());

							if("C".equals(mWorkStatus.getStatus())) statusFlag = true;
							if("E".equals(mWorkStatus.getStatus())) statusFlag = true;
							if("A".equals(mWorkStatus.getStatus())) statusFlag = true;
						}
						// Every finishing status returns here; C is success, E and A are failures.
						if("C".equals(mWorkStatus.getStatus())){

							Message msg = mHandler.obtainMessage(37);
							mHandler.sendMessage(msg);
							return;
						}
						else if("E".equals(mWorkStatus.getStatus())) {
							mHandler.sendEmptyMessage(38);
							return;


						}else if("A".equals(mWorkStatus.getStatus())) {
							mHandler.sendEmptyMessage(38);
							return;
						}
					}
					else if("0103".equals(returnValuew)) {
						Message msg = new Message();
						msg.what = 9;
						mHandler.sendMessage(msg);
					} 
					else if("0102".equals(returnValuew)) {
						Message msg = new Message();
						msg.what = 17;
						mHandler.sendMessage(msg);
					} else if ("0106".equals(returnValuew)) {
						Message msg = new Message();
						msg.what = 12;
						mHandler.sendMessage(msg);
					} else {
						mHandler.sendEmptyMessage(38);
					}
				}

			}
			catch(Exception e)
			{
				e.printStackTrace();
				mHandler.sendEmptyMessage(38);
			}

		}
	}
	/**
	 * Logs in with the form values on a worker thread and turns the return code into a handler
	 * code. A thrown request clears auto login and posts 8.
	 */
	class LoginThread extends Thread {
		@Override
		public void run() {

			// Starts true, so an account whose reply is not "0000" is never rewritten to "0101"
			// below.
			boolean fHaveWasher = true;

			mLoginID = mEditID.getText().toString();
			mLoginPasswd = mEditPassword.getText().toString();
			// The password is sent base64-encoded.
			str = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());
			try {
				mService.setLocalURL(CRegion.getServerURL());
				mEntityList = mService.dmLogIn3(mLoginID, str, "Y");
				mEntity = mEntityList.get(0);
				mReturnCd = mEntity.getReturnCd();
			} catch (Exception e) {
				System.err.println(e);
				mCLoginOption.UnCheckAutoLogin();
                Message msg = new Message();
                msg.what = 8;
                mHandler.sendMessage(msg);
				return;
			}
			DebugLog.e("SmartAdapt", "Return Code  : " + mReturnCd);

			// On "0000" the scan stops at the first washer or dryer; if the last entry checked is
			// neither, fHaveWasher is false. Example: types [301, 202] stop at 202 with true, and
			// [301] gives false.
			if(mReturnCd.equals("0000")) {
				for(int i=0;i<mEntityList.size();i++) {

					String deviceType = mEntityList.get(i).getDeviceType();
					if(deviceType.equals("201") || deviceType.equals("202")) {
						fHaveWasher = true;
						break;
					} else {
						fHaveWasher = false;
					}
				}
			}
			// A successful login with no washer or dryer is reported as 0101, the no-device code.
			if(!fHaveWasher) {
				DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}
			// 0002 → 15, 0004 → 7 (already logged in elsewhere), 0201 → 6, 0202 → 5, 0101 → 4,
			// 0106 → 12, 0000 → 2, 0208 → 34, anything else → 29.
			if("0002".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 15;
				mHandler.sendMessage(msg);
			} else if("0004".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 7;
				mHandler.sendMessage(msg);
			} else if("0201".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 6;
				mHandler.sendMessage(msg);
			} else if("0202".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 5;
				mHandler.sendMessage(msg);
			} else if("0101".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 4;
				mHandler.sendMessage(msg);
			} else if("0106".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 12;
				mHandler.sendMessage(msg);
			} else if ("0000".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 2;
				mHandler.sendMessage(msg);
			} else if("0208".equals(mReturnCd)){
				Message msg = new Message();
				msg.what = 34;
				mHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 29;
                // arg1 17 tells handler code 29 to clear auto login and return to the login page.
                msg.arg1 = 17;
                mHandler.sendMessage(msg);
			}

			super.run();
		}
	}

	/**
	 * Login run again after a duplicate-login notice, or after product registration; it follows
	 * the same return-code mapping as LoginThread.
	 */
	class SecondLoginThread extends Thread {
		@Override
		public void run() {

			// After product registration the stored ID and password are used once; clearing the
			// flag makes the next run read the form instead.
			if(IsLogin.getIsProductComplete()) {
				mLoginID = CDeviceInfo.USER_ID;
				mLoginPasswd = CDeviceInfo.USER_PW;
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
			} catch (Exception e) {
				DebugLog.e("Kyungs", "Login Network Error");
				mCLoginOption.UnCheckAutoLogin();
                Message msg = new Message();
                msg.what = 8;
                mHandler.sendMessage(msg);
				return;
			}
			DebugLog.e("SmartAdapt", "Return Code  : " + mReturnCd);
			
			boolean fHaveWasher = true;
			if(mReturnCd.equals("0000")) {
				for(int i=0;i<mEntityList.size();i++) {

					String deviceType = mEntityList.get(i).getDeviceType();
					if(deviceType.equals("201") || deviceType.equals("202")) {
						fHaveWasher = true;
						break;
					} else {
						fHaveWasher = false;
					}
				}
			}
			if(!fHaveWasher) {
				DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}
			if("0002".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 15;
				mHandler.sendMessage(msg);
			} else if("0004".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 7;
				mHandler.sendMessage(msg);
			} else if("0201".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 6;
				mHandler.sendMessage(msg);
			} else if("0202".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 5;
				mHandler.sendMessage(msg);
			} else if("0101".equals(mReturnCd)) {
				
				// mNotHaveDeviceStatus is set to 1 only when the previously chosen type was a
				// washer.
				if("201".equals(mModelType)) {
					mNotHaveDeviceStatus = 1;
				}
				
				Message msg = new Message();
				msg.what = 4;
				mHandler.sendMessage(msg);
			} else if("0106".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 12;
				mHandler.sendMessage(msg);
			} else if ("0000".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 2;
				mHandler.sendMessage(msg);
			} else if("0208".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 34;
				mHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 29;
                msg.arg1 = 17;
                mHandler.sendMessage(msg);
			}

			super.run();
		}
	}
}
