/*
 * Decodes one washer use-history record of at least nine bytes. Packed option nibbles are split
 * into separate indices. Steam, fresh care and turbo shot are read as bits of the two option
 * bytes.
 */
package com.lg.apps.lglaundry.zh.nfc.module.topgun;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class Topgun_WM_UseHistoryData extends WM_UseHistoryData {

	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	private int baseCourseIdx = 0;
	private int washOptIdx = 0;
	private int spinOptIdx = 0;
	private int tempOptIdx = 0;
	private int rinseOptIdx = 0;
	private int dryIdx = 0;
	private int option1= 0;
	private int option2= 0;
	private int reserveH = 0;
	private int downloadBaseCourse = 0;
	private int downloadCourseIdx = 0;

	/**
	 * Keeps the caller's array, not a copy. getusedHistoryData and the flag getters read it, while
	 * the index getters return values taken in the constructor.
	 */
	private byte[] item = null;

	public Topgun_WM_UseHistoryData(byte[] item) {
		baseCourseIdx = item[0];
		// The high nibble is wash and the low nibble is spin. The mask keeps each result in 0 to
		// 15 despite sign extension, so 0x3A gives wash 3 and spin 10.
		washOptIdx = (item[1] & 0xf0) >> 4;
		spinOptIdx = item[1] & 0xf;
		tempOptIdx = (item[2] & 0xf0) >> 4;
		rinseOptIdx = item[2] & 0xf;
		// Bytes taken whole are sign-extended, so a stored value of 0x80 or more, here or in the
		// option bytes, comes back negative.
		dryIdx = item[3];

		option1 = item[4];
		option2 = item[5];
		
		reserveH = item[6];
		downloadBaseCourse = item[7];
		downloadCourseIdx = item[8];
		this.item = item;
	}

	@Override
	public byte[] getusedHistoryData() {
		return item;
	}

	@Override
	public int getCourseIdx() {
		return baseCourseIdx;
	}

	@Override
	public int getWashingOptionIdx() {
		return washOptIdx;
	}

	@Override
	public int getSpinOptionIdx() {
		return spinOptIdx;
	}

	@Override
	public int getTemperatureOfWaterIdx() {
		return tempOptIdx;
	}

	@Override
	public int getRinsingOptionIdx() {
		return rinseOptIdx;
	}

	@Override
	public int getdryingOptionIdx() {
		return dryIdx;
	}

	public int getOption1() {
		return option1;
	}
	public int getOption2() {
		return option2;
	}

	@Override
	public int getreserved_Hour() {
		return reserveH;
	}

	public int getDownloadBaseCourse() {
		return downloadBaseCourse;
	}

	@Override
	public int getDownloadCourseIdx() {
		return downloadCourseIdx;
	}

	@Override
	public boolean getFlagOfFreshCare() {
		// Fresh care is bit 1 and steam is bit 4 of byte 4, the same bits Topgun_WM_MonitoringData
		// reads from OPTION1.
		return (item[4]&BIT1)!=0;
	}

	@Override
	public boolean getFlagOfSteam() {
		return (item[4]&BIT4)!=0;
	}

	public boolean getFlagOfTurboShot() {
		// Bit 7 of byte 5, matching the bit Topgun_Course_base sets in WmOption2 for turbo shot.
		return (item[5]&BIT7)!=0;
	}

}
