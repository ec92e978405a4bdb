/*
 * Turns the inherited quantityValue level into a detergent gram string and a cup icon for one
 * washer model, and uses the inherited runningCourseIdx to decide whether detergent guidance
 * applies. Both lookups read the same level, so the text and the picture always move together.
 */
package com.lg.apps.lglaundry.zh.nfc.washing_coach.sapience;

import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.module.My_WM_DetergentGuideData;

public class DetergentGuideSAPIENCE_25_14kg extends My_WM_DetergentGuideData{
	public DetergentGuideSAPIENCE_25_14kg(byte[] rowdata) {
		super(rowdata);
	}
	
	@Override
	public int getDetergentQuantity() {
		int quntity = 0;
		switch (quantityValue) {
		case 1:
			quntity = R.string.detegentValue_35_gram;
			break;
		case 2:
			quntity = R.string.detegentValue_40_gram;
			break;
		case 3:
			quntity = R.string.detegentValue_46_gram;
			break;
		case 4:
			quntity = R.string.detegentValue_56_gram;
			break;
		case 5:
			quntity = R.string.detegentValue_65_gram;
			break;
		case 6:
			quntity = R.string.detegentValue_80_gram;
			break;
		case 7:
			quntity = R.string.detegentValue_87_gram;
			break;
		case 8:
			quntity = R.string.detegentValue_92_gram;
			break;
		case 9:
			quntity = R.string.detegentValue_99_gram;
			break;
		case 10:
			quntity = R.string.detegentValue_103_gram;
			break;
		default:
			quntity = R.string.detegentValue_0cup;
		}
		return quntity;
	}

	@Override
	public boolean getDetergentPossibleCourse() {
		return runningCourseIdx != 8;
	}

	@Override
	public int getDetergentQuantityIMG() {
		int quantity;
		switch(quantityValue) {
		case 1:
			quantity = R.drawable.icon_detergentcup_001;
			break;
		case 2:
			quantity = R.drawable.icon_detergentcup_001;
			break;
		case 3:
			quantity = R.drawable.icon_detergentcup_002;
			break;
		case 4:
			quantity = R.drawable.icon_detergentcup_002;
			break;
		case 5:
			quantity = R.drawable.icon_detergentcup_002;
			break;
		case 6:
			quantity = R.drawable.icon_detergentcup_003;
			break;
		case 7:
			quantity = R.drawable.icon_detergentcup_003;
			break;
		case 8:
			quantity = R.drawable.icon_detergentcup_003;
			break;
		case 9:
			quantity = R.drawable.icon_detergentcup_004;
			break;
		case 10:
			quantity = R.drawable.icon_detergentcup_004;
			break;
		default:
			quantity = R.drawable.icon_detergentcup_001;
		}
		return quantity;
	}
}
