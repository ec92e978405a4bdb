/*
 * Assembles the 13-byte control frame sent to the washer, with one index per fixed slot, from
 * course at 0 to download course at 12. The instance setters write into a single buffer owned by
 * the object, and getUXControlDataFromCourseBase fills every slot from a course description before
 * returning that buffer. The two static converters instead build a fresh frame from a decoded
 * history record and never touch the instance buffer; they differ in how they fill the option
 * slots. Every value is narrowed to a byte, keeping only its low 8 bits.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

public class UPHybrid_WM_UxControlData extends WM_UxControlData {


    /**
     * Bit masks used only by setUXControlDataFromUseHistory to rebuild the OPTION1 byte from
     * individual history flags.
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
     * Slot offsets in the frame; the highest is 12, which is why every frame array is 13 bytes
     * long.
     */
    private static final int COURSE = 0x00;
    private static final int WASH_OPTION = 0x01;
    private static final int SPIN_OPTION = 0x02;
    private static final int WATER_TEMP = 0x03;
    private static final int RINSE_OPTION = 0x04;
    private static final int DRY_OPTION = 0x05;
    private static final int RESERVE_H = 0x06;
    private static final int RESERVE_M = 0x07;
    private static final int ONETOUCH = 0x08;
    private static final int OPTION1 = 0x09;
    private static final int OPTION2 = 0x0A;
    private static final int OPTION3 = 0x0B;

    private static final int DOWNLOAD_COURSE = 0x0C;


    /**
     * Reused across calls and returned by reference, so a frame handed out earlier changes when a
     * setter runs again. Slots that are never set keep their previous value, starting at 0.
     */
    private byte[] uxControlData = new byte[13];

    /**
     * Writes all 13 slots, so no value from an earlier call survives, then returns the same buffer
     * that getUxControlData logs.
     */
    public byte[] getUXControlDataFromCourseBase(UPHybrid_Course_base base) {

        DebugLog.i("UPHybrid_WM_UxControlData", "hybrid");
        setCourseIdx(base.getCourse());
        setDownloadCourseIdx(base.getDownloadCourseIdx());
        setWashOptionIdx(base.getWash());
        setSpinOptionIdx(base.getSpin());
        setWaterTempIdx(base.getWaterTemp());
        setRinseOptionIdx(base.getRinse());
        setDryLevelIdx(base.getDry());
        setRservedHour(base.getReserveHour());
        setRservedMin(base.getReserveMin());
        setOneTouchIdx(base.getOneTouch());
        setOption1(base.getWmOption1());
        setOption2(base.getWmOption2());
        setOption3(base.getWmOption3());

        byte[] sendData = getUxControlData();

        return sendData;
    }

    @Override
    public void setCourseIdx(int couseIdx) {
        // The cast drops everything above the low byte: 0x1A3 is stored as 0xA3.
        uxControlData[COURSE] = (byte) couseIdx;
    }


    public void setDownloadCourseIdx(int idx) {
        uxControlData[DOWNLOAD_COURSE] = (byte) idx;
    }

    @Override
    public void setWashOptionIdx(int washOptIdx) {
        uxControlData[WASH_OPTION] = (byte) washOptIdx;
    }

    @Override
    public void setSpinOptionIdx(int spinOptIdx) {
        uxControlData[SPIN_OPTION] = (byte) spinOptIdx;
    }

    @Override
    public void setWaterTempIdx(int tempIdx) {
        uxControlData[WATER_TEMP] = (byte) tempIdx;
    }

    @Override
    public void setRinseOptionIdx(int rinseIdx) {
        uxControlData[RINSE_OPTION] = (byte) rinseIdx;
    }

    @Override
    public void setDryLevelIdx(int dryLevel) {
        uxControlData[DRY_OPTION] = (byte) dryLevel;
    }


    @Override
    public void setRservedHour(int reservedH) {
        uxControlData[RESERVE_H] = (byte) reservedH;
    }

    @Override
    public void setRservedMin(int reservedM) {
        uxControlData[RESERVE_M] = (byte) reservedM;
    }

    @Override
    public void setOneTouchIdx(int idx) {
        uxControlData[ONETOUCH] = (byte) idx;
    }


    @Override
    public void setOption1(int option1) {
        uxControlData[OPTION1] = (byte) option1;
    }

    @Override
    public void setOption2(int option2) {

        uxControlData[OPTION2] = (byte) option2;

    }

    @Override
    public void setOption3(int option3) {
        uxControlData[OPTION3] = (byte) option3;
    }

    @Override
    public byte[] getUxControlData() {
        // Logs a dump of the whole buffer on every call, including the call made from
        // getUXControlDataFromCourseBase.
        DebugLog.i("UPHybrid_WM_UxControlData", "UxControl Data : " + Helper.datashow(uxControlData));
        return uxControlData;
    }


    /**
     * Builds a new frame from a history record. The index slots are copied through the record's
     * getters, ONETOUCH, OPTION2 and OPTION3 stay 0, and OPTION1 is rebuilt bit by bit from eight
     * flags.
     */
    public static byte[] setUXControlDataFromUseHistory(UPHybrid_WM_UseHistoryData historydata
    ) {

        byte[] uxControlData = new byte[13];
        uxControlData[COURSE] = (byte) historydata.getCourseIdx();
        uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
        uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
        uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
        uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
        uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
        uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
        uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
        uxControlData[DOWNLOAD_COURSE] = (byte) historydata.getDownloadCourseIdx();
        // Each flag lands on the same bit it was read from in history byte 4, so OPTION1 ends up
        // equal to that byte: 0xA1 in gives 0xA1 out. A compound |= on a byte element narrows back
        // without an explicit cast.
        if (historydata.getFlagOfSteam()) {
            uxControlData[OPTION1] |= BIT7;
        }
        if (historydata.getFlagOfPrewash()) {
            uxControlData[OPTION1] |= BIT6;
        }
        if (historydata.getFlagOfTurboWash()) {
            uxControlData[OPTION1] |= BIT5;
        }
        if (historydata.getFlagOfMedicRinsee()) {
            uxControlData[OPTION1] |= BIT4;
        }
        if (historydata.getFlagOfRinsePlus()) {
            uxControlData[OPTION1] |= BIT3;
        }
        if (historydata.getFlagOfSteamSofterner()) {
            uxControlData[OPTION1] |= BIT2;
        }
        if (historydata.getFlagOfCreaseCare()) {
            uxControlData[OPTION1] |= BIT1;
        }
        if (historydata.getFlagOfFreshCare()) {
            uxControlData[OPTION1] |= BIT0;
        }

        // The byte casts make the log show signed values, so 0xA3 prints as -93.
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data course " + (byte) historydata.getCourseIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data wash " + (byte) historydata.getWashingOptionIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data spin " + (byte) historydata.getSpinOptionIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data wTemp " + (byte) historydata.getTemperatureOfWaterIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Rinse " + (byte) historydata.getRinsingOptionIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Dry " + (byte) historydata.getdryingOptionIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Reserve H " + (byte) historydata.getreserved_Hour());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Reserve M " + (byte) historydata.getreserved_Min());

        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Download " + (byte) historydata.getDownloadCourseIdx());

        return uxControlData;
    }

    /**
     * Copies option1 to option3 as whole bytes from the record's decoded fields instead of
     * rebuilding them from flags. ONETOUCH and RESERVE_M are not assigned and stay 0.
     */
    public static byte[] setUXControlDataFromUseHistoryFromTitanPostDD(UPHybrid_WM_UseHistoryData historydata) {
        byte[] uxControlData = new byte[13];
        uxControlData[COURSE] = (byte) historydata.getCourseIdx();
        uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
        uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
        uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
        uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
        uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
        uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();

        // Only 0xCA and 0xC9 records set option1, and only 0xC9 sets option2 and option3, so a
        // 0xCD record sends zeros in these slots.
        uxControlData[OPTION1] = (byte) historydata.getOption1();
        uxControlData[OPTION2] = (byte) historydata.getOption2();
        uxControlData[OPTION3] = (byte) historydata.getOption3();

        uxControlData[DOWNLOAD_COURSE] = (byte) historydata.getDownloadCourseIdx();


        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data course " + (byte) historydata.getCourseIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data wash " + (byte) historydata.getWashingOptionIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data spin " + (byte) historydata.getSpinOptionIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data wTemp " + (byte) historydata.getTemperatureOfWaterIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Rinse " + (byte) historydata.getRinsingOptionIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Dry " + (byte) historydata.getdryingOptionIdx());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Reserve H " + (byte) historydata.getreserved_Hour());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Reserve M " + (byte) historydata.getreserved_Min());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Option1 " + (byte) historydata.getOption1());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Option2 " + (byte) historydata.getOption2());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Option3 " + (byte) historydata.getOption3());
        DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Download " + (byte) historydata.getDownloadCourseIdx());

        return uxControlData;
    }

}
