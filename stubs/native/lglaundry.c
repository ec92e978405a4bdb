/*
 * Stand-in: liblglaundry.so, the native methods of com.lg.apps.lglaundry.SmartDiagnosis.
 *
 * Audio (8 kHz) carries a frame of the two-tone scheme in fsk.h; its payload is the 60-byte
 * diagnosis frame that the Java stand-in com.lge.android.smartdiagnosis.core.SDSPlusCoreWM also
 * reads:
 *   [0..1]   product id, big-endian
 *   [2]      product option (0 front loader, 1 top loader, 2 dryer, 4 dishwasher, 7 styler)
 *   [3]      status info
 *   [4..23]  ten logic codes, 16 bits big-endian each (0 = none)
 *   [24..43] ten parameters, 16 bits big-endian each
 *   [44..58] zero
 *   [59]     checksum, the sum of bytes 0..58 modulo 256
 * The stepwise calls (detectPreamble, decodeFrameData, extractFrameData, diagnoseContents) work on
 * the last audio given; detectPreambleWifi/getRawDataByWifi take the frame as bytes.
 */
#include <jni.h>
#include <stdlib.h>
#include "fsk.h"

#define RATE 8000
#define SPB (RATE / 200)
#define FRAME 60

static short *g_audio;
static int g_len, g_pos = -1, g_frame_len = -1, g_ok;
static unsigned char g_frame[256];

static int frame_ok(const int *d, int n)
{
	int i, sum = 0;
	if (n < FRAME)
		return 0;
	for (i = 0; i < FRAME; i++)
		if (d[i] < 0 || d[i] > 255)
			return 0;
	for (i = 0; i < FRAME - 1; i++)
		sum += d[i];
	return (sum & 0xFF) == d[FRAME - 1];
}

/* Logic codes and parameters of a checked frame into the caller's arrays; returns the option. */
static int contents(JNIEnv *env, const int *d, jintArray codes, jintArray params)
{
	jint v[10];
	int i, n;
	for (i = 0; i < 10; i++)
		v[i] = (d[4 + 2 * i] << 8) | d[5 + 2 * i];
	n = (*env)->GetArrayLength(env, codes);
	(*env)->SetIntArrayRegion(env, codes, 0, n < 10 ? n : 10, v);
	for (i = 0; i < 10; i++)
		v[i] = (d[24 + 2 * i] << 8) | d[25 + 2 * i];
	n = (*env)->GetArrayLength(env, params);
	(*env)->SetIntArrayRegion(env, params, 0, n < 10 ? n : 10, v);
	return d[2];
}

static int frame_ints(int *d)
{
	int i;
	if (!g_ok || g_frame_len != FRAME)
		return 0;
	for (i = 0; i < FRAME; i++)
		d[i] = g_frame[i];
	return 1;
}

JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_getResultNum(JNIEnv *env,
		jclass cls, jintArray data, jintArray codes, jintArray params)
{
	int d[FRAME], n = (*env)->GetArrayLength(env, data);
	if (n < FRAME)
		return -1;
	(*env)->GetIntArrayRegion(env, data, 0, FRAME, (jint *) d);
	if (!frame_ok(d, n))
		return -1;
	return contents(env, d, codes, params);
}

JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_detectPreamble(JNIEnv *env,
		jobject self, jshortArray sum, jint maxPos)
{
	int n = (*env)->GetArrayLength(env, sum);
	free(g_audio);
	g_audio = malloc(sizeof(short) * (n > 0 ? n : 1));
	g_len = n;
	(*env)->GetShortArrayRegion(env, sum, 0, n, g_audio);
	g_frame_len = -1;
	g_ok = 0;
	g_pos = fsk_find(g_audio, n, 0, maxPos, SPB, RATE);
	if (g_pos < 0)
		g_pos = -1;
	return g_pos;
}

/* Reads the frame after the detected preamble: its length, or -1. */
JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_decodeFrameData(JNIEnv *env,
		jobject self)
{
	if (g_pos < 0)
		return -1;
	g_frame_len = fsk_frame(g_audio, g_len, g_pos, SPB, RATE, g_frame, sizeof(g_frame));
	g_ok = g_frame_len >= 0;
	return g_ok ? g_frame_len : -1;
}

/* Checks the decoded frame as a diagnosis frame: its length, or -1. */
JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_extractFrameData(JNIEnv *env,
		jobject self)
{
	int d[FRAME];
	if (!frame_ints(d) || !frame_ok(d, FRAME))
		return -1;
	return FRAME;
}

JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_diagnoseContents(JNIEnv *env,
		jobject self, jintArray codes, jintArray params)
{
	int d[FRAME];
	if (!frame_ints(d) || !frame_ok(d, FRAME))
		return -1;
	return contents(env, d, codes, params);
}

/*
 * The 60 frame bytes out of the audio: 60; -1 when no frame reads from it, -2 when the frame is of
 * another product option than the one chosen on the screen (the activity's curOption).
 */
JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_getRawDataByAudible(JNIEnv *env,
		jobject self, jshortArray in, jintArray result)
{
	int d[FRAME];
	jfieldID opt;
	if (in == NULL)
		return -1;
	if (Java_com_lg_apps_lglaundry_SmartDiagnosis_detectPreamble(env, self, in,
			(*env)->GetArrayLength(env, in)) < 0
			|| Java_com_lg_apps_lglaundry_SmartDiagnosis_decodeFrameData(env, self) < 0
			|| !frame_ints(d) || !frame_ok(d, FRAME))
		return -1;
	(*env)->SetIntArrayRegion(env, result, 0, FRAME, (jint *) d);
	opt = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "curOption", "I");
	if (opt == NULL)
		return -1;
	if ((*env)->GetIntField(env, self, opt) != d[2])
		return -2;
	return FRAME;
}

/* Finds the frame (preamble, length, payload, checksum) in bytes: the preamble's index, or -1. */
JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_detectPreambleWifi(JNIEnv *env,
		jobject self, jintArray target)
{
	int n = (*env)->GetArrayLength(env, target), i, k, len, sum;
	jint *t = (*env)->GetIntArrayElements(env, target, NULL);
	g_ok = 0;
	for (i = 0; i + 3 < n; i++) {
		if (t[i] != FSK_PRE0 || t[i + 1] != FSK_PRE1)
			continue;
		len = t[i + 2];
		if (len < 0 || len > 255 || i + 3 + len >= n)
			continue;
		sum = len;
		for (k = 0; k < len; k++) {
			g_frame[k] = (unsigned char) t[i + 3 + k];
			sum += t[i + 3 + k];
		}
		if ((sum & 0xFF) != t[i + 3 + len])
			continue;
		g_frame_len = len;
		g_ok = 1;
		break;
	}
	(*env)->ReleaseIntArrayElements(env, target, t, JNI_ABORT);
	return g_ok ? i : -1;
}

/* The frame found by detectPreambleWifi: its length, or -1. */
JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_getRawDataByWifi(JNIEnv *env,
		jobject self, jintArray result)
{
	int d[FRAME];
	if (!frame_ints(d))
		return -1;
	(*env)->SetIntArrayRegion(env, result, 0, FRAME, (jint *) d);
	return FRAME;
}
