package com.lg.apps.lglaundry.zh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;
import java.util.List;

public class SmartAdaptActivity extends JsonService {

	CLoginOption	mCLoginOption;

	CheckBox				mAutologinCheckBox;
	CheckBox				mRememberIDCheckBox;	
	EditText				mEditID;
	EditText				mEditPassword;
	ListView				mList;
	
	MonitorResultEntity	mMonitorResultEntity;
	
	String				mLoginID;	
	String				mLoginPasswd;	
	
	Handler 	mHandler;
	private int 				monitorState;
	ViewGroup	 				mMainFrame;		
	LaundryPushService 			mLaundryPushService;

	UISettingBaseClass 			mUISetting;	
	UISettingBaseClass 			mUISettingDryer;							
	UISettingBaseClass 			mUISettingWasher;
	ViewGroup 					mMainView3;
	ViewGroup 					mMainView5;
	ViewGroup 					mMainView6;
	ViewGroup 					mMainView_VIEW_PRODUCT_REG_ONLY_SOKET;
	List<DmEntity> 				mEntityList;
	DmEntity 					mEntity;			
	DmService					mService;

	int							curPage;
	String    					mModelType;
	String 				m_modelNm;
	

	private OpenAPIService  	mHttpServiceBinder;
	
	int			        pageNow;
	Boolean 					back_button_enable;	
	
	
	private SharedPreferences settings;
	

	private Boolean isrocky3uxcontrol ;
	
	Course[]			mCourse				= null;
	boolean				mIsComplete	= false;
	boolean     		mIsSocketOpen;
	boolean     		mIsUsbOpen;
	
	class Course
	{		
		public String courseCd;
		public String name;
		public String courseInfo;
		
		public Course(){
			courseCd = null;
			name = null;
			courseInfo ="";
		}
		
		/**
		 * Looks up the description by matching name in DownloadName and reading the same index of
		 * DownloadCourseInfo, so both arrays must stay in the same order. With no match courseInfo
		 * stays null, unlike the empty string set by the no-argument constructor.
		 */
		public Course(String Id, String name){			
			String[] CourseInfo = getResources().getStringArray(R.array.DownloadCourseInfo);
			String[] CourseName = getResources().getStringArray(R.array.DownloadName);
		for(int i=0; i<CourseName.length;i++){
			if (CourseName[i].equals(name)) {
				this.courseInfo = CourseInfo[i];
				break;
			}
		}
			
			this.name = name;
			this.courseCd = Id;
			DebugLog.e("courseCd",">>>>>>>"+this.courseCd);
			DebugLog.e("courseName",">>>>>>>"+this.name);			
			DebugLog.e("courseInfo",">>>>>>>"+this.courseInfo);
		}						
	}

	
	MyAdapter 					mListAdapter;


	/**
	 * Rows come from mListNames; item ids are list positions, so they change when the list is
	 * reordered.
	 */
	private class MyAdapter extends BaseAdapter
	{
		private LayoutInflater	mInflater;
		private int				_layout;

		public MyAdapter(Context context, int layout)
		{
			mInflater = LayoutInflater.from(context);
			_layout = layout;
		}

		@Override
		public int getCount()
		{
			return mListNames.size();
		}

		@Override
		public String getItem(int position)
		{
			return mListNames.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent)
		{
			// Inflates a row only when no recycled view is offered; recycled rows just get their
			// text replaced.
			if (convertView == null)
			{
				convertView = mInflater.inflate(_layout, parent, false);
			}
			View v = convertView;			
			
			final TextView mText = (TextView) convertView.findViewById(R.id.Message);
			mText.setText(getItem(pos));
			return v;
		}
	}
	
