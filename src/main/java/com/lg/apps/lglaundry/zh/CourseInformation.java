package com.lg.apps.lglaundry.zh;

/**
 * One washer course with its options, as JsonService.startOperation sends it: the course number,
 * and for each option (soil, rinse, spin, temperature, dry level, signal, water level, water
 * flow, soak) the value the user set, the course default and, where the course limits it, which
 * values may be chosen. Option 1 is the steam option; getSteam_SendData is its share of
 * WM_Option1.
 */
public class CourseInformation {
	private int mCourceNameNo;

	private boolean[] mSoilArray;
	private boolean[] mRinseArray;
	private boolean[] mSpinArray;
	private boolean[] mTempArray;
	private boolean[] mWlevelArray;
	private boolean[] mWflowArray;
	private boolean[] mSoakArray;

	private int mSoilDefaultValue;
	private int mRinseDefaultValue;
	private int mSpinDefaultValue;
	private int mTempDefaultValue;
	private int mDryDefaultValue;
	private int mSignalDefaultValue;
	private int mWlevelDefaultValue;
	private int mWflowDefaultValue;
	private int mSoakDefaultValue;

	private int mSoilCurrentValue;
	private int mRinseCurrentValue;
	private int mSpinCurrentValue;
	private int mTempCurrentValue;
	private int mDryCurrentValue;
	private int mSignalCurrentValue;
	private int mWlevelCurrentValue;
	private int mWflowCurrentValue;
	private int mSoakCurrentValue;

	private boolean[] mOption_1;
	private boolean[] mOption_1_isOff;
	private int mOption_1_DefaultValue;

	private boolean mSteam_OnOff;
	private int mSteam_SendData;

	/**
	 * A course as SmartAccessActivity lists it: its number, which value of each option may be
	 * chosen (soil, rinse, spin, temperature, water level, water flow, soak, and option 1 with the
	 * values shown as off), and the defaults {soil, rinse, spin, temperature, dry, signal, water
	 * level, water flow, soak, option 1}. The current values start at the defaults.
	 */
	public CourseInformation(int courseNo, boolean[] soil, boolean[] rinse, boolean[] spin, boolean[] temp,
			boolean[] wlevel, boolean[] wflow, boolean[] soak, boolean[] option1, boolean[] option1IsOff,
			int[] defaults) {
		mCourceNameNo = courseNo;
		mSoilArray = soil;
		mRinseArray = rinse;
		mSpinArray = spin;
		mTempArray = temp;
		mWlevelArray = wlevel;
		mWflowArray = wflow;
		mSoakArray = soak;
		mOption_1 = option1;
		mOption_1_isOff = option1IsOff;
		mSoilCurrentValue = mSoilDefaultValue = defaults[0];
		mRinseCurrentValue = mRinseDefaultValue = defaults[1];
		mSpinCurrentValue = mSpinDefaultValue = defaults[2];
		mTempCurrentValue = mTempDefaultValue = defaults[3];
		mDryCurrentValue = mDryDefaultValue = defaults[4];
		mSignalCurrentValue = mSignalDefaultValue = defaults[5];
		mWlevelCurrentValue = mWlevelDefaultValue = defaults[6];
		mWflowCurrentValue = mWflowDefaultValue = defaults[7];
		mSoakCurrentValue = mSoakDefaultValue = defaults[8];
		mOption_1_DefaultValue = defaults[9];
	}

	/**
	 * A snapshot of info. The arrays of allowed values are shared, not copied; the course
	 * definition never changes them.
	 */
	public CourseInformation(CourseInformation info) {
		mSoilArray = info.mSoilArray;
		mRinseArray = info.mRinseArray;
		mSpinArray = info.mSpinArray;
		mTempArray = info.mTempArray;
		mWlevelArray = info.mWlevelArray;
		mWflowArray = info.mWflowArray;
		mSoakArray = info.mSoakArray;

		mSoilDefaultValue = info.mSoilDefaultValue;
		mRinseDefaultValue = info.mRinseDefaultValue;
		mSpinDefaultValue = info.mSpinDefaultValue;
		mTempDefaultValue = info.mTempDefaultValue;
		mDryDefaultValue = info.mDryDefaultValue;
		mSignalDefaultValue = info.mSignalDefaultValue;
		mWlevelDefaultValue = info.mWlevelDefaultValue;
		mWflowDefaultValue = info.mWflowDefaultValue;
		mSoakDefaultValue = info.mSoakDefaultValue;

		mOption_1 = info.mOption_1;
		mOption_1_isOff = info.mOption_1_isOff;
		mOption_1_DefaultValue = info.mOption_1_DefaultValue;

		info.copyValue(this);
	}

