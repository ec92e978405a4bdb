/*
 * Byte-level helpers for an NFC exchange: conversions between signed Java bytes and unsigned
 * values or lowercase hex text, a two-byte checksum, and packet framing. make_sendMsgPacket frames
 * data as tag, length, payload and checksum by calling MakeCRC, and check_dataCRC recomputes
 * MakeCRC over all but the last two bytes, so a frame built by one passes the other. datashow
 * reflows ConvertHexByteArrayToString output to sixteen bytes per line for logging. Every method
 * is static and no state is shared.
 */
package com.lge.nfc.util;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.widget.EditText;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public class Helper {

	/**
	 * Widens a signed byte to 0..255; e.g. (byte)0xF0 is -16 in Java, and -16 + 256 gives 240.
	 */
	public static int ConvertbyteHexaFormatToInt(byte convert){
		
		int ConvertedNumber = convert;
		
		if(convert<0)    ConvertedNumber = convert + 256;
		
		return ConvertedNumber;
	}

	/**
	 * Reads index 0 as the high byte and index 1 as the low byte, each made unsigned; e.g. {0x01,
	 * (byte)0xFF} gives 1*256 + 255 = 511. Fewer than two elements throws
	 * ArrayIndexOutOfBoundsException; extra elements are ignored.
	 */
	public static int Convert2bytesHexaFormatToInt(byte[] ArrayToConvert){
		int ConvertedNumber = 0;

		if(ArrayToConvert[1]<=-1) ConvertedNumber+=ArrayToConvert[1] + 256;    
		else                      ConvertedNumber+=ArrayToConvert[1];

		if(ArrayToConvert[0]<=-1) ConvertedNumber+=(ArrayToConvert[0] + 256)*256;
		else                      ConvertedNumber+=ArrayToConvert[0]*256;

		return ConvertedNumber;
	}

	/**
	 * Each byte becomes two lowercase hex digits plus a space, so three characters per byte.
	 * Negative bytes are raised by 256 and always give two digits (80..ff); values 0..15 get a
	 * leading zero.
	 */
	public static String ConvertHexByteArrayToString(byte[] byteArrayToConvert)
	{
		StringBuffer buf = new StringBuffer();	
		for(int i = 0; i < byteArrayToConvert.length; i++) 		
		{
			if(byteArrayToConvert[i]<0) {
				buf.append(Integer.toString(byteArrayToConvert[i]+256, 16) + " ");		
				
			}		
			else if(byteArrayToConvert[i]<=0xF) {
				buf.append("0" + Integer.toString(byteArrayToConvert[i], 16) + " ");
			}
			else {
				buf.append(Integer.toString(byteArrayToConvert[i], 16) + " ");
			}
		}

		return buf.toString();
	}

	/**
	 * One byte the way ConvertHexByteArrayToString writes it, so (byte)0x1A gives "1a ".
	 */
	public static String ConvertHexByteToString(byte byteToConvert)
	{
		return ConvertHexByteArrayToString(new byte[] { byteToConvert });
	}

	
	/**
	 * Inverse of Convert2bytesHexaFormatToInt for 0..65535; e.g. 300 gives {1, 44}, since 300/256
	 * = 1 and 300 - 256 = 44. Each cast keeps only the low 8 bits.
	 */
	public static byte[] ConvertIntTo2bytesHexaFormat(int value) {
	   byte[] result = {	
	      (byte) (value / 256),	// high byte
	      (byte) (value - (value/256 )*256) // low byte
	    };
	    
	    return result;
	}

	/**
	 * Returns null for null input; an empty array yields an empty string.
	 */
	public static String datashow(byte[] data){
		if (data != null){
			int charCnt = 0;
			int startChar = 0;
			String getdata = ConvertHexByteArrayToString(data);

			StringBuffer buf = new StringBuffer();
			String tempStr;
			String temp11;

			for(int idx=0; idx<getdata.length(); idx++){
				// 0x20 is the space written after every byte. E.g. three bytes give "01 02 03 ";
				// at the last space the count is 3, so the else branch emits "01 02 03\n". With
				// exactly 16 bytes the first branch handles the last space instead.
				if(getdata.charAt(idx)==0x20){
					charCnt++;

					if(charCnt==16){		   
						tempStr = getdata.substring(startChar, idx);	
						buf.append(tempStr+"\n");

						charCnt=0;
						startChar=idx+1;
					}
					else if(idx==getdata.length()-1){
						tempStr= getdata.substring(startChar, idx);
						temp11 = tempStr+"\n";
						buf.append(temp11);
					}
				}
			}

			String tempTotalStr = buf.toString();

			return tempTotalStr;
		}
		else
			return null;

	}

    /**
     * Builds a one-record NDEF message with a well-known URI record whose payload is one prefix
     * byte and then the ASCII store address with pkg appended; the bytes of "URI" are the record
     * id.
     */
    public static NdefMessage createNdefMessage(String pkg){

    	String str = "play.google.com/store/apps/details?id="+pkg;
    	ArrayList<NdefRecord> records = new ArrayList<NdefRecord>();
		
		byte[] market = str.getBytes(Charset.forName("US-ASCII"));
		byte[] payload = new byte[market.length+1];
		//0x04 ==> URI identifier code for the "https://" prefix
		System.arraycopy(market, 0, payload,1, market.length);
		payload[0] = 0x04;
		NdefRecord aRecord = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI, "URI".getBytes(), payload);
		records.add(aRecord);

		NdefRecord[] retNdefRecords = new NdefRecord[records.size()];
		return new NdefMessage(records.toArray(retNdefRecords));
    }
	
	/**
	 * Folds each byte into a 16-bit register that starts at 0, using XORs of shifted values
	 * instead of a lookup table; an empty array yields {0, 0}. The short casts are needed because
	 * Java promotes short arithmetic to int.
	 */
	public static byte[] MakeCRC(byte[] rowData){
		short CRCHigh, CRCLow;
		short CRCReg = 0;
		short OldCRC = 0;
		int i, j;
		short tempbuffer;
		short temp, quick;


		for( i=0, j=rowData.length; i<j; i++ )
		{

			CRCReg = OldCRC;
			tempbuffer = (short) (rowData[i] & 0xFF);

			temp = (short) (((short)(CRCReg >>> 8) ^ tempbuffer) & 0xFF);

			CRCReg <<= 8;
			CRCReg = (short) (0xFF00 & CRCReg);

			quick = (short) ((temp ^ (short)(temp >>> 4)) & 0xFFF);
			CRCReg ^= quick;

			quick <<= 5;
			quick = (short) (0xFFE0 & quick);
			CRCReg ^= quick;

			quick <<= 7;
			quick = (short) (0xFF80 & quick);
			CRCReg ^= quick;

			OldCRC = CRCReg;
		}


		// Index 0 of the result is the register's low byte and index 1 its high byte; the callers
		// below compare and store the bytes in this order.
		CRCHigh = (short) (CRCReg & 0xFF);
		CRCLow = (short) ((CRCReg>>8) & 0xFF);

		byte[] arr_CRC ={(byte)CRCHigh,(byte)CRCLow};

		return arr_CRC;

	}
	
	/**
	 * Clears the text only when disabling; enabling again restores input but not the old text.
	 */
	public static void setUseableEditText(EditText et, boolean useable) {
		if(!useable) {
			et.setText("");
		}
		et.setClickable(useable);
		et.setEnabled(useable);
		et.setFocusable(useable);
		et.setFocusableInTouchMode(useable);		
	}
	
	/**
	 * Compares the last two bytes with MakeCRC over all the bytes before them, logging both pairs
	 * as signed decimals on mismatch. Input shorter than two bytes gives a negative array size and
	 * throws.
	 */
	public static boolean check_dataCRC(byte[] getdata){

		byte[] data_TLV = new byte[getdata.length - 2];
		byte[] data_CRC = new byte[2];
		data_CRC[0] = getdata[getdata.length - 2];
		data_CRC[1] = getdata[getdata.length - 1];

		System.arraycopy(getdata, 0, data_TLV, 0, data_TLV.length);

		byte[] arr_CRC = MakeCRC(data_TLV);

		if(!Arrays.equals(arr_CRC, data_CRC)){
			DebugLog.e("Helper", "message dismatch CRC code");
			DebugLog.e("Helper", "calculation_CRC : " + arr_CRC[0] + " " + arr_CRC[1]);
			DebugLog.e("Helper", "data_crc : " + data_CRC[0] + " " + data_CRC[1]);
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Layout is tag, length, the first length bytes of rowData, then the checksum of the preceding
	 * length + 2 bytes; e.g. length 3 gives a 7-byte frame with MakeCRC over bytes 0..4. The
	 * length byte keeps only the low 8 bits.
	 */
	public static byte[] make_sendMsgPacket(byte[] rowData, int length, byte tag){

		byte[] finalData = new byte[length + 4];
		finalData[0] = tag;
		finalData[1] = (byte)length;
		System.arraycopy(rowData, 0, finalData, 2, length);

		byte[] finalData_TLV = new byte[finalData.length - 2];
		System.arraycopy(finalData, 0, finalData_TLV, 0, finalData_TLV.length);

		byte[] arr_CRC = MakeCRC(finalData_TLV);

		finalData[finalData.length-2] = arr_CRC[0];
		finalData[finalData.length-1] = arr_CRC[1];

		DebugLog.d("Helper", "final data : " + datashow(finalData));

		return finalData;
	}
	
	/**
	 * Same result as ConvertbyteHexaFormatToInt: negative bytes become 128..255.
	 */
	public static int convertToUnsignedValueIfValueIsUnderZero(byte byInput) {
		int	nRet = byInput;
		
		if(nRet < 0) {
			nRet += 256;
		}
		
		return	nRet;
	}

}
