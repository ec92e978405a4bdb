/*
 * Registers a product over HTTP on a worker thread: run calls registerProcess, which builds a GET
 * query from the CDeviceInfo credentials and device fields, fetches the reply and either parses it
 * or reports through m_handler. Message 44 reports an exception or read failure. Message 20
 * reports an empty reply or missing credentials, and missing credentials also set arg1 to 1.
 * m_bReadFailed stops registerProcess from sending a second message after a read failure has
 * already sent 44.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.text.TextUtils;
import android.util.Base64;

import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.dm.CWorkerRegistration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.util.EncodingUtils;
import org.xml.sax.SAXException;

public class NFCWorkerRegistraion extends CWorkerRegistration {

	/**
	 * Reset at the start of each request and set only when reading the reply fails.
	 */
	private boolean m_bReadFailed = false;

	public NFCWorkerRegistraion() {
		super();
	}

	@Override
	public void run() {
		try {
			registerProcess();
		} catch (Exception e) {
			// Catches anything from registerProcess, including failures inside ParsingResult.
			m_handler.sendEmptyMessage(44);
			e.printStackTrace();
		}
	}


	@Override
	protected void RequestHttpRegister(String strData) {
		 URL url = null;
		 m_bReadFailed = false;
			try {
				// the request URL carries the password, so it is not logged
				DebugLog.e("CWorkerRegistraition",
						"RequestHttpRegister()");
				// A malformed URL leaves url null; openConnection then throws a
				// NullPointerException caught below, and the null connection makes the read fail
				// with 44.
				url = new URL(strData);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			HttpURLConnection hurlc = null;

			try {
				hurlc = (HttpURLConnection) url.openConnection();
				hurlc.setRequestMethod("GET");
				hurlc.connect();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			try {
				BufferedReader br = new BufferedReader(
						new InputStreamReader(hurlc.getInputStream(), "UTF-8"));

				String test = new String();
				StringBuffer buff = new StringBuffer();

				// Reset before reading; lines are joined without separators, and a failed read
				// leaves it empty, which yields "error".
				content = new String();
				while (true) {
					test = br.readLine();
					if (test == null) {
						break;
					}

					DebugLog.d("JUN", "test : " + test);

					buff.append(test);
				}
				content = buff.toString();
				br.close();

				DebugLog.d("JUN", "content : " + content.toString());
			} catch (IOException e) {
				m_bReadFailed = true;
				m_handler.sendEmptyMessage(44);
				e.printStackTrace();

			} catch (NullPointerException e) {
				m_bReadFailed = true;
				m_handler.sendEmptyMessage(44);
				e.printStackTrace();
			} finally {
				if (hurlc != null) {
					hurlc.disconnect();
				}
			}

			if (content != null) {
				if (content.length() > 0) {
					strRet = content;
				} else {
					strRet = "error";
					DebugLog.e("CWorkerRegistraition", "strRet : " + content);
				}
			} else {
				strRet = "error";
				DebugLog.e("CWorkerRegistraition", "strRet : " + "content is NULL");
			}
	}

	@Override
	protected void registerProcess() throws ParserConfigurationException,
			SAXException, IOException {
		String url = GetProductRegistrationAddress();

		if (!TextUtils.isEmpty(CDeviceInfo.USER_PW)
				&& !TextUtils.isEmpty(CDeviceInfo.USER_ID)) {
			// Base64.DEFAULT appends a line break, which the trim removes before URL-encoding.
			String strBase64Pass = Base64.encodeToString(
					CDeviceInfo.USER_PW.getBytes(), Base64.DEFAULT);

			byte[] szBuf = String
					.format("%s?userId=%s&passwd=%s&deviceType=%s&deviceId=%s&modelNm=%s&countryCode=%s&fwVer=%s",
							url, URLEncoder.encode(CDeviceInfo.USER_ID, "UTF-8"),
							URLEncoder.encode(strBase64Pass.trim(), "UTF-8"),
							CDeviceInfo.DEVICE_TYPE, CDeviceInfo.DEVICE_UUID,
							CDeviceInfo.DEVICE_MODEL_NAME,
							CDeviceInfo.DEVICE_COUNTRY_CODE,
							CDeviceInfo.DEVICE_FW_VER).getBytes();

			String urlAndquery = new String(EncodingUtils.getString(szBuf,
					"UTF8"));

			RequestHttpRegister(urlAndquery); 

			if (m_bReadFailed) {
				// message 44 has already been sent
			} else if (strRet.equals("error")) {
				m_handler.sendEmptyMessage(20);
			} else {
				ParsingResult();
			}
		} else {
			// arg1 1 marks missing credentials, unlike the 20 sent for an error reply, whose arg1
			// is 0.
			m_handler.sendMessage(m_handler.obtainMessage(
					20, 1, 0));
		}
	}

}
