package com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

/**
 * Decodes one use-history record of at least 9 bytes: course, wash/spin, temp/rinse, dry,
 * option1, option2, reserve hour, operation course and download course index. A shorter array
 * throws ArrayIndexOutOfBoundsException.
 */
public class TT27_NFC_WM_UseHistoryData extends WM_UseHistoryData {

	private int baseCourseIdx = 0;
	private int washOptIdx = 0;
	private int spinOptIdx = 0;
	private int tempOptIdx = 0;
	private int rinseOptIdx = 0;
	private int dryIdx = 0;
	private int option1 = 0;
	private int option2 = 0;
	private int reserveH = 0;
	private int opCourse = 0;
	private int downloadCourseIdx = 0;

	private byte[] item = null;

	public TT27_NFC_WM_UseHistoryData(byte[] item) {
		baseCourseIdx = item[0];
		// Wash and spin share byte 1 as two nibbles, as do temperature and rinse in byte 2; 0x23
		// gives 2 and 3.
		washOptIdx = (item[1] & 0xf0) >> 4;
		spinOptIdx = item[1] & 0xf;
		tempOptIdx = (item[2] & 0xf0) >> 4;
		rinseOptIdx = item[2] & 0xf;
		dryIdx = item[3];

		option1 = item[4];
		option2 = item[5];

		reserveH = item[6];
		opCourse = item[7];
		downloadCourseIdx = item[8];
		// Kept by reference; the history manager compares it against an all-zero slot.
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

	public int getOpCourse() {
		return opCourse;
	}

	@Override
	public int getDownloadCourseIdx() {
		return downloadCourseIdx;
	}

}
