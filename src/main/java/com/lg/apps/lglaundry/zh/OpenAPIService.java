/*
 * Runs washer monitoring and control commands for a bound client, one at a time, off the main
 * thread. Start intents and delayed retries put command elements on mCmdQ. A single worker thread
 * takes each one, closes the mbNextCmd gate, calls the matching DmService method, and either
 * reports to mActivityHandler or hands a failed result to checkResult. checkResult may schedule a
 * delayed retry on mHandler, which puts the command back on the queue with a higher repeat count.
 * mHandler also drives the periodic monitoring poll and the wrinkle-care completion poll. Clients
 * must call setAccessServiceInstance, setLogIDandModelType and setHandler through the binder
 * before commands run.
 */
package com.lg.apps.lglaundry.zh;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;

import java.util.concurrent.LinkedBlockingQueue;

public class OpenAPIService extends Service {

	// Debugging
    private String	 TAG = "OpenAPIService";
    
    
    // RESULT CODE
    public static final String DM_RESULT_OK_0000 = "0000";
    /**
     * Return codes are compared with equals against getReturnCd(); a code not listed here falls
     * into the final branch of checkResult.
     */
    public static final String DM_RESULT_NODATA_0010 = "0010";
    public static final String DM_RESULT_NOT_LOGIN_0102 = "0102";
    public static final String DM_RESULT_DM_WORKING_0103 = "0103";
    public static final String DM_RESULT_NOT_CONNECT_0106 = "0106";
    
    /**
     * Intent extra key read by onStartCommand; its int value is one of the SVC_CMD_ constants
     * below.
     */
    public static final String SVC_CMD ="SVC_CMD";
    
    /**
     * Used when the extra is missing; the worker's default case only reopens the gate for it.
     */
    public static final int SVC_CMD_DEFUALT = 100;
    public static final int SVC_CMD_MONITORING_START = 101;
    public static final int SVC_CMD_MONITORING_DETAIL = 102;
    public static final int SVC_CMD_POWER_OFF = 103;
    public static final int SVC_CMD_RESERV_CHANGE = 104;
    public static final int SVC_CMD_RESERV_CANCEL = 105;
    public static final int SVC_CMD_WRINKLE_ON = 106;
    public static final int SVC_CMD_MONITORING_REPEAT = 107;
    public static final int SVC_CMD_MONITORING_REPEAT_STOP  = 108;
    
    /**
     * Message codes for mHandler. Only MONITOR_START, MONITOR_DETAIL_REQ, POWER_OFF,
     * MONITORING_REPEAT and COMMAND_END_CHECK do work in handleMessage; the other codes just
     * break.
     */
    public static final int SVC_HANDLE_MONITOR_START = 5000;
    public static final int SVC_HANDLE_MONITOR_DETAIL_REQ = 5001;
    public static final int SVC_HANDLE_POWER_OFF = 5002;
    public static final int SVC_HANDLE_RESERV_CHANGE = 5003;
    public static final int SVC_HANDLE_RESERV_CANCEL = 5004;
    public static final int SVC_HANDLE_WRINKLE_ON = 5005;
    public static final int SVC_HANDLE_MONITORING_REPEAT= 5006;
    public static final int SVC_HANDLE_MONITORING_REPEAT_STOP = 5007;
    public static final int SVC_HANDLE_COMMAND_END_CHECK = 5008;
    
    /**
     * Delays in milliseconds passed to sendMessageDelayed.
     */
    public static final int SVC_HANDLE_DELAY_TIME_5000 = 5000;
    public static final int SVC_HANDLE_DELAY_TIME_10000 = 10000;
    /**
     * Interval of the repeat-monitoring poll, unless mbMacroRemainTimeOneMinute shortens it to
     * SVC_HANDLE_DELAY_TIME_5000.
     */
    public static final int SVC_HANDLE_MONITORING_DELAY_TIME = 15000;
    /**
     * checkResult stops retrying a monitoring start, or a no-data result, once the command's
     * iRepeatCnt equals this value, and then notifies the activity.
     */
    public static final int REPEAT_END = 3;
    public static final int REPEAT_START = 0;
    protected 	Md5Encrypt mEncrypt;  
    
    protected DmService mService;

    
    /**
     * Unbounded queue with two producers, onStartCommand on the main thread and mHandler on its
     * own thread, and one consumer, commandThreadRunnable.
     */
    protected LinkedBlockingQueue<CCmdElemet> mCmdQ = new LinkedBlockingQueue<CCmdElemet>();
    /**
     * Gate for the worker. It is false while a command is in progress and set back to true at the
     * end of every case and at the top of checkResult.
     */
    volatile boolean mbNextCmd = true;
    protected volatile Thread CommandThread = null;
    /**
     * Loop condition of the worker. Clearing it lets run() return after its current pass; the
     * thread is never interrupted.
     */
    protected volatile boolean mbCommandThreadRunning = true;
    /**
     * When true, the repeat poll stops rescheduling itself and processMonitoring suppresses its
     * update message.
     */
    protected volatile boolean mbmonitoringPause = false;
    protected volatile boolean mbMacroRemainTimeOneMinute = false;
    /**
     * Set by a MONITORING_REPEAT command and cleared by MONITORING_REPEAT_STOP. onStartCommand
     * uses it to drop further repeat requests, so only one poll chain is started from intents.
     */
    protected volatile boolean mbIsRepeating = false;
    /**
     * Receives every status message the service sends; assigned by setHandler.
     */
    protected Handler mActivityHandler = null;
    protected DmEntity 	mEntity	= null;
    /**
     * Holds the latest start or control response. Its getWorkId() supplies the detail requests, so
     * a detail request or repeat poll needs a prior monitoring start to have filled it.
     */
    protected volatile DmEntity 	mMonEntity	= null;
    protected volatile DmEntity 	mMonResultEntity = null;
    /**
     * Latest parsed monitoring data, returned by getDmResultEntity; written from both the worker
     * thread and the handler thread.
     */
    protected volatile MonitorResultEntity mMonitorResultEntity = null;
    protected String  mLoginID = null;
    protected String  mModelType = null;
    protected String  mSession = null;
    protected String  mDeviceID = null;
    /**
     * Set by setReservationTime and sent as the value of the reserve control command.
     */
    protected String  mstrReserveControlTime = null;
    /**
     * Work id from a successful wrinkle-care command, used by commandEndChecking to look up that
     * work item.
     */
    protected String  mWorkID = null;
    protected MonitorResultXmlParser mMonitorXP = null;
    protected SmartAccessActivity mAcessActivity = null;	 
    protected IntroAct mIntroActivity = null;
    protected SmartAdaptActivity mAdaptActivity = null;
    /**
     * Chooses which message codes are sent and whether one is sent at all. It starts as
     * ACCESSACTIVITY, and the most recent set...ActivityInstance call decides the value.
     */
    protected int mWhatActivity = 1;
    
