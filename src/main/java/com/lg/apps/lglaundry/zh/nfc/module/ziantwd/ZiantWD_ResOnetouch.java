/*
 * Builds the fixed one-touch course menu of five categories: four hold hard-coded courses and a
 * fifth lists them all. setCategory must run first; until then every slot is null and the lookups
 * throw NullPointerException. Rerunning it replaces the categories rather than adding to them.
 * Each lookup picks a category by array index and delegates to that category's position or
 * course-index search.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziantwd;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class ZiantWD_ResOnetouch extends ModelBase{
	String ModelName;
	public final int MAX_CATEGORY_COUNT = 5;
	ZiantWD_Course_category[] mCourseCategory = new ZiantWD_Course_category[MAX_CATEGORY_COUNT];
	
	@Override
	public void setCategory(){
		for(int i=0; i<MAX_CATEGORY_COUNT; i++){
			mCourseCategory[i] = new ZiantWD_Course_category();
		}
		
		mCourseCategory[0].setCategory("衣物护理");
		// The arguments after the three texts are course index, download index, rinse,
		// temperature, spin, wash/dry, option 1, option 2, reserve hour and steam; here the course
		// index is 9.
		mCourseCategory[0].setCourse("羊毛", "轻柔洗涤稍脏衣物", "（呵护衣物）轻柔洗涤您的衣物。",
									  9, 0, 1, 4, 4, 0, 0, 1, 0, 0);
		mCourseCategory[0].setCourse("棉麻织物+漂洗+", "尽量减少洗涤剂残留（针对敏感皮肤）",
				  					  "（呵护肌肤）增加漂洗次数给您带来更洁净的漂洗效果。",
				  					  7, 0, 2, 4, 7, 0, 0, 1, 0, 0);
		
		mCourseCategory[1].setCategory("省时节能");
		mCourseCategory[1].setCourse("快速洗30", "快速洗涤少量衣物（约 1~2 公斤）", "在 30 分钟内轻柔洗涤稍脏衣物（约 1~2 公斤）",
									  10, 0, 1, 2, 4, 0, 0, 1, 0, 0);
		mCourseCategory[1].setCourse("烘干30", "快速烘干少量衣物（约 1~2 公斤）", "烘干少量衣物",
									  12, 0, 0, 0, 0, 6, 0, 0, 0, 0);
		
		mCourseCategory[2].setCategory("便利");
		mCourseCategory[2].setCourse("清新", "在不洗涤的情况下减少异味和皱褶", "喷射微量蒸汽粒子的热气使衣物清新。",
					 				  1, 0, 0, 0, 0, 0, 4, 0, 0, 2);
		mCourseCategory[2].setCourse("棉麻织物+防皱", "洗涤并除皱", "运行结束后，洗衣桶持续滚动一段时间以减少衣物的皱褶。",
				     				  7, 0, 1, 4, 7, 0, 0, 5, 0, 0);
		mCourseCategory[2].setCourse("夜间洗", "夜间静音洗", "采用6motion的运行模式，降低桶内衣物摔打时产生的噪音。",
									  11, 0, 1, 4, 4, 0, 0, 1, 0, 0);
		
		mCourseCategory[3].setCategory("强力洗涤");
		mCourseCategory[3].setCourse("棉麻织物+强力洗+60°C", "可洗涤衣袖或领口的折边", "水温渐升至60°C以去除污渍。",
				  					  7, 0, 1, 5, 7, 0, 0, 2, 0, 0);
		mCourseCategory[3].setCourse("棉麻织物+强力洗+预洗+60°C", 
				  					  "去除衣物上的果汁、番茄酱、泥渍等。", 
				  					  "去除衣物上的尘土后，通过逐步升高水温来清除各种污渍。",
				  					  7, 0, 1, 5, 7, 32, 0, 2, 0, 0);
		mCourseCategory[3].setCourse("防过敏/除螨", "去除过敏原", "去除 99.9% 的过敏源以保护您和宝宝的健康。", 
									  2, 0, 1, 5, 7, 0, 0, 1, 0, 1);
		
		mCourseCategory[4].setCategory("全部查看");
		
		// The last category lists every other category: a title entry followed by its courses.
		for(int i=0; i<mCourseCategory.length-1; i++){
			ArrayList<ZiantWD_Course_base> temp = mCourseCategory[i].getOneTouchCourse_ZiantWD();
			String title = mCourseCategory[i].getCategory();
			
			// Each title entry has a null name and script, the category title as its label, course
			// index 1 and every other value zero.
			mCourseCategory[MAX_CATEGORY_COUNT-1].setCourse(null, title, null,
															 1, 0, 0, 0, 0, 0, 0, 0, 0, 0);
			for(int j=0; j<temp.size(); j++){
				// Adds the same record objects, not copies, so the last category ends with 4 title
				// entries plus 2+2+3+3 courses, 14 in all.
				mCourseCategory[MAX_CATEGORY_COUNT-1].setCourse(temp.get(j));
			}
		}

	}
	
	@Override
	public Course_category getCategory(int index) {
		return mCourseCategory[index];
	}

	@Override
	public Course_category[] getCategory() {
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int index){
		return mCourseCategory[index].getCategory();
	}
	
	@Override
	public ZiantWD_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}
	
	@Override
	public ZiantWD_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		// Returns the first match. In category 3, course 7 yields the first of its two course-7
		// entries, the one whose wash/dry value is 0. In the last category, course 1 yields a
		// title entry.
		return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCategoryCount() {
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory[categoryIndex].getOnetouchCourseLength();
	}
}
