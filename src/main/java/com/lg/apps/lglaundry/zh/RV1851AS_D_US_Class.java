/*
 * Dryer settings for one model's monitoring screen, built on RV1346AS_D_US_Class.
 * initialzingMember picks images, a check-box label and a state flag once.
 * setmMonitorResultEntityUpdate rebuilds the status rows from
 * m_AccessInstance.mMonitorResultEntity on each update; the row overrides call the parent first
 * and then replace its rows. Each row turns a numeric string from that entity into a display name
 * by parsing it and indexing one of m_AccessInstance's name arrays. Those strings must therefore
 * be decimal numbers within the arrays' bounds, or parseInt or the array access throws.
 */
package com.lg.apps.lglaundry.zh;

import android.view.View;
import android.view.ViewGroup;

import com.lg.apps.lglaundry.SmartDiagnosis;

/**
 * 执行类的命名规则按“机型_D(诊断Dryer)_US(美国语言)_Class”的形式命名。
 */
public class RV1851AS_D_US_Class extends RV1346AS_D_US_Class {

	public RV1851AS_D_US_Class(String deviceType, SmartAccessActivity aAct) {
		super(deviceType, aAct);
	}
	
	public RV1851AS_D_US_Class(String deviceType, SmartAdaptActivity aAct) {
		super(deviceType, aAct);
	}
	
	public RV1851AS_D_US_Class(String deviceType, SmartDiagnosis aAct) {
		super(deviceType, aAct);
	}
	
	public RV1851AS_D_US_Class(String deviceType, LoginActivity aAct) {
		super(deviceType, aAct);
	}
	
	public RV1851AS_D_US_Class(String deviceType, IntroAct aAct) {
		super(deviceType, aAct);
	}

	@Override
	protected void initialzingMember() {
		// The parent runs first, so the setters below overwrite its values instead of being
		// overwritten by them. setSwitchView_Page0_Main0ImgWasherResID is not overridden here and
		// keeps the inherited behaviour.
		super.initialzingMember();
		setPowerOffStateViewMain3BtnLaundryResID();
		setMonitorPageSwitchMain4ImgOnResID();
		setDryerStateUpdateMain5Check4Text();
		setSwitchView_Page0_Main0ImgWasherResID();
		setDryerStartMonitoring_DryerStateVal5();
	}
	
	@Override
	public void setmMonitorResultEntityUpdate() {
		// Parent rows are built first; the four overrides below then restyle rows 1, 2, 3 and 6
		// from the same status entity.
		super.setmMonitorResultEntityUpdate();
		set_main5and9_modifier1_soil_level();
		set_main5and9_modifier2_temp();
		set_main5and9_modifier3_spin();
		set_main5and9_modifier6_signal();
	}
	
	@Override
	public void setPowerOffStateViewMain3BtnLaundryResID() {
		m_iPowerOffStateViewMain3BtnLaundryResID = R.drawable.ic_smart_access_skylab_dryer_off;
	}
	
	@Override
	public void setMonitorPageSwitchMain4ImgOnResID() {
		m_iMonitorPageSwitchMain4ImgOnResID = R.drawable.ic_smart_access_skylab_dryer;
	}
	
	@Override
	public void setDryerStateUpdateMain5Check4Text() {
		m_strDryerStateUpdateMain5Check4Text = m_AccessInstance.getString(R.string.txt_damp_dry_signal);
	}
	
	@Override
	public void setDryerStartMonitoring_DryerStateVal5() {
		// This model always starts with the flag false, whatever the parent set.
		m_DryerStateVal5 = false;
	}

	@Override
	public void WasherDryerCourseNameIcon(ViewGroup vgView) {
    	 // Course type 3 selects the Skylab icon and names. A course number at or past the end of
    	 // DryerSkylabDownCourseArray falls back to the type's own name, DryerCourseTypeArray[3],
    	 // instead of indexing out of range.
    	 if(m_AccessInstance.mDryerCourseType == 3){
    		 m_AccessInstance.setCourseIcon(vgView, m_AccessInstance.mDryerCourseType);
    		 if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) >= m_AccessInstance.DryerSkylabDownCourseArray.length){
    			 m_AccessInstance.mWasherMonitorCouseName.setText(m_AccessInstance.DryerCourseTypeArray[m_AccessInstance.mDryerCourseType]);//Skylab Perm.Press, Bulky, Sanitary, Towel
    		 }else{
    			 m_AccessInstance.mWasherMonitorCouseName.setText(m_AccessInstance.DryerSkylabDownCourseArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);//Skylab Down Course

    		 }

		 }else{
    		 // Courses 2 and 6 get fixed English names in place of the array entries; any other
    		 // course, for example "7", shows DryerCouseNameArray[7].
    		 if("2".equals(m_AccessInstance.mMonitorResultEntity.getCourse())){//Perm Press
    			 m_AccessInstance.mWasherMonitorCouseName.setText("Perm. Press");
    		 }else if("6".equals(m_AccessInstance.mMonitorResultEntity.getCourse())){//Bulky/Large
    			 m_AccessInstance.mWasherMonitorCouseName.setText("Bulky/Large");
    		 }else{
    			 m_AccessInstance.mWasherMonitorCouseName.setText(m_AccessInstance.DryerCouseNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);
    		 }
    	 }	
	}
	
	@Override
	public void set_main5and9_modifier1_soil_level() {
		super.set_main5and9_modifier1_soil_level();
		m_Modifier1_soillevel.setModifier(m_AccessInstance.getString(R.string.txt_drylevel));
		// Dry level 3 is shown as the literal "Normal"; any other level, for example 1, shows
		// DryerDrylevelNameArray[1].
		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel()) == 3){
			m_Modifier1_soillevel.setData("Normal");
		}else{
			m_Modifier1_soillevel.setData(m_AccessInstance.DryerDrylevelNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel())]);
		}
		m_Modifier1_soillevel.setVisible(View.VISIBLE);
	}
	
	@Override
	public void set_main5and9_modifier2_temp() {
		super.set_main5and9_modifier2_temp();
		// Every temperature value other than "4" indexes DryerTempNameArray directly.
		if("4".equals(m_AccessInstance.mMonitorResultEntity.getTemp())){//Mid High
			m_Modifier2_temp.setData("Mid High");
		}else{
			m_Modifier2_temp.setData(m_AccessInstance.DryerTempNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getTemp())]) ;
		}
		m_Modifier1_soillevel.setVisible(View.VISIBLE);
	}
	
	@Override
	public void set_main5and9_modifier3_spin() {
		super.set_main5and9_modifier3_spin();
		// Row 3 is reused for the time-dry setting, labelled txt_timedry, by indexing
		// DryerTimeDryArray with getTimeDry().
		m_Modifier3_spin.setModifier(m_AccessInstance.getString(R.string.txt_timedry));
		m_Modifier3_spin.setData(m_AccessInstance.DryerTimeDryArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getTimeDry())]);
		m_Modifier3_spin.setVisible(View.VISIBLE);
	}
	
	@Override
	public void set_main5and9_modifier6_signal() {
		super.set_main5and9_modifier6_signal();
		// The signal row appears only outside course type 3. For that type it is removed from the
		// layout with GONE, not just made invisible.
		if(m_AccessInstance.mDryerCourseType != 3){
			m_Modifier6_signal.setModifier(m_AccessInstance.getString(R.string.txt_signal));
			m_Modifier6_signal.setData(m_AccessInstance.WasherSignalNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSignal())]);
			m_Modifier6_signal.setVisible(View.VISIBLE);
		}else{
			m_Modifier6_signal.setVisible(View.GONE);
		}
	}
	
}
