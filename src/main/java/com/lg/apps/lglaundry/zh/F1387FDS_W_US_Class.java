/*
 * Model class that inherits its behaviour from VICTOR_W_US_Class and changes only how the current
 * course is named on screen and two error messages. Each constructor forwards to the superclass
 * constructor for the calling activity's type. WasherDryerCourseNameIcon reads the course number
 * from m_AccessInstance.mMonitorResultEntity and writes a name into the view passed in. The number
 * must parse as an int wherever it is used as an array index.
 */
package com.lg.apps.lglaundry.zh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class F1387FDS_W_US_Class extends VICTOR_W_US_Class{

	public F1387FDS_W_US_Class() {
		super();
	}

	public F1387FDS_W_US_Class(String modelName, SmartAccessActivity access) {
		super(modelName,access);
	}

	public F1387FDS_W_US_Class(String modelName, SmartAdaptActivity access) {
		super(modelName,access);
	}

	/***********************************************************************************
	 * Method : F1387FDS_W_US_Class
	 * Description : 생성자 (for Smartdiagnosis)
	 * @param modelName
	 * @param access
	 ***********************************************************************************/
	public F1387FDS_W_US_Class(String modelName, SmartDiagnosis access) {
		super(modelName,access);
	}

    public F1387FDS_W_US_Class(String modelName, LoginActivity access) {
        super(modelName,access);
    }

    public F1387FDS_W_US_Class(String modelName, IntroAct access) {
        super(modelName,access);
    }

	@Override
	protected void initialzingMember()
	{
		super.initialzingMember();
	}

	/**********************************************************************
	 * Method : WasherDryerCourseNameIcon
	 * Description : course name and icon display
	 * @param mainView
	 **********************************************************************/
	@Override
	public void WasherDryerCourseNameIcon(ViewGroup mainView) {
		// Course type 3 is drawn with names from SkylabWasherDownloadCourse, indexed by the course
		// number, and with DryerCourseTypeArray[3] as a label. Only mMainView9 and mMainView5 are
		// handled; for any other view nothing is written.
		if (m_AccessInstance.mWasherCourseType == 3) {
			// For mMainView9, it sets the download icon and the course name, and shows
			// LineLayout15 and check15.
			if (mainView == m_AccessInstance.mMainView9) {

				DebugLog.i("LG_Laundry","++ F1387FDS_W_US::WasherDryerCourseNameIcon - mMainView9 ++");

				((ImageView) mainView.findViewById(R.id.couse_icon))
				.setBackgroundResource(R.drawable.ic_download);
				((TextView) mainView.findViewById(R.id.couse_name))
				.setText( m_AccessInstance.SkylabWasherDownloadCourse[Integer
				                                                        .parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())] );

				((FrameLayout) mainView.findViewById(R.id.LineLayout15))
				.setVisibility(View.VISIBLE);
				((TextView) mainView.findViewById(R.id.check15)).setVisibility(View.VISIBLE);
				((TextView) mainView.findViewById(R.id.check15)).setText( m_AccessInstance.DryerCourseTypeArray[m_AccessInstance.mWasherCourseType]);

			} else if (mainView == m_AccessInstance.mMainView5) {
				// For mMainView5, the name goes into the shared mWasherMonitorCouseName view
				// rather than into one found under mainView.
				DebugLog.i("LG_Laundry","++ F1387FDS_W_US::WasherDryerCourseNameIcon - mMainView5 ++");
				m_AccessInstance.mWasherMonitorCouseName
				.setText( m_AccessInstance.SkylabWasherDownloadCourse[Integer
				                                                        .parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())] );
				((TextView) mainView.findViewById(R.id.check6)).setVisibility(View.VISIBLE);
				((TextView) mainView.findViewById(R.id.check6)).setText( m_AccessInstance.DryerCourseTypeArray[m_AccessInstance.mWasherCourseType]);
				((FrameLayout) mainView.findViewById(R.id.LineLayout06)).setVisibility(View.VISIBLE);
			}

		} else {
			// Courses 3, 5 and 8 get fixed English names, and 6 reuses entry 14 of
			// WasherCouseNameArray. Any other number indexes that array directly, so "10" shows
			// WasherCouseNameArray[10].
			if ("3".equals(m_AccessInstance.mMonitorResultEntity.getCourse())) {
				((TextView) mainView.findViewById(R.id.couse_name)).setText("Perm. Press");
			} else if ("5".equals(m_AccessInstance.mMonitorResultEntity.getCourse())) {
				((TextView) mainView.findViewById(R.id.couse_name)).setText("Hand Wash/Wool");
			} else if ("6".equals(m_AccessInstance.mMonitorResultEntity.getCourse())) {
				((TextView) mainView.findViewById(R.id.couse_name)).setText( m_AccessInstance.WasherCouseNameArray[14] );
			} else if ("8".equals(m_AccessInstance.mMonitorResultEntity.getCourse())) {
				((TextView) mainView.findViewById(R.id.couse_name)).setText("Bulky/Large");
			} else {
				((TextView) mainView.findViewById(R.id.couse_name)).setText( m_AccessInstance.WasherCouseNameArray[
				                                                                                                      Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())] );
			}
		}
	}

	/*
	 * error에 따라 return error msg
	 *
	 */
	@Override
	public String getMsgErrorCode(int Error){
		String strError = "";
		// Starts from the superclass text and replaces it only for codes 0x01 and 0x11, so every
		// other code keeps the inherited message.
		strError = super.getMsgErrorCode(Error);

		if	    (Error == 0x01) strError = "LID OPEN ERROR (dE1)";
		else if (Error == 0x11) strError = "LID LOCK ERROR (dE2)";

		return strError;
	}

	@Override
	public void setmMonitorResultEntityUpdate (){
		super.setmMonitorResultEntityUpdate();
	}


}
