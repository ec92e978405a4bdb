/*
 * Keeps a login session alive by sending periodic requests from a background thread. BeginSession
 * gets the shared instance and points a DmService at the region server URL. It then sets up the
 * inherited JSON socket, stores the entity, login ID and model type, and starts a fresh
 * SessionThread. The thread counts ten-second ticks: every 42 ticks it calls SessionReqSvc, and
 * every 48 ticks it sends command 13 over the socket. EndSession raises the exit flag that the
 * loop checks once per tick, and parseJson reads the socket replies to command 13.
 */
package com.lg.apps.lglaundry.zh;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This is Session Keep Class
 *
 */
//singleton Instance Pattern
public class SessionKeep extends JsonService {

    public static final String TAG = "SessionKeep";

    //Open API Session Sending interval, counted in 10-second ticks
    private static final int OPENAPI_SESSION_SEND_TIME = 42;
    //RTI Session Sending interval, counted in 10-second ticks
    private static final int RTI_SESSION_SEND_TIME = 48;

    public static SessionKeep mInstance = null;
    volatile SessionKeep.SessionThread thread = null;
    volatile boolean mbExit = false;


    DmService mService;
    DmEntity mEntity;
    String mLoginID;
    String mModelType;

    private SessionKeep() { }

    /**
     * Creates the single instance on first use; EndSession also goes through here, so calling it
     * before any BeginSession creates an instance with no running thread.
     */
    private static SessionKeep getInstance() {
        if(mInstance == null){
            mInstance = new SessionKeep();
            DebugLog.e(TAG,"SessionThread::getInstance - mInstance is CREATED ..... ");
        } else {
            DebugLog.e(TAG,"SessionThread::getInstance - mInstance is Existed ..... ");
        }
        return mInstance;
    }

    /**
     * The socket is connected before the fields are assigned, but BeginSession starts the thread
     * only after this returns, so the thread always sees the new entity, login ID and model type.
     */
    private void setSessionKeep(DmEntity entity, String strLoginID, String strModelType){
        // 로컬서버 REST API 접근 서비스 객체 생성
        mService = new DmService();

        // 로컬서버 주소 Set
        mService.setLocalURL(CRegion.getServerURL());

        // Socket connection and setting device info
        setJsonService(entity, strLoginID);
        soketConnect();

        //멤버변수 초기화
        mEntity		= entity;
        mLoginID	= strLoginID;
        mModelType  = strModelType;
        DebugLog.e(TAG,"SessionThread::setSessionKeep - mModelType = " + mModelType + " .... ");
    }

    private void startSessionThread(){
        DebugLog.e(TAG,"SessionThread - startSessionThread is CALLED ..... ");

        // EndSession leaves mbExit true, so it must be cleared here or the new thread would leave
        // its loop at the first check.
        mbExit = false;
        // Each call creates a new thread. An older thread stops once it is no longer the current one.
        thread = new SessionKeep.SessionThread();
        thread.start();
    }

    private void stopSessionThread(){
        DebugLog.e(TAG,"SessionThread - stopSessionThread is CALLED ..... ");

        // A running thread sees this only after its current ten-second wait, then exits before
        // sending anything else.
        mbExit = true;
    }

    public static void BeginSession(DmEntity entity, String strLoginID, String strModelType){
        SessionKeep mSession = SessionKeep.getInstance();
        mSession.setSessionKeep(entity, strLoginID,  strModelType);
        mSession.startSessionThread();
    }
    public static void EndSession(){
        SessionKeep mSession = SessionKeep.getInstance();
        mSession.stopSessionThread();
    }
    private void SendRTISessionDelay(){
        DebugLog.e(TAG,"SessionThread::SendRTISessionDelay +++++ ");
        // 13: session command
        sendDataToNetwork(13, null, null);
    }
    // thread 실제 작업 부분
    class SessionThread extends Thread {
        /**
         * The counters belong to each thread, so every BeginSession restarts both schedules from
         * zero.
         */
        List<DmEntity> APIreturn;
        List<DmEntity> RTIreturn;
        int iOpenAPIMinCount = 0;
        int iRTIMinCount = 0;
        public SessionThread(){
        }

