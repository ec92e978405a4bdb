/*
 * Defines the one-touch course menu for this model as five categories of preset courses, with
 * titles and descriptions loaded from string resources through the app's global context.
 * setCategory builds four themed categories with fixed course parameters, then fills the fifth as
 * a combined list. For each of the first four it adds a header entry carrying that category's
 * title, followed by that category's courses. The accessors only index into the category array, so
 * setCategory must run before any of them; until then the array slots are null.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class UP_Basic_Hybrid_F14T4HQ extends ModelBase {

    String ModelName;
    /**
     * Sizes the category array; getCategoryCount reports this length even before setCategory runs.
     */
    public final int MAX_CATEGORY_COUNT = 5;


    /**
     * Slots hold null until setCategory creates the category objects.
     */
    UPHybrid_Course_category[] mCourseCategory = new UPHybrid_Course_category[MAX_CATEGORY_COUNT];

    @Override
    public void setCategory() {
        Context context = IntroAct.getGlobalContext();

        // Creates fresh category objects on each call, so calling setCategory again replaces the
        // previous lists instead of appending to them.
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory[i] = new UPHybrid_Course_category();
        }

        mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
        // The arguments are passed positionally to UPHybrid_Course_category.setCourse, which gives
        // them their meaning. One course code can appear in several categories with different
        // settings, as cotton 0x01 does here.
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare),
                context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
                context.getString(R.string.nfc_onetouch_script_Washlightsoiled), 0x0B, 3, 2, 1, 2, 0x00, false, false, false, false, false);
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_cotton),
                context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
                context.getString(R.string.nfc_onetouch_script_Washoffdetergent), 0x01, 3, 4, 1, 7, 0x00, false, true, false, false, false);

        mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving_Hybrid));
        mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Quick30),
                context.getString(R.string.nfc_onetouch_name_Washasmallload),
                context.getString(R.string.nfc_onetouch_script_Washquick30), 0x22, 3, 3, 1, 4, 0x00, false, false, false, false, false);
        mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_cotton),
                context.getString(R.string.nfc_onetouch_name_washanormal),
                context.getString(R.string.nfc_onetouch_script_washanormal), 0x01, 2, 4, 1, 7, 0x00, false, false, false, false, false);
        mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_DryOnly),
                context.getString(R.string.nfc_onetouch_name_dryasmall),
                context.getString(R.string.nfc_onetouch_script_dryasmall), 0x18, 0, 0, 0, 0, 0x03, false, false, false, false, false);

        mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SteamRefresh),
                context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
                context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle), 0x23, 0, 0, 0, 0, 0x00, false, false, true, false, false);
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_cotton),
                context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
                context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle), 0x01, 3, 4, 1, 7, 0x00, false, false, false, false, true);

        mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare),
                context.getString(R.string.nfc_onetouch_name_Washthehem),
                context.getString(R.string.nfc_onetouch_script_Washthehem), 0x06, 3, 6, 1, 6, 0x00, true, false, false, false, false);
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare),
                context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
                context.getString(R.string.nfc_onetouch_script_Washoffthejuice), 0x06, 3, 4, 1, 6, 0x00, true, false, false, false, false);
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_AllergyCare),
                context.getString(R.string.nfc_onetouch_name_RemoveAllergens),
                context.getString(R.string.nfc_onetouch_script_RemoveAllergens), 0x0A, 3, 6, 1, 7, 0x00, false, false, true, false, false);

        // Gets only its title here. Its entries are copied in below, after the four source
        // categories are complete, because the loop reads their course lists.
        mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));

        // length - 1 stops the loop at index 3, so the combined category never copies from itself.
        for (int i = 0; i < mCourseCategory.length - 1; i++) {

            ArrayList<UPHybrid_Course_base> temp = mCourseCategory[i].getOneTouchCourse_TitanHybrid();
            String tile = mCourseCategory[i].getCategory();
            // Header entry: the source category title sits in the one-touch name position, null
            // strings fill the other text positions, and the course code is 0x0C.
            mCourseCategory[4].setCourse(null, tile, null, 0x0C, 0, 0, 0, 0, 0x00, false, false, false, false, false);
            for (int j = 0; j < temp.size(); j++) {
                // Adds the course objects from the source list, so the combined category shows
                // each category's courses right after its header.
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }
    }


    @Override
    public Course_category getCategory(int idx) {

        // An idx outside 0..4 throws ArrayIndexOutOfBoundsException; before setCategory runs, the
        // result is null.
        return mCourseCategory[idx];
    }


    @Override
    public Course_category[] getCategory() {

        // Returns the internal array itself, so callers see, and can replace, the live categories.
        return mCourseCategory;
    }


    @Override
    public String getCategoryName(int idx) {

        return mCourseCategory[idx].getCategory();
    }

    @Override
    public UPHybrid_Course_base getCourseInCategory(int categroyIndex, int courseIndex) {

        return mCourseCategory[categroyIndex].getOneTouchCourseFromIndex(courseIndex);
    }


    @Override
    public UPHybrid_Course_base getCourseInCategoryFromCourse(int categroyIndex, int courseIndex) {

        return mCourseCategory[categroyIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }


    @Override
    public int getCategoryCount() {

        return mCourseCategory.length;
    }


    @Override
    public int getCountCourseInCategory(int idx) {

        return mCourseCategory[idx].getOnetouchCourseLength();
    }

}
