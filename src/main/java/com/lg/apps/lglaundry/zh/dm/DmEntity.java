/*
 * Holds the parsed values of one DM server reply as public String fields. Each field has a getter
 * and a setter that read or write it directly. Nothing is checked, converted or copied, so a field
 * holds exactly what was last assigned, including null.
 */
package com.lg.apps.lglaundry.zh.dm;

/**
 * One entity of a DM server reply, as DmXmlParser fills it: the root values (return code, message,
 * member number, work id, monitoring data...) and, per item, a registered device, a course or a
 * work status. A field the reply does not carry stays null.
 */
public class DmEntity {
	public DmEntity() {
	}

	/**
	 * Public fields let callers read them directly, as IsLogin does for deviceId and modelNm.
	 */
	public String sessionId;
	/**
	 * A missing code is null, not empty, so compare with the literal first, as in
	 * "0004".equals(returnCd), to avoid a NullPointerException.
	 */
	public String returnCd;
	public String returnMsg;
	public String lgLiginMbrID;
	public String diagId;
	/**
	 * Split on commas to get the course codes: for example, "3,7,12" gives the three codes 3, 7
	 * and 12.
	 */
	public String course;
	public String workId;
	public String startDt;
	public String endDt;
	public String monData;
	public String digData;
	public String ruleData;
	public String clauseReAgree;

	// 기기 정보 (item)
	public String deviceId;
	public String fwVer;
	public String swVer;
	public String modelNm;
	public String regDt;
	public String alias;
	public String stateCd;
	/**
	 * DmService's device requests send this back in their deviceType tag, together with deviceId.
	 */
	public String deviceType;

	// 코스 정보 (item)
	public String courseCd;
	public String courseName;

	// 작업 상태 (item)
	public String workType;
	public String status;
	public String createDt;

	// JSON 중계 소켓 (item)
	public String tcpSslYn;
	public String tcpUrl;
	/**
	 * Held as text like every other field, so a caller needing a number must parse it.
	 * Integer.parseInt throws NumberFormatException on null or non-digits.
	 */
	public String tcpPort;

	/**
	 * Each accessor goes straight to its public field, so a setter call and a direct assignment
	 * have the same effect.
	 */
	public String getSessionId() {return sessionId;}
	public void setSessionId(String Str) {this.sessionId = Str;}
	public String getReturnCd() {return returnCd;}
	public void setReturnCd(String Str) {this.returnCd = Str;}
	public String getReturnMsg() {return returnMsg;}
	public void setReturnMsg(String Str) {this.returnMsg = Str;}
	public String getLgLiginMbrID() {return lgLiginMbrID;}
	public void setLgLiginMbrID(String Str) {this.lgLiginMbrID = Str;}
	public String getDiagId() {return diagId;}
	public void setDiagId(String Str) {this.diagId = Str;}
	public String getCourse() {return course;}
	/**
	 * The setter name keeps the field's lower case, setcourse rather than setCourse, and callers
	 * must use it as written.
	 */
	public void setcourse(String Str) {this.course = Str;}
	public String getWorkId() {return workId;}
	public void setWorkId(String Str) {this.workId = Str;}
	public String getStartDt() {return startDt;}
	public void setStartDt(String Str) {this.startDt = Str;}
	public String getEndDt() {return endDt;}
	public void setEndDt(String Str) {this.endDt = Str;}
	public String getMonData() {return monData;}
	public void setMonData(String Str) {this.monData = Str;}
	public String getDigData() {return digData;}
	public void setDigData(String Str) {this.digData = Str;}
	public String getRuleData() {return ruleData;}
	/**
	 * Like setcourse, this setter keeps the field's lower case, so setruleData is the name to
	 * call.
	 */
	public void setruleData(String Str) {this.ruleData = Str;}
	public String getClauseReAgree() {return clauseReAgree;}
	public void setClauseReAgree(String Str) {this.clauseReAgree = Str;}

	public String getDeviceId() {return deviceId;}
	public void setDeviceId(String Str) {this.deviceId = Str;}
	public String getFwVer() {return fwVer;}
	public void setFwVer(String Str) {this.fwVer = Str;}
	public String getSwVer() {return swVer;}
	public void setSwVer(String Str) {this.swVer = Str;}
	public String getModelNm() {return modelNm;}
	public void setModelNm(String Str) {this.modelNm = Str;}
	public String getRegDt() {return regDt;}
	public void setRegDt(String Str) {this.regDt = Str;}
	public String getAlias() {return alias;}
	public void setAlias(String Str) {this.alias = Str;}
	public String getStateCd() {return stateCd;}
	public void setStateCd(String Str) {this.stateCd = Str;}
	public String getDeviceType() {return deviceType;}
	public void setDeviceType(String Str) {this.deviceType = Str;}

	public String getCourseCd() {return courseCd;}
	public void setCourseCd(String Str) {this.courseCd = Str;}
	public String getCourseName() {return courseName;}
	public void setCourseName(String Str) {this.courseName = Str;}

	public String getWorkType() {return workType;}
	public void setWorkType(String Str) {this.workType = Str;}
	public String getStatus() {return status;}
	public void setStatus(String Str) {this.status = Str;}
	public String getCreateDt() {return createDt;}
	public void setCreateDt(String Str) {this.createDt = Str;}

	public String getTcpSslYn() {return tcpSslYn;}
	public void setTcpSslYn(String Str) {this.tcpSslYn = Str;}
	public String getTcpUrl() {return tcpUrl;}
	public void setTcpUrl(String Str) {this.tcpUrl = Str;}
	public String getTcpPort() {return tcpPort;}
	public void setTcpPort(String Str) {this.tcpPort = Str;}
}
