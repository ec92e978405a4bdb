/*
 * Runs the voice command screen for a washer or dryer. A RecEngine recognition runs on a worker
 * thread, and its text is mapped by CVoiceCmdWord to a command code. ExecuteCmd, or
 * ExecuteCmdYesNo when a question is pending, turns that code into appliance checks, yes/no
 * prompts, course pickers, reservation popups and start, pause or power commands. Every reply goes
 * through an addApplianceMessage variant, which speaks it and adds it to the chat list. Appliance
 * replies arrive in sendJSONDataToActivityByBroadcast, which compares each monitor result with the
 * previous one and counts confirmations in mStartCommand before reporting a start or pause. Shared
 * state includes mYesNoState, mCurrentCource, the arr and intarr flag lists, mVoiceControlData and
 * the engine mEng, which SwitchView(50) or startRec must build before listening.
 */
package com.lg.apps.lglaundry.zh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.voice.VoiceUxControlData;
import com.lge.heschl.LGRec;
import com.lge.heschl.RecEngine;
import com.lge.heschl.VoiceCfgCopy;

import java.io.File;
import java.util.ArrayList;

import lg.speech.tts.LGSFTextToSpeech;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns recognized voice command codes into appliance actions, yes/no prompts and spoken or
 * displayed replies.
 *
 * Voice command screen. It handles appliance replies by overriding
 * sendJSONDataToActivityByBroadcast and turns them into voice and UI messages.
 *
 * Activity that shows the voice UX control dialogs and handles the full-control change popup for
 * the current course.
 *
 * Applies the washer course rules to the course popup, the RockyKr popup and the voice data,
 * updating each one only when it is non-null.
 *
* Voice command screen: alert display and the voice-control and Rocky-model
* dialog setup routines.
 */
@SuppressLint({ "HandlerLeak", "FloatMath", "ResourceAsColor", "UseSparseArrays" })
public class VoiceCommandAct extends SmartAccessActivity {

	// Speaks every appliance reply. It is created in onCreate with LGTTSListener, stopped when its
	// play state is 3 (playing) before alerts, on back and on stop, and shut down in onDestroy.
	CLgTTS mLG_TTS; // LG TTS java

	/* mStateVoiceMode state */
	private final static int MODE_VOICE_COMMAND = 5000; /* Button , voice Command... */
	// Kept in mStateVoiceMode while a recognition is running; ChangeToVoiceCommandRelay sets it
	// and ChangeToClickMode replaces it with MODE_VOICE_COMMAND.
	private final static int MODE_RUNNING_RECOGNITOIN = 5001; /* VoiceRecgnitoin running ... */

	// Holds MODE_VOICE_COMMAND while the screen waits for a tap and MODE_RUNNING_RECOGNITOIN while
	// it listens. Only the two mode methods write it.
	private int mStateVoiceMode; /* Command/Recognition */

