/*
 * Decodes one used-course record. Byte 0 is the course. The nibbles of bytes 1–3 hold wash/spin,
 * temperature/rinse and dry/quantity. Bytes 4 and 9 are flag bytes, and bytes 5–8 hold reserve and
 * washing times. The constructor copies only the nibble fields, while flags and times are read
 * from the stored array on each call. setCourseIdx changes only the copied course, not the array
 * returned by getusedHistoryData. Records need at least 10 bytes.
 */
package com.lg.apps.lglaundry.zh.nfc.module.up;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

//Last used courses
public class My_WM_UseHistoryDataForUP extends WM_UseHistoryData implements
		Comparable<WM_UseHistoryData> {

	private static final int BIT0 = 0x00000001;
	private static final int BIT1 = 0x00000002;
	private static final int BIT2 = 0x00000004;
	private static final int BIT3 = 0x00000008;
	private static final int BIT4 = 0x00000010;
	private static final int BIT5 = 0x00000020;
	private static final int BIT6 = 0x00000040;
	private static final int BIT7 = 0x00000080;

	private int courseIdx = 0;
	private int washOptIdx = 0;
	private int spinOptIdx = 0;
	private int tempOptIdx = 0;
	private int rinseOptIdx = 0;
	private int dryIdx = 0;
	private byte[] item = null;

	/**
	 * Constructor
	 * 
	 * @param item
	 */
	public My_WM_UseHistoryDataForUP(byte[] item) {

		this.courseIdx = item[0];
		// The high nibble is masked and then shifted, and the low nibble is masked. Byte 0xA5
		// (signed -91) gives washOptIdx 10 and spinOptIdx 5, because masking removes the
		// sign-extended upper bits.
		this.washOptIdx = (item[1] & 0x00f0) >> 4;;
		this.spinOptIdx = item[1] & 0x000f;
		this.tempOptIdx = (item[2] & 0x00f0) >> 4;;
		this.rinseOptIdx = item[2] & 0x000f;
		this.dryIdx = (item[3] & 0x00f0) >> 4;;
		
		this.item = item;
	
	
	}

	@Override
	public byte[] getusedHistoryData() {
		return this.item;
	}
	
	@Override
	public void setCourseIdx(int index) {
		this.courseIdx = index;
	}

	@Override
	public int getCourseIdx() {

		return this.courseIdx;
	}

	@Override
	public int getWashingOptionIdx() {

		return this.washOptIdx;
	}

	@Override
	public int getSpinOptionIdx() {

		return this.spinOptIdx;
	}

	@Override
	public int getTemperatureOfWaterIdx() {

		return this.tempOptIdx;
	}

	@Override
	public int getRinsingOptionIdx() {

		return this.rinseOptIdx;
	}

	@Override
	public int getdryingOptionIdx() {

		return this.dryIdx;
	}
	@Override
	public int getquantityIdx() {

			// Same low nibble of item[3] that getRinseCount returns, so both getters always agree.
			return (item[3] & 0x0f);

	}
	
	public int getRinseCount() {

		return (item[3] & 0x0f);
	}
	@Override
	public boolean getFlagOfSteam() {

		// item[4] bit map: BIT7 steam, BIT6 prewash, BIT5 turbo wash, BIT4 medic rinse, BIT3 rinse
		// plus, BIT2 steam softener, BIT1 crease care, BIT0 fresh care.
		return (item[4] & BIT7) != 0;
	}

	@Override
	public boolean getFlagOfPrewash() {

		return (item[4] & BIT6) != 0;
	}

	@Override
	public boolean getFlagOfTurboWash() {

		return (item[4] & BIT5) != 0;
	}

	@Override
	public boolean getFlagOfMedicRinsee() {

		return (item[4] & BIT4) != 0;
	}

	@Override
	public boolean getFlagOfRinsePlus() {

		return (item[4] & BIT3) != 0;
	}

	@Override
	public boolean getFlagOfSteamSofterner() {

		return (item[4] & BIT2) != 0;
	}

	@Override
	public boolean getFlagOfCreaseCare() {

		return (item[4] & BIT1) != 0;
	}

	@Override
	public boolean getFlagOfFreshCare() {

		return (item[4] & BIT0) != 0;
	}

	@Override
	public int getreserved_Hour() {

		// Time bytes are returned signed, so a stored 0x80 reads as -128.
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

	@Override
	public boolean getFlagOfSoak() {

		return (item[9] & BIT7) != 0;
	}

	@Override
	public boolean getFlagOfDetecting() {

		return (item[9] & BIT6) != 0;
	}

	/**
	 * Orders by course index first. With equal course indexes it returns 0 only when every byte
	 * matches, otherwise the first differing byte decides. o.item must be at least as long as item.
	 */
	public int compareTo(My_WM_UseHistoryDataForUP o) {
		
		int result = -1;

		// Together the two tests mean equal course, which falls through to the byte loop. A larger
		// course skips it and yields 1, and a smaller one keeps -1. Example: course 3 against 5
		// gives -1, and 5 against 3 gives 1.
		if (courseIdx >= o.courseIdx) {
			if (courseIdx <= o.courseIdx) {
				// same course: equal only if every data byte matches
				for (int i = 0; i < item.length; i++)
					if (item[i] != o.item[i])
						return item[i] < o.item[i] ? -1 : 1;
				return 0;
			}
			result = 1;
		}
		
		return result;
	}

	@Override
	public boolean equals(Object o) {

		// Equality and hashing come from WM_UseHistoryData, not from compareTo, so a 0 from
		// compareTo need not match equals.
		return super.equals(o);
	}

	@Override
	public int hashCode() {

		return super.hashCode();
	}
	
	@Override
	public int getStainCareSubIndex() {
		// Returns the low six bits of item[7]; the stored byte is left as it is.
		return item[7] & 0x3f;
	}

}
