/*
 * Every tag call passes on the tag and PICC that setParameter last gave, to InterfaceTag or
 * PS_WM_Command. check_LGHeader and check_ModelName publish what they read into NFCRepository's
 * static fields, and the diagnosis read then uses the model name stored there. Each successful
 * content read leaves its payload in one shared field for getResultFormatByte; the current
 * download course read also sets the number getResultData returns. Each method reports through a
 * ResultState and stops at the first failed step.
 */
package com.lge.nfc.launcher;

import android.nfc.Tag;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lge.nfc.command.ICommand;
import com.lge.nfc.command.PS_WM_Command;
import com.lge.nfc.tagtypepacket.InterfaceTag;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;

/**
 * Runs SmartNConnectivity's requests on the tag given by setParameter: the tag data header and
 * model name checks, the common contents (NFCProtocol.CC_*) itself and the washer contents
 * (NFCProtocol.WC_*) through PS_WM_Command.
 */
public class NFCmanager {

	private final String TAG = "NFCmanager";

	/*
	 * Tag data header, 16 bytes: LG header (2), tag format, device type, network capability, use
	 * history count, index of the last history entry, drum clean count, reserved, device state,
	 * reserved (4), CRC (2).
	 */
	private static final int HEADER_DEVICE_TYPE = 3;
	private static final int HEADER_NETWORK_CAPA = 4;
	private static final int HEADER_USED_HISTORY_CNT = 5;
	private static final int HEADER_USED_LAST_CNT = 6;
	private static final int HEADER_DRUM_CLEAN_CNT = 7;
	private static final int HEADER_DEVICE_STATE = 9;

	private InterfaceTag m_tagType;
	private ICommand m_wmCommand;
	private byte[] m_picc;
	private Tag m_Tag;

	/**
	 * Set only by a successful WC_CURRENT_DOWNLOAD_COURSE_READ; other reads leave it as it was.
	 */
	private int m_resultData;
	/**
	 * A failed read leaves the previous payload here, so callers check the ResultState before
	 * using it.
	 */
	private byte[] m_resultFormatByte;

	public NFCmanager() {
		m_tagType = new InterfaceTag();
		m_wmCommand = new PS_WM_Command();
		m_picc = null;
		m_Tag = null;
		m_resultData = 0;
		m_resultFormatByte = null;
	}

	/**
	 * Must be called before any read or write; both values are kept as given and reused by every
	 * later call.
	 */
	public void setParameter(byte[] picc, Tag tag) {
		m_picc = picc;
		m_Tag = tag;
	}

	/**
	 * Reads the tag data header and keeps its state fields in NFCRepository.
	 */
	public ResultState check_LGHeader() {
		byte[] header = new byte[NFCProtocol.SIZE_TAG_DATA_HEADER];

		ResultState eRet = m_tagType.sendReadCommand(m_Tag, m_picc, NFCProtocol.ADDRESS_GET_TAG_DATA_HEADER,
				NFCProtocol.SIZEOFBLOCK_TAG_DATA_HEADER, header);
		if (eRet != ResultState.OK) {
			return eRet;
		}
		DebugLog.d(TAG, "header : " + Helper.datashow(header));

		// Prefix and device type are checked before the CRC, so a tag from another product yields
		// DATA_MISMATCH rather than CRC_MISMATCH.
		if (header[0] != NFCProtocol.TAG_DATA_LG_HEADER[0] || header[1] != NFCProtocol.TAG_DATA_LG_HEADER[1]
				|| header[HEADER_DEVICE_TYPE] != NFCProtocol.TARGET_DEVICE) {
			DebugLog.e(TAG, "not a header of an LG washer");
			return ResultState.DATA_MISMATCH;
		}
		if (!Helper.check_dataCRC(header)) {
			return ResultState.CRC_MISMATCH;
		}

		// Everything is validated before the first store, so a rejected header leaves
		// NFCRepository's earlier values untouched.
		int used_history_cnt = Helper.ConvertbyteHexaFormatToInt(header[HEADER_USED_HISTORY_CNT]);
		if (used_history_cnt > NFCProtocol.SIZE_USED_HISTORY_MAX_CNT) {
			DebugLog.e(TAG, "use history count is out of range : " + used_history_cnt);
			return ResultState.DATA_MISMATCH;
		}

		// The two counts are stored converted; network capability, drum clean count and device
		// state are stored as raw bytes.
		NFCRepository.network_Capa = header[HEADER_NETWORK_CAPA];
		NFCRepository.used_history_cnt = used_history_cnt;
		NFCRepository.used_last_cnt = Helper.ConvertbyteHexaFormatToInt(header[HEADER_USED_LAST_CNT]);
		NFCRepository.drumClear_data = header[HEADER_DRUM_CLEAN_CNT];
		NFCRepository.device_State = header[HEADER_DEVICE_STATE];

		return ResultState.OK;
	}

