/*
 * Wraps one course object that is filled from an NFCCourseData record and handed out through
 * getDownloadCourseBase. Each call to setDownloadCourseData overwrites fields on that same object.
 * Fields it does not copy, such as dry, reservation time and names, keep their earlier values.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lg.apps.lglaundry.zh.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;

public class Ziant_W_Post_DD_DownloadCourseDataBean extends DownloadCourseDataBean {


	private Ziant_W_Post_DD_Course_base mDownloadCourseData = new Ziant_W_Post_DD_Course_base();

	public void setDownloadCourseData(NFCCourseData mData) {
		mDownloadCourseData.setCourse(mData.courseNum);
		mDownloadCourseData.setWash(mData.wash);
		mDownloadCourseData.setSpin(mData.spin);
		mDownloadCourseData.setWaterTemp(mData.w_temp);
		mDownloadCourseData.setRinse(mData.rinse);
		// The option words are copied whole, so the bit flags arrive exactly as they were in the
		// record.
		mDownloadCourseData.setWmOption1(mData.option1);
		mDownloadCourseData.setWmOption2(mData.option2);
		mDownloadCourseData.setWmOption3(mData.option3);
		mDownloadCourseData.setDownloadCourseIdx(mData.downloadCourseNum);
	}

	@Override
	public Ziant_W_Post_DD_Course_base getDownloadCourseBase() {
		return mDownloadCourseData;
	}

}
