/*
 * A single shared instance runs one NFC exchange with an appliance tag. setEnvironment must run
 * first: it takes the tag and its ID from a TECH_DISCOVERED intent, stores them with the request
 * code and context, and passes them to NFCmanager. processSmartNFC then branches on that stored
 * code. A few codes go straight to NFCmanager; the rest must pass the header and model-name
 * checks, pick a model resource mapping, and then pass power and precondition checks before
 * reading or writing. Results and buffers live in static NFCRepository fields, which the getters
 * read back.
 */
package com.lge.nfc.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_Res_Mapping;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;
import com.lge.nfcres.IModelMappingRes;
import com.lge.nfcres.UP_models.resUPMapping;
import com.lge.nfcres.sapience25.ResSapience25Mapping;
import com.lge.nfcres.titan27.resTitan27Mapping;
import com.lge.nfcres.topgun.resTopgunMapping;
import com.lge.nfcres.tt27_nfc.resTT27NFCMapping;
import com.lge.nfcres.ziantwd.ResZiantWDMapping;

import java.util.ArrayList;
import java.util.List;

public class SmartNConnectivity {
	/**
	 * Created eagerly. Every caller shares the tag, request code and mapping held here, so one
	 * setEnvironment call's state stays in effect until the next call replaces it.
	 */
	private static SmartNConnectivity singleton = new SmartNConnectivity();
	private final String TAG = "SmartNConnectivity";
	private NFCmanager nfcManager;
	
	/**
	 * Starts empty, so the first settingModelInfo call remaps unless the repository name also
	 * trims to empty, in which case compareTo returns 0 and no mapping is chosen.
	 */
	private String m_strModelName;
	/**
	 * Stays null until mappingModel finds a match, and processReadPreCondition reads it for
	 * non-post-DD models, so a mapping must exist before that check runs.
	 */
	private IModelMappingRes resModelMap;
	private Tag localTag;
	private byte[] input_picc; 
	private int reqContents;
	/**
	 * True only after a TECH_DISCOVERED intent that carried a non-null tag; every other case
	 * stores false.
	 */
	private boolean m_checkOK;
	private Context m_ctx;
	/**
	 * Overwritten by request 204 and by step 4 of processSmartCoach with nfcManager's result
	 * value.
	 */
	public int currentDownloadCourse;
	private boolean bEnableDetergent;
	/**
	 * Holds the monitoring data from the last successful parse in processReadPreCondition and
	 * keeps it across calls; the 604 branch reads it.
	 */
	private WM_MonitoringData monitoringData;
	private SmartNConnectivity() {
		nfcManager = new NFCmanager();
		m_strModelName = new String();
		localTag = null;
		input_picc = null;
		reqContents = 0;
		m_checkOK = false;
		currentDownloadCourse = 0;
		bEnableDetergent = false;
		monitoringData = null;
	}

	public static SmartNConnectivity getInstance() {
		return singleton;
	}

