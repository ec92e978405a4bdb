package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.nfc.NFCMenuActivity;
import com.lg.apps.lglaundry.zh.nfc.NfcTaggingAct;
import java.util.List;
import java.util.Locale;

public class SmartAdaptActivity extends JsonService {
	public static boolean mIsPressHomeKey = false;
	static boolean mIsPressWifiSettingKey = false;

	String lancode;
	Locale locale;

	DmService mService;
	Md5Encrypt mEncrypt;
	DmXmlParser dxp;

	String mLoginID;
	String mLoginPasswd;

	View mPushBackgroundView;

	ViewGroup mMainFrame, mMainView3, mMainView2, mMainView5, mMainView6, mMainView_VIEW_PRODUCT_REG_ONLY_SOKET;

	TextView numOfCourse;

	EditText mEditID;
	EditText mEditPassword;

	CheckBox mAutologinCheckBox;

	CheckBox mRememberIDCheckBox;
	List<DmEntity> mEntityList;

	Button mDownloadedDel;
	Button mSlectDownloadBtn;
	LinearLayout mbtnDownloadedPanel;
	TextView mEmptyDownloadedCourse;

	String[] mWasherMacroEngNameArray;
	String[] mrocky3courses;

	ListView mList;
	MyAdapter mListAdapter;
	ListView mDownloadedList;
	DownloadedAdapter mDownloadedAdapter;

	DownloadedCourseManager mDownloadedCourseManager;
	DownloadedAdapter.OnEventListener mCheckBoxEvent;

	boolean mServerPageViewStatus;
	private ServiceConnection mConnection;
	Boolean back_button_enable;
	private int monitorState;
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	boolean mStopStatus;
	boolean mIsComplete;
	LaundryPushDebugLog mdebugLog;
	LaundryPushService mLaundryPushService;
	private SharedPreferences push_settings;
	Handler mHandler;

