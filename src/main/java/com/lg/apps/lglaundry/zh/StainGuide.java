/*
 * Shows stains and their care text as an expandable list built from two parallel string resources,
 * with each stain name as a group and one guide line as its only child. A search box filters names
 * by substring. A search with matches finishes this screen and starts a new StainGuide carrying
 * the text in the "SearchText" extra, and that instance's onCreate runs SearchString to swap in
 * the matching subset. SearchString reports its matches through the SearchNameArray and
 * SearchGuideArray fields as well as its return count. The Home-key, user-guide and background
 * flags drive the same logout and restart handling in onStop, onRestart and onUserLeaveHint.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.ArrayList;
import java.util.List;

public class StainGuide extends NfcActivity {

	private final String TAG="StainGuide";
	
	private ExpandableListView mListView;
	private ArrayList<String> mGroupList = null;
	private ArrayList<ArrayList<String>> mChildList = null;
	private ArrayList<String> mChildListContent = null;
	private FabricBaseExpandableAdapter mBaseExpandableAdapter = null;
	static boolean mIsPressUserguide = false;
	static boolean mIsPressHomeKey = false;
	static boolean mChkBackground=false;
	String[] StainNameArray;
	String[] StainGuideArray;
	String[] SearchNameArray;
	String[] SearchGuideArray;
	/**
	 * The full arrays stay unchanged and are always what SearchString scans, so a new search
	 * covers every stain and not only the list currently shown.
	 */
	String[] arrayTotalStainNameArray;
	String[] arrayTotalStainGuideArray;
	private InputMethodManager imm;
	/**
	 * Search text this instance was opened with; onWindowFocusChanged writes it back into the
	 * search box.
	 */
	String mHistoryWord;

	
	ArrayAdapter<String> mSearchAdapter;
	AutoCompleteTextView mTextView;
	TextView tv_NoResultant;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arrayTotalStainNameArray = getResources().getStringArray(R.array.stain_name);
		arrayTotalStainGuideArray = getResources().getStringArray(R.array.stain_guide);
		StainNameArray = getResources().getStringArray(R.array.stain_name);
		StainGuideArray = getResources().getStringArray(R.array.stain_guide);
		UsefulInfo.mIsPressHomeKey = false;
		mIsPressHomeKey = false;
	    // Null when the screen is opened without the extra; SearchString then returns 0 and the
	    // full list is shown.
	    String SearchText = getIntent().getStringExtra("SearchText");
	    int nSearchCnt;
    	mHistoryWord = SearchText;
	    nSearchCnt = SearchString(SearchText);
	    
	    // Zero matches keep the full arrays. For example, a text that matches two names replaces
	    // both arrays with those two entries, giving two groups.
	    if(nSearchCnt == 0) {
			
		}
	    else {
	    	// These fields were filled by the SearchString call just above, so this swap must come
	    	// after it.
	    	StainNameArray = SearchNameArray;
	        StainGuideArray = SearchGuideArray;
	    }
	    	
	    
		setContentView(R.layout.stainguide);
		tv_NoResultant = (TextView) findViewById(R.id.NoResultant);
		findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
		findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		// Suggestions always come from the full stain_name resource, whatever subset the list
		// shows.
		ArrayAdapter<?> adapter = ArrayAdapter.createFromResource(this, R.array.stain_name, android.R.layout.simple_dropdown_item_1line);
		
		imm= (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		
		mTextView = (AutoCompleteTextView) findViewById(R.id.edit);

		// Threshold 1 makes suggestions appear after the first typed character.
		mTextView.setThreshold(1);
		mTextView.setAdapter(adapter);
		Button btnSearch = (Button)findViewById(R.id.btn_search);
	    btnSearch.setOnClickListener(
	            new Button.OnClickListener() { 
	                public void onClick(View v) { 
	                	String SearchText;
	                	int nSearchCnt;
	                	
	                	SearchText = mTextView.getText().toString();
	                	nSearchCnt = SearchString(SearchText);
	                	
	                	// Blank or whitespace-only input does nothing but hide the keyboard, even
	                	// though SearchString matches every name for an empty string.
	                	if(SearchText.trim().equalsIgnoreCase(""))	{
	                		
	                	}
	                	
	                	else {
	                		// With matches, this screen finishes and a new one starts with the
	                		// text; with none, the no-result text replaces the list in place.
	                		if(nSearchCnt != 0) {
	                			tv_NoResultant.setVisibility(View.GONE);
	                			mListView.setVisibility(View.VISIBLE);
	                			finish();
	                        	Intent intSearch = new Intent(getBaseContext(), StainGuide.class);
		                        intSearch.putExtra("SearchText", SearchText);
		                        startActivity(intSearch);
	                		}
	                		else {
	                			tv_NoResultant.setVisibility(View.VISIBLE);
	                			mListView.setVisibility(View.GONE);
	                		}
	                	}
	                	
		            	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		            	imm.hideSoftInputFromWindow(mTextView.getWindowToken(), 0);
	                }            
	            }
	       );		

		setLayout();

		mGroupList = new ArrayList<String>();
		mChildList = new ArrayList<ArrayList<String>>();

		// Math.min keeps the loop within both arrays: with 10 names and 9 guides, only 9 groups
		// are built.
		for (int i = 0; i < Math.min(StainNameArray.length, StainGuideArray.length); i++) {

			mChildListContent = new ArrayList<String>();
			mGroupList.add(StainNameArray[i]);

			mChildListContent.add(StainGuideArray[i]);

			mChildList.add(mChildListContent);
		}

		mBaseExpandableAdapter = new FabricBaseExpandableAdapter(this, mGroupList, mChildList);
		mListView.setAdapter(mBaseExpandableAdapter);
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

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    // onResume empties the search box; this puts the opening search word back each time the
	    // window gains focus.
	    if ( mHistoryWord != null && mHistoryWord.length() > 0){
	    	mTextView.setText(mHistoryWord);
	    }
	}
	
    View.OnClickListener BarSelection = new View.OnClickListener(){

        public void onClick(View v){
            switch (v.getId()) {
            case R.id.btnTitleMissed:

            	// Set before starting the user guide, so the return is handled as a user-guide
            	// return and not as a Home press in onRestart and onStop.
            	mIsPressUserguide = true;
            	
                Intent intuser = new Intent(getBaseContext(), UserGuide.class);
                intuser.putExtra("userguide_category", 4);
                // When inteapp is set the guide is started for a result, so a code of 10 can come
                // back through onActivityResult.
                if(IntroAct.inteapp == true){

                	startActivityForResult(intuser,1);
                }
                else{

                	startActivity(intuser);
                }
                break;
            case R.id.btnTitleHome:
            	
                Intent intint1 = new Intent(getBaseContext(), IntroAct.class);
                intint1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intint1);
                break;
            }
        }
    };


	private void setLayout() {

		// ExpandableListView
		mListView = (ExpandableListView) findViewById(R.id.ep_list);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Enter runs the same search flow as the search button.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
        	String SearchText;
        	String temp;
        	int nSearchCnt;
        	
        	temp = mTextView.getText().toString();
        	// The regex removes newline characters that Enter may have put into the text before it
        	// is searched.
        	SearchText= temp.replaceAll("\\n", "");
        	DebugLog.e("Search Text", SearchText);
        	nSearchCnt = SearchString(SearchText);
        	
        	if(SearchText.trim().equalsIgnoreCase(""))	{
        		
        	}
        	
        	else {
        		if(nSearchCnt != 0) {
        			tv_NoResultant.setVisibility(View.GONE);
        			mListView.setVisibility(View.VISIBLE);
        			finish();
                	Intent intSearch = new Intent(getBaseContext(), StainGuide.class);
                    intSearch.putExtra("SearchText", SearchText);
                    startActivity(intSearch);
        		}
        		else {
        			tv_NoResultant.setVisibility(View.VISIBLE);
        			mListView.setVisibility(View.GONE);
        		}
        	}
        	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(mTextView.getWindowToken(), 0);
		}	
        // The key event is always passed on, whether or not a search ran.
        return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Counts the names that contain the text as a case-sensitive substring, sizes both result
	 * arrays to that count, and then fills them in a second pass. For example, names
	 * {"Coffee","Tea","Coffee cream"} and text "Coffee" give a count of 2, and entries 0 and 2 are
	 * copied. Null returns 0 and leaves the result arrays as they were.
	 */
	int SearchString(String SearchText) {
		int nSearchCount = 0;
		
		if(SearchText == null) {
			return 0;
		}
		
		for(int i = 0; i < arrayTotalStainGuideArray.length; i++) {
			if(arrayTotalStainNameArray[i].contains(SearchText)) {
				nSearchCount++;
			}
		}
		
		SearchNameArray = new String[nSearchCount];
		SearchGuideArray = new String[nSearchCount];
		
		// The counter becomes the write index for the second pass and ends equal to the first
		// count.
		nSearchCount = 0;
		
		for(int i = 0; i < arrayTotalStainGuideArray.length; i++) {
			if(arrayTotalStainNameArray[i].contains(SearchText)) {
				SearchNameArray[nSearchCount] = arrayTotalStainNameArray[i];
				SearchGuideArray[nSearchCount++] = arrayTotalStainGuideArray[i];
				DebugLog.e("search complete", arrayTotalStainNameArray[i]);
			}
			DebugLog.e("search", arrayTotalStainNameArray[i]);
		}

		DebugLog.e("COUNT", Integer.toString(nSearchCount));
		return nSearchCount;
	}

    @Override
    public void onBackPressed() { 
    	imm.hideSoftInputFromWindow(mTextView.getWindowToken(), 0); 
    	// Clears the flag so a back step is not treated as a Home exit.
    	IsPressHomeKey(false);

        super.onBackPressed();
    }
 
    public static void IsPressHomeKey(boolean isPressHomeKey) {
 
        mIsPressHomeKey = isPressHomeKey;
    }

    @Override
    public void onResume() {
		DebugLog.e(TAG, "onResume");
		// Clears the box on every resume; the window focus handler restores the opening search
		// word.
		mTextView.setText("");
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
    	// finishes, so a stack of screens unwinds one level at a time.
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
        // The top activity of the front task decides: the Intro class or IntroAct.mbIsView means
        // the leave is not counted as a Home press.
        ActivityManager.RunningTaskInfo ar=am.getRunningTasks(1).get(0);    
        ComponentName cn=ar.topActivity; 
        
        if(cn.getClassName().equals("com.lg.apps.lglaundry.Intro") ||IntroAct.mbIsView){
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
		
        // Intro on top without a background mark from onStop means the return is not from Home, so
        // the flag is dropped before the checks below.
        if(topactivityname.equals("com.lg.apps.lglaundry.Intro") && mChkBackground==false){
        	mIsPressHomeKey = false;
        }
        
		DebugLog.e(TAG, "StainGuide onRestart()");
		
		// The user-guide return is checked first, so it wins over a pending Home flag.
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
    	DebugLog.e(TAG, "StainGuide onStop()");
    	
    	ActivityManager am=(ActivityManager)getSystemService(ACTIVITY_SERVICE); 
        List<ActivityManager.RunningTaskInfo> Info=am.getRunningTasks(1);    
        ComponentName topActivity=Info.get(0).topActivity;
        // Marking the background here keeps the next onRestart from ending the process.
        if(topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")){
        	mIsPressHomeKey = false;
        	mChkBackground=true;
        }
        
        if(mIsPressHomeKey && mIsPressUserguide == false)    
        {
           try
           {
        	 // Inside the inteapp flow the login flag is cleared, result 10 is passed up and the
        	 // screen finishes, with no server logout.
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
                // Uses the session id of the first DmEntity and the stored login id. An empty list
                // or a failing call lands in the catch, which still marks the user as logged out.
                List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");   		
               
                DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
                IntroAct.mIsLogin.setLogout();
            } 
           }
            catch(Exception e)
            {
                e.printStackTrace();
                IntroAct.mIsLogin.setLogout();
            }
           
        }
        super.onStop();
    }
}
