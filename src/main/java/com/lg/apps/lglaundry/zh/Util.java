package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by the screens: network checks, dp to pixels, Base64 lines, WEP key form,
 * the hashed device key and JSON replies.
 */
public class Util {

	/**
	 * True when Wi-Fi or mobile data is connected, the same test the screens make by hand.
	 */
	public static boolean isActiveNetwork(Context context) {
		boolean isWifiConn = false;
		boolean isMobileConn = false;

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni != null)
			isWifiConn = ni.isConnected();

		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (ni != null)
			isMobileConn = ni.isConnected();

		return isWifiConn || isMobileConn;
	}

	/**
	 * True only when Wi-Fi is connected.
	 */
	public static boolean isActiveWiFiNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return ni != null && ni.isConnected();
	}

	/**
	 * dp to pixels, rounded: 125dp at density 1.5 gives 188px.
	 */
	public static int PixelFromDP(int dp, Context context) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	public static int dpToPx(Context context, int dp) {
		return PixelFromDP(dp, context);
	}

	/**
	 * Base64 in lines of 76 characters, each ended by the line separator.
	 */
	public static String encodeLines(byte[] data) {
		return new CBase64().encLines(data);
	}

	/**
	 * A hex WEP key has 10, 26 or 58 hex digits (40, 104 or 232 bits) and goes to the Wi-Fi
	 * configuration unquoted. A null key throws NullPointerException.
	 */
	public static boolean isHexWepKey(String wepKey) {
		int len = wepKey.length();
		if (len != 10 && len != 26 && len != 58)
			return false;

		for (int i = 0; i < len; i++) {
			if (Character.digit(wepKey.charAt(i), 16) == -1)
				return false;
		}
		return true;
	}

	public static byte[] md5Encrypt(String src) {
		return Md5Encrypt.md5Encrypt(src);
	}

	/**
	 * Lower-case hex, two digits a byte: {0x0a, 0xff} gives "0aff".
	 */
	public static String ByteToString(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			sb.append(String.format("%02x", data[i] & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Returns null when the bytes are not one JSON object.
	 */
	public static JSONObject parseJSON(byte[] data) {
		try {
			return new JSONObject(new String(data));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
