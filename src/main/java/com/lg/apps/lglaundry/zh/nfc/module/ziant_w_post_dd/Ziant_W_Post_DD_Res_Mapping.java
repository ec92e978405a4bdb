package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping of the Ziant post-D&D washer. It lives beside Ziant_W_Post_DD_ListStatus, which is
 * visible only in this package. Only the status methods are backed by data; every other list
 * getter returns null.
 */
public class Ziant_W_Post_DD_Res_Mapping implements IModelMappingRes {
	ArrayList<String> m_strCourseList = new ArrayList<String>();
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();

	ArrayList<Integer> m_strDetergentExceptList = new ArrayList<Integer>();

	Ziant_W_Post_DD_ListStatus statusList;

	public Ziant_W_Post_DD_Res_Mapping()
	{
		statusList = new Ziant_W_Post_DD_ListStatus();
		m_strStatusList = statusList.getStringList();
	}

	@Override
	public List<String> getCourseList() {
		return null;
	}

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
	public List<String> getStatusList() {
		return m_strStatusList;
	}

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
	public byte getDecisionRunningStateNum() {
		// INITIAL, DETECTING and END of Ziant_W_Post_DD_ListStatus.
		return 0;
	}

	@Override
	public byte getDecisionCalculatingTimeStateNum() {
		return 1;
	}

	@Override
	public byte getDecisionEndStateNum() {
		return 9;
	}

}
