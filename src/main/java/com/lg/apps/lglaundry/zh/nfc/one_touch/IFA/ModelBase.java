/*
 * Holds a model's course categories in a five-slot array whose slots start null. setCategory()
 * must run first, since every accessor that reaches into a slot would otherwise throw
 * NullPointerException. The index accessors pass category and course indexes through to
 * Course_category lookups.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.IFA;

public class ModelBase {
	
	String ModelName;
	public final int MAX_CATEGORY_COUNT = 5;
	
	protected Course_category[] mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
	
	public void setCategory(){
		// Calling this again replaces every slot with an empty category, dropping any courses
		// added before.
		for(int i =0 ; i < MAX_CATEGORY_COUNT ; i++){
			mCourseCategory[i] = new Course_category();
		}
	}
	
	public Course_category getCategory(int index){
		return mCourseCategory[index];
	}
	
	public Course_category[] getCategory(){
		return mCourseCategory;
	}
	
	public String getCategoryName(int index){
		return mCourseCategory[index].getCategory();
	}
	
	public Course_base getCourseInCategory(int categoryIndex , int courseIndex){
		return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}
	
	public Course_base getCourseInCategoryFromCourse(int categoryIndex , int courseIndex){
		return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}	
	
	public int getCategoryCount(){
		// Counts slots, not filled ones: this is 5 for the array created here, even before
		// setCategory() runs.
		return mCourseCategory.length;
	}
	
	
	public int getCountCourseInCategory(int categoryIndex){
		return mCourseCategory[categoryIndex].getOnetouchCourseLength();
	}
}
