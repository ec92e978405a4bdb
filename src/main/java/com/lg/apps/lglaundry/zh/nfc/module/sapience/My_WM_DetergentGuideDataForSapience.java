/*
 * Abstract detergent-guide record that copies the first four bytes of a raw row into fields;
 * subclasses decide course eligibility and the quantity and image shown.
 */
package com.lg.apps.lglaundry.zh.nfc.module.sapience;

public abstract class My_WM_DetergentGuideDataForSapience {

	protected int quantityIdx = 0;
	protected int detegentValue = 0;
	protected int quantityValue = 0;
	protected int runningCourseIdx = 0;

	/**
	 * rowdata needs at least four bytes; each byte widens as signed, so 0xFF becomes -1.
	 */
	public My_WM_DetergentGuideDataForSapience(byte[] rowdata) {
		this.runningCourseIdx = rowdata[0];
		this.quantityIdx = rowdata[1];
		this.detegentValue = rowdata[2];
		this.quantityValue = rowdata[3];
	}
	
	public abstract boolean getDetergentPossibleCourse();
	public int getquantitysuffpix() {
		return quantityIdx;
	}
	public abstract int getDetergentQuantityIMG();
	public abstract int getDetergentQuantity();
}
