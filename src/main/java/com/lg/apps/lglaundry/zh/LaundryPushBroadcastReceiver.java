/*
 * Handles broadcasts from the push library, with LGAnPushReceiverUtils.getCurrentPushMode choosing
 * the case. Mode 1 registers the receiver id with the push center using the app key, country code
 * and login numbers from LaundryPushService; mode 2 unpacks a message, hands its payload to
 * processPushMsg and acknowledges it when the library's option asks. processPushMsg copies tagged
 * fields of the payload into extras of an Intent that starts Intro, after storing a new-data flag
 * in shared preferences. All logging goes through LaundryPushDebugLog.
 */
package com.lg.apps.lglaundry.zh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;

import lge.push.receiver.LGAnPushReceiverUtils;

public class LaundryPushBroadcastReceiver  extends BroadcastReceiver 
{
	private static String TAG = "LaundryPushReceiver";
	public static final boolean LOG_DEBUG = false;
	private final int ERROR_CODE = -1;
	LaundryPushDebugLog mdebugLog = new LaundryPushDebugLog();
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		mdebugLog.i(TAG, "onReceive");
		
		// 메인 스레드 제약 해제
		if(Build.VERSION.SDK_INT > 9)
		{
			// permitAll lifts every thread-policy check on the calling thread, and the policy
			// stays set on that thread after onReceive returns.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		if((intent != null))
		{
			mdebugLog.i(TAG, "#### onReceive >>> " + intent.toString());
			
			int requestType = ERROR_CODE;
			requestType = LGAnPushReceiverUtils.getCurrentPushMode(intent);
			mdebugLog.i(TAG, "#### onReceive mode >>> " + requestType);
			
			// 1: Receiver ID 등록
			if( requestType ==  1 )
			{
				mdebugLog.e(TAG, "[[onReceive]]Receiver APPKEY : " + LaundryPushService.getappKey());
				mdebugLog.e(TAG, "[[onReceive]]Receiver CountryCode : " + LaundryPushService.getcountryCode());
				mdebugLog.e(TAG, "[[onReceive]]Receiver LoginAuthNum : " + LaundryPushService.getlgLoginAuthNum());
				mdebugLog.e(TAG, "[[onReceive]]Receiver LoginMbrNum : " + LaundryPushService.getlgLoginMbrNum());
				
				// A return of 0 counts as success; any other value is logged along with
				// getLatestErrorCode.
				int ret = LGAnPushReceiverUtils.registerReceiverIDToPushCenter(context, intent, 
						LaundryPushService.getappKey(), 
						LaundryPushService.getcountryCode(), 
						LaundryPushService.getlgLoginAuthNum(), 
						LaundryPushService.getlgLoginMbrNum());
				
				if(ret == 0)
				{
					mdebugLog.i(TAG, "[[onReceive]]Receiver ID 처리 완료 : ret = " + ret);
				}
				else
				{
					mdebugLog.e(TAG, "[[onReceive]]Receiver ID 처리 실패 : ret = " + ret);
					int error_code = LGAnPushReceiverUtils.getLatestErrorCode();
					mdebugLog.e(TAG, "[[onReceive]]Receiver ID Error 코드 : return = " + error_code);
				}
			}
			// 2: 푸시 메시지 수신
			else if( requestType ==  2 )
			{
				// 메시지 처리 중 CPU가 잠들지 않도록 WakeLock 획득
				PushPopupWakeUp.acquireCpuWakeLock(context);
				
				// A null payload skips both processing and the ACK.
				String receivedPayload = LGAnPushReceiverUtils.handleReceivedPushMessage(context, intent);
				if(receivedPayload != null)
				{
					//처리 구현이 필요한 부분은 processPushMsg Method 에 구현
					processPushMsg(context, receivedPayload);

					//ACK 전송 옵션이 설정된 경우는 ACK 처리
					if(LGAnPushReceiverUtils.checkOptionAckToPushCenter())
					{
						// Only a successful ACK, return 0, is logged; a failed one leaves no log.
						int ret = LGAnPushReceiverUtils.sendAckToPushCenter(context, LaundryPushService.getappKey(), LaundryPushService.getcountryCode(), LaundryPushService.getlgLoginAuthNum());
						if(ret == 0)
						{
							mdebugLog.i(TAG, "[[onReceive]]Ack 처리 완료");
						}
					}
				}
			}
			else
			{
				// For other broadcast receiving & processing for application
				mdebugLog.i(TAG, "[[onReceive]]other data received!!");
				
			}
		}
	}
	
