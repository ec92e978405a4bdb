/*
 * Posts a string body to a URL as UTF-8 XML and returns the response body as one string. connect
 * sets POST, 10-second connect and read timeouts and two request headers, then writes the body and
 * reads the reply line by line. It disconnects in a finally block even when writing or reading
 * throws. The last reply is kept in a static field, so getXmlData on any instance returns the
 * result of the most recent successful connect, or null before one.
 */
package com.lg.apps.lglaundry.zh.nfc.net;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class NfcHttpRequester {
	static String getXml = null;

	public static String connect(String request_url, String data) throws Exception {
        DebugLog.e("LGT", "url=" + request_url);
        DebugLog.e("LGT", "data=" + data);
		String rUrl = request_url;
		String Content_type = "text/xml;charset=UTF-8";
		String x_lgedm_nfccode = "YOUR_NFC_CODE";
        DebugLog.e("LGT", "data=" + data);

		URL url = new URL(rUrl);
		HttpURLConnection httpURLCon = (HttpURLConnection) url.openConnection();

		httpURLCon.setDoInput(true);
		httpURLCon.setDoOutput(true);
		httpURLCon.setDefaultUseCaches(false);
		httpURLCon.setRequestMethod("POST");
		httpURLCon.setConnectTimeout(10000);
		httpURLCon.setReadTimeout(10000);
		httpURLCon.setRequestProperty("Content-type", Content_type);
		httpURLCon.setRequestProperty("x-lgedm-nfccode", x_lgedm_nfccode);

		StringBuffer sb = new StringBuffer();
		sb.append(data);

		try {
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(httpURLCon.getOutputStream(), "utf-8"));
		try {
			pw.write(sb.toString());
			pw.flush();
		} finally {
			pw.close();
		}

		BufferedReader bf = new BufferedReader(new InputStreamReader(httpURLCon.getInputStream(), "utf-8"));
        String line;
        StringBuffer buff = new StringBuffer();
        
        try {
        // readLine drops line terminators, so a reply of "<a>\n</a>" comes back as "<a></a>".
        while((line = bf.readLine()) != null){
        	buff .append(line);
        }
        } finally {
        	bf.close();
        }
        
		// This line is reached only after a full read; if any earlier step throws, getXml keeps
		// its previous value.
		getXml = buff.toString();
        DebugLog.e("LGT", "받은데이타=" + getXml);
		return getXml;
		} finally {
			httpURLCon.disconnect();
		}
	}
	
	public String getXmlData(){
		return getXml;
	}

}
