/*
 * Unpacks one washer usage-history record: byte 0 is the course, bytes 1 to 3 hold pairs of 4-bit
 * option indices, byte 4 holds flag bits, and bytes 5 to 8 hold reserve and washing times. The
 * constructor decodes the nibble fields once and keeps the array for the remaining getters and for
 * compareTo.
 */
package com.lg.apps.lglaundry.zh.nfc.module;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

/**
 * Class for the logic of TAG - WM_Use History Data
 * 
 */
public class My_WM_UseHistoryData extends WM_UseHistoryData implements Comparable<WM_UseHistoryData>{
	//Bit Mask
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	//Class member
	private int courseIdx = 0;
	private int washOptIdx = 0;
	private int spinOptIdx = 0;
	private int tempOptIdx= 0;
	private int rinseOptIdx= 0;
	private int dryIdx = 0;	
	
	private byte[] item = null;
	
	/**
	 * The array needs at least 9 bytes, because the getters read up to index 8.
	 */
	public My_WM_UseHistoryData(byte[] item) {
		super();
		
		courseIdx = (int)item[0];
		// Masking with 0xF0 before the shift drops the byte's sign extension, so each high nibble
		// is 0 to 15; for item[1] = 0x3A, wash is 3 and spin is 10.
		washOptIdx = (item[1] & 0xF0) >> 4;
		spinOptIdx = item[1] & 0x0F;
		tempOptIdx = (item[2] & 0xF0) >> 4;
		rinseOptIdx = item[2] & 0x0F;
		dryIdx = (item[3] & 0xF0) >> 4;
		
		this.item = item;
	}

	@Override
	public byte[] getusedHistoryData() {
		return item;
	}

	@Override
	public void setCourseIdx(int index) {
		// Changes only the cached index, not item[0], and compareTo orders by this field.
		this.courseIdx = index;
	}
	
	@Override
	public int getCourseIdx() {
		return courseIdx;
	}

	@Override
	public int getWashingOptionIdx() {
		return washOptIdx;
	}

	@Override
	public int getSpinOptionIdx() {
		return spinOptIdx;
	}

	@Override
	public int getTemperatureOfWaterIdx() {
		return tempOptIdx;
	}

	@Override
	public int getRinsingOptionIdx() {
		return rinseOptIdx;
	}

	@Override
	public int getdryingOptionIdx() {
		return dryIdx;
	}

	@Override
	public int getquantityIdx() {
		
		return (item[3] & 0x0F);
	}

	@Override
	public boolean getFlagOfSmartReady() {
		
		return (item[4] & BIT7) != 0;
	}

	@Override
	public boolean getFlagOfFreshCare() {
		return (item[4] & BIT6) != 0;
	}

	@Override
	public boolean getFlagOfSteam() {
		return (item[4] & BIT5) != 0;
	}

	@Override
	public boolean getFlagOfCreaseCare() {
		return (item[4] & BIT4) != 0;
	}

	@Override
	public boolean getFlagOfTurboWash() {
		return (item[4] & BIT3) != 0;
	}

	@Override
	public int getreserved_Hour() {
		return item[5];
	}

	@Override
	public int getreserved_Min() {
		return item[6];
	}

	@Override
	public int getwashing_Hour() {
		return item[7];
	}

	@Override
	public int getwashing_Min() {
		return item[8];
	}

	/**
	 * Orders by course index first. For equal indices, the first differing byte decides the
	 * order, and 0 only when all bytes match. A shorter other array throws.
	 */
	public int compareTo(My_WM_UseHistoryData another) {
		if(courseIdx < another.courseIdx)
		{
			return -1;
		}else if(courseIdx > another.courseIdx)
		{
			return 1;
		}else
		{
			//courseIdx 是相同的情況,就比較byte array 內容
			for(int i = 0; i < item.length; i++)
			{
				// Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
				if(item[i] != another.item[i])
				{
					return item[i] < another.item[i] ? -1 : 1;
				}
			}
		}
		
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}
	
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