	/**
	 * Rows come from mListNames, and the row layout must contain R.id.Message.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private int _layout;

		public MyAdapter(Context c, int layoutId) {
			mInflater = LayoutInflater.from(c);
			_layout = layoutId;
		}

		public int getCount() {
			return mListNames.size();
		}

		public String getItem(int position) {
			return mListNames.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			// Recycled rows are reused. Inflating with attachToRoot false applies the parent's
			// layout params without adding the row twice.
			if (rowView == null) {
				rowView = mInflater.inflate(_layout, parent, false);
			}
			TextView mText = (TextView) rowView
					.findViewById(R.id.Message);

			mText.setText(getItem(position));
			return rowView;
		}
	}

	ImageView proremain;
	ImageView prostart;

	Course[] mCourse;
	int mCoursePos;

	String mModelType;

	CLoginOption mCLoginOption;

	UISettingBaseClass mUISetting;
	private Boolean isrocky3uxcontrol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.e("Adapt OnCreate", "Adapt OnCreate()");
		DebugLog.e("Adapt OnCreate", "Adapt OnCreate() mIslogin : "+ IntroAct.mIsLogin);
		// Clears the home-key flags of the other screens each time this activity is created.
		IntroAct.mIsPressHomeKey = false;
		NFCMenuActivity.mIsPressHomeKey = false;
		NfcTaggingAct.mIsPressHomeKey = false;
		SmartAdaptMenu.mIsPressHomeKey = false;
		
		Intent mintent = new Intent(this, OpenAPIService.class);
		// BIND_AUTO_CREATE starts OpenAPIService if it is not already running.
		bindService(mintent, mConnection, Context.BIND_AUTO_CREATE);
		
		// StrictMode exists only from API 9, so the guard keeps these calls off older devices.
		// permitAll lets network and disk work, such as soketConnect below, run on the main thread
		// without a StrictMode exception.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		locale = getBaseContext().getResources().getConfiguration().locale; //언어설정 가져오기
		lancode = locale.getLanguage(); // 가져온 언어설정을 stirng 으로 변환
		
		setContentView(R.layout.smartadapt_loading);

		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		mService = new DmService();
		mEncrypt = new Md5Encrypt();
		dxp = new DmXmlParser();
		mLaundryPushService = new LaundryPushService();
		mPushBackgroundView = View.inflate(this, R.layout.smartdiagnosis, null);
		mdebugLog = new LaundryPushDebugLog();
		
		// Each screen is inflated once up front and swapped into place by SwitchView.
		LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMainView2 = (ViewGroup) mLayoutInflater.inflate(R.layout.login, null,
				false);
		mMainView3 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.smartadapt_laundry_list, null, false);
		mMainView5 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.smartadapt_course_clicked, null, false);
		mMainView6 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.smartadapt_loading, null, false);
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET = (ViewGroup) mLayoutInflater.inflate(
				R.layout.product_registration_only_socket, null, false);
		
		mMainView2.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);
		mMainView3.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);
		mMainView3.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);
		mMainView5.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);
		mMainView5.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);

		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		
		proremain = (ImageView) mMainView5.findViewById(R.id.img_proremain);
		prostart = (ImageView) mMainView5.findViewById(R.id.img_prostart);

		((TextView) mMainView2.findViewById(R.id.txtTitle))
				.setText(getString(R.string.txt_smart_adapt_title));
		
		mEditID = (EditText) mMainView2.findViewById(R.id.editLoginID);
		mEditPassword = (EditText) mMainView2
				.findViewById(R.id.editLoginPassword);

		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();

		mStopStatus = false;

		mWasherMacroEngNameArray = getResources().getStringArray(
				R.array.washer_macro_eng_name);
		mrocky3courses = getResources().getStringArray(
				R.array.washer_monitor_course_rocky_kor);
		mServerPageViewStatus = false;

		mCLoginOption = new CLoginOption(settings, editor);

		// Stored LOCAL_INT wins. The defaults 1 (for "ko") and 2 (for any other language) apply
		// only when none is saved.
		if (lancode.equals("ko")) {
			CRegion.setRegion(settings.getInt("LOCAL_INT", 1));
		} else {
			CRegion.setRegion(settings.getInt("LOCAL_INT", 2));
		}

		mAutologinCheckBox = (CheckBox) mMainView2
				.findViewById(R.id.rememberMeCheckBox);
		mRememberIDCheckBox = (CheckBox) mMainView2
				.findViewById(R.id.rememberIDCheckBox);

		mDownloadedDel = (Button) mMainView3.findViewById(R.id.DownloadedDelBtn);
		mSlectDownloadBtn = (Button) mMainView3
				.findViewById(R.id.DownloadedSelect);
		mbtnDownloadedPanel = (LinearLayout) mMainView3
				.findViewById(R.id.DownloadedBtnPanel);
		
		mSlectDownloadBtn.setOnClickListener(mSlectDownloadBtnListener);
		mDownloadedDel.setOnClickListener(mDownloadedDelListener);

		numOfCourse = (TextView) mMainView3.findViewById(R.id.txt_number_of_new_course);

		// 아이디 저장 체크박스 선택시 해야할꺼
		mRememberIDCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Unchecking "remember ID" also turns auto login off, so auto login is
						// never left on without a remembered ID. setChecked(false) fires the
						// auto-login listener, which calls UnCheckAutoLogin a second time.
						if (isChecked) {

							mCLoginOption.CheckRememberID();

						} else {

							mCLoginOption.UnCheckRememberID();

							if (mAutologinCheckBox.isChecked()) {
								mCLoginOption.UnCheckAutoLogin();
								mAutologinCheckBox.setChecked(false);

							}
						}
					}
				});

		// 자동로그인 저장 체크박스 선택시 해야할꺼
		mAutologinCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checking auto login forces "remember ID" on. setChecked(true) fires that
						// box's listener, so CheckRememberID runs twice.
						if (isChecked) {
							if (!mRememberIDCheckBox.isChecked()) {

								mCLoginOption.CheckRememberID();
								mRememberIDCheckBox.setChecked(true);
							}

							// The legal notice is shown only when auto login was not already
							// stored as on, so restoring a saved state does not show it again.
							if (!mCLoginOption.getAutoLogin()) {
								mCLoginOption.CheckAutoLogin();
								showAlert(
										getString(R.string.txt_notify),
										getString(R.string.us_auto_login_legal));
							}

						} else {
							mCLoginOption.UnCheckAutoLogin();
						}
					}
				});
		
		push_settings = getSharedPreferences("LaundryPushSettings", Context.MODE_PRIVATE);
		boolean check_devID = push_settings.getBoolean("DeiviceID", false);
		
		// Auto login is offered only when the "DeiviceID" flag is stored as true. Without it the
		// box is hidden and only a remembered ID is restored.
		if(check_devID == true) {
			mAutologinCheckBox.setVisibility(View.VISIBLE);
			setLoginInfo();
		}else {
			mdebugLog.i("SmartAdapt", "[[DEVICEID]] DevID is Null Remember ID");
			mAutologinCheckBox.setVisibility(View.GONE);
			notDeviceIDsetLoginInfo();
		}
		
		/** 로그인 버튼 클릭시 행동*/
		mMainView2.findViewById(R.id.btn_do_login).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mEditID.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(mEditPassword.getWindowToken(), 0);
						
