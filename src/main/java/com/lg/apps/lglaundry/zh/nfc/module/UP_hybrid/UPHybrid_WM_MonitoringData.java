/*
 * Parses a raw status packet from the UP hybrid washer into course, option and time values for the
 * WM_MonitoringData queries. The constructor caches the status, error, course and option indexes
 * and builds the list of downloaded course numbers. Remaining, initial, reserved and smart-grid
 * times, water level, Wi-Fi reception and the option bit flags are read from the stored array on
 * every call. The array is kept by reference, so later changes to it reach the per-call getters
 * but not the cached fields.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

/**
 * Wash machine monitoring data, read from a raw byte array.
 */

public class UPHybrid_WM_MonitoringData extends WM_MonitoringData {

    /**
     * Byte offsets into the packet. The constructor reads up to offset 27, so the array needs at
     * least 28 bytes, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private static final int STATUS = 0;
    private static final int REMAIN_H = 1;
    private static final int REMAIN_M = 2;
    private static final int INIT_H = 3;
    private static final int INIT_M = 4;
    private static final int COURSE = 5;
    private static final int ERROR = 6;

    private static final int WASH_OPTION = 7;	// 현재 상태에서 변경 가능 옵션
    private static final int SPIN_OPTION = 8;	// 현재 상태에서 변경 가능 옵션
    private static final int TEMP_OPTION = 9;	// 현재 상태에서 변경 가능 옵션
    private static final int RINSE_OPTION = 10;
    private static final int DRY_LEVEL = 11;	// 현재 상태에서 변경 가능 옵션

    private static final int RESERVE_H = 12;	// 현재 상태에서 변경 가능 옵션
    private static final int RESERVE_M = 13;	// 현재 상태에서 변경 가능 옵션

    private static final int OPTION1 = 14;		// 현재 상태에서 변경 가능 옵션
    private static final int OPTION2 = 15;		// 현재 상태에서 변경 가능 옵션
    private static final int OPTION3 = 16;		// 현재 상태에서 변경 가능 옵션

    private static final int SG_REMAIN_H = 17;
    private static final int SG_REMAIN_M = 18;
    private static final int WIFI_RECEPTION = 19;

    private static final int DOWNLOAD_COURSE1 = 20;
    private static final int DOWNLOAD_COURSE2 = 21;
    private static final int DOWNLOAD_COURSE3 = 22;

    private static final int WATER_LEVEL = 23;		//현재 상태에서 변경 불가
    private static final int WATER_FLOW = 24;
    private static final int SOAK_OPTION = 25;		// 현재 상태에서 변경 가능 옵션
    private static final int COURSE_TYPE = 26;
    private static final int RINSE_COUNT = 27;

    private int courseIdx = 0;				// 현재 상태에서 변경 불가
    private int errorIdx = 0;

    private int wm_status = 0;
    private int washIdx = 0;
    private int rinseIdx = 0;		// 현재 상태에서 변경 가능 옵션
    private int spinIdx = 0;		// 현재 상태에서 변경 가능 옵션
    private int tempIdx = 0;		// 현재 상태에서 변경 가능 옵션
    private int dryLevel = 0;			// 현재 상태에서 변경 가능 옵션

    private int waterFlowIdx = 0;
    private int soakIdx = 0;		// 현재 상태에서 변경 가능 옵션
    private int CourseTypeIdx = 0;	// 현재 상태에서 변경 가능 옵션
    private int RinseCount = 0;	// 현재 상태에서 변경 가능 옵션

    /**
     * Holds the three download course numbers after the 100 offset and the Helper conversion;
     * filled once in the constructor.
     */
    private ArrayList<Integer> downloadCourseList;

    private byte[] item_backup;