	/**
	 * The title bar of the voice page and of its guide: home leaves as SmartAccessActivity's
	 * BarSelection does, the guide button shows the guide page (51).
	 */
	View.OnClickListener VoiceBarSelection = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTitleHome:
				// The monitor result is dropped first, so no later monitoring reply acts on the
				// old appliance state while the session and threads shut down.
				mMonitorResultEntity = null;
				closeSessionThread();
				stopMonitoringRT();
				disConnect();
				threadStop();
				// FLAG_ACTIVITY_CLEAR_TOP brings back an IntroAct already in the task and removes
				// the activities above it, this screen among them.
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			case R.id.btnTitleMissed:
				// Page 51 stops the recognizer, the recorder and the listening thread before the
				// guide view is added.
				SwitchView(51);
				break;
			}
		}
	};

	// Handed to mEng.recognize. Where it is non-null, StartWork releases it before a new
	// recognition, and SwitchView(51), onStop, onBackPressed and showAlert stop it.
	AudioRecord recorder;
	// Built lazily by startRec or SwitchView(50). Every teardown path calls LGRec_Stop and
	// LGRec_destroy and then nulls it, so the next start always builds and initializes a fresh
	// engine.
	private RecEngine mEng = null;
	// Counts empty recognition results in a row. addCountRetryVoice allows two automatic retries,
	// and ClearCountRetry resets it when a phrase is heard.
	private int mCountRetryVoice;

	// Kept for VoiceCfgCopy, which copies the recognizer files out of the app assets.
	private AssetManager mAssetManager;
	// Used for the copy on first install and again when RecInitialize throws, after which
	// initialization is tried once more.
	public VoiceCfgCopy mVoiceConfigCopy = null;
	// Set from isFirstInstall and cleared only when CopyAssets reports success, so a failed copy
	// leaves it true.
	public boolean mbFirstInstall;

	// SwitchView adds mMainViewVoiceCmd to mMainFrame for page 50 and mVoiceGuideView for page 51.
	ViewGroup mMainViewVoiceCmd, mVoiceGuideView;
	// Shows mVoiceData through the VoiceAdapter that SwitchView(50) builds.
	ListView mVoiceListView;
	// Turned unclickable while listening. ChangeIMGToClickMode makes it clickable again and
	// restores its normal image.
	Button mVoiceRecBtn; /* voice rec transit */

	/* Word loaded */
	CVoiceCmdWord mVoiceCmdWord;

	// Runs mEng.recognize. Back, power off, page 51 and a monitoring error interrupt it.
	private Thread mThreadVoice;

	/**
	 * 12: the washer cannot be reached (also sent when it is off at the first monitoring), as
	 * SmartAccessActivity's DEVICE_NOT_CONNECT; 13: powered off; 60: the first monitoring of a
	 * washer that is on; 2001 and 2007 (T4923V0Z): the reservation popups; 2003: a start or pause
	 * that failed; 2004: RecEngine ended a session; 9999: listen again.
	 */
	Handler mVoiceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 12:
				// Session, monitoring thread and connection are closed before the alert. showAlert
				// with ViewNum 0 finishes the activity when its button is pressed.
				closeSessionThread();
				threadStop();
				disConnect();
				showAlert(getString(R.string.txt_network_error_title), getString(R.string.txt_network_error_ment), 0);
				break;
			case 13:
				// A zero washer state is what the first-monitoring check treats as unreachable, so
				// later code sees the washer as off.
				mWasherStateVal = 0;
				addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_poweroff));
				break;
			case 60:
				// MonitorState shows page 50 for this screen; the greeting follows the state.
				MonitorState();
				// 6000 is the salutation case of ExecuteCmd, which picks its text from the
				// monitored state.
				ExecuteCmd(6000);
				// The button stays in its loading image from SwitchView(50) until this greeting
				// has been given.
				ChangeIMGToClickMode();
				break;
			case 2001:
				// ExecuteCmd sends 2001 for models other than the Rocky model when a reservation
				// change is allowed.
				reservationTimeChangePopupWindow();
				break;
			case 2003:
				// Sent by AsyncStartCmd and AsyncPauseCmd after a failed send and by retCdProcess
				// for a failed start or pause reply.
				showAlert(getString(R.string.txt_notify), getString(R.string.txt_unknown_error), 0);
				break;
			case 2004:
				// Only the button is restored here; the mode field is left as it is.
				ChangeIMGToClickMode();
				break;
			case 2007:
				// Sent by ExecuteCmd for the Rocky model and by ExecuteCmdYesNo when a reservation
				// phrase comes during the reservation question (1801).
				reservationTimeSetPopupWindowRocky();
				break;
			case 9999:
				// The relay mode is set before startRec so the button is blocked before the
				// recognition thread starts. onStop, onBackPressed and a power-off reply remove a
				// queued 9999.
				ChangeToVoiceCommandRelay();
				startRec();
				break;
			}
		}
	};

	/**
	 * Called on the recognition thread; the result is handled on mVoiceHandler's. Nothing heard
	 * gives the engine's reason and, while addCountRetryVoice allows, another try once it is
	 * spoken. A phrase is shown and becomes its command, the answer to the question pending if
	 * there is one.
	 */
	RecEngine.RecEngineEventListener mRecEngineEventListener = new RecEngine.RecEngineEventListener() {
		public void onStartRecording() {
		}

		public void onReconitionResult() {
		}

		public void onDefault() {
		}

		public void onResult(final String mResult) {
			// The error code is read on the recognition thread, before the runnable is posted, so
			// the message shown uses the value read when this result came in.
			final int errorCode = mEng.getErrorCode();
			mVoiceHandler.post(new Runnable() {
				public void run() {
					// An empty result means nothing was recognized.
					if (mResult.length() == 0) {
						addApplianceMessage(getString(LGRec.eventToString(errorCode)));
						// Example: the first and second empty results queue 9999 to listen again
						// after 2000 ms. The third finds the count at 2, resets it and leaves the
						// screen waiting for a tap.
						if (addCountRetryVoice())
							mVoiceHandler.sendEmptyMessageDelayed(9999, 2000);
						else
							ChangeToClickMode();
						return;
					}
					// Resetting here gives the next run of failures its full two retries.
					ClearCountRetry();
					addUserMessage(mResult);
					// The code returned is one registered with AddCmd in onCreate, or a code
					// CVoiceCmdWord produces itself, such as the continuous-start and
					// change-option codes.
					int cmd = mVoiceCmdWord.SerchStringCmd(mResult);
					// These phrases carry extra data. The course index and the option values are
					// parsed into mVoiceCmdWord now and read back by ExecuteCmd through
					// getCourseIndex and getOptionValue.
					if (cmd == CVoiceCmdWord.VOICE_CMD_WASHE_CONTINUOUS_START)
						mVoiceCmdWord.getSearchCourseIndex(mResult);
					else if (cmd == CVoiceCmdWord.VOICE_CMD_WASHE_CONTINUOUS_CHANGEOPTION)
						mVoiceCmdWord.setOption(mResult);
					// 1100 is the value setYesNoStateInit stores: no question is pending, so the
					// phrase is a new command. Any other state makes the phrase an answer to that
					// question.
					if (getYesNoState() == 1100)
						ExecuteCmd(cmd);
					else
						ExecuteCmdYesNo(cmd);
				}
			});
		}
	};

	// TTS 신호 받는곳
	public LGSFTextToSpeech.OnSpeakListener LGTTSListener = new LGSFTextToSpeech.OnSpeakListener() {
	};



	// Returns true and counts up while fewer than two retries have been used. At the limit it
	// resets the count to 0 and returns false. Trace: 0 becomes 1 (true), 1 becomes 2 (true), and
	// at 2 the count becomes 0 (false).
	public boolean addCountRetryVoice()
	{
		// Stays false unless a retry is still allowed.
		boolean retVal=false;
		if( mCountRetryVoice<2 ) {
			mCountRetryVoice++;
			retVal = true;
		} else {
			mCountRetryVoice=0;
		}

		return retVal;
	}

	// Called for every recognized phrase. It only writes when the count is nonzero.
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
		// Changes only the mode field. The button image and clickability are left to
		// ChangeIMGToClickMode.
		mStateVoiceMode = MODE_VOICE_COMMAND;
	}
	
	// Re-enables the record button after a greeting, a finished session or a return from the guide
	// page.
	public void ChangeIMGToClickMode()
	{
		// Undoes the setClickable(false) of ChangeToVoiceCommandRelay and startRec.
		mVoiceRecBtn.setClickable(true);
		mVoiceRecBtn.setBackgroundResource( R.drawable.btn_qvoice );
	}

	// Marks a recognition as running and blocks the button, so taps are ignored until the screen
	// returns to click mode.
	public void ChangeToVoiceCommandRelay()
	{
		mStateVoiceMode = MODE_RUNNING_RECOGNITOIN;
		mVoiceRecBtn.setClickable(false);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// A fresh Bundle with IsSmartVoice set replaces savedInstanceState for the parent's
		// onCreate, so the parent sets itself up in voice mode and no saved state reaches it.
		Bundle extras = new Bundle();
		extras.putBoolean("IsSmartVoice", true);
		super.onCreate(extras);

		// Speech is created before any view, because every addApplianceMessage call speaks through
		// it.
		mLG_TTS = new CLgTTS(getApplicationContext(), LGTTSListener);

		// While this screen is in front, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		iscommoncontrol=false;
		/** Voice process **/
		LayoutInflater mLiVoice = (LayoutInflater) getBaseContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// The voice views are inflated without a parent; SwitchView attaches them to mMainFrame
		// later.
		mMainViewVoiceCmd = (ViewGroup) mLiVoice.inflate(R.layout.voice_command, null, false);

		// The guide page, shown by SwitchView(51).
		mVoiceGuideView = (ViewGroup) mLiVoice.inflate(R.layout.voice_guide, null, false);

		// The button that starts a recognition; its click listener is set only when the speech
		// engine package is installed.
		mVoiceRecBtn = (Button) mMainViewVoiceCmd.findViewById(R.id.VoiceEndBtn); // voice rec transit
		mVoiceListView = (ListView) mMainViewVoiceCmd.findViewById(R.id.voiceListView);

		// Both voice views send their title taps to VoiceBarSelection; the guide view routes only
		// its home button.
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

		// The recognizer's files are copied out of the assets through this manager.
		mAssetManager = getAssets();
		mVoiceConfigCopy = new VoiceCfgCopy(mAssetManager);
		mbFirstInstall = mVoiceConfigCopy.isFirstInstall();

		// Creates only the last folder, heschlPCM; File.mkdir does nothing when /sdcard/heschl/pcm
		// is absent.
		File sd_path = new File("/sdcard/heschl/pcm", "heschlPCM");
		if( sd_path.isDirectory() == false )
			sd_path.mkdir();

		// The copy runs on the first install only. After a failed copy the flag stays true, and
		// startRec and SwitchView(50) try CopyAssets again when initialization throws.
		if(mbFirstInstall) {
			DebugLog.d("VoiceCommandAct", "VoiceCfgCopy start ...");
			boolean retval = mVoiceConfigCopy.CopyAssets();
			if(retval) {
				mbFirstInstall = false;
				DebugLog.d("VoiceCommandAct", "VoiceCfgCopy Done ...");
			}
		}

		// Renames the titles of three parent pages to the voice title.
		setVoiceLayoutInit();

		// Without the speech engine package, only a notice whose button opens the store page is
		// shown, and the record button gets no listener, so nothing can be recognized.
		if ( !mLG_TTS.chkPackageTTSEnginAPK(getPackageManager()) ) {
			try {

				// Tells the parent that the install notice is showing.
				is_show_TTSInstall_popup = true;

				AlertDialog.Builder adb = new AlertDialog.Builder(VoiceCommandAct.this);
				adb.setPositiveButton(getString(R.string.close_txt), new AlertDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						closeAlertDlg();
						// Opens the store entry of the speech engine package through ACTION_VIEW.
						Uri uri = Uri.parse("market://details?id=com.lge.tts.sf.smartdiagnosis");
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(i);
					}
				});

				// The back key is consumed, so the notice can only be closed with its button.
				adb.setOnKeyListener(new AlertDialog.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						boolean ret = false;

						if (keyCode == KeyEvent.KEYCODE_BACK) {

							DebugLog.e("VoiceCommandAct"," ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							ret = true;
						}
						return ret;
					}
				});


				adb.setTitle(getString(R.string.txt_notify));
				adb.setMessage(getString(R.string.kr_voice_not_package));

				// Shown through the parent's helper, whose closeAlertDlg the button calls.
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
					// The mode is set before startRec so the button is already blocked when
					// recognition begins.
					ChangeToVoiceCommandRelay();
					startRec();
				}
			});

			// This screen's own login button. It hides the keyboard and either refuses in region 2
			// or switches to a waiting page and runs LoginThread.
			mMainView2.findViewById(R.id.btn_do_login).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Hide the keyboard of the ID and password fields
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mEditID.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(mEditPassword.getWindowToken(), 0);

					// Region 2 gets a notice whose button finishes the activity, so no login
					// starts.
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
						// Page 99 is used when bPushLogin is set, otherwise page 6.
						if (bPushLogin)
							SwitchView(99);
						else
							SwitchView(6);

						// The typed ID and password are copied into the fields before LoginThread
						// starts, so the thread reads this attempt's values.
						mLoginID = mEditID.getText().toString();
						mLoginPasswd = mEditPassword.getText().toString();
						LoginThread asyncJoinAndLogin = new LoginThread();
						asyncJoinAndLogin.start();
					}
				}
			});

			// An already logged-in user in region 2 gets the same refusal as the login button;
			// other regions go on to the agreement check.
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

	// Builds and initializes the engine on first use and then starts listening. An existing engine
	// only gets the listener set again.
	public void startRec() {
		 if (mEng == null)
		 {
			// A new engine exists only until a teardown path nulls it.
			mEng = new RecEngine(this);
			try {
				// When initialization throws, the assets are copied again and initialization is
				// tried once more; a second failure is not caught here.
				mEng.RecInitialize(); /* RecEngine Basic initiated */
			} catch (Exception e) {
				if (mVoiceConfigCopy != null) {
					mVoiceConfigCopy.CopyAssets();
					mEng.RecInitialize();
				}
			}

			// The grammar is loaded only for a newly built engine.
			mEng.LGRec_SetGrammar();
		 }

		// Set on every call, so the current listener receives the results.
		mEng.setEventListener(mRecEngineEventListener);

		// Recognition starts only when the engine reports receive event 1. StartWork's thread sets
		// it to 0 as it starts, so further calls do nothing until the engine sets it back.
		if (mEng.getRecvEvent() == 1) {
			mVoiceRecBtn.setClickable(false);
			StartWork();
		}
	}

	// Runs one recognition on a new thread. The listener receives the result and mVoiceHandler
	// receives the engine's messages.
	public void StartWork() {
		mThreadVoice = new Thread() {
			public void run() {
				try {
					// Cleared first, which makes startRec skip any call made while this
					// recognition runs.
					mEng.setRecvEvent(0);
					// A recorder left from an earlier run is stopped and released before a new
					// recognition gets it.
					if (recorder != null) {
						DebugLog.d("VoiceCommandAct", ":: StartWork() recorder not null -> null");
						recorder.stop();
						recorder.release();
						recorder = null;
					}
					// recorder is null at this point, because the block above nulls any earlier
					// one.
					mEng.recognize(recorder, mVoiceHandler);
				} catch (Exception e) {
					// Any failure destroys the engine and releases the recorder, so the next
					// startRec builds a fresh engine instead of reusing a broken one.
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


	// Empty override: the parent's focus handling is not run for this screen.
	@Override
	public void onWindowFocusChanged (boolean hasWindowFocus) {
	}

	// Voice Data를 수신할 수 있는 객체(읽기) 선언
    VoiceUxControlData            mVoiceControlData    = null;
	
	// Set from IsSmart_On when a monitor result arrives for a model with UX control. While true,
	// monitoring replies and greetings start with the smart-ready text.
	boolean mbSmartOn;
	
	// Sends a pause in the background under a progress dialog. On success the dialog stays open
	// until sendJSONDataToActivityByBroadcast has counted two pause confirmations; on failure it
	// is closed here.
	private class AsyncPauseCmd extends
		AsyncTask<Integer, Integer, Void> 
	{
	@Override
	protected void onPreExecute() {
	super.onPreExecute();
	// Runs on the UI thread before the background call. mProgress becomes non-null, which the
	// monitor handling reads as a command waiting for confirmation.
	showProgressDialog();
	}
	
	@Override
	protected Void doInBackground(Integer... arg) {
	try {
	// Runs off the UI thread; any exception is caught below instead of ending the task.
	pauseOperation();
	} catch (Exception e) {
	// A failure is printed and noted, and onPostExecute then reports it.
	System.err.println(e);
	mPauseFailed = true;
	}
	return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	// This runs on the UI thread after the background call. When pauseOperation threw, the
	// progress dialog is closed and the failure is reported.
	if (mPauseFailed) {
	mPauseFailed = false;
	closeProgressDialog();
	ChangeToClickMode();
	mStartCommand = 0;
	mVoiceHandler.sendEmptyMessage(2003);
	}
	// The course-change flag in arr is cleared after either outcome.
	arr.set(0, "0");
	}
	
	}
	
	
	///공통
	public void ExecuteCmd(int cmd)
	{
		// Runs a command when no question is pending. Allowed checks return 1 (CheckPossible...)
		// or -1 (getCheckUxStartPossibleState, getStateForPause); any other value is a string
		// resource spoken as the refusal. Cases that ask a question set mYesNoState, so the next
		// phrase goes to ExecuteCmdYesNo. Cases that end the exchange call ChangeToClickMode.
		switch(cmd)
		{
		case 4:		// reservation
		case 10:
			// Returns 1 when a reservation can be changed now, otherwise a refusal string.
			int temp = mUISetting.CheckPossibleResevation();
			
			//예약 PopUp상태를 빠져나오면 예약값은 무조건 0
			//예약상태에서 빠져나오면 값 초기화
			intarr.set(4, 0);
			// The Rocky model prepares the arr flags and opens the reservation-set popup through
			// message 2007. Other models open the change popup through 2001.
			if(mUISetting.getModelName().equals("T4923V0Z"))
			{
				if(temp == 1)
				{
					//예약취소하면 예약시간과 상관없이 무조건 값은 0이다.
					if(getYesNoState() == 1100)
					{
						//Signal Reset
						arr.set(6, "0");
						// Reservation, reservation-hours and signal flags are cleared before the
						// popup reads them.
						arr.set(0, "0"); //reservation
						arr.set(7, "0"); //reservationHour
						
						// The reserve value is "hour,minute", split at the last comma. Example:
						// "3,30" gives 30 minutes and 3 hours, so totalreservetime is 210.
						int reservationTimeMin = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
						int reservationTimeHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
						int totalreservetime = (reservationTimeHour * 60) + reservationTimeMin;
						
						// arr[0] was set to "0" just above, so arr[13] becomes "1" exactly when
						// the appliance reports a nonzero reservation.
						if(totalreservetime != 0 && arr.get(0).equals("0"))
						{
							arr.set(13, "1");
						}
						else
						{
							arr.set(13, "0");
						}
					}
					// Sent whether or not a question is pending, so an allowed reservation always
					// opens the popup.
					mVoiceHandler.sendEmptyMessage(2007);
					
				}
				else
				{
					// A refusal ends the exchange: the screen waits for a tap and speaks the
					// reason.
					ChangeToClickMode();
					addApplianceMessage(getString(temp));
				}
			}
			else
			{
				if(temp == 1)				
					mVoiceHandler.sendEmptyMessage(2001);
				else
				{
					ChangeToClickMode();
					addApplianceMessage(getString(temp));
				}
			}
			break;
		case 0:		// power off
			// Returns 1 when the washer can be turned off now.
			int temp_OFF = mUISetting.CheckPossiblePowerOff();
			if(temp_OFF == 1)
			{
				// Asks for confirmation. A yes under 1201 checks again and runs
				// PowerControlThread.
				setYesNoStatePowerOff();
				addApplianceMessage(getString(R.string.kr_voice_poweroff_ready));
			}
			
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(temp_OFF));
			}
			break;
		case 1:		// wrinkle care
			// Returns 1 when wrinkle care can be turned on.
			int temp_Wrinke = mUISetting.CheckPossibleWrinkleCare();
			if(temp_Wrinke == 1)
			{
				// Asks for confirmation. A yes under 1101 checks again and calls wrinkleCareOn.
				setYesNoStateWrinke();
				addApplianceMessage(getString(R.string.kr_voice_wrinkle_ready));
			}
			else
			{
				DebugLog.e("VoiceCommandAct", ":: ExecuteCmd - Wrinkle ON");
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(temp_Wrinke));
			}
			break;
		case 2:		// monitoring
		case 3:
			// mbSmartOn is passed so the check can take the smart-ready mode into account.
			int temp_monitor = mUISetting.CheckPossibleMonitor(mbSmartOn);
			// Monitoring asks nothing, so the screen returns to click mode at once.
			ChangeToClickMode();
			
			StringBuffer monitorMsg = new StringBuffer();
			StringBuffer SpeakMsg = new StringBuffer();
			// Spoken ahead of the reply when smart-ready is on.
			String temp_SmartRedey = getString(mUISetting.getSmartReadyOnStringResIDforVoice());
			
			//모니터링 가능시
			if(temp_monitor == 1)
			{
				// Returns -1 for no data, 1 for power off, 2 for complete, 3 for wrinkle care and
				// 4 for the initial state; any other value is the string resource of a running
				// state, used below.
				int resouseTemp = mUISetting.getStateResourse(Integer.parseInt(mMonitorResultEntity.getState()));
				
				if(resouseTemp == -1)
				{
					addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_data));
				}
				else if(resouseTemp == 1)
				{
					addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_poweroff));
				}
				else if(resouseTemp == 3)
				{
					if(mbSmartOn)
						addApplianceMessage(temp_SmartRedey + "\n" + getString(R.string.kr_voice_monitor_not_monitor_wrinkle_care));
					else
						addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_wrinkle_care));	
				}
				else if(resouseTemp == 2)
				{
					addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_complete));
				}
				else if(resouseTemp == 4)
				{
					if(mbSmartOn)
						addApplianceMessage(temp_SmartRedey + "\n" + getString(R.string.kr_voice_monitor_not_monitor_init_readyon));
					else
						addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_init));	
				}
				else
				{
					//Smart Ready ON상태일때는 표시해줌
					if(mbSmartOn)
					{
						monitorMsg.append(temp_SmartRedey);
						monitorMsg.append('\n');
					}
					
					//남은시간
					int remainTime = Integer.parseInt(mMonitorResultEntity.getRemain().substring(mMonitorResultEntity.getRemain().lastIndexOf(",") + 1));
					int remainTimeHour = Integer.parseInt(mMonitorResultEntity.getRemain().substring(0, mMonitorResultEntity.getRemain().lastIndexOf(",")));
					
					//예약시간
					int reservationTimeMin = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
					int reservationTimeHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
					
					String[] WasherCouseNameKorArrayVoice;
					// Course names come from a per-model array and are indexed by the monitored
					// course number.
					WasherCouseNameKorArrayVoice = getResources().getStringArray(mUISetting.getCourseResourse());
				
					monitorMsg.append(getString(R.string.kr_voice_monitor_not_monitor_remain_title) + " - ");
					
					// The screen text gets the full remaining time from getVoiceRemainTime, which
					// also takes the reservation into account.
					monitorMsg.append(mUISetting.getVoiceRemainTime(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour));
					
					monitorMsg.append("\n");
					//남은시간
					SpeakMsg.append(getString(R.string.common_tts_monitor_remintime1));
						if(mUISetting.getVoiceRemainTimeHourTTS(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour) != null)
							SpeakMsg.append(mUISetting.getVoiceRemainTimeHourTTS(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour)
									+ getString(R.string.common_tts_time_hour));
						if(mUISetting.getVoiceRemainTimeMinTTS(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour) != null)
							SpeakMsg.append(mUISetting.getVoiceRemainTimeMinTTS(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour)
									+ getString(R.string.common_tts_time_min));
					SpeakMsg.append(getString(R.string.common_tts_monitor_remintime2));
					
					// resouseTemp is a string resource here, because the special values were
					// handled above.
					monitorMsg.append(getString(resouseTemp));
					
					// The shoe drying and shoe refreshing states name their own course line
					// instead of a name from the course array.
					if(resouseTemp == R.string.txt_shoesdrying)
					{
						monitorMsg.append("\n");
						monitorMsg.append(getString(R.string.txt_shoesdry_course_voice));
					}
					else if(resouseTemp == R.string.txt_shoesrefreshing)
					{
						monitorMsg.append("\n");
						monitorMsg.append(getString(R.string.txt_shoesrefresh_course_voice));
					}
					else
					{
						monitorMsg.append("\n");
						monitorMsg.append(WasherCouseNameKorArrayVoice[Integer.parseInt(mMonitorResultEntity.getCourse())]);
					}
					
					// The wrinkle-care line is added only when a nonzero resource is returned.
					int wrinkleTemp = mUISetting.getWrinkleCareMonitorResource();
					if(wrinkleTemp != 0)
					{
						monitorMsg.append("\n");
						monitorMsg.append(getString(wrinkleTemp));
					}
					
					// The screen shows state, course and time, while only the remaining-time
					// sentence is spoken.
					addApplianceMessageTTS(monitorMsg.toString(), SpeakMsg.toString());
				}	
			}
			//Action 못할때
			else
			{
				if(mbSmartOn)
				{
					// The refusal keeps the smart-ready prefix, so the user still hears that the
					// mode is on.
					addApplianceMessage(temp_SmartRedey + "\n" + getString(temp_monitor));
				}
				else
				{
					addApplianceMessage(getString(temp_monitor));	
				}
			}
			break;
		case 5:		// yes
			//처리가 없지만 혹시몰라서 처리
			//정확하게 말하는게 아니니까..
			ChangeToClickMode();
			// A yes with no question pending only tells the user what to say.
			addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_not_say));
			break;
		case 6:		// no
			//처리가 없지만 혹시몰라서 처리
			//정확하게 말하는게 아니니까..
			ChangeToClickMode();
			addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_not_say));
			break;
		case 7:		// start
			//Check State상태
			int tempState = mUISetting.getCheckUxStartPossibleState();
			
			//Start처리 가능할때
			if(mUISetting.getModelName().equals("T4923V0Z"))
			{
				if(tempState == -1)
				{
					// Start is confirmed first: a yes under 1301 sends mCurrentCource through
					// AsyncStartCmd.
					setYesNoStateNormalCourseStart();
					// Pause state 6, or any value other than 5, keeps the course read from the
					// appliance and clears arr[8]. State 5 switches to the default course through
					// setNormalCourseRocky and sets arr[8].
					int	powerleve_pause  = mUISetting.getIsPauseState();
					
					if(powerleve_pause == 6)
					{
						setCurrentCourseInformation();
						arr.set(8, "0");
					}
					else if(powerleve_pause == 5)
					{
						mCurrentCource = getMoniteringCourseIndex();
						setNormalCourseRocky();
						arr.set(8, "1");
					}
					else
					{
						setCurrentCourseInformation();
						arr.set(8, "0");
					}
					
					// The question names the course whose number mCurrentCource now holds.
					String tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
						addApplianceMessage(tempCourse + getString(R.string.common_voice_uxcontrol_pause_startwasher));
				}
				else
				{
					ChangeToClickMode();	//일반모드로 변경
					addApplianceMessage(getString(tempState));					
				}
			}
			else
			{
				//Start처리 가능할때
				if(tempState == -1)
				{
					// The other models also ask first (1301). Each pause state below prepares
					// mCurrentCource before the question.
					setYesNoStateNormalCourseStart();
					//예약대기
					if(mUISetting.getIsPauseState() == 2)
					{
						//예약이 선택될수도있으니까 초기화
						arr.set(0, "0");
						
						// Starts from the course the appliance reports. When the appliance lets
						// that course be started, setNowCourse copies its current options.
						// Otherwise the default course (number 6) is used and arr[0] marks the
						// course as changed.
						mCurrentCource = getMoniteringCourseIndex();
						//RunningCourse의 Select상태를 Running으로 바꾼다.
						if(mUISetting.isPossibleStartCourse())
						{
							setNowCourse();
						}
						else
						{	
							// "1" is the same mark FC_PopupChange_OK sets when a course is chosen.
							arr.set(0, "1");
							//예약중인것을 그대로 실행
							setNormalCourse();
						}
						// The reservation-waiting state uses a fixed question without a course
						// name.
						addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_reserve_startwasher));
					}
					//일시정지
					else if(mUISetting.getIsPauseState() == 1)
					{
						//예약이 선택될수도있으니까 초기화
						arr.set(0, "0");
						
						mCurrentCource = getMoniteringCourseIndex();
						//RunningCourse의 Select상태를 Running으로 바꾼다.
						if(mUISetting.isPossibleStartCourse())
						{
							setNowCourse();
						}
						else
						{
							arr.set(0, "1");
							setNormalCourse();
						}
						String tempCourse;
						if(mUISetting.getModelName().equals("T4923V0Z"))
						{
							tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
						}
						else
						{
							tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];					
						}						
							addApplianceMessage(tempCourse + getString(R.string.common_voice_uxcontrol_pause_startwasher));
					}
					//dry pause활성화
					else if(mUISetting.getIsPauseState() == 3)
					{
						//예약이 선택될수도있으니까 초기화
						arr.set(0, "0");
						
						mCurrentCource = getMoniteringCourseIndex();
						//RunningCourse의 Select상태를 Running으로 바꾼다.
						if(mUISetting.isPossibleStartCourse())
						{
							setNowCourse();
						}
						else
						{
							arr.set(0, "1");
							setNormalCourse();
						}
						// The dry-pause state also uses a fixed question.
						addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_dry_startwasher));
					}
					else
					{
						//예약이 선택될수도있으니까 초기화
						arr.set(0, "0");
						
						mCurrentCource = getMoniteringCourseIndex();
						//RunningCourse의 Select상태를 Running으로 바꾼다.
						if(mUISetting.isPossibleStartCourse())
						{
							setNowCourse();
						}
						else
						{
							arr.set(0, "1");
							setNormalCourse();
						}
						//Normal 위치로 왔을때 강제로 코스를 바꿔준다.
						if(mCurrentCource.getCourceNameNo() == 0)
						{
							arr.set(0, "1");
							mCurrentCource.setCourceNameNo(6);
						}
						String tempCourse;
						if(mUISetting.getModelName().equals("T4923V0Z"))
						{
							tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
						}
						else
						{
							tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
						}
						addApplianceMessage(tempCourse + getString(R.string.common_voice_uxcontrol_pause_startwasher));
					}						
				}
				else
				{
					ChangeToClickMode();	//일반모드로 변경
					addApplianceMessage(getString(tempState));
				}
			}
			break;
		case 9:		// pause
			int tempState_pause;
			// Returns -1 when a pause can be sent at once, a cancel text when the pause would
			// cancel drying or a reservation, or another refusal string.
			tempState_pause = mUISetting.getStateForPause();
			if(tempState_pause == -1)
			{
				// An allowed pause is sent at once without a question.
				AsyncPauseCmd AsyncPause = new AsyncPauseCmd();
				AsyncPause.execute();
			}
			else if(tempState_pause == R.string.common_voice_pause_cancel_dry
					|| tempState_pause == R.string.common_voice_pause_cancel_reservation)
			{
				setYesNoStatePause();
				
				addApplianceMessage(getString(tempState_pause));
			}
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(tempState_pause));
			}
			break;
		case 8:		// change course
			// Checked before the flags below are changed; the flags are set even when the check
			// refuses.
			int tempStateRe = mUISetting.getCheckUxStartPossibleState();
			arr.set(7, "0");  //ChangeCourse시 기존예약시간 초기화
			arr.set(13, "1");  //기존에 일시정지중 예약인지 확인하기 위함
			//Start처리 가능할때
			if(tempStateRe == -1)
			{
				// The picker starts from the course the appliance reports.
				mCurrentCource = getMoniteringCourseIndex();
				if(mUISetting.getIsPauseState() == 2)
				{
					setYesNoStateSelectCourseStart();
					addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_reserve_startwasher));
				}
				//dry pause활성화
				else if(mUISetting.getIsPauseState() == 3)
				{
					setYesNoStateSelectCourseStart();
					addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_dry_startwasher));
				}
				else
				{
					// The picker's OK and cancel buttons handle the rest, so the screen goes back
					// to click mode.
					ChangeToClickMode();	//일반모드로 변경
					if(mUISetting.getModelName().equals("T4923V0Z"))
					{
						showUXControlDialogRocky();
					}
					else
					{
						showUXControlDialog();
					}
				}
			}
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(tempStateRe));
			}
			break;
		case 11:	// continuous option
			// Checked for the course named in the phrase, whose index CVoiceCmdWord parsed when
			// the result arrived.
			int tempProductState = mUISetting.getCheckUxStartPossibleState(mVoiceCmdWord.getCourseIndex());
			//Start처리 가능할때
			if(tempProductState == -1)
			{
				// mVoiceControlData is filled from the current course before the course is
				// changed, so the option checks below have data.
				setUXControlVoiceData();
				// A yes under 1601 starts the washer with the course set here.
				setYesNoStateContinuousOption();
			    
				//일시정지시 연속예약
				if(mUISetting.getIsPauseState() == 2)
				{
					//예약이 선택될수도있으니까 초기화
					arr.set(0, "0");
					// Example: spoken index 3 selects mCourseInformationArray[2]. Index 0 gives
					// -1, which becomes entry 5.
					int tempIndex = mVoiceCmdWord.getCourseIndex() - 1;
					if(tempIndex < 0)
						tempIndex = 5;
					
					// Popup type 10 replaces mCurrentCource with that entry and its default
					// options.
					FC_PopupChange_OK(10, tempIndex);
					
					addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_reserve_startwasher));
				}
				else if(mUISetting.getIsPauseState() == 1)
				{
					//예약이 선택될수도있으니까 초기화
					arr.set(0, "0");
					int tempIndex = mVoiceCmdWord.getCourseIndex() - 1;
					if(tempIndex < 0)
						tempIndex = 5;
					
					FC_PopupChange_OK(10, tempIndex);
					String tempCourse;
					if(mUISetting.getModelName().equals("T4923V0Z"))
					{
						tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
					}
					else
					{
						tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
					}
							// The course name is read after FC_PopupChange_OK, so it names the new
							// course.
							addApplianceMessage(tempCourse + getString(R.string.common_voice_contnuous_washerstart_feedback));
				}
				else if(mUISetting.getIsPauseState() == 3)
				{
					//예약이 선택될수도있으니까 초기화
					arr.set(0, "0");
					int tempIndex = mVoiceCmdWord.getCourseIndex() - 1;
					if(tempIndex < 0)
						tempIndex = 5;
					
					FC_PopupChange_OK(10, tempIndex);
					addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_dry_startwasher));
				}
				else
				{
					//예약이 선택될수도있으니까 초기화
					arr.set(0, "0");
					int tempIndex = mVoiceCmdWord.getCourseIndex() - 1;
					if(tempIndex < 0)
						tempIndex = 5;
					
					FC_PopupChange_OK(10, tempIndex);
					String tempCourse;
					if(mUISetting.getModelName().equals("T4923V0Z"))
					{
						tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
					}
					else
					{
						tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
					}
					addApplianceMessage(tempCourse + getString(R.string.common_voice_contnuous_washerstart_feedback));
				}											
			}
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				
				addApplianceMessage(getString(tempProductState));
			}
			break;
		case 12:	// option save
			// Option changes use the general start check, not the course-specific one.
			int tempStateOption = mUISetting.getCheckUxStartPossibleState();
			//Start처리 가능할때
			if(tempStateOption == -1)
			{
				// Refreshes mVoiceControlData from the appliance before options are applied, so
				// the lock flags below are current.
				setUXControlVoiceData();
								
				StringBuffer temp1 = new StringBuffer();
				
				// Each value is -1 when its option was not spoken. Index 0 is wash, 1 rinse, 2
				// spin and 3 temperature.
				int wash = mVoiceCmdWord.getOptionValue(0);
				int rinse = mVoiceCmdWord.getOptionValue(1);
				int spin = mVoiceCmdWord.getOptionValue(2);
				int wtemp = mVoiceCmdWord.getOptionValue(3);
				
				//세탁
				if(wash != -1)
				{
					//세탁값 변경 가능할때
					if(mVoiceControlData.getisMbis_Possible_change_Washer() == true)
					{
						//해당 세탁값을 넣음
						if(mCurrentCource.getSoilArray(wash) == true)
						{
							// Popup type 20 applies the wash value with the course rules, as a
							// popup choice would.
							FC_PopupChange_OK(20, wash);
							
							//Value값중 하나라도 바뀌면 코스명 체크를 컨트롤하고 있는 Data로 셋팅해줌
							//세탁, 헹굼, 탈수, 온도를 기준으로 SET해줌 되는 모델은 1개만 해주면 됨
							setUXControlVoiceDataReTry();		
						}
						else
						{
							// Value 0 is spoken as a fixed text; other values take their name from
							// the wash array.
							addApplianceMessage("세탁 " + (wash == 0? "안함" : WasherSoilNameKorArray[wash]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
					}
					else
					{
						//현재까지 수행한 단계 음성데이타 취득
						String tempFinishState = getfinishState();
						
						// null means the lock does not come from a finished stage, so the plain
						// refusal is given and the voice data is dropped.
						if(tempFinishState == null)
						{
							addApplianceMessage("세탁 " + (wash == 0? "안함" : WasherSoilNameKorArray[wash]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							
							//예약까지 모두 끝난상태가 아니라서 GlobeVar가 초기화 되면 안됨
							CloseUxControlVoiceData();
							
							return;
						}
						else
						{
							addApplianceMessage("이미 " + tempFinishState + "과정을 완료했기 때문에 세탁값은 변경할 수 없습니다.\n"
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
						}
						
						// Every path for a locked option returns here, so the summary and the
						// question are never reached.
						return; //아래 Action및 화면정보를 안 보여줌
					}
				}
				
				//헹굼
				if(rinse != -1)
				{
					//헹굼값 변경 가능할때
					if(mVoiceControlData.getisMbis_Possible_changeRinse() == true)
					{
						//해당 헹굼값을 넣음
						if(mCurrentCource.getRinseArray(rinse) == true)
						{
							FC_PopupChange_OK(30, rinse);
							
							//Value값중 하나라도 바뀌면 코스명 체크를 컨트롤하고 있는 Data로 셋팅해줌
							//세탁, 헹굼, 탈수, 온도를 기준으로 SET해줌 되는 모델은 1개만 해주면 됨
							setUXControlVoiceDataReTry();
						}
						else
						{
							// Rinse names go through changeRinse, which has its own texts for
							// indices 3 to 5.
							addApplianceMessage("헹굼 " + (rinse == 0? "안함" : changeRinse(rinse)) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
					}
					else
					{
						//현재까지 수행한 단계 음성데이타 취득
						String tempFinishState = getfinishState();
						
						if(tempFinishState == null)
						{
							addApplianceMessage("헹굼 " + (rinse == 0? "안함" : changeRinse(rinse)) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							
							//예약까지 모두 끝난상태가 아니라서 GlobeVar가 초기화 되면 안됨
							CloseUxControlVoiceData();
							
							return;
						}
						else
						{
							addApplianceMessage("이미 " + tempFinishState + "과정을 완료했기 때문에 헹굼값은 변경할 수 없습니다.\n"
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
						}
						
						return; //아래 Action및 화면정보를 안 보여줌
					}
				}
				//탈수
				if(spin != -1)
				{
					//탈수값 변경 가능할때
					if(mVoiceControlData.getisMbis_Possible_changeSpinSpeed() == true)
					{
						//해당 탈수값을 넣음
						if(mCurrentCource.getSpinArray(spin) == true)
						{
							FC_PopupChange_OK(60, spin);
							
							//Value값중 하나라도 바뀌면 코스명 체크를 컨트롤하고 있는 Data로 셋팅해줌
							//세탁, 헹굼, 탈수, 온도를 기준으로 SET해줌 되는 모델은 1개만 해주면 됨
							setUXControlVoiceDataReTry();
						}
						else
						{
							addApplianceMessage("탈수 " + (spin == 0? "안함" : WasherSpinNameKorArray[spin]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
					}
					else
					{
						// Unlike wash and rinse, a locked spin keeps mVoiceControlData when no
						// finished stage is named.
						String tempFinishState = getfinishState();
						
						if(tempFinishState == null)
						{
							addApplianceMessage("탈수 " + (spin == 0? "안함" : WasherSpinNameKorArray[spin]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
						else
						{
							addApplianceMessage("이미 " + tempFinishState + "과정을 완료했기 때문에 탈수값은 변경할 수 없습니다.\n"
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
						}
						
						return; //아래 Action및 화면정보를 안 보여줌
					}
				}
				//온도
				if(wtemp != -1)
				{
					//온도값 변경 가능할때
					if(mVoiceControlData.getisMbis_Possible_changeTemp() == true)
					{
						//해당 온도값을 넣음
						if(mCurrentCource.getTempArray(wtemp) == true)
						{
							FC_PopupChange_OK(40, wtemp);
							
							//Value값중 하나라도 바뀌면 코스명 체크를 컨트롤하고 있는 Data로 셋팅해줌
							//세탁, 헹굼, 탈수, 온도를 기준으로 SET해줌 되는 모델은 1개만 해주면 됨
							setUXControlVoiceDataReTry();
						}
						else
						{
							addApplianceMessage("물온도 " + (wtemp == 0? "안함" : WasherTempNameKorArray[wtemp]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
					}
					else
					{
						String tempFinishState = getfinishState();
						
						// Temperature can be locked while wash is still open. Steam on or no wash
						// gives its own reason instead of the generic refusal.
						if(mVoiceControlData.getisMbis_Possible_change_Washer() == true && tempFinishState == null)
						{
							//스팀을 이미 켰을때는 스팀의 온도는 변경 안된다고 함
							if(mVoiceControlData.getisMbSteamOnOff() == true)
							{
								addApplianceMessage(getString(R.string.common_voice_not_select_temp_for_steam));
							}
							else
								addApplianceMessage(getString(R.string.common_voice_continuous_option_dont_change_because_washnone));
						}
						else
						{
							if(tempFinishState == null)
							{
								addApplianceMessage("물온도 " + (wtemp == 0? "안함" : WasherTempNameKorArray[wtemp]) + "은(는) "
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));								
							}
							else
							{
								addApplianceMessage("이미 " + tempFinishState + "과정을 완료했기 때문에 물온도값은 변경할 수 없습니다.\n"
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
						}
						
						return; //아래 Action및 화면정보를 안 보여줌
					}					
				}				
				
				// The summary reads back the course and all four options from mVoiceControlData
				// after the changes.
				temp1.append("코스 - " + mVoiceControlData.getCourseNameRemoveCourse() + "\n");
				temp1.append("세탁 - " + mVoiceControlData.getmTxt_wash_value() + "\n");
				temp1.append("헹굼 - " + mVoiceControlData.getmTxt_rinse_value() + "\n");
				temp1.append("탈수 - " + mVoiceControlData.getmTxt_spin_value() + "\n");
				temp1.append("물온도 - " + mVoiceControlData.getmTxt_temp_value() + "\n");
				temp1.append(mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
				
				// The same start question (1601) is asked again, so a yes starts the course with
				// the changed options.
				setYesNoStateContinuousOption();
				addApplianceMessage(temp1.toString());
			}
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(tempStateOption));
			}
			break;
			
		case 2000:
			// Start is asked next. A yes under 1801 checks the reservation again and sends the
			// start.
			setYesNoStateReservationOK();
			
			StringBuffer dispalyMsg = new StringBuffer();
			StringBuffer TTSspeakMsg = new StringBuffer();
			dispalyMsg.append(getString(R.string.kr_voice_reservation_set));
			TTSspeakMsg.append(getString(R.string.kr_voice_reservation_set));
			
			String tempString;
			// arr[7] holds the hours picked in the Rocky popup as text; "0" means none were picked
			// there.
			int reseravtionHour = Integer.parseInt(arr.get(7));
			
			// With no picked hours, intarr[4] 0 (no +/- press) reports reservationChangeTime in
			// whole hours, e.g. 300 minutes gives 5, or OFF when it is 0. Any press leaves OFF.
			// Picked hours, e.g. "5", are reported as 5.
			if(reseravtionHour == 0)
			{
				if(intarr.get(4) == 0)
				{
					if(reservationChangeTime == 0)
						tempString = "\n예약시간 - OFF";
					else
						tempString = "\n예약시간 - " + String.valueOf(reservationChangeTime / 60) + "시간";
				}
				else
				{
					tempString = "\n예약시간 - OFF";
				}
			}
			else
			{
				tempString = "\n예약시간 - " + reseravtionHour + "시간";
			}
			
			dispalyMsg.append(tempString);
			
			String[] WasherCouseNameKorArrayReserve;
			WasherCouseNameKorArrayReserve = getResources().getStringArray(mUISetting.getCourseResourse());
			
			// The course line uses the per-model course array.
			tempString = "\n" + WasherCouseNameKorArrayReserve[mCurrentCource.getCourceNameNo()];
			dispalyMsg.append(tempString);

			tempString = "\n" + WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()] + "로 세탁을 바로 시작하시겠습니까?";
			dispalyMsg.append(tempString);
			
			//예약 설정후 마이사이클 비활성
			setMyCycleDisable();
			
			// Only the reservation-set sentence is spoken; the screen shows the time, course and
			// question too.
			addApplianceMessageTTS(dispalyMsg.toString(), TTSspeakMsg.toString());
			break;			
		case 6000:	// salutation
			// Spoken ahead of the greeting when smart-ready is on.
			String temp_SmartRedey1 = getString(mUISetting.getSmartReadyOnStringResIDforVoice());
			// The greeting text is chosen from the monitored state.
			int salutationRes = mUISetting.getSalutation(Integer.parseInt(mMonitorResultEntity.getState()));
							
			if(mbSmartOn)
				addApplianceMessage(temp_SmartRedey1 + "\n" + getString(salutationRes));
			else
				addApplianceMessage(getString(salutationRes));	
			break;
		default:
			break;
		}
	}

	// 지시
	public void ExecuteCmdYesNo(int cmd) {

		// Handles a phrase while a question is pending. Each pending state is a value set by a
		// setYesNoState method, and each answer re-checks the appliance before acting, since its
		// state may have changed while the question waited.
		switch (cmd) {
		case 6: { // no
			// Any no ends the exchange and returns to click mode.
			ChangeToClickMode();
			if (getYesNoState() == 1101) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1201) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1301) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1401) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1601) {
				setYesNoStateInit();
				// The continuous-option question also drops mVoiceControlData, so the next option
				// command starts from fresh data.
				CloseUxControlVoiceData();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1501) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1801) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else {
				// A no with no known question pending only prompts again.
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_not_say));
			}
		}
			break;
		case 4:
		case 10: {
			// Saying reservation again during the reservation question reopens the Rocky
			// reservation popup through 2007.
			if (getYesNoState() == 1801) {
				mVoiceHandler.sendEmptyMessage(2007);
			} else {
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_only));
			}
		}
			break;
		case 5: { // yes
			// After any yes the screen waits for a tap; the actions below report back by message.
			ChangeToClickMode();
			if (getYesNoState() == 1101) {
				// The check is repeated, since the washer may have changed since the question was
				// asked.
				int temp = mUISetting.CheckPossibleWrinkleCare();
				if (temp == 1) {
					wrinkleCareOn();
				} else
					addApplianceMessage(getString(temp));
				setYesNoStateInit();
			} else if (getYesNoState() == 1201) {
				int temp = mUISetting.CheckPossiblePowerOff();
				if (temp == 1) {
					// The power command runs on its own thread, and the reply arrives in
					// sendJSONDataToActivityByBroadcast (command 7).
					PowerControlThread powerControlThread = new PowerControlThread();
					powerControlThread.start();
				} else
					addApplianceMessage(getString(temp));
				setYesNoStateInit();
			} else if (getYesNoState() == 1301) {
				// The question is cleared before the check, so a refusal also ends it.
				setYesNoStateInit();
				int tempState = mUISetting.getCheckUxStartPossibleState();
				if (tempState == -1) {
					// Sends the mCurrentCource prepared when the question was asked.
					AsyncStartCmd Async = new AsyncStartCmd();
					Async.execute();
				} else {
					addApplianceMessage(getString(tempState));
				}
			} else if (getYesNoState() == 1401) {
				setYesNoStateInit();
				int tempState = mUISetting.getCheckUxStartPossibleState();
				if (tempState == -1) {
					// A yes to a course change opens the model's picker, which the user finishes.
					if (mUISetting.getModelName().equals("T4923V0Z")) {
						showUXControlDialogRocky();
					} else {
						showUXControlDialog();
					}
				} else {
					addApplianceMessage(getString(tempState));
				}
			} else if (getYesNoState() == 1601) {
				CloseUxControlVoiceData();
				setYesNoStateInit();
				int tempState = mUISetting.getCheckUxStartPossibleState();

				// The steam send value is 4 when steam is on and 0 when it is off.
				if (mCurrentCource.getSteam_OnOff()) {
					mCurrentCource.setSteam_SendData(4);
				} else {
					mCurrentCource.setSteam_SendData(0);
				}

				// Course number 0 has no name in the arrays and would be sent as-is, so number 6
				// is used.
				if (mCurrentCource.getCourceNameNo() == 0) {
					mCurrentCource.setCourceNameNo(6);
				}

				if (tempState == -1) {
					AsyncStartCmd Async = new AsyncStartCmd();
					Async.execute();
				} else {
					addApplianceMessage(getString(tempState));
				}
			} else if (getYesNoState() == 1501) {
				setYesNoStateInit();
				int tempProductStateForPause = mUISetting.getStateForPause();
				// cancelling drying or a reservation is still done by pausing
				if (tempProductStateForPause != -1
						&& tempProductStateForPause != R.string.common_voice_pause_cancel_dry
						&& tempProductStateForPause != R.string.common_voice_pause_cancel_reservation) {
					addApplianceMessage(getString(tempProductStateForPause));
				} else {
					AsyncPauseCmd AsyncPause = new AsyncPauseCmd();
					AsyncPause.execute();
				}
			} else if (getYesNoState() == 1801) {
				setYesNoStateInit();
				// The reservation is checked again before the start that carries the flags the
				// popup stored in arr.
				int temp = mUISetting.CheckPossibleResevation();
				if (temp == 1) {
					AsyncStartCmd Async = new AsyncStartCmd();
					Async.execute();
				} else {
					ChangeToClickMode();
					addApplianceMessage(getString(temp));
				}
			} else {
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_not_say));
			}
		}
			break;
		case 11: {

			// A new course phrase during the start question repeats the current course and
			// explains that no must be said first to pick another.
			if (getYesNoState() == 1701) {
				addApplianceMessage("현재 선택된 코스는 "
						+ WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()] + "입니다.\n"
						+ " 다른코스를 원하시면 \"아니오\"를 말씀하신 후 다시 선택해 주세요.\n"
						+ WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]
						+ "로 세탁을 바로 하시겠습니까?");
			} else if (getYesNoState() == 1601) {
				addApplianceMessage("현재 선택된 코스는 "
						+ WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()] + "입니다.\n"
						+ " 다른코스를 원하시면 \"아니오\"를 말씀하신 후 다시 선택해 주세요.\n"
						+ WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]
						+ "로 세탁을 바로 하시겠습니까?");
			} else
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_only));

		}
			break;
		case 12: { // 그대로
			// An option phrase is accepted only while the continuous start questions (1601 or
			// 1701) are pending.
			if (getYesNoState() != 1601 && getYesNoState() != 1701) {
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_only));
			} else {
				int tempState3 = mUISetting.getCheckUxStartPossibleState();
				if (tempState3 == -1) {
					// mVoiceControlData is refreshed from mCurrentCource before the lock flags are
					// read.
					setUXControlVoiceDataReTry();
					StringBuffer temp = new StringBuffer();

					String tempFinishState;
					int wash = mVoiceCmdWord.getOptionValue(0);
					int rinse = mVoiceCmdWord.getOptionValue(1);
					int spin = mVoiceCmdWord.getOptionValue(2);
					int wtemp = mVoiceCmdWord.getOptionValue(3);

					if (wash != -1) {

						if (!mVoiceControlData.getisMbis_Possible_change_Washer()) {
							tempFinishState = getfinishState();

							if (tempFinishState == null) {
								addApplianceMessage("세탁 "
										+ (wash == 0 ? "안함" : WasherSoilNameKorArray[wash])
										+ "은(는) "
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_continuous_option_dont_change));
								CloseUxControlVoiceData();
							} else {
								addApplianceMessage("이미 " + tempFinishState
										+ "과정을 완료했기 때문에 세탁값은 변경할 수 없습니다.\n"
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
							// break leaves the whole switch, so a locked or unsupported option
							// skips the summary and keeps the question pending.
							break;
						}

						if (mCurrentCource.getSoilArray(wash) == false) {
							addApplianceMessage("세탁 "
									+ (wash == 0 ? "안함" : WasherSoilNameKorArray[wash])
									+ "은(는) "
									+ mVoiceControlData.getCourseName()
									+ getString(R.string.common_voice_continuous_option_dont_change));
							break;
						}

						FC_PopupChange_OK(20, wash);
						setUXControlVoiceDataReTry();
					}

					if (rinse != -1) {
						if (!mVoiceControlData.getisMbis_Possible_changeRinse()) {
							tempFinishState = getfinishState();
							if (tempFinishState == null) {
								addApplianceMessage("헹굼 "
										+ (rinse == 0 ? "안함" : changeRinse(rinse))
										+ "은(는) "
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_continuous_option_dont_change));
							} else {
								addApplianceMessage("이미 " + tempFinishState
										+ "과정을 완료했기 때문에 헹굼값은 변경할 수 없습니다.\n"
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
							break;
						}

						if (mCurrentCource.getRinseArray(rinse) == false) {
							addApplianceMessage("헹굼 "
									+ (rinse == 0 ? "안함" : changeRinse(rinse))
									+ "은(는) "
									+ mVoiceControlData.getCourseName()
									+ getString(R.string.common_voice_continuous_option_dont_change));
							break;
						}

						FC_PopupChange_OK(30, rinse);
						setUXControlVoiceDataReTry();
					}

					if (spin != -1) {
						if (!mVoiceControlData.getisMbis_Possible_changeSpinSpeed()) {
							tempFinishState = getfinishState();
							if (tempFinishState == null) {
								addApplianceMessage("탈수 "
										+ (spin == 0 ? "안함"
												: WasherSpinNameKorArray[spin])
										+ "은(는) "
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_continuous_option_dont_change));
							} else {
								addApplianceMessage("이미 " + tempFinishState
										+ "과정을 완료했기 때문에 탈수값은 변경할 수 없습니다.\n"
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
							break;
						}

						if (mCurrentCource.getSpinArray(spin) == false) {
							addApplianceMessage("탈수 "
									+ (spin == 0 ? "안함"
											: WasherSpinNameKorArray[spin])
									+ "은(는) "
									+ mVoiceControlData.getCourseName()
									+ getString(R.string.common_voice_continuous_option_dont_change));
							break;
						}

						FC_PopupChange_OK(60, spin);
						setUXControlVoiceDataReTry();
					}

					if (wtemp != -1) {
						if (!mVoiceControlData.getisMbis_Possible_changeTemp()) {
							tempFinishState = getfinishState();
							if (tempFinishState == null) {
								// With wash open and no finished stage, the reason is steam or no
								// wash, as in ExecuteCmd.
								if (mVoiceControlData.getisMbis_Possible_change_Washer()) {
									if (mVoiceControlData.getisMbSteamOnOff()) {
										addApplianceMessage(getString(R.string.common_voice_not_select_temp_for_steam));
									} else {
										addApplianceMessage(getString(R.string.common_voice_continuous_option_dont_change_because_washnone));
									}
									break;
								}
								addApplianceMessage("물온도 "
										+ (wtemp == 0 ? "안함"
												: WasherTempNameKorArray[wtemp])
										+ "은(는) "
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_continuous_option_dont_change));
							} else {
								addApplianceMessage("이미 " + tempFinishState
										+ "과정을 완료했기 때문에 물온도값은 변경할 수 없습니다.\n"
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
							break;
						}

						if (mCurrentCource.getTempArray(wtemp) == false) {
							addApplianceMessage("물온도 "
									+ (wtemp == 0 ? "안함"
											: WasherTempNameKorArray[wtemp])
									+ "은(는) "
									+ mVoiceControlData.getCourseName()
									+ getString(R.string.common_voice_continuous_option_dont_change));
							break;
						}

						FC_PopupChange_OK(40, wtemp);
						setUXControlVoiceDataReTry();
					}

					temp.append("코스 - "
							+ mVoiceControlData.getCourseNameRemoveCourse()
							+ "\n");
					temp.append("세탁 - " + mVoiceControlData.getmTxt_wash_value()
							+ "\n");
					temp.append("헹굼 - " + mVoiceControlData.getmTxt_rinse_value()
							+ "\n");
					temp.append("탈수 - " + mVoiceControlData.getmTxt_spin_value()
							+ "\n");
					temp.append("물온도 - "
							+ mVoiceControlData.getmTxt_temp_value() + "\n");
					temp.append(mVoiceControlData.getCourseName()
							+ getString(R.string.common_voice_contnuous_washerstart_feedback));
					// The summary is shown while the question (1601 or 1701) stays pending.
					addApplianceMessage(temp.toString());
				} else {
					// A refusal from the appliance ends the question and drops the voice data.
					setYesNoStateInit();
					CloseUxControlVoiceData();
					addApplianceMessage(getString(tempState3));
				}
			}
		}
			break;
		default:
			addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_only));
			break;
		}
	}

	// Loads the current reservation into reservationChangeTime. When lowering it by _reservetime
	// hours leaves at least 180 minutes (region 1) or 60 minutes (other regions), it stores the
	// lowered total and returns the step in minutes; otherwise it returns the under-limit string
	// resource.
	public int checkMinusReservationTime(int _reservetime) {
		DebugLog.d("TAG", "checkMinusReservationTime :" + _reservetime);

		// The reserve value is "hour,minute". reservationChangeTime is overwritten with the
		// current total even when the step is refused.
		int reservationTimeMin = Integer.parseInt(
				mMonitorResultEntity.getReserve()
						.substring(
								mMonitorResultEntity.getReserve().lastIndexOf(
										",") + 1));
		int reservationTimeHour = Integer.parseInt(mMonitorResultEntity
				.getReserve().substring(
						0,
						mMonitorResultEntity.getReserve().lastIndexOf(",")));

		reservationChangeTime = reservationTimeHour * 60 + reservationTimeMin;

		// region 1 needs at least 3 hours left, the others at least 1 hour
		if (CRegion.getRegion() == 1) {
			// Example, region 1: 240 minutes minus 1 hour is 180, which is allowed, and 60 is
			// returned. Minus 2 hours is 120, below 180, so the string resource is returned.
			if (reservationChangeTime - _reservetime * 60 >= 180) {
				reservationChangeTime = reservationChangeTime - _reservetime * 60;
				return _reservetime * 60;
			} else {
				return R.string.kr_voice_reservation_under_limit;
			}
		} else {
			if (reservationChangeTime - _reservetime * 60 >= 60) {
				reservationChangeTime = reservationChangeTime - _reservetime * 60;
				return _reservetime * 60;
			} else {

				return R.string.kr_voice_reservation_under_limit;
			}
		}
	}

	// Loads the current reservation into reservationChangeTime. When raising it by _reservetime
	// hours stays within 1080 minutes, it stores the raised total and returns the step in minutes;
	// otherwise it returns the over-limit string resource.
	public int checkPlusReservationTime(int _reservetime) {
		DebugLog.d("TAG", "checkPlusReservationTime :" + _reservetime);

		int reservationTimeMin = Integer.parseInt(
				mMonitorResultEntity.getReserve()
						.substring(
								mMonitorResultEntity.getReserve().lastIndexOf(
										",") + 1));
		int reservationTimeHour = Integer.parseInt(mMonitorResultEntity
				.getReserve().substring(
						0,
						mMonitorResultEntity.getReserve().lastIndexOf(",")));
		// Example: "17,30" gives 1050, and 1050 + 60 = 1110 is over 1080, so the over-limit string
		// resource is returned.
		reservationChangeTime = reservationTimeHour * 60 + reservationTimeMin;

		// reservation may reach at most 18 hours
		if (reservationChangeTime + _reservetime * 60 <= 1080) {
			reservationChangeTime = reservationChangeTime + _reservetime * 60;

			return _reservetime * 60;
		} else {

			return R.string.kr_voice_reservation_over_limit;
		}

	}

	// Gives three parent pages the voice title, so the login and waiting pages shown from this
	// screen carry it.
	public void setVoiceLayoutInit() {
		((TextView) mMainView2.findViewById(R.id.txtTitle)).setText(R.string.common_voice_title);
		((TextView) mMainView6.findViewById(R.id.txtTitle)).setText(R.string.common_voice_title);
		((TextView) mMainView8.findViewById(R.id.txtTitle)).setText(R.string.common_voice_title);
	}
	
	
	// Reset to false each time page 50 is shown.
	private boolean mbError = false;
	// Rec state : START or STOP
	private int mHandlerState;
	
	Handler mHandlerRec = new Handler();
	// Rebuilt each time page 50 is shown, over mVoiceData.
	VoiceAdapter mVoiceAdapter;

	// Set by a successful wrinkle-care reply. Each appliance message passes it to
	// getPossibleCmdString and then clears it, so it changes only the next command list.
	public boolean mIsWinkleCareOn = false;
	
	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	void SwitchView(int page) {
		
		// Any open picker and progress dialog are closed before the parent switches pages.
		CloseUxControlDialog();
		closeProgressDialog();
		
		// The parent switches first; the voice pages are then added to mMainFrame here.
		super.SwitchView(page);
		// The voice pages are set up only when curPage differs from the requested page.
		if(curPage != page){
			
			switch(page){
			
			case 50:
				// Unlike startRec, this initializes the engine even when one exists, then loads
				// the grammar and sets the listener.
				if(mEng == null){
					mEng = new RecEngine(this);
				}
				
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
				
				// No question is pending on entry.
				setYesNoStateInit();
				mbError = false;
				mIsWinkleCareOn = false;
				
				mMainFrame.addView(mMainViewVoiceCmd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				
				// The option and course name arrays are loaded into mVoiceCmdWord, so spoken names
				// match this model's names.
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
				
				// The button shows its loading image until the greeting (handler case 60) calls
				// ChangeIMGToClickMode.
				mVoiceRecBtn.setBackgroundResource(R.drawable.btn_qvoice_loading_01);
				
				// onBackPressed branches on pageNow.
				pageNow = 50;
				break;					
			case 51:
				// The guide page frees the recognizer; coming back to page 50 builds it again.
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
	
	// Shows a full-screen error popup for error index Error and replaces any popup already open.
	// The texts come from washer or dryer tables chosen by model type, region and model name.
	@Override
	void MakeErrorPopupWindow(int Error) {
		View v = View.inflate(this, R.layout.smartaccess_error_popup, null);

		// Marks an error popup as open, so the monitor handling does not send message 21 again.
		mErrorViewStatus = true;

		if(mErrorPopup != null) {
			DebugLog.d("VoiceCommandAct", " !!!!! MakeErrorPopupWindow - mErrorPopup is Exist. delete mErrorPopup !!!!! ");
			mErrorPopup.dismiss();
			mErrorPopup = null;
		}
		mErrorPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		// Model type 201 uses the washer tables, 202 the dryer tables.
		if("201".equals(mModelType))
		{
			if(CRegion.getRegion() == 2)
			{
				((TextView) v.findViewById(R.id.txt_error_title)).setText(mUISetting.getMsgErrorCode(Error));
				((TextView) v.findViewById(R.id.txt_error_mesage)).setText(WasherUSErrorMessageArray[Error]);
			}
			else if (CRegion.getRegion() == 1)
			{
				if("T4923V0Z".equals(mUISetting.getModelName())){
					mUISetting.setErrorText(WasherRockyErrorNameArray,WasherRockyErrorMessageArray, v, Error);
				}else if("FR4349MAFZ_W_KR".equals(mUISetting.getModelName()) || "FR4349YZ_W_KR".equals(mUISetting.getModelName()))
				{
					// Errors 16 and 22 are shown with the entry of error 10 for these two models.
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
				
				// Protocol type 101 only finishes. Dryer error 3 closes the popup and keeps the
				// screen. Other errors stop monitoring, disconnect and finish.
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
	
		// The popup is anchored to the voice view's main frame.
		mBack = mMainViewVoiceCmd.findViewById(R.id.MainFrame);
		try{
			// A failure to show is logged and the popup is left unshown.
			mErrorPopup.showAtLocation(mBack, Gravity.CENTER, 0, 0);
		}catch (Exception e){
			DebugLog.e("Exception - mErrorPopup.showAtLocation", "mErrorPopup.showAtLocation");
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		
		// Speech is shut down first, then the recognizer is freed. An exception from the parent's
		// onDestroy is printed and not rethrown.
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
		// The parent runs first; the page-specific cleanup follows.
		super.onBackPressed();
		switch(pageNow){
		case 50:
			// Play state 3 is playing, the AudioTrack value that showAlert compares with.
			if(mLG_TTS.getPlayState() == 3)
				mLG_TTS.stop();
			
			// A queued listen-again is removed so recording does not restart after the screen is
			// left.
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
			
			// Session, monitoring and connection are closed and the chat list emptied before
			// finishing.
			closeSessionThread();
			threadStop();
			disConnect();	
			mPreCourseTemp = 0;
			clearVoiceMessage();
			
			finish();
			mIsPressHomeKey = false;
			break;
		case 51:
			// Back on the guide page returns to the voice page with the button tappable.
			SwitchView(50);
			ChangeToClickMode();
			ChangeIMGToClickMode();
			break;
		}
	}

    // Non-null while a start or pause waits for confirmation. The monitor handling reads it to
    // decide whether a state change should be reported as that command's result.
    public ProgressDialog         mProgress = null;

    // Set from getUXControlPossible on the first monitor result; later results recompute mbSmartOn
    // only when it is true.
    boolean mbPossibleUXConrolModel;
    // Counts confirmations of a start or pause: the command reply (cases 12 and 14) and a matching
    // state change in a monitor result. The second one reports success and resets it to 0; a
    // failure also resets it.
    int mStartCommand;
    // Written by AsyncStartCmd's background call and read in its onPostExecute.
    boolean mStartFailed;
    // Written by AsyncPauseCmd's background call and read in its onPostExecute.
    boolean mPauseFailed;
	//UX조작 popup class
    DialogVoiceUxControlPopup mdialUXControlSelectCourseDialog;
    // The Rocky model's picker, built once by showUXControlDialogRocky or
    // showUXControlDialogRockyOK.
    DialogVoiceUxControlPopupforRockyKr mdialUXControlSelectCourseDialogforRockyKr;

    @Override
    public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {
        JsonService.logD("VoiceCommandAct", " sendJSONDataToActivityByBroadcast");
        String CmdWId = null;
        String returnCode = null;
        if (bJSON != null) {
            JSONObject json = Util.parseJSON(bJSON);

            if (json != null) {
                try {
                    // A missing field leaves CmdWId and returnCode null; the exception is printed
                    // and the reply still reaches the switch.
                    CmdWId = json.getJSONObject("Body").getString("CmdWId");
                    returnCode = json.getJSONObject("Body").getString("ReturnCode");
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : returnCode="+returnCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            int cmdId = getCmdByCommandWorkId(CmdWId);
            switch (cmdId) {
                case 4:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor");
                    // A monitor reply marks that a response came in, whatever its return code.
                    mfReceivResponse = true;
                    if ("0000".equals(returnCode)) {
                        try {
                            // The Data field is base64 XML without a declaration; the declaration
                            // is prepended before parsing.
                            String sB64Data = json.getJSONObject("Body").getString("Data");

                            mMonitorXP = new MonitorResultXmlParser();

                            mMonitorResultEntity = MonitorResultXmlParser.xmlParsing("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>" + Md5Encrypt.base64Decoding(sB64Data), mModelType);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (mMonitorResultEntity != null) {
                            if(mMonitorReceivResponse == false) {
                                mMonitorReceivResponse = true;
                            }

                            // The first result after connecting arms message 33 on mHandler for
                            // 30000 ms. Any earlier 33 is removed first, so only one is queued.
                            if(mPreMonitorResultEntity == null)	{
                                DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK in SmartAccess Sendjson() - mMonitorReceivResponse :"+ mMonitorReceivResponse);
                                mHandler.removeMessages(33);
                                mHandler.sendEmptyMessageDelayed(33, 30000);

                                mbPossibleUXConrolModel = mUISetting.getUXControlPossible();
                                if(mMonitorResultEntity != null && mbPossibleUXConrolModel)
                                {
                                    mbSmartOn = IsSmart_On();
                                }

                                // The state of the device type in use is stored, and the other
                                // type's state is set to -1.
                                if ("201".equals(mModelType)) {
                                    mWasherStateVal = Integer.parseInt(mMonitorResultEntity.getState());
                                    mDryerStateVal = -1;

                                } else if ("202".equals(mModelType)) {
                                    mDryerStateVal = Integer.parseInt(mMonitorResultEntity.getState());
                                    mWasherStateVal = -1;
                                }

                                // The unused type holds -1, so only a zero state of the device in
                                // use gives message 12 (not reachable). Any other state gives 60,
                                // the greeting.
                                if ((mWasherStateVal != 0) && (mDryerStateVal != 0)) {
                                    Message msg = new Message();
                                    msg.what = 60;
                                    mVoiceHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = 12;
                                    msg.arg1 = 6;
                                    mVoiceHandler.sendMessage(msg);
                                }
                                // Stored as the previous result, which makes every later reply
                                // take the comparison branch.
                                mPreMonitorResultEntity = mMonitorResultEntity;
                            }
                            else {
                                if (mMonitorResultEntity != null && mPreMonitorResultEntity != null) {
                                    // Results equal to the previous one are not reported again;
                                    // only a change recomputes the states and checks the
                                    // transitions.
                                    if(mMonitorResultEntity.equalResultEntity(mPreMonitorResultEntity) == false)	{
                                        if(mMonitorResultEntity != null && mbPossibleUXConrolModel)
                                        {
                                            mbSmartOn = IsSmart_On();
                                        }

                                        if ("201".equals(mModelType)) {
                                            mWasherStateVal = Integer.parseInt(mMonitorResultEntity.getState());
                                            mDryerStateVal = -1;

                                        } else if ("202".equals(mModelType)) {
                                            mDryerStateVal = Integer.parseInt(mMonitorResultEntity.getState());
                                            mWasherStateVal = -1;
                                        }
                                        // Smart-ready has just been turned off. An open picker is
                                        // closed and the turn-off is spoken. When neither picker
                                        // exists, a running start or pause is settled by the state
                                        // change instead.
                                        if (getIsSmartReadyOff() == true) {
                                            // When the Rocky picker exists but is not showing,
                                            // nothing is done here.
                                            if(null != mdialUXControlSelectCourseDialogforRockyKr)
                                            {
                                                if(mdialUXControlSelectCourseDialogforRockyKr.isShowing())
                                                {
                                                    CloseUxControlDialog();
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            addApplianceMessage(getString(mUISetting.getSmartReadyOffStringResIDforVoice()));
                                                        }
                                                    });
                                                }
                                            }
                                            else if (null != mdialUXControlSelectCourseDialog)
                                            {
                                                if(mdialUXControlSelectCourseDialog.isShowing())
                                                {
                                                    CloseUxControlDialog();
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            addApplianceMessage(getString(mUISetting.getSmartReadyOffStringResIDforVoice()));
                                                        }
                                                    });
                                                }
                                            } else {
                                                mVoiceHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String tempCourse;
                                                        // Only a start or pause in progress is settled;
                                                        // without a progress dialog nothing is spoken.
                                                        if (mProgress != null) {
                                                            int tempPreMonitorState = Integer.parseInt(mPreMonitorResultEntity.getState());
                                                            // From state 5 or 6 into one of the listed states
                                                            // counts as a started course. Into 6 from one of the
                                                            // listed states counts as a pause, which is answered
                                                            // with the greeting. Any other change speaks the
                                                            // turn-off.
                                                            if ((tempPreMonitorState == 5 || tempPreMonitorState == 6) && (mWasherStateVal == 20 || mWasherStateVal == 21 || mWasherStateVal == 22 || mWasherStateVal == 23 || mWasherStateVal == 30 || mWasherStateVal == 31 || mWasherStateVal == 40 || mWasherStateVal == 10))
                                                            {
                                                                if (mUISetting.getModelName().equals("T4923V0Z")) {
                                                                    tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                                                } else {
                                                                    tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                                                }
                                                                closeProgressDialog();
                                                                addApplianceMessage((tempCourse + getString(R.string.common_voice_uxcontrol_start_success)));
                                                            }
                                                            else if (mWasherStateVal == 6 && (tempPreMonitorState == 10 || tempPreMonitorState == 11 || tempPreMonitorState == 20 || tempPreMonitorState == 21 || tempPreMonitorState == 22 || tempPreMonitorState == 23 || tempPreMonitorState == 26 || tempPreMonitorState == 27 || tempPreMonitorState == 30 || tempPreMonitorState == 31|| tempPreMonitorState == 40 || tempPreMonitorState == 50))
                                                            {
                                                                closeProgressDialog();
                                                                ChangeToClickMode();
                                                                ExecuteCmd(6000);
                                                            }
                                                            else
                                                            {
                                                                closeProgressDialog();
                                                                addApplianceMessage(getString(mUISetting.getSmartReadyOffStringResIDforVoice()));
                                                            }
                                                            mStartCommand = 0;
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                        // Smart-ready still on while a command waits: the same
                                        // transitions each add one confirmation. Example: a start
                                        // reply sets the count to 1 and a monitor change from 5 to
                                        // 20 makes it 2, so the success message is posted.
                                        if (mbSmartOn && mProgress != null) {
                                            int tempPreMonitorState = Integer.parseInt(mPreMonitorResultEntity.getState());
                                            if ((tempPreMonitorState == 5 || tempPreMonitorState == 6) && (mWasherStateVal == 20 || mWasherStateVal == 21 || mWasherStateVal == 22 || mWasherStateVal == 23 || mWasherStateVal == 30 || mWasherStateVal == 31 || mWasherStateVal == 40 || mWasherStateVal == 10)) {
                                                mStartCommand++;
                                                if(mStartCommand == 2) {
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            String tempCourse;
                                                            if (mUISetting.getModelName().equals("T4923V0Z")) {
                                                                tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                                            } else {
                                                                tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                                            }
                                                            closeProgressDialog();
                                                            ChangeToClickMode();
                                                            addApplianceMessage((tempCourse + getString(R.string.common_voice_uxcontrol_start_success)));
                                                        }
                                                    });
                                                    mStartCommand = 0;
                                                }
                                            } else if (mWasherStateVal == 6
                                                    && (tempPreMonitorState == 10 || tempPreMonitorState == 11 || tempPreMonitorState == 20 || tempPreMonitorState == 21 || tempPreMonitorState == 22 || tempPreMonitorState == 23 || tempPreMonitorState == 26 || tempPreMonitorState == 27 || tempPreMonitorState == 30 || tempPreMonitorState == 31 || tempPreMonitorState == 40 || tempPreMonitorState == 50)) {
                                                mStartCommand++;
                                                if(mStartCommand == 2) {
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            closeProgressDialog();
                                                            ChangeToClickMode();
                                                            ExecuteCmd(6000);
                                                        }
                                                    });
                                                    mStartCommand = 0;
                                                }
                                            }
                                        }
                                    }

                                    // Parsed on every later result, changed or not.
                                    int reservationTimeMin = Integer.parseInt(mMonitorResultEntity.getReserve().substring((mMonitorResultEntity.getReserve().lastIndexOf(",") + 1)));
                                    int reservationTimeHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));

                                    if (mUISetting.getModelName().equals("T4923V0Z") == false) {
                                        // For models other than the Rocky model, an open
                                        // reservation change popup is closed once the reservation
                                        // is 0,0 or the state is 6, and the user is told nothing
                                        // is reserved.
                                        if (((reservationTimeMin == 0) && (reservationTimeHour == 0)) || mMonitorResultEntity.getState().equals("6")) {
                                            if (mReservationTimeChangePopup != null) {
                                                if (mReservationTimeChangePopup.isShowing()) {
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mReservationTimeChangePopup.dismiss();
                                                            mReservationTimeChangePopup = null;
                                                            addApplianceMessage(getString(R.string.kr_voice_reservation_not_reserve_state));
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }

                                    // A nonzero error asks mHandler (message 21) for the error
                                    // popup once, and stops speech, recognition, recording and the
                                    // listening thread.
                                    if (Integer.parseInt(mMonitorResultEntity.getError()) != 0) {
                                        if (mErrorViewStatus == false) {
                                            Message msg = new Message();
                                            msg.what = 21;
                                            mHandler.sendMessage(msg);
                                            mHandlerState = 3001;
                                            if (mLG_TTS.getPlayState() == 3) {
                                                mLG_TTS.stop();
                                            }
                                            if (mEng != null) {
                                                mEng.LGRec_Stop();
                                                mEng.LGRec_destroy();
                                                mEng = null;
                                            }
                                            if (recorder != null) {
                                                recorder.stop();
                                            }
                                            if (mThreadVoice != null) {
                                                mThreadVoice.interrupt();
                                            }
                                        }
                                    }

                                    // The previous result advances on every later reply, so each
                                    // change is seen once.
                                    mPreMonitorResultEntity = mMonitorResultEntity;
                                    DebugLog.d("VoiceCommandAct", "!!!! state_var : " + state_var);
                                }
                            }


                        }
                    } else {
                        // A failed monitor reply goes through the shared return-code handling with
                        // state 4.
                        retCdProcess(returnCode, 4);
                    }
                    break;
                case 5:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor Stop");
                    break;
                case 6:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Product State");
                    if ("0000".equals(returnCode)) {
                        JsonService.logD("VoiceCommandAct", "Overriding >> CMD_DEVSTATE : RTI");
                        // Success marks protocol type 100. Return code 0005 is only logged, and
                        // other codes go to retCdProcess.
                        mUISetting.setProtocolType(100);
                    } else if ("0005".equals(returnCode)) {
                        JsonService.logD("VoiceCommandAct", "Overriding >> CMD_DEVSTATE : OPEN API");
                    } else {
                        retCdProcess(returnCode, 6);
                    }
                    break;
                case 7:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Poweroff");
                    if ("0000".equals(returnCode)) {
                        mfReceivResponse = true;
                        mHandlerState = 3001;
                        // A confirmed power-off removes the queued listen-again and interrupts
                        // listening before message 13 reports it.
                        if (mVoiceHandler.hasMessages(9999)) {
                            DebugLog.d("VoiceCommandAct", ":: snedJson Power off() - Remove MSG : VOICE_MSG_START_REC!!");

                            mVoiceHandler.removeMessages(9999);
                        }
                        if (mThreadVoice.isAlive()) {
                            mThreadVoice.interrupt();
                        }
                        mHandlerRec.removeCallbacks(mThreadVoice);
                        Message msg = new Message();
                        msg.what = 13;
                        mVoiceHandler.sendMessage(msg);
                    } else {
                        retCdProcess(returnCode, 7);
                    }
                    break;
                case 8:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : WrinkleCare");
                    if ("0000".equals(returnCode)) {
                        mfReceivResponse = true;
                        // The flag changes the command list of the success message posted next,
                        // and that message clears it.
                        mIsWinkleCareOn = true;
                        mVoiceHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                addApplianceMessage(getString(R.string.kr_voice_wrinkle_success));
                            }
                        });
                    } else {
                        retCdProcess(returnCode, 8);
                    }
                    break;
                case 9:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : ReserveTime Change");
                    if ("0000".equals(returnCode)) {
                        // The change is marked as applied, and the success message ends the
                        // exchange.
                        mIsApplyDelayChange = true;
                        mfReceivResponse = true;

                        mVoiceHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                addApplianceMessage(getString(R.string.kr_voice_reservation_success));
                                ChangeToClickMode();
                            }
                        });
                    } else {
                        retCdProcess(returnCode, 9);
                    }
                    break;
                case 10:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : ReserveTime Cancel");
                    if ("0000".equals(returnCode)) {
                        mfReceivResponse = true;
                    } else {
                        retCdProcess(returnCode, 10);
                    }
                    break;
                case 11:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : CMD_POWER_ON");
                    // A power-on is only reported when it fails.
                    if (!"0000".equals(returnCode)) {
                        retCdProcess(returnCode, 11);
                    }
                    break;
                case 12:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Start");
                    // A start reply marks a response whether or not it succeeded.
                    mfReceivResponse = true;
                    if ("0000".equals(returnCode)) {
                        // The reply is one of the two confirmations; the other is the monitor
                        // state change counted above.
                        mStartCommand++;
                        if(mStartCommand == 2) {
                            mVoiceHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    closeProgressDialog();
                                    ChangeToClickMode();
                                    String tempCourse;
                                    if (mUISetting.getModelName().equals("T4923V0Z")) {
                                        tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                    } else {
                                        tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                    }
                                    addApplianceMessage((tempCourse + getString(R.string.common_voice_uxcontrol_start_success)));
                                }
                            });
                            mStartCommand = 0;
                        }
                    } else {
                        // A failed start closes the progress dialog, clears the count and reports
                        // through retCdProcess with state 12, which sends 2003.
                        mVoiceHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                closeProgressDialog();
                                ChangeToClickMode();
                            }
                        });
                        mStartCommand = 0;
                        retCdProcess(returnCode, 12);
                    }
                    break;
                case 14:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Pause");
                    mfReceivResponse = true;
                    if ("0000".equals(returnCode)) {
                        // Counted with the monitor change into state 6 the same way as a start;
                        // the second confirmation answers with the greeting.
                        mStartCommand++;
                        if(mStartCommand == 2) {
                            mVoiceHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    closeProgressDialog();
                                    ChangeToClickMode();
                                    ExecuteCmd(6000);
                                }
                            });
                            mStartCommand = 0;
                        }
                    } else {
                        mVoiceHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                closeProgressDialog();
                                ChangeToClickMode();
                            }
                        });
                        mStartCommand = 0;
                        // Pause failures use state 12 too, so they report the same 2003 message as
                        // a failed start.
                        retCdProcess(returnCode, 12);
                    }
                    break;
                case 13:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : CMD_SESSION");
                    // A session reply resets the delay counter on success. On failure delaySession
                    // is called again only while the counter is 1 or 2, and any other value resets
                    // it.
                    if ("0000".equals(returnCode)) {
                        mDelaySeesionSendCount = 0;
                    } else {
                        if (mDelaySeesionSendCount == 1) {
                            delaySession();
                        } else if (mDelaySeesionSendCount == 2) {
                            delaySession();
                        } else {
                            mDelaySeesionSendCount = 0;
                        }
                    }
                    break;
            }
        }
        else {
            JsonService.logD("VoiceCommandAct", " sendJSONDataToActivityByBroadcast : bJSON is null");
        }
    }

	// The pending question as a value from the setYesNoState methods. 1100 means none is pending;
	// SwitchView(50) and every answered question reset it to that value.
	private int mYesNoState;

	@Override
	public void retCdProcess(String retCd, int nState) {
		DebugLog.d("DEBUG", " ##### retCdProcess : " + retCd + ", state = " + nState + " ");
		
		// While mfReceivResponse is false, the first 0106 only sets it. Any 0106 while it is true
		// reports the network error through message 12.
		if ("0106".equals(retCd)) {
			if(mfReceivResponse){
				Message msg = new Message();
				msg.what = 12;
				msg.arg1 = 6;
				mVoiceHandler.sendMessage(msg);
			}

			mfReceivResponse = true;
			
		} else if ("0103".equals(retCd)) {
			// A 0103 for a reservation change (state 9) still marks the change as applied before
			// mHandler is told.
			if(nState == 9)
				mIsApplyDelayChange = true;
			
			Message msg = new Message();
			msg.what = 9;			
			mHandler.sendMessage(msg);

		} else if ("0010".equals(retCd)) {
			Message msg = new Message();
			msg.what = 10;			
			mHandler.sendMessage(msg);
			
		} else if ("0102".equals(retCd)) {
			Intent i;
			// A logged-in user gets this screen restarted; otherwise the login screen opens with
			// the voice title and index 4. The current screen finishes before the new one starts.
			if (IsLogin.mIsLogin == true) {
				i = new Intent(getBaseContext(), VoiceCommandAct.class);
			} else {
				i = new Intent(getBaseContext(), LoginActivity.class);
				
				i.putExtra("ACT_TITLE", getString(R.string.common_voice_title)); 
				i.putExtra("ACT_INDEX", 4);
			}
			
			finish();
			startActivity(i);
			
		} else if ("0011".equals(retCd)) {
			DebugLog.d("DEBUG", " ##### retCdProcess : " + retCd + ", state = " + nState + " ");
		
			mVoiceHandler.post(new Runnable() {
				public void run() {
					// The two-argument message lists only the monitoring phrases as possible
					// commands.
					addApplianceMessage(getString(R.string.kr_voice_monitor_multisession), "0011");
				}
			}); 
			
		} else {
			// State 7 (power) goes to mHandler 14, 8 (wrinkle care) to the message
			// getretCdProcessMsgWhat gives, 9 (reservation) to 22, 12 (start or pause) to the
			// voice handler's 2003, and anything else to the voice handler's network error 12.
			switch (nState) {
				case 7:
					Message msg = new Message();
					msg.what = 14;
					mHandler.sendMessage(msg);
					break;
					
				case 8:
						msg = new Message();
						msg.what = mUISetting.getretCdProcessMsgWhat();
						mHandler.sendMessage(msg);	
					break;
					
				case 9:
					Message msg2 = new Message();
					msg2.what = 22;
					mHandler.sendMessage(msg2);
					break;
					
				case 12:
					Message msg3 = new Message();
					msg3.what = 2003;
					mVoiceHandler.sendMessage(msg3);
					break;
				default:
					Message err_msg = new Message();
					err_msg.arg1 = 6;
					err_msg.what = 12;
					mVoiceHandler.sendMessage(err_msg);					
			}
		}

	}

	// True when the smart bit of option 1 was set in the previous monitor result and is cleared now
	boolean getIsSmartReadyOff()
	{
		// Without both a current and a previous result no change can be seen, so false is
		// returned.
		if(mMonitorResultEntity == null || mPreMonitorResultEntity == null)
			return false;
		
		int washOptionNumber1 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
		int washPreOptionNumber1 = Integer.parseInt(mPreMonitorResultEntity.getWM_Option1());
		
		// (value % 4) / 2 is bit 1. Example: option 6 gives 6 % 4 = 2 and 2 / 2 = 1 (on); option 5
		// gives 1 / 2 = 0 (off).
		int SmartOn = (washOptionNumber1 % 4) / 2;
		int preSmartOn = (washPreOptionNumber1 % 4) / 2;
		
		return ((SmartOn == 0 && preSmartOn == 1) ? true : false);
	}
	
	private void setYesNoStateInit() {
		mYesNoState = 1100;
	}

	private void setYesNoStateWrinke() {
		mYesNoState = 1101;
	}

	private void setYesNoStatePowerOff() {
		mYesNoState = 1201;
	}

	private void setYesNoStateNormalCourseStart() {
		mYesNoState = 1301;
	}

	private void setYesNoStateSelectCourseStart() {
		mYesNoState = 1401;
	}

	private void setYesNoStatePause() {
		mYesNoState = 1501;
	}

	private void setYesNoStateContinuousOption() {
		mYesNoState = 1601;
	}

	private void setYesNoStateContinuousRetryOption() {
		mYesNoState = 1602;
	}

	private void setYesNoStateContinuousStart() {
		mYesNoState = 1701;
	}

	private void setYesNoStateReservationOK() {
		mYesNoState = 1801;
	}

	private int getYesNoState() {
		return mYesNoState;
	}	
	
	@Override
	protected void onStop() {
		// The parent's onStop runs first; the audio and recognizer cleanup follows.
		super.onStop();

		// A queued retry would start recording while stopped, so it is dropped and the button
		// becomes tappable again.
		if (mVoiceHandler.hasMessages(9999)) {
			mVoiceHandler.removeMessages(9999);
			ChangeToClickMode();
			ChangeIMGToClickMode();
		}

		// The engine is freed on every stop. startRec builds a new one on the next tap, since it
		// checks for null.
		if (mEng != null) {
			mEng.LGRec_Stop();
			mEng.LGRec_destroy();
			mEng = null;
		}

		if (recorder != null)
			recorder.stop();
		
		// mLG_TTS can be null only if onCreate did not get that far.
		if (mLG_TTS != null) {
			// 3: playing
			if (mLG_TTS.getPlayState() == 3)
				mLG_TTS.stop();
		}
	}

	// Opens the reservation change popup for models other than the Rocky model. It starts from the
	// appliance's reservation, lets +/- change it in whole hours within the region's limits, and
	// on OK sends the change or cancels the reservation.
	@Override
	void reservationTimeChangePopupWindow() {
		// Counts the hours added (positive) or removed (negative) since the popup opened. It is
		// reset even when a popup is already open, though no new popup is built then.
		reservationSum = 0;
		if (mReservationTimeChangePopup == null) {
			mReservationTimeChangePopup = new PopupWindow(ReservationPopupView, -1, -1);

			// reserve value is "hour,minute"
			int reservationTimeMin = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
			int reservationTimeHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
			
			// Example: "5,0" gives 300 minutes; the hour field shows 5.
			reservationChangeTime = (reservationTimeHour * 60) + reservationTimeMin;

			DebugLog.e("reservationTimeChangePopupWindow", "=> InitReserveTime " + reservationTimeHour);
			((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationTimeHour));

			((RadioButton) ReservationPopupView.findViewById(R.id.radioOn)).setChecked(true);
			((RadioButton) ReservationPopupView.findViewById(R.id.radioOff)).setChecked(false);

			// Prepares the reservation popup's checkbox for change mode.
			mUISetting.ReservationPop_DisableCheckboxOff();

			ReservationPopupView.findViewById(R.id.btn_minus).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							// region 1 keeps at least 3 hours, other regions at least 1 hour
							if (CRegion.getRegion() == 1) {
								// Region 1 never goes below 180 minutes. Example: 240 becomes 180;
								// a press at 180 shows the limit alert. The field shows whole
								// hours, so 250 shows 4 and then 190 shows 3.
								if ((reservationChangeTime - 60) >= 180) {
									reservationChangeTime = reservationChangeTime - 60;
									reservationSum = reservationSum - 1;

									((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
									DebugLog.e("reservationTimeChangePopupWindow", "=> Push MINUS reservationSum : " + reservationSum * 60);
									DebugLog.e("reservationTimeChangePopupWindow", "=> Push MINUS reservationChangeTime: " +reservationChangeTime);
								} else {
									showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_kr));
								}

							} else {
								// Other regions stop at 60 minutes.
								if ((reservationChangeTime - 60) >= 60) {
									reservationChangeTime = reservationChangeTime - 60;
									reservationSum = reservationSum - 1;

									((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
								} else {
									showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_us));
								}
							}
						}
					});

			ReservationPopupView.findViewById(R.id.btn_plus).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							// The check includes the step, so the highest reachable value is 1080
							// minutes, and a press at 1080 shows the alert.
							if ((reservationChangeTime + 60) <= 1080) {
								reservationChangeTime = reservationChangeTime + 60;
								reservationSum = reservationSum + 1;
								
								((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
								DebugLog.e("reservationTimeChangePopupWindow", "=> Push PLUS reservationSum : " + reservationSum * 60);
								DebugLog.e("reservationTimeChangePopupWindow", "=> Push PLUS reservationChangeTime: " +reservationChangeTime);
							} else {
								showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_over_limit));
							}
						}
					});

			ReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// Example: a sum of -2 gives "-120" and +3 gives "+180"; a sum of 0 gives
						// "+0".
						if(reservationSum < 0){
							strReserveControlTime = Integer.toString(reservationSum * 60);
						}
						else{
							strReserveControlTime = "+" + Integer.toString(reservationSum * 60);
						}
						
						// The OK button is disabled at once so a second tap sends nothing more,
						// and the popup is closed before any command goes out.
						v.setClickable(false);
						mReservationTimeChangePopup.dismiss();
						mReservationTimeChangePopup = null;
						
						if (((RadioButton) ReservationPopupView.findViewById(R.id.radioOn)).isChecked()) {
							// A sum of 0 sends nothing and only reports success.
							if (reservationSum != 0) {
								// Protocol type 101 sends the signed change in hours to
								// mHttpServiceBinder and starts OpenAPIService with command 104.
								// Other protocols send the signed minutes through
								// startReserveChange.
								if (mUISetting.getProtocolType() == 101) {
									String strReservTime;
									if(reservationSum < 0){
										strReservTime = Integer.toString(reservationSum);
									}
									else{
										strReservTime = "+" + Integer.toString(reservationSum);
									}
									
									mHttpServiceBinder.setReservationTime(strReservTime);
								
									Intent i = new Intent(VoiceCommandAct.this, OpenAPIService.class);
									i.putExtra("SVC_CMD", 104);
									startService(i);
									
									mReservationTimeChangeStatus = false;
								} else {
									startReserveChange(strReserveControlTime);
								}
								
							} else {
								mVoiceHandler.post(new Runnable() {
									public void run() {
										ChangeToClickMode();
										addApplianceMessage(getString(R.string.kr_voice_reservation_success));
									}
								});
							}
						} else {
							// The off radio button cancels the reservation: command 105 for
							// protocol type 101, otherwise CancelReserveThread.
							mUISetting.WasherReservationUsState_WasherReservationBtnEnable(false);
							
							if (mUISetting.getProtocolType() == 101) {
								Intent i = new Intent(VoiceCommandAct.this, OpenAPIService.class);
								i.putExtra("SVC_CMD", 105);
								startService(i);
							} else {
								CancelReserveThread CancelReserveThread1 = new CancelReserveThread();
								CancelReserveThread1.start();
							}
						}
						DebugLog.e("exit", "exit");
					} catch (Exception e) {
						// Any failure is logged and the popup is closed if it is still open.
						DebugLog.e("Exception - v.findViewById(R.id.BtnOk)",e.toString());

						if (mReservationTimeChangePopup != null) {
							mReservationTimeChangePopup.dismiss();
							mReservationTimeChangePopup = null;
						}
					}
				}
			});

			ReservationPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Cancel sends nothing and answers with a no.
					mReservationTimeChangePopup.dismiss();
					mReservationTimeChangePopup = null;

					mVoiceHandler.post(new Runnable() {
						public void run() {
							ChangeToClickMode();
							addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
						}
					}); 
				}
			});

			// Anchored to the voice view's main frame.
			View back = mMainViewVoiceCmd.findViewById(R.id.MainFrame);
			// The -1 sizes above are MATCH_PARENT.
			mReservationTimeChangePopup.showAtLocation(back, Gravity.CENTER, 0, 0);
		}
	}

	// Reservation Time Change Popup.
	void reservationTimeChangePopupWindowRocky() {

		((TextView) ReservationPopupView.findViewById(R.id.time_delay_title))
				.setText("\uc608\uc57d\uc2dc\uac04");

		// Rocky-model reservation change, opened from the Rocky picker's reservation row. When the
		// washer is smart-on in state 5 or 6, OK stores the picked hours in arr and reopens the
		// picker; otherwise OK sends the change as reservationTimeChangePopupWindow does. Cancel
		// always reopens the picker.
		final TextView completeTimeView = ((TextView) ReservationPopupView
				.findViewById(R.id.completeTimeText));
		// Reset even when a popup is already open, as in the other reservation popups.
		reservationSum = 0;
		if (mReservationTimeChangePopup == null) {
			mReservationTimeChangePopup = new PopupWindow(ReservationPopupView,ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

			int reservationTimemin = Integer.parseInt(mMonitorResultEntity
					.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
			int reservationTimehour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0,
							mMonitorResultEntity.getReserve().lastIndexOf(",")));
			// Starts from the appliance's reservation; the branches below may override it with
			// hours picked earlier.
			reservationChangeTime = (reservationTimehour * 60) + reservationTimemin;


			// Hours already picked in this picker session (arr[7] not "0") replace the appliance's
			// value. Example: arr[7] "4" gives 240 minutes, and mTimeUtil gets 4 hours for the
			// completion text.
			if (!arr.get(7).equals("0") && IsSmart_On()
					&& (mMonitorResultEntity.getState().equals("6")
					|| mMonitorResultEntity.getState().equals("5"))
					&& mUISetting.getModelName().equals("T4923V0Z")) {
				reservationChangeTime = (Integer.parseInt(arr.get(7)) * 60);
				((TextView)ReservationPopupView.findViewById(R.id.txtTime)).setText(arr.get(7));
				((TextView)ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");

				mTimeUtil.updateTimeInLocalOnce(Integer.parseInt(arr.get(7)),0);
				completeTimeView.setText(mTimeUtil.getComlpleteTime());
			}
			// With no reservation, the hour field shows OFF, the time texts are greyed, and the
			// completion time comes from the remaining wash time.
			if (reservationChangeTime == 0 && reservationTimehour == 0 && IsSmart_On()
					&& (mMonitorResultEntity.getState().equals("6")
					|| mMonitorResultEntity.getState().equals("5"))
					&& mUISetting.getModelName().equals("T4923V0Z")) {
				((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("OFF");
				((TextView)ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");

				((TextView)ReservationPopupView.findViewById(R.id.completeTimeText)).setTextColor(Color.rgb(166, 166,
						166));

				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.rgb(166, 166,
						166));

				reservationChangeTime = 0;
				int RemaintimeMin = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(mMonitorResultEntity.getRemain()
								.lastIndexOf(",") + 1));
				int RemainTimeHour = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(0, mMonitorResultEntity.getRemain()
						.lastIndexOf(",")));

				mTimeUtil.updateTimeInLocalOnce(RemainTimeHour,RemaintimeMin);

				completeTimeView.setText(mTimeUtil.getComlpleteTime());

			}
			else if (arr.get(0).equals("1") && arr.get(7).equals("0") && IsSmart_On()
					&& mUISetting.getModelName().equals("T4923V0Z")
					&& (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
				((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("OFF");
				((TextView) ReservationPopupView.findViewById(R.id.completeTimeText)).setTextColor(Color.rgb(166, 166,
						166));
				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.rgb(166, 166,
						166));
				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
				reservationChangeTime = 0;
				int RemaintimeMin =Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(mMonitorResultEntity.getRemain()
								.lastIndexOf(",") + 1));

				int RemainTimeHour = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(0, mMonitorResultEntity.getRemain()
						.lastIndexOf(",")));

				mTimeUtil.updateTimeInLocalOnce(RemainTimeHour,RemaintimeMin);

				completeTimeView.setText(mTimeUtil.getComlpleteTime());

			} else {
				((TextView) ReservationPopupView.findViewById(R.id.completeTimeText))
						.setTextColor(Color.parseColor("#333333"));

				((TextView) ReservationPopupView.findViewById(R.id.minutes_display))
						.setTextColor(Color.parseColor("#333333"));


				((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
						.toString(reservationChangeTime / 60));

				// The appliance's reservation is shown with its minute part only when no hours
				// were picked. arr[6] "1" shows OFF instead.
				if (reservationTimemin != 0 && arr.get(7).equals("0")) {
					if (arr.get(6).equals("0")) {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText(Integer
								.toString(reservationTimemin)
								+ "\ubd84 \ud6c4");

						mTimeUtil.updateTimeInLocalOnce(reservationTimehour,reservationTimemin);

						completeTimeView.setText(mTimeUtil.getComlpleteTime());

					} else {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
						((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("OFF");
						((TextView) ReservationPopupView.findViewById(R.id.completeTimeText))
								.setTextColor(Color.rgb(166, 166, 166));

						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.rgb(
								166, 166, 166));

						reservationChangeTime = 0;
						int RemaintimeMin1=Integer.parseInt(mMonitorResultEntity
								.getRemain().substring(mMonitorResultEntity
										.getRemain().lastIndexOf(",") + 1));

						int RemainTimeHour1=Integer.parseInt(mMonitorResultEntity
								.getRemain().substring(0, mMonitorResultEntity
										.getRemain().lastIndexOf(",")));

						mTimeUtil.updateTimeInLocalOnce(RemainTimeHour1,RemaintimeMin1);

						completeTimeView.setText(mTimeUtil.getComlpleteTime());

					}
				} else if (arr.get(6).equals("0")) {
					// With no minute part, the minute field shows zero minutes and the completion
					// text is left as it was.
					if (reservationTimemin == 0) {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
					} else {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText(Integer
								.toString(reservationTimemin)
								+ "\ubd84 \ud6c4");

						mTimeUtil.updateTimeInLocalOnce(reservationChangeTime / 60,
								reservationTimemin);

						completeTimeView.setText(mTimeUtil.getComlpleteTime());

					}

				}

			}

			((RadioButton) ReservationPopupView.findViewById(R.id.radioOn)).setChecked(true);
			((RadioButton) ReservationPopupView.findViewById(R.id.radioOff)).setChecked(false);

			mUISetting.ReservationPop_DisableCheckboxOff();

			ReservationPopupView.findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					// Region 1 marks the change in intarr[4] before any check, so even a refused
					// press counts as a change for the OK handler.
					if(CRegion.getRegion() == 1){
						intarr.set(4, 1);
						if ((reservationChangeTime - 60) >= 180) {
							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
							// On the Rocky model, times up to 12 hours step down by 1 hour and
							// longer ones by 2. Example: 840 becomes 720, and 720 becomes 660.
							if (reservationChangeTime / 60 <= 12 && mUISetting.getModelName().equals("T4923V0Z")) {
								reservationChangeTime = (reservationChangeTime - 60);
								reservationSum = reservationSum - 1;
							} else{
								reservationChangeTime = (reservationChangeTime - 120);
								reservationSum = reservationSum - 2;
							}

							mTimeUtil.updateTimeInLocalOnce(reservationChangeTime/60,0);
							completeTimeView.setText(mTimeUtil.getComlpleteTime());

							((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
									.toString(reservationChangeTime / 60));
						} else if(mUISetting.getModelName().equals("T4923V0Z")
								&& (mMonitorResultEntity.getState().equals("5")
										||mMonitorResultEntity.getState().equals("6"))){
							((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("OFF");
							((TextView) ReservationPopupView.findViewById(R.id.completeTimeText))
									.setTextColor(Color.rgb(166, 166, 166));

							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.rgb(
									166, 166, 166));

							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");

							reservationChangeTime = 0;
							int RemaintimeMin=Integer.parseInt(mMonitorResultEntity
									.getRemain().substring(mMonitorResultEntity
											.getRemain().lastIndexOf(",") + 1));

							int RemainTimeHour=Integer.parseInt(mMonitorResultEntity
									.getRemain().substring(0, mMonitorResultEntity
											.getRemain().lastIndexOf(",")));

							mTimeUtil.updateTimeInLocalOnce(RemainTimeHour,RemaintimeMin);

							completeTimeView.setText(mTimeUtil.getComlpleteTime());
						}else if (reservationChangeTime - 60 < 180) {
							showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_kr));
						}
					}else{
						// Other regions step down by 1 hour to a floor of 60 minutes.
						if ((reservationChangeTime - 60) >= 60) {

							reservationChangeTime = (reservationChangeTime - 60);
							reservationSum = reservationSum - 1;
							((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
									.toString(reservationChangeTime / 60));
						} else if (reservationChangeTime - 60 < 60) {
							showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_us));
						}
					}
				}
			});

			ReservationPopupView.findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					// Any press marks the reservation as changed for the OK handler.
					intarr.set(4, 1);
					int maxdelaytime;
					// The step limit is 1020 minutes on the Rocky model and 1080 otherwise; the
					// branch below can still reach 1080 from either.
					if(mUISetting.getModelName().equals("T4923V0Z")){
						maxdelaytime = 1020;
					}else{
						maxdelaytime = 1080;
					}
					if (reservationChangeTime < maxdelaytime) {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
						// From OFF, the Rocky model first sets 120 and then adds the step below,
						// so the first press shows 3 hours.
						if (reservationChangeTime == 0 && mUISetting.getModelName().equals("T4923V0Z")) {
							reservationChangeTime = 120;
							((TextView) ReservationPopupView.findViewById(R.id.completeTimeText)).setTextColor(Color.parseColor("#333333"));
							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.parseColor("#333333"));
						}
						// From 12 hours on, the Rocky model steps by 2 hours. Example: 720 becomes
						// 840, and 960 becomes 1080.
						if (reservationChangeTime / 60 >= 12 && mUISetting.getModelName().equals("T4923V0Z")) {
							reservationChangeTime = (reservationChangeTime + 120);
							reservationSum = reservationSum + 2;
						}else{
							reservationChangeTime = (reservationChangeTime + 60);
							reservationSum = reservationSum + 1;
						}
						mTimeUtil.updateTimeInLocalOnce(reservationChangeTime/60,0);
						completeTimeView.setText(mTimeUtil.getComlpleteTime());

						((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
								.toString(reservationChangeTime / 60));
					} else if (maxdelaytime <= reservationChangeTime && reservationChangeTime < 1080) {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
						// reservationSum gains only the hours still left up to 18.
						reservationSum = reservationSum + (1080 - reservationChangeTime) / 60;
						reservationChangeTime = 1080;
						((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
								.toString(reservationChangeTime / 60));
						mTimeUtil.updateTimeInLocalOnce(reservationChangeTime/60,0);
						completeTimeView.setText(mTimeUtil.getComlpleteTime());
					} else if(mUISetting.getModelName().equals("T4923V0Z")){
						showAlert( getString(R.string.txt_notify),
								getString(R.string.txt_reservation_over_limit_rocky) );
					}else {
						showAlert( getString(R.string.txt_notify),
								getString(R.string.txt_reservation_over_limit) );
					}
				}
			});

			ReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View vs) {

							try{
								// Example: a sum of 3 gives "+180", and a sum of -1 gives "-60".
								if (reservationSum < 0) {
									strReserveControlTime = Integer
											.toString((reservationSum * 60));
								} else {
									strReserveControlTime = "+"
											+ Integer
											.toString((reservationSum * 60));
								}



								// OK is disabled and the popup closed before anything is stored or
								// sent.
								vs.setClickable(false);
								mReservationTimeChangePopup.dismiss();
								mReservationTimeChangePopup = null;
								if (((RadioButton) ReservationPopupView.findViewById(R.id.radioOn))
										.isChecked()) {


									// In smart-on state 5 or 6 nothing is sent. When +/- was
									// pressed, the picked hours go into arr and the picker shows
									// them in change mode; the picker then reopens and its OK
									// starts the course with them.
									if(IsSmart_On()
											&& (mMonitorResultEntity.getState().equals("5")
											|| mMonitorResultEntity.getState().equals("6")))
									{
										if(intarr.get(4)== 1){
											arr.set(13, "0");
											arr.set(6, "1");
											arr.set(7, Integer.toString(reservationChangeTime / 60));
											arr.set(8,"1");
											// TimeDelayRockyArray is indexed by whole hours, e.g.
											// 360 minutes gives entry 6.
											mdialUXControlSelectCourseDialogforRockyKr.setValueResrervation(TimeDelayRockyArray[reservationChangeTime / 60]);
											mdialUXControlSelectCourseDialogforRockyKr.changeReserveModeToChange();
										}
										showUXControlDialogRockyOK();
									}
									else{
										// Outside that state the change is sent now, as in the
										// other reservation popup: nothing for a sum of 0, signed
										// hours and service command 104 for protocol type 101,
										// signed minutes otherwise.
										if (reservationSum != 0) {
											if (mUISetting.getProtocolType() == 101) {
												String strReservTime = "";
												if (reservationSum < 0) {
													strReservTime = Integer.toString(reservationSum);
												} else {
													strReservTime = "+" + Integer.toString(reservationSum);
												}
												mHttpServiceBinder.setReservationTime(strReservTime);
												Intent service = new Intent(VoiceCommandAct.this, OpenAPIService.class);
												service.putExtra("SVC_CMD", 104);
												startService(service);
												mReservationTimeChangeStatus = false;
											} else {
												startReserveChange(strReserveControlTime);
											}
										} else if (reservationSum == 0) {
											mVoiceHandler.post(new Runnable() {
												@Override
												public void run() {
													ChangeToClickMode();
													addApplianceMessage(getString(R.string.kr_voice_reservation_success));
												}
											});
										}
									}
										}else {

										// The off radio button cancels the reservation instead.
										mUISetting.WasherReservationUsState_WasherReservationBtnEnable(false);
										if (mUISetting.getProtocolType() == 101) {
											Intent service = new Intent(VoiceCommandAct.this, OpenAPIService.class);
											service.putExtra("SVC_CMD", 105);
											startService(service);
										} else {
											CancelReserveThread CancelReserveThread = new CancelReserveThread();
											CancelReserveThread.start();
										}
									}
									DebugLog.e("exit", "exit");
							}catch (Exception e) {
								DebugLog.e("Exception - v.findViewById(R.id.BtnOk)",e.toString());
								if(mReservationTimeChangePopup != null){
									mReservationTimeChangePopup.dismiss();
									mReservationTimeChangePopup = null;
								}
							}



						}
					});
			ReservationPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// restore the completion time from the remaining time
					int RemaintimeMin1=Integer.parseInt(mMonitorResultEntity
							.getRemain().substring(mMonitorResultEntity
									.getRemain().lastIndexOf(",") + 1));


					int RemainTimeHour1 =	Integer.parseInt(mMonitorResultEntity
							.getRemain().substring(0, mMonitorResultEntity
									.getRemain().lastIndexOf(",")));

					mTimeUtil.updateTimeInLocalOnce(RemainTimeHour1,RemaintimeMin1);

					mReservationTimeChangePopup.dismiss();
					mReservationTimeChangePopup = null;
					// Cancel clears the change mark, so the picker does not take the discarded
					// hours.
					intarr.set(4, 0);
					showUXControlDialogRockyOK();
				}
			});
			View v = mMainViewVoiceCmd.findViewById(R.id.MainFrame);
			mReservationTimeChangePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		}

	}


	// Rocky reservation popup opened from a voice command (message 2007). It shows the same values
	// and +/- steps as reservationTimeChangePopupWindowRocky. In smart-on state 5 or 6, OK records
	// the hours and asks to start through ExecuteCmd(2000); otherwise it sends the change. Cancel
	// reports the cancellation and ends the reservation question.
	void reservationTimeSetPopupWindowRocky() {
		TextView hourTextView = (TextView) ReservationPopupView
				.findViewById(R.id.txtTime);
		TextView hourUnitTextView = (TextView) ReservationPopupView
				.findViewById(R.id.time_delay_title);
		hourUnitTextView.setText("예약시간");
		TextView minuteTextView = (TextView) ReservationPopupView
				.findViewById(R.id.minutes_display);
		TextView completeTimeView = (TextView) ReservationPopupView
				.findViewById(R.id.completeTimeText);
		// Reset on every call, while the popup itself is built only when none is open.
		reservationSum = 0;
		if (null == mReservationTimeChangePopup) {
			mReservationTimeChangePopup = new PopupWindow(ReservationPopupView,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// the reserve value is given as "hour,minute"
			int reservationTimeMin = Integer.parseInt(mMonitorResultEntity
					.getReserve().substring(
							mMonitorResultEntity.getReserve().lastIndexOf(",")
									+ 1));
			int reservationTimeHour = Integer.parseInt(mMonitorResultEntity
					.getReserve().substring(0,
							mMonitorResultEntity.getReserve().lastIndexOf(",")));
			// Example: "2,30" gives 150 minutes.
			reservationChangeTime = reservationTimeHour * 60
					+ reservationTimeMin;
			// Hours picked earlier in the session (arr[7]) replace the appliance's value, as in
			// the picker's popup.
			if (!arr.get(7).equals("0") && IsSmart_On()
					&& (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity
							.getState().equals("5"))&& mUISetting.getModelName().equals("T4923V0Z")) {
				reservationChangeTime = Integer.parseInt(arr.get(7)) * 60;
				hourTextView.setText(arr.get(7));
				minuteTextView.setText("00분 후");
				mTimeUtil.updateTimeInLocalOnce(Integer.parseInt(arr.get(7)),
						0);
				completeTimeView.setText(mTimeUtil.getComlpleteTime());
			}
			// No reservation on a smart-on Rocky washer in state 5 or 6: OFF, greyed texts and the
			// remaining-time completion.
			if (reservationChangeTime == 0 && reservationTimeHour == 0
					&& IsSmart_On()
					&& (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity
							.getState().equals("5")) &&  mUISetting.getModelName().equals("T4923V0Z")) {
				hourTextView.setText("OFF");
				minuteTextView.setText("00분 후");
				((TextView) ReservationPopupView
						.findViewById(R.id.completeTimeText))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) ReservationPopupView
						.findViewById(R.id.minutes_display))
						.setTextColor(Color.rgb(166, 166, 166));
				reservationChangeTime = 0;
				int remainTimeMin = Integer
						.parseInt(mMonitorResultEntity.getRemain().substring(
								mMonitorResultEntity.getRemain().lastIndexOf(
										",") + 1));
				int remainTimeHour = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(
								0,
								mMonitorResultEntity.getRemain().lastIndexOf(
										",")));
				mTimeUtil.updateTimeInLocalOnce(remainTimeHour, remainTimeMin);
				completeTimeView.setText(mTimeUtil.getComlpleteTime());
			}
			else if(arr.get(0).equals("1") && arr.get(7).equals("0") && IsSmart_On() && mUISetting.getModelName().equals("T4923V0Z") && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5")))
			{
				hourTextView.setText("OFF");
				((TextView) ReservationPopupView
						.findViewById(R.id.completeTimeText))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) ReservationPopupView
						.findViewById(R.id.minutes_display))
						.setTextColor(Color.rgb(166, 166, 166));
				minuteTextView.setText("00분 후");
				reservationChangeTime=0;
				int remainTimeMin = Integer
						.parseInt(mMonitorResultEntity.getRemain().substring(
								mMonitorResultEntity.getRemain().lastIndexOf(
										",") + 1));
				int remainTimeHour = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(
								0,
								mMonitorResultEntity.getRemain().lastIndexOf(
										",")));
				mTimeUtil.updateTimeInLocalOnce(remainTimeHour, remainTimeMin);
				completeTimeView.setText(mTimeUtil.getComlpleteTime());
			} else {
				((TextView) ReservationPopupView
						.findViewById(R.id.completeTimeText))
						.setTextColor(Color.parseColor("#333333"));
				((TextView) ReservationPopupView
						.findViewById(R.id.minutes_display))
						.setTextColor(Color.parseColor("#333333"));
				hourTextView.setText(Integer.toString(reservationChangeTime / 60));
				// The appliance's minute part is shown only when no hours were picked; arr[6] "1"
				// turns the display OFF.
				if (reservationTimeMin != 0 && arr.get(7).equals("0")) {
					if (arr.get(6).equals("0")) {
						minuteTextView.setText(Integer
								.toString(reservationTimeMin)
								+ "분 후");
						mTimeUtil.updateTimeInLocalOnce(
								reservationTimeHour, reservationTimeMin);
						completeTimeView.setText(mTimeUtil
								.getComlpleteTime());
					} else {
						minuteTextView.setText("00분 후");
						hourTextView.setText("OFF");
						((TextView) ReservationPopupView
								.findViewById(R.id.completeTimeText))
								.setTextColor(Color.rgb(166, 166, 166));
						((TextView) ReservationPopupView
								.findViewById(R.id.minutes_display))
								.setTextColor(Color.rgb(166, 166, 166));
						reservationChangeTime = 0;
						int remainTimeMin = Integer
								.parseInt(mMonitorResultEntity
										.getRemain().substring(
												mMonitorResultEntity
														.getRemain()
														.lastIndexOf(",") + 1));
						int remainTimeHour = Integer
								.parseInt(mMonitorResultEntity
										.getRemain().substring(
												0,
												mMonitorResultEntity
														.getRemain()
														.lastIndexOf(",")));
						mTimeUtil.updateTimeInLocalOnce(remainTimeHour,
								remainTimeMin);
						completeTimeView.setText(mTimeUtil
								.getComlpleteTime());
					}
				} else if (arr.get(6).equals("0")) {
					if (reservationTimeMin == 0) {
						minuteTextView.setText("00분 후");
					} else {
						mTimeUtil.updateTimeInLocalOnce(
								reservationChangeTime / 60,
								reservationTimeMin);
						completeTimeView.setText(mTimeUtil
								.getComlpleteTime());

						minuteTextView.setText(Integer
								.toString(reservationTimeMin)
								+ "분 후");
					}
				}

			}
			RadioButton radioOn = (RadioButton) ReservationPopupView
					.findViewById(R.id.radioOn);
			RadioButton radioOff = (RadioButton) ReservationPopupView
					.findViewById(R.id.radioOff);

			radioOn.setChecked(true);
			radioOff.setChecked(false);
			mUISetting.ReservationPop_DisableCheckboxOff();

			ReservationPopupView.findViewById(R.id.btn_minus)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View vs) {
							// Region 1 marks a change in intarr[4] even for a refused press, and
							// keeps a 180-minute floor with 1-hour steps up to 12 hours and 2-hour
							// steps above.
							if(CRegion.getRegion()==1)
							{
								intarr.set(4, 1);
								if (reservationChangeTime - 60 >= 180) {
									((TextView) ReservationPopupView
											.findViewById(R.id.minutes_display))
											.setText("00분 후");
									if(reservationChangeTime/60<=12&&mUISetting.getModelName().equals("T4923V0Z"))
									{
									reservationChangeTime -= 60;

									reservationSum--;	
									}else
									{
										reservationChangeTime -= 120;

										reservationSum=reservationSum-2;	
									}
									mTimeUtil.updateTimeInLocalOnce(
											reservationChangeTime / 60,
											0);
									completeTimeView.setText(mTimeUtil
											.getComlpleteTime());

									hourTextView.setText(Integer
											.toString(reservationChangeTime / 60));
								}else{
									// Below the floor, a Rocky washer in state 5 or 6 turns the
									// reservation OFF instead of refusing.
									if(mUISetting.getModelName().equals("T4923V0Z")&&(mMonitorResultEntity.getState().equals("5") || mMonitorResultEntity.getState().equals("6")))
									{
										hourTextView.setText("OFF");
										((TextView) ReservationPopupView
												.findViewById(R.id.completeTimeText))
												.setTextColor(Color.rgb(166, 166, 166));
										((TextView) ReservationPopupView
												.findViewById(R.id.minutes_display))
												.setTextColor(Color.rgb(166, 166, 166));
										((TextView) ReservationPopupView
												.findViewById(R.id.minutes_display))
												.setText("00분 후");
										reservationChangeTime = 0;
										int remainTimeMin = Integer
												.parseInt(mMonitorResultEntity
														.getRemain().substring(
																mMonitorResultEntity
																	.getRemain()
																		.lastIndexOf(",") + 1));
										int remainTimeHour = Integer
												.parseInt(mMonitorResultEntity
														.getRemain().substring(
																0,
																mMonitorResultEntity
																	.getRemain()
																		.lastIndexOf(",")));
										mTimeUtil.updateTimeInLocalOnce(remainTimeHour,
												remainTimeMin);
										completeTimeView.setText(mTimeUtil
												.getComlpleteTime());
									}else
									{
										showAlert(
												getString(R.string.txt_notify),
												getString(R.string.txt_reservation_limit_kr));
									}
								}
							}else
							{

								// Other regions step down by 1 hour to 60 minutes.
								if (reservationChangeTime - 60 >= 60) {
									reservationChangeTime -= 60;

									reservationSum--;
									mTimeUtil.updateTimeInLocalOnce(
											reservationChangeTime / 60,
											0);
									completeTimeView.setText(mTimeUtil
											.getComlpleteTime());

									hourTextView.setText(Integer
											.toString(reservationChangeTime / 60));
								} else {
									showAlert(
											getString(R.string.txt_notify),
											getString(R.string.txt_reservation_limit_us));
								}
							}
								}

					});

			ReservationPopupView.findViewById(R.id.btn_plus)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View vs) {
							// Every press marks the reservation as changed.
							intarr.set(4, 1);
							int maxdelaytime = 0;
							if(mUISetting.getModelName().equals("T4923V0Z"))
							{
	
								// 17 hours for the Rocky model and 18 otherwise.
								maxdelaytime=17 * 60;
							}
							else
								maxdelaytime=18 * 60;
							if (reservationChangeTime < maxdelaytime) {
								((TextView) ReservationPopupView
										.findViewById(R.id.minutes_display))
										.setText("00분 후");
								// From OFF, the Rocky model first sets 120 and then adds an hour,
								// so the first press shows 3 hours.
								if(reservationChangeTime==0&&mUISetting.getModelName().equals("T4923V0Z"))
								{
									reservationChangeTime=120;
									((TextView) ReservationPopupView
											.findViewById(R.id.completeTimeText))
											.setTextColor(Color.parseColor("#333333"));
									((TextView) ReservationPopupView
											.findViewById(R.id.minutes_display))
											.setTextColor(Color.parseColor("#333333"));	
								}
								// From 12 hours on, the Rocky model steps by 2 hours; e.g. 720
								// becomes 840.
								if(reservationChangeTime / 60>=12&&mUISetting.getModelName().equals("T4923V0Z"))
								{
									reservationChangeTime +=2*60;
									
									reservationSum=reservationSum+2;
								}else
								{
									reservationChangeTime += 60;

									reservationSum++;
								}
								mTimeUtil.updateTimeInLocalOnce(
										reservationChangeTime / 60, 0);
								completeTimeView.setText(mTimeUtil
										.getComlpleteTime());

								hourTextView.setText(Integer
										.toString(reservationChangeTime / 60));
							} else if (reservationChangeTime >= maxdelaytime&& reservationChangeTime < 18 * 60) {
								((TextView) ReservationPopupView
										.findViewById(R.id.minutes_display))
										.setText("00분 후");
								int hoursToCap = (18 * 60 - reservationChangeTime) / 60;
								reservationChangeTime = 18 * 60;

								// Like the other branches, this adds only the hours stepped, here
								// the hours still left up to 18.
								reservationSum = reservationSum + hoursToCap;
								hourTextView.setText(Integer
										.toString(reservationChangeTime / 60));
								mTimeUtil.updateTimeInLocalOnce(
										reservationChangeTime / 60, 0);
								completeTimeView.setText(mTimeUtil
										.getComlpleteTime());
							} else {
								if(mUISetting.getModelName().equals("T4923V0Z"))
								{
									showAlert(
											getString(R.string.txt_notify),
											getString(R.string.txt_reservation_over_limit_rocky));
								} else
								{
									showAlert(
											getString(R.string.txt_notify),
											getString(R.string.txt_reservation_over_limit));
								}
							}
						}
					});

			ReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(final View v) {

							try {
								if (reservationSum < 0) {
									strReserveControlTime = Integer
											.toString(reservationSum * 60);
								} else {
									strReserveControlTime = "+"
											+ Integer.toString(reservationSum * 60);
								}
								// OK is disabled and the popup closed before anything is stored or
								// sent.
								v.setClickable(false);
								mReservationTimeChangePopup.dismiss();
								mReservationTimeChangePopup = null;
								RadioButton reservationRadioOn = (RadioButton) ReservationPopupView
										.findViewById(R.id.radioOn);
								if (reservationRadioOn.isChecked()) {
									// In smart-on state 5 or 6 the course is read from the
									// appliance and, when +/- was pressed, the picked hours are
									// stored in arr. The start question of ExecuteCmd(2000) is
									// then asked from the handler.
									if (IsSmart_On()
											&& (mMonitorResultEntity.getState()
													.equals("5") || mMonitorResultEntity
													.getState().equals("6"))) {
										setCurrentCourseInformation();
										if (intarr.get(4)==1) {
											arr.set(13, "0");
											arr.set(6, "1");
											arr.set(7, Integer.toString(reservationChangeTime / 60));
											arr.set(8, "1");
										}

										mVoiceHandler.post(new Runnable() {
											@Override
											public void run() {
												ExecuteCmd(2000);
											}
										});
									} else
									{
										// Otherwise the change is sent at once: nothing for a sum
										// of 0, signed hours with command 104 for protocol type
										// 101, signed minutes through startReserveChange
										// otherwise.
										if (reservationSum == 0) {
											mVoiceHandler.post(new Runnable() {
												@Override
												public void run() {
													ChangeToClickMode();
													addApplianceMessage(getString(R.string.kr_voice_reservation_success));
												}
											});
										}else
										{
												if (mUISetting.getProtocolType() == 101) {
													String strReservTime = "0";
													if (reservationSum < 0) {
														strReservTime = Integer
																.toString(reservationSum);
													} else {
														strReservTime = "+"
																+ Integer
																.toString(reservationSum);
													}
													mHttpServiceBinder
															.setReservationTime(strReservTime);
													Intent service = new Intent(VoiceCommandAct.this, OpenAPIService.class);
													service.putExtra(
															"SVC_CMD",
															104);
													startService(service);
													mReservationTimeChangeStatus=false;
												} else {

												startReserveChange(strReserveControlTime);
												}
										
								
											}							
									}
								} else {
									// The off radio button cancels the reservation.
									mUISetting.WasherReservationUsState_WasherReservationBtnEnable(false);
									if (mUISetting.getProtocolType() == 101) {

										Intent service = new Intent(VoiceCommandAct.this, OpenAPIService.class);
										service.putExtra(
												"SVC_CMD",
												105);
										startService(service);
									} else {
										CancelReserveThread CancelReserveThread = new CancelReserveThread();
										CancelReserveThread.start();
									}
								}
								DebugLog.e("exit", "exit");
							} catch (Exception e) {
								DebugLog.e(
										"Exception - v.findViewById(R.id.BtnOk)",
										e.toString());
								if (null != mReservationTimeChangePopup) {
									mReservationTimeChangePopup.dismiss();
									mReservationTimeChangePopup = null;
								}
							}
						}
					});

			ReservationPopupView.findViewById(R.id.ButtonCancel)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The completion time is reset from the remaining wash time before the
							// popup closes.
							int remainTimeMin = Integer
									.parseInt(mMonitorResultEntity
											.getRemain()
											.substring(
													mMonitorResultEntity
															.getRemain()
															.lastIndexOf(",") + 1));
							int remainTimeHour = Integer
									.parseInt(mMonitorResultEntity.getRemain()
											.substring(
													0,
													mMonitorResultEntity
															.getRemain()
															.lastIndexOf(",")));
							mTimeUtil.updateTimeInLocalOnce(remainTimeHour,
									remainTimeMin);
							mReservationTimeChangePopup.dismiss();
							mReservationTimeChangePopup = null;
							mVoiceHandler.post(new Runnable() {
								@Override
								public void run() {
									ChangeToClickMode();
									// Cancel ends a pending reservation question (1801), so the
									// next phrase is a new command.
									if (getYesNoState() == 1801)
									{
										setYesNoStateInit();
									}
									addApplianceMessage(getString(R.string.kr_voice_reservation_cancel));

								}
							});
						}
					});
			// Zero offsets from the center.
			int x = 0, y = 0;
			View back = mMainViewVoiceCmd.findViewById(R.id.MainFrame);
			mReservationTimeChangePopup.showAtLocation(
					back,
				Gravity.CENTER, x, y);
		}
	}

	// The chat list. Each entry is a CVoiceData with sender 5000 for the user or 5100 for the
	// appliance, a message and, for the appliance, a newline-separated command list.
	// clearVoiceMessage empties it.
	ArrayList<CVoiceData> mVoiceData = new ArrayList<CVoiceData>();
	// A copy of mCurrentCource taken when a picker or voice data is set up. copyValue calls pass
	// values between it and mCurrentCource when a popup closes.
	CourseInformation mPreCource;
	/**
	 * The course picker (DialogVoiceUxControlPopup). The course and the four option rows close it
	 * for the full-control popup, as on the monitoring page (10 course, 20 wash, 30 rinse, 60 spin,
	 * 40 temperature), which opens it again; steam toggles; OK starts the course shown, as a yes
	 * to a course change (1601) does; cancel drops it.
	 */
	View.OnClickListener mUXonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnCourseChangeBtn:
				CloseUxControlDialog();
				makeFullControlChange_Popup(10);
				break;
			case R.id.ModifyLayout1:
				CloseUxControlDialog();
				makeFullControlChange_Popup(20);
				break;
			case R.id.ModifyLayout2:
				CloseUxControlDialog();
				makeFullControlChange_Popup(30);
				break;
			case R.id.ModifyLayout3:
				CloseUxControlDialog();
				makeFullControlChange_Popup(60);
				break;
			case R.id.ModifyLayout4:
				CloseUxControlDialog();
				makeFullControlChange_Popup(40);
				break;
			case R.id.btn_steam:
				// Steam is toggled in the course, and rule_steamOK refreshes the picker's image
				// without closing it.
				mCurrentCource.setSteam_OnOff(!mCurrentCource.getSteam_OnOff());
				rule_steamOK();
				break;
			case R.id.btn_ok:
				CloseUxControlDialog();
				int tempState = mUISetting.getCheckUxStartPossibleState();
				if (tempState == -1) {
					// The steam send value follows the toggle: 4 on, 0 off.
					if (mCurrentCource.getSteam_OnOff()) {
						mCurrentCource.setSteam_SendData(4);
					} else {
						mCurrentCource.setSteam_SendData(0);
					}
					AsyncStartCmd Async = new AsyncStartCmd();
					Async.execute();
				} else {
					addApplianceMessage(getString(tempState));
				}
				break;
			case R.id.btn_cancel_voice:
				CloseUxControlDialog();
				ChangeToClickMode();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
				break;
			}
		}
	};
	
	// Empties the chat list and drops the adapter field; SwitchView(50) builds a new adapter.
	public void clearVoiceMessage(){		
		if(mVoiceData != null){
			mVoiceData.clear();			
		}
		if(mVoiceAdapter != null)
			mVoiceAdapter = null;
	}
	
	public void addUserMessage(String usermsg) {
		
		// A user entry has sender 5000 and no command list.
		CVoiceData sendMsg = new CVoiceData(5000, usermsg, null);
		mVoiceData.add(sendMsg);
			
		// mVoiceAdapter must exist, so SwitchView(50) has to run before any message is added.
		mVoiceAdapter.notifyDataSetChanged();
	}
	
	// Empty override; reservation text is not dimmed on this screen.
	public void setDimReservationText(View tempView, boolean isNormal) {
	}
	
	// Shows appliancemsg and speaks speak, so screen and speech can differ. The list entry gets
	// the commands getPossibleCmdString allows for the pending question.
	public void addApplianceMessageTTS(String appliancemsg, String speak) {
		View appliancemsgview = ((LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.voice_item, null, false);
		TextView VoiceMessage = (TextView)appliancemsgview.findViewById(R.id.VoiceMessageTxt);
		VoiceMessage.setText(appliancemsg);
		// Speech starts before the list entry is added.
		mLG_TTS.speak(speak);
	     
		// Built from the pending question, the wrinkle flag and smart-ready, so the list shows
		// what can be said next.
		StringBuffer tempStrbf = mUISetting.getPossibleCmdString(mVoiceCmdWord, mYesNoState, mIsWinkleCareOn, mbSmartOn);
		
		// With a null command list nothing is added to the chat, though the text has already been
		// spoken.
		if(tempStrbf != null){
			CVoiceData sendMsg = new CVoiceData(5100, appliancemsg, tempStrbf.toString());
			mVoiceData.add(sendMsg);
			mVoiceAdapter.notifyDataSetChanged();
		}	
		
		//윙클케어 코스 상태는 여기서 초기화한다.
		if(mIsWinkleCareOn){
			// The wrinkle flag affects one command list only.
			mIsWinkleCareOn = false;
		}
	}
	
	// Speaks the displayed text and adds an appliance entry with the command list for the current
	// question.
	public void addApplianceMessage(String appliancemsg) {

        View appliancemsgview = ((LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.voice_item, null, false);
        LinearLayout appliancelayout = (LinearLayout)appliancemsgview.findViewById(R.id.ApplianceLayout);
        appliancelayout.setVisibility(View.VISIBLE);
		
        LinearLayout applianceTailLayout = (LinearLayout)appliancemsgview.findViewById(R.id.UserLayout);
        applianceTailLayout.setVisibility(View.GONE); 
        
		TextView VoiceMessage = (TextView)appliancemsgview.findViewById(R.id.VoiceMessageTxt);
		VoiceMessage.setText(appliancemsg);
		// The whole displayed text is spoken.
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
	

	// Like the one-argument version; return code 0011 gives a fixed command list instead of the
	// computed one.
	public void addApplianceMessage(String appliancemsg, String _retCd) {
		
        View appliancemsgview = ((LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.voice_item, null, false);
        LinearLayout appliancelayout = (LinearLayout)appliancemsgview.findViewById(R.id.ApplianceLayout);
        appliancelayout.setVisibility(View.VISIBLE);
		
        LinearLayout applianceTailLayout = (LinearLayout)appliancemsgview.findViewById(R.id.UserLayout);
        applianceTailLayout.setVisibility(View.GONE); 
        
		TextView VoiceMessage = (TextView)appliancemsgview.findViewById(R.id.VoiceMessageTxt);
		VoiceMessage.setText(appliancemsg);
		mLG_TTS.speak(appliancemsg);
		
		if(_retCd.equals("0011"))
		{
			
			// The 0011 list is the phrases of commands 3 and 2, each followed by '?', e.g.
			// "A?\nB?". The adapter makes one row per line.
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
		
		if (mUISetting != null && mUISetting.getUXControlPossible() == true) {
			if(mMonitorResultEntity!=null)
			{
				int WM_Option1 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
				// value % 128 keeps bits 0 to 6, and / 64 takes bit 6. Example: 70 gives 70 / 64 =
				// 1, so isfuzzy is true; 70 % 4 = 2 and 2 / 2 = 1, so smart-ready is on.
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

	// Copies the monitored course and its options into mCurrentCource, with steam taken from bit 2
	// of WM_Option1 as send value 4 or 0.
	void setNowCourse() {

		int course = 0;
		int wash = 0;
		int rinse = 0;
		int spin = 0;
		int temp = 0;
		int steam = 0;
		
		try {
			course = Integer.parseInt(mMonitorResultEntity.getCourse());
			wash = Integer.parseInt(mMonitorResultEntity.getWash());
			rinse = Integer.parseInt(mMonitorResultEntity.getRinse());
			spin = Integer.parseInt(mMonitorResultEntity.getSpin());
			temp = Integer.parseInt(mMonitorResultEntity.getWTemp());
			steam = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
			
			// (value % 8) / 4 is bit 2. Example: 12 % 8 = 4 and 4 / 4 = 1, so steam is on and 4 is
			// sent.
			steam = (steam%8)/4;
			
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
	
	
	// Copies the monitored Rocky options (water level, soak, water flow and the rest) into
	// mCurrentCource. A parse failure skips every update.
	void setNowCourseRocky() {
		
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
	
	// Makes the course numbered 6 current with its default options and steam off.
	void setNormalCourse() {
		int size = mCourseInformationArray.length;
		int index = 0;
		
		// When no entry is numbered 6, index ends at size and the access below throws, so entry 5
		// is used and renumbered to 6.
		for(; index < size ; index++)
			if(6 == mCourseInformationArray[index].getCourceNameNo())
				break;
			
		try {
			mCurrentCource = mCourseInformationArray[index];			
		} catch (Exception e) {
			mCurrentCource = mCourseInformationArray[5];
			mCurrentCource.setCourceNameNo(6);
			e.printStackTrace();
		}
		
		mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
		mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
		mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
		mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
		mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
		mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
		mCurrentCource.setSteam_OnOff(false);
	}
	
	// As setNormalCourse, for course number 1; entry 1 is the fallback.
	void setNormalCourseRocky() {
		int size = mCourseInformationArray.length;
		int index = 0;
		
		for(; index < size ; index++)
			if(1 == mCourseInformationArray[index].getCourceNameNo())
				break;
		
		try {
			mCurrentCource = mCourseInformationArray[index];
		} catch (Exception e) {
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
	
	// Makes the course numbered _index current with its default options. When none matches, the
	// index runs past the end, the access throws, and the entry numbered 6 is used with wash 0. If
	// 6 is missing too, the exception leaves the method.
	void setCourse(int _index) {
		try {
			int size = mCourseInformationArray.length;
			int index = 0;
			for(; index < size ; index++)
				if(_index == mCourseInformationArray[index].getCourceNameNo())
					break;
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
			for(; index < size ; index++)
				if(6 == mCourseInformationArray[index].getCourceNameNo())
					break;
			mCurrentCource = mCourseInformationArray[index];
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
		// Flags 0 to 5 are cleared, so the picker session starts with nothing marked as changed.
		arr.set(0,"0");
		arr.set(1,"0");
		arr.set(2,"0");
		arr.set(3,"0");
		arr.set(4,"0");
		arr.set(5,"0");
		// Built once and reused; its buttons all go to mUXonClickListener.
		if(mdialUXControlSelectCourseDialog == null ){
			mdialUXControlSelectCourseDialog = new DialogVoiceUxControlPopup.Builder(this, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener, mUXonClickListener).create();
		}//if(mdialUXControlSelectCourseDialog == null ){
		
		try{			
			setCurrentCourseInformation();
			// Course 0 reads the appliance's values through setNowCourse. A course the appliance
			// may not start falls back to setNormalCourse. Either way the picker shows its initial
			// title and dashes.
			if(mCurrentCource.getCourceNameNo() == 0)
				throw new Exception("INIT");	
			if(!mUISetting.isPossibleStartCourse()) // 스마트 제어 중이거나, 시작하면 안되는 밧슁머신의 상태가 아닌 경우
				throw new Exception("NOT_START_COURSE");
			// The lock state of the options is read from the appliance's progress.
			state_var = mUISetting.getStateVar();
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
			
			state_var = "";
			mdialUXControlSelectCourseDialog.setValueCourse(getString(R.string.commin_voice_uxcontrol_init_popup_title));			
			mdialUXControlSelectCourseDialog.setValueRinse("-");
			mdialUXControlSelectCourseDialog.setValueSpin("-");
			mdialUXControlSelectCourseDialog.setValueTemp("-");
			mdialUXControlSelectCourseDialog.setValueWash("-");			
		}

		// The visibility and steam defaults are set before the option locks and the temperature
		// rule, which depend on them.
		setFullControlView_visibilityOption();
		setPopupOptionEnDisable();		// 사용 Option만 표기
		CheckRule_4();
		// The steam state is read from the appliance only when the course can be started.
		if(mUISetting.isPossibleStartCourse()) rule_steam();		
		// The back key is consumed, so the picker closes only through its buttons.
		mdialUXControlSelectCourseDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if(keyCode == KeyEvent.KEYCODE_BACK){					
					return true;
				}//if(keyCode == KeyEvent.KEYCODE_BACK){
				else
					return false;
			}
			
		});		
		// The snapshot holds the course as the picker opened.
		mPreCource  = new CourseInformation(mCurrentCource);
		mdialUXControlSelectCourseDialog.show();		
	}
		
	
	// Reopens the non-Rocky picker after a full-control popup. It shows mCurrentCource as it is,
	// without reading the appliance again.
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
		// Built here too, in case this runs before showUXControlDialog ever did.
		if (mdialUXControlSelectCourseDialog == null) {

			mdialUXControlSelectCourseDialog = new DialogVoiceUxControlPopup.Builder(this,
					mUXonClickListener, mUXonClickListener, mUXonClickListener,
					mUXonClickListener, mUXonClickListener, mUXonClickListener, 
					mUXonClickListener, mUXonClickListener).create();

		}

		// A course with every value at 0 shows the initial title. A course of 0 with some value
		// set is shown as course 6.
		if (	mCurrentCource.getCourceNameNo() == 0 &&
				mCurrentCource.getSoilCurrentValue() == 0 &&
				mCurrentCource.getRinseCurrentValue() == 0 &&
				mCurrentCource.getTempCurrentValue() == 0 &&
				mCurrentCource.getSpinCurrentValue() == 0) {
		
			mdialUXControlSelectCourseDialog.setValueCourse(getString(R.string.commin_voice_uxcontrol_init_popup_title));
			
		} else {
			if(mCurrentCource.getCourceNameNo() == 0)
				mCurrentCource.setCourceNameNo(6);
			mdialUXControlSelectCourseDialog.setValueCourse(WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]);
		}

		
	
		mdialUXControlSelectCourseDialog
				.setValueRinse(WasherRinseNameKorArray[mCurrentCource.getRinseCurrentValue()]);
		mdialUXControlSelectCourseDialog
				.setValueSpin(WasherSpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
		mdialUXControlSelectCourseDialog
				.setValueTemp(WasherTempNameKorArray[mCurrentCource.getTempCurrentValue()]);
		mdialUXControlSelectCourseDialog
				.setValueWash(WasherSoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);
		
		// The locks are set from the course's option arrays, then the temperature rule.
		setPopupOptionEnDisable();
		CheckRule_4();

		// Values pass between mCurrentCource and the snapshot before the picker is shown.
		mCurrentCource.copyValue(mPreCource);
		
		mdialUXControlSelectCourseDialog.show();
		

		

	}		
	
	// Closes only the picker of the current model, and only when it is showing.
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
	
	
	// Drops the voice copy of the option state. The next option command builds it again through
	// setUXControlVoiceData.
	void CloseUxControlVoiceData() {
		
		if (mVoiceControlData != null) {
			mVoiceControlData = null;
		}
	}
	
	private void showProgressDialog() {
		// Overwrites mProgress, so a second call leaves the first dialog unreachable.
		mProgress = ProgressDialog.show(this,  "", getString(R.string.common_voice_uxcontrol_progress));
	}
	
	private void closeProgressDialog() {
		// mProgress is nulled only when the dialog was showing; the confirmation handling treats a
		// non-null mProgress as a command in progress.
		if ((mProgress != null) && mProgress.isShowing()) {
			mProgress.dismiss();
			mProgress = null;
		}
	}
	
	
	// Opens the option list for one picker row (10 course, 20 wash, 30 rinse, 40 temperature, 60
	// spin, and for the Rocky model 80, 90, 100). Nothing is built while one is open. Choosing a
	// row is handled by FC_Popup_Layout_listener_Voice.
	@Override
	protected void makeFullControlChange_Popup(int popupType) {
		// 100 unchecks every row before the list is filled.
		FC_Popup_RadioBtn_All_Uncheck(100);

		if (mFC_change_Popup == null) {

			mFC_change_Popup = new PopupWindow(FC_Change_PopupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			((TextView) FC_Change_PopupView
					.findViewById(R.id.txt_FC_Popup_Title))
					.setText(getTitle_FullControlChange_Popup(popupType));
			FC_SetPopupMenuItem(popupType);

			// Remembered for the row listener, which applies the choice to this row type.
			popupTypeNum = popupType;
			FC_Change_PopupView.findViewById(R.id.btn_FC_Popup_Cancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					FC_Popup_RadioBtn_All_Uncheck(100);
					mFC_change_Popup.dismiss();
					mFC_change_Popup = null;
					// Cancel passes values between the snapshot and mCurrentCource and then
					// reopens the model's picker.
					mPreCource.copyValue(mCurrentCource);
					if (mUISetting != null) {
						if (mUISetting.getModelName().equals("T4923V0Z")) {
							showUXControlDialogRockyOK();

						} else {
							showUXControlDialogOK();

						}
					}
					
				}
			});

			// Anchored through the activity's own view lookup, not the voice view.
			View back = findViewById(R.id.MainFrame);
			mFC_change_Popup.showAtLocation(back, Gravity.CENTER, 0, 0);
		}

	}	
	
	
	@Override
	void FC_PopupChange_OK(int popupType) {
		
		int select = FC_Get_Popup_RadioBtn_Checked();
		
		switch (popupType) {
		
		case 10:
			// A new course resets every option to its defaults and marks the course as changed.
			arr.set(0,"1");
			state_var = "";
			// The checked row index is used directly as the index into mCourseInformationArray.
			mCurrentCource = mCourseInformationArray[select];
			
			mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
			mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
			mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
			mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
			mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
			// Steam starts on when the course's Option_1 default is 2.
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
			
			// Wash value 1 marks the course as changed and returns early, skipping the rules at
			// the end.
			if (select == 1) {
				arr.set(0,"1");
				mCurrentCource.setSoilCurrentValue(select);
				FC_screen_MenuUpdate(20, select);
				return;
			}

			arr.set(1,"1");
			// With every option at none, the chosen wash brings back the other defaults.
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
				// CheckRule_3 drops steam when wash is not 3, and CheckRule_4 sets the temperature
				// lock.
				CheckRule_3();
				CheckRule_4();
				
				Check_Mode();
							
				if (select == 3 || select == 0) {	
					
				}	else {
					// Values other than 0 and 3 update the temperature setting with type 40, mode
					// 1.
					Update_Mode_CourseSettings(40, 1);	
				}
				
				FC_screen_MenuUpdate(20, select);
				
				// Temperature returns to the course default after a wash change.
				mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
				
				// Wash 3 on courses 3 and 7 turns steam on with its normal image; on course 2 with
				// the dim image. Both lock wash and set temperature to 0.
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
					
				// Course 6 with a wash set in state 5 gets its course name shown again.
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
		
	
		// Runs after every type except the early return: all-none switches to course 6, and wash
		// none forces temperature 0.
		CheckRule_8();
		CheckRule_9();		
	}		

    // True while the Rocky picker shows automatic values. It is set for courses 1, 4, 5, 11, 12
    // and 13 or by the auto fallback of showUXControlDialogRocky; the first manual option change
    // clears it and fills in the defaults.
    boolean isAutoModeRocky;

    /**
     * Applies the option chosen in a full-control popup to the current course
     * and refreshes the affected menu items.
     */
    void FC_PopupChange_OK_Rocky(int popupType) { int select;
        // The row index of the popup, mapped below to a course or rinse index where the Rocky rows
        // are in a different order.
        select = FC_Get_Popup_RadioBtn_Checked();
        switch(popupType){
            case 10 :
                // A new course clears every picker flag and sets intarr 0 to 3 to -1, meaning no
                // saved option values.
                arr.set(0, "1");
                arr.set(1, "0");
                arr.set(2, "0");
                arr.set(3, "0");
                arr.set(4, "0");
                arr.set(5, "0");
                arr.set(6, "0");
                arr.set(7, "0");
                arr.set(8, "1");
                arr.set(10, "0");
                arr.set(11, "0");
                arr.set(13, "0");
                arr.set(14, "0");
                intarr.set(0, -1);
                intarr.set(1, -1);
                intarr.set(2, -1);
                intarr.set(3, -1);
                intarr.set(4, 0);

                // map the popup position to the course index
                if (select == 1){
                    select = 6;
                } else if (select == 2){
                    select = 7;
                } else if (select == 3){
                    select = 4;
                } else if (select == 4){
                    select = 8;
                } else if (select == 5){
                    select = 2;
                } else if (select == 6){
                    select = 3;
                } else if (select == 7){
                    select = 10;
                } else if (select == 8){
                    select = 9;
                } else if (select == 9){
                    select = 1;
                } else if (select == 10){
                    select = 5;
                }


                state_var = "";

                mCurrentCource = mCourseInformationArray[select];

                mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
                mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
                mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
                mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
                mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
                mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
                mCurrentCource.setWflowCurrentValue(mCurrentCource.getWflowDefaultValue());
                mCurrentCource.setSoakCurrentValue(mCurrentCource.getSoakDefaultValue());

                setFullControlView_visibilityOption();
                FC_screen_MenuUpdate (10, mCurrentCource.getCourceNameNo());
                // Automatic courses are left showing Auto; other courses show their defaults.
                if(mCurrentCource.getCourceNameNo() == 1 || mCurrentCource.getCourceNameNo() == 4 || mCurrentCource.getCourceNameNo() == 5 || mCurrentCource.getCourceNameNo() == 11 || mCurrentCource.getCourceNameNo() == 12 || mCurrentCource.getCourceNameNo() == 13){
                    isAutoModeRocky = true;
                } else {
                    isAutoModeRocky = false;
                    FC_screen_MenuUpdate (20, mCurrentCource.getSoilDefaultValue());
                    FC_screen_MenuUpdate (30, mCurrentCource.getRinseDefaultValue());
                    FC_screen_MenuUpdate (40, mCurrentCource.getTempDefaultValue());
                    FC_screen_MenuUpdate (50, mCurrentCource.getDryDefaultValue());
                    FC_screen_MenuUpdate (60, mCurrentCource.getSpinDefaultValue());
                    FC_screen_MenuUpdate (70, mCurrentCource.getSignalDefaultValue());
                    FC_screen_MenuUpdate (80, mCurrentCource.getWlevelDefaultValue());
                    FC_screen_MenuUpdate (100, mCurrentCource.getWflowDefaultValue());
                    FC_screen_MenuUpdate (90, mCurrentCource.getSoakDefaultValue());
                }
                break;

            case 20 :
                // Soak at none marks flag 8.
                if (mCurrentCource.getSoakCurrentValue() == 0){
                    arr.set(8, "1");
                }
                arr.set(1, "1");
                if (!(arr.get(0).equals("1")) && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
                    if (mCurrentCource.getSoakCurrentValue() == 0) {
                        arr.set(8, "1");
                    }
                }

                // The first manual wash choice leaves automatic mode: wash is shown with the
                // default rinse, spin and water level, and the rest of the case is skipped.
                if (isAutoModeRocky){
                    isAutoModeRocky = false;
                    FC_screen_MenuUpdate(20, select);
                    FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                    FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                    mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                    FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                    break;
                }

                if (mCurrentCource.getSoakCurrentValue() == 0){
                    arr.set(8, "1");
                }
                if ( !(arr.get(0).equals("1")) && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
                    if (mCurrentCource.getSoakCurrentValue() == 0) {
                        arr.set(8, "1");
                    }
                }



                // Wash none with rinse and spin also none brings back the course defaults, with
                // automatic courses returning to auto mode. With only rinse none, saveOption runs
                // and soak, water level, water flow and temperature go to 0. Otherwise only soak
                // goes to 0.
                if (select == 0){

                    if (mCurrentCource.getRinseCurrentValue() == 0 && mCurrentCource.getSpinCurrentValue() == 0){
                        intarr.set(1, -1);
                        intarr.set(2, -1);
                        intarr.set(3, -1);
                        intarr.set(4, 0);

                        if (mCurrentCource.getSoakCurrentValue() == 0){
                            arr.set(8, "1");
                        }

                        if(mCurrentCource.getCourceNameNo() == 1 || mCurrentCource.getCourceNameNo() == 4 || mCurrentCource.getCourceNameNo() == 8 || mCurrentCource.getCourceNameNo() == 11 || mCurrentCource.getCourceNameNo() == 12 || mCurrentCource.getCourceNameNo() == 13){
                            mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
                            mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
                            mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                            mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
                            isAutoModeRocky = true;
                            FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate(90, mCurrentCource.getSoakDefaultValue());
                            FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        } else {
                            FC_screen_MenuUpdate (20, mCurrentCource.getSoilDefaultValue());
                            FC_screen_MenuUpdate (30, mCurrentCource.getRinseDefaultValue());
                            FC_screen_MenuUpdate (40, mCurrentCource.getTempDefaultValue());
                            FC_screen_MenuUpdate (60, mCurrentCource.getSpinDefaultValue());
                            FC_screen_MenuUpdate (80, mCurrentCource.getWlevelDefaultValue());
                            FC_screen_MenuUpdate (100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate (90, mCurrentCource.getSoakDefaultValue());
                        }
                    } else if (mCurrentCource.getRinseCurrentValue() == 0){
                        saveOption();
                        FC_screen_MenuUpdate (20, select);
                        FC_screen_MenuUpdate (90, 0);
                        FC_screen_MenuUpdate (80, 0);
                        FC_screen_MenuUpdate (100, 0);
                        FC_screen_MenuUpdate (40, 0);
                    } else {
                        FC_screen_MenuUpdate (20, select);
                        FC_screen_MenuUpdate (90, 0);
                    }
                } else if (mCurrentCource.getRinseCurrentValue() == 0 && mCurrentCource.getSpinCurrentValue() != 0){
                    if (intarr.get(0) != -1 && intarr.get(1) != -1 && intarr.get(3) != -1 ) {
                        FC_screen_MenuUpdate(80, intarr.get(0));
                        FC_screen_MenuUpdate(100, intarr.get(1));
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, intarr.get(3));
                        FC_screen_MenuUpdate(20, select);
                    } else {
                        FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                        FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        FC_screen_MenuUpdate(20, select);
                    }
                } else {
                    FC_screen_MenuUpdate (20, select);

                }

                break;

            case 30 :
                arr.set(2, "1");
                // map the popup position to the rinse option index
                if (mCurrentCource.getRinseArray(8) && mCurrentCource.getRinseArray(3)){
                    if (select == 3) {
                        select = 8;
                    } else if (select == 4){
                        select = 9;
                    } else if (select == 5){
                        select = 10;
                    } else if (select == 8){
                        select = 3;
                    } else if (select == 9){
                        select = 4;
                    } else if (select == 10){
                        select = 5;
                    }
                } else if (!mCurrentCource.getRinseArray(8)){
                    if (select == 3) {
                        select = 6;
                    } else if (select == 4){
                        select = 7;
                    } else if (select == 5){
                        select = 3;
                    } else if (select == 6){
                        select = 4;
                    } else if (select == 7){
                        select = 5;
                    }
                }

                // The first manual rinse choice leaves automatic mode with wash 0. Rinse none also
                // zeroes water level, flow, soak and temperature.
                if (isAutoModeRocky){
                    isAutoModeRocky = false;
                    arr.set(8, "1");
                    arr.set(1, "1");
                    arr.set(2, "1");
                    if (select == 0){
                        FC_screen_MenuUpdate(20, 0);
                        FC_screen_MenuUpdate(30, select);
                        FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                        FC_screen_MenuUpdate(80, 0);
                        FC_screen_MenuUpdate(100, 0);
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, 0);
                    } else if (select != 0){
                        FC_screen_MenuUpdate(20, 0);
                        FC_screen_MenuUpdate(30, select);
                        FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                        FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                    }
                    break;
                }


                if ( !(arr.get(0).equals("1")) && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
                    if (mCurrentCource.getSoilCurrentValue() == 0) {
                        arr.set(8, "1");
                    }
                }

                // Rinse none with wash and spin also none brings back the defaults. With only wash
                // none, saveOption runs and the water values and temperature go to 0.
                if (select == 0) {
                    if (mCurrentCource.getSoilCurrentValue() == 0 && mCurrentCource.getSpinCurrentValue() == 0) {
                        intarr.set(1, -1);
                        intarr.set(2, -1);
                        intarr.set(3, -1);
                        intarr.set(4, 0);
                        arr.set(8, "1");

                        if (mCurrentCource.getCourceNameNo() == 1 || mCurrentCource.getCourceNameNo() == 4 || mCurrentCource.getCourceNameNo() == 8 || mCurrentCource.getCourceNameNo() == 11 || mCurrentCource.getCourceNameNo() == 12 || mCurrentCource.getCourceNameNo() == 13) {
                            mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
                            mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
                            mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                            mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
                            isAutoModeRocky = true;
                            FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate(90, mCurrentCource.getSoakDefaultValue());
                            FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        } else {
                            FC_screen_MenuUpdate (20, mCurrentCource.getSoilDefaultValue());
                            FC_screen_MenuUpdate (30, mCurrentCource.getRinseDefaultValue());
                            FC_screen_MenuUpdate (40, mCurrentCource.getTempDefaultValue());
                            FC_screen_MenuUpdate (60, mCurrentCource.getSpinDefaultValue());
                            FC_screen_MenuUpdate (80, mCurrentCource.getWlevelDefaultValue());
                            FC_screen_MenuUpdate (100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate (90, mCurrentCource.getSoakDefaultValue());
                        }

                    } else if (mCurrentCource.getSoilCurrentValue() == 0) {
                        saveOption();
                        FC_screen_MenuUpdate (30, select);
                        FC_screen_MenuUpdate (80, 0);
                        FC_screen_MenuUpdate (100, 0);
                        FC_screen_MenuUpdate (40, 0);
                    } else {
                        FC_screen_MenuUpdate (30, select);
                    }
                } else if (mCurrentCource.getSoilCurrentValue() == 0 && mCurrentCource.getRinseCurrentValue() == 0 && mCurrentCource.getSpinCurrentValue() != 0){
                    if (intarr.get(0) != -1 && intarr.get(1) != -1 && intarr.get(3) != -1 ) {
                        FC_screen_MenuUpdate(80, intarr.get(0));
                        FC_screen_MenuUpdate(100, intarr.get(1));
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, intarr.get(3));
                        FC_screen_MenuUpdate(30, select);

                    } else {
                        FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                        FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        FC_screen_MenuUpdate(30, select);
                    }
                } else {
                    FC_screen_MenuUpdate (30, select);

                }

                break;

            case 40 :
                mCurrentCource.setTempCurrentValue(select);
                FC_screen_MenuUpdate(40, select);
                break;

            case 60 :
                arr.set(2, "1");
                // The first manual spin choice leaves automatic mode. Spin none restores wash,
                // rinse and water level defaults; any other spin saves the options and zeroes all
                // the others.
                if (isAutoModeRocky){
                    isAutoModeRocky = false;
                    arr.set(8, "1");
                    if (select == 0) {
                        FC_screen_MenuUpdate(20, mCurrentCource.getSoilDefaultValue());
                        FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                        FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                        FC_screen_MenuUpdate(60, select);
                    } else {
                        saveOption();
                        FC_screen_MenuUpdate(20, 0);
                        FC_screen_MenuUpdate(30, 0);
                        FC_screen_MenuUpdate(80, 0);
                        FC_screen_MenuUpdate(60, select);
                        FC_screen_MenuUpdate(100, 0);
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, 0);
                    }
                    mCurrentCource.setSpinCurrentValue(select);
                    break;
                }

                if ( !(arr.get(0).equals("1")) && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
                    if (mCurrentCource.getSoilCurrentValue() == 0 && mCurrentCource.getRinseCurrentValue() == 0) {
                        arr.set(8, "1");
                    }
                }

                // Spin none with wash and rinse also none brings back the course defaults.
                if (select == 0) {
                    if (mCurrentCource.getRinseCurrentValue() == 0 && mCurrentCource.getSoilCurrentValue() == 0) {
                        intarr.set(1, -1);
                        intarr.set(2, -1);
                        intarr.set(3, -1);
                        intarr.set(4, 0);
                        arr.set(8, "1");

                        if (mCurrentCource.getCourceNameNo() == 1 || mCurrentCource.getCourceNameNo() == 4 || mCurrentCource.getCourceNameNo() == 8 || mCurrentCource.getCourceNameNo() == 11 || mCurrentCource.getCourceNameNo() == 12 || mCurrentCource.getCourceNameNo() == 13) {
                            mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
                            mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
                            mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                            mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
                            isAutoModeRocky = true;
                            FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate(90, mCurrentCource.getSoakDefaultValue());
                            FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        } else {
                            FC_screen_MenuUpdate(20, mCurrentCource.getSoilDefaultValue());
                            FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                            FC_screen_MenuUpdate (40, mCurrentCource.getTempDefaultValue());
                            FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                            FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate(90, mCurrentCource.getSoakDefaultValue());
                        }

                        FC_screen_MenuUpdate(60, select);
                        mCurrentCource.setSpinCurrentValue(select);

                    } else {
                        FC_screen_MenuUpdate(60, select);
                        mCurrentCource.setSpinCurrentValue(select);
                    }
                } else {
                    FC_screen_MenuUpdate(60, select);
                    mCurrentCource.setSpinCurrentValue(select);
                }

                break;

            case 70 :
                mCurrentCource.setSignalCurrentValue(select);
                FC_screen_MenuUpdate(70, select);
                break;


            case 80 :

                // The first manual water level leaves automatic mode. Course 4 shows wash 8; other
                // courses take wash from the level: 1 to 4 gives 5, 5 to 7 gives 6, 8 to 10 gives
                // 8.
                if (isAutoModeRocky){
                    isAutoModeRocky = false;
                    arr.set(8, "1");
                    arr.set(11, "1");
                    arr.set(1, "1");
                    arr.set(2, "1");
                    if (mCurrentCource.getCourceNameNo() == 4){
                        FC_screen_MenuUpdate(20, 8);
                        FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                        FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                    } else {
                        if (select == 1 || select == 2 || select == 3 || select == 4) {
                            FC_screen_MenuUpdate(20, 5);
                        } else if (select == 5 || select == 6 || select == 7) {
                            FC_screen_MenuUpdate(20, 6);
                        } else if (select == 8 || select == 9 || select == 10) {
                            FC_screen_MenuUpdate(20, 8);
                        }
                        FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                        FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                    }


                }


                mCurrentCource.setWlevelCurrentValue(select);
                FC_screen_MenuUpdate(80, select);
                break;


            case 90 :
                // Any soak choice marks flag 8.
                arr.set(8, "1");
                mCurrentCource.setSoakCurrentValue(select);
                FC_screen_MenuUpdate(90, select);
                break;

            case 100 :
                mCurrentCource.setWflowCurrentValue(select);
                FC_screen_MenuUpdate(100, select);
                break;

            default :
                break;
        }

    }

	/**
	 * Applies the value chosen in a full control popup to the current course.
	 */
	void FC_PopupChange_OK(int popup,int obj) {
		// Called from voice commands with the value given, so it updates mVoiceControlData where
		// the popup version updates the picker dialog.
		switch (popup) {

		case 10:
			arr.set(0, "1");
			state_var="";
			// obj is used directly as the index into mCourseInformationArray.
			mCurrentCource=mCourseInformationArray[obj];
			mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
			mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
			mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
			mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
			mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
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
			
			// Wash value 1 marks the course as changed and returns early, skipping the final
			// rules.
			if (obj == 1) {
				// 애벌만
				arr.set(0, "1");
				mCurrentCource.setSoilCurrentValue(obj);
				FC_screen_MenuUpdate(20,obj);
				return;

			}
			arr.set(1, "1");
			
			// With every option at none, the wash brings back the other defaults.
			if(mCurrentCource.getSoilCurrentValue()==0 && mCurrentCource.getRinseCurrentValue()==0
					 && mCurrentCource.getSpinCurrentValue()==0 && mCurrentCource.getTempCurrentValue()==0)
			{

				mCurrentCource.setSoilCurrentValue(obj);
				mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
				mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
				mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());

			}else{

				mCurrentCource.setSoilCurrentValue(obj);
				CheckRule_3();
				CheckRule_4();
				Check_Mode();
				if(!(obj==3 || obj==0))
					Update_Mode_CourseSettings(40,1);

				FC_screen_MenuUpdate(20, obj);
				
				mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
				
				// Wash 3 on courses 3 and 7 turns steam on, locks wash and sets temperature 0.
				// Course 2 does the same with the dim image.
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
		


		// The none-course rule and the temperature rule run after every type except the early
		// return.
		CheckRule_8(); 
		CheckRule_9();

	}

	/**
	 * A radio button stands for its row, whose tag is the row index.
	 */
	protected View.OnClickListener FC_Popup_RadioBtn_listener_Voice = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The radio button's parent is the row layout tagged with the row index, so a tap on
			// the button acts as a tap on the row.
			FC_Popup_Layout_listener_Voice.onClick((View) v.getParent());
		}
	};

	/**
	 * The row chosen in the full-control popup: it is checked, the popup closes, the value is
	 * applied to the course and the picker of the model opens again with it.
	 */
	protected View.OnClickListener FC_Popup_Layout_listener_Voice = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the row index set in Init_FC_PopupDataSet.
			int index = (Integer) v.getTag();
			FC_Popup_RadioBtn_All_Uncheck(index);
			// The row is checked before the popup closes, because FC_Get_Popup_RadioBtn_Checked
			// reads the checked row.
			mFcPopupDataSet[index].getRadioBtn().setChecked(true);
			mFC_change_Popup.dismiss();
			mFC_change_Popup = null;
			// The Rocky model uses its own mapping and reopens its own picker.
			if (mUISetting.getModelName().equals("T4923V0Z")) {
				FC_PopupChange_OK_Rocky(popupTypeNum);
				showUXControlDialogRockyOK();
			} else {
				FC_PopupChange_OK(popupTypeNum);
				showUXControlDialogOK();
			}
		}
	};
	@Override
	protected void Init_FC_PopupDataSet() {
		
			// The three arrays, with radioBtnID, line up by row: entry i of each belongs to popup
			// row i.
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

			mFcPopupDataSet = new FC_PopupDataSet[20];

			// Exactly 20 rows, matching the 20 IDs in each array.
			for (int i = 0; i < 20; i++) {
				
				mFcPopupDataSet[i] = new FC_PopupDataSet(
						(RadioButton) FC_Change_PopupView.findViewById(radioBtnID[i]),
						(TextView) FC_Change_PopupView.findViewById(TextViewID[i]),
						(LinearLayout) FC_Change_PopupView.findViewById(LayOutID[i]),
						(ImageView) FC_Change_PopupView.findViewById(ImageViewID[i]));
				mFcPopupDataSet[i].getRadioBtn().setOnClickListener(FC_Popup_RadioBtn_listener_Voice);
				// The row index is stored as the tag the row listener reads.
				mFcPopupDataSet[i].getLinearLayout().setTag(i);
				mFcPopupDataSet[i].getLinearLayout().setOnClickListener(FC_Popup_Layout_listener_Voice);
			}

	

	}
	
	// Each option row is clickable only when the course allows more than one value. state_var
	// "Disable_wash" also locks wash and temperature, and "Disable_wash_&_rinse" locks rinse as
	// well. Both the dialog and mVoiceControlData are updated.
	void setPopupOptionEnDisable(){

		
		int count=0;
		
		for(int i=0;i<mCurrentCource.getSoilArray().length;i++)
			if(mCurrentCource.getSoilArray(i))count++;
		
		// Example: a soil array with only one true entry gives count 1, so wash and temperature
		// are locked.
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
		
		// Temperature is also locked while steam is on or when the course has no temperature
		// values.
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
	
	// Like setPopupOptionEnDisable but without the state_var locks; temperature is also locked
	// while its current value is 0.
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
	// Sets steam from the appliance's WM_Option1 bit 2. With steam on, temperature is locked and
	// the steam image is shown dim or normal by Option_1_isOff[2]. With steam off, the image is
	// cleared unless state_var locks wash, in which case wash is locked instead.
	private void rule_steam(){
		int _temp2 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
		// steam flag is bit 2 of the option value
		if (((_temp2 % 16) % 8) / 4 == 1) 
		{
			mCurrentCource.setSteam_OnOff(true);
			

			if(mdialUXControlSelectCourseDialog!=null)
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			
			if(mVoiceControlData!=null)
				mVoiceControlData.setClickableTemp(false);
			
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
	// After a steam toggle only the image changes, dim or normal by Option_1_isOff[2]. Locks are
	// left alone.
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

	// 모니터링 중인 코스 번호에 해당하는 코스 정보를 찾고, 없으면 코스 번호 6의 정보를 반환
	private CourseInformation getMoniteringCourseIndex() {
		int index = 0;
		int size = mCourseInformationArray.length;

		// The monitored course number is parsed again for each entry compared.
		for (index = 0; index < size; index++) {
			if (Integer.parseInt(mMonitorResultEntity.getCourse()) == mCourseInformationArray[index]
					.getCourceNameNo())
				break;
		}
		try {

			// When nothing matched, index equals size and this access throws, which sends the
			// lookup to course 6. If 6 is missing too, the second access throws out of the method.
			return mCourseInformationArray[index];
		} catch (Exception e) {
			for (index = 0; index < size; index++) {
				if (mCourseInformationArray[index].getCourceNameNo() == 6)
					break;
			}

			return mCourseInformationArray[index];
		}
	}

	// 주어진 코스 번호에 해당하는 코스 정보를 찾고, 없으면 코스 번호 6의 정보를 반환
	private CourseInformation getMoniteringCourseIndex(int _index) {
		int index = 0;
		int size = mCourseInformationArray.length;

		for (index = 0; index < size; index++) {
			if (_index == mCourseInformationArray[index].getCourceNameNo())
				break;
		}
		try {
			// Out of range when nothing matched, which falls back to course 6 as above.
			return mCourseInformationArray[index];
		} catch (Exception e) {
			for (index = 0; index < size; index++) {
				if (mCourseInformationArray[index].getCourceNameNo() == 6)
					break;
			}
			return mCourseInformationArray[index];
		}
	}

	@Override
	void CheckRule_1() {
		// 조건1 : 스팀옵션이 Off 일경우
		if (!mCurrentCource.getSteam_OnOff()) {
			// 온도 설정을 기본값으로 되돌린다
			invisibleSettingSetToDefaultValue(40);
		}
	}

	@Override
	protected void CheckRule_2() {
		// 조건1 : 스팀옵션의 상태가 ON이고, 선택된 코스 번호가 1이 아닐 경우
		if (mCurrentCource.getSteam_OnOff()
				&& mCurrentCource.getCourceNameNo() != 1) {
			// 코스로직 규칙 : 세탁 값을 3으로 고정한다.
			mCurrentCource.setSoilCurrentValue(3);
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueWash(getMenuText_FullControlChange_Popup(20, 3));
			}
			if (mVoiceControlData != null) {
				mVoiceControlData
						.setValueWash(getMenuText_FullControlChange_Popup(20, 3));
			}
		}
	}

	@Override
	protected void CheckRule_3() {
		// 조건1 : 옵션의 상태
		if (mCurrentCource.getSteam_OnOff()
				&& mCurrentCource.getSoilCurrentValue() != 3) {
			// 스팀 옵션이 On 상태이나 세탁 값이 3이 아닐 경우.

			// 코스로직 규칙 : 옵션 표시 유형에 따라 스팀을 끄고 Dim 이미지 또는 일반 이미지로 전환한다.
			if (!mCurrentCource.getOption_1_isOff()[2]) {
				mCurrentCource.setSteam_OnOff(false);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setDimImgChangeSteam(false);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setDimImgChangeSteam(false);
				}
			} else {
				mCurrentCource.setSteam_OnOff(false);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setImgChangeSteam(false);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setImgChangeSteam(false);
				}
			}
		} else if (!mCurrentCource.getSteam_OnOff()
				&& mCurrentCource.getSoilCurrentValue() == 3) {
			if (!mCurrentCource.getOption_1_isOff()[2]) {
				mCurrentCource.setSteam_OnOff(false);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setDimImgChangeSteam(false);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setDimImgChangeSteam(false);
				}
			}
		}
	}

	@Override
	protected void CheckRule_4() {
		// 조건1 : 애벌 세탁
		if (mCurrentCource.getSoilCurrentValue() == 0) {
			// 코스로직 규칙 : 애벌세탁이 None 이면, Temp 버튼은 Dim 처리된다
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableTemp(false);
			}
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				if (mCurrentCource.getSteam_OnOff()) {
					mdialUXControlSelectCourseDialog.setClickableTemp(false);
				} else {
					mdialUXControlSelectCourseDialog.setClickableTemp(true);
				}
			}
			if (mVoiceControlData != null) {
				if (mCurrentCource.getSteam_OnOff()) {
					mVoiceControlData.setClickableTemp(false);
				} else {
					mVoiceControlData.setClickableTemp(true);
				}
			}
		}
	}

	// Turns steam on when the course has steam, steam is allowed or on by default, and wash is 3.
	// The image is normal or dim by Option_1_isOff[2].
	private void CheckRule_5() {
		if (mCurrentCource.getOption_1()[2]
				&& (!mCurrentCource.getOption_1_isOff()[2] || mCurrentCource
						.getOption_1_DefaultValue() == 2)
				&& mCurrentCource.getSoilCurrentValue() == 3) {
			if (mCurrentCource.getOption_1_isOff()[2]) {
				mCurrentCource.setSteam_OnOff(true);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setImgChangeSteam(true);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setImgChangeSteam(true);
				}
			} else if (!mCurrentCource.getOption_1_isOff()[2]) {
				mCurrentCource.setSteam_OnOff(true);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setDimImgChangeSteam(true);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setDimImgChangeSteam(true);
				}
			}
		}
	}

	@Override
	protected void CheckRule_6() {
		mCurrentCource = mCourseInformationArray[11];
		mCurrentCource.setCourceNameNo(14);
		mCurrentCource.setSoilCurrentValue(1);
		mCurrentCource.setRinseCurrentValue(3);
		mCurrentCource.setTempCurrentValue(3);
		mCurrentCource.setDryCurrentValue(0);
		mCurrentCource.setSpinCurrentValue(1);
		mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
		mCurrentCource.setSteam_OnOff(false);
		mCurrentCource.setSteam_SendData(0);
		setFullControlView_visibilityOption();

		FC_screen_MenuUpdate(10, 14);
		FC_screen_MenuUpdate(20, 1);
		FC_screen_MenuUpdate(30, 3);
		FC_screen_MenuUpdate(40, 3);
		FC_screen_MenuUpdate(50, 0);
		FC_screen_MenuUpdate(60, 1);
		FC_screen_MenuUpdate(70, mCurrentCource.getSignalDefaultValue());

	}

	// When wash, rinse, spin and dry are all none on any course but 1, switches to entry 5
	// renumbered as course 6 with every option 0 and steam off, and unlocks wash, rinse and spin.
	protected void CheckRule_8() {
		int Soil_None = mCurrentCource.getSoilCurrentValue();
		int Rinse_None = mCurrentCource.getRinseCurrentValue();
		int Spin_None = mCurrentCource.getSpinCurrentValue();
		int Dry_None = mCurrentCource.getDryCurrentValue();

		// 조건1 : 애벌,헹굼,탈수,건조 모두 NONE 이고 코스 번호가 1이 아닌 경우
		if (Soil_None == 0 && Rinse_None == 0 && Spin_None == 0
				&& Dry_None == 0 && mCurrentCource.getCourceNameNo() != 1) {

			// 코스로직 규칙 : 메인코스를 코스 번호 6으로 변경
			mCurrentCource = mCourseInformationArray[5];
			mCurrentCource.setCourceNameNo(6);
			mCurrentCource.setSoilCurrentValue(0);
			mCurrentCource.setRinseCurrentValue(0);
			mCurrentCource.setSpinCurrentValue(0);
			mCurrentCource.setTempCurrentValue(0);
			mCurrentCource.setDryCurrentValue(0);
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
			mCurrentCource.setSteam_OnOff(false);
			mCurrentCource.setSteam_SendData(0);
			state_var = "";
			if (mVoiceControlData != null) {
				mVoiceControlData.setValueCourse(
					getMenuText_FullControlChange_Popup(10, 6));

			}
			if (mVoiceControlData != null) {
				prev_course_name = mVoiceControlData.getCourseName();
			}

			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableWasher(true);
				mVoiceControlData.setClickableRinse(true);
				mVoiceControlData.setClickableSpin(true);
				mVoiceControlData.setImgChangeSteam(false);
			}

			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setValueCourse(
					getMenuText_FullControlChange_Popup(10, 6));

			}
			// When both the voice data and the dialog exist, the dialog's course name is the one
			// kept.
			if (mdialUXControlSelectCourseDialog != null) {
				prev_course_name = mdialUXControlSelectCourseDialog.getCourseName();
			}

			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableWasher(true);
				mdialUXControlSelectCourseDialog.setClickableRinse(true);
				mdialUXControlSelectCourseDialog.setClickableSpin(true);
				mdialUXControlSelectCourseDialog.setImgChangeSteam(false);
			}
		}
	}

	@Override
	protected void CheckRule_9() {

		if (mCurrentCource.getSoilCurrentValue() == 0) {
			if (mVoiceControlData != null) {
				mVoiceControlData
						.setValueTemp(WasherTempNameKorArray[0]);
				mVoiceControlData.setClickableTemp(false);
			}
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueTemp(WasherTempNameKorArray[0]);
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			}
			mCurrentCource.setTempCurrentValue(0);
		} else {
			int temp = mCurrentCource.getTempCurrentValue();
			mCurrentCource.setTempCurrentValue(temp);

			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableTemp(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableTemp(true);
			}
		}

	}

	// Course type 1 sets flag 14 to "1" and locks every option row and the reservation row of the
	// Rocky picker and the voice data. Type 3 only sets flag 14 to "3". A parse failure is printed
	// and ignored.
	protected void setMyCycleDisable() {
		try {
			int myCycle = Integer.parseInt(mMonitorResultEntity.getCourse_type());
			if (myCycle == 1) {
				arr.set(14, "1");
				if (mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWasher(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableRinse(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableSpin(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableSoak(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterFlow(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterLevel(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(false);

				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setClickableWasher(false);
					mVoiceControlData.setClickableTemp(false);
					mVoiceControlData.setClickableRinse(false);
					mVoiceControlData.setClickableSpin(false);
					mVoiceControlData.setClickableSoak(false);
					mVoiceControlData.setClickableWaterFlow(false);
					mVoiceControlData.setClickableWaterLevel(false);

				}
			} else if (myCycle == 3) {
				arr.set(14, "3");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void setFullControlView_visibilityOption() {
		// A null or all-hidden array locks the option, as FC_SettingLayoutGoneCheck reports.
		if (mCurrentCource.getRinseArray() == null
				|| FC_SettingLayoutGoneCheck(mCurrentCource.getRinseArray())) {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableRinse(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableRinse(false);
			}
			invisibleSettingSetToDefaultValue(30);
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableRinse(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableRinse(true);
			}
		}
		if (mCurrentCource.getSoilArray() == null
				|| FC_SettingLayoutGoneCheck(mCurrentCource.getSoilArray())) {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableWasher(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableWasher(false);
			}
			invisibleSettingSetToDefaultValue(20);
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableWasher(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableWasher(true);
			}
		}
		if (mCurrentCource.getSpinArray() == null
				|| FC_SettingLayoutGoneCheck(mCurrentCource.getSpinArray())) {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableSpin(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableSpin(false);
			}
			invisibleSettingSetToDefaultValue(60);
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableSpin(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableSpin(true);
			}
		}
		if (mCurrentCource.getTempArray() == null
				|| FC_SettingLayoutGoneCheck(mCurrentCource.getTempArray())) {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableTemp(false);
			}
			invisibleSettingSetToDefaultValue(40);
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableTemp(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableTemp(true);
			}
		}
		// Steam is decided before CheckRule_1 and CheckRule_2, which read it.
		if (arr.get(0).equals("1")) {
			mCurrentCource.setSteam_OnOff(false);
			if (mCurrentCource.getOption_1_isOff()[2]) {

				mCurrentCource.setSteam_OnOff(false);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setImgChangeSteam(false);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setImgChangeSteam(false);
				}
				if (mCurrentCource.getOption_1_DefaultValue() == 2) {
					if (mdialUXControlSelectCourseDialog != null) {
						mdialUXControlSelectCourseDialog.setImgChangeSteam(true);
					}
					if (mVoiceControlData != null) {
						mVoiceControlData.setImgChangeSteam(true);
					}
					mCurrentCource.setSteam_OnOff(true);
				} else {
					mCurrentCource.setSteam_OnOff(false);
				}
				CheckRule_1();
				CheckRule_2();
			} else if (!mCurrentCource.getOption_1_isOff()[2]) {

				if (mCurrentCource.getOption_1_DefaultValue() == 2) {
					if (mdialUXControlSelectCourseDialog != null) {
						mdialUXControlSelectCourseDialog
								.setDimImgChangeSteam(true);
					}
					if (mVoiceControlData != null) {
						mVoiceControlData.setDimImgChangeSteam(true);
					}
					mCurrentCource.setSteam_OnOff(true);

				} else {
					if (mdialUXControlSelectCourseDialog != null) {
						mdialUXControlSelectCourseDialog
								.setDimImgChangeSteam(false);
					}
					if (mVoiceControlData != null) {
						mVoiceControlData.setDimImgChangeSteam(false);
					}
					mCurrentCource.setSteam_OnOff(false);

				}
				CheckRule_1();
				CheckRule_2();
			}
		}
	}

	@Override
	protected void FC_screen_MenuUpdate(int menuId, int selected) {
		switch (menuId) {
		case 10:
			// Only the course number is changed here; the options stay as they are.
			curr_course_name = getMenuText_FullControlChange_Popup(10, selected);
			state_var = "";
			if (mVoiceControlData != null) {
				prev_course_name = mVoiceControlData.getCourseName();
			}
			// When several pickers exist, the last one checked supplies the previous course name.
			if (mdialUXControlSelectCourseDialog != null) {
				prev_course_name = mdialUXControlSelectCourseDialog.getCourseName();
			}
			if (mdialUXControlSelectCourseDialogforRockyKr!= null) {
				prev_course_name = mdialUXControlSelectCourseDialogforRockyKr.getCourseName();
			}

			mCurrentCource.setCourceNameNo(selected);
			break;

		case 20:

			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setValueWash(WasherSoilNameKorArray[selected]);
			}
			if (mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueWash(WasherSoilNameKorArray[selected]);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setValueWash(WasherSoilNameKorArray[selected]);
			}

			mCurrentCource.setSoilCurrentValue(selected);
			break;

		case 30:
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueRinse(WasherRinseNameKorArray[selected]);
			}
			if (mdialUXControlSelectCourseDialogforRockyKr!= null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueRinse(WasherRinseNameKorArray[selected]);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setValueRinse(WasherRinseNameKorArray[selected]);
			}

			mCurrentCource.setRinseCurrentValue(selected);
			break;

		case 40:
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueTemp(WasherTempNameKorArray[selected]);
			}

			if (mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr
						.setValueWaterTemp(WasherTempNameKorArray[selected]);
			}

			if (mVoiceControlData != null) {
				mVoiceControlData.setValueTemp(WasherTempNameKorArray[selected]);
			}

			mCurrentCource.setTempCurrentValue(selected);
			break;

		// Spin is displayed but not stored; the callers set the spin value themselves.
		case 60:
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueSpin(WasherSpinNameKorArray[selected]);
			}
			if (mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueSpin(WasherSpinNameKorArray[selected]);
			}

			if (mVoiceControlData != null) {
				mVoiceControlData.setValueSpin(WasherSpinNameKorArray[selected]);
			}

			break;
		case 80:
			// Water level and water flow reach the picker only in states 5 and 6, but are always
			// stored in the course.
			if(mMonitorResultEntity.getState().equals("5")|| mMonitorResultEntity.getState().equals("6")){
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterLevel(WasherRocky3WaterlevelNameArray[selected]);}
			}
			
				mCurrentCource.setWlevelCurrentValue(selected);
			
			
			break;

		case 90:
			if(mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueSoak(WasherRocky3SoakNameKorArray[selected]);
			}
			mCurrentCource.setSoakCurrentValue(selected);
			
			break;

		case 100:
			if(mMonitorResultEntity.getState().equals("5")|| mMonitorResultEntity.getState().equals("6")){
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterFlow(WasherRocky3WaterflowlNameArray[selected]);}
			}
			
				mCurrentCource.setWflowCurrentValue(selected);
			
			break;
		default:
			break;
		}
		// None 코스 일때의 제어에 대한 조건
		if (!mUISetting.getModelName().equals("T4923V0Z")) {
			CheckRule_8();
			CheckRule_9();
		}

	}

	/**
	 * The T4923V0Z course picker (DialogVoiceUxControlPopupforRockyKr), as mUXonClickListener:
	 * course and option rows open the full-control popup (10 course, 80 water level, 20 wash, 30
	 * rinse, 60 spin, 90 soak, 40 temperature, 100 water flow), the reservation row the
	 * reservation change popup, which both open it again; OK starts, cancel drops it.
	 */
	View.OnClickListener mUXonClickListenerforRocky = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.frame_course_select:
				CloseUxControlDialog();
				makeFullControlChange_Popup(10);
				break;
			case R.id.ModifyLayout1:
				CloseUxControlDialog();
				makeFullControlChange_Popup(80);
				break;
			case R.id.ModifyLayout2:
				CloseUxControlDialog();
				makeFullControlChange_Popup(20);
				break;
			case R.id.ModifyLayout3:
				CloseUxControlDialog();
				makeFullControlChange_Popup(30);
				break;
			case R.id.ModifyLayout4:
				CloseUxControlDialog();
				makeFullControlChange_Popup(60);
				break;
			case R.id.OptionLayoutSoak:
				CloseUxControlDialog();
				makeFullControlChange_Popup(90);
				break;
			case R.id.OptionLayoutTemp:
				CloseUxControlDialog();
				makeFullControlChange_Popup(40);
				break;
			case R.id.OptionLayoutWaterFlow:
				CloseUxControlDialog();
				makeFullControlChange_Popup(100);
				break;
			case R.id.LinReseservationChange:
				CloseUxControlDialog();
				reservationTimeChangePopupWindowRocky();
				break;
			case R.id.btn_ok:
				CloseUxControlDialog();
				// The picker's OK checks again before starting; steam needs no send value on this
				// model.
				int tempState = mUISetting.getCheckUxStartPossibleState();
				if (tempState == -1) {
					AsyncStartCmd Async = new AsyncStartCmd();
					Async.execute();
				} else {
					addApplianceMessage(getString(tempState));
				}
				break;
			case R.id.btn_cancel_voice:
				CloseUxControlDialog();
				ChangeToClickMode();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
				break;
			}
		}
	};
	
	@Override
	void showAlert(String title_, String message_, final int ViewNum) {
		try{
			AlertDialog.Builder adb = new AlertDialog.Builder(VoiceCommandAct.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{// ok or yes        		
					closeAlertDlg();

					if(ViewNum != 0){
						SwitchView(ViewNum);
					}else{
						finish();
					}
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean isKeyTouch = false;
					// The back key is consumed, so only the button closes the alert.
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



	// Voice-side counterpart of showUXControlDialog. Flags 0 to 5 are cleared and
	// mVoiceControlData is filled from the appliance's course, or from the default course when the
	// current course is 0 or may not be started; then locks and steam follow.
	void setUXControlVoiceData(){
		DebugLog.d("VoiceCommandAct","- setUXControlVoiceData() is call!!");

		arr.set(0, "0");
		arr.set(1, "0");
		arr.set(2, "0");
		arr.set(3, "0");
		arr.set(4, "0");
		arr.set(5, "0");

		// Created once and reused until CloseUxControlVoiceData drops it.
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

		// Visibility runs before the option locks and the temperature rule, which depend on it.
		setFullControlView_visibilityOption();

		/*=====================================================================
		 *   	SET UI OPtion 
		//==================================*/
		setPopupOptionEnDisable();

		CheckRule_4();
		if(mUISetting.isPossibleStartCourse()){
			rule_steam();	
		}
		// Snapshot of the course as the voice exchange began.
		mPreCource = new CourseInformation(mCurrentCource);

	}

	// Refreshes mVoiceControlData from mCurrentCource after option changes, without reading the
	// appliance. Course 0 is shown as course 6.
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

		if( mCurrentCource.getCourceNameNo() == 0 ) mCurrentCource.setCourceNameNo(6);

		mVoiceControlData.setValueCourse(WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]);
		mVoiceControlData.setValueRinse(WasherRinseNameKorArray[mCurrentCource.getRinseCurrentValue()]);
		mVoiceControlData.setValueSpin(WasherSpinNameKorArray[mCurrentCource.getSpinCurrentValue()]);
		mVoiceControlData.setValueTemp(WasherTempNameKorArray[mCurrentCource.getTempCurrentValue()]);
		mVoiceControlData.setValueWash(WasherSoilNameKorArray[mCurrentCource.getSoilCurrentValue()]);

		// Locks and the temperature rule are reapplied for the changed values.
		setPopupOptionEnDisable();
		CheckRule_4();

		mCurrentCource.copyValue(mPreCource);
	}

	// Names the stage that locks the options: wash for "Disable_wash", spin when dry level is not
	// "0" and rinse otherwise for "Disable_wash_&_rinse". null means no finished stage, and one
	// model name with course 1 always gives null.
	public String getfinishState(){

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

	// Indices 3 to 5 use fixed texts; other indices take the name from the rinse array.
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

		// Opens the Rocky picker for the voice course change. The picker flags are cleared and the
		// current course read from the appliance. Automatic mode or a read failure shows the
		// monitored values with Auto labels. The option, reservation and my-cycle rules follow,
		// then the start button text for state 6, and the picker is shown.
		DebugLog.d("VoiceCommandAct","- showUXControlDialogRocky() is call!!");

		arr.set(0, "0");
		arr.set(1, "0");
		arr.set(2, "0");
		arr.set(3, "0");
		arr.set(4, "0");
		arr.set(5, "0");

		// The reservation flags are cleared as well, so no earlier picked hours carry over.
		arr.set(6, "0");
		arr.set(7, "0");
		arr.set(8, "0");
		arr.set(11, "0");						
		arr.set(13, "0");

		// Built once; all eleven buttons go to mUXonClickListenerforRocky.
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

			// isfuzzy is set by IsSmart_On, so it reflects the last monitor result that method
			// read.
			if(isfuzzy){
				//fuzzy 경우
				throw new Exception("AUTOMODE");
			}else{
				state_var = mUISetting.getStateVar();

				// Courses 14, 15 and 16 share one course label.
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

			// Automatic mode marks flag 8 and copies the appliance's Rocky options, then shows
			// Auto for water level, wash, rinse and spin.
			isAutoModeRocky = true;
			arr.set(8, "1");

			setNowCourseRocky();
			state_var = "";

			if( mCurrentCource.getCourceNameNo() == 14 || mCurrentCource.getCourceNameNo() == 15 || mCurrentCource.getCourceNameNo() == 16)
				mdialUXControlSelectCourseDialogforRockyKr.setValueCourse("바람탈수 코스");
			else mdialUXControlSelectCourseDialogforRockyKr.setValueCourse(WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()]);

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

		// The reservation row lock is set first, then set or change mode from the appliance's
		// reservation.
		checkReserveTimeRule();

		checkReserveTimeSetRule();

		setMyCycleDisable();

		// State 6 labels the start button as restart.
		if(mMonitorResultEntity.getState().equals("6")){
			mdialUXControlSelectCourseDialogforRockyKr.ChangeStartBtnTxtToRestart();
		}else{
			mdialUXControlSelectCourseDialogforRockyKr.ChangeStartBtnTxtToWasherstart();
		}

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

		// Snapshot of the course as the picker opened.
		mPreCource = new CourseInformation(mCurrentCource);

		mdialUXControlSelectCourseDialogforRockyKr.show();	    	
	}

	// Reopens the Rocky picker after a full-control or reservation popup. It shows mCurrentCource,
	// with Auto labels while isAutoModeRocky holds, and checks reservations with
	// checkReserveTimeSetRuleOK so that picked hours are kept.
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

			// Automatic mode shows Auto for the options it controls and real values for soak,
			// temperature and water flow.
			if(isAutoModeRocky){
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
	
// Water level and water flow are clickable when the course has more than one value and wash or
// rinse is not none. Soak is clickable when it has more than one value, wash is not none, and the
// course is not of type 1 unless it was changed. The Rocky picker must exist.
public void CheckRockyPopupRule(){
		
		int checkcount = 0;
		
			int wLevelArrayLength = mCurrentCource.getWlevelArray().length;
			for(int i = 0; i < wLevelArrayLength; i++) {
				if(mCurrentCource.getWlevelArray(i)) {
					checkcount++;
				}
			}
			
			if(checkcount != 1 && ( (mCurrentCource.getSoilCurrentValue() != 0) || (mCurrentCource.getRinseCurrentValue() != 0) )){
				mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterLevel(true);
			}
			else{
				mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterLevel(false);
			}
			
			checkcount = 0;
			
			int wFlowArrayLength = mCurrentCource.getWflowArray().length;
			for(int i = 0; i < wFlowArrayLength; i++) {
				if(mCurrentCource.getWflowArray(i)) {
					checkcount++;
				}
			}	
		
			if(checkcount != 1 && ( (mCurrentCource.getSoilCurrentValue() != 0) || (mCurrentCource.getRinseCurrentValue() != 0) )){
				mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterFlow(true);
			}
			else{
				mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterFlow(false);
			}
			
			checkcount = 0;
			
			int SoakArrayLength = mCurrentCource.getSoakArray().length;
			for(int i = 0; i < SoakArrayLength; i++) {
				if(mCurrentCource.getSoakArray(i)) {
					checkcount++;
				}
			}
			
			if(checkcount != 1 && ((!mMonitorResultEntity.getCourse_type().equals("1"))||(! arr.get(0).equals( "0")))
					&& (mCurrentCource.getSoilCurrentValue() != 0)){
				mdialUXControlSelectCourseDialogforRockyKr.setClickableSoak(true);
			}
			else{
				mdialUXControlSelectCourseDialogforRockyKr.setClickableSoak(false);
			}
			
		
	}	
	
	
	// The reservation row is locked when smart-ready is off and for courses 2, 8, 14, 15 and 16.
	// Otherwise it is open after a course change and locked in state 6 with no reservation.
	void checkReserveTimeRule() {
		int tempReservedminute = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		int tempReservedHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
		if (!IsSmart_On()) {
			if (mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(false);
			}
		} else if (mCurrentCource.getCourceNameNo() == 2 || mCurrentCource.getCourceNameNo() == 8 || mCurrentCource.getCourceNameNo() == 14
				|| mCurrentCource.getCourceNameNo() == 15 || mCurrentCource.getCourceNameNo() == 16 ) {
			mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(false);
		} else {
			if (arr.get(0).equals("1")) {
				mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(true);
			} else if (mMonitorResultEntity.getState().equals("6")&&  ( tempReservedminute == 0 && tempReservedHour == 0) ){
				mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(false);
			} else {
				mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(true);
			}
		}
	}
	
	// Puts the picker in change mode when the appliance has a reservation and in set mode
	// otherwise, and shows the reservation hours. Example: "3,0" gives change mode with entry 3 of
	// TimeDelayRockyArray.
	void checkReserveTimeSetRule() {	
		int tempReservedminute = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		int tempReservedHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
		
		int resevedtime;
		resevedtime=(tempReservedHour*60)+tempReservedminute;

		if(resevedtime!=0){
			mdialUXControlSelectCourseDialogforRockyKr.changeReserveModeToChange();
		}
		else{
			mdialUXControlSelectCourseDialogforRockyKr.changeReserveModeToSet();
		}
		mdialUXControlSelectCourseDialogforRockyKr.setValueResrervation(TimeDelayRockyArray[tempReservedHour]);		
		// No hours are picked yet and no +/- press is marked.
		arr.set(6, "0");
		intarr.set(4, 0);
		
		// arr[13] is "1" only while the course is unchanged.
		if(arr.get(0).equals("0")) {
			arr.set(13, "1");
		} else {
			arr.set(13, "0");
		}
	}
	
	
	
	// After a course change with no picked hours, a smart-on washer in state 5 or 6 returns to set
	// mode with no reservation. Otherwise picked hours (arr[6] "1") are shown from arr[7]. Flag 4
	// is cleared either way.
	void checkReserveTimeSetRuleOK() {	

			if(arr.get(0).equals("1") && arr.get(6).equals("0") ) {
				if( IsSmart_On() && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5") )){
					mdialUXControlSelectCourseDialogforRockyKr.changeReserveModeToSet();
					mdialUXControlSelectCourseDialogforRockyKr.setValueResrervation(TimeDelayRockyArray[0]);		
					reservationChangeTime = 0;
					arr.set(7, "0");
				}
			} else {
				int DelayReserveTime = Integer.parseInt(arr.get(7));
				if(arr.get(6).equals("1")) {
					mdialUXControlSelectCourseDialogforRockyKr.setValueResrervation(TimeDelayRockyArray[DelayReserveTime]);	
				}
			}
		

			arr.set(4, "0");
	}
	
	
// Wash, rinse and spin rows are clickable when the course allows more than one value; wash shares
// its lock with temperature. Temperature is then unlocked again when the course allows several
// temperatures and rinse or wash is not none or the course is 8. That last part sets only the
// dialog.
void setPopupOptionEnDisableRocky(){
		
		int checkcount = 0;
		
		
		
			int SoilArrayLength = mCurrentCource.getSoilArray().length;
			for(int i = 0; i < SoilArrayLength; i++) {
				if(mCurrentCource.getSoilArray(i)) {
					checkcount++;
				}
			}	
		
			if(checkcount == 1){
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWasher(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(false);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableWasher(false);
					mVoiceControlData.setClickableTemp(false);
				}
				
			}
			else{
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWasher(true);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(true);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableWasher(true);
					mVoiceControlData.setClickableTemp(true);
				}
				
			}
			
			checkcount = 0;
	
			
			
			int RinseArrayLength = mCurrentCource.getRinseArray().length;
			for(int i = 0; i < RinseArrayLength; i++) {
				if(mCurrentCource.getRinseArray(i)) {
					checkcount++;
				}
			}	
		
			if(checkcount == 1){
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableRinse(false);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableRinse(false);
				}
				
			}
			else{
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableRinse(true);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableRinse(true);
				}
			}
			
			checkcount = 0;
			
			int SpinArrayLength = mCurrentCource.getSpinArray().length;
			for(int i = 0; i < SpinArrayLength; i++) {
				if(mCurrentCource.getSpinArray(i)) {
					checkcount++;
				}
			}
			
			if(checkcount == 1){
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableSpin(false);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableSpin(false);
				}
				
			}
			else{
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableSpin(true);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableSpin(true);
				}
			}
			
			checkcount = 0;
			
			int wTempArrayLength = mCurrentCource.getTempArray().length;
			for(int i = 0; i < wTempArrayLength; i++) {
				if(mCurrentCource.getTempArray(i)) {
					checkcount++;
				}
			}	
		
			if(checkcount != 1 && ( (mCurrentCource.getRinseCurrentValue() != 0) || (mCurrentCource.getSoilCurrentValue() != 0) || mCurrentCource.getCourceNameNo() == 8 ))
			{
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(true);
				}
			}
			else{
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(false);
				}
			}
				
		
	}	

	
	
	// Looks up the row views once per inflated row, including nine command slots.
	private ViewHolder createViewHolder(View v) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.ApplianceLayout = (LinearLayout) v.findViewById(R.id.ApplianceLayout);
		viewHolder.UserLayout = (LinearLayout) v.findViewById(R.id.UserLayout);
		viewHolder.possibleCmd = (LinearLayout) v.findViewById(R.id.possibleCmd);
		viewHolder.cmdMsgTxt = new TextView[9];
		viewHolder.Cmd = new LinearLayout[9];
		viewHolder.Cmd[0] = (LinearLayout)v.findViewById(R.id.cmd1);
		viewHolder.Cmd[1] = (LinearLayout)v.findViewById(R.id.cmd2);
		viewHolder.Cmd[2] = (LinearLayout)v.findViewById(R.id.cmd3);
		viewHolder.Cmd[3] = (LinearLayout)v.findViewById(R.id.cmd4);
		viewHolder.Cmd[4] = (LinearLayout)v.findViewById(R.id.cmd5);
		viewHolder.Cmd[5] = (LinearLayout)v.findViewById(R.id.cmd6);
		viewHolder.Cmd[6] = (LinearLayout)v.findViewById(R.id.cmd7);
		viewHolder.Cmd[7] = (LinearLayout)v.findViewById(R.id.cmd8);
		viewHolder.Cmd[8] = (LinearLayout)v.findViewById(R.id.cmd9);
		viewHolder.VoiceMessageTxt = (TextView) v.findViewById(R.id.VoiceMessageTxt);
	
		
		viewHolder.VoiceMessageUserTxt = (TextView) v.findViewById(R.id.VoiceMessageUserTxt);
		viewHolder.cmdTittle = (TextView) v.findViewById(R.id.cmdTittle);
		viewHolder.cmdMsgTxt[0] = (TextView) v.findViewById(R.id.cmdMsgTxt1);	
		viewHolder.cmdMsgTxt[1] = (TextView) v.findViewById(R.id.cmdMsgTxt2);
		viewHolder.cmdMsgTxt[2] = (TextView) v.findViewById(R.id.cmdMsgTxt3);
		viewHolder.cmdMsgTxt[3] = (TextView) v.findViewById(R.id.cmdMsgTxt4);
		viewHolder.cmdMsgTxt[4] = (TextView) v.findViewById(R.id.cmdMsgTxt5);
		viewHolder.cmdMsgTxt[5] = (TextView) v.findViewById(R.id.cmdMsgTxt6);
		viewHolder.cmdMsgTxt[6] = (TextView) v.findViewById(R.id.cmdMsgTxt7);
		viewHolder.cmdMsgTxt[7] = (TextView) v.findViewById(R.id.cmdMsgTxt8);
		viewHolder.cmdMsgTxt[8] = (TextView) v.findViewById(R.id.cmdMsgTxt9);
		
			
		return viewHolder;
	}
	

	
	
	
	// Cached views of one chat row, stored as the row view's tag.
	private static final class ViewHolder {
		private LinearLayout ApplianceLayout;
		private LinearLayout UserLayout;
		private LinearLayout[] Cmd;
		private LinearLayout possibleCmd;
		private TextView VoiceMessageTxt;
		private TextView VoiceMessageUserTxt;
		private TextView cmdTittle;
		private TextView[] cmdMsgTxt;
		

	}
	
	// Presents mVoiceData to the ListView. Appliance entries show their text plus one row per line
	// of the command list; user entries show only their text.
	public class VoiceAdapter extends BaseAdapter{
		private Context mContext;
		private LayoutInflater inflater;
		private ViewHolder mViewHolder;

		public VoiceAdapter(Context context)
		{
			mContext = context;
			inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return mVoiceData.size();
		}

		@Override
		public Object getItem(int position) {
			// The position itself is returned; the data is read from mVoiceData in getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			System.gc();
			View v = convertView;
			CVoiceData temp = mVoiceData.get(position);
			
			// A recycled row reuses its cached holder; a new row is inflated and its holder stored
			// as the tag.
			if(v == null)
			{
				v = inflater.inflate(R.layout.voice_item, parent, false);
				mViewHolder = createViewHolder(v);
			    v.setTag(mViewHolder);
			   
			}
			else
			{
				mViewHolder = (ViewHolder)v.getTag(); 
			}
			
			// Sender 5100 is an appliance entry; any other sender is shown as the user's.
			if(temp.getSenderID() == 5100) // Sender 가 가전기기 일경우
			{
					mViewHolder.ApplianceLayout.setVisibility(View.VISIBLE);
					mViewHolder.UserLayout.setVisibility(View.GONE);
					mViewHolder.VoiceMessageTxt.setText(temp.getMessage()); // 가전기기 Message
					String[] tempPossibleWord = getStringCmd(temp.getPossibleCmdMessage());
					

					// All nine command slots are hidden first, so a recycled row does not keep
					// slots from its last entry.
					for(int i = 0; i < mViewHolder.Cmd.length; i++)
					{
						mViewHolder.Cmd[i].setVisibility(View.GONE);
						
					}
				
				// One slot per line; a list of more than nine lines would index past the nine
				// slots.
				for(int i = 0; i < tempPossibleWord.length; i++)
				{
					mViewHolder.Cmd[i].setVisibility(View.VISIBLE);
					mViewHolder.cmdMsgTxt[i].setText(tempPossibleWord[i].toString());
					
				}	
			}
			else
			{
					mViewHolder.ApplianceLayout.setVisibility(View.GONE);
					mViewHolder.UserLayout.setVisibility(View.VISIBLE);
					mViewHolder.VoiceMessageUserTxt.setText(temp.getMessage());	// User Message
					
			}
			
			return v;
		}
	 
		/**
		 * Splits the command list at newlines. An empty string still gives one empty row.
		 */
		public String[] getStringCmd(String cmd){
			
			String[] temp = cmd.split("\n");
			
			return temp;
			
		}
	
	}
	
	
	
	// Sends mCurrentCource and the arr flags as a start in the background under a progress dialog.
	// On success the flags are cleared; the dialog stays until two start confirmations close it.
	private class AsyncStartCmd extends AsyncTask<Integer, Integer, Void> {	
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();	
    	  		
		}
		
		 @Override       
		protected Void doInBackground(Integer... arg) {
			 
			try {
				// Runs off the UI thread with the course and flags prepared by the question or
				// picker.
				startOperation(mCurrentCource,arr);
			
			} catch (Exception e) {
				System.err.println(e);
				mStartFailed = true;
			}
			
			return null;
		}
		
		@Override   
		protected void onPostExecute(Void result) {
				    	
			super.onPostExecute(result);
			
			// A failed send closes the progress dialog, reports it and keeps the flags.
			if (mStartFailed) {
				mStartFailed = false;
				closeProgressDialog();
				ChangeToClickMode();
				mStartCommand = 0;
				mVoiceHandler.sendEmptyMessage(2003);
				return;
			}
			// A sent start clears every picker flag and sets the saved values in intarr to -1, so
			// the next picker session starts fresh.
			arr.set(0, "0");
	        arr.set(1, "0");
	        arr.set(2, "0");
	        arr.set(3, "0");
	        arr.set(4, "0");
	        arr.set(5, "0");
	        arr.set(6, "0");
	        arr.set(7, "0");
	        arr.set(8, "0");
	        arr.set(10, "0");
	        arr.set(11, "0");
	        arr.set(13, "0");
	        arr.set(14, "0");
	        
	        intarr.set(0, -1);
	        intarr.set(1, -1);
	        intarr.set(2, -1);
	        intarr.set(3, -1);
	        intarr.set(4, 0);
		            
		}
	}
	
}
