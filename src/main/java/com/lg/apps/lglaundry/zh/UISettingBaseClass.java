/*
 * Holds per-model laundry settings and drives parts of the remote-monitoring screens for a washer
 * or dryer. Setting a model name runs saveModelInfo, which compares the name with fixed model
 * strings and fills in the product type, region, protocol and feature flags that the getters then
 * return. When the object is built with a SmartAccessActivity, it keeps that activity and reads
 * its views, string resources, monitor result and name arrays. From these it fills cached dialog
 * texts and nine modifier label/value sets, which callers read back through getters after calling
 * setmMonitorResultEntityUpdate. The InterVoiceCmd methods here return zero, false or null as
 * defaults.
 */
package com.lg.apps.lglaundry.zh;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

/**
 * Every field starts at Java's default value (0, false or null) until saveModelInfo or one of the
 * setters assigns it. Only the SmartAccessActivity constructor creates the modifier sets and
 * stores the activity.
 */
public class UISettingBaseClass implements InterVoiceCmd {

	/**
	 * Region codes compared against m_iRegion, for example in SwitchView_Page5_Main5framewrinkle.
	 */
	public static final int REGION_USA = 1;
	public static final int REGION_KOREA = 2;

	/**
	 * Protocol codes stored in m_iProtocolType. The constants are spaced apart from the region and
	 * product codes, so the three groups never share a value.
	 */
	public static final int PROTOCOL_TYPE_TCP = 100;
	public static final int PROTOCOL_TYPE_OPENAPI = 101;

	/**
	 * Product codes stored in m_iProductType. setHandlerFinishMonitor branches on the washer
	 * value.
	 */
	public static final int PRODUCT_TYPE_WASHER = 201;
	public static final int PRODUCT_TYPE_DRYER = 202;	

	protected String m_strModelName;
	protected int m_iProductType;
	protected int m_iRegion;
	protected int m_iProtocolType;
	/**
	 * Feature flags set per model by saveModelInfo. m_UXcontrolPossible also selects which
	 * power-on and power-off texts are returned.
	 */
	protected boolean m_WifiDiagnosisPossible;
	protected boolean m_WrinklePossible;
	protected boolean m_pushisPossible;
	protected boolean m_UXcontrolPossible;
	/**
	 * Cached dialog strings filled from the activity's resources by the matching set methods. They
	 * stay null until those setters run.
	 */
	protected String m_strDlgMsgMain4TurnOff;
	protected String m_strDlgMsgMain5MonitorTurnOff;
	protected String m_strDlgTitleMain59WrinkleCare;
	protected String m_strDlgMsgMain59WrinkleCare;
	protected String m_strDlgMsgMain59WrinkleCareOff;
	protected int m_iPwrOffMain8ImgOffSuccessResID;
	protected int m_iPowerOffStateViewMain3BtnLaundryResID;
	/**
	 * m_iErrorCode is not assigned by any method in this class.
	 */
	protected int m_iErrorCode;
	protected int m_iMonitorPageSwitchMain4ImgOnResID;
	
	protected String m_strCourseName;
	protected String m_strWasherStateUpdateMain5Check14Text;
	protected String m_strWasherStateUpdateMain5Check9Text;
	protected String m_strRegionName;
	protected String m_strPowerOffTitle;
	protected String m_strDryerStateUpdateMain5Check4Text;
	protected int m_iSwitchView_Page0_Main0ImgWasherResID;
	/**
	 * String resource ID of the default download course. Every branch in saveModelInfo assigns the
	 * same ID.
	 */
	protected int m_DefaultDownloadCourse;
	/**
	 * Two minute counts produced by WasherReservationUsState_CalcTime: the reservation delay
	 * alone, and the delay plus the full course time.
	 */
	public class CReservationTime{
		public int m_iReservationTime = 0;
		public int m_iNewReservationTime = 0;
	}
	protected boolean m_useAPIDownloadedCourse; // 다운로드 코스를 API로부터 가져와야 할 경우 사용, 그렇지 않으면 UI Setting에 있는 목록을 사용한다.	
	/**
	 * Label/value/visibility sets for the monitor and reservation views. They stay null unless the
	 * SmartAccessActivity constructor creates them, so every set_main5and9_* method and
	 * setModifierWhanComplete needs that constructor.
	 */
	protected CModifierAndDataSet m_Modifier1_soillevel;
	protected CModifierAndDataSet m_Modifier2_temp;
	protected CModifierAndDataSet m_Modifier3_spin;
	protected CModifierAndDataSet m_Modifier4_rinse;
	protected CModifierAndDataSet m_Modifier5_drylevel;
	protected CModifierAndDataSet m_Modifier6_signal;
	protected CModifierAndDataSet m_Modifier7_waterlevel;
	protected CModifierAndDataSet m_Modifier8_waterflow;
	protected CModifierAndDataSet m_Modifier9_soak;
	
	/**
	 * Flags that are only ever set to true here, by the
	 * setWasherStartMonitoring/setDryerStartMonitoring setters.
	 */
	protected boolean m_DryerStateVal5;
	protected boolean m_DryerStateVal15;
	protected boolean m_WasherStateVal13;
	protected int m_iretCdProcessMsgWhat;
	
	/**
	 * Colors parsed with Color.parseColor. The dim value has eight hex digits, so its first byte
	 * is alpha and dimmed text is drawn partly transparent.
	 */
	protected String NORMAL_TEXT_COLOR = "#333333";
	protected String DIM_TEXT_COLOR = "#80C0C0C0";

	final String TAG = "UISettingBaseClass";

	/**
	 * Recomputes all model-derived fields at once, so changing the model name never leaves the old
	 * model's flags behind, except for fields a matching branch does not assign.
	 */
	public void setModelName(String str_model_name){
		this.m_strModelName = str_model_name;
		saveModelInfo();
	}

