/*
 * Keeps one category name and an ordered list of courses. Courses are added either built from raw
 * values or as existing objects. They are read back by list position or by course index.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;

import java.util.ArrayList;

public class Ziant_W_Post_DD_Course_category extends Course_category {
	private String mCategory;
	private ArrayList<Ziant_W_Post_DD_Course_base> mCourse = new ArrayList<Ziant_W_Post_DD_Course_base>();

	/**
	 * Builds a new course and appends it. The flag setters run on a fresh object whose WmOption1
	 * starts at 0, so the resulting word holds only the flags passed here.
	 */
	public void setCourse(
			String baseCourseName, String oneToucthName, String script,
			int courseIndex, int wash, int spin,
			int temp, int rinse, int dry,
			boolean creaseCare, boolean medicRinse, boolean preWash,
			boolean SteamSoftener, boolean steamWash, int refresh) {

		Ziant_W_Post_DD_Course_base tempCourse = new Ziant_W_Post_DD_Course_base();
		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);

		tempCourse.setCourse(courseIndex);
		tempCourse.setWash(wash);
		tempCourse.setSpin(spin);
		tempCourse.setWaterTemp(temp);
		tempCourse.setRinse(rinse);
		tempCourse.setDry(dry);
		tempCourse.setCreaseCare(creaseCare);
		tempCourse.setMedicRinse(medicRinse);
		tempCourse.setPreWash(preWash);
		tempCourse.setSteamSoftner(SteamSoftener);
		// courseIndex is passed again so that course 13 stores steam in bit 5 and every other
		// course stores it in bit 7.
		tempCourse.setSteam(courseIndex, steamWash);

		mCourse.add(tempCourse);
	}

	/**
	 * Appends the given object itself, not a copy, so any other list that holds it sees the same
	 * course.
	 */
	public void setCourse(Ziant_W_Post_DD_Course_base courseData) {

		mCourse.add(courseData);
	}

	/**
	 * Returns the live list; adding to or removing from it changes this category.
	 */
	public ArrayList<Ziant_W_Post_DD_Course_base> getOneTouchCourse_TitanHybrid() {
		return mCourse;
	}

	@Override
	public Ziant_W_Post_DD_Course_base getOneTouchCourseFromIndex(int index) {

		// ArrayList.get throws IndexOutOfBoundsException when index is outside 0 to size-1.
		return mCourse.get(index);
	}

	@Override
	public Ziant_W_Post_DD_Course_base getOneTouchCourseFromCourseIndex(int course) {
		// Linear scan that returns the first course with a matching course index, or null when
		// none matches.
		for (int i = 0; i < mCourse.size(); i++) {
			if (mCourse.get(i).getCourse() == course)
				return mCourse.get(i);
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
