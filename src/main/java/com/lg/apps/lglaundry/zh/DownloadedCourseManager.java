/*
 * Parses a comma-separated string of course numbers into DownloadedCourse objects in
 * mDownloadedCourse, keeping the first time each number appears, in order. The three-argument
 * setDownloadedCourse also fills each course's name and description by using its number as an
 * index into the given arrays. The one-argument form sets only indexes, and
 * setDownloadCourseNameAndInfo can fill names later. The remaining methods query that list.
 */
package com.lg.apps.lglaundry.zh;

import java.util.ArrayList;

public class DownloadedCourseManager {

	protected ArrayList<DownloadedCourse> mDownloadedCourse = new ArrayList<DownloadedCourse>();

    public DownloadedCourseManager() {
    }

    public void setDownloadedCourse(String courseDownloaded,
            String[] downloadcourse, String[] downloadcourseInfo) {
        try {
            mDownloadedCourse.clear();
            // Each token must parse as an int and be a valid index into both arrays.
            String[] temp = courseDownloaded.split(",");
            for (int i = 0; i < temp.length; i++) {
                // Later repeats of a token, compared ignoring case, are overwritten with "x", and
                // every "x" is then dropped. For example "3,1,3,x" marks to 3,1,x,x and yields
                // courses 3 and 1.
                if (!temp[i].equalsIgnoreCase("x")) {
                    for (int j = i + 1; j < temp.length; j++) {
                        if (temp[j].equalsIgnoreCase(temp[i])) {
                            temp[j] = "x";
                        }

                    }
                }
            }
            ArrayList<String> tempList = new ArrayList<String>();
            for (int i = 0; i < temp.length; i++) {
                if (!temp[i].equalsIgnoreCase("x")) {
                    tempList.add(temp[i]);
                }
            }
            String New_temp[] = new String[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                New_temp[i] = tempList.get(i);
            }
            for (int i = 0; i < New_temp.length; i++) {
                DownloadedCourse temp_course = new DownloadedCourse();
                temp_course.setIndex(Integer.parseInt(New_temp[i]));
                temp_course.setCourseName(downloadcourse[temp_course.getIndex()]);
                temp_course.setCourseInfo(downloadcourseInfo[temp_course.getIndex()]);
                mDownloadedCourse.add(temp_course);
            }
        } catch (NullPointerException e) {
            // On a NullPointerException, the whole input string is parsed as a single course
            // number.
            DownloadedCourse temp_course = new DownloadedCourse();
            temp_course.setIndex(Integer.parseInt(courseDownloaded));
            temp_course.setCourseName(downloadcourse[temp_course.getIndex()]);
            temp_course.setCourseInfo(downloadcourseInfo[temp_course.getIndex()]);
            mDownloadedCourse.add(temp_course);

        }
        // Sets the name and description of every stored course again from the same arrays by
        // index.
        setDownloadCourseNameAndInfo(downloadcourse,downloadcourseInfo);
    }

    /**
     * Same de-duplication as above but stores only indexes. Call setDownloadCourseNameAndInfo
     * before getIsAreadyDownloaded or getOldestDownloadedCourse, which read names.
     */
    public void setDownloadedCourse(String courseDownloaded) {
        try {
            mDownloadedCourse.clear();
            String[] temp = courseDownloaded.split(",");
            for (int i = 0; i < temp.length; i++) {
                if (!temp[i].equalsIgnoreCase("x")) {
                    for (int j = i + 1; j < temp.length; j++) {
                        if (temp[j].equalsIgnoreCase(temp[i])) {
                            temp[j] = "x";
                        }

                    }
                }
            }
            ArrayList<String> tempList = new ArrayList<String>();
            for (int i = 0; i < temp.length; i++) {
                if (!temp[i].equalsIgnoreCase("x")) {
                    tempList.add(temp[i]);
                }
            }
            String New_temp[] = new String[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                New_temp[i] = tempList.get(i);
            }
            for (int i = 0; i < New_temp.length; i++) {
                DownloadedCourse temp_course = new DownloadedCourse();
                temp_course.setIndex(Integer.parseInt(New_temp[i]));
                mDownloadedCourse.add(temp_course);
            }
        } catch (NullPointerException e) {
            DownloadedCourse temp_course = new DownloadedCourse();
            temp_course.setIndex(Integer.parseInt(courseDownloaded));
            mDownloadedCourse.add(temp_course);

        }
    }

	public void setDownloadCourseNameAndInfo(String[] downloadcourse,String[] downloadcourseInfo) {
		// An empty list is left as it is. Otherwise the same course objects, updated and kept in
		// order, go into a new list that replaces the field.
		if(mDownloadedCourse.size() != 0) {
			ArrayList<DownloadedCourse> tempArrayList = new ArrayList<DownloadedCourse>();
			for (int i = 0; i < mDownloadedCourse.size(); i++) {
				DownloadedCourse temp = mDownloadedCourse.get(i);
				temp.setCourseName(downloadcourse[temp.getIndex()]);
				temp.setCourseInfo(downloadcourseInfo[temp.getIndex()]);
				tempArrayList.add(temp);
			}
			mDownloadedCourse = tempArrayList;
		}
	}

	public String getOldestDownloadedCourse() {
		String OldestDownCourse = null;
		// Overwrites the result on every pass, so it returns the name of the final entry, or null
		// when the list is empty.
		for(int i = 0;i < mDownloadedCourse.size();i++) {
			OldestDownCourse = mDownloadedCourse.get(i).getCourseName();
		}

		return OldestDownCourse;
	}

	public int getDownloadCourseSize() {
		return mDownloadedCourse.size();
	}

	public boolean getIsAreadyDownloaded(String course) {
		for(int i = 0;i < mDownloadedCourse.size();i++) {
			DownloadedCourse temp = mDownloadedCourse.get(i);
			// Compares names ignoring case; every entry needs a name set.
			if(temp.getCourseName().equalsIgnoreCase(course)) {
				return true;
			}
		}
		return false;
	}

	public ArrayList<DownloadedCourse> getDownloadCourses() {
		// Returns the held list itself. A list obtained before a later
		// setDownloadCourseNameAndInfo call is no longer the one held here.
		return mDownloadedCourse;
	}

	public DownloadedCourse getDownloadCourse(int position) {
		return mDownloadedCourse.get(position);
	}

}
