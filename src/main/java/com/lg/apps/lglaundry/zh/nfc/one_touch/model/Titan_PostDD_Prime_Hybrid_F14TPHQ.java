/*
 * Builds the one-touch course table for another washer model in the same shape. setCategory fills
 * five Titan_PostDD_Course_category slots in the inherited mCourseCategory array and gives slots 0
 * to 3 a localized title and two or three presets each. It then makes slot 4 an aggregate listing
 * each earlier category as a header followed by its courses. Every dry argument comes from the Dry
 * enum, and the presets include a dry-only course and a steam refresh course whose wash,
 * temperature, rinse and spin codes are all zero. The getters index straight into the array, so
 * setCategory must run before them.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.module.titan_post_dd.Titan_PostDD_Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class Titan_PostDD_Prime_Hybrid_F14TPHQ extends ModelBase {

	@Override
	public void setCategory() {
		// All category titles and course strings are read through this one context while
		// setCategory runs.
		Context context = IntroAct.getGlobalContext();


		// New category objects replace the old slot contents, so a second call to setCategory
		// starts from empty categories. Slots 0 to 4 are written, so the inherited array needs at
		// least five slots.
		for( int i= 0; i<5; i++ ) {
			mCourseCategory[i] = new Titan_PostDD_Course_category();
		}
		
		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
		// Arguments follow a fixed order: three strings, then base course, wash, water
		// temperature, rinse, spin and dry codes, then steam, sanitary, prewash and nine more
		// flags. For example, WaterTemp.WT_20 passes 2 and Dry.NONE passes 0.
		mCourseCategory[0].setCourse(
				context.getString(R.string.nfc_coursename_GentleCare),	// Course Name
				context.getString(R.string.nfc_onetouch_name_Washlightsoiled),	// OneTouch Name
				context.getString(R.string.nfc_onetouch_script_Washlightsoiled),	// OneTouch Script
				BaseCourse.GENTLE_CARE.getValue(),	// base course
				Wash.NORMAL.getValue(),	// Wash
				WaterTemp.WT_20.getValue(),	// WaterTemp
				Rinse.NORMAL.getValue(),	// Rinse
				Spin.RPM_400.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				false,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);

		// RINSE_PLUS passes rinse code 2, while every other washing preset here passes NORMAL's 1.
		// The script is read from its own _prime string key.
		mCourseCategory[0].setCourse(
				context.getString(R.string.nfc_coursename_cotton),	// Course Name
				context.getString(R.string.nfc_onetouch_name_Washoffdetergent),	// OneTouch Name
				context.getString(R.string.nfc_ouetouch_script_Washoffdetergent_prime),	// OneTouch Script
				BaseCourse.COTTON.getValue(),	// base course
				Wash.NORMAL.getValue(),	// Wash
				WaterTemp.WT_40.getValue(),	// WaterTemp
				Rinse.RINSE_PLUS.getValue(),	// Rinse
				Spin.RPM_1400.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				false,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);

		mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving_Hybrid));	// Category
		
		// QUICK_30 passes base code 34 and RPM_800 passes spin code 4.
		mCourseCategory[1].setCourse(
				context.getString(R.string.nfc_coursename_Quick30),	// Course_name
				context.getString(R.string.nfc_onetouch_name_Washasmallload),	// OneTouch name
				context.getString(R.string.nfc_onetouch_script_Washquick30),	// OneTouch script
				BaseCourse.QUICK_30.getValue(),	// base course
				Wash.NORMAL.getValue(),	// Wash
				WaterTemp.WT_20.getValue(),	// WaterTemp
				Rinse.NORMAL.getValue(),	// Rinse
				Spin.RPM_800.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				false,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);
		

		
		// TIME_SAVE passes wash code 2 with the Cotton base code 1, reusing the txt_ strings for a
		// one-hour wash.
		mCourseCategory[1].setCourse(
				context.getString(R.string.nfc_coursename_cotton),	// Course_name
				context.getString(R.string.txt_Wash_a_normal_load_in_1_hour),	// OneTouch name
				context.getString(R.string.txt_Finish_to_wash_in_1_hour_with_same_washing),	// OneTouch script
				BaseCourse.COTTON.getValue(),	// base course
				Wash.TIME_SAVE.getValue(),	// Wash
				WaterTemp.WT_40.getValue(),	// WaterTemp
				Rinse.NORMAL.getValue(),	// Rinse
				Spin.RPM_1400.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				false,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);
		
		// The dry-only preset passes NONE, code 0, for wash, temperature, rinse and spin, and
		// TIME_DRY60, code 3, for dry. It is the only preset here with a nonzero dry code, and the
		// same string serves as both one-touch name and script.
		mCourseCategory[1].setCourse(
				context.getString(R.string.nfc_coursename_Dry),	// Course_name
				context.getString(R.string.txt_Dry_a_small_load_quickly),	// OneTouch name
				context.getString(R.string.txt_Dry_a_small_load_quickly),	// OneTouch script
				BaseCourse.DRY_ONLY.getValue(),	// base course
				Wash.NONE.getValue(),	// Wash
				WaterTemp.NONE.getValue(),	// WaterTemp
				Rinse.NONE.getValue(),	// Rinse
				Spin.NONE.getValue(),	// Spin
				Dry.TIME_DRY60.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				false,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);
		// The Convenience category holds three presets, one more than slot 0 and the same count as
		// slots 1 and 3.
		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		// Sets the sixth flag after prewash, which no other preset in this model sets; its codes
		// are otherwise plain Cotton: 1, 3, 4, 1, 7.
		mCourseCategory[2].setCourse(
				context.getString(R.string.nfc_coursename_cotton),	// Course Name
				context.getString(R.string.nfc_onetouch_name_Washandmake),	// OneTouch Name
				context.getString(R.string.nfc_onetouch_script_Washandmake),	// OneTouch Script
				BaseCourse.COTTON.getValue(),	// base course
				Wash.NORMAL.getValue(),	// Wash
				WaterTemp.WT_40.getValue(),	// WaterTemp
				Rinse.NORMAL.getValue(),	// Rinse
				Spin.RPM_1400.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				false,
				false ,
				false,
				false,
				true,
				false,
				false,
				false
				);
		// STEAM_REFRESH_3IN2 passes base code 35 with every cycle code at 0. It sets the second
		// flag after prewash, which the AllergyCare preset below also sets.
		mCourseCategory[2].setCourse(
				context.getString(R.string.txt_steam_refresh_postdd),	// Course Name
				context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),	// OneTouch Name
				context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),	// OneTouch Script
				BaseCourse.STEAM_REFRESH_3IN2.getValue(),	// base course
				Wash.NONE.getValue(),	// Wash
				WaterTemp.NONE.getValue(),	// WaterTemp
				Rinse.NONE.getValue(),	// Rinse
				Spin.NONE.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				true,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);
		// Same codes as the first Cotton preset in this category, but with the fourth flag after
		// prewash set instead of the sixth.
		mCourseCategory[2].setCourse(
				context.getString(R.string.nfc_coursename_cotton),	// Course Name
				context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),	// OneTouch Name
				context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),	// OneTouch Script
				BaseCourse.COTTON.getValue(),	// base course
				Wash.NORMAL.getValue(),	// Wash
				WaterTemp.WT_40.getValue(),	// WaterTemp
				Rinse.NORMAL.getValue(),	// Rinse
				Spin.RPM_1400.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				false,
				false ,
				true,
				false,
				false,
				false,
				false,
				false
				);
		mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
		// Both StainCare presets reuse one course name, set prewash and pass STAIN_CARE (6) with
		// RPM_1000 (5). WT_60 passes 6 here and WT_40 passes 4 below.
		mCourseCategory[3].setCourse(
				context.getString(R.string.nfc_coursename_StainCare),	// Course Name
				context.getString(R.string.nfc_onetouch_name_Washthehem),	// OneTouch Name
				context.getString(R.string.nfc_onetouch_script_Washthehem),	// OneTouch Script
				BaseCourse.STAIN_CARE.getValue(),	// base course
				Wash.NORMAL.getValue(),	// Wash
				WaterTemp.WT_60.getValue(),	// WaterTemp
				Rinse.NORMAL.getValue(),	// Rinse
				Spin.RPM_1000.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				true,	// prewash
				false,
				false,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);
		mCourseCategory[3].setCourse(
				context.getString(R.string.nfc_coursename_StainCare),	// Course Name
				context.getString(R.string.nfc_onetouch_name_Washoffthejuice),	// OneTouch Name
				context.getString(R.string.nfc_onetouch_script_Washoffthejuice),	// OneTouch Script
				BaseCourse.STAIN_CARE.getValue(),	// base course
				Wash.NORMAL.getValue(),	// Wash
				WaterTemp.WT_40.getValue(),	// WaterTemp
				Rinse.NORMAL.getValue(),	// Rinse
				Spin.RPM_1000.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				true,	// prewash
				false,
				false,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);
		// ALLERY_CARE passes base code 10, with WT_60 (6) and RPM_1400 (7), and sets the second
		// flag after prewash.
		mCourseCategory[3].setCourse(
				context.getString(R.string.nfc_coursename_AllergyCare),	// Course Name
				context.getString(R.string.nfc_onetouch_name_RemoveAllergens),	// OneTouch Name
				context.getString(R.string.nfc_onetouch_script_RemoveAllergens),	// OneTouch Script
				BaseCourse.ALLERY_CARE.getValue(),	// base course
				Wash.NORMAL.getValue(),	// Wash
				WaterTemp.WT_60.getValue(),	// WaterTemp
				Rinse.NORMAL.getValue(),	// Rinse
				Spin.RPM_1400.getValue(),	// Spin
				Dry.NONE.getValue(),	// Dry
				0,	// steam(none)
				0, // sanitary
				false,	// prewash
				false,
				true,
				false ,
				false,
				false,
				false,
				false,
				false,
				false
				);
		// Slot 4 is titled only after slots 0 to 3 are complete, since the loop below reads their
		// course lists.
		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		// The "all" category gets a header entry per category, followed by that category's courses.
		for ( int i =0; i< mCourseCategory.length-1; i++) {
			// The bound length-1 leaves the aggregate slot out, so with five slots the loop reads
			// categories 0 to 3.
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			DebugLog.i("PostDD_UP_Better_F14T2SQ" , "array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();
			// The header passes null for course name and script and the title only as the
			// one-touch name, with base code 11, NONE codes and every flag false, so entries in
			// the aggregate can carry null names. With 2, 3, 3 and 3 presets in slots 0 to 3, slot
			// 4 receives four headers and eleven course entries, fifteen setCourse calls.
			mCourseCategory[4].setCourse(
					null, 
					title, 
					null,
					11,
					Wash.NONE.getValue(),	
					WaterTemp.NONE.getValue(),
					Rinse.NONE.getValue(),	
					Spin.NONE.getValue(),	
					Dry.NONE.getValue(),	
					0,
					0, // sanitary
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false	
				);
			// The size is read once; the loop writes only to slot 4, which is never the slot being
			// read because i stays below length-1.
			int length = temp.size();
			for ( int j = 0 ; j < length ; j++)  {
				mCourseCategory[4].setCourse(temp.get(j));
			}
		}
		
	}

	@Override
	public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcoursein category");
		// Delegates by position; an out-of-range categoryIndex throws
		// ArrayIndexOutOfBoundsException before the category is asked.
		return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcourseincategory from course");
		// Same path as getCourseInCategory but through getOneTouchCourseFromCourseIndex, so the
		// category class decides how courseIndex is matched.
		return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public Course_category getCategory(int index) {
		return mCourseCategory[index];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the array itself, so replacing a slot through it changes this model's table.
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int index) {
		return mCourseCategory[index].getCategory();
	}

	@Override
	public int getCategoryCount() {
		// The count includes the aggregate category in slot 4.
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory[categoryIndex].getOnetouchCourseLength();
	}

	
	/**
	 * Each constant carries the code that setCourse receives, numbered in declaration order from
	 * NONE 0 to WT_95 8.
	 */
	private enum WaterTemp
	{
		NONE(0),
		COLD(1),
		WT_20(2),
		WT_30(3),
		WT_40(4),
		WT_50(5),
		WT_60(6),
		WT_70(7),
		WT_95(8);
		
		/**
		 * The constructor always overwrites the -1 initializer, so getValue never returns it.
		 */
		private int mValue = -1;
		
		WaterTemp(int value)
		{
			mValue = value;
		}
		
		public int getValue()
		{
			return mValue;
		}
	}
	
	private enum Wash
	{
		NONE(0),
		TURBO_WASH(1),
		TIME_SAVE(2),
		NORMAL(3),
		INTENSIVE(4);
		
		private int mValue = -1;
		
		Wash(int value)
		{
			mValue = value;
		}
		
		public int getValue()
		{
			return mValue;
		}
	}
	
	private enum Rinse
	{
		NONE(0),
		NORMAL(1),
		RINSE_PLUS(2),
		RINSE_PLUS_PLUS(3),
		RINSE_HOLD(4),
		RINSE_PLUS_HOLD(5);
		
		private int mValue = -1;
		
		Rinse(int value)
		{
			mValue = value;
		}
		
		public int getValue()
		{
			return mValue;
		}
	}
	
	
	/**
	 * Codes are not ordered by speed: RPM_700, RPM_900 and RPM_1100 come after RPM_1600 as 9, 10
	 * and 11.
	 */
	private enum Spin
	{
		NONE(0),
		NO_SPIN(1),
		RPM_400(2),
		RPM_600(3),
		RPM_800(4),
		RPM_1000(5),
		RPM_1200(6),
		RPM_1400(7),
		RPM_1600(8),
		RPM_700(9),
		RPM_900(10),
		RPM_1100(11);
		
		private int mValue = -1;
		
		Spin(int value)
		{
			mValue = value;
		}
		
		public int getValue()
		{
			return mValue;
		}
	}
	
	
	/**
	 * Every preset and header here passes a Dry constant, NONE as 0 except TIME_DRY60 as 3 in the
	 * dry-only preset.
	 */
	private enum Dry
	{
		NONE(0),
		NORMAL_DRY(1),
		TIME_DRY30(2),
		TIME_DRY60(3),
		TIME_DRY90(4),
		TIME_DRY120(5),
		TIME_DRY150(6),
		ECO_DRY(7),
		VERY_DRY(8),
		IRON_DRY(9),
		LOW_TEMP_DRY(10),
		ENERGY_DRY(11);
		
		private int mValue = -1;
		
		Dry(int value)
		{
			mValue = value;
		}
		
		public int getValue()
		{
			return mValue;
		}
	}

	
	/**
	 * The codes are sparse and are passed unchanged; STEAM_REFRESH_3IN2, code 35, is used by the
	 * steam refresh preset.
	 */
	private enum BaseCourse
	{
		NONE(0),
		COTTON(1),
		STAIN_CARE(6),
		SILENT_WASH(9),
		ALLERY_CARE(10),
		GENTLE_CARE(11),
		SPEED_14(12),
		STEAM_REFRESH(13),
		DRY_ONLY(24),
		QUICK_30(34),
		STEAM_REFRESH_3IN2(35);
		
		private int mValue = -1;
		
		BaseCourse(int value)
		{
			mValue = value;
		}
		
		public int getValue()
		{
			return mValue;
		}
	}
}
