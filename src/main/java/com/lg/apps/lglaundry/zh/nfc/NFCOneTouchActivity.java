/*
 * Shows the courses of one model as an expandable list, with one group per category and one child
 * per course, and opens a detail screen for the course tapped. onCreate reads the model name from
 * the launching intent, prepares ModelManager for that model and calls setList. setList fills the
 * group and child lists from ModelManager and attaches the adapter before any list listener is
 * set. Only one group can be open at a time, and the title bar buttons lead back to the intro
 * screen or to the help list. One AlertDialog is tracked, so a new one replaces any that is
 * showing.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.ModelManager;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

import java.util.ArrayList;

public class NFCOneTouchActivity extends NfcActivity {
	protected final String TAG = "NFCOneTouchActivity";
	
	/**
	 * Group rows are indexed by category position; CourseChildData holds a parallel list of course
	 * rows for each category at the same index.
	 */
	private ArrayList<categoryDatas> CourseGroupData;
	private ArrayList<ArrayList<tempCoursedatas>> CourseChildData;
	
	private ExpandableListView mListView;
	private OneTouchExpandableAdapter mOneTouchExpandableAdapter;
	
	private ModelManager modelManager;
    private String mModelName;

    /* title bar */
    private Button mbtnTitleHome = null;
    private Button mbtnTitleMissed = null;
    private AlertDialog mAlertDlg = null;
    
	WM_UxControlData mSendUxControlData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.nfc_onetouch_laundry);
	
		// Resets the static home-key flag on NFCMenuActivity each time this screen is created.
		NFCMenuActivity.mIsPressHomeKey =false;
		
		Intent intent = getIntent();
        mModelName = intent.getStringExtra("PreConditionData_ModelName");
        
        System.out.println("getModelName : " + mModelName);
        // mModelName is null when the intent carries no such extra, and it is passed on as is to
        // Common and ModelManager.
        mSendUxControlData = Common.getWmUXControlDataFromModel(mModelName);
		
		modelManager = ModelManager.getInstance(mModelName);
        modelManager.setModelObj(mModelName);			        
        // Must run before the listeners below, because setList is what assigns mListView.
        setList();

		mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapses every other group, so at most one category is open at once.
				int groupCount = mOneTouchExpandableAdapter.getGroupCount();
				for (int i=0; i<groupCount; i++) {
					if (i != groupPosition) {
						mListView.collapseGroup(i);
					}
				}
			}
		});
		mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				
			}
		});
		
		mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				DebugLog.e(TAG, "groupPos = "+groupPosition+"  childPos = "+childPosition);

				// The detail screen receives the category and course positions as list indices,
				// the model name, and a Contents code of 2.
				Intent intent = new Intent(getBaseContext(),NFCOneTouchDetailActivity.class);
				intent.putExtra("category", groupPosition);
				intent.putExtra("course_position", childPosition);
				intent.putExtra("model", mModelName);
				intent.putExtra("Contents", 2);
				startActivity(intent);

				// Returning false tells ExpandableListView that this listener did not consume the
				// click.
				return false;
			}
		});
		
		/* home */
		mbtnTitleHome = (Button)findViewById(R.id.btnTitleHome) ;
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent intent = new Intent(getBaseContext(),IntroAct.class);
            	// FLAG_ACTIVITY_CLEAR_TOP returns to an IntroAct instance already in the task and
            	// closes the activities above it, instead of stacking a new copy.
            	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        
        /* help */
        mbtnTitleMissed = (Button)findViewById(R.id.btnTitleMissed);
        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(),NFCHelpListActivity.class);
                intent.putExtra("call_nfc_help_activity", 2);
                startActivity(intent);
            }
        });
	}
	
	private boolean setList(){
		
		CourseGroupData = new ArrayList<categoryDatas>();
        int categoryLength = modelManager.getCategoryCount(mModelName);
        
    	for (int i = 0; i < categoryLength; i++) {
    		CourseGroupData.add(new categoryDatas( modelManager.getCategoryNameIndex(mModelName, i), i));    				
		}
    	
    	CourseChildData = new ArrayList<ArrayList<tempCoursedatas>>();
    	
    	for (int i = 0; i < categoryLength; i++) {
        	ArrayList<tempCoursedatas> CourseChildDataContent = new ArrayList<tempCoursedatas>();
        	
			// The course count for category i is read again from ModelManager on each loop test.
			for (int j = 0; j < modelManager.getCourseCountInCategory(mModelName, i); j++) {
				CourseChildDataContent.add(new tempCoursedatas(modelManager.getCourseNameInCategory(mModelName, i, j), j));    				
			}
			CourseChildData.add(CourseChildDataContent);
		}
    	
		mListView = (ExpandableListView) findViewById(R.id.list);
		mOneTouchExpandableAdapter = new OneTouchExpandableAdapter(this, CourseGroupData, CourseChildData, modelManager, mModelName);
		mListView.setAdapter(mOneTouchExpandableAdapter);

		return true;
	}
	///////////////////////////////////////////////////////////////////////
 	class tempCoursedatas{		
 		 private int courseIndex;
 		 private String OneTouchListItemName;
 		 
 		 public int getcourseIndex(){
 			 return courseIndex;
 		 }
 		 
 		 public String getOneTouchListItemName() {
 			 return OneTouchListItemName;
 		 }

 		 /**
 		  * index is the course's position within its category, matching the child position the
 		  * click handler sends.
 		  */
 		 public tempCoursedatas(String OneTouchListItemName, int index){
 			 courseIndex = index;
 			 this.OneTouchListItemName = OneTouchListItemName;
 		 }
 	}
 	
 	class categoryDatas{
 		private int categoryIndex;
 		private String categoryName;
 		
 		public int getcategoryIndex() {
 			return categoryIndex;
 		}
 		
 		public String getcategoryName() {
 			return categoryName;
 		}
 		
 		public categoryDatas(String categoryName, int index) {
 			categoryIndex = index;
 			this.categoryName = categoryName;
 		}
 	}
 	///////////////////////////////////////////////////////////////////////
 	
 	/* alert dialog */
    void closeAlertDlg()
    {
        if(mAlertDlg != null) {
            mAlertDlg.dismiss();
            // Clearing the field lets ShowAlertDlg tell that no dialog is open.
            mAlertDlg = null;
        }
    }
    
    /**
     * If a dialog is already open, this call closes it before showing the builder's dialog.
     */
    void ShowAlertDlg(AlertDialog.Builder adb)
    {
        if(mAlertDlg != null){
            closeAlertDlg();
        }
        mAlertDlg = adb.create();
        // A tap outside the dialog does not dismiss it; only closeAlertDlg or the dialog's own
        // buttons do.
        mAlertDlg.setCanceledOnTouchOutside(false);
        mAlertDlg.show(); // show
    }
}
