/*
 * Supplies a fixed tub-clean course for the UP hybrid washer and decides when the inherited count
 * calls for a tub-clean alert.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import com.lg.apps.lglaundry.zh.nfc.module.My_WM_TubClean;

public class UPHybrid_My_WM_TubClean extends My_WM_TubClean {

	private UPHybrid_Course_base mTubclean;

	public UPHybrid_My_WM_TubClean(byte data) {
		super(data);
	}

	@Override
	public void setTubCleanCourse () {
		// Each call replaces the course with a new object built from fixed values; its option
		// words stay 0.
		mTubclean = new UPHybrid_Course_base();
		mTubclean.setCourse(0x12);
		mTubclean.setWash(0x02);
		mTubclean.setSpin(0x04);
		mTubclean.setRinse(0x01);
		mTubclean.setWaterTemp(0x06);
		mTubclean.setCourseName("TubClean");
	}

	@Override
	public UPHybrid_Course_base getTubcleanCourse () {
		return mTubclean;
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// True once the inherited count reaches 30 (0x1e) or more.
		return mTubcleanCount >= 0x1e;
	}
}
