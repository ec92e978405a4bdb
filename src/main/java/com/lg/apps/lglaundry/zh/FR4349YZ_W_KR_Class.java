/*
 * Specializes VICTOR_W_US_Class for one washer model. At initialization it fills dialog strings
 * and drawable ids; on each monitor update it rebuilds six setting rows; and it drives the
 * wrinkle-care controls, remaining-time text and course label on the main view. Device readings
 * come from m_AccessInstance.mMonitorResultEntity, whose state, course, option and reservation
 * fields are decimal strings parsed with Integer.parseInt at each use. A second group answers the
 * voice layer: the CheckPossible methods return 1 when a command may proceed and otherwise a
 * string resource id giving the reason, while the getVoice, getSalutation and getPossibleCmdString
 * methods turn the same readings into spoken text or ids. Reservation fields hold "hour,minute"
 * text split at the last comma, and a non-zero smart-grid reservation takes priority over the
 * plain reservation, which takes priority over the remaining time.
 */
package com.lg.apps.lglaundry.zh;

import android.graphics.Color;
import android.view.View;

import com.lg.apps.lglaundry.SmartDiagnosis;

/**
 * Keeps no fields of its own. The m_Modifier rows, the m_str and m_i resource fields,
 * m_UXcontrolPossible and the colour constants all belong to the superclass, while
 * m_AccessInstance supplies the monitor entity, the views and string lookup.
 */
public class FR4349YZ_W_KR_Class extends VICTOR_W_US_Class {

	public FR4349YZ_W_KR_Class() {
		super();
	}

	/**
	 * Each overload hands the model string and one kind of hosting screen to the matching
	 * superclass constructor. The methods below dereference m_AccessInstance, so it must be set by
	 * the time they run.
	 */
	public FR4349YZ_W_KR_Class(String model,SmartAccessActivity _AccessInstance) {
		super(model,_AccessInstance);
	}

	public FR4349YZ_W_KR_Class(String model,SmartAdaptActivity _AdaptInstance) {
		super(model, _AdaptInstance);
	}

	public FR4349YZ_W_KR_Class(String model,SmartDiagnosis _AdaptInstance) {
		super(model, _AdaptInstance);
	}

	public FR4349YZ_W_KR_Class(String model,LoginActivity _AdaptInstance) {
		super(model, _AdaptInstance);
	}

	public FR4349YZ_W_KR_Class(String model,IntroAct _AdaptInstance) {
		super(model, _AdaptInstance);
	}

	@Override
	protected void initialzingMember() {
		// Runs the superclass setup first and then assigns the wrinkle-care dialog text and image
		// ids, so the values written here are the last ones this call makes. The page-0 washer
		// image setter is the inherited one, because it is not overridden in this class.
		super.initialzingMember();
		setDlgTitleMain59WrinkleCare();
		setDlgMsgMain59WrinkleCare();
		setPowerOffStateViewMain3BtnLaundryResID();
		setMonitorPageSwitchMain4ImgOnResID();
		setSwitchView_Page0_Main0ImgWasherResID();
	}

	@Override
	public void setmMonitorResultEntityUpdate() {
		// Called when a new monitor result arrives. After the superclass update, each of the six
		// setting rows is rebuilt from the current entity, so a change of course or state reaches
		// every row in the same update.
		super.setmMonitorResultEntityUpdate();

		set_main5and9_modifier1_soil_level();
		set_main5and9_modifier2_temp();
		set_main5and9_modifier3_spin();
		set_main5and9_modifier4_rinse();
		set_main5and9_modifier5_drylevel();
		set_main5and9_modifier6_signal();
	}

	/**
	 * These getters return the shared row objects that the matching set_main5and9 methods fill, so
	 * callers see whatever the latest update wrote.
	 */
	@Override
	public CModifierAndDataSet get_main5and9_modifier2_temp() {
		return m_Modifier2_temp;
	}

	@Override
	public CModifierAndDataSet get_main5and9_modifier3_spin() {
		return m_Modifier3_spin;
	}

