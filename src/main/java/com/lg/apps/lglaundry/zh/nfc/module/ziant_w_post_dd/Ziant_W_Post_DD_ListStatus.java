/*
 * Maps machine status codes to status names through AbstractListResource. The constructor fills a
 * string list and an index list of 17 entries each, where position i in one pairs with position i
 * in the other. Codes 0 to 14 run in order, then 0xFE and 0xFF pair with PAUSE and OFF.
 */
package com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd;

import com.lge.nfcres.AbstractListResource;

class Ziant_W_Post_DD_ListStatus extends AbstractListResource {

	public Ziant_W_Post_DD_ListStatus() {
		createStringList();
		createIndexList();
	}

	@Override
	protected void createIndexList() {
		// The order must match createStringList exactly; a new state needs an entry at the same
		// position in both lists.
		m_indexList.add(0);
		m_indexList.add(1);
		m_indexList.add(2);
		m_indexList.add(3);
		m_indexList.add(4);
		m_indexList.add(5);
		m_indexList.add(6);
		m_indexList.add(7);
		m_indexList.add(8);
		m_indexList.add(9);
		m_indexList.add(10);
		m_indexList.add(11);
		m_indexList.add(12);
		m_indexList.add(13);
		m_indexList.add(14);
		// 0xFE is 254 and 0xFF is 255, matching the last two names in the string list.
		m_indexList.add(0xFE);
		m_indexList.add(0xFF);
	}

	@Override
	protected void createStringList() {

		m_stringList.add("INITIAL");
		m_stringList.add("DETECTING");
		m_stringList.add("DISPLAY_LOAD_LEVEL");
		m_stringList.add("RESERVATION");
		m_stringList.add("PREWASH");
		m_stringList.add("WASH");
		m_stringList.add("RINSE");
		m_stringList.add("SPIN");
		m_stringList.add("DRY");
		m_stringList.add("END"); // 9
		m_stringList.add("REFRESH"); // 10
		m_stringList.add("COOLDOWN"); // 11
		m_stringList.add("RINSEHOLD");// 12
		m_stringList.add("COOLFAN"); // 13
		m_stringList.add("STEAMSOFTENER"); //14
		m_stringList.add("PAUSE"); // 254
		m_stringList.add("OFF"); // 255
	}

}
