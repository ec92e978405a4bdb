/*
 * Process-wide static holders for login response XML and cookie.
 */
package com.lg.apps.lglaundry.zh.dm;

public class CSESSION {
	public static String LOGIN_XML;
	public static String LOGIN_COOKIE;
}