        public void run() {

            DebugLog.e(TAG,"SessionThread::run - SessionThread is STARTED ..... ");

            try{
                // mbExit 가 true 가 되거나 이 스레드가 교체될 때까지 반복
                while(mbExit == false && thread == this){
                    DebugLog.e(TAG,"SessionThread:run - OpenAPI Session Count :" + iOpenAPIMinCount);
                    DebugLog.e(TAG,"SessionThread:run - RTI Session Count :" + iRTIMinCount);

                    // 1) Open API Session보내기
                    if(iOpenAPIMinCount == OPENAPI_SESSION_SEND_TIME){
                        // Reached after 42 ticks, about 420 s after the start or the last reset;
                        // the call is tried up to three times and stops at the first "0000" reply.
                        for ( int i=0 ; i < 3 ; i++ ) {
                            DebugLog.e(TAG,"SessionThread::run - mEntity.getSessionId() = " + mEntity.getSessionId() + ", mLoginID = " + mLoginID + ", mModelType = " + mModelType + ", mEntity.getDeviceId()" + mEntity.getDeviceId() + " .....");

                            APIreturn = mService.SessionReqSvc(mEntity.getSessionId(), mLoginID, mModelType, mEntity.getDeviceId());
                            // An empty result list throws here, outside the inner try, and the
                            // outer catch then ends the thread.
                            DebugLog.e(TAG,"SessionThread::run - APIreturn return code =  " + APIreturn.get(0).getReturnCd() + " ..... ");

                            try {
                                // A null return code throws inside equals; the inner catch stops
                                // the retries without ending the thread.
                                if(!APIreturn.get(0).getReturnCd().equals("0000")){
                                    DebugLog.e(TAG, "Session Delay fail!!");
                                    DebugLog.d("SessionThread", "i : "+i);
                                } else {
                                    DebugLog.e(TAG, "Session Delay Success!!");
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                        // The counter resets whether or not any attempt succeeded, so the next
                        // request waits another 42 ticks.
                        iOpenAPIMinCount = 0;
                    }

                    // 2) RTI Session보내기
                    if(iRTIMinCount == RTI_SESSION_SEND_TIME ){
                        // With 48 ticks this runs about every 480 s; the reply arrives
                        // asynchronously through parseJson.
                        SendRTISessionDelay();
                        iRTIMinCount = 0;
                    }

                    // 10초 대기
                    for ( int i=0 ; i < 10 ; i++ ) {
                        // An interrupt during a sleep throws InterruptedException, which the outer
                        // catch turns into the end of the thread.
                        Thread.sleep(1000*1);
                    }
                    iOpenAPIMinCount++;
                    iRTIMinCount++;

                }

                DebugLog.e(TAG,"SessionThread:run - mbExit is TRUE ..... ");

            }catch(Exception e) {
                e.printStackTrace();
            }

            DebugLog.e(TAG,"SessionThread - SessionThread is ENDED ..... ");
        }

        /**
         * Only logs; the thread actually stops when mbExit is set or another thread replaces it.
         */
        public void destroy() {
            DebugLog.e(TAG,"SessionThread >> Destroy()");
        }
    }//end of SessionThread Class


    //RTI Session 응답 처리
    private boolean parseJson(byte[] bReceivedData) {

        // Returns true only for a reply whose ReturnCode is "0000" and whose CmdWId maps to
        // command 13.
        if (bReceivedData != null) {
            DebugLog.e(TAG, "SessionThread::parseJson - bReceivedData length = " + bReceivedData.length);
        }

        if(bReceivedData != null)
        {
            int cmd = 0;
            String CmdWId = null;
            JSONObject json = Util.parseJSON(bReceivedData);
            String sReturnCode = null;
            if (json != null)
            {

                // If ReturnCode parses but CmdWId is missing, cmd stays 0 and the reply counts as
                // a failure.
                try {
                    sReturnCode = json.getJSONObject("Body").getString("ReturnCode");
                    CmdWId = json.getJSONObject("Body").getString("CmdWId");
                    cmd = getCmdByCommandWorkId(CmdWId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            logD(TAG,"SessionThread::parseJson : sReturnCode="+ sReturnCode);

            // Putting the constant first means a null code from a failed parse simply fails the
            // test.
            if("0000".equals(sReturnCode))
            {
                // 13: session command
                if( cmd == 13 ) {
                    logD(TAG,"SessionThread::parseJson : cmd = CMD_SESSION ..... ");
                    removeCommandWorkId(CmdWId);
                    return true;
                }
            }
            // The work ID is also removed for failed or unmatched replies, so each reply clears
            // its entry once.
            removeCommandWorkId(CmdWId);
        }

        return false;
    }
}
