/*
 * Decides from a model string which course numbers count as downloadable and which course is the
 * default. The one-argument constructor stores the model and builds courseList once. It checks
 * exact model strings and Common model-family tests in a fixed order. isDownloadCourse then only
 * tests membership in that list. defaultDownloadCourse picks a single number through a similar
 * chain, but it mixes the stored model with the model passed to it.
 */
package com.lg.apps.lglaundry.zh.download.course;

import com.lg.apps.lglaundry.zh.nfc.Common;

import java.util.ArrayList;

public class WM_DownloadCourse {
	
	private String model;
	/**
	 * Stays null when no branch of setDownloadCourse matches. Every branch that does match creates
	 * a new list.
	 */
	private ArrayList<Integer> courseList;
	
	/**
	 * This constructor leaves model and courseList null. isDownloadCourse then returns false and
	 * defaultDownloadCourse throws NullPointerException.
	 */
	public WM_DownloadCourse() {
	}

	/**
	 * setModel must run before setDownloadCourse, because setDownloadCourse reads model. A null
	 * model throws NullPointerException at the first equals.
	 */
	public WM_DownloadCourse(String model) {

		setModel(model);
		setDownloadCourse();	
	}

	private void setModel(String model) {
		this.model = model;
	}
	
	
	private void setDownloadCourse() {
		// Branches are tested top to bottom and the first match wins. A model that passes several
		// Common checks therefore gets the earliest list, and the exact WD string is checked
		// before any family test.
		if(model.equals("F14F1CAYK7_WD_CN")) { //WD
			courseList = new ArrayList<Integer>();
			courseList.add(5);//标准洗   5
			courseList.add(9);//电机检查
			courseList.add(16);//快速洗
			courseList.add(17);//预约洗
			courseList.add(18);//羽绒服
			courseList.add(19);//洗大豆
			courseList.add(22);//空桶排水		
		} else if(Common.isUPWasherModel(model)) { //UP Washer
			courseList = new ArrayList<Integer>();
			if(model.equals("F14JBSQ_W_EU") || model.equals("F12TBSQ_W_EU")) {
				courseList.add(14);
				courseList.add(16);
				courseList.add(17);
				courseList.add(25);
				courseList.add(26);
				courseList.add(27);
				courseList.add(28);
				courseList.add(29);		
				courseList.add(31);
			} else if(model.equals("F14FCNQ_W_EU") || model.equals("F14TDNQ_W_EU") || model.equals("F12QFNQ_W_EU")){
				courseList.add(14);
				courseList.add(25);
				courseList.add(26);
				courseList.add(27);		
				courseList.add(28);
				courseList.add(29);
			}
		} else if(Common.isUPHybridModel(model)) {
			courseList = new ArrayList<Integer>();
			courseList.add(1);
			courseList.add(2);
			courseList.add(3);
			courseList.add(4);
			courseList.add(5);
			courseList.add(6);
			courseList.add(7);			
			courseList.add(8);
			courseList.add(9);
			courseList.add(10);
			courseList.add(11);
			courseList.add(12);
			courseList.add(13);
			courseList.add(14);
			courseList.add(15);
			courseList.add(16);
			courseList.add(17);
			courseList.add(18);
			courseList.add(19);
		} else if(Common.isTitanPostDDModel(model)) {
			courseList = new ArrayList<Integer>();
			courseList.add(1);
			courseList.add(2);
			courseList.add(3);
			courseList.add(4);
			courseList.add(5);
			courseList.add(6);
			courseList.add(7);			
			courseList.add(8);
			courseList.add(9);
			courseList.add(10);
			courseList.add(11);
			courseList.add(12);
			courseList.add(13);
			courseList.add(14);
			courseList.add(15);
			courseList.add(16);
			courseList.add(17);
			courseList.add(18);
			courseList.add(19);
			courseList.add(20);
		} else if(model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || Common.isSapienceBestPostDDModel(model)) {		
			courseList = new ArrayList<Integer>();		
			courseList.add(22);
			courseList.add(23);
			courseList.add(24);			
			courseList.add(29);
			courseList.add(30);
			courseList.add(33);
			courseList.add(35);
			courseList.add(36);
			courseList.add(37);
			courseList.add(38);
			courseList.add(39);
			courseList.add(40);
		} else if("F14B3PDHK6".equals(model)) {
			courseList = new ArrayList<Integer>();
			courseList.add(1);
			courseList.add(2);
			courseList.add(3);
			courseList.add(4);
			courseList.add(5);
			courseList.add(6);
			courseList.add(7);			
			courseList.add(8);
			courseList.add(9);
			courseList.add(10);
			courseList.add(11);
			courseList.add(12);
			courseList.add(13);
		} else if(Common.isPostDDModel(model)) {			
			courseList = new ArrayList<Integer>();
			courseList.add(0);
			courseList.add(1);
			courseList.add(2);
			courseList.add(3);
			courseList.add(4);
			courseList.add(5);
			courseList.add(6);			
			courseList.add(7);
			courseList.add(8);
			courseList.add(9);
		}
		
	}
	

	/**
	 * Returns false when setDownloadCourse matched no branch.
	 */
	public boolean isDownloadCourse(int course) {
		return courseList != null && courseList.contains(course);
	}
	
	/**
	 * The exact-string tests use the stored model, while the Common tests use the argument, so
	 * results can differ when the two strings differ. The UP test here is Common.isUPModel, not
	 * the washer or hybrid checks used to build the list. Returns 0 when nothing matches. Example:
	 * a generic PostDD model yields 100, which is outside that model's 0 to 9 list.
	 */
	public int defaultDownloadCourse(String model) {
		int course = 0;
		if(this.model.equals("F14F1CAYK7_WD_CN")) {
			course = 9;//电机检查
		}
		else if(Common.isUPModel(model)) {
			course = 14;
		} else if(Common.isTitanPostDDModel(model)) {
			course = 15;
		} else if(this.model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || Common.isSapienceBestPostDDModel(model)) {
			course = 24;
		} else if(this.model.equals("F14B3PDHK6")) {
			course = 9;
		} else if(Common.isPostDDModel(model)) {
			course = 100;//Not supported download (Initialization value) 
		}
		
		return course;
	}
	
}
