/*
 * Holds device and login values as static fields shared across the app; CDataParser fills the
 * device fields and GO_REGISTER from replies, so they stay null until a reply is parsed.
 */
package com.lg.apps.lglaundry.zh;

public class CDeviceInfo 
{
	public static String DEVICE_ID;
	public static String DEVICE_MAC;
	public static String DEVICE_UUID;
	public static String DEVICE_MODEL_NAME;
	public static String DEVICE_COUNTRY_CODE;
	public static String DEVICE_FW_VER;
	public static String DEVICE_SW_VER;
	public static String DEVICE_AP_NAME;
	public static String DEVICE_AP_SECURITY;
	public static String DEVICE_AP_PASSWORD;
	public static String DEVICE_TYPE;
	public static String DEVICE_TYPE_STRING;
	
	
	public static String USER_ID = null;
	public static String USER_PW = null;
	public static String LOGIN_DEVICE_ID = null;
	public static String LOGIN_MODEL_NAME = null;
	
	public static String GO_REGISTER;
}
