/*
 * Keeps one TCP or TLS connection to the server described by a DmEntity, sends JSON commands to it
 * and turns the replies into broadcasts for the activity. soketConnect opens the socket and calls
 * connectInitial, which replaces the static streams, sends a DevState command and reads its one
 * reply synchronously, setting mSuccessDevState when the reply's ReturnCode is "0000". After that,
 * threadStart runs ReciveThread, which reads replies and hands each to
 * sendJSONDataToActivityByBroadcast. Every frame in either direction is a 4-byte big-endian length
 * followed by that many JSON bytes. The command methods arm a 30-second response check on mHandler
 * and then call sendDataToNetwork, which builds the JSON in toJSONString and records the command
 * under a fresh CmdWId in mMap. If mfReceivResponse is still false when the check fires, a
 * per-screen code is posted to mActivityHandler.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lge.nfc.baseactivity.NfcActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class JsonService extends NfcActivity {
	public final static String LOG_TAG							= "JsonService";
	/**
	 * Keys of the top-level JSON object; every message toJSONString builds has exactly these two
	 * members.
	 */
	public final static String JASON_HEADER						= "Header";
	public final static String JASON_BODY								= "Body";
	public static final String BODY_FORMAT						= "Format";
	public static final String BODY_FORMAT_B64					= "B64";
	public final static String BODY_CMD									= "Cmd";
	public final static String BODY_CMDOPT							= "CmdOpt";
	public final static String BODY_VALUE								= "Value";
	public final static String BODY_DATA						= "Data";
	public final static String BODY_CMDWID					= "CmdWId";
	public final static String BODY_RETURNCODE						= "ReturnCode";   
		
	/**
	 * Keys written into the Header object by toJSONString; the last one is written only when
	 * IntroAct.USE_DM_UUID is set.
	 */
	public final static String HEADER_JSESSIONID					= "JSESSIONID";
	public final static String HEADER_USERID 					= "x-lgedm-userId";
	public final static String HEADER_DEVICETYPE 					= "x-lgedm-deviceType";
	public final static String HEADER_DEVICEID						= "x-lgedm-deviceId";
	public final static String HEADER_LGEDM_KEY 				= "x-lgedm-key";

	public final static String BODY_CMD_CONTROL				= "Control";
	public final static String BODY_CMD_DIAG					= "Diag";
	public final static String BODY_CMD_MON				= "Mon";
	public final static String BODY_CMD_DEVSTATE  			= "DevState";
	public final static String BODY_CMD_SESSION  			= "Session";
	
	public final static String BODY_CMDOPT_WRINKLECARE	= "WrinkleCare";
	public final static String BODY_CMDOPT_POWER				= "Power";
	public final static String BODY_CMDOPT_RESERVATION		= "Reservation";
	public final static String BODY_CMDOPT_RESERVTIME		= "ReservTime";
	public final static String BODY_CMDOPT_OPERATION		= "Operation";
	public final static String BODY_CMDOPT_STOP			= "Stop";
	public final static String BODY_CMDOPT_START			= "Start";
	
	public final static String BODY_VALUE_STOP 			= "Stop";
	public final static String BODY_VALUE_START			= "Start";
	
	/**
	 * Message code on mHandler that rebroadcasts whatever the bJSON field holds at that moment.
	 */
	public static final int BROADCAST_ACTIVITY				= 900;
	
	public final static int CMD_FOR_LISTENER 				= 1;
		
	/**
	 * Command selectors for toJSONString and sendDataToNetwork, also stored as values in mMap;
	 * getCmdByCommandWorkId returns 0 when nothing is recorded, and 0 matches none of these codes.
	 */
	public final static int CMD_CONTROL 					= 2;
	public final static int CMD_DIAG 						= 3;
	public final static int CMD_MON_START 					= 4;
	public final static int CMD_MON_STOP 					= 5;
	public final static int CMD_DEVSTATE 					= 6;
	public final static int CMD_POWER_OFF	 				= 7;
	public final static int CMD_WRINKLE_ON					= 8;
	
	public final static int CMD_RESERVTIME					= 9;
	public final static int CMD_RESERVATION 				= 10;
	public final static int CMD_POWER_ON 					= 11;
	public final static int CMD_START 					= 12;
	
	public final static int CMD_SESSION					= 13;
	public final static int CMD_PAUSE					= 14;

	public final static String TAG = JsonService.class.getSimpleName();
	
	/**
	 * Gates only the logX helpers; the direct DebugLog calls and the System.out prints in the
	 * header converters run regardless of it.
	 */
	public static boolean DEBUG =true;
	
	/**
	 * delaySession increments this once per call while the socket is connected.
	 */
	public int mDelaySeesionSendCount = 0;
	
	// 네트웍 응답 타임아웃 확인용 타이머 설정
	public boolean mfReceivResponse = true;
	/**
	 * Receives codes 30, 28 or 25 when a response check times out. Several command methods and
	 * mHandler call it without a null check, so it must be assigned before they run.
	 */
	protected Handler mActivityHandler = null;
	/**
	 * Milliseconds between sending a command and the response check; with 30000 the check fires 30
	 * s later.
	 */
	protected final int NETWORK_RESPONSE_TIMEOUT = 30000;
	public final static int HANDLER_MSG_NETWORK_RESPONSE_CHECK = 901;
	/**
	 * UI kinds carried in arg1 of the check message. mHandler maps ACCESS_UI to 30, ADAPT_UI to 28
	 * and DIAGNO_UI to 25; INTRO_UI has no case, so a timeout for it posts nothing.
	 */
	protected final int ACCESS_UI = 100;
	protected final int ADAPT_UI = 101;
	protected final int DIAGNO_UI = 102;
	protected final int INTRO_UI = 103;
	/**
	 * startMonitoringRT sets this. startPowerOff and the send-failure path put it into arg1.
	 */
	protected int mWhatKindOfUI = ACCESS_UI;
	public boolean mMonitorReceivResponse = false;
	
    /**
     * connectInitial sets this to the DevState ReturnCode when it is not "0000", and that code may
     * be null if the reply had no such field.
     */
    String mRetCode;
	/**
	 * The streams are static, so every instance shares them. connectInitial replaces them for each
	 * new connection; disConnect closes them but leaves the references set.
	 */
	public static OutputStream nOS = null;
	public static BufferedOutputStream nBOS = null;

	public static InputStream nIS = null;
	public static BufferedInputStream nBIS = null;
	/**
	 * Per-instance socket. disConnect sets it to null, and most command methods dereference it
	 * without checking for null.
	 */
	public Socket nSocket = null;

	private SSLSocketFactory factory = null;
	
	Intent i;
	JSONObject mReciveData;
	/**
	 * Written by the receive thread and read by mHandler on its looper thread; volatile so the
	 * handler sees the latest array. threadStop sets it to null.
	 */
	volatile byte[] bJSON;
	/**
	 * Option value that startOperation computes and writes into the XML as WM_Option1.
	 */
	int strWmoption1;
	
	ReciveThread mRecvieThread;
	
	public boolean mSuccessDevState = false;
	
	/**
	 * Size of each frame buffer. The largest frame that fits is 5840 bytes, which is a 4-byte
	 * header plus 5836 bytes of JSON.
	 */
	final int BUF_SIZE = 5840;
	
	private String USER_ID = null;
	/**
	 * Maps each CmdWId to the CMD_ code it was sent with. All three accessors are synchronized on
	 * this instance, because the receive thread and callers reach the map from different threads.
	 */
	private HashMap<String, Integer> mMap = null;  
	
	/**
	 * Source of the session id, device type, device id and TCP settings. It must be set, through
	 * the second constructor or setJsonService, before toJSONString or soketConnect run.
	 */
	DmEntity mEntity = null;
	JSONObject mSendData = new JSONObject();
	Md5Encrypt base64 = new Md5Encrypt();
	
	/**
	 * The receive thread checks this flag before each read. threadStart sets it and threadStop
	 * clears it.
	 */
	boolean mRunReciveThread = false;
	
	public String returnCode;

	/**
	 * Leaves mEntity and USER_ID null, so setJsonService must be called before connecting or
	 * sending.
	 */
	public JsonService() {
		mMap = new HashMap<String, Integer>();
	}
	
	public JsonService(DmEntity entity, String userID) {
		mEntity = entity;
		USER_ID = userID;
		mMap = new HashMap<String, Integer>();
	}
	
	/**
	 * Replaces the entity and user but keeps mMap, so command ids recorded earlier remain.
	 */
	public void setJsonService(DmEntity entity, String userID) {
		mEntity = entity;
		USER_ID = userID;
	}
	
	public String getRetCode (){
		return mRetCode;
	}
	
	/**
	 * Each helper writes under LOG_TAG with the caller's tag and " >>> " prefixed to the message,
	 * and only while DEBUG is true.
	 */
	public static final void logD(String tag, String log) {
		if(DEBUG) 
			DebugLog.d(LOG_TAG, tag + " >>> " + log);
	}
	public static final void logI(String tag, String log) {
		if(DEBUG) 
			DebugLog.i(LOG_TAG, tag + " >>> " + log);
	}
	public static final void logE(String tag, String log) {
		if(DEBUG) 
			DebugLog.e(LOG_TAG, tag + " >>> " + log);
	}
	public static final void logW(String tag, String log) {
		if(DEBUG) 
			DebugLog.w(LOG_TAG, tag + " >>> " + log);
	}
	/**
	 * The throwable is appended through its toString, so no stack trace is logged.
	 */
	public static final void logW(String tag, String log, Throwable tr) {
		if(DEBUG) 
			DebugLog.w(LOG_TAG, tag + " >>> " + log + tr);
	}

	// Int to byte[] (Endian major : Big Endian)
	public static byte[] intTobyteArrayForHeader(final int Value){
		// Splits the value into four bytes, most significant first. Example: 300 = 0x0000012C
		// gives {0, 0, 1, 44}. The masks and shifts keep each byte separate, and the (byte) cast
		// keeps only the low 8 bits.
		byte[] byteData = null;
		int newIntValue = Value;
		byteData = new byte[4];
		
		byteData[0] = (byte)((newIntValue & 0xFF000000) >> 24);
		byteData[1] = (byte)((newIntValue & 0x00FF0000) >> 16);
		byteData[2] = (byte)((newIntValue & 0x0000FF00) >> 8);
		byteData[3] = (byte)((newIntValue & 0x000000FF) );
		
		System.out.println("======= intTobyteArrayForHeader =======");
		System.out.println(byteData[0]);
		System.out.println(byteData[1]);
		System.out.println(byteData[2]);
		System.out.println(byteData[3]);
		System.out.println("=======================================");
	
		return byteData;
	}
	
	// byte[] to Int (Endian major : Big Endian)
	public static int byteArrayTointForHeader(final byte[] byteValue){
		// Rebuilds a big-endian int from the first four bytes. Each byte is shifted and then
		// masked, which undoes Java's sign extension: 0xC8 is stored as -56 but contributes 200.
		// Example: {0, 0, 1, 44} gives 300. The prints index elements 0 to 3 before the length
		// check, so an array shorter than four throws ArrayIndexOutOfBoundsException.
		int newValue=0;
		System.out.println("====== byteArrayTointForHeader ======");
		System.out.println("byteArray.length = " + byteValue.length);
		System.out.println(byteValue[0]);
		System.out.println(byteValue[1]);
		System.out.println(byteValue[2]);
		System.out.println(byteValue[3]);
		
		if(byteValue.length>=4)
		{	
			newValue |= ((byteValue[0] << 24) & 0xFF000000);
			newValue |= ((byteValue[1] << 16) & 0x00FF0000);
			newValue |= ((byteValue[2] << 8) & 0x0000FF00);
			newValue |= ((byteValue[3]) & 0x000000FF);
		}
		
		System.out.println("newValue = "+newValue);
		System.out.println("=======================================");	
		
		return newValue;
	}

	// random * (max+1-min) + min
	private static int getRandomIntNum(int min , int max){ 
		// Gives an int from min to max inclusive. Example: with min 1 and max 6, Math.random() * 6
		// lies in [0, 6), adding 1 gives [1, 7), and intValue truncates that to 1 to 6.
		Double randomNum = (Math.random() * ((double)(max-min+1))) + (double)min;
		return randomNum.intValue();
	}
	
	/**
	 * Builds the wire JSON {"Header":{...},"Body":{...}} for a command. The Body always carries
	 * CmdWId, and the switch adds Cmd, CmdOpt, Value, Format and Data per command. An unknown
	 * code, including CMD_FOR_LISTENER, leaves only CmdWId. Any exception, such as a null mEntity,
	 * is printed and null is returned.
	 */
	public String toJSONString(int cmd, String CmdWId, String b64String, String reserveTime) {
		String sToServer = null;

		try {
			JSONObject jHeader = new JSONObject();
			
			// org.json's put drops the key when the value is null, so a null session id, USER_ID
			// or device field is simply left out of the header.
			jHeader.put(HEADER_JSESSIONID, mEntity.getSessionId());
			jHeader.put(HEADER_USERID, USER_ID);
			jHeader.put(HEADER_DEVICETYPE, mEntity.getDeviceType());
			jHeader.put(HEADER_DEVICEID, mEntity.getDeviceId());
			if(IntroAct.USE_DM_UUID) jHeader.put(HEADER_LGEDM_KEY, IntroAct.sLgedmKey);

			JSONObject jBody = new JSONObject();
			jBody.put(BODY_CMDWID, CmdWId);

			switch (cmd) {
			case JsonService.CMD_DIAG:
				jBody.put(BODY_CMD, BODY_CMD_DIAG);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_START);
				break;
			case JsonService.CMD_MON_START:
				jBody.put(BODY_CMD, BODY_CMD_MON);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_START);
				break;
			case JsonService.CMD_MON_STOP:
				jBody.put(BODY_CMD, BODY_CMD_MON);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_STOP);
				break;
			case JsonService.CMD_DEVSTATE:
				jBody.put(BODY_CMD, BODY_CMD_DEVSTATE);
				break;
			case JsonService.CMD_CONTROL:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_START);
				// CMD_CONTROL puts the caller's string into Data unchanged, whereas CMD_START
				// encodes its input first.
				jBody.put(BODY_FORMAT, BODY_FORMAT_B64);
				if (b64String != null)
					jBody.put(BODY_DATA, b64String);
				break;
			case JsonService.CMD_POWER_OFF:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_POWER);
				jBody.put(BODY_VALUE, "Off");
				break;
			case JsonService.CMD_WRINKLE_ON:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_WRINKLECARE);
				jBody.put(BODY_VALUE, "On");
				break;
				
			case JsonService.CMD_RESERVTIME:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_RESERVTIME);
				// A null reserveTime makes put remove Value, so the body then has no Value member.
				jBody.put(BODY_VALUE, reserveTime);
				break;
			case JsonService.CMD_RESERVATION:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_RESERVATION);
				jBody.put(BODY_VALUE, "Cancel");
				break;
			case JsonService.CMD_POWER_ON:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_POWER);
				jBody.put(BODY_VALUE, "On");
				break;
				
			case JsonService.CMD_START:
				jBody.put(BODY_FORMAT, BODY_FORMAT_B64);
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_START);
				if (b64String != null) {
					DebugLog.d(LOG_TAG, " >> toJSONString : b64String = " + b64String + " <<");
					// The string's bytes in the platform default charset go through
					// Md5Encrypt.base64Encoding. startOperation passes its XML this way.
					jBody.put(BODY_DATA, Md5Encrypt.base64Encoding(b64String.getBytes()));
				} else {
					DebugLog.d(LOG_TAG, " >> b64String is NULL <<");
					// The literal text "null" is sent, not a JSON null.
					jBody.put(BODY_DATA, "null");
				}
				break;
				
			case JsonService.CMD_SESSION:
				jBody.put(BODY_CMD, BODY_CMD_SESSION);
				break;
				
			case JsonService.CMD_PAUSE:
				jBody.put(BODY_CMD, BODY_CMD_CONTROL);
				jBody.put(BODY_CMDOPT, BODY_CMDOPT_OPERATION);
				jBody.put(BODY_VALUE, BODY_VALUE_STOP);
				jBody.put(BODY_DATA, "null");
				break;
				
			default:
				break;
			}

			JSONObject jSendProtocol = new JSONObject();
			jSendProtocol.put(JASON_HEADER, jHeader);
			jSendProtocol.put(JASON_BODY, jBody);
			sToServer = jSendProtocol.toString();
			// the header carries the session id and key, so only the body is logged
			logD(TAG, " sToServer Body=" + jBody.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sToServer;
	}


	/**
	 * Returns true once the socket is connected and connectInitial has run, even if the DevState
	 * exchange inside it failed; check mSuccessDevState for that. A bad port string, a null SSL
	 * flag, a DNS failure or a connect failure is caught and returns false. connect is given no
	 * timeout, so it blocks until the connection succeeds or fails.
	 */
	public boolean soketConnect() {
		logD(TAG, " doInBackground : mSuccessDevState=" + mSuccessDevState);
		boolean bRet = false;
		try {
			DebugLog.d("TEST LOG >>>>> ", "Run soketConnect()!!!!");
			String tcpSslYn = mEntity.getTcpSslYn();
			String tcpUrl = mEntity.getTcpUrl();
			int tcpPort = Integer.parseInt(mEntity.getTcpPort());
			logD(TAG, " soketConnect : tcpSslYn=" + tcpSslYn);
			logD(TAG, " soketConnect : tcpUrl=" + tcpUrl);
			logD(TAG, " soketConnect : tcpPort=" + tcpPort);
			InetAddress serverAddr = InetAddress.getByName(tcpUrl);
			logD(TAG, " soketConnect : serverAddr=" + serverAddr.toString());
			SocketAddress sockaddr = new InetSocketAddress(serverAddr, tcpPort);
			
			// Only the exact string "Y" selects TLS; any other value, including "y", makes a plain
			// socket.
			if(tcpSslYn.equals("Y")) {
				logD(TAG, " create SSLSocket");
				factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
				nSocket = (SSLSocket)factory.createSocket();
			} else {
				logD(TAG, " SSLSocket");
				nSocket = new Socket();
			}
			nSocket.connect(sockaddr);
			if (nSocket instanceof SSLSocket) {
				SSLSocket sslSocket = (SSLSocket) nSocket;
				// An SSLSocket does not check the host name itself, so the handshake is started
				// explicitly and the session is then checked with the default HostnameVerifier. On
				// a mismatch the socket is closed and the exception makes this method return
				// false.
				sslSocket.startHandshake();
				if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(tcpUrl, sslSocket.getSession())) {
					nSocket.close();
					throw new SSLPeerUnverifiedException("host name does not match certificate");
				}
			}
			connectInitial();
			bRet = true;
		} catch (Exception e) {
			System.out.println(e);
			DebugLog.d("TEST LOG >>>>> ", "Exception soketConnect()!!!!");
			bRet = false;
		}
		logD(TAG, " soketConnect : bRet = " + bRet);
		return bRet;
	}

	/**
	 * Runs only when mSuccessDevState is false, so a connection already confirmed keeps its
	 * streams. It must run before threadStart: the DevState reply is read here synchronously,
	 * before any receive thread reads the same stream. Exceptions are logged and not passed on.
	 */
	void connectInitial() {
		try {
			if (nSocket.isConnected()) {
				logD(TAG, " threadStart : isConnected");
				DebugLog.d("TEST LOG >>>>> ", "Run connectInitial()!!!!");

				logD(TAG, " doInBackground : mSuccessDevState=" + mSuccessDevState);
				if (!mSuccessDevState) {
					nIS = nSocket.getInputStream();
					nBIS = new BufferedInputStream(nIS);

					nOS = nSocket.getOutputStream();
					// BufferedOutputStream은 데이터를 모아두었다가 flush()함수 호출 시 한꺼번에 전송
					nBOS = new BufferedOutputStream(nOS);

					// Send DevState CMD
					DebugLog.i("reconnecting", " mhandler-----connectinitial---1");
					sendDataToNetwork(JsonService.CMD_DEVSTATE, null, null);

					// Receive DevState Result
					byte[] bReceivedData = receiveDataOnceFromNetwork();
					// A null reply, whether from a read failure, a short frame or a length
					// mismatch, leaves mSuccessDevState false and leaves the DevState CmdWId in
					// mMap.
					if (bReceivedData != null) {
	                    DebugLog.i("reconnecting", " mhandler-----connectinitial---2");
						String sReturnCode = null;
						String CmdWId = null;
						JSONObject json = Util.parseJSON(bReceivedData);
						if (json != null) {
							try {
								DebugLog.i("reconnecting", " mhandler-----connectinitial---3");
								sReturnCode = json.getJSONObject(JsonService.JASON_BODY).getString(JsonService.BODY_RETURNCODE);
								CmdWId = json.getJSONObject(JsonService.JASON_BODY).getString(JsonService.BODY_CMDWID);
							} catch (Exception e) {
			                    DebugLog.i("reconnecting", " mhandler-----connectinitial---4");
								e.printStackTrace();
							}
						}
						logD(TAG, " threadStart : sReturnCode=" + sReturnCode);
						// Calling equals on the constant means a null sReturnCode, from a parse
						// failure, goes to the else branch instead of throwing.
						if (("0000").equals(sReturnCode)) {
		                    DebugLog.i("reconnecting", " mhandler-----connectinitial---5");
							mSuccessDevState = true;

							sendJSONDataToActivityByBroadcast(bReceivedData);
							logD(TAG, " threadStart : devState is SUCCESS");
						} else {
		                    DebugLog.i("reconnecting", " mhandler-----connectinitial---6");
							mRetCode = sReturnCode;
							sendJSONDataToActivityByBroadcast(bReceivedData);
						}
		                    DebugLog.i("reconnecting", " mhandler-----connectinitial---7");
						// The reply has been handled, so its CmdWId is dropped from mMap. A null
						// CmdWId just logs that nothing matched.
						removeCommandWorkId(CmdWId);
					}
				}
			}
		} catch (Exception e) {
			DebugLog.d("TEST LOG >>>>> ", "Exception connectInitial()!!!!");
			System.out.println(e);
			DebugLog.e(LOG_TAG, "connectInitial : "+e.toString());
		}
	}


	/**
	 * Starts a new receiver when none exists or when DevState has succeeded. In the second case
	 * every call starts another thread and replaces the reference, and any earlier thread keeps
	 * running; readFrame's lock on the stream makes such readers take whole frames in turn.
	 */
	public void threadStart() {
		if (mSuccessDevState || mRecvieThread == null) {
			mRecvieThread = new ReciveThread();
			mRunReciveThread = true;
			mRecvieThread.start();
		}
	}

	/**
	 * Clears the flag that the loop checks before each read, drops the last received body and
	 * interrupts the thread.
	 */
	protected void threadStop() {
		if (mRecvieThread != null) {
			mRunReciveThread = false;
			bJSON = null;
			mRecvieThread.interrupt();
			mRecvieThread = null;
		}
	}

	/**
	 * Keeps reading until len bytes are in buf or the stream ends, and returns the count read,
	 * which is below len only at end of stream. Example: with len 4 and reads of 3 and then 1
	 * byte, it returns 4. A len of 0 or less returns 0 without reading.
	 */
	private int readFully(InputStream in, byte[] buf, int off, int len) throws IOException {
		int total = 0;
		while (total < len) {
			int n = in.read(buf, off + total, len - total);
			if (n < 0)
				break;
			total += n;
		}
		return total;
	}

	// Reads one whole frame from the given stream, however the reads split it. Readers of the same
	// stream take turns, so each gets whole frames.
	private int readFrame(InputStream in, byte[] buf) throws IOException {
		// Reads the 4-byte header into buf[0..3] and then that many bytes at offset 4, returning
		// the frame size. Example: header {0, 0, 0, 100} makes it read 100 more bytes and return
		// 104. A stream that ends early returns -1, and a length beyond buf.length - 4 makes read
		// throw.
		synchronized (in) {
			if (readFully(in, buf, 0, 4) < 4)
				return -1;
			int len = byteArrayTointForHeader(buf);
			if (readFully(in, buf, 4, len) < len)
				return -1;
			return len + 4;
		}
	}

	class ReciveThread extends Thread {
		// The stream of this instance's connection, kept even if another instance replaces nBIS.
		InputStream in = nBIS;
		/**
		 * Each thread has its own buffer, so concurrent threads do not overwrite each other's
		 * frames.
		 */
		byte[] bBuffer = new byte[BUF_SIZE];
		int readSize = 0;

		@Override
		public void run() {
			DebugLog.d("TEST LOG >>>>> ", "Run ReciveThread!!!!");
			try {
				// With no session id the thread ends at once without reading anything.
				if(mEntity.getSessionId() != null) {
				// Socket.isConnected stays true after the socket is closed, so a read failure or
				// end of stream ends this loop. If disConnect has set nSocket to null, this line
				// throws and the outer catch ends the thread.
				while (nSocket.isConnected()) {
					if (mRunReciveThread) {
						try {
							readSize = readFrame(in, bBuffer);
						} catch (IOException e) {
							e.printStackTrace();
															
							DebugLog.d("TEST LOG >>>>> ", "nBUS excute IO Exception in ReciveThread!!!!");
							break;
						}
						if (readSize < 0) {
							break;
						}
						// At least 6 bytes are needed: 4 for the length header and 2 or more of
						// JSON. A shorter frame is skipped and the loop reads again; -1 at end of
						// stream ends the loop.
						if (readSize > 5) {
							byte[] bLenHeader = new byte[4];
			
							// Each frame gets a new array in the shared field, so mHandler never
							// sees a body that is only partly filled.
							bJSON = new byte[readSize - 4];
			
							System.arraycopy(bBuffer, 0, bLenHeader, 0,	bLenHeader.length);
							System.arraycopy(bBuffer, 4, bJSON, 0, bJSON.length);
			
							// 패킷에서 JSON 길이 부분 잘라내
							int iJSONLen = byteArrayTointForHeader(bLenHeader);
							logD(TAG, " iJSONLen=" + iJSONLen);
			
							// 패킷에 JSON 대한 정보를 Activity에 BroadCast로 전달
							if (iJSONLen == readSize - 4) {
								logE(TAG, "!!!!! received data="+ new String(bJSON));
								sendJSONDataToActivityByBroadcast(bJSON);
							} else {
								break;
							}
						}
					}
				}
				}
			} catch (Exception e) {
				e.printStackTrace();
				DebugLog.d("TEST LOG >>>>> ", "excute Exception in ReciveThread!!!!"+e.getMessage());
			}
		}
	}

	// 브로드캐스트 요청과 네트웍 응답 타임아웃 확인 처리
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BROADCAST_ACTIVITY:
				sendJSONDataToActivityByBroadcast(bJSON);
				break;
			case HANDLER_MSG_NETWORK_RESPONSE_CHECK:
				DebugLog.d("TEST LOG >>>>> ", "Recieve HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService mHandler - mfReceivResponse :"+mfReceivResponse);
				// mfReceivResponse is cleared just before each command is sent. If it is still
				// false when the check fires, the code for the UI kind in arg1 is posted; removing
				// it first keeps only one copy in the activity's queue. connectState posts the
				// check with arg1 0, which reaches the default case and posts nothing.
				if(mfReceivResponse == false) {
					switch( msg.arg1 ) {
					case ACCESS_UI:
						mActivityHandler.removeMessages(30);
						mActivityHandler.sendEmptyMessage(30);
						break;
					case ADAPT_UI:
						mActivityHandler.removeMessages(28);
						mActivityHandler.sendEmptyMessage(28);
						break;
					case DIAGNO_UI:
						mActivityHandler.removeMessages(25);
						mActivityHandler.sendEmptyMessage(25);
						break;
					default:
						break;
					}
				}
				break;
			default:
				break;
			}

		}

	};
	
	/**
	 * Parses the body to find its CmdWId, and getCmdByCommandWorkId logs the command recorded for
	 * it without removing the entry. A new Intent with no action or extras set here is then
	 * broadcast. The parameter hides the field of the same name.
	 */
	public void sendJSONDataToActivityByBroadcast(byte[] bJSON) {
		logD(TAG, " sendJSONDataToActivityByBroadcast");
		if (bJSON != null) {
			String CmdWId = null;
			JSONObject json = Util.parseJSON(bJSON);
			if (json != null) {
				try {
					CmdWId = json.getJSONObject("Body").getString("CmdWId");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			getCmdByCommandWorkId(CmdWId);

			i = new Intent();
			sendBroadcast(i);
		} else {
			logD(TAG, " sendJSONDataToActivityByBroadcast : bJSON is null");
		}
	}
	
	/**
	 * Reads one frame synchronously from the shared nBIS and returns its JSON bytes, or null for a
	 * frame of 5 bytes or less, end of stream, or any read exception. A null nSocket throws here,
	 * because the connection check is outside the try.
	 */
	public byte[] receiveDataOnceFromNetwork() {
		byte[] bReceivedData = null;
		if(!(nSocket.isConnected())) {
			logD(TAG, " receiveDataOnceFromNetwork : nSocket is null");
		} else {
			logD(TAG, " receiveDataOnceFromNetwork : nSocket isConnected");
			try {
				int readSize = 0;
				byte[] bBuffer = new byte[BUF_SIZE];

				readSize = readFrame(nBIS, bBuffer);
				logD(TAG, " nIS.read : readSize=" + readSize);

				if(readSize > 5) {
					byte[] bLenHeader = new byte[4]; 
					byte[] bJSON = new byte[readSize-4];
						
					System.arraycopy(bBuffer, 0, bLenHeader,0,bLenHeader.length);
					System.arraycopy(bBuffer, 4, bJSON,0,bJSON.length);
					
					// 패킷에서 JSON 전체 길이 부분 잘라내
					
					int iJSONLen = byteArrayTointForHeader(bLenHeader);
					logD(TAG, " iJSONLen="+iJSONLen);
					
					// readFrame reads one whole frame, however the reads split it, so the header
					// equals readSize - 4. A JSON body over 5836 bytes given BUF_SIZE 5840 throws
					// and yields null.
					if(iJSONLen != bJSON.length) {
						bReceivedData = null;
					} else {
						bReceivedData = bJSON;
						logE(TAG, " received data="+ new String(bReceivedData));
					}
					
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bReceivedData;
	}

	/**
	 * Frames the command as a 4-byte length header followed by the JSON and flushes it. Example: a
	 * 300-character message gives header {0, 0, 1, 44} and a 304-byte buffer. The header holds
	 * msg.length(), a count of chars, so it equals the byte count only when every character
	 * encodes to one byte, as ASCII does. A null or unconnected socket, or a null nBOS, only logs.
	 */
	public void sendDataToNetwork(int cmd, String b64RecipeData, String reservTime) {

		if(nSocket != null) {
			if(!(nSocket.isConnected())) {
				// nSocket is not Connected
			} else {
				logD(TAG, " sendDataToNetwork : isConnected : cmd="+cmd);
				logD(TAG, " sendDataToNetwork : mSuccessDevState="+mSuccessDevState);

				if(nBOS != null) {
					String msg = null;
					try {
						// A new random UUID per command is how replies are matched to the command
						// that produced them through mMap.
						String CmdWId = UUID.randomUUID().toString();
						logD(TAG, " sendDataToNetwork : Create UUID(CmdWId) = " + CmdWId);
						
						// The cases fall through: CMD_DIAG through CMD_PAUSE also pass the
						// CMD_MON_START log line and end at the shared toJSONString call.
						switch (cmd) {
						case JsonService.CMD_CONTROL:
							msg = toJSONString(cmd, CmdWId, b64RecipeData, null);
							break;

						case JsonService.CMD_DIAG:
						case JsonService.CMD_POWER_OFF:
						case JsonService.CMD_WRINKLE_ON:
						case JsonService.CMD_RESERVATION:
						case JsonService.CMD_POWER_ON:
						case JsonService.CMD_SESSION:
						case JsonService.CMD_PAUSE:
							
						case JsonService.CMD_MON_START:
							DebugLog.i("JsonService","reconnecting : CMD_MON_START send data to network");
						case JsonService.CMD_MON_STOP:
						case JsonService.CMD_DEVSTATE:
							msg = toJSONString(cmd, CmdWId, null, null);
							break;

						case JsonService.CMD_RESERVTIME:
							msg = toJSONString(cmd, CmdWId, b64RecipeData,
									reservTime);
							break;
						case JsonService.CMD_START:
							msg = toJSONString(cmd, CmdWId, b64RecipeData, null);
							break;

						default:
							break;

						}

						// The id is recorded before the null check, so an unknown cmd or a failed
						// toJSONString still leaves an entry in mMap.
						addCommandWorkId(CmdWId, cmd);

						if (msg != null) {
							byte[] bLenH = JsonService.intTobyteArrayForHeader(msg.length());
							byte[] bSendString = msg.getBytes();
							int LEN = bLenH.length+bSendString.length;

							byte[] bBUF = new byte[LEN];
							logD(TAG, " sendDataToNetwork : bLenH.length=" + bLenH.length);
							logD(TAG, " sendDataToNetwork : bSendString.length=" + bSendString.length);

							System.arraycopy(bLenH, 0, bBUF, 0, bLenH.length);
							System.arraycopy(bSendString, 0, bBUF, bLenH.length, bSendString.length);
							nBOS.write(bBUF);
							nBOS.flush();
							// the message carries the session id and key, so only the command is logged
							DebugLog.e("JsonService","!!!!! Send data To Washer : cmd="+cmd);
						}

					} catch (Exception e) {
						DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService sendDataToNetwork Exception - mfReceivResponse :"+mfReceivResponse);
						DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService sendDataToNetwork Exception - mWhatKindOfUI :"+mWhatKindOfUI);
						// When the write fails, an immediate response check tagged with
						// mWhatKindOfUI replaces any pending one. The screen then gets its timeout
						// code without waiting 30 s, as long as mfReceivResponse is still false.
						mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
						Message msg1 = new Message();
						msg1.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
						msg1.arg1 = mWhatKindOfUI;
						mHandler.sendMessage(msg1);
						
						DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService sendDataToNetwork Exception- mfReceivResponse :"+mfReceivResponse);
						DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService sendDataToNetwork Exception- mWhatKindOfUI :"+mWhatKindOfUI);
						mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
						Message msg2 = new Message();
						msg2.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
						msg2.arg1 = mWhatKindOfUI;
						mHandler.sendMessage(msg2);
					}
				}else{
					DebugLog.d("TEST LOG >>>>> ", "sendDataToNetwork in JsonService : nBOS is null!!");
				}
			}
	
		}else{
			DebugLog.d("TEST LOG >>>>> ", "sendDataToNetwork in JsonService : nSocket is null!!");
		}
	}

	/**
	 * A repeated CmdWId replaces the earlier command; with random UUIDs that is not expected.
	 */
	private synchronized void addCommandWorkId(String CmdWId, int cmd) {
		if (mMap != null) {
			logD(TAG, " addCommandWorkId : CmdWId=" + CmdWId + ",cmd="+cmd);
			mMap.put(CmdWId, cmd);
		} else {
			logD(TAG, " addCommandWorkId : mMap is null");
		}

	}

	/**
	 * Same pattern as the other start methods: clear the response flag, cancel any pending check
	 * and activity code 25, arm a new check 30 s out, then send. When the socket is not connected
	 * it only reconnects and the command is not sent. A null nSocket throws.
	 */
	public void startDiagnosisRT() {
		logD(TAG, " startDiagnosisRT");
		if (nSocket.isConnected()) {
			mfReceivResponse = false;
			mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
			mActivityHandler.removeMessages(25);
			Message msg = new Message();
			msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
			msg.arg1 = DIAGNO_UI;
			DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService sstartDiagnosisRT - mfReceivResponse :"+mfReceivResponse);
			mHandler.sendMessageDelayed(msg, NETWORK_RESPONSE_TIMEOUT);
			sendDataToNetwork(JsonService.CMD_DIAG, null, null);
		} else
			soketConnect();
	}

	/**
	 * Builds the course-settings XML and sends it as CMD_START, which base64-encodes it into Data.
	 * It reads flags by index, up to index 14 when flags[9] is "1", so the list must be at least
	 * that long.
	 */
	public void startOperation(CourseInformation courseinfo,ArrayList<String> flags) {
		if (nSocket.isConnected()) {	
			// When flags[9] is not "1", the option is the steam value, plus 16 when flags[0] is
			// "1"; for example, steam 3 gives 19. Otherwise it is 80 when flags[8] and flags[12]
			// are both "1", 16 when only flags[8] is, and 0 otherwise.
			if(!(flags.get(9).equals("1"))){
				if (flags.get(0).equals("1"))
					strWmoption1 = courseinfo.getSteam_SendData() + 16;
				else
					strWmoption1 = courseinfo.getSteam_SendData();
			}else{
				if(flags.get(8).equals("1") && flags.get(12).equals("1"))
					strWmoption1 = 80;
				else if(flags.get(8).equals("1"))
					strWmoption1 = 16;
				else
					strWmoption1 = 0;
			}

			String strXMLBody;
			String reservelevel;
			
			// When flags[6] is "1", flags[7] is parsed as an int, so "5" gives "5,0" and a
			// non-numeric value throws NumberFormatException. Otherwise flags[13] = "1" gives
			// "255,0", and anything else gives "0,0".
			if (flags.get(6).equals("1")) {
				int test_int = Integer.parseInt(flags.get(7));
				reservelevel = String.valueOf(test_int) + "," + String.valueOf(0);
			} else if (flags.get(13).equals("1"))
				reservelevel = "255,0";
			else
				reservelevel = "0,0";

			strXMLBody = "<UX_Control><Fw_Ver>" + "WA-1.0.1"
					+ "</Fw_Ver><Course>" + courseinfo.getCourceNameNo()
					+ "</Course><Wash>" + courseinfo.getSoilCurrentValue()
					+ "</Wash><Spin>" + courseinfo.getSpinCurrentValue()
					+ "</Spin><WTemp>" + courseinfo.getTempCurrentValue()
					+ "</WTemp><Rinse>" + courseinfo.getRinseCurrentValue()
					+ "</Rinse><DryLevel>" + courseinfo.getDryCurrentValue()
					+ "</DryLevel><Reserve>" + reservelevel
					+ "</Reserve><WM_Option1>" + strWmoption1 + "</WM_Option1>"
					+ "<WM_Option2>" + 0 + "</WM_Option2><WM_Option3>" + 0
					+ "</WM_Option3></UX_Control>";
			
			// When flags[9] is "1", this replaces the first XML with the variant that adds WLevel,
			// WFlow, Soak and Course_type and has Fw_Ver set to 0.
			if(flags.get(9).equals("1")){
				strXMLBody = "<UX_Control><Fw_Ver>0</Fw_Ver>"
						+ "<Course>" + courseinfo.getCourceNameNo()+ "</Course>"
						+ "<Wash>" + courseinfo.getSoilCurrentValue()+ "</Wash>"
						+ "<Spin>" + courseinfo.getSpinCurrentValue()+ "</Spin>"
						+ "<WTemp>" + courseinfo.getTempCurrentValue()+ "</WTemp>"
						+ "<Rinse>" + courseinfo.getRinseCurrentValue()+ "</Rinse>"
						+ "<DryLevel>" + courseinfo.getDryCurrentValue() +"</DryLevel>"
						+ "<Reserve>" + reservelevel + "</Reserve>"
						+ "<WLevel>" + courseinfo.getWlevelCurrentValue() + "</WLevel>"
						+ "<WFlow>" + courseinfo.getWflowCurrentValue() + "</WFlow>"
						+ "<Soak>" + courseinfo.getSoakCurrentValue() + "</Soak>"
						+ "<Course_type>" + flags.get(14) + "</Course_type>"
						+ "<WM_Option1>" + strWmoption1 + "</WM_Option1>"
						+ "<WM_Option2>" + 0 + "</WM_Option2>"
						+ "<WM_Option3>" + 0+ "</WM_Option3></UX_Control>";
			}
			DebugLog.d("TEST LOG >>>>> ", strXMLBody);
			
			mfReceivResponse = false;
			mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
			mActivityHandler.removeMessages(25);
			Message msg = new Message();
			msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
			msg.arg1 = ACCESS_UI;
			DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService startOperation() - mfReceivResponse :"+mfReceivResponse);
			mHandler.sendMessageDelayed(msg, NETWORK_RESPONSE_TIMEOUT);
			sendDataToNetwork(JsonService.CMD_START, strXMLBody, null);
			
		} else
			soketConnect();
	}

	/**
	 * Sends CMD_RESERVATION, whose body value is "Cancel". Unlike its sibling methods it does not
	 * clear any pending message on mActivityHandler.
	 */
	public void startReserveTimeCancel() {
		logD(TAG, " startReserveTimeCancel");
		if (nSocket.isConnected()) {
			mfReceivResponse = false;
			DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService startReserveTimeCancel() - mfReceivResponse :"+mfReceivResponse);
			mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
			Message msg = new Message();
			msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
			msg.arg1 = ACCESS_UI;
			mHandler.sendMessageDelayed(msg, NETWORK_RESPONSE_TIMEOUT);
			sendDataToNetwork(JsonService.CMD_RESERVATION, null, null);
		} else
			soketConnect();
	}

	/**
	 * Records the UI kind and arms the check even when nSocket is null or not connected; in those
	 * cases the check can fire without a command having been sent. An unknown uiIndex keeps the
	 * previous mWhatKindOfUI. This method never reconnects.
	 */
	public void startMonitoringRT(int uiIndex) {
		mfReceivResponse = false;
		mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
		
		Message msg = new Message();
		msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
		DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService startMonitoringRT() - mfReceivResponse :"+mfReceivResponse);
		switch( uiIndex ) {
		case ACCESS_UI:
			mWhatKindOfUI = ACCESS_UI;
			mActivityHandler.removeMessages(30);
			break;
		case ADAPT_UI:
			mWhatKindOfUI = ADAPT_UI;
			mActivityHandler.removeMessages(28);
			break;
		case DIAGNO_UI:
			mWhatKindOfUI = DIAGNO_UI;
			mActivityHandler.removeMessages(25);
			break;
		case INTRO_UI:
			mWhatKindOfUI = INTRO_UI;
			DebugLog.i("reconnecting", " mhandler-----5");
			break;
		default:
			break;
		}
		msg.arg1 = mWhatKindOfUI;
		mHandler.sendMessageDelayed(msg, NETWORK_RESPONSE_TIMEOUT);
		
		if(nSocket != null) {	
			logD(TAG, " startMonitoringRT");
			if (nSocket.isConnected()){
                DebugLog.i("reconnecting", " mhandler-----6");
				sendDataToNetwork(JsonService.CMD_MON_START, null, null);
			}
				
			else
				DebugLog.d("TEST LOG >>>>> ", "nSocket not connect in JsonService startMonitoringRT() - mfReceivResponse :"+mfReceivResponse);
		}
	}

	/**
	 * The time string becomes the body Value of CMD_RESERVTIME. A null nSocket does nothing, and a
	 * disconnected socket triggers a reconnect instead of a send.
	 */
	public void startReserveChange(String time) {
		if(nSocket != null) {	
			logD(TAG, " startReserveChange");
			if (nSocket.isConnected()) {
				mfReceivResponse = false;
				DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService startReserveTimeCancel() - mfReceivResponse :"+mfReceivResponse);
				mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
				mActivityHandler.removeMessages(30);
				Message msg = new Message();
				msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
				msg.arg1 = ACCESS_UI;
				mHandler.sendMessageDelayed(msg, NETWORK_RESPONSE_TIMEOUT);
				sendDataToNetwork(JsonService.CMD_RESERVTIME, null, time);
			} else
				soketConnect();
		}
	}

	/**
	 * Sends the monitoring stop without arming a response check.
	 */
	public void stopMonitoringRT() {
		if(nSocket != null) {
			logD(TAG, " stopMonitoringRT");
			if (nSocket.isConnected()) {
				sendDataToNetwork(JsonService.CMD_MON_STOP, null, null);
			} else
				soketConnect();
		}
	}

	/**
	 * Uses sendEmptyMessageDelayed, so arg1 is 0 and a timeout posts nothing to the activity even
	 * though pending code 28 is cleared.
	 */
	public void connectState() {
		logD(TAG, " connectState");
		if (nSocket.isConnected()) {
			DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService connectState() - mfReceivResponse :"+mfReceivResponse);
			mfReceivResponse = false;
			mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
			mActivityHandler.removeMessages(28);
			mHandler.sendEmptyMessageDelayed(HANDLER_MSG_NETWORK_RESPONSE_CHECK, NETWORK_RESPONSE_TIMEOUT);
			sendDataToNetwork(JsonService.CMD_DEVSTATE, null, null);
		} else
			soketConnect();
	}
	
	/**
	 * Tags the check with the UI kind last set by startMonitoringRT instead of a fixed one.
	 */
	public void startPowerOff() {
		logD(TAG, " startPowerOff");
		if (nSocket.isConnected()) {
			mfReceivResponse = false;
			mActivityHandler.removeMessages(30);
			mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
			Message msg = new Message();
			msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
			msg.arg1 = mWhatKindOfUI;
			DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService startPowerOff() - mfReceivResponse :"+mfReceivResponse);
			mHandler.sendMessageDelayed(msg, NETWORK_RESPONSE_TIMEOUT);
			sendDataToNetwork(JsonService.CMD_POWER_OFF, null, null);
		} else
			soketConnect();
	}

	/**
	 * Sends power-on with no response check and no change to mfReceivResponse.
	 */
	public void startPowerOn() {
		logD(TAG, " startPowerOff");
		if (nSocket.isConnected()) {
			sendDataToNetwork(JsonService.CMD_POWER_ON, null, null);
		} else
			soketConnect();
	}

	public void wrinkleCareOn() {
		logD(TAG, " wrinkleCareOn");
		if (nSocket.isConnected()) {
			mfReceivResponse = false;
			DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService wrinkleCareOn() - mfReceivResponse :"+mfReceivResponse);
			mActivityHandler.removeMessages(30);
			mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
			Message msg = new Message();
			msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
			msg.arg1 = ACCESS_UI;
			mHandler.sendMessageDelayed(msg, NETWORK_RESPONSE_TIMEOUT);
			sendDataToNetwork(JsonService.CMD_WRINKLE_ON, null, null);
		} else
			soketConnect();	
	}
	
	/**
	 * CMD_PAUSE sends Control, Operation and the Value "Stop", with Data set to the text "null".
	 */
	public void pauseOperation() {
		logD(TAG, " pauseOperation");
		if (nSocket.isConnected()) {
            DebugLog.d(TAG," !!! wrinkleCareOn - send HANDLER_MSG_NETWORK_RESPONSE_CHECK ");
            mfReceivResponse = false;
			mActivityHandler.removeMessages(30);
			mHandler.removeMessages(HANDLER_MSG_NETWORK_RESPONSE_CHECK);
			Message msg = new Message();
			msg.what = HANDLER_MSG_NETWORK_RESPONSE_CHECK;
			msg.arg1 = ACCESS_UI;
			DebugLog.d("TEST LOG >>>>> ", "Send HANDLER_MSG_NETWORK_RESPONSE_CHECK in JsonService pauseOperation() - mfReceivResponse :"+mfReceivResponse);
			mHandler.sendMessageDelayed(msg, NETWORK_RESPONSE_TIMEOUT);
			sendDataToNetwork(JsonService.CMD_PAUSE, null, null);
		} else
			soketConnect();	
	}
	
	/**
	 * Sends a Session command with no response check, counting each send in
	 * mDelaySeesionSendCount.
	 */
	public void delaySession() {
		logD(TAG, "delaySession");
		if (nSocket.isConnected()) {
			mDelaySeesionSendCount++;
			sendDataToNetwork(JsonService.CMD_SESSION, null, null);
		} else{
			soketConnect();
		}
	}
	
	/**
	 * A HashMap accepts a null key, so a reply without a CmdWId only logs that nothing was
	 * removed.
	 */
	public synchronized void removeCommandWorkId(String CmdWId) {
		if (mMap != null) {
			logD(TAG, " removeCommandWorkId : CmdWId=" + CmdWId);
			Object obj = mMap.remove(CmdWId);
			if (obj != null)
				logD(TAG, " removeCommandWorkId : " + obj + " is removed from HashMap");
			else
				logD(TAG, " removeCommandWorkId : CmdWId does not exist in HashMap");
		} else
			logD(TAG, " removeCommandWorkId : mMap is null");
	}
	
	/**
	 * Returns 0 when the id is unknown or null or mMap is null; 0 is not any CMD_ code, so 0 means
	 * not found.
	 */
	public synchronized int getCmdByCommandWorkId(String CmdWId) {
		int cmd = 0;
		if (mMap != null) {
			logD(TAG, " getCmdByCommandWorkId : CmdWId=" + CmdWId);
			Integer Icmd = mMap.get(CmdWId);
			if (Icmd != null)
				cmd = Icmd.intValue();
		} else
			logD(TAG, " getCmdByCommandWorkId : mMap is null");
		logD(TAG, " getCmdByCommandWorkId : cmd=" + cmd);

		return cmd;
	}
	
	/**
	 * Closing the socket closes its own streams as well; the later close calls cover the buffered
	 * wrappers. The stream fields keep pointing at closed streams until connectInitial replaces
	 * them. The first exception skips the remaining steps, including the reset of
	 * mSuccessDevState, which otherwise makes the next connectInitial repeat the DevState
	 * exchange.
	 */
	public void disConnect() {

		try {
			if (nSocket != null) {
				nSocket.close();
				nSocket = null;
				logD(TAG, " disConnect : Closed Socket");
			}
			if (nBIS != null) {
				nBIS.close();
				logD(TAG, " disConnect : Closed nBIS");
			}
			if (nBOS != null) {
				nBOS.close();
				logD(TAG, " disConnect : Closed nBOS");
			}
			if (nIS != null) {
				nIS.close();
				logD(TAG, " disConnect : Closed nIS");
			}
			if (nOS != null) {
				nOS.close();
				logD(TAG, " disConnect : Closed nOS");
			}
			mSuccessDevState = false;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isConnection() {
	
		// True only with a socket that has connected and a DevState reply of "0000"; isConnected
		// alone stays true after a close.
		if(nSocket != null && nSocket.isConnected() && mSuccessDevState)
		    return true;
		else
		    return false;
	}
	
}
