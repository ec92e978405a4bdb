/*
 * Checks the washer jobs that SmartNConnectivity runs over a simulated FeliCa tag. Each test
 * builds a WasherTag with its model name, state byte, header counters and data blocks. It taps the
 * tag, checks that the tap is seen as type NFCF and sets the environment for one job. It then
 * calls processSmartNFC. Results are read back from the SmartNConnectivity singleton, from
 * NFCRepository's static fields, or from the tag's own memory. Because the singleton is shared,
 * every job goes through tapped again before it runs.
 */
package com.lge.nfc.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.dataformat.wm.WM_UseHistoryDataManager;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.nfc.ShadowNfcF;
import standin.nfc.ShadowNfcV;
import standin.nfc.WasherTag;

/** The washer jobs over its FeliCa tag (tag type 8): tap, then SmartNConnectivity's request. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowNfcF.class})
public class SmartNConnectivityTest {

    private static final String MODEL = "F14F1CAYK7_WD_CN";
    /** Extended state format: power on, no error. */
    private static final int POWER_ON = 0x32;

    /** Monitoring data of this model: state 0, remaining time 1-2, course 5. */
    private static byte[] monitoring(int state, int remainMin, int course) {
        // The state, the remaining minutes and the course sit at offsets 0, 2 and 5, and the other
        // 24 bytes stay zero. Each value is cast to a byte, so only its low 8 bits are kept.
        byte[] data = new byte[27];
        data[0] = (byte) state;
        data[2] = (byte) remainMin;
        data[5] = (byte) course;
        return data;
    }

    /** A use history entry of this model: course, then wash and spin option nibbles. */
    private static byte[] used(int course, int washSpin) {
        // The wash option sits in the high nibble, so 0x21 gives wash option 2, as the coaching
        // test expects.
        byte[] entry = new byte[9];
        entry[0] = (byte) course;
        entry[1] = (byte) washSpin;
        return entry;
    }

    /** Taps the tag as the screens do for the request; processSmartNFC then runs it. */
    private static SmartNConnectivity tapped(WasherTag tag, int contents) {
        Intent tap = tag.tap();
        SmartNConnectivity smartN = SmartNConnectivity.getInstance();
        // The tap must be seen as an NFC-F tag before the environment is accepted.
        assertEquals(NFCProtocol.TAG_TYPE_NFCF, smartN.getTagType(tap));
        assertTrue(smartN.setEnvironment(tap, RuntimeEnvironment.getApplication(), contents));
        return smartN;
    }

    @Test
    public void monitoringReadsModelStateAndWasherData() {
        WasherTag tag = WasherTag.felicaWasher(MODEL, POWER_ON, 0, 0, 3).monitoring(monitoring(5, 42, 4));

        // Read jobs pass null, and only the course download passes data to write.
        assertEquals(ResultState.OK, tapped(tag, NFCProtocol.WC_MONITORING).processSmartNFC(null));

        assertEquals(MODEL, SmartNConnectivity.getInstance().getModelName());
        // device_State holds a byte, so the expected int is narrowed to match.
        assertEquals((byte) POWER_ON, NFCRepository.device_State);
        // The raw monitoring bytes only make sense through the parser chosen by the model name.
        WM_MonitoringData monitoring = Common.getWmMonitoringDataFromModel(MODEL,
                SmartNConnectivity.getInstance().getMonitoringData());
        assertEquals(5, monitoring.getWMStatus());
        assertEquals(42, monitoring.getRemain_Min());
        assertEquals(4, monitoring.getCourse());
    }

    @Test
    public void washingCoachReadsUseHistoryNewestLast() {
        // three entries; the header's last index 1 makes entry 0 the newest
        WasherTag tag = WasherTag.felicaWasher(MODEL, POWER_ON, 3, 1, 17)
                .monitoring(monitoring(0, 0, 1))
                .detergentGuide(new byte[] {1, 2, 0, 0})
                .useHistory(used(7, 0x21), used(2, 0x13), used(9, 0x32))
                .currentDownloadCourse(5);

        assertEquals(ResultState.OK, tapped(tag, NFCProtocol.WC_SMART_COACH).processSmartNFC(null));

        SmartNConnectivity smartN = SmartNConnectivity.getInstance();
        WM_UseHistoryDataManager history = new WM_UseHistoryDataManager(smartN.getUseHistory());
        // With a last index of 1, the recent course comes from entry 0, which is course 7, wash
        // option 2 from 0x21. The manager reports 3 here.
        assertEquals(3, history.getUsedHistoryLastIdx());
        assertEquals(7, history.getRecentCourse().getCourseIdx());
        assertEquals(2, history.getRecentCourse().getWashingOptionIdx());
        assertEquals(17, smartN.getDrumClearCnt());
        assertArrayEquals(new byte[] {1, 2, 0, 0}, smartN.getDetergentGuide());
        // Read as a field, not through a getter.
        assertEquals(5, smartN.currentDownloadCourse);
    }

    @Test
    public void diagnosisReadsDataAndItsFormat() {
        byte[] diagnosis = new byte[NFCProtocol.SIZE_DIAGNOSIS_DATA];
        diagnosis[0] = 0x2A;
        diagnosis[75] = 0x05; // format bits of this model: 5
        WasherTag tag = WasherTag.felicaWasher(MODEL, POWER_ON, 0, 0, 0).diagnosis(diagnosis);

        assertEquals(ResultState.OK, tapped(tag, NFCProtocol.CC_NFC_DIAGNOSIS).processSmartNFC(null));

        assertArrayEquals(diagnosis, SmartNConnectivity.getInstance().getDiagData());
        // The format byte at offset 75 ends up as the repository's diagnosis version.
        assertEquals(5, NFCRepository.diag_ver);
    }

    @Test
    public void courseDownloadLandsInTheTagWithItsCrc() {
        byte[] course = {0x0C, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        WasherTag tag = WasherTag.felicaWasher(MODEL, POWER_ON, 0, 0, 0).monitoring(monitoring(0, 0, 1));

        assertEquals(ResultState.OK, tapped(tag, NFCProtocol.WC_COURSE_DOWNLOAD1).processSmartNFC(course));

        // Type 0x20 is the course-download message type, so the expected bytes are the packet of
        // tag 0x20, length 13, the course and its CRC. It must sit in the tag from block 32 on.
        byte[] expected = WasherTag.message(0x20, course);
        assertArrayEquals(expected, tag.read(32 * WasherTag.FELICA_BLOCK, expected.length));
    }

    @Test
    public void aLostTagAndABadCrcAreReported() {
        WasherTag tag = WasherTag.felicaWasher(MODEL, POWER_ON, 0, 0, 0).monitoring(monitoring(5, 42, 4));
        SmartNConnectivity smartN = tapped(tag, NFCProtocol.WC_MONITORING);
        // The third read fails, so the job stops partway and reports the lost tag instead of OK.
        tag.liftAfter(2); // header and model name answered, then the phone moves away
        assertEquals(ResultState.TAG_LOST, smartN.processSmartNFC(null));

        // The monitoring message starts at block 35. The 2-byte tag and length header comes first,
        // then the course at offset 5. Overwriting it with 9 while leaving the stored CRC alone
        // makes the next read's check fail.
        int courseByte = 35 * WasherTag.FELICA_BLOCK + 2 + 5;
        tag.write(courseByte, new byte[] {9});
        // The tag is tapped again, so the same singleton runs a new job after the lost one.
        assertEquals(ResultState.CRC_MISMATCH, tapped(tag, NFCProtocol.WC_MONITORING).processSmartNFC(null));
    }
}
