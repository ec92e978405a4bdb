package com.lge.nfcres.titan27;

import com.lge.nfcres.AbstractListResource;
import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping of the Titan 27 washer-dryer, also used for any model no other mapping claims. Only the
 * status methods are backed by data; every other list getter returns null.
 */
public class resTitan27Mapping implements IModelMappingRes {
	ArrayList<String> m_strCourseList = new ArrayList<String>();
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();

	ArrayList<Integer> m_strDetergentExceptList = new ArrayList<Integer>();

	Titan27_ListStatus statusList;

	public resTitan27Mapping()
	{
		statusList = new Titan27_ListStatus();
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

	/**
	 * Status numbers and names in matching order, 18 entries each; 6, 20 and 60 are the decision
	 * numbers returned above.
	 */
	private static class Titan27_ListStatus extends AbstractListResource {

		Titan27_ListStatus() {
			createStringList();
			createIndexList();
		}

		@Override
		protected void createIndexList() {
			m_indexList.add(0);
			m_indexList.add(5);
			m_indexList.add(6);
			m_indexList.add(7);
			m_indexList.add(8);
			m_indexList.add(10);
			m_indexList.add(11);
			m_indexList.add(20);
			m_indexList.add(21);
			m_indexList.add(22);
			m_indexList.add(23);
			m_indexList.add(24);
			m_indexList.add(30);
			m_indexList.add(31);
			m_indexList.add(40);
			m_indexList.add(50);
			m_indexList.add(60);
			m_indexList.add(61);
		}

		@Override
		protected void createStringList() {
			m_stringList.add("OFF");
			m_stringList.add("INITIAL");
			m_stringList.add("PAUSE");
			m_stringList.add("ERROR_END");
			m_stringList.add("WIFI_SETTING");
			m_stringList.add("RESERVE");
			m_stringList.add("SMART_GRID_RUN");
			m_stringList.add("DETECTING");
			m_stringList.add("ADD_DRAIN");
			m_stringList.add("DETERGENT");
			m_stringList.add("WASHING");
			m_stringList.add("PREWASH");
			m_stringList.add("RINSING");
			m_stringList.add("RINSEHOLD");
			m_stringList.add("SPINING");
			m_stringList.add("DRYING");
			m_stringList.add("END");
			m_stringList.add("TUMBLING");
		}
	}

}
