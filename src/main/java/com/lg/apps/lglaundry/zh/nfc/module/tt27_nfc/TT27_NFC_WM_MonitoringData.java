package com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc;

import com.lge.nfc.dataformat.wm.WM_MonitoringData;

/**
 * Reads the state, course and child lock of a 29-byte monitoring frame laid out as the Topgun
 * one; a frame shorter than 15 bytes throws ArrayIndexOutOfBoundsException.
 */
public class TT27_NFC_WM_MonitoringData extends WM_MonitoringData {
	private static final int STATUS = 0;
	private static final int COURSE = 5;
	private static final int OPTION1 = 14;

	private static final int BIT3 = 0x08;

	private int wm_status = 0;
	private int courseIdx = 0;

	private byte[] item_backup;

	public TT27_NFC_WM_MonitoringData(byte[] item) {
		// Kept by reference; the child lock getter reads it directly.
		this.item_backup = item;
		wm_status = item_backup[STATUS];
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
		// Only bit 3 of option byte 1 is tested.
		return (item_backup[OPTION1] & BIT3) != 0;
	}

}
