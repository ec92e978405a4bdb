/*
 * Collects the codes, sizes and byte values shared across an NFC link: address, command,
 * work-code, message-type, block-size, device, tag-type and network-capability constants, and two
 * decoders for a device-state byte. isPowerOn and isErrorState first test the high nibble. 0x3_
 * marks an extended format whose low bits are flags, and any other byte is compared whole against
 * the legacy 0xF_ codes. Apart from JUDGE_CHILD_LOCK_BY_RFMODE, every field is static final.
 */
package com.lge.nfc.util;

public class NFCProtocol {

	/**
	 * Java inlines static final booleans into the classes that read them, so changing one needs
	 * those classes recompiled, and branches guarded by them may be dropped at compile time.
	 */
	public static final boolean BLOCK_COMMAND_WHEN_CHILD_LOCK_IS_ON			= false;
	public static final boolean BLOCK_CONTENTS_WHEN_ERROR_STATE				= true;
	
	/**
	 * Not final, so any code may change it at runtime and every reader then sees the new value; it
	 * starts false.
	 */
	public static boolean JUDGE_CHILD_LOCK_BY_RFMODE					= false;
	
	/****************** ADDRESS FOR COMMAND ***************************/
	public static final byte ADDRESS_GET_TAG_DATA_HEADER = 0x08;
	/**
	 * Each ADDRESS_ value is a distinct byte between 0x08 and 0x19.
	 */
	public static final byte ADDRESS_GET_DIAGNOSIS_DATA = 0x09;		
	public static final byte ADDRESS_GET_MODEL_NAME_DATA = 0x17;	
	public static final byte ADDRESS_GET_SERIAL_NUMBER_DATA = 0x19;
		
	public static final byte ADDRESS_GET_USED_HISTORY_DATA = 0x0F;
	public static final byte ADDRESS_SET_DOWNLOAD_COURSE = 0x0E;
	/******************* OPTION SETTING **************************/
	public static final byte OPTION_TIME_30MIN = (byte)0x0;
	/**
	 * OPTION_TIME_30MIN, OPTION_WRINKLE and OPTION_POWER_ON all equal 0x00, so a byte compared to
	 * them cannot tell them apart; only OPTION_POWER_OFF differs.
	 */
	public static final byte OPTION_WRINKLE = (byte)0x00;
	public static final byte OPTION_POWER_ON = (byte)0x00;
	public static final byte OPTION_POWER_OFF = (byte)0x01;
	
	
	
	/******************* DEVICE STATE ***************************/
	public static final byte DEVICE_STATE_DOOR_LOCK				= (byte)0xF2;
	/**
	 * Legacy states are whole bytes 0xF1 to 0xF5, all with high nibble 0xF, so they never pass the
	 * extended-format test in isPowerOn and isErrorState.
	 */
	public static final byte DEVICE_STATE_ERROR					= (byte)0xF4;
	public static final byte DEVICE_STATE_POWER_ON				= (byte)0XF5;
	public static final byte DEVICE_STATE_POWER_OFF				= (byte)0xF3;
	public static final byte DEVICE_STATE_RUNNING				= (byte)0XF1;
	
	/**
	 * High nibble of the extended format. In that format the low nibble holds the single-bit flags
	 * below, 0x01, 0x02, 0x04 and 0x08, tested with AND, so several may be set at once.
	 */
	public static final byte DEVICE_STATE_BIT_OPERABLE_FLAG_OF_EXTENDED_FORMAT	= (byte)0x30;
	public static final byte DEVICE_STATE_ERROR_FOR_WM				= (byte)0x01;
	public static final byte DEVICE_STATE_POWER_ON_FOR_WM			= (byte)0x02;
	public static final byte DEVICE_STATE_RESERVE_1_FOR_WM			= (byte)0x04;
	public static final byte DEVICE_STATE_RESERVE_2_FOR_WM			= (byte)0x08;
    
	/**
	 * 0xFF is neither extended nor DEVICE_STATE_POWER_OFF nor DEVICE_STATE_ERROR, so isPowerOn
	 * returns true and isErrorState false for it.
	 */
	public static final byte DEVICE_STATE_DEFAULT				= (byte)0XFF;
	/*****************************************************************/
	
	
	public static final int TARGET_DEVICE = 3;
	
	/**
	 * All WC_ codes are distinct ints, 1, 202 to 204 and 600 to 607, so they can serve together as
	 * switch labels.
	 */
	public static final int WC_SMART_COACH = 1;
	
	public static final int WC_USE_HISTORY = 202;
	public static final int WC_COURSE_DOWNLOAD1 = 604;
	public static final int WC_COURSE_DOWNLOAD2 = 203;
	public static final int WC_CURRENT_DOWNLOAD_COURSE_READ = 204;
	public static final int WC_UX_CONTROL = 600;
	public static final int WC_MONITORING = 601;
	public static final int WC_WASHING_PRECONDITION = 602;
	public static final int WC_DRUM_CLEAN_DATA_CLEAR = 603;
	public static final int WC_DETERGENT_GUIDE = 605;
	public static final int WC_GET_OPTION_SETTING_WRINKLE = 606;
	public static final int WC_SET_OPTION_SETTING = 607;

