/*
 * Drives the screen where the user picks a washer type and then a way to register it. The screen
 * swaps between three inflated layouts, and pagenow records which one is shown. The NFC route
 * checks the adapter and network, then posts NFC_WIFI_CONNECT_START; that handler step wipes the
 * saved Wi-Fi networks and opens NFCProductSettingAct. The Wi-Fi route runs from the Wi-Fi info
 * dialog through startModemConnect, SEARH_START and message 1 to a worker thread. That thread adds
 * the appliance network and polls Connect, then posts FINISH back to the main-thread handler. The
 * volatile bloop flag is shared between the main thread and the worker, and onStop clears it and
 * joins the worker before deciding whether a Home press should end the login session.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.DialogWiFiInfo;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.LoginActivity;
import com.lg.apps.lglaundry.zh.ProductSettingAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.RegisterProductActivity;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.SmartSettings;
import com.lg.apps.lglaundry.zh.Util;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

/**
 * [세탁기, 제품 등록 유형 선택] 화면 정의 클래스
 * <NfcActivity 상속 클래스>
 */
public class ProductRegMenuAct extends NfcActivity implements View.OnClickListener {
	private final String TAG = ProductRegMenuAct.class.getSimpleName();
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	
	private NfcAdapter mAdapter = null;
	private PendingIntent mPendingIntent = null;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	private DialogWiFiInfo mDialog = null;
	private WifiManager wfMgr = null;
	/**
	 * Captured in mDlgWifiConfirm just before the appliance connect starts, and handed back to
	 * Connect by the retry alert in the FINISH branch.
	 */
	private int NetworkID = -1; // -1이면 연결된 AP 없음.

	/**
	 * Written by Connect only when the joined SSID matches the appliance SSID, in either quoted or
	 * bare form; sent to ProductSettingAct as the LGMODEM_NETWROKID extra.
	 */
	private int mLgSSID_NetworkID = 0; // 연결된 LG_SSID

	/**
	 * What codes for mModemConnectHandler; the handler also uses the literal 1 to mean "start the
	 * connect worker".
	 */
	public static final int SEARH_START = 801;
	public static final int FINISH = 802;	
	public static final int NFC_WIFI_CONNECT_START = 901;

	private boolean mbShowWifiINFO = false;
	private final int REGIST_ERROR_TITLE = R.string.retry_wifimode_title;

	private DialogNFCOnGuide mDialogNFCOn;
	/**
	 * Filled from the ACT_INDEX extra, default 1, and mapped in FINISH to come_from_activity:
	 * 1→101, 2→102, 4 (SMART_DIAGNOSIS)→105, 5→104; any other value adds no extra.
	 */
	private int miActIndex = 1;
	static final int SMART_DIAGNOSIS = 0x00000004;

	/**
	 * 0 means product_selection is shown, 2 the top-loader info page, 3 the registration-mode
	 * page; onBackPressed reads it to step back.
	 */
	private int pagenow = 0;

	LinearLayout mBtnNFCReg;
	LinearLayout mBtnNFCWifiReg;
	Button mBtnHome_reg;
	Button mBtnHome;
	Button mBtnHome_new;

	ViewGroup product_selection;
	ViewGroup registration_mode;
	ViewGroup top_loader_info;

	private FrameLayout top_loader;
	private FrameLayout front_loader;
	
	PopupWindow mPopupWindow;

	boolean mIsOpenNFCDiagPopup;
	/**
	 * Raised when the NFC guide dialog sends the user to system settings, so the next onStop does
	 * not treat leaving as a Home press; onStop clears it again.
	 */
	private boolean mIsSettingActExe = false;

	DmService mService;
	List<DmEntity> mEntityList;
	/**
	 * Set when the user leaves this screen with the Home key; checked in
	 * onStop to end the session.
	 */
	public static boolean mIsPressHomeKey = false;

	/**
	 * Set in onStop when the intro screen is on top of the task.
	 */
	public static boolean mChkBackground = false;

