/*
 * Sends ISO 15693 commands through Android's NfcV and returns each raw reply, treating a first
 * byte of 0 as success and anything else as failure. Every attempt reopens the connection by
 * closing and then connecting, and each sender has its own retry rule: a small attempt count, or a
 * 10-second budget counted from a start time. The block helpers build on these: per-block reads
 * and writes call the single-block senders with a fresh start time for each block, and the sector
 * reader fetches 32 blocks per Read Multiple Block call and slices out the wanted range.
 */
package com.lge.nfcreader.util;

import android.nfc.Tag;
import android.nfc.tech.NfcV;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.PopupNfcSend;
import com.lge.nfc.util.Helper;

public class NFCCommand {
    /**
     * Despite the loop, at most one exchange happens: a zero status ends it, a non-zero status
     * breaks out, and the first exception raises the counter from 1 to 2, which also breaks.
     * Without any reply the default {0x01} is returned.
     */
    public static byte[] SendInventoryCommand(Tag myTag) {
        byte[] UIDFrame = new byte[3];
        UIDFrame[0] = 0x26;				// Flags
        UIDFrame[1] = 0x01;			// Inventory Command
        UIDFrame[2] = 0x00;
        byte[] response = {(byte) 0x01};
        int errorOccured = 1;

        while (errorOccured != 0) {
            try {
                NfcV nfcvTag = NfcV.get(myTag);
                nfcvTag.close();
                nfcvTag.connect();

                response = nfcvTag.transceive(UIDFrame);
                nfcvTag.close();

                // An empty reply throws here and leaves through the catch, so the empty array is
                // returned.
                if (response[0] == 0) {
                    errorOccured = 0;
                } else {
                    break;
                }
            } catch (Exception e) {
                errorOccured++;
                if (errorOccured >= 2) {
                    break;
                }
            }
        }
        return response;
    }

    /**
     * Reads one block at the two-byte address StartAddress, high byte first in the array, and
     * returns the tag's reply. Unlike the inventory sender, non-zero statuses are retried as well,
     * back to back, and a caller that passes an older startTime leaves less of the budget.
     */
    public static byte[] SendReadSingleBlockCommand(Tag myTag, byte[] StartAddress, long startTime) {
        DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand start");
        byte[] response = {(byte) 0x01};
        // The address goes out low byte first: {0x01, 0x2C} is sent as 0x2C, 0x01.
        byte[] ReadSingleBlockFrame = {
                (byte) 0x0A		// Flags
                , (byte) 0x20	// Read Single Block
                , StartAddress[1]
                , StartAddress[0]
        };

        long periodTime = 0;
        int errorOccured = 1;

        // retry until the tag answers without error or 10 seconds have passed since startTime
        while (errorOccured != 0 && periodTime <= 10000) {
            try {
                NfcV nfcvTag = NfcV.get(myTag);
                nfcvTag.close();
                nfcvTag.connect();


                response = nfcvTag.transceive(ReadSingleBlockFrame);

                if (response[0] == 0) {
                    errorOccured = 0;
                    DebugLog.i("NFCCOmmand", "SENDED Frame : " + Helper.ConvertHexByteArrayToString(ReadSingleBlockFrame));
                } else {
                    periodTime = System.currentTimeMillis() - startTime;
                }
            } catch (Exception e) {
                errorOccured++;
                // Elapsed time is measured from the caller's startTime.
                periodTime = System.currentTimeMillis() - startTime;
                DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand errorOccured here " + periodTime);
                // After a timeout that ended in an exception the status byte is forced to 0x01, so
                // callers testing the first byte see a failure.
                if (periodTime >= 10000) {
                    response[0] = 0x01;
                }
            }
        }

        DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand end");
        return response;
    }


