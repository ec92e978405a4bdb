/*
 * Immutable holder pairing a sender ID with a message text and the candidate command string that
 * goes with it.
 */
package com.lg.apps.lglaundry.zh;

public class CVoiceData {


    private int senderID;
    private String message;
    private String possibleCmd;
	 
	public CVoiceData(int _senderID, String _msg, String _possibleCmd )
	{
		senderID = _senderID;
		message = _msg;
		possibleCmd = _possibleCmd;
	}
	
	public int getSenderID()
	{
		return senderID;
	}
	
	public String getMessage()
	{
		return message;
	}
	
	public String getPossibleCmdMessage()
	{
		return possibleCmd;
	}
	
}
