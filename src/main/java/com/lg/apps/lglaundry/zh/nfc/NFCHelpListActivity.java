/*
 * Shows an NFC user guide as two swappable pages inside one frame: a list page of guide titles and
 * a detail page that shows one title and body picked by the index mPos. onCreate calls
 * InitUserGuide to inflate both pages, bind their views and wire the buttons. It then either jumps
 * straight to the last guide entry or clears the home-key flag of the screen named in the starting
 * intent. SwitchView changes page, and SetDisplay shows the extra views that belong to the current
 * index. The lifecycle methods share static flags with other screens: leaving by the home key
 * marks the static flag, onStop then logs out in the background, and onRestart returns to IntroAct
 * or ends the process.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.SmartAdaptMenu;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;
import java.util.Locale;

public class NFCHelpListActivity extends NfcActivity{
	private final String TAG = "NFCHelpListActivity";
	/**
	 * Feeds the list page from DiagnosisUserGuideMenuArray; it is created again each time
	 * InitUserGuide runs.
	 */
	MyAdapter mAdapter;
	
	/**
	 * Index into the two parallel Diagnosis arrays, 0 to 4; every handler updates text, counter
	 * and SetDisplay from it.
	 */
	int mPos;
	/**
	 * mMainFrame is the container; mMainView0 (list) and mMainView1 (detail) are swapped into it
	 * by SwitchView.
	 */
	ViewGroup  mMainFrame,mMainView0,mMainView1;
	ListView mList;
	TextView mTextView01,mTextView02,mTextView03,mTextViewCount;
	/**
	 * Codes a caller puts under CALL_NFC_HELP_ACTIVITY so that setChangePressHomeKeyToCallAct can
	 * reset the matching screen's static flag.
	 */
	public static final int NFCCourseDetailActClass 		=	1;
	public static final int NFCCourseListActClass			=	2;
	public static final int NFCGetProductInfoActClass		=	3;
	public static final int NFCMenuActClass					=	4;
	public static final int NFCTaggingActClass				=	5;
	public static final int NFCDiagnosisResultActClass 		=	6;
	public static final int NFCDiagnosisCycleOptionActClass	=	7;
	public static final String CALL_NFC_HELP_ACTIVITY 		= "call_nfc_help_activity";
	
	/**
	 * When set, onRestart clears it together with mIsPressHomeKey and skips the return to
	 * IntroAct, and onStop skips the logout.
	 */
	static boolean mIsPressUserguide = false;
	/**
	 * Static so other code can read or reset it; onUserLeaveHint sets it and onRestart and
	 * onBackPressed clear it.
	 */
	public static boolean mIsPressHomeKey = false;
	/**
	 * Static; when false at restart while the top activity is the Intro class, onRestart ends the
	 * process, and onRestart always resets it to false.
	 */
	static boolean mChkBackground = false; 
	
	/**
	 * Read from the intent extra in onCreate; onBackPressed uses it to decide whether back closes
	 * the activity or returns to the list.
	 */
	boolean isMoveNfcGuide ;
	/**
	 * Set by InitUserGuide from the starting intent, so it is valid only after InitUserGuide has
	 * run.
	 */
	private int mCallAct;
	
	/**
	 * Parallel arrays of five string ids, with titles in the menu array and bodies in the other,
	 * both indexed by mPos; the two lengths must stay equal because both are read at the same
	 * index.
	 */
	int[]DiagnosisUserGuideMenuArray	={	R.string.nfc_guide_menu01	, R.string.nfc_guide_menu02	, R.string.nfc_guide_menu03	,	R.string.nfc_guide_menu04 
												, R.string.nfc_guide_menu06	};
	int[]DiagnosisUserGuideArray		={	R.string.nfc_guide01	, R.string.nfc_guide02		, R.string.nfc_guide03		,	R.string.nfc_guide04 
												, R.string.nfc_guide06	};
	
	int[]AccessUserGuideMenuArray		={	R.string.common_access_guide_title1	};
	int[]AccessUserGuideArray			={	R.string.common_access_guide_body1	};
	int[]AdaptUserGuideMenuArray		={	R.string.common_adapt_guide_title1	};
	int[]AdaptUserGuideArray			={	R.string.common_adapt_guide_body1	};
	int[]LaundryUserGuideMenuArray		={	R.string.common_manager_guide_title1	};
	int[]LaundryUserGuideArray			={	R.string.common_manager_guide_body1	};	
	/**
	 * Optional pieces of the detail layout; SetDisplay hides them all and then shows the group for
	 * the current index.
	 */
	ImageView iv_temp1=null, iv_temp2=null; 
	TextView tv_temp1=null;  
	TextView tv_temp04_01=null; 
	TextView tv_temp04_02=null; 
	ImageView  iv_temp04_01=null,iv_temp04_02=null,iv_temp04_03=null; 
	TextView tv_temp04_04=null; 
	ImageView  iv_temp04_05=null; 
	TextView tv_temp04_06=null; 
	TextView tv_temp05_01=null; 
	TextView tv_temp05_02=null;
	TextView tv_temp05_03=null; 
	TextView tv_temp05_03_01=null; 
	TextView tv_temp05_04=null; 
	TextView tv_temp05_05=null; 
	TextView tv_temp05_06=null; 
	TextView tv_temp05_07=null; 
	TextView tv_temp05_08=null; 
	TextView tv_temp05_09=null; 
	TextView tv_temp05_10=null; 
	
	ImageView iv_temp05_01=null, iv_temp05_02=null,iv_temp05_03=null, iv_temp05_04=null; 
	ImageView iv_temp05_05=null, iv_temp05_06=null,iv_temp05_07=null, iv_temp05_08=null; 
	
	TextView tv_temp06_01=null;  
	TextView tv_temp06_02=null;  
	TextView tv_temp06_03=null;  
	TextView tv_temp06_04=null;  
	TextView tv_temp06_05=null;  
	
	ImageView iv_temp06_01=null, iv_temp06_02=null,iv_temp06_03=null, iv_temp06_04=null; 
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run first: it inflates the pages, binds the views used below and reads mCallAct,
		// which the else branch passes on.
		InitUserGuide();
		isMoveNfcGuide = getIntent().getBooleanExtra("move the nfcGuide5", false );
		if( isMoveNfcGuide ){
			// On the direct jump, clears the home-key flags of these four screens as well, not
			// only the caller's.
			NFCMenuActivity.mIsPressHomeKey=false;
			ProductRegMenuAct.mIsPressHomeKey=false;
			SmartDiagnosis.mIsPressHomeKey=false;
			SmartAdaptMenu.mIsPressHomeKey=false;
   
			// Opens the detail page at index 4, the last entry of the five-item arrays; the
			// counter text is not set on this path.
			SwitchView(1);
	    	mPos = 4;
	    	mTextView03.setText(getString(R.string.txt_title_user));
	    	mTextView02.setText(DiagnosisUserGuideMenuArray[mPos]);
	    	mTextView01.setText(DiagnosisUserGuideArray[mPos]);			 
	    	SetDisplay(mPos);
		}else{
			setChangePressHomeKeyToCallAct( mCallAct );
		}
	}
	/**
	 * Calls setContentView and inflates fresh pages, so calling it again, as onBackPressed does,
	 * rebuilds the whole screen and returns to the list with mPos at 0.
	 */
	void InitUserGuide(){
		setContentView(R.layout.smartdiagnosis);
		mMainFrame = (ViewGroup)findViewById(R.id.MainFrame);
    	LayoutInflater mLayoutInflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	mMainView0 = (ViewGroup)mLayoutInflater.inflate(R.layout.userguide, null, false);
		mMainView1 = (ViewGroup)mLayoutInflater.inflate(R.layout.userguide_contents_nfc,null,false);
		
		mPos = 0;
		
		((TextView) mMainView0.findViewById(R.id.txtTitle)).setText(getString(R.string.nfc_title_nomal));

		((TextView) mMainView1.findViewById(R.id.txtTitle)).setText(getString(R.string.nfc_title_nomal));
		
		// Both pages share one Home listener, which tells them apart only by view id.
		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

		mMainView1.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);

    	mList=(ListView)mMainView0.findViewById(R.id.List);
		mAdapter = new MyAdapter(NFCHelpListActivity.this,R.layout.userguide_menu);
		mList.setAdapter(mAdapter);
		mTextView01=(TextView)mMainView1.findViewById(R.id.UserGuideContents);
		mTextView02=(TextView)mMainView1.findViewById(R.id.UserGuideName);
		mTextView03=(TextView)mMainView1.findViewById(R.id.userguide_category);
		mTextViewCount=(TextView)mMainView1.findViewById(R.id.textView1);

		iv_temp1 = (ImageView)mMainView1.findViewById(R.id.iv_temp1); 
		iv_temp2 = (ImageView)mMainView1.findViewById(R.id.iv_temp2); 
		tv_temp1 = (TextView)mMainView1.findViewById(R.id.tv_temp1); 
		tv_temp04_01 = (TextView)mMainView1.findViewById(R.id.tv_temp04_01); 
		tv_temp04_02 = (TextView)mMainView1.findViewById(R.id.tv_temp04_02); 
		iv_temp04_01 = (ImageView)mMainView1.findViewById(R.id.iv_temp04_01); 
		iv_temp04_02 = (ImageView)mMainView1.findViewById(R.id.iv_temp04_02); 
		iv_temp04_03 = (ImageView)mMainView1.findViewById(R.id.iv_temp04_03); 
		tv_temp04_04 = (TextView)mMainView1.findViewById(R.id.tv_temp04_04); 
		iv_temp04_05 = (ImageView)mMainView1.findViewById(R.id.iv_temp04_05); 
		tv_temp04_06 = (TextView)mMainView1.findViewById(R.id.tv_temp04_06); 
		tv_temp05_01 = (TextView)mMainView1.findViewById(R.id.tv_temp05_01); 
		tv_temp05_02 = (TextView)mMainView1.findViewById(R.id.tv_temp05_02); 
		tv_temp05_03 = (TextView)mMainView1.findViewById(R.id.tv_temp05_03); 
		tv_temp05_03_01 = (TextView)mMainView1.findViewById(R.id.tv_temp05_03_01); 
		tv_temp05_04 = (TextView)mMainView1.findViewById(R.id.tv_temp05_04); 
		tv_temp05_05 = (TextView)mMainView1.findViewById(R.id.tv_temp05_05);
		tv_temp05_06 = (TextView)mMainView1.findViewById(R.id.tv_temp05_06); 
		tv_temp05_07 = (TextView)mMainView1.findViewById(R.id.tv_temp05_07); 
		tv_temp05_08 = (TextView)mMainView1.findViewById(R.id.tv_temp05_08);
		tv_temp05_09 = (TextView)mMainView1.findViewById(R.id.tv_temp05_09); 
		tv_temp05_10 = (TextView)mMainView1.findViewById(R.id.tv_temp05_10);
 
		iv_temp05_01 = (ImageView)mMainView1.findViewById(R.id.iv_temp05_01); 
		iv_temp05_02 = (ImageView)mMainView1.findViewById(R.id.iv_temp05_02); 
		iv_temp05_03 = (ImageView)mMainView1.findViewById(R.id.iv_temp05_03); 
		iv_temp05_04 = (ImageView)mMainView1.findViewById(R.id.iv_temp05_04); 
		iv_temp05_05 = (ImageView)mMainView1.findViewById(R.id.iv_temp05_05); 
		iv_temp05_06 = (ImageView)mMainView1.findViewById(R.id.iv_temp05_06); 
		iv_temp05_07 = (ImageView)mMainView1.findViewById(R.id.iv_temp05_07); 
		iv_temp05_08 = (ImageView)mMainView1.findViewById(R.id.iv_temp05_08); 
		
		tv_temp06_01 = (TextView)mMainView1.findViewById(R.id.tv_temp06_01); 
		tv_temp06_02 = (TextView)mMainView1.findViewById(R.id.tv_temp06_02); 
		tv_temp06_03 = (TextView)mMainView1.findViewById(R.id.tv_temp06_03); 
		tv_temp06_04 = (TextView)mMainView1.findViewById(R.id.tv_temp06_04); 
		tv_temp06_05 = (TextView)mMainView1.findViewById(R.id.tv_temp06_05); 
  
		iv_temp06_01 = (ImageView)mMainView1.findViewById(R.id.iv_temp06_01); 
		iv_temp06_02 = (ImageView)mMainView1.findViewById(R.id.iv_temp06_02); 
		iv_temp06_03 = (ImageView)mMainView1.findViewById(R.id.iv_temp06_03); 
		iv_temp06_04 = (ImageView)mMainView1.findViewById(R.id.iv_temp06_04); 
		
		// Only for the zh language, tv_temp04_02 gets a fixed sentence whose trailing phrase is
		// drawn in red.
		Locale lc =Locale.getDefault();
		String temp= lc.getLanguage();
		if(temp.equals("zh")){
			 String content="3. 在下面的弹出窗口显示期间，请维持智能手机的状态。";
			setTextViewColorPartiall(tv_temp04_02 ,content , "维持智能手机的状态。",Color.RED);
		}

		// Prepares the detail views for index 0 ahead of time, although the list page is the one
		// shown first.
		SetDisplay(mPos);

		Intent intent = getIntent();
		// The intent must carry extras, because getExtras() is used directly; getInt returns 0
		// when the key is absent, and 0 matches no case in setChangePressHomeKeyToCallAct.
		mCallAct= intent.getExtras().getInt(CALL_NFC_HELP_ACTIVITY);
		
		((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				SwitchView(1);
		    	// Steps back one entry; for example, mPos 2 becomes 1 and the counter reads
		    	// "(2/5)".
		    	mPos=mPos-1;
		    	mTextView02.setText(DiagnosisUserGuideMenuArray[mPos]);
		    	mTextView01.setText(DiagnosisUserGuideArray[mPos]);
		    	mTextViewCount.setText("("+Integer.toString(mPos+1)+"/"+Integer.toString(DiagnosisUserGuideMenuArray.length)+")");
				if(mPos==0) {
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				}
				else {
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
				}
				((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
		    	SetDisplay(mPos);
			}
		});
		
		((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				SwitchView(1);
				mTextView03.setText(getString(R.string.txt_title_user));
		        // Guards the upper bound: from mPos 3 it moves to 4 and shows "(5/5)", and at 4
		        // the index stays put because 5 is not below 5.
		        if (mPos + 1 < DiagnosisUserGuideMenuArray.length) {
		        	DebugLog.e(TAG, "ItemSelect pos  : " +mPos);
			    	mPos=mPos+1;
			    	mTextView02.setText(DiagnosisUserGuideMenuArray[mPos]);
			    	mTextView01.setText(DiagnosisUserGuideArray[mPos]);
			    	mTextViewCount.setText("("+Integer.toString(mPos+1)+"/"+Integer.toString(DiagnosisUserGuideMenuArray.length)+")");
		        }
		        if(mPos + 1 == DiagnosisUserGuideMenuArray.length) {
			    	((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
				}
				else {
					((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
				}
				((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
		    	SetDisplay(mPos);
			}
		});
		
		// The list position maps directly into both arrays, since the adapter's count is the menu
		// array's length.
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				DebugLog.e(TAG, "ItemSelect pos  : " +pos);
				SwitchView(1);
		    	mPos=pos;
		    	mTextView03.setText(getString(R.string.txt_title_user));
		    	mTextView02.setText(DiagnosisUserGuideMenuArray[pos]);
		    	mTextView01.setText(DiagnosisUserGuideArray[pos]);	
		    	mTextViewCount.setText("("+Integer.toString(mPos+1)+"/"+Integer.toString(DiagnosisUserGuideMenuArray.length)+")");
		    	SetDisplay(mPos);
		    	if(mPos + 1 == DiagnosisUserGuideMenuArray.length) {
	            	((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
			   	}
	        	else if(mPos == 0) {
	        		((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
			   }
			}
		});
    	SwitchView(0);
	}
	/**
	 * Clears the static home-key flag of the screen matching callAct; the course-list code clears
	 * three list screens at once, and unknown codes change nothing.
	 */
	void setChangePressHomeKeyToCallAct(int callAct){
		switch( callAct ){
		case NFCCourseDetailActClass			: 	NFCCourseDetailActivity.mIsPressHomeKey=false; 							break;
		case NFCCourseListActClass				: 	NFCCourseListActivity.mIsPressHomeKey=false;
													NFCDownloadCourseListActivity.mIsPressHomeKey=false;
													NFCDownloadCourse2ListActivity.mIsPressHomeKey=false; 				break;
		case NFCGetProductInfoActClass			: 	NFCGetProductInfoActivity.mIsPressHomeKey=false; 						break;
		case NFCMenuActClass					: 	NFCMenuActivity.mIsPressHomeKey=false; 									break;
		case NFCTaggingActClass					: 	NfcTaggingAct.mIsPressHomeKey=false; 									break;
		case NFCDiagnosisResultActClass         :   DiagnosisResultAct.mIsPressHomeKey=false; 								break;
		case NFCDiagnosisCycleOptionActClass    :  	DiagnosisCycleOption.mIsPressHomeKey=false; 							break;
		}
	}
	/**
	 * Rebuilds the frame with the requested page and records it in pageNow, which onBackPressed
	 * reads; showing the detail page hides both arrow buttons.
	 */
	void SwitchView(int page){
		if(curPage!=page){
			mMainFrame.removeAllViews();
			switch(page){
			case 0:
				mMainFrame.addView(mMainView0);
				pageNow = page;
				break;
			case 1:
	        	((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p)).setVisibility(View.GONE);
	        	((Button)mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p)).setVisibility(View.GONE);
				mMainFrame.addView(mMainView1);
				pageNow = page;
				break;
			}
		}
	
	}
	
	/**
	 * The parameter shadows the field mPos; every optional view is hidden first, so only the case
	 * branch decides visibility, and indices 1 and 2 show none of them.
	 */
	void SetDisplay(int mPos) {
		iv_temp1.setVisibility(View.GONE);
		iv_temp2.setVisibility(View.GONE); 
		tv_temp1.setVisibility(View.GONE);  
		tv_temp04_01.setVisibility(View.GONE);  
		iv_temp04_01.setVisibility(View.GONE); 
		tv_temp04_02.setVisibility(View.GONE); 
		iv_temp04_02.setVisibility(View.GONE); 
		iv_temp04_03.setVisibility(View.GONE); 
		tv_temp04_04.setVisibility(View.GONE); 
		iv_temp04_05.setVisibility(View.GONE);  
		tv_temp04_06.setVisibility(View.GONE); 
		tv_temp05_01.setVisibility(View.GONE);  
		tv_temp05_02.setVisibility(View.GONE); 
		tv_temp05_03.setVisibility(View.GONE); 
		tv_temp05_03_01.setVisibility(View.GONE); 
		tv_temp05_04.setVisibility(View.GONE);  
		tv_temp05_05.setVisibility(View.GONE);
		tv_temp05_06.setVisibility(View.GONE);  
		tv_temp05_07.setVisibility(View.GONE);
		tv_temp05_08.setVisibility(View.GONE);  
		tv_temp05_09.setVisibility(View.GONE); 
		tv_temp05_10.setVisibility(View.GONE);
		iv_temp05_01.setVisibility(View.GONE); 
		iv_temp05_02.setVisibility(View.GONE); 
		iv_temp05_03.setVisibility(View.GONE); 
		iv_temp05_04.setVisibility(View.GONE);  
		iv_temp05_05.setVisibility(View.GONE);  
		iv_temp05_06.setVisibility(View.GONE); 
		iv_temp05_07.setVisibility(View.GONE);  
		iv_temp05_08.setVisibility(View.GONE);  
		
		tv_temp06_01.setVisibility(View.GONE); 
		tv_temp06_02.setVisibility(View.GONE);
		tv_temp06_03.setVisibility(View.GONE); 
		tv_temp06_04.setVisibility(View.GONE);
		tv_temp06_05.setVisibility(View.GONE); 
		iv_temp06_01.setVisibility(View.GONE); 
		iv_temp06_02.setVisibility(View.GONE);  
		iv_temp06_03.setVisibility(View.GONE);
		iv_temp06_04.setVisibility(View.GONE);
		// Resets the body color on each call so that a color set elsewhere does not carry over to
		// the next entry.
		mTextView01.setTextColor(Color.BLACK);
		
		switch(mPos){
		case 0:
			iv_temp1.setVisibility(View.GONE);
			iv_temp2.setVisibility(View.VISIBLE);
			tv_temp1.setVisibility(View.VISIBLE);
			break;
		case 3:
			tv_temp04_01.setVisibility(View.VISIBLE);
			iv_temp04_01.setVisibility(View.VISIBLE); 
			tv_temp04_02.setVisibility(View.VISIBLE); 
			iv_temp04_02.setVisibility(View.VISIBLE); 
			iv_temp04_03.setVisibility(View.VISIBLE); 
			tv_temp04_04.setVisibility(View.VISIBLE); 
			iv_temp04_05.setVisibility(View.VISIBLE);  
			tv_temp04_06.setVisibility(View.VISIBLE); 
			break;
		case 4: 
			tv_temp06_01.setVisibility(View.VISIBLE); 
			tv_temp06_02.setVisibility(View.VISIBLE);
			tv_temp06_03.setVisibility(View.VISIBLE); 
			tv_temp06_04.setVisibility(View.VISIBLE);
			tv_temp06_05.setVisibility(View.VISIBLE); 
			iv_temp06_01.setVisibility(View.VISIBLE); 
			iv_temp06_02.setVisibility(View.VISIBLE);  
			iv_temp06_03.setVisibility(View.VISIBLE);
			iv_temp06_04.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * BufferType.SPANNABLE makes getText return a Spannable, so the cast works; subtext must occur
	 * in fulltext, because indexOf returns -1 otherwise and that becomes the span start.
	 */
	public void setTextViewColorPartiall( TextView view, String fulltext, String subtext, int color) {
		 view.setText(fulltext, TextView.BufferType.SPANNABLE);
		 Spannable str = (Spannable)view.getText();
		 int i = fulltext.indexOf(subtext); 
		 // The end is exclusive; for example, a 4-character subtext found at index 10 colors
		 // characters 10 to 13.
		 str.setSpan(new ForegroundColorSpan(color), i, i + (subtext.length() ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
	}

	/**
	 * Compared by SwitchView against the requested page; InitUserGuide and the handlers never
	 * assign it.
	 */
	int curPage = -1;
	
	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP, an IntroAct already in the task is brought forward and the
	 * activities above it are removed.
	 */
	View.OnClickListener BarSelection = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.btnTitleHome :
				Intent intent;
				intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			}
		}
	};
	/**
	 * Builds the list page rows: one row per guide title, numbered from 1.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private int _layout;
		public MyAdapter(Context context, int layout){
			mInflater = LayoutInflater.from(context);
			_layout = layout;
		}
		public int getCount() {
			return DiagnosisUserGuideMenuArray.length;
		}
		public Integer getItem(int position){
			return DiagnosisUserGuideMenuArray[position];
		}
		public long getItemId(int position){
			return position;
		}
		public View getView(final int pos, View convertView, ViewGroup parent){
			
			// Reuses a recycled row when the ListView offers one and inflates a new row only when
			// convertView is null.
			if (convertView==null) {
				convertView = mInflater.inflate(_layout,parent,false);
			}
			View v = convertView;
			
			final TextView mText;
			final TextView mTextnum; //번호
			
			mText=(TextView) convertView.findViewById(R.id.Message);
			mTextnum=(TextView) convertView.findViewById(R.id.txtNumber);
			
			// getItem returns an Integer holding a string resource id; it unboxes to int, so
			// setText(int) loads the resource text.
			mText.setText(this.getItem(pos));
			// The shown number is 1-based; for example, position 0 reads "1".
			mTextnum.setText(Integer.toString(pos+1));
			return v;
		}
	}

	/**
	 * The page currently shown, 0 for the list and 1 for the detail page; -1 until SwitchView
	 * first runs.
	 */
	int pageNow = -1;
	
	public static void IsPressHomeKey(boolean bool){
		mIsPressHomeKey = bool;
	}
	
	@Override
	public void onBackPressed()
	{
	 	// Clears the home-key flag first, so that leaving by back is not treated as a home-key
	 	// exit in onStop.
	 	IsPressHomeKey(false);
		if(pageNow == 1){
			// When entry came through the direct-jump extra, there is no list to return to, so
			// back closes the activity.
			if( isMoveNfcGuide ){
				super.onBackPressed();
			}else{
				try{
					// Returns to the list by rebuilding the whole screen; any exception from the
					// rebuild is swallowed and the user stays on the current page.
					InitUserGuide();
				}catch(Exception e){}
			}
		}else{
		 	super.onBackPressed();
		}
	}
 

	@Override
	public void onResume(){
		DebugLog.e(TAG, "onResume");
		super.onResume();
	}
	@Override
	public void onPause(){
		DebugLog.e(TAG, "onPause");
		super.onPause();
	}
	
	@Override
	protected void onUserLeaveHint() {
	 	super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");
		
		//현재 진행중인 App Name 을 알수 있다.
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// getRunningTasks(1) returns the front task only, and its top activity decides the case.
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
		
		if(!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && !IntroAct.mbIsView ){
			mIsPressHomeKey =true;
		}
	}
 
	 @Override
	 protected void onRestart() {
		 ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		 List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		 ComponentName topActivity = Info.get(0).topActivity;
		 String topactivityname = topActivity.getClassName();
		 
 
		 if(topactivityname.equals("com.lg.apps.lglaundry.Intro") ){
			 mIsPressHomeKey = false;
		 }
		 DebugLog.e("NFCHelp onRestart()", "NFCHelp onRestart()");
		 DebugLog.e("NFCHelp onRestart()", "NFCHelp onRestart() mIsPressHomeKey :"+mIsPressHomeKey);
		 // A user-guide press wins over a home-key press: both flags are cleared and no redirect
		 // happens.
		 if(mIsPressUserguide){ // 유저 가이드가 눌렸을 경우
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
		 }else if(mIsPressHomeKey){  // 유저 가이드가 눌렸을 경우에는 홈키를 눌려도 홈키 실행되지 않도록 함
			 mIsPressHomeKey = false;
			 // Coming back after a home-key exit sends the user to IntroAct with the task cleared
			 // above it.
			 Intent intent = new Intent(getBaseContext(), IntroAct.class);
			 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(intent);
		 } 
		super.onRestart();
		// If the top activity is the Intro class and mChkBackground is not set, the task is sent
		// back, the activity is finished and the process kills itself.
		if (topactivityname.equals("com.lg.apps.lglaundry.Intro") && !mChkBackground ){
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		} 
		mChkBackground = false; 
	}
	 
	 @Override
	 protected void onStop(){
		 DebugLog.e("NFCMenu onStop()", "NFCMenu onStop()");
		 ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		 List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		 ComponentName topActivity = Info.get(0).topActivity;
		 topActivity.getClassName();
		
		 DebugLog.d("NFCHelp onStop()", "mIsPressHomeKey :"+mIsPressHomeKey);
		 DebugLog.d("NFCHelp onStop()", "mIsPressUserguide :"+mIsPressUserguide);
		 
		 if(mIsPressHomeKey && !mIsPressUserguide){ // 홈키 눌렸을 경우에만 종료하도록 함
 
			 AsyncNFCLogout asyncNFCLogout = new AsyncNFCLogout();
			 asyncNFCLogout.execute();
		 }
		 
		 super.onStop();
	 }

	 
		/**
		 * Runs on a worker thread with no progress or result; only doInBackground does any work.
		 */
		private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void>{

			@Override
			protected void onPreExecute() {
			}
			@Override
			protected Void doInBackground(Integer... params) {
				try {
		 			// Does nothing unless the shared login object reports a logged-in state; any
		 			// active SessionKeep session is ended before the server logout.
		 			if(IntroAct.mIsLogin.getIsLogin()){
		 				if(SessionKeep.mInstance!=null){
		 					SessionKeep.EndSession();
		 				} 
		 				
		 				DmService mService = IntroAct.mIsLogin.getDmService();
		 				DebugLog.e("logout","Home Key logout");
		 				// The logout uses the session id of the first DmEntity of the login, so
		 				// that list must be non-empty. On any exception the catch still calls
		 				// setLogout(), so the local login state is cleared.
		 				List <DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(),IntroAct.mIsLogin.getLoginID(),"","");
		 				// Logs the return code of the first entity in the logout reply; an empty
		 				// reply throws here and falls into the catch.
		 				DebugLog.e("Logout!","logout : "+mEntityList.get(0).getReturnCd());
	 					IntroAct.mIsLogin.setLogout();
					}
				} catch (Exception e) {
					e.printStackTrace();
					IntroAct.mIsLogin.setLogout();
				
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result){  
			} 
		}

}