    /**
     * Reads NbOfBlockToRead blocks one at a time and packs them as a status byte plus 4 bytes per
     * block, block k at indices 1+4k to 4+4k. The first failing block sets byte 0 to 0x01 and
     * stops, keeping earlier data; with 0 blocks the result is {0x00}.
     */
    public static byte[] SendReadMultipleBlockCommandCustom(Tag myTag, byte[] StartAddress,byte NbOfBlockToRead) {

        byte [] temp;
        int NbBytesToRead = NbOfBlockToRead*4+1;
        
        DebugLog.e("NFCCommond", "NFCReader - NbOfBlockToRead : "+NbOfBlockToRead);
        byte [] FinalResponse = new byte[NbBytesToRead];

        for (int i=0; i<=NbOfBlockToRead*4 -4; i=i+4){
            // Adds block number i/4 with carry into the high byte; the byte casts wrap the low
            // part. Start {0x00, 0xFE} with i/4 = 3 gives high (254+3)/256 = 1 and low 257 mod 256
            // = 1.
            int increamentAddressStart0 = StartAddress[0]+((StartAddress[1] & 0xFF)+i/4)/256;
            int increamentAddressStart1 = StartAddress[1]+i/4 - increamentAddressStart0*256;
            // A fresh start time gives each block its own 10-second budget.
            long readStartTime = System.currentTimeMillis();
            temp = SendReadSingleBlockCommand(myTag, new byte[]{(byte)increamentAddressStart0,(byte)increamentAddressStart1}, readStartTime);
            if (temp[0] != 0) {
                FinalResponse[0] = (byte) 0x01;
                break;
            }
            else {
                // PopupNfcSend.progressHandler must be set, since every block read posts message 1
                // to it.
                PopupNfcSend.progressHandler.sendMessage(PopupNfcSend.progressHandler.obtainMessage(1));
            }

            // Only the first block keeps its reply status as byte 0; later blocks copy bytes 1 to
            // 4. Short replies are just logged, leaving zeros.
            if(i==0) for (int j=0;j<=4;j++)
            {try {
                FinalResponse[j]=temp[j];
            } catch (ArrayIndexOutOfBoundsException e) {
                DebugLog.e("NFCCommand", "1 FinalResponse Size ="+FinalResponse.length);
                DebugLog.e("NFCCommand", "1 j ="+j);
                DebugLog.e("NFCCommand", "1 temp ="+temp.length);
            }
             } // Modification to consider response flag.
            else{ for (int j=1;j<=4;j++) {
                try {
                    FinalResponse[i+j] = temp[j];
                } catch (ArrayIndexOutOfBoundsException e) {
                    DebugLog.e("NFCCommand", "2 FinalRespDebugLog.eSize =" + FinalResponse.length);
                    DebugLog.e("NFCCommand", "2 i+j =" + (i + j));
                    DebugLog.e("NFCCommand", "2 temp =" + temp.length);
                    DebugLog.e("NFCCommand", "2 j =" + j);
                }
            }
            }
        }
        return FinalResponse;
    }