	/**
	 * Each block is a separate if, but the model strings are all different, so at most one block
	 * runs. For an unknown name nothing is assigned and the previous values stay, which are Java
	 * defaults on a fresh object. The US washer block does not assign m_iProtocolType. The Korean
	 * model strings end in _KR, except T4923V0Z, which is matched as-is.
	 */
	protected void saveModelInfo(){
		if(	    "T1423ADFH_W_US".equals(m_strModelName) ||
				"VICTOR_W_US".equals(m_strModelName) ||
				"F1387FDS_W_US".equals(m_strModelName)) {
			m_iProductType = PRODUCT_TYPE_WASHER;
			m_iRegion = REGION_USA;
			m_WifiDiagnosisPossible = true; 
			m_pushisPossible = true;		
			m_UXcontrolPossible = false;		
			m_WrinklePossible = true;
			m_DefaultDownloadCourse = R.string.nfc_course05_1_title;
			m_useAPIDownloadedCourse = false;
			max_downloaded_course = 0;
		}
		if(	    "FR4349YZ_W_KR".equals(m_strModelName) ) {
			m_iProductType = PRODUCT_TYPE_WASHER;
			m_iRegion = REGION_KOREA; 
			m_iProtocolType = PROTOCOL_TYPE_TCP;
			m_WifiDiagnosisPossible = false; 
			m_pushisPossible = false;		
			m_UXcontrolPossible = false;		
			m_WrinklePossible = true;		
			m_DefaultDownloadCourse = R.string.nfc_course05_1_title;
			m_useAPIDownloadedCourse = false;
			max_downloaded_course = 0;
		}
		if(	    "FR4349MAFZ_W_KR".equals(m_strModelName) ) {
			m_iProductType = PRODUCT_TYPE_WASHER;
			m_iRegion = REGION_KOREA; 
			m_iProtocolType = PROTOCOL_TYPE_TCP;
			m_WifiDiagnosisPossible = true; 
			m_pushisPossible = true;		
			m_UXcontrolPossible = true;
			m_WrinklePossible = true;	
			m_DefaultDownloadCourse = R.string.nfc_course05_1_title;
			m_useAPIDownloadedCourse = false;
			max_downloaded_course = 0;
		}		
		// This model uses API-downloaded courses and allows up to three; every other branch sets
		// zero and uses the local list.
		if(	    "T4923V0Z".equals(m_strModelName) ) {
			m_iProductType = PRODUCT_TYPE_WASHER;
			m_iRegion = REGION_KOREA; 
			m_iProtocolType = PROTOCOL_TYPE_TCP;
			m_WifiDiagnosisPossible = true; 
			m_pushisPossible = true;		
			m_UXcontrolPossible = true;
			m_WrinklePossible = false;
			m_DefaultDownloadCourse = R.string.nfc_course05_1_title;
			m_useAPIDownloadedCourse = true;
			max_downloaded_course = 3;
		}				
		if(	   "VICTOR_D_US".equals(m_strModelName) ||
				  "RN1346AS_D_US".equals(m_strModelName) ||
				  "RV1346AS_D_US".equals(m_strModelName) ||
				  "RV1851AS_D_US".equals(m_strModelName) ||
				  "RN1851AS_D_US".equals(m_strModelName) ||
				  "RV1851AQ_D_US".equals(m_strModelName) ||
				  "RV1349AQ_D_US".equals(m_strModelName)) {
			m_iProductType = PRODUCT_TYPE_DRYER;
			m_iRegion = REGION_USA; 
			m_iProtocolType = PROTOCOL_TYPE_TCP;
			m_WifiDiagnosisPossible = true; 
			m_pushisPossible = true;		
			m_UXcontrolPossible = false;
			m_WrinklePossible = true;
			m_DefaultDownloadCourse = R.string.nfc_course05_1_title;
			m_useAPIDownloadedCourse = false;
			max_downloaded_course = 0;

		}	
	}
	/**
	 * Java runs this initializer before any constructor body, so a constructor's saveModelInfo
	 * call overwrites the 0 rather than being overwritten by it.
	 */
	protected int max_downloaded_course = 0;
	/**
	 * Returns the same field as getMaxDownloadedCourse.
	 */
	public int getMaxDownloadCourse(){
		return max_downloaded_course;
	}
	protected int getRegion(){
		return m_iRegion;
	}
	protected int getProtocolType(){
		return m_iProtocolType;
	}
	protected void setProtocolType(int protocol_type){
		this.m_iProtocolType = protocol_type;
	}
	
	public boolean getWifiDiagnosisPossible(){
		return m_WifiDiagnosisPossible;
	}
	
	protected void setWifiDiagnosisPossible(boolean wifi_diag_type){
		this.m_WifiDiagnosisPossible = wifi_diag_type;
	}
	
	public boolean getPushPossible(){
		return m_pushisPossible;
	}
	protected void setPushPossible(boolean pushisPossible){
		this.m_pushisPossible = pushisPossible;
	}

	public boolean getUXControlPossible(){
		return m_UXcontrolPossible;
	}
	protected void setUXControlPossible(boolean UXcontrolPossible){
		this.m_UXcontrolPossible = UXcontrolPossible;
	}

	public UISettingBaseClass(){
	}

	/**
	 * Activity whose views and resources most UI methods read. Those methods throw
	 * NullPointerException while it is null.
	 */
	protected SmartAccessActivity m_AccessInstance = null;

