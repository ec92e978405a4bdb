/*
 * Holds the status numbers and names for Sapience25 as two parallel lists inherited from
 * AbstractListResource, filled once when the object is built.
 */
package com.lge.nfcres.sapience25;

import com.lge.nfcres.AbstractListResource;

class Sapience25_ListStatus extends AbstractListResource{

	/**
	 * Both lists are filled here so lookups work right after construction; each holds 23 entries,
	 * and a new entry must be added to both at the same position.
	 */
	public Sapience25_ListStatus() {
		createStringList();
		createIndexList();
	}

	// state numbers, in the same order as the names in createStringList
	@Override
	protected void createIndexList() {
		m_indexList.add(0x00);
		m_indexList.add(0x05);
		m_indexList.add(0x06);
		m_indexList.add(0x07);
		m_indexList.add(0x08);
			
		m_indexList.add(0x0A);
		m_indexList.add(0x0B);
		m_indexList.add(0x14);
		m_indexList.add(0x15);
		m_indexList.add(0x16);
		m_indexList.add(0x17);
		m_indexList.add(0x1A);
		m_indexList.add(0x1B);
		
		m_indexList.add(0x1E);
		m_indexList.add(0x1F);
		
		m_indexList.add(0x28);
		m_indexList.add(0x32);
		m_indexList.add(0x3C);
				
		m_indexList.add(0x3D);
		m_indexList.add(0x3E);
				
		m_indexList.add(0x3F);
		m_indexList.add(0x40);
		m_indexList.add(0x41);
				           
	}

	@Override
	protected void createStringList() {
		m_stringList.add("OFF");

		m_stringList.add("INITIAL");

		m_stringList.add("PAUSE");         
		m_stringList.add("ERROR_AUTO_OFF");         
		m_stringList.add("WIFI_SETTING");                     
		m_stringList.add("RESERVE");    
		        
		m_stringList.add("SMART_GRID_RUN");
		m_stringList.add("DETECTING");
		m_stringList.add("ADD_DRAIN");
		m_stringList.add("DETERGENT_AMOUNT");

		m_stringList.add("WASHING");
		m_stringList.add("SHOES_REFRESH");
		m_stringList.add("SHOES_DRY");
		
		m_stringList.add("RINSING");
		m_stringList.add("RINSE_HOLD");
		m_stringList.add("SPINNIG");
		
		m_stringList.add("DRYING");
		m_stringList.add("END");

		
		m_stringList.add("FRESH CARE");  		
		
		m_stringList.add("SMART_DIAGNOSIS");       
		        
		m_stringList.add("CYCLE_DOWNLOAD");
		m_stringList.add("FIRMWARE_DOWNLOAD");
		        
		// The final entry "-" pairs with 0x41, the last state number.
		m_stringList.add("-");

	        
	}

}
