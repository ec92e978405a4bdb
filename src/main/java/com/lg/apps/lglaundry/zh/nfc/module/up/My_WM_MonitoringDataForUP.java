/*
 * Decodes one monitoring byte array from a washing machine into the getters of WM_MonitoringData.
 * The constructor keeps a reference to the array and copies status, error, course and the option
 * indexes into fields. Remaining time, reserve time, smart-grid time, Wi-Fi reception, water level
 * and all flag bits are read from the kept array on every call, so later writes to that array show
 * up there but not in the copied fields. The constructor also collects the three download-course
 * slots into a list that check_downloadedCourse searches. Array bytes are signed, so a slot
 * holding 0xC8 reads as -56.
 */
package com.lg.apps.lglaundry.zh.nfc.module.up;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

/**
 * Monitoring data descriptor of washing machine
 * 
 */
public class My_WM_MonitoringDataForUP extends WM_MonitoringData {

	/**
	 * Byte offsets into the monitoring array. The highest, RINSE_COUNT at 27, means the
	 * constructor needs at least 28 bytes or it throws ArrayIndexOutOfBoundsException.
	 */
	private static final int REMAIN_H = 1;
	private static final int REMAIN_M = 2;
	private static final int COURSE = 5;
	private static final int ERROR = 6;

	private static final int STATUS = 0;
	private static final int WASH_OPTION = 7;
	private static final int SPIN_OPTION = 8;
	private static final int TEMP_OPTION = 9;
	private static final int DOWNLOAD_COURSE1 = 20;
	private static final int DOWNLOAD_COURSE2 = 21;
	private static final int DOWNLOAD_COURSE3 = 22;
	private static final int INIT_H = 3;
	private static final int INIT_M = 4;
	private static final int RESERVE_H = 12;
	private static final int RESERVE_M = 13;
	private static final int RINSE_OPTION = 10;
	private static final int RINSE_COUNT = 27;
	private static final int DRY_LEVEL = 11;
	private static final int OPTION1 = 14;
	private static final int OPTION2 = 15;
	private static final int OPTION3 = 16;
	private static final int WIFI_RECEPTION = 19;
	private static final int SG_REMAIN_H = 17;
	private static final int SG_REMAIN_M = 18;
	private static final int WATER_LEVEL = 23;
	private static final int WATER_FLOW = 24;
	private static final int SOAK_OPTION = 25;
	private static final int COURSE_TYPE = 26;
	

	private static final int BIT0 = 0x00000001;
	private static final int BIT1 = 0x00000002;
	private static final int BIT2 = 0x00000004;
	private static final int BIT3 = 0x00000008;
	private static final int BIT4 = 0x00000010;
	private static final int BIT5 = 0x00000020;
	private static final int BIT6 = 0x00000040;
	private static final int BIT7 = 0x00000080;

	/**
	 * Set once in the constructor from item_backup; unlike the getters that index item_backup
	 * directly, these do not follow later changes to the array.
	 */
	private int courseIdx = 0;
	private int errorIdx = 0;
	private byte[] item_backup;
	private int wm_status = 0;

	private int washIdx = 0;
	private int rinseIdx = 0;
	private int spinIdx = 0;
	private int tempIdx = 0;
	private int dryLevel = 0;
	private int waterFlowIdx = 0;
	private int soakIdx = 0;
	private int CourseTypeIdx = 0;
	private int RinseCount = 0;

	/**
	 * Holds the three converted download-course values in slot order; check_downloadedCourse tests
	 * membership against it.
	 */
	private ArrayList<Integer> downloadCourseList;

