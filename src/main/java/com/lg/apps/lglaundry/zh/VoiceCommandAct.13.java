package com.lg.apps.lglaundry.zh;
import com.lg.apps.lglaundry.zh.voice.VoiceUxControlData;

/**
 * Applies the washer course rules to the course popup, the RockyKr popup and the voice data,
 * updating each one only when it is non-null.
 */
public class VoiceCommandAct extends SmartAccessActivity {
	DialogVoiceUxControlPopup mdialUXControlSelectCourseDialog;

	// Voice Data를 수신할 수 있는 객체(읽기) 선언
	VoiceUxControlData mVoiceControlData;

	DialogVoiceUxControlPopupforRockyKr mdialUXControlSelectCourseDialogforRockyKr;

	// 모니터링 중인 코스 번호에 해당하는 코스 정보를 찾고, 없으면 코스 번호 6의 정보를 반환
	private CourseInformation getMoniteringCourseIndex() {
		int index = 0;
		int size = mCourseInformationArray.length;

		for (index = 0; index < size; index++) {
			// The course string is parsed on every pass and outside the try, so a non-numeric
			// course throws NumberFormatException to the caller.
			if (Integer.parseInt(mMonitorResultEntity.getCourse()) == mCourseInformationArray[index]
					.getCourceNameNo())
				break;
		}
		try {

			// When no entry matched, the loop leaves index equal to size, so this access throws
			// and the catch falls back to the entry numbered 6.
			return mCourseInformationArray[index];
		} catch (Exception e) {
			for (index = 0; index < size; index++) {
				if (mCourseInformationArray[index].getCourceNameNo() == 6)
					break;
			}

			// If no entry is numbered 6 either, index again equals size and this access throws out
			// of the method. An empty array ends the same way.
			return mCourseInformationArray[index];
		}
	}

	// 주어진 코스 번호에 해당하는 코스 정보를 찾고, 없으면 코스 번호 6의 정보를 반환
	private CourseInformation getMoniteringCourseIndex(int _index) {
		int index = 0;
		int size = mCourseInformationArray.length;

		for (index = 0; index < size; index++) {
			if (_index == mCourseInformationArray[index].getCourceNameNo())
				break;
		}
		try {
			// This is the same fallback as the no-argument version: a miss leaves index at size,
			// the throw lands in the catch, and course 6 is returned.
			return mCourseInformationArray[index];
		} catch (Exception e) {
			for (index = 0; index < size; index++) {
				if (mCourseInformationArray[index].getCourceNameNo() == 6)
					break;
			}
			return mCourseInformationArray[index];
		}
	}

	@Override
	void CheckRule_1() {
		// 조건1 : 스팀옵션이 Off 일경우
		if (!mCurrentCource.getSteam_OnOff()) {
			// 온도 설정을 기본값으로 되돌린다
			invisibleSettingSetToDefaultValue(40);
		}
	}

