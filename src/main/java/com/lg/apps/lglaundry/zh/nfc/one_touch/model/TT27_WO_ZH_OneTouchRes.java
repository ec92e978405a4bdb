/*
 * Builds the fixed one-touch course table for this washer model and serves it through the
 * ModelBase getters. setCategory fills seven course categories with preset wash settings drawn
 * from app resources and the nested enums. Each enum value is a fixed code, not an ordinal, so
 * COTTON sends 7 although it is the fourth constant. Categories 0 to 5 are filled by hand, and
 * category 6 is then built by copying each of them behind a header row. setCategory must run
 * before any getter, because the category array starts out full of nulls.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_Course_base;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class TT27_WO_ZH_OneTouchRes extends ModelBase {
    /**
     * This is an instance field, not a static one, and it sizes the category array and bounds the
     * creation loop. The copy loop reads slots up to length - 1 but writes to the hard-coded index
     * 6, so the two only line up while this value stays 7.
     */
    public final int MAX_CATEGORY_COUNT = 7;

    /**
     * Base course codes, each used twice per course: as the int sent with the course and as the
     * index into tt27_wo_nfc_china_course_list for its display name. That array therefore needs at
     * least 13 entries, because DELICATE is 12.
     */
    private enum BaseCourse{
        NONE(0),
        STEAM_CLEANING(1),
        ALLERGY_CARE(2),
        COTTON(7),
        SPEEDWASH(8),
        DELICATE(12);
        /**
         * The -1 default is always replaced, since every constant passes a value to the
         * constructor; the same holds for each enum below.
         */
        private int mValue = -1;
        BaseCourse(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * The courses here use only NORMAL and INTENSIVE, and INTENSIVE appears only in the two
     * category 5 courses; the header rows pass NONE.
     */
    private enum Wash {
        NONE(0),
        LIGHT(1),
        NORMAL(2),
        INTENSIVE(3),
        PRE_WASH(4),
        SOAK(5);
        private int mValue = -1;
        Wash(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * The code equals the rinse count, so TIMES_4 sends 4. NONE is passed for the category 1
     * course and for every header row.
     */
    private enum Rinse {
        NONE(0),
        TIMES_1(1),
        TIMES_2(2),
        TIMES_3(3),
        TIMES_4(4),
        TIMES_5(5);
        private int mValue = -1;
        Rinse(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * Spin codes rise from EXTRA_LOW (1) to EXTRA_HIGH (5), and 0 means no spin code is sent.
     */
    private enum Spin {
        NONE(0),
        EXTRA_LOW(1),
        LOW(2),
        MEDIUM(3),
        HIGH(4),
        EXTRA_HIGH(5);
        private int mValue = -1;
        Spin(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * These codes are numbered differently from BaseCourse: COTTON is 5 here and 7 there. Every
     * real course passes NONE, and only the header rows in category 6 pass COTTON.
     */
    private enum OPCourse{
        NONE(0),
        STEAM_CLEANING(1),
        ALLERGY_CARE(2),
        SPEEDWASH(4),
        COTTON(5),
        DELICATE(8),
        REFRESH(20),
        SINGLE_SHIRT_DRY(24);
        private int mValue = -1;
        OPCourse(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * The value is a code, not a temperature, so WT_40 sends 3.
     */
    private enum WaterTemp {
        NONE(0),
        COLD(1),
        WT_30(2),
        WT_40(3),
        WT_60(4),
        WT(95);
        private int mValue = -1;
        WaterTemp(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    /**
     * Every course in this table passes Dry.NONE, so only 0 is ever sent as dry_value.
     */
    private enum Dry {
        NONE(0),
        NORMAL(3),
        TIME_DRY30(7),
        TIME_DRY60(8),
        TIME_DRY90(9),
        TIME_DRY120(10),
        TIME_DRY150(11);
        private int mValue = -1;
        Dry(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }

    String ModelName;
    /**
     * Slots stay null until setCategory creates them. Indices 0 to 5 hold the themed categories
     * and 6 holds the combined list. The getters index this array with no bounds check, so any
     * category outside 0..6 throws ArrayIndexOutOfBoundsException.
     */
    TT27_NFC_Course_category[] mCourseCategory_Topgun = new TT27_NFC_Course_category[MAX_CATEGORY_COUNT];

    @Override
    public void setCategory() {
        // Every category name, course name and script comes from resources, so IntroAct's global
        // context must exist when this runs. The course-list string array is fetched again for
        // each course.
        Context mContext = IntroAct.getGlobalContext();
        // Every slot is created first, so the calls below and the getters never reach null. A
        // second call to setCategory replaces all seven categories with new objects instead of
        // adding to the old ones.
        for(int i = 0; i < MAX_CATEGORY_COUNT; i++){
            mCourseCategory_Topgun[i] = new TT27_NFC_Course_category();
        }
        // 청결
        mCourseCategory_Topgun[0].setCategory(mContext.getString(R.string.txt_tt27_wo_one_touch_category_hygiene));
        // Category 0 has a single course. Its name comes from element 2 of the course list,
        // because ALLERGY_CARE's code is 2.
        mCourseCategory_Topgun[0]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.ALLERGY_CARE.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_0)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_0)                 // String script
                        , BaseCourse.ALLERGY_CARE.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_4.getValue()   // int rinse_value
                        , Spin.MEDIUM.getValue() //int spin_value
                        , WaterTemp.NONE.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , true                      // boolean favorite_button
                        , false);                    // boolean smartPair
        // 소취
        mCourseCategory_Topgun[1].setCategory(mContext.getString(R.string.txt_tt27_wo_one_touch_category_deodorization));
        // For this steam course, rinse and spin are NONE, so the only nonzero settings are base
        // course 1 and wash 2.
        mCourseCategory_Topgun[1]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.STEAM_CLEANING.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_1)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_1)                 // String script
                        , BaseCourse.STEAM_CLEANING.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.NONE.getValue()   // int rinse_value
                        , Spin.NONE.getValue() //int spin_value
                        , WaterTemp.NONE.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , true                      // boolean favorite_button
                        , false);                    // boolean smartPair


        // 衣物护理
        mCourseCategory_Topgun[2].setCategory(mContext.getString(R.string.txt_tt27_wo_one_touch_category_clothes_care));
        // Category 2 receives four setCourse calls. This first one uses DELICATE, so element 12 of
        // the course list must exist.
        mCourseCategory_Topgun[2]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.DELICATE.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_2)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_2)                 // String script
                        , BaseCourse.DELICATE.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_3.getValue()   // int rinse_value
                        , Spin.LOW.getValue() //int spin_value
                        , WaterTemp.WT_40.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , false                      // boolean favorite_button
                        , false);                    // boolean smartPair
        // This course and the next two all index element 7 (COTTON) and pass smartPair true,
        // unlike the DELICATE entry above.
        mCourseCategory_Topgun[2]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.COTTON.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_3)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_3)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_4.getValue()   // int rinse_value
                        , Spin.HIGH.getValue() //int spin_value
                        , WaterTemp.WT_40.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , false                      // boolean favorite_button
                        , true);                    // boolean smartPair

        // These settings match the next course exactly (COLD, two rinses, HIGH spin); only the
        // cycle_4 and cycle_5 name and script resources differ.
        mCourseCategory_Topgun[2]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.COTTON.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_4)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_4)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_2.getValue()   // int rinse_value
                        , Spin.HIGH.getValue() //int spin_value
                        , WaterTemp.COLD.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , false                      // boolean favorite_button
                        , true);                    // boolean smartPair
        mCourseCategory_Topgun[2]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.COTTON.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_5)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_5)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_2.getValue()   // int rinse_value
                        , Spin.HIGH.getValue() //int spin_value
                        , WaterTemp.COLD.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , false                      // boolean favorite_button
                        , true);                    // boolean smartPair

        // 节省
        mCourseCategory_Topgun[3].setCategory(mContext.getString(R.string.txt_tt27_wo_one_touch_category_saving));
        // Category 3 orders its courses as SPEEDWASH, COTTON, then SPEEDWASH again. The two
        // SPEEDWASH entries have identical settings and differ only in their text resources.
        mCourseCategory_Topgun[3]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.SPEEDWASH.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_6)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_6)                 // String script
                        , BaseCourse.SPEEDWASH.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_1.getValue()   // int rinse_value
                        , Spin.MEDIUM.getValue() //int spin_value
                        , WaterTemp.NONE.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , true                      // boolean favorite_button
                        , true);                    // boolean smartPair
        mCourseCategory_Topgun[3]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.COTTON.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_7)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_7)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_3.getValue()   // int rinse_value
                        , Spin.HIGH.getValue() //int spin_value
                        , WaterTemp.COLD.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , false                      // boolean favorite_button
                        , true);                    // boolean smartPair
        mCourseCategory_Topgun[3]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.SPEEDWASH.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_8)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_8)                 // String script
                        , BaseCourse.SPEEDWASH.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_1.getValue()   // int rinse_value
                        , Spin.MEDIUM.getValue() //int spin_value
                        , WaterTemp.NONE.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , true                      // boolean favorite_button
                        , true);                    // boolean smartPair

        // 季节性
        mCourseCategory_Topgun[4].setCategory(mContext.getString(R.string.txt_tt27_wo_one_touch_category_weather));
        // This is the only course in category 4, and the only one in the table that uses
        // EXTRA_HIGH spin.
        mCourseCategory_Topgun[4]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.COTTON.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_9)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_9)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.NORMAL.getValue()     // int wash_value
                        , Rinse.TIMES_2.getValue()   // int rinse_value
                        , Spin.EXTRA_HIGH.getValue() //int spin_value
                        , WaterTemp.WT_40.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , false                      // boolean favorite_button
                        , true);                    // boolean smartPair

        // 洗涤力度
        mCourseCategory_Topgun[5].setCategory(mContext.getString(R.string.txt_tt27_wo_one_touch_category_power_Wash));
        // Category 5's two courses are identical apart from their text: INTENSIVE wash with WT_60,
        // and these are the only WT_60 entries in the table.
        mCourseCategory_Topgun[5]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.COTTON.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_10)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_10)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.INTENSIVE.getValue()     // int wash_value
                        , Rinse.TIMES_2.getValue()   // int rinse_value
                        , Spin.HIGH.getValue() //int spin_value
                        , WaterTemp.WT_60.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , false                      // boolean favorite_button
                        , true);                    // boolean smartPair
        mCourseCategory_Topgun[5]
                .setCourse(
                        mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[BaseCourse.COTTON.getValue()] //String base_course
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_cycle_11)                 // String cycle_name
                        , mContext.getString(R.string.txt_tt27_wo_one_touch_script_11)                 // String script
                        , BaseCourse.COTTON.getValue() //int base_course_value
                        , OPCourse.NONE.getValue()   // int op_course_value
                        , Wash.INTENSIVE.getValue()     // int wash_value
                        , Rinse.TIMES_2.getValue()   // int rinse_value
                        , Spin.HIGH.getValue() //int spin_value
                        , WaterTemp.WT_60.getValue()  // int water_temp_value
                        , Dry.NONE.getValue()        // int dry_value
                        , false                      // boolean favorite_button
                        , true);                    // boolean smartPair


        // 全部程序
        mCourseCategory_Topgun[6].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));

        // Copies slots 0 through length - 2 into slot 6, so slot 6 is never read as a source. Each
        // source category adds one header row followed by its courses. That makes 6 headers plus
        // 1+1+4+3+1+2 = 12 course rows, 18 setCourse calls on slot 6 in total, in category order.
        for(int i = 0; i < mCourseCategory_Topgun.length - 1; i++){
            // The source lists are read only after all hand-written courses exist. A course added
            // below this loop would therefore not appear in category 6.
            ArrayList<TT27_NFC_Course_base> array = mCourseCategory_Topgun[i].getOneTouchCourseList();
            String category_name = mCourseCategory_Topgun[i].getCategory();
            // 카테고리
            mCourseCategory_Topgun[6]
                    .setCourse(
                            null           //String base_course
                            , category_name                 // String cycle_name
                            , null              // String script
                            , BaseCourse.COTTON.getValue() //int base_course_value
                            , OPCourse.COTTON.getValue()   // int op_course_value
                            , Wash.NONE.getValue()     // int wash_value
                            , Rinse.NONE.getValue()   // int rinse_value
                            , Spin.NONE.getValue() //int spin_value
                            , WaterTemp.NONE.getValue()  // int water_temp_value
                            , Dry.NONE.getValue()        // int dry_value
                            , false                      // boolean favorite_button
                            , false);                    // boolean smartPair
            for(int j = 0; j < array.size(); j++){
                // The source category's courses are added in their list order, using the
                // one-argument setCourse overload.
                mCourseCategory_Topgun[6].setCourse(array.get(j));
            }
        }
    }

    @Override
    public Course_category getCategory(int category) {
        // Valid only for 0..6, and only after setCategory has run; otherwise this returns or
        // indexes a null slot.
        return mCourseCategory_Topgun[category];
    }

    @Override
    public Course_category[] getCategory() {
        // Returns the field itself rather than a copy, so callers see, and can replace, this
        // model's categories.
        return mCourseCategory_Topgun;
    }

    @Override
    public String getCategoryName(int category) {
        // Returns the name set in setCategory; for index 6 that is the nfc_onetouch_category_all
        // string.
        return mCourseCategory_Topgun[category].getCategory();
    }

    @Override
    public TT27_NFC_Course_base getCourseInCategory(int category, int course) {
        // The category's getOneTouchCourseFromIndex does the lookup. An invalid category index
        // throws here, before the category is consulted.
        return mCourseCategory_Topgun[category].getOneTouchCourseFromIndex(course);
    }

    @Override
    public TT27_NFC_Course_base getCourseInCategoryFromCourse(int category, int course) {
        // Same category lookup as above, but the course is resolved through
        // getOneTouchCourseFromCourseIndex instead of getOneTouchCourseFromIndex.
        return mCourseCategory_Topgun[category].getOneTouchCourseFromCourseIndex(course);
    }

    @Override
    public int getCategoryCount() {
        // Always 7, a count that includes the combined category 6.
        return mCourseCategory_Topgun.length;
    }

    @Override
    public int getCountCourseInCategory(int category) {
        // The count comes from the category object, so it reflects whatever setCategory added.
        // Calling this before setCategory throws NullPointerException.
        return mCourseCategory_Topgun[category].getOnetouchCourseLength();
    }
    
}
