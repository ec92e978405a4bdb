/*
 * Drives a member sign-up screen: it loads three agreement texts from the member server, validates
 * the email, password, name and phone fields, checks the email for duplicates and submits the join
 * request. onCreate builds the views and listeners, then AsyncProgress fills in the agreement
 * texts and mClauseCode. The email-check and confirm buttons post START to mHandler, which shows a
 * progress dialog and one second later runs the request on a background executor, then reports
 * back on the UI thread. Every request goes through setConnection, which posts a form and parses
 * the XML reply into ReturnData, and JM_ResultCode turns return codes into string resources. The
 * email-check button's selected state is the shared flag saying the current address passed the
 * duplicate check, and static flags carry home-key state between lifecycle callbacks.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.clauseCode;
import com.lge.nfc.baseactivity.NfcActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Extends NfcActivity; network work runs off the UI thread and results come back through
 * runOnUiThread or mHandler.
 */
public class MemberJoinAct extends NfcActivity {
	public static final String LOG_TAG = "MemberJoinAct";
	/**
	 * In milliseconds; setConnection uses it for both the connect timeout and the socket read
	 * timeout, so each phase of a request can wait up to 30 seconds.
	 */
	public static final int LOGIN_TIME = 30000;
	/**
	 * Paths appended to CRegion.getMemberServerURL(true) to form each POST endpoint.
	 */
	public static final String CATEGORY_CHECKDUPLICATEID = "/lgeCerty/dupIdChk.inf";
	public static final String CATEGORY_CHECKDUPLICATEEMAIL = "/lgeCerty/dupEmailChk.inf";
	public static final String CATEGORY_JOINMEMBER = "/lgeCerty/joinMember.inf";
	public static final String CATEGORY_CLAUSEINFO = "/lgeCerty/clauseInfo.inf";
	public static final String CATEGORY_CLAUSEAGREE = "/lgeCerty/clauseAgree.inf";
	/**
	 * Status selectors for JM_ResultCode.getMessage: 0 picks the ID table, 1 the email table, and
	 * any other value, including 9 and RUN_JOIN (2), falls into the general table.
	 */
	public static final int ID_API_RETURN = 0;
	public static final int EMAIL_API_RETURN = 1;
	public static final int ETC_API_RETURN = 9;

	/**
	 * Used both as mHandler message what values and as arg1 flags on a START message, where arg1 1
	 * means an email check and anything else a join.
	 */
	public static final int RUN_JOIN = 2;
	public static final int CEHECK_DUPLICATE_EMAIL = 1;
	public static final int FINSH = 3;
	public static final int START = 4;
		/**
		 * Inclusive length bounds shared by the ID and password checks: 6 to 13 characters pass.
		 */
		private final int EDITTEXT_MIN_LENGTH = 6;
	private final int EDITTEXT_MAX_LENGTH = 13;
	protected Button mConfirm = null;
	protected Button mEmailCheck = null;
    protected Button mBtnTitleHome = null;
	protected Button mCancel = null;
	/**
	 * Indexed by MemberField ordinal and filled in initLayout; each field's tag becomes its key in
	 * the map built for the join request.
	 */
	private EditText[] mEdit = null;
	protected ScrollView mScrollView = null;
	protected ScrollView mScrollView1 = null;
	protected ScrollView mScrollView2 = null;
	private DefaultHttpClient hc = null;
	private ProgressDialog mProgDialog = null;
	private Dialog mDialog = null;
	
	/**
	 * Server return codes and their mapping to string resources. Some code strings repeat with
	 * different meanings (0201, 0202, 0209, 8002), so a code only has meaning together with the
	 * status passed to getMessage.
	 */
	public static class JM_ResultCode {
		public static final String SUCCESS = "0000";
		public static final String ID_SUCCESS = SUCCESS;
		public static final String EMAIL_SUCCESS = SUCCESS;
		// ID 관련
		public static final String NO_PARAM_USERID = "0201";
		public static final String OVERPOSION_ID = "0202";
		public static final String USING_EMAIL_EC = "0209";
		public static final String USE_LOW_CASE_ID = "9023";
		public static final String UNUSE_DATA = "0204"; 	// 사용하면 안되는 사용자 ID
		public static final String NO_PARAM_COUNTRYCODE = "0205";	
		
		// 회원가입 관련
		public static final String NO_USERID = "0101";
		public static final String NO_PASSWORD = "0102";
		public static final String NO_COUNTRYCODE = "0103";
		public static final String NO_EMAIL = "0104";
		public static final String UN_FORMAT_ID_LENGHT_JOIN = "0105";
		public static final String UN_FORMAT_ID_ONLY_LOWER_CASE_JOIN = "0106";
		public static final String UN_FORMAT_PASSWD_LENGHT_JOIN = "0107";
		public static final String UN_FORMAT_PASSWD_FORMAT_JOIN = "0108";
		public static final String ERROR_REGISTER = "0110"; // 등록 에러(기타)
		public static final String UN_FORMAT_HP_JOIN = "0111";
		public static final String OVER_NAME_JOIN = "0112";
		public static final String OVER_EMAIL_JOIN = "0113";
		public static final String UN_FORMAT_EMAIL_JOIN = "0114";
		public static final String NO_RE_EMAIL = "9014";
		public static final String NO_DOMAIN_EC = "9011";
		
		// 중복 검사 관련
		public static final String EXIST_USERID = "0209";
		
		// 조회 관련
		public static final String NO_COUNTRYCODE_EC = "0202"; 	// 0202와 겹치는 문제 입니다.(클라이언트 입장)
		public static final String UN_FORMAT_ID = "9021";
		
