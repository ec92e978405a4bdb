/*
 * Exchanges text registration messages with a device over UDP broadcast. A background thread
 * listens on a fixed local port, reports each packet to the caller's Handler and answers result
 * packets with an acknowledgement. A Handler-driven timer keeps re-broadcasting the last register
 * result until the device acknowledges it or the tries run out. SetData must run before startUDP,
 * since it supplies the Handler, the Context for the broadcast address and the retry slot.
 */
package com.lg.apps.lglaundry.zh.dm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lg.apps.lglaundry.zh.CNetworkInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class CUDPSocket {
	
	public static final int SUCCESS_REGISTER 		= 1;
	public static final int FAIL_REGISTER 			= 2;
	public static final int ACK_APCON 				= 3;

	private DatagramSocket m_recvSocket = null;
	private DatagramSocket m_sendSocket = null;

	/**
	 * m_retry[0] holds the last register result broadcast; the timer resends only while it equals
	 * SUCCESS_REGISTER or FAIL_REGISTER.
	 */
	private int[] m_retry = null;
	
	/**
	 * Volatile so the write made by StopClient on another thread is seen by the receive loop.
	 */
	private volatile boolean	m_bReceiverRunning = false;
	private Handler m_handler = null;
	private Handler m_Timer = null;
	private int Counter = 0;

	private Context m_ctx = null;
	
	public void SetData(Handler handler , Context ctx)
	{
		m_handler = handler;
		m_ctx = ctx;
		if(m_retry == null) m_retry = new int[5];
	}

	public boolean startUDP() {

		boolean bRet = false;
		
		ConnectLGModem();
		if (m_recvSocket != null && m_sendSocket != null ){

			System.out.println("[StartUPD] Thread Start \n");


			// A finished thread cannot be started again, so a new Thread wraps the old object and
			// runs its run() body.
			if (threadReceive.getState() == Thread.State.TERMINATED)
				threadReceive = new Thread(threadReceive);
			if (threadReceive.getState() == Thread.State.NEW)
				threadReceive.start();
			
			// Built without a Looper argument, so startUDP must run on a thread that has one, and
			// ticks are handled there. Fires at once, then every 2 s while Counter is below 15: 15
			// tries, at 0, 2, ... 28 s.
			m_Timer = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					if(Counter < 15){
						try {
							System.out.println("[StartUPD] >> " + Counter);
							SendRetryPacket();
						} catch (IOException e) {
								e.printStackTrace();
						} 
						Counter++;
						m_Timer.sendEmptyMessageDelayed(0, 2000);
					}
				}
			};
			m_Timer.sendEmptyMessage(0);
			bRet = true;
		}
		else
			System.out.println("[StartUDP] Socket 디스크립터 null \n");
		return bRet;
	}

	private void SendRetryPacket() throws IOException{
		// Once Ack_Register sets the slot to 255, nothing matches, so the remaining ticks send
		// nothing.
		switch(m_retry[0]){
		case SUCCESS_REGISTER:
		case FAIL_REGISTER:
			SendBroadCast(m_retry[0]);
			break;
		}
	}

	private boolean ConnectLGModem(){

		boolean bRet = true;
		
		try {
			m_recvSocket = new DatagramSocket(2541);
			m_sendSocket = new DatagramSocket();
			m_sendSocket.setBroadcast(true);
		} catch (SocketException e) {
			e.printStackTrace();
			bRet = false;
		}
		return bRet;
	}

	private Thread threadReceive = new Thread() {
		@Override
		public void run() {
			m_bReceiverRunning = true;
			while (m_bReceiverRunning) {
				int Msg = 0;
				byte[] buffer = new byte[1024];
				DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
				System.out.println("Server Ready....");
				try {
					m_recvSocket.receive(dp);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// trim also strips the zero bytes that pad the 1024-byte buffer after a short
				// packet.
				String strData = new String(dp.getData());
				strData = strData.trim();
				System.out.println("UDP Receive " + strData);

				if (strData.contains("Success_UserAP")) {
					Msg = SUCCESS_REGISTER;
					try {
						SendBroadCast(ACK_APCON);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (strData.contains("Fail_UserAP")) {
					Msg = FAIL_REGISTER;
					try {
						SendBroadCast(ACK_APCON);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (strData.contains("Ack_Register")) {
					// acknowledged by the device: stop retrying
					m_retry[0] = 255;
				}
				// Msg stays 0 for Ack_Register or unknown text, so the Handler gets a message for
				// every packet received.
				m_handler.sendEmptyMessage(Msg);
			}
			FinalClient();
		}
	};

	public void StopClient() {
		if (threadReceive.isAlive()) {
			// Closing the socket makes a blocked receive() throw, so the loop gets back to the
			// cleared flag.
			m_bReceiverRunning = false;
			if (m_recvSocket != null)
				m_recvSocket.close();
		}
	}

	public void SendBroadCast(int nType) throws IOException {
		

		String strData="";
		switch(nType)
		{
			case SUCCESS_REGISTER:
				strData = "Success_Register";
				// Arms the retry timer to resend this result on its next ticks.
				m_retry[0] = SUCCESS_REGISTER;
			break;
			case FAIL_REGISTER:
				strData = "Fail_Register";
				m_retry[0] = FAIL_REGISTER;
			break;
			case ACK_APCON:
				strData = "Ack_APCON";
			break;
			default:
				strData = "Not Define";
			break;
		}
		
		System.out.println("UDP Send BroadCast " + strData);
		InetAddress BroadAddress = CNetworkInfo.getBroadcastAddress(m_ctx);
		// Payloads are ASCII literals, so the character count equals the byte count.
		DatagramPacket dp = new DatagramPacket(strData.getBytes(), strData.length(), BroadAddress, 1452);

		m_sendSocket.send(dp);

	}

	private void FinalClient() {
		if (m_sendSocket != null && !m_sendSocket.isClosed())
			m_sendSocket.close();

		if (m_recvSocket != null && !m_recvSocket.isClosed())
			m_recvSocket.close();
	}

}
