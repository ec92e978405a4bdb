package com.lge.android.smartdiagnosis.core;

/**
 * Stand-in for the sound-diagnosis demodulator (a native library in the product), here in plain
 * Java: it turns the recorded 8 kHz samples into the bytes of the appliance's frame.
 *
 * Scheme (the same as stubs/native/fsk.h): each bit lasts 5 ms (40 samples) and is a tone of
 * 1000 Hz for a 0 or 2000 Hz for a 1; bytes go most significant bit first. A frame is the
 * preamble 0xD3 0x91, a length byte L, L payload bytes and a checksum byte (the sum of L and the
 * payload modulo 256). The length gives the FSK mode: 60 bytes is BFSK (1), 6 is QFSK (2), 9 is
 * QFSK version 3 (3).
 */
public class Demodulator {
	private static final int RATE = 8000;
	private static final int SPB = RATE / 200;
	private static final double TONE0 = 1000, TONE1 = 2000;
	private static final int PREAMBLE = 0xD391, PRE_BITS = 16;
	private static final double MIN_AMP = 1000;
	/** Samples kept while no frame is found: 40 s. */
	private static final int MAX_SAMPLES = 40 * RATE;

	private static final short[] sSamples = new short[MAX_SAMPLES];
	private static int sCount, sFrom;
	private static int sMode = -1;
	private static byte[] sFrame;
	private static final int[] sPreview = new int[250];

	public static synchronized void diag_Initialize() {
		diag_Finalize();
		sMode = -1;
		sFrame = null;
		java.util.Arrays.fill(sPreview, 0);
	}

	public static synchronized void diag_Finalize() {
		sCount = 0;
		sFrom = 0;
	}

	/** Adds len samples of buf, dropping the oldest past 40 s; the preview shows their peaks. */
	public static synchronized void diag_SetSoundBuffer(short[] buf, int len) {
		if (sCount + len > MAX_SAMPLES) {
			int drop = sCount + len - MAX_SAMPLES;
			System.arraycopy(sSamples, drop, sSamples, 0, sCount - drop);
			sCount -= drop;
			sFrom = Math.max(0, sFrom - drop);
		}
		System.arraycopy(buf, 0, sSamples, sCount, len);
		sCount += len;
		for (int i = 0; i < sPreview.length; i++) {
			int peak = 0;
			for (int j = i * len / sPreview.length; j < (i + 1) * len / sPreview.length; j++)
				peak = Math.max(peak, Math.abs(buf[j]));
			sPreview[i] = peak;
		}
	}

	/** Looks for a frame in the samples given so far. */
	public static synchronized void diag_Execute() {
		while (sMode == -1) {
			int pos = find();
			if (pos < 0)
				return;
			int p = pos + PRE_BITS * SPB;
			if (p + 8 * SPB > sCount)
				return;
			int len = readByte(p);
			if (p + 8 * SPB * (len + 2) > sCount)
				return;
			byte[] frame = new byte[len];
			int sum = len;
			for (int i = 0; i < len; i++) {
				frame[i] = (byte) readByte(p + 8 * SPB * (i + 1));
				sum += frame[i] & 0xFF;
			}
			boolean good = readByte(p + 8 * SPB * (len + 1)) == (sum & 0xFF);
			int mode = len == 60 ? 1 : len == 6 ? 2 : len == 9 ? 3 : -1;
			if (good && mode != -1) {
				sFrame = frame;
				sMode = mode;
			}
			sFrom = pos + SPB;
		}
	}

	/** -1 until a frame is read, then its FSK mode. */
	public static synchronized int diag_GetFSKMode() {
		return sMode;
	}

	public static synchronized void diag_CopyPreviewBuffer(int[] buf) {
		System.arraycopy(sPreview, 0, buf, 0, Math.min(buf.length, sPreview.length));
	}

	public static synchronized void CopyBFSKRawBuffer(byte[] buf) {
		copyFrame(buf);
	}

	public static synchronized void CopyQFSKRawBuffer(byte[] buf) {
		copyFrame(buf);
	}

	public static synchronized void diag_CopyQFSKVer3RawBuffer(byte[] buf) {
		copyFrame(buf);
	}

	public static int GetVersionMajor() {
		return 1;
	}

	public static int GetVersionMinor() {
		return 0;
	}

	private static void copyFrame(byte[] buf) {
		if (sFrame != null)
			System.arraycopy(sFrame, 0, buf, 0, Math.min(buf.length, sFrame.length));
	}

	/**
	 * The middle of the run of offsets at which the preamble reads, or -1 (also while the run may
	 * go on past the samples given).
	 */
	private static int find() {
		int need = PRE_BITS * SPB;
		for (int o = sFrom; o + need <= sCount; o++) {
			if (!preambleAt(o))
				continue;
			int e = o + 1;
			for (; e < o + SPB; e++) {
				if (e + need > sCount) {
					sFrom = o;
					return -1;
				}
				if (!preambleAt(e))
					break;
			}
			return (o + e - 1) / 2;
		}
		sFrom = Math.max(sFrom, sCount - need + 1);
		return -1;
	}

	private static boolean preambleAt(int o) {
		for (int k = 0; k < PRE_BITS; k++) {
			if (bit(o + k * SPB, true) != ((PREAMBLE >> (PRE_BITS - 1 - k)) & 1))
				return false;
		}
		return true;
	}

	private static int readByte(int o) {
		int v = 0;
		for (int k = 0; k < 8; k++)
			v = (v << 1) | bit(o + k * SPB, false);
		return v;
	}

	/** 0 or 1; when strict, -1 unless one tone is loud and twice the other. */
	private static int bit(int o, boolean strict) {
		double a0 = amp(o, TONE0), a1 = amp(o, TONE1);
		double hi = Math.max(a0, a1), lo = Math.min(a0, a1);
		if (strict && (hi < MIN_AMP || hi < 2 * lo))
			return -1;
		return a1 > a0 ? 1 : 0;
	}

	/** Amplitude of tone f in the bit at o (Goertzel). */
	private static double amp(int o, double f) {
		double c = 2 * Math.cos(2 * Math.PI * f / RATE), a = 0, b = 0;
		for (int i = 0; i < SPB; i++) {
			double t = sSamples[o + i] + c * a - b;
			b = a;
			a = t;
		}
		double p = a * a + b * b - c * a * b;
		return 2 * Math.sqrt(Math.max(p, 0)) / SPB;
	}
}
