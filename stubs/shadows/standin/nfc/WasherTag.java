/*
 * Stands for the NFC tag of a washer: the tag's memory as bytes, which ShadowNfcV (ISO 15693,
 * 4-byte blocks) and ShadowNfcF (FeliCa, 16-byte blocks) read and write as the tag does, and the
 * tap that hands the tag to the app as the platform does (ACTION_TECH_DISCOVERED with a Tag from
 * the hidden Tag.createMockTag).
 *
 * The washer images are built from readable values. FeliCa tag (what SmartNConnectivity reads),
 * by 16-byte block: 8 tag data header, 9-13 diagnosis, 14 current download course, 15-21 use
 * history, 23-24 model name, 32 course download message, 34 detergent guide, 35-36 monitoring,
 * 36 the course control message that the app writes. The washer takes a course control as it
 * arrives: it sets the course and options the command names and writes its monitoring anew.
 * ISO 15693 tag (what CourseDownLoad, NFCDiagnosis and EzConnection use), by 4-byte block: 0
 * system field, 32-34 header, 35 model name, 64 the product message's system field, 65 the
 * product's message, 0x0420 the app's message.
 * Header: 0x83 0x76, tag format, device type, network capability, use history count, last
 * history index, drum clean count, reserved, device state, reserved, CRC. Messages are type,
 * length, data, CRC; other records are data and CRC. The CRC is CRC-16/XMODEM, low byte first.
 */
