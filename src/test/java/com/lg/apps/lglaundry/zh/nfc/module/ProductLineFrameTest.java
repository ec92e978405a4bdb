package com.lg.apps.lglaundry.zh.nfc.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_Course_base;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_Course_category;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_Course_category;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.up.My_WM_UxControlDataForUP;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_Course_category;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.UP.TubCleanUP;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The UX-control bytes each washer line is sent, from a one-touch course or a use-history record. */
@RunWith(RobolectricTestRunner.class)
public class ProductLineFrameTest {

    @Test
    public void oneTouchCourseGivesTheLinesFrame() {
        // Topgun: common table, base course at 12, download course at 13; steam is option1 bit 4
        // and turbo shot option2 bit 7.
        Topgun_Course_category topgun = new Topgun_Course_category();
        topgun.setCourse("c", "n", "s", 5, 7, 2, 3, 4, 4, 0, true, true);
        assertArrayEquals(new byte[] {5, 2, 4, 4, 3, 0, 0, 0, 0, 0x10, (byte) 0x80, 0, 7, 0},
                new Topgun_WM_UxControlData()
                        .getUXControlDataFromCourseBase(topgun.getOneTouchCourseFromIndex(0)));

        // TT27: operation course at 12; favorite is option2 bit 5, smart pair bit 6.
        TT27_NFC_Course_category tt27 = new TT27_NFC_Course_category();
        tt27.setCourse("c", "n", "s", 12, 20, 2, 3, 2, 3, 0, true, true);
        assertArrayEquals(new byte[] {12, 2, 2, 3, 3, 0, 0, 0, 0, 0, 0x60, 0, 20, 0},
                new TT27_NFC_WM_UxControlData()
                        .getUXControlDataFromCourseBase(tt27.getOneTouchCourseFromIndex(0)));

        // Ziant post-D&D, through a WM_UxControlData reference as ModelManager holds it: steam on
        // Steam Refresh (13) is option1 bit 5, elsewhere bit 7; with crease care and prewash 0x85.
        WM_UxControlData ziant = new Ziant_W_Post_DD_UxControlData();
        Ziant_W_Post_DD_Course_category category = new Ziant_W_Post_DD_Course_category();
        category.setCourse("c", "n", "s", 13, 0, 0, 0, 0, 0, false, false, false, false, true, 0);
        category.setCourse("c", "n", "s", 1, 1, 7, 4, 2, 0, true, false, true, false, true, 0);
        assertArrayEquals(new byte[] {13, 0, 0, 0, 0, 0, 0, 0, 0, 0x20, 0, 0, 0},
                ziant.getUXControlDataFromCourseBase(category.getOneTouchCourseFromIndex(0)));
        assertArrayEquals(new byte[] {1, 1, 7, 4, 2, 0, 0, 0, 0, (byte) 0x85, 0, 0, 0},
                ziant.getUXControlDataFromCourseBase(category.getOneTouchCourseFromIndex(1)));
    }

    @Test
    public void downloadedAndTubCleanCoursesGiveTheLinesFrame() {
        NFCCourseData download = new NFCCourseData();
        download.courseNum = 3;
        download.downloadCourseNum = 9;
        download.wash = 2;
        download.option1 = 0x10;
        // Topgun sends a downloaded course as panel course 12 on base course 3.
        Topgun_DownloadCourseDataBean topgun = new Topgun_DownloadCourseDataBean();
        topgun.setDownloadCourseDataForTopgun(download);
        assertArrayEquals(new byte[] {12, 2, 0, 0, 0, 0, 0, 0, 0, 0x10, 0, 0, 3, 9},
                new Topgun_WM_UxControlData().getUXControlDataFromCourseBase(topgun.getDownloadCourseBase()));
        // The Ziant post-D&D frame carries the download course at 0x0C.
        Ziant_W_Post_DD_DownloadCourseDataBean ziant = new Ziant_W_Post_DD_DownloadCourseDataBean();
        ziant.setDownloadCourseData(download);
        assertArrayEquals(new byte[] {3, 2, 0, 0, 0, 0, 0, 0, 0, 0x10, 0, 0, 9},
                new Ziant_W_Post_DD_UxControlData()
                        .getUXControlDataFromCourseBase(ziant.getDownloadCourseBase()));

        // Tub clean reaches the encoders as a plain Course_base.
        My_WM_TubClean topgunTub = new Topgun_WM_TubClean((byte) 30);
        topgunTub.setTubCleanCourse();
        assertArrayEquals(new byte[] {13, 2, 3, 0, 2, 0, 0, 0, 0, 0x10, 0, 0, 0, 0},
                new Topgun_WM_UxControlData().getUXControlDataFromCourseBase(topgunTub.getTubcleanCourse()));
        TubCleanUP upTub = new TubCleanUP((byte) 12);
        upTub.setTubCleanCourse();
        // One UP encoder for both, as ModelManager keeps it: option2 bit 7 with favorite sets the
        // fresh care time (byte 12), and the tub clean after it, without the bit, clears it.
        My_WM_UxControlDataForUP up = new My_WM_UxControlDataForUP();
        Course_base fresh = new Course_base();
        fresh.setWmOption2(0xA0);
        assertEquals(4, up.getUXControlDataFromCourseBase(fresh)[12]);
        assertArrayEquals(new byte[] {0x12, 2, 4, 6, 1, 0, 0, 0, 0, 0, 0, 0, 0},
                up.getUXControlDataFromCourseBase(upTub.getTubcleanCourse()));
    }

    @Test
    public void useHistoryRecordGivesTheCourseAndOptionsBack() {
        // Topgun and TT27 records: course, wash|spin, temp|rinse, dry, option1, option2, reserve
        // hour, base (TT27: operation) course, download course.
        byte[] record = {5, 0x23, 0x41, 3, 0x10, (byte) 0x80, 2, 7, 9};
        byte[] frame = {5, 2, 3, 4, 1, 3, 2, 0, 0, 0x10, (byte) 0x80, 0, 7, 9};
        assertArrayEquals(frame,
                Topgun_WM_UxControlData.setUXControlDataFromUseHistory(new Topgun_WM_UseHistoryData(record)));
        assertArrayEquals(frame,
                TT27_NFC_WM_UxControlData.setUXControlDataFromUseHistory(new TT27_NFC_WM_UseHistoryData(record)));

        // Ziant post-D&D record: course, wash|spin, temp|rinse, dry, option1, reserve hour and
        // minute, option2, download course.
        assertArrayEquals(new byte[] {1, 1, 7, 4, 2, 0, 3, 30, 0, 0x05, 0, 0, 4},
                Ziant_W_Post_DD_UxControlData.setUXControlDataFromUseHistory(
                        new Ziant_W_Post_DD_WM_UseHistoryData(
                                new byte[] {1, 0x17, 0x42, 0, 0x05, 3, 30, 0, 4})));
    }
}
