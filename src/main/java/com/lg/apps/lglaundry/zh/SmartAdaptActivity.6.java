package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartAdaptActivity extends JsonService{

    DmService mService;
    DmEntity mEntity;
    List<DmEntity> mEntityList;
    String mLoginID;
    String mLoginPasswd;
    EditText mEditID;
    EditText mEditPassword;

    /**
     * Static, so these flags are shared by every instance and kept across activity recreation.
     */
    static boolean mIsPressUserguide = false;
    public static boolean mIsPressHomeKey = false;
    static boolean mIsPressWifiSettingKey = false;
    static boolean mChkBackground = false;

    ViewGroup mMainView2;
    ViewGroup mMainView5;

    private int monitorState;
    String mModelType;
    private OpenAPIService mHttpServiceBinder;
    private ServiceConnection mConnection;
    int pageNow;

    Boolean back_button_enable;

    UISettingBaseClass mUISetting;
    UISettingBaseClass mUISettingWasher;
    UISettingBaseClass mUISettingDryer;

    MonitorResultEntity mMonitorResultEntity;
    MonitorResultXmlParser mMonitorXP;
    LaundryPushDebugLog mdebugLog;
    LaundryPushService mLaundryPushService;
    private SharedPreferences push_settings;
    private SharedPreferences.Editor push_editor;
    PopupWindow mPushServiceAllowCheckPopup;

    View mPushBackgroundView;

    private boolean mbShowWifiINFO;
    Handler mHandler;

    CourseDownloadThread courseDownloadThread;

    /**
     * dmLogOut and setLogout run only when mService is set. setLogout runs even if dmLogOut
     * throws, including on an empty list.
     */
    class LogoutThreadDM extends Thread
    {
        @Override
        public void run()
        {
            if(mService != null)
            {
                try {
                    mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
                    DebugLog.e("Logout!","logout : " + mEntityList.get(0).getReturnCd());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                IntroAct.mIsLogin.setLogout();
            }
        }
    }

    /**
     * Turns the latest parsed monitor result into exactly one handler message, then clears it so
     * the same result is never dispatched twice. Does nothing when no result is pending.
     */
    void MonitorState()
    {
        if(mMonitorResultEntity != null)
        {
            // Error, option and state are parsed as integers, so a non-numeric value throws
            // NumberFormatException here and the result is not cleared.
            if(Integer.parseInt(mMonitorResultEntity.getError()) != 0) {
                Message msg = new Message();
                msg.what = 26;
                mHandler.sendMessage(msg);
            }
            else
            {
                // An odd option value, e.g. "3" gives 3 % 2 = 1, takes priority over every state.
                // The result is cleared before the early return because the clear at the end is
                // skipped.
                if(Integer.parseInt(mMonitorResultEntity.getWM_Option1())%2 != 0)
                {
                    Message msg = new Message();
                    msg.what = 23;
                    mHandler.sendMessage(msg);
                    mMonitorResultEntity = null;
                    return;
                }
                if("0".equals(mMonitorResultEntity.getState()))
                {
                    Message msg = new Message();
                    msg.what = 12;
                    mHandler.sendMessage(msg);
                }
                else if("62".equals(mMonitorResultEntity.getState()))
                {
                    mHandler.sendEmptyMessage(32);
                }
                else if("63".equals(mMonitorResultEntity.getState()))
                {
                    mHandler.sendEmptyMessage(31);
                }
                else if("64".equals(mMonitorResultEntity.getState()))
                {
                    mHandler.sendEmptyMessage(33);
                }
                else if(Integer.parseInt(mMonitorResultEntity.getState()) >= 70 && Integer.parseInt(mMonitorResultEntity.getState()) <= 77)
                {
                    mHandler.sendEmptyMessage(36);
                }
                else if("5".equals(mMonitorResultEntity.getState()))
                {
                    // With monitorState 1111 a course download starts and the result is cleared at
                    // once; otherwise a downloaded course either gives message 25 or is deleted.
                    if(monitorState == 1111)
                    {
                        courseDownloadThread = new CourseDownloadThread();
                        courseDownloadThread.start();
                        mMonitorResultEntity = null;
                    }
                    else if(mUISetting.isDownloadCourse(Integer.parseInt(mMonitorResultEntity.getCourse_type())))
                    {
                        mHandler.sendEmptyMessage(25);
                    }
                    else
                    {
                        deleteDownloadedCourseThread deldownloadedThread = new deleteDownloadedCourseThread();
                        deldownloadedThread.start();
                    }
                }
                else
                {
                    Message msg = new Message();
                    msg.what = 19;
                    mHandler.sendMessage(msg);
                }
            }
            mMonitorResultEntity = null;
        }
    }

    void SecondLoginPopupWindow()
    {
        AlertDialog.Builder secondLoginDialog = new AlertDialog.Builder(this);
        secondLoginDialog.setTitle(getString(R.string.common_login_duplication_login_title));
        secondLoginDialog.setMessage(getString(R.string.txt_second_login_text));

        secondLoginDialog.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The ID and password are read when Close is clicked, so the retry uses what the
                // fields hold then.
                SwitchView(6);
                mLoginID = mEditID.getText().toString();
                mLoginPasswd = mEditPassword.getText().toString();
                SecondLoginThread secondLoginThread = new SecondLoginThread();
                secondLoginThread.start();
            }
        }).create().show();
    }
    
    /**
     * Result code 10 is passed up with setResult(10) and this activity finishes, so one result
     * unwinds the whole chain of activities that forward it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	DebugLog.i("MISSION", "Am inside Onactivityresult requestCode="+requestCode +"  resultCode="+resultCode);
    	switch(resultCode)
		{
			case 10 : 
		    	DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
		    	setResult(10);
		    	finish();
		    	break;
		    default:
		    	break;
		}    	
    }
    
    /**
     * interrupt only asks the download thread to stop; the course list is reloaded whether or not
     * a download was running.
     */
    void stopcourseDownloadThread()
    {
        if(courseDownloadThread != null)
        {
            courseDownloadThread.interrupt();
            courseDownloadThread = null;
        }
        CourseListThread courseListThread = new CourseListThread();
        courseListThread.start();
    }

    /**
     * The top of the first running task decides whether this stop is a real Home press. When Intro
     * is on top, the stop is not treated as leaving, and mChkBackground tells onRestart not to
     * kill the process.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected void onStop() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;
        if (topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")) {
            mIsPressHomeKey = false;
            mChkBackground = true;
        }

        // Teardown happens only for a Home press while no user guide, Wi-Fi settings or Wi-Fi info
        // screen is open, since those leave and come back on purpose. Monitoring, the connection
        // and threads stop before any logout.
        if (mIsPressHomeKey && !mIsPressUserguide && !mIsPressWifiSettingKey && !mbShowWifiINFO) {
            try {
                stopMonitoringRT();
                disConnect();
                threadStop();
                if (IntroAct.inteapp) {
                    IsLogin.mIsLogin = false;
                    DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp="+IntroAct.inteapp);
                	setResult(10);
	                finish();
	                mIsPressHomeKey = false;
                } else if (IntroAct.mIsLogin.getIsLogin()) {
                    // The logout network call runs on its own thread, while the local login state
                    // is cleared right away.
                    mService = IntroAct.mIsLogin.getDmService();
                    new LogoutThreadDM().start();
                    IntroAct.mIsLogin.setLogout();
                }
                SessionKeep.EndSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onRestart() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;
        String topactivityname = topActivity.getClassName();
        if (topactivityname.equals("com.lg.apps.lglaundry.Intro"))
            mIsPressHomeKey = false;

        // Only the first set flag is handled; a Home press alone sends the user back to Intro with
        // CLEAR_TOP, dropping the activities above it.
        if (mIsPressUserguide) {
            mIsPressUserguide = false;
            mIsPressHomeKey = false;
        } else if (mIsPressWifiSettingKey) {
            mIsPressWifiSettingKey = false;
            mIsPressHomeKey = false;
        } else if (mIsPressHomeKey) {
            mIsPressHomeKey = false;
            Intent intent = new Intent(getBaseContext(), IntroAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onRestart();

        // Intro on top after a restart that onStop did not mark means the app was brought back
        // from the background, so the task is sent back, finished and the process killed. The mark
        // is reset every time, so it covers one stop/restart pair only.
        if (topactivityname.equals("com.lg.apps.lglaundry.Intro") && !mChkBackground) {
            moveTaskToBack(true);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        mChkBackground = false;
    }

    @Override
    public void onBackPressed() {
        // Cleared first so the navigation below is not taken for a Home press by onUserLeaveHint
        // and onStop.
        IsPressHomeKey(false);
        switch (pageNow){
            case 0:
                mMonitorResultEntity = null;
                disConnect();
                threadStop();
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 2:
            	try {
            		super.onBackPressed();                
                } catch (Exception e) {
                }
                break;
            case 1:
                SwitchView(6);
                CourseListThread courseListThread = new CourseListThread();
                courseListThread.start();
                break;
            case 3:
                mMonitorResultEntity = null;
                threadStop();
                disConnect();
                Intent intent_2 = new Intent(getBaseContext(), IntroAct.class);
                intent_2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_2);
                break;
            case 4:
            	stopcourseDownloadThread();
            	SwitchView(3);
            	break;
            case 5:
                // back_button_enable is a Boolean, so it must be set before page 5 can receive
                // Back; null throws on unboxing.
                if (back_button_enable) {
                    ((Button) mMainView5.findViewById(R.id.btn_download_new)).setClickable(true);
                    ((Button) mMainView5.findViewById(R.id.btn_download_new)).setEnabled(true);
                    mMainView5.findViewById(R.id.txtAdaptInfo_new).setVisibility(View.GONE);
                    mMainView5.findViewById(R.id.downloadlayout).setVisibility(View.VISIBLE);
                    mMainView5.findViewById(R.id.btn_download_new).setClickable(true);
                    mMainView5.findViewById(R.id.btnTitleHome).setClickable(true);
                    mMainView5.findViewById(R.id.btnTitleMissed).setClickable(true);
                    SwitchView(6);
                    stopcourseDownloadThread();
                }
                break;
            // If dmLogOut throws, mEntity keeps its previous value and that return code is logged.
            case 7:
                try {
                    mEntityList = mService.dmLogOut(mEntity.getSessionId(),mLoginID,"","");
                    mEntity = mEntityList.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DebugLog.e("Logout ReturnCD",mEntity.getReturnCd());
                SwitchView(2);
                break;
            case 8:
                SwitchView(2);
                break;
            case 30:
                SwitchView(2);
                break;
            case 9:
			    mMonitorResultEntity = null;
			    threadStop();
			    disConnect();
			  	Intent intent_1 = new Intent(getBaseContext(), IntroAct.class);
			  	intent_1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			  	startActivity(intent_1);
				break;
            default:
                break;
        }
    }

    public static void IsPressHomeKey(boolean bool)
    {
        mIsPressHomeKey = bool;
    }

    @SuppressWarnings("deprecation")
    public void adaptInit()
    {
        mMonitorResultEntity = null;

        ((Button) mMainView5.findViewById(R.id.btn_download_new)).setText(getString(R.string.txt_download_download));
        ((Button) mMainView5.findViewById(R.id.btn_download_new)).setEnabled(true);
        ((Button) mMainView5.findViewById(R.id.btn_download_new)).setClickable(true);
        ((TextView) mMainView5.findViewById(R.id.txt_progress_message_new)).setText(getString(R.string.txt_downloading0));
        ((TextView) mMainView5.findViewById(R.id.txtAdaptInfo_new)).setText(getString(R.string.txt_adapt_course_clicked));
        mMainView5.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
        mMainView5.findViewById(R.id.DownLoadingLayout).setVisibility(View.GONE);
    }

    @Override
    public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {

        logD("SmartAdapt", " sendJSONDataToActivityByBroadcast");
        if (bJSON != null) {
            JSONObject json = null;

            String returnCode = null;
            String CmdWId = null;

            json = Util.parseJSON(bJSON);

            if (json != null) {
                try {
                    CmdWId = json.getJSONObject("Body").getString("CmdWId");
                    returnCode = json.getJSONObject("Body").getString("ReturnCode");
                    logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : returnCode=" + returnCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // CmdWId and returnCode stay null when the JSON cannot be read.
            switch (getCmdByCommandWorkId(CmdWId)) {
				case 6:{
					logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : Product State");
					logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : Product State");
                    mfReceivResponse = true;
					
					// "0000" selects protocol 100 and starts real-time monitoring; "0005" selects
					// protocol 101 and hands the session to OpenAPIService before starting it with
					// SVC_CMD 101.
					if("0000".equals(returnCode))
					{
						logD("SmartAdapt", "Overriding >> CMD_DEVSTATE : RTI");
						mUISetting.setProtocolType(100);
						startMonitoringRT(100+1);
					}
					else if("0005".equals(returnCode))
					{
						logD("SmartAdapt", "Overriding >> CMD_DEVSTATE : OPEN API");
						mUISetting.setProtocolType(100+1);
						if(mUISetting.getProtocolType() == 101){
							mHttpServiceBinder.setLogIDandModelType(mEntity.getSessionId(), mLoginID, mModelType, mEntity.getDeviceId());
				            mHttpServiceBinder.setAccessServiceInstance(mService);
				            
				            Intent service = new Intent(SmartAdaptActivity.this, OpenAPIService.class);
				            service.putExtra("SVC_CMD" , 101);
				            startService(service);			            
						}
					}
					else
					{
						retCdProcess(returnCode, 6);
					}
					break;
				}
				case 4: {
					logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor");
					if("0000".equals(returnCode)){
						try {
						    if(mMonitorResultEntity != null)
						    {
						        mfReceivResponse = true;
						        stopMonitoringRT();
						        mHandler.removeMessages(28);
                                Message msg = new Message();
                                msg.what = 27;
                                mHandler.sendMessage(msg);
                                break;
						    }
							// A result that MonitorState has not yet consumed means a second
							// monitor reply arrived first, so monitoring stops, the pending
							// message 28 is cancelled and message 27 is sent instead of parsing.
							// The break leaves the switch from inside the try.
							String sB64Data = json.getJSONObject("Body").getString("Data");
							mMonitorXP = new MonitorResultXmlParser();
							// The decoded payload has no XML declaration, so a UTF-8 one is
							// prefixed before parsing with the model type.
							mMonitorResultEntity = MonitorResultXmlParser.xmlParsing(
									"<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"+Md5Encrypt.base64Decoding(sB64Data)
									,mModelType);
                            // Removing before re-posting keeps at most one message 28 pending;
                            // each parsed reply pushes it back to 30000 ms, or 30 s, after the
                            // latest result.
                            mHandler.removeMessages(28);
                            mHandler.sendEmptyMessageDelayed(28, 30000);
                            mfReceivResponse = false;
						} catch (Exception e) {
							e.printStackTrace();
						}						
					}
					else 
					{
						retCdProcess(returnCode, 4);
					}
					break;
				}
				case 5: {
					logD("SmartAdapt", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor Stop");
					break;
				}
				default: {
					break;
				}
			}
        }
        else
        {
            logD("SmartAdapt", " sendJSONDataToActivityByBroadcast : bJSON is null");
        }
    }

    /**
     * Maps server return codes to handler messages; any other code, including null, gives message
     * 19.
     */
    public void retCdProcess(String returnCode, int state) {

        if ("0106".equals(returnCode)||
                "0100".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 12;
            mHandler.sendMessage(msg);
        } else if ("0103".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 9;
            mHandler.sendMessage(msg);
        }else if("0010".equals(returnCode)){
        	Message msg = new Message();
            msg.what = 10;
            mHandler.sendMessage(msg);
        }
        else if ("0102".equals(returnCode)) {
            Message msg = new Message();
            msg.what = 17;
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 19;
            mHandler.sendMessage(msg);
        }
    }
    
    @Override
    protected void onUserLeaveHint()
    {
        super.onUserLeaveHint();
        DebugLog.e("onUserLeaveHint()", "Press Home Key");
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;

        if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && !IntroAct.mbIsView)
        {
            mIsPressHomeKey = true;
        }
    }

    private void MakePushAllowPopupWindows() {
        mdebugLog.i("SmartAdapt", "[[MakePushAllowPopupWindows]] Create Push Allow Popup!");
        push_settings = getSharedPreferences("LaundryPushSettings", MODE_PRIVATE);
        push_editor = push_settings.edit();
        View v = View.inflate(this, R.layout.pushservice_allow_popup, null);
        // -1 is MATCH_PARENT for width and height; true makes the popup focusable.
        mPushServiceAllowCheckPopup = new PopupWindow(v, -1, -1, true);
        v.findViewById(R.id.Btn_PushAllowPopup_Yes).setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                mdebugLog.i("SmartAdapt", "[[MakePushAllowPopupWindows]] Select YES button!");
                mPushServiceAllowCheckPopup.dismiss();

                // The four flags are written only when registration returns 0; on any other value
                // nothing is stored.
                int i = mLaundryPushService.RegistPushService(getBaseContext());
                // 0: registration succeeded
                if(i == 0) {
                    push_editor.putBoolean("PushServiceAllowPopup", true);
                    push_editor.putBoolean("PushServiceAllow", true);
                    push_editor.putBoolean("PushAlarmSound", true);
                    push_editor.putBoolean("PushAlarmVib", true);
                    push_editor.commit();
                }
            }
        });

        v.findViewById(R.id.Btn_PushAllowPopup_No).setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                mdebugLog.i("SmartAdapt", "[[MakePushAllowPopupWindows]] Select NO button!");
                mPushServiceAllowCheckPopup.dismiss();
                // No stores only that the popup was answered; the allow flags are left as they
                // are.
                push_editor.putBoolean("PushServiceAllowPopup", true);
                push_editor.commit();
            }
        });

        TextView pushPopupText = (TextView) v.findViewById(R.id.pushAllowPopup_Text);
        pushPopupText.setText(getString(R.string.txt_push_popup_Allow_text));

        mPushServiceAllowCheckPopup.showAtLocation(mPushBackgroundView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mUISetting = null;
        mUISettingDryer = null;
        mUISettingWasher = null;
        // mConnection must be bound at this point, since unbindService throws
        // IllegalArgumentException for an unbound connection.
        unbindService(mConnection);
        try {
            System.gc();
        }catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }
    
    @Override
    void connectInitial() {
	    try {

            if (nSocket.isConnected()) {
                logD("SmartAdapt", " threadStart : isConnected");
                logD("SmartAdapt", " doInBackground : mSuccessDevState=" + mSuccessDevState);

                // Streams are opened only while the device state has not yet succeeded; errors are
                // logged, not rethrown.
                if(!mSuccessDevState) {
                    nIS = nSocket.getInputStream();
                    nBIS = new BufferedInputStream(nIS);
                    nOS = nSocket.getOutputStream();
                    nBOS = new BufferedOutputStream(nOS);    
                }
            }
        } catch (Exception e) {
            System.out.println(e);
            DebugLog.e("connectInitial", e.toString());
        }
	}
	
	/**
	 * Only regions 1 and 2 change these views; any other region leaves them as they are.
	 */
	public void ChangeProductRegButton()
	{
		if(CRegion.getRegion() == 2){
		    ((TextView) mMainView2.findViewById(R.id.txt_login)).setText(R.string.txt_login_us);
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_rocky_washer);
		    ((Button) mMainView2.findViewById(R.id.btn_id_reg)).setVisibility(View.VISIBLE);
		    mMainView2.findViewById(R.id.btn_how_to_reg).setVisibility(View.VISIBLE);
		}
	    
		if(CRegion.getRegion() == 1){
		    ((TextView) mMainView2.findViewById(R.id.txt_login)).setText(R.string.txt_login_kr);
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_macro_washer);
		    ((Button)mMainView2.findViewById(R.id.btn_id_reg)).setVisibility(View.VISIBLE);
			mMainView2.findViewById(R.id.btn_how_to_reg).setVisibility(View.GONE);
		}
	}

	public void ChangeDetailDownloadImg()
	{
	    // Every region other than 2 gets the rocky washer image.
	    if(mUISetting.getRegion() == 1){
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_rocky_washer);
		}
	    else if(mUISetting.getRegion() == 2){
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_macro_washer);
		}
		else{
		    ((ImageView) mMainView5.findViewById(R.id.imageView2)).setImageResource(R.drawable.img_rocky_washer);
		}
	}
}
