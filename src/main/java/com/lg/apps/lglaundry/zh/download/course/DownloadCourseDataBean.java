/*
 * Copies one NFCCourseData record's settings into a single Course_base held by this bean and logs
 * each stored value. Callers then fetch that Course_base with getDownloadCourseBase. Call
 * setDownloadCourseDataForTL first, or the returned object holds only the defaults Course_base
 * starts with.
 */
package com.lg.apps.lglaundry.zh.download.course;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class DownloadCourseDataBean {

    /**
     * Created once per bean. Each set call overwrites its fields in place, so a reference returned
     * earlier by getDownloadCourseBase also sees the new values.
     */
    private Course_base mDownloadCourseData = new Course_base();

    /**
     * Maps the fields one by one: courseNum to course, w_temp to water temperature, w_level and
     * w_flow to water level and flow, downloadCourseNum to the download course index, and option1
     * to option3 to the washer options. A null argument throws NullPointerException on the first
     * read.
     */
    public void setDownloadCourseDataForTL(NFCCourseData mCourseData) {
        mDownloadCourseData.setCourse(mCourseData.courseNum);
        mDownloadCourseData.setWash(mCourseData.wash);
        mDownloadCourseData.setWaterTemp(mCourseData.w_temp);
        mDownloadCourseData.setSpin(mCourseData.spin);
        mDownloadCourseData.setRinse(mCourseData.rinse);
        mDownloadCourseData.setSoak(mCourseData.soak);
        mDownloadCourseData.setWLevel(mCourseData.w_level);
        mDownloadCourseData.setWFlow(mCourseData.w_flow);
        mDownloadCourseData.setDownloadCourseIdx(mCourseData.downloadCourseNum);
        mDownloadCourseData.setWmOption1(mCourseData.option1);
        mDownloadCourseData.setWmOption2(mCourseData.option2);
        mDownloadCourseData.setWmOption3(mCourseData.option3);

        // Values are read back through the Course_base getters, so the log shows what was stored,
        // numbered 0 to 14 in a fixed order.
        DebugLog.i("DonwloadCourseDataBean", "0. Download Course Idx : " + mDownloadCourseData.getCourse());
        DebugLog.i("DonwloadCourseDataBean", "1. Download Wash Idx : " + mDownloadCourseData.getWash());
        DebugLog.i("DonwloadCourseDataBean", "2. Download Spin Idx : " + mDownloadCourseData.getSpin());
        DebugLog.i("DonwloadCourseDataBean", "3. Download WTemp Idx : " + mDownloadCourseData.getWaterTemp());
        DebugLog.i("DonwloadCourseDataBean", "4. Download Rinse Idx : " + mDownloadCourseData.getRinse());
        // Slots 5, 9 and 10 have no source field here, so they are logged as a constant 0.
        DebugLog.i("DonwloadCourseDataBean", "5. Download Dry Idx(NOT USE) : " + 0);
        DebugLog.i("DonwloadCourseDataBean", "6. Download WLevel Idx : " + mDownloadCourseData.getWLevel());
        DebugLog.i("DonwloadCourseDataBean", "7. Download WFlow Idx : " + mDownloadCourseData.getWFlow());
        DebugLog.i("DonwloadCourseDataBean", "8. Download Soak Idx : " + mDownloadCourseData.getSoak());
        DebugLog.i("DonwloadCourseDataBean", "9. Download ReserveH Idx(NOT USE) : " + 0);
        DebugLog.i("DonwloadCourseDataBean", "10. Download ReserveM Idx(NOT USE) : " + 0);
        DebugLog.i("DonwloadCourseDataBean", "11. Download DownloadCourse Idx : " + mDownloadCourseData.getDownloadCourseIdx());
        DebugLog.i("DonwloadCourseDataBean", "12. Download Option1 Idx : " + mDownloadCourseData.getWmOption1());
        DebugLog.i("DonwloadCourseDataBean", "13. Download Option2 Idx : " + mDownloadCourseData.getWmOption2());
        DebugLog.i("DonwloadCourseDataBean", "14. Download Option3 Idx : " + mDownloadCourseData.getWmOption3());
    }

    /**
     * Returns the internal object itself, so anything the caller changes on it also changes this
     * bean's state.
     */
    public Course_base getDownloadCourseBase() {
        return mDownloadCourseData;
    }

}
