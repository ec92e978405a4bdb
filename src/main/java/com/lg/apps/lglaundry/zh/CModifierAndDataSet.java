/*
 * Mutable holder for a modifier text, a data text and a visibility code, set and read through
 * plain setters and getters with no validation.
 */
package com.lg.apps.lglaundry.zh;

public class CModifierAndDataSet {
	final String TAG = "CModifierAndDataSet";

	protected String m_strTextModifier;
	protected String m_strTextData;
	protected int m_iVisible;//0- Gone, 1- invisible, 2 -visible

	
	
	public void setModifier(String textmodifier) {
		this.m_strTextModifier = textmodifier;		
	}
	
	public void setData(String textdata) {
		this.m_strTextData =  textdata;
	}
	
	public void setVisible(int visible) {
		this.m_iVisible = visible;
	}
	
	
	public String getModifier() {
		return this.m_strTextModifier; 
	}
	
	public String getData() { 
		return this.m_strTextData;
	}
	
	/**
	 * The switch changes nothing in any branch, so the stored int is returned exactly as set, even
	 * when it lies outside 0 to 2.
	 */
	public int getVisible() {
		int temp = m_iVisible;
		
		switch (temp) {
		case 0: //Gone ;
			break;
		case 1:  //invisible
			break;
		case 2:  //visible
			break;
		default :
			break;
		}
		
		return m_iVisible; 
	}
	
	public CModifierAndDataSet() {
		
	}
		
}
