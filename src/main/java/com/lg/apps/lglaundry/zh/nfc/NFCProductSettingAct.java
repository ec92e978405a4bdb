/*
 * Lets the user pick a Wi-Fi network from a scan list, sends that network's credentials to the
 * product's modem over TCP, and then moves the phone back onto the user's network. A list row
 * opens one of the Wi-Fi dialogs in onCreateDialog. Its Connect button fills the static
 * CNetworkInfo fields and starts UserApConnectThread through UserApHandler. Modem work passes
 * along a chain of Handlers and worker threads: LgApHandler starts LgModemConnectThread,
 * mLgModemHandler starts LgModemCommunicationThread, and TCP replies return on tcpHandler, where
 * CheckAckPacket uses sndState to tell an AP-info ack from a cancel ack. Blocking Wi-Fi joins run
 * in Connect on worker threads, gated by the shared bloop flag, and their results come back to the
 * main thread as Handler messages.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.CDataBuilder;
import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CNetworkInfo;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.MessageData;
import com.lg.apps.lglaundry.zh.PrefManager;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.ReqInitializeProduct;
import com.lg.apps.lglaundry.zh.ServerReqBrRev;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.SmartAccessActivity;
import com.lg.apps.lglaundry.zh.SmartAdaptActivity;
import com.lg.apps.lglaundry.zh.SmartSettings;
import com.lg.apps.lglaundry.zh.Util;
import com.lg.apps.lglaundry.zh.dm.CAPTransition;
import com.lg.apps.lglaundry.zh.dm.CTCPClient;
import com.lg.apps.lglaundry.zh.dm.CUDPSocket;
import com.lg.apps.lglaundry.zh.dm.CWorkerRegistration;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends NfcListActivity, so getListView, setListAdapter and getListAdapter work on the
 * activity's one list: the scanned networks plus an add-network footer. Flow state sits in
 * instance fields shared by the main thread and the worker threads started here. The chosen AP
 * sits in static CNetworkInfo fields that several methods read and overwrite.
 */
public class NFCProductSettingAct extends NfcListActivity {
    
    /**
     * Dialog ids that also serve as row tags. ScanAdapter.getView tags a row 0 for an open
     * network, 1 for a PSK or WEP network and WIFI_NOT_SUPPORT for an EAP or 802.1X one, so the
     * item click listener can hand the tag straight to showDialog. WIFI_NOT_SUPPORT never reaches
     * onCreateDialog: the listener shows an alert for it instead.
     */
    public static final int WIFI_NOT_SUPPORT = 99;
    public static final int WIFI_SET_DIALOG = 0;
    public static final int WIFI_SET_PW_DIALOG = 1;
    /**
     * Tag set on the add-network footer in initLayout. The click listener opens this dialog
     * without a Bundle, so onCreateDialog skips its scan-list lookup for it and setWifiInfo later
     * takes the security from the dialog's own list.
     */
    public static final int WIFI_ADD_AP_DIALOG = 2;
    /**
     * Confirmation opened by the cancel button. Confirming rejoins the modem network and takes the
     * cancel path through LgModemConnectThread and mLgModemHandler case 42.
     */
    public static final int WIFI_UNDO_AP_DIALOG = 3;

    public static final int COMPLETE_CONFIRM_HOMEAP = 1;

    /**
     * Private what codes of mLgModemHandler. LGMODEM_CONNECT_START restarts the communication step
     * after 2 s. USER_NOTI_POPUP shows the usernoti message and is the event wired into the
     * device-info dialog of case 43.
     */
    private static final int LGMODEM_CONNECT_START = 44;
    private static final int USER_NOTI_POPUP = 45;
    /**
     * Delay in milliseconds before mExceptionHandler case 10 returns to IntroAct: 20000 ms is 20
     * s.
     */
    private static final int LOGIN_DELAY_TIME = 20000;

    /**
     * Ids handled in onCreateDialog. MODEM_NORMAL_DIALOG and REG_FAIL read int resource ids under
     * TITLE and MSG from the Bundle, and the two retry dialogs read a MessageData under TCP_FAIL.
     * REG_FAIL and RETRY_NORMAL_DIALOG_TCP_FAIL finish the activity when closed.
     */
    public static final int MODEM_NORMAL_DIALOG = 5;
    public static final int RETRY_NORMAL_DIALOG = 6;
    public static final int REG_FAIL = 7;
    public static final int RETRY_NORMAL_DIALOG_TCP_FAIL = 8;
    /**
     * what code of mLgModemHandler sent when no TCP connection to the modem could be made. Its
     * handler counts these in mRetryCount.
     */
    public static final int TRY_CONNECT_LGMODEM = 23;

    public static final String LGMODEM_NETWORKID = "LGMODEM_NETWROKID";
    public static final String LGMODEM_CONNECTED = "MODEMAPCONNECTED";
    public static final String TRY_LGMODEM_REG = "ISREG";
    public static final String MODEM_ISREGISTERED = "ISREGISTERED";
    public static final String RECEIVE_DEVICEINFO = "RECEIVE_DEVICEINFO";
    public static final String COME_FROM_ACTIVITY = "come_from_activity";
    public static final String TAG = NFCProductSettingAct.class.getSimpleName();
    
    /**
     * SSID that AddLGSSIDWiFiConfig builds an open configuration for. getScanWifiList hides it
     * from the list, and the TCP-fail dialog removes the saved network when the phone is still
     * connected to it.
     */
    public static final String DEFAULT_SSID = "LG_Smart_Laundry";
    public static final String ENABLECHECK_HOMEAP = "android.intent.enablecheck.homeap";
    
    
    /**
     * Shared configuration reused by AddLGSSIDWiFiConfig. Because it is static, bits set on it
     * stay set across calls and across activity instances.
     */
    private static WifiConfiguration wfc = new WifiConfiguration();
    /**
     * Static WifiManager and last WifiInfo, overwritten by onCreate, getWifiLvl, Connect and
     * several handlers. Connect and PrintConnectionInfo read wInfo, so a getConnectionInfo call
     * must have set it first; getCurWifiLvl refreshes it itself.
     */
    private static WifiManager wfMgr = null;
    private static WifiInfo wInfo = null;

    // ------------------------Global Value --------------------------//
    public static boolean mIsPressHomeKey = false;
    /**
     * Static flags read across activities. mIsPressHomeKey is raised in onUserLeaveHint and makes
     * onStop end the session. mChkBackground is set in onStop when the top task activity is the
     * Intro class.
     */
    public static boolean mChkBackground = false;

    private TextView mConnectedSSID = null;
    private TextView mConnectedMac = null;
    private Button mResBtnCancel = null;
    private Button mbtnHome = null;
    private ScanAdapter mScanAdapter = null;
    private ScanResult mScanResult = null;
    private RelativeLayout mConnectWifiLayout = null;
    private PasswordTransformationMethod passwdtm = null;
    /**
     * Signal bucket, 0 to 4, of the row being bound in ScanAdapter.getView. It is used as the key
     * into getWifiIcon.
     */
    private int mPLvl = 0;

    /**
     * Retry counter shared by LgModemCommunicationThread and the TRY_CONNECT_LGMODEM case of
     * mLgModemHandler. The thread sets it back to 0 on its fourth straight failure; the handler
     * opens the browser when the count is 5.
     */
    private int mRetryCount = 0;
    public ProgressDialog mProgress = null;

    /**
     * Records which request the last TCP send was: 1 for the AP info from startRegistration, 2 for
     * the cancel from cancelRegistration, 0 when no ack is awaited. CheckAckPacket branches on it
     * and sets it back to 0.
     */
    private short sndState = 0;
    /**
     * Created on first use in mModemConnectHandler or LGMODEM_CONNECT_START, with mLgModemHandler
     * as its handler. retryShowDialog sets it to null so the next Operate builds a new one.
     */
    private CAPTransition conLGModem = null;
    /**
     * TCP client built on first use in StartTCPCommunication and reused afterwards. mbTcpStarted
     * records a successful start so that onDestroy stops the client.
     */
    private CTCPClient commTCP = null;
    private boolean mbTcpStarted = false;
    private CUDPSocket conModem = null;
    /**
     * Passed to CDataBuilder.Build_ReqDevInfo and checked when device info arrives. It starts true
     * and is not assigned anywhere else in this class.
     */
    private boolean mbIsRegistered = true;
    /**
     * Network id that LgModemConnectThread joins. It starts at -1, and the undo dialog re-enables
     * it when mIsFailModel is set.
     */
    private int mLgModemNetworkID = -1;
    /**
     * Network id of the user's AP. UserAPWiFiEnableCheck and checkUserNetId write it, and the
     * _HOMEAPCHECK stage stores it in mUserApInfo.
     */
    private int mUserAPNetworkID = 0;
    private int mOvenCmd = 0;
    private BroadcastReceiver receiver = null;
    
