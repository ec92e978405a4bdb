/*
 * Answers the IModelMappingRes lookups for a washer model where machine status is the only filled
 * table. The constructor builds one TopgunWD_ListStatus, keeps it in statusList and takes its
 * string list as the status list, and every getStatus* call delegates to that same object. Course,
 * error, wash, spin, rinse, dry and water-temperature getters return lists that nothing in this
 * class fills, so they are empty, while the soak, water-flow and course-type lists are null.
 * Lookups outside status return null, 0 or "not supported", and the three decision numbers are
 * fixed constants.
 */
package com.lge.nfcres.topgun;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class resTopgunWDMapping implements IModelMappingRes 
{
	/**
	 * These lists start empty and no method here adds to them, so the getters that return them
	 * give callers an empty but non-null list.
	 */
	ArrayList<String> m_strCourseList = new ArrayList<String>();
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();
	
	/**
	 * checkDetergentException returns true for a course index found here, and this class itself
	 * adds none.
	 */
	ArrayList<Integer> m_strDetergentExceptList = new ArrayList<Integer>();
	
	TopgunWD_ListStatus statusList;
	
	public resTopgunWDMapping()
	{
		// Created first because the next line reads its strings, and the three status lookups
		// below reuse this same instance.
		statusList = new TopgunWD_ListStatus();
		// Replaces the empty list made at the field declaration, so getStatusList returns whatever
		// list object statusList.getStringList gives.
		m_strStatusList = statusList.getStringList();
	}
	
	@Override
	public List<String> getCourseList() {
		return m_strCourseList;
	}

	@Override
	public String getCourse(int index) {
		return null;
	}

	@Override
	public int getCourseNum(int strListindex) {
		return 0;
	}

	@Override
	public int getCourseStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getStatusList() {
		return m_strStatusList;
	}

	@Override
	public String getStatus(int index) {
		// Each status lookup is answered entirely by the shared TopgunWD_ListStatus table, so
		// status names and numbers change only when that table does.
		return statusList.getStringFromNumIndex(index);
	}

	@Override
	public int getStatusNum(int strListindex) {
		return statusList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getStatusStrIdx(int idxListindex) {
		return statusList.getStrIdxFromNumIndex(idxListindex);
	}

	@Override
	public List<String> getErrorList() {
		
		return m_strErrList;
	}

	@Override
	public String getError(int index) {
		
		return null;
	}

	@Override
	public int getErrorNum(int strListindex) {
		
		return 0;
	}

	@Override
	public int getErrorStrIdx(int idxListindex) {
		
		return 0;
	}

	@Override
	public List<String> getWashOptList() {
		return m_strWashOptList;
	}

	@Override
	public String getWashOpt(int index) {
		
		return null;
	}

	@Override
	public int getWashOptNum(int strListindex) {
		
		return 0;
	}

	@Override
	public int getWashOptStrIdx(int idxListindex) {
		
		return 0;
	}

	@Override
	public List<String> getSpinOptList() {
		return m_strSpinOptList;
	}

	@Override
	public String getSpinOpt(int index) {
		
		return null;
	}

	@Override
	public int getSpinOptNum(int strListindex) {
		
		return 0;
	}

	@Override
	public int getSpinOptStrIdx(int idxListindex) {
		
		return 0;
	}

	@Override
	public List<String> getRinseOptList() {
		return m_strRinseOptList;
	}

	@Override
	public String getRinseOpt(int index) {
		
		return null;
	}

	@Override
	public int getRinseOptNum(int strListindex) {
		
		return 0;
	}

	@Override
	public int getRinseOptStrIdx(int idxListindex) {
		
		return 0;
	}

	@Override
	public List<String> getDryOptList() {
		
		return m_strDryOptList;
	}

	@Override
	public String getDryOpt(int index) {
		
		return null;
	}

	@Override
	public int getDryOptNum(int strListindex) {
		
		return 0;
	}

	@Override
	public int getDryOptStrIdx(int idxListindex) {
		
		return 0;
	}

	@Override
	public List<String> getSoakOptList() {
		// Returns null rather than an empty list, unlike the option getters above, so a caller
		// that iterates or calls size() here gets a NullPointerException; the matching single
		// lookup returns "not supported" instead.
		return null;
	}

	@Override
	public String getSoakOpt(int index) {
		return "not supported";
	}

	@Override
	public int getSoakOptNum(int strListindex) {
		return 0;
	}

	@Override
	public int getSoakOptStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getWaterTempList() {
		
		return m_strWTOptList;
	}

	@Override
	public String getWaterTemp(int index) {
		
		return null;
	}

	@Override
	public int getWaterTempNum(int strListindex) {
		
		return 0;
	}

	@Override
	public int getWaterTempStrIdx(int idxListindex) {
		
		return 0;
	}

	@Override
	public List<String> getWaterFlowList() {
		return null;
	}

	@Override
	public String getWaterFlow(int index) {
		return "not supported";
	}

	@Override
	public int getWaterFlowNum(int strListindex) {
		return 0;
	}

	@Override
	public int getWaterFlowStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public List<String> getCourseTypeList() {
		return null;
	}

	@Override
	public String getCourseType(int index) {
		return "not supported";
	}

	@Override
	public int getCourseTypeNum(int strListindex) {
		return 0;
	}

	@Override
	public int getCourseTypeStrIdx(int idxListindex) {
		return 0;
	}

	@Override
	public boolean checkDetergentException(int courseIdx) {
		// courseIdx is autoboxed, so contains() compares by Integer value, e.g. 5 matches a stored
		// 5.
		return m_strDetergentExceptList.contains(courseIdx);
	}
	
	@Override
	public ArrayList<String> getDownloadCourseNameList() {
		// The download-course methods return null or 0 for this model.
		return null;
	}

	@Override
	public byte getDownLoadCourseData(int index) {
		return 0;
	}

	@Override
	public String getDownLoadCourseName(byte rowdata) {
		return null;
	}

	@Override
	public int getDownLoadCourseCriteria() {
		return 0;
	}

	@Override
	public int getDownLoadCourseNum() {
		return 0;
	}

	@Override
	public byte getDecisionRunningStateNum() {
		// These three constants are the same 6, 20 and 60 that resTT27NFCMapping returns.
		return 6;
	}

	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return 20;
	}

	@Override
	public byte getDecisionEndStateNum() {
		return 60;
	}

}
