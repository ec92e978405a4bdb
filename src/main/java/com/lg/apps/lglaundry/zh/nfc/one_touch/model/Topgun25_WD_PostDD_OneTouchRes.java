package com.lg.apps.lglaundry.zh.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_Course_base;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class Topgun25_WD_PostDD_OneTouchRes extends ModelBase {
    /**
     * Six slots. Indices 0 to 4 are the fixed categories filled in setCategory; index 5 is the
     * combined "all" category built from them and must stay last.
     */
    public final int MAX_CATEGORY_COUNT = 6;

    /**
     * Course codes of topgun_wd_panel_course_list. Each value is both the code sent to the washer
     * and the index of the course name in that list, so the list needs at least 22 entries. Panel
     * positions 12 (downloaded course) and 13 (tub clean) are used by
     * Topgun_DownloadCourseDataBean and Topgun_WM_TubClean.
     */
    private enum Course {
        NONE(0),
        COTTON(1),
        DUVET(5),
        ALLERGY_CARE(10),
        GENTLE_CARE(11),
        STEAM_REFRESH(14),
        WOOL(18),
        QUICK_30(21);
        private int mValue = -1;
        Course(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    private enum Wash {
        NONE(0),
        LIGHT(1),
        NORMAL(2),
        INTENSIVE(3);
        private int mValue = -1;
        Wash(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    private enum Rinse {
        NONE(0),
        TIMES_1(1),
        TIMES_2(2),
        TIMES_3(3);
        private int mValue = -1;
        Rinse(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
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
    private enum WaterTemp {
        NONE(0),
        COLD(1),
        WT_30(2),
        WT_40(3),
        WT_60(4),
        WT_95(5);
        private int mValue = -1;
        WaterTemp(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }
    private enum Dry {
        NONE(0),
        NORMAL(3);
        private int mValue = -1;
        Dry(int value){
            mValue = value;
        }
        public int getValue(){ return mValue; }
    }

    /**
     * One-touch courses are built-in panel courses, so none carries a base course.
     */
    private static final int NO_BASE_COURSE = 0;

    Topgun_Course_category[] mCourseCategory_Topgun = new Topgun_Course_category[MAX_CATEGORY_COUNT];

    @Override
    public void setCategory() {
        // The global context must be set before this runs.
        Context mContext = IntroAct.getGlobalContext();
        String[] courseName = mContext.getResources().getStringArray(R.array.topgun_wd_panel_course_list);
        // Each call replaces all six category objects and rebuilds every list.
        for(int i = 0; i < MAX_CATEGORY_COUNT; i++){
            mCourseCategory_Topgun[i] = new Topgun_Course_category();
        }
        // Course arguments in order: course, base course, wash, rinse, spin, water temperature,
        // dry, steam, turbo shot.
        mCourseCategory_Topgun[0].setCategory(mContext.getString(R.string.txt_topgun_hygiene));
        mCourseCategory_Topgun[0].setCourse(courseName[Course.ALLERGY_CARE.getValue()],
                mContext.getString(R.string.txt_topgun_one_touch_cycle1),
                mContext.getString(R.string.txt_topgun_one_touch_desc1),
                Course.ALLERGY_CARE.getValue(), NO_BASE_COURSE, Wash.NORMAL.getValue(),
                Rinse.TIMES_3.getValue(), Spin.HIGH.getValue(), WaterTemp.WT_60.getValue(),
                Dry.NONE.getValue(), true, false);
        mCourseCategory_Topgun[0].setCourse(courseName[Course.COTTON.getValue()],
                mContext.getString(R.string.txt_topgun_one_touch_cycle2),
                mContext.getString(R.string.txt_topgun_one_touch_desc2),
                Course.COTTON.getValue(), NO_BASE_COURSE, Wash.INTENSIVE.getValue(),
                Rinse.TIMES_3.getValue(), Spin.EXTRA_HIGH.getValue(), WaterTemp.WT_95.getValue(),
                Dry.NONE.getValue(), false, false);

        mCourseCategory_Topgun[1].setCategory(mContext.getString(R.string.txt_topgun_deodorization));
        // Steam Refresh runs steam alone, so every wash setting is NONE.
        mCourseCategory_Topgun[1].setCourse(courseName[Course.STEAM_REFRESH.getValue()],
                mContext.getString(R.string.txt_topgun_one_touch_cycle3),
                mContext.getString(R.string.txt_topgun_one_touch_desc3),
                Course.STEAM_REFRESH.getValue(), NO_BASE_COURSE, Wash.NONE.getValue(),
                Rinse.NONE.getValue(), Spin.NONE.getValue(), WaterTemp.NONE.getValue(),
                Dry.NONE.getValue(), true, false);

        mCourseCategory_Topgun[2].setCategory(mContext.getString(R.string.txt_topgun_clothe_care));
        mCourseCategory_Topgun[2].setCourse(courseName[Course.GENTLE_CARE.getValue()],
                mContext.getString(R.string.txt_topgun_one_touch_cycle4),
                mContext.getString(R.string.txt_topgun_one_touch_desc4),
                Course.GENTLE_CARE.getValue(), NO_BASE_COURSE, Wash.LIGHT.getValue(),
                Rinse.TIMES_2.getValue(), Spin.LOW.getValue(), WaterTemp.COLD.getValue(),
                Dry.NONE.getValue(), false, false);
        mCourseCategory_Topgun[2].setCourse(courseName[Course.WOOL.getValue()],
                mContext.getString(R.string.txt_topgun_one_touch_cycle5),
                mContext.getString(R.string.txt_topgun_one_touch_desc5),
                Course.WOOL.getValue(), NO_BASE_COURSE, Wash.LIGHT.getValue(),
                Rinse.TIMES_2.getValue(), Spin.EXTRA_LOW.getValue(), WaterTemp.WT_30.getValue(),
                Dry.NONE.getValue(), false, false);

        mCourseCategory_Topgun[3].setCategory(mContext.getString(R.string.txt_topgun_saving));
        mCourseCategory_Topgun[3].setCourse(courseName[Course.QUICK_30.getValue()],
                mContext.getString(R.string.txt_topgun_one_touch_cycle6),
                mContext.getString(R.string.txt_topgun_one_touch_desc6),
                Course.QUICK_30.getValue(), NO_BASE_COURSE, Wash.LIGHT.getValue(),
                Rinse.TIMES_1.getValue(), Spin.MEDIUM.getValue(), WaterTemp.COLD.getValue(),
                Dry.NONE.getValue(), false, true);
        // The one washer-dryer course of the list: cotton washed and dried in one run.
        mCourseCategory_Topgun[3].setCourse(courseName[Course.COTTON.getValue()],
                mContext.getString(R.string.txt_topgun_one_touch_cycle7),
                mContext.getString(R.string.txt_topgun_one_touch_desc7),
                Course.COTTON.getValue(), NO_BASE_COURSE, Wash.NORMAL.getValue(),
                Rinse.TIMES_2.getValue(), Spin.HIGH.getValue(), WaterTemp.WT_40.getValue(),
                Dry.NORMAL.getValue(), false, false);

        mCourseCategory_Topgun[4].setCategory(mContext.getString(R.string.txt_topgun_seasonal));
        mCourseCategory_Topgun[4].setCourse(courseName[Course.DUVET.getValue()],
                mContext.getString(R.string.txt_topgun_one_touch_cycle8),
                mContext.getString(R.string.txt_topgun_one_touch_desc8),
                Course.DUVET.getValue(), NO_BASE_COURSE, Wash.NORMAL.getValue(),
                Rinse.TIMES_3.getValue(), Spin.MEDIUM.getValue(), WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(), false, false);

        mCourseCategory_Topgun[5].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));

        // Builds the combined category at index 5 from categories 0 to 4: one header entry per
        // category, then that category's courses. Stopping at length - 1 keeps slot 5 from reading
        // its own list. Slot 5 ends up with 5 headers plus 2+1+2+2+1 = 8 courses, 13 entries.
        for(int i = 0; i < mCourseCategory_Topgun.length - 1; i++){
            ArrayList<Topgun_Course_base> array = mCourseCategory_Topgun[i].getOneTouchCourseList();
            // The header entry puts the category name in the one-touch name and passes null for
            // the course name and script.
            mCourseCategory_Topgun[5].setCourse(null, mCourseCategory_Topgun[i].getCategory(), null,
                    Course.COTTON.getValue(), NO_BASE_COURSE, Wash.NONE.getValue(),
                    Rinse.NONE.getValue(), Spin.NONE.getValue(), WaterTemp.NONE.getValue(),
                    Dry.NONE.getValue(), false, false);
            // Adds the same objects, not copies, so both categories share them.
            for(int j = 0; j < array.size(); j++){
                mCourseCategory_Topgun[5].setCourse(array.get(j));
            }
        }
    }

    /**
     * Valid indices are 0 to 5; before setCategory runs, every slot holds null.
     */
    @Override
    public Course_category getCategory(int category) {
        return mCourseCategory_Topgun[category];
    }

    @Override
    public Course_category[] getCategory() {
        return mCourseCategory_Topgun;
    }

    @Override
    public String getCategoryName(int category) {
        return mCourseCategory_Topgun[category].getCategory();
    }

    @Override
    public Topgun_Course_base getCourseInCategory(int category, int course) {
        return mCourseCategory_Topgun[category].getOneTouchCourseFromIndex(course);
    }

    @Override
    public Topgun_Course_base getCourseInCategoryFromCourse(int category, int course) {
        return mCourseCategory_Topgun[category].getOneTouchCourseFromCourseIndex(course);
    }

    /**
     * Always 6, including the combined category.
     */
    @Override
    public int getCategoryCount() {
        return mCourseCategory_Topgun.length;
    }

    @Override
    public int getCountCourseInCategory(int category) {
        return mCourseCategory_Topgun[category].getOnetouchCourseLength();
    }

}
