/*
 * Routes NFC tag reads and writes for a washing machine by a numeric contents code to private
 * helpers that talk to the tag through an InterfaceTag. readData and writeData first store the tag
 * type, picc and Tag in fields, and every helper sends its commands through those fields with a
 * numeric address and count. Read helpers check a frame of message type or length, payload and two
 * CRC bytes, copy the payload into the caller's buffer and usually also store it in NFCRepository.
 * Write helpers wrap the payload with a packet header or CRC before sending. Buffer sizes come
 * from Common lookups keyed by NFCRepository.m_modelName, which must be set before any read.
 */
package com.lge.nfc.command;

import android.nfc.Tag;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lge.nfc.tagtypepacket.InterfaceTag;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PS_WM_Command implements ICommand{
	
	/**
	 * Outcome of the latest readData, returned by getReadResultState; writeData uses its own
	 * local, so writes never change it, while get_CurrentDownloadCourse assigns this field
	 * directly.
	 */
	private ResultState result = ResultState.FAIL;
	
	/**
	 * Set at the start of readData and writeData and read by every helper, so a helper called
	 * before either method would use null here.
	 */
	private InterfaceTag m_tagType = null;
	private byte[] m_picc = null;
	private Tag m_Tag = null;

	@Override
	public ResultState getReadResultState() {
		return result;
	}

	/* null을 받을시 상위에서 NULL과 같은 파싱을 해야함*/
	@Override
	public byte[] readData(InterfaceTag tagType,byte[] picc, Tag Tag, int contents) {
		byte[] getData = null;
		
		// Reset first so that a previous OK is not reported when the new read fails or the code is
		// unknown.
		result = ResultState.FAIL;

		m_tagType = tagType;
		m_picc = picc;
		
		m_Tag = Tag;

		switch(contents) {
		// Codes 601 and 604 both read monitoring data; 604 is also a write code in writeData,
		// where it means course download instead.
		case 601:
		case 604:
			DebugLog.i("PS_WM_Command", "read_rowdata = pwCmd.readData(contents_tagType, m_input_picc, localTag, func_state);");
			// The buffer holds only the payload; get_MonitoringData allocates four more bytes for
			// the frame header and CRC.
			getData = new byte[Common.getMonitoringDataSizeFromModel(NFCRepository.m_modelName.trim())];
			result = get_MonitoringData(getData);
			if (result != ResultState.OK) {
				getData = null;
			} else {
				DebugLog.d("PS_WM_Command", Helper.datashow(getData));
			}
			break;
		case 202:
			int history_size = Common.getUsehistoryDataSizeFromModel(NFCRepository.m_modelName.trim());
			// One payload slot per history entry, for example 3 entries of 10 bytes give 30 bytes;
			// a count of 0 gives an empty array, and the helper then returns NO_HISTORY, so null
			// is returned.
			getData = new byte[NFCRepository.used_history_cnt*history_size];
			
			result = get_useHistoryData(getData);
			if (result != ResultState.OK) {
				getData = null;
			}
			break;
		case 605:
			getData = new byte[Common.getDetergentGuideDataSizeFromModel(NFCRepository.m_modelName.trim())];
			
			result = get_Detergentguide(getData);
			if (result != ResultState.OK) {
				getData = null;
			}
			break;
		case 606:
			// Option settings carry a fixed 3-byte payload.
			getData = new byte[3];
			
			result = get_OptionSettingData(getData);
			if (result != ResultState.OK) {
				getData = null;
			}
			break;
		case 204:
			DebugLog.i("PS_WM_Command", "3. readData_WC_CURRENT_DOWNLOAD_COURSE_READ");
			getData = new byte[1];
			
			result = get_CurrentDownloadCourse(getData);
			if (result != ResultState.OK) {
				getData = null;
			}
			break;
		case 105:
			// The serial frame is read into a fixed 32-byte buffer.
			byte[] row_serial_data = new byte[32];
			int dataLength_serial_num = 0;
			result = get_SerialNumber(row_serial_data, dataLength_serial_num);
			if (result != ResultState.OK) {
				getData = null;
			} else if(row_serial_data != null){
				// The returned array is always 32 bytes long; the serial fills the first bytes
				// given by the frame's length byte and the rest stay zero.
				getData = new byte[row_serial_data.length];
				System.arraycopy(row_serial_data, 0, getData, 0, row_serial_data.length);
			}	
			break;
		default:
			// Unknown codes leave getData null and report CANNOT_READ.
			result = ResultState.CANNOT_READ;
			DebugLog.e("PS_WM_Command", "can't read Contents");
			break;
		}
		
		DebugLog.i("PS_WM_Command","Read_function_final_data:" + Helper.datashow(getData));
		return getData;
	}

	/* 부모에서 완료 여부를 캐치 해야 한다. */
	@Override
	public ResultState writeData(InterfaceTag tagType, byte[] picc, Tag Tag, byte[] setData, int contents) {
    	
		DebugLog.i("PS_WM_Command","writeData");
		// Local result shadows the field, so getReadResultState still reflects the last read.
		ResultState result;
		
		m_tagType = tagType;
		m_picc = picc;
		m_Tag = Tag;
		
		switch(contents) {
		case 600:
			result = set_CourseContol(setData);
			break;
		case 604:
			DebugLog.i("PS_WM_Command","writeData - download1");
			result = set_CourseDownload1(setData);
			break;
		case 203:
			// setData[0] is read for logging, so a null or empty array throws here before any
			// write.
			DebugLog.i("PS_WM_Command","writeData - download2, setData = "+setData[0]);
			result = set_CourseDownload2(setData);
			break;
		case 603:
			result = set_Clean_Cnt_Clear(setData);
			break;
		case 607:
			result = set_OptionSettingData(setData);
			break;
		default:
			result = ResultState.CANNOT_WRITE;
			DebugLog.e("PS_WM_Command","can't write Contents");
			break;
		}
		return result;
	}
	
	/* useHistory read형*/
	private ResultState get_useHistoryData(byte[] getData) {
		ResultState result = ResultState.FAIL;
		ResultState tagResult;
		
		List<Boolean> useHistoryRet = new ArrayList<Boolean>();
		
		// With no recorded history the tag is not read at all.
		if(NFCRepository.used_history_cnt > 0) {
			// 각 이력 항목은 데이터 + CRC 2바이트
			byte[] get_useHistoryData = new byte
					[NFCRepository.used_history_cnt
					*(Common.getUsehistoryDataSizeFromModel(NFCRepository.m_modelName.trim())+ 2)];
			// Each row holds one entry plus its 2 CRC bytes, so each entry is checked on its own.
			byte[][] divided_useHistory_data = new byte
					[10]
					[Common.getUsehistoryDataSizeFromModel(NFCRepository.m_modelName.trim()) + 2];
			// One read from address 15, with a model-dependent count, fills all entries back to
			// back.
			tagResult = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 15,
					Common.getSizeOfHistoryBlockFromModel(NFCRepository.m_modelName.trim()), get_useHistoryData);
			
			if (tagResult == ResultState.OK) {
				// Entry i starts at (size + 2) * i in the raw data and goes to size * i in getData
				// without its CRC; with size 10, entry 2 is read from offset 24 and written at
				// offset 20.
				for(int i=0; i<NFCRepository.used_history_cnt ;i++) {
					//1. 확인 할 데이터 배열에 get_data 배열값들 할당 
					System.arraycopy(get_useHistoryData, 
							(Common.getUsehistoryDataSizeFromModel(NFCRepository.m_modelName.trim()) + 2)*i, 
							divided_useHistory_data[i], 
							0, divided_useHistory_data[i].length);
					//2. CRC 확인후 원하는 부분 파라미터로 출력
					if (Helper.check_dataCRC(divided_useHistory_data[i])) {
						System.arraycopy(divided_useHistory_data[i], 0, 
								getData, 
								(Common.getUsehistoryDataSizeFromModel(NFCRepository.m_modelName.trim()))*i, 
								Common.getUsehistoryDataSizeFromModel(NFCRepository.m_modelName.trim()));
						// The repository copy is refreshed after each valid entry, so it may hold
						// some entries even when a later one fails its CRC.
						NFCRepository.setUseHistoryData(getData);
						DebugLog.d("PS_WM_Command", "get data : " + Helper.datashow(getData));
						result = ResultState.OK;
						useHistoryRet.add(true);
					} else {
						DebugLog.d("PS_WM_Command", "useHistoryData's crc is mismatch");
						result = ResultState.CRC_MISMATCH;
						useHistoryRet.add(false);
					}
					
				}
				// A single bad entry makes the whole read CRC_MISMATCH, and readData then returns
				// null.
				if(useHistoryRet.contains(false)) {
					result = ResultState.CRC_MISMATCH;
					DebugLog.i("PS_WM_Command", result.toString());
					}
				else
					result = ResultState.OK;
			} else {
				DebugLog.e("PS_WM_Command", "useHistoryData can't read");
				result = tagResult;
			}
			
		} else {
			result = ResultState.NO_HISTORY;
			DebugLog.e("PS_WM_Command", "useHistoryData is no history about writing");
		}
		return result;
	}
	
	/* serial read형*/
	private ResultState get_SerialNumber(byte[] getData, int dataLength){
		ResultState result = ResultState.FAIL;
		ResultState tagResult;

		byte [] request_serialNumer_data = new byte[32];
		
		// Reads two units from address 25; this frame begins with a length byte rather than a
		// message type.
		tagResult = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 25, 2, request_serialNumer_data);
		
		if (tagResult == ResultState.OK) {
			
			byte[] lengthBytes = new byte[2];
			// The length byte goes into the second of two bytes, with the first left zero, before
			// conversion to an int.
			lengthBytes[1] = request_serialNumer_data[0];
			
			int i = Helper.Convert2bytesHexaFormatToInt(lengthBytes);
			
			// The frame is length byte, i serial bytes and 2 CRC bytes, so i + 3 must fit the
			// 32-byte buffer; for example i = 20 needs 23 bytes.
			if (i < 0 || i + 3 > request_serialNumer_data.length || i > getData.length) {
				DebugLog.e("PS_WM_Command", "serial number length is out of range : " + i);
				return ResultState.DATA_MISMATCH;
			}
			
			byte [] get_serialNumer_data = new byte[i + 3];

			System.arraycopy(request_serialNumer_data, 0, get_serialNumer_data, 0, get_serialNumer_data.length);	
			
			if (Helper.check_dataCRC(get_serialNumer_data)) {
				
				// Copying starts at offset 1 to skip the length byte and stops before the CRC.
				System.arraycopy(get_serialNumer_data, 1, getData, 0, i);
				DebugLog.d("PS_WM_Command", "get data : " + Helper.datashow(getData));
				result = ResultState.OK;
			} else {
				result = ResultState.CRC_MISMATCH;
			}
		} else {
			result = tagResult;
		}		
		
		return result;
	}
	
	private ResultState set_CourseDownload1(byte[] setData) {
		ResultState result;
		
		// Wrapped as message type 32 and written to address 32, the same number used for both.
		byte[] setCourseData = Helper.make_sendMsgPacket(setData, setData.length, (byte) 32);
		DebugLog.i("PS_WM_Command", "setCourseData :" + Helper.datashow(setCourseData));
		
		result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 32, setCourseData);
		
		return result;
	}
	
	private ResultState set_CourseDownload2(byte[] setData) {
		ResultState result;
		
		// The CRC covers all of setData, but only setData[0] is sent with it.
		byte[] crc_data = Helper.MakeCRC(setData);
		
		byte[] setCourseData = new byte[3];
		byte[] getCourseData = new byte[3];
		
		setCourseData[0] = setData[0];
		setCourseData[1] = crc_data[0];
		setCourseData[2] = crc_data[1];
		
		// Address 14 is also where get_CurrentDownloadCourse reads from.
		result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 14, setCourseData);
		
		if (result == ResultState.OK) {
			// The record is read back and compared byte by byte, so a write the tag did not keep
			// comes back as DATA_MISMATCH.
			result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 14, 1, getCourseData);
			if (result == ResultState.OK) {
				if (Arrays.equals(setCourseData, getCourseData)) {
					result = ResultState.OK;
				} else {
					result = ResultState.DATA_MISMATCH;
				}
			}
		}
		
		return result;
	}
	
	private ResultState set_Clean_Cnt_Clear(byte[] setData) {
		// Message type 33 and address 33, following the pattern of the other write helpers.
		byte [] setCleanDataClear = Helper.make_sendMsgPacket(setData,setData.length, (byte) 33);
		ResultState result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 33, setCleanDataClear);

		return result;
	}
	
	private ResultState set_OptionSettingData(byte[] setData) {
		
		// Sent as message type 37, while the matching read in get_OptionSettingData uses 38.
		byte [] setOptionData = Helper.make_sendMsgPacket(setData, setData.length, (byte) 37);
		ResultState result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 37, setOptionData);
    	return result;		
	}
	
	private ResultState set_CourseContol(byte[] setData) {
		
		// Course control goes out as message type 36 to address 36.
		byte [] setControlData = Helper.make_sendMsgPacket(setData, setData.length, (byte) 36);
		ResultState result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 36, setControlData);
		return result;		
	}
	
	private ResultState get_Detergentguide(byte[] getData) {
		ResultState result = ResultState.FAIL;
		// Four extra bytes hold the message type, length byte and two CRC bytes.
		byte[] row_detergent_data = new byte[getData.length + 4];
		// MessageType + dataLength + data + crc1 + crc2
		
		result = m_tagType.sendReadCommand(m_Tag, m_picc,
				(short) 34, 1, row_detergent_data);
		if (result == ResultState.OK) {
			
			DebugLog.d("PS_WM_Command", "get detegent row data : " + Helper.datashow(row_detergent_data));
			
			// The first byte must equal the address read from, 34; the length byte is not checked
			// here.
			if (row_detergent_data[0] == 34) {
				if (Helper.check_dataCRC(row_detergent_data)) {
					// Offset 2 skips the type and length bytes; the CRC was checked over the whole
					// raw buffer.
					System.arraycopy(row_detergent_data, 2, 
							getData, 0, getData.length);
					DebugLog.d("PS_WM_Command", "get crc match detegent data : " + Helper.datashow(getData));
			
					NFCRepository.setDetergentGuide(getData);
					result = ResultState.OK;
				} else {
					result = ResultState.CRC_MISMATCH;
				}
			} else {
				result = ResultState.MSG_TYPE_MISMATCH;
				DebugLog.d("PS_WM_Command", "detegent data : " + result.toString());
				
			}	
		}

		return result;
	}

	private ResultState get_OptionSettingData(byte[] getData) {
		ResultState result = ResultState.FAIL;
		// Seven bytes: type, length, 3 payload bytes and 2 CRC bytes.
		byte[] row_option_data = new byte[7];

		result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 38,
				1, row_option_data);
		if (result == ResultState.OK) {
			// The message type must match the read address, 38.
			if (row_option_data[0] == 38) {
				if (Helper.check_dataCRC(row_option_data)) {
					
					System.arraycopy(row_option_data, 2, getData, 0, 3);

					NFCRepository.setWrinkleOptData(getData);
					DebugLog.d("PS_WM_Command", "get data : " + Helper.datashow(getData));
					result = ResultState.OK;
				} else {
					result = ResultState.CRC_MISMATCH;
				}				
			} else {
				result = ResultState.MSG_TYPE_MISMATCH;
			}
		}
		return result;
	}

	private ResultState get_MonitoringData(byte[] getData) {
		ResultState result = ResultState.FAIL;
		byte[] row_monitoring_data = new byte[getData.length + 4];
		int additcount = 0;
		// MessageType + dataLength + data + crc1 + crc2
		if(row_monitoring_data.length > 32) {
			additcount = 1;
		}
		result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 35,
				2+additcount, row_monitoring_data);
		
		if (result == ResultState.OK) {
			DebugLog.d("PS_WM_Command", "MonitoringData : " + Helper.datashow(row_monitoring_data));
			//Message Type 비교
			if (row_monitoring_data[0] == 35) {	
				
				//check_monitoring_data = MessageType + dataLength + data + crc1 + crc2
				int int_dataLength = row_monitoring_data[1];
				if (int_dataLength < 0 || int_dataLength + 4 > row_monitoring_data.length
						|| int_dataLength > getData.length) {
					DebugLog.e("PS_WM_Command", "MonitoringData length is out of range : " + int_dataLength);
					return ResultState.DATA_MISMATCH;
				}
				// Only length + 4 bytes go through the CRC check, so padding after the frame does
				// not affect it; a length of 20 checks 24 bytes and copies 20.
				byte[] check_monitoring_data = new byte[int_dataLength+4];
				System.arraycopy(row_monitoring_data, 0, check_monitoring_data, 0, check_monitoring_data.length);
				
				//모니터링 데이터만 가져오기
				if(Helper.check_dataCRC(check_monitoring_data)){
					System.arraycopy(check_monitoring_data, 2, getData, 0, int_dataLength);
					NFCRepository.setMonData(getData);
					DebugLog.i("PS_WM_Command","MonitoringData Save");
					result = ResultState.OK;
				} else {
					result = ResultState.CRC_MISMATCH;
					DebugLog.d("PS_WM_Command", "result : " + result.toString());
				}
			} else {
				result = ResultState.MSG_TYPE_MISMATCH;
			}
		}

		return result;
	}
	
	private ResultState get_CurrentDownloadCourse(byte[] getData) {
		DebugLog.i("PS_WM_Command", "4. result = get_CurrentDownloadCourse(getData);");
		// The buffer size and the byte position within it both depend on the model.
		byte[] getCourseData = new byte[Common.getDownloadCourseSize(NFCRepository.m_modelName.trim())];
		// Reads the same address 14 that set_CourseDownload2 writes, storing the outcome directly
		// in the shared field.
		result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 14, 1, getCourseData);
		
		if (result == ResultState.OK) {
			System.arraycopy(getCourseData, Common.getDownloadCoursePos(NFCRepository.m_modelName.trim()), getData, 0, 1);
		}
		
		return result;
	}
}
