/*
 * Holds one washing-course setting as plain strings: a base set of course values plus three mode
 * groups, each with steam, wash, rinse, spin and temperature values. Each field has a getter and a
 * setter, and equalResultEntity compares two entities field by field.
 */
package com.lg.apps.lglaundry.zh.dm;

public class CourseRuleEntity {
	
    /**
     * Every field starts as "" rather than null, so equalResultEntity can call equals on it until
     * a setter stores null.
     */
    public  String coursenum		="";
	public  String wash			="";
	public  String rinse			="";
	public  String spin			="";
	public  String wTemp			="";
	public  String option1		="";
	public  String option1_isoff	="";
	public  String modelist		="";
	public  String waterlevel		="";
	public  String waterflow		="";
	public  String soak			="";

	/**
	 * The three mode groups have the same five fields each, and equalResultEntity compares them in
	 * this order.
	 */
	public  String mode1_steam	        ="";
	public  String mode1_wash	        ="";
	public  String mode1_rinse	        ="";
	public  String mode1_spin	        ="";
	public  String mode1_wTemp	        ="";
	
	public  String mode2_steam	        ="";
	public  String mode2_wash	        ="";
	public  String mode2_rinse	        ="";
	public  String mode2_spin	        ="";
	public  String mode2_wTemp	        ="";
	
	public  String mode3_steam	        ="";
	public  String mode3_wash	        ="";
	public  String mode3_rinse	        ="";
	public  String mode3_spin	        ="";
	public  String mode3_wTemp	        ="";

	public String getCourse(){
		return coursenum;
	}
	/**
	 * The Soil accessor reads the wash field, not a field of its own.
	 */
	public String getSoil(){
		return wash;
	}
	public String getRinse(){
		return rinse;
	}
	public String getSpin(){
		return spin;
	}
	public String getWtemp(){
		return wTemp;
	}
	public String getWaterlevel(){
		return waterlevel;
	}
	/**
	 * Waterflowlevel maps to the waterflow field and Soaklevel to the soak field.
	 */
	public String getWaterflowlevel(){
		return waterflow;
	}
	public String getSoaklevel(){
		return soak;
	}
	public String getOption_1(){
		return option1;
	}
	public String getOption_1_isOff(){
		return option1_isoff;
	}
	/**
	 * The Mode accessor returns the modelist field.
	 */
	public String getMode(){
		return modelist;
	}
	
	/**
	 * As in the base set, each mode group's Soil accessors map onto that group's wash field.
	 */
	public String getMode1_Steam(){
		return mode1_steam;
	}
	public String getMode1_Soil(){
		return mode1_wash;
	}
	public String getMode1_Rinse(){
		return mode1_rinse;
	}
	public String getMode1_Spin(){
		return mode1_spin;
	}
	public String getMode1_Wtemp(){
		return mode1_wTemp;
	}
	
	public String getMode2_Steam(){
		return mode2_steam;
	}
	public String getMode2_Soil(){
		return mode2_wash;
	}
	public String getMode2_Rinse(){
		return mode2_rinse;
	}
	public String getMode2_Spin(){
		return mode2_spin;
	}
	public String getMode2_Wtemp(){
		return mode2_wTemp;
	}
	
	public String getMode3_Steam(){
		return mode3_steam;
	}
	public String getMode3_Soil(){
		return mode3_wash;
	}
	public String getMode3_Rinse(){
		return mode3_rinse;
	}
	public String getMode3_Spin(){
		return mode3_spin;
	}
	public String getMode3_Wtemp(){
		return mode3_wTemp;
	}
	
