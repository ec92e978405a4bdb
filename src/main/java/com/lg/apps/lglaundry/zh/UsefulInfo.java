/*
 * Shows a screen whose buttons open the fabric symbols, stain guide, video links and user guide
 * screens, and whose title home button and back key return to IntroAct. Three static flags, shared
 * by every instance, record whether the user guide was opened, whether the user left by the home
 * key, and whether this screen stopped while the intro screen was on top. onUserLeaveHint and
 * onStop set these flags, and onRestart reads them to choose between reopening IntroAct, closing
 * the task and process, or doing nothing. When IntroAct.inteapp is true, children start for
 * result, and a result code of 10 finishes this screen with the same code.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

public class UsefulInfo extends NfcActivity {
	// variables definition
	static boolean mIsPressUserguide = false;
	/**
	 * Set by onUserLeaveHint and IsPressHomeKey, and cleared whenever the intro class is found on
	 * top. Being static, it outlives one instance and can be reset from other screens.
	 */
	static boolean mIsPressHomeKey = false;
	/**
	 * Set by onStop when the intro class is on top at stop time. onRestart skips its shutdown
	 * branch while this is true, then clears it, so each stop and restart pair is judged once.
	 */
	static boolean mChkBackground = false;

	/**
	 * Replaced in onStop by the service held in IntroAct.mIsLogin before logging out, so this
	 * instance is not the one used for logout.
	 */
	DmService mService;

	Boolean iscommoncontrol = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.usefulinfo_main);

		// Entering this screen clears IntroAct's own home-key flag and a stale one of this screen,
		// so only a home press on this screen decides what happens on leave.
		IntroAct.mIsPressHomeKey = false;
		mIsPressHomeKey = false;

		mService = new DmService();

		// set the button
		Button btnfabric = (Button) findViewById(R.id.ImageViewSelect2);
		btnfabric.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), FabricSymbols.class);
				// Request code 1 lets a child that finishes with result 10 reach onActivityResult,
				// which then closes this screen as well.
				if (IntroAct.inteapp) {
					startActivityForResult(intent, 1);
				} else {
					startActivity(intent);
				}
			}
		});

		Button btnstain = (Button) findViewById(R.id.ImageViewSelect1);
		btnstain.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), StainGuide.class);
				if (IntroAct.inteapp) {
					startActivityForResult(intent, 1);
				} else {
					startActivity(intent);
				}
			}
		});

		Button btnVideo = (Button) findViewById(R.id.ImageViewSelect3);
		btnVideo.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), VideoLinks.class);
				if (IntroAct.inteapp) {
					startActivityForResult(intent, 1);
				} else {
					startActivity(intent);
				}
			}
		});

		Button btnHome = (Button) findViewById(R.id.btnTitleHome);
		btnHome.setOnClickListener(new View.OnClickListener() {
		       @Override
		       public void onClick(View arg0) {
					Intent intent = new Intent(getBaseContext(), IntroAct.class);
		// FLAG_ACTIVITY_CLEAR_TOP flag prevents that
		// doesn't create more instances of the same Activity
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		       }
		   });

		Button btnInfo = (Button) findViewById(R.id.btnTitleMissed);
		btnInfo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Set before launching so onStop skips the home-key logout and onRestart clears
				// the home flag instead of reopening IntroAct.
				mIsPressUserguide = true;
				Intent intent = new Intent(getBaseContext(), UserGuide.class);
				intent.putExtra("userguide_category", 4);
				if (IntroAct.inteapp) {
					startActivityForResult(intent, 1);
				} else {
					startActivity(intent);
				}
			}
		});

	}

	// onResume
	@Override
	public void onResume() {
		super.onResume();
	}

	// set cancel activity procedure with resultcode
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		DebugLog.i("MISSION", "Am inside Onactivityresult requestCode="
				+ requestCode + "  resultCode=" + resultCode);
		// Only the result code matters, and request code is only logged. Result 10 is passed on
		// with setResult(10), so a caller that started this screen for result gets the same code.
		switch (resultCode) {
		case 10:
			DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
			setResult(10);
			this.finish();
			break;
		default:
			break;
		}
	}

	// Flag a home key press unless the intro screen is on top
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		DebugLog.e("Usefullinfo onUserLeaveHint()", "Press Home Key");
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) yields the most recent task, and element 0 holds its top activity,
		// compared below against a fixed class name.
		RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(1).get(0);
		ComponentName topActivity = foregroundTaskInfo.topActivity;
		if (!topActivity.getClassName().equals(
				"com.lg.apps.lglaundry.Intro")
				&& IntroAct.mbIsView == false) {
			mIsPressHomeKey = true;
		}
	}

	@Override
	protected void onRestart() {

		// Indicate main activity is active or not
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Read before super.onRestart so both checks below use the same top activity.
		List<RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();

		if (topactivityname
				.equals("com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
		}

		DebugLog.e("Usefullinfo onRestart()", "Usefullinfo onRestart()");

		// A return from the user guide takes precedence and clears both flags. Otherwise a
		// recorded home press reopens IntroAct with FLAG_ACTIVITY_CLEAR_TOP, removing screens
		// above it in the task.
		if (mIsPressUserguide) {
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
		} else if (mIsPressHomeKey) {
			mIsPressHomeKey = false;
			Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent1);
		}

		super.onRestart();

		// Runs when the intro class is on top now but was not when onStop ran. The task is sent
		// back, this screen finished and the own process killed.
		if (topactivityname
				.equals("com.lg.apps.lglaundry.Intro")
				&& mChkBackground == false) {
			moveTaskToBack(true);
			finish();// finishing activity
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		mChkBackground = false;
	}

	/**
	 * Static setter so other screens can set or clear the home flag.
	 */
	public static void IsPressHomeKey(boolean bool) {
		mIsPressHomeKey = bool;
	}

	@Override
	/**
	 * UI : Back press event listener
	 */
	public void onBackPressed() {
		// Clearing the flag first keeps the following onStop from logging out. super is not
		// called, so leaving relies on IntroAct's FLAG_ACTIVITY_CLEAR_TOP.
		IsPressHomeKey(false);
		Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent1);
	}

	// Log out or hand the result back when the home key was pressed
	@Override
	protected void onStop() {
		DebugLog.e("Usefullinfo onStop()", "Usefullinfo onStop()");
		// Indicate main activity is active or not
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		if (topActivity.getClassName().equals(
				"com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
			mChkBackground = true;
		}

		// 홈 키가 눌렸고 User Guide 버튼이 눌리지 않은 경우
		if (mIsPressHomeKey && mIsPressUserguide == false) {
			// Any exception here, including from logout, is printed and swallowed so super.onStop
			// still runs.
			try {
				if (IntroAct.inteapp) {

					// With inteapp set, the local login flag is dropped and result 10 finishes
					// this screen, so the caller unwinds too.
					IsLogin.mIsLogin = false;
					DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp="+ IntroAct.inteapp);
					setResult(10);
					this.finish();
					mIsPressHomeKey = false;
				} else {
					if (IntroAct.mIsLogin.getIsLogin()) {

						// session 로그아웃
						DebugLog.e("logout", "Home Key logout");
						// Logout sends the first DmEntity's session id and the login ID. The
						// finally block clears the local login state even if the call or the
						// return-code log throws.
						try {
							mService = IntroAct.mIsLogin.getDmService();

							// Logout
							List<DmEntity> mEntityList = mService.dmLogOut(
									IntroAct.mIsLogin.getDmEntity().get(0)
											.getSessionId(),
									IntroAct.mIsLogin.getLoginID(), "", "");

							DebugLog.e("Logout!",
									"logout : " + mEntityList.get(0).getReturnCd());
						} finally {
							// IsLogin 클래스에 Logout 설정
							IntroAct.mIsLogin.setLogout();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onStop();
	}
}