	/**
	 * Reads the model name (length, name, CRC) into NFCRepository.m_modelName.
	 */
	public ResultState check_ModelName() {
		byte[] modelName = new byte[NFCProtocol.SIZE_MODEL_NAME_DATA];

		ResultState eRet = m_tagType.sendReadCommand(m_Tag, m_picc, NFCProtocol.ADDRESS_GET_MODEL_NAME_DATA,
				NFCProtocol.SIZEOFBLOCK_MODEL_NAME, modelName);
		if (eRet != ResultState.OK) {
			return eRet;
		}

		// The packet is a length byte, the name and two CRC bytes, so a length of 12 means 15
		// bytes are CRC-checked and bytes 1 to 12 form the name; zero, or a length that would run
		// past the buffer, is rejected.
		int length = Helper.ConvertbyteHexaFormatToInt(modelName[0]);
		if (length == 0 || length + 3 > modelName.length) {
			DebugLog.e(TAG, "model name length is out of range : " + length);
			return ResultState.DATA_MISMATCH;
		}

		byte[] packet = new byte[length + 3];
		System.arraycopy(modelName, 0, packet, 0, packet.length);
		if (!Helper.check_dataCRC(packet)) {
			return ResultState.CRC_MISMATCH;
		}

		// Decoded with the platform's default charset.
		NFCRepository.m_modelName = new String(packet, 1, length);
		DebugLog.i(TAG, "model name : " + NFCRepository.m_modelName);
		return ResultState.OK;
	}

