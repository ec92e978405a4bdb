/*
 * Decodes a washer monitoring record read from an NFC tag into status, time, course, option and
 * flag values. The constructor keeps a reference to the raw array, caches several single-byte
 * fields in ints and builds a list from the three download-course slots; the other getters read
 * the array on each call. Byte offsets come from the position constants, and each single-bit flag
 * is tested by masking an option byte with one of the BIT constants. check_downloadedCourse relies
 * on that list for course indices of 100 and above.
 */
package com.lg.apps.lglaundry.zh.nfc.module;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

/**
 * Class for the logic of TAG - WM_Monitoring_Data
 * 
 */
public class My_WM_MonitoringData extends WM_MonitoringData {
	//Byte positions in the monitoring data
	private static final int STATUS         	= 0; 
	private static final int REMAIN_H       	= 1;
	private static final int REMAIN_M       	= 2;
	private static final int INIT_H         	= 3;
	private static final int INIT_M         	= 4;
	private static final int COURSE			 	= 5;
	private static final int ERROR          	= 6;
	private static final int WASH_OPTION    	= 7;
	private static final int SPIN_OPTION    	= 8;
	private static final int TEMP_OPTION    	= 9;
	private static final int RINSE_OPTION		= 10;
	private static final int DRY_LEVEL  	 	= 11;
	private static final int RESERVE_H			= 12;
	private static final int RESERVE_M  		= 13;	
	private static final int OPTION1	    	= 14;
	private static final int OPTION2        	= 15; 
	private static final int OPTION3        	= 16;
	private static final int SG_REMAIN_H    	= 17;
	private static final int SG_REMAIN_M    	= 18; 
	private static final int WIFI_RECEPTION		= 19;
	private static final int DOWNLOAD_COURSE1   = 20;
	private static final int DOWNLOAD_COURSE2	= 21;
	private static final int DOWNLOAD_COURSE3 	= 22;
	private static final int WATER_LEVEL		= 23;
	private static final int WATER_FLOW			= 24;
	private static final int SOAK_OPTION		= 25;
	private static final int COURSE_TYPE		= 26;
	//Bit Mask
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	//Class member
	private int courseIdx = 0;
	private int errorIdx = 0;
	private int wm_status = 0;
	private int washIdx = 0;
	private int rinseIdx= 0;
	private int spinIdx = 0;
	private int tempIdx = 0;
	private int dryLevel = 0;
	private int waterFlowIdx = 0;
	private int soakIdx = 0;
	private int CourseTypeIdx = 0;	
	private ArrayList<Integer> downloadCourseList;	
	
	private byte[] item_backup;
	
