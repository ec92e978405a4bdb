/*
 * Turns on five inherited cycle layout options, once the base constructor has run, so every
 * instance starts with them enabled.
 */
package com.lg.apps.lglaundry.zh.nfc.washing_coach.sapience;

import com.lg.apps.lglaundry.zh.nfc.washing_coach.SetLayoutForCycle;

public class SetLayoutForCycleSapience extends SetLayoutForCycle {

	public SetLayoutForCycleSapience() {
		super();
		setOption();
	}

	public void setOption() {
		mWFlow = true;
		mWLevel = true;
		mSanitizer = true;

		mDelay = true;
		mSoak = true;
	}
}
