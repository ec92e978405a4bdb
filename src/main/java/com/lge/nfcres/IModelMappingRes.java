/*
 * Declares one product line's lookups between the numbers its washer reports and their display
 * names, four per kind of value: courses, states, errors, wash, spin, rinse, dry and soak options,
 * water temperature and flow, and course types. A screen can turn a picked position in a name list
 * into the product's number, and a received number back into a name or a list position.
 */
package com.lge.nfcres;

import java.util.ArrayList;
import java.util.List;

/**
 * Names and numbers of one product line: its courses, states, errors and option values, plus the
 * download-course table and the state numbers that decide whether the washer is running.
 */
public interface IModelMappingRes {

	List<String> getCourseList();

	String getCourse(int idxListindex);

	int getCourseNum(int strListindex);

	int getCourseStrIdx(int idxListindex);

	List<String> getStatusList();

	/**
	 * In resUPMapping this takes the washer's status number and returns null when the table lacks
	 * it; e.g. 6 gives PAUSE.
	 */
	String getStatus(int index);

	/**
	 * In resUPMapping a position outside the name list throws IndexOutOfBoundsException.
	 */
	int getStatusNum(int strListindex);

	/**
	 * resUPMapping treats the argument as a status number and returns its position in the name
	 * list, or -1 when absent; e.g. 20 gives 7, where DETECTING stands.
	 */
	int getStatusStrIdx(int idxListindex);

	List<String> getErrorList();

	String getError(int idxListindex);

	int getErrorNum(int strListindex);

	int getErrorStrIdx(int idxListindex);

	List<String> getWashOptList();

	String getWashOpt(int idxListindex);

	int getWashOptNum(int strListindex);

	int getWashOptStrIdx(int idxListindex);

	List<String> getSpinOptList();

	String getSpinOpt(int idxListindex);

	int getSpinOptNum(int strListindex);

	int getSpinOptStrIdx(int idxListindex);

	List<String> getRinseOptList();

	String getRinseOpt(int idxListindex);

	int getRinseOptNum(int strListindex);

	int getRinseOptStrIdx(int idxListindex);

	List<String> getDryOptList();

	String getDryOpt(int idxListindex);

	int getDryOptNum(int strListindex);

	int getDryOptStrIdx(int idxListindex);

	List<String> getSoakOptList();

	String getSoakOpt(int idxListindex);

	int getSoakOptNum(int strListindex);

	int getSoakOptStrIdx(int idxListindex);

	List<String> getWaterTempList();

	String getWaterTemp(int idxListindex);

	int getWaterTempNum(int strListindex);

	int getWaterTempStrIdx(int idxListindex);

	List<String> getWaterFlowList();

	String getWaterFlow(int idxListindex);

	int getWaterFlowNum(int strListindex);

	int getWaterFlowStrIdx(int idxListindex);

	List<String> getCourseTypeList();

	String getCourseType(int index);

	int getCourseTypeNum(int strListindex);

	int getCourseTypeStrIdx(int idxListindex);

	boolean checkDetergentException(int courseIdx);

	ArrayList<String> getDownloadCourseNameList();

	byte getDownLoadCourseData(int index);

	String getDownLoadCourseName(byte rowdata);

	int getDownLoadCourseCriteria();

	int getDownLoadCourseNum();

	byte getDecisionRunningStateNum();

	byte getDecisionCalculatingTimeStateNum();

	byte getDecisionEndStateNum();

}
