package com.lg.apps.lglaundry.zh.nfc;

import android.content.Context;
import android.nfc.Tag;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfcreader.util.MakeFinalSendData;
import com.lge.nfcreader.util.NFCCommand;

/**
 * Hands the home Wi-Fi (NfcTaggingAct.makingEzConnectData: security, SSID, password) to the
 * product by its ISO 15693 (NfcV) tag and reads back the product's identity. The Wi-Fi message goes
 * where CourseDownLoad puts a course (from block 0x0420, the system field in block 0); the identity
 * is the product info message in the blocks from 65, where NFCDiagnosis finds the diagnosis
 * message. The outcome is reported through getTltle / getContents / getResultSate.
 */
public class EzConnection {

	/**
	 * The values getResultSate returns.
	 */
	public static final int EZ_RESULT_DEFAULT = 20;
	public static final int EZ_RESULT_SUCESS = 21;
	public static final int EZ_RESULT_ERR = 22;
	public static final int EZ_RESULT_NOT_SURPORT = 23;

	/* product info data (NFCProtocol.SIZE_PRODUCT_INFO_DATA bytes), ASCII fields in this order */
	private static final int SIZE_DEVICE_ID = 36;
	private static final int SIZE_MODEL_NAME = 32;
	private static final int SIZE_DEVICE_TYPE = 3;
	private static final int SIZE_COUNTRY_CODE = 2;
	private static final int SIZE_FW_VER = 8;

	private String dialogTitle = "";
	private String dialogContents = "";
	private int mResultState = EZ_RESULT_DEFAULT;

	private byte[] sendData;

	private String mDeviceID = "";
	private String mModelName = "";
	private String mDeviceType = "";
	private String mCountryCode = "";
	private String mFWver = "";

	public EzConnection(Context ctx) {
	}

	/**
	 * Order: read the header, check it, write the Wi-Fi message from 0x0420, read back its CRC,
	 * write the system field, then read the product info message.
	 */
	public boolean EzConnect(Tag tag, byte[] writeMeg) {
		try {
			byte[] arr_response = NFCCommand.SendReadMultipleBlockCommandCustom(tag,
					new byte[] { 0x00, 0x20 }, (byte) 0x03);

			if (arr_response[0] == 0x01) {
				return setResult(EZ_RESULT_ERR, "Error", "Header read fail");
			}
			if (arr_response[1] != NFCProtocol.TAG_DATA_LG_HEADER[0] || arr_response[2] != NFCProtocol.TAG_DATA_LG_HEADER[1]) {
				return setResult(EZ_RESULT_NOT_SURPORT, "Error", "This Device Is not LG Product");
			}
			if (arr_response[4] != NFCProtocol.DEVICE_TYPE_WASHER && arr_response[4] != NFCProtocol.DEVICE_TYPE_DRYER) {
				return setResult(EZ_RESULT_NOT_SURPORT, "Error", "This Device Is not Support This Function");
			}

			MakeFinalSendData makedata = new MakeFinalSendData();
			sendData = makedata.makeSendData(writeMeg, NFCProtocol.MESSAGE_TYPE_EZ_CONNECTION);

			if (NFCCommand.SendWriteMultipleBlockCommand(tag, 0x0420, sendData)[0] == 0x01) {
				return setResult(EZ_RESULT_ERR, "Error", "Data write fail");
			}

			// the CRC's two bytes, read from the block that holds the first of them
			int crcOffset = sendData.length - 2;
			byte[] temp_address = Helper.ConvertIntTo2bytesHexaFormat(crcOffset / 4 + 0x0420);
			byte[] crc_response = NFCCommand.SendReadMultipleBlockCommand(tag, temp_address, (byte) 0x01);
			if (crc_response[0] == 0x01) {
				return setResult(EZ_RESULT_ERR, "Error", "CRC read fail");
			}
			byte[] CRCdata = makedata.getCRCdata();
			if (CRCdata[1] != crc_response[1 + crcOffset % 4] || CRCdata[0] != crc_response[2 + crcOffset % 4]) {
				return setResult(EZ_RESULT_ERR, "Error", "CRC code wrong");
			}

			byte[] datalength = Helper.ConvertIntTo2bytesHexaFormat(sendData.length);
			byte[] systemField = { 0x01, NFCProtocol.MESSAGE_TYPE_EZ_CONNECTION, datalength[1], datalength[0] };
			if (NFCCommand.SendWriteSingleBlockCommand(tag, new byte[2], systemField, System.currentTimeMillis())[0] == 0x01) {
				return setResult(EZ_RESULT_ERR, "Error", "Flag set write fail");
			}

			// message type, length, data, CRC
			int infoLength = NFCProtocol.SIZE_PRODUCT_INFO_DATA + 4;
			byte[] info_response = NFCCommand.SendReadMultipleBlockCommandCustom(tag, new byte[] { 0x00, 65 },
					(byte) ((infoLength + 3) / 4));
			if (info_response[0] == 0x01) {
				return setResult(EZ_RESULT_ERR, "Error", "Product info read fail");
			}
			byte[] info = new byte[infoLength];
			System.arraycopy(info_response, 1, info, 0, infoLength);
			if (info[0] != NFCProtocol.MESSAGE_TYPE_PRODUCT_INFO
					|| Helper.ConvertbyteHexaFormatToInt(info[1]) != NFCProtocol.SIZE_PRODUCT_INFO_DATA) {
				return setResult(EZ_RESULT_ERR, "Error", "Product info read fail");
			}
			if (!Helper.check_dataCRC(info)) {
				return setResult(EZ_RESULT_ERR, "Error", "Product info CRC code wrong");
			}

			int offset = 2;
			mDeviceID = getField(info, offset, SIZE_DEVICE_ID);
			offset += SIZE_DEVICE_ID;
			mModelName = getField(info, offset, SIZE_MODEL_NAME);
			offset += SIZE_MODEL_NAME;
			mDeviceType = getField(info, offset, SIZE_DEVICE_TYPE);
			offset += SIZE_DEVICE_TYPE;
			mCountryCode = getField(info, offset, SIZE_COUNTRY_CODE);
			offset += SIZE_COUNTRY_CODE;
			mFWver = getField(info, offset, SIZE_FW_VER);

			return setResult(EZ_RESULT_SUCESS, "Tranfer Success", "Model Name = " + mModelName + "\n");

		} catch (Exception e) {
			DebugLog.e("NFC", "EzConnect e = " + e.getMessage());
			setResult(EZ_RESULT_ERR, "Error", "Exception");
			return false;
		}
	}

	private boolean setResult(int resultState, String title, String contents) {
		mResultState = resultState;
		dialogTitle = title;
		dialogContents = contents;
		return resultState == EZ_RESULT_SUCESS;
	}

	/**
	 * An ASCII field, with the 0x00 or 0xFF padding of unused bytes dropped.
	 */
	private String getField(byte[] data, int offset, int size) {
		byte[] field = new byte[size];
		System.arraycopy(data, offset, field, 0, size);
		for (int i = 0; i < field.length; i++) {
			if (field[i] == (byte) 0xff) {
				field[i] = 0x00;
			}
		}
		return new String(field).trim();
	}

	public String getTltle() {
		return dialogTitle;
	}

	public String getContents() {
		return dialogContents;
	}

	public int getResultSate() {
		return mResultState;
	}

	public byte[] getFinalData() {
		return sendData;
	}

	public String getDeviceID() {
		return mDeviceID;
	}

	public String getModelName() {
		return mModelName;
	}

	public String getDeviceType() {
		return mDeviceType;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public String getFWver() {
		return mFWver;
	}
}
