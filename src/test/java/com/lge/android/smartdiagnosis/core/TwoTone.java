package com.lge.android.smartdiagnosis.core;

import java.io.ByteArrayOutputStream;

/**
 * The tests' sound source: a frame in the two-tone scheme of the stand-ins (5 ms bits, 1000 Hz
 * for 0, 2000 Hz for 1, most significant bit first; preamble 0xD3 0x91, length, payload, checksum)
 * between stretches of silence.
 */
public final class TwoTone {

    private TwoTone() {
    }

    public static short[] frame(int rate, byte[] payload) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(0xD3);
        bytes.write(0x91);
        bytes.write(payload.length);
        int sum = payload.length;
        for (byte b : payload) {
            bytes.write(b);
            sum += b & 0xFF;
        }
        bytes.write(sum);
        byte[] data = bytes.toByteArray();
        int spb = rate / 200, lead = rate / 10 + 13;
        short[] out = new short[lead + data.length * 8 * spb + rate / 10];
        for (int k = 0; k < data.length * 8; k++) {
            int bit = (data[k / 8] >> (7 - k % 8)) & 1;
            for (int i = 0; i < spb; i++) {
                out[lead + k * spb + i] = (short) (8000 * Math.sin(2 * Math.PI * (bit == 1 ? 2000 : 1000) * i / rate));
            }
        }
        return out;
    }

    /** 16-bit little-endian PCM, as AudioRecord reads it into bytes. */
    public static byte[] pcm(short[] samples) {
        byte[] out = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            out[2 * i] = (byte) samples[i];
            out[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return out;
    }
}
