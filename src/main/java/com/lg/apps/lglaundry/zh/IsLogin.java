package com.lg.apps.lglaundry.zh;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;

import java.io.Serializable;
import java.util.List;

/**
 * Login state lives in static fields, so every instance reads and writes the same values.
 */
public class IsLogin implements Serializable{
	
	public static boolean mIsLogin;	   //로그인이 되었는지 확인하기위한 변수
	static List<DmEntity> mEntityList;  //DmEntity 데이터를 저장
	public static DmService mService;			   //DmService 를 저장
	public  static String mLoginID;     //ID 를 저장
	private static boolean REGST_PRODUCT_COMPLETE = false;
	private static boolean NONWASHER  =  false; // 건조기만 선택시 true
    private static boolean NODRYER =  false; // 세탁기만 선택시 true
	
	public static boolean getIsProductComplete() {
		return REGST_PRODUCT_COMPLETE;
	}
	
	public static void setProductComplete(boolean set){
		REGST_PRODUCT_COMPLETE  = set;
	}
	public static boolean getIsNonWasher() {
		return NONWASHER;
	}
	
	public static void setNonWasher(boolean on){
		NONWASHER  = on;
	}
	public static boolean getIsNonDryer() {
		return NODRYER;
	}
	
	public static void setNonDryer(boolean on){
		NODRYER  = on;
	}
	
	/**
	 * Creating an instance calls init(), which clears any existing login state.
	 */
	public IsLogin()
	{
		init();
	}
	
	//초기화 Method
	public static void init()
	{
		mLoginID = null;
		mService = null;
		mEntityList = null;
		mIsLogin = false;
		DebugLog.e("IsLogin",String.valueOf("mIsLogin : "+Boolean.toString(mIsLogin)));
	}
	
	//로그아웃 할경우 초기화 해주는 Method
	public void setLogout()
    {
		// The CDeviceInfo values written at login are left unchanged here.
		if(mEntityList != null)
		{
			mEntityList = null;
		}
		mLoginID = null;
		mService = null;
		mIsLogin = false;
		DebugLog.e("setLogout",String.valueOf("mIsLogin : "+Boolean.toString(mIsLogin)));
    }
	
	//로그인 되었는지 확인하는 Method
	public boolean getIsLogin()
	{
		DebugLog.e("getIsLogin",String.valueOf("mIsLogin : "+Boolean.toString(mIsLogin)));
		return IsLogin.mIsLogin;		
	}
	
	//로그인 되었을때 DmEntity Data를 얻어오기위한 Method
	public List<DmEntity> getDmEntity()
	{
		DebugLog.e("getDmEntity",String.valueOf("mIsLogin : "+Boolean.toString(mIsLogin)));
		// The list is returned only while logged in; otherwise null, even if a list was stored.
		if (mIsLogin){
			return IsLogin.mEntityList;
		}
		else{
			return null;	
		}
	}
	
	//Login 되었을때, true 로 변환하는 Method
	public static void setIsLogin(boolean value)
	{
		mIsLogin = value;
		
	}
	
	//Login 이 되었을때 사용하는 Method
	public void setLogin()
	{
		setIsLogin(true);
		DebugLog.e("setLogin",String.valueOf("mIsLogin : "+Boolean.toString(mIsLogin)));
	}
	
	//Login 이 된후 3개의 변수값을 저장하는 method. static method 를 호출하는 용도
	public void setLoginData(List<DmEntity> entity, DmService service, String loginID)
	{
		setIsLoginData(entity, service, loginID);
	}
	
	public void setLoginData(List<DmEntity> entity, DmService service, String loginID, String loginPASS)
	{
		setIsLoginData(entity, service, loginID, loginPASS);
	}
	
	//Login 이 된후 3개의 변수값을 저장하는 method
	public static void setIsLoginData(List<DmEntity> entity, DmService service, String loginID){
		// The ID is also published to CDeviceInfo. The first entity's device ID and model name are
		// copied only when the list is non-empty and both values are non-null; otherwise the
		// earlier CDeviceInfo values stay.
		mLoginID = loginID;
		CDeviceInfo.USER_ID = loginID;
		mService = service;
		mEntityList = entity;
		mIsLogin = true; 
		
		if(mEntityList != null && !mEntityList.isEmpty()
				&& mEntityList.get(0).deviceId != null && mEntityList.get(0).modelNm != null)
		{
			CDeviceInfo.LOGIN_DEVICE_ID = mEntityList.get(0).deviceId;
			CDeviceInfo.LOGIN_MODEL_NAME = mEntityList.get(0).modelNm;
		}
		DebugLog.e("setLogin",String.valueOf("mIsLogin : "+Boolean.toString(mIsLogin)));
	}
	
	public static void setIsLoginData(List<DmEntity> entity, DmService service, String loginID, String loginPASS){
		// Like the three-argument form, but it also stores the password and copies the first
		// entity's values even when they are null.
		mLoginID = loginID;
		CDeviceInfo.USER_ID = loginID;
		CDeviceInfo.USER_PW = loginPASS;
		mService = service;
		mEntityList = entity;
		mIsLogin = true; 
		
		if(mEntityList != null && !mEntityList.isEmpty())
		{
			CDeviceInfo.LOGIN_DEVICE_ID = mEntityList.get(0).deviceId;
			CDeviceInfo.LOGIN_MODEL_NAME = mEntityList.get(0).modelNm;
		}
		DebugLog.e("setLogin",String.valueOf("mIsLogin : "+Boolean.toString(mIsLogin)));
	}
	
	//login id 를 확인하는 Method
	public String getLoginID()
	{
		return mLoginID;
	}
	
	//dm service 를 얻기위한 method
	public DmService getDmService()
	{
		return mService;
	}
	
	
	
}
