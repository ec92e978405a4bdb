package com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

/**
 * One TT27 course: the shared course fields plus the operation course sent beside the base
 * course, and the favorite and smart pair flags kept in WmOption2.
 */
public class TT27_NFC_Course_base extends Course_base {
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;

	int OpCourse = 0;

	public int getOpCourse() {
		return OpCourse;
	}

	public void setOpCourse(int opCourse) {
		this.OpCourse = opCourse;
	}

	/**
	 * Favorite is bit 5 of WmOption2; the other bits of that word are kept as they are.
	 */
	public void setFavorite(boolean favorite) {
		if (favorite) setWmOption2(getWmOption2() | BIT5);
		else setWmOption2(getWmOption2() & ~BIT5);
	}

	/**
	 * Smart pair is bit 6 of WmOption2.
	 */
	public void setSmartPair(boolean smartPair) {
		if (smartPair) setWmOption2(getWmOption2() | BIT6);
		else setWmOption2(getWmOption2() & ~BIT6);
	}
}
