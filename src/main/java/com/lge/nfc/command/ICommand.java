package com.lge.nfc.command;

import android.nfc.Tag;

import com.lge.nfc.tagtypepacket.InterfaceTag;
import com.lge.nfc.util.ResultState;

/**
 * Reads and writes one content (NFCProtocol.WC_*) of a product's tag.
 */
public interface ICommand {

	/**
	 * Returns the content's data, or null when the read failed; getReadResultState tells why.
	 */
	public byte[] readData(InterfaceTag tagType, byte[] picc, Tag tag, int contents);

	public ResultState writeData(InterfaceTag tagType, byte[] picc, Tag tag, byte[] setData, int contents);

	public ResultState getReadResultState();
}
