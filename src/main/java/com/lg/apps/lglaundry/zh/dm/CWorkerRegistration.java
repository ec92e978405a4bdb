/*
 * Registers this device with a remote account server on its own thread. It builds a GET URL from
 * the stored user and device fields, reads the whole response body, parses it as XML and posts the
 * outcome to a shared Handler. The server address depends on the build mode and the country code.
 * Results reach the caller only as Handler messages: 17 or 18 for the two accepted return codes,
 * and 19 with the server's text for other codes. Message 20 covers missing credentials, an empty
 * or unreadable response, and parser or I/O exceptions.
 */
package com.lg.apps.lglaundry.zh.dm;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.lg.apps.lglaundry.zh.CDataParser;
import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CRegion;
import com.lg.apps.lglaundry.zh.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.util.EncodingUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 제품등록을 진행하기 위한 클래스
 */
public class CWorkerRegistration extends Thread
{
	/**
	 * Read once when the class is initialised; GetProductRegistrationAddress compares it against
	 * "MODE_OP" and "MODE_DEV".
	 */
	public static String THINQ_SERVER = LaundryFeature.THINQ_SERVER;

	/**
	 * content holds the raw response body; strRet holds that body or the sentinel "error" that
	 * registerProcess checks.
	 */
	protected        String content     = null;
	protected        String strRet      = null;

	/**
	 * Static, so setting it through any instance replaces the Handler for all of them; it must be
	 * set before start().
	 */
	protected static Handler m_handler  = null;

	public void SetData(Handler handler)
	{
		setHandler(handler);
	}

	public static void setHandler(Handler handler)
	{
		m_handler = handler;
	}

	public void run()
	{
		try {
			registerProcess();
		}
		catch (ParserConfigurationException e) {
			e.printStackTrace();
			m_handler.sendEmptyMessage(20);
		}
		catch (SAXException e) {
			e.printStackTrace();
			m_handler.sendEmptyMessage(20);
		}
		catch (IOException e) {
			e.printStackTrace();
			m_handler.sendEmptyMessage(20);
		}


	}

	protected void registerProcess()throws ParserConfigurationException, SAXException, IOException
	{
		
		String url = GetProductRegistrationAddress();

		// With either credential empty, no request is made; message 20 carries arg1 = 1 to set
		// this case apart from request failures.
		if(TextUtils.isEmpty(CDeviceInfo.USER_PW) || TextUtils.isEmpty(CDeviceInfo.USER_ID)){
			m_handler.sendMessage(m_handler.obtainMessage(20, 1, 0));
		}else{

			// Base64.DEFAULT ends its output with a newline, which trim removes before
			// URL-encoding, e.g. "abc" becomes "YWJj\n" and then "YWJj". Only the user id and this
			// value are URL-encoded; the device fields are inserted as stored.
			String strBase64Pass = Base64.encodeToString(CDeviceInfo.USER_PW.getBytes(), Base64.DEFAULT);

			byte[] szBuf = String.format("%s?userId=%s&passwd=%s&deviceType=%s&deviceId=%s&modelNm=%s&countryCode=%s" ,
					url,
					URLEncoder.encode(CDeviceInfo.USER_ID, "UTF-8"),
					URLEncoder.encode(strBase64Pass.trim(), "UTF-8"),
					CDeviceInfo.DEVICE_TYPE,
					CDeviceInfo.DEVICE_UUID,
					CDeviceInfo.DEVICE_MODEL_NAME,
					CDeviceInfo.DEVICE_COUNTRY_CODE
			).getBytes();

			// Encodes with the platform charset and decodes as UTF-8, which gives back the same
			// string on Android, whose default charset is UTF-8.
			String urlAndquery = new String(EncodingUtils.getString(szBuf, "UTF8"));
			RequestHttpRegister(urlAndquery);

			// RequestHttpRegister always sets strRet, either to the body or to "error".
			if (strRet.equals("error"))
				m_handler.sendEmptyMessage(20);
			else
				ParsingResult();

		}
	}

	/**
	 * <pre>
	 * LG계정과 단말간에 제품등록을 위한 주소가져오기
	 * </pre>
	 * @return
	 * 	 제품등록을 위한 주소
	 */
	protected static String GetProductRegistrationAddress()
	{
		String strRet;
		// Copying throws NullPointerException if the country code was never set. Only exact "US"
		// or "us" selects the US host; any other spelling, such as "Us", gets the other host.
		final String strCountryCode = new String(CDeviceInfo.DEVICE_COUNTRY_CODE);
		if (THINQ_SERVER.equals("MODE_OP"))
		{
			if(strCountryCode.equals("US") || strCountryCode.equals("us"))
				strRet = "https://us.registration-server.example/lgeCerty/productCerty.inf";
			else
				strRet = "https://kr.registration-server.example/lgeCerty/productCerty.inf";
		}
		else if (THINQ_SERVER.equals("MODE_DEV"))
		{
			// The development server uses port 6040 for US and 6030 for everything else.
			if(strCountryCode.equals("US") || strCountryCode.equals("us"))
				strRet = "https://" + CRegion.DEV_SERVER_IP + ":6040/lgeCerty/productCerty.inf";
			else
				strRet = "https://" + CRegion.DEV_SERVER_IP + ":6030/lgeCerty/productCerty.inf";
		}
		else
		{
			// Any mode other than the two named ones gets the same addresses as MODE_OP.
			if(strCountryCode.equals("US") || strCountryCode.equals("us"))
				strRet = "https://us.registration-server.example/lgeCerty/productCerty.inf";
			else
				strRet = "https://kr.registration-server.example/lgeCerty/productCerty.inf";
		}

		return strRet;
	}

