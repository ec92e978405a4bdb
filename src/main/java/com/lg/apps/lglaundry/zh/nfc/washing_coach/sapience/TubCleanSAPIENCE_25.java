/*
 * Builds the tub-clean course settings for this model and decides when the inherited tub-clean
 * count should raise an alert. Each of the three set methods replaces mTubclean with a fresh
 * Course_base, so the one that ran last decides what getTubcleanCourse returns.
 */
package com.lg.apps.lglaundry.zh.nfc.washing_coach.sapience;

import com.lg.apps.lglaundry.zh.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class TubCleanSAPIENCE_25 extends My_WM_TubClean {
	private Course_base mTubclean;
	
	public TubCleanSAPIENCE_25(byte data) {
		super(data);
	}
	
	@Override
	public void setTubCleanCourse() {
		mTubclean = new Course_base();
		mTubclean.setCourse(8);
		mTubclean.setWash(10);
		mTubclean.setRinse(1);
		mTubclean.setSpin(2);
		mTubclean.setWFlow(2);
		mTubclean.setWaterTemp(1);
		mTubclean.setWLevel(4);
	}
	
	public void setTubCleanCourse21HD() {
		mTubclean = new Course_base();
		mTubclean.setCourse(8);
		mTubclean.setWash(10);
		mTubclean.setRinse(1);
		mTubclean.setSpin(2);
		mTubclean.setWFlow(2);
		mTubclean.setWLevel(1);
	}
	
	public void setTubClean_Sapience_25_27_Best() {
		mTubclean = new Course_base();
		mTubclean.setCourse(8);
		
		mTubclean.setWash(0);
		mTubclean.setRinse(0);
		mTubclean.setSpin(0);
		
		mTubclean.setWFlow(2);
		mTubclean.setWaterTemp(1);
		mTubclean.setWLevel(1);		
	}
	
	/**
	 * Returns null until one of the set methods has run.
	 */
	public Course_base getTubcleanCourse() {
		return mTubclean;
	}
	
	@Override
	public boolean isAlertTubcleanCount() {
		return (mTubcleanCount >= 30);
	}
}
