package com.lg.apps.lglaundry.zh.nfc.one_touch.model;

/**
 * One-touch course table of the UP BasicWin washer with one-touch name F14QFNQ_W_EU (1400 rpm at
 * most, no steam or TurboWash course). Its courses are those of UP_Basic_F14U1TDNQ.
 */
public class UP_BasicWin_F14U1QFNQ extends UP_Basic_F14U1TDNQ {

}
