/*
 * Reads course data from server XML in two ways. xmlCourseDataParsing scans the raw string for
 * fixed tag pairs with indexOf and substring, without building a DOM, and fills an NFCCourseData
 * field by field. xmlParsing and xmlVerParsing build a DOM, refusing DOCTYPE declarations where
 * the parser supports it, and read values under the first lgedmRoot through getTagValue.
 * xmlParsing also passes each course name through changeDownloadCourseName, which swaps known
 * server names for resource strings. Most per-field failures are caught, so a bad field keeps its
 * default and parsing goes on.
 */
package com.lg.apps.lglaundry.zh.nfc.net;

import android.content.Context;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.R;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Description: XML 파싱
 */
public class NFCXmlParser {
	
	/**
	 * Each lookup uses the first occurrence of a tag in the searched string, so nesting is
	 * ignored: the first <ID> anywhere in the document is taken. Text between tags is used
	 * verbatim, with no entity decoding or trimming, so " 5 " fails Integer.parseInt and leaves
	 * the field at 0.
	 */
	public NFCCourseData xmlCourseDataParsing(String xml){
		NFCCourseData datas = new NFCCourseData();
		
		// ############################ Course num ############################
		
		String start_Tag = "<VALUE>";
		String end_Tag = "</VALUE>";

		// For "<VALUE>12</VALUE>" at offset 0, start_index is 0 + 7 = 7 and end_index is 9, giving
		// "12". This block and the NAME and DESCRIPTION slices sit outside any try. A missing tag
		// (start -1 + 7 = 6, end -1) or a non-numeric value therefore throws out of the method,
		// and no NFCCourseData is returned.
		int start_index	= xml.indexOf(start_Tag) + start_Tag.length();
		int end_index = xml.indexOf(end_Tag);

		datas.courseNum	= Integer.parseInt(xml.substring(start_index, end_index));
		
		// ############################ Course name ############################
		start_Tag ="<NAME>";
		end_Tag = "</NAME>";
		start_index	= xml.indexOf(start_Tag) + start_Tag.length();
		end_index	= xml.indexOf(end_Tag);
		
		// The ZH and EN searches run on this inner slice only, so a <ZH> in the description is
		// never taken as the name.
		String items = xml.substring(start_index, end_index);
		
		try{
			start_Tag	= "<ZH>";
			end_Tag		= "</ZH>";
			// When <ZH> is absent, start_index is -1 + 4 = 3 and end_index is -1, so substring
			// throws and the catch leaves courseName_ZH as "".
			start_index	= items.indexOf(start_Tag) + start_Tag.length();
			end_index 	= items.indexOf(end_Tag);
			
			datas.courseName_ZH	= items.substring(start_index, end_index);
		} catch(Exception e) {
			e.printStackTrace();
			DebugLog.d("NFCXmlParser : ", "It has not <ZH> Tag in course name.");
		}
		
		try{
			start_Tag	= "<EN>";
			end_Tag		= "</EN>";
			start_index	= items.indexOf(start_Tag) + start_Tag.length();
			end_index 	= items.indexOf(end_Tag);
			
			datas.courseName_EN	= items.substring(start_index, end_index);
		} catch(Exception e) {
			e.printStackTrace();
			DebugLog.d("NFCXmlParser : ", "It has not <EN> Tag in course name.");
		}			
		
		// ############################ Description ############################
		start_Tag	= "<DESCRIPTION>";
		end_Tag 	= "</DESCRIPTION>";
		// As with the name block, the description slice must exist, while ZH and EN are each
		// optional inside it.
		start_index	= xml.indexOf(start_Tag) + start_Tag.length();
		end_index 	= xml.indexOf(end_Tag);
		
		items = xml.substring(start_index, end_index);
		
		try{
			start_Tag	= "<ZH>";
			end_Tag		= "</ZH>";
			start_index	= items.indexOf(start_Tag) + start_Tag.length();
			end_index	= items.indexOf(end_Tag);
			
			datas.courseDesc_ZH	= items.substring(start_index, end_index);
		} catch(Exception e) {
			e.printStackTrace();
			DebugLog.d("NFCXmlParser : ", "It has not <ZH> Tag in DESCRIPTION");
		}
		
		try{
			start_Tag	= "<EN>";
			end_Tag		= "</EN>";
			start_index	= items.indexOf(start_Tag) + start_Tag.length();
			end_index	= items.indexOf(end_Tag);
			
			datas.courseDesc_EN	= items.substring(start_index, end_index);
		} catch(Exception e) {
			e.printStackTrace();
			DebugLog.d("NFCXmlParser : ", "It has not <EN> Tag in DESCRIPTION");
		}
		
		// ############################ Course image ############################		
		
		start_Tag = "<IMAGE>";
		end_Tag = "</IMAGE>";

		// The indexes are computed before the try, but only substring can throw, so a missing
		// IMAGE pair is still caught and courseImg stays "".
		start_index	= xml.indexOf(start_Tag) + start_Tag.length();
		end_index = xml.indexOf(end_Tag);
		
		try{
			datas.courseImg = xml.substring(start_index, end_index);
		} catch(Exception e) {
			e.printStackTrace();
			DebugLog.d("NFCXmlParser : ", "It has not <IMAGE> Tag in DESCRIPTION");
		}
		
		// ############################ Download Course num ############################		
		
		start_Tag = "<ID>";
		end_Tag = "</ID>";

		// From here on, start_index is kept raw so that -1 can be tested, and the tag length is
		// added only inside the substring call.
		start_index	= xml.indexOf(start_Tag);
		end_index = xml.indexOf(end_Tag);
		
		if(start_index != -1){
			try{
				// If <ID> is present but </ID> is not, end_index is -1 and substring throws; the
				// catch leaves downloadCourseNum at 0.
				datas.downloadCourseNum	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}				
		
		// ############################ soak ############################
		start_Tag = "<SOAK>";
		end_Tag = "</SOAK>";

		start_index	= xml.indexOf(start_Tag);
		end_index = xml.indexOf(end_Tag);
		
		if(start_index != -1){
			try{
				datas.soak	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// ############################ WASH ############################
		start_Tag	= "<WASH>";
		end_Tag		= "</WASH>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		// The mixed-case spelling is tried only when both upper-case tags are absent. If just one
		// of the pair is present there is no fallback, the mismatched indexes make substring throw
		// or skip, and wash stays 0.
		if(start_index == -1 && end_index == -1){
			start_Tag	= "<Wash>";
			end_Tag		= "</Wash>";

			start_index	= xml.indexOf(start_Tag);
			end_index 	= xml.indexOf(end_Tag);
		}
		
		if(start_index != -1){
			try{
				datas.wash	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}		
		
		// ############################ RINSE ############################
		
		start_Tag	= "<RINSE>";
		end_Tag		= "</RINSE>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		if(start_index == -1 && end_index == -1){
			start_Tag	= "<Rinse>";
			end_Tag		= "</Rinse>";

			start_index	= xml.indexOf(start_Tag);
			end_index 	= xml.indexOf(end_Tag);			
		}
		
		if(start_index != -1){
			try{
				datas.rinse	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// ############################ SPIN ############################
		
		start_Tag	= "<SPIN>";
		end_Tag		= "</SPIN>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		if(start_index == -1 && end_index == -1){
			start_Tag	= "<Spin>";
			end_Tag		= "</Spin>";

			start_index	= xml.indexOf(start_Tag);
			end_index 	= xml.indexOf(end_Tag);			
		}
		
		if(start_index != -1){
			try{
				datas.spin	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}		
		
		// ############################ w_flow ############################
		
		start_Tag	= "<WFLOW>";
		end_Tag		= "</WFLOW>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		// WFLOW, WLEVEL, SOAK, ID and STEAM have no alternate spelling, so only the upper-case tag
		// is read.
		if(start_index != -1){
			try{
				datas.w_flow	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}			
		
		// ############################ w_level ############################
		
		start_Tag	= "<WLEVEL>";
		end_Tag		= "</WLEVEL>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		if(start_index != -1){
			try{
				datas.w_level	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}	
		
		// ############################ w_temp ############################
		
		start_Tag	= "<WTEMP>";
		end_Tag		= "</WTEMP>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		if(start_index == -1 && end_index == -1){
			start_Tag	= "<WTemp>";
			end_Tag		= "</WTemp>";

			start_index	= xml.indexOf(start_Tag);
			end_index 	= xml.indexOf(end_Tag);
		}
		
		if(start_index != -1){
			try{
				datas.w_temp	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// ############################ option1 ############################
		
		start_Tag	= "<OPTION1>";
		end_Tag		= "</OPTION1>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		if(start_index == -1 && end_index == -1){
			start_Tag	= "<Option1>";
			end_Tag		= "</Option1>";

			start_index	= xml.indexOf(start_Tag);
			end_index 	= xml.indexOf(end_Tag);			
		}
		
		if(start_index != -1){
			try{
				datas.option1	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}			
		
		// ############################ option2 ############################
		
		start_Tag	= "<OPTION2>";
		end_Tag		= "</OPTION2>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		if(start_index == -1 && end_index == -1){
			start_Tag	= "<Option2>";
			end_Tag		= "</Option2>";

			start_index	= xml.indexOf(start_Tag);
			end_index 	= xml.indexOf(end_Tag);			
		}
		
		if(start_index != -1){
			try{
				datas.option2	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}	
		
		// ############################ option3 ############################
		
		start_Tag	= "<OPTION3>";
		end_Tag		= "</OPTION3>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		if(start_index == -1 && end_index == -1){
			start_Tag	= "<Option3>";
			end_Tag		= "</Option3>";

			start_index	= xml.indexOf(start_Tag);
			end_index 	= xml.indexOf(end_Tag);			
		}
		
		if(start_index != -1){
			try{
				datas.option3	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// ############################ WASHDRY ############################
		
		start_Tag	= "<WASHDRY>";
		end_Tag		= "</WASHDRY>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		// The fallback here is a tag with a different name, DryLv, not a case variant, and its
		// value also goes into washdry.
		if(start_index == -1 && end_index == -1){
			start_Tag	= "<DryLv>";
			end_Tag		= "</DryLv>";

			start_index	= xml.indexOf(start_Tag);
			end_index 	= xml.indexOf(end_Tag);			
		}
		
		if(start_index != -1){
			try{
				datas.washdry	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}		
		
		// ############################ STEAM ############################
		
		start_Tag	= "<STEAM>";
		end_Tag		= "</STEAM>";

		start_index	= xml.indexOf(start_Tag);
		end_index 	= xml.indexOf(end_Tag);
		
		if(start_index != -1){
			try{
				datas.steam	= Integer.parseInt(xml.substring(start_index + start_Tag.length(), end_index));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}	
		// Reaching here means the VALUE, NAME and DESCRIPTION pairs were present and VALUE was
		// numeric; every other field may still hold its default.
		return datas;
	}
	
	/**
	 * Returns null if the XML cannot be parsed, because items is created only after the parse
	 * succeeds. After that, a missing lgedmRoot or return tag leaves the "" defaults. Each item
	 * element becomes a CourseItem appended in order, even when all three of its tags fail and it
	 * holds only "" values.
	 */
	public NFCCourseItem xmlParsing(Context context, String xml){
		NFCCourseItem items = null;
		
		Document doc;
		String returnCd;
		String returnMsg;
		Element rootElement;
		
		try{
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations where the parser supports it
			try{
				dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch(ParserConfigurationException ignored){
			}
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(new InputSource(new StringReader(xml)));
	 
			// normalize merges adjacent text nodes, so for a text-only element the first child
			// that getTagValue reads holds the whole text.
			doc.getDocumentElement().normalize();
			// item(0) is null when no lgedmRoot element exists; getTagValue then throws, and the
			// inner catches keep returnCd and returnMsg as "".
			rootElement = (Element) doc.getElementsByTagName("lgedmRoot").item(0);
			
			items = new NFCCourseItem();

			returnCd = "";
			returnMsg = "";
			
			try{
				returnCd = getTagValue("returnCd" , rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			try{
				returnMsg = getTagValue("returnMsg" , rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			items.returnCD = returnCd;
			items.returnMsg = returnMsg;
			
			// Searched from the document, not from rootElement, so item elements at any depth are
			// collected.
			NodeList nList = doc.getElementsByTagName("item");
			
			if(nList.getLength() > 0){
				for (int i=0; i<nList.getLength(); i++) {
					
					Node nNode = nList.item(i);
					CourseItem ci = new CourseItem();
					
					if (nNode.getNodeType() == Node.ELEMENT_NODE) {
						Element eElement = (Element) nNode;

						try{
							ci.courseCd = getTagValue("courseCd", eElement);
						}catch(Exception e){
							e.printStackTrace();
						}
						
					    DebugLog.e("LGT", "courseCd = " + ci.courseCd);
						
						try{
							// The raw name is localized before it is stored. If courseName is
							// missing or empty, getTagValue throws before the mapping runs, and
							// courseName stays "".
							ci.courseName = changeDownloadCourseName(context, getTagValue("courseName", eElement));
						} catch(Exception e){
							e.printStackTrace();
						}

						DebugLog.e("LGT", "courseName = " + ci.courseName);
						
						try{
							ci.courseDataUrl = getTagValue("courseDataUrl", eElement);
						} catch(Exception e){
							e.printStackTrace();
						}
						
						DebugLog.e("LGT", "courseDataUrl = " + ci.courseDataUrl);
					}
					items.arr_item.add(ci);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return items;
	}
	
	/**
	 * Exact, case-sensitive matches against known server course names in several languages are
	 * replaced with a string from the app resources. For example, "Rinse Spin" and "RinseSpin"
	 * both map to nfc_coursename_RinsePlusSpin, while "rinse spin" is returned unchanged. A null
	 * contentName throws on the first equals call.
	 */
	public String changeDownloadCourseName(Context context, String contentName)
	{
		if (contentName.equals("RinseSpin") || contentName.equals("헹굼탈수") || contentName.equals("Rinse Spin") || contentName.equals("漂洗 脱水"))
			contentName = context.getResources().getString(R.string.nfc_coursename_RinsePlusSpin);
		else if (contentName.equals("Lingerie"))
			contentName = context.getResources().getString(R.string.nfc_coursename_Lingerie);
		else if (contentName.equals("Cold Wash"))
			contentName = context.getResources().getString(R.string.nfc_coursename_ColdWash);
		else if (contentName.equals("Skin care") || contentName.equals("Skin Care")) 
			contentName = context.getResources().getString(R.string.nfc_coursename_SkinCare);
		else if (contentName.equals("Wool"))
			contentName = context.getResources().getString(R.string.nfc_coursename_Wool);
		else if (contentName.equals("Small Load"))
			contentName = context.getResources().getString(R.string.nfc_coursename_Smalload);
		else if (contentName.equals("Quick Deodorization"))
			contentName = context.getResources().getString(R.string.nfc_coursename_QuickDeodorization);
		else if (contentName.equals("Baby Care"))
			contentName = context.getResources().getString(R.string.nfc_coursename_BabyCare);
		else if (contentName.equals("Hygiene"))
			contentName = context.getResources().getString(R.string.nfc_coursename_Sanitary);
		else if (contentName.equals("快洗 烘干"))
			contentName = context.getResources().getString(R.string.nfc_coursename_quickwash_dry);
		
		return contentName;
	}
	
	/**
	 * Reads the ver element under the first lgedmRoot, using the same DOM setup as xmlParsing. Any
	 * parse failure or missing element yields "", so a caller cannot tell a failure from an empty
	 * version.
	 */
	public String xmlVerParsing(String xml){
		String ver = "";
		Document doc;
		Element rootElement;
		
		try{
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations where the parser supports it
			try{
				dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch(ParserConfigurationException ignored){
			}
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(new InputSource(new StringReader(xml)));
	 
			doc.getDocumentElement().normalize();
			rootElement = (Element) doc.getElementsByTagName("lgedmRoot").item(0);
			
			try{
				ver = getTagValue("ver" , rootElement);
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return ver;
	}
	
	/**
	 * Returns the value of the first child of the first sTag descendant of eElement, which for a
	 * text-only element is its text. It throws NullPointerException when the tag is absent or the
	 * element has no children. It returns null when that first child is an element. Every caller
	 * wraps it in try/catch.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		NodeList nlList= eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		Node nValue = nlList.item(0);
		
		return nValue.getNodeValue();
	}
}
