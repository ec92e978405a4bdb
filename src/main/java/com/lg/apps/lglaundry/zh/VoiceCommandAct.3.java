package com.lg.apps.lglaundry.zh;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.voice.VoiceUxControlData;

public class VoiceCommandAct extends SmartAccessActivity {
	Handler mVoiceHandler;

	VoiceUxControlData mVoiceControlData;

	CVoiceCmdWord mVoiceCmdWord;

	private class AsyncPauseCmd extends AsyncTask<Integer, Integer, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}

		@Override
		protected Void doInBackground(Integer... arg) {
			try {
				pauseOperation();
			} catch (Exception e) {
				System.err.println(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// This runs even when pauseOperation threw, because the exception is caught and only
			// printed in the background step.
			arr.set(0, "0");
		}

	}

	// 지시
	public void ExecuteCmdYesNo(int cmd) {

		switch (cmd) {
		case 6: { // no
			ChangeToClickMode();
			// Every pending question is cleared on "no", and only 1601 also closes the voice
			// control data. With no matching state, the state is left as it is.
			if (getYesNoState() == 1101) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1201) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1301) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1401) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1601) {
				setYesNoStateInit();
				CloseUxControlVoiceData();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1501) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else if (getYesNoState() == 1801) {
				setYesNoStateInit();
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_say_no));
			} else {
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_not_say));
			}
		}
			break;
		case 4:
		case 10: {
			// Only a pending 1801 question accepts these commands; the handler gets message 2007
			// for it.
			if (getYesNoState() == 1801) {
				mVoiceHandler.sendEmptyMessage(2007);
			} else {
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_only));
			}
		}
			break;
		case 5: { // yes
			ChangeToClickMode();
			if (getYesNoState() == 1101) {
				// These checks use 1 to mean allowed, while getCheckUxStartPossibleState uses -1.
				// Any other value is a string resource id, which is shown to the user.
				int temp = mUISetting.CheckPossibleWrinkleCare();
				if (temp == 1) {
					wrinkleCareOn();
				} else
					addApplianceMessage(getString(temp));
				setYesNoStateInit();
			} else if (getYesNoState() == 1201) {
				int temp = mUISetting.CheckPossiblePowerOff();
				if (temp == 1) {
					PowerControlThread powerControlThread = new PowerControlThread();
					powerControlThread.start();
				} else
					addApplianceMessage(getString(temp));
				setYesNoStateInit();
			} else if (getYesNoState() == 1301) {
				// The state is cleared before the start check, so a refused start still leaves no
				// question pending.
				setYesNoStateInit();
				int tempState = mUISetting.getCheckUxStartPossibleState();
				if (tempState == -1) {
					AsyncStartCmd Async = new AsyncStartCmd();
					Async.execute();
				} else {
					addApplianceMessage(getString(tempState));
				}
			} else if (getYesNoState() == 1401) {
				setYesNoStateInit();
				int tempState = mUISetting.getCheckUxStartPossibleState();
				if (tempState == -1) {
					showUXControlDialog();
				} else {
					addApplianceMessage(getString(tempState));
				}
			} else if (getYesNoState() == 1601) {
				CloseUxControlVoiceData();
				setYesNoStateInit();
				int tempState = mUISetting.getCheckUxStartPossibleState();

				// Steam data and course number are set before the start check, so they change even
				// when starting is refused.
				if (mCurrentCource.getSteam_OnOff()) {
					mCurrentCource.setSteam_SendData(4);
				} else {
					mCurrentCource.setSteam_SendData(0);
				}

				if (mCurrentCource.getCourceNameNo() == 0) {
					mCurrentCource.setCourceNameNo(6);
				}

				if (tempState == -1) {
					AsyncStartCmd Async = new AsyncStartCmd();
					Async.execute();
				} else {
					addApplianceMessage(getString(tempState));
				}
			} else if (getYesNoState() == 1501) {
				setYesNoStateInit();
				int tempProductStateForPause = mUISetting.getStateForPause();
				// cancelling drying or a reservation is still done by pausing
				if (tempProductStateForPause != -1
						&& tempProductStateForPause != R.string.common_voice_pause_cancel_dry
						&& tempProductStateForPause != R.string.common_voice_pause_cancel_reservation) {
					addApplianceMessage(getString(tempProductStateForPause));
				} else {
					AsyncPauseCmd AsyncPause = new AsyncPauseCmd();
					AsyncPause.execute();
				}
			} else if (getYesNoState() == 1801) {
				setYesNoStateInit();
				int temp = mUISetting.CheckPossibleResevation();
				if (temp == 1) {
					AsyncStartCmd Async = new AsyncStartCmd();
					Async.execute();
				} else {
					ChangeToClickMode();
					addApplianceMessage(getString(temp));
				}
			} else {
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_not_say));
			}
		}
			break;
		case 11: {

			// The course number indexes WasherCouseNameKorArray directly, so it must be a valid
			// index for that array.
			if (getYesNoState() == 1701) {
				addApplianceMessage("현재 선택된 코스는 "
						+ WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()] + "입니다.\n"
						+ " 다른코스를 원하시면 \"아니오\"를 말씀하신 후 다시 선택해 주세요.\n"
						+ WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]
						+ "로 세탁을 바로 하시겠습니까?");
			} else if (getYesNoState() == 1601) {
				addApplianceMessage("현재 선택된 코스는 "
						+ WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()] + "입니다.\n"
						+ " 다른코스를 원하시면 \"아니오\"를 말씀하신 후 다시 선택해 주세요.\n"
						+ WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()]
						+ "로 세탁을 바로 하시겠습니까?");
			} else
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_only));

		}
			break;
		// Only 1601 and 1701 accept this command; any other state gets the yes/no prompt.
		case 12: { // 그대로
			if (getYesNoState() != 1601 && getYesNoState() != 1701) {
				addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_only));
			} else {
				int tempState3 = mUISetting.getCheckUxStartPossibleState();
				if (tempState3 == -1) {
					setUXControlVoiceDataReTry();
					StringBuffer temp = new StringBuffer();

					String tempFinishState;
					int wash = mVoiceCmdWord.getOptionValue(0);
					int rinse = mVoiceCmdWord.getOptionValue(1);
					int spin = mVoiceCmdWord.getOptionValue(2);
					int wtemp = mVoiceCmdWord.getOptionValue(3);

					// Each option is -1 when it was not spoken, and 0 is shown as "안함". Options
					// are applied in the order wash, rinse, spin, temperature, and the first
					// refused one ends the command.
					if (wash != -1) {

						if (!mVoiceControlData.getisMbis_Possible_change_Washer()) {
							tempFinishState = getfinishState();

							if (tempFinishState == null) {
								addApplianceMessage("세탁 "
										+ (wash == 0 ? "안함" : WasherSoilNameKorArray[wash])
										+ "은(는) "
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_continuous_option_dont_change));
								CloseUxControlVoiceData();
							} else {
								addApplianceMessage("이미 " + tempFinishState
										+ "과정을 완료했기 때문에 세탁값은 변경할 수 없습니다.\n"
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
							// A break here leaves the whole switch, so rinse, spin and temperature
							// are not applied and no summary is shown. Only this wash branch
							// closes the voice control data when no stage has finished yet.
							break;
						}

						if (mCurrentCource.getSoilArray(wash) == false) {
							addApplianceMessage("세탁 "
									+ (wash == 0 ? "안함" : WasherSoilNameKorArray[wash])
									+ "은(는) "
									+ mVoiceControlData.getCourseName()
									+ getString(R.string.common_voice_continuous_option_dont_change));
							break;
						}

						FC_PopupChange_OK(20, wash);
						setUXControlVoiceDataReTry();
					}

					if (rinse != -1) {
						if (!mVoiceControlData.getisMbis_Possible_changeRinse()) {
							tempFinishState = getfinishState();
							if (tempFinishState == null) {
								addApplianceMessage("헹굼 "
										+ (rinse == 0 ? "안함" : changeRinse(rinse))
										+ "은(는) "
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_continuous_option_dont_change));
							} else {
								addApplianceMessage("이미 " + tempFinishState
										+ "과정을 완료했기 때문에 헹굼값은 변경할 수 없습니다.\n"
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
							break;
						}

						if (mCurrentCource.getRinseArray(rinse) == false) {
							addApplianceMessage("헹굼 "
									+ (rinse == 0 ? "안함" : changeRinse(rinse))
									+ "은(는) "
									+ mVoiceControlData.getCourseName()
									+ getString(R.string.common_voice_continuous_option_dont_change));
							break;
						}

						FC_PopupChange_OK(30, rinse);
						setUXControlVoiceDataReTry();
					}

					if (spin != -1) {
						if (!mVoiceControlData.getisMbis_Possible_changeSpinSpeed()) {
							tempFinishState = getfinishState();
							if (tempFinishState == null) {
								addApplianceMessage("탈수 "
										+ (spin == 0 ? "안함"
												: WasherSpinNameKorArray[spin])
										+ "은(는) "
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_continuous_option_dont_change));
							} else {
								addApplianceMessage("이미 " + tempFinishState
										+ "과정을 완료했기 때문에 탈수값은 변경할 수 없습니다.\n"
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
							break;
						}

						if (mCurrentCource.getSpinArray(spin) == false) {
							addApplianceMessage("탈수 "
									+ (spin == 0 ? "안함"
											: WasherSpinNameKorArray[spin])
									+ "은(는) "
									+ mVoiceControlData.getCourseName()
									+ getString(R.string.common_voice_continuous_option_dont_change));
							break;
						}

						FC_PopupChange_OK(60, spin);
						setUXControlVoiceDataReTry();
					}

					if (wtemp != -1) {
						if (!mVoiceControlData.getisMbis_Possible_changeTemp()) {
							tempFinishState = getfinishState();
							if (tempFinishState == null) {
								// When washer change is allowed but temperature is not, a steam or
								// wash-none message replaces the generic refusal.
								if (mVoiceControlData.getisMbis_Possible_change_Washer()) {
									if (mVoiceControlData.getisMbSteamOnOff()) {
										addApplianceMessage(getString(R.string.common_voice_not_select_temp_for_steam));
									} else {
										addApplianceMessage(getString(R.string.common_voice_continuous_option_dont_change_because_washnone));
									}
									break;
								}
								addApplianceMessage("물온도 "
										+ (wtemp == 0 ? "안함"
												: WasherTempNameKorArray[wtemp])
										+ "은(는) "
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_continuous_option_dont_change));
							} else {
								addApplianceMessage("이미 " + tempFinishState
										+ "과정을 완료했기 때문에 물온도값은 변경할 수 없습니다.\n"
										+ mVoiceControlData.getCourseName()
										+ getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
							break;
						}

						if (mCurrentCource.getTempArray(wtemp) == false) {
							addApplianceMessage("물온도 "
									+ (wtemp == 0 ? "안함"
											: WasherTempNameKorArray[wtemp])
									+ "은(는) "
									+ mVoiceControlData.getCourseName()
									+ getString(R.string.common_voice_continuous_option_dont_change));
							break;
						}

						FC_PopupChange_OK(40, wtemp);
						setUXControlVoiceDataReTry();
					}

					// This is reached only when no spoken option was refused, so the summary
					// reflects every change applied above.
					temp.append("코스 - "
							+ mVoiceControlData.getCourseNameRemoveCourse()
							+ "\n");
					temp.append("세탁 - " + mVoiceControlData.getmTxt_wash_value()
							+ "\n");
					temp.append("헹굼 - " + mVoiceControlData.getmTxt_rinse_value()
							+ "\n");
					temp.append("탈수 - " + mVoiceControlData.getmTxt_spin_value()
							+ "\n");
					temp.append("물온도 - "
							+ mVoiceControlData.getmTxt_temp_value() + "\n");
					temp.append(mVoiceControlData.getCourseName()
							+ getString(R.string.common_voice_contnuous_washerstart_feedback));
					addApplianceMessage(temp.toString());
				} else {
					// If starting is refused, the yes/no state is cleared and voice control data
					// is closed before the reason is shown.
					setYesNoStateInit();
					CloseUxControlVoiceData();
					addApplianceMessage(getString(tempState3));
				}
			}
		}
			break;
		default:
			addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_only));
			break;
		}
	}

	public int checkMinusReservationTime(int _reservetime) {
		DebugLog.d("TAG", "checkMinusReservationTime :" + _reservetime);

		int reservationTimeMin = Integer.parseInt(
				mMonitorResultEntity.getReserve()
						.substring(
								mMonitorResultEntity.getReserve().lastIndexOf(
										",") + 1));
		int reservationTimeHour = Integer.parseInt(mMonitorResultEntity
				.getReserve().substring(
						0,
						mMonitorResultEntity.getReserve().lastIndexOf(",")));

		// The stored reservation is read as "hour,minutes", split at the last comma; "5,30" gives
		// 330 minutes. It is stored before the limit check, so after a refusal it holds the
		// current reservation, not the previous field value.
		reservationChangeTime = reservationTimeHour * 60 + reservationTimeMin;

		// region 1 needs at least 3 hours left, the others at least 1 hour
		if (CRegion.getRegion() == 1) {
			if (reservationChangeTime - _reservetime * 60 >= 180) {
				reservationChangeTime = reservationChangeTime - _reservetime * 60;
				return _reservetime * 60;
			} else {
				return R.string.kr_voice_reservation_under_limit;
			}
		} else {
			if (reservationChangeTime - _reservetime * 60 >= 60) {
				reservationChangeTime = reservationChangeTime - _reservetime * 60;
				return _reservetime * 60;
			} else {

				return R.string.kr_voice_reservation_under_limit;
			}
		}
	}

	public int checkPlusReservationTime(int _reservetime) {
		DebugLog.d("TAG", "checkPlusReservationTime :" + _reservetime);

		int reservationTimeMin = Integer.parseInt(
				mMonitorResultEntity.getReserve()
						.substring(
								mMonitorResultEntity.getReserve().lastIndexOf(
										",") + 1));
		int reservationTimeHour = Integer.parseInt(mMonitorResultEntity
				.getReserve().substring(
						0,
						mMonitorResultEntity.getReserve().lastIndexOf(",")));
		// A field set to "16,0" gives 960; adding 2 hours reaches exactly 1080 and is accepted;
		// adding 3 hours gives 1140 and returns the over-limit resource id instead of minutes.
		reservationChangeTime = reservationTimeHour * 60 + reservationTimeMin;

		// reservation may reach at most 18 hours
		if (reservationChangeTime + _reservetime * 60 <= 1080) {
			reservationChangeTime = reservationChangeTime + _reservetime * 60;

			return _reservetime * 60;
		} else {

			return R.string.kr_voice_reservation_over_limit;
		}

	}

	public void setVoiceLayoutInit() {
		((TextView) mMainView2.findViewById(R.id.txtTitle)).setText(R.string.common_voice_title);
		((TextView) mMainView6.findViewById(R.id.txtTitle)).setText(R.string.common_voice_title);
		((TextView) mMainView8.findViewById(R.id.txtTitle)).setText(R.string.common_voice_title);
	}
}
