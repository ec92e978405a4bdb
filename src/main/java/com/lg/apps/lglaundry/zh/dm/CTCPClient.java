/*
 * TCP client that opens a socket to CNetworkInfo.IP on port 5500, reads replies on a
 * TcpThreadReceive thread, and writes framed string messages. The order is ConnectLGModem to store
 * the socket in a static field, StartClient to wrap its streams and start the receiver, then
 * SendData. SendData writes through the stream StartClient creates. The socket is static and
 * shared by all instances, while the streams and thread belong to one instance.
 */
package com.lg.apps.lglaundry.zh.dm;

import android.os.Handler;

import com.lg.apps.lglaundry.zh.CNetworkInfo;
import com.lg.apps.lglaundry.zh.DebugLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

public class CTCPClient {

	private Handler m_handler = null;
	TcpThreadReceive mThreadReceive = null;
	/**
	 * Static, so a socket stored through one instance is what every instance's StartClient and
	 * SendData use.
	 */
	private static Socket m_clientSocket = null;
	private boolean m_bReceiverRunning = false;

	private DataInputStream dis = null;
	private DataOutputStream dos = null;
	
	public static void setClientSocket(Socket socket) {
		m_clientSocket = socket;
	}

	public boolean ConnectLGModem(Handler handler) {
		m_handler = handler;
		boolean bResult = false;
		try {
			// The Socket constructor connects before returning; if it throws, setClientSocket is
			// skipped, the result stays false and any earlier static socket remains.
			Socket clientSocket = new Socket(CNetworkInfo.IP, 5500);

			setClientSocket(clientSocket);
			if (m_clientSocket.isConnected()) {
				bResult = true;

				DebugLog.d("ConnectLGModem", "Success! m_clientSocket IP : "
						+ CNetworkInfo.IP + ", " + ": " + 5500);
			} else {
				DebugLog.d("ConnectLGModem", "fail! m_clientSocket IP : "
						+ CNetworkInfo.IP + ", " + ": " + 5500);
			}

		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bResult;
	}

	public boolean StartClient() {
		boolean bResult = true;
		// Without a stored socket, no streams or receiver are created and false is returned.
		if (m_clientSocket == null) {
			System.out.println("[StartClient] Socket \ufffd\ufffd\u0169\ufffd\ufffd\ufffd\ufffd null \n");
			bResult = false;
		} else {
			System.out.println("[StartClient] Thread Start \n");

			InputStream is = null;
			try {
				is = m_clientSocket.getInputStream();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			OutputStream os = null;
			try {
				os = m_clientSocket.getOutputStream();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}

			dis = new DataInputStream(is);
			dos = new DataOutputStream(os);

			m_bReceiverRunning = true;
			// The receiver gets the handler passed to ConnectLGModem and the same input stream
			// kept in dis.
			mThreadReceive = new TcpThreadReceive(m_clientSocket, m_handler,
					dis);
			if (!mThreadReceive.isAlive()) {
				mThreadReceive.start();
			}
		}
		return bResult;
	}

	/**
	 * Requires an earlier StartClient, since mThreadReceive is otherwise null.
	 */
	public void StopClient() {
		if (mThreadReceive.isAlive()) {
			m_bReceiverRunning = false;
		}

		mThreadReceive.Stop();
		DebugLog.e("kuha", "StopClient threadReceive - " + m_bReceiverRunning);
	}

	public void TcpThreadStop() {
		m_bReceiverRunning = false;
		DebugLog.e("kuha", "threadisAlive - " + mThreadReceive.isAlive());
	}

	public void StopSocketAndClient() {
		DebugLog.e("kuha", "StopSocketAndClient");
		mThreadReceive.Stop();
	}

	public boolean isCheckClientSocket() {
		boolean bCheck = false;
		if (m_clientSocket != null) {
			bCheck = true;
		}

		return bCheck;
	}

	public void SendData(String strData) {

		if (strData == null) {
			System.out.println("[SendData] Send Data is Null \n");
		} else if (m_clientSocket != null && m_clientSocket.isConnected()) {
			byte[] sendPacket = strData.getBytes();
			int nLen = sendPacket.length;
			
			System.out.println("[SendData] nLen = " + nLen );
			// Only the low 16 bits of the length are sent, high byte first; "HELLO" gives 0x00
			// 0x05, and a payload over 65535 bytes would have its upper bits dropped.
			byte HighLen = (byte)((nLen >> 8) & 0xFF);
			System.out.println("[SendData] HighLen = " + HighLen );
			byte LowLen = (byte)(nLen & 0xFF);
			System.out.println("[SendData] nLen = " + LowLen );
			
			// frame: 0xAA, 2-byte length, payload, CRC16, 0xBB
			ByteBuffer bytearray = ByteBuffer.allocate(nLen + 3);
			bytearray.put((byte)0xAA);
			bytearray.put(HighLen);
			bytearray.put(LowLen);
			bytearray.put(sendPacket);
			
			// The CRC covers the start byte, both length bytes and the payload, that is all nLen +
			// 3 bytes in the buffer, but not the trailing 0xBB.
			short nCRC = MakeCRC(bytearray.array(), nLen + 3);
			
			try {
				dos.write(bytearray.array(), 0, (nLen + 3));
				// writeShort sends the CRC high byte first, so a 5-byte payload produces an
				// 11-byte frame.
				dos.writeShort(nCRC);
				dos.writeByte(0xBB);
				System.out.println("dos.writeByte 함수 호출 후");
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("[SendData] Socket is disconnected or null \n");
		}
	}

	/**
	 * Clearing the static field after closing makes isCheckClientSocket report false; if close
	 * throws, the field keeps the old socket.
	 */
	private void FinalClient() {
		if (m_clientSocket != null && !m_clientSocket.isClosed()) {
			try {
				m_clientSocket.close();
				m_clientSocket = null;
				DebugLog.e("kuha", "FinalClient TcpSocket Close");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 16-bit CRC over the first length bytes of the buffer
	private short MakeCRC(byte[] a_pu8Buffer, int length){
		// Starts from 0 and folds in one byte per pass using the byte-wise form of the 0x1021
		// polynomial, with no final XOR.
		short crc = 0;
		
		for(int i = 0; i < length; i++)
		{
			short tempbuffer = (short)(a_pu8Buffer[i] & 0xFF);

			// crc is sign-extended to int before the unsigned shift, so a negative crc brings
			// extra high bits that the next mask removes.
			short temp = (short)(tempbuffer ^ (crc >>> 8));
			temp = (short)(temp & 0xFF);
			crc <<= 8;
			// Keeps only the shifted-up old low byte as the new high byte, within 16 bits.
			crc = (short)(0xFF00 & crc);

			short quick = (short)(temp ^ (temp >>> 4));
			quick = (short)(quick & 0xFFF);
			crc ^=	quick;
			// The two shifts of 5 and 7 place quick at offsets 5 and 12, each masked to 16 bits,
			// matching the x^5 and x^12 terms.
			quick <<= 5;
			quick = (short)(0xFFE0 & quick);
			crc ^=	quick;
			quick <<= 7;
			quick =	(short)(0xFF80 & quick);
			crc ^=	quick;
		}

		return	crc;
	}
}
