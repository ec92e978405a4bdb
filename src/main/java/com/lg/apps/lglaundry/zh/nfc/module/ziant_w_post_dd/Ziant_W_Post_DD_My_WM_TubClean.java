/*
 * Supplies a fixed tub-clean course for this model and decides when to alert from the count kept
 * in My_WM_TubClean. getTubcleanCourse returns null until setTubCleanCourse has run.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lg.apps.lglaundry.zh.nfc.module.My_WM_TubClean;

public class Ziant_W_Post_DD_My_WM_TubClean extends My_WM_TubClean{

	private Ziant_W_Post_DD_Course_base mTubclean;

	public Ziant_W_Post_DD_My_WM_TubClean(byte data) {
		super(data);
	}

	@Override
	public void setTubCleanCourse() {
		mTubclean = new Ziant_W_Post_DD_Course_base();
		// Course 15 with wash, spin and rinse at 1 and water temperature 5; the options stay 0 and
		// no script is set.
		mTubclean.setCourse(15);
		mTubclean.setWash(1);
		mTubclean.setSpin(1);
		mTubclean.setWaterTemp(5);
		mTubclean.setRinse(1);
		mTubclean.setCourseName("TubClean");
	}

	@Override
	public Ziant_W_Post_DD_Course_base getTubcleanCourse() {
		return mTubclean;
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// The threshold is inclusive: a count of 29 gives false and 30 gives true.
		if(mTubcleanCount >= 30)
			return true;
		else
			return false;	}
}