	/******************* COMMAND CODES ***************************/
	public static final int CC_MODEL_NAME_REGISTE = 2;
	/**
	 * CC_ codes are distinct ints: 2, 100 to 108 except 102, and 500 to 502.
	 */
	public static final int CC_AUTO_INSTALL_SETTING = 100;
	public static final int CC_TAG_DATA_HEADER = 101;
	public static final int CC_NFC_DIAGNOSIS = 103;
	public static final int CC_MODEL_NAME = 104;
	public static final int CC_SERIAL_NUMBER = 105;
	public static final int CC_MEMORY_RESET = 106;
	public static final int CC_MEMORY_WHOLE_READ = 107;
	public static final int CC_SYSTEM_SETTING = 108;
	public static final int CC_EZ_CONNECTION = 500;
	public static final int CC_PRODUCT_INFO = 501;
	public static final int CC_MICOM_NFC_MOUDLE_VERSION = 502;
	
	
	public static final int MAX_CLEAN_DATA					= 30;

	/*Size of height data(int)*/
	public static final int SIZEOFBLOCK_USED_HISTORY	= 7;
	/**
	 * SIZEOFBLOCK_ values are not interchangeable with the SIZE_ values of similar names below;
	 * e.g. SIZEOFBLOCK_MODEL_NAME is 2 while SIZE_MODEL_NAME_DATA is 32.
	 */
	public static final int SIZEOFBLOCK_TAG_DATA_HEADER	= 1;
	public static final int SIZEOFBLOCK_DIAGNOSIS_DATA	= 5;
	public static final int SIZEOFBLOCK_MODEL_NAME		= 2;
	public static final int SIZEOFBLOCK_SERIAL_NUM		= 2;

	public static final int SIZEOFBLOCK_MONITORING		= 2;
	public static final int SIZEOFBLOCK_MEMORY			= 32;

	public static final int SIZEOFBLOCK_NFC_MODULE_VERSION	= 5;
	public static final int SIZEOFBLOCK_PRODUCT_INFO		= 6;
	public static final int SIZEOFBLOCK_OPTION_SETTING		= 1;
	public static final int SIZEOFBLOCK_DETERGENT_GUIDE 	= 1;

	public static final int SIZEOFBLOCK_DOWNLOAD_COURSE 	= 1;



	/*Max number of really data height bytes*/ 
	public static final int SIZE_USED_HISTORY_MAX_CNT	= 10;
	public static final int SIZE_TAG_DATA_HEADER	= 16;
	public static final int SIZE_USED_HISTORY_DATA	= 9; 
	public static final int SIZE_DIAGNOSIS_DATA		= 77;
	public static final int SIZE_MODEL_NAME_DATA	= 32;
	public static final int SIZE_SERIAL_NUMBER_DATA	= 32;
	public static final int SIZE_DRUM_CLEAN_DATA		= 2;
	public static final int SIZE_MONITORING_DATA	= 27;	
	public static final int SIZE_PRODUCT_INFO_DATA =  81;
	
	public static final int SIZE_COURSE_SETTING =  13;
	public static final int SIZE_COURSE_SETTING_TOPGUN =  21;
	public static final int SIZE_COURSE_SETTING_ZIANT_WD =  10;
	/**
	 * Derived as 13 + 2 = 15, so it follows any change to SIZE_COURSE_SETTING.
	 */
	public static final int SIZE_TL_COURSE_SETTING =  SIZE_COURSE_SETTING + 2;
	public static final int SIZE_OPTION_DATA	= 3;
	public static final int SIZE_DETERGENT_GUIDE 	= 4;
	public static final int SIZE_COURSE_DOWNLOAD 	= 1;


	/**
	 * final stops reassignment but not writes to elements, so any code that changes these bytes
	 * changes them for every reader.
	 */
	public static final byte TAG_DATA_LG_HEADER[] = {(byte)0x83, (byte)0x76};		

	public static final int MAX_RETRY_COUNT_WHEN_EXCEPTION_OCCUR		= 10;

	/**
	 * Values 0xF1 to 0xF3 match DEVICE_STATE_RUNNING, DEVICE_STATE_DOOR_LOCK and
	 * DEVICE_STATE_POWER_OFF, so the meaning of a byte depends on which field it was read from.
	 */
	public static final byte MESSAGE_TYPE_EZ_CONNECTION	= (byte)0xF1;
	public static final byte MESSAGE_TYPE_PRODUCT_INFO	= (byte)0xF2;
	public static final byte MESSAGE_TYPE_NFC_MODULE_VERSION	= (byte)0xF3;


