package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

/**
 * Builds the 13-byte UX control frame of the Ziant post-D&D washer: the common 12-byte table of
 * WM_UxControlData with the download course at 0x0C, the offset Common.getDownloadCoursePos
 * gives this model.
 */
public class Ziant_W_Post_DD_UxControlData extends WM_UxControlData {

	private static final int COURSE = 0x00;
	private static final int WASH_OPTION = 0x01;
	private static final int SPIN_OPTION = 0x02;
	private static final int WATER_TEMP = 0x03;
	private static final int RINSE_OPTION = 0x04;
	private static final int DRY_OPTION = 0x05;
	private static final int RESERVE_H = 0x06;
	private static final int RESERVE_M = 0x07;
	private static final int ONETOUCH = 0x08;
	private static final int OPTION1 = 0x09;
	private static final int OPTION2 = 0x0A;
	private static final int OPTION3 = 0x0B;
	private static final int DOWNLOAD_COURSE = 0x0C;

	private static final int FRAME_SIZE = 13;

	/**
	 * Each call builds a new frame. This also serves the tub-clean course, which ModelManager
	 * passes through a WM_UxControlData reference. The option words go out as they are, so the
	 * steam, prewash and crease care bits of Ziant_W_Post_DD_Course_base reach OPTION1 unchanged.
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
		uxControlData[DOWNLOAD_COURSE] = (byte) course.getDownloadCourseIdx();

		DebugLog.i("Ziant_W_Post_DD_UxControlData", "UxControl Data : " + Helper.datashow(uxControlData));
		return uxControlData;
	}

	/**
	 * Builds the frame for a course read back from the use history. The record keeps no
	 * one-touch index or third option byte, so those stay 0.
	 */
	public static byte[] setUXControlDataFromUseHistory(Ziant_W_Post_DD_WM_UseHistoryData historydata) {
		byte[] uxControlData = new byte[FRAME_SIZE];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
		uxControlData[OPTION1] = (byte) historydata.getOption1();
		uxControlData[OPTION2] = (byte) historydata.getOption2();
		uxControlData[DOWNLOAD_COURSE] = (byte) historydata.getDownloadCourseIdx();

		DebugLog.i("Ziant_W_Post_DD_UxControlData", "History -> UxControl Data : " + Helper.datashow(uxControlData));
		return uxControlData;
	}

}
