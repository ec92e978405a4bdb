package com.lg.apps.lglaundry.zh;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lge.heschl.RecEngine;
import com.lge.heschl.VoiceCfgCopy;

@SuppressLint({ "HandlerLeak", "FloatMath", "ResourceAsColor", "UseSparseArrays" })
public class VoiceCommandAct extends SmartAccessActivity{
	
	
	private boolean mbError = false;
	private Thread mThreadVoice;
	private RecEngine mEng = null;
	public VoiceCfgCopy mVoiceConfigCopy = null;
	// Rec state : START or STOP
	private int mHandlerState;
	
	AudioRecord recorder;
	
	Handler mHandlerRec;
	Button mVoiceRecBtn;
	ViewGroup mMainViewVoiceCmd, mVoiceGuideView;
	ListView mVoiceListView;
	VoiceAdapter mVoiceAdapter;

	CVoiceCmdWord mVoiceCmdWord;

	public boolean mIsWinkleCareOn = false;
	
	Handler mVoiceHandler;
	RecEngine.RecEngineEventListener mRecEngineEventListener;
	
	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	void SwitchView(int page) {
		
		CloseUxControlDialog();
		closeProgressDialog();
		
		super.SwitchView(page);
		if(curPage != page){
			
			switch(page){
			
			case 50:
				// The engine is kept if one already exists, so returning to this page reuses it.
				if(mEng == null){
					mEng = new RecEngine(this);
				}
				
				// If the first initialisation throws, the assets are copied and initialisation is
				// retried once, but only when mVoiceConfigCopy is set. Otherwise the exception is
				// swallowed and the grammar is still set. An exception from the retry is not
				// caught here.
				try{
					mEng.RecInitialize();
				}catch (Exception e) {
					if(mVoiceConfigCopy != null){
						mVoiceConfigCopy.CopyAssets();
						mEng.RecInitialize();
					}
				}
				
				mEng.LGRec_SetGrammar();				
				mEng.setEventListener(mRecEngineEventListener);
				
				setYesNoStateInit();
				mbError = false;
				mIsWinkleCareOn = false;
				
				mMainFrame.addView(mMainViewVoiceCmd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				
				// Model "T4923V0Z" gets the Rocky3 course and option word lists. Every other model
				// falls back to the FR4349MAFZ_W_KR lists.
				if(mUISetting.getModelName().equals("T4923V0Z")){
					mVoiceCmdWord.setCourseOption("T4923V0Z");																
					
					mVoiceCmdWord.setVoiceCourse(WasherRocky3CouseNameKorArray);
					mVoiceCmdWord.setVoiceOptionPanel(WasherRocky3SoilNameKorArray,
							 								   WasherRocky3RinseNameKorArray_new,
							 								   WasherRocky3SpinNameKorArray,
							 								   WasherRocky3TempNameKorArray);
				}else{
					
					mVoiceCmdWord.setCourseOption("FR4349MAFZ_W_KR");
					
					mVoiceCmdWord.setVoiceCourse(WasherCouseNameKorArray);
					mVoiceCmdWord.setVoiceOptionPanel(WasherSoilNameKorArray,
							 								   WasherRinseNameKorArray,
							 								   WasherSpinNameKorArray,
							 								   WasherTempNameKorArray);
					
				}
									
				mVoiceAdapter = new VoiceAdapter(this);
				mVoiceListView.setAdapter(mVoiceAdapter);
				
				mVoiceRecBtn.setBackgroundResource(R.drawable.btn_qvoice_loading_01);
				
				pageNow = 50;
				break;					
			case 51:
				// The engine, recorder and voice thread are torn down before the guide view is
				// shown, so no recognition runs behind it.
				if(mEng != null){
					mEng.LGRec_Stop();
					mEng.LGRec_destroy();
					mEng = null;
				}
				if(recorder != null)
					recorder.stop();
				
				if(mThreadVoice != null && mThreadVoice.isAlive())
					mThreadVoice.interrupt();
				
				mMainFrame.addView(mVoiceGuideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				
				pageNow = 51;
				break;	
			}
			
		}
	}
	
	@Override
	void MakeErrorPopupWindow(int Error) {
		View v = View.inflate(this, R.layout.smartaccess_error_popup, null);

		mErrorViewStatus = true;

		// Any earlier popup is dismissed first, so only one error popup is ever open.
		if(mErrorPopup != null) {
			DebugLog.d("VoiceCommandAct", " !!!!! MakeErrorPopupWindow - mErrorPopup is Exist. delete mErrorPopup !!!!! ");
			mErrorPopup.dismiss();
			mErrorPopup = null;
		}
		mErrorPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		if("201".equals(mModelType))
		{
			if(CRegion.getRegion() == 2)
			{
				((TextView) v.findViewById(R.id.txt_error_title)).setText(mUISetting.getMsgErrorCode(Error));
				((TextView) v.findViewById(R.id.txt_error_mesage)).setText(WasherUSErrorMessageArray[Error]);
			}
			else if (CRegion.getRegion() == 1)
			{
				// For a region 1 model that matches neither name, the layout's default texts stay
				// in place.
				if("T4923V0Z".equals(mUISetting.getModelName())){
					mUISetting.setErrorText(WasherRockyErrorNameArray,WasherRockyErrorMessageArray, v, Error);
				}else if("FR4349MAFZ_W_KR".equals(mUISetting.getModelName()) || "FR4349YZ_W_KR".equals(mUISetting.getModelName()))
				{
					// These models show codes 16 and 22 with the text for 10. The remap happens
					// before the lookup.
					if(Error == 16 || Error == 22){
						Error = 10;
					}
					mUISetting.setErrorText(WasherMacroErrorNameArray,WasherMacroErrorMessageArray, v, Error);
				}
			}
			else
			{
				((TextView) v.findViewById(R.id.txt_error_title)).setText(WasherMacroErrorNameArray[0]);
				((TextView) v.findViewById(R.id.txt_error_mesage)).setText(WasherMacroErrorMessageArray[15]);
			}
		}

		if("202".equals(mModelType))
		{
			((TextView) v.findViewById(R.id.txt_error_title)).setText(DryerUSErrorNameArray[Error]);
			((TextView) v.findViewById(R.id.txt_error_mesage)).setText(DryerUSErrorMessageArray[Error]);
		}

		v.findViewById(R.id.ButtonOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Protocol 101 closes the activity without stopping monitoring or disconnecting.
				// Dryer error 3 only closes the popup and keeps the activity open.
				if(mUISetting.getProtocolType() == 101)
				{
					mErrorPopup.dismiss();
					mErrorPopup = null;
					finish();
				}
				else if("202".equals(mModelType) && Integer.parseInt(mMonitorResultEntity.getError()) == 3)
				{
					mErrorPopup.dismiss();
					mErrorPopup = null;
				}
				else
				{
					stopMonitoringRT();
					disConnect();
					threadStop();

					mErrorPopup.dismiss();
					mErrorPopup = null;
					finish();
				}
			}
		});
	
		mBack = mMainViewVoiceCmd.findViewById(R.id.MainFrame);
		// If showing fails, it is only logged, and mErrorPopup stays assigned.
		try{
			mErrorPopup.showAtLocation(mBack, Gravity.CENTER, 0, 0);
		}catch (Exception e){
			DebugLog.e("Exception - mErrorPopup.showAtLocation", "mErrorPopup.showAtLocation");
			e.printStackTrace();
		}
	}

