package com.lge.nfc.util;

/**
 * What the last tap read from the washer's tag. NFCmanager fills the header and model name
 * fields, PS_WM_Command the content data; the screens read them after the tap.
 */
public class NFCRepository {

	public static String m_modelName = "";

	/* from the tag data header */
	public static byte device_State = NFCProtocol.DEVICE_STATE_DEFAULT;
	public static byte network_Capa = 0;
	public static int used_history_cnt = 0;
	public static int used_last_cnt = 0;
	/**
	 * Drum clean count. Negative means the count was not read.
	 */
	public static byte drumClear_data = -1;

	/* contents */
	public static byte[] mon_data = null;
	public static byte[] useHistory_data = null;
	public static byte[] detergent_data = null;
	public static byte[] wrinkleOpt_data = null;
	public static byte[] diag_data = null;
	/**
	 * Diagnosis format 3 or 5, 0 when the model does not tell (Common.getDiagVer).
	 */
	public static int diag_ver = 0;

	public static void setMonData(byte[] data) {
		mon_data = data;
	}

	public static void setUseHistoryData(byte[] data) {
		useHistory_data = data;
	}

	public static void setDetergentGuide(byte[] data) {
		detergent_data = data;
	}

	public static void setWrinkleOptData(byte[] data) {
		wrinkleOpt_data = data;
	}

	/**
	 * WIFI_NOTSUPPORT when the header's network capability lacks the Wi-Fi bit, else OK.
	 */
	public static ResultState getNetworkCapa() {
		if ((network_Capa & NFCProtocol.NETWORK_CAPABILITY_WIFI) == 0) {
			return ResultState.WIFI_NOTSUPPORT;
		}
		return ResultState.OK;
	}
}
