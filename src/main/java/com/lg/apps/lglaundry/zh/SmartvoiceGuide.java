/*
 * Builds a voice-guide screen as an expandable list from string resources: the menu array supplies
 * the group titles, and the first four groups take their children from four matching child arrays.
 * Only one group stays open at a time. Static flags that other screens can also clear record
 * whether the user left with the Home key. onUserLeaveHint sets that flag, onStop acts on it by
 * logging out or by finishing with result 10, and onRestart uses it to send the user back to
 * IntroAct. A result code of 10 from a child screen is passed upward by finishing.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.ArrayList;
import java.util.List;

public class SmartvoiceGuide extends NfcActivity {
	
	private final String TAG="SmartvoiceGuide";
	
	private ExpandableListView mListView;
	private ArrayList<String> mGroupList = null;
	private ArrayList<ArrayList<String>> mChildList = null;
	private ArrayList<String> mChildListContent = null;
	private FabricBaseExpandableAdapter mBaseExpandableAdapter = null;
	/**
	 * When true, onRestart clears the home flag instead of opening IntroAct, and onStop skips its
	 * logout branch.
	 */
	static boolean mIsPressUserguide = false;
	/**
	 * Static, so other screens and onBackPressed can clear it; onUserLeaveHint sets it and
	 * onRestart or onStop consume it.
	 */
	static boolean mIsPressHomeKey = false;
	/**
	 * Set in onStop when the Intro class is on top, read in onRestart to tell that case apart, and
	 * reset at the end of every onRestart.
	 */
	static boolean mChkBackground=false;
	String[] SmartVoiceGuideMenuArray;
	String[] SmartVoiceGuideChildArray_00;
	String[] SmartVoiceGuideChildArray_01;
	String[] SmartVoiceGuideChildArray_02;
	String[] SmartVoiceGuideChildArray_03;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Entering this screen clears the home-key flags of UsefulInfo, VoiceCommandAct and its own.
		UsefulInfo.mIsPressHomeKey = false;
        VoiceCommandAct.mIsPressHomeKey = false;
        mIsPressHomeKey = false;
		
		SmartVoiceGuideMenuArray = getResources().getStringArray(R.array.smartvoice_menu_array);
		SmartVoiceGuideChildArray_00 = getResources().getStringArray(R.array.smartvoice_child_array_00);
		SmartVoiceGuideChildArray_01 = getResources().getStringArray(R.array.smartvoice_child_array_01);
		SmartVoiceGuideChildArray_02 = getResources().getStringArray(R.array.smartvoice_child_array_02);
		SmartVoiceGuideChildArray_03 = getResources().getStringArray(R.array.smartvoice_child_array_03);
				
		setContentView(R.layout.smartvoice_guide);
		setLayout();
		
		findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		
		mGroupList = new ArrayList<String>();
		mChildList = new ArrayList<ArrayList<String>>();
		
		
		
		// Group i gets children only from child array i for i from 0 to 3. A menu of five titles
		// gives five groups, and the fifth has an empty child list; child arrays are never read
		// past the menu length.
		for (int i = 0; i < SmartVoiceGuideMenuArray.length; i++) {

			mGroupList.add(SmartVoiceGuideMenuArray[i]);
			// A fresh list on each pass gives each group its own children; reusing one list would
			// make every group show the same entries.
			mChildListContent = new ArrayList<String>();
			
			switch (i) {
			case 0:
				for (int j = 0; j < SmartVoiceGuideChildArray_00.length; j++)
					mChildListContent.add(SmartVoiceGuideChildArray_00[j]);
				break;
			case 1:
				for (int j = 0; j < SmartVoiceGuideChildArray_01.length; j++)
					mChildListContent.add(SmartVoiceGuideChildArray_01[j]);
				break;
			case 2:
				for (int j = 0; j < SmartVoiceGuideChildArray_02.length; j++)
					mChildListContent.add(SmartVoiceGuideChildArray_02[j]);
				break;
			case 3:
				for (int j = 0; j < SmartVoiceGuideChildArray_03.length; j++)
					mChildListContent.add(SmartVoiceGuideChildArray_03[j]);
				break;
			}
			mChildList.add(mChildListContent);
		}
		mBaseExpandableAdapter = new FabricBaseExpandableAdapter(this, mGroupList, mChildList);
		mListView.setAdapter(mBaseExpandableAdapter);
		// Expanding a group collapses every other one, so at most one group is open.
		mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			public void onGroupExpand(int groupPosition) {
				int groupCount = mBaseExpandableAdapter.getGroupCount();
				for (int i =0; i <groupCount; i++)
				{	// 펼쳐진 그룹이 아닌 다른 그룹은 닫아준다. 
					if(i != groupPosition)
					{
						mListView.collapseGroup(i);
					}
				}
			}

		});
		mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			public void onGroupCollapse(int groupPosition) {

			}
		});

	}

	
    View.OnClickListener BarSelection = new View.OnClickListener(){

        public void onClick(View v){
            switch (v.getId()) {
            
            case R.id.btnTitleHome:
                Intent intint = new Intent(getBaseContext(), IntroAct.class);
                intint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // When inteapp is set the intro is started for a result, so a code of 10 can
                // return through onActivityResult.
                if(IntroAct.inteapp == true){
                	startActivityForResult(intint, 1);
                }
                else{   	
                	startActivity(intint);
                }
                break;
            }
        }
    };


	private void setLayout() {

		// ExpandableListView
		mListView = (ExpandableListView) findViewById(R.id.ep_list_smartvoice_guide);

	}

    @Override
    public void onBackPressed() { 
    	// Clearing the flags here stops a normal back step from being treated as leaving with the
    	// Home key in onStop or onRestart.
    	IsPressHomeKey(false);
        VoiceCommandAct.mIsPressHomeKey = false;
        super.onBackPressed();
    }
 
    public static void IsPressHomeKey(boolean isPressHomeKey) {
 
        mIsPressHomeKey = isPressHomeKey;
    }
    
    @Override
    public void onResume() {
		DebugLog.e(TAG, "onResume");
		mBaseExpandableAdapter.notifyDataSetChanged();
		super.onResume();
	}
	
	@Override
	public void onPause() {
		DebugLog.e(TAG, "onPause");
		super.onPause();
	}

	@SuppressWarnings("static-access")
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { 
    	DebugLog.i("MISSION","Am inside Onactivityresult requestCode="+requestCode+"  resultCode="+resultCode);
    	// Only result code 10 acts: it is forwarded to this screen's caller and the screen
    	// finishes, so a stack of screens unwinds one level at a time. Other codes are ignored.
    	switch(resultCode) { 
    		case 10: 
    			DebugLog.i("MISSION","Am inside Onactivityresult switch-case");
    			setResult(10);
    			finish();
    	} 
    }

    
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        

        DebugLog.e(TAG, "onUserLeaveHint - Press Home Key");
 
        ActivityManager am=(ActivityManager)getSystemService(ACTIVITY_SERVICE); 
        // getRunningTasks(1) returns the front task. If its top activity is the Intro class, or
        // IntroAct.mbIsView is true, the leave is not counted as a Home press.
        ActivityManager.RunningTaskInfo ar=am.getRunningTasks(1).get(0);    
        ComponentName cn=ar.topActivity; 
        
        if(cn.getClassName().equals("com.lg.apps.lglaundry.Intro") || IntroAct.mbIsView){
        }else{
        	mIsPressHomeKey = true;
        }
       
    }
    
	@Override
	protected void onRestart() {
		
		ActivityManager am=(ActivityManager)getSystemService(ACTIVITY_SERVICE); 
        List<ActivityManager.RunningTaskInfo> Info=am.getRunningTasks(1);    
        ComponentName topActivity=Info.get(0).topActivity;
        String topactivityname=topActivity.getClassName();
		
        // Intro on top without onStop having marked the background means the return is not from
        // Home, so the flag is dropped before the checks below.
        if(topactivityname.equals("com.lg.apps.lglaundry.Intro") && mChkBackground==false){
        	mIsPressHomeKey = false;
        }
        
		DebugLog.e(TAG, "SmartvoiceGuide onRestart()");
		
		// The user-guide return is checked first, so it wins over a pending Home flag and does not
		// trigger a jump to IntroAct.
		if (mIsPressUserguide) {
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
		
		} 
		else if (mIsPressHomeKey) {
			
			mIsPressHomeKey = false;
			
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		super.onRestart();
		
        // The same condition is tested again after super.onRestart: the task is sent back, the
        // screen finishes and the process is ended.
        if(topactivityname.equals("com.lg.apps.lglaundry.Intro") && mChkBackground==false){        	
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());   
        }
		
		mChkBackground=false;
	}
    
	
    @Override
    protected void onStop() {
    	DebugLog.e(TAG, "SmartvoiceGuide onStop()");
    	
    	ActivityManager am=(ActivityManager)getSystemService(ACTIVITY_SERVICE); 
        List<ActivityManager.RunningTaskInfo> Info=am.getRunningTasks(1);    
        ComponentName topActivity=Info.get(0).topActivity;
        // Marking the background here keeps the next onRestart from ending the process.
        if(topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")){
        	mIsPressHomeKey = false;
        	mChkBackground=true;
        }
        
        // Only a Home exit that did not come from the user guide goes on to finish or log out.
        if(mIsPressHomeKey && mIsPressUserguide == false)    
        {
           try
           {
        	 // Inside the inteapp flow there is no server logout: the login flag is cleared,
        	 // result 10 is passed up, and the screen finishes.
        	 if(IntroAct.inteapp == true){
        		IsLogin.mIsLogin = false;
        		DebugLog.i("MISSION","Smartsetting.java inside finish IntroAct.inteapp="+IntroAct.inteapp);
        		setResult(10);
        		finish();
        		mIsPressHomeKey = false;
        	}
            else if (IntroAct.mIsLogin.getIsLogin())
            {
            	DmService mService = IntroAct.mIsLogin.getDmService();
            	DebugLog.e("logout", "Home Key logout");
                // Logs out with the session id of the first DmEntity and the stored login id. An
                // empty list or a failed call throws into the catch below.
                List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");   		
               
                DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
                IntroAct.mIsLogin.setLogout();
            } 
           }
            catch(Exception e)
            {
                e.printStackTrace();
                // The local state is marked as logged out even when the server call fails.
                IntroAct.mIsLogin.setLogout();
            }
           
        }
        super.onStop();
    }
}
