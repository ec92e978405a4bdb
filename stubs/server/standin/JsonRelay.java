/*
 * Stands for the JSON relay socket that the DM login reply names (tcpUrl, tcpPort, tcpSslYn) and
 * that JsonService opens: frames of a 4-byte big-endian length and a JSON object
 * {Header:{JSESSIONID, x-lgedm-userId, x-lgedm-deviceType, x-lgedm-deviceId}, Body:{CmdWId, Cmd,
 * CmdOpt, Value, Data}}. Each command is answered with its CmdWId and a ReturnCode over the same
 * washers the DM server keeps; "Mon Start" also sends the washer's MonRoot (base64, in Data)
 * every PUSH_SECONDS until "Mon Stop" or the connection ends, and once more just after each
 * control command that the washer took. A washer that the server reaches only through the Open
 * API answers DevState with "0005"; otherwise one that is not online answers "0106". "Session",
 * the keep-alive, is noted for the session (StandIns.keepAlives).
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonRelay {
    static final int PUSH_SECONDS = 5;

    private final Accounts accounts;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-relay-monitor");
        t.setDaemon(true);
        return t;
    });

    JsonRelay(Accounts accounts) {
        this.accounts = accounts;
    }

    void serve(Net.Conn c) throws IOException {
        DataInputStream in = new DataInputStream(c.in);
        ScheduledFuture<?> monitor = null;
        String monitorWId = null;
        try {
            while (true) {
                byte[] json = new byte[in.readInt()];
                in.readFully(json);
                JSONObject header;
                JSONObject body;
                try {
                    JSONObject msg = new JSONObject(new String(json, StandardCharsets.UTF_8));
                    header = msg.optJSONObject("Header");
                    body = msg.optJSONObject("Body");
                } catch (JSONException e) {
                    continue;
                }
                if (header == null || body == null) {
                    continue;
                }
                String session = header.optString("JSESSIONID");
                String deviceId = header.optString("x-lgedm-deviceId");
                String cmdWId = body.optString("CmdWId");
                String cmd = body.optString("Cmd");
                Accounts.Account a = accounts.bySession(session);
                Washer w = a == null ? null : a.washer;
                String data = null;
                String code;
                if (a == null) {
                    code = "0102";
                } else if (w == null || !w.deviceId.equals(deviceId)) {
                    code = "0106";
                } else if ("DevState".equals(cmd) && w.isOpenApi()) {
                    code = "0005";
                } else if (!w.isOnline()) {
                    code = "0106";
                } else if ("Mon".equals(cmd)) {
                    if (monitor != null) {
                        monitor.cancel(false);
                        monitor = null;
                    }
                    if ("Start".equals(body.optString("CmdOpt"))) {
                        data = Net.base64(w.monRoot());
                        monitorWId = cmdWId;
                        monitor = timer.scheduleAtFixedRate(() -> push(c.out, session, w, cmdWId),
                                PUSH_SECONDS, PUSH_SECONDS, TimeUnit.SECONDS);
                    }
                    code = "0000";
                } else if ("Diag".equals(cmd)) {
                    data = Net.base64(w.diagData());
                    code = "0000";
                } else if ("Control".equals(cmd)) {
                    code = control(w, body);
                } else if ("DevState".equals(cmd) || "Session".equals(cmd)) {
                    if ("Session".equals(cmd)) {
                        accounts.keepAlive(session, cmd);
                    }
                    code = "0000";
                } else {
                    code = "0100";
                }
                send(c.out, reply(cmdWId, cmd, code, data));
                if ("Control".equals(cmd) && "0000".equals(code) && monitor != null) {
                    // a moment later, so that the reader gets the two frames in two reads
                    String wid = monitorWId;
                    timer.schedule(() -> push(c.out, session, w, wid), 300, TimeUnit.MILLISECONDS);
                }
            }
        } finally {
            if (monitor != null) {
                monitor.cancel(false);
            }
        }
    }

    /**
     * Operation Start (Data: base64 UX_Control, or none to resume) / Stop, Power, WrinkleCare,
     * ReservTime (minutes; with a sign, "+60" or "-120", it moves the reservation), Reservation.
     */
    private static String control(Washer w, JSONObject body) {
        String opt = body.optString("CmdOpt");
        String value = body.optString("Value");
        switch (opt) {
            case "Operation":
                if ("Stop".equals(value)) {
                    w.pause();
                } else {
                    String ux = Net.unbase64(body.optString("Data"));
                    w.operate(ux != null && ux.contains("<UX_Control>") ? Net.fields(ux) : null);
                }
                return "0000";
            case "Power":
                w.power("On".equalsIgnoreCase(value));
                return "0000";
            case "WrinkleCare":
                return w.wrinkleCare() ? "0000" : "0100";
            case "ReservTime":
                try {
                    int minutes = Integer.parseInt(value.trim());
                    if (value.trim().startsWith("+") || value.trim().startsWith("-")) {
                        w.moveReserve(minutes);
                    } else {
                        w.reserve(minutes);
                    }
                } catch (NumberFormatException e) {
                    return "0100";
                }
                return "0000";
            case "Reservation":
                w.reserve(0);
                return "0000";
            default:
                return "0100";
        }
    }

    private void push(OutputStream out, String session, Washer w, String cmdWId) {
        String code = accounts.bySession(session) == null ? "0102" : w.isOnline() ? "0000" : "0106";
        try {
            send(out, reply(cmdWId, "Mon", code, "0000".equals(code) ? Net.base64(w.monRoot()) : null));
        } catch (IOException e) {
            // the connection is gone; serve() ends and cancels this
        }
    }

    private static String reply(String cmdWId, String cmd, String code, String data) {
        JSONObject body = new JSONObject();
        JSONObject msg = new JSONObject();
        try {
            body.put("CmdWId", cmdWId);
            body.put("Cmd", cmd);
            body.put("ReturnCode", code);
            if (data != null) {
                body.put("Format", "B64");
                body.put("Data", data);
            }
            msg.put("Header", new JSONObject());
            msg.put("Body", body);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return msg.toString();
    }

    /** One frame in one write, so the reader gets it in one read. */
    private static void send(OutputStream out, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[b.length + 4];
        frame[0] = (byte) (b.length >> 24);
        frame[1] = (byte) (b.length >> 16);
        frame[2] = (byte) (b.length >> 8);
        frame[3] = (byte) b.length;
        System.arraycopy(b, 0, frame, 4, b.length);
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }
}
