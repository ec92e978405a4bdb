package com.lg.apps.lglaundry.zh.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.nfc.ShadowNfcF;
import standin.nfc.ShadowNfcV;
import standin.nfc.WasherTag;

/** Writes to a washer with an ISO 15693 tag (tag type 9): a course, and the home Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowNfcF.class})
public class NfcVWasherTest {

    private static final int STATE_ON = 0x01;

    private Activity screen;

    @Before
    public void showProgress() {
        screen = Robolectric.setupActivity(Activity.class);
        new PopupNfcSend(screen).show(); // the block reads report their progress to it
    }

    @Test
    public void courseLandsAt0420WithItsCrcAndTheSystemFieldNamesIt() {
        WasherTag washer = WasherTag.iso15693Washer("F14F1CAYK7_WD_CN", STATE_ON);
        Tag tag = washer.tap().getParcelableExtra(NfcAdapter.EXTRA_TAG);
        byte[] course = {0x0C, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

        CourseDownLoad download = new CourseDownLoad(screen);
        assertTrue(download.WasherCourseDownLoad(tag, course));

        assertEquals("Tranfer Success", download.getTltle());
        byte[] expected = WasherTag.message(0x20, course);
        assertArrayEquals(expected, washer.read(0x0420 * WasherTag.ISO15693_BLOCK, expected.length));
        assertArrayEquals(new byte[] {0x01, 0x20, (byte) expected.length, 0x00}, washer.read(0, 4));
    }

    @Test
    public void ezConnectionHandsOverTheWifiAndReadsTheWasherIdentity() {
        WasherTag washer = WasherTag.iso15693Washer("F14F1CAYK7_WD_CN", STATE_ON)
                .productInfo("0d5e2c3a-1b2f-4e6a-9c1d-2f3a4b5c6d7e", "F14F1CAYK7_WD_CN", "201", "CN", "1.02.003");
        Tag tag = washer.tap().getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // security, 0x01, SSID length, SSID, password length, password (NfcTaggingAct's layout)
        byte[] wifi = "\u0003\u0001\u0004home\u0008abc12345".getBytes(StandardCharsets.US_ASCII);

        EzConnection ez = new EzConnection(screen);
        assertTrue(ez.EzConnect(tag, wifi));

        assertEquals(EzConnection.EZ_RESULT_SUCESS, ez.getResultSate());
        assertEquals("0d5e2c3a-1b2f-4e6a-9c1d-2f3a4b5c6d7e", ez.getDeviceID());
        assertEquals("F14F1CAYK7_WD_CN", ez.getModelName());
        assertEquals("201", ez.getDeviceType());
        assertEquals("CN", ez.getCountryCode());
        assertEquals("1.02.003", ez.getFWver());
        byte[] expected = WasherTag.message(0xF1, wifi);
        assertArrayEquals(expected, washer.read(0x0420 * WasherTag.ISO15693_BLOCK, expected.length));
        assertArrayEquals(new byte[] {0x01, (byte) 0xF1, (byte) expected.length, 0x00}, washer.read(0, 4));
    }
}
