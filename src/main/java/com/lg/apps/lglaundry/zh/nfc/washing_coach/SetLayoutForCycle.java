package com.lg.apps.lglaundry.zh.nfc.washing_coach;

/**
 * Which option rows the laundry diary shows for a model. Every flag starts false; a subclass
 * turns on the options its model records in the use history.
 */
public class SetLayoutForCycle {

	protected String mModel;

	protected boolean mDry;
	protected boolean mSteam;
	protected boolean mPreWash;
	protected boolean mMedicRinse;
	protected boolean mRinsePlus;
	protected boolean mRinseHold;
	protected boolean mSteamSofterner;
	protected boolean mCreaseCare;
	protected boolean mFreshCare;
	protected boolean mSoak;
	protected boolean mStainSubIndex;
	protected boolean mDelay;
	protected boolean mWLevel;
	protected boolean mWFlow;
	protected boolean mSanitizer;

	public SetLayoutForCycle() {
	}

	/**
	 * Keeps the model name for subclasses; for a model without its own subclass every option
	 * stays off.
	 */
	public SetLayoutForCycle(String model) {
		mModel = model;
	}

	/**
	 * Subclasses set their flags here; the base sets none.
	 */
	public void setOption() {
	}

	public boolean isDry() {
		return mDry;
	}

	public boolean isSteam() {
		return mSteam;
	}

	public boolean isPreWash() {
		return mPreWash;
	}

	public boolean isMedicRinse() {
		return mMedicRinse;
	}

	public boolean isRinsePlus() {
		return mRinsePlus;
	}

	public boolean isRinseHold() {
		return mRinseHold;
	}

	public boolean isSteamSofterner() {
		return mSteamSofterner;
	}

	public boolean isCreaseCare() {
		return mCreaseCare;
	}

	public boolean isFreshCare() {
		return mFreshCare;
	}

	public boolean isSoak() {
		return mSoak;
	}

	public boolean isStainSubIndex() {
		return mStainSubIndex;
	}

	public boolean isDelay() {
		return mDelay;
	}

	public boolean isWLevel() {
		return mWLevel;
	}

	public boolean isWFlow() {
		return mWFlow;
	}

	public boolean isSanitizer() {
		return mSanitizer;
	}
}
