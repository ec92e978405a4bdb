package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import lge.push.receiver.LGAnPushReceiverUtils;

/**
 * The push service's side of the login. The login that push runs under (ID, password, member
 * number, country) is kept in the app's files in INFO_FILE, ID and password SEED-CBC encrypted,
 * and registered at the push centre. The values and the SEED key are static: IntroAct and
 * LoginActivity set the key once, and LaundryPushBroadcastReceiver reads the values through the
 * static getters without an instance.
 */
public class LaundryPushService {
	private static final String TAG = "LaundryPushService";

	private static final String INFO_FILE = "LaundryPushInfo";

	/**
	 * The key that the push centre gives this app. A placeholder stands here, as YOUR_NFC_CODE
	 * does in NfcHttpRequester.
	 */
	private static final String APP_KEY = "YOUR_PUSH_APP_KEY";

	/**
	 * SEED takes a 128-bit key; the CBC chain starts from a zero block.
	 */
	private static byte[] mSeedKey = null;
	private static final byte[] SEED_IV = new byte[16];

	private static String lgLoginID = null;
	private static String lgLoginPW = null;
	private static String lgLoginAuthNum = null;
	private static String lgLoginMbrNum = null;
	private static String countryCode = null;

	/**
	 * The key is the first 16 bytes of the hash (Md5Encrypt) of the given string, the phone's
	 * device id. A phone without one (null) gets the key of "".
	 */
	public void SEEDCBC_SetKey(String key) {
		byte[] hash = Md5Encrypt.md5Encrypt(key == null ? "" : key);
		mSeedKey = Arrays.copyOf(hash, 16);
	}

	/**
	 * Base64 (one line) of the UTF-8 text, SEED-CBC encrypted with PKCS#7 padding.
	 */
	public String SEEDCBC_Encryption(String plain) {
		byte[] out = seedCbc(true, plain.getBytes(StandardCharsets.UTF_8));
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	/**
	 * The reverse of SEEDCBC_Encryption. Text that was not encrypted with the current key, or is
	 * not Base64, throws IllegalArgumentException.
	 */
	public String SEEDCBC_Decryption(String encrypted) {
		byte[] out = seedCbc(false, Base64.decode(encrypted, Base64.NO_WRAP));
		return new String(out, StandardCharsets.UTF_8);
	}

	private static byte[] seedCbc(boolean encrypt, byte[] in) {
		BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()));
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(mSeedKey), SEED_IV));
		byte[] out = new byte[cipher.getOutputSize(in.length)];
		int len = cipher.processBytes(in, 0, in.length, out, 0);
		try {
			len += cipher.doFinal(out, len);
		} catch (InvalidCipherTextException e) {
			throw new IllegalArgumentException(e);
		}
		return Arrays.copyOf(out, len);
	}

	/**
	 * The login to keep for push. The push centre gets the password only as stored, encrypted,
	 * as the login's authorisation number.
	 */
	public void setLoginInformation(String id, String password, String mbrNum, int region) {
		lgLoginID = id;
		lgLoginPW = password;
		lgLoginAuthNum = SEEDCBC_Encryption(password);
		lgLoginMbrNum = mbrNum;
		countryCode = (region == CRegion.KOREA) ? "KR" : "US";
	}

	public boolean isInfoFileExist(Context context) {
		return context.getFileStreamPath(INFO_FILE).exists();
	}

	/**
	 * Writes the login of setLoginInformation: encrypted ID, encrypted password, member number
	 * and country, one a line.
	 */
	public void saveInfoFile(Context context) {
		try {
			PrintWriter pw = new PrintWriter(new OutputStreamWriter(
					context.openFileOutput(INFO_FILE, Context.MODE_PRIVATE), "UTF-8"));
			pw.println(SEEDCBC_Encryption(lgLoginID));
			pw.println(lgLoginAuthNum);
			pw.println(lgLoginMbrNum == null ? "" : lgLoginMbrNum);
			pw.println(countryCode);
			pw.close();
		} catch (Exception e) {
			DebugLog.e(TAG, "saveInfoFile : " + e.toString());
		}
	}

	/**
	 * Reads the saved login into the getters. A missing file, or one that the current key does
	 * not decrypt, reads as no login: every getter but getappKey returns null.
	 */
	public void readInfoFile(Context context) {
		clearLoginInformation();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(context.openFileInput(INFO_FILE), "UTF-8"));
			String id = br.readLine();
			String authNum = br.readLine();
			String mbrNum = br.readLine();
			String country = br.readLine();
			br.close();

			lgLoginID = SEEDCBC_Decryption(id);
			lgLoginPW = SEEDCBC_Decryption(authNum);
			lgLoginAuthNum = authNum;
			lgLoginMbrNum = mbrNum;
			countryCode = country;
		} catch (Exception e) {
			DebugLog.e(TAG, "readInfoFile : " + e.toString());
			clearLoginInformation();
		}
	}

	/**
	 * Forgets the saved login, in the file and in the getters.
	 */
	public void deleteInfoFile(Context context) {
		context.deleteFile(INFO_FILE);
		clearLoginInformation();
	}

	/**
	 * Reads the saved login (so that its user can still be unregistered) and tells whether it
	 * belongs to another user than loginID. No saved login is no change.
	 */
	public boolean isUserChanged(Context context, String loginID) {
		readInfoFile(context);
		return lgLoginID != null && !lgLoginID.equals(loginID);
	}

	/**
	 * Registers this phone at the push centre for the current login (read or set before): 0 when
	 * registered, otherwise the push library's failure.
	 */
	public int RegistPushService(Context context) {
		int ret = LGAnPushReceiverUtils.registerReceiverIDToPushCenter(context, new Intent(),
				getappKey(), getcountryCode(), getlgLoginAuthNum(), getlgLoginMbrNum());
		if (ret != 0) {
			DebugLog.e(TAG, "RegistPushService : " + ret + ", error " + LGAnPushReceiverUtils.getLatestErrorCode());
		}
		return ret;
	}

	/**
	 * Takes this phone's registration for the current login back at the push centre: 0 when done,
	 * otherwise the push library's failure.
	 */
	public int UnRegistPushService(Context context) {
		int ret = LGAnPushReceiverUtils.unregisterReceiverIDToPushCenter(context, getappKey(),
				getcountryCode(), getlgLoginAuthNum(), getlgLoginMbrNum());
		if (ret != 0) {
			DebugLog.e(TAG, "UnRegistPushService : " + ret + ", error " + LGAnPushReceiverUtils.getLatestErrorCode());
		}
		return ret;
	}

	private static void clearLoginInformation() {
		lgLoginID = null;
		lgLoginPW = null;
		lgLoginAuthNum = null;
		lgLoginMbrNum = null;
		countryCode = null;
	}

	public static String getappKey() {
		return APP_KEY;
	}

	public static String getcountryCode() {
		return countryCode;
	}

	public static String getlgLoginAuthNum() {
		return lgLoginAuthNum;
	}

	public static String getlgLoginMbrNum() {
		return lgLoginMbrNum;
	}

	public static String getlgLoginID() {
		return lgLoginID;
	}

	public static String getlgLoginPW() {
		return lgLoginPW;
	}
}
