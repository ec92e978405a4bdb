/*
 * Builds the one-touch course catalogue for one washer model. setCategory fills five
 * Course_category slots with preset courses, each made of a display name read from a string
 * resource array, two fixed text lines and a set of integer codes taken from the private enums.
 * The rest of the class reads those slots back through the ModelBase accessors. The model name
 * given to the constructor decides which optional presets are added. The first four slots hold
 * themed groups and the fifth repeats all of them, with a header entry before each group.
 * setCategory must run before the getters that read slot contents, because until then every slot
 * is null.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.sapience;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

/**
 * Model-specific ModelBase whose only state is the model name and the category array; the
 * constructor stores the name and loads nothing.
 */
public class SAPIENCE_21_HD_POST_DD extends ModelBase {

    /**
     * Each enum below turns a named setting into the int code passed to setCourse_Sapience_21_HD.
     * Only getValue is read, so the code comes from the constructor argument and not from the
     * ordinal. The two agree in every enum here, so reordering constants keeps the codes while
     * editing a number changes them.
     */
    private enum BaseCourse {
        NONE(0),
        표준(1),
        울_섬세(2),
        급속(3),
        이불(4),
        안심(5),
        조용조용(6),
        통건조(7),
        통세척(8),
        표준_40도(9),
        표준_60도(10),
        알뜰세탁(11),
        타월(12),
        기능성의류(13),
        바람탈수_60분(14),
        바람탈수_90분(15),
        바람탈수_120분(16),
        이중헹굼(17),
        찌든때(18),
        탈수전용(19),
        헹굼_탈수(20),
        ;
        /**
         * Starts at -1, but every constant's constructor overwrites it, so -1 is never returned.
         */
        private int mValue = -1;

        BaseCourse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    /**
     * Code 0 (선택안함) is used only by the header entries of the aggregate category; every preset
     * picks a nonzero wash code.
     */
    private enum Wash {
        선택안함(0),
        삼분(1),
        육분(2),
        십분(3),
        십이분(4),
        십사분(5),
        십칠분(6),
        십구분(7),
        이십일분(8),
        이십삼분(9),
        이십오분(10),
        ;
        private int mValue = -1;

