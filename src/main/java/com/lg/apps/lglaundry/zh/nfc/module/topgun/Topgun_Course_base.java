/*
 * Holds one washer course setting as plain fields behind the Course_base getters and setters.
 * Steam and turbo shot have no fields of their own and are stored as bits inside the option words.
 * Steam is bit 4 of WmOption1, the same bit the monitoring and use-history readers test. Turbo
 * shot is bit 7 and above of WmOption2. A later setWmOption1 or setWmOption2 call therefore
 * replaces flags set earlier by setSteam or setTurboShot.
 */
package com.lg.apps.lglaundry.zh.nfc.module.topgun;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class Topgun_Course_base extends Course_base {
	/**
	 * Fields are package-private, so other classes in this package can read or write them without
	 * the accessors; int fields start at 0 and strings at null.
	 */
	String CourseName;
	String OneTouchListItemName;
	String Script;
	int Course = 0;
	int BaseCourse = 0;
	int Wash = 0;
	int Spin = 0;
	int WaterTemp = 0;
	int Rinse = 0;
	int Dry = 0;
	int ReserveHour = 0;
	int ReserveMin = 0;
	int OneTouch = 0;
	int DownloadCourseIdx = 0;
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;

	/**
	 * Raw option words; setSteam and setTurboShot change only their own bits here, while the
	 * setWmOption setters replace the whole value.
	 */
	int WmOption1 = 0;
	int WmOption2 = 0;
	int WmOption3 = 0;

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
	public String getScript() {
		return Script;
	}

	@Override
	public void setScript(String script) {
		Script = script;
	}

	@Override
	public int getCourse() {
		return Course;
	}

	@Override
	public void setCourse(int course) {
		this.Course = course;
	}

	public int getBaseCourse() {
		return BaseCourse;
	}

	public void setBaseCourse(int basecourse) {
		this.BaseCourse = basecourse;
	}

	@Override
	public int getWash() {
		return Wash;
	}

	@Override
	public void setWash(int wash) {
		this.Wash = wash;
	}

	@Override
	public int getSpin() {
		return Spin;
	}

	@Override
	public void setSpin(int spin) {
		this.Spin = spin;
	}

	@Override
	public int getWaterTemp() {
		return WaterTemp;
	}

	@Override
	public void setWaterTemp(int waterTemp) {
		this.WaterTemp = waterTemp;
	}

	@Override
	public int getRinse() {
		return Rinse;
	}

	@Override
	public void setRinse(int rinse) {
		this.Rinse = rinse;
	}

	@Override
	public int getDry() {
		return Dry;
	}

	@Override
	public void setDry(int dry) {
		this.Dry = dry;
	}

	@Override
	public int getReserveHour() {
		return ReserveHour;
	}

	@Override
	public void setReserveHour(int reserveHour) {
		this.ReserveHour = reserveHour;
	}

	@Override
	public int getReserveMin() {
		return ReserveMin;
	}

	@Override
	public void setReserveMin(int reserveMin) {
		this.ReserveMin = reserveMin;
	}

	@Override
	public int getOneTouch() {
		return OneTouch;
	}

	@Override
	public void setOnetouch(int value) {
		this.OneTouch = value;
	}

	@Override
	public int getWmOption1() {
		return WmOption1;
	}

	@Override
	public int getWmOption2() {
		return WmOption2;
	}

	@Override
	public int getWmOption3() {
		return WmOption3;
	}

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

	@Override
	public void setDownloadCourseIdx(int downloadcourseIdx) {
		DownloadCourseIdx = downloadcourseIdx;
	}

	@Override
	public int getDownloadCourseIdx() {
		return DownloadCourseIdx;
	}

	@Override
	public void setSteam(boolean steam) {
		// Sets or clears bit 4 only and leaves the other bits of WmOption1 as they were; for
		// example 0x03 becomes 0x13 when steam is turned on.
		if(steam) WmOption1 |= (BIT4);
		else WmOption1 &= ~(BIT4);
	}

    public boolean getSteam() {
		return (WmOption1&BIT4)!=0;
	}

    // turbo shot is kept as a sign-extended byte flag: bit 7 and all bits above it
    @Override
    public void setTurboShot(boolean turbo) {
        // Example: a WmOption2 of 0x05 becomes 0xFFFFFF85 (-123) when set. Clearing keeps just the
        // low seven bits, so it also drops any higher bits a setWmOption2 call left.
        if(turbo) WmOption2 |= ~0x7f;
        else WmOption2 &= 0x7f;
    }

	public boolean getTurboShot() {
        // True whenever any bit from 7 upward is set, so a raw value such as 0x80 from
        // setWmOption2, or any negative value, also reads as turbo shot on.
        return (WmOption2&~0x7f)!=0;
	}
}
