package com.lg.apps.lglaundry.zh;

import android.app.ProgressDialog;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Message;

import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import com.lge.heschl.RecEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice command screen. It handles appliance replies by overriding
 * sendJSONDataToActivityByBroadcast and turns them into voice and UI messages.
 */
public class VoiceCommandAct extends SmartAccessActivity {
    public ProgressDialog mProgress;

    Handler mVoiceHandler, mHandlerRec;
    private Thread mThreadVoice;

    CLgTTS mLG_TTS;

    AudioRecord recorder;
    private RecEngine mEng;

    /**
     * Set to 3001 on power off and when the appliance reports an error.
     */
    private int mHandlerState;

    /**
     * Set true only by a successful WrinkleCare reply.
     */
    public boolean mIsWinkleCareOn;

    /**
     * Cached from mUISetting on the first monitor result after mPreMonitorResultEntity is null.
     */
    boolean mbPossibleUXConrolModel;
    boolean mbSmartOn;
    /**
     * Counts confirmations for a start or pause. It is reset to 0 once it reaches 2 or when a
     * command fails.
     */
    int mStartCommand;
    DialogVoiceUxControlPopup mdialUXControlSelectCourseDialog;
    DialogVoiceUxControlPopupforRockyKr mdialUXControlSelectCourseDialogforRockyKr;