	/**
	 * Copies this course's settable values (course number, current option values and steam) into
	 * target. VoiceCommandAct takes a snapshot with mCurrentCource.copyValue(mPreCource) and puts
	 * it back on cancel with mPreCource.copyValue(mCurrentCource).
	 */
	public void copyValue(CourseInformation target) {
		target.mCourceNameNo = mCourceNameNo;
		target.mSoilCurrentValue = mSoilCurrentValue;
		target.mRinseCurrentValue = mRinseCurrentValue;
		target.mSpinCurrentValue = mSpinCurrentValue;
		target.mTempCurrentValue = mTempCurrentValue;
		target.mDryCurrentValue = mDryCurrentValue;
		target.mSignalCurrentValue = mSignalCurrentValue;
		target.mWlevelCurrentValue = mWlevelCurrentValue;
		target.mWflowCurrentValue = mWflowCurrentValue;
		target.mSoakCurrentValue = mSoakCurrentValue;
		target.mSteam_OnOff = mSteam_OnOff;
		target.mSteam_SendData = mSteam_SendData;
	}

	public int getCourceNameNo() {
		return mCourceNameNo;
	}

	public void setCourceNameNo(int no) {
		mCourceNameNo = no;
	}

	/* values that may be chosen, by value index */
	public boolean[] getSoilArray() {
		return mSoilArray;
	}

	public boolean getSoilArray(int index) {
		return mSoilArray[index];
	}

	public boolean[] getRinseArray() {
		return mRinseArray;
	}

	public boolean getRinseArray(int index) {
		return mRinseArray[index];
	}

	public boolean[] getSpinArray() {
		return mSpinArray;
	}

	public boolean getSpinArray(int index) {
		return mSpinArray[index];
	}

	public boolean[] getTempArray() {
		return mTempArray;
	}

	public boolean getTempArray(int index) {
		return mTempArray[index];
	}

	public boolean[] getWlevelArray() {
		return mWlevelArray;
	}

	public boolean getWlevelArray(int index) {
		return mWlevelArray[index];
	}

	public boolean[] getWflowArray() {
		return mWflowArray;
	}

	public boolean getWflowArray(int index) {
		return mWflowArray[index];
	}

	public boolean[] getSoakArray() {
		return mSoakArray;
	}

	public boolean getSoakArray(int index) {
		return mSoakArray[index];
	}

	/* course defaults */
	public int getSoilDefaultValue() {
		return mSoilDefaultValue;
	}

	public int getRinseDefaultValue() {
		return mRinseDefaultValue;
	}

	public int getSpinDefaultValue() {
		return mSpinDefaultValue;
	}

	public int getTempDefaultValue() {
		return mTempDefaultValue;
	}

	public int getDryDefaultValue() {
		return mDryDefaultValue;
	}

	public int getSignalDefaultValue() {
		return mSignalDefaultValue;
	}

	public int getWlevelDefaultValue() {
		return mWlevelDefaultValue;
	}

	public int getWflowDefaultValue() {
		return mWflowDefaultValue;
	}

	public int getSoakDefaultValue() {
		return mSoakDefaultValue;
	}

	/* values set by the user */
	public int getSoilCurrentValue() {
		return mSoilCurrentValue;
	}

	public void setSoilCurrentValue(int value) {
		mSoilCurrentValue = value;
	}

	public int getRinseCurrentValue() {
		return mRinseCurrentValue;
	}

	public void setRinseCurrentValue(int value) {
		mRinseCurrentValue = value;
	}

	public int getSpinCurrentValue() {
		return mSpinCurrentValue;
	}

	public void setSpinCurrentValue(int value) {
		mSpinCurrentValue = value;
	}

	public int getTempCurrentValue() {
		return mTempCurrentValue;
	}

	public void setTempCurrentValue(int value) {
		mTempCurrentValue = value;
	}

	public int getDryCurrentValue() {
		return mDryCurrentValue;
	}

	public void setDryCurrentValue(int value) {
		mDryCurrentValue = value;
	}

	public void setSignalCurrentValue(int value) {
		mSignalCurrentValue = value;
	}

	public int getWlevelCurrentValue() {
		return mWlevelCurrentValue;
	}

	public void setWlevelCurrentValue(int value) {
		mWlevelCurrentValue = value;
	}

	public int getWflowCurrentValue() {
		return mWflowCurrentValue;
	}

	public void setWflowCurrentValue(int value) {
		mWflowCurrentValue = value;
	}

	public int getSoakCurrentValue() {
		return mSoakCurrentValue;
	}

	public void setSoakCurrentValue(int value) {
		mSoakCurrentValue = value;
	}

	/* option 1 (steam) */
	public boolean[] getOption_1() {
		return mOption_1;
	}

	public boolean[] getOption_1_isOff() {
		return mOption_1_isOff;
	}

	public int getOption_1_DefaultValue() {
		return mOption_1_DefaultValue;
	}

	public boolean getSteam_OnOff() {
		return mSteam_OnOff;
	}

	public void setSteam_OnOff(boolean on) {
		mSteam_OnOff = on;
	}

	public int getSteam_SendData() {
		return mSteam_SendData;
	}

	public void setSteam_SendData(int data) {
		mSteam_SendData = data;
	}
}
