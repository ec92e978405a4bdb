/*
 * Waits for NFC tags through foreground dispatch and runs one of two flows, picked by the tag type
 * that SmartNConnectivity reports. In the first flow, a worker thread runs processSmartNFC and
 * myHandler handles the result on the UI thread, retrying failed reads with the saved intent. In
 * the second flow, an AsyncProgress task runs either a diagnosis read or a Wi-Fi payload write
 * (EzConnection), depending on the nfcState that setLayout set from the launch intent. Results
 * open DiagnosisResultAct, show alerts, or start a registration worker whose replies reach
 * mRegistRetunHandler. Lifecycle callbacks use static flags to track home presses and visits to
 * the user guide, stop the guide animation thread, and may log the user out in the background.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CNetworkInfo;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.LoginActivity;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.SmartAccessActivity;
import com.lg.apps.lglaundry.zh.SmartAdaptActivity;
import com.lg.apps.lglaundry.zh.VoiceCommandAct;
import com.lg.apps.lglaundry.zh.core.NFCLoggingData;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;
import com.lge.nfc.util.Helper;

import java.util.List;

/**
 * Acts as its own click listener for the title home and guide buttons. The intent extras
 * "nfc_where_state" and "Contents" fix the mode of an instance when it is created.
 */
public class NfcTaggingAct extends NfcActivity implements View.OnClickListener {
	private final String TAG = "NfcTaggingAct";

	private Button mBtnHome = null;
	private TextView mTxtViewTitle = null;
	private Button mbtnCancel = null;
	private Button mbtnTitleMissed = null;
	private TextView mTxtSubTitle = null;

	/**
	 * Mode that AsyncProgress switches on. A read resets it to STATE_DEFAULT at its start, so tags
	 * arriving mid-read only close the popup. Closing a result or notice dialog sets it back to 2
	 * or 3 so another tag can be tried.
	 */
	private int nfcState = STATE_DEFAULT;
	private static final int STATE_DEFAULT = 0;
	private static final int STATE_COOK_DATA_TRANSFER = 1;

	/**
	 * Values of the NFC_WHERE_STATE extra. setLayout acts on 2 and 3; any other value only sets
	 * the title and leaves nfcState at STATE_DEFAULT.
	 */
	public static final int STATE_NFC_DIAGNOSIS = 2;
	public static final int STATE_NFC_EZ_CONNECTION = 3;
	public static final int STATE_NFC_COURSE_DOWNLOAD = 7;
	public static final int STATE_NFC_COURSE_DOWNLOAD_DETAIL = 8;
	public static final int STATE_NFC_ONETOUCH_DETAIL = 9;

	private static final int STATE_WASHING_COURSE_SETTING = 4;
	private static final int STATE_WASHING_COURSE_DOWNLOAD = 5;
	private static final int STATE_POPUP = 6;

	public static final String NFC_WHERE_STATE = "nfc_where_state";
	/**
	 * Static, so the value is shared by every instance; it is null when the launch intent lacks
	 * "where_tagon_menu".
	 */
	public static String where_tagon_diagnosis;

	/**
	 * Tag from the latest NFC intent. It is read on the AsyncProgress worker thread after being
	 * set on the UI thread.
	 */
	private Tag tagFromIntent = null;

	/**
	 * Set when the guide button opens the help list. On return, onRestart restarts the spot
	 * animation instead of going home, and onStop skips the logout while it is set.
	 */
	static boolean mIsPressUserguide = false;
	/**
	 * Set by onUserLeaveHint and cleared by onRestart or onStop. When it is set without a guide
	 * visit, onStop logs out and onRestart returns to IntroAct.
	 */
	public static boolean mIsPressHomeKey = false;

	/**
	 * Set by onStop when the top task activity has the Intro class name. onRestart kills the
	 * process only when that name is on top and this flag is still false, then clears the flag.
	 */
	static boolean mChkBackground = false;

	private EzConnection ezCon = null;
	Handler myHandler;

	/**
	 * First byte of the Wi-Fi payload built by makingEzConnectData; changeApSecurityToInt picks
	 * one of these from the security string.
	 */
	private final int WEP = 0;
	private final int WPA = 1;
	private final int WPA2 = 2;
	private final int OPEN = 3;

	private ViewFlipper flipper = null;
	/**
	 * Countdown length in milliseconds used by startAniGuide before the flipper stops.
	 */
	private int endTime = 0;

	/**
	 * From the "Contents" extra (default 0) and passed to setEnvironment. connectActivity opens
	 * results only when it is 103, and it is reset to 0 after a successful transfer.
	 */
	private int request_Contents = 0;
	private byte[] contents_data = null;

	/**
	 * Keeps at most one processSmartNFC worker running. It is set before the thread starts and
	 * cleared by myHandler for every outcome and by the unsupported-tag branch.
	 */
	private boolean bCheckProcess = false;
	private boolean nfcDiagState;
	/**
	 * Replaced by the array getNFCDiagnosis returns; switchResult uses its length to choose the
	 * diagnosis type.
	 */
	private byte[] nfcDiagData;

	Thread myThread = null;
	SmartNConnectivity smartN;
	/**
	 * Written on the worker thread and read by myHandler after the worker's message arrives, so
	 * the message send orders the two.
	 */
	ResultState m_eRet;
	/**
	 * Built once in setLayout in EZ mode and handed to EzConnect; it stays null if the security
	 * type is unknown.
	 */
	private byte[] writeMegWifiData;
	PopupNfcSend popup_nfc_send;

