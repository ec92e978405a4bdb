/*
 * Decodes one washer use-history record whose bytes pack two option indices each, high nibble
 * first, then low nibble. The one-argument constructor and history type 0xCC read the same layout,
 * with water level, flow, soak, buzzer and a download course. Type 0xC9 reads a dry level instead,
 * and any other type leaves every index at 0. Getters mix these cached fields with direct reads of
 * the stored array, and several read the same offsets under different meanings. compareTo sorts by
 * course, then by raw bytes.
 */
package com.lg.apps.lglaundry.zh.nfc.module.sapience;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class My_WM_UseHistoryDataForSapience extends WM_UseHistoryData implements Comparable<WM_UseHistoryData> {
	private int courseIdx = 0;
	private int washOptIdx = 0;
	private int spinOptIdx = 0;
	private int tempOptIdx = 0;
	private int rinseOptIdx = 0;
	private int dryIdx = 0;
	private int wLevelOptIdx = 0;
	private int wFlowOptIdx = 0;
	private int soakOptIdx = 0;
	private int buzzerOptIdx = 0;
	private int downloadCourseIdx = 0;

	private byte[] item = null;

	private static final int BIT1 = 0x02;
	private static final int BIT3 = 0x08;

	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;

	public My_WM_UseHistoryDataForSapience(byte[] item) {
		super(item);
		DebugLog.i("My_WM_UseHistoryDataForSapience","WM_Sapience");
		// The course index is the signed first byte, while the nibble masks below keep the option
		// indices between 0 and 15 even for negative bytes.
		courseIdx = item[0];
		
		// Example: 0xA3 gives wash option 10 and spin option 3; masking with 0xF0 drops the sign
		// bits the byte gains when widened.
		washOptIdx = (item[1]&0xF0 )>>4;
		spinOptIdx = item[1]&0xF;
		
		tempOptIdx = (item[2]&0xF0 )>>4;
		rinseOptIdx = item[2]&0xF;
		
		wLevelOptIdx = (item[3]&0xF0) >>4;
		wFlowOptIdx = (item[3]&0xF);
		soakOptIdx = (item[4]&0xF);
		buzzerOptIdx = (item[4] & 0xF0)>>4;
		
		// Byte 8 is read here, so this layout needs at least nine bytes.
		downloadCourseIdx = item[8];
		this.item = item;
	}

	public My_WM_UseHistoryDataForSapience(byte[] item, int historytype){
		super(item, historytype);

		// Type 0xC9 fills only course, wash, spin, temperature, rinse and dry level; water level,
		// flow, soak, buzzer and download course stay 0.
		if(historytype==0xC9){
			courseIdx = item[0];
			washOptIdx = (item[1]&0xF0 )>>4;
			spinOptIdx = item[1]&0xF;
			tempOptIdx = (item[2]&0xF0 )>>4;
			rinseOptIdx = item[2]&0xF;
			dryIdx = (item[3]&0xF0) >>4;			
		}
		else if(historytype==0xCC){
			courseIdx = item[0];
			
			washOptIdx = (item[1]&0xF0 )>>4;
			spinOptIdx = item[1]&0xF;
			
			tempOptIdx = (item[2]&0xF0 )>>4;
			rinseOptIdx = item[2]&0xF;
			
			wLevelOptIdx = (item[3]&0xF0) >>4;
			wFlowOptIdx = (item[3]&0xF);
			soakOptIdx = (item[4]&0xF);
			buzzerOptIdx = (item[4] & 0xF0)>>4;
			
			downloadCourseIdx = item[8];
		}
		// Stored for every history type, including types that matched neither branch.
		this.item = item;
	}
	@Override
	public byte[] getusedHistoryData(){
		return this.item;
	}
	@Override
	public void setCourseIdx(int courseIdx){
		this.courseIdx = courseIdx;
	}
	@Override
	public int getCourseIdx(){
		return this.courseIdx;
	}
	@Override
	public int getWashingOptionIdx(){
		return this.washOptIdx;
	}
	@Override
	public int getSpinOptionIdx(){
		return this.spinOptIdx;
	}
	@Override
	public int getTemperatureOfWaterIdx(){
		return this.tempOptIdx;
	}
	@Override
	public int getRinsingOptionIdx(){
		return this.rinseOptIdx;
	}
	@Override
	public int getdryingOptionIdx(){
		return this.dryIdx;
	}
	@Override
	public int getbuzzerOptionIdx(){
		return this.buzzerOptIdx;
	}
	@Override
	public int getquantityIdx(){
		// Reads the same low nibble of byte 3 that the 0xCC layout stores as water flow.
		return item[3]&0xF;
	}
	@Override
	public boolean getFlagOfSmartReady(){
		return (item[0x04] & BIT7) != 0;
	}
	@Override
	public boolean getFlagOfFreshCare(){
		return (item[0x04] & BIT6) != 0;
	}

	@Override
	public boolean getFlagOfSteam(){
		return (item[0x04] & BIT5) != 0;
	}

	@Override
	public boolean getFlagOfCreaseCare(){
		return (item[0x04] & BIT4) != 0;
	}

	@Override
	public boolean getFlagOfTurboWash(){
		return (item[0x04] & BIT3) != 0;
	}

	@Override
	public boolean getFlagOfAutoForTL() {		
		DebugLog.i("WM_UseHistoryData", "[AUTO] item 5 : "+item[5]+" item & BIT 6 : "+(item[5]&BIT6));
		return (item[0x05] & BIT6) != 0;
	}
	@Override
	public boolean getFlagOfSanitizerForTL() {
		DebugLog.i("WM_UseHistoryData", "[AUTO] item 7 : "+item[7]+" item & BIT 1 : "+(item[7]&BIT1));
		return (item[0x07] & BIT1) != 0;
	}

	@Override
	public int getreserved_HourForTL(){
		// Byte 6 is also what getreserved_Min returns; byte 5 is shared by getreserved_Hour and
		// getOption1TL, and byte 7 by getwashing_Hour and getOption2TL.
		return (int)item[0x06];
	}
	@Override
	public int getreserved_MinForTL(){
		// Always 0, whatever the record holds.
		return 0;
	}
	@Override
	public int getreserved_Hour(){
		return (int)item[5];
	}
	@Override
	public int getreserved_Min(){
		return (int)item[6];
	}
	@Override
	public int getwashing_Hour(){
		return (int)item[7];
	}
	@Override
	public int getwashing_Min(){
		return (int)item[8];
	}

	/**
	 * Orders by courseIdx, which setCourseIdx can change. On a tie, the first differing byte
	 * decides the order, and only identical bytes return 0. another.item must be at least as long
	 * as this.item, or the loop throws.
	 */
	public int compareTo(My_WM_UseHistoryDataForSapience another) {
		if(this.courseIdx>another.courseIdx) return 1;
		else if(this.courseIdx<another.courseIdx) return -1;

		else {
			for(int i=0 ; i<this.item.length ; i++) {
				if(this.item[i]!=another.item[i]) {
					// Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
					return this.item[i]<another.item[i] ? -1 : 1;
				}
			}
			return 0;
		}
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hash come from WM_UseHistoryData, not from the indices decoded here.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public int getWLevelIdx() {
		return this.wLevelOptIdx;
	}
	@Override
	public int getWFlowIdx() {
		return this.wFlowOptIdx;
	}
	@Override
	public int getSoakIdx() {
		return this.soakOptIdx;
	}
	@Override
	public int getOption1TL() {
		return item[5];
	}
	@Override
	public int getOption2TL() {
		return item[7];
	}
	@Override
	public int getDownloadCourseIdx() {
		return downloadCourseIdx;
	}
}
