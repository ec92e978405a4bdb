/*
 * Maps an appliance logic code to a row index and serves that row's title, detail, cause and
 * solution from parallel string arrays set through the setters. Callers turn a code into an index
 * with getIndex and pass it to the getters, where NORMAL and SVC_CALL are special rows.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;

public class ApplianceSymtomData {

	final static public int NORMAL = -1;
	final static public int SVC_CALL = 1000;

	/**
	 * mIndex[i] is the row for the code mLogic[i]; getIndex needs both arrays set and of equal
	 * length.
	 */
	protected int mIndex[];
	protected int mLogic[];

	protected String mSytomDetail[];
	protected String mSytomSoultion[];
	protected String mSytomTtile[];
	protected String mSytomCause[];
	protected String mEtc[];
	protected String mEtcTitle[];

	protected Context mContext;

	/**
	 * Read from IntroAct when the object is created; getSytomTtile takes its resource strings from
	 * this, not from mContext.
	 */
	Context context = IntroAct.getGlobalContext();

	public ApplianceSymtomData() {
	}
	
	public ApplianceSymtomData(Context context) {
		mContext = context;
	}

	public void setmSytomDetail(String[] mSytomDetail) {
		this.mSytomDetail = mSytomDetail;
	}

	public void setmSytomTtile(String[] mSytomTtile) {
		this.mSytomTtile = mSytomTtile;
	}

	public void setmSytomCause(String[] mSytomCause) {
		this.mSytomCause = mSytomCause;
	}

	public void setmSytomSoultion(String[] mSytomSoultion) {
		this.mSytomSoultion = mSytomSoultion;
	}

	public void setmEtc(String[] mEtc) {
		this.mEtc = mEtc;
	}

	public void setmEtcTitle(String[] mEtcTitle) {
		this.mEtcTitle = mEtcTitle;
	}

	/**
	 * LOGIC ID => INDEX (-1 if the logic ID is unknown)
	 */
	public int getIndex(int logic) {
		// First match wins; with mLogic {5, 9} and mIndex {0, 1}, code 9 gives 1, and unknown code
		// 7 gives -1, which equals NORMAL, so its title becomes the no-error text.
		int returnIndex = -1;
		for (int i = 0, count = mLogic.length; i < count; i++) {
			if (mLogic[i] == logic) {
				returnIndex = mIndex[i];
				break;
			}
		}
		return returnIndex;
	}

	/**
	 * GET DETAIL
	 */
	public String getSytomDetail(int index) {
		String cResult = null;

		// Special rows have no detail; any other index must lie within mSytomDetail.
		if (index == NORMAL || index == SVC_CALL)
			cResult = null;
		else
			cResult = mSytomDetail[index];

		return cResult;
	}

	/**
	 * GET TITLE
	 */
	public String getSytomTtile(int index) {
		String cResult = null;

		if (index == NORMAL)
			cResult = context.getString(R.string.common_diagnosis_no_error);
		else if (index == SVC_CALL)
			cResult = context.getString(R.string.common_diagnosis_svc_call);
		else
			cResult = mSytomTtile[index];

		return cResult;
	}

	/**
	 * GET CAUSE
	 */
	public String getSytomCause(int index) {
		String cResult = null;

		if (index == NORMAL || index == SVC_CALL)
			cResult = null;
		else
			cResult = mSytomCause[index];

		return cResult;
	}

	/**
	 * GET SOLUTION
	 */
	public String getSytomSoultion(int index) {
		String cResult = null;

		if (index == NORMAL || index == SVC_CALL)
			cResult = null;
		else
			cResult = mSytomSoultion[index];

		return cResult;
	}

	/**
	 * GET ETC STRING
	 */
	public String getEtcString(int index) {
		String cResult = null;

		// Element 0 serves NORMAL and element 1 every other index, SVC_CALL included.
		if (index == NORMAL)
			cResult = mEtc[0];
		else
			cResult = mEtc[1];

		return cResult;
	}

	/**
	 * GET ETC TITLE STRING
	 */
	public String getEtcTitleString(int index) {
		String cResult = null;

		if (index == NORMAL)
			cResult = mEtcTitle[0];
		else
			cResult = mEtcTitle[1];

		return cResult;
	}

}
