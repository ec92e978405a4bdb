/*
 * Forwards each tag and message unchanged to the android.util.Log call of the same level, with no
 * filtering or formatting of its own.
 */
package com.lg.apps.lglaundry.zh;

import android.util.Log;

/**
 * The app's log: static calls over android.util.Log.
 */
public class DebugLog 
{
	public static void d(String aTAG, String aText)
	{
		Log.d(aTAG, aText);
	}
	
	public static void e(String aTAG, String aText)
	{
		Log.e(aTAG, aText);
	}
	
	public static void i(String aTAG, String aText)
	{
		Log.i(aTAG, aText);
	}
	
	public static void w(String aTAG, String aText)
	{
		Log.w(aTAG, aText);
	}
}
