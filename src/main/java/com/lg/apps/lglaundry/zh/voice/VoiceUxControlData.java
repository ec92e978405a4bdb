/*
 * Holds the displayed state of one laundry course for the voice screen: text values for wash,
 * rinse, spin, temperature, water level, water flow and soak, plus flags saying which may be
 * changed and whether steam is on. Setters store values as given. The wash, rinse, spin and
 * temperature getters replace a "-" placeholder with Korean text and write it back into the field,
 * so later calls return the rewritten text. Each of these getters calls equals on its field, so
 * the matching setter must run first or a NullPointerException follows.
 */
package com.lg.apps.lglaundry.zh.voice;

public class VoiceUxControlData {
	String mCourseName;
	String mTxt_rinse_value;
	String mTxt_wash_value;
	String mTxt_spin_value;
	String mTxt_temp_value;
	
	String mTxt_water_level;
	String mTxt_water_flow;
	String mTxt_soak;

	boolean mbSteamOnOff;
	boolean mbis_Possible_change_waterLevel;
	boolean mbis_Possible_change_waterFlow;
	boolean mbis_possible_soak;
	
	boolean mbis_Possible_change_Washer;
	boolean mbis_Possible_changeRinse;
	boolean mbis_Possible_changeSpinSpeed;
	boolean mbis_Possible_changeTemp;
	boolean mbis_Pssible_Steam;
	
	public void setValueWash(String value){
		mTxt_wash_value = value; 
	} 
	
	public void setValueRinse(String value){
		mTxt_rinse_value = value; 
	}
	
	public void setValueSpin(String value){
		mTxt_spin_value = value; 
	}
	
	public void setValueTemp(String value){
		mTxt_temp_value = value; 
	}
	
	public void setValueCourse(String value){
		mCourseName = value; 
	}
	
	public void setValueWaterLevel(String value){
		mTxt_water_level = value; 
	}
	public void setValueWaterFlow(String value){
		mTxt_water_flow = value; 
	}
	public void setValueSoak(String value){
		mTxt_soak = value; 
	}
	
	public void setClickableWaterLevel(boolean setValue){
		if(setValue){
			mbis_Possible_change_waterLevel = true;
		}else{
			mbis_Possible_change_waterLevel = false;
		}
	}
	public void setClickableWaterFlow(boolean setValue){
		if(setValue){
			mbis_Possible_change_waterFlow = true;
		}else{
			mbis_Possible_change_waterFlow = false;
		}
	}
	public void setClickableSoak(boolean setValue){
		if(setValue){
			mbis_possible_soak = true;
		}else{
			mbis_possible_soak = false;
		}
	}
	
	public void setClickableWasher(boolean setValue){
		if(setValue){
			mbis_Possible_change_Washer = true;
		}else{
			mbis_Possible_change_Washer = false;
		}
	}
	
	public void setClickableRinse(boolean setValue){
		if(setValue){
			mbis_Possible_changeRinse = true;
		}else{
			mbis_Possible_changeRinse = false;
		}
	}
	
	public void setClickableSpin(boolean setValue){
		if(setValue){
			mbis_Possible_changeSpinSpeed = true;
		}else{
			mbis_Possible_changeSpinSpeed = false;
		}
	}
	
	public void setClickableTemp(boolean setValue){
		if(setValue){
			mbis_Possible_changeTemp = true;
		}else{
			mbis_Possible_changeTemp = false;
		}
	}
	
	/**
	 * Marks steam as changeable and records the given on/off state.
	 */
	public void setImgChangeSteam(boolean setValue){
		mbis_Pssible_Steam = true;
		if(setValue){
			mbSteamOnOff = true;
		}else{
			mbSteamOnOff = false;
		}
	}
	
	/**
	 * Records on/off the same way as setImgChangeSteam but marks steam as not changeable, so
	 * getisMbis_Pssible_Steam returns false afterwards.
	 */
	public void setDimImgChangeSteam(boolean setValue){
		mbis_Pssible_Steam = false;
		if(setValue){
			mbSteamOnOff = true;
		}else{
			mbSteamOnOff = false;
		}
	}	
	

	public String getCourseName(){
		return mCourseName;
	}

	/**
	 * Removes every occurrence of "코스" and trims, so "표준 코스" becomes "표준"; throws if no course
	 * name was set.
	 */
	public String getCourseNameRemoveCourse(){
		String temp = mCourseName.replace("코스", "");
		
		return temp.trim();
	}
	
	public boolean getisMbSteamOnOff(){
		return mbSteamOnOff;
	}
	
	public boolean getisMbis_Possible_change_Washer(){
		return mbis_Possible_change_Washer;
	}

	public boolean getisMbis_Possible_changeSpinSpeed(){
		return mbis_Possible_changeSpinSpeed;
	}


	public boolean getisMbis_Possible_changeRinse(){
		return mbis_Possible_changeRinse;
	}
	
	public boolean getisMbis_Possible_changeTemp(){
		return mbis_Possible_changeTemp;
	}
	
	public boolean getisMbis_Pssible_Steam(){
		return mbis_Pssible_Steam;
	}

	
	public String getmTxt_wash_value(){
		if(mTxt_wash_value.equals("-")){
			mTxt_wash_value = "세탁안함";
		}
		
		return mTxt_wash_value;
	}
	
	/**
	 * Besides the "-" placeholder, moves the leading count in rinse labels to the end, for example
	 * "3회 안심헹굼" becomes "안심헹굼 3회"; only counts 3 to 5 are handled and any other text is returned
	 * unchanged.
	 */
	public String getmTxt_rinse_value(){
		if(mTxt_rinse_value.equals("-")){
			mTxt_rinse_value = "헹굼안함";
		}else if(mTxt_rinse_value.equals("3회 안심헹굼")){
			mTxt_rinse_value = "안심헹굼 3회";
		}else if(mTxt_rinse_value.equals("4회 안심헹굼")){
			mTxt_rinse_value = "안심헹굼 4회";
		}else if(mTxt_rinse_value.equals("5회 안심헹굼")){
			mTxt_rinse_value = "안심헹굼 5회";
		}
		
		return mTxt_rinse_value;
	}
	
	public String getmTxt_spin_value(){
		if(mTxt_spin_value.equals("-")){
			mTxt_spin_value = "탈수안함";
		}
		
		return mTxt_spin_value;
	}

	/**
	 * Unlike the other getters, a "-" temperature becomes "없음" rather than a phrase ending in
	 * "안함".
	 */
	public String getmTxt_temp_value(){
		if(mTxt_temp_value.equals("-")){
			mTxt_temp_value = "없음";
		}
		
		return mTxt_temp_value;
	}

}
