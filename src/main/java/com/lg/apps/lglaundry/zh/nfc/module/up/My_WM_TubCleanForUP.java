/*
 * Holds a tub-clean usage count read from one byte and reports how many uses remain before
 * MAX_TUBCLEAN_COUNT. Subclasses decide the alert rule and the course.
 */
package com.lg.apps.lglaundry.zh.nfc.module.up;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.util.Helper;

public abstract class  My_WM_TubCleanForUP {
	
	static protected final int MAX_TUBCLEAN_COUNT = 30;
	protected int mTubcleanCount = 0;
	
	public abstract boolean isAlertTubcleanCount();
	public abstract void setTubCleanCourse();
	public abstract Course_base getTubcleanCourse();
	
	public My_WM_TubCleanForUP(byte data) {
		mTubcleanCount = Helper.convertToUnsignedValueIfValueIsUnderZero(data);
	}
	
	public My_WM_TubCleanForUP(byte[] data) {
		mTubcleanCount = Helper.Convert2bytesHexaFormatToInt(new byte[] {0x00, data[0]});
	}

	public int getTubcleanCount(){
    	DebugLog.i("TubClean", "mTubcleanCount = " + mTubcleanCount + "MAX_TUBCLEAN_COUNT - mTubcleanCount = " + (MAX_TUBCLEAN_COUNT - mTubcleanCount));
        // Remaining is 30 minus the count, floored at 0. A count of 12 gives 18, and a count of 35
        // gives 0.
        return (MAX_TUBCLEAN_COUNT - mTubcleanCount) < 0 ? 0 : (MAX_TUBCLEAN_COUNT - mTubcleanCount);
	}
}
