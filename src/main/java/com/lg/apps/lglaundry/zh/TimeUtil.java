/*
 * Computes a clock time as the device clock plus an hour-and-minute offset and formats it as a
 * 12-hour string with a Korean AM or PM prefix. setMonitorTime stores the offset and setNowTime
 * stores the clock reading; both feed calculatorTime, which writes allTime for getComlpleteTime. A
 * worker thread created by initUpdateTime and started by startUpdateTime re-reads the clock each
 * second while isRunnig is true, and stopUpdateTime and restartUpdateTime only flip that flag.
 */
package com.lg.apps.lglaundry.zh;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimeUtil  {
	String []timeSection =new String[]{"오전","오후"};
	int hourTimeMonitor=0;
	int minTimeMonitor=0;
	volatile int hourTimeInLocal;
	volatile int minTimeInLocal;
	volatile String allTime;
	volatile updateTimeInLocal updateTimeThread;
	volatile boolean isRunnig=false;
	/**
	 * Must run before startUpdateTime, which calls isAlive on the thread. It must also run again
	 * after destroyUpdateTime, since a Thread can be started only once and destroy drops it.
	 */
	public void initUpdateTime(){
		minTimeMonitor=0;
		hourTimeMonitor=0;
		if(updateTimeThread==null){
			updateTimeThread = new updateTimeInLocal();
		}
		
	}
	public void destroyUpdateTime(){
		try {
			isRunnig=false;
			updateTimeThread.interrupt();
			updateTimeThread=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void startUpdateTime(){
		if(!isRunnig){
			isRunnig=true;
			if(!updateTimeThread.isAlive()){
				updateTimeThread.start();
			}
		}
	}
	public void stopUpdateTime(){
		isRunnig =false;
	}
	/**
	 * Only sets the flag, so the worker must already be running from startUpdateTime for the clock
	 * to be re-read.
	 */
	public void restartUpdateTime(){
		isRunnig =true;
	}
	/**
	 * A string without a colon, or with non-numeric parts, lands in the catch and resets the local
	 * time to 00:00.
	 */
	public synchronized void setNowTime(String time){
		try {
			String[] temp = time.split(":");
			hourTimeInLocal=Integer.parseInt(temp[0]);
			minTimeInLocal=Integer.parseInt(temp[1]);
		} catch (Exception e) {
			e.printStackTrace();
			hourTimeInLocal=0;
			minTimeInLocal=0;
		}
	}
	/**
	 * Reads the clock once, then setMonitorTime stores the offset and recomputes, so allTime is
	 * current without the worker thread.
	 */
	public void updateTimeInLocalOnce(int hour,int min){
		SimpleDateFormat sdfNow = new SimpleDateFormat("HH:mm");
		String endTime = sdfNow.format(new Date(System.currentTimeMillis()));
		setNowTime(endTime);
		setMonitorTime(hour,min);
	}
	public void updateTimeInLocalOnce(String hour,String min){
		SimpleDateFormat sdfNow = new SimpleDateFormat("HH:mm");
		String endTime = sdfNow.format(new Date(System.currentTimeMillis()));
		setNowTime(endTime);
		setMonitorTime(hour,min);
	}
	private class updateTimeInLocal extends Thread{
		
		SimpleDateFormat sdfNow = new SimpleDateFormat("HH:mm");
	
		@Override
		public void run() {
			while(true){
				try {
					if(isRunnig){
						String endTime = sdfNow.format(new Date(System.currentTimeMillis()));
						setNowTime(endTime);
						calculatorTime();
					}
					sleep(1000);
				} catch (InterruptedException e) {
					// interrupted by destroyUpdateTime: end the thread
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	public synchronized void calculatorTime(){
		// Example: local 23:30 plus monitor 1:45 gives 1515 minutes. 1515/720 is 2, which is even,
		// so the first prefix is used; 1515%720 is 75, giving 01:15. A negative total is wrapped
		// into the previous day.
		int allTimeMin = minTimeInLocal+minTimeMonitor+(hourTimeInLocal+hourTimeMonitor)*60;
		if(allTimeMin<0){
			allTimeMin = allTimeMin%1440+1440;
		}
		// 720 minutes per half day: even halves are AM, odd halves PM
		int timeSectionLocal = (allTimeMin/720)%2;
		int hour = (allTimeMin%720)/60;
		int min = (allTimeMin%720)%60;
		// Hour 0 of either half is shown as 12, so the hour part runs from 1 to 12, and the
		// padding below gives two digits: 5 becomes 05.
		if(hour==0){
			hour=12;
		}
		allTime =timeSection[timeSectionLocal]+" "+(hour/10>0?hour:"0"+hour)+":"+(min/10>0?min:"0"+min);
		DebugLog.d("TimeUtil", allTime);
	}
	public synchronized void setMonitorTime(String hour,String min){
		try {
			hourTimeMonitor=Integer.parseInt(hour);
			minTimeMonitor=Integer.parseInt(min);
			calculatorTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public synchronized void setMonitorTime(int hour,int min){
		try {
			hourTimeMonitor=hour;
			minTimeMonitor=min;
			calculatorTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns null until calculatorTime has run at least once.
	 */
	public String getComlpleteTime(){
		return allTime;
	}
}
