/*
 * Maps an appliance model name to a newly built UISettingBaseClass subclass, constructed with that
 * name and the calling screen. The five overloads differ in the screen type they accept and in
 * which class they build for "FR4349YZ_W_KR". An unmatched or null name yields null, and each
 * result is logged before return, so callers must check for null.
 */
package com.lg.apps.lglaundry.zh;

import com.lg.apps.lglaundry.SmartDiagnosis;

public class CResSettingInstanceFromModelName {

	/**
	 * Log tag passed to DebugLog in every overload.
	 */
	private static String TAG = "CResSettingInstanceFromModelName";

	/**
	 * Overload used from IntroAct.
	 */
	public static UISettingBaseClass getResSettingInstance(String modelName, IntroAct accessInstance)
	{
		UISettingBaseClass uiSettingInstance = null;

		// Here "FR4349YZ_W_KR" builds FR4349MAFZ_W_KR_Class, as in the SmartAccessActivity
		// overload. The other three overloads build FR4349YZ_W_KR_Class for this name.
		if("FR4349YZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349MAFZ_W_KR_Class(modelName, accessInstance);
		if("FR4349MAFZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349MAFZ_W_KR_Class(modelName, accessInstance);
		// The checks are separate ifs rather than else-if, so all eleven always run. Because the
		// literals are distinct, at most one matches; if a literal were duplicated, the later line
		// would win.
		if("T4923V0Z".equals(modelName)) uiSettingInstance 				= new Rocky3_W_KR_Class(modelName, accessInstance);
		if("T1423ADFH_W_US".equals(modelName)) uiSettingInstance	= new T1423ADFH_W_US_Class(modelName, accessInstance);
		if("VICTOR_W_US".equals(modelName)) uiSettingInstance = new VICTOR_W_US_Class(modelName, accessInstance);
		if("F1387FDS_W_US".equals(modelName)) uiSettingInstance = new F1387FDS_W_US_Class(modelName, accessInstance);
		if("VICTOR_D_US".equals(modelName)) uiSettingInstance = new VICTOR_D_US_class(modelName, accessInstance);
		// "RN1346AS_D_US" and "RV1346AS_D_US" both build RV1346AS_D_US_Class, and the 1851 pair
		// likewise shares RV1851AS_D_US_Class.
		if("RN1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);
		if("RN1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);

		//Caution, if the class which have not implemented is come in, null is returned. 
		DebugLog.d(TAG,  "..... [CSetModelNameToResSettingClass : Model Name = " + (uiSettingInstance == null ? null : uiSettingInstance.getModelName())+" .....");
		// Null when no literal matched, including when modelName itself is null, since
		// "literal".equals(null) is false.
		return uiSettingInstance;

	}

	/**
	 * Overload used from SmartAccessActivity, with the same table as the IntroAct overload. A new
	 * model must be added to all five overloads to be found from every screen.
	 */
	public static UISettingBaseClass getResSettingInstance(String modelName, SmartAccessActivity accessInstance)
	{
		UISettingBaseClass uiSettingInstance = null;

		// As in the IntroAct overload, this name maps to FR4349MAFZ_W_KR_Class.
		if("FR4349YZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349MAFZ_W_KR_Class(modelName, accessInstance);
		if("FR4349MAFZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349MAFZ_W_KR_Class(modelName, accessInstance);
		if("T4923V0Z".equals(modelName)) uiSettingInstance 					= new Rocky3_W_KR_Class(modelName, accessInstance);
		if("T1423ADFH_W_US".equals(modelName)) uiSettingInstance = new T1423ADFH_W_US_Class(modelName, accessInstance);
		if("VICTOR_W_US".equals(modelName)) uiSettingInstance = new VICTOR_W_US_Class(modelName, accessInstance);
		if("F1387FDS_W_US".equals(modelName)) uiSettingInstance = new F1387FDS_W_US_Class(modelName, accessInstance);
		if("VICTOR_D_US".equals(modelName)) uiSettingInstance = new VICTOR_D_US_class(modelName, accessInstance);
		if("RN1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);
		if("RN1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);


		//Caution, if the class which have not implemented is come in, null is returned. 
		DebugLog.d(TAG,  "..... [CSetModelNameToResSettingClass : Model Name = " + (uiSettingInstance == null ? null : uiSettingInstance.getModelName())+" .....");
		return uiSettingInstance;

	}

	/**
	 * Overload used from SmartAdaptActivity.
	 */
	public static UISettingBaseClass getResSettingInstance(String modelName, SmartAdaptActivity accessInstance)
	{
		UISettingBaseClass uiSettingInstance = null;

		// From this overload on, "FR4349YZ_W_KR" gets its own FR4349YZ_W_KR_Class rather than the
		// MAFZ class.
		if("FR4349YZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349YZ_W_KR_Class(modelName, accessInstance);
		if("FR4349MAFZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349MAFZ_W_KR_Class(modelName, accessInstance);
		if("T4923V0Z".equals(modelName)) uiSettingInstance 					= new Rocky3_W_KR_Class(modelName, accessInstance);
		if("T1423ADFH_W_US".equals(modelName)) uiSettingInstance = new T1423ADFH_W_US_Class(modelName, accessInstance);
		if("VICTOR_W_US".equals(modelName)) uiSettingInstance = new VICTOR_W_US_Class(modelName, accessInstance);
		if("F1387FDS_W_US".equals(modelName)) uiSettingInstance = new F1387FDS_W_US_Class(modelName, accessInstance);
		if("VICTOR_D_US".equals(modelName)) uiSettingInstance = new VICTOR_D_US_class(modelName, accessInstance);
		if("RN1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);
		if("RN1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);


		//Caution, if the class which have not implemented is come in, null is returned. 
		DebugLog.d(TAG,  "..... [CSetModelNameToResSettingClass : Model Name = " + (uiSettingInstance == null ? null : uiSettingInstance.getModelName())+" .....");
		return uiSettingInstance;

	}

	/**
	 * Overload used from SmartDiagnosis, the one screen type in this file imported from the parent
	 * package.
	 */
	public static UISettingBaseClass getResSettingInstance(String modelName,SmartDiagnosis accessInstance)
	{
		UISettingBaseClass uiSettingInstance = null;

		if("FR4349YZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349YZ_W_KR_Class(modelName, accessInstance); 
		if("FR4349MAFZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349MAFZ_W_KR_Class(modelName, accessInstance);
		if("T4923V0Z".equals(modelName)) uiSettingInstance 					= new Rocky3_W_KR_Class(modelName, accessInstance);
		if("T1423ADFH_W_US".equals(modelName)) uiSettingInstance = new T1423ADFH_W_US_Class(modelName, accessInstance);
		if("VICTOR_W_US".equals(modelName)) uiSettingInstance = new VICTOR_W_US_Class(modelName, accessInstance);
		if("F1387FDS_W_US".equals(modelName)) uiSettingInstance = new F1387FDS_W_US_Class(modelName, accessInstance);
		if("VICTOR_D_US".equals(modelName)) uiSettingInstance = new VICTOR_D_US_class(modelName, accessInstance);
		if("RN1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);
		if("RN1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);


		//Caution, if the class which have not implemented is come in, null is returned. 
		DebugLog.d(TAG,  "..... [CSetModelNameToResSettingClass : Model Name = " + (uiSettingInstance == null ? null : uiSettingInstance.getModelName())+" .....");
		// Null when no model matched.
		return uiSettingInstance;

	}


	/**
	 * Overload used from LoginActivity, with the same table as the SmartAdaptActivity and
	 * SmartDiagnosis overloads.
	 */
	public static UISettingBaseClass getResSettingInstance(String modelName,LoginActivity accessInstance)
	{
		UISettingBaseClass uiSettingInstance = null;

		if("FR4349YZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349YZ_W_KR_Class(modelName, accessInstance);
		if("FR4349MAFZ_W_KR".equals(modelName)) uiSettingInstance = new FR4349MAFZ_W_KR_Class(modelName, accessInstance);
		if("T4923V0Z".equals(modelName)) uiSettingInstance 					= new Rocky3_W_KR_Class(modelName, accessInstance);
		if("T1423ADFH_W_US".equals(modelName)) uiSettingInstance = new T1423ADFH_W_US_Class(modelName, accessInstance);
		if("VICTOR_W_US".equals(modelName)) uiSettingInstance = new VICTOR_W_US_Class(modelName, accessInstance);
		if("F1387FDS_W_US".equals(modelName)) uiSettingInstance = new F1387FDS_W_US_Class(modelName, accessInstance);
		if("VICTOR_D_US".equals(modelName)) uiSettingInstance = new VICTOR_D_US_class(modelName, accessInstance);
		if("RN1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1346AS_D_US".equals(modelName)) uiSettingInstance = new RV1346AS_D_US_Class(modelName, accessInstance);
		if("RV1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);
		if("RN1851AS_D_US".equals(modelName)) uiSettingInstance = new RV1851AS_D_US_Class(modelName, accessInstance);


		//Caution, if the class which have not implemented is come in, null is returned. 
		DebugLog.d(TAG,  "..... [CSetModelNameToResSettingClass : Model Name = " + (uiSettingInstance == null ? null : uiSettingInstance.getModelName())+" .....");
		// Null when no model matched.
		return uiSettingInstance;

	}
}
