/*
 * Startup screen for the laundry app. With no push type in its launch extras, it moves on to
 * IntroAct after a short delay. With one of the known push types, it shows a full-screen popup for
 * a finished cycle, an error or a smart-ready change. onCreate binds the integrated home service
 * when both smart-home packages are installed, reads the push extras and clears saved login data;
 * onWindowFocusChanged then picks the path. Delayed work goes through mHandler: message 300 opens
 * IntroAct, and message 50 closes the popup by posting a notification that reopens this activity
 * with the same extras.
 */
package com.lg.apps.lglaundry.zh;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.smarthome.service.IServiceManager;
import com.lge.smarthome.service.IUserService;
import com.lge.smarthome.service.IUserServiceListener;

/**
 * Holds at most one popup of each kind, because onWindowFocusChanged builds a popup only while its
 * field is still null; later focus changes reuse it.
 */
public class Intro extends NfcActivity {
	 /* push debug tool */
  	LaundryPushDebugLog mdebugLog = new LaundryPushDebugLog();
  	
	/* Push Popup Windows */
	private final String PUSH_POPUP_TAG = "PushPopup";
	/**
	 * Type codes compared with the PushMsgType extra; the two smart-ready codes share one popup
	 * and differ only in the body text chosen by GetPushPopupNotiText.
	 */
	public final String PUSH_MESSAGE_COMPLETE = "0000";
	public final String PUSH_MESSAGE_ERROR = "0100";
	public final String PUSH_MESSAGE_SMARTREADY_ON = "0201";
	public final String PUSH_MESSAGE_SMARTREADY_OFF = "0200";

	
	/**
	 * Device codes from PushMsgDev that pick washer or dryer text; any other value leaves the
	 * complete and error text null.
	 */
	public final String PUSH_MESSAGE_DEV_WASHER = "201";
	public final String PUSH_MESSAGE_DEV_DRYER = "202";
	/**
	 * Milliseconds a popup stays before the close message turns it into a notification; the
	 * message is queued only when PushKeepPopup is false.
	 */
	private final int PUSH_POPUP_WAIT_TIME = 10000;
	/**
	 * The handler's what-value for that close; 300 is the other value handled, for the delayed
	 * jump to IntroAct.
	 */
	private final int PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER = 50;
	/**
	 * One fixed notification id: AddPushNoti posts under it and RemovePushNoti cancels it, so a
	 * newer push notification replaces the older one.
	 */
	private final int PUSH_ERROR_NOTI = 6000;
	/**
	 * Vibration length in milliseconds.
	 */
	private final int PUSH_VIBRATOR_TIME = 500;
	/**
	 * Push fields from the launch extras; they feed the popup text, the notification and the
	 * extras sent again when that notification is tapped.
	 */
	private String mPushMsgType = null;
	private String mPushMsgDev = null;
	private String mPushMsgErrCode = null;
	private String mPushMsgTm_H = null;
	private String mPushMsgTm_M = null;
	/**
	 * A separate inflated copy of pre_intro, passed as the parent view to each popup's
	 * showAtLocation.
	 */
	View mPushBackgroundView = null;
	PopupWindow mPushCompletePopup = null;
	PopupWindow mPushSmartReadyPopup = null;	
	PopupWindow mPushErrorPopup = null; 
	
	String[] Dryer_US_ErrorName_Array;
	String[] Dryer_US_ErrorMessage_Array;
	
	String[] Washer_US_ErrorName_Array;
	String[] Washer_US_ErrorMessage_Array;
		
	/**
	 * The LaundryPushSettings store, read for PushKeepPopup, PushAlarmVib and PushAlarmSound, and
	 * written by AddPushNoti with the last push fields.
	 */
	private SharedPreferences push_settings = null;
	private SharedPreferences.Editor push_editor = null;

	private String mPushMsgData;
			