	@Override
	public void setDlgTitleMain59WrinkleCare() {
		// Reads through m_AccessInstance.getString, so the hosting screen must be present when
		// initialzingMember runs.
		m_strDlgTitleMain59WrinkleCare	= m_AccessInstance.getString(R.string.txt_wrinkle_care);
	}
	@Override
	public void setDlgMsgMain59WrinkleCare() {
		m_strDlgMsgMain59WrinkleCare	= m_AccessInstance.getString(R.string.txt_wrinkle_question);
	}
	@Override
	public void setPowerOffStateViewMain3BtnLaundryResID() {
		m_iPowerOffStateViewMain3BtnLaundryResID	= R.drawable.remote_main_image_off;
	}
	@Override
	public void setMonitorPageSwitchMain4ImgOnResID() {
		m_iMonitorPageSwitchMain4ImgOnResID	= R.drawable.remote_main_image_on;
	}
	/**
	 * Picks one time source and shows it in minutes, always under the txt_est_time label. It uses
	 * the smart-grid reservation if either of its parts is non-zero, otherwise the passed
	 * reservation if either of its parts is non-zero, otherwise the passed remaining time.
	 * Example: SG_Reserve "2,30" gives hour 2 and minute 30, so 150 minutes is shown whatever the
	 * arguments are.
	 */
	@Override
	public void showRemainTime(int remainTime, int remainTimeHour, int reservationTimeMin, int reservationTimeHour) {
		int SG_ReserveTime = 0;
		int SG_ReserveTimeHour = 0;

		// SG_Reserve is split at its last comma: the part after it is minutes and the part before
		// it is hours. With no comma the minute parse reads the whole string, but substring(0, -1)
		// throws. A null or non-numeric value also throws. In each case the catch resets both
		// parts to 0, so the smart-grid source is skipped.
		try {
			SG_ReserveTime = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().substring(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().lastIndexOf(",") + 1));
			SG_ReserveTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().substring(0, m_AccessInstance.mMonitorResultEntity.getSG_Reserve().lastIndexOf(",")));

		}
		catch (Exception e) {
			DebugLog.e("Smart Grid 3131 - Exception", e.toString());
			SG_ReserveTime = 0;
			SG_ReserveTimeHour = 0;
		}
		
		// Zero in both smart-grid parts means there is no smart-grid reservation. The passed
		// reservation then wins over the remaining time only if either of its parts is non-zero.
		// Example: no smart-grid reservation, reservation 0h 0m and remaining 1h 20m shows 80
		// minutes.
		if ( SG_ReserveTime == 0 && SG_ReserveTimeHour == 0 )
		{
			if(reservationTimeMin == 0 && reservationTimeHour == 0)
			{
				((android.widget.TextView) m_AccessInstance.mMainView5.findViewById(R.id.remain_time)).setText(R.string.txt_est_time);
				m_AccessInstance.showRemainTime(remainTimeHour * 60 + remainTime);
			}
			else
			{
				((android.widget.TextView) m_AccessInstance.mMainView5.findViewById(R.id.remain_time)).setText(R.string.txt_est_time);
				m_AccessInstance.showRemainTime(reservationTimeHour * 60 + reservationTimeMin);
			}

		}
		else
		{
			((android.widget.TextView) m_AccessInstance.mMainView5.findViewById(R.id.remain_time)).setText(R.string.txt_est_time);
			m_AccessInstance.showRemainTime(SG_ReserveTimeHour * 60 + SG_ReserveTime);
		}
	}
	
	/**
	 * Fills the course label, the wrinkle controls and the course icon on the given view. Nothing
	 * changes when the monitor entity is null.
	 */
	@Override
	public void WasherDryerCourseNameIcon(android.view.ViewGroup mainView) 
	{
		if(m_AccessInstance.mMonitorResultEntity != null)
		{
			// Entity states 26 and 27 replace the course name with the shoe refreshing and shoe
			// drying labels. Any other state looks up WasherCouseNameKorArray by the course
			// number, which must be a valid index or the lookup throws.
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 26)
			{
				((android.widget.TextView) mainView.findViewById(R.id.couse_name)).setText(R.string.txt_shoesrefreshing);
							}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 27)
			{
				((android.widget.TextView) mainView.findViewById(R.id.couse_name)).setText(R.string.txt_shoesdrying);
			}
			else
			{
				((android.widget.TextView) mainView.findViewById(R.id.couse_name)).setText(m_AccessInstance.WasherCouseNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);
			}
			
			// This check reads mWasherStateVal, not the entity state parsed above. Course 14, or a
			// washer state of 26 or 27, hides both the wrinkle frame and its label; anything else
			// shows both.
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 ||
			   m_AccessInstance.mWasherStateVal == 26 || m_AccessInstance.mWasherStateVal == 27)
			{
				mainView.findViewById(R.id.frame_wrinkle).setVisibility(View.GONE);
				((android.widget.TextView) mainView.findViewById(R.id.txt_wrinkle)).setVisibility(View.GONE);
			}
			else
			{
				mainView.findViewById(R.id.frame_wrinkle).setVisibility(View.VISIBLE);
				((android.widget.TextView) mainView.findViewById(R.id.txt_wrinkle)).setVisibility(View.VISIBLE);
			}
			
			// Courses 15 through 19 show the course icon with the ic_download drawable; every
			// other course hides it.
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 15 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 16 ||
			   Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 17 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 18 ||
			   Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 19)
			{
				((android.widget.ImageView) mainView.findViewById(R.id.couse_icon)).setVisibility(View.VISIBLE);
				((android.widget.ImageView) mainView.findViewById(R.id.couse_icon)).setBackgroundResource(R.drawable.ic_download);				
			}
			else
			{
				((android.widget.ImageView) mainView.findViewById(R.id.couse_icon)).setVisibility(View.GONE);
			}
		}
	}
	
	

	/**
	 * Sets the enabled state, text colour and check background of the wrinkle controls from
	 * status, the course and the child-lock bit. Course 13 ends with the frame, label and button
	 * disabled and the text dimmed, whatever status says.
	 */
	@Override
	public void DryerState_Frame_wrinkle(android.view.ViewGroup view, boolean status)
	{		
		int childcurr = 0;
		int wrinklecurr = 0;
		int i_WM_option1 = 0;
		int i_WM_option2 = 0;

		if(m_AccessInstance.mMonitorResultEntity != null)
		{
			i_WM_option1 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
			i_WM_option2 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option2());

			// childcurr is the lowest bit of WM_Option1, so 5 gives 1 and 4 gives 0. wrinklecurr
			// divides WM_Option2 by 128, so values 0 to 127 give 0 and 128 to 255 give 1.
			childcurr = (i_WM_option1/1)%2;
			wrinklecurr = (i_WM_option2/128);

			// Course 13 disables the frame and label and dims wrinkleText regardless of status.
			// Other courses enable or disable them to match status.
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 )
			{
				((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(false);
						((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(false);
				((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(false);
				view.findViewById(R.id.frame_wrinkle).setEnabled(false);
				((android.widget.TextView) view.findViewById(R.id.txt_wrinkle)).setEnabled(false);
				((android.widget.TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
			}
			else
			{
				((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(status);
						((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(status);
				((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(status);
				view.findViewById(R.id.frame_wrinkle).setEnabled(status);
				((android.widget.TextView) view.findViewById(R.id.txt_wrinkle)).setEnabled(status);
			}

			// With the child-lock bit set, the button and frame are disabled and the text is
			// dimmed even when status is true.
			if(childcurr == 1)
			{
				DebugLog.e("", "!!!!!!!! DryerState_Frame_wrinkle set false !!!!!!");
				((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
						((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
				((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
						((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(false);

				((android.widget.TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));

				// The background chosen here is set again by the closing block after both
				// branches, so it is not the final image.
				if(m_AccessInstance.mWrinklechk)
				{
					view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_on_dim);
				}
				else
				{
					if(status == true)
					{
						view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_off);
					}
					else
					{
						view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_dim);
					}

				}
			}
			else
			{
				DebugLog.e("", "!!!!!!!! DryerState_Frame_wrinkle = "+status+" !!!!!!");

				// Without child lock, the text follows status except on course 13, which stays
				// dimmed.
				if(status == true)
				{
					if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 )
					{
						((android.widget.TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
					}
					else
					{
						((android.widget.TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
					}

				}
				else
				{
					((android.widget.TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
				}


				// The button and frame follow status on every course except 13, where they are
				// always disabled.
				if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 )
				{
					((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
									((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
					((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
					
					((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(false);
				}
				else
				{
					((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(status);
									((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(status);
					((android.widget.Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(status);
					
					((android.widget.FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(status);
				}

			}	



			// This block runs after either branch and decides the final button image. A checked
			// box (mWrinklechk) shows the dimmed on image. Otherwise, status true shows the plain
			// off image except on course 13, and status false shows the dim image.
			if(m_AccessInstance.mWrinklechk) {
				view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_on_dim);
			}else {
				if(status == true)
				{
					if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 ) {
						view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_dim);
					}
					else
					{
						view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_off);
					}
				}
				else
				{
					view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_dim);

				}
			}
		}
	}

	/**
	 * Always shows the soil row. Course 13 uses the first entry of WasherSoilNameKorArray, course
	 * 14 uses a fixed Korean literal, and any other course indexes the array by the entity's Wash
	 * value. Unlike the rows below, washer states 26 and 27 are not checked here.
	 */
	@Override
	public void set_main5and9_modifier1_soil_level()
	{
		m_Modifier1_soillevel.setVisible(View.VISIBLE);
		m_Modifier1_soillevel.setModifier(m_AccessInstance.getString(R.string.txt_soillevel));
		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14)
		{
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 )
				m_Modifier1_soillevel.setData(m_AccessInstance.WasherSoilNameKorArray[0]);
			else
				m_Modifier1_soillevel.setData("운동화");
		}
		else
			m_Modifier1_soillevel.setData(m_AccessInstance.WasherSoilNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWash())]);
	}

	/**
	 * Course 13, course 14 or washer state 26 or 27 pins the row to index 0 of
	 * WasherTempNameKorArray, except that course 14 still uses the entity's WTemp. Every other
	 * case indexes by WTemp. Example: course 13 with WTemp "3" still shows entry 0, while course
	 * 14 with WTemp "3" shows entry 3.
	 */
	@Override
	public void set_main5and9_modifier2_temp()
	{
		m_Modifier2_temp.setVisible(View.VISIBLE);
		m_Modifier2_temp.setModifier(m_AccessInstance.getString(R.string.txt_kortemp));

		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 ||
		   m_AccessInstance.mWasherStateVal == 26 || m_AccessInstance.mWasherStateVal == 27)
		{
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 )
				m_Modifier2_temp.setData(m_AccessInstance.WasherTempNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWTemp())]);
			else
				m_Modifier2_temp.setData(m_AccessInstance.WasherTempNameKorArray[0]);
		}
		else
			m_Modifier2_temp.setData(m_AccessInstance.WasherTempNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWTemp())]);
	}

	/**
	 * Applies the same course and state rule as the temperature row, using Spin and
	 * WasherSpinNameKorArray.
	 */
	@Override
	public void set_main5and9_modifier3_spin()
	{
		m_Modifier3_spin.setVisible(View.VISIBLE);
		m_Modifier3_spin.setModifier(m_AccessInstance.getString(R.string.txt_spinspeed));
		
		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 ||
				   m_AccessInstance.mWasherStateVal == 26 || m_AccessInstance.mWasherStateVal == 27)
			{
				if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 )
					m_Modifier3_spin.setData(m_AccessInstance.WasherSpinNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin())]);
				else
					m_Modifier3_spin.setData(m_AccessInstance.WasherSpinNameKorArray[0]);
			}
			else
				m_Modifier3_spin.setData(m_AccessInstance.WasherSpinNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin())]);
	}

	/**
	 * Applies the same course and state rule as the temperature row, using Rinse and
	 * WasherRinseNameKorArray.
	 */
	@Override
	public void set_main5and9_modifier4_rinse()
	{
		m_Modifier4_rinse.setVisible(View.VISIBLE);
		m_Modifier4_rinse.setModifier(m_AccessInstance.getString(R.string.txt_rinse));

		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 ||
				   m_AccessInstance.mWasherStateVal == 26 || m_AccessInstance.mWasherStateVal == 27)
			{
				if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 )
					m_Modifier4_rinse.setData(m_AccessInstance.WasherRinseNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getRinse())]);
				else
					m_Modifier4_rinse.setData(m_AccessInstance.WasherRinseNameKorArray[0]);
			}
			else
				m_Modifier4_rinse.setData(m_AccessInstance.WasherRinseNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getRinse())]);
	}

	/**
	 * Applies the same course and state rule as the temperature row, using DryLevel and
	 * WasherDryLevelNameKorArray.
	 */
	@Override
	public void set_main5and9_modifier5_drylevel()
	{
		m_Modifier5_drylevel.setVisible(View.VISIBLE);
		m_Modifier5_drylevel.setModifier(m_AccessInstance.getString(R.string.txt_drylevel));

		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 ||
				   m_AccessInstance.mWasherStateVal == 26 || m_AccessInstance.mWasherStateVal == 27)
			{
				if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 )
					m_Modifier5_drylevel.setData(m_AccessInstance.WasherDryLevelNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel())]);
				else
					m_Modifier5_drylevel.setData(m_AccessInstance.WasherDryLevelNameKorArray[0]);
			}
			else
				m_Modifier5_drylevel.setData(m_AccessInstance.WasherDryLevelNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel())]);
	}

	/**
	 * The signal row is hidden on every update for this model.
	 */
	@Override
	public void set_main5and9_modifier6_signal()
	{
		m_Modifier6_signal.setVisible(View.GONE);
	}

	/**
	 * Makes the wrinkle frame and label visible on mMainView5 and sets wrinkleText to the
	 * wrinkle-care title, for either status value.
	 */
	@Override
	public void SwitchView_Page5_Main5framewrinkle(boolean status) {
		m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setVisibility(View.VISIBLE);
		((android.widget.TextView) m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setVisibility(View.VISIBLE);

		((android.widget.TextView) m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setText(m_AccessInstance.getString(R.string.txt_wrinkle_care));


	}
	
	/**
	 * Hides both the on and off radio buttons of the reservation popup.
	 */
	@Override
	public void ReservationPop_DisableCheckboxOff() {
		((android.widget.RadioButton) m_AccessInstance.ReservationPopupView.findViewById(R.id.radioOff)).setVisibility(View.GONE);
		((android.widget.RadioButton) m_AccessInstance.ReservationPopupView.findViewById(R.id.radioOn)).setVisibility(View.GONE);
	}


	/**
	 * Returns 1 when power-off may proceed. Entity state 0 instead returns the already-powered-off
	 * voice string id.
	 */
	@Override
	public int CheckPossiblePowerOff()
	{
		int _result = 1;
		
		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 0 )
		{
			_result = R.string.kr_voice_poweroff_already_poweroff;
			return _result;
		}
		
		return _result;
	}	
	
	@Override
	public int CheckPossibleWrinkleCare()
	{
		int _result = 1;
		
		int OptionCL = 0;
		int OptionWrinkle = 0;
		
		int i_WM_option1 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
		int i_WM_option2 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option2());
		// Uses the same bit readings as DryerState_Frame_wrinkle: the lowest bit of WM_Option1 for
		// child lock, and WM_Option2 / 128 for wrinkle care already on.
		OptionWrinkle 	= i_WM_option2 /128;
		OptionCL 		= i_WM_option1 %2;	
		
		// Checks run in this order and the first match wins. For example, WM_Option1 "1" with
		// state "0" reports child lock, not power-off. Passing every check, including state not 5
		// or 6 and wrinkle care off, leaves 1, meaning allowed.
		if(OptionCL == 1 )
		{
			_result = R.string.kr_voice_child_lock;			
		}
		else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 0 )
		{
			_result = R.string.kr_voice_wrinkle_already_poweroff;
		}
		else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 ||
				Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 26  || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 27)
		{
			_result = R.string.kr_voice_wrinkle_not_use_course;
		}
		else
		{
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 5 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 6)
			{
				_result = R.string.kr_voice_not_wrinkle_not_state;
			}
			else
			{
				if(OptionWrinkle == 1)
				{
					_result = R.string.kr_voice_wrinkle_already_wrinkle;
				}
			}			
		}
				
		return _result;
	}
	
	
	@Override
	public int CheckPossibleResevation()
	{
		// Starts from the not-in-reserve-state id and returns 1 only when the child-lock bit is
		// clear, the state is 10 or a Reserve time is set, and the state is not 6. Example:
		// Reserve "1,30" with state 23 gives 1, while Reserve "0,0" with state 23 keeps the
		// default.
		int _result = R.string.kr_voice_reservation_not_reserve_state;
		
		int OptionCL = 0;

		
		int i_WM_option1 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
		OptionCL 		 = i_WM_option1 %2;	
		
		if(OptionCL == 1 )
		{
			_result = R.string.kr_voice_child_lock;			
		}
		else
		{
			int tempreservationTimeMin 			= 0;
			int tempreservationTimeHour 		= 0;

			// Reserve is parsed without a catch, so a missing comma or a non-numeric part throws
			// out of this method instead of defaulting to 0.
			tempreservationTimeMin 			= Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
			tempreservationTimeHour 		= Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
			
			if(	(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 10 || tempreservationTimeMin != 0 || tempreservationTimeHour != 0) &&	Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) != 6 )
			{
				_result = 1;
			}
		}
		
		return _result;
	}
	
	@Override
	public int CheckPossibleMonitor(boolean _IsSmartOn)
	{
		// Returns the no-monitor-data id when the host, the entity or the state string is null,
		// the pause id for state 6, and 1 for any other parsed state.
		int _result = R.string.kr_voice_monitor_not_monitor_data;
		
		if(m_AccessInstance == null) return _result;
		if(m_AccessInstance.mMonitorResultEntity == null) return _result;
		
		String strStateforMonitor = m_AccessInstance.mMonitorResultEntity.getState();
		int iStateforMonitor = -1;
		
		// A null state string leaves -1, which the next check turns into the no-data result. A
		// non-numeric string throws from parseInt.
		if(strStateforMonitor != null)
			iStateforMonitor = Integer.parseInt(strStateforMonitor);
		
		if(m_AccessInstance != null && (m_AccessInstance.mMonitorResultEntity == null || iStateforMonitor == -1) )
		{	
			return _result;	
		}
		
			
		if(iStateforMonitor == 6) 
		{
			_result = R.string.kr_voice_monitor_not_monitor_pause;
		}
		else 
		{
			_result = 1;
		}
		

				
		return _result;
	}


	/**
	 * Uses the same three-way source choice as showRemainTime but returns the total as a
	 * zero-padded HH:MM string built one digit at a time. Example: hour 1 and minute 5 give 65
	 * minutes, so 65/60/10=0, 65/60%10=1, 65%60/10=0 and 65%60%10=5, which yields "01:05".
	 */
	@Override
	public String getVoiceRemainTime(int remainTime, int remainTimeHour, int reservationTimeMin, int reservationTimeHour)
	{
		StringBuffer returnTime = new StringBuffer();
		
		int SG_ReserveTime = 0;
		int SG_ReserveTimeHour = 0;

		try {
			SG_ReserveTime = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().substring(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().lastIndexOf(",") + 1));
			SG_ReserveTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().substring(0, m_AccessInstance.mMonitorResultEntity.getSG_Reserve().lastIndexOf(",")));
		}
		catch (Exception e) {
			DebugLog.e("Smart Grid 3131 - Exception", e.toString());
			SG_ReserveTime = 0;
			SG_ReserveTimeHour = 0;
		}
		
		int day_TimeTemp = 0;
		int AL_TimeTemp = 0;
		
		if ( SG_ReserveTime == 0 && SG_ReserveTimeHour == 0 )
		{
			if(reservationTimeMin == 0 && reservationTimeHour == 0)
			{
				AL_TimeTemp = remainTime;
				day_TimeTemp = remainTimeHour * 60;
			}
			else
			{
				AL_TimeTemp = reservationTimeMin;
				day_TimeTemp = reservationTimeHour * 60;
			}
		}
		else
		{
			AL_TimeTemp = SG_ReserveTime;
			day_TimeTemp = SG_ReserveTimeHour * 60;
		}
		
		// Each append writes one digit, except that totals of 100 hours or more make the first
		// append write two digits, as in "100:00".
		returnTime.append((AL_TimeTemp+day_TimeTemp) / 60 / 10);
		returnTime.append((AL_TimeTemp+day_TimeTemp) / 60 % 10);
		returnTime.append(":");
		returnTime.append((AL_TimeTemp+day_TimeTemp) % 60 / 10);
		returnTime.append((AL_TimeTemp+day_TimeTemp) % 60 % 10);
		
		return returnTime.toString();
	}
	 
	/**
	 * Returns only the two hour digits of the chosen total, or null when it is under 60 minutes.
	 * For example, 150 minutes gives "02" and 45 minutes gives null.
	 */
	@Override
	public String getVoiceRemainTimeHourTTS(int remainTime, int remainTimeHour, int reservationTimeMin, int reservationTimeHour)
	{
		StringBuffer returnTime = new StringBuffer();
		
		int SG_ReserveTime = 0;
		int SG_ReserveTimeHour = 0;
		
		try {
			SG_ReserveTime = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().substring(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().lastIndexOf(",") + 1));
			SG_ReserveTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().substring(0, m_AccessInstance.mMonitorResultEntity.getSG_Reserve().lastIndexOf(",")));
		}
		catch (Exception e) {
			DebugLog.e("Smart Grid 3131 - Exception", e.toString());
			SG_ReserveTime = 0;
			SG_ReserveTimeHour = 0;
		}
		
		int day_TimeTemp = 0;
		int AL_TimeTemp = 0;
		
		if ( SG_ReserveTime == 0 && SG_ReserveTimeHour == 0 )
		{
			if(reservationTimeMin == 0 && reservationTimeHour == 0)
			{
				AL_TimeTemp = remainTime;
				day_TimeTemp = remainTimeHour * 60;
			}
			else
			{
				AL_TimeTemp = reservationTimeMin;
				day_TimeTemp = reservationTimeHour * 60;
			}
		}
		else
		{
			AL_TimeTemp = SG_ReserveTime;
			day_TimeTemp = SG_ReserveTimeHour * 60;
		}
		
		if((AL_TimeTemp+day_TimeTemp) / 60 > 0)
		{
			returnTime.append((AL_TimeTemp+day_TimeTemp) / 60 / 10);
			returnTime.append((AL_TimeTemp+day_TimeTemp) / 60 % 10);
		}
		else
		{
			return null;
		}
		
		return returnTime.toString();
	} 
	
	/**
	 * Returns only the two minute digits of the chosen total, or null when the minutes part is 0.
	 * For example, 150 minutes gives "30" and 120 minutes gives null.
	 */
	@Override
	public String getVoiceRemainTimeMinTTS(int remainTime, int remainTimeHour, int reservationTimeMin, int reservationTimeHour)
	{
		StringBuffer returnTime = new StringBuffer();
		
		int SG_ReserveTime = 0;
		int SG_ReserveTimeHour = 0;
		
		try {
			SG_ReserveTime = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().substring(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().lastIndexOf(",") + 1));
			SG_ReserveTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSG_Reserve().substring(0, m_AccessInstance.mMonitorResultEntity.getSG_Reserve().lastIndexOf(",")));
		}
		catch (Exception e) {
			DebugLog.e("Smart Grid 3131 - Exception", e.toString());
			SG_ReserveTime = 0;
			SG_ReserveTimeHour = 0;
		}
		
		int day_TimeTemp = 0;
		int AL_TimeTemp = 0;
		
		if ( SG_ReserveTime == 0 && SG_ReserveTimeHour == 0 )
		{
			if(reservationTimeMin == 0 && reservationTimeHour == 0)
			{
				AL_TimeTemp = remainTime;
				day_TimeTemp = remainTimeHour * 60;
			}
			else
			{
				AL_TimeTemp = reservationTimeMin;
				day_TimeTemp = reservationTimeHour * 60;
			}
		}
		else
		{
			AL_TimeTemp = SG_ReserveTime;
			day_TimeTemp = SG_ReserveTimeHour * 60;
		}
		
		if((AL_TimeTemp+day_TimeTemp) % 60 > 0)
		{
			returnTime.append((AL_TimeTemp+day_TimeTemp) % 60 / 10);
			returnTime.append((AL_TimeTemp+day_TimeTemp) % 60 % 10);
		}
		else
		{
			return null;
		}
		
		return returnTime.toString();
	} 	

	

	/**
	 * Maps an entity state to a status string resource id. States 0 and 7, 5, 60 and 61 return the
	 * plain codes 1, 4, 2 and 3 instead of resource ids, and any unlisted state returns -1.
	 */
	@Override
	public int getStateResourse(int state)
	{
		int returnResourse = -1;
		
		switch (state) {

		case 0: case 7:
			returnResourse = 1;
			break;

		case 5:
			returnResourse = 4;
			break;

		case 6:
			returnResourse = R.string.txt_pause;
			break;

		case 10:
			returnResourse = R.string.txt_delaytime;
			break;
			
		case 11:
			returnResourse = R.string.txt_smartgrid;
			break;
			
		// For the in-cycle states 20 to 24, 30, 31 and 40, courses 1, 13 and 18 replace the phase
		// text with their own cleaning labels. Only other courses get the phase-specific string,
		// and states 20 and 24 share the load-sensing one.
		case 20:
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==1)
			{
				returnResourse = R.string.txt_steam_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==13)
			{
				returnResourse = R.string.txt_steam_tub_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==18)
			{
				returnResourse = R.string.txt_steam_air_cleaning;
			}
			else
			{
				returnResourse = R.string.txt_loadsensing_kr;
			}
			break;
			
		case 21:
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==1)
			{
				returnResourse = R.string.txt_steam_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==13)
			{
				returnResourse = R.string.txt_steam_tub_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==18)
			{
				returnResourse = R.string.txt_steam_air_cleaning;
			}
			else
			{
				returnResourse = R.string.txt_drainadding;
			}
			break;
			
		case 22:
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==1)
			{
				returnResourse = R.string.txt_steam_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==13)
			{
				returnResourse = R.string.txt_steam_tub_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==18)
			{
				returnResourse = R.string.txt_steam_air_cleaning;
			}
			else
			{
				returnResourse = R.string.txt_amount_detergent;
			}
			break;
			
		case 23:
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==1)
			{
				returnResourse = R.string.txt_steam_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==13)
			{
				returnResourse = R.string.txt_steam_tub_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==18)
			{
				returnResourse = R.string.txt_steam_air_cleaning;
			}
			else
			{
				returnResourse = R.string.txt_washing;
			}
			break;
			
		case 24:
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==1)
			{
				returnResourse = R.string.txt_steam_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==13)
			{
				returnResourse = R.string.txt_steam_tub_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==18)
			{
				returnResourse = R.string.txt_steam_air_cleaning;
			}
			else
			{
				returnResourse = R.string.txt_loadsensing_kr;
			}
			break;
			
		case 26:
			returnResourse = R.string.txt_shoesrefreshing;
			break;
			
		case 27:
			returnResourse = R.string.txt_shoesdrying;
			break;	
			
		case 30:
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==1)
			{
				returnResourse = R.string.txt_steam_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==13)
			{
				returnResourse = R.string.txt_steam_tub_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==18)
			{
				returnResourse = R.string.txt_steam_air_cleaning;
			}
			else
			{
				returnResourse = R.string.txt_rinsing;
			}
			break;
			
		case 31:
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==1)
			{
				returnResourse = R.string.txt_steam_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==13)
			{
				returnResourse = R.string.txt_steam_tub_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==18)
			{
				returnResourse = R.string.txt_steam_air_cleaning;
			}
			else
			{
				returnResourse = R.string.txt_waitingrinse;
			}
			break;
			
		case 40:
			if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==1)
			{
				returnResourse = R.string.txt_steam_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==13)
			{
				returnResourse = R.string.txt_steam_tub_cleaning;
			}
			else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==18)
			{
				returnResourse = R.string.txt_steam_air_cleaning;
			}
			else
			{
				returnResourse = R.string.txt_spining;
			}
			break;
			
		case 50:
			returnResourse = R.string.txt_drying;
			break;			
			
		case 60:
			returnResourse = 2;
			break;

		case 61:
			returnResourse = 3;
			break;			
			
		default:
			
		}
		
		return returnResourse;
	}


	/**
	 * Chooses the greeting string id for the voice layer from the state. A non-zero Error field
	 * overrides the state with 7, so any error yields the error salutation.
	 */
	@Override
	public int getSalutation(int state) {

		int returnResourse = -1;

		int tempreservationTimeMin 			= 0;
		int tempreservationTimeHour 		= 0;

		// Reserve is parsed on every call, before the state is examined, so a malformed Reserve
		// throws even for states that never use it.
		tempreservationTimeMin 			= Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		tempreservationTimeHour 		= Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));

		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getError()) != 0 )
		{
			state = 7;
		}

		switch (state) {

		case 0:
			returnResourse = R.string.kr_voice_salutation_poweroff;
			break;

		case 5:
			returnResourse = R.string.kr_voice_salutation_init;
			break;

		case 6:
			returnResourse = R.string.kr_voice_salutation_pause;
			break;

		case 7:
			returnResourse = R.string.kr_voice_salutation_error;
			break;

		case 10:
			returnResourse = R.string.kr_voice_salutation_reservaion;
			break;

		case 61:
			returnResourse = R.string.kr_voice_salutation_wrinkle;
			break;

		case 60:
			returnResourse = R.string.kr_voice_salutation_complete;
			break;

		case 26:
			returnResourse = R.string.kr_voice_salutation_shoes_refresh;
			break;
			
		case 27:
			returnResourse = R.string.kr_voice_salutation_shoes_dry;
			break;	
			
		// Running states use the playing greeting unless a reservation time is still set, in which
		// case they reuse the reservation greeting. Unlisted states return -1.
		case 11:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 30:
		case 31:
		case 40:
		case 50:
			if( tempreservationTimeMin == 0 && tempreservationTimeHour == 0)
			{
				returnResourse = R.string.kr_voice_salutation_playing;
			}
			else
			{
				returnResourse = R.string.kr_voice_salutation_reservaion;
			}
			break;
		default:

		}
		return returnResourse;
	}

	/**
	 * Builds the newline-separated list of voice command hints from CVoiceCmdWord entries chosen
	 * by index. State, course, option bits and Reserve are all parsed up front, so a malformed
	 * field throws before any branch is taken.
	 */
	@Override
	public StringBuffer getPossibleCmdString(CVoiceCmdWord _voiceTempWord,int _yesState,boolean _IsWrinkleCmd,boolean _IsSmartOn) {

		int iState, iCourse;
		int tempchildlockcurr = 0;
		int tempwrinklecurr = 0;
		int i_WM_option1 = 0;
		int i_WM_option2 = 0;

		int tempreservationTimeMin 			= 0;
		int tempreservationTimeHour 		= 0;


		StringBuffer resultString= null;

		iState = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		iCourse = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());

		i_WM_option1 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
		i_WM_option2 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option2());

		tempchildlockcurr = (i_WM_option1 / 1) % 2;
		tempwrinklecurr = (i_WM_option2 / 128);

		tempreservationTimeMin 			= Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		tempreservationTimeHour 		= Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));


		// Only _yesState 1100 inspects the device. Any other value takes the fixed branch at the
		// end, which returns entries 5 and 6.
		if(_yesState == 1100)
		{
			// States 0, 60 and 7 offer no commands and return null before a buffer is made.
			if(iState == 0 || iState == 60 || iState == 7)
				return null;

			resultString=new StringBuffer();


			// Child lock lists entries 3 and 2 as questions plus entry 0 and returns at once,
			// skipping every state-specific entry.
			if(tempchildlockcurr == 1)
			{
				resultString.append(_voiceTempWord.getPossibleCmdString(3)+"?");
				resultString.append('\n');
				resultString.append(_voiceTempWord.getPossibleCmdString(2)+"?");
				resultString.append('\n');
				resultString.append(_voiceTempWord.getPossibleCmdString(0));
				return resultString;
			}
			
				switch(iState){

				case 0: resultString=null;
				break;
				case 60: resultString=null;
				break;
							
				case 5:
					resultString.append(_voiceTempWord.getPossibleCmdString(2)+"?");
					break;

				case 10:
					resultString.append(_voiceTempWord.getPossibleCmdString(3)+"?");
					resultString.append('\n');
					resultString.append(_voiceTempWord.getPossibleCmdString(2)+"?");
					resultString.append('\n');
					resultString.append(_voiceTempWord.getPossibleCmdString(4));

					// Entry 1 is offered only when wrinkle care is not yet on, the current command
					// is not itself a wrinkle command, and CheckPossibleWrinkleCare returns 1,
					// which parses the entity again.
					if(tempwrinklecurr == 0 && !_IsWrinkleCmd && CheckPossibleWrinkleCare() == 1 )
					{
						resultString.append('\n');
						resultString.append(_voiceTempWord.getPossibleCmdString(1));
					}

					break;


				case 20: case 21: case 22: 	case 23: case 24: case 30:
				case 31: case 40: case 50: case 11:
					// Running states list entries 3 and 2 as questions. When a Reserve time is
					// set, entry 4 is added after them, before the optional wrinkle entry.
					if( tempreservationTimeMin == 0 && tempreservationTimeHour == 0)
					{
						resultString.append(_voiceTempWord.getPossibleCmdString(3)+"?");
						resultString.append('\n');
						resultString.append(_voiceTempWord.getPossibleCmdString(2)+"?");
						if(tempwrinklecurr == 0 && !_IsWrinkleCmd && CheckPossibleWrinkleCare() == 1 )
						{
							resultString.append('\n');
							resultString.append(_voiceTempWord.getPossibleCmdString(1));
						}

					}
					else
					{
						resultString.append(_voiceTempWord.getPossibleCmdString(3)+"?");
						resultString.append('\n');
						resultString.append(_voiceTempWord.getPossibleCmdString(2)+"?");
						resultString.append('\n');
						resultString.append(_voiceTempWord.getPossibleCmdString(4));
						if(tempwrinklecurr == 0 && !_IsWrinkleCmd && CheckPossibleWrinkleCare() == 1 )
						{
							resultString.append('\n');
							resultString.append(_voiceTempWord.getPossibleCmdString(1));
						}

					}
					break;

				case 6:
					resultString.append(_voiceTempWord.getPossibleCmdString(3)+"?");
					resultString.append('\n');
					resultString.append(_voiceTempWord.getPossibleCmdString(2)+"?");
					break;

				// State 61 lists entries 3 and 2 without question marks.
				case 61:
					resultString.append(_voiceTempWord.getPossibleCmdString(3));
					resultString.append('\n');
					resultString.append(_voiceTempWord.getPossibleCmdString(2));
					break;

					
				case 26:
							resultString.append(_voiceTempWord.getPossibleCmdString(3)+"?");
							resultString.append('\n');
							resultString.append(_voiceTempWord.getPossibleCmdString(2)+"?");
							break;
							
				case 27:
							resultString.append(_voiceTempWord.getPossibleCmdString(3)+"?");
							resultString.append('\n');
							resultString.append(_voiceTempWord.getPossibleCmdString(2)+"?");
							break;
							
				case 7: resultString=null;
				break;
				default:
				break;
				}
			
				// Whatever the state produced, even nothing for an unlisted state, a newline and
				// entry 0 close the list. For example, state 5 yields entry 2 with "?", a newline,
				// then entry 0.
				if(resultString != null)
					resultString.append('\n');
				
				if(_voiceTempWord != null)
					resultString.append(_voiceTempWord.getPossibleCmdString(0));
		}
		else
		{
			resultString=new StringBuffer();
			resultString.append(_voiceTempWord.getPossibleCmdString(5));
			resultString.append('\n');
			resultString.append(_voiceTempWord.getPossibleCmdString(6));
		}
		
		return 	resultString;	
	}


	@Override
	public int getWrinkleCareMonitorResource() {
		
		int resultStringResource = 0;
		
		// Divides WM_Option2 by 128, the same wrinkle reading used by the other wrinkle checks.
		int iWrinkleCare = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option2()) /128;
		
		// Returns 0 for course 13 or 14 and for state 26 or 27, where no wrinkle status is
		// reported. Otherwise it returns the on or off id.
		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14 ||
		   Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 26  || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 27)
		{
			resultStringResource = 0;
		}
		else
		{
			if(iWrinkleCare == 1)
			{
				resultStringResource = R.string.kr_voice_monitor_wrinkle_on;
			}
			else
			{
				resultStringResource = R.string.kr_voice_monitor_wrinkle_off;
			}
		}
		return resultStringResource;
	}		

	@Override
	public int getCheckUxStartPossibleState() {
		// Returns the no-model id on every call, so this model never reports a UX start as
		// possible.
		int _result = R.string.common_voice_uxcontrol_no_model_macro;
					
		return _result;
	}		
	
	
	@Override
	public int getTextSmartAccessPowerOff() {
		// m_UXcontrolPossible selects the smart-ready variant of the power-off access text.
		return m_UXcontrolPossible ? R.string.common_access_after_power_off_smartready_macro : R.string.common_access_after_power_off;
	}	
	
	
	@Override
	public int getIsPauseState() {
		int _result = 0;
		int _tempState = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		// Reserve is parsed before the state check, so a malformed value throws even when the
		// machine is not paused.
		int reservationTimeMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		int reservationTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
		
		
		// Only state 6 counts as a pause; every other state returns 0. A non-zero Reserve time in
		// either part selects the delay variant.
		if(_tempState == 6) // Pause
		{
			if (reservationTimeMin == 0 && reservationTimeHour == 0)
				_result = 1;		// Pause
			else
				_result = 2;		// Delay Pause				
		}
		
		return _result;
	}
	@Override
	public boolean isPossibleStartCourse() {
		// Always false, so this model never allows starting a course this way.
		boolean _result = false;
		
		return _result;
	}	

	
	
}
