/*
 * Orders CourseItem objects by course name with String.compareTo, which is case-sensitive, and
 * prints both names on every comparison. A null name throws.
 */
package com.lg.apps.lglaundry.zh.nfc;

import com.lg.apps.lglaundry.zh.nfc.net.CourseItem;

import java.util.Comparator;

public class CustomComparator implements Comparator<CourseItem> {
    @Override
    public int compare(CourseItem o1, CourseItem o2) {

        System.out.println("customComparatro" + o1.getCourseName() + o2.getCourseName());
        return o1.getCourseName().compareTo(o2.getCourseName());
    }
}
