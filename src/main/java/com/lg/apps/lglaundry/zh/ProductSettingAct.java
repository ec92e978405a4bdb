/*
 * Lists nearby Wi-Fi networks so the user can pick or add a home access point, then hands those
 * settings to a modem and switches the phone between the modem's network and the home network.
 * Work is passed between Handlers and worker threads. LgApHandler starts LgModemConnectThread,
 * which joins mLgModemNetworkID and posts to mLgModemHandler. That handler starts
 * LgModemCommunicationThread, which opens the TCP session whose replies reach tcpHandler and
 * CheckAckPacket, steered by sndState. UserApHandler runs the eTryConnect phases in
 * UserApConnectThread and reports failures to mExceptionHandler. All of them share the static
 * CNetworkInfo and CDeviceInfo fields, the static wfMgr and wInfo, and the bloop flag that stops
 * Connect polling.
 */
package com.lg.apps.lglaundry.zh;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.lg.apps.lglaundry.zh.dm.CAPTransition;
import com.lg.apps.lglaundry.zh.dm.CTCPClient;
import com.lg.apps.lglaundry.zh.dm.CUDPSocket;
import com.lg.apps.lglaundry.zh.dm.CWorkerRegistration;
import com.lg.apps.lglaundry.zh.nfc.NfcListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The list rows come from ScanAdapter, and a footer row opens the add-network dialog; the list
 * stays disabled until the modem has reported its device info.
 */
public class ProductSettingAct extends NfcListActivity {
	public static final String TAG = ProductSettingAct.class.getSimpleName();
	private Context context;
	private View mReqWifiDialog;
	/**
	 * Keys of extras that onCreate reads from the starting intent; MODEM_ISREGISTERED and
	 * LGMODEM_NETWORKID are read only when LGMODEM_CONNECTED is true.
	 */
	public static final String MODEM_ISREGISTERED = "ISREGISTERED"; 
	public static final String LGMODEM_CONNECTED = "MODEMAPCONNECTED";
	public static final String LGMODEM_NETWORKID = "LGMODEM_NETWROKID";
	public static final String RECEIVE_DEVICEINFO = "RECEIVE_DEVICEINFO";
	public static final String TRY_LGMODEM_REG = "ISREG";
	public static final String COME_FROM_ACTIVITY = "come_from_activity";
	/**
	 * Broadcast action sent by UserApConnectThread after the home network check succeeds; the
	 * receiver registered in onCreate answers it by starting the modem connection, with
	 * TRY_LGMODEM_REG choosing register or cancel.
	 */
	public final static String ENABLECHECK_HOMEAP = "android.intent.enablecheck.homeap";
	/**
	 * This network is left out of the scan list, removed from saved networks by the TCP failure
	 * dialog, and configured by AddLGSSIDWiFiConfig.
	 */
	public static final String DEFAULT_SSID = "LG_Smart_Laundry";
	/**
	 * These dialog ids also serve as row tags set in ScanAdapter.getView, so the item click
	 * listener can pass a row's tag straight to showDialog.
	 */
	public static final int WIFI_SET_DIALOG = 0;
	public static final int WIFI_SET_PW_DIALOG = 1;
	public static final int WIFI_ADD_AP_DIALOG = 2;
	public static final int WIFI_UNDO_AP_DIALOG = 3;
	public static final int MODEM_NORMAL_DIALOG = 5;
	public static final int RETRY_NORMAL_DIALOG = 6;
	public static final int REG_FAIL = 7;
	public static final int RETRY_NORMAL_DIALOG_TCP_FAIL = 8;
	public static final int COMPLETE_CONFIRM_HOMEAP = 1;
	/**
	 * Row tag for EAP and 802.1x networks; clicking such a row shows a not-supported alert instead
	 * of a connect dialog.
	 */
	public static final int WIFI_NOT_SUPPORT = 99;
	/**
	 * mLgModemHandler receives this code when the TCP connection to the modem could not be opened.
	 */
	public static final int TRY_CONNECT_LGMODEM = 23;
	
	/**
	 * Steps of mInitializeProroductHandler: START leads to SUCCESS or ERR, and both of those lead
	 * to END, which finishes the activity.
	 */
	private static final int INITPRODUCT_START = 100;
	private static final int INITPRODUCT_SUCCESS = 200;
	private static final int INITPRODUCT_ERR = 300;
	private static final int INITPRODUCT_END = 400;

