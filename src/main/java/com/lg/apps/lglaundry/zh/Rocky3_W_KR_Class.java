/*
 * Specializes the parent appliance class for one washer model's monitor screens and voice control.
 * The UI setters fill or hide option rows, icons, buttons and layouts on the activity's main views
 * using values parsed from m_AccessInstance.mMonitorResultEntity. The voice methods read the state
 * code, WM_Option1 bits, course and reserve time and turn them into a string resource ID, a small
 * numeric code, or a newline-separated list of command phrases. Each method parses the entity's
 * string fields on every call, so the entity must be set and its fields must be numeric first.
 * setmMonitorResultEntityUpdate runs the parent refresh before the per-row setters.
 * getPossibleCmdString relies on getCheckUxStartPossibleState and getStateForPause.
 */
package com.lg.apps.lglaundry.zh;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

/**
 * Inherits from FR4349MAFZ_W_KR_Class and overrides its hooks to supply this model's resources,
 * row visibility and voice-state rules.
 */
public class Rocky3_W_KR_Class extends FR4349MAFZ_W_KR_Class{

	public Rocky3_W_KR_Class() {
		super();
	}

	/**
	 * Every constructor only forwards to the superclass constructor that takes the same activity
	 * type.
	 */
	public Rocky3_W_KR_Class(String modelName,SmartAccessActivity Access) {
		super(modelName,Access);
	}

	public Rocky3_W_KR_Class(String modelName,SmartAdaptActivity Access) {
		super(modelName,Access);
	}
	
	public Rocky3_W_KR_Class(String modelName,SmartDiagnosis Access) {
		super(modelName,Access);
	}
	
	public Rocky3_W_KR_Class(String modelName,LoginActivity Access) {
		super(modelName,Access);
	}
	
	public Rocky3_W_KR_Class(String modelName,IntroAct Access) {
		super(modelName,Access);
	}
	
	/**
	 * Called on every refresh from setmMonitorResultEntityUpdate, so the dry-level row stays
	 * hidden however the parent set it.
	 */
	public void set_main5and9_modifier5_drylevel(){
		m_Modifier5_drylevel.setVisible(View.GONE);
	}

	/**
	 * Drawable the parent shows on the main-view button while the appliance is off.
	 */
	public void setPowerOffStateViewMain3BtnLaundryResID() {
		m_iPowerOffStateViewMain3BtnLaundryResID = R.drawable.remote_main_image_off;
	}
	
	/**
	 * Does nothing when no monitor result has arrived yet. Otherwise the course code is used
	 * directly as an index into the course-name array, so it must parse as an integer inside that
	 * array's bounds or parseInt or the indexing throws.
	 */
	public void WasherDryerCourseNameIcon(ViewGroup mainview){
		if(m_AccessInstance.mMonitorResultEntity!=null){
			((TextView) mainview.findViewById(R.id.couse_name)).setText(m_AccessInstance.WasherRocky3CouseNameKorArray_New[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);		
			// Course type 1 shows the my-cycle icon and 3 shows the download icon. Any other value
			// hides the icon, so a stale icon never stays visible.
			int coursetype = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse_type());
			if(coursetype == 1){
				((ImageView)mainview.findViewById(R.id.couse_icon)).setBackgroundResource(R.drawable.widget_icon_mycycle);
				((ImageView)mainview.findViewById(R.id.couse_icon)).setVisibility(View.VISIBLE);
			}
			else if(coursetype == 3){
				((ImageView)mainview.findViewById(R.id.couse_icon)).setBackgroundResource(R.drawable.widget_icon_download);
				((ImageView)mainview.findViewById(R.id.couse_icon)).setVisibility(View.VISIBLE);
			}
			else{
			    ((ImageView)mainview.findViewById(R.id.couse_icon)).setVisibility(View.GONE);	
			}		
		}
	}
	
	/**
	 * Drawable the parent shows on the main-view image while the appliance is on.
	 */
	public void setMonitorPageSwitchMain4ImgOnResID() {
		m_iMonitorPageSwitchMain4ImgOnResID = R.drawable.remote_main_image_on;
	}
	
