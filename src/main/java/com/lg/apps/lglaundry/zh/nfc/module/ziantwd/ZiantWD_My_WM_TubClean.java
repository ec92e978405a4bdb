/*
 * Supplies the tub-clean course and decides when the inherited tub-clean counter should raise an
 * alert.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lg.apps.lglaundry.zh.nfc.module.My_WM_TubClean;

public class ZiantWD_My_WM_TubClean extends My_WM_TubClean {
	
	private ZiantWD_Course_base mTubclean;
	
	public ZiantWD_My_WM_TubClean(byte item) {
		super(item);
	}

	@Override
	public void setTubCleanCourse(){
		// Until this is first called, the getter returns null; each call builds a new record with
		// course index 16.
		mTubclean = new ZiantWD_Course_base();
		mTubclean.setCourse(16);
	}
	
	@Override
	public ZiantWD_Course_base getTubcleanCourse(){
		return mTubclean;
	}
	
	@Override
	public boolean isAlertTubcleanCount(){
		if(mTubcleanCount >= 30){
			return true;
		}
		else{
			return false;
		}
	}
}
