/*
 * Checks the framing to and from the appliance link in both directions over a loopback socket
 * pair. crc16 and frame build the expected bytes on their own, so the sending test can compare
 * CTCPClient's output with them byte for byte. receive hands framed bytes to a TcpThreadReceive
 * thread and collects the what codes it posts to a main-looper Handler. The parsed reply fields
 * land in CDeviceInfo's static fields, which the tests read and reset.
 */
package com.lg.apps.lglaundry.zh.dm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.lg.apps.lglaundry.zh.CDataBuilder;
import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The framed XML link to the appliance's setup socket: 0xAA, length, payload, CRC-16, 0xBB. */
@RunWith(RobolectricTestRunner.class)
public class ApplianceLinkTest {

    /** CRC-16 with polynomial 0x1021 and start value 0, bit by bit. */
    static int crc16(byte[] data, int len) {
        // Each byte is XORed into the high byte and then shifted out eight times, folding in the
        // polynomial whenever bit 15 is set. For the single byte 0x01 the value reaches 0x8000
        // after seven shifts and ends at 0x1021.
        int crc = 0;
        for (int i = 0; i < len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            // Shifting can push bits past 16, so they are cut after each byte; only bit 15 is ever
            // tested, so the result is the same.
            crc &= 0xFFFF;
        }
        return crc;
    }

    static byte[] frame(String xml, boolean goodCrc) {
        byte[] payload = xml.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xAA);
        // The length is written big-endian in two bytes, and write keeps only the low eight bits,
        // so a 300-byte payload writes 0x01 and then 0x2C.
        out.write(payload.length >> 8);
        out.write(payload.length);
        out.write(payload, 0, payload.length);
        byte[] head = out.toByteArray();
        // The CRC covers the start byte, the length and the payload but not the trailer; a bad
        // frame flips only the lowest bit, so every other byte stays identical.
        int crc = crc16(head, head.length) ^ (goodCrc ? 0 : 1);
        out.write(crc >> 8);
        out.write(crc);
        out.write(0xBB);
        return out.toByteArray();
    }

    @Test
    public void apInfoIsSentAsOneFrameWithItsCrc() throws Exception {
        CNetworkInfo.AP_NAME = "HomeAP";
        CNetworkInfo.AP_SECURITY = "WPA2";
        CNetworkInfo.AP_PASSWORD = "secret12";
        String xml = CDataBuilder.Build_SndAPInfo();
        // Port 0 picks a free port, and the client can connect before accept because the backlog
        // of one queues it.
        try (ServerSocket appliance = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket phone = new Socket(InetAddress.getLoopbackAddress(), appliance.getLocalPort());
             Socket accepted = appliance.accept()) {
            // The connected socket is handed over statically before StartClient, so the client
            // uses it instead of opening its own connection.
            CTCPClient.setClientSocket(phone);
            CTCPClient client = new CTCPClient();
            client.StartClient();
            client.SendData(xml);

            byte[] expected = frame(xml, true);
            byte[] got = new byte[expected.length];
            new DataInputStream(accepted.getInputStream()).readFully(got);
            assertArrayEquals(expected, got);
            assertTrue(xml.contains("<bssid>HomeAP</bssid><security>WPA2</security><password>secret12</password>"));
            client.StopClient();
        }
    }

    private List<Integer> receive(byte[] bytes) throws Exception {
        List<Integer> messages = new ArrayList<>();
        // Only each message's what code is kept; the Handler runs on the main looper, which
        // delivers messages only when it is idled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
        try (ServerSocket appliance = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket phone = new Socket(InetAddress.getLoopbackAddress(), appliance.getLocalPort());
             Socket accepted = appliance.accept()) {
            InputStream in = phone.getInputStream();
            TcpThreadReceive receiver = new TcpThreadReceive(phone, handler, new DataInputStream(in));
            receiver.start();
            accepted.getOutputStream().write(bytes);
            accepted.getOutputStream().flush();
            // Polls up to 100 times at 20 ms, about two seconds, idling the main looper each
            // round; an empty list after that means nothing was posted, which is how a dropped
            // frame shows.
            for (int i = 0; i < 100 && messages.isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            receiver.Stop();
        }
        return messages;
    }

    @Test
    public void deviceInfoReplyIsCheckedAndParsed() throws Exception {
        String reply = "<mTosp><response type=\"deviceinfo\"><mac>00:11:22:33:44:55</mac><uuid>u-1</uuid>"
                + "<deviceTpe>201</deviceTpe><modelName>F1495KD</modelName><softwareVer>2.1</softwareVer>"
                + "<countryCode>CN</countryCode></response></mTosp>";
        // A deviceinfo response posts 15 and fills the model, type and country code.
        assertEquals(List.of(15), receive(frame(reply, true)));
        assertEquals("F1495KD", CDeviceInfo.DEVICE_MODEL_NAME);
        assertEquals("201", CDeviceInfo.DEVICE_TYPE);
        assertEquals("CN", CDeviceInfo.DEVICE_COUNTRY_CODE);

        // Cleared first so that a parsed modelName from the ack would be visible; with a bad CRC
        // the field must stay empty.
        CDeviceInfo.DEVICE_MODEL_NAME = "";
        String ack = "<mTosp><response type=\"ack\"><modelName>X</modelName></response></mTosp>";
        assertEquals("a frame whose CRC doesn't match is dropped", List.of(), receive(frame(ack, false)));
        assertEquals("", CDeviceInfo.DEVICE_MODEL_NAME);
        // The same ack with a correct CRC posts 16.
        assertEquals(List.of(16), receive(frame(ack, true)));
    }
}
