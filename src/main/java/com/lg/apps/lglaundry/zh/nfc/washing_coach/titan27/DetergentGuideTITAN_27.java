/*
 * Turns the inherited quantityValue level into a cup-measure string and a cup icon, and turns off
 * detergent guidance for a fixed set of course indices held in the inherited runningCourseIdx.
 */
package com.lg.apps.lglaundry.zh.nfc.washing_coach.titan27;

import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.module.My_WM_DetergentGuideData;

public class DetergentGuideTITAN_27 extends My_WM_DetergentGuideData {
	public DetergentGuideTITAN_27(byte[] rowdata) {
		super(rowdata);
	}

	@Override
	public int getDetergentQuantity() {
		// The zero-cup string is set before the switch, so any level outside 1 to 6 keeps it
		// without a default branch. Levels 4, 5 and 6 all show two cups.
		int quntity = R.string.detegentValue_0cup;
		switch (quantityValue) {
		case 1:
			quntity = R.string.detegentValue_0_3cup;
			break;
		case 2:
			quntity = R.string.detegentValue_0_6cup;
			break;
		case 3:
			quntity = R.string.detegentValue_1_5cup;
			break;
		case 4:
			quntity = R.string.detegentValue_2cup;
			break;
		case 5:
			quntity = R.string.detegentValue_2cup;
			break;
		case 6:
			quntity = R.string.detegentValue_2cup;
			break;
		}
		return quntity;
	}

	@Override
	public boolean getDetergentPossibleCourse() {
		return runningCourseIdx != 1 && runningCourseIdx != 12
				&& runningCourseIdx != 14 && runningCourseIdx != 18
				&& runningCourseIdx != 19 && runningCourseIdx != 22
				&& runningCourseIdx != 24 && runningCourseIdx != 25;
	}

	@Override
	public int getDetergentQuantityIMG() {
		// Uses the same default-first pattern. Level n from 1 to 5 shows icon n+1, so 3 shows
		// icon_04, level 6 repeats icon_06, and other levels keep icon_01.
		int quntity = R.drawable.icon_detergentcup_01;
		switch (quantityValue) {
		case 1:
			quntity = R.drawable.icon_detergentcup_02;
			break;
		case 2:
			quntity = R.drawable.icon_detergentcup_03;
			break;
		case 3:
			quntity = R.drawable.icon_detergentcup_04;
			break;
		case 4:
			quntity = R.drawable.icon_detergentcup_05;
			break;
		case 5:
			quntity = R.drawable.icon_detergentcup_06;
			break;
		case 6:
			quntity = R.drawable.icon_detergentcup_06;
			break;
		}
		return quntity;
	}
}
