/*
 * Turns on six inherited layout flags when constructed, by calling setOption: dry, rinse-plus,
 * rinse-hold, crease-care, prewash and delay.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lg.apps.lglaundry.zh.nfc.washing_coach.SetLayoutForCycle;

public class ZiantWD_SetLayoutForCycle extends SetLayoutForCycle{
	public ZiantWD_SetLayoutForCycle() {
		setOption();
	}

	public void setOption(){
		mDry = true;
		mRinsePlus = true;
		mRinseHold = true;
		mCreaseCare = true;
		mPreWash = true;
		mDelay = true;
	}
}