						// View 6 is shown before the fields are read, and the login runs on its
						// own thread so the UI thread is not blocked.
						SwitchView(6);
						mLoginID = mEditID.getText().toString();
						mLoginPasswd = mEditPassword.getText().toString();

						LoginThread loginThread = (new LoginThread());
						loginThread.start();
					}
				});

		mMainView2.findViewById(R.id.btn_id_reg).setOnClickListener(new View.OnClickListener() { 

			@Override
			public void onClick(View arg0) {
				// The flag is set before startActivity, so it is already true when this activity
				// pauses.
				mIsPressWifiSettingKey = true;
				Intent intent = new Intent(getBaseContext(), MemberJoinAct.class);  
				startActivity(intent); 

			}            
		});  

		mMainView2.findViewById(R.id.btn_how_to_reg).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						SwitchView(8);
					}
				});

		mEmptyDownloadedCourse = (TextView) mMainView3
				.findViewById(R.id.txt_dont_have_downloaded_course);
		
		//다운로드 코스 리스트
		mList = (ListView) mMainView3.findViewById(R.id.List);
		mListAdapter = new MyAdapter(this, R.layout.couse_list_item);
		mList.setAdapter(mListAdapter);

		//내 다운로드 코스 리스트
		mDownloadedList = (ListView) mMainView3
				.findViewById(R.id.downloadedListView);
		mDownloadedAdapter = new DownloadedAdapter(this,
				R.layout.downloaded_couse_list_item);
		
		mDownloadedAdapter.setClickCheckBoxEvent(mCheckBoxEvent);


		mDownloadedCourseManager = new DownloadedCourseManager();

		//코스 전용 다운로드 목록 중 하나를 선택 했을 때 Event
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				DebugLog.e("SmartAdapt", "ItemSelect pos  : " + pos);

					mCoursePos = pos;
					// mCoursePos indexes mCourse, so mCourse must hold an entry for every row of
					// mList, in the same order. isrocky3uxcontrol is a Boolean that is unboxed
					// here, so it must be set before any row is clicked or this throws a
					// NullPointerException.
					if(mCourse[mCoursePos].name.equals("탈수전용") && isrocky3uxcontrol){
						((TextView) mMainView5.findViewById(R.id.txtCourse_new))
						.setText("탈수전용 코스");

					}else if(mCourse[mCoursePos].name.equals("헹굼+탈수") && isrocky3uxcontrol){
						((TextView) mMainView5.findViewById(R.id.txtCourse_new))
						.setText("헹굼+탈수 코스");

					}else if (isrocky3uxcontrol == false) {
					((TextView) mMainView5.findViewById(R.id.txtCourse_new))
							.setText(mCourse[mCoursePos].name + " "
									+ getText(R.string.course));

				} else {

					((TextView) mMainView5.findViewById(R.id.txtCourse_new))
							.setText(mCourse[mCoursePos].name);
				}

				((TextView) mMainView5.findViewById(R.id.txtCourse_desc)) 
						.setText(mCourse[mCoursePos].courseInfo);

				((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new)).setVisibility(View.VISIBLE);
				((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new))
						.setText(R.string.adaptinfo);
				
				((TextView) mMainView5.findViewById(R.id.txt_pro_percent))
				.setText(Integer.toString(0) + "%");
				
				SwitchView(5);
				
			}
		});

		//다운로드 버튼 클릭시 행동
		mMainView5.findViewById(R.id.btn_download_new).setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {
						// The same button does two jobs. After a download completes (mIsComplete),
						// a press reloads the course list and clears the flag. Otherwise it starts
						// the download.
						if (mIsComplete) {

							SwitchView(6);

							//코스 download에 따른 thread start
							CourseListThread CourseListThread = (new CourseListThread());
							CourseListThread.start();
							// Cleared after the thread starts, so the next press begins a new
							// download.
							mIsComplete = false;

						} else {
							// Back navigation stays off while the download runs.
							back_button_enable = false;
							mMainView5.findViewById(R.id.txtAdaptInfo_new).setVisibility(View.GONE);
							mMainView5.findViewById(R.id.downloadlayout).setVisibility(View.VISIBLE);
							// mModelType must be non-null here, because equals is called on it.
							// Only "201" and "202" change the info text.
							if(mModelType.equals("201")) {
								((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new)).setText(getString(R.string.adaptinfo));
							} else if(mModelType.equals("202")) {
								((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new)).setText(getString(R.string.common_dryer_adpat_download_clicked));
							}
							
							// For "201", zero-size layout params hide prostart, and the download
							// and title buttons stop taking clicks.
							if(mModelType.equals("201")) {
								FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);	
								prostart.setLayoutParams(layoutParams);
								mMainView5.findViewById(R.id.btn_download_new).setClickable(false);
								mMainView5.findViewById(R.id.btnTitleHome).setClickable(false);
								mMainView5.findViewById(R.id.btnTitleMissed).setClickable(false);
							}
							
							// The setting picks the route: a background check thread, or a direct
							// socket connection made on this thread.
							if(mUISetting.getIsUseAPIDownloadedCourse()) {
								DownloadedCourseChkThread DownloadedCourseChk = (new DownloadedCourseChkThread());
								DownloadedCourseChk.start();
							} else {
								soketConnect();
								// When the socket did not connect, the state is reset and message
								// 28 goes to mHandler instead of starting the monitor thread.
								if(nSocket == null || !nSocket.isConnected()) {
									monitorState = 0;
									mfReceivResponse = false;
									mHandler.sendEmptyMessage(28);
								} else {
									monitorState = 1111;
									threadStart();
									connectState();
								}
							}
						}
					}
				});

		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btn_wifi_setting).setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mIsPressWifiSettingKey = true;
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);

				startActivity(intent);
			}            
		});

		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btn_product_setting).setOnClickListener( new View.OnClickListener() { 

			@Override
			public void onClick(View arg0) {
				mIsPressWifiSettingKey = true;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://192.168.120.254")); 
				intent.addCategory(Intent.CATEGORY_DEFAULT);

				startActivity(intent);
			}            
		});

		// If already logged in, a completed product registration logs in again with the stored
		// credentials. Otherwise the existing session is reused, and mEntityList must then be
		// non-empty for get(0).
		if(IntroAct.mIsLogin.getIsLogin()) {
			if(IsLogin.getIsProductComplete()) {				
				DebugLog.d("SmartAdapt", "Complete Regist Product!! Auto Login");
				mLoginID = CDeviceInfo.USER_ID;
				mLoginPasswd = CDeviceInfo.USER_PW;
				SecondLoginThread SecondLoginThread = (new SecondLoginThread());
				SecondLoginThread.start();
				SwitchView(6);
			} else {
				mEntityList = IntroAct.mIsLogin.getDmEntity();
				mLoginID = IntroAct.mIsLogin.getLoginID();
				mService = IntroAct.mIsLogin.getDmService();
				DebugLog.e("mIslogin", "mEntity : " + mEntityList.get(0).sessionId);
				SwitchView(0);
			}
		}
		// Runs last in onCreate, so mActivityHandler gets whatever mHandler holds at that point.
		mActivityHandler = mHandler;
	}

	View.OnClickListener BarSelection;

	View.OnClickListener mDownloadedDelListener;

	View.OnClickListener mSlectDownloadBtnListener;

	/**
	 * The options are checked in order of precedence. Auto login saves the ID with the
	 * SEED-encrypted password, otherwise "remember ID" saves the ID alone, otherwise nothing is
	 * kept.
	 */
	void setSavePass() {
		if (mCLoginOption.getAutoLogin()) {
			DebugLog.d("TAG", "[SEED] Handler mLoginPasswd set");
			String SEED_pass = mLaundryPushService.SEEDCBC_Encryption(mLoginPasswd);
			mCLoginOption.SaveAutoLogin(editor, mLoginID, SEED_pass);
			DebugLog.d("TAG", "[SEED] Handler SEED_pass saved");
		} else {

			if (mCLoginOption.getRememberID()) {

				mCLoginOption.SaveRememberID(editor, mLoginID);
			} else {
				mCLoginOption.NotSave(editor);
			}
		}

	}

	/**
	 * Same as setSavePass without the auto-login branch, for when no device ID flag is stored.
	 */
	void notDeviceIDSetID() {
		if (mCLoginOption.getRememberID()) {

			mCLoginOption.SaveRememberID(editor, mLoginID);
		} else {
			mCLoginOption.NotSave(editor);
		}
	}

	void notDeviceIDsetLoginInfo() {
		if (mCLoginOption.getRememberID()) {
			// A missing key yields an empty ID rather than null.
			mLoginID = settings.getString("USER_ID_SEED", "");
			mRememberIDCheckBox.setChecked(true);
			mEditID.setText(mLoginID);
		} else {
			// Without "remember ID", both fields start empty.
			mEditID.setText("");
			mEditPassword.setText("");
		}

	}
	
}
