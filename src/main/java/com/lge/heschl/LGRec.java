/*
 * Wraps a native speech recognizer loaded through JNI, and passes the handle it gets at
 * construction into each native call that takes one. The constructor appends a language folder to
 * the data path and only then creates the native recognizer from that path. Lexicon words are
 * encoded as KSC5601 bytes before they cross into native code, and result bytes are decoded back
 * from KSC5601. RecEngine drives it as Initialize, Start, then Advance and PutAudio, and reads
 * results with GetNumberOfResults and GetResult. DestroyRecognizer stops the recognizer and frees
 * it once.
 */
package com.lge.heschl;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.R;

import java.io.UnsupportedEncodingException;

public final class LGRec {
	protected static final String TAG = "Heschl:LGRec";
	/**
	 * 0 means no native recognizer. DestroyRecognizer sets it back to 0 so that a repeated call
	 * skips LGRDestroy.
	 */
	private int LGRhandle = 0;

	/**
	 * After SetLanguage this includes the language folder. With the default sdcard path and
	 * language 1 it becomes "/sdcard/lghawm/heschl//LGR_LANG_KO_KR".
	 */
	private String mRootPath = "";
	private int mLanguage = 0;
	/**
	 * Indexed by the language code. A code outside 0 to 13 throws ArrayIndexOutOfBoundsException
	 * from the constructor.
	 */
	private String[] mStringLangs = new String[] { "LGR_LANG_NOT_DEFINED",
		"LGR_LANG_KO_KR", "LGR_LANG_EN_US", "LGR_LANG_EN_UK",
		"LGR_LANG_SP_US", "LGR_LANG_SP_ES", "LGR_LANG_SP_MX",
		"LGR_LANG_FR_CA", "LGR_LANG_FR_FR", "LGR_LANG_GE_DE",
		"LGR_LANG_IT_IT", "LGR_LANG_PO_PT", "LGR_LANG_PO_BR",
		"LGR_LANG_MA_CN" };

	/**
	 * Event codes that RecEngine compares with the value returned by Advance.
	 */
	public static final int EVENT_INVALID = 0x0;
	public static final int EVENT_STOPPED = 0x1;
	public static final int EVENT_START_OF_VOICING = 0x2;
	public static final int EVENT_END_OF_VOICING = 0x3;
	public static final int EVENT_RECOGNITION_RESULT = 0x4;
	public static final int EVENT_START_OF_UTTERANCE_TIMEOUT = 0x5;
	public static final int EVENT_RECOGNITION_TIMEOUT = 0x6;
	public static final int EVENT_REJECTED = 0x7;
	public static final int EVENT_NEED_MORE_AUDIO = 0x8;

	static {
		// Runs on first use of the class. If the library cannot be loaded, UnsatisfiedLinkError is
		// thrown and no native method can be called.
		System.loadLibrary("heschl_arm_android16_ds");
		DebugLog.d("LGRec", "loading: libheschl_arm_android16_ds.so");
	}

	/**
	 * Returns a string resource id, not text. Codes 0 and 1 share one id, 5 and 8 each have their
	 * own, 7 maps to the NEED_MORE_AUDIO resource, and every other value, including unknown ones,
	 * maps to RECOGNITION_TIME_OUT.
	 */
	public static int eventToString(int event) {
		int ret = 0;
		switch (event) {
		case EVENT_INVALID:
		case EVENT_STOPPED:
			ret = R.string.kr_voice_EVENT_INVALID;
			break;
		case EVENT_START_OF_VOICING:
			ret = R.string.kr_voice_EVENT_RECOGNITION_TIME_OUT;
			break;
		case EVENT_END_OF_VOICING:
			ret = R.string.kr_voice_EVENT_RECOGNITION_TIME_OUT;
			break;
		case EVENT_RECOGNITION_RESULT:
			ret = R.string.kr_voice_EVENT_RECOGNITION_TIME_OUT;
			break;
		case EVENT_START_OF_UTTERANCE_TIMEOUT:
			ret = R.string.kr_voice_EVENT_START_OF_UTTERANCE_TIMEOUT;
			break;
		case EVENT_RECOGNITION_TIMEOUT:
			ret = R.string.kr_voice_EVENT_RECOGNITION_TIME_OUT;
			break;
		case EVENT_REJECTED:
			ret = R.string.kr_voice_EVENT_NEED_MORE_AUDIO;
			break;
		case EVENT_NEED_MORE_AUDIO:
			ret = R.string.kr_voice_EVENT_INCOMPLETE;
			break;
		default:
			ret = R.string.kr_voice_EVENT_RECOGNITION_TIME_OUT;
			break;
		}
		return ret;
	}

	public LGRec(String rootpath, int language) {
		DebugLog.d("LGRec", "Creating LGREC...");

		mRootPath = rootpath;
		mLanguage = language;
		DebugLog.d(TAG, "Call SetLanguage");
		// Must run before LGRCreate, because the native create receives the language-qualified
		// path.
		SetLanguage();
		DebugLog.d(TAG, "Call LGRCreate()");
		DebugLog.d(TAG, "mRootPath ..." + mRootPath);
		LGRhandle = LGRCreate(mRootPath);
		DebugLog.d(TAG,"LGRhandle ===> " + LGRhandle);
	}