	//푸시 메시지 데이터를 분석하여 Intro 페이지 호출
	void processPushMsg(Context context, String receivedPayload)
	{
		mdebugLog.i(TAG, "[[processPushMsg]]");
		String replace_1 = null;
		String replace_2 = null;
		// Tags arrive escaped and are turned back into < and > before searching. For example,
		// "&#60;Cd&#62;5&#60;/Cd&#62;" becomes "<Cd>5</Cd>".
		replace_1 = receivedPayload.replaceAll("&#60;", "<");
		replace_2 = replace_1.replaceAll("&#62;", ">");
		
		String sDevStart =   "<Dev>";
		String sDevEnd =     "</Dev>";
		String sCdStart =    "<Cd>";
		String sCdEnd =      "</Cd>";
		String sErrStart =   "<Err>";
		String sErrEnd =     "</Err>";
		String sTmStart =    "<Tm>";
		String sTmEnd =      "</Tm>";
		String TmSep =       ",";
		
		String eDev =   null;
		String eCd =    null;
		String eErr =   null;
		String eTm_h =  null;
		String eTm_m =  null;
		
		// start contains offset and end doesn't contain offset
		int iDevStart =  indexAfter(replace_2, sDevStart);
		int iDevEnd =    replace_2.indexOf(sDevEnd);
		int iCdStart =   indexAfter(replace_2, sCdStart);
		int iCdEnd =     replace_2.indexOf(sCdEnd);
		int iErrStart =  indexAfter(replace_2, sErrStart);
		int iErrEnd =    replace_2.indexOf(sErrEnd);
		int iTmStart =   indexAfter(replace_2, sTmStart);
		int iTmEnd =     replace_2.indexOf(sTmEnd);
		
		Intent pushIntent = new Intent(context, Intro.class);
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver's
		// Context, which is not an Activity.
		pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		// Each field is added only when both tags are found and the start lies at or before the
		// end; with equal offsets, as in "<Dev></Dev>", the extra is an empty string, and a
		// missing tag leaves its extra out.
		if(((iDevStart != (-1)) && (iDevEnd != (-1)) && (iDevStart <= iDevEnd)))
		{
			eDev = replace_2.substring(iDevStart, iDevEnd);
			pushIntent.putExtra("PushMsgDev", eDev);
		}
		if(((iCdStart != (-1)) && (iCdEnd != (-1)) && (iCdStart <= iCdEnd)))
		{
			eCd = replace_2.substring(iCdStart, iCdEnd);
			pushIntent.putExtra("PushMsgType", eCd);
		}
		if(((iErrStart != (-1)) && (iErrEnd != (-1)) && (iErrStart <= iErrEnd)))
		{
			eErr = replace_2.substring(iErrStart, iErrEnd);
			pushIntent.putExtra("PushMsgErrCode", eErr);
		}
		if(((iTmStart != (-1)) && (iTmEnd != (-1)) && (iTmStart <= iTmEnd)))
		{
			String eTm = null;
			eTm = replace_2.substring(iTmStart, iTmEnd);
			// Hour and minute split at the first comma, so "12,30" gives PushMsgTm_h "12" and
			// PushMsgTm_m "30"; without a comma neither extra is set.
			int sepPo = eTm.indexOf(TmSep);
			if(sepPo != (-1))
			{
				eTm_h = eTm.substring(0, sepPo);
				eTm_m = eTm.substring(sepPo+1, eTm.length());
				
				// A literal "$param1$" hour or "$param2$" minute is sent as "00".
				if(eTm_h.equals("$param1$"))
				{
					eTm_h = "00";
				}
				if(eTm_m.equals("$param2$"))
				{
					eTm_m = "00";
				}
				
				pushIntent.putExtra("PushMsgTm_h", eTm_h);
				pushIntent.putExtra("PushMsgTm_m", eTm_m);
			}
		}
		
		SharedPreferences push_settings = context.getSharedPreferences("LaundryPushSettings", Context.MODE_PRIVATE);
		SharedPreferences.Editor push_editor = push_settings.edit();
		// commit writes synchronously, so NEW_DATA is stored before Intro is started below.
		push_editor.putString("NEW_DATA", "NEW");
		push_editor.commit();
		
		mdebugLog.i(TAG, "[[processPushMsg]]" + "eDev:" + eDev + "   eCd:" + eCd + "   eErr:" + eErr + "   eTm_h:" + eTm_h + "   eTm_m:" + eTm_m);
		
		
		context.startActivity(pushIntent);
	}
	
	/**
	 * Offset just past the first occurrence of tag, or -1 if absent; for "<Cd>5</Cd>" and "<Cd>"
	 * it returns 4, and substring(4, 5) then yields "5".
	 */
	private static int indexAfter(String text, String tag)
	{
		int index = text.indexOf(tag);
		return (index == (-1)) ? (-1) : index + tag.length();
	}
}