	/**
	 * Picks the first entity whose device type is "201" when a washer is registered, otherwise
	 * "202". j ends at 0 on a match and at -1 when a non-empty list has none, which posts message
	 * 4; an empty list leaves j at 0, so no message is sent.
	 */
	void smartadaptmodelselectdelete(){
		
			SwitchView(6);
			
			if(IsLogin.getIsNonWasher()==false){		
				final CourseListThread moveList = new CourseListThread();			
				mModelType = "201";
				int j=0;
				for(int i=0;i<mEntityList.size();i++){
					if(mModelType.equals(mEntityList.get(i).getDeviceType())){
						mEntity = mEntityList.get(i);
						j = mEntityList.size();
						i = j;
						j = 0;
						break;
					}else{
						j = -1;
					}
				}
				if(0 != j){
					Message msg = new Message();
					msg.what = 4;
					mHandler.sendMessage(msg);
				}
				mUISetting = mUISettingWasher;
				if (mUISetting.getProtocolType() == 101) {
					mHttpServiceBinder.setAdaptActivityInstance(SmartAdaptActivity.this);
				}
				else {
					// Only the non-101 protocol path binds the selected mEntity and its model
					// name; with protocol 101 the HTTP service gets this activity instead.
					setJsonService(mEntity, mLoginID);
					m_modelNm = mEntity.getModelNm();
				}
				if(Util.isActiveNetwork(getBaseContext()) == true)
				{
					moveList.start();
				}
				else
				{
				     Message NetworkErr = mHandler.obtainMessage(12, Integer.valueOf(1));
				     mHandler.sendMessage(NetworkErr);
				}
			}
			else{
				SwitchView(6);
				
				final CourseListThread moveList = new CourseListThread();			
				mModelType = "202";
				int j=0;
				for(int i=0;i<mEntityList.size();i++){
					if(mModelType.equals(mEntityList.get(i).getDeviceType())){
						mEntity = mEntityList.get(i);
						j = mEntityList.size();
						i = j;
						j = 0;
						break;
					}else{
						j = -1;
					}
				}
				
				if(0 != j){
					Message msg = new Message();
					msg.what = 4;
					mHandler.sendMessage(msg);
				}
				mUISetting = mUISettingDryer;
				if (mUISetting.getProtocolType() == 101) {
					mHttpServiceBinder.setAdaptActivityInstance(SmartAdaptActivity.this);
				}else {
					setJsonService(mEntity, mLoginID);
					m_modelNm = mEntity.getModelNm();
				}
				if(Util.isActiveNetwork(getBaseContext()) == true)
				{
					moveList.start();
				}
				else
				{
				     // The dryer branch reports the missing network with message 30, while the
				     // washer branch uses message 12 with argument 1.
				     mHandler.sendEmptyMessage(30);
				}
			}
		}
	