	/**
	 * Runs only from the SmartAccessActivity constructor, after saveModelInfo. The resource
	 * setters need m_AccessInstance, and the two visibility calls need mMainView5 and mMainView9
	 * to already exist on the activity. Unlike setmMonitorResultEntityUpdate, it fills the
	 * wrinkle-off dialog text but not the soak or rinse texts or the modifiers.
	 */
	protected void initialzingMember() {

		setDlgMsgMain4TurnOffString();
		setDlgMsgMain5MonitorTurnOffString();
		setDlgTitleMain59WrinkleCare();
		setDlgMsgMain59WrinkleCare();
		setDlgMsgMain59WrinkleCareOff();
		setHandlerPwrOffSuccessMain8ImgOffResID();
		setPowerOffStateViewMain3BtnLaundryResID();
		setMonitorPageSwitchMain4ImgOnResID();
		setDryerStateUpdateMain5Check4Text();

		setWasherStartMonitoring_WasherStateVal13();
		setDryerStartMonitoring_DryerStateVal5();
		setDryerStartMonitoring_DryerStateVal15();
		setSwitchView_Page0_Main0ImgWasherResID();

		Dryer_Frame_WrinkleCare_Visiable(true);
		WasherReservation_Frame_WrinkleCare_Visiable(true);

		m_strPowerOffTitle = "";
	}

	/**
	 * Full constructor: creates the nine modifier sets before initialzingMember, because later
	 * updates write into them in place. It then derives the model flags and loads the UI texts.
	 */
	public UISettingBaseClass(String model_name, SmartAccessActivity instance) {
		m_strModelName = model_name;
		m_AccessInstance = instance;

		m_Modifier1_soillevel = new CModifierAndDataSet();
		m_Modifier2_temp = new CModifierAndDataSet();
		m_Modifier3_spin= new CModifierAndDataSet();
		m_Modifier4_rinse= new CModifierAndDataSet();
		m_Modifier5_drylevel= new CModifierAndDataSet();
		m_Modifier6_signal= new CModifierAndDataSet();
		m_Modifier7_waterlevel= new CModifierAndDataSet();
		m_Modifier8_waterflow= new CModifierAndDataSet();
		m_Modifier9_soak= new CModifierAndDataSet();

		saveModelInfo();

		initialzingMember();
	}

	/**
	 * The light constructors below store neither the activity nor the modifier sets; they only
	 * derive the model flags, so they suit screens that read flags and getters alone.
	 */
	public UISettingBaseClass(String model_name, SmartDiagnosis instance) {
		m_strModelName = model_name;

		setSwitchView_Page0_Main0ImgWasherResID();

		saveModelInfo();
	}

	public UISettingBaseClass(String model_name, IntroAct instance) {
		m_strModelName = model_name;

		saveModelInfo();
	}

	public UISettingBaseClass(String model_name, LoginActivity instance) {
		m_strModelName = model_name;

		saveModelInfo();
	}
	
	public UISettingBaseClass(String model_name, SmartAdaptActivity instance) {
		m_strModelName = model_name;

		setSwitchView_Page0_Main0ImgWasherResID();

		saveModelInfo();
	}

	public String getModelName(){
		return m_strModelName;
	}
	
	public int getProductType(){
		return m_iProductType;
	}

	/**
	 * Sets the activity only once. A later call with a different activity is ignored while one is
	 * already stored.
	 */
	public void setAccessInstance(SmartAccessActivity access)
	{
		if( m_AccessInstance == null ){
			m_AccessInstance = access;
		}
	}


	public void setDlgMsgMain4TurnOffString(){
		// The turn-off dialog texts come from washer string resources; a dryer model gets the same
		// text here.
		m_strDlgMsgMain4TurnOff = m_AccessInstance.getString(R.string.txt_turnoff_washer);
	}

	public String getDlgMsgMain4TurnOffString(){
		return m_strDlgMsgMain4TurnOff;
	}


	public void setDlgMsgMain5MonitorTurnOffString(){
		m_strDlgMsgMain5MonitorTurnOff = m_AccessInstance.getString(R.string.txt_monitor_turnoff_washer);
	}

	public String getDlgMsgMain5MonitorTurnOffString(){
		return m_strDlgMsgMain5MonitorTurnOff;
	}

	public void setDlgTitleMain59WrinkleCare(){
		m_strDlgTitleMain59WrinkleCare = m_AccessInstance.getString(R.string.txt_wrinkle_care);
	}

	public String getDlgTitleMain59WrinkleCare(){
		return m_strDlgTitleMain59WrinkleCare;
	}



	public void setDlgMsgMain59WrinkleCare(){
		m_strDlgMsgMain59WrinkleCare = m_AccessInstance.getString(R.string.txt_wrinkle_question_Dryer);
	}

	public String getDlgMsgMain59WrinkleCare(){
		return m_strDlgMsgMain59WrinkleCare;
	}

	public void setDlgMsgMain59WrinkleCareOff(){
		m_strDlgMsgMain59WrinkleCareOff = m_AccessInstance.getString(R.string.txt_wrinkle_off_question);
	}

	public String getDlgMsgMain59WrinkleCareOff(){
		return m_strDlgMsgMain59WrinkleCareOff;
	}

	/**
	 * The argument is not stored, and getPowerOffTitle returns an empty string, whatever
	 * m_strPowerOffTitle holds.
	 */
	public void setPowerOffTitle(String title){

	}

	public String getPowerOffTitle(){
		return "";
	}

	/**
	 * No-op here, so the matching getter returns 0 unless the field is assigned elsewhere. The
	 * same holds for the other empty set...ResID methods.
	 */
	public void setHandlerPwrOffSuccessMain8ImgOffResID(){
	}

	public int getHandlerPwrOffSuccessMain8ImgOffResID(){
		return m_iPwrOffMain8ImgOffSuccessResID;
	}

	/**
	 * Both branches pass the washer course-name text. Only the course type argument changes:
	 * mWasherCourseType for a washer, and mDryerCourseType for a dryer or for any other product
	 * value, including 0 when no model matched.
	 */
	public void setHandlerFinishMonitor() { 	
		if( m_iProductType == PRODUCT_TYPE_WASHER ) {
			m_AccessInstance.SetCompleteView(	 
					m_AccessInstance.mMainView5,
					m_AccessInstance.mWasherMonitorCouseName.getText().toString(),
					m_AccessInstance.mWasherCourseType);
		} else {
			m_AccessInstance.SetCompleteView(	 
					m_AccessInstance.mMainView5,
					m_AccessInstance.mWasherMonitorCouseName.getText().toString(),
					m_AccessInstance.mDryerCourseType);
		}
	}

