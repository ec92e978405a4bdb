package com.lg.apps.lglaundry.zh.smartdiagnosis.model;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;

public class FrontLoaderSymtomDataKR_25 extends ApplianceSymtomData {

	public FrontLoaderSymtomDataKR_25() {

		// The FrontLoaderSymtomData_1016 table: 37 ascending entries, the same count as mIndex.
		mLogic = new int[] {
			1, 2, 3, 4, 5, 6, 7, 10, 11, 12,
			13, 14, 18, 19, 20, 22, 23, 24, 25, 27,
			28, 29, 30, 31, 32, 33, 34, 35, 36, 37,
			38, 39, 40, 41, 42, 43, 44
		};

		// The entries other than 1000 run from 0 to 28 in order, so each text array this table is
		// given needs 29 entries.
		mIndex = new int[] {
			0, 1, 2, 3, 4, 5, 1000, 6, 7, 8,
			9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
			19, 20, 21, 22, 23, 24, 25, 1000, 1000, 1000,
			26, 1000, 1000, 1000, 27, 1000, 28
		};
	}
}
