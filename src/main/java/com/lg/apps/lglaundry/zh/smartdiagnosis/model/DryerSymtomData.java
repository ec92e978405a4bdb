/*
 * On construction, sets the inherited mLogic and mIndex arrays to two fixed thirteen-entry tables.
 */
package com.lg.apps.lglaundry.zh.smartdiagnosis.model;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;

public class DryerSymtomData extends ApplianceSymtomData {
	public DryerSymtomData() {
		mLogic = new int [] {1,2,3,4,6,7,8,9,10,13,14,15,16};
		mIndex = new int [] {0, 1,2,3,4,5,6,1000, 7, 1000, 1000, 1000,  8,};
	}

}
