/*
 * Replaces the inherited mLogic and mIndex arrays with this model's tables, after the superclass's
 * no-argument constructor runs implicitly.
 */
package com.lg.apps.lglaundry.zh.smartdiagnosis.model;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;

public class TopLoaderSymtomDataKR_31 extends ApplianceSymtomData {

	public TopLoaderSymtomDataKR_31() {
		// Skips 6, 13, 18 and 21, leaving 40 values.
		mLogic = new int[] { 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 14, 15, 16, 
				17, 19, 20, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 
				34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44 };
		// Holds 40 entries, as mLogic does, with 1000 at eight positions; the trailing comma adds
		// no element.
		mIndex = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 
				15, 16, 17, 1000, 18, 19, 20, 21, 22, 23, 24, 1000, 25, 26, 27, 28, 1000, 29, 
				1000, 30, 1000, 1000, 31, 1000, 1000,};

	}
}
