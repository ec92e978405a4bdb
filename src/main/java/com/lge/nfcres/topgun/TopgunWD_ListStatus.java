package com.lge.nfcres.topgun;

import com.lge.nfcres.AbstractListResource;

/**
 * Status numbers of the washer-dryer and their names, as two lists built in matching order.
 */
public class TopgunWD_ListStatus extends AbstractListResource {

	public TopgunWD_ListStatus()
	{
		createStringList();
		createIndexList();
	}

	// Each number pairs with the name at the same position in createStringList; both lists hold
	// 18 entries, e.g. position 2 holds 6 and "PAUSE".
	@Override
	protected void createIndexList() {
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
		m_indexList.add(30);
		m_indexList.add(31);
		m_indexList.add(40);
		m_indexList.add(50);
		m_indexList.add(60);
		m_indexList.add(61);
	}

	@Override
	protected void createStringList() {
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
		m_stringList.add("RINSING");
		m_stringList.add("RINSEHOLD");
		m_stringList.add("SPINING");
		m_stringList.add("DRYING");
		m_stringList.add("END");
		m_stringList.add("TUMBLING");
	}

}
