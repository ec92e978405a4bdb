/*
 * Stands for the radio link to a washer's ISO 15693 tag (android.nfc.tech.NfcV): answers the
 * frames NFCCommand sends from the WasherTag's memory as an ISO 15693 tag with 4-byte blocks does
 * (inventory, read single block, read multiple blocks, write single block, get system info, reset
 * to ready). The protocol extension flag (0x08) makes block numbers two bytes, low byte first. A
 * tag out of the field throws TagLostException, as the platform does.
 */
package standin.nfc;

import android.nfc.TagLostException;
import android.nfc.tech.NfcV;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@Implements(NfcV.class)
public class ShadowNfcV extends ShadowBasicTagTechnology {
    private static final int FLAG_INVENTORY = 0x04;
    private static final int FLAG_PROTOCOL_EXTENSION = 0x08;
    private static final int FLAG_ADDRESSED = 0x20;
    private static final int FLAG_OPTION = 0x40;

    private static final byte ERROR_NOT_SUPPORTED = 0x01;
    private static final byte ERROR_BLOCK_NOT_AVAILABLE = 0x10;

    @RealObject private NfcV realNfcV;

    @Override
    @Implementation
    protected void connect() throws IOException {
        if (WasherTag.inField(realNfcV.getTag().getId()) == null) {
            throw new TagLostException();
        }
        super.connect();
    }

    @Implementation
    protected byte[] transceive(byte[] frame) throws IOException {
        WasherTag tag = WasherTag.inField(realNfcV.getTag().getId());
        if (tag == null) {
            throw new TagLostException("Tag was lost.");
        }
        tag.answered();
        int flags = frame[0] & 0xFF;
        int command = frame[1] & 0xFF;
        int at = 2;
        if ((flags & FLAG_INVENTORY) != 0) {
            if (command != 0x01) {
                return error(ERROR_NOT_SUPPORTED);
            }
            byte[] answer = new byte[10];
            answer[1] = 0; // DSFID
            System.arraycopy(tag.id, 0, answer, 2, 8);
            return answer;
        }
        if ((flags & FLAG_ADDRESSED) != 0) {
            if (!Arrays.equals(Arrays.copyOfRange(frame, at, at + 8), tag.id)) {
                throw new TagLostException("No answer.");
            }
            at += 8;
        }
        boolean extension = (flags & FLAG_PROTOCOL_EXTENSION) != 0;
        int blocks = tag.memory.length / WasherTag.ISO15693_BLOCK;
        switch (command) {
            case 0x20: // read single block
            case 0x21: // write single block
            case 0x23: { // read multiple blocks
                int block = frame[at] & 0xFF;
                at++;
                if (extension) {
                    block |= (frame[at] & 0xFF) << 8;
                    at++;
                }
                int count = command == 0x23 ? (frame[at] & 0xFF) + 1 : 1;
                if (block + count > blocks) {
                    return error(ERROR_BLOCK_NOT_AVAILABLE);
                }
                if (command == 0x21) {
                    tag.write(block * WasherTag.ISO15693_BLOCK, Arrays.copyOfRange(frame, at, at + WasherTag.ISO15693_BLOCK));
                    return new byte[] {0};
                }
                int status = (flags & FLAG_OPTION) != 0 ? 1 : 0;
                byte[] answer = new byte[1 + count * (status + WasherTag.ISO15693_BLOCK)];
                int out = 1;
                for (int i = 0; i < count; i++) {
                    out += status; // block security status 0: not locked
                    byte[] data = tag.read((block + i) * WasherTag.ISO15693_BLOCK, WasherTag.ISO15693_BLOCK);
                    System.arraycopy(data, 0, answer, out, data.length);
                    out += data.length;
                }
                return answer;
            }
            case 0x26: // reset to ready
                return new byte[] {0};
            case 0x2B: { // get system info: DSFID, AFI, memory size, IC reference
                byte[] answer = new byte[extension ? 16 : 15];
                answer[1] = 0x0F;
                System.arraycopy(tag.id, 0, answer, 2, 8);
                int i = 12; // DSFID 0, AFI 0
                answer[i++] = (byte) (blocks - 1);
                if (extension) {
                    answer[i++] = (byte) ((blocks - 1) >> 8);
                }
                answer[i++] = WasherTag.ISO15693_BLOCK - 1;
                answer[i] = 0x2C;
                return answer;
            }
            default:
                return error(ERROR_NOT_SUPPORTED);
        }
    }

    private static byte[] error(byte code) {
        return new byte[] {0x01, code};
    }
}
