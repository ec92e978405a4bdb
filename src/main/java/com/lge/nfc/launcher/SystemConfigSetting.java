package com.lge.nfc.launcher;

import android.nfc.Tag;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.tagtypepacket.InterfaceTag;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.ResultState;

/**
 * Writes the tag's system configuration (NFCProtocol.CC_SYSTEM_SETTING) into its system block,
 * block 0. It needs no header or model name check first.
 */
public class SystemConfigSetting {

	private static final short ADDRESS_SYSTEM_BLOCK = 0;

	private byte[] m_conData;
	private byte[] m_picc;
	private Tag m_Tag;

	public SystemConfigSetting(byte[] conData, byte[] picc, Tag tag) {
		m_conData = conData;
		m_picc = picc;
		m_Tag = tag;
	}

	public ResultState setConfig() {
		DebugLog.i("SystemConfigSetting", "config : " + Helper.datashow(m_conData));
		return new InterfaceTag().sendWriteCommand(m_Tag, m_picc, ADDRESS_SYSTEM_BLOCK, m_conData);
	}
}
