/*
 * Specializes its superclass's washer handling for one model by overriding the checks behind voice
 * commands, the monitor texts and the updates of the control screens. Most methods read the latest
 * snapshot in m_AccessInstance.mMonitorResultEntity, whose fields are decimal strings parsed with
 * Integer.parseInt on every call, so a malformed field throws NumberFormatException. Flags are
 * decoded the same way throughout: WM_Option1 % 2 for the child-lock test, (WM_Option1 % 4) / 2
 * for smart-ready, WM_Option2 / 128 for wrinkle care, and Reserve split at its last comma into
 * hour and minute. Check methods return 1 or -1 when nothing blocks and a string resource ID
 * otherwise. getPossibleCmdString combines the start, pause and wrinkle checks to assemble its
 * hint list.
 */
package com.lg.apps.lglaundry.zh;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class FR4349MAFZ_W_KR_Class extends FR4349YZ_W_KR_Class{
	
	/*--------------------------------------------------------------------------------------------------*
	 * 			constructor
	 *--------------------------------------------------------------------------------------------------*/

	public FR4349MAFZ_W_KR_Class() {

	}

	/**
	 * Each constructor only forwards the product string and the hosting screen to the matching
	 * superclass constructor; the no-argument one relies on the superclass's no-argument
	 * constructor alone.
	 */
	public FR4349MAFZ_W_KR_Class(String product, SmartAccessActivity instance) {
		super(product, instance);
	}
	
	/*--------------------------------------------------------------------------------------------------*
	 * 			constructor for SmartAdapt
	 *--------------------------------------------------------------------------------------------------*/
	
    public FR4349MAFZ_W_KR_Class(String product, SmartAdaptActivity instance) {
        super(product, instance);
    }
    
	/*--------------------------------------------------------------------------------------------------*
     *          constructor for SmartDiagnosis
     *--------------------------------------------------------------------------------------------------*/

    public FR4349MAFZ_W_KR_Class(String product, SmartDiagnosis instance) {
        super(product, instance);
    }
    
	/*--------------------------------------------------------------------------------------------------*
     *          constructor for Login
     *--------------------------------------------------------------------------------------------------*/

    public FR4349MAFZ_W_KR_Class(String product, LoginActivity instance) {
        super(product, instance);
    }
    
    public FR4349MAFZ_W_KR_Class(String product, IntroAct instance) {
        super(product, instance);
    }
	
	/**
	 * Returns R.string.kr_voice_poweroff_already_poweroff when the parsed state is 0, and 1
	 * otherwise. Android resource IDs are generated constants well above 1, so the two outcomes
	 * cannot be confused.
	 */
	@Override
	public int CheckPossiblePowerOff() {
		
		int returnTemp;
		
		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 0 ){
			returnTemp = R.string.kr_voice_poweroff_already_poweroff;
		}
		else
		{
			returnTemp = 1;
		}
	return returnTemp;

	}

	/**
	 * An if-else chain where the first match wins: a model without wrinkle care, then the
	 * child-lock bit, then state 0, then an excluded course (13, 1, 3, 10, 11, 14, 18, 20, 21),
	 * then the wrinkle flag. Example: on a wrinkle-care model with state 20, course 2, option1 4
	 * and option2 0, the child-lock bit is 0 and wrinkle is 0, so the result is 1.
	 */
	@Override
	public int CheckPossibleWrinkleCare() {

		int returnTemp = R.string.kr_voice_not_wrinkle_not_state;
		 
		 // Odd WM_Option1 values take the child-lock branch: 5 % 2 = 1, 4 % 2 = 0.
		 int optionCLChk = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1())%2;
		 // Integer division by 128 reads bit 7 of a byte-sized value: 130 / 128 = 1, 127 / 128 =
		 // 0. A value of 256 or more gives 2, which fails the == 1 test below and is treated like
		 // 0.
		 int wrinkle = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option2())/128;
		 
		 if(!getIsWrinkleCareModel())
		 {
			 returnTemp = R.string.kr_qvoice_wrinklecare_not_model;
		 }
		 else if( optionCLChk == 1)
		 {
			 returnTemp = R.string.kr_voice_child_lock;
		 }
		 else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) ==  0)
		 {
			 returnTemp =  R.string.kr_voice_not_wrinkle_not_state;
		 }
		 else if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  1 || 
				 Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  3 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  10 || 
				 Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  11 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  14 || 
				 Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  18 || 
				 Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  20 ||
				 Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) ==  21)
		 {
			 returnTemp = R.string.kr_voice_wrinkle_not_use_course;
		 }
		 else if(!(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) ==  5 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) ==  6))
		 {
			 // Reached only when the state is neither 5 nor 6. Because of the outer negation,
			 // those two states fall through every branch and return the initial
			 // kr_voice_not_wrinkle_not_state.
			 if( wrinkle == 1)
			 {
				 returnTemp = R.string.kr_voice_wrinkle_already_wrinkle;
			 }
			 else
			 {
				 returnTemp = 1;
			 }
		 }

	 
	return returnTemp;
	}

	/**
	 * Child lock is checked first. Otherwise the result is 1 only when the state is 10 or a
	 * reservation time is set, and the state is not 5 or 6. Example: reserve "3,0" with state 20
	 * gives hour 3, so 1. Reserve "0,0" with state 20 keeps the default
	 * kr_voice_reservation_not_reserve_state.
	 */
	@Override
	public int CheckPossibleResevation() {

		int returnTemp = R.string.kr_voice_reservation_not_reserve_state;

		
		int childlock = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1())%2;
		
		if(childlock == 1){
			 returnTemp = R.string.kr_voice_child_lock;
		}
		else
		{
			// Reserve is split at its last comma, with minutes after it and hours before it, so
			// "12,45" gives 45 and 12. The string must contain a comma. Without one, lastIndexOf
			// returns -1, the minute parse reads the whole string, and substring(0, -1) on the
			// next line throws StringIndexOutOfBoundsException.
			int reservationMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
			int reservationHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0,m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
			
			if((Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) ==  10 || reservationMin != 0 || reservationHour != 0 )
					&& Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) !=  6
					&& Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) !=  5 )
			{
				returnTemp =  1;
			}
		}
        
		return returnTemp;
	}
	
	/**
	 * Returns 0, which is not a resource ID, for states 26 and 27 and for the same nine courses
	 * that CheckPossibleWrinkleCare excludes. Otherwise it returns the wrinkle-on or wrinkle-off
	 * monitor string chosen by bit 7 of WM_Option2.
	 */
	@Override
	public int getWrinkleCareMonitorResource(){
		int returnTemp = 0;
		
		int wrinkle = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option2())/128;
		
		if ( Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 26
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 27
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 1
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 3
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 10
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 11
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 18)
		{
			returnTemp = 0;
		}
		else 
		{
			// Only a quotient of exactly 1 selects the on text; any other quotient, including 2
			// from a WM_Option2 of 256 or more, selects the off text.
			if(wrinkle == 1 )
			{
				returnTemp = R.string.kr_voice_monitor_wrinkle_on;
			}
			else 
			{
				returnTemp = R.string.kr_voice_monitor_wrinkle_off;
			}
		}
		return returnTemp;
	}
	
	
	/**
	 * Does nothing while no monitor snapshot exists. The course number is used directly as an
	 * index into WasherCouseNameKorArray, so it must be within that array's bounds or an
	 * ArrayIndexOutOfBoundsException escapes.
	 */
	@Override
	public void WasherDryerCourseNameIcon(ViewGroup mainview) {
		if (m_AccessInstance.mMonitorResultEntity != null) {
			
			((TextView) mainview.findViewById(R.id.couse_name))
					.setText(m_AccessInstance.WasherCouseNameKorArray[Integer
							.parseInt(m_AccessInstance.mMonitorResultEntity
									.getCourse())]);
			
	        // Courses 12 and 15 to 19 show the ic_download icon; all others hide it.
	        if( (Integer.parseInt( m_AccessInstance.mMonitorResultEntity.getCourse()) == 12) ||(Integer.parseInt( m_AccessInstance.mMonitorResultEntity.getCourse()) == 15) ||
	                (Integer.parseInt( m_AccessInstance.mMonitorResultEntity.getCourse()) == 16) || (Integer.parseInt( m_AccessInstance.mMonitorResultEntity.getCourse()) == 17) ||(Integer.parseInt( m_AccessInstance.mMonitorResultEntity.getCourse()) == 18) ||
                    (Integer.parseInt( m_AccessInstance.mMonitorResultEntity.getCourse()) == 19))  {

                // The catch covers a layout without R.id.couse_icon (NullPointerException on the
                // cast result) or one where that ID is not an ImageView. Either case only produces
                // a debug log, and the rest of the view is left unchanged.
                try {
                    ((ImageView)mainview.findViewById(R.id.couse_icon)).setVisibility(View.VISIBLE);
                    ((ImageView)mainview.findViewById(R.id.couse_icon)).setBackgroundResource(R.drawable.ic_download);
                } catch(Exception e) {
                    DebugLog.d("FR4349MAFZ_W_KR",  "Full Control View don't has complete_course_icon");
                }
            }
            else {
                ((ImageView)mainview.findViewById(R.id.couse_icon)).setVisibility(View.GONE);
            }
		}
	}
	
	/**
	 * Updates the wrinkle-care controls in three passes: frame enablement by course, then button
	 * enablement and text colour by lock or state, then the button background. The last pass runs
	 * whenever a snapshot exists and overwrites any background set in the lock branch, so it alone
	 * decides the final image. Example: child lock on, enabled true, mWrinklechk false and course
	 * 2: the lock branch sets btn_check_off and the last pass sets btn_check_off again. With
	 * course 13 the image ends as btn_check_dim.
	 */
	@Override
	public void DryerState_Frame_wrinkle(ViewGroup view, boolean enabled) {
		int optionChildLock = 0;

		if (m_AccessInstance.mMonitorResultEntity != null) {
			int mWriskle = Integer.parseInt(m_AccessInstance.mMonitorResultEntity
					.getWM_Option1());
			int optionWrinkleCare = Integer.parseInt(m_AccessInstance.mMonitorResultEntity
					.getWM_Option2());
			
			int State = Integer.parseInt(m_AccessInstance.mMonitorResultEntity
					.getState());

			optionChildLock = mWriskle % 2;
			
			optionWrinkleCare = optionWrinkleCare / 128;

			((TextView) view.findViewById(R.id.txt_wrinkle))
					.setVisibility(View.VISIBLE);

			// For the excluded course set the frame is forced disabled and its label dimmed,
			// whatever the enabled argument says; every other course takes enabled as given.
			if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 1
					|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 3 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 10
					|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 11 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14
					|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 18
					|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
					|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21) {
				((FrameLayout) view.findViewById(R.id.frame_wrinkle))
						.setEnabled(false);

				((FrameLayout) view.findViewById(R.id.frame_wrinkle))
						.setEnabled(false);

				((FrameLayout) view.findViewById(R.id.frame_wrinkle))
						.setEnabled(false);
				view.findViewById(R.id.frame_wrinkle).setEnabled(false);
				
				((TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
			} else {
				((FrameLayout) view.findViewById(R.id.frame_wrinkle))
						.setEnabled(enabled);

				view.findViewById(R.id.frame_wrinkle).setEnabled(enabled);
			}
			
			// Child lock, state 60 or state 82 disables both button and frame even when enabled is
			// true. In this branch the text is dimmed whatever the course.
			if (optionChildLock == 1 || State == 60 || State == 82) {
				
				
				DebugLog.e("", "!!!!!!!! DryerState_Frame_wrinkle set false !!!!!!");
				// set text color dim.
				((Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
				
				((FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(false);
				
				((TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));

				if (m_AccessInstance.mWrinklechk) {
					view.findViewById(R.id.btn_wrinkle).setBackgroundResource(
							R.drawable.btn_check_on_dim);
				} else {
					
					if( enabled  )
						view.findViewById(R.id.btn_wrinkle)
								.setBackgroundResource(R.drawable.btn_check_off);
					else
					{
						view.findViewById(R.id.btn_wrinkle).setBackgroundResource(
								R.drawable.btn_check_dim);
					}
				}
			} 
			else {
				DebugLog.e("", "!!!!!!!! DryerState_Frame_wrinkle = " + enabled + " !!!!!!");			
				
				// Without a lock, the label is drawn in the normal colour only when enabled is
				// true and the course is outside the excluded set; every other combination dims
				// it.
				if( enabled  )
				{
					// set text color normal.
					if ( Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 1
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 3 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 10
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 11 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 18
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21) {
						((TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
					} else {
						((TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
					}
				}
				else
				{
					((TextView) view.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
				}
				
				
				// Enablement follows the same rule: excluded courses stay disabled, and the others
				// take the enabled argument.
				if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 1
						|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 3 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 10
						|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 11 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14
						|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 18
						|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
						|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21) {
					((Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(false);
					((FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(false);
				} else {
					
					((Button) view.findViewById(R.id.btn_wrinkle)).setEnabled(enabled);
					((FrameLayout) view.findViewById(R.id.frame_wrinkle)).setEnabled(enabled);
				}
			}

			// Final background pass: a checked state shows btn_check_on_dim. An unchecked one
			// shows btn_check_off only when enabled is true and the course is allowed; otherwise
			// it shows btn_check_dim.
			if (m_AccessInstance.mWrinklechk) 
			{
				view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_on_dim);
			} 
			else 
			{
				if( enabled  )
				{
					if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 1
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 3 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 10
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 11 || Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 18
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
							|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21) {
						view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_dim);
					} else {
						view.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_off);
					}
				}
				else
				{
					view.findViewById(R.id.btn_wrinkle).setBackgroundResource( R.drawable.btn_check_dim);
				}
			}
		}
	}
	
	/**
	 * Course 13 shows the first soil name and course 14 a fixed literal label instead of an array
	 * entry. Every other course indexes WasherSoilNameKorArray with the parsed wash value, which
	 * must be a valid index.
	 */
	@Override
	public void set_main5and9_modifier1_soil_level() {
		m_Modifier1_soillevel.setVisible(View.VISIBLE);
		m_Modifier1_soillevel.setModifier(m_AccessInstance.getString(R.string.txt_soillevel));
		
		if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14) {
			if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13) {
				m_Modifier1_soillevel.setData(m_AccessInstance.WasherSoilNameKorArray[0]);
			} else {
				m_Modifier1_soillevel.setData("운동화");
			}
		} else {
			m_Modifier1_soillevel.setData(m_AccessInstance.WasherSoilNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWash())]);
		}
	}
	
	/**
	 * Courses 13, 20 and 21 show entry 0 of the temperature names whatever the reported value;
	 * other courses index the array with the parsed WTemp value. The spin, rinse and dry-level
	 * setters below apply the same three-course rule to their own arrays and fields.
	 */
	@Override
	public void set_main5and9_modifier2_temp() {
		m_Modifier2_temp.setVisible(View.VISIBLE);
		m_Modifier2_temp.setModifier(m_AccessInstance.getString(R.string.txt_kortemp));
		
		if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21) {
			m_Modifier2_temp.setData(m_AccessInstance.WasherTempNameKorArray[0]);
		} else {
			m_Modifier2_temp.setData(m_AccessInstance.WasherTempNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWTemp())]);
		}
	}
	
	@Override
	public void set_main5and9_modifier3_spin() {
		m_Modifier3_spin.setVisible(View.VISIBLE);
		m_Modifier3_spin.setModifier(m_AccessInstance.getString(R.string.txt_spinspeed));
		
		if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21) {
			m_Modifier3_spin.setData(m_AccessInstance.WasherSpinNameKorArray[0]);
		} else {
			m_Modifier3_spin.setData(m_AccessInstance.WasherSpinNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin())]);
		}
	}
	
	@Override
	public void set_main5and9_modifier4_rinse() {
		m_Modifier4_rinse.setVisible(View.VISIBLE);
		m_Modifier4_rinse.setModifier(m_AccessInstance.getString(R.string.txt_rinse));
		
		if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21) {
			m_Modifier4_rinse.setData(m_AccessInstance.WasherRinseNameKorArray[0]);
		} else {
			m_Modifier4_rinse.setData(m_AccessInstance.WasherRinseNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getRinse())]);
		}
	}
	
	/**
	 * For courses outside 13, 20 and 21, a parsed DryLevel of 0 maps to the first name, the same
	 * entry the three fixed courses show.
	 */
	@Override
	public void set_main5and9_modifier5_drylevel() {
		m_Modifier5_drylevel.setVisible(View.VISIBLE);
		m_Modifier5_drylevel.setModifier(m_AccessInstance.getString(R.string.txt_drylevel));
		
		if (Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 20
				|| Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 21) {
			m_Modifier5_drylevel.setData(m_AccessInstance.WasherDryLevelNameKorArray[0]);
		} else {
			m_Modifier5_drylevel.setData(m_AccessInstance.WasherDryLevelNameKorArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel())]);
		}
	}
	
	/**
	 * The signal modifier is always hidden for this model, and no label or data is set for it.
	 */
	@Override
	public void set_main5and9_modifier6_signal() {
		m_Modifier6_signal.setVisible(View.GONE);
	}
	
	/**
	 * Before parsing, checks for a missing activity, snapshot or state string, and any of those
	 * keeps the no-data message. A parsed state of 6 gives one of two pause messages, chosen by
	 * bSmartReady; every other state gives 1. A state string of "-1" looks the same as a missing
	 * one and also yields the no-data message.
	 */
	@Override
	public int CheckPossibleMonitor(boolean bSmartReady) {

		int returnTemp = R.string.kr_voice_monitor_not_monitor_data;
		if(m_AccessInstance != null && m_AccessInstance.mMonitorResultEntity != null)
		{
			String strState = m_AccessInstance.mMonitorResultEntity.getState();
			int state = -1;
			
			if(strState != null)
			{
				state = Integer.parseInt(strState);
			}
	        
	        if(state != -1){
	            if(state == 6){
	                if(bSmartReady == true){
	                    returnTemp = R.string.kr_voice_monitor_not_monitor_pause_ux_control;
	                
	                }else{
	                    returnTemp = R.string.kr_voice_monitor_not_monitor_pause;
	                }
	            }else{
	                returnTemp = 1;
	            }        
	        }
		}
        
        return returnTemp;
	}
	
	/**
	 * Builds the newline-separated list of command hints, taking each phrase from _voiceTempWord
	 * by index. A _yesState other than 1100 gives the fixed phrases 5 and 6, plus a settings
	 * example for 1601 and 1701. For 1100 the list holds a heading from the start and pause
	 * checks, the phrases for the current state, and a common closing phrase. All monitor fields
	 * are parsed first, so a malformed Reserve or option string throws even when _yesState is not
	 * 1100.
	 */
	@Override
	public StringBuffer getPossibleCmdString(CVoiceCmdWord _voiceTempWord, int _yesState, boolean _IsWrinkleCmd, boolean _IsSmartOn){
        int mState = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
        int mCourse = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());
        int childlock = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1())%2;
        int wrinkle = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option2())/128;
        // Same "hour,min" split as in CheckPossibleResevation; Reserve must contain a comma.
        int reservationMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
        int reservationHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0,m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
        
        StringBuffer returnTempString = null;
        
        if(_yesState != 1100){
            returnTempString = new StringBuffer();
            returnTempString.append(_voiceTempWord.getPossibleCmdString(5));
            returnTempString.append('\n');
            returnTempString.append(_voiceTempWord.getPossibleCmdString(6));
            
            if(_yesState == 1601 || _yesState == 1701)
            {
            	returnTempString.append('\n');
                returnTempString.append("* 설정값 변경 명령\n 예) 물온도 냉수 헹굼 5");
            }
        }
        else{
            // State 7 returns before any buffer is built, so the caller gets null instead of an
            // empty list.
            if(mState == 7){
                returnTempString = null;
                return returnTempString;
            }
            
            returnTempString = new StringBuffer();
            
            // Heading: when the start check returns -1, phrases 8 and 7 are offered. Otherwise
            // phrase 9 is offered when pause is allowed, or when pausing would only cancel a
            // reservation or drying.
            if(getCheckUxStartPossibleState() == -1){
                returnTempString.append(_voiceTempWord.getPossibleCmdString(8)).append('\n');
                
                returnTempString.append(_voiceTempWord.getPossibleCmdString(7)).append("~!!").append('\n');
            }
            else if(getStateForPause() == -1 || getStateForPause() == R.string.common_voice_pause_cancel_reservation || getStateForPause() == R.string.common_voice_pause_cancel_dry){
                returnTempString.append(_voiceTempWord.getPossibleCmdString(9)).append('\n');
            }
            
            // child lock on: only the basic commands are offered
            if(childlock == 1)
            {
            	returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                returnTempString.append('\n');
                returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
                returnTempString.append('\n');
                // Returning here skips both the state blocks and the common section, so phrase 0
                // appears exactly once in the child-lock list.
                returnTempString.append(_voiceTempWord.getPossibleCmdString(0));
                return returnTempString;
            }
            
            // for Start
            
            if(mState == 0 )
            {
            	
            	// States 0 and 60 offer only phrases 3 and 2. They are also excluded from the
            	// common section below, so no phrase 0 follows them.
            	returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                returnTempString.append('\n');
                returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
            }
            
            if(mState == 60)
            {
            	if(mCourse != 20 && mCourse != 21)
                {    
            		returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
	                returnTempString.append('\n');
	                returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
                } else {
					returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
	                returnTempString.append('\n');
	                returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
                }
            }
            
            if(mState == 10)
            {
            	// State 10 adds phrase 4 for courses other than 20 and 21, and may add wrinkle
            	// phrase 1. That needs bit 7 of WM_Option2 clear, _IsWrinkleCmd false and
            	// CheckPossibleWrinkleCare returning 1. Courses 20 and 21 get only phrases 3 and
            	// 2.
            	if(mCourse != 20 && mCourse != 21)
                {    
                    returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                    returnTempString.append('\n');
                    returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
                    returnTempString.append('\n');
                    returnTempString.append(_voiceTempWord.getPossibleCmdString(4));
		            if(wrinkle == 0 && _IsWrinkleCmd == false && 1 == CheckPossibleWrinkleCare()) 
		            {
		                returnTempString.append('\n');
		                returnTempString.append(_voiceTempWord.getPossibleCmdString(1));
		            }
                } else {
                    returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                    returnTempString.append('\n');
                    returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
                }
            }
            
            // for Pause
            
            if(mState == 6 )
            {
            	returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                returnTempString.append('\n');
                returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
            }
            
            // State 5 offers only phrase 2 before the common section.
            if(mState == 5 )
            {
            	returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
            }
            
            if(mState == 7)
            {
                returnTempString = null;
            }
            if(mState == 11 || mState == 20 || mState == 21 || mState == 22 ||
                    mState == 23 || mState == 24 ||
                    mState == 30 || mState == 31 || mState == 40 ||  
                    mState == 50)
            {
                // For these states, courses other than 20 and 21 add phrase 4 only when a
                // reservation time is set, and both cases may add the wrinkle phrase under the
                // same three conditions as state 10. Example: reserve "0,0" gives 3, 2 and
                // possibly 1; reserve "1,30" gives 3, 2, 4 and possibly 1.
                if(mCourse != 20 && mCourse != 21)
                {    
                    if(reservationMin == 0 && reservationHour == 0)
                    {
                    	returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                        returnTempString.append('\n');
                        returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
                        // add wrinkle
		                if(wrinkle == 0 && _IsWrinkleCmd == false && 1 == CheckPossibleWrinkleCare()) 
		                {
		                    returnTempString.append('\n');
		                    returnTempString.append(_voiceTempWord.getPossibleCmdString(1));
		                }
                    }
                    else
                    {
                    	returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                        returnTempString.append('\n');
                        returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
                        returnTempString.append('\n');
                        returnTempString.append(_voiceTempWord.getPossibleCmdString(4));
                        // add wrinkle
		                if(wrinkle == 0 && _IsWrinkleCmd == false && 1 == CheckPossibleWrinkleCare()) 
		                {
		                    returnTempString.append('\n');
		                    returnTempString.append(_voiceTempWord.getPossibleCmdString(1));
		                }
                    }
                } else{
                	returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                    returnTempString.append('\n');
                    returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
                }
                
            }
            
            if(mState == 26 || mState == 27 || mState == 61)
            {
            	returnTempString.append(_voiceTempWord.getPossibleCmdString(3)).append("?").toString();
                returnTempString.append('\n');
                returnTempString.append(_voiceTempWord.getPossibleCmdString(2)).append("?").toString();
            }
            
            // for Common
            if(_voiceTempWord != null)
            {
                // Every state except 0 and 60 gets phrase 0 on its own line. States 5 and 6 also
                // get the settings example when the start check returns -1.
                if((mState != 0) && (mState != 60) )
                {
                	if(returnTempString != null)
            		{
                        returnTempString.append('\n');
                        returnTempString.append(_voiceTempWord.getPossibleCmdString(0));		
            		}
                    
                    
                    if((mState == 5) || (mState == 6)){
                        if(getCheckUxStartPossibleState() == -1){
                            returnTempString.append('\n');
                            returnTempString.append("* 설정값 변경 명령\n 예) 물온도 냉수 헹굼 5");
                        }
                    }
                }
            }
        }
        
        return returnTempString;
    }
	
	/**
	 * Returns -1 when no condition matches, otherwise a message ID. The ifs are not chained, so a
	 * later match overrides an earlier one. Priority rises down the method: started or reserved
	 * states, then state 10, 62 and 63, the smart-ready bit, state 60, state 0, and finally a
	 * model without UX control. Example: state 20, reserve "0,0" and WM_Option1 2 give
	 * already_start; with WM_Option1 0 the smart-ready message replaces it.
	 */
	@Override
	public int getCheckUxStartPossibleState(){
		int returnTemp = -1;
        int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
        int course = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());
        int wm_option1 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
        int reservationMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
        int reservationHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0,m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
        // Bit 1 of WM_Option1: (6 % 4) / 2 = 1, (5 % 4) / 2 = 0.
        int SmartOn = (wm_option1%4)/2;
        if (state == 7 || state == 8 || state == 11 || state == 20 ||
                state == 21 || state == 22 || state == 23 || state == 26 ||
                state == 27 || state == 30 || state == 31 || state == 40 ||
                state == 50 || state == 61) {
            // already started any course
            if (reservationHour == 0 && reservationMin == 0) {
                returnTemp = R.string.common_voice_uxcontrol_already_start;
            }
            // reservation start
            else {
                returnTemp = R.string.common_voice_uxcontrol_reservation_start;
            }
        }
        
        if (state == 10) {
            returnTemp = R.string.common_voice_uxcontrol_reservation_start;
        }
        
        if (state == 62) {
            returnTemp = R.string.txt_diagnosis_try;
        }
        if (state == 63) {
            returnTemp = R.string.txt_download_try;
        }
        
        if (SmartOn == 0) {
            returnTemp = R.string.common_voice_uxcontrol_smartready_off_macro; // smartready off.
        }
        // complete
        if (state == 60) {
            returnTemp = R.string.common_voice_uxcontrol_not_start;
        }
        // power off
        if (state == 0) {
            returnTemp = R.string.kr_voice_monitor_not_monitor_poweroff;
        }
        if (!getUXControlPossible()) {
            returnTemp = R.string.common_voice_uxcontrol_no_model_macro;
        }
        return returnTemp;
	}

	/**
	 * Same override order as the no-argument version, with one addition at the bottom of the
	 * priority: the course passed in (not the monitored one) is rejected when it is 12 to 21.
	 * Because that check comes first, any later matching condition replaces its message.
	 */
	@Override
	public int getCheckUxStartPossibleState(int course){
		int returnTemp = -1;
        int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
        int wm_option1 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
        int reservationMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
        int reservationHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0,m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
        int SmartOn = (wm_option1%4)/2;
        if (course == 12 || course == 14 || course == 15 || course == 16
                || course == 17 || course == 18 || course == 19 || course == 20
                || course == 21 || course == 13) {
            returnTemp = R.string.common_voice_continuous_cant_start_course;
        }
        
        if (state == 7 || state == 8 || state == 11 || state == 20 ||
                state == 21 || state == 22 || state == 23 || state == 26 ||
                state == 27 || state == 30 || state == 31 || state == 40 ||
                state == 50 || state == 61) {
            // already started any course
            if (reservationHour == 0 && reservationMin == 0) {
                returnTemp = R.string.common_voice_uxcontrol_already_start;
            }
            // reservation start
            else {
                returnTemp = R.string.common_voice_uxcontrol_reservation_start;
            }
        }
        
        if (state == 10) {
            returnTemp = R.string.common_voice_uxcontrol_reservation_start;
        }
        
        if (state == 62) {
            returnTemp = R.string.txt_diagnosis_try;
        }
        if (state == 63) {
            returnTemp = R.string.txt_download_try;
        }
        
        if (SmartOn == 0) {
            returnTemp = R.string.common_voice_uxcontrol_smartready_off_macro; // smartready off.
        }
        // complete
        if (state == 60) {
            returnTemp = R.string.common_voice_uxcontrol_not_start;
        }
        // power off
        if (state == 0) {
            returnTemp = R.string.kr_voice_monitor_not_monitor_poweroff;
        }
        if (!getUXControlPossible()) {
            returnTemp = R.string.common_voice_uxcontrol_no_model_macro;
        }
        return returnTemp;
	}
	
	/**
	 * Maps the state to one of two tag strings, and any other state gives an empty string. In
	 * state 6 the wash and rinse values pick a substitute state first: wash 0 gives 30, and wash
	 * and rinse both 0 give 40, because the second test runs after the first. Example: state 6,
	 * wash 0, rinse 2 gives "Disable_wash"; state 6 with wash 1 stays 6 and gives "".
	 */
	@Override
	protected String getStateVar() {
		String stateVar = "";
		
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());

		int wash = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWash());
		int rinse = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getRinse());
		int spin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin());

		if (state == 6)
		{
				if ( wash == 0)	
				{
					state = 30;
				}
				
				if ( (wash == 0) && (rinse == 0) )
				{			
					state = 40;
				}
		}
		
		switch(state)
		{
		case 30:
			stateVar = "Disable_wash";
			break;
			
		case 31:

			stateVar = "Disable_wash";
			break;
			
		case 40:
			stateVar = "Disable_wash_&_rinse";
            break;
		}
		
		return stateVar;
	}
	
	/**
	 * Returns 2 whenever a reservation time is set, whatever the state. Without a reservation,
	 * drylevel 0 gives 1 in state 6 and 0 in any other state, and a nonzero drylevel keeps the
	 * initial 3. Example: state 20, reserve "0,0", drylevel 2 gives 3.
	 */
	@Override
	public int getIsPauseState(){
		int State = 3;
		
		int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
		int reservationMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
        int reservationHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0,m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
        int drylevel = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel());
        
        if(state == 6){
            if(reservationMin == 0 && reservationHour == 0){
                if( drylevel == 0 ){
                    State = 1;
                }
            }else{
                State = 2;
            }
        }else{
            if(reservationMin == 0 && reservationHour == 0){
                if( drylevel == 0 ){
                    State = 0;
                }
            }else{
                State = 2;
            
            }
        }
        return State;
	}
	
	/**
	 * True only in state 6 with a course other than 1 and no reservation time. Reserve, state and
	 * course are all parsed first, so a malformed field throws instead of returning false.
	 */
	@Override
	public boolean getInitPause() {

		int reservationMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
        int reservationHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0,m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
        int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
        int course = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());
        
        if(state == 6 && course != 1 && reservationMin == 0 && reservationHour == 0){
        	return true;
        }
        else{
        	return false;
        }
	}
	
	/**
	 * Returns -1 when no condition matches, otherwise a message ID, and later ifs override earlier
	 * ones as in getCheckUxStartPossibleState. Priority rises through: courses 12 to 21; a dry
	 * level outside state 50; a reservation; drying (state 50, or state 20 with spin 0 and a dry
	 * level); states 5 and 6, 62 and 63; smart-ready off; state 60; state 0; and finally no UX
	 * control. Example, with smart-ready on: course 2, drylevel 1, state 20, spin 3 and reserve
	 * "0,0" give pause_cancel_dry; spin 0 gives not_pause_drying.
	 */
	@Override
	public int getStateForPause() {

		int returnTemp = -1;
        int state = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState());
        int course = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());
        int wm_option1 = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWM_Option1());
        int reservationMin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
        int reservationHour = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getReserve().substring(0,m_AccessInstance.mMonitorResultEntity.getReserve().lastIndexOf(",")));
        int SmartOn = (wm_option1%4)/2;
        int drylevel = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getDryLevel());
        int spin = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin());
        if (course == 12 || course == 14 || course == 15 || course == 16
                || course == 17 || course == 18 || course == 19 || course == 13
                || course == 20 || course == 21 ) {
            returnTemp = R.string.common_voice_not_pause_course;
        }
        if(drylevel != 0 && state != 50){
            returnTemp = R.string.common_voice_pause_cancel_dry;
        }
        if(reservationMin != 0 || reservationHour != 0){
            returnTemp = R.string.common_voice_pause_cancel_reservation;
        }
        if(state == 50 || (spin == 0 && drylevel != 0 && state == 20)){
            returnTemp = R.string.common_voice_not_pause_drying;
        }
        if(state == 5){
            returnTemp = R.string.common_voice_pause_init_state;
        }
        if(state == 6){
            returnTemp = R.string.common_voice_pause_already;
        }
        
        if(state == 62){
            returnTemp = R.string.txt_diagnosis_try;
        }
        if(state == 63){
            returnTemp = R.string.txt_download_try;
        }
        if (SmartOn == 0) {
            // wash machine smartready off.
            returnTemp = R.string.common_voice_uxcontrol_smartready_off_pause_macro;
        }
        // complete
        if (state == 60) {
            returnTemp = R.string.kr_voice_monitor_not_monitor_complete;
        }
        // power off
        if (state == 0) {
            returnTemp = R.string.kr_voice_monitor_not_monitor_poweroff;
        }
        if (!getUXControlPossible()) {
            returnTemp = R.string.common_voice_uxcontrol_no_model_macro;
        }
        return returnTemp;
	}
	
	/**
	 * False for courses 12 through 21, the same set that the course-argument start check and
	 * getStateForPause reject. True for every other parsed value, including ones outside the known
	 * courses.
	 */
	@Override
	public boolean isPossibleStartCourse(){
		int course = Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse());
        if (course == 12 || course == 14 || course == 15 
                || course == 16 || course == 17 || course == 18 || course == 19
                || course == 13  || course == 20 || course == 21 )
        {
            return false;
        }else{
            return true;
        }
	}
	
	@Override
	public int getCourseResourse(){
		return R.array.washer_monitor_course_kor_voice;
	}
	
	/**
	 * These three return fixed resource IDs for this model, and none of them reads the monitor
	 * snapshot.
	 */
	@Override
	public int getSmartReadyStringResIDforAccess() {
		return R.string.txt_smart_ready_macro;
	}
	
	@Override
	public int getSmartReadyOnStringResIDforVoice() {
		return R.string.common_voice_uxcontrol_smartready_on_macro;
	}
	
	@Override
	public int getSmartReadyOffStringResIDforVoice() {
		return R.string.common_voice_uxcontrol_smartready_off_macro;
	}

	/**
	 * Chooses the smart-ready variant of the power-on text when the superclass flag
	 * m_UXcontrolPossible is set. getTextSmartAccessPowerOff below applies the same flag to the
	 * power-off text.
	 */
	@Override
	public int getTextSmartAccessPowerOn() {
		int strID = R.string.txt_appliance_is_on;
		
		if(m_UXcontrolPossible) {
			strID = R.string.txt_appliance_is_on_smartready_macro;
		}
		
		return strID;
	}
	
	@Override
	public int getTextSmartAccessPowerOff() {
		int strID = R.string.common_access_after_power_off;
		
		if(m_UXcontrolPossible) {
			strID = R.string.common_access_after_power_off_smartready_macro;
		}
		
		return strID;
	}
	
	/**
	 * Makes the wrinkle frame and its label visible on mMainView5 and sets the label text,
	 * whatever the argument.
	 */
	@Override
    public void SwitchView_Page5_Main5framewrinkle(boolean turnon) {
        m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setVisibility(View.VISIBLE);
        m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setVisibility(View.VISIBLE);
        
        ((TextView) m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setText(m_AccessInstance
                .getString(R.string.txt_wrinkle_care));
    }
	
    /**
     * Hides both the on and off radio buttons of the reservation popup, so neither choice is
     * offered.
     */
    @Override
    public void ReservationPop_DisableCheckboxOff() {
        ((RadioButton) m_AccessInstance.ReservationPopupView.findViewById(R.id.radioOff)).setVisibility(View.GONE); 
        ((RadioButton) m_AccessInstance.ReservationPopupView.findViewById(R.id.radioOn)).setVisibility(View.GONE);
    }

}
