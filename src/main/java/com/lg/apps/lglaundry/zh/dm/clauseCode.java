/*
 * Holds one terms entry's code, type, title, version and contents as strings, with a copy
 * constructor and getters that write each value to DebugLog before returning it.
 */
package com.lg.apps.lglaundry.zh.dm;

import com.lg.apps.lglaundry.zh.DebugLog;

public class clauseCode {

	/**
	 * Log tag used by every getter below.
	 */
	public String TAG = "clauseCode";

	public static String COUNTRY_KR = "KR";
	public static String COUNTRY_US = "US";

	public static String LAUNAGE_KO = "KO";
	public static String LAUNAGE_EN = "EN";

	public clauseCode() {

	}

	/**
	 * Copies the five field references. Strings cannot change, and setters replace references, so
	 * later setter calls on either object leave the other unchanged.
	 */
	public clauseCode(clauseCode temp) {
		mClauseCode = temp.mClauseCode;
		mClauseType = temp.mClauseType;
		mClauseTitle = temp.mClauseTitle;
		mClauseVersion = temp.mClauseVersion;
		mClauseContents = temp.mClauseContents;
	}

	private String mClauseCode; // 약관 코드
	private String mClauseType; // 약관 Type
	private String mClauseTitle; // 약관 제목
	private String mClauseVersion; // 약관 버전
	private String mClauseContents; // 약관 내용

	public String getClauseCode() {
		DebugLog.d(TAG, mClauseCode);
		return mClauseCode;
	}

	public void setClauseCode(String mClauseCode) {
		this.mClauseCode = mClauseCode;
	}

	public String getClauseType() {
		DebugLog.d(TAG, mClauseType);
		return mClauseType;
	}

	public void setClauseType(String mClauseType) {
		this.mClauseType = mClauseType;
	}

	public String getClauseTitle() {
		DebugLog.d(TAG, mClauseTitle);
		return mClauseTitle;
	}

	public void setClauseTitle(String mClauseTitle) {
		this.mClauseTitle = mClauseTitle;
	}

	public String getClauseVersion() {
		DebugLog.d(TAG, mClauseVersion);
		return mClauseVersion;
	}

	public void setClauseVersion(String mClauseVersion) {
		this.mClauseVersion = mClauseVersion;
	}

	public String getClauseContents() {
		DebugLog.d(TAG, mClauseContents);
		return mClauseContents;
	}

	public void setClauseContents(String mClauseContents) {
		this.mClauseContents = mClauseContents;
	}

}
