/*
 * Builds the one-touch course table for a washer model. setCategory fills five
 * Titan_PostDD_Course_category slots in the inherited mCourseCategory array. Slots 0 to 3 each get
 * a localized title and two preset courses, and slot 4 becomes an aggregate that repeats each
 * earlier category as a header entry followed by its courses. Each preset reaches setCourse as
 * three localized strings, integer codes from the private enums below, and a row of boolean flags.
 * The getters only index into that array, and only setCategory fills its slots, so it has to run
 * before any of them.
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

public class Titan_PostDD_Prime_F14TPNQ extends ModelBase {
	@Override
	public void setCategory() {
		// Every title and course string below is read through this one context while setCategory
		// runs.
		Context context = IntroAct.getGlobalContext();


		// Fresh category objects replace whatever the slots held, so calling setCategory again
		// rebuilds the table instead of adding to old courses. Slots 0 to 4 are written, so the
		// inherited array needs at least five slots.
		for( int i= 0; i<5; i++ ) {
			mCourseCategory[i] = new Titan_PostDD_Course_category();
		}
		
		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_caring));
		
		// Arguments follow a fixed order: course name, one-touch name, script, base course, wash,
		// water temperature, rinse, spin, dry, steam, sanitary, prewash, then nine more flags. The
		// enum constants supply the codes, so Spin.RPM_400 passes 2 and BaseCourse.GENTLE_CARE
		// passes 11.
		mCourseCategory[0].setCourse(
				context.getString(R.string.nfc_coursename_GentleCare),	// Course name
				context.getString(R.string.nfc_onetouch_name_Washlightsoiled),	// Onetouch name
				context.getString(R.string.nfc_onetouch_script_Washlightsoiled),	// Onetouch Script
				BaseCourse.GENTLE_CARE.getValue(),	// base course
				Wash.NORMAL.getValue(),	// wash
				WaterTemp.WT_20.getValue(),	// water temp
				Rinse.NORMAL.getValue(),	// rinse
				Spin.RPM_400.getValue(),	// spin
				0,	// dry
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

		// Apart from its strings, this preset differs from the one above in base course COTTON
		// (1), WT_40 (4) and RPM_1400 (7). It also sets the first flag after prewash, the medic
		// rinse option, which no other preset in this model sets.
		mCourseCategory[0].setCourse(
				context.getString(R.string.nfc_coursename_Cotton_MedicRinse),
				context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
				context.getString(R.string.nfc_onetouch_script_Washoffdetergent),
				BaseCourse.COTTON.getValue(),	
				Wash.NORMAL.getValue(), 	
				WaterTemp.WT_40.getValue(), 
				Rinse.NORMAL.getValue(),
				Spin.RPM_1400.getValue(), 
				0,	
				0,	
				0,	// sanitary
				false,
				true,	// Medic Rinse
				false,
				false ,
				false,
				false,
				false,
				false,
				false,
				false

				);


		
		mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving_Hybrid));
		
		// TURBO_WASH passes wash code 1, where the presets above pass NORMAL's 3.
		mCourseCategory[1].setCourse(
				context.getString(R.string.nfc_coursename_Speed14),
				context.getString(R.string.nfc_onetouch_name_Washasmallload),
				context.getString(R.string.nfc_onetouch_script_Washasmallload),
				BaseCourse.SPEED_14.getValue(),	// base course
				Wash.TURBO_WASH.getValue(),	// wash
				WaterTemp.WT_20.getValue(),	// water temp
				Rinse.NORMAL.getValue(),	// rinse
				Spin.RPM_400.getValue(),	// spin
				0,	// dry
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


		// Its name and script come from txt_ string keys rather than the nfc_onetouch keys the
		// other presets use.
		mCourseCategory[1].setCourse(
				context.getString(R.string.nfc_coursename_Cotton_TurboWash),
				context.getString(R.string.txt_Wash_a_normal_load_in_1_hour),
				context.getString(R.string.txt_Finish_to_wash_in_1_hour_with_same_washing),
				BaseCourse.COTTON.getValue(),	// base course
				Wash.TURBO_WASH.getValue(),	// wash
				WaterTemp.WT_40.getValue(),	// water temp
				Rinse.NORMAL.getValue(),	// rinse
				Spin.RPM_1400.getValue(),	// spin
				0,	// dry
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
	
		
		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		
		// This is the only preset in this model with the fourth flag after prewash set. Its codes
		// match the turbo-less Cotton setup: base 1, wash 3, temperature 4, spin 7.
		mCourseCategory[2].setCourse(
				context.getString(R.string.nfc_coursename_Cotton_CreaseCare),
				context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
				context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
				BaseCourse.COTTON.getValue(),	// base course
				Wash.NORMAL.getValue(),	// wash
				WaterTemp.WT_40.getValue(),	// water temp
				Rinse.NORMAL.getValue(),	// rinse
				Spin.RPM_1400.getValue(),	// spin
				0,	// dry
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
	
		// SILENT_WASH passes base code 9 and RPM_800 passes spin code 4.
		mCourseCategory[2].setCourse(
				context.getString(R.string.nfc_coursename_SilentWash),
				context.getString(R.string.nfc_onetouch_name_Quietwashatnight),
				context.getString(R.string.nfc_onetouch_script_Quietwashatnight),
				BaseCourse.SILENT_WASH.getValue(),	// base course
				Wash.NORMAL.getValue(),	// wash
				WaterTemp.WT_40.getValue(),	// water temp
				Rinse.NORMAL.getValue(),	// rinse
				Spin.RPM_800.getValue(),	// spin
				0,	// dry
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
		
		mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
		
		// Both presets in this category set prewash and use STAIN_CARE (6) with RPM_1000 (5). They
		// differ in temperature: WT_60 passes 6 here and WT_40 passes 4 below.
		mCourseCategory[3].setCourse(
				context.getString(R.string.nfc_coursename_StainCare_PreWash_60C),
				context.getString(R.string.nfc_onetouch_name_Washthehem),
				context.getString(R.string.nfc_onetouch_script_Washthehem),
				BaseCourse.STAIN_CARE.getValue(),	// base course
				Wash.NORMAL.getValue(),	// wash
				WaterTemp.WT_60.getValue(),	// water temp
				Rinse.NORMAL.getValue(),	// rinse
				Spin.RPM_1000.getValue(),	// spin
				0,	// dry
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
				context.getString(R.string.nfc_coursename_StainCare_PreWash_40C),
				context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
				context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
				BaseCourse.STAIN_CARE.getValue(),	// base course
				Wash.NORMAL.getValue(),	// wash
				WaterTemp.WT_40.getValue(),	// water temp
				Rinse.NORMAL.getValue(),	// rinse
				Spin.RPM_1000.getValue(),	// spin
				0,	// dry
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
		
		
		// Slot 4 is titled only after slots 0 to 3 hold their courses, because the loop below
		// reads from them.
		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		
		// The "all" category gets a header entry per category, followed by that category's courses.
		for ( int i =0; i< mCourseCategory.length-1; i++) {
			// The bound length-1 stops before the aggregate slot, so slot 4 never copies from
			// itself; with five slots the loop visits 0 to 3.
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			DebugLog.i("PostDD_UP_Better_F14T2SQ" , "array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();
			// The header entry reuses the category title as all three strings, with literal codes
			// instead of enum values and every flag false. With two presets in each of slots 0 to
			// 3, the aggregate receives four headers and eight course entries, twelve setCourse
			// calls in all.
			mCourseCategory[4].setCourse(
					title, 
					title, 
					title,
					11,
					0,
					0,
					2,
					1,
					2,
					2,
					0,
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
				
			// Passes each Course_base from the list in order, so a category's courses land right
			// after its header.
			for ( int j = 0 ; j < temp.size() ; j++)  {
				mCourseCategory[4].setCourse(temp.get(j));
			}
		}
		
	}
	
	@Override
	public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcoursein category");
		// Delegates to the category at that position; an index outside the array throws
		// ArrayIndexOutOfBoundsException.
		return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}
	@Override
	public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcourseincategory from course");
		// Same path as getCourseInCategory but through getOneTouchCourseFromCourseIndex, so the
		// category class decides what courseIndex refers to.
		return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}
	@Override
	public Course_category getCategory(int index) {
		return mCourseCategory[index];
	}
	@Override
	public Course_category[] getCategory() {
		// Returns the array itself, so a caller that replaces a slot changes this model's table.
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
	 * Each constant carries the integer code that setCourse receives; here the codes follow
	 * declaration order, NONE 0 through WT_95 8.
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
	 * Codes are not ordered by speed: RPM_700, RPM_900 and RPM_1100 follow RPM_1600 as 9, 10 and
	 * 11, so a higher code does not mean a faster spin.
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
	 * The codes are sparse, running 1, 6, 9, 10, 11, 12, 13, 24, 34, and each is passed unchanged
	 * as the base course argument.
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
		QUICK_30(34);
		
		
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
