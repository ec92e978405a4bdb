package com.lg.apps.lglaundry.zh;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.lge.heschl.RecEngine;

public class VoiceCommandAct extends SmartAccessActivity {
	
	ViewGroup mMainViewVoiceCmd;
	private int mYesNoState;
	
	AudioRecord recorder;
	private RecEngine mEng;

	CLgTTS mLG_TTS;
	
	Handler mVoiceHandler;

	@Override
	public void retCdProcess(String retCd, int nState) {
		DebugLog.d("DEBUG", " ##### retCdProcess : " + retCd + ", state = " + nState + " ");
		
		if ("0106".equals(retCd)) {
			// The first "0106" only sets the flag. Each later "0106" sends message 12 with arg1 6
			// to the voice handler.
			if(mfReceivResponse){
				Message msg = new Message();
				msg.what = 12;
				msg.arg1 = 6;
				mVoiceHandler.sendMessage(msg);
			}

			mfReceivResponse = true;
			
		} else if ("0103".equals(retCd)) {
			if(nState == 9)
				mIsApplyDelayChange = true;
			
			Message msg = new Message();
			msg.what = 9;			
			mHandler.sendMessage(msg);

		} else if ("0010".equals(retCd)) {
			Message msg = new Message();
			msg.what = 10;			
			mHandler.sendMessage(msg);
			
		} else if ("0102".equals(retCd)) {
			Intent i;
			if (IsLogin.mIsLogin == true) {
				i = new Intent(getBaseContext(), VoiceCommandAct.class);
			} else {
				i = new Intent(getBaseContext(), LoginActivity.class);
				
				i.putExtra("ACT_TITLE", getString(R.string.common_voice_title)); 
				i.putExtra("ACT_INDEX", 4);
			}
			
			// The current screen finishes before the next starts. A logged-in user gets a fresh
			// VoiceCommandAct. Otherwise the login screen opens with this title and index 4.
			finish();
			startActivity(i);
			
		} else if ("0011".equals(retCd)) {
			DebugLog.d("DEBUG", " ##### retCdProcess : " + retCd + ", state = " + nState + " ");
		
			// The message is added on mVoiceHandler's thread, not the caller's.
			mVoiceHandler.post(new Runnable() {
				public void run() {
					addApplianceMessage(getString(R.string.kr_voice_monitor_multisession), "0011");
				}
			}); 
			
		} else {
			// nState decides the message only when retCd matches none of the known codes. Unknown
			// states send the same error message as a repeated "0106".
			switch (nState) {
				case 7:
					Message msg = new Message();
					msg.what = 14;
					mHandler.sendMessage(msg);
					break;
					
				case 8:
						msg = new Message();
						msg.what = mUISetting.getretCdProcessMsgWhat();
						mHandler.sendMessage(msg);	
					break;
					
				case 9:
					Message msg2 = new Message();
					msg2.what = 22;
					mHandler.sendMessage(msg2);
					break;
					
				case 12:
					Message msg3 = new Message();
					msg3.what = 2003;
					mVoiceHandler.sendMessage(msg3);
					break;
				default:
					Message err_msg = new Message();
					err_msg.arg1 = 6;
					err_msg.what = 12;
					mVoiceHandler.sendMessage(err_msg);					
			}
		}

	}

	// True when the smart bit of option 1 was set in the previous monitor result and is cleared now
	boolean getIsSmartReadyOff()
	{
		if(mMonitorResultEntity == null || mPreMonitorResultEntity == null)
			return false;
		
		int washOptionNumber1 = Integer.parseInt(mMonitorResultEntity.getWM_Option1());
		int washPreOptionNumber1 = Integer.parseInt(mPreMonitorResultEntity.getWM_Option1());
		
		// Bit 1 of the option value is read here: 6 gives 6 % 4 = 2, then 2 / 2 = 1 (on), while 5
		// gives 1 / 2 = 0 (off). A non-numeric option string makes parseInt throw.
		int SmartOn = (washOptionNumber1 % 4) / 2;
		int preSmartOn = (washPreOptionNumber1 % 4) / 2;
		
		return ((SmartOn == 0 && preSmartOn == 1) ? true : false);
	}
	
	private void setYesNoStateInit() {
		mYesNoState = 1100;
	}

	private void setYesNoStateWrinke() {
		mYesNoState = 1101;
	}

	private void setYesNoStatePowerOff() {
		mYesNoState = 1201;
	}

	private void setYesNoStateNormalCourseStart() {
		mYesNoState = 1301;
	}

	private void setYesNoStateSelectCourseStart() {
		mYesNoState = 1401;
	}

	private void setYesNoStatePause() {
		mYesNoState = 1501;
	}

	private void setYesNoStateContinuousOption() {
		mYesNoState = 1601;
	}

	private void setYesNoStateContinuousRetryOption() {
		mYesNoState = 1602;
	}

	private void setYesNoStateContinuousStart() {
		mYesNoState = 1701;
	}

	private void setYesNoStateReservationOK() {
		mYesNoState = 1801;
	}

	private int getYesNoState() {
		return mYesNoState;
	}	
	
	@Override
	protected void onStop() {
		super.onStop();

		// The engine is stopped before it is destroyed and then nulled, so a later onStop skips
		// it.
		if (mEng != null) {
			mEng.LGRec_Stop();
			mEng.LGRec_destroy();
			mEng = null;
		}

		if (recorder != null)
			recorder.stop();
		
		if (mLG_TTS != null) {
			// 3: playing
			if (mLG_TTS.getPlayState() == 3)
				mLG_TTS.stop();
		}
	}

