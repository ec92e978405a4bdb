/*
 * Turns a monitoring reply, received as an XML string, into a MonitorResultEntity. xmlParsing
 * rewrites a few substrings, parses the text with a DOM builder and finds the MonRoot element. It
 * then copies a fixed list of child element texts into the entity, and modelType picks the list:
 * "201" reads one set of tags (Wash, Spin, WTemp and others), "202" another (DLTime, Temp, TimeDry
 * and others). Each field is read through getTagValue in its own try block, so a missing tag
 * leaves only that field unset.
 */
package com.lg.apps.lglaundry.zh.dm;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MonitorResultXmlParser {

	/**
	 * Returns null when parsing fails, because the outer catch leaves re unset. Returns an entity
	 * with no fields set when modelType is neither "201" nor "202". Otherwise it returns an entity
	 * holding whatever tags were found. A null xml throws NullPointerException from replaceAll,
	 * which sits outside the try.
	 */
	public static MonitorResultEntity xmlParsing(String xml, String modelType){

		MonitorResultEntity re = null;
		System.out.println(xml);
		DebugLog.e("MonitorResultEntity", "=> receive data To Washer : " + xml);
		// An XML element name cannot contain a space, so these rewrites turn the names into the
		// Smart_Grid and Smart_Adapt tags looked up below. replaceAll treats its first argument as
		// a regular expression, but these patterns hold no special characters.
		xml = xml.replaceAll("Smart Grid", "Smart_Grid");
		xml = xml.replaceAll("Smart Adapt","Smart_Adapt");
		// Drops the space after every comma anywhere in the text, including inside element values,
		// so "1, 2" is read as "1,2".
		xml = xml.replaceAll(", ",",");
		
		try{
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// Keep external entities out of the received data; not every parser knows these features
			try{
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}catch(Exception e){
				// If the parser rejects a feature, the error is only printed and parsing goes on
				// with the factory's default settings.
				e.printStackTrace();
			}
			DocumentBuilder dBuilder;
			dBuilder = dbFactory.newDocumentBuilder();
			System.out.println(xml);
			Document doc = dBuilder.parse(new InputSource(new StringReader(xml)));
	 
			// Merges adjacent text nodes so that each element's value is a single text node, which
			// getTagValue relies on by reading only the first child.
			doc.getDocumentElement().normalize();
			// getElementsByTagName searches the whole document. If there is no MonRoot,
			// rootElement is null, every getTagValue call below throws and is caught, and an
			// entity with no fields set is returned.
			Element rootElement = (Element)doc.getElementsByTagName("MonRoot").item(0);
			
			re = new MonitorResultEntity();
			if("201".equals(modelType)){
				try{re.setCourse(getTagValue("Course", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setBase(getTagValue("Base", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setState(getTagValue("State", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setError(getTagValue("Error", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setAll(getTagValue("All", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setRemain(getTagValue("Remain", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setReserve(getTagValue("Reserve", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSoil(getTagValue("Soil", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setWash(getTagValue("Wash", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSpin(getTagValue("Spin", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setWTemp(getTagValue("WTemp", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setWLevel(getTagValue("WLevel", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setWFlow(getTagValue("WFlow", rootElement));}catch(Exception e) {e.printStackTrace();}				
				// Course_type is read twice, here into setCType and again into setCourseType, so
				// both receive the same text.
				try{re.setCType(getTagValue("Course_type", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSoak(getTagValue("Soak", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setRinse(getTagValue("Rinse", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSmart_Grid(getTagValue("Smart_Grid", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSmart_Adapt(getTagValue("Smart_Adapt", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setWM_Option1(getTagValue("WM_Option1", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setWM_Option2(getTagValue("WM_Option2", rootElement));;}catch(Exception e) {e.printStackTrace();}
				try{re.setWM_Option3(getTagValue("WM_Option3", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSignal(getTagValue("Signal", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSG_Reserve(getTagValue("SG_Reserve", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setDryLevel(getTagValue("DryLevel", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setWiFiLevel(getTagValue("WiFiLevel", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setDown1(getTagValue("Down1", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setDown2(getTagValue("Down2", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setDown3(getTagValue("Down3", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setCourseType(getTagValue("Course_type", rootElement));}catch(Exception e) {e.printStackTrace();}
			}
			if("202".equals(modelType)){
				try{re.setCourse(getTagValue("Course", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setBase(getTagValue("Base", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setState(getTagValue("State", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setError(getTagValue("Error", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setAll(getTagValue("All", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setReserve(getTagValue("Reserve", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setRemain(getTagValue("Remain", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setDLTime(getTagValue("DLTime", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setTemp(getTagValue("Temp", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setDryLevel(getTagValue("DryLevel", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setTimeDry(getTagValue("TimeDry", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSignal(getTagValue("Signal", rootElement));}catch(Exception e) {e.printStackTrace();}				
				try{re.setDM_Option1(getTagValue("DM_Option1", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setDM_Option2(getTagValue("DM_Option2", rootElement));;}catch(Exception e) {e.printStackTrace();}
				try{re.setSG_Reserve(getTagValue("SG_Reserve", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSmart_Grid(getTagValue("Smart_Grid", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setWiFiLevel(getTagValue("WiFiLevel", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setSignal(getTagValue("Signal", rootElement));}catch(Exception e) {e.printStackTrace();}
				try{re.setCourseType(getTagValue("Course_type", rootElement));}catch(Exception e) {e.printStackTrace();}
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return re;
	}
	
	/**
	 * Returns the value of the first child node of the first sTag element at any depth below
	 * eElement; for <State>3</State> it returns "3". A missing tag, or an empty one such as
	 * <State/>, makes item(0) return null, and a NullPointerException follows, which the caller
	 * catches. If the first child is an element rather than text, DOM gives null as its value.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		Node nValue = nlList.item(0);

		return nValue.getNodeValue();
	}
	
}
