/*
 * Copies an NFCCourseData record into a single Topgun_Course_base under the fixed course number
 * DOWNLOAD_INDEX, and hands that object out through getDownloadCourseBase.
 */
package com.lg.apps.lglaundry.zh.nfc.module.topgun;

import com.lg.apps.lglaundry.zh.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;

public class Topgun_DownloadCourseDataBean extends DownloadCourseDataBean {
    private static final int DOWNLOAD_INDEX = 12;
    /**
     * One instance is reused: each setDownloadCourseDataForTopgun call overwrites it, and
     * getDownloadCourseBase returns the same object, so earlier holders see the new values.
     */
    private Topgun_Course_base mDownloadCourseData = new Topgun_Course_base();

    public void setDownloadCourseDataForTopgun(NFCCourseData mCourseData) {
        mDownloadCourseData.setCourse(DOWNLOAD_INDEX);
        mDownloadCourseData.setBaseCourse(mCourseData.courseNum);
        mDownloadCourseData.setWash(mCourseData.wash);
        mDownloadCourseData.setSpin(mCourseData.spin);
        mDownloadCourseData.setWaterTemp(mCourseData.w_temp);
        mDownloadCourseData.setRinse(mCourseData.rinse);
        mDownloadCourseData.setDry(mCourseData.washdry);
        // Whole option words are copied, so steam and turbo shot come from the bits already
        // present in option1 and option2.
        mDownloadCourseData.setWmOption1(mCourseData.option1);
        mDownloadCourseData.setWmOption2(mCourseData.option2);
        mDownloadCourseData.setWmOption3(mCourseData.option3);
        mDownloadCourseData.setDownloadCourseIdx(mCourseData.downloadCourseNum);
    }

    @Override
    public Topgun_Course_base getDownloadCourseBase() {
        return mDownloadCourseData;
    }

}
