/*
 * Stands for the washer's own setup socket (CNetworkInfo.IP, port 5500) that CTCPClient talks to
 * while the phone is on the washer's access point: frames of 0xAA, a 2-byte length, the <mTosp>
 * XML, a CRC-16 (polynomial 0x1021, start 0) over all of that, and 0xBB. A "deviceinfo" request
 * is answered with the washer's identity (data/appliance.properties) and the home access point it
 * holds ("AAA" until one is sent); "apinfo" stores the access point and "cancel" drops it, each
 * answered with an ack. A test puts a new washer in setup mode (newWasher): another uuid, and
 * the home AP it holds.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

final class ApplianceSocket {
    static final int PORT = 5500;

    private final Properties identity;
    private String bssid = "AAA";
    private String security = "";
    private String password = "";

    ApplianceSocket(Properties identity) {
        this.identity = identity;
    }

    /** A new washer on the socket: this uuid (the rest of its identity stays), holding this AP or none. */
    synchronized void newWasher(String uuid, String bssid, String security, String password) {
        identity.setProperty("uuid", uuid);
        this.bssid = bssid == null ? "AAA" : bssid;
        this.security = security == null ? "" : security;
        this.password = password == null ? "" : password;
    }

    void serve(Net.Conn c) throws IOException {
        DataInputStream in = new DataInputStream(c.in);
        while (true) {
            if (in.readUnsignedByte() != 0xAA) {
                continue;
            }
            int len = in.readUnsignedShort();
            byte[] payload = new byte[len];
            in.readFully(payload);
            int crc = in.readUnsignedShort();
            int end = in.readUnsignedByte();
            if (end != 0xBB || crc != crc16(head(payload))) {
                continue;
            }
            String xml = new String(payload, StandardCharsets.UTF_8);
            String type = xml.replaceFirst("(?s).*<data type=\"([^\"]*)\".*", "$1");
            String reply;
            synchronized (this) {
                if ("deviceinfo".equals(type)) {
                    reply = "<mTosp><response type=\"deviceinfo\">" + field("mac") + field("uuid")
                            + "<deviceTpe>" + Net.esc(identity.getProperty("deviceType")) + "</deviceTpe>"
                            + field("modelName") + field("softwareVer") + field("countryCode")
                            + "<bssid>" + Net.esc(bssid) + "</bssid><security>" + Net.esc(security)
                            + "</security><password>" + Net.esc(password) + "</password></response></mTosp>";
                } else if ("apinfo".equals(type)) {
                    Map<String, String> f = Net.fields(xml);
                    bssid = f.getOrDefault("bssid", "");
                    security = f.getOrDefault("security", "");
                    password = f.getOrDefault("password", "");
                    reply = ack();
                } else if ("cancel".equals(type)) {
                    bssid = "AAA";
                    security = "";
                    password = "";
                    reply = ack();
                } else {
                    continue;
                }
            }
            send(c.out, reply);
        }
    }

    private String field(String name) {
        return "<" + name + ">" + Net.esc(identity.getProperty(name)) + "</" + name + ">";
    }

    private static String ack() {
        return "<mTosp><response type=\"ack\"><result>000</result></response></mTosp>";
    }

    private static byte[] head(byte[] payload) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0xAA);
        b.write(payload.length >> 8);
        b.write(payload.length);
        b.write(payload, 0, payload.length);
        return b.toByteArray();
    }

    private static void send(OutputStream out, String xml) throws IOException {
        byte[] head = head(xml.getBytes(StandardCharsets.UTF_8));
        int crc = crc16(head);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(head, 0, head.length);
        frame.write(crc >> 8);
        frame.write(crc);
        frame.write(0xBB);
        out.write(frame.toByteArray());
        out.flush();
    }

    static int crc16(byte[] data) {
        int crc = 0;
        for (byte d : data) {
            crc ^= (d & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
