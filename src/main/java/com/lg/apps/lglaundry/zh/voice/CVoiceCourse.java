/*
 * Turns recognized speech into a washer course. getSearchCourseIndex finds the first keyword
 * contained in the spoken text and records its column as the course index. getCourse then reads
 * that column from the panel course names given to setCoursePanel, which must be called before it.
 * The keyword table has two rows of 20 columns, and row 1 holds alternate words that resolve to
 * the same column as row 0.
 */
package com.lg.apps.lglaundry.zh.voice;

public class CVoiceCourse {
	/**
	 * Column last chosen by getSearchCourseIndex; it is 0 until the first search, and getCourse
	 * reads it.
	 */
	protected int mCourseIndex;
	protected String[] mCourse_panel;
	protected String[][] mCourse_Cmd;
	
	public CVoiceCourse()
	{
		// Column 0 of each row stays null and the search skips nulls, so a match never returns 0.
		mCourse_Cmd = new String[2][20];
		mCourse_Cmd[0][0] = null;
		mCourse_Cmd[0][1] = "스팀";
		mCourse_Cmd[0][2] = "알러지";
		mCourse_Cmd[0][3] = "스피드";
		mCourse_Cmd[0][4] = "알뜰";
		mCourse_Cmd[0][5] = "찌든때";
		mCourse_Cmd[0][6] = "표준";
		mCourse_Cmd[0][7] = "기능성";
		mCourse_Cmd[0][8] = "스마트";
		mCourse_Cmd[0][9] = "찬물";
		mCourse_Cmd[0][10] = "란제리";
		mCourse_Cmd[0][11] = "이불";
		mCourse_Cmd[0][12] = "헹굼";
		mCourse_Cmd[0][13] = "통살균";
		mCourse_Cmd[0][14] = "운동화";
		mCourse_Cmd[0][15] = "아기";
		mCourse_Cmd[0][16] = "조용";
		mCourse_Cmd[0][17] = "컬러";
		mCourse_Cmd[0][18] = "에어";
		mCourse_Cmd[0][19] = "탈수";
		
		for(int i=0;i<mCourse_Cmd[0].length;i++)
		{
			mCourse_Cmd[1][i] = null;
		}
		mCourse_Cmd[1][4] = "삶음";
		mCourse_Cmd[1][5] = "불림";
		mCourse_Cmd[1][8] = "절전";
		mCourse_Cmd[1][10] = "울";
	}
	
	public void setCoursePanel(String[] course)
	{
		mCourse_panel = course;
	}
	
	public int getSearchCourseIndex(String voice)
	{
		// Row 0 is scanned fully before row 1, with columns in ascending order, so the earliest
		// column wins: text with both 스팀 and 표준 gives 1, and 불림 alone gives 5.
		for(int i=0; i<mCourse_Cmd.length; i++)
		{
			for(int j=0; j<mCourse_Cmd[i].length; j++)
			{
				if(mCourse_Cmd[i][j]!=null && voice.contains(mCourse_Cmd[i][j]))
				{
					   mCourseIndex = j;
					   return j;
				}
			}
		}
		// no keyword matched: fall back to panel course 6
		mCourseIndex = 6;
		return 6;
	}
	
	public int getCourseIndex()
	{
		return mCourseIndex;
	}
	
	public String getCourse()
	{
		String temp;
		// Strips every 코스 from the panel name and trims the rest, so a panel entry such as "표준 코스"
		// yields 표준.
		temp = mCourse_panel[mCourseIndex].replace("코스", "");
		return temp.trim();
	}
}
