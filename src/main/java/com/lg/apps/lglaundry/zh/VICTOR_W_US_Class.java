/*
 * Supplies one washer model's resource IDs, labels and Fresh Care (wrinkle) rules on top of
 * T1423ADFH_W_US_Class by overriding its setter hooks. initialzingMember runs the base setup and
 * then stores this model's images, option texts, state flag and message code.
 * setmMonitorResultEntityUpdate repeats a similar set after each monitoring refresh, adding the
 * dialog texts and the temperature and signal modifiers. Every value is read from
 * m_AccessInstance.mMonitorResultEntity as a numeric string and parsed on each call, and the
 * results are written into views held by the access instance, mostly mMainView5 and mMainView9.
 * The reservation hooks keep the reservation equal to the current remain time and do nothing when
 * Main9Check4 is called.
 */
package com.lg.apps.lglaundry.zh;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class VICTOR_W_US_Class extends T1423ADFH_W_US_Class{

	/**
	 * Each argument constructor passes the model name and calling screen straight to the matching
	 * base constructor; the no-argument one runs only the base default constructor.
	 */
	public VICTOR_W_US_Class(String strModelName, SmartAccessActivity instanceName) {
		super(strModelName, instanceName);
	}

	public VICTOR_W_US_Class() {
	}
	
	public VICTOR_W_US_Class(String strModelName, LoginActivity instanceName) {
		super(strModelName,instanceName);
	}
	
	public VICTOR_W_US_Class(String strModelName, IntroAct instanceName) {
		super(strModelName,instanceName);
	}
	
	public VICTOR_W_US_Class(String strModelName,SmartAdaptActivity instanceName){
		super(strModelName,instanceName);
	}
	public VICTOR_W_US_Class(String strModelName,SmartDiagnosis instanceName){
		super(strModelName,instanceName);
	}

	@Override
	protected void initialzingMember() {			// 초기화 작업을 진행한다. 
		// The base setup runs first so the values stored by the setters below are the ones left in
		// place for this model.
		super.initialzingMember();
		setHandlerPwrOffSuccessMain8ImgOffResID();
		setPowerOffStateViewMain3BtnLaundryResID();	
		setMonitorPageSwitchMain4ImgOnResID();
		setSwitchView_Page0_Main0ImgWasherResID();
		
		setOptionSoak_Main5And9Check14Text();
		setOptionRinse_Main5And9Check9Text();
		
		setWasherStartMonitoring_WasherStateVal13();	//setWasherStartMonitoring_WasherStateVal13() 에서 m_WasherStateVal13를 지정해 준다.
		setretCdProcessMsgWhat(); 		//[retcode] retcode 에 따른 Process msg 를 설정한다.
		
	}
	
	@Override
	public void setmMonitorResultEntityUpdate(){		// Monitoring 관련된 부분만 Update 한다. 
		// As in initialzingMember, the base update runs first and the overrides then replace the
		// fields it filled.
		super.setmMonitorResultEntityUpdate();
		setHandlerPwrOffSuccessMain8ImgOffResID();
		setDlgTitleMain59WrinkleCare();
		setDlgMsgMain59WrinkleCare();
		setPowerOffStateViewMain3BtnLaundryResID();	
		setMonitorPageSwitchMain4ImgOnResID();
		
		setOptionSoak_Main5And9Check14Text();
		setOptionRinse_Main5And9Check9Text();
		
		set_main5and9_modifier2_temp();
		set_main5and9_modifier6_signal();
	}
	
	@Override
	public void set_main5and9_modifier6_signal()
	{
		m_Modifier6_signal.m_strTextModifier = m_AccessInstance.getString(R.string.txt_signal) +" :";

		try {
			// The signal string is parsed and used as an index into WasherSignalNameArray, so "2"
			// shows element 2; a null or non-numeric string or an index past the end is caught and
			// shows "-".
			m_Modifier6_signal.m_strTextData = m_AccessInstance.WasherSignalNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSignal())];
		} catch (Exception e) {
			m_Modifier6_signal.m_strTextData = "-";
		}
		
		m_Modifier6_signal.setVisible(0);
	}
	
	// Reservation time starts out as the current remain time.
	@Override
	public UISettingBaseClass.CReservationTime WasherReservationUsState_CalcTime(int currentRemainTimeMin, int currentRemainTimeHour, int newRemainTimeMin, int newRemainTimeHour) {

		// Only the current remain time is used: 1 h 25 min gives 85 for both fields, and the new
		// remain time arguments are ignored.
		UISettingBaseClass.CReservationTime rt = new UISettingBaseClass.CReservationTime();
		// Init First Reservation Time
		rt.m_iReservationTime = currentRemainTimeHour * 60 + currentRemainTimeMin;		//First Reservation Time init to be current remain time.
		rt.m_iNewReservationTime = rt.m_iReservationTime;								//Init New Reservation Time first with ReservationTime(Current Remain Time).
		
		return rt;
	}
	
	@Override
	public void WasherReservationUsState_Main9Check4(){
		//Do nothing
	}
	
	@Override
	public void setHandlerPwrOffSuccessMain8ImgOffResID(){
		m_iPwrOffMain8ImgOffSuccessResID = R.drawable.ic_smart_access_skylab_washer_off;
	}
	
	@Override
	public void setDlgTitleMain59WrinkleCare(){
		m_strDlgTitleMain59WrinkleCare = m_AccessInstance.getString(R.string.txt_fresh_care);
		
	}
	
	@Override
	public void setDlgMsgMain59WrinkleCare(){
		
		m_strDlgMsgMain59WrinkleCare = m_AccessInstance.getString(R.string.txt_fresh_question_Dryer);
	}
	
	@Override
	public void setHandlerFinishMonitor(){		//각 제품들에서 Fresh Care 의 현상태의 Text 표시가 다를 수 있다. 
		// Integer division by 128 is 1 only for values 128 to 255: "130" picks the Fresh Care
		// title, while "100" or "300" show "Wrinkle Care". A non-numeric option string throws out
		// of this method because nothing catches it here.
		if ((Integer.parseInt((m_AccessInstance.mMonitorResultEntity.getWM_Option2()))/128) == 1)
		{
			m_AccessInstance.SetWrinkleCareView(m_AccessInstance.getString(R.string.txt_fresh_care_title), m_AccessInstance.mMainView5, false);
		}
		else 	
		{
			m_AccessInstance.SetWrinkleCareView("Wrinkle Care", m_AccessInstance.mMainView5, false);
		}
				
	}
	
	@Override
	public void setWasherStartMonitoring_WasherStateVal13(){
		m_WasherStateVal13 = false;
	}
	
	@Override
	public void setPowerOffStateViewMain3BtnLaundryResID(){
		m_iPowerOffStateViewMain3BtnLaundryResID = R.drawable.ic_smart_access_skylab_washer_off;
	}
	
	@Override
	public void setMonitorPageSwitchMain4ImgOnResID(){
		m_iMonitorPageSwitchMain4ImgOnResID = R.drawable.ic_smart_access_skylab_washer;
	}
	
	@Override
	public void setOptionSoak_Main5And9Check14Text(){
		m_strWasherStateUpdateMain5Check14Text = m_AccessInstance.getString(R.string.txt_soak);
	}
	
	@Override
	public void setOptionRinse_Main5And9Check9Text(){
		// Delegates to the base method, so this model keeps the base rinse text.
		super.setOptionRinse_Main5And9Check9Text();
	}
	
	// Fresh Care is disabled for course 12, state 2 or an error, and hidden in state 7.
	@Override
	public void WasherReservationUsState_FreshCareMain9framewrinkleVisible(int error)       
	{
		// The disable test is checked first, so state 7 together with an error or course 12 is
		// disabled rather than hidden. No branch sets visibility back, so a frame hidden here
		// stays hidden until other code restores it.
		if((Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 12) || (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 2)|| error != 0 )
		{
			m_AccessInstance.mMainView9.findViewById(R.id.frame_wrinkle).setEnabled(false);
			((TextView) m_AccessInstance.mMainView9.findViewById(R.id.txt_wrinkle)).setEnabled(false);
			m_AccessInstance.mMainView9.findViewById(R.id.btn_wrinkle).setEnabled(false);
		}
		else if( (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 7))
		{
			m_AccessInstance.mMainView9.findViewById(R.id.frame_wrinkle).setVisibility(View.GONE);
			((TextView) m_AccessInstance.mMainView9.findViewById(R.id.txt_wrinkle)).setVisibility(View.GONE);

		}
		else
		{
			m_AccessInstance.mMainView9.findViewById(R.id.frame_wrinkle).setEnabled(true);
			((TextView)m_AccessInstance.mMainView9.findViewById(R.id.wrinkleText)).setText("Fresh Care");
			((TextView)m_AccessInstance.mMainView9.findViewById(R.id.txt_wrinkle)).setText(m_AccessInstance.getString(R.string.txt_fresh_care_detail));
			((TextView)m_AccessInstance.mMainView9.findViewById(R.id.txt_wrinkle)).setEnabled(true);
			m_AccessInstance.mMainView9.findViewById(R.id.btn_wrinkle).setEnabled(true);
		}
	}

	@Override
	public void WasherReservationUsState_Main9framewrinkleVisible(boolean status){
		super.WasherReservationUsState_Main9framewrinkleVisible(status);
	}

	@Override
	public void SwitchView_Page5_Main5framewrinkle(boolean modelWasherTubcleanBit){       

		// Uses the same course and state tests as the Main9 version, but on mMainView5, with no
		// error input, and it leaves btn_wrinkle unchanged.
		if( (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 12) || (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 2) )
		{
			m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setEnabled(false);
			m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setEnabled(false);
		}
		else if( (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 7))
		{
			m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setVisibility(View.GONE);
			m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setVisibility(View.GONE);
		}
		else
		{
			m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setEnabled(true);
			((TextView)m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setText("Fresh Care");
			((TextView)m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setText(m_AccessInstance.getString(R.string.txt_fresh_care_detail));
			m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setEnabled(true);
		}
	}	

	@Override
	public void setretCdProcessMsgWhat(){
		m_iretCdProcessMsgWhat = 25;
	}

	@Override
	public void DryerState_Frame_wrinkle(ViewGroup view, boolean status) {
		// If WM_Option1 fails to parse, both values stay 0; if only WM_Option2 fails, option 1
		// keeps its parsed value and option 2 becomes 0.
		int washOptionNumber1 = 0, washOptionNumber2 = 0, optionChildLock = 0, optionFreshCare = 0;

		if (m_AccessInstance.mMonitorResultEntity != null) {
			try {
				washOptionNumber1 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
				washOptionNumber2 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option2());

			} catch (Exception e) {
				washOptionNumber2 = 0;
			}

			// The child-lock flag is the lowest bit of option 1: "5" gives 1, which dims the text
			// and disables the button whatever status says.
			optionChildLock = washOptionNumber1 % 2;
			optionFreshCare = washOptionNumber2 / 128;
			
			view.findViewById(R.id.frame_wrinkle).setEnabled(status);
			((TextView) view.findViewById(R.id.txt_wrinkle)).setEnabled(status);
			if (optionChildLock == 1) {
				((TextView) m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
				((Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
			}else{
				if(status){
					((TextView) m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
				}else{
					((TextView) m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
				}
				((Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(status);
			}
			
			
		}

		// A checked wrinkle option always shows the dimmed "on" background; otherwise status picks
		// the normal or dimmed "off" background.
		if (m_AccessInstance.mWrinklechk) {
			view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_on_dim);
		} else {
			if(status)
				view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_off);
			else
				view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_dim);
		}
		
		// Tub clean course: the button stays disabled
		if(m_AccessInstance.mMonitorResultEntity != null){
			// This test runs last, so for course type 0 with course 12 it overrides any enabling
			// done above. A non-numeric course or course type throws here without being caught.
			if( (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse_type()) == 0)
			&&	(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 12)){
				DebugLog.e("","---------------------------------------------------------------------------");
				DebugLog.e("","------------  COURSE_TUBCLEAN COURSE_TUBCLEAN COURSE_TUBCLEAN    ---------------------");
				DebugLog.e("","---------------------------------------------------------------------------");
				((Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
			}
		}
	}	
	
	@Override
	public void set_main5and9_modifier2_temp()
	{
		super.set_main5and9_modifier2_temp();
		// The base method runs first, and then its label and data are replaced.
		m_Modifier2_temp.setModifier("Wash Temp. :");
		try {
			// The WTemp string is an index into WasherTempNameVictorArray, so "1" shows element 1;
			// any parse, null or range failure shows "-".
			m_Modifier2_temp.setData(m_AccessInstance.WasherTempNameVictorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWTemp())]);
		} catch (Exception e) {
			m_Modifier2_temp.setData("-");
		}
		
		m_Modifier2_temp.setVisible(0);
	}
	
	@Override
	// WasherDryerCourseNameIcon 에서 CourseName 설정방법 변경(Victor 단독 course name id) 
	public void WasherDryerCourseNameIcon(ViewGroup mainView) {
		// Course type 3 takes the name from DryerCourseTypeArray, indexed by the course type.
		// Otherwise courses 3, 5 and 8 get fixed labels, course 6 shows WasherCouseNameArray[14],
		// and any other course such as "2" indexes that array directly.
		if (m_AccessInstance.mWasherCourseType == 3) {
			((TextView) mainView.findViewById(R.id.couse_name)).setText(m_AccessInstance.DryerCourseTypeArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse_type())]);
		}else{
				if ("3".equals(m_AccessInstance.mMonitorResultEntity.getCourse())) { // perm press
					((TextView) mainView.findViewById(R.id.couse_name)).setText("Perm. Press");
				} else if ("5".equals(m_AccessInstance.mMonitorResultEntity.getCourse())) { // hand wash/wool
					((TextView) mainView.findViewById(R.id.couse_name)).setText("Hand Wash/Wool");
				} else if ("6".equals(m_AccessInstance.mMonitorResultEntity.getCourse())) { // cotton
					((TextView) mainView.findViewById(R.id.couse_name)).setText(m_AccessInstance.WasherCouseNameArray[14]);
				} else if ("8".equals(m_AccessInstance.mMonitorResultEntity.getCourse())) { // bulky/large
					((TextView) mainView.findViewById(R.id.couse_name)).setText("Bulky/Large");
				} else {
					((TextView) mainView.findViewById(R.id.couse_name)).setText(m_AccessInstance.WasherCouseNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);
				}
			}
	}
	
	@Override
	public void showRemainTime(int remainTimeMin, int remainTimeHour, int reservationTimeMin, int reservationTimeHour) {
		// A reservation of 0 h 0 min means none is set, so the remain time is shown (1 h 5 min
		// gives 65). Otherwise the reservation is shown instead, so 2 h 30 min gives 150.
		if ((reservationTimeMin == 0) && (reservationTimeHour == 0)) { // Not use reservation
			m_AccessInstance.showRemainTime(remainTimeHour * 60 + remainTimeMin);
		} else {
			m_AccessInstance.showRemainTime(reservationTimeHour * 60 + reservationTimeMin);
		}
		
	}
	
	@Override
	public void WasherStateUpdate_Main5framewrinkleVisible(){
		((FrameLayout)m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle)).setVisibility(View.VISIBLE);	((TextView)m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setVisibility(View.VISIBLE);
		((FrameLayout)m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle)).setEnabled(true);	((TextView)m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setEnabled(true);
		
	}
}
