/*
 * Packs a washer's course settings into a 10-byte UX control array, with one byte per setting at
 * the fixed offsets below. The source is either a course-base object or a use-history record. Both
 * builders fill the same ten offsets, so their results have the same layout. The history builder
 * does not copy a steam value; it works it out from the course and download-course indexes. Each
 * value is narrowed with a byte cast, and both builders log their values through DebugLog.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

/**
 * Description: 전달 받은 코스정보 데이터로 UX 컨트롤 데이터를 만든다.
 */
public class ZiantWD_WM_UxControlData extends WM_UxControlData {
	
	//Course Base Case
	private final static int COURSE 				= 0x0000;//1BYTE
	/**
	 * Offsets 0x0000 to 0x0009 index the ten bytes of the array, so each constant must stay below
	 * the length of 10 used in both builders; two constants with the same value would make one
	 * field overwrite the other.
	 */
	private final static int DOWNLOAD_COURSE 		= 0x0001;//1BYTE
	private final static int RINSE 					= 0x0002;//1BYTE
	private final static int TEMP 					= 0x0003;//1BYTE
	private final static int SPIN 					= 0x0004;//1BYTE
	private final static int WASHDRY				= 0x0005;//1BYTE
	private final static int OPTION1 				= 0x0006;//1BYTE
	private final static int OPTION2 				= 0x0007;//1BYTE
	private final static int RESERVE_H 				= 0x0008;//1BYTE
	private final static int STEAM 		   			= 0x0009;//1BYTE
	
	/**
	 * Copies the ten course-base values into their offsets in a new array. The byte cast keeps
	 * only the low 8 bits, so an index of 300 is stored as 44. Logging casts the byte back to int
	 * with sign extension, so a stored 200 is printed as -56.
	 */
	public byte[] getUXControlDataFromCourseBase(ZiantWD_Course_base course) {
		byte[] uxControlData = new byte[10];

		uxControlData[COURSE] = (byte) course.getCourse(); // Base Course idx
		uxControlData[DOWNLOAD_COURSE] = (byte) course.getDownloadCourseIdx(); // Download Course idx
		uxControlData[RINSE] = (byte) course.getRinse();   // Rinse idx
		uxControlData[TEMP] = (byte) course.getWaterTemp(); // Temp idx
		uxControlData[SPIN] = (byte) course.getSpin(); // Spin idx
		uxControlData[WASHDRY] = (byte) course.getWashOpt_Dry(); // WashDry idx
		uxControlData[OPTION1] = (byte) course.getWmOption1(); // Option1 value
		uxControlData[OPTION2] = (byte) course.getWmOption2(); // Option2 value
		uxControlData[RESERVE_H] = (byte) course.getReserveHour(); // Reserved time hour idx
		uxControlData[STEAM] = (byte) course.getSteam();		// Steam

		DebugLog.i("CourseBase -> Control Data", "0. Base Course = " + (int) uxControlData[COURSE]);
		DebugLog.i("CourseBase -> Control Data", "1. Download Course = " + (int) uxControlData[DOWNLOAD_COURSE]);
		DebugLog.i("CourseBase -> Control Data", "2. Rinse = " + (int) uxControlData[RINSE]);
		DebugLog.i("CourseBase -> Control Data", "3. Temp = " + (int) uxControlData[TEMP]);
		DebugLog.i("CourseBase -> Control Data", "4. Spin = " + (int) uxControlData[SPIN]);
		DebugLog.i("CourseBase -> Control Data", "5. WashDry = " + (int) uxControlData[WASHDRY]);
		DebugLog.i("CourseBase -> Control Data", "6. Option 1 = " + (int) uxControlData[OPTION1]);
		DebugLog.i("CourseBase -> Control Data", "7. Option 2 = " + (int) uxControlData[OPTION2]);
		DebugLog.i("CourseBase -> Control Data", "8. Reserve Hour = " + (int) uxControlData[RESERVE_H]);
		DebugLog.i("CourseBase -> Control Data", "9. Steam = " + (int) uxControlData[STEAM]);
		return uxControlData;
	}
	
	
	/** History 사용 이력으로 기계에 쓸 데이터를 만든다.
	 * @param historydata ZiantWD_WM_UseHistoryData
	 * @return 이력데이터전달용 nfcData
	 */
	public static byte[] setUXControlDataFromUseHistory(ZiantWD_WM_UseHistoryData historydata) {

		// Static, unlike the course-base builder, so it needs no instance. Offsets 0 to 8 copy
		// history fields with byte narrowing, and offset 9 is computed below instead of copied.
		byte[] uxControlData = new byte[10];
		uxControlData[COURSE] = (byte) historydata.getCourseIdx(); // Base Course value_1
		uxControlData[DOWNLOAD_COURSE] = (byte) historydata.getDownloadCourseIdx(); // Download Course value_2
		uxControlData[RINSE] = (byte) historydata.getRinsingOptionIdx(); // Rinse value_3
		uxControlData[TEMP] = (byte) historydata.getTemperatureOfWaterIdx(); // Temp value_4
		uxControlData[SPIN] = (byte) historydata.getSpinOptionIdx(); // Spin value_5
		uxControlData[WASHDRY] = (byte) historydata.getWashOpt_Dry();
		uxControlData[OPTION1] = (byte) historydata.getOption1(); // Option1 value_6
		uxControlData[OPTION2] = (byte) historydata.getOption2(); // Option2 value_7
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour(); // Reserved time hour_8
		// Steam value is derived from the base course and download course
		if (historydata.getCourseIdx() == 0x01) {
			if (historydata.getDownloadCourseIdx() == 0x07) {
				uxControlData[STEAM] = 1;
			} else {
				uxControlData[STEAM] = 2;
			}
		}else if (historydata.getCourseIdx() == 0x02) {
				uxControlData[STEAM] = 1;
		}else {
			uxControlData[STEAM] = 0;
		}

		// The log reads the history getters again instead of the array, casting through byte so
		// the printed numbers match the stored bytes.
		DebugLog.i("History -> Control Data", "0. Base Course = " + (int) (byte) historydata.getCourseIdx());
		DebugLog.i("History -> Control Data", "1. Download Course = " + (int) (byte) historydata.getDownloadCourseIdx());
		DebugLog.i("History -> Control Data", "2. Rinse = " + (int) (byte) historydata.getRinsingOptionIdx());
		DebugLog.i("History -> Control Data", "3. Temp = " + (int) (byte) historydata.getTemperatureOfWaterIdx());
		DebugLog.i("History -> Control Data", "4. Spin = " + (int) (byte) historydata.getSpinOptionIdx());
		DebugLog.i("History -> Control Data", "5. WashDry = " + (int) (byte) historydata.getWashOpt_Dry());
		DebugLog.i("History -> Control Data", "6. Option 1 = " + (int) (byte) historydata.getOption1());
		DebugLog.i("History -> Control Data", "7. Option 2 = " + (int) (byte) historydata.getOption2());
		DebugLog.i("History -> Control Data", "8. Reserve Hour = " + (int) (byte) historydata.getreserved_Hour());
		DebugLog.i("History -> Control Data", "9. Steam = Empty");
		return uxControlData;
	}
	
}
