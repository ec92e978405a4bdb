package com.lg.apps.lglaundry.zh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import com.lge.heschl.RecEngine;
import com.lge.heschl.VoiceCfgCopy;

import java.io.File;

import lg.speech.tts.LGSFTextToSpeech;

public class VoiceCommandAct extends SmartAccessActivity {

	CLgTTS mLG_TTS; // LG TTS java

	/* mStateVoiceMode state */
	private final static int MODE_VOICE_COMMAND = 5000; /* Button , voice Command... */
	private final static int MODE_RUNNING_RECOGNITOIN = 5001; /* VoiceRecgnitoin running ... */

	private int mStateVoiceMode; /* Command/Recognition */

	View.OnClickListener VoiceBarSelection;

	AudioRecord recorder;
	private RecEngine mEng;
	private int mCountRetryVoice;

	private AssetManager mAssetManager;
	public VoiceCfgCopy mVoiceConfigCopy;
	public boolean mbFirstInstall;

	ViewGroup mMainViewVoiceCmd, mVoiceGuideView;
	ListView mVoiceListView;
	Button mVoiceRecBtn; /* voice rec transit */

	/* Word loaded */
	CVoiceCmdWord mVoiceCmdWord;

	private Thread mThreadVoice;

	Handler mVoiceHandler;
	RecEngine.RecEngineEventListener mRecEngineEventListener;

	// TTS 신호 받는곳
	public LGSFTextToSpeech.OnSpeakListener LGTTSListener;



	/**
	 * Grants a retry while fewer than two have been used: from 0 it returns true twice (0→1, 1→2),
	 * then on the third call it resets the count to 0 and returns false, so the next round starts
	 * with two retries again.
	 */
	public boolean addCountRetryVoice()
	{
		boolean retVal=false;
		if( mCountRetryVoice<2 ) {
			mCountRetryVoice++;
			retVal = true;
		} else {
			mCountRetryVoice=0;
		}

		return retVal;
	}

	/**
	 * Resets the retry budget so the next recognition round again allows two retries.
	 */
	public void ClearCountRetry()
	{
		if( mCountRetryVoice!=0 )
		{
			mCountRetryVoice=0;
		}
	}

	//인식 종료후 버튼 누를때 까지 대기
	public void ChangeToClickMode()
	{
		// Changes only the mode; the button stays unclickable until ChangeIMGToClickMode runs.
		mStateVoiceMode = MODE_VOICE_COMMAND;
	}
	
	public void ChangeIMGToClickMode()
	{
		mVoiceRecBtn.setClickable(true);
		mVoiceRecBtn.setBackgroundResource( R.drawable.btn_qvoice );
	}