		public static final String NOT_EMAIL_CHK = "9013";
		public static final String NO_PASSWORD_RE = "9033"; 	// 비밀번호 미입력
		public static final String ERROR_BY_CALL_LG_ACC = "8002"; 	// lg계정 호출 오류
		public static final String AGREE_TERMS = "9041"; 		// 이용약관 동의
		public static final String AGREE_PRIVACY = "9042"; 		// 개인정보수집동의
		public static final String AGREE_LG_ACCOUNT = "9043"; 		// LG계정동의
		// 가이드 추가
		public static final String NOT_ID_CHK = "9022";
		public static final String UN_FORMAT_PASSWD = "9031";
		public static final String UN_MATCH_PASSWD = "9032";
		public static final String NO_EMAIL_EC = "0201";
		public static final String ERROR_SERVER_N_DATABASE = "8002"; 	// lg계정 호출 오류
		public static final String UN_FORMAT_ID_FORMAT_JOIN = "0106";
		// 중국 추가
		public static final String NO_NAME = "9051";
		public static final String NO_HP = "9052";
		public static final String UN_FORMAT_HP = "9053";
		public static final String OVER_PHONE_NUMBER = "9054";
		public static final String OVER_NAME = "9055";
		public static final String NO_LAST_NAME = "9057";
		public static final String OVER_LAST_NAME = "9056";
		public static final String OVER_EMAIL = "9015";
		public static final String UN_FORMAT_EMAIL = "9012";
		// 비밀번호 포지션 관련
		public static final String OVER_POSITION_PASSWORD	= "9034";		
		
		
		/**
		 * Returns a string resource id for a return code within one status table; in every table
		 * an unknown code falls back to generate_error. Example: getMessage("0202", 0) gives
		 * member_res_info_id, while getMessage("0202", 1) gives no_data.
		 */
		public static int getMessage(String val, int status) {
			int result = R.string.generate_error;

			if (status == ID_API_RETURN) {
				if (NO_PARAM_USERID.equals(val)) {
					result = R.string.empty_id;
				} else if (OVERPOSION_ID.equals(val)) {
					result = R.string.member_res_info_id;
				} else if (UNUSE_DATA.equals(val)) {
					result = R.string.not_use_id;
				} else if (NO_PARAM_COUNTRYCODE.equals(val)) {
					result = R.string.no_data;		
				}else if (EXIST_USERID.equals(val)) {
					result = R.string.not_use_id;
				}else if (JM_ResultCode.ERROR_SERVER_N_DATABASE.equals(val)) {
					result = R.string.db_server_error;
				} else if (SUCCESS.equals(val)) {
					result = R.string.use_id;
				}
			}  else if (status == EMAIL_API_RETURN) {
				if (JM_ResultCode.NO_EMAIL_EC.equals(val)) {
					result = R.string.empty_email;
				} else if (NO_COUNTRYCODE_EC.equals(val)) {
					result = R.string.no_data;
				} else if (USING_EMAIL_EC.equals(val)) { // 중복
					result = R.string.not_use_email;
				} else if (SUCCESS.equals(val)) {
					result = R.string.use_email;
				}

			} else {
				if (SUCCESS.equals(val)) {
					result = R.string.completeauth;
				} else if (JM_ResultCode.NO_USERID.equals(val)) {
					result = R.string.empty_id;
				} else if (JM_ResultCode.NO_PASSWORD.equals(val)) {
					result = R.string.empty_pw;
				} else if (JM_ResultCode.NO_PASSWORD_RE.equals(val)) {
					result = R.string.empty_repw;
				} else if (JM_ResultCode.NO_COUNTRYCODE.equals(val)) {
					result = R.string.no_data;
				} else if (JM_ResultCode.NO_EMAIL.equals(val)) {
					result = R.string.empty_email;
				}else if (JM_ResultCode.ERROR_REGISTER.equals(val)) {
					result = R.string.generate_error;
				}else if (JM_ResultCode.ERROR_SERVER_N_DATABASE.equals(val)) {
					result = R.string.generate_error;	
				}else if (JM_ResultCode.NO_DOMAIN_EC.equals(val)) {
					result = R.string.empty_domain;
				}else if (JM_ResultCode.UN_FORMAT_EMAIL.equals(val) || JM_ResultCode.UN_FORMAT_EMAIL_JOIN.equals(val)) {
					result = R.string.not_use_email_format;
				} else if (JM_ResultCode.NOT_EMAIL_CHK.equals(val)) {
					result = R.string.emailcheck; //이메일 중복확인하세요.
				}else if (JM_ResultCode.UN_FORMAT_ID.equals(val) || JM_ResultCode.UN_FORMAT_ID_LENGHT_JOIN.equals(val)|| JM_ResultCode.UN_FORMAT_ID_ONLY_LOWER_CASE_JOIN.equals(val)){
					result = R.string.not_use_id_format;
				} else if (JM_ResultCode.NOT_ID_CHK.equals(val)) {
					result = R.string.idcheck; //ID 중복 확인하세요.
				}else if (JM_ResultCode.UN_FORMAT_PASSWD.equals(val) || JM_ResultCode.UN_FORMAT_PASSWD_LENGHT_JOIN.equals(val)|| JM_ResultCode.UN_FORMAT_PASSWD_FORMAT_JOIN.equals(val)) {
					result = R.string.not_use_password_format;
				} else if (JM_ResultCode.UN_MATCH_PASSWD.equals(val)) {
					result = R.string.unmatch_pw;
				} else if (JM_ResultCode.AGREE_TERMS.equals(val) ) { 
					result = R.string.agreenterms;
				} else if (JM_ResultCode.AGREE_PRIVACY.equals(val) ) { 
					result = R.string.agreenprivacy;
				} else if (JM_ResultCode.AGREE_LG_ACCOUNT.equals(val) ) { 
					result = R.string.agreelgaccount;
				} else if (JM_ResultCode.NO_NAME.equals(val)) {
					result = R.string.empty_name; //이름은 필수 입력 항목 입니다.
				} else if (JM_ResultCode.NO_HP.equals(val)) {
					result = R.string.empty_hp; //휴대전화 번호는 필수 입력 항목 입니다.
				} else if (JM_ResultCode.UN_FORMAT_HP.equals(val) || JM_ResultCode.UN_FORMAT_HP_JOIN.equals(val)) {
					result = R.string.not_hp_format; //휴대전화 번호 형식이 맞지 않습니다
				} else if (JM_ResultCode.USE_LOW_CASE_ID.equals(val)) {
					result = R.string.lower_case;
				} else if (JM_ResultCode.OVER_POSITION_PASSWORD.equals(val)) {
					result = R.string.member_res_info_pass;
				} else if (JM_ResultCode.OVER_PHONE_NUMBER.equals(val)) {
					result = R.string.common_login_mobile_phone_over;
				} else if (JM_ResultCode.OVER_NAME.equals(val) || JM_ResultCode.OVER_NAME_JOIN.equals(val) ) {
					result = R.string.common_login_username_over;
				} else if (JM_ResultCode.OVER_LAST_NAME.equals(val)) {
					result = R.string.common_login_mobile_phone_over;
				} else if (JM_ResultCode.OVER_EMAIL.equals(val) || JM_ResultCode.OVER_EMAIL_JOIN.equals(val)) {
					result = R.string.not_use_email_format;
				} else if (JM_ResultCode.NO_LAST_NAME.equals(val)) {
					result = R.string.us_memberjoin_no_lastname; 
				} 
			}
			return result;
		}
	}

	protected String mTitleMsg = null;
   private LinearLayout mFirstname = null;
	private EditText mFirstnameEditText =null;
	private CheckBox[] mEmailCb = new CheckBox[2];
	private CheckBox[] mSmsCb = new CheckBox[2]; 

	/**
	 * Ordinals index mEdit and the view-id and tag arrays in initLayout, and the confirm check
	 * loops from _NAME to _HP1, so the order here must stay in step with those arrays.
	 */
	public enum MemberField {
		_EMAIL,
		_DOMAIN,
		_PW, 		//비밀번호
		_RPW, 		//비밀번호 확인
		_NAME,
		_HP1
	}

	/**
	 * Hex colors for the email-check status label: red when unchecked or rejected, green once the
	 * server accepts the address.
	 */
	String color_red = "#e03028";
	String color_green = "#52a018";
	
	/**
	 * initLayout must run before initListener, because the listeners are attached to the views it
	 * looks up; the clause texts then load in the background.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_join);
		
		initLayout();
		initListener();
		
		AsyncProgress Async = new AsyncProgress();
		Async.execute();
	}

	
    /**
     * Comma-joined clause codes of types 01, 02 and 03, set once clause info loads; sent as
     * agreeList with the join request and null until then.
     */
    protected  String mClauseCode = null;
    protected ProgressDialog mProgressBar =null;
    /**
     * Loads the three agreement texts off the UI thread while a wait dialog is shown.
     */
    protected class AsyncProgress extends AsyncTask<Integer, Integer, Void>{
    	ReturnData clauseInfo;
    	protected void onPreExecute(){
			DebugLog.d("MemberJoinAct-AsyncProgress","Execute onPreExecute()");
			// Guarded so that a second run does not stack another dialog over one still showing.
			if(mProgressBar==null){
				mProgressBar = ProgressDialog.show(MemberJoinAct.this, null, getString(R.string.txt_please_wait));
			}	
		}
    	protected Void doInBackground(Integer... params){	    		
    		DebugLog.d("MemberJoinAct-AsyncProgress","Execute doInBackground()");	       		
    		Locale locale = getBaseContext().getResources().getConfiguration().locale;
    		String lancode = locale.getLanguage();
			// Only the region decides the request: region 1 asks for the KR country code with KO
			// language, and every other region for US with EN, whatever the locale language is.
			if (CRegion.getRegion() == 1) {
				if (lancode.equals("ko")) {
					clauseInfo = getClauseInfo(clauseCode.COUNTRY_KR, clauseCode.LAUNAGE_KO, null);		
				}else{
					clauseInfo = getClauseInfo(clauseCode.COUNTRY_KR, clauseCode.LAUNAGE_KO, null);
				}						
								
			} else {
				if (lancode.equals("ko")) {
					clauseInfo = getClauseInfo(clauseCode.COUNTRY_US, clauseCode.LAUNAGE_EN, null);
				}else{
					clauseInfo = getClauseInfo(clauseCode.COUNTRY_US, clauseCode.LAUNAGE_EN, null);	
				}	

			}		

        	return null;
        } 
    	/**
    	 * Runs on the UI thread, so views can be filled here.
    	 */
    	protected void onPostExecute(Void result){
    		DebugLog.d("MemberJoinAct-AsyncProgress","Execute onPostExecute()");
    		if(mProgressBar!=null){
    			// Cleared so that a later run can show a new dialog.
    			mProgressBar.dismiss();
    			mProgressBar=null;
    		} 
    		try {				
    			// Success needs a non-null result whose return code is 0000. Example: clause codes
    			// A, B and C for types 01, 02 and 03 give mClauseCode "A,B,C".
    			if (clauseInfo != null && clauseInfo.getReturnCd().equals("0000")) {
    				((TextView) findViewById(R.id.edit_terms)).setText(clauseInfo.getClauseCode("01").getClauseContents());
    				((TextView) findViewById(R.id.edit_privacy)).setText(clauseInfo.getClauseCode("02").getClauseContents());
    				((TextView) findViewById(R.id.edit_lgaccount)).setText(clauseInfo.getClauseCode("03").getClauseContents());
    				mClauseCode = new StringBuilder(String.valueOf(clauseInfo.getClauseCode("01").getClauseCode())).append(",") //
	    					.append(clauseInfo.getClauseCode("02").getClauseCode()).append(",") //
	    					.append(clauseInfo.getClauseCode("03").getClauseCode()).toString();
    				
    			}else{
    				// Any failure, including no response, offers only a close button that finishes
    				// the activity, so the form is not usable without the clause texts.
    				try {
    					AlertDialog.Builder adb = new AlertDialog.Builder(MemberJoinAct.this);
    					adb.setPositiveButton(getString(R.string.close_txt),
    							new DialogInterface.OnClickListener() {
    								public void onClick(DialogInterface dialog, int which) {
    									finish();
    								}
    							});
    					adb.setTitle(mTitleMsg);
    					adb.setMessage(getString(R.string.txt_network_error));
    					AlertDialog temp = adb.create();
    					temp.setCanceledOnTouchOutside(false);
    					temp.show();
    				}catch (Exception e2) {
    					DebugLog.e("Exception - alert", e2.toString());
    				}
   					
    			}
    		} catch (Exception e1) {
    			e1.printStackTrace();
    		}
    	}
    	protected void onCancelled(){
    		
    		super.onCancelled();
    	}
    }

