/*
 * Drives a washer course download over NFC, from the first tag read to the course write. Two tag
 * paths exist. Type 8 goes through SmartNConnectivity, with AsyncGetProductNameForNewNFC and
 * AsyncProgressForNewNFC reporting to myHandler. Type 9 reads the model with AsyncGetProductName
 * and then walks the mhandler message chain 1 to 6 through AsyncVer, AsyncList, AsyncFileDownload
 * and AsyncProgress. The nfcState field gates taps and buttons, which act only in STATE_DEFAULT.
 * The "NFC_setting" preferences and a version.txt file under external storage carry the model,
 * course names, file codes and the downloaded set's version between runs; a version of "-" marks
 * no complete set.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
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
import com.lg.apps.lglaundry.zh.core.NFCLoggingData;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseItem;
import com.lg.apps.lglaundry.zh.nfc.net.NFCXmlParser;
import com.lg.apps.lglaundry.zh.nfc.net.NfcHttpRequester;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.ModelManager;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.ResultState;
import com.lge.nfc.util.Helper;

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

/**
 * @description NFC 상세정보 Activity.
 * 
 */

public class NFCCourseDetailActivity extends NfcActivity {

	private static final String TAG = "NFCCourseDetailActivity";
	/**
	 * Filled by untarToData with one parsed NFCCourseData per XML entry and serialized by
	 * writeCourseNameDicFile; onResume recreates it only while idle, so a pause in mid-download
	 * keeps the parsed entries.
	 */
	private ArrayList<NFCCourseData> mCourseDataList = null;

	/**
	 * Holds the last XML text taken from a tar entry, with tabs, newlines and carriage returns
	 * already removed.
	 */
	private String course_data_XML = "";
	/**
	 * Chunk size for both the HTTP download loop and the tar entry reads.
	 */
	private final int BUFFER_SIZE = 1024;
	private Vibrator nfcVibrator = null;

	/**
	 * Every tap handler and button checks this first, and only STATE_DEFAULT lets new work start.
	 * Tasks and dialogs move it to another state, and the dialog buttons and task cancellations
	 * set it back to STATE_DEFAULT.
	 */
	private int nfcState = 0;

	/**
	 * The values also travel as the "nfc_where_state" intent extra; STATE_WASHING_INFO on entry
	 * picks the guide layout instead of the detail layout.
	 */
	private static final int STATE_DEFAULT = 0;
	private static final int STATE_COOK_DATA_TRANSFER = 1;
	private static final int STATE_NFC_DIAGNOSIS = 2;
	private static final int STATE_NFC_EZ_CONNECTION = 3;
	private static final int STATE_WASHING_COURSE_SETTING = 4;
	private static final int STATE_WASHING_COURSE_DOWNLOAD = 5;
	private static final int STATE_NFC_GUIDE = 6;
	private static final int STATE_MEMORY_INIT = 7;
	private static final int STATE_WASHING_INFO = 8;
	private static final int STATE_WASHING_COMMUNICATION = 9;
	private static final int STATE_WASHING_POPUP = 10;
	private static final int STATE_POPUP = 11;

	/**
	 * Tag from the latest discovery; the type-9 path hands it to NFCDiagnosis and CourseDownLoad.
	 */
	private Tag tagFromIntent = null;

	private int mImg = 0;
	private String mName = "";
	private String mContents = "";
	private int mCourse = 0;
	/**
	 * Found in onResume by matching mName against the stored course names and taking the file code
	 * stored at the same index.
	 */
	private String mCourseCd = "";

	private TextView mTextView1 = null;
	private TextView mTextView2 = null;
	private TextView mTextTitle = null;
	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;
	private Button mbtnTagOnguide = null;

	private SoundPool sound = null;
	private int soundID = 0;

	private AlertDialog mAlertDlg = null;

	/**
	 * Copied from smartN when the user confirms a download for a model other than the stored one,
	 * then saved as "CurrentDownloadCourse".
	 */
	public int currentDownloadCourse = 0;

	/**
	 * Serializable course from the intent; when it is present and the stored model supports the
	 * second download format, its converted bytes replace the one-byte course number as the data
	 * written to the washer.
	 */
	private NFCCourseData mCourseData = null;
	/**
	 * Course codes whose files finished downloading in this run; onPostExecute of
	 * AsyncFileDownload reads and untars them in this order.
	 */
	private ArrayList<String> mFilePath_List = null;
	private String mProductName = "";
	/**
	 * Model saved by an earlier read, loaded once in onCreate; case 1 of mhandler saves a new
	 * model to preferences but leaves this field alone, so case 2 still sees the old value and
	 * takes the different-product branch.
	 */
	private String mStoredProductName = "";
	/**
	 * Decimal course number as text, e.g. a hex reading "0A" becomes "10".
	 */
	private String mCourseNum = "";

	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

	/**
	 * First line of version.txt, or "-" when the file is empty, unreadable or newly made; equal to
	 * mServerVersion means the local set is current and no download is needed.
	 */
	private String mFileVersion = "";
	/**
	 * Version string parsed from the server reply; setFileVersion(true) writes it to version.txt,
	 * and it is cleared when a download aborts on a bad URL or timeout.
	 */
	private String mServerVersion = "";

	/**
	 * Course list from the server, sorted by AsyncList; the index of each item ties together the
	 * NFC_COURSE_i and NFC_FILE_PATH_i preference keys.
	 */
	NFCCourseItem mNFCCourseItem = null;

	private int tagType = 0;

	/**
	 * Request code passed to setEnvironment: 204 asks for a course setting, and
	 * AsyncProgressForNewNFC switches it to 604 for the second exchange that writes the course.
	 */
	private int request_Contents = 0;
	/**
	 * Bytes given to processSmartNFC; AsyncProgressForNewNFC points it at writeCourseDownData
	 * before sending.
	 */
	private byte[] contents_data = null;
	/**
	 * Set while a type-8 exchange is running so a second tap event does not start another task;
	 * cleared when a result reaches myHandler or the task is cancelled.
	 */
	private boolean bCheckProcess = false;

	/**
	 * Retry count for failed type-8 reads; at 10 or more the failure dialog is shown, and
	 * cancelThread sets it to 11 to stop further retries.
	 */
	protected int mFailRetryCounter = 0;

	Thread myThread = null;

	WM_UxControlData mUxControlData;

	/**
	 * Built in onResume from mCourse or mCourseData; AsyncProgress and AsyncProgressForNewNFC both
	 * write these bytes to the washer.
	 */
	private byte[] writeCourseDownData;

	/**
	 * Filled by readFile with a file's bytes decoded as ISO-8859-1, one char per byte, so
	 * untarToData can turn it back into the exact bytes.
	 */
	private StringBuilder sb;

	private PendingIntent mPendingIntent;
	private Intent mIntentFromNFC;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	private NfcAdapter mAdapter;
	private ViewFlipper flipper = null;
	/**
	 * Length in milliseconds given to the CountDownTimer that stops the guide flipper.
	 */
	private int endTime = 0;
	/**
	 * Read from the "NFCInfo" preferences in onCreate; selects which of two position texts the
	 * guide page shows.
	 */
	boolean isDatabase;
	DownloadCourseDataBean mCourseDataBean;
	private Course_base downloadCourseData;
	/**
	 * Written by the background tasks and read by myHandler on the main thread to pick the result
	 * branch.
	 */
	ResultState m_eRet;
	/**
	 * Static flags shared across instances: one marks a trip to the help list, one a departure
	 * through the Home key, and one that onStop saw the intro screen on top.
	 */
	static boolean mIsPressUserguide = false;
	public static boolean mIsPressHomeKey = false;
	static boolean mChkBackground = false;
	SmartNConnectivity smartN;
	int intent_enter_state;

	/**
	 * Progress popup shown during reads and downloads; its static progress views are updated
	 * directly and through the time handler.
	 */
	PopupNfcSend popup_nfc_send;

	private final int HANDLER_MESSAGE_SUCCESS = 0;
	/**
	 * Value put in arg1 of the result message when the read succeeded and Common reports support
	 * for the separate companion app; myHandler then shows the install or launch prompt instead of
	 * continuing.
	 */
	private final int HANDLER_ARGUMENT_SUPPORT_NUTS = 1000;
	Handler myHandler;

	NFCPositionGuideView NFCguideview;

	/**
	 * The running tasks are kept so onStop can cancel each one.
	 */
	AsyncProgress mAsync;
	AsyncGetProductName mAsync1;
	AsyncGetProductNameForNewNFC mAsyncGetProduct;
	AsyncProgressForNewNFC mAsyncSetCourse;
	startSpotAniThread mSpotThread;

