package com.lge.nfcreader.util;

import com.lge.nfc.util.Helper;

/**
 * Makes the message written into the product's tag: message type, length, data, CRC, the CRC
 * low byte first as Helper.make_sendMsgPacket stores it.
 */
public class MakeFinalSendData {

	private byte[] CRCdata = new byte[2];

	public byte[] makeSendData(byte[] data, byte tag) {
		byte[] sendData = Helper.make_sendMsgPacket(data, data.length, tag);

		// CRC as a 16-bit value, high byte first
		CRCdata[0] = sendData[sendData.length - 1];
		CRCdata[1] = sendData[sendData.length - 2];

		return sendData;
	}

	/**
	 * The CRC of the last makeSendData, high byte first (the reverse of its order in the message).
	 */
	public byte[] getCRCdata() {
		return CRCdata;
	}
}
