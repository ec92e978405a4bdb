/*
 * String result codes returned by the server, plus a helper that sorts a code into failure or not.
 */
package com.lg.apps.lglaundry.zh;

public class ResultCode
{
	public static final String SUCCESS = "0000";
	public static final String HTTP_SUCCESS = "200";

	public static final String NO_DATA = "0010";

	public static final String LOGIN_ERROR_WRONG_ID_OR_PASSWORD = "0001";
	public static final String LOGIN_ERROR_DUPLICATE = "0004";
	public static final String LOGIN_ERROR_WRONG_ID = "0201";
	public static final String LOGIN_ERROR_WRONG_PASSWORD = "0202";
	public static final String LOGIN_ERROR_PORTAL_LINK = "0007";

	public static final String NO_DEVICE = "0101";
	public static final String NOT_LOGIN = "0102";

	public static final String FAILED = "0100";
	public static final String ETC_ERROR = "9999";

	/**
	 * Returns -1 for NO_DATA, NO_DEVICE, LOGIN_ERROR_WRONG_ID and LOGIN_ERROR_WRONG_PASSWORD.
	 * Every other value returns 1, including SUCCESS, other errors and null; for example "0202"
	 * gives -1 and "9999" gives 1.
	 */
	public static int getMessage(String ret)
	{
		int result = 1;

		if (NO_DATA.equals(ret))
		{

			result = -1;

		}
		else if (NO_DEVICE.equals(ret))
		{

			result = -1;

		}
		else if (LOGIN_ERROR_WRONG_ID.equals(ret))
		{

			result = -1;

		}
		else if (LOGIN_ERROR_WRONG_PASSWORD.equals(ret))
		{
			result = -1;
		}
		return result;
	}
}
