/*
 * Builds the XML messages, wrapped in an mTosp root, that the app sends to a device: a device-info
 * request, the access-point details and a cancel notice. Each builder rewrites the shared static
 * m_strRawData and returns it, so the field holds only the latest message.
 */
package com.lg.apps.lglaundry.zh;

public class CDataBuilder 
{
	private static String m_strRawData; 
	private static long CURRENT_UTC_TIME = 0;
	private static String IS_REGISTERED = "000";
	
	public static String Build_ReqDevInfo(boolean isRegistered)
	{
		// Milliseconds since the epoch, sent in the time element.
		CURRENT_UTC_TIME = System.currentTimeMillis();
		
		System.out.println("UtcTime(currentTimeMillis()) : " + CURRENT_UTC_TIME + " : ");
		
		// The reg element carries "100" when registered and "000" otherwise.
		if(isRegistered)			
			IS_REGISTERED = "100";
		else
			IS_REGISTERED = "000";
			
		m_strRawData = "<mTosp>";
		m_strRawData += "<data type=\"deviceinfo\">";
		m_strRawData += "<time>" + CURRENT_UTC_TIME + "</time>";
		m_strRawData += "<reg>" + IS_REGISTERED + "</reg>";
		m_strRawData += "</data>";
		m_strRawData += "</mTosp>";
		
		return m_strRawData;
	}
	
	public static String Build_SndAPInfo()
	{
		m_strRawData = "<mTosp>";
		m_strRawData += "<data type=\"apinfo\">";
		// Values come from the static CNetworkInfo fields, so they must be set before this call.
		m_strRawData += "<bssid>" + CNetworkInfo.AP_NAME + "</bssid>";
		m_strRawData += "<security>" + CNetworkInfo.AP_SECURITY + "</security>";
		m_strRawData += "<password>" + CNetworkInfo.AP_PASSWORD + "</password>";
		m_strRawData += "</data>";
		m_strRawData += "</mTosp>";
		
		return m_strRawData;
	}
		
	public static String Build_SndCancel()
	{
		m_strRawData = "<mTosp>";
		m_strRawData += "<data type=\"cancel\">";
		// Fixed return code 200; this message has no variable parts.
		m_strRawData += "<returnMsg>200</returnMsg>";
		m_strRawData += "</data>";
		m_strRawData += "</mTosp>";
		
		return m_strRawData;
	}
	
	private static String BuildCommon()
	{
		StringBuffer strBuffer = new StringBuffer(m_strRawData);
		
		short nLen = (short)m_strRawData.length();

		System.out.println("send data Len : " +nLen);
		System.out.println("send data : " + strBuffer);

		strBuffer.insert(0, 170);
		
		byte nHiLen = (byte) ((nLen >> 8) & 0xFF); 
		byte nLiLen = (byte) (nLen & 0xFF); 
		
		strBuffer.insert(1, nHiLen);
		strBuffer.insert(2, nLiLen);
		System.out.println("send data : " + strBuffer);
		
		return strBuffer.toString();
	}
}
