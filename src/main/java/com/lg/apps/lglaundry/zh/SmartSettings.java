/*
 * Shows the settings screen, with a list of push options, a one-row product registration list, and
 * version and license details. Push rows are built only when the "DeiviceID" flag in the
 * LaundryPushSettings preferences is true. Each row's state is read from those preferences every
 * time the row is bound. Turning push on either opens LoginActivity for result (request 0) or
 * reads the info file and posts a delayed message to mHandler. mHandler registers or unregisters
 * push, stores PushServiceAllow and refreshes the list. The lifecycle hooks inspect the top
 * running activity and share the static flags mIsPressHomeKey and mChkBackground. Together these
 * decide whether leaving the screen logs the user out and whether coming back returns to IntroAct
 * or ends the process.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SmartSettings extends NfcActivity implements AdapterView.OnItemClickListener
{
	/**
	 * onActivityResult compares this with the result of request 0. When it arrives, push is marked
	 * impossible for this model and a notice dialog is shown.
	 */
	public static int RESULT_CODE_PUSH_NOT_POSSIBLE_POPUP_ALELT = 999;
	
	Locale locale;
	String lancode;
	public final static String SETTINGS_ACTIVITY = "settings_act";

	DmService mService;
	List<DmEntity> mEntityList;

	private final String PUSH_SETTING_TAG = "PushSetting";
	LaundryPushDebugLog mdebugLog = null;
	private SharedPreferences push_settings = null;
	private SharedPreferences.Editor push_editor = null;
	/**
	 * Row positions in _settings. getView chooses a row's behaviour by its position alone, so
	 * these values match the rows only in the order onCreate appends them.
	 */
	private final int SETTING_MENU_ALLOW_PUSH_SERVICE = 0;
	private final int SETTING_MENU_ALARM_VIB = 1;
	private final int SETTING_MENU_ALARM_SOUND = 2;
	private final int SETTING_MENU_KEEP_POPUP = 3;
	private final int SETTING_MENU_DELETE_INFO_FILE = 4;

	/**
	 * Message codes handled by mHandler. HANDLER_DELAY_TIME is in milliseconds and lets the
	 * progress dialog appear before the register or unregister call runs.
	 */
	private final int PUSH_REGISTER_HANDLER = 100;
	private final int PUSH_UNREGISTER_HANDLER = 200;
	private final int HANDLER_DELAY_TIME = 1000;

	/**
	 * The only row in _settingsReg, checked by SetitngListAdapterReg.getView.
	 */
	private final int SETTING_REGIST_PRODUCT = 0;
	CLoginOption mCLoginOption;
	Boolean iscommoncontrol = false;

	/**
	 * Set by onActivityResult. It is read only when the push toggle is turned on while logged out,
	 * to show the impossible-model notice instead of opening the login.
	 */
	boolean mbIsPossiblePushModel = true;

	String loginid = "";
	String sessionid = "";
	Boolean islogin = false;

	/**
	 * Shared by onUserLeaveHint, onStop and onRestart. It is set when the user leaves for
	 * somewhere other than Intro, and it triggers the logout in onStop and the return to IntroAct
	 * in onRestart.
	 */
	public static boolean mIsPressHomeKey = false;
	/**
	 * Set in onStop when Intro is on top and cleared at the end of every onRestart. While it is
	 * true, onRestart does not kill the process.
	 */
	public static boolean mChkBackground = false;

	/**
	 * The value the next tap on the matching row should write. getView sets each one from the
	 * stored preference: stored on gives false (a tap turns it off), stored off gives true.
	 */
	Boolean pushServiceNext = false;
	Boolean alarmVibNext = false;
	Boolean alarmSoundNext = false;
	Boolean keepPopupNext = false;

	/**
	 * Row models for the push list and the registration list, filled once in onCreate and handed
	 * to the adapters.
	 */
	private ArrayList<Settings> _settings = null;
	private ArrayList<Settings> _settingsReg = null;
	LaundryPushService mLaundryPushService = null;
	SetitngListAdapter msettingAdapter = null;
	SetitngListAdapterReg msettingAdapterRegist //
	= null;
	TextView mTextViewAppVer = null;
	TextView mTextViewDiagnosisCoreVer = null;
	LinearLayout mAlertLayout = null;
	LinearLayout mLicenseInfoLayout = null;
	LinearLayout mLicenseInfoContents = null;

	private SharedPreferences settings = null;

	private ProgressDialog progressDialog = null;

	/**
	 * Read from the NFC_setting preferences under "NFCRealProductName", defaulting to an empty
	 * string.
	 */
	private String mProductName = "";    // Productname 유지용
	private SharedPreferences nfc_settings = null;
	private SharedPreferences.Editor editor = null;
	private SharedPreferences.Editor nfceditor = null;
	String mLoginID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_main);

		mService = new DmService();
		// The service and entity list come from the shared login holder IntroAct.mIsLogin, and
		// onResume fetches them again. onStop's logout uses the session ID of the first entity in
		// this list.
		mService = IntroAct.mIsLogin.getDmService();
		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();
		mCLoginOption = new CLoginOption(settings, editor);

		mEntityList = IntroAct.mIsLogin.getDmEntity();
		mLoginID = IntroAct.mIsLogin.getLoginID();

		// Above API level 9 this allows every operation on the main thread. The register,
		// unregister and logout calls below run from mHandler and onStop, both on the main thread.
		if(android.os.Build.VERSION.SDK_INT > 9)
		{
			android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();           
			StrictMode.setThreadPolicy(policy);
		}
		mLaundryPushService = new LaundryPushService();
		mdebugLog = new LaundryPushDebugLog();


		IntroAct.mIsPressHomeKey = false;
		mIsPressHomeKey = false;
		_settings = new ArrayList<Settings>();
		_settingsReg = new ArrayList<Settings>();
		// Stays null for the four push rows, so they carry no subtitle. It is later replaced by
		// the version string, which the registration row receives.
		String menuTextSub = null;

		String menuText = getString(R.string.txt_smart_settings_allwPushService);//푸시 알림 기능 사용 체크
		Settings Menu_allowPushService = new Settings(menuText, menuTextSub);
		
		menuText = getString(R.string.txt_smart_settings_PushAlarmVib);//푸시알림 진동 사용 체크
		Settings Menu_AlarmVib = new Settings(menuText, menuTextSub);
		
		menuText = getString(R.string.txt_smart_settings_PushAlarmSound);// 푸시 알림 사운드 사용 체크
		Settings Menu_AlarmSound = new Settings(menuText, menuTextSub);

		menuText = getString(R.string.txt_smart_settings_keep_popup);//팝업 유지하기
		Settings Menu_kepp_popup = new Settings(menuText, menuTextSub);
		

		try
		{
			// The versionName of this package is appended to the localized label. If the package
			// cannot be found, "-" is shown instead.
			PackageInfo i = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
			menuTextSub = getString(R.string.txt_smart_settings_AppVersion_LG) + " " + i.versionName;
		}
		catch (PackageManager.NameNotFoundException e1)
		{
			e1.printStackTrace();
			menuTextSub = "-";
		}

		mTextViewAppVer = (TextView) findViewById(R.id.appversion_value);
		mTextViewAppVer.setText(menuTextSub);

		mTextViewDiagnosisCoreVer = (TextView) findViewById(R.id.diagnosis_core_version_value);

		String core_ver;

		try
		{
			// The diagnosis core version is shown as "major.minor", so major 2 and minor 5 give
			// "2.5". Any exception thrown by the core shows "-".
			core_ver = String.valueOf(Demodulator.GetVersionMajor()) + "." + Demodulator.GetVersionMinor();
			mTextViewDiagnosisCoreVer.setText(core_ver);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			mTextViewDiagnosisCoreVer.setText("-");
		}

		mLicenseInfoLayout = (LinearLayout) findViewById(R.id.LicenseInfoLayout);
		mLicenseInfoContents = (LinearLayout) findViewById(R.id.LicenseInfoContents);
		mLicenseInfoContents.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AlertDialog.Builder ad = new AlertDialog.Builder(SmartSettings.this);
				ad.setTitle(R.string.txt_smart_settings_license_title);
				ad.setMessage(R.string.txt_smart_settings_license_info);
				ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						closeAlertDlg();
					}
				});
				// Returning true for the Back key consumes it, so Back does not close the license
				// dialog. Only the close button, through closeAlertDlg, dismisses it.
				ad.setOnKeyListener(new DialogInterface.OnKeyListener()
				{
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
					{
						boolean result = false;

						if (keyCode == KeyEvent.KEYCODE_BACK)
						{
							DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
							result = true;
						}
						return result;
					}
				});
				ShowAlertDlg(ad);

			}
		});

		nfc_settings = getSharedPreferences("NFC_setting", 0);
		nfceditor = nfc_settings.edit();
		// Uses an empty string when no name has been saved.
		mProductName = nfc_settings.getString("NFCRealProductName", "");

		menuText = getString(R.string.txt_regist_product);//제품 등록하기
		// The registration row gets the version text as its sub string, but SetitngListAdapterReg
		// hides the subtitle view, so the text is not displayed.
		Settings Menu_RegistProduct = new Settings(menuText, menuTextSub);
		push_settings = getSharedPreferences("LaundryPushSettings", 0);
		// The four push rows appear only when the boolean stored under "DeiviceID" is true; it
		// defaults to false. The registration row is always added.
		if (push_settings.getBoolean("DeiviceID", false))
		{
			_settings.add(Menu_allowPushService);
			_settings.add(Menu_AlarmVib);
			_settings.add(Menu_AlarmSound);
			_settings.add(Menu_kepp_popup);
		}
		_settingsReg.add(Menu_RegistProduct);

		// The info-file deletion row is appended only when the push debug value is on. It lands at
		// position 4 only if the four push rows were added before it.
		if (mdebugLog.getPushDebugValue())
		{
			menuText = getString(R.string.txt_Delete_infoFile);
			menuTextSub = null;
			Settings Menu_DeleteInfoFile = new Settings(menuText, menuTextSub);
			_settings.add(Menu_DeleteInfoFile);
		}

		// Only the registration list gets an item click listener. Rows in the push list react
		// through their own button and checkbox listeners, which getView attaches.
		msettingAdapter = new SetitngListAdapter(this, R.layout.settings_contents, _settings);
		((ListView) findViewById(R.id.settings_list)).setAdapter(msettingAdapter);
		msettingAdapterRegist = new SetitngListAdapterReg(this, R.layout.settings_contents, _settingsReg);
		((ListView) findViewById(R.id.settings_list_reg)).setAdapter(msettingAdapterRegist);
		((ListView) findViewById(R.id.settings_list_reg)).setOnItemClickListener(this);

		// (1) Banner Layout Home(NFC Mode) 아이콘이 눌렸을때
		Button btnHome = (Button) this.findViewById(R.id.btnTitleHome);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing IntroAct in this task to the front and
		// finishes the activities above it, including this screen.
		btnHome.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View view)
			{
				Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent1);
			}
		});

		locale = getBaseContext().getResources().getConfiguration().locale;
		lancode = locale.getLanguage();
		
		settings = getSharedPreferences("user_setting", 0);
		
		DebugLog.e("SmartSetting", "SmartSetting OnCreat.....");

	}

	/**
	 * Builds a dialog outside mAlertDlg. Its close button has an empty handler, so the dialog
	 * closes through the builder's default dismissal. Any exception while building or showing is
	 * only logged.
	 */
	void showAlert(String title_, String message_)
	{
		try
		{
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
				}
			});
			adb.setTitle(title_);
			adb.setMessage(message_);
			adb.show();
		}
		catch (Exception e1)
		{
			DebugLog.e("Exception - alert", e1.toString());
		}
	}

	/**
	 * Runs when the user leaves by their own action, such as Home. The flag is raised only if the
	 * top task's activity is not Intro and IntroAct.mbIsView is false, so onStop then logs out.
	 */
	@Override
	protected void onUserLeaveHint()
	{
		super.onUserLeaveHint();

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// getRunningTasks(1) returns the most recent task first, and its topActivity is whatever
		// is now in front.
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;

		if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && !IntroAct.mbIsView)
		{
			mIsPressHomeKey = true;
		}

	}

	/**
	 * Refreshes the service and entity list from the login holder, because another screen may have
	 * logged in or out while this one was paused.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		mService = new DmService();
		mService = IntroAct.mIsLogin.getDmService();
		mEntityList = IntroAct.mIsLogin.getDmEntity();
		DebugLog.e("SmartSetting", "SmartSetting OnResume.....");
	}

	@Override
	public void onBackPressed()
	{
		// Clears the home flag before leaving, so the following onStop does not treat Back as
		// leaving the app and does not log out.
		SmartSettings.IsPressHomeKey(false);

		Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent1);
	}

	public static void IsPressHomeKey(boolean pressed)
	{
		mIsPressHomeKey = pressed;
	}

	/**
	 * Runs the restart checks in a fixed order. If Intro is on top, the home flag is cleared. A
	 * still-set flag means the user left by Home and was logged out, so IntroAct is started again.
	 * If Intro is on top and onStop did not mark it, the task is sent back and the process ends.
	 */
	@Override
	protected void onRestart()
	{
		DebugLog.e("SmartSetting", "SmartSetting OnRestart.....");
		DebugLog.e("SmartSetting", "SmartSetting OnRestart mIslogin" + IntroAct.mIsLogin.getIsLogin());
		super.onRestart();

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();

		if (topactivityname.equals("com.lg.apps.lglaundry.Intro"))
		{
			mIsPressHomeKey = false;
		}

		if (mIsPressHomeKey)
		{
			mIsPressHomeKey = false;

			Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent1);
		}
		super.onRestart();
		// Example: when onStop saw Intro on top, mChkBackground is true, so this block is skipped
		// and only the flag reset below runs. When Intro is on top now but was not when the screen
		// stopped, the process is killed.
		if (topactivityname.equals("com.lg.apps.lglaundry.Intro") && mChkBackground == false)
		{
			moveTaskToBack(true);
			finish();

			android.os.Process.killProcess(android.os.Process.myPid());
		}
		// Reset on every restart, so each stop and restart pair decides afresh.
		mChkBackground = false;
	}

	// 홈버튼 이벤트처리
	@Override
	protected void onStop()
	{
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();

		if (topactivityname.equals("com.lg.apps.lglaundry.Intro"))
		{
			mIsPressHomeKey = false;
			mChkBackground = true;
		}

		if (mIsPressHomeKey)
		{
			if (IntroAct.inteapp)// 인타번들 사용중일때
			{
				IsLogin.mIsLogin = false;//인타에서는 세션 없음 어카운트 사용
				DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp=" + IntroAct.inteapp);
				setResult(10);
				finish();// 현재 엑티비티 종료
				// Cleared only in this branch, so onRestart does not send the user to IntroAct
				// after the activity has finished.
				mIsPressHomeKey = false;
			}
			else
			{
				// The Home flag stays set in this branch, so onRestart later sends the user to
				// IntroAct. Any exception, including an empty entity list, is logged and the local
				// login is still cleared.
				try
				{
					if (IntroAct.mIsLogin.getIsLogin() == true)
					{
						// The login's session (mEntityList, taken in onResume) and ID.
						mEntityList = mService.dmLogOut(mEntityList.get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
						DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
						IntroAct.mIsLogin.setLogout();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					IntroAct.mIsLogin.setLogout();
				}				
			}
			// Runs in both branches, so the session keeper is stopped whenever the home flag
			// caused a logout or finish.
			SessionKeep.EndSession();
		}
		super.onStop();
		DebugLog.e("SmartSetting", "SmartSetting onStop.....");
		DebugLog.e("SmartSetting", "SmartSetting onStop mIslogin" + IntroAct.mIsLogin.getIsLogin());

		DebugLog.e("SmartSetting", " >>>>>>>>>>>>>> onStop : " + topactivityname + " <<<<<<<<<<<<<<<");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The registration row: product registration after the sign-in.
		Intent intent = new Intent(getBaseContext(), LoginActivity.class);
		// ACT_INDEX picks the registration path in LoginActivity, and ACT_TITLE carries this
		// screen's title. The activity is started without waiting for a result, so
		// onActivityResult is not involved.
		intent.putExtra("ACT_INDEX", LoginActivity.LOGIN_SETTING_REGIST_PRODUCT);
		intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_settings));
		startActivity(intent);
	}

	@Override
	public void onDestroy()
	{
		DebugLog.e("SmartSetting", " >>>>>>>>>>>>>> SmartSetting : onDestroy()");
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		super.onActivityResult(requestCode, resultCode, data);

		DebugLog.e("SmartSettings", "onActivityResult : " + resultCode);

		// Only request 0, the push login started by the push toggle, is handled. Any other request
		// code does nothing beyond the super call.
		switch (requestCode)
		{
			case 0:
				// RESULT_OK rebinds the push rows from the preferences and marks the model as
				// push-capable. Any other result except 999, such as a cancelled login, also
				// resets the mark to true.
				if (resultCode == RESULT_OK)
				{
					msettingAdapter.notifyDataSetChanged();
					mbIsPossiblePushModel = true;
				}
				else if (resultCode == RESULT_CODE_PUSH_NOT_POSSIBLE_POPUP_ALELT)
				{
					mbIsPossiblePushModel = false;
					try
					{
						DebugLog.e("SmartSetting", "PushImpossibleModel.....");

						AlertDialog.Builder adb = new AlertDialog.Builder(this);
						adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which)
							{
								closeAlertDlg();
							}
						});
						adb.setTitle(getString(R.string.txt_notify));
						adb.setMessage(getString(R.string.common_setting_impossible_model));
						ShowAlertDlg(adb);
					}
					catch (Exception e1)
					{
						DebugLog.e("Exception - alert", e1.toString());
					}
				}
				else
				{
					mbIsPossiblePushModel = true;
				}
			default:
				break;
		}
	}

	private AlertDialog mAlertDlg = null;

	/**
	 * Setting the field to null makes a second call do nothing, and lets ShowAlertDlg know no
	 * dialog is held.
	 */
	void closeAlertDlg()
	{
		if (mAlertDlg != null)
		{
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * Only one tracked dialog exists at a time. One still held is dismissed before the given
	 * builder is shown.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb)
	{
		if (mAlertDlg != null)
		{
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		// The dialog cannot be dismissed by touching outside it, so its own button, which calls
		// closeAlertDlg, is the normal way to close it.
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	/**
	 * Binds the push rows. Each getView call inflates a new view and reads the current
	 * preferences, so notifyDataSetChanged redraws every row from the stored values. getView also
	 * replaces the activity's push_settings and push_editor, which mHandler later writes through.
	 */
	class SetitngListAdapter extends BaseAdapter
	{
		public SetitngListAdapter(Context context, int layout, //1
								  ArrayList<Settings> settings)
		{
			_inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			_settings = settings;
			_layout = layout;
		}

		public int getCount()
		{
			return _settings.size();
		}

		public long getItemId(int pos)
		{
			return pos;
		}

		/**
		 * Returns the row's main text rather than the Settings object.
		 */
		public String getItem(int pos)
		{
			return _settings.get(pos).getMenuStr();
		}

		/**
		 * Shows a network notice through ShowAlertDlg, so it replaces any dialog already held in
		 * mAlertDlg.
		 */
		void showAlertDeviceNotConnect(String title_, String message_)
		{
			try
			{
				AlertDialog.Builder adb = new AlertDialog.Builder(SmartSettings.this);
				adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						closeAlertDlg();
					}
				});
				adb.setTitle(title_);
				adb.setMessage(message_);
				ShowAlertDlg(adb);
			}
			catch (Exception e1)
			{
				DebugLog.e("Exception - alert", e1.toString());
			}
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{

			// convertView is never reused, so no listener or drawable from an earlier binding
			// carries over to the new view.
			View view = _inflater.inflate(_layout, parent, false);
			Settings settingMenu = _settings.get(position);

			TextView menuStr = (TextView) view.findViewById(R.id.textView_settingMenu);
			TextView menuStrSubkeepPush = (TextView) view.findViewById(R.id.textView_settingMenu_settingMenuSub);

			menuStr.setText(settingMenu.getMenuStr());
			TextView menuStrSub = (TextView) view.findViewById(R.id.textView_settingMenu_Sub);//푸시 사용시 
			CheckBox chkBox = (CheckBox) view.findViewById(R.id.chkBox_SettingMenu);
			Button button = (Button) view.findViewById(R.id.button1);
			ImageView imgArrow_Reg = (ImageView) view.findViewById(R.id.imgArrow_Reg);
			// The arrow is shown only in the registration list, so it is hidden on every push row.
			imgArrow_Reg.setVisibility(View.GONE);

			push_settings = getSharedPreferences("LaundryPushSettings", 0);
			push_editor = push_settings.edit();

			switch (position)
			{
				// The master toggle row uses the button and hides the checkbox. The button image
				// and pushServiceNext both follow the stored PushServiceAllow value, which
				// defaults to off.
				case SETTING_MENU_ALLOW_PUSH_SERVICE:// 푸시알림기능 사용
					menuStrSub.setVisibility(View.GONE);
					menuStrSubkeepPush.setVisibility(View.GONE);
					button.setVisibility(View.VISIBLE);
					chkBox.setVisibility(View.GONE);
					{
						if (push_settings.getBoolean("PushServiceAllow", false))
						{
							button.setBackgroundResource(R.drawable.settings_toggle_on);
							pushServiceNext = false;
						}
						else
						{
							pushServiceNext = true;
							button.setBackgroundResource(R.drawable.settings_toggle_off);
						}
					}
					button.setClickable(true);
					// A tap first requires Wi-Fi or mobile data to be connected; a missing
					// NetworkInfo counts as disconnected. Turning push on while logged in checks
					// PrefManager for model support. With no info file it resets the three
					// sub-options to false and opens LoginActivity; with an info file present it
					// registers through mHandler. Turning push off always unregisters through
					// mHandler.
					button.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							boolean isWifiConn = false;
							boolean isMobileConn = false;
							ConnectivityManager cm = (ConnectivityManager) getSystemService(SmartSettings.this.getBaseContext().CONNECTIVITY_SERVICE);
							NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

							if (ni != null)
							{
								isWifiConn = ni.isConnected();
							}

							ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
							if (ni != null)
							{
								isMobileConn = ni.isConnected();
							}
							if (!isWifiConn && !isMobileConn)
							{
								showAlertDeviceNotConnect(getString(R.string.txt_notify), getString(R.string.txt_network_error_setting));
							}
							else if (pushServiceNext)
							{
								if (IntroAct.mIsLogin.getIsLogin())
								{
									if (PrefManager.getPushPossibleModel(SmartSettings.this.getBaseContext()) == false)
									{
										try
										{
											AlertDialog.Builder adb = new AlertDialog.Builder(SmartSettings.this);
											adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener()
											{
												public void onClick(DialogInterface dialog, int which)
												{
													closeAlertDlg();
												}
											});
											adb.setTitle(getString(R.string.txt_notify));
											adb.setMessage(getString(R.string.common_setting_impossible_model));
											ShowAlertDlg(adb);
										}
										catch (Exception e1)
										{
											DebugLog.e("Exception - alert", e1.toString());
										}
									}
									else if (!mLaundryPushService.isInfoFileExist(getBaseContext()))
									{

										mdebugLog.i(PUSH_SETTING_TAG, "[[SETTING_MENU_ALLOW_PUSH_SERVICE]] Log in");

										Intent intent = new Intent(getBaseContext(), LoginActivity.class);
										intent.putExtra("ACT_INDEX", 6);
										intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_settings));
										intent.putExtra("PushServiceLogIn", true);
										mbIsPossiblePushModel = true;
										//INIT (ALARM VIB,SOUQND,KEEP POPUP)->DEFAULT
										push_editor.putBoolean("PushAlarmVib", false);//DEFUALT VALUE => false
										push_editor.putBoolean("PushAlarmSound", false);
										push_editor.putBoolean("PushKeepPopup", false);
										push_editor.commit();
										 
										startActivityForResult(intent, 0);
									}
									else
									{
										// The info file is read before the delayed message, so the
										// register call in mHandler runs after the file contents
										// are loaded.
										mLaundryPushService.readInfoFile(getBaseContext());
										progressDialog = ProgressDialog.show(
												SmartSettings.this
												, null
												, getString(R.string.txt_please_wait));
										mHandler.sendEmptyMessageDelayed(PUSH_REGISTER_HANDLER,
												HANDLER_DELAY_TIME);
									}
								}
								else if (!mbIsPossiblePushModel)
								{
									try
									{
										AlertDialog.Builder adb = new AlertDialog.Builder(SmartSettings.this);
										adb.setPositiveButton(
												getString(R.string.close_txt)
												, new DialogInterface.OnClickListener()
												{
													public void onClick(DialogInterface dialog, int which)
													{
														closeAlertDlg();
													}
												});
										adb.setTitle(getString(R.string.txt_notify));
										adb.setMessage(getString(R.string.common_setting_impossible_model));
										ShowAlertDlg(adb);
									}
									catch (Exception e1)
									{
										DebugLog.e("Exception - alert", e1.toString());
									}
								}
								else if (!mLaundryPushService.isInfoFileExist(getBaseContext()))
								{
									mdebugLog.i(PUSH_SETTING_TAG, "[[SETTING_MENU_ALLOW_PUSH_SERVICE]] Log in");
									Intent intent = new Intent(getBaseContext(), LoginActivity.class);
									intent.putExtra("ACT_INDEX", 6);
									intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_settings));
									intent.putExtra("PushServiceLogIn", true);
									mbIsPossiblePushModel = true;
									startActivityForResult(intent, 0);
								}									
								else {
									mLaundryPushService.readInfoFile(getBaseContext());
									progressDialog = ProgressDialog.show(SmartSettings.this,
											null,
											getString(R.string.txt_please_wait));
									mHandler.sendEmptyMessageDelayed(
											PUSH_REGISTER_HANDLER,
											HANDLER_DELAY_TIME);
								}
							}
							else
							{
								// pushServiceNext is false here, meaning push is stored as on, so
								// this tap unregisters after the delay.
								mLaundryPushService.readInfoFile(getBaseContext());
								progressDialog = ProgressDialog.show(
										SmartSettings.this
										, null
										, getString(R.string.txt_please_wait));
								mHandler.sendEmptyMessageDelayed(
										PUSH_UNREGISTER_HANDLER,
										HANDLER_DELAY_TIME);
							}
							// PushServiceAllow changes only when mHandler runs a second later, so
							// this refresh redraws the old state. The refresh that mHandler does
							// shows the new one.
							msettingAdapter.notifyDataSetChanged();//settings main adapter notify
						}
					});
					// For this row the checkbox is GONE, so this mirrors the button logic with
					// isChecked giving the direction. This version does not reset the sub-options
					// before the login.
					chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
					{

						@Override
						public void onCheckedChanged(
								CompoundButton buttonView, boolean isChecked)
						{
							// 푸시기능 사용체크
							boolean isWifiConn = false;
							boolean isMobileConn = false;
							ConnectivityManager cm = (ConnectivityManager) getSystemService(SmartSettings.this.getBaseContext().CONNECTIVITY_SERVICE);
							NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
							if (ni != null)
							{
								isWifiConn = ni.isConnected();
							}

							ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
							if (ni != null)
							{
								isMobileConn = ni.isConnected();
							}
							if (!isWifiConn && !isMobileConn)
							{
								showAlertDeviceNotConnect(getString(R.string.txt_notify),
										getString(R.string.txt_network_error_setting));
							}
							else if (isChecked)
							{
								if (IntroAct.mIsLogin.getIsLogin())
								{
									if (PrefManager.getPushPossibleModel(
											SmartSettings.this.getBaseContext()) == false)
									{
										try
										{
											AlertDialog.Builder adb = new AlertDialog.Builder(
													SmartSettings.this);
											adb.setPositiveButton(
													getString(R.string.close_txt),
													new DialogInterface.OnClickListener()
													{
														public void onClick(
																DialogInterface dialog,
																int which)
														{
															closeAlertDlg();
														}
													});
											adb.setTitle(getString(
													R.string.txt_notify));
											adb.setMessage(
													getString(R.string.common_setting_impossible_model));
											ShowAlertDlg(adb);
										}
										catch (Exception e1)
										{
											DebugLog.e("Exception - alert", e1.toString());
										}
									}
									else
									{
										if (!mLaundryPushService
												.isInfoFileExist(getBaseContext()))
										{
											mdebugLog.i(PUSH_SETTING_TAG,
													"[[SETTING_MENU_ALLOW_PUSH_SERVICE]] Log in");
											Intent intent = new Intent(
													getBaseContext(),
													LoginActivity.class);
											intent.putExtra("ACT_INDEX",
													6);
											intent.putExtra("ACT_TITLE",
													getString(
															R.string.txt_smart_settings));
											intent.putExtra("PushServiceLogIn", true);
											mbIsPossiblePushModel = true;
											startActivityForResult(intent, 0);
										}
										else
										{
											mLaundryPushService
													.readInfoFile(getBaseContext());
											progressDialog = ProgressDialog.show(
													SmartSettings.this,
													null,
													getString(
															R.string.txt_please_wait));
											mHandler.sendEmptyMessageDelayed(
													PUSH_REGISTER_HANDLER,
													HANDLER_DELAY_TIME);
										}
									}
								}
								else if (!mbIsPossiblePushModel)
								{
									try
									{
										AlertDialog.Builder adb = new AlertDialog.Builder(
												SmartSettings.this);
										adb.setPositiveButton(getString(R.string.close_txt),
												new DialogInterface.OnClickListener()
												{
													public void onClick(
															DialogInterface dialog,
															int which)
													{
														closeAlertDlg();
													}
												});
										adb.setTitle(getString(R.string.txt_notify));
										adb.setMessage(getString(
												R.string.common_setting_impossible_model));
										ShowAlertDlg(adb);
									}
									catch (Exception e1)
									{
										DebugLog.e("Exception - alert", e1.toString());
									}
								}
								else
								{
									if (!mLaundryPushService
											.isInfoFileExist(getBaseContext()))
									{
										mdebugLog.i(PUSH_SETTING_TAG,
												"[[SETTING_MENU_ALLOW_PUSH_SERVICE]] Log in");
										Intent intent = new Intent(
												getBaseContext(),
												LoginActivity.class);
										intent.putExtra("ACT_INDEX",
												6);
										intent.putExtra("ACT_TITLE",
												getString(
														R.string.txt_smart_settings));
										intent.putExtra("PushServiceLogIn", true);
										mbIsPossiblePushModel = true;
										startActivityForResult(intent, 0);
									}
									else
									{
										mLaundryPushService
												.readInfoFile(getBaseContext());
										progressDialog = ProgressDialog.show(SmartSettings.this,
												null,
												getString(R.string.txt_please_wait));
										mHandler.sendEmptyMessageDelayed(
												PUSH_REGISTER_HANDLER,
												HANDLER_DELAY_TIME);
									}
								}
							}
							else
							{
								mLaundryPushService.readInfoFile(getBaseContext());
								progressDialog = ProgressDialog.show(SmartSettings.this,
										null, getString(R.string.txt_please_wait));
								mHandler.sendEmptyMessageDelayed(PUSH_UNREGISTER_HANDLER,
										HANDLER_DELAY_TIME);
							}
							msettingAdapter.notifyDataSetChanged();
						}
					});
					break;

				// Vibration defaults to on when the key is missing. The checkbox is enabled only
				// while push is allowed. When push is off it uses dimmed drawables and grey text
				// (0xac on each channel), and alarmVibNext is false either way.
				case SETTING_MENU_ALARM_VIB:
					menuStrSub.setVisibility(View.GONE);
					button.setVisibility(View.GONE);

					menuStrSubkeepPush.setVisibility(View.GONE);
					chkBox.setVisibility(View.VISIBLE);

					if (push_settings.getBoolean("PushServiceAllow", false))
					{
						chkBox.setEnabled(true);
						menuStr.setTextColor(Color.BLACK);
						if (push_settings.getBoolean("PushAlarmVib", true))
						{
							chkBox.setChecked(true);
							alarmVibNext = false;
						}
						else
						{
							chkBox.setChecked(false);
							alarmVibNext = true;
						}
					}
					else
					{
						chkBox.setEnabled(false);
						if (push_settings.getBoolean("PushAlarmVib", true))
						{
							chkBox.setChecked(true);
							chkBox.setButtonDrawable(getResources().getDrawable(
									R.drawable.btn_check_on_dim));
							alarmVibNext = false;
							menuStr.setTextColor(Color.rgb(0xac, 0xac, 0xac));
						}
						else
						{
							alarmVibNext = false;
							chkBox.setChecked(false);
							chkBox.setButtonDrawable(getResources().getDrawable(
									R.drawable.btn_check_off_dim));
							menuStr.setTextColor(Color.rgb(0xac, 0xac, 0xac));
						}
						push_editor.commit();
					}
					// The listener is attached after setChecked above. Because of that order,
					// setting the initial state during binding does not write the preference
					// again.
					chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
					{
						//버튼이 체크되면 isChecked == true, 아니면 false
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked)
						{
							// 진동 체크
							if (isChecked)
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_ALARM_VIB]] alarm VIB true");
								push_editor.putBoolean("PushAlarmVib", true);
							}
							else
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_ALARM_VIB]] alarm VIB false");
								push_editor.putBoolean("PushAlarmVib", false);
							}
							push_editor.commit();
						}
					});

					// The button is GONE for this row, so user changes arrive through the checkbox
					// listener. This handler writes whatever alarmVibNext holds and swaps the
					// button image.
					button.setOnClickListener(new View.OnClickListener()
					{

						public void onClick(View v)
						{
							if (alarmVibNext)
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_ALARM_VIB]] alarm VIB true");
								push_editor.putBoolean("PushAlarmVib", true);
								v.setBackgroundResource(R.drawable.settings_toggle_on);
							}
							else
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_ALARM_VIB]] alarm VIB false");
								push_editor.putBoolean("PushAlarmVib", false);
								v.setBackgroundResource(R.drawable.settings_toggle_off);
							}
							push_editor.commit();
						}
					});
					break;

				// Same rules as vibration, using PushAlarmSound, which also defaults to on, and
				// alarmSoundNext.
				case SETTING_MENU_ALARM_SOUND:
					menuStrSub.setVisibility(View.GONE);
					button.setVisibility(View.GONE);
					chkBox.setVisibility(View.VISIBLE);

					menuStrSubkeepPush.setVisibility(View.GONE);

					if (push_settings.getBoolean("PushServiceAllow", false))
					{
						chkBox.setEnabled(true);
						menuStr.setTextColor(Color.BLACK);
						if (push_settings.getBoolean("PushAlarmSound", true))
						{
							chkBox.setChecked(true);
							alarmSoundNext = false;
						}
						else
						{
							chkBox.setChecked(false);
							alarmSoundNext = true;
						}
					}
					else
					{
						chkBox.setEnabled(false);
						if (push_settings.getBoolean("PushAlarmSound", true))
						{
							alarmSoundNext = false;
							chkBox.setChecked(true);
							chkBox.setButtonDrawable(getResources().getDrawable(
									R.drawable.btn_check_on_dim));
							menuStr.setTextColor(Color.rgb(0xac, 0xac, 0xac));
						}
						else
						{
							alarmSoundNext = false;
							chkBox.setChecked(false);
							chkBox.setButtonDrawable(getResources().getDrawable(
									R.drawable.btn_check_off_dim));
							menuStr.setTextColor(Color.rgb(0xac, 0xac, 0xac));
						}
						push_editor.commit();
					}

					button.setOnClickListener(new View.OnClickListener()
					{

						public void onClick(View v)
						{
							if (alarmSoundNext)
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_ALARM_VIB]] alarm Sound true");
								push_editor.putBoolean("PushAlarmSound", true);
								v.setBackgroundResource(R.drawable.settings_toggle_on);
							}
							else
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_ALARM_VIB]] alarm Sound false");
								push_editor.putBoolean("PushAlarmSound", false);
								v.setBackgroundResource(R.drawable.settings_toggle_off);
							}
							push_editor.commit();
						}
					});

					// Attached after setChecked, so binding does not trigger a write. Only user
					// changes store PushAlarmSound.
					chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
					{
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked)
						{

							if (isChecked)
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_ALARM_VIB]] alarm Sound true");
								push_editor.putBoolean("PushAlarmSound", true);
							}
							else
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_ALARM_VIB]] alarm Sound false");
								push_editor.putBoolean("PushAlarmSound", false);
							}
							push_editor.commit();
						}
					});
					break;

				// Same rules as the other sub-options, but PushKeepPopup defaults to off and the
				// extra subtitle view is shown for this row.
				case SETTING_MENU_KEEP_POPUP:
					menuStrSub.setVisibility(View.GONE);
					button.setVisibility(View.GONE);
					chkBox.setVisibility(View.VISIBLE);
					
					menuStrSubkeepPush.setVisibility(View.VISIBLE);

					if (push_settings.getBoolean("PushServiceAllow", false))
					{
						chkBox.setEnabled(true);
						menuStr.setTextColor(Color.BLACK);
						if (push_settings.getBoolean("PushKeepPopup", false))
						{
							keepPopupNext = false;
							chkBox.setChecked(true);
						}
						else
						{
							chkBox.setChecked(false);
							keepPopupNext = true;
						}
					}
					else
					{
						chkBox.setEnabled(false);
						if (push_settings.getBoolean("PushKeepPopup", false))
						{
							chkBox.setChecked(true);
							chkBox.setButtonDrawable(getResources().getDrawable(
									R.drawable.btn_check_on_dim));
							keepPopupNext = false;
							menuStr.setTextColor(Color.rgb(0xac, 0xac, 0xac));
						}
						else
						{
							chkBox.setChecked(false);
							chkBox.setButtonDrawable(getResources().getDrawable(
									R.drawable.btn_check_off_dim));
							keepPopupNext = false;
							menuStr.setTextColor(Color.rgb(0xac, 0xac, 0xac));
						}
					}
					push_editor.commit();

					button.setOnClickListener(new View.OnClickListener()
					{

						public void onClick(View v)
						{
							if (keepPopupNext)
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_KEEP_POPUP]] keep pop-up true");
								push_editor.putBoolean("PushKeepPopup", true);

								v.setBackgroundResource(R.drawable.settings_toggle_on);
							}
							else
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_KEEP_POPUP]] keep pop-up false");
								push_editor.putBoolean("PushKeepPopup", false);
								v.setBackgroundResource(R.drawable.settings_toggle_off);
							}
							push_editor.commit();
						}
					});

					// Attached after the initial setChecked, so only user changes store
					// PushKeepPopup.
					chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
					{
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked)
						{

							if (isChecked)
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_KEEP_POPUP]] keep pop-up true");
								push_editor.putBoolean("PushKeepPopup", true);
							}
							else
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_KEEP_POPUP]] keep pop-up false");
								push_editor.putBoolean("PushKeepPopup", false);
							}
							push_editor.commit();
						}
					});
					break;

				// The checkbox shows whether the info file exists. Unchecking it deletes the file
				// and stores both push flags as false, so the next tap on the push toggle goes
				// through login again. Checking it again does nothing.
				case SETTING_MENU_DELETE_INFO_FILE:
					menuStrSub.setVisibility(View.GONE);
					if (mLaundryPushService.isInfoFileExist(getBaseContext()))
						chkBox.setChecked(true);
					else
						chkBox.setChecked(false);

					chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
					{
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked)
						{
							// 등록제품 관련 체크
							if (!isChecked)
							{
								mdebugLog.i(PUSH_SETTING_TAG,
										"[[SETTING_MENU_DELETE_INFO_FILE]] delete info file and INIT");
								mLaundryPushService.deleteInfoFile(getBaseContext());

								push_editor.putBoolean("PushServiceAllow", false);
								push_editor.putBoolean("PushServiceAllowPopup", false);
								push_editor.commit();
							}
						}
					});
					break;

				default:
					break;
			}
			return view;
		}

		private LayoutInflater _inflater;
		private ArrayList<Settings> _settings;
		private int _layout;
	}

	/**
	 * Binds the single registration row with its arrow visible. Clicks are handled by the
	 * activity's onItemClick, not here.
	 */
	class SetitngListAdapterReg extends BaseAdapter//세팅모드 등록제품 관련
	{
		public SetitngListAdapterReg(Context context, int layout,
				ArrayList<Settings> settings)
		{
			_inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			_settings = settings;
			_layout = layout;
		}

		public int getCount()
		{
			return _settings.size();
		}

		public long getItemId(int pos)
		{
			return pos;
		}

		public String getItem(int pos)
		{
			return _settings.get(pos).getMenuStr();
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{

			View view = _inflater.inflate(_layout, parent, false);
			Settings settingMenu = _settings.get(position);
			TextView menuStrSubkeepPush = (TextView) view.findViewById(R.id.textView_settingMenu_settingMenuSub);
			TextView menuStr = (TextView) view.findViewById(R.id.textView_settingMenu);
			menuStr.setText(settingMenu.getMenuStr());

			TextView menuStrSub = (TextView) view.findViewById(R.id.textView_settingMenu_Sub);
			CheckBox box = (CheckBox) view.findViewById(R.id.chkBox_SettingMenu);
			Button button = (Button) view.findViewById(R.id.button1);
			ImageView imgArrow_Reg = (ImageView) view.findViewById(R.id.imgArrow_Reg);

			// Like the push adapter, this replaces the activity's shared preference fields that
			// mHandler writes through.
			push_settings = getSharedPreferences("LaundryPushSettings", 0);
			push_editor = push_settings.edit();

			switch (position)
			{
				case SETTING_REGIST_PRODUCT:
					menuStrSub.setVisibility(View.GONE);
					button.setVisibility(View.GONE);
					imgArrow_Reg.setVisibility(View.VISIBLE);
					menuStrSubkeepPush.setVisibility(View.GONE);
					break;
				default:
					break;
			}
			return view;
		}
		private LayoutInflater _inflater;
		private ArrayList<Settings> _settings;
		private int _layout;
	}

	class Settings
	{
		public String getMenuStr()
		{
			return menuString;
		}

		public String getMenuStr_Sub()
		{
			return menuString_Sub;
		}

		public Settings(String menuStr, String menuStr_Sub)
		{
			menuString = menuStr;
			menuString_Sub = menuStr_Sub;
		}

		public Object get(int position)
		{
			return null;
		}
		private String menuString;
		private String menuString_Sub;
	}

	final private int LOGOUT_HANDLER = 1000;

	/**
	 * Created with the default constructor while the activity is being built, so it runs on the
	 * main thread's looper. A register result of 0 stores PushServiceAllow as true and any other
	 * result as false. An unregister result of 0 stores false and any other result keeps it true.
	 * The list is then refreshed and the progress dialog closed.
	 */
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				// Expects progressDialog to have been set by the toggle handler that posted this
				// message. Any exception, including one from the push service call, is only
				// printed.
				if (msg.what == PUSH_REGISTER_HANDLER)
				{
					mdebugLog.i(PUSH_SETTING_TAG,
							"[[SETTING_MENU_ALLOW_PUSH_SERVICE]] regist push service");
					int result = mLaundryPushService.RegistPushService(getBaseContext());

					if (result == 0)
					{
						push_editor.putBoolean("PushServiceAllow", true);
					}
					else
					{
						push_editor.putBoolean("PushServiceAllow", false);
					}
					push_editor.commit();
					msettingAdapter.notifyDataSetChanged();
					progressDialog.dismiss();
				}
				else if (msg.what == PUSH_UNREGISTER_HANDLER)
				{
					mdebugLog.i(PUSH_SETTING_TAG,
							"[[SETTING_MENU_ALLOW_PUSH_SERVICE]] unregist push service");
					int result = mLaundryPushService.UnRegistPushService(getBaseContext());

					if (result == 0)
						push_editor.putBoolean("PushServiceAllow", false);
					else
						push_editor.putBoolean("PushServiceAllow", true);

					push_editor.commit();
					msettingAdapter.notifyDataSetChanged();
					progressDialog.dismiss();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	/**
	 * Logs out off the main thread. With the bundle app it calls Intro.userService and replaces
	 * the first entity with one holding a return code chosen by the outcome. Otherwise it calls
	 * dmLogOut with the sessionid and loginid fields and clears the local login. Writing index 0
	 * requires a non-empty mEntityList; failures are only printed.
	 */
	class LogoutThreadDMSendhandler extends Thread
	{
		public void run()
		{
			DmService mService = (SmartSettings.this).mService;
			try
			{
				if (mService != null)
				{
					if (IntroAct.inteapp == true)//intelitent apps inte bundle
					{
						if (Intro.userService.logout(loginid) == true)
						{
							DmEntity tempEntity = new DmEntity();
							tempEntity.setReturnCd("0000");
							SmartSettings.this.mEntityList.set(0, tempEntity);
						}
						else
						{
							DmEntity tempEntity = new DmEntity();
							tempEntity.setReturnCd("1111");
							SmartSettings.this.mEntityList.set(0, tempEntity);
						}
					}
					else//일반 스마트엑세스
					{
						mEntityList = mService.dmLogOut(sessionid, loginid, "", "");

						DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
						IntroAct.mIsLogin.setLogout();
					}
					// Sent only after a logout attempt that did not throw, and only when a
					// DmService is available.
					mHandler.sendEmptyMessageDelayed(LOGOUT_HANDLER, 1000);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
}
