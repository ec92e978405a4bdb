package com.lg.apps.lglaundry.zh.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

/**
 * One-touch course table of the UP BasicWin washer with one-touch name F14QFNQ_W_EU (1400 rpm at
 * most, no steam or TurboWash course). Four categories plus a fifth, index 4, that lists them all.
 * Course codes are those of courseName_UP.
 */
public class UP_BasicWin_F14U1QFNQ extends ModelBase {

	/**
	 * Fills the five slots of the inherited mCourseCategory. The FL24 setCourse takes, after the
	 * texts: course, reserve hour, reserve minute, wash, rinse, spin, temperature, dry, then the
	 * flags fresh care, crease care, steam softener, rinse plus, medic rinse, TurboWash, prewash,
	 * steam, rinse hold and soak.
	 */
	@Override
	public void setCategory() {
		// The global context must be set before this runs.
		Context context = IntroAct.getGlobalContext();

		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory[i] = new Course_category();
		}

		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
		mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare),
				context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
				context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
				0x0B, 0, 0, 3, 1, 2, 2, 0,
				false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_cotton),
				context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
				context.getString(R.string.nfc_onetouch_script_Washoffdetergent),
				0x01, 0, 0, 3, 1, 7, 4, 0,
				false, false, false, true, false, false, false, false, false, false);

		mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Quick30),
				context.getString(R.string.nfc_onetouch_name_Washasmallload),
				context.getString(R.string.nfc_onetouch_script_Washquick30),
				0x22, 0, 0, 3, 1, 4, 3, 0,
				false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_cotton),
				context.getString(R.string.nfc_onetouch_name_washanormal),
				context.getString(R.string.nfc_onetouch_script_washanormal),
				0x01, 0, 0, 2, 1, 7, 4, 0,
				false, false, false, false, false, false, false, false, false, false);

		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_cotton),
				context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
				context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
				0x01, 0, 0, 3, 1, 7, 4, 0,
				false, true, false, false, false, false, false, false, false, false);

		mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare),
				context.getString(R.string.nfc_onetouch_name_Washthehem),
				context.getString(R.string.nfc_onetouch_script_Washthehem),
				0x06, 0, 0, 3, 1, 6, 6, 0,
				false, false, false, false, false, false, true, false, false, false);
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare),
				context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
				context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
				0x06, 0, 0, 3, 1, 6, 4, 0,
				false, false, false, false, false, false, true, false, false, false);

		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));

		// Index 4 gets a header row per category (category title as one-touch name, course 0,
		// every option off) and then that category's courses, the same objects: 2+2+1+2
		// courses plus 4 headers, 11 entries.
		for (int i = 0; i < MAX_CATEGORY_COUNT - 1; i++) {
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			mCourseCategory[4].setCourse(null, mCourseCategory[i].getCategory(), null,
					0, 0, 0, 0, 0, 0, 0, 0,
					false, false, false, false, false, false, false, false, false, false);
			for (int j = 0; j < temp.size(); j++) {
				mCourseCategory[4].setCourse(temp.get(j));
			}
		}
	}
}
