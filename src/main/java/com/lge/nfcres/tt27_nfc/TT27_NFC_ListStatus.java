/*
 * Builds a fixed status table of 19 numbers and 19 names, filled once by the constructor into the
 * m_indexList and m_stringList lists it inherits from AbstractListResource.
 */
package com.lge.nfcres.tt27_nfc;

import com.lge.nfcres.AbstractListResource;

public class TT27_NFC_ListStatus extends AbstractListResource {

	public TT27_NFC_ListStatus()
	{
		createStringList();
		createIndexList();
	}

	@Override
	protected void createStringList() {
		// Despite its name, this method fills the number list; the nth number added lines up with
		// the nth name in createIndexList, e.g. 60 and END are both 18th.
		m_indexList.add(0);
		m_indexList.add(5);
		m_indexList.add(6);
		m_indexList.add(7);
		m_indexList.add(8);
		m_indexList.add(10);
		m_indexList.add(11);
		m_indexList.add(20);
		m_indexList.add(21);
		m_indexList.add(22);
		m_indexList.add(23);
		m_indexList.add(24);
		m_indexList.add(27);
		m_indexList.add(30);
		m_indexList.add(31);
		m_indexList.add(40);
		m_indexList.add(50);
		m_indexList.add(60);
		m_indexList.add(61);
	}

	@Override
	protected void createIndexList() {
		// Fills the name list; adding a name here without a number at the same position in
		// createStringList shifts every later pairing.
		m_stringList.add("OFF");
		m_stringList.add("INITIAL");
		m_stringList.add("PAUSE");
		m_stringList.add("ERROR_END");
		m_stringList.add("WIFI_SETTING");
		m_stringList.add("RESERVE");
		m_stringList.add("SMART_GRID_RUN");
		m_stringList.add("DETECTING");
		m_stringList.add("ADD_DRAIN");
		m_stringList.add("DETERGENT");
		m_stringList.add("WASHING");
		m_stringList.add("PREWASH");
		m_stringList.add("SHOES_MODULE");
		m_stringList.add("RINSING");
		m_stringList.add("RINSEHOLD");
		m_stringList.add("SPINING");
		m_stringList.add("DRYING");
		m_stringList.add("END");
		m_stringList.add("TUMBLING");
	}

}