	@Override
	void reservationTimeChangePopupWindow() {
		reservationSum = 0;
		// The popup is built only when none exists. OK, Cancel and the exception path all reset it
		// to null.
		if (mReservationTimeChangePopup == null) {
			mReservationTimeChangePopup = new PopupWindow(ReservationPopupView, -1, -1);

			// reserve value is "hour,minute"
			int reservationTimeMin = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
			int reservationTimeHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
			
			reservationChangeTime = (reservationTimeHour * 60) + reservationTimeMin;

			DebugLog.e("reservationTimeChangePopupWindow", "=> InitReserveTime " + reservationTimeHour);
			((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationTimeHour));

			((RadioButton) ReservationPopupView.findViewById(R.id.radioOn)).setChecked(true);
			((RadioButton) ReservationPopupView.findViewById(R.id.radioOff)).setChecked(false);

			mUISetting.ReservationPop_DisableCheckboxOff();

			ReservationPopupView.findViewById(R.id.btn_minus).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							// region 1 keeps at least 3 hours, other regions at least 1 hour
							if (CRegion.getRegion() == 1) {
								// For example, 240 can drop to 180, but a press at 180 shows the
								// limit alert.
								if ((reservationChangeTime - 60) >= 180) {
									reservationChangeTime = reservationChangeTime - 60;
									reservationSum = reservationSum - 1;

									((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
									DebugLog.e("reservationTimeChangePopupWindow", "=> Push MINUS reservationSum : " + reservationSum * 60);
									DebugLog.e("reservationTimeChangePopupWindow", "=> Push MINUS reservationChangeTime: " +reservationChangeTime);
								} else {
									showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_kr));
								}

							} else {
								if ((reservationChangeTime - 60) >= 60) {
									reservationChangeTime = reservationChangeTime - 60;
									reservationSum = reservationSum - 1;

									((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
								} else {
									showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_us));
								}
							}
						}
					});

			ReservationPopupView.findViewById(R.id.btn_plus).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							// The check runs before adding, so the highest reachable value is 1140
							// minutes: 1080 goes to 1140, and the next press shows the alert.
							if (reservationChangeTime <= 1080) {
								reservationChangeTime = reservationChangeTime + 60;
								reservationSum = reservationSum + 1;
								
								((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer.toString(reservationChangeTime / 60));
								DebugLog.e("reservationTimeChangePopupWindow", "=> Push PLUS reservationSum : " + reservationSum * 60);
								DebugLog.e("reservationTimeChangePopupWindow", "=> Push PLUS reservationChangeTime: " +reservationChangeTime);
							} else {
								showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_over_limit));
							}
						}
					});

			ReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// reservationSum counts hour steps, but the control time is in minutes
						// with an explicit sign: -2 gives "-120", 0 gives "+0" and 3 gives "+180".
						if(reservationSum < 0){
							strReserveControlTime = Integer.toString(reservationSum * 60);
						}
						else{
							strReserveControlTime = "+" + Integer.toString(reservationSum * 60);
						}
						
						// OK is disabled and the popup reference is cleared before anything is
						// sent. A second tap cannot resend, and the next call can build a new
						// popup.
						v.setClickable(false);
						mReservationTimeChangePopup.dismiss();
						mReservationTimeChangePopup = null;
						
						if (((RadioButton) ReservationPopupView.findViewById(R.id.radioOn)).isChecked()) {
							// An unchanged time sends no command and only reports success.
							if (reservationSum != 0) {
								// Protocol 101 sends signed hours instead of minutes, so 3 steps
								// become "+3".
								if (mUISetting.getProtocolType() == 101) {
									String strReservTime;
									if(reservationSum < 0){
										strReservTime = Integer.toString(reservationSum);
									}
									else{
										strReservTime = "+" + Integer.toString(reservationSum);
									}
									
									mHttpServiceBinder.setReservationTime(strReservTime);
								
									Intent i = new Intent(VoiceCommandAct.this, OpenAPIService.class);
									i.putExtra("SVC_CMD", 104);
									startService(i);
									
									mReservationTimeChangeStatus = false;
								} else {
									startReserveChange(strReserveControlTime);
								}
								
							} else {
								mVoiceHandler.post(new Runnable() {
									public void run() {
										ChangeToClickMode();
										addApplianceMessage(getString(R.string.kr_voice_reservation_success));
									}
								});
							}
						} else {
							// Turning the reservation off cancels it instead of changing it.
							mUISetting.WasherReservationUsState_WasherReservationBtnEnable(false);
							
							if (mUISetting.getProtocolType() == 101) {
								Intent i = new Intent(VoiceCommandAct.this, OpenAPIService.class);
								i.putExtra("SVC_CMD", 105);
								startService(i);
							} else {
								CancelReserveThread CancelReserveThread1 = new CancelReserveThread();
								CancelReserveThread1.start();
							}
						}
						DebugLog.e("exit", "exit");
					} catch (Exception e) {
						DebugLog.e("Exception - v.findViewById(R.id.BtnOk)",e.toString());

						// The popup is dismissed here too, so a failure does not leave it stuck
						// open.
						if (mReservationTimeChangePopup != null) {
							mReservationTimeChangePopup.dismiss();
							mReservationTimeChangePopup = null;
						}
					}
				}
			});

			ReservationPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mReservationTimeChangePopup.dismiss();
					mReservationTimeChangePopup = null;

					mVoiceHandler.post(new Runnable() {
						public void run() {
							ChangeToClickMode();
							addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
						}
					}); 
				}
			});

			View back = mMainViewVoiceCmd.findViewById(R.id.MainFrame);
			// 17 is Gravity.CENTER, and the -1 sizes above are MATCH_PARENT.
			mReservationTimeChangePopup.showAtLocation(back, 17, 0, 0);
		}
	}
}