    protected final static int ACCESSACTIVITY = 1;
    protected final static int ADAPTACTIVITY = 2;
    protected final static int INTROACTIVITY = 3;
	  
	
	

    protected final IBinder binder = new httpBinder();
    
    
    /**
     * Returned from onBind so that a bound client in the same process can reach the service object
     * and call its setters directly.
     */
    public class httpBinder extends Binder {
        OpenAPIService getService() {
            return OpenAPIService.this;
        }
    }

    /**
     * Created as a field of the Service and bound to the looper of mHandlerThread, so its work
     * stays off the main thread. It only turns delayed retries into queue entries, or drives the
     * repeat and end-check polls.
     */
    protected final HandlerThread mHandlerThread = startHandlerThread();

    /**
     * The thread is started here, inside the field initializer, because getLooper() returns null
     * for a thread that has not been started. Declaring mHandlerThread before mHandler makes it
     * initialize first.
     */
    private static HandlerThread startHandlerThread() {
        HandlerThread t = new HandlerThread("OpenAPIServiceHandler");
        t.start();
        return t;
    }

    /**
     * All of this runs on mHandlerThread. The queueing cases only turn a delayed retry into a
     * queue entry, carrying msg.arg1 forward as the new repeat count.
     */
    protected Handler mHandler = new Handler(mHandlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {

        	switch(msg.what) {
        		case SVC_HANDLE_MONITOR_START:
        			Log("mHandler", "SVC_HANDLE_MONITOR_START - Added Command Queue");
        			
    				CCmdElemet sendCmd = new CCmdElemet();
        			sendCmd.iCmd = SVC_CMD_MONITORING_START;
        			sendCmd.iRepeatCnt = msg.arg1;
    				mCmdQ.add(sendCmd);
        			break;
        		// The first detail request comes from the worker with arg1 left at 0, so no-data
        		// retries for it count up from 0.
        		case SVC_HANDLE_MONITOR_DETAIL_REQ:
        			Log("mHandler", "SVC_HANDLE_MONITOR_DETAIL_REQ - Added Command Queue");
        			
    				CCmdElemet sendCmd2 = new CCmdElemet();
    				sendCmd2.iCmd = SVC_CMD_MONITORING_DETAIL;
    				sendCmd2.iRepeatCnt = msg.arg1;
        			mCmdQ.add(sendCmd2);
        			break;
        		case SVC_HANDLE_POWER_OFF:
        			Log("mHandler", "SVC_HANDLE_POWER_OFF - Added Command Queue");
        			CCmdElemet sendCmd3 = new CCmdElemet();
    				sendCmd3.iCmd = SVC_CMD_POWER_OFF;
    				sendCmd3.iRepeatCnt = msg.arg1;
        			mCmdQ.add(sendCmd3);
        			break;
        		case SVC_HANDLE_RESERV_CHANGE:
        			break;
        		case SVC_HANDLE_RESERV_CANCEL:
        			break;
        		case SVC_HANDLE_WRINKLE_ON:
        			break;
        		case SVC_HANDLE_MONITORING_REPEAT:
        			Log("mHandler", " SVC_HANDLE_MONITORING_REPEAT ");
        			// processMonitoring runs here on the handler thread and is not gated by
        			// mbNextCmd, so it can overlap a command that the worker is running.
        			processMonitoring();
        			Message repeatMsg = new Message();
        			repeatMsg.what = SVC_HANDLE_MONITORING_REPEAT;
        			
        			// The pause flag is checked only after the poll has run, so one more poll
        			// happens after a pause is requested. When paused, pending repeats are removed
        			// and the chain stays stopped until setMonitoringRestart.
        			if(mbmonitoringPause == false) {
	        			if(mbMacroRemainTimeOneMinute == true) {
	        				mHandler.sendMessageDelayed(repeatMsg, SVC_HANDLE_DELAY_TIME_5000);        				
	        			}
	        			else {
	        				Log("mHandler", " SVC_HANDLE_MONITORING_REPEAT ... sendMessageDelayed(repeatMsg, SVC_HANDLE_MONITORING_DELAY_TIME)");
	        				mHandler.sendMessageDelayed(repeatMsg, SVC_HANDLE_MONITORING_DELAY_TIME);
	        			}
        			}
        			else {
        				Log("mHandler", " SVC_HANDLE_MONITORING_REPEAT ... REMOVED ");
        				mHandler.removeMessages(SVC_HANDLE_MONITORING_REPEAT);
        			}
        			
        			break;
        		case SVC_HANDLE_MONITORING_REPEAT_STOP:
        			break;
        		case SVC_HANDLE_COMMAND_END_CHECK:
        			
        			// Polls every 2000 ms until commandEndChecking reports an end state, then
        			// restarts the monitoring loop that the wrinkle-care command paused.
        			if(commandEndChecking() == true) {
        				Log("mHandler", " SVC_HANDLE_COMMAND_END_CHECK - Command END OK ");
        				mHandler.removeMessages(SVC_HANDLE_COMMAND_END_CHECK);
        				setMonitoringRestart();
        			}
        			else {
        				Log("mHandler", " SVC_HANDLE_COMMAND_END_CHECK - sendMessageDelayed(SVC_HANDLE_COMMAND_END_CHECK, 2000) ");
        				Message commandcheckmsg = new Message();
        				commandcheckmsg.what = SVC_HANDLE_COMMAND_END_CHECK;
        				mHandler.sendMessageDelayed(commandcheckmsg, 2000);
        			}
        			break;
    		
        	}
        }
    };
    
    
    