    /**
     * Reads bNbOfBlockToRead blocks from StartAddress by fetching whole 32-block sectors and
     * copying the wanted range; byte 0 of the result stays 0. A sector reply with first byte 1 is
     * returned as it is instead.
     */
    public static byte[] SendReadMultipleBlockCommandCustom2(Tag myTag, byte[] StartAddress, byte[] bNbOfBlockToRead ) {

        byte[] FinalResponse;
        byte [] AllReadDatas;
        byte [] bAddressStartRead;
        int iAddressStartRead;
        int iNumberOfSectorToRead;
        byte [] temp;

        int iNbOfBlockToRead = Helper.Convert2bytesHexaFormatToInt(bNbOfBlockToRead);
        int iStartAddress = Helper.Convert2bytesHexaFormatToInt(StartAddress);
        iAddressStartRead =iStartAddress - iStartAddress%32;

        // a sector is 32 blocks of 4 bytes
        if ((iNbOfBlockToRead + iStartAddress%32)%32 == 0) {
            iNumberOfSectorToRead = (iNbOfBlockToRead + iStartAddress%32)/32;
        }
        else {
            iNumberOfSectorToRead = (iNbOfBlockToRead + iStartAddress%32)/32 + 1;
        }


        bAddressStartRead = Helper.ConvertIntTo2bytesHexaFormat(iAddressStartRead);
        AllReadDatas = new byte[(iNumberOfSectorToRead)*32*4+1];
        FinalResponse = new byte[iNbOfBlockToRead*4+1];


        for (int i = 0; i< iNumberOfSectorToRead; i++) {
            // Sector i starts 32*i blocks past the boundary; after the byte casts the low byte is
            // (low + 32*i) mod 256, so boundary 224 with i = 1 gives {0x01, 0x00}, block 256.
            int increamentAddressStart0 = bAddressStartRead[0] + ((bAddressStartRead[1] & 0xFF) + i*32)/256;
            int increamentAddressStart1 = bAddressStartRead[1] + i*32 - increamentAddressStart0*256;

            if (bAddressStartRead[0] <0)
            {
                increamentAddressStart0 = bAddressStartRead[0] + 256 + ((bAddressStartRead[1] & 0xFF) + i*32)/256;
            }
            if (bAddressStartRead[1] <0) {
                increamentAddressStart1 = bAddressStartRead[1] + 256+ i*32 - increamentAddressStart0*256;
            }

            // Count byte 31 requests 32 blocks, so each reply must hold at least 129 bytes or the
            // copy below throws.
            temp = SendReadMultipleBlockCommand(myTag, new byte[]{(byte)increamentAddressStart0,(byte)increamentAddressStart1 },(byte)31);
            if (temp[0] == 1) return temp;  // some of response status says error
            if(i==0) for (int j=0;j<=32*4;j++)  // Modification to consider response flag.
            {
                AllReadDatas[j] = temp[j];
            }
            else for (int j=1;j<=32*4;j++)  // Modification to consider response flag.
            {
                AllReadDatas[i*32*4+j]=temp[j];
            }
        }

        int iNbBlockToCopyInFinalReponse = Helper.Convert2bytesHexaFormatToInt(bNbOfBlockToRead);
        // This is (start % 32) * 4, the byte offset of the first wanted block: start 40 skips 32
        // bytes, so FinalResponse[1] takes AllReadDatas[33], the first byte of block 40.
        int iNumberOfBlockToIgnoreInAllReadData = Helper.Convert2bytesHexaFormatToInt(StartAddress)%32*4;


        for (int h=1;h<=iNbBlockToCopyInFinalReponse*4;h++){
            FinalResponse[h]=AllReadDatas[h+iNumberOfBlockToIgnoreInAllReadData];
        }
        return FinalResponse;
    }

    /**
     * Returns the tag's reply, or {0x01} if none arrives. A non-zero status returns at once; an
     * exception is retried once, since the second raises the counter to 3 and stops.
     */
    public static byte[] SendReadMultipleBlockCommand (Tag myTag, byte[] StartAddress, byte NbOfBlockToRead) {
        byte[] response = {(byte) 0x01};
        byte[] ReadMultipleBlockFrame = {(byte) 0x0A,	// Flags
                (byte) 0x23,	// Read Multiple Block
                StartAddress[1],
                StartAddress[0],
                NbOfBlockToRead // number of blocks minus one
        };
        int errorOccured = 1;

        while (errorOccured != 0) {
            try {
                NfcV nfcvTag = NfcV.get(myTag);
                nfcvTag.close();
                nfcvTag.connect();


                response = nfcvTag.transceive(ReadMultipleBlockFrame);

                if (response[0] == 0) {
                    errorOccured = 0;
                } else {
                    break;
                }
            } catch (Exception e) {
                errorOccured++;
                if (errorOccured == 3) {
                    break;
                }
            }
        }
        return response;

    }

    /**
     * Writes DataToWrite[0..3] to one block, address low byte first, with the same startTime-based
     * retry as SendReadSingleBlockCommand; DataToWrite needs at least 4 bytes and the rest is
     * ignored.
     */
    public static byte[] SendWriteSingleBlockCommand(Tag myTag, byte[] StartAddress, byte[] DataToWrite, long startTime) {
        byte[] response = {(byte) 0x01};
        long periodTime = 0;
        byte[] WriteSingleBlockFrame = {(byte) 0x0A,	// Flags
                (byte) 0x21,	// Write Single Block
                StartAddress[1],
                StartAddress[0],
                DataToWrite[0],
                DataToWrite[1],
                DataToWrite[2],
                DataToWrite[3]
        };
        int errorOccured = 1;

        while (errorOccured != 0 && periodTime <= 10000) {
            try {
                NfcV nfcvTag = NfcV.get(myTag);
                nfcvTag.close();
                nfcvTag.connect();


                response = nfcvTag.transceive(WriteSingleBlockFrame);

                if (response[0] == 0) {
                    errorOccured = 0;
                } else {
                    periodTime = System.currentTimeMillis() - startTime;
                }
            } catch (Exception e) {
                errorOccured++;
                periodTime = System.currentTimeMillis() - startTime;
                DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand errorOccured here " + periodTime);
                if (periodTime >= 10000) response[0] = 0x01;
            }
        }
        return response;
    }

