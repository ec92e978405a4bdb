/*
 * Joins the phone's Wi-Fi to one network, either a fixed appliance SSID or the access point
 * described by CNetworkInfo, and reports the result as a numeric code. A caller first calls
 * SetHandler with a Context, since the add methods fetch WifiManager from m_ctx. ConnectNetwork
 * then finds or adds a saved configuration, keeps its id, records the request type and calls run.
 * run polls through Connect and maps the boolean to a code. wfMgr, wInfo, wfc and m_nType are
 * static and so shared across instances, while m_ctx, networkId and bloop belong to one instance.
 */
package com.lg.apps.lglaundry.zh.dm;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.lg.apps.lglaundry.zh.CNetworkInfo;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.Util;

import java.util.ArrayList;
import java.util.List;

public class CAPTransition {
	
	public static final int LGMODEM_CONNECT_REQ = 1;
	public static final int USERAP_CONNECT_REQ = 2;
	public static final int HOMEAP_CONNECT_REQ = 3;
	
	private static final String TAG = "CAPTransition";
	/**
	 * Static, so a setHandler call through any instance or the class replaces the handler for all
	 * of them.
	 */
	private static Handler m_handler = null;
	/**
	 * Each add call starts from a fresh config object, so no settings from an earlier call carry
	 * over.
	 */
	private static WifiConfiguration wfc = new WifiConfiguration();
	/**
	 * Stays null until an add method runs; Connect dereferences it, so run must not be called
	 * before ConnectNetwork.
	 */
	private static WifiManager wfMgr = null;
	private static WifiInfo wInfo = null;
	
	public static void setHandler(Handler handler) {
		m_handler = handler;
	}

	/**
	 * The Context stored here is the one every add method uses to reach the Wi-Fi service.
	 */
	public void SetHandler(Handler handler, Context ctx) {
		setHandler(handler);
		m_ctx = ctx;
	}

	/**
	 * Updated only when ConnectNetwork gets a valid id, and read by run to pick which pair of
	 * result codes to return.
	 */
	private static int m_nType = LGMODEM_CONNECT_REQ;
	private Context m_ctx = null;
	/**
	 * -1 marks "no configuration"; ConnectNetwork stores the id from an add method here before run
	 * passes it to Connect.
	 */
	private int networkId = -1;

	/**
	 * Package-visible flag checked at the top of each poll; clearing it makes Connect return false
	 * at its next check, and Connect clears it itself on success and on timeout.
	 */
	boolean bloop = true;

	/**
	 * For example, a HOMEAP_CONNECT_REQ request that connects yields 40, while a failed
	 * USERAP_CONNECT_REQ falls to the default branch and yields 14.
	 */
	public int run() {

		boolean bRet = Connect(networkId);

		int nResult = 0;

		// result codes: 11/13 LG modem, 40/41 home AP, 12/14 user AP (success/fail)
		switch (m_nType) {

		case LGMODEM_CONNECT_REQ:
			if (bRet) {
				nResult = 11;
			} else {
				nResult = 13;
			}
			break;
		case HOMEAP_CONNECT_REQ:
			if (bRet) {
				nResult = 40;
			} else {
				nResult = 41;
			}
			break;
		default:
			if (bRet) {
				nResult = 12;
			} else {
				nResult = 14;
			}
		}
		return nResult;
	}

	/**
	 * Every type other than LGMODEM_CONNECT_REQ, HOMEAP_CONNECT_REQ included, is added from
	 * CNetworkInfo's AP settings.
	 */
	public int ConnectNetwork(int type) {
		System.out.println("ConnectNetwork() jkuha ~~~~");
		switch (type) {
		case LGMODEM_CONNECT_REQ:
			networkId = AddLGSSIDWiFiConfig();
			break;
		default:
			networkId = AddUserAPWiFiConfig();
		}

		if (networkId != -1) {
			// Set before run so run's switch maps the connect result for this request type.
			m_nType = type;
			return run();
		} else {
			System.out.println("Network Connect Fail.");

			// When no id is obtained, no connection is attempted; the failure code comes straight
			// from type, so HOMEAP_CONNECT_REQ gives 41, matching run's failure codes.
			if (type == LGMODEM_CONNECT_REQ) {
				return 13;
			} else if (type == HOMEAP_CONNECT_REQ) {
				return 41;
			} else {
				return 14;
			}
		}
	}

