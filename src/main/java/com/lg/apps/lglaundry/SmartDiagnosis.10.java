package com.lg.apps.lglaundry;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;

/**
 * Diagnosis result screen. setParaMetor fills its parameter rows from mDataList, and
 * DIAGNOSIS_STATE decides whether an extra status row joins the list.
 */
public class SmartDiagnosis extends JsonService implements
		GestureDetector.OnGestureListener {
	/**
	 * Only the value 3 matters in setParaMetor: with it, the status row is shown whenever its
	 * status resolves to a string resource.
	 */
	private int DIAGNOSIS_STATE;
	ViewGroup mMainView10;
	/**
	 * Its parameters are read by position. It must be set before setParaMetor runs; if it is null,
	 * every value row shows "-".
	 */
	DiagResultData mDataList;

	// Fills the parameter rows of the diagnosis result screen for the given product.
	void setParaMetor(int productNum) {
		TextView txtParName01, txtParName02, txtParName03, txtParName04, txtParName05, txtParName06, txtParName07, txtParName08;
		TextView TxtParValue01, TxtParValue02, TxtParValue03, TxtParValue04, TxtParValue05, TxtParValue06, TxtParValue07, TxtParValue08, TxtParValue03_1, TxtParValue03_2;
		LinearLayout linPar01, linPar02, linPar03, linPar04, linPar05, linPar06, linPar07, linPar08;
		
		// mMainView10 must already hold the inflated layout. A missing id gives null here, and the
		// setVisibility calls below are outside any try, so they would throw out of the method.
		txtParName01 = (TextView)mMainView10.findViewById(R.id.TxtParName01);
		txtParName02 = (TextView)mMainView10.findViewById(R.id.TxtParName02);
		txtParName03 = (TextView)mMainView10.findViewById(R.id.TxtParName03);
		txtParName04 = (TextView)mMainView10.findViewById(R.id.TxtParName04);
		txtParName05 = (TextView)mMainView10.findViewById(R.id.TxtParName05);
		txtParName06 = (TextView)mMainView10.findViewById(R.id.TxtParName06);
		txtParName07 = (TextView)mMainView10.findViewById(R.id.TxtParName07);
		txtParName08 = (TextView)mMainView10.findViewById(R.id.TxtParName08);
		TxtParValue01 = (TextView)mMainView10.findViewById(R.id.TxtParValue01);
		TxtParValue02 = (TextView)mMainView10.findViewById(R.id.TxtParValue02);
		TxtParValue03 = (TextView)mMainView10.findViewById(R.id.TxtParValue03);
		TxtParValue03_1 = (TextView)mMainView10.findViewById(R.id.TxtParValue03_1);
		TxtParValue03_2= (TextView)mMainView10.findViewById(R.id.TxtParValue03_2);
		TxtParValue04 = (TextView)mMainView10.findViewById(R.id.TxtParValue04);
		TxtParValue05 = (TextView)mMainView10.findViewById(R.id.TxtParValue05);
		TxtParValue06 = (TextView)mMainView10.findViewById(R.id.TxtParValue06);
		TxtParValue07 = (TextView)mMainView10.findViewById(R.id.TxtParValue07);
		TxtParValue08 = (TextView)mMainView10.findViewById(R.id.TxtParValue08);
		linPar01 = (LinearLayout)mMainView10.findViewById(R.id.LinPar01);
		linPar02 = (LinearLayout)mMainView10.findViewById(R.id.LinPar02);
		linPar03 = (LinearLayout)mMainView10.findViewById(R.id.LinPar03);
		linPar04 = (LinearLayout)mMainView10.findViewById(R.id.LinPar04);
		linPar05 = (LinearLayout)mMainView10.findViewById(R.id.LinPar05);
		linPar06 = (LinearLayout)mMainView10.findViewById(R.id.LinPar06);
		linPar07 = (LinearLayout)mMainView10.findViewById(R.id.LinPar07);
		linPar08 = (LinearLayout)mMainView10.findViewById(R.id.LinPar08);
		
		// The product number picks which rows appear, which string arrays turn raw values into
		// text, and which parameter position feeds each row. Position 1 is always the course and
		// position 2 the second option. Later positions differ per product: cycle count comes from
		// 4, 5 or 6, and status from 9, 10 or 11.
		switch(productNum){
		case 531:	
		case 1013:
		case 1031:

			
			// Unused rows are set GONE so the list collapses. Visibility is settled first because
			// the rounded top and bottom backgrounds must land on the first and last visible rows.
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			// The first visible row always takes the rounded top background.
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader531_CycleOption_Course = getResources().getStringArray(
					R.array.KR_FrontLoader531_CycleOption_Course);
			String[] US_FrontLoader531_CycleOption_WashTemp = getResources().getStringArray(
					R.array.KR_FrontLoader531_CycleOption_temp);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
				
			// Each value has its own try, so one bad value blanks only its row. The raw parameter
			// is used directly as the array index: 0 picks the first entry. A negative value, a
			// value at or past the array length, or a missing parameter shows "-".
			try{					
				TxtParValue01.setText(US_FrontLoader531_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader531_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}

			// Only two rows exist here, so row 2 closes the list and no status row is built.
			setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_bot);
			break;
		case 532:	
		case 1032:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader532_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader532_CycleOption_Course);
			String[] US_FrontLoader532_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader532_CycleOption_temp);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
				
			try{					
				TxtParValue01.setText(US_FrontLoader532_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader532_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			
			
			setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_bot);
			break;
		case 1033:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] course1033 = getResources().getStringArray(
					R.array.KR_FrontLoader1033_CycleOption_course);
			String[] temp1033 = getResources().getStringArray(
					R.array.KR_FrontLoader1033_CycleOption_WashTemp);
			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			try{					
				TxtParValue01.setText(course1033[mDataList.parameters.get(1)]);
				// This log runs only after setText succeeded, because the same lookup would
				// already have thrown.
				DebugLog.i("SmartDiagnosis", "course[mDataList.parameters.get(1)] = " + course1033[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(temp1033[mDataList.parameters.get(2)]);
				DebugLog.i("SmartDiagnosis", "course[mDataList.parameters.get(2)] = " + temp1033[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_bot);
			break;
		case 1034:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.GONE);
			linPar04.setVisibility(View.GONE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_TOUPLROC_CycleOption_Course = getResources().getStringArray(R.array.US_Titan29_Dryer_Diag_CycleOption_CycleName);
			String[] US_TOUPLROC_CycleOption_DryLevel = getResources()
					.getStringArray(R.array.US_Titan29_Dryer_Diag_CycleOption_DryLevel);
			txtParName01.setText(getString(R.string.US_Dryer_cycle_option_course));
			txtParName02.setText(getString(R.string.US_Dryer_cycle_option_DryLevel));
				
			try{					
				TxtParValue01.setText(US_TOUPLROC_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_TOUPLROC_CycleOption_DryLevel[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			
			
			setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_bot);
			break;
			
		case 508:
		case 513:
			// These products get four option rows plus an optional status row 5.
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_Toploader_CycleOption_Course = getResources().getStringArray(
					R.array.US_TopLoader_Diag2_CycleOption_CycleName);
			String[] US_Toploader_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_TopLoader_Diag2_CycleOption_Temp);
			String[] US_Toploader_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_TopLoader_Diag2_CycleOption_SipnSpeed);
			String[] US_TopLoader_CycleOption_cyclecount = getResources()
					.getStringArray(R.array.US_Appliance_CycleOption_cyclecount);;
			
			txtParName01.setText(getString(R.string.US_Toploader_cycle_option_course));
			txtParName02.setText(getString(R.string.US_Toploader_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_Toploader_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_Toploader_cycle_option_cyclecount));
			// The status label is written even while row 5 is GONE, so it is ready if the row is
			// shown below.
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
				
			try{
				
				TxtParValue01.setText(US_Toploader_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_Toploader_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_Toploader_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(US_TopLoader_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				
				// getViewCycleOptionStatus maps position 9 to a string resource id, or to -1 when
				// there is none. Row 5 is shown and closes the list only when DIAGNOSIS_STATE is 3
				// and an id came back. Otherwise row 4 takes the bottom background and row 5 stays
				// GONE.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				// Throwing on -1 routes into the catch so the row holds "-". The backgrounds are
				// settled above, so this must stay after them.
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}

			
			break;
		case 509:
		case 518:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			// setting cycle name
			String[] dryer_US_TOUPLROC_CycleOption_Course = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_CycleName);
			String[] dryer_US_TOUPLROC_CycleOption_DryLevel = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_DryLevel);
			String[] dryer_US_TOUPLROC_CycleOption_Temp = getResources().getStringArray(R.array.US_Dryer_Diag2_CycleOption_Temp);
			String[] dryer_US_TOUPLROC_CycleOption_cyclecount = getResources().getStringArray(R.array.US_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.US_Dryer_cycle_option_course));
			txtParName02.setText(getString(R.string.US_Dryer_cycle_option_DryLevel));
			txtParName03.setText(getString(R.string.US_Dryer_cycle_option_Temp));
			txtParName04.setText(getString(R.string.US_Dryer_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
				
			try{					
				TxtParValue01.setText(dryer_US_TOUPLROC_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(dryer_US_TOUPLROC_CycleOption_DryLevel[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(dryer_US_TOUPLROC_CycleOption_Temp[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				// For 509 and 518 the cycle count is read from position 6, not 4.
				TxtParValue04.setText(dryer_US_TOUPLROC_CycleOption_cyclecount[mDataList.parameters.get(6)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				// These products carry status at position 11.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(11), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
		
			break;
		case 517:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader517_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_Course);
			
			String[] US_FrontLoader517_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_temp);
			
			String[] US_FrontLoader517_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_spin);
			
			String[] US_FrontLoader517_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_cycle_count);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
			
			try{
				
				TxtParValue01.setText(US_FrontLoader517_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader517_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader517_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				// Product 517 reads the cycle count from position 5.
				TxtParValue04.setText(US_FrontLoader517_CycleOption_cyclecount[mDataList.parameters.get(5)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
		
			
			break;
			
		case 521:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader521_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_Course);
			
			String[] US_FrontLoader521_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_temp);
			
			String[] US_FrontLoader521_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_spin);
			
			String[] US_FrontLoader521_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_FrontLoader521_CycleOption_cycle_count);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
			
			try{
				
				TxtParValue01.setText(US_FrontLoader521_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader521_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader521_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(US_FrontLoader521_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			break;
			
		case 524:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader524_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader524_CycleOption_Course);
			
			String[] US_FrontLoader524_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader524_CycleOption_temp);
			
			// Product 524 reuses the 517 spin and cycle count arrays, so those entries must also
			// match the raw values 524 sends.
			String[] US_FrontLoader524_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_spin);
			
			String[] US_FrontLoader524_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_FrontLoader517_CycleOption_cycle_count);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			
			try{
				
				TxtParValue01.setText(US_FrontLoader524_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader524_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader524_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				// As with 517, the cycle count is read from position 5.
				TxtParValue04.setText(US_FrontLoader524_CycleOption_cyclecount[mDataList.parameters.get(5)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			break;
			
		case 525 : 
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			// Product 525 shows five option rows from the start (rinse sits at position 4, cycle
			// count at 5), so status moves to row 6.
			linPar05.setVisibility(View.VISIBLE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] KR_FrontLoader525_CycleOption_Course = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_Course);
			
			String[] KR_FrontLoader525_CycleOption_WashTemp = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_temp);
			
			String[] KR_FrontLoader525_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_spin);
			
			String[] KR_FrontLoader525_CycleOption_Rinse = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_rinse);
			
			String[] KR_FrontLoader525_CycleOption_cyclecount = getResources().getStringArray(
					R.array.KR_FrontLoader525_CycleOption_cycle_count);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader525_cycle_option_rinse));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName06.setText(getString(R.string.US_frontloader515_cycle_option_Status));
			
			try{
				
				TxtParValue01.setText(KR_FrontLoader525_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(KR_FrontLoader525_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(KR_FrontLoader525_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(KR_FrontLoader525_CycleOption_Rinse[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				TxtParValue05.setText(KR_FrontLoader525_CycleOption_cyclecount[mDataList.parameters.get(5)]);
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			try{
				
				// Status comes from position 10 here. Row 6 closes the list when it is shown;
				// otherwise row 5 does.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(10), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar06.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar06, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue06.setText(getString(i));
			}catch(Exception e){
				TxtParValue06.setText("-");
			}
			
			break;
			
		case 510:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			// setting cycle name
			String[] KR_TopLoader_CycleOption_Course = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_Course);
			String[] KR_TopLoader_CycleOption_WashTemp = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_WashTemp);
			String[] KR_TopLoader_CycleOption_SpinSpeed = getResources().getStringArray(R.array.KR_TopLoader_CycleOption_Spin);
			String[] KR_Appliance_CycleOption_cyclecount = getResources().getStringArray(R.array.KR_Appliance_CycleOption_cyclecount);
			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.kr_frontloader515_cycle_option_Status));
			try{
				TxtParValue01.setText(KR_TopLoader_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(KR_TopLoader_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(KR_TopLoader_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(KR_Appliance_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			break;
			
			
		// Korean Front Loader
		case 515:
		case 520:		
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);

			// setting cycle name
			String[] KR_FrontLoader515_CycleOption_Course = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Course);
			String[] KR_FrontLoader515_CycleOption_WashTemp = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_WashTemp);
			String[] KR_FrontLoader515_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Spin);
			String[] KR_FrontLoader515_CycleOption_cyclecount = getResources()
					.getStringArray(R.array.KR_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.kr_frontloader515_cycle_option_Status));

				
			try{
				
				TxtParValue01.setText(KR_FrontLoader515_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(KR_FrontLoader515_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(KR_FrontLoader515_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			
			try{
				TxtParValue04.setText(KR_FrontLoader515_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			
			try{
				
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}			
		
			break;
			
		case 511:
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			// Row 4 takes the bottom background up front because this block never checks
			// DIAGNOSIS_STATE, so row 5 is not shown here.
			setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
			
			// setting cycle name
			String[] US_FrontLoader511_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_Course);
			String[] US_FrontLoader511_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_WashTemp);
			String[] US_FrontLoader511_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader511_CycleOption_SpinSpeed);
			String[] US_FrontLoader511_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			
			try{
				TxtParValue01.setText(US_FrontLoader511_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader511_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader511_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(US_FrontLoader511_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			// The status value is written regardless of DIAGNOSIS_STATE while row 5 stays GONE. A
			// -1 or a failed lookup shows "-".
			try{
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			// continues into the 514 settings below
			
		case 514:
			// Product 511 also runs this block. It resets visibility and rewrites every name and
			// value row, so 511 finally shows the 514 arrays and follows the 514 status rule.
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] US_FrontLoader514_CycleOption_Course = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_Course);
			String[] US_FrontLoader514_CycleOption_WashTemp = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_WashTemp);
			String[] US_FrontLoader514_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.US_FrontLoader514_CycleOption_Spin);
			String[] Appliance_CycleOption_cyclecount = getResources().getStringArray(
					R.array.US_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.US_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.US_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.US_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.US_frontloader515_cycle_option_cyclecount));
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
				
			try{
				
				TxtParValue01.setText(US_FrontLoader514_CycleOption_Course[mDataList.parameters.get(1)]);
				
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(US_FrontLoader514_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(US_FrontLoader514_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			
			try{
				TxtParValue04.setText(Appliance_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			
			try{
				
				// The same status rule as in the other four-row products applies: row 5 appears
				// only when DIAGNOSIS_STATE is 3 and an id came back.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
			
			break;
			
		default:
			// Unknown product numbers fall back to the 515 arrays and KR labels with four rows.
			// Values that do not fit those arrays show "-".
			linPar01.setVisibility(View.VISIBLE);
			linPar02.setVisibility(View.VISIBLE);
			linPar03.setVisibility(View.VISIBLE);
			linPar04.setVisibility(View.VISIBLE);
			linPar05.setVisibility(View.GONE);
			linPar06.setVisibility(View.GONE);
			linPar07.setVisibility(View.GONE);
			linPar08.setVisibility(View.GONE);
			setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
			
			// setting cycle name
			String[] Default_CycleOption_Course = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Course);
			String[] Default_CycleOption_WashTemp = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_WashTemp);
			String[] Default_CycleOption_SpinSpeed = getResources().getStringArray(
					R.array.KR_FrontLoader515_CycleOption_Spin);
			String[] Default_CycleOption_cyclecount = getResources().getStringArray(
					R.array.KR_Appliance_CycleOption_cyclecount);
			
			txtParName01.setText(getString(R.string.kr_frontloader515_cycle_option_course));
			txtParName02.setText(getString(R.string.kr_frontloader515_cycle_option_washtemp));
			txtParName03.setText(getString(R.string.kr_frontloader515_cycle_option_spinspeed));
			txtParName04.setText(getString(R.string.kr_frontloader515_cycle_option_cyclecount));
			// The status label uses the US string, while the other labels in this block use the kr
			// ones.
			txtParName05.setText(getString(R.string.US_frontloader515_cycle_option_Status));
			
			try{
				TxtParValue01.setText(Default_CycleOption_Course[mDataList.parameters.get(1)]);
			}catch(Exception e){
				TxtParValue01.setText("-");
			}
			try{
				TxtParValue02.setText(Default_CycleOption_WashTemp[mDataList.parameters.get(2)]);
			}catch(Exception e){
				TxtParValue02.setText("-");
			}
			try{
				TxtParValue03.setText(Default_CycleOption_SpinSpeed[mDataList.parameters.get(3)]);
			}catch(Exception e){
				TxtParValue03.setText("-");
			}
			try{
				TxtParValue04.setText(Default_CycleOption_cyclecount[mDataList.parameters.get(4)]);
			}catch(Exception e){
				TxtParValue04.setText("-");
			}
			
			try{
				
				// Default products read status from position 9, as most four-row products do.
				int i = mDataList.getViewCycleOptionStatus(mDataList.parameters.get(9), productNum);
				if((DIAGNOSIS_STATE == 3) && (i != -1)){
					linPar05.setVisibility(View.VISIBLE);
					setPaddingChageBackground(linPar05, R.drawable.remote_option_list_bg_bot);
				}else{
					setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);
				}
				if(i == -1){throw new Exception();}
				TxtParValue05.setText(getString(i));
			}catch(Exception e){
				TxtParValue05.setText("-");
			}
		}
	}
}