	/**
	 * Sets up the detail layout used for every entry state except STATE_WASHING_INFO; onResume
	 * fills its three text views.
	 */
	protected void setinitDetailView() {
		setContentView(R.layout.nfccoursedetailactivity);

		mTextView1 = (TextView) findViewById(R.id.textView1);
		mTextView2 = (TextView) findViewById(R.id.completeTimeText);
		mTextTitle = (TextView) findViewById(R.id.txtTitle);

		mbtnTagOnguide = (Button) findViewById(R.id.btnTagOnguide);
		mbtnTagOnguide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In integrated mode (IntroAct.inteapp) the guide screen is started for a result
				// and this screen stays; otherwise this screen finishes before the guide starts.
				// The extras carry the course details and the request code 204.
				if (nfcState == STATE_DEFAULT) {
					Intent mSendIntent = new Intent(getBaseContext(), TagOnGuideActivity.class);
					mSendIntent.putExtra("nfc_where_state", STATE_WASHING_INFO);
					mSendIntent.putExtra("Contents", 204);
					mSendIntent.putExtra("name", mName);
					mSendIntent.putExtra("contents", mContents);
					mSendIntent.putExtra("course", mCourse);
					mSendIntent.putExtra("courseData", mCourseData);
					mSendIntent.putExtra("productName", mProductName);
					if (IntroAct.inteapp) {
						startActivityForResult(mSendIntent, 1);
					} else {
						finish();
						startActivity(mSendIntent);
					}
				}
			}
		});
	}

	/**
	 * Sets up the guide layout used when the screen is entered with STATE_WASHING_INFO; one
	 * inflated page is added to the flipper, with text index 3 or 4 chosen by isDatabase, and the
	 * spot animation thread starts.
	 */
	public void setNFCGuideInit() {
		setContentView(R.layout.nfcgetproductinfoactivity);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);

		int guideImages[] = { R.drawable.tag_on_ani_01, R.drawable.tag_on_ani_02, R.drawable.tag_on_ani_03 };
		int guideImagesOff[] = { R.drawable.tag_on_ani_01, R.drawable.tag_on_ani_02_no, R.drawable.tag_on_ani_03_no };
		int[] textRes = { R.string.txt_nfc_tagon_coursedownload_text1, R.string.txt_nfc_tagon_coursedownload_text2,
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
		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread();
		}
		// ready must come before start so the loop condition is already true when run begins;
		// otherwise run would find isStart false and return at once.
		mSpotThread.ready();
		mSpotThread.start();

	}

	/**
	 * Flips the guide pages once a second and stops flipping after endTime milliseconds; does
	 * nothing but log when the guide layout was not set up.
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
					// 1초마다 한번씩 실행
					DebugLog.i("SecondActivity", "flipper.getDisplayedChild() : " + flipper.getDisplayedChild());
				}
			};
			timer.start();
		} else {
			DebugLog.e("NFCTest", "OUT!!!!!!!!!!!!!!!!!!!!");
		}
	}

	/**
	 * Loads preferences, picks the layout, sets up foreground NFC dispatch, wires the title
	 * buttons, reads the stored model and local version, and creates myHandler, which evaluates
	 * every type-8 exchange.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.i("NFCCourseDetailActivity", " onCreate()");

		SharedPreferences infoPref = getSharedPreferences("NFCInfo", MODE_PRIVATE);
		isDatabase = infoPref.getBoolean("isDatabase", false);

		getBaseContext().getResources().getConfiguration().locale.getLanguage();

		Intent intentBeforeActivity = getIntent();
		// The calling screen's state decides the layout here and whether onResume touches the
		// detail text views.
		intent_enter_state = intentBeforeActivity.getIntExtra("nfc_where_state", STATE_DEFAULT);

		popup_nfc_send = new PopupNfcSend(NFCCourseDetailActivity.this);

		// Clears the static Home-key flags of the three list screens when this screen is entered.
		NFCCourseListActivity.mIsPressHomeKey = false;
		NFCDownloadCourseListActivity.mIsPressHomeKey = false;
		NFCDownloadCourse2ListActivity.mIsPressHomeKey = false;

		nfcVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		if (intent_enter_state == STATE_WASHING_INFO) {
			setNFCGuideInit();
		} else {
			setinitDetailView();
		}

		mAdapter = NfcAdapter.getDefaultAdapter(this);
		// FLAG_ACTIVITY_SINGLE_TOP makes tag discoveries arrive through onNewIntent on this
		// instance instead of starting a new one.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
		mFilters = new IntentFilter[] { ndef, };
		// Each inner array is one alternative, so a tag matches when it supports NfcV or when it
		// supports NfcF.
		mTechLists = new String[][] { new String[] { NfcV.class.getName() }, new String[] { NfcF.class.getName() } };

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (nfcState == STATE_DEFAULT) {
					Intent mActIntro = new Intent(getBaseContext(), IntroAct.class);
					mActIntro.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					if (IntroAct.inteapp) {
						startActivityForResult(mActIntro, 1);
					} else {
						startActivity(mActIntro);
					}
				}
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (nfcState == STATE_DEFAULT) {
					// Marks the help trip so onRestart restarts the spot animation and does not
					// treat the return as a Home-key exit.
					mIsPressUserguide = true;
					Intent mSendIntent = new Intent(getBaseContext(), NFCHelpListActivity.class);
					mSendIntent.putExtra("call_nfc_help_activity", 1);
					if (IntroAct.inteapp) {
						startActivityForResult(mSendIntent, 1);
					} else {
						startActivity(mSendIntent);
					}
				}
			}
		});

		nfcState = STATE_DEFAULT;
		// One stream on the music channel, with the recognition sound loaded once into it.
		sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundID = sound.load(this, R.raw.recog_sound, 1);
		settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
		editor = settings.edit();
		mStoredProductName = settings.getString("NFCProductName", "");
		request_Contents = getIntent().getIntExtra("Contents", 0);

		// getFileVersion builds its folder from mStoredProductName, so it must run after that
		// field is read on the line above.
		getFileVersion();

		// Runs on the main thread after a type-8 exchange. On OK with a new but supported model it
		// either prompts for the companion app or sets mProductName and starts AsyncVer. With the
		// stored model it prompts, starts the course write for request 204, or reports completion.
		// Read failures retry, and the other results each show their own dialog.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (m_eRet == ResultState.OK) {
					String modelname = smartN.getModelName().trim();

					// 제품이 같은지 비교한다.
					if (!mStoredProductName.equals(modelname)) {

						// 제품이 다르지만, 지원하는 제품인지 비교한다.

						if (Common.isSupportFunctionFromModel(modelname, 204)) {

							// arg1 carries HANDLER_ARGUMENT_SUPPORT_NUTS only when
							// AsyncGetProductNameForNewNFC returned it; obtainMessage leaves arg1
							// at 0 otherwise.
							if (msg.arg1 == HANDLER_ARGUMENT_SUPPORT_NUTS) {
								PopupNfcSend.setComplete();
								popup_nfc_send.cancel();
								nfcState = STATE_POPUP;
								AlertDialog.Builder builder = new AlertDialog.Builder(NFCCourseDetailActivity.this);
								builder.setTitle(R.string.txt_notify);
								builder.setMessage(R.string.txt_nuts_guide);

								builder.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										nfcState = STATE_DEFAULT;
										closeAlertDlg();
										// A null launch intent means the package is not installed;
										// a market link is then opened only if the isGoPlayStore
										// resource is true, and only that branch finishes a
										// guide-entry screen.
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

											if (intent_enter_state == STATE_WASHING_INFO) {
												finish();
											}
										}
									}
								});

								// Returning true consumes BACK, so the dialog closes only through
								// its button, which is also what puts nfcState back to
								// STATE_DEFAULT.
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
								// Adopts the tag's model and joins the version check of the type-9
								// chain; since mStoredProductName differs, case 2 of mhandler will
								// ask for confirmation and download the course list.
								mProductName = modelname;
								AsyncVer mAsync = new AsyncVer();
								mAsync.execute();
							}
						} else {
							nfcState = STATE_POPUP;
							AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
							ad.setTitle(getString(R.string.txt_notify));
							ad.setMessage(getString(R.string.nfc_not_support));
							ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									nfcState = STATE_DEFAULT;
									closeAlertDlg();
									finish();
								}
							});

							ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									boolean result = false;
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										result = true;
									}

									return result;
								}
							});

							ad.create();
							ShowAlertDlg(ad);
						}
					} else {

						if (msg.arg1 == HANDLER_ARGUMENT_SUPPORT_NUTS) {
							PopupNfcSend.setComplete();
							popup_nfc_send.cancel();
							nfcState = STATE_POPUP;
							AlertDialog.Builder builder = new AlertDialog.Builder(NFCCourseDetailActivity.this);
							builder.setTitle(R.string.txt_notify);
							builder.setMessage(R.string.txt_nuts_guide);

							builder.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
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
										if (intent_enter_state == STATE_WASHING_INFO) {
											finish();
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
						} else if (request_Contents == 204) {

							DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC Start");
							mAsyncSetCourse = new AsyncProgressForNewNFC();
							mAsyncSetCourse.execute();

						} else {
							PopupNfcSend.setComplete();
							popup_nfc_send.cancel();

							DebugLog.i("NFCCourseDetailActivity", "download complete - mCourse = " + mCourse);
							// The written course number is kept as "CurrentDownloadCourse" for
							// other screens.
							editor.putInt("CurrentDownloadCourse", mCourse);
							editor.commit();

							NFCLoggingData contentsData = new NFCLoggingData();
							contentsData.setDownloadCourseData(modelname, Integer.toString(mCourse), mCourseCd);

							nfcState = STATE_POPUP;
							AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
							ad.setTitle(getString(R.string.nfc_download_title));
							ad.setMessage(getString(R.string.nfc_download_txt));
							ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									closeAlertDlg();
									nfcState = STATE_DEFAULT;

									finish();

								}
							});

							ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									boolean result = false;
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										result = true;
									}

									return result;
								}
							});

							ad.create();
							ShowAlertDlg(ad);
						}
					}
				} else if (m_eRet == ResultState.TAG_LOST || m_eRet == ResultState.EXCEPTION_FAIL || m_eRet == ResultState.CRC_MISMATCH
						|| m_eRet == ResultState.RESPONSE_FAIL) {

					DebugLog.e("TagGuideAct", "mFailRetryCounter : " + mFailRetryCounter);

					bCheckProcess = false;
					if (mFailRetryCounter >= 10) {
						popup_nfc_send.cancel();
						nfcState = STATE_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
						ad.setTitle(R.string.txt_notify);
						ad.setMessage(R.string.nfc_msg_02);

						ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();
								finish();
							}
						});

						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								boolean result = false;
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									result = true;
								}

								return result;
							}
						});

						ShowAlertDlg(ad);
					} else {
						if (getTimerTime() < 3000L) {
							mFailRetryCounter++;
							MyOnNewIntent(mIntentFromNFC);

							return;
						} else {
							mFailRetryCounter = 11;
							myHandler.sendEmptyMessage(HANDLER_MESSAGE_SUCCESS);
						}
					}

				} else if (m_eRet == ResultState.WIFI_DISCONNECT) {
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;

					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
					ad.setTitle(getString(R.string.nfc_msg_08));
					ad.setMessage(getString(R.string.nfc_msg_06));
					ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							closeAlertDlg();
							nfcState = STATE_DEFAULT;
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ad.create();
					ShowAlertDlg(ad);
				} else if (m_eRet == ResultState.PRODUCT_ERROR_STATE) {
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;

					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
					ad.setTitle(getString(R.string.txt_notify));
					ad.setMessage(getString(R.string.nfc_msg_03));
					ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							closeAlertDlg();
							nfcState = STATE_DEFAULT;
							finish();
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ad.create();
					ShowAlertDlg(ad);
				} else if (m_eRet == ResultState.DEV_RUNNING) {

					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;

					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
					ad.setTitle(getString(R.string.txt_notify));
					ad.setMessage(getString(R.string.nfc_msg_14));
					ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							closeAlertDlg();
							nfcState = STATE_DEFAULT;
							finish();
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ad.create();
					ShowAlertDlg(ad);
				} else if (m_eRet == ResultState.TUB_CLEAN) {
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;

					// The message names the running course: the ModelManager string array for the
					// model is indexed by the course number from the monitoring data, and
					// nfc_msg_25 is appended.
					WM_MonitoringData monitoringData = Common.getWmMonitoringDataFromModel(mProductName, smartN.getMonitoringData());
					ModelManager mModelManager = ModelManager.getInstance(mProductName);
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);

					ad.setTitle(R.string.txt_notify);
					String s = String.valueOf(getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mProductName))[monitoringData.getCourse()]);
					ad.setMessage(new StringBuilder(s).append(getString(R.string.nfc_msg_25)).toString());

					ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg();
							finish();
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ShowAlertDlg(ad);
				} else if (m_eRet == ResultState.POWER_OFF) {
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;

					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
					ad.setTitle(getString(R.string.txt_notify));
					ad.setMessage(getString(R.string.nfc_msg_15));
					ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							closeAlertDlg();
							nfcState = STATE_DEFAULT;
							finish();
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ad.create();
					ShowAlertDlg(ad);
				} else if (m_eRet == ResultState.CHILD_LOCK) {
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;

					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
					ad.setTitle(getString(R.string.txt_notify));
					ad.setMessage(getString(R.string.nfc_msg_24));
					ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							closeAlertDlg();
							nfcState = STATE_DEFAULT;
							finish();
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ad.create();
					ShowAlertDlg(ad);
				} else {
					// Any other result shows the enum name in a toast and closes the screen.
					Toast.makeText(NFCCourseDetailActivity.this, m_eRet.toString(), Toast.LENGTH_LONG).show();
					finish();
				}

				// Reached by every branch except the retry, which returns early.
				bCheckProcess = false;

			}
		};

	}// end of onCreate()

	/**
	 * Type-9 read: in the background, NFCDiagnosis gets the model name and hex course number from
	 * the tag, and the result goes to mhandler as message 1 unless the diagnosis reported 12.
	 */
	private class AsyncGetProductName extends AsyncTask<Integer, Integer, Void> {

		@Override
		protected void onPreExecute() {
			if (nfcState == STATE_DEFAULT) {
				popup_nfc_send.show();
				popup_nfc_send.setCancelable(false);
				PopupNfcSend.progressBar.setProgress(0);

				PopupNfcSend.progressTitle.setText(R.string.txt_nfc_tagon_coursedownload_title);
				PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
				// Starts the time loop, which advances the popup progress every 700 ms until its
				// message 0 is removed.
				time.sendEmptyMessage(0);
			}
		}

		int error;

		@Override
		protected Void doInBackground(Integer... param) {
			if (nfcState == STATE_DEFAULT) {
				// Leaves STATE_DEFAULT at once so further taps are ignored while the tag is read.
				nfcState = STATE_WASHING_INFO;

				NFCDiagnosis nfcDiag = new NFCDiagnosis(NFCCourseDetailActivity.this);

				if (!isCancelled()) {
					mProductName = nfcDiag.getNFCProductName(tagFromIntent);
					if (!isCancelled()) {
						String tmp = nfcDiag.getCourseNum();

						int courseNum = 0;
						try {
							// The course number is parsed as hex, e.g. "1F" gives 31; on a parse
							// error mCourseNum keeps its earlier value.
							courseNum = Integer.parseInt(tmp.trim(), 16);
							mCourseNum = Integer.toString(courseNum);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

						error = nfcDiag.getResultSate();
					}
				}

			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// A result of 12 shows the read-failure dialog and closes the popup from its
				// button; any other value goes on to message 1, where an empty model name is also
				// treated as a failed read.
				if (error == 12) {
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
					ad.setTitle(R.string.txt_notify);
					ad.setMessage(R.string.nfc_msg_02);

					ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg();
							popup_nfc_send.cancel();
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ShowAlertDlg(ad);
				} else {
					Message msg = Message.obtain();
					msg.what = 1;
					mhandler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * AsyncTask calls this instead of onPostExecute once onStop cancels the task, so the
		 * progress loop stops and taps are accepted again.
		 */
		@Override
		protected void onCancelled() {
			time.removeMessages(0);
			nfcState = STATE_DEFAULT;
		}
	};

	/**
	 * Type-8 read: sends contents_data through smartN in the background and returns
	 * HANDLER_ARGUMENT_SUPPORT_NUTS when the read succeeded for a model Common marks as supporting
	 * the companion app, otherwise -1. The result is handed to myHandler.
	 */
	private class AsyncGetProductNameForNewNFC extends AsyncTask<Integer, Integer, Integer> {
		boolean isCanceled = false;

		@Override
		protected void onPreExecute() {
			try {
				// Only the first attempt opens the popup; retries started from myHandler keep the
				// one already shown.
				if (mFailRetryCounter == 0) {
					popup_nfc_send.show();
					popup_nfc_send.setCancelable(false);
					PopupNfcSend.progressBar.setProgress(0);

					PopupNfcSend.progressTitle.setText(R.string.txt_nfc_tagon_coursedownload_title);

					PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
					nfcState = STATE_WASHING_POPUP;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Integer doInBackground(Integer... param) {

			// Starts as FAIL so an exception before processSmartNFC returns still leaves a failure
			// for myHandler.
			m_eRet = ResultState.FAIL;

			try {
				DebugLog.i("NFCCourseDetailActivity", "AsyncGetProductNameForNewNFC - request_Contents =  " + request_Contents);
				m_eRet = smartN.processSmartNFC(contents_data);
				DebugLog.i("NFCCourseDetailActivity", "AsyncGetProductNameForNewNFC - m_eRet =  " + m_eRet);

				if (m_eRet == ResultState.OK) {
					if (Common.isSupportNuts(smartN.getModelName())) {
						return HANDLER_ARGUMENT_SUPPORT_NUTS;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				m_eRet = ResultState.FAIL;
			}
			if (isCancelled()) {
				DebugLog.e("NFCCourseDetailActivity", "AsyncGetProductNameForNewNFC : this Activity null");
				isCanceled = true;
			}

			return -1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			DebugLog.i("NFCCourseDetailActivity", "AsyncGetProductNameForNewNFC END ");

			if (!isCanceled) {
				Message msg = myHandler.obtainMessage();
				msg.what = HANDLER_MESSAGE_SUCCESS;
				// Only a positive result is copied into arg1, so -1 leaves the default 0 and
				// myHandler continues with the ordinary flow.
				if (result > 0) {
					msg.arg1 = result;
				}
				myHandler.sendMessage(msg);

				bCheckProcess = false;
			}
		}

		/**
		 * Cancellation from onStop clears the busy flag and the state so a later tap can start
		 * over.
		 */
		@Override
		protected void onCancelled() {
			bCheckProcess = false;
			nfcState = STATE_DEFAULT;
		}
	};

	/**
	 * While isStart is true, posts a spot image change to the guide view's UI thread every 500 ms;
	 * onStop calls end and joins, which waits at most one sleep.
	 */
	public class startSpotAniThread extends Thread {
		boolean isStart = false;

		@Override
		public void run() {
			super.run();

			try {

				while (isStart) {

					NFCguideview.post(new Runnable() {
						public void run() {
							NFCguideview.changeSpotImg();
						}
					});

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
			isStart = false;
		}
	}

	/**
	 * Sets the retry count past the limit so a result arriving after BACK does not start another
	 * read.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		cancelThread();
	}

	protected void cancelThread() {
		mFailRetryCounter = 11;
	}

	/**
	 * Downloads every listed course file into the model's .DownloadCourse folder, resuming from
	 * the bytes already on disk, and records finished files in mFilePath_List and in
	 * NFC_FILE_PATH_i. For models using the second format, onPostExecute then untars and parses
	 * the files. It posts message 4 on success, 5 on a download failure and 6 when a file cannot
	 * be parsed.
	 */
	private class AsyncFileDownload extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;
		boolean bUnTarResult = true;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Integer... param) {
			// The three-attempt budget is shared by all items: if item 0 fails once and item 2
			// twice, the count reaches 0 on the third failure and the whole set is marked
			// incomplete.
			int count = 3;
			// Index of the last item whose file was truncated, so a retry of the same item
			// continues from its partial bytes instead of starting over.
			int lastTried = -1;

			int length = mNFCCourseItem.arr_item.size();
			for (int i = 0; i < length && count > 0; i++) {
				RandomAccessFile output = null;
				InputStream input = null;
				try {
					String path = null;

					if (mProductName != null && !mProductName.isEmpty()) {
						path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/";
					} else {
						path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
					}

					File fin = new File(path);
					if (!fin.exists()) {
						fin.mkdirs();
					}

					File file = new File(fin.getAbsolutePath() + "/" + mNFCCourseItem.arr_item.get(i).courseCd.trim());
					// Skips any course code whose canonical path leaves the folder, such as one
					// starting with "../"; a skipped item uses none of the retry budget.
					if (!isInsideFolder(fin, file)) {
						DebugLog.e("NFCCourseDetailActivity", "invalid course file name : " + mNFCCourseItem.arr_item.get(i).courseCd);
						continue;
					}
					if (!file.exists()) {
						file.createNewFile();
					}

					// 다운로드 파일 객체
					output = new RandomAccessFile(file.getAbsolutePath(), "rw");
					// A file of an older complete set is emptied on the first attempt for this
					// item; a cut download ("-") and retries within this run resume it.
					if (i > lastTried && !"-".equals(mFileVersion)) {
						output.setLength(0);
						lastTried = i;
					}
					// Bytes already stored; seeking to the end makes every write append after
					// them.
					long fileSize = output.length();
					DebugLog.e("NFCCourseDetailActivity", "fileSize : " + fileSize);
					output.seek(fileSize);

					// 연결
					URL url = new URL(mNFCCourseItem.arr_item.get(i).courseDataUrl);
					URLConnection conn = url.openConnection();

					/** ******************** Resume Download ****************** */
					conn.setRequestProperty("Range", "bytes=" + String.valueOf(fileSize) + "-");

					// Timeout
					conn.setConnectTimeout(30000);
					// A connect or read timeout raises SocketTimeoutException, a subclass of
					// InterruptedIOException, so it aborts the whole set below without using the
					// retry budget.
					conn.setReadTimeout(30000);

					// 연결시작
					conn.connect();

					// 파일 사이즈 확인: the rest from fileSize (206), or nothing when the file is
					// already whole (416)
					boolean whole = ((HttpURLConnection) conn).getResponseCode() == 416;
					// Example: 4096 bytes on disk and a 206 reply with Content-Length 6000 give an
					// expected 10096 and 6000 left to read; a 416 reply gives an expected length
					// equal to the file size and nothing to read. The cast requires an HTTP or
					// HTTPS URL.
					long lengthOfFile = fileSize + (whole ? 0 : conn.getContentLength());
					long readLength = lengthOfFile - fileSize; // 현재까지 읽을 남은
															  // 길이

					input = whole ? new ByteArrayInputStream(new byte[0]) : conn.getInputStream();
					byte data[] = new byte[BUFFER_SIZE];
					int n = 0;

					// With no reported length and nothing stored (-1 minus 0 gives -1), the body
					// is written while its bytes are counted. That count becomes the expected
					// length.
					if (lengthOfFile == -1 && readLength < 0) {
						int cnt = 0;
						while ((n = input.read(data)) != -1) {
							output.write(data, 0, n);
							cnt += n;
						}
						lengthOfFile = cnt;
						readLength = lengthOfFile - fileSize; // 현재까지 읽을 남은 길이
					}

					// Reads only when more bytes are expected; after the counting loop above the
					// stream is already at its end, so this loop would add nothing.
					if (fileSize < lengthOfFile) {
						while ((n = input.read(data)) != -1) {
							output.write(data, 0, n);
						}
					}
					// A file counts as finished only when its length equals the expected length,
					// e.g. 10096 and 10096; a short body leaves the item out of mFilePath_List
					// without raising an error.
					if (output.length() == lengthOfFile) {
						mFilePath_List.add(mNFCCourseItem.arr_item.get(i).courseCd);
						editor.putString("NFC_FILE_PATH_" + i, mNFCCourseItem.arr_item.get(i).courseCd);
						editor.commit();
					}
					output.close();
					input.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
					mServerVersion = "";
					bVerResult = false;
					return null;
				} catch (InterruptedIOException e) {
					e.printStackTrace();
					mServerVersion = "";
					bVerResult = false;
					return null;
				} catch (IOException e) {
					e.printStackTrace();

					// Stepping i back makes the loop's i++ retry the same item, with one attempt
					// taken from the shared budget.
					if (i >= 0) {
						i--;
						count--;
					}

					// 다운로드 실패
					if (count < 1) {
						// The budget is used up, so version.txt is set to "-" and the next run
						// will truncate files from scratch.
						setFileVersion(false);
						bVerResult = false;
						return null;
					}
				} catch (Exception e) {
					e.printStackTrace();
					bVerResult = false;
					return null;
				} finally {
					closeQuietly(output);
					closeQuietly(input);
				}
			}

			// Set once the loop has passed every item, even if some were skipped as unsafe or left
			// incomplete.
			bVerResult = true;

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (bVerResult) {
				if (Common.isSupplyDownloadCourseVer2(mProductName)) {
					// j is the retry budget for reading and untarring, shared by all files; an
					// IOException retries the same file, while a parse failure (-1 from
					// untarToData) sets j to 0 and stops the loop with bUnTarResult false.
					int i, j;
					j = 3; // retry count

					DebugLog.i("TAG", "isSupplyDownloadCourseVer2");

					DebugLog.d("NFCCourseDetailActivity", "mFilePath_List.size() = " + mFilePath_List.size());

					for (i = 0; i < mFilePath_List.size(); i++) {

						try {
							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 readFile start");
							readFile(mFilePath_List.get(i));

							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 untarToData start");
							if (untarToData() == -1) {
								j = 0;
							}

							DebugLog.i("TAG", "isSupplyDownloadCourseVer2 result");

						} catch (FileNotFoundException fnf) {
							System.err.println("isSupplyDownloadCourseVer2 FileNotFoundException");
							setFileVersion(false);
							bVerResult = false;
							break;
						} catch (IOException e) {
							System.err.println("isSupplyDownloadCourseVer2 IOException : i = " + i + ", count = " + j);
							e.printStackTrace();
							if (i >= 0) {
								i--;
								j--;
							}

						}

						if (j < 1) {
							bVerResult = false;
							bUnTarResult = false;
							break;
						}
					}
					// The course table is written only when the budget was not used up, from
					// whatever entries were parsed.
					if (j > 0) {
						writeCourseNameDicFile();
					}
				}

				if (bVerResult) {
					Message msg1 = Message.obtain();
					msg1.what = 4;
					mhandler.sendMessage(msg1);
				} else {
					Message msg1 = Message.obtain();
					// A parse failure posts 6, the unknown-file dialog; a missing file posts 5,
					// the network dialog.
					if (bUnTarResult) {
						msg1.what = 5;
					} else {
						msg1.what = 6;
					}
					mhandler.sendMessage(msg1);
				}

			} else {
				Message msg1 = Message.obtain();
				msg1.what = 5;
				mhandler.sendMessage(msg1);
			}

		}

	}

	/**
	 * The trailing separator stops a sibling folder with a longer name, e.g. ".../ModelX2/a"
	 * against base ".../ModelX/", from counting as inside.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String base = folder.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * Starts playback and frees the player from its completion callback, so callers keep no
	 * reference to it.
	 */
	private void startAndRelease(MediaPlayer mp) {
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Main-thread steps of the type-9 chain and the downloads: 1 model read, 2 version compared, 3
	 * list received, 4 download done, 5 network or server failure, 6 parse failure. Each case
	 * either starts the next task or shows a dialog.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// An empty model name means the tag read failed, which leads to the failure dialog
				// in the else branch.
				if (mProductName.length() >= 1) {
					mProductName = mProductName.trim();
					if (!mStoredProductName.equals(mProductName)) {
						// A new model must support function 2; it is saved to preferences before
						// the network check, so a later visit treats it as the stored model.
						if (Common.isSupportFunctionFromModel(mProductName, 2)) {
							editor.putString("NFCCourseNum", mCourseNum);
							editor.putString("NFCProductName", mProductName);
							editor.commit();
							// checkNetwork shows its own offline dialog and returns false, and the
							// chain stops here.
							if (checkNetwork()) {
								AsyncVer asyncVer = new AsyncVer();
								asyncVer.execute();
							}
						} else {
							nfcState = STATE_POPUP;
							AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
							ad.setTitle(getString(R.string.txt_notify));
							ad.setMessage(getString(R.string.nfc_not_support));
							ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									nfcState = STATE_DEFAULT;
									closeAlertDlg();
									finish();
								}
							});

							ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									boolean result = false;
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										result = true;
									}

									return result;
								}
							});

							ad.create();
							ShowAlertDlg(ad);
						}
					} else {
						editor.putString("NFCCourseNum", mCourseNum);
						editor.putString("NFCProductName", mProductName);
						editor.commit();
						if (checkNetwork()) {
							AsyncVer asyncVer = new AsyncVer();
							asyncVer.execute();
							DebugLog.i("NFCCourseDetailActivity", "@@ [GetProductName END], AsyncGetProductName, Phone <-> Product");
							DebugLog.i("NFCCourseDetailActivity", "@@ [Server Communication START], AsyncVer, Phone <-> Server");
						}
					}
				} else {
					popup_nfc_send.cancel();
					time.removeMessages(0);
					nfcState = STATE_WASHING_POPUP;
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
					ad.setTitle(getString(R.string.txt_notify));
					ad.setMessage(getString(R.string.nfc_msg_02));
					ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg();
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ShowAlertDlg(ad);
				}
				break;
			case 2:
				try {
					// Without mounted external storage the course files cannot be written, so the
					// chain stops with a dialog.
					if (!checkSDCard()) {
						nfcState = STATE_WASHING_POPUP;
						DebugLog.i("LGT", "sd unmounted ->unmounted");
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
						ad.setTitle(getString(R.string.txt_notify));
						ad.setMessage(getString(R.string.nfc_msg_07));
						ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg();
							}
						});

						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								boolean result = false;
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									result = true;
								}

								return result;
							}
						});

						ShowAlertDlg(ad);
					} else if (mStoredProductName.equalsIgnoreCase(mProductName)) {
						if (mFileVersion.equalsIgnoreCase(mServerVersion)) {
							try {
								mAsync = new AsyncProgress();
								mAsync.execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							editor.putString("NFCCourseNum", mCourseNum);
							editor.commit();

							MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.recog_sound);
							startAndRelease(ok_sound);

							AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
							ad.setTitle(getString(R.string.txt_notify));
							ad.setMessage(getString(R.string.nfc_msg_12));
							ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									closeAlertDlg();
									AsyncList asyncList = new AsyncList();
									asyncList.execute();
									// version.txt receives the server version as soon as the list
									// request starts; an exhausted download retry budget later
									// rewrites it to "-".
									setFileVersion(true);
								}
							});

							ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									boolean result = false;
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										result = true;
									}

									return result;
								}
							});

							ShowAlertDlg(ad);
						}
					} else {
						// Different model: after confirmation the model, course number and
						// smartN's current course are saved and the course list for the new model
						// is fetched.
						MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.recog_sound);
						startAndRelease(ok_sound);

						nfcState = STATE_WASHING_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
						ad.setTitle(getString(R.string.txt_notify));
						ad.setMessage(getString(R.string.nfc_msg_12));
						ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								closeAlertDlg();
								currentDownloadCourse = smartN.currentDownloadCourse;
								editor.putInt("CurrentDownloadCourse", currentDownloadCourse);
								editor.putString("NFCCourseNum", mCourseNum);
								editor.putString("NFCProductName", mProductName);
								editor.commit();
								AsyncList asyncList = new AsyncList();
								asyncList.execute();
								setFileVersion(true);
							}
						});

						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								boolean result = false;
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									result = true;
								}

								return result;
							}
						});

						ShowAlertDlg(ad);
					}
				} catch (Exception e) {
					e.printStackTrace();
					nfcState = STATE_WASHING_POPUP;
					popup_nfc_send.cancel();
					time.removeMessages(0);
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
					ad.setTitle(getString(R.string.txt_notify));
					ad.setMessage(getString(R.string.nfc_msg_02));
					ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg();
						}
					});

					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean result = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								result = true;
							}

							return result;
						}
					});

					ShowAlertDlg(ad);
				}
				break;
			case 3:
				// Course names are stored under NFC_COURSE_i with the same index the download uses
				// for NFC_FILE_PATH_i; onResume relies on that pairing to map a name to its file
				// code.
				for (int i = 0; i < mNFCCourseItem.arr_item.size(); i++) {
					editor.putString("NFC_COURSE_" + i, mNFCCourseItem.arr_item.get(i).courseName.toString());
				}
				editor.commit();
				editor.putInt("NFC_COURSE_SIZE", mNFCCourseItem.arr_item.size());
				editor.commit();

				AsyncFileDownload asyncFileDownload = new AsyncFileDownload();
				asyncFileDownload.execute();
				break;
			case 4:
				// Success: the popup completes, ticking stops and switchViewForModel opens the
				// course list for the model.
				PopupNfcSend.setComplete();
				popup_nfc_send.cancel();
				nfcState = STATE_DEFAULT;
				time.removeMessages(0);
				switchViewForModel();
				break;
			case 5: {
				time.removeMessages(0);
				nfcState = STATE_WASHING_POPUP;
				AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
				ad.setTitle(getString(R.string.nfc_msg_08));
				ad.setMessage(getString(R.string.nfc_msg_06));
				ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Setting the course count to 0 makes onResume find no stored course codes
						// after a failed fetch.
						editor.putInt("NFC_COURSE_SIZE", 0);
						editor.commit();
						nfcState = STATE_DEFAULT;
						Intent intent = new Intent(getBaseContext(), NFCMenuActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}
				});

				ad.create();
				ShowAlertDlg(ad);
				break;
			}
			case 6: {
				time.removeMessages(0);
				nfcState = STATE_WASHING_POPUP;
				AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
				ad.setTitle(getString(R.string.txt_notify));
				ad.setMessage(getString(R.string.nfc_msg_03));
				ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Stores the server version and an empty course table so the broken set is
						// not parsed again, then returns to the menu.
						setFileVersion(true);
						mCourseDataList = new ArrayList<NFCCourseData>();
						writeCourseNameDicFile();
						nfcState = STATE_DEFAULT;
						Intent intent = new Intent(getBaseContext(), NFCMenuActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}
				});

				ad.create();
				ShowAlertDlg(ad);
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Self-repeating tick: each message asks the popup's progress handler for a step (message 4)
	 * and schedules the next one 700 ms later, until removeMessages(0) is called.
	 */
	private Handler time = new Handler() {
		@Override
		public void handleMessage(Message m) {
			PopupNfcSend.progressHandler.sendMessage(PopupNfcSend.progressHandler.obtainMessage(4));
			time.sendMessageDelayed(time.obtainMessage(0), 700);
		}
	};

	/**
	 * Resets the working lists only when idle, reads the course extras, finds the course code,
	 * builds the bytes to write and enables foreground NFC dispatch for this screen.
	 */
	@Override
	public void onResume() {

		super.onResume();

		DebugLog.i("NFCCourseDetailActivity", " onResume()");

		if (nfcState == STATE_DEFAULT) {
			mFilePath_List = new ArrayList<String>();
			mCourseDataList = new ArrayList<NFCCourseData>();
		}

		Intent intent = getIntent();

		mImg = intent.getIntExtra("img", R.drawable.ic_cycle_download_baby_sanitize);
		mName = intent.getStringExtra("name");
		mContents = intent.getStringExtra("contents");
		mCourse = intent.getIntExtra("course", 0);

		// 코스번호에 해당하는 코드를 셋팅해준다.
		int count = settings.getInt("NFC_COURSE_SIZE", 0);

		// Compares without case against each stored name; the first match supplies mCourseCd, and
		// none leaves the previous value.
		for (int i = 0; i < count; i++) {
			String courseStr = settings.getString("NFC_COURSE_" + i, "");
			if (courseStr.equalsIgnoreCase(mName)) {
				mCourseCd = settings.getString("NFC_FILE_PATH_" + i, "");

				break;
			}
		}

		request_Contents = intent.getIntExtra("Contents", 0);
		mCourseData = (NFCCourseData) intent.getSerializableExtra("courseData");

		DebugLog.i("NFCCourseDetailActivity", " mStoredProductName =   " + mStoredProductName);

		// Older-format models, or a missing course object, get a single byte: the second of the
		// two bytes Helper produces for mCourse. Otherwise Common converts the course object, and
		// its download number replaces mCourse.
		if (!Common.isSupplyDownloadCourseVer2(mStoredProductName) || (mCourseData == null)) {

			byte[] temp = Helper.ConvertIntTo2bytesHexaFormat(mCourse);
			writeCourseDownData = new byte[] { temp[1] };
			DebugLog.i("NFCCourseDetailActivity", "mCourse = " + mCourse + " , " + "temp[1] = " + temp[1]);
			mCourseNum = String.valueOf(mCourse);

		} else {
			writeCourseDownData = Common.getUxControlDataFromCourseBase(mCourseData, mStoredProductName);

			mCourseNum = String.valueOf(mCourseData.downloadCourseNum);
			mCourse = mCourseData.downloadCourseNum;
			DebugLog.i("NFCCourseDetailActivity", "COurseNum" + mCourseNum + " Coursedatat : ");
		}

		// The guide layout has none of these text views, so they are filled only for the detail
		// layout.
		if (intent_enter_state != STATE_WASHING_INFO) {
			mTextView1.setText(mName);
			mTextView2.setText(mContents);
			mTextTitle.setText(R.string.txt_nfc_tagon_coursedownload_title);
		}

		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
		// While resumed, matching tags come to this screen first; onPause turns dispatch off
		// again, and the two calls must stay paired.
		mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
	}

	@Override
	public void onPause() {
		DebugLog.i("NFCappsActivity.java", "ON PAUSE NFC APPS ACTIVITY");
		super.onPause();

		mAdapter.disableForegroundDispatch(this);
	}

	/**
	 * Accepts a tag only when idle: it gives sound and a 200 ms vibration, keeps the tag and the
	 * intent for retries, then dispatches by tag type.
	 */
	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

		if (nfcState == STATE_DEFAULT) {
			DebugLog.i("NFCCourseDetailActivity", "onNewIntent");

			MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);
			startAndRelease(ok_sound);

			nfcVibrator.vibrate(200);

			tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			mIntentFromNFC = intent;

			MyOnNewIntent(intent);

		}
	}

	/**
	 * Synchronized so retries from myHandler and new tag events do not interleave. Type 8 sets up
	 * smartN with request_Contents and starts a read unless one is running. Type 9 starts the
	 * older read only for TECH_DISCOVERED while idle. Type -1 and any other value are ignored.
	 */
	private synchronized void MyOnNewIntent(Intent paramIntent) {

		smartN = SmartNConnectivity.getInstance();

		int tagType = smartN.getTagType(paramIntent);

		if (tagType == -1) {
			bCheckProcess = false;
			return;
		} else {
			System.out.println("tagType : " + tagType);
		}

		if (tagType == 8) {
			if (smartN.setEnvironment(paramIntent, getApplicationContext(), request_Contents)) {
				if (!bCheckProcess) {
					bCheckProcess = true;

					DebugLog.i("NFCCourseDetailActivity", "AsyncGetProductNameForNewNFC START ");
					mAsyncGetProduct = new AsyncGetProductNameForNewNFC();
					mAsyncGetProduct.execute();
				}
			}
		} else if (tagType == 9) {

			String action = paramIntent.getAction();
			if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
				DebugLog.i("NFCReaderActivity", "nfcState =" + nfcState);

				if (nfcState == STATE_DEFAULT) {
					tagFromIntent = paramIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
					mAsync1 = new AsyncGetProductName();
					mAsync1.execute();
				}
				return;
			}

		}
	}

	/**
	 * Second-format models open the second course list with the course index and close this
	 * screen; other models open the first list, for a result in integrated mode, and this screen
	 * stays open.
	 */
	private void switchViewForModel() {

		if (Common.isSupplyDownloadCourseVer2(mProductName)) {
			DebugLog.i("NFCCourseDetailActivity", "DownloadCourse Index - " + mCourseNum);

			Intent setnfc = new Intent(getBaseContext(), NFCDownloadCourse2ListActivity.class);
			setnfc.putExtra("downloadcourse", mCourseNum);
			setnfc.putExtra("productName", mProductName);
			setnfc.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(setnfc);
			finish();
		} else {
			Intent setnfc = new Intent(getBaseContext(), NFCDownloadCourseListActivity.class);
			setnfc.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setnfc.putExtra("downloadcourse", String.valueOf(mCourse));
			setnfc.putExtra("productName", mProductName);
			if (IntroAct.inteapp) {
				startActivityForResult(setnfc, 1);
			} else {
				startActivity(setnfc);
			}
		}
	}

	/**
	 * Shows the model's completion text from Common; closing it saves the course number and opens
	 * the course list.
	 */
	private void showDialog(Context activity, String title, int strMessageID) {

		AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);
		nfcState = STATE_WASHING_POPUP;
		ad.setTitle(R.string.nfc_download_title);

		ad.setMessage(Common.getCourseCompleteTextfromModel(mProductName));

		ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				closeAlertDlg();
				nfcState = STATE_DEFAULT;
				editor.putString("NFCCourseNum", String.valueOf(mCourse));
				editor.commit();
				switchViewForModel();
			}
		});

		ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});

		ShowAlertDlg(ad);
	}

	/**
	 * Runs when the user leaves through Home or a similar action; the flag is set unless the intro
	 * screen is on top or IntroAct reports itself shown.
	 */
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
		if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro") && !IntroAct.mbIsView) {
			mIsPressHomeKey = true;
		}
	}

	/**
	 * On return, a flag from the help trip restarts the guide animation, while a Home-key exit
	 * sends the user back to the intro screen.
	 */
	@Override
	protected void onRestart() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();
		if (topactivityname.equals("com.lg.apps.lglaundry.zh.Intro")) {
			mIsPressHomeKey = false;
		}

		DebugLog.e("NFCCourseDetail onRestart()", "NFCCourseDetail onRestart()");

		if (mIsPressUserguide) {
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
			if (mSpotThread == null && intent_enter_state == STATE_WASHING_INFO) {
				mSpotThread = new startSpotAniThread();
				mSpotThread.ready();
				mSpotThread.start();
			}
		} else if (mIsPressHomeKey) {
			mIsPressHomeKey = false;
			Intent mActIntro = new Intent(getBaseContext(), IntroAct.class);
			mActIntro.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mActIntro);
		}

		super.onRestart();

		// When the top class matches this name and onStop did not set mChkBackground, the task
		// moves back, the screen finishes and the process is killed.
		if (topactivityname.equals("com.lg.apps.lglaundry.Intro") && !mChkBackground) {
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		mChkBackground = false;
	}

	/**
	 * Stops the progress tick and frees the sound pool loaded in onCreate.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		time.removeMessages(0);
		sound.release();
	}

	/**
	 * Notes whether the intro screen is on top, stops and joins the spot thread, cancels each
	 * running task, logs out after a Home-key exit that was not a help trip, and dismisses the
	 * popup.
	 */
	@Override
	protected void onStop() {
		DebugLog.e("NFCCourseDetail onStop()", "NFCCourseDetail onStop()");
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		if (topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro")) {
			DebugLog.e("Access onStop()", "Access onStop() - mPressHomekey");
			mIsPressHomeKey = false;
			mChkBackground = true;
		}

		if (mSpotThread != null && intent_enter_state == STATE_WASHING_INFO) {
			try {
				mSpotThread.end();
				mSpotThread.join();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mSpotThread = null;
		}

		if (mAsync1 != null) {
			mAsync1.cancel(true);
		}
		if (mAsync != null) {
			mAsync.cancel(true);
		}
		if (mAsyncGetProduct != null) {
			mAsyncGetProduct.cancel(true);
		}
		if (mAsyncSetCourse != null) {
			mAsyncSetCourse.cancel(true);
		}

		if (mIsPressHomeKey && !mIsPressUserguide) {
			AsyncNFCLogout asyncNFCLogout = new AsyncNFCLogout();
			asyncNFCLogout.execute();
		}

		if (popup_nfc_send != null) {
			popup_nfc_send.dismiss();
		}
		super.onStop();
	}

	/**
	 * Type-9 course write: CourseDownLoad sends writeCourseDownData to tagFromIntent; success
	 * shows the completion dialog and failure the read-failure dialog.
	 */
	private class AsyncProgress extends AsyncTask<Integer, Integer, Void> {

		String resultDialog_Title = "";
		String resultDialog_Contents = "";
		String resultDialog_Data = "";
		boolean bresult = false;

		@Override
		protected void onPreExecute() {
			nfcState = STATE_WASHING_COURSE_DOWNLOAD;
		}

		@Override
		protected Void doInBackground(Integer... param) {

			try {
				CourseDownLoad download = new CourseDownLoad(NFCCourseDetailActivity.this);
				bresult = download.WasherCourseDownLoad(tagFromIntent, writeCourseDownData);
				resultDialog_Title = download.getTltle();
				resultDialog_Contents = download.getContents();
				resultDialog_Data = Helper.ConvertHexByteArrayToString(download.getFinalData());
				DebugLog.d("**Tester", "resultDialog_Data" + resultDialog_Data);
			} catch (Exception e) {
				e.printStackTrace();
				bresult = false;
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			if (bresult) {
				MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.recog_sound);
				startAndRelease(ok_sound);

				showDialog(NFCCourseDetailActivity.this, resultDialog_Title, Common.getCourseCompleteTextfromModel(mProductName));
			} else {
				popup_nfc_send.cancel();
				time.removeMessages(0);
				AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);

				ad.setTitle(R.string.txt_notify);
				ad.setMessage(R.string.nfc_msg_02);

				ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						nfcState = STATE_DEFAULT;
						closeAlertDlg();
					}
				});
				ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						boolean result = false;
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							result = true;
						}

						return result;
					}
				});

				ShowAlertDlg(ad);
			}
		}
	}

	/**
	 * Second type-8 exchange, which writes the course: onPreExecute prepares smartN on the main
	 * thread with the saved intent and request 604. doInBackground sends writeCourseDownData, and
	 * the result, even FAIL, goes to myHandler unless the task was cancelled.
	 */
	private class AsyncProgressForNewNFC extends AsyncTask<Integer, Integer, Void> {
		boolean isCanceled = false;
		boolean bresult = false;

		@Override
		protected void onPreExecute() {
			request_Contents = 604;

			contents_data = writeCourseDownData;

			bresult = smartN.setEnvironment(mIntentFromNFC, getApplicationContext(), request_Contents);
			DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC - m_eRetAsyncProgressForNewNFC - m_eRetnvironment = " + bresult);
		}

		@Override
		protected Void doInBackground(Integer... param) {

			DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC - m_eRetAsyncProgressForNewNFC = 0");
			m_eRet = ResultState.FAIL;
			if (bresult) {
				// With a read already in progress, nothing is sent and m_eRet stays FAIL;
				// myHandler is still posted below.
				if (bCheckProcess) {
					DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC - m_eRetAsyncProgressForNewNFC = 1");
					Toast.makeText(NFCCourseDetailActivity.this, "bCheckProcess", Toast.LENGTH_SHORT).show();
					DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC - m_eRetAsyncProgressForNewNFC = 2");
				} else {

					try {
						DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC - m_eRetAsyncProgressForNewNFC = 4");

						m_eRet = smartN.processSmartNFC(contents_data);
						DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC - m_eRet = " + m_eRet);

					} catch (Exception e) {
						e.printStackTrace();
						m_eRet = ResultState.FAIL;
					}
				}
			}
			if (isCancelled()) {
				DebugLog.e("NFCCourseDetailActivity", "AsyncProgressForNewNFC : this Activity null");
				isCanceled = true;
			}
			DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC - m_eRetAsyncProgressForNewNFC = 3");

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			DebugLog.i("NFCCourseDetailActivity", "AsyncProgressForNewNFC End");
			if (!isCanceled) {

				myHandler.sendEmptyMessage(HANDLER_MESSAGE_SUCCESS);

				bCheckProcess = false;
			}
		}
	}

	/**
	 * Copies one byte at a time until end of stream and flushes; both streams stay open for the
	 * caller to close.
	 */
	public void writeFile(InputStream is, OutputStream os) throws IOException {

		int c;

		while ((c = is.read()) != -1) {
			os.write(c);
		}
		os.flush();
	}

	public boolean checkSDCard() {
		boolean result = false;
		String ext = Environment.getExternalStorageState();

		if (ext.equals(Environment.MEDIA_MOUNTED)) {
			result = true;
		}

		return result;
	}

	/**
	 * True when Wi-Fi or mobile data is connected; a missing NetworkInfo, such as on a device
	 * without a mobile radio, counts as not connected. Offline, it shows a dialog and puts
	 * nfcState in the popup state until the dialog closes.
	 */
	public boolean checkNetwork() {

		boolean result = false;
		boolean isWifiConn = false;
		boolean isMobileConn = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni != null) {
			isWifiConn = ni.isConnected();
		}
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (ni != null) {
			isMobileConn = ni.isConnected();
		}

		if (!isWifiConn && !isMobileConn) {
			AlertDialog.Builder ad = new AlertDialog.Builder(NFCCourseDetailActivity.this);

			ad.setTitle(getString(R.string.nfc_msg_08));
			ad.setMessage(getString(R.string.nfc_msg_06));

			ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					closeAlertDlg();
					nfcState = STATE_DEFAULT;
				}
			});

			ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean result = false;
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						result = true;
					}

					return result;
				}
			});

			ad.create();
			nfcState = STATE_WASHING_POPUP;
			ShowAlertDlg(ad);
		} else {
			result = true;
		}

		return result;
	}

	/**
	 * Reads the stored set's version from version.txt in the folder of mStoredProductName,
	 * creating the file with "-" when it is absent.
	 */
	public void getFileVersion() {
		String path = null;
		if (mStoredProductName != null && !mStoredProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mStoredProductName + "/";
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
		}

		File fin = new File(path);
		if (!fin.exists()) {
			fin.mkdirs();
		}

		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/version.txt";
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
	 * With true, writes mServerVersion to version.txt for mProductName's folder; with false,
	 * writes "-" and sets mFileVersion to "-". The folder can differ from the one getFileVersion
	 * read when the two model names differ.
	 */
	public void setFileVersion(boolean bComplete) {
		String path = null;
		if (mProductName != null && !mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/";
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
		}

		File fin = new File(path);
		if (!fin.exists()) {
			fin.mkdirs();
		}

		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/version.txt";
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
	 * Dismisses and forgets the current dialog; safe to call when none is open.
	 */
	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}
	
	/**
	 * If a dialog is already open, this call closes it first. A new dialog is shown only when this
	 * activity is on top of the task, and it cannot be dismissed by touching outside it.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		if (isForegroundActivity()) {
			mAlertDlg = adb.create();
			mAlertDlg.setCanceledOnTouchOutside(false);
			mAlertDlg.show();
		}
	}
	
	/**
	 * Checks the top activity of the most recent task against this class's full name.
	 */
	boolean isForegroundActivity() {
		boolean result = false;
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();
		if (topactivityname.equals("com.lg.apps.lglaundry.zh.nfc.NFCCourseDetailActivity")) {
			result = true;
		}
		return result;
	}

	/**
	 * Deletes files recursively, keeping any whose name contains "version.txt", and leaves
	 * subfolders in place; the result reports whether targetFolder no longer exists.
	 */
	public boolean deleteFolder(File targetFolder) {
		File[] childFile = targetFolder.listFiles();
		int size = 0;
		if (childFile != null) {
			size = childFile.length;
		}

		if (size > 0) {
			for (int i = 0; i < size; i++) {
				if (childFile[i].isFile()) {
					if (childFile[i].getName().indexOf("version.txt") == -1) {
						childFile[i].delete();
					}
				} else {
					deleteFolder(childFile[i]);
				}
			}
		}
		return !targetFolder.exists();
	}

	/**
	 * Java-serializes the whole course list to CourseTable.dat in the model's .CourseTable folder,
	 * replacing any earlier file.
	 */
	private void writeCourseNameDicFile() {
		// CourseNumber를 CourseName과 매칭시킬 Dic file 생성
		DebugLog.i("TAG", "CourseTable...length : " + mCourseDataList.size());

		try {
			String path = null;
			if (mProductName != null && !mProductName.isEmpty()) {
				path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/" + mProductName + "/";
			} else {
				path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/";
			}

			File fin = new File(path);
			if (!fin.exists()) {
				fin.mkdirs();
			}

			String fileName = "CourseTable.dat";

			File mFile = new File(fin.getAbsolutePath() + "/" + fileName);

			FileOutputStream fos = new FileOutputStream(mFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(mCourseDataList);
			out.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 외부 저장소에 있는 file을 읽어들입니다.
	private int readFile(String file) throws IOException {
		int nRetVal = 1;
		String path = null;
		if (mProductName != null && !mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/" + file;
		} else {
			path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + file;

		}
		File mFile = new File(path);
		sb = new StringBuilder();
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(mFile);
			byte data[] = new byte[fis.available()];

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

	/**
	 * Turns sb back into bytes and walks the tar entries. Each non-folder entry whose name
	 * contains ".xml" is read as UTF-8, stripped of tabs and line breaks, parsed and appended to
	 * mCourseDataList. IOException is rethrown so the caller can retry, and any other failure,
	 * such as a parse error, returns -1.
	 */
	private int untarToData() throws IOException {
		StringBuilder nStringBuilder = new StringBuilder();
		NFCCourseData courseData = new NFCCourseData();
		byte data[] = new byte[BUFFER_SIZE];
		int nRetVal = 1;
		String tarStr = sb.toString();

		TarEntry tentry;

		try {

			// ISO-8859-1 restores the original bytes that readFile stored one per char.
			TarInputStream tis = new TarInputStream(new BufferedInputStream(new ByteArrayInputStream(tarStr.getBytes("ISO-8859-1"))));

			while ((tentry = tis.getNextEntry()) != null) {
				// 디렉토리 또는 xml파일이 아니면 제외합니다.
				if (!tentry.isDirectory() && tentry.getName().indexOf(".xml") != -1) {
					int len = 0;
					System.out.println("file : " + tentry.getName() + "  size : " + tentry.getSize());
					ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();

					while ((len = tis.read(data, 0, data.length)) != -1) {
						entryBytes.write(data, 0, len);
					}
					nStringBuilder.setLength(0);
					nStringBuilder.append(entryBytes.toString("UTF-8"));

					course_data_XML = nStringBuilder.toString();

					course_data_XML = course_data_XML.replaceAll("[\\t\\n\\r]+", "");

					System.out.println("dev.user]" + course_data_XML);

					NFCXmlParser xm = new NFCXmlParser();
					courseData = xm.xmlCourseDataParsing(course_data_XML.trim());
					mCourseDataList.add(courseData);
				}

			}
			tis.close();
		} catch (IOException e1) {
			System.err.println("Unable to untar from file(IOException)");
			throw e1;
		} catch (Exception e) {

			System.err.println("Unable to untar from file");
			nRetVal = -1;
		}

		return nRetVal;
	}

	/**
	 * Posts the model, version type COURSE and country code to the version service of the
	 * country's server and stores the parsed version; the result continues as message 2, or as 5
	 * on any failure.
	 */
	private class AsyncVer extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		@Override
		protected void onPreExecute() {
			PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_05);
			time.sendEmptyMessage(0);
		}

		@Override
		protected Void doInBackground(Integer... param) {
			nfcState = STATE_WASHING_COMMUNICATION;
			String url = Common.getCountryServerAddress(mProductName) + "/lgehadm/api/nfc/ContentsVerSvc";
			String paramXml = "<lgedmRoot>";
			paramXml += "<modelName>" + Common.changeToServerModel(mProductName, getBaseContext()) + "</modelName>";
			paramXml += "<verType>COURSE</verType>";
			paramXml += ("<countryCode>" + Common.getCountryCode(mProductName) + "</countryCode>");
			paramXml += "</lgedmRoot>";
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

		@Override
		protected void onPostExecute(Void result) {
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

	/**
	 * Requests the course list for the model and country, parses it and sorts the items with
	 * CustomComparator; a failure in any step, even the sort, posts 5 instead of 3.
	 */
	private class AsyncList extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Integer... param) {
			nfcState = STATE_WASHING_COMMUNICATION;
			String url = Common.getCountryServerAddress(mProductName) + "/lgehadm/api/nfc/ContentsListReqSvc";
			String paramXml = "<lgedmRoot>";
			paramXml += "<modelName>" + Common.changeToServerModel(mProductName, getBaseContext()) + "</modelName>";
			paramXml += ("<countryCode>" + Common.getCountryCode(mProductName) + "</countryCode>");
			paramXml += "</lgedmRoot>";
			try {
				String getxml = NfcHttpRequester.connect(url, paramXml);
				NFCXmlParser xm = new NFCXmlParser();
				mNFCCourseItem = xm.xmlParsing(getBaseContext(), getxml);
				bVerResult = true;

				Collections.sort(mNFCCourseItem.arr_item, new CustomComparator());

			} catch (Exception e) {
				bVerResult = false;
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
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

	/**
	 * After a Home-key exit, ends the session and calls the logout service with the first entity's
	 * session id and the login id; the app is marked logged out even when the call throws.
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
						SessionKeep mInstance = SessionKeep.mInstance;
						SessionKeep.EndSession();
					}

					DmService mService = IntroAct.mIsLogin.getDmService();

					DebugLog.e("logout", "Home Key logout");

					List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");

					DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
					IntroAct.mIsLogin.setLogout();
				}

			} catch (Exception e1) {
				e1.printStackTrace();
				IntroAct.mIsLogin.setLogout();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

		}
	}

	/**
	 * Moves the task to the back, finishes the screen and ends the process.
	 */
	private void appFinish() {
		moveTaskToBack(true); // 태스크를 백그라운드로 이동
		finish(); // 액티비티 종료

		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
