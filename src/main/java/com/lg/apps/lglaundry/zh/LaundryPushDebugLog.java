/*
 * Wraps DebugLog so push messages are logged only while PUSH_SERVICE_DEBUG_DEFINE is true; that
 * private flag starts false and nothing in the class sets it.
 */
package com.lg.apps.lglaundry.zh;

public class LaundryPushDebugLog 
{
	private boolean PUSH_SERVICE_DEBUG_DEFINE = false;
	private boolean PUSH_SERVICE_DEBUG_DEFINE_SETTING = false;
	
	public void e(String aTAG, String aText)
	{
		if(PUSH_SERVICE_DEBUG_DEFINE)
		{
			DebugLog.e(aTAG, aText);
		}
	}
	
	public void i(String aTAG, String aText)
	{
		if(PUSH_SERVICE_DEBUG_DEFINE)
		{
			DebugLog.i(aTAG, aText);
		}
	}
	
	/**
	 * Returns the separate SETTING flag, not the one e and i check.
	 */
	public boolean getPushDebugValue()
	{
		return PUSH_SERVICE_DEBUG_DEFINE_SETTING;
	}

}
