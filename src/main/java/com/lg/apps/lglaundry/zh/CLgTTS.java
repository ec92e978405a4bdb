/*
 * Wraps an LGSFTextToSpeech engine with locale and voice-actor selection, plus a check for an
 * installed TTS package. The constructor captures the device language code once, and the
 * one-argument setLanguage uses it to choose Korean or US English; the two-argument form takes the
 * language explicitly. Both forms call the inherited setLanguage(Locale) first and then
 * setVoiceActor. Actors 0 and 5 pass through only for Korean; every other case uses actor 1.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

import lg.speech.tts.LGSFTextToSpeech;

public class CLgTTS extends LGSFTextToSpeech {
	private final String TAG = "CLgTTS";
	public final int SYSTEM_MODE = 100;
	public final int PASSIVE_MODE = 200;
	public final int KOREA = 1;
	public final int US = 2;

	public final float FASTEST_SPEED = (float) 2.0;
	public final float FAST_SPEED = (float) 1.5;
	public final float NORMAL_SPEED = (float) 1.0;
	public final float SLOW_SPEED = (float) 0.75;
	public final float SLOWEST_SPEED = (float) 0.5;



	/**
	 * Instance constants, not static; SET_LANGUAGE_REGIN resolves to KOREA (1) and SET_SPEED has
	 * the same value as FAST_SPEED.
	 */
	public final int SET_LANGUAGE_MODE = SYSTEM_MODE;
	public final int SET_ACTOR = 0;
	public final int SET_LANGUAGE_REGIN = KOREA;
	public final static String TTS_ENGINE_PATH = "/sdcard/heschl/LGLaundryTTS.apk";

	public final float SET_SPEED = (float) 1.5;
	String lancode;
	Locale locale ;
	public CLgTTS(Context context, OnSpeakListener listener) {
		super(context, listener);
		// Read once, so a locale change after construction does not affect setLanguage(int).
		locale =context.getResources().getConfiguration().locale;
		lancode = locale.getLanguage();
	}

	// language follows the system locale; actor 0 = Actor1, 5 = MAN, otherwise Actor2
	public void setLanguage(int actor) {
		// Only the exact code "ko" selects Korean: "ko" with actor 5 gives ko_KR and actor 5,
		// while "ja" with actor 5 gives en_US and actor 1.
		if (lancode.equals("ko")) {
			setLanguage(new Locale("ko", "KR"));
			DebugLog.d("CLgTTS : setLanguage", " >>>> SetLanguage : KR");
		} else {
			setLanguage(new Locale("en", "US"));
			DebugLog.d("CLgTTS : setLanguage", " >>>> SetLanguage : US");
		}

		if (actor == 0) {
			if (lancode.equals("ko")) {
				setVoiceActor(0);
				DebugLog.d("CLgTTS : setLanguage", " >>>> SetAcotr: Actor1");
			} else {
				setVoiceActor(1);
				DebugLog.d("CLgTTS : setLanguage", " >>>> SetAcotr: Actor2");
			}
		} else if (actor == 5) {
			if (lancode.equals("ko")) {
				setVoiceActor(5);
				DebugLog.d("CLgTTS : setLanguage", " >>>> SetAcotr: MAN");

			} else {
				setVoiceActor(1);
				DebugLog.d("CLgTTS : setLanguage", " >>>> SetAcotr: Actor2");
			}
		} else {
			setVoiceActor(1);
			DebugLog.d("CLgTTS : setLanguage", " >>>> SetAcotr: Actor2");
		}

	}


	/***************************************************************************************
	@Class			: CLgTTS
	@Description	: TTS set Language
	@param 			  lan[language type : KOREA, US]
						actor[voice actor]
	@return 			N/A
	 ***************************************************************************************/
	public void setLanguage(int lan, int actor) {
		// Any lan other than US, including an unknown value, selects the Korean locale. The actor
		// mapping checks lan == KOREA, though, so lan 3 with actor 0 gives ko_KR with actor 1.
		if (lan == US) {
			setLanguage(new Locale("en", "US"));
			DebugLog.d("CLgTTS : setLanguage", " >>>> SetLanguage : US");
		} else {
			setLanguage(new Locale("ko", "KR"));
			DebugLog.d("CLgTTS : setLanguage", " >>>> SetLanguage : KR");
		}

		if (actor == 0) {
			if (lan == KOREA) {
				setVoiceActor(0);
				DebugLog.d("CLgTTS : setLanguage", " >>>> SetAcotr: Actor1");
			} else {
				setVoiceActor(1);
				DebugLog.d("CLgTTS : setLanguage", " >>>>  SetAcotr: Actor2");
			}
		} else if (actor == 5) {
			if (lan == KOREA) {
				setVoiceActor(5);
				DebugLog.d("CLgTTS : setLanguage", " >>>> SetAcotr: MAN");
			} else {
				setVoiceActor(1);
				DebugLog.d("CLgTTS : setLanguage", " >>>> Only KOREAN possible MAN_ACTOR");
			}
		} else {
			setVoiceActor(1);
			DebugLog.d("CLgTTS : setLanguage", " >>>> SetAcotr: Actor2");
		}

	}
	
	private static final String CHECK_PACKAGE_NAME = "com.lge.tts.sf.smartdiagnosis";
	@SuppressWarnings("unused")
	private static final String CHECK_APP_NAME = "LGmTalkSFService";


	
	/**
	 * Returns true when the package manager finds CHECK_PACKAGE_NAME. GET_UNINSTALLED_PACKAGES
	 * also counts a package removed with its data kept. NameNotFoundException is the only failure
	 * caught, and it yields false.
	 */
	public boolean chkPackageTTSEnginAPK(PackageManager pm) {
		boolean isFlag = true;
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(CHECK_PACKAGE_NAME.trim(),
					PackageManager.GET_UNINSTALLED_PACKAGES);
			ApplicationInfo applicationInfo = pi.applicationInfo;
			isFlag = true;
			DebugLog.d(TAG, "패키지가 설치 되어 있습니다.");
		} catch (PackageManager.NameNotFoundException e) {
			isFlag = false;
			DebugLog.e(TAG, "패키지가 설치 되어 있지 않습니다.");
		}
		return isFlag;
	}

}
