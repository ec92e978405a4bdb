package com.lg.apps.lglaundry.zh.dm;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Posts one XML request to the DM server and keeps the reply: the body for getXmlData and the
 * JSESSIONID the server sets for getCookieData. A request sends the session it is given as the
 * JSESSIONID cookie.
 */
public class DmHttpRequester {
	public static final String SESSION_COOKIE = "JSESSIONID";

	private String mXmlData = null;
	private String mCookieData = null;

	/**
	 * Sends data as a UTF-8 XML POST and returns the reply body. Connect and read each time out
	 * after 10 s, and any failure is thrown to the caller.
	 */
	public String connect(String request_url, String data, String sessionId) throws Exception {
		DebugLog.d("DmHttpRequester", "url=" + request_url);

		URL url = new URL(request_url);
		HttpURLConnection httpURLCon = (HttpURLConnection) url.openConnection();
		try {

		httpURLCon.setDoInput(true);
		httpURLCon.setDoOutput(true);
		httpURLCon.setDefaultUseCaches(false);
		httpURLCon.setRequestMethod("POST");
		httpURLCon.setConnectTimeout(10000);
		httpURLCon.setReadTimeout(10000);
		httpURLCon.setRequestProperty("Content-type", "text/xml;charset=UTF-8");
		if (sessionId != null && sessionId.length() > 0) {
			httpURLCon.setRequestProperty("Cookie", SESSION_COOKIE + "=" + sessionId);
		}

		PrintWriter pw = new PrintWriter(new OutputStreamWriter(httpURLCon.getOutputStream(), "utf-8"));
		pw.write(data);
		pw.flush();

		BufferedReader bf = new BufferedReader(new InputStreamReader(httpURLCon.getInputStream(), "utf-8"));
		String line;
		StringBuffer buff = new StringBuffer();
		try {
			while ((line = bf.readLine()) != null) {
				buff.append(line);
			}
		} finally {
			bf.close();
		}

		// A reply without the cookie keeps the session of an earlier reply.
		for (Map.Entry<String, List<String>> header : httpURLCon.getHeaderFields().entrySet()) {
			if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
				for (String cookie : header.getValue()) {
					String pair = cookie.split(";")[0].trim();
					if (pair.startsWith(SESSION_COOKIE + "=")) {
						mCookieData = pair.substring(SESSION_COOKIE.length() + 1);
					}
				}
			}
		}

		mXmlData = buff.toString();
		return mXmlData;
		} finally {
			httpURLCon.disconnect();
		}
	}

	public String getXmlData() {
		return mXmlData;
	}

	public String getCookieData() {
		return mCookieData;
	}
}
