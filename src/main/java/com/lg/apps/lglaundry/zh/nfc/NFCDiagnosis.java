/*
 * Reads an appliance's NFC tag to identify the device and pull out its diagnosis payload, keeping
 * each outcome in instance fields that callers read afterwards through getTltle, getContents,
 * getResultSate and getCourseNum. getNFCProductName reads a three-block header and checks two
 * signature bytes. Only when the type byte is 0x03 does it go on to read the model name and the
 * course number. getNFCDiagnosis repeats the header check and builds a readable summary of device
 * type and power state. It then reads a size block and the payload blocks, and returns the
 * extracted bytes. The getters report whatever the most recent call stored, so read them after a
 * call on the same instance.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Context;
import android.nfc.Tag;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.nfcreader.util.NFCCommand;

public class NFCDiagnosis {

	
	private Context mContext;

	
	/**
	 * Timestamps rewritten at each stage; only the local copies taken in getNFCDiagnosis feed the
	 * reported duration.
	 */
	private long timeStart=0;
	private long timeEnd=0;
	/**
	 * Summary text that getNFCDiagnosis clears at its start and copies into dialogContents on
	 * success; getNFCProductName appends to it without clearing.
	 */
	private String stateStr="";

	private String dialogTitle="";
	private String dialogContents="";

	private String mCourseNum = "";

	/**
	 * Starts at DIAG_RESULT_DEFAULT (10); the methods assign the literals 11, 12 and 13, which
	 * match the constants at the bottom.
	 */
	private int mResultState = 10;

	public NFCDiagnosis(Context ctx){
		mContext = ctx;

	}
	
	public String getCourseNum(){
		return mCourseNum;
	}
	/**
	 * Reads the product header from the tag and, for a washer, the model name
	 * and the current course number.
	 * 
	 * @param tag
	 *            the NFC tag delivered with the intent
	 * @return the trimmed model name, or an empty string on failure
	 */
	public String getNFCProductName(Tag tag) {

		timeStart = System.currentTimeMillis(); 
		// Block address for the course read, turned into two bytes by Helper before use.
		int adderess = 1056;
		
		try {
			byte[] arr_response;
			
			// Start address for the header read; only index 1 is set and index 0 stays zero.
			byte[] producetHeaderRef = new byte[2];
			producetHeaderRef[1] = (byte)32;

			arr_response = NFCCommand.SendReadMultipleBlockCommandCustom(tag, producetHeaderRef,(byte) 3);
			
			for (int i = 0; i < arr_response.length; i++) {
				DebugLog.d("NFC", "!!! NFC ModelName Read Header(byte) [" + i
						+ "] :" + arr_response[i]);
			}
			DebugLog.d("NFC",
					"!!! NFC ModelName Read Header(string) : "
							+ new String(arr_response));
			DebugLog.d(
					"NFC",
					"-----------------------------------------------------------------");

			
			// Response index 0 is a status flag, with data from index 1; 0x01 there means the read
			// failed.
			if(arr_response[0] == 0x01) {
				dialogTitle = "Error";
				dialogContents = "Header read fail";
				mResultState = 12;
				return "";
			}

			// Both signature bytes must match or the method returns an empty name; unlike a failed
			// read, this path leaves mResultState unchanged.
			if ((arr_response[2] == (byte) 118) && (arr_response[1] == -125)) {
				
			} else {
				return "";
			}
			
			timeEnd = System.currentTimeMillis();

			if (arr_response[4] == 0x03) { // WASHER
				stateStr = stateStr + String.format("Device Type = %s", "WASHER") +"\n";
				
				byte[] producetSecor = new byte[2];
				producetSecor[1] = (byte)35;

				arr_response = NFCCommand.SendReadMultipleBlockCommandCustom(tag, producetSecor,(byte) 22);

				for (int i = 0; i < arr_response.length; i++) {
					DebugLog.d("NFC", "!!! NFC MdoelName Read Sector(byte) [" + i
							+ "] :" + arr_response[i]);
				}
				DebugLog.d("NFC",
						"!!! NFC MdoelName Read Sector(string) : "
								+ new String(arr_response));
				// Takes the first 20 bytes and turns 0xff padding into NUL, which String.trim
				// strips because it removes every char up to U+0020.
				byte[] arr_pname = new byte[20];
				System.arraycopy(arr_response, 0, arr_pname, 0, 20);
				for (int i = 0; i < arr_pname.length; i++) {
					if (arr_pname[i] == (byte) 0xff) {
						arr_pname[i] = 0x00;
					}
				}

				
				String pname = new String(arr_pname);
				byte[] temp_address = Helper.ConvertIntTo2bytesHexaFormat(adderess);
				byte NbOfBlockToRead = 1;
				byte[] cmd_set_fd_state_short = NFCCommand.SendReadMultipleBlockCommand(
						tag, temp_address, NbOfBlockToRead);
				// The course number comes from byte 7 of the single-block response, converted to
				// text by Helper.
				mCourseNum = Helper.ConvertHexByteToString(cmd_set_fd_state_short[7]);
				DebugLog.d("getNFCProductName()", "Read Course from NFC : "+mCourseNum);
				return pname.trim();
				
				
			} else {
				return "";
			}
			
		} catch (Exception e) {
			// Any exception, such as tag I/O failing or a response too short for the indexes used,
			// ends as an error state and an empty name.
			DebugLog.e("NFC", "NFC getProductName e = " + e.getMessage());
			mResultState = 12;
			return "";
		}


	}

	public byte[] getNFCDiagnosis(Tag tag) {

		// This zero-filled array is returned unchanged on every failure path, so callers should
		// check getResultSate rather than the array.
		byte[] result_data_byte = new byte[70];
		stateStr = "";

		timeStart = System.currentTimeMillis(); 
		// Keeps the overall start time, because timeStart is overwritten at each later stage.
		long timeStart1 = timeStart;
		byte[] temp_size = new byte[2];

		byte[] arr_response;
		// Data_1 ==================================================================
		DebugLog.i("NFC", "Device Sector Read");
		byte[] producetHeaderRef = new byte[2];
		producetHeaderRef[1] = (byte)32;

		arr_response = NFCCommand.SendReadMultipleBlockCommandCustom(tag, producetHeaderRef,(byte) 3);
		
		if(arr_response[0] == 0x01) {
			dialogTitle = "Error";
			dialogContents = "Header read fail";
			mResultState = 12;
			return result_data_byte;
		}

		
		if ((arr_response[2] == (byte) 118) && (arr_response[1] == -125)) {

		} else {
			dialogTitle = "Error";
			dialogContents = "This Device Is not LG Product";			
			mResultState = 13;
			return result_data_byte;
		}

		timeEnd = System.currentTimeMillis();
		

		// Only type bytes 0x04, 0x03, 0x06 and 0x08 are accepted; any other type sets
		// DIAG_RESULT_NOT_SURPORT (13).
		if((arr_response[4] == 0x04) || (arr_response[4] == 0x03) || (arr_response[4] == 0x06) || (arr_response[4] == 0x08)) {
			
			//Sucess
			
			if (arr_response[4] == 0x04) { // OVEN
				stateStr = stateStr	+ String.format("Device Type = %s", "OVEN") + "\n";
			} else if (arr_response[4] == 0x03) { // WASHER
				stateStr = stateStr
						+ String.format("Device Type = %s", "WASHER")
						+ "\n";
			} else if (arr_response[4] == 0x06) { // REF
				stateStr = stateStr
						+ String.format("Device Type = %s", "REF")
						+ "\n";
			} else if (arr_response[4] == 0x08) { // DRYER
				stateStr = stateStr
						+ String.format("Device Type = %s", "DRYER")
						+ "\n";
			}
			
		} else {
			dialogTitle = "Error";
			dialogContents = "This Device Is not Support This Function";
			mResultState = 13;
			return result_data_byte;
		}

		// Byte 10 holds the power state; 0xFF needs the byte cast because Java bytes are signed,
		// which is why the branch below compares with -1.
		if(arr_response[10] == 0x01 || arr_response[10] == 0x00  || arr_response[10] == (byte)0xFF) {
			
			//Sucess
			
			if (arr_response[10] == 0x01) { // ON
				stateStr = stateStr	+ String.format("Device State = %s", "ON") + "\n";
			} else if (arr_response[10] == 0x00) { // OFF
				stateStr = stateStr
						+ String.format("Device State = %s", "OFF")
						+ "\n";
			} else if (arr_response[10] == -1) { // DEFAULT
				stateStr = stateStr
						+ String.format("Device State = %s", "DEFAULT")
						+ "\n";
			} 
			
		} else {
			dialogTitle = "Error";
			dialogContents = "Service Can't be Oprating";
			mResultState = 12;
			return result_data_byte;
		}
		
		// Data_2 ==================================================================

		timeStart = System.currentTimeMillis();
		long timeStart2 = System.currentTimeMillis();

		byte[] cmd_writeStatus = new byte[2];

		cmd_writeStatus[1] = 64;
		// Reads one block from the address with index 1 set to 64; its bytes 3 and 4 give the
		// payload size.
		byte[] arr_writeStatus = NFCCommand.SendReadSingleBlockCommand(
				tag, cmd_writeStatus, timeStart2);

		for (int i = 0; i < arr_writeStatus.length; i++) {
			DebugLog.d("NFC", "!!! NFC Diagnosis Read Size(byte) [" + i
					+ "] :" + arr_writeStatus[i]);
		}
		DebugLog.d("NFC",
				"!!! NFC Diagnosis Read Size(string) : "
						+ new String(arr_writeStatus));

		if(arr_writeStatus[0] == 0x01) {
			dialogTitle = "Error";
			dialogContents = "DiagnosisData size read fail";
			mResultState = 12;
			return result_data_byte;
		}

		timeEnd = System.currentTimeMillis();

		// Size read ======
		timeStart = System.currentTimeMillis();

		// The two size bytes are swapped (index 4 first, then index 3) before conversion.
		temp_size[0] = arr_writeStatus[4];
		temp_size[1] = arr_writeStatus[3];
		// The size in bytes becomes a count of 4-byte blocks, rounded up; for example, 10 bytes
		// gives ceil(10/4) = 3 blocks.
		int convert = Helper
				.Convert2bytesHexaFormatToInt(temp_size);
		DebugLog.i("NFC", "convert diagnosis data size : "
				+ convert);
		// number of 4-byte blocks to read
		int finallength = (int) Math
				.ceil((double) convert / (double) 4);

		DebugLog.i("NFC", "finallength : " + finallength);

		DebugLog.i("NFC", "DiagnosisData Read");
		// Reuses the same address array with index 1 changed to 65 to read the payload blocks.
		cmd_writeStatus[1] = 65;
		arr_writeStatus = NFCCommand
				.SendReadMultipleBlockCommandCustom(tag,
						cmd_writeStatus, (byte) finallength);

		for (int i = 0; i < arr_writeStatus.length; i++) {
			DebugLog.d("NFC", "!!! NFC Diagnosis Read Sector(byte) [" + i
					+ "] :" + arr_writeStatus[i]);
		}
		DebugLog.d("NFC",
				"!!! NFC Diagnosis Read Sector(string) : "
						+ new String(arr_writeStatus));

		if(arr_writeStatus[0] == 0x01) {
			dialogTitle = "Error";
			dialogContents = "DiagnosisData read fail";
			mResultState = 12;
			return result_data_byte;
		}

		timeEnd = System.currentTimeMillis();

		timeStart = System.currentTimeMillis();
		
		// A valid payload has the marker 0xf0 at index 1 and its length at index 2, with data from
		// index 3.
		if (arr_writeStatus[1] == (byte) 0xf0) {
			// 실제 데이터 추출
			temp_size = new byte[2];
			temp_size[1] = arr_writeStatus[2];
			int all_data_length = Helper
					.Convert2bytesHexaFormatToInt(temp_size);
			// The length must fit after the three leading bytes; a 40-byte response allows at most
			// 37 bytes of data.
			if (all_data_length < 0 || all_data_length > arr_writeStatus.length - 3) {
				dialogTitle = "Error";
				dialogContents = "DiagnosisData read fail";
				mResultState = 12;
				return result_data_byte;
			}
			result_data_byte = new byte[all_data_length];

			for (int i = 0; i < result_data_byte.length; i++) {
				result_data_byte[i] = arr_writeStatus[i + 3];
			}
			timeEnd = System.currentTimeMillis();
		} else {
			// arr_writeStatus의 값이 0xf0이 나오지 않는 경우 예외처리 해야한다.
			dialogTitle = "Error";
			dialogContents = "DiagnosisData read fail";
			mResultState = 12;
			return result_data_byte;
		}

		timeEnd = System.currentTimeMillis();
		long timeEnd1 = timeEnd;
		// Elapsed time from the first header read to the end; for example, 850 ms gives "Sucess on
		// =850 ms".
		stateStr = stateStr + String.format("Sucess on =%d ms",(timeEnd1-timeStart1)) + "\n";
		dialogTitle = "Tranfer Success";
		dialogContents = stateStr;
		mResultState = 11;

		return result_data_byte;
	}
	
	/**
	 * Before any read, this returns the empty string, as getContents does, while getResultSate
	 * returns 10.
	 */
	public String getTltle() {
		
		return dialogTitle;
		

	}
	
	public String getContents() {
		
		return dialogContents;

	}
	
	public int getResultSate() {
		
		return mResultState;

	}
	
	
	/**
	 * These codes name the values stored in mResultState: default, success, error and unsupported
	 * device.
	 */
	public static final int DIAG_RESULT_DEFAULT = 10;
	public static final int DIAG_RESULT_SUCESS = 11;
	public static final int DIAG_RESULT_ERR = 12;
	public static final int DIAG_RESULT_NOT_SURPORT = 13;
	

}
