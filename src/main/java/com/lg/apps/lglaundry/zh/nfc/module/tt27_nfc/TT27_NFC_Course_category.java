/*
 * Holds the TT27 courses of one category in the order they are added, and finds them by list
 * position or by course number. Both setCourse overloads append; the one taking parameters first
 * builds a TT27_NFC_Course_base, with favorite and smart pair stored as bits of WmOption2.
 */
package com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;

import java.util.ArrayList;

public class TT27_NFC_Course_category extends Course_category {

    private String mCategory;
    private ArrayList<TT27_NFC_Course_base> mCourse = new ArrayList<TT27_NFC_Course_base>();

    public void setCourse(
            String baseCourseName,
            String oneToucthName,
            String script, int courseIndex,
            int opCourseIndex,
            int wash, int rinseCount,
            int spin, int washtemp,
            int dry, boolean favorite,
            boolean smartPair
    ) {

        // Reserve time and WmOption1/3 stay 0; only the favorite and smart pair bits are set.
        TT27_NFC_Course_base tempCourse = new TT27_NFC_Course_base();
        tempCourse.setCourseName(baseCourseName);
        tempCourse.setOneTouchListItemName(oneToucthName);
        tempCourse.setScript(script);
        tempCourse.setCourse(courseIndex);
        tempCourse.setOpCourse(opCourseIndex);
        tempCourse.setWash(wash);
        tempCourse.setSpin(spin);
        tempCourse.setWaterTemp(washtemp);
        tempCourse.setRinse(rinseCount);
        tempCourse.setDry(dry);
        tempCourse.setFavorite(favorite);
        tempCourse.setSmartPair(smartPair);

        mCourse.add(tempCourse);
    }

    /**
     * Appended as given, with no check for a course number already in the list.
     */
    public void setCourse(TT27_NFC_Course_base course_base) {
        mCourse.add(course_base);
    }

    @Override
    public TT27_NFC_Course_base getOneTouchCourseFromIndex(int index) {
        // Position in insertion order; an index outside 0 to size minus 1 throws
        // IndexOutOfBoundsException from ArrayList.
        return mCourse.get(index);
    }

    @Override
    public TT27_NFC_Course_base getOneTouchCourseFromCourseIndex(int course) {
        // Linear scan: if two courses share a number, the first one added wins, and null comes
        // back when none matches.
        for (int i = 0; i < mCourse.size(); i++) {
            if (mCourse.get(i).getCourse() == course)
                return mCourse.get(i);
        }
        return null;
    }

    public ArrayList<TT27_NFC_Course_base> getOneTouchCourseList() {
        // The live list, not a copy, so adding to it or removing from it changes this category.
        return mCourse;
    }

    @Override
    public int getOnetouchCourseLength() {
        return mCourse.size();
    }

    @Override
    public void setCategory(String category) {
        mCategory = category;
    }

    @Override
    public String getCategory() {
        return mCategory;
    }
}
