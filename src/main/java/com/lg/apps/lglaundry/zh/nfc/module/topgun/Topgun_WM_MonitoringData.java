/*
 * Decodes a washer monitoring record from a byte array whose slots are named by the index
 * constants. It exposes status, times, course options and bit flags through the WM_MonitoringData
 * getters. The constructor caches some slots in fields and builds the list of downloaded course
 * numbers; the other getters read the stored array on each call. check_downloadedCourse compares a
 * course number against that list and accepts any number below 100 at once.
 */
package com.lg.apps.lglaundry.zh.nfc.module.topgun;

import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

public class Topgun_WM_MonitoringData extends WM_MonitoringData {
	/**
	 * Slot of each value in the record. The array needs at least 29 bytes (DOWNLOAD_COURSE_INDEX
	 * plus one), or the constructor throws ArrayIndexOutOfBoundsException.
	 */
	private static final int STATUS = 0;
	private static final int REMAIN_H = 1;
	private static final int REMAIN_M = 2;
	private static final int INIT_H = 3;
	private static final int INIT_M = 4;
	private static final int COURSE = 5;
	private static final int ERROR = 6;
	private static final int WASH_OPTION = 7;
	private static final int SPIN_OPTION = 8;
	private static final int TEMP_OPTION = 9;
	private static final int RINSE_OPTION = 10;
	private static final int DRY_LEVEL = 11;
	private static final int RESERVE_H = 12;
	private static final int RESERVE_M = 13;
	private static final int OPTION1 = 14;
	private static final int OPTION2 = 15;
	private static final int OPTION3 = 16;
	private static final int SG_REMAIN_H = 17;
	private static final int SG_REMAIN_M = 18;
	private static final int WIFI_RECEPTION = 19;
	private static final int DOWNLOAD_COURSE1 = 20;
	private static final int DOWNLOAD_COURSE2 = 21;
	private static final int DOWNLOAD_COURSE3 = 22;
	private static final int WATER_LEVEL = 23;
	private static final int WATER_FLOW = 24;
	private static final int SOAK_OPTION = 25;
	private static final int COURSE_TYPE = 26;
	private static final int BASE_COURSE = 27;
	private static final int DOWNLOAD_COURSE_INDEX = 28;

	/**
	 * Bit masks for the option bytes; flags are read as (byte & mask) != 0, which the sign
	 * extension of the byte does not affect.
	 */
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	private int courseIdx = 0;
	private int errorIdx = 0;
	private int wm_status = 0;
	private int washIdx = 0;
	private int rinseIdx = 0;
	private int spinIdx = 0;
	private int tempIdx = 0;
	private int dryLevel = 0;
	private int waterFlowIdx = 0;
	private int soakIdx = 0;
	private int CourseTypeIdx = 0;
	private int baseCourseIdx = 0;
	private int downloadCourseIdx = 0;

	/**
	 * Holds the caller's array, not a copy. Later writes to that array show up in the getters that
	 * read it directly, but not in the cached fields.
	 */
	private byte[] item_backup;
	private ArrayList<Integer> downloadCourseList;

