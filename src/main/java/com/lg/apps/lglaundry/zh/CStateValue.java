/*
 * Integer codes for washing-machine state, screen identifiers, wash course numbers and course-type
 * categories. The groups reuse overlapping numbers, so a raw value means nothing without knowing
 * which group it belongs to.
 */
package com.lg.apps.lglaundry.zh;

/**
 * STATE_VAL (STATE VALUE): Washing Machine State
 */

public class CStateValue {

	//Washing Machine State -------------
	public static final int STATE_VAL_OFF = 0;
	/**
	 * State codes run contiguously from 0 to 13. Codes 10 and 11 carry no state of their own.
	 */
	public static final int STATE_VAL_INIT = 1;
	public static final int STATE_VAL_PAUSE = 2;
	public static final int STATE_VAL_DETECTING = 3;
	public static final int STATE_VAL_WASHING = 4;    //WASHING CYCLE
	public static final int STATE_VAL_RINSING = 5;    //RINSE CYCLE
	public static final int STATE_VAL_SPINNING = 6;   //SPIN CYCLE
	public static final int STATE_VAL_END = 7;
	public static final int STATE_VAL_WIFI_SETTING = 8;
	public static final int STATE_VAL_SMART_GRID = 9;
	public static final int STATE_VAL_EMPTY1 = 10;
	public static final int STATE_VAL_EMPTY2 = 11;
	public static final int STATE_VAL_RESERV = 12;	//예약상태
	public static final int STATE_VAL_FRESHCARE = 13;//Fresh Care Cycle
	//-----------------------------------

	//Activity name Code
	public static final int Main_ACTIVITY= 100;
	/**
	 * Screen codes run from 100 to 105, above every state and course code.
	 */
	public static final int ACCESS_ACTIVITY =101;
	public static final int ADAPT_ACTIVITY =102;
	public static final int DIAGNOSIS_ACTIVITY =103;
	public static final int SETTINGS_ACTIVITY =104;
	public static final int VOICE_ACTIVITY =105;
	
	//Course
	public static final int COURSE_COTTONNORMAL = 1;
	/**
	 * Course codes run from 1 to 20 and overlap numerically with state codes 1 to 13; for example,
	 * 4 is both STATE_VAL_WASHING and COURSE_DELICATE.
	 */
	public static final int COURSE_HEAVYDUTY = 2;
	public static final int COURSE_PERMPRESS = 3;
	public static final int COURSE_DELICATE = 4;
	public static final int COURSE_HANDWASHWOOL = 5;
	public static final int COURSE_SMALLLOAD = 6;
	public static final int COURSE_SPEEDWASH = 7;
	public static final int COURSE_BULKYLARGE = 8;
	public static final int COURSE_BRIGHTWHITE = 9;
	public static final int COURSE_SANITARY = 10;
	public static final int COURSE_ALLERGINE = 11;
	public static final int COURSE_TUBCLEAN = 12;
	public static final int COURSE_BABYWEAR = 13;
	public static final int COURSE_TOWEL = 14;
	public static final int COURSE_SPORTSWEAR = 15;
	public static final int COURSE_PURECOLOR = 16;
	public static final int COURSE_RINSESPIN = 17;
	public static final int COURSE_SPINONLY = 18;
	public static final int COURSE_JUMBOWASH = 19;
	public static final int COURSE_COLDCLEAN = 20;
	
	
	/**
	 * Course-type categories run from 0 to 3, with 0 as the normal category.
	 */
	public static final int COURSETYPE_NORMAL = 0;
	public static final int COURSETYPE_MYCYCLE = 1;
	public static final int COURSETYPE_RECENT = 2;
	public static final int COURSETYPE_DOWNLOAD = 3;
	
}
