/*
 * Reads a washing machine's identity from an NFC tag and then, depending on the request code in
 * the launch intent, either opens another screen or downloads the model's courses from a server
 * into external storage. Tags arrive through foreground dispatch in onNewIntent, and MyOnNewIntent
 * branches on the tag type. Type 8 runs SmartNConnectivity.processSmartNFC on a worker thread, and
 * myHandler handles its result; type 9 runs AsyncGetProductName. The download runs as a chain of
 * mhandler messages: 1 (name read) starts AsyncVer, 2 compares the server version with version.txt
 * and may start AsyncList, 3 saves the course names and starts AsyncFileDownload, and 4 saves the
 * version and opens a course list, while 5 and 6 report failures. nfcState acts as a busy flag
 * shared by all of these steps: tags are ignored unless it is STATE_DEFAULT, and the dialogs'
 * close buttons set it back.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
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
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseItem;
import com.lg.apps.lglaundry.zh.nfc.net.NFCXmlParser;
import com.lg.apps.lglaundry.zh.nfc.net.NfcHttpRequester;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.ResultState;
import com.lge.nfcres.IModelMappingRes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

public class NFCGetProductInfoActivity extends NfcActivity {
	private static final int STATE_NFC_DIAGNOSIS = 2;

	/**
	 * NFC_MENU is used both as the request code for startActivityForResult and as message 1
	 * (product name read) posted to mhandler by AsyncGetProductName.
	 */
	public static final int NFC_MENU = 1;
	public static final int NFC_COURSE_REFRESH = 2;
	private static final String TAG = "NFCGetProductInfoActivity";

	private static final int STATE_COOK_DATA_TRANSFER = 1;
	private static final int STATE_DEFAULT = 0;

	private static final int STATE_MEMORY_INIT = 7;
	private static final int STATE_NFC_EZ_CONNECTION = 3;
	private static final int STATE_WASHING_COURSE_SETTING = 4;
	private static final int STATE_WASHING_COURSE_DOWNLOAD = 5;
	private static final int STATE_NFC_GUIDE = 6;

	private static final int STATE_WASHING_INFO = 8;
	private static final int STATE_WASHING_COMMUNICATION = 9;
	private static final int STATE_WASHING_POPUP = 10;

	/**
	 * Foreground-dispatch setup: built in onCreate, registered in onResume and unregistered in
	 * onPause, so this activity gets NfcV and NfcF tags while it is in front.
	 */
	private NfcAdapter mAdapter;
	private PendingIntent mPendingIntent;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	NFCProgressDialog mNFCprogressdialog;
	NFCPositionGuideView NFCguideview;

	private TextView mTxtTitle = null;
	private Button mbtnTitleMissed = null;
	private Button mbtnTitleHome = null;
	private Vibrator nfcVibrator = null;
	/**
	 * Busy gate: onNewIntent acts on a tag only while this is STATE_DEFAULT; MyOnNewIntent sets
	 * STATE_WASHING_POPUP, and the completion, failure and dialog paths set it back.
	 */
	private int nfcState = STATE_DEFAULT;
	private Tag tagFromIntent = null;
	/**
	 * Retry count for failed NFC 1.5 exchanges; myHandler gives up at 10, and cancelThread or the
	 * 3-second timeout set it to 11 so the next failure goes straight to the give-up dialog.
	 */
	protected int mFailRetryCounter = 0;

	private SoundPool sound = null;
	private int soundID = 0;

	/**
	 * "-" here means version.txt is missing, empty, unreadable or marks an incomplete set; message
	 * 2 reuses cached files only when this matches mServerVersion.
	 */
	private String mFileVersion = "";
	private String mServerVersion = "";
	private String mProductName = "";
	/**
	 * Product whose files are on disk, loaded from the "NFCProductName" preference in onCreate;
	 * getFileVersion reads version.txt from this product's folder.
	 */
	private String mStoredProductName = "";
	private String mCourseNum = "";
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	private AlertDialog mAlertDlg = null;
	NFCCourseItem mNFCCourseItem = null;
	private ViewFlipper flipper = null;
	/**
	 * Used by startAniGuide as the CountDownTimer length in milliseconds.
	 */
	private int endTime = 0;

	/**
	 * Read from the "Contents" extra; connectActivity branches on it and may change it from 204 to
	 * 2, while protocol keeps the value first read.
	 */
	private int request_Contents = 0;
	private int protocol = 0;
	private byte[] contents_data = null;

	public static int fromWhereView = NFC_MENU;
	/**
	 * Set while the NFC 1.5 worker thread runs so a second tag or retry cannot start another one;
	 * myHandler clears it.
	 */
	private boolean bCheckProcess = false;
	public int currentDownloadCourse = 0;

	static boolean mIsPressUserguide = false;
	public static boolean mIsPressHomeKey = false;
	static boolean mChkBackground = false;

	private byte[] nfcDiagData;
	/**
	 * Both lists are recreated in onResume only while idle; AsyncFileDownload fills mFilePath_List
	 * and untarToData fills mCourseDataList.
	 */
	private ArrayList<NFCCourseData> mCourseDataList = null;
	private ArrayList<String> mFilePath_List = null;
	private String course_data_XML = "";
	private final int BUFFER_SIZE = 1024;
	/**
	 * Filled by readFile and consumed by untarToData, so readFile must run first for each file.
	 */
	private StringBuilder sb; /* Untar Data Container */

	/**
	 * Non-null once a type 9 tag has been handled; messages 2 and 4 then choose
	 * NFCCourseListActivity, and onStop cancels it.
	 */
	AsyncGetProductName mAsync;
	protected Intent mIntentFromNFC;
	Thread myThread = null;
	private final int HANDLER_MESSAGE_SUCCESS = 0;
	private final int HANDLER_ARGUMENT_SUPPORT_NUTS = 1000;
	Handler myHandler;
	/**
	 * Written by the worker thread in MyOnNewIntent and read by myHandler after the thread posts
	 * its message.
	 */
	ResultState m_eRet;
	SmartNConnectivity smartN;
	PopupNfcSend popup_nfc_send;

	startSpotAniThread mSpotThread;

	/**
	 * Main-thread step handler for the download chain; each AsyncTask posts its outcome here from
	 * onPostExecute, so dialogs and new tasks start on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			switch (msg.what) {
			case 1: // ProductName
				// An empty name means the tag gave no model. The error dialog in the else branch
				// appears only when nfcState is still STATE_DEFAULT.
				if (mProductName.length() >= 1) {
					mProductName = mProductName.trim();
					// For this model family the activity stops here and offers another app
					// instead. If that app's launcher intent exists it is started and this
					// activity stays; otherwise the store page may open, depending on a resource
					// flag, and the activity finishes.
					if (Common.isSupportNuts(mProductName)) {
						nfcState = STATE_WASHING_POPUP;
						AlertDialog.Builder builder = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
						builder.setTitle(R.string.txt_notify);
						builder.setMessage(R.string.txt_nuts_guide);
						builder.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();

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

									finish();
								}
							}
						});
						// Swallowing BACK forces the user to use the button, so nfcState is always
						// reset by onClick.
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
					}
					else if(Common.isSupportFunctionFromModel(mProductName, 2)) {
						// checkNetwork shows its own offline dialog and resets nfcState when it
						// returns false, so nothing more is needed here.
						if (checkNetwork()) {
							AsyncVer asyncVer = new AsyncVer();
							asyncVer.execute();
						}
					} else {
						// Any model that is neither in the redirect family nor supports function 2
						// gets "not supported", and the activity closes.
						nfcState = STATE_WASHING_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
						ad.setTitle(getString(R.string.txt_notify));
						ad.setMessage(getString(R.string.nfc_not_support));
						ad.setPositiveButton(getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										nfcState = STATE_DEFAULT;
										closeAlertDlg();
										finish();
									}
								});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
					if (nfcState == STATE_DEFAULT) {
						nfcState = STATE_WASHING_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
						ad.setTitle(getString(R.string.txt_notify));
						ad.setMessage(getString(R.string.nfc_msg_02));
						ad.setPositiveButton(getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										nfcState = STATE_DEFAULT;
										closeAlertDlg();
									}
								});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
				break;
			case 2: // Version value
				try {
					// Cached files are reused only when the same product, a nonzero saved course
					// count and equal versions all hold. Example: stored and read product "F1",
					// NFC_COURSE_SIZE 5, version.txt "3", server "3" opens the list directly; a
					// server "4" or a different product refetches the list with AsyncList.
					if (mStoredProductName.equalsIgnoreCase(mProductName)
							&& settings.getInt("NFC_COURSE_SIZE", 0) != 0) {
						if (mFileVersion.equalsIgnoreCase(mServerVersion)) {
							if (Common.isSupplyDownloadCourseVer2(mProductName)) {
								Intent intent = new Intent(getBaseContext(), NFCDownloadCourse2ListActivity.class);
								intent.putExtra("downloadcourse", mCourseNum);
								intent.putExtra("productName", mProductName);
								startActivity(intent);
								finish();
							} else {
								// A washer read over ISO 15693 (AsyncGetProductName) has its course in
								// mCourseNum, which NFCCourseListActivity shows.
								Intent intent = new Intent(getBaseContext(), mAsync != null ? NFCCourseListActivity.class : NFCDownloadCourseListActivity.class);
								intent.putExtra("downloadcourse", mCourseNum);
								DebugLog.e("NFCGetProductInfoActivity","NFCGetProductInfoAct->NFCDownloadCourseListAct, downloadcourse-mCourseNum = "+ mCourseNum);
								intent.putExtra("productName", mProductName);
								startActivity(intent);
								finish();
							}
						} else {
							AsyncList asyncList = new AsyncList();
							asyncList.execute();
						}
					} else {
						AsyncList asyncList = new AsyncList();

						asyncList.execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (nfcState == STATE_DEFAULT) {
						nfcState = STATE_WASHING_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
						ad.setTitle(getString(R.string.txt_notify));
						ad.setMessage(getString(R.string.nfc_msg_02));
						ad.setPositiveButton(getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										closeAlertDlg();
										nfcState = STATE_DEFAULT;
									}
								});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									return true;
								}
								return false;
							}
						});
						ShowAlertDlg(ad);
					}
				}
				break;
			case 3: // List parse finish
				// Names are stored as NFC_COURSE_0, NFC_COURSE_1 and so on in list order. The
				// count is written after them, and message 2 checks it later.
				for (int i = 0; i < mNFCCourseItem.arr_item.size(); i++) {
					editor.putString("NFC_COURSE_" + i, mNFCCourseItem.arr_item.get(i).courseName.toString());
				}
				editor.commit();
				editor.putInt("NFC_COURSE_SIZE", mNFCCourseItem.arr_item.size());
				editor.commit();

				// Downloading reads mNFCCourseItem, so it can start only after the list has been
				// parsed and stored.
				AsyncFileDownload asyncFileDownload = new AsyncFileDownload();
				asyncFileDownload.execute();
				break;
			case 4: // Download finish
				// Product, course and then version.txt are written only here, after a successful
				// download. Writing the server version is what lets a later message 2 treat the
				// cached set as current.
				editor.putString("NFCProductName", mProductName);
				editor.putString("NFCCourseNum", mCourseNum);
				editor.commit();
				setFileVersion(true);

				if (mProductName != null) {
					PopupNfcSend.setComplete();
					popup_nfc_send.cancel();
					nfcState = STATE_DEFAULT;
					// Stops the 700 ms progress ticker started by AsyncVer before leaving the
					// screen.
					time.removeMessages(0);

					if (Common.isSupplyDownloadCourseVer2(mProductName)) {

						Intent intent = new Intent(getBaseContext(), NFCDownloadCourse2ListActivity.class);
						intent.putExtra("downloadcourse", mCourseNum);
						intent.putExtra("productName", mProductName);
						startActivity(intent);
						finish();

					} else {
						Intent intent = new Intent(getBaseContext(), mAsync != null ? NFCCourseListActivity.class : NFCDownloadCourseListActivity.class);
						intent.putExtra("downloadcourse", mCourseNum);
						intent.putExtra("productName", mProductName);
						startActivity(intent);
						finish();
					}

				} else {
					popup_nfc_send.cancel();
					nfcState = STATE_DEFAULT;
				}
				break;
			case 5: // Network Error

				time.removeMessages(0);
				popup_nfc_send.cancel();
				nfcState = STATE_WASHING_POPUP;

				AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
				ad.setTitle(getString(R.string.nfc_msg_08));
				ad.setMessage(getString(R.string.nfc_msg_06));
				ad.setPositiveButton(getString(R.string.close_txt),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								closeAlertDlg();
								nfcState = STATE_DEFAULT;
								editor.putInt("NFC_COURSE_SIZE", 0);
								editor.commit();
							}
						});
				ShowAlertDlg(ad);
				break;
			case 6: // SD Card Error

				time.removeMessages(0);
				popup_nfc_send.cancel();
				nfcState = STATE_WASHING_POPUP;

				AlertDialog.Builder adb = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
				adb.setTitle(getString(R.string.txt_notify));
				adb.setMessage(getString(R.string.nfc_msg_03));
				adb.setPositiveButton(getString(R.string.close_txt),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								closeAlertDlg();
								editor.putString("NFCProductName", mProductName);
								editor.putString("NFCCourseNum", mCourseNum);
								editor.commit();
								setFileVersion(true);

								mCourseDataList = new ArrayList<NFCCourseData>();
								writeCourseNameDicFile();
								nfcState = STATE_DEFAULT;

								finish();
							}
						});
				ShowAlertDlg(adb);

				break;

			default:
				break;
			}
		}
	};

	
	/**
	 * Ticker that sends message 2 to PopupNfcSend.progressHandler every 700 ms once AsyncVer
	 * starts it. It keeps going until removeMessages(0) in message 4, 5 or 6, in the
	 * AsyncGetProductName failure dialog, or when the activity is destroyed.
	 */
	private Handler time = new Handler() {

		// Each message posts progress step 2 to the popup and schedules the next tick.
		@Override
		public void handleMessage(Message m) {
			PopupNfcSend.progressHandler.sendMessage(PopupNfcSend.progressHandler.obtainMessage(2));
			// The ticker keeps rescheduling itself, so a second sendEmptyMessage would start a
			// second chain running at double speed; AsyncVer therefore calls removeMessages first.
			time.sendEmptyMessageDelayed(0, 700);
			
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the preferences must be loaded before getFileVersion, which uses
		// mStoredProductName, and the intent extras must be read before setLayout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfcgetproductinfoactivity);

		// Clears the home-key flags of the other NFC screens so they do not act on an earlier home
		// press.
		NFCMenuActivity.mIsPressHomeKey = false;

		NFCCourseListActivity.mIsPressHomeKey = false;
		NFCDownloadCourseListActivity.mIsPressHomeKey = false;
		NFCDownloadCourse2ListActivity.mIsPressHomeKey = false;

		nfcVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

		popup_nfc_send = new PopupNfcSend(NFCGetProductInfoActivity.this);


		nfcState = STATE_DEFAULT;
		mAdapter = NfcAdapter.getDefaultAdapter(this);
		// FLAG_ACTIVITY_SINGLE_TOP makes a dispatched tag reach this instance's onNewIntent
		// instead of creating a new activity.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		// Setup an intent filter for all TECH based dispatches
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);

		// A tag matches when it has every technology in at least one inner array of mTechLists, so
		// either NfcV or NfcF is enough.
		mFilters = new IntentFilter[] { ndef, };

		mTechLists = new String[][] { new String[] { NfcV.class.getName() },
				new String[] { NfcF.class.getName() } };

		mTxtTitle = (TextView) findViewById(R.id.txtTitle);

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// IntroAct.inteapp decides whether the home screen is opened for a result or as a
				// plain start.
				if (IntroAct.inteapp) {
					startActivityForResult(intent1, NFC_MENU);
				} else {
					startActivity(intent1);
				}
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Tells onRestart to start the spot animation again and tells onStop not to log
				// out while the help screen is open.
				mIsPressUserguide = true;
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 3);
				if (IntroAct.inteapp) {
					startActivityForResult(intent, NFC_MENU);
				} else {
					startActivity(intent);
				}
			}
		});

		// One-stream sound pool, released in onDestroy.
		sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundID = sound.load(this, R.raw.recog_sound, 1);

		settings = getSharedPreferences("NFC_setting", Activity.MODE_PRIVATE);
		editor = settings.edit();
		mStoredProductName = settings.getString("NFCProductName", "");
		getFileVersion();
		DebugLog.i(TAG, "mStoredProductName = " + mStoredProductName);
		DebugLog.i(TAG, "file_Version = " + mFileVersion);

		nfcState = STATE_DEFAULT;
		request_Contents = this.getIntent().getIntExtra("Contents", 0);
		contents_data = this.getIntent().getByteArrayExtra("Data");
		// protocol keeps the original request code for the model check in myHandler, because
		// connectActivity may change request_Contents.
		protocol = request_Contents;

		setLayout();
		setNFCGuideInit();

		// Handles the NFC 1.5 worker result on the UI thread. OK leads to a model check and then
		// the redirect dialog or connectActivity. The four read errors lead to a retry or the
		// give-up path. WIFI_DISCONNECT shows a dialog, and any other result shows a toast and
		// finishes.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (m_eRet == ResultState.OK) { /* NFC 연동 후 Data 수신 성공 */
					String modelname = smartN.getModelName().trim();
					DebugLog.e("NFCGetProductInfoActivity", "NFC1.5_myhandler - modelname = "+ modelname);
					// Checked with protocol, the request the activity was started with, rather
					// than the current request_Contents.
					if (!Common.isSupportFunctionFromModel(modelname,protocol)) {
						popup_nfc_send.cancel();
						nfcState = STATE_WASHING_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
						ad.setTitle(getString(R.string.txt_notify));
						ad.setMessage(getString(R.string.nfc_not_support));
						ad.setPositiveButton(getString(R.string.close_txt),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										nfcState = STATE_DEFAULT;
										closeAlertDlg();
										finish();
									}
								});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
					else if(msg.arg1 == HANDLER_ARGUMENT_SUPPORT_NUTS) {
						// arg1 was set by the worker thread when the model belongs to the redirect
						// family.
						popup_nfc_send.cancel();
						nfcState = STATE_WASHING_POPUP;
						AlertDialog.Builder builder = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
						builder.setTitle(R.string.txt_notify);
						builder.setMessage(R.string.txt_nuts_guide);
						builder.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();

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

									finish();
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
					}
					else {
						connectActivity(smartN);
					}
				}
				else if (m_eRet == ResultState.TAG_LOST
						|| m_eRet == ResultState.EXCEPTION_FAIL
						|| m_eRet == ResultState.CRC_MISMATCH
						|| m_eRet == ResultState.RESPONSE_FAIL) {
					// Transient read errors. mFailRetryCounter decides whether to retry or to give
					// up with a dialog.
					DebugLog.e("TagGuideAct", "mFailRetryCounter : "
							+ mFailRetryCounter);
					bCheckProcess = false;

					if (mFailRetryCounter >= 10) {
						popup_nfc_send.cancel();
						nfcState = STATE_WASHING_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
						ad.setTitle(R.string.txt_notify);
						ad.setMessage(R.string.nfc_msg_02);
						ad.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										nfcState = STATE_DEFAULT;
										closeAlertDlg();
										finish();
									}
								});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									return true;
								}
								return false;
							}
						});
						ShowAlertDlg(ad);
					} 
					else {
						// NFC 통신 시간 3초 이내
						if (getTimerTime() < 3000L) {
							// Fast failures are retried with the saved tag intent. Example: a
							// failure at 1200 ms raises the counter from 0 to 1 and runs
							// MyOnNewIntent again; bCheckProcess was cleared above, so a new
							// thread can start.
							mFailRetryCounter += 1;
							MyOnNewIntent(mIntentFromNFC); 
						}
						else { // NFC 통신 3초 초과
							// Once 3 s have passed, the counter is forced past 10 and the same
							// result is handled again, which now goes to the give-up dialog.
							mFailRetryCounter = 11;
							myHandler.sendEmptyMessage(HANDLER_MESSAGE_SUCCESS);
						} 
					}
				}
				else if (m_eRet == ResultState.WIFI_DISCONNECT) {
					popup_nfc_send.cancel();
					nfcState = STATE_WASHING_POPUP;
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
					ad.setTitle(getString(R.string.txt_notify));
					ad.setMessage(getString(R.string.nfc_msg_03));
					ad.setPositiveButton(getString(R.string.close_txt),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									nfcState = STATE_DEFAULT;
									closeAlertDlg();
									finish();
								}
							});
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								return true;
							}
							return false;
						}
					});
					ShowAlertDlg(ad);
				}
				else {
					popup_nfc_send.cancel();
					nfcState = STATE_DEFAULT;
					Toast.makeText(NFCGetProductInfoActivity.this,m_eRet.toString(), Toast.LENGTH_LONG).show();
					finish();
				}
				// Cleared on every path so a later tag can start the worker thread.
				bCheckProcess = false;
			}
		}; // end of handler

	} // end of create

	
	/**
	 * Chooses the title from the request code; other codes keep the layout's own title.
	 */
	public void setLayout() {
		switch (request_Contents) {
		case 1:
			mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
			break;
		case 2:
			mTxtTitle.setText(R.string.txt_nfc_tagon_coursedownload_title);
			break;
		case 602:
			mTxtTitle.setText(R.string.txt_nfc_onetouch_title);
			break;
		default:
			break;
		}
	}

	/**
	 * Adds a single guide page whose text depends on the "isDatabase" flag in the "NFCInfo"
	 * preferences, then starts the spot animation thread on that page's NFCPositionGuideView.
	 */
	public void setNFCGuideInit() {
		SharedPreferences pref = getSharedPreferences("NFCInfo", MODE_PRIVATE);
		boolean isDatabase = pref.getBoolean("isDatabase", false);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);

		int ImageList[] = { R.drawable.tag_on_ani_01, R.drawable.tag_on_ani_02,
				R.drawable.tag_on_ani_03 };
		int bgList[] = { R.drawable.tag_on_ani_01, R.drawable.tag_on_ani_02_no,
				R.drawable.tag_on_ani_03_no };
		int TextList[] = { R.string.txt_nfc_tagon_coursedownload_text1,
				R.string.txt_nfc_tagon_coursedownload_text2,
				R.string.txt_nfc_tagon_coursedownload_text3,
				R.string.txt_nfc_tagon_coursedownload_text_position_in_db,
				R.string.txt_nfc_tagon_coursedownload_text_position_out_db };

		View view = inflater.inflate(R.layout.jm_nfcguide_inner_view_custom, flipper, false);

		TextView textview = (TextView) view.findViewById(R.id.customtextView_guide_innerview);
		if (isDatabase) {
			textview.setText(TextList[3]);
		} else {
			textview.setText(TextList[4]);
		}

		flipper.addView(view);

		NFCguideview = (NFCPositionGuideView) view.findViewById(R.id.customImageView_guide_innerview);

		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread(); 
		}
		// ready() must come before start() so the run loop sees isStart true. A Thread can be
		// started only once, which is why onStop sets mSpotThread to null and onRestart then makes
		// a new one.
		mSpotThread.ready();
		mSpotThread.start();


	}

	/**
	 * Flips the guide pages every second and stops after endTime ms; does nothing without the
	 * flipper.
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
					DebugLog.i("SecondActivity","flipper.getDisplayedChild() : "+ flipper.getDisplayedChild());
				}
			};
			timer.start();
		} else {
			DebugLog.e("NFCTest", "OUT!!!!!!!!!!!!!!!!!!!!");
		}
	}

	@Override
	public void onResume() {
		// The lists are reset only while idle, so resuming during a download does not discard
		// collected paths and course data.
		super.onResume();
		if (nfcState == STATE_DEFAULT) {
			mFilePath_List = new ArrayList<String>();
			mCourseDataList = new ArrayList<NFCCourseData>();
		}

		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
		mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
		
		// Read on every resume from the launch intent, defaulting to 1; connectActivity's 204
		// branch uses it to finish or to go on to the model-name step.
		fromWhereView = getIntent().getIntExtra("fromWhereView", 1);
		DebugLog.i(TAG, "onResume()-from where view = "+fromWhereView);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Foreground dispatch must be disabled before the activity leaves the foreground, so it is
		// paired with onResume.
		mAdapter.disableForegroundDispatch(this);
	}

	/********************************************************
	 * NFC used in Smart Laundry
	 ********************************************************/
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Tags that arrive while a flow is running are dropped with no sound or vibration.
		if (nfcState == STATE_DEFAULT) {
			MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);
			startAndRelease(ok_sound);
			nfcVibrator.vibrate(200);

			tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			// Kept so myHandler can retry the same tag after a transient failure.
			mIntentFromNFC = intent;
			MyOnNewIntent(intent);
		}
	}

	/**
	 * Synchronized so a retry from myHandler cannot overlap a new tag. Shows the progress popup,
	 * marks the activity busy and hands the tag to SmartNConnectivity to read its type: -1 is
	 * rejected, 8 runs the worker thread and 9 starts AsyncGetProductName.
	 */
	private synchronized void MyOnNewIntent(Intent paramIntent) {

		DebugLog.i(TAG," MyOnNewIntent");
		popup_nfc_send.show();
		popup_nfc_send.setCancelable(false);
		PopupNfcSend.progressBar.setProgress(0);
		PopupNfcSend.progressTitle.setText(R.string.txt_nfc_tagon_coursedownload_title);
		PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
		// From here on, further tags are ignored until the current flow ends and resets the state.
		nfcState = STATE_WASHING_POPUP;

		smartN = SmartNConnectivity.getInstance();
		int tagType = smartN.getTagType(paramIntent);

		if (tagType == -1) {
			bCheckProcess = false;
			popup_nfc_send.cancel();
			nfcState = STATE_DEFAULT;
			Toast.makeText(this, "TAG_TYPE_NOTSUPPORT", Toast.LENGTH_SHORT).show();
		}
		else if (tagType == 8) { /* NFC 1.5 */
			// If the environment cannot be set up, the popup closes and the activity returns to
			// idle without a message.
			if(smartN.setEnvironment(paramIntent, getApplicationContext(), request_Contents) == true){
				if (bCheckProcess == false) {
					bCheckProcess = true;
					myThread = new Thread() {
						public void run() {
							// Starts as FAIL so myHandler sees a failure if processSmartNFC throws
							// before assigning.
							m_eRet = ResultState.FAIL;
							DebugLog.i(TAG, "request_Contents = " + request_Contents);
							m_eRet = smartN.processSmartNFC(contents_data);
							DebugLog.i(TAG, "m_eRet = " + m_eRet);

							Message msg = myHandler.obtainMessage();
							msg.what = HANDLER_MESSAGE_SUCCESS;
							// The redirect check runs on the worker thread so myHandler only has
							// to read arg1.
							if(m_eRet == ResultState.OK && Common.isSupportNuts(smartN.getModelName())) {
								msg.arg1 = HANDLER_ARGUMENT_SUPPORT_NUTS;
							}
							myHandler.sendMessage(msg);
						}
					};
					myThread.start();
				}
			} else {
				popup_nfc_send.cancel();
				nfcState = STATE_DEFAULT;
			}
		}
		else if (tagType == 9) { /* NFC 2.0 */
			String action = paramIntent.getAction();
			// Only tech-discovered intents carry the tag that AsyncGetProductName reads through
			// tagFromIntent.
			if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
				tagFromIntent = paramIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
				mAsync = new AsyncGetProductName(); /* NFC 2.0에서 데이터 통신 */
				mAsync.execute();
			}
		}
	}
	
	
	

	public void onBackPressed() {
		// Sets the retry counter to 11, so a worker result that arrives after BACK shows the
		// give-up dialog instead of retrying.
		cancelThread();
		
		
		System.out.println("dev.user"+fromWhereView);
		super.onBackPressed();
	}

	protected void cancelThread() {
		mFailRetryCounter = 11;
	}

	/**
	 * Writes each char as at least two uppercase hex digits followed by a space; "AB" becomes "41
	 * 42 ", and an empty string gives "".
	 */
	public static String stringToHex(String s) {
		String result = "";
		for (int i = 0; i < s.length(); i++) {
			result += String.format("%02X ", (int) s.charAt(i));
		}
		return result;
	}

	/**
	 * Loads mFileVersion from version.txt in the stored product's folder. A path that resolves
	 * outside the download folder (for example a name with "../") returns early with mFileVersion
	 * unchanged. A missing file is created containing "-", and an empty or unreadable file gives
	 * "-".
	 */
	public void getFileVersion() {

		File fin;
		if (mStoredProductName != null && !mStoredProductName.isEmpty()) {
			fin = new File(Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mStoredProductName
					+ "/");
		} else {
			fin = new File(Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/");
		}

		if (!isWithinDir(new File(Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/"), fin)) {
			return;
		}

		if (!fin.exists()) {
			fin.mkdirs();
		}

		// Write permission is required even to read, because a missing version.txt is created
		// here.
		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/" + "version.txt";
			File tempFile = new File(strFileName);

			if (tempFile.exists()) {
				try {
					BufferedReader in = new BufferedReader(new FileReader(tempFile));
					mFileVersion = in.readLine();
					if (mFileVersion == null) {
						mFileVersion = "-";
					}
					in.close();
				} catch (IOException e) {
					mFileVersion = "-";
					e.printStackTrace();
				}
			} else {
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(tempFile));
					buf.write("-");
					buf.close();
				} catch (FileNotFoundException e) {
					DebugLog.e("LGT", "File Not Found." + e.getMessage());
				} catch (SecurityException e) {
					DebugLog.e("LGT", "Security Exception");
				} catch (Exception e) {
					DebugLog.e("LGT", e.getMessage());
				}

				mFileVersion = "-";
			}
		}
	}

	/**
	 * Uses the product just read, not the stored one. true writes mServerVersion to mark a
	 * complete set; false writes "-" and resets mFileVersion, so the next version comparison fails
	 * and the files download again.
	 */
	public void setFileVersion(boolean bComplete) {

		File fin;
		if (mProductName != null && !mProductName.isEmpty()) {
			fin = new File(Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName
					+ "/");
		} else {
			fin = new File(Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/");
		}

		if (!isWithinDir(new File(Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/"), fin)) {
			return;
		}

		if (!fin.exists()) {
			fin.mkdirs();
		}

		if (fin.exists() && fin.canWrite()) {

			String strFileName = fin.getAbsolutePath() + "/" + "version.txt";
			File tempFile = new File(strFileName);
			if (bComplete) {
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(tempFile));
					buf.write(mServerVersion);
					buf.close();
				} catch (FileNotFoundException e) {
					DebugLog.e("LGT", "File Not Found." + e.getMessage());
				} catch (SecurityException e) {
					DebugLog.e("LGT", "Security Exception");
				} catch (Exception e) {
					DebugLog.e("LGT", e.getMessage());
				}
			} else {
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(tempFile));
					buf.write("-");
					buf.close();
				} catch (FileNotFoundException e) {
					Log.e("LGT", "File Not Found." + e.getMessage());
				} catch (SecurityException e) {
					Log.e("LGT", "Security Exception");
				} catch (Exception e) {
					Log.e("LGT", e.getMessage());
				}

				mFileVersion = "-";
			}
		}
	}

	@Override
	protected void onUserLeaveHint() {
		// Treats leaving as a home-key press unless the top task is the intro screen or IntroAct
		// is showing; onStop then logs out.
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;

		if (!topActivity.getClassName()
				.equals("com.lg.apps.lglaundry.Intro")
				&& !IntroAct.mbIsView) {
			mIsPressHomeKey = true;
		}
	}

	/**
	 * Coming back from the help screen restarts the spot animation, which onStop stopped.
	 */
	protected void onRestart() {
		super.onRestart();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		if (topActivity.getClassName()
				.equals("com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
		}

		DebugLog.e("NFCGetProductInfo onRestart()", "NFCGetProductInfo onRestart()");

		if (mIsPressUserguide) {
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
			if (mSpotThread == null) {
				mSpotThread = new startSpotAniThread(); 
			}
			mSpotThread.ready();
			mSpotThread.start();
		}

		mChkBackground = false;

	}

	@Override
	public void onDestroy() {
		// Stops the progress ticker so it cannot keep posting after the activity is gone. If
		// onStop already set mSpotThread to null, end() throws and the catch absorbs it.
		super.onDestroy();
		time.removeMessages(0);
		if (sound != null) {
			sound.release();
			sound = null;
		}

		try {
			mSpotThread.end();
			mSpotThread.join();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mSpotThread = null;

	}

	/**
	 * Stops and joins the spot thread (at most about one 500 ms sleep), cancels
	 * AsyncGetProductName so its onCancelled resets the popup and state, and logs out after a home
	 * press unless the help screen was opened.
	 */
	protected void onStop() {
		DebugLog.e("NFCGetProductInfo onStop()", "NFCGetProductInfo onStop()");
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		if (topActivity.getClassName()
				.equals("com.lg.apps.lglaundry.zh.Intro")) {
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
		if (mIsPressHomeKey && !mIsPressUserguide) {

			AsyncNFCLogout asyncNFCLogout = new AsyncNFCLogout();
			asyncNFCLogout.execute();
		}
		super.onStop();
	}

	/**
	 * Compares canonical paths, so "." and ".." segments are resolved first. A target equal to
	 * base or under base plus a separator passes. Example: base /s/A accepts /s/A/x but rejects
	 * /s/AB, whose path does not start with "/s/A/". Any IOException counts as outside.
	 */
	private static boolean isWithinDir(File base, File target) {
		try {
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Copies one byte at a time until end of stream and flushes; neither stream is closed here.
	 */
	public void writeFile(InputStream is, OutputStream os) throws IOException {
		while (true) {
			int c = is.read();
			if (c == -1) {
				break;
			} else {
				os.write(c);
			}
		}
		os.flush();
	}

	// Reads a downloaded course file into sb
	private int readFile(String file) throws IOException {
		// Loads a course file from the product's download folder into sb as ISO-8859-1, which maps
		// each byte to one char so untarToData can get the exact bytes back. A path outside the
		// folder throws FileNotFoundException, which AsyncFileDownload treats as fatal. Returns 1
		// when it does not throw.
		int nRetVal = 1;

		File mFile;
		if (mProductName != null && !mProductName.isEmpty()) {
			mFile = new File(Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + mProductName
					+ "/" + file);
		} else {
			mFile = new File(Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + file);
		}

		if (!isWithinDir(new File(Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/"), mFile)) {
			throw new FileNotFoundException(file);
		}

		sb = new StringBuilder();
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(mFile);
			byte[] data = new byte[fis.available()];
			fis.read(data);
			fis.close();
			sb.append(new String(data, "ISO-8859-1"));
		} catch (IOException e) {
			System.err.println("Unable to read from file");
			throw e;
		} finally {
			closeQuietly(fis);
		}

		return nRetVal;
	}

	// Course data untar
	private int untarToData() throws IOException {
		// Turns sb back into bytes and walks the tar entries. Each non-directory entry whose name
		// contains ".xml" anywhere (so "a.xml.bak" too) is read fully, decoded as UTF-8, parsed
		// with NFCXmlParser and added to mCourseDataList. Any exception stops the walk and returns
		// -1; entries parsed before it stay in the list.
		StringBuilder nStringBuilder = new StringBuilder();
		NFCCourseData tempSet = new NFCCourseData();
		byte[] data = new byte[BUFFER_SIZE];
		int nRetVal = 1;
		String tarStr = sb.toString();
		TarInputStream tis = new TarInputStream(new BufferedInputStream(
				new ByteArrayInputStream(tarStr.getBytes("ISO-8859-1"))));

		try {
			TarEntry tentry;

			while ((tentry = tis.getNextEntry()) != null) {
				if ((tentry.isDirectory() == false)
						&& (tentry.getName().indexOf(".xml") != -1)) {
					System.out.println("file : " + tentry.getName() + "  size : " + tentry.getSize());
					int readCount;
					ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
					while ((readCount = tis.read(data, 0, data.length)) != -1) {
						entryBytes.write(data, 0, readCount);
					}
					nStringBuilder.setLength(0);
					nStringBuilder.append(entryBytes.toString("UTF-8"));
					course_data_XML = nStringBuilder.toString();
					// Removes every run of tabs, CRs and LFs, including those inside text values;
					// "<a>\n\t<b>" becomes "<a><b>".
					course_data_XML = course_data_XML.replaceAll("[\\t\\n\\r]+", "");
					System.out.println("dev.user]" +course_data_XML);
					NFCXmlParser xm = new NFCXmlParser();
					NFCCourseData mCourseData = xm.xmlCourseDataParsing(course_data_XML.trim());
					mCourseDataList.add(mCourseData);
				}
			}
			tis.close();
		} catch (Exception e) {
			System.err.println("Unable to untar from file");
			nRetVal = -1;
		}

		return nRetVal; // if nRetVal 1 then success
	}

	/**
	 * True only when external storage reports MEDIA_MOUNTED.
	 */
	public boolean checkSDCard() {
		boolean bSD = false;
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED))
			bSD = true;

		return bSD;
	}

	/**
	 * Returns true if Wi-Fi or mobile data is connected. Otherwise it closes the progress popup
	 * and shows an offline dialog whose button resets nfcState, so callers only need to skip the
	 * next step.
	 */
	public boolean checkNetwork() {
		boolean result = false;

		boolean isWifiConn = false;
		boolean isMobileConn = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni != null)
			isWifiConn = ni.isConnected();

		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (ni != null)
			isMobileConn = ni.isConnected();

		if (isWifiConn || isMobileConn)
			result = true;
		else {
			
			
			
			popup_nfc_send.cancel();
			nfcState = STATE_WASHING_POPUP;
			
			AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
			ad.setTitle(getString(R.string.nfc_msg_08));
			ad.setMessage(getString(R.string.nfc_msg_06));
			ad.setPositiveButton(getString(R.string.close_txt),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					closeAlertDlg();
					nfcState = STATE_DEFAULT;
					
				}
			});
			
			ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
		return result;
	}


	/*
	 * Create And Close Progress and Alert
	 */

	void creatProgress(String msg) {

		// An existing dialog is reused, so msg applies only when it is first created; BACK is
		// swallowed and outside touches do not close it.
		if (mNFCprogressdialog == null) {
			mNFCprogressdialog = new NFCProgressDialog.Builder(this, msg).create();
		}
		mNFCprogressdialog.setCanceledOnTouchOutside(false);
		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		mNFCprogressdialog.show();
	}

	void closeProgress() {
		if (mNFCprogressdialog != null) {
			mNFCprogressdialog.dismiss();
			mNFCprogressdialog = null;
		}
	}

	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * Only one alert is tracked at a time, so any earlier one is dismissed before the new one is
	 * shown.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	/**
	 * Releases the player when playback completes, so callers need not keep a reference.
	 */
	private void startAndRelease(MediaPlayer mp) {
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
	}

	/**
	 * Close failures are only printed, so cleanup in finally blocks cannot hide the first
	 * exception.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * New Smart NFC Protocol
	 */
	private void connectActivity(SmartNConnectivity smartN) {

		// Acts on a successful NFC 1.5 read according to request_Contents. 601 only logs the
		// download-course name, 602 with Sub_Contents 600 opens the one-touch screen, and 2 saves
		// the model and starts the version check. 204 saves the current download course and then
		// finishes when fromWhereView is 2, or becomes request 2 and runs again when it is 1, so
		// one tag covers both steps.
		if (request_Contents == 1 || request_Contents == 606)
		{
			// nothing to do for these requests
		}

		else if (request_Contents == 601) {

			IModelMappingRes m_ifResource = smartN.SmartNFC_getResource();
			byte[] row_monitoringData = smartN.getMonitoringData();
			WM_MonitoringData monitoringData = new WM_MonitoringData(row_monitoringData);
			byte download_course1 = monitoringData.getDownCourse1();
			String tempCourseNum = m_ifResource.getDownLoadCourseName(download_course1);
			DebugLog.e("NFCGetProductInfoActivity", "test Downloaded course Number = "+ tempCourseNum);
		}

		else if (request_Contents == 602) {

			// Passes the trimmed model name and the raw monitoring bytes on to
			// NFCOneTouchActivity.
			if (this.getIntent().getIntExtra("Sub_Contents", 0) == 600) {
				mProductName = smartN.getModelName().trim();
				Intent intent = new Intent(getBaseContext(), NFCOneTouchActivity.class);
				intent.putExtra("PreConditionData_ModelName", mProductName);
				intent.putExtra("PreConditionData_Monitoring", smartN.getMonitoringData());

				startActivity(intent);
				finish();
			}
		}

		else if (request_Contents == 2) {

			mProductName = smartN.getModelName().trim();
			editor.putString("NFCCourseNum", mCourseNum);
			editor.putString("NFCProductName", mProductName);
			editor.commit();

			if(checkNetwork()) {
				AsyncVer asyncVer = new AsyncVer();
				asyncVer.execute();
			}

		}

		else if (request_Contents == 204) {
			currentDownloadCourse = smartN.currentDownloadCourse;
			DebugLog.i(TAG, " Last check - currentDownloadCourse = " + currentDownloadCourse);

			editor.putInt("CurrentDownloadCourse", currentDownloadCourse);
			editor.commit();

			if (fromWhereView == 2) {
				PopupNfcSend.setComplete();
				popup_nfc_send.cancel();
				finish();
				nfcState = STATE_DEFAULT;
			} else if (fromWhereView == 1) {
				DebugLog.i(TAG, " WC_CURRENT_DOWNLOAD_COURSE_READ -> CC_MODEL_NAME_REGISTE");
				// request_Contents stays 2 after this, so later results in this activity are
				// handled as course-download requests.
				request_Contents = 2;
				connectActivity(smartN);
			}
		}

	}


	/**
	 * Serializes the whole mCourseDataList with ObjectOutputStream into CourseTable.dat under the
	 * product's course-table folder, replacing any old file. Readers must deserialize an ArrayList
	 * of NFCCourseData. A folder outside the base, or any IOException such as
	 * NotSerializableException, leaves no new file.
	 */
	private void writeCourseNameDicFile() {
		DebugLog.i("TAG", "CourseTable...length : "+ mCourseDataList.size());
		try {
			File fin;
			if (mProductName != null && !mProductName.isEmpty()) {
				fin = new File(Environment.getExternalStorageDirectory()+ "/LgLaundry/.CourseTable/" + mProductName+ "/");
			} else {
				fin = new File(Environment.getExternalStorageDirectory()+ "/LgLaundry/.CourseTable/");
			}
			if (!isWithinDir(new File(Environment.getExternalStorageDirectory()+ "/LgLaundry/.CourseTable/"), fin)) {
				return;
			}
			if (!fin.exists()) {
				fin.mkdirs();
			}

			String fileName = "CourseTable.dat";

			File mFile = new File(fin.getAbsolutePath()
					+ "/" + fileName);
			FileOutputStream fos = new FileOutputStream(mFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			ObjectOutputStream out = new ObjectOutputStream(bos);

			out.writeObject(mCourseDataList);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void appFinish() {
		moveTaskToBack(true);
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/* GetProductInfo Class */
	private class AsyncGetProductName extends AsyncTask<Integer, Integer, Void> {
		/**
		 * Reads the model name and current course from an NFC 2.0 tag off the UI thread through
		 * NFCDiagnosis, checking for cancellation between steps. Success posts message 1 to
		 * mhandler; failure shows a dialog that finishes the activity.
		 */
		boolean bVerResult = false;

		protected void onPreExecute() {

			try {
			
				popup_nfc_send.show();
				popup_nfc_send.setCancelable(false);
				PopupNfcSend.progressBar.setProgress(0);
				PopupNfcSend.progressTitle.setText(R.string.txt_nfc_tagon_coursedownload_title);
				PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
			

			
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

		protected Void doInBackground(Integer... args) {
			try {
				if (!isCancelled()) {
					NFCDiagnosis nfcDiag = new NFCDiagnosis(
							NFCGetProductInfoActivity.this);

					if (!isCancelled()) {
						mProductName = nfcDiag.getNFCProductName(tagFromIntent);
						if (!isCancelled()) {
							String tmp = nfcDiag.getCourseNum();
							// The course number arrives as hex text and is stored in decimal: " 1A
							// " becomes 26 and is saved as "26". Text that is not hex throws,
							// which becomes a failed read.
							int courseNum = Integer.parseInt(tmp.trim(), 16);

							mCourseNum = Integer.toString(courseNum);
							bVerResult = true;
							DebugLog.i(TAG, "AsyncGetProductInfo - mCourseNum = "+ mCourseNum);
						}
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
				bVerResult = false;
			}
			return null;
		}

		/**
		 * Runs instead of onPostExecute after onStop cancels the task, so the popup closes and the
		 * busy state clears.
		 */
		protected void onCancelled() {
			popup_nfc_send.cancel();
			nfcState = STATE_DEFAULT;
		}

		protected void onPostExecute(Void unused) {
			try {

				if (bVerResult) {
				            	MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(),R.raw.recog_sound);
							startAndRelease(ok_sound);
					Message msg1 = Message.obtain();
					msg1.what = NFC_MENU;
					mhandler.sendMessage(msg1);
				} else {
				
					nfcState = STATE_WASHING_POPUP;
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCGetProductInfoActivity.this);
					ad.setTitle(R.string.txt_notify);
					ad.setMessage(R.string.nfc_msg_02);
					ad.setPositiveButton(R.string.close_txt,new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									nfcState = STATE_DEFAULT;
									closeAlertDlg();
									popup_nfc_send.cancel();
									// The ticker may not be running on this path; removeMessages
									// is harmless then.
									time.removeMessages(0);
									finish();
								}
							});
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {

								DebugLog.e("SmartAccessActivity"," ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								return true;
							}
							return false;
						}
					});
					ShowAlertDlg(ad);

				
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

		}
	}

	/* Course List Class */
	private class AsyncList extends AsyncTask<Integer, Integer, Void> {
		/**
		 * Posts the model name (in server form) and country code as XML to the contents-list
		 * service, parses the course items and sorts them with CustomComparator. Posts message 3
		 * on success and 5 on any failure.
		 */
		boolean bVerResult = false;

		protected void onPreExecute() {

		}

		protected Void doInBackground(Integer... args) {
			String url = Common.getCountryServerAddress(mProductName)
					+ "/lgehadm/api/nfc/ContentsListReqSvc";
			String paramXml = "<lgedmRoot>";
			paramXml = paramXml
					+ "<modelName>"
					+ Common.changeToServerModel(mProductName,
							getBaseContext()) + "</modelName>";
			paramXml = paramXml + "<countryCode>"
					+ Common.getCountryCode(mProductName) + "</countryCode>";
			paramXml = paramXml + "</lgedmRoot>";
			try {

				String getxml = NfcHttpRequester.connect(url, paramXml);

				NFCXmlParser xm = new NFCXmlParser();
				mNFCCourseItem = xm.xmlParsing(getBaseContext(), getxml);
				bVerResult = true;

				// Indexes after sorting decide the NFC_COURSE_i and NFC_FILE_PATH_i preference
				// keys written later.
				Collections.sort(mNFCCourseItem.arr_item, new CustomComparator());
			} catch (Exception e) {
				bVerResult = false;
			
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			if (bVerResult) {
				Message msg1 = Message.obtain();
				msg1.what = 3;
				mhandler.sendMessage(msg1);
               
			} else {
				Message msg1 = Message.obtain();
				msg1.what = 5;
				mhandler.sendMessage(msg1);
			}
		}
	}

	/* CurrentContent class */
	private class AsyncVer extends AsyncTask<Integer, Integer, Void> {
		/**
		 * Asks the contents-version service for the model's COURSE version and stores it in
		 * mServerVersion. onPreExecute changes the status text and restarts the progress ticker.
		 * Posts message 2 on success and 5 on failure.
		 */
		boolean bVerResult = false;

		protected void onPreExecute() {
			PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_05);
			// Removing before sending keeps exactly one ticker chain running.
			time.removeMessages(0);
			time.sendEmptyMessage(0); 
		}

		protected Void doInBackground(Integer... args) {

			String url = Common.getCountryServerAddress(mProductName)
					+ "/lgehadm/api/nfc/ContentsVerSvc";
			String paramXml = "<lgedmRoot>";
			paramXml = paramXml
					+ "<modelName>"
					+ Common.changeToServerModel(mProductName,
							getBaseContext()) + "</modelName>";
			paramXml = paramXml + "<verType>COURSE</verType>";
			paramXml = paramXml + "<countryCode>"
					+ Common.getCountryCode(mProductName) + "</countryCode>";
			paramXml = paramXml + "</lgedmRoot>";
			try {
				String getxml = NfcHttpRequester.connect(url, paramXml);
				NFCXmlParser xm = new NFCXmlParser();	
				mServerVersion = xm.xmlVerParsing(getxml);
				bVerResult = true;
			} catch (Exception e) {
				e.printStackTrace();
				bVerResult = false;
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			if (bVerResult) {
				Message msg1 = Message.obtain();
				msg1.what = 2;
				mhandler.sendMessage(msg1);
			
			} else {
				Message msg1 = Message.obtain();
				msg1.what = 5;
				mhandler.sendMessage(msg1);
			}

		}
	}

	/* Course Download Class */
	private class AsyncFileDownload extends AsyncTask<Integer, Integer, Void> {
		/**
		 * Downloads every listed course file into the product's folder, resuming partial files,
		 * then, for models with the version 2 format, unpacks them into CourseTable.dat.
		 * bUnTarResult picks message 6 over 5 when unpacking failed.
		 */
		boolean bVerResult = false;
		boolean bUnTarResult = true;

		protected void onPreExecute() {

    }

		protected Void doInBackground(Integer... args) {
			// A single budget of 3 retries for the whole list, not per file. Example: item 0 fails
			// twice and item 4 fails once, which brings cnt to 0, so the run ends with version "-"
			// and message 5.
			int cnt = 3;
			int i;
			// Highest index already truncated, so a retry of the same index keeps the bytes
			// written so far.
			int lastTried = -1;
			for (i = 0; i < mNFCCourseItem.arr_item.size() && cnt > 0; i++) {
				RandomAccessFile output = null;
				InputStream input = null;
				try {

					File fin;
					if (mProductName != null && !mProductName.isEmpty()) {
						fin = new File(Environment.getExternalStorageDirectory()+ "/LgLaundry/.DownloadCourse/" + mProductName+ "/");
					} else {
						fin = new File(Environment.getExternalStorageDirectory()+ "/LgLaundry/.DownloadCourse/");
					}

					File file = new File(fin.getAbsolutePath()
							+ "/"
							+ mNFCCourseItem.arr_item.get(i).courseCd.trim());
					if (!isWithinDir(new File(Environment.getExternalStorageDirectory()+ "/LgLaundry/.DownloadCourse/"), file)) {
						// A course code that resolves outside the download folder is skipped
						// without using any retries.
						continue;
					}

					if (!fin.exists()) {
						fin.mkdirs();
					}

					if (!file.exists()) {
						file.createNewFile();
					}

					output = new RandomAccessFile(
							file.getAbsolutePath(), "rw");
					// A file of an older complete set is emptied on the first attempt for this
					// item; a cut download ("-") and retries within this run resume it.
					if (i > lastTried && !"-".equals(mFileVersion)) {
						output.setLength(0);
						lastTried = i;
					}

					long fileSize = output.length();
					DebugLog.e(TAG, "fileSize : " + fileSize);
					output.seek(fileSize);

					URL url = new URL(mNFCCourseItem.arr_item.get(i).courseDataUrl);
					URLConnection conn = url.openConnection();
					conn.setRequestProperty("Range", "bytes=" + String.valueOf(fileSize) + "-");
					// Timeouts throw SocketTimeoutException, an InterruptedIOException, which the
					// earlier catch turns into an immediate abort instead of a retry.
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.connect();

					// Appending at the current length and asking for "bytes=<length>-" lets a
					// partly written file resume. For a 4096-byte file the header is
					// "bytes=4096-". A missing file is created empty first, so a first download
					// asks for "bytes=0-". The reply brings the rest (206), or nothing when the
					// file is already whole (416), so the file's length is fileSize plus that.
					boolean whole = ((HttpURLConnection) conn).getResponseCode() == 416;
					long lengthOfFile = fileSize + (whole ? 0 : conn.getContentLength());
					long remains = lengthOfFile - fileSize;

					input = whole ? new ByteArrayInputStream(new byte[0]) : conn.getInputStream();
					int count;
					byte data[] = new byte[1024];

					// Unknown content length: write the bytes and count them to learn the length
					if ((lengthOfFile == -1) && (remains < 0)) {
						// Taken only for an empty file with unknown length: getContentLength gives
						// -1, so 0 + (-1) = -1 and remains = -1. The length is then learned by
						// counting the bytes written.
						int readByte = 0;

						while ((count = input.read(data)) != -1) {
							output.write(data, 0, count);
							readByte += count;
						}
						lengthOfFile = readByte;
						remains = lengthOfFile - fileSize;
					}
					if (fileSize < lengthOfFile) {
						// Reads the body only when more bytes are expected; after the counting
						// branch the stream is already at its end, so this reads nothing more.
						while ((count = input.read(data)) != -1) {
							output.write(data, 0, count);
						}
					}

					if ((output.length() == lengthOfFile)) {

						// A file is listed for unpacking and saved as NFC_FILE_PATH_i only when
						// its final length equals the expected length.
						mFilePath_List.add(mNFCCourseItem.arr_item.get(i).courseCd);
						editor.putString("NFC_FILE_PATH_" + i,mNFCCourseItem.arr_item.get(i).courseCd);
						editor.commit();
					}

					output.close();

					input.close();
				}
				catch (MalformedURLException e) {
					e.printStackTrace();
					mServerVersion = "";
					bVerResult = false;
					return null;
				} 
				catch (InterruptedIOException e) {
					e.printStackTrace();
					mServerVersion = "";
					bVerResult = false;
					return null;
				} 
				catch (IOException e) {
					// Decrementing i makes the loop's i++ retry the same item, which resumes from
					// the bytes already on disk.
					e.printStackTrace();
					// retry the same file
					if (i >= 0) {
						i--;
						cnt--;
					}
					if (cnt < 1) {
						setFileVersion(false);
						bVerResult = false;
						return null;
					}
				} 
				catch (Exception e) {
					e.printStackTrace();
					bVerResult = false;
					return null;
				}
				finally {
					closeQuietly(output);
					closeQuietly(input);
				}
			}

			// Unpacking phase, with its own budget of 3 retried IOExceptions. A missing or
			// out-of-folder file marks the version "-" and reports message 5; a tar or parse
			// failure reports message 6 at once.
			if (Common.isSupplyDownloadCourseVer2(mProductName)) {
				int cnt2 = 3;
				DebugLog.i("TAG", "isSupplyDownloadCourseVer2");
				for (i = 0; i < mFilePath_List.size() && cnt2 > 0; i++) {
					try {
						DebugLog.i("TAG", "isSupplyDownloadCourseVer2 readFile start");
						readFile(mFilePath_List.get(i));
						DebugLog.i("TAG", "isSupplyDownloadCourseVer2 untarToData start");
						if (untarToData() == -1) {
							bVerResult = false;
							bUnTarResult = false;
							return null;
						}
						DebugLog.i("TAG", "isSupplyDownloadCourseVer2 result");

					} catch (FileNotFoundException e) {
						System.err.println("isSupplyDownloadCourseVer2 FileNotFoundException");

						setFileVersion(false);
						bVerResult = false;
						return null;

					} catch (IOException e) {
						System.err.println("isSupplyDownloadCourseVer2 IOException : i = "+ i + ", count = " + cnt2);
						if (i >= 0) {
							i--;
							cnt2--;
						}
					}
				}

				// Running out of unpack retries is also reported as message 6.
				if (cnt2 <= 0) {
					bVerResult = false;
					bUnTarResult = false;
					return null;
				}
				// Runs only after every downloaded file was unpacked, so the table holds the
				// courses of all of them.
				writeCourseNameDicFile();
			}
			bVerResult = true;
			return null;
		}

		protected void onPostExecute(Void unused) {


			DebugLog.d(TAG, "bVerReulst = " + bVerResult);

			if (bVerResult) {
				Message msg1 = Message.obtain();
				msg1.what = 4;
				mhandler.sendMessage(msg1);

			} else {
				Message msg1 = Message.obtain();
				if (!bUnTarResult) {
					// Message 6 is sent only when unpacking failed; every other
					// failure becomes message 5.
					msg1.what = 6; // SD Card Error
				} else {
					msg1.what = 5; // Network Error
				}

				mhandler.sendMessage(msg1);
			}

		}
	}

	/* NFC Exit Class */
	
	private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void> {

		/**
		 * Background logout after a home press: if logged in, it ends the session keeper and calls
		 * dmLogOut with the first entity's session id. Any exception still marks the user as
		 * logged out locally.
		 */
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
					List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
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

	/**
	 * Moves the guide's spot image every 500 ms while isStart is true. end() clears the flag, and
	 * the loop exits after its current sleep, which is why onStop's join is short.
	 */
	public class startSpotAniThread extends Thread {
		boolean isStart = false;
		public void run() {
			super.run();
			try {
				int count = 0;
				while (isStart) {
					// changeSpotImg touches a view, so it is posted to the view's UI thread
					// instead of running on this thread.
					NFCguideview.post(new Runnable() {
						@Override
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

		public void ready(){
			isStart = true;
		}
		
		public void end(){
			isStart = false;
		}
	}
}