	/**
	 * Launch extras, kept so message 300 can pass them on to IntroAct.
	 */
	private Bundle bundle;
	/**
	 * Static so other classes can reach the bound service; set in onServiceConnected, and
	 * serviceManager is cleared again on disconnect.
	 */
	public static IServiceManager serviceManager;
	public static IUserService userService;
	/**
	 * Session of the service's logged-in user, fetched once when the service connects.
	 */
	public static String sessionidinte=null;
	/**
	 * Set back to false on every onCreate of this activity.
	 */
	public static Boolean viainteapp=false;
	/**
	 * Result of bindService; it stays false when the package check skips binding.
	 */
	Boolean result=false;
	/**
	 * Must be installed together with CHECK_SERVICES_PACKAGE_NAME before the integrated service is
	 * bound.
	 */
	String CHECK_INTEGRATED_APP_PACKAGE = "com.lge.smarthome.control"; 
	
	
	@Override
 	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		bundle = this.getIntent().getExtras();
 		// Both lookups must succeed; as a side effect, the services package check also records
 		// that package's version in versionname.
 		if (chkPackageServicesAPK(getPackageManager(), CHECK_INTEGRATED_APP_PACKAGE ) && chkPackageServicesAPK(getPackageManager(), CHECK_SERVICES_PACKAGE_NAME))
		{			
			// A service intent must be explicit: the service is the services package's.
			Intent i = new Intent("smarthome.intent.action.bindIntegratedHomeService").setPackage(CHECK_SERVICES_PACKAGE_NAME);
			// BIND_AUTO_CREATE starts the service if needed, but the binder reaches
			// mServiceConnection asynchronously, so the static service fields are still unset when
			// onCreate returns.
			result=bindService(i, mServiceConnection, Context.BIND_AUTO_CREATE);
		}

 		viainteapp=false;
		
		/* Push Popup Windows */
		mPushMsgData = null;
		// The push fields come in the extras that LaundryPushBroadcastReceiver and the push
		// notification put in. Without a type, onWindowFocusChanged takes the timed IntroAct path.
		mPushMsgType = null;
		if(bundle != null)
		{
			mPushMsgType = bundle.getString("PushMsgType");
			mPushMsgDev = bundle.getString("PushMsgDev");
			mPushMsgErrCode = bundle.getString("PushMsgErrCode");
			// Key case matters: the hour and minute extras are PushMsgTm_h and PushMsgTm_m, the
			// same keys AddPushNoti writes.
			mPushMsgTm_H = bundle.getString("PushMsgTm_h");
			mPushMsgTm_M = bundle.getString("PushMsgTm_m");
		}
		// Read here for PushKeepPopup; the alarm methods and AddPushNoti fetch this store again
		// themselves.
		push_settings = getSharedPreferences("LaundryPushSettings", Activity.MODE_PRIVATE);
		
		setContentView(R.layout.pre_intro);
		mPushBackgroundView = View.inflate(this, R.layout.pre_intro, null);
		

