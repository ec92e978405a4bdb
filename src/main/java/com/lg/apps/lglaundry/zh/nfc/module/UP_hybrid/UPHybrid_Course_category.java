/*
 * Keeps an ordered list of UP hybrid courses under one category name and looks them up by list
 * position or by course index. Courses arrive either ready built or assembled by the long
 * setCourse overload, which fills a fresh UPHybrid_Course_base from its arguments.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;

import java.util.ArrayList;

public class UPHybrid_Course_category extends Course_category {

    private ArrayList<UPHybrid_Course_base> mCourse = new ArrayList<UPHybrid_Course_base>();
    private String mCategory;


    @SuppressWarnings("null")
    public void setCourse(String baseCourseName, String oneToucthName, String script, int courseIndex, int wash, int temp, int rinse, int spin, int dry, boolean PreWash, boolean MedicRinse, boolean Steam, boolean SteamSoftner, boolean CreaseCare) {
        UPHybrid_Course_base tempCourse = new UPHybrid_Course_base();
        tempCourse.setCourseName(baseCourseName);
        tempCourse.setOneTouchListItemName(oneToucthName);
        tempCourse.setScript(script);
        tempCourse.setCourse(courseIndex);
        tempCourse.setWash(wash);
        tempCourse.setWaterTemp(temp);
        tempCourse.setRinse(rinse);
        tempCourse.setSpin(spin);
        tempCourse.setDry(dry);
        tempCourse.setPrewash(PreWash);
        tempCourse.setMedicRinse(MedicRinse);
        tempCourse.setSteam(Steam);
        tempCourse.setSteamSoftner(SteamSoftner);
        tempCourse.setCreaseCare(CreaseCare);
        mCourse.add(tempCourse);
    }

    /**
     * Stores the given object itself, so later changes to it show in the list.
     */
    public void setCourse(UPHybrid_Course_base courseData) {
        mCourse.add(courseData);
    }

    /**
     * Returns the backing list itself, so changes made by the caller alter this category.
     */
    public ArrayList<UPHybrid_Course_base> getOneTouchCourse_TitanHybrid() {
        return mCourse;
    }

    @Override
    public UPHybrid_Course_base getOneTouchCourseFromIndex(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..size-1.
        return mCourse.get(index);
    }

    @Override
    public UPHybrid_Course_base getOneTouchCourseFromCourseIndex(int course) {
        // Linear scan: when course indexes are duplicated, the first one added wins, and null
        // comes back when none matches.
        for (int i = 0; i < mCourse.size(); i++) {
            if (mCourse.get(i).getCourse() == course) {
                return mCourse.get(i);
            }
        }
        return null;
    }


    @Override
    public int getOnetouchCourseLength() {
        return mCourse.size();
    }

    @Override
    public String getCategory() {
        return mCategory;
    }

    @Override
    public void setCategory(String category) {
        mCategory = category;
    }
}
