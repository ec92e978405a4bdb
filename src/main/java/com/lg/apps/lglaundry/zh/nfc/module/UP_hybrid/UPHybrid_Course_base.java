/*
 * Holds one washer course setting for the UP hybrid model: course, wash, rinse, spin, water
 * temperature, dry and reserve indexes, plus three option words whose single bits the boolean
 * setters and is-methods toggle and read. In WmOption1, steam is 0x80, prewash 0x40, turbo shot
 * 0x20, medic rinse 0x10, rinse plus 0x08, steam softner 0x04, crease care 0x02 and fresh care
 * 0x01. Rinse hold is 0x10 in WmOption2 and soak is 0x80 in WmOption3, the same masks
 * UPHybrid_WM_MonitoringData applies to its OPTION1, OPTION2 and OPTION3 bytes. A caller may set a
 * whole word with setWmOption1..3 and then adjust single bits; each bit setter changes only its
 * own bit, so their order doesn't matter.
 */
package com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;

public class UPHybrid_Course_base extends Course_base {
    String CourseName;
    String OneTouchListItemName;

    /**
     * ecoSpeed, option1 and timeSetting are plain values with no link to the option words; option1
     * is separate from WmOption1, and setting one leaves the other as it is.
     */
    int ecoSpeed;
    int option1;
    int timeSetting;

    /**
     * Every index starts at 0, so a course built without calling a given setter reports 0 for that
     * setting.
     */
    int Course = 0;
    int Wash = 0;
    int Dry = 0;
    int ReserveHour = 0;
    int ReserveMin = 0;
    int OneTouch = 0;

    int Rinse = 0;
    int Spin = 0;
    int WaterTemp = 0;

    /**
     * Option bit words; a new instance starts with every flag cleared.
     */
    int WmOption1 = 0;
    int WmOption2 = 0;
    int WmOption3 = 0;
    private static final int BIT0 = 0x00000001;
    private static final int BIT1 = 0x00000002;
    private static final int BIT2 = 0x00000004;
    private static final int BIT3 = 0x00000008;
    private static final int BIT4 = 0x00000010;
    private static final int BIT5 = 0x00000020;
    private static final int BIT6 = 0x00000040;
    private static final int BIT7 = 0x00000080;
    String Script;


    /**
     * Holds the downloaded course number copied in by UPHybrid_DownloadCourseDataBean; 0 until
     * set.
     */
    private int DownloadCourseIdx;

    @Override
    public String getCourseName() {
        return CourseName;
    }

    @Override
    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    @Override
    public String getOneTouchListItemName() {
        return OneTouchListItemName;
    }

    @Override
    public void setOneTouchListItemName(String oneTouchListItemName) {
        OneTouchListItemName = oneTouchListItemName;
    }

    @Override
    public int getCourse() {
        return Course;
    }

    @Override
    public void setCourse(int course) {
        Course = course;
    }

    @Override
    public int getOneTouch() {
        return OneTouch;
    }

    @Override
    public void setOnetouch(int value) {
        OneTouch = value;
    }


    @Override
    public int getWash() {
        return Wash;
    }

    @Override
    public void setWash(int wash) {
        Wash = wash;
    }

    @Override
    public int getSpin() {
        return Spin;
    }

    @Override
    public void setSpin(int spin) {
        Spin = spin;
    }

    @Override
    public int getWaterTemp() {
        return WaterTemp;
    }

    @Override
    public void setWaterTemp(int waterTemp) {
        WaterTemp = waterTemp;
    }

    @Override
    public int getRinse() {
        return Rinse;
    }

    @Override
    public void setRinse(int rinse) {
        Rinse = rinse;
    }

    @Override
    public int getDry() {
        return Dry;
    }

    @Override
    public void setDry(int dry) {
        Dry = dry;
    }

    @Override
    public int getReserveHour() {
        return ReserveHour;
    }

    @Override
    public void setReserveHour(int reserveHour) {
        ReserveHour = reserveHour;
    }

    @Override
    public int getReserveMin() {
        return ReserveMin;
    }

    @Override
    public void setReserveMin(int reserveMin) {
        ReserveMin = reserveMin;
    }


    @Override
    public void setDownloadCourseIdx(int downloadcourseIdx) {
        DownloadCourseIdx = downloadcourseIdx;
    }

    @Override
    public int getDownloadCourseIdx() {
        return DownloadCourseIdx;
    }

    /**
     * Toggles the soak flag in bit 7 of WmOption3, which isSoak reads back.
     */
    public void setSoak(boolean soak)    //option3 7bit
    {
        // BIT7 as a signed byte, so the upper bits are set and cleared with it
        if (soak) {
            // With WmOption3 = 0x05, (byte) BIT7 is -128 (0xFFFFFF80), so setting gives 0xFFFFFF85
            // (-123). Clearing ANDs with 0x7F, which gives 0x05 back and also drops any bit above
            // 7.
            WmOption3 = WmOption3 | (byte) BIT7;
        } else {
            WmOption3 = WmOption3 & (~(byte) BIT7);
        }
    }

