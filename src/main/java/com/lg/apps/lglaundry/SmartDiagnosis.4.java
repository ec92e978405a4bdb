package com.lg.apps.lglaundry;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.CLoginOption;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.LaundryPushService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.WaveformView;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {
	private SharedPreferences		 	settings;	
	private	SharedPreferences.Editor 	editor;	
	
	CLoginOption						mCLoginOption;						//저장된 정보 불러오는 클래스
	String 								mLoginID;							//로그인 아이디
	String 								mLoginPasswd;						//로그인 비밀번호
	
	EditText 							mEditID;							//ID 입력 에디트 텍스트
	EditText							mEditPassword;						//비밀번호 입력 에디트 텍스트
	CheckBox							mRememberIDCheckBox;				//ID 저장 체크박스
	CheckBox							mAutologinCheckBox;					//로그인 상태 유지 체크박스
	
	int 								curOption;							//진단 시작하는 화면 저장 변수
	int 								sound;								//선택한 사운드 진단 화면 
	
	private GestureDetector 		 	gd;									//터치 제스처 감지용 변수
	
	String 								gray;								//회색 글자색
	String 								white;								//흰색 글자색
	String[]							mUS_WasherGuideTitle1;				//US가이드 타이틀
	String[] 							mUS_WasherGuideTitle2;				//US가이드 서브타이틀
	
	private WaveformView 				waveformView_new;					//마이크를 이용한 사운드 진단 시 사용하는 그래프 변수
	
	int[]								mTick_progress;						//사운드 진단 진행 상태 이미지 리소스
	
	LaundryPushService					mLaundryPushService;				//비밀번호 암호화/복호화에 사용하는 서비스
	
	FrameLayout							progress_image;						//녹음 진행 상태 이미지
	TextView							mtxtMin1;							//남은 시간 표시 (분)
	TextView							mtxtMin2;							//남은 시간 표시 (분)
	TextView							mtxtSec1;							//남은 시간 표시 (초)
	TextView							mtxtSec2;							//남은 시간 표시 (초)
	
	Handler							mDiagHandler;
	
	ViewGroup mviewsoundpro;										//사운드 진단 시 마이크 녹음 보여주는 화면을 위한 레이어 변수
	TextView 							mTextViewOpt;
	
	void InitializationLight(ViewGroup viewsoundpro) 		//단계 표시, 진행 이미지, 시간, 가이드 문구를 처음 상태로 되돌린다.
	{
		viewsoundpro.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
		((TextView) viewsoundpro.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
		((TextView) viewsoundpro.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
		((TextView) viewsoundpro.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
		// Stops the popup thread before the progress image, timer and guide text are reset.
		PopupThreadStop();
		progress_image.setBackgroundResource(mTick_progress[0]);
		// The four digits read min, min, sec, sec, so the timer restarts at 00:40.
		mtxtMin1.setText("0");
		mtxtMin2.setText("0");
		mtxtSec1.setText("4");
		mtxtSec2.setText("0");
		// Looked up in mviewsoundpro, not in the viewsoundpro argument, so it assumes that both
		// hold the same graph.
		waveformView_new = (WaveformView) mviewsoundpro.findViewById(R.id.graph);
		mDiagHandler.sendEmptyMessage(10);
		((TextView) viewsoundpro.findViewById(R.id.TextGuideTitle1)).setText(mUS_WasherGuideTitle1[1]);
		((TextView) viewsoundpro.findViewById(R.id.TextGuideTitle2)).setText(mUS_WasherGuideTitle2[1]);
		((ImageView) viewsoundpro.findViewById(R.id.ImageGuide)).setVisibility(View.VISIBLE);
	}
	
	void setSavePass()										//로그인 정보 저장하기 위해서
	{
		String SEED_pass;									//알고리즘을 이용해서 암호화
		// Auto-login wins over remember-ID here too; only the value from SEEDCBC_Encryption is
		// passed on for saving, never mLoginPasswd itself.
		if(mCLoginOption.getAutoLogin())					//로그인 상태 유지 체크한 경우
		{
			DebugLog.d("TAG", "[SEED] Handler mLoginPasswd");
			SEED_pass = mLaundryPushService.SEEDCBC_Encryption(mLoginPasswd);		//알고리즘을 이용해서 암호화
			mCLoginOption.SaveAutoLogin(editor, mLoginID, SEED_pass);				//비밀번호 암호화한 값 저장
			DebugLog.d("TAG", "[SEED] Handler SEED_pass");
		}
		else
		{
			if(mCLoginOption.getRememberID())
			{
				mCLoginOption.SaveRememberID(editor, mLoginID);		//ID 만 저장 선택한 경우
			}
			else
			{
				mCLoginOption.NotSave(editor);	//아무것도 저장하지 않는다.
			}
		}
	}
	
	 void notDeviceIDSetID() 		//ID 저장 여부에 따라 아이디를 저장한다.
	{
		if(mCLoginOption.getRememberID())
		{
			mCLoginOption.SaveRememberID(editor, mLoginID); //아이디 저장하고 비밀번호는 자동으로 로그인이 안되도록
		}
		else
		{
			mCLoginOption.NotSave(editor);	//아무것도 저장하지 않는다.
		}
	}
	
	void notDeviceIDsetLoginInfo() 				//rememberID 값만 true일 경우 ID 비밀번호 화면
	{
		// Neither branch unchecks mRememberIDCheckBox; it keeps whatever state it already had.
		if(mCLoginOption.getRememberID())		//ID 저장일 경우 ID를 가져와서
		{
			// A missing key gives an empty ID rather than null.
			mLoginID = settings.getString("USER_ID_SEED", ""); //저장된 ID 보여준다.
			mRememberIDCheckBox.setChecked(true);
			mEditID.setText(mLoginID);
		}
		else
		{
			mEditID.setText("");	//아무것도 저장 안 할 경우 text 값 비워줌.
			mEditPassword.setText("");
		}
	}
	
	void setLoginInfo() 		//저장된 로그인 정보를 화면에 채운다.
	{
		String SEED_pass;
		// Auto-login is checked first, so it takes precedence over remember-ID; with auto-login
		// on, both checkboxes are forced on.
		if(mCLoginOption.getAutoLogin())
		{
			SEED_pass = settings.getString("USER_PASSWORD_SEED", "");
			DebugLog.d("SmartDiagnosis", "[SEED] read preferance USER_PASSWORD_SEED");
			try
			{
				// If the stored value cannot be decrypted, the password falls back to empty while
				// the ID and both checkboxes are still filled in, so the user only has to retype
				// the password.
				mLoginPasswd = mLaundryPushService.SEEDCBC_Decryption(SEED_pass);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				mLoginPasswd = "";
			}
			mLoginID = settings.getString("USER_ID_SEED", "");
			mRememberIDCheckBox.setChecked(true);
			mAutologinCheckBox.setChecked(true);
			
			mEditID.setText(mLoginID);
			mEditPassword.setText(mLoginPasswd);
		}
		else
		{
			if(mCLoginOption.getRememberID())
			{
				mLoginID = settings.getString("USER_ID_SEED", "");
				mRememberIDCheckBox.setChecked(true);
				mEditID.setText(mLoginID);
			}
			else
			{
				mEditID.setText("");
				mEditPassword.setText("");
			}
		}		
	}
	
	void laundry_cycle_button(ViewGroup viewsoundpro) {
		
	}
	
	void newsoundview() {
		SwitchView(sound);	//사운드 화면 보여주는 것
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = false;
		try
		{
			result = gd.onTouchEvent(ev);	//터치 관련 이벤트
		}
		catch (Exception e) {	}
		
		return result;
	}
	
	void UpdateTitle2() {

		// Cases 0, 1, 2, 4 and 7 all set the same text; any other option leaves the current title
		// unchanged.
		switch(curOption)
		{
		case 0:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 1: 
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
			
		case 2:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
			
		case 4:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 7:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		default:
			break;
		}
	}
}