	/**
	 * Appends rather than replaces the folder. The native handle only saw the path at
	 * construction, so a later call does not affect it.
	 */
	public void SetLanguage() {
		mRootPath += '/' + mStringLangs[mLanguage];	
	}
	/**
	 * RecEngine sends this name as its engine_language value.
	 */
	public String getmStringLangs() {
		return mStringLangs[mLanguage];
	}

	public String LibraryVersion() {
		return LGRLibraryVersion();
	}

	public void SetGrammar(String grammar) {

		DebugLog.d("LGRec", "LGRhandle ===> " + LGRhandle);
		DebugLog.d("LGRec", "grammar   ===> " + grammar);

		LGRSetGrammar(LGRhandle, grammar);
	}

	public void ResetLexicon(String tag) {
		LGRResetLexicon(LGRhandle, tag);
	}

	public void AddWordToLexicon(String tag, String word) {

		try {
			// If the charset is unavailable, the word is not added and the failure is only logged.
			LGRAddWordToLexicon(LGRhandle, tag, word.getBytes("KSC5601"));
		} catch (UnsupportedEncodingException e) {
			DebugLog.e("Encoding error", "Unsupported Charset: KSC5601");
		}
	}

	public void RemoveWordFromLexicon(String tag, String word) {

		try {
			LGRRemoveWordFromLexicon(LGRhandle, tag,
					word.getBytes("KSC5601"));
		} catch (UnsupportedEncodingException e) {
			DebugLog.e("Encoding error", "Unsupported Charset: KSC5601");
		}
	}

	public void StoreBinData() {
		LGRStoreBinData(LGRhandle);
	}

	public void ResetBinData() {
		LGRResetBinData(LGRhandle);
	}

	/**********************
	 * ASR Interface
	 *********************/
	public void Initialize() {
		DebugLog.d("LGREC - Initialize() ", "Initialize Execute");
		LGRInitialize(LGRhandle);
	}

	public void Start() {
		LGRStart(LGRhandle);
	}

	/**
	 * Returns one event code per call. RecEngine calls it repeatedly and feeds audio whenever it
	 * returns EVENT_NEED_MORE_AUDIO.
	 */
	public int Advance() {
		return LGRAdvance(LGRhandle);
	}

	/**
	 * Passes length bytes starting at offset. isLast marks the final chunk of the utterance.
	 */
	public void PutAudio(byte[] buf, int offset, int length, boolean isLast) {
		LGRPutAudio(LGRhandle, buf, offset, length, isLast);
	}

	public int GetNumberOfResults() {
		return LGRGetNumberOfResults(LGRhandle);
	}

	public String GetPreresults() {
		byte nativestr[] = LGRGetPreresults(LGRhandle);
		String ans = null;
		// A null array from native code makes the String constructor throw NullPointerException,
		// so this returns null both then and when the charset is missing.
		try {
			ans = new String(nativestr, "KSC5601");
		} catch (NullPointerException e) {
			DebugLog.e("Exception", "NullPointerException");
		} catch (UnsupportedEncodingException e) {
			DebugLog.e("Encoding error", "Unsupported Charset: KSC5601");
		}
		return ans;
	}
	
	/**
	 * nbest selects which ranked result to return; RecEngine only asks for index 0.
	 */
	public String GetResult(int nbest) {
		byte nativestr[] = LGRGetResult(LGRhandle, nbest);
		String ans = null;
		try {
			ans = new String(nativestr, "KSC5601");
		} catch (NullPointerException e) {
			DebugLog.e("Exception", "NullPointerException");
		} catch (UnsupportedEncodingException e) {
			DebugLog.e("Encoding error", "Unsupported Charset: KSC5601");
		}
		return ans;
	}

	public void GetAnalysis() {
		LGRGetAnalysis(LGRhandle);
	}

	public void Stop() {
		DebugLog.d("LGREC - Stop() ", "Stop Execute");
		LGRStop(LGRhandle);
	}

	public void Reset() {
		DebugLog.d("LGREC - Reset() ", "Reset Execute");	
		// Unlike the other calls, this passes no handle.
		LGRReset();
	}

	public void DestroyRecognizer() {
		// free the memory of the current recognizer
		Stop();

		if (LGRhandle != 0) {
			DebugLog.d(TAG, "LGRhandle ===> " + LGRhandle);
			LGRDestroy(LGRhandle);
			LGRhandle = 0;			
			DebugLog.d("LGRec", "LGRDestroy is called !");
		}
	}

	/**********************
	 * Native functions
	 *********************/
	
	private native static String LGRLibraryVersion();

	private native int LGRCreate(String key);

	private native void LGRSetGrammar(int handle, String grammar);

	private native void LGRResetLexicon(int handle, String name);

	private native void LGRAddWordToLexicon(int handle, String name, byte[] utf8str);

	private native void LGRRemoveWordFromLexicon(int handle, String name, byte[] utf8str);

	private native void LGRStoreBinData(int handle);

	private native void LGRResetBinData(int handle);

	private native void LGRInitialize(int handle);

	private native void LGRStart(int handle);

	private native int LGRAdvance(int handle);

	private native void LGRPutAudio(int handle, byte[] buf, int offset, int length, boolean isLast);

	private native int LGRGetNumberOfResults(int handle);

	private native byte[] LGRGetResult(int handle, int nbest);
	
	private native byte[] LGRGetPreresults(int handle);

	private native void LGRGetAnalysis(int handle);

	private native void LGRStop(int handle);

	private native void LGRReset();

	private native void LGRDestroy(int handle);

}
