/*
 * Extracts wash, rinse, spin and water-temperature settings from a spoken command. setOption
 * splits the text on spaces and gives each word to the first option whose command keyword it
 * contains. It then looks up that option's value word inside the same word, and getOptionValue and
 * isChangeOption read the result. InitCVoiceOption must run first, because the four Option slots
 * are null until it fills them, and each setOption call resets every option before parsing.
 */
package com.lg.apps.lglaundry.zh.voice;

import com.lg.apps.lglaundry.zh.DebugLog;

public class CVoiceOption {
	/**
	 * Per-option search state: a command keyword, one row of value words, and the result of the
	 * last parse.
	 */
	public class Option{
		String	 	mOptionCmd_ForSearch;
		String	 	mOptionOriginVoiceCmd;
		String[][]	mOptionValue_ForSearch;
		String[]	mPannelValue;
		/**
		 * Set when some word of the last command contained mOptionCmd_ForSearch; without it
		 * getOptionValue returns -1.
		 */
		boolean	 	mbOptionInVoiceCmd;
		/**
		 * Column in row 0 of the matched value word, or -1 when nothing has matched since the last
		 * Reset.
		 */
		int 		mindex;
		
		/**
		 * All callers in this class pass (1, 6), giving one row of six value words; entries start
		 * null and must all be filled before a search, since contains is called with each.
		 */
		public void InitOption(int column, int row)
		{
			mOptionValue_ForSearch = new String[column][row];
			mindex = -1;
			mbOptionInVoiceCmd = false;
		}
		
        /**
         * Clears only the parse result; the keyword, the value words and the panel array stay.
         */
        public void Reset()
        {
        	mindex = -1;
			mbOptionInVoiceCmd = false;
			mOptionOriginVoiceCmd = null;
        }
		public int searchValueInVoiceCmd(String option)
		{
			// Only row 0 is searched, and the longest value word contained in the token wins: 최강
			// yields 4, not 강 at 5, and 23 is not taken for 3. With no match, mindex keeps its
			// value, which is -1 after Reset.
			for(int j=0; j<mOptionValue_ForSearch[0].length; j++)
			{
				DebugLog.d("searchValueInVoiceCmd", "Seach Value : " + mOptionValue_ForSearch[0][j]);
				if(option.contains(mOptionValue_ForSearch[0][j]) && (mindex == -1
						|| mOptionValue_ForSearch[0][j].length() > mOptionValue_ForSearch[0][mindex].length()))
				{
				   mindex = j;
				}
			}
			return mindex;
		}
	}
	public final static int WASH_OPTION = 0;
	public final static int RINSE_OPTION = 1;
	public final static int SPIN_OPTION = 2;
	public final static int TEMP_OPTION = 3;
	public final static int WATERLEVEL_OPTION = 4;
	public final static int SOAK_OPTION = 5;
	public final static int WATERFLOW_OPTION = 6;
	public final static int POWERRINSE_OPTION = 7;
	public final static int WATER_HOT_OPTION = 8;
	public final static int WATER_COLD_OPTION= 9;
	public final static int WATER_HOTCOLOD_OPTION = 10;
	
	/**
	 * Four slots, indexed by WASH_OPTION to TEMP_OPTION; each stays null until InitCVoiceOption
	 * fills it.
	 */
	public Option[] mOption = new Option[4];
	
	/**
	 * The column of each value word is the index that searchValueInVoiceCmd reports, so reordering
	 * a row changes the numbers getOptionValue returns.
	 */
	public void InitCVoiceOption()
	{
		mOption[WASH_OPTION] = new Option();
		mOption[WASH_OPTION].InitOption(1, 6);
		mOption[WASH_OPTION].mOptionCmd_ForSearch = "세탁";
		mOption[WASH_OPTION].mOptionValue_ForSearch[0][0] = "안함";
		mOption[WASH_OPTION].mOptionValue_ForSearch[0][1] = "운동화";
		mOption[WASH_OPTION].mOptionValue_ForSearch[0][2] = "적은";
		mOption[WASH_OPTION].mOptionValue_ForSearch[0][3] = "표준";
		mOption[WASH_OPTION].mOptionValue_ForSearch[0][4] = "강력";
		mOption[WASH_OPTION].mOptionValue_ForSearch[0][5] = "애벌";
		
		mOption[RINSE_OPTION] = new Option();
		mOption[RINSE_OPTION].InitOption(1, 6);
		mOption[RINSE_OPTION].mOptionCmd_ForSearch = "헹굼";
		mOption[RINSE_OPTION].mOptionValue_ForSearch[0][0] = "안함";
		mOption[RINSE_OPTION].mOptionValue_ForSearch[0][1] = "1";
		mOption[RINSE_OPTION].mOptionValue_ForSearch[0][2] = "2";
		mOption[RINSE_OPTION].mOptionValue_ForSearch[0][3] = "3";
		mOption[RINSE_OPTION].mOptionValue_ForSearch[0][4] = "4";
		mOption[RINSE_OPTION].mOptionValue_ForSearch[0][5] = "5";
		
		mOption[SPIN_OPTION] = new Option();
		mOption[SPIN_OPTION].InitOption(1, 6);
		mOption[SPIN_OPTION].mOptionCmd_ForSearch = "탈수";
		mOption[SPIN_OPTION].mOptionValue_ForSearch[0][0] = "안함";
		mOption[SPIN_OPTION].mOptionValue_ForSearch[0][1] = "섬세";
		mOption[SPIN_OPTION].mOptionValue_ForSearch[0][2] = "약";
		mOption[SPIN_OPTION].mOptionValue_ForSearch[0][3] = "중";
		mOption[SPIN_OPTION].mOptionValue_ForSearch[0][4] = "최강";
		mOption[SPIN_OPTION].mOptionValue_ForSearch[0][5] = "강";

		mOption[TEMP_OPTION] = new Option();
		mOption[TEMP_OPTION].InitOption(1, 6);
		mOption[TEMP_OPTION].mOptionCmd_ForSearch = "물온도";
		mOption[TEMP_OPTION].mOptionValue_ForSearch[0][0] = "안함";
		mOption[TEMP_OPTION].mOptionValue_ForSearch[0][1] = "냉수";
		mOption[TEMP_OPTION].mOptionValue_ForSearch[0][2] = "30";
		mOption[TEMP_OPTION].mOptionValue_ForSearch[0][3] = "40";
		mOption[TEMP_OPTION].mOptionValue_ForSearch[0][4] = "60";
		mOption[TEMP_OPTION].mOptionValue_ForSearch[0][5] = "95";
		
	}
	
