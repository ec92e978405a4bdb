/*
 * Stand-in: the two-tone decoder shared by the native stand-ins lglaundry.c and
 * heschl_arm_android16_ds.c (same scheme as the Java stand-in
 * com.lge.android.smartdiagnosis.core.Demodulator).
 *
 * Scheme: each bit lasts 5 ms (rate / 200 samples: 40 at 8 kHz, 80 at 16 kHz) and is a tone of
 * 1000 Hz for a 0 or 2000 Hz for a 1; bytes go most significant bit first. A frame is the
 * preamble 0xD3 0x91, a length byte L, L payload bytes and a checksum byte, the sum of L and the
 * payload modulo 256.
 */
#ifndef FSK_H
#define FSK_H

#include <math.h>
#include <string.h>

#define FSK_TONE0 1000.0
#define FSK_TONE1 2000.0
#define FSK_PRE0 0xD3
#define FSK_PRE1 0x91
#define FSK_PRE_BITS 16
/* least amplitude of a preamble tone, of 32767 */
#define FSK_MIN_AMP 1000.0

/* Amplitude of the tone f in n samples from s (Goertzel). */
static double fsk_amp(const short *s, int n, double f, int rate)
{
	double c = 2.0 * cos(2.0 * M_PI * f / rate), a = 0, b = 0, t;
	int i;
	for (i = 0; i < n; i++) {
		t = s[i] + c * a - b;
		b = a;
		a = t;
	}
	t = a * a + b * b - c * a * b;
	return 2.0 * sqrt(t > 0 ? t : 0) / n;
}

/* The bit at s: 0 or 1; with strict, -1 unless one tone is loud and twice the other. */
static int fsk_bit(const short *s, int spb, int rate, int strict)
{
	double a0 = fsk_amp(s, spb, FSK_TONE0, rate), a1 = fsk_amp(s, spb, FSK_TONE1, rate);
	double hi = a0 > a1 ? a0 : a1, lo = a0 > a1 ? a1 : a0;
	if (strict && (hi < FSK_MIN_AMP || hi < 2 * lo))
		return -1;
	return a1 > a0;
}

static int fsk_preamble_at(const short *s, int spb, int rate)
{
	int k, want;
	for (k = 0; k < FSK_PRE_BITS; k++) {
		want = (((FSK_PRE0 << 8) | FSK_PRE1) >> (FSK_PRE_BITS - 1 - k)) & 1;
		if (fsk_bit(s + k * spb, spb, rate, 1) != want)
			return 0;
	}
	return 1;
}

/*
 * Searches offsets from..to-1 of the n samples for the preamble. Returns the middle of the run of
 * offsets at which it reads, or -1; -2 when the run may go on past the samples given.
 */
static int fsk_find(const short *s, int n, int from, int to, int spb, int rate)
{
	int o, e, need = FSK_PRE_BITS * spb;
	for (o = from; o < to && o + need <= n; o++) {
		if (!fsk_preamble_at(s + o, spb, rate))
			continue;
		for (e = o + 1; e < o + spb; e++) {
			if (e + need > n)
				return -2;
			if (!fsk_preamble_at(s + e, spb, rate))
				break;
		}
		return (o + e - 1) / 2;
	}
	return -1;
}

static int fsk_byte(const short *s, int spb, int rate)
{
	int k, v = 0;
	for (k = 0; k < 8; k++)
		v = (v << 1) | fsk_bit(s + k * spb, spb, rate, 0);
	return v;
}

/*
 * Reads the frame whose preamble starts at pos into out (room for max bytes). Returns L, -1 for a
 * bad checksum or a frame longer than max, -2 when the samples end before the frame does.
 */
static int fsk_frame(const short *s, int n, int pos, int spb, int rate, unsigned char *out, int max)
{
	int p = pos + FSK_PRE_BITS * spb, len, sum, i;
	if (p + 8 * spb > n)
		return -2;
	len = fsk_byte(s + p, spb, rate);
	if (len > max)
		return -1;
	if (p + 8 * spb * (len + 2) > n)
		return -2;
	sum = len;
	for (i = 0; i < len; i++) {
		out[i] = (unsigned char) fsk_byte(s + p + 8 * spb * (i + 1), spb, rate);
		sum += out[i];
	}
	return fsk_byte(s + p + 8 * spb * (len + 1), spb, rate) == (sum & 0xFF) ? len : -1;
}

#endif
