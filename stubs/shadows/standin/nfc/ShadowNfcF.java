/*
 * Stands for the radio link to a washer's FeliCa tag (android.nfc.tech.NfcF): answers the Read
 * Without Encryption (0x06) and Write Without Encryption (0x08) frames that InterfaceTag sends, from
 * the WasherTag's memory of 16-byte blocks, as a FeliCa tag does; after a write the washer looks
 * for a course control to take. A frame for another IDm gets no answer; a tag out of the field
 * throws TagLostException, as the platform does.
 */
package standin.nfc;

import android.nfc.TagLostException;
import android.nfc.tech.NfcF;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@Implements(NfcF.class)
public class ShadowNfcF extends ShadowBasicTagTechnology {
    @RealObject private NfcF realNfcF;

    @Override
    @Implementation
    protected void connect() throws IOException {
        if (WasherTag.inField(realNfcF.getTag().getId()) == null) {
            throw new TagLostException();
        }
        super.connect();
    }

    @Implementation
    protected byte[] transceive(byte[] frame) throws IOException {
        WasherTag tag = WasherTag.inField(realNfcF.getTag().getId());
        if (tag == null || !Arrays.equals(Arrays.copyOfRange(frame, 2, 10), tag.id)) {
            throw new TagLostException("Tag was lost.");
        }
        tag.answered();
        int command = frame[1] & 0xFF;
        if (command != 0x06 && command != 0x08) {
            throw new TagLostException("No answer.");
        }
        int services = frame[10] & 0xFF;
        int at = 11 + services * 2;
        int count = frame[at++] & 0xFF;
        int[] blocks = new int[count];
        for (int i = 0; i < count; i++) {
            if ((frame[at] & 0x80) != 0) {
                blocks[i] = frame[at + 1] & 0xFF;
                at += 2;
            } else {
                blocks[i] = (frame[at + 1] & 0xFF) | (frame[at + 2] & 0xFF) << 8;
                at += 3;
            }
        }
        for (int block : blocks) {
            if ((block + 1) * WasherTag.FELICA_BLOCK > tag.memory.length) {
                return answer(command + 1, tag.id, 0x01, 0xA8, null); // illegal block number
            }
        }
        if (command == 0x08) {
            for (int i = 0; i < count; i++) {
                tag.write(blocks[i] * WasherTag.FELICA_BLOCK,
                        Arrays.copyOfRange(frame, at + i * WasherTag.FELICA_BLOCK, at + (i + 1) * WasherTag.FELICA_BLOCK));
            }
            tag.takeCourseControl();
            return answer(0x09, tag.id, 0, 0, null);
        }
        byte[] data = new byte[1 + count * WasherTag.FELICA_BLOCK];
        data[0] = (byte) count;
        for (int i = 0; i < count; i++) {
            System.arraycopy(tag.read(blocks[i] * WasherTag.FELICA_BLOCK, WasherTag.FELICA_BLOCK), 0,
                    data, 1 + i * WasherTag.FELICA_BLOCK, WasherTag.FELICA_BLOCK);
        }
        return answer(0x07, tag.id, 0, 0, data);
    }

    /** Length, response code, IDm, status flags 1 and 2, then the data of a read. */
    private static byte[] answer(int code, byte[] idm, int status1, int status2, byte[] data) {
        int length = 12 + (data == null ? 0 : data.length);
        byte[] answer = new byte[length];
        answer[0] = (byte) length;
        answer[1] = (byte) code;
        System.arraycopy(idm, 0, answer, 2, 8);
        answer[10] = (byte) status1;
        answer[11] = (byte) status2;
        if (data != null) {
            System.arraycopy(data, 0, answer, 12, data.length);
        }
        return answer;
    }
}
