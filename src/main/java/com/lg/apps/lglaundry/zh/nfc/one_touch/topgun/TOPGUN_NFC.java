/*
 * Builds the same five-slot one-touch course catalogue for another model, but writes every
 * category name, course title, name and script as Korean literals instead of resource lookups, so
 * no Context is needed. setCategory fills slots 0 to 3 and then writes slot 4 out call by call,
 * repeating each course after a header entry for its group. The getters only index the shared
 * array, so setCategory must run before any of them.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.topgun;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

public class TOPGUN_NFC extends ModelBase {
	public final int MAX_CATEGORY_COUNT = 5;
	String ModelName;
	/**
	 * Index 4 is the combined list; all five elements are null until setCategory assigns them.
	 */
	Course_category[] mOneTouchCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
	@Override
	public void setCategory() {
		// Fresh objects on every call, so calling setCategory twice does not stack duplicate
		// courses.
		for(int i = 0 ; i < MAX_CATEGORY_COUNT ; i++ ){
			mOneTouchCourseCategory[i] = new Course_category();
		}

		/**
		 * washing machine
		 * 위생&세균제거
		 */
		mOneTouchCourseCategory[0].setCategory("위생·탈취");
		// Slot 4 is not derived from this slot, so any change to these arguments has to be
		// repeated on the matching call further down to keep both lists in step.
		mOneTouchCourseCategory[0].setCourse("이불살균털기", "침구류 냄새 제거, 살균하기", "통을 계속 돌리면서 고온의 열풍으로 냄새 및 세균을 제거합니다.",
				24 , 3 , 0 , 0 , 0 , 0 , 0 ,  0 ,  1, false, false, false);
		mOneTouchCourseCategory[0].setCourse("이불살균털기", "이불 먼지 털기", "통을 계속 돌리면서 고온의 열풍으로 먼지를 털어줍니다.",
				24 , 3 , 0 , 0 , 0 , 0 , 0 ,  0 ,  2, false, false, false);

		mOneTouchCourseCategory[1].setCategory("의류케어");
		mOneTouchCourseCategory[1].setCourse("란제리/울", "옷감손상 적게 세탁하기", "옷감 엉킴을 줄인 모션으로 보푸라기를 줄여줍니다.",
				10, 3 , 0 , 0 , 0 , 3 , 2 ,  3 ,  6, false, false, false);
		mOneTouchCourseCategory[1].setCourse("표준세탁+헹굼 2회추가", "헹굼 신경 써서 깨끗이 세탁하기", "표준세탁 코스에 헹굼횟수를 추가해 헹굼력을 높여줍니다.",
				6, 3 , 0 , 0 , 0 , 4 , 4 ,  3 ,  7, false, false, true);

		mOneTouchCourseCategory[2].setCategory("절약");
		mOneTouchCourseCategory[2].setCourse("스피드 워시", "적은 빨래를 빨리 돌릴 때 ", "터보샷/6모션을 이용해 세탁시간을 줄여줍니다.",
				3, 3 , 0 , 0 , 0 , 1 , 3 ,  1 ,  10, false, false, true);
		mOneTouchCourseCategory[2].setCourse("스피드 워시", "최소 시간으로 세탁하기", "터보샷/6모션을 이용해 세탁시간을 줄여줍니다.",
				3, 3 , 0 , 0 , 0 , 1 , 3 ,  1 ,  12, false, false, true);
		mOneTouchCourseCategory[3].setCategory("시간·날씨별");
		mOneTouchCourseCategory[3].setCourse("표준세탁+탈수(최강)", "장마철 뽀송뽀송하게 세탁하기", "탈수 세기를 높여 세탁물의 물기를 최소화 합니다.",
				6, 3 , 0 , 0 , 0 , 2 , 5 ,  3 ,  13, false, false, true);
		mOneTouchCourseCategory[3].setCourse("표준세탁+표준건조", "장마철 뽀송뽀송하게 건조까지 완료하기", "빨래가 눅눅하지 않도록 세탁에서 건조까지 한 번에 완료합니다.",
				6, 3 , 3 , 0 , 0 , 2 , 4 ,  3 ,  15, false, false, true);

		// All: a header entry per category followed by that category's courses
		mOneTouchCourseCategory[4].setCategory("모두 보기");

		// Header for the first group; it uses a different setCourse overload from the course
		// lines: eight integers, then true, false, false and a trailing 0, with null title and
		// script.
		mOneTouchCourseCategory[4].setCourse(null, "위생·탈취", null,  1, 0, 0, 0, 0, 0, 0, 0, true, false, false, 0);
		// Same arguments as slot 0's first course, written out again rather than copied from that
		// slot.
		mOneTouchCourseCategory[4].setCourse("이불살균털기", "침구류 냄새 제거, 살균하기", "통을 계속 돌리면서 고온의 열풍으로 냄새 및 세균을 제거합니다.",
				24 , 3 , 0 , 0 , 0 , 0 , 0 ,  0 ,  1, false, false, false);
		mOneTouchCourseCategory[4].setCourse("이불살균털기", "이불 먼지 털기", "통을 계속 돌리면서 고온의 열풍으로 먼지를 털어줍니다.",
				24 , 3 , 0 , 0 , 0 , 0 , 0 ,  0 ,  2, false, false, false);

		mOneTouchCourseCategory[4].setCourse(null, "의류케어", null, 1 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , true, false, false, 0);
		mOneTouchCourseCategory[4].setCourse("란제리/울", "옷감손상 적게 세탁하기", "옷감 엉킴을 줄인 모션으로 보푸라기를 줄여줍니다.",
				10, 3 , 0 , 0 , 0 , 3 , 2 ,  3 ,  6, false, false, false);
		mOneTouchCourseCategory[4].setCourse("표준세탁+헹굼 2회추가", "헹굼 신경 써서 깨끗이 세탁하기", "표준세탁 코스에 헹굼횟수를 추가해 헹굼력을 높여줍니다.",
				6, 3 , 0 , 0 , 0 , 4 , 4 ,  3 ,  7, false, false, true);

		// Each header comes directly before exactly the courses of the matching slot, in slot
		// order 0 to 3.
		mOneTouchCourseCategory[4].setCourse(null, "절약", null, 1 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , true, false, false, 0);
		mOneTouchCourseCategory[4].setCourse("스피드 워시", "적은 빨래를 빨리 돌릴 때 ", "터보샷/6모션을 이용해 세탁시간을 줄여줍니다.",
				3, 3 , 0 , 0 , 0 , 1 , 3 ,  1 ,  10, false, false, true);
		mOneTouchCourseCategory[4].setCourse("스피드 워시", "최소 시간으로 세탁하기", "터보샷/6모션을 이용해 세탁시간을 줄여줍니다.",
				3, 3 , 0 , 0 , 0 , 1 , 3 ,  1 ,  12, false, false, true);
		mOneTouchCourseCategory[4].setCourse(null, "시간·날씨별", null, 1 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , true, false, false, 0);
		mOneTouchCourseCategory[4].setCourse("표준세탁+탈수(최강)", "장마철 뽀송뽀송하게 세탁하기", "탈수 세기를 높여 세탁물의 물기를 최소화 합니다.",
				6, 3 , 0 , 0 , 0 , 2 , 5 ,  3 ,  13, false, false, true);
		mOneTouchCourseCategory[4].setCourse("표준세탁+표준건조", "장마철 뽀송뽀송하게 건조까지 완료하기", "빨래가 눅눅하지 않도록 세탁에서 건조까지 한 번에 완료합니다.",
				6, 3 , 3 , 0 , 0 , 2 , 4 ,  3 ,  15, false, false, true);
	}

	@Override
	public Course_category getCategory(int position){
		// Returns the stored object; a position outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException.
		return mOneTouchCourseCategory[position];
	}
	@Override
	public Course_category[] getCategory() {
		// Returns the array itself, not a copy, so callers share its slots with this model.
		return mOneTouchCourseCategory;
	}
	@Override
	public String getCategoryName(int position) {
		return mOneTouchCourseCategory[position].getCategory();
	}
	@Override
	public Course_base getCourseInCategory(int position, int index) {
		return mOneTouchCourseCategory[position].getOneTouchCourseFromIndex(index);
	}
	@Override
	public Course_base getCourseInCategoryFromCourse(int position, int index) {
		return mOneTouchCourseCategory[position].getOneTouchCourseFromCourseIndex(index);
	}
	@Override
	public int getCategoryCount() {
		// Always 5, the fixed array length, including the combined slot 4.
		return mOneTouchCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int position){
		// Throws NullPointerException before setCategory has run, since the slot is still null.
		return mOneTouchCourseCategory[position].getOnetouchCourseLength();
	}
}