    /**
     * Writes DataToWrite to consecutive blocks from block StartAddress, one 4-byte write per block
     * with its own 10-second budget, and returns the last reply. It stops at the first status byte
     * of exactly 0x01; empty data writes nothing and returns {0x01}.
     */
    public static byte[] SendWriteMultipleBlockCommand(Tag myTag, int StartAddress, byte[] DataToWrite){		
        byte[] response = {(byte) 0x01};

        int NBByteToWrite = DataToWrite.length;
        byte[] adderessbyte;

        // pad to a whole number of 4-byte blocks
        while(NBByteToWrite%4!=0){
            NBByteToWrite++;
        }

        // Example: 6 bytes become 8, the last two written as 0x00.
        byte[] fullByteArrayToWrite = new byte[NBByteToWrite];

        for (int j=0; j<NBByteToWrite;j++){
            if(j<DataToWrite.length) fullByteArrayToWrite[j]=DataToWrite[j];
            else fullByteArrayToWrite[j]=(byte) 0x00;
        }


        for (int i=0; i<NBByteToWrite;i=i+4){
            adderessbyte = Helper.ConvertIntTo2bytesHexaFormat(StartAddress);
            response[0] = (byte) 0x01;
            long writeStartTime = System.currentTimeMillis();
            response = SendWriteSingleBlockCommand(myTag, new byte[]{adderessbyte[0],adderessbyte[1]}, new byte[]{fullByteArrayToWrite[i],fullByteArrayToWrite[i+1],fullByteArrayToWrite[i+2],fullByteArrayToWrite[i+3]}, writeStartTime);

            StartAddress++;
            if (response[0] == 0x01) {
                break;
            }
        }

        return response;

    }

    /**
     * Sends two fixed frames, the second only after the first gets a zero status, and returns the
     * last reply; both loops share one 10-second budget counted from this method's start.
     */
    public static byte[] SendInitiateCommand(Tag myTag) {
        byte[] response = {(byte) 0x01};
        long periodTime = 0;
        long startTime = System.currentTimeMillis();
        byte[] WriteSingleBlockFrame1 = {(byte) 0x0A,	// Flags
                (byte) 0x26
        };

        byte[] WriteSingleBlockFrame2 = {(byte) 0x0A,	// Flags
                (byte) 0xD2,
                (byte) 0x02
        };

        int errorOccured = 1;

        while (errorOccured != 0 && periodTime <= 10000) {
            try {
                NfcV nfcvTag = NfcV.get(myTag);
                nfcvTag.close();
                nfcvTag.connect();


                response = nfcvTag.transceive(WriteSingleBlockFrame1);

                if (response[0] == 0) {
                    errorOccured = 0;
                } else {
                    periodTime = System.currentTimeMillis() - startTime;
                }
            } catch (Exception e) {
                errorOccured++;
                DebugLog.i("NFCCOmmand", "Exception " + e.getMessage());
                periodTime = System.currentTimeMillis() - startTime;
                DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand errorOccured here " + periodTime);
                if (periodTime >= 10000) response[0] = 0x01;
            }
        }

        // If the first loop ran out of time, periodTime is past 10000 and the second loop never
        // starts, so the first frame's reply is returned.
        if (periodTime <= 10000) errorOccured = 1;
        while (errorOccured != 0 && periodTime <= 10000) {
            try {
                NfcV nfcvTag = NfcV.get(myTag);
                nfcvTag.close();
                nfcvTag.connect();

                response = nfcvTag.transceive(WriteSingleBlockFrame2);

                if (response[0] == 0) {
                    errorOccured = 0;
                } else {
                    periodTime = System.currentTimeMillis() - startTime;
                }
            } catch (Exception e) {
                errorOccured++;
                DebugLog.i("NFCCOmmand", "Exception " + e.getMessage());
                periodTime = System.currentTimeMillis() - startTime;
                DebugLog.i("NFCCOmmand", "SendReadSingleBlockCommand errorOccured here " + periodTime);
                if (periodTime >= 10000) response[0] = 0x01;
            }
        }

        return response;

    }
}
