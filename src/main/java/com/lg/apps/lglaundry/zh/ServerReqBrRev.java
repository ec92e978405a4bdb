/*
 * Broadcast receiver that retries the product-initialize request with credentials from CDeviceInfo
 * and counts replies in the static mRpCnt, shared across broadcasts. Every alarm it sets or
 * cancels is built by pendingIntent1(7777), so a new alarm replaces the pending one and cancel
 * removes it. On success it shows a toast, cancels the alarm and clears the stored reg_device_id
 * preference.
 */
package com.lg.apps.lglaundry.zh;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Alarm-driven retry of the product-initialize request. Each broadcast sends one request on its
 * own thread; a failure schedules the next try 5 s later.
 */
public class ServerReqBrRev  extends BroadcastReceiver {
	public final static String ACTION_REQ_INITPRODUCT = "android.intent.req.initproduct";
	
	public static int mRpCnt = 0;
	
	@Override
	public void onReceive(Context context,Intent intent) {
		
		if(intent.getAction().equals(ACTION_REQ_INITPRODUCT)){
			String strId = null;
			String strPasswd = null;
			// Empty or missing credentials stop the receiver here: nothing is sent and no retry is
			// scheduled, so the retry chain ends.
			if (!TextUtils.isEmpty(CDeviceInfo.USER_ID)) {
				strId = CDeviceInfo.USER_ID;
			}
			if (!TextUtils.isEmpty(CDeviceInfo.USER_PW)) {
				strPasswd = CDeviceInfo.USER_PW;
			}
			if(strId != null && strPasswd != null){
				// The trimmed password bytes go through Util.encodeLines before sending; the
				// device id comes from CDeviceInfo.LOGIN_DEVICE_ID.
				final ReqInitializeProduct rp = new ReqInitializeProduct(strId, com.lg.apps.lglaundry.zh.Util.encodeLines(strPasswd.trim().getBytes()),CDeviceInfo.LOGIN_DEVICE_ID);
				// The request blocks, so it runs on its own thread; the reply is handled back on
				// the main thread, and the broadcast is held open until then.
				final PendingResult pending = goAsync();
				new Thread(new Runnable() {
					@Override
					public void run() {
						final ReqInitializeProduct.ReturnData retData = rp.excuteReq();
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								String retCd = retData.getReturnCd();
								// Once five replies have been counted, the next reply only cancels
								// the alarm and resets the counter, without checking its result.
								// For example, five failed tries lead to a sixth request whose
								// reply, whatever it holds, ends the chain.
								if(mRpCnt == 5)
								{
									AlarmManager mAlarmMgr = (AlarmManager) IntroAct.getGlobalContext().getSystemService(Context.ALARM_SERVICE);
									mAlarmMgr.cancel( pendingIntent1(7777) );
									mRpCnt = 0;
								}
								else
								{
									if (!TextUtils.isEmpty(retCd)) {
										if (ReqInitializeProduct.IP_ResultCode.SUCCESS.equals(retCd)) {
											IntroAct.toast(R.string.reginitcomplete, Toast.LENGTH_LONG);
											/*
											 * 알람 취소
											 */
											 AlarmManager mAlarmMgr = (AlarmManager) IntroAct.getGlobalContext().getSystemService(Context.ALARM_SERVICE);
											 mAlarmMgr.cancel( pendingIntent1(7777) );
							 
											 /*
											  * 서버에 전송 성공한 ID를 삭제함.
											  */
											 PrefManager.setPreferenceRemovedDeviceID(IntroAct.getGlobalContext(), "reg_device_id", null);
											 mRpCnt = 0;
										} else {
											DebugLog.e("kuha", "retCd = " + retData.getReturnCd() + "  retMsg = " + retData.getReturnMsg());
											startReqInitializeProductAlarm();
										}
										// This increment also runs after the success branch, so a
										// success leaves mRpCnt at 1, not 0.
										mRpCnt++;
									} else {
										startReqInitializeProductAlarm();
										mRpCnt++;
									}
								}
								// Ends the goAsync hold; every branch of this reply handler
								// reaches this line.
								pending.finish();
							}
						});
					}
				}).start();
			}
		}
	}
	
	public static void startReqInitializeProductAlarm(){
		 DebugLog.d("kuha", "[[ALARM]] startReqInitializeProductAlarm >>");
		 AlarmManager mAlarmMgr = (AlarmManager) IntroAct.getGlobalContext().getSystemService(Context.ALARM_SERVICE);
		 // RTC_WAKEUP fires 5,000 ms after the current wall-clock time even if the device is
		 // asleep. set replaces any alarm already holding an equal PendingIntent.
		 mAlarmMgr.set(AlarmManager.RTC_WAKEUP,
			        System.currentTimeMillis() + (1000 * 5), pendingIntent1(7777));
	}
	
	public static PendingIntent pendingIntent1(int ID){
		Intent i = new Intent(IntroAct.getGlobalContext(),ServerReqBrRev.class);
		i.setAction(ACTION_REQ_INITPRODUCT);
		// FLAG_CANCEL_CURRENT discards any existing PendingIntent with the same request code and
		// intent and returns a new one.
		PendingIntent pi = PendingIntent.getBroadcast(IntroAct.getGlobalContext(), ID, i, PendingIntent.FLAG_CANCEL_CURRENT);
		return pi;
	}
	
}
