/*
 * Shows the terms-agreement screen of the membership flow and sends the user's agreement to the
 * server. onCreate reads the calling intent's extras, binds views and listeners, loads the
 * user_setting preferences and starts the inherited AsyncProgress task. The confirm button
 * requires all three agreement boxes and an active network, then runs AsyncClauseAgree; on
 * success, AsyncLogoutOk logs out and opens LoginActivity with LOGIN_ACCESS. Back logs out, clears
 * auto-login and returns to LoginActivity with LOGIN_ADAPT, while the title home button logs out
 * and returns to IntroAct. The inherited progress dialog field is shared by the agreement task and
 * the logout-on-success task.
 */
package com.lg.apps.lglaundry.zh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.clauseCode;

import java.util.List;

public class ClauseView extends MemberJoinAct {
	
	public static final String ACT_INDEX = "ACT_INDEX"; 
	public static final String COMPLELTE_WHAT_PATH = "WHAT_PATH";
	public static final String USER_ID = "ACCOUNT";
	/**
	 * Values carried in the ACT_INDEX and WHAT_PATH extras. This screen itself sends LOGIN_ACCESS
	 * after agreeing and LOGIN_ADAPT on back.
	 */
	public static final int LOGIN_ACCESS 	= 1;
	public static final int LOGIN_ADAPT 	= 2;
	public static final int LOGIN_DIAGNOSIS = 3;	
	public static final int LOGIN_VOICE     = 4;
	public static final int LOGIN_SETTING_REGIST_PRODUCT    = 5;
	
	public static final int NORMAL = 0;
	public static final int SELECT_OK = 1;
	public static final int SELECT_BACK = 2;
	
	CLoginOption mCLoginOption;	
	public String mUser_id;
	
	/**
	 * Index of the screen that started the flow. It defaults to LOGIN_ACCESS when the extra is
	 * absent and is passed back to LoginActivity unchanged.
	 */
	public int miActIndex;
    
	private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;
    
	private String mPushMsgDev = null;

	boolean bPushMonitoring = false;
	