	/**
	 * The parent update runs first so these per-row setters have the final say. After it, rows 5
	 * and 6 are hidden and the remaining seven rows are shown with fresh data.
	 */
	public void setmMonitorResultEntityUpdate() {
		super.setmMonitorResultEntityUpdate();	
		set_main5and9_modifier1_soil_level();
		set_main5and9_modifier2_temp();
		set_main5and9_modifier3_spin();
		set_main5and9_modifier4_rinse();
		set_main5and9_modifier5_drylevel();
		set_main5and9_modifier6_signal();
		set_main5and9_modifier7_water_level();
		set_main5and9_modifier8_water_flow();
		set_main5and9_modifier9_soak();	
	}
	
	/**
	 * The water-level row takes its label from a string resource and its value by indexing the
	 * name array with the WLevel code, for example code "2" gives element 2.
	 */
	public void set_main5and9_modifier7_water_level(){
		m_Modifier7_waterlevel.setVisible(View.VISIBLE);
		m_Modifier7_waterlevel.setModifier(m_AccessInstance.getString(R.string.txt_waterlevel));
		m_Modifier7_waterlevel.setData(m_AccessInstance.WasherRocky3WaterlevelNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWLevel())]);
		
	}
	
	/**
	 * The water-flow row uses the same pattern with the WFlow code as the array index.
	 */
	public void set_main5and9_modifier8_water_flow(){
		m_Modifier8_waterflow.setVisible(View.VISIBLE);
		m_Modifier8_waterflow.setModifier(m_AccessInstance.getString(R.string.txt_waterflow));
		m_Modifier8_waterflow.setData(m_AccessInstance.WasherRocky3WaterflowlNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWFlow())]);

	}
	
	/**
	 * Resets the wrinkle label color but hides the wrinkle frame and text on main view 5. Both
	 * views are left enabled even while hidden.
	 */
	public void WasherStateUpdate_Main5framewrinkleVisible(){
		((TextView) m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
		((FrameLayout) m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle)).setVisibility(View.GONE);
		((TextView) m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setVisibility(View.GONE);
		((FrameLayout) m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle)).setEnabled(true);	
		((TextView) m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setEnabled(true);
	}
	
	/**
	 * Hides the wrinkle controls on whichever view is passed in. state_temp does not affect the
	 * result.
	 */
	public void DryerState_Frame_wrinkle(ViewGroup onemainview, boolean state_temp){
		((FrameLayout) onemainview.findViewById(R.id.frame_wrinkle)).setVisibility(View.GONE);
		((TextView) onemainview.findViewById(R.id.txt_wrinkle)).setVisibility(View.GONE);
	}

	/**
	 * Hides the wrinkle controls on main view 5 whatever the switch flag is.
	 */
	public void SwitchView_Page5_Main5framewrinkle(boolean switch_Flag){
		m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setVisibility(View.GONE);
		m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setVisibility(View.GONE);
	}
	
	/**
	 * The soak row value comes from the soak name array, indexed by the parsed soak code.
	 */
	public void set_main5and9_modifier9_soak(){
		m_Modifier9_soak.setVisible(View.VISIBLE);
		m_Modifier9_soak.setModifier(m_AccessInstance.getString(R.string.txt_soak));
		m_Modifier9_soak.setData(m_AccessInstance.WasherRocky3SoakNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSoak())]);	

		}	
	
	/**
	 * The soil-level row is indexed by the entity's wash code, not by a separate soil field.
	 */
	public void set_main5and9_modifier1_soil_level(){
		m_Modifier1_soillevel.setVisible(View.VISIBLE);		
		m_Modifier1_soillevel.setModifier(m_AccessInstance.getString(R.string.txt_soillevel));
		m_Modifier1_soillevel.setData(m_AccessInstance.WasherRocky3SoilNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWash())]);

	}	
	
	/**
	 * The temperature row is labelled with the water-temperature string and indexed by the WTemp
	 * code.
	 */
	public void set_main5and9_modifier2_temp(){
		m_Modifier2_temp.setVisible(View.VISIBLE);
		m_Modifier2_temp.setModifier(m_AccessInstance.getString(R.string.water_temp));
		m_Modifier2_temp.setData(m_AccessInstance.WasherRocky3TempNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWTemp())]);
	}
	
	/**
	 * The spin row is indexed by the parsed spin code.
	 */
	public void set_main5and9_modifier3_spin(){
		m_Modifier3_spin.setVisible(View.VISIBLE);
		m_Modifier3_spin.setModifier(m_AccessInstance.getString(R.string.txt_spinspeed));
		m_Modifier3_spin.setData(m_AccessInstance.WasherRocky3SpinNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin())]);
	}
	
	/**
	 * The rinse row is indexed by the parsed rinse code into the newer rinse name array.
	 */
	public void set_main5and9_modifier4_rinse(){
		m_Modifier4_rinse.setVisible(View.VISIBLE);
		m_Modifier4_rinse.setModifier(m_AccessInstance.getString(R.string.txt_rinse));
		m_Modifier4_rinse.setData(m_AccessInstance.WasherRocky3RinseNameKorArray_new[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getRinse())]);
	}
	
	/**
	 * The signal row is hidden on every refresh.
	 */
	public void set_main5and9_modifier6_signal(){
		m_Modifier6_signal.setVisible(View.GONE);
	}
	
	/**
	 * Hides both the on and off radio buttons in the reservation popup, so neither choice can be
	 * made there.
	 */
	public void ReservationPop_DisableCheckboxOff(){
		((RadioButton)m_AccessInstance.ReservationPopupView.findViewById(R.id.radioOff)).setVisibility(View.GONE);
		((RadioButton)m_AccessInstance.ReservationPopupView.findViewById(R.id.radioOn)).setVisibility(View.GONE);
	}

	/**
	 * Returns 1 as a "possible" marker when the state is anything but 0. State 0 returns the
	 * already-off voice string ID instead. For example, state "23" gives 1 and state "0" gives the
	 * resource ID.
	 */
	public int CheckPossiblePowerOff() {
		int returnVal = 1;
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		if(state == 0) returnVal = R.string.kr_voice_poweroff_already_poweroff;
		
		return returnVal;
	}
	
	/**
	 * Starts from the already-reserved message and overrides it through an if/else chain. The
	 * order is child lock, diagnosis (60), power off (0), smart-ready off, then the reservation
	 * checks. WM_Option1 packs flags into its low bits: bit 0 is child lock and bit 1 is
	 * smart-ready. For example, 6 gives 6%2=0 (no lock) and (6%4)/2=1 (smart-ready on).
	 */
	public int CheckPossibleResevation() {
		int returnTemp = R.string.kr_voice_voice_control_already_reservation;
		int WM_Option1Int = Integer
				.parseInt(m_AccessInstance.mMonitorResultEntity
						.getWM_Option1());
		int ChildLock = WM_Option1Int % 2;
		int SmartOn = (WM_Option1Int % 4) / 2;
		
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
				
		
	   if(ChildLock == 1){
    	  //1.Child Lock
    	  returnTemp = R.string.kr_voice_child_lock;
		}
       else if(state == 60){
    	  // Smart Diagnosis
		returnTemp = R.string.kr_voice_monitor_not_monitor_complete;
		}
       else if(state == 0){
	    	//Power Off
	   returnTemp = R.string.kr_voice_monitor_not_monitor_poweroff;
       }
		else if(SmartOn != 1 ){
		// Non SmartReady = other
		returnTemp = R.string.common_voice_uxcontrol_smartready_off_reservation_other;			
		}		
		// Smart Reservation
		else {
			// Reserve is an "hour,minute" string: the minutes follow the last comma and the hours
			// come before it, so "1,30" gives hour 1 and minute 30. Without a comma, the hour
			// substring(0, -1) throws.
			int reservationTimeMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
			int reservationTimeHour =Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
			// A pause with a zero reservation time is a plain pause, so it gets the pause message
			// rather than a reservation message.
			if(state == 6 && reservationTimeMin == 0 && reservationTimeHour == 0)
				returnTemp = R.string.common_voice_uxcontrol__pause_reservation;
			else if(state != 10){
				if(state == 50 || state == 40 || state == 31 || state==30 || state==24 || state==23 || state==22 || state==20 || state == 21 || state == 11){
					// Uses OR, so a reserve of "0,30" still reports that the cycle already
					// started.
					if(reservationTimeMin == 0 || reservationTimeHour == 0)
						returnTemp = R.string.common_voice_uxcontrol_already_start;
				}
				else
					returnTemp = 1;
			}
		}
		return returnTemp;
	}
	
	/**
	 * Builds the list of voice commands to suggest. Each entry is a phrase that _voiceTempWord
	 * returns for an index, and entries are separated by '\n'. _yesState 1100 gives the full
	 * state-based list. Any other value gives a short fixed list.
	 */
	public StringBuffer getPossibleCmdString(final CVoiceCmdWord _voiceTempWord,int _yesState,boolean _IsWrinkleCmd,boolean _IsSmartOn) {
		StringBuffer tempStrbf = null;
		
		
		// These parses run before the _yesState check, so a bad state, course, option or reserve
		// field throws even on the short-list path.
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		int course = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()); 
		int WM_Option1Int = Integer
				.parseInt(m_AccessInstance.mMonitorResultEntity
						.getWM_Option1());
		int ChildLock = WM_Option1Int % 2;
		int SmartOn = (WM_Option1Int % 4) / 2;
		
		int reservationTimeMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		int reservationTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
		
       // In the 1100 path, a UX-start hint and then a pause hint are considered before the
       // per-state phrases. At most one of the two is added.
       if(_yesState == 1100){
       	tempStrbf = new StringBuffer();
       	// State 7 yields null rather than an empty buffer, so callers must handle null.
       	if(state == 7){       		
       		return null;
       	}       	
       	//UX 콘트롤 가능 여부 판단
       	else if(getCheckUxStartPossibleState() == -1){
       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(8));
   		    tempStrbf.append('\n');
   		    tempStrbf.append(_voiceTempWord.getPossibleCmdString(7)+"~!!");
   		    tempStrbf.append('\n');
       	}      	
       	//일시 정지 가능여부 판단
       	else if(getStateForPause() == -1){
       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(9));
   		    tempStrbf.append('\n');
       	}
		  // chlid lock
		    if(ChildLock == 1){
				//1.Child Lock
	       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
	       		// Child lock ends the method here with phrases 3?, 2? and 0 after any hint already
	       		// added. The state switch and the trailing help line are skipped.
	       		tempStrbf.append('\n');
	       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
	       		tempStrbf.append('\n');
	       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(0));
	       		return tempStrbf;  
				}
	       		// Most listed states add "phrase3?\nphrase2?". Case 5 adds phrase 2 and, when
	       		// smart-ready is on, phrase 10. Case 6 can add phrase 4. A state with no case adds
	       		// nothing beyond the earlier hints.
	       		switch(state)
	       		{
	       		case 0:
		       		// power off
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
		       		tempStrbf.append('\n');
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
		       		break;		       		
	       			
	       		case 5:
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
		        	if(SmartOn == 1){
		       		tempStrbf.append('\n');
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(10));
		        	}    
		       		 break;	
	       	   		
	       		case 6:
	       			
	           		// pause 
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
		       		tempStrbf.append('\n');
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
	      			if(SmartOn == 1) {
	      				// Phrase 4 is offered only on a paused, smart-ready machine whose
	      				// reservation time is non-zero in either part.
	      				if(reservationTimeHour != 0 || reservationTimeMin != 0){        	 
		 				tempStrbf.append('\n');
		 				tempStrbf.append(_voiceTempWord.getPossibleCmdString(4));
		    			}
	      			}        			    			
	           			     			
	           		break;
	           		
	       		case 7:
	       		// power on 일때는 NULL을 return
	       		tempStrbf = null;
	       			break;
	       			
	       		case 10:
	       			//대기 
		    		if(course==20 || course==21){
			       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
			       		tempStrbf.append('\n');
			       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");       		    			
		    		}
		    		else{     			       				
			       	tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
			       	tempStrbf.append('\n');
			       	tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
		    		}     			       				
		           		break;	       
		           		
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
		    		if(course==20 || course==21){
			       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
			       		tempStrbf.append('\n');
			       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");		    			
		    		}
		    		else{     			       				
			       	tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
			       	tempStrbf.append('\n');
			       	tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
		    		}    
		         break;                     

	       		case 60:       				
	       			// smart diagnosis scan
	       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
	       		tempStrbf.append('\n');
	       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
	           		break;	
	           		
		        case 61:       		
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
		       		tempStrbf.append('\n');
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
		           		break;	  
		           		
	           	case 26:       				
	           		// shoes refreshing
	           		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
		       		tempStrbf.append('\n');
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
		           		break;	
		           		
	           	case 27:       				
            		// shoes drying
	           		tempStrbf.append(_voiceTempWord.getPossibleCmdString(3)+"?");
		       		tempStrbf.append('\n');
		       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(2)+"?");
		           		break;	
	       		}
	        // 추가적으로 가능한 명령어 
			if(_voiceTempWord != null && state != 0){	
			// 가능한 상태에서만 도움말 추가
			if(tempStrbf != null)
			{
				tempStrbf.append('\n');
				// 도움말
				tempStrbf.append(_voiceTempWord.getPossibleCmdString(0));	
			}
			}
       }
       else{
       	// The non-1100 path ignores the machine state. It always lists phrases 5 and 6, and adds
       	// phrase 4 only when _yesState is 1801.
       	tempStrbf = new StringBuffer();
       	tempStrbf.append(_voiceTempWord.getPossibleCmdString(5));
       	tempStrbf.append('\n');
       	tempStrbf.append(_voiceTempWord.getPossibleCmdString(6));
       	if(_yesState == 1801){
       		tempStrbf.append('\n');
       		tempStrbf.append(_voiceTempWord.getPossibleCmdString(4));
       	}
       }
		return tempStrbf;
	}
	
	/**
	 * Returns -1 when starting by voice is allowed, otherwise the string ID explaining why not.
	 * The checks are separate ifs, so later ones overwrite earlier ones. Not supporting UX control
	 * has the highest priority, then power off, then diagnosis, then smart-ready off, then the
	 * state-based messages.
	 */
	public int  getCheckUxStartPossibleState(){
		int returnTemp = -1;
		
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		int course = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());
		int WM_Option1Int = Integer
				.parseInt(m_AccessInstance.mMonitorResultEntity
						.getWM_Option1());
		int reservationTimeMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		int reservationTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
		int SmartOn = (WM_Option1Int % 4) / 2;
	
		// later checks take precedence over earlier ones
		if(		
				state == 7 || state == 8 ||  state == 11 ||state == 20  || state == 21 || state == 22 || state == 23 ||
				state == 26 || state == 27 || state == 30 ||state == 31 || state == 40 || state == 50 ||
				 state == 61){	
				 // Uses AND, unlike CheckPossibleResevation. For example, hour 2 minute 0 counts
				 // as already started, and only a reserve like "2,15" gives the reservation-start
				 // message.
				 if(reservationTimeHour != 0 && reservationTimeMin != 0)  {
					returnTemp = R.string.common_voice_uxcontrol_reservation_start;
				 }
				 else {
					returnTemp = R.string.common_voice_uxcontrol_already_start;			 	
				 }

				}		
			
				// Delay state 10 always reports the reservation-start message unless a later check
				// overrides it.
				if(state == 10  ){				
				returnTemp = R.string.common_voice_uxcontrol_reservation_start;//예약시작  			
			}		
					
			// SmartOn is bit 1 of WM_Option1. When it is clear, starting is refused whatever the
			// state.
			if (SmartOn==0){  //Not Possible
				returnTemp = R.string.common_voice_uxcontrol_smartready_off_other;
			}

		      if(state == 60){
			       // Smart Diagnosis
				returnTemp = R.string.kr_voice_monitor_not_monitor_complete;
				}	        	
		       if(state == 0){
			    	//Power Off
			   returnTemp = R.string.kr_voice_monitor_not_monitor_poweroff;
		    	   }
		       if (getUXControlPossible() == false){
						returnTemp = R.string.common_voice_uxcontrol_no_model_other; // 이 기기는 음성명령어 사용이 지원되지 않습니다.
				}		
		
		return returnTemp;
	}
	
	/**
	 * Maps the progress stage to a tag naming which settings are disabled. An unmatched state
	 * gives the empty string. A pause (6) is first remapped from the wash, rinse and spin codes.
	 * Later assignments win, so a zero spin gives 50 even if wash is also 0.
	 */
	protected String getStateVar(){
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		int wash = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWash());
		int rinse = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getRinse());
		int spin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin());
		String resultString = "";
		
		// Example: paused with wash 0, rinse 3, spin 0 becomes state 50, giving
		// "Disable_wash_,_rinse_&_spin".
		if (state == 6) {
			// pause
			if (wash == 0)
				state = 30;
			if (rinse == 0)
				state = 40;
			if (spin == 0)
				state = 50;
		}
		switch (state) {

		case 30: // RINSE
			resultString = "Disable_wash";
			break;
		case 31:
			resultString = "Disable_wash";
			break;
		case 40: // SPIN
			resultString = "Disable_wash_&_rinse";
			break;
		case 50: // DRY
			resultString = "Disable_wash_,_rinse_&_spin";
			break;
		
		}
		return resultString;
	}
	
	/**
	 * Passes through 6 or 5 as the pause kind and returns 0 for every other state.
	 */
	public int getIsPauseState(){
		int returnTemp = 0;
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		
		if(state == 6){//pause
			returnTemp = 6;
		}
		else if(state == 5){//just pause
			returnTemp = 5;
		} 		
		return returnTemp;
	}
	
