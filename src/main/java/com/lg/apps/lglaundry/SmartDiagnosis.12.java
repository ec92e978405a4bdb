package com.lg.apps.lglaundry;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.Util;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;
import com.lg.apps.lglaundry.zh.nfc.NfcTaggingAct;
import com.lg.apps.lglaundry.zh.nfc.TagOnGuideActivity;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener{

	byte[] rawData;
	DiagResultData mDataList;
	short[] dataBufferOrgin;

	private AlertDialog mAlertDlg;

	ViewGroup mMainView2;

	Handler mHandler;

	boolean mTickThreadRun;
	boolean optCallSvc;
	int[] contentsNumbers;
	int[] parameters;
	String mLogString;
	String mret1;
	private boolean bThreadStop;
	int curOption;


	private class DiagnosisAnlyThread extends Thread{

		@Override
		public void run(){

			// These locals shadow the fields of the same name, so this thread never writes the
			// fields rawData, contentsNumbers or parameters. Only mDataList, mLogString, mret1,
			// optCallSvc and mTickThreadRun carry results out.
			int[] contentsNumbers= new int[10];
			int[] parameters= new int[10];

			int ret1=-2, ret4=-2;
			int rawData[]= new int[60];
			Message msg_busy;

			try{
				// Get raw data by audible
				msg_busy= new Message();
				// Handler codes used by this thread: 5 means capture has started, 3 means a
				// capture or analysis failure, 4 means getRawDataByAudible returned -2, and 2
				// carries the result in arg1 (0 means no error code, -1 means at least one).
				msg_busy.what=5;
				mHandler.sendMessage(msg_busy);

				DebugLog.e("ret1 pre", Integer.toString(curOption));	

				DebugLog.e("curOption", Integer.toString(curOption));	
				ret1 = getRawDataByAudible(dataBufferOrgin, rawData);
				DebugLog.e("curOption", Integer.toString(curOption));	
				DebugLog.e("ret1 post", Integer.toString(curOption));	

				mLogString="";
				mret1=Integer.toString(ret1);

				for(int i=0; i<60;i++)
				{
					// mLogString holds the 60 values as lowercase hex followed by ", ", so 255
					// becomes "ff, ".
					mLogString+=Integer.toString(rawData[i],16)+", ";
					DebugLog.e("rawData["+Integer.toString(i)+"]",Integer.toString(rawData[i]));
				}

				DebugLog.e("ret1", Integer.toString(ret1));

				// getRawDataByAudible reports failure as -1 or -2. Any other value continues to
				// analysis. mTickThreadRun is cleared before each failure message is sent.
				if(ret1 == -1)
				{
					msg_busy= new Message();
					msg_busy.what=3;
					mTickThreadRun = false;
					mHandler.sendMessage(msg_busy);
					return;
				}
				else if(ret1 == -2)
				{
					msg_busy= new Message();
					msg_busy.what=4;
					mTickThreadRun = false;
					mHandler.sendMessage(msg_busy);
					return;
				}

				DebugLog.e("SmartDiagnosis", "Step1 ret "+ret1);				
			}
			catch(Exception e)
			{
				DebugLog.e("SmartDiagnosis", "Error Step1 "+e);
				msg_busy= new Message();
				msg_busy.what=3;
				mTickThreadRun = false;
				mHandler.sendMessage(msg_busy);
				return;
			}
			int arg1_result = -1;
			Message msg = new Message();
			// bThreadStop is read only once, after capture. If it is set, the thread ends without
			// sending any message and without calling SetData, so no result ever reaches the
			// handler.
			if(bThreadStop == false)
			{
				try{				
					// Get result numbers
					DebugLog.e("curOption", Integer.toString(curOption));
					ret4 = getResultNum(rawData, contentsNumbers, parameters);
					DebugLog.e("ret4 ", Integer.toString(ret4));

					if(ret4 == -1)
					{

						msg_busy= new Message();
						msg_busy.what=3;
						mTickThreadRun = false;
						mHandler.sendMessage(msg_busy);
						return;

					}

					// mLogString is rebuilt here so that it reflects rawData as it is after
					// getResultNum.
					mLogString="";
					for(int i =0; i<10;i ++)
					{
						DebugLog.e("contentsNumbers["+Integer.toString(i)+"]",Integer.toString(contentsNumbers[i]));
					}

					for(int i=0; i<60;i++)
					{
						DebugLog.e("rawData["+Integer.toString(i)+"]",Integer.toString(rawData[i], 16));
						mLogString+=Integer.toString(rawData[i],16)+", ";
					}
					DebugLog.e("ret4 post", Integer.toString(curOption));		

					for(int i=0; i<10; i++)
						DebugLog.e("ret4 ", "["+i+"] "+contentsNumbers[i]+" "+parameters[i]);
					// arg1_result is 0 only when all ten contents numbers are 0.
					arg1_result = 0;
					// Check diagnosis at least one error code
					for(int i =0; i<10;i ++){
						if(contentsNumbers[i] != 0){
							arg1_result = -1;

							break;
						}
					}

					if(arg1_result == 0)
					{
						msg = new Message();
						msg.what=2;			
						msg.arg1= 0; //no error exist 
						mHandler.sendMessage(msg);
						mDataList.SetData(contentsNumbers,parameters);
						//No need to save the diagnosis result file
						return;
					}
				}
				catch(Exception e)
				{
					DebugLog.e("SmartDiagnosis", "Error Step4 "+e);
					msg_busy= new Message();
					msg_busy.what=3;
					mTickThreadRun = false;
					mHandler.sendMessage(msg_busy);
					// The arrays still go to mDataList after an exception, possibly only partly
					// filled by getResultNum.
					mDataList.SetData(contentsNumbers,parameters);
					return;
				}

				//Debug File Print				
				try {

					File path = Environment.getExternalStorageDirectory();
					String filePrint= path.getAbsolutePath()+"/DiagnoseResult.txt";
					// FileWriter without the append flag replaces the file on each run. The file
					// is written only when some contents number is non-zero. An IOException is
					// logged and the result is still delivered.
					BufferedWriter bw = new BufferedWriter(new FileWriter(filePrint));

					bw.write("Index\tContentsNumbers\tParameters\n");
					for(int i =0; i<10;i ++)
						bw.write(i+"\t"+contentsNumbers[i]+"\t"+parameters[i]+"\n");

					bw.close();
				}	catch (IOException e1) {
					e1.printStackTrace();
					DebugLog.e("filePrintException", "line : 2052 ") ;
				}

				if(arg1_result == -1){

					// Here at least one entry is non-zero. optCallSvc stays true only when every
					// non-zero entry is 1000. For example, {1000,0,...} keeps optCallSvc true and
					// leaves the 1000 in place, while {1000,37,0,...} clears optCallSvc and
					// becomes {0,37,0,...}. arg1_result is -1 either way.
					optCallSvc = true;	
					// Any contents number other than 0 and 1000 clears optCallSvc
					for(int i =0; i<10;i ++){
						if(contentsNumbers[i] != 0 && contentsNumbers[i] != 1000){
							arg1_result = -1;
							optCallSvc = false;
							break;
						}
					}

					// In that case the 1000 contents numbers are reset to 0
					if(optCallSvc == false){
						for(int i =0; i<10;i ++){
							if(contentsNumbers[i] == 1000)
								contentsNumbers[i] = 0;
						}
					}
					else{
						optCallSvc = true;
					}						
				}
				mDataList.SetData(contentsNumbers,parameters);
				msg = new Message();
				msg.what=2;			
				msg.arg1= arg1_result;  // Diag Fail.
				mHandler.sendMessage(msg);	
				DebugLog.e("SmartDiagnosis", "DiagThread End");			
			}
		}
	}

	public static native int getResultNum(int[] dataSource, int[] contentsNumbers, int[] parameters);

	/**
	 * Only the indices chosen for productnum are written; all other entries of parameters keep
	 * their previous values. An unlisted productnum takes the default case of each switch.
	 */
	public static void getParamaterProduct(byte[] rawData , int productnum, int[] parameters){
		boolean isLegacy = false;
		// A raw frame of exactly 6 or 9 bytes selects the legacy layout, which reads several named
		// fields into indices 1 to 6. Any other length reads only "Status_Info".
		if(rawData.length == 6 || rawData.length == 9){
			isLegacy = true;
		}
		if(isLegacy == false){
			switch(productnum)
			{
			case 3:
			case 515:
			case 520:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;												

			case 508:
			case 513:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 509:
			case 518:
				// Products 509, 518, 1033 and 1034 write index 11 and 525 writes index 10, so
				// parameters must hold at least 12 ints for these.
				parameters[11]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 510:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 511:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 514:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 525:
				parameters[10]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 1033:
				parameters[11]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			case 1034:
				parameters[11]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			default:
				parameters[9]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Status_Info");
				break;

			} // end of switch
		}else{
			switch(productnum)
			{
			case 508:
			case 513:
				parameters[1] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Rinse_Temperature");
				parameters[3] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");
				parameters[4] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;

			case 509:
			case 518:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Dryer Level");
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Temp.Control");					
				parameters[6]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");				
				break;

			case 510:
				parameters[1] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Rinse_Temperature");
				parameters[3] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Time");
				parameters[4] = SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;

			case 511:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");				
				break;

			case 514:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");	
				break;

			case 515:
			case 520:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;

			case 517:
			case 524:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[5]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");				
				break;

			case 521:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[5]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");				
				break;

			case 525:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Rinse_Temperature");
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Rinse_counter");
				parameters[5]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;

			case 532:
			case 1032:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Op Wash Temp");					
				break;

			case 1033:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Op Wash Temp");
				break;

			case 1034:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Option Dry Level");
				break;

			default:
				parameters[1]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Course");
				parameters[2]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Wash_Rinse_Temperature");					
				parameters[3]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Spin_Speed");					
				parameters[4]= SDSPlusCoreWM.GetParameterWm(rawData, rawData.length, "Operation_Counter");
				break;
			} // end of switch
		} //end of v2			
	}

	void closeAlertDlg(){
		if(mAlertDlg != null){
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	void ShowAlertDlg(AlertDialog.Builder adb){
		// When a dialog is already held, the call only dismisses it and the builder is not used.
		// Showing the new dialog takes a second call.
		if(mAlertDlg != null){
			closeAlertDlg();
		}else{
			mAlertDlg = adb.create();
			mAlertDlg.setCanceledOnTouchOutside(false);
			mAlertDlg.show();
		}
	}

	// Changes the background while keeping the view's current padding
	public void setPaddingChageBackground(LinearLayout view, int rec) {
		int tempLeft = view.getPaddingLeft();
		int tempRight = view.getPaddingRight();
		int tempTop = view.getPaddingTop();
		int tempBottom = view.getPaddingBottom();
		view.setBackgroundResource(rec);
		view.setPadding(tempLeft, tempTop, tempRight, tempBottom);
	}	


	public native int detectPreamble(short[] sum, int maxPos);

	public native int decodeFrameData();

	public native int extractFrameData();
	
	public native int diagnoseContents(int[] contentNum, int[] para);

	public native int getRawDataByAudible(short[] seldInBuff,int[] resultArray);

	public native int getRawDataByWifi(int[] resultArray);

	public native int detectPreambleWifi(int[] targetData);

	// Popup for diagnosis
	PopupWindow mDiagnosisPopup;
	void showPopupDiagnosis()
	{
		// A new popup is built only when none exists or the current one is hidden, so repeated
		// calls while it is visible do nothing.
		if (mDiagnosisPopup == null || !mDiagnosisPopup.isShowing()) 
		{
			View view = View.inflate(this, R.layout.nfcdiagnosispopup,null);
			mDiagnosisPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

			view.findViewById(R.id.btn_showGuide).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// This button dismisses the popup but keeps the reference, unlike btn_ok,
					// which clears it.
					mDiagnosisPopup.dismiss();
					// The "don't show again" choice is saved only when one of the two buttons is
					// pressed. Toggling the checkbox alone does not persist it.
					NFCeditor.putBoolean("NFCViewStatusDiagnosis", mNFCViewStatusDiagnosis);
					NFCeditor.commit(); 

					final Intent intentNfcDiag = new Intent(getBaseContext(), TagOnGuideActivity.class);
					intentNfcDiag.putExtra("nfc_where_state", 2);
					intentNfcDiag.putExtra("where_tagon_menu", "diagnosis_menu");
					intentNfcDiag.putExtra("Contents", 103);
					// When IntroAct.inteapp is set, the activity is started for a result with
					// request code 1. Otherwise no result comes back.
					if( IntroAct.inteapp )
					{
						startActivityForResult(intentNfcDiag,1);
					}
					else
					{
						startActivity(intentNfcDiag);
					}
				}
			});
			view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mDiagnosisPopup != null) {
						mDiagnosisPopup.dismiss();
						mDiagnosisPopup = null;
					}
					NFCeditor.putBoolean("NFCViewStatusDiagnosis", mNFCViewStatusDiagnosis);
					NFCeditor.commit();

					final Intent intentNfcDiag = new Intent(getBaseContext(), NfcTaggingAct.class);
					intentNfcDiag.putExtra("nfc_where_state", 2);
					intentNfcDiag.putExtra("where_tagon_menu", "diagnosis_menu");
					intentNfcDiag.putExtra("Contents", 103);
					if( IntroAct.inteapp )
					{
						startActivityForResult(intentNfcDiag,1);
					}
					else
					{
						startActivity(intentNfcDiag);
					}
				}
			});

			CheckBox mCountCheck = (CheckBox)view.findViewById(R.id.diagnosisDontshowAgain);
			mCountCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked){
						mNFCViewStatusDiagnosis = true;				
					}else{
						mNFCViewStatusDiagnosis = false;
					}

				}
			});
				
			View mMainView = View.inflate(this, R.layout.nfcmenuactivity, null);
			mDiagnosisPopup.showAtLocation(mMainView, Gravity.CENTER, 0, 0);
		}
	}

	private void setOneBottomBtn(){
		mMainView2.findViewById(R.id.previous).setVisibility(View.GONE);
		mMainView2.findViewById(R.id.next).setBackgroundResource(R.drawable.one_btn_selector);


		//margin change
		LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) mMainView2.findViewById(R.id.next).getLayoutParams();
		// The single remaining button gets a 6dp left margin, and setTwoBottomBtn resets it to 0.
		// The cast requires next to sit in a LinearLayout.
		params.leftMargin= Util.dpToPx(this, 6);
		mMainView2.findViewById(R.id.next).setLayoutParams(params);
	}

	private void setTwoBottomBtn(){
		mMainView2.findViewById(R.id.previous).setVisibility(View.VISIBLE);
		mMainView2.findViewById(R.id.next).setBackgroundResource(R.drawable.btn_2bg_r);

		//margin change		
		LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) mMainView2.findViewById(R.id.next).getLayoutParams();
		params.leftMargin=0;		
		mMainView2.findViewById(R.id.next).setLayoutParams(params);
	}



	boolean mNFCViewStatusDiagnosis;
	private SharedPreferences.Editor NFCeditor;

	/**
	 * Matches product IDs 1 to 14 and 201 to 203. Every other value returns false.
	 */
	boolean isSDSProductPIDv1(int PID){
		boolean ret = false;
		switch(PID){					
		case 1:
		case 2:			
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 201:
		case 202:			
		case 203:
			ret = true;
			break;
		}
		return ret;
	}

	/**
	 * Cases fall through to one shared true branch, so adding an ID only takes a new case label.
	 */
	boolean isSDSProductPIDv2v3(int PID){
		boolean ret = false;
		switch(PID){
		case 508:
		case 509:
		case 510:
		case 511:
		case 513:
		case 514:
		case 515:
		case 517:
		case 518:
		case 521:
		case 525:
		case 1008:	
		case 1009:		
		case 531:	
		case 1013:
		case 1017:

		case 520:
		case 524:
		case 532:
		case 1032:

		case 1033:

		case 1031:
		case 1034:
			ret = true;
			break;
		}

		return ret;

	}
}