	protected void RequestHttpRegister(String strData)
	{
		URL url = null;

		try {
			// the query carries the password, so only the address part is logged
			int queryStart = (strData != null) ? strData.indexOf('?') : -1;
			DebugLog.e("CWorkerRegistraition" , "RequestHttpRegister()- strData : " + (queryStart >= 0 ? strData.substring(0, queryStart) : strData));
			url = new URL(strData);
		}
		catch (MalformedURLException e) {
			e.printStackTrace();
		}

		HttpURLConnection hurlc = null;

		try {
			// If the URL was malformed, url is null; the resulting NullPointerException is caught
			// here, and hurlc stays null.
			hurlc = (HttpURLConnection) url.openConnection();
			hurlc.setRequestMethod("GET");
			hurlc.connect();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}

		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(hurlc.getInputStream(), "UTF-8"));

			new String();
			String test;
			StringBuffer buff = new StringBuffer();

			content = new String();
			// readLine drops line breaks, so a multi-line body is joined into one string before
			// parsing.
			while((test = br.readLine()) != null)
			{
				DebugLog.d("RegDebug", "test : " + test);
				buff.append(test);
			}

			content = buff.toString();
			DebugLog.d("RegDebug", "content : " + content.toString());

		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}
		finally {
			if (br != null) {
				try {
					br.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (hurlc != null)
				hurlc.disconnect();
		}

		// content stays null when no stream could be opened, and an empty body leaves "", so both
		// cases become "error".
		if(content != null)
		{
			if(content.length() > 0)
				strRet = content;
			else
			{
				strRet = "error" ;
				DebugLog.e("CWorkerRegistraition" , "strRet : " + content);
			}
		}
		else
		{
			strRet = "error";
			DebugLog.e("CWorkerRegistraition" , "strRet : content is NULL");
		}
	}

	protected void ParsingResult() throws ParserConfigurationException, SAXException, IOException
	{
		String strMsg;
		String strReturnCd;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// Refusing DOCTYPE declarations keeps the server's XML from pulling in external
			// entities; a parser lacking the feature goes on parsing without it.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		}
		catch (ParserConfigurationException e) {
			// parser does not support the feature
		}
		DocumentBuilder db = dbf.newDocumentBuilder();

		DebugLog.d("RegDebug", "ParsingResult() strRet : " + strRet);

		Document doc = db.parse(new InputSource(new StringReader(strRet)));
		doc.getDocumentElement().normalize();

		/*
		 * lgeptRoot 요소 찾기
		 */
		NodeList nodes = doc.getElementsByTagName("lgeptRoot");
		System.out.println("nodes.getLength(): " + nodes.getLength());
		// Only the first lgeptRoot element, and the first returnCd and returnMsg inside it, are
		// read.
		Element element = (Element) nodes.item(0);

		/*
		 * lgeptRoot->returnCd 값 찾기
		 */
		NodeList returnCd = element.getElementsByTagName("returnCd");
		Element line = (Element) returnCd.item(0);
		System.out.println("returnCd: " + CDataParser.getCharacterDataFromElement(line));
		strReturnCd = CDataParser.getCharacterDataFromElement(line);

		/*
		 * lgeptRoot->returnMsg 값 찾기
		 */
		NodeList returnMsg = element.getElementsByTagName("returnMsg");
		line = (Element) returnMsg.item(0);
		System.out.println("returnMsg: " + CDataParser.getCharacterDataFromElement(line));
		strMsg = CDataParser.getCharacterDataFromElement(line);

		DebugLog.e("RegResult", "return cd = " + strReturnCd);

		// "0000" sends 17 and "0203" sends 18; any other code sends 19 with returnMsg as the
		// message object.
		if (strReturnCd.equals("0000"))
		{
			System.out.println("제품등록  완료 : " + strReturnCd + " : " + strMsg);
			m_handler.sendEmptyMessage(17);
		}
		else if (strReturnCd.equals("0203"))
		{
			System.out.println("이미 등록된 제품 : " + strReturnCd + " : " + strMsg);
			m_handler.sendEmptyMessage(18);
		}
		else
		{
			System.out.println("제품 등록 오류 : " + strReturnCd + " : " + strMsg);
			m_handler.sendMessage(m_handler.obtainMessage(19, strMsg));
		}
	}
}
