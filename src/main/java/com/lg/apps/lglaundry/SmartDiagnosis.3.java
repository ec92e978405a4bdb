package com.lg.apps.lglaundry;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CLoginOption;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.LaundryPushDebugLog;
import com.lg.apps.lglaundry.zh.LaundryPushService;
import com.lg.apps.lglaundry.zh.MemberJoinAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.WaveformView;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;
import com.lg.apps.lglaundry.zh.nfc.DialogNFCOnGuide;
import com.lg.apps.lglaundry.zh.nfc.NFCMenuActivity;
import com.lg.apps.lglaundry.zh.nfc.NfcTaggingAct;
import com.lge.android.smartdiagnosis.core.Demodulator;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Diagnosis screen that swaps inflated layouts into one main frame and gets gesture callbacks
 * through GestureDetector.OnGestureListener.
 */
public class SmartDiagnosis extends JsonService implements
		GestureDetector.OnGestureListener {
	
	private int DIAGNOSIS_STATE;

	
    DmService mService;

	
	private List<String> mListNames = new ArrayList<String>();
	MyAdapter mListAdapter;

	/** smartdiagnosis variable **/
	ViewGroup mMainFrame;
	ViewGroup mviewsoundpro;
	Md5Encrypt mEncrypt;
	private ApplianceSymtomData mAppliance; 	// 세탁지반 데이터 저장 Class
	FrameLayout progress_image;
	Button mBtnRecCancel1;
	ImageView mBtnRecCancel2;
	EditText mEditID;
	EditText mEditPassword;
	CheckBox mRememberIDCheckBox;
	CheckBox mAutologinCheckBox;

	String mLoginID;
	String mLoginPasswd;	

	String[] mKR_WasherGuideTitle1;
	String[] mKR_WasherGuideTitle2;
	String[] mKR_WasherGuideTitle2_newfl;
	String[] mKR_WasherGuideTitle2_newtl;
	String[] mKR_StylerGuideTitle1;
	String[] mKR_StylerGuideTitle2;

	String[] mKR_StylerGuideTitle2_newstyler;
	String[] mUS_WasherGuideTitle1;
	String[] mUS_WasherGuideTitle2;
	String[] mUS_DryerGuideTitle1;
	String[] mUS_DryerGuideTitle2;
	String[] mUS_DishGuideTitle1;
	String[] mUS_DishGuideTitle2;
	TextView mTextViewOpt;
	
	
	View mPushBackgroundView;
	

	ViewGroup mMainView0, mMainView1, mMainView2, mMainView4, mMainView10,
			mMainView11, mMainView12, mMainView_VIEW_PRODUCT_REG_ONLY_SOKET, mMainView_err;
	ViewGroup laundry_cycle;
	public static boolean mIsPressHomeKey;
	static boolean mIsPressWifiSettingKey;
	ImageView mGuideImage;
	TextView mTextGuide;
	TextView mTextGuideTitle1, mTextGuideTitle2;

	TextView mtxtMin1, mtxtMin2, mtxtSec1, mtxtSec2;

	int mTickSec;
	String regPopupStatus;
	ListView mList;
	int mSelectedPos;
	int mGuidePage;

	Display defaultDisplay;
	private GestureDetector gd;

	/** NFC variable**/
	DiagResultData mDataList;
	private NfcAdapter mAdapter;
    private IntentFilter[] mFilters;
    private PendingIntent mPendingIntent;
    private String[][] mTechLists;
    
    private DiagnosisAnlyThread mDiagnosisAnlyThread;

	DmXmlParser dxp;

	private SharedPreferences settings;
	private SharedPreferences NFCsettings;
	private SharedPreferences push_settings;

	private SharedPreferences.Editor editor;
	private SharedPreferences.Editor NFCeditor;

	boolean mNFCViewStatusDiagnosis;
	

	boolean mStopStatus;
	boolean mDontLogout;
	
	boolean mServerPageViewStatus;
    private WaveformView waveformView_new;
    private Handler handler;
    private GraphThread graphThread;
	CLoginOption mCLoginOption; 
	LaundryPushService mLaundryPushService;
	LaundryPushDebugLog mdebugLog;

	// NFC 설치 컨트롤
	private DialogNFCOnGuide mDialogNFCOn;
	private Button mbtnTagonDiagnosis;
	private DialogNFCOnGuide.CallNFCListener mCallNFCSettingLinstener;

	View.OnClickListener BtnSendCICEventListener;
	View.OnClickListener StartModeSelect;
	View.OnClickListener OptionSelect;
	View.OnClickListener BarSelection;
	Handler mHandler;
	int[] contentsNumbers;
	TouchListenerClass TouchListener;
	
	// Copies the demodulator preview buffer into the waveform view every 100 ms
	private class GraphThread implements Runnable{
		IntBuffer previewBuf = IntBuffer.allocate(250);
		
		@Override
		public void run() {
			try{		
				
				if(waveformView_new!= null){				
					// clear() only resets position and limit. It does not zero the 250-int array,
					// so old samples stay until diag_CopyPreviewBuffer overwrites them.
					previewBuf.clear();
									
					Demodulator.diag_CopyPreviewBuffer(previewBuf.array());
					waveformView_new.setData(previewBuf.array());
					waveformView_new.invalidate();
				}

				handler.postDelayed(this, 100);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.e("Diagnosis OnCreate", "Diagnosis OnCreate()");
		DebugLog.e("Diagnosis OnCreate", "Diagnosis OnCreate() mIslogin : " + IntroAct.mIsLogin);	
		
		/** IS_PRESSHOME_KEY 초기화 **/
		IntroAct.mIsPressHomeKey = false;
		NFCMenuActivity.mIsPressHomeKey = false;
		NfcTaggingAct.mIsPressHomeKey = false;
		
		// StrictMode exists only from API 9. The check also skips API 9 itself. permitAll lifts
		// all thread-policy checks, including network and disk access, for the main thread.
		if(Build.VERSION.SDK_INT > 9){
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		mService = new DmService();
		mEncrypt = new Md5Encrypt();
		dxp = new DmXmlParser();

		getSharedPreferences("NFCInfo", 0);
		NFCsettings = getSharedPreferences("NFC_setting",0);
		NFCeditor = NFCsettings.edit();
		mNFCViewStatusDiagnosis = NFCsettings.getBoolean("NFCViewStatusDiagnosis", false);

		mDiagnosisAnlyThread = new DiagnosisAnlyThread();
				
		handler = new Handler();
		graphThread = new GraphThread();

		setContentView(R.layout.smartdiagnosis);
		
		mLaundryPushService = new LaundryPushService();
		// This is a second, detached inflation of the same layout. It is not the view tree that
		// setContentView puts on screen.
		mPushBackgroundView = View.inflate(this ,R.layout.smartdiagnosis,null); 	
		mdebugLog = new LaundryPushDebugLog();
		
		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
			
		 defaultDisplay = ((WindowManager)
		 this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		 
		 LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		 
		 mMainView0 = (ViewGroup) mLayoutInflater.inflate(R.layout.appliance_main,
							null, false);
		 mMainView1 = (ViewGroup) mLayoutInflater.inflate(
				 R.layout.appliance_selection,  null, false);
		 mMainView2 = (ViewGroup) mLayoutInflater.inflate(
				 R.layout.appliance_record, null, false);
		 mMainView4 = (ViewGroup) mLayoutInflater.inflate(R.layout.err_detail,
							null, false);				
		 mMainView_err = (ViewGroup) mLayoutInflater.inflate(R.layout.err_guide_new,
				 null, false);
		 mMainView10 = (ViewGroup) mLayoutInflater.inflate(
				 R.layout.laundry_cycle, null, false); // laundry_cycle add
		 mviewsoundpro = (ViewGroup) mLayoutInflater.inflate(
							R.layout.appliance_sound_diagnosis, null, false);
		 laundry_cycle = (ViewGroup) mLayoutInflater.inflate(
							R.layout.laundry_cycle, null, false); // laundry_cycle add
		 mMainView11 = (ViewGroup) mLayoutInflater.inflate(R.layout.login,
				 null, false);
		 mMainView12 = (ViewGroup) mLayoutInflater.inflate(
							R.layout.smartdiagnosis_loading, null, false);
		 
		 mMainView_VIEW_PRODUCT_REG_ONLY_SOKET = (ViewGroup) mLayoutInflater.inflate(R.layout.product_registration_only_socket,
							null, false);
	
		 // 각 view별로 setOnClickListener 정의
			// (1) Home 버튼
		 
		 // Main view    
		mMainView0.findViewById(R.id.btnTitleMissed).setOnClickListener(
					BarSelection);
		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(
					BarSelection);
			
		 // laundry_cycle view result view 
		mMainView10.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView10.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		
		mviewsoundpro.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mviewsoundpro.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection); 
		mMainView1.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView1.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView2.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView2.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView4.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView4.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView_err.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView_err.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView10.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView10.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView11.findViewById(R.id.btnTitleMissed).setVisibility(View.VISIBLE);
		mMainView11.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		mMainView11.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		laundry_cycle.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		laundry_cycle.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
					
	
		mMainView0.findViewById(R.id.btnAudibleDiagnosis).setOnClickListener(
					StartModeSelect);
		
		((TextView) mMainView11.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_title_nomal));
		
		progress_image = (FrameLayout)mviewsoundpro.findViewById(R.id.progress_image);
		mBtnRecCancel2 = (ImageView)mviewsoundpro.findViewById(R.id.ButtonCancel);
		mBtnRecCancel1 = (Button)mviewsoundpro.findViewById(R.id.cancel_);
		mtxtMin1 = (TextView) mviewsoundpro.findViewById(R.id.text_min1);
		mtxtMin2 = (TextView) mviewsoundpro.findViewById(R.id.text_min2);
		mtxtSec1 = (TextView) mviewsoundpro.findViewById(R.id.text_sec1);
		mtxtSec2 = (TextView) mviewsoundpro.findViewById(R.id.text_sec2);
		
		waveformView_new = (WaveformView)mviewsoundpro.findViewById(R.id.graph);
		
		mTickSec = 40;



		// NFC dialog
		mDialogNFCOn = new DialogNFCOnGuide(this, R.style.Dialog);
		// The callback is handed over here. Setting mCallNFCSettingLinstener later does not change
		// the dialog.
		mDialogNFCOn.setCallNFCListener(mCallNFCSettingLinstener);
		

		((TextView) mMainView4.findViewById(R.id.txtTitle))
				.setText(R.string.txt_title_result);
		((TextView) mMainView10.findViewById(R.id.txtTitle)) // result view 문구
				.setText(R.string.txt_title_result);
		mEditID = (EditText) mMainView11.findViewById(R.id.editLoginID);
		mEditPassword = (EditText) mMainView11
				.findViewById(R.id.editLoginPassword);

	
		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();
		
		mStopStatus = false;
		mDontLogout = false;
		
		mServerPageViewStatus = false;

		mCLoginOption = new CLoginOption(settings,editor);
		mTextGuideTitle1 = (TextView) mMainView2
				.findViewById(R.id.TextGuideTitle1);
		mTextGuideTitle2 = (TextView) mMainView2
				.findViewById(R.id.TextGuideTitle2);


		ViewChangeDiagnosisMenu();

		mAutologinCheckBox = (CheckBox) mMainView11
				.findViewById(R.id.rememberMeCheckBox);
		mRememberIDCheckBox = (CheckBox) mMainView11
				.findViewById(R.id.rememberIDCheckBox);
		regPopupStatus = settings.getString("regPopupStatus", "Socket");
		
		/** Preference check **/
		mRememberIDCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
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

		// The legal notice appears only when auto-login was not already stored as on. Re-checking
		// the box with the stored state already on shows nothing.
		mAutologinCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) { 
							if (!mRememberIDCheckBox.isChecked()) {
								mCLoginOption.CheckRememberID();
								mRememberIDCheckBox.setChecked(true);
							}
							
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
		
		push_settings = getSharedPreferences("LaundryPushSettings",0);
		push_settings = getSharedPreferences("LaundryPushSettings",0);
		// The listeners above are attached first, so any checkbox change made while stored login
		// info is applied runs through them. Without the "DeiviceID" flag the auto-login box is
		// hidden.
		if(push_settings.getBoolean("DeiviceID", false)){
			mAutologinCheckBox.setVisibility(View.VISIBLE);
			setLoginInfo();
		}else{
			mdebugLog.i("SmartDiagnosis", "[[DEVICEID]] DevID is Null Remember ID");
			mAutologinCheckBox.setVisibility(View.GONE);
			notDeviceIDsetLoginInfo();	
		}

		/** audible listener part **/
		mviewsoundpro.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {
					// Next and previous are made clickable again, and the popup thread is stopped
					// before the view switches, so the recording screen does not keep running
					// behind view 1.
					@Override
					public void onClick(View v) { //취소버튼 눌렀을때
						((LinearLayout)mMainView2.findViewById(R.id.next)).setClickable(true);
						((LinearLayout)mMainView2.findViewById(R.id.previous)).setClickable(true);
						PopupThreadStop();
						SwitchView(1); // 장애증상단계로 넘어감...
					}
				});

		mMainView11.findViewById(R.id.btn_do_login).setOnClickListener(new View.OnClickListener() {
			@Override
			// ID Login Check할 때, 나오는 화면
			public void onClick(View v) {
				// The keyboard is hidden for both fields. The loading view is shown before the
				// thread starts, and the credentials are read here on the UI thread so the login
				// thread never touches the EditTexts.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEditID.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(mEditPassword
						.getWindowToken(), 0);
				SwitchView(12); // loading view
				mLoginID = mEditID.getText().toString();
				mLoginPasswd = mEditPassword.getText().toString();
				LoginThread loginThread = new LoginThread();
				loginThread.start();
			}
		});

		mMainView11.findViewById(R.id.btn_id_reg).setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				// This is a static flag, so it survives this instance and stays set until
				// something resets it.
				mIsPressWifiSettingKey = true;
				Intent intent = new Intent(getBaseContext(),MemberJoinAct.class);
				startActivity(intent);			
						
			}                                                                                           
		});
		
		mMainView11.findViewById(R.id.btn_how_to_reg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SwitchView(15); // product registration info guide
						
			}
		});
		
		mUS_WasherGuideTitle1 = getResources().getStringArray(
				R.array.US_RecWasherTextGuideTitle1);
		mUS_WasherGuideTitle2 = getResources().getStringArray(
				R.array.US_RecWasherTextGuideTitle2);
		mUS_DryerGuideTitle1 = getResources().getStringArray(
				R.array.US_RecDryerTextGuideTitle1);
		mUS_DryerGuideTitle2 = getResources().getStringArray(
				R.array.US_RecDryerTextGuideTitle2);
		mUS_DishGuideTitle1 = getResources().getStringArray(
				R.array.US_RecDishTextGuideTitle1);
		mUS_DishGuideTitle2 = getResources().getStringArray(
				R.array.US_RecDishTextGuideTitle2);
		mKR_WasherGuideTitle1 = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle1);
		mKR_WasherGuideTitle2 = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2);
		mKR_WasherGuideTitle2_newfl = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newfl);
		mKR_WasherGuideTitle2_newtl = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newtl);
		mKR_StylerGuideTitle2_newstyler = getResources().getStringArray(
				R.array.KR_RecWasherTextGuideTitle2_newstyler);
		mKR_StylerGuideTitle1 = getResources().getStringArray(
				R.array.KR_RecStylerTextGuideTitle1);
		mKR_StylerGuideTitle2 = getResources().getStringArray(
				R.array.KR_RecStylerTextGuideTitle2);

		mTextViewOpt = (TextView) mMainView2
				.findViewById(R.id.TextViewStartOption);
		mMainView1.findViewById(R.id.btnFrontLoader).setOnClickListener(
				OptionSelect);
		mMainView1.findViewById(R.id.btnTopLoader).setOnClickListener(
				OptionSelect);
		mMainView1.findViewById(R.id.btnDryer).setOnClickListener(
				OptionSelect);
		mMainView1.findViewById(R.id.btnStyler).setOnClickListener(
				OptionSelect);
		mGuideImage = (ImageView) mMainView2.findViewById(R.id.ImageGuide);
		mTextGuide = (TextView) mMainView2.findViewById(R.id.TextGuide);
		setOneBottomBtn();
		
		mMainView2.findViewById(R.id.next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setTwoBottomBtn();
						next_record(mGuidePage);
					}
				});
		mMainView2.findViewById(R.id.previous).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// next always shows two buttons. Going back from page 2 or lower shows one
						// button; from page 3 or higher it shows two. For example, previous on
						// page 3 keeps two buttons.
						if (mGuidePage <= 2) {
							setOneBottomBtn();
						} else {
							setTwoBottomBtn();
						}
						previous_record(mGuidePage);
					}
				});
		ScrollView mScrollGuide = ((ScrollView) mMainView2
				.findViewById(R.id.scrollView1));
		mScrollGuide.setOnTouchListener(TouchListener);
		
		gd = new GestureDetector(this);
		
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btn_wifi_setting).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIsPressWifiSettingKey = true;
				// startActivity throws ActivityNotFoundException if no activity handles this
				// intent.
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				startActivity(intent);
			}
		});
		mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btn_product_setting).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mIsPressWifiSettingKey = true;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://192.168.120.254"));
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				startActivity(intent);
			}
		});
		mMainView4.findViewById(R.id.excute_diag_send_btn).setOnClickListener(
				BtnSendCICEventListener);
		
		/** NFC **/
		mAdapter = NfcAdapter.getDefaultAdapter(this);
		mbtnTagonDiagnosis = (Button) mMainView0.findViewById(R.id.btnTagonDiagnosis);

		mbtnTagonDiagnosis.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null adapter means the device has no NFC hardware. The dialog's only exit is
				// Close, which returns to IntroAct with CLEAR_TOP.
				if (mAdapter == null) {
					AlertDialog.Builder ad = new AlertDialog.Builder(SmartDiagnosis.this);
					ad.setTitle(R.string.txt_notify);
					ad.setMessage(R.string.nfc_no_hardware);
					ad.setPositiveButton(R.string.close_txt,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									closeAlertDlg();
									
									Intent intent = new Intent(
											getBaseContext(), IntroAct.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
								}
							});
					
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							// Returning true consumes the back key, so back cannot dismiss the
							// dialog.
							boolean bStatus = false;
							// backkey pressed
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								bStatus = true;
							}
							return bStatus;
						}
					});

					ShowAlertDlg(ad);

				} else {
			        // SINGLE_TOP sends tag intents to the existing instance through onNewIntent
			        // instead of starting a new one. mPendingIntent, mFilters and mTechLists are
			        // built only here, when the button is pressed and an adapter exists.
			        mPendingIntent = PendingIntent.getActivity(SmartDiagnosis.this, 0,
			                new Intent(SmartDiagnosis.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
			        // Set up an intent filter for NFC card
			        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
			        mFilters = new IntentFilter[]{ndef,};
			        // Only tags that offer the NfcV technology match this tech list.
			        mTechLists = new String[][] { new String[] { NfcV.class.getName() } };
			        if(!mAdapter.isEnabled()){
						mDialogNFCOn.show();  // NFC 설정 안내 팝업
					}
					else{
						// Until the stored flag is true, the guide popup is shown. Once it is
						// true, the tagging screen opens directly.
						if(!mNFCViewStatusDiagnosis){
							showPopupDiagnosis();
						}
						else{		
							Intent intentNfcDiag = new Intent(getBaseContext(), NfcTaggingAct.class);
							intentNfcDiag.putExtra("nfc_where_state", 2);
							intentNfcDiag.putExtra("where_tagon_menu", "diagnosis_menu");
							intentNfcDiag.putExtra("Contents", 0x67);
							// With IntroAct.inteapp set, the result comes back under request code
							// 1. Otherwise no result is returned.
							if(IntroAct.inteapp){
								startActivityForResult(intentNfcDiag, 1);
							}else{
								startActivity(intentNfcDiag);
							}
				
						}
						
					}
				}
			}
		});

		// While this activity has focus, the volume keys change the media stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mActivityHandler = mHandler;
		
		mList = (ListView) mMainView_err.findViewById(R.id.List);
		
		mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
		mList.setAdapter(mListAdapter);
		// The name list starts empty on every create.
		mListNames.clear();
		
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent , View v, int pos, long id) {
				DebugLog.e("SmartDiagnosis", "ItemSelect pos  : "+ pos );
				mSelectedPos = pos;
				DebugLog.i("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);

				
				// The tapped row's pos indexes mDataList.contentsNumbers, so the list rows must
				// stay in step with that list, and mDataList must be set before any row can be
				// tapped.
				if ( DIAGNOSIS_STATE == 1
						) {
					((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(
							setListText(mDataList.contentsNumbers.get(pos)));
					
					setSymptomText(mDataList.contentsNumbers.get(pos));
				}
				else{				
					// An index of -1 or 1000 takes its title from getEtcTitleString; any other
					// index takes it from getSytomTtile.
					if(mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == -1 
							|| mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) == 1000){
						
						((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(
								mAppliance.getEtcTitleString(
										mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
						
					}else{
						
						((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(
								mAppliance.getSytomTtile(
										mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
					}

					setSymptomText2(mDataList.contentsNumbers.get(pos));
					
				}
			}
		});

		// After product registration, the stored credentials go to a background login. Here the
		// thread starts before the loading view is shown, the reverse of the login button's order.
		if (IsLogin.getIsProductComplete()) { // 제품 등록 후 자동 로그인	
			DebugLog.d("SmartDiagnosis", "Complete Regist Product!! Auto Login");		
			mLoginID = CDeviceInfo.USER_ID;
			mLoginPasswd = CDeviceInfo.USER_PW;
			SecondLoginThread loginThread = new SecondLoginThread();
			loginThread.start();
			SwitchView(12);
		} else {
			SwitchView(0);
		}

	}
}
