/*
 * Supplies the tub-clean course for this washer and decides when the tub-clean alert is due, using
 * the count inherited from My_WM_TubClean.
 */
package com.lg.apps.lglaundry.zh.nfc.module.topgun;

import com.lg.apps.lglaundry.zh.nfc.module.My_WM_TubClean;

public class Topgun_WM_TubClean extends My_WM_TubClean{
	private Topgun_Course_base mTubclean;

	public Topgun_WM_TubClean(byte data) {
		super(data);
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// The alert starts at a count of 30; 29 gives false.
		if (mTubcleanCount >= 30) {
			return true;
		}
		return false;
	}

	@Override
	public void setTubCleanCourse() {
		// Each call builds a new course, with water temperature and dry left at 0;
		// getTubcleanCourse returns null until this has run.
		mTubclean = new Topgun_Course_base();
		mTubclean.setCourse(13);
		mTubclean.setBaseCourse(0);
		mTubclean.setWash(2);
		mTubclean.setSpin(3);
		mTubclean.setRinse(2);
		mTubclean.setSteam(true);
		mTubclean.setCourseName("TubClean");
	}

	@Override
	public Topgun_Course_base getTubcleanCourse() {
		return mTubclean;
	}

}
