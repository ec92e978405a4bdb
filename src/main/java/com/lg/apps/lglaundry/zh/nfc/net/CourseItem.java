/*
 * Holds one downloadable course entry, filled by NFCXmlParser.xmlParsing with a code, a display
 * name already passed through changeDownloadCourseName, and a data URL. Fields are public and
 * start as "" rather than null.
 */
package com.lg.apps.lglaundry.zh.nfc.net;

/**
 * Description: 다운로드 받을 코스 데이터
 */
public class CourseItem {
	public String courseCd		= "";
	public String courseName	= "";
	public String courseDataUrl	= "";
	
	public String getCourseCd() {
		return courseCd;
	}
	public void setCourseCd(String courseCd) {
		this.courseCd = courseCd;
	}
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getCourseDataUrl() {
		return courseDataUrl;
	}
	public void setCourseDataUrl(String courseDataUrl) {
		this.courseDataUrl = courseDataUrl;
	}
}
