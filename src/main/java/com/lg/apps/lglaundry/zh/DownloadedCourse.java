package com.lg.apps.lglaundry.zh;

import java.io.Serializable;

/**
 * One downloaded course: its index in the course arrays, its name and its description. It travels
 * to DownloadedCourseInfoActivity as the "course" extra, hence Serializable.
 */
public class DownloadedCourse implements Serializable {
	private static final long serialVersionUID = 1L;

	private int mIndex;
	private String mCourseName;
	private String mCourseInfo;

	public DownloadedCourse() {
	}

	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int index) {
		mIndex = index;
	}

	public String getCourseName() {
		return mCourseName;
	}

	public void setCourseName(String courseName) {
		mCourseName = courseName;
	}

	public String getCourseInfo() {
		return mCourseInfo;
	}

	public void setCourseInfo(String courseInfo) {
		mCourseInfo = courseInfo;
	}
}
