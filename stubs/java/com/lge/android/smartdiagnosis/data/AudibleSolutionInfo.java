package com.lge.android.smartdiagnosis.data;

/**
 * Stand-in for the sound-diagnosis core's solution record. SmartDiagnosis only declares a list of
 * them, so the type has no members here.
 */
public class AudibleSolutionInfo {
}
