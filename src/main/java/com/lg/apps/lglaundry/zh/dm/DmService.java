package com.lg.apps.lglaundry.zh.dm;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of the DM server. Each request is an lgedmRoot XML POST to the server address plus
 * API_PATH plus the request's name, with the session as its cookie; the reply is parsed by
 * DmXmlParser. A request that fails on the network, or whose reply is not XML, returns null.
 */
public class DmService {
	public static final String API_PATH = "/lgehadm/api/";

	public DmHttpRequester dmHttpRequester = new DmHttpRequester();

	/**
	 * LaundryFeature.DOMAIN until setLocalURL names the region's server.
	 */
	private String mLocalURL = LaundryFeature.DOMAIN;

	public DmService() {
	}

	public void setLocalURL(String url) {
		mLocalURL = url;
	}

	/**
	 * forceYn "Y" ends another session of the same ID; otherwise such a session is reported as
	 * "0004". The returned entities carry the session the server set.
	 */
	public List<DmEntity> dmLogIn3(String userId, String passwd, String forceYn) {
		StringBuilder sb = new StringBuilder();
		addTag(sb, "userId", userId);
		addTag(sb, "passwd", passwd);
		addTag(sb, "forceYn", forceYn);
		return request("dmLogIn3", null, sb);
	}

	public ArrayList<DmEntity> dmLogOut(String sessionId, String userId, String deviceType, String deviceId) {
		List<DmEntity> list = request("dmLogOut", sessionId, device(userId, deviceType, deviceId));
		return list == null ? null : new ArrayList<DmEntity>(list);
	}

	public List<DmEntity> SessionReqSvc(String sessionId, String userId, String deviceType, String deviceId) {
		return request("SessionReqSvc", sessionId, device(userId, deviceType, deviceId));
	}

	/**
	 * cmd "start" starts monitoring; the reply's workId names it for dmMonDtlSvc.
	 */
	public List<DmEntity> dmMonSvc(String sessionId, String userId, String deviceType, String deviceId, String cmd) {
		StringBuilder sb = device(userId, deviceType, deviceId);
		addTag(sb, "cmd", cmd);
		return request("dmMonSvc", sessionId, sb);
	}

	/**
	 * The reply's monData is the washer's MonRoot XML in base64.
	 */
	public List<DmEntity> dmMonDtlSvc(String sessionId, String userId, String deviceType, String deviceId, String workId) {
		StringBuilder sb = device(userId, deviceType, deviceId);
		addTag(sb, "workId", workId);
		return request("dmMonDtlSvc", sessionId, sb);
	}

	/**
	 * cmd and value as the callers send them: power/off, reserve/minutes, Reservation/Off,
	 * wrinkleCare/on. The reply's workId is followed with dmWorkList.
	 */
	public List<DmEntity> dmWasherCtrlSvc(String sessionId, String userId, String deviceType, String deviceId, String cmd, String value) {
		StringBuilder sb = device(userId, deviceType, deviceId);
		addTag(sb, "cmd", cmd);
		addTag(sb, "value", value);
		return request("dmWasherCtrlSvc", sessionId, sb);
	}

	/**
	 * One item per work, at most count of them, with workType, status and createDt.
	 */
	public List<DmEntity> dmWorkList(String sessionId, String userId, String deviceType, String deviceId, String workId, String count) {
		StringBuilder sb = device(userId, deviceType, deviceId);
		addTag(sb, "workId", workId);
		addTag(sb, "count", count);
		return request("dmWorkList", sessionId, sb);
	}

	/**
	 * The reply's course is the comma-separated list of courses downloaded into the washer.
	 */
	public List<DmEntity> dmContentsdownlodedcourse(String sessionId, String userId, String deviceType, String deviceId, String deviceKey) {
		StringBuilder sb = device(userId, deviceType, deviceId);
		addTag(sb, "deviceKey", deviceKey);
		return request("dmContentsdownlodedcourse", sessionId, sb);
	}

	/**
	 * One item per course the server offers for the washer's model.
	 */
	public List<DmEntity> dmContentsUpdateCheck(String sessionId, String userId, String deviceType, String deviceId, String contentsType) {
		StringBuilder sb = device(userId, deviceType, deviceId);
		addTag(sb, "contentsType", contentsType);
		return request("dmContentsUpdateCheck", sessionId, sb);
	}

	public List<DmEntity> dmContentsUpdate(String sessionId, String userId, String deviceType, String deviceId, String contentsType, String courseCd) {
		StringBuilder sb = device(userId, deviceType, deviceId);
		addTag(sb, "contentsType", contentsType);
		addTag(sb, "courseCode", courseCd);
		return request("dmContentsUpdate", sessionId, sb);
	}

	/**
	 * The courses go as one comma-separated courseCode.
	 */
	public List<DmEntity> dmWasherContentsDeleteSVC(String sessionId, String userId, String deviceType, String deviceId, ArrayList<Integer> courses) {
		StringBuilder codes = new StringBuilder();
		for (Integer course : courses) {
			if (codes.length() > 0)
				codes.append(",");
			codes.append(course);
		}
		StringBuilder sb = device(userId, deviceType, deviceId);
		addTag(sb, "courseCode", codes.toString());
		return request("dmWasherContentsDeleteSVC", sessionId, sb);
	}

	/**
	 * Sends a sound diagnosis without a login; the reply's diagId names the stored report.
	 */
	public List<DmEntity> dmAudibleDiagSendSvc(String mobileNumber, String diagData, String modelName, String countryCode, String policyAgreeYn, int diagType) {
		StringBuilder sb = new StringBuilder();
		addTag(sb, "mobileNumber", mobileNumber);
		addTag(sb, "diagData", diagData);
		addTag(sb, "modelNm", modelName);
		addTag(sb, "countryCode", countryCode);
		addTag(sb, "policyAgreeYn", policyAgreeYn);
		addTag(sb, "diagType", String.valueOf(diagType));
		return request("dmAudibleDiagSendSvc", null, sb);
	}

	private StringBuilder device(String userId, String deviceType, String deviceId) {
		StringBuilder sb = new StringBuilder();
		addTag(sb, "userId", userId);
		addTag(sb, "deviceType", deviceType);
		addTag(sb, "deviceId", deviceId);
		return sb;
	}

	private static void addTag(StringBuilder sb, String tag, String value) {
		sb.append('<').append(tag).append('>');
		if (value != null) {
			sb.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</").append(tag).append('>');
	}

	/**
	 * A login takes its session from the reply's cookie; every other request keeps the one it
	 * sent.
	 */
	private List<DmEntity> request(String name, String sessionId, StringBuilder body) {
		try {
			String xml = dmHttpRequester.connect(mLocalURL + API_PATH + name,
					"<lgedmRoot>" + body + "</lgedmRoot>", sessionId);
			return DmXmlParser.xmlParsing(xml, sessionId != null ? sessionId : dmHttpRequester.getCookieData());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