    /**
     * Toggles bit 4 of WmOption2 and leaves its other bits untouched.
     */
    public void setRinseHold(boolean RinseHold)    //option2 4bit
    {
        if (RinseHold) {
            WmOption2 = WmOption2 | BIT4;
        } else {
            WmOption2 = WmOption2 & (~BIT4);
        }
    }

    @Override
    public void setSteam(boolean steam)        //bit 7
    {
        // BIT7 as a signed byte, so the upper bits are set and cleared with it
        if (steam) {
            // Setting steam on WmOption1 = 0x40 gives 0xFFFFFFC0 (-64), a negative int that still
            // carries prewash in bit 6.
            WmOption1 = WmOption1 | (byte) BIT7;
        } else {
            WmOption1 = WmOption1 & (~(byte) BIT7);
        }
    }

    public void setPrewash(boolean Prewash)        //bit 6
    {
        if (Prewash) {
            WmOption1 = WmOption1 | BIT6;
        } else {
            WmOption1 = WmOption1 & (~BIT6);
        }
    }

    @Override
    public void setTurboShot(boolean  steam)        //bit 5
    {
        if ( steam) {
            WmOption1 = WmOption1 | BIT5;
        } else {
            WmOption1 = WmOption1 & (~BIT5);
        }
    }

    public void setMedicRinse(boolean MedicRinse)        //bit 4
    {
        if (MedicRinse) {
            WmOption1 = WmOption1 | BIT4;
        } else {
            WmOption1 = WmOption1 & (~BIT4);
        }
    }

    public void setRinsePlus(boolean RinsePlus)        //bit 3
    {
        if (RinsePlus) {
            WmOption1 = WmOption1 | BIT3;
        } else {
            WmOption1 = WmOption1 & (~BIT3);
        }
    }

    public void setSteamSoftner(boolean SteamSoftner)        //bit 2
    {
        if (SteamSoftner) {
            WmOption1 = WmOption1 | BIT2;
        } else {
            WmOption1 = WmOption1 & (~BIT2);
        }
    }

    @Override
    public void setCreaseCare(boolean creaseCare)        //bit 1
    {
        if (creaseCare) {
            WmOption1 = WmOption1 | BIT1;
        } else {
            WmOption1 = WmOption1 & (~BIT1);
        }
    }

    public void setFreshCare(boolean FreshCare)        //bit 0
    {
        if (FreshCare) {
            WmOption1 = WmOption1 | BIT0;
        } else {
            WmOption1 = WmOption1 & (~BIT0);
        }
    }

    public boolean isSoak() 	//option3 7bit
    {
        // ANDing with -128 keeps bit 7 and every higher bit, so a set bit anywhere from 7 upward
        // reports true. The 0xFFFFFF85 produced by setSoak(true) gives true.
        int temp_option = WmOption3 & (byte) BIT7;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRinseHold() //option2 4bit
    {
        int temp_option = WmOption2 & BIT4;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isSteam()    //bit 7
    {
        // As in isSoak, bit 7 or any higher bit of WmOption1 makes this true.
        int temp_option = WmOption1 & (byte) BIT7;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPrewash()    //bit 6
    {
        int temp_option = WmOption1 & BIT6;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isTurboShot()    //bit 5
    {
        int temp_option = WmOption1 & BIT5;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads bit 4 of WmOption1, the flag setMedicRinse writes.
     */
    public boolean MedicRinse()    //bit 4
    {
        int temp_option = WmOption1 & BIT4;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRinsePlus()    //bit 3
    {
        int temp_option = WmOption1 & BIT3;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSteamSoftner()    //bit 2
    {
        int temp_option = WmOption1 & BIT2;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCreaseCare()    //bit 1
    {
        int temp_option = WmOption1 & BIT1;
        if (temp_option != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFreshCare()    //bit 0
    {
        int temp_option = WmOption1 & BIT0;
        // Masking with BIT0 leaves only 0 or 1, so comparing with 1 gives the same result as the
        // != 0 test in the other readers.
        if (temp_option == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getWmOption1() {
        return WmOption1;
    }

    @Override
    public int getWmOption2() {
        return WmOption2;
    }

    @Override
    public int getWmOption3() {
        return WmOption3;
    }

    @Override
    public void setScript(String script) {
        Script = script;
    }

    @Override
    public String getScript() {
        return Script;
    }

    /**
     * Replaces the whole word, including the bits the boolean setters manage; later bit setters
     * then change single bits of this value.
     */
    @Override
    public void setWmOption1(int value) {
        WmOption1 = value;
    }

    @Override
    public void setWmOption2(int value) {
        WmOption2 = value;
    }

    @Override
    public void setWmOption3(int value) {
        WmOption3 = value;
    }

    public int getEcoSpeed(){
        return ecoSpeed;
    }

    public void setEcoSpeed(int ecoSpeed){
        this.ecoSpeed = ecoSpeed;
    }

    public int getOption1(){
        return option1;
    }

    public void setOption1(int option1){
        this.option1 = option1;
    }

    public int getTimeSetting(){
        return timeSetting;
    }

    public void setTimeSetting(int timeSetting){
        this.timeSetting = timeSetting;
    }

}