    /**
     * Does the same load and fill as AsyncProgress, but synchronously on the calling thread and
     * without a wait dialog.
     */
    public void initClauseInfoLayout() {
		ReturnData clauseInfo ;

		Locale locale = getBaseContext().getResources().getConfiguration().locale;
		String lancode = locale.getLanguage();
	
		if (CRegion.getRegion() == 1) {
			if (lancode.equals("ko")) {
				clauseInfo = getClauseInfo(clauseCode.COUNTRY_KR, clauseCode.LAUNAGE_KO, null);		
			}else{
				clauseInfo = getClauseInfo(clauseCode.COUNTRY_KR, clauseCode.LAUNAGE_KO, null);
			}						
			
		} else {
			if (lancode.equals("ko")) {
				clauseInfo = getClauseInfo(clauseCode.COUNTRY_US, clauseCode.LAUNAGE_EN, null);
			}else{
				clauseInfo = getClauseInfo(clauseCode.COUNTRY_US, clauseCode.LAUNAGE_EN, null);	
			}	

		}		

		try {
			if (clauseInfo != null && clauseInfo.getReturnCd().equals("0000")) {
				((TextView) findViewById(R.id.edit_terms)).setText(clauseInfo.getClauseCode("01").getClauseContents());
				((TextView) findViewById(R.id.edit_privacy)).setText(clauseInfo.getClauseCode("02").getClauseContents());
				((TextView) findViewById(R.id.edit_lgaccount)).setText(clauseInfo.getClauseCode("03").getClauseContents());
				mClauseCode = new StringBuilder(String.valueOf(clauseInfo.getClauseCode("01").getClauseCode())).append(",") //
						.append(clauseInfo.getClauseCode("02").getClauseCode()).append(",") //
						.append(clauseInfo.getClauseCode("03").getClauseCode()).toString();
				

			}else{
				try {
					AlertDialog.Builder adb = new AlertDialog.Builder(MemberJoinAct.this);
					adb.setPositiveButton(getString(R.string.close_txt),
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
					adb.setTitle(mTitleMsg);
					adb.setMessage(getString(R.string.txt_network_error));
					AlertDialog temp = adb.create();
					temp.setCanceledOnTouchOutside(false);
					temp.show();
				}catch (Exception e2) {
					DebugLog.e("Exception - alert", e2.toString());
				}

			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	

	}


    private LinearLayout mSmscheckLayout =null;
    private LinearLayout mEmailcheckLayout =null;
    /**
     * Looks up all views, sizes mEdit to the MemberField count and shows the region-specific
     * parts.
     */
    public void initLayout() {
		mScrollView = (ScrollView) findViewById(R.id.service_scroll1);
		mScrollView1 = (ScrollView) findViewById(R.id.service_scroll2);
		mScrollView2 = (ScrollView) findViewById(R.id.service_scroll3);
		mEmailCheck = (Button) findViewById(R.id.btn_guest);
		mConfirm = (Button) findViewById(R.id.btn_ok);
		mCancel = (Button) findViewById(R.id.btn_cancel);
		mEdit = new EditText[MemberField.values().length];
		mTitleMsg = getResources().getString(R.string.txt_noty_title_register);
		mBtnTitleHome = (Button) findViewById(R.id.btnTitleHome);

		mEmailCb[0] = (CheckBox)findViewById(R.id.email_check1);
		mEmailCb[1] = (CheckBox)findViewById(R.id.email_check2);
		mSmsCb[0]= (CheckBox)findViewById(R.id.sms_check1);
		mSmsCb[1]= (CheckBox)findViewById(R.id.sms_check2);
		mEmailcheckLayout =(LinearLayout)findViewById(R.id.email_consent_Layout);
		mSmscheckLayout= (LinearLayout)findViewById(R.id.sms_consent_layout); 
		mFirstname =(LinearLayout) findViewById(R.id.LayoutfirstName);
		mFirstnameEditText = (EditText) findViewById(R.id.edit_3_1);
		// Region 1 shows the email and SMS consent choices and hides the separate first-name row,
		// and other regions do the reverse; JoinMemberProcess reads the matching fields per
		// region.
		if(CRegion.getRegion() == 1)
		{
			mSmscheckLayout.setVisibility(View.VISIBLE);
			mEmailcheckLayout.setVisibility(View.VISIBLE);
			mFirstname.setVisibility(View.GONE);
		}
		else
		{
			
			mSmscheckLayout.setVisibility(View.GONE);
			mEmailcheckLayout.setVisibility(View.GONE);
			mFirstname.setVisibility(View.VISIBLE);
		}
		
		
		TextView tx = (TextView) findViewById(R.id.edit_email_txt);
		// substring(1) drops the first character of the string resource before showing it.
		tx.setText(getString(R.string.lg_email_txt).substring(1));

    	// The tags become map keys in RUN_JOIN, and JoinMemberProcess reads Email, Password and
    	// the rest by these exact strings. Only the first six entries are used, since MemberField
    	// has six values.
    	String[] IDs = { "Email", "Domain", "Password", "RPW", "Name","hp1", "hp2", "hp3" };
    	int[] EditViewID = { R.id.edit_0, R.id.edit_0_1, R.id.edit_1, R.id.edit_2, R.id.edit_3, R.id.edit_4 };
    	MemberField[] es = MemberField.values();
    	for (MemberField ee : es) {
    		DebugLog.d("initLayout()", "ee.ordinal() : " + String.valueOf(ee.ordinal()));
    		mEdit[ee.ordinal()] = (EditText) findViewById(EditViewID[ee.ordinal()]);
    		mEdit[ee.ordinal()].setTag(IDs[ee.ordinal()]);
    	}
		
		
	}
    
	/**
	 * Makes two checkboxes act as an either-or pair: checking one unchecks the other, and
	 * unchecking one checks the other. setChecked only notifies when the state changes, so the
	 * listeners stop after one bounce. Example: checking the second box sets the first to false,
	 * whose listener sets the second to true, which it already is.
	 */
	private void setEmailAndSmsCheck(CheckBox endableCb, CheckBox disableCb){
		for ( int i = 0; i < 2; i++  ) {
			
			endableCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					disableCb.setChecked(!isChecked);
				
				}
			});
			disableCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					endableCb.setChecked(!isChecked);
				
				}
			});
		}
		
	}
	/**
	 * Sets the default consent (the first box of each pair checked), pairs the checkboxes, and
	 * wires the buttons and scroll views.
	 */
	public void initListener() {
		// Edits in these fields clear the email-verified state through mTxtLenWatcher.
		mEdit[MemberField._EMAIL.ordinal()].addTextChangedListener(mTxtLenWatcher);
		mEdit[MemberField._DOMAIN.ordinal()].addTextChangedListener(mTxtLenWatcher);
		mEmailCb[0].setChecked(true); //기본 수신동의
		mSmsCb[0].setChecked(true); //기본 수신동의 
		
		setEmailAndSmsCheck(mEmailCb[0], mEmailCb[1]);
		
		setEmailAndSmsCheck(mSmsCb[0], mSmsCb[1]);

		// Returns to IntroAct, clearing the activities above it.
		mBtnTitleHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent3 = new Intent(getBaseContext(),IntroAct.class);
				intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent3);
			}
		});

		// The button's selected state doubles as the email-verified flag read by the confirm
		// button. It is set here and cleared on a failure, on an edit, or by a FINSH message.
		mEmailCheck.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				v.setSelected(true);
				
				// Hides the keyboard so that it does not cover the alerts and the progress dialog.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				
				// checkInvalidEmail returns 0 when the address is valid, or else a string resource
				// id to show.
				int chkRet = checkInvalidEmail();
				if (chkRet != 0) {
					v.setSelected(false);
					showAlert(mTitleMsg, getString(chkRet));
					((TextView) findViewById(R.id.check_email_duplicated)).setText(R.string.email_check_2);
					((TextView) findViewById(R.id.check_email_duplicated)).setTextColor(Color.parseColor(color_red));
				} else {
					if (Util.isActiveNetwork(IntroAct.getGlobalContext())) {
						v.setSelected(true);
						// START with arg1 CEHECK_DUPLICATE_EMAIL shows the checking dialog; arg2
						// carries the email field's index, which the check uses to refocus that
						// field on a rejection.
						mHandler.sendMessage(mHandler.obtainMessage(START, CEHECK_DUPLICATE_EMAIL, MemberField._EMAIL.ordinal()));
					} else {
						v.setSelected(false);
						String networkMsg = getResources().getString(R.string.txt_network_error_email);
						showAlert(mTitleMsg, networkMsg);
					}
				}
			}

		});

		// Validation runs in a fixed order and stops at the first failure, showing one alert:
		// email format, email checked, password, retyped password, first name (region 2), name,
		// phone, then the three agreements.
		mConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int chkRet = 0;
				boolean bPass = true;
				chkRet = checkInvalidEmail();
				
				if (chkRet != 0) {
					v.setSelected(false);
					showAlert(mTitleMsg, getString(chkRet));
					bPass = false;
					((TextView) findViewById(R.id.check_email_duplicated)).setText(R.string.email_check_2);
					((TextView) findViewById(R.id.check_email_duplicated)).setTextColor(Color.parseColor(color_red));
				} else {
					// Requires a successful duplicate check since the last edit of the email
					// fields.
					if (mEmailCheck.isSelected() == false) {
						String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.NOT_EMAIL_CHK, ETC_API_RETURN));
						showAlert(mTitleMsg, agreenMsg);
						bPass = false;
						((TextView) findViewById(R.id.check_email_duplicated)).setText(R.string.email_check_1);
						((TextView) findViewById(R.id.check_email_duplicated)).setTextColor(Color.parseColor(color_red));
					} else {

						// The retyped password is only checked when the first password passes.
						chkRet = checkInvalidPasswd(mEdit[MemberField._PW.ordinal()].getText().toString(), MemberField._PW);
						if(chkRet == 0) {
							chkRet = checkInvalidPasswd(mEdit[MemberField._RPW.ordinal()].getText().toString(), MemberField._RPW);
						}
	
						 
						if (chkRet == 0) {
							// Only region 2 checks the first-name field, which must be 1 to 30
							// characters.
							if(CRegion.getRegion() == 2)
							{
								if(mFirstnameEditText.getText().toString().length()==0)
								{
									bPass = false;
									String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.NO_NAME, ETC_API_RETURN));
									showAlert(mTitleMsg, agreenMsg);
								}else if(mFirstnameEditText.getText().toString().length()>30){
									String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.OVER_NAME, ETC_API_RETURN));
									showAlert(mTitleMsg, agreenMsg);
									bPass = false;
								}
								
							}
							if(bPass){
								// Walks the fields from _NAME to _HP1 by ordinal, which with the
								// current enum covers exactly those two; break stops at the first
								// failing field.
								for ( int ee = MemberField._NAME.ordinal(); ee <= MemberField._HP1.ordinal(); ee++ ) { 	
									
									if(mEdit[ee].getText().toString().length()==0)
									{
										if(ee==MemberField._NAME.ordinal()){ //EDITTEXT : 성(외국), (한국) 성+이름 
											String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.NO_LAST_NAME, ETC_API_RETURN));
											showAlert(mTitleMsg, agreenMsg);
										}else if(ee==MemberField._HP1.ordinal()){
											String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.NO_HP, ETC_API_RETURN));
											showAlert(mTitleMsg, agreenMsg);
										}
										bPass = false;
										break;
									}
									else
									{
										// The name field allows at most 30 characters; 31 gives
										// the over-length message.
										if(ee == MemberField._NAME.ordinal()  && mEdit[ee].getText().toString().length() > 30){
											String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.OVER_NAME, ETC_API_RETURN));
											showAlert(mTitleMsg, agreenMsg);
											bPass = false;
											break;
										}
										
									
										
										// Both region branches apply the same rule: the phone
										// number must be 10 or 11 characters.
										if(CRegion.getRegion() == 1)
										{
											
											if(ee==MemberField._HP1.ordinal() && (mEdit[ee].getText().toString().length()>11 || mEdit[ee].getText().toString().length()<10)){
												String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.UN_FORMAT_HP, ETC_API_RETURN));
												showAlert(mTitleMsg, agreenMsg);
												bPass = false;
												break;
											}
										}
										else if(ee==MemberField._HP1.ordinal() && (mEdit[ee].getText().toString().length()>11 || mEdit[ee].getText().toString().length()<10)){
											String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.UN_FORMAT_HP, ETC_API_RETURN));
											showAlert(mTitleMsg, agreenMsg);
											bPass = false;
											break;
										}
									
										// matches needs the whole string to be digits, so a
										// 10-character value like 12345abcde passes the length
										// test above but fails here.
										if(ee==MemberField._HP1.ordinal() && !mEdit[ee].getText().toString().matches("[0-9]*")){
											String agreenMsg = getResources().getString(JM_ResultCode.getMessage(JM_ResultCode.UN_FORMAT_HP, ETC_API_RETURN));
											showAlert(mTitleMsg, agreenMsg);
											bPass = false;
											break;
										}
									
									}

									
									
								}//for end
							}//if(bPass) end
							
						} else {
							v.setSelected(false);
							showAlert(mTitleMsg, getString(chkRet));
							bPass = false;

						}
					}
				}

				// bPass still true means every field check passed; the three agreement checkboxes
				// are tested next.
				if (bPass) {
					String agreenMsg = null;
					CheckBox use_agreen = (CheckBox) findViewById(R.id.create_accept_check);
					CheckBox person_agreen = (CheckBox) findViewById(R.id.personal_agreen_check);
					CheckBox lg_agreen = (CheckBox) findViewById(R.id.lg_account_agreen_check);
					// Any unchecked agreement blocks the join; the alert names the first unchecked
					// one, in the order terms, privacy, account.
					if ( (use_agreen.isChecked() && person_agreen.isChecked() && lg_agreen.isChecked() )) {
						if (Util.isActiveNetwork(IntroAct.getGlobalContext())) {
							// The thread only posts START. The handler then starts the request
							// itself on a background thread.
							new Thread(new Runnable() {

								public void run() {
									mHandler.sendMessage(mHandler.obtainMessage(START, RUN_JOIN, 0));
								}
							}).start();
						} else {
							String networkMsg = getResources().getString(R.string.txt_network_error_confirm);
							showAlert(mTitleMsg, networkMsg);
						}
					} else {
						if (!use_agreen.isChecked() ) {
							agreenMsg = getResources().getString(R.string.agreenterms);
						} else if (!person_agreen.isChecked()) {
							agreenMsg = getResources().getString(R.string.agreenprivacy);
						} else if ( !lg_agreen.isChecked()){
							agreenMsg = getResources().getString(R.string.agreelgaccount);
						} 
						showAlert(getString(R.string.txt_noty_title_register), agreenMsg);
					}
				}
			}

		});

		// Cancel just closes the screen without sending any request.
		mCancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		// While a touch on the agreement text is in progress, asks mScrollView's parents not to
		// take over the gesture, and lets them again on ACTION_UP. Returning false leaves the
		// touched view's own scrolling in place.
		mScrollView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mScrollView.requestDisallowInterceptTouchEvent(false);
				} else {
					mScrollView.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		// Same handling for the second text box; the disallow request also goes to mScrollView.
		mScrollView1.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mScrollView.requestDisallowInterceptTouchEvent(false);
				} else {
					mScrollView.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		// Same handling for the third text box, again through mScrollView.
		mScrollView2.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mScrollView.requestDisallowInterceptTouchEvent(false);
				} else {
					mScrollView.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
	}
	

    int checkInvalidEmail(){
    	int retMsg = 0;
    	
    	String mergedEmail = mEdit[MemberField._EMAIL.ordinal()].getText().toString();
    	String inMail = "";
    	String inDomain = "";
    	// An empty field leaves both parts empty, which leads to the empty-email message below.
    	if(mergedEmail.isEmpty()){
    		inMail = "";
    		inDomain = "";
    	}else{
    		// Text without an @ is reported as a format error straight away.
    		if(mergedEmail.indexOf("@") == -1)
    		{
    			retMsg = JM_ResultCode.getMessage(JM_ResultCode.UN_FORMAT_EMAIL, ETC_API_RETURN);
    			return retMsg;
    		}
    		inMail = mergedEmail.substring(0, mergedEmail.indexOf("@"));
    		inDomain = mergedEmail.substring(mergedEmail.indexOf("@")+1);
    	}

    	DebugLog.e("DebugLog_inMail",inMail);
    	DebugLog.e("DebugLog_inDomain",inDomain);
    	DebugLog.d("JUN", "in matches mail" + inMail.matches("/^(\\w+([-+.]\\w+)*)"));
    	DebugLog.d("JUN", "in matches domain" + inDomain.matches("((?:\\w+\\.)*\\w[\\w-]{0,66})\\.([a-z]{2,6}(?:\\.[a-z]{2})?)$"));
    	if (TextUtils.isEmpty(inMail) || TextUtils.isEmpty(inDomain)) {
    		retMsg = JM_ResultCode.getMessage(JM_ResultCode.NO_EMAIL, ETC_API_RETURN);
    	}else{
    		// The local part must be word characters, optionally joined by single -, + or .
    		// separators. The domain must end in a lowercase label of 2 to 6 letters with an
    		// optional 2-letter suffix, such as .com or .co.kr.
    		if (inMail.matches("^(\\w+([-+.]\\w+)*)") && inDomain.matches("((?:\\w+\\.)*\\w[\\w-]{0,66})\\.([a-z]{2,6}(?:\\.[a-z]{2})?)$")) {
        		
        		if (inMail.indexOf(" ")!=-1 ) retMsg = JM_ResultCode.getMessage(JM_ResultCode.UN_FORMAT_EMAIL, ETC_API_RETURN);
        		else {
        			// The full address, including the @, may be at most 30 characters; 31 or more
        			// gives the over-length message.
        			if (inMail.length() + inDomain.length() + 1 > 30)
        				retMsg = JM_ResultCode.getMessage(JM_ResultCode.OVER_EMAIL, ETC_API_RETURN);
        		}
        	}else{
        			retMsg = JM_ResultCode.getMessage(JM_ResultCode.UN_FORMAT_EMAIL, ETC_API_RETURN);
        	}
    	}
    	
    	

    	return retMsg;
    	
    }
    
    /**
     * Returns 0 for an ID of 6 to 13 characters made only of ASCII letters and digits, with at
     * least one of each; otherwise it returns a string resource id. Example: abc123 passes, while
     * abcdef fails as letters only.
     */
    int checkInvalidID(String in, MemberField ee) {
    	int retMsg = 0;
    	DebugLog.e("kuha", "ID..... " + in);
    	if (TextUtils.isEmpty(in)) {
    		retMsg = JM_ResultCode.getMessage(JM_ResultCode.NO_USERID, ETC_API_RETURN);	
    	} else  {
    		if (in.length() < EDITTEXT_MIN_LENGTH || in.length() > EDITTEXT_MAX_LENGTH) {
        		retMsg = JM_ResultCode.getMessage(JM_ResultCode.OVERPOSION_ID, ID_API_RETURN);
        	}else{
        		if(in.matches("[a-zA-Z]*") || in.matches("[0-9]*") || !in.matches("[a-zA-Z0-9]*")){
        			DebugLog.d("MemberJoinAct", "in.matches([a-zA-Z]*) : "+in.matches("[a-zA-Z]*"));
        			DebugLog.d("MemberJoinAct", "in.matches([0-9]*) : "+in.matches("[0-9]*"));
        			retMsg = JM_ResultCode.getMessage(JM_ResultCode.UN_FORMAT_ID, ETC_API_RETURN);
        		}else{
        			if(in.matches("[A-Z]*")){
        				retMsg = JM_ResultCode.getMessage(JM_ResultCode.USE_LOW_CASE_ID, ETC_API_RETURN); 
        			}else{
        				retMsg = 0;	
        			}
					
				}
			}
    		
    		
    	}
		return retMsg;
	}

    /**
     * Depends on the field. For _PW it checks emptiness, the 6 to 13 length and CheckPassword. For
     * _RPW it checks only that in is not empty and that the two field texts are equal. Any other
     * field gives 0.
     */
    int checkInvalidPasswd(String in, MemberField ee) { 
    	int retMsg = 0;
    	if (ee.ordinal() ==  MemberField._PW.ordinal()) {
    		if (TextUtils.isEmpty(in)) {
    			retMsg = JM_ResultCode.getMessage(JM_ResultCode.NO_PASSWORD, ETC_API_RETURN);	
    		} else {
    			if (in.length() < EDITTEXT_MIN_LENGTH || in.length() > EDITTEXT_MAX_LENGTH) {
    				retMsg = JM_ResultCode.getMessage(JM_ResultCode.OVER_POSITION_PASSWORD, ETC_API_RETURN);
    			}else {
    				if (! CheckPassword(in)) {
    					retMsg = JM_ResultCode.getMessage(JM_ResultCode.UN_FORMAT_PASSWD, ETC_API_RETURN);
    				}
    			}		
    		}		
    	} else if (ee.ordinal() == MemberField._RPW.ordinal()) {
    		// The match test reads both fields directly, so the result depends on in only through
    		// its emptiness.
    		String Passwd = mEdit[MemberField._PW.ordinal()].getText().toString();
    		String RePasswd = mEdit[MemberField._RPW.ordinal()].getText().toString();
    		if (TextUtils.isEmpty(in)) {
    			retMsg = JM_ResultCode.getMessage(JM_ResultCode.NO_PASSWORD_RE, ETC_API_RETURN);
    		}else {
    			if ( ! Passwd.equals(RePasswd) ) {
    				retMsg = JM_ResultCode.getMessage(JM_ResultCode.UN_MATCH_PASSWD, ETC_API_RETURN);
    			}	
    		}
    	}
    	return retMsg;
	}
	
    /**
     * Sets a static home-key flag when the top of the running task is not the Intro class and
     * IntroAct is not showing; onRestart acts on the flag.
     */
    @Override
    protected void onUserLeaveHint() {
    	super.onUserLeaveHint();
    	ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks returns the most recent task first, so get(0) is the current foreground
        // task.
        ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
    	
        if( !topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") ) {
        	if(!IntroAct.mbIsView) {
        		mIsPressHomeKey = true;
        	} 
        }
	
	}
    /**
     * Static, so these flags are shared across instances and kept between the onStop,
     * onUserLeaveHint and onRestart calls.
     */
    static boolean mIsPressUserguide = false;
	static boolean mIsPressHomeKey = false;
	static boolean mChkBackground = false;
    /**
     * Decides what happens when the screen comes back: a pending home-key flag relaunches IntroAct
     * with CLEAR_TOP, and a return with the Intro class on top, where onStop did not set
     * mChkBackground, ends the process.
     */
    @Override
     protected void onRestart() {
     	ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
     	List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
     	ActivityManager.RunningTaskInfo rInfor = Info.get(0);  
 		ComponentName topActivity =  rInfor.topActivity;
 		String topactivityname = topActivity.getClassName();
 		
 		// onStop sets mChkBackground when the Intro class was on top, so this test tells that case
 		// apart from other returns.
 		if( topactivityname.equals("com.lg.apps.lglaundry.Intro") && mChkBackground == false )
 			mIsPressHomeKey = false;
 		
 		// The user-guide flag takes precedence over the home-key flag and clears both.
 		if(mIsPressUserguide == true) {
	       	mIsPressUserguide = false;
	       	mIsPressHomeKey = false;
       } else if(mIsPressHomeKey == true) {
	       	mIsPressHomeKey = false;
	       	Intent intent2 = new Intent(getBaseContext() , IntroAct.class);
	       	intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	       	startActivity(intent2);
       }
 		 super.onRestart();
		// Moves the task to the back, finishes this activity and kills the current process.
		if (topactivityname.equals("com.lg.apps.lglaundry.Intro")
				&& mChkBackground == false) {
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
 		// Reset after both uses above, so the next restart begins with it unset.
 		mChkBackground = false;
    }
	
	/**
	 * Records whether the Intro class is on top at stop time, for onRestart to read.
	 */
	@Override
	protected void onStop() {
		hc = null;
		
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ActivityManager.RunningTaskInfo rInfor = Info.get(0);
 		ComponentName topActivity =  rInfor.topActivity;
		
 		if( topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") ) {
 			mIsPressHomeKey = false;
 			mChkBackground = true;
 		}
 		
		super.onStop();
	}

	/**
	 * Builds the join form from the field map, keyed by MemberField tags, and posts it. It runs on
	 * a background thread and returns the parsed result, or null.
	 */
	public ReturnData JoinMemberProcess(HashMap<String, String> memberData, String agreeList) {
        // Each pair is {map key, form field name}; region 1 uses the KR list and every other
        // region the US list.
        String[][] mXmlElementsUS = {{"ID", "userId"}, {"Password", "password"}, 
        							{"countryCode", "countryCode"}, {"Email", "email"}, {"userName", "userName"}, {"lastName", "lastName"}, {"mobileNumber", "mobileNumber"}, {"phoneNumber", "phoneNumber"}};
      		
		String[][] mXmlElementsKR = { { "ID", "userId" },
				{ "Password", "password" }, { "countryCode", "countryCode" },
				{ "Email", "email" }, { "userName", "userName" },
				{ "hp1", "hp1" }, { "hp2", "hp2" }, { "hp3", "hp3" },
				{ "tel1", "tel1" }, { "tel2", "tel2" }, { "tel3", "tel3" },
				{ "zipcode", "zipcode" }, { "Address1", "address1" },
				{ "Address2", "address2" }, {"emailAgreeYn", "emailAgreeYn"}, 
        							 {"smsAgreeYn", "smsAgreeYn"} };
        
        // The password value sent is Util.encodeLines of its bytes, trimmed, not the typed text.
        memberData.put("Password", Util.encodeLines(memberData.get("Password").getBytes()).trim());
       	memberData.put("countryCode", (CRegion.getRegion() == 1) ? "KR" : "US");
        // The account ID sent is the email address.
        memberData.put("ID", memberData.get("Email"));
 
    	memberData.put("Email", memberData.get("Email"));
		if (CRegion.getRegion() == 1) {
			String mergedPhoneNumber = mEdit[MemberField._HP1.ordinal()].getText().toString();
			// Region 1 phone numbers are split into three parts: 10 characters as 3/3/4 and 11 as
			// 3/4/4. Example: 12345678901 gives 123, 4567 and 8901. Any other length leaves hp1 to
			// hp3 unset, and they are sent as empty values.
			if (mergedPhoneNumber.length() == 10) {
				memberData.put("hp1", mergedPhoneNumber.substring(0, 3));
				memberData.put("hp2", mergedPhoneNumber.substring(3, 6));
				memberData.put("hp3", mergedPhoneNumber.substring(6, 10));
			} else if (mergedPhoneNumber.length() == 11) {
				memberData.put("hp1", mergedPhoneNumber.substring(0, 3));
				memberData.put("hp2", mergedPhoneNumber.substring(3, 7));
				memberData.put("hp3", mergedPhoneNumber.substring(7, 11));
			}
			
			memberData.put("userName", mEdit[MemberField._NAME.ordinal()].getText().toString());
			//수신동의
			if( mEmailCb[0].isChecked()){
				
				// The consent value sent is the tag set on whichever box of the pair is checked.
				memberData.put("emailAgreeYn", (String)mEmailCb[0].getTag() );
			}else{
				memberData.put("emailAgreeYn", (String)mEmailCb[1].getTag() );
			}
			
			if( mSmsCb[0].isChecked() ) {
				memberData.put("smsAgreeYn", (String)mSmsCb[0].getTag());
			}else{
				memberData.put("smsAgreeYn", (String)mSmsCb[1].getTag());
			}
			
		} 
		else  {
			// Outside region 1, the first-name field is sent as userName and the _NAME field as
			// lastName.
			memberData.put("userName", mFirstnameEditText.getText().toString());
			memberData.put("lastName", mEdit[MemberField._NAME.ordinal()].getText().toString());
			String mobileNumber = mEdit[MemberField._HP1.ordinal()].getText().toString();
			memberData.put("mobileNumber", mobileNumber);
			
		
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// Swapping the array lets one loop serve both regions.
		if (CRegion.getRegion() != 1) {
			mXmlElementsKR = mXmlElementsUS;
		}

		int length = mXmlElementsKR.length;
		for (int i = 0; i < length; i++) {
			String[] s = mXmlElementsKR[i];
			// Keys with no map entry, such as tel1 or zipcode, are sent as empty strings; the
			// other values are trimmed.
			params.add(new BasicNameValuePair(s[1], memberData.get(s[0]) != null ? memberData.get(s[0]).trim() : ""));
		}
		// mClauseCode is null here if the clause load at start did not succeed.
		params.add(new BasicNameValuePair("agreeList",agreeList));  			//약관동의 
		params.add(new BasicNameValuePair("deviceType","201"));
		return setConnection(CATEGORY_JOINMEMBER, params, LOGIN_TIME);

	}

	/**
	 * Posts one ID with the region's country code; returns the parsed result, or null on any
	 * failure.
	 */
	public ReturnData checkDuplicateID(String ID) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", ID));
		params.add(new BasicNameValuePair("countryCode", (CRegion.getRegion() == 1) ? "KR" : "US"));
		return setConnection(CATEGORY_CHECKDUPLICATEID, params, LOGIN_TIME);
	}

	/**
	 * Posts one address with the region's country code; returns the parsed result, or null on any
	 * failure.
	 */
	public ReturnData checkDuplicateEmail(String Email) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("email", Email));
		params.add(new BasicNameValuePair("countryCode", (CRegion.getRegion() == 1) ? "KR" : "US"));
		return setConnection(CATEGORY_CHECKDUPLICATEEMAIL, params, LOGIN_TIME);
	}
	
	/**
	 * Returns null without sending a request when either code is null.
	 */
	public ReturnData getClauseInfo(String counryCode, String languageCode, String account){	//약관
		
		ReturnData data = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if(counryCode == null || languageCode == null ) return null;
		
		params.add(new BasicNameValuePair("countryCode", counryCode));
		params.add(new BasicNameValuePair("languageCode", languageCode));
		
		data = setConnection(CATEGORY_CLAUSEINFO, params, LOGIN_TIME);
		return data;
		
	}
    /**
     * Returns null without sending a request when any argument is null.
     */
    public ReturnData clauseAgree(String Email, String countryCode, String agreeList){  	//약관
    	
    	ReturnData data = null;
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	
    	if(Email == null || countryCode == null || agreeList == null) return null;
    	
    	params.add(new BasicNameValuePair("account", Email));
    	params.add(new BasicNameValuePair("countryCode", countryCode));
    	params.add(new BasicNameValuePair("agreeList", agreeList));
    	
    	data = setConnection(CATEGORY_CLAUSEAGREE, params, LOGIN_TIME);
 		return data;
    }
    /**
     * Holds the return code, the message and any ClauseData entries parsed by setConnection.
     */
    class ReturnData {
    	private String returnCd;
    	private String returnMsg;  
    	
    	private List<clauseCode> clauseCodeList = new ArrayList<clauseCode>();
    	
    	public ReturnData() {
    		
    	}    	
    
	    public String getReturnCd() {
			return returnCd;
		}
		public void setReturnCd(String returnCd) {
			this.returnCd = returnCd;
		}
		public String getReturnMsg() {
			return returnMsg;
		}
		public void setReturnMsg(String returnMsg) {
			this.returnMsg = returnMsg;
		}
		
	    /**
	     * Stores a new clauseCode constructed from the argument, rather than the argument itself.
	     */
	    public void addClauseCode(clauseCode clausecode) {
			clauseCodeList.add(new clauseCode(clausecode));
		}
	    public clauseCode getClauseCode(int locate) {
			return clauseCodeList.get(locate);
		}
	    /**
	     * Linear search for the first entry whose type equals the argument; the callers use types
	     * 01, 02 and 03.
	     */
	    public clauseCode getClauseCode(String type){
	    	int i; 
	    	for(i=0; i<clauseCodeList.size(); i++){
	    		if(clauseCodeList.get(i).getClauseType().equals(type)){
	    			break;
	    		}
	    	}
	    	return clauseCodeList.get(i);
	    }
	    public int getClauseLength(){
	    	return clauseCodeList.size();
	    }
    }
	
    /**
     * Posts params as a UTF-8 form to the member server URL plus category, and parses the XML
     * reply. It returns the data only when the status is 200 and the closing lgeptRoot tag is
     * reached; every other outcome, including an exception, returns null.
     */
    private ReturnData setConnection(String category, List<NameValuePair> params, int connectionTime)  {
    	
    	String requestUrl =  CRegion.getMemberServerURL(true) + category;
    	DebugLog.e("kuha", "category = "+ category);
		HttpClient client = null;
		try {
			
			
			client = new DefaultHttpClient();
			// The same value bounds both connecting and each socket read.
			HttpConnectionParams.setConnectionTimeout(client.getParams(), connectionTime);
			HttpConnectionParams.setSoTimeout(client.getParams(), connectionTime);
	       
			HttpPost post = new HttpPost(requestUrl); 
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params, "UTF-8");
			
			post.setEntity(ent);
			DebugLog.e("JOIN", post.getParams().toString());

			HttpResponse responsePOST = client.execute(post);
			
			// Non-200 responses skip parsing and fall through to null.
			if (responsePOST.getStatusLine().getStatusCode() == 200) {
	    		
				ReturnData returnData = new ReturnData();
	    		HttpEntity resEntity = responsePOST.getEntity();
				
				InputStream inStream = resEntity.getContent();
				
				DebugLog.d("setConnection", inStream.toString());

				DebugLog.d("resEntity", resEntity.toString());
				
				XmlPullParserFactory factory;
				try {
					factory = XmlPullParserFactory.newInstance();
					XmlPullParser parser = factory.newPullParser();
					parser.setInput(new InputStreamReader(inStream));
					clauseCode tempClauseCode = null;
					// next() is called before the event type is read, so the first event is
					// skipped. nextText() on a leaf tag consumes through its end tag, so the
					// switch never sees that end tag.
					while(parser.next() != XmlPullParser.END_DOCUMENT) {
						String name = null;
						
						switch(parser.getEventType()) { 
						case XmlPullParser.START_TAG:
							name = parser.getName();
							
							if (name != null && name.equals("returnCd")) {
								returnData.setReturnCd(parser.nextText());
								DebugLog.e("kuha", "cd:" + returnData.getReturnCd());

							} else if (name != null && name.equals("returnMsg")) {
								returnData.setReturnMsg(parser.nextText());
								DebugLog.e("kuha", "msg:" + returnData.getReturnMsg());
							} else if (name != null && name.equals("ClauseData")) {
								// Each ClauseData element opens a new entry; the child tags fill
								// it only while one is open.
								tempClauseCode = new clauseCode(); 
							} else if (name != null && name.equals("clauseCode")) {
								if (tempClauseCode != null) {
									tempClauseCode.setClauseCode(parser.nextText());
								}
							} else if (name != null && name.equals("clauseType")) {
								if (tempClauseCode != null) {
									tempClauseCode.setClauseType(parser.nextText());
								}
							} else if (name != null && name.equals("clauseTitle")) {	//약관 section title 
								if (tempClauseCode != null) {
									tempClauseCode.setClauseTitle(parser.nextText());
								}
							} else if (name != null && name.equals("clauseVersion")) {	//약관 버전
								if (tempClauseCode != null) {
									tempClauseCode.setClauseVersion(parser.nextText());
								}
							} else if (name != null && name.equals("clauseContents")) {	//약관 내용
								if (tempClauseCode != null) {
									tempClauseCode.setClauseContents(parser.nextText());
								}
							}	
							break;
						case XmlPullParser.END_TAG:
							name = parser.getName();
							// The closing root tag ends parsing, and it is the only place a
							// non-null result is returned.
							if (name != null && name.equals("lgeptRoot")) {
								DebugLog.e("kuha", "Start TAG - " + name);
															
								return returnData;
							} else if (name != null && name.equals("ClauseData")) {
								// Stores the finished entry and clears the slot, so clause tags
								// outside a ClauseData are ignored.
								returnData.addClauseCode(tempClauseCode);
								tempClauseCode = null;
							}  
						
							break;
						}
						
					}
					
					
				} catch (XmlPullParserException e1) {
					e1.printStackTrace();
				} finally {
					// Closes the stream whether or not parsing succeeded.
					inStream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (client != null) {
				// Releases the client's connections on every path.
				client.getConnectionManager().shutdown();
			}
		}
		return null;

    }
	
	/**
	 * Joins the getNodeValue of each direct child of element, returning null for a null element or
	 * one with no children. StringBuilder appends the text null for a child whose value is null,
	 * such as an element child.
	 */
	private String getElementValue(Element element) {
		
		if(element == null || element.getFirstChild() == null) {
			return null;
		}
		
		Node temp = element.getFirstChild();
		StringBuilder sb = new StringBuilder();
		
		while(temp != null) {
			sb.append(temp.getNodeValue());
			temp = temp.getNextSibling();
		}
		
		return sb.toString();
	}

	/**
	 * Attached to the email and domain fields. Only an edit in the focused field clears the
	 * verified state and shows the not-checked label, so text set while a field is unfocused
	 * leaves the state alone.
	 */
	TextWatcher mTxtLenWatcher = new TextWatcher(){

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			if (mEdit[MemberField._EMAIL.ordinal()].isFocused()) {
				mEmailCheck.setSelected(false);
				((TextView) findViewById(R.id.check_email_duplicated)).setText(R.string.email_check_1);
				((TextView) findViewById(R.id.check_email_duplicated)).setTextColor(Color.parseColor(color_red));
			}
			if (mEdit[MemberField._DOMAIN.ordinal()].isFocused()) {
				mEmailCheck.setSelected(false);
				((TextView) findViewById(R.id.check_email_duplicated)).setText(R.string.email_check_1);
				((TextView) findViewById(R.id.check_email_duplicated)).setTextColor(Color.parseColor(color_red));
			}
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
		
	};

	
	/**
	 * Created on the main thread together with the activity, so every message is handled there;
	 * network work is handed to AsyncTask.execute, and results come back through runOnUiThread.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			// Ends a request: dismisses and clears the progress dialog, and when arg1 is
			// EMAIL_API_RETURN also clears the email-verified flag.
			case FINSH:
				if(mProgDialog!=null){
					mProgDialog.dismiss();
				}
				mProgDialog= null;
				if (msg.arg1 == 1) {
					mEmailCheck.setSelected(false);
				}
				break;
			// Shows the matching progress dialog once, then posts the actual request one second
			// later.
			case START:
				if (msg.arg1 == 1) {
					if( mProgDialog == null ){
						mProgDialog = new DialogLogin(MemberJoinAct.this, 3, R.string.emailchecking);
						mProgDialog.show();
					}
					// The follow-up message carries the field index from arg2 in its arg1, which
					// the email check uses to refocus the field.
					this.sendMessageDelayed(this.obtainMessage(CEHECK_DUPLICATE_EMAIL, msg.arg2, MemberField._EMAIL.ordinal()), 1000);
					
				} else {
					if( mProgDialog == null ){
						mProgDialog = new DialogLogin(MemberJoinAct.this, 3, R.string.memberjoing );
						mProgDialog.show();
					}
					this.sendEmptyMessageDelayed(RUN_JOIN, 1000);
				}
				break;
			// Collects every field's text under its tag, sends the join in the background and
			// handles the reply on the UI thread.
			case RUN_JOIN:
				AsyncTask.execute(new Runnable() {
					ReturnData returnData = null;

					public void run() {
						HashMap<String, String> memberData = new HashMap<String, String>();
						MemberField[] es = MemberField.values();
						for (MemberField ee : es) {
							memberData.put((String) mEdit[ee.ordinal()].getTag(), mEdit[ee.ordinal()].getText().toString());
						}

						returnData = JoinMemberProcess(memberData, mClauseCode);
						runOnUiThread(new Runnable() {
						public void run() {

						// A null result means no usable reply, so the network error alert is
						// shown.
						if (returnData == null) {
							if(mProgDialog!=null){
								mProgDialog.dismiss();
							}
							mProgDialog= null;
							showAlert(mTitleMsg, getResources().getString(R.string.txt_network_error_confirm));
						} else if (JM_ResultCode.SUCCESS.equals(returnData.getReturnCd())) {
							if(mProgDialog != null) {
								mProgDialog.dismiss();
							}
							String agreenMsg = getResources().getString(R.string.completeauth);
							showAlertComplete(mTitleMsg, agreenMsg);
						} else if (TextUtils.isEmpty(returnData.getReturnMsg())) {
							mHandler.sendMessage(mHandler.obtainMessage(FINSH, RUN_JOIN, 0, returnData.getReturnCd()));
						} else {
							
							if(mProgDialog!=null){
								mProgDialog.dismiss();
							}
							mProgDialog= null;
							// Passing RUN_JOIN as the status selects the general table in
							// getMessage.
							showAlert(mTitleMsg, getString(JM_ResultCode.getMessage(returnData.getReturnCd(), RUN_JOIN)));
						}
						}
						});
					}

				});
				break;

			// Sends the typed address to the duplicate check; arg1 holds the index of the field to
			// refocus on a rejection.
			case CEHECK_DUPLICATE_EMAIL:
				DebugLog.e("kuha", "email..check " + mEdit[msg.arg1].getText().toString());
				final int EmailFocus = msg.arg1;
				AsyncTask.execute(new Runnable() {

					ReturnData returnData = null;

					public void run() {

						String mergedEmail = mEdit[MemberField._EMAIL.ordinal()].getText().toString();
						// Splits at the first @ and joins the parts again, so the address sent
						// equals the typed text; the button handler has already required an @.
						String inMail = mergedEmail.substring(0, mergedEmail.indexOf("@"));
				    	String inDomain = mergedEmail.substring(mergedEmail.indexOf("@")+1); 
						returnData = checkDuplicateEmail( inMail + "@" +inDomain);
						runOnUiThread(new Runnable() {
						public void run() {
						
						if (returnData == null) {
							// FINSH with EMAIL_API_RETURN dismisses the dialog and clears the
							// verified flag before the alert appears.
							mHandler.sendMessage(mHandler.obtainMessage(FINSH, EMAIL_API_RETURN, 0));
							String networkMsg = getResources().getString(R.string.kr_memberjoin_cant_send_mail);
							showAlert(mTitleMsg, networkMsg);
						} else if (JM_ResultCode.EMAIL_SUCCESS.equals(returnData.getReturnCd())) {
							if(mProgDialog != null) {
								mProgDialog.dismiss();
							}
							mProgDialog= null;
							showAlert(mTitleMsg, getString(JM_ResultCode.getMessage(returnData.getReturnCd(), EMAIL_API_RETURN)));
							((TextView) findViewById(R.id.check_email_duplicated)).setText(R.string.email_check_3);
							((TextView) findViewById(R.id.check_email_duplicated)).setTextColor(Color.parseColor(color_green));
						} else {
							// Moves focus back to the field the check was started for.
							mEdit[EmailFocus].requestFocus();
							if(TextUtils.isEmpty(returnData.getReturnMsg())) {
								mHandler.sendMessage(mHandler.obtainMessage(FINSH, EMAIL_API_RETURN, 0, returnData.getReturnCd()));
							
							}else {
								
								// 0209 is the in-use code in the email table; only then does the
								// label switch to the in-use text.
								if (returnData.getReturnCd().equals("0209")) { // 사용중인 이메일
									((TextView) findViewById(R.id.check_email_duplicated)).setText(R.string.email_check_2);
									((TextView) findViewById(R.id.check_email_duplicated)).setTextColor(Color.parseColor(color_red));
								}
								
								if(mProgDialog!=null){
									mProgDialog.dismiss(); 
								}
								
								mProgDialog= null;
								mEmailCheck.setSelected(false);
								showAlert(mTitleMsg, getString(JM_ResultCode.getMessage(returnData.getReturnCd(), EMAIL_API_RETURN)));
							}
						}
						}
						});
					}

				});
				break;

			}

		}

	};
		
	/**
	 * Shows a one-button alert through ShowAlertDlg, so it replaces any alert already tracked.
	 */
	void showAlert(String title_, String message_) {
		try {
	    	AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setPositiveButton(getString(R.string.close_txt),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					closeAlertDlg();				
				}
				
			});
			adb.setTitle(title_);
			adb.setMessage(message_);
			ShowAlertDlg(adb);
		} catch (Exception e2) {
			DebugLog.e("Exception - alert", e2.toString());
		}  	
	}   

	/**
	 * Like showAlert, but its button also finishes the activity; it is used after a successful
	 * join.
	 */
	void showAlertComplete(String title_, String message_) {
	try {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setPositiveButton(getString(R.string.close_txt),
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				closeAlertDlg();
				finish();
    			
			}
		});
		adb.setTitle(title_);
		adb.setMessage(message_);
		ShowAlertDlg(adb);
	} catch (Exception e2) {
		DebugLog.e("Exception - alert", e2.toString());
	} 
	}   




	/**
	 * matches tests the whole string, so the first test only catches a single non-alphanumeric
	 * character. The second test rejects letters only, digits only, or any other character, so
	 * true needs both letters and digits and nothing else. Example: abc123 is true, while abcdef,
	 * abc-12 and the empty string are false.
	 */
	boolean CheckPassword( String pass) // 영문과 숫자가 함께 있어야 함
	{
		boolean bRet = false;
	 if(pass.matches("[^a-zA-Z0-9]")){
		 bRet = false;
		 DebugLog.d("CheckPassword", "password " + "is not" +bRet);
	 }else{
		 if(pass.matches("[a-zA-Z]*") || pass.matches("[0-9]*")|| !pass.matches("[a-zA-Z0-9]*"))
		 {
			 bRet = false;
			 DebugLog.d("CheckPassword", "password " + "is not" +bRet);
		 }else{
			 bRet= true;
			 DebugLog.d("CheckPassword", "password " + "is good"+bRet);
		 }
	 }
	  
	 return bRet;

 
	}
	
	/**
	 * The alert currently shown through ShowAlertDlg, or null.
	 */
	private AlertDialog mAlertDlg = null;
	
   /**
    * Dismisses and forgets the tracked alert, and does nothing when none is tracked.
    */
   void closeAlertDlg() {
    	if( mAlertDlg != null ) {
    		mAlertDlg.dismiss();
    		mAlertDlg = null;
    	}
    }
    
    /**
     * If an alert is already tracked, this call dismisses it before the builder passed in is
     * shown.
     */
    void ShowAlertDlg(AlertDialog.Builder adb) {
    	// null일경우에만 Alert창를 생성한다.
    	if( mAlertDlg != null ) {
    		closeAlertDlg();
    	}
    	// After the close above this test always holds, so each call creates the new alert, keeps
    	// it from closing on an outside touch, and tracks it.
    	if( mAlertDlg == null ) {
        	mAlertDlg = adb.create();
        	mAlertDlg.setCanceledOnTouchOutside(false);
        	mAlertDlg.show();
    	}
    }

	
	
}
