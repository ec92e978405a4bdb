package com.lg.apps.lglaundry.zh.nfc.washing_coach.UP;

import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.module.up.My_WM_DetergentGuideDataForUP;

/**
 * Detergent guide of the UP front loaders: quantityValue levels 1 to 6 map to a gram string and
 * a cup icon. The model is taken because ModelManager builds every guide from the tag's model
 * name; all UP washers share this one table.
 */
public class DetergentGuideUP extends My_WM_DetergentGuideDataForUP {

	public DetergentGuideUP(byte[] rowdata, String model) {
		super(rowdata);
	}

	@Override
	public int getDetergentQuantity() {
		// Any level outside 1 to 6, including 0, keeps the zero-gram string.
		int quntity = R.string.detegentValue_0g;
		switch (quantityValue) {
		case 1:
			quntity = R.string.detegentValue_10g;
			break;
		case 2:
			quntity = R.string.detegentValue_20g;
			break;
		case 3:
			quntity = R.string.detegentValue_35g;
			break;
		case 4:
			quntity = R.string.detegentValue_50g;
			break;
		case 5:
			quntity = R.string.detegentValue_70g;
			break;
		case 6:
			quntity = R.string.detegentValue_80g;
			break;
		}
		return quntity;
	}

	@Override
	public boolean getDetergentPossibleCourse() {
		// No detergent goes into the tub clean course (0x12, as TubCleanUP sends it).
		return runningCourseIdx != 0x12;
	}

	@Override
	public int getDetergentQuantityIMG() {
		// Levels 1 to 5 map to icons 02 to 06, and level 6 also uses 06. Any other value keeps
		// icon 01.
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
		case 6:
			quntity = R.drawable.icon_detergentcup_06;
			break;
		}
		return quntity;
	}
}
