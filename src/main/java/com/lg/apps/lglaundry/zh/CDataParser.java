/*
 * Reads a reply packet from a device, extracts its XML payload and copies the values it carries
 * into the static CDeviceInfo fields. SetData must run first: it cuts the XML out of the raw bytes
 * and stores it in xmlRecords, which Parsing then walks with a pull parser. Parsing reports the
 * kind of reply through its return value, while the device values reach callers only through
 * CDeviceInfo. ParsingDeviceData and getCharacterDataFromElement read the same tags from a DOM
 * element instead.
 */
package com.lg.apps.lglaundry.zh;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CDataParser {
	/**
	 * Attribute values of the response element that Parsing maps to reply codes.
	 */
	private static final String ACK_ATTR = "ack";
	/**
	 * Payload stored by SetData and read by Parsing; null until SetData has run.
	 */
	private static String xmlRecords = null;
	private static final String ROOT_TAG = "mTosp";
	
	private static final String DEVINFO_ATTR = "deviceinfo";

	// Skips the packet header and escapes '&' so the payload parses as XML
	static public void SetData(byte[] inPacket, int len) 
	{	
		String result; 
		result = new String(inPacket, 0, len);      
       	// The first 3 bytes are header; the length idx + 5, where idx is the position of
       	// "</mTosp>" in the whole packet, makes the copy end right after that 8-character closing
       	// tag, e.g. idx 40 copies bytes 3 to 47. This holds when each character is one byte.
       	xmlRecords = new String(inPacket, 3, result.indexOf("</mTosp>") + 5);
       	// Renames the tag spelling deviceTpe to deviceType so the deviceType branch in Parsing
       	// matches it.
       	xmlRecords = xmlRecords.replace("deviceTpe", "deviceType");
       	// Escapes every ampersand, for example one inside a password, so the pull parser accepts
       	// the text.
       	xmlRecords = xmlRecords.replace("&", "&amp;");
       	DebugLog.e("netdbg", "result : " + xmlRecords);
	}
	
	public static int Parsing() throws ParserConfigurationException, SAXException, IOException
	{ 
		// Stays 0 unless the closing mTosp tag is seen after a response element whose first
		// attribute is deviceinfo (15) or ack (16).
		int nRecvType = 0;
		try 
		{			
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			int eventType;
			String tagName;
			String attr = null;

			InputStream stream = new ByteArrayInputStream(xmlRecords.getBytes());
			parser.setInput(new InputStreamReader(stream));
			
			// Only tag names are checked, so a tag is matched wherever it is nested.
			while((eventType = parser.next()) != XmlPullParser.END_DOCUMENT)
		    {
		        switch (eventType)
		        {
		            case XmlPullParser.START_TAG:
		            	tagName   = parser.getName();
		            	DebugLog.e("netdbg","Start TAG - " + tagName);
		                // continue here restarts the while loop, not the switch.
		                if (tagName == null)
		                	continue;
		           	    if (tagName.equals("response"))
		           	    {
		           	    	// Takes the first attribute whatever its name; a later response
		           	    	// element replaces it.
		           	    	attr = parser.getAttributeValue(0);
		           	    	DebugLog.e("netdbg", " value " + attr );
		           	    }	
	                	if (tagName.equals("mac"))
	                    { 
			           	    // nextText reads the element's text and leaves the parser on its end
			           	    // tag, so next() never reports that END_TAG.
			           	    CDeviceInfo.DEVICE_MAC = parser.nextText();
			           	    DebugLog.e("netdbg", "mac:" + CDeviceInfo.DEVICE_MAC);	
	                    }
	                	else if (tagName.equals("uuid"))
	                	{
			           	    CDeviceInfo.DEVICE_UUID = parser.nextText();
			           	    DebugLog.e("netdbg", "uuid:" + CDeviceInfo.DEVICE_UUID);	                		
	                	}
	                	else if (tagName.equals("deviceType"))           		
	           	    	{
							// Codes 201 and 202 get the same laundry display name here, unlike in
							// ParsingDeviceData; any other code gives an empty name while
							// DEVICE_TYPE keeps the raw code.
							CDeviceInfo.DEVICE_TYPE = parser.nextText(); 
		                	if (CDeviceInfo.DEVICE_TYPE.equals("101"))  
		                	{
		                		CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Ref."; 
		                	}
		                	else if (CDeviceInfo.DEVICE_TYPE.equals("201"))
		                	{
		                		CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Laundry";
		                	}
		                	else if (CDeviceInfo.DEVICE_TYPE.equals("202"))
		                	{
		                		CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Laundry";
		                	}
		                	else if (CDeviceInfo.DEVICE_TYPE.equals("301"))
		                	{
		                		CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Range";
		                	}
		                	else
		                	{
		                		CDeviceInfo.DEVICE_TYPE_STRING = "";
		                	}  			           	    		
			           	    DebugLog.e("netdbg", "deviceType:" + CDeviceInfo.DEVICE_TYPE_STRING);
	           	    	}
	                	else if (tagName.equals("modelName"))
	                	{
			           	    CDeviceInfo.DEVICE_MODEL_NAME = parser.nextText();
			           	    DebugLog.e("netdbg", "modelName:" + CDeviceInfo.DEVICE_MODEL_NAME);	                		
	                	}
	                	else if (tagName.equals("softwareVer"))
	                	{
			           	    CDeviceInfo.DEVICE_SW_VER = parser.nextText();
			           	    DebugLog.e("netdbg", "softwareVer:" + CDeviceInfo.DEVICE_SW_VER);	
	                	}
	                	else if (tagName.equals("countryCode"))
	                	{
			           	    CDeviceInfo.DEVICE_COUNTRY_CODE = parser.nextText();
			           	    DebugLog.e("netdbg", "countryCode:" + CDeviceInfo.DEVICE_COUNTRY_CODE);	
	                	}
	                	else if (tagName.equals("bssid"))
	                	{
			           	    CDeviceInfo.DEVICE_AP_NAME = parser.nextText();
			           	    DebugLog.e("netdbg", "bssid:" + CDeviceInfo.DEVICE_AP_NAME);	
	                	}
	                	else if (tagName.equals("security"))
	                	{
			           	    CDeviceInfo.DEVICE_AP_SECURITY = parser.nextText();
			           	    DebugLog.e("netdbg", "security:" + CDeviceInfo.DEVICE_AP_SECURITY);	
	                	}
	                	else if (tagName.equals("password"))
	                	{
			           	    CDeviceInfo.DEVICE_AP_PASSWORD = parser.nextText();
			           	    // The password is stored but masked in the log.
			           	    DebugLog.e("netdbg", "password:******");	
	                	}
	                	else if (tagName.equals("result"))
	                	{
			           	    // The result element's text goes to GO_REGISTER unchanged.
			           	    CDeviceInfo.GO_REGISTER = parser.nextText();
			           	    DebugLog.e("netdbg", "go register:" + CDeviceInfo.GO_REGISTER);	
	                	}
		            	break;
		
		            case XmlPullParser.END_TAG:
		            	tagName  = parser.getName();
		            	
		            	DebugLog.e("netdbg","End TAG - " + tagName);
		            	
	                	if (tagName == null)
	                		continue; 	                	
	                	// The reply type is decided only when the root closes, so a packet cut
	                	// short before </mTosp> returns 0.
	                	if (tagName.equals(ROOT_TAG) && attr != null)
	                    { 
	                		if (attr.equals(DEVINFO_ATTR))
	                        {
	                			nRecvType = 15;
	                        }
	                		else if (attr.equals(ACK_ATTR))
	                		{
	                			nRecvType = 16;
	                		}
	                    }			            	
		            	break;
		
		            default:
		            	break;
		        }
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			
		}
		DebugLog.d("parsedbg","Parsing() : " + nRecvType);
		return  nRecvType;
		
	}
	
	/**
	 * Reads the first element of each tag below item; a device type other than the four known
	 * codes clears the display name but leaves DEVICE_TYPE as it was.
	 */
	private static void ParsingDeviceData(Element item)
	{
		DebugLog.e("netdbg", "dkdkffuck...ParsingDeviceData");
		
	    NodeList acNo = item.getElementsByTagName("mac");
        Element acNoLine = (Element) acNo.item(0);
        System.out.println("mac: " + getCharacterDataFromElement(acNoLine));
		CDeviceInfo.DEVICE_MAC = getCharacterDataFromElement(acNoLine);
		
	    acNo = item.getElementsByTagName("uuid");
        acNoLine = (Element) acNo.item(0);
        System.out.println("uuid: " + getCharacterDataFromElement(acNoLine));
		CDeviceInfo.DEVICE_UUID = getCharacterDataFromElement(acNoLine);

		acNo = item.getElementsByTagName("deviceType");
        acNoLine = (Element) acNo.item(0);
        System.out.println("deviceType: " + getCharacterDataFromElement(acNoLine));
        if(getCharacterDataFromElement(acNoLine).equals("101"))
        {
        	CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Ref.";
        	CDeviceInfo.DEVICE_TYPE = "101";
        }
        else if(getCharacterDataFromElement(acNoLine).equals("201"))
        {
        	CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Washer";
        	CDeviceInfo.DEVICE_TYPE = "201";
        }
        else if(getCharacterDataFromElement(acNoLine).equals("202"))
        {
        	CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Dryer";
        	CDeviceInfo.DEVICE_TYPE = "202";
        }
        else if(getCharacterDataFromElement(acNoLine).equals("301"))
        {
        	CDeviceInfo.DEVICE_TYPE_STRING = "LG Smart Range";
        	CDeviceInfo.DEVICE_TYPE = "301";
        }
        else
        {
        	CDeviceInfo.DEVICE_TYPE_STRING = "";
        }
        
        

        acNo = item.getElementsByTagName("modelName");
        acNoLine = (Element) acNo.item(0);
        System.out.println("modelName: " + getCharacterDataFromElement(acNoLine));
        CDeviceInfo.DEVICE_MODEL_NAME = getCharacterDataFromElement(acNoLine);
        
        acNo = item.getElementsByTagName("softwareVer");
        acNoLine = (Element) acNo.item(0);
        System.out.println("softwareVer: " + getCharacterDataFromElement(acNoLine));
        CDeviceInfo.DEVICE_SW_VER = getCharacterDataFromElement(acNoLine); 
        
        acNo = item.getElementsByTagName("countryCode");
        acNoLine = (Element) acNo.item(0);
        System.out.println("countryCode: " + getCharacterDataFromElement(acNoLine));
        CDeviceInfo.DEVICE_COUNTRY_CODE = getCharacterDataFromElement(acNoLine);
        
        acNo = item.getElementsByTagName("bssid");
        acNoLine = (Element) acNo.item(0);
        System.out.println("bssid: " + getCharacterDataFromElement(acNoLine));
        CDeviceInfo.DEVICE_AP_NAME = getCharacterDataFromElement(acNoLine);
        
        acNo = item.getElementsByTagName("security");
        acNoLine = (Element) acNo.item(0);
        System.out.println("security: " + getCharacterDataFromElement(acNoLine));
        CDeviceInfo.DEVICE_AP_SECURITY = getCharacterDataFromElement(acNoLine);
        
        acNo = item.getElementsByTagName("password");
        acNoLine = (Element) acNo.item(0);
        System.out.println("password: ******");
        CDeviceInfo.DEVICE_AP_PASSWORD = getCharacterDataFromElement(acNoLine);
       	DebugLog.e("netdbg", "password : ******");
       	// Turns &amp; back into &, the reverse of the escaping in SetData.
       	CDeviceInfo.DEVICE_AP_PASSWORD = CDeviceInfo.DEVICE_AP_PASSWORD.replace("&amp;", "&");
	
	}
	/**
	 * Returns the text of the first child when it is character data, and "?" for an empty element
	 * or one whose first child is another element.
	 */
	public static String getCharacterDataFromElement(Element e) {
		 Node child = e.getFirstChild();
        String cdata;
        if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			cdata = cd.getData();
		} else {
			cdata = "?"; 
		}
		return cdata;
	}
}
