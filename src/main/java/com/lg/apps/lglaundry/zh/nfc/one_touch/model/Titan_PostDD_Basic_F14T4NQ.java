/*
 * Builds the one-touch course table for this model inside the category array inherited from
 * ModelBase. setCategory creates five categories and fills four of them with two preset courses
 * each, using string resources and enum codes. It then builds the fifth category by copying every
 * course behind a header row. The getters only index that array and delegate to the category
 * objects, so setCategory must run first. The setCourse overload used here takes water temperature
 * before rinse.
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

public class Titan_PostDD_Basic_F14T4NQ extends ModelBase {
    /**
     * These codes are sent as base_course_value. Each display name comes from a separate named
     * string resource, so a code and its name must be kept in agreement by hand.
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
        QUICK_30(34);

        /**
         * The -1 default is always overwritten, because every constant passes a value; the other
         * enums here follow the same pattern.
         */
        private int mValue = -1;
        BaseCourse(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * The courses below use only NORMAL and TURBO_WASH, and TURBO_WASH appears only in category 1.
     */
    private enum Wash {
        NONE(0),
        TURBO_WASH(1),
        TIME_SAVE(2),
        NORMAL(3),
        INTENSIVE(4);
        private int mValue = -1;
        Wash(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * RINSE_PLUS is used only by the second course of category 0; every other course passes
     * NORMAL.
     */
    private enum Rinse {
        NONE(0),
        NORMAL(1),
        RINSE_PLUS(2),
        RINSE_PLUS_PLUS(3),
        RINSE_HOLD(4),
        RINSE_PLUS_HOLD(5);
        private int mValue = -1;
        Rinse(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * These codes are not ordered by speed: RPM_700, RPM_900 and RPM_1100 come after RPM_1600 as 9
     * to 11. Never compare them numerically as speeds.
     */
    private enum Spin {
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
        Spin(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * These are rising codes, not degrees, so WT_40 sends 4.
     */
    private enum WaterTemp {
        NONE(0),
        COLD(1),
        WT_20(2),
        WT_30(3),
        WT_40(4),
        WT_50(5),
        WT_60(6),
        WT_70(7),
        WT_95(8);

        private int mValue = -1;
        WaterTemp(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }


    @Override
    public void setCategory() {
        // Every resource lookup below needs IntroAct's global context to exist when this runs.
        Context mContext = IntroAct.getGlobalContext();

        // Fills five slots of the inherited array. The copy loop below bounds itself by
        // mCourseCategory.length but writes to the fixed index 4, so both rely on that array
        // having exactly five slots.
        for(int i = 0; i < 5; i++){
            mCourseCategory[i] = new Titan_PostDD_Course_category();
        }

        mCourseCategory[0].setCategory(mContext.getString(R.string.nfc_onetouch_category_caring));
        // Arguments run: base name, cycle name, script, base course, wash, water temperature,
        // rinse, spin, then three ints and ten flags. The ints and flags are all 0 and false
        // unless a comment below says otherwise.
        mCourseCategory[0]
                .setCourse(
                        mContext.getString(R.string.nfc_coursename_GentleCare)  //String base_course
                        , mContext.getString(R.string.nfc_onetouch_name_Washlightsoiled)                 // String cycle_name
                        , mContext.getString(R.string.nfc_onetouch_script_Washlightsoiled)                 // String script
                        , BaseCourse.GENTLE_CARE.getValue() //int base_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , WaterTemp.WT_20.getValue()  // int water_temp_value
                        , Rinse.NORMAL.getValue()   // int rinse_value
                        , Spin.RPM_400.getValue() //int spin_value
                        , 0, 0, 0
                        , false, false, false, false, false, false, false, false, false, false
        );
        mCourseCategory[0]
                .setCourse(
                        mContext.getString(R.string.nfc_coursename_cotton)  //String base_course
                        , mContext.getString(R.string.nfc_onetouch_name_Washoffdetergent)                 // String cycle_name
                        , mContext.getString(R.string.nfc_ouetouch_script_Washoffdetergent_prime)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        ,  WaterTemp.WT_40.getValue()  // int water_temp_value
                        , Rinse.RINSE_PLUS.getValue()   // int rinse_value
                        , Spin.RPM_1400.getValue() //int spin_value
                        , 0, 0, 0
                        , false, false, false, false, false, false, false, false, false, false
                );
        mCourseCategory[1].setCategory(mContext.getString(R.string.nfc_onetouch_category_Saving_Hybrid));
        // Both category 1 courses use TURBO_WASH. They differ in base course, temperature code (2
        // versus 4) and spin (RPM_400 versus RPM_1400).
        mCourseCategory[1]
                .setCourse(
                        mContext.getString(R.string.nfc_coursename_Speed14)  //String base_course
                        , mContext.getString(R.string.nfc_onetouch_name_Washasmallload)                 // String cycle_name
                        , mContext.getString(R.string.nfc_onetouch_script_Washasmallload)                 // String script
                        , BaseCourse.SPEED_14.getValue() //int base_course_value
                        , Wash.TURBO_WASH.getValue()     // int wash_value
                        ,  WaterTemp.WT_20.getValue()  // int water_temp_value
                        , Rinse.NORMAL.getValue()   // int rinse_value
                        , Spin.RPM_400.getValue() //int spin_value
                        , 0, 0, 0
                        , false, false, false, false, false, false, false, false, false, false
        );
        mCourseCategory[1]
                .setCourse(
                        mContext.getString(R.string.nfc_coursename_cotton)  //String base_course
                        , mContext.getString(R.string.txt_Wash_a_normal_load_in_1_hour)                 // String cycle_name
                        , mContext.getString(R.string.txt_Finish_to_wash_in_1_hour_with_same_washing)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , Wash.TURBO_WASH.getValue()     // int wash_value
                        , WaterTemp.WT_40.getValue()  // int water_temp_value
                        , Rinse.NORMAL.getValue()   // int rinse_value
                        , Spin.RPM_1400.getValue() //int spin_value
                        , 0, 0, 0
                        , false, false, false, false, false, false, false, false, false, false
        );
        mCourseCategory[2].setCategory(mContext.getString(R.string.nfc_onetouch_category_Convenience));
        // The fifth flag is true only on this course, and it is the only set flag in category 2.
        mCourseCategory[2]
                .setCourse(
                        mContext.getString(R.string.nfc_coursename_cotton)  //String base_course
                        , mContext.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle)                 // String cycle_name
                        , mContext.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , WaterTemp.WT_40.getValue()  // int water_temp_value
                        , Rinse.NORMAL.getValue()   // int rinse_value
                        , Spin.RPM_1400.getValue() //int spin_value
                        , 0, 0, 0
                        , false, false, false, false, true, false, false, false, false, false
        );
        // SILENT_WASH pairs with RPM_800, the only course that uses that spin code.
        mCourseCategory[2]
                .setCourse(
                        mContext.getString(R.string.nfc_coursename_SilentWash)  //String base_course
                        , mContext.getString(R.string.nfc_onetouch_name_Quietwashatnight)                 // String cycle_name
                        , mContext.getString(R.string.nfc_onetouch_script_Quietwashatnight)                 // String script
                        , BaseCourse.SILENT_WASH.getValue() //int base_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , WaterTemp.WT_40.getValue()  // int water_temp_value
                        , Rinse.NORMAL.getValue()   // int rinse_value
                        , Spin.RPM_800.getValue() //int spin_value
                        , 0, 0, 0
                        , false, false, false, false, false, false, false, false, false, false
        );

        mCourseCategory[3].setCategory(mContext.getString(R.string.nfc_onetouch_category_PowerfulWash));
        // Both category 3 StainCare courses set the first flag, and no other course does. They
        // differ only in water temperature: WT_60 here, WT_40 in the next course.
        mCourseCategory[3]
                .setCourse(
                        mContext.getString(R.string.nfc_coursename_StainCare)  //String base_course
                        , mContext.getString(R.string.nfc_onetouch_name_Washthehem)                 // String cycle_name
                        , mContext.getString(R.string.nfc_onetouch_script_Washthehem)                 // String script
                        , BaseCourse.STAIN_CARE.getValue() //int base_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , WaterTemp.WT_60.getValue()  // int water_temp_value
                        , Rinse.NORMAL.getValue()   // int rinse_value
                        , Spin.RPM_1000.getValue() //int spin_value
                        , 0, 0, 0
                        , true, false, false, false, false, false, false, false, false, false
        );
        mCourseCategory[3]
                .setCourse(
                        mContext.getString(R.string.nfc_coursename_StainCare)  //String base_course
                        , mContext.getString(R.string.nfc_onetouch_name_Washoffthejuice)                 // String cycle_name
                        , mContext.getString(R.string.nfc_onetouch_script_Washoffthejuice)                 // String script
                        , BaseCourse.STAIN_CARE.getValue() //int base_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , WaterTemp.WT_40.getValue()  // int water_temp_value
                        , Rinse.NORMAL.getValue()   // int rinse_value
                        , Spin.RPM_1000.getValue() //int spin_value
                        , 0, 0, 0
                        , true, false, false, false, false, false, false, false, false, false
        );
        // Slot 4 becomes the combined list. It is named here and filled only by the loop below,
        // after categories 0 to 3 are complete.
        mCourseCategory[4].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));

        // With five slots this covers indices 0 to 3. Each source adds one header plus its two
        // courses, so slot 4 receives 4 + 8 = 12 setCourse calls, in category order.
        for(int i = 0; i < mCourseCategory.length - 1; i++){
            ArrayList<Course_base> array = mCourseCategory[i].getOneTouchCourse();
            // Logs each source category's course count, which is 2 for every category filled
            // above.
            DebugLog.i("Titan_PostDD_Basic_F14T4NQ", "array size : " + array.size());
            String category_name = mCourseCategory[i].getCategory();
            // 카테고리
            mCourseCategory[4]
                    .setCourse(
                            null           //String base_course
                            , category_name                 // String cycle_name
                            , null              // String script
                            , 11 //int base_course_value
                            , 0    // int wash_value
                            , 0  // int water_temp_value
                            , 0   // int rinse_value
                            , 0 //int spin_value
                            , 0, 0, 0
                            , false, false, false, false, false, false, false, false, false, false
            );

            int size = array.size();
            for(int j = 0; j < size; j++){
                mCourseCategory[4].setCourse(array.get(j));
            }
        }
    }

    @Override
    public Course_base getCourseInCategory(int category, int course) {
        // The category object does the position lookup. A category index outside the array throws
        // ArrayIndexOutOfBoundsException, and the slot must have been created by setCategory.
        return mCourseCategory[category].getOneTouchCourseFromIndex(course);
    }

    @Override
    public Course_base getCourseInCategoryFromCourse(int category, int course) {
        // Same category lookup as above, but the course is resolved through
        // getOneTouchCourseFromCourseIndex instead of by position.
        return mCourseCategory[category].getOneTouchCourseFromCourseIndex(course);
    }

    @Override
    public Course_category getCategory(int category) {
        return mCourseCategory[category];
    }

    @Override
    public Course_category[] getCategory() {
        // Returns the inherited array itself, not a copy, so callers share this model's
        // categories.
        return mCourseCategory;
    }

    @Override
    public String getCategoryName(int category) {
        return mCourseCategory[category].getCategory();
    }

    @Override
    public int getCategoryCount() {
        // The length of the inherited array, including the combined slot; it matches the five
        // slots setCategory creates only when the array is five long.
        return mCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory(int category) {
        // The count comes from the category object, so it reflects whatever setCategory added to
        // that slot.
        return mCourseCategory[category].getOnetouchCourseLength();
    }
}
