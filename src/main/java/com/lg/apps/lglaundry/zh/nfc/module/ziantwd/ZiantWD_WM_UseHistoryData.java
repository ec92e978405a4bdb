/*
 * Decodes a use-history byte record: bytes 0 to 8 are copied into int fields at construction. The
 * bit-field and flag getters read bytes 5, 6 and 7 straight from the kept array. That array is
 * shared, not copied, so later changes by the caller affect those getters but not the copied
 * fields.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class ZiantWD_WM_UseHistoryData extends WM_UseHistoryData{

	private static final int BIT5 = 1 << 5;	// bit 5
	private static final int BIT2 = 1 << 2;	// bit 2
	private int baseCourseIdx = 0;
	private int downloadCourseIdx = 0;
	private int rinse = 0;
	private int temp = 0;
	private int spin = 0;
	private int washOpt_Dry = 0;
	private int option1 = 0;
	private int option2 = 0;
	private int reserveH = 0;
	
	private byte[] item = null;
	
	/**
	 * Needs at least nine bytes, or it throws ArrayIndexOutOfBoundsException.
	 */
	public ZiantWD_WM_UseHistoryData(byte[] item){
		baseCourseIdx = item[0];
		downloadCourseIdx = item[1];
		rinse = item[2];
		temp = item[3];
		spin = item[4];
		washOpt_Dry = item[5];
		option1 = item[6];
		option2 = item[7];
		reserveH = item[8];
		
		this.item = item;
	}
	
	@Override
	public int getCourseIdx() {
		return baseCourseIdx;
	}
	
	@Override
	public int getDownloadCourseIdx(){
		return downloadCourseIdx;
	}
	
	@Override
	public int getWashingOptionIdx() {
		// lower two bits
		return (item[7] & 0x03);
	}

	@Override
	public int getRinsingOptionIdx() {
		return rinse;
	}

	@Override
	public int getTemperatureOfWaterIdx() {
		return temp;
	}
	
	@Override
	public int getSpinOptionIdx() {
		return spin;
	}
	
	public int getWashOpt_Dry(){
		return washOpt_Dry;
	}
	
	public int getOption1(){
		return option1;
	}
	
	public int getOption2(){
		return option2;
	}

	@Override
	public boolean getFlagOfPrewash() {
		// Tests bit 5 of byte 5: 0x2A has 0x20 set, so this returns true, and the same byte gives
		// 0x0A, 10, from getdryingOptionIdx.
		return ((item[5] & BIT5) != 0) ? true : false;
	}

	@Override
	public boolean getFlagOfRinsePlus() {
		// The rinse getters test exact values, so rinse 2, 4 and 5 each set only their own flag.
		return (rinse == 2) ? true : false;
	}

	@Override
	public boolean getFlagOfRinseHold() {
		return (rinse == 4) ? true : false;
	}

	@Override
	public boolean getFlagOfRinseOption() {
		return (rinse == 5) ? true : false;
	}

	@Override
	public int getdryingOptionIdx() {
		// lower four bits
		return (item[5] & 0x0F);
	}
	
	@Override
	public boolean getFlagOfSteam() {
		return ((item[6] & BIT2) != 0) ? true : false;
	}
	
	@Override
	public boolean getFlagOfCreaseCare() {
		return ((item[7] & BIT2) != 0) ? true : false;
	}
	
	@Override
	public int getreserved_Hour() {
		return reserveH;
	}

	@Override
	public int getreserved_Min() {
		return 0;
	}
}
