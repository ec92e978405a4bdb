package com.lge.nfcres.ziantwd;

import com.lge.nfcres.AbstractListResource;
import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping of the Ziant washer-dryer (F14B3PDHK6). Only the status methods are backed by data;
 * every other list getter returns null.
 */
public class ResZiantWDMapping implements IModelMappingRes {
	ArrayList<String> m_strCourseList = new ArrayList<String>();
	ArrayList<String> m_strStatusList = new ArrayList<String>();
	ArrayList<String> m_strWTOptList = new ArrayList<String>();
	ArrayList<String> m_strWashOptList = new ArrayList<String>();
	ArrayList<String> m_strRinseOptList = new ArrayList<String>();
	ArrayList<String> m_strSpinOptList = new ArrayList<String>();
	ArrayList<String> m_strDryOptList = new ArrayList<String>();
	ArrayList<String> m_strErrList = new ArrayList<String>();

	ArrayList<Integer> m_strDetergentExceptList = new ArrayList<Integer>();

	ZiantWD_ListStatus statusList;

	public ResZiantWDMapping()
	{
		statusList = new ZiantWD_ListStatus();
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
		// A state above INITIAL is a running one.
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

	/**
	 * Status numbers and names in matching order, 17 entries each: 0 to 14 run without gaps, PAUSE
	 * and OFF follow at 0xFE and 0xFF. The monitoring frame carries the state as a signed byte,
	 * so PAUSE and OFF arrive as -2 and -1 and only states from DETECTING on exceed INITIAL.
	 */
	private static class ZiantWD_ListStatus extends AbstractListResource {

		ZiantWD_ListStatus() {
			createStringList();
			createIndexList();
		}

		@Override
		protected void createIndexList() {
			m_indexList.add(0);
			m_indexList.add(1);
			m_indexList.add(2);
			m_indexList.add(3);
			m_indexList.add(4);
			m_indexList.add(5);
			m_indexList.add(6);
			m_indexList.add(7);
			m_indexList.add(8);
			m_indexList.add(9);
			m_indexList.add(10);
			m_indexList.add(11);
			m_indexList.add(12);
			m_indexList.add(13);
			m_indexList.add(14);
			m_indexList.add(0xFE);
			m_indexList.add(0xFF);
		}

		@Override
		protected void createStringList() {
			m_stringList.add("INITIAL");
			m_stringList.add("DETECTING");
			m_stringList.add("DISPLAY_LOAD_LEVEL");
			m_stringList.add("RESERVATION");
			m_stringList.add("PREWASH");
			m_stringList.add("WASH");
			m_stringList.add("RINSE");
			m_stringList.add("SPIN");
			m_stringList.add("DRY");
			m_stringList.add("END");
			m_stringList.add("REFRESH");
			m_stringList.add("COOLDOWN");
			m_stringList.add("RINSEHOLD");
			m_stringList.add("COOLFAN");
			m_stringList.add("STEAMSOFTENER");
			m_stringList.add("PAUSE");
			m_stringList.add("OFF");
		}
	}

}
