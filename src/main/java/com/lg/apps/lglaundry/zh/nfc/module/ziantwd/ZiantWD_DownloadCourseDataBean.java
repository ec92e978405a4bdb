/*
 * Turns course data read over NFC into the single course record this bean keeps.
 * setDownloadCourseData copies the numeric settings into that record field by field and logs each
 * one. getDownloadCourseBase hands out that same record, so its values are only meaningful after
 * at least one call to the setter.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;

public class ZiantWD_DownloadCourseDataBean extends DownloadCourseDataBean{

	/**
	 * Created once with the bean and reused: every setter call overwrites this same object, so a
	 * reference fetched earlier shows the newest values.
	 */
	private ZiantWD_Course_base mDownloadCourseData = new ZiantWD_Course_base();
	
	/**
	 * Name, label and script are not filled here; a null argument throws a NullPointerException on
	 * the first field access.
	 */
	public void setDownloadCourseData(NFCCourseData mCourseData){
		mDownloadCourseData.setCourse(mCourseData.courseNum);
		mDownloadCourseData.setDownloadCourseIdx(mCourseData.downloadCourseNum);
		mDownloadCourseData.setRinse(mCourseData.rinse);
		mDownloadCourseData.setWaterTemp(mCourseData.w_temp);
		mDownloadCourseData.setSpin(mCourseData.spin);
		mDownloadCourseData.setWashOpt_Dry(mCourseData.washdry);
		mDownloadCourseData.setWmOption1(mCourseData.option1);
		mDownloadCourseData.setWmOption2(mCourseData.option2);
		mDownloadCourseData.setSteam(mCourseData.steam);
		
		DebugLog.i("DonwloadCourseDataBean","0. Base Course : "+mDownloadCourseData.getCourse());
		DebugLog.i("DonwloadCourseDataBean","1. Download Course : "+mDownloadCourseData.getDownloadCourseIdx());
		DebugLog.i("DonwloadCourseDataBean","2. Rinse : "+mDownloadCourseData.getRinse());
		DebugLog.i("DonwloadCourseDataBean","3. Temp : "+mDownloadCourseData.getWaterTemp());
		DebugLog.i("DonwloadCourseDataBean","4. Spin : "+mDownloadCourseData.getSpin());
		DebugLog.i("DonwloadCourseDataBean","5. WashOpt/Dry : "+mDownloadCourseData.getWashOpt_Dry());
		DebugLog.i("DonwloadCourseDataBean","6. Option 1 : "+mDownloadCourseData.getWmOption1());
		DebugLog.i("DonwloadCourseDataBean","7. Option 2 : "+mDownloadCourseData.getWmOption2());
		DebugLog.i("DonwloadCourseDataBean","8. Reserve H : Empty");
		DebugLog.i("DonwloadCourseDataBean","9. Steam : "+mDownloadCourseData.getSteam());
	}
	
	@Override
	public ZiantWD_Course_base getDownloadCourseBase(){
		return mDownloadCourseData;
	}

}
