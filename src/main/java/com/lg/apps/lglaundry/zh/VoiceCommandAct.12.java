package com.lg.apps.lglaundry.zh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.voice.VoiceUxControlData;

public class VoiceCommandAct extends SmartAccessActivity {
	VoiceUxControlData mVoiceControlData;
	DialogVoiceUxControlPopup mdialUXControlSelectCourseDialog;

	/**
	 * Applies the value chosen in a full control popup to the current course.
	 */
	void FC_PopupChange_OK(int popup,int obj) {
		switch (popup) {

		case 10:
			arr.set(0, "1");
			state_var="";
			// obj must be a valid index into mCourseInformationArray.
			mCurrentCource=mCourseInformationArray[obj];
			// Every current value is reset to the new course's default so nothing carries over
			// from the previous course.
			mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
			mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
			mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
			mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
			mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
			// Steam starts on only when the course's first option default is 2.
			mCurrentCource.setSteam_OnOff(mCurrentCource.getOption_1_DefaultValue()==2?true:false);
			

			setFullControlView_visibilityOption();
			
			
			FC_screen_MenuUpdate(10,
					mCurrentCource.getCourceNameNo());
			FC_screen_MenuUpdate(20,
					mCurrentCource.getSoilDefaultValue());
			FC_screen_MenuUpdate(30,
					mCurrentCource.getRinseDefaultValue()); 
			FC_screen_MenuUpdate(40,
					mCurrentCource.getTempDefaultValue());
			FC_screen_MenuUpdate(50,
					mCurrentCource.getDryDefaultValue());
			FC_screen_MenuUpdate(60,
					mCurrentCource.getSpinDefaultValue());
			FC_screen_MenuUpdate(70,
					mCurrentCource.getSignalDefaultValue());
			
			break;
		case 20:
			
			// Selecting soil value 1 returns early, so CheckRule_8 and CheckRule_9 at the end of
			// the method do not run for it. It also marks slot 0 of arr, not slot 1.
			if (obj == 1) {
				// 애벌만
				arr.set(0, "1");
				mCurrentCource.setSoilCurrentValue(obj);
				FC_screen_MenuUpdate(20,obj);
				return;

			}
			arr.set(1, "1");
			
			// With soil, rinse, spin and temperature all at 0, only soil is set and the rest go
			// back to defaults. No rule checks run and the soil menu row is not refreshed on this
			// path.
			if(mCurrentCource.getSoilCurrentValue()==0 && mCurrentCource.getRinseCurrentValue()==0
					 && mCurrentCource.getSpinCurrentValue()==0 && mCurrentCource.getTempCurrentValue()==0)
			{

				mCurrentCource.setSoilCurrentValue(obj);
				mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
				mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
				mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());

			}else{

				// Soil is stored before the rule checks so that CheckRule_3, CheckRule_4 and
				// Check_Mode see the new value.
				mCurrentCource.setSoilCurrentValue(obj);
				CheckRule_3();
				CheckRule_4();
				Check_Mode();
				if(!(obj==3 || obj==0))
					Update_Mode_CourseSettings(40,1);

				FC_screen_MenuUpdate(20, obj);
				
				// Temperature goes back to its default after the rule checks. The steam branches
				// below may then force it to 0.
				mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
				
				// For courses 3 and 7 with soil 3, steam is forced on, the washer is locked and
				// temperature shows entry 0. Course 2 does the same below but uses the dimmed
				// steam image.
				if(obj==3&&((mCurrentCource.getCourceNameNo()==3)||(mCurrentCource.getCourceNameNo()==7)))
				{
						if (mVoiceControlData != null) {
							mVoiceControlData.setImgChangeSteam(true);
							mVoiceControlData.setClickableWasher(false);
							mVoiceControlData.setValueTemp(WasherTempNameKorArray[0]);
						}

						mCurrentCource.setSteam_OnOff(true);
						mCurrentCource.setTempCurrentValue(0);
				}
				if(obj==3&&mCurrentCource.getCourceNameNo()==2)
				{
					if(mVoiceControlData!=null)
					{
						mVoiceControlData.setDimImgChangeSteam(true);
						mVoiceControlData.setClickableWasher(false);
						mVoiceControlData.setValueTemp(WasherTempNameKorArray[0]);
					}
					mCurrentCource.setSteam_OnOff(true);
					mCurrentCource.setTempCurrentValue(0);		
				}
				
				if(mCurrentCource.getCourceNameNo()==6&&mCurrentCource.getSoilCurrentValue()!=0)
				{
					// This throws NullPointerException if the monitor state is null. The course
					// label is changed only while the state string is "5".
					if(mMonitorResultEntity.getState().equals("5"))
					{
						if(mVoiceControlData!=null)
						{
							mVoiceControlData.setValueCourse(WasherCouseNameKorArray[6]);
						}
					}
			
				}

			}
			break;
		case 30:
			arr.set(2, "1");
			mCurrentCource.setRinseCurrentValue(obj);
			FC_screen_MenuUpdate(30, obj);
			break;
		case 40:
			mCurrentCource.setTempCurrentValue(obj);
			FC_screen_MenuUpdate(40, obj);
			break;
		case 50:
			mCurrentCource.setDryCurrentValue(obj);
			FC_screen_MenuUpdate(50, obj);
			break;
		case 60:
			mCurrentCource.setSpinCurrentValue(obj);
			FC_screen_MenuUpdate(60, obj);
			break;
		case 70:
			mCurrentCource.setSignalCurrentValue(obj);
			FC_screen_MenuUpdate(70, obj);
			break;
		default:
			break;
		}
		


