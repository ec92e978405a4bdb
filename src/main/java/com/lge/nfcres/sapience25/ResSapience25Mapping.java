/*
 * Maps status numbers and names for callers that use IModelMappingRes. Only the status group does
 * real work: its list comes from a Sapience25_ListStatus built along with this object, and the
 * status lookups delegate to it. The three decision getters return fixed state numbers, and every
 * course, error, option, water, download and detergent member returns null, 0 or false whatever
 * its argument, so callers must handle null lists.
 */
package com.lge.nfcres.sapience25;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

public class ResSapience25Mapping implements IModelMappingRes {

	ArrayList<String> m_strCourseList = new ArrayList<String>();
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();
	

	ArrayList<Integer> m_strDetergentExceptList = new ArrayList<Integer>();
	
	/**
	 * Field initializers run before the constructor body, so this resource has already filled its
	 * lists when the constructor reads from it.
	 */
	Sapience25_ListStatus statusList = new Sapience25_ListStatus();
	

	public ResSapience25Mapping()
	{
		// Swaps the empty list from the field initializer for the one statusList supplies, which
		// getStatusList then hands out as it is.
		m_strStatusList = statusList.getStringList();
	}
	
	
	@Override
	public List<String> getStatusList() {
		return m_strStatusList;
	}
	
	/**
	 * Each status lookup forwards its argument unchanged to statusList, whose number list and name
	 * list are kept at matching positions.
	 */
	@Override
	public String getStatus(int index) {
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


	/**
	 * Fixed state numbers for callers to compare against; each of the three values appears in the
	 * status number list, 0x14 at the position of DETECTING and 0x3C at the position of END.
	 */
	@Override
	public byte getDecisionRunningStateNum() {
		return 0x06;
	}

	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return 0x14;
	}
	
	
	@Override
	public byte getDecisionEndStateNum() {
		return 0x3C;
	}

	
	/**
	 * From here on, each member returns null, 0 or false without using its argument; list getters
	 * such as getErrorList return null rather than an empty list.
	 */
	@Override
	public String getCourse(int idxListindex) {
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
	public List<String> getErrorList() {
		return null;
	}

	@Override
	public String getError(int idxListindex) {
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
		return null;
	}

	@Override
	public String getWashOpt(int idxListindex) {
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
		return null;
	}

	@Override
	public String getSpinOpt(int idxListindex) {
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
		return null;
	}

	@Override
	public String getRinseOpt(int idxListindex) {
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
		return null;
	}

	@Override
	public String getDryOpt(int idxListindex) {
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
		return null;
	}
	
	@Override
	public String getSoakOpt(int idxListindex) {
		return null;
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
		return null;
	}

	@Override
	public String getWaterTemp(int idxListindex) {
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
	public String getWaterFlow(int idxListindex) {
		return null;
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
		return null;
	}


	@Override
	public int getCourseTypeNum(int strListindex) {
		return 0;
	}


	@Override
	public int getCourseTypeStrIdx(int idxListindex) {
		return 0;
	}


	/**
	 * Always false, so no course is treated as a detergent exception.
	 */
	@Override
	public boolean checkDetergentException(int courseIdx) {
		return false;
	}


	@Override
	public ArrayList<String> getDownloadCourseNameList() {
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
	public List<String> getCourseList() {
		return null;
	}

}
