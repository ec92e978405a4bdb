/*
 * Shows the cycle options of one diagnosis result on the laundry_cycle screen. onCreate reads a
 * DiagResultData from the launching Intent, and setParaMetor fills up to five label and value rows
 * chosen by the product number, each value being a code from mDataList.parameters used as an index
 * into a string array, with "-" shown when the lookup fails. The title buttons open IntroAct or
 * NFCHelpListActivity, starting them for a result when IntroAct.inteapp is set, so that result
 * code 10 can come back through onActivityResult, which then finishes this screen with the same
 * code. The static flags mIsPressHomeKey, mIsPressUserguide and mChkBackground tie
 * onUserLeaveHint, onStop and onRestart together. After the Home key, onStop either finishes with
 * result 10 or logs out in the background, and onRestart may reopen IntroAct or send the task to
 * the back and end the process.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

public class DiagnosisCycleOption extends NfcActivity{
	final static String TAG = "DiagnosisCycleOption";
	/**
	 * Intent extra key under which the caller puts the serialized DiagResultData; onCreate reads
	 * it back with getSerializable.
	 */
	final static String DIAG_CYCLE_OPTION_DATA = "diag_cycle_option_data";
	static boolean mIsPressUserguide = false;//when press userguide button, onStop executed
	public static boolean mIsPressHomeKey = false;//set when the user leaves the app with the Home key
	/**
	 * Static, so it is shared by every instance in the process; onRestart ends the process only
	 * while it is false, and resets it to false at the end of each restart that gets that far.
	 */
	static boolean mChkBackground = false;
	/**
	 * Source of every value on screen: productNum picks the case in setParaMetor and parameters
	 * holds the codes read by position.
	 */
	DiagResultData mDataList;
	final int PRODUCT_TYPE_FL = 1;// FL
	final int PRODUCT_TYPE_TL = 2;// TL
	final int PRODUCT_TYPE_DRYER = 3;//DRYER
	final int PRODUCT_TYPE_DISH = 4;//DISHWASHER
	final int PRODUCT_TYPE_STYLE = 5;//STYLER
	
	/**
	 * Title bar buttons, looked up and given click handlers in onCreate after the layout is set.
	 */
	private Button mbtnTitleMissed = null;
	private Button mbtnTitleHome = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Clears DiagnosisResultAct's static Home-key flag, which is a separate field from this
		// class's own mIsPressHomeKey.
		DiagnosisResultAct.mIsPressHomeKey = false;			
		// The launching Intent must carry extras with DIAG_CYCLE_OPTION_DATA. Without extras
		// getExtras returns null and this line throws. With extras but no such entry, mDataList is
		// null and setParaMetor throws on productNum.
		Intent intent = getIntent();
		mDataList = (DiagResultData) intent.getExtras().getSerializable(
				DIAG_CYCLE_OPTION_DATA);
		
		// The layout must be set before setParaMetor and the findViewById calls below, because
		// they look up views in it and would get null before it exists.
		setContentView(R.layout.laundry_cycle);		
		setParaMetor(mDataList.productNum);		

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				// With CLEAR_TOP, an IntroAct already on the back stack is brought forward and the
				// activities above it are finished, instead of a second IntroAct being stacked.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// In inteapp mode IntroAct is started for a result (request 1), so a result code
				// 10 it finishes with reaches onActivityResult here.
				if (IntroAct.inteapp){
					startActivityForResult(intent, 1);
				}
				else{
					startActivity(intent);
				}
				
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				// Passes 7 under call_nfc_help_activity to the help list screen; the same
				// started-for-result rule as the Home button applies.
				intent.putExtra("call_nfc_help_activity", 7);
				if (IntroAct.inteapp){
					startActivityForResult(intent, 1);
				}
				else{
					startActivity(intent);
				}
			}
		});

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, never requestCode. Code 10 from any screen started here
		// makes this screen also finish with 10, so each caller that handles 10 the same way
		// passes it one level further back.
		DebugLog.i("MISSION", "Am inside Onactivityresult requestCode="+requestCode+"  resultCode="+resultCode);
		switch(resultCode) {
			case 10:
				DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
				setResult(10);
				finish();
			break;
			
			default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	// Shows the cycle option labels and values that match the given product number
	void setParaMetor(int productNum){
		// Every view is looked up again on each call, so the layout set in onCreate must contain
		// all of these ids or the visibility calls below throw.
		TextView txtParName01 = (TextView)findViewById(R.id.TxtParName01);
        TextView txtParName02 = (TextView)findViewById(R.id.TxtParName02);
        TextView txtParName03 = (TextView)findViewById(R.id.TxtParName03);
        TextView txtParName04 = (TextView)findViewById(R.id.TxtParName04);
		TextView txtParName05 = (TextView)findViewById(R.id.TxtParName05);
		TextView txtParName06 = (TextView)findViewById(R.id.TxtParName06);
        TextView txtParName07 = (TextView)findViewById(R.id.TxtParName07);
        TextView txtParName08 = (TextView)findViewById(R.id.TxtParName08);        
        TextView TxtParValue01 = (TextView)findViewById(R.id.TxtParValue01);
        TextView TxtParValue02 = (TextView)findViewById(R.id.TxtParValue02);
        TextView TxtParValue03 = (TextView)findViewById(R.id.TxtParValue03);
		TextView TxtParValue03_1 = (TextView)findViewById(R.id.TxtParValue03_1);
		TextView TxtParValue03_2 = (TextView)findViewById(R.id.TxtParValue03_2);
        TextView TxtParValue04 = (TextView)findViewById(R.id.TxtParValue04);
        TextView TxtParValue05 = (TextView)findViewById(R.id.TxtParValue05);
		TextView TxtParValue06 = (TextView)findViewById(R.id.TxtParValue06);
        TextView TxtParValue07 = (TextView)findViewById(R.id.TxtParValue07);
        TextView TxtParValue08 = (TextView)findViewById(R.id.TxtParValue08);
        LinearLayout layout01 = (LinearLayout)findViewById(R.id.LinPar01);
        LinearLayout layout02 = (LinearLayout)findViewById(R.id.LinPar02);
        LinearLayout layout03 = (LinearLayout)findViewById(R.id.LinPar03);
        LinearLayout layout04 = (LinearLayout)findViewById(R.id.LinPar04);
		
		// Starts from a clean state. Rows 01 to 05 are made INVISIBLE and keep their space, while
		// rows 06 to 08 and values 03_1 and 03_2 are made GONE, and no case below makes those GONE
		// views visible again.
		txtParName01.setVisibility(TextView.INVISIBLE);
		txtParName02.setVisibility(TextView.INVISIBLE);
		txtParName03.setVisibility(TextView.INVISIBLE);
		txtParName04.setVisibility(TextView.INVISIBLE);
        txtParName05.setVisibility(TextView.INVISIBLE);
		txtParName06.setVisibility(TextView.GONE);
        txtParName07.setVisibility(TextView.GONE);
        txtParName08.setVisibility(TextView.GONE);
		TxtParValue01.setVisibility(TextView.INVISIBLE);
		TxtParValue02.setVisibility(TextView.INVISIBLE);
		TxtParValue03.setVisibility(TextView.INVISIBLE);
		TxtParValue03_1.setVisibility(TextView.GONE);
		TxtParValue03_2.setVisibility(TextView.GONE);
		TxtParValue04.setVisibility(TextView.INVISIBLE);
		TxtParValue05.setVisibility(TextView.INVISIBLE);
		TxtParValue06.setVisibility(TextView.GONE);
		TxtParValue07.setVisibility(TextView.GONE);
		TxtParValue08.setVisibility(TextView.GONE);
		// The row containers are reset to VISIBLE on every call; only cases 1009 and 1033 collapse
		// rows 03 and 04 afterwards.
		layout01.setVisibility(LinearLayout.VISIBLE);
		layout02.setVisibility(LinearLayout.VISIBLE);
		layout03.setVisibility(LinearLayout.VISIBLE);
		layout04.setVisibility(LinearLayout.VISIBLE);
		// Product numbers listed together share one set of arrays and labels, and any number not
		// listed falls to the default case.
		switch(productNum){
			case 508:
			case 513:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				txtParName03.setVisibility(TextView.VISIBLE);
				txtParName04.setVisibility(TextView.VISIBLE);
				txtParName05.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				TxtParValue03.setVisibility(TextView.VISIBLE);
				TxtParValue04.setVisibility(TextView.VISIBLE);
				TxtParValue05.setVisibility(TextView.VISIBLE);
				
				// The arrays are indexed directly by the reported code, so the order of each
				// array's items must match the codes found in parameters.
				String[] course = getResources().getStringArray(R.array.US_TopLoader_Diag2_CycleOption_CycleName);
				String[] temp = getResources().getStringArray(R.array.US_TopLoader_Diag2_CycleOption_Temp);
				String[] spinSpeed = getResources().getStringArray(R.array.US_TopLoader_Diag2_CycleOption_SipnSpeed);
				String[] cycleCount = getResources().getStringArray(R.array.US_Appliance_CycleOption_cyclecount);
				
				txtParName01.setText(getString(R.string.US_Toploader_cycle_option_course));
                txtParName02.setText(getString(R.string.US_Toploader_cycle_option_washtemp));
                txtParName03.setText(getString(R.string.US_Toploader_cycle_option_spinspeed));
                txtParName04.setText(getString(R.string.US_Toploader_cycle_option_cyclecount));		
				txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));	

				// Example: if parameters.get(1) is 3, course[3] is shown. If the list has fewer
				// than two entries, or the code is negative or not below course.length, the lookup
				// throws and the catch shows "-". Every value row below works the same way.
				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
				try{
					TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)]);
				}catch(Exception e){
					TxtParValue03.setText("-");
				}
				try{
					TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)]);			
				}catch(Exception e){
					TxtParValue04.setText("-");
				}
				try{
					// getViewCycleOptionStatus turns the code at position 9 and the product number
					// into a string resource id. A result of -1 is turned into an exception so
					// that it takes the same "-" path, and getString on an id that does not exist
					// would also throw and be caught.
					int tempRes =  mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9),productNum);
					if(tempRes == -1){
						throw new Exception();
					}					
					TxtParValue05.setText(getString(tempRes));
				}catch(Exception e){
					TxtParValue05.setText("-");
				}
				break;
			}	
			case 510:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				txtParName03.setVisibility(TextView.VISIBLE);
				txtParName04.setVisibility(TextView.VISIBLE);
				txtParName05.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				TxtParValue03.setVisibility(TextView.VISIBLE);
				TxtParValue04.setVisibility(TextView.VISIBLE);
				TxtParValue05.setVisibility(TextView.VISIBLE);
				
				// Case 510 uses its own course, temperature and spin arrays, but the same kr label
				// strings as cases 515 and 520.
				String[] course = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_Course);
				String[] temp = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_WashTemp);
				String[] spinSpeed = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_Spin);
				String[] cycleCount = getResources().getStringArray(R.array.KR_Appliance_CycleOption_cyclecount);
				
				txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
                txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
                txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
                txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));		
				txtParName05.setText(getString(R.string.kr_frontloader515_cycle_option_Status));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
				try{
					TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)]);
				}catch(Exception e){
					TxtParValue03.setText("-");
				}
				try{
					TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)]);
					
				}catch(Exception e){
					TxtParValue04.setText("-");
				}
				try{
					int tempRes =  mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9),productNum);
					if(tempRes == -1){
						throw new Exception();
					}					
					TxtParValue05.setText(getString(tempRes));
				}catch(Exception e){
					TxtParValue05.setText("-");
				}
				break;
			}
			case 509:
			case 518:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				txtParName03.setVisibility(TextView.VISIBLE);
				txtParName04.setVisibility(TextView.VISIBLE);
				txtParName05.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				TxtParValue03.setVisibility(TextView.VISIBLE);
				TxtParValue04.setVisibility(TextView.VISIBLE);
				TxtParValue05.setVisibility(TextView.VISIBLE);
				
				// In this group row 02 shows the dry level and row 03 the temperature, instead of
				// the wash temperature and spin speed shown by the washer-named cases.
				String[] course = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_CycleName);
				String[] drylevel = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_DryLevel);
				String[] temp = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_Temp);
				String[] cycleCount = getResources().getStringArray(R.array.US_Appliance_CycleOption_cyclecount);
				
				txtParName01.setText(getString(R.string.US_Dryer_cycle_option_course));
                txtParName02.setText(getString(R.string.US_Dryer_cycle_option_DryLevel));
                txtParName03.setText(getString(R.string.US_Dryer_cycle_option_Temp));
                txtParName04.setText(getString(R.string.US_Dryer_cycle_option_cyclecount));		
				txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));				

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(drylevel[mDataList.parameters.get(2)]);
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
				try{
					TxtParValue03.setText(temp[mDataList.parameters.get(3)]);
				}catch(Exception e){
					TxtParValue03.setText("-");
				}
				try{
					// This group reads the cycle count from position 6 and the status from
					// position 11, not 4 and 9. The status row therefore needs at least twelve
					// entries in parameters, or it shows "-".
					TxtParValue04.setText(cycleCount[mDataList.parameters.get(6)]);					
				}catch(Exception e){
					TxtParValue04.setText("-");
				}
				try{
					int tempRes = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(11),productNum);
					if(tempRes == -1){
						throw new Exception();
					}					
					TxtParValue05.setText(getString(tempRes));					
				}catch(Exception e){
					TxtParValue05.setText("-");
				}
				break;
			}	
			case 515:
			case 520:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				txtParName03.setVisibility(TextView.VISIBLE);
				txtParName04.setVisibility(TextView.VISIBLE);
				txtParName05.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				TxtParValue03.setVisibility(TextView.VISIBLE);
				TxtParValue04.setVisibility(TextView.VISIBLE);
				TxtParValue05.setVisibility(TextView.VISIBLE);
				
				// Cases 515 and 520 use the same arrays as the default case; the two differ only
				// in the status label string.
				String[] course = getResources().getStringArray(R.array.KR_FrontLoader515_CycleOption_Course);
				String[] temp = getResources().getStringArray(R.array.KR_FrontLoader515_CycleOption_WashTemp);
				String[] spinSpeed = getResources().getStringArray(R.array.KR_FrontLoader515_CycleOption_Spin);
				String[] cycleCount = getResources().getStringArray(R.array.KR_Appliance_CycleOption_cyclecount);
				
				txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
                txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
                txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
                txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));		
				txtParName05.setText(getString(R.string.kr_frontloader515_cycle_option_Status));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
				try{
					TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)]);					
				}catch(Exception e){
					TxtParValue03.setText("-");
				}
				try{
					TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)]);
					
				}catch(Exception e){
					TxtParValue04.setText("-");
				}
				try{
					int tempRes =  mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9),productNum);
					if(tempRes == -1){
						throw new Exception();
					}
					TxtParValue05.setText(getString(tempRes));
				}catch(Exception e){
					TxtParValue05.setText("-");
				}
				
				break;
			}
			case 514:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				txtParName03.setVisibility(TextView.VISIBLE);
				txtParName04.setVisibility(TextView.VISIBLE);
				txtParName05.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				TxtParValue03.setVisibility(TextView.VISIBLE);
				TxtParValue04.setVisibility(TextView.VISIBLE);
				TxtParValue05.setVisibility(TextView.VISIBLE);
				
				String[] course = getResources().getStringArray(R.array.US_FrontLoader514_CycleOption_Course);
				String[] temp = getResources().getStringArray(R.array.US_FrontLoader514_CycleOption_WashTemp);
				String[] spinSpeed = getResources().getStringArray(R.array.US_FrontLoader514_CycleOption_Spin);
				String[] cycleCount = getResources().getStringArray(R.array.US_Appliance_CycleOption_cyclecount);
				
				txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
                txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
                txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
                txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));		
				txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);
					
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);				
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
				try{
					TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)]);					
				}catch(Exception e){
					TxtParValue03.setText("-");
				}
				try{
					TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)]);					
				}catch(Exception e){
					TxtParValue04.setText("-");
				}
				try{
					int tempRes =  mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9),productNum);
					if(tempRes == -1){
						throw new Exception();
					}					
					TxtParValue05.setText(getString(tempRes));	
				}catch(Exception e){
					TxtParValue05.setText("-");
				}
				break;			
			}
			case 531:
			case 1031:
			{
				// Only rows 01 and 02 are filled. Rows 03 to 05 stay INVISIBLE from the reset, and
				// their containers stay VISIBLE, so the empty rows still take up space on screen.
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				
				String[] course = getResources().getStringArray(R.array.KR_FrontLoader531_CycleOption_Course);
				String[] temp = getResources().getStringArray(R.array.KR_FrontLoader531_CycleOption_temp);
				
				txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
                txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);					
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);					
				}catch(Exception e){
					TxtParValue02.setText("-");
				}				
				break;
			}
			case 532:
			case 1032:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				
				// Same two-row pattern as cases 531 and 1031, with arrays for 532 and 1032;
				// positions 1 and 2 are read.
				String[] course = getResources().getStringArray(R.array.US_FrontLoader532_CycleOption_Course);
				String[] temp = getResources().getStringArray(R.array.US_FrontLoader532_CycleOption_temp);
				
				txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
                txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);					
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);					
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
				
				break;
			}
			case 1008:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				
				// Case 1008 keeps rows 03 and 04 visible as blank space, unlike 1009 and 1033; its
				// break comes after the closing brace of the block.
				String[] course = getResources().getStringArray(R.array.FrontLoader_24inch_us_CycleOption_Course);
				String[] temp = getResources().getStringArray(R.array.FrontLoader_24inch_us_CycleOption_temp);
				
				txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
                txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);					
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);					
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
			}
			break;
			case 1009:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				
				// GONE removes rows 03 and 04 from the layout entirely, so only the two filled
				// rows take up space.
				layout03.setVisibility(LinearLayout.GONE);
				layout04.setVisibility(LinearLayout.GONE);
				
				String[] course = getResources().getStringArray(R.array.FrontLoader_24inch_CycleOption_Course);
				String[] temp = getResources().getStringArray(R.array.FrontLoader_24inch_CycleOption_temp);
				
				txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
                // The only case that labels row 02 with the Front24inch wash temperature string.
                txtParName02.setText(getString(R.string.Front24inch_cycle_option_washtemp));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);					
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);					
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
			}
			break;
			case 1033:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				
				// Rows 01 and 02 are already VISIBLE from the reset; rows 03 and 04 are then
				// collapsed as in case 1009.
				layout01.setVisibility(LinearLayout.VISIBLE);
				layout02.setVisibility(LinearLayout.VISIBLE);
				layout03.setVisibility(LinearLayout.GONE);
				layout04.setVisibility(LinearLayout.GONE);
				
				String[] course = getResources().getStringArray(R.array.KR_FrontLoader1033_CycleOption_course);
				String[] temp = getResources().getStringArray(R.array.KR_FrontLoader1033_CycleOption_WashTemp);
				
				txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
				txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);					
				}catch(Exception e){
					TxtParValue01.setText("-");
					// Cases 1033 and 1034 also print the stack trace when a lookup fails, besides
					// showing "-".
					e.printStackTrace();
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);					
				}catch(Exception e){
					TxtParValue02.setText("-");
					e.printStackTrace();
				}
			}
			break;
			
			case 1034:
			{
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				
				String[] course = getResources().getStringArray(R.array.US_Titan29_Dryer_Diag_CycleOption_CycleName);
				String[] drylevel = getResources().getStringArray(R.array.US_Titan29_Dryer_Diag_CycleOption_DryLevel);
				
				txtParName01.setText(getString(R.string.US_Dryer_cycle_option_course));
				txtParName02.setText(getString(R.string.US_Dryer_cycle_option_DryLevel));

				// These log calls check the list size first, so they print null for a missing
				// entry instead of throwing; the lookups below still rely on their try and catch.
				DebugLog.e("DOE TAG","mDataList.parameters.get(1) "+(mDataList.parameters.size() > 1 ? mDataList.parameters.get(1) : null));				
				DebugLog.e("DOE TAG","mDataList.parameters.get(2) "+(mDataList.parameters.size() > 2 ? mDataList.parameters.get(2) : null));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);					
				}catch(Exception e){
					TxtParValue01.setText("-");
					e.printStackTrace();
				}
				try{
					TxtParValue02.setText(drylevel[mDataList.parameters.get(2)]);					
				}catch(Exception e){
					TxtParValue02.setText("-");
					e.printStackTrace();
				}
			}
			break;		
			default:
			{
				// Used for every product number without a case of its own. It shows the same five
				// rows as cases 515 and 520, but takes the status label from the US string set.
				txtParName01.setVisibility(TextView.VISIBLE);
				txtParName02.setVisibility(TextView.VISIBLE);
				txtParName03.setVisibility(TextView.VISIBLE);
				txtParName04.setVisibility(TextView.VISIBLE);
				txtParName05.setVisibility(TextView.VISIBLE);
				TxtParValue01.setVisibility(TextView.VISIBLE);
				TxtParValue02.setVisibility(TextView.VISIBLE);
				TxtParValue03.setVisibility(TextView.VISIBLE);
				TxtParValue04.setVisibility(TextView.VISIBLE);
				TxtParValue05.setVisibility(TextView.VISIBLE);
				
				String[] course = getResources().getStringArray(R.array.KR_FrontLoader515_CycleOption_Course);
				String[] temp = getResources().getStringArray(R.array.KR_FrontLoader515_CycleOption_WashTemp);
				String[] spinSpeed = getResources().getStringArray(R.array.KR_FrontLoader515_CycleOption_Spin);
				String[] cycleCount = getResources().getStringArray(R.array.KR_Appliance_CycleOption_cyclecount);
				
				txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
                txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
                txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
                txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));		
				txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));

				try{
					TxtParValue01.setText(course[mDataList.parameters.get(1)]);					
				}catch(Exception e){
					TxtParValue01.setText("-");
				}
				try{
					TxtParValue02.setText(temp[mDataList.parameters.get(2)]);							
				}catch(Exception e){
					TxtParValue02.setText("-");
				}
				try{
					TxtParValue03.setText(spinSpeed[mDataList.parameters.get(3)]);						
				}catch(Exception e){
					TxtParValue03.setText("-");
				}
				try{
					TxtParValue04.setText(cycleCount[mDataList.parameters.get(4)]);
					
				}catch(Exception e){
					TxtParValue04.setText("-");
				}
				try{
					int tempRes =  mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9),productNum);
					if(tempRes == -1){
						throw new Exception();
					}					
					TxtParValue05.setText(getString(tempRes));	
				}catch(Exception e){
					TxtParValue05.setText("-");
				}				
				break;
			}

		}
	}
	
	public int getProductType(int productNum){
		int type;
		switch(productNum){
		case 14:
		case 15:
			type = PRODUCT_TYPE_FL;
			break;
		default:
			type = PRODUCT_TYPE_FL;
			break;
		}
		return type;
	}
	
	@Override
	protected void onUserLeaveHint()
	{
		// Android calls this when the screen is about to go to the background by user choice, for
		// example through the Home key; it runs before onStop.
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) gives at most the most recent task, and get(0) throws if the list is
		// empty. The Home flag is set only when that task's top activity is not the class named
		// "com.lg.apps.lglaundry.Intro" and IntroAct.mbIsView is false.
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
		if(!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && !IntroAct.mbIsView)
			mIsPressHomeKey = true;
	}	
	
	@Override
	protected void onRestart()
	{
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		// The top activity is read before any flag is handled, and both checks below use it.
		List<RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();
		// Coming back with the Intro class on top cancels any pending Home-key handling.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro")){
			mIsPressHomeKey = false;
		}

		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart()" );
		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart() mIsPressHomeKey :" + mIsPressHomeKey );
		
		// The user guide flag wins over the Home flag: both are cleared and nothing is opened.
		if(mIsPressUserguide){ //when press userguide, it will popup by onStop call		
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
			
		}else if(mIsPressHomeKey){
			// After a Home exit the flag is cleared first, so IntroAct is opened only once,
			// reusing an existing instance because of CLEAR_TOP.
			mIsPressHomeKey = false;			
			
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		super.onRestart();

		// When the Intro class is on top and mChkBackground is false, the task is sent to the
		// back, this screen finishes and the process kills itself, so the reset below does not
		// take effect in that case.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro") && !mChkBackground){
			moveTaskToBack(true);
			this.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		
		// Reached on every restart that does not end the process, so a true value applies to one
		// restart only.
		mChkBackground = false;

	}
	
	@Override
	protected void onStop()
	{
		DebugLog.e("NFCMenu onStop()", "NFCMenu onStop()" );
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		// Read before super.onStop, the same way onRestart reads it.
		String topactivityname = topActivity.getClassName();
		DebugLog.d("NFCMenu onStop()", "mIsPressHomeKey :" + mIsPressHomeKey );
		DebugLog.d("NFCMenu onStop()", "mIsPressUserguide :" + mIsPressUserguide );
		
		// Acts only when onUserLeaveHint set the Home flag and the user guide flag is clear.
		if(mIsPressHomeKey && !mIsPressUserguide){ //if not press userguide button, allow logout every backup(move to Intro)
			if (IntroAct.inteapp){
				DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp="+IntroAct.inteapp);
				// In inteapp mode, result 10 lets the caller unwind through its onActivityResult.
				// The flag is cleared because this instance is finishing and will not be
				// restarted.
				setResult(10);
				finish();
				mIsPressHomeKey = false;
			}
			else{
				// Otherwise the logout runs off the UI thread. mIsPressHomeKey is left true here,
				// so a later onRestart opens IntroAct.
				AsyncNFCLogout asyncNFCLogout = new AsyncNFCLogout();
				asyncNFCLogout.execute();
			}
		}
		super.onStop();
	}
	
	/**
	 * Logs the user out when the screen is left through Home in standalone mode; onPreExecute and
	 * onPostExecute do nothing, so there is no UI feedback.
	 */
	private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void> {
		@Override
		protected void onPreExecute() 
		{		
		}

		@Override
		protected Void doInBackground(Integer... params) {
			
			// Any exception is printed and swallowed, including an empty entity or result list.
			// Every step after the failing one is then skipped; the catch still calls setLogout.
			try{
				// Nothing happens when no user is logged in, and setLogout is not called in that
				// case.
				if(IntroAct.mIsLogin.getIsLogin())
				{
					// Ends the SessionKeep instance's session first, but only if one exists.
					if(SessionKeep.mInstance != null) {
						SessionKeep skObj = SessionKeep.mInstance;
						skObj.EndSession();
					}
					DmService mService = IntroAct.mIsLogin.getDmService();					
					DebugLog.e("logout", "Home Key logout");		
					// Sends the session id of the first stored DmEntity and the login ID, plus two
					// empty strings. An empty entity list throws here, and the catch then clears
					// the login locally without a server call.
					List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID() ,"" ,"");	
					// Logs the return code of the first reply entity; an empty reply also ends in
					// the catch.
					DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());

					// The local login state is cleared after the server call; the catch clears it
					// too, so a logged-in user ends up logged out locally even when the server
					// call fails.
					IntroAct.mIsLogin.setLogout();
				}
			} catch (Exception e) {
				e.printStackTrace();
				IntroAct.mIsLogin.setLogout();
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
		}
	}
}
