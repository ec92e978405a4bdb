/*
 * Adds a wash-option/dry code and a steam code, both zero by default, to the shared course record;
 * their accessors are package-private.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class ZiantWD_Course_base extends Course_base{
	int WashOpt_Dry = 0;
	int Steam = 0;
	
	int getWashOpt_Dry(){
		return WashOpt_Dry;
	}
	
	void setWashOpt_Dry(int WashOpt_Dry){
		this.WashOpt_Dry = WashOpt_Dry;
	}
	
	int getSteam(){
		return Steam;
	}
	
	void setSteam(int Steam){
		this.Steam = Steam;
	}
}
