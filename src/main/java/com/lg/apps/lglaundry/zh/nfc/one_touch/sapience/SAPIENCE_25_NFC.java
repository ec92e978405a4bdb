/*
 * Builds the one-touch course catalogue for one washer model as a fixed array of five categories.
 * setCategory fills the first four with courses, each given a name, two texts and a row of numeric
 * settings. It then builds the last category by copying all of them under per-category header
 * entries. The getters only index into that array and delegate to Course_category, so setCategory
 * must run first; until then every slot is null.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.sapience;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_category;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;

import java.util.ArrayList;

public class SAPIENCE_25_NFC extends ModelBase{
   String ModelName;

    /**
     * Fixes the array size, so getCategoryCount reports 5 even before setCategory runs.
     */
    public final int MAX_CATEGORY_COUNT = 5;

    Course_category[] mOneTouchCourseCategory = new Course_category[MAX_CATEGORY_COUNT];

    public SAPIENCE_25_NFC(){

    }

    @Override
    public void setCategory() {

        // New objects on every call mean a second setCategory replaces the catalogue instead of
        // appending to the old lists.
        for (int i=0; i<MAX_CATEGORY_COUNT;i++)
            mOneTouchCourseCategory[i] = new Course_category();

        //모델에 따른 카테고리 구성입니다.
        mOneTouchCourseCategory[0].setCategory("顽固污渍");
        mOneTouchCourseCategory[0].setCourse_Sapience_Best("标准","洗净顽固果汁和食物残留的污渍","使用强力洗去除各种重污渍",1,6,4,1,7,7,1,2,false,false);
        mOneTouchCourseCategory[0].setCourse_Sapience_Best("智能洗","洗掉婴儿衣服上的食物","去除污渍及洗涤剂残留，保护婴儿敏感性肌肤",5,6,4,1,4,7,2,0,false,false);
        mOneTouchCourseCategory[0].setCourse_Sapience_Best("标准","洗涤儿童较脏的运动服","洗涤儿童运动服上的泥土、汗渍、草渍",1,6,4,1,2,7,1,0,false,false);

        mOneTouchCourseCategory[1].setCategory("特殊洗涤");
        mOneTouchCourseCategory[1].setCourse_Sapience_Best("标准","在夜间安静的洗涤","轻微地转动洗涤减少噪音 (为了降低脱水噪音,脱水转速比‘标准’程序的转速低)",1,8,2,1,2,7,3,0,false,false);
        mOneTouchCourseCategory[1].setCourse_Sapience_Best("经济洗","较低能耗洗涤","减少能力损耗",11,6,4,1,2,5,2,0,false,false);

        mOneTouchCourseCategory[2].setCategory("衣物护理");
        mOneTouchCourseCategory[2].setCourse_Sapience_Best("羊毛洗","洗涤深色或者其他颜色的牛仔","预防牛仔服或者新衣服掉色(推荐单独洗涤)",2,2,2,1,2,5,2,0,false,false);
        mOneTouchCourseCategory[2].setCourse_Sapience_Best("大件洗","为被子、毛毯实现快速自然干燥","洗涤大的被子或者毛毯,利用高转速脱水实现快速干燥",4,8,5,1,2,10,1,0,false,false);
        mOneTouchCourseCategory[2].setCourse_Sapience_Best("运动服","保护深色或白色织物的颜色","轻柔洗涤保护鲜艳的色彩",13, 2,2,1,2,5,2,0,false,false);
        mOneTouchCourseCategory[2].setCourse_Sapience_Best("羊毛洗","洗涤女性内衣或精细衣物","温和地洗涤微脏衣物",2,2,2,1,2,5,2,0,false,false);
        mOneTouchCourseCategory[2].setCourse_Sapience_Best("标准","实现衣物褶皱最小化","洗涤并使得衣物褶皱最小化利用低转速洗涤和脱水(为了降低脱水噪音,脱水转速比‘标准’程序的转速低)",1,6,2,1,2,7,3,0,false,false);

        mOneTouchCourseCategory[3].setCategory("负载大小");
        mOneTouchCourseCategory[3].setCourse_Sapience_Best("快速洗","少量衣物快速洗涤","快速洗涤微脏衣物",3,1,2,1,1,2,2,0,false,false);
        mOneTouchCourseCategory[3].setCourse_Sapience_Best("快速洗","一套衣物的洗涤","在很短的时间内洗涤每日衣物",3,4,2,1,1,2,2,0,false,false);
        mOneTouchCourseCategory[3].setCourse_Sapience_Best("标准","洗涤大量的衣物","洗涤大量的衣物",1,6,4,1,3,7,2,0,false,false);

        mOneTouchCourseCategory[4].setCategory("全部查看");

        //////////////////////////////////////////////////////All View 설정 코드
        for (int i = 0; i < mOneTouchCourseCategory.length - 1; i++) {
            ArrayList<Course_base> temp = mOneTouchCourseCategory[i].getOneTouchCourse();
            String title = mOneTouchCourseCategory[i].getCategory();

            // Header entry with null first and third text, the source category title in the second
            // slot, and all numeric settings zero except the first.
            mOneTouchCourseCategory[4].setCourse_Sapience_Best(null, title, null, 1, 0, 0, 0, 0, 0, 0, 0, false, false);

            for (int j = 0; j < temp.size(); j++) {
                // Courses are passed one by one in list order, right after their category's header
                // call.
                mOneTouchCourseCategory[4].setCourse_Sapience_Best(temp.get(j));
            }
        }

    }

    @Override
    public Course_category getCategory(int index) {
        // Valid indexes are 0 to 4, otherwise Java throws ArrayIndexOutOfBoundsException.
        return mOneTouchCourseCategory[index];
    }

    @Override
    public Course_category[] getCategory() {
        // Returns the internal array itself, so a caller writing into it changes this model's
        // categories.
        return mOneTouchCourseCategory;
    }

    @Override
    public String getCategoryName(int index) {
        // Throws NullPointerException if setCategory has not run yet.
        return mOneTouchCourseCategory[index].getCategory();
    }

    @Override
    public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        // Picks the category by array index and leaves the by-index course lookup to
        // Course_category.
        return mOneTouchCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    @Override
    public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
        // Same as getCourseInCategory, but uses Course_category's course-index lookup instead.
        return mOneTouchCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }

    @Override
    public int getCategoryCount() {
        return mOneTouchCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        return mOneTouchCourseCategory[categoryIndex].getOnetouchCourseLength();
    }
}
