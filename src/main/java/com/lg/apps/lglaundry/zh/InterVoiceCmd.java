/*
 * Interface of voice-command queries: remaining-time text, the list of commands currently
 * possible, int results for salutation and machine state, and checks on reservation, wrinkle care,
 * monitoring and power-off, beside monitor-state and CMD_POSSIBLE constants.
 */
package com.lg.apps.lglaundry.zh;

interface InterVoiceCmd {
	
	public final static int CMD_MONITOR_OFF = 1;
	public final static int CMD_MONITOR_COMPLETE = 2;
	public final static int CMD_MONITOR_WRINKLE = 3;
	public final static int CMD_MONITOR_PAUSE = 4;
	
	public final static int CMD_POSSIBLE = 1;
	
	String getVoiceRemainTime (int hour, int minute, int second, int ComCatalog6);
	StringBuffer getPossibleCmdString(CVoiceCmdWord cmdWord, int CheckUxStartPossibleResult, boolean isZoneCtrl, boolean isEntireQuestion);
	
	int getSalutation(int Username);
	
	int getStateResourse (int MachineState);
	int getWrinkleCareMonitorResource();
	
	int getCheckUxStartPossibleState();
	
	int CheckPossibleResevation();
	int CheckPossibleWrinkleCare();
	int CheckPossibleMonitor(boolean isOnline);
	int CheckPossiblePowerOff();

}
