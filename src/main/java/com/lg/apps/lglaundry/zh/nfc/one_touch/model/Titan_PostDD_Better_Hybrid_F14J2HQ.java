/*
 * Defines the one-touch course list for another washer model with the same structure: private
 * enums map each phase setting to the integer code that setCourse receives. setCategory fills five
 * Titan_PostDD_Course_category slots in the inherited mCourseCategory array. Slots 0 to 3 hold
 * titled groups, and slot 4 is assembled afterwards by copying each group behind a title row.
 * Every getter indexes that array and delegates to a category object, so setCategory has to be
 * called first.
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

public class Titan_PostDD_Better_Hybrid_F14J2HQ extends ModelBase{

  /**
   * Base course codes for the fourth setCourse argument. STEAM_REFRESH_3IN2 (35) is the steam
   * refresh code used in this model instead of STEAM_REFRESH (13). The codes are sparse, so use
   * getValue and never ordinal().
   */
  private enum BaseCourse{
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
	  
	  /**
	   * Every constant passes a value to the constructor, so the -1 default is never returned.
	   */
	  private int mValue=-1;
	  
	  private BaseCourse(int value){
		  this.mValue = value;
	  }
	  
	  public int getValue(){
		  return this.mValue;
	  }
  }

	/**
	 * NONE (0) is sent by dry-only and steam refresh, which have no wash phase. TIME_SAVE (2) is
	 * sent only by the cotton course in category 1.
	 */
	private enum Wash{
		NONE(0),
		TURBO_WASH(0x01),//Turbo wash
		TIME_SAVE(0x02),
			NORMAL(0x03),
			INTENSIVE(0x04);

		private int mValue = -1;

		Wash(int value){
			this.mValue = value;
		}

		public int getValue(){
			return this.mValue;
		}
	}

	/**
	 * Step codes rather than degrees: COLD is 1 and each step adds one, so Quick30's WT_30 sends 3
	 * and WT_60 sends 6.
	 */
	private enum WaterTemp{
		NONE(0x00),
		COLD(0x01),
		WT_20(0x02),
		WT_30(0x03),
		WT_40(0x04),
		WT_50(0x05),
		WT_60(0x06),
		WT_70(0x07),
		WT_95(0x08);

		private int mValue = -1;

		WaterTemp(int value){
			this.mValue = value;
		}

		public int getValue(){
			return this.mValue;
		}
	}

	/**
	 * Washing courses send NORMAL (1); dry-only and steam refresh send NONE (0).
	 */
	private enum Rinse{
		NONE(0x00),
		NORMAL(0x01),
		RINSE_PLUS(0x02),
		RINSE_PLUS_PLUS(0x03),
		RINSE_HOLD(0x04),
		RINSE_PLUS_HOLD(0x05);

		private int mValue = -1;

		Rinse(int value){
			this.mValue = value;
		}

		public int getValue(){
			return this.mValue;
		}
	}

	/**
	 * Codes are not in speed order: RPM_1600 is 8 but RPM_700 is 9, so a higher code does not mean
	 * a faster spin.
	 */
	private enum Spin{
		NONE(0x00),
		NO_SPIN(0x01),
		RPM_400(0x02),
		RPM_600(0x03),
		RPM_800(0x04),
		RPM_1000(0x05),
		RPM_1200(0x06),
		RPM_1400(0x07),
		RPM_1600(0x08),
		RPM_700(0x09),
		RPM_900(0x0a),
		RPM_1100(0x0b);

		private int mValue = -1;

		Spin(int value){
			this.mValue = value;
		}

		public int getValue(){
			return this.mValue;
		}
	}

	/**
	 * Only dry-only sends a nonzero dry code here, TIME_DRY60, which is 3.
	 */
	private enum Dry{
		NONE(0x00),
		NORMAL_DRY(0x01),
		TIME_DRY30(0x02),
		TIME_DRY60(0x03),
		TIME_DRY90(0x04),
		TIME_DRY120(0x05),
		TIME_DRY150(0x06),
		ECO_DRY(0x07),
		VERY_DRY(0x08),
		IRON_DRY(0x09),
		LOW_TEMP_DRY(0x0a),
		ENERGY_DRY(0x0b);

		private int mValue = -1;

		Dry(int value){
			this.mValue = value;
		}

		public int getValue(){
			return this.mValue;
		}
	}

  /**
   * Every label comes from string resources through IntroAct.getGlobalContext(), so that Context
   * must exist before this runs, or getString throws NullPointerException. mCourseCategory must
   * have at least five slots.
   */
  @Override
  public void setCategory() {
    Context context = IntroAct.getGlobalContext();
    
    // Each call builds new category objects, so rerunning setCategory replaces slots 0 to 4 rather
    // than appending to them.
    for(int i=0; i<5; i++){
        this.mCourseCategory[i] = new Titan_PostDD_Course_category();
    }
    
    this.mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
    // Arguments are positional: three strings, then the base course, wash, temperature, rinse,
    // spin and dry codes, two ints at 0, and ten boolean flags. Moving a value by one position
    // stores it as a different setting.
    this.mCourseCategory[0].setCourse(
    		context.getString(R.string.nfc_coursename_GentleCare),
        context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
        context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
        BaseCourse.GENTLE_CARE.getValue(),
        Wash.NORMAL.getValue(), 
        WaterTemp.WT_20.getValue(),
        Rinse.NORMAL.getValue(),
        Spin.RPM_400.getValue(),
        Dry.NONE.getValue(),
        0, 0,
        false, false, false, false, false, false, false, false, false,false);
    this.mCourseCategory[0].setCourse(
    		context.getString(R.string.nfc_coursename_cotton),
        context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
        context.getString(R.string.nfc_onetouch_script_Washoffdetergent),
        BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), WaterTemp.WT_40.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1400.getValue(), Dry.NONE.getValue(), 0, 0,
        false, true, false, false, false, false, false, false, false,false);
    
    this.mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving_Hybrid));
    // Quick30 sends base code 34 with temperature code 3 and spin code 4, the 800 rpm step.
    this.mCourseCategory[1].setCourse(
    		context.getString(R.string.nfc_coursename_Quick30),
        context.getString(R.string.nfc_onetouch_name_Washasmallload),
        context.getString(R.string.nfc_onetouch_script_Washquick30),
        BaseCourse.QUICK_30.getValue(),
        Wash.NORMAL.getValue(), 
        WaterTemp.WT_30.getValue(),
        Rinse.NORMAL.getValue(),
        Spin.RPM_800.getValue(),
        Dry.NONE.getValue(),
        0, 0,
        false, false, false, false, false,
        false, false, false, false,false);
    this.mCourseCategory[1].setCourse(
    		context.getString(R.string.nfc_coursename_cotton),
        context.getString(R.string.nfc_onetouch_name_washanormal),
        context.getString(R.string.nfc_onetouch_script_washanormal),
        BaseCourse.COTTON.getValue(), Wash.TIME_SAVE.getValue(), WaterTemp.WT_40.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1400.getValue(), Dry.NONE.getValue(), 0, 0,
        false, false, false, false, false, false, false, false, false,false);
    // Dry-only sends 0 for wash, temperature, rinse and spin and only sets a dry code, unlike
    // every other course here.
    this.mCourseCategory[1].setCourse(
    		context.getString(R.string.nfc_coursename_DryOnly),
        context.getString(R.string.nfc_onetouch_name_dryasmall),
        context.getString(R.string.nfc_onetouch_script_dryasmall),
        BaseCourse.DRY_ONLY.getValue(),
        Wash.NONE.getValue(), 
        WaterTemp.NONE.getValue(),
        Rinse.NONE.getValue(),
        Spin.NONE.getValue(),
        Dry.TIME_DRY60.getValue(),
        0, 0,
        false, false, false, false, false,
        false, false, false, false,false);
    
    this.mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
    this.mCourseCategory[2].setCourse(
    		context.getString(R.string.nfc_coursename_cotton),
        context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
        context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
        BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), WaterTemp.WT_40.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1400.getValue(), Dry.NONE.getValue(), 0, 0,
        false, false, false, false, false, false, true, false, false,false);
    // Uses base code 35, sends zero for all phase codes and sets only the third flag, the same
    // flag allergy care sets in category 3.
    this.mCourseCategory[2].setCourse(
    		context.getString(R.string.nfc_coursename_SteamRefresh),
        context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
        context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
        BaseCourse.STEAM_REFRESH_3IN2.getValue(),
        Wash.NONE.getValue(), 
        WaterTemp.NONE.getValue(),
        Rinse.NONE.getValue(),
        Spin.NONE.getValue(),
        Dry.NONE.getValue(),
        0, 0,
        false, false, true, false, false,
        false, false, false, false,false);
    // Same strings and phase codes as the first course of this category; the only difference is
    // the fifth flag set here versus the seventh there.
    this.mCourseCategory[2].setCourse(
    		context.getString(R.string.nfc_coursename_cotton),
        context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
        context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
        BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), WaterTemp.WT_40.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1400.getValue(), Dry.NONE.getValue(), 0, 0,
        false, false, false, false, true, false, false, false, false,false);
    
     
    this.mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
    // Both stain-care courses set the first flag and send spin code 6, the 1200 rpm step. They
    // differ in their strings and temperature code, 6 here and 4 in the next course.
    this.mCourseCategory[3].setCourse(
    		context.getString(R.string.nfc_coursename_StainCare),
        context.getString(R.string.nfc_onetouch_name_Washthehem),
        context.getString(R.string.nfc_onetouch_script_Washthehem),
        BaseCourse.STAIN_CARE.getValue(),Wash.NORMAL.getValue(), WaterTemp.WT_60.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1200.getValue(), Dry.NONE.getValue(), 0, 0,
        true, false, false, false, false, false, false, false, false,false);
    this.mCourseCategory[3].setCourse(
    		context.getString(R.string.nfc_coursename_StainCare),
        context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
        context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
        BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), WaterTemp.WT_40.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1200.getValue(), Dry.NONE.getValue(), 0, 0,
        true, false, false, false, false, false, false, false, false,false);
    this.mCourseCategory[3].setCourse(
    		context.getString(R.string.nfc_coursename_AllergyCare),
        context.getString(R.string.nfc_onetouch_name_RemoveAllergens),
        context.getString(R.string.nfc_onetouch_script_RemoveAllergens),
        BaseCourse.ALLERY_CARE.getValue(), Wash.NORMAL.getValue(), WaterTemp.WT_60.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1400.getValue(), Dry.NONE.getValue(), 0, 0,
        false, false, true, false, false, false, false, false, false,false);
    
    
    this.mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
    // Copies slots 0 to length-2 into slot 4, which assumes exactly five slots with the merged
    // list last. Here that is four title rows plus 2, 3, 3 and 3 courses, 15 setCourse calls on
    // slot 4.
    for(int i=0; i<mCourseCategory.length-1; i++){
        ArrayList<Course_base> temp = this.mCourseCategory[i].getOneTouchCourse();
        
        DebugLog.i("PostDD_UP_Better_F14T2SQ", "array size : "+temp.size());
        String title = this.mCourseCategory[i].getCategory();

        // category title row, followed by the category's courses
        this.mCourseCategory[4].setCourse(null, title,null, 11,0,
        0,
        0,
        0,
        0,
        0, 0,
        false, false, false, false, false,
        false, false, false, false,false);

        

        for(int k=0,len=temp.size(); k<len; k++){
            this.mCourseCategory[4].setCourse(temp.get(k));
        }
    }
    
    
  }

  /**
   * No bounds check: an out-of-range category_index throws ArrayIndexOutOfBoundsException, and
   * course_index is handled by getOneTouchCourseFromIndex.
   */
  public Course_base getCourseInCategory(int category_index,
      int course_index) {
      DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcoursein category");
      return this.mCourseCategory[category_index].getOneTouchCourseFromIndex(course_index);
  }

  /**
   * Differs from getCourseInCategory only in delegating to getOneTouchCourseFromCourseIndex, so
   * course_index means whatever that method expects.
   */
  public Course_base getCourseInCategoryFromCourse(int category_index,
      int course_index) {
      DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcourseincategory from course");
      return this.mCourseCategory[category_index].getOneTouchCourseFromCourseIndex(course_index);
  }


  
  public Course_category getCategory(int category_index) {
    return (mCourseCategory[category_index]);
  }
  
  /**
   * Hands out the field array itself, so any write into it changes this model's categories.
   */
  public Course_category[] getCategory(){
    return (mCourseCategory);
  }
  
  public String getCategoryName(int category_index){
    return(mCourseCategory[category_index].getCategory());
  }
  
  /**
   * Counts merged slot 4 together with the groups it merges.
   */
  public int getCategoryCount() {
    return (mCourseCategory.length);
  }
  public int getCountCourseInCategory(int category_index) {
    return (mCourseCategory[category_index].getOnetouchCourseLength());
  }

}