	/**
	 * Counts automatic retries of a failed transfer. 0 marks a fresh tag, so onNewIntent shows the
	 * popup only then. The value 11 forces the give-up branch in myHandler.
	 */
	protected int mFailRetryCounter = 0;

	private Vibrator nfcVibrator = null;

	private final int HANDLER_MESSAGE_SUCCESS = 0;
	/**
	 * arg1 marker telling myHandler to show the app-guide dialog instead of opening results.
	 */
	private final int HANDLER_ARGUMENT_SUPPORT_NUTS = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		NFCMenuActivity.mIsPressHomeKey = false;
		NFCProductSettingAct.mIsPressHomeKey = false;
		SmartDiagnosis.mIsPressHomeKey = false;

		setContentView(R.layout.nfcgetproductinfoactivity);

		mTxtViewTitle = (TextView) findViewById(R.id.txtTitle);
		mTxtSubTitle = (TextView) findViewById(R.id.textView1);
		// Must run after both title views are found because it sets their text. In EZ mode it may
		// call finish().
		setLayout();

		mBtnHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mBtnHome.setOnClickListener(this);
		mbtnTitleMissed.setOnClickListener(this);

		popup_nfc_send = new PopupNfcSend(this);
		request_Contents = getIntent().getIntExtra("Contents", 0);
		System.out.println("requestContents..." + request_Contents);

		setNFCGuideInit();

		mAdapter = NfcAdapter.getDefaultAdapter(this);

		// Reopens this same activity with SINGLE_TOP, so tag intents arrive in onNewIntent on the
		// running instance instead of creating a new one.
		mPendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		// Only ACTION_TECH_DISCOVERED is dispatched. In the tech lists, the outer array is OR and
		// each inner array is AND, so a tag matches if it supports NfcV or NfcF.
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
		mFilters = new IntentFilter[] { ndef, };
		mTechLists = new String[][] { new String[] { NfcV.class.getName() }, new String[] { NfcF.class.getName() } };

