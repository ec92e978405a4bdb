/*
 * Builds this model's tub-clean course, with steam on, and decides when the inherited count should
 * raise an alert.
 */
package com.lg.apps.lglaundry.zh.nfc.washing_coach.titan27;

import com.lg.apps.lglaundry.zh.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class TubCleanTITAN_27 extends My_WM_TubClean {
	private Course_base mTubclean;

	public TubCleanTITAN_27(byte data) {
		super(data);
	}

	@Override
	public void setTubCleanCourse() {
		mTubclean = new Course_base();
		mTubclean.setCourse(13);
		mTubclean.setWash(3);
		mTubclean.setSpin(3);
		mTubclean.setRinse(2);
		mTubclean.setSteam(true);
		mTubclean.setCourseName("TubClean");
	}

	public Course_base getTubcleanCourse() {
		return mTubclean;
	}

	@Override
	public boolean isAlertTubcleanCount() {
		return (mTubcleanCount >= 30 && mTubcleanCount < 33);
	}
}
