/*
 * Fills the eleven slots of the inherited mOption array with the voice-search table for this
 * washer model. Each slot gets a fresh Option, is sized by InitOption, and receives one command
 * word plus, in row 0, the spoken values accepted for it. The constructor only allocates the
 * array, so InitCVoiceOption must run before any slot is read, or every element is still null.
 * Slots are assigned by fixed index, not in order, so the index rather than the position in this
 * method identifies each setting.
 */
package com.lg.apps.lglaundry.zh.voice;

public class CVoiceOptionRocky extends CVoiceOption {
	public CVoiceOptionRocky(){
		// Eleven slots, indexes 0 to 10; each one is assigned in InitCVoiceOption, so none stays
		// null after it runs.
		mOption = new Option[11];
	}
	
	@Override
	public void InitCVoiceOption(){
		
		mOption[4] = new Option();
		// In every InitOption call here the second argument equals the number of values written to
		// row 0, here ten for "1" through "10"; keep the two in step when editing a list.
		mOption[4].InitOption(1, 10);
		mOption[4].mOptionCmd_ForSearch = "물높이";
		mOption[4].mOptionValue_ForSearch[0][0] = "1";
		mOption[4].mOptionValue_ForSearch[0][1] = "2";
		mOption[4].mOptionValue_ForSearch[0][2] = "3";
		mOption[4].mOptionValue_ForSearch[0][3] = "4";
		mOption[4].mOptionValue_ForSearch[0][4] = "5";
		mOption[4].mOptionValue_ForSearch[0][5] = "6";
		mOption[4].mOptionValue_ForSearch[0][6] = "7";
		mOption[4].mOptionValue_ForSearch[0][7] = "8";
		mOption[4].mOptionValue_ForSearch[0][8] = "9";
		mOption[4].mOptionValue_ForSearch[0][9] = "10";

		mOption[6] = new Option();
		mOption[6].InitOption(1, 3);
		mOption[6].mOptionCmd_ForSearch = "물살";
		mOption[6].mOptionValue_ForSearch[0][0] = "강";
		mOption[6].mOptionValue_ForSearch[0][1] = "중";
		mOption[6].mOptionValue_ForSearch[0][2] = "약";
		
		mOption[5] = new Option();
		mOption[5].InitOption(1, 7);
		mOption[5].mOptionCmd_ForSearch = "불림";
		// Index 0 holds "안함", and the numeric values follow in ascending order; the wash list at
		// slot 0 uses the same layout.
		mOption[5].mOptionValue_ForSearch[0][0] = "안함";
		mOption[5].mOptionValue_ForSearch[0][1] = "15";
		mOption[5].mOptionValue_ForSearch[0][2] = "30";
		mOption[5].mOptionValue_ForSearch[0][3] = "45";
		mOption[5].mOptionValue_ForSearch[0][4] = "60";
		mOption[5].mOptionValue_ForSearch[0][5] = "120";
		mOption[5].mOptionValue_ForSearch[0][6] = "180";
		
		mOption[0] = new Option();
		mOption[0].InitOption(1, 11);
		mOption[0].mOptionCmd_ForSearch = "세탁";
		mOption[0].mOptionValue_ForSearch[0][0] = "안함";
		mOption[0].mOptionValue_ForSearch[0][1] = "3";
		mOption[0].mOptionValue_ForSearch[0][2] = "6";
		mOption[0].mOptionValue_ForSearch[0][3] = "10";
		mOption[0].mOptionValue_ForSearch[0][4] = "12";
		mOption[0].mOptionValue_ForSearch[0][5] = "14";
		mOption[0].mOptionValue_ForSearch[0][6] = "17";
		mOption[0].mOptionValue_ForSearch[0][7] = "19";
		mOption[0].mOptionValue_ForSearch[0][8] = "21";
		mOption[0].mOptionValue_ForSearch[0][9] = "23";
		mOption[0].mOptionValue_ForSearch[0][10] = "25";

		mOption[1] = new Option();
		mOption[1].InitOption(1, 6);
		mOption[1].mOptionCmd_ForSearch = "헹굼";
		mOption[1].mOptionValue_ForSearch[0][0] = "안함";
		mOption[1].mOptionValue_ForSearch[0][1] = "1";
		mOption[1].mOptionValue_ForSearch[0][2] = "2";
		mOption[1].mOptionValue_ForSearch[0][3] = "3";
		mOption[1].mOptionValue_ForSearch[0][4] = "4";
		mOption[1].mOptionValue_ForSearch[0][5] = "5";
		
		mOption[7] = new Option();
		mOption[7].InitOption(1, 6);
		mOption[7].mOptionCmd_ForSearch = "안심";
		mOption[7].mOptionValue_ForSearch[0][0] = "안함";
		mOption[7].mOptionValue_ForSearch[0][1] = "1";
		mOption[7].mOptionValue_ForSearch[0][2] = "2";
		mOption[7].mOptionValue_ForSearch[0][3] = "3";
		mOption[7].mOptionValue_ForSearch[0][4] = "4";
		mOption[7].mOptionValue_ForSearch[0][5] = "5";

		mOption[2] = new Option();
		mOption[2].InitOption(1, 6);
		mOption[2].mOptionCmd_ForSearch = "탈수";
		mOption[2].mOptionValue_ForSearch[0][0] = "안함";
		// These values are not in ascending strength order, so a value's index here does not rank
		// it.
		mOption[2].mOptionValue_ForSearch[0][1] = "섬세";
		mOption[2].mOptionValue_ForSearch[0][2] = "약";
		mOption[2].mOptionValue_ForSearch[0][3] = "중";
		mOption[2].mOptionValue_ForSearch[0][4] = "최강";
		mOption[2].mOptionValue_ForSearch[0][5] = "강";
		
		mOption[3] = new Option();
		mOption[3].InitOption(1, 3);
		mOption[3].mOptionCmd_ForSearch = "물온도";
		mOption[3].mOptionValue_ForSearch[0][0] = "냉수";
		mOption[3].mOptionValue_ForSearch[0][1] = "미온수";
		mOption[3].mOptionValue_ForSearch[0][2] = "온수";
		
		// Slots 9, 10 and 8 each hold a single value identical to their command word, and these
		// are the same three words listed as values of slot 3, so each temperature word also
		// exists as a standalone command.
		mOption[9] = new Option();
		mOption[9].InitOption(1, 1);
		mOption[9].mOptionCmd_ForSearch = "냉수";
		mOption[9].mOptionValue_ForSearch[0][0] = "냉수";

		mOption[10] = new Option();
		mOption[10].InitOption(1, 1);
		mOption[10].mOptionCmd_ForSearch = "미온수";
		mOption[10].mOptionValue_ForSearch[0][0] = "미온수";
	
		mOption[8] = new Option();
		mOption[8].InitOption(1, 1);
		mOption[8].mOptionCmd_ForSearch = "온수";
		mOption[8].mOptionValue_ForSearch[0][0] = "온수";
	}
}