	CLgTTS mLG_TTS;
	
	@Override
	public void onDestroy() {
		
		mLG_TTS.shutdown();
		
		if (mEng != null) {
			mEng.LGRec_Stop();
			mEng.LGRec_destroy();
			mEng = null;
		}
		
		try {
			super.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		switch(pageNow){
		case 50:
			if(mLG_TTS.getPlayState() == 3)
				mLG_TTS.stop();
			
			// A pending 9999 message is removed so recording does not start again after the engine
			// is destroyed.
			if(mVoiceHandler.hasMessages(9999)){
				DebugLog.d("VoiceCommandAct",":: onBackPressed() - Remove MSG : VOICE_MSG_START_REC!!" );
				mVoiceHandler.removeMessages(9999);
			}
			
			// Handler 서비스 종료
			mHandlerRec.removeCallbacks(mThreadVoice);
			
			mHandlerState = 3001;
			
			if (mEng != null){
				mEng.LGRec_Stop();
				mEng.LGRec_destroy();
				mEng = null;	
			}
			
			if (recorder != null)
				recorder.stop();
			
			// Thread 종료
			if (mThreadVoice != null && mThreadVoice.isAlive())
				mThreadVoice.interrupt();
			
			closeSessionThread();
			threadStop();
			disConnect();	
			mPreCourseTemp = 0;
			clearVoiceMessage();
			
			finish();
			mIsPressHomeKey = false;
			break;
		case 51:
			// Page 51 destroyed and nulled the engine, so this creates a new one.
			SwitchView(50);
			ChangeToClickMode();
			ChangeIMGToClickMode();
			break;
		}
	}
	
	
}
