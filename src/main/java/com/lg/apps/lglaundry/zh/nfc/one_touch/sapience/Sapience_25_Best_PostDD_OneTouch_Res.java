/*
 * Builds a fixed table of one-touch washing presets grouped into five categories and serves them
 * through the ModelBase accessors. The constructor only allocates the category array. setCategory
 * must run before any accessor, because it creates the Course_category objects, fills the first
 * four with hard-coded courses, and then builds the fifth as a combined list of the first four.
 * Each course is described by integer codes from the private enums below, and its display name is
 * looked up in a string-array resource using its course code.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.sapience;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class Sapience_25_Best_PostDD_OneTouch_Res extends ModelBase {
    String ModelName;
    /**
     * Five slots, indexed 0 to 4. Slot 4 holds the combined listing and must stay last, because
     * setCategory builds it from every slot before it.
     */
    Course_category[] mOneTouchCourseCategory;
    /**
     * Sizes the array and bounds the loop that creates the category objects. Changing it also
     * shifts which slots the combined-list loop reads, since that loop stops at length minus one
     * while the combined slot is hard-coded as index 4.
     */
    public final int MAX_CATEGORY_COUNT = 5;

    /**
     * Every slot stays null here, so calling any getter before setCategory throws
     * NullPointerException.
     */
    public Sapience_25_Best_PostDD_OneTouch_Res(){
        mOneTouchCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
    }

    /**
     * Rebuilds all categories from scratch. Each call replaces every Course_category with a new
     * object, so calling it twice does not duplicate courses.
     */
    @Override
    public void setCategory(){
        for (int index = 0 ; index < MAX_CATEGORY_COUNT ; index++){
            mOneTouchCourseCategory[index] = new Course_category();
        }

        // If this returns null, the resource lookup on the next line throws NullPointerException,
        // so the global context must be available before the model is filled.
        Context context = IntroAct.getGlobalContext();
        // Course names are picked by indexing this array with a BaseCourse code; for example,
        // STAIN_CARE gives CourseArray[9]. The largest code used here is ALLERGY_CARE (10), so the
        // array needs at least 11 entries or the lookup throws ArrayIndexOutOfBoundsException.
        String[] CourseArray = context.getResources().getStringArray(R.array.sapience_21hd_post_dd_course_list);
        mOneTouchCourseCategory[0].setCategory("顽固污渍");
        // Arguments, in order, are display name, title, description and course code, then the
        // Wash, Spin, WashTemp, Rinse, WaterLevel, WaterFlow and Soak codes, and a final flag.
        // Here Wash.MIN_17 passes 6 and Rinse.TIME_2 passes 2. The flag is true only for the
        // ALLERGY_CARE course in category 1.
        mOneTouchCourseCategory[0].setCourse_Sapience_21_HD(CourseArray[BaseCourse.STAIN_CARE.getValue()], "洗涤带有血渍的衣服", "温水洗涤去除血渍", BaseCourse.STAIN_CARE.getValue(), Wash.MIN_17.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_3.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);
        mOneTouchCourseCategory[0].setCourse_Sapience_21_HD(CourseArray[BaseCourse.COTTON_WASH.getValue()], "洗净顽固果汁和食物残留的污渍", "使用强力洗去除各种重污渍", BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Rinse.RELIVED_TIME_2.getValue(), WaterLevel.LEVEL_7.getValue(), WaterFlow.MID.getValue(), Soak.MIN_30.getValue(), false);
        mOneTouchCourseCategory[0].setCourse_Sapience_21_HD(CourseArray[BaseCourse.COTTON_WASH.getValue()], "洗涤儿童较脏的运动服", "洗涤儿童运动服上的泥土、汗渍、草渍", BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_7.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);

        mOneTouchCourseCategory[1].setCategory("特殊洗涤");
        mOneTouchCourseCategory[1].setCourse_Sapience_21_HD(CourseArray[BaseCourse.COTTON_WASH.getValue()], "在夜间安静的洗涤", "轻微地转动洗涤减少噪音", BaseCourse.COTTON_WASH.getValue(), Wash.MIN_21.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_7.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);
        mOneTouchCourseCategory[1].setCourse_Sapience_21_HD(CourseArray[BaseCourse.ALLERGY_CARE.getValue()], "为敏感肌肤的人去除过敏原", "60℃去除螨虫", BaseCourse.ALLERGY_CARE.getValue(), Wash.MIN_17.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_3.getValue(), WaterLevel.LEVEL_4.getValue(), WaterFlow.DELICATE.getValue(), Soak.NONE.getValue(), true);
        mOneTouchCourseCategory[1].setCourse_Sapience_21_HD(CourseArray[BaseCourse.COTTON_WASH.getValue()], "较低能耗洗涤", "减少能力损耗", BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_5.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);

        mOneTouchCourseCategory[2].setCategory("衣物护理");
        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(CourseArray[BaseCourse.DELICATES.getValue()], "洗涤深色或者其他颜色的牛仔", "预防牛仔服或者新衣服掉色(推荐单独洗涤)", BaseCourse.DELICATES.getValue(), Wash.MIN_6.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_5.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);
        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(CourseArray[BaseCourse.DUVET.getValue()], "为被子、毛毯实现快速自然干燥", "洗涤大的被子或者毛毯，利用高转速脱水实现快速干燥", BaseCourse.DUVET.getValue(), Wash.MIN_21.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_10.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), Soak.NONE.getValue(), false);
        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(CourseArray[BaseCourse.DELICATES.getValue()], "保护深色或白色织物的颜色", "轻柔洗涤保护鲜艳的色彩", BaseCourse.DELICATES.getValue(), Wash.MIN_12.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_5.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);
        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(CourseArray[BaseCourse.DELICATES.getValue()], "洗涤女性内衣或精细衣物", "温和地洗涤微脏衣物", BaseCourse.DELICATES.getValue(), Wash.MIN_6.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_5.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);
        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(CourseArray[BaseCourse.COTTON_WASH.getValue()], "实现衣物褶皱最小化", "快速洗涤微脏衣物", BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_2.getValue(), WaterLevel.LEVEL_7.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);


        // Categories 0 to 3 end up holding 3, 3, 5 and 3 courses, 14 in all, in the order they are
        // added here.
        mOneTouchCourseCategory[3].setCategory("负载大小");
        mOneTouchCourseCategory[3].setCourse_Sapience_21_HD(CourseArray[BaseCourse.QUICK_WASH.getValue()], "少量衣物快速洗涤", "快速洗涤微脏衣物", BaseCourse.QUICK_WASH.getValue(), Wash.MIN_3.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_1.getValue(), WaterLevel.LEVEL_2.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);
        mOneTouchCourseCategory[3].setCourse_Sapience_21_HD(CourseArray[BaseCourse.QUICK_WASH.getValue()], "一件衣物的洗涤", "在很短的时间内洗涤每日衣物", BaseCourse.QUICK_WASH.getValue(), Wash.MIN_12.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Rinse.TIME_1.getValue(), WaterLevel.LEVEL_2.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);
        mOneTouchCourseCategory[3].setCourse_Sapience_21_HD(CourseArray[BaseCourse.COTTON_WASH.getValue()], "洗涤大量的衣物", "洗涤大量的衣物", BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Rinse.RELIVED_TIME_3.getValue(), WaterLevel.LEVEL_7.getValue(), WaterFlow.MID.getValue(), Soak.NONE.getValue(), false);
        //*전체*

        mOneTouchCourseCategory[4].setCategory("全部查看");
        // Walks slots 0 to 3 only, since length minus one excludes the combined slot itself. For
        // each category it adds one header row and then that category's courses. Slot 4 therefore
        // ends with 4 headers plus 14 courses, 18 entries, grouped in category order.
        for (int index = 0 ; index < (mOneTouchCourseCategory.length-1) ; index++){
            ArrayList<Course_base> temp = mOneTouchCourseCategory[index].getOneTouchCourse();
            String title = mOneTouchCourseCategory[index].getCategory();

            // The header row carries only the category name as its title. Name and description are
            // null, every setting code is NONE (0), and COTTON_WASH is given as the course code.
            mOneTouchCourseCategory[4].setCourse_Sapience_21_HD(null , title, null, BaseCourse.COTTON_WASH.getValue(), Wash.NONE.getValue(), Spin.NONE.getValue(), WashTemp.NONE.getValue(), Rinse.NONE.getValue(), WaterLevel.NONE.getValue(), WaterFlow.NONE.getValue(),Soak.NONE.getValue(), false);
            for (int courseIndex = 0 ; courseIndex < temp.size() ; courseIndex++){
                mOneTouchCourseCategory[4].setCourse_Sapience_21_HD(temp.get(courseIndex));
            }
        }

    }

    /**
     * Course codes. The explicit numeric value, not the ordinal, is what gets stored and what
     * indexes the course-name array. Only some of these codes are used in this file.
     */
    private enum BaseCourse{
        NONE(0),
        COTTON_WASH(1),
        DELICATES(2),
        QUICK_WASH(3),
        DUVET(4),
        EXTRA_RINSE(5),
        QUIET_WASH(6),
        FAVORITE(7),
        TUB_CLEAN(8),
        STAIN_CARE(9),
        ALLERGY_CARE(10),
        ECO_COTTON(11),
        TOWELS(12),
        SPORTS_WEAR(13),
        AIR_DRY_60(14),
        AIR_DRY_90(15),
        AIR_DRY_120(16),
        DOUBLE_RINSE_SPIN(17),
        HEAVY_SOIL(18),
        SPIN_ONLY(19),
        RINSE_SPIN(20);

        /**
         * The -1 initial value is always overwritten by the constructor argument; the same holds
         * for every enum below.
         */
        private int mValue = -1;
        BaseCourse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Rinse codes do not follow the order the constants suggest: RELIVED_TIME_1 is 6 and TIME_3 is
     * 8. Always pass getValue(), and never rely on ordinal() or on comparing codes as a rank.
     */
    private enum Rinse{
        NONE(0),
        TIME_1(1),
        TIME_2(2),
        RELIVED_TIME_3(3),
        RELIVED_TIME_4(4),
        RELIVED_TIME_5(5),
        RELIVED_TIME_1(6),
        RELIVED_TIME_2(7),
        TIME_3(8),
        TIME_4(9),
        TIME_5(10);
        private int mValue = -1;
        Rinse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Soak codes likewise break minute order. MIN_40 is 7 and MIN_50 is 8, after MIN_180 at 6.
     */
    private enum Soak{
        NONE(0),
        MIN_15(1),
        MIN_30(2),
        MIN_45(3),
        MIN_60(4),
        MIN_120(5),
        MIN_180(6),
        MIN_40(7),
        MIN_50(8);
        private int mValue = -1;
        Soak(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * The speed entries use codes 1 to 5, and the AIR_DRY entries share the same code space with 6
     * to 8.
     */
    private enum Spin{
        NONE(0),
        DELICATE(1),
        LOW(2),
        MID(3),
        HIGH(4),
        ULTRA(5),
        AIR_DRY_60(6),
        AIR_DRY_90(7),
        AIR_DRY_120(8);
        private int mValue = -1;
        Spin(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Codes rise with the minutes in the name but count from 1; for example, MIN_17 is 6.
     */
    private enum Wash{
        NONE(0),
        MIN_3(1),
        MIN_6(2),
        MIN_10(3),
        MIN_12(4),
        MIN_14(5),
        MIN_17(6),
        MIN_19(7),
        MIN_21(8),
        MIN_23(9),
        MIN_25(10);
        private int mValue = -1;
        Wash(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * COLD is the only temperature code used by the courses in this file; NONE (0) appears only on
     * header rows.
     */
    private enum WashTemp{
        NONE(0),
        COLD(1),
        HOT(2),
        COLD_HOT(3);
        private int mValue = -1;
        WashTemp(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Codes do not rise with flow strength: INTENSIVE_WASH is 1 and DELICATE is 3.
     */
    private enum WaterFlow{
        NONE(0),
        INTENSIVE_WASH(1),
        MID(2),
        DELICATE(3);
        private int mValue = -1;
        WaterFlow(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * LEVEL_n maps directly to n, and NONE to 0.
     */
    private enum WaterLevel{
        NONE(0),
        LEVEL_1(1),
        LEVEL_2(2),
        LEVEL_3(3),
        LEVEL_4(4),
        LEVEL_5(5),
        LEVEL_6(6),
        LEVEL_7(7),
        LEVEL_8(8),
        LEVEL_9(9),
        LEVEL_10(10);
        private int mValue = -1;
        WaterLevel(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * No bounds check is done here; an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Course_category getCategory(int index) {
        return mOneTouchCourseCategory[index];
    }
    /**
     * Returns the field itself, so a caller that stores into the returned array changes this
     * model's categories.
     */
    @Override
    public Course_category[] getCategory() {
        return mOneTouchCourseCategory;
    }
    @Override
    public String getCategoryName(int index) {
        return mOneTouchCourseCategory[index].getCategory();
    }
    /**
     * Both course lookups use category_index directly as an array index. They differ only in the
     * Course_category method they delegate to: one takes a position and the other a course index.
     */
    @Override
    public Course_base getCourseInCategory(int category_index, int index) {
        return mOneTouchCourseCategory[category_index].getOneTouchCourseFromIndex(index);
    }
    @Override
    public Course_base getCourseInCategoryFromCourse(int category_index, int courseIndex) {
        return mOneTouchCourseCategory[category_index].getOneTouchCourseFromCourseIndex(courseIndex);
    }

    /**
     * Always 5, whether or not setCategory has run, because the array is allocated in the
     * constructor.
     */
    @Override
    public int getCategoryCount() {
        return mOneTouchCourseCategory.length;
    }

    /**
     * Delegates to the category object, so it throws NullPointerException if setCategory has not
     * yet filled the slot.
     */
    @Override
    public int getCountCourseInCategory(int index) {
        return mOneTouchCourseCategory[index].getOnetouchCourseLength();
    }
}
