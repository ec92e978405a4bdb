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
	DialogVoiceUxControlPopupforRockyKr mdialUXControlSelectCourseDialogforRockyKr;

	// Reservation Time Change Popup.
	void reservationTimeChangePopupWindowRocky() {

		((TextView) ReservationPopupView.findViewById(R.id.time_delay_title))
				.setText("\uc608\uc57d\uc2dc\uac04");

		final TextView completeTimeView = ((TextView) ReservationPopupView
				.findViewById(R.id.completeTimeText));
		// reservationSum counts the net hour steps taken since the popup opened. OK turns it into
		// a signed offset: -2 gives "-120" and 3 gives "+180" (minutes), while protocol 101 sends
		// the hours as "-2" or "+3".
		reservationSum = 0;
		// The popup is built, wired and shown only when none exists. OK, Cancel and the exception
		// path null it so the next call builds a fresh one.
		if (mReservationTimeChangePopup == null) {
			mReservationTimeChangePopup = new PopupWindow(ReservationPopupView,ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

			// getReserve() must be "hour,min", for example "3,30", which gives hour 3, minute 30
			// and reservationChangeTime 210. Without a comma, substring(0, -1) throws
			// StringIndexOutOfBoundsException.
			int reservationTimemin = Integer.parseInt(mMonitorResultEntity
					.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
			int reservationTimehour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0,
							mMonitorResultEntity.getReserve().lastIndexOf(",")));
			reservationChangeTime = (reservationTimehour * 60) + reservationTimemin;


			// A nonzero arr[7] is a whole-hour count that overrides the device value. For example
			// "4" gives 240 minutes and a completion time 4 hours out.
			if (!arr.get(7).equals("0") && IsSmart_On()
					&& (mMonitorResultEntity.getState().equals("6")
					|| mMonitorResultEntity.getState().equals("5"))
					&& mUISetting.getModelName().equals("T4923V0Z")) {
				reservationChangeTime = (Integer.parseInt(arr.get(7)) * 60);
				((TextView)ReservationPopupView.findViewById(R.id.txtTime)).setText(arr.get(7));
				((TextView)ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");

				mTimeUtil.updateTimeInLocalOnce(Integer.parseInt(arr.get(7)),0);
				completeTimeView.setText(mTimeUtil.getComlpleteTime());
			}
			// The OFF view is used when no delay is set. The completion time then comes from
			// getRemain(), which must also be "hour,min".
			if (reservationChangeTime == 0 && reservationTimehour == 0 && IsSmart_On()
					&& (mMonitorResultEntity.getState().equals("6")
					|| mMonitorResultEntity.getState().equals("5"))
					&& mUISetting.getModelName().equals("T4923V0Z")) {
				((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("OFF");
				((TextView)ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");

				((TextView)ReservationPopupView.findViewById(R.id.completeTimeText)).setTextColor(Color.rgb(166, 166,
						166));

				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.rgb(166, 166,
						166));

				reservationChangeTime = 0;
				int RemaintimeMin = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(mMonitorResultEntity.getRemain()
								.lastIndexOf(",") + 1));
				int RemainTimeHour = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(0, mMonitorResultEntity.getRemain()
						.lastIndexOf(",")));

				mTimeUtil.updateTimeInLocalOnce(RemainTimeHour,RemaintimeMin);

				completeTimeView.setText(mTimeUtil.getComlpleteTime());

			}
			else if (arr.get(0).equals("1") && arr.get(7).equals("0") && IsSmart_On()
					&& mUISetting.getModelName().equals("T4923V0Z")
					&& (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5"))) {
				((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("OFF");
				((TextView) ReservationPopupView.findViewById(R.id.completeTimeText)).setTextColor(Color.rgb(166, 166,
						166));
				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.rgb(166, 166,
						166));
				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
				reservationChangeTime = 0;
				int RemaintimeMin =Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(mMonitorResultEntity.getRemain()
								.lastIndexOf(",") + 1));

				int RemainTimeHour = Integer.parseInt(mMonitorResultEntity
						.getRemain().substring(0, mMonitorResultEntity.getRemain()
						.lastIndexOf(",")));

				mTimeUtil.updateTimeInLocalOnce(RemainTimeHour,RemaintimeMin);

				completeTimeView.setText(mTimeUtil.getComlpleteTime());

			} else {
				((TextView) ReservationPopupView.findViewById(R.id.completeTimeText))
						.setTextColor(Color.parseColor("#333333"));

				((TextView) ReservationPopupView.findViewById(R.id.minutes_display))
						.setTextColor(Color.parseColor("#333333"));


				((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
						.toString(reservationChangeTime / 60));

				// Minutes show only when the delay is not whole hours and arr[7] is "0". arr[6]
				// other than "0" switches the view to OFF instead.
				if (reservationTimemin != 0 && arr.get(7).equals("0")) {
					if (arr.get(6).equals("0")) {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText(Integer
								.toString(reservationTimemin)
								+ "\ubd84 \ud6c4");

						mTimeUtil.updateTimeInLocalOnce(reservationTimehour,reservationTimemin);

						completeTimeView.setText(mTimeUtil.getComlpleteTime());

					} else {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
						((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("OFF");
						((TextView) ReservationPopupView.findViewById(R.id.completeTimeText))
								.setTextColor(Color.rgb(166, 166, 166));

						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.rgb(
								166, 166, 166));

						reservationChangeTime = 0;
						int RemaintimeMin1=Integer.parseInt(mMonitorResultEntity
								.getRemain().substring(mMonitorResultEntity
										.getRemain().lastIndexOf(",") + 1));

						int RemainTimeHour1=Integer.parseInt(mMonitorResultEntity
								.getRemain().substring(0, mMonitorResultEntity
										.getRemain().lastIndexOf(",")));

						mTimeUtil.updateTimeInLocalOnce(RemainTimeHour1,RemaintimeMin1);

						completeTimeView.setText(mTimeUtil.getComlpleteTime());

					}
				} else if (arr.get(6).equals("0")) {
					// If arr[6] is not "0" and this branch is not reached, minutes_display keeps
					// whatever text it already had.
					if (reservationTimemin == 0) {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
					} else {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText(Integer
								.toString(reservationTimemin)
								+ "\ubd84 \ud6c4");

						mTimeUtil.updateTimeInLocalOnce(reservationChangeTime / 60,
								reservationTimemin);

						completeTimeView.setText(mTimeUtil.getComlpleteTime());

					}

				}

			}

			((RadioButton) ReservationPopupView.findViewById(R.id.radioOn)).setChecked(true);
			((RadioButton) ReservationPopupView.findViewById(R.id.radioOff)).setChecked(false);

			// radioOn is checked at setup, so OK takes the cancel path only when the user picks
			// radioOff.
			mUISetting.ReservationPop_DisableCheckboxOff();

			ReservationPopupView.findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					if(CRegion.getRegion() == 1){
						// intarr[4] = 1 marks that the time was edited. OK applies the new hours
						// only when it is set, and Cancel clears it.
						intarr.set(4, 1);
						// Region 1 has a 3-hour floor. On T4923V0Z a step is 1 hour up to 12 hours
						// and 2 hours above that, for example 840 to 720 and 720 to 660. Other
						// models always step 2 hours.
						if ((reservationChangeTime - 60) >= 180) {
							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
							if (reservationChangeTime / 60 <= 12 && mUISetting.getModelName().equals("T4923V0Z")) {
								reservationChangeTime = (reservationChangeTime - 60);
								reservationSum = reservationSum - 1;
							} else{
								reservationChangeTime = (reservationChangeTime - 120);
								reservationSum = reservationSum - 2;
							}

							// The completion time is recomputed from whole hours only, because the
							// minutes text was reset to 00 above.
							mTimeUtil.updateTimeInLocalOnce(reservationChangeTime/60,0);
							completeTimeView.setText(mTimeUtil.getComlpleteTime());

							((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
									.toString(reservationChangeTime / 60));
						} else if(mUISetting.getModelName().equals("T4923V0Z")
								&& (mMonitorResultEntity.getState().equals("5")
										||mMonitorResultEntity.getState().equals("6"))){
							((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("OFF");
							((TextView) ReservationPopupView.findViewById(R.id.completeTimeText))
									.setTextColor(Color.rgb(166, 166, 166));

							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.rgb(
									166, 166, 166));

							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");

							reservationChangeTime = 0;
							int RemaintimeMin=Integer.parseInt(mMonitorResultEntity
									.getRemain().substring(mMonitorResultEntity
											.getRemain().lastIndexOf(",") + 1));

							int RemainTimeHour=Integer.parseInt(mMonitorResultEntity
									.getRemain().substring(0, mMonitorResultEntity
											.getRemain().lastIndexOf(",")));

							mTimeUtil.updateTimeInLocalOnce(RemainTimeHour,RemaintimeMin);

							completeTimeView.setText(mTimeUtil.getComlpleteTime());
						}else if (reservationChangeTime - 60 < 180) {
							showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_kr));
						}
					}else{
						// Other regions have a 1-hour floor and 1-hour steps, and only the hour
						// text is updated.
						if ((reservationChangeTime - 60) >= 60) {

							reservationChangeTime = (reservationChangeTime - 60);
							reservationSum = reservationSum - 1;
							((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
									.toString(reservationChangeTime / 60));
						} else if (reservationChangeTime - 60 < 60) {
							showAlert(getString(R.string.txt_notify), getString(R.string.txt_reservation_limit_us));
						}
					}
				}
			});

			ReservationPopupView.findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					intarr.set(4, 1);
					int maxdelaytime;
					// The cap is 1020 minutes (17 h) for T4923V0Z and 1080 (18 h) otherwise.
					if(mUISetting.getModelName().equals("T4923V0Z")){
						maxdelaytime = 1020;
					}else{
						maxdelaytime = 1080;
					}
					if (reservationChangeTime < maxdelaytime) {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
						// From OFF on T4923V0Z the value first jumps to 120 and then gets 60 added
						// below. The first press therefore gives 3 hours, matching the minus
						// floor.
						if (reservationChangeTime == 0 && mUISetting.getModelName().equals("T4923V0Z")) {
							reservationChangeTime = 120;
							((TextView) ReservationPopupView.findViewById(R.id.completeTimeText)).setTextColor(Color.parseColor("#333333"));
							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTextColor(Color.parseColor("#333333"));
						}
						// At 12 hours or more on T4923V0Z a step is 2 hours, for example 720 to
						// 840.
						if (reservationChangeTime / 60 >= 12 && mUISetting.getModelName().equals("T4923V0Z")) {
							reservationChangeTime = (reservationChangeTime + 120);
							reservationSum = reservationSum + 2;
						}else{
							reservationChangeTime = (reservationChangeTime + 60);
							reservationSum = reservationSum + 1;
						}
						mTimeUtil.updateTimeInLocalOnce(reservationChangeTime/60,0);
						completeTimeView.setText(mTimeUtil.getComlpleteTime());

						((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
								.toString(reservationChangeTime / 60));
					} else if (maxdelaytime <= reservationChangeTime && reservationChangeTime < 1080) {
						((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText("00\ubd84 \ud6c4");
						reservationChangeTime = 1080;
						// Here reservationSum becomes the absolute hour count (18), not a count of
						// steps.
						reservationSum = reservationChangeTime / 60;
						((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText(Integer
								.toString(reservationChangeTime / 60));
						mTimeUtil.updateTimeInLocalOnce(reservationChangeTime/60,0);
						completeTimeView.setText(mTimeUtil.getComlpleteTime());
					} else if(mUISetting.getModelName().equals("T4923V0Z")){
						showAlert( getString(R.string.txt_notify),
								getString(R.string.txt_reservation_over_limit_rocky) );
					}else {
						showAlert( getString(R.string.txt_notify),
								getString(R.string.txt_reservation_over_limit) );
					}
				}
			});

			ReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View vs) {

							try{
								if (reservationSum < 0) {
									strReserveControlTime = Integer
											.toString((reservationSum * 60));
								} else {
									strReserveControlTime = "+"
											+ Integer
											.toString((reservationSum * 60));
								}



								// Disabling the button stops a second tap from sending the command
								// twice before the popup closes.
								vs.setClickable(false);
								mReservationTimeChangePopup.dismiss();
								mReservationTimeChangePopup = null;
								if (((RadioButton) ReservationPopupView.findViewById(R.id.radioOn))
										.isChecked()) {


									if(IsSmart_On()
											&& (mMonitorResultEntity.getState().equals("5")
											|| mMonitorResultEntity.getState().equals("6")))
									{
										// arr[7] takes the new hour count, which also indexes
										// TimeDelayRockyArray. That array needs at least 19
										// entries because 1080 / 60 = 18.
										if(intarr.get(4)== 1){
											arr.set(13, "0");
											arr.set(6, "1");
											arr.set(7, Integer.toString(reservationChangeTime / 60));
											arr.set(8,"1");
											mdialUXControlSelectCourseDialogforRockyKr.setValueResrervation(TimeDelayRockyArray[reservationChangeTime / 60]);
											mdialUXControlSelectCourseDialogforRockyKr.changeReserveModeToChange();
										}
										showUXControlDialogRockyOK();
									}
									else{
										if (reservationSum != 0) {
											// Protocol 101 goes through OpenAPIService with
											// command 104. Other protocols send the signed minute
											// string.
											if (mUISetting.getProtocolType() == 101) {
												String strReservTime = "";
												if (reservationSum < 0) {
													strReservTime = Integer.toString(reservationSum);
												} else {
													strReservTime = "+" + Integer.toString(reservationSum);
												}
												mHttpServiceBinder.setReservationTime(strReservTime);
												Intent service = new Intent(VoiceCommandAct.this, OpenAPIService.class);
												service.putExtra("SVC_CMD", 104);
												startService(service);
												mReservationTimeChangeStatus = false;
											} else {
												startReserveChange(strReserveControlTime);
											}
										} else if (reservationSum == 0) {
											// With no net change nothing is sent, and the UI
											// simply reports success on the handler thread.
											mVoiceHandler.post(new Runnable() {
												@Override
												public void run() {
													ChangeToClickMode();
													addApplianceMessage(getString(R.string.kr_voice_reservation_success));
												}
											});
										}
									}
										}else {

										mUISetting.WasherReservationUsState_WasherReservationBtnEnable(false);
										// For the off choice, protocol 101 sends command 105.
										// Other protocols cancel on a separate thread.
										if (mUISetting.getProtocolType() == 101) {
											Intent service = new Intent(VoiceCommandAct.this, OpenAPIService.class);
											service.putExtra("SVC_CMD", 105);
											startService(service);
										} else {
											CancelReserveThread CancelReserveThread = new CancelReserveThread();
											CancelReserveThread.start();
										}
									}
									DebugLog.e("exit", "exit");
							}catch (Exception e) {
								DebugLog.e("Exception - v.findViewById(R.id.BtnOk)",e.toString());
								if(mReservationTimeChangePopup != null){
									mReservationTimeChangePopup.dismiss();
									mReservationTimeChangePopup = null;
								}
							}



						}
					});
			ReservationPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// restore the completion time from the remaining time
					int RemaintimeMin1=Integer.parseInt(mMonitorResultEntity
							.getRemain().substring(mMonitorResultEntity
									.getRemain().lastIndexOf(",") + 1));


					int RemainTimeHour1 =	Integer.parseInt(mMonitorResultEntity
							.getRemain().substring(0, mMonitorResultEntity
									.getRemain().lastIndexOf(",")));

					// Cancelling discards the edited hours and puts the completion time back to
					// the remaining run time.
					mTimeUtil.updateTimeInLocalOnce(RemainTimeHour1,RemaintimeMin1);

					mReservationTimeChangePopup.dismiss();
					mReservationTimeChangePopup = null;
					intarr.set(4, 0);
					showUXControlDialogRockyOK();
				}
			});
			// mMainViewVoiceCmd must already contain MainFrame, because the popup is anchored to
			// it.
			View v = mMainViewVoiceCmd.findViewById(R.id.MainFrame);
			mReservationTimeChangePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		}

	}

}
