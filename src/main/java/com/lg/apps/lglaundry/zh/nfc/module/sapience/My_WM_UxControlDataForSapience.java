/*
 * Turns washer course settings into a 15-byte UX control array. The two instance methods push a
 * course's values through setters inherited from WM_UxControlData and then read the packed bytes
 * back with getUxControlData, so those setters must run before that read. The static method builds
 * its own array straight from a use-history record, slot by slot, using the index constants below.
 */
package com.lg.apps.lglaundry.zh.nfc.module.sapience;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

public class My_WM_UxControlDataForSapience extends WM_UxControlData{
	/**
	 * Slot indexes into the 15-byte array; index 5 has no constant and is never written here, so
	 * it stays 0 in arrays built by the static method.
	 */
	private static final int COURSE = 0;
	private static final int WASH_OPTION = 1;
	private static final int SPIN_OPTION = 2;
	private static final int WATER_TEMP = 3;
	private static final int RINSE_OPTION = 4;
	private static final int WATER_LEVEL_TL = 6;
	private static final int WATER_FLOW_TL = 7;
	private static final int SOAK_TL = 8;
	private static final int RESERVE_H_TL = 9;
	private static final int RESERVE_M_TL = 10;
	private static final int DOWNLOAD_COURSE_TL = 11;
	private static final int OPTION1_TL = 12;
	private static final int OPTION2_TL = 13;
	private static final int OPTION3_TL = 14;
	private byte[] uxControlData = new byte[15];
	
	@Override
	public byte[] getUXControlDataFromCourseBase(Course_base course) {
		// Fills the base course fields plus the one-touch index; the TL-only slots (water level,
		// water flow, soak, download course) are not set on this path.
		setCourseIdx(course.getCourse());
		setDryLevelIdx(course.getDry());
		setOption1(course.getWmOption1());
		setOption2(course.getWmOption2());
		setOption3(course.getWmOption3());
		setRinseOptionIdx(course.getRinse());
		setRservedHour(course.getReserveHour());
		setRservedMin(course.getReserveMin());
		setSpinOptionIdx(course.getSpin());
		setWashOptionIdx(course.getWash());
		setWaterTempIdx(course.getWaterTemp());
		setOneTouchIdx(course.getOneTouch());
		byte[] sendData = getUxControlData();
		return sendData;
	}
	
	@Override
	public byte[] getUXControlDataFromDownloadCourseTL(Course_base course) {
		// TL variant: sets the shared course fields, then the TL-specific ones, then the options
		// through the TL setters rather than setOption1..3; the one-touch index is not set here.
		setCourseIdx(course.getCourse());
		setWashOptionIdx(course.getWash());
		setSpinOptionIdx(course.getSpin());
		setWaterTempIdx(course.getWaterTemp());
		setRinseOptionIdx(course.getRinse());
		setDryLevelIdx(course.getDry());
		
		setWaterLevelTL(course.getWLevel());
		setWaterFlowTL(course.getWFlow());
		setSoakTL(course.getSoak());
		
		setReservedHourTL(course.getReserveHour());
		setReservedMinTL(course.getReserveMin());
		
		setDownloadCourseIdxTL(course.getDownloadCourseIdx());
		
		setOption1TL(course.getWmOption1());
		setOption2TL(course.getWmOption2());
		setOption3TL(course.getWmOption3());
		
		byte[] sendData = getUxControlData();
		return sendData;
	}

	public static byte[] setUXControlDataFromUseHistoryForTL(My_WM_UseHistoryDataForSapience historydata) {
		// A new array on each call, separate from the instance field of the same name.
		byte[] uxControlData = new byte[15];
		// Each (byte) cast keeps only the low 8 bits, e.g. an index of 300 becomes 44.
		uxControlData[COURSE] = (byte)historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte)historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte)historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte)historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte)historydata.getRinsingOptionIdx();
		uxControlData[WATER_LEVEL_TL] = (byte) historydata.getWLevelIdx();
		uxControlData[WATER_FLOW_TL] = (byte) historydata.getWFlowIdx();
		uxControlData[SOAK_TL] = (byte) historydata.getSoakIdx();
		uxControlData[RESERVE_H_TL] = (byte) historydata.getreserved_HourForTL();
		uxControlData[RESERVE_M_TL] = (byte) historydata.getreserved_MinForTL();
		uxControlData[DOWNLOAD_COURSE_TL] = (byte) historydata.getDownloadCourseIdx();

		
		uxControlData[OPTION1_TL] = (byte) historydata.getOption1TL();
		uxControlData[OPTION2_TL] = (byte) historydata.getOption2TL();
		// Option 3 is always written as 0, whatever the history record holds.
		uxControlData[OPTION3_TL] = 0;
		
		return uxControlData;

	}

}
