package com.lge.nfc.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tag's message packets (tag, length, data, CRC) and the device-state byte rules. */
@RunWith(RobolectricTestRunner.class)
public class NfcPacketTest {

    @Test
    public void crcIsCcittWithZeroStartLowByteFirst() {
        // CRC-16/XMODEM of "123456789" is 0x31C3.
        assertArrayEquals(new byte[] {(byte) 0xC3, 0x31},
                Helper.MakeCRC("123456789".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void packetCarriesItsCrcAndACorruptedOneFails() {
        byte[] data = {0x01, 0x02, 0x03};
        byte[] packet = Helper.make_sendMsgPacket(data, data.length, NFCProtocol.MESSAGE_TYPE_COURSE_DOWNLOAD);
        assertArrayEquals(new byte[] {0x20, 0x03, 0x01, 0x02, 0x03}, java.util.Arrays.copyOf(packet, 5));
        assertTrue(Helper.check_dataCRC(packet));
        packet[3] ^= 0x40;
        assertFalse(Helper.check_dataCRC(packet));
    }

    @Test
    public void deviceStateInBothFormats() {
        // extended format: bit 0x02 is power, bit 0x01 is error
        assertTrue(NFCProtocol.isPowerOn((byte) 0x32));
        assertFalse(NFCProtocol.isPowerOn((byte) 0x31));
        assertTrue(NFCProtocol.isErrorState((byte) 0x33));
        assertFalse(NFCProtocol.isErrorState((byte) 0x32));
        // older codes: only 0xF3 is off, only 0xF4 is an error
        assertFalse(NFCProtocol.isPowerOn(NFCProtocol.DEVICE_STATE_POWER_OFF));
        assertTrue(NFCProtocol.isPowerOn(NFCProtocol.DEVICE_STATE_RUNNING));
        assertTrue(NFCProtocol.isErrorState(NFCProtocol.DEVICE_STATE_ERROR));
        assertFalse(NFCProtocol.isErrorState(NFCProtocol.DEVICE_STATE_DOOR_LOCK));
    }
}