	public void setPowerOffStateViewMain3BtnLaundryResID(){
	}

	public int getPowerOffStateViewMain3BtnLaundryResID(){
		return m_iPowerOffStateViewMain3BtnLaundryResID;
	}



	/**
	 * Indexes WasherUSErrorNameArray directly, so Error must be within 0 to length-1 or an
	 * ArrayIndexOutOfBoundsException is thrown. No range check is done here, unlike setErrorText.
	 */
	public String getMsgErrorCode(int Error){		        	
		return m_AccessInstance.WasherUSErrorNameArray[Error];
	}



	public void showRemainTime(int remainTime, int remainTimeHour, int reservationTimeMin, int reservationTimeHour)
	{
		// Converts hours and minutes to total minutes, for example 1 h and 20 min gives 80. The
		// reservation arguments are not used here.
		m_AccessInstance.showRemainTime( remainTimeHour*60 + remainTime);
	}

	public void setMonitorPageSwitchMain4ImgOnResID(){
		// Fixed drawable for every model, unless a subclass overrides this setter.
		m_iMonitorPageSwitchMain4ImgOnResID = R.drawable.ic_smart_access_rocky_washer;		
	}

	public int getMonitorPageSwitchMain4ImgOnResID(){
		return m_iMonitorPageSwitchMain4ImgOnResID;
	}
////////////////////////////////////////////////////////////////////////
	/// 예약 현재 상태!!!! ////////////////////

	public CReservationTime WasherReservationUsState_CalcTime(int reservationTimeMin, int reservationTimeHour, int allTimeMin, int allTimeHour){
		
		// Example: reservation 2 h 30 min and course 1 h 5 min give m_iNewReservationTime 150 and
		// m_iReservationTime 150 + 60 + 5 = 215 minutes.
		CReservationTime rt = new CReservationTime();

		rt.m_iNewReservationTime = reservationTimeHour*60 + reservationTimeMin;
		rt.m_iReservationTime = rt.m_iNewReservationTime +allTimeHour*60+allTimeMin;

		return rt;
	}

