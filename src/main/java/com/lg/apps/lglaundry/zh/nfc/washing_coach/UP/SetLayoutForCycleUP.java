package com.lg.apps.lglaundry.zh.nfc.washing_coach.UP;

import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.SetLayoutForCycle;

/**
 * Option rows of the UP front loaders. The character at UP_MODELNAME_STEAM_INDEX tells the
 * model: 'S' has steam, 'H' (hybrid) has steam and dries, 'N' has neither. Every model shows the
 * other option flags the UP use history records, and the delay.
 */
public class SetLayoutForCycleUP extends SetLayoutForCycle {

	public SetLayoutForCycleUP(String model) {
		super(model);
		setOption();
	}

	@Override
	public void setOption() {
		char steam = mModel.charAt(Common.UP_MODELNAME_STEAM_INDEX);
		mDry = (steam == 'H');
		mSteam = (steam == 'S') || (steam == 'H');
		mPreWash = true;
		mMedicRinse = true;
		mRinsePlus = true;
		mSteamSofterner = true;
		mCreaseCare = true;
		mFreshCare = true;
		mSoak = true;

		mDelay = true;
	}
}