	/**
	 * Message codes private to mLgModemHandler: one starts a modem connection, the other shows the
	 * user notice dialog.
	 */
	private static final int LGMODEM_CONNECT_START = 44;
	private static final int USER_NOTI_POPUP = 45;

	
	private TextView mConnectedSSID = null;
	private TextView mConnectedMac = null;
	private Button mResBtnCancel = null;
	private Button mbtnHome = null;
	private ScanAdapter mScanAdapter = null;
	private ScanResult mScanResult = null;
	private RelativeLayout mConnectWifiLayout = null;
	private PasswordTransformationMethod passwdtm = null;
	/**
	 * Signal bucket from 0 to 4, written by ScanAdapter.getView just before it picks the row's
	 * icon.
	 */
	private int mPLvl;
	/**
	 * Shared retry counter: LgModemCommunicationThread resets it after 3 failed registration
	 * tries, and the TRY_CONNECT_LGMODEM case resets it when it reaches 5.
	 */
	private int mRetryCount = 0;
	public ProgressDialog mProgress = null;
	/**
	 * 0 means idle, 1 means AP info was sent, and 2 means a cancel was sent; CheckAckPacket
	 * branches on it when an ack arrives and sets it back to 0.
	 */
	private short sndState = 0;
	private CAPTransition conLGModem = null;
	private CTCPClient commTCP = null;
	/**
	 * Set once StartTCPCommunication succeeds, so onDestroy only stops a socket that was started.
	 */
	private boolean mbTcpStarted = false;
	private CUDPSocket conModem = null;
	private boolean mbModemConnected = false;
	/**
	 * Defaults to true and is replaced from the intent only when the modem is already connected;
	 * it feeds Build_ReqDevInfo and decides whether the cancel button appears once device info
	 * arrives.
	 */
	private boolean mbIsRegistered = true;		// default True~~
	/**
	 * Saved-network id of the modem network; -1 until the intent supplies it or the broadcast
	 * receiver gets it from AddLGSSIDWiFiConfig.
	 */
	private int mLgModemNetworkID = -1;
	/**
	 * Network id of the home network, set from the cache by checkUserNetId or by
	 * UserAPWiFiEnableCheck when it adds or finds a configuration.
	 */
	private int mUserAPNetworkID = 0;
	private int mOvenCmd = 0;
	private BroadcastReceiver receiver = null;
	/**
	 * Static configuration used only by AddLGSSIDWiFiConfig; UserAPWiFiEnableCheck declares a
	 * local of the same name that shadows it.
	 */
	private static WifiConfiguration wfc = new WifiConfiguration();
	/**
	 * Static Wi-Fi handles that many methods reassign before use; Connect and PrintConnectionInfo
	 * read them, so wfMgr must be assigned before either is called.
	 */
	private static WifiManager wfMgr = null;
	private static WifiInfo wInfo = null;	
	private boolean mIsLoginSuccess = false;
	/**
	 * Set when addNetwork returned -1 and an existing saved configuration was reused; it makes the
	 * receiver and the undo dialog disable, re-enable and re-select the modem network before
	 * connecting.
	 */
	private boolean mIsFailModel = false;
	/**
	 * Cache of the home network settings that last connected, keyed by SSID; the _HOMEAPCHECK
	 * phase clears it before storing, so it holds at most one entry, and checkUserNetId compares
	 * current settings against it.
	 */
	private HashMap<String, UserApInfo> mUserApInfo = new HashMap<String, UserApInfo>();
	private int SET_PRODUCT_TITLE = R.string.setting_product_popup_title;
	/**
	 * Screen that started this one, taken from COME_FROM_ACTIVITY with a default of 100;
	 * ComeActivityIntent maps 101 to 104 to screens and anything else to IntroAct.
	 */
	private int mComeActivity = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_wifi);
		// initLayout must run first because initListener uses the cancel button and the list that
		// initLayout looks up and sets up.
		initLayout();
		initListener();
		mIsLoginSuccess = false;
		context = this;
		// When the caller reports the modem is already joined, LGMODEM_CONNECT_START is posted
		// with no arguments, so the flow requests device info instead of registering (see
		// mLgModemHandler).
		mbModemConnected = getIntent().getBooleanExtra(LGMODEM_CONNECTED, false);
		mComeActivity = getIntent().getIntExtra(COME_FROM_ACTIVITY, 100);
		DebugLog.d(TAG, "onCreate() - mbModemConnected :" + mbModemConnected);
		if(mbModemConnected)
		{
			mbIsRegistered = getIntent().getBooleanExtra(MODEM_ISREGISTERED, true);
			mLgModemNetworkID = getIntent().getIntExtra(LGMODEM_NETWORKID, 0);
			mLgModemHandler.sendEmptyMessage(LGMODEM_CONNECT_START); //LG Modem 연결. 
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(ENABLECHECK_HOMEAP); 
		// Acts only while IntroAct reports a login; otherwise it opens SmartAccessActivity and
		// finishes this screen.
		receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) { 
				if (IntroAct.mIsLogin.getIsLogin())
				{
					if (intent.getAction().equals(ENABLECHECK_HOMEAP)) {
						boolean isReg = intent.getBooleanExtra(TRY_LGMODEM_REG, true);
						DebugLog.e(TAG, "isReg = "+isReg);
						// In fail mode the modem network is disabled and looked up again with
						// AddLGSSIDWiFiConfig, which returns the id of an existing saved
						// DEFAULT_SSID configuration when there is one, then enabled with all
						// other networks disabled before reconnecting.
						if (mIsFailModel) {
							wfMgr.disableNetwork(mLgModemNetworkID);
							wfMgr.setWifiEnabled(true);
							DebugLog.e(TAG, "OK>>>>>>>>>>>>>>>> modem connnect try~~~~~~~~~~~~~");
							mLgModemNetworkID = AddLGSSIDWiFiConfig();
							wfMgr.enableNetwork(mLgModemNetworkID, true);
							wfMgr.reconnect();
						}
						tryLgModemConnect(isReg);
					}
				}
				else
				{
					Intent i = new Intent(IntroAct.getGlobalContext(), SmartAccessActivity.class);
					startActivity(i); finish();
				}
			} 
		}; 
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver( receiver, filter );
	}
	/**
	 * LG Modem과의 연결을 시도. 단, isReg의 경우 등록to LGModem 인지 해제to LGModem 인지 구분. 
	 * @param isReg
	 */
	private void tryLgModemConnect(boolean isReg) 
	{
		DebugLog.d(TAG, "tryLgModemConnect()"+isReg + " MODEM NetworkID = "+ mLgModemNetworkID);
		// Dropping a pending request means only the latest register or cancel choice starts a
		// LgModemConnectThread; arg1 is 1 to register and 0 to cancel.
		if (LgApHandler.hasMessages(1)) 
			LgApHandler.removeMessages(1);
		LgApHandler.sendMessage(LgApHandler.obtainMessage(1, isReg ? 1 : 0, 0));
	}
	
	@Override
	protected void onStop() {
		DebugLog.d("JUN", "onStop()");
		progressDialogClose();
		if(mScanAdapter != null) {
			// A null list empties the adapter and also stops its 60-second rescan loop.
			mScanAdapter.setScanList(null);
		}
		super.onStop();
	}
	
	private void initLayout() {
		
		mbtnHome = (Button)findViewById(R.id.btnTitleHome);
		
		mConnectWifiLayout  = (RelativeLayout)findViewById(R.id.reg_secess_connect_layout);
		mConnectedSSID = (TextView) findViewById(R.id.reg_connected_ssid);
		mConnectedMac = (TextView) findViewById(R.id.reg_connected_mac);
		mResBtnCancel = (Button) findViewById(R.id.btn_res_cancel);
		
		// Placeholder text stays until tcpHandler case 15 fills in the device type and MAC.
		mConnectWifiLayout.setVisibility(View.VISIBLE);
		mConnectedSSID.setText("Disconnected");
		mConnectedMac.setText("00.00.00.00.00.00");
		
		// Rows cannot be clicked until tcpHandler case 15 enables the list, so no network can be
		// picked before device info arrives.
		getListView().setEnabled(false);
		//Footer add 해주기
		View view = getLayoutInflater().inflate(R.layout.add_new_ap, null);
		view.setTag(Integer.valueOf(WIFI_ADD_AP_DIALOG));
		getListView().addFooterView((LinearLayout)view.findViewById(R.id.add_newap_layout));
		// The ScanAdapter constructor posts its first scan at once.
		setListAdapter(mScanAdapter = new ScanAdapter(this, R.layout.ap_list));
	}
	
	private void initListener() {
		mResBtnCancel.setVisibility(View.GONE);
		
		mResBtnCancel.setEnabled(false);
		mResBtnCancel.setOnClickListener(onCancelListener);
		mbtnHome.setOnClickListener(onCancelListener);
		
		getListView().setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				Bundle b = new Bundle();
				// The bundle key is the row tag as text and the value is the row position;
				// onCreateDialog reads it back with String.valueOf(id), so the key must equal the
				// dialog id, for example tag 1 gives key "1".
				b.putInt(String.valueOf(v.getTag()), position);
				if (v.getTag().equals(WIFI_ADD_AP_DIALOG)) { 
					showDialog(WIFI_ADD_AP_DIALOG);
				}
				else if (v.getTag().equals(WIFI_NOT_SUPPORT)) {    
					try {
						Builder adb = new AlertDialog.Builder(ProductSettingAct.this);
						adb.setPositiveButton(getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										closeAlertDlg();
									}
								});

						adb.setTitle(getString(SET_PRODUCT_TITLE));
						adb.setMessage(
								getString(R.string.common_register_not_support_wifi));
						ShowAlertDlg(adb);
					} catch (Exception e) {
						DebugLog.e("Exception - alert", e.toString());
					}
				}
				else {
					// Rows tagged WIFI_SET_DIALOG or WIFI_SET_PW_DIALOG open the dialog with that
					// id and the bundle holding their position.
					showDialog(Integer.valueOf(String.valueOf(v.getTag())), b);
				}
			}
		});
	}
	
	//********************************************************************************************//
	//************************************ Layout Control Part ***********************************//
	//********************************************************************************************//

	//Cancel
	View.OnClickListener onCancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Home returns to IntroAct, clearing activities above it; Cancel offers the undo
			// dialog only when a network is active and otherwise shows a network error.
			switch (v.getId()) {
			case R.id.btnTitleHome:
				Intent intent3 = new Intent(getBaseContext(),
						IntroAct.class);
				intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent3);
				break;
			case R.id.btn_res_cancel:// Cancel Button
				if(Util.isActiveNetwork(ProductSettingAct.this)) {
					showDialog(WIFI_UNDO_AP_DIALOG);
				} else {
					showAlert(getString(SET_PRODUCT_TITLE)
							, getString(R.string.network_error));
				}
				break;
			}
		}
	};
	
	@Override
	public void onDestroy() { 
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		
		if(mDialog != null) {
			mDialog.dismiss();
		}
		
		mDialog = null;
		progressDialogClose();
		// commTCP exists only if StartTCPCommunication ran, which mbTcpStarted records.
		if (mbTcpStarted) commTCP.StopSocketAndClient();
		System.gc();
		super.onDestroy();
	}
	
	
	@Override
	public void onResume() {
		// Any non-null list only triggers a fresh scan through the adapter's handler; the list
		// passed in is not kept.
		mScanAdapter.setScanList(getScanWifiList(getApplicationContext()));
		mScanAdapter.notifyDataSetChanged();
		getListView().invalidate();
		super.onResume();
	}
	
    //********************************************************************************************//
  //************************************** UI Logic Control Part ***********************************//
  //********************************************************************************************//
    //********************************************************************************************//
	public class ScanAdapter extends BaseAdapter {
		private int mLayout = 0;
		private Context mCtx = null;
		private ArrayList<ScanResult> mArray = null;
		LayoutInflater inflater;
		/**
		 * Message 1 replaces the list with a new getScanWifiList result, redraws, and schedules
		 * the next refresh one minute later.
		 */
		Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				
				switch(msg.what) {
				case 1:
					if(mArray != null)
						mArray.clear();
					mArray = getScanWifiList(mCtx);
					
					notifyDataSetChanged();
					mHandler.sendEmptyMessageDelayed(1, 60000);
					break;
				default:
					break;
				}
				
				super.handleMessage(msg);
			}
		};
		
		ScanAdapter(Context context, int layout) {
			mLayout = layout;
			mCtx = context;
			inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
			mHandler.sendEmptyMessage(1);
		}

		/**
		 * A null list clears the rows and cancels the pending refresh; a non-null list is ignored
		 * apart from posting an immediate refresh.
		 */
		public void setScanList(ArrayList<ScanResult> arr) {
			if(arr == null) {
				mArray = arr;
				mHandler.removeMessages(1);
				notifyDataSetChanged();
			} else {
				mHandler.sendEmptyMessage(1);
			}
		}
		
		@Override
		public int getCount() {
			// Reports no rows while the list is null, such as after onStop.
			return mArray == null ? 0 : mArray.size();
		}

		@Override
		public Object getItem(int pos) {
			return mArray.get(pos);
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int pos = position;
			 
			if (convertView == null) {
				convertView = inflater.inflate(mLayout, parent, false);
			}
				ImageView cur_ap_check_icon = (ImageView) convertView.findViewById(R.id.connect_img);
			TextView scanApText = ((TextView) convertView.findViewById(R.id.reg_intro_general));	
			ImageView wifiImg = ((ImageView) convertView.findViewById(R.id.img_wifi_icon));
			ImageView lockImg = ((ImageView) convertView.findViewById(R.id.img_lock_icon));
			
			// 현재 접속되어 있는 Wash Pad AP check
			cur_ap_check_icon.setImageResource(R.drawable.check);
			//해당 항목이 접속 장치 라면.... 이때는 가장 위의 것만!!
			if(pos == 0) {
				// getScanWifiList puts the device network first, so only row 0 can show the check
				// mark, and only when its SSID matches DEVICE_AP_NAME and IsLogin.getIsNonWasher()
				// is false.
				if(mArray.get(pos).SSID.equalsIgnoreCase(CDeviceInfo.DEVICE_AP_NAME) &&
						!IsLogin.getIsNonWasher()
					) {
					cur_ap_check_icon.setVisibility(View.VISIBLE);
				} else {
					cur_ap_check_icon.setVisibility(View.INVISIBLE);
				}
			} else 
				cur_ap_check_icon.setVisibility(View.INVISIBLE);

			// The checks run in order: PSK, then WEP, then EAP or 802.1x, else open; the tag
			// chosen here decides which dialog a click opens.
			DebugLog.e("ProductSettingAct" , " getView : "+ mArray.get(pos).capabilities.toString());
			// lock img
			if(mArray.get(pos).capabilities.contains("WPA-PSK") || 
					mArray.get(pos).capabilities.contains("WPA2-PSK")) { //WPA
				convertView.setTag(Integer.valueOf(WIFI_SET_PW_DIALOG));
				lockImg.setVisibility(View.VISIBLE);
			} 
			else if(mArray.get(pos).capabilities.contains("WEP")) { //WEP
				convertView.setTag(Integer.valueOf(WIFI_SET_PW_DIALOG));
				lockImg.setVisibility(View.VISIBLE);
			} 
			else if(mArray.get(pos).capabilities.contains("IEEE 8021") ||
					mArray.get(pos).capabilities.contains("WPA-EAP") ||
					mArray.get(pos).capabilities.contains("WPA2-EAP")) { // IEEE 8021x and WPA-EAP
				convertView.setTag(Integer.valueOf(WIFI_NOT_SUPPORT));
				lockImg.setVisibility(View.VISIBLE);
			}
			else { //Opne
				convertView.setTag(Integer.valueOf(WIFI_SET_DIALOG));
				lockImg.setVisibility(View.INVISIBLE);
			} 

			scanApText.setText(mArray.get(pos).SSID);
			
			// Maps signal strength to a bucket; for example -80 dBm is not below -90 or -85 but is
			// below -70, so it becomes bucket 2.
			int Lvl = mArray.get(pos).level;
			//각 SSID별 신호세기 조절 부분 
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
			// getWifiIcon gives buckets 0 and 1 the same icon.
			wifiImg.setImageResource(getWifiIcon().get(mPLvl));
			return convertView;
		}
	}
	/**
	 * Used for open networks picked from the list, so the password is cleared.
	 */
	public static void setAPInfo(ScanResult sr) {
		CNetworkInfo.AP_NAME = sr.SSID;
		CNetworkInfo.AP_PASSWORD = null;	// Open Mode는 null 처리
	}
	public static void setAPSecurity(String str)
	{
		CNetworkInfo.AP_SECURITY = str;
	}

	/**
	 * Wifi 설정의 전신 함수. 
	 * @param v
	 * @param sr
	 */
	public void setWifiInfo(View v, ScanResult sr) { 
		// The security string comes from mScanResult's capabilities when a scan result is given
		// and the view has no security list, which covers the open and password dialogs; for the
		// add-network view it comes from the checked row, 0 OPEN, 1 WEP, 2 WPA_PSK.
		if (sr != null && (v == null || v.findViewById(R.id.secutity_list) == null)) {
			String securityStr = setSelectedApSecurity(mScanResult);
			setAPSecurity(securityStr);
		} else {
			ListView lv = (ListView) mReqWifiDialog.findViewById(R.id.secutity_list);
			String[] secuStr =  {"OPEN", "WEP", "WPA_PSK"};
			CNetworkInfo.AP_SECURITY = secuStr[lv.getCheckedItemPosition()];
		}
		// A null view comes from the open dialog: SSID from the scan result, no password.
		// Otherwise the password field is read, or an empty string is used when the field is
		// missing, and the typed name is preferred over the scan result's SSID.
		if (v == null) {
			setAPInfo(sr);
		} else {
			EditText etPassword =(EditText) v.findViewById(R.id.wifi_pw_edit);
			EditText etApName= (EditText)v.findViewById(R.id.ap_name_edit);
			if (etPassword != null) {
				CNetworkInfo.AP_PASSWORD = etPassword.getText().toString(); 
			} else {
				CNetworkInfo.AP_PASSWORD = "";
			}
			if (etApName != null) {
				CNetworkInfo.AP_NAME = etApName.getText().toString(); 
			} else {
				CNetworkInfo.AP_NAME =sr.SSID;
			}
			DebugLog.d("setWifiInfo() WIFI", " >>>>> setWifiInfo(): APName = " + CNetworkInfo.AP_NAME + "APPW = ****");
			DebugLog.d("JUN", "setWifiInfo(): APName = " + CNetworkInfo.AP_NAME + "APPW = ****");
		}
	}
	
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle b) {
		LayoutInflater vi = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);

		// Only a bundle-carrying call reselects mScanResult from the adapter at the stored
		// position; the add-network footer calls showDialog without a bundle, so mScanResult keeps
		// the earlier selection.
		if (b != null) {
			if (id == WIFI_SET_DIALOG 
					|| id == WIFI_SET_PW_DIALOG 
					|| id == WIFI_ADD_AP_DIALOG) {
				if (getListAdapter() == null) {
					return super.onCreateDialog(id);
				}
				mScanResult = (ScanResult) getListAdapter().getItem(
						b.getInt(String.valueOf(id)));
				DebugLog.d(TAG, "Selected = "+mScanResult.toString());
			}
		}

		// Only one tracked dialog is kept; the previous one is dismissed before the next is built.
		if (mDialog != null) {
			mDialog.dismiss(); 
			mDialog = null;
		}

		// Each case builds and shows its dialog itself and the base method's result is returned,
		// so every showDialog call builds the dialog again.
		switch (id) {
		case WIFI_SET_DIALOG:
			mReqWifiDialog = vi.inflate(R.layout.dialog_wifi_connect_open, null);
			
			TextView OpenConnectSSID = (TextView) mReqWifiDialog.findViewById(R.id.connect_ssid);
			TextView OpenSecuTxt = (TextView) mReqWifiDialog.findViewById(R.id.security_txt);
			TextView OpenSignalTxt = (TextView) mReqWifiDialog.findViewById(R.id.signal_txt);
			
			OpenConnectSSID.setText(mScanResult.SSID);
			OpenSecuTxt.setText(getResources().getString(R.string.setting_product_open));
			// A level below -85 dBm is shown as bad, so -86 is bad and -85 is good.
			if (mScanResult.level < -85) {
				OpenSignalTxt.setText(getResources().getString(R.string.reg_signal_level_bad));
			} else {
				OpenSignalTxt.setText(getResources().getString(R.string.reg_signal_level_good));
			}
			
			new AlertDialog.Builder(this)
					.setView(mReqWifiDialog)
					.setInverseBackgroundForced(true)
					.setPositiveButton(R.string.btn_connect,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
									setWifiInfo(null, mScanResult);
									tryUserAPConnect(); 
								}

							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							}).show();
			break;
			
		case WIFI_SET_PW_DIALOG:// WPA && WEP
			passwdtm = new PasswordTransformationMethod();
			mReqWifiDialog = vi.inflate(R.layout.dialog_wifi_connect_pw, null);
			
			TextView PWConnectSSID = (TextView) mReqWifiDialog.findViewById(R.id.connect_ssid);
			final EditText pwEdit = (EditText) mReqWifiDialog.findViewById(R.id.wifi_pw_edit);// AP id edit
			final CheckBox pwCb = (CheckBox) mReqWifiDialog.findViewById(R.id.wifi_pw_view_check);
			TextView PWSecurityTxt = (TextView) mReqWifiDialog.findViewById(R.id.security_txt);
			TextView PWSignalTxt = (TextView) mReqWifiDialog.findViewById(R.id.signal_txt);
			
			PWConnectSSID.setText(mScanResult.SSID);
			
			String secuStr;
			
			// WPA2 is checked before WPA because a WPA2 capability string also contains "WPA".
			if (mScanResult.capabilities.contains("WPA2")) 	secuStr = "WPA2"; 
			else if (mScanResult.capabilities.contains("WEP")) secuStr = "WEP"; 
			else if (mScanResult.capabilities.contains("WPA"))	secuStr = "WPA"; 
			else secuStr = "Open";
			
			
			final Builder adb = new AlertDialog.Builder(this).setView(mReqWifiDialog)
					.setInverseBackgroundForced(true)
					.setPositiveButton(R.string.btn_connect, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
									// CHECK FOR PASSWORD
									if (TextUtils.isEmpty(pwEdit.getText())) {
										// An empty password shows a prompt dialog instead of
										// connecting.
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
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							});
			PWSecurityTxt.setText(secuStr);
			if (mScanResult.level < -85) {
				PWSignalTxt.setText(getResources().getString(R.string.reg_signal_level_bad));
			} else {
				PWSignalTxt.setText(getResources().getString(R.string.reg_signal_level_good));
			}
			
			// hide password
			pwCb.setChecked(false);
			// The password starts masked; the checkbox swaps the transformation and keeps the
			// cursor at the end.
			if (pwCb.isChecked() == false) {
				pwEdit.setTransformationMethod(passwdtm);
			}

			pwCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						pwCb.setBackgroundDrawable(getResources().getDrawable(R.drawable.remote_check_box_s));
						pwEdit.setTransformationMethod(null);
						pwEdit.setSelection(pwEdit.length());
					} else {
						pwCb.setBackgroundDrawable(getResources().getDrawable(R.drawable.remote_check_box_n));
						pwEdit.setTransformationMethod(passwdtm);
						pwEdit.setSelection(pwEdit.length());
					}
				}
			});
			
			final AlertDialog alertDialog = adb.create();
			
			// For WEP the Connect button is enabled only at lengths 5 or 13 (ASCII) or 10 or 26
			// (hex), or when the field is empty, so that an empty field reaches the
			// missing-password prompt.
			if (mScanResult.capabilities.contains("WEP")) {
				pwEdit.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							@Override
							public void afterTextChanged(Editable s) {
								int textLength = pwEdit.getText().toString().length();
								if (textLength == 10 || textLength == 26
										|| textLength == 5 || textLength == 13
										|| textLength == 0) {
									alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
								} else {
									alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
								}
							}
						});
			}
			alertDialog.show();
			break;
			
		case WIFI_ADD_AP_DIALOG:
			passwdtm = new PasswordTransformationMethod();
			mReqWifiDialog = vi.inflate(R.layout.newap, null);
			final View ltView = mReqWifiDialog;
			final ListView lv = (ListView) ltView.findViewById(R.id.secutity_list);
			final EditText id_edit = (EditText) ltView.findViewById(R.id.ap_name_edit); 
			final EditText pw_edit = (EditText) ltView.findViewById(R.id.wifi_pw_edit);
			final CheckBox cb = (CheckBox) ltView.findViewById(R.id.wifi_add_new_ap_pw_view_check);
		
			// hide
			cb.setChecked(false);
			if (cb.isChecked() == false) {
				pw_edit.setTransformationMethod(passwdtm);
			}
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
			ArrayList<String> secu = new ArrayList<String>();
			secu.add(getResources().getString(R.string.setting_product_open));
			secu.add(getResources().getString(R.string.setting_product_wep));
			secu.add(getResources().getString(R.string.setting_product_wpa));
			// Each row is inflated fresh with black 18sp text and then given to the base adapter
			// as the convert view, which sets the item text.
			ArrayAdapter<String> secuAdapter = new ArrayAdapter<String>(this, 
					android.R.layout.simple_list_item_single_choice, secu)
			{
			   public View getView(int position, View convertView, ViewGroup parent)
			   {
				   LayoutInflater vi = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
				   View view = vi.inflate(android.R.layout.simple_list_item_single_choice, null);
				   TextView tv = (TextView)view.findViewById(android.R.id.text1);
				   tv.setTextColor(Color.BLACK);
				   tv.setTextSize(18.0f);
				   return super.getView(position, view, parent);
			   }
			};
			
			
			lv.setAdapter(secuAdapter);
			lv.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					//pos -  0: OPEN, 1: WEP, 2: WPA
					if (pos == 0) {
						// Position 0 is OPEN, so the password field and its show toggle are
						// hidden; other choices show them.
						mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_layout).setVisibility(View.GONE);
						mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_view_layout).setVisibility(View.GONE);
					} else {
						mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_layout).setVisibility(View.VISIBLE);
						mReqWifiDialog.findViewById(R.id.wifi_add_new_ap_pw_view_layout).setVisibility(View.VISIBLE);
					}
				}
			});
			lv.setFastScrollEnabled(true);
			// OPEN is checked by default, which setWifiInfo reads when no other row is chosen.
			lv.setItemChecked(0, true);
			
			new AlertDialog.Builder(this)
					.setView(mReqWifiDialog)
					.setInverseBackgroundForced(true)
					.setPositiveButton(R.string.btn_connect,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									ListView lv = (ListView) mReqWifiDialog.findViewById(R.id.secutity_list);
									
									// A name is always required and a password is required unless
									// OPEN is checked; the dialog closes in every case.
									if (TextUtils.isEmpty(id_edit.getText())) {
										Bundle b = new Bundle();
										b.putInt("TITLE", SET_PRODUCT_TITLE);
										b.putInt("MSG", R.string.inputnetworkinfo_id);
										showDialog(MODEM_NORMAL_DIALOG, b);
									} else if (TextUtils.isEmpty(pw_edit.getText()) && lv.getCheckedItemPosition() > 0) {	
										Bundle b = new Bundle();
										b.putInt("TITLE", SET_PRODUCT_TITLE);
										b.putInt("MSG", R.string.inputnetworkinfo_pass);
										showDialog(MODEM_NORMAL_DIALOG, b);
									} 
									else {						
										setWifiInfo(mReqWifiDialog, mScanResult);
										tryUserAPConnect(); 
									}
									dialog.dismiss();	  
								}
							})
							
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.dismiss();
								}
							}).show();
			break;
			
		// Confirming shows progress and, in fail mode, re-enables the modem network, then starts
		// the cancel path with tryLgModemConnect(false); declining only refreshes the scan list.
		case WIFI_UNDO_AP_DIALOG:
			mDialog = new AlertDialog.Builder(ProductSettingAct.this)
			.setMessage(""+getResources().getString(R.string.undo_ap))
			.setPositiveButton(
					R.string.btn_connect,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.dismiss();
							progressDialog(R.string.connecting);
							wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
							if (mIsFailModel)
							{
								wfMgr.disableNetwork(mLgModemNetworkID);
								wfMgr.setWifiEnabled(true);
								wfMgr.enableNetwork(mLgModemNetworkID, true);
								DebugLog.e(TAG, "OK>>>>>>>>>>>>>>>> modem connnect try~~~~~~~~~~~~~");
							}
							tryLgModemConnect(false);
						}
					})
			.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.dismiss();
							mScanAdapter.setScanList(getScanWifiList(getApplicationContext()));
						}
					}).create();
			mDialog.show();
			break;
			
		// The caller's bundle must hold TITLE and MSG resource ids.
		case MODEM_NORMAL_DIALOG:
			mDialog = new AlertDialog.Builder(ProductSettingAct.this)
					.setTitle(b.getInt("TITLE"))
					.setPositiveButton(R.string.close_txt,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create();

			mDialog.setMessage(getText(b.getInt("MSG")));
			mDialog.show();
			break; 
			
		case RETRY_NORMAL_DIALOG:
			// A MessageData stored under "TCP_FAIL"; on close, with no handler its event number is
			// used as an eTryConnect ordinal and that phase is rerun, otherwise it is sent to the
			// handler, for example USER_NOTI_POPUP to mLgModemHandler.
			final MessageData md = (MessageData) b.getSerializable("TCP_FAIL");
			
			mDialog = new AlertDialog.Builder(ProductSettingAct.this)
					.setTitle(md.getTitle())
					.setMessage(md.getMsg())
					.setPositiveButton(R.string.close_txt,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
									if (md.getHandler() == null)
										tryUserAPConnect(eTryConnect.values()[md.getHandler_evt()], false);
									else
										md.getHandler().sendEmptyMessage(md.getHandler_evt());
								}
							}).create();
			mDialog.show();
			break;
			
		// Shown by mLgModemHandler case 17; closing it runs the _LOGIN phase.
		case 17:
			mDialog = new AlertDialog.Builder(ProductSettingAct.this)
					.setTitle(SET_PRODUCT_TITLE)
					.setMessage(R.string.reg_complete)
					.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
									tryUserAPConnect(eTryConnect._LOGIN, false);
								}
							}).create();
			mDialog.show();
			break;
			
		case REG_FAIL:
			mDialog = new AlertDialog.Builder(ProductSettingAct.this)
					.setTitle(b.getInt("TITLE"))
					.setPositiveButton(R.string.close_txt,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
									finish();
									
								}
							}).create();

			// RETMSG, when present, is appended below the MSG text; closing finishes the activity.
			if (b.getString("RETMSG") != null) {
				mDialog.setMessage(getText(b.getInt("MSG")) + "\n"
						+ b.getString("RETMSG"));
			} else {
				mDialog.setMessage(getText(b.getInt("MSG")));
			}
			mDialog.show();
			break;
			
		case RETRY_NORMAL_DIALOG_TCP_FAIL:
			// Only the title and message of this MessageData are used; on close the phone forgets
			// DEFAULT_SSID if it is still joined to it (quotes stripped first) and the activity
			// finishes.
			final MessageData md2 = (MessageData) b.getSerializable("TCP_FAIL");
			mDialog = new AlertDialog.Builder(ProductSettingAct.this)
					.setTitle(md2.getTitle())
					.setMessage(md2.getMsg())
					
					.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							WifiManager wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
							WifiInfo wInfo = wfMgr.getConnectionInfo();
							if (wInfo.getSSID() != null) {
								if (wInfo.getSSID().replace("\"", "").equals(DEFAULT_SSID)) {
									wfMgr.removeNetwork(wInfo.getNetworkId());
									DebugLog.d(TAG, "loginOnClick() LGModem Disconnected~~~");
								}	
								
							}
							finish();

						}
					}).create();
			mDialog.show();
			break;
			
		}
		return super.onCreateDialog(id);
	}
	
	//********************************************************************************************//
