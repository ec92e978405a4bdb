/*
 * Result of NFCXmlParser.xmlParsing: the server return code and message, plus one CourseItem per
 * item element in document order.
 */
package com.lg.apps.lglaundry.zh.nfc.net;

import java.util.ArrayList;

/**
 * Description: 다운로드 받을 코스 데이터
 */
public class NFCCourseItem {
	public String returnCD	= "";
	public String returnMsg	= "";
	
	public ArrayList<CourseItem> arr_item =  new ArrayList<CourseItem>();
	
}
