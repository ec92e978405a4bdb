package com.lg.apps.lglaundry;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.TextData;
import com.lg.apps.lglaundry.zh.Util;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles JSON replies for the monitor, product state, monitor stop and diagnosis commands, and
 * fills the symptom views in mMainView4 from the TextData table chosen by curOption.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {

	Handler mHandler;

	DiagResultData mDataList;

	int curOption;
	
	boolean optCallSvc;

	ViewGroup mMainView4;

	private ApplianceSymtomData mAppliance;

	private int mProductNum;

	MonitorResultXmlParser mMonitorXP;
	MonitorResultEntity mMonitorResultEntity;
	String mModelType;
	String mDiagnosisResult;
	int[] mDiagnosisData;

	String mLogString2;
	String mLogString3;
	int[] contentsNumbers;
	int[] parameters;

	private int DIAGNOSIS_STATE;
	

	private class diagResultStrs {
		String txtsymptom;
		String txtDetailSymptom;
		String txtCause;
		String txtSolution;
	}

	/**
	 * Takes a 1-based position. Tables for options 0, 1, 2 and 7 are indexed directly by position,
	 * and an out-of-range position throws. Dishwasher rows are found by logic number in row 0,
	 * with the string id in row 1. An unmatched logic number or any other option returns
	 * "Symptom".
	 */
	String setListText(int idx) {
		int retTxtIdx=0;
		idx--;
		
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		
		String goodMsg = "Symptom";
		
		switch (curOption) {
		case 0:
			goodMsg = getString(TextData.FrontResultArray[0][idx]);
			break;
		case 1:
			goodMsg = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case 2:
			goodMsg = getString(TextData.DryResultArray[0][idx]);
			break;
		case 4:
			// dishwasher results are looked up by their logic number
			idx++;
			for(int i=0; i<TextData.DishwasherResultArray[0].length; i++) {
				if(TextData.DishwasherResultArray[0][i]==idx) {
					retTxtIdx = TextData.DishwasherResultArray[1][i];
					goodMsg = getString(retTxtIdx);
					break;
				}
			}
			break;
		case 7:
			goodMsg = getString(TextData.StylerResultArray[0][idx]);
			
			break;
		}

		return goodMsg;
	}
	
	/**
	 * Same lookup as setListText, but idx is already 0-based, and the dishwasher case searches for
	 * idx + 1.
	 */
	String setTabText(int idx) {
		int retTxtIdx=0;
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		
		String goodMsg = "Symptom";
		
		switch (curOption) {
		case 0:
			goodMsg = getString(TextData.FrontResultArray[0][idx]);
			break;
		case 1:

			goodMsg = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case 2:
			goodMsg = getString(TextData.DryResultArray[0][idx]);
			break;
		case 4:
			idx++;
			for(int i=0; i<TextData.DishwasherResultArray[0].length; i++) {
				if(TextData.DishwasherResultArray[0][i]==idx) {
					retTxtIdx = TextData.DishwasherResultArray[1][i];
					goodMsg = getString(retTxtIdx);
					break;
				}
			}

			break;
		case 7:
			goodMsg = getString(TextData.StylerResultArray[0][idx]);

			break;
		}

		return goodMsg;
	}

	/**
	 * An index of -1 or 1000 from mAppliance uses the ETC layout, which hides the detail rows and
	 * puts the ETC text in txtSolution.
	 */
	public void setSymptomText2(int idx)
	{
		DebugLog.e("SmartDiagnosis", "setSymptomText2(idx) : start");
		DebugLog.e("SmartDiagnosis", "setSymptomText2(idx) idx : "+idx);
		
		
		int index = mAppliance.getIndex(idx);
		
		if(index != -1 && index!=1000) {
			// Restores visibility in case an earlier ETC result hid these rows.
			setView_NORMAL_Mode();
			((TextView)mMainView4.findViewById(R.id.txtSymptom)).setText(this.getResources().getString(R.string.txt_detail_symptom));
			((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(index));
			((TextView)mMainView4.findViewById(R.id.txtDetailSymptom)).setText(mAppliance.getSytomDetail(index));
			((TextView)mMainView4.findViewById(R.id.txtCause)).setText(mAppliance.getSytomCause(index));
			((TextView)mMainView4.findViewById(R.id.txtSolution)).setText(mAppliance.getSytomSoultion(index));
		}
		else {
			setView_ETC_Mode(mAppliance.getEtcString(index));
			((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getEtcTitleString(index));
		}
	}
	
	
	public void setView_NORMAL_Mode() {
		((TextView)mMainView4.findViewById(R.id.txtSymptom)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtDetailSymptom)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtCauseTitle)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtCause)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtSolutionTitle)).setVisibility(View.VISIBLE);
		((TextView)mMainView4.findViewById(R.id.txtSolution)).setVisibility(View.VISIBLE);
	}
	
	/**
	 * txtSolution stays visible to carry the given text. The other detail rows use GONE so they
	 * take no space.
	 */
	public void setView_ETC_Mode(String txSolut) {
		((TextView)mMainView4.findViewById(R.id.txtSymptom)).setVisibility(View.GONE);
		((TextView)mMainView4.findViewById(R.id.txtDetailSymptom)).setVisibility(View.GONE);
		((TextView)mMainView4.findViewById(R.id.txtCauseTitle)).setVisibility(View.GONE);
		((TextView)mMainView4.findViewById(R.id.txtCause)).setVisibility(View.GONE);
		((TextView)mMainView4.findViewById(R.id.txtSolutionTitle)).setVisibility(View.GONE);

		((TextView)mMainView4.findViewById(R.id.txtSolution)).setText(txSolut);

	}
	
	
	/**
	 * Takes a 1-based position. On a failed lookup, message 9 is sent and the method returns
	 * before touching the views, so they keep their previous text.
	 */
	void setSymptomText(int idx) {
		diagResultStrs data = new diagResultStrs();
		
		idx--;
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		switch (curOption) {
		case 0:
			try {
				data.txtDetailSymptom = getString(TextData.FrontResultArray[1][idx]);
				data.txtCause = getString(TextData.FrontResultArray[2][idx]);
				data.txtSolution = getString(TextData.FrontResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;
		case 1:
			try {
				data.txtDetailSymptom = getString(TextData.ToploderResultArray[1][idx]);
				data.txtCause = getString(TextData.ToploderResultArray[2][idx]);
				data.txtSolution = getString(TextData.ToploderResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;

		case 2:
			try {
				data.txtDetailSymptom = getString(TextData.DryResultArray[1][idx]);
				data.txtCause = getString(TextData.DryResultArray[2][idx]);
				data.txtSolution = getString(TextData.DryResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;
		case 4:
			idx++;

			DebugLog.e("idx :", Integer.toString(idx));

			boolean checkResult = false;
			for(int i=0; i<TextData.DishwasherResultArray[0].length; i++) {
				if(TextData.DishwasherResultArray[0][i]==idx) {
					checkResult = true;
					// Dishwasher rows 2, 3 and 4 hold the detail, cause and solution string ids
					// for the matching logic number.
					data.txtDetailSymptom = getString(TextData.DishwasherResultArray[2][i]);
					data.txtCause = getString(TextData.DishwasherResultArray[3][i]);
					data.txtSolution = getString(TextData.DishwasherResultArray[4][i]);
					break;
				}
			}
			if(!checkResult) {
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}
			

			break;
		case 7:
			try {
				data.txtDetailSymptom = getString(TextData.StylerResultArray[1][idx]);
				data.txtCause = getString(TextData.StylerResultArray[2][idx]);
				data.txtSolution = getString(TextData.StylerResultArray[3][idx]);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 9;
				mHandler.sendMessage(msg);
				return;
			}

			break;
		}
		((TextView) mMainView4.findViewById(R.id.txtDetailSymptom))
				.setText(data.txtDetailSymptom);
		((TextView) mMainView4.findViewById(R.id.txtCause))
				.setText(data.txtCause);
		((TextView) mMainView4.findViewById(R.id.txtSolution))
				.setText(data.txtSolution);
	}

	@Override
	public void sendJSONDataToActivityByBroadcast(byte bJSON[]){
		DebugLog.d("SmartDiagnosis", " sendJSONDataToActivityByBroadcast");
		
		if(bJSON != null){
			JSONObject json = null;
			String CmdWId = null;
			String returnCode = null;
            String Data = null;
			
			json =  Util.parseJSON(bJSON);
			if(json != null){
				try {
					CmdWId = json.getJSONObject("Body").getString("CmdWId");
					returnCode = json.getJSONObject("Body").getString("ReturnCode");
					DebugLog.d("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : returnCode="+returnCode);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			switch(getCmdByCommandWorkId(CmdWId)){
			case 4:
				DebugLog.d("SmartDiagnosis","Overriding >> sendJSONDataToActivityByBroadcast : Monitor");
				if("0000".equals(returnCode )){
					try {
						Data = json.getJSONObject("Body").getString("Data");
						mMonitorXP = new MonitorResultXmlParser();
						// The decoded payload has no XML declaration, so one is prepended before
						// parsing. The flag is set only after parsing succeeds.
						String sDataBase64Data = "<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"+Md5Encrypt.base64Decoding(Data);
						mMonitorResultEntity = MonitorResultXmlParser.xmlParsing(sDataBase64Data, mModelType);
						mfReceivResponse = true;

					} catch (JSONException e) {
						e.printStackTrace();
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
				else{
					retCdProcess(returnCode, 4);
				}
				break;
			case 6:
				DebugLog.d("SmartDiagnosis","Overriding >> sendJSONDataToActivityByBroadcast : Product State");
				// Success needs no action. 0005 gets its own message 27, and other codes go to
				// retCdProcess.
				if("0000".equals(returnCode)){
				}
				else if("0005".equals(returnCode)){
					Message msg = new Message();
					msg.what = 27;
					mHandler.sendMessage(msg);
				}
				else{
					retCdProcess(returnCode, 6);
				}
				break;
			case 5:
				DebugLog.d("SmartDiagnosis","Overriding >> sendJSONDataToActivityByBroadcast : Monitor Stop");
				// Any reply to the stop command counts as a response, whatever its return code.
				mfReceivResponse = true;
				break;
			case 3:
				DebugLog.d("SmartDiagnosis", "Overriding >> sendJSONDataToActivityByBroadcast : Wifi Diagnosis");

				if("0000".equals(returnCode)){
					try {
						
						DebugLog.d("DEBUG", " ##### sendJSONDataToActivityByBroadcast::CMD_DIAG - mfReceivResponse = true ");
						// The response flag is raised before decoding, so a malformed payload
						// still counts as answered. A parse error below is only logged and sends
						// no handler message.
						mfReceivResponse = true;
						
						byte[] DiagResult3rowDataByte = new byte[9];
						byte[] DiagResult2rowDataByte = new byte[6];
						byte[] DiagResult1rowDataByte = new byte[60];
						
						Data = json.getJSONObject("Body").getString("Data");
						mDiagnosisResult =Md5Encrypt.base64Decoding(Data);
						
						if (mDiagnosisResult != null) {
							DebugLog.e("Diagnosis Result", mDiagnosisResult);

							// The payload is comma-separated hex: "3C,0A,FF" gives 60, 10 and 255.
							// Any token that is not hex throws and abandons the whole branch.
							String[] tempData = mDiagnosisResult.split(",");
							mDiagnosisData = new int[tempData.length];
							int i,j;
							for (i=0;i<mDiagnosisData.length;i++) {
								mDiagnosisData[i] = Integer.parseInt(tempData[i],16);
								DebugLog.e("mDiagnosisData["+Integer.toString(i)+"]", Integer.toString(mDiagnosisData[i]));
							}
								
							// 66 values: 60-byte first row plus a 6-byte row; 69 values: 60 plus a 9-byte row
							if (mDiagnosisData.length == 66) {
								DIAGNOSIS_STATE = 3;
							}

							else if (mDiagnosisData.length == 69) {
								DIAGNOSIS_STATE = 5;
							}

							else {
								DIAGNOSIS_STATE = 1;
							}
							
							// With 66 values, the six values after the 60-value first row feed
							// ExtractLogics. The first 60 only feed parameter extraction.
							if(mDiagnosisData.length == 66) { 
								
								DIAGNOSIS_STATE = 3;
								i = 0;
								try {
									for(i=0; i<6; i++)  {
										// The cast keeps the low 8 bits, so a value of 255 becomes
										// the byte -1.
										DiagResult2rowDataByte[i] = (byte)(mDiagnosisData[i+60]);
									}
									for(i=0; i<60; i++)  {
										DiagResult1rowDataByte[i] = (byte)mDiagnosisData[i];
									}
								}catch(Exception e) {
									
									for(i=0; i<6; i++)  {
										DiagResult2rowDataByte[i] = 0x00;
									}
								}
								
								int[] param = new int[100];

								// ExtractLogics fills contentsNumbers from the short row and
								// returns the product number that selects the symptom table.
								int product = SDSPlusCoreWM.ExtractLogics(DiagResult2rowDataByte, DiagResult2rowDataByte.length, contentsNumbers);
								
								DebugLog.e("SmartDiagnosis", "productNum : "+product);
								
								mProductNum = product;
								mAppliance = setSymtomToProductType(mProductNum, getBaseContext());
								// Both -1 and 0 are treated as an unknown product here.
								if(mProductNum!=-1 && mProductNum!=0)
								{
									// The short row is read first, then the 60-byte row, into the
									// same param array. If the second call throws, the partly
									// filled param is still passed on.
									getParamaterProduct(DiagResult2rowDataByte, mProductNum, param);
									try {
										getParamaterProduct(DiagResult1rowDataByte, mProductNum, param);
									}
									catch(Exception e) {
										e.printStackTrace();
									}
									
									for(i=0; i<contentsNumbers.length; i++) {
										DebugLog.e("SmartDiagnosis", "Diag!!! Wifi-Diag Logic Num : "+contentsNumbers[i]);
									}
									for(i=0; i<param.length; i++) {
										DebugLog.e("SmartDiagnosis", "Diag!!! Wifi-Diag Param Num : "+param[i]);
									}
									
									int[] changedLogic = changeLogic(contentsNumbers);
									if(changedLogic==null) {
										mHandler.sendEmptyMessage(23);
									}
									else {
										mDataList.SetData(changedLogic, param);
										Message msg = new Message();
										msg.arg1 = -1;
										msg.what = 24;
										mHandler.sendMessage(msg);
									}
								}
								else {
									DebugLog.d("SmartDiagnosis", "ProductNum is -1 in Wi-Fi Diagnosis, This DB has not Product");
									mHandler.sendEmptyMessage(23);
								}
							}
							else if(DIAGNOSIS_STATE == 5) { 

								i = 0;
								try {
									for(i=0; i<9; i++)  {
										DiagResult3rowDataByte[i] = (byte)(mDiagnosisData[i+60]);
									}
									for(i=0; i<60; i++)  {
										DiagResult1rowDataByte[i] = (byte)mDiagnosisData[i];
									}
								}catch(Exception e) {
									
									for(i=0; i<9; i++)  {
										DiagResult3rowDataByte[i] = 0x00;
									}
								}
								
								int[] param = new int[100];

								int product = SDSPlusCoreWM.ExtractLogics(DiagResult3rowDataByte, DiagResult3rowDataByte.length, contentsNumbers);
								DebugLog.e("SmartDiagnosis", "productNum : "+product);
								
								mProductNum = product;
								mAppliance = setSymtomToProductType(mProductNum, getBaseContext());

								// Only -1 is rejected here, so product 0 goes on to parameter
								// extraction.
								if(mProductNum==-1) {
									DebugLog.d("SmartDiagnosis", "ProductNum is -1 in Wi-Fi Diagnosis, This DB has not Product");
									mHandler.sendEmptyMessage(23);
								}
								else
								{
									getParamaterProduct(DiagResult3rowDataByte, mProductNum, param);
									try {
										getParamaterProduct(DiagResult1rowDataByte, mProductNum, param);
									}
									catch(Exception e) {
										e.printStackTrace();
									}
									
									for(i=0; i<contentsNumbers.length; i++) {
										DebugLog.e("SmartDiagnosis", "Diag!!! Wifi-Diag Logic Num : "+contentsNumbers[i]);
									}
									for(i=0; i<param.length; i++) {
										DebugLog.e("SmartDiagnosis", "Diag!!! Wifi-Diag Param Num : "+param[i]);
									}
									
									int[] changedLogic = changeLogic(contentsNumbers);
									if(changedLogic==null) {
										mHandler.sendEmptyMessage(23);
									}
									else {
										mDataList.SetData(changedLogic, param);

										Message msg = new Message();
										msg.arg1 = -1;
										msg.what = 24;
										mHandler.sendMessage(msg);
									}
								}
							}
							else {
								// getResultNum returns the product option or -1. The option
								// becomes curOption, which selects the TextData table in the text
								// setters.
								int ret = getResultNum(mDiagnosisData, contentsNumbers, parameters);
								DebugLog.e("wifi_ret", Integer.toString(ret));

								if (ret == -1) {
									Message msg = new Message();
									msg.what = 23;
									mHandler.sendMessage(msg);
								} else {

									curOption = ret;
									
									mLogString2 = "";
									mLogString3 = "";
									
									for(j=0; j<10; j++) { // limit Logic count
										DebugLog.e("contentsNumbers["+Integer.toString(j)+"]", Integer.toString(contentsNumbers[j]));
										DebugLog.e("parameters["+Integer.toString(j)+"]", Integer.toString(parameters[j]));
										
										// Builds comma lists with a trailing separator, e.g. "5,
										// 0, " for 5 and 0.
										mLogString2 = mLogString2 +Integer.toString(contentsNumbers[j])+", ";
										mLogString3 = mLogString3 +Integer.toString(parameters[j])+", ";
									}
									
									Message msg = new Message();
									// this case is all NO ERROR - call service center
									msg.arg1 = 0;
									// arg1 stays 0 only when each of the first 10 logic numbers is
									// 0 or 1000. These loops read indices 0 to 9, so
									// contentsNumbers and parameters need at least 10 entries.
									for(i=0; i<10; i++) { // limit Logic count
										if(contentsNumbers[i]==0 || contentsNumbers[i]==1000) {
											continue;
										}
										else {
											msg.arg1 = -1;
											break;
										}
										
									}
									
									optCallSvc = false;
									// When only 0 and 1000 are present, a 1000 turns on optCallSvc
									// and the result is still shown as a list (arg1 -1). With no
									// 1000 either, arg1 stays 0.
									if(msg.arg1==0) {
										for(i=0; i<10; i++) { // limit Logic count
											if(contentsNumbers[i]==1000) {
												optCallSvc = true;
												msg.arg1 = -1;
												break;
											}
										}
									}
									else {
										// When a real logic number is present, the first 1000 is
										// cleared to 0 so the call-service entry is left out of
										// the list.
										for(i=0; i<10; i++) { // limit Logic count
											if(contentsNumbers[i]==1000) {
												contentsNumbers[i]=0;
												break;
											}
										}
									} 
									
									DIAGNOSIS_STATE = 1;
									mDataList.SetData(contentsNumbers, parameters);
									
									DebugLog.e("msg.arg1", Integer.toString(msg.arg1));
									msg.what = 24;
									mHandler.sendMessage(msg);
								}
							}

						} else {
							// A null decode result sends message 23, the same as an unknown
							// product.
							Message msg = new Message();
							msg.what = 23;
							mHandler.sendMessage(msg);
						}
						
			
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else{
					// Non-success codes are passed on together with the command id.
					retCdProcess(returnCode, 3);
				}

				break;
			default:
				break;
			}
			
			
		}
		else {
			DebugLog.d("SmartDiagnosis", " sendJSONDataToActivityByBroadcast : bJSON is null");
		}

	}
	
}
