/*
 * Splits a multi-line command text into lines and keeps the line count, next to nine paired image
 * and text view ids.
 */
package com.lg.apps.lglaundry.zh.voice;

import com.lg.apps.lglaundry.zh.R;

public class CVoiceString {
	int mcount;
	public CVoiceString(){
		
	}
	
	public final int[] mImgRsc = {
			R.id.cmd1,
			R.id.cmd2,
			R.id.cmd3,
			R.id.cmd4,
			R.id.cmd5,
			R.id.cmd6,
			R.id.cmd7,
			R.id.cmd8,
			R.id.cmd9
	};
	
	public final int[] mImgTxtRsc = {
			R.id.cmdMsgTxt1,
			R.id.cmdMsgTxt2,
			R.id.cmdMsgTxt3,
			R.id.cmdMsgTxt4,
			R.id.cmdMsgTxt5,
			R.id.cmdMsgTxt6,
			R.id.cmdMsgTxt7,
			R.id.cmdMsgTxt8,
			R.id.cmdMsgTxt9
	};
		
	public String[] getStringCmd(String cmd){
		
		// Trailing empty strings are dropped by split, so "a\nb\n" gives two entries and mcount 2.
		String[] temp = cmd.split("\n");
		mcount = temp.length;
		
		return temp;
	}
	
	int getCount(){
		return mcount;
	}
	
	void clearCount(){
		mcount = 0;
	}

}
