package com.lg.apps.lglaundry.zh;
import android.os.AsyncTask;
import android.os.Handler;
import com.lg.apps.lglaundry.zh.voice.VoiceUxControlData;

/**
 * Turns recognized voice command codes into appliance actions, yes/no prompts and spoken or
 * displayed replies.
 */
public class VoiceCommandAct extends SmartAccessActivity {
	CVoiceCmdWord mVoiceCmdWord;
	Handler mVoiceHandler;
	VoiceUxControlData mVoiceControlData;
	
	/**
	 * When true, replies are prefixed with the Smart Ready status text.
	 */
	boolean mbSmartOn;
	
	/**
	 * Sends the pause command in the background for voice case 9.
	 */
	private class AsyncPauseCmd extends
		AsyncTask<Integer, Integer, Void> 
	{
	@Override
	protected void onPreExecute() {
	super.onPreExecute();
	showProgressDialog();
	}
	
	@Override
	protected Void doInBackground(Integer... arg) {
	try {
	// The device call runs off the UI thread. onPreExecute has already shown the progress dialog
	// before it starts.
	pauseOperation();
	} catch (Exception e) {
	System.err.println(e);
	}
	return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	// This runs on the UI thread after the background call. It also runs when pauseOperation
	// threw, because that exception is caught and only printed.
	arr.set(0, "0");
	}
	
	}
	
	
	///공통
	public void ExecuteCmd(int cmd)
	{
		// Codes with no case fall to default and do nothing.
		switch(cmd)
		{
		case 4:		// reservation
		case 10:
			int temp = mUISetting.CheckPossibleResevation();
			
			//예약 PopUp상태를 빠져나오면 예약값은 무조건 0
			//예약상태에서 빠져나오면 값 초기화
			intarr.set(4, 0);
			// This model uses the yes/no and handler message 2007 flow. Other models only send
			// 2001 when a reservation is possible.
			if(mUISetting.getModelName().equals("T4923V0Z"))
			{
				if(temp == 1)
				{
					//예약취소하면 예약시간과 상관없이 무조건 값은 0이다.
					if(getYesNoState() == 1100)
					{
						//Signal Reset
						arr.set(6, "0");
						arr.set(0, "0"); //reservation
						arr.set(7, "0"); //reservationHour
						
						// The reserve string is read as "hour,minute", split at the last comma.
						// For example, "2,30" gives 2 * 60 + 30 = 150 minutes. A string with no
						// comma makes the hour parse throw.
						int reservationTimeMin = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
						int reservationTimeHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
						int totalreservetime = (reservationTimeHour * 60) + reservationTimeMin;
						
						// Index 0 was set to "0" a few lines above, so this test depends only on
						// whether the stored reservation time is non-zero.
						if(totalreservetime != 0 && arr.get(0).equals("0"))
						{
							arr.set(13, "1");
						}
						else
						{
							arr.set(13, "0");
						}
					}
					mVoiceHandler.sendEmptyMessage(2007);
					
				}
				else
				{
					ChangeToClickMode();
					addApplianceMessage(getString(temp));
				}
			}
			else
			{
				if(temp == 1)				
					mVoiceHandler.sendEmptyMessage(2001);
				else
				{
					ChangeToClickMode();
					addApplianceMessage(getString(temp));
				}
			}
			break;
		case 0:		// power off
			int temp_OFF = mUISetting.CheckPossiblePowerOff();
			if(temp_OFF == 1)
			{
				setYesNoStatePowerOff();
				addApplianceMessage(getString(R.string.kr_voice_poweroff_ready));
			}
			
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(temp_OFF));
			}
			break;
		case 1:		// wrinkle care
			int temp_Wrinke = mUISetting.CheckPossibleWrinkleCare();
			if(temp_Wrinke == 1)
			{
				setYesNoStateWrinke();
				addApplianceMessage(getString(R.string.kr_voice_wrinkle_ready));
			}
			else
			{
				DebugLog.e("VoiceCommandAct", ":: ExecuteCmd - Wrinkle ON");
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(temp_Wrinke));
			}
			break;
		case 2:		// monitoring
		case 3:
			int temp_monitor = mUISetting.CheckPossibleMonitor(mbSmartOn);
			ChangeToClickMode();
			
			StringBuffer monitorMsg = new StringBuffer();
			StringBuffer SpeakMsg = new StringBuffer();
			String temp_SmartRedey = getString(mUISetting.getSmartReadyOnStringResIDforVoice());
			
			//모니터링 가능시
			if(temp_monitor == 1)
			{
				// Results -1, 1, 2, 3 and 4 select fixed replies. Any other result is used as a
				// string resource id, both for the state text and for the shoe-course checks
				// below.
				int resouseTemp = mUISetting.getStateResourse(Integer.parseInt(mMonitorResultEntity.getState()));
				
				if(resouseTemp == -1)
				{
					addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_data));
				}
				else if(resouseTemp == 1)
				{
					addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_poweroff));
				}
				else if(resouseTemp == 3)
				{
					// When Smart Ready is on, its status line is put before the wrinkle-care and
					// initial-state replies.
					if(mbSmartOn)
						addApplianceMessage(temp_SmartRedey + "\n" + getString(R.string.kr_voice_monitor_not_monitor_wrinkle_care));
					else
						addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_wrinkle_care));	
				}
				else if(resouseTemp == 2)
				{
					addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_complete));
				}
				else if(resouseTemp == 4)
				{
					if(mbSmartOn)
						addApplianceMessage(temp_SmartRedey + "\n" + getString(R.string.kr_voice_monitor_not_monitor_init_readyon));
					else
						addApplianceMessage(getString(R.string.kr_voice_monitor_not_monitor_init));	
				}
				else
				{
					//Smart Ready ON상태일때는 표시해줌
					if(mbSmartOn)
					{
						monitorMsg.append(temp_SmartRedey);
						monitorMsg.append('\n');
					}
					
					//남은시간
					int remainTime = Integer.parseInt(mMonitorResultEntity.getRemain().substring(mMonitorResultEntity.getRemain().lastIndexOf(",") + 1));
					int remainTimeHour = Integer.parseInt(mMonitorResultEntity.getRemain().substring(0, mMonitorResultEntity.getRemain().lastIndexOf(",")));
					
					//예약시간
					int reservationTimeMin = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
					int reservationTimeHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
					
					String[] WasherCouseNameKorArrayVoice;
					WasherCouseNameKorArrayVoice = getResources().getStringArray(mUISetting.getCourseResourse());
				
					monitorMsg.append(getString(R.string.kr_voice_monitor_not_monitor_remain_title) + " - ");
					
					monitorMsg.append(mUISetting.getVoiceRemainTime(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour));
					
					monitorMsg.append("\n");
					//남은시간
					SpeakMsg.append(getString(R.string.common_tts_monitor_remintime1));
						// A null hour or minute part is left out of the spoken text, while the
						// on-screen text comes from getVoiceRemainTime.
						if(mUISetting.getVoiceRemainTimeHourTTS(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour) != null)
							SpeakMsg.append(mUISetting.getVoiceRemainTimeHourTTS(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour)
									+ getString(R.string.common_tts_time_hour));
						if(mUISetting.getVoiceRemainTimeMinTTS(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour) != null)
							SpeakMsg.append(mUISetting.getVoiceRemainTimeMinTTS(remainTime, remainTimeHour, reservationTimeMin, reservationTimeHour)
									+ getString(R.string.common_tts_time_min));
					SpeakMsg.append(getString(R.string.common_tts_monitor_remintime2));
					
					monitorMsg.append(getString(resouseTemp));
					
					// Shoe courses show a fixed course line instead of an entry from the course
					// name array.
					if(resouseTemp == R.string.txt_shoesdrying)
					{
						monitorMsg.append("\n");
						monitorMsg.append(getString(R.string.txt_shoesdry_course_voice));
					}
					else if(resouseTemp == R.string.txt_shoesrefreshing)
					{
						monitorMsg.append("\n");
						monitorMsg.append(getString(R.string.txt_shoesrefresh_course_voice));
					}
					else
					{
						monitorMsg.append("\n");
						// The course value from the monitor data is parsed and used directly as an
						// index into the course name array.
						monitorMsg.append(WasherCouseNameKorArrayVoice[Integer.parseInt(mMonitorResultEntity.getCourse())]);
					}
					
					int wrinkleTemp = mUISetting.getWrinkleCareMonitorResource();
					// A value of 0 means no wrinkle-care line is added.
					if(wrinkleTemp != 0)
					{
						monitorMsg.append("\n");
						monitorMsg.append(getString(wrinkleTemp));
					}
					
					addApplianceMessageTTS(monitorMsg.toString(), SpeakMsg.toString());
				}	
			}
			//Action 못할때
			else
			{
				if(mbSmartOn)
				{
					addApplianceMessage(temp_SmartRedey + "\n" + getString(temp_monitor));
				}
				else
				{
					addApplianceMessage(getString(temp_monitor));	
				}
			}
			break;
		case 5:		// yes
			//처리가 없지만 혹시몰라서 처리
			//정확하게 말하는게 아니니까..
			ChangeToClickMode();
			addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_not_say));
			break;
		case 6:		// no
			//처리가 없지만 혹시몰라서 처리
			//정확하게 말하는게 아니니까..
			ChangeToClickMode();
			addApplianceMessage(getString(R.string.kr_voice_monitor_yes_no_not_say));
			break;
		case 7:		// start
			//Check State상태
			int tempState = mUISetting.getCheckUxStartPossibleState();
			
			//Start처리 가능할때
			if(mUISetting.getModelName().equals("T4923V0Z"))
			{
				if(tempState == -1)
				{
					setYesNoStateNormalCourseStart();
					// On this model, pause state 6 keeps the current course information and clears
					// index 8. State 5 reloads the monitored course and sets index 8, and any
					// other state behaves like 6.
					int	powerleve_pause  = mUISetting.getIsPauseState();
					
					if(powerleve_pause == 6)
					{
						setCurrentCourseInformation();
						arr.set(8, "0");
					}
					else if(powerleve_pause == 5)
					{
						mCurrentCource = getMoniteringCourseIndex();
						setNormalCourseRocky();
						arr.set(8, "1");
					}
					else
					{
						setCurrentCourseInformation();
						arr.set(8, "0");
					}
					
					String tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
						addApplianceMessage(tempCourse + getString(R.string.common_voice_uxcontrol_pause_startwasher));
				}
				else
				{
					ChangeToClickMode();	//일반모드로 변경
					addApplianceMessage(getString(tempState));					
				}
			}
			else
			{
				//Start처리 가능할때
				if(tempState == -1)
				{
					setYesNoStateNormalCourseStart();
					//예약대기
					if(mUISetting.getIsPauseState() == 2)
					{
						//예약이 선택될수도있으니까 초기화
						arr.set(0, "0");
						
						// The monitored course must be loaded before isPossibleStartCourse and the
						// course-name lookup below.
						mCurrentCource = getMoniteringCourseIndex();
						//RunningCourse의 Select상태를 Running으로 바꾼다.
						if(mUISetting.isPossibleStartCourse())
						{
							setNowCourse();
						}
						else
						{	
							arr.set(0, "1");
							//예약중인것을 그대로 실행
							setNormalCourse();
						}
						addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_reserve_startwasher));
					}
					//일시정지
					else if(mUISetting.getIsPauseState() == 1)
					{
						//예약이 선택될수도있으니까 초기화
						arr.set(0, "0");
						
						mCurrentCource = getMoniteringCourseIndex();
						//RunningCourse의 Select상태를 Running으로 바꾼다.
						if(mUISetting.isPossibleStartCourse())
						{
							setNowCourse();
						}
						else
						{
							arr.set(0, "1");
							setNormalCourse();
						}
						String tempCourse;
						if(mUISetting.getModelName().equals("T4923V0Z"))
						{
							tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
						}
						else
						{
							tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];					
						}						
							addApplianceMessage(tempCourse + getString(R.string.common_voice_uxcontrol_pause_startwasher));
					}
					//dry pause활성화
					else if(mUISetting.getIsPauseState() == 3)
					{
						//예약이 선택될수도있으니까 초기화
						arr.set(0, "0");
						
						mCurrentCource = getMoniteringCourseIndex();
						//RunningCourse의 Select상태를 Running으로 바꾼다.
						if(mUISetting.isPossibleStartCourse())
						{
							setNowCourse();
						}
						else
						{
							arr.set(0, "1");
							setNormalCourse();
						}
						addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_dry_startwasher));
					}
					else
					{
						//예약이 선택될수도있으니까 초기화
						arr.set(0, "0");
						
						mCurrentCource = getMoniteringCourseIndex();
						//RunningCourse의 Select상태를 Running으로 바꾼다.
						if(mUISetting.isPossibleStartCourse())
						{
							setNowCourse();
						}
						else
						{
							arr.set(0, "1");
							setNormalCourse();
						}
						//Normal 위치로 왔을때 강제로 코스를 바꿔준다.
						if(mCurrentCource.getCourceNameNo() == 0)
						{
							arr.set(0, "1");
							mCurrentCource.setCourceNameNo(6);
						}
						String tempCourse;
						if(mUISetting.getModelName().equals("T4923V0Z"))
						{
							tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
						}
						else
						{
							tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
						}
						addApplianceMessage(tempCourse + getString(R.string.common_voice_uxcontrol_pause_startwasher));
					}						
				}
				else
				{
					ChangeToClickMode();	//일반모드로 변경
					addApplianceMessage(getString(tempState));
				}
			}
			break;
		case 9:		// pause
			int tempState_pause;
			tempState_pause = mUISetting.getStateForPause();
			// A result of -1 means the pause can be sent at once. Cancelling drying or a
			// reservation first asks for a yes or no, and every other result is shown as the
			// reason and returns to click mode.
			if(tempState_pause == -1)
			{
				AsyncPauseCmd AsyncPause = new AsyncPauseCmd();
				AsyncPause.execute();
			}
			else if(tempState_pause == R.string.common_voice_pause_cancel_dry
					|| tempState_pause == R.string.common_voice_pause_cancel_reservation)
			{
				setYesNoStatePause();
				
				addApplianceMessage(getString(tempState_pause));
			}
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(tempState_pause));
			}
			break;
		case 8:		// change course
			int tempStateRe = mUISetting.getCheckUxStartPossibleState();
			// These two indexes are reset before the start-possibility check, so they change even
			// when the command is then rejected.
			arr.set(7, "0");  //ChangeCourse시 기존예약시간 초기화
			arr.set(13, "1");  //기존에 일시정지중 예약인지 확인하기 위함
			//Start처리 가능할때
			if(tempStateRe == -1)
			{
				mCurrentCource = getMoniteringCourseIndex();
				if(mUISetting.getIsPauseState() == 2)
				{
					setYesNoStateSelectCourseStart();
					addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_reserve_startwasher));
				}
				//dry pause활성화
				else if(mUISetting.getIsPauseState() == 3)
				{
					setYesNoStateSelectCourseStart();
					addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_dry_startwasher));
				}
				else
				{
					ChangeToClickMode();	//일반모드로 변경
					if(mUISetting.getModelName().equals("T4923V0Z"))
					{
						showUXControlDialogRocky();
					}
					else
					{
						showUXControlDialog();
					}
				}
			}
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(tempStateRe));
			}
			break;
		case 11:	// continuous option
			// The possibility check here uses the spoken course index, unlike the other start
			// commands.
			int tempProductState = mUISetting.getCheckUxStartPossibleState(mVoiceCmdWord.getCourseIndex());
			//Start처리 가능할때
			if(tempProductState == -1)
			{
				setUXControlVoiceData();
				setYesNoStateContinuousOption();
			    
				//일시정지시 연속예약
				if(mUISetting.getIsPauseState() == 2)
				{
					//예약이 선택될수도있으니까 초기화
					arr.set(0, "0");
					// Turns the spoken course index into the popup index, wrapping below zero to
					// 5. For example, 3 gives 2, and 0 gives 5.
					int tempIndex = mVoiceCmdWord.getCourseIndex() - 1;
					if(tempIndex < 0)
						tempIndex = 5;
					
					FC_PopupChange_OK(10, tempIndex);
					
					addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_reserve_startwasher));
				}
				else if(mUISetting.getIsPauseState() == 1)
				{
					//예약이 선택될수도있으니까 초기화
					arr.set(0, "0");
					int tempIndex = mVoiceCmdWord.getCourseIndex() - 1;
					if(tempIndex < 0)
						tempIndex = 5;
					
					FC_PopupChange_OK(10, tempIndex);
					String tempCourse;
					// The reply names mCurrentCource, which this case does not reload after
					// FC_PopupChange_OK.
					if(mUISetting.getModelName().equals("T4923V0Z"))
					{
						tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
					}
					else
					{
						tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
					}
							addApplianceMessage(tempCourse + getString(R.string.common_voice_contnuous_washerstart_feedback));
				}
				else if(mUISetting.getIsPauseState() == 3)
				{
					//예약이 선택될수도있으니까 초기화
					arr.set(0, "0");
					int tempIndex = mVoiceCmdWord.getCourseIndex() - 1;
					if(tempIndex < 0)
						tempIndex = 5;
					
					FC_PopupChange_OK(10, tempIndex);
					addApplianceMessage(getString(R.string.common_voice_uxcontrol_pause_dry_startwasher));
				}
				else
				{
					//예약이 선택될수도있으니까 초기화
					arr.set(0, "0");
					int tempIndex = mVoiceCmdWord.getCourseIndex() - 1;
					if(tempIndex < 0)
						tempIndex = 5;
					
					FC_PopupChange_OK(10, tempIndex);
					String tempCourse;
					if(mUISetting.getModelName().equals("T4923V0Z"))
					{
						tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
					}
					else
					{
						tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
					}
					addApplianceMessage(tempCourse + getString(R.string.common_voice_contnuous_washerstart_feedback));
				}											
			}
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				
				addApplianceMessage(getString(tempProductState));
			}
			break;
		case 12:	// option save
			int tempStateOption = mUISetting.getCheckUxStartPossibleState();
			//Start처리 가능할때
			if(tempStateOption == -1)
			{
				setUXControlVoiceData();
								
				StringBuffer temp1 = new StringBuffer();
				
				// An option value of -1 means the option was not spoken. Options are applied in
				// the order wash, rinse, spin, temperature. The first one that is rejected returns
				// early, and any option already applied by FC_PopupChange_OK stays applied.
				int wash = mVoiceCmdWord.getOptionValue(0);
				int rinse = mVoiceCmdWord.getOptionValue(1);
				int spin = mVoiceCmdWord.getOptionValue(2);
				int wtemp = mVoiceCmdWord.getOptionValue(3);
				
				//세탁
				if(wash != -1)
				{
					//세탁값 변경 가능할때
					if(mVoiceControlData.getisMbis_Possible_change_Washer() == true)
					{
						//해당 세탁값을 넣음
						if(mCurrentCource.getSoilArray(wash) == true)
						{
							// Codes 20, 30, 60 and 40 select wash, rinse, spin and temperature
							// respectively. setUXControlVoiceDataReTry runs only after a value was
							// accepted.
							FC_PopupChange_OK(20, wash);
							
							//Value값중 하나라도 바뀌면 코스명 체크를 컨트롤하고 있는 Data로 셋팅해줌
							//세탁, 헹굼, 탈수, 온도를 기준으로 SET해줌 되는 모델은 1개만 해주면 됨
							setUXControlVoiceDataReTry();		
						}
						else
						{
							addApplianceMessage("세탁 " + (wash == 0? "안함" : WasherSoilNameKorArray[wash]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
					}
					else
					{
						//현재까지 수행한 단계 음성데이타 취득
						String tempFinishState = getfinishState();
						
						// A null finish state means no stage has completed yet. The wash and rinse
						// paths then call CloseUxControlVoiceData before returning, and the spin
						// path returns without calling it.
						if(tempFinishState == null)
						{
							addApplianceMessage("세탁 " + (wash == 0? "안함" : WasherSoilNameKorArray[wash]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							
							//예약까지 모두 끝난상태가 아니라서 GlobeVar가 초기화 되면 안됨
							CloseUxControlVoiceData();
							
							return;
						}
						else
						{
							addApplianceMessage("이미 " + tempFinishState + "과정을 완료했기 때문에 세탁값은 변경할 수 없습니다.\n"
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
						}
						
						return; //아래 Action및 화면정보를 안 보여줌
					}
				}
				
				//헹굼
				if(rinse != -1)
				{
					//헹굼값 변경 가능할때
					if(mVoiceControlData.getisMbis_Possible_changeRinse() == true)
					{
						//해당 헹굼값을 넣음
						if(mCurrentCource.getRinseArray(rinse) == true)
						{
							FC_PopupChange_OK(30, rinse);
							
							//Value값중 하나라도 바뀌면 코스명 체크를 컨트롤하고 있는 Data로 셋팅해줌
							//세탁, 헹굼, 탈수, 온도를 기준으로 SET해줌 되는 모델은 1개만 해주면 됨
							setUXControlVoiceDataReTry();
						}
						else
						{
							addApplianceMessage("헹굼 " + (rinse == 0? "안함" : changeRinse(rinse)) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
					}
					else
					{
						//현재까지 수행한 단계 음성데이타 취득
						String tempFinishState = getfinishState();
						
						if(tempFinishState == null)
						{
							addApplianceMessage("헹굼 " + (rinse == 0? "안함" : changeRinse(rinse)) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							
							//예약까지 모두 끝난상태가 아니라서 GlobeVar가 초기화 되면 안됨
							CloseUxControlVoiceData();
							
							return;
						}
						else
						{
							addApplianceMessage("이미 " + tempFinishState + "과정을 완료했기 때문에 헹굼값은 변경할 수 없습니다.\n"
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
						}
						
						return; //아래 Action및 화면정보를 안 보여줌
					}
				}
				//탈수
				if(spin != -1)
				{
					//탈수값 변경 가능할때
					if(mVoiceControlData.getisMbis_Possible_changeSpinSpeed() == true)
					{
						//해당 탈수값을 넣음
						if(mCurrentCource.getSpinArray(spin) == true)
						{
							FC_PopupChange_OK(60, spin);
							
							//Value값중 하나라도 바뀌면 코스명 체크를 컨트롤하고 있는 Data로 셋팅해줌
							//세탁, 헹굼, 탈수, 온도를 기준으로 SET해줌 되는 모델은 1개만 해주면 됨
							setUXControlVoiceDataReTry();
						}
						else
						{
							addApplianceMessage("탈수 " + (spin == 0? "안함" : WasherSpinNameKorArray[spin]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
					}
					else
					{
						String tempFinishState = getfinishState();
						
						if(tempFinishState == null)
						{
							addApplianceMessage("탈수 " + (spin == 0? "안함" : WasherSpinNameKorArray[spin]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
						else
						{
							addApplianceMessage("이미 " + tempFinishState + "과정을 완료했기 때문에 탈수값은 변경할 수 없습니다.\n"
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
						}
						
						return; //아래 Action및 화면정보를 안 보여줌
					}
				}
				//온도
				if(wtemp != -1)
				{
					//온도값 변경 가능할때
					if(mVoiceControlData.getisMbis_Possible_changeTemp() == true)
					{
						//해당 온도값을 넣음
						if(mCurrentCource.getTempArray(wtemp) == true)
						{
							FC_PopupChange_OK(40, wtemp);
							
							//Value값중 하나라도 바뀌면 코스명 체크를 컨트롤하고 있는 Data로 셋팅해줌
							//세탁, 헹굼, 탈수, 온도를 기준으로 SET해줌 되는 모델은 1개만 해주면 됨
							setUXControlVoiceDataReTry();
						}
						else
						{
							addApplianceMessage("물온도 " + (wtemp == 0? "안함" : WasherTempNameKorArray[wtemp]) + "은(는) "
									+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));
							return;
						}
					}
					else
					{
						String tempFinishState = getfinishState();
						
						// When wash can still be changed and no stage has finished, the reply
						// depends on the steam flag instead of naming the temperature.
						if(mVoiceControlData.getisMbis_Possible_change_Washer() == true && tempFinishState == null)
						{
							//스팀을 이미 켰을때는 스팀의 온도는 변경 안된다고 함
							if(mVoiceControlData.getisMbSteamOnOff() == true)
							{
								addApplianceMessage(getString(R.string.common_voice_not_select_temp_for_steam));
							}
							else
								addApplianceMessage(getString(R.string.common_voice_continuous_option_dont_change_because_washnone));
						}
						else
						{
							if(tempFinishState == null)
							{
								addApplianceMessage("물온도 " + (wtemp == 0? "안함" : WasherTempNameKorArray[wtemp]) + "은(는) "
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_continuous_option_dont_change));								
							}
							else
							{
								addApplianceMessage("이미 " + tempFinishState + "과정을 완료했기 때문에 물온도값은 변경할 수 없습니다.\n"
								+ mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
							}
						}
						
						return; //아래 Action및 화면정보를 안 보여줌
					}					
				}				
				
				// This summary is reached only when every spoken option was accepted or absent.
				temp1.append("코스 - " + mVoiceControlData.getCourseNameRemoveCourse() + "\n");
				temp1.append("세탁 - " + mVoiceControlData.getmTxt_wash_value() + "\n");
				temp1.append("헹굼 - " + mVoiceControlData.getmTxt_rinse_value() + "\n");
				temp1.append("탈수 - " + mVoiceControlData.getmTxt_spin_value() + "\n");
				temp1.append("물온도 - " + mVoiceControlData.getmTxt_temp_value() + "\n");
				temp1.append(mVoiceControlData.getCourseName() + getString(R.string.common_voice_contnuous_washerstart_feedback));
				
				setYesNoStateContinuousOption();
				addApplianceMessage(temp1.toString());
			}
			else
			{
				ChangeToClickMode();	//일반모드로 변경
				addApplianceMessage(getString(tempStateOption));
			}
			break;
			
		case 2000:
			setYesNoStateReservationOK();
			
			StringBuffer dispalyMsg = new StringBuffer();
			StringBuffer TTSspeakMsg = new StringBuffer();
			dispalyMsg.append(getString(R.string.kr_voice_reservation_set));
			TTSspeakMsg.append(getString(R.string.kr_voice_reservation_set));
			
			String tempString;
			int reseravtionHour = Integer.parseInt(arr.get(7));
			
			// A non-zero hour in index 7 takes priority. Otherwise reservationChangeTime is shown
			// only while intarr index 4 is 0, and every other case shows OFF.
			if(reseravtionHour == 0)
			{
				if(intarr.get(4) == 0)
				{
					if(reservationChangeTime == 0)
						tempString = "\n예약시간 - OFF";
					else
						tempString = "\n예약시간 - " + String.valueOf(reservationChangeTime / 60) + "시간";
				}
				else
				{
					tempString = "\n예약시간 - OFF";
				}
			}
			else
			{
				tempString = "\n예약시간 - " + reseravtionHour + "시간";
			}
			
			dispalyMsg.append(tempString);
			
			String[] WasherCouseNameKorArrayReserve;
			WasherCouseNameKorArrayReserve = getResources().getStringArray(mUISetting.getCourseResourse());
			
			// Both name lookups use the same course number, with the first from the model's course
			// resource and the second from the Rocky3 array.
			tempString = "\n" + WasherCouseNameKorArrayReserve[mCurrentCource.getCourceNameNo()];
			dispalyMsg.append(tempString);

			tempString = "\n" + WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()] + "로 세탁을 바로 시작하시겠습니까?";
			dispalyMsg.append(tempString);
			
			//예약 설정후 마이사이클 비활성
			setMyCycleDisable();
			
			// Only the reservation-set sentence is spoken, while the screen also shows the time
			// and course lines.
			addApplianceMessageTTS(dispalyMsg.toString(), TTSspeakMsg.toString());
			break;			
		case 6000:	// salutation
			String temp_SmartRedey1 = getString(mUISetting.getSmartReadyOnStringResIDforVoice());
			// The greeting resource depends on the parsed monitor state. When Smart Ready is on,
			// its text is put in front.
			int salutationRes = mUISetting.getSalutation(Integer.parseInt(mMonitorResultEntity.getState()));
							
			if(mbSmartOn)
				addApplianceMessage(temp_SmartRedey1 + "\n" + getString(salutationRes));
			else
				addApplianceMessage(getString(salutationRes));	
			break;
		default:
			break;
		}
	}

	
}
