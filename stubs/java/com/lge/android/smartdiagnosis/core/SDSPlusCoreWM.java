package com.lge.android.smartdiagnosis.core;

/**
 * Stand-in for the sound-diagnosis core that reads logic codes and parameters out of the bytes
 * that Demodulator (or Wi-Fi or NFC) gives. Frames by length:
 *
 * 60 bytes (the same layout as stubs/native/lglaundry.c): [0..1] product id (big-endian),
 * [2] product option, [3] status info, [4..23] ten logic codes of 16 bits (0 = none),
 * [24..43] ten parameters of 16 bits, [44..58] zero, [59] checksum (sum of bytes 0..58 mod 256).
 *
 * 6 bytes: [0..1] product id, [2..3] logic codes (0 = none), [4] course, [5] temperature or
 * dry level.
 *
 * 9 bytes: [0..1] product id, [2..4] logic codes, [5] course, [6] temperature or dry level,
 * [7] spin speed, spin time or temperature control, [8] counter.
 */
public class SDSPlusCoreWM {

	/**
	 * Writes the frame's logic codes to logics, ending with -1 where there is room, and returns the
	 * product id; -1 for a frame of another length or, at 60 bytes, a wrong checksum.
	 */
	public static int ExtractLogicsWm(byte[] data, int len, int[] logics) {
		int first, count, width;
		if (len == 60 && data.length >= 60 && checksumOk(data)) {
			first = 4;
			count = 10;
			width = 2;
		} else if ((len == 6 || len == 9) && data.length >= len) {
			first = 2;
			count = len == 6 ? 2 : 3;
			width = 1;
		} else {
			return -1;
		}
		int k = 0;
		for (int i = 0; i < count && k < logics.length; i++) {
			int code = width == 2 ? word(data, first + 2 * i) : data[first + i] & 0xFF;
			if (code != 0)
				logics[k++] = code;
		}
		if (k < logics.length)
			logics[k] = -1;
		return word(data, 0);
	}

	public static int ExtractLogics(byte[] data, int len, int[] logics) {
		return ExtractLogicsWm(data, len, logics);
	}

	/** The named parameter; 0 when the frame does not carry it. */
	public static int GetParameterWm(byte[] data, int len, String name) {
		int at = -1;
		if (len == 60) {
			if (name.equals("Status_Info"))
				at = 3;
		} else if (len == 6 || len == 9) {
			int course = len == 6 ? 4 : 5;
			if (name.equals("Course"))
				at = course;
			else if (name.equals("Wash_Rinse_Temperature") || name.equals("Wash_Temperature")
					|| name.equals("Op Wash Temp") || name.equals("Dryer Level")
					|| name.equals("Option Dry Level"))
				at = course + 1;
			else if (len == 9 && (name.equals("Spin_Speed") || name.equals("Spin_Time")
					|| name.equals("Temp.Control")))
				at = 7;
			else if (len == 9 && (name.equals("Operation_Counter") || name.equals("Rinse_counter")))
				at = 8;
		}
		return at >= 0 && at < data.length ? data[at] & 0xFF : 0;
	}

	private static int word(byte[] data, int at) {
		return ((data[at] & 0xFF) << 8) | (data[at + 1] & 0xFF);
	}

	private static boolean checksumOk(byte[] data) {
		int sum = 0;
		for (int i = 0; i < 59; i++)
			sum += data[i] & 0xFF;
		return (sum & 0xFF) == (data[59] & 0xFF);
	}
}
