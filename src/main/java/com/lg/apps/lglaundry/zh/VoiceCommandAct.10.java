package com.lg.apps.lglaundry.zh;

import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.voice.VoiceUxControlData;

/**
 * Activity that shows the voice UX control dialogs and handles the full-control change popup for
 * the current course.
 */
public class VoiceCommandAct extends SmartAccessActivity {

    public ProgressDialog         mProgress = null;
    
    DialogVoiceUxControlPopup     mdialUXControlSelectCourseDialog;
    DialogVoiceUxControlPopupforRockyKr mdialUXControlSelectCourseDialogforRockyKr;    
    CourseInformation             mPreCource;
    VoiceUxControlData            mVoiceControlData    = null;
    
    
    View.OnClickListener          mUXonClickListener;    
		
	
	void showUXControlDialogOK() {
		
		DebugLog.d("VoiceCommandAct", "----------showUXControlDialog() Monitor-------------");
		DebugLog.d("VoiceCommandAct", "----------showUXControlDialog() Default-------------");
		DebugLog.d("VoiceCommandAct", "----------course :"   + mCurrentCource.getCourceNameNo());
		DebugLog.d("VoiceCommandAct", "----------wash :" + mCurrentCource.getSoilDefaultValue());
		DebugLog.d("VoiceCommandAct", "----------rinse :" + mCurrentCource.getRinseDefaultValue());
		DebugLog.d("VoiceCommandAct", "----------spin :" + mCurrentCource.getSpinDefaultValue());
		DebugLog.d("VoiceCommandAct", "----------temp :" + mCurrentCource.getTempDefaultValue());
		
		DebugLog.d("VoiceCommandAct", "----------SetNowCourse() CurrentCourse-------------");
		DebugLog.d("VoiceCommandAct", "----------course :" + mCurrentCource.getCourceNameNo());
		DebugLog.d("VoiceCommandAct", "----------wash :" + mCurrentCource.getSoilCurrentValue());
		DebugLog.d("VoiceCommandAct", "----------rinse :" + mCurrentCource.getRinseCurrentValue());
		DebugLog.d("VoiceCommandAct", "----------spin :" + mCurrentCource.getSpinCurrentValue());
		DebugLog.d("VoiceCommandAct", "----------temp :" + mCurrentCource.getTempCurrentValue());
		DebugLog.d("VoiceCommandAct", "-------------------------------------------------");
		DebugLog.d("VoiceCommandAct", "----------Steam : " + mCurrentCource.getSteam_OnOff()+"---");
		DebugLog.d("VoiceCommandAct", "- showUXControlDialog() is call!!");
		// The dialog is built once and reused, so the listener value held at first creation stays
		// in use. All eight slots get the same listener.
		if (mdialUXControlSelectCourseDialog == null) {

			mdialUXControlSelectCourseDialog = new DialogVoiceUxControlPopup.Builder(this,
					mUXonClickListener, mUXonClickListener, mUXonClickListener,
					mUXonClickListener, mUXonClickListener, mUXonClickListener, 
					mUXonClickListener, mUXonClickListener).create();

		}

		// Course number and all four current values at zero show the init popup title instead of a
		// course name.
		if (	mCurrentCource.getCourceNameNo() == 0 &&
				mCurrentCource.getSoilCurrentValue() == 0 &&
				mCurrentCource.getRinseCurrentValue() == 0 &&
				mCurrentCource.getTempCurrentValue() == 0 &&
				mCurrentCource.getSpinCurrentValue() == 0) {
		
			mdialUXControlSelectCourseDialog.setValueCourse(getString(R.string.commin_voice_uxcontrol_init_popup_title));
			
		} else {
			// This changes the stored course number, not just the label: course 0 with any nonzero
			// value becomes course 6 before it is used as an array index.
			if(mCurrentCource.getCourceNameNo() == 0)
				mCurrentCource.setCourceNameNo(6);
			mdialUXControlSelectCourseDialog.setValueCourse(WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]);
		}

		
	
