/*
 * Runs one NFC exchange with the device behind a tapped tag: it reads the product data, then,
 * depending on the requested contents, opens a coach screen or sends course bytes back over the
 * same tag. A tap goes from onNewIntent to MyOnNewIntent, which starts
 * AsyncGetProductNameForNewNFC; that task posts to mhandlerForPanasonic, whose OK path calls
 * connectActivity, which may start AsyncOneTouchForNewNFC, whose results end in dialogs or loop
 * back into the handler. The steps share m_eRet, bCheckProcess, mFailRetryCounter, nfcState and
 * the request_Contents/protocol/contents_data trio rather than passing values. While a result
 * dialog is up, nfcState is STATE_POPUP, and new taps and the back key are ignored. A ViewFlipper
 * guide and a spot-animation thread run beside the exchange.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.core.NFCLoggingData;
import com.lg.apps.lglaundry.zh.nfc.one_touch.ModelManager;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.ResultState;

public class NFCNewTaggingAct extends NfcActivity implements
		View.OnClickListener {
	
	private final String TAG = "NFCNewTaggingAct";
	
	/**
	 * Background thread that steps NFCguideview's spot image every 500 ms. setNFCGuideInit starts
	 * it and onDestroy stops it through end().
	 */
	startSpotAniThread mSpotThread;
	NFCPositionGuideView NFCguideview;

	/**
	 * True while AsyncOneTouchForNewNFC is re-running after a transfer failure. A retry task then
	 * skips showing the popup and loading course data, and resends the contents_data,
	 * request_Contents and protocol that the first task already set. It is cleared on OK and when
	 * the retry limit is reached.
	 */
	private boolean isRetry = false;
	protected TextView mTxtTitle = null;
	protected Button mBtnHome = null;
	protected Button mbtnTitleMissed = null;
	private ViewFlipper flipper = null;
	/**
	 * Length in ms of the countdown in startAniGuide that ends the flipping.
	 */
	private int endTime = 0;

	/**
	 * Dialog built by showDialog. It is kept apart from mAlertDlg, so closeAlertDlg and
	 * ShowAlertDlg never dismiss it.
	 */
	protected AlertDialog alert;
	protected NfcAdapter mAdapter;

	public static final String NFC_WHERE_STATE = "nfc_where_state";
	/**
	 * STATE_POPUP while a result dialog is showing. onNewIntent drops taps and onBackPressed
	 * ignores back in that state. Every dialog's button sets it back to STATE_DEFAULT.
	 */
	protected int nfcState = 0;
	private static final int STATE_DEFAULT = 0;
	private static final int STATE_POPUP = 1;

	private Vibrator nfcVibrator = null;
	private SharedPreferences.Editor editor = null;
	private SharedPreferences settings = null;
	private String mProductName = "";
	/**
	 * Copied from smartN in connectActivity for requests 1 and 204, and committed to preferences
	 * under CurrentDownloadCourse.
	 */
	public int currentDownloadCourse = 0;

	/**
	 * Requested operation from the "Contents" extra; connectActivity branches on 1, 2, 204 and
	 * 602. The first AsyncOneTouchForNewNFC run overwrites it with 600, so any later handler pass
	 * reaches connectActivity's final branch and finishes.
	 */
	protected int request_Contents = 0;
	/**
	 * Passed with the model name to Common.isSupportFunctionFromModel. It starts equal to
	 * request_Contents and follows it to 600 once course data is sent.
	 */
	protected int protocol = 0;

	/**
	 * Payload handed to processSmartNFC. It comes from the "Data" extra, or null when that extra
	 * is absent, until the send task replaces it with course bytes.
	 */
	protected byte[] contents_data = null;
	/**
	 * Guard that stays set while a read or send is running, so neither MyOnNewIntent nor
	 * AsyncOneTouchForNewNFC starts a second exchange. It is cleared in each task's onPostExecute,
	 * in the failure branches and at the end of handleMessage.
	 */
	protected boolean bCheckProcess = false;

	Thread myThread = null;

	protected long startTime = 0;
	protected long EndTime = 0;

	protected int mSucessCounter = 0;
	/**
	 * Counts consecutive failed attempts; 10 or more ends retrying with a dialog. Setting it to 11
	 * makes the next failure take that path at once. A value of 0 also tells the read task to
	 * reset the progress bar.
	 */
	protected int mFailRetryCounter = 0;

	/**
	 * Last tag intent accepted by onNewIntent. Read retries and the send task's setEnvironment
	 * reuse it so they talk to the same tag.
	 */
	protected Intent mIntentFromNFC;
	protected Tag tagFromIntent = null;

	/**
	 * Course bytes loaded from mModelManager by the three set*CourseData methods, then sent as
	 * contents_data.
	 */
	byte[] mOnetouchCourseData;
	protected ModelManager mModelManager;
	/**
	 * NFC_WHERE_STATE extra, 0 if absent. 1000, 2000 and 3000 select the tub-clean, recent or
	 * favourite course data to send. With request 2, 4000 opens NFCOneTouchActivity instead.
	 */
	int intentEnterState;

	protected AlertDialog mAlertDlg = null;
	private final int HANDLER_MESSAGE_SUCCESS = 0;
	/**
	 * arg1 value the read task puts on its message when the model passes Common.isSupportNuts; it
	 * routes the handler to the txt_nuts_guide dialog.
	 */
	private final int HANDLER_ARGUMENT_SUPPORT_NUTS = 1000;

	NFCProgressDialog mNFCprogressdialog;
	PopupNfcSend popup_nfc_send;
	AsyncGetProductNameForNewNFC mAsyncGetProductName;
	AsyncOneTouchForNewNFC mAsyncOneTouch;
	SmartNConnectivity smartN;
	/**
	 * Result of the last processSmartNFC call. doInBackground writes it on a worker thread;
	 * onPostExecute and handleMessage read it on the UI thread, and AsyncTask makes the worker's
	 * writes visible to onPostExecute. A message sent with sendEmptyMessage acts on whatever value
	 * it holds at handling time.
	 */
	ResultState m_eRet;
	/**
	 * String resource used as the popup title by both tasks; setLayout sets it.
	 */
	int progressTitleTxt;

	/**
	 * The no-argument Handler binds to the looper of the thread constructing the activity, so
	 * handleMessage runs on the UI thread. It dispatches on m_eRet: OK goes on to connectActivity
	 * unless a not-supported or nuts dialog applies, the five transfer failures retry or give up,
	 * and each remaining known state, like any unknown one, shows its own dialog.
	 */
	protected Handler mhandlerForPanasonic = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The support check runs before the arg1 check, so a model failing
			// isSupportFunctionFromModel gets the not-supported dialog even when the nuts argument
			// is set.
			if (m_eRet == ResultState.OK) {
				mFailRetryCounter = 0;
				String modelname = smartN.getModelName().trim();
				DebugLog.e(TAG, "smartN.getModelName() = " + modelname);

				DebugLog.e(TAG, "protocol = " + protocol);
				if (!Common.isSupportFunctionFromModel(modelname, protocol)) {
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;

					AlertDialog.Builder ad = new AlertDialog.Builder(
							NFCNewTaggingAct.this);
					ad.setTitle(getString(R.string.txt_notify));
					ad.setMessage(getString(R.string.nfc_not_support));
					ad.setPositiveButton(getString(R.string.close_txt),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									nfcState = STATE_DEFAULT;
									closeAlertDlg();
									finish();
								}
							});
					// Returning true for back consumes the key, so only the button closes this
					// dialog; every dialog in this class does the same.
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface arg0,
								int keyCode, KeyEvent arg2) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								return true;
							}
							return false;
						}
					});
					ad.create();
					ShowAlertDlg(ad);

				} else if (msg.arg1 == HANDLER_ARGUMENT_SUPPORT_NUTS) {
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;
					AlertDialog.Builder builder = new AlertDialog.Builder(
							NFCNewTaggingAct.this);
					builder.setTitle(R.string.txt_notify);

					builder.setMessage(R.string.txt_nuts_guide);
					builder.setPositiveButton(R.string.close_txt,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									nfcState = STATE_DEFAULT;
									closeAlertDlg();
									// For request 2, or request 1 outside enter state 1, the
									// button opens the app if it is installed. Otherwise it opens
									// the market listing when R.bool.isGoPlayStore is true and
									// then finishes. Every other case just finishes.
									if ((request_Contents == 2)
											|| ((request_Contents == 1) && (intentEnterState != 1))) {
										Intent isInstall = null;
										isInstall = getPackageManager()
												.getLaunchIntentForPackage(
														"com.lgeha.nuts");

										if (isInstall != null) {
											startActivity(isInstall);
										} else {
											
											boolean bGoPlayStore = getResources().getBoolean(R.bool.isGoPlayStore);
						        			if(bGoPlayStore){
						        				Intent marketLaunch = new Intent(
						        						Intent.ACTION_VIEW);
						        				marketLaunch.setData(Uri.parse("market://details?id=com.lgeha.nuts"));
												startActivity(marketLaunch);
						        			}
											
											finish();
										}
									} else {
										finish();
									}
								}
							});
					builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface arg0,
								int keyCode, KeyEvent arg2) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								return true;
							}
							return false;
						}
					});
					builder.create();
					ShowAlertDlg(builder);

				} else {
					// commit() writes synchronously, so the stored name is in place before
					// connectActivity can finish the activity.
					editor.putString("NFCProductName", modelname);
					editor.commit();
					mProductName = modelname;

					connectActivity(smartN);
				}

			} else if ((m_eRet == ResultState.TAG_LOST)
					|| (m_eRet == ResultState.EXCEPTION_FAIL)
					|| (m_eRet == ResultState.CRC_MISMATCH)
					|| (m_eRet == ResultState.RESPONSE_FAIL)
					|| (m_eRet == ResultState.NO_RESPONSE)) {

				DebugLog.e("TagGuideAct", "mFailRetryCounter : "
						+ mFailRetryCounter);

				// Cleared here so that the retry through MyOnNewIntent can start a new read task.
				bCheckProcess = false;
				String modelname = smartN.getModelName().trim();

				// Gives up once 10 retries have failed or the model does not support protocol. The
				// message prefers nfc_not_support over nfc_msg_02 when both conditions hold.
				if (mFailRetryCounter >= 10
						|| (!Common.isSupportFunctionFromModel(modelname, protocol))) {
					
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;
					
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCNewTaggingAct.this);

					ad.setTitle(R.string.txt_notify);
					if(!Common.isSupportFunctionFromModel(modelname, protocol)){
						ad.setMessage(R.string.nfc_not_support);
					}else{
						ad.setMessage(R.string.nfc_msg_02);
					}

					ad.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									nfcState = STATE_DEFAULT;
									closeAlertDlg();
									finish();
								}
							});
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface arg0, int keyCode,
								KeyEvent arg2) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								return true;
							}
							return false;
						}
					});
					ShowAlertDlg(ad);

				} else {

					// retry the tag read while within 3 seconds
					if (getTimerTime() < 3000L) {
						// Example: starting at 0, each quick failure raises the counter by one and
						// rereads; after the read made at 10 fails, this check sees 10 and shows
						// the dialog, so at most 11 reads are made.
						mFailRetryCounter++;
						MyOnNewIntent(mIntentFromNFC);
					} else {
						// Example: TAG_LOST with getTimerTime() at 3200 sets the counter to 11 and
						// re-posts. m_eRet still holds TAG_LOST, so the next pass reaches the
						// give-up dialog above.
						mFailRetryCounter = 11;
						mhandlerForPanasonic
								.sendEmptyMessage(HANDLER_MESSAGE_SUCCESS);
					}
				}
			} else if (m_eRet == ResultState.WIFI_DISCONNECT) {

				// Closing this dialog does not finish the activity; nfcState returns to default
				// and the screen waits for another tap.
				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;

				AlertDialog.Builder ad = new AlertDialog.Builder(
						NFCNewTaggingAct.this);
				ad.setTitle(getString(R.string.nfc_msg_08));
				ad.setMessage(getString(R.string.nfc_msg_06));
				ad.setPositiveButton(getString(R.string.close_txt),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								closeAlertDlg();
								nfcState = STATE_DEFAULT;
							}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});
				ad.create();
				ShowAlertDlg(ad);

			} else if (m_eRet == ResultState.PRODUCT_ERROR_STATE) {

				// The PRODUCT_ERROR_STATE, DEV_RUNNING and POWER_OFF branches differ only in
				// message (nfc_msg_03, nfc_msg_14, nfc_msg_17). Each one finishes when its dialog
				// is closed.
				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;

				AlertDialog.Builder ad = new AlertDialog.Builder(
						NFCNewTaggingAct.this);
				ad.setTitle(getString(R.string.txt_notify));
				ad.setMessage(getString(R.string.nfc_msg_03));
				ad.setPositiveButton(getString(R.string.close_txt),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								closeAlertDlg();
								nfcState = STATE_DEFAULT;
								finish();}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});
				ad.create();
				ShowAlertDlg(ad);
			} else if (m_eRet == ResultState.DEV_RUNNING) {

				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;

				AlertDialog.Builder ad = new AlertDialog.Builder(
						NFCNewTaggingAct.this);
				ad.setTitle(getString(R.string.txt_notify));
				ad.setMessage(getString(R.string.nfc_msg_14));
				ad.setPositiveButton(getString(R.string.close_txt),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								closeAlertDlg();
								nfcState = STATE_DEFAULT;
								finish();}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});
				ad.create();
				ShowAlertDlg(ad);
			} else if (m_eRet == ResultState.POWER_OFF) {

				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;

				AlertDialog.Builder ad = new AlertDialog.Builder(
						NFCNewTaggingAct.this);
				ad.setTitle(getString(R.string.txt_notify));
				ad.setMessage(getString(R.string.nfc_msg_17));
				ad.setPositiveButton(getString(R.string.close_txt),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								closeAlertDlg();
								nfcState = STATE_DEFAULT;
								finish();
							}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});
				ad.create();
				ShowAlertDlg(ad);
			} else {
				// Catches every other state, including FAIL set after a thrown exception or after
				// a send task whose setEnvironment failed.
				popup_nfc_send.cancel();

				String modelname = smartN.getModelName().trim();

				nfcState = STATE_POPUP;
				AlertDialog.Builder ad = new AlertDialog.Builder(
						NFCNewTaggingAct.this);
				ad.setTitle(getString(R.string.txt_notify));

				if (!Common.isSupportFunctionFromModel(modelname, protocol)) {
					ad.setMessage(getString(R.string.nfc_not_support));
				} else {
					ad.setMessage(getString(R.string.nfc_msg_02));
				}

				ad.setPositiveButton(getString(R.string.close_txt),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();
								finish();}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});
				ad.create();
				ShowAlertDlg(ad);
			}

			// Runs after every branch unless a retry read or a send was started above, so a finished
			// result never blocks the next tag in MyOnNewIntent.
			if ((mAsyncGetProductName == null
					|| mAsyncGetProductName.getStatus() == AsyncTask.Status.FINISHED)
					&& (mAsyncOneTouch == null
					|| mAsyncOneTouch.getStatus() == AsyncTask.Status.FINISHED)) {
				bCheckProcess = false;
			}

		}
	};

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NFCMenuActivity.mIsPressHomeKey = false;

		nfcVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


		setContentView(R.layout.nfcgetproductinfoactivity);

		mTxtTitle = (TextView) findViewById(R.id.txtTitle);
		// request_Contents defaults to 0, which connectActivity treats like any unlisted request:
		// complete and finish.
		request_Contents = getIntent().getIntExtra("Contents", 0);

		contents_data = getIntent().getByteArrayExtra("Data");
		protocol = request_Contents;

		settings = getSharedPreferences("NFC_setting", Activity.MODE_PRIVATE);
		editor = settings.edit();
		// Read at creation. A later successful read updates this field along with the stored
		// NFCProductName, so the send task and logging use the model just read.
		mProductName = settings.getString("NFCProductName", "");

		popup_nfc_send = new PopupNfcSend(this);
		// setLayout writes to mTxtTitle, so it must run after mTxtTitle is looked up.
		setLayout();
		// Needs the content view for the flipper and starts the spot thread, so it must run once,
		// after setContentView.
		setNFCGuideInit();

		mBtnHome = (Button) findViewById(R.id.btnTitleHome);
		mBtnHome.setOnClickListener(this);

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(this);

	}

	/**
	 * Reads the enter state and picks the screen title and popup title; 2000 and 3000 share
	 * titles, and unknown values get the same titles as 1. It also resets nfcState to
	 * STATE_DEFAULT.
	 */
	public void setLayout() {

		intentEnterState = getIntent().getIntExtra(NFC_WHERE_STATE, 0);

		nfcState = STATE_DEFAULT;
		switch (intentEnterState) {
		case 4000:
			mTxtTitle.setText(R.string.txt_nfc_onetouch_title);
			progressTitleTxt = R.string.txt_nfc_onetouch_title;
			break;
		case 3000:
			mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
			progressTitleTxt = R.string.txt_nfc_laundrydiary_start_btn;
			break;
		case 2000:
			mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
			progressTitleTxt = R.string.txt_nfc_laundrydiary_start_btn;
			break;
		case 1:
			mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
			progressTitleTxt = R.string.txt_nfc_washcoach_title;
			break;
		case 1000:
			mTxtTitle.setText(R.string.txt_nfc_tubclean_tubclean_btn);
			progressTitleTxt = R.string.txt_nfc_tubclean_tubclean_btn;
			break;
		default:
			mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
			progressTitleTxt = R.string.txt_nfc_washcoach_title;
			break;
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Taps arriving while a dialog is up are dropped without sound or vibration.
		if (nfcState == STATE_DEFAULT) {

			MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(),
					R.raw.sound3);
			// The player releases itself when playback completes, since nothing else keeps a
			// reference to it.
			ok_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			ok_sound.start();

			nfcVibrator.vibrate(200);

			tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

			// Kept so that retries and the send task can call setEnvironment with this same tag
			// intent.
			mIntentFromNFC = intent;
			MyOnNewIntent(intent);

		}

	}

	/**
	 * Called from onNewIntent and from the handler's retry path, both on the UI thread. Tag types
	 * other than -1, 8 and 9 do nothing.
	 */
	protected synchronized void MyOnNewIntent(Intent intent) {
		smartN = SmartNConnectivity.getInstance();
		int tagType = smartN.getTagType(intent);

		// -1: unsupported tag, 8: NFC-F tag, 9: tag of an unsupported product
		if (tagType == -1) {
			bCheckProcess = false;
			Toast.makeText(this, "TAG_TYPE_NOTSUPPORT", Toast.LENGTH_SHORT)
					.show();
		} else if (tagType == 8) {
			DebugLog.i(TAG, "NFCProtocol.TAG_TYPE_NFCF, Panasonic");
			// setEnvironment runs on every type-8 tap, even while a read is in progress; only the
			// start of a new task is guarded by bCheckProcess.
			boolean bRet = smartN.setEnvironment(intent,
					getApplicationContext(), request_Contents);
			DebugLog.i(TAG, "request_Contents = " + request_Contents);
			if (bRet == true && bCheckProcess == false) {
				bCheckProcess = true;
				DebugLog.i(TAG, "AsyncGetProductNameForNewNFC");
				mAsyncGetProductName = new AsyncGetProductNameForNewNFC();
				mAsyncGetProductName.execute();
			}
		} else if (tagType == 9) {
			// Tag type 9 shows the not-supported dialog and finishes when it is closed.
			nfcState = STATE_POPUP;
			AlertDialog.Builder ad = new AlertDialog.Builder(
					NFCNewTaggingAct.this);
			ad.setTitle(getString(R.string.txt_notify));
			ad.setMessage(getString(R.string.nfc_not_support));
			ad.setPositiveButton(getString(R.string.close_txt),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg();
							finish();}
					});
			ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent arg2) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
				}
			});
			ad.create();
			ShowAlertDlg(ad);
		}
	}
	
	/**
	 * One-button dialog whose OK runs connectActivity, finishes the activity and then resets
	 * request_Contents to 0. It is held in alert, not mAlertDlg.
	 */
	protected void showDialog(Context context, String title, String text, final SmartNConnectivity smartN) {
		AlertDialog.Builder ad = new AlertDialog.Builder(context);
		ad.setTitle(title);
		ad.setMessage(text);
		ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				connectActivity(smartN);
				finish();
				request_Contents = 0;
			}
		});
		ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent arg2) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
					return true;
				}
				return false;
			}
		});
		alert = ad.create();

		alert.show();
	}

	/**
	 * Routes by request_Contents once a read has succeeded, using the trimmed model name from
	 * smartN.
	 */
	protected void connectActivity(SmartNConnectivity smartN) {
		String modelname = smartN.getModelName().trim();

		if (request_Contents == 1) {

			// Request 1 opens NFCWashingCoachActivity_New for models matching any of the listed
			// Common checks and NFCWashingCoachActivity otherwise. It passes monitoring,
			// clean-count, detergent and history data from smartN, then finishes.
			PopupNfcSend.setComplete();
			popup_nfc_send.cancel();
			NFCLoggingData loggingData = new NFCLoggingData();
			loggingData.setCoachData(mProductName, "Null");
			Intent intent_smart_coach;
			if (Common.isUPHybridModel(modelname) || Common.isPostDDModel(modelname)
					|| Common.isSapiencePostDDModel(modelname) || Common.isSapienceBestPostDDModel(modelname) || Common.isTitanPostDDModel(modelname) || Common.isTopgunPostDDModel(modelname) || Common.isTT27NFCModel(modelname))
			{
				intent_smart_coach = new Intent(this,
						NFCWashingCoachActivity_New.class);
			} else {
				intent_smart_coach = new Intent(this,
						NFCWashingCoachActivity.class);
			}
			intent_smart_coach.putExtra("monitoring_Data",
					smartN.getMonitoringData());
			intent_smart_coach.putExtra("model", modelname);
			intent_smart_coach.putExtra("Clean_Data", smartN.getDrumClearCnt());
			byte[] data = smartN.getDetergentGuide();
			boolean bRet = smartN.getEnableDetergent();
			intent_smart_coach.putExtra("DetergentFlag", bRet);
			intent_smart_coach.putExtra("deterget", data);
			data = smartN.getUseHistory();
			intent_smart_coach.putExtra("history", data);

			currentDownloadCourse = smartN.currentDownloadCourse;
			DebugLog.i(TAG, " Last check - currentDownloadCourse = "
					+ currentDownloadCourse);
			editor.putInt("CurrentDownloadCourse", currentDownloadCourse);
			editor.commit();

			startActivity(intent_smart_coach);

			finish();

		} else if (request_Contents == 2) {
			// Request 2: enter state 4000 hands the model to NFCOneTouchActivity. States 1000,
			// 2000 and 3000 send course data straight away through the one-touch task, which
			// reuses the popup still on screen.
			mModelManager = ModelManager.getInstance(modelname);

			if (intentEnterState == 4000) {
				PopupNfcSend.setComplete();
				popup_nfc_send.cancel();
				DebugLog.i(TAG,
						"connectActivity-CC_MODEL_NAME_REGISTE-COME_FROM_ONETOUCH");

				Intent intent = new Intent(getBaseContext(),
						NFCOneTouchActivity.class);
				intent.putExtra("PreConditionData_ModelName", modelname);
				startActivity(intent);
				finish();
			} else if (intentEnterState == 2000) {
				DebugLog.i(TAG,
						"connectActivity-CC_MODEL_NAME_REGISTE-COME_FROM_RECENT");
				mAsyncOneTouch = new AsyncOneTouchForNewNFC();
				mAsyncOneTouch.execute();
			} else if (intentEnterState == 3000) {
				DebugLog.i(TAG,
						"connectActivity-CC_MODEL_NAME_REGISTE-COME_FROM_FAVORITE");
				mAsyncOneTouch = new AsyncOneTouchForNewNFC();
				mAsyncOneTouch.execute();
			} else if (intentEnterState == 1000) {
				DebugLog.i(TAG,
						"connectActivity-CC_MODEL_NAME_REGISTE-COME_FROM_TUBCLEAN");
				mAsyncOneTouch = new AsyncOneTouchForNewNFC();
				mAsyncOneTouch.execute();
			}

		} else if (request_Contents == 602) {
			// Request 602 closes the popup without finishing. nfcState stays default, so another
			// tap starts the exchange again.
			PopupNfcSend.setComplete();
			popup_nfc_send.cancel();
		} else if (request_Contents == 204) {

			// Request 204 sends a recent or favourite course only if it agrees with the course
			// currently downloaded to the device.
			mModelManager = ModelManager.getInstance(modelname);
			int recentCycle = getIntent().getIntExtra("recentcourse", -1);
			int favoriteCycle = getIntent()
					.getIntExtra("favoritecourse", -1);

			currentDownloadCourse = smartN.currentDownloadCourse;
			DebugLog.i(TAG, " Last check - currentDownloadCourse = "
					+ currentDownloadCourse);
			editor.putInt("CurrentDownloadCourse", currentDownloadCourse);
			editor.commit();

			DebugLog.i(TAG, " modelname = " + modelname);
			DebugLog.i(TAG, " intentEnterState = " + intentEnterState);
			DebugLog.i(TAG, " recentCycle = " + recentCycle);
			DebugLog.i(TAG, " favoriteCycle = " + favoriteCycle);
			DebugLog.i(TAG, " currentDownloadCourse = " + currentDownloadCourse);

			if (intentEnterState == 2000) {
				if (mModelManager.RecentCourseIsDownloadCourse(modelname)) {
					DebugLog.i(TAG, " recentCycle = " + recentCycle
							+ " , currentDownloadCourse = "
							+ currentDownloadCourse);
					// Example: recentCycle 4 with currentDownloadCourse 4 sends.
					// currentDownloadCourse 0 with defaultDownloadCourse returning 4 also sends.
					// currentDownloadCourse 7 shows the nfc_msg_16 dialog. A missing extra gives
					// -1, which matches only a currentDownloadCourse of -1.
					if ((recentCycle == currentDownloadCourse)
							|| ((currentDownloadCourse == 0) && (recentCycle == mModelManager
									.defaultDownloadCourse(modelname)))) {
						DebugLog.i(TAG,
								" AsyncOneTouchForNewNFC - COME_FROM_RECENT");
						mAsyncOneTouch = new AsyncOneTouchForNewNFC();
						mAsyncOneTouch.execute();
					} else {

						nfcState = STATE_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(
								NFCNewTaggingAct.this);
						ad.setTitle(getString(R.string.txt_notify));
						ad.setMessage(getString(R.string.nfc_msg_16));
						ad.setPositiveButton(
								getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										nfcState = STATE_DEFAULT;
										closeAlertDlg();
										finish();
									}
								});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface arg0,
									int keyCode, KeyEvent arg2) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									return true;
								}
								return false;
							}
						});
						ad.create();
						ShowAlertDlg(ad);

					}
				} else {
					// When the recent course is not a download course, it is sent without the
					// match check.
					DebugLog.i(TAG,
							" AsyncOneTouchForNewNFC - COME_FROM_RECENT");
					mAsyncOneTouch = new AsyncOneTouchForNewNFC();
					mAsyncOneTouch.execute();
				}
			} else if (intentEnterState == 3000) {
				// The favourite course follows the same match rule as the recent course above.
				if (mModelManager.FavoriteCourseIsDownloadCourse(modelname)) {
					DebugLog.i(TAG, " favoriteCycle = " + favoriteCycle
							+ " , currentDownloadCourse = "
							+ currentDownloadCourse);
					if ((favoriteCycle == currentDownloadCourse)
							|| ((currentDownloadCourse == 0) && (favoriteCycle == mModelManager
									.defaultDownloadCourse(modelname)))) {
						DebugLog.i(TAG,
								" AsyncOneTouchForNewNFC - COME_FROM_FAVORITE");
						mAsyncOneTouch = new AsyncOneTouchForNewNFC();
						mAsyncOneTouch.execute();
					} else {
						nfcState = STATE_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(
								NFCNewTaggingAct.this);
						ad.setTitle(getString(R.string.txt_notify));
						ad.setMessage(getString(R.string.nfc_msg_16));
						ad.setPositiveButton(
								getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										nfcState = STATE_DEFAULT;
										closeAlertDlg();
										finish();
									}
								});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface arg0,
									int keyCode, KeyEvent arg2) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									return true;
								}
								return false;
							}
						});
						ad.create();
						ShowAlertDlg(ad);
					}
				} else {
					DebugLog.i(TAG,
							" AsyncOneTouchForNewNFC - COME_FROM_FAVORITE");
					mAsyncOneTouch = new AsyncOneTouchForNewNFC();
					mAsyncOneTouch.execute();
				}
			}

		} else {
			// Any other request lands here, including the 600 set by the send task. For example,
			// an OK send with an enter state outside 1000–3000 reaches this branch through the
			// handler and finishes.
			PopupNfcSend.setComplete();
			popup_nfc_send.cancel();
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		int clickedViewId = v.getId();
		switch (clickedViewId) {
		case R.id.btnTitleHome:

			// CLEAR_TOP brings an existing IntroAct to the front and drops the activities above
			// it.
			Intent intent3 = new Intent(getBaseContext(), IntroAct.class);
			intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent3);
			break;
		case R.id.btnTitleMissed:


			Intent intent = new Intent(getBaseContext(),
					NFCHelpListActivity.class);
			intent.putExtra("call_nfc_help_activity", 5);
			startActivity(intent);

			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Ignored while a dialog is up. Otherwise the activity finishes and cancelThread marks
		// retries as exhausted.
		if (nfcState != STATE_POPUP) {
			super.onBackPressed();
			cancelThread();
		}
	}

	/**
	 * Setting the counter past 10 makes any failure reported afterwards show the final dialog
	 * instead of starting another attempt.
	 */
	protected void cancelThread() {
		mFailRetryCounter = 11;
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Clears the loop flag; the thread exits after its current 500 ms sleep.
		if (mSpotThread != null) {
			mSpotThread.end();
		}
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	protected void creatProgress(String msg) {
		if (mNFCprogressdialog == null) {
			mNFCprogressdialog = new NFCProgressDialog.Builder(this, msg)
					.create();

		}

		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent arg2) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {

					return true;
				}

				return false;
			}

		});

		mNFCprogressdialog.setCanceledOnTouchOutside(false);
		mNFCprogressdialog.show();

	}

	protected void closeProgress() {

		if (mNFCprogressdialog != null) {
			mNFCprogressdialog.dismiss();
			// Forgetting the dialog lets the next creatProgress build a new one with its own
			// message.
			mNFCprogressdialog = null;
		}
	}

	/**
	 * Dismisses and forgets the held dialog; a second call does nothing.
	 */
	protected void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * A call made while a dialog is held dismisses the held dialog before showing the new builder.
	 */
	protected void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		// Held in mAlertDlg so the dialog buttons can dismiss it through closeAlertDlg; touching
		// outside does not cancel it.
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);

		mAlertDlg.show();
	}

	/**
	 * These three loaders read from mModelManager, which connectActivity sets before any one-touch
	 * task starts; callers pass mProductName.
	 */
	private void setCourseData(String model) {
		mOnetouchCourseData = mModelManager.getTubClean(model);

	}

	private void setRecentCourseData(String model) {
		mOnetouchCourseData = mModelManager.getRecentCycleByte(model);

	}

	private void setFavoriteCourseData(String model) {
		mOnetouchCourseData = mModelManager.getFavoriteCycleByte(model);

	}




	/**
	 * Reads product data from the tag on a worker thread and reports back only through m_eRet and
	 * a handler message.
	 */
	private class AsyncGetProductNameForNewNFC extends
			AsyncTask<Integer, Integer, Integer> {
		@SuppressWarnings("deprecation")
		@Override
		protected void onPreExecute() {
			// Errors while setting up the popup are printed and ignored, so the read still runs.
			try {
				popup_nfc_send.show();

				PopupNfcSend.progressTitle.setText(progressTitleTxt);

				popup_nfc_send.setCancelable(false);

				// Only the first attempt resets the bar, so retries continue from where the bar
				// stood.
				if (mFailRetryCounter == 0)
					PopupNfcSend.progressBar.setProgress(0);
				if (intentEnterState == 1) {
					PopupNfcSend.nfc_send_status
							.setText(R.string.nfc_msg_19);
				} else if (intentEnterState == 4000) {
					PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
				} else if (intentEnterState == 1000) {
					PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_20);
				} else {
					PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_18);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			// Preset to FAIL so that a thrown exception, also caught below, still leaves a
			// definite result.
			m_eRet = ResultState.FAIL;
			DebugLog.i(TAG, "request_Contents = " + request_Contents);
			try {
				m_eRet = smartN.processSmartNFC(contents_data);
				if (m_eRet == ResultState.OK) {
					// Returns 1000 only on OK with a model that passes isSupportNuts; every other
					// outcome returns -1.
					if (Common.isSupportNuts(smartN.getModelName())) {
						return HANDLER_ARGUMENT_SUPPORT_NUTS;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				popup_nfc_send.cancel();
				m_eRet = ResultState.FAIL;
			}
			return -1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			DebugLog.i(TAG, "AsyncGetProductNameForNewNFC-m_eRet = " + m_eRet);
			Message msg = mhandlerForPanasonic.obtainMessage();
			msg.what = HANDLER_MESSAGE_SUCCESS;

			// Only 1000 is positive. For -1, arg1 is left as obtainMessage gave it, which the
			// handler does not read as the nuts case.
			if (result > 0) {
				msg.arg1 = result;
			}

			mhandlerForPanasonic.sendMessage(msg);
			// The message is queued, so this guard is already clear when handleMessage runs and
			// can start a retry read.
			bCheckProcess = false;
		}
	}

	/**
	 * Sends course bytes over the tag, handles most outcomes itself and passes OK for other enter
	 * states, along with unlisted results, to the handler.
	 */
	private class AsyncOneTouchForNewNFC extends
			AsyncTask<Integer, Integer, Void> {
		boolean bresult = false;

		@SuppressWarnings("deprecation")
		@Override
		protected void onPreExecute() {

			// On the first run, shows the popup, loads course data by enter state and switches
			// request_Contents and protocol to 600. For enter states outside 1000–3000,
			// mOnetouchCourseData keeps its previous value.
			if (isRetry == false) {
				try {
					popup_nfc_send.show();

					PopupNfcSend.progressTitle.setText(progressTitleTxt);

					popup_nfc_send.setCancelable(false);

					if (intentEnterState == 1000) {
						PopupNfcSend.nfc_send_status
								.setText(R.string.nfc_msg_20);
					} else {
						PopupNfcSend.nfc_send_status
								.setText(R.string.nfc_msg_18);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				if (intentEnterState == 1000)
					setCourseData(mProductName);
				else if (intentEnterState == 2000)
					setRecentCourseData(mProductName);
				else if (intentEnterState == 3000)
					setFavoriteCourseData(mProductName);

				request_Contents = 600;
				contents_data = mOnetouchCourseData;
				protocol = request_Contents;
			}

			// Prepares the send against the stored tag intent with the current request code, on
			// the UI thread.
			bresult = smartN.setEnvironment(mIntentFromNFC,
 getApplicationContext(), request_Contents);
			DebugLog.i(TAG, "AsyncOneTouchForNewNFC - bresult = " + bresult);
			// Only a task that finds no exchange running claims the guard; a task that loses
			// leaves bCheckProcess as it was.
			bresult = bresult && !bCheckProcess;
			if (bresult) {
				bCheckProcess = true;
			}
		}

		@Override
		protected Void doInBackground(Integer... params) {

			// If setEnvironment failed or a read is running, nothing is sent, and onPostExecute
			// dispatches FAIL.
			m_eRet = ResultState.FAIL;
			if (bresult == true) {
				try {
					m_eRet = smartN.processSmartNFC(contents_data);
					DebugLog.i(TAG, "AsyncOneTouchForNewNFC - m_eRet = " + m_eRet);
				} catch (Exception e) {
					e.printStackTrace();
					m_eRet = ResultState.FAIL;
				}
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// Cleared first so that a retry task started below can claim the guard in its
			// onPreExecute.
			bCheckProcess = false;
			DebugLog.i(TAG, " AsyncOneTouchForNewNFC, m_eRet = " + m_eRet);

			if (m_eRet == ResultState.POWER_OFF) {

				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;
				AlertDialog.Builder ad = new AlertDialog.Builder(NFCNewTaggingAct.this);
				ad.setTitle(R.string.txt_notify);

				// Tub clean (1000) gets its own power-off message; every other enter state gets
				// nfc_msg_17.
				if (intentEnterState == 1000) {
					ad.setMessage(getResources().getString(R.string.txt_nfc_washcoach_tubclean_poweroff));
				} else {
					ad.setMessage(getResources().getString(R.string.nfc_msg_17));
				}

				ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();
								finish();
							}
						});

				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});
				ShowAlertDlg(ad);
			} else if (m_eRet == ResultState.DEV_RUNNING) {
				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;

				AlertDialog.Builder ad = new AlertDialog.Builder(NFCNewTaggingAct.this);
				ad.setTitle(R.string.txt_notify);
				ad.setMessage(getResources().getString(R.string.nfc_msg_14));
				ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();
								finish();
							}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});

				ShowAlertDlg(ad);

			} else if (m_eRet == ResultState.TUB_CLEAN) {
				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;

				// The message names the course the device reports. Monitoring data is decoded for
				// mProductName and its course indexes the recent-cycle course name array.
				WM_MonitoringData monitoringData = Common
						.getWmMonitoringDataFromModel(mProductName, smartN.getMonitoringData());
				AlertDialog.Builder ad = new AlertDialog.Builder(NFCNewTaggingAct.this);
				ad.setTitle(R.string.txt_notify);
				ad.setMessage(getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mProductName))[monitoringData.getCourse()]
						+ getString(R.string.nfc_msg_25));

				ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();
								finish();
							}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});

				ShowAlertDlg(ad);
			} else if (m_eRet == ResultState.PRODUCT_ERROR_STATE) {
				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;

				AlertDialog.Builder ad = new AlertDialog.Builder(NFCNewTaggingAct.this);
				ad.setTitle(R.string.txt_notify);
				ad.setMessage(getResources().getString(R.string.nfc_msg_03));

				ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();
								finish();
							}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});

				ShowAlertDlg(ad);
			} else if (m_eRet == ResultState.OK) {
				// States 1000, 2000 and 3000 log, toast and finish here. Any other state goes
				// through the handler with m_eRet OK and arg1 0, and from there to connectActivity
				// with request 600.
				isRetry = false;

				PopupNfcSend.setComplete();
				popup_nfc_send.cancel();

				if (intentEnterState == 1000) {
					NFCLoggingData loggingData = new NFCLoggingData();
					loggingData.setCoachData(mProductName, "TubClean");
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.txt_nfc_washcoach_tubclean_start), Toast.LENGTH_SHORT).show();
					finish();
				} else if (intentEnterState == 2000) {
					NFCLoggingData loggingData = new NFCLoggingData();
					loggingData.setCoachData(mProductName, "RecentCourse");

					// The name array depends on whether the recent course is a download course;
					// the index comes from the "recentcourse" extra.
					if (!mModelManager.RecentCourseIsDownloadCourse(mProductName)) {
						Toast.makeText(
								getBaseContext(),
								getString(R.string.txt_nfc_toast1)
										+ "'"
										+ getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mProductName))[getIntent().getIntExtra( "recentcourse", -1)] + "'"
										+ getString(R.string.txt_nfc_toast2),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								getBaseContext(),
								getString(R.string.txt_nfc_toast1)
										+ "'"
										+ getResources().getStringArray(mModelManager.getRecentCycleDownloadCourseResIdx(mProductName))[getIntent().getIntExtra(
																				"recentcourse",
																				-1)] + "'"
										+ getString(R.string.txt_nfc_toast2),
								Toast.LENGTH_SHORT).show();
					}
					finish();
				} else if (intentEnterState == 3000) {
					NFCLoggingData loggingData = new NFCLoggingData();
					loggingData.setCoachData(mProductName, "FavoriteCourse");

					// Same choice as for the recent course, using the favourite arrays and the
					// "favoritecourse" extra.
					if (!mModelManager
							.FavoriteCourseIsDownloadCourse(mProductName)) {
						Toast.makeText(
								getBaseContext(),
								getString(R.string.txt_nfc_toast1)
										+ "'"
										+ getResources().getStringArray(mModelManager.getFavoriteCycleCourseResIdx(mProductName))[getIntent().getIntExtra(
																				"favoritecourse",
																				-1)] + "'"
										+ getString(R.string.txt_nfc_toast2),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								getBaseContext(),
								getString(R.string.txt_nfc_toast1)
										+ "'"
										+ getResources().getStringArray(mModelManager.getFavoriteCycleDownloadCourseResIdx(mProductName))[getIntent().getIntExtra(
																				"favoritecourse",
																				-1)] + "'"
										+ getString(R.string.txt_nfc_toast2),
								Toast.LENGTH_SHORT).show();
					}
					finish();
				} else {
					mhandlerForPanasonic.sendEmptyMessage(HANDLER_MESSAGE_SUCCESS);
				}

			} else if ((m_eRet == ResultState.TAG_LOST)
					|| (m_eRet == ResultState.EXCEPTION_FAIL)
					|| (m_eRet == ResultState.CRC_MISMATCH)
					|| (m_eRet == ResultState.RESPONSE_FAIL)) {

				DebugLog.e("TagGuideAct", "mFailRetryCounter : " + mFailRetryCounter);

				bCheckProcess = false;

				if (mFailRetryCounter >= 10) {
					isRetry = false;

					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;

					AlertDialog.Builder ad = new AlertDialog.Builder(NFCNewTaggingAct.this);
					ad.setTitle(R.string.txt_notify);
					ad.setMessage(R.string.nfc_msg_02);

					ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int whichButton) {
											nfcState = STATE_DEFAULT;
											closeAlertDlg();
											finish();
										}
									});
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								return true;
							}
							return false;
						}
					});

					ShowAlertDlg(ad);
				} else {
					// retry the transfer; past 3 seconds this is the last attempt
					if (getTimerTime() < 3000L) {
						// isRetry makes the new task resend the data already prepared instead of
						// reloading it.
						isRetry = true;
						mFailRetryCounter++;
						mAsyncOneTouch = new AsyncOneTouchForNewNFC();
						mAsyncOneTouch.execute();
					} else {
						mFailRetryCounter = 11;
						mAsyncOneTouch = new AsyncOneTouchForNewNFC();
						mAsyncOneTouch.execute();
					}
				}
			} else if (m_eRet == ResultState.CHILD_LOCK) {
				popup_nfc_send.cancel();
				nfcState = STATE_POPUP;
				AlertDialog.Builder ad = new AlertDialog.Builder(NFCNewTaggingAct.this);
				ad.setTitle(R.string.txt_notify);
				// Tub clean (1000) shows nfc_msg_21 for child lock; every other enter state shows
				// nfc_msg_22.
				if (intentEnterState == 1000) {
					ad.setMessage(getString(R.string.nfc_msg_21));
				} else {
					ad.setMessage(getString(R.string.nfc_msg_22));
				}
				ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();
								finish();
							}
						});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							return true;
						}
						return false;
					}
				});
				ShowAlertDlg(ad);
			} else {
				// FAIL, NO_RESPONSE, WIFI_DISCONNECT and any other unlisted result get the
				// handler's treatment.
				mhandlerForPanasonic.sendEmptyMessage(HANDLER_MESSAGE_SUCCESS);
			}
		}
	}



	@SuppressWarnings("unused")
	private void appFinish() {
		moveTaskToBack(true);

		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void setNFCGuideInit() {
		// The "isDatabase" flag in NFCInfo picks the position text: textRes[3] when true,
		// textRes[4] otherwise.
		SharedPreferences settings = getSharedPreferences("NFCInfo",
				Activity.MODE_PRIVATE);
		boolean isDatabase = settings.getBoolean("isDatabase", false);
		LayoutInflater inflater;
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);

		final int[] frames = new int[] { R.drawable.tag_on_ani_01,
				R.drawable.tag_on_ani_02, R.drawable.tag_on_ani_03 };
		final int[] framesNoSpot = new int[] { R.drawable.tag_on_ani_01,
				R.drawable.tag_on_ani_02_no, R.drawable.tag_on_ani_03_no };

		final int[] textRes = new int[] {
				R.string.txt_nfc_tagon_coursedownload_text1,
				R.string.txt_nfc_tagon_coursedownload_text2,
				R.string.txt_nfc_tagon_coursedownload_text3,
				R.string.txt_nfc_tagon_coursedownload_text_position_in_db,
				R.string.txt_nfc_tagon_coursedownload_text_position_out_db };

		View view = inflater.inflate(R.layout.jm_nfcguide_inner_view_custom,
				flipper, false);
		TextView textview = (TextView) view
				.findViewById(R.id.customtextView_guide_innerview);

		if (isDatabase) {
			textview.setText(textRes[3]);
		} else {
			textview.setText(textRes[4]);
		}

		// The guide view is inflated without attaching and then added to the flipper; NFCguideview
		// must come from this view before the spot thread posts to it.
		flipper.addView(view);
		NFCguideview = (NFCPositionGuideView) view
				.findViewById(R.id.customImageView_guide_innerview);


		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread();
		}
		// ready() must come before start(), or the loop sees isStart false and exits at once. A
		// Thread can be started only once, so this method must not run twice.
		mSpotThread.ready();
		mSpotThread.start();

	}

	/**
	 * Flips every 1000 ms. The countdown of endTime ms only logs on each one-second tick, and its
	 * onFinish stops the flipping. Without a flipper it only logs.
	 */
	public void startAniGuide() {
		if (flipper != null) {
			DebugLog.e("NFCTest", "IN!!!!!!!!!!!!!!!!!!!!");
			flipper.setFlipInterval(1000);
			flipper.setAutoStart(true);

			flipper.startFlipping();

			CountDownTimer timer = new CountDownTimer(endTime, 1000) {
				@Override
				public void onFinish() {
					flipper.stopFlipping();
				}

				@Override
				public void onTick(long millisUntilFinished) {
					DebugLog.i("SecondActivity",
							"flipper.getDisplayedChild() : "
									+ flipper.getDisplayedChild());
				}
			};

			timer.start();

		} else {
			DebugLog.e("NFCTest", "OUT!!!!!!!!!!!!!!!!!!!!");
		}
	}

	/**
	 * Loop that posts a spot-image change to the guide view every 500 ms until end() is called.
	 */
	public class startSpotAniThread extends Thread {
		volatile boolean isStart = false;

		@Override
		public void run() {
			super.run();
			int i = 0;
			try {
				while (isStart) {
					// Posting runs changeSpotImg on the UI thread; this worker never touches the
					// view directly.
					NFCguideview.post(new Runnable() {

						@Override
						public void run() {
							NFCguideview.changeSpotImg();

						}
					});
					i++;

					// An interrupt during the sleep lands in the catch below and ends the loop.
					sleep(500);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public void ready() {
			isStart = true;
		}

		public void end() {
			// The flag is volatile, so the loop sees the change at its next check, after the
			// current sleep.
			isStart = false;
		}
	}

}
