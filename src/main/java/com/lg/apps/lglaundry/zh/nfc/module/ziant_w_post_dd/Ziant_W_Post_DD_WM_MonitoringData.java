package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lge.nfc.dataformat.wm.WM_MonitoringData;

/**
 * Reads the state, course and child lock of the 28-byte monitoring frame; a frame shorter than
 * 16 bytes throws ArrayIndexOutOfBoundsException.
 */
public class Ziant_W_Post_DD_WM_MonitoringData extends WM_MonitoringData {
	private static final int STATUS = 0;
	private static final int COURSE = 5;
	private static final int OPTION2 = 15;

	private static final int BIT7 = 0x80;

	private int wm_status = 0;
	private int courseIdx = 0;

	private byte[] item_backup;

	public Ziant_W_Post_DD_WM_MonitoringData(byte[] item) {
		// Kept by reference; the child lock getter reads it directly.
		this.item_backup = item;
		// The state is read unsigned: Ziant_W_Post_DD_ListStatus numbers PAUSE and OFF 254 and
		// 255, and SmartNConnectivity compares the state with those two numbers.
		wm_status = item_backup[STATUS] & 0xFF;
		courseIdx = item_backup[COURSE];
	}

	@Override
	public int getWMStatus() {
		return wm_status;
	}

	@Override
	public int getCourse() {
		return courseIdx;
	}

	@Override
	public boolean getChildLockState() {
		// Child lock is bit 7 of option byte 2; the sign extension of the byte does not change
		// that bit.
		return (item_backup[OPTION2] & BIT7) != 0;
	}

}
