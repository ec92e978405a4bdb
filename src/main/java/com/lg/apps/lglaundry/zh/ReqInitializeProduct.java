/*
 * Sends one product-initialize request for a user and device to a fixed HTTPS endpoint and reports
 * the server's answer. excuteReq packs the user id, password and device id as form fields.
 * setConnection POSTs them as UTF-8 form data with a 20-second connect and read timeout. It then
 * parses the XML reply and copies the returnCd and returnMsg texts under the first lgeptRoot
 * element into a ReturnData. Network and parse failures are logged or printed rather than thrown
 * and leave the ReturnData fields null, so null means no usable answer.
 */
package com.lg.apps.lglaundry.zh;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ReqInitializeProduct {

	public final static String INITPRODUCT_DOMAIN = "https://initproduct.example";
	public final static String CATEGORY_INITIALIZE_PRODUCT = "/lgeCerty/initializeProduct.inf";
	public static final String SERVER_TRANSFER_ACTION = "android.intent.server.transfer";
	public static final String TAG = ReqInitializeProduct.class.getSimpleName();
	
	private String mUserId = null;
	private String mPassword = null;
	private String mDeviceId = null;
	/**
	 * 20,000 ms, used for both the connection timeout and the socket read timeout.
	 */
	private static final int loginTime = 1000 * 20;
	
	/**
	 * Codes the server puts in returnCd; callers compare them as strings against
	 * ReturnData.getReturnCd().
	 */
	public static class IP_ResultCode {
		public static final String SUCCESS = "0000";
		public static final String SYSTEM_ERROR = "0200";
		public static final String NO_USERID = "0201";
		public static final String MISSMATCH_PASSWORD = "0202";
		public static final String EXIST_DEVICEID = "0203";
		public static final String NO_PARAM_USERINFO = "0204";
		public static final String NO_PARAM_DEVICEID = "0205";
		public static final String DUPLICATE_DEVICE = "0206";
		public static final String RETIRE_MEMBER = "0207";
		public static final String NOT_REG_PRODUCT = "0208";
	}
	
	public ReqInitializeProduct (String UserID , String Password, String deviceId)
	{
		mUserId = UserID;
		mPassword = Password;
		mDeviceId= deviceId;
	}
	
	public ReturnData excuteReq() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId",mUserId));
		params.add(new BasicNameValuePair("passwd", mPassword));
		params.add(new BasicNameValuePair("deviceId", mDeviceId));
		// 서버에 초기화 요청후 서버 결과값 리턴
		return setConnection(CATEGORY_INITIALIZE_PRODUCT, params,loginTime);
	}
	
	
	private ReturnData setConnection(String category, List<NameValuePair> params, int connectionTime) {	
				
		ReturnData returnData = new ReturnData();
		String requestUrl = INITPRODUCT_DOMAIN + category;

		// the password value is masked in the log
		StringBuilder logParams = new StringBuilder();
		// For example, the three fields log as "userId=u passwd=**** deviceId=d ", with each pair
		// followed by a space.
		for (NameValuePair param : params) {
			logParams.append(param.getName()).append('=')
					.append("passwd".equals(param.getName()) ? "****" : param.getValue()).append(' ');
		}
		DebugLog.d(TAG, "params = " + logParams.toString());
		HttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), connectionTime);
		HttpConnectionParams.setSoTimeout(client.getParams(), connectionTime);
		try {
			HttpPost post = new HttpPost(requestUrl);
			/** Entity 타입으로 데이터 전송***/
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			// Any status other than 200 skips parsing and returns an empty ReturnData.
			if(responsePOST.getStatusLine().getStatusCode() == 200) {
				//Strean타입으로 응답을 읽어옴
				HttpEntity resEntity = responsePOST.getEntity();
				InputStream inStream = resEntity.getContent();


				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				Document dom;
				DocumentBuilder builder;
				NodeList nl = null;
				// A malformed reply is printed and leaves nl null, so the block below is skipped;
				// the stream is closed in every case.
				try {
					builder = dbf.newDocumentBuilder();
					dom = builder.parse(inStream);
					nl = dom.getElementsByTagName("lgeptRoot"); // xml  <lgeptRoot> Node
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} finally {
					inStream.close();
				}
				// root element
				if(nl != null && nl.getLength() > 0) {
					Element entry = (Element)nl.item(0);
					Element returnCd = null; 
					Element returnMsg = null;

					//returnCd 
					returnCd = (Element)entry.getElementsByTagName("returnCd").item(0);
					returnData.setReturnCd(getElementValue(returnCd)); 
					DebugLog.d(TAG, "ReturnCd = " + returnData.getReturnCd());
					//returnMsg 
					returnMsg = (Element) entry.getElementsByTagName("returnMsg").item(0);
					returnData.setReturnMsg(getElementValue(returnMsg));
					DebugLog.d(TAG, "ReturnMsg = " + returnData.getReturnMsg());
					
				}
			}
		} catch (IOException e) {
			DebugLog.d(TAG," error   exception  222 e    " + e.toString());
		} finally {
			// Shutting down the connection manager releases the client's connections whether the
			// request succeeded, failed or was skipped.
			client.getConnectionManager().shutdown();
		}

		return returnData;

	}
	/**
	 * Joins the values of all child nodes in order, so text split into several nodes, such as "ab"
	 * followed by a CDATA "cd", comes back as "abcd". An element with no children gives null
	 * rather than an empty string.
	 */
	private String  getElementValue(Element element) {
		if(element == null || element.getFirstChild() == null) {
			return null;
		}
		Node temp = element.getFirstChild();
		StringBuilder sb = new StringBuilder();
		while(temp != null) {
			sb.append(temp.getNodeValue());
			temp = temp.getNextSibling();
		}
		return sb.toString();
	}
	
	/**
	 * Holder for the two reply fields; both stay null until a parsed reply sets them.
	 */
	public static class ReturnData {
	
		private String returnCd;
		private String returnMsg;
		
		public String getReturnCd() {
			return returnCd;
		}
		public void setReturnCd(String returnCd) {
			this.returnCd = returnCd;
		}
		public String getReturnMsg() {
			return returnMsg;
		}
		public void setReturnMsg(String returnMsg) {
			this.returnMsg = returnMsg;
		}
		
	}
}