	private boolean Connect(int networkId) {

		DebugLog.e(TAG, "current Ap id = " + networkId);

		// Passing true asks Android to disable other saved networks while enabling this one; if
		// enabling fails, the method returns false without polling.
		if (wfMgr.enableNetwork(networkId, true)) {

			// Up to 25 polls one second apart, so a failed attempt gives up after roughly 25
			// seconds.
			int m_connectCnt = 25;

			do {
				if (!bloop) {
					return false;
				}
				try {
					// An interrupt is printed and ignored, so the poll still runs and still counts
					// toward the limit.
					Thread.sleep(1000);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}

				// Stored in the static wInfo so PrintConnectionInfo can read the same snapshot.
				wInfo = wfMgr.getConnectionInfo();
				NetworkInfo.DetailedState ni_ds = WifiInfo
						.getDetailedStateOf(wInfo.getSupplicantState());

				PrintConnectionInfo(ni_ds);

				// Connected means the requested network ID, an SSID or hidden SSID, a COMPLETED
				// supplicant, and either CONNECTED or obtaining an address with a nonzero IP
				// already assigned.
				if (wInfo.getNetworkId() == networkId
						&& ((wInfo.getSSID() != null || wInfo.getHiddenSSID()))
						&& (wInfo.getSupplicantState().toString()
								.equals("COMPLETED"))
						&& (ni_ds == NetworkInfo.DetailedState.CONNECTED || (ni_ds == NetworkInfo.DetailedState.OBTAINING_IPADDR && wInfo
								.getIpAddress() != 0))) {
					PrintConnectionInfo(ni_ds);
					System.out
							.println("\n\n모델 접속 성공 : 연결된 네트워크 정보\n" + wInfo.getSSID());

					bloop = false;
					return true;
				} else {
					m_connectCnt -= 1;
					System.out.println("\n\n모델 접속 Retry countrt : "
							+ m_connectCnt);
					// Reaching zero ends polling with failure, and bloop is cleared as on success.
					if (m_connectCnt == 0) {
						System.out
								.println("\n\n모델 접속 실패 : 제품이 SET 모드인지\n확인하시기 바랍니다");
						bloop = false;
						return false;
					}

				}
			} while (true);
		}
		return false;
	}

	private int AddLGSSIDWiFiConfig() {

		wfMgr = (WifiManager) m_ctx.getSystemService(Context.WIFI_SERVICE);

		wfc = new WifiConfiguration();
		wfc.SSID = "\"".concat("LG_Smart_Laundry").concat("\"");

		// The saved SSID is tested with contains against the quoted name, so an existing entry is
		// reused and its id returned without adding a new configuration.
		List<WifiConfiguration> pList = wfMgr.getConfiguredNetworks();
		for (int i = 0; pList != null && i < pList.size(); i++) {
			WifiConfiguration pWiFi = pList.get(i);
			if (pWiFi.SSID != null && pWiFi.SSID.contains(wfc.SSID)) {
				return pWiFi.networkId;
			}
		}

		// 비밀번호가 없는 경우
		wfc.SSID = "\"".concat("LG_Smart_Laundry").concat("\"");
		// Added disabled; Connect enables it afterwards through enableNetwork.
		wfc.status = WifiConfiguration.Status.DISABLED;
		wfc.allowedAuthAlgorithms.set(WifiConfiguration.KeyMgmt.NONE);
		wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		wfc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
		wfc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

		// Clearing here removes the bit set just above, so the configuration is added with an
		// empty auth-algorithm set and key management NONE.
		wfc.allowedAuthAlgorithms.clear();
		wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
		wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

		wfMgr = (WifiManager) m_ctx.getSystemService(Context.WIFI_SERVICE);

		// addNetwork returns -1 on failure, which ConnectNetwork turns into a failure code.
		return wfMgr.addNetwork(wfc);
	}

