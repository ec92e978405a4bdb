/*
 * Decodes a raw washer use-history record into course and option indexes, choosing the byte layout
 * from a type code given to the constructor, and exposes them through the getters the base history
 * type declares. Decoded fields are filled once in the constructor. The flag, quantity and
 * reservation getters instead read fixed bytes of the stored array on every call, whatever the
 * layout. For an unrecognised type code every decoded field stays 0 but the array is still kept,
 * so the raw getters keep working. compareTo sorts records by course and then by raw bytes.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class UPHybrid_WM_UseHistoryData extends WM_UseHistoryData {


    /**
     * Single-bit masks, tested against option1_Idx and against raw bytes 4 and 7 of the record.
     */
    private static final int BIT0 = 0x01;
    private static final int BIT1 = 0x02;
    private static final int BIT2 = 0x04;
    private static final int BIT3 = 0x08;
    private static final int BIT4 = 0x10;
    private static final int BIT5 = 0x20;
    private static final int BIT6 = 0x40;
    private static final int BIT7 = 0x80;


    /**
     * Each index defaults to 0 and keeps that value when the chosen layout does not carry it; for
     * example, speedEcoIdx is set only for type 0xCA.
     */
    private int courseIdx = 0;
    private int washOptIdx = 0;
    private int spinOptIdx = 0;
    private int tempOptIdx = 0;
    private int rinseOptIdx = 0;

    private int dryIdx = 0;
    private int downloadCourseIdx = 0;
    private int speedEcoIdx = 0;
    private int option1_Idx = 0;
    private int option2_Idx = 0;
    private int option3_Idx = 0;

    private int timeSetting = 0;

    /**
     * Holds the caller's array itself, not a copy, so later writes to that array change what the
     * raw getters and compareTo see.
     */
    private byte[] item = null;

    /**
     * Types 0xCD and 0xC9 read up to item[8], so they need at least 9 bytes, and 0xCA needs 5. The
     * raw getters read up to item[7], so any record used with them needs at least 8.
     */
    public UPHybrid_WM_UseHistoryData(byte[] item, int typeOfData) {


        if (typeOfData == 0xcd) {
            // A plain byte-to-int assignment sign-extends, so course bytes of 0x80 or more come
            // out negative. The nibble fields are masked first and stay in 0..15.
            courseIdx = item[0];
            // Byte 1 packs two nibbles: 0x35 gives wash index 3 and spin index 5.
            washOptIdx = (item[1] & 0xf0) >> 4;
            spinOptIdx = item[1] & 0x0f;
            tempOptIdx = (item[2] & 0xf0) >> 4;
            rinseOptIdx = item[2] & 0x0f;
            dryIdx = (item[3] & 0xf0) >> 4;

            downloadCourseIdx = item[8];
        } else if (typeOfData == 0xca) {
            // 0xCA packs download course, dry level / speed eco and option1
            courseIdx = item[0];
            downloadCourseIdx = item[1];
            dryIdx = (item[2] & 0xf0) >> 4;
            speedEcoIdx = item[2] & 0x0f;
            option1_Idx = item[3];
            // Byte 4 here is a time setting, yet the flag getters still read it as bits.
            timeSetting = item[4];
        } else if (typeOfData == 0xc9) {
            courseIdx = item[0];
            washOptIdx = (item[1] & 0xf0) >> 4;
            spinOptIdx = item[1] & 0x0f;
            tempOptIdx = (item[2] & 0xf0) >> 4;
            rinseOptIdx = item[2] & 0x0f;
            dryIdx = (item[3] & 0xf0) >> 4;
            // Byte 4 is taken whole as option1, the same byte the steam-to-fresh-care flags test
            // bit by bit.
            option1_Idx = item[4];
            // Bytes 6 and 7 also feed getreserved_Min and the soak and detecting flags, so in this
            // layout those getters share bytes with option2 and option3.
            option2_Idx = item[6];
            option3_Idx = item[7];
            downloadCourseIdx = item[8];
        }

        this.item = item;
    }

    @Override
    public byte[] getusedHistoryData() {
        return item;
    }

    @Override
    public void setCourseIdx(int courseIdx) {
        // Changes only the decoded field. The stored bytes keep the old course, and compareTo uses
        // this field for its first ordering step.
        this.courseIdx = courseIdx;
    }

    @Override
    public int getCourseIdx() {
        return courseIdx;
    }

    @Override
    public int getDownloadCourseIdx() {
        return downloadCourseIdx;
    }

    // option
    public int getSpeedEcoIdx() {
        return speedEcoIdx;
    }

    public int getTimeSetting() {
        return timeSetting;
    }

    public int getOption1() {
        return option1_Idx;
    }

    public int getOption2() {
        return option2_Idx;
    }

    public int getOption3() {
        return option3_Idx;
    }

    public boolean getFlagOfAntiCrease() {
        // The option1 flags are always false for 0xCD records, whose option1_Idx stays 0.
        return ((((option1_Idx & BIT0) != 0) ? true : false));
    }

    public boolean getFlagOfHandIron() {
        return ((((option1_Idx & BIT1) != 0) ? true : false));
    }

    public boolean getFlagOfDampDryBeep() {
        return ((((option1_Idx & BIT2) != 0) ? true : false));
    }



    @Override
    public int getWashingOptionIdx() {
        return washOptIdx;
    }

    @Override
    public int getSpinOptionIdx() {
        return spinOptIdx;
    }

    @Override
    public int getTemperatureOfWaterIdx() {
        return tempOptIdx;
    }

    @Override
    public int getRinsingOptionIdx() {
        return rinseOptIdx;
    }

    @Override
    public int getdryingOptionIdx() {
        return dryIdx;
    }

    @Override
    public int getquantityIdx() {
        // Low nibble of byte 3, whose high nibble is the dry index; getRinseCount returns the same
        // value.
        return (item[3] & 0x0f);
    }

    public int getRinseCount() {
        return (item[3] & 0x0f);
    }

    @Override
    public boolean getFlagOfSteam() {
        // Flags from byte 4 map from the top bit down: 0xA1 sets steam (BIT7), turbo wash (BIT5)
        // and fresh care (BIT0).
        return ((((item[4] & BIT7) != 0) ? true : false));
    }

    @Override
    public boolean getFlagOfPrewash() {
        return ((((item[4] & BIT6) != 0) ? true : false));
    }

    @Override
    public boolean getFlagOfTurboWash() {
        return ((((item[4] & BIT5) != 0) ? true : false));
    }

    @Override
    public boolean getFlagOfMedicRinsee() {
        return ((((item[4] & BIT4) != 0) ? true : false));
    }

    @Override
    public boolean getFlagOfRinsePlus() {
        return ((((item[4] & BIT3) != 0) ? true : false));
    }

    @Override
    public boolean getFlagOfSteamSofterner() {
        return ((((item[4] & BIT2) != 0) ? true : false));
    }

    @Override
    public boolean getFlagOfCreaseCare() {
        return ((((item[4] & BIT1) != 0) ? true : false));
    }

    @Override
    public boolean getFlagOfFreshCare() {
        return ((((item[4] & BIT0) != 0) ? true : false));
    }


    @Override
    public int getreserved_Hour() {
        // Returns the signed raw byte, so values of 0x80 or more are negative.
        return (item[5]);
    }

    @Override
    public int getreserved_Min() {
        return (item[6]);
    }

    @Override
    public boolean getFlagOfSoak() {
        return ((((item[7] & BIT7) != 0) ? true : false));
    }

    @Override
    public boolean getFlagOfDetecting() {
        return ((((item[7] & BIT6) != 0) ? true : false));
    }


    @Override
    public int compareTo(WM_UseHistoryData another) {
        int result = -1;

        // Ordering is by course first. With equal courses, the result is 0 only if both records
        // have the same length and bytes. Otherwise the first differing byte, then length, decides.
        if (courseIdx < another.getCourseIdx()) {
            result = -1;
        } else if (courseIdx > another.getCourseIdx()) {
            result = 1;
        } else {
            byte[] other = another.getusedHistoryData();
            int len = Math.min(item.length, other.length);
            for (int idx = 0; idx < len; idx++) {
                if (item[idx] != other[idx]) {
                    // Bytes compare as signed values, so 0x80 (-128) sorts before 0x7F (127).
                    return (item[idx] < other[idx]) ? -1 : 1;
                }
            }
            return Integer.compare(item.length, other.length);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

}