	public Topgun_WM_MonitoringData(byte[] item) {
		this.item_backup = item;
		// Each byte is sign-extended to int, so a raw 0xF0 is read as -16.
		wm_status = item_backup[STATUS];
		errorIdx = item_backup[ERROR];
		courseIdx = item_backup[COURSE];
		washIdx = item_backup[WASH_OPTION];
		spinIdx = item_backup[SPIN_OPTION];
		tempIdx = item_backup[TEMP_OPTION];
		rinseIdx = item_backup[RINSE_OPTION];
		dryLevel = item_backup[DRY_LEVEL];
		waterFlowIdx = item_backup[WATER_FLOW];
		soakIdx = item_backup[SOAK_OPTION];
		CourseTypeIdx = item_backup[COURSE_TYPE];
		baseCourseIdx = item_backup[BASE_COURSE];
		downloadCourseIdx = item_backup[DOWNLOAD_COURSE_INDEX];

		// Holds the three download course numbers in slot order, each converted by Helper;
		// check_downloadedCourse searches this list.
		downloadCourseList = new ArrayList<Integer>();
		downloadCourseList
				.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
		downloadCourseList
				.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
		downloadCourseList
				.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));
	}

	@Override
	public int getWMStatus() {
		return wm_status;
	}

	@Override
	public int getRemain_Hour() {
		// Read from the array on each call rather than cached, like the other time, reserve and
		// smart grid getters.
		return item_backup[REMAIN_H];

	}

	@Override
	public int getRemain_Min() {
		return item_backup[REMAIN_M];
	}

	@Override
	public int getInitTime_Hour() {
		return item_backup[INIT_H];
	}

	@Override
	public int getInitTime_Min() {
		return item_backup[INIT_M];
	}

	@Override
	public int getCourse() {
		return courseIdx;
	}

	@Override
	public int getError() {
		return errorIdx;
	}

	@Override
	public int getWashOption() {
		return washIdx;
	}

	@Override
	public int getSpinOption() {
		return spinIdx;
	}

	@Override
	public int getTemperatureOfWater() {
		return tempIdx;
	}

	@Override
	public int getRinseOption() {
		return rinseIdx;
	}

	@Override
	public int getDryLevel() {
		return dryLevel;
	}

	@Override
	public int getReserved_Hour() {
		return item_backup[RESERVE_H];
	}

	@Override
	public int getReserved_Min() {
		return item_backup[RESERVE_M];
	}

	@Override
	public boolean getChildLockState() {
		return (item_backup[OPTION1] & BIT3) != 0;
	}

	/**
	 * Reads the same OPTION1 bit 3 as the overload without arguments, whatever model is passed.
	 */
	public boolean getChildLockState(String model) {
		return (item_backup[OPTION1] & BIT3) != 0;
	}

	@Override
	public boolean getSmartOnState() {
		return (item_backup[OPTION1] & BIT5) != 0;
	}

	/**
	 * Bit 4 of OPTION1, the same bit that Topgun_Course_base.setSteam writes into WmOption1.
	 */
	@Override
	public boolean getSteamState() {
		return (item_backup[OPTION1] & BIT4) != 0;
	}

	@Override
	public boolean getDoorLockState() {
		// Door lock and turbo wash come from OPTION2 (bits 2 and 7) and the initial flag from
		// OPTION3 bit 5; the other flags come from OPTION1.
		return (item_backup[OPTION2] & BIT2) != 0;
	}

	@Override
	public boolean getInitialBITState() {
		return (item_backup[OPTION3] & BIT5) != 0;
	}

	@Override
	public boolean getCreaseCareState() {
		return (item_backup[OPTION1] & BIT0) != 0;
	}

	@Override
	public boolean getTurboWash() {
		return (item_backup[OPTION2] & BIT7) != 0;
	}

	@Override
	public boolean getFreshCare() {
		return (item_backup[OPTION1] & BIT1) != 0;
	}

	@Override
	public int getRemain_Hour_Of_SmartGrid() {
		return item_backup[SG_REMAIN_H];
	}

	@Override
	public int getRemain_Min_Of_SmartGrid() {
		return item_backup[SG_REMAIN_M];
	}

	@Override
	public int getReceptionOfWiFi() {
		return item_backup[WIFI_RECEPTION];
	}

	@Override
	public byte getDownCourse1() {
		// Adds 100 to the stored byte and casts back to byte, so the sum wraps once it passes 127:
		// a stored 20 gives 120, and a stored 28 gives -128.
		return (byte) (item_backup[DOWNLOAD_COURSE1] + 100);
	}

	@Override
	public byte getDownCourse2() {
		return (byte) (item_backup[DOWNLOAD_COURSE2] + 100);
	}

	@Override
	public byte getDownCourse3() {
		return (byte) (item_backup[DOWNLOAD_COURSE3] + 100);
	}

	/**
	 * 
	 * @return 다운로드된 코스면 True 아니면 False
	 */
	@Override
	public boolean check_downloadedCourse(int courseIdx) {
		// Example: 57 gives true at once, while 120 gives true only if 120 is in
		// downloadCourseList. Exactly 100 is not below 100, so it is also looked up in the list.
		boolean result = false;
		if (courseIdx < 100) {
			// In case of base_course
			result = true;
		} else {
			// Without a list, every number of 100 or more gives false. With a list, contains
			// compares the boxed int by value.
			if (downloadCourseList == null && courseIdx > 100) {
				// In case of no information about downloaded_course()
				result = false;
			} else {
				// In case of downloaded_course
				if(downloadCourseList != null)
					result = downloadCourseList.contains(courseIdx);
			}
		}
		return result;
	}

	@Override
	public int getWaterLevel() {
		// Unlike water flow, the water level is not cached and is read from the array on each
		// call.
		return item_backup[WATER_LEVEL];
	}

	@Override
	public int getWaterFlow() {
		return waterFlowIdx;
	}

	@Override
	public int getSoakOption() {
		return soakIdx;
	}

	@Override
	public int getCourseType() {
		return CourseTypeIdx;
	}

	public int getBaseCourseIndex() {
		return baseCourseIdx;
	}

	public int getDownloadCourseIndex() {
		return downloadCourseIdx;
	}

}
