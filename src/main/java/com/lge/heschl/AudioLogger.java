package com.lge.heschl;

/**
 * The recogniser's audio log for one phone, known by the phone's device id. RecEngine makes one
 * and keeps it; nothing is logged through it yet.
 */
public class AudioLogger {
	private String mDeviceId;

	public AudioLogger(String deviceId) {
		mDeviceId = deviceId;
	}
}
