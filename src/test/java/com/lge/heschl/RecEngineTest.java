/*
 * Runs RecEngine end to end on recorded sound. setUp copies the shipped grammar assets,
 * initialises the engine, loads the grammar and collects each onResult string. Each test then
 * plays two-tone frames or silence through Robolectric's AudioRecord source. The tests check the
 * recognised words and the engine's last error code. A new test instance gets a fresh result list,
 * so the list only holds the sessions of one test.
 */
package com.lge.heschl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lge.android.smartdiagnosis.core.TwoTone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import standin.assets.ShadowAssetList;

/** Voice control's recogniser: RecEngine feeds the microphone to LGRec until a word is heard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAssetList.class)
public class RecEngineTest {
    private RecEngine mEngine;
    private final List<String> mResults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the grammar that the app ships, copied as the voice page does
        new VoiceCfgCopy(app.getAssets()).CopyAssets();
        mEngine = new RecEngine(app);
        // RecInitialize runs before LGRec_SetGrammar, and both run after the grammar files are
        // copied.
        mEngine.RecInitialize();
        mEngine.LGRec_SetGrammar();
        mEngine.setEventListener(new RecEngine.RecEngineEventListener() {
            public void onStartRecording() {
            }

            public void onReconitionResult() {
            }

            public void onResult(String result) {
                mResults.add(result);
            }

            public void onDefault() {
            }
        });
    }

    @Test
    public void spokenWordNumberGivesThatWord() {
        // At 16000 Hz the frame holds 4 bytes (0xD3, 0x91, length 1, payload 2, checksum 3), so it
        // has 32 bits of 80 samples each. That is 1613 + 2560 + 1600 = 5773 samples in all, and
        // this payload is expected to yield "Turn off".
        say(TwoTone.frame(16000, new byte[] {2}));
        assertEquals(Arrays.asList("Turn off"), mResults);
        assertEquals(-1, mEngine.getErrorCode());
    }

    @Test
    public void unknownNumberIsRejectedAndSilenceTimesOut() {
        // A two-byte payload is not a known word number, so the session ends rejected and reports
        // an empty result.
        say(TwoTone.frame(16000, new byte[] {1, 0}));
        assertEquals(LGRec.EVENT_REJECTED, mEngine.getErrorCode());
        // One second of zeros at 16 kHz holds no speech, so this session times out before an
        // utterance starts.
        say(new short[16000]);
        assertEquals(LGRec.EVENT_START_OF_UTTERANCE_TIMEOUT, mEngine.getErrorCode());
        assertEquals(Arrays.asList("", ""), mResults);
    }

    /** One recognition session over the audio, then silence. */
    private void say(short[] audio) {
        byte[] pcm = TwoTone.pcm(audio);
        // Held in a one-element array so the anonymous source can advance it between reads.
        int[] pos = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Every read returns the full size: the buffer is zeroed first, then the unread
                // PCM is copied over its start. Once the audio runs out, the engine keeps getting
                // silence, which lets it reach its end-of-speech or timeout decision.
                Arrays.fill(data, offset, offset + size, (byte) 0);
                int n = Math.max(0, Math.min(size, pcm.length - pos[0]));
                System.arraycopy(pcm, pos[0], data, offset, n);
                pos[0] += n;
                return size;
            }
        });
        mEngine.setRecvEvent(RecEngine.EVENT_START);
        // The asserts that follow say rely on results and error codes being set by the time
        // recognize returns.
        mEngine.recognize(null, new Handler(Looper.getMainLooper()));
    }
}