	/**
	 * Passed to mDialogNFCOn in onCreate; only records that settings were opened.
	 */
	private DialogNFCOnGuide.CallNFCListener mCallNFCSettingLinstener = new DialogNFCOnGuide.CallNFCListener() {
		public void callNFCSetting() {
			DebugLog.d("NFCMenuActivity", "Call NFClistener");
			mIsSettingActExe = true;
		}
	};
	/**
	 * Link action of the Wi-Fi info dialog: logs out, closes this screen and opens
	 * RegisterProductActivity.
	 */
	private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirmLink = new DialogWiFiInfo.OnConfirmClickListener() {

		public void onSet(boolean flag) {
			DebugLog.d("ProductRegMenuAct", "DialogWiFiInfo::onSet - mDlgWifiConfirmLink ..... ");
			Intent intent = new Intent(getBaseContext(), RegisterProductActivity.class);
			LogoutProcessing();
			finish();
			startActivity(intent);
		}
	};
	private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirmClose = new DialogWiFiInfo.OnConfirmClickListener() {

		public void onSet(boolean flag) {
			DebugLog.d("ProductRegMenuAct", "DialogWiFiInfo::onSet - mDlgWifiConfirmClose ..... ");
			if (mDialog != null) {
				mDialog.dismiss();
			}
		}
	};

