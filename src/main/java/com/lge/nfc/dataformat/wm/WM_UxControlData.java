/*
 * Builds the byte arrays sent as washer UX control data in two layouts: a standard one holding
 * course through options at indices 0 to 11 plus an extra byte at 12, and a TL one that shares
 * indices 0 to 5 but puts water level, flow, soak, reserve time, downloaded course and options at
 * 6 to 14. The instance setters all write into one 15-byte buffer that is never cleared, and
 * getUxControlData hands out that same array, so successive fills overlap and bytes a fill does
 * not write keep earlier values. The static builders and setUXControlDataFromMonitoringData
 * instead allocate a fresh zeroed array on each call and set option bits from boolean flags.
 */
package com.lge.nfc.dataformat.wm;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.util.Helper;

public class WM_UxControlData {

	/*
	 * Ux Control Data Table
	 * 	
	 * [0]	Course
	 * [1]	WashOption
	 * [2]	SpinOption
	 * [3]	WaterTemp
	 * [4]	RinseOption
	 * [5]	DryLevel
	 * [6]	Reserve (Hour)
	 * [7]	Reserve (Min)
	 * [8]	OneTouch 
	 * [9]	WMOption1(SmartOn, Steam)
	 * [10]	WMOption2(FreshCare, CreaseCare, Turbo)
	 * [11]	WMOption3
	 */

	private static final int COURSE = 0;
	private static final int WASH_OPTION = 1;
	private static final int SPIN_OPTION = 2;
	private static final int WATER_TEMP = 3;
	private static final int RINSE_OPTION = 4;
	private static final int DRY_OPTION = 5;
	private static final int RESERVE_H = 6;	// reserve hour
	private static final int RESERVE_M = 7;	// reserve minute
	private static final int ONETOUCH = 8; 
	private static final int OPTION1 = 9;				// WMOption1(SmartOn, Steam)
	private static final int OPTION2 = 10;				// WMOption2(FreshCare, CreaseCare, Turbo)
	private static final int OPTION3 = 11;				// WMOption3

	// TL layout
	private static final int WATER_LEVEL_TL = 6;
	private static final int WATER_FLOW_TL = 7;
	private static final int SOAK_TL = 8;
	private static final int RESERVE_H_TL = 9;	// reserve hour
	private static final int RESERVE_M_TL = 10;	// reserve minute
	private static final int DOWNLOAD_COURSE_TL = 11;
	private static final int OPTION1_TL = 12;
	private static final int OPTION2_TL = 13;
	private static final int OPTION3_TL = 14;

	/**
	 * Masks 0x02, 0x04 and 0x80 pack boolean flags into the option bytes.
	 */
	private static final int BIT1 = 0x00000002;
	private static final int BIT2 = 0x00000004;
	private static final int BIT7 = 0x00000080;

	/**
	 * Sized for the TL layout; standard fills use indices 0 to 11 and, through setOption2, index
	 * 12.
	 */
	private byte[] uxControlData = new byte[15];
	
	public void setCourseIdx(int couseIdx){
		// Each setter keeps only the low 8 bits of its argument, so 300 is stored as 44.
		uxControlData[COURSE] = (byte) couseIdx;
	}
	public void setWashOptionIdx(int washOptIdx){
		uxControlData[WASH_OPTION] = (byte) washOptIdx;
	}
	public void setSpinOptionIdx(int spinOptIdx){
		uxControlData[SPIN_OPTION] = (byte) spinOptIdx;
	}
	public void setWaterTempIdx(int tempIdx){
		uxControlData[WATER_TEMP] = (byte) tempIdx;
	}
	public void setRinseOptionIdx(int rinseIdx){
		uxControlData[RINSE_OPTION] = (byte) rinseIdx;
	}
	public void setDryLevelIdx(int dryLevel){
		uxControlData[DRY_OPTION] = (byte) dryLevel;
	}
	public void setRservedHour(int reservedH){
		uxControlData[RESERVE_H] = (byte) reservedH;
	}
	public void setRservedMin(int reservedM){
		uxControlData[RESERVE_M] = (byte) reservedM;
	}
	public void setOneTouchIdx(int idx){
		uxControlData[ONETOUCH] = (byte) idx;
	}
	public void setOption1(int option1){
		uxControlData[OPTION1] = (byte) option1;
	}
	/**
	 * Index 12 gets 0x04 whenever option2 has the fresh-care bit 0x80 set, even with other bits,
	 * and nothing here ever clears it.
	 */
	public void setOption2(int option2){
		uxControlData[OPTION2] = (byte) option2;
		
		// fresh care also sets its time byte
		if( (option2 & BIT7) != 0 )
			uxControlData[OPTION1_TL] = 0x04;
			
	}
	public void setOption3(int option3){
		uxControlData[OPTION3] = (byte) option3;
	}
	
	// TL setter
	public void setWaterLevelTL(int wlevel){
		uxControlData[WATER_LEVEL_TL] = (byte) wlevel;
	}
	public void setWaterFlowTL(int wflow){
		uxControlData[WATER_FLOW_TL] = (byte) wflow;
	}
	public void setSoakTL(int soak){
		uxControlData[SOAK_TL] = (byte) soak;
	}
	public void setReservedHourTL(int reservedH){
		uxControlData[RESERVE_H_TL] = (byte) reservedH;
	}
	public void setReservedMinTL(int reservedM){
		uxControlData[RESERVE_M_TL] = (byte) reservedM;
	}
	public void setDownloadCourseIdxTL(int downloadCourseIdx){
		uxControlData[DOWNLOAD_COURSE_TL] = (byte) downloadCourseIdx;
	}
	public void setOption1TL(int option1){
		uxControlData[OPTION1_TL] = (byte) option1;
	}
	public void setOption2TL(int option2){
		uxControlData[OPTION2_TL] = (byte) option2;
	}
	public void setOption3TL(int option3){
		uxControlData[OPTION3_TL] = (byte) option3;
	}
	
	
	public byte[] getUxControlData(){
		// Returns the internal buffer, not a copy, so a later setter call changes an array already
		// handed out.
		DebugLog.i("WM_UxControlData", "UxControl Data : "+ Helper.datashow(uxControlData));
		return uxControlData;
	}
	