        Wash(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    /**
     * Presets here use only 약 and 강; 탈수안함 appears only in aggregate headers.
     */
    private enum Spin {
        탈수안함(0),
        섬세(1),
        약(2),
        중(3),
        강(4),
        최강(5),
        ;
        private int mValue = -1;

        Spin(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    private enum WaterTemp {
        선택안함(0),
        냉수(1),
        온수(2),
        미온수(3),
        ;
        private int mValue = -1;

        WaterTemp(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    /**
     * Codes do not follow the name pattern: 일회_안심 is 6 while 일회 is 1, so pick constants by name
     * rather than by assumed numeric order.
     */
    private enum Rinse {
        헹굼안함(0),
        일회(1),
        이회(2),
        삼회_안심(3),
        사회_안심(4),
        오회_안심(5),
        일회_안심(6),
        이회_안심(7),
        삼회(8),
        사회(9),
        오회(10),
        ;
        private int mValue = -1;

        Rinse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
    ;

    private enum WaterLevel {
        NONE(0),
        단계1(1),
        단계2(2),
        단계3(3),
        단계4(4),
        단계5(5),
        단계6(6),
        단계7(7),
        단계8(8),
        단계9(9),
        단계10(10),
        ;
        private int mValue = -1;

        WaterLevel(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    private enum WaterFlow {
        NONE(0),
        강력물살(1),
        중(2),
        섬세물살(3),
        ;
        private int mValue = -1;

        WaterFlow(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };

    /**
     * Codes do not follow the numeric order of the names: MIN40 is 7 and MIN50 is 8, above MIN180
     * at 6. Only NONE and MIN30 are used below.
     */
    private enum Soak {
        NONE(0),
        MIN15(1),
        MIN30(2),
        MIN45(3),
        MIN60(4),
        MIN120(5),
        MIN180(6),
        MIN40(7),
        MIN50(8),
        ;
        private int mValue = -1;

        Soak(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    };
    
    
    
    /**
     * Set once by the constructor and compared with fixed model strings in setCategory; it must
     * not be null there, since equals is called on it.
     */
    String mModelName = null;
    /**
     * Instance (not static) constant sizing the category array. Indexes 0 to 3 are themed groups
     * and index 4, the last, is the aggregate.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    /**
     * Slots stay null until setCategory, which puts a fresh Course_category in every slot on each
     * call, so a second call rebuilds the catalogue rather than appending to it.
     */
    Course_category[] mOneTouchCourseCategory = new Course_category[MAX_CATEGORY_COUNT];

    public SAPIENCE_21_HD_POST_DD(String modelName){
        this.mModelName = modelName;
    }
    
    @Override
    public void setCategory() {
        
        // Counter reused by the aggregate loop at the end.
        int i=0;
        for(i=0;i<MAX_CATEGORY_COUNT ;i++) {
            mOneTouchCourseCategory[i] = new Course_category();
        }
        
        // Course names come from a string array resource fetched through the app-wide context. The
        // indexes used below (1 to 5 and 9 to 11) need at least 12 entries, or an
        // ArrayIndexOutOfBoundsException is thrown.
        Context context = IntroAct.getGlobalContext();
        String arCourse[] = context.getResources()
                .getStringArray(R.array.sapience_21hd_post_dd_course_list);
        
        mOneTouchCourseCategory[0].setCategory("顽固污渍");

        // Model gating: for "SC10" this preset and the one using resource index 10 are left out,
        // and index 5 is added only for "SC16". So category 0 gets two setCourse calls for SC10,
        // four for SC16 and three for any other name.
        if (!mModelName.equals("SC10")) {
            mOneTouchCourseCategory[0].setCourse_Sapience_21_HD(arCourse[9],
                    "洗涤带有血渍的衣服", "温水洗涤去除血渍",
                    BaseCourse.표준_40도.getValue(),
                    Wash.이십오분.getValue(),
                    Spin.강.getValue(),
                    WaterTemp.냉수.getValue(),
                    Rinse.이회.getValue(),
                    WaterLevel.단계3.getValue(),
                    WaterFlow.중.getValue(),
                    Soak.NONE.getValue(),
                    false);
        }

        // Resource index 1 is reused for several presets sharing the 표준 base course; they differ
        // only in their texts and setting codes.
        mOneTouchCourseCategory[0].setCourse_Sapience_21_HD(arCourse[1],
                "洗净顽固果汁和食物残留的污渍", "使用强力洗去除各种重污渍",
                BaseCourse.표준.getValue(),
                Wash.십칠분.getValue(),
                Spin.강.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.이회_안심.getValue(),
                WaterLevel.단계7.getValue(),
                WaterFlow.강력물살.getValue(),
                Soak.MIN30.getValue(),
                false);

        // Only this exact name adds the preset; every other name, including "SC10", skips it.
        if (mModelName.equals("SC16")) {
            mOneTouchCourseCategory[0].setCourse_Sapience_21_HD(arCourse[5],
                    "洗掉婴儿衣服上的食物", "去除污渍及洗涤剂残留，保护婴儿敏感性肌肤",
                    BaseCourse.안심.getValue(),
                    Wash.십칠분.getValue(),
                    Spin.강.getValue(),
                    WaterTemp.냉수.getValue(),
                    Rinse.사회_안심.getValue(),
                    WaterLevel.단계7.getValue(),
                    WaterFlow.중.getValue(),
                    Soak.NONE.getValue(),
                    false);
        }

        mOneTouchCourseCategory[0].setCourse_Sapience_21_HD(arCourse[1],
                "洗涤儿童较脏的运动服", "洗涤儿童运动服上的泥土、汗渍、草渍",
                BaseCourse.표준.getValue(),
                Wash.십칠분.getValue(),
                Spin.강.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.이회.getValue(),
                WaterLevel.단계7.getValue(),
                WaterFlow.강력물살.getValue(),
                Soak.NONE.getValue(),
                false);

        // Category 1 gets two calls for SC10 and three for any other model.
        mOneTouchCourseCategory[1].setCategory("特殊洗涤");

        mOneTouchCourseCategory[1].setCourse_Sapience_21_HD(arCourse[1],
                "在夜间安静的洗涤", "轻微地转动洗涤减少噪音",
                BaseCourse.표준.getValue(),
                Wash.이십일분.getValue(),
                Spin.약.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.이회.getValue(),
                WaterLevel.단계7.getValue(),
                WaterFlow.중.getValue(),
                Soak.NONE.getValue(),
                false);

        if (!mModelName.equals("SC10")) {
            // The only preset that passes true as the last argument. It writes soak as the literal
            // 0, the same code as Soak.NONE.
            mOneTouchCourseCategory[1].setCourse_Sapience_21_HD(arCourse[10],
                    "为敏感肌肤的人去除过敏原", "60℃去除螨虫",
                    BaseCourse.표준_60도.getValue(),
                    Wash.십칠분.getValue(),
                    Spin.강.getValue(),
                    WaterTemp.냉수.getValue(),
                    Rinse.삼회.getValue(),
                    WaterLevel.단계3.getValue(),
                    WaterFlow.중.getValue(),
                    0,
                    true);
        }

        mOneTouchCourseCategory[1].setCourse_Sapience_21_HD(arCourse[11],
                "较低能耗洗涤", "减少能力损耗",
                BaseCourse.알뜰세탁.getValue(),
                Wash.십칠분.getValue(),
                Spin.강.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.이회.getValue(),
                WaterLevel.단계5.getValue(),
                WaterFlow.중.getValue(),
                Soak.NONE.getValue(),
                false);

        // Category 2 has four presets for every model. The first and third use the same resource
        // name and identical settings and differ only in their text lines.
        mOneTouchCourseCategory[2].setCategory("衣物护理");

        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(arCourse[2],
                "洗涤深色或者其他颜色的牛仔", "预防牛仔服或者新衣服掉色(推荐单独洗涤)",
                BaseCourse.울_섬세.getValue(),
                Wash.육분.getValue(),
                Spin.약.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.이회.getValue(),
                WaterLevel.단계5.getValue(),
                WaterFlow.중.getValue(),
                Soak.NONE.getValue(),
                false);

        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(arCourse[4],
                "为被子、毛毯实现快速自然干燥", "洗涤大的被子或者毛毯，利用高转速脱水实现快速干燥",
                BaseCourse.이불.getValue(),
                Wash.이십일분.getValue(),
                Spin.강.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.이회.getValue(),
                WaterLevel.단계10.getValue(),
                WaterFlow.강력물살.getValue(),
                Soak.NONE.getValue(),
                false);

        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(arCourse[2],
                "洗涤女性内衣或精细衣物", "温和地洗涤微脏衣物",
                BaseCourse.울_섬세.getValue(),
                Wash.육분.getValue(),
                Spin.약.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.이회.getValue(),
                WaterLevel.단계5.getValue(),
                WaterFlow.중.getValue(),
                Soak.NONE.getValue(),
                false);

        mOneTouchCourseCategory[2].setCourse_Sapience_21_HD(arCourse[1],
                "实现衣物褶皱最小化", "快速洗涤微脏衣物",
                BaseCourse.표준.getValue(),
                Wash.십칠분.getValue(),
                Spin.약.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.이회.getValue(),
                WaterLevel.단계7.getValue(),
                WaterFlow.중.getValue(),
                Soak.NONE.getValue(),
                false);

        // Category 3: the first two presets have the same base course and settings except the wash
        // code (삼분 vs 십이분).
        mOneTouchCourseCategory[3].setCategory("负载大小");

        mOneTouchCourseCategory[3].setCourse_Sapience_21_HD(arCourse[3],
                "少量衣物快速洗涤", "快速洗涤微脏衣物",
                BaseCourse.급속.getValue(),
                Wash.삼분.getValue(),
                Spin.약.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.일회.getValue(),
                WaterLevel.단계2.getValue(),
                WaterFlow.중.getValue(),
                Soak.NONE.getValue(),
                false);

        mOneTouchCourseCategory[3].setCourse_Sapience_21_HD(arCourse[3],
                "一件衣物的洗涤", "在很短的时间内洗涤每日衣物",
                BaseCourse.급속.getValue(),
                Wash.십이분.getValue(),
                Spin.약.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.일회.getValue(),
                WaterLevel.단계2.getValue(),
                WaterFlow.중.getValue(),
                Soak.NONE.getValue(),
                false);

        mOneTouchCourseCategory[3].setCourse_Sapience_21_HD(arCourse[1],
                "洗涤大量的衣物", "洗涤大量的衣物",
                BaseCourse.표준.getValue(),
                Wash.십칠분.getValue(),
                Spin.강.getValue(),
                WaterTemp.냉수.getValue(),
                Rinse.삼회_안심.getValue(),
                WaterLevel.단계7.getValue(),
                WaterFlow.중.getValue(),
                Soak.NONE.getValue(),
                false);

        // Slot 4 gets no presets of its own; it is filled only by the loop below.
        mOneTouchCourseCategory[4].setCategory("全部查看");

        // Stops at length - 1 so the aggregate slot is never read while it is being written. For
        // each of slots 0 to 3, a header entry is added that carries the group title with a null
        // name and description, and then every course of that group follows in list order.
        for (i = 0; i < mOneTouchCourseCategory.length - 1; i++) {

            ArrayList<Course_base> temp = mOneTouchCourseCategory[i].getOneTouchCourse();
            String title = mOneTouchCourseCategory[i].getCategory();
            // Header entries use 표준 as the base course and the 0 code of every other enum. No
            // preset has all of those codes at 0.
            mOneTouchCourseCategory[4].setCourse_Sapience_21_HD(null, title, null,
                    BaseCourse.표준.getValue(),
                    Wash.선택안함.getValue(),
                    Spin.탈수안함.getValue(),
                    WaterTemp.선택안함.getValue(),
                    Rinse.헹굼안함.getValue(),
                    WaterLevel.NONE.getValue(),
                    WaterFlow.NONE.getValue(),
                    Soak.NONE.getValue(),
                    false);

            // Passes each Course_base fetched from the source group to the single-argument
            // overload, so the aggregate lists the same courses under their group header.
            for (int j = 0; j < temp.size(); j++) {
                mOneTouchCourseCategory[4].setCourse_Sapience_21_HD(temp.get(j));
            }
        }

    }

    /**
     * Returns null for any index before setCategory runs; an index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Course_category getCategory(int index) {
        return mOneTouchCourseCategory[index];
    }

    @Override
    public Course_category[] getCategory() {
        return mOneTouchCourseCategory;
    }

    /**
     * Unlike getCategory(int), this dereferences the slot, so before setCategory it throws
     * NullPointerException.
     */
    @Override
    public String getCategoryName(int index) {
        return mOneTouchCourseCategory[index].getCategory();
    }

    /**
     * This lookup and the next differ only in which Course_category method receives courseIndex;
     * both need setCategory to have run.
     */
    @Override
    public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        return mOneTouchCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    @Override
    public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
        return mOneTouchCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }

    /**
     * Always 5, the array size, whether or not setCategory has filled the slots.
     */
    @Override
    public int getCategoryCount() {
        return mOneTouchCourseCategory.length;
    }

    /**
     * Dereferences the slot, so setCategory must have run first.
     */
    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        return mOneTouchCourseCategory[categoryIndex].getOnetouchCourseLength();
    }

    
}
