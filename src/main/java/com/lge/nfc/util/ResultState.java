package com.lge.nfc.util;

/**
 * Outcome of one exchange with the washer's tag, as the tag layer reports it to the screens.
 */
public enum ResultState {
	OK,
	FAIL,
	TAG_LOST,
	CRC_MISMATCH,
	EXCEPTION_FAIL,
	RESPONSE_FAIL,
	NO_RESPONSE,
	POWER_OFF,
	DEV_RUNNING,
	CHILD_LOCK,
	TUB_CLEAN,
	PRODUCT_ERROR_STATE,
	WIFI_DISCONNECT,
	WIFI_NOTSUPPORT,
	ENVIORNMENT_FAIL,
	NO_HISTORY,
	DATA_MISMATCH,
	MSG_TYPE_MISMATCH,
	CANNOT_READ,
	CANNOT_WRITE
}
