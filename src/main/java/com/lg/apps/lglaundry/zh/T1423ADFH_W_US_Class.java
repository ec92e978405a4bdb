/*
 * Per-model display settings for a washer, built on UISettingBaseClass: it overrides base hooks to
 * choose drawable resource IDs, hide the wrinkle-care views, gate the reservation button and show
 * course-type labels. The hooks read monitor data from m_AccessInstance.mMonitorResultEntity and
 * write to views and fields on that same host instance. WasherDryerCourseNameIcon stores
 * mWasherCourseType on the host, and the Main5/Main9 check4 hooks later read it. The temperature
 * and spin modifier getters are deliberately crossed over.
 */
package com.lg.apps.lglaundry.zh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

//Rocky+T1423ADFH_W
public class T1423ADFH_W_US_Class extends UISettingBaseClass {
	public T1423ADFH_W_US_Class() {		
		super();
	}
	
	/**
	 * Each constructor hands the model name and its host screen to the base class; they differ
	 * only in the host type.
	 */
	public T1423ADFH_W_US_Class(String szModelName, SmartAccessActivity objAccessInstance) {
		super(szModelName, objAccessInstance);
	}
	public T1423ADFH_W_US_Class(String szModelName, SmartAdaptActivity objAccessInstance) {
		super(szModelName, objAccessInstance);
	}
	public T1423ADFH_W_US_Class(String szModelName, SmartDiagnosis objAccessInstance) {
		super(szModelName, objAccessInstance);
	}
	public T1423ADFH_W_US_Class(String szModelName, LoginActivity objAccessInstance) {
		super(szModelName, objAccessInstance);
	}
	public T1423ADFH_W_US_Class(String szModelName, IntroAct objAccessInstance) {
		super(szModelName, objAccessInstance);
	}
	
