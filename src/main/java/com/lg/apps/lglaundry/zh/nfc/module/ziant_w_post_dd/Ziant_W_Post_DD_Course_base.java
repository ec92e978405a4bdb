/*
 * Holds the settings of one washer course, namely its names, script, course index, cycle levels,
 * reservation time, one-touch value, download index and three option words, behind getters and
 * setters that override Course_base. The boolean option setters pack flags into WmOption1 by
 * setting or clearing one bit each and leave the other bits alone. A later setWmOption1 call
 * replaces the whole word, including any flags set earlier. setSteam chooses its bit from the
 * course index it is given, so the same flag lands in different bits for different courses.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class Ziant_W_Post_DD_Course_base extends Course_base {

	/**
	 * Single-bit masks for WmOption1; each boolean option setter below owns exactly one of them.
	 */
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT5 = 0x20;
	private static final int BIT7 = 0x80;

	String CourseName;
	String OneTouchListItemName;
	String Script;
	int Course = 0;
	int Wash = 0;
	int Spin = 0;
	int WaterTemp = 0;
	int Rinse = 0;
	int Dry = 0;
	int ReserveHour = 0;
	int ReserveMin = 0;
	int timeSetting;
	int OneTouch = 0;
	int WmOption1 = 0;
	int WmOption2 = 0;
	int WmOption3 = 0;
	int option1;

	private int DownloadCourseIdx;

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
	public void setDownloadCourseIdx(int downloadcourseIdx) {
		this.DownloadCourseIdx = downloadcourseIdx;

	}

	@Override
	public int getDownloadCourseIdx() {
		return DownloadCourseIdx;
	}

	@Override
	public int getOneTouch() {
		return OneTouch;
	}

	@Override
	public void setOnetouch(int OneTouch) {
		this.OneTouch = OneTouch;
	}

	// Option
	@Override
	public int getWmOption1() {
		return WmOption1;
	}

	@Override
	public void setWmOption1(int wmOption1) {
		WmOption1 = wmOption1;
	}

	@Override
	public int getWmOption2() {
		return WmOption2;
	}

	@Override
	public void setWmOption2(int wmOption2) {
		WmOption2 = wmOption2;
	}

	@Override
	public int getWmOption3() {
		return WmOption3;
	}

	@Override
	public void setWmOption3(int wmOption3) {
		WmOption3 = wmOption3;
	}

	/**
	 * Sets or clears bit 0 of WmOption1; for example, true on 0x04 gives 0x05 and false on 0x05
	 * gives 0x04.
	 */
	@Override
	public void setCreaseCare(boolean CreaseCare) {
		if (CreaseCare)
			WmOption1 |= BIT0;
		else
			WmOption1 &= ~BIT0;

	}

	/**
	 * Same pattern on bit 1: true on 0x00 gives 0x02.
	 */
	public void setMedicRinse(boolean MedicRinse) {
		if (MedicRinse)
			WmOption1 |= BIT1;
		else
			WmOption1 &= ~BIT1;

	}

	/**
	 * Same pattern on bit 2: true on 0x01 gives 0x05.
	 */
	public void setPreWash(boolean Prewash) {
		if (Prewash)
			WmOption1 |= BIT2;
		else
			WmOption1 &= ~BIT2;

	}

	/**
	 * Same pattern on bit 3: true on 0x01 gives 0x09.
	 */
	public void setSteamSoftner(boolean SteamSoftner) {
		if (SteamSoftner)
			WmOption1 |= BIT3;
		else
			WmOption1 &= ~BIT3;

	}

	/**
	 * The caller must pass the course index, because it decides which bit holds the steam flag.
	 */
	public void setSteam(int CourseIndex, boolean Steam) {
		if (CourseIndex == 13)// Steam Refresh
		{
			// For course 13 only bit 5 changes, so true on 0x01 gives 0x21.
			if (Steam)
				WmOption1 |= BIT5;
			else
				WmOption1 &= ~BIT5;
		} else {
			// byte casts: setting sign-extends, clearing keeps only the low 7 bits
			if (Steam)
				WmOption1 |= (byte) BIT7;
			else
				WmOption1 &= (byte) ~BIT7;
		}
	}

}
