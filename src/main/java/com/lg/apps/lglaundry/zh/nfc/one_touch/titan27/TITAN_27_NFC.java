/*
 * Builds a model's one-touch course catalogue as five Course_category objects, with every category
 * label and course text loaded from Android string resources through the application-wide context.
 * setCategory fills slots 0 to 3 with a category name and its courses, then assembles slot 4 as a
 * combined list from the other four. Every getter afterwards only indexes the shared array, so
 * setCategory has to be called first; until then the slots are null.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.titan27;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class TITAN_27_NFC extends ModelBase {
	/**
	 * Fixes the array length, and getCategoryCount reports that length, so the count is 5 whether
	 * or not any slot holds courses.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	String ModelName;
	/**
	 * Slots 0 to 3 hold the individual categories and slot 4 holds the combined list; every
	 * element stays null until setCategory runs.
	 */
	Course_category[] mOneTouchCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
	@Override
	public void setCategory() {
		// Strings are resolved through this context each time setCategory runs, so the texts
		// follow the locale in effect at that call.
		Context mContext = IntroAct.getGlobalContext();
		// A repeated call replaces all five slots with fresh objects, discarding whatever an
		// earlier call built.
		for(int i = 0 ; i < MAX_CATEGORY_COUNT ; i++ ){
			mOneTouchCourseCategory[i] = new Course_category();
		}

		/**
		 * washing machine
		 * 위생&세균제거
		 */
		mOneTouchCourseCategory[0].setCategory(mContext.getString(R.string.nfc_onetouch_category_Hygiene));
		// Each course passes title, name and script texts, then nine integer literals and three
		// flags; nothing is computed here, so a course's settings are changed directly in these
		// arguments.
		mOneTouchCourseCategory[0].setCourse(mContext.getString(R.string.nfc_onetouch_title_Hygiene_1), mContext.getString(R.string.nfc_onetouch_name_Hygiene_1), mContext.getString(R.string.nfc_onetouch_script_Hygiene_1),
				24 , 3 , 0 , 0 , 0 , 0 , 0 ,  0 ,  1, false, false, false);
		mOneTouchCourseCategory[0].setCourse(mContext.getString(R.string.nfc_onetouch_title_Hygiene_2), mContext.getString(R.string.nfc_onetouch_name_Hygiene_2), mContext.getString(R.string.nfc_onetouch_script_Hygiene_2),
				24 , 3 , 0 , 0 , 0 , 0 , 0 ,  0 ,  2, false, false, false);
		mOneTouchCourseCategory[0].setCourse(mContext.getString(R.string.nfc_onetouch_title_Hygiene_3), mContext.getString(R.string.nfc_onetouch_name_Hygiene_3), mContext.getString(R.string.nfc_onetouch_script_Hygiene_3),
				1 , 3 , 0 , 0 , 0 , 0 , 0 ,  0 ,  3, true, false, false);
		mOneTouchCourseCategory[0].setCourse(mContext.getString(R.string.nfc_onetouch_title_Hygiene_4), mContext.getString(R.string.nfc_onetouch_name_Hygiene_4), mContext.getString(R.string.nfc_onetouch_script_Hygiene_4),
				2 , 3 , 0 , 0 , 0 , 4 , 3 ,  0 ,  4, true, false, false);

		mOneTouchCourseCategory[1].setCategory(mContext.getString(R.string.nfc_onetouch_category_ClothesCare));

		mOneTouchCourseCategory[1].setCourse(mContext.getString(R.string.nfc_onetouch_title_ClothesCare_2) , mContext.getString(R.string.nfc_onetouch_name_ClothesCare_2) , mContext.getString(R.string.nfc_onetouch_script_ClothesCare_2) ,
				10, 3 , 0 , 0 , 0 , 3 , 2 ,  3 ,  6, false, false, false);
		mOneTouchCourseCategory[1].setCourse(mContext.getString(R.string.nfc_onetouch_title_ClothesCare_3) , mContext.getString(R.string.nfc_onetouch_name_ClothesCare_3) , mContext.getString(R.string.nfc_onetouch_script_ClothesCare_3),
				6 , 3 , 0 , 0 , 0 , 4 , 4 ,  3 ,  7, false, false, true);

		/********************************************************************************/
		/********************************************************************************/
		// SAVING
		mOneTouchCourseCategory[2].setCategory(mContext.getString(R.string.nfc_onetouch_category_Saving));

		mOneTouchCourseCategory[2].setCourse(mContext.getString(R.string.nfc_onetouch_title_Saving_1) , mContext.getString(R.string.nfc_onetouch_name_Saving_1) , mContext.getString(R.string.nfc_onetouch_script_Saving_1),
				3, 3 , 0 , 0 , 0 , 1 , 3 ,  0 ,  10, true, false, true);
		mOneTouchCourseCategory[2].setCourse(mContext.getString(R.string.nfc_onetouch_title_Saving_3) , mContext.getString(R.string.nfc_onetouch_name_Saving_3) , mContext.getString(R.string.nfc_onetouch_script_Saving_3),
				3, 3 , 0 , 0 , 0 , 1 , 3 ,  0 ,  12, true, false, true);

		/********************************************************************************/
		/********************************************************************************/
		// 시간.날씨
		mOneTouchCourseCategory[3].setCategory(mContext.getString(R.string.nfc_onetouch_category_TimeWeather));

		mOneTouchCourseCategory[3].setCourse(mContext.getString(R.string.nfc_onetouch_title_TimeWeather_1) , mContext.getString(R.string.nfc_onetouch_name_TimeWeather_1) , mContext.getString(R.string.nfc_onetouch_script_TimeWeather_1),
				6, 3 , 0 , 0 , 0 , 2 , 5 ,  3 ,  13, false, false, true);
		mOneTouchCourseCategory[3].setCourse(mContext.getString(R.string.nfc_onetouch_title_TimeWeather_3) , mContext.getString(R.string.nfc_onetouch_name_TimeWeather_3) , mContext.getString(R.string.nfc_onetouch_script_TimeWeather_3),
				6, 3 , 11 , 0 , 0 , 2 , 4 ,  3 ,  15, false, false, true);

		// All: a header entry per category followed by that category's courses
		mOneTouchCourseCategory[4].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));
		// length - 1 is 4, so i covers slots 0 to 3 and never reads slot 4 while it is being
		// filled. The loop must stay after those slots are populated, because it reads their
		// course lists as they stand at this point.
		for(int i = 0 ; i < mOneTouchCourseCategory.length - 1 ; i++) {
			ArrayList<Course_base> temp = mOneTouchCourseCategory[i].getOneTouchCourse();
			String titleName = mOneTouchCourseCategory[i].getCategory();
			// Header call with null title and script, the category name as its name, a leading 1
			// and zeros elsewhere, placed before that category's courses in the combined list.
			mOneTouchCourseCategory[4].setCourse(null, titleName, null,  1, 0, 0, 0, 0, 0, 0, 0, 0, false, false, false);
			// Passes each Course_base taken from slot i's list to the single-argument setCourse
			// overload instead of rebuilding it from literals, so slot 4 follows whatever slots 0
			// to 3 contain.
			for (int j = 0; j < temp.size(); j++)
				mOneTouchCourseCategory[4].setCourse(temp.get(j));
		}
	}

	@Override
	public Course_category getCategory(int position){
		// Returns the stored object itself: a position outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException, and before setCategory the result is null.
		return mOneTouchCourseCategory[position];
	}
	@Override
	public Course_category[] getCategory() {
		// Returns the live array, so a change a caller makes to a slot is seen by every other
		// getter.
		return mOneTouchCourseCategory;
	}
	@Override
	public String getCategoryName(int position) {
		// Throws NullPointerException before setCategory has run, because the slot is still null.
		return mOneTouchCourseCategory[position].getCategory();
	}
	@Override
	public Course_base getCourseInCategory(int position, int index) {
		return mOneTouchCourseCategory[position].getOneTouchCourseFromIndex(index);
	}
	@Override
	public Course_base getCourseInCategoryFromCourse(int position, int index) {
		// Same slot lookup as getCourseInCategory, but the index is resolved by
		// getOneTouchCourseFromCourseIndex rather than getOneTouchCourseFromIndex.
		return mOneTouchCourseCategory[position].getOneTouchCourseFromCourseIndex(index);
	}
	@Override
	public int getCategoryCount() {
		return mOneTouchCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int position){
		// For position 4, the header calls made in setCategory go into the same category as the
		// courses, so whatever they add is counted here as well.
		return mOneTouchCourseCategory[position].getOnetouchCourseLength();
	}
}