	public byte[] getUXControlDataFromCourseBase(Course_base course){

		// Writes indices 0 to 11 only; indices 13 and 14, and 12 unless fresh care is set, keep
		// whatever an earlier TL fill left there.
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

	public static byte[] setUXControlDataFromUseHistory(WM_UseHistoryData historydata){
		
		// A fresh 13-byte array, so unset flags and the one-touch byte stay 0 and nothing from
		// earlier calls carries over.
		byte[] uxControlData = new byte[13];
		
		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
		// Smart-ready sets 0x02 and steam 0x04 in option1; fresh care sets 0x80 in option2 and
		// byte 12 to 0x04, crease care sets 0x02 and turbo 0x04. Example: steam plus turbo gives
		// option1 0x04 and option2 0x04, with byte 12 left at 0.
		if(historydata.getFlagOfSmartReady()){
			uxControlData[OPTION1] |= (byte) BIT1;
		}
		if(historydata.getFlagOfSteam()){
			uxControlData[OPTION1] |= (byte) BIT2;
		}
		if(historydata.getFlagOfFreshCare()){
			uxControlData[OPTION2] |= (byte) BIT7;
			uxControlData[12] = 0x04;
		}
		if(historydata.getFlagOfCreaseCare()){
			uxControlData[OPTION2] |= (byte) BIT1;
		}
		if(historydata.getFlagOfTurboWash()){
			uxControlData[OPTION2] |= (byte) BIT2;
		}

		// Option3 is always sent as 0 in this layout.
		uxControlData[OPTION3] = (byte) 0;

		return uxControlData;
	}

	/**
	 * Same packing as the use-history builder, but fed from monitoring state; it leaves the
	 * instance buffer untouched.
	 */
	public byte[] setUXControlDataFromMonitoringData(WM_MonitoringData monitoringData){
		
		byte[] uxControlData = new byte[13];
		
		uxControlData[COURSE] = (byte) monitoringData.getCourse();
		uxControlData[WASH_OPTION] = (byte) monitoringData.getWashOption();
		uxControlData[SPIN_OPTION] = (byte) monitoringData.getSpinOption();
		uxControlData[WATER_TEMP] = (byte) monitoringData.getTemperatureOfWater();
		uxControlData[RINSE_OPTION] = (byte) monitoringData.getRinseOption();
		uxControlData[DRY_OPTION] = (byte) monitoringData.getDryLevel();
		uxControlData[RESERVE_H] = (byte) monitoringData.getReserved_Hour();
		uxControlData[RESERVE_M] = (byte) monitoringData.getReserved_Min();
		if(monitoringData.getSmartOnState()){
			uxControlData[OPTION1] |= (byte) BIT1;
		}
		if(monitoringData.getSteamState()){
			uxControlData[OPTION1] |= (byte) BIT2;
		}
		if(monitoringData.getFreshCare()){
			uxControlData[OPTION2] |= (byte) BIT7;
			uxControlData[12] = 0x04;
		}
		if(monitoringData.getCreaseCareState()){
			uxControlData[OPTION2] |= (byte) BIT1;
		}
		if(monitoringData.getTurboWash()){
			uxControlData[OPTION2] |= (byte) BIT2;
		}
		uxControlData[OPTION3] = (byte) 0;
		
		return uxControlData;
	}

	public byte[] getUXControlDataFromDownloadCourseTL(Course_base course){

		// Writes every index from 0 to 14 in TL layout, so no earlier standard fill survives;
		// index 12 takes wmOption1 as is, and setOption2TL writes index 13 directly, so the
		// fresh-care side effect of setOption2 does not apply.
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

	public static byte[] setUXControlDataFromUseHistoryForTL(WM_UseHistoryData historydata){

		// A fresh 15-byte TL array; reserve time comes from the TL-specific getters and lands at
		// indices 9 and 10, not 6 and 7.
		byte[] uxControlData = new byte[15];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();

		uxControlData[WATER_LEVEL_TL] = (byte) historydata.getWLevelIdx();
		uxControlData[WATER_FLOW_TL] = (byte) historydata.getWFlowIdx();
		uxControlData[SOAK_TL] = (byte) historydata.getSoakIdx();
		uxControlData[RESERVE_H_TL] = (byte) historydata.getreserved_HourForTL();
		uxControlData[RESERVE_M_TL] = (byte) historydata.getreserved_MinForTL();
		uxControlData[DOWNLOAD_COURSE_TL] = (byte) historydata.getDownloadCourseIdx();

		// Option bytes are copied whole from the record instead of being rebuilt from flags as in
		// the 13-byte builder, and option3 is always 0.
		uxControlData[OPTION1_TL] = (byte) historydata.getOption1TL();
		uxControlData[OPTION2_TL] = (byte) historydata.getOption2TL();

		uxControlData[OPTION3_TL] = (byte) 0;

		return uxControlData;
	}
}