    // ---------------------- Boolean Global Value ---------------------------//
    private boolean mIsLoginSuccess = false;
    /**
     * Set when addNetwork failed and UserAPWiFiEnableCheck fell back to a configuration already
     * saved for the SSID. The undo dialog then disables and re-enables the modem network before
     * rejoining.
     */
    private boolean mIsFailModel = false;
    /**
     * Cache of user APs keyed by SSID. _HOMEAPCHECK clears it before its only put, so it holds at
     * most one entry. checkUserNetId reads it to reuse that AP's network id instead of rebuilding
     * the configuration.
     */
    private HashMap<String, UserApInfo> mUserApInfo = new HashMap<String, UserApInfo>();
    /**
     * String resource id used as the title of nearly every dialog in this class.
     */
    private int SET_PRODUCT_TITLE = R.string.setting_product_popup_title;
    /**
     * Code that ComeActivityIntent turns into the screen opened after login. 101 to 104 each pick
     * a screen, and any other value, including this initial 0, opens IntroAct.
     */
    private int mComeActivity = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.regist_wifi);
        wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        // Wi-Fi is switched on before the list is built, because ScanAdapter begins reading scan
        // results as soon as initLayout creates it.
        if (!wfMgr.isWifiEnabled()) {
            DebugLog.d("JUN", "if(!wfMgr.isWifiEnabled())");
            if (wfMgr.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                wfMgr.setWifiEnabled(true);
            }
        }
        initLayout();
        initListener();
        mIsLoginSuccess = false;
        // The handlers build dialogs and intents from context, so it must be set before any of
        // them runs; Operate sets it again.
        context = this;
    }
    
    /**
     * Main-thread handler with one job: what 1 starts an LgModemConnectThread whose arg1 is 1 for
     * registration or 0 for cancel. It first removes pending message 11 from both mLgModemHandler
     * and mExceptionHandler, so a communication start or a failure dialog left by an earlier
     * attempt cannot fire beside the new one.
     */
    Handler LgApHandler = new Handler() {
        // Last thread started. It is kept only as a reference; nothing here joins or stops it.
        LgModemConnectThread ModemThread = null;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                if (mLgModemHandler.hasMessages(11)) {
                    mLgModemHandler.removeMessages(11);
                }
                if (mExceptionHandler.hasMessages(11)) {
                    mExceptionHandler.removeMessages(11);
                }
                ModemThread = new LgModemConnectThread(msg.arg1);
                ModemThread.start();
                break;
            default:
                break;
            }
            super.handleMessage(msg);
        }
    };
    
    /**
     * Entry point of the modem join. isReg travels unchanged: as LgApHandler arg1, as
     * LgModemConnectThread.isReg, as arg2 of message 11, and finally as arg1 of message 42, where
     * 1 means register and 0 means cancel. A request that is queued but not yet handled is
     * dropped, so only the newest one starts a thread.
     */
    private void tryLgModemConnect(boolean isReg) {
        DebugLog.d(TAG, "tryLgModemConnect()" + isReg + " MODEM NetworkID = " + mLgModemNetworkID);
        if (LgApHandler.hasMessages(1)) {
            LgApHandler.removeMessages(1);
        }
        LgApHandler.sendMessage(LgApHandler.obtainMessage(1, isReg ? 1 : 0, 0));
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;

        // Runs when the user leaves through Home or a similar action. The flag is raised only when
        // the top task is not the Intro class and IntroAct is not showing, so a return to the
        // app's own entry screen does not count as leaving.
        if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")) {
            if (!IntroAct.mbIsView) {
                mIsPressHomeKey = true;
            }
        }
    }

    private Context context;

    @Override
    protected void onStop() { 
        DebugLog.d("JUN", "onStop()");
        // Progress dialogs are dismissed first so none outlives the visible activity.
        closeProgress();
        
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;

        String topactivityname = topActivity.getClassName();
        // Going back to the Intro screen is not treated as leaving: the home flag is cleared and
        // mChkBackground is set.
        if (topactivityname.equals("com.lg.apps.lglaundry.Intro")) {
            mIsPressHomeKey = false;
            mChkBackground = true;
        }
        // After a real leave the session ends. An integrated launch (IntroAct.inteapp) only drops
        // the login flag and finishes with result 10. Otherwise a logged-in user is logged out
        // through DmService with the session id of the first DmEntity, and any exception still
        // marks the user as logged out. SessionKeep.EndSession runs in both branches.
        if (mIsPressHomeKey) {
            if (IntroAct.inteapp) {
                IsLogin.mIsLogin = false;
                DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp=" + IntroAct.inteapp);
                setResult(10);
                finish();
                mIsPressHomeKey = false;
            } else {
                try {
                    if (IntroAct.mIsLogin.getIsLogin()) {
                        // Logout
                        mService = new DmService();
                        mService = IntroAct.mIsLogin.getDmService();

                        String loginid = IntroAct.mIsLogin.getLoginID();
                        String sessionid = IntroAct.mIsLogin.getDmEntity().get(0).getSessionId();
                        mEntityList = mService.dmLogOut(sessionid, loginid, "", "");
                        DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
                        IntroAct.mIsLogin.setLogout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    IntroAct.mIsLogin.setLogout();
                }
            }
            SessionKeep.EndSession();
        }
        super.onStop();
        DebugLog.e("SmartSetting", "SmartSetting onStop.....");
        DebugLog.e("SmartSetting", "SmartSetting onStop mIslogin" + IntroAct.mIsLogin.getIsLogin());
        DebugLog.e("SmartSetting", " >>>>>>>>>>>>>> onStop : " + topactivityname + " <<<<<<<<<<<<<<<");
    }

    /**
     * Logout result list and service, used only by onStop.
     */
    List<DmEntity> mEntityList;
    DmService mService;

    private void initLayout() {
        mbtnHome = ((Button) findViewById(R.id.btnTitleHome));
        mConnectWifiLayout = (RelativeLayout) findViewById(R.id.reg_secess_connect_layout);
        TextView intro_connect_AP = (TextView) findViewById(R.id.reg_intro_connect_AP);
        mConnectedSSID = (TextView) findViewById(R.id.reg_connected_ssid);
        mConnectedMac = (TextView) findViewById(R.id.reg_connected_mac);
        mResBtnCancel = (Button) findViewById(R.id.btn_res_cancel);

        mConnectWifiLayout.setVisibility(View.GONE);
        intro_connect_AP.setVisibility(View.GONE);

        // Placeholder values until tcpHandler case 15 writes the device type and MAC.
        mConnectedSSID.setText("Disconnected");
        mConnectedMac.setText("00.00.00.00.00.00");

        getListView().setEnabled(true);

        // Add "add new Access Point" at the end of list
        LayoutInflater mInflater = getLayoutInflater();
        View view = mInflater.inflate(R.layout.add_new_ap, null);
        // The WIFI_ADD_AP_DIALOG tag on this view is what the item click listener checks before
        // opening the add-network dialog.
        view.setTag(WIFI_ADD_AP_DIALOG);
        getListView().addFooterView((LinearLayout) view.findViewById(R.id.add_newap_layout));

        // Creating the adapter also starts its 60-second scan refresh loop, which onDestroy stops.
        mScanAdapter = new ScanAdapter(this, R.layout.ap_list);
        this.setListAdapter(mScanAdapter);
    }

    private void initListener() {
        // The cancel button stays hidden and disabled until device info shows the product is
        // registered; tcpHandler case 15 enables it.
        mResBtnCancel.setVisibility(View.GONE);
        mResBtnCancel.setEnabled(false);
        mResBtnCancel.setOnClickListener(onCancelListener);
        // Home and cancel share one listener, which branches on the view id.
        mbtnHome.setOnClickListener(onCancelListener);

        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The Bundle maps the row tag, as a string, to the row position, and
                // onCreateDialog reads it back with String.valueOf(id). Example: tapping row 3, a
                // WPA network with tag 1, stores "1" -> 3, so WIFI_SET_PW_DIALOG uses getItem(3).
                Bundle b = new Bundle();
                b.putInt(String.valueOf(v.getTag()), position);
                
                if (v.getTag().equals(WIFI_ADD_AP_DIALOG)) {
                    showDialog(WIFI_ADD_AP_DIALOG);
                }
                else if(v.getTag().equals(WIFI_NOT_SUPPORT)) {
                    try {
                        AlertDialog.Builder adb = new AlertDialog.Builder(NFCProductSettingAct.this);
                        adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                closeAlertDlg();
                            }
                        });
                        adb.setTitle(getString(SET_PRODUCT_TITLE));
                        adb.setMessage(getString(R.string.common_register_not_support_wifi));
                        ShowAlertDlg(adb);
                    } catch (Exception e) {
                        DebugLog.e("Exception - alert", e.toString());
                    }
                } else {
                    // The remaining tags are 0 and 1, which are the ids of the open-network and
                    // password dialogs.
                    showDialog((Integer) v.getTag(), b);
                }
            }
        });

    }

    View.OnClickListener onCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnTitleHome: {
                    // Home returns to IntroAct and clears the activities above it in the task.
                    Intent intent3 = new Intent(getBaseContext(), IntroAct.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent3);
                    break;
                }
                case R.id.btn_res_cancel:
                    // Undoing needs a working network connection; without one only the network
                    // error alert appears.
                    if (Util.isActiveNetwork(NFCProductSettingAct.this)) {
                        showDialog(WIFI_UNDO_AP_DIALOG);
                    } else {
                        showAlert(getString(SET_PRODUCT_TITLE), getString(R.string.network_error));
                    }
                    break;
            }
        }
    };

    /**
     * The one tracked dialog. onCreateDialog, retryShowDialog and the device-info check dismiss
     * the current one before replacing it, and onDestroy dismisses whatever is left.
     */
    AlertDialog mDialog = null;

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;

        // Stops the refresh loop the adapter started. Without this the message would keep
        // rescheduling itself every 60 s after the activity is gone.
        mScanAdapter.mHandler.removeMessages(1);
        // The TCP client is stopped only if StartTCPCommunication once succeeded; the guard skips
        // it when no start did.
        if (mbTcpStarted) {
            commTCP.StopSocketAndClient();
        }
        closeProgress();
        System.gc();
        super.onDestroy();

    }

    @Override
    public void onResume() {
        // This only triggers a reload. setScanList with a non-null list sends the adapter's
        // refresh message, which rescans by itself, so the list passed here is not stored.
        mScanAdapter.setScanList(getScanWifiList(getApplicationContext()));
        mScanAdapter.notifyDataSetChanged();
        getListView().invalidate();
        super.onResume();
    }

    /**
     * Writes the static CNetworkInfo field that UserAPWiFiEnableCheck and checkUserNetId read for
     * the chosen AP.
     */
    public static void setAPSecurity(String security) {
        CNetworkInfo.AP_SECURITY = security;
    }

    /**
     * Used for open networks. The name comes from the scan result and the password is cleared to
     * null, which checkUserNetId treats like an empty password.
     */
    public static void setAPInfo(ScanResult sr) {
        CNetworkInfo.AP_NAME = sr.SSID;
        CNetworkInfo.AP_PASSWORD = null;
    }

    /**
     * Copies the user's choice from a dialog into CNetworkInfo before tryUserAPConnect. With a
     * scan result, the security comes from the scan capabilities. Without one (the add-network
     * dialog), it is the checked row of secutity_list: 0 OPEN, 1 WEP, 2 WPA_PSK. With no view, the
     * name is the SSID and the password is null; with a view, each edit field present supplies its
     * value, and a missing password field gives an empty string.
     */
    public void setWifiInfo(View v, ScanResult sr) {
        // when create dialog, sr is not null
        if (sr != null) {
            // Reads mScanResult rather than sr; both callers pass mScanResult as sr.
            String securityStr = setSelectedApSecurity(mScanResult);
            setAPSecurity(securityStr);
        } else {
            // when create add new ap, sr is null(addnewap's scanresult)
            ListView lv = (ListView) this.mReqWifiDialog.findViewById(R.id.secutity_list);
            String[] secuStr = new String[] { "OPEN", "WEP", "WPA_PSK" };
            // The add-network dialog checks row 0 when it is built, so a checked position is set
            // by the time this runs.
            CNetworkInfo.AP_SECURITY = secuStr[lv.getCheckedItemPosition()];
        }

        if (v == null) {
            setAPInfo(sr);
        } else {
            EditText etPassword = (EditText) v.findViewById(R.id.wifi_pw_edit); // User AP PW
            EditText etApName = (EditText) v.findViewById(R.id.ap_name_edit); // User AP Name
            if (etPassword != null)
                CNetworkInfo.AP_PASSWORD = etPassword.getText().toString();
            else
                CNetworkInfo.AP_PASSWORD = "";
            if (etApName != null)
                CNetworkInfo.AP_NAME = etApName.getText().toString();
            else
                CNetworkInfo.AP_NAME = sr.SSID;

            DebugLog.d("setWifiInfo() WIFI", " >>>>> setWifiInfo(): APName = "
                    + CNetworkInfo.AP_NAME + "APPW = " + (TextUtils.isEmpty(CNetworkInfo.AP_PASSWORD) ? "" : "***"));
            DebugLog.d("JUN", "setWifiInfo(): APName = " + CNetworkInfo.AP_NAME + "APPW = "
                    + (TextUtils.isEmpty(CNetworkInfo.AP_PASSWORD) ? "" : "***"));
        }
    }

    /**
     * Content view of the Wi-Fi dialog built last. setWifiInfo and the add-network security list
     * read their fields from it, so it must belong to the dialog whose button is being handled.
     */
    private View mReqWifiDialog;

    /**
     * Builds and shows the requested dialog itself, using the Bundle for per-call data. It then
     * returns super.onCreateDialog(id) rather than the dialog it showed.
     */
    @Override
    protected Dialog onCreateDialog(int id, final Bundle b) {
        LayoutInflater vi = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // For the three Wi-Fi dialogs opened with a Bundle, the scan row is looked up under the
        // key String.valueOf(id), the same key the item click listener used.
        if (b != null && (id == WIFI_SET_DIALOG || id == WIFI_SET_PW_DIALOG || id == WIFI_ADD_AP_DIALOG)) {
            if (getListAdapter() == null) {
                return super.onCreateDialog(id);
            }
            mScanResult = (ScanResult) getListAdapter().getItem(b.getInt(String.valueOf(id)));
            DebugLog.d(TAG, "Selected = " + mScanResult.toString());
        }
        // Only one tracked dialog exists at a time: the previous mDialog is dismissed before a new
        // one can replace it.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        switch (id) {
            case WIFI_SET_DIALOG:
                mReqWifiDialog = vi.inflate(R.layout.dialog_wifi_connect_open, null);
                final TextView OpenConnectSSID = (TextView) mReqWifiDialog.findViewById(R.id.connect_ssid);
                final TextView OpenSecuTxt = (TextView) mReqWifiDialog.findViewById(R.id.security_txt);
                final TextView OpenSignalTxt = (TextView) mReqWifiDialog.findViewById(R.id.signal_txt);
                OpenConnectSSID.setText(mScanResult.SSID);
                OpenSecuTxt.setText(getResources().getString(R.string.setting_product_open));
                // A level below -85 dBm counts as bad. Example: -90 shows the bad label and -60
                // shows the good one.
                if (mScanResult.level < -85) {
                    OpenSignalTxt.setText(getResources().getString(R.string.reg_signal_level_bad));
                } else {
                    OpenSignalTxt.setText(getResources().getString(R.string.reg_signal_level_good));
                }

                new AlertDialog.Builder(this).setView(mReqWifiDialog).setInverseBackgroundForced(true)
                        .setPositiveButton(R.string.btn_connect, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();

                                setWifiInfo(null, mScanResult);
                                tryUserAPConnect();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case WIFI_SET_PW_DIALOG:

                passwdtm = new PasswordTransformationMethod();

                mReqWifiDialog = vi.inflate(R.layout.dialog_wifi_connect_pw, null);
                final TextView PWConnectSSID = (TextView) mReqWifiDialog.findViewById(R.id.connect_ssid);
                final EditText pwEdit = (EditText) mReqWifiDialog.findViewById(R.id.wifi_pw_edit);
                final CheckBox pwCb = (CheckBox) mReqWifiDialog.findViewById(R.id.wifi_pw_view_check);
                final TextView PWSecurityTxt = (TextView) mReqWifiDialog.findViewById(R.id.security_txt);
                final TextView PWSignalTxt = (TextView) mReqWifiDialog.findViewById(R.id.signal_txt);

                PWConnectSSID.setText(mScanResult.SSID);

                String secuStr = "";
                // WPA2 is tested before WPA because any capabilities string containing WPA2 also
                // contains WPA. Example: [WPA2-PSK-CCMP] shows WPA2, not WPA. This label is
                // display text only; setWifiInfo derives the security actually used.
                if (mScanResult.capabilities.contains("WPA2")) {
                    secuStr = "WPA2";
                } else if (mScanResult.capabilities.contains("WEP")) {
                    secuStr = "WEP";
                } else if (mScanResult.capabilities.contains("WPA")) {
                    secuStr = "WPA";
                } else
                    secuStr = "Open";

                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setView(mReqWifiDialog)
                        .setInverseBackgroundForced(true)
                        .setPositiveButton(R.string.btn_connect, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();

                                // An empty password shows a message instead of connecting. The
                                // password dialog has already been dismissed, so the user must
                                // pick the row again.
                                if ((TextUtils.isEmpty(pwEdit.getText()))) {
                                    Bundle b = new Bundle();
                                    b.putInt("TITLE", SET_PRODUCT_TITLE);
                                    b.putInt("MSG", R.string.inputnetworkinfo_pass);
                                    showDialog(MODEM_NORMAL_DIALOG, b);
                                } else {
                                    setWifiInfo(mReqWifiDialog, mScanResult);
                                    tryUserAPConnect();
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                PWSecurityTxt.setText(secuStr);
                if (mScanResult.level < -85) {
                    PWSignalTxt.setText(getResources().getString(R.string.reg_signal_level_bad));
                } else {
                    PWSignalTxt.setText(getResources().getString(R.string.reg_signal_level_good));
                }

                // The box starts unchecked, so the password is masked when the dialog opens.
                // Toggling swaps the transformation and puts the cursor back at the end of the
                // text.
                pwCb.setChecked(false);
                if (!pwCb.isChecked()) {
                    pwEdit.setTransformationMethod(passwdtm);
                }
                pwCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        if (isChecked) {
                            pwCb.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_check_p));
                            pwEdit.setTransformationMethod(null);
                            pwEdit.setSelection(pwEdit.length());
                        } else {
                            pwCb.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_check_n));
                            pwEdit.setTransformationMethod(passwdtm);
                            pwEdit.setSelection(pwEdit.length());
                        }
                    }

                });
                // The dialog is created before it is shown so the WEP watcher below can reach its
                // positive button.
                final AlertDialog alertDialog = adb.create();

                // The watcher runs only on edits, which happen after show(), so getButton returns
                // the real button by then. The allowed lengths are 0 and the standard WEP key
                // sizes: 5 or 13 ASCII characters, or 10 or 26 hex digits. Example: a 7-character
                // entry disables Connect and a 13-character one enables it.
                if (mScanResult.capabilities.contains("WEP")) {
                    pwEdit.addTextChangedListener(new TextWatcher() {
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void afterTextChanged(Editable s) {
                            // Only valid WEP key lengths enable the connect button
                            int textLength = pwEdit.getText().toString().length();
                            if (textLength == 0 || textLength == 10 || textLength == 26 || textLength == 5
                                    || textLength == 13) {
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                            } else
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                        }
                    });
                }

                alertDialog.show();

                break;
            case WIFI_ADD_AP_DIALOG:
                passwdtm = new PasswordTransformationMethod();
                mReqWifiDialog = vi.inflate(R.layout.newap, null);
                final ListView lv = (ListView) mReqWifiDialog.findViewById(R.id.secutity_list);

                final EditText id_edit = (EditText) mReqWifiDialog.findViewById(R.id.ap_name_edit);
                final EditText pw_edit = (EditText) mReqWifiDialog.findViewById(R.id.wifi_pw_edit);
                final CheckBox cb = (CheckBox) mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_view_check);
                cb.setChecked(false);
                if (!cb.isChecked()) {
                    pw_edit.setTransformationMethod(passwdtm);
                }
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        if (isChecked) {
                            cb.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_check_p));
                            pw_edit.setTransformationMethod(null);
                            pw_edit.setSelection(pw_edit.length());
                        } else {
                            cb.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_check_n));
                            pw_edit.setTransformationMethod(passwdtm);
                            pw_edit.setSelection(pw_edit.length());
                        }
                    }
                });

                // Row order sets the security that setWifiInfo reads back by position: 0 open, 1
                // WEP, 2 WPA.
                ArrayList<String> secu = new ArrayList<String>();
                secu.add(getResources().getString(R.string.setting_product_open));
                secu.add(getResources().getString(R.string.setting_product_wep));
                secu.add(getResources().getString(R.string.setting_product_wpa));

                ArrayAdapter<String> secuAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_single_choice, secu) {
                    // A new row is inflated for every position and styled black at size 18, then
                    // passed to super.getView as the convertView. ArrayAdapter therefore binds its
                    // text into this styled view instead of inflating its own.
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        LayoutInflater layoutInflater = (LayoutInflater) NFCProductSettingAct.this
                                .getSystemService(LAYOUT_INFLATER_SERVICE);

                        View view = layoutInflater.inflate(android.R.layout.simple_list_item_single_choice, null);

                        TextView tv = (TextView) view.findViewById(android.R.id.text1);
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(18);

                        return super.getView(position, view, parent);
                    }

                };
                lv.setAdapter(secuAdapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        // Open networks need no password field
                        if (pos == 0) {
                            mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_layout).setVisibility(View.GONE);
                            mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_view_layout).setVisibility(View.GONE);
                        } else {
                            mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_layout).setVisibility(View.VISIBLE);
                            mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_view_layout).setVisibility(View.VISIBLE);
                        }
                    }
                });

                lv.setFastScrollEnabled(true);
                // Row 0, open, starts checked, so setWifiInfo always finds a checked position for
                // this dialog.
                lv.setItemChecked(0, true);

                new AlertDialog.Builder(this)
                        .setView(mReqWifiDialog)
                        .setInverseBackgroundForced(true)
                        .setPositiveButton(R.string.btn_connect, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ListView lv = (ListView) mReqWifiDialog.findViewById(R.id.secutity_list);
                                // A validation failure shows a message dialog. The add dialog is
                                // dismissed on every branch, so the entries are lost and must be
                                // typed again.
                                if (TextUtils.isEmpty(id_edit.getText())) {
                                    Bundle b = new Bundle();
                                    b.putInt("TITLE", SET_PRODUCT_TITLE);
                                    b.putInt("MSG", R.string.inputnetworkinfo_id);
                                    showDialog(MODEM_NORMAL_DIALOG, b);
                                } else if ((TextUtils.isEmpty(pw_edit.getText()) && lv.getCheckedItemPosition() > 0)) {
                                    Bundle b = new Bundle();
                                    b.putInt("TITLE", SET_PRODUCT_TITLE);
                                    b.putInt("MSG", R.string.inputnetworkinfo_pass);
                                    showDialog(MODEM_NORMAL_DIALOG, b);
                                } else {
                                    setWifiInfo(mReqWifiDialog, null);
                                    tryUserAPConnect();
                                }
                                dialog.dismiss();

                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case WIFI_UNDO_AP_DIALOG:
                mDialog = new AlertDialog.Builder(this)
                        .setMessage("" + getResources().getString(R.string.undo_ap))
                        .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                progressDialog(R.string.connecting);

                                wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
                                // When the user AP was reached through a saved configuration after
                                // a failed addNetwork, the modem network is disabled and
                                // re-enabled explicitly before the join thread starts.
                                if (mIsFailModel) {
                                    wfMgr.disableNetwork(mLgModemNetworkID);
                                    wfMgr.setWifiEnabled(true);
                                    wfMgr.enableNetwork(mLgModemNetworkID, true);
                                    DebugLog.e("kuha",
                                            "OK>>>>>>>>>>>>>>>> modem connnect try~~~~~~~~~~~~~");
                                }
                                // false selects the cancel path: LgModemConnectThread joins
                                // mLgModemNetworkID, and mLgModemHandler case 42 then checks
                                // credentials and sends the cancel request.
                                tryLgModemConnect(false);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                mScanAdapter.setScanList(getScanWifiList(getApplicationContext()));
                            }
                        }).create();
                mDialog.show();
                break;
            case MODEM_NORMAL_DIALOG:
                // The title and message are resource ids taken from the Bundle under TITLE and
                // MSG.
                mDialog = new AlertDialog.Builder(this)
                        .setTitle(b.getInt("TITLE"))
                        .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).create();
                mDialog.setMessage(getText(b.getInt("MSG")));
                mDialog.show();
                break;
            case RETRY_NORMAL_DIALOG:
                // On close, the MessageData decides the next step. With no handler, its event is
                // an eTryConnect ordinal retried through tryUserAPConnect; otherwise the event is
                // sent as a what code to that handler. Example: mExceptionHandler case 3 stores
                // _HOMEAPCONNECT.ordinal(), which is 2, so closing retries the home AP join.
                // mLgModemHandler case 43 stores USER_NOTI_POPUP, 45, so closing shows the notice
                // dialog.
                final MessageData md = (MessageData) b.getSerializable("TCP_FAIL");
                mDialog = new AlertDialog.Builder(this)
                        .setTitle(md.getTitle())
                        .setMessage(md.getMsg())
                        .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                if (md.getHandler() == null) {
                                    tryUserAPConnect(eTryConnect.values()[md.getHandler_evt()], false);
                                } else
                                    md.getHandler().sendEmptyMessage(md.getHandler_evt());
                            }
                        }).create();
                mDialog.show();
                break;
            case RETRY_NORMAL_DIALOG_TCP_FAIL:
                // Closing gives up on the modem. If the phone is still on DEFAULT_SSID (compared
                // with its quotes removed), that saved network is removed, and the activity
                // finishes either way.
                final MessageData md1 = (MessageData) b.getSerializable("TCP_FAIL");
                mDialog = new AlertDialog.Builder(this)
                        .setTitle(md1.getTitle())
                        .setMessage(md1.getMsg())
                        .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                WifiManager wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
                                WifiInfo wInfo = wfMgr.getConnectionInfo();
                                if (wInfo.getSSID() != null
                                        && wInfo.getSSID().replace("\"", "").equals(DEFAULT_SSID)) {
                                    wfMgr.removeNetwork(wInfo.getNetworkId());
                                    DebugLog.d(TAG, "loginOnClick() LGModem Disconnected~~~");
                                }
                                finish();
                            }
                        }).create();
                mDialog.show();
                break;
            case REG_FAIL:
                mDialog = new AlertDialog.Builder(this)
                        .setTitle(b.getInt("TITLE"))
                        .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create();
                // A server return message under RETMSG, when present, is appended on a new line.
                if (b.getString("RETMSG") != null)
                    mDialog.setMessage(getText(b.getInt("MSG")) + "\n" + b.getString("RETMSG"));
                else
                    mDialog.setMessage(getText(b.getInt("MSG")));
                mDialog.show();
                break;
            // Registration-complete notice opened by mLgModemHandler case 17. Closing it starts
            // the _LOGIN join back to the user's AP.
            case 17:
                mDialog = new AlertDialog.Builder(this).setTitle(SET_PRODUCT_TITLE)
                        .setMessage(R.string.reg_complete)
                        .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                tryUserAPConnect(eTryConnect._LOGIN, false);
                            }
                        }).create();

                mDialog.show();

                break;
            default:
                break;
        }
        return super.onCreateDialog(id);
    }

    /**
     * Maps a signal bucket from 0 to 4 to an icon; buckets 0 and 1 share img_wifi_1. A new map is
     * built on every call, and ScanAdapter.getView calls this once per row.
     */
    public HashMap<Integer, Integer> getWifiIcon() {
        HashMap<Integer, Integer> wifiLevelRes = new HashMap<Integer, Integer>();
        wifiLevelRes.put(4, R.drawable.img_wifi_4);
        wifiLevelRes.put(3, R.drawable.img_wifi_3);
        wifiLevelRes.put(2, R.drawable.img_wifi_2);
        wifiLevelRes.put(1, R.drawable.img_wifi_1);
        wifiLevelRes.put(0, R.drawable.img_wifi_1);
        return wifiLevelRes;
    }

    /**
     * Refreshes the static wfMgr and wInfo; getCurWifiLvl relies on it for the current RSSI.
     */
    public static void getWifiLvl(Context ctx) {
        wfMgr = (WifiManager) ctx.getSystemService(WIFI_SERVICE);
        wInfo = wfMgr.getConnectionInfo();

    }

    /**
     * Buckets the current connection's RSSI with the same thresholds ScanAdapter.getView uses for
     * scan rows: below -90 gives 0, below -85 gives 1, below -70 gives 2, below -55 gives 3, and
     * anything else gives 4. Example: -80 dBm is not below -85 but is below -70, so the result is
     * 2.
     */
    public int getCurWifiLvl(Context ctx) {
        getWifiLvl(ctx);

        int mCurRssi = wInfo.getRssi();
        int Lvl = 0;
        if (mCurRssi < -90) {
            Lvl = 0;
        } else if (mCurRssi < -85) {
            Lvl = 1;
        } else if (mCurRssi < -70) {
            Lvl = 2;
        } else if (mCurRssi < -55) {
            Lvl = 3;
        } else {
            Lvl = 4;
        }
        return Lvl;
    }

    /**
     * Starts or restarts the modem network search. It turns Wi-Fi on if needed, logs the saved old
     * network with the password masked, and posts what 1 to mModemConnectHandler. context is set
     * to this activity so the handlers have a Context to build dialogs with.
     */
    public void Operate(Context ctx) {
        DebugLog.e("kuha", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~``");
        context = this;
        if ((!wfMgr.isWifiEnabled()) && (wfMgr.getWifiState() != WifiManager.WIFI_STATE_ENABLED)) {
            wfMgr.setWifiEnabled(true);
        }

        DebugLog.e(TAG, "START ID : " + CNetworkInfo.OLD_SSID);
        DebugLog.e(TAG, "START PW : " + (TextUtils.isEmpty(CNetworkInfo.OLD_PASSWORD) ? "" : "***"));
        DebugLog.e(TAG, "START SC : " + CNetworkInfo.OLD_SECURITY);

        mModemConnectHandler.sendEmptyMessage(1);
    }

    /**
     * Every message restarts a network transition. Any progress dialog is replaced by the
     * searching one, conLGModem is created on first use, and ConnectNetwork receives the message's
     * what as its argument. The int it returns is posted to mLgModemHandler one second later as a
     * what code, so that return value chooses which case runs next. Operate sends 1, and
     * CheckAckPacket sends _HOMEAPCONNECT.ordinal(), which is 2.
     */
    Handler mModemConnectHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            closeProgress();
            progressDialog(R.string.searching);
            DebugLog.e("kuha", "mModemConnectHandler" + msg.what);
            if (conLGModem == null) {
                conLGModem = new CAPTransition();
                conLGModem.SetHandler(mLgModemHandler, NFCProductSettingAct.this);
            }
            mLgModemHandler.sendEmptyMessageDelayed(
                    conLGModem.ConnectNetwork(msg.what), 1000);
        }

    };

    /**
     * Main-thread dispatcher for the modem and registration flow. Its what codes come from the
     * worker threads in this class, from the delayed post in mModemConnectHandler, and from the
     * CAPTransition and CWorkerRegistration objects it is handed to.
     */
    Handler mLgModemHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DebugLog.e("kuha", "mLgModemHandler.. " + msg.what);
            switch (msg.what) {
            case 11:

                // 11 starts the TCP work off the main thread. From LgModemConnectThread, arg1 is 1
                // (the modem network was just joined) and arg2 carries the register or cancel
                // choice.
                LgModemCommunicationThread LgcomThread = new LgModemCommunicationThread(msg.arg1,
                        msg.arg2);
                LgcomThread.start();
                break;
            case 12:
                closeProgress();
                System.out.println("User AP Connect Success");
                progressDialog(R.string.reqregtoserver);

                CWorkerRegistration regWorker = new CWorkerRegistration();
                // Inside this anonymous Handler, this is mLgModemHandler, so the registration
                // worker is given this handler.
                regWorker.SetData(this);
                regWorker.start();
                break;
            case 14:
                closeProgress();
                DebugLog.e("kuha", "USERAP_CONNECT_FAIL");
                showDialog(NFCProductSettingAct.this.context,
                        getString(SET_PRODUCT_TITLE), context.getString(R.string.userap_fail));
                break;
            case 13:
                // Offers a retry; the dialog's OK button resets conLGModem and calls Operate
                // again.
                retryShowDialog(NFCProductSettingAct.this,
                        context.getString(SET_PRODUCT_TITLE),
                        context.getString(R.string.retry_wifimode));
                break;
            case 17:
                closeProgress();
                // Registration is finished: the non-washer flag and the stored reg_device_id are
                // cleared, and completion dialog 17 leads on to the _LOGIN join.
                IsLogin.setNonWasher(false);
                mScanAdapter.setScanList(getScanWifiList(getApplicationContext()));
                mScanAdapter.notifyDataSetChanged();
                getListView().invalidate();
                PrefManager.setPreferenceRemovedDeviceID(IntroAct.getGlobalContext(),
                        "reg_device_id", null);
                showDialog(17);
                break;
            case 40:
                DebugLog.e("kuha", "HOMEAP_CONNECT_SUCCESS");
                break;
            case USER_NOTI_POPUP:
                Bundle b2 =new Bundle();
                b2.putInt("TITLE", SET_PRODUCT_TITLE);
                b2.putInt("MSG", R.string.usernoti);
                showDialog(MODEM_NORMAL_DIALOG, b2);
                break;
            case 43:
                closeProgress();
                Bundle b =new Bundle();
                // The dialog is shown first and the device-info request is sent right after; the
                // reply arrives on tcpHandler as what 15. setHandler is called through the class
                // before the MessageData goes into the Bundle.
                MessageData md = new MessageData(SET_PRODUCT_TITLE, R.string.modemconnected,
                        USER_NOTI_POPUP);
                MessageData.setHandler(mLgModemHandler);
                b.putSerializable("TCP_FAIL", md);
                showDialog(RETRY_NORMAL_DIALOG, b);
                String strData = CDataBuilder.Build_ReqDevInfo(mbIsRegistered);
                commTCP.SendData(strData);
                break;

            case TRY_CONNECT_LGMODEM:
                closeProgress();
                // When the count is 5, the page at CNetworkInfo.IP opens in a browser and the
                // count returns to 0. Any other count is raised by one and the TCP-fail dialog is
                // shown; closing it removes the modem network and finishes. Example: a count of 2
                // becomes 3 and shows the dialog.
                if (mRetryCount == 5) {
                    mRetryCount = 0;
                    Intent res_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + CNetworkInfo.IP + " "));
                    res_intent.putExtra("com.android.browser.application_id", "test");
                    startActivity(res_intent);
                } else {
                    mRetryCount++;

                    Bundle b1 = new Bundle();
                    MessageData md1 = new MessageData(SET_PRODUCT_TITLE, R.string.modemtcpfail,
                            LGMODEM_CONNECT_START);
                    MessageData.setHandler(mLgModemHandler);
                    b1.putSerializable("TCP_FAIL", md1);
                    showDialog(RETRY_NORMAL_DIALOG_TCP_FAIL, b1);
                }
                break;
            case LGMODEM_CONNECT_START:
                // Re-enters the communication step: after 2 s, what 11 with the same args starts a
                // new LgModemCommunicationThread.
                progressDialog(R.string.connecting);
                if (conLGModem == null) {
                    conLGModem = new CAPTransition();
                    conLGModem.SetHandler(mLgModemHandler, NFCProductSettingAct.this);
                }
                mLgModemHandler.sendMessageDelayed(
                        mLgModemHandler.obtainMessage(11, msg.arg1,
                                msg.arg2), 2000);
                break;
            case 42:
                // arg1 is the isReg value given to tryLgModemConnect. With 1, LOGIN_DEVICE_ID is
                // stored as reg_device_id and the AP info is sent to the modem; its ack returns
                // through tcpHandler to CheckAckPacket.
                if (msg.arg1 == 1) {
                    creatProgress(getString(R.string.kr_nfc_being_regist));
                    PrefManager.setPreferenceRemovedDeviceID(IntroAct.getGlobalContext(),
                            "reg_device_id", CDeviceInfo.LOGIN_DEVICE_ID);
                    startRegistration();
                } else {
                    // Cancel is sent only when credentials exist, in CDeviceInfo or in the saved
                    // reg_id and reg_passwd preferences, and when LOGIN_DEVICE_ID is set and
                    // equals DEVICE_UUID; mInitializeProroductHandler later reads the same values
                    // for its server request. Example: an empty USER_ID with both preferences
                    // saved keeps bPass true. On failure the user is sent back to IntroAct to log
                    // in again.
                    boolean bPass = true;
                    if (TextUtils.isEmpty(CDeviceInfo.USER_ID) || TextUtils.isEmpty(CDeviceInfo.USER_PW)) {
                        String strId = PrefManager.getPreferenceList(IntroAct.getGlobalContext(),
                                "reg_id");
                        String strPasswd = PrefManager.getPreferenceList(IntroAct
                                .getGlobalContext(), "reg_passwd");
                        if (TextUtils.isEmpty(strId) || TextUtils.isEmpty(strPasswd)) {
                            bPass = false;
                        }
                    }
                    if (TextUtils.isEmpty(CDeviceInfo.LOGIN_DEVICE_ID)
                            || !CDeviceInfo.DEVICE_UUID.equals(CDeviceInfo.LOGIN_DEVICE_ID)) {
                        DebugLog.e("kuha", "DEVICE_UUID : " + CDeviceInfo.DEVICE_UUID
                                + " LOGIN_DEVICE_ID : " + CDeviceInfo.LOGIN_DEVICE_ID);
                        bPass = false;
                    }

                    if (bPass) {
                        progressDialog(R.string.reqcanceltomodem);
                        cancelRegistration();
                    } else {
                        Toast.makeText(IntroAct.getGlobalContext(),
                                "Register Cancel Fail \n Please Retry Login!!", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(IntroAct.getGlobalContext(), IntroAct.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                        finish();
                    }
                }
                break;
            case 18:
                closeProgress();

                // The product is already registered. The pending reg_device_id is cleared, and
                // closing the alert goes to _REGISTER_FINISH, which returns to IntroAct after
                // LOGIN_DELAY_TIME.
                PrefManager.setPreferenceRemovedDeviceID(IntroAct.getGlobalContext(),
                        "reg_device_id", null);
                try {
                    AlertDialog.Builder adb = new AlertDialog.Builder(NFCProductSettingAct.this);
                    adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            closeAlertDlg();
                            tryUserAPConnect(eTryConnect._REGISTER_FINISH, false);
                        }
                    });
                    adb.setTitle(getString(SET_PRODUCT_TITLE));
                    adb.setMessage(getString(R.string.already_reg));
                    ShowAlertDlg(adb);
                } catch (Exception e) {
                    DebugLog.e("Exception - alert", e.toString());
                }
                break;
            case 19:
                closeProgress();
                Bundle b3 = new Bundle();
                b3.putInt("TITLE", SET_PRODUCT_TITLE);
                b3.putInt("MSG", R.string.reg_error);

                // REG_FAIL finishes the activity when its close button is pressed.
                showDialog(REG_FAIL, b3);
                break;
            case 20:
                closeProgress();
                
                // arg1 1 adds a toast about an empty password before the server error dialog.
                if(msg.arg1 == 1)
                    Toast.makeText(IntroAct.getGlobalContext(), "Password is empty", Toast.LENGTH_LONG).show();

                Bundle b5 = new Bundle();
                b5.putInt("TITLE", SET_PRODUCT_TITLE);
                b5.putInt("MSG", R.string.cannot_server);
                showDialog(REG_FAIL, b5);
                break;
            default:
                break;
            }
        }

    };

    /**
     * Shows a message dialog for what 1 or 2 and only logs 21 and 22. The title is put into the
     * Bundle before the switch, so each dialog case shares it.
     */
    Handler udpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = new Bundle();
            b.putInt("TITLE", SET_PRODUCT_TITLE);
            switch (msg.what) {
            case 1:
                b.putInt("MSG", R.string.networksettingonmsg);
                showDialog(MODEM_NORMAL_DIALOG, b);
                break;
            case 2:
                b.putInt("MSG", R.string.networksettingoffmsg);
                showDialog(MODEM_NORMAL_DIALOG, b);
                break;
            case 21:
                System.out.println("Receive Ack : \uc81c\ud488\ub4f1\ub85d \uacb0\uacfc \uc804\uc1a1\uc5d0 \ub300\ud55c \uc751\ub2f5 \ud328\ud0b7 \uc218\uc2e0 \uc644\ub8cc");
                break;
            case 22:
                System.out.println("Receive Ack : \ubaa8\ub380\uc758 AP \uc5f0\uacb0\uc5ec\ubd80\uc5d0 \ub300\ud55c \uacb0\uacfc \ub370\uc774\ud130 \uc218\uc2e0 \uc644\ub8cc");
                break;
            default:
                break;
            }
        }
    };

    /**
     * Message target given to CTCPClient in StartTCPCommunication. 15 means device info has
     * arrived, 16 is an ack to be matched against sndState, and 0 starts this activity again.
     */
    Handler tcpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.out.println("TCP Comm Receive : " + msg.what);
            switch (msg.what) {
            case 0:
                Intent ii = new Intent(context, NFCProductSettingAct.class);
                context.startActivity(ii);
                break;
            case 15:
                closeProgress();
                DisplayDeviceInfo();
                System.out.println("TCP Comm Receive : RECEIVE_DEVICEINFO");
                getListView().setEnabled(true);
                DebugLog.e("kuha", "country code = " + CDeviceInfo.DEVICE_COUNTRY_CODE);
                // A second queued 15 is dropped, so device info is handled once per connection.
                if (tcpHandler.hasMessages(15)) {
                    tcpHandler.removeMessages(15);
                }
                // For a registered product the cancel button is enabled. It stays hidden when
                // DEVICE_AP_NAME equals AAA. When DEVICE_UUID differs from LOGIN_DEVICE_ID,
                // compared without case, an alert blocks further use: the list is disabled, and
                // closing returns through _REGISTER_FINISH and finishes.
                if (mbIsRegistered) {
                    mResBtnCancel.setEnabled(true);
                    if (CDeviceInfo.DEVICE_AP_NAME.equals("AAA")) {
                        mResBtnCancel.setVisibility(View.GONE);
                    } else if (!CDeviceInfo.LOGIN_DEVICE_ID.equalsIgnoreCase(CDeviceInfo.DEVICE_UUID)) {
                        DebugLog.e("kuha", "servierMac = " + CDeviceInfo.LOGIN_DEVICE_ID);
                        DebugLog.e("kuha", "mac = " + CDeviceInfo.DEVICE_UUID);
                        try {
                            // mDialog is dismissed first so only this alert is on screen; the
                            // alert itself is held by ShowAlertDlg, not mDialog.
                            if (mDialog != null) {
                                mDialog.dismiss();
                                mDialog = null;
                            }
                            AlertDialog.Builder adb = new AlertDialog.Builder(NFCProductSettingAct.this);
                            adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    closeAlertDlg();
                                    tryUserAPConnect(eTryConnect._REGISTER_FINISH, false);
                                    finish();
                                }
                            });
                            adb.setTitle(getString(SET_PRODUCT_TITLE));
                            adb.setMessage(getString(R.string.cantdevice));
                            ShowAlertDlg(adb);
                        } catch (Exception e) {
                            // If the alert cannot be built, a toast gives the same message and the
                            // activity finishes.
                            Toast.makeText(getApplicationContext(), getString(R.string.cantdevice),
                                    Toast.LENGTH_LONG).show();
                            finish();
                            DebugLog.e("Exception - alert", e.toString());
                        }
                        mResBtnCancel.setVisibility(View.GONE);
                        getListView().setEnabled(false);
                    }
                }
                mConnectedSSID.setText(CDeviceInfo.DEVICE_TYPE_STRING);
                mConnectedMac.setText(CDeviceInfo.DEVICE_MAC);
                mScanAdapter.setScanList(getScanWifiList(getApplicationContext()));
                mScanAdapter.notifyDataSetChanged();
                getListView().invalidate();
                // The connection closes once the info is shown. A later register or cancel opens a
                // new one through LgModemCommunicationThread.
                commTCP.StopSocketAndClient();
                break;
            case 16:
                System.out.println("TCP Comm Receive : RECEIVE_ACK");
                CheckAckPacket(msg);
                break;
            default:
                break;
            }
        }
    };

    /**
     * Keeps StartTCPCommunication off the main thread and reports through mLgModemHandler. On
     * success, MsgArg1 1 leads to message 42 carrying the register or cancel choice, and any other
     * value leads to 43, which asks for device info.
     */
    class LgModemCommunicationThread extends Thread {
        private int MsgArg1 = 0;
        private int MsgArg2 = 0;

        public LgModemCommunicationThread(int msg, int msg2) {
            MsgArg1 = msg;
            MsgArg2 = msg2;

            // Runs on the caller's thread before start. Clearing queued 15 and 16 keeps replies
            // from an earlier connection from being handled after this one opens.
            if (tcpHandler.hasMessages(15)) {
                tcpHandler.removeMessages(15);
            }
            if (tcpHandler.hasMessages(16)) {
                tcpHandler.removeMessages(16);
            }
        }

        @Override
        public void run() {
            if (StartTCPCommunication(tcpHandler)) {
                if (MsgArg1 == 1) {
                    mLgModemHandler.sendMessage(mLgModemHandler.obtainMessage(
                            42, MsgArg2, 0));
                } else {
                    mLgModemHandler.sendEmptyMessage(43);
                }
            } else {
                // User Message (TCP Connect Fail)
                if (MsgArg1 == 1) {
                    // With MsgArg1 1 the whole join is retried through tryLgModemConnect, keeping
                    // the register or cancel choice. Counts 0, 1 and 2 each lead to a retry; at 3
                    // the count returns to 0 and TRY_CONNECT_LGMODEM is sent.
                    if (mRetryCount == 3) {
                        mRetryCount = 0;
                        mLgModemHandler.sendEmptyMessage(TRY_CONNECT_LGMODEM);

                    } else {
                        mRetryCount++;
                        tryLgModemConnect(MsgArg2 == 1);
                    }
                } else {
                    mLgModemHandler.sendEmptyMessage(TRY_CONNECT_LGMODEM);
                }
            }
            super.run();
        }

    };

    /**
     * Joins mLgModemNetworkID on a worker thread, because Connect sleeps through up to 25
     * one-second polls. Success posts 11 with arg1 1 and the isReg value as arg2. Failure posts 11
     * to mExceptionHandler, whose dialog offers a return to the old network.
     */
    class LgModemConnectThread extends Thread {
        private int isReg = 0;

        public LgModemConnectThread(int reg) {
            // bloop is set on the calling thread so Connect will poll; Connect clears it when it
            // finishes.
            bloop = true;
            isReg = reg;
        }

        @Override
        public void run() {
            boolean bIsConnect = false;
            wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
            DebugLog.e(TAG, "LgModemConnectThread = " + mLgModemNetworkID);
            bIsConnect = Connect(mLgModemNetworkID);
            if (bIsConnect) {
                mLgModemHandler.sendMessage(mLgModemHandler.obtainMessage(
                        11, 1, isReg));
            } else {
                mExceptionHandler.sendEmptyMessage(11);
            }

            super.run();
        }

    };

    /**
     * Adapter over the filtered scan list. Its Handler keeps the list current: what 1 rebuilds
     * mArray with getScanWifiList and reschedules itself 60 s later. The loop runs from
     * construction until setScanList(null) or onDestroy removes the message.
     */
    public class ScanAdapter extends BaseAdapter {
        private int mLayout = 0;
        private Context mCtx = null;
        private ArrayList<ScanResult> mArray = null;
        Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case 1:
                    // Refresh the scan list every minute
                    if (mArray != null)
                        mArray.clear();
                    mArray = getScanWifiList(mCtx);
                    notifyDataSetChanged();
                    mHandler.sendEmptyMessageDelayed(1, 60000);
                    break;
                }
                super.handleMessage(msg);
            }

        };

        ScanAdapter(Context context, int layout) {
            mLayout = layout;
            mCtx = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mHandler.sendEmptyMessage(1);

        }

        LayoutInflater inflater;

        /**
         * A null list empties the adapter and stops the refresh loop. Any other list only sends
         * message 1, which rescans, so the list given is not stored.
         */
        public void setScanList(ArrayList<ScanResult> arr) {
            if (arr == null) {
                mArray = arr;
                mHandler.removeMessages(1);
                notifyDataSetChanged();
            } else
                mHandler.sendEmptyMessage(1);

        }

        @Override
        public int getCount() {
            // mArray is null before the first refresh and after setScanList(null); the count is
            // then 0, so no rows are requested.
            return (mArray == null) ? 0 : mArray.size();
        }

        @Override
        public Object getItem(int position) {
            // onCreateDialog calls this with the tapped row position, which must be below
            // getCount.
            return mArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int pos = position;
            if (convertView == null) {
                convertView = inflater.inflate(mLayout, parent, false);
            }

            ImageView cur_ap_check_icon = (ImageView) convertView.findViewById(R.id.connect_img);
            TextView scanApText = (TextView) convertView.findViewById(R.id.reg_intro_general);
            ImageView wifiImg = (ImageView) convertView.findViewById(R.id.img_wifi_icon);
            ImageView lockImg = (ImageView) convertView.findViewById(R.id.img_lock_icon);
            cur_ap_check_icon.setImageResource(R.drawable.check);
            if (pos == 0) {
                if (mArray.get(pos).SSID.equalsIgnoreCase(CDeviceInfo.DEVICE_AP_NAME) &&
                        !IsLogin.getIsNonWasher()) {
                    cur_ap_check_icon.setVisibility(View.INVISIBLE);
                } else {
                    cur_ap_check_icon.setVisibility(View.INVISIBLE);
                }
            } else {
                cur_ap_check_icon.setVisibility(View.INVISIBLE);
            }

            
            DebugLog.e("ProductSettingAct", " getView : " + mArray.get(pos).capabilities.toString());
            // Tags by capabilities: PSK or WEP rows get 1 (password dialog), EAP or 802.1X rows
            // get WIFI_NOT_SUPPORT, and all others get 0 (open dialog). Both secured kinds show
            // the lock. Example: [WPA2-PSK-CCMP][ESS] is tagged 1, and [WPA2-EAP-CCMP] is tagged
            // WIFI_NOT_SUPPORT.
            if (mArray.get(pos).capabilities.contains("WPA-PSK") || mArray.get(pos).capabilities.contains("WPA2-PSK")||mArray.get(pos).capabilities.contains("WEP")) {
                convertView.setTag(1);
                lockImg.setVisibility(View.VISIBLE);
            } else if (mArray.get(pos).capabilities.contains("IEEE 8021")||mArray.get(pos).capabilities.contains("WPA-EAP")||mArray.get(pos).capabilities.contains("WPA2-EAP")) {
                convertView.setTag(WIFI_NOT_SUPPORT);
                lockImg.setVisibility(View.VISIBLE);
            }  else {
                convertView.setTag(0);
                lockImg.setVisibility(View.INVISIBLE);
            }
            scanApText.setText(mArray.get(pos).SSID);
            int Lvl = mArray.get(pos).level;

            // Example: a level of -60 dBm gives 3, and -95 gives 0. The result is kept in mPLvl,
            // which picks the row's icon.
            if (Lvl < -90) {
                mPLvl = 0;
            } else if (Lvl < -85) {
                mPLvl = 1;
            } else if (Lvl < -70) {
                mPLvl = 2;
            } else if (Lvl < -55) {
                mPLvl = 3;
            } else {
                mPLvl = 4;
            }
            wifiImg.setImageResource(getWifiIcon().get(mPLvl));
            
            return convertView;
        }
    }

    /**
     * Returns the results of the last scan and then asks for a new one, whose results a later call
     * reads. The first result named DEVICE_AP_NAME moves to the front and DEFAULT_SSID is dropped.
     * Example: Home, Dev, DEFAULT_SSID, Cafe with DEVICE_AP_NAME Dev gives Dev, Home, Cafe. If
     * DEVICE_AP_NAME is null, no row moves. A null result list gives an empty list.
     */
    public static ArrayList<ScanResult> getScanWifiList(Context ctx) {
        WifiManager wfMgr = (WifiManager) ctx.getSystemService(WIFI_SERVICE);
        List<ScanResult> results = wfMgr.getScanResults();
        
        ArrayList<ScanResult> arraySR = new ArrayList<ScanResult>();
        wfMgr.startScan();

        if (results != null) {

            // The product's own AP goes first
            for (ScanResult result : results) {
                DebugLog.e("ProductSettingAct", " getView : Name :"
                        + result.SSID.toString()
                        + "Security" + result.capabilities.toString());
                if (result.SSID.equals(CDeviceInfo.DEVICE_AP_NAME)) {
                    arraySR.add(0, result);
                    break;
                }
            }
            
            for (ScanResult result : results) {
                DebugLog.e("ProductSettingAct", " getView : Name :"
                        + result.SSID.toString()
                        + "Security" + result.capabilities.toString());
                // The second pass skips the SSID moved to the front, so other networks with that
                // name are dropped rather than listed twice.
                if (!result.SSID.equals(CDeviceInfo.DEVICE_AP_NAME) && !result.SSID.equals(DEFAULT_SSID))
                    arraySR.add(result);
            }
            
            return arraySR;
        } else
            return arraySR;
    }
    
    /**
     * Unfiltered variant for callers without a Context. It reads through IntroAct's global
     * context, uses the same read-then-rescan order, and keeps every result in scan order.
     */
    public static ArrayList<ScanResult> getScanWifiList() {
        WifiManager wfMgr = (WifiManager) IntroAct.getGlobalContext().getSystemService(WIFI_SERVICE);
        List<ScanResult> results = wfMgr.getScanResults();
        ArrayList<ScanResult> arraySR = new ArrayList<ScanResult>();
        wfMgr.startScan();

        if (results != null) {
            for (ScanResult result : results) {
                    arraySR.add(result);
            }
            return arraySR;
        } else
            return arraySR;
    }

    // Request AP Info Send To Modem
    private void startRegistration() {
        // Setting sndState after SendData is enough: the ack is handled by tcpHandler on the main
        // thread, which is busy here until this method returns.
        String strData = CDataBuilder.Build_SndAPInfo();
        commTCP.SendData(strData);
        sndState = 1;
    }

    /**
     * Sends the cancel request. sndState 2 makes CheckAckPacket check GO_REGISTER and, on 000,
     * start the return to the home AP and the server initialize request.
     */
    private void cancelRegistration() {
        String strData = CDataBuilder.Build_SndCancel();
        commTCP.SendData(strData);
        sndState = 2;
    }

    /**
     * Plain notice with one close button. The key listener consumes Back, so the dialog closes
     * only through the button. No field holds it, so neither closeProgress nor onDestroy dismisses
     * it.
     */
    public void showDialog(Context context, String title, String text) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        boolean bReturnValue = false;
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            DebugLog
                                    .e("SmartAccessActivity",
                                            " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
                            bReturnValue = true;
                        }
                        return bReturnValue;
                    }
                })
                .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }

                })
                .create().show();
    }

    /**
     * Replaces mDialog with a retry prompt. OK clears conLGModem so that Operate's search builds a
     * new CAPTransition; Cancel only closes, and the flow stops there.
     */
    public void retryShowDialog(Context context, String title, String text) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        mDialog.dismiss();
                        conLGModem = null;
                        Operate(NFCProductSettingAct.this);
                    }

                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        mDialog.dismiss();
                    }
                })
                .create();
        mDialog.show();
    }

    /**
     * Keeps one indeterminate progress dialog in mProgress. A showing one is dismissed and
     * replaced, so consecutive steps swap the text instead of stacking dialogs.
     */
    private void progressDialog(int strID) {
        if (mProgress == null)
            mProgress = ProgressDialog.show(this, "", getText(strID), true);
        else {
            if (mProgress.isShowing()) {
                mProgress.dismiss();
            }
            mProgress = ProgressDialog.show(this, "", getText(strID), true);
        }
    }

    /**
     * Dismisses both the NFC dialog from creatProgress and the plain one from progressDialog and
     * clears both fields, so the next call of either builds a new dialog.
     */
    void closeProgress() {
        if (mNFCprogressdialog != null) {
            mNFCprogressdialog.dismiss();
            mNFCprogressdialog = null;
        }
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    NFCProgressDialog mNFCprogressdialog;

    /**
     * Shows the registration progress dialog, which ignores touches outside it. An existing dialog
     * is reused, and msg is then not applied to it.
     */
    void creatProgress(String msg) {
        if (mNFCprogressdialog == null) {
            mNFCprogressdialog = new NFCProgressDialog.Builder(this, msg).create();
        }
        mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallow the back key while registering
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        mNFCprogressdialog.setCanceledOnTouchOutside(false);
        mNFCprogressdialog.show();
    }

    /**
     * Connects commTCP to the modem with handler as its message target and, on success, starts the
     * client and sets mbTcpStarted. A failed connect returns false and leaves mbTcpStarted
     * unchanged. It is called from LgModemCommunicationThread, not from the main thread.
     */
    private boolean StartTCPCommunication(Handler handler) {
        boolean bRet = false;
        if (commTCP == null) {
            commTCP = new CTCPClient();
        }

        if (commTCP.ConnectLGModem(handler)) {

            commTCP.StartClient();
            mbTcpStarted = true;
            bRet = true;
        }

        return bRet;
    }

    /**
     * Handles an ack according to sndState; with 0 nothing happens, so an ack with no pending
     * request is ignored.
     */
    private void CheckAckPacket(Message msg) {
        switch (sndState) {
        case 1:

            // The AP info was accepted. The client stops, a cached user AP that matches
            // CNetworkInfo sets mUserAPNetworkID, and mModemConnectHandler receives
            // _HOMEAPCONNECT.ordinal(), which is 2, as the ConnectNetwork argument.
            sndState = 0;

            System.out.println("Receive Ack : AP Info Send && Try AP Connect");

            commTCP.StopClient();
            if (checkUserNetId()) {
                DebugLog.e(TAG, "USER AP 연결 시작 : networkID = " + mUserAPNetworkID
                        + "FailMode = " + mIsFailModel);
            }
            mModemConnectHandler.sendEmptyMessage(eTryConnect._HOMEAPCONNECT.ordinal());
            break;

        case 2:
            // GO_REGISTER 000 is the value treated as success. The home AP join runs on a thread
            // because Connect blocks, and after a successful join the server initialize request
            // waits 10 s. Any other value only logs and leaves the progress dialog as it is.
            if (CDeviceInfo.GO_REGISTER.equals("000")) {
                System.out.println("Receive Ack : Cancel Request Success!!");
                progressDialog(R.string.doingcancel);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (runToPairHomeAp()) {
                            mInitializeProroductHandler.sendEmptyMessageDelayed(INITPRODUCT_START, 10000);
                        } else {
                            mInitializeProroductHandler.sendEmptyMessage(INITPRODUCT_ERR);
                        }
                    }
                }).start();
            } else {
                System.out.println("Receive Ack : Cancel Request Fail!!");
            }
            sndState = 0;
            break;
        default:
            break;
        }
    }

    /**
     * Points CNetworkInfo's AP fields back at the saved old network and rejoins it, but only while
     * Wi-Fi is active. An OLD_NETID other than 0 is enabled directly; otherwise a non-empty
     * OLD_SSID gets a rebuilt configuration. With neither, or with Wi-Fi inactive, it returns
     * false. It blocks while Connect polls, so it runs on a worker thread.
     */
    private boolean runToPairHomeAp() {
        CNetworkInfo.AP_NAME = CNetworkInfo.OLD_SSID;
        CNetworkInfo.AP_SECURITY = CNetworkInfo.OLD_SECURITY;
        CNetworkInfo.AP_PASSWORD = CNetworkInfo.OLD_PASSWORD;

        DebugLog.e("kuha", " " + CDeviceInfo.DEVICE_AP_NAME);
        boolean bConnect = false;
        if (Util.isActiveWiFiNetwork(getApplicationContext())) {
            wfMgr = (WifiManager) this.context.getSystemService(WIFI_SERVICE);
            wInfo = wfMgr.getConnectionInfo();
            
            if (mLgModemNetworkID == wInfo.getNetworkId()) {
                DebugLog.e("kuha", "LG Modem Connected status,,, old NetID = "
                        + CNetworkInfo.OLD_NETID);
            }

            if (CNetworkInfo.OLD_NETID != 0) {
                bloop = true;
                bConnect = Connect(CNetworkInfo.OLD_NETID);
            } else if (!TextUtils.isEmpty(CNetworkInfo.OLD_SSID)) {
                bConnect = UserAPWiFiEnableCheck();
            }
        }
        
        return bConnect;
    }

    /**
     * Logs the device type, MAC and AP name received with the device info.
     */
    private void DisplayDeviceInfo() {
        DebugLog.d("kuha", "연결된 제품 : " + CDeviceInfo.DEVICE_TYPE_STRING + "\n"
                + "MAC Address : " + CDeviceInfo.DEVICE_MAC + "\n"
                + "네트워크 정보(SSID) :" + CDeviceInfo.DEVICE_AP_NAME);
    }

    /**
     * Records the phone's current network as the one to return to. Its SSID goes to OLD_SSID and
     * AP_NAME, and the saved configuration with the same network id supplies OLD_NETID and the
     * security. The security follows the string form of allowedKeyManagement: {0} (NONE) is WEP
     * when wepKeys[0] is set and OPEN otherwise, {1} is WPA_PSK, and {2} and {3} are WPA_EAP. A
     * set such as {1, 2} matches no case and leaves the security fields unchanged. With no
     * matching configuration, ClearNetworkInfo runs.
     */
    public static void saveNetInfo(Context ctx) {

        String s_KeyMgmt = null;
        boolean hasWepKey = false;
        WifiManager oldwfMgr = (WifiManager) ctx.getSystemService(WIFI_SERVICE);
        final WifiInfo oldinfo = oldwfMgr.getConnectionInfo();
        System.out.println("oldinfo : " + oldinfo);
        System.out.println("oldwfMgr : " + oldwfMgr.getConfiguredNetworks());
        Object abc =null;
        oldwfMgr.getConfiguredNetworks().contains(abc);
        
        CNetworkInfo.AP_NAME = CNetworkInfo.OLD_SSID = oldinfo.getSSID();
        int m_netID = oldinfo.getNetworkId();

        List<WifiConfiguration> pList = oldwfMgr.getConfiguredNetworks();
        for (int i = 0; i < pList.size(); i++) {
            WifiConfiguration pWiFi = pList.get(i);
            if (m_netID == pWiFi.networkId) {
                s_KeyMgmt = pWiFi.allowedKeyManagement.toString();
                hasWepKey = pWiFi.wepKeys != null && !TextUtils.isEmpty(pWiFi.wepKeys[0]);
                break;
            }
        }

        if (s_KeyMgmt != null) {
            CNetworkInfo.OLD_NETID = m_netID;

            if (s_KeyMgmt.equals("{0}")) {
                CNetworkInfo.OLD_SECURITY = hasWepKey ? "WEP" : "OPEN";
                CNetworkInfo.AP_SECURITY = CNetworkInfo.OLD_SECURITY;
            } else if (s_KeyMgmt.equals("{1}")) {
                CNetworkInfo.OLD_SECURITY = "WPA_PSK";
                CNetworkInfo.AP_SECURITY = "WPA_PSK";
            } else if (s_KeyMgmt.equals("{2}")) {
                CNetworkInfo.OLD_SECURITY = "WPA_EAP";
                CNetworkInfo.AP_SECURITY = "WPA_EAP";
            } else if (s_KeyMgmt.equals("{3}")) {
                CNetworkInfo.OLD_SECURITY = "WPA_EAP";
                CNetworkInfo.AP_SECURITY = "WPA_EAP";
            }
        } else
            CNetworkInfo.ClearNetworkInfo();
    }

    /**
     * SecurityMode Select
     * 
     * @param sr
     */
    public String setSelectedApSecurity(ScanResult sr) {
        // PSK is tested before WEP; anything else, EAP included, and a null result give OPEN.
        // Example: [WPA-PSK-TKIP][ESS] gives WPA_PSK and [WEP][ESS] gives WEP.
        String ap_Security = "OPEN";
        if (sr != null) {
            DebugLog.d("setSelectedApSecurity", sr.capabilities.toString());
            if (sr.capabilities.contains("WPA-PSK") || sr.capabilities.contains("WPA2-PSK")) {
                DebugLog.d("setSelectedApSecurity", "This SSID WPA_PSK");
                ap_Security = "WPA_PSK";
            
            } else if (sr.capabilities.contains("WEP")) {
                DebugLog.d("setSelectedApSecurity", "This SSID WEP");
                ap_Security = "WEP";
            } else {
                DebugLog.d("setSelectedApSecurity", "OPEN");
                ap_Security = "OPEN";
            }
        }
        return ap_Security;
    }

    /**
     * Maps the product's numeric security index in the same order as the add-network list: 0 OPEN,
     * 1 WEP, 2 WPA_PSK. Any other index gives OPEN.
     */
    public String getSecurityInfo(int i) {

        String s = "OPEN";
        switch (i) {
        case 0:
            s = "OPEN";
            break;
        case 1:
            s = "WEP";
            break;
        case 2:
            s = "WPA_PSK";
            break;
        default:
            break;
        }
        return s;
    }

    /**
     * Stages of the user AP join. Their ordinals travel as ints through Message.arg1, MessageData
     * events and mModemConnectHandler, so reordering the constants changes what those numbers
     * mean; CheckAckPacket passes _HOMEAPCONNECT.ordinal(), currently 2, to ConnectNetwork.
     */
    enum eTryConnect {
        _HOMEAPCHECK, _LOGIN, _HOMEAPCONNECT, _REGISTER_FINISH;
    }

    /**
     * Starts UserApConnectThread in two steps. what 1 shows the progress text for the stage and
     * then queues what 2, which starts the thread on a later pass of the main loop. arg1 is the
     * eTryConnect ordinal, and arg2 1 marks a cancel.
     */
    Handler UserApHandler = new Handler() {
        UserApConnectThread UA = null;
        boolean isCancel = false;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                isCancel = (msg.arg2 == 1) ? true : false;
                if (eTryConnect._HOMEAPCHECK == eTryConnect.values()[msg.arg1]) {
                    progressDialog(R.string.connecting);
                } else if (isCancel ? false : (eTryConnect._HOMEAPCONNECT == eTryConnect.values()[msg.arg1])) {
                    progressDialog(R.string.localwifi);
                } else if (isCancel ? false : (eTryConnect._LOGIN == eTryConnect.values()[msg.arg1]) || 
                        (eTryConnect._REGISTER_FINISH == eTryConnect.values()[msg.arg1])) {
                    // Reached for _LOGIN or _REGISTER_FINISH only when isCancel is false, because
                    // the ternary covers both alternatives of the condition; with a cancel, the
                    // connect and login stages leave the progress dialog unchanged.
                    progressDialog(R.string.autologin);
                }
                UA = null;
                sendMessage(obtainMessage(2, msg.arg1, msg.arg2));
                break;
            case 2:
                isCancel = (msg.arg2 == 1) ? true : false;
                UA = new UserApConnectThread(eTryConnect.values()[msg.arg1], isCancel);
                UA.start();
                break;
            default:
                break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * nTryCnt counts retry prompts in mExceptionHandler case 3. bloop lets Connect keep polling:
     * Connect returns at once when it is false and sets it false on success and on timeout. For
     * that reason LgModemConnectThread, runToPairHomeAp and UserAPWiFiEnableCheck set it to true
     * before calling Connect.
     */
    int nTryCnt = 0;
    boolean bloop = true;

    /**
     * Runs one join stage off the main thread, because UserAPWiFiEnableCheck and Connect poll for
     * up to 25 s. It reports to mExceptionHandler: 3 with arg1 255 for a single notice, plain 3
     * for a counted retry, and 10 for a delayed return to IntroAct.
     */
    class UserApConnectThread extends Thread {
        eTryConnect mEv = null;
        boolean isCancel = false;

        public UserApConnectThread(eTryConnect ev, boolean cancel) {
            mEv = ev;
            isCancel = cancel;
            // Queued 10 and 3 messages from an earlier stage are dropped so they cannot act on top
            // of this one.
            if (mExceptionHandler.hasMessages(10)) {
                mExceptionHandler.removeMessages(10);
            }
            if (mExceptionHandler.hasMessages(3)) {
                mExceptionHandler.removeMessages(3);
            }
        }

        @Override
        public void run() {
            DebugLog.e("kuha", "UserApConnectThread : " + mEv);
            switch (mEv) {
            case _HOMEAPCHECK:
                // Rebuilds and joins the AP. On success it caches the AP in mUserApInfo so later
                // stages can reuse its network id, then opens NfcTaggingAct with nfc_where_state
                // 3.
                if (UserAPWiFiEnableCheck()) {
                    mUserApInfo.clear();
                    UserApInfo uaInfo = new UserApInfo(mUserAPNetworkID, CNetworkInfo.AP_NAME,
                            CNetworkInfo.AP_PASSWORD, CNetworkInfo.AP_SECURITY);
                    mUserApInfo.put(CNetworkInfo.AP_NAME, uaInfo);
                    closeProgress();
                    Intent intentNfcEz = new Intent(NFCProductSettingAct.this.getBaseContext(),
                            NfcTaggingAct.class);
                    intentNfcEz.putExtra("nfc_where_state", 3);
                    startActivity(intentNfcEz);
                } else {
                    // arg1 255 gives the one-time disconnected notice rather than the counted
                    // retry.
                    mExceptionHandler.sendMessage(mExceptionHandler.obtainMessage(
                            3, 255, 0));
                }
                
                break;
            case _LOGIN:
                // checkUserNetId returns true when the cached AP still matches CNetworkInfo, and
                // UserAPWiFiEnableCheck(true) then reports success without joining again; only a
                // mismatch rebuilds and rejoins.
                if (UserAPWiFiEnableCheck(checkUserNetId())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeProgress();
                            IsLogin.setProductComplete(true);
                            Intent i = ComeActivityIntent(mComeActivity);
                            startActivity(i);
                            finish();
                        }
                    });
                } else {
                    // Setting nTryCnt to 0 gives the login stage a fresh set of retry prompts.
                    nTryCnt = 0;
                    mExceptionHandler.sendEmptyMessage(3);
                }

                break;

            case _HOMEAPCONNECT:
                // The AP the product reported is preferred unless its name is empty or AAA;
                // otherwise the saved old network is used. Example: DEVICE_AP_SECURITY 2 becomes
                // WPA_PSK through getSecurityInfo.
                if (!TextUtils.isEmpty(CDeviceInfo.DEVICE_AP_NAME)
                        && !CDeviceInfo.DEVICE_AP_NAME.equals("AAA")) {
                    CNetworkInfo.AP_NAME = CDeviceInfo.DEVICE_AP_NAME;
                    CNetworkInfo.AP_SECURITY = getSecurityInfo(Integer
                            .valueOf(CDeviceInfo.DEVICE_AP_SECURITY));
                    CNetworkInfo.AP_PASSWORD = CDeviceInfo.DEVICE_AP_PASSWORD;
                } else if (!TextUtils.isEmpty(CNetworkInfo.OLD_SSID)) {
                    CNetworkInfo.AP_NAME = CNetworkInfo.OLD_SSID;
                    CNetworkInfo.AP_SECURITY = CNetworkInfo.OLD_SECURITY;
                    CNetworkInfo.AP_PASSWORD = CNetworkInfo.OLD_PASSWORD;
                }
                if (UserAPWiFiEnableCheck(checkUserNetId())) {
                    // After a cancel, the activity closes once the phone is back on the AP;
                    // otherwise message 10 returns to IntroAct after LOGIN_DELAY_TIME.
                    if (isCancel) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                closeProgress();
                                finish();
                            }
                        });

                    } else {
                        mExceptionHandler.sendEmptyMessage(10);
                    }

                } else {

                    mExceptionHandler.sendEmptyMessage(3);
                }
                break;
            case _REGISTER_FINISH:
                // _REGISTER_FINISH joins nothing and only schedules the return to IntroAct.
                mExceptionHandler.sendEmptyMessage(10);
                break;
            default:
                break;
            }
            super.run();
        }

    };

    Handler mExceptionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            case 3: {
                closeProgress();
                // arg1 255 (from _HOMEAPCHECK) gives a single notice. Other failures get up to two
                // retry prompts: nTryCnt goes from 0 to 1 to 2 with a prompt each time, and the
                // third failure finishes the activity. Because of setHandler(null), each prompt's
                // close calls tryUserAPConnect with _HOMEAPCONNECT.
                if (msg.arg1 == 255) {
                    Bundle b = new Bundle();
                    b.putInt("TITLE", SET_PRODUCT_TITLE);
                    b.putInt("MSG", R.string.userapdisconnected);
                    showDialog(MODEM_NORMAL_DIALOG, b);
                } else {
                    if (nTryCnt == 2) {
                        nTryCnt = 0;
                        finish();
                    } else {
                        nTryCnt++;
                        Bundle b = new Bundle();
                        MessageData md = new MessageData(SET_PRODUCT_TITLE,
                                R.string.userapdisconnected,
                                eTryConnect._HOMEAPCONNECT.ordinal());
                        MessageData.setHandler(null);
                        b.putSerializable("TCP_FAIL", md);
                        showDialog(RETRY_NORMAL_DIALOG, b);
                    }
                }
                break;
            }
            case 10:

                // The return to IntroAct runs after LOGIN_DELAY_TIME, 20 s, through postDelayed on
                // a new Handler, so removing message 10 from mExceptionHandler afterwards does not
                // cancel it.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        closeProgress();
                        DebugLog.e("kuha", "mExceptionHandler 10");
                        Intent i = new Intent(IntroAct.getGlobalContext(), IntroAct.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                        finish();
                    }
                }, LOGIN_DELAY_TIME);
                break;
            case 11:
                closeProgress();
                // The modem join failed. The only button tries to put the phone back on the old
                // network on a worker thread, since Connect blocks, and finishes the activity
                // without waiting for that join.
                mDialog = new AlertDialog.Builder(context)
                        .setTitle(SET_PRODUCT_TITLE)
                        .setMessage(R.string.retrymodemconnect)
                        .setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {

                                if (Util.isActiveWiFiNetwork(getApplicationContext())) {
                                    wfMgr = (WifiManager) NFCProductSettingAct.this.context
                                            .getSystemService(WIFI_SERVICE);
                                    wInfo = wfMgr.getConnectionInfo();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (CNetworkInfo.OLD_NETID != 0) {
                                                Connect(CNetworkInfo.OLD_NETID);
                                            } else if (!TextUtils.isEmpty(CNetworkInfo.OLD_SSID)) {
                                                UserAPWiFiEnableCheck();
                                            }
                                        }
                                    }).start();
                                }

                                mDialog.dismiss();
                                finish();
                            }

                        })
                        .create();
                mDialog.show();
                break;
            default:
                break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Record of a joined user AP. checkUserNetId compares its ssid, security and password with
     * CNetworkInfo before reusing networkID.
     */
    class UserApInfo {
        int networkID;
        String ssid;
        String password;
        String security;

        public UserApInfo(int netId, String sid, String pwd, String scu) {
            networkID = netId;
            ssid = sid;
            password = pwd;
            security = scu;
        }
    }

    /**
     * Returns a network id for DEFAULT_SSID. A saved configuration whose SSID contains the quoted
     * name is reused; otherwise the static wfc is filled as an open network and added. addNetwork
     * returns -1 when the framework rejects the configuration.
     */
    private int AddLGSSIDWiFiConfig() {
        wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        wfc.SSID = "\"".concat(DEFAULT_SSID).concat("\"");

        List<WifiConfiguration> pList = wfMgr.getConfiguredNetworks();
        for (int i = 0; pList != null && i < pList.size(); i++) {
            WifiConfiguration pWiFi = pList.get(i);
            if (pWiFi.SSID != null && pWiFi.SSID.contains(wfc.SSID)) {
                return pWiFi.networkId;
            }
        }

        wfc.SSID = "\"".concat(DEFAULT_SSID).concat("\"");
        wfc.status = WifiConfiguration.Status.DISABLED;

        wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wfc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wfc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

        wfc.allowedAuthAlgorithms.clear();
        wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

        wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        return wfMgr.addNetwork(wfc);
    }

    /**
     * Reuses the cached network id when the cache entry for AP_NAME has the same security and, if
     * a password is now set, the same password; an empty or null AP_PASSWORD matches any cached
     * password. A match sets mUserAPNetworkID. Example: cached WPA_PSK with pw1 against current
     * WPA_PSK with pw2 gives false.
     */
    private boolean checkUserNetId() {
        UserApInfo uap = mUserApInfo.get(CNetworkInfo.AP_NAME);
        if (uap != null && uap.ssid.equals(CNetworkInfo.AP_NAME)
                && uap.security.equals(CNetworkInfo.AP_SECURITY)) {
            if (!TextUtils.isEmpty(CNetworkInfo.AP_PASSWORD)) {
                if (uap.password.equals(CNetworkInfo.AP_PASSWORD)) {
                    mUserAPNetworkID = uap.networkID;
                    return true;
                }
            } else {
                mUserAPNetworkID = uap.networkID;
                return true;
            }
        }
        return false;
    }

    /**
     * true returns success at once without touching Wi-Fi, using the id checkUserNetId has just
     * set; false runs the full rebuild and join.
     */
    private boolean UserAPWiFiEnableCheck(boolean isNetworkID) {
        DebugLog.e("kuha", "UserAPWiFiEnableCheck isNetworkId: " + isNetworkID);
        if (!isNetworkID)
            return UserAPWiFiEnableCheck();
        
        return isNetworkID;
    }

    /**
     * Rebuilds the phone's configuration for the AP described by CNetworkInfo.AP_* and then
     * connects to it. AP_NAME and AP_SECURITY must be set. A security value other than OPEN,
     * WPA_PSK, WPA_EAP or WEP adds a config with no key settings. A WPA_EAP network is not
     * rebuilt: its saved configuration is connected as is, and false is returned without one.
     */
    private boolean UserAPWiFiEnableCheck() {
        DebugLog.e("kuha", "a user Ap : " + CNetworkInfo.AP_NAME);
        DebugLog.e("kuha", "a user pw : " + (TextUtils.isEmpty(CNetworkInfo.AP_PASSWORD) ? "" : "***"));
        DebugLog.e("kuha", "a user se : " + CNetworkInfo.AP_SECURITY);

        wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        List<WifiConfiguration> configs = wfMgr.getConfiguredNetworks();
        // For WPA_EAP, only an existing configuration is used: the first saved network with the
        // quoted SSID is joined and no new configuration is added.
        if (CNetworkInfo.AP_SECURITY.equals("WPA_EAP")) {
            for (WifiConfiguration config : configs) {
                if (config.SSID != null && config.SSID.equals("\"" + CNetworkInfo.AP_NAME + "\"")) {
                    mUserAPNetworkID = config.networkId;
                    bloop = true;
                    return Connect(mUserAPNetworkID);
                }
            }
            return false;
        }
        // Remove any existing configuration for the same SSID
        for (WifiConfiguration config : configs) {

            if (config.SSID != null) {
                DebugLog.d(TAG, "UserAPWiFiEnableCheck() remove" + config.SSID);
                // SSIDs are compared in quoted form because WifiConfiguration keeps a plain-text
                // SSID inside double quotes.
                if (config.SSID.equals("\"" + CNetworkInfo.AP_NAME + "\"")) {
                    wfMgr.removeNetwork(config.networkId);

                    DebugLog.d(TAG, "UserAPWiFiEnableCheck() remove networkID" + config.networkId);
                }
            }
        }

        WifiConfiguration wfc = new WifiConfiguration();
        wfc.SSID = "\"".concat(CNetworkInfo.AP_NAME).concat("\"");
        wfc.status = WifiConfiguration.Status.DISABLED;
        // hiddenSSID makes the framework probe for the SSID by name, so the join also works when
        // the AP does not broadcast it.
        wfc.hiddenSSID = true;
        if (CNetworkInfo.AP_SECURITY.equals("OPEN")) {
            wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wfc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wfc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

            wfc.allowedAuthAlgorithms.clear();
            wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

            wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        } else if (CNetworkInfo.AP_SECURITY.equals("WPA_PSK")
                || CNetworkInfo.AP_SECURITY.equals("WPA_EAP")) {
            wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            // A preSharedKey in quotes is read as an ASCII passphrase rather than a 64-digit hex
            // key.
            wfc.preSharedKey = "\"".concat(CNetworkInfo.AP_PASSWORD).concat("\"");
        } else if (CNetworkInfo.AP_SECURITY.equals("WEP")) {
            boolean isHexKey = false;
            try {
                // A hex WEP key is stored without quotes and an ASCII one with quotes. If
                // Util.isHexWepKey throws, the key is treated as ASCII.
                isHexKey = Util.isHexWepKey(CNetworkInfo.AP_PASSWORD);
            } catch (Exception e) {
            }
            if (isHexKey) {
                wfc.wepKeys[0] = CNetworkInfo.AP_PASSWORD;
            } else
                wfc.wepKeys[0] = "\"".concat(CNetworkInfo.AP_PASSWORD).concat("\"");

            wfc.wepTxKeyIndex = 0;
            wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        }

        wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        mUserAPNetworkID = wfMgr.addNetwork(wfc);
        // If adding failed, look up the already configured network
        if (mUserAPNetworkID == -1) {
            List<WifiConfiguration> pList = wfMgr.getConfiguredNetworks();
            for (int i = 0; pList != null && i < pList.size(); i++) {
                WifiConfiguration pWiFi = pList.get(i);
                if (pWiFi.SSID != null && pWiFi.SSID.contains(wfc.SSID)) {
                    // This path returns true without joining; mIsFailModel records it for the undo
                    // dialog.
                    mUserAPNetworkID = pWiFi.networkId;
                    mIsFailModel = true;
                    DebugLog.e("kuha",
                            "UserAPWiFiEnableCheck network id -1 :: " + pWiFi.networkId);
                    return true;
                }
            }
        }

        DebugLog.e("kuha", "a user network id : " + mUserAPNetworkID);
        // bloop must be true for Connect to poll.
        bloop = true;
        return Connect(mUserAPNetworkID);
    }

    /**
     * Enables networkId with the other networks disabled and polls once a second for up to 25 s,
     * blocking the calling thread that long. It returns false at once if enableNetwork fails, or
     * if bloop is false when a poll begins, which lets another thread end the loop early. Example:
     * a join that completes on the 4th poll returns true after about 4 s; one that never completes
     * returns false after 25 polls.
     */
    private boolean Connect(int networkId) {
        if (wfMgr.enableNetwork(networkId, true)) {
            NetworkInfo.DetailedState ni_ds;
            int m_connectCnt = 25;
            // Poll once a second until connected or out of retries
            do {
                if (!bloop) {
                    return false;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                wInfo = wfMgr.getConnectionInfo();
                ni_ds = WifiInfo.getDetailedStateOf(wInfo.getSupplicantState());
                
                PrintConnectionInfo(ni_ds);
                // Counts as connected only on the requested network, when the supplicant reports
                // COMPLETED, and the state is CONNECTED or OBTAINING_IPADDR with a non-zero IP. An
                // association still waiting for DHCP keeps polling.
                if (wInfo.getNetworkId() == networkId && ((wInfo.getSSID() != null) || (wInfo.getHiddenSSID()))
                        && (wInfo.getSupplicantState().toString().equals("COMPLETED"))
                        && ((ni_ds == NetworkInfo.DetailedState.CONNECTED) || ((ni_ds == NetworkInfo.DetailedState.OBTAINING_IPADDR) && (wInfo
                                .getIpAddress() != 0)))) {

                    PrintConnectionInfo(ni_ds);
                    
                    System.out
                            .println("\n\nHOME AP Check 성공 : 연결된 네트워크 정보\n"
                                    + wInfo.getSSID());
                    bloop = false;
                    return true;
                }
                m_connectCnt--;
                System.out.println("\n\nHOME AP Check Retry countrt : " + m_connectCnt);
            } while (m_connectCnt != 0);

            System.out.println("\n\nHOME AP Check 실패 : HOME AP 정보를\n확인하시기 바랍니다");
            bloop = false;
            return false;
        } else {
            return false;
        }
    }

    /**
     * Used by the dialog Connect buttons: the _HOMEAPCHECK stage, not a cancel.
     */
    private void tryUserAPConnect() {
        tryUserAPConnect(eTryConnect._HOMEAPCHECK, false);
    }

    /**
     * Posts the stage to UserApHandler. A request that is queued but not yet handled is dropped
     * first, so rapid repeats start only the latest stage.
     */
    private void tryUserAPConnect(eTryConnect ch, boolean isCancel) {
        DebugLog.d("ProductSettingAct", "eTryConnect : " + ch);

        if (UserApHandler.hasMessages(1)) {
            UserApHandler.removeMessages(1);
        }

        UserApHandler.sendMessage(UserApHandler.obtainMessage(1, ch.ordinal(),
                isCancel ? 1 : 0));
    }


    /**
     * Maps mComeActivity codes: 101 SmartAccessActivity, 102 SmartAdaptActivity, 103
     * SmartDiagnosis, 104 SmartSettings, and anything else IntroAct. No flags are added to the
     * intent.
     */
    private Intent ComeActivityIntent(int activity) {

        Intent returnIntent = null;
        switch (activity) {

        case 101:
            returnIntent = new Intent(IntroAct.getGlobalContext(), SmartAccessActivity.class);

            break;

        case 102:
            returnIntent = new Intent(IntroAct.getGlobalContext(), SmartAdaptActivity.class);
            break;

        case 103:
            returnIntent = new Intent(IntroAct.getGlobalContext(), SmartDiagnosis.class);
            break;

        case 104:
            returnIntent = new Intent(IntroAct.getGlobalContext(), SmartSettings.class);
            break;

        default:

            returnIntent = new Intent(IntroAct.getGlobalContext(), IntroAct.class);
            break;
        }
        return returnIntent;

    }
    
    /**
     * Shows an alert through ShowAlertDlg. Its key listener consumes Back, so only the close
     * button dismisses it.
     */
    void showAlert(String title_, String message_) {
        try {
            AlertDialog.Builder adb = new AlertDialog.Builder(NFCProductSettingAct.this);
            adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    closeAlertDlg();
                }
            });
            adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean ret = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
                        ret = true;
                    }
                    return ret;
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
     * Dismisses and forgets the current alert. The close buttons of alerts shown through
     * ShowAlertDlg call this rather than the DialogInterface they receive.
     */
    void closeAlertDlg() {
        if (mAlertDlg != null) {
            mAlertDlg.dismiss();
            mAlertDlg = null;
        }
    }
    
    private AlertDialog mAlertDlg = null;
    /**
     * Keeps a single alert in mAlertDlg, closing the previous one first; touches outside do not
     * dismiss it.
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
     * Logs the fields that Connect checks, read from the static wInfo, which Connect refreshes
     * just before calling this.
     */
    private void PrintConnectionInfo(NetworkInfo.DetailedState ni_ds) {
        System.out.println("\n\nWiFi Status  wInfo.getIpAddress() : " + wInfo.getIpAddress());
        System.out.println("\n\nWiFi Status  wInfo.getSSID() : " + wInfo.getSSID());
        System.out.println("\n\nWiFi Status  wInfo.getHiddenSSID() : " + wInfo.getHiddenSSID());
        System.out.println("\n\nWiFi Status  wInfo.getSupplicantState().toString().equals(COMPLETED) : " + wInfo.getSupplicantState().toString().equals("COMPLETED"));
        System.out.println("\n\nWiFi Status  (ni_ds == DetailedState.CONNECTED || ni_ds == DetailedState.OBTAINING_IPADDR) : " + (ni_ds == NetworkInfo.DetailedState.CONNECTED) + " : " + (ni_ds == NetworkInfo.DetailedState.OBTAINING_IPADDR));
    }

    /**
     * what codes of mInitializeProroductHandler. START sends the server request, SUCCESS and ERR
     * handle its result, and END finishes; both result paths send END.
     */
    private final static int INITPRODUCT_START = 100;
    private final static int INITPRODUCT_SUCCESS = 200;
    private final static int INITPRODUCT_ERR = 300;
    private final static int INITPRODUCT_END = 400;

    Handler mInitializeProroductHandler = new Handler() {

        // Request made by the last START; END clears it.
        ReqInitializeProduct rp = null;

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
            case INITPRODUCT_START:
                DebugLog.d(TAG, "## ReqInitializeProduct Start Req DeviceID : "
                        + CDeviceInfo.LOGIN_DEVICE_ID);
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // The credentials prefer the in-memory CDeviceInfo values and fall back to
                        // the saved reg_id and reg_passwd preferences. The password is trimmed and
                        // encoded with Util.encodeLines before sending.
                        String strId = null;
                        String strPasswd = null;
                        if (!TextUtils.isEmpty(CDeviceInfo.USER_ID)) {
                            strId = CDeviceInfo.USER_ID;
                        } else {
                            strId = PrefManager.getPreferenceList(
                                    IntroAct.getGlobalContext(),
                                    "reg_id");
                        }

                        if (!TextUtils.isEmpty(CDeviceInfo.USER_PW)) {
                            strPasswd = CDeviceInfo.USER_PW;
                        } else {
                            strPasswd = PrefManager.getPreferenceList(
                                    IntroAct.getGlobalContext(),
                                    "reg_passwd");
                        }

                        rp = new ReqInitializeProduct(strId, Util.encodeLines(strPasswd.trim().getBytes()),
                                CDeviceInfo.LOGIN_DEVICE_ID);

                        // The reply picks the next message: null is an error, return code 0000 is
                        // success, and any other code is an error that carries the reply for its
                        // message.
                        Message msg = mInitializeProroductHandler.obtainMessage();

                        msg.obj = rp.excuteReq();
                        if (msg.obj == null) {
                            msg.what = INITPRODUCT_ERR;
                        } else if (("0000")
                                .equals(((ReqInitializeProduct.ReturnData) msg.obj).getReturnCd())) {
                            msg.what = INITPRODUCT_SUCCESS;
                        } else {
                            msg.what = INITPRODUCT_ERR;
                        }
                        mInitializeProroductHandler.sendMessage(msg);
                    }
                }).start();
                break;

            case INITPRODUCT_SUCCESS:
                // Success clears the stored reg_device_id and finishes through END.
                closeProgress();
                DebugLog.d("mInitializeProroductHandler", "Product Initialize Completed !!!");
                
                PrefManager.setPreferenceRemovedDeviceID(IntroAct.getGlobalContext(),
                        "reg_device_id", null);
                mInitializeProroductHandler.sendEmptyMessage(INITPRODUCT_END);
                break;

            case INITPRODUCT_ERR:
                closeProgress();
                // On failure the server's message is shown when a reply exists. The handler then
                // finishes through END and schedules another initialize attempt with
                // ServerReqBrRev; reg_device_id is not cleared on this path.
                if (msg.obj != null) {
                    DebugLog.e("mInitializeProroductHandler",
                            "retCd = "
                                    + ((ReqInitializeProduct.ReturnData) msg.obj)
                                            .getReturnCd()
                                    + "   retMsg = "
                                    + ((ReqInitializeProduct.ReturnData) msg.obj)
                                            .getReturnMsg());

                    IntroAct.toast(
                            ((ReqInitializeProduct.ReturnData) msg.obj).getReturnMsg(),
                            Toast.LENGTH_LONG);
                } else {
                    IntroAct.toast(
                            "Product initialize fail~~~~~~ retry request server",
                            Toast.LENGTH_LONG);
                }

                mInitializeProroductHandler.sendEmptyMessage(INITPRODUCT_END);
                ServerReqBrRev.startReqInitializeProductAlarm();
                break;

            case INITPRODUCT_END:
                // The request is released and the activity closes, whatever the result.
                rp = null;

                finish();
                break;
            }

            super.handleMessage(msg);
        }

    };
}
