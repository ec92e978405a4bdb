/*
 * Decodes one washer monitoring record, a byte array read at fixed offsets, for the getters
 * WM_MonitoringData declares. The constructor copies status, error, course and option indices into
 * fields. Remaining, initial and reserve times, water level, Wi-Fi reception and every flag are
 * read from the stored array on each call. Flags test single bits of the three option bytes. The
 * constructor also turns the three download-course slots into a list that check_downloadedCourse
 * searches.
 */
package com.lg.apps.lglaundry.zh.nfc.module.sapience;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

public class My_WM_MonitoringDataForSapience extends WM_MonitoringData{
	/**
	 * Byte offsets into the record; the highest is 26, so the array needs at least 27 bytes, or
	 * the constructor throws ArrayIndexOutOfBoundsException.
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
	
	/**
	 * Copied once from signed bytes, so a raw byte of 0x80 or above becomes a negative index.
	 */
	private int courseIdx = 0;
	private int errorIdx = 0;
	private int wm_status =0;
	private int washIdx =0;
	private int rinseIdx = 0;
	private int spinIdx = 0;
	private int tempIdx = 0;
	private int dryLevel = 0;
	private int waterFlowIdx = 0;
	private int soakIdx = 0;
	private int CourseTypeIdx = 0;

	private ArrayList<Integer> downloadCourseList;

	/**
	 * Keeps the caller's array itself, not a copy: getters that read it see later writes by the
	 * caller, while the fields copied in the constructor do not.
	 */
	private byte[] item_backup;

	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;

	public My_WM_MonitoringDataForSapience(byte[] item) {
		this.item_backup = item;
		this.wm_status = item_backup[STATUS];
		this.errorIdx = item_backup[ERROR];
		this.courseIdx = item_backup[COURSE];
		this.washIdx = item_backup[WASH_OPTION];
		this.spinIdx = item_backup[SPIN_OPTION];
		this.tempIdx = item_backup[TEMP_OPTION];
		this.rinseIdx = item_backup[RINSE_OPTION];
		this.dryLevel = item_backup[DRY_LEVEL];
		this.waterFlowIdx = item_backup[WATER_FLOW];
		this.soakIdx = item_backup[SOAK_OPTION];
		this.CourseTypeIdx = item_backup[COURSE_TYPE];
		
		this.downloadCourseList = new ArrayList<Integer>();		
		// List order follows slots 1, 2 and 3; each entry is the offset byte from the matching
		// getter below, passed through Helper's conversion.
		this.downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
		this.downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
		this.downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));

		DebugLog.i("WM_MonitoringData","item :"+Helper.datashow(item));
		DebugLog.i("WM_MonitoringData","item_backup :"+Helper.datashow(item_backup));
	}
	@Override
	public int getWMStatus(){
		DebugLog.i("My_MonitroingDataforsapience","My_MonitroingData : "+wm_status);
		return wm_status;
	}
	@Override
	public int getRemain_Hour(){
		DebugLog.i("WM_MonitoringData",""+item_backup[REMAIN_H]);
		return item_backup[REMAIN_H];
	}
	@Override
	public int getRemain_Min(){
		DebugLog.i("WM_MonitoringData",""+item_backup[REMAIN_M]);
		return item_backup[REMAIN_M];
	}
	@Override
	public int getInitTime_Hour(){
		return item_backup[INIT_H];
	}
	@Override
	public int getInitTime_Min(){
		return item_backup[INIT_M];
	}
	@Override
	public int getCourse(){
		return courseIdx;
	}
	@Override
	public int getError(){
		return errorIdx;
	}

	@Override
	public int getWashOption(){
		return washIdx;
	}
	@Override
	public int getSpinOption(){
		return spinIdx;
	}
	@Override
	public int getTemperatureOfWater(){
		return tempIdx;
	}
	@Override
	public int getRinseOption(){
		return rinseIdx;
	}	

	@Override
	public int getDryLevel(){
		return dryLevel;
	}
	@Override
	public int getReserved_Hour(){
		return item_backup[RESERVE_H];
	}
	@Override
	public int getReserved_Min(){
		return item_backup[RESERVE_M];
	}
	@Override
	public boolean getChildLockState(){
		// Child lock is bit 0 of OPTION1; bits 1, 2, 3, 5 and 6 of the same byte feed the next
		// getters.
		DebugLog.i("MY_WM_MonitoringDataforsapience","sapience childLock  : "+(item_backup[OPTION1]&BIT0));
		return (item_backup[OPTION1]&BIT0) != 0;
	}
	@Override
	public boolean getSmartOnState(){
		return (item_backup[OPTION1]&BIT1) != 0;
	}
	@Override
	public boolean getSteamState(){
		return (item_backup[OPTION1]&BIT2) != 0; 
	}
	@Override
	public boolean getDoorLockState(){
		return (item_backup[OPTION1]&BIT3) != 0;
	}
	@Override
	public boolean getDetergentState(){
		return (item_backup[OPTION1]&BIT5) != 0;
	}
	@Override
	public boolean getInitialBITState(){
		return (item_backup[OPTION1]&BIT6) != 0;
	}
	@Override
	public boolean getCreaseCareState(){
		// OPTION2 supplies bits 1, 2 and 7 to these getters, and OPTION3 supplies bits 3, 4, 5 and
		// 7.
		return (item_backup[OPTION2]&BIT1) != 0;
	}
	@Override
	public boolean getTurboWash(){
		return (item_backup[OPTION2]&BIT2) != 0;
	}
	@Override
	public boolean getFreshCare(){
		return (item_backup[OPTION2]&BIT7) != 0;
	}
	@Override
	public boolean getECOSensorEnableState(){
		return (item_backup[OPTION3]&BIT3) != 0;
	}
	@Override
	public boolean getECOSensingResultState(){
		return (item_backup[OPTION3]&BIT4) != 0;
	}
	@Override
	public boolean getSpeedCycleState(){
		return (item_backup[OPTION3]&BIT5) != 0;
	}
	@Override
	public boolean getSmartGridState(){
		return (item_backup[OPTION3]&BIT7) != 0;
	}
	@Override
	public int getRemain_Hour_Of_SmartGrid(){
		return item_backup[SG_REMAIN_H];
	}
	@Override
	public int getRemain_Min_Of_SmartGrid(){
		return item_backup[SG_REMAIN_M];
	}
	@Override
	public int getReceptionOfWiFi(){
		return item_backup[WIFI_RECEPTION];
	}

	// Downloaded course numbers are stored offset by 100
	@Override
	public byte getDownCourse1() {	
		// Adds 100 in int arithmetic and casts back to byte, so a stored 5 gives 105, while a
		// stored 30 gives 130, which wraps to -126.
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

	@Override
	public boolean check_downloadedCourse(int courseIdx) {
		// Any index under 100 counts as available without consulting the list.
		if(courseIdx<100){
			return true;
		}
		else if(downloadCourseList==null&&courseIdx>100){			
			return false;
		}
		else if(downloadCourseList!=null && downloadCourseList.contains(courseIdx)){			
			// Indices of 100 and above, including exactly 100, pass only when the list built from
			// the three download slots contains them.
			return true;
		}
		else{
			return false;
		}		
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
	public int getCourseType()
	{
		return CourseTypeIdx;
	}
}
