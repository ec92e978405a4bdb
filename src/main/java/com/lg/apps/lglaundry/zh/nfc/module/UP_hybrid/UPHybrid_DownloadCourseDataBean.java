/*
 * Turns a course received as NFCCourseData into a UPHybrid_Course_base and logs each copied value.
 * One course object is created with the bean and reused: every setDownloadCourseData call
 * overwrites its fields, and getDownloadCourseBase hands out that same object, so a caller still
 * holding it sees the next download's values.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;

public class UPHybrid_DownloadCourseDataBean extends DownloadCourseDataBean {

    private UPHybrid_Course_base mDownloadCourseData = new UPHybrid_Course_base();

    /**
     * Copies course, wash, spin, temperature, rinse, dry, the three option words and the download
     * index. Reserve hour and minute, names and script are not touched, so the reserve lines
     * logged below show 0 on a fresh bean, or whatever an earlier caller set.
     */
    public void setDownloadCourseData(NFCCourseData mData){
        mDownloadCourseData.setCourse(mData.courseNum);
        mDownloadCourseData.setWash(mData.wash);
        mDownloadCourseData.setSpin(mData.spin);
        mDownloadCourseData.setWaterTemp(mData.w_temp);
        mDownloadCourseData.setRinse(mData.rinse);
        mDownloadCourseData.setDry(mData.washdry);
        // Whole words are stored, so the course's boolean readers see exactly the bits carried in
        // the data.
        mDownloadCourseData.setWmOption1(mData.option1);
        mDownloadCourseData.setWmOption2(mData.option2);
        mDownloadCourseData.setWmOption3(mData.option3);
        mDownloadCourseData.setDownloadCourseIdx(mData.downloadCourseNum);
        // The log lines read values back through the getters, so they show what was stored.
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "0. Base CourseIdx : " + mDownloadCourseData.getCourse());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "1. Wash : " + mDownloadCourseData.getWash());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "2. Spin Idx : " + mDownloadCourseData.getSpin());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "3. WTemp Idx : " + mDownloadCourseData.getWaterTemp());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "4. Rinse Idx : " + mDownloadCourseData.getRinse());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "5. Dry Idx : " + mDownloadCourseData.getDry());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "6. Reserve H : " + mDownloadCourseData.getReserveHour());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "7. Reserve M : " + mDownloadCourseData.getReserveMin());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "9. Option1 : " + mDownloadCourseData.getWmOption1());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "10. Option2 : " + mDownloadCourseData.getWmOption2());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "11. Option3 : " + mDownloadCourseData.getWmOption3());
        DebugLog.i("UPHybrid_DownloadCourseDataBean", "12. downloadccourse Idx : " + mDownloadCourseData.getDownloadCourseIdx());
    }

    @Override
    public UPHybrid_Course_base getDownloadCourseBase() {
        return mDownloadCourseData;
    }
}