//************************************ Initial Condition Part ***********************************//
//********************************************************************************************//
//********************************************************************************************//
	
	/**
	 * 현재 연결된 무선 정보 확인
	 * @param ctx
	 * @Callable (ProductSettingAct)getCurWifiLvl
	 */
	public static void getwfLvl(Context ctx) {
		// Refreshes the static wfMgr and wInfo that getCurWifiLvl reads next.
		wfMgr = (WifiManager) ctx.getSystemService(WIFI_SERVICE);
		wInfo = wfMgr.getConnectionInfo();
	}
	public int getCurWifiLvl(Context ctx) {
		// level
		getwfLvl(ctx);
		int Lvl = 0;
		int mCurRssi = wInfo.getRssi();
		// Uses the same thresholds as the list icons; for example -60 dBm is below -55 only,
		// giving 3.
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
	 * Called from the retry dialog after conLGModem is cleared; it turns Wi-Fi on if needed, then
	 * posts message 1 so mModemConnectHandler starts a new transition.
	 */
	public void Operate(Context ctx) {
		DebugLog.e(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~``");
		//-------------------------------------
		
		context = this;

		//--------------------------Wifi manage
		if(!wfMgr.isWifiEnabled()) {
			if(wfMgr.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
				wfMgr.setWifiEnabled(true);
			}
		}
		
		//------------------------------------
		
		DebugLog.e(TAG, "START ID : " + CNetworkInfo.OLD_SSID);
		DebugLog.e(TAG, "START PW : ****");
		DebugLog.e(TAG, "START SC : " + CNetworkInfo.OLD_SECURITY);
		
		mModemConnectHandler.sendEmptyMessage(1);
	}
	
	//-----------SCAN LIST-----------//
	public static ArrayList<ScanResult> getScanWifiList(Context ctx) {
		WifiManager wfMgr = (WifiManager) ctx.getSystemService(WIFI_SERVICE);
		List<ScanResult> results = wfMgr.getScanResults();
		ArrayList<ScanResult> arraySR = new ArrayList<ScanResult>();
		// startScan is requested after the cached results are read, so this call returns the
		// previous scan and the new one shows up on the next refresh.
		wfMgr.startScan();

		if (results != null) {
			for (ScanResult result : results) {
				DebugLog.e("ProductSettingAct" , " getView : Name :"+ result.SSID.toString() + "Security"+ result.capabilities.toString());
				// The first pass moves the first device network found to index 0; the second pass
				// appends all others except the device network and DEFAULT_SSID. For example,
				// results [A, DEV, B] become [DEV, A, B].
				if (result.SSID.equals(CDeviceInfo.DEVICE_AP_NAME)) {
					arraySR.add(0, result);
					break;
				}
			}

			for (ScanResult result : results) {
				DebugLog.e("ProductSettingAct" , " getView : Name :"+ result.SSID.toString() + "Security"+ result.capabilities.toString());
				if (!result.SSID.equals(CDeviceInfo.DEVICE_AP_NAME)	// LG Modem은 제외
						&& !result.SSID.equals(DEFAULT_SSID)) 
				{
					arraySR.add(result);
				}
			}

			return arraySR;
		} else {
			return arraySR;
		}

	}
	
	/**
	 * 설정확인용 
	 */ 
	public static ArrayList<ScanResult> getScanWifiList() {
		// Unfiltered copy of the cached scan results, taken through IntroAct's global context.
		WifiManager wfMgr = (WifiManager) IntroAct.getGlobalContext().getSystemService(WIFI_SERVICE);
		List<ScanResult> results = wfMgr.getScanResults();
		ArrayList<ScanResult> arraySR = new ArrayList<ScanResult>();
		wfMgr.startScan();

		if (results != null) {
			for (ScanResult result : results) {
				arraySR.add(result);
			}
			return arraySR;
		} else {
			return arraySR;
		}
		
	}
	
	 
	////////////////////////////////////////////////////////
	// Registration
	private void startRegistration() {
		// Setting sndState to 1 makes the next ack be handled as a registration reply.
		String strData = CDataBuilder.Build_SndAPInfo();
		commTCP.SendData(strData);
		sndState = 1;
	}
	
	private void cancelRegistration() {
		String strData = CDataBuilder.Build_SndCancel();
		commTCP.SendData(strData);
		// Setting sndState to 2 makes the next ack be handled as a cancel reply.
		sndState = 2;
	}
	
	public void showDialog(Context context, String title, String text) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(text)
				.setPositiveButton(R.string.close_txt,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();

							}
						}).create().show();

	}
	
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
						// Clearing conLGModem makes mModemConnectHandler create a new
						// CAPTransition when Operate posts to it.
						conLGModem = null;
						Operate(ProductSettingAct.this);
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						mDialog.dismiss();
					}
				}).create();
		mDialog.show();
	}

	private void progressDialog(int strID) {
		// At most one progress dialog is kept; a showing one is dismissed before its replacement
		// opens.
		if(mProgress == null) {
			mProgress = ProgressDialog.show(this, "", getText(strID), true);
		} else {
			if(mProgress.isShowing())
				mProgress.dismiss();
			
			mProgress = ProgressDialog.show(this, "", getText(strID), true);
		}
	}
	
	private void progressDialogClose() {
		if(mProgress != null)
			mProgress.dismiss();
		
		mProgress = null;
	}
	
	/**
	 * msg.what goes to ConnectNetwork, whose returned int becomes the message posted to
	 * mLgModemHandler after one second; Operate sends 1 and CheckAckPacket sends 2.
	 */
	Handler mModemConnectHandler = new Handler() {
		public void handleMessage(Message msg) {
			progressDialogClose();
			progressDialog(R.string.searching);
			DebugLog.e(TAG, "mModemConnectHandler"+msg.what);
			if(conLGModem == null) {
				conLGModem = new CAPTransition();	// AP Transition Service
				conLGModem.SetHandler(mLgModemHandler, ProductSettingAct.this);
			}
			
			mLgModemHandler.sendEmptyMessageDelayed(conLGModem.ConnectNetwork(msg.what), 1000);
		}
	};
	
	// AP Transition Handler
	Handler mLgModemHandler = new Handler() {
		public void handleMessage(Message msg) {
			int test = msg.what;
			DebugLog.e(TAG, "mLgModemHandler.. "+msg.what);
			switch(test) {
			// Waits two seconds and then posts message 11 with the same arguments; from onCreate
			// both are 0, so the TCP thread later posts 43 (device info request).
			case LGMODEM_CONNECT_START:
				progressDialog(R.string.connecting);
					
				if(conLGModem == null) {
					conLGModem = new CAPTransition();	// AP Transition Service
					conLGModem.SetHandler(mLgModemHandler, ProductSettingAct.this);
				}
				mLgModemHandler.sendMessageDelayed(mLgModemHandler.obtainMessage(11, msg.arg1, msg.arg2), 2000);
				break;
			case 11:// LG Modem 제어
				// arg1 is 1 when LgModemConnectThread has joined the modem network, and arg2
				// carries the register flag.
				LgModemCommunicationThread LgcomThread = new LgModemCommunicationThread(msg.arg1, msg.arg2);
				LgcomThread.start();
				break;
			case USER_NOTI_POPUP:
				Bundle bNoti = new Bundle();
				bNoti.putInt("TITLE", SET_PRODUCT_TITLE);
				bNoti.putInt("MSG", R.string.usernoti);
				showDialog(MODEM_NORMAL_DIALOG, bNoti);
				break;
			case 12:// UserAP로 연결시작
				progressDialogClose();
				System.out.println("User AP Connect Success");
				progressDialog(R.string.reqregtoserver);
				// CWorkerRegistration gets this handler to report its result.
				CWorkerRegistration regWorker = new CWorkerRegistration();
				regWorker.SetData(this);
				regWorker.start();
				break;
			case 14:// UserAP 연결 실패
				progressDialogClose();
				DebugLog.e(TAG, "USERAP_CONNECT_FAIL");
				showDialog(ProductSettingAct.this, getString(SET_PRODUCT_TITLE), context.getString(R.string.userap_fail));
				break;
			case 13:// UserAP 연결 재시도
				retryShowDialog(ProductSettingAct.this, context.getString(SET_PRODUCT_TITLE)
						, context.getString(R.string.retry_wifimode));
				break;
			case 17:// 등록 완료
				progressDialogClose();
				IsLogin.setNonWasher(false);
				mScanAdapter.setScanList(getScanWifiList(getApplicationContext()));
				mScanAdapter.notifyDataSetChanged();
				getListView().invalidate();
				// The stored removed-device id is cleared and the list refreshed before the
				// completion dialog, whose close starts the _LOGIN phase.
				PrefManager.setPreferenceRemovedDeviceID(IntroAct.getGlobalContext(), "reg_device_id", null);
				showDialog(17);
				break;
			case 18:// 해제 완료
				progressDialogClose();
				// Closing this alert runs the _REGISTER_FINISH phase, which returns to IntroAct
				// after 20 seconds.
				PrefManager.setPreferenceRemovedDeviceID(IntroAct.getGlobalContext(), "reg_device_id", null);
				try {
					Builder adb = new AlertDialog.Builder(ProductSettingAct.this);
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
				progressDialogClose();
				Bundle b3 = new Bundle();
				b3.putInt("TITLE", SET_PRODUCT_TITLE);
				b3.putInt("MSG", R.string.reg_error);
				showDialog(REG_FAIL, b3);
				break;
			case 20:
				progressDialogClose();
				// Default Login Failed
				if (msg.arg1 == 1) {
					// arg1 1 adds an empty-password toast before the same failure dialog.
					Toast.makeText(IntroAct.getGlobalContext(), "Password is empty", Toast.LENGTH_LONG).show();
				} 
				Bundle b4 = new Bundle();
				b4.putInt("TITLE", SET_PRODUCT_TITLE);
				b4.putInt("MSG", R.string.cannot_server);
				showDialog(REG_FAIL, b4);
				break;
			case 40:
				{
					DebugLog.e(TAG, "HOMEAP_CONNECT_SUCCESS");
				}	
				break; 
				
			case 42:
				{
					// 등록 혹은 해제
					if (msg.arg1 == 1) {
						// 등록
						progressDialog(R.string.reqregtomodem);
						// Registration: the login device id is stored under "reg_device_id" before
						// the AP info is sent.
						PrefManager.setPreferenceRemovedDeviceID(IntroAct.getGlobalContext(), "reg_device_id", CDeviceInfo.LOGIN_DEVICE_ID);
						startRegistration();
					} else {
						
						// A cancel needs stored user credentials and a LOGIN_DEVICE_ID equal to
						// DEVICE_UUID; otherwise the user is sent back to IntroAct to log in
						// again.
						boolean bPass = true;
						if (TextUtils.isEmpty(CDeviceInfo.USER_ID) || TextUtils.isEmpty(CDeviceInfo.USER_PW)) {
							bPass = false;
						}
						if (TextUtils.isEmpty(CDeviceInfo.LOGIN_DEVICE_ID) || !CDeviceInfo.DEVICE_UUID.equals(CDeviceInfo.LOGIN_DEVICE_ID)) {
							DebugLog.e(TAG, "DEVICE_UUID : " + CDeviceInfo.DEVICE_UUID
									+ " LOGIN_DEVICE_ID : " + CDeviceInfo.LOGIN_DEVICE_ID);
							bPass = false;
						}
						
						if (bPass) {
							// 해지
							progressDialog(R.string.reqcanceltomodem);
							cancelRegistration();
						} else {
							Toast.makeText(IntroAct.getGlobalContext()
									, "Register Cancel Fail \n Please Retry Login!!", Toast.LENGTH_LONG).show();
							
							Intent i = new Intent(IntroAct.getGlobalContext(), IntroAct.class);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(i);
							finish();
							
						}
						
					}
					
				}
				break; 
				
			case 43:
				progressDialogClose();
				Bundle b = new Bundle();
				// Closing this dialog posts USER_NOTI_POPUP back here; the device-info request
				// sent next is answered as tcpHandler message 15.
				MessageData md = new MessageData(SET_PRODUCT_TITLE, R.string.modemconnected, USER_NOTI_POPUP);
				md.setHandler(mLgModemHandler);
				b.putSerializable("TCP_FAIL", md);
				showDialog(RETRY_NORMAL_DIALOG, b);
				String strData = CDataBuilder.Build_ReqDevInfo(mbIsRegistered);
				commTCP.SendData(strData);
				break; 
				
			case TRY_CONNECT_LGMODEM:
				progressDialogClose();
				// On the fifth visit the counter resets and a browser opens at CNetworkInfo.IP;
				// earlier visits increment it and show the TCP failure dialog.
				if (mRetryCount == 5) {
					mRetryCount = 0;
					Intent res_intent = new Intent(Intent.ACTION_VIEW);
					res_intent.setData(Uri.parse("http://" + CNetworkInfo.IP + " "));
					res_intent.putExtra("com.android.browser.application_id",
							"test");
					startActivity(res_intent);
				} else {
					mRetryCount++;
					Bundle b2 = new Bundle();
					MessageData md2 = new MessageData(SET_PRODUCT_TITLE, R.string.modemtcpfail, LGMODEM_CONNECT_START);
					md2.setHandler(mLgModemHandler);
					b2.putSerializable("TCP_FAIL", md2);
					showDialog(RETRY_NORMAL_DIALOG_TCP_FAIL, b2);
				}
				break;
			}
		}
	};
	
	// TCP COMM HANDLER PART
	//TCP Socket 연결
	private boolean StartTCPCommunication(Handler handler) {
		// An existing client is reused; true only when ConnectLGModem succeeds, after which the
		// client is started and mbTcpStarted set.
		boolean bRet = false;
		if(commTCP == null)
			commTCP = new CTCPClient();
		
		if(commTCP.ConnectLGModem(handler)) {
			commTCP.StartClient();
			mbTcpStarted = true;
			bRet = true;
		}
		return bRet;
	}
	
	// UDP 수신 처리
	Handler udpHandler = new Handler() {
		// Messages 1 and 2 show the network setting on and off notices; 21 and 22 only print.
		public void handleMessage(Message msg) {
			Bundle b = new Bundle();
			b.putInt("TITLE", SET_PRODUCT_TITLE);

			switch (msg.what) {
			case 21:
				System.out.println("Receive Ack : 제품등록 결과 전송에 대한 응답 패킷 수신 완료");
				break;
			case 1:
				b.putInt("MSG", R.string.networksettingonmsg);
				showDialog(MODEM_NORMAL_DIALOG, b);
				break;
			case 2:
				b.putInt("MSG", R.string.networksettingoffmsg);
				showDialog(MODEM_NORMAL_DIALOG, b);
				break;
			case 22:
				System.out.println("Receive Ack : 모뎀의 AP 연결여부에 대한 결과 데이터 수신 완료");
				
			}
		};
	};
	
	// LGModem으로 부터 TCP 신호 수신 
	Handler tcpHandler = new Handler() {
		public void handleMessage(Message msg) {
			System.out.println("TCP Comm Receive : " + msg.what);
			switch (msg.what) {
			case 15:
				progressDialogClose();
				DisplayDeviceInfo();
				System.out.println("TCP Comm Receive : " + RECEIVE_DEVICEINFO);
				getListView().setEnabled(true);
				DebugLog.e(TAG, "country code = " + CDeviceInfo.DEVICE_COUNTRY_CODE);

				// Duplicate pending copies of message 15 are dropped so the device info is applied
				// once.
				if(tcpHandler.hasMessages(15)) {
					tcpHandler.removeMessages(15);
				}
				
				// For a registered device the cancel button appears, unless DEVICE_AP_NAME is
				// "AAA"; if the login device id differs (ignoring case) from DEVICE_UUID, the user
				// is told the device cannot be used and the list is locked.
				if(mbIsRegistered){
					mResBtnCancel.setEnabled(true);
					mResBtnCancel.setVisibility(View.VISIBLE);
					if(CDeviceInfo.DEVICE_AP_NAME.equals("AAA")||
							CDeviceInfo.DEVICE_AP_NAME.equals("AAA"))
						mResBtnCancel.setVisibility(View.GONE);
					else {
						// UUID compare and not equal
						if (!CDeviceInfo.LOGIN_DEVICE_ID.equalsIgnoreCase(CDeviceInfo.DEVICE_UUID)) {
							DebugLog.e(TAG, "servierMac = " + CDeviceInfo.LOGIN_DEVICE_ID);
							DebugLog.e(TAG, "mac = "+CDeviceInfo.DEVICE_UUID);
							try {
								
								if (mDialog != null) mDialog.dismiss();
								Builder adb = new AlertDialog.Builder(ProductSettingAct.this);
								adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										tryUserAPConnect(eTryConnect._REGISTER_FINISH, false);
										finish();
									}
								});

								adb.setTitle(getString(SET_PRODUCT_TITLE));
								adb.setMessage(getString(R.string.cantdevice));
								
								adb.show();
							} catch (Exception e) {
								Toast.makeText(getApplicationContext(), getString(R.string.cantdevice), Toast.LENGTH_LONG).show();
								finish();
								DebugLog.e("Exception - alert", e.toString());
							}
							
							mResBtnCancel.setVisibility(View.GONE);
							getListView().setEnabled(false);
						}
					}
				}
				// The header shows the reported device type and MAC, and the TCP session is closed
				// once the info is applied.
				mConnectedSSID.setText(CDeviceInfo.DEVICE_TYPE_STRING);
				mConnectedMac.setText(CDeviceInfo.DEVICE_MAC);
				mScanAdapter.setScanList(getScanWifiList(getApplicationContext()));
				mScanAdapter.notifyDataSetChanged();
				getListView().invalidate();
				commTCP.StopSocketAndClient();
				
				break;
			case 16:
				System.out.println("TCP Comm Receive : RECEIVE_ACK");
				CheckAckPacket(msg);
				break;
			case 0: 
				// Message 0 starts a new instance of this screen.
				Intent ii = new Intent(context, ProductSettingAct.class);
				context.startActivity(ii);
				break;
			}
		}
	};
	
	private void CheckAckPacket(Message msg) {
		switch (sndState) {
		case 1:// Registration
			// Registration ack: the client stops, checkUserNetId reloads a cached home network id,
			// and mModemConnectHandler gets 2.
			sndState = 0;
			System.out.println("Receive Ack : AP Info Send && Try AP Connect");
			commTCP.StopClient();
			if (checkUserNetId()) {
				DebugLog.e(TAG, "USER AP 연결 시작 : networkID = " + mUserAPNetworkID + "FailMode = " + mIsFailModel);
			}
			mModemConnectHandler.sendEmptyMessage(2);
			break;
		case 2:// Cancel
			// The cancel counts as accepted only when GO_REGISTER is "000".
			if (CDeviceInfo.GO_REGISTER.equals("000")) {
				System.out.println("Receive Ack : Cancel Request Success!!");
				progressDialog(R.string.doingcancel);
				new Thread(new Runnable() {
					public void run() {
						// Reconnecting to the home network blocks, so it runs off the UI thread;
						// on success the server initialize request follows after 10 seconds.
						if(runToPairHomeAp())
							mInitializeProroductHandler.sendEmptyMessageDelayed(INITPRODUCT_START, 1000*10);
						else
							mInitializeProroductHandler.sendEmptyMessage(INITPRODUCT_ERR);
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
	
	private boolean runToPairHomeAp() {
		boolean isConnected = false;
		// Restores the saved home network as the current target; it tries only when Wi-Fi is
		// active, preferring the saved network id and otherwise rebuilding from OLD_SSID, and
		// returns false if neither exists.
		CNetworkInfo.AP_NAME = CNetworkInfo.OLD_SSID;
		CNetworkInfo.AP_SECURITY = CNetworkInfo.OLD_SECURITY;
		CNetworkInfo.AP_PASSWORD = CNetworkInfo.OLD_PASSWORD;	
		DebugLog.e(TAG," " + CDeviceInfo.DEVICE_AP_NAME);
		if(Util.isActiveWiFiNetwork(getApplicationContext())) {
			wfMgr = (WifiManager) context.getSystemService(WIFI_SERVICE);
			wInfo = wfMgr.getConnectionInfo();
			if (mLgModemNetworkID == wInfo.getNetworkId()) {
				DebugLog.e(TAG, "LG Modem Connected status,,, old NetID = "+CNetworkInfo.OLD_NETID);
			} 
			
			// Connect stops polling when bloop is false, so it is set first.
			bloop = true;
			if(CNetworkInfo.OLD_NETID != 0)
				isConnected = Connect(CNetworkInfo.OLD_NETID);
			else if (!TextUtils.isEmpty(CNetworkInfo.OLD_SSID))
				isConnected = UserAPWiFiEnableCheck();
		}
		return isConnected;
	}
	
	// 전달받은 제품 정보 로그 출력
	private void DisplayDeviceInfo() {
		DebugLog.d(TAG,"연결된 제품 : " + CDeviceInfo.DEVICE_TYPE_STRING + "\n"
				+ "MAC Address : " + CDeviceInfo.DEVICE_MAC + "\n"
				+ "네트워크 정보(SSID) :" + CDeviceInfo.DEVICE_AP_NAME);
	}
	//-------------------------------------------------------------
	
	public static void saveNetInfo(Context ctx) {
		// Records the current connection as the OLD_* home network and copies it into the AP_*
		// fields.
		String s_KeyMgmt = null;
		boolean hasWepKey = false;

		WifiManager oldwfMgr = (WifiManager) ctx.getSystemService(WIFI_SERVICE);
		WifiInfo oldinfo = oldwfMgr.getConnectionInfo();
		System.out.println("oldinfo : " + oldinfo);
		System.out.println("oldwfMgr : " + oldwfMgr.getConfiguredNetworks());

		List<WifiConfiguration> conf_List = oldwfMgr.getConfiguredNetworks();
		
		Object abc = null;
		conf_List.contains(abc);
		CNetworkInfo.AP_NAME = CNetworkInfo.OLD_SSID = oldinfo.getSSID();
		// Network AP 기억 
		int m_netID = oldinfo.getNetworkId();
		// Finds the saved configuration with the current network id; its key-management BitSet
		// prints as text such as "{1}".
		List<WifiConfiguration> pList = oldwfMgr.getConfiguredNetworks();
		for (int i = 0; i < pList.size(); i++) {
			WifiConfiguration pWiFi = pList.get(i);
			if (m_netID == pWiFi.networkId) {
				//assign here.
				s_KeyMgmt = pWiFi.allowedKeyManagement.toString();
				hasWepKey = pWiFi.wepKeys != null && !TextUtils.isEmpty(pWiFi.wepKeys[0]);
				break;
			}
		}

		// OLD_NETID is set only when a matching configuration was found; none found clears the
		// network info.
		if (s_KeyMgmt != null) {
			CNetworkInfo.OLD_NETID = m_netID;
			// The indices are WifiConfiguration.KeyMgmt values: {0} NONE gives WEP when key 0 is
			// set and OPEN otherwise, {1} WPA_PSK, and {2} and {3} both map to WPA_EAP. A set with
			// several bits matches none of these and leaves the security fields unchanged.
			if (s_KeyMgmt.equals("{0}")) {
				CNetworkInfo.OLD_SECURITY = hasWepKey ? "WEP" : "OPEN";
				CNetworkInfo.AP_SECURITY =	CNetworkInfo.OLD_SECURITY;
			} else if (s_KeyMgmt.equals("{1}")) {
				CNetworkInfo.OLD_SECURITY = "WPA_PSK";
				CNetworkInfo.AP_SECURITY =	"WPA_PSK";
			} else if (s_KeyMgmt.equals("{2}")) {
				CNetworkInfo.OLD_SECURITY = "WPA_EAP";
				CNetworkInfo.AP_SECURITY =	"WPA_EAP";
			} else if (s_KeyMgmt.equals("{3}")) {
				CNetworkInfo.OLD_SECURITY = "WPA_EAP";
				CNetworkInfo.AP_SECURITY =	"WPA_EAP";
			} 
		} else {
			CNetworkInfo.ClearNetworkInfo();
		}

	}
	
	/**
	 * 선택한 AP의 capabilities로 security 문자열을 구한다.
	 * @param sr 선택한 AP 
	 * @return
	 */
	public String setSelectedApSecurity(ScanResult sr) {
		// A null result gives OPEN, and so do EAP networks, since only PSK and WEP are tested.
		String ap_Security = "OPEN";
		if (sr != null) {
			DebugLog.d("setSelectedApSecurity", sr.capabilities.toString());
			if (sr.capabilities.contains("WPA-PSK") || sr.capabilities.contains("WPA2-PSK"))	{   // WPA
				DebugLog.d("setSelectedApSecurity", "This SSID WPA_PSK");
				ap_Security = "WPA_PSK";
			}
			else if(sr.capabilities.contains("WEP"))	{ 	//WEP
				DebugLog.d("setSelectedApSecurity", "This SSID WEP");
				ap_Security = "WEP";
			}
			else {
				DebugLog.d("setSelectedApSecurity", "OPEN");
				ap_Security = "OPEN";
			}
		}
		return ap_Security;
	}
	
	public String getSecurityInfo(int i) {
		String s = "OPEN";
		// Maps the device's security index 0, 1 or 2; any other value gives OPEN.
		switch(i) {
		case 0: s = "OPEN"; break;
		case 1:	s = "WEP"; break;
		case 2:	s = "WPA_PSK"; break;
		}
		return s;
	}
	
	private boolean Connect(int networkId) {
		// Polls once a second up to 25 times, so about 25 seconds at most. Every caller in this
		// class runs it on a worker thread. It returns false at once if enableNetwork fails or
		// bloop is cleared.
		int m_connectCnt = 25;
		if (wfMgr.enableNetwork(networkId, true)) {
			do {
				//thread..
				if (bloop == false) return false;
				try { Thread.sleep(1000); } 
				catch (InterruptedException e) { e.printStackTrace(); }
			
				//success check..
				wInfo = wfMgr.getConnectionInfo();
				NetworkInfo.DetailedState ni_ds = WifiInfo.getDetailedStateOf(wInfo.getSupplicantState());
				PrintConnectionInfo(ni_ds);
				// Success needs the requested network id, an SSID or hidden SSID, supplicant state
				// COMPLETED, and either CONNECTED or OBTAINING_IPADDR with a non-zero IP.
				if( wInfo.getNetworkId() == networkId && (wInfo.getSSID()!=null || wInfo.getHiddenSSID())
						&& wInfo.getSupplicantState().toString().equals("COMPLETED") 
						&& (ni_ds == DetailedState.CONNECTED || 
							ni_ds == DetailedState.OBTAINING_IPADDR && wInfo.getIpAddress() != 0)) {
				
					PrintConnectionInfo(ni_ds);
					System.out.println("\n\nHOME AP Check 성공 : 연결된 네트워크 정보\n" + wInfo.getSSID());
					// bloop is cleared on success and after the last try, so every caller sets it
					// true again before the next Connect.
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
	 * Shared stop flag for Connect loops.
	 */
	boolean bloop = true;
	/**
	 * Home network retry count used by mExceptionHandler case 3.
	 */
	int nTryCnt = 0;
	private void tryUserAPConnect() {
		tryUserAPConnect(eTryConnect._HOMEAPCHECK, false);
	}
	
	private void tryUserAPConnect(eTryConnect ch, boolean isCancel) {
		DebugLog.d("ProductSettingAct", "eTryConnect : " + ch);
		// A pending phase request is replaced; the phase ordinal and cancel flag travel as message
		// arguments.
		if (UserApHandler.hasMessages(1)) 
			UserApHandler.removeMessages(1);
		
		UserApHandler.sendMessage(UserApHandler.obtainMessage(1, ch.ordinal(), isCancel ? 1 : 0));
	}
	
	//UserAP 설정및 접속 ==================
	
	
	// ////////////////////////////////////////////////////////////////////
	// User AP 흐름
	// ////////////////////////////////////////////////////////////////////
	enum eTryConnect {
	   /**
	    * Ordinals are passed in Message args and MessageData, for example _HOMEAPCONNECT as 2, so
	    * reordering changes which phase those values start.
	    */
	   _HOMEAPCHECK, _LOGIN, _HOMEAPCONNECT, _REGISTER_FINISH
	}

	Handler mExceptionHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 3:// 유저 : Home AP Connect
				progressDialogClose();
				// arg1 255 comes from a failed _HOMEAPCHECK and only shows a notice. Other
				// failures offer a retry of _HOMEAPCONNECT: nTryCnt goes from 0 to 1 and then to
				// 2, and the third failure resets it and finishes.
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
						MessageData md = new MessageData(SET_PRODUCT_TITLE, R.string.userapdisconnected, eTryConnect._HOMEAPCONNECT.ordinal());
						md.setHandler(null);
						b.putSerializable("TCP_FAIL", md);
						showDialog(RETRY_NORMAL_DIALOG, b);
					}
				}
				break;
			case 10:
				// Waits 20 seconds, then closes progress and returns to IntroAct.
				new Handler().postDelayed(new Runnable(){   
					   public void run() {
						    progressDialogClose();
							DebugLog.e(TAG, "mExceptionHandler 10");
							Intent i = new Intent(IntroAct.getGlobalContext(), IntroAct.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(i); finish();
					   }			
				}, 1000*20);
				break;
			case 11:// modem finish 
				progressDialogClose();
				//LG Modem Connect 실패
				mDialog = new AlertDialog.Builder(context)
						.setTitle(SET_PRODUCT_TITLE)
						.setMessage(R.string.retrymodemconnect)
						.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// After a failed modem connection, closing the dialog starts a
								// background reconnect to the saved home network, when Wi-Fi is
								// active, before finishing.
								if (Util.isActiveWiFiNetwork(getApplicationContext())) {
									wfMgr = (WifiManager) context.getSystemService(WIFI_SERVICE);
									wInfo = wfMgr.getConnectionInfo();
									new Thread(new Runnable() {
										public void run() {
											if(CNetworkInfo.OLD_NETID != 0)
												Connect(CNetworkInfo.OLD_NETID);
											else if (!TextUtils.isEmpty(CNetworkInfo.OLD_SSID))
												UserAPWiFiEnableCheck();
										}
									}).start();
								}

								mDialog.dismiss();
								finish();
							}
						}).create();
				mDialog.show();
				break;
			}
			super.handleMessage(msg);
		}
	};
	AlertDialog mDialog = null;
	
	Handler UserApHandler = new Handler() {
		UserApConnectThread UA = null;
		boolean isCancel = false;
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				// Picks the progress text for the phase, which is skipped for cancels other than
				// _HOMEAPCHECK, then posts message 2 to start the worker thread.
				isCancel = msg.arg2 == 1 ? true : false;
				if (eTryConnect._HOMEAPCHECK == eTryConnect.values()[msg.arg1]) {
					progressDialog(R.string.connecting);
				} else if (!isCancel && eTryConnect._HOMEAPCONNECT == eTryConnect.values()[msg.arg1]) {
					progressDialog(R.string.localwifi);
				} else if (!isCancel && (eTryConnect._LOGIN == eTryConnect.values()[msg.arg1] || eTryConnect._REGISTER_FINISH == eTryConnect.values()[msg.arg1])) {
					progressDialog(R.string.autologin);
				}
				
				UA = null;
				sendMessage(obtainMessage(2, msg.arg1, msg.arg2));
				break;
			case 2:
				isCancel = msg.arg2 == 1 ? true : false;
				UA = new UserApConnectThread(eTryConnect.values()[msg.arg1], isCancel);
				UA.start();
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	class UserApConnectThread extends Thread { 
		eTryConnect mEv = null;
		boolean isCancel = false;
		public UserApConnectThread (eTryConnect ev, boolean cancel) {
			mEv = ev;
			isCancel = cancel;
			// Pending exception messages 10 and 3 from an earlier phase are dropped before this
			// phase runs.
			if (mExceptionHandler.hasMessages(10)) 
				mExceptionHandler.removeMessages(10);
			if (mExceptionHandler.hasMessages(3)) 
				mExceptionHandler.removeMessages(3); 
		}
		public void run() {   
			DebugLog.e(TAG, "UserApConnectThread : " + mEv);
			switch (mEv) {
			case _HOMEAPCHECK: 
				// On success the working settings are cached for checkUserNetId and the broadcast
				// asks the receiver to start modem registration.
				if (UserAPWiFiEnableCheck()) {
			
					mUserApInfo.clear();
					UserApInfo uaInfo = new UserApInfo(mUserAPNetworkID
							, CNetworkInfo.AP_NAME, CNetworkInfo.AP_PASSWORD, CNetworkInfo.AP_SECURITY);
					mUserApInfo.put(CNetworkInfo.AP_NAME, uaInfo);
					
					Intent i = new Intent();
					i.setAction(ENABLECHECK_HOMEAP);
					i.putExtra(TRY_LGMODEM_REG, true);
					sendBroadcast(i);
				} else {
					mExceptionHandler.sendMessage(
							mExceptionHandler.obtainMessage(3, 255, 0));
				}
				break;
			case _LOGIN:
				// checkUserNetId returning true makes UserAPWiFiEnableCheck return true without
				// connecting; otherwise the network is rebuilt and joined.
				if(UserAPWiFiEnableCheck(checkUserNetId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialogClose();
							IsLogin.setProductComplete(true);
							
							Intent i = ComeActivityIntent(mComeActivity);
							startActivity(i);
							finish();
						}
					});
				} else {
					nTryCnt = 0;
					mExceptionHandler.sendEmptyMessage(3);
				} 
				break;
			case _HOMEAPCONNECT:
				// An empty or "AAA" DEVICE_AP_NAME makes the target the saved OLD_* network, if
				// one is saved; otherwise the device-reported name, password and indexed security
				// are used.
				if (TextUtils.isEmpty(CDeviceInfo.DEVICE_AP_NAME) || CDeviceInfo.DEVICE_AP_NAME.equals("AAA")) {
					if(!TextUtils.isEmpty(CNetworkInfo.OLD_SSID)){
						CNetworkInfo.AP_NAME = CNetworkInfo.OLD_SSID;
						CNetworkInfo.AP_SECURITY = CNetworkInfo.OLD_SECURITY;
						CNetworkInfo.AP_PASSWORD = CNetworkInfo.OLD_PASSWORD;
					}
				} else {
					CNetworkInfo.AP_NAME = CDeviceInfo.DEVICE_AP_NAME;
					CNetworkInfo.AP_SECURITY = getSecurityInfo(Integer.valueOf(CDeviceInfo.DEVICE_AP_SECURITY));
					CNetworkInfo.AP_PASSWORD = CDeviceInfo.DEVICE_AP_PASSWORD;
				}
				if (UserAPWiFiEnableCheck(checkUserNetId())) {
					// A cancel closes progress and finishes; otherwise message 10 returns to
					// IntroAct after 20 seconds.
					if (isCancel) {
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialogClose();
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
				// Only schedules the 20-second return to IntroAct.
				mExceptionHandler.sendEmptyMessage(10);
				break;
			}
			super.run();
		}
	}
	
	// WIFI Scan List 
	public HashMap<Integer, Integer> getWifiIcon() {
		// Builds a new map on each call, once per row drawn.
		HashMap<Integer, Integer> wifiLevelRes = new HashMap<Integer, Integer>();
		
		wifiLevelRes.put(4, R.drawable.icon_wifi_04); 
		wifiLevelRes.put(3, R.drawable.icon_wifi_03);
		wifiLevelRes.put(2, R.drawable.icon_wifi_02);
		wifiLevelRes.put(1, R.drawable.icon_wifi_01);
		wifiLevelRes.put(0, R.drawable.icon_wifi_01);
		
		return wifiLevelRes;
	}
	
	// User AP info
	class UserApInfo { 
		/**
		 * Snapshot of home network settings that connected, compared field by field by
		 * checkUserNetId.
		 */
		int networkID;
		String ssid; 
		String password;
		String security;
		public UserApInfo (int netId, String sid, String pwd, String scu) {
			networkID = netId;
			ssid = sid;
			password = pwd;
			security = scu;
		}
	}

	class LgModemConnectThread extends Thread {
		private int isReg = 0;
		public LgModemConnectThread(int reg) {
			// Sets bloop so Connect will poll; success posts message 11 with arg1 1 and the
			// register flag, failure posts 11 to mExceptionHandler.
			bloop = true;
			isReg = reg;
		}
		public void run() {
			wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);

			DebugLog.e(TAG, "LgModemConnectThread = "+mLgModemNetworkID);
			if (Connect(mLgModemNetworkID)) {
				mLgModemHandler.sendMessage(mLgModemHandler.obtainMessage(11, 1, isReg));
			} else {
				mExceptionHandler.sendEmptyMessage(11);
			}
			super.run();
		}
	}
	
	// LG Modem과 TCP 통신을 시작하고 결과를 mLgModemHandler로 전달한다.
	class LgModemCommunicationThread extends Thread {
		private int MsgArg1 = 0;
		private int MsgArg2 = 0;
		public LgModemCommunicationThread(int msg, int msg2) {
			MsgArg1 = msg;
			MsgArg2 = msg2;
			// Stale device-info and ack messages from an earlier session are dropped.
			if(tcpHandler.hasMessages(15)) {
				tcpHandler.removeMessages(15);
			}
			if(tcpHandler.hasMessages(16)) {
				tcpHandler.removeMessages(16);
			}
		}
		public void run() {
			if (StartTCPCommunication(tcpHandler)) {
				// When the modem network was joined (arg1 1), 42 carries the register flag;
				// otherwise 43 requests device info.
				if (MsgArg1 == 1) 
					mLgModemHandler.sendMessage(mLgModemHandler.obtainMessage(42, MsgArg2, 0));
				else 
					mLgModemHandler.sendEmptyMessage(43);
			} else {
				// The counter increments at 0, 1 and 2 and the whole modem connection is retried;
				// at 3 it resets and TRY_CONNECT_LGMODEM is reported, so registration gets four
				// tries in all. A cancel reports at once.
				if (MsgArg1 == 1) {// Registration
					if (mRetryCount == 3) {// fail after retry 3 times
						mRetryCount = 0;
						mLgModemHandler.sendEmptyMessage(TRY_CONNECT_LGMODEM);
					} else {
						mRetryCount++;
						tryLgModemConnect(MsgArg2 == 1);
					}
				} else {// Cancel Case
					mLgModemHandler.sendEmptyMessage(TRY_CONNECT_LGMODEM);
				}
			}
			super.run();
		}
	}
	
	private boolean checkUserNetId() {
		// 현재 연결 대상과 가능 정보 비교 
		boolean ret = true;
		// True only when a cached entry for AP_NAME exists with the same security and, if a
		// password is set, the same password; an empty password skips the password check. On
		// success mUserAPNetworkID takes the cached id.
		UserApInfo uap = mUserApInfo.get(CNetworkInfo.AP_NAME);
		if (uap != null && uap.ssid.equals(CNetworkInfo.AP_NAME)) {
			if (uap.security.equals(CNetworkInfo.AP_SECURITY)) {
				if (!TextUtils.isEmpty(CNetworkInfo.AP_PASSWORD)) {
					if (uap.password.equals(CNetworkInfo.AP_PASSWORD)) {
						mUserAPNetworkID = uap.networkID;
					} else {
						ret = false;
					}
				} else {
					mUserAPNetworkID = uap.networkID;
				}
			} else {
				ret = false;
			}
		} else {
			ret = false;
		}
		
		return ret;
	}
	 
	private boolean UserAPWiFiEnableCheck(boolean isNetworkID ) {
		DebugLog.e(TAG, "UserAPWiFiEnableCheck isNetworkId: "+isNetworkID);
		// A true argument returns true at once without touching Wi-Fi.
		if (!isNetworkID)
			return UserAPWiFiEnableCheck();
		else
			return isNetworkID;
	}
	
	private boolean UserAPWiFiEnableCheck() {
		DebugLog.e(TAG, "a user Ap : " + CNetworkInfo.AP_NAME);
		DebugLog.e(TAG, "a user pw : ****");
		DebugLog.e(TAG, "a user se : " + CNetworkInfo.AP_SECURITY);

		wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);

		List<WifiConfiguration> configs = wfMgr.getConfiguredNetworks();
		// EAP credentials are not built here, so only an existing saved configuration with the
		// quoted SSID is joined; none gives false.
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
		// Saved configurations with the same SSID are removed so that the one added below carries
		// the current security and password.
		for (WifiConfiguration config : configs) {
			if(config.SSID != null) {
				DebugLog.d(TAG, "UserAPWiFiEnableCheck() remove"+config.SSID);
				if (config.SSID.equals("\"" + CNetworkInfo.AP_NAME + "\"")) {
					wfMgr.removeNetwork(config.networkId);
					DebugLog.d(TAG, "UserAPWiFiEnableCheck() remove networkID"+config.networkId);
				}	
			}
		}

		WifiConfiguration wfc = new WifiConfiguration();
		wfc.SSID = "\"".concat(CNetworkInfo.AP_NAME).concat("\"");
		wfc.status = WifiConfiguration.Status.DISABLED;
		// Marked hidden so the network can be found even when it does not broadcast its SSID.
		wfc.hiddenSSID = true;  // hidden AP을 고려함

		if (CNetworkInfo.AP_SECURITY.equals("OPEN")) { //Open
			wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			wfc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
			wfc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
			wfc.allowedAuthAlgorithms.clear();
			wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
		}else if (CNetworkInfo.AP_SECURITY.equals("WPA_PSK") || CNetworkInfo.AP_SECURITY.equals("WPA_EAP")) {// WPA-PSK & WPA-EAP
			wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			wfc.preSharedKey = "\"".concat(CNetworkInfo.AP_PASSWORD).concat("\"");
		}  else if (CNetworkInfo.AP_SECURITY.equals("WEP")) {
			// A hex WEP key is stored as is and any other key is quoted; an exception from
			// isHexWepKey counts as not hex. A security value other than these three leaves only
			// the SSID set.
			boolean isHexKey = false;
			try {
				isHexKey = Util.isHexWepKey(CNetworkInfo.AP_PASSWORD);
			} catch (Exception e) {}
			
			if (isHexKey) {
				wfc.wepKeys[0] = CNetworkInfo.AP_PASSWORD;
			} else {
				wfc.wepKeys[0] = "\"".concat(CNetworkInfo.AP_PASSWORD).concat("\"");
			}
			wfc.wepTxKeyIndex = 0;
			wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);	// open
			wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
		}
		
		wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
		mUserAPNetworkID = wfMgr.addNetwork(wfc);
		// When addNetwork gives -1, a saved configuration whose SSID contains the quoted name is
		// reused, fail mode is set, and true is returned without calling Connect.
		if (mUserAPNetworkID == -1) // addNetwork 실패 시 이미 등록된 설정에서 네트워크 ID를 찾는다
		{
			List<WifiConfiguration> pList = wfMgr.getConfiguredNetworks();
			for (int i = 0; pList != null && i < pList.size(); i++) {
				WifiConfiguration pWiFi = pList.get(i);
				if (pWiFi.SSID != null && pWiFi.SSID.contains(wfc.SSID)) {
					mUserAPNetworkID = pWiFi.networkId;
					mIsFailModel = true;
					DebugLog.e(TAG, "UserAPWiFiEnableCheck network id -1 :: " + pWiFi.networkId);
					return true;
				}
			}
		}
		DebugLog.e(TAG, "a user network id : " + mUserAPNetworkID);
		bloop = true;
		return Connect(mUserAPNetworkID);
	}
	
	/**
	 * Returns the id of an existing saved DEFAULT_SSID configuration if there is one; otherwise it
	 * fills the shared static wfc as an open network and returns addNetwork's id, which is -1 on
	 * failure.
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
		wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN); // open
		wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		wfc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		wfc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
		wfc.allowedAuthAlgorithms.clear();
		wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
		
		wfMgr = (WifiManager) getSystemService(WIFI_SERVICE);
		int netID = wfMgr.addNetwork(wfc);
		
		return netID;
	}
	
	/**
	 * Reads the static wInfo, so Connect assigns it before calling this.
	 */
	private void PrintConnectionInfo(NetworkInfo.DetailedState ni_ds) {
		System.out.println("\n\nWiFi Status  wInfo.getIpAddress() : " + wInfo.getIpAddress());
		System.out.println("\n\nWiFi Status  wInfo.getSSID() : " + wInfo.getSSID());
		System.out.println("\n\nWiFi Status  wInfo.getHiddenSSID() : " + wInfo.getHiddenSSID());
		System.out.println("\n\nWiFi Status  wInfo.getSupplicantState().toString().equals(COMPLETED) : " 
				+ wInfo.getSupplicantState().toString().equals("COMPLETED"));
		System.out.println("\n\nWiFi Status  " +
				"(ni_ds == DetailedState.CONNECTED || ni_ds == DetailedState.OBTAINING_IPADDR) : " 
				+ (ni_ds == DetailedState.CONNECTED) + " : " + (ni_ds == DetailedState.OBTAINING_IPADDR));
	}
	
	Handler LgApHandler = new Handler() {
		 
		LgModemConnectThread ModemThread = null;
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				// Pending success and failure messages from an earlier attempt are dropped before
				// a new thread starts.
				if (mLgModemHandler.hasMessages(11)) mLgModemHandler.removeMessages(11);
				if (mExceptionHandler.hasMessages(11)) mExceptionHandler.removeMessages(11);
				ModemThread = new LgModemConnectThread(msg.arg1);
				ModemThread.start();
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	// 제품 초기화 요청 처리
	Handler mInitializeProroductHandler = new Handler() {
		ReqInitializeProduct rp = null;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case INITPRODUCT_START:
				DebugLog.d(TAG, "## ReqInitializeProduct Start Req DeviceID : " + CDeviceInfo.LOGIN_DEVICE_ID);

				new Thread(new Runnable() {

					@Override
					public void run() {
						String strId = null, strPasswd = null;

						// The request is sent only when both a stored user id and password exist;
						// the password is trimmed and encoded with Util.encodeLines. Return code
						// "0000" counts as success; a null result or any other code counts as an
						// error.
						if (!TextUtils.isEmpty(CDeviceInfo.USER_ID))
							strId = CDeviceInfo.USER_ID;
						if (!TextUtils.isEmpty(CDeviceInfo.USER_PW))
							strPasswd = CDeviceInfo.USER_PW;

						Message msg = mInitializeProroductHandler
								.obtainMessage();
						if (strId != null && strPasswd != null) {
							rp = new ReqInitializeProduct(strId,
									Util.encodeLines(
											strPasswd.trim().getBytes()),
									CDeviceInfo.LOGIN_DEVICE_ID);
							msg.obj = rp.excuteReq();

						} else {
							msg.obj = null;
						}

						if (msg.obj == null) {
							msg.what = INITPRODUCT_ERR;
						} else if ("0000".equals(((ReqInitializeProduct.ReturnData) msg.obj)
								.getReturnCd())) {
							msg.what = INITPRODUCT_SUCCESS;
						} else {
							msg.what = INITPRODUCT_ERR;
						}

						mInitializeProroductHandler.sendMessage(msg);
					}
				}).start();
				break;
			case INITPRODUCT_SUCCESS:
				progressDialogClose();
				DebugLog.d("mInitializeProroductHandler",
						"Product Initialize Completed !!!");
				PrefManager.setPreferenceRemovedDeviceID(
						IntroAct.getGlobalContext(),
						"reg_device_id", null);

				mInitializeProroductHandler.sendEmptyMessage(INITPRODUCT_END);
				break;
			case INITPRODUCT_ERR:
				progressDialogClose();
				// The error toast shows the server's return message, or generic text when there is
				// no result; then END runs and ServerReqBrRev schedules a retry alarm.
				if (msg.obj != null) {
					DebugLog.e("mInitializeProroductHandler", "retCd = "
							+ ((ReqInitializeProduct.ReturnData) msg.obj)
									.getReturnCd()
							+ "   retMsg = "
							+ ((ReqInitializeProduct.ReturnData) msg.obj)
									.getReturnMsg());
					IntroAct.toast(
							((ReqInitializeProduct.ReturnData) msg.obj).getReturnMsg(),
							Toast.LENGTH_LONG);
				} else
					IntroAct.toast(
							"Product initialize fail~~~~~~ retry request server",
							Toast.LENGTH_LONG);

				mInitializeProroductHandler.sendEmptyMessage(INITPRODUCT_END);

				ServerReqBrRev.startReqInitializeProductAlarm();
				break;
			case INITPRODUCT_END:
				// SUCCESS and ERR both end here, so the activity always finishes after an
				// initialize request.
				rp = null;
				finish();
				break;
			}

			super.handleMessage(msg);
		}
	};
	
	// UTILITY PART 
	void showAlert(String title_, String message_) {
		try {
			Builder adb = new AlertDialog.Builder(ProductSettingAct.this);
			adb.setPositiveButton(getString(R.string.close_txt),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							closeAlertDlg();
						}
					});

			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}
	
	//Alert
	private AlertDialog mAlertDlg = null;
	/**
	 * Only the alert tracked in mAlertDlg is closed here; dialogs tracked in mDialog are separate.
	 */
	void closeAlertDlg(){
		if(mAlertDlg != null ) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}

	}
	
	/**
	 * Keeps at most one alert: the previous one is closed, and the new one does not close on an
	 * outside touch.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb){
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}
	
	private Intent ComeActivityIntent(int activity) {
		Intent returnIntent ;
		// Maps mComeActivity to the screen opened after the _LOGIN phase succeeds; the default 100
		// and any other value open IntroAct.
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
}