	/**
	 * Remaps only when the repository's trimmed model name differs from the cached one; after that
	 * it caches the name and stores it under "ModelName" in the private "INTEGREATED_NFC"
	 * preferences.
	 */
	public void settingModelInfo(Context ctx){
		if(m_strModelName.compareTo(NFCRepository.m_modelName.trim()) != 0){
			mappingModel();
			
			m_strModelName = NFCRepository.m_modelName.trim();
			SharedPreferences pref = ctx.getSharedPreferences("INTEGREATED_NFC", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("ModelName", NFCRepository.m_modelName.trim());
			// commit writes synchronously, and its boolean result is ignored.
			editor.commit();
		}
		else{
			DebugLog.i(TAG, "Saved Model Name is Correct");
		}
	}
	
	public boolean setEnvironment(Intent paramIntent, Context ctx, int req_contents){
		if("android.nfc.action.TECH_DISCOVERED".equals(paramIntent.getAction())){
		      // The tag extra decides whether the environment is usable; the action alone is not
		      // enough.
		      localTag = ((Tag)paramIntent.getParcelableExtra("android.nfc.extra.TAG"));
		      if (localTag == null) {
		        m_checkOK = false;
		      }
		    else
		    	m_checkOK = true;
		    }
		else{
			m_checkOK = false;
		}
		
		if(m_checkOK){
			// The ID extra can be null even when the tag is present, and it is handed on as it is.
			input_picc = paramIntent.getByteArrayExtra("android.nfc.extra.ID");
			reqContents = req_contents;
			m_ctx = ctx;
			
			// The 108 config path skips nfcManager because SystemConfigSetting is built later from
			// input_picc and localTag itself.
			if(req_contents != 108)
				nfcManager.setParameter(input_picc, localTag);
		}
		else{
			DebugLog.i(TAG, "m_checkOK is false");
		}
			
		return m_checkOK;
	}
	
	/**
	 * get TagType.<br>
	 * Returns -1 when cannot check TagType.
	 * @param paramIntent input intent
	 * @return int
	 */
	public int getTagType(Intent paramIntent)
	{
		Tag paramTag = (Tag)paramIntent.getParcelableExtra("android.nfc.extra.TAG");
	    // NfcF is tested first, so a tag that offers both technologies returns 8.
	    if (NfcF.get(paramTag) != null)
	    {
	    	return 8;
	    }
	    if (NfcV.get(paramTag) != null)
	    {
	      return 9;
	    }
	    return -1;
	}
	
	public ResultState processSmartNFC(byte[] con_data){
		ResultState eRet = ResultState.FAIL;
		
		// Codes 108, 107, 106 and 502 are handled before the m_checkOK test, so they run even
		// after a failed setEnvironment and use whatever tag, ID and code an earlier call left.
		if(reqContents == 108){
			//set config
			SystemConfigSetting configset = new SystemConfigSetting(con_data, input_picc, localTag);
			eRet = configset.setConfig();
		}
		else if(reqContents == 107){
			eRet = nfcManager.commData_Read(reqContents); //don' need to precondition!!! Important!!!
		}
		else if(reqContents == 106){
			eRet = nfcManager.commData_Write(reqContents, con_data); //don' need to precondition!!! Important!!!
		}
		else if(reqContents == 502){ //don' need to precondition!!! Important!!!
			eRet = nfcManager.commData_Read(reqContents);
		}
		else if(!m_checkOK){
			// Every other code needs a valid environment and returns ENVIORNMENT_FAIL without
			// touching the tag.
			return ResultState.ENVIORNMENT_FAIL;
		}

		else{
			//1. header check
			eRet = nfcManager.check_LGHeader();
			if(eRet != ResultState.OK){
				DebugLog.e(TAG,"SmartN_HeaderCheck : " + eRet.toString());
			}
			else{
				//2. model name check
				eRet = nfcManager.check_ModelName();
				if(eRet != ResultState.OK){
					DebugLog.e(TAG,"SmartN_ModelNameCheck: " + eRet.toString());
				}
				else{
					// Runs only after the model-name check passes, then reads
					// NFCRepository.m_modelName to choose the mapping.
					settingModelInfo(m_ctx);
					// A code not listed below has no case and no default, so it returns the OK
					// from the model-name check without any further exchange.
					switch(reqContents){
					case 500:
						if(!NFCProtocol.isPowerOn(NFCRepository.device_State)){
							eRet = ResultState.POWER_OFF;
						}
						else{
							// Only WIFI_NOTSUPPORT stops the flow; any other capability result is
							// overwritten by the write result.
							eRet = NFCRepository.getNetworkCapa();
							if(eRet == ResultState.WIFI_NOTSUPPORT)
								break;
							
							eRet  = nfcManager.commData_Write(reqContents, con_data); 						
						}
						break;
					case 100:
						eRet = nfcManager.commData_Write(reqContents, con_data);// don' need to precondition!!!, Important!!! 
						break;
					case 601:
					case 606:
						if(!NFCProtocol.isPowerOn(NFCRepository.device_State)){
							eRet = ResultState.POWER_OFF;
						}
						else{
							eRet = nfcManager.wmData_Read(reqContents);
						}
						break;
					case 1: 
						eRet = processSmartCoach();
						break;
					case 103:
						DebugLog.i(TAG, "NFCProtocol.CC_NFC_DIAGNOSIS");
						DebugLog.i(TAG, "eRet = nfcManager.commData_Read(reqContents);");
						eRet = nfcManager.commData_Read(reqContents);
						break;
					// Returns the precondition result as it is, with no write after it.
					case 602:
						if(!NFCProtocol.isPowerOn(NFCRepository.device_State)){
							eRet = ResultState.POWER_OFF;
						}
						else{
							eRet = processReadPreCondition(reqContents, con_data);
						}
						break;
					case 600:
						// The precondition read runs before the power test, so the monitoring read
						// happens even when the device is off. processUxCotrol then runs the
						// precondition a second time.
						eRet = processReadPreCondition(reqContents, con_data);
						if(!NFCProtocol.isPowerOn(NFCRepository.device_State)){
							eRet = ResultState.POWER_OFF;
						}else{
							
							// DEV_RUNNING and PRODUCT_ERROR_STATE pass through and NO_RESPONSE is
							// folded into TAG_LOST. Any other state, including FAIL from a failed
							// read, goes on to processUxCotrol.
							if(eRet == ResultState.DEV_RUNNING ||
									eRet == ResultState.PRODUCT_ERROR_STATE){
								DebugLog.i(TAG, " eRet = ResultState.DEV_RUNNING");
							}
							else if (eRet == ResultState.TAG_LOST || eRet == ResultState.NO_RESPONSE){
								eRet = ResultState.TAG_LOST;
							}
							else if(eRet == ResultState.CHILD_LOCK){
								eRet = ResultState.CHILD_LOCK;
							}
							else if(eRet == ResultState.TUB_CLEAN){
								eRet = ResultState.TUB_CLEAN;
							}
							//OK
							else{
								eRet = processUxCotrol(con_data);
							}
						}
						break;
					case 604:
						DebugLog.i(TAG, "WC_COURSE_DOWNLOAD1 " + eRet);
						if(!NFCProtocol.isPowerOn(NFCRepository.device_State)){
							eRet = ResultState.POWER_OFF;
							DebugLog.i(TAG, "WC_COURSE_DOWNLOAD1 _ power off");
						}
						else{
							DebugLog.i(TAG, "WC_COURSE_DOWNLOAD1 _ power on");
							eRet = processReadPreCondition(reqContents, con_data);
							DebugLog.i(TAG, "eRet = processReadPreCondition(WC_COURSE_DOWNLOAD1, con_data) = " + eRet);
							if(eRet == ResultState.DEV_RUNNING ||
									eRet == ResultState.PRODUCT_ERROR_STATE){
								DebugLog.i(TAG, "WC_COURSE_DOWNLOAD1 _ 1. dev running or error state");
							}
							else if(eRet == ResultState.CHILD_LOCK){
								DebugLog.i(TAG, "WC_COURSE_DOWNLOAD1 _ 2. child lock");
								eRet = ResultState.CHILD_LOCK;
							}
							else if(eRet != ResultState.TAG_LOST && eRet != ResultState.NO_RESPONSE && monitoringData != null && Common.isTubcleanState(monitoringData.getCourse(), NFCRepository.m_modelName.trim())){
								DebugLog.i(TAG, "TL Tub Cleaning");
								eRet = ResultState.TUB_CLEAN;
							}
							else if (eRet == ResultState.TAG_LOST || eRet == ResultState.NO_RESPONSE){
								eRet = ResultState.TAG_LOST;
							}
							//OK
							else{
								DebugLog.i(TAG, "WC_COURSE_DOWNLOAD1 _ 3. Initial State");
								eRet = nfcManager.wmData_Write(reqContents, con_data);
							}
						}
						break;
					case 603:
					case 607:
						if(!NFCProtocol.isPowerOn(NFCRepository.device_State)){
							eRet = ResultState.POWER_OFF;
						}
						else{
							eRet = nfcManager.wmData_Write(reqContents, con_data);
						}
						break;
					case 204:
						DebugLog.i(TAG, "1. processSmartNFC - WC_CURRENT_DOWNLOAD_COURSE_READ");
						// The result value is copied into currentDownloadCourse even when the read
						// does not return OK.
						eRet = nfcManager.wmData_Read(reqContents);
						currentDownloadCourse = nfcManager.getResultData(); //현재 다운로드 한 코스를 받는다.(WM part)
						DebugLog.i(TAG, " getResultData = " + nfcManager.getResultData());
						break;
					}//switch(NFC RequestType)
				}//ModelName CHecK
			}//Header Check
		}//else(Normal case for NFC Communication)
		return eRet;
	}
	
	/**
	 * These getters return the repository's array references, so a caller that changes an array
	 * changes the shared buffer.
	 */
	public byte[] getDetergentGuide(){
		return NFCRepository.detergent_data;
	}
	public boolean getEnableDetergent(){
		return bEnableDetergent;
	}
	public byte[] getMonitoringData(){
		return NFCRepository.mon_data;
	}
	public byte getDrumClearCnt(){
		return NFCRepository.drumClear_data;
	}
	public byte[] getUseHistory(){
		return NFCRepository.useHistory_data;
	}
	public String getModelName(){
		return m_strModelName;
	}
	public byte[] getWrinkleOptionData(){
		return NFCRepository.wrinkleOpt_data;
	}
	public byte[] getDiagData(){
		return NFCRepository.diag_data;
	}
	/**
	 * Null until mappingModel has matched a model.
	 */
	public IModelMappingRes SmartNFC_getResource(){
		return resModelMap;
	}
	public byte[] SmartNFC_Response_rowData(){
		return nfcManager.getResultFormatByte();
	}
	
	/**
	 * Each step adds one boolean to the list, and any false makes the whole result EXCEPTION_FAIL.
	 * When the device is off, steps 0 and 1 add nothing and the POWER_OFF in eRet2 is dropped. For
	 * example, with power off, a history count of 0, a drum count of 5 and the course read OK, the
	 * list is [true, true, true] and the result is OK.
	 */
	private ResultState processSmartCoach(){
		ResultState eRet = ResultState.OK;
		ResultState eRet2 = ResultState.OK;
		List<Boolean> smartcoachRet = new ArrayList<Boolean>();

		/*
		0. Monitoring Data Read
		1. Detergent Guide Data
		2. Usage History
		3. Drum Clear Count
		4. get Current Download Course Data
		*/
		
		//0.		
		if(NFCProtocol.isPowerOn(NFCRepository.device_State)){
			DebugLog.i(TAG, "Device Power On!!!!!");
			eRet2 = nfcManager.wmData_Read(601);
			if(eRet2 == ResultState.OK){
				DebugLog.i(TAG, "processSmartCoach()- 0. monitoring read Success");
				smartcoachRet.add(true);	
			}
			else{
				DebugLog.i(TAG, "processSmartCoach()- 0. monitoring read Fail");
				smartcoachRet.add(false);
			}
			
		
			
			//1.
			eRet2 = nfcManager.wmData_Read(605);
			if(eRet2 == ResultState.OK){
				DebugLog.i(TAG, "processSmartCoach()- 1. detergent guide read Success");
				bEnableDetergent = true;
				smartcoachRet.add(true);	
			}
			else{
				DebugLog.i(TAG, "processSmartCoach()- 1. detergent guide read Fail");
				bEnableDetergent = false;
				smartcoachRet.add(false);
			}
		}
		else{
			DebugLog.i(TAG, "Device Power Off!!!!!");
			bEnableDetergent = false;
			eRet2 = ResultState.POWER_OFF;
		}
		
		//2.
		if(NFCRepository.used_history_cnt != 0){
			eRet = nfcManager.wmData_Read(202);
			if(eRet == ResultState.OK){
				DebugLog.i(TAG, "processSmartCoach()- 2. History_data_Sucess");
				smartcoachRet.add(true);	
			}
			else{
				DebugLog.i(TAG, "processSmartCoach()- 2. History_data_Fail");
				// A failed history read clears the stored history, so getUseHistory returns null
				// afterwards.
				NFCRepository.setUseHistoryData(null);
				smartcoachRet.add(false);
			}
		}
		else{
			smartcoachRet.add(true);
		}
		
		//3.
		DebugLog.i(TAG, "drumClear_data = " + NFCRepository.drumClear_data);
		// No read happens here; the step checks the value already in the repository.
		// drumClear_data is a signed byte, so stored values with the high bit set count as
		// failure.
		if( NFCRepository.drumClear_data < 0){
			DebugLog.i(TAG, "processSmartCoach()- 3. drumClear_data Fail");
			smartcoachRet.add(false);
		}
		else{
			DebugLog.i(TAG, "processSmartCoach()- 3. drumClear_data Success");
			smartcoachRet.add(true);
		}
		
		//4.
		DebugLog.i(TAG, "Read Current DownloadCourse");
		// Runs whether or not the device is on.
		eRet = nfcManager.wmData_Read(204);
		if(eRet == ResultState.OK){
			smartcoachRet.add(true);
			currentDownloadCourse = nfcManager.getResultData(); //현재 다운로드 한 코스를 받는다.(WM part)
			DebugLog.i(TAG, " Current DownloadCourse = " + nfcManager.getResultData());
		}
		else{
			DebugLog.i(TAG, " Current DownloadCourse FAIL!!");
			smartcoachRet.add(false);
		}
		
		if(smartcoachRet.contains(false))
			eRet = ResultState.EXCEPTION_FAIL;
		else
			eRet = ResultState.OK;		
		
		return eRet;
	}
	/**
	 * Runs the precondition again and writes only on OK. CHILD_LOCK and every other state are
	 * returned unchanged.
	 */
	private ResultState processUxCotrol(byte[] data){
		//conditional 결과를 검사한다.
		ResultState eRet = ResultState.OK;		
		eRet = processReadPreCondition(reqContents, data);
		if(eRet == ResultState.OK){
			DebugLog.e(TAG,"processReadPreCondition - eRet = " + eRet);
			// Indexes data[0], so the UX control data must hold at least one byte.
			DebugLog.e(TAG,"Final UXControlCourseIndex : " + data[0]);
			eRet = nfcManager.wmData_Write(reqContents, data);
		}
		else if(eRet == ResultState.CHILD_LOCK){
			
		}
		
		return eRet;
	}
	
    /**
    * precondition check based on the monitoring data (course download, UX control).
    * @param Contents request contents
    * @param UxControlData UX control data
    * @return ResultState
    */
	private ResultState processReadPreCondition(int Contents, byte[] UxControlData)
	{
		ResultState eRet;
		// An error state returns at once, without any tag read.
		if (NFCProtocol.isErrorState(NFCRepository.device_State))
		{
			eRet = 	ResultState.PRODUCT_ERROR_STATE;
		}
		else
		{
			eRet = ResultState.FAIL;
				
				DebugLog.i(TAG, " eRet = nfcManager.wmData_Read(NFCProtocol.WC_MONITORING)");
				eRet = nfcManager.wmData_Read(601);
				DebugLog.i(TAG, "processReadPreCondition - nfcManager.wmData_Read(NFCProtocol.WC_MONITORING) = " + eRet);
			
			// If the read reports OK but mon_data is null, eRet stays OK and only the log line is
			// written.
			if ((eRet == ResultState.OK) && (NFCRepository.mon_data != null))
			{
		        byte[] row_monitoringData = NFCRepository.mon_data;
		        
		       
		        // Parses by model and replaces the shared monitoringData that the 604 branch
		        // relies on.
		        monitoringData = Common.getWmMonitoringDataFromModel(NFCRepository.m_modelName.trim(), row_monitoringData);
		        
		        DebugLog.i(TAG, "TUB_CLEAN Course - " + monitoringData.getCourse() + "Modelname = " + NFCRepository.m_modelName);
		        
		        if(monitoringData.getChildLockState()){
		        	DebugLog.i(TAG, "child lock");
		        	eRet = ResultState.CHILD_LOCK;
		        }
		        //check if current status in monitoring is running or not
		        else if((!Common.isPostDDModel(NFCRepository.m_modelName.trim()) && monitoringData.getWMStatus() > resModelMap.getDecisionRunningStateNum())
		        		||((Common.isPostDDModel(NFCRepository.m_modelName.trim())) && (monitoringData.getWMStatus() != 0 && monitoringData.getWMStatus() != 254 && monitoringData.getWMStatus() != 255))){
		        	DebugLog.i(TAG, "dev running");
					eRet = ResultState.DEV_RUNNING;
				}
		        else if(Common.isTubcleanState(monitoringData.getCourse(), NFCRepository.m_modelName.trim())){
					DebugLog.i(TAG, "TL Tub Cleaning");
					eRet = ResultState.TUB_CLEAN;
				}
				else
				{
					DebugLog.i(TAG, "else");
					DebugLog.i(TAG, "Contents = "+ Contents);
					// For request 600 the first byte is read only for logging, yet it still
					// requires non-empty data.
					if(Contents == 600)
					{
						int temp = Helper.ConvertbyteHexaFormatToInt(UxControlData[0]);
						DebugLog.e(TAG, "UXControlCourseIndex : "+ temp);
					}
				}
			}
			else
			{
		        DebugLog.i(TAG, "repository data is null");
			}
		}
		return eRet;
	}
	
	/**
	 * The first matching branch wins, so a model that meets several predicates gets the earliest
	 * mapping. With no match, resModelMap keeps its previous value.
	 */
	private void mappingModel()
	{
		String modelname = NFCRepository.m_modelName.trim();
		if(modelname.equals("F14F1CAYK7_WD_CN"))
			resModelMap = new resTitan27Mapping();
		else if(Common.isUPModel(modelname) || Common.isTitanPostDDModel(modelname) )
			resModelMap = new resUPMapping();
		else if(modelname.equals("T80SS5PPC") || Common.isSapiencePostDDModel(modelname) || Common.isSapienceBestPostDDModel(modelname)){
			resModelMap = new ResSapience25Mapping();
		}
		else if("F14B3PDHK6".equals(modelname))
		{
			resModelMap = new ResZiantWDMapping();
		}
		else if(Common.isPostDDModel(modelname))
		{
			resModelMap = new Ziant_W_Post_DD_Res_Mapping();
		}
		else if(Common.isTopgunPostDDModel(modelname))
		{
			resModelMap = new resTopgunMapping();
		}
		else if (Common.isTT27NFCModel(modelname))
		{
			resModelMap  = new resTT27NFCMapping();
		}
	}


}
