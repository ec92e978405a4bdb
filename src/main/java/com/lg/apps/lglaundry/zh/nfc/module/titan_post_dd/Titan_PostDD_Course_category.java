/*
 * Keeps a named category of one-touch courses in a list. Courses enter either ready-made or built
 * from separate values by the long setCourse, which turns its boolean flags into option bits of a
 * Titan_PostDD_Course_base; the lookup methods then read from the same list in insertion order.
 */
package com.lg.apps.lglaundry.zh.nfc.module.titan_post_dd;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;

import java.util.ArrayList;

public class Titan_PostDD_Course_category extends Course_category {

    /**
     * Insertion-ordered, duplicates allowed; the int parameter named mCourse in setCourse shadows
     * this field, hence the this.mCourse references.
     */
    private ArrayList<Course_base> mCourse = new ArrayList<Course_base>();
    private String mCategory;

    @Override
    @SuppressWarnings("deprecation")
    public void setCourse(String baseName, String onetouchlistName, String script , int mCourse, int Wash, int waterTemp,
                          int Rinse, int Spin, int Dry, int reseverHour, int reseverMin, boolean PreWash, boolean MedicRinse,
                          boolean Steam, boolean RinsePlus,boolean CreaseCare, boolean FreshCare, boolean SteamSoftner,
                          boolean TurboWash, boolean RinseHold, boolean soak) {

        Titan_PostDD_Course_base tempCourse = new Titan_PostDD_Course_base();

        tempCourse.setCourseName(baseName);
        tempCourse.setOneTouchListItemName(onetouchlistName);
        tempCourse.setScript(script);
        tempCourse.setCourse(mCourse);
        tempCourse.setReserveHour(reseverHour);
        tempCourse.setReserveMin(reseverMin);
        tempCourse.setWash(Wash);
        tempCourse.setRinse(Rinse);
        tempCourse.setSpin(Spin);
        tempCourse.setWaterTemp(waterTemp);
        tempCourse.setDry(Dry);
        tempCourse.setFreshCare(FreshCare);
        tempCourse.setCreaseCare(CreaseCare);
        tempCourse.setSteamSoftner(SteamSoftner);
        tempCourse.setRinsePlus(RinsePlus);
        tempCourse.setMedicRinse(MedicRinse);
        tempCourse.setTurboShot(TurboWash);
        tempCourse.setPrewash(PreWash);
        // The one-argument setSteam sets the high bits of WmOption1; the course-aware overload
        // then sets or clears bits 3 and 4 of WmOption2 depending on the course index.
        tempCourse.setSteam(Steam);
        tempCourse.setSteam(mCourse, Steam);
        tempCourse.setSoak(soak);


        this.mCourse.add(tempCourse);

    }

    @Override
    public void setCourse(Course_base courseData) {
        this.mCourse.add(courseData);
    }

    @Override
    public ArrayList<Course_base> getOneTouchCourse() {
        // Returns the list itself, so changes made by the caller show up in this category.
        return this.mCourse;
    }

    @Override
    public Course_base getOneTouchCourseFromIndex(int index) {
        // An index outside 0..size-1 makes ArrayList throw IndexOutOfBoundsException.
        return this.mCourse.get(index);
    }

    @Override
    public Course_base getOneTouchCourseFromCourseIndex(int course) {
        // Linear scan returning the first course whose index matches, or null when none does.
        for(int i = 0 ; i<this.mCourse.size(); i++){
            if( this.mCourse.get(i).getCourse() == course ){
                return this.mCourse.get(i);
            }
        }
        return null;
    }

    @Override
    public int getOnetouchCourseLength() {
        return this.mCourse.size();
    }

    @Override
    public String getCategory() {
        return mCategory;
    }


    @Override
    public void setCategory(String category) {
        this.mCategory = category;
    }


}
