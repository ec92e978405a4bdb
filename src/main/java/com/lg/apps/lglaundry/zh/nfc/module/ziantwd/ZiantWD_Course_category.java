/*
 * Keeps one named category of one-touch courses as an ordered list. Records are appended either
 * built from separate values or passed in ready-made. They are read back by list position, by
 * course index, or as the whole live list, so callers that change that list change the category.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;

import java.util.ArrayList;

public class ZiantWD_Course_category extends Course_category{
	private String mCategory;
	private ArrayList<ZiantWD_Course_base> mCourse;
	
	public ZiantWD_Course_category(){
		mCourse = new ArrayList<ZiantWD_Course_base>();
	}
	
	/**
	 * Builds a fresh record from the name, label and script and from the course, rinse,
	 * temperature, spin, wash/dry, option and steam values, then appends it.
	 */
	public void setCourse(String baseCourseName, String oneToucthName,
			  			  String script, int baseCourseIdx, int downloadCourseIdx,
			  			  int rinse, int temp, int spin,
			  			  int washOpt_Dry, int option1, int option2, int reserveH, 
			  			  int steam){
		ZiantWD_Course_base tempCourse = new ZiantWD_Course_base();
		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);
		tempCourse.setCourse(baseCourseIdx);
		tempCourse.setRinse(rinse);
		tempCourse.setWaterTemp(temp);
		tempCourse.setSpin(spin);
		tempCourse.setWashOpt_Dry(washOpt_Dry);
		tempCourse.setWmOption1(option1);
		tempCourse.setWmOption2(option2);
		tempCourse.setSteam(steam);
	    mCourse.add(tempCourse);
	}
	
	public void setCourse(ZiantWD_Course_base courseData){
		mCourse.add(courseData);
	}
	
	public ArrayList<ZiantWD_Course_base> getOneTouchCourse_ZiantWD(){
		return mCourse;
	}

	@Override
	public ZiantWD_Course_base getOneTouchCourseFromIndex(int index) {
		return mCourse.get(index);
	}
	
	@Override
	public ZiantWD_Course_base getOneTouchCourseFromCourseIndex(int course){
		for(int i=0; i<mCourse.size(); i++){
			if(mCourse.get(i).getCourse() == course){
				return mCourse.get(i);
			}
		}
		
		return null;
	}

	@Override
	public int getOnetouchCourseLength() {
		return mCourse.size();
	}

	@Override
	public String getCategory() {
		return mCategory;
	}

	@Override
	public void setCategory(String category) {
		this.mCategory = category;
	}
}