	private String mTitle = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.clause);
		miActIndex = getIntent().getIntExtra(ACT_INDEX, LOGIN_ACCESS);
		mUser_id = getIntent().getStringExtra(USER_ID);
		mTitle = getIntent().getStringExtra("ACT_TITLE");
		
		miActIndex = getIntent().getIntExtra(ACT_INDEX,LOGIN_ACCESS);
		
		initLayout();
		initListener();
		// The editor is created once here and later passed to SaveAutoLogin on back.
		settings = getSharedPreferences("user_setting", Activity.MODE_PRIVATE);
		editor = settings.edit();
		mCLoginOption = new CLoginOption(settings,editor);

		// Intent receive
		Bundle bundle = getIntent().getExtras();
		// The push flag falls back to false and the device message to null when the extras lack
		// them.
		bPushMonitoring = bundle.getBoolean("PushService");
		mPushMsgDev = bundle.getString("PushMsgDev");
		AsyncProgress Async=new AsyncProgress();
		Async.execute();
		
	}
	@Override
	public void initLayout()
	{
		// The scroll views, confirm button, title text and home button are inherited fields. They
		// must be bound here before initListener runs, which onCreate's call order ensures.
		mScrollView 	= (ScrollView) findViewById(R.id.service_scroll1);
	    mScrollView1	= (ScrollView) findViewById(R.id.service_scroll2);
	    mScrollView2	= (ScrollView) findViewById(R.id.service_scroll3);
	    mConfirm 	    = (Button) findViewById(R.id.btn_ok);
	    mTitleMsg       = this.getResources().getString(R.string.common_clause_alert_title);
	    mBtnTitleHome	= (Button)findViewById(R.id.btnTitleHome);	    
	}
	@Override
	public void onBackPressed() {
		// Logout runs in the background while auto-login is switched off and saved right away, so
		// the stored setting is cleared even if the server logout fails.
		super.onBackPressed();

		AsyncLogout logout=new AsyncLogout();
		logout.execute();
		mCLoginOption.UnCheckAutoLogin();
		mCLoginOption.SaveAutoLogin(editor);
		

		// Returns to login with LOGIN_ADAPT and carries the title and starting index through.
		Intent intent = new Intent(getBaseContext(), LoginActivity.class);
		intent.putExtra(COMPLELTE_WHAT_PATH, LOGIN_ADAPT);
		intent.putExtra("ACT_TITLE", mTitle);
		intent.putExtra(ACT_INDEX, miActIndex);
		finish();
		startActivity(intent);      
	}
	
	
	@Override
	public void initListener() {		
		mBtnTitleHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AsyncLogout logout=new AsyncLogout();
				logout.execute();
				Intent i3 = new Intent(getBaseContext(), IntroAct.class);
				// CLEAR_TOP closes activities above an existing IntroAct instead of stacking a new
				// one on top.
				i3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i3);
			}
		});	
		mConfirm.setOnClickListener(new Button.OnClickListener() {
			String agreenMsg = null;
			public void onClick(View v) {
	            CheckBox use_agreen = (CheckBox)findViewById(R.id.create_accept_check);
	            CheckBox person_agreen = (CheckBox)findViewById(R.id.personal_agreen_check);
	            CheckBox lg_agreen = (CheckBox)findViewById(R.id.lg_account_agreen_check);
	            
	            // Agreement is sent only when all three boxes are checked and a network is active;
	            // otherwise an alert explains why nothing was sent.
	            if(use_agreen.isChecked() && person_agreen.isChecked() && lg_agreen.isChecked())
	            {
	            	if(Util.isActiveNetwork(IntroAct.getGlobalContext())){
		            	AsyncClauseAgree asyncClauseAgree = new AsyncClauseAgree();
		            	asyncClauseAgree.execute();
	            	}
	            	else{
	            		String networkMsg=getResources().getString(R.string.txt_network_error_confirm);
	            		showAlert(mTitleMsg, networkMsg);
	            	}
	            	
	            }
	            else
	            {
	        		// Boxes are checked in the order terms, privacy, account, so only the first
	        		// unchecked one is reported. For example, with terms and account both
	        		// unchecked, the terms message shows.
	        		if(!use_agreen.isChecked())
	        			agreenMsg = getResources().getString(R.string.agreenterms);
	        		else if(!person_agreen.isChecked())
	        			agreenMsg = getResources().getString(R.string.agreenprivacy);
	        		else if(!lg_agreen.isChecked())
	        			agreenMsg = getResources().getString(R.string.agreelgaccount);
	        		
	            	showAlert( mTitleMsg, agreenMsg);
	            }
			}
		});		
        // Each of the three listeners toggles interception on mScrollView. While a finger is down
        // or moving, its ancestors may not take the gesture, and after lift they may again.
        // Returning false leaves normal scrolling to the touched view.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Allow ScrollView to intercept touch events.
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                }
                else
                {
                    // Disallow ScrollView to intercept touch events.
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }
        });
        // Acts on mScrollView, not on mScrollView1, exactly as the first listener does.
        mScrollView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Allow ScrollView to intercept touch events.
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                }
                else
                {
                    // Disallow ScrollView to intercept touch events.
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }
        });
        // Also acts on mScrollView rather than on mScrollView2.
        mScrollView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Allow ScrollView to intercept touch events.
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                }
                else
                {
                    // Disallow ScrollView to intercept touch events.
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }
        });
	}
	/**
	 * Sends the agreement in the background behind a progress dialog and, on a success code, hands
	 * the still-open dialog over to AsyncLogoutOk.
	 */
	private class AsyncClauseAgree extends AsyncTask<Integer, Integer, Void>{
		ReturnData clauseAgree;
		@Override
		protected void onPreExecute() {
			// Reuses a dialog that is already showing rather than opening a second one.
			if (mProgressBar == null){
				mProgressBar = ProgressDialog.show(ClauseView.this, null,getString(R.string.txt_please_wait));
			}
		}
		@Override
		protected Void doInBackground(Integer... params) {
			// Region 1 sends the Korean country code; every other region value sends the US code.
			if(CRegion.getRegion() == 1)
				clauseAgree = clauseAgree(mUser_id, clauseCode.COUNTRY_KR, mClauseCode);
			else
				clauseAgree = clauseAgree(mUser_id, clauseCode.COUNTRY_US, mClauseCode);
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {

			try{
				// Success needs a non-null result with return code "0000"; a null result or any
				// other code goes to the error alert. The dialog stays open on success because
				// AsyncLogoutOk dismisses it.
				if(clauseAgree != null && clauseAgree.getReturnCd().equals("0000")){
					AsyncLogoutOk logoutAsync=new AsyncLogoutOk();
					logoutAsync.execute();
				}
				else{
					if (mProgressBar != null) {
						mProgressBar.dismiss();
						mProgressBar = null;
					}
					try {
						// The network error alert ignores taps outside it, and its close button
						// does nothing beyond the default dismissal.
						AlertDialog.Builder adb = new AlertDialog.Builder(ClauseView.this);
						adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {				 
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
						adb.setTitle(mTitleMsg);
						adb.setMessage(getString(R.string.txt_network_error));
						
						AlertDialog temp = adb.create();
				        temp.setCanceledOnTouchOutside(false);
				        temp.show();
					} catch (Exception e) {
						DebugLog.e("Exception - alert", e.toString());
					}
				}
			} catch (Exception e) {
				// Reached, for example, when a non-null result carries a null return code.
				e.printStackTrace();
			}
		}
		
	}
	/**
	 * Ends the server session without waiting for it; used by the back and home buttons.
	 */
	private class AsyncLogout extends AsyncTask<Integer, Integer, Void> {

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected Void doInBackground(Integer... params) {
			
			try{
				if( IntroAct.mIsLogin.getIsLogin())
				{				
					
					DmService mService = IntroAct.mIsLogin.getDmService();
					DebugLog.e("logout","Home Key logout");
					
					// Sends the first entity's session ID and the login ID, with the last two
					// arguments left empty.
					List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
					
					DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd() );
					IntroAct.mIsLogin.setLogout();
				}
			}
			catch( Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			
			// Runs on the UI thread whatever the background outcome, so local login state is
			// cleared even when the server call failed or was skipped.
			IntroAct.mIsLogin.setLogout();
		}
	}
	/**
	 * Performs the same server logout as AsyncLogout, but runs only after a successful agreement
	 * and ends on the login screen.
	 */
	private class AsyncLogoutOk extends AsyncTask<Integer, Integer, Void> {

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected Void doInBackground(Integer... params) {
			
			try{
				if( IntroAct.mIsLogin.getIsLogin())
				{				
					
					DmService mService = IntroAct.mIsLogin.getDmService();
					DebugLog.e("logout","Home Key logout");
					
					List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
					
					DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd() );
					IntroAct.mIsLogin.setLogout();
				}
			}
			catch( Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Closes the dialog that AsyncClauseAgree left open.
			if (mProgressBar != null) {
				mProgressBar.dismiss();
				mProgressBar = null;
			}

			// LOGIN_ACCESS here, unlike the LOGIN_ADAPT sent on back, marks the path taken after a
			// successful agreement; the title and starting index are carried through.
			Intent intent = new Intent(getBaseContext(), LoginActivity.class);
			intent.putExtra(COMPLELTE_WHAT_PATH, LOGIN_ACCESS);
			intent.putExtra("ACT_TITLE", mTitle);
			intent.putExtra(ACT_INDEX, miActIndex);
			finish();
			startActivity(intent);
		}
	}
}
