package com.lg.apps.lglaundry.zh.nfc.module;

import com.lge.nfc.dataformat.wm.WM_UseHistoryDataManager;

/**
 * Class for the logic of TAG - WM_Use History Data
 * 
 */
public class My_WM_UseHistoryDataManager extends WM_UseHistoryDataManager 
{
	/**
	 * All parsing of the raw history bytes is left to WM_UseHistoryDataManager.
	 */
	public My_WM_UseHistoryDataManager(byte[] rowData) 
	{
		super(rowData);
	}
}
