/*
 * Decodes a monitoring byte frame into seventeen int fields at construction and logs each one.
 * Status, course and child-lock queries are answered from those fields. The array is kept by
 * reference but read only once, so later changes to it do not change the answers.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;

public class ZiantWD_WM_MonitoringData extends WM_MonitoringData {

	/**
	 * These are byte offsets within the frame; the constructor reads offsets 0 to 16, so a shorter
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	private static final int COURSE = 0;
	private static final int DOWNLOAD_COURSE = 1;
	private static final int STATUS = 2;
	private static final int ERROR = 3;
	private static final int RINSE_OPTION = 4;
	private static final int TEMP_OPTION = 5;
	private static final int SPIN_OPTION = 6;
	private static final int WASH_DRY_OPTION = 7;
	private static final int OPTION1 = 8;
	private static final int OPTION2 = 9;
	private static final int COURSE_TYPE = 10;
	private static final int REMAIN_H = 11;
	private static final int REMAIN_M = 12;
	private static final int INIT_H = 13;
	private static final int INIT_M = 14;
	private static final int RESERVE_H = 15;
	private static final int RESERVE_M = 16;
	private static final int BIT0 = 1 << 0; // bit 0

	private int courseIdx = 0;
	private int downloadCourseIdx = 0;
	private int wm_statusIdx = 0;
	private int errorIdx = 0;
	private int rinseIdx = 0;
	private int tempIdx = 0;
	private int spinIdx = 0;
	private int washOption_dry = 0;
	private int option1 = 0;
	private int option2 = 0;
	private int courseTypeIdx = 0;
	private int remain_H = 0;
	private int remain_M = 0;
	private int init_H = 0;
	private int init_M = 0;
	private int reserve_H = 0;
	private int reserve_M = 0;

	/**
	 * Holds the same array the caller passed in; nothing reads it after the constructor.
	 */
	private byte[] item_backup;

	public ZiantWD_WM_MonitoringData(byte[] item) {
		item_backup = item;
		// init
		courseIdx = item_backup[COURSE];
		downloadCourseIdx = item_backup[DOWNLOAD_COURSE];
		wm_statusIdx = item_backup[STATUS];
		errorIdx = item_backup[ERROR];
		rinseIdx = item_backup[RINSE_OPTION];
		tempIdx = item_backup[TEMP_OPTION];
		spinIdx = item_backup[SPIN_OPTION];
		washOption_dry = item_backup[WASH_DRY_OPTION];
		option1 = item_backup[OPTION1];
		option2 = item_backup[OPTION2];
		courseTypeIdx = item_backup[COURSE_TYPE];
		remain_H = item_backup[REMAIN_H];
		remain_M = item_backup[REMAIN_M];
		init_H = item_backup[INIT_H];
		init_M = item_backup[INIT_M];
		reserve_H = item_backup[RESERVE_H];
		reserve_M = item_backup[RESERVE_M];

		DebugLog.i("ZiantWD_MonData", "0. courseIdx = " + courseIdx);
		DebugLog.i("ZiantWD_MonData", "1. downloadCourseIdx = " + downloadCourseIdx);
		DebugLog.i("ZiantWD_MonData", "2. wm_statusIdx = " + wm_statusIdx);
		DebugLog.i("ZiantWD_MonData", "3. errorIdx = " + errorIdx);
		DebugLog.i("ZiantWD_MonData", "4. rinseIdx = " + rinseIdx);
		DebugLog.i("ZiantWD_MonData", "5. tempIdx = " + tempIdx);
		DebugLog.i("ZiantWD_MonData", "6. spinIdx = " + spinIdx);
		DebugLog.i("ZiantWD_MonData", "7. washOption_dry = " + washOption_dry);
		DebugLog.i("ZiantWD_MonData", "8. option1 = " + option1);
		DebugLog.i("ZiantWD_MonData", "9. option2 = " + option2);
		DebugLog.i("ZiantWD_MonData", "10. courseTypeIdx = " + courseTypeIdx);
		DebugLog.i("ZiantWD_MonData", "11. remain_H = " + remain_H);
		DebugLog.i("ZiantWD_MonData", "12. remain_M = " + remain_M);
		DebugLog.i("ZiantWD_MonData", "13. init_H = " + init_H);
		DebugLog.i("ZiantWD_MonData", "14. init_M = " + init_M);
		DebugLog.i("ZiantWD_MonData", "15. reserve_H = " + reserve_H);
		DebugLog.i("ZiantWD_MonData", "16. reserve_M = " + reserve_M);
	}

	@Override
	public int getWMStatus() {
		// Returns the raw status byte, signed as read.
		return wm_statusIdx;
	}

	@Override
	public int getCourse() {
		return courseIdx;
	}

	@Override
	public boolean getChildLockState() {
		// Only bit 0 of the option-1 byte matters: 0x05 & 0x01 is 1, so the lock is reported on,
		// while 0x04 gives 0 and false. A negative option-1 such as -1 still has bit 0 set and
		// reports true.
		boolean ret = false;

		if ((option1 & BIT0) != 0x00) {
			ret = true;
		}

		return ret;
	}

}
