/*
 * Plays tone-encoded diagnosis frames into a Recorder through Robolectric's ShadowAudioRecord,
 * feeds each recorded buffer to Demodulator until it reports an FSK mode, and then reads the
 * decoded bytes back. The BFSK test checks a 60-byte frame through SDSPlusCoreWM.ExtractLogicsWm
 * and SmartDiagnosis.getResultNum; the QFSK version 3 test checks a 9-byte frame and its named
 * parameters. The third test runs SmartDiagnosis.getRawDataByAudible over a whole recording with
 * the private curOption field set by reflection. Demodulator state is static, so record()
 * initializes it before each recording.
 */
package com.lge.android.smartdiagnosis.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.lg.apps.lglaundry.SmartDiagnosis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Smart Diagnosis by sound: the washer's tones, recorded by Recorder, give back the frame that
 * was played, and its product, logic codes and parameters, as SmartDiagnosis reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundDiagnosisTest {

    @Test
    public void recordedBfskFrameGivesProductOptionCodesAndParameters() throws Exception {
        // Product 3 goes to bytes 0-1 as 0,3 and option 1 to byte 2; codes 7 and 1000 fill bytes
        // 4-7 as 0,7,3,0xE8, and parameters 12 and 1400 fill bytes 24-27 as 0,12,5,0x78.
        byte[] frame = diagnosisFrame(3, 1, new int[] {7, 1000}, new int[] {12, 1400});
        byte[] raw = new byte[60];
        // what SmartDiagnosis's Recorder callback and its BFSK case do
        assertEquals(1, record(TwoTone.frame(8000, frame)));
        Demodulator.CopyBFSKRawBuffer(raw);
        assertArrayEquals(frame, raw);

        int[] logics = new int[100];
        // ExtractLogicsWm returns the product number from bytes 0-1 and ends the codes with -1.
        assertEquals(3, SDSPlusCoreWM.ExtractLogicsWm(raw, raw.length, logics));
        assertArrayEquals(new int[] {7, 1000, -1}, Arrays.copyOf(logics, 3));

        int[] codes = new int[10];
        int[] params = new int[10];
        assertEquals(1, SmartDiagnosis.getResultNum(unsigned(raw), codes, params));
        assertArrayEquals(new int[] {7, 1000, 0, 0, 0, 0, 0, 0, 0, 0}, codes);
        assertArrayEquals(new int[] {12, 1400, 0, 0, 0, 0, 0, 0, 0, 0}, params);
        // Byte 30 counts toward the checksum but byte 59 is left alone, so the frame no longer
        // matches its sum and getResultNum returns -1.
        raw[30] ^= 0x10;
        assertEquals(-1, SmartDiagnosis.getResultNum(unsigned(raw), codes, params));
    }

    @Test
    public void recordedQfskVersion3FrameGivesLogicsAndParameters() throws Exception {
        // product 515, logic codes 4 and 9, course 6, wash temperature 3, spin 2, counter 41
        byte[] frame = {0x02, 0x03, 4, 0, 9, 6, 3, 2, 41};
        assertEquals(3, record(TwoTone.frame(8000, frame)));
        byte[] raw = new byte[9];
        Demodulator.diag_CopyQFSKVer3RawBuffer(raw);

        int[] logics = new int[100];
        // Bytes 0x02 and 0x03 read as a big-endian product give 2 * 256 + 3 = 515.
        assertEquals(515, SDSPlusCoreWM.ExtractLogicsWm(raw, raw.length, logics));
        assertArrayEquals(new int[] {4, 9, -1}, Arrays.copyOf(logics, 3));
        assertEquals(6, SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course"));
        assertEquals(3, SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Temperature"));
        assertEquals(2, SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed"));
        assertEquals(41, SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter"));
    }

    /** getRawDataByAudible over a whole recording: the frame, or -2 for another product, -1 for none. */
    @Test
    public void audibleRawDataChecksTheChosenProductAndTheFrame() throws Exception {
        byte[] frame = diagnosisFrame(201, 2, new int[] {22}, new int[] {5});
        short[] audio = TwoTone.frame(8000, frame);
        SmartDiagnosis diagnosis = new SmartDiagnosis();
        Field curOption = SmartDiagnosis.class.getDeclaredField("curOption");
        curOption.setAccessible(true);
        int[] raw = new int[60];

        // curOption is private, hence the reflection; value 2 matches the frame's option byte, so
        // the 60 bytes come back as unsigned ints.
        curOption.setInt(diagnosis, 2);
        assertEquals(60, diagnosis.getRawDataByAudible(audio, raw));
        assertArrayEquals(unsigned(frame), raw);

        curOption.setInt(diagnosis, 0);
        // With option 0 chosen, the same recording is rejected as another product.
        assertEquals(-2, diagnosis.getRawDataByAudible(audio, raw));

        // 8000 * 5 silent samples hold no frame.
        assertEquals(-1, diagnosis.getRawDataByAudible(new short[8000 * 5], raw));
    }

    /** Plays the audio to a Recorder whose callback feeds Demodulator; returns the FSK mode read. */
    private static int record(short[] audio) throws InterruptedException {
        // A one-element array, because the anonymous source can only capture effectively final
        // locals but must advance the read position.
        int[] pos = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Each read is zero-filled first and always reports the full size, so the recorder
                // keeps getting silence after the audio runs out.
                Arrays.fill(data, offset, offset + size, (short) 0);
                int n = Math.max(0, Math.min(size, audio.length - pos[0]));
                System.arraycopy(audio, pos[0], data, offset, n);
                pos[0] += n;
                return size;
            }
        });
        // Resets the static demodulator before this recording, so a mode left from an earlier test
        // is not read.
        Demodulator.diag_Initialize();
        Recorder recorder = new Recorder(RuntimeEnvironment.getApplication());
        CountDownLatch heard = new CountDownLatch(1);
        recorder.setBufferCb((buf, state) -> {
            Demodulator.diag_SetSoundBuffer(buf, buf.length);
            Demodulator.diag_Execute();
            // The callback stops recording on the first buffer after which a mode other than -1 is
            // reported.
            if (Demodulator.diag_GetFSKMode() != -1) {
                recorder.stopRecord();
                heard.countDown();
            }
        }, 0);
        recorder.startRecord();
        // Fails the test if no frame is heard within 20 seconds.
        assertTrue(heard.await(20, TimeUnit.SECONDS));
        return Demodulator.diag_GetFSKMode();
    }

    /** The 60-byte frame: product, option, status 0, logic codes, parameters, checksum. */
    private static byte[] diagnosisFrame(int product, int option, int[] codes, int[] params) {
        // Every value is stored big-endian in two bytes: codes from byte 4 and parameters from
        // byte 24, so at most ten codes fit before the parameters.
        byte[] f = new byte[60];
        f[0] = (byte) (product >> 8);
        f[1] = (byte) product;
        f[2] = (byte) option;
        for (int i = 0; i < codes.length; i++) {
            f[4 + 2 * i] = (byte) (codes[i] >> 8);
            f[5 + 2 * i] = (byte) codes[i];
        }
        for (int i = 0; i < params.length; i++) {
            f[24 + 2 * i] = (byte) (params[i] >> 8);
            f[25 + 2 * i] = (byte) params[i];
        }
        int sum = 0;
        // The checksum is the low byte of the sum of bytes 0 to 58; for the first test's frame,
        // 3+1+7+3+232+12+5+120 = 383 gives 127.
        for (int i = 0; i < 59; i++) {
            sum += f[i] & 0xFF;
        }
        f[59] = (byte) sum;
        return f;
    }

    /**
     * The SmartDiagnosis methods take int arrays, so each signed byte becomes 0 to 255, for
     * example 0xE8 (-24) becomes 232.
     */
    private static int[] unsigned(byte[] b) {
        int[] out = new int[b.length];
        for (int i = 0; i < b.length; i++) {
            out[i] = b[i] & 0xFF;
        }
        return out;
    }
}