	/**
	 * Returns without touching the frame when page equals curPage. Otherwise the frame is always
	 * emptied first, so each case adds its view onto a clean container. Pages 7, 8 and unknown
	 * values add nothing and leave it empty.
	 */
	void SwitchView(int page)
	{
		if(curPage==page) return;

		mMainFrame.removeAllViews();
		
		switch (page)
		{
		case 0:
			
			mCourse = null;
			mListAdapter = new MyAdapter(this, R.layout.couse_list_item);
			mList.setAdapter(mListAdapter);

			if (IntroAct.mIsLogin.getIsLogin() == false)
			{
				Message msg = new Message();
				msg.what = 17;
				mHandler.sendMessage(msg);
			}
			else
			{
				// Rebuilds the device list from the stored login response and hands it back to the
				// shared login state before any device lookup below.
				mService.setLocalURL(CRegion.getServerURL());
				mEntityList = DmXmlParser.xmlParsing(CSESSION.LOGIN_XML, CSESSION.LOGIN_COOKIE);
				IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				for( int i = 0 ; i < mEntityList.size(); i++){
					if("201".equals(mEntityList.get(i).getDeviceType()) )
					{
						IsLogin.setNonWasher(false);
						// The washer setting is created only once; later passes keep the first
						// instance even if a different 201 entity appears.
						if (mUISettingWasher == null)
						{
							mUISettingWasher = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartAdaptActivity.this);
							if(mUISettingWasher != null && mUISettingWasher.getModelName().equals("T4923V0Z")){
								isrocky3uxcontrol = true;
							}
							if(mUISettingWasher==null){
								
								Toast.makeText(getApplicationContext(), "Not Registered Washer", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				for( int i = 0 ; i < mEntityList.size(); i++){
					if("202".equals(mEntityList.get(i).getDeviceType()) ){
						IsLogin.setNonDryer(false);
						if (mUISettingDryer == null)
						{
							mUISettingDryer = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), SmartAdaptActivity.this);
							if(mUISettingDryer==null){

								Toast.makeText(getApplicationContext(), "Not Registered Dryer", Toast.LENGTH_SHORT).show();
			}
						}
					}
					}
				mMonitorResultEntity = null;
								
				// With neither a washer nor a dryer registered, this screen is replaced by product
				// registration. Otherwise the old connection and thread are stopped before a model
				// is selected.
				if(IsLogin.getIsNonWasher()==true&&IsLogin.getIsNonDryer()==true)
				{
					IsLogin.setNonWasher(true);
					{
					Intent intent = new Intent(getBaseContext(), ProductRegMenuAct.class);
					intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_adapt_title));
					finish();
					startActivity(intent);
					}
					
				}
				else
				{
					disConnect();
					threadStop();
					mMainFrame.removeAllViews();
					smartadaptmodelselectdelete();
				}
			}

			break;

		case 2:
            DebugLog.e("SmartAdapt", "SwitchView 2 ..............................");

			// A logged-in user gets a fresh instance of this activity; others go to login carrying
			// this screen's title. finish() runs first in both cases.
			if (IsLogin.mIsLogin)
			{
				Intent intent = new Intent(getBaseContext(), SmartAdaptActivity.class);
				finish();
				this.startActivity(intent);
			}
			else
			{
				final Intent intent = new Intent(getBaseContext(), LoginActivity.class);
				intent.putExtra("ACT_TITLE", getString(R.string.txt_smart_adapt_title));

				finish();
				startActivity(intent);
			}
			
			break;

		case 3:
			mIsComplete	= false;
			// -1, -1 is MATCH_PARENT for width and height.
			mMainFrame.addView(mMainView3, -1, -1);
			pageNow = 3;
			// Dropping the adapter here means page 0 must create a new one before the list is
			// shown again.
			mListAdapter = null;
			break;

		case 5:
			adaptInit();
			mMainFrame.addView(mMainView5, -1, -1);	
			pageNow = 5;		
			break;
		case 6:
			mMainFrame.addView(mMainView6, -1, -1);
			pageNow = 6;
			break;
		case 7:
			IntroAct.mIsLogin.setLogout();
			mCLoginOption.UnCheckAutoLogin();
			pageNow = 7;	
			break;
		case 8:
			ProductRegistrationInit();
			pageNow = 8;
			break;
		case 30:
			mMainFrame.addView(mMainView_VIEW_PRODUCT_REG_ONLY_SOKET, -1, -1);
			((TextView) mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.txtTitle)).setText(R.string.txt_smart_adapt_title);
			pageNow = 30;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Auto login restores both the ID and the decrypted password; remember-ID restores only the
	 * ID; otherwise both fields are cleared.
	 */
	void setLoginInfo(){
		if(mCLoginOption.getAutoLogin()){
			
			String SEED_pass = settings.getString("USER_PASSWORD_SEED", "");
			
			DebugLog.d("SmartAdapt", "[SEED] read preferance USER_PASSWORD_SEED");

			try {
				mLoginPasswd = mLaundryPushService.SEEDCBC_Decryption(SEED_pass);
				
			} catch (Exception e) {
				e.printStackTrace();
				mLoginPasswd = "";
			}
			
			mLoginID = settings.getString("USER_ID_SEED", "");
			mRememberIDCheckBox.setChecked(true);
			mAutologinCheckBox.setChecked(true);
			mEditID.setText(mLoginID);
			mEditPassword.setText(mLoginPasswd);
		} else if(mCLoginOption.getRememberID()){
			
			mLoginID = settings.getString("USER_ID_SEED", "");
			
			mRememberIDCheckBox.setChecked(true);
			mEditID.setText(mLoginID);

		}else{
			mEditID.setText("");
			mEditPassword.setText("");
		}

	}
	
	/**
	 * Clears both connection flags so registration starts with neither the socket nor USB marked
	 * open.
	 */
	void ProductRegistrationInit()
	{
		mIsSocketOpen = false;
		mIsUsbOpen = false;
	}
		
	void showAlertDeviceNotConnect(String title_, String message_) {
		try {			
			// The thread is created up front and started when the button is pressed; the dialog
			// cannot be dismissed any other way because the back key is consumed below.
			final CourseListThread moveList = new CourseListThread();
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					moveList.start();
					SwitchView(6);
					
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Returning true consumes back, so the dialog closes only through its buttons.
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);


			ShowAlertDlg(adb);

		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}

	void showAlert(String title_, String message_) {
		try {			
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);


			ShowAlertDlg(adb);

		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}

	void showAlertDeleteCourse(String title_, String message_) {
		try {			
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
				}
			});
			
