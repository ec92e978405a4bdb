/*
 * Builds and serves the course menu for one washer model. setCategory fills five categories: the
 * first four each get two or three courses, each described by localized strings, numbers and
 * flags. The fifth gets a copy of the courses from the first four, each group led by a header
 * entry that carries the group's name. The getters only index into the array that setCategory
 * fills, so setCategory must run before any of them, or they reach null elements.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class UP_Better_Hybrid_F14T2HQ extends ModelBase{
	/**
	 * Sizes the category array, so getCategoryCount reports this same value.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	
	/**
	 * Each slot stays null until setCategory runs; index 4 is the combined category, and it is
	 * counted like the others.
	 */
	UPHybrid_Course_category[] mCourseCategory = new UPHybrid_Course_category[MAX_CATEGORY_COUNT];
	String ModelName;
	
	@Override
	public void setCategory() 
	{
    	// Every label is resolved through this global context when the menu is built, so the
    	// context must exist at that moment, and the text is in the language active then.
    	Context mContext = IntroAct.getGlobalContext();

    	// Creates fresh category objects on every call, so running setCategory again rebuilds the
    	// menu instead of adding to the previous courses.
    	for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
    		mCourseCategory[i] = new UPHybrid_Course_category();    		
    	}

		mCourseCategory[0].setCategory(mContext.getString(R.string.nfc_onetouch_category_ClothesCare));
		// Each call passes a course name, a one-touch name and a script, then six numbers and five
		// flags, all interpreted by UPHybrid_Course_category.
		mCourseCategory[0].setCourse(
				mContext.getString(R.string.nfc_coursename_GentleCare),
				mContext.getString(R.string.nfc_onetouch_name_Washlightsoiled),
				mContext.getString(R.string.nfc_onetouch_script_Washlightsoiled),
				11, 3, 2,
				1, 2, 0, false, false, false, false, false);
		mCourseCategory[0].setCourse(
				mContext.getString(R.string.nfc_coursename_cotton), 
				mContext.getString(R.string.nfc_onetouch_name_Washoffdetergent),
				mContext.getString(R.string.nfc_onetouch_script_Washoffdetergent),
				1, 3, 4,
				1, 7, 0, false, true, false, false, false);
		
		mCourseCategory[1].setCategory(mContext.getString(R.string.nfc_onetouch_category_Saving_Hybrid));
		mCourseCategory[1].setCourse(
				mContext.getString(R.string.nfc_coursename_Quick30),
				mContext.getString(R.string.nfc_onetouch_name_Washasmallload),
				mContext.getString(R.string.nfc_onetouch_script_Washquick30),
				34, 3, 3,
				1, 4, 0, false, false, false, false, false);
		mCourseCategory[1].setCourse(
				mContext.getString(R.string.nfc_coursename_cotton),
				mContext.getString(R.string.nfc_onetouch_name_washanormal),
				mContext.getString(R.string.nfc_onetouch_script_washanormal),
				1, 2, 4,
				1, 7, 0, false, false, false, false, false);
		mCourseCategory[1].setCourse(
				mContext.getString(R.string.nfc_coursename_DryOnly),
				mContext.getString(R.string.nfc_onetouch_name_dryasmall),
				mContext.getString(R.string.nfc_onetouch_script_dryasmall),
				24, 0, 0,
				0, 0, 3, false, false, false, false, false);
				
		mCourseCategory[2].setCategory(mContext.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[2].setCourse(
				mContext.getString(R.string.nfc_coursename_cotton),
				mContext.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
				mContext.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
				1, 3, 4,
				1, 7, 0, false, false, false, true, false);
		mCourseCategory[2].setCourse(
				mContext.getString(R.string.nfc_coursename_SteamRefresh),
				mContext.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
				mContext.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
				35, 0, 0,
				0, 0, 0, false, false, true, false, false);
		// Uses the same strings and numbers as the first course of this category; only the flags
		// differ, with the last one set here instead of the fourth.
		mCourseCategory[2].setCourse(
				mContext.getString(R.string.nfc_coursename_cotton),
				mContext.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
				mContext.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
				1, 3, 4,
				1, 7, 0, false, false, false, false, true);

		mCourseCategory[3].setCategory(mContext.getString(R.string.nfc_onetouch_category_PowerfulWash));		
		mCourseCategory[3].setCourse(
				mContext.getString(R.string.nfc_coursename_StainCare),
				mContext.getString(R.string.nfc_onetouch_name_Washthehem),
				mContext.getString(R.string.nfc_onetouch_script_Washthehem),
				6, 3, 6,
				1, 6, 0, true, false, false, false, false);
		mCourseCategory[3].setCourse(
				mContext.getString(R.string.nfc_coursename_StainCare),
				mContext.getString(R.string.nfc_onetouch_name_Washoffthejuice),
				mContext.getString(R.string.nfc_onetouch_script_Washoffthejuice),
				6, 3, 4,
				1, 6, 0, true, false, false, false, false);
		mCourseCategory[3].setCourse(
				mContext.getString(R.string.nfc_coursename_AllergyCare),
				mContext.getString(R.string.nfc_onetouch_name_RemoveAllergens),
				mContext.getString(R.string.nfc_onetouch_script_RemoveAllergens),
				10, 3, 6,
				1, 7, 0, false, false, true, false, false);
				
		// Category 4 gets only its name here; its entries come from the loop below.
		mCourseCategory[4].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));

		/*Category에 있는 Course들을 모두 all Category에 넣는 코드*/
		ArrayList<UPHybrid_Course_base> temp ;
		String name;
		
		// Stops at length - 1 so category 4 never copies itself. With the courses above,
		// categories 0 to 3 hold 2, 3, 3 and 3 courses, so category 4 receives 4 header calls and
		// 11 course calls, in category order.
		for (int i = 0 ; i<mCourseCategory.length-1 ; i++) {
			temp = mCourseCategory[i].getOneTouchCourse_TitanHybrid();
			name = mCourseCategory[i].getCategory();
			
			// Header entry for group i: the category name goes in the second string slot, the
			// other strings are null, the numbers are a fixed 12 followed by zeros, and all flags
			// are false.
			mCourseCategory[4].setCourse(null, name, null, 12, 0, 0, 0, 0, 0, false, false, false, false, false);
			
			// Passes each course object from the source list in its original order, right after
			// that group's header.
			for (int k = 0 ; k<temp.size() ; k++ )
				mCourseCategory[4].setCourse(temp.get(k));
		}		
	}
	@Override
	public Course_category getCategory(int idx) {
		// idx must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException, and before
		// setCategory runs the element is null.
		return mCourseCategory[idx];
	}
	@Override
	public Course_category[] getCategory() {
		// Returns the live array, not a copy, so a caller that writes into it changes this model's
		// categories.
		return mCourseCategory;
	}
	@Override
	public String getCategoryName(int idx) {
		return mCourseCategory[idx].getCategory();
	}

	@Override
	public UPHybrid_Course_base getCourseInCategory(int categoryidx, int courseidx) {
		// Looks up by position within the category; getCourseInCategoryFromCourse below delegates
		// to a lookup by course index instead.
		return mCourseCategory[categoryidx].getOneTouchCourseFromIndex(courseidx);
	}
	@Override
	public UPHybrid_Course_base getCourseInCategoryFromCourse(int categoryidx, int courseidx) {
		return mCourseCategory[categoryidx].getOneTouchCourseFromCourseIndex(courseidx);
	}
	@Override
	public int getCategoryCount() {
		// Always 5, including the combined category.
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryidx) {
		return mCourseCategory[categoryidx].getOnetouchCourseLength();
	}
}