		// Each current value indexes its name array directly, so a value outside the array's range
		// throws here.
		mdialUXControlSelectCourseDialog
				.setValueRinse(WasherRinseNameKorArray[mCurrentCource.getRinseCurrentValue()]);
		mdialUXControlSelectCourseDialog
				.setValueSpin(WasherSpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
		mdialUXControlSelectCourseDialog
				.setValueTemp(WasherTempNameKorArray[mCurrentCource.getTempCurrentValue()]);
		mdialUXControlSelectCourseDialog
				.setValueWash(WasherSoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);
		
		setPopupOptionEnDisable();
		CheckRule_4();

		// The cancel handler of the full-control popup makes the reverse call,
		// mPreCource.copyValue(mCurrentCource).
		mCurrentCource.copyValue(mPreCource);
		
		mdialUXControlSelectCourseDialog.show();
		

		

	}		
	
	/**
	 * Model "T4923V0Z" uses the RockyKr dialog and every other model the default one. With no
	 * mUISetting, nothing is dismissed.
	 */
	void CloseUxControlDialog() {
		
		if (mUISetting != null) {
			if (mUISetting.getModelName().equals("T4923V0Z")) {
				if ( mdialUXControlSelectCourseDialogforRockyKr != null &&  mdialUXControlSelectCourseDialogforRockyKr.isShowing()) {
					 mdialUXControlSelectCourseDialogforRockyKr.dismiss();
				 }	
				
			} else {
				if (mdialUXControlSelectCourseDialog != null	&& mdialUXControlSelectCourseDialog.isShowing()) {
					mdialUXControlSelectCourseDialog.dismiss();
				}
		   }
		}
	}	
	
	
	void CloseUxControlVoiceData() {
		
		if (mVoiceControlData != null) {
			mVoiceControlData = null;
		}
	}
	
	private void showProgressDialog() {
		mProgress = ProgressDialog.show(this,  "", getString(R.string.common_voice_uxcontrol_progress));
	}
	
