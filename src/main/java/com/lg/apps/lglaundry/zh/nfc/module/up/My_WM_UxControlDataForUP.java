/*
 * Builds the 13-byte control array for the washer from three sources. A Course_base goes through
 * the setters into a shared instance array. A use-history record or monitoring data is copied into
 * a fresh array. Bytes 0–8 hold the course, option indexes, reserve time and one-touch. Bytes 9–11
 * are option bit bytes, and byte 12 is the fresh care time. The Course_base path returns the same
 * array object every call, so a result a caller keeps is overwritten by the next build; the two
 * converters never touch it.
 */
package com.lg.apps.lglaundry.zh.nfc.module.up;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

public class My_WM_UxControlDataForUP extends WM_UxControlData{

	/**
	 * Offsets into the 13-byte control array; FRESH_CARE_TIME at 12 is the last slot.
	 */
	private final static int COURSE = 0;
	private final static int WASH_OPTION = 1;
	private final static int SPIN_OPTION = 2;
	private final static int WATER_TEMP = 3;
	private final static int RINSE_OPTION = 4;
	private final static int DRY_OPTION = 5;
	private final static int RESERVE_H = 6;
	private final static int RESERVE_M = 7;
	private final static int ONETOUCH = 8;
	private final static int OPTION1 = 9;
	private final static int OPTION2 = 10;
	private final static int OPTION3 = 11;
	private final static int FRESH_CARE_TIME = 12;
	
	private final static int BIT0 = 0x00000001;
	private final static int BIT1 = 0x00000002;
	private final static int BIT2 = 0x00000004;
	private final static int BIT3 = 0x00000008;
	private final static int BIT4 = 0x00000010;
	private final static int BIT5 = 0x00000020;
	private final static int BIT6 = 0x00000040;
	private final static int BIT7 = 0x00000080;

	/**
	 * Shared by every setter and by getUXControlDataFromCourseBase.
	 */
	private byte[] uxControlData = new byte[13];
	
	// UX 의 경우 상태 데이터가 지속적으로 변화되므로 장비 IFA 전송값을 코스 정보로부터 구성
	@Override
	public byte[] getUXControlDataFromCourseBase(Course_base course) {
		
		// The instance array is reused across calls; every byte is set again here, FRESH_CARE_TIME
		// by setOption2.
		this.setCourseIdx(course.getCourse());
		this.setDryLevelIdx(course.getDry());
		this.setOption1(course.getWmOption1());
		this.setOption2(course.getWmOption2());
		this.setOption3(course.getWmOption3());
		this.setRinseOptionIdx(course.getRinse());
		this.setRservedHour(course.getReserveHour());
		this.setRservedMin(course.getReserveMin());
		this.setSpinOptionIdx(course.getSpin());
		this.setWashOptionIdx(course.getWash());
		this.setWaterTempIdx(course.getWaterTemp());
		this.setOneTouchIdx(course.getOneTouch());
		
		// Returns the field itself, not a copy.
		byte sendData[] = this.getUxControlData();
		
		return sendData;
	}

	@Override
	public void setCourseIdx(int couseIdx) {
		this.uxControlData[COURSE] = (byte)couseIdx;
	}

	@Override
	public void setWashOptionIdx(int washOptIdx) {

		this.uxControlData[WASH_OPTION] = (byte)washOptIdx;

	}

	@Override
	public void setSpinOptionIdx(int spinOptIdx) {
		this.uxControlData[SPIN_OPTION] = (byte)spinOptIdx;

	}

	@Override
	public void setWaterTempIdx(int tempIdx) {
		this.uxControlData[WATER_TEMP] = (byte)tempIdx;

	}
	
	@Override
	public void setRinseOptionIdx(int rinseIdx) {
		this.uxControlData[RINSE_OPTION] = (byte)rinseIdx;

	}

	@Override
	public void setDryLevelIdx(int dryLevel) {
		this.uxControlData[DRY_OPTION] = (byte)dryLevel;

	}

	@Override
	public void setRservedHour(int reservedH) {
		this.uxControlData[RESERVE_H] = (byte)reservedH;
	}

	@Override
	public void setRservedMin(int reservedM) {
		this.uxControlData[RESERVE_M] = (byte)reservedM;

	}

	@Override
	public void setOneTouchIdx(int idx) {
		this.uxControlData[ONETOUCH] = (byte)idx;

	}

	@Override
	public void setOption1(int option1) {
		this.uxControlData[OPTION1] = (byte)option1;
	}

	@Override
	public void setOption2(int option2) {
		this.uxControlData[OPTION2] = (byte)option2;
		// Bit 7 sets the fresh care time, whatever other bits are set; without it the time is
		// cleared, so a course built earlier on this instance leaves nothing behind.
		if((option2 & BIT7) != 0){
			this.uxControlData[FRESH_CARE_TIME] = 4;
		} else {
			this.uxControlData[FRESH_CARE_TIME] = 0;
		}
	
	}

	@Override
	public void setOption3(int option3) {
		this.uxControlData[OPTION3] = (byte)option3;
	}