	/**
	 * Setters store the value exactly as given, with no check; a null stored on the receiving
	 * object makes equalResultEntity throw NullPointerException when it reaches that field.
	 */
	public void setCourse(String temp){
		coursenum		=temp;
	}
	public void setSoil(String temp){
		wash			=temp;
	}
	public void setRinse(String temp){
		rinse			=temp;
	}
	public void setSpin(String temp){
		spin			=temp;
	}
	public void setWtemp(String temp){
		wTemp			=temp;
	}
	public void setWaterlevel(String temp){
		waterlevel	=temp;
	}
	public void setWaterflowlevel(String temp){
		waterflow	=temp;
	}
	public void setSoaklevel(String temp){
		soak			=temp;
	}
	/**
	 * These setters pair with getOption_1 and getOption_1_isOff, whose names carry an extra
	 * underscore.
	 */
	public void setOption1(String temp){
		option1		 =temp;
	}
	public void setOption1_isOff(String temp){
		option1_isoff=temp;
	}
	/**
	 * Stores into modelist, the same field getMode reads.
	 */
	public void setMode(String temp){
		modelist		=temp;
	}
	
	public void setMode1_Steam(String temp){
		mode1_steam	=temp;
	}
	public void setMode1_Soil(String temp){
		mode1_wash	=temp;
	}
	public void setMode1_Rinse(String temp){
		mode1_rinse	=temp;
	}
	public void setMode1_Spin(String temp){
		mode1_spin	=temp;
	}
	public void setMode1_Wtemp(String temp){
		mode1_wTemp	=temp;
	}
	
	public void setMode2_Steam(String temp){
		mode2_steam	=temp;
	}
	public void setMode2_Soil(String temp){
		mode2_wash	=temp;
	}
	public void setMode2_Rinse(String temp){
		mode2_rinse	=temp;
	}
	public void setMode2_Spin(String temp){
		mode2_spin	=temp;
	}
	public void setMode2_Wtemp(String temp){
		mode2_wTemp	=temp;
	}
	
	public void setMode3_Steam(String temp){
		mode3_steam	=temp;
	}
	public void setMode3_Soil(String temp){
		mode3_wash	=temp;
	}
	public void setMode3_Rinse(String temp){
		mode3_rinse	=temp;
	}
	public void setMode3_Spin(String temp){
		mode3_spin	=temp;
	}
	public void setMode3_Wtemp(String temp){
		mode3_wTemp	=temp;
	}
   
    /**
     * True only when all 26 fields match under case-sensitive String.equals, and the && chain
     * stops at the first mismatch. A null argument throws NullPointerException, while a null field
     * on the argument side just yields false. Example: two fresh entities compare equal, but after
     * setSpin("3") on one of them the check fails at spin.
     */
    public boolean equalResultEntity(CourseRuleEntity temp){
		return 		 coursenum		.equals(temp.coursenum)
							&&wash				.equals(temp.wash				)
							&&rinse			.equals(temp.rinse			)
							&&spin				.equals(temp.spin				)
							&&wTemp			.equals(temp.wTemp				)
							&&option1			.equals(temp.option1			)
							&&option1_isoff	.equals(temp.option1_isoff	)
							&&modelist			.equals(temp.modelist		)
							&&waterlevel		.equals(temp.waterlevel		)
							&&waterflow		.equals(temp.waterflow		)
							&&soak				.equals(temp.soak				)
							&&mode1_steam	.equals(temp.mode1_steam	)
							&&mode1_wash		.equals(temp.mode1_wash		)
							&&mode1_rinse		.equals(temp.mode1_rinse		)
							&&mode1_spin		.equals(temp.mode1_spin		)
							&&mode1_wTemp	.equals(temp.mode1_wTemp		)
							
							&&mode2_steam	.equals(temp.mode2_steam	)
							&&mode2_wash		.equals(temp.mode2_wash		)
							&&mode2_rinse		.equals(temp.mode2_rinse		)
							&&mode2_spin		.equals(temp.mode2_spin		)
							&&mode2_wTemp	.equals(temp.mode2_wTemp		)
							
							&&mode3_steam	.equals(temp.mode3_steam	)
							&&mode3_wash		.equals(temp.mode3_wash		)
							&&mode3_rinse		.equals(temp.mode3_rinse		)
							&&mode3_spin		.equals(temp.mode3_spin		)
							&&mode3_wTemp	.equals(temp.mode3_wTemp		);
   }
}
