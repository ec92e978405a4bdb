/*
 * Abstract tub-clean counter that stores the run count from one byte or a byte array and reports
 * how many runs remain before 30. Subclasses decide when to alert and which course to use.
 */
package com.lg.apps.lglaundry.zh.nfc.module.sapience;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.util.Helper;

public abstract class My_WM_TubCleanForSapience {
	protected int mTubcleanCount = 0;
	protected static final int MAX_TUBCLEAN_COUNT = 30;
	
	public My_WM_TubCleanForSapience(byte data) {
		mTubcleanCount = Helper.convertToUnsignedValueIfValueIsUnderZero(data);
	}
	
	/**
	 * Only data[0] is used, placed as the low byte with a zero high byte, so data needs at least
	 * one element.
	 */
	public My_WM_TubCleanForSapience(byte[] data) {
		byte[] bytesInt = new byte[2];
		
		bytesInt[1] = data[0];
		
		mTubcleanCount = Helper.Convert2bytesHexaFormatToInt(bytesInt) ;
	}
	
	public abstract boolean isAlertTubcleanCount();

	/**
	 * @return if mTubcleanCount more big then 30 return 0;
	 */
	public int getTubcleanCount() {
		DebugLog.i("TubClean","mTubcleanCount = " + mTubcleanCount + "MAX_TUBCLEAN_COUNT - mTubcleanCount = " + (MAX_TUBCLEAN_COUNT - mTubcleanCount));
		// Example: a count of 12 gives 18 remaining, and a count of 35 gives -5, which is returned
		// as 0.
		int val = MAX_TUBCLEAN_COUNT - mTubcleanCount;

/*		0 보다 작은 값 일 때 0 을 반환하라*/
		return ((val < 0) ? 0 : val);
	}

	/**
	 * Set course.
	 */
	public abstract void setTubCleanCourse();

	/**
	 * Return Tubclean Course
	 */
	public abstract Course_base getTubcleanCourse();
}
