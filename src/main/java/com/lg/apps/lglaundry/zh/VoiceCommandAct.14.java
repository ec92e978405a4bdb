package com.lg.apps.lglaundry.zh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import com.lg.apps.lglaundry.zh.voice.VoiceUxControlData;
import com.lge.heschl.RecEngine;

/**
* Voice command screen: alert display and the voice-control and Rocky-model
* dialog setup routines.
*/
public class VoiceCommandAct extends SmartAccessActivity{

	CLgTTS mLG_TTS;
	AudioRecord recorder;
	private RecEngine mEng;

	boolean isAutoModeRocky;

	DialogVoiceUxControlPopupforRockyKr mdialUXControlSelectCourseDialogforRockyKr;
	VoiceUxControlData mVoiceControlData;
	CourseInformation mPreCource;
	View.OnClickListener mUXonClickListenerforRocky;
	
	@Override
	void showAlert(String title_, String message_, final int ViewNum) {
		try{
			AlertDialog.Builder adb = new AlertDialog.Builder(VoiceCommandAct.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{// ok or yes        		
					closeAlertDlg();

					// A ViewNum of 0 means there is no view to return to, so closing the alert
					// finishes the activity.
					if(ViewNum != 0){
						SwitchView(ViewNum);
					}else{
						finish();
					}
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				// Returning true for BACK consumes the key, so this alert cannot be dismissed with
				// the back key and the close button is the only way out.
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean isKeyTouch = false;
					DebugLog.e("SmartAccessActivity", " ...... KeyCode " + keyCode + ", Keyevent : "+ event );
					if(keyCode == KeyEvent.KEYCODE_BACK){
						DebugLog.e("SmartAccessActivity" ," ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... " );
						isKeyTouch = true;
					}
					return isKeyTouch;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);

			// stop recognition, recording and speech before showing the alert
			if(mEng != null){
				mEng.LGRec_Stop();
				mEng.LGRec_destroy();
				mEng = null;
			}

			if(recorder != null){
				recorder.stop();
			}
			if(mLG_TTS != null) {
				if(mLG_TTS.getPlayState() == AudioTrack.PLAYSTATE_PLAYING){
					mLG_TTS.stop();	
				}
			} 

			ShowAlertDlg(adb);
			
			
		}catch(Exception e){

			DebugLog.e("Exception - alert", e.toString());	
		}
	}



	void setUXControlVoiceData(){
		DebugLog.d("VoiceCommandAct","- setUXControlVoiceData() is call!!");

		// Only entries 0 to 5 are cleared here. The Rocky dialog clears more.
		arr.set(0, "0");
		arr.set(1, "0");
		arr.set(2, "0");
		arr.set(3, "0");
		arr.set(4, "0");
		arr.set(5, "0");

		if(mVoiceControlData == null) mVoiceControlData = new VoiceUxControlData();

		try{
			setCurrentCourseInformation();

			// no valid course: fall back to the normal course
			if( mCurrentCource.getCourceNameNo() == 0
					|| !mUISetting.isPossibleStartCourse()
					) 
				throw new Exception();

			mVoiceControlData.setValueCourse(WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]);
			mVoiceControlData.setValueRinse(WasherRinseNameKorArray[mCurrentCource.getRinseCurrentValue()]);
			mVoiceControlData.setValueSpin(WasherSpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
			mVoiceControlData.setValueTemp(WasherTempNameKorArray[mCurrentCource.getTempCurrentValue()]);
			mVoiceControlData.setValueWash(WasherSoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);

		}catch(Exception e){	


			state_var = "";


			setNormalCourse();

			mVoiceControlData.setValueCourse(WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]);
			mVoiceControlData.setValueRinse(WasherRinseNameKorArray[mCurrentCource.getRinseCurrentValue()]);
			mVoiceControlData.setValueSpin(WasherSpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
			mVoiceControlData.setValueTemp(WasherTempNameKorArray[mCurrentCource.getTempCurrentValue()]);
			mVoiceControlData.setValueWash(WasherSoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);
		}  		

		setFullControlView_visibilityOption();

		/*=====================================================================
		 *   	SET UI OPtion 
		//==================================*/
		setPopupOptionEnDisable();

		CheckRule_4();
		if(mUISetting.isPossibleStartCourse()){
			rule_steam();	
		}
		// The snapshot is taken only after the rules have adjusted mCurrentCource, so it records
		// the values the rules produced.
		mPreCource = new CourseInformation(mCurrentCource);

	}

	void setUXControlVoiceDataReTry(){
		DebugLog.d("VoiceCommandAct","----------showUXControlDialog() Monitor-------------");
		DebugLog.d("VoiceCommandAct","----------showUXControlDialog() Default-------------");
		DebugLog.d("VoiceCommandAct","----------course :"+mCurrentCource.getCourceNameNo());
		DebugLog.d("VoiceCommandAct","----------wash :"+mCurrentCource.getSoilDefaultValue());
		DebugLog.d("VoiceCommandAct","----------rinse :"+mCurrentCource.getRinseDefaultValue());
		DebugLog.d("VoiceCommandAct","----------spin :"+mCurrentCource.getSpinDefaultValue());
		DebugLog.d("VoiceCommandAct","----------temp :"+mCurrentCource.getTempDefaultValue());

		DebugLog.d("VoiceCommandAct","----------SetNowCourse() CurrentCourse-------------");
		DebugLog.d("VoiceCommandAct","----------course :"+mCurrentCource.getCourceNameNo());
		DebugLog.d("VoiceCommandAct","----------wash :"+mCurrentCource.getSoilCurrentValue());
		DebugLog.d("VoiceCommandAct","----------rinse :"+mCurrentCource.getRinseCurrentValue());
		DebugLog.d("VoiceCommandAct","----------spin :"+mCurrentCource.getSpinCurrentValue());
		DebugLog.d("VoiceCommandAct","----------temp :"+mCurrentCource.getTempCurrentValue());
		DebugLog.d("VoiceCommandAct","-------------------------------------------------");

		DebugLog.d("VoiceCommandAct","----------Steam : " + mCurrentCource.getSteam_OnOff() + "---" );

		DebugLog.d("VoiceCommandAct","- setUXControlVoiceDataReTry() is call!!");

		if(mVoiceControlData == null) mVoiceControlData = new VoiceUxControlData();

		// Course number 0 is replaced by 6 before indexing the name arrays. There is no try block
		// here, so an out-of-range value throws to the caller.
		if( mCurrentCource.getCourceNameNo() == 0 ) mCurrentCource.setCourceNameNo(6);

		mVoiceControlData.setValueCourse(WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]);
		mVoiceControlData.setValueRinse(WasherRinseNameKorArray[mCurrentCource.getRinseCurrentValue()]);
		mVoiceControlData.setValueSpin(WasherSpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
		mVoiceControlData.setValueTemp(WasherTempNameKorArray[mCurrentCource.getTempCurrentValue()]);
		mVoiceControlData.setValueWash(WasherSoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);

		setPopupOptionEnDisable();
		CheckRule_4();

		// mPreCource is the snapshot taken at the end of setUXControlVoiceData or one of the Rocky
		// dialog methods, so one of those must have run before this.
		mCurrentCource.copyValue(mPreCource);
	}

	public String getfinishState(){

		// Returns null when state_var matches none of the cases and for course "1" on the named
		// model, so callers must handle null.
		String finishStateLaun = null;

		if(mUISetting.getModelName().equals("FR4349MAFZZ_W_KR") && mMonitorResultEntity.getCourse().equals("1")){
			// no finish state for course 1 of this model
		}else{
			if(state_var.equals("Disable_wash")){
				finishStateLaun = getString(R.string.txt_soillevel);
			}else if(!mMonitorResultEntity.getDryLevel().equals("0") && state_var.equals("Disable_wash_&_rinse")){
				finishStateLaun = getString(R.string.txt_spinspeed);
			}else if(state_var.equals("Disable_wash_&_rinse")){
				finishStateLaun = getString(R.string.txt_rinse);
			}
		}
		return finishStateLaun;

	}

	/**
	 * Indices 3 to 5 return fixed labels, so WasherRinseNameKorArray is only read for other
	 * indices. For example, changeRinse(4) returns "안심헹굼 4회".
	 */
	public String changeRinse(int index){
		String rinse;
		if(index ==  3){
			rinse = "안심헹굼 3회";
		}else if(index == 4){
			rinse = "안심헹굼 4회";
		}else if(index == 5){
			rinse = "안심헹굼 5회";
		}else{
			rinse = WasherRinseNameKorArray[index];
		}
		return rinse;
	}


	//Rocky 사용시
	void showUXControlDialogRocky(){

		DebugLog.d("VoiceCommandAct","- showUXControlDialogRocky() is call!!");

		// Entries 0 to 8, 11 and 13 are cleared. Entries 9, 10 and 12 keep their previous values.
		arr.set(0, "0");
		arr.set(1, "0");
		arr.set(2, "0");
		arr.set(3, "0");
		arr.set(4, "0");
		arr.set(5, "0");

		arr.set(6, "0");
		arr.set(7, "0");
		arr.set(8, "0");
		arr.set(11, "0");						
		arr.set(13, "0");

		// The dialog is built once and reused. All eleven click slots share one listener, which
		// must tell the buttons apart by the clicked view.
		if(mdialUXControlSelectCourseDialogforRockyKr == null) {
			mdialUXControlSelectCourseDialogforRockyKr = 
					new DialogVoiceUxControlPopupforRockyKr.Builder(VoiceCommandAct.this,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky
							).create();
		}

		try{
			//view update  - 에러가 나면 자동모드 처리	   			   				
			setCurrentCourseInformation();

			// A fuzzy course is routed through the catch block as auto mode, the same path as an
			// index or parsing failure.
			if(isfuzzy){
				//fuzzy 경우
				throw new Exception("AUTOMODE");
			}else{
				state_var = mUISetting.getStateVar();

				// Courses 14, 15 and 16 share one fixed label instead of an entry from
				// WasherRocky3CouseNameKorArray.
				if( mCurrentCource.getCourceNameNo() == 14 || mCurrentCource.getCourceNameNo() == 15 || mCurrentCource.getCourceNameNo() == 16)
					mdialUXControlSelectCourseDialogforRockyKr.setValueCourse("바람탈수 코스");
				else 

					mdialUXControlSelectCourseDialogforRockyKr.setValueCourse(WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterLevel(WasherRocky3WaterlevelNameArray[mCurrentCource.getWlevelCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueWash(WasherRocky3SoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueRinse(WasherRocky3RinseNameKorArray_new[mCurrentCource.getRinseCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueSpin(WasherRocky3SpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueSoak(WasherRocky3SoakNameKorArray[mCurrentCource.getSoakCurrentValue()]);				
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterTemp(WasherRocky3TempNameKorArray[mCurrentCource.getTempCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterFlow(WasherRocky3WaterflowlNameArray[mCurrentCource.getWflowCurrentValue()]);
			}
		}catch(Exception e1){		  			   			
			//auto mode case ... or occur parsing exception
			DebugLog.d("VoiceCommandAct","showUXControlDialogRocky() - AUTO MODE !!");

			// Auto mode is recorded here for showUXControlDialogRockyOK, and arr entry 8 is set to
			// "1" after the reset above.
			isAutoModeRocky = true;
			arr.set(8, "1");

			setNowCourseRocky();
			state_var = "";

			if( mCurrentCource.getCourceNameNo() == 14 || mCurrentCource.getCourceNameNo() == 15 || mCurrentCource.getCourceNameNo() == 16)
				mdialUXControlSelectCourseDialogforRockyKr.setValueCourse("바람탈수 코스");
			else mdialUXControlSelectCourseDialogforRockyKr.setValueCourse(WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()]);

			// In auto mode, level, wash, rinse and spin show the Auto text. Soak, temperature and
			// flow still come from the current course values.
			mdialUXControlSelectCourseDialogforRockyKr.setValueWaterLevel(getString(R.string.Auto));
			mdialUXControlSelectCourseDialogforRockyKr.setValueWash(getString(R.string.Auto));
			mdialUXControlSelectCourseDialogforRockyKr.setValueRinse(getString(R.string.Auto));
			mdialUXControlSelectCourseDialogforRockyKr.setValueSpin(getString(R.string.Auto));				
			mdialUXControlSelectCourseDialogforRockyKr.setValueSoak(WasherRocky3SoakNameKorArray[mCurrentCource.getSoakCurrentValue()]);
			mdialUXControlSelectCourseDialogforRockyKr.setValueWaterTemp(WasherRocky3TempNameKorArray[mCurrentCource.getTempCurrentValue()]);
			mdialUXControlSelectCourseDialogforRockyKr.setValueWaterFlow(WasherRocky3WaterflowlNameArray[mCurrentCource.getWflowCurrentValue()]);
		}  		


		setFullControlView_visibilityOption();

		/*=====================================================================
		 *   	SET UI OPtion 
		//==================================*/
		setPopupOptionEnDisableRocky();

		CheckRockyPopupRule();

		checkReserveTimeRule();

		checkReserveTimeSetRule();

		setMyCycleDisable();

		// State "6" switches the start button to the restart label.
		if(mMonitorResultEntity.getState().equals("6")){
			mdialUXControlSelectCourseDialogforRockyKr.ChangeStartBtnTxtToRestart();
		}else{
			mdialUXControlSelectCourseDialogforRockyKr.ChangeStartBtnTxtToWasherstart();
		}

		mdialUXControlSelectCourseDialogforRockyKr.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean isKeyTouch = false;
				// BACK is consumed so the popup stays open. It closes only through its own
				// buttons.
				if(keyCode == KeyEvent.KEYCODE_BACK){
					isKeyTouch = true;
				}
				return isKeyTouch;
			}
		});

		// The snapshot is taken before show, after all rules have run.
		mPreCource = new CourseInformation(mCurrentCource);

		mdialUXControlSelectCourseDialogforRockyKr.show();	    	
	}

	/**
	 * Redraws the Rocky dialog from the current mCurrentCource without calling
	 * setCurrentCourseInformation or clearing arr. Auto mode is taken from isAutoModeRocky as set
	 * by showUXControlDialogRocky, not detected again.
	 */
	void showUXControlDialogRockyOK(){

		if(mdialUXControlSelectCourseDialogforRockyKr == null){
			mdialUXControlSelectCourseDialogforRockyKr = 
					new DialogVoiceUxControlPopupforRockyKr.Builder(VoiceCommandAct.this,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky,
							mUXonClickListenerforRocky
							).create();
		}

		try{
			state_var = mUISetting.getStateVar();

			if(isAutoModeRocky){
				// In this auto branch, courses 14 to 16 are looked up in the array and do not get
				// the shared label.
				mdialUXControlSelectCourseDialogforRockyKr.setValueCourse(WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterLevel(getString(R.string.Auto));
				mdialUXControlSelectCourseDialogforRockyKr.setValueWash(getString(R.string.Auto));
				mdialUXControlSelectCourseDialogforRockyKr.setValueRinse(getString(R.string.Auto));
				mdialUXControlSelectCourseDialogforRockyKr.setValueSpin(getString(R.string.Auto));				
				mdialUXControlSelectCourseDialogforRockyKr.setValueSoak(WasherRocky3SoakNameKorArray[mCurrentCource.getSoakCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterTemp(WasherRocky3TempNameKorArray[mCurrentCource.getTempCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterFlow(WasherRocky3WaterflowlNameArray[mCurrentCource.getWflowCurrentValue()]);
			}else{
				//view update	   			   				
				if( mCurrentCource.getCourceNameNo() == 14 || mCurrentCource.getCourceNameNo() == 15 || mCurrentCource.getCourceNameNo() == 16)
					mdialUXControlSelectCourseDialogforRockyKr.setValueCourse("바람탈수 코스");
				else mdialUXControlSelectCourseDialogforRockyKr.setValueCourse(WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()]);

				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterLevel(WasherRocky3WaterlevelNameArray[mCurrentCource.getWlevelCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueWash(WasherRocky3SoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueRinse(WasherRocky3RinseNameKorArray_new[mCurrentCource.getRinseCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueSpin(WasherRocky3SpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueSoak(WasherRocky3SoakNameKorArray[mCurrentCource.getSoakCurrentValue()]);				
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterTemp(WasherRocky3TempNameKorArray[mCurrentCource.getTempCurrentValue()]);
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterFlow(WasherRocky3WaterflowlNameArray[mCurrentCource.getWflowCurrentValue()]);
			}
		}catch(Exception e1){		  			   			
			//auto mode case ... or occur parsing exception
			DebugLog.d("VoiceCommandAct","showUXControlDialogRocky() - AUTO MODE !!");

			state_var = "";

			// In this fallback only level and wash show Auto. Rinse comes from
			// WasherRocky3RinseNameKorArray, not the _new array, and spin comes from its array.
			mdialUXControlSelectCourseDialogforRockyKr.setValueCourse(WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()]);
			mdialUXControlSelectCourseDialogforRockyKr.setValueWaterLevel(getString(R.string.Auto));
			mdialUXControlSelectCourseDialogforRockyKr.setValueWash(getString(R.string.Auto));
			mdialUXControlSelectCourseDialogforRockyKr.setValueRinse(WasherRocky3RinseNameKorArray[mCurrentCource.getRinseCurrentValue()]);
			mdialUXControlSelectCourseDialogforRockyKr.setValueSpin(WasherRocky3SpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);				
			mdialUXControlSelectCourseDialogforRockyKr.setValueSoak(WasherRocky3SoakNameKorArray[mCurrentCource.getSoakCurrentValue()]);
			mdialUXControlSelectCourseDialogforRockyKr.setValueWaterTemp(WasherRocky3TempNameKorArray[mCurrentCource.getTempCurrentValue()]);
			mdialUXControlSelectCourseDialogforRockyKr.setValueWaterFlow(WasherRocky3WaterflowlNameArray[mCurrentCource.getWflowCurrentValue()]);
		}  		


		/*=====================================================================
		 *   	SET UI OPtion 
		//==================================*/
		setPopupOptionEnDisableRocky();

		CheckRockyPopupRule();

		checkReserveTimeRule();

		// This method uses checkReserveTimeSetRuleOK and skips setFullControlView_visibilityOption
		// and setMyCycleDisable, which showUXControlDialogRocky calls.
		checkReserveTimeSetRuleOK();

		mdialUXControlSelectCourseDialogforRockyKr.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean isKeyTouch = false;
				if(keyCode == KeyEvent.KEYCODE_BACK){
					isKeyTouch = true;
				}
				return isKeyTouch;
			}
		});

		if(mMonitorResultEntity.getState().equals("6")){
			mdialUXControlSelectCourseDialogforRockyKr.ChangeStartBtnTxtToRestart();
		}else{
			mdialUXControlSelectCourseDialogforRockyKr.ChangeStartBtnTxtToWasherstart();
		}

		mPreCource = new CourseInformation(mCurrentCource);

		mdialUXControlSelectCourseDialogforRockyKr.show();	    	
	}

}
