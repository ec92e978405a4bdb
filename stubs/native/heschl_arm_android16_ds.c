/*
 * Stand-in: libheschl_arm_android16_ds.so, the speech recogniser behind the native methods of
 * com.lge.heschl.LGRec.
 *
 * Its vocabulary is the words of the grammar (the file <root>/<grammar name>, one word per line,
 * when there is one) and of the lexicon, in the order they came in. Speech is 16 kHz 16-bit little-endian audio
 * carrying a frame of the two-tone scheme in fsk.h whose payload (one or two bytes, big-endian)
 * is a word number: it "recognises" word number n (from 1) of the vocabulary, as "word [tag]".
 * Advance reports, in turn: need more audio, start of voicing (preamble heard), end of voicing
 * (frame heard), then the result, or rejected when the number names no word; then stopped. No
 * preamble in 5 s (or by the last audio) is a start-of-utterance timeout, a frame cut off for
 * 2 s (or by the last audio) a recognition timeout. The bin-data and analysis calls, which
 * nothing makes, are not here.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include "fsk.h"

#define RATE 16000
#define SPB (RATE / 200)
#define MAX_REC 8
#define MAX_WORDS 512
#define START_LIMIT (5 * RATE)
#define VOICE_LIMIT (2 * RATE)

enum { EVENT_INVALID, EVENT_STOPPED, EVENT_START_OF_VOICING, EVENT_END_OF_VOICING,
	EVENT_RECOGNITION_RESULT, EVENT_START_OF_UTTERANCE_TIMEOUT, EVENT_RECOGNITION_TIMEOUT,
	EVENT_REJECTED, EVENT_NEED_MORE_AUDIO };
enum { IDLE, LISTEN, VOICE, ENDED };

struct word {
	char *tag;
	unsigned char *text;
	int len, grammar;
};

struct rec {
	int used, state, n, cap, from, pos, number, result, last, odd;
	unsigned char odd_byte;
	char root[1024];
	short *audio;
	struct word words[MAX_WORDS];
	int nwords;
};

static struct rec g_rec[MAX_REC];

static struct rec *rec_of(jint h)
{
	return h >= 1 && h <= MAX_REC && g_rec[h - 1].used ? &g_rec[h - 1] : NULL;
}

static void clear_audio(struct rec *r)
{
	r->n = 0;
	r->from = 0;
	r->odd = 0;
	r->last = 0;
	r->result = -1;
}

static void add_word(struct rec *r, const char *tag, const unsigned char *text, int len, int grammar)
{
	struct word *w;
	if (r->nwords == MAX_WORDS || len <= 0)
		return;
	w = &r->words[r->nwords++];
	w->tag = strdup(tag);
	w->text = malloc(len);
	memcpy(w->text, text, len);
	w->len = len;
	w->grammar = grammar;
}

static void remove_word(struct rec *r, int i)
{
	free(r->words[i].tag);
	free(r->words[i].text);
	memmove(&r->words[i], &r->words[i + 1], sizeof(struct word) * (r->nwords - i - 1));
	r->nwords--;
}

/* Removes the grammar's words (grammar 1), or the lexicon words of tag, of text when given. */
static void remove_words(struct rec *r, const char *tag, const unsigned char *text, int len, int grammar)
{
	int i;
	for (i = r->nwords - 1; i >= 0; i--) {
		struct word *w = &r->words[i];
		if (w->grammar != grammar || (tag && strcmp(w->tag, tag)))
			continue;
		if (text && (w->len != len || memcmp(w->text, text, len)))
			continue;
		remove_word(r, i);
	}
}

JNIEXPORT jstring JNICALL Java_com_lge_heschl_LGRec_LGRLibraryVersion(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "1.0 (two-tone stand-in)");
}

