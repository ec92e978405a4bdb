package com.lg.apps.lglaundry.zh.nfc.washing_coach.UP;

import com.lg.apps.lglaundry.zh.nfc.module.up.My_WM_TubCleanForUP;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class TubCleanUP extends My_WM_TubCleanForUP {
	private Course_base mTubclean;

	public TubCleanUP(byte data) {
		super(data);
	}

	/**
	 * Course 0x12 is the tub clean course of the UP course list, run at temperature 0x06.
	 */
	@Override
	public void setTubCleanCourse() {
		mTubclean = new Course_base();
		mTubclean.setCourse(0x12);
		mTubclean.setWash(0x02);
		mTubclean.setSpin(0x04);
		mTubclean.setRinse(0x01);
		mTubclean.setWaterTemp(0x06);
		mTubclean.setCourseName("TubClean");
	}

	/**
	 * Null until setTubCleanCourse has run.
	 */
	@Override
	public Course_base getTubcleanCourse() {
		return mTubclean;
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// True for any count of 30 or more.
		return (mTubcleanCount >= MAX_TUBCLEAN_COUNT);
	}
}
