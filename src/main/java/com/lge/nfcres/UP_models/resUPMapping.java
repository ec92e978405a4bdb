package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;
import com.lge.nfcres.tt27_nfc.resTT27NFCMapping;

import java.util.List;

/**
 * Mapping of the UP front loaders, hybrids and Titan post-D&D models included. It is
 * resTT27NFCMapping (only the status methods backed by data, the decision numbers 6, 20 and 60)
 * with the UP status table, or with the table a subclass hands in.
 */
public class resUPMapping extends resTT27NFCMapping {

	protected AbstractListResource statusList;

	public resUPMapping()
	{
		this(new UP_ListStatus());
	}

	protected resUPMapping(AbstractListResource statusList)
	{
		this.statusList = statusList;
	}

	@Override
	public List<String> getStatusList() {
		return statusList.getStringList();
	}

	@Override
	public String getStatus(int index) {
		return statusList.getStringFromNumIndex(index);
	}

	@Override
	public int getStatusNum(int strListindex) {
		return statusList.getNumFromStrListIndex(strListindex);
	}

	@Override
	public int getStatusStrIdx(int idxListindex) {
		return statusList.getStrIdxFromNumIndex(idxListindex);
	}

	/**
	 * Status numbers and names in matching order, 18 entries each; 6, 20 and 60 are the decision
	 * numbers returned above.
	 */
	private static class UP_ListStatus extends AbstractListResource {

		UP_ListStatus() {
			createStringList();
			createIndexList();
		}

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

}