	private int AddUserAPWiFiConfig() {
		DebugLog.e(TAG, "user Ap : " + CNetworkInfo.AP_NAME);
		DebugLog.e(TAG, "user pw : ****");
		DebugLog.e(TAG, "user se : " + CNetworkInfo.AP_SECURITY);

		wfMgr = (WifiManager) m_ctx.getSystemService(Context.WIFI_SERVICE);

		wfc = new WifiConfiguration();
		wfc.SSID = "\"".concat(CNetworkInfo.AP_NAME).concat("\"");

		List<WifiConfiguration> pList = wfMgr.getConfiguredNetworks();
		for (int i = 0; pList != null && i < pList.size(); i++) {
			WifiConfiguration pWiFi = pList.get(i);
			if (pWiFi.SSID != null && pWiFi.SSID.contains(wfc.SSID)) {
				return pWiFi.networkId;
			}
		}

		wfc.SSID = "\"".concat(CNetworkInfo.AP_NAME).concat("\"");
		wfc.status = WifiConfiguration.Status.DISABLED;

		// A security string other than OPEN, WPA_PSK, WPA_EAP or WEP falls through, so only the
		// SSID and status are set before the add.
		if (CNetworkInfo.AP_SECURITY.equals("OPEN")) {
			// 비밀번호가 없는 경우
			wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

			wfc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
			wfc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

			wfc.allowedAuthAlgorithms.clear();
			wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
		} else if (CNetworkInfo.AP_SECURITY.equals("WPA_PSK")
				|| CNetworkInfo.AP_SECURITY.equals("WPA_EAP")) {

			wfc.allowedAuthAlgorithms.set(WifiConfiguration.KeyMgmt.NONE);
			// WPA_EAP gets the same pre-shared-key setup as WPA_PSK; quoting the password makes
			// Android treat it as a passphrase.
			wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			wfc.preSharedKey = "\"".concat(CNetworkInfo.AP_PASSWORD).concat(
					"\"");

		} else if (CNetworkInfo.AP_SECURITY.equals("WEP")) {
			// WEP방식인 경우

			boolean isHexKey = false;
			// Any exception from the hex check leaves isHexKey false, so the password is stored
			// quoted as text.
			try {
				isHexKey = Util.isHexWepKey(CNetworkInfo.AP_PASSWORD);
			} catch (Exception e) {

			}

			// An unquoted WEP key is read by Android as hex digits, while a quoted one is read as
			// ASCII text.
			if (isHexKey) {
				wfc.wepKeys[0] = CNetworkInfo.AP_PASSWORD;// 16진수 hex->
															// 유저가 직접 입력해야
															// 하는 경우
			} else {
				wfc.wepKeys[0] = "\"".concat(CNetworkInfo.AP_PASSWORD).concat(
						"\"");
			}

			// Android에서는 기본 4개의 WEP키를 사용할 수 있지만 해당 부분에서는 1개로만 사용한다.
			wfc.wepTxKeyIndex = 0;

			wfc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			wfc.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.SHARED);

			wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
		}

		wfMgr = (WifiManager) m_ctx.getSystemService(Context.WIFI_SERVICE);

		int networkId = wfMgr.addNetwork(wfc);

		System.out.println("AddUserAPWiFiConfig network ID = " + networkId);

		return networkId;
	}

	/**
	 * Reads the static wInfo, so it is only meaningful after Connect has fetched connection info.
	 */
	private void PrintConnectionInfo(NetworkInfo.DetailedState ni_ds) {

		System.out.println("\n\nWiFi Status  wInfo.getIpAddress() : "
				+ wInfo.getIpAddress());

		System.out.println("\n\nWiFi Status  wInfo.getSSID() : "
				+ wInfo.getSSID());

		System.out
				.println("\n\nWiFi Status  wInfo.getSupplicantState().toString().equals(COMPLETED) : "
						+ wInfo.getSupplicantState().toString()
								.equals("COMPLETED"));

		System.out
				.println("\n\nWiFi Status  (ni_ds == DetailedState.CONNECTED || ni_ds == DetailedState.OBTAINING_IPADDR) : "
						+ (ni_ds == NetworkInfo.DetailedState.CONNECTED) + " : "
						+ (ni_ds == NetworkInfo.DetailedState.OBTAINING_IPADDR));

	}

	/**
	 * Static and uses IntroAct's global context rather than m_ctx, so it works without SetHandler;
	 * unlike the add methods, it matches the quoted SSID exactly.
	 */
	public static void removeAccessPoint(String SSID) {

		if (TextUtils.isEmpty(SSID))	return;
		
		ArrayList<Integer> al = new ArrayList<Integer>();

		WifiManager wfMgr = (WifiManager) IntroAct.getGlobalContext().getSystemService(
				Context.WIFI_SERVICE);
		List<WifiConfiguration> configs = wfMgr.getConfiguredNetworks();

		// collect every saved network with the given SSID, then remove them
		for (WifiConfiguration config : configs) {
			if (config.SSID != null) {
				DebugLog.d("WifiPreference", "config.status=" + config.status);
				if (config.SSID.equals("\"" + SSID + "\"")) {
					DebugLog.d("WifiPreference", "\"LG_Smart_Oven\" exists");
					al.add(config.networkId);
				}

			}
		}

		// Network ids are removed one at a time after the scan, and removeNetwork's results are
		// not checked.
		if (al.size() != 0) {
			for (Integer i : al) {

				DebugLog.d(TAG, "i=" + i);
				wfMgr.removeNetwork(i);
			}
		}
	}

}