	/**
	 * Confirm action of the Wi-Fi info dialog. When flag is true and a network is active, it
	 * starts the appliance connect; otherwise it shows an error alert whose Close button reopens
	 * the Wi-Fi info dialog, so the user cycles between the two until a network is up or they
	 * leave.
	 */
	private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirm = new DialogWiFiInfo.OnConfirmClickListener() {

		public void onSet(boolean flag) {

			if (flag && Util.isActiveNetwork(getApplicationContext()) == true) {
				DebugLog.d("JUN", "onSet(boolean flag) : " + flag);
				DebugLog.d("JUN", "flag && Util.isActiveNetwork(getApplicationContext()) : true");
				if (mDialog != null) {
					mDialog.dismiss();
				}
				// Cleared so ShowDialogWifiInfo builds a fresh dialog next time.
				mDialog = null;
				DebugLog.d("DEBUG", " >>>>> mDialog(WiFi info) Close");

				// startModemConnect dereferences wfMgr, so it must be set before that call.
				wfMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				// -1 means the phone is not joined to any network; in that case the last recorded
				// NetworkID is kept.
				if (wfMgr.getConnectionInfo().getNetworkId() != -1) {
					NetworkID = wfMgr.getConnectionInfo().getNetworkId();
				}
				DebugLog.d("JUN", "onSet NetworkID: " + NetworkID);
				startModemConnect();
			} else {
				try {
					DebugLog.d("JUN", "flag && Util.isActiveNetwork(getApplicationContext()) : false");
					AlertDialog.Builder adb = new AlertDialog.Builder(
							ProductRegMenuAct.this);
					adb.setPositiveButton(
							getString(R.string.close_txt),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									closeAlertDlg();
									ShowDialogWifiInfo();
									DebugLog.d("JUN", "AlertDialog Close");
								}
							});
					adb.setTitle(getString(R.string.retry_wifimode_title));
					adb.setMessage(getString(R.string.txt_network_error));
					ShowAlertDlg(adb);
				} catch (Exception e) {
					DebugLog.e("Exception - alert", e.toString());
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Clears the Home-key flags kept by other screens, since arriving here is a normal in-app
		// navigation.
		SmartSettings.mIsPressHomeKey = false;
		IntroAct.mIsPressHomeKey = false;
		SmartDiagnosis.mIsPressHomeKey = false;
		LoginActivity.mIsPressHomeKey = false;
		
		LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		// All three pages are inflated once and swapped with setContentView, so their views and
		// listeners persist across page changes; product_selection is shown first.
		product_selection = (ViewGroup) mLayoutInflater.inflate(R.layout.product_registration_new, null, false);
		registration_mode = (ViewGroup) mLayoutInflater.inflate(R.layout.nfc_product_setting, null, false);
		top_loader_info = (ViewGroup) mLayoutInflater.inflate(R.layout.toploader_register_info, null, false);
		setContentView(product_selection);

		// Each layout has its own btnTitleHome, so all three Home buttons reach the same
		// R.id.btnTitleHome case in onClick.
		mBtnNFCWifiReg = (LinearLayout) registration_mode.findViewById(R.id.btnNFCWifiReg);
		mBtnNFCReg = (LinearLayout) registration_mode.findViewById(R.id.btnNFCReg);
		mBtnHome_reg = (Button) registration_mode.findViewById(R.id.btnTitleHome);
		mBtnHome_new = (Button) product_selection.findViewById(R.id.btnTitleHome);
		mBtnHome = (Button) top_loader_info.findViewById(R.id.btnTitleHome);
		top_loader = (FrameLayout) product_selection.findViewById(R.id.btnTopLoader);
		front_loader = (FrameLayout) product_selection.findViewById(R.id.btnFrontLoader);
		
		mDialogNFCOn = new DialogNFCOnGuide(this, R.style.Dialog);
		mDialogNFCOn.setCallNFCListener(mCallNFCSettingLinstener);

		top_loader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setContentView(top_loader_info);
				pagenow = 2;
			}
		});

		front_loader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setContentView(registration_mode);
				pagenow = 3;
			}
		});

		mBtnNFCWifiReg.setOnClickListener(this);
		mBtnNFCReg.setOnClickListener(this);
		mBtnHome.setOnClickListener(this);
		mBtnHome_reg.setOnClickListener(this);
		mBtnHome_new.setOnClickListener(this);
		// Mode 0 is Context.MODE_PRIVATE.
		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();
		
		mIsOpenNFCDiagPopup = settings.getBoolean("OpenNfcDiagnosisInfoPopup", false);
		
		miActIndex = getIntent().getIntExtra("ACT_INDEX", 1);
		// Null on devices without NFC hardware; the btnNFCReg click checks it before any NFC work.
		mAdapter = NfcAdapter.getDefaultAdapter(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
		if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && !IntroAct.mbIsView) {
			mIsPressHomeKey = true;
		}
	}

	@Override
	protected void onStop() {
		DismissProgress();
		
		// Cancels a pending connect start and clears bloop, so the Connect loop leaves at its next
		// check. join then blocks this thread until the worker returns; the worker's loop sleeps
		// one second per pass.
		if(mModemConnectHandler.hasMessages(SEARH_START))
		{
			mModemConnectHandler.removeMessages(SEARH_START);
		}
		bloop = false;
		if (mConectLGModemThread != null) {
			try {
				mConectLGModemThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();
		// The intro screen in front means the app is still in use, so the Home flag is dropped and
		// mChkBackground is set.
		if (topactivityname
				.equals("com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
			mChkBackground = true;
		}
		// Leaving for NFC settings is not a Home press; this cancels the logout once.
		if (mIsSettingActExe) {
			mIsSettingActExe = false;
			mIsPressHomeKey = false;
		}
		// On a real Home press, an inteapp session ends by returning result 10 and finishing.
		// Otherwise the server logout is tried, and the local state is logged out even if that
		// call throws. SessionKeep.EndSession runs in both branches.
		if (mIsPressHomeKey == true) {
			if(IntroAct.inteapp)
			{
				IsLogin.mIsLogin = false;
				DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp="+IntroAct.inteapp);
				setResult(10);
				finish();
				mIsPressHomeKey = false;
			}
			else
			{
			try {
				if (IntroAct.mIsLogin.getIsLogin() == true) {
					mService = new DmService();
					mService = IntroAct.mIsLogin.getDmService();
					String loginid = IntroAct.mIsLogin.getLoginID();
					String sessionid = IntroAct.mIsLogin.getDmEntity().get(0)
							.getSessionId();
					mEntityList = mService.dmLogOut(sessionid, loginid, "", "");
					DebugLog.e("Logout!", "logout : "
							+ mEntityList.get(0).getReturnCd());
	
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
		DebugLog.e("SmartSetting",
				"SmartSetting onStop mIslogin"
						+ IntroAct.mIsLogin.getIsLogin());
		DebugLog.e("SmartSetting", " >>>>>>>>>>>>>> onStop : " + topactivityname
				+ " <<<<<<<<<<<<<<<");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// One listener serves all three Home buttons and both registration buttons.
		final int clickedViewId = v.getId();

		switch (clickedViewId) {
		case R.id.btnTitleHome:
			Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
			// With CLEAR_TOP, IntroAct is brought forward instead of stacked again. In inteapp
			// mode it is started for request 1, so a result 10 finishes this screen through
			// onActivityResult.
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if(IntroAct.inteapp)
				startActivityForResult(intent1, 1);
			else
				startActivity(intent1);
			break;

		case R.id.btnNFCReg: {

			// No NFC hardware: the alert's Close button returns to the intro screen.
			if (mAdapter == null) {
				AlertDialog.Builder ad = new AlertDialog.Builder(this);
				ad.setTitle(R.string.txt_notify);
				ad.setMessage(R.string.nfc_no_hardware);
				ad.setPositiveButton(R.string.close_txt,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								closeAlertDlg();
								Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
								intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								if(IntroAct.inteapp)
									startActivityForResult(intent1, 1);
								else
									startActivity(intent1);
							}
						});
				ShowAlertDlg(ad);
			} else {
				mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(
						this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
				IntentFilter ndef = new IntentFilter(
						NfcAdapter.ACTION_TECH_DISCOVERED);
				mFilters = new IntentFilter[] { ndef, };
				// Limits the tag technologies to NfcV and NfcF.
				mTechLists = new String[][] {
						new String[] { NfcV.class.getName() },
						new String[] { NfcF.class.getName() } };

				// NFC is present but off: the guide dialog is shown and nothing else happens until
				// the next tap.
				if (!mAdapter.isEnabled()) {
					mDialogNFCOn.show();
				} else {
					if (Util.isActiveNetwork(getApplicationContext()) == true) {
						wfMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
						// Wi-Fi is switched on only if it is off; reconnect then rejoins a saved
						// network.
						if (!wfMgr.isWifiEnabled()) // WIFI 연결상태가 아닌경우에는
						{
							DebugLog.d("JUN", "if(!wfMgr.isWifiEnabled())");
							// WIFI ON 이 아닌 경우에만 켠다.
							if (wfMgr.getWifiState() != WifiManager.WIFI_STATE_ENABLED)
								wfMgr.setWifiEnabled(true);

							wfMgr.reconnect();
						}

						// Removing any earlier pending start means repeated taps still produce
						// only one NFC_WIFI_CONNECT_START.
						if (mModemConnectHandler
								.hasMessages(NFC_WIFI_CONNECT_START)) {
							mModemConnectHandler
									.removeMessages(NFC_WIFI_CONNECT_START);
						}

						// 1000 * 2 + 500 = 2500 ms delay, which gives Wi-Fi time to come up after
						// being enabled.
						mModemConnectHandler.sendEmptyMessageDelayed(
								NFC_WIFI_CONNECT_START, 1000 * 2 + 500);
					} else {
						try {
							DebugLog.d("JUN",
									"flag && Util.isActiveNetwork(getApplicationContext()) : false");
							AlertDialog.Builder adb = new AlertDialog.Builder(
									ProductRegMenuAct.this);
							adb.setPositiveButton(
									getString(R.string.close_txt),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											closeAlertDlg();
											DebugLog.d("JUN",
													"AlertDialog Close");
										}
									});
							adb.setTitle(getString(R.string.retry_wifimode_title));
							adb.setMessage(getString(R.string.txt_network_error));
							ShowAlertDlg(adb);
						} catch (Exception e) {
							DebugLog.e("Exception - alert", e.toString());
						}
					}
				}
			}
		}
			break;

		case R.id.btnNFCWifiReg:
			ShowDialogWifiInfo();
			break;

		default:
			break;
		}
	}


	/**
	 * Builds the dialog lazily and reuses it while mDialog is non-null; mDlgWifiConfirm nulls it
	 * after a successful confirm.
	 */
	private void ShowDialogWifiInfo() {
		DebugLog.d("JUN", "ShowDialogWifiInfo");		
		
		if (mDialog == null)
			mDialog = new DialogWiFiInfo(ProductRegMenuAct.this, mDlgWifiConfirm,
					mDlgWifiConfirmClose, mDlgWifiConfirmLink);
		
		mDialog.show();
	}

	/**
	 * Guarded by the static IsLogin.mIsLogin flag. The local state is logged out only when the
	 * server returns code "0000"; any exception is printed and the state is left as it is.
	 */
	private void LogoutProcessing() {
		DebugLog.d("ProductRegMenuAct", "ProductRegMenuAct::LogoutProcessing +++++ ");
		if (IsLogin.mIsLogin) {
			DebugLog.d("ProductRegMenuAct", "ProductRegMenuAct::LogoutProcessing - LOGIN ");
			DmService mService = IntroAct.mIsLogin.getDmService();
			List<DmEntity> mEntityList;
			try {
				mEntityList = mService.dmLogOut(IntroAct.mIsLogin
						.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin
						.getLoginID(), "", "");

				if (0 == mEntityList.get(0).getReturnCd()
						.compareTo("0000")) {
					IntroAct.mIsLogin.setLogout();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			DebugLog.d("ProductRegMenuAct", "ProductRegMenuAct::LogoutProcessing - NOT LOGIN ");	
		}
		DebugLog.d("ProductRegMenuAct", "ProductRegMenuAct::LogoutProcessing ----- ");	
	}
	
	/**
	 * Precondition: wfMgr is non-null. Turns Wi-Fi on if needed, then replaces any pending
	 * SEARH_START with a new one 1500 ms out, which shows the progress dialog and starts the
	 * worker.
	 */
	void startModemConnect() {
		DebugLog.d("JUN", "startModemConnect()");
		
		if (!wfMgr.isWifiEnabled()) // WIFI 연결상태가 아닌경우에는
		{
			DebugLog.d("JUN", "if(!wfMgr.isWifiEnabled())");
			//WIFI ON 이 아닌 경우에만 켠다.
			if(wfMgr.getWifiState() != WifiManager.WIFI_STATE_ENABLED)
				wfMgr.setWifiEnabled(true);

			wfMgr.reconnect();
		}

		if(mModemConnectHandler.hasMessages(SEARH_START))
		{
			mModemConnectHandler.removeMessages(SEARH_START);
		}
	
		mModemConnectHandler.sendEmptyMessageDelayed(SEARH_START, 1000+500);
	}
	
	/**
	 * Runs on the worker thread. Removes every saved entry whose quoted SSID matches the appliance
	 * SSID, so only one copy remains, then adds it as an open network with key management NONE. It
	 * returns addNetwork's id, which is -1 if the add fails.
	 */
	private int AddLGSSIDWiFiConfig() {
		List<WifiConfiguration> configs = wfMgr.getConfiguredNetworks();

		// getConfiguredNetworks can return null, for example while Wi-Fi is off; the removal loop
		// is then skipped.
		if (configs != null)
		for (WifiConfiguration config : configs) {
			if ("\"LG_Smart_Laundry\"".equals(config.SSID)) {
				DebugLog.d("ProductRegMenuAct","AddLGSSIDWiFiConfig() LG_Smart_Oven remove" + config.SSID);
				wfMgr.removeNetwork(config.networkId);
			}
		}

		WifiConfiguration wfc = new WifiConfiguration();
		// WifiConfiguration expects a text SSID wrapped in double quotes.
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
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

		wfMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		return wfMgr.addNetwork(wfc);
	}

	/**
	 * enableNetwork with true also disables other networks. Then it checks once a second while
	 * bloop holds, up to 15 checks (about 15 s). Success needs a nonzero IP, an SSID, supplicant
	 * state COMPLETED and detailed state CONNECTED or OBTAINING_IPADDR. It returns false at once
	 * if enableNetwork fails, after the 15th failed check, or when bloop is cleared from outside.
	 */
	private boolean Connect(WifiManager wfMgr, int networkId) {
		DebugLog.d("ProductRegMenuAct", "Connect() WifiManager : "+ wfMgr.toString() + ", networkId : " + networkId);
		DebugLog.d("JUN", "Connect() WifiManager : "+ wfMgr.toString() + ", networkId : " + networkId);
		
		WifiInfo wInfo = null;

		DebugLog.d("JUN", "bloop : " + bloop);
		
		if (wfMgr.enableNetwork(networkId, true)) {
			DebugLog.d("JUN",
					"if(wfMgr.enableNetwork(networkId, true)) : true");
			int m_connectCnt = 15;
			while (bloop == true) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				wInfo = wfMgr.getConnectionInfo();
				NetworkInfo.DetailedState ni_ds;
				ni_ds = WifiInfo.getDetailedStateOf(wInfo.getSupplicantState());
				DebugLog.d("JUN", "bloop : true);" + ni_ds.toString());

				if (wInfo.getIpAddress() != 0 && wInfo.getSSID() != null) {
					if ((wInfo.getSupplicantState().toString()
							.equals("COMPLETED")))
						if ((ni_ds == NetworkInfo.DetailedState.CONNECTED)
								|| (ni_ds == NetworkInfo.DetailedState.OBTAINING_IPADDR)) {
							// getSSID may return the name with or without quotes depending on the
							// platform, so both forms are compared.
							if ("LG_Smart_Laundry".equals(wInfo.getSSID())
									|| "\"LG_Smart_Laundry\"".equals(wInfo.getSSID())) {
								mLgSSID_NetworkID = wInfo.getNetworkId();
							}

							System.out
									.println("\n\n모뎀 접속 성공 : 연결된 네트워크 정보\n"
											+ wInfo.getSSID());
							// Clearing bloop here too keeps a later onStop join from waiting on a
							// finished loop.
							bloop = false;
							return true;
						}
				}
				m_connectCnt--;
				System.out.println("\n\n모뎀 접속 Retry countrt : "
						+ m_connectCnt);
				if (m_connectCnt == 0) {
					System.out.println("\n\n모뎀 접속 실패 : 제품이 SET 모드인지\n확인하시기 바랍니다");
					bloop = false;
					return false;
				}
			}
		}
		return false;
	}
	
	/**
	 * Indeterminate progress shown from SEARH_START until FINISH or onStop dismisses it.
	 */
	protected void LoadingProgress() {
		mProgressDialog = ProgressDialog.show(this, "",
				getString(R.string.txt_connect_product), true);
	}

	protected void DismissProgress() {
		if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private ProgressDialog mProgressDialog;
	/**
	 * Created as a field on the main thread, so all cases run there; the worker talks to it only
	 * through messages.
	 */
	Handler mModemConnectHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case SEARH_START:
				DebugLog.d("JUN", "SEARH_START");
				
				if(mModemConnectHandler.hasMessages(SEARH_START))
				{
					mModemConnectHandler.removeMessages(SEARH_START);
				}
				
				// The progress dialog goes up first, then message 1 starts the worker without
				// delay.
				LoadingProgress();
				mModemConnectHandler.sendEmptyMessage(1);
				break;
			case FINISH:
				DebugLog.d("JUN", "FINISH");
				
				DismissProgress();

				// arg1 is 1 when Connect succeeded and 0 otherwise, as set by the worker.
				if (msg.arg1 == 1) {
					DebugLog.d("JUN", "if(msg.arg1 == 1) FINISH : LGMODEM_CONNECTED");
					Intent ii = new Intent(ProductRegMenuAct.this,
							ProductSettingAct.class);
					
					ii.putExtra("MODEMAPCONNECTED", true);
					// ISREGISTERED is false only when the account has neither a washer nor a
					// dryer.
					if (IsLogin.getIsNonWasher() && IsLogin.getIsNonDryer()) {
						ii.putExtra("ISREGISTERED", false);
					}
					else
					{
						ii.putExtra("ISREGISTERED", true);
					}

					ii.putExtra("LGMODEM_NETWROKID", mLgSSID_NetworkID);
					switch (miActIndex) {
					case 1:
						ii.putExtra("come_from_activity", 101);
						break;
					case 2:
						ii.putExtra("come_from_activity", 102);
						break;
					case SMART_DIAGNOSIS:
						ii.putExtra("come_from_activity", 105);
						break;
					case 5:
						ii.putExtra("come_from_activity", 104);
						break;
					default:
						break;
					}
					ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mbShowWifiINFO = true;
					startActivity(ii);
				} else {
					DebugLog.d("ProductRegMenuAct", "if(msg.arg1 == 1) : else");
					
					try {
						AlertDialog.Builder adb = new AlertDialog.Builder(
								ProductRegMenuAct.this);

						adb.setPositiveButton(
								getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {
										closeAlertDlg();
										ShowDialogWifiInfo();
										// bloop is cleared before Connect, so its loop body never
										// runs. With NetworkID recorded earlier, this only
										// re-enables that network and returns false right away on
										// the main thread.
										bloop = false;
										Connect(wfMgr, NetworkID);
									}
								});
						// Consuming the Back key leaves Close as the only way out of this alert,
						// so the retry path always runs.
						adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode,
									KeyEvent event) {
								boolean isKeyCode = false;
								if (keyCode == KeyEvent.KEYCODE_BACK) {					
									DebugLog.e(TAG, " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									isKeyCode = true;
								}
								
								return isKeyCode;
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
			case 1:
				DebugLog.d("JUN", "CAPTransition.LGMODEM_CONNECT_REQ");
				// Must be true before the worker starts or Connect's loop exits immediately;
				// onStop and Connect itself set it back to false.
				bloop = true;

				mConectLGModemThread = new Thread(new Runnable() {
					public void run() {
						boolean bConnected = false;
						// Both the network add and the polling run off the main thread, so the 1 s
						// sleeps never block the UI.
						bConnected = Connect(
								(WifiManager) getSystemService(Context.WIFI_SERVICE),
								AddLGSSIDWiFiConfig());
						// Sends the result back to the main thread as FINISH, with arg1 1 for
						// connected and 0 otherwise.
						mModemConnectHandler.sendMessage(mModemConnectHandler
								.obtainMessage(FINISH, bConnected ? 1 : 0, 0));
					}
				});
				mConectLGModemThread.start();
				break;
			// Disables and removes every saved network with a non-null SSID, then opens
			// NFCProductSettingAct. If anything throws, for example a null config list in the for
			// loop, the network error alert is shown instead.
			case NFC_WIFI_CONNECT_START:
				try {					
					List<WifiConfiguration> configs = wfMgr.getConfiguredNetworks();

					for (WifiConfiguration config : configs) {
						if (config.SSID != null) {
							DebugLog.d("ProductRegMenuAct","AddLGSSIDWiFiConfig() All remove" + config.SSID);
							wfMgr.disableNetwork(config.networkId);
							wfMgr.removeNetwork(config.networkId);
							DebugLog.d("ProductRegMenuAct","AddLGSSIDWiFiConfig() All remove" + config.networkId);
						}
					}
									
					Intent intent = new Intent(getBaseContext(), NFCProductSettingAct.class);
					if(IntroAct.inteapp)
						startActivityForResult(intent, 1);
					else
						startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();

					try {
						DebugLog.d("JUN", "flag && Util.isActiveNetwork(getApplicationContext()) : false");
						AlertDialog.Builder adb = new AlertDialog.Builder(
								ProductRegMenuAct.this);
						adb.setPositiveButton(
								getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										closeAlertDlg();
										DebugLog.d("JUN",
												"AlertDialog Close");
									}
								});
						adb.setTitle(getString(R.string.retry_wifimode_title));
						adb.setMessage(getString(R.string.txt_network_error));
						ShowAlertDlg(adb);
					} catch (Exception e2) {
						DebugLog.e("Exception - alert", e2.toString());
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Reference to the most recent connect worker, kept so onStop can join it.
	 */
	Thread mConectLGModemThread = null;

	/**
	 * Volatile because the main thread writes it and the worker reads it in Connect's loop.
	 */
	volatile boolean bloop = true;

	/**
	 * Holds the only alert on screen; ShowAlertDlg and closeAlertDlg keep it that way.
	 */
	private AlertDialog mAlertDlg = null;

	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * Any alert already shown is dismissed first, so alerts replace each other instead of
	 * stacking; touches outside the new one are ignored.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}
	

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		DebugLog.i("MISSION","Am inside Onactivityresult requestCode="+requestCode+"  resultCode="+resultCode);
		// Only result 10 is handled, and requestCode is ignored. It matches setResult(10) in the
		// inteapp branch of onStop and finishes this screen.
		switch (resultCode){
			case 10:
			DebugLog.i("MISSION","Am inside Onactivityresult switch-case");
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		DebugLog.e("KWON _REG","pagenow = " + pagenow);
		// On the first page, a prePage extra equal to SMART_DIAGNOSIS (4) gives a normal back; any
		// other value opens IntroAct. Pages 2 and 3 return to product_selection.
		if(pagenow == 0){
			if(getIntent().getIntExtra("prePage", 0) == SMART_DIAGNOSIS){
				super.onBackPressed();
			} else {
				Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				if(IntroAct.inteapp){
					startActivityForResult(intent1, 1);
				} else{
					startActivity(intent1);
				}
			}
		} else if (pagenow == 2) {
			setContentView(product_selection);
			pagenow = 0;
		} else if(pagenow == 3) {
			setContentView(product_selection);
			pagenow = 0;
		} else {
			super.onBackPressed();
		}
	}
}
