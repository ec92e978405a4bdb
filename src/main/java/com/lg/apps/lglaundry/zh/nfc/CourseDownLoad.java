/*
 * Writes a course payload to an NFC tag through NFCCommand and records the outcome as a dialog
 * title and text, which callers read afterwards with getTltle and getContents.
 * WasherCourseDownLoad runs a read, check, write and verify exchange that stops at the first
 * failure. ReadCourseDownload only fetches blocks from 0x0420 into coursedata. sendData keeps the
 * framed payload so that getFinalData can return it after an attempt.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Context;
import android.nfc.Tag;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.nfcreader.util.MakeFinalSendData;
import com.lge.nfcreader.util.NFCCommand;

public class CourseDownLoad {
	private long timeStart = (long) 0;
	private long timeEnd = (long) 0;
	private String stateStr = "";
	private String dialogTitle = "";
	private String dialogContents = "";

	private byte[] sendData;

	private String coursedata = "";
	
	private boolean clear = false;
	
	public CourseDownLoad(Context context) {
	}

	/**
	 * Reads three blocks starting at 0x0420 and stores them as text using the platform default
	 * charset. The result variable is never changed, so the method returns false whatever the read
	 * gives.
	 */
	public boolean ReadCourseDownload(Tag tag) {
		boolean bResult = false;
		byte[] arr_response = NFCCommand.SendReadMultipleBlockCommandCustom(tag,
				new byte[] { 0x04, 0x20 }, (byte) 0x03);
		
		coursedata = new String(arr_response);
		
		return bResult;
	}
	
	/**
	 * Order: read the header, check type and state, write the payload from 0x0420, read back the
	 * CRC, then write the system field. stateStr is never reset, so text builds up across calls.
	 * An exception returns false and sets the dialog fields to an error.
	 */
	public boolean WasherCourseDownLoad(Tag tag , byte[] writeMeg) {
		long timeStartTotal = System.currentTimeMillis() ;

		timeStart = System.currentTimeMillis();
		try {
			byte[] arr_response = NFCCommand.SendReadMultipleBlockCommandCustom(tag,
					new byte[] { 0x00, 0x20 }, (byte) 0x03);
	
			/* ERROR CHK  */ 	
			if( arr_response[0] == 0x01){
				dialogTitle = "Error";
				dialogContents = "Header read fail";
				return false;
			}
			
			// Bytes 1 and 2 must be 0x83 and 0x76 for the tag to pass as an LG device. Any other
			// pair goes to the final else.
			if(  arr_response[2] == (byte)0x76 && arr_response[1] == (byte)0x83){
				timeEnd = System.currentTimeMillis();
				// Byte 4 is the device type. Only 0x03 (washer) and 0x08 (dryer) continue.
				if( arr_response[4] != (byte)0x03 && arr_response[4] != (byte)0x08){
					dialogTitle = "Error";
					dialogContents = "This Device Is not Support This Function";
					return false;			
				}
				
				if( arr_response[4] == (byte)0x03 ){
					stateStr += String.format("Device Type = %s","WASHER" ) + "\n";
				}else if( arr_response[4] == (byte)0x08 ){
					stateStr += String.format("Device Type = %s","DRYER" ) + "\n";
				}

				// Byte 10 is the device state. Only 0x01, 0x00 and 0xFF are accepted, and any
				// other value stops with an error.
				if( arr_response[10] == (byte)0x01 || arr_response[10] == (byte)0x00 || arr_response[10] == (byte)0xFF ){
					//Nothing
				}else{
					dialogTitle = "Error";
					dialogContents = "Service Can't be Oprating";
					return false;			
				}
			
				if( arr_response[10] == (byte)0x01 ){
					stateStr += String.format("Device State = %s","ON" ) + "\n";
				}else if( arr_response[10] == (byte)0x00 ){
					stateStr += String.format("Device State = %s","OFF" ) + "\n";
				}else if( arr_response[10] == (byte)0xFF ){
					stateStr += String.format("Device State = %s","DEFAULT" ) + "\n";
				}
	
				timeStart = System.currentTimeMillis();
	
				MakeFinalSendData makedata = new MakeFinalSendData();
				// The length of the framed result decides the CRC read address and block count
				// below.
				sendData = makedata.makeSendData( writeMeg , (byte) 0x20);
			
				timeEnd = System.currentTimeMillis();
	
				timeStart = System.currentTimeMillis();

				if( NFCCommand.SendWriteMultipleBlockCommand(tag, 0x0420 ,sendData)[0] == 0x01){
					dialogTitle = "Error";
					dialogContents = "Data write fail";
					return false;
				}
				timeEnd = System.currentTimeMillis();
	
				// sendData.length minus 2, divided by 4 with integer division, is added to 0x0420.
				// Example: a 22-byte payload gives 20/4 = 5, so address 0x0425.
				byte[] temp_address = Helper.ConvertIntTo2bytesHexaFormat(((sendData.length-2)/4) + 0x0420);
				byte NbOfBlockToRead = 0;
				// Even lengths read one block and odd lengths read two. Example: 22 bytes reads
				// one block, 23 bytes reads two.
				if( sendData.length % 2 == 0 )	NbOfBlockToRead = 0x01;
				else NbOfBlockToRead = 0x02;
				byte[] crc_response = NFCCommand.SendReadMultipleBlockCommand(tag, temp_address ,NbOfBlockToRead);
				timeStart = System.currentTimeMillis();
	
				if( crc_response[0] == 0x01){
					dialogTitle = "Error";
					dialogContents = "CRC read fail";
					return false;
				}
		
				byte[] CRCdata = makedata.getCRCdata();
				// The CRC from MakeFinalSendData is compared with response bytes 5 and 4 in
				// swapped order, so the tag must return the two CRC bytes reversed relative to
				// CRCdata.
				if( CRCdata[0] == crc_response[5] && CRCdata[1] == crc_response[4] ){
		
					byte[] datalength2 = Helper.ConvertIntTo2bytesHexaFormat(sendData.length);
					byte[] systemField = new byte[4];
					systemField[0] = (byte)0x01;
					systemField[1] = (byte)0x20;
					// The system field is 0x01, 0x20, then the payload length, with its two bytes
					// in reverse of the order ConvertIntTo2bytesHexaFormat returns them.
					systemField[2] = datalength2[1];
					systemField[3] = datalength2[0];
					
					timeStart = System.currentTimeMillis();
				
					// The address is a new two-byte array, which Java fills with zeros.
					if( NFCCommand.SendWriteSingleBlockCommand(tag, new byte[2], systemField,System.currentTimeMillis())[0] == 0x01){
						dialogTitle = "Error";
						dialogContents = "Flag set write fail";
						return false;
					}
					
					// If this read fails, the error is reported and false is returned.
					if( NFCCommand.SendReadMultipleBlockCommandCustom2(tag, new byte[2], new byte[]{(byte)0x00,(byte)0xA0})[0] == 0x01){
						dialogTitle = "Error";
						dialogContents = "1 sector read fail";
						return false;
					}
	
					long timeEndTotal = System.currentTimeMillis();
					timeEnd = System.currentTimeMillis();
					// Only the success path appends the elapsed time and shows the accumulated
					// stateStr. Error paths replace the contents with a fixed message.
					stateStr += String.format("Sucess on =%d ms",(timeEndTotal - timeStartTotal)) + "\n";
	
					dialogTitle = "Tranfer Success";
					dialogContents = stateStr;
					return true;			
				}else{
					dialogTitle = "Error";
					dialogContents = "CRC code wrong";
					return false;
				}
	
			}else {
				dialogTitle = "Error";
				dialogContents = "This Device Is not LG Product";
				return false;
			}
		
		} catch (Exception e) {
			DebugLog.e("NFC", "course download = " + e.getMessage());
			dialogTitle = "Error";
			dialogContents = "Tag communication fail";
			return false;
		}
	}

	public String getTltle() {
		return dialogTitle;
	}

	public String getContents() {
		return dialogContents;
	}

	/**
	 * Null until a call reaches makeSendData. After that it holds the last framed payload, even
	 * when a later step failed.
	 */
	public byte[] getFinalData() {
		return sendData;
	}
}
