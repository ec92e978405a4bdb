package lg.speech.tts;

import android.content.Context;
import android.media.AudioTrack;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Stand-in for the vendor text-to-speech engine's client: it hands on to Android's TextToSpeech.
 * The voice actor has no counterpart there, so it is only kept.
 */
public class LGSFTextToSpeech {

	/** The engine's speaking callbacks; the app passes none, so none are declared here. */
	public interface OnSpeakListener {
	}

	private final TextToSpeech mTts;
	private int mVoiceActor;

	public LGSFTextToSpeech(Context context, OnSpeakListener listener) {
		mTts = new TextToSpeech(context, null);
	}

	public int setLanguage(Locale locale) {
		return mTts.setLanguage(locale);
	}

	public void setVoiceActor(int actor) {
		mVoiceActor = actor;
	}

	public int speak(String text) {
		return mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
	}

	public int stop() {
		return mTts.stop();
	}

	public void shutdown() {
		mTts.shutdown();
	}

	/** AudioTrack.PLAYSTATE_PLAYING while speaking, else AudioTrack.PLAYSTATE_STOPPED. */
	public int getPlayState() {
		return mTts.isSpeaking() ? AudioTrack.PLAYSTATE_PLAYING : AudioTrack.PLAYSTATE_STOPPED;
	}
}
