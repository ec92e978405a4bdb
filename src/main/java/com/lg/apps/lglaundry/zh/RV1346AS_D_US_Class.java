/*
 * Fits the shared monitoring screen to one dryer model by overriding hooks of UISettingBaseClass:
 * several hooks are emptied, the first three modifier rows show dry level, temperature control and
 * time dry values looked up from the monitor result, and rows four to six are hidden.
 * initialzingMember runs the base setup, then these hooks, and shows the wrinkle care frame;
 * setmMonitorResultEntityUpdate reruns the data-driven hooks. The hooks read and write state on
 * m_AccessInstance, such as mDryerCourseType, which DryerStateUpdate_set_mDryerCourseType narrows
 * to 0, 1 or 3 before the course name, icon and wrinkle care logic use it.
 */
package com.lg.apps.lglaundry.zh;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class RV1346AS_D_US_Class extends UISettingBaseClass {

    /**
     * Each constructor hands the model name and the calling screen to the base class, so any of
     * these screen types can build this model's settings.
     */
    public RV1346AS_D_US_Class(String mModelName, SmartAccessActivity instance) {
        super(mModelName, instance);
    }

    public RV1346AS_D_US_Class(String mModelName, SmartAdaptActivity instance){
        super(mModelName, instance);
    }

    public RV1346AS_D_US_Class( String mModelName, SmartDiagnosis instance){
        super(mModelName, instance);
    }

    public RV1346AS_D_US_Class(String mModelName, LoginActivity instance){
        super(mModelName, instance);
    }

    public RV1346AS_D_US_Class(String mModelName, IntroAct instance){
        super(mModelName, instance);
    }

    /**
     * Left empty so the base class's version does not run for this model.
     */
    @Override
    public void setPowerOffStateViewMain3BtnLaundryResID(){}

    @Override
    public void setMonitorPageSwitchMain4ImgOnResID(){}

    @Override
    protected void initialzingMember(){
        // Base initialization runs first, so the hooks after it have the last word on any member
        // both set.
        super.initialzingMember();
        setDlgMsgMain59WrinkleCare();
        this.setMonitorPageSwitchMain4ImgOnResID();
        this.setSwitchView_Page0_Main0ImgWasherResID();
        this.setDryerStartMonitoring_DryerStateVal15();
        this.set_main5and9_modifier1_soil_level();
        this.set_main5and9_modifier2_temp();
        this.set_main5and9_modifier3_spin();
        this.set_main5and9_modifier4_rinse();
        this.set_main5and9_modifier5_drylevel();
        this.set_main5and9_modifier6_signal();

        this.setDryerStartMonitoring_DryerStateVal5();
        this.setDryerStartMonitoring_DryerStateVal15();
        this.setPowerOffStateViewMain3BtnLaundryResID();


        // The wrinkle care frame and its text are made visible on every initialization for this
        // model.
        this.Dryer_Frame_WrinkleCare_Visiable(true);


    }
    @Override
    public void setSwitchView_Page0_Main0ImgWasherResID(){}


    @Override
    public void setDryerStartMonitoring_DryerStateVal15(){
        // Only ever moves the flag to true; a flag already true is left alone.
        if(m_DryerStateVal15 == false){
            m_DryerStateVal15 = true;
        }
    }

    @Override
    public void set_main5and9_modifier1_soil_level(){
        // The dry level arrives as a numeric string used as an index, e.g. "2" shows
        // DryerDrylevelNameArray[2]; a null or non-numeric string or an out-of-range index is
        // caught and shown as " - ".
        m_Modifier1_soillevel.setModifier(m_AccessInstance.getString(R.string.txt_drylevel));
        // With no monitor result only the label is set and setData is not called.
        if (m_AccessInstance.mMonitorResultEntity != null) {
            try{
                m_Modifier1_soillevel.setData(m_AccessInstance.DryerDrylevelNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel())]);
            }catch(Exception e){
                m_Modifier1_soillevel.setData(" - ");
            }
        }
        m_Modifier1_soillevel.setVisible(View.VISIBLE);
    }

    @Override
    public void set_main5and9_modifier2_temp(){
        m_Modifier2_temp.setModifier(m_AccessInstance.getString(R.string.txt_tempcontrol));
        if (m_AccessInstance.mMonitorResultEntity != null) {
            try{
                // Same index lookup and " - " fallback as the dry level row, indexed by the
                // temperature value.
                m_Modifier2_temp.setData(m_AccessInstance.DryerTempNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getTemp())]);
            }catch(Exception e){
                m_Modifier2_temp.setData(" - ");
            }
        }
        m_Modifier2_temp.setVisible(View.VISIBLE);
    }

    @Override
    public void set_main5and9_modifier3_spin(){
        m_Modifier3_spin.setModifier(m_AccessInstance.getString(R.string.txt_timedry));
        if (m_AccessInstance.mMonitorResultEntity != null) {
            try{
                m_Modifier3_spin.setData(m_AccessInstance.DryerTimeDryArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getTimeDry())]);
            }catch(Exception e){
                m_Modifier3_spin.setData(" - ");
            }
        }
        m_Modifier3_spin.setVisible(View.VISIBLE);
    }

    @Override
    public void set_main5and9_modifier4_rinse(){
        // Rows four to six are hidden for this model and their data is never set here.
        m_Modifier4_rinse.setVisible(View.GONE);

    }

    @Override
    public void set_main5and9_modifier5_drylevel(){
        m_Modifier5_drylevel.setVisible(View.GONE);
    }

    @Override
    public void set_main5and9_modifier6_signal(){
        m_Modifier6_signal.setVisible(View.GONE);
    }

    /**
     * Refreshes the three visible rows, the sixth row and the state hooks; rows four and five keep
     * the visibility set at initialization since their hooks are not called here.
     */
    @Override
    public void setmMonitorResultEntityUpdate() {
        this.set_main5and9_modifier1_soil_level();
        this.set_main5and9_modifier2_temp();
        this.set_main5and9_modifier3_spin();
        this.setDlgMsgMain59WrinkleCare();

        this.setMonitorPageSwitchMain4ImgOnResID();
        this.setSwitchView_Page0_Main0ImgWasherResID();

        this.set_main5and9_modifier1_soil_level();
        this.set_main5and9_modifier2_temp();
        this.set_main5and9_modifier3_spin();

        this.set_main5and9_modifier6_signal();
        this.setDryerStartMonitoring_DryerStateVal5();
        this.setDryerStartMonitoring_DryerStateVal15();

        this.setPowerOffStateViewMain3BtnLaundryResID();
    }

    @Override
    public void setDryerStartMonitoring_DryerStateVal5(){
        m_DryerStateVal5 = true;
    }

    @Override
    public void WasherStartMonitoring_Main5Check4(){
        // Only course type 1 reveals the check9 text, labelled from DryerCourseTypeArray[1], and
        // its LineLayout09 frame; other types leave their visibility unchanged.
        if(m_AccessInstance.mDryerCourseType == 1){
            ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.check9)).setText(m_AccessInstance.DryerCourseTypeArray[m_AccessInstance.mDryerCourseType]);
            ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.check9)).setVisibility(View.VISIBLE);
            ((FrameLayout) m_AccessInstance.mMainView5.findViewById(R.id.LineLayout09)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void DryerStateUpdate_set_mDryerCourseType(){
        try{
            // A null result entity or a non-numeric course type is caught below and also yields 0.
            m_AccessInstance.mDryerCourseType = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse_type());
            // only course types 1 and 3 are kept, anything else falls back to 0
            if( (m_AccessInstance.mDryerCourseType == 1) || (m_AccessInstance.mDryerCourseType == 3) ){
            }else{
                m_AccessInstance.mDryerCourseType = 0;
            }
        }catch(Exception e){
            m_AccessInstance.mDryerCourseType = 0;
        }
    }


    @Override
    public void DryerStateUpdate_show_options(boolean bNoOption, int ibit){
        // The no-option text shows only when bNoOption is true and ibit is 0; every other
        // combination hides it.
        if(bNoOption){
            if( ibit == 0){
                ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.txt_nonoption)).setVisibility(View.VISIBLE);
            }else{
                ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.txt_nonoption)).setVisibility(View.GONE);
            }
        }else{
            ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.txt_nonoption)).setVisibility(View.GONE);
        }
    }

    @Override
    public void SwitchView_Page5_Main5framewrinkle(boolean bCamera){
        // Wrinkle care is dimmed and disabled when any of these holds: course type 0 with course 6
        // or 14, state 14 or 2, an odd DM_Option1 (lowest bit set), or course type 1; e.g.
        // DM_Option1 "3" disables it and "4" does not. The course is parsed only when the type is
        // 0, since && stops early, and a non-numeric field throws NumberFormatException here.
        if(	(m_AccessInstance.mDryerCourseType == 0 && (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 6)) ||
                (m_AccessInstance.mDryerCourseType == 0 && (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14)) ||
                (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 14) ||
                (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 2) ||
                (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDM_Option1()) % 2 != 0) ||
                (m_AccessInstance.mDryerCourseType == 1)
                ){
            ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
            m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setEnabled(false);
            m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setEnabled(false);
        }else{
            ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
            m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setEnabled(true);
            m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setEnabled(true);
        }
        ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setText(m_AccessInstance.getString(R.string.txt_wrinkle_care_detail_dryer));
    }

    @Override
    public void WasherDryerCourseNameIcon(ViewGroup mainView){
        // Type 3 takes its name from RockyCourseTypeArray by course type and also shows the
        // temperature; other types index DryerCouseNameArray by the numeric course, and of those
        // only type 1 sets a course icon.
        if(m_AccessInstance.mDryerCourseType == 3){
            m_AccessInstance.setCourseIcon(mainView, m_AccessInstance.mDryerCourseType);
            m_AccessInstance.mWasherMonitorTemp.setText(m_AccessInstance.DryerTempNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getTemp())]);
            m_AccessInstance.mWasherMonitorCouseName.setText(m_AccessInstance.RockyCourseTypeArray[m_AccessInstance.mDryerCourseType ]);
        }else{
            if(m_AccessInstance.mDryerCourseType == 1){
                m_AccessInstance.setCourseIcon(mainView, m_AccessInstance.mDryerCourseType);
            }
            m_AccessInstance.mWasherMonitorCouseName.setText(m_AccessInstance.DryerCouseNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);
            // Course "2" replaces the array's name with a fixed label, set after the lookup so it
            // wins.
            if(m_AccessInstance.mMonitorResultEntity.getCourse().equals("2")){
                m_AccessInstance.mWasherMonitorCouseName.setText("Perm. Press Casual");
            }
        }
    }

    @Override
    public void Dryer_Frame_WrinkleCare_Visiable(boolean bVisiable){
        // One flag drives both views together: VISIBLE when true, GONE when false.
        m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setVisibility(bVisiable?View.VISIBLE:View.GONE);
        m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setVisibility(bVisiable?View.VISIBLE:View.GONE);
    }

    @Override
    public String MainView5_PauseText(){
        // Joins the wrinkle care and pause strings with a single space.
        return m_AccessInstance.getString(R.string.txt_wrinkle_care) + " "+ m_AccessInstance.getString(R.string.txt_pause);
    }

}
