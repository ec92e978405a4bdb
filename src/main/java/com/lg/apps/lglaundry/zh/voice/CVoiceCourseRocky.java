/*
 * Adapts the course keyword table for another washer by overwriting row 0, columns 0 to 16, after
 * the superclass constructor has filled all 20 columns.
 */
package com.lg.apps.lglaundry.zh.voice;

public class CVoiceCourseRocky extends CVoiceCourse {
	public CVoiceCourseRocky()
	{
		mCourse_Cmd[0][0] = null;
		mCourse_Cmd[0][1] = "표준";
		mCourse_Cmd[0][2] = "섬세";
		mCourse_Cmd[0][3] = "급속";
		mCourse_Cmd[0][4] = "이불";
		mCourse_Cmd[0][5] = "안심";
		mCourse_Cmd[0][6] = "조용";
		mCourse_Cmd[0][7] = "통건조";
		mCourse_Cmd[0][8] = "통세척";
		mCourse_Cmd[0][9] = "40도";
		mCourse_Cmd[0][10] = "60도"; 
		mCourse_Cmd[0][11] = "알뜰"; 
		mCourse_Cmd[0][12] = "타월";
		mCourse_Cmd[0][13] = "기능성";
		mCourse_Cmd[0][14] = "탈수60";
		mCourse_Cmd[0][15] = "탈수90";
		mCourse_Cmd[0][16] = "탈수120";
		
		// Row 1 is cleared, so only 울 maps to a column (2); row-0 columns 17 to 19 keep the
		// superclass words 컬러, 에어 and 탈수.
		for(int i=0;i<mCourse_Cmd[0].length;i++)
		{
			mCourse_Cmd[1][i] = null;
		}
		mCourse_Cmd[1][2] = "울";
	}
}