	@Override
	public byte[] getUxControlData() {
		
		DebugLog.i("WM_UxControlData","UxControl Data : "+Helper.datashow(uxControlData));
		return this.uxControlData;
	}
	
	public static byte[] setUXControlDataFromUseHistory(WM_UseHistoryData historydata) {
		// A new array starts all zero, so only set flags need writing. ONETOUCH and OPTION2 stay 0
		// on this path.
		byte[] uxControlData = new byte[13];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
		// For a My_WM_UseHistoryDataForUP record, these masks match the bit positions its flags
		// come from in item[4], so OPTION1 rebuilds that byte bit for bit.
		if (historydata.getFlagOfSteam())
			uxControlData[OPTION1] |= 0x80;
		if (historydata.getFlagOfPrewash())
			uxControlData[OPTION1] |= 0x40;
		if (historydata.getFlagOfTurboWash())
			uxControlData[OPTION1] |= 0x20;
		if (historydata.getFlagOfMedicRinsee())
			uxControlData[OPTION1] |= 0x10;
		if (historydata.getFlagOfRinsePlus())
			uxControlData[OPTION1] |= 0x08;
		if (historydata.getFlagOfSteamSofterner())
			uxControlData[OPTION1] |= 0x04;
		if (historydata.getFlagOfCreaseCare())
			uxControlData[OPTION1] |= 0x02;
		if (historydata.getFlagOfFreshCare()){
			uxControlData[OPTION1] |= 0x01;
			// Fresh care here keys on OPTION1 bit 0 and writes time 4. setOption2 instead keys on
			// bit 7 of OPTION2.
			uxControlData[FRESH_CARE_TIME] = 4;
		}
		if (historydata.getStainCareSubIndex() != 0)
		{
			// Only temp[0], masked to 7 bits, is kept, leaving bit 7 for soak. The soak OR must
			// come after this plain assignment, which replaces the whole byte. For
			// My_WM_UseHistoryDataForUP, the stain index is the low six bits of item[7].
			byte[] temp =  Helper.ConvertIntTo2bytesHexaFormat(historydata.getStainCareSubIndex());
			uxControlData[OPTION3] = (byte) (temp[0] & 0x7f);
		}
		if(historydata.getFlagOfSoak())
			uxControlData[OPTION3] |= 0x80;
		return uxControlData;

    }
	
	@Override
	public byte[] setUXControlDataFromMonitoringData(WM_MonitoringData monitoringData) {
		byte[] uxControlData = new byte[13];

		// Same layout as the history path, plus OPTION2. Only favorite (0x20) and rinse hold
		// (0x10) are carried over; child lock, door lock, smart on and initial bits are not.
		uxControlData[COURSE] = (byte) monitoringData.getCourse();
		uxControlData[WASH_OPTION] = (byte) monitoringData.getWashOption();
		uxControlData[SPIN_OPTION] = (byte) monitoringData.getSpinOption();
		uxControlData[WATER_TEMP] = (byte) monitoringData.getTemperatureOfWater();
		uxControlData[RINSE_OPTION] = (byte) monitoringData.getRinseOption();
		uxControlData[DRY_OPTION] = (byte) monitoringData.getDryLevel();
		uxControlData[RESERVE_H] = (byte) monitoringData.getReserved_Hour();
		uxControlData[RESERVE_M] = (byte) monitoringData.getReserved_Min();
		// These masks match the OPTION1 bits that My_WM_MonitoringDataForUP reads, so for that
		// class OPTION1 reproduces the monitored byte.
		if (monitoringData.getSteamState())
			uxControlData[OPTION1] |= 0x80;
		if (monitoringData.getPrewashState())
			uxControlData[OPTION1] |= 0x40;
		if (monitoringData.getTurboWash())
			uxControlData[OPTION1] |= 0x20;
		if (monitoringData.getMedicRinse())
			uxControlData[OPTION1] |= 0x10;
		if (monitoringData.getRinsePlusState())
			uxControlData[OPTION1] |= 0x08;
		if (monitoringData.getSteamSoftner())
			uxControlData[OPTION1] |= 0x04;
		if (monitoringData.getCreaseCareState())
			uxControlData[OPTION1] |= 0x02;
		if (monitoringData.getFreshCare()){
			uxControlData[OPTION1] |= 0x01;
			uxControlData[FRESH_CARE_TIME] = 4;
		}
		
		if (monitoringData.getFavoriteState())
			uxControlData[OPTION2] |= 0x20;
		if (monitoringData.getRinseHold())
			uxControlData[OPTION2] |= 0x10;
		
		// With My_WM_MonitoringDataForUP the stain index is always 0, so this is skipped and
		// OPTION3 carries only the soak bit.
		if (monitoringData.getStainCareSubIndex() != 0)
		{
			byte[] temp =  Helper.ConvertIntTo2bytesHexaFormat(monitoringData.getStainCareSubIndex());
			uxControlData[OPTION3] = (byte) (temp[0] & 0x7f);
		}
		if(monitoringData.getSoak())
			uxControlData[OPTION3] |= 0x80;
		
		return uxControlData;

    }

}