    @Override
    public IBinder onBind(Intent intent) {
    	return binder;
    }
    
    /**
     * One queue entry: the SVC_CMD_ code plus how many times it has already been retried. Fresh
     * commands from intents start at 0.
     */
    public class CCmdElemet {
    	protected int iCmd;
    	protected int iRepeatCnt = 0;
    }
    
	@Override
	public void onCreate() {
		super.onCreate();
		Log("onCreate", " Calling ");

        mEncrypt = new Md5Encrypt(); 
		
	}

    
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if(intent != null) {
			// A missing extra yields SVC_CMD_DEFUALT; an intent is never rejected for an unknown
			// code.
			int iCmd = intent.getIntExtra(SVC_CMD, SVC_CMD_DEFUALT);
		
			// A repeat request is skipped while repeat monitoring is already running
			if (mbIsRepeating == false || iCmd != SVC_CMD_MONITORING_REPEAT) {
				Log("onStartCommand", " Add Queue - cmd = " + String.valueOf(iCmd));
				CCmdElemet cmd = new CCmdElemet();		
				cmd.iCmd = iCmd;
				mCmdQ.add(cmd);
			}
			else {
				Log("onStartCommand", " Runging SVC_CMD_MONITORING_REPEAT, This SVC_CMD_MONITORING_REPEAT is SKIP ");
			}
		}

		// Only one command thread is created. Later start calls just re-arm the running flag, and
		// a new thread is made only when the reference was cleared or the old thread has ended.
		if(CommandThread == null || !CommandThread.isAlive()) {
			Log("onStartCommand", " Creating Thread and Start it. ");
			
			// The flag is re-armed before the new thread starts; otherwise a prior
			// stopCommandThread or onUnbind would make the new loop exit at once.
			mbCommandThreadRunning = true;
			CommandThread = new Thread(commandThreadRunnable);
			CommandThread.start();
		}
		else {
			Log("onStartCommand", " Start Thread ");
			// The existing thread is kept and only its loop flag is set again.
			mbCommandThreadRunning = true;
		}
		
		// The default start mode can restart the service with a null intent, which the null check
		// above handles.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Log("onDestroy", " Calling stopSelf ");
		
		super.onDestroy();
		// The loop ends after its current pass; a network call already in progress still
		// completes. quit() discards messages still waiting on mHandlerThread.
		mbCommandThreadRunning = false;
		CommandThread = null;
		mHandlerThread.quit();
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		
		DebugLog.e(TAG, "--- onUnbind : Remove Command and Message ---");
		
		// Stops the worker, empties the queue and removes every handler code. This way no pending
		// retry or poll can put new work on the queue after the client unbinds.
		mbCommandThreadRunning = false;
		