JNIEXPORT jint JNICALL Java_com_lge_heschl_LGRec_LGRCreate(JNIEnv *env, jobject self, jstring key)
{
	int i;
	const char *root;
	for (i = 0; i < MAX_REC && g_rec[i].used; i++)
		;
	if (i == MAX_REC)
		return 0;
	memset(&g_rec[i], 0, sizeof(struct rec));
	g_rec[i].used = 1;
	root = (*env)->GetStringUTFChars(env, key, NULL);
	snprintf(g_rec[i].root, sizeof(g_rec[i].root), "%s", root);
	(*env)->ReleaseStringUTFChars(env, key, root);
	clear_audio(&g_rec[i]);
	return i + 1;
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRSetGrammar(JNIEnv *env, jobject self, jint h,
		jstring grammar)
{
	struct rec *r = rec_of(h);
	char path[1200], line[512];
	const char *name;
	FILE *f;
	int len;
	if (!r)
		return;
	remove_words(r, NULL, NULL, 0, 1);
	name = (*env)->GetStringUTFChars(env, grammar, NULL);
	snprintf(path, sizeof(path), "%s/%s", r->root, name);
	f = fopen(path, "rb");
	while (f && fgets(line, sizeof(line), f)) {
		len = strcspn(line, "\r\n");
		add_word(r, name, (unsigned char *) line, len, 1);
	}
	if (f)
		fclose(f);
	(*env)->ReleaseStringUTFChars(env, grammar, name);
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRResetLexicon(JNIEnv *env, jobject self, jint h,
		jstring name)
{
	struct rec *r = rec_of(h);
	const char *tag;
	if (!r)
		return;
	tag = (*env)->GetStringUTFChars(env, name, NULL);
	remove_words(r, tag, NULL, 0, 0);
	(*env)->ReleaseStringUTFChars(env, name, tag);
}

static void lexicon_word(JNIEnv *env, jint h, jstring name, jbyteArray word, int add)
{
	struct rec *r = rec_of(h);
	const char *tag;
	jbyte *text;
	int len;
	if (!r)
		return;
	tag = (*env)->GetStringUTFChars(env, name, NULL);
	len = (*env)->GetArrayLength(env, word);
	text = (*env)->GetByteArrayElements(env, word, NULL);
	if (add)
		add_word(r, tag, (unsigned char *) text, len, 0);
	else
		remove_words(r, tag, (unsigned char *) text, len, 0);
	(*env)->ReleaseByteArrayElements(env, word, text, JNI_ABORT);
	(*env)->ReleaseStringUTFChars(env, name, tag);
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRAddWordToLexicon(JNIEnv *env, jobject self,
		jint h, jstring name, jbyteArray word)
{
	lexicon_word(env, h, name, word, 1);
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRRemoveWordFromLexicon(JNIEnv *env, jobject self,
		jint h, jstring name, jbyteArray word)
{
	lexicon_word(env, h, name, word, 0);
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRInitialize(JNIEnv *env, jobject self, jint h)
{
	struct rec *r = rec_of(h);
	if (!r)
		return;
	r->state = IDLE;
	clear_audio(r);
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRStart(JNIEnv *env, jobject self, jint h)
{
	struct rec *r = rec_of(h);
	if (!r)
		return;
	clear_audio(r);
	r->state = LISTEN;
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRPutAudio(JNIEnv *env, jobject self, jint h,
		jbyteArray buf, jint offset, jint length, jboolean isLast)
{
	struct rec *r = rec_of(h);
	unsigned char *b;
	int i;
	if (!r || r->state == IDLE)
		return;
	r->last = isLast;
	if (length <= 0)
		return;
	if (r->n + length / 2 + 1 > r->cap) {
		r->cap = (r->n + length / 2 + 1) * 2;
		r->audio = realloc(r->audio, sizeof(short) * r->cap);
	}
	b = malloc(length);
	(*env)->GetByteArrayRegion(env, buf, offset, length, (jbyte *) b);
	for (i = 0; i < length; i++) {
		if (r->odd)
			r->audio[r->n++] = (short) (r->odd_byte | (b[i] << 8));
		else
			r->odd_byte = b[i];
		r->odd = !r->odd;
	}
	free(b);
}

JNIEXPORT jint JNICALL Java_com_lge_heschl_LGRec_LGRAdvance(JNIEnv *env, jobject self, jint h)
{
	struct rec *r = rec_of(h);
	unsigned char payload[2];
	int p, len, need = FSK_PRE_BITS * SPB;
	if (!r || r->state == IDLE)
		return EVENT_STOPPED;
	if (r->state == LISTEN) {
		p = fsk_find(r->audio, r->n, r->from, r->n, SPB, RATE);
		if (p >= 0) {
			r->pos = p;
			r->state = VOICE;
			return EVENT_START_OF_VOICING;
		}
		if (p == -1 && r->n - need + 1 > r->from)
			r->from = r->n - need + 1;
		if (r->n >= START_LIMIT || r->last) {
			r->state = IDLE;
			return EVENT_START_OF_UTTERANCE_TIMEOUT;
		}
		return EVENT_NEED_MORE_AUDIO;
	}
	if (r->state == VOICE) {
		len = fsk_frame(r->audio, r->n, r->pos, SPB, RATE, payload, sizeof(payload));
		if (len == -2) {
			if (r->n - r->pos < VOICE_LIMIT && !r->last)
				return EVENT_NEED_MORE_AUDIO;
			r->state = IDLE;
			return EVENT_RECOGNITION_TIMEOUT;
		}
		r->number = len == 1 ? payload[0] : len == 2 ? (payload[0] << 8) | payload[1] : 0;
		r->state = ENDED;
		return EVENT_END_OF_VOICING;
	}
	r->state = IDLE;
	if (r->number < 1 || r->number > r->nwords)
		return EVENT_REJECTED;
	r->result = r->number - 1;
	return EVENT_RECOGNITION_RESULT;
}

JNIEXPORT jint JNICALL Java_com_lge_heschl_LGRec_LGRGetNumberOfResults(JNIEnv *env, jobject self,
		jint h)
{
	struct rec *r = rec_of(h);
	return r && r->result >= 0 ? 1 : 0;
}

/* "word [tag]" of the recognised word, or null. */
JNIEXPORT jbyteArray JNICALL Java_com_lge_heschl_LGRec_LGRGetResult(JNIEnv *env, jobject self,
		jint h, jint nbest)
{
	struct rec *r = rec_of(h);
	struct word *w;
	jbyteArray out;
	int tl;
	if (!r || r->result < 0 || nbest != 0)
		return NULL;
	w = &r->words[r->result];
	tl = strlen(w->tag);
	out = (*env)->NewByteArray(env, w->len + tl + 3);
	(*env)->SetByteArrayRegion(env, out, 0, w->len, (jbyte *) w->text);
	(*env)->SetByteArrayRegion(env, out, w->len, 2, (jbyte *) " [");
	(*env)->SetByteArrayRegion(env, out, w->len + 2, tl, (jbyte *) w->tag);
	(*env)->SetByteArrayRegion(env, out, w->len + 2 + tl, 1, (jbyte *) "]");
	return out;
}

/* Only final results here: the same as the first result once there is one. */
JNIEXPORT jbyteArray JNICALL Java_com_lge_heschl_LGRec_LGRGetPreresults(JNIEnv *env, jobject self,
		jint h)
{
	return Java_com_lge_heschl_LGRec_LGRGetResult(env, self, h, 0);
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRStop(JNIEnv *env, jobject self, jint h)
{
	struct rec *r = rec_of(h);
	if (r)
		r->state = IDLE;
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRReset(JNIEnv *env, jobject self)
{
	int i;
	for (i = 0; i < MAX_REC; i++)
		if (g_rec[i].used)
			Java_com_lge_heschl_LGRec_LGRInitialize(env, self, i + 1);
}

JNIEXPORT void JNICALL Java_com_lge_heschl_LGRec_LGRDestroy(JNIEnv *env, jobject self, jint h)
{
	struct rec *r = rec_of(h);
	if (!r)
		return;
	while (r->nwords)
		remove_word(r, r->nwords - 1);
	free(r->audio);
	r->audio = NULL;
	r->used = 0;
}
