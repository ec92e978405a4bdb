/*
 * Picks server base URLs from a static region code. getServerURL and getMemberServerURL return the
 * Korean URL when the region is KOREA and the US URL for any other value.
 */
package com.lg.apps.lglaundry.zh;

public class CRegion {
	
	public final static int KOREA = 1;
	public final static int US = 2;
	/**
	 * Starts as US and changes only through setRegion, which always stores KOREA.
	 */
	private static int mRegion = US;
	
	public final static String mServerKOREAURL = "https://server-kr.example:46030";
	public final static String mServerUSURL = "https://server-us.example:46030";
	
	public final static String MEMBERJOIN_KR_DOMAIN = "https://member-kr.example";
	public final static String MEMBERJOIN_US_DOMAIN = "https://member-us.example";	//MEMBER SERVER
	
	/**
	 * The system property "laundry.dev.server.ip" overrides this host. The development member URLs
	 * use it on port 6030 for Korea and port 6040 for the US.
	 */
	public final static String DEV_SERVER_IP = System.getProperty("laundry.dev.server.ip", "203.0.113.10");
	private final static String MEMBERJOIN_DEV_KR_DOMAIN= "http://" + DEV_SERVER_IP + ":6030";	//MEMBER SERVER(INTERNAL DEVELOPMENT SERVER)
	private final static String MEMBERJOIN_DEV_US_DOMAIN= "http://" + DEV_SERVER_IP + ":6040";	//MEMBER SERVER(INTERNAL DEVELOPMENT SERVER)
	
	
	// The requested region is ignored; the region is always set to KOREA.
	public static void setRegion(int region)
	{
		mRegion = KOREA;
	}
	
	public static int getRegion()
	{
		return mRegion;
	}
	
	public static String getServerURL()
	{
		if(mRegion == KOREA)
		{
			return mServerKOREAURL;
		}
		else if(mRegion == US)
		{
			return mServerUSURL;
		}
		else {
			return mServerUSURL;
		}
	}
	
	public static String getMemberServerURL(boolean operation) //true : server, false : development
	{
		if (operation) {
			if(mRegion == KOREA)
			{
				return MEMBERJOIN_KR_DOMAIN;
			}
			else if(mRegion == US)
			{
				return MEMBERJOIN_US_DOMAIN;
			}
			else {
				return MEMBERJOIN_US_DOMAIN;
			}	
		}else {
			if(mRegion == KOREA)
			{
				return MEMBERJOIN_DEV_KR_DOMAIN;
			}
			else if(mRegion == US)
			{
				return MEMBERJOIN_DEV_US_DOMAIN;
			}
			else {
				return MEMBERJOIN_DEV_US_DOMAIN;
			}	
		}
		
	}
}