		mCmdQ.clear();
		mHandler.removeMessages(SVC_HANDLE_MONITOR_START);
    	mHandler.removeMessages(SVC_HANDLE_MONITOR_DETAIL_REQ);
    	mHandler.removeMessages(SVC_HANDLE_POWER_OFF);
    	mHandler.removeMessages(SVC_HANDLE_RESERV_CHANGE);
    	mHandler.removeMessages(SVC_HANDLE_RESERV_CANCEL);
    	mHandler.removeMessages(SVC_HANDLE_WRINKLE_ON);
    	mHandler.removeMessages(SVC_HANDLE_MONITORING_REPEAT);
		mHandler.removeMessages(SVC_HANDLE_MONITORING_REPEAT_STOP);
		mHandler.removeMessages(SVC_HANDLE_COMMAND_END_CHECK);
    	
		
		CommandThread = null;
		// The default return value is false, so a later bind goes through onBind again rather than
		// onRebind.
		return super.onUnbind(intent);
	}
	
	protected  void Log(String funName, String log) {
		DebugLog.d(TAG, "--- " + funName + " : " + log + " ---");
	}
	
	/**
	 * Called on the worker thread when a command's return code is not OK. It reopens the gate,
	 * then picks a retry or a notification by return code and command. Retries go through
	 * mHandler, which puts the command back on the queue later.
	 */
	protected void checkResult(DmEntity dmEntity, CCmdElemet cmdID) {

		mbNextCmd = true;
		Log("checkResult", " DM Result code = " + dmEntity.getReturnCd());
		
		if(dmEntity.getReturnCd().equals(DM_RESULT_DM_WORKING_0103)) {
			// DM Working
			Log("checkResult", "DM_RESULT_DM_WORKING");
			
			switch(cmdID.iCmd) {
				case SVC_CMD_MONITORING_START: {
				
				    // Retry trace for a start that keeps returning DM_WORKING: count 0 waits 5000
				    // ms and becomes 1, count 1 waits 10000 ms and becomes 2, count 2 waits 5000
				    // ms and becomes 3, and count 3 sends code 9 instead of retrying.
				    if(cmdID.iRepeatCnt == REPEAT_END) {
				    	Log("checkResult", " SVC_CMD_MONITORING_START - CMD ID = " + cmdID.iCmd + ", REPEAT_END = " + cmdID.iRepeatCnt);
						if(mWhatActivity == ACCESSACTIVITY) {
							
							Message msg = new Message();
							msg.what = 9;
							mActivityHandler.sendMessage(msg);
						}
						if(mWhatActivity == INTROACTIVITY) {
							
							Message msg = new Message();
							msg.what = 9;
							mActivityHandler.sendMessage(msg);
						}
						if(mWhatActivity == ADAPTACTIVITY) {
							
							Message msg = new Message();
							msg.what = 9;
							mActivityHandler.sendMessage(msg);
						}
				    }
				    else {
				    	Log("checkResult", " SVC_CMD_MONITORING_START - CMD ID = " + cmdID.iCmd + ", cnd = " + cmdID.iRepeatCnt);
				    	Message handlerMsg = new Message();
				    	handlerMsg.what = SVC_HANDLE_MONITOR_START;
				    	handlerMsg.arg1 = cmdID.iRepeatCnt + 1;
				    	if(cmdID.iRepeatCnt == 1) {
				    		mHandler.sendMessageDelayed(handlerMsg, SVC_HANDLE_DELAY_TIME_10000);
				    	}
				    	else {
				    		mHandler.sendMessageDelayed(handlerMsg, SVC_HANDLE_DELAY_TIME_5000);
				    	}
				    }
				}
				break;
				case SVC_CMD_POWER_OFF: {
					Log("checkResult", " adding SVC_CMD_POWER OFF ");
				    // A power-off gets a single retry: count 0 is requeued as 1 after 5000 ms, and
				    // count 1 notifies. ADAPTACTIVITY receives nothing here.
				    if(cmdID.iRepeatCnt == 1) {
				    	Log("checkResult", " SVC_CMD_POWER_OFF - CMD ID = " + cmdID.iCmd + ", REPEAT_END = " + cmdID.iRepeatCnt);
						if(mWhatActivity == ACCESSACTIVITY) {
							
							Message msg = new Message();
							msg.what = 9;
							mActivityHandler.sendMessage(msg);
						}				    	
						if(mWhatActivity == INTROACTIVITY) {
							
							Message msg = new Message();
							msg.what = 9;
							mActivityHandler.sendMessage(msg);
						}				    	
				    }
				    else {
				    	Log("checkResult", " SVC_CMD_POWER_OFF - CMD ID = " + cmdID.iCmd + ", cnd = " + cmdID.iRepeatCnt);
				    	Message handlerMsg = new Message();
				    	handlerMsg.what = SVC_HANDLE_POWER_OFF;
				    	handlerMsg.arg1 = cmdID.iRepeatCnt + 1;
				    	mHandler.sendMessageDelayed(handlerMsg, SVC_HANDLE_DELAY_TIME_5000);
				    }

				}
				break;
				default:
					break;
			}
		}
		else if(dmEntity.getReturnCd().equals(DM_RESULT_NODATA_0010)) {
			// DM NO DATA
			Log("checkResult", "DM_RESULT_NODATA");
			
			if(cmdID.iRepeatCnt == REPEAT_END) {
				Log("checkResult", " DM_RESULT_NODATA - CMD ID = " + cmdID.iCmd + ", REPEAT_END = " + cmdID.iRepeatCnt);
				if(mWhatActivity == ACCESSACTIVITY) {
					Message msg = new Message();
					msg.what = 10;
					mActivityHandler.sendMessage(msg);
				}
				if(mWhatActivity == INTROACTIVITY) {
					Message msg = new Message();
					msg.what = 10;
					mActivityHandler.sendMessage(msg);
				}
				if(mWhatActivity == ADAPTACTIVITY) {
					Message msg = new Message();
					msg.what = 10;
					mActivityHandler.sendMessage(msg);
				}
			}
			else {
		    	Log("checkResult", " DM_RESULT_NODATA - CMD ID = " + cmdID.iCmd + ", cnt = " + cmdID.iRepeatCnt);
		    	Message handlerMsg = new Message();
		    	handlerMsg.what = SVC_HANDLE_MONITOR_DETAIL_REQ;
		    	handlerMsg.arg1 = cmdID.iRepeatCnt + 1;
		    	mHandler.sendMessageDelayed(handlerMsg, SVC_HANDLE_DELAY_TIME_5000);
			}
			
		}
		else if (dmEntity.getReturnCd().equals(DM_RESULT_NOT_LOGIN_0102)) {
			// Not Login
			Log("checkResult", "DM_RESULT_NOT_LOGIN");
			
			if(mWhatActivity == ACCESSACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 17;
				mActivityHandler.sendMessage(sendmsg);
			}
			if(mWhatActivity == ADAPTACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 17;
				mActivityHandler.sendMessage(sendmsg);
			}
		}
		else if (dmEntity.getReturnCd().equals(DM_RESULT_NOT_CONNECT_0106)) {
			Log("checkResult", "DM_RESULT_NOT_CONNECT");
			
			if(mWhatActivity == ACCESSACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 12;
				mActivityHandler.sendMessage(sendmsg);
			}			
			if(mWhatActivity == INTROACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 12;
				mActivityHandler.sendMessage(sendmsg);
			}			
			if(mWhatActivity == ADAPTACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 12;
				mActivityHandler.sendMessage(sendmsg);
			}			
		}
		else {
			// ETC Error
			
			switch(cmdID.iCmd) {
				case SVC_CMD_MONITORING_DETAIL: {
					Log("checkResult", " ETC - CMD = SVC_CMD_MONITORING_DETAIL - MONITOR_0010");
				    if(mWhatActivity == ACCESSACTIVITY) {
						Message sendmsg = new Message();
						sendmsg.what = 10;
						mActivityHandler.sendMessage(sendmsg);
				    }
				    if(mWhatActivity == INTROACTIVITY) {
						Message sendmsg = new Message();
						sendmsg.what = 10;
						mActivityHandler.sendMessage(sendmsg);
					}
				}
				break;
				case SVC_CMD_POWER_OFF: {
					Log("checkResult", " ETC - CMD = SVC_CMD_POWER_OFF - POWER_OFF_FAIL");
				    if(mWhatActivity == ACCESSACTIVITY) {
				    	Message msg = new Message();
				    	msg.what = 14;
				    	mActivityHandler.sendMessage(msg);
				    }
					
				}

				break;
				
				default:
					break;
			}
		}
	}

	
	/**
	 * The worker loop checks its flags and the queue size without sleeping or blocking. take() is
	 * reached only after size() is nonzero, and this is the only consumer, so take() returns at
	 * once.
	 */
	protected Runnable commandThreadRunnable = new Runnable() {
		
		@Override
		public void run() {
			
			Log("CommandThread", " +++++ Starting CommandThread START +++++ ");
			
			while(mbCommandThreadRunning) {
				
				if(mbNextCmd == true) {
				
					if(mCmdQ.size() != 0) {
						Log("CommandThread", " Queue size = " + mCmdQ.size());
						CCmdElemet cmd;
						try {
							cmd = mCmdQ.take();
			
							// Closed right after the take, so no second command starts until this
							// case sets the gate again.
							mbNextCmd = false;
							
							switch(cmd.iCmd) {
								case SVC_CMD_MONITORING_START: {
									Log("CommandThread", "SVC_CMD_MONITORING_START");
									Log("CommandThread", "sessionID = " + mSession + ", LoginID = " + mLoginID + ", ModelType = " + mModelType + ", DeviceId = " + mDeviceID);
									
							    	// Only the first entry of the returned list is used.
							    	mMonEntity = mService.dmMonSvc(mSession, mLoginID, mModelType, mDeviceID, "start").get(0);
									
							    	if(mMonEntity.getReturnCd().equals(DM_RESULT_OK_0000)) {
							    		Log("CommandThread", "SVC_CMD_MONITORING_START - received OK - SVC_HANDLE_MONITOR_DETAIL_REQ");
							    		// 성공
							    		// SVC_CMD_MONITORING_DETAIL 호출
										Message msg = new Message();
										// On success, detail polling begins 10000 ms later. arg1
										// is not set, so the detail request starts with repeat
										// count 0.
										msg.what = SVC_HANDLE_MONITOR_DETAIL_REQ;
										msg.arg2 = 0;
										mHandler.sendMessageDelayed(msg, SVC_HANDLE_DELAY_TIME_10000);
							    	}
							    	else {
							    		Log("CommandThread", "SVC_CMD_MONITORING_START - received NOT OK");
							    		// 실패
							    		checkResult(mMonEntity, cmd);

							    	}
							    	mbNextCmd = true;
								}
								break;
								
								case SVC_CMD_MONITORING_DETAIL: {
									Log("CommandThread", "SVC_CMD_MONITORING_DETAIL");
									
							    	// Reads the work id from mMonEntity, which the most recent
							    	// start or control command set.
							    	mMonResultEntity = mService.dmMonDtlSvc(mSession, mLoginID, mModelType, mDeviceID, mMonEntity.getWorkId()).get(0);
									
							    	if(mMonResultEntity.getReturnCd().equals(DM_RESULT_OK_0000)) {
							    		Log("CommandThread", "SVC_CMD_MONITORING_DETAIL - received OK - start parsing");
							    		// 성공 결과를  parsing
							    		mMonitorXP = new MonitorResultXmlParser();
							    		// The decoded monitoring payload gets an XML declaration
							    		// prefixed before it is parsed for the current model type.
							    		mMonitorResultEntity = mMonitorXP.xmlParsing("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"+mEncrypt.base64Decoding(mMonResultEntity.getMonData()),mModelType);
							    		
							    		if(mMonitorResultEntity != null) {
							    			Log("CommandThread", "SVC_CMD_MONITORING_DETAIL - mMonitorResultEntity is NOT NULL");
							    		}
							    		else {
							    			Log("CommandThread", "SVC_CMD_MONITORING_DETAIL - mMonitorResultEntity is NULL");
							    		}
							    	
							    		// Acitivity 에 처리 요청
							    		if(mWhatActivity == ACCESSACTIVITY) {
												Message msg = new Message();
												msg.what = 11;
												mActivityHandler.sendMessage(msg);
												Log("CommandThread", "SVC_CMD_MONITORING_DETAIL - SEND MESSAGE MONITOR_0000 to SmartAccessActivity ");
											}
							    		if(mWhatActivity == INTROACTIVITY) {
											Message msg = new Message();
											msg.what = 11;
											mActivityHandler.sendMessage(msg);

							    		}
							    		if(mWhatActivity == ADAPTACTIVITY) {
											Message msg = new Message();
											msg.what = 27;
											mActivityHandler.sendMessage(msg);
											Log("CommandThread", "SVC_CMD_MONITORING_DETAIL - SEND MESSAGE MONITOR_0000 to SmartAdaptActivity ");
										}
							    	}
							    	else {
							    		Log("CommandThread", "SVC_CMD_MONITORING_DETAIL - received NOT OK");
							    		// 실패
							    		checkResult(mMonResultEntity, cmd);
							    	}
							    	mbNextCmd = true;
								}
								break;

								case SVC_CMD_POWER_OFF: {
									Log("CommandThread", "SVC_CMD_POWER_OFF");
									
							    	// Powers off through the control call, and on success parses
							    	// the returned monitoring data the same way a detail request
							    	// does.
							    	mMonEntity = mService.dmWasherCtrlSvc(mSession, mLoginID, mModelType, mDeviceID, "power", "off").get(0);
									
							    	if(mMonEntity.getReturnCd().equals(DM_RESULT_OK_0000)) {
							    		Log("CommandThread", "SVC_CMD_POWER_OFF - received OK - start parsing");			    		
							    		// 성공 결과를  parsing
							    		mMonitorXP = new MonitorResultXmlParser();
							    		mMonitorResultEntity = mMonitorXP.xmlParsing("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"+mEncrypt.base64Decoding(mMonEntity.getMonData()),mModelType);
							    		
										// Acitivity 에 처리 요청
							    		if(mWhatActivity == ACCESSACTIVITY) {
											Message msg = new Message();
											msg.what = 13;
											// The success message is posted to the activity's
											// handler with a 15-second delay, and only for
											// ACCESSACTIVITY.
											mActivityHandler.sendMessageDelayed(msg,15 * 1000);

							    		}
							    	}
							    	else {
							    		Log("CommandThread", "SVC_CMD_POWER_OFF - received NOT OK");
							    		// 실패
							    		checkResult(mMonEntity, cmd);
							    	}
							    	mbNextCmd = true;
								}
								break;
							
								case SVC_CMD_RESERV_CHANGE: {
									Log("CommandThread", "SVC_CMD_RESERV_CHANGE - mstrReserveControlTime = " + mstrReserveControlTime);
									
									Message msg = new Message();
									
	    							// Reserve change never goes through checkResult. Every outcome
	    							// is reported at once (24, 17 or 22) and nothing is retried.
	    							mMonEntity = mService.dmWasherCtrlSvc(mSession,mLoginID,mModelType,mDeviceID,"reserve",mstrReserveControlTime).get(0);
	    							
	    							if(mMonEntity.getReturnCd().equals(DM_RESULT_OK_0000)) {
	    								Log("CommandThread", " SVC_CMD_RESERV_CHANGE - DM_RESULT_OK_0000 ");
	    								msg.what = 24;
	    								mActivityHandler.sendMessage(msg);
	    							}
	    							else if(mMonEntity.getReturnCd().equals(DM_RESULT_NOT_LOGIN_0102)) {
	    								Log("CommandThread", " SVC_CMD_RESERV_CHANGE - DM_RESULT_NOT_LOGIN_0102 ");
	    								msg.what = 17;
	    								mActivityHandler.sendMessage(msg);
	    							}
	    							else {
	    								Log("CommandThread", " SVC_CMD_RESERV_CHANGE - RESERVE_CONTROL_FAIL ");
	    								msg.what = 22;
	    								mActivityHandler.sendMessage(msg);
	    							}
	    							mbNextCmd = true;
								}
								break;

								case SVC_CMD_RESERV_CANCEL: {
									Log("CommandThread", "SVC_CMD_RESERV_CANCEL - mstrReserveControlTime = " + mstrReserveControlTime);
									
									Message msgCancel = new Message();
									
	        						// On success a reservation cancel sends no message; only the
	        						// not-login and failure results are reported.
	        						mMonEntity = mService.dmWasherCtrlSvc(mSession, mLoginID, mModelType, mDeviceID, "Reservation", "Off").get(0);
	        						
	    							if(mMonEntity.getReturnCd().equals(DM_RESULT_OK_0000)) {
	    								Log("CommandThread", " SVC_CMD_RESERV_CANCEL - DM_RESULT_OK_0000 ");
	    							}
	    							else if(mMonEntity.getReturnCd().equals(DM_RESULT_NOT_LOGIN_0102)) {
	    								Log("CommandThread", " SVC_CMD_RESERV_CANCEL - DM_RESULT_NOT_LOGIN_0102 ");
	    								msgCancel.what = 17;
	    								mActivityHandler.sendMessage(msgCancel);
	    							}
	    							else {
	    								Log("CommandThread", " SVC_CMD_RESERV_CANCEL - RESERVE_CONTROL_FAIL ");
	    								msgCancel.what = 22;
	    								mActivityHandler.sendMessage(msgCancel);
	    							}
	    							mbNextCmd = true;
								}
								break;

								case SVC_CMD_WRINKLE_ON: {
									Log("CommandThread", " SVC_CMD_WRINKLE_ON ");
									
	    							Message msgOn = new Message();
	    							mMonEntity = mService.dmWasherCtrlSvc(mSession, mLoginID, mModelType, mDeviceID, "wrinkleCare", "on").get(0);
	    							
	    							// On success the work id is saved, the repeat poll is paused,
	    							// and the completion poll on mHandler starts at once; it
	    							// restarts monitoring when the work item finishes.
	    							if(mMonEntity.getReturnCd().equals(DM_RESULT_OK_0000)) {
	    								mWorkID = mMonEntity.getWorkId();
	    								setMonitoringPause();
	    								Log("CommandThread", " SVC_CMD_WRINKLE_ON - DM_RESULT_OK_0000 - mWorkID = " + mWorkID);
	    								msgOn.what = SVC_HANDLE_COMMAND_END_CHECK;
	    								mHandler.sendMessage(msgOn);
	    								
	    							}
	    							else if(mMonEntity.getReturnCd().equals(DM_RESULT_NOT_LOGIN_0102)) {	    							
	    								Log("CommandThread", " SVC_CMD_WRINKLE_ON - DM_RESULT_NOT_LOGIN_0102 ");
	    								msgOn.what = 17;
	    								mActivityHandler.sendMessage(msgOn);
	    							}
	    							else if(mMonEntity.getReturnCd().equals(DM_RESULT_NOT_CONNECT_0106)) {	    							
	    								Log("CommandThread", " SVC_CMD_WRINKLE_ON - DM_RESULT_NOT_CONNECT_0106 ");
	    								msgOn.what = 12;
	    								mActivityHandler.sendMessage(msgOn);
	    							}
	    							else {
	    								Log("CommandThread", " SVC_CMD_WRINKLE_ON - WRINKLECARE_FAIL ");
	    								msgOn.what = 18;
	    								mActivityHandler.sendMessage(msgOn);
	    							}
	    							mbNextCmd = true;
								}
								break;
								
								case SVC_CMD_MONITORING_REPEAT: {
									Log("CommandThread", " SVC_CMD_MONITORING_REPEAT ");
									
									// Clears the pause and the one-minute mode, then posts the
									// first poll with no delay; later polls reschedule themselves
									// from the handler.
									mbmonitoringPause = false;
									mbMacroRemainTimeOneMinute = false;
									mbIsRepeating = true;
									Message repeatMsg = new Message();
									repeatMsg.what = SVC_HANDLE_MONITORING_REPEAT;
									mHandler.sendMessage(repeatMsg);

	    							mbNextCmd = true;
								}
								break;

								case SVC_CMD_MONITORING_REPEAT_STOP: {
									Log("CommandThread", " SVC_CMD_MONITORING_REPEAT_STOP ");
									
									// Only sets flags. A poll already scheduled still runs once,
									// sees the pause and removes any further pending polls.
									mbmonitoringPause = true;
									mbIsRepeating = false;

	    							mbNextCmd = true;
								}
								break;
							
								default:
									// Unknown codes, including SVC_CMD_DEFUALT, are consumed with
									// no call.
									mbNextCmd = true;
									break;
							}
						} 
						catch (InterruptedException e) {
							e.printStackTrace();
						}
				
					}
				}
			}
			Log("CommandThread", " ----- Finishing CommandThread END ----- ");
		}
	};
	
	/**
	 * Asks for the work item saved in mWorkID and returns true once polling should stop. Not-login
	 * and not-connected results end polling, but the status checks below still run afterwards.
	 * Status C sends 27 and status E or A sends 18, both only to ACCESSACTIVITY. Any other status
	 * with no error code returns false, so the check runs again 2000 ms later.
	 */
	boolean commandEndChecking() {
		boolean bRet = false;
		Log("isCommandEnd", " +++++ commandEndChecking Start +++++ ");

		DmEntity entity = mService.dmWorkList(mSession, mLoginID, mModelType, mDeviceID, mWorkID, "1").get(0);
	
		if (entity.getReturnCd().equals(DM_RESULT_NOT_LOGIN_0102)) {
			Log("isCommandEnd", "DM_RESULT_NOT_LOGIN");
			if(mWhatActivity == ACCESSACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 17;
				mActivityHandler.sendMessage(sendmsg);
			}
			// The intro activity receives 12 for a not-login result, while the access activity
			// receives 17.
			if(mWhatActivity == INTROACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 12;
				mActivityHandler.sendMessage(sendmsg);
			}
			bRet = true;
		}
		else if (entity.getReturnCd().equals(DM_RESULT_NOT_CONNECT_0106)) {
			Log("isCommandEnd", "DM_RESULT_NOT_CONNECT");
			
			if(mWhatActivity == ACCESSACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 12;
				mActivityHandler.sendMessage(sendmsg);
			}			
			if(mWhatActivity == INTROACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 12;
				mActivityHandler.sendMessage(sendmsg);
			}		
			bRet = true;
		}		
		
	    		
		if (entity.getStatus().equals("C")) {
			Log("isCommandEnd", "WRINKLECARE_ON ");
			if(mWhatActivity == ACCESSACTIVITY) {
				Message msg = new Message();
				msg.what = 27;
				mActivityHandler.sendMessage(msg);
			}
			bRet = true;
		}
		if (entity.getStatus().equals("E") || entity.getStatus().equals("A") ) {
			Log("isCommandEnd", "WRINKLECARE_FAIL");
			if(mWhatActivity == ACCESSACTIVITY) {
				Message msg = new Message();
				msg.what = 18;
				mActivityHandler.sendMessage(msg);
			}
			bRet = true;
		}
		Log("CommandThread", " ----- commandEndChecking END ----- ");

		return bRet;
	}
	
	/**
	 * Performs the same detail request as the worker's detail case, but it runs on the handler
	 * thread for each repeat poll. On success it parses the data, and the update message 28 goes
	 * out only while not paused. Return codes other than OK, not-login and not-connected are
	 * ignored.
	 */
	protected void processMonitoring() {
		
		Log("processMonitoring", " +++++ Entering processMonitoring +++++ ");
		
		mMonResultEntity = mService.dmMonDtlSvc(mSession, mLoginID, mModelType, mDeviceID, mMonEntity.getWorkId()).get(0);
		
		if(mMonResultEntity.getReturnCd().equals(DM_RESULT_OK_0000)) {
			// 성공
			Log("processMonitoring", " received OK - start parsing ");
			
    		mMonitorXP = new MonitorResultXmlParser();
    		mMonitorResultEntity = mMonitorXP.xmlParsing("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"+mEncrypt.base64Decoding(mMonResultEntity.getMonData()),mModelType);
    		
    		if(mMonitorResultEntity != null) {
    			Log("processMonitoring", " mMonitorResultEntity is NOT NULL ");
    		}
    		else {
    			Log("processMonitoring", " mMonitorResultEntity is NULL ");
    		}
    		
    		if(mbmonitoringPause == false) {
				// Acitivity 에 처리 요청
				if(mWhatActivity == ACCESSACTIVITY) {
					Message msg = new Message();
					msg.what = 28;
					mActivityHandler.sendMessage(msg);
				}
				if(mWhatActivity == INTROACTIVITY) {
					Message msg = new Message();
					msg.what = 28;
					mActivityHandler.sendMessage(msg);
				}
    		}
    		else {
    			Log("processMonitoring", " IF mbmonitoringPause is TRUE, DON'T SEND SmartAccessActivity.MONITORING_UPDATE_OPENAPI ");
    		}
    	}
		else if(mMonResultEntity.getReturnCd().equals(DM_RESULT_NOT_LOGIN_0102)) {
			Log("processMonitoring", " DM_RESULT_NOT_LOGIN ");
			if(mWhatActivity == ACCESSACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 17;
				mActivityHandler.sendMessage(sendmsg);
			}
		}
		else if(mMonResultEntity.getReturnCd().equals(DM_RESULT_NOT_CONNECT_0106)) {
			Log("processMonitoring", " DM_RESULT_NOT_CONNECT ");
			if(mWhatActivity == ACCESSACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 12;
				mActivityHandler.sendMessage(sendmsg);
			}	
			// For a not-connected result the intro activity receives 28, while the access activity
			// receives 12.
			if(mWhatActivity == INTROACTIVITY) {
				Message sendmsg = new Message();
				sendmsg.what = 28;
				mActivityHandler.sendMessage(sendmsg);
			}					
		}
		
		Log("processMonitoring", " ----- Finishing processMonitoring ----- ");
	}
	
    public void setHandler(Handler handler) {
    	Log("setHandle", "called");
        mActivityHandler = handler;
    }

	/**
	 * A null entity is ignored and the previous value is kept.
	 */
	public void setEntity(DmEntity entity) {
		Log("setEntity", "called");
		if(entity != null) {
			mEntity = entity;
		}
		else {
			Log("setEntity", " activity entity is NULL");
		}
		
	}
	
	/**
	 * Every DmService call reads these four values, so they must be set before commands are
	 * queued.
	 */
	public void setLogIDandModelType(String session, String id, String modelType, String deviceId) {
		Log("setLogIDandModelType", " Calling ");
		mSession = session;
		mLoginID = id;
		mModelType = modelType;
		mDeviceID = deviceId;
	}


	/**
	 * Returns null until a detail response has been parsed, or when the parser returned null.
	 */
	public MonitorResultEntity getDmResultEntity() {
		Log("setLogIDandModelType", " Calling ");
		if(mMonitorResultEntity != null) {
			Log("getDmResultEntity", " mMonitorResultEntity is NOT NULL" );
		}
		else {
			Log("getDmResultEntity", " mMonitorResultEntity is NULL" );
		}
		return mMonitorResultEntity;
	}
	
	/**
	 * Every command calls through this service, so it must be set before the worker takes a
	 * command.
	 */
	public void setAccessServiceInstance(DmService service) {
		Log("setLogIDandModelType", " Calling ");
		mService = service;
	}
	
	public void setReservationTime(String strReserveControlTime) {
		Log("setReservationTime", " Calling ");
		mstrReserveControlTime = strReserveControlTime;
	}
	
	/**
	 * Only clears the loop flag. The next onStartCommand either re-arms the thread, if it is still
	 * alive, or creates a new one.
	 */
	public void stopCommandThread() {
		Log("stopCommandThread", " Calling - bCommandThreadRunning = false ");
		mbCommandThreadRunning = false;
	}
	
	/**
	 * Takes effect when the poll next reschedules itself, which then uses 5000 ms instead of 15000
	 * ms.
	 */
	public void setMacroRemainTimeOneMinute() {
		Log("setMacroRemainTimeOneMinute", " Calling - bMacroRemainTime = true ");
		mbMacroRemainTimeOneMinute = true;
	}
	public void setMacroRemainTime15Minute() {
		Log("setMacroRemainTime15Minute", " Calling - bMacroRemainTime = false ");
		mbMacroRemainTimeOneMinute = false;
	}
	/**
	 * Pending polls are not removed here; the next poll that runs does that.
	 */
	public void setMonitoringPause() {
		Log("setMonitoringPause", " Calling - bmonitoringPause = true ");
		mbmonitoringPause = true;
		
	}
	
	/**
	 * Removing pending repeats first keeps a single poll chain. The first poll waits the full
	 * 15000 ms whatever the one-minute flag says, and later polls follow the flag.
	 */
	public void setMonitoringRestart() {
		Log("setMonitoringPause", " Calling - bmonitoringPause = false ");
		mbmonitoringPause = false;
		mHandler.removeMessages(SVC_HANDLE_MONITORING_REPEAT);
		Log("setMonitoringPause", " REMOVE .... SVC_HANDLE_MONITORING_REPEAT ");
		
		Message repeatMsg = new Message();
		repeatMsg.what = SVC_HANDLE_MONITORING_REPEAT;
		mHandler.sendMessageDelayed(repeatMsg, SVC_HANDLE_MONITORING_DELAY_TIME);
		Log("setMonitoringPause", " SEND .... SVC_HANDLE_MONITORING_REPEAT ");
	}

	/**
	 * Sets the access activity as the target, which changes which message codes are sent from now
	 * on.
	 */
	public void setAccessActivityInstance(SmartAccessActivity activity) {
		Log("setMonitoringPause", " Calling - bmonitoringPause = false ");
		mAcessActivity = activity;
		mWhatActivity = ACCESSACTIVITY;
		
	}
	
	public void setIntroActivityInstance(IntroAct activity) {
		Log("setMonitoringPause", " Calling - bmonitoringPause = false ");
		mIntroActivity = activity;
		mWhatActivity = INTROACTIVITY;
		
	}
	
	public void setAdaptActivityInstance(SmartAdaptActivity activity) {
		Log("setMonitoringPause", " Calling - bmonitoringPause = false ");
		mAdaptActivity = activity;
		mWhatActivity = ADAPTACTIVITY;
		
	}

}
