/*
 * Maps recognised speech strings to washer voice command codes and forwards course and option
 * handling to a model-specific course object and option object. Callers fill one word list per
 * command code through AddCmd. SerchStringCmd then tries an exact match across all lists and,
 * failing that, classifies the phrase as a continuous start or an option change. The position of
 * the matched word inside its list is kept and read back by getReservationTime. setCourseOption
 * must run before any course or option method, because those only delegate to the objects it
 * creates.
 */
package com.lg.apps.lglaundry.zh;

import com.lg.apps.lglaundry.zh.voice.CVoiceCourse;
import com.lg.apps.lglaundry.zh.voice.CVoiceCourseRocky;
import com.lg.apps.lglaundry.zh.voice.CVoiceOption;
import com.lg.apps.lglaundry.zh.voice.CVoiceOptionRocky;

public class CVoiceCmdWord {
	/**
	 * Command codes double as row indexes into mVoiceWord. An exact match can only return codes 0
	 * to 10; codes 11 and 12 come only from SerchStringCmd's fallback.
	 */
	public final static int VOICE_CMD_POWER_OFF 	= 0;
	public final static int VOICE_CMD_WRINKLE_ON	= 1;
	public final static int VOICE_CMD_MONITOR		= 2;
	public final static int VOICE_CMD_MONITOR2		= 3;	
	public final static int VOICE_CMD_RESERVATION	= 4;
	public final static int VOICE_CMD_YES			= 5;	
	public final static int VOICE_CMD_NO			= 6;	
	public final static int VOICE_CMD_WASHE_START	= 7;
	public final static int VOICE_CMD_WASHE_COURSE_SELECT	= 8;
	public final static int VOICE_CMD_WASHE_PAUSE			= 9;
	public final static int VOICE_CMD_WASHE_RESERVATION_SET = 10;
	public final static int VOICE_CMD_WASHE_CONTINUOUS_START = 11;
	public final static int VOICE_CMD_WASHE_CONTINUOUS_CHANGEOPTION = 12;
	
	CVoiceCourse mVoiceCourse;
	CVoiceOption mVoiceOption;
	private final String TAG = "CVoiceCmdWord";
	private final int VOICE_CMD_COUNT = 11;
	/**
	 * One array of accepted spellings per command code, sized by VOICE_CMD_COUNT. A row stays null
	 * until AddCmd stores it.
	 */
	String[][] mVoiceWord = new String [VOICE_CMD_COUNT][];	
	
	/**
	 * Index of the last exact match within its row. It is -1 until the first match and is left
	 * unchanged by searches that find nothing.
	 */
	private int mRservationTime = -1;
	
	public CVoiceCmdWord()
	{
	}
	
	public void setCourseOption(String model)
	{
		// Only this model string selects the Rocky course and option variants; any other value
		// gets the defaults, and a null model throws before either is created.
		if( model.equals("T4923V0Z") )
		{
			mVoiceCourse = new CVoiceCourseRocky();
			mVoiceOption = new CVoiceOptionRocky();
			mVoiceOption.InitCVoiceOption();
		} else
		{
			mVoiceCourse = new CVoiceCourse();
			mVoiceOption = new CVoiceOption();
			mVoiceOption.InitCVoiceOption();
		}
	}
		
	public void AddCmd(int cmd_index, String[] temp )
	{
		// Stores the caller's array itself, replacing any earlier list for that code.
		mVoiceWord[cmd_index] = temp;
	}
	
	public int SerchStringCmdExcludeContinuous(String cmd_voice)
	{
		// Rows are scanned in code order and words in stored order, so the first match wins when a
		// spelling appears under two codes. Every row must be set before a search, because each
		// row's length is read.
		for(int i=0; i<mVoiceWord.length; i++ )
		{
			for(int j=0; j<mVoiceWord[i].length; j++ )
			{
				DebugLog.d(TAG, "SerchStringCmd() :" + mVoiceWord[i][j] );
				if( mVoiceWord[i][j].equals(cmd_voice))
				{
					// Example: if row 10 holds three words and the input equals the third, the
					// method returns 10 and records 2.
					mRservationTime = j;
					return i;
				}
			}
		}
		return -1;	
	}
	