		// Del ID & PASSWORD
		delPreferanceIDandPASS();
 	}
	
	@Override
 	public void onDestroy()
 	{
		// Drops both delayed messages so neither the IntroAct launch nor the notification fires
		// once the activity is gone; the popups are dismissed before super.onDestroy.
		mHandler.removeMessages(300);
 		mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);
 		
		if( mPushCompletePopup != null )
	 	{
			mPushCompletePopup.dismiss();
	 	}
		
		if( mPushErrorPopup != null )
	 	{
			mPushErrorPopup.dismiss();
	 	}
		
		if( mPushSmartReadyPopup != null )
	 	{
			mPushSmartReadyPopup.dismiss();
	 	}
		
 		super.onDestroy();
 		
 		System.gc();
 	}
 	
 	protected void onRestart()
 	{
 		super.onRestart();
 		
 		// Asks for the single most recent task; if its top activity is this class, the restarted
 		// Intro finishes instead of staying on screen.
 		ActivityManager aManager =(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);

 		ComponentName topActivity =
 		  aManager.getRunningTasks(1).get(0).topActivity;

 		if(topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro"))
 		{
 			finish();
 		}
 	}
 	
	@Override
	public void onBackPressed()
	{
		// Cancels both delayed messages, so leaving with back neither opens IntroAct nor posts the
		// notification.
		mHandler.removeMessages(300);
 		mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);
 		
		super.onBackPressed();
	}
	
	/**
	 * Runs on each focus change whatever hasFocus is; the null checks on the popup fields stop a
	 * second build.
	 */
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// A type matching none of the codes shows no popup and queues nothing.
		if( mPushMsgType != null )
 		{
			mdebugLog.i(PUSH_POPUP_TAG, "[[onWindowFocusChanged]] mPushMsgType="+mPushMsgType);
 			if( mPushMsgType.equals(PUSH_MESSAGE_COMPLETE) )
 			{
 				if( mPushCompletePopup == null )
 				{
 					MakePushCompletePopupWindows();
 				}
 			}
 			
 			else if( mPushMsgType.equals(PUSH_MESSAGE_ERROR) )
 			{
 				if( mPushErrorPopup == null )
 				{
 					MakePushErrorPopupWindows();
 				}
 			}
 			
 			else if(mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_OFF) || mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_ON))
 			{
 				if( mPushSmartReadyPopup == null )
 				{
 					MakePushSmartReadyPopupWindows();
 				}
 			}
 		}
 		else
 		{
 			try
 			{
 				// Without push data, IntroAct opens 3000 ms later through message 300.
 				mHandler.sendEmptyMessageDelayed(300, 3000);
 			}
 			catch(Exception e)
 			{
 				e.printStackTrace();
 			}
 		}
	}	
	
	/**
	 * Runs when the timed close fires: posts a notification that reopens Intro with the same push
	 * extras, copies those fields into LaundryPushSettings, and finishes unless PushKeepPopup is
	 * true.
	 */
	private void AddPushNoti()
	{
		mdebugLog.i(PUSH_POPUP_TAG, "[[AddNoti]] Add noti! mPushMsgType:"+mPushMsgType);

		NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent(this, Intro.class);
		intent.putExtra("PushMsgType", mPushMsgType);
		intent.putExtra("PushMsgDev", mPushMsgDev);

		push_settings = getSharedPreferences("LaundryPushSettings", Activity.MODE_PRIVATE);
		push_editor = push_settings.edit();
		
		// Stored in the preferences as well as in the intent, so the last push fields are kept
		// after the notification is gone.
		push_editor.putString("PushMsgType", mPushMsgType);
		push_editor.putString("PushMsgDev", mPushMsgDev);
		
		// Error code and remaining time are added only for error pushes; other types come back
		// with just type and device.
		if( mPushMsgType.equals(PUSH_MESSAGE_ERROR) )
		{
			intent.putExtra("PushMsgErrCode", mPushMsgErrCode);
			intent.putExtra("PushMsgTm_h", mPushMsgTm_H);
			intent.putExtra("PushMsgTm_m", mPushMsgTm_M);
			
			push_editor.putString("PushMsgErrCode", mPushMsgErrCode);
			push_editor.putString("PushMsgTm_h", mPushMsgTm_H);
			push_editor.putString("PushMsgTm_m", mPushMsgTm_M);
		}
		
		// commit writes synchronously, before the notification is built.
		push_editor.commit();

		// With request code 0, an existing PendingIntent for Intro is reused, and its extras are
		// replaced with the current ones.
		PendingIntent noti_intent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		String noti_ticker = getString(R.string.txt_push_Noti_Ticker);
		// Both come from the current push type; for an unmatched type the title is null.
		String noti_title = GetPushPopupNotiTitle();
		String noti_text = GetPushPopupNotiText();
		
		DebugLog.e("", ">>>>> mPushMsgDev = "+mPushMsgDev+", mPushMsgErrCode = "+mPushMsgErrCode+", mPushMsgDev = "+mPushMsgDev+" , mPushMsgTm_M = "+mPushMsgTm_M+" <<<<<<");
		
		Notification notification = new Notification(R.drawable.icon, noti_ticker, System.currentTimeMillis());

		// FLAG_AUTO_CANCEL removes the notification when it is tapped; the tap opens Intro again,
		// which shows the popup afresh.
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		notification.setLatestEventInfo(this, noti_title, noti_text, noti_intent);

		nm.notify(PUSH_ERROR_NOTI, notification);

		// Unless PushKeepPopup is true, the activity closes and only the notification remains.
		if( !push_settings.getBoolean("PushKeepPopup", false) )
		{
			finish();
		}
		
		System.gc();
	}	

	/**
	 * Called first by each popup builder: drops any queued close message and clears an earlier
	 * push notification, since the popup now stands in for it.
	 */
	private void RemovePushNoti()
	{
		mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);
		
		NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

		mdebugLog.i(PUSH_POPUP_TAG, "[[RemoveNoti]] Remove noti!");

		nm.cancel(PUSH_ERROR_NOTI);
	}
	
	/**
	 * Created on the activity's thread, so both delayed messages are handled there; exceptions on
	 * either path are only printed.
	 */
	Handler mHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			try
			{
				if( msg.what == 300 )
				{
					// Hands the original launch extras to IntroAct, then finishes, so Intro does
					// not stay in the back stack.
					Intent i = new Intent(getBaseContext(), IntroAct.class);
					if(bundle != null)
					{
					i.putExtras(bundle);
					}
					startActivity(i);
				
					
					finish();
					System.gc();
					// Clears any other 300 messages still queued, so IntroAct is not opened twice.
					mHandler.removeMessages(300);
				}
					
				else if( msg.what ==PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER )
	 			{
					mdebugLog.i(PUSH_POPUP_TAG, "[[handleMessage]] PUSH_POPUP_CLOSE_AND_ADD_NOTI");
					AddPushNoti();
	 			}
			}
			
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	/**
	 * Builds and shows the complete popup, queues the timed close when PushKeepPopup is false, and
	 * plays the configured sound and vibration.
	 */
	private void MakePushCompletePopupWindows()
	{
		mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushCompletePopupWindows]] Create Success Push Popup!");
		
		RemovePushNoti();
		
		View v = View.inflate(this, R.layout.pushservice_complete_popup, null);
		
		// Full-screen and focusable, so the popup takes input and its buttons get the clicks.
		mPushCompletePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		
		View btn = v.findViewById(R.id.Btn_PushCompletePopupView);

		btn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushCompletePopupWindows]] Select View button!");
				
				// Sets IntroAct.mbIsView and cancels the timed close before opening LoginActivity
				// with PushService true and the device code, so no notification follows this
				// choice.
				IntroAct.mbIsView = true; 
				mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);
				mPushCompletePopup.dismiss();
				
				Intent intent = new Intent(getBaseContext(), LoginActivity.class);
				intent.putExtra("PushService", true);
				intent.putExtra("PushMsgDev", mPushMsgDev);

				startActivity(intent);
				
				finish();
				System.gc();
			}
		});
		
		btn = v.findViewById(R.id.Btn_PushCompletePopupClose);

		btn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushCompletePopupWindows]] Select Close button!");

				// Close leaves without opening LoginActivity: it dismisses, finishes and calls
				// PushPopupWakeUp.releaseCpuLock.
				mPushCompletePopup.dismiss();
				finish();
				System.gc();
				PushPopupWakeUp.releaseCpuLock();
			}
		});
		
		TextView pushPopupText = (TextView)v.findViewById(R.id.pushCompletePopup_Text);
		pushPopupText.setText(GetPushPopupNotiText());

		if(getApplicationContext() != null)
		{
			mPushCompletePopup.showAtLocation(mPushBackgroundView, Gravity.CENTER, 0, 0);
		}
		
 		// When PushKeepPopup is true, nothing is queued, so the popup stays until a button is
 		// pressed.
 		if( !push_settings.getBoolean("PushKeepPopup", false) )
		{
 			mHandler.sendEmptyMessageDelayed(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER, PUSH_POPUP_WAIT_TIME);
        }
		
		MakePushPopupAlarm_Sound();
		MakePushPopupAlarm_Vib();
	}
	
	/**
	 * Same layout, buttons and timing as the complete popup; only the body text differs, taken
	 * from the smart-ready branch of GetPushPopupNotiText.
	 */
	private void MakePushSmartReadyPopupWindows()
	{
		mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushSmartReadyPopupWindows]] Create Success Push Popup!");
		
		RemovePushNoti();
		
		View v = View.inflate(this, R.layout.pushservice_complete_popup, null);
		
		mPushSmartReadyPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		
		View btn = v.findViewById(R.id.Btn_PushCompletePopupView);

		btn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushSmartReadyPopupWindows]] Select View button!");
				
				IntroAct.mbIsView = true; 
				mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);
				mPushSmartReadyPopup.dismiss();
				
				Intent intent = new Intent(getBaseContext(), LoginActivity.class);
				intent.putExtra("PushService", true);
				intent.putExtra("PushMsgDev", mPushMsgDev);
				
				startActivity(intent);

				finish();
				System.gc();
			}
		});
		
		btn = v.findViewById(R.id.Btn_PushCompletePopupClose);

		btn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushSmartReadyPopupWindows]] Select Close button!");

				mPushSmartReadyPopup.dismiss();

				finish();
				System.gc();
				PushPopupWakeUp.releaseCpuLock();
			}
		});
		
		TextView pushPopupText = (TextView)v.findViewById(R.id.pushCompletePopup_Text);
		pushPopupText.setText(GetPushPopupNotiText());

		if(getApplicationContext() != null)
		{
			mPushSmartReadyPopup.showAtLocation(mPushBackgroundView, Gravity.CENTER, 0, 0);
		}
		
 		if( !push_settings.getBoolean("PushKeepPopup", false) )
		{
 			mHandler.sendEmptyMessageDelayed(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER, PUSH_POPUP_WAIT_TIME);
        }
		
		MakePushPopupAlarm_Sound();
		MakePushPopupAlarm_Vib();
	}
	
	/**
	 * Error popup: shows the error code and the remaining hours and minutes from the extras, with
	 * the same timed close, sound and vibration as the other popups.
	 */
	private void MakePushErrorPopupWindows()
	{
		mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushErrorPopupWindows]] Create Error Push Popup!");
		
		RemovePushNoti();
		
		View v = View.inflate(this, R.layout.pushservice_error_popup, null);
		
		mPushErrorPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		
		TextView remainTime_H = (TextView)v.findViewById(R.id.pushErrorPopup_remainTime_H);
		TextView remainTime_M = (TextView)v.findViewById(R.id.pushErrorPopup_remainTime_M);
		TextView ErrorCode = (TextView)v.findViewById(R.id.pushErrorPopup_ErrorCode);
		
		// The extra strings are shown exactly as received.
		remainTime_H.setText(mPushMsgTm_H);
		remainTime_M.setText(mPushMsgTm_M);
		ErrorCode.setText(mPushMsgErrCode);
		
		TextView pushPopupText = (TextView)v.findViewById(R.id.pushErrorPopup_Text);
		pushPopupText.setText(GetPushPopupNotiText());
		
		View btn = v.findViewById(R.id.Btn_PushErrorPopupView);

		btn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushErrorPopupWindows]] Select View button!");

				// Like the other View buttons, it cancels the timed close before opening
				// LoginActivity; here releaseCpuLock is also called.
				IntroAct.mbIsView = true; 
				mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);
				mPushErrorPopup.dismiss();
				Intent intent = new Intent(getBaseContext(), LoginActivity.class);
				intent.putExtra("PushService", true);
				intent.putExtra("PushMsgDev", mPushMsgDev);
				startActivity(intent);
				
				finish();
				
				System.gc();
				PushPopupWakeUp.releaseCpuLock();
			}
		});
		
		btn = v.findViewById(R.id.Btn_PushErrorPopupClose);

		btn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushErrorPopupWindows]] Select Close button!");

				mPushErrorPopup.dismiss();
				finish();
				System.gc();
				PushPopupWakeUp.releaseCpuLock();
			}
		});
		
		if(getApplicationContext() != null)
		{
			mPushErrorPopup.showAtLocation(mPushBackgroundView, Gravity.CENTER, 0, 0);
		}

		if( !push_settings.getBoolean("PushKeepPopup", false) )
		{
			mHandler.sendEmptyMessageDelayed(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER, PUSH_POPUP_WAIT_TIME);
		}
		
		MakePushPopupAlarm_Sound();
		MakePushPopupAlarm_Vib();
	}
	
	/**
	 * Vibrates for PUSH_VIBRATOR_TIME only when PushAlarmVib is true; the setting defaults to
	 * false when absent.
	 */
	private void MakePushPopupAlarm_Vib()
	{
		push_settings = getSharedPreferences("LaundryPushSettings", Activity.MODE_PRIVATE);
		if( push_settings.getBoolean("PushAlarmVib", false) )
		{
			mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushPopupAlarm_Vib]] Push alarm Vibrator!");

			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			if( vibrator != null )
			{
				vibrator.vibrate(PUSH_VIBRATOR_TIME);
			}
		}	
		else
		{
			mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushPopupAlarm_Vib]] Push alarm Vib setting is FALSE!!!");
		}
	}

	/**
	 * Plays the default notification ringtone only in normal ringer mode and only when
	 * PushAlarmSound is true; silent and vibrate modes are just logged.
	 */
	private void MakePushPopupAlarm_Sound()
	{		
		push_settings = getSharedPreferences("LaundryPushSettings", Activity.MODE_PRIVATE);
		AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		final Ringtone ringtone = RingtoneManager.getRingtone(this.getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		
		int ringerMode = audioManager.getRingerMode();
		if( ringerMode == AudioManager.RINGER_MODE_SILENT )
		{
			mdebugLog.e(PUSH_POPUP_TAG, "[[MakePushPopupAlarm_Sound]] Alarm manager is Silent Mode");
		}
		else if( ringerMode == AudioManager.RINGER_MODE_VIBRATE )
		{
			mdebugLog.e(PUSH_POPUP_TAG, "[[MakePushPopupAlarm_Sound]] Alarm manager is Vibrate Mode");
		}
		else
		{
			if( push_settings.getBoolean("PushAlarmSound", false) )
			{
				mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushPopupAlarm_Sound]] Push alarm Sound!");
				if( ringtone != null )
				{
					ringtone.play();
				}
			}
			else
			{
				mdebugLog.i(PUSH_POPUP_TAG, "[[MakePushPopupAlarm_Sound]] Push alarm Sound setting is FALSE!!!");
			}
        }
	}
	
	/**
	 * Title for the notification: the error type and both smart-ready types share the error title,
	 * and an unknown type gives null. mPushMsgType must not be null, since equals is called on it.
	 */
	private String GetPushPopupNotiTitle()
	{
		mdebugLog.i(PUSH_POPUP_TAG, "[[GetPushPopupText]] mPushMsgType:"+mPushMsgType);
		
		String retString = null;
		
		if( mPushMsgType.equals(PUSH_MESSAGE_COMPLETE) )
		{
        	retString = getString(R.string.txt_push_Noti_Complete_Title);
		}
		
		else if( mPushMsgType.equals(PUSH_MESSAGE_ERROR) )
		{
			retString = getString(R.string.txt_push_Noti_Error_Title);
		}
		
		else if( mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_ON) )
		{
			retString = getString(R.string.txt_push_Noti_Error_Title);
		}
		
		else if( mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_OFF) )
		{
			retString = getString(R.string.txt_push_Noti_Error_Title);
		}

		mdebugLog.i(PUSH_POPUP_TAG, "[[GetPushPopupText]] return String:\n"+retString);
			
    	return retString;
	}

	/**
	 * Body for popup and notification: complete and error need a washer or dryer device code,
	 * while smart-ready ignores the device. Returns null when nothing matches; mPushMsgDev must
	 * not be null for complete and error types.
	 */
	private String GetPushPopupNotiText()
	{
		mdebugLog.i(PUSH_POPUP_TAG, "[[GetPushPopupText]] mPushMsgType:"+mPushMsgType);
		
		String retString = null;
		
		if( mPushMsgType.equals(PUSH_MESSAGE_COMPLETE) )
		{
			if( mPushMsgDev.equals(PUSH_MESSAGE_DEV_WASHER) )
			{
				retString = getString(R.string.txt_push_popup_Complete_Wahser_MainText);
			}
			
			else if( mPushMsgDev.equals(PUSH_MESSAGE_DEV_DRYER) )
			{
				retString = getString(R.string.txt_push_popup_Complete_Dryer_MainText);
			}
		}
		
		else if( mPushMsgType.equals(PUSH_MESSAGE_ERROR) )
		{
			if( mPushMsgDev.equals(PUSH_MESSAGE_DEV_WASHER) )
			{
				retString = getString(R.string.txt_push_popup_Error_Washer_mainText);
			}
			
			else if( mPushMsgDev.equals(PUSH_MESSAGE_DEV_DRYER) )
			{
				retString = getString(R.string.txt_push_popup_Error_Dryer_mainText);
			}
		}
		
		else if( mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_ON) )
		{
			retString = getString(R.string.kr_push_msg_smartready_on);
		}
		
		else if( mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_OFF) )
		{
			retString = getString(R.string.kr_push_msg_smartready_off);
		}

		mdebugLog.i(PUSH_POPUP_TAG, "[[GetPushPopupText]] return String:\n"+retString);
			
    	return retString;
	}

    /**
     * Runs on each onCreate and clears saved login data in user_setting: a non-empty ID or
     * password is removed together with RememberMeStatus, each with its own commit.
     */
    private void delPreferanceIDandPASS()
	{
		SharedPreferences settings = getSharedPreferences("user_setting", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		String id_temp = settings.getString("USER_ID", "");
		String pass_temp = settings.getString("USER_PASSWORD", "");

		if(!id_temp.equals(""))
		{
			DebugLog.d("delPreferanceIDandPASS" ,"Del USER_ID");
			editor.remove("RememberMeStatus");
			editor.remove("USER_ID");
			editor.commit();
		}

		if(!pass_temp.equals(""))
		{
			DebugLog.d("delPreferanceIDandPASS", "Del USER_PASS");
			editor.remove("RememberMeStatus");
			editor.remove("USER_PASSWORD");
			editor.commit();
		}
	}
    
   	String SERVICES_PATH = "/sdcard/heschl/Service.apk";
   	/**
   	 * Package that hosts the integrated service, and the only one whose versionName is recorded.
   	 */
   	String CHECK_SERVICES_PACKAGE_NAME = "com.lge.smarthome.service";
   	
   	String packagename = null;
   	String versionname = null;

    /*
     * @return true - 시스템에 패키지 설치 되어 있을 때, false - 시스템에 패키지가 설치 되어 있지 않을 때
     */

    public boolean chkPackageServicesAPK(final PackageManager pm, String packagename) {
   		// Overwrites the packagename field with every lookup.
   		this.packagename = packagename;
   		boolean bInstalled = false;

   		try {
   			// GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept; only
   			// NameNotFoundException maps to false, so a null name throws instead.
   			final PackageInfo pi = pm.getPackageInfo(packagename.trim(),
   					PackageManager.GET_UNINSTALLED_PACKAGES);

   			if (packagename.equals(CHECK_SERVICES_PACKAGE_NAME))
   				versionname = pi.versionName;

   			final ApplicationInfo ai = pi.applicationInfo;
   			DebugLog.d("Services APK ", "패키지가 설치 되어 있습니다.");
   			bInstalled = true;
   		} catch (final PackageManager.NameNotFoundException e) {
   			DebugLog.e("Services APK ", "패키지가 설치 되어 있지 않습니다.");
   			bInstalled = false;
   		}

   		return bInstalled;
   	}  

   /**
    * Returns true when the services package is present; otherwise it shows the install prompt and
    * returns false at once, without waiting for an answer.
    */
   public boolean InstallServicesApk() {
	   boolean btnunClicked = true;
   		if (!chkPackageServicesAPK(getPackageManager(), CHECK_SERVICES_PACKAGE_NAME)) {
   			btnunClicked = false;
	   			try {
		   			{
		   				final CDialog.Builder adb = new CDialog.Builder(this);
		   				// The positive button has the "no" label and only closes; the negative
		   				// button has "yes" and opens the store page for the services package
		   				// through ACTION_VIEW.
		   				adb.setPositiveButton(getString(R.string.no_text),
		   						new DialogInterface.OnClickListener() {
		   							@Override
		   							public void onClick(DialogInterface dialog,
		   									int which) {
		   								closeCustomDlg();
		   							}
		   						});
		   				adb.setNegativeButton(getString(R.string.yes_text),
		   						new DialogInterface.OnClickListener() {
		   							@Override
		   							public void onClick(DialogInterface dialog,
		   									int which) {
		   								closeCustomDlg();
		   								// 설치화면 이동.
		   								Uri uri = Uri
		   										.parse("market://details?id=com.lge.smarthome.service");
		   								Intent intent = new Intent(
		   										Intent.ACTION_VIEW, uri);
		   								startActivity(intent);
		   							}
		   						});
		   				adb.setTitle(getString(R.string.txt_notify));
		   				adb.setMessage(getString(R.string.no_services_package));

		   				ShowCustomDlg(adb);
		   			}
	   			
	   			} catch (final Exception e1) {
	   				DebugLog.e("Exception - alert", e1.toString());
	   			}
   		}
   		return btnunClicked;
   }  
   
   /**
    * At most one AlertDialog and one CDialog are tracked; each show method replaces its current
    * dialog.
    */
   private AlertDialog mAlertDlg = null;
   CDialog dialog = null;

	void closeAlertDlg() {
		// Clears the field so the next ShowAlertDlg does not dismiss this dialog again.
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * If a dialog is already open, it is closed before the new one is shown.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null)
			closeAlertDlg();
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}
	
	 /**
	  * Same rule as ShowAlertDlg, applied to the single CDialog field.
	  */
	 void ShowCustomDlg(CDialog.Builder adb) {
		 if (dialog != null)
			closeCustomDlg();
	 	dialog = adb.create();
	 	dialog.setCanceledOnTouchOutside(false);
	 	dialog.show();
	 }

	 void closeCustomDlg() {
	 	if(dialog != null) {
	 		dialog.dismiss();
	 		dialog = null;
	 	}
	 } 
	
	//INTEGRATED SERVICE CONNECTION LISTENER
	ServiceConnection mServiceConnection = new ServiceConnection() {

		// Wraps the binder, opens a user service and fetches the session for its login ID; a
		// RemoteException skips the remaining steps and is only printed.
		@Override
		public void onServiceConnected ( ComponentName comName, IBinder binder ) {
			
			
			serviceManager = IServiceManager.Stub.asInterface(binder);
        	try {
        		userService = serviceManager.newUserService();
        		String user_id=userService.getLoginID();
				sessionidinte = userService.getSession(user_id);
				DebugLog.i(getClass().getName(), "Service Connected");
				
				// Listener whose login and logout callbacks do nothing; asBinder returns null.
				IUserServiceListener userListener = new IUserServiceListener(){
					@Override
					public IBinder asBinder() {
						return null;
					}
					
					@Override
					public void onLogin(String status, String session)
							throws RemoteException {
						
					}
					
					@Override
					public void onLogout(String status)
							throws RemoteException {
						
					}
				};
				userService.setListener(userListener);
				// These lines only trace the values reported by the service manager.
				DebugLog.i(getClass().getName(), "Service Connected url"+serviceManager.getSmartHomeServerUrl());
				DebugLog.i(getClass().getName(), "Service Connected port"+serviceManager.getSmartHomeServerPort());
				DebugLog.i(getClass().getName(), "Service Connected port"+ serviceManager.getSavedID());

			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected ( ComponentName comName ) {
			// Only serviceManager is cleared here; userService and sessionidinte keep their last
			// values.
			serviceManager = null;
			 DebugLog.i(getClass().getName(), "Service DisConnected");
		}
};
}