/**
 * True only for state 6 on a course other than 1 with both reservation parts zero, so a paused
 * delayed start does not count.
 */
public boolean getInitPause(){
		int reservationTimeMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		int reservationTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
		
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		int course = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());
		boolean returnTemp = false;
				
		// Example: state 6, course 3, reserve "0,0" gives true, and reserve "0,5" gives false.
		if(state == 6 && course!=1 && reservationTimeMin == 0 && reservationTimeHour == 0){// 예약이 아닌 경우//pause
			returnTemp = true;
		}		
		return returnTemp;
	}
	
	/**
	 * Returns -1 when a voice pause is allowed, otherwise a string ID giving the reason. As in the
	 * start check, later ifs overwrite earlier ones. The priority runs UX not supported, power
	 * off, diagnosis, smart-ready off, download failure (63), diagnosis in progress (62), already
	 * paused (6), then initial pause (5).
	 */
	public int  getStateForPause(){
	int returnTemp = -1;	
	int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
	int course =Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());
	int WM_Option1Int = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
	int reservationTimeMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
	int reservationTimeHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0, m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
	int SmartOn = (WM_Option1Int % 4) / 2;
	int wrinkle = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel());
	int dry = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin());
	    
	    // later checks take precedence over earlier ones
	    if(state == 5){
	    	//just pause
	    	returnTemp = R.string.common_voice_pause_init_state;
	    }	

       // A state-6 result is replaced if smart-ready is off or UX control is unsupported, because
       // those checks come later.
       if(state == 6 ){
		//pause
		returnTemp = R.string.common_voice_pause_already;
		}      
       if(state == 62){// Smart Diagnosis 진단 상태 
	    	returnTemp = R.string.txt_diagnosis_try;
		}
	   if(state == 63){// Smart Diagnosis 다운로드 실패 상태 
		    returnTemp = R.string.txt_download_try;
		}
		   if(SmartOn==0){  //Not Possible
					returnTemp = R.string.common_voice_uxcontrol_smartready_off_pause_other;
				}		     
	       if(state == 60){
		       // Smart Diagnosis
			returnTemp = R.string.kr_voice_monitor_not_monitor_complete;
			}	        	
	       if(state == 0){
		    	//Power Off
		   returnTemp = R.string.kr_voice_monitor_not_monitor_poweroff;
	    	   }
	  
	       if (getUXControlPossible() == false){
					returnTemp = R.string.common_voice_uxcontrol_no_model_other; // 이 기기는 음성명령어 사용이 지원되지 않습니다.
			}		
		return returnTemp;
	}
	
	/**
	 * Course-name array resource used for voice matching on this model.
	 */
	public int getCourseResourse(){		
		return R.array.washer_monitor_course_rocky_voice_kor;
		}
	
	/**
	 * Always allows starting a course, whatever the monitor state.
	 */
	public boolean isPossibleStartCourse() {
        return true;
    }
	
	/**
	 * Returns a status text resource for most states. For states without one it returns a small
	 * code instead: 1 for power off or on, 2 for 60, 3 for 61 and 4 for 5. Unlisted states give
	 * -1. States 20 through 40 show the tub-cleaning text when the course code is 8.
	 */
	public int getStateResourse(int state) {	    
	    int returnResourse = -1;		  
		   switch(state){
		   case 0:// Power Off
		       returnResourse = 1;			 
			  break;	
		   case 7: //Power On
			   returnResourse = 1;			 
				  break;
		   case 26: //shoesrefreshing
			   returnResourse = R.string.txt_shoesrefreshing;			 
				  break;
		   case 27: //shoesdrying
			   returnResourse = R.string.txt_shoesdrying;			 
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
		   case 20://loadsensing
			   // The course is parsed only in the cases that need it, so states without a course
			   // check never touch that field.
			   if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==8){
				   returnResourse = R.string.txt_tub_cleaning;
			   }
			   else{
				   returnResourse = R.string.txt_loadsensing_kr;
			   }
				  break;
		   case 21: //drainadding
			   if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==8){
				   returnResourse = R.string.txt_tub_cleaning;
			   }
			   else{			   
			   returnResourse = R.string.txt_drainadding;
			   }
				  break;
		   case 22: //amount_detergent
			   if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==8){
				   returnResourse = R.string.txt_tub_cleaning;
			   }
			   else{			   
			   returnResourse = R.string.txt_amount_detergent;
			   }
				  break;
		   case 23: //washing
			   if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==8){
				   returnResourse = R.string.txt_tub_cleaning;
			   }
			   else{			   
			   returnResourse = R.string.txt_washing;
			   }	
				  break;
		   case 24: //loadsensing
			   if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==8){
				   returnResourse = R.string.txt_tub_cleaning;
			   }
			   else{			   
			   returnResourse = R.string.txt_loadsensing_kr;
			   }	
				  break;
		   case 30: //rinsing
			   if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==8){
				   returnResourse = R.string.txt_tub_cleaning;
			   }
			   else{			   
			   returnResourse = R.string.txt_rinsing;
			   }	
				  break;
		   case 31: //waiting rinse
			   if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==8){
				   returnResourse = R.string.txt_tub_cleaning;
			   }
			   else{			   
			   returnResourse = R.string.txt_waitingrinse;
			   }
				  break;
		   case 40: //spining
			   if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())==8){
				   returnResourse = R.string.txt_tub_cleaning;
			   }
			   else{			   
			   returnResourse = R.string.txt_spining;
			   }	
				  break;
		   case 50: //drying
			   // Drying (50) keeps its own text even on course 8.
			   returnResourse = R.string.txt_drying;
				  break;			
		   case 60:
		       returnResourse = 2;
			  break;
		   case 61:
			   returnResourse = 3;
				  break;		
		   

		   }
		  
        return returnResourse;
	}
	
	/**
	 * Restyles the option lists on main views 5 and 9 as top, middle and bottom segments, and
	 * hides the two generic middle rows. It then shows the water-level, water-flow, soak and
	 * model-specific option rows. View 9 also loses its reserve button and wrinkle controls.
	 */
	public void change_access_ui(){
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.WlevelLayout)).setBackgroundResource(R.drawable.remote_option_list_bg_top);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.ModifyUpLayout)).setBackgroundResource(R.drawable.remote_option_list_bg_mid);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.ModifyDownLayout)).setBackgroundResource(R.drawable.remote_option_list_bg_bot);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.ModifyMidLayout)).setVisibility(View.GONE);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.ModifyMidLayout2)).setVisibility(View.GONE);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.WlevelLayout)).setBackgroundResource(R.drawable.remote_option_list_bg_top);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.ModifyUpLayout)).setBackgroundResource(R.drawable.remote_option_list_bg_mid);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.ModifyDownLayout)).setBackgroundResource(R.drawable.remote_option_list_bg_bot);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.ModifyMidLayout)).setVisibility(View.GONE);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.ModifyMidLayout2)).setVisibility(View.GONE);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.WlevelLayout)).setVisibility(View.VISIBLE);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.WflowLayout)).setVisibility(View.VISIBLE);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.SoakLayout)).setVisibility(View.VISIBLE);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.WlevelLayout)).setVisibility(View.VISIBLE);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.WflowLayout)).setVisibility(View.VISIBLE);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.SoakLayout)).setVisibility(View.VISIBLE);
		((Button) m_AccessInstance.mMainView9.findViewById(R.id.btn_reserve)).setVisibility(View.GONE);
		((FrameLayout) m_AccessInstance.mMainView9.findViewById(R.id.frame_wrinkle)).setVisibility(View.GONE);
		((TextView) m_AccessInstance.mMainView9.findViewById(R.id.txt_wrinkle)).setVisibility(View.GONE);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.frame_option_rocky)).setVisibility(View.VISIBLE);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.frame_option_rocky)).setVisibility(View.VISIBLE);
		((LinearLayout) m_AccessInstance.mMainView9.findViewById(R.id.ModifyMidLayout_rocky)).setVisibility(View.VISIBLE);
		((LinearLayout) m_AccessInstance.mMainView5.findViewById(R.id.ModifyMidLayout_rocky)).setVisibility(View.VISIBLE);
	}
	
	/**
	 * m_UXcontrolPossible selects the smart-ready variant of the power-on message.
	 */
	public   int getTextSmartAccessPowerOn(){

		return  m_UXcontrolPossible ? R.string.txt_appliance_is_on_smartready_other 
				:							  R.string.txt_appliance_is_on;
	}
	
	/**
	 * m_UXcontrolPossible also selects the smart-ready variant of the power-off message.
	 */
	public   int getTextSmartAccessPowerOff(){

		return  m_UXcontrolPossible ? R.string.common_access_after_power_off_smartready_other
				:							  R.string.common_access_after_power_off;
		}
	
	/**
	 * This model always reports the same smart-ready text for the access screen.
	 */
	public int getSmartReadyStringResIDforAccess(){
		return   R.string.txt_smart_ready_other;
	}
	
	public   int getSmartReadyOnStringResIDforVoice() {
		return R.string.common_voice_uxcontrol_smartready_on_other;
	}
	
	public   int getSmartReadyOffStringResIDforVoice() {
		return R.string.common_voice_uxcontrol_smartready_off_other;
	}

	/**
	 * Returns 0 rather than a resource ID for the wrinkle-care monitor.
	 */
	public   int getWrinkleCareMonitorResource(){
		return 0;
	}
	
	/**
	 * Course-name array used when listing download courses.
	 */
	public int getDownloadCourseNameArray(){
		return R.array.washer_monitor_course_rocky_kor;
	}
	
   /**
    * Script array that describes the download courses.
    */
   public int getDownloadCourseDetailInfoArray(){		
   		return R.array.washer_monitor_downloadcourse_script_rocky_kr;
   }
   
   /**
    * True only for course type 3, the same value that makes WasherDryerCourseNameIcon show the
    * download icon.
    */
   public boolean isDownloadCourse(int course_type){
	   boolean iscourse = false;
	   if(course_type == 3) iscourse = true; else iscourse = false;
	   return iscourse;
   }

}