		// This runs after every popup code, including unknown ones that fall to default. The only
		// exception is the early return for soil value 1.
		CheckRule_8(); 
		CheckRule_9();

	}

	protected View.OnClickListener FC_Popup_RadioBtn_listener_Voice;

	protected View.OnClickListener FC_Popup_Layout_listener_Voice;
	@Override
	protected void Init_FC_PopupDataSet() {
		
			int[] TextViewID = { R.id.txt_FC_Popup_menu_01, R.id.txt_FC_Popup_menu_02, R.id.txt_FC_Popup_menu_03,
					R.id.txt_FC_Popup_menu_04, R.id.txt_FC_Popup_menu_05, R.id.txt_FC_Popup_menu_06,
					R.id.txt_FC_Popup_menu_07, R.id.txt_FC_Popup_menu_08, R.id.txt_FC_Popup_menu_09,
					R.id.txt_FC_Popup_menu_10, R.id.txt_FC_Popup_menu_11, R.id.txt_FC_Popup_menu_12,
					R.id.txt_FC_Popup_menu_13, R.id.txt_FC_Popup_menu_14, R.id.txt_FC_Popup_menu_15,
					R.id.txt_FC_Popup_menu_16, R.id.txt_FC_Popup_menu_17, R.id.txt_FC_Popup_menu_18,
					R.id.txt_FC_Popup_menu_19, R.id.txt_FC_Popup_menu_20

			};
			int[] LayOutID = { R.id.RadioButton_01, R.id.RadioButton_02, R.id.RadioButton_03, R.id.RadioButton_04,
					R.id.RadioButton_05, R.id.RadioButton_06, R.id.RadioButton_07, R.id.RadioButton_08,
					R.id.RadioButton_09, R.id.RadioButton_10, R.id.RadioButton_11, R.id.RadioButton_12,
					R.id.RadioButton_13, R.id.RadioButton_14, R.id.RadioButton_15, R.id.RadioButton_16,
					R.id.RadioButton_17, R.id.RadioButton_18, R.id.RadioButton_19, R.id.RadioButton_20

			};
			int[] ImageViewID = { R.id.img_list_line_01, R.id.img_list_line_02, R.id.img_list_line_03,
					R.id.img_list_line_04, R.id.img_list_line_05, R.id.img_list_line_06, R.id.img_list_line_07,
					R.id.img_list_line_08, R.id.img_list_line_09, R.id.img_list_line_10, R.id.img_list_line_11,
					R.id.img_list_line_12, R.id.img_list_line_13, R.id.img_list_line_14, R.id.img_list_line_15,
					R.id.img_list_line_16, R.id.img_list_line_17, R.id.img_list_line_18, R.id.img_list_line_19,
					R.id.img_list_line_20

			};

			// These are fixed at 20 rows. The three ID arrays above and the inherited radioBtnID
			// must each hold at least 20 entries.
			mFcPopupDataSet = new FC_PopupDataSet[20];

			for (int i = 0; i < 20; i++) {
				
				mFcPopupDataSet[i] = new FC_PopupDataSet(
						(RadioButton) FC_Change_PopupView.findViewById(radioBtnID[i]),
						(TextView) FC_Change_PopupView.findViewById(TextViewID[i]),
						(LinearLayout) FC_Change_PopupView.findViewById(LayOutID[i]),
						(ImageView) FC_Change_PopupView.findViewById(ImageViewID[i]));
				mFcPopupDataSet[i].getRadioBtn().setOnClickListener(FC_Popup_RadioBtn_listener_Voice);
				// The row index 0–19 is stored as an Integer tag on the row layout.
				mFcPopupDataSet[i].getLinearLayout().setTag(i);
				mFcPopupDataSet[i].getLinearLayout().setOnClickListener(FC_Popup_Layout_listener_Voice);
			}

	

	}
	
	/**
	 * A setting with exactly one allowed choice has nothing to pick, so its control is locked. The
	 * "Disable_wash" and "Disable_wash_&_rinse" states also lock wash and temperature, and
	 * "Disable_wash_&_rinse" also locks rinse.
	 */
	void setPopupOptionEnDisable(){

		
		int count=0;
		
		for(int i=0;i<mCurrentCource.getSoilArray().length;i++)
			if(mCurrentCource.getSoilArray(i))count++;
		
		if(!(count==1)&&!(state_var.equals("Disable_wash"))&&!(state_var.equals("Disable_wash_&_rinse")))
		{
			if(mdialUXControlSelectCourseDialog!=null){
				mdialUXControlSelectCourseDialog.setClickableWasher(true);
				mdialUXControlSelectCourseDialog.setClickableTemp(true);
			}
			if(mVoiceControlData!=null)
			{
				mVoiceControlData.setClickableWasher(true);
				mVoiceControlData.setClickableTemp(true);
			}
			
		}else{

			
			if(mdialUXControlSelectCourseDialog!=null){
				mdialUXControlSelectCourseDialog.setClickableWasher(false);
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
				
			}
			
			if(mVoiceControlData!=null)
			{
				mVoiceControlData.setClickableWasher(false);
				mVoiceControlData.setClickableTemp(false);
			}
		}

		count=0;
		for(int i=0;i<mCurrentCource.getRinseArray().length;i++)
			if(mCurrentCource.getRinseArray(i))count++;
		
		if(!(count==1)&&!(state_var.equals("Disable_wash_&_rinse")))
		{
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableRinse(true);

			if(mVoiceControlData!=null)
				mVoiceControlData.setClickableRinse(true);
		}else{	
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableRinse(false);
			

			if(mVoiceControlData!=null)
			mVoiceControlData.setClickableRinse(false);
		}
		
		count=0;
		for(int i=0;i<mCurrentCource.getSpinArray().length;i++)
			if(mCurrentCource.getSpinArray(i))count++;
		
		if(count==1)
		{
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableSpin(false);

			if(mVoiceControlData!=null)
				mVoiceControlData.setClickableSpin(false);
			
		}else{
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableSpin(true);
			

			if(mVoiceControlData!=null)
			mVoiceControlData.setClickableSpin(true);
		}
		
		
		count=0;
		for(int i=0;i<mCurrentCource.getTempArray().length;i++)
			if(mCurrentCource.getTempArray(i))count++;
		
		// The temperature block runs last, so its result overrides the temperature clickability
		// set in the soil block above. Temperature is enabled only with two or more choices, steam
		// off, and no disable state. A count of 0 also disables it.
		if(count!=1&&!mCurrentCource.getSteam_OnOff()&&count!=0&&!(state_var.equals("Disable_wash"))&&!(state_var.equals("Disable_wash_&_rinse")))
		{
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableTemp(true);

			if(mVoiceControlData!=null)
				mVoiceControlData.setClickableTemp(true);
		}else{

			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			

			if(mVoiceControlData!=null)
			mVoiceControlData.setClickableTemp(false);

		}

		
	}
	
	/**
	 * This works like setPopupOptionEnDisable but ignores state_var. Only the number of allowed
	 * choices decides the result.
	 */
	void setPopupOptionEnDisable2(){

		
		int count=0;
		
		for(int i=0;i<mCurrentCource.getSoilArray().length;i++)
			if(mCurrentCource.getSoilArray(i))count++;
		
		if((count==1))
		{
			if(mdialUXControlSelectCourseDialog!=null){
				mdialUXControlSelectCourseDialog.setClickableWasher(false);
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			}
			if(mVoiceControlData!=null)
			{
				mVoiceControlData.setClickableWasher(false);
				mVoiceControlData.setClickableTemp(false);
			}
			
		}else{

			
			if(mdialUXControlSelectCourseDialog!=null){
				mdialUXControlSelectCourseDialog.setClickableWasher(true);
				mdialUXControlSelectCourseDialog.setClickableTemp(true);
				
			}
			
			if(mVoiceControlData!=null)
			{
				mVoiceControlData.setClickableWasher(true);
				mVoiceControlData.setClickableTemp(true);
			}
		}

		count=0;
		for(int i=0;i<mCurrentCource.getRinseArray().length;i++)
			if(mCurrentCource.getRinseArray(i))count++;
		
		if((count==1))
		{
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableRinse(false);

			if(mVoiceControlData!=null)
				mVoiceControlData.setClickableRinse(false);
		}else{	
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableRinse(true);
			

			if(mVoiceControlData!=null)
			mVoiceControlData.setClickableRinse(true);
		}
		
		count=0;
		for(int i=0;i<mCurrentCource.getSpinArray().length;i++)
			if(mCurrentCource.getSpinArray(i))count++;
		
		if(count==1)
		{
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableSpin(false);

			if(mVoiceControlData!=null)
				mVoiceControlData.setClickableSpin(false);
			
		}else{
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableSpin(true);
			

			if(mVoiceControlData!=null)
			mVoiceControlData.setClickableSpin(true);
		}
		
		
		count=0;
		for(int i=0;i<mCurrentCource.getTempArray().length;i++)
			if(mCurrentCource.getTempArray(i))count++;
		
		// As in setPopupOptionEnDisable, this final decision overrides the temperature
		// clickability set with the soil block. Here it also requires a non-zero current
		// temperature, and state_var is not consulted.
		if(count!=1&&!mCurrentCource.getSteam_OnOff()&&count!=0&&mCurrentCource.getTempCurrentValue()!=0)
		{
			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableTemp(true);

			if(mVoiceControlData!=null)
				mVoiceControlData.setClickableTemp(true);
		}else{

			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			

			if(mVoiceControlData!=null)
			mVoiceControlData.setClickableTemp(false);

		}

		
	}
	/**
	 * Steam is taken from the monitored option value. Temperature is locked whenever steam is on.
	 */
	private void rule_steam(){
		// This throws NumberFormatException if the option string is not a plain integer. Worked
		// example: 6 gives (6%16)%8 = 6, and 6/4 = 1, so steam is on. 9 gives 9%8 = 1, and 1/4 =
		// 0, so steam is off. Negative values keep their sign under %, so they never reach 1.
		int _temp2 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
		// steam flag is bit 2 of the option value
		if (((_temp2 % 16) % 8) / 4 == 1) 
		{
			mCurrentCource.setSteam_OnOff(true);
			

			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			
			if(mVoiceControlData!=null)
				mVoiceControlData.setClickableTemp(false);
			
			// Element 2 of the first option's off flags chooses between the dimmed steam image and
			// the swapped steam image.
			if (!mCurrentCource.getOption_1_isOff()[2]) {
				
				if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setDimImgChangeSteam(true);
				
				if(mVoiceControlData!=null)
					mVoiceControlData.setDimImgChangeSteam(true);
				
				mCurrentCource.setSteam_OnOff(true);

			} else {
				if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setImgChangeSteam(true);
				
				if(mVoiceControlData!=null)
					mVoiceControlData.setImgChangeSteam(true);
				
				mCurrentCource.setSteam_OnOff(true);

			}

		} else {
			mCurrentCource.setSteam_OnOff(false);
		
			// In a disable state, steam stays off, the washer is locked and the dimmed steam image
			// is cleared. The swapped image is left as it is.
			if(!state_var.equals("Disable_wash")&&!state_var.equals("Disable_wash_&_rinse"))
			{
				if (!mCurrentCource.getOption_1_isOff()[2]) {
					if(mdialUXControlSelectCourseDialog!=null)
					mdialUXControlSelectCourseDialog.setDimImgChangeSteam(false);
					
					if(mVoiceControlData!=null)
					mVoiceControlData.setDimImgChangeSteam(false);
					
					mCurrentCource.setSteam_OnOff(false);
				} else {
					if(mdialUXControlSelectCourseDialog!=null)
					mdialUXControlSelectCourseDialog.setImgChangeSteam(false);
					

					if(mVoiceControlData!=null)
					mVoiceControlData.setImgChangeSteam(false);
					
					mCurrentCource.setSteam_OnOff(false);
				}
			}else{
		

				if(mdialUXControlSelectCourseDialog!=null){
					mdialUXControlSelectCourseDialog.setClickableWasher(false);
					mdialUXControlSelectCourseDialog.setDimImgChangeSteam(false);
				}
				if(mVoiceControlData!=null)
				{
					mVoiceControlData.setClickableWasher(false);
					mVoiceControlData.setDimImgChangeSteam(false);
				}
			}
			
		}
	
	}
	/**
	 * This syncs the steam image with the course's current steam flag. It does not read the
	 * monitor or change clickability.
	 */
	private void rule_steamOK(){
	
				if (!mCurrentCource.getSteam_OnOff()) {
	
					if (!mCurrentCource.getOption_1_isOff()[2]) {
						if(mdialUXControlSelectCourseDialog!=null)
						mdialUXControlSelectCourseDialog.setDimImgChangeSteam(false);
	
						if(mVoiceControlData!=null)
						mVoiceControlData.setDimImgChangeSteam(false);
						
					
					} else {

						if(mdialUXControlSelectCourseDialog!=null)
						mdialUXControlSelectCourseDialog.setImgChangeSteam(false);
						
						if(mVoiceControlData!=null)
						mVoiceControlData.setImgChangeSteam(false);
					}
	
			
				}else{
					if (!mCurrentCource.getOption_1_isOff()[2]) {

		if(mdialUXControlSelectCourseDialog!=null)
			mdialUXControlSelectCourseDialog.setDimImgChangeSteam(true);
		
		if(mVoiceControlData!=null)
			mVoiceControlData.setDimImgChangeSteam(true);
		
	} else {
	
		if(mdialUXControlSelectCourseDialog!=null)
			mdialUXControlSelectCourseDialog.setImgChangeSteam(true);
		
		if(mVoiceControlData!=null)
			mVoiceControlData.setImgChangeSteam(true);
	}
				}
	}
	
}
