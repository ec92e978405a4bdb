package com.lg.apps.lglaundry.zh.nfc;

import android.content.Context;
import android.content.SharedPreferences;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.net.NfcHttpRequester;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Asks the NFC server where the NFC antenna of this phone model lies, and keeps the answer for
 * NFCPositionGuideView in the "NFCInfo" preferences: isDatabase (the server knows the model),
 * SCALE_X and SCALE_Y (the antenna on this display, in pixels). IntroAct starts it until the guide
 * view has confirmed the position (getInfoFlag).
 */
public class NFCConnectionUtil {
	private static final String TAG = "NFCConnectionUtil";

	/**
	 * The NFC server, the address that Common.getCountryServerAddress gives every model.
	 */
	private static final String NFC_SERVER_URL = "https://appliance-server.example:46030";
	private static final String NFC_INFO_SVC = "/lgehadm/api/nfc/NfcInfoReqSvc";
	private static final String RETURN_CODE_OK = "0000";

	private Context mContext;
	private String mModelName;
	private String mCountryCode;
	private int mDisplayX;
	private int mDisplayY;

	public NFCConnectionUtil(Context context, String modelName, String countryCode, int displayX, int displayY) {
		mContext = context;
		mModelName = modelName;
		mCountryCode = countryCode;
		mDisplayX = displayX;
		mDisplayY = displayY;
	}

	/**
	 * Runs the request on a worker thread. A failed request stores nothing, so the guide view
	 * keeps its own estimate.
	 */
	public void StartConnection() {
		new Thread() {
			@Override
			public void run() {
				String paramXml = "<lgedmRoot>"
						+ "<modelName>" + mModelName + "</modelName>"
						+ "<countryCode>" + mCountryCode + "</countryCode>"
						+ "</lgedmRoot>";
				try {
					String getxml = NfcHttpRequester.connect(NFC_SERVER_URL + NFC_INFO_SVC, paramXml);
					saveNFCInfo(getxml);
				} catch (Exception e) {
					DebugLog.e(TAG, "StartConnection : " + e.toString());
				}
			}
		}.start();
	}

	/**
	 * The reply holds returnCd and, for a known model, the reader's position (nfcReaderX/Y) on the
	 * phone's outline (hardwareX/Y). The position is scaled to the display size given, as
	 * NFCInfo does: width 1080 with 30 of 60 gives 540. A zero in either gives 0, which the
	 * guide view replaces by the middle of the screen.
	 */
	void saveNFCInfo(String xml) throws Exception {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		try {
			dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException ignored) {
		}
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		Document doc = dBuilder.parse(new InputSource(new StringReader(xml)));
		doc.getDocumentElement().normalize();
		Element rootElement = (Element) doc.getElementsByTagName("lgedmRoot").item(0);

		boolean isDatabase = RETURN_CODE_OK.equals(getTagValue("returnCd", rootElement));
		int scaleX = 0;
		int scaleY = 0;
		if (isDatabase) {
			scaleX = scale(mDisplayX, getTagValue("nfcReaderX", rootElement), getTagValue("hardwareX", rootElement));
			scaleY = scale(mDisplayY, getTagValue("nfcReaderY", rootElement), getTagValue("hardwareY", rootElement));
		}
		DebugLog.i(TAG, "isDatabase : " + isDatabase + ", SCALE_X : " + scaleX + ", SCALE_Y : " + scaleY);

		SharedPreferences.Editor editor = mContext.getSharedPreferences("NFCInfo", 0).edit();
		editor.putBoolean("isDatabase", isDatabase);
		editor.putInt("SCALE_X", scaleX);
		editor.putInt("SCALE_Y", scaleY);
		editor.commit();
	}

	private static int scale(int display, String reader, String hardware) {
		double nfc = Double.parseDouble(reader);
		double hw = Double.parseDouble(hardware);
		if (nfc == 0 || hw == 0)
			return 0;
		return (int) (display * (nfc / hw));
	}

	/**
	 * The text of the first sTag element; null when there is none.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		if (eElement.getElementsByTagName(sTag).getLength() == 0)
			return null;
		return eElement.getElementsByTagName(sTag).item(0).getTextContent();
	}
}
