package com.lge.nfc.tagtypepacket;

import android.nfc.Tag;
import android.nfc.tech.NfcF;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.ResultState;

/**
 * Block access to the product's FeliCa (NfcF) tag, the tag type SmartNConnectivity serves. A block
 * is 16 bytes. Reads and writes use the Read / Write Without Encryption commands, addressed to the
 * tag's IDm (the picc from the tap), with 2-byte block list elements.
 */
public class InterfaceTag {

	private static final String TAG = "InterfaceTag";

	public static final int BLOCK_SIZE = 16;

	private static final byte CMD_READ_WITHOUT_ENCRYPTION = 0x06;
	private static final byte RES_READ_WITHOUT_ENCRYPTION = 0x07;
	private static final byte CMD_WRITE_WITHOUT_ENCRYPTION = 0x08;
	private static final byte RES_WRITE_WITHOUT_ENCRYPTION = 0x09;

	/* random service, read/write without encryption */
	private static final int SERVICE_CODE = 0x0009;

	private static final int MAX_BLOCKS_PER_READ = 4;
	private static final int MAX_BLOCKS_PER_WRITE = 1;

	/**
	 * Reads blockCount blocks from blockNo and copies them into tagResult, as far as it reaches.
	 */
	public ResultState sendReadCommand(Tag tag, byte[] picc, short blockNo, int blockCount, byte[] tagResult) {
		int done = 0;

		while (done < blockCount) {
			int count = Math.min(MAX_BLOCKS_PER_READ, blockCount - done);

			// length, code, IDm, service count, service code, block count, block list
			byte[] frame = new byte[14 + count * 2];
			frame[0] = (byte) frame.length;
			frame[1] = CMD_READ_WITHOUT_ENCRYPTION;
			System.arraycopy(picc, 0, frame, 2, 8);
			frame[10] = 0x01;
			frame[11] = (byte) (SERVICE_CODE & 0xFF);
			frame[12] = (byte) (SERVICE_CODE >> 8);
			frame[13] = (byte) count;
			for (int i = 0; i < count; i++) {
				frame[14 + i * 2] = (byte) 0x80;
				frame[15 + i * 2] = (byte) (blockNo + done + i);
			}

			byte[] response = transceive(tag, frame);
			ResultState result = checkResponse(response, RES_READ_WITHOUT_ENCRYPTION, picc);
			if (result != ResultState.OK) {
				return result;
			}
			// status flags, then the block count and the blocks
			if (response.length < 13 + count * BLOCK_SIZE) {
				DebugLog.e(TAG, "read response too short : " + Helper.datashow(response));
				return ResultState.RESPONSE_FAIL;
			}

			int offset = done * BLOCK_SIZE;
			int length = Math.min(count * BLOCK_SIZE, tagResult.length - offset);
			if (length > 0) {
				System.arraycopy(response, 13, tagResult, offset, length);
			}
			done += count;
		}
		return ResultState.OK;
	}

	/**
	 * Writes data from blockNo on; the last block is filled up with 0x00.
	 */
	public ResultState sendWriteCommand(Tag tag, byte[] picc, short blockNo, byte[] data) {
		int blockCount = (data.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
		byte[] blocks = new byte[blockCount * BLOCK_SIZE];
		System.arraycopy(data, 0, blocks, 0, data.length);

		int done = 0;
		while (done < blockCount) {
			int count = Math.min(MAX_BLOCKS_PER_WRITE, blockCount - done);

			byte[] frame = new byte[14 + count * 2 + count * BLOCK_SIZE];
			frame[0] = (byte) frame.length;
			frame[1] = CMD_WRITE_WITHOUT_ENCRYPTION;
			System.arraycopy(picc, 0, frame, 2, 8);
			frame[10] = 0x01;
			frame[11] = (byte) (SERVICE_CODE & 0xFF);
			frame[12] = (byte) (SERVICE_CODE >> 8);
			frame[13] = (byte) count;
			for (int i = 0; i < count; i++) {
				frame[14 + i * 2] = (byte) 0x80;
				frame[15 + i * 2] = (byte) (blockNo + done + i);
			}
			System.arraycopy(blocks, done * BLOCK_SIZE, frame, 14 + count * 2, count * BLOCK_SIZE);

			byte[] response = transceive(tag, frame);
			ResultState result = checkResponse(response, RES_WRITE_WITHOUT_ENCRYPTION, picc);
			if (result != ResultState.OK) {
				return result;
			}
			done += count;
		}
		return ResultState.OK;
	}

	/**
	 * A response is length, code, IDm, status flag 1 and 2; flag 1 not 0 is an error.
	 */
	private ResultState checkResponse(byte[] response, byte responseCode, byte[] picc) {
		if (response == null) {
			return ResultState.TAG_LOST;
		}
		if (response.length < 12) {
			DebugLog.e(TAG, "no response");
			return ResultState.NO_RESPONSE;
		}
		if (response[1] != responseCode || response[10] != 0x00) {
			DebugLog.e(TAG, "response fail : " + Helper.datashow(response));
			return ResultState.RESPONSE_FAIL;
		}
		for (int i = 0; i < 8; i++) {
			if (response[2 + i] != picc[i]) {
				return ResultState.RESPONSE_FAIL;
			}
		}
		return ResultState.OK;
	}

	/**
	 * Tries up to MAX_RETRY_COUNT_WHEN_EXCEPTION_OCCUR times; null when every try threw, i.e. the
	 * tag left the field.
	 */
	private byte[] transceive(Tag tag, byte[] frame) {
		for (int retry = 0; retry < NFCProtocol.MAX_RETRY_COUNT_WHEN_EXCEPTION_OCCUR; retry++) {
			NfcF nfcfTag = null;
			try {
				nfcfTag = NfcF.get(tag);
				nfcfTag.connect();
				byte[] response = nfcfTag.transceive(frame);
				nfcfTag.close();
				return response;
			} catch (Exception e) {
				DebugLog.e(TAG, "transceive retry " + retry + " : " + e.getMessage());
				try {
					if (nfcfTag != null) {
						nfcfTag.close();
					}
				} catch (Exception e1) {
					DebugLog.e(TAG, "close : " + e1.getMessage());
				}
			}
		}
		return null;
	}
}