    @Override
    public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {
        // CmdWId and ReturnCode are read from "Body". If either is missing, the JSONException is
        // caught and both may stay null while the dispatch still runs. Success is always "0000".
        // Other codes go to retCdProcess with the command id.
        JsonService.logD("VoiceCommandAct", " sendJSONDataToActivityByBroadcast");
        String CmdWId = null;
        String returnCode = null;
        if (bJSON != null) {
            JSONObject json = Util.parseJSON(bJSON);

            if (json != null) {
                try {
                    CmdWId = json.getJSONObject("Body").getString("CmdWId");
                    returnCode = json.getJSONObject("Body").getString("ReturnCode");
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : returnCode="+returnCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            int cmdId = getCmdByCommandWorkId(CmdWId);
            switch (cmdId) {
                case 4:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor");
                    // Any monitor reply, success or not, counts as a received response.
                    mfReceivResponse = true;
                    if ("0000".equals(returnCode)) {
                        try {
                            String sB64Data = json.getJSONObject("Body").getString("Data");

                            mMonitorXP = new MonitorResultXmlParser();

                            // The decoded body has no XML declaration, so one is put in front
                            // before parsing. If decoding or parsing throws, mMonitorResultEntity
                            // is not assigned and keeps its earlier value.
                            mMonitorResultEntity = MonitorResultXmlParser.xmlParsing("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>" + Md5Encrypt.base64Decoding(sB64Data), mModelType);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (mMonitorResultEntity != null) {
                            if(mMonitorReceivResponse == false) {
                                mMonitorReceivResponse = true;
                            }

                            // The first result after mPreMonitorResultEntity is null starts the
                            // 30000 ms message 33. It removes any pending one first, so only one
                            // is ever queued.
                            if(mPreMonitorResultEntity == null)	{
                                DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_ERROR_MONITOR_CHECK in SmartAccess Sendjson() - mMonitorReceivResponse :"+ mMonitorReceivResponse);
                                mHandler.removeMessages(33);
                                mHandler.sendEmptyMessageDelayed(33, 30000);

                                // The UX control flag is read from mUISetting only here, on the
                                // first result. Later changed results reuse the cached value.
                                mbPossibleUXConrolModel = mUISetting.getUXControlPossible();
                                if(mMonitorResultEntity != null && mbPossibleUXConrolModel)
                                {
                                    mbSmartOn = IsSmart_On();
                                }

                                if ("201".equals(mModelType)) {
                                    // Integer.parseInt throws NumberFormatException on a
                                    // non-numeric state, and nothing here catches it.
                                    mWasherStateVal = Integer.parseInt(mMonitorResultEntity.getState());
                                    mDryerStateVal = -1;

                                } else if ("202".equals(mModelType)) {
                                    mDryerStateVal = Integer.parseInt(mMonitorResultEntity.getState());
                                    mWasherStateVal = -1;
                                }

                                // -1 marks the value that does not apply to this model type, so
                                // only the other value decides this test. If mModelType is neither
                                // "201" nor "202", both keep their earlier values.
                                if ((mWasherStateVal != 0) && (mDryerStateVal != 0)) {
                                    Message msg = new Message();
                                    msg.what = 60;
                                    mVoiceHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = 12;
                                    msg.arg1 = 6;
                                    mVoiceHandler.sendMessage(msg);
                                }
                                mPreMonitorResultEntity = mMonitorResultEntity;
                            }
                            else {
                                // Only a result that differs from the previous one updates the
                                // state values and the dialogs. The reservation and error checks
                                // further down run for every non-null result, changed or not.
                                if (mMonitorResultEntity != null && mPreMonitorResultEntity != null) {
                                    if(mMonitorResultEntity.equalResultEntity(mPreMonitorResultEntity) == false)	{
                                        if(mMonitorResultEntity != null && mbPossibleUXConrolModel)
                                        {
                                            mbSmartOn = IsSmart_On();
                                        }

                                        if ("201".equals(mModelType)) {
                                            mWasherStateVal = Integer.parseInt(mMonitorResultEntity.getState());
                                            mDryerStateVal = -1;

                                        } else if ("202".equals(mModelType)) {
                                            mDryerStateVal = Integer.parseInt(mMonitorResultEntity.getState());
                                            mWasherStateVal = -1;
                                        }
                                        // The RockyKr dialog is checked first. The other dialog is
                                        // checked only when the RockyKr one is null, not when it
                                        // is merely hidden. The state-transition runnable is
                                        // posted only when both dialogs are null.
                                        if (getIsSmartReadyOff() == true) {
                                            if(null != mdialUXControlSelectCourseDialogforRockyKr)
                                            {
                                                if(mdialUXControlSelectCourseDialogforRockyKr.isShowing())
                                                {
                                                    CloseUxControlDialog();
                                                    // Posted runnables run later on mVoiceHandler's
                                                    // thread, in order with its other messages. They
                                                    // read fields at that time, not at the time they
                                                    // were posted.
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            addApplianceMessage(getString(mUISetting.getSmartReadyOffStringResIDforVoice()));
                                                        }
                                                    });
                                                }
                                            }
                                            else if (null != mdialUXControlSelectCourseDialog)
                                            {
                                                if(mdialUXControlSelectCourseDialog.isShowing())
                                                {
                                                    CloseUxControlDialog();
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            addApplianceMessage(getString(mUISetting.getSmartReadyOffStringResIDforVoice()));
                                                        }
                                                    });
                                                }
                                            } else {
                                                mVoiceHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String tempCourse;
                                                        if (mProgress != null) {
                                                            int tempPreMonitorState = Integer.parseInt(mPreMonitorResultEntity.getState());
                                                            // These are the same state sets as the smart-on
                                                            // check below, but this branch reports at once
                                                            // without waiting for the second confirmation.
                                                            if ((tempPreMonitorState == 5 || tempPreMonitorState == 6) && (mWasherStateVal == 20 || mWasherStateVal == 21 || mWasherStateVal == 22 || mWasherStateVal == 23 || mWasherStateVal == 30 || mWasherStateVal == 31 || mWasherStateVal == 40 || mWasherStateVal == 10))
                                                            {
                                                                if (mUISetting.getModelName().equals("T4923V0Z")) {
                                                                    // The course name index comes from mCurrentCource.
                                                                    // The "T4923V0Z" model uses its own name array.
                                                                    tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                                                } else {
                                                                    tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                                                }
                                                                closeProgressDialog();
                                                                addApplianceMessage((tempCourse + getString(R.string.common_voice_uxcontrol_start_success)));
                                                            }
                                                            else if (mWasherStateVal == 6 && (tempPreMonitorState == 10 || tempPreMonitorState == 11 || tempPreMonitorState == 20 || tempPreMonitorState == 21 || tempPreMonitorState == 22 || tempPreMonitorState == 23 || tempPreMonitorState == 26 || tempPreMonitorState == 27 || tempPreMonitorState == 30 || tempPreMonitorState == 31|| tempPreMonitorState == 40 || tempPreMonitorState == 50))
                                                            {
                                                                closeProgressDialog();
                                                                ChangeToClickMode();
                                                                ExecuteCmd(6000);
                                                            }
                                                            else
                                                            {
                                                                closeProgressDialog();
                                                                addApplianceMessage(getString(mUISetting.getSmartReadyOffStringResIDforVoice()));
                                                            }
                                                            // The counter is reset whichever branch ran, so a
                                                            // pending start or pause confirmation is dropped.
                                                            mStartCommand = 0;
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                        // mStartCommand needs two confirmations before the start
                                        // or pause result is shown: the command's own "0000" reply
                                        // (case 12 or 14) and the matching state change seen here.
                                        // Each one adds 1 and the one that brings it to 2 posts
                                        // the result and resets it to 0. The two can arrive in
                                        // either order: reply gives 1, then the transition gives 2
                                        // and the message is posted.
                                        if (mbSmartOn && mProgress != null) {
                                            int tempPreMonitorState = Integer.parseInt(mPreMonitorResultEntity.getState());
                                            if ((tempPreMonitorState == 5 || tempPreMonitorState == 6) && (mWasherStateVal == 20 || mWasherStateVal == 21 || mWasherStateVal == 22 || mWasherStateVal == 23 || mWasherStateVal == 30 || mWasherStateVal == 31 || mWasherStateVal == 40 || mWasherStateVal == 10)) {
                                                mStartCommand++;
                                                if(mStartCommand == 2) {
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            String tempCourse;
                                                            if (mUISetting.getModelName().equals("T4923V0Z")) {
                                                                tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                                            } else {
                                                                tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                                            }
                                                            closeProgressDialog();
                                                            ChangeToClickMode();
                                                            addApplianceMessage((tempCourse + getString(R.string.common_voice_uxcontrol_start_success)));
                                                        }
                                                    });
                                                    mStartCommand = 0;
                                                }
                                            } else if (mWasherStateVal == 6
                                                    && (tempPreMonitorState == 10 || tempPreMonitorState == 11 || tempPreMonitorState == 20 || tempPreMonitorState == 21 || tempPreMonitorState == 22 || tempPreMonitorState == 23 || tempPreMonitorState == 26 || tempPreMonitorState == 27 || tempPreMonitorState == 30 || tempPreMonitorState == 31 || tempPreMonitorState == 40 || tempPreMonitorState == 50)) {
                                                mStartCommand++;
                                                if(mStartCommand == 2) {
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            closeProgressDialog();
                                                            ChangeToClickMode();
                                                            ExecuteCmd(6000);
                                                        }
                                                    });
                                                    mStartCommand = 0;
                                                }
                                            }
                                        }
                                    }

                                    // Expects the reserve string as "hour,minute", split at the
                                    // last comma. For example, "3,30" gives hour 3 and minute 30.
                                    // With no comma, substring(0, -1) throws.
                                    int reservationTimeMin = Integer.parseInt(mMonitorResultEntity.getReserve().substring((mMonitorResultEntity.getReserve().lastIndexOf(",") + 1)));
                                    int reservationTimeHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));

                                    // For models other than "T4923V0Z", a reservation of 0:00 or
                                    // state "6" dismisses an open reservation change popup and
                                    // reports that nothing is reserved.
                                    if (mUISetting.getModelName().equals("T4923V0Z") == false) {
                                        if (((reservationTimeMin == 0) && (reservationTimeHour == 0)) || mMonitorResultEntity.getState().equals("6")) {
                                            if (mReservationTimeChangePopup != null) {
                                                if (mReservationTimeChangePopup.isShowing()) {
                                                    mVoiceHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mReservationTimeChangePopup.dismiss();
                                                            mReservationTimeChangePopup = null;
                                                            addApplianceMessage(getString(R.string.kr_voice_reservation_not_reserve_state));
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }

                                    // A non-zero error is handled only while mErrorViewStatus is
                                    // false. The engine is stopped, then destroyed, then nulled,
                                    // so the null checks skip it later. The recorder is stopped
                                    // but kept.
                                    if (Integer.parseInt(mMonitorResultEntity.getError()) != 0) {
                                        if (mErrorViewStatus == false) {
                                            Message msg = new Message();
                                            msg.what = 21;
                                            mHandler.sendMessage(msg);
                                            mHandlerState = 3001;
                                            if (mLG_TTS.getPlayState() == 3) {
                                                mLG_TTS.stop();
                                            }
                                            if (mEng != null) {
                                                mEng.LGRec_Stop();
                                                mEng.LGRec_destroy();
                                                mEng = null;
                                            }
                                            if (recorder != null) {
                                                recorder.stop();
                                            }
                                            if (mThreadVoice != null) {
                                                mThreadVoice.interrupt();
                                            }
                                        }
                                    }

                                    // The current result becomes the baseline for the next
                                    // equalResultEntity comparison.
                                    mPreMonitorResultEntity = mMonitorResultEntity;
                                    DebugLog.d("VoiceCommandAct", "!!!! state_var : " + state_var);
                                }
                            }


                        }
                    } else {
                        retCdProcess(returnCode, 4);
                    }
                    break;
                case 5:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Monitor Stop");
                    break;
                case 6:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Product State");
                    // "0000" switches the protocol type to 100. "0005" is only logged and does not
                    // go to retCdProcess.
                    if ("0000".equals(returnCode)) {
                        JsonService.logD("VoiceCommandAct", "Overriding >> CMD_DEVSTATE : RTI");
                        mUISetting.setProtocolType(100);
                    } else if ("0005".equals(returnCode)) {
                        JsonService.logD("VoiceCommandAct", "Overriding >> CMD_DEVSTATE : OPEN API");
                    } else {
                        retCdProcess(returnCode, 6);
                    }
                    break;
                case 7:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Poweroff");
                    if ("0000".equals(returnCode)) {
                        mfReceivResponse = true;
                        mHandlerState = 3001;
                        // Removing the pending 9999 message keeps it from firing after power off.
                        if (mVoiceHandler.hasMessages(9999)) {
                            DebugLog.d("VoiceCommandAct", ":: snedJson Power off() - Remove MSG : VOICE_MSG_START_REC!!");

                            mVoiceHandler.removeMessages(9999);
                        }
                        // mThreadVoice must be non-null here.
                        if (mThreadVoice.isAlive()) {
                            mThreadVoice.interrupt();
                        }
                        // A Thread is a Runnable, so this drops any pending post of mThreadVoice
                        // on mHandlerRec and it is not started again.
                        mHandlerRec.removeCallbacks(mThreadVoice);
                        Message msg = new Message();
                        msg.what = 13;
                        mVoiceHandler.sendMessage(msg);
                    } else {
                        retCdProcess(returnCode, 7);
                    }
                    break;
                case 8:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : WrinkleCare");
                    if ("0000".equals(returnCode)) {
                        mfReceivResponse = true;
                        // Set true on a successful WrinkleCare reply. Nothing here sets it back to
                        // false.
                        mIsWinkleCareOn = true;
                        mVoiceHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                addApplianceMessage(getString(R.string.kr_voice_wrinkle_success));
                            }
                        });
                    } else {
                        retCdProcess(returnCode, 8);
                    }
                    break;
                case 9:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : ReserveTime Change");
                    if ("0000".equals(returnCode)) {
                        mIsApplyDelayChange = true;
                        mfReceivResponse = true;

                        mVoiceHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                addApplianceMessage(getString(R.string.kr_voice_reservation_success));
                                ChangeToClickMode();
                            }
                        });
                    } else {
                        retCdProcess(returnCode, 9);
                    }
                    break;
                case 10:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : ReserveTime Cancel");
                    if ("0000".equals(returnCode)) {
                        mfReceivResponse = true;
                    } else {
                        retCdProcess(returnCode, 10);
                    }
                    break;
                case 11:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : CMD_POWER_ON");
                    if (!"0000".equals(returnCode)) {
                        retCdProcess(returnCode, 11);
                    }
                    break;
                case 12:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Start");
                    mfReceivResponse = true;
                    if ("0000".equals(returnCode)) {
                        mStartCommand++;
                        if(mStartCommand == 2) {
                            mVoiceHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    closeProgressDialog();
                                    ChangeToClickMode();
                                    String tempCourse;
                                    if (mUISetting.getModelName().equals("T4923V0Z")) {
                                        tempCourse = WasherRocky3CouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                    } else {
                                        tempCourse = WasherCouseNameKorArray[mCurrentCource.getCourceNameNo()];
                                    }
                                    addApplianceMessage((tempCourse + getString(R.string.common_voice_uxcontrol_start_success)));
                                }
                            });
                            mStartCommand = 0;
                        }
                    } else {
                        // A failed start or pause posts the UI reset and clears the counter before
                        // the return code is processed.
                        mVoiceHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                closeProgressDialog();
                                ChangeToClickMode();
                            }
                        });
                        mStartCommand = 0;
                        retCdProcess(returnCode, 12);
                    }
                    break;
                case 14:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : Pause");
                    mfReceivResponse = true;
                    if ("0000".equals(returnCode)) {
                        mStartCommand++;
                        if(mStartCommand == 2) {
                            mVoiceHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    closeProgressDialog();
                                    ChangeToClickMode();
                                    ExecuteCmd(6000);
                                }
                            });
                            mStartCommand = 0;
                        }
                    } else {
                        mVoiceHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                closeProgressDialog();
                                ChangeToClickMode();
                            }
                        });
                        mStartCommand = 0;
                        retCdProcess(returnCode, 12);
                    }
                    break;
                case 13:
                    JsonService.logD("VoiceCommandAct", "Overriding >> sendJSONDataToActivityByBroadcast : CMD_SESSION");
                    // On failure, delaySession is called again only while the counter is 1 or 2.
                    // Any other value resets it to 0 with no retry.
                    if ("0000".equals(returnCode)) {
                        mDelaySeesionSendCount = 0;
                    } else {
                        if (mDelaySeesionSendCount == 1) {
                            delaySession();
                        } else if (mDelaySeesionSendCount == 2) {
                            delaySession();
                        } else {
                            mDelaySeesionSendCount = 0;
                        }
                    }
                    break;
            }
        }
        else {
            // A null payload is only logged.
            JsonService.logD("VoiceCommandAct", " sendJSONDataToActivityByBroadcast : bJSON is null");
        }
    }
}