	/**
	 * Entered just before startRec; the button stays disabled until ChangeIMGToClickMode
	 * re-enables it.
	 */
	public void ChangeToVoiceCommandRelay()
	{
		mStateVoiceMode = MODE_RUNNING_RECOGNITOIN;
		mVoiceRecBtn.setClickable(false);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The superclass gets this new bundle in place of savedInstanceState, so it always sees
		// IsSmartVoice = true and none of the saved state.
		Bundle extras = new Bundle();
		extras.putBoolean("IsSmartVoice", true);
		super.onCreate(extras);

		mLG_TTS = new CLgTTS(getApplicationContext(), LGTTSListener);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		iscommoncontrol=false;
		/** Voice process **/
		LayoutInflater mLiVoice = (LayoutInflater) getBaseContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		mMainViewVoiceCmd = (ViewGroup) mLiVoice.inflate(R.layout.voice_command, null, false);

		mVoiceGuideView = (ViewGroup) mLiVoice.inflate(R.layout.voice_guide, null, false);

		mVoiceRecBtn = (Button) mMainViewVoiceCmd.findViewById(R.id.VoiceEndBtn); // voice rec transit
		mVoiceListView = (ListView) mMainViewVoiceCmd.findViewById(R.id.voiceListView);

		mVoiceListView.setSelected(false);
		mVoiceGuideView.findViewById(R.id.btnTitleHome).setOnClickListener(VoiceBarSelection);
		mMainViewVoiceCmd.findViewById(R.id.btnTitleMissed).setOnClickListener(VoiceBarSelection);
		mMainViewVoiceCmd.findViewById(R.id.btnTitleHome).setOnClickListener(VoiceBarSelection);

		/** Word Generate, 문장 생성  **/
		mVoiceCmdWord = new CVoiceCmdWord();
		mVoiceCmdWord.AddCmd( 0, getResources().getStringArray(R.array.VoicePoweroffString) );
		mVoiceCmdWord.AddCmd( 2, getResources().getStringArray(R.array.VoiceMonitoring) );
		mVoiceCmdWord.AddCmd( 3, getResources().getStringArray(R.array.VoiceMonitoring2) );
		mVoiceCmdWord.AddCmd( 1, getResources().getStringArray(R.array.VoiceWrinkleCareOn) );
		mVoiceCmdWord.AddCmd( 4, getResources().getStringArray(R.array.VoiceReservationTime) );
		mVoiceCmdWord.AddCmd( 5, getResources().getStringArray(R.array.VoiceYes) );
		mVoiceCmdWord.AddCmd( 6, getResources().getStringArray(R.array.VoiceNo) );
		mVoiceCmdWord.AddCmd( 7, getResources().getStringArray(R.array.VoiceWashStart) );
		mVoiceCmdWord.AddCmd( 8, getResources().getStringArray(R.array.VoiceWashCourseSelect) );
		mVoiceCmdWord.AddCmd( 9, getResources().getStringArray(R.array.VoiceWashPause) );
		mVoiceCmdWord.AddCmd( 10, getResources().getStringArray(R.array.VoiceWashReservationSet) );

		mAssetManager = getAssets();
		mVoiceConfigCopy = new VoiceCfgCopy(mAssetManager);
		// Stays true if CopyAssets fails, so the copy is attempted again later.
		mbFirstInstall = mVoiceConfigCopy.isFirstInstall();

		// mkdir creates only the last directory level and its result is ignored, so nothing is
		// created if /sdcard/heschl/pcm does not exist.
		File sd_path = new File("/sdcard/heschl/pcm", "heschlPCM");
		if( sd_path.isDirectory() == false )
			sd_path.mkdir();

		if(mbFirstInstall) {
			DebugLog.d("VoiceCommandAct", "VoiceCfgCopy start ...");
			boolean retval = mVoiceConfigCopy.CopyAssets();
			if(retval) {
				mbFirstInstall = false;
				DebugLog.d("VoiceCommandAct", "VoiceCfgCopy Done ...");
			}
		}

		setVoiceLayoutInit();

		// Without the TTS engine package only the install prompt is shown; the record button and
		// login listeners are never attached, so the button does nothing.
		if ( !mLG_TTS.chkPackageTTSEnginAPK(getPackageManager()) ) {
			try {

				is_show_TTSInstall_popup = true;

				AlertDialog.Builder adb = new AlertDialog.Builder(VoiceCommandAct.this);
				adb.setPositiveButton(getString(R.string.close_txt), new AlertDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						closeAlertDlg();
						Uri uri = Uri.parse("market://details?id=com.lge.tts.sf.smartdiagnosis");
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(i);
					}
				});

				adb.setOnKeyListener(new AlertDialog.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						boolean ret = false;

						// Consuming BACK keeps the dialog open; only the positive button closes
						// it.
						if (keyCode == KeyEvent.KEYCODE_BACK) {

							DebugLog.e("VoiceCommandAct"," ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							ret = true;
						}
						return ret;
					}
				});


				adb.setTitle(getString(R.string.txt_notify));
				adb.setMessage(getString(R.string.kr_voice_not_package));

