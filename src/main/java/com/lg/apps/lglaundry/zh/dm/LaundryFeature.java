/*
 * Holds static server settings: a mode string chosen by OPER_SERVER, and two fixed HTTPS base
 * addresses.
 */
package com.lg.apps.lglaundry.zh.dm;

public class LaundryFeature {

	public static final boolean OPER_SERVER = true;
	/**
	 * OPER_SERVER is true, so this is "MODE_OP" and PUSH_ENABLE is false.
	 */
	public static String THINQ_SERVER =  OPER_SERVER ? "MODE_OP":"MODE_DEV";  //"MODE_OP"=상용, "MODE_STAGE"=준상용, "MODE_DEV"=개발

	//PUSH 기능은 개발모드에서만 사용한다.
	public static final Boolean PUSH_ENABLE = THINQ_SERVER.equals("MODE_DEV");		
	
	public static final String DOMAIN = "https://dms.laundry.example:46030";

   public static final String INITPRODUCT_DOMAIN = "https://product.laundry.example";
   
}
