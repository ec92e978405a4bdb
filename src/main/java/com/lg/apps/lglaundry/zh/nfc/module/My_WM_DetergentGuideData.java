/*
 * Keeps the first four bytes of a detergent-guide record as signed ints, so the array needs at
 * least four bytes; image, quantity and course-eligibility lookups are left to subclasses, and
 * getquantitysuffpix returns the second byte.
 */
package com.lg.apps.lglaundry.zh.nfc.module;

public abstract class My_WM_DetergentGuideData {
	
	protected int runningCourseIdx = 0;
	protected int quantityIdx = 0;
	protected int detegentValue = 0;
	protected int quantityValue = 0;
	
	public My_WM_DetergentGuideData(byte[] rowdata) {
		runningCourseIdx = rowdata[0];
		quantityIdx = rowdata[1];
		detegentValue = rowdata[2];
		quantityValue = rowdata[3];
	}
	
	public int getquantitysuffpix(){
		return quantityIdx;
	}

	public abstract int getDetergentQuantityIMG();
	
	public abstract int getDetergentQuantity();
	
	public abstract boolean getDetergentPossibleCourse();

}