	/**
	 * The array must hold at least 27 bytes, since the constructor reads up to offset 26
	 * (COURSE_TYPE); a shorter array throws ArrayIndexOutOfBoundsException here.
	 */
	public My_WM_MonitoringData(byte[] item) {
		super(item);
		// Stores the caller's array itself, not a copy: getters that read item_backup see later
		// writes to it, while the fields cached below keep the values from construction time.
		item_backup = item;
		
		// Java bytes are signed, so a raw value from 0x80 to 0xFF is cached as a negative int, for
		// example 0xFE becomes -2; the same holds for every getter that returns a byte directly.
		wm_status = item_backup[STATUS];
		errorIdx = (int)item_backup[ERROR];
		courseIdx = (int)item_backup[COURSE];
		washIdx = (int)item_backup[WASH_OPTION];
		spinIdx = (int)item_backup[SPIN_OPTION];
		tempIdx= (int)item_backup[TEMP_OPTION];
		rinseIdx = (int)item_backup[RINSE_OPTION];
		dryLevel = (int)item_backup[DRY_LEVEL];
		waterFlowIdx = (int)item_backup[WATER_FLOW];
		soakIdx = (int)item_backup[SOAK_OPTION];
		CourseTypeIdx = (int)item_backup[COURSE_TYPE];
		
		// Each slot is offset by 100 and wrapped to a byte before conversion, giving the same byte
		// getDownCourse1 to getDownCourse3 return; a stored 5 becomes 105, while a stored 30 gives
		// 130, which wraps to -126.
		downloadCourseList = new ArrayList<Integer>();
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt((byte)(item_backup[DOWNLOAD_COURSE1]+100)));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt((byte)(item_backup[DOWNLOAD_COURSE2]+100)));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt((byte)(item_backup[DOWNLOAD_COURSE3]+100)));
		DebugLog.i("WM_MonitoringData","item :" + Helper.datashow(item));
		DebugLog.i("WM_MonitoringData","item_backup :" + Helper.datashow(item_backup));
	}
	
	@Override
	public int getWMStatus() {
		return wm_status;
	}

	@Override
	public int getRemain_Hour() {
		DebugLog.i("WM_MonitoringData", ""+item_backup[REMAIN_H]);
		return item_backup[REMAIN_H];
	}

	@Override
	public int getRemain_Min() {
		DebugLog.i("WM_MonitoringData", ""+item_backup[REMAIN_M]);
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

	/**
	 * Models for which Common.isUPModel is true keep the child-lock flag in the top bit of
	 * OPTION2; all other models keep it in the lowest bit of OPTION1.
	 */
	public boolean getChildLockState(String model) {
		
		if(Common.isUPModel(model)){
			return (item_backup[OPTION2] & BIT7) != 0;
		}else {
			return (item_backup[OPTION1] & BIT0) != 0;
		}
	}

	@Override
	public boolean getSmartOnState() {
		// The byte is sign-extended before masking, but each mask keeps one bit from 0 to 7, so
		// the test also holds for negative bytes: 0x83 (-125) & BIT1 is 2, so the flag is on.
		return (item_backup[OPTION1] & BIT1) != 0;
	}

	@Override
	public boolean getSteamState() {
		return (item_backup[OPTION1] & BIT2) != 0;
		
	}

	@Override
	public boolean getDoorLockState() {
		return (item_backup[OPTION1] & BIT3) != 0;
	}

	@Override
	public boolean getDetergentState() {
		return (item_backup[OPTION1] & BIT5) != 0;
	}

	@Override
	public boolean getInitialBITState() {
		return (item_backup[OPTION1] & BIT6) != 0;
	}

	@Override
	public boolean getCreaseCareState() {		
		return (item_backup[OPTION2] & BIT1) != 0;
	}

	@Override
	public boolean getTurboWash() {
		return (item_backup[OPTION2] & BIT2) != 0;
	}

	@Override
	public boolean getFreshCare() {
		return (item_backup[OPTION2] & BIT7) != 0;
	}

	@Override
	public boolean getECOSensorEnableState() {
		return (item_backup[OPTION3] & BIT3) != 0;
	}

	@Override
	public boolean getECOSensingResultState() {
		return (item_backup[OPTION3] & BIT4) != 0;
	}

	@Override
	public boolean getSpeedCycleState() {
		return (item_backup[OPTION3] & BIT5) != 0;
	}

	@Override
	public boolean getSmartGridState() {
		return (item_backup[OPTION3] & BIT7) != 0;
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
		// Adds the same 100 offset used when building downloadCourseList and wraps to a signed
		// byte, so a stored 27 returns 127 but 28 returns -128.
		return (byte) (item_backup[DOWNLOAD_COURSE1]+100);
	}

	@Override
	public byte getDownCourse2() {
		return (byte) (item_backup[DOWNLOAD_COURSE2]+100);
	}

	@Override
	public byte getDownCourse3() {
		return (byte) (item_backup[DOWNLOAD_COURSE3]+100);
	}

	/**
	 * Indices below 100 count as built-in courses and always pass; any other index passes only if
	 * it equals one of the three converted download slots built in the constructor.
	 */
	@Override
	public boolean check_downloadedCourse(int courseIdx) {
		//Check Default course on WM tag
		if(courseIdx <100)
		{
			return true;
		}else if((null == downloadCourseList) && (courseIdx >100))
		{
			return false;
		}else if(null != downloadCourseList)
		{
			// courseIdx is autoboxed to an Integer and contains compares with equals, so the match
			// is by value.
			if(downloadCourseList.contains(courseIdx))
			{
				return true;
			}else
			{
				return false;
			}
		}
		
		return false;
	}

	@Override
	public int getWaterLevel() {
		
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
}
