/*
 * Holds one washer course's settings for the one-touch list: plain index fields (course, wash,
 * spin, temperature, rinse, dry, reservation time, download course) and three option words whose
 * bits are switched by boolean setters and read back by the is... getters. Each flag setter
 * changes only its own bits and keeps the rest of the word, while setWmOption1..3 replace a whole
 * word. WmOption1 holds steam in bit 7 and above and seven other flags in bits 0-6; WmOption2
 * holds rinse hold in bit 4 and course-dependent steam in bits 3-4; WmOption3 holds soak in bit 7
 * and above. The UX control builders in this document read these words through getWmOption1..3.
 */
package com.lg.apps.lglaundry.zh.nfc.module.titan_post_dd;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class Titan_PostDD_Course_base extends Course_base{

    /**
     * timeSetting, ecoSpeed and option1 are reached only through this class's own accessors;
     * option1 is a separate field from WmOption1.
     */
    int timeSetting;

	private int DownloadCourseIdx;

	/**
	 * Index fields read as 0 until set.
	 */
	int Course = 0;
    int Wash = 0;
    int Dry = 0;
    int ReserveHour = 0;
    int ReserveMin = 0;
    int OneTouch = 0;
    int Rinse = 0;
    int Spin = 0;
    int WaterTemp = 0;
    int option1;

    int ecoSpeed;
	
	/**
	 * Single-bit masks for bits 0-7; BIT0..BIT6 combined is 0x7F, and its complement 0xFFFFFF80
	 * covers bit 7 and every higher bit of the int.
	 */
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	
	int WmOption1 = 0;
	int WmOption2 = 0;
	int WmOption3 = 0;
	String Script;
	String CourseName;
	String OneTouchListItemName;
	

    @Override
    public String getCourseName() {
        return CourseName;
    }

    @Override
    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    @Override
    public String getOneTouchListItemName() {
        return OneTouchListItemName;
    }

    @Override
    public void setOneTouchListItemName(String oneTouchListItemName) {
        OneTouchListItemName = oneTouchListItemName;
    }

    @Override
    public int getCourse() {
        return Course;
    }

    @Override
    public void setCourse(int course) {
        Course = course;
    }

    @Override
    public int getOneTouch() {
        return OneTouch;
    }

    @Override
    public void setOnetouch(int value) {
        OneTouch = value;
    }

    @Override
    public int getWash() {
        return Wash;
    }

    @Override
    public void setWash(int wash) {
        Wash = wash;
    }

    @Override
    public int getSpin() {
        return Spin;
    }

    @Override
    public void setSpin(int spin) {
        Spin = spin;
    }

    @Override
    public int getWaterTemp() {
        return WaterTemp;
    }

    @Override
    public void setWaterTemp(int waterTemp) {
        WaterTemp = waterTemp;
    }

    @Override
    public int getRinse() {
        return Rinse;
    }

    @Override
    public void setRinse(int rinse) {
        Rinse = rinse;
    }

    @Override
    public int getDry() {
        return Dry;
    }

    @Override
    public void setDry(int dry) {
        Dry = dry;
    }

    @Override
    public int getReserveHour() {
        return ReserveHour;
    }

    @Override
    public void setReserveHour(int reserveHour) {
        ReserveHour = reserveHour;
    }

    @Override
    public int getReserveMin() {
        return ReserveMin;
    }

    @Override
    public void setReserveMin(int reserveMin) {
        ReserveMin = reserveMin;
    }
	
    @Override
    public void setDownloadCourseIdx(int downloadcourseIdx){DownloadCourseIdx = downloadcourseIdx;}
    @Override
    public int getDownloadCourseIdx(){return DownloadCourseIdx;}

	/**
	 * True ORs in 0xFFFFFF80, setting bit 7 and all bits above it, so the word turns negative:
	 * 0x05 becomes 0xFFFFFF85 (-123). False masks with 0x7F, clearing those bits and giving back
	 * 0x05. Bits 0-6 are kept either way.
	 */
	public void setSoak(boolean soak){
		if (soak == true)
			WmOption3 |= ~(BIT0 | BIT1 | BIT2 | BIT3 | BIT4 | BIT5 | BIT6);//b[7] and above
		else
			WmOption3 &= BIT0 | BIT1 | BIT2 | BIT3 | BIT4 | BIT5 | BIT6;
	}
	
    /**
     * Uses bit 4 of WmOption2, the same bit that setSteam(int, boolean) writes, so whichever of
     * the two runs last decides its value.
     */
    public void setRinseHold(boolean RinseHold){
        if (RinseHold == true)
            WmOption2 |= BIT4;//b[4]
        else
            WmOption2 &= ~BIT4;
    }
	
	@Override
	public void setSteam(boolean steam){
		if (steam == true)
			WmOption1 |= ~(BIT0 | BIT1 | BIT2 | BIT3 | BIT4 | BIT5 | BIT6);//b[7] and above
		else
			WmOption1 &= BIT0 | BIT1 | BIT2 | BIT3 | BIT4 | BIT5 | BIT6;
	}

    /**
     * Course-dependent steam on WmOption2: only course indexes 13 and 35 can turn bits 3 and 4 on;
     * for any other index both bits are cleared even when steam is true.
     */
    public void setSteam(int courseIndex, boolean steam){
        if( courseIndex == 13 || courseIndex == 35)
        {
            if( steam == true)   {
                WmOption2 |= BIT3;//b[3]
                WmOption2 |= BIT4;//b[4]
            } else {
                WmOption2 &= ~BIT3;//b[3]
                WmOption2 &= ~BIT4;//b[4]
            }
        }else{
            WmOption2 &= ~BIT3;//b[3]
            WmOption2 &= ~BIT4;//b[4]
        }
    }
	
    /**
     * Each flag setter from here down sets or clears one bit of WmOption1 and leaves the others:
     * Prewash 6, TurboShot 5, MedicRinse 4, RinsePlus 3, SteamSoftner 2, CreaseCare 1, FreshCare
     * 0.
     */
    public void setPrewash(boolean Prewash){
        if (Prewash == true)
            WmOption1 |= BIT6;//b[6]
        else
            WmOption1 &= ~BIT6;		
    }
    @Override
    public void setTurboShot(boolean steam){
        if (steam == true)
            WmOption1 |= BIT5;//b[5]
        else
            WmOption1 &= ~BIT5;		
    }

    public void setMedicRinse(boolean MedicRinse){
        if (MedicRinse == true)
            WmOption1 |= BIT4;//b[4]
        else
            WmOption1 &= ~BIT4;		
    }

    public void setRinsePlus(boolean RinsePlus){
        if (RinsePlus == true)
            WmOption1 |= BIT3;//b[3]
        else
            WmOption1 &= ~BIT3;		
    }

    public void setSteamSoftner(boolean SteamSoftner){
        if (SteamSoftner == true)
            WmOption1 |= BIT2;//b[2]
        else
            WmOption1 &= ~BIT2;		
    }

    @Override
    public void setCreaseCare(boolean creaseCare){
        if (creaseCare == true)
            WmOption1 |= BIT1;//b[1]
        else
            WmOption1 &= ~BIT1;
    }


    public void setFreshCare(boolean FreshCare){
        if (FreshCare == true)
            WmOption1 |= BIT0;//b[0]
        else
            WmOption1 &= ~BIT0;		
    }

	
//Get Functions...	
	
	public boolean isSoak() {
		// True if any bit from 7 up is set, matching how setSoak(true) writes it; a word set with
		// setWmOption3(0x80) also reads as soak.
		int temp_option = WmOption3 & ~(BIT0 | BIT1 | BIT2 | BIT3 | BIT4 | BIT5 | BIT6);
		if (temp_option != 0){
			return true;
		}else{
			return false;
		}

	}

    /**
     * Reads bit 4, so it also reports true after setSteam(13 or 35, true).
     */
    public boolean isRinseHold() {
    	int temp_option = WmOption2 & BIT4;//b[4]
        if (temp_option != 0)
            return true;
        else
            return false;

    }
	
	@Override
	public boolean isSteam() {
		int temp_option = WmOption1 & ~(BIT0 | BIT1 | BIT2 | BIT3 | BIT4 | BIT5 | BIT6);
		if (temp_option != 0){
			return true;
		}else{
			return false;
		}

	}
	
	public boolean isPrewash() {
		int temp_option = WmOption1 & BIT6;//b[6]
		if (temp_option != 0)
			return true;
		else
			return false;
		
	}
	
	@Override
	public boolean isTurboShot() {
		int temp_option = WmOption1 & BIT5;//b[5]
		if (temp_option != 0)
			return true;
		else
			return false;
		
	}
	
	/**
	 * Getter for bit 4 of WmOption1 even though it lacks the is prefix.
	 */
	public boolean MedicRinse() {
		int temp_option = WmOption1 & BIT4;//b[4]
		if (temp_option != 0)
			return true;
		else
			return false;
		
	}
	
	public boolean isRinsePlus() {
		int temp_option = WmOption1 & BIT3;//b[3]
		if (temp_option != 0)
			return true;
		else
			return false;
		
	}
	
	public boolean isSteamSoftner() {
		int temp_option = WmOption1 & BIT2;//b[2]
		if (temp_option != 0)
			return true;
		else
			return false;
		
	}
	
	public boolean isCreaseCare() {
		int temp_option = WmOption1 & BIT1;//b[1]
		if (temp_option != 0)
			return true;
		else
			return false;
		
	}
	
	public boolean isFreshCare() {
		int temp_option = WmOption1 & BIT0;//b[0]
		// After masking with BIT0 the value is 0 or 1, so comparing with 0x01 gives the same
		// result as the != 0 test in the other getters.
		if (temp_option == 0x01)
			return true;
		else
			return false;
		
	}
	
	@Override
	public int getWmOption1(){
		return WmOption1;
	}
	@Override
	public int getWmOption2(){
		return WmOption2;
	}
	@Override
	public int getWmOption3(){
		return WmOption3;
	}
	@Override
	public void setScript(String script){
		Script = script;
	}
	@Override
	public String getScript(){
		return Script;
	}
	
	/**
	 * Replaces the whole word, so every flag bit set earlier by the boolean setters is
	 * overwritten.
	 */
	@Override
	public void setWmOption1(int value) {
		WmOption1 = value;
	}
	@Override
	public void setWmOption2(int value) {
		WmOption2 = value;
	}
	@Override
	public void setWmOption3(int value) {
		WmOption3 = value;
	}

    public int getEcoSpeed() {
        return ecoSpeed;
    }

    public void setEcoSpeed(int ecoSpeed) {
        this.ecoSpeed = ecoSpeed;
    }

    public int getOption1() {
        return option1;
    }

    public void setOption1(int option1) {
        this.option1 = option1;
    }

    public int getTimeSetting() {
        return timeSetting;
    }

    public void setTimeSetting(int timeSetting) {
        this.timeSetting = timeSetting;
    }
}
