/*
 * Reads framed binary messages from a TCP socket on its own thread and checks each frame's CRC.
 * Good frames go to CDataParser, and the parsed type is sent to a Handler as an empty message.
 * Bytes collect in a 1024-byte buffer, and each frame carries a two-byte length at offsets 1 and
 * 2. Complete frames are taken from the front of the buffer, and the bytes after them are shifted
 * down. The owner starts the thread and calls Stop() to end it. The loop also ends on a read error
 * or an unconnected socket, and FinalClient then closes the socket if it is still open.
 */
package com.lg.apps.lglaundry.zh.dm;

import android.os.Handler;

import com.lg.apps.lglaundry.zh.CDataParser;
import com.lg.apps.lglaundry.zh.DebugLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class TcpThreadReceive extends Thread {

	private Socket m_clientSocket = null;
	private Handler m_handler;
	/**
	 * Volatile because Stop() clears it from another thread while run() polls it.
	 */
	public volatile boolean m_bReceiverRunning = false;

	private DataInputStream dis = null;

	public TcpThreadReceive(Socket cs, Handler h, DataInputStream d) {
		m_clientSocket = cs;
		m_handler = h;
		dis = d;
		m_bReceiverRunning = true;
	}

	public void Stop() {
		m_bReceiverRunning = false;
		// Reads the field once into a local, because FinalClient on the receiver thread may set it
		// to null.
		Socket cs = m_clientSocket;
		if (cs != null) {
			try {
				cs.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void run() {
		System.out.println("[Thread run] Thread Start \n");
		DebugLog.d("TcpThreadReceive", "Thread Start");

		int nSize;
		byte[] w = new byte[1024];
		int nCount = 0;

		// Stop() clears the flag and closes the socket, so a blocked read() fails and the loop
		// ends.
		while (m_bReceiverRunning) {

			if (!m_clientSocket.isConnected()) {
				System.out.println("Connection is fail........................");
				m_bReceiverRunning = false;
				break;
			}

			try {
				System.out.println("dis.read() 함수 호출해서 대기하고 있음.........");
				// When the buffer has filled without a complete frame, the collected bytes are
				// dropped and reading restarts at offset 0.
				if (nCount >= w.length) {
					nCount = 0;
				}
				nSize = dis.read(w, nCount, w.length - nCount);
				if (nSize > 0) {
					nCount += nSize;

					if (nCount > w.length) {
						System.out.println("[CTCPClient] Data exceeds buffer, discarded");
						nCount = 0;
						continue;
					}

					while (nCount >= 3) {
						// 데이터 내 length 정보 얻기
						short nLen = (short) (w[2] & 0xFF);
						// The length is big-endian, with w[1] high and w[2] low; for example 0x01,
						// 0x02 gives 258. A frame spans that many bytes plus 6, so a length of 4
						// gives a 10-byte frame.
						nLen = (short) ((short) (w[1] << 8 & 0xFF00) | nLen);

						System.out.println("[CTCPClient] Length : " + nLen);
						// The & 0xFFFF undoes the short's sign, so a high byte of 0x80 or more
						// still yields a positive length.
						int nFrame = (nLen & 0xFFFF) + 6;

						if (nCount >= nFrame) {
							short in_crc = 0;
							short calc_crc = 0;

							// The CRC sits just before the last byte, high byte first, and covers
							// everything before it. With a frame length of 10 it is w[7], w[8],
							// computed over w[0..6].
							in_crc = (short) (w[nFrame - 2] & 0xFF);
							in_crc = (short) ((short) (w[nFrame - 3] << 8 & 0xFF00) | in_crc);
							calc_crc = MakeCRC(w, nFrame - 3);
							System.out.println("in_crc = " + in_crc
									+ " calc_crc = " + calc_crc);

							if (in_crc == calc_crc) {
								System.out
										.println("[CTCPClient] CheckSum Check OK!!!!!");
								int nType = 0;

								// Parsing runs before the arraycopy below, which overwrites the
								// frame's bytes with whatever followed it. If parsing throws,
								// nType stays 0 and 0 is sent.
								try {
									CDataParser.SetData(w, nFrame);
									nType = CDataParser.Parsing();
								} catch (ParserConfigurationException e) {
									e.printStackTrace();
								} catch (SAXException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
								// Moves the bytes that followed this frame to the front, and the
								// inner loop then tries to take another frame from them.
								System.arraycopy(w, nFrame, w, 0, nCount - nFrame);
								nCount -= nFrame;

								m_handler.sendEmptyMessage(nType);
							} else {
								System.out
										.println("[CTCPClient] CheckSum Check Fail!!!!!");
								// A CRC mismatch discards the whole buffer, including any bytes of
								// a following frame.
								nCount = 0;
							}

						} else {
							break;
						}
					}
				}
			} catch (IOException e1) {
				e1.printStackTrace();

				try {
					System.out.println("예외 발생시 소켓 클로즈 시킨다.");
					m_clientSocket.close();
					m_bReceiverRunning = false;
					break;
				} catch (IOException e2) {
					e2.printStackTrace();
					System.out.println("socket close 하다가 예외 발생");
					m_bReceiverRunning = false;
					break;
				}
			}
		}

		FinalClient();
		// The thread was built with no Runnable, so Thread.run does nothing here.
		super.run();
	}

	/**
	 * Closes and clears the socket only if it is still open. After a read error it is already
	 * closed, so nothing happens.
	 */
	private void FinalClient() {

		if (m_clientSocket != null) {
			if (m_clientSocket.isClosed() == false) {
				try {
					m_clientSocket.close();
					m_clientSocket = null;
					DebugLog.e("kuha", "FinalClient TcpSocket Close");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Computes a 16-bit CRC with polynomial 0x1021 and start value 0 over the first j bytes, one
	 * byte per step and without a table. Each byte is XORed with the CRC's high byte, folded to
	 * temp ^ (temp >>> 4), and XORed into the CRC, which has been shifted left by 8, at shifts 0,
	 * 5 and 12. The masks clear bits that sign extension of short would otherwise spread.
	 */
	private short MakeCRC(byte[] a_pu8Buffer, int j) {
		short crc = 0;
		short i, temp, tempbuffer, quick;
		for (i = 0; i < j; i++) {
			tempbuffer = (short) (a_pu8Buffer[i] & 0xFF);
			temp = (short) (((short) ((crc >>> 8) ^ tempbuffer)) & 0xFF);
			crc <<= 8;
			crc = (short) (0xFF00 & crc);
			quick = (short) (((short) ((temp >>> 4) ^ temp)) & 0x0FFF);
			crc ^= quick;
			quick <<= 5;
			quick = (short) (0xFFE0 & quick);
			crc ^= quick;
			quick <<= 7;
			quick = (short) (0xFF80 & quick);
			crc ^= quick;
		}

		return crc;
	}
}
