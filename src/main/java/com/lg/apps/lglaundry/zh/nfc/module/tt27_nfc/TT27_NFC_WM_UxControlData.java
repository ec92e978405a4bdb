package com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

/**
 * Builds the 14-byte UX control frame of the TT27 washer: the common 12-byte table of
 * WM_UxControlData followed by the operation course and the download course index.
 */
public class TT27_NFC_WM_UxControlData extends WM_UxControlData {

	private static final int COURSE = 0;
	private static final int WASH_OPTION = 1;
	private static final int SPIN_OPTION = 2;
	private static final int WATER_TEMP = 3;
	private static final int RINSE_OPTION = 4;
	private static final int DRY_OPTION = 5;
	private static final int RESERVE_H = 6;
	private static final int RESERVE_M = 7;
	private static final int ONETOUCH = 8;
	private static final int OPTION1 = 9;
	private static final int OPTION2 = 10;
	private static final int OPTION3 = 11;
	private static final int OP_COURSE = 12;
	private static final int DOWNLOAD_COURSE = 13;

	private static final int FRAME_SIZE = 14;

	/**
	 * Each call builds a new frame. A course that is not a TT27_NFC_Course_base has no operation
	 * course, so that byte stays 0.
	 */
	@Override
	public byte[] getUXControlDataFromCourseBase(Course_base course) {
		byte[] uxControlData = new byte[FRAME_SIZE];

		uxControlData[COURSE] = (byte) course.getCourse();
		uxControlData[WASH_OPTION] = (byte) course.getWash();
		uxControlData[SPIN_OPTION] = (byte) course.getSpin();
		uxControlData[WATER_TEMP] = (byte) course.getWaterTemp();
		uxControlData[RINSE_OPTION] = (byte) course.getRinse();
		uxControlData[DRY_OPTION] = (byte) course.getDry();
		uxControlData[RESERVE_H] = (byte) course.getReserveHour();
		uxControlData[RESERVE_M] = (byte) course.getReserveMin();
		uxControlData[ONETOUCH] = (byte) course.getOneTouch();
		uxControlData[OPTION1] = (byte) course.getWmOption1();
		uxControlData[OPTION2] = (byte) course.getWmOption2();
		uxControlData[OPTION3] = (byte) course.getWmOption3();
		if (course instanceof TT27_NFC_Course_base) {
			uxControlData[OP_COURSE] = (byte) ((TT27_NFC_Course_base) course).getOpCourse();
		}
		uxControlData[DOWNLOAD_COURSE] = (byte) course.getDownloadCourseIdx();

		DebugLog.i("TT27_NFC_WM_UxControlData", "UxControl Data : " + Helper.datashow(uxControlData));
		return uxControlData;
	}

	/**
	 * Same frame, with the operation course of a one-touch course at OP_COURSE.
	 */
	public byte[] getUXControlDataFromCourseBase(TT27_NFC_Course_base course) {
		byte[] uxControlData = getUXControlDataFromCourseBase((Course_base) course);
		uxControlData[OP_COURSE] = (byte) course.getOpCourse();
		return uxControlData;
	}

	/**
	 * Builds the frame for a course read back from the use history. The record keeps no reserve
	 * minutes, one-touch index or third option byte, so those stay 0.
	 */
	public static byte[] setUXControlDataFromUseHistory(TT27_NFC_WM_UseHistoryData historydata) {
		byte[] uxControlData = new byte[FRAME_SIZE];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[OPTION1] = (byte) historydata.getOption1();
		uxControlData[OPTION2] = (byte) historydata.getOption2();
		uxControlData[OP_COURSE] = (byte) historydata.getOpCourse();
		uxControlData[DOWNLOAD_COURSE] = (byte) historydata.getDownloadCourseIdx();

		DebugLog.i("TT27_NFC_WM_UxControlData", "History -> UxControl Data : " + Helper.datashow(uxControlData));
		return uxControlData;
	}

}
