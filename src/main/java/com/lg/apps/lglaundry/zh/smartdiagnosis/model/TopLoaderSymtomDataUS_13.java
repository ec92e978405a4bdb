/*
 * Replaces the inherited mLogic and mIndex arrays with this model's tables, after the superclass's
 * no-argument constructor runs implicitly.
 */
package com.lg.apps.lglaundry.zh.smartdiagnosis.model;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;

public class TopLoaderSymtomDataUS_13 extends ApplianceSymtomData {

	public TopLoaderSymtomDataUS_13() {

		mLogic = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 20, 24, 25, 26, 27, 28, 31, 32, 34, 35, 36, 37, 40, 41, 42, 44 };

		// Holds 29 entries, matching mLogic's length, with 1000 at eight positions.
		mIndex = new int[]{0, 1, 1000, 1000, 2, 3, 1000, 1000,
				1000, 4, 1000, 1000, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 1000,
				16, 17, 18, 19, 20 };

	}
}