	@Override
	protected void initialzingMember() {
		// Runs the base initialization first, so the four model-specific resource setters below
		// are applied after it.
		super.initialzingMember();
		
		setHandlerPwrOffSuccessMain8ImgOffResID();			//Main8ImgOffSuccessResID
		setPowerOffStateViewMain3BtnLaundryResID();	//Main3BtnOffResID		
		setMonitorPageSwitchMain4ImgOnResID();			//Main4ImgOn
		setSwitchView_Page0_Main0ImgWasherResID();		//Main0ImgWasher
	}
	
	
	@Override
	public void setHandlerPwrOffSuccessMain8ImgOffResID(){
		// The power-off success image and the power-off state button (below) use the same off
		// drawable.
		m_iPwrOffMain8ImgOffSuccessResID =  R.drawable.ic_smart_access_rocky_washer_off;
	}
	@Override
	public void setPowerOffStateViewMain3BtnLaundryResID(){
		m_iPowerOffStateViewMain3BtnLaundryResID = R.drawable.ic_smart_access_rocky_washer_off;
	}
	@Override
	public void setMonitorPageSwitchMain4ImgOnResID(){
		m_iMonitorPageSwitchMain4ImgOnResID = R.drawable.ic_smart_access_rocky_washer;
	}
	/**
	 * Left empty, so this model keeps whatever washer image ID the base class holds.
	 */
	@Override
	public void setSwitchView_Page0_Main0ImgWasherResID(){		
	}
	
	
	@Override
	public void WasherReservationUsState_Main9BtnReserveVisible(int mCurrentMinute /*최신예약(분)*/, 
			int WasherRunDeviceError ){
		// The course flag is cleared when the parsed state equals 0x7 or any device error is
		// reported; the reservation button is then disabled. getState() must hold an integer
		// string, or parseInt throws.
		boolean bCourse_Mode = true;
		
		//===== 수정모터링할때 예약버튼 옆에 모듈이 깜빡이는 부분 (동작전에 깜빡임) ===
		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState())==0x7 || WasherRunDeviceError != 0)  bCourse_Mode = false;		
		if(bCourse_Mode){
			// After an applied change, the change is reported, and the flag and stored time are
			// reset. Setting oldReservationTime to 0 also skips the next check on this pass.
			if(m_AccessInstance.mIsApplyDelayChange /*적용 버튼을 눌러 예약시간을 변경(적용)했을 경우만 true*/){
				DebugLog.e("kang","=============== WasherReservationUsState_Main9BtnReserveVisible - 1");			
				m_AccessInstance.reservationChangedComplete(); // 예약이 바뀌었을경우 바뀌었다. 판단
				m_AccessInstance.mIsApplyDelayChange = false;
				m_AccessInstance.oldReservationTime = 0;
			}
			
			// A change is reported only when the times differ by more than one minute. For
			// example, old 120 and current 118 differ by 2, which is reported, while 120 and 119
			// are not. A stored value of 0 means no earlier time is recorded.
			if(m_AccessInstance.oldReservationTime != 0 && ((m_AccessInstance.oldReservationTime - mCurrentMinute ) > 1 || (m_AccessInstance.oldReservationTime - mCurrentMinute ) < -1) /*이전예약시간과  현재예약시간의 차이가 나야만 예약switch에 불이 들어옴*/){
				DebugLog.e("kang","=============== WasherReservationUsState_Main9BtnReserveVisible - 2");			
				m_AccessInstance.reservationChangedComplete();  //예약이 바뀌었다. 판단				
				m_AccessInstance.oldReservationTime = 0;
			}
			DebugLog.e("kang","=============== WasherReservationUsState_Main9BtnReserveVisible - 3");
		}else{
			Button btnResrve = (Button) m_AccessInstance.mMainView9.findViewById(R.id.btn_reserve);
			btnResrve.setEnabled(false);
		}
	}
	@Override
	public void WasherReservationUsState_Main9framewrinkleVisible(boolean bEnable){
		// Passes straight through to the base behaviour.
		super.WasherReservationUsState_Main9framewrinkleVisible(bEnable);
	}
	
	
	@Override
	public void WasherReservationUsState_Main9Check4(){
		// Only course type 1 shows the extra line and the check4 label, whose text is
		// DryerCourseTypeArray indexed by the course type; other types leave these views
		// untouched.
		if(m_AccessInstance.mWasherCourseType == 1){
			FrameLayout viewline = (FrameLayout) m_AccessInstance.mMainView9.findViewById(R.id.LineLayout04);
			viewline.setVisibility(View.VISIBLE);
			TextView extraview = (TextView) m_AccessInstance.mMainView9.findViewById(R.id.check4);
			extraview.setVisibility(View.VISIBLE);
			extraview.setText(m_AccessInstance.DryerCourseTypeArray[m_AccessInstance.mWasherCourseType]);
	
		}
	}
	
	
	@Override
	public void WasherStartMonitoring_Main5Check4(){
		if(m_AccessInstance.mWasherCourseType == 1){
			// The course name is indexed by the parsed course number from the monitor data.
			m_AccessInstance.mWasherMonitorCouseName.setText(m_AccessInstance.WasherCouseNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);
			TextView extraview = (TextView) m_AccessInstance.mMainView5.findViewById(R.id.check4);
			extraview.setVisibility(View.VISIBLE);
			extraview.setText(m_AccessInstance.DryerCourseTypeArray[m_AccessInstance.mWasherCourseType]);
			
			FrameLayout viewline5 = (FrameLayout) m_AccessInstance.mMainView5.findViewById(R.id.LineLayout06);;
			viewline5.setVisibility(View.VISIBLE);
		}
	}
	
	
	@Override
	public void showRemainTime(int remainMin, int remainHour, int resMin/*예약(분)*/, int resHour /*예약(시간)*/){
		// With no reservation, 1 h 15 m remaining gives 75 minutes. With a 2 h 30 m reservation,
		// the same run time is added on top: 150 + 75 = 225 minutes.
		if((resMin == 0) && (resHour == 0))  m_AccessInstance.showRemainTime(remainHour * 60 + remainMin); //현재동작에 대한 남은시간 보여줌
		else  m_AccessInstance.showRemainTime(resHour * 60 + resMin + remainMin + remainHour * 60); // 예약설정에 대한 남은시간 보여줌
	}
	
	
	@Override
	public void setmMonitorResultEntityUpdate(){
		// The soak text and modifier 6 signal are refreshed after the base update.
		super.setmMonitorResultEntityUpdate();
		
		set_main5and9_modifier6_signal();
		setOptionSoak_Main5And9Check14Text();
	}
	
	
	@Override
	public void WasherDryerCourseNameIcon( ViewGroup objViewGroup ){
		super.WasherDryerCourseNameIcon(objViewGroup);	
		// The parsed course type is saved on the host so the later check4 hooks can read it. Type
		// 3 takes its name from RockyCourseTypeArray. Type 1 uses the course name and also shows
		// the check4 label and line.
		m_AccessInstance.mWasherCourseType 	=	Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse_type()); // spin 동작 여부 체크
		if(m_AccessInstance.mWasherCourseType == 3){
			m_AccessInstance.setCourseIcon(objViewGroup,m_AccessInstance.mWasherCourseType);			
			((TextView) objViewGroup.findViewById(R.id.couse_name)).setText(m_AccessInstance.RockyCourseTypeArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse_type())]);
		}else if(m_AccessInstance.mWasherCourseType == 1){		
			m_AccessInstance.setCourseIcon(objViewGroup,m_AccessInstance.mWasherCourseType);
			((TextView) objViewGroup.findViewById(R.id.couse_name)).setText(m_AccessInstance.WasherCouseNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);
			
			TextView extraview = (TextView) objViewGroup.findViewById(R.id.check4);
			extraview.setVisibility(View.VISIBLE);
			extraview.setText(m_AccessInstance.DryerCourseTypeArray[m_AccessInstance.mWasherCourseType]);
			
			FrameLayout viewline5 = (FrameLayout) objViewGroup.findViewById(R.id.LineLayout06);;
			viewline5.setVisibility(View.VISIBLE);
		}
	}
	
	
	
	
	@Override
	public void WasherStateUpdate_Main5framewrinkleVisible() {		
		//롹키 인경우는 아래와 같이 함.
		m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setVisibility(View.GONE);
		m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setVisibility(View.GONE);		
	}
	
	@Override
	public void setOptionSoak_Main5And9Check14Text(){		
		try {
			// For example, a soak value of "2" yields the soak label, a space and
			// WasherSoakNameArray[2]. A parse failure or bad index falls back to the bare soak
			// label.
			m_strWasherStateUpdateMain5Check14Text = 
						m_AccessInstance.getString(R.string.txt_soak)+ " "+m_AccessInstance.WasherSoakNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSoak())];
		} catch (Exception e) {
			m_strWasherStateUpdateMain5Check14Text =  m_AccessInstance.getString(R.string.txt_soak);
		}				
	}
	
	//Wrinkle_Care 에 대해서 별도로 코딩을 안함
	@Override
	public void  DryerState_Frame_wrinkle(ViewGroup mainView, boolean bEnable ){
		// bEnable is not consulted; both views are always hidden.
		mainView.findViewById(R.id.frame_wrinkle).setVisibility(View.GONE);
		mainView.findViewById(R.id.txt_wrinkle).setVisibility(View.GONE);
	}
	
	
	//Rocky Temp 는 spin 데이터를 사용
	@Override
	public CModifierAndDataSet get_main5and9_modifier2_temp(){
		// Temperature returns the base spin data and spin returns the base temperature data.
		// Calling super reaches the base method directly, so neither override calls back into the
		// other.
		return super.get_main5and9_modifier3_spin();
	}
	//Rocky Spin 은 temp 데이터를 사용
	@Override
	public CModifierAndDataSet get_main5and9_modifier3_spin(){
		return super.get_main5and9_modifier2_temp();
	}
	
	
}