package standin.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WasherTag {
    static final int NFC_F = 4;
    static final int NFC_V = 5;

    public static final int FELICA_BLOCK = 16;
    public static final int ISO15693_BLOCK = 4;

    /** Tags in the field, by id. */
    private static final Map<String, WasherTag> tagsInField = new HashMap<>();

    /** The model whose monitoring shows the course control's fields at other places. */
    private static final String ZIANT_WD = "F14B3PDHK6";
    /** Where the monitoring shows byte i of a course control (course, then its options). */
    private static final int[] MONITORED = {5, 7, 8, 9, 10, 11};
    private static final int[] MONITORED_ZIANT_WD = {0, 1, 4, 5, 6, 7};

    final int tech;
    final byte[] id;
    final byte[] memory;
    private int answersLeft = -1;
    private String model;
    /** The washer's own monitoring data, as it last wrote it to the tag. */
    private byte[] monitoring;
    private final List<byte[]> commands = new ArrayList<>();

    private WasherTag(int tech, byte[] id, int size) {
        this.tech = tech;
        this.id = id;
        this.memory = new byte[size];
    }

    /** A washer's FeliCa tag, 256 blocks of 16 bytes, with its header and model name. */
    public static WasherTag felicaWasher(String model, int deviceState, int historyCount, int lastHistory,
            int drumCleanCount) {
        WasherTag tag = new WasherTag(NFC_F, new byte[] {0x01, 0x2E, 0x4C, 0x10, 0x20, 0x30, 0x40, 0x50},
                256 * FELICA_BLOCK);
        byte[] header = new byte[14];
        header[0] = (byte) 0x83;
        header[1] = 0x76;
        header[3] = 0x03; // washer
        header[4] = 0x01; // Wi-Fi
        header[5] = (byte) historyCount;
        header[6] = (byte) lastHistory;
        header[7] = (byte) drumCleanCount;
        header[9] = (byte) deviceState;
        tag.write(8 * FELICA_BLOCK, withCrc(header));
        byte[] name = model.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[name.length + 1];
        record[0] = (byte) name.length;
        System.arraycopy(name, 0, record, 1, name.length);
        tag.write(23 * FELICA_BLOCK, withCrc(record));
        tag.model = model;
        return tag;
    }

    /** A washer's ISO 15693 tag, 2048 blocks of 4 bytes, with its header and model name. */
    public static WasherTag iso15693Washer(String model, int deviceState) {
        WasherTag tag = new WasherTag(NFC_V, new byte[] {0x11, 0x22, 0x33, 0x44, 0x55, 0x02, 0x04, (byte) 0xE0},
                2048 * ISO15693_BLOCK);
        byte[] header = new byte[12];
        header[0] = (byte) 0x83;
        header[1] = 0x76;
        header[3] = 0x03; // washer
        header[9] = (byte) deviceState;
        tag.write(32 * ISO15693_BLOCK, header);
        tag.write(35 * ISO15693_BLOCK, model.getBytes(StandardCharsets.US_ASCII));
        return tag;
    }

    /** The monitoring message (type 0x23) in FeliCa block 35. */
    public WasherTag monitoring(byte[] data) {
        monitoring = data.clone();
        write(35 * FELICA_BLOCK, message(0x23, data));
        return this;
    }

    /** The course control messages the washer took, in order. */
    public List<byte[]> commands() {
        return new ArrayList<>(commands);
    }

    /**
     * As the washer does once a whole course control (type 0x24, its CRC right) stands in block
     * 36: takes it, shows its course and options in the monitoring and writes that anew.
     */
    void takeCourseControl() {
        int at = 36 * FELICA_BLOCK;
        byte[] command = read(at, (memory[at + 1] & 0xFF) + 4);
        if (monitoring == null || memory[at] != 0x24
                || !Arrays.equals(command, withCrc(Arrays.copyOf(command, command.length - 2)))) {
            return;
        }
        commands.add(command);
        int[] fields = ZIANT_WD.equals(model) ? MONITORED_ZIANT_WD : MONITORED;
        for (int i = 0; i < fields.length && i < command.length - 4; i++) {
            monitoring[fields[i]] = command[2 + i];
        }
        monitoring(monitoring);
    }

    /** The detergent guide message (type 0x22) in FeliCa block 34. */
    public WasherTag detergentGuide(byte[] data) {
        write(34 * FELICA_BLOCK, message(0x22, data));
        return this;
    }

    /** Use history entries from FeliCa block 15, each followed by its CRC. */
    public WasherTag useHistory(byte[]... entries) {
        int offset = 15 * FELICA_BLOCK;
        for (byte[] entry : entries) {
            byte[] record = withCrc(entry);
            write(offset, record);
            offset += record.length;
        }
        return this;
    }

    /** The course now downloaded into the washer, FeliCa block 14. */
    public WasherTag currentDownloadCourse(int course) {
        write(14 * FELICA_BLOCK, withCrc(new byte[] {(byte) course}));
        return this;
    }

    /** Diagnosis data and its CRC from FeliCa block 9. */
    public WasherTag diagnosis(byte[] data) {
        write(9 * FELICA_BLOCK, withCrc(data));
        return this;
    }

    /**
     * The product's diagnosis message (type 0xF0) in ISO 15693 block 65, and in block 64 its
     * system field: 0x01, type, record length (low byte first).
     */
    public WasherTag productDiagnosis(byte[] data) {
        byte[] record = message(0xF0, data);
        write(64 * ISO15693_BLOCK, new byte[] {0x01, (byte) 0xF0, (byte) record.length, (byte) (record.length >> 8)});
        write(65 * ISO15693_BLOCK, record);
        return this;
    }

    /**
     * The product info message (type 0xF2) in ISO 15693 block 65: device id (36), model name (32),
     * device type (3), country code (2), firmware version (8), ASCII, unused bytes 0x00.
     */
    public WasherTag productInfo(String deviceId, String model, String deviceType, String country, String fwVer) {
        byte[] data = new byte[81];
        int at = 0;
        for (Object[] field : new Object[][] {{deviceId, 36}, {model, 32}, {deviceType, 3}, {country, 2}, {fwVer, 8}}) {
            byte[] text = ((String) field[0]).getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(text, 0, data, at, text.length);
            at += (Integer) field[1];
        }
        write(65 * ISO15693_BLOCK, message(0xF2, data));
        return this;
    }

    /** The tag answers this many more frames, then leaves the field. */
    public void liftAfter(int frames) {
        answersLeft = frames;
    }

    /** Puts the tag on the phone (back in the field after a lift): the intent the platform delivers. */
    public Intent tap() {
        Bundle extras = new Bundle();
        if (tech == NFC_V) {
            extras.putByte("respflags", (byte) 0);
            extras.putByte("dsfid", (byte) 0);
        } else {
            extras.putByteArray("systemcode", new byte[] {(byte) 0x88, (byte) 0xB4});
            extras.putByteArray("pmm", new byte[] {0x00, (byte) 0xF1, 0x00, 0x00, 0x00, 0x01, 0x43, 0x00});
        }
        Tag tag;
        try {
            tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                    .invoke(null, id, new int[] {tech}, new Bundle[] {extras}, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        answersLeft = -1;
        tagsInField.put(Arrays.toString(id), this);
        Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        intent.putExtra(NfcAdapter.EXTRA_ID, id);
        return intent;
    }

    public byte[] read(int offset, int length) {
        return Arrays.copyOfRange(memory, offset, offset + length);
    }

    public void write(int offset, byte[] data) {
        System.arraycopy(data, 0, memory, offset, data.length);
    }

    /** The tag with this id if it is in the field. */
    static WasherTag inField(byte[] id) {
        WasherTag tag = tagsInField.get(Arrays.toString(id));
        return tag == null || tag.answersLeft == 0 ? null : tag;
    }

    /** Counts one answer against liftAfter. */
    void answered() {
        if (answersLeft > 0) {
            answersLeft--;
        }
    }

    public static byte[] message(int type, byte[] data) {
        byte[] record = new byte[data.length + 2];
        record[0] = (byte) type;
        record[1] = (byte) data.length;
        System.arraycopy(data, 0, record, 2, data.length);
        return withCrc(record);
    }

    public static byte[] withCrc(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        byte[] out = Arrays.copyOf(data, data.length + 2);
        out[data.length] = (byte) crc;
        out[data.length + 1] = (byte) (crc >> 8);
        return out;
    }
}
