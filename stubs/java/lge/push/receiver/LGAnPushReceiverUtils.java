package lge.push.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push centre's client library, answering as the push centre does for a good
 * request. The push centre's broadcast is ACTION_REGISTRATION (mode 1: register the receiver ID)
 * or ACTION_MESSAGE (mode 2: a message in EXTRA_MESSAGE, EXTRA_ACK asking for an ACK).
 */
public class LGAnPushReceiverUtils {
	public static final String ACTION_REGISTRATION = "lge.push.receiver.REGISTRATION";
	public static final String ACTION_MESSAGE = "lge.push.receiver.MESSAGE";
	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_ACK = "ack";

	/** Where the receiver ID made at registration is kept (key "receiverID"). */
	public static final String PREFS = "lge.push.receiver";

	/** Latest error: 0 none, 1 a registration, unregistration or ACK without all of its values. */
	private static int sLatestError = 0;
	private static boolean sAckOption = false;

	/** 1 for a registration, 2 for a message, 0 for anything else. */
	public static int getCurrentPushMode(Intent intent) {
		if (ACTION_REGISTRATION.equals(intent.getAction()))
			return 1;
		if (ACTION_MESSAGE.equals(intent.getAction()))
			return 2;
		return 0;
	}

	/**
	 * Makes the receiver ID from the application key, country, login authorisation and member
	 * numbers and keeps it: 0, or -1 when a value is missing.
	 */
	public static int registerReceiverIDToPushCenter(Context context, Intent intent, String appKey,
			String countryCode, String authNum, String mbrNum) {
		if (isEmpty(appKey) || isEmpty(countryCode) || isEmpty(authNum) || isEmpty(mbrNum)) {
			sLatestError = 1;
			return -1;
		}
		String receiverId = appKey + "-" + countryCode + "-" + mbrNum + "-"
				+ Integer.toHexString((appKey + countryCode + authNum + mbrNum).hashCode());
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString("receiverID", receiverId).commit();
		sLatestError = 0;
		return 0;
	}

	/**
	 * Takes the kept receiver ID back from the push centre: 0, or -1 when a value is missing or no
	 * receiver ID is kept.
	 */
	public static int unregisterReceiverIDToPushCenter(Context context, String appKey,
			String countryCode, String authNum, String mbrNum) {
		if (isEmpty(appKey) || isEmpty(countryCode) || isEmpty(authNum) || isEmpty(mbrNum)
				|| !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains("receiverID")) {
			sLatestError = 1;
			return -1;
		}
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("receiverID").commit();
		sLatestError = 0;
		return 0;
	}

	public static int getLatestErrorCode() {
		return sLatestError;
	}

	/** The message that the intent carries; whether it asks for an ACK is kept. */
	public static String handleReceivedPushMessage(Context context, Intent intent) {
		sAckOption = intent.getBooleanExtra(EXTRA_ACK, false);
		return intent.getStringExtra(EXTRA_MESSAGE);
	}

	public static boolean checkOptionAckToPushCenter() {
		return sAckOption;
	}

	/** 0, or -1 when a value is missing. */
	public static int sendAckToPushCenter(Context context, String appKey, String countryCode,
			String authNum) {
		if (isEmpty(appKey) || isEmpty(countryCode) || isEmpty(authNum)) {
			sLatestError = 1;
			return -1;
		}
		sLatestError = 0;
		return 0;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