	public static final byte MESSAGE_TYPE_COURSE_DOWNLOAD	= (byte)0x20;
	public static final byte MESSAGE_TYPE_DRUM_CLEAN_CLEAR	= (byte)0x21;
	public static final byte MESSAGE_TYPE_DETERGENT_GUIDE		= (byte)0x22;
	public static final byte MESSAGE_TYPE_MONITORING			= (byte)0x23;
	public static final byte MESSAGE_TYPE_UX_CONTROL			= (byte)0x24;
	public static final byte MESSAGE_TYPE_SET_OPTION_DATA			= (byte)0x25;
	public static final byte MESSAGE_TYPE_GET_WRINKLE_OPTION_DATA			= (byte)0x26;
	

	/**
	 * TAG_TYPE_ values run without gaps from -1 to 10.
	 */
	public static final int TAG_TYPE_NOTSUPPORT		= -1;
	public static final int TAG_TYPE_ISODEP			= 0;
	public static final int TAG_TYPE_MIFARECLASSIC		= 1;
	public static final int TAG_TYPE_MIFAREULTRALIGHT		= 2;
	public static final int TAG_TYPE_NDEF				= 3;
	public static final int TAG_TYPE_NDEFFORMATABLE		= 4;
	public static final int TAG_TYPE_NFCA				= 5;
	public static final int TAG_TYPE_NFCB				= 6;
	public static final int TAG_TYPE_NFCBARCDE				= 7;
	public static final int TAG_TYPE_NFCF				= 8;
	public static final int TAG_TYPE_NFCV				= 9;
	public static final int TAG_TYPE_DEFAULT				= 10;

	/**
	 * Each capability is a distinct single bit from 0x01 to 0x10, so several can be ORed into one
	 * byte and tested with AND.
	 */
	public static final byte NETWORK_CAPABILITY_WIFI = (byte)0x01;
	public static final byte NETWORK_CAPABILITY_P2P = (byte)0x02;
	public static final byte NETWORK_CAPABILITY_BT = (byte)0x04;
	public static final byte NETWORK_CAPABILITY_NFC = (byte)0x08;
	public static final byte NETWORK_CAPABILITY_TDLS = (byte)0x10;



	/**
	 * DEVICE_TYPE_ values run without gaps from 0 to 8.
	 */
	public static final byte DEVICE_TYPE_TV = (byte)0X00;
	public static final byte DEVICE_TYPE_MONITOR = (byte)0X01;
	public static final byte DEVICE_TYPE_DVD_PLAYER = (byte)0X02;
	public static final byte DEVICE_TYPE_WASHER = (byte)0X03;
	public static final byte DEVICE_TYPE_OVEN = (byte)0X04;
	public static final byte DEVICE_TYPE_AIRCON = (byte)0X05;
	public static final byte DEVICE_TYPE_REF = (byte)0X06;
	public static final byte DEVICE_TYPE_PRINTER = (byte)0X07;
	public static final byte DEVICE_TYPE_DRYER = (byte)0X08;


	
	public static final int COMM_MODE_TUNNEL = 0;
	public static final int COMM_MODE_RF = 1;

	
	public static final byte			TRUE_FLAG					= (byte)0x55;

	/**
	 * Extended format: on when bit 0x02 is set, e.g. 0x32 gives true and 0x31 false. Otherwise
	 * every byte except DEVICE_STATE_POWER_OFF counts as on, including DEVICE_STATE_ERROR.
	 */
	public static boolean isPowerOn(byte devState) {
		boolean	bRet	= false;;
		// The AND promotes the byte to int; a legacy byte such as 0xF5 gives 0xF0, never 0x30, so
		// it falls to the else branch.
		if((devState & 0xF0) == DEVICE_STATE_BIT_OPERABLE_FLAG_OF_EXTENDED_FORMAT) {					
			if((devState & DEVICE_STATE_POWER_ON_FOR_WM) == DEVICE_STATE_POWER_ON_FOR_WM) {
				bRet	= true;
			}
		} else {
			// Byte is compared with a byte constant, so sign extension affects both sides alike.
			if(devState != DEVICE_STATE_POWER_OFF) {
				bRet	= true;
			}
		}		
		return	bRet;
	}
	
	/**
	 * Extended format: error when bit 0x01 is set; legacy format: only the exact byte 0xF4. A byte
	 * such as 0x33 is both on and in error.
	 */
	public static boolean isErrorState(byte devState) {
		boolean bRet	= false;
		
		if((devState & 0xF0) == DEVICE_STATE_BIT_OPERABLE_FLAG_OF_EXTENDED_FORMAT) {
			if((devState & DEVICE_STATE_ERROR_FOR_WM) == DEVICE_STATE_ERROR_FOR_WM) {
				bRet	= true;
			}
		} else {
			// Any other legacy byte, including DEVICE_STATE_DEFAULT, is not an error.
			if(devState == DEVICE_STATE_ERROR) {				
				bRet	= true;
			}
		}		
		return	bRet;
	}

}
