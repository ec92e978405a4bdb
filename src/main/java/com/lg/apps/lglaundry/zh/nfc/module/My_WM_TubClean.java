/*
 * Turns a one-byte tub-clean counter read from the tag into the number of washes left before a
 * limit of 30, leaving the alert check and the tub-clean course to subclasses.
 */
package com.lg.apps.lglaundry.zh.nfc.module;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.util.Helper;

public abstract class My_WM_TubClean 
{	
	
	protected static final int MAX_TUBCLEAN_COUNT = 30;
	protected int mTubcleanCount = 0;
	
	public My_WM_TubClean(byte rowData)
	{
		mTubcleanCount = Helper.convertToUnsignedValueIfValueIsUnderZero(rowData);
	}
	
	/**
	 * 1byte 값을 2byte 의 하위 byte 로 넣어 mTubcleanCount 로 변환한다
	 */
	public My_WM_TubClean(byte[] rowData)
	{
		byte[] temp = new byte[2];
		temp[1] = rowData[0];
		mTubcleanCount = Helper.Convert2bytesHexaFormatToInt(temp);
	}
	
	/**
	 * @return 0 ~ 30까지 나타낸다. 즉, 30 - mTubcleanCount 를 하여준다
	 */
	public int getTubcleanCount()
	{
		DebugLog.i("TubClean", "mTubcleanCount = " + mTubcleanCount
				+ "MAX_TUBCLEAN_COUNT - mTubcleanCount = " + (MAX_TUBCLEAN_COUNT - mTubcleanCount));
		// Clamps at zero: a count of 12 gives 18 remaining, while 35 would give -5 and is returned
		// as 0.
		return (MAX_TUBCLEAN_COUNT - mTubcleanCount < 0) ? 0 : MAX_TUBCLEAN_COUNT - mTubcleanCount;
	}
	
	public abstract boolean isAlertTubcleanCount();
	public abstract Course_base getTubcleanCourse();
	public abstract void setTubCleanCourse();
}