			// The negative button carries the yes text and runs the delete path; the positive
			// button only closes the dialog.
			adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					
					createProgressBar();
					soketConnect();
					// monitorState 2222 is set only after the socket reports connected. On failure
					// the state and the response flag are reset and message 28 reports it.
					if(nSocket != null && nSocket.isConnected()) {
						monitorState = 2222;
						threadStart();
						connectState();
					} else {
						monitorState = 0;
						mfReceivResponse = false;
						mHandler.sendEmptyMessage(28);
					}					
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);


			ShowAlertDlg(adb);

		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}
	
	void showAlertDuplicate(String title_, String message_) {
		try {			
			
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					SwitchView(6);
					final CourseListThread moveList = new CourseListThread();
					moveList.start();
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);


			ShowAlertDlg(adb);

		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}
	
	void showAlertMax(String title_, String message_) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			// The positive button carries the no text and restores page 5 to its initial layout
			// with back enabled; the yes button defers the work to message 39.
			adb.setPositiveButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					closeAlertDlg();
					adaptInit();
					back_button_enable = true;
					mMainView5.findViewById(R.id.txtAdaptInfo_new).setVisibility(View.VISIBLE);
					mMainView5.findViewById(R.id.downloadlayout).setVisibility(View.GONE);
				}
			});
			adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					closeAlertDlg();
					Message msg = mHandler.obtainMessage(39);
					mHandler.sendMessage(msg);
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);


			ShowAlertDlg(adb);

		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}	
	
	void showAlert(String title_, String message_, final int ViewNum) {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
			adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();
					
					// 0 returns to IntroAct, clearing the activities above it; 3 reloads the
					// course list on a new thread instead of switching view; any other value is
					// passed to SwitchView.
					if (ViewNum == 0)
					{
						Intent intent3 = new Intent(getBaseContext(), IntroAct.class);								
					     intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);        		
					     startActivity(intent3);
					} else if (ViewNum == 3) {
						CourseListThread listUpdate = new CourseListThread();
						listUpdate.start();
					} else {
						SwitchView(ViewNum);				
					}
				}
			});

			adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
						return true;
					}
					return false;
				}
			});

			adb.setTitle(title_);
			adb.setMessage(message_);


			ShowAlertDlg(adb);

		} catch (Exception e) {
			DebugLog.e("Exception - alert", e.toString());
		}
	}
	
	void progressing(int end) {
		
	}
		
	// Insertion sort of the courses by name
	public void SoringCourse(Course[] tempCourse) {
		Course temp;
		for(int j=1;j<tempCourse.length;j++)
		{
			temp = tempCourse[j];
			int i=j-1;
			// The strict < keeps equal names in their original order, and String.compareTo orders
			// by character code, so upper case sorts before lower case. Example: ["b", "B", "a"]
			// becomes ["B", "a", "b"]. A null name throws here.
			while(i>=0&&temp.name.compareTo(tempCourse[i].name)<0)
			{
				tempCourse[i+1]=tempCourse[i];
				i--;
			}
			tempCourse[i+1]=temp;
		}
	}
}
