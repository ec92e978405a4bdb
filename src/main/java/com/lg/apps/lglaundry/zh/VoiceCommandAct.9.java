package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

public class VoiceCommandAct extends SmartAccessActivity {
    
	public boolean mIsWinkleCareOn;
	VoiceAdapter mVoiceAdapter;
	CVoiceCmdWord mVoiceCmdWord;
	private int mYesNoState;
	CLgTTS mLG_TTS;
	ArrayList<CVoiceData> mVoiceData;
	boolean mbSmartOn;
	
	//UX조작 popup class
	DialogVoiceUxControlPopup mdialUXControlSelectCourseDialog;
	CourseInformation mPreCource;
	View.OnClickListener mUXonClickListener;
	
	/**
	 * After this call mVoiceAdapter is null. The add methods need a new adapter assigned before
	 * they are called again.
	 */
	public void clearVoiceMessage(){		
		if(mVoiceData != null){
			mVoiceData.clear();			
		}
		if(mVoiceAdapter != null)
			mVoiceAdapter = null;
	}
	
	public void addUserMessage(String usermsg) {
		
		// 5000 marks user messages, which carry no hint text. Appliance replies use 5100 with a
		// hint.
		CVoiceData sendMsg = new CVoiceData(5000, usermsg, null);
		mVoiceData.add(sendMsg);
			
		mVoiceAdapter.notifyDataSetChanged();
	}
	
	public void setDimReservationText(View tempView, boolean isNormal) {
	}
	
