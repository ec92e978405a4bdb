/*
 * Builds an upload record for one tag-triggered event and sends it to a server. Each public set
 * method overwrites modelName and function, plus productID for the audible case. It then stores
 * its payload in contents, encoded with Md5Encrypt.base64Encoding, and calls upLoadTaggingData.
 * That method wraps the current field values in an XML envelope and hands it to NFCLoggingTask.
 * Because the fields are shared mutable state, each set call replaces what an earlier call left.
 */
package com.lg.apps.lglaundry.zh.core;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lge.nfc.util.Helper;

import java.io.Serializable;

public class NFCLoggingData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String modelName = "";
	/**
	 * No method here changes this, so every envelope carries "CN" unless a caller assigns the
	 * public field before a set call.
	 */
	public String countryCode = "CN";
	public String function = "";
	public String contents = "";
	public String result = "";

	/**
	 * None of the set methods assign the fields from here through FavoriteCourse; the course and
	 * one-touch methods take same-named parameters but only embed them in contents.
	 */
	public String courseIdx = "";
	public String contentsId = "";
	public String category = "";

	public String oneTouchCourseName = "";
	public String TubClean = "";
	public String RecentCourse = "";
	public String FavoriteCourse = "";
	/**
	 * Written only by setAudibleDiag and read only when the upload is flagged as audible, where it
	 * takes modelName's place inside the envelope.
	 */
	public String productID = "";

	public void setDiagData(String modelName, byte[] data) {
		this.modelName = modelName;
		this.function = "Diag";
		// Encoding the raw bytes lets arbitrary binary travel as text inside the contents element.
		this.contents = Md5Encrypt.base64Encoding(data);

		DebugLog.i("NFCLoggingData", "setDiagData : " + Helper.datashow(data));

		upLoadTaggingData(false);
	}

	public void setAudibleDiag(String modelName, String productID, byte[] data) {
		this.modelName = modelName;
		this.productID = productID;
		this.function = "AudibleDiag";
		this.contents = Md5Encrypt.base64Encoding(data);

		DebugLog.i("NFCLoggingData",
				"setAudibleDiag : " + Helper.datashow(data));

		// Passing true makes the envelope's modelName element carry productID, while modelName
		// itself still selects the server address.
		upLoadTaggingData(true);
	}

	public void setDownloadCourseData(String modelName, String courseIdx,
			String contentsId) {
		this.modelName = modelName;
		this.function = "DownloadCourse";

		// Values are inserted without escaping; courseIdx "7" and contentsId "A1" give
		// <downloadCourseInfo><courseIdx>7</courseIdx><contentsId>A1</contentsId></downloadCourseInfo>
		// before encoding.
		StringBuffer buffer = new StringBuffer();
		buffer.append("<downloadCourseInfo>");
		buffer.append("<courseIdx>" + courseIdx + "</courseIdx>");
		buffer.append("<contentsId>" + contentsId + "</contentsId>");
		buffer.append("</downloadCourseInfo>");

		// getBytes uses the platform default charset, so non-ASCII names are encoded in that
		// charset.
		this.contents = Md5Encrypt.base64Encoding(buffer.toString().getBytes());

		DebugLog.i("NFCLoggingData", "setDownloadCourseData : " + buffer.toString());

		upLoadTaggingData(false);
	}

	public void setOneTouchData(String modelName, String category,
			String oneTouchCourseName) {
		this.modelName = modelName;
		this.function = "OneTouch";

		StringBuffer buffer = new StringBuffer();
		buffer.append("<oneTouchCourseInfo>");
		buffer.append("<category>" + category + "</category>");
		buffer.append("<oneTouchCourseName>" + oneTouchCourseName
				+ "</oneTouchCourseName>");
		buffer.append("</oneTouchCourseInfo>");

		this.contents = Md5Encrypt.base64Encoding(buffer.toString().getBytes());

		DebugLog.i("NFCLoggingData", "setOneTouchData : " + buffer.toString());

		upLoadTaggingData(false);
	}

	public void setCoachData(String modelName, String contents) {
		this.modelName = modelName;
		this.function = "Coach";
		// The parameter shadows the field: the plain text is encoded and the result stored in the
		// field; a null argument throws at getBytes before anything is uploaded.
		this.contents = Md5Encrypt.base64Encoding(contents.getBytes());

		DebugLog.i("NFCLoggingData", "setCoachData : " + contents);

		upLoadTaggingData(false);
	}

	/**
	 * Reads modelName, productID, countryCode, function and contents as they stand at call time,
	 * so it must run only after a set method has filled them.
	 */
	private void upLoadTaggingData(boolean AudibleDiag) {
		String url;
		// A null or empty model name falls back to a fixed default host; otherwise the
		// country-specific base from Common gets the same service path appended.
		if (modelName != null && !modelName.isEmpty()) {
			url = Common.getCountryServerAddress(modelName)
					+ "/lgehadm/api/nfc/NfcDataUploadSvc";
		} else {
			url = "https://upload-server.example:46030/lgehadm/api/nfc/NfcDataUploadSvc";
		}

		StringBuffer buffer = new StringBuffer();
		buffer.append("<lgedmRoot>");
		if (AudibleDiag)
			buffer.append("<modelName>" + productID + "</modelName>");
		else
			buffer.append("<modelName>" + modelName + "</modelName>");
		buffer.append("<countryCode>" + countryCode + "</countryCode>");
		buffer.append("<function>" + function + "</function>");
		// contents is already encoded, so only the plain modelName, countryCode and function
		// values can disturb the XML.
		buffer.append("<contents>" + contents + "</contents>");
		buffer.append("</lgedmRoot>");

		DebugLog.i("NFCLoggingData", "upLoadTaggingData : " + buffer.toString());

		// Only the URL and envelope are handed over; nothing here reads the upload's outcome.
		NFCLoggingTask task = new NFCLoggingTask(url, buffer.toString());

		task.execute();
	}
}
