package com.lg.apps.lglaundry.zh.nfc.module.up;

/**
 * Detergent quantity guide descriptor
 * 
 */
public abstract class My_WM_DetergentGuideDataForUP {

	/**
	 * Start index of running course
	 */
	protected int runningCourseIdx = 0;

	/**
	 * The index value of suffix_pix of quantity
	 */
	protected int quantityIdx = 0;

	/**
	 * detegent option
	 */
	protected int detegentValue = 0;

	/**
	 * the level of quantity
	 */
	protected int quantityValue = 0;
	
	/**
	 * Constructor
	 * 
	 * @param rowdata
	 */
	public My_WM_DetergentGuideDataForUP(byte[] rowdata){
		
		// Reads bytes 0 to 3, so rowdata needs at least four entries. Bytes are signed, so a raw
		// value of 0x80 to 0xFF arrives here negative.
		runningCourseIdx = rowdata[0];
		quantityIdx = rowdata[1];
		detegentValue = rowdata[2];
		quantityValue = rowdata[3];
	
	}
	
	/**
	   * Returns the suffix_pix of quantity
	   * 
	   * @return
	   */
	public int getquantitysuffpix(){
		 return quantityIdx;
	}
	
	
	/**
	 * Returns the quantity of detergent for each course for laundry
	 * 
	 * @return
	 */
	public abstract int getDetergentQuantity();
	public abstract int getDetergentQuantityIMG();

	/**
	 * Returns the bit data for whether-checking of detergent quantity
	 * 
	 * @return
	 */
	public abstract boolean getDetergentPossibleCourse();

}