	public ResultState commData_Read(int contents) {
		ResultState eRet;

		switch (contents) {
		case NFCProtocol.CC_NFC_DIAGNOSIS:
			// diagnosis data, then its CRC
			byte[] row_diag_data = new byte[NFCProtocol.SIZEOFBLOCK_DIAGNOSIS_DATA * InterfaceTag.BLOCK_SIZE];
			eRet = m_tagType.sendReadCommand(m_Tag, m_picc, NFCProtocol.ADDRESS_GET_DIAGNOSIS_DATA,
					NFCProtocol.SIZEOFBLOCK_DIAGNOSIS_DATA, row_diag_data);
			if (eRet == ResultState.OK) {
				// Only the data and its two CRC bytes at the front of the read blocks are checked;
				// the rest of the blocks is ignored.
				byte[] check_diag_data = new byte[NFCProtocol.SIZE_DIAGNOSIS_DATA + 2];
				System.arraycopy(row_diag_data, 0, check_diag_data, 0, check_diag_data.length);
				if (Helper.check_dataCRC(check_diag_data)) {
					byte[] diag_data = new byte[NFCProtocol.SIZE_DIAGNOSIS_DATA];
					System.arraycopy(check_diag_data, 0, diag_data, 0, diag_data.length);
					NFCRepository.diag_data = diag_data;
					// Uses the model name kept by check_ModelName.
					Common.getDiagVer(diag_data, NFCRepository.m_modelName.trim());
					m_resultFormatByte = diag_data;
				} else {
					eRet = ResultState.CRC_MISMATCH;
				}
			}
			break;
		case NFCProtocol.CC_MEMORY_WHOLE_READ:
			byte[] memory = new byte[NFCProtocol.SIZEOFBLOCK_MEMORY * InterfaceTag.BLOCK_SIZE];
			// Reads from block 0 with no CRC check, and keeps the raw bytes as the result.
			eRet = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 0, NFCProtocol.SIZEOFBLOCK_MEMORY, memory);
			if (eRet == ResultState.OK) {
				m_resultFormatByte = memory;
			}
			break;
		case NFCProtocol.CC_MICOM_NFC_MOUDLE_VERSION:
			// message type + length + data + crc, in the block numbered like its message type
			byte[] row_version_data = new byte[NFCProtocol.SIZEOFBLOCK_NFC_MODULE_VERSION * InterfaceTag.BLOCK_SIZE];
			// The mask gives an unsigned block number, so a type byte of 0x90 addresses block 144
			// rather than -112.
			eRet = m_tagType.sendReadCommand(m_Tag, m_picc, (short) (NFCProtocol.MESSAGE_TYPE_NFC_MODULE_VERSION & 0xFF),
					NFCProtocol.SIZEOFBLOCK_NFC_MODULE_VERSION, row_version_data);
			if (eRet == ResultState.OK) {
				eRet = getMessageData(row_version_data, NFCProtocol.MESSAGE_TYPE_NFC_MODULE_VERSION);
			}
			break;
		default:
			eRet = ResultState.CANNOT_READ;
			DebugLog.e(TAG, "can't read Contents " + contents);
			break;
		}
		return eRet;
	}

	public ResultState commData_Write(int contents, byte[] data) {
		ResultState eRet;

		switch (contents) {
		case NFCProtocol.CC_EZ_CONNECTION:
			// Wrapped as a message and written at the block numbered by its message type, the same
			// scheme as the version read.
			byte[] ezData = Helper.make_sendMsgPacket(data, data.length, NFCProtocol.MESSAGE_TYPE_EZ_CONNECTION);
			eRet = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) (NFCProtocol.MESSAGE_TYPE_EZ_CONNECTION & 0xFF), ezData);
			break;
		default:
			eRet = ResultState.CANNOT_WRITE;
			DebugLog.e(TAG, "can't write Contents " + contents);
			break;
		}
		return eRet;
	}

	public ResultState wmData_Read(int contents) {
		// readData may return null, so the data is used only after the read state is OK.
		byte[] data = m_wmCommand.readData(m_tagType, m_picc, m_Tag, contents);
		ResultState eRet = m_wmCommand.getReadResultState();

		if (eRet == ResultState.OK) {
			m_resultFormatByte = data;
			if (contents == NFCProtocol.WC_CURRENT_DOWNLOAD_COURSE_READ) {
				// The first byte of the payload is the course number.
				m_resultData = Helper.ConvertbyteHexaFormatToInt(data[0]);
			}
		}
		return eRet;
	}

	public ResultState wmData_Write(int contents, byte[] data) {
		// The write's state is returned as is; no result field changes.
		return m_wmCommand.writeData(m_tagType, m_picc, m_Tag, data, contents);
	}

	/**
	 * The course number of the last successful WC_CURRENT_DOWNLOAD_COURSE_READ.
	 */
	public int getResultData() {
		return m_resultData;
	}

	/**
	 * The data of the last successful read.
	 */
	public byte[] getResultFormatByte() {
		return m_resultFormatByte;
	}

	/**
	 * Checks a message (type, length, data, CRC) and keeps its data as the result.
	 */
	private ResultState getMessageData(byte[] row_data, byte messageType) {
		// A wrong type byte fails before the length is read.
		if (row_data[0] != messageType) {
			return ResultState.MSG_TYPE_MISMATCH;
		}
		int length = Helper.ConvertbyteHexaFormatToInt(row_data[1]);
		// The packet is type, length, data and two CRC bytes, so length + 4 bytes; a length of 5
		// needs 9 bytes and the data is bytes 2 to 6. The guard keeps the copy inside the read
		// buffer.
		if (length + 4 > row_data.length) {
			return ResultState.DATA_MISMATCH;
		}
		byte[] packet = new byte[length + 4];
		System.arraycopy(row_data, 0, packet, 0, packet.length);
		if (!Helper.check_dataCRC(packet)) {
			return ResultState.CRC_MISMATCH;
		}
		byte[] data = new byte[length];
		System.arraycopy(packet, 2, data, 0, length);
		m_resultFormatByte = data;
		return ResultState.OK;
	}
}
