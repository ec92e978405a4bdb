/*
 * Adapts RV1346AS_D_US_Class to a dryer model. It keeps one constructor per kind of hosting screen
 * and overrides the drawable, text and flag setters, along with the rows that show the monitored
 * cycle's settings. initialzingMember runs the parent setup and then these setters.
 * setmMonitorResultEntityUpdate refreshes the parent state and then rewrites the dry level,
 * temperature, time dry and signal rows. Each row parses a numeric string from
 * mMonitorResultEntity into an index into a name array on m_AccessInstance, with a few codes
 * mapped to fixed English text. A non-numeric or out-of-range code throws.
 */
package com.lg.apps.lglaundry.zh;

import android.view.View;
import android.view.ViewGroup;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class VICTOR_D_US_class extends RV1346AS_D_US_Class {

	public VICTOR_D_US_class(String washerModelName,SmartAccessActivity instance) {
		super(washerModelName, instance);
	}

	public VICTOR_D_US_class(String washerModelName,SmartAdaptActivity instance) {
		super(washerModelName, instance);
	}

	public VICTOR_D_US_class(String washerModelName,SmartDiagnosis instance) {
		super(washerModelName, instance);
	}

	public VICTOR_D_US_class(String washerModelName,LoginActivity instance) {
		super(washerModelName, instance);
	}

	public VICTOR_D_US_class(String washerModelName, IntroAct instance) {
		super(washerModelName, instance);
	}

	@Override
	protected void initialzingMember() {
		// super runs first, so the five setters below leave this model's values in place whatever
		// the parent assigned.
		super.initialzingMember();

		setPowerOffStateViewMain3BtnLaundryResID();
		setMonitorPageSwitchMain4ImgOnResID();
		setDryerStateUpdateMain5Check4Text();
		setSwitchView_Page0_Main0ImgWasherResID();
		setDryerStartMonitoring_DryerStateVal5();

	}

	@Override
	public void setmMonitorResultEntityUpdate() {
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
		m_strDryerStateUpdateMain5Check4Text = m_AccessInstance.getString(R.string.txt_damp_dry_beep);
	}

	@Override
	public void setDryerStartMonitoring_DryerStateVal5() {
		// washer stateinfo state value 5- dry
		m_DryerStateVal5 = false;
	}

	@Override
	public void WasherDryerCourseNameIcon(ViewGroup mainView) {
		// Course type 3 takes its icon and name from the dryer course type arrays. Otherwise the
		// course code picks the name: "2" gives "Perm. Press", "6" gives "Bulky/Large", and "4"
		// gives DryerCouseNameArray[4].
		if (m_AccessInstance.mDryerCourseType == 3) {
			m_AccessInstance.setCourseIcon(mainView,
					m_AccessInstance.mDryerCourseType);
			m_AccessInstance.mWasherMonitorCouseName.setText(m_AccessInstance.DryerCourseTypeArray[m_AccessInstance.mDryerCourseType]);
		} else {
			if ("2".equals(m_AccessInstance.mMonitorResultEntity
					.getCourse())) {
				m_AccessInstance.mWasherMonitorCouseName
						.setText("Perm. Press");
			} else if ("6".equals(m_AccessInstance.mMonitorResultEntity
					.getCourse())) {
				m_AccessInstance.mWasherMonitorCouseName
						.setText("Bulky/Large");
			} else {
				m_AccessInstance.mWasherMonitorCouseName
						.setText(m_AccessInstance.DryerCouseNameArray[Integer
								.parseInt(m_AccessInstance.mMonitorResultEntity
										.getCourse())]);
			}
		}

	}
	
	@Override
	public void set_main5and9_modifier1_soil_level() {
		super.set_main5and9_modifier1_soil_level();
		// The soil level slot is reused for dry level under the txt_drylevel label.
		m_Modifier1_soillevel.setModifier(m_AccessInstance.getString(R.string.txt_drylevel));
		int cyclemode = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel());
		// Dry level "3" shows "Normal", while "1" shows DryerDrylevelNameArray[1].
		if(cyclemode == 3)
			m_Modifier1_soillevel.setData("Normal");
		else
			m_Modifier1_soillevel.setData(m_AccessInstance.DryerDrylevelNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity
						.getDryLevel())]);
		m_Modifier1_soillevel.setVisible(View.VISIBLE);
	}

	@Override
	public void set_main5and9_modifier2_temp() {
		super.set_main5and9_modifier2_temp();

		m_Modifier2_temp.setModifier(m_AccessInstance.getString(R.string.txt_tempcontrol));

		// Temp "4" shows "Mid High". Other values index DryerTempNameArray, and the text goes to
		// the temperature modifier row.
		if (("4").equals(m_AccessInstance.mMonitorResultEntity
				.getTemp())) {
			m_Modifier2_temp.setData("Mid High");
		} else {
			m_Modifier2_temp
					.setData(m_AccessInstance.DryerTempNameArray[Integer
							.parseInt(m_AccessInstance.mMonitorResultEntity
									.getTemp())]);
		}

		m_Modifier2_temp.setVisible(View.VISIBLE);
	}

	@Override
	public void set_main5and9_modifier3_spin() {
		super.set_main5and9_modifier3_spin();

		m_Modifier3_spin.setModifier(m_AccessInstance.getString(R.string.txt_timedry));
		// The spin slot carries the time dry setting. For example, code "2" shows
		// DryerTimeDryArray[2].
		m_Modifier3_spin.setData(m_AccessInstance.DryerTimeDryArray[Integer
				.parseInt(m_AccessInstance.mMonitorResultEntity.getTimeDry())]);
		m_Modifier3_spin.setVisible(View.VISIBLE);

	}
	
	@Override
	public void set_main5and9_modifier6_signal() {
		super.set_main5and9_modifier6_signal();
		// signal is hidden for course type 3
		if(m_AccessInstance.mDryerCourseType != 3){
			m_Modifier6_signal.setModifier(m_AccessInstance.getString(R.string.txt_signal));
			// The signal code indexes the washer signal name array. For example, "1" shows
			// WasherSignalNameArray[1].
			m_Modifier6_signal.setData(m_AccessInstance.WasherSignalNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSignal())]);
			m_Modifier6_signal.setVisible(View.VISIBLE);
		}else{
			m_Modifier6_signal.setVisible(View.GONE);
		}
	}
}
