package com.lg.apps.lglaundry.zh;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

public class VoiceCommandAct extends SmartAccessActivity {
	ViewGroup mMainViewVoiceCmd;

	Handler mVoiceHandler;


	void reservationTimeSetPopupWindowRocky() {
		TextView hourTextView = (TextView) ReservationPopupView
				.findViewById(R.id.txtTime);
		TextView hourUnitTextView = (TextView) ReservationPopupView
				.findViewById(R.id.time_delay_title);
		hourUnitTextView.setText("예약시간");
		TextView minuteTextView = (TextView) ReservationPopupView
				.findViewById(R.id.minutes_display);
		TextView completeTimeView = (TextView) ReservationPopupView
				.findViewById(R.id.completeTimeText);
		// Each build starts from a zero change, so OK sends only the hours adjusted in this popup.
		reservationSum = 0;
		// The popup and its listeners are built only while no popup exists. Every close path sets
		// the field back to null so the next call rebuilds it.
		if (null == mReservationTimeChangePopup) {
			mReservationTimeChangePopup = new PopupWindow(ReservationPopupView,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// the reserve value is given as "hour,minute"
			int reservationTimeMin = Integer.parseInt(mMonitorResultEntity
					.getReserve().substring(
							mMonitorResultEntity.getReserve().lastIndexOf(",")
									+ 1));
			// The reserve and remain strings must hold a comma, or the hour substring call throws.
			// For example "3,30" parses to 3 hours and 30 minutes.
			int reservationTimeHour = Integer.parseInt(mMonitorResultEntity
					.getReserve().substring(0,
							mMonitorResultEntity.getReserve().lastIndexOf(",")));
			// reservationChangeTime is kept in minutes. "3,30" gives 210.
			reservationChangeTime = reservationTimeHour * 60
					+ reservationTimeMin;
			if (!arr.get(7).equals("0") && IsSmart_On()
					&& (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity
							.getState().equals("5"))&& mUISetting.getModelName().equals("T4923V0Z")) {
				// On this model, a non-zero hour stored in arr[7] overrides the reserve value, in
				// whole hours. "4" gives 240.
				reservationChangeTime = Integer.parseInt(arr.get(7)) * 60;
				hourTextView.setText(arr.get(7));
				minuteTextView.setText("00분 후");
				mTimeUtil.updateTimeInLocalOnce(Integer.parseInt(arr.get(7)),
						0);
				completeTimeView.setText(mTimeUtil.getComlpleteTime());
			}
			// No reservation on this model shows OFF, greys out the minute and completion labels,
			// and takes the completion time from the remaining time instead.
			if (reservationChangeTime == 0 && reservationTimeHour == 0
					&& IsSmart_On()
					&& (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity
							.getState().equals("5")) &&  mUISetting.getModelName().equals("T4923V0Z")) {
				hourTextView.setText("OFF");
				minuteTextView.setText("00분 후");
				((TextView) ReservationPopupView
						.findViewById(R.id.completeTimeText))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) ReservationPopupView
						.findViewById(R.id.minutes_display))
						.setTextColor(Color.rgb(166, 166, 166));
				reservationChangeTime = 0;
				int remainTimeMin = Integer
						.parseInt(mMonitorResultEntity.getRemain().substring(
								mMonitorResultEntity.getRemain().lastIndexOf(
										",") + 1));
				int remainTimeHour = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(
								0,
								mMonitorResultEntity.getRemain().lastIndexOf(
										",")));
				mTimeUtil.updateTimeInLocalOnce(remainTimeHour, remainTimeMin);
				completeTimeView.setText(mTimeUtil.getComlpleteTime());
			}
			else if(arr.get(0).equals("1") && arr.get(7).equals("0") && IsSmart_On() && mUISetting.getModelName().equals("T4923V0Z") && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5")))
			{
				hourTextView.setText("OFF");
				((TextView) ReservationPopupView
						.findViewById(R.id.completeTimeText))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) ReservationPopupView
						.findViewById(R.id.minutes_display))
						.setTextColor(Color.rgb(166, 166, 166));
				minuteTextView.setText("00분 후");
				reservationChangeTime=0;
				int remainTimeMin = Integer
						.parseInt(mMonitorResultEntity.getRemain().substring(
								mMonitorResultEntity.getRemain().lastIndexOf(
										",") + 1));
				int remainTimeHour = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(
								0,
								mMonitorResultEntity.getRemain().lastIndexOf(
										",")));
				mTimeUtil.updateTimeInLocalOnce(remainTimeHour, remainTimeMin);
				completeTimeView.setText(mTimeUtil.getComlpleteTime());
			} else {
				((TextView) ReservationPopupView
						.findViewById(R.id.completeTimeText))
						.setTextColor(Color.parseColor("#333333"));
				((TextView) ReservationPopupView
						.findViewById(R.id.minutes_display))
						.setTextColor(Color.parseColor("#333333"));
				// The hour label drops the minutes, so 210 shows "3".
				hourTextView.setText(Integer.toString((int) reservationChangeTime / 60));
				if (reservationTimeMin != 0 && arr.get(7).equals("0")) {
					if (arr.get(6).equals("0")) {
						minuteTextView.setText(Integer
								.toString(reservationTimeMin)
								+ "분 후");
						mTimeUtil.updateTimeInLocalOnce(
								reservationTimeHour, reservationTimeMin);
						completeTimeView.setText(mTimeUtil
								.getComlpleteTime());
					} else {
						minuteTextView.setText("00분 후");
						hourTextView.setText("OFF");
						((TextView) ReservationPopupView
								.findViewById(R.id.completeTimeText))
								.setTextColor(Color.rgb(166, 166, 166));
						((TextView) ReservationPopupView
								.findViewById(R.id.minutes_display))
								.setTextColor(Color.rgb(166, 166, 166));
						reservationChangeTime = 0;
						int remainTimeMin = Integer
								.parseInt(mMonitorResultEntity
										.getRemain().substring(
												mMonitorResultEntity
														.getRemain()
														.lastIndexOf(",") + 1));
						int remainTimeHour = Integer
								.parseInt(mMonitorResultEntity
										.getRemain().substring(
												0,
												mMonitorResultEntity
														.getRemain()
														.lastIndexOf(",")));
						mTimeUtil.updateTimeInLocalOnce(remainTimeHour,
								remainTimeMin);
						completeTimeView.setText(mTimeUtil
								.getComlpleteTime());
					}
				} else if (arr.get(6).equals("0")) {
					if (reservationTimeMin == 0) {
						minuteTextView.setText("00분 후");
					} else {
						mTimeUtil.updateTimeInLocalOnce(
								(int) (reservationChangeTime / 60),
								reservationTimeMin);
						completeTimeView.setText(mTimeUtil
								.getComlpleteTime());

						minuteTextView.setText(Integer
								.toString(reservationTimeMin)
								+ "분 후");
					}
				}

			}
			RadioButton radioOn = (RadioButton) ReservationPopupView
					.findViewById(R.id.radioOn);
			RadioButton radioOff = (RadioButton) ReservationPopupView
					.findViewById(R.id.radioOff);

			// Radio on is the default. OK reads it to choose between changing and cancelling the
			// reservation.
			radioOn.setChecked(true);
			radioOff.setChecked(false);
			mUISetting.ReservationPop_DisableCheckboxOff();

			ReservationPopupView.findViewById(R.id.btn_minus)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View vs) {
							if(CRegion.getRegion()==1)
							{
								intarr.set(4, 1);
								// Region 1 keeps a 3-hour (180 minute) floor. On this model the
								// step is 1 hour up to 12 hours and 2 hours above that, for
								// example 14h goes to 12h and reservationSum drops by 2.
								if (reservationChangeTime - 60 >= 180) {
									((TextView) ReservationPopupView
											.findViewById(R.id.minutes_display))
											.setText("00분 후");
									if((int)reservationChangeTime/60<=12&&mUISetting.getModelName().equals("T4923V0Z"))
									{
									reservationChangeTime -= 60;

									reservationSum--;	
									}else
									{
										reservationChangeTime -= 120;

										reservationSum=reservationSum-2;	
									}
									mTimeUtil.updateTimeInLocalOnce(
											(int) (reservationChangeTime / 60),
											0);
									completeTimeView.setText(mTimeUtil
											.getComlpleteTime());

									hourTextView.setText(Integer
											.toString((int) reservationChangeTime / 60));
								}else{
									// Below the floor, this model in state 5 or 6 switches to OFF
									// instead of alerting. reservationChangeTime becomes 0,
									// reservationSum is left as it is, and the completion time
									// falls back to the remaining time.
									if(mUISetting.getModelName().equals("T4923V0Z")&&(mMonitorResultEntity.getState().equals("5") || mMonitorResultEntity.getState().equals("6")))
									{
										hourTextView.setText("OFF");
										((TextView) ReservationPopupView
												.findViewById(R.id.completeTimeText))
												.setTextColor(Color.rgb(166, 166, 166));
										((TextView) ReservationPopupView
												.findViewById(R.id.minutes_display))
												.setTextColor(Color.rgb(166, 166, 166));
										((TextView) ReservationPopupView
												.findViewById(R.id.minutes_display))
												.setText("00분 후");
										reservationChangeTime = 0;
										int remainTimeMin = Integer
												.parseInt(mMonitorResultEntity
														.getRemain().substring(
																mMonitorResultEntity
																	.getRemain()
																		.lastIndexOf(",") + 1));
										int remainTimeHour = Integer
												.parseInt(mMonitorResultEntity
														.getRemain().substring(
																0,
																mMonitorResultEntity
																	.getRemain()
																		.lastIndexOf(",")));
										mTimeUtil.updateTimeInLocalOnce(remainTimeHour,
												remainTimeMin);
										completeTimeView.setText(mTimeUtil
												.getComlpleteTime());
									}else
									{
										showAlert(
												getString(R.string.txt_notify),
												getString(R.string.txt_reservation_limit_kr));
									}
								}
							}else
							{

								// Other regions keep a 1-hour floor and always step by 1 hour.
								if (reservationChangeTime - 60 >= 60) {
									reservationChangeTime -= 60;

									reservationSum--;
									mTimeUtil.updateTimeInLocalOnce(
											(int) (reservationChangeTime / 60),
											0);
									completeTimeView.setText(mTimeUtil
											.getComlpleteTime());

									hourTextView.setText(Integer
											.toString((int) reservationChangeTime / 60));
								} else {
									showAlert(
											getString(R.string.txt_notify),
											getString(R.string.txt_reservation_limit_us));
								}
							}
								}

					});

			ReservationPopupView.findViewById(R.id.btn_plus)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View vs) {
							intarr.set(4, 1);
							// This model is capped at 17 hours and others at 18 hours, in minutes.
							int maxdelaytime = 0;
							if(mUISetting.getModelName().equals("T4923V0Z"))
							{
	
								maxdelaytime=17 * 60;
							}
							else
								maxdelaytime=18 * 60;
							if (reservationChangeTime < maxdelaytime) {
								((TextView) ReservationPopupView
										.findViewById(R.id.minutes_display))
										.setText("00분 후");
								if(reservationChangeTime==0&&mUISetting.getModelName().equals("T4923V0Z"))
								{
									// From OFF on this model the first press starts at 2 hours and
									// then adds 1, so OFF goes straight to 3 hours, which matches
									// the 3-hour floor the minus button keeps.
									reservationChangeTime=120;
									((TextView) ReservationPopupView
											.findViewById(R.id.completeTimeText))
											.setTextColor(Color.parseColor("#333333"));
									((TextView) ReservationPopupView
											.findViewById(R.id.minutes_display))
											.setTextColor(Color.parseColor("#333333"));	
								}
								// At 12 hours or more this model steps by 2 hours, for example 12h
								// goes to 14h.
								if((int) reservationChangeTime / 60>=12&&mUISetting.getModelName().equals("T4923V0Z"))
								{
									reservationChangeTime +=2*60;
									
									reservationSum=reservationSum+2;
								}else
								{
									reservationChangeTime += 60;

									reservationSum++;
								}
								mTimeUtil.updateTimeInLocalOnce(
										(int) (reservationChangeTime / 60), 0);
								completeTimeView.setText(mTimeUtil
										.getComlpleteTime());

								hourTextView.setText(Integer
										.toString((int) (reservationChangeTime / 60)));
							} else if (reservationChangeTime >= maxdelaytime&& reservationChangeTime < 18 * 60) {
								((TextView) ReservationPopupView
										.findViewById(R.id.minutes_display))
										.setText("00분 후");
								reservationChangeTime = 18 * 60;

								// Unlike every other branch, this stores the absolute hour count
								// (18), not the change since the popup opened, so OK sends "+1080"
								// no matter where the user started.
								reservationSum = reservationChangeTime / 60;
								hourTextView.setText(Integer
										.toString((int) reservationChangeTime / 60));
								mTimeUtil.updateTimeInLocalOnce(
										(int) (reservationChangeTime / 60), 0);
								completeTimeView.setText(mTimeUtil
										.getComlpleteTime());
							} else {
								if(mUISetting.getModelName().equals("T4923V0Z"))
								{
									showAlert(
											getString(R.string.txt_notify),
											getString(R.string.txt_reservation_over_limit_rocky));
								} else
								{
									showAlert(
											getString(R.string.txt_notify),
											getString(R.string.txt_reservation_over_limit));
								}
							}
						}
					});

			ReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(final View v) {

							try {
								// reservationSum counts hours changed, but the time is sent in
								// minutes with an explicit sign, for example -2 gives "-120", 3
								// gives "+180" and 0 gives "+0".
								if (reservationSum < 0) {
									strReserveControlTime = Integer
											.toString(reservationSum * 60);
								} else {
									strReserveControlTime = "+"
											+ Integer.toString(reservationSum * 60);
								}
								// Disabling OK stops a second tap from sending the change twice.
								v.setClickable(false);
								mReservationTimeChangePopup.dismiss();
								mReservationTimeChangePopup = null;
								RadioButton reservationRadioOn = (RadioButton) ReservationPopupView
										.findViewById(R.id.radioOn);
								if (reservationRadioOn.isChecked()) {
									if (IsSmart_On()
											&& (mMonitorResultEntity.getState()
													.equals("5") || mMonitorResultEntity
													.getState().equals("6"))) {
										setCurrentCourseInformation();
										// intarr[4] is set to 1 only by plus or minus presses, so
										// arr is overwritten with the new whole hour only when the
										// user changed something.
										if (intarr.get(4)==1) {
											arr.set(13, "0");
											arr.set(6, "1");
											arr.set(7, Integer.toString((int) (reservationChangeTime / 60)));
											arr.set(8, "1");
										}

										// Posting to mVoiceHandler runs the command after this
										// click handler returns.
										mVoiceHandler.post(new Runnable() {
											@Override
											public void run() {
												ExecuteCmd(2000);
											}
										});
									} else
									{
										// No net change sends nothing to the washer and only
										// reports success.
										if (reservationSum == 0) {
											mVoiceHandler.post(new Runnable() {
												@Override
												public void run() {
													ChangeToClickMode();
													addApplianceMessage(getString(R.string.kr_voice_reservation_success));
												}
											});
										}else
										{
												// Protocol 101 sends the signed change in hours, for
												// example "+3", not minutes, and hands it to
												// OpenAPIService as command 104.
												if (mUISetting.getProtocolType() == 101) {
													String strReservTime = "0";
													if (reservationSum < 0) {
														strReservTime = Integer
																.toString(reservationSum);
													} else {
														strReservTime = "+"
																+ Integer
																.toString(reservationSum);
													}
													mHttpServiceBinder
															.setReservationTime(strReservTime);
													Intent service = new Intent(VoiceCommandAct.this, OpenAPIService.class);
													service.putExtra(
															"SVC_CMD",
															104);
													startService(service);
													mReservationTimeChangeStatus=false;
												} else {

												startReserveChange(strReserveControlTime);
												}
										
								
											}							
									}
								} else {
									// With radio off checked, OK cancels the reservation, through
									// command 105 for protocol 101 or a CancelReserveThread
									// otherwise.
									mUISetting.WasherReservationUsState_WasherReservationBtnEnable(false);
									if (mUISetting.getProtocolType() == 101) {

										Intent service = new Intent(VoiceCommandAct.this, OpenAPIService.class);
										service.putExtra(
												"SVC_CMD",
												105);
										startService(service);
									} else {
										CancelReserveThread CancelReserveThread = new CancelReserveThread();
										CancelReserveThread.start();
									}
								}
								DebugLog.e("exit", "exit");
							} catch (Exception e) {
								DebugLog.e(
										"Exception - v.findViewById(R.id.BtnOk)",
										e.toString());
								// The popup is dismissed and cleared on any failure so the next
								// call can build it again.
								if (null != mReservationTimeChangePopup) {
									mReservationTimeChangePopup.dismiss();
									mReservationTimeChangePopup = null;
								}
							}
						}
					});

			ReservationPopupView.findViewById(R.id.ButtonCancel)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Cancel restores the completion time from the remaining time,
							// discarding the preview set by plus and minus.
							int remainTimeMin = Integer
									.parseInt(mMonitorResultEntity
											.getRemain()
											.substring(
													mMonitorResultEntity
															.getRemain()
															.lastIndexOf(",") + 1));
							int remainTimeHour = Integer
									.parseInt(mMonitorResultEntity.getRemain()
											.substring(
													0,
													mMonitorResultEntity
															.getRemain()
															.lastIndexOf(",")));
							mTimeUtil.updateTimeInLocalOnce(remainTimeHour,
									remainTimeMin);
							mReservationTimeChangePopup.dismiss();
							mReservationTimeChangePopup = null;
							mVoiceHandler.post(new Runnable() {
								@Override
								public void run() {
									ChangeToClickMode();
									// The yes/no state is reset only when it equals 1801.
									if (getYesNoState() == 1801)
									{
										setYesNoStateInit();
									}
									addApplianceMessage(getString(R.string.kr_voice_reservation_cancel));

								}
							});
						}
					});
			int x = 0, y = 0;
			View back = mMainViewVoiceCmd.findViewById(R.id.MainFrame);
			mReservationTimeChangePopup.showAtLocation(
					back,
				Gravity.CENTER, x, y);
		}
	}

}
