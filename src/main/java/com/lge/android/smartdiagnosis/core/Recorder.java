/*
 * Records 8 kHz, 16-bit mono microphone audio on its own thread and hands each block of up to 800
 * samples to the registered callback. If the AudioRecord is not initialized, the thread waits 100
 * ms, then recreates it with a buffer 8000 bytes larger, and retries until it initializes. The
 * loop ends when stopRecord clears the flag or when a read or the callback fails, and the thread
 * then stops and releases the device. setBufferCb must come before startRecord, because run calls
 * the callback without a null check.
 */
package com.lge.android.smartdiagnosis.core;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.nio.ShortBuffer;

/** 
 * Records 8 kHz mono PCM audio on a background thread and hands each block to a callback.
 */
public class Recorder extends Thread {
	public static final String TAG = Recorder.class.getSimpleName();
	private static final int ERROR_MSG = -1;

	private static final int FREQUENCY = 8000;
	private static final int CHANNEL = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

	/**
	 * Byte size given to AudioRecord. It starts at 8000 and grows by 8000 on each failed
	 * initialization, so two retries give 24000.
	 */
	private volatile int BUFFSIZE = 0;
	private volatile boolean mIsRunning = false;
	private onBufferCb mCallback;

	/**
	 * 800 samples at 8000 Hz is 100 ms of audio per block.
	 */
	private ShortBuffer mDataBuffer;
	AudioRecord audioRecord = null;
	Context mContext = null;

	/**
	 * Callback receiving the recorded audio samples
	 */
	public static interface onBufferCb {
		/**
		 * buf is the same backing array on every call and is overwritten by the next read, so only
		 * the first size samples are valid.
		 */
		public void onBuffer(short[] buf, int size);
	}

	public Recorder(Context context) {
		mDataBuffer = ShortBuffer.allocate(800);
		mContext = context;
		mIsRunning = false;
		BUFFSIZE = FREQUENCY;
		DebugLog.d(TAG, "Recorder = " + BUFFSIZE);

		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				FREQUENCY, CHANNEL, ENCODING, BUFFSIZE);
	}

	/**
	 * Sets the onBufferCb callback
	 */
	public void setBufferCb(onBufferCb mCallback, int buffersize) {
		this.mCallback = mCallback;
	}

	/**
	 * Starts the recording thread.
	 */
	public void startRecord() {
		// The flag is set before the thread starts so that run's first loop check already sees
		// true.
		mIsRunning = true;
		// A Thread can be started only once, so a second startRecord on the same Recorder throws
		// IllegalThreadStateException.
		start();
	}

	/**
	 * Stops the recording loop.
	 */
	public void stopRecord() {
		// Only clears the flag. The loop exits after the current blocking read returns, and run
		// then releases the device.
		mIsRunning = false;
	}

	@Override
	public void run() {
		while (mIsRunning) {
			if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
				if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
					audioRecord.startRecording();
				else {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				try {
					mDataBuffer.clear();
					int read = audioRecord.read(mDataBuffer.array(), 0,
							mDataBuffer.array().length);
					// A negative read is an error code; throwing it sends it to the same catch
					// that ends the loop.
					if (read < 0)
						throw new IllegalStateException("read returned " + read);
					mCallback.onBuffer(mDataBuffer.array(), read);
				} catch (Exception e) {
					DebugLog.w(TAG, "ERROR : " + e.getMessage());
					mIsRunning = false;
				}

			} else {
				// not initialized yet: retry with a larger buffer
				try {
					Thread.sleep(100);
					// The buffer grows 8000, 16000, 24000 and so on with each attempt.
					BUFFSIZE += FREQUENCY;
					// The old instance is released before a new one is created, so the thread
					// holds at most one microphone handle.
					audioRecord.release();
					audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
							FREQUENCY, CHANNEL, ENCODING, BUFFSIZE);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// stop is only valid on an initialized instance; release and clearing the field happen
		// either way.
		if (audioRecord != null) {
			if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
				audioRecord.stop();
			audioRecord.release();
			audioRecord = null;
			DebugLog.d(TAG, "audiorecord stop!!!");
		}
	}
}