    public UPHybrid_WM_MonitoringData(byte[] item) {

        // Keeps the caller's array rather than a copy.
        item_backup = item;

        // Bytes are signed, so a raw 0xC8 is stored as -56; the cached indexes keep that sign.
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
        RinseCount = item_backup[RINSE_COUNT];


        // Must run after item_backup is assigned, because getDownCourse1..3 read the stored array.
        downloadCourseList = new ArrayList<Integer>();
        downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
        downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
        downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));

        DebugLog.i("WM_MonitoringData", "item :" + Helper.datashow(item));
        DebugLog.i("WM_MonitoringData", "item_backup :" + Helper.datashow(item_backup));
    }

    @Override
    public int getWMStatus() {
        return wm_status;
    }

    @Override
    public int getRemain_Hour() {
        // Logs the value on every call.
        DebugLog.i("WM_MonitoringData", "" + (int)item_backup[REMAIN_H]);
        return item_backup[REMAIN_H];
    }

    @Override
    public int getRemain_Min() {
        DebugLog.i("WM_MonitoringData", "" + (int)item_backup[REMAIN_M]);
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
        // OPTION2 masks: bit 7 is child lock, 6 door lock, 5 favorite, 4 rinse hold, 1 smart on
        // and 0 initial BIT. The OPTION1 masks below follow the WmOption1 layout of
        // UPHybrid_Course_base.
        return (item_backup[OPTION2] & 0x80)!=0;
    }
    @Override
    public boolean getSmartOnState() {
        return (item_backup[OPTION2] & 0x02)!=0;
    }

    @Override
    public boolean getSteamState() {
        return (item_backup[OPTION1] & 0x80)!=0;
    }
    @Override
    public boolean getDoorLockState() {
        return (item_backup[OPTION2] & 0x40)!=0;
    }
    @Override
    public boolean getPrewashState() {
        return (item_backup[OPTION1] & 0x40)!=0;
    }
    @Override
    public boolean getInitialBITState() {
        return (item_backup[OPTION2] & 0x01)!=0;
    }
    @Override
    public boolean getCreaseCareState() {
        return (item_backup[OPTION1] & 0x02)!=0;
    }
    @Override
    public boolean getTurboWash() {
        return (item_backup[OPTION1] & 0x20)!=0;
    }
    @Override
    public boolean getFreshCare() {
        return (item_backup[OPTION1] & 0x01)!=0;
    }

    @Override
    public boolean getMedicRinse() {
        return (item_backup[OPTION1] & 0x10)!=0;
    }
    @Override
    public boolean getRinsePlusState() {
        return (item_backup[OPTION1] & 0x08)!=0;
    }
    @Override
    public boolean getSteamSoftner() {
        return (item_backup[OPTION1] & 0x04)!=0;
    }
    @Override
    public boolean getFavoriteState() {
        return (item_backup[OPTION2] & 0x20)!=0;
    }
    @Override
    public boolean getRinseHold() {
        return (item_backup[OPTION2] & 0x10)!=0;
    }
    @Override
    public boolean getSoak() {
        return (item_backup[OPTION3] & 0x80)!=0;
    }
    @Override
    public int getStainCareSubIndex() {
        // Always returns 0; no packet byte is read.
        return  0;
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
        return (int)item_backup[WIFI_RECEPTION];
    }

    @Override
    public byte getDownCourse1() {
        // Adds 100 (0x64), so a downloaded course number lands at or above the 100 threshold
        // check_downloadedCourse tests. Raw 5 gives 105, while raw 30 gives 130, which the byte
        // cast wraps to -126.
        return (byte)(item_backup[DOWNLOAD_COURSE1] + 0x64);
    }

    @Override
    public byte getDownCourse2() {
        return (byte)(item_backup[DOWNLOAD_COURSE2] + 0x64);
    }

    @Override
    public byte getDownCourse3() {
        return (byte)(item_backup[DOWNLOAD_COURSE3] + 0x64);
    }

    @Override
    public boolean check_downloadedCourse(int courseIdx) {
        //다운로드 코스가 아닌 일반 코스(100 미만)는 무조건 true
        if (courseIdx < 100) {
            return true;
        }
        //다운로드 코스 인데 DC 리스트가 없으면 false
        else if ( downloadCourseList == null && courseIdx > 100) {
            return false;
        }
        //다운로드 코스 이면서 download 리스트에 포함되면 true 아니면 false
        else if ( downloadCourseList != null && downloadCourseList.contains(courseIdx) ) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int getWaterLevel () {
        // Read from the array on each call, as a signed byte.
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
