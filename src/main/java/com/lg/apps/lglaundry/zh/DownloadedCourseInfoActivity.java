/*
 * Shows the name and description of one course taken from the launching Intent's "course" extra.
 * onCreate reads that extra before initResourse and setCourseData, because setCourseData reads
 * both the course and the views found in initResourse. Only the home button acts: it returns to
 * IntroAct.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lge.nfc.baseactivity.NfcActivity;

public class DownloadedCourseInfoActivity extends NfcActivity{
	DownloadedCourse mDownloadedCourse;
	Button mHomeBtn;
	Button mGuideBtn;
	TextView mCourseName;
	TextView mCourseDescript;

	View.OnClickListener BarSelection = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.btnTitleHome:
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				// CLEAR_TOP removes the activities above an existing IntroAct in the task instead
				// of stacking a new one on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntroAct.mIsPressHomeKey = false;
		setContentView(R.layout.smartadapt_course_clicked);
		mDownloadedCourse = (DownloadedCourse)getIntent().getSerializableExtra("course");
		initResourse();
		setCourseData();
	}

	public void initResourse()
	{
		mCourseName = (TextView)findViewById(R.id.txtCourse_new);
		mCourseDescript = (TextView)findViewById(R.id.txtCourse_desc);
		mGuideBtn = (Button)findViewById(R.id.btnTitleMissed);
		mHomeBtn =  (Button)findViewById(R.id.btnTitleHome);

		// Hides the parts of the shared layout that this screen does not use. The guide button
		// gets the listener too, but the switch ignores its id.
		findViewById(R.id.Btn1Layout_new).setVisibility(View.GONE);
		findViewById(R.id.txtAdaptInfo_new).setVisibility(View.INVISIBLE);
		findViewById(R.id.downloadlayout).setVisibility(View.INVISIBLE);
		mGuideBtn.setVisibility(View.INVISIBLE);
		mGuideBtn.setOnClickListener(BarSelection);
		mHomeBtn.setOnClickListener(BarSelection);
	}

	private void setCourseData() {
		mCourseName.setText(mDownloadedCourse.getCourseName());
		mCourseDescript.setText(mDownloadedCourse.getCourseInfo());
	}

}
