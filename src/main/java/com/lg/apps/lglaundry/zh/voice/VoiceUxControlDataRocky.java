/*
 * Adds nothing to VoiceUxControlData and behaves exactly like it.
 */
package com.lg.apps.lglaundry.zh.voice;

public class VoiceUxControlDataRocky extends VoiceUxControlData {

}