	@Override
	protected void CheckRule_2() {
		// 조건1 : 스팀옵션의 상태가 ON이고, 선택된 코스 번호가 1이 아닐 경우
		if (mCurrentCource.getSteam_OnOff()
				&& mCurrentCource.getCourceNameNo() != 1) {
			// 코스로직 규칙 : 세탁 값을 3으로 고정한다.
			mCurrentCource.setSoilCurrentValue(3);
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueWash(getMenuText_FullControlChange_Popup(20, 3));
			}
			if (mVoiceControlData != null) {
				mVoiceControlData
						.setValueWash(getMenuText_FullControlChange_Popup(20, 3));
			}
		}
	}

	@Override
	protected void CheckRule_3() {
		// 조건1 : 옵션의 상태
		if (mCurrentCource.getSteam_OnOff()
				&& mCurrentCource.getSoilCurrentValue() != 3) {
			// 스팀 옵션이 On 상태이나 세탁 값이 3이 아닐 경우.

			// 코스로직 규칙 : 옵션 표시 유형에 따라 스팀을 끄고 Dim 이미지 또는 일반 이미지로 전환한다.
			if (!mCurrentCource.getOption_1_isOff()[2]) {
				// Both branches turn steam off. option_1_isOff[2] only picks the dim image or the
				// normal image.
				mCurrentCource.setSteam_OnOff(false);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setDimImgChangeSteam(false);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setDimImgChangeSteam(false);
				}
			} else {
				mCurrentCource.setSteam_OnOff(false);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setImgChangeSteam(false);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setImgChangeSteam(false);
				}
			}
		} else if (!mCurrentCource.getSteam_OnOff()
				&& mCurrentCource.getSoilCurrentValue() == 3) {
			// Steam is already off with soil at 3. Only the dim-image variant is refreshed, and
			// the normal image is left as it is.
			if (!mCurrentCource.getOption_1_isOff()[2]) {
				mCurrentCource.setSteam_OnOff(false);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setDimImgChangeSteam(false);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setDimImgChangeSteam(false);
				}
			}
		}
	}

	@Override
	protected void CheckRule_4() {
		// 조건1 : 애벌 세탁
		if (mCurrentCource.getSoilCurrentValue() == 0) {
			// 코스로직 규칙 : 애벌세탁이 None 이면, Temp 버튼은 Dim 처리된다
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableTemp(false);
			}
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				// Temp is clickable only when soil is not 0 and steam is off.
				if (mCurrentCource.getSteam_OnOff()) {
					mdialUXControlSelectCourseDialog.setClickableTemp(false);
				} else {
					mdialUXControlSelectCourseDialog.setClickableTemp(true);
				}
			}
			if (mVoiceControlData != null) {
				if (mCurrentCource.getSteam_OnOff()) {
					mVoiceControlData.setClickableTemp(false);
				} else {
					mVoiceControlData.setClickableTemp(true);
				}
			}
		}
	}

	/**
	 * Turns steam on when soil is 3. This is the reverse of CheckRule_3, which turns steam off
	 * when soil is not 3.
	 */
	private void CheckRule_5() {
		// Steam turns on only when option slot 2 exists, is either shown or defaults to 2, and
		// soil is 3, the value CheckRule_2 forces while steam is on.
		if (mCurrentCource.getOption_1()[2]
				&& (!mCurrentCource.getOption_1_isOff()[2] || mCurrentCource
						.getOption_1_DefaultValue() == 2)
				&& mCurrentCource.getSoilCurrentValue() == 3) {
			if (mCurrentCource.getOption_1_isOff()[2]) {
				mCurrentCource.setSteam_OnOff(true);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setImgChangeSteam(true);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setImgChangeSteam(true);
				}
			} else if (!mCurrentCource.getOption_1_isOff()[2]) {
				mCurrentCource.setSteam_OnOff(true);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setDimImgChangeSteam(true);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setDimImgChangeSteam(true);
				}
			}
		}
	}

	@Override
	protected void CheckRule_6() {
		// Slot 11 is reused and renumbered 14. The setters and the menu updates must carry the
		// same values: course 14, soil 1, rinse 3, temp 3, spin 1.
		mCurrentCource = mCourseInformationArray[11];
		mCurrentCource.setCourceNameNo(14);
		mCurrentCource.setSoilCurrentValue(1);
		mCurrentCource.setRinseCurrentValue(3);
		mCurrentCource.setTempCurrentValue(3);
		mCurrentCource.setDryCurrentValue(0);
		mCurrentCource.setSpinCurrentValue(1);
		mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
		mCurrentCource.setSteam_OnOff(false);
		mCurrentCource.setSteam_SendData(0);
		// This runs after the setters, so any setting whose array is null or gone goes through
		// invisibleSettingSetToDefaultValue here. The menu updates below then re-apply soil, rinse
		// and temp, but not spin.
		setFullControlView_visibilityOption();

		// Each of these calls re-runs CheckRule_8 and CheckRule_9. With soil at 1 the None-course
		// switch does not fire and temp stays clickable.
		FC_screen_MenuUpdate(10, 14);
		FC_screen_MenuUpdate(20, 1);
		FC_screen_MenuUpdate(30, 3);
		FC_screen_MenuUpdate(40, 3);
		// FC_screen_MenuUpdate has no case 50, so dry is set only by the setter above. The call
		// still re-runs CheckRule_8 and CheckRule_9.
		FC_screen_MenuUpdate(50, 0);
		FC_screen_MenuUpdate(60, 1);
		FC_screen_MenuUpdate(70, mCurrentCource.getSignalDefaultValue());

	}

	protected void CheckRule_8() {
		int Soil_None = mCurrentCource.getSoilCurrentValue();
		int Rinse_None = mCurrentCource.getRinseCurrentValue();
		int Spin_None = mCurrentCource.getSpinCurrentValue();
		int Dry_None = mCurrentCource.getDryCurrentValue();

		// 조건1 : 애벌,헹굼,탈수,건조 모두 NONE 이고 코스 번호가 1이 아닌 경우
		if (Soil_None == 0 && Rinse_None == 0 && Spin_None == 0
				&& Dry_None == 0 && mCurrentCource.getCourceNameNo() != 1) {

			// 코스로직 규칙 : 메인코스를 코스 번호 6으로 변경
			mCurrentCource = mCourseInformationArray[5];
			// Slot 5 is reused as course 6 with every setting at 0, the same course
			// getMoniteringCourseIndex falls back to.
			mCurrentCource.setCourceNameNo(6);
			mCurrentCource.setSoilCurrentValue(0);
			mCurrentCource.setRinseCurrentValue(0);
			mCurrentCource.setSpinCurrentValue(0);
			mCurrentCource.setTempCurrentValue(0);
			mCurrentCource.setDryCurrentValue(0);
			mCurrentCource.setSignalCurrentValue(mCurrentCource.getSignalDefaultValue());
			mCurrentCource.setSteam_OnOff(false);
			mCurrentCource.setSteam_SendData(0);
			state_var = "";
			if (mVoiceControlData != null) {
				mVoiceControlData.setValueCourse(
					getMenuText_FullControlChange_Popup(10, 6));

			}
			if (mVoiceControlData != null) {
				// This is read after setValueCourse. If the popup also exists, the popup's name
				// read below replaces this one.
				prev_course_name = mVoiceControlData.getCourseName();
			}

			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableWasher(true);
				mVoiceControlData.setClickableRinse(true);
				mVoiceControlData.setClickableSpin(true);
				mVoiceControlData.setImgChangeSteam(false);
			}

			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setValueCourse(
					getMenuText_FullControlChange_Popup(10, 6));

			}
			if (mdialUXControlSelectCourseDialog != null) {
				prev_course_name = mdialUXControlSelectCourseDialog.getCourseName();
			}

			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableWasher(true);
				mdialUXControlSelectCourseDialog.setClickableRinse(true);
				mdialUXControlSelectCourseDialog.setClickableSpin(true);
				mdialUXControlSelectCourseDialog.setImgChangeSteam(false);
			}
		}
	}

	@Override
	protected void CheckRule_9() {

		if (mCurrentCource.getSoilCurrentValue() == 0) {
			if (mVoiceControlData != null) {
				mVoiceControlData
						.setValueTemp(WasherTempNameKorArray[0]);
				mVoiceControlData.setClickableTemp(false);
			}
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueTemp(WasherTempNameKorArray[0]);
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			}
			mCurrentCource.setTempCurrentValue(0);
		} else {
			// Temp keeps its current value, and only its clickability is restored.
			int temp = mCurrentCource.getTempCurrentValue();
			mCurrentCource.setTempCurrentValue(temp);

			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableTemp(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableTemp(true);
			}
		}

	}

	protected void setMyCycleDisable() {
		try {
			int myCycle = Integer.parseInt(mMonitorResultEntity.getCourse_type());
			// Course type 1 records "1" in arr slot 14 and locks the settings. Type 3 only records
			// "3", and other types leave arr as it is.
			if (myCycle == 1) {
				arr.set(14, "1");
				if (mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWasher(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableRinse(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableSpin(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableSoak(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterFlow(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterLevel(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(false);

				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setClickableWasher(false);
					mVoiceControlData.setClickableTemp(false);
					mVoiceControlData.setClickableRinse(false);
					mVoiceControlData.setClickableSpin(false);
					mVoiceControlData.setClickableSoak(false);
					mVoiceControlData.setClickableWaterFlow(false);
					mVoiceControlData.setClickableWaterLevel(false);

				}
			} else if (myCycle == 3) {
				arr.set(14, "3");
			}
		} catch (Exception e) {
			// A non-numeric course type or a list too short for slot 14 lands here and is only
			// logged.
			e.printStackTrace();
		}

	}

	@Override
	protected void setFullControlView_visibilityOption() {
		// A null array and a gone layout are handled alike: the popup button is disabled and the
		// setting goes to its default.
		if (mCurrentCource.getRinseArray() == null
				|| FC_SettingLayoutGoneCheck(mCurrentCource.getRinseArray())) {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableRinse(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableRinse(false);
			}
			invisibleSettingSetToDefaultValue(30);
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableRinse(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableRinse(true);
			}
		}
		if (mCurrentCource.getSoilArray() == null
				|| FC_SettingLayoutGoneCheck(mCurrentCource.getSoilArray())) {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableWasher(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableWasher(true);
			}
			invisibleSettingSetToDefaultValue(20);
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableWasher(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableWasher(true);
			}
		}
		if (mCurrentCource.getSpinArray() == null
				|| FC_SettingLayoutGoneCheck(mCurrentCource.getSpinArray())) {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableSpin(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableSpin(true);
			}
			invisibleSettingSetToDefaultValue(60);
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableSpin(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableSpin(true);
			}
		}
		if (mCurrentCource.getTempArray() == null
				|| FC_SettingLayoutGoneCheck(mCurrentCource.getTempArray())) {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableTemp(false);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableTemp(true);
			}
			invisibleSettingSetToDefaultValue(40);
		} else {
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog.setClickableTemp(true);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setClickableTemp(true);
			}
		}
		// Steam defaults are applied only when arr slot 0 is "1". Otherwise steam and its images
		// keep their state.
		if (arr.get(0).equals("1")) {
			mCurrentCource.setSteam_OnOff(false);
			if (mCurrentCource.getOption_1_isOff()[2]) {

				mCurrentCource.setSteam_OnOff(false);
				if (mdialUXControlSelectCourseDialog != null) {
					mdialUXControlSelectCourseDialog.setImgChangeSteam(false);
				}
				if (mVoiceControlData != null) {
					mVoiceControlData.setImgChangeSteam(false);
				}
				// Steam is first forced off and ends on only when its default value is 2.
				if (mCurrentCource.getOption_1_DefaultValue() == 2) {
					if (mdialUXControlSelectCourseDialog != null) {
						mdialUXControlSelectCourseDialog.setImgChangeSteam(true);
					}
					if (mVoiceControlData != null) {
						mVoiceControlData.setImgChangeSteam(true);
					}
					mCurrentCource.setSteam_OnOff(true);
				} else {
					mCurrentCource.setSteam_OnOff(false);
				}
				// These run after steam is decided. CheckRule_1 sends temp to its default when
				// steam ended off, and CheckRule_2 forces soil to 3 when steam ended on and the
				// course is not 1.
				CheckRule_1();
				CheckRule_2();
			} else if (!mCurrentCource.getOption_1_isOff()[2]) {

				if (mCurrentCource.getOption_1_DefaultValue() == 2) {
					if (mdialUXControlSelectCourseDialog != null) {
						mdialUXControlSelectCourseDialog
								.setDimImgChangeSteam(true);
					}
					if (mVoiceControlData != null) {
						mVoiceControlData.setDimImgChangeSteam(true);
					}
					mCurrentCource.setSteam_OnOff(true);

				} else {
					if (mdialUXControlSelectCourseDialog != null) {
						mdialUXControlSelectCourseDialog
								.setDimImgChangeSteam(false);
					}
					if (mVoiceControlData != null) {
						mVoiceControlData.setDimImgChangeSteam(false);
					}
					mCurrentCource.setSteam_OnOff(false);

				}
				CheckRule_1();
				CheckRule_2();
			}
		}
	}

	@Override
	protected void FC_screen_MenuUpdate(int menuId, int selected) {
		switch (menuId) {
		case 10:
			// prev_course_name is taken before the course number changes. When several views
			// exist, the last non-null one wins: the RockyKr popup overrides the popup, which
			// overrides the voice data.
			curr_course_name = getMenuText_FullControlChange_Popup(10, selected);
			state_var = "";
			if (mVoiceControlData != null) {
				prev_course_name = mVoiceControlData.getCourseName();
			}
			if (mdialUXControlSelectCourseDialog != null) {
				prev_course_name = mdialUXControlSelectCourseDialog.getCourseName();
			}
			if (mdialUXControlSelectCourseDialogforRockyKr!= null) {
				prev_course_name = mdialUXControlSelectCourseDialogforRockyKr.getCourseName();
			}

			mCurrentCource.setCourceNameNo(selected);
			break;

		case 20:

			if (mdialUXControlSelectCourseDialog != null) {
				// selected indexes the name array directly, so a value past its end throws before
				// the soil value is stored.
				mdialUXControlSelectCourseDialog.setValueWash(WasherSoilNameKorArray[selected]);
			}
			if (mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueWash(WasherSoilNameKorArray[selected]);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setValueWash(WasherSoilNameKorArray[selected]);
			}

			mCurrentCource.setSoilCurrentValue(selected);
			break;

		case 30:
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueRinse(WasherRinseNameKorArray[selected]);
			}
			if (mdialUXControlSelectCourseDialogforRockyKr!= null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueRinse(WasherRinseNameKorArray[selected]);
			}
			if (mVoiceControlData != null) {
				mVoiceControlData.setValueRinse(WasherRinseNameKorArray[selected]);
			}

			mCurrentCource.setRinseCurrentValue(selected);
			break;

		case 40:
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueTemp(WasherTempNameKorArray[selected]);
			}

			if (mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr
						.setValueWaterTemp(WasherTempNameKorArray[selected]);
			}

			if (mVoiceControlData != null) {
				mVoiceControlData.setValueTemp(WasherTempNameKorArray[selected]);
			}

			mCurrentCource.setTempCurrentValue(selected);
			break;

		// Only the label changes here and the spin value is not stored, so callers set it on
		// mCurrentCource themselves, as CheckRule_6 does.
		case 60:
			if (mdialUXControlSelectCourseDialog != null) {
				mdialUXControlSelectCourseDialog
						.setValueSpin(WasherSpinNameKorArray[selected]);
			}
			if (mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueSpin(WasherSpinNameKorArray[selected]);
			}

			if (mVoiceControlData != null) {
				mVoiceControlData.setValueSpin(WasherSpinNameKorArray[selected]);
			}

			break;
		case 80:
			// The water-level label updates only in states "5" and "6", but the value is stored in
			// every state.
			if(mMonitorResultEntity.getState().equals("5")|| mMonitorResultEntity.getState().equals("6")){
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterLevel(WasherRocky3WaterlevelNameArray[selected]);}
			}
			
				mCurrentCource.setWlevelCurrentValue(selected);
			
			
			break;

		case 90:
			if(mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueSoak(WasherRocky3SoakNameKorArray[selected]);
			}
			mCurrentCource.setSoakCurrentValue(selected);
			
			break;

		case 100:
			// The water-flow label follows the same rule: it updates only in states "5" and "6",
			// while the value is always stored.
			if(mMonitorResultEntity.getState().equals("5")|| mMonitorResultEntity.getState().equals("6")){
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setValueWaterFlow(WasherRocky3WaterflowlNameArray[selected]);}
			}
			
				mCurrentCource.setWflowCurrentValue(selected);
			
			break;
		default:
			break;
		}
		// None 코스 일때의 제어에 대한 조건
		if (!mUISetting.getModelName().equals("T4923V0Z")) {
			CheckRule_8();
			CheckRule_9();
		}

	}
}
