package com.lg.apps.lglaundry.zh.nfc.one_touch.model;

/**
 * One-touch course table of the UP BasicWin washer with one-touch name F12QFNQ_W_EU (1200 rpm at
 * most, no steam or TurboWash course). Its courses are those of UP_Basic_F12U1TDNQ.
 */
public class UP_BasicWin_F12U1QFNQ extends UP_Basic_F12U1TDNQ {

}
