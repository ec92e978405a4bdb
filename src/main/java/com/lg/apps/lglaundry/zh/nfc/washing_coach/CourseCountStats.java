package com.lg.apps.lglaundry.zh.nfc.washing_coach;

/**
 * How often one course of the use history was run. A download index of 0 means a built-in
 * course, named by the course index; any other value names a downloaded course.
 */
public class CourseCountStats {

	private int courseIdx = 0;
	private int courseCount = 0;
	private int downloadCourseIdx = 0;

	public CourseCountStats() {
	}

	public int getCourseIdx() {
		return courseIdx;
	}

	public void setCourseIdx(int courseIdx) {
		this.courseIdx = courseIdx;
	}

	public int getCourseCount() {
		return courseCount;
	}

	public void setCourseCount(int courseCount) {
		this.courseCount = courseCount;
	}

	public int getDownloadCourseIdx() {
		return downloadCourseIdx;
	}

	public void setDownloadCourseIdx(int downloadCourseIdx) {
		this.downloadCourseIdx = downloadCourseIdx;
	}
}
