/*
 * Shows a list of video titles chosen by the system language and opens VideoLinkWebviewAct for a
 * tapped row, passing that row's position. The title bar buttons go back to IntroAct or open
 * UserGuide. Static flags set in the click handlers, onUserLeaveHint and onBackPressed are read in
 * onRestart and onStop. There they decide whether leaving the screen counts as a home-key press,
 * which logs the user out or ends the screen. On return they decide whether to go back to IntroAct
 * or move the task to the back and kill the process.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;
import java.util.Locale;

public class VideoLinks extends NfcActivity {
	
	private final String TAG = "VideoLinks";
	private final boolean BBY_DEMO = false;
	
	/**
	 * Titles and URLs are parallel arrays taken from matching resources, so a list position
	 * indexes both.
	 */
	String[] VideoTitleArray;
	String[] VideoURLArray;
	
	MyAdapter mAdapter;
	
	ViewGroup mMainFrame;
	ViewGroup mMainView0;
	ViewGroup mMainView1;
	
	ListView mList;
	
	WebView mWebView;
	TextView mTextView01;

	@Override
	public void onResume() {
		super.onResume();
		
		// Reloading here lets a language change made while the activity was stopped reach the
		// list, which notifyDataSetChanged then redraws from the new titles.
		VideoTitleArray = getVideoTitleInSetver();
		VideoURLArray = getVideoURLInSetver();
		
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * The language code of the current configuration picks the array: "ko" selects the kr array,
	 * and any other code, for example "en", selects the us array.
	 */
	String[] getVideoTitleInSetver(){
        Configuration config = getBaseContext().getResources().getConfiguration();
        Locale sysLocale = config.locale;
        String strLang = sysLocale.getLanguage();

        if (strLang.equals("ko")) {
        	return getResources().getStringArray(R.array.kr_video_title);
		}else{
			return getResources().getStringArray(R.array.us_video_title);
		}	
	}
	
	String[] getVideoURLInSetver(){
        Configuration config = getBaseContext().getResources().getConfiguration();
        Locale sysLocale = config.locale;
        String strLang = sysLocale.getLanguage();
        // Video region separated: Korea, otherwise USA
        if (strLang.equals("ko")) {
        	return getResources().getStringArray(R.array.kr_video_url);
		}else{
			return getResources().getStringArray(R.array.us_video_url);
		}	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.smartdiagnosis);

	    // Both home-key flags are cleared on creation so that state left by an earlier screen
	    // cannot send the user back to IntroAct on the first restart.
	    UsefulisPressHomeKey(false);
	    mIsPressHomeKey = false;
	    
	    VideoTitleArray = getVideoTitleInSetver();
	    VideoURLArray = getVideoURLInSetver();

		mMainFrame = (ViewGroup)findViewById(R.id.MainFrame);
	    
	    //Inflate Sub-View
		LayoutInflater mLayoutInflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Both pages are inflated without a parent, and SwitchView attaches one of them at a time
		// to mMainFrame.
		mMainView0 = (ViewGroup)mLayoutInflater.inflate(R.layout.videolinks, null, false);
		mMainView1 = (ViewGroup)mLayoutInflater.inflate(R.layout.videolinks_contents, null, false);
		
		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		mMainView0.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		
		mList = (ListView)mMainView0.findViewById(R.id.List);
		// The adapter reads VideoTitleArray directly, so it must be created after the arrays are
		// loaded above.
		mAdapter = new MyAdapter(VideoLinks.this, R.layout.videolinks_menu_item);
		mList.setAdapter(mAdapter);
		
		mWebView = (WebView)mMainView1.findViewById(R.id.webkit);
		mWebView.getSettings().setPluginsEnabled(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		String userAgent = mWebView.getSettings().getUserAgentString();
		// Only that exact substring is replaced; a user agent that does not contain it is set back
		// unchanged.
		userAgent = userAgent.replace("Android 2.2", "Android 2.1");
		mWebView.getSettings().setUserAgentString(userAgent);
		
		mList.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				DebugLog.e(TAG, "ItemSelect pos  : " + pos);
				// Marks the launch as in-app so onUserLeaveHint, which runs as this activity goes
				// behind the new one, does not count it as a home-key press.
				mIsListClick = true;
				Intent i = new Intent(VideoLinks.this, VideoLinkWebviewAct.class);
				i.putExtra(VIDEO_LINK_INDEX, pos);
				startActivity(i);
			}
		});

		SwitchView(0);
		
	}
	
	int curPage = -1;
	int pageNow = -1;
	
	/**
	 * Clears the frame and attaches the requested page; any number other than 0 or 1 leaves the
	 * frame empty.
	 */
	void SwitchView(int page){
		if (curPage != page){
			mMainFrame.removeAllViews();
			switch (page) {
			//Select Page
			case 0:
				mMainFrame.addView(mMainView0);
				pageNow = page;
				break;
			case 1:
				mMainFrame.addView(mMainView1);
				pageNow = page;
				break;
			default:
				break;
			}
		}
	}
	
	View.OnClickListener BarSelection = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTitleHome:
				Intent homeIntent = new Intent(getBaseContext(), IntroAct.class);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homeIntent);
				break;
			case R.id.btnTitleMissed:
				// Tells onRestart and onStop that the user left for the guide, so they neither log
				// out nor return to IntroAct.
				mIsPressUserguide = true;
				Intent intent = new Intent(getBaseContext(), UserGuide.class);
		        intent.putExtra("userguide_category",     4);
		        // With IntroAct.inteapp set, the guide is started for a result so that result code
		        // 10 can reach onActivityResult and pass on up.
		        if (IntroAct.inteapp) {
		   			 startActivityForResult(intent, 1);
		        } else {
		        	startActivity(intent);
		        }
				break;
			}
		}

	};

	/**
	 * Static, so these flags are shared by every instance of this activity and keep their values
	 * for the life of the process.
	 */
	static boolean mIsPressUserguide = false;
	static boolean mIsPressHomeKey = false;
	static boolean mIsListClick = false;
	
	
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");
		// getRunningTasks(1) gives the front task. If its top activity is not the Intro class and
		// IntroAct.mbIsView is false, the leave is recorded as a home-key press.
		if (!mIsListClick)
		{
			ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE); 
			List<RunningTaskInfo> Info=am.getRunningTasks(1); 
			ComponentName topActivity=Info.get(0).topActivity; 
			if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro"))
			{
				if (!IntroAct.mbIsView)
					mIsPressHomeKey = true;
			}
		}
		else
		{
			// A list click suppresses exactly one leave hint, then the flag is reset.
			mIsListClick = false;
		}
	}
	
	private class MyAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public MyAdapter(Context context, int resource) {
			mInflater = LayoutInflater.from(context);
			// Row layout that getView inflates when no recycled row is given.
			_layout = resource;
		}

		public int getCount() {
			return VideoTitleArray.length;
		}

		public String getItem(int position) {
			return VideoTitleArray[position];
		}

		public long getItemId(int position) {
			return (long) position;
		}

		public View getView(int pos, View v, ViewGroup parent) {

			// Recycled rows are reused as they are; only the Message text is reset for the new
			// position.
			if (v == null)
				v = mInflater.inflate(_layout, parent, false);

			TextView mText = (TextView) v.findViewById(R.id.Message);
			mText.setText(getItem(pos));
			return v;
		}

		private int _layout;

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		DebugLog.i("MISSION","Am inside Onactivityresult requestCode="+requestCode+"  resultCode="+resultCode);
		// Only result code 10 is handled: it is passed on with setResult and this screen finishes,
		// so the whole chain closes. Other codes are ignored.
		switch(resultCode)
		{
			case 10:
				DebugLog.i("MISSION","Am inside Onactivityresult switch-case");
				setResult(10);
				finish();
				break;
		}

	}
	
	@Override
	public void onBackPressed() {
		// Back is not a home-key press, so the flag is cleared before onStop can act on it.
		IsPressHomeKey(false);
		super.onBackPressed();
	}
	
	/**
	 * Sets the flag held by UsefulInfo, while IsPressHomeKey below sets this class's own flag.
	 */
	public static void UsefulisPressHomeKey(boolean pressed){
		UsefulInfo.mIsPressHomeKey = pressed;
	}
	
	public static void IsPressHomeKey(boolean pressed) {
		mIsPressHomeKey = pressed;
	}
	
	
	@Override
	protected void onRestart() {
		
	   	// If Intro is already on top, no home-key return is needed. Returning from the guide then
	   	// clears both flags, and otherwise a pending home-key flag sends the user to IntroAct with
	   	// CLEAR_TOP.
	   	ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE); 
		List<RunningTaskInfo> Info=am.getRunningTasks(1); 
		ComponentName topActivity=Info.get(0).topActivity; 
		String topactivityname = topActivity.getClassName();
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro"))
		{
			mIsPressHomeKey = false;
		}
		

    	DebugLog.e("Access onRestart()","Access onRestart()");
		if(mIsPressUserguide)
		{
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
		}
		else if(mIsPressHomeKey) 
		{
			mIsPressHomeKey = false;
			Intent homeIntent = new Intent(getBaseContext(), IntroAct.class);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
		}
		
		super.onRestart();
		// mChkBackground is true only if onStop saw Intro on top. Intro on top now without that
		// flag ends the task and the process. The flag is reset afterwards for the next restart.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro") && mChkBackground == false)
		{
			this.moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid()) ;
		}
		mChkBackground = false;
	}
	
	static boolean mChkBackground = false; 
	
	@Override
	protected void onStop() {
    	DebugLog.e("Access onStop()","Access onStop()");
    	// If Intro is on top at stop, the home-key flag is dropped and mChkBackground is set for
    	// onRestart.
    	ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE); 
    	List<RunningTaskInfo> Info=am.getRunningTasks(1); 
		ComponentName topActivity=Info.get(0).topActivity; 
		if (topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro"))
		{
			mIsPressHomeKey = false;
			mChkBackground = true;
		}
		
		// A home-key leave ends the screen with result 10 under inteapp. Otherwise, when logged
		// in, it calls dmLogOut with the first entity's session id and logs the first return code.
		// Any exception still marks the user logged out.
		if(mIsPressHomeKey && !mIsPressUserguide){
			try {
				if (IntroAct.inteapp) {
					IsLogin.mIsLogin = false;
					DebugLog.i("MISSION","Smartsetting.java inside finish IntroAct.inteapp="+IntroAct.inteapp);
					setResult(10);
					finish();
					mIsPressHomeKey = false;
				} else {
					if(IntroAct.mIsLogin.getIsLogin()){
						
				    	DmService mService = new DmService();
				    	DebugLog.e("logout","Home Key logout");
				    	List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(),"","");
				    	DebugLog.e("Logout!","logout : " + mEntityList.get(0).getReturnCd());
				    	IntroAct.mIsLogin.setLogout();
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				IntroAct.mIsLogin.setLogout();
			}
		}
		
		super.onStop();
	}
	
	/**
	 * Extra key under which the tapped row position is passed to VideoLinkWebviewAct.
	 */
	public static final String VIDEO_LINK_INDEX = "video_link_index";
}
