/*
 * Builds the one-touch course menu for this model. setCategory creates five categories and fills
 * the first four with preset courses named from localized strings taken from the global context.
 * It then fills the last category with a title entry for each earlier category, followed by that
 * category's courses. The getters index straight into the array, so setCategory must run first;
 * until then every slot is null and the getters throw NullPointerException.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class Ziant_W_Post_DD_OneTouch_Res extends ModelBase {

	/**
	 * Fixes the array length; the last slot is the combined list, so the merge loop covers only
	 * indices 0 to 3.
	 */
	public final int MAX_CATEGORY_COUNT = 5;

	Ziant_W_Post_DD_Course_category mCourseCategory_Ziant_W_Post_DD[] = new Ziant_W_Post_DD_Course_category[MAX_CATEGORY_COUNT];

	String ModelName;

	@Override
	public void setCategory() {
		// Strings are resolved once here, so the names and titles keep the language in effect when
		// setCategory ran.
		Context context = IntroAct.getGlobalContext();

		// Fresh categories replace any earlier ones, so a second call rebuilds the menu instead of
		// appending to it.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory_Ziant_W_Post_DD[i] = new Ziant_W_Post_DD_Course_category();
		}
		mCourseCategory_Ziant_W_Post_DD[0]
				.setCategory(context
						.getString(R.string.nfc_onetouch_category_ClothesCare));
		// Arguments after the three strings are course index, wash, spin, temperature, rinse, dry,
		// then crease care, medic rinse, prewash, steam softener, steam wash and refresh.
		mCourseCategory_Ziant_W_Post_DD[0]
				.setCourse(
						context.getString(R.string.nfc_coursename_Wool),
						context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
						context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
						22, 1, 4, 4, 1, 0, false, false, false, false, false, 0);
		mCourseCategory_Ziant_W_Post_DD[0]
				.setCourse(
						context.getString(R.string.nfc_coursename_cotton),
						context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
						context.getString(R.string.nfc_onetouch_script_Washoffdetergent),
						1, 1, 7, 4, 2, 0, false, false, false, false, false,
						0);
		mCourseCategory_Ziant_W_Post_DD[1]
				.setCategory(context
						.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory_Ziant_W_Post_DD[1]
				.setCourse(
						context.getString(R.string.nfc_coursename_Quick_30),
						context.getString(R.string.nfc_onetouch_name_Washasmallload),
						context.getString(R.string.nfc_onetouch_script_Washasmallload),
						24, 1, 4, 2, 1, 0, false, false, false, false, false,
						0);

		mCourseCategory_Ziant_W_Post_DD[2]
				.setCategory(context
						.getString(R.string.nfc_onetouch_category_Convenience));

		// Course 13 with steam wash true stores the flag in bit 5, giving WmOption1 0x20.
		mCourseCategory_Ziant_W_Post_DD[2]
				.setCourse(
						context.getString(R.string.nfc_coursename_SteamRefresh),
						context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
						context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
						13, 0, 0, 0, 0, 0, false, false, false, false, true,
						0);
		// Crease care true sets bit 0, giving WmOption1 0x01.
		mCourseCategory_Ziant_W_Post_DD[2]
				.setCourse(
						context.getString(R.string.nfc_coursename_cotton),
						context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
						context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
						1, 1, 7, 4, 1, 0, true, false, false, false, false, 0);
		mCourseCategory_Ziant_W_Post_DD[2]
				.setCourse(
						context.getString(R.string.nfc_coursename_SilentWash),
						context.getString(R.string.nfc_onetouch_name_Quietwashatnight),
						context.getString(R.string.nfc_onetouch_script_Quietwashatnight),
						9, 1, 4, 4, 1, 0, false, false, false, false, false, 0);

		mCourseCategory_Ziant_W_Post_DD[3].setCategory(context
				.getString(R.string.nfc_onetouch_category_PowerfulWash));
		mCourseCategory_Ziant_W_Post_DD[3]
				.setCourse(
						context.getString(R.string.nfc_coursename_cotton),
						context.getString(R.string.nfc_onetouch_name_Washthehem),
						context.getString(R.string.nfc_onetouch_script_Washthehem),
						1, 2, 7, 5, 1, 0, false, false, false, false, false, 0);
		// Prewash true sets bit 2, giving WmOption1 0x04.
		mCourseCategory_Ziant_W_Post_DD[3]
				.setCourse(
						context.getString(R.string.nfc_coursename_cotton),
						context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
						context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
						1, 2, 7, 5, 1, 0, false, false, true, false, false, 0);
		mCourseCategory_Ziant_W_Post_DD[3]
				.setCourse(
						context.getString(R.string.nfc_coursename_AllergyCare),
						context.getString(R.string.nfc_onetouch_name_RemoveAllergens),
						context.getString(R.string.nfc_onetouch_script_RemoveAllergens),
						10, 1, 7, 5, 1, 0, false, false, false, false, false,
						0);

		mCourseCategory_Ziant_W_Post_DD[4]
				.setCategory(context
						.getString(R.string.nfc_onetouch_category_all));
		// the last category collects every other category, each preceded by a title entry
		for (int i = 0; i < mCourseCategory_Ziant_W_Post_DD.length - 1; i++) {
			ArrayList<Ziant_W_Post_DD_Course_base> temp = mCourseCategory_Ziant_W_Post_DD[i]
					.getOneTouchCourse_TitanHybrid();
			String title = mCourseCategory_Ziant_W_Post_DD[i].getCategory();
			// A title entry has null course name and script, course index 0 and options 0; only
			// its one-touch name carries the category title.
			mCourseCategory_Ziant_W_Post_DD[4].setCourse(null, title, null, 0,
					0, 0, 0, 0, 0, false, false, false, false, false, 0);
			for (int j = 0; j < temp.size(); j++) {
				// The same course objects are shared, so changing one through slot 4 also changes
				// it in its source category.
				mCourseCategory_Ziant_W_Post_DD[4].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int index) {
		// No bounds check; an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		return mCourseCategory_Ziant_W_Post_DD[index];
	}

	@Override
	public Course_category[] getCategory() {

		return mCourseCategory_Ziant_W_Post_DD;
	}

	@Override
	public String getCategoryName(int index) {

		return mCourseCategory_Ziant_W_Post_DD[index].getCategory();
	}

	@Override
	public Ziant_W_Post_DD_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {

		// courseIndex here is the position in the category list, not the course number.
		return mCourseCategory_Ziant_W_Post_DD[categoryIndex]
				.getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public int getCategoryCount() {
		// Always 5, even before setCategory has filled the slots.
		return mCourseCategory_Ziant_W_Post_DD.length;
	}

	@Override
	public Ziant_W_Post_DD_Course_base getCourseInCategoryFromCourse(int categoryIndex,
			int courseIndex) {
		// courseIndex here is the course number; the result is the first match or null, and in
		// slot 4 a lookup of 0 returns the first title entry.
		return mCourseCategory_Ziant_W_Post_DD[categoryIndex]
				.getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory_Ziant_W_Post_DD[categoryIndex]
				.getOnetouchCourseLength();
	}

}
