/*
 * Holds one washer course: names, script text, numeric settings such as wash, rinse, spin and
 * reservation time, and three option words whose single bits are switched by boolean setters.
 * Different model families use different bit layouts over the same words, and some bits are
 * shared. Bit 6 of WmOption1 is written by both setPrewashForFL24 and setAutoDetectTL, bit 2 of
 * WmOption1 by setSteam and setSteamSoftnerForFL24, and bit 2 of WmOption2 by setTurboShot and
 * setHeaterTL. The raw setWmOption setters replace a whole word, so they discard bits set earlier,
 * while bit setters called afterwards build on the new value.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.IFA;

public class Course_base {

	// wmoption1,2,3 bit base define
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;

	// Course 정보
	String CourseName;
	String OneTouchListItemName;
	String Script;
	/**
	 * Course is the number that Course_category.getOneTouchCourseFromCourseIndex compares against.
	 */
	int Course = 0;

	// Course Functions
	int Wash = 0;
	int Dry = 0;
	int ReserveHour = 0;
	int ReserveMin = 0;

	int OneTouch = 0;

	int Rinse = 0;
	int Spin = 0;
	int Buzzer = 0;
	int WaterTemp = 0;
	/**
	 * The option words start at 0, so a fresh course has every option off until a setter turns one
	 * on.
	 */
	int WmOption1 = 0;
	int WmOption2 = 0;
	int WmOption3 = 0;
	
	// Sapience Best
	int WLevel = 0;
	int WFlow = 0;
	int Soak = 0;
	// download course
	int DownloadCourseIdx = 0;

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

	public String getOneTouchListItemName() {
		return OneTouchListItemName;
	}

	public void setOneTouchListItemName(String oneTouchListItemName) {
		OneTouchListItemName = oneTouchListItemName;
	}

	public int getCourse() {
		return Course;
	}

	public void setCourse(int course) {
		Course = course;
	}
	
	public int getOneTouch() {
		return OneTouch;
	}
	
	public void setOnetouch(int _value) {
		OneTouch = _value;
	}
	
	public int getWash() {
		return Wash;
	}

	public void setWash(int wash) {

		Wash = wash;
	}

	public int getSpin() {
		return Spin;
	}

	public void setSpin(int spin) {

		Spin = spin;
	}

	public int getWaterTemp() {
		return WaterTemp;
	}

	public void setWaterTemp(int waterTemp) {
		WaterTemp = waterTemp;
	}

	public int getRinse() {
		return Rinse;
	}
	
	public int getBuzzer(){
		return Buzzer;
	}

	public void setRinse(int rinse) {

		Rinse = rinse;
	}

	public int getDry() {
		return Dry;
	}

	public void setDry(int dry) {

		Dry = dry;
	}
    
	public void setBuzzerTL(int buzzer){
		Buzzer = buzzer;
	}
	
	public int getReserveHour() {
		return ReserveHour;
	}

	public void setReserveHour(int reserveHour) {

		ReserveHour = reserveHour;
	}

	public int getReserveMin() {
		return ReserveMin;
	}

	public void setReserveMin(int reserveMin) {

		ReserveMin = reserveMin;
	}

	// Fl24
	// bit 7 is applied as a sign-extended byte value
	public void setSoakForFL24(boolean soak) {
		if (soak) {
			// (byte) BIT7 widens to the int 0xFFFFFF80, so setting ORs in bits 7 to 31; for
			// example, 0x05 becomes 0xFFFFFF85, which reads as -123.
			WmOption3 |= (byte) BIT7;
		} else {
			// ~(byte) BIT7 is 0x7F, so clearing keeps only bits 0 to 6; for example, 0x185 becomes
			// 0x05.
			WmOption3 &= ~(byte) BIT7;
		}
	}
	
	public void setRinseHoldForFL24(boolean RinseHold) {
		if (RinseHold) {
			// This uses a plain int mask, so only bit 4 of WmOption2 changes, unlike the
			// sign-extended bit-7 setters.
			WmOption2 |= BIT4;
		} else {
			WmOption2 &= ~BIT4;
		}
	}

	public void setSteamForFL24(boolean steam) {
		if (steam) {
			// This applies the same sign extension as setSoakForFL24 to WmOption1; the FL24 flags
			// in bits 0 to 6 are left untouched by either branch.
			WmOption1 |= (byte) BIT7;
		} else {
			WmOption1 &= ~(byte) BIT7;
		}
	}
    
	public void setPrewashForFL24(boolean Prewash) {
		if (Prewash) {
			WmOption1 |= BIT6;
		} else {
			WmOption1 &= ~BIT6;
		}
	}
	
	public void setTurboShotForFL24(boolean steam) {
		if (steam) {
			WmOption1 |= BIT5;
		} else {
			WmOption1 &= ~BIT5;
		}
	}
	
	public void setMedicRinseForFL24(boolean MedicRinse) {
		if (MedicRinse) {
			WmOption1 |= BIT4;
		} else {
			WmOption1 &= ~BIT4;
		}
	}
	
	public void setRinsePlusForFL24(boolean RinsePlus) {
		if (RinsePlus) {
			WmOption1 |= BIT3;
		} else {
			WmOption1 &= ~BIT3;
		}
	}
	
	public void setSteamSoftnerForFL24(boolean SteamSoftner) {
		if (SteamSoftner) {
			WmOption1 |= BIT2;
		} else {
			WmOption1 &= ~BIT2;
		}
	}
	
	public void setCreaseCareForFL24(boolean creaseCare) {
		if (creaseCare) {
			WmOption1 |= BIT1;
		} else {
			WmOption1 &= ~BIT1;
		}
	}
	
	public void setFreshCareForFL24(boolean FreshCare) {
		if (FreshCare) {
			WmOption1 |= BIT0;
		} else {
			WmOption1 &= ~BIT0;
		}
	}
	
	public boolean isSoakForFL24() {
		// The mask covers bits 7 to 31, so any of them makes this true; for example, WmOption3 =
		// 0x100 reads as soak on.
		int temp_option = WmOption3 & (byte) BIT7;
		return temp_option != 0;
	}

	public boolean isRinseHoldForFL24() {
		int temp_option = WmOption2 & BIT4;
		return temp_option != 0;
	}

	public boolean isSteamForFL24() {
		int temp_option = WmOption1 & (byte) BIT7;
		return temp_option != 0;
	}

	public boolean isPrewashForFL24() {
		int temp_option = WmOption1 & BIT6;
		return temp_option != 0;
	}
	
	public boolean isTurboShotForFL24() {
		int temp_option = WmOption1 & BIT5;
		return temp_option != 0;
	}
	
	/**
	 * Reads bit 4 of WmOption1, the bit written by setMedicRinseForFL24.
	 */
	public boolean MedicRinseForFL24() {
		int temp_option = WmOption1 & BIT4;
		return temp_option != 0;
	}
	
	public boolean isRinsePlusForFL24() {
		int temp_option = WmOption1 & BIT3;
		return temp_option != 0;
	}
	
	public boolean isSteamSoftnerForFL24() {
		int temp_option = WmOption1 & BIT2;
		return temp_option != 0;
	}
	
	// other models
	public boolean isSteam() {
		// Reads the same bit 2 of WmOption1 as isSteamSoftnerForFL24, so the two always report the
		// same value.
		int temp_option5 = WmOption1 & BIT2;
		return temp_option5 != 0;
	}

	// clearing also masks the value down to the low 7 bits
	public void setSteam(boolean steam) {
		if (steam) {
			// Setting touches only bit 2 and leaves any higher bits intact.
			WmOption1 |= BIT2;
		} else {
			WmOption1 &= ~BIT2 & 0x7f;
		}
	}

	public void setTurboShot(boolean steam) {
		if (steam) {
			WmOption2 |= BIT2;
		} else {
			// Only bit 2 of WmOption2 is cleared; bits from 7 up, including the wrinkle bit, are
			// kept.
			WmOption2 &= ~BIT2;
		}
	}
    
	public boolean isTurboShot() {
		int temp_option5 = WmOption2 & BIT2;
		return temp_option5 != 0;
	}
	 
	public boolean isWrinkle() {
		// As in isSoakForFL24, any bit from 7 upward in WmOption2 makes this true.
		int temp_option = WmOption2 & (byte) BIT7;
		return temp_option != 0;
	}

	public void setWrinkle(boolean wrinkle) {
		if (wrinkle) {
			// Sets bits 7 to 31 of WmOption2, so the word turns negative; bits 2 and 1, used by
			// the turbo and crease-care setters, are unaffected.
			WmOption2 |= (byte) BIT7;
		} else {
			WmOption2 &= ~(byte) BIT7;
		}
	}
	
	public void setCreaseCare(boolean wrinkle) {
		if (wrinkle) {
			// Bit 1 of WmOption2 is separate from the bit-7 wrinkle flag, so setCreaseCare(true)
			// leaves isWrinkle false.
			WmOption2 |= BIT1;
		} else {
			WmOption2 &= ~BIT1;
		}
	}
    
	public void setAutoDetectTL(boolean autoDetect){
		if(autoDetect){
			// Writes bit 6 of WmOption1, which isPrewashForFL24 also reads.
			WmOption1 |= BIT6;
		}else{
			WmOption1 &= ~BIT6;
		}
	}
	
    public void setHeaterTL(boolean heater){
    	if(heater){
			// Writes bit 2 of WmOption2, so isTurboShot reports the heater state for courses built
			// this way.
			WmOption2 |= BIT2;
		}else{
			WmOption2 &= ~BIT2;
		}
    }
    
	public int getWmOption1() {
		return WmOption1;
	}

	public int getWmOption2() {
		return WmOption2;
	}

	public int getWmOption3() {
		return WmOption3;
	}
	
	public void setScript(String script) {
		Script = script;
	}

	public String getScript() {
		return Script;
	}

	public void setWmOption1(int _value) {

		// Replaces the whole word, dropping any bits that earlier bit setters had set.
		WmOption1 = _value;
	}

	public void setWmOption2(int _value) {

		WmOption2 = _value;
	}

	public void setWmOption3(int _value) {

		WmOption3 = _value;
	}



	public int getWLevel() {
		return WLevel;
	}
	
	public void setWLevel(int _value) {

		WLevel = _value;
	}
	
	public int getWFlow() {
		return WFlow;
	}
	
	public void setWFlow(int _value) {

		WFlow = _value;
	}
    
	
	public int getSoak() {
		return Soak;
	}
	
	public void setSoak(int _value) {

		Soak = _value;
	}
	
	// download course item 에 대한 인덱스 정보
	public int getDownloadCourseIdx() {
		return DownloadCourseIdx;
	}
	
	public void setDownloadCourseIdx(int _value) {
		DownloadCourseIdx = _value;
	}
}