	/**
	 * Constructor
	 * 
	 * @param item
	 */
	public My_WM_MonitoringDataForUP(byte[] item) {
		this.item_backup = item; 	// 필드에서는 UX Control Data 값 항상 변화하므로 변수에 임시백업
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
		this.RinseCount = item_backup[RINSE_COUNT];
				
		/**
		 * 필드측에서 와이파이를 지원하기도 전에 다운로드 코스 정보가 올라올 것에 대비하여 monitoringData 정보에서 다운로드 코스 체크하는 구간 적용
		 */
		downloadCourseList = new ArrayList<Integer>();
		// Must come after item_backup is assigned, because getDownCourse1..3 index item_backup.
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(this.getDownCourse1()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(this.getDownCourse2()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(this.getDownCourse3()));
		
		// Both lines print the same bytes, since item_backup and item are the same array
		// reference.
		DebugLog.i("WM_MonitoringData", "item :" + Helper.datashow(item));
		DebugLog.i("WM_MonitoringData", "item_backup :" + Helper.datashow(item_backup));
	}
	
	@Override
	public int getWMStatus(){
		
		return wm_status;
	}

	@Override
	public int getRemain_Hour() {
		
		DebugLog.i("WM_MonitoringData", "" + item_backup[REMAIN_H]);
		return item_backup[REMAIN_H];
	}

	@Override
	public int getRemain_Min() {
		
		DebugLog.i("WM_MonitoringData", "" + item_backup[REMAIN_M]);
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
		return  item_backup[RESERVE_H];
	}

	@Override
	public int getReserved_Min() {
		return  item_backup[RESERVE_M];
	}

	@Override
	public boolean getChildLockState() {
		DebugLog.i("WM_MonitoringForUP", "WM_MON_UP");
		// OPTION2 bit map used by these getters: 0x80 child lock, 0x40 door lock, 0x20 favorite,
		// 0x10 rinse hold, 0x02 smart on, 0x01 initial. Example: OPTION2 = 0xC2 gives child lock,
		// door lock and smart on true and the rest false; the sign extension of a negative byte
		// does not disturb the masked bit.
		return (item_backup[OPTION2] & 0x80) != 0;
	}

	@Override
	public boolean getSmartOnState() {
		return (item_backup[OPTION2] & 0x2) != 0;
	}

	@Override
	public boolean getSteamState() {
		// OPTION1 bit map: 0x80 steam, 0x40 prewash, 0x20 turbo wash, 0x10 medic rinse, 0x08 rinse
		// plus, 0x04 steam softener, 0x02 crease care, 0x01 fresh care.
		return (item_backup[OPTION1] & 0x80) != 0;
	}

	@Override
	public boolean getDoorLockState() {
		return (item_backup[OPTION2] & 0x40) != 0;
	}

	@Override
	public boolean getPrewashState() {
		return (item_backup[OPTION1] & 0x40) != 0;
	}

	@Override
	public boolean getInitialBITState() {
		return (item_backup[OPTION2] & 0x1) != 0;
	}

	@Override
	public boolean getCreaseCareState() {
		return (item_backup[OPTION1] & 0x2) != 0;
	}

	@Override
	public boolean getTurboWash() {
		return (item_backup[OPTION1] & 0x20) != 0;
	}

	@Override
	public boolean getFreshCare() {
		return (item_backup[OPTION1] & 0x1) != 0;
	}

	@Override
	public boolean getMedicRinse() {
		return (item_backup[OPTION1] & 0x10) != 0;
	}

	@Override
	public boolean getRinsePlusState() {
		return (item_backup[OPTION1] & 0x8) != 0;
	}

	@Override
	public boolean getSteamSoftner() {
		return (item_backup[OPTION1] & 0x4) != 0;
	}

	@Override
	public boolean getFavoriteState() {
		return (item_backup[OPTION2] & 0x20) != 0;
	}
	
	@Override
	public boolean getRinseHold() {
		return (item_backup[OPTION2] & 0x10) != 0;
	}

	@Override
	public boolean getSoak() {
		// OPTION3 bit 7 is the only bit of that byte read here.
		return (item_backup[OPTION3] & 0x80) != 0;
	}

	@Override
	public int getStainCareSubIndex() {
		// Fixed at 0, so setUXControlDataFromMonitoringData never writes a stain-care value for
		// this class.
		return 0;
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
	public byte getDownCourse1(){
		// Adds 100 to the slot and narrows back to a byte, keeping only the low 8 bits; a slot
		// value of 5 yields 105.
		return  (byte) (item_backup[DOWNLOAD_COURSE1] + 100) ;
	}
	
	@Override 
	public byte getDownCourse2(){
		return (byte) (item_backup[DOWNLOAD_COURSE2] + 100);
	}
	
	@Override 
	public byte getDownCourse3(){
		return (byte) (item_backup[DOWNLOAD_COURSE3] + 100);
	}
	
	@Override
	public boolean check_downloadedCourse(int courseIdx){
		// Indexes below 100 are accepted without a lookup. From 100 up, the result is true only
		// when downloadCourseList contains the index. Example: if the list holds 105, 110 and 112,
		// then 110 returns true and 111 returns false.
		boolean result = true;
		
		if(courseIdx < 100)
		{
			result=true;
		}
		else if(downloadCourseList == null && courseIdx > 100)
		{
			result=false;
		}
		else
		{
			if(downloadCourseList != null)
			{
				if(downloadCourseList.contains(courseIdx))
				{
					result=true;
				}
				else
				{
					result=false;
				}
			}
			else
			{
				result=false;
			}
		}
		return result;
	}
	@Override
	public int getWaterLevel(){

		// Read live from the array, like the time getters, instead of from a copied field.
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

	@Override
	public int getRinseCount() {

		return RinseCount;
	}
}