	public int SerchStringCmd(String cmd_voice)
	{
		int tempCmd = SerchStringCmdExcludeContinuous(cmd_voice);
		// A missed exact match never yields -1 here. An input containing any start word becomes
		// VOICE_CMD_WASHE_CONTINUOUS_START, and anything else is treated as
		// VOICE_CMD_WASHE_CONTINUOUS_CHANGEOPTION.
		if( tempCmd == -1 )
		{
			for(int i=0; i<mVoiceWord[VOICE_CMD_WASHE_START].length; i++ )
			{							
				if( cmd_voice.contains(mVoiceWord[VOICE_CMD_WASHE_START][i]))	
				{
					return VOICE_CMD_WASHE_CONTINUOUS_START;
				}
			}
			return VOICE_CMD_WASHE_CONTINUOUS_CHANGEOPTION;
		}
		else
		{
			return tempCmd;
		}
	}
	
	public int getReservationTime()
	{
		return mRservationTime;
	}
	
	/**
	 * Returns the first stored spelling for a code. The continuous start code reuses the start
	 * row, while the option change code and unknown codes return null.
	 */
	public String getPossibleCmdString(int cmdType)
	{		
		String temp = null;

		switch(cmdType)
		{
		case VOICE_CMD_POWER_OFF:	
			temp = mVoiceWord[VOICE_CMD_POWER_OFF][0];
			break;
		case VOICE_CMD_WRINKLE_ON:	
			temp = mVoiceWord[VOICE_CMD_WRINKLE_ON][0];
			break;
		case VOICE_CMD_MONITOR:	
			temp = mVoiceWord[VOICE_CMD_MONITOR][0];
			break;
		case VOICE_CMD_MONITOR2:	
			temp = mVoiceWord[VOICE_CMD_MONITOR2][0];					
			break;
		case VOICE_CMD_RESERVATION:	
			temp = mVoiceWord[VOICE_CMD_RESERVATION][0];
			break;		
		case VOICE_CMD_YES:	
			temp = mVoiceWord[VOICE_CMD_YES][0];
			break;
		case VOICE_CMD_NO:	
			temp = mVoiceWord[VOICE_CMD_NO][0];
			break;
		case VOICE_CMD_WASHE_START:	
			temp = mVoiceWord[VOICE_CMD_WASHE_START][0];
			break;
		case VOICE_CMD_WASHE_COURSE_SELECT:	
			temp = mVoiceWord[VOICE_CMD_WASHE_COURSE_SELECT][0];
			break;
		case VOICE_CMD_WASHE_PAUSE:	
			temp = mVoiceWord[VOICE_CMD_WASHE_PAUSE][0];
			break;
		case VOICE_CMD_WASHE_RESERVATION_SET:	
			temp = mVoiceWord[VOICE_CMD_WASHE_RESERVATION_SET][0];
			break;
		case VOICE_CMD_WASHE_CONTINUOUS_START:
			temp = mVoiceWord[VOICE_CMD_WASHE_START][0];
			break;
		default:
			break;
		}
		return temp;
	}
	
	/**
	 * Replaces every underscore, so "a_b_c" becomes "a b c".
	 */
	public String changeUnderbarToSpace(String voiceCmd)
	{
		return voiceCmd.replace("_", " ");
	}
		
	public int getSearchCourseIndex(String voice )
	{
		return mVoiceCourse.getSearchCourseIndex(voice);
	}
	
	public void setVoiceCourse(String[] course)
	{
		mVoiceCourse.setCoursePanel(course);
	}
	
	public int getCourseIndex()
	{
		return mVoiceCourse.getCourseIndex();
	}
	
	public void setVoiceOptionPanel(String[] wash, String[] rinse, String[] spin, String[] temp )
	{
		mVoiceOption.setOptionPanel(wash, rinse, spin, temp );
	}
	
	public void setVoiceOptionPanel(String[] waterlevel, String[] wash, String[] rinse, String[] spin, String[] soak,
						String[] temp, String[] waterflow )
	{
		mVoiceOption.setOptionPanel(waterlevel, wash, rinse, spin, soak, temp, waterflow);
	}

	public int getOptionValue(int option_category)
	{
		return mVoiceOption.getOptionValue(option_category);
	}
	
	public void setOption(String voice)    
	{
		mVoiceOption.setOption(voice);
	}
	
	public int getOptionCount()
	{
		return mVoiceOption.getOptionCount();
	}
		
	public boolean isChangeOption()
	{
		return mVoiceOption.isChangeOption();
	}
}
