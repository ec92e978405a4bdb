/*
 * Tub-clean support for the TT27: the alert fires once the count kept by My_WM_TubClean reaches
 * 30, and the tub-clean course is built on request as a TT27 course with operation course 0.
 */
package com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc;

import com.lg.apps.lglaundry.zh.nfc.module.My_WM_TubClean;

public class TT27_NFC_WM_TubClean extends My_WM_TubClean {
	private TT27_NFC_Course_base mTubclean;

	public TT27_NFC_WM_TubClean(byte data) {
		super(data);
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// A count of 29 gives false; 30 or more gives true.
		if (mTubcleanCount >= 30) {
			return true;
		}
		return false;
	}

	@Override
	public void setTubCleanCourse() {
		// Course 9 of tt27_wo_nfc_china_course_list is the tub clean course. Until this method
		// runs, getTubcleanCourse returns null.
		mTubclean = new TT27_NFC_Course_base();
		mTubclean.setCourse(9);
		mTubclean.setOpCourse(0);
		mTubclean.setWash(2);
		mTubclean.setSpin(3);
		mTubclean.setRinse(2);
		mTubclean.setCourseName("TubClean");
	}

	@Override
	public TT27_NFC_Course_base getTubcleanCourse() {
		return mTubclean;
	}

}
