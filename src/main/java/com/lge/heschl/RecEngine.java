/*
 * Runs one recognition session at a time over an LGRec created for language 1, which selects
 * LGR_LANG_KO_KR, with data under the sdcard heschl folder. recognize opens a 16 kHz mono
 * microphone stream and starts the recognizer. It then calls Advance while mRecvEvent is
 * EVENT_START, feeding 1024-byte chunks whenever more audio is requested and keeping a copy of
 * that audio in memory. Final events call getResult, which takes the first result, cuts everything
 * from the first "[" and passes the trimmed text to the listener. The caller sets mRecvEvent to
 * EVENT_START before recognize and may set it to EVENT_END to end the loop; recognize always
 * resets it to EVENT_END on exit.
 */
package com.lge.heschl;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class RecEngine {
	private static final String  TAG = "RecEngine";
	public static final String VERSION = "0.4.1.2_HA_WM";
	private static final String GRAMMAR = "GRAM_HA_WM";
	/**
	 * Same folder that VoiceCfgCopy fills from the assets.
	 */
	private static final String ROOT_PATH = VoiceCfgCopy.SDCARD_PATH + "lghawm/heschl/";

	public static final int EVENT_START = 0;
	public static final int EVENT_END = 1;
	/**
	 * Volatile so that a change made by another thread is seen by the recognize loop. Starting at
	 * EVENT_END, recognize does nothing until setRecvEvent(EVENT_START).
	 */
	private volatile int mRecvEvent = EVENT_END;

	private LGRec mLGR = null;

	/**
	 * -1 until getResult sees zero results; it then holds the event that ended that session.
	 */
	private int mErrorCode;

	/**
	 * mSampleRate times mSubBuffer gives 16000 × 15 = 240000 bytes, which is 7.5 s of 16-bit mono
	 * audio at 16 kHz.
	 */
	private int mBufferSize, mSampleRate, mSubBuffer = 15;
	private ByteArrayOutputStream baos;
	private DataOutputStream bufferToLog;
	private int mLanguage = 0;
	private RecEngineEventListener mEventListener = null;
	private AudioLogger audiologger;

	public interface RecEngineEventListener{
		public void onStartRecording();
		public void onReconitionResult();
		public void onResult(String mResult);
		public void onDefault();
	}

	public RecEngine(Context c) {
		TelephonyManager tManager = (TelephonyManager)c.getSystemService(Context.TELEPHONY_SERVICE);
		audiologger = new AudioLogger(tManager.getDeviceId());

		if(mLGR == null) {
			DebugLog.d(TAG, "Creating grammar TOP " + ROOT_PATH);
			mLGR = new LGRec(ROOT_PATH, 1);
		}

		mErrorCode = -1;
	}

	public RecEngineEventListener getEventListener() {
		return mEventListener;
	}

	public void setEventListener(final RecEngineEventListener eventListener){
		mEventListener = eventListener;
	}

	/**
	 * @return true or false
	 */
	public boolean RecInitialize() {
		if (mLGR == null)
			return false;
		else {
			mLGR.Initialize();
			DebugLog.e(TAG, ":: RecInitialize() : mLGR -> Initialize");
			return true;
		}
	}

	/**
	 * @return current receive event state
	 */
	public int getRecvEvent() {
		return mRecvEvent;
	}

	public void setRecvEvent(int recvEvent) {
		this.mRecvEvent = recvEvent;
	}

	/**
	 * Records audio and feeds it to the recognizer until a result is available or recognition is stopped.
	 * @param recorder
	 * @param handler
	 */
	public void recognize(AudioRecord recorder, Handler handler) {
		// A new buffer for each session. getResult reads it, so getResult relies on recognize
		// having run first.
		baos = new ByteArrayOutputStream();
		bufferToLog = new DataOutputStream(baos);

		try {
			mBufferSize = 1024;
			mSampleRate = 16000;
			mLanguage = 1;
			byte[] b_buffer = new byte[mBufferSize];
			recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
					mSampleRate, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, mSampleRate*mSubBuffer);
			DebugLog.d(TAG, "AudioRecord....");

			if(mLGR != null) {
				mLGR.Start();
				// The handler gets 2005 before recording starts and 2004 from the finally block on
				// every exit.
				handler.sendEmptyMessage(2005);	

				recorder.startRecording();
				if(mEventListener != null)
					mEventListener.onStartRecording();
				int event, nsamples;
				while (mRecvEvent == EVENT_START) {
					event = mLGR.Advance();
					// After a stop request, a RECOGNITION_RESULT is still reported to the
					// listener, but getResult is skipped. Any other event stops the recognizer and
					// leaves the loop.
					if ((mRecvEvent == EVENT_START) || (event == LGRec.EVENT_RECOGNITION_RESULT)) {
						switch (event) {
							case LGRec.EVENT_STOPPED:
							case LGRec.EVENT_INVALID:
								if(mEventListener != null)
									mEventListener.onDefault();
								getResult(mLGR, event);
								return;
							case LGRec.EVENT_START_OF_VOICING:
							case LGRec.EVENT_END_OF_VOICING:
								break;
							case LGRec.EVENT_RECOGNITION_RESULT:
								if(mEventListener != null)
									mEventListener.onReconitionResult();
								if (mRecvEvent == EVENT_START) {
									getResult(mLGR, event);
								}
								return;
							case LGRec.EVENT_NEED_MORE_AUDIO: // continuous Recognition
								// 1024 bytes is 512 samples, or 32 ms at 16 kHz. A negative error
								// count skips only this chunk, and Advance is called again.
								nsamples = recorder.read(b_buffer, 0, mBufferSize);
								if (nsamples < 0)
									break;
								mLGR.PutAudio(b_buffer, 0, nsamples, false);
								try {
									// The same bytes go to the in-memory copy that getResult later
									// reads.
									bufferToLog.write(b_buffer, 0, nsamples);
								} catch (IOException e) {
									e.printStackTrace();
								}
								break;
							// REJECTED, the two timeouts and unknown codes end the session the
							// same way as STOPPED and INVALID.
							default:
								if(mEventListener != null)
									mEventListener.onDefault();
								getResult(mLGR, event);
								return;
						}
					} else { // stopped and not LGRec.EVENT_RECOGNITION_RESULT

						mLGR.Stop();
						break;
					}
				}
			}
		} finally {
			handler.sendEmptyMessage(2004);
			DebugLog.d(TAG, ":: recognize stop");
			recorder.stop();
			DebugLog.d(TAG, ":: recognize release");
			recorder.release();
			// Reset even after an exception, so the next session again needs
			// setRecvEvent(EVENT_START).
			mRecvEvent = EVENT_END;
		}
	}

	public void getResult(LGRec lgrec, int event) {
		int cnt = lgrec.GetNumberOfResults();
		StringBuffer sb = new StringBuffer();

		// With no results, the text is empty and the ending event becomes the error code.
		if ( cnt == 0 ) {
			sb.append("");
			mErrorCode = event;
		} else {
			sb.append(lgrec.GetResult(0));
			// strip the trailing bracketed part of the result
			int i = sb.indexOf("[");
			if (i >= 0)
				sb = sb.delete(i, sb.length());
		}

		if(mEventListener != null)
			mEventListener.onResult(sb.toString().trim());
		byte[] bytes = baos.toByteArray();
		HashMap<String, byte[]> byteValues = new HashMap<String, byte[]>();
		HashMap<String, String> stringValues = new HashMap<String, String>();

		byteValues.put("audio_data", bytes);
		stringValues.put("audio_text", sb.toString());
		stringValues.put("audio_samplingrate", String.format("%d", mSampleRate));
		stringValues.put("engine_language", lgrec.getmStringLangs());
		stringValues.put("engine_version", VERSION);
	}

	/**
	 * @return errorcode
	 */
	public int getErrorCode() {
		return mErrorCode;
	}

	public void LGRec_destroy()
	{
		try {
			// Exceptions, including a NullPointerException when mLGR is null, are printed and not
			// rethrown; the same holds for the wrappers below.
			mLGR.DestroyRecognizer();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	public void LGRec_Initialize()
	{
		try {
			mLGR.Initialize();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}	

	public void LGRec_SetGrammar()
	{
		try {
			mLGR.SetGrammar(GRAMMAR);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
	
	public void LGRec_Stop()
	{
		try {
			if ( null != mLGR ) 
				mLGR.Stop();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