	/**
	 * Enables or disables the reserve button and sets its text color to match, normal when enabled
	 * and dim when disabled.
	 */
	public void WasherReservationUsState_WasherReservationBtnEnable(boolean status){
		((Button)m_AccessInstance.mMainView9.findViewById(R.id.btn_reserve)).setEnabled(status);
		
		if( status )
			((Button)m_AccessInstance.mMainView9.findViewById(R.id.btn_reserve)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
		else
			((Button)m_AccessInstance.mMainView9.findViewById(R.id.btn_reserve)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
	}

	public void WasherReservationUsState_Main9BtnReserveVisible(int newReservationTime,int Error){
		// getState must be a decimal integer string or parseInt throws. At state 7 the button is
		// removed from the layout (GONE); for any other state it stays visible but disabled. The
		// two parameters are not read.
		if(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getState()) == 7){
			((Button)m_AccessInstance.mMainView9.findViewById(R.id.btn_reserve)).setVisibility(View.GONE);
		}
		else{
			WasherReservationUsState_WasherReservationBtnEnable(false);
		}
	}
	/**
	 * The wrinkle label color is changed on mMainView5, while the frame, text and button enable
	 * state are changed on mMainView9.
	 */
	public void WasherReservationUsState_Main9framewrinkleVisible(boolean status){

		if( status )
			((TextView)m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
		else
			((TextView)m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));


		((FrameLayout)m_AccessInstance.mMainView9.findViewById(R.id.frame_wrinkle)).setEnabled(status);
		((TextView)m_AccessInstance.mMainView9.findViewById(R.id.txt_wrinkle)).setEnabled(status);
		((TextView)m_AccessInstance.mMainView9.findViewById(R.id.btn_wrinkle)).setEnabled(status);

	}
	
	

	public void change_access_ui() {

	}
	

	/**
	 * Always dims the view-5 label and disables the view-9 frame and text, whatever the error
	 * value.
	 */
	public void WasherReservationUsState_FreshCareMain9framewrinkleVisible(int Error){

		((TextView)m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
		m_AccessInstance.mMainView9.findViewById(R.id.frame_wrinkle).setEnabled(false);
		m_AccessInstance.mMainView9.findViewById(R.id.txt_wrinkle).setEnabled(false);

	}


	/**
	 * Shows and enables the wrinkle frame and text on the monitor view and restores the normal
	 * label color.
	 */
	public void WasherStateUpdate_Main5framewrinkleVisible(){


		((TextView)m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));

		((FrameLayout)m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle)).setVisibility(View.VISIBLE);
		((TextView)m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setVisibility(View.VISIBLE);

		((FrameLayout)m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle)).setEnabled(true);
		((TextView)m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle)).setEnabled(true);
	}

	public void setOptionSoak_Main5And9Check14Text(){
		m_strWasherStateUpdateMain5Check14Text = m_AccessInstance.getString(R.string.txt_soak);
	}

	public String getOptionSoak_Main5And9Check14Text(){
		return m_strWasherStateUpdateMain5Check14Text;
	}

	public void setOptionRinse_Main5And9Check9Text(){
		// Falls back to the bare extra-rinse label when there is no monitor result, or when the
		// rinse value cannot be parsed or indexes outside WasherExtraRinseArray. Both failures are
		// caught by the Exception handler.
		if(m_AccessInstance.mMonitorResultEntity != null){
			
			try{
				// Result example: label, one space, then the array entry at the parsed rinse
				// index.
				m_strWasherStateUpdateMain5Check9Text = 
						m_AccessInstance.getString(R.string.txt_extra_rinse) + " " +
								m_AccessInstance.WasherExtraRinseArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getRinse())];
				
			}
			catch(Exception e){
				m_strWasherStateUpdateMain5Check9Text = m_AccessInstance.getString(R.string.txt_extra_rinse);
			}	
		}
		else {
			///////값을 못읽어냈을때...
			m_strWasherStateUpdateMain5Check9Text = m_AccessInstance.getString(R.string.txt_extra_rinse);
		}
	}

	public String getOptionRinse_Main5And9Check9Text(){
		return m_strWasherStateUpdateMain5Check9Text;
	}


	public void WasherReservationUsState_Main9Check4(){
	}

	public void WasherStartMonitoring_Main5Check4(){

	}

	public void setDryerStateUpdateMain5Check4Text(){
		m_strDryerStateUpdateMain5Check4Text = m_AccessInstance.getString(R.string.txt_damp_dry_beep);
	}

	public String getDryerStateUpdateMain5Check4Text(){
		return m_strDryerStateUpdateMain5Check4Text;
	}

	public void DryerStateUpdate_set_mDryerCourseType(){
		// Resets the dryer course type to 0, which DryerStateUpdate_show_options treats as its
		// option-text case.
		m_AccessInstance.mDryerCourseType = 0;
	}

	/**
	 * txt_nonoption is shown only when the dryer course type is 0, bNoOption is true and
	 * optionWrinkleCake is 0. Every other combination hides it.
	 */
	public void DryerStateUpdate_show_options(boolean bNoOption, int optionWrinkleCake ){
		// 젖은 옷 보관에서 젖은 옷 보관 버튼이 눌려있지 않을 때 Option 문구가 출력되도록.
		if( m_AccessInstance.mDryerCourseType==0 
				&& bNoOption){
			if (optionWrinkleCake==0 ) {
				((TextView)m_AccessInstance.mMainView5.findViewById(R.id.txt_nonoption)).setVisibility(View.VISIBLE);
			}
			else {
				((TextView)m_AccessInstance.mMainView5.findViewById(R.id.txt_nonoption)).setVisibility(View.GONE);
			}
		}
		else {
			((TextView)m_AccessInstance.mMainView5.findViewById(R.id.txt_nonoption)).setVisibility(View.GONE);
		}

	}

	/**
	 * No-op here, so getSwitchView_Page0_Main0ImgWasherResID returns 0 unless the field is
	 * assigned elsewhere.
	 */
	public void setSwitchView_Page0_Main0ImgWasherResID(){
	}

	public int getSwitchView_Page0_Main0ImgWasherResID(){
		return m_iSwitchView_Page0_Main0ImgWasherResID;
	}

	/**
	 * USA models always get the wrinkle controls dimmed and disabled. Korean models get them
	 * dimmed when the course is 13 or 14 or the washer state is 26, 27 or 6, and enabled with
	 * normal color otherwise. Other region values, including 0, leave the views unchanged. The
	 * status argument does not affect the result.
	 */
	public void SwitchView_Page5_Main5framewrinkle(boolean status){

		if(m_iRegion == REGION_USA) {
			((TextView)m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
			m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setEnabled(false);
			m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setEnabled(false);
		}

		if(m_iRegion == REGION_KOREA) {

			// getCourse is parsed on each comparison, and a non-numeric value throws
			// NumberFormatException before the state checks are reached.
			if((Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 13)||
					(Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse()) == 14)||
					(m_AccessInstance.mWasherStateVal == 26)||
					(m_AccessInstance.mWasherStateVal == 27)||
					(m_AccessInstance.mWasherStateVal == 6)){

				((TextView)m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
				m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setEnabled(false);
				m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setEnabled(false);
			}
			else{
				m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setEnabled(true);
				m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setEnabled(true);
				((TextView)m_AccessInstance.mMainView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
			}
		}

	}

	/**
	 * Fills the label from resources and the value from WasherSoilNameArray at the parsed soil
	 * index. A missing monitor result, a bad number or an out-of-range index gives the
	 * soil_level_index_04 text. The set is then marked visible.
	 */
	public void set_main5and9_modifier1_soil_level(){

		m_Modifier1_soillevel.m_strTextModifier = m_AccessInstance.getString(R.string.txt_soillevel);
		if(m_AccessInstance.mMonitorResultEntity != null){
			
			try{
				m_Modifier1_soillevel.m_strTextData = m_AccessInstance.WasherSoilNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSoil())];
			}
			catch(Exception e){
				m_Modifier1_soillevel.m_strTextData = m_AccessInstance.getString(R.string.soil_level_index_04);
			}	
		}		
		else {
			///////값을 못읽어냈을때...
			m_Modifier1_soillevel.m_strTextData = m_AccessInstance.getString(R.string.soil_level_index_04);
		}
		m_Modifier1_soillevel.m_iVisible = View.VISIBLE;
	}

	public CModifierAndDataSet get_main5and9_modifier1_soil_level(){
		return m_Modifier1_soillevel;
	}

	/**
	 * Uses the same label, soil index and fallback as set_main5and9_modifier1_soil_level, writing
	 * into the water-level set.
	 */
	public void set_main5and9_modifier7_water_level(){
		m_Modifier7_waterlevel.m_strTextModifier = m_AccessInstance.getString(R.string.txt_soillevel);
		if(m_AccessInstance.mMonitorResultEntity != null){
			
			try{
				m_Modifier7_waterlevel.m_strTextData = m_AccessInstance.WasherSoilNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSoil())];
			}
			catch(Exception e){
				m_Modifier7_waterlevel.m_strTextData = m_AccessInstance.getString(R.string.soil_level_index_04);
			}	
		}
		else {
			///////값을 못읽어냈을때...
			m_Modifier7_waterlevel.m_strTextData = m_AccessInstance.getString(R.string.soil_level_index_04);
		}
		m_Modifier7_waterlevel.m_iVisible = View.VISIBLE;
	}

	public CModifierAndDataSet get_main5and9_modifier7_water_level(){
		return m_Modifier7_waterlevel;
	}

	/**
	 * Uses the same soil-based label, lookup and fallback as the soil modifier, writing into the
	 * water-flow set.
	 */
	public void set_main5and9_modifier8_water_flow(){
		m_Modifier8_waterflow.m_strTextModifier = m_AccessInstance.getString(R.string.txt_soillevel);
		if(m_AccessInstance.mMonitorResultEntity != null){
			
			try{
				m_Modifier8_waterflow.m_strTextData = m_AccessInstance.WasherSoilNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSoil())];
			}
			catch(Exception e){
				m_Modifier8_waterflow.m_strTextData = m_AccessInstance.getString(R.string.soil_level_index_04);
			}	
		}
		else {
			///////값을 못읽어냈을때...
			m_Modifier8_waterflow.m_strTextData = m_AccessInstance.getString(R.string.soil_level_index_04);
		}
		m_Modifier8_waterflow.m_iVisible = View.VISIBLE;
	}

	public CModifierAndDataSet get_main5and9_modifier8_water_flow(){
		return m_Modifier8_waterflow;
	}

	/**
	 * Uses the same soil-based label, lookup and fallback as the soil modifier, writing into the
	 * soak set.
	 */
	public void set_main5and9_modifier9_soak(){
		m_Modifier9_soak.m_strTextModifier = m_AccessInstance.getString(R.string.txt_soillevel);
		if(m_AccessInstance.mMonitorResultEntity != null){
			
			try{
				m_Modifier9_soak.m_strTextData = m_AccessInstance.WasherSoilNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSoil())];
			}
			catch(Exception e){
				m_Modifier9_soak.m_strTextData = m_AccessInstance.getString(R.string.soil_level_index_04);
			}	
		}
		else {
			///////값을 못읽어냈을때...
			m_Modifier9_soak.m_strTextData = m_AccessInstance.getString(R.string.soil_level_index_04);
		}
		m_Modifier9_soak.m_iVisible = View.VISIBLE;
	}

	public CModifierAndDataSet get_main5and9_modifier9_soak(){
		return m_Modifier9_soak;
	}


	/**
	 * Value comes from WasherTempNameArray at the parsed water-temperature index. If parsing or
	 * the lookup fails, or there is no monitor result, the fixed text "Cold" is used instead of a
	 * resource.
	 */
	public void set_main5and9_modifier2_temp(){
		m_Modifier2_temp.m_strTextModifier = m_AccessInstance.getString(R.string.txt_ustemp);


		if(m_AccessInstance.mMonitorResultEntity != null){


			try{
				m_Modifier2_temp.m_strTextData = m_AccessInstance.WasherTempNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getWTemp())];
			}
			catch(Exception e){
				m_Modifier2_temp.m_strTextData ="Cold";
			}	

		}
		else {
			///////값을 못읽어냈을때...
			m_Modifier2_temp.m_strTextData = "Cold";
		}
		m_Modifier2_temp.m_iVisible = View.VISIBLE;
	}

	public CModifierAndDataSet get_main5and9_modifier2_temp(){
		return m_Modifier2_temp;
	}

	/**
	 * A parse or index failure gives "-", while a missing monitor result gives the
	 * dryer_chime_index_05 string, so the two fallbacks differ.
	 */
	public void set_main5and9_modifier3_spin(){
		m_Modifier3_spin.m_strTextModifier = m_AccessInstance.getString(R.string.txt_spinspeed);
		if(m_AccessInstance.mMonitorResultEntity != null){

			try{
				m_Modifier3_spin.m_strTextData = m_AccessInstance.WasherSpinNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getSpin())];
			}
			catch(Exception e){
				m_Modifier3_spin.m_strTextData = "-";
			}	
		}
		else {
			///////값을 못읽어냈을때...
			m_Modifier3_spin.m_strTextData = m_AccessInstance.getString(R.string.dryer_chime_index_05);
		}
		m_Modifier3_spin.m_iVisible = View.VISIBLE;
	}

	public CModifierAndDataSet get_main5and9_modifier3_spin(){
		return m_Modifier3_spin;
	}

	/**
	 * The rinse, dry-level and signal sets get a fixed placeholder value and are hidden (GONE)
	 * without reading the monitor result.
	 */
	public void set_main5and9_modifier4_rinse(){
		m_Modifier4_rinse.m_strTextModifier = m_AccessInstance.getString(R.string.txt_rinse);
		m_Modifier4_rinse.m_strTextData = m_AccessInstance.getString(R.string.temp_contol_index_06);
		m_Modifier4_rinse.m_iVisible = View.GONE;
	}

	public CModifierAndDataSet get_main5and9_modifier4_rinse(){
		return m_Modifier4_rinse;
	}

	public void set_main5and9_modifier5_drylevel(){
		m_Modifier5_drylevel.m_strTextModifier = m_AccessInstance.getString(R.string.txt_drylevel);
		m_Modifier5_drylevel.m_strTextData = m_AccessInstance.getString(R.string.temp_contol_index_06);
		m_Modifier5_drylevel.m_iVisible = View.GONE;
	}

	public CModifierAndDataSet get_main5and9_modifier5_drylevel(){
		return m_Modifier5_drylevel;
	}


	public void set_main5and9_modifier6_signal(){
		m_Modifier6_signal.m_strTextModifier = m_AccessInstance.getString(R.string.txt_signal);
		m_Modifier6_signal.m_strTextData = m_AccessInstance.getString(R.string.temp_contol_index_06);
		m_Modifier6_signal.m_iVisible = View.GONE;
	}

	public CModifierAndDataSet get_main5and9_modifier6_signal(){
		return m_Modifier6_signal;
	}


	////////////////////////////////////////////////////////////////////////
	public void WasherDryerCourseNameIcon(ViewGroup mainView){
		if(m_AccessInstance.mMonitorResultEntity != null) {
			((TextView)mainView.findViewById(R.id.couse_name)).setText(m_AccessInstance.WasherCouseNameArray[Integer.parseInt(m_AccessInstance.mMonitorResultEntity.getCourse())]);
		}

	}

	
	public void setWasherStartMonitoring_WasherStateVal13(){
		m_WasherStateVal13 = true;
	}
	public boolean getWasherStartMonitoring_WasherStateVal13(){
		return m_WasherStateVal13;
	}
	
	public void setDryerStartMonitoring_DryerStateVal5(){
		m_DryerStateVal5 = true;
	}

	public boolean getDryerStartMonitoring_DryerStateVal5(){
		return m_DryerStateVal5;
	}

	public void setDryerStartMonitoring_DryerStateVal15(){
		m_DryerStateVal15 = true;
	}

	public boolean getDryerStartMonitoring_DryerStateVal15(){
		return m_DryerStateVal15;
	}

	/**
	 * Refresh entry point after a new monitor result. It re-reads the cached texts and rebuilds
	 * all nine modifier sets in place, so getters return updated objects without reallocation. It
	 * needs m_AccessInstance and the modifier sets, which only the SmartAccessActivity constructor
	 * provides. It does not refresh the wrinkle-off dialog text.
	 */
	public void setmMonitorResultEntityUpdate() {

		setDlgMsgMain4TurnOffString();
		setDlgMsgMain5MonitorTurnOffString();
		setDlgTitleMain59WrinkleCare();
		setDlgMsgMain59WrinkleCare();
		setHandlerPwrOffSuccessMain8ImgOffResID();
		setPowerOffStateViewMain3BtnLaundryResID();
		setMonitorPageSwitchMain4ImgOnResID();
		setOptionSoak_Main5And9Check14Text();
		setDryerStateUpdateMain5Check4Text();
		setOptionRinse_Main5And9Check9Text();


		setWasherStartMonitoring_WasherStateVal13();
		setDryerStartMonitoring_DryerStateVal5();
		setDryerStartMonitoring_DryerStateVal15();
		setSwitchView_Page0_Main0ImgWasherResID();

		set_main5and9_modifier1_soil_level();
		set_main5and9_modifier2_temp();
		set_main5and9_modifier3_spin();
		set_main5and9_modifier4_rinse ();
		set_main5and9_modifier5_drylevel ();
		set_main5and9_modifier6_signal ();
		set_main5and9_modifier7_water_level();
		set_main5and9_modifier8_water_flow();
		set_main5and9_modifier9_soak();

		
		setretCdProcessMsgWhat();

		m_strPowerOffTitle = "";

	}

	
	public void setretCdProcessMsgWhat(){
		// Fixed value 18, read back through getretCdProcessMsgWhat.
		m_iretCdProcessMsgWhat = 18;
		
	}
	public int getretCdProcessMsgWhat(){
		return m_iretCdProcessMsgWhat ;
	}
	
	/**
	 * The button background is chosen from two inputs: the activity's mWrinklechk picks the
	 * checked or unchecked images, and status picks normal or dim. The frame is always made
	 * visible, and frame, text and button are enabled to match status.
	 */
	public void DryerState_Frame_wrinkle(final ViewGroup mView5, boolean status) {
		DebugLog.d("USSettingBaseClass" ," ##### DryerState_Frame_wrinkle >> status : " + status);

		if(m_AccessInstance.mWrinklechk)
		{
			if(status){
				mView5.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_on);
				((TextView)mView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
			}
			else {
				mView5.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_on_dim);
				((TextView)mView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
			}
		}
		else
		{
			if(status){
				mView5.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_off);
				((TextView)mView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(NORMAL_TEXT_COLOR));
			}
			else {
				mView5.findViewById(R.id.btn_wrinkle).setBackgroundResource(R.drawable.btn_check_dim);
				((TextView)mView5.findViewById(R.id.wrinkleText)).setTextColor(Color.parseColor(DIM_TEXT_COLOR));
			}
		}

		((FrameLayout)mView5.findViewById(R.id.frame_wrinkle)).setEnabled(status);
		((FrameLayout)mView5.findViewById(R.id.frame_wrinkle)).setVisibility(View.VISIBLE);
		((TextView)mView5.findViewById(R.id.txt_wrinkle)).setEnabled(status);
		((Button)mView5.findViewById(R.id.btn_wrinkle)).setEnabled(status);

	}

	/**
	 * Shows or hides both the wrinkle frame and its text on the monitor view; hiding uses GONE, so
	 * they take no layout space.
	 */
	public void Dryer_Frame_WrinkleCare_Visiable(boolean visible){
		int iMode = View.GONE;

		if( visible )
			iMode = View.VISIBLE;

		m_AccessInstance.mMainView5.findViewById(R.id.frame_wrinkle).setVisibility(iMode);
		m_AccessInstance.mMainView5.findViewById(R.id.txt_wrinkle).setVisibility(iMode);
	}

	/**
	 * Only the frame is toggled on the reservation view; its text view is left as it is.
	 */
	public void WasherReservation_Frame_WrinkleCare_Visiable(boolean visible){
		int iMode = View.GONE;

		if( visible )
			iMode = View.VISIBLE;

		m_AccessInstance.mMainView9.findViewById(R.id.frame_wrinkle).setVisibility(iMode);
	}
	
	/**
	 * Enables the off radio button in the reservation popup; ReservationPopupView must already
	 * exist.
	 */
	public void ReservationPop_DisableCheckboxOff() { 
		((RadioButton)m_AccessInstance.ReservationPopupView.findViewById(R.id.radioOff)).setEnabled(true);
    }
	
	public String MainView5_PauseText() { 
    	return m_AccessInstance.getString(R.string.txt_pause);
		
    }

	/**
	 * InterVoiceCmd defaults: the check methods return 0 and the string-returning ones return
	 * null, so callers get these values unless a subclass overrides them.
	 */
	@Override
	public int CheckPossiblePowerOff() {
		return 0;
	}

	@Override
	public int CheckPossibleWrinkleCare() {
		return 0;
	}

	@Override
	public int CheckPossibleResevation() {
		return 0;
	}

	@Override
	public String getVoiceRemainTime(int remainTime, int remainTimeHour, int reservationTimeMin, int reservationTimeHour)
	{
		return null;
	}
	
	public String getVoiceRemainTimeHourTTS( int remainTime, int remainTimeHour, int reservationTimeMin, int reservationTimeHour )
	{
		return null;
	}
	public String getVoiceRemainTimeMinTTS( int remainTime, int remainTimeHour, int reservationTimeMin, int reservationTimeHour )
	{
		return null;
	}
	
	@Override
	
	public int getStateResourse( int state) {
		return 0;
	}

	@Override
	
	public int getSalutation( int state) {
		return 0;
	}
	
	@Override
	public StringBuffer getPossibleCmdString(CVoiceCmdWord _voiceTempWord, int _yesState,boolean _IsWrinkleCmd,boolean _IsSmartOn){
		return null;
	}
	@Override
	public int getWrinkleCareMonitorResource() {
		return 0;
	}
	
	@Override
	public int getCheckUxStartPossibleState() {
		return 0;
	}
	/**
	 * Overload with a course argument; it also returns 0.
	 */
	public int getCheckUxStartPossibleState(int course) {
		return 0;
	}
	
	
	protected String getStateVar() {
        return "";
    }
	
	public int getIsPauseState() {
		return 0;
	}

	@Override
	public int CheckPossibleMonitor(boolean isSmartOn) {
		return 0;
	}

	