	/**
	 * The reference is cleared only when the dialog was showing. A hidden dialog keeps its
	 * reference.
	 */
	private void closeProgressDialog() {
		if ((mProgress != null) && mProgress.isShowing()) {
			mProgress.dismiss();
			mProgress = null;
		}
	}
	
	
	@Override
	protected void makeFullControlChange_Popup(int popupType) {
		FC_Popup_RadioBtn_All_Uncheck(100);

		// If a popup already exists, the call only unchecks the radio buttons. Title, menu items
		// and popupTypeNum keep their earlier values.
		if (mFC_change_Popup == null) {

			mFC_change_Popup = new PopupWindow(FC_Change_PopupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			((TextView) FC_Change_PopupView
					.findViewById(R.id.txt_FC_Popup_Title))
					.setText(getTitle_FullControlChange_Popup(popupType));
			FC_SetPopupMenuItem(popupType);

			popupTypeNum = popupType;
			FC_Change_PopupView.findViewById(R.id.btn_FC_Popup_Cancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					FC_Popup_RadioBtn_All_Uncheck(100);
					mFC_change_Popup.dismiss();
					// Clearing the field lets the next call build a new popup.
					mFC_change_Popup = null;
					mPreCource.copyValue(mCurrentCource);
					// The reopened dialog matches the model, as in CloseUxControlDialog. With no
					// mUISetting, no dialog reopens.
					if (mUISetting != null) {
						if (mUISetting.getModelName().equals("T4923V0Z")) {
							showUXControlDialogRockyOK();

						} else {
							showUXControlDialogOK();

						}
					}
					
				}
			});

			View back = findViewById(R.id.MainFrame);
			mFC_change_Popup.showAtLocation(back, Gravity.CENTER, 0, 0);
		}

	}	
	
	
	@Override
	void FC_PopupChange_OK(int popupType) {
		
		int select = FC_Get_Popup_RadioBtn_Checked();
		
		switch (popupType) {
		
		case 10:
			arr.set(0,"1");
			state_var = "";
			// select indexes the course array, and this shares that element, so the resets below
			// also change the array entry.
			mCurrentCource = mCourseInformationArray[select];
			
			mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
			mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
			mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
			mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
			mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
			// Steam is on only when the course's option 1 default is 2.
			mCurrentCource.setSteam_OnOff(mCurrentCource.getOption_1_DefaultValue() == 2 ? true : false);
			
			setFullControlView_visibilityOption();
			FC_screen_MenuUpdate(10, mCurrentCource.getCourceNameNo());
			FC_screen_MenuUpdate(20, mCurrentCource.getSoilDefaultValue());
			FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
			FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
			FC_screen_MenuUpdate(50, mCurrentCource.getDryDefaultValue());
			FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
			FC_screen_MenuUpdate(70,mCurrentCource.getSignalDefaultValue());	
				
		
			break;

		case 20:
			
			// Returns early, so arr index 1 is not set and CheckRule_8 and CheckRule_9 are
			// skipped.
			if (select == 1) {
				arr.set(0,"1");
				mCurrentCource.setSoilCurrentValue(select);
				FC_screen_MenuUpdate(20, select);
				return;
			}

			arr.set(1,"1");
			// When all four current values are zero, the course defaults are taken and the rule
			// checks and menu update are skipped.
			if ( mCurrentCource.getSoilCurrentValue() == 0 &&
				 mCurrentCource.getRinseCurrentValue() == 0 &&
				 mCurrentCource.getSpinCurrentValue() == 0 &&
				 mCurrentCource.getTempCurrentValue() == 0) 
			{
				mCurrentCource.setSoilCurrentValue(select);
				mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
				mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
				mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
				
			}
			else{
				
				mCurrentCource.setSoilCurrentValue(select);
				CheckRule_3();
				CheckRule_4();
				
				Check_Mode();
							
				if (select == 3 || select == 0) {	
					
				}	else {
					Update_Mode_CourseSettings(40, 1);	
				}
				
				FC_screen_MenuUpdate(20, select);
				
				// Temperature goes back to its default after the rule checks. The steam branches
				// below may then set it to 0.
				mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
				
				// Courses 3 and 7 switch the steam image, while course 2 below uses the dimmed
				// variant.
				if (select == 3) {
					if (mCurrentCource.getCourceNameNo() == 3 ||  mCurrentCource.getCourceNameNo() == 7) {
						
						if (mdialUXControlSelectCourseDialog != null) {
							mdialUXControlSelectCourseDialog.setImgChangeSteam(true);
							mdialUXControlSelectCourseDialog.setClickableWasher(false);
							mdialUXControlSelectCourseDialog.setValueTemp(WasherTempNameKorArray[0]);
						}						
						mCurrentCource.setSteam_OnOff(true);
						mCurrentCource.setTempCurrentValue(0);						
					}			
				}
					
				if (select == 3 && mCurrentCource.getCourceNameNo() == 2) {
					if (mdialUXControlSelectCourseDialog != null) {
						mdialUXControlSelectCourseDialog.setDimImgChangeSteam(true);
						mdialUXControlSelectCourseDialog.setClickableWasher(false);
						mdialUXControlSelectCourseDialog.setValueTemp(WasherTempNameKorArray[0]);
					}					
					mCurrentCource.setSteam_OnOff(true);	
					mCurrentCource.setTempCurrentValue(0);					
				}
					
				if (mCurrentCource.getCourceNameNo() == 6
						&& mCurrentCource.getSoilCurrentValue() != 0 && mMonitorResultEntity.getState().equals("5")) {
					if (mdialUXControlSelectCourseDialog != null) {
						mdialUXControlSelectCourseDialog.setValueCourse(WasherCouseNameKorArray[6]);
					}
				}
			}
			break;

		case 30:
			
			arr.set(2,"1");
			mCurrentCource.setRinseCurrentValue(select);		
			FC_screen_MenuUpdate(30, select);			
			break;

		// Unlike cases 10 to 30, the cases from here on set no arr flag.
		case 40:

			mCurrentCource.setTempCurrentValue(select);
			FC_screen_MenuUpdate(40, select);
			break;

		case 50:

			mCurrentCource.setDryCurrentValue(select);
			FC_screen_MenuUpdate(50, select);
			break;

		case 60:

			mCurrentCource.setSpinCurrentValue(select);
			FC_screen_MenuUpdate(60, select);
			break;

		case 70:
			mCurrentCource.setSignalCurrentValue(select);
			FC_screen_MenuUpdate(70, select);
			break;
		}
		
	
		// Runs after every case, and for an unmatched popupType, except the early return in case
		// 20.
		CheckRule_8();
		CheckRule_9();		
	}		
	
}
