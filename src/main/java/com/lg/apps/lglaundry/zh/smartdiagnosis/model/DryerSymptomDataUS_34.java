package com.lg.apps.lglaundry.zh.smartdiagnosis.model;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;

public class DryerSymptomDataUS_34 extends ApplianceSymtomData {

	public DryerSymptomDataUS_34() {

		// The DryerSymtomData table plus logic 17 to 19: 16 ascending entries, the same count as
		// mIndex.
		mLogic = new int[] {
			1, 2, 3, 4, 6, 7, 8, 9, 10, 13,
			14, 15, 16, 17, 18, 19
		};

		// The entries other than 1000 run from 0 to 11 in order, so each text array this table is
		// given needs 12 entries.
		mIndex = new int[] {
			0, 1, 2, 3, 4, 5, 6, 1000, 7, 1000,
			1000, 1000, 8, 9, 10, 11
		};
	}
}