/**
 * Pause-related defaults: no initial pause, pause state -1 and start course not possible.
 */
public boolean getInitPause(){
		return false;
	}
	public int getStateForPause() {
		return -1;
	}
	
	public boolean isPossibleStartCourse() {
		return false;
	}
	
	

	/**
	 * 접근성 제어에서 전원 켜짐 안내 문구 선택.
	 * 제어 가능한 모델이면 Smart Ready 문구를 사용한다.
	 * @return	안내 문구 리소스 ID
	 */
	public int getTextSmartAccessPowerOn() {
		if ( this.m_UXcontrolPossible ){ 
		    return R.string.txt_appliance_is_on_smartready_other;
		}
		else{
		    return R.string.txt_appliance_is_on;
		}
	}
	/**
	 * Mirrors getTextSmartAccessPowerOn: models with UX control get the Smart Ready wording after
	 * power off.
	 */
	public int getTextSmartAccessPowerOff() {
		if ( this.m_UXcontrolPossible ){ 
		    return R.string.common_access_after_power_off_smartready_other;
		}
		else{
		    return R.string.common_access_after_power_off;
		}
	}
	
	/**
	 * If Error is below ErrorName.length, the title and message at that index are shown. Otherwise
	 * the fallback uses title index 0 and message index 15, so ErrorMessage must have at least 16
	 * entries. ErrorMessage is assumed to be at least as long as ErrorName.
	 */
	public void setErrorText(String[] ErrorName,String[] ErrorMessage,View v, int Error){

		if(ErrorName.length > Error){
			((TextView)v.findViewById(R.id.txt_error_title)).setText(ErrorName[Error]);
			((TextView)v.findViewById(R.id.txt_error_mesage)).setText(ErrorMessage[Error]);

		}
		else {
			((TextView)v.findViewById(R.id.txt_error_title)).setText(ErrorName[0]);
			((TextView)v.findViewById(R.id.txt_error_mesage)).setText(ErrorMessage[15]);
		}
	}
	public int getCourseResourse() {
		
		// Returns a fixed course array resource for every model.
		return R.array.washer_monitor_course_kor_voice;
	}
	public boolean getIsWrinkleCareModel() {
		
		return this.m_WrinklePossible;
	}	
	
	
	
	/**
	 * Sets every one of the nine modifier values to "-" through setData; the modifier sets must
	 * already exist.
	 */
	public void setModifierWhanComplete(){	
		
		m_Modifier1_soillevel.setData("-"); 
		m_Modifier2_temp.setData("-"); 
		m_Modifier3_spin.setData("-"); 
		m_Modifier4_rinse.setData("-"); 
		m_Modifier5_drylevel.setData("-"); 
		m_Modifier6_signal.setData("-"); 
		m_Modifier9_soak.setData("-"); 
		m_Modifier7_waterlevel.setData("-"); 
		m_Modifier8_waterflow.setData("-"); 
	}
	
	public int getDefaultDownloadCourse(){
		return m_DefaultDownloadCourse;		
	}
	
	/**
	 * Fixed Smart Ready resources, the same for every model here.
	 */
	public int getSmartReadyStringResIDforAccess(){
		return R.string.txt_smart_ready_other;
	}
	public int getSmartReadyOnStringResIDforVoice(){
		return R.string.common_voice_uxcontrol_smartready_on_other;
	}
	public int getSmartReadyOffStringResIDforVoice(){
		return R.string.common_voice_uxcontrol_smartready_off_other;
	}
	public int getSmartReadyImgInSmartAccessInfoPopup(){
		return R.drawable.popup_smartready_rocky;
	}
	

	public boolean getIsUseAPIDownloadedCourse() {
		return m_useAPIDownloadedCourse;		
	}
	
	/**
	 * Default download-course resources are 0 and isDownloadCourse reports false for every index.
	 */
	public int getDownloadCourseNameArray(){
		return 0;
	}
	public int getDownloadCourseDetailInfoArray(){
		return 0;
	}
	public int getMaxDownloadedCourse(){
		return  max_downloaded_course;
	}
	public boolean isDownloadCourse(int course_index){
		return false;
	}
}