	public void addApplianceMessageTTS(String appliancemsg, String speak) {
		View appliancemsgview = ((LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.voice_item, null, false);
		TextView VoiceMessage = (TextView)appliancemsgview.findViewById(R.id.VoiceMessageTxt);
		VoiceMessage.setText(appliancemsg);
		// The spoken text can differ from the text shown.
		mLG_TTS.speak(speak);
	     
		StringBuffer tempStrbf = mUISetting.getPossibleCmdString(mVoiceCmdWord, mYesNoState, mIsWinkleCareOn, mbSmartOn);
		
		// A null hint still leaves the message spoken, but nothing is added to the list.
		if(tempStrbf != null){
			CVoiceData sendMsg = new CVoiceData(5100, appliancemsg, tempStrbf.toString());
			mVoiceData.add(sendMsg);
			mVoiceAdapter.notifyDataSetChanged();
		}	
		
		//윙클케어 코스 상태는 여기서 초기화한다.
		if(mIsWinkleCareOn){
			mIsWinkleCareOn = false;
		}
	}
	
	public void addApplianceMessage(String appliancemsg) {

        View appliancemsgview = ((LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.voice_item, null, false);
        LinearLayout appliancelayout = (LinearLayout)appliancemsgview.findViewById(R.id.ApplianceLayout);
        appliancelayout.setVisibility(View.VISIBLE);
		
        LinearLayout applianceTailLayout = (LinearLayout)appliancemsgview.findViewById(R.id.UserLayout);
        applianceTailLayout.setVisibility(View.GONE); 
        
		TextView VoiceMessage = (TextView)appliancemsgview.findViewById(R.id.VoiceMessageTxt);
		VoiceMessage.setText(appliancemsg);
		mLG_TTS.speak(appliancemsg);
	     
		StringBuffer tempStrbf = mUISetting.getPossibleCmdString(mVoiceCmdWord, mYesNoState, mIsWinkleCareOn, mbSmartOn);
		
		if(tempStrbf != null){
			CVoiceData sendMsg = new CVoiceData(5100, appliancemsg, tempStrbf.toString());
			mVoiceData.add(sendMsg);
			mVoiceAdapter.notifyDataSetChanged();
		}	
		
		//윙클케어 코스 상태는 여기서 초기화한다.
		if(mIsWinkleCareOn){
			mIsWinkleCareOn = false;
		}
	}
	

	public void addApplianceMessage(String appliancemsg, String _retCd) {
		
        View appliancemsgview = ((LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.voice_item, null, false);
        LinearLayout appliancelayout = (LinearLayout)appliancemsgview.findViewById(R.id.ApplianceLayout);
        appliancelayout.setVisibility(View.VISIBLE);
		
        LinearLayout applianceTailLayout = (LinearLayout)appliancemsgview.findViewById(R.id.UserLayout);
        applianceTailLayout.setVisibility(View.GONE); 
        
		TextView VoiceMessage = (TextView)appliancemsgview.findViewById(R.id.VoiceMessageTxt);
		VoiceMessage.setText(appliancemsg);
		mLG_TTS.speak(appliancemsg);
		
		// _retCd must not be null. For "0011", the hint is possible-command strings 3 and 2, each
		// followed by "?" and separated by a newline.
		if(_retCd.equals("0011"))
		{
			
			String tempStr = new StringBuilder(String.valueOf(mVoiceCmdWord.getPossibleCmdString(3)))
								.append("?\n")
								.append(mVoiceCmdWord.getPossibleCmdString(2))
								.append("?").toString();
								
			
			if(tempStr != null){
				CVoiceData sendMsg = new CVoiceData(5100, appliancemsg, tempStr.toString());
				mVoiceData.add(sendMsg);
				mVoiceAdapter.notifyDataSetChanged();
			}	
		}
		else
		{
			StringBuffer tempStrbf = mUISetting.getPossibleCmdString(mVoiceCmdWord, mYesNoState, mIsWinkleCareOn, mbSmartOn);
			
			if(tempStrbf != null){
				CVoiceData sendMsg = new CVoiceData(5100, appliancemsg, tempStrbf.toString());
				mVoiceData.add(sendMsg);
				mVoiceAdapter.notifyDataSetChanged();
			}	
		}

		//윙클케어 코스 상태는 여기서 초기화한다.
		if(mIsWinkleCareOn){
			mIsWinkleCareOn = false;
		}
	}
	
	@Override
	public boolean IsSmart_On() {
		
		// When UX control is not possible, this returns false without touching isfuzzy.
		if (mUISetting != null && mUISetting.getUXControlPossible() == true) {
			if(mMonitorResultEntity!=null)
			{
				// A non-numeric WM_Option1 throws NumberFormatException out of this method.
				int WM_Option1 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
				// Only the low bits matter here. With WM_Option1 = 70 (64+4+2), OldMode is 70 and
				// 70/64 = 1, so isfuzzy becomes true. (70%4)/2 = 1, so smart is on. isfuzzy is
				// updated as a side effect of this check.
				int OldMode = WM_Option1%128;// 0-127
				isfuzzy = (OldMode/64 == 1);
				int SmartOn = (WM_Option1%4)/2;
				if(SmartOn == 1){
					DebugLog.e("IsSmart_On()","Smart On : true");
					return true;
				}else{
					DebugLog.e("IsSmart_On()","Smart On : false");
					return false;
				}
			}else{

				DebugLog.e("IsSmart_On()","Smart On : mMonitorResultEntity is NULL");
				return false;
			}
		}
		return false;	
	}

	void setNowCourse() {

		int course = 0;
		int wash = 0;
		int rinse = 0;
		int spin = 0;
		int temp = 0;
		int steam = 0;
		
		// Parsing is interleaved with nothing else, so the catch block's writes mirror the try
		// block's writes field for field.
		try {
			course = Integer.parseInt(mMonitorResultEntity.getCourse());
			wash = Integer.parseInt(mMonitorResultEntity.getWash());
			rinse = Integer.parseInt(mMonitorResultEntity.getRinse());
			spin = Integer.parseInt(mMonitorResultEntity.getSpin());
			temp = Integer.parseInt(mMonitorResultEntity.getWTemp());
			steam = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
			
			steam = (steam%8)/4;
			
			// Course 0 skips only the logging. The catch block writes the same fields, so values
			// parsed before a failure are still applied and the ones after it stay 0.
			if(course == 0) throw new Exception();
			
			mCurrentCource.setCourceNameNo(course);
			mCurrentCource.setSoilCurrentValue(wash);
			mCurrentCource.setRinseCurrentValue(rinse);
			mCurrentCource.setTempCurrentValue(temp);			
			mCurrentCource.setSpinCurrentValue(spin);					
			mCurrentCource.setSteam_SendData(steam*4);			  //STEAM ON(4)   

			DebugLog.d("VoiceCommandAct", "----------SetNowCourse() Monitor-------------");
			DebugLog.d("VoiceCommandAct", "----------course :" + course);
			DebugLog.d("VoiceCommandAct", "----------wash :" + wash);
			DebugLog.d("VoiceCommandAct", "----------rinse :" + rinse);
			DebugLog.d("VoiceCommandAct", "----------spin :" + spin);
			DebugLog.d("VoiceCommandAct", "----------temp :" + temp);
			DebugLog.d("VoiceCommandAct", "----------SetNowCourse() CurrentCourse-------------");
			DebugLog.d("VoiceCommandAct", "----------course :" + mCurrentCource.getCourceNameNo());
			DebugLog.d("VoiceCommandAct", "----------wash :" + mCurrentCource.getSoilCurrentValue());
			DebugLog.d("VoiceCommandAct", "----------rinse :" + mCurrentCource.getRinseCurrentValue());
			DebugLog.d("VoiceCommandAct", "----------spin :" + mCurrentCource.getSpinCurrentValue());
			DebugLog.d("VoiceCommandAct", "----------temp :" + mCurrentCource.getSteam_SendData());
			DebugLog.d("VoiceCommandAct", "-------------------------------------------------");
			
		} catch (Exception e) {
			e.printStackTrace();
			mCurrentCource.setCourceNameNo(course);
			mCurrentCource.setSoilCurrentValue(wash);
			mCurrentCource.setRinseCurrentValue(rinse);
			mCurrentCource.setTempCurrentValue(temp);			
			mCurrentCource.setSpinCurrentValue(spin);					
			mCurrentCource.setSteam_SendData(steam*4); 
		}
	}
	
	
	void setNowCourseRocky() {
		
		// Every field is parsed before any setter runs. A parse failure therefore leaves
		// mCurrentCource completely unchanged.
		try {
			int course = Integer.parseInt(mMonitorResultEntity.getCourse());
			int wlevel = Integer.parseInt(mMonitorResultEntity.getWLevel());
			int wash = Integer.parseInt(mMonitorResultEntity.getWash());
			int rinse = Integer.parseInt(mMonitorResultEntity.getRinse());
			int spin = Integer.parseInt(mMonitorResultEntity.getSpin());
			int soak = Integer.parseInt(mMonitorResultEntity.getSoak());
			int temp = Integer.parseInt(mMonitorResultEntity.getWTemp());
			int wflow = Integer.parseInt(mMonitorResultEntity.getWFlow());
			
			mCurrentCource.setCourceNameNo(course);
			mCurrentCource.setWlevelCurrentValue(wlevel);
			mCurrentCource.setSoilCurrentValue(wash);
			mCurrentCource.setRinseCurrentValue(rinse);
			mCurrentCource.setSpinCurrentValue(spin);			
			mCurrentCource.setSoakCurrentValue(soak);
			mCurrentCource.setTempCurrentValue(temp);
			mCurrentCource.setWflowCurrentValue(wflow);
			
			DebugLog.d("VoiceCommandAct", "----------SetNowCourseRocky() Monitor-------------");
			DebugLog.d("VoiceCommandAct", "----------course :" + course);
			DebugLog.d("VoiceCommandAct", "----------wlevel :" + wlevel);
			DebugLog.d("VoiceCommandAct", "----------wash :" + wash);
			DebugLog.d("VoiceCommandAct", "----------rinse :" + rinse);
			DebugLog.d("VoiceCommandAct", "----------spin :" + spin);
			DebugLog.d("VoiceCommandAct", "----------soak :" + soak);
			DebugLog.d("VoiceCommandAct", "----------temp :" + temp);
			DebugLog.d("VoiceCommandAct", "----------wflow :" + wflow);
			DebugLog.d("VoiceCommandAct", "----------SetNowCourse() CurrentCourse-------------");
			DebugLog.d("VoiceCommandAct", "----------course :" + mCurrentCource.getCourceNameNo());
			DebugLog.d("VoiceCommandAct", "----------wash :" + mCurrentCource.getSoilCurrentValue());
			DebugLog.d("VoiceCommandAct", "----------rinse :" + mCurrentCource.getRinseCurrentValue());
			DebugLog.d("VoiceCommandAct", "----------spin :" + mCurrentCource.getSpinCurrentValue());
			DebugLog.d("VoiceCommandAct", "-------------------------------------------------");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	void setNormalCourse() {
		int size = mCourseInformationArray.length;
		int index = 0;
		
		// If no entry has course number 6, index ends equal to size. The array access below then
		// throws, which is how the catch path is reached.
		for(; index < size ; index++)
			if(6 == mCourseInformationArray[index].getCourceNameNo())
				break;
			
		try {
			mCurrentCource = mCourseInformationArray[index];			
		} catch (Exception e) {
			// The fallback takes slot 5 and renumbers it to 6. This needs at least six entries,
			// and it changes that shared array entry in place.
			mCurrentCource = mCourseInformationArray[5];
			mCurrentCource.setCourceNameNo(6);
			e.printStackTrace();
		}
		
		// mCurrentCource points at an array entry, so resetting its values also resets that entry
		// for later lookups.
		mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
		mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
		mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
		mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
		mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
		mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
		mCurrentCource.setSteam_OnOff(false);
	}
	
	void setNormalCourseRocky() {
		int size = mCourseInformationArray.length;
		int index = 0;
		
		for(; index < size ; index++)
			if(1 == mCourseInformationArray[index].getCourceNameNo())
				break;
		
		try {
			mCurrentCource = mCourseInformationArray[index];
		} catch (Exception e) {
			// Same fallback as setNormalCourse, using slot 1 renumbered to 1. The array needs at
			// least two entries.
			mCurrentCource = mCourseInformationArray[1];
			mCurrentCource.setCourceNameNo(1);
			e.printStackTrace();
		}
		
		mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
		mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
		mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
		mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
		mCurrentCource.setSoakCurrentValue(mCurrentCource.getSoakDefaultValue());
		mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
		mCurrentCource.setWflowCurrentValue(mCurrentCource.getWflowDefaultValue());
	}
	
	void setCourse(int _index) {
		try {
			int size = mCourseInformationArray.length;
			int index = 0;
			for(; index < size ; index++)
				if(_index == mCourseInformationArray[index].getCourceNameNo())
					break;
			// An unknown _index leaves index equal to size, and the access throws into the catch
			// block.
			mCurrentCource = mCourseInformationArray[index];
			mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
			mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
			mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
			mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
			mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
		} catch (Exception e) {
			int size = mCourseInformationArray.length;
			int index = 0;
			// If course 6 is also missing, the access below throws out of the method uncaught.
			for(; index < size ; index++)
				if(6 == mCourseInformationArray[index].getCourceNameNo())
					break;
			mCurrentCource = mCourseInformationArray[index];
			// The fallback forces soil to 0 instead of using its default; the other values take
			// their defaults.
			mCurrentCource.setSoilCurrentValue(0);
			mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
			mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
			mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
			mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
		}
	}
	
	/*
	 * 현재 코스 정보로 UX 조작 팝업을 채워서 표시한다.
	 */
	void showUXControlDialog() {
		DebugLog.d("VoiceCommandAct", "- showUXControlDialog() is call!!");		
		// These six entries are reset to "0" every time before the dialog is shown.
		arr.set(0,"0");
		arr.set(1,"0");
		arr.set(2,"0");
		arr.set(3,"0");
		arr.set(4,"0");
		arr.set(5,"0");
		// The dialog is built once and reused on later calls. All eight button callbacks go to
		// mUXonClickListener.
		if(mdialUXControlSelectCourseDialog == null ){
			mdialUXControlSelectCourseDialog = new DialogVoiceUxControlPopup.Builder(this, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener).create();
		}//if(mdialUXControlSelectCourseDialog == null ){
		
		try{			
			setCurrentCourseInformation();
			// Only the "INIT" message reloads the course from the monitor data. Every other
			// failure, including an out-of-range index into the name arrays below, resets to the
			// normal course.
			if(mCurrentCource.getCourceNameNo() == 0)
				throw new Exception("INIT");	
			if(!mUISetting.isPossibleStartCourse()) // 스마트 제어 중이거나, 시작하면 안되는 밧슁머신의 상태가 아닌 경우
				throw new Exception("NOT_START_COURSE");
			// state_var is set only when the dialog shows real values; the failure branch clears
			// it.
			state_var = mUISetting.getStateVar();
			// Current values index the name arrays directly. A value outside an array's range
			// throws and ends up in the placeholder branch.
			mdialUXControlSelectCourseDialog.setValueCourse(WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]);			
			mdialUXControlSelectCourseDialog.setValueRinse(WasherRinseNameKorArray[mCurrentCource.getRinseCurrentValue()]);
			mdialUXControlSelectCourseDialog.setValueSpin(WasherSpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
			mdialUXControlSelectCourseDialog.setValueTemp(WasherTempNameKorArray[mCurrentCource.getTempCurrentValue()]);
			mdialUXControlSelectCourseDialog.setValueWash(WasherSoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);
		}catch(Exception e){
			if(e.getMessage().equals("INIT")) 
				setNowCourse();
			else
				setNormalCourse();
			
			// On failure the dialog shows a title and "-" placeholders, while mCurrentCource still
			// holds the course chosen above.
			state_var = "";
			mdialUXControlSelectCourseDialog.setValueCourse(getString(R.string.commin_voice_uxcontrol_init_popup_title));			
			mdialUXControlSelectCourseDialog.setValueRinse("-");
			mdialUXControlSelectCourseDialog.setValueSpin("-");
			mdialUXControlSelectCourseDialog.setValueTemp("-");
			mdialUXControlSelectCourseDialog.setValueWash("-");			
		}

		setFullControlView_visibilityOption();
		setPopupOptionEnDisable();		// 사용 Option만 표기
		CheckRule_4();
		// The steam rule runs only when a course may be started.
		if(mUISetting.isPossibleStartCourse()) rule_steam();		
		mdialUXControlSelectCourseDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The back key is consumed, so this dialog cannot be dismissed with back.
				if(keyCode == KeyEvent.KEYCODE_BACK){					
					return true;
				}//if(keyCode == KeyEvent.KEYCODE_BACK){
				else
					return false;
			}
			
		});		
		// This is built after every adjustment above, so it matches what the dialog opens with.
		mPreCource  = new CourseInformation(mCurrentCource);
		mdialUXControlSelectCourseDialog.show();		
	}

}