		// With NFC switched off, a modal alert is shown. The back key is swallowed, so the only
		// exit is OK, which opens the wireless settings screen.
		if (!mAdapter.isEnabled()) {
			AlertDialog.Builder ad = new AlertDialog.Builder(NfcTaggingAct.this);
			ad.setTitle("Connection Error");
			ad.setMessage("설정에서 NFC을 ON 해주세요.");

			ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					closeAlertDlg();
					Intent settingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					startActivity(settingsIntent);
				}
			});

			ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity",
								" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}

					return false;
				}
			});

			ShowAlertDlg(ad);
		}

		// Starts as a 200-byte zero buffer until a diagnosis read replaces it.
		nfcDiagData = new byte[200];
		for (int i = 0; i < nfcDiagData.length; i++)
			nfcDiagData[i] = 0;

		nfcVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Created on the main thread, so handleMessage runs on the UI thread. It gets the worker's
		// result message plus the empty message it sends to itself when retry time runs out.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (m_eRet == ResultState.OK) {
					PopupNfcSend.setComplete();
					popup_nfc_send.cancel();

					if (msg.arg1 == HANDLER_ARGUMENT_SUPPORT_NUTS) {
						// Sets nfcState to the STATE_POPUP value while the dialog is up; the close
						// button returns it to STATE_DEFAULT.
						nfcState = 6;
						AlertDialog.Builder builder = new AlertDialog.Builder(NfcTaggingAct.this);
						builder.setTitle(R.string.txt_notify);
						builder.setMessage(R.string.txt_nuts_guide);
						builder.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								nfcState = 0;
								closeAlertDlg();

								// getLaunchIntentForPackage returns null when the package is not
								// installed. In that case the store listing opens only if the
								// isGoPlayStore resource is true; otherwise nothing happens.
								Intent isInstall = getPackageManager().getLaunchIntentForPackage("com.lgeha.nuts");

								if (isInstall != null) {
									startActivity(isInstall);
								} else {
									boolean bGoPlayStore = getResources().getBoolean(R.bool.isGoPlayStore);
									if (bGoPlayStore) {
										Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
										marketLaunch.setData(Uri.parse("market://details?id=com.lgeha.nuts"));
										startActivity(marketLaunch);
									}
								}
							}
						});
						builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									return true;
								}
								return false;
							}
						});
						builder.create();
						ShowAlertDlg(builder);
					} else {
						// connectActivity reads request_Contents, so the reset to 0 has to come
						// after this call.
						connectActivity(smartN);
						finish();
						request_Contents = 0;
					}
				} else if (m_eRet == ResultState.TAG_LOST || m_eRet == ResultState.EXCEPTION_FAIL
						|| m_eRet == ResultState.CRC_MISMATCH || m_eRet == ResultState.RESPONSE_FAIL) {
					DebugLog.e("TagGuideAct", "mFailRetryCounter : " + mFailRetryCounter);

					bCheckProcess = false;

					// Retries while fewer than 10 retries have run and getTimerTime is below 3 *
					// 1000. For example, the fourth failure at 1200 makes the counter 4 and reruns
					// MyOnNewIntent on the saved intent. Once the time reaches 3000, the counter
					// jumps to 11 and an empty message re-enters this handler. m_eRet is
					// unchanged, so that pass takes the give-up branch.
					if (mFailRetryCounter < 10) {
						if (getTimerTime() < 3 * 1000) {
							mFailRetryCounter++;
							MyOnNewIntent(mIntentFromNFC);
							return;
						} else {
							mFailRetryCounter = 11;
							myHandler.sendEmptyMessage(0);
							return;
						}
					} else { // mFailRetryCounter >= 10
						// Give-up path: closes the popup and shows nfc_msg_02; OK finishes the
						// activity. The back key cannot dismiss it.
						popup_nfc_send.cancel();

						nfcState = 6;
						AlertDialog.Builder ad = new AlertDialog.Builder(NfcTaggingAct.this);
						ad.setTitle(R.string.txt_notify);
						ad.setMessage(R.string.nfc_msg_02);

						ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = 0;
								closeAlertDlg();
								finish();
							}
						});

						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("SmartAccessActivity",
											" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									return true;
								}

								return false;
							}
						});

						ShowAlertDlg(ad);
					}
				} else if (m_eRet == ResultState.NO_HISTORY) {
					popup_nfc_send.cancel();
					Toast.makeText(NfcTaggingAct.this, getString(R.string.common_diagnosis_no_error), Toast.LENGTH_LONG)
							.show();
					finish();
				} else {
					// Any other ResultState shows its enum name in a toast and ends the activity.
					popup_nfc_send.cancel();
					Toast.makeText(NfcTaggingAct.this, m_eRet.toString(), Toast.LENGTH_LONG).show();
					finish();
				}

				// Reached by every non-retry outcome, so a later tag can start a new worker.
				bCheckProcess = false;
			}// handleMessage()
		};// Handler
	}

	/**
	 * Saved so myHandler can rerun MyOnNewIntent on the same intent when it retries.
	 */
	protected Intent mIntentFromNFC;

	/**
	 * Reads "isDatabase" from the private NFCInfo preferences (default false) and picks text index
	 * 3 when true, 4 when false; indexes 0 to 2 are not used here. It adds one inflated page to
	 * the flipper and starts the spot thread on that page's guide view.
	 */
	public void setNFCGuideInit() {
		SharedPreferences sprefForCheckDB = getSharedPreferences("NFCInfo", Context.MODE_PRIVATE);
		boolean isDatabase = sprefForCheckDB.getBoolean("isDatabase", false);

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		flipper = (ViewFlipper) NfcTaggingAct.this.findViewById(R.id.viewFlipper_guide_image);

		int textRes[] = { R.string.txt_nfc_tagon_coursedownload_text1, R.string.txt_nfc_tagon_coursedownload_text2,
				R.string.txt_nfc_tagon_coursedownload_text3, R.string.txt_nfc_tagon_coursedownload_text_position_in_db,
				R.string.txt_nfc_tagon_coursedownload_text_position_out_db };

		View view = inflater.inflate(R.layout.jm_nfcguide_inner_view_custom, flipper, false);
		TextView textview = (TextView) view.findViewById(R.id.customtextView_guide_innerview);
		if (isDatabase) {
			textview.setText(textRes[3]);
		} else {
			textview.setText(textRes[4]);
		}

		flipper.addView(view);

		NFCguideview = (NFCPositionGuideView) view.findViewById(R.id.customImageView_guide_innerview);

		// A Thread can be started only once. onStop drops the reference after joining, so this
		// method or onRestart builds a new thread the next time.
		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread();
		}

		mSpotThread.ready();
		mSpotThread.start();
	}

	/**
	 * Assigned in setNFCGuideInit before the spot thread starts; the thread's loop calls
	 * changeSpotImg on it.
	 */
	NFCPositionGuideView NFCguideview;

	/**
	 * Flips pages every 1000 ms and stops after endTime ms via the CountDownTimer. If the flipper
	 * is null, it only logs.
	 */
	public void startAniGuide() {
		if (flipper != null) {
			DebugLog.e("NFCTest", "IN!!!!!!!!!!!!!!!!!!!!");
			flipper.setFlipInterval(1000);
			flipper.setAutoStart(true);
			flipper.startFlipping();

			CountDownTimer timer = new CountDownTimer(endTime, 1000) {
				public void onTick(long millisUntilFinished) {
					DebugLog.i("SecondActivity", "flipper.getDisplayedChild() : " + flipper.getDisplayedChild());
				}

				public void onFinish() {
					flipper.stopFlipping();
				}
			};
			timer.start();

		} else {
			DebugLog.e("NFCTest", "OUT!!!!!!!!!!!!!!!!!!!!");
		}
	}

	/**
	 * Runs while isStart is true, posting one image change every 500 ms. Call ready() before
	 * start(); stop it with end() and then join(). An interrupted sleep ends the loop through the
	 * catch.
	 */
	public class startSpotAniThread extends Thread {
		boolean isStart = false;

		public void run() {
			super.run();

			int count = 0;
			try {
				while (isStart) {

					// View changes must run on the UI thread, so the update is posted rather than
					// called from this worker.
					NFCguideview.post(new Runnable() {
						public void run() {
							NFCguideview.changeSpotImg();
						}
					});

					sleep(500);
					count++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * If this is not called before start(), the loop condition is false at once and run()
		 * returns immediately.
		 */
		public void ready() {
			isStart = true;
		}

		public void end() {
			isStart = false;
		}
	}

	startSpotAniThread mSpotThread;

	/**
	 * Maps 1 to 4 to fixed screens. 5 and any other value, such as the -1 passed by the
	 * registration handler, give IntroAct with CLEAR_TOP. Each Intent is built on IntroAct's
	 * global context, not this activity.
	 */
	private Intent ComeActivityIntent(int index) {
		Intent activityIntent = null;

		switch (index) {
		case 1:
			activityIntent = new Intent(IntroAct.getGlobalContext(), SmartAccessActivity.class);
			break;

		case 2:
			activityIntent = new Intent(IntroAct.getGlobalContext(), SmartAdaptActivity.class);
			break;

		case 3:
			activityIntent = new Intent(IntroAct.getGlobalContext(), SmartDiagnosis.class);
			break;

		case 4:
			activityIntent = new Intent(IntroAct.getGlobalContext(), VoiceCommandAct.class);
			break;

		case 5:
			activityIntent = new Intent(IntroAct.getGlobalContext(), IntroAct.class);
			activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			break;

		default:
			activityIntent = new Intent(IntroAct.getGlobalContext(), IntroAct.class);
			activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			break;
		}

		return activityIntent;
	}

	private NfcAdapter mAdapter;
	private PendingIntent mPendingIntent;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;

	/**
	 * Foreground dispatch must be turned off before the activity leaves the foreground; it is
	 * turned on again in onResume.
	 */
	@Override
	public void onPause() {
		DebugLog.i("NFCappsActivity.java", "ON PAUSE NFC APPS ACTIVITY");
		super.onPause();

		if (mAdapter != null) {
			mAdapter.disableForegroundDispatch(this);
		}
	}

	/**
	 * Rebuilds the pending intent and enables dispatch with the filters and tech lists from
	 * onCreate. This is skipped when no adapter was found.
	 */
	@Override
	public void onResume() {
		super.onResume();
		DebugLog.d("NFCappsActivity.java", "ON RESUME NFC APPS ACTIVITY");
		mPendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		if (mAdapter != null) {
			mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public static void setWhereView(String string) {
		where_tagon_diagnosis = string;
	}

	/**
	 * Reads NFC_WHERE_STATE, which defaults to diagnosis when absent. EZ mode needs the AP name
	 * and security, plus a password unless the security is "OPEN". finish() only schedules the
	 * close, so after a missing password the code still builds the payload with a null password.
	 */
	public void setLayout() {
		final int intent_enter_state = getIntent().getIntExtra(NFC_WHERE_STATE, STATE_NFC_DIAGNOSIS);
		final String whereViewStr = getIntent().getStringExtra("where_tagon_menu");
		setWhereView(whereViewStr);

		switch (intent_enter_state) {
		case STATE_NFC_DIAGNOSIS:
			mTxtViewTitle.setText(R.string.KR_NFC_diagnosis_title);
			nfcState = STATE_NFC_DIAGNOSIS;

			break;

		case STATE_NFC_EZ_CONNECTION:
			mTxtSubTitle.setVisibility(View.VISIBLE);
			mTxtViewTitle.setText(R.string.KR_NFC_EzConnect_title);
			nfcState = STATE_NFC_EZ_CONNECTION;

			if (CNetworkInfo.AP_NAME == null || CNetworkInfo.AP_SECURITY == null) {
				DebugLog.d("NfcTaggingAct", "AP NAME or AP SECURITY is NULL");
				finish();
			} else {
				if ((CNetworkInfo.AP_SECURITY.equals("OPEN")) == false) {
					if (CNetworkInfo.AP_PASSWORD == null) {
						DebugLog.d("NfcTaggingAct", "AP PASS is NULL");
						finish();
					}

					DebugLog.d("NfcTaggingAct", "AP NAME : " + CNetworkInfo.AP_NAME + "AP SECURITY : "
							+ CNetworkInfo.AP_SECURITY);
				} else {
					DebugLog.d("NfcTaggingAct",
							"AP NAME : " + CNetworkInfo.AP_NAME + "AP SECURITY : " + CNetworkInfo.AP_SECURITY);
				}

				// An unknown security string gives -1, and the payload field stays null.
				int wifi_type_temp = changeApSecurityToInt(CNetworkInfo.AP_SECURITY);
				if (wifi_type_temp != -1)
					writeMegWifiData = makingEzConnectData(wifi_type_temp, CNetworkInfo.AP_NAME,
							CNetworkInfo.AP_PASSWORD);
				else
					DebugLog.d("NfcTaggingAct", "wifi_type_temp is -1 : Security change INT fail");
			}

			break;

		default:
			mTxtViewTitle.setText(R.string.KR_NFC_diagnosis_title);
			break;
		}
	}

	/**
	 * Expects a non-null string, since equals is called on it. For example, "WPA_PSK" gives WPA
	 * (1), "WPA_EAP" gives the WPA2 constant (2), and any unmatched string gives -1.
	 */
	public int changeApSecurityToInt(String ap_security) {
		int wifi_type_temp;

		if (ap_security.equals("OPEN"))
			wifi_type_temp = OPEN;
		else if (ap_security.equals("WPA_PSK"))
			wifi_type_temp = WPA;
		else if (ap_security.equals("WPA_EAP"))
			wifi_type_temp = WPA2;
		else if (ap_security.equals("WEP"))
			wifi_type_temp = WEP;
		else
			wifi_type_temp = -1;

		return wifi_type_temp;
	}

	@Override
	public void onClick(View v) {
		int clickedViewId = v.getId();

		switch (clickedViewId) {
		case R.id.btnTitleHome:
			Intent intent3 = new Intent(getBaseContext(), IntroAct.class);
			intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			if (IntroAct.inteapp) {
				startActivityForResult(intent3, 1);
			} else {
				startActivity(intent3);
			}
			break;

		case R.id.btnTitleMissed:
			mIsPressUserguide = true;

			Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
			intent.putExtra("call_nfc_help_activity", 5);

			if (IntroAct.inteapp) {
				startActivityForResult(intent, 1);
			} else {
				startActivity(intent);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent paramIntent) {
		super.onNewIntent(paramIntent);
		DebugLog.i(TAG, " 1. onNewIntent");

		if (mFailRetryCounter == 0) {
			popup_nfc_send.show();
			popup_nfc_send.setCancelable(false);
			PopupNfcSend.progressBar.setProgress(0);

			PopupNfcSend.progressTitle.setText(R.string.KR_NFC_diagnosis_title);
			PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
		}

		MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);
		ok_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		ok_sound.start();

		nfcVibrator.vibrate(200);

		tagFromIntent = paramIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		mIntentFromNFC = paramIntent;

		MyOnNewIntent(mIntentFromNFC);
	}

	// Handles the tag according to the type reported by SmartNConnectivity (-1: not supported)
	private synchronized void MyOnNewIntent(Intent paramIntent) {
		String mNfcActionType = null;

		DebugLog.i(TAG, " 2. MyOnNewIntent");

		smartN = SmartNConnectivity.getInstance();
		int tagType = smartN.getTagType(paramIntent);

		DebugLog.i(TAG, " 2. MyOnNewIntent tagType = " + tagType);

		if (tagType == -1) {
			bCheckProcess = false;
			popup_nfc_send.cancel();
			Toast.makeText(this, "TAG_TYPE_NOTSUPPORT", Toast.LENGTH_SHORT).show();
		} else if (tagType == 8) {

			DebugLog.i(TAG, " 2. MyOnNewIntent request_Contents = " + request_Contents);

			// If setEnvironment rejects the intent, the popup is closed and nothing runs. If a
			// worker is already running, the tag is ignored and the popup stays.
			if (smartN.setEnvironment(paramIntent, getApplicationContext(), request_Contents)) {
				if (!bCheckProcess) {
					bCheckProcess = true;
					myThread = new Thread() {
						public void run() {
							m_eRet = ResultState.FAIL; // Default

							m_eRet = smartN.processSmartNFC(contents_data);
							DebugLog.i(TAG, "m_eRet = " + m_eRet);

							Message msg = myHandler.obtainMessage();
							msg.what = HANDLER_MESSAGE_SUCCESS;

							if (m_eRet == ResultState.OK) {
								// When Common.isSupportNuts accepts the model name from smartN,
								// arg1 is set so myHandler shows the app-guide dialog instead of
								// opening results.
								if (Common.isSupportNuts(smartN.getModelName())) {
									msg.arg1 = HANDLER_ARGUMENT_SUPPORT_NUTS;
								}
							}
							myHandler.sendMessage(msg);
						}
					};
					myThread.start();
				}
			} else {
				popup_nfc_send.cancel();
			}
		} else if (tagType == 9) {
			// This branch only acts on ACTION_TECH_DISCOVERED. While nfcState is STATE_DEFAULT,
			// that is during a read or before a mode is set, it just closes the popup.
			mNfcActionType = paramIntent.getAction();

			if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(mNfcActionType)) {
				DebugLog.i(TAG, "nfcState =" + nfcState);
				if (nfcState != STATE_DEFAULT) {
					tagFromIntent = paramIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

					mAsync = new AsyncProgress();
					mAsync.execute();
				} else {
					popup_nfc_send.cancel();
				}
			}
		}
	}

	/**
	 * Simple notice dialog with a close button. The back key is swallowed, and a failure to build
	 * or show the dialog is only logged.
	 */
	void showAlert(String title_, String message_) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(NfcTaggingAct.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity",
								" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}

					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
		} catch (Exception e1) {
			DebugLog.e("Exception - alert", e1.toString());
		}
	}

	/**
	 * Sets nfcState to 0 as soon as the dialog shows, then to state when it is closed. Tags that
	 * arrive while it is open are ignored; closing re-arms the given mode, 2 or 3.
	 */
	void showAlert(String title_, String message_, final int state) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(NfcTaggingAct.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					nfcState = state;
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity",
								" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}

					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
			nfcState = 0;
		} catch (Exception e1) {
			DebugLog.e("Exception - alert", e1.toString());
		}
	}

	/**
	 * Layout: [type][0x01][ssid length][ssid][password length][password]. Example: WPA, "ab",
	 * "xyz" gives size 3+2+1+3=9 and {1,1,2,'a','b',3,'x','y','z'}. Lengths are cast to byte, so
	 * values above 127 read as negative and values above 255 wrap. getBytes uses the platform
	 * default charset.
	 */
	public byte[] makingEzConnectData(int wifi_type, String str_ssid, String str_pw) {
		DebugLog.d("NfcTaggingAct", "makingEzConnectData() wifi_type : " + wifi_type);
		DebugLog.d("NfcTaggingAct", "makingEzConnectData() str_ssid : " + str_ssid);
		DebugLog.d("NfcTaggingAct", "makingEzConnectData() str_pw : " + (str_pw == null ? "null" : "****"));

		byte[] arr_ssid = str_ssid.getBytes();
		byte[] arr_pw;

		// A null password is replaced by the bytes Helper.ConvertIntTo2bytesHexaFormat(0) returns,
		// and the length byte holds their count.
		if (str_pw == null) {
			arr_pw = Helper.ConvertIntTo2bytesHexaFormat(0);
		} else {
			arr_pw = str_pw.getBytes();
		}

		byte[] dataheader = new byte[3];
		dataheader[0] = (byte) wifi_type;
		dataheader[1] = 0x01;
		dataheader[2] = (byte) arr_ssid.length;

		// header, SSID, password length byte, password
		int datasize = dataheader.length + arr_ssid.length + 1 + arr_pw.length;
		// This local array shadows the field of the same name; setLayout stores the returned array
		// in the field.
		byte[] writeMegWifiData = new byte[datasize];

		for (int i = 0; i < writeMegWifiData.length; i++) {
			if (i <= 2)
				writeMegWifiData[i] = dataheader[i];
			else if (i > 2 && i < (dataheader.length + arr_ssid.length))
				writeMegWifiData[i] = arr_ssid[i - 3];
			else if (i == (dataheader.length + arr_ssid.length))
				writeMegWifiData[i] = (byte) arr_pw.length;
			else if (i > (dataheader.length + arr_ssid.length) && i <= (datasize))
				writeMegWifiData[i] = arr_pw[i - (dataheader.length + arr_ssid.length + 1)];
		}

		for (int i = 0; i < writeMegWifiData.length; i++) {
			DebugLog.d("NfcTaggingAct", "makingEzConnectData() return : " + writeMegWifiData[i]);
		}

		return writeMegWifiData;
	}

	/**
	 * The last started read task; onStop cancels it.
	 */
	AsyncProgress mAsync;

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
		if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && IntroAct.mbIsView == false) {
			mIsPressHomeKey = true;
		}
	}

	@Override
	protected void onRestart() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;

		String topactivityname = topActivity.getClassName();

		if (topactivityname.equals("com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
		}

		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart()");
		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart() mIsPressHomeKey :" + mIsPressHomeKey);

		if (mIsPressUserguide) {
			mIsPressUserguide = false;
			mIsPressHomeKey = false;

			if (mSpotThread == null) {
				mSpotThread = new startSpotAniThread();
			}

			mSpotThread.ready();
			mSpotThread.start();

		} else if (mIsPressHomeKey) {
			mIsPressHomeKey = false;

			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		super.onRestart();

		if (topactivityname.equals("com.lg.apps.lglaundry.Intro") && !mChkBackground) {
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		mChkBackground = false;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		cancelThread();
	}

	protected void cancelThread() {
		mFailRetryCounter = 11;
	}

	@Override
	protected void onStop() {
		DebugLog.e("NFCMenu onStop()", "NFCMenu onStop()");

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;

		if (topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")) {
			DebugLog.e("Access onStop()", "Access onStop() - mPressHomekey");
			mIsPressHomeKey = false;

			mChkBackground = true;
		}

		if (mSpotThread != null) {
			try {
				mSpotThread.end();
				mSpotThread.join();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mSpotThread = null;
		}

		if (mAsync != null) {
			mAsync.cancel(true);
		}

		DebugLog.d("NFCMenu onStop()", "mIsPressHomeKey :" + mIsPressHomeKey);
		DebugLog.d("NFCMenu onStop()", "mIsPressUserguide :" + mIsPressUserguide);

		if (mIsPressHomeKey && mIsPressUserguide == false) {
			if (IntroAct.inteapp) {
				IsLogin.mIsLogin = false;

				DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp=" + IntroAct.inteapp);

				setResult(10);

				finish();

				mIsPressHomeKey = false;
			} else {
				AsyncNFCLogout mAsync = new AsyncNFCLogout();
				mAsync.execute();
			}
		}

		super.onStop();
	}

	/**
	 * Only one alert is tracked, and nulling it lets ShowAlertDlg know nothing is open.
	 */
	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * If a dialog is open, it is dismissed before the builder passed in is shown.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null)
			closeAlertDlg();

		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	private AlertDialog mAlertDlg = null;

	NFCProgressDialog mNFCprogressdialog;
	private ProgressDialog mProgressdialog;

	/**
	 * Reuses an existing dialog, so msg is applied only when a new one is created. The back key is
	 * swallowed, so only closeProgress removes it.
	 */
	void creatProgress(String msg) {
		if (mNFCprogressdialog == null)
			mNFCprogressdialog = new NFCProgressDialog.Builder(this, msg).create();

		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}

				return false;
			}
		});

		mNFCprogressdialog.setCanceledOnTouchOutside(false);
		mNFCprogressdialog.show();
	}

	/**
	 * Nulls both references so the null check in switchResult's case 21 creates a new dialog next
	 * time.
	 */
	void closeProgress() {
		if (mNFCprogressdialog != null) {
			mNFCprogressdialog.dismiss();
			mNFCprogressdialog = null;
		}

		if (mProgressdialog != null) {
			mProgressdialog.dismiss();
			mProgressdialog = null;
		}
	}

	/**
	 * doInBackground runs on a worker thread, picks the flow from nfcState and resets it to
	 * STATE_DEFAULT first. If onStop cancels the task, AsyncTask calls onCancelled instead of
	 * onPostExecute, so no result dialog appears.
	 */
	private class AsyncProgress extends AsyncTask<Integer, Integer, Void> {
		String resultDialog_Title = "";
		String resultDialog_Contents = "";
		String resultDialog_Data = "";
		int mResultState;

		@Override
		protected void onPreExecute() {
			DebugLog.d("NfcTaggingAct", "Execute onPreExecute()");
		}

		@Override
		protected Void doInBackground(Integer... params) {
			boolean result;

			DebugLog.d("NfcTaggingAct", "Execute doInBackground()");

			switch (nfcState) {
			case STATE_NFC_DIAGNOSIS:
				nfcState = STATE_DEFAULT;
				NFCDiagnosis nfcDiag = new NFCDiagnosis(NfcTaggingAct.this);
				nfcDiagData = nfcDiag.getNFCDiagnosis(tagFromIntent);

				resultDialog_Title = nfcDiag.getTltle();
				resultDialog_Contents = nfcDiag.getContents();

				// The isCancelled checks skip the remaining conversions once the task is
				// cancelled; mResultState then stays 0 and switchResult does nothing.
				if (!isCancelled()) {
					resultDialog_Data = Helper.ConvertHexByteArrayToString(nfcDiagData);

					if (!isCancelled()) {
						mResultState = nfcDiag.getResultSate();
					}
				}

				break;

			case STATE_NFC_EZ_CONNECTION:
				nfcState = STATE_DEFAULT;

				if (ezCon == null) {
					ezCon = new EzConnection(NfcTaggingAct.this);
				}

				// Writes the Wi-Fi payload built in setLayout to the tag; the boolean result
				// decides whether getFinalData is converted for logging.
				result = ezCon.EzConnect(tagFromIntent, writeMegWifiData);

				if (!isCancelled()) {
					resultDialog_Title = ezCon.getTltle();
					resultDialog_Contents = ezCon.getContents();
					mResultState = ezCon.getResultSate();

					if (!isCancelled()) {
						if (result == true) {
							resultDialog_Data = Helper.ConvertHexByteArrayToString(ezCon.getFinalData());
						} else {
							resultDialog_Data = "No Data";
						}
					}
				}

				break;

			default:
				break;
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				DebugLog.d("NfcTaggingAct", "Execute onPostExecute()");

				// Runs on the UI thread: marks the popup complete and closes it, plays the
				// recognition sound, then dispatches on mResultState.
				PopupNfcSend.setComplete();

				popup_nfc_send.cancel();

				MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.recog_sound);
				ok_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				ok_sound.start();

				switchResult();
				DebugLog.d("NfcTaggingAct", resultDialog_Contents + "/" + resultDialog_Data);

				// switchResult's case 21 reads ezCon before this point. Clearing it afterwards
				// makes the next EZ tag build a fresh EzConnection.
				ezCon = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * mResultState - 11 : diagnosis success, 12 / 13 : diagnosis failure,
		 * 21 : Ez connection success, 22 / 23 : Ez connection failure
		 * */
		public void switchResult() {
			// Error codes show an alert that restores state 2 (diagnosis) or 3 (EZ). Code 11 logs
			// the data and opens results: 66 bytes gives type 3, any other length such as 200
			// gives type 5. Code 21 copies device details and starts registration.
			DebugLog.d("NfcTaggingAct", "switchResult() : mResultState => " + mResultState);
			switch (mResultState) {
			case 11: // suc Diagnosis
				NFCLoggingData contentsData = new NFCLoggingData();
				contentsData.setDiagData(NFCRepository.m_modelName.trim(), nfcDiagData);

				nfcState = STATE_NFC_DIAGNOSIS;

				Intent intent = new Intent(NfcTaggingAct.this, DiagnosisResultAct.class);
				intent.putExtra("diag_result_data", nfcDiagData);

				// diagnosis type by data length
				if (nfcDiagData.length == 66)
					intent.putExtra("nfc_diag_type", 3);
				else
					intent.putExtra("nfc_diag_type", 5);

				if (IntroAct.inteapp) {
					startActivityForResult(intent, 1);
				} else {
					startActivity(intent);
				}

				finish();
				break;

			case 12:
				showAlert(getString(R.string.txt_notify),
						getString(R.string.common_NFC_diagonosis_nfc_err_not_read_data), 2);
				break;

			case 13:
				showAlert(getString(R.string.txt_notify),
						getString(R.string.common_NFC_diagonosis_nfc_err_not_support_product), 2);
				break;

			case 21:
				// Shows the registering dialog unless a progress dialog already exists, in which
				// case it closes that one instead.
				if (mProgressdialog == null && mNFCprogressdialog == null) {
					creatProgress(getString(R.string.kr_nfc_being_regist));
				} else {
					closeProgress();
				}

				if (ezCon != null) {
					// Copies the identifiers reported by EzConnection into the static CDeviceInfo
					// fields before registration starts.
					CDeviceInfo.DEVICE_UUID = ezCon.getDeviceID();

					CDeviceInfo.DEVICE_MODEL_NAME = ezCon.getModelName();
					CDeviceInfo.DEVICE_TYPE = ezCon.getDeviceType();
					CDeviceInfo.DEVICE_COUNTRY_CODE = ezCon.getCountryCode();

					CDeviceInfo.DEVICE_FW_VER = ezCon.getFWver();
				}

				// The worker reports back through mRegistRetunHandler, whose codes 17 to 20 and 44
				// pick the dialog shown.
				NFCWorkerRegistraion regWorker = new NFCWorkerRegistraion();
				regWorker.SetData(mRegistRetunHandler);
				regWorker.start();

				break;

			case 22:
				showAlert(getString(R.string.txt_notify),
						getString(R.string.common_NFC_diagonosis_nfc_err_not_read_data), 3);
				break;

			case 23:
				showAlert(getString(R.string.txt_notify),
						getString(R.string.common_NFC_diagonosis_nfc_err_not_support_product), 3);
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Closes any progress dialog first, so codes that show nothing still clear the registering
	 * dialog. 17 and 18 mark the product complete; 18 and 19 return to IntroAct; 20 and 44 re-arm
	 * EZ mode for another tag.
	 */
	Handler mRegistRetunHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			DebugLog.e("NfcTaggingAct", "mRegistRetunHandler.. " + msg.what);
			closeProgress();

			switch (msg.what) {

			case 17:
				AlertDialog.Builder ad = new AlertDialog.Builder(NfcTaggingAct.this);
				ad.setTitle(R.string.retry_wifimode_title);
				ad.setMessage(R.string.common_NFC_Ez_connect_complete);
				ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						IsLogin.setProductComplete(true);

						// Target screen comes from LoginActivity.miActIndex through
						// ComeActivityIntent; an unmapped index falls back to IntroAct.
						Intent i = ComeActivityIntent(LoginActivity.miActIndex);

						closeAlertDlg();

						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						if (IntroAct.inteapp) {
							startActivityForResult(i, 1);
						} else {
							startActivity(i);
						}
					}
				});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity",
									" ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}

						return false;
					}
				});
				ShowAlertDlg(ad);
				break;

			case 18:
				AlertDialog.Builder adAlready = new AlertDialog.Builder(NfcTaggingAct.this);
				adAlready.setTitle(R.string.txt_notify);
				adAlready.setMessage(R.string.already_reg);
				adAlready.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						closeAlertDlg();

						IsLogin.setProductComplete(true);

						Intent i = ComeActivityIntent(-1);

						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						startActivity(i);
					}
				});
				ShowAlertDlg(adAlready);
				break;

			case 19:
				AlertDialog.Builder adFail = new AlertDialog.Builder(NfcTaggingAct.this);
				adFail.setTitle(R.string.txt_notify);
				adFail.setMessage(R.string.common_NFC_Ez_connect_Fail);
				adFail.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						closeAlertDlg();

						Intent i = ComeActivityIntent(-1);

						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);

						finish();
					}
				});
				ShowAlertDlg(adFail);
				break;

			case 20:
			case 44:
				AlertDialog.Builder adNotify = new AlertDialog.Builder(NfcTaggingAct.this);
				adNotify.setTitle(R.string.txt_notify);
				adNotify.setMessage(R.string.nfc_msg_03);
				adNotify.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						closeAlertDlg();
						nfcState = STATE_NFC_EZ_CONNECTION;
					}
				});
				ShowAlertDlg(adNotify);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Acts only when request_Contents is 103. For any other value nothing opens, and myHandler
	 * still finishes the activity right after this call.
	 */
	private void connectActivity(SmartNConnectivity smartN) {
		if (request_Contents == 103) {
			// Diagnosis 로그
			NFCLoggingData contentsData = new NFCLoggingData();
			contentsData.setDiagData(NFCRepository.m_modelName.trim(), smartN.getDiagData());

			// Diagnosis Activity를 실행
			Intent intent = new Intent(NfcTaggingAct.this, DiagnosisResultAct.class);
			intent.putExtra("diag_result_data", smartN.getDiagData());
			// CheckDiagVersion is also called for the log line below; both calls read the same
			// repository state.
			intent.putExtra("nfc_diag_type", CheckDiagVersion());

			DebugLog.i(TAG, "CheckDiagVersion = " + CheckDiagVersion());
			DebugLog.i(TAG, "START DiagnosisResultAct");

			startActivity(intent);

			finish();

		}
	}

	/**
	 * Uses NFCRepository.diag_ver when it is non-zero. Otherwise it sums the signed bytes at
	 * indexes 66 to 68 of the diagnosis data: {0,0,0} gives 3 and {1,0,0} gives 5. {1,-1,0} also
	 * sums to 0 and gives 3. The data must hold at least 69 bytes.
	 */
	int CheckDiagVersion() {
		int temp_sum = 0;

		if (NFCRepository.diag_ver == 0) {
			byte[] temp_DiagData = smartN.getDiagData();

			for (int i = 0; i < 3; i++)
				temp_sum += temp_DiagData[i + 66];

			if (temp_sum == 0)
				return 3;
			else
				return 5;
		} else
			return NFCRepository.diag_ver;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		DebugLog.i("MISSION", "Am inside Onactivityresult " + "requestCode=" + requestCode + "  resultCode="
				+ resultCode);

		switch (resultCode) {
		case 10:
			DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
			setResult(10);
			finish();

			break;

		default:

			break;
		}
	}

	/**
	 * Runs on a worker thread. When logged in, it ends the session if SessionKeep has an instance,
	 * then calls dmLogOut with the first entity's session id and the login id. Any exception,
	 * including an empty entity or result list, still ends in setLogout.
	 */
	private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void> {
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Integer... params) {
			try {
				if (IntroAct.mIsLogin.getIsLogin()) {
					if (SessionKeep.mInstance != null) {
						SessionKeep.EndSession();
					}

					DmService mService = IntroAct.mIsLogin.getDmService();

					DebugLog.e("logout", "Home Key logout");
					List<DmEntity> mEntityList = mService.dmLogOut(
							IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(),
							IntroAct.mIsLogin.getLoginID(), "", "");
					DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());

					IntroAct.mIsLogin.setLogout();
				}
			} catch (Exception e) {
				e.printStackTrace();
				IntroAct.mIsLogin.setLogout();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}
	}
}
