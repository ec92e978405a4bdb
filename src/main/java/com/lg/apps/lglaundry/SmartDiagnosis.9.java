package com.lg.apps.lglaundry;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.CRegion;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.LaundryPushDebugLog;
import com.lg.apps.lglaundry.zh.LaundryPushService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import java.util.List;

/**
 * Smart diagnosis screen: push-service popup setup, registration button
 * visibility, diagnosis menu changes, and activity lifecycle handling for
 * home-key and restart behavior.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {
	DmService mService;
	List<DmEntity> mEntityList;
	private SharedPreferences settings;
	TextView mTextGuideTitle1, mTextGuideTitle2;
	int mGuidePage;
	
	int pageNow = 0;

	public static boolean mIsPressUserguide = false;
	public static boolean mIsPressHomeKey = false;
	static boolean mIsPressWifiSettingKey = false;
	static boolean mChkBackground = false;
	// product registration function
	boolean mIsSocketOpen;
	boolean mIsUsbOpen;

	ViewGroup mMainView1, mMainView11, mMainView4;

	LaundryPushDebugLog mdebugLog;
	LaundryPushService mLaundryPushService;
	private SharedPreferences push_settings;
	private SharedPreferences.Editor push_editor;
	PopupWindow mPushServiceAllowCheckPopup;
	View mPushBackgroundView;
	Handler mHandler;
	
	/**
	 * Maps a return code to a handler message. "0106" and the default branch post message 17 only
	 * once mfReceivResponse is already set, so the first such response after the flag is cleared
	 * only arms it.
	 */
	public void retCdProcess(String retCode, int state){
		if ("0106".equals(retCode)) {
			if (mfReceivResponse) {
				Message msg = new Message();
				msg.what = 17;
				msg.arg1 = 6;
				mHandler.sendMessage(msg);
			}
			mfReceivResponse = true;
			
		} else if ("0103".equals(retCode)) {
			Message msg = new Message();
			msg.what = 22;
			mHandler.sendMessage(msg);
			
		} else if ("0010".equals(retCode)) {
			Message msg = new Message();
			msg.what = 21;
			mHandler.sendMessage(msg);
			
		} else if ("0102".equals(retCode)) {
			Message msg = new Message();
			msg.what = 19;
			mHandler.sendMessage(msg);
			
		} else if ("0011".equals(retCode)) {
			// "0011" is acted on only in state 3 and ignored otherwise.
			if (state == 3)
			{
				Message msg = new Message();
				msg.what = 26;
				mHandler.sendMessage(msg);
			}
		} else {
			// Unmatched codes depend on state: state 3 always arms the flag and posts 23; other
			// states repeat the "0106" handling.
			switch ( state )
			{
			case 3:
				mfReceivResponse = true;
				Message msg1 = new Message();
				msg1.what = 23;
				mHandler.sendMessage(msg1);
				break;

			default : 
				if (mfReceivResponse) {
					Message msg = new Message();
					msg.what = 17;
					msg.arg1 = 6;
					mHandler.sendMessage(msg);
					mfReceivResponse = true;
				}
				break;
			}
		}

	}

	//////////////////////////////////////////////////////////////////
	// home key event
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();

		DebugLog.e("onUserLeaveHint()", "Press Home Key");

		 ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		 // Reads only the top task and assumes the list holds at least one entry.
		 List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		 ComponentName topActivity = Info.get(0).topActivity;
		 
		// push service 에 의한 process 가 띄이는 경우 home 버튼 동작 제외
		if(topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro")){
		}
		else{
			if(!IntroAct.mbIsView)
			{
				mIsPressHomeKey = true;
			}
		}
	}

	// 홈버튼이 눌렸을 경우 동작하는 함수
	@Override
	protected void onRestart() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		// Kept here because it is checked again after super.onRestart().
		String topactivityname =topActivity.getClassName();
		
		// push service 에 의한 process 가 띄이는 경우 home 버튼 동작 제외
		if(topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro")){
			mIsPressHomeKey = false;
		}
		
		DebugLog.e("SmartDiagnosis", "mIsPressHomeKey = " + mIsPressHomeKey);
		DebugLog.e("SmartDiagnosis", "onRestart");
		
		if(mIsPressUserguide){
			
			// Coming back from the user guide on page 2 or 50 reopens the guide view at page 1. In
			// both branches the home flag is cleared so no logout follows.
			if(pageNow == 2 || pageNow == 50){
				mIsPressUserguide = false;
				mIsPressHomeKey = false;
				mGuidePage = 1;
				setOneBottomBtn();
				SwitchView(2);
			}
			else{
				mIsPressUserguide = false;
				mIsPressHomeKey = false;
			}
			

		}
		else{
			
			// Returning from Wi-Fi settings also clears the home flag, so that return does not log
			// out.
			if(mIsPressWifiSettingKey){
				mIsPressWifiSettingKey = false;
				mIsPressHomeKey = false;
			}
			

			if (mIsPressHomeKey) {
				try {
					if (IntroAct.mIsLogin.getIsLogin()) {
						DmService mService = IntroAct.mIsLogin.getDmService();
						DebugLog.e("logout", "Home Key logout");
						
						// Uses the session id of the first login entity. Any failure is only
						// printed, so the flag is still cleared and Intro still relaunched below.
						List<DmEntity> mEntityList = mService.dmLogOut(
								IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(),
								IntroAct.mIsLogin.getLoginID(),
								"", "");
						DebugLog.e("Logout!", "logout : "
								+ mEntityList.get(0).getReturnCd());
						IntroAct.mIsLogin.setLogout();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	
				mIsPressHomeKey = false;
				
				Intent intent = new Intent(getBaseContext(), 
						IntroAct.class);			
				// CLEAR_TOP removes activities above an existing Intro instance instead of
				// stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}

		super.onRestart();

		// restarted behind Intro: send the task to the back and end the process
		
		if(topactivityname.equals("com.lg.apps.lglaundry.zh.Intro")){
			if(!mChkBackground){
				moveTaskToBack(true);
				finish();
				
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
		
		
		// Reset on every restart, so a background mark covers only one restart.
		mChkBackground = false;
	}
	
	void ProductRegistrationInit() {
		
		mIsSocketOpen = false;
		mIsUsbOpen = false;
	}
	
	private void MakePushAllowPopupWindows(){
		mdebugLog.i("PushService", "[[MakePushAllowPopupWindows]] Create Push Allow Popup!");
		
		push_settings = getSharedPreferences("LaundryPushSettings",0);
        push_editor = push_settings.edit();
		
		View v = View.inflate(SmartDiagnosis.this, R.layout.pushservice_allow_popup, null);
		mPushServiceAllowCheckPopup = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
		
		v.findViewById(R.id.Btn_PushAllowPopup_Yes).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mdebugLog.i("PushService", "[[MakePushAllowPopupWindows]] Select YES button!");
				
				mPushServiceAllowCheckPopup.dismiss();
				
				int result = mLaundryPushService.RegistPushService(getBaseContext());
				
				// The four push flags are saved only when registration returns 0. Otherwise
				// "PushServiceAllowPopup" is left unchanged.
				if(result == 0){
					push_editor.putBoolean("PushServiceAllowPopup", true);	// push service allow popup display check value
					push_editor.putBoolean("PushServiceAllow", true);	// push service allow check value
					push_editor.putBoolean("PushAlarmSound", true);	// push alarm sound allow check value
					push_editor.putBoolean("PushAlarmVib", true);		// push alarm vibrate allow check value
					push_editor.commit();
					
				}
				
				
			}
		});
		
		v.findViewById(R.id.Btn_PushAllowPopup_No).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mdebugLog.i("PushService", "[[MakePushAllowPopupWindows]] Select NO button!");
				
				mPushServiceAllowCheckPopup.dismiss();
				
				// Declining records only that the popup was shown. The push permission flags are
				// not written.
				push_editor.putBoolean("PushServiceAllowPopup", true);
				push_editor.commit();
			}
		});
		
		TextView pushPopupText = (TextView) v.findViewById(R.id.pushAllowPopup_Text);
		pushPopupText.setText(getString(R.string.txt_push_popup_Allow_text));
		
		// Full-screen, focusable popup. mPushBackgroundView must already be attached to a window.
		mPushServiceAllowCheckPopup.showAtLocation(mPushBackgroundView, Gravity.CENTER, 0, 0);

	}
	
	// for Product Registration
	public void ChangeProductRegButton(){
		
		// Only regions 2 and 1 change the buttons. Any other value leaves them as they are.
		if(CRegion.getRegion() == 2)
		{
			((TextView)mMainView11.findViewById(R.id.txt_login)).setText(R.string.txt_login_us);
			((Button)mMainView11.findViewById(R.id.btn_id_reg)).setVisibility(View.VISIBLE);
			mMainView11.findViewById(R.id.btn_how_to_reg).setVisibility(View.VISIBLE);
		}
		if(CRegion.getRegion() == 1)
		{
			((TextView)mMainView11.findViewById(R.id.txt_login)).setText(R.string.txt_login_kr);
			((Button)mMainView11.findViewById(R.id.btn_id_reg)).setVisibility(View.VISIBLE);
			mMainView11.findViewById(R.id.btn_how_to_reg).setVisibility(View.GONE);
		}
	}
	
	public void ViewChangeDiagnosisMenu(){
		// Region 2 is used when "LOCAL_INT" has never been stored.
		CRegion.setRegion(settings.getInt("LOCAL_INT", 2));
		
		((Button) mMainView1.findViewById(R.id.btnDryer)).setVisibility(View.GONE);
		((FrameLayout) mMainView1.findViewById(R.id.btnStyler)).setVisibility(View.GONE);
		
		mTextGuideTitle1.setVisibility(View.VISIBLE);
		mTextGuideTitle2.setVisibility(View.VISIBLE);
		
		
	}

	/**
	 * Undoes sign extension, e.g. byte 0xF0 (-16) becomes 240.
	 */
	public static int unsignedByteToInt(byte b) {
		return (int) b & 0xFF;
	}

	public void changeSVCnumber(int tab){
		// Only the audible-diagnosis tab changes the service numbers. Other tabs leave them
		// unchanged.
		if(tab == R.id.btnAudibleDiagnosis){
			mMainView4.findViewById(R.id.USA_SVCNumber).setVisibility(View.VISIBLE);
			mMainView4.findViewById(R.id.Canada_SVCNumber).setVisibility(View.VISIBLE);
			mMainView4.findViewById(R.id.Korea_SVCNumber).setVisibility(View.GONE);
			((TextView) mMainView4.findViewById(R.id.txtTxtToSpeech)).setText(R.string.US_diagnosis_result_tts_button_on);
		}
	}
}