				ShowAlertDlg(adb);
			} catch (Exception ex) {
				DebugLog.e("Exception - alert", ex.toString());
			}
		}
		else {
			/** LG Recognition **/
			mVoiceRecBtn.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ChangeToVoiceCommandRelay();
					startRec();
				}
			});

			mMainView2.findViewById(R.id.btn_do_login).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Hide the keyboard of the ID and password fields
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mEditID.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(mEditPassword.getWindowToken(), 0);

					// Region 2 does not start a login; the notice finishes the activity when
					// closed.
					if (CRegion.getRegion() == 2) {
						try {

							AlertDialog.Builder adb = new AlertDialog.Builder(VoiceCommandAct.this);
							adb.setPositiveButton(getString(R.string.close_txt), new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {

									closeAlertDlg();
									finish();
								}
							});

							adb.setTitle(R.string.txt_notify);
							adb.setMessage(getString(R.string.kr_voice_login_not_korea));

							ShowAlertDlg(adb);
						}
						catch (Exception ex) {
							DebugLog.e("Exception - alert", ex.toString());
						}
					}
					else {
						// The view is switched before LoginThread starts, and the ID and password
						// are read from the fields at click time.
						if (bPushLogin)
							SwitchView(99);
						else
							SwitchView(6);

						mLoginID = mEditID.getText().toString();
						mLoginPasswd = mEditPassword.getText().toString();
						LoginThread asyncJoinAndLogin = new LoginThread();
						asyncJoinAndLogin.start();
					}
				}
			});

			// Applies the same region 2 check when the user is already logged in on entry.
			if (IntroAct.mIsLogin.getIsLogin() == true) {
				if (CRegion.getRegion() == 2) {

					try {

						AlertDialog.Builder adb = new AlertDialog.Builder(this);
						adb.setPositiveButton(getString(R.string.close_txt), new AlertDialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {

								closeAlertDlg();
								finish();
							}
						});

						adb.setTitle(R.string.txt_notify);
						adb.setMessage(getString(R.string.kr_voice_login_not_korea));

						ShowAlertDlg(adb);
					}
					catch (Exception ex) {
						DebugLog.e("Exception - alert", ex.toString());
					}
				}
				else {


					boolean IsAgreeVice = settings.getBoolean("SMART_VOICE_AGREE", false);

					IsAgreeVice = true;
					if (!IsAgreeVice) {
						try {

							AlertDialog.Builder adb = new AlertDialog.Builder(this);
							adb.setPositiveButton(getString(R.string.kr_voice_voice_control_agree_btn), new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									closeAlertDlg();
									editor.putBoolean("SMART_VOICE_AGREE", true);
									editor.commit();
								}
							});

							adb.setNegativeButton(getString(R.string.kr_voice_voice_control_not_agree_btn), new AlertDialog.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {

									closeAlertDlg();
									finish();
								}
							});

							adb.setOnKeyListener(new AlertDialog.OnKeyListener() {

								@Override
								public boolean onKey(DialogInterface dialog, int keyCode,
													 KeyEvent event) {
									boolean ret = false;

									if (keyCode == KeyEvent.KEYCODE_BACK) {

										DebugLog.e("SmartAccessActivity"," ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										ret = true;
									}
									return ret;
								}
							});

							adb.setTitle(getString(R.string.kr_voice_voice_control_agree_trtile));
							adb.setMessage(getString(R.string.kr_voice_voice_control_agree));

							ShowAlertDlg(adb);
						} catch (Exception ex) {

						}
					}
				}
			}
		}
	}

	/**
	 * The engine is built, initialized and given its grammar only once and then reused; the
	 * listener is reattached on every call.
	 */
	public void startRec() {
		 if (mEng == null)
		 {
			mEng = new RecEngine(this);
			// If initialization throws, the assets are copied again and initialization is retried
			// once; a second failure propagates to the caller.
			try {
				mEng.RecInitialize(); /* RecEngine Basic initiated */
			} catch (Exception e) {
				if (mVoiceConfigCopy != null) {
					mVoiceConfigCopy.CopyAssets();
					mEng.RecInitialize();
				}
			}

			mEng.LGRec_SetGrammar();
		 }

		mEng.setEventListener(mRecEngineEventListener);

		// Recognition starts only while the event flag reads 1; otherwise the call just returns
		// with the listener set.
		if (mEng.getRecvEvent() == 1) {
			mVoiceRecBtn.setClickable(false);
			StartWork();
		}
	}

	/**
	 * Recognition runs on a new thread so the UI thread is not blocked; results are delivered
	 * through mVoiceHandler.
	 */
	public void StartWork() {
		mThreadVoice = new Thread() {
			public void run() {
				try {
					// Clearing the flag first means a repeated startRec does not read 1 and start
					// a second thread.
					mEng.setRecvEvent(0);
					// Any previous recorder is stopped and released, so recorder is always null
					// when passed to recognize.
					if (recorder != null) {
						DebugLog.d("VoiceCommandAct", ":: StartWork() recorder not null -> null");
						recorder.stop();
						recorder.release();
						recorder = null;
					}
					mEng.recognize(recorder, mVoiceHandler);
				} catch (Exception e) {
					e.printStackTrace();
					DebugLog.e("VoiceCommandAct", ":: StartWork()Thread Exception");
					if (mEng != null) {
						mEng.LGRec_Stop();
						mEng.LGRec_destroy();
						mEng = null;
					}
					if (recorder != null) {
						DebugLog.d("VoiceCommandAct", ":: StartWork() recorder not null -> null");
						recorder.stop();
						recorder.release();
						recorder = null;
					}
				}
			}
		};
		mThreadVoice.start();
	}


	/**
	 * This empty override means no superclass focus handling runs for this activity.
	 */
	@Override
	public void onWindowFocusChanged (boolean hasWindowFocus) {
	}
	
}
