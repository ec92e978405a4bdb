/*
 * Turns an XML reply string into a list of DmEntity objects. xmlParsing builds a DOM with DOCTYPE
 * declarations refused and reads summary values from the first lgedmRoot element. It then makes
 * one entity per item element, or a single entity from the summary values when no item exists.
 * Each field lookup goes through getTagValue inside its own try/catch, so a missing tag skips that
 * setter (or leaves "" for summary values) instead of ending the parse. Only a failure outside
 * those per-field guards, such as malformed XML, ends parsing early.
 */
package com.lg.apps.lglaundry.zh.dm;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Holds only a constant and static methods, so no state is kept between calls.
 */
public class DmXmlParser {
	/**
	 * Compile-time true, so the item presence messages in xmlParsing always print to standard
	 * output.
	 */
	public static final boolean DEBUG_LOG = true;

	// Parse Result Xml Data
	public static List<DmEntity> xmlParsing(String xmldata, String sessionId) {

		// Stays null, and is returned as null, if setup or parsing throws before the list is
		// created below.
		List<DmEntity> entityList = null;
		System.out.println(xmldata);
		
		try {
			
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// 외부 엔티티를 처리하지 않는다
			try{
				// Rejects any DOCTYPE, which makes parse throw for documents that carry one; the
				// outer catch then returns null.
				dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch(Exception ex){
				// Fallback when the factory does not recognise the feature: entity references are
				// left unexpanded rather than refused.
				dbFactory.setExpandEntityReferences(false);
			}
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

			Document doc = dBuilder.parse(new InputSource(new StringReader(xmldata)));
			// Merges adjacent text nodes, so the first child that getTagValue reads holds a tag's
			// whole text rather than a fragment.
			doc.getDocumentElement().normalize();

			NodeList lgedmRootList = doc.getElementsByTagName("lgedmRoot");
			// Only the first lgedmRoot is read; if there is none this is null, every summary
			// lookup below throws inside its guard, and each tmp value stays "".
			Element lgedmRootElement = (Element) lgedmRootList.item(0);
			// Summary values default to empty strings so the no-item entity gets "" for any tag
			// the reply lacks; tmp12 holds course.
			String tmp1="";
			String tmp2="";
			String tmp3="";
			String tmp4="";
			String tmp5="";
			String tmp6="";
			String tmp7="";
			String tmp8="";
			String tmp9="";
			String tmp10="";
			String tmp11="";
			String tmp12="";
			try{ 
				// getElementsByTagName searches all depths in document order, so if the root has
				// no such tag of its own, a value from inside an item can be picked up instead.
				tmp12=getTagValue("course", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}	
			try{ 
				tmp1=getTagValue("returnCd", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp2=getTagValue("returnMsg", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp3=getTagValue("userId", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp4=getTagValue("diagId", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp5=getTagValue("workId", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp6=getTagValue("startDt", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp7=getTagValue("endDt", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp8=getTagValue("monData", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp9=getTagValue("diagData", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp10=getTagValue("ruleData", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			try{ 
				tmp11=getTagValue("clauseReAgree", lgedmRootElement);
			}catch(Exception ex){			
				ex.printStackTrace();
			}
			
			// Collects item elements anywhere in the document, not only direct children of
			// lgedmRoot.
			NodeList nList = doc.getElementsByTagName("item");
			entityList = new ArrayList<DmEntity>();
			
			// With no item, one entity carries all twelve summary values plus sessionId and is
			// returned at once.
			if (nList.getLength() <= 0) {
				// Item 데이터 없음.
				if (DEBUG_LOG)System.out.println("Item 데이터 없음");
				DmEntity entity = new DmEntity();

				entity.setSessionId(sessionId);
				entity.setReturnCd(tmp1);
				entity.setReturnMsg(tmp2);
				entity.setLgLiginMbrID(tmp3);
				entity.setDiagId(tmp4);
				entity.setcourse(tmp12);
				entity.setWorkId(tmp5);
				entity.setStartDt(tmp6);
				entity.setEndDt(tmp7);
				entity.setMonData(tmp8);
				entity.setDigData(tmp9);
				entity.setruleData(tmp10);
				entity.setClauseReAgree(tmp11);
				
				entityList.add(entity);
				
				return entityList;

			} else {
				// Item 데이터 있음.
				if (DEBUG_LOG)System.out.println("Item 데이터 있음");
			}
			// inserting known values
			
			for (int i = 0; i < nList.getLength(); i++) {

				DmEntity entity = new DmEntity();

				Node nNode = nList.item(i);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {

					Element eElement = (Element) nNode;

					// Only sessionId, returnCd, returnMsg and userId come from the summary; the
					// other summary values such as course or the root diagId reach an entity only
					// in the no-item case.
					entity.setSessionId(sessionId);
					entity.setReturnCd(tmp1);
					entity.setReturnMsg(tmp2);
					entity.setLgLiginMbrID(tmp3);
					
					//리턴값 설정
					try{
					entity.setDeviceId(getTagValue("deviceId", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setFwVer(getTagValue("fwVer", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setSwVer(getTagValue("swVer", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setModelNm(getTagValue("modelNm", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setRegDt(getTagValue("regDt", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setAlias(getTagValue("alias", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					// Read from the item element itself, so each entity can carry its own diagId.
					entity.setDiagId(getTagValue("diagId", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setStateCd(getTagValue("stateCd", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setStartDt(getTagValue("startDt", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setEndDt(getTagValue("endDt", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setDigData(getTagValue("diagData", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setMonData(getTagValue("monData", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setWorkId(getTagValue("workId", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					// The courseCode tag is stored through setCourseCd.
					entity.setCourseCd(getTagValue("courseCode", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					// getTagValue returns the second courseName here when exactly two courseName
					// elements are found under the item.
					entity.setCourseName(getTagValue("courseName", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}
					
					try{
					entity.setDeviceType(getTagValue("deviceType", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setWorkType(getTagValue("workType", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setStatus(getTagValue("status", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setCreateDt(getTagValue("createDt", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setTcpSslYn(getTagValue("tcpSslYn", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setTcpUrl(getTagValue("tcpUrl", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}

					try{
					entity.setTcpPort(getTagValue("tcpPort", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}
					try{
					entity.setruleData(getTagValue("ruleData", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}
					try{					
					entity.setClauseReAgree(getTagValue("clauseReAgree", eElement));
					}catch(Exception ex){			
						ex.printStackTrace();
					}
				}

				entityList.add(entity);
			}
		
		} catch (Exception e) {
			
			// Errors are printed, not rethrown; the return below hands back null or the entities
			// built so far.
			e.printStackTrace();
		}
		return entityList;
	}

	
	/**
	 * Returns the node value of the first child of the first sTag element under eElement, which
	 * for a text child is its text. If the tag is absent or empty, item(0) yields null and the
	 * chained call throws NullPointerException, which each caller catches; a first child that is
	 * an element gives null instead.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		// courseName 태그가 두 개 내려오면 마지막 값을 사용한다
		Node nValue;
		
		// Counts courseName elements whatever sTag is, because that count decides the courseName
		// case below.
		NodeList Arraynodes = eElement.getElementsByTagName("courseName");
		
		// Evaluated for every tag first, so a missing sTag throws here before the courseName check
		// runs.
		NodeList aaa = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		int count = Arraynodes.getLength(); // 갯수를 센다
		
		// Exactly two courseName elements select the second; one, three or more fall through to
		// the first. Example: A then B gives B, while A, B, C gives A.
		if(sTag.equals("courseName") && count==2) {
			
			for(int temp = 0; temp < 2; temp++)
			{
				aaa = eElement.getElementsByTagName(sTag).item(temp).getChildNodes();
			}
			
			nValue = aaa.item(0);
		}
		else {
			nValue = aaa.item(0);
		}
		return nValue.getNodeValue();
		
	}

}
