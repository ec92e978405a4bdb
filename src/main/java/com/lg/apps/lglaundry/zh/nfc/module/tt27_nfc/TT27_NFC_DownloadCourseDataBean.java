package com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc;

import com.lg.apps.lglaundry.zh.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;

/**
 * Each call overwrites the same course instance. Name, script, operation course and reserve time
 * are never touched here.
 */
public class TT27_NFC_DownloadCourseDataBean extends DownloadCourseDataBean {
    private TT27_NFC_Course_base mDownloadCourseData = new TT27_NFC_Course_base();

    public void setDownloadCourseDataForTT27(NFCCourseData mCourseData) {
        // Downloaded courses take their place in the same course list as the built-in ones, so
        // the course number is the one the course data names.
        mDownloadCourseData.setCourse(mCourseData.courseNum);
        mDownloadCourseData.setWash(mCourseData.wash);
        mDownloadCourseData.setSpin(mCourseData.spin);
        mDownloadCourseData.setWaterTemp(mCourseData.w_temp);
        mDownloadCourseData.setRinse(mCourseData.rinse);
        mDownloadCourseData.setDry(mCourseData.washdry);
        // The option words are copied whole, favorite and smart pair bits included.
        mDownloadCourseData.setWmOption1(mCourseData.option1);
        mDownloadCourseData.setWmOption2(mCourseData.option2);
        mDownloadCourseData.setWmOption3(mCourseData.option3);
        mDownloadCourseData.setDownloadCourseIdx(mCourseData.downloadCourseNum);
    }

    @Override
    public TT27_NFC_Course_base getDownloadCourseBase() {
        return mDownloadCourseData;
    }

}
