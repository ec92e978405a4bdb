package com.lg.apps.lglaundry.zh;

public class VoiceCommandAct extends SmartAccessActivity {
    /**
     * Set when the chosen course number is 1, 4, 5, 11, 12 or 13 on a course change, or 1, 4, 8,
     * 11, 12 or 13 when a soil, rinse or spin reset restores defaults. While it is set, the next
     * soil, rinse or spin pick clears it, fills related menus with defaults and returns early; a
     * water-level pick clears it too.
     */
    boolean isAutoModeRocky;

    /**
     * Applies the option chosen in a full-control popup to the current course
     * and refreshes the affected menu items.
     */
    void FC_PopupChange_OK_Rocky(int popupType) { int select;
        // The checked position means something different for each popup. Course and rinse
        // positions are remapped below, and every other case stores the position as the option
        // value.
        select = FC_Get_Popup_RadioBtn_Checked();
        // Each popup type is the same menu id passed to FC_screen_MenuUpdate: 20 soil, 30 rinse,
        // 40 temp, 60 spin, 70 signal, 80 water level, 90 soak and 100 water flow. Dry (50) has no
        // case, so it falls to default and changes nothing.
        switch(popupType){
            case 10 :
                arr.set(0, "1");
                arr.set(1, "0");
                arr.set(2, "0");
                arr.set(3, "0");
                arr.set(4, "0");
                arr.set(5, "0");
                arr.set(6, "0");
                arr.set(7, "0");
                arr.set(8, "1");
                arr.set(10, "0");
                arr.set(11, "0");
                arr.set(13, "0");
                arr.set(14, "0");
                // Index 0–3 set to -1 means "nothing stored". The soil and rinse paths only
                // restore saved values when entries 0, 1 and 3 are all not -1.
                intarr.set(0, -1);
                intarr.set(1, -1);
                intarr.set(2, -1);
                intarr.set(3, -1);
                intarr.set(4, 0);

                // map the popup position to the course index
                if (select == 1){
                    select = 6;
                } else if (select == 2){
                    select = 7;
                } else if (select == 3){
                    select = 4;
                } else if (select == 4){
                    select = 8;
                } else if (select == 5){
                    select = 2;
                } else if (select == 6){
                    select = 3;
                } else if (select == 7){
                    select = 10;
                } else if (select == 8){
                    select = 9;
                } else if (select == 9){
                    select = 1;
                } else if (select == 10){
                    select = 5;
                }


                // Positions outside 1–10 skip the mapping and index the array directly, so
                // position 0 picks entry 0. Mapped values reach 10, so mCourseInformationArray
                // needs at least 11 entries.
                state_var = "";

                mCurrentCource = mCourseInformationArray[select];

                // Every current value goes back to the new course's default, so options from the
                // previous course never carry over.
                mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
                mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
                mCurrentCource.setTempCurrentValue(mCurrentCource.getTempDefaultValue());
                mCurrentCource.setDryCurrentValue(mCurrentCource.getDryDefaultValue());
                mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
                mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
                mCurrentCource.setWflowCurrentValue(mCurrentCource.getWflowDefaultValue());
                mCurrentCource.setSoakCurrentValue(mCurrentCource.getSoakDefaultValue());

                setFullControlView_visibilityOption();
                FC_screen_MenuUpdate (10, mCurrentCource.getCourceNameNo());
                // For these courses only the course-name menu is refreshed. The other option menus
                // keep what they showed until a later pick changes them.
                if(mCurrentCource.getCourceNameNo() == 1 || mCurrentCource.getCourceNameNo() == 4 || mCurrentCource.getCourceNameNo() == 5 || mCurrentCource.getCourceNameNo() == 11 || mCurrentCource.getCourceNameNo() == 12 || mCurrentCource.getCourceNameNo() == 13){
                    isAutoModeRocky = true;
                } else {
                    isAutoModeRocky = false;
                    FC_screen_MenuUpdate (20, mCurrentCource.getSoilDefaultValue());
                    FC_screen_MenuUpdate (30, mCurrentCource.getRinseDefaultValue());
                    FC_screen_MenuUpdate (40, mCurrentCource.getTempDefaultValue());
                    FC_screen_MenuUpdate (50, mCurrentCource.getDryDefaultValue());
                    FC_screen_MenuUpdate (60, mCurrentCource.getSpinDefaultValue());
                    FC_screen_MenuUpdate (70, mCurrentCource.getSignalDefaultValue());
                    FC_screen_MenuUpdate (80, mCurrentCource.getWlevelDefaultValue());
                    FC_screen_MenuUpdate (100, mCurrentCource.getWflowDefaultValue());
                    FC_screen_MenuUpdate (90, mCurrentCource.getSoakDefaultValue());
                }
                break;

            case 20 :
                if (mCurrentCource.getSoakCurrentValue() == 0){
                    arr.set(8, "1");
                }
                arr.set(1, "1");
                // The && stops at arr 0 being "1", so getState() is only read, and must not be
                // null, when arr 0 holds something else. After a course change arr 0 is "1", so
                // these checks are skipped.
                if (!(arr.get(0).equals("1")) && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
                    if (mCurrentCource.getSoakCurrentValue() == 0) {
                        arr.set(8, "1");
                    }
                }

                // The first soil pick in auto mode ends auto mode. Only spin's current value is
                // stored here; the soil choice goes to its menu only.
                if (isAutoModeRocky){
                    isAutoModeRocky = false;
                    FC_screen_MenuUpdate(20, select);
                    FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                    FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                    mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                    FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                    break;
                }

                if (mCurrentCource.getSoakCurrentValue() == 0){
                    arr.set(8, "1");
                }
                if ( !(arr.get(0).equals("1")) && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
                    if (mCurrentCource.getSoakCurrentValue() == 0) {
                        arr.set(8, "1");
                    }
                }



                // Soil 0 with rinse and spin also 0 resets the course to defaults. Courses 1, 4,
                // 8, 11, 12 and 13 go back to auto mode, so only flow, soak and temp menus are
                // refreshed for them.
                if (select == 0){

                    if (mCurrentCource.getRinseCurrentValue() == 0 && mCurrentCource.getSpinCurrentValue() == 0){
                        // Entry 0 is kept, but entries 1–3 are cleared, so a later restore falls
                        // back to defaults.
                        intarr.set(1, -1);
                        intarr.set(2, -1);
                        intarr.set(3, -1);
                        intarr.set(4, 0);

                        if (mCurrentCource.getSoakCurrentValue() == 0){
                            arr.set(8, "1");
                        }

                        if(mCurrentCource.getCourceNameNo() == 1 || mCurrentCource.getCourceNameNo() == 4 || mCurrentCource.getCourceNameNo() == 8 || mCurrentCource.getCourceNameNo() == 11 || mCurrentCource.getCourceNameNo() == 12 || mCurrentCource.getCourceNameNo() == 13){
                            mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
                            mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
                            mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                            mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
                            isAutoModeRocky = true;
                            FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate(90, mCurrentCource.getSoakDefaultValue());
                            FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        } else {
                            FC_screen_MenuUpdate (20, mCurrentCource.getSoilDefaultValue());
                            FC_screen_MenuUpdate (30, mCurrentCource.getRinseDefaultValue());
                            FC_screen_MenuUpdate (40, mCurrentCource.getTempDefaultValue());
                            FC_screen_MenuUpdate (60, mCurrentCource.getSpinDefaultValue());
                            FC_screen_MenuUpdate (80, mCurrentCource.getWlevelDefaultValue());
                            FC_screen_MenuUpdate (100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate (90, mCurrentCource.getSoakDefaultValue());
                        }
                    } else if (mCurrentCource.getRinseCurrentValue() == 0){
                        // saveOption() runs while the menus still hold their values, before water
                        // level, flow, soak and temp are set to 0.
                        saveOption();
                        FC_screen_MenuUpdate (20, select);
                        FC_screen_MenuUpdate (90, 0);
                        FC_screen_MenuUpdate (80, 0);
                        FC_screen_MenuUpdate (100, 0);
                        FC_screen_MenuUpdate (40, 0);
                    } else {
                        FC_screen_MenuUpdate (20, select);
                        FC_screen_MenuUpdate (90, 0);
                    }
                } else if (mCurrentCource.getRinseCurrentValue() == 0 && mCurrentCource.getSpinCurrentValue() != 0){
                    // Entry 2 is not checked or used, and soak is always shown as 0 on both
                    // branches.
                    if (intarr.get(0) != -1 && intarr.get(1) != -1 && intarr.get(3) != -1 ) {
                        FC_screen_MenuUpdate(80, intarr.get(0));
                        FC_screen_MenuUpdate(100, intarr.get(1));
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, intarr.get(3));
                        FC_screen_MenuUpdate(20, select);
                    } else {
                        FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                        FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        FC_screen_MenuUpdate(20, select);
                    }
                } else {
                    FC_screen_MenuUpdate (20, select);

                }

                break;

            case 30 :
                arr.set(2, "1");
                // map the popup position to the rinse option index
                if (mCurrentCource.getRinseArray(8) && mCurrentCource.getRinseArray(3)){
                    if (select == 3) {
                        select = 8;
                    } else if (select == 4){
                        select = 9;
                    } else if (select == 5){
                        select = 10;
                    } else if (select == 8){
                        select = 3;
                    } else if (select == 9){
                        select = 4;
                    } else if (select == 10){
                        select = 5;
                    }
                } else if (!mCurrentCource.getRinseArray(8)){
                    if (select == 3) {
                        select = 6;
                    } else if (select == 4){
                        select = 7;
                    } else if (select == 5){
                        select = 3;
                    } else if (select == 6){
                        select = 4;
                    } else if (select == 7){
                        select = 5;
                    }
                }

                // The first rinse pick in auto mode sets soil to 0. If rinse is also 0, water
                // level, flow, soak and temp are zeroed too; otherwise water level gets its
                // default.
                if (isAutoModeRocky){
                    isAutoModeRocky = false;
                    arr.set(8, "1");
                    arr.set(1, "1");
                    arr.set(2, "1");
                    if (select == 0){
                        FC_screen_MenuUpdate(20, 0);
                        FC_screen_MenuUpdate(30, select);
                        FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                        FC_screen_MenuUpdate(80, 0);
                        FC_screen_MenuUpdate(100, 0);
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, 0);
                    } else if (select != 0){
                        FC_screen_MenuUpdate(20, 0);
                        FC_screen_MenuUpdate(30, select);
                        FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                        FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                    }
                    break;
                }


                if ( !(arr.get(0).equals("1")) && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
                    if (mCurrentCource.getSoilCurrentValue() == 0) {
                        arr.set(8, "1");
                    }
                }

                if (select == 0) {
                    if (mCurrentCource.getSoilCurrentValue() == 0 && mCurrentCource.getSpinCurrentValue() == 0) {
                        intarr.set(1, -1);
                        intarr.set(2, -1);
                        intarr.set(3, -1);
                        intarr.set(4, 0);
                        arr.set(8, "1");

                        if (mCurrentCource.getCourceNameNo() == 1 || mCurrentCource.getCourceNameNo() == 4 || mCurrentCource.getCourceNameNo() == 8 || mCurrentCource.getCourceNameNo() == 11 || mCurrentCource.getCourceNameNo() == 12 || mCurrentCource.getCourceNameNo() == 13) {
                            mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
                            mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
                            mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                            mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
                            isAutoModeRocky = true;
                            FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate(90, mCurrentCource.getSoakDefaultValue());
                            FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        } else {
                            FC_screen_MenuUpdate (20, mCurrentCource.getSoilDefaultValue());
                            FC_screen_MenuUpdate (30, mCurrentCource.getRinseDefaultValue());
                            FC_screen_MenuUpdate (40, mCurrentCource.getTempDefaultValue());
                            FC_screen_MenuUpdate (60, mCurrentCource.getSpinDefaultValue());
                            FC_screen_MenuUpdate (80, mCurrentCource.getWlevelDefaultValue());
                            FC_screen_MenuUpdate (100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate (90, mCurrentCource.getSoakDefaultValue());
                        }

                    } else if (mCurrentCource.getSoilCurrentValue() == 0) {
                        saveOption();
                        FC_screen_MenuUpdate (30, select);
                        FC_screen_MenuUpdate (80, 0);
                        FC_screen_MenuUpdate (100, 0);
                        FC_screen_MenuUpdate (40, 0);
                    } else {
                        FC_screen_MenuUpdate (30, select);
                    }
                } else if (mCurrentCource.getSoilCurrentValue() == 0 && mCurrentCource.getRinseCurrentValue() == 0 && mCurrentCource.getSpinCurrentValue() != 0){
                    if (intarr.get(0) != -1 && intarr.get(1) != -1 && intarr.get(3) != -1 ) {
                        FC_screen_MenuUpdate(80, intarr.get(0));
                        FC_screen_MenuUpdate(100, intarr.get(1));
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, intarr.get(3));
                        FC_screen_MenuUpdate(30, select);

                    } else {
                        FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                        FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        FC_screen_MenuUpdate(30, select);
                    }
                } else {
                    FC_screen_MenuUpdate (30, select);

                }

                break;

            case 40 :
                mCurrentCource.setTempCurrentValue(select);
                FC_screen_MenuUpdate(40, select);
                break;

            case 60 :
                arr.set(2, "1");
                // The first spin pick in auto mode ends auto mode. With spin 0, soil, rinse and
                // water level return to defaults. Otherwise every other menu is zeroed after
                // saveOption(). In both cases the spin value is stored before the early break.
                if (isAutoModeRocky){
                    isAutoModeRocky = false;
                    arr.set(8, "1");
                    if (select == 0) {
                        FC_screen_MenuUpdate(20, mCurrentCource.getSoilDefaultValue());
                        FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                        FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                        FC_screen_MenuUpdate(60, select);
                    } else {
                        saveOption();
                        FC_screen_MenuUpdate(20, 0);
                        FC_screen_MenuUpdate(30, 0);
                        FC_screen_MenuUpdate(80, 0);
                        FC_screen_MenuUpdate(60, select);
                        FC_screen_MenuUpdate(100, 0);
                        FC_screen_MenuUpdate(90, 0);
                        FC_screen_MenuUpdate(40, 0);
                    }
                    mCurrentCource.setSpinCurrentValue(select);
                    break;
                }

                if ( !(arr.get(0).equals("1")) && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
                    if (mCurrentCource.getSoilCurrentValue() == 0 && mCurrentCource.getRinseCurrentValue() == 0) {
                        arr.set(8, "1");
                    }
                }

                // Turning spin off while soil and rinse are also 0 resets the course: the defaults
                // are stored, then spin is written last. For example, a course whose default spin
                // is 3 gets spin 3 from the reset, then 0 from the write below, so spin stays off.
                if (select == 0) {
                    if (mCurrentCource.getRinseCurrentValue() == 0 && mCurrentCource.getSoilCurrentValue() == 0) {
                        intarr.set(1, -1);
                        intarr.set(2, -1);
                        intarr.set(3, -1);
                        intarr.set(4, 0);
                        arr.set(8, "1");

                        if (mCurrentCource.getCourceNameNo() == 1 || mCurrentCource.getCourceNameNo() == 4 || mCurrentCource.getCourceNameNo() == 8 || mCurrentCource.getCourceNameNo() == 11 || mCurrentCource.getCourceNameNo() == 12 || mCurrentCource.getCourceNameNo() == 13) {
                            mCurrentCource.setSoilCurrentValue(mCurrentCource.getSoilDefaultValue());
                            mCurrentCource.setRinseCurrentValue(mCurrentCource.getRinseDefaultValue());
                            mCurrentCource.setSpinCurrentValue(mCurrentCource.getSpinDefaultValue());
                            mCurrentCource.setWlevelCurrentValue(mCurrentCource.getWlevelDefaultValue());
                            isAutoModeRocky = true;
                            FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate(90, mCurrentCource.getSoakDefaultValue());
                            FC_screen_MenuUpdate(40, mCurrentCource.getTempDefaultValue());
                        } else {
                            FC_screen_MenuUpdate(20, mCurrentCource.getSoilDefaultValue());
                            FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                            FC_screen_MenuUpdate (40, mCurrentCource.getTempDefaultValue());
                            FC_screen_MenuUpdate(80, mCurrentCource.getWlevelDefaultValue());
                            FC_screen_MenuUpdate(100, mCurrentCource.getWflowDefaultValue());
                            FC_screen_MenuUpdate(90, mCurrentCource.getSoakDefaultValue());
                        }

                        FC_screen_MenuUpdate(60, select);
                        mCurrentCource.setSpinCurrentValue(select);

                    } else {
                        FC_screen_MenuUpdate(60, select);
                        mCurrentCource.setSpinCurrentValue(select);
                    }
                } else {
                    FC_screen_MenuUpdate(60, select);
                    mCurrentCource.setSpinCurrentValue(select);
                }

                break;

            case 70 :
                mCurrentCource.setSignalCurrentValue(select);
                FC_screen_MenuUpdate(70, select);
                break;


            // While in auto mode, the water-level position picks the soil menu value: positions
            // 1–4 give 5, 5–7 give 6, and 8–10 give 8. Course 4 always gives 8, and position 0 or
            // above 10 leaves soil unchanged. There is no break, so the water level is still
            // stored after this block.
            case 80 :

                if (isAutoModeRocky){
                    isAutoModeRocky = false;
                    arr.set(8, "1");
                    arr.set(11, "1");
                    arr.set(1, "1");
                    arr.set(2, "1");
                    if (mCurrentCource.getCourceNameNo() == 4){
                        FC_screen_MenuUpdate(20, 8);
                        FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                        FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                    } else {
                        if (select == 1 || select == 2 || select == 3 || select == 4) {
                            FC_screen_MenuUpdate(20, 5);
                        } else if (select == 5 || select == 6 || select == 7) {
                            FC_screen_MenuUpdate(20, 6);
                        } else if (select == 8 || select == 9 || select == 10) {
                            FC_screen_MenuUpdate(20, 8);
                        }
                        FC_screen_MenuUpdate(30, mCurrentCource.getRinseDefaultValue());
                        FC_screen_MenuUpdate(60, mCurrentCource.getSpinDefaultValue());
                    }


                }


                mCurrentCource.setWlevelCurrentValue(select);
                FC_screen_MenuUpdate(80, select);
                break;


            case 90 :
                arr.set(8, "1");
                // Every soak pick sets arr 8 to "1", whatever the chosen value.
                mCurrentCource.setSoakCurrentValue(select);
                FC_screen_MenuUpdate(90, select);
                break;

            case 100 :
                mCurrentCource.setWflowCurrentValue(select);
                FC_screen_MenuUpdate(100, select);
                break;

            default :
                break;
        }

    }

}