	/**
	 * Attaches each panel array to its option by reference, without copying it.
	 */
	public void setOptionPanel(String[] wash,String[] rinse,String[] spin,String[] temp)
	{
		mOption[WASH_OPTION].mPannelValue = wash;
		mOption[RINSE_OPTION].mPannelValue = rinse;
		mOption[SPIN_OPTION].mPannelValue = spin;
		mOption[TEMP_OPTION].mPannelValue = temp;		
	}
	
	public void setOptionPanel(String[] waterlevel,String[] wash,String[] rinse,String[] spin,String[] soak,String[] temp, String[] waterflow)
	{	    
		mOption[WATERLEVEL_OPTION].mPannelValue = waterlevel;
		mOption[WASH_OPTION].mPannelValue = wash;
		mOption[RINSE_OPTION].mPannelValue = rinse;
		mOption[SPIN_OPTION].mPannelValue = spin;
		mOption[TEMP_OPTION].mPannelValue = temp;
		mOption[WATERFLOW_OPTION].mPannelValue = waterflow;
		mOption[SOAK_OPTION].mPannelValue = soak;
		mOption[POWERRINSE_OPTION].mPannelValue = rinse;
		mOption[WATER_COLD_OPTION].mPannelValue = temp;
		mOption[WATER_HOTCOLOD_OPTION].mPannelValue = temp;
		mOption[WATER_HOT_OPTION].mPannelValue = temp;
	}

	public int getOptionCount() { return mOption.length; }

	public void setOption(String voice)
	{
		// Splitting on single spaces keeps a keyword and its value together only when they are
		// spoken without a space: 탈수최강 flags spin and finds 최강, while 탈수 최강 flags spin but the
		// word 탈수 holds no value word, so its index stays -1.
		String[] tempVoiceCmd = voice.split(" ");
		
		DebugLog.d("setOption", "tempVoiceCmd.length : " + tempVoiceCmd.length);
		DebugLog.d("setOption", "mOption.length: " + mOption.length);
		int i,j;
		
		// Resetting first keeps options from an earlier command from carrying into this one.
		for(i=0;i<mOption.length;i++)
			mOption[i].Reset();
		
		for(i=0; i<tempVoiceCmd.length; i++)
		{
			// Options are tried in index order, and the break gives each word to at most one
			// option: 헹굼탈수 flags rinse only. A later word with the same keyword replaces the
			// stored word.
			for(j=0;j<mOption.length;j++)
			{
				if(tempVoiceCmd[i].contains(mOption[j].mOptionCmd_ForSearch))
				{
					mOption[j].mbOptionInVoiceCmd = true;
					mOption[j].mOptionOriginVoiceCmd = tempVoiceCmd[i];
	                DebugLog.d("SetOption", "Option String : " + tempVoiceCmd[i]);
	                break;
				}
			}
		}
		// Values are searched only after all words are assigned, so each flagged option looks only
		// in the last word that named it.
		for(i=0; i<mOption.length; i++)
		{
			if(mOption[i].mbOptionInVoiceCmd == true)
			{
				mOption[i].searchValueInVoiceCmd(mOption[i].mOptionOriginVoiceCmd);
			}
		}		
	}	
	
	/**
	 * option_category must be 0 to 3. Returns -1 when the option was not named, and also when it
	 * was named but no value word matched.
	 */
	public int getOptionValue(int option_category)
	{
		int mindex = -1;
		if(mOption[option_category].mbOptionInVoiceCmd==true)
		{
		   mindex = mOption[option_category].mindex;
		   // spin option: values 4 and 5 are swapped
		   if(option_category == 2) {
		       // Example: 탈수최강 gives mindex 4 (최강), which is returned as 5; 탈수강 gives 5, which is
		       // returned as 4; -1 passes through unchanged.
		       if(mindex==4) {
			       mindex=5;
		       } else if(mindex==5) {
		           mindex=4;
		       }
		   }
		   // The swap is applied to the returned value only, so repeated calls for spin after
		   // the same setOption return the same value.
		}
		
		return mindex;
	}
	
	/**
	 * True when any option keyword appeared in the last setOption input, even if no value word was
	 * found for it.
	 */
	public boolean isChangeOption()
	{	
		int i;
		boolean temp = false;
		for(i=0; i<mOption.length; i++)
		{
			if(mOption[i].mbOptionInVoiceCmd == true)
			{
				temp = true;
				break;
			}
		}	
		return temp;
	}
}
