/*
 * Stands for the DM server that commands washers: login and logout, session keep-alive,
 * monitoring, control, the work list, Wi-Fi course download and sound-diagnosis reports. Requests
 * are <lgedmRoot> XML posts to /lgehadm/api/<request> with the session as the JSESSIONID cookie;
 * replies are the <lgedmRoot> XML that DmXmlParser reads (root values, one <item> per device,
 * course or work). The login reply names this program's JSON relay socket.
 *
 * Return codes, as the callers test them: 0000 success, 0002 login without ID or password,
 * 0004 ID already logged in, 0010 no data,
 * 0100 request failed, 0101 no washer registered, 0102 not logged in, 0106 washer not connected
 * (not this account's), 0201 unknown ID, 0202 wrong password. SessionReqSvc, the keep-alive, is
 * noted for the session (StandIns.keepAlives). A washer that is not online (see
 * Washer) leaves monitoring without data (0010) and answers no control (0106).
 */
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class DmServer {
    static final String API = "/lgehadm/api/";

    private final Accounts accounts;
    private final Contents contents;
    private final int relayPort;
    private final List<String> diagReports = new ArrayList<>();

    DmServer(Accounts accounts, Contents contents, int relayPort) {
        this.accounts = accounts;
        this.contents = contents;
        this.relayPort = relayPort;
    }

    Net.Reply serve(Net.Request req) throws IOException {
        String name = req.path.substring(API.length());
        Map<String, String> f = Net.fields(req.bodyText());
        Net.Reply reply = new Net.Reply();
        StringBuilder root = new StringBuilder();
        StringBuilder items = new StringBuilder();
        String code;

        if ("dmLogIn3".equals(name)) {
            code = login(req, f, reply, root, items);
        } else if ("dmAudibleDiagSendSvc".equals(name)) {
            code = diag(f, root);
        } else {
            Accounts.Account a = accounts.bySession(req.cookie("JSESSIONID"));
            Washer w = a == null ? null : a.washer;
            if (a == null) {
                code = "0102";
            } else if ("dmLogOut".equals(name)) {
                accounts.endSession(req.cookie("JSESSIONID"));
                code = "0000";
            } else if ("SessionReqSvc".equals(name)) {
                accounts.keepAlive(req.cookie("JSESSIONID"), name);
                code = "0000";
            } else if (w == null || !w.deviceId.equals(f.get("deviceId"))) {
                code = "0106";
            } else {
                code = washer(name, a, w, f, root, items);
                if (code == null) {
                    return Net.Reply.status(404);
                }
            }
        }

        StringBuilder sb = new StringBuilder("<lgedmRoot>");
        Net.tag(sb, "returnCd", code);
        Net.tag(sb, "returnMsg", "0000".equals(code) ? "OK" : "ERROR " + code);
        sb.append(root).append(items).append("</lgedmRoot>");
        reply.body = Net.Reply.xml(sb.toString()).body;
        return reply;
    }

    private String login(Net.Request req, Map<String, String> f, Net.Reply reply, StringBuilder root, StringBuilder items) {
        if (isEmpty(f.get("userId")) || isEmpty(f.get("passwd"))) {
            return "0002";
        }
        Accounts.Account a = accounts.get(f.get("userId"));
        if (a == null) {
            return "0201";
        }
        if (accounts.check(a.userId, f.get("passwd")) == null) {
            return "0202";
        }
        if (accounts.hasSession(a) && !"Y".equals(f.get("forceYn"))) {
            return "0004";
        }
        String session = accounts.newSession(a);
        reply.headers.put("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
        Net.tag(root, "userId", a.mbrNo);
        Net.tag(root, "clauseReAgree", accounts.clauseReAgree(a));
        if (a.washer == null) {
            return "0101";
        }
        String host = req.host().replaceFirst(":\\d+$", "");
        items.append("<item>");
        Net.tag(items, "deviceId", a.washer.deviceId);
        Net.tag(items, "deviceType", a.washer.deviceType);
        Net.tag(items, "modelNm", a.washer.modelNm);
        Net.tag(items, "alias", a.washer.modelNm);
        Net.tag(items, "regDt", a.washer.regDt);
        Net.tag(items, "tcpUrl", host);
        Net.tag(items, "tcpPort", relayPort);
        Net.tag(items, "tcpSslYn", "Y");
        Net.tag(items, "clauseReAgree", accounts.clauseReAgree(a));
        items.append("</item>");
        return "0000";
    }

    /** The reports kept, in order: model|mobile number|diagnosis data. */
    List<String> diagReports() {
        synchronized (diagReports) {
            return new ArrayList<>(diagReports);
        }
    }

    /** Keeps the report; no login needed. */
    private String diag(Map<String, String> f, StringBuilder root) {
        if (isEmpty(f.get("mobileNumber")) || isEmpty(f.get("diagData"))) {
            return "0100";
        }
        String id;
        synchronized (diagReports) {
            diagReports.add(f.get("modelNm") + "|" + f.get("mobileNumber") + "|" + f.get("diagData"));
            id = String.format("D%06d", diagReports.size());
        }
        Net.tag(root, "diagId", id);
        return "0000";
    }

    /** null for a request this server does not know. */
    private String washer(String name, Accounts.Account a, Washer w, Map<String, String> f, StringBuilder root, StringBuilder items)
            throws IOException {
        switch (name) {
            case "dmMonSvc":
                Net.tag(root, "workId", accounts.work(a, "monitor", true).workId);
                return "0000";
            case "dmMonDtlSvc":
                if (find(a, f.get("workId")).isEmpty() || !w.isOnline()) {
                    return "0010";
                }
                Net.tag(root, "monData", Net.base64(w.monRoot()));
                return "0000";
            case "dmWasherCtrlSvc":
                return w.isOnline() ? control(a, w, f.get("cmd"), f.get("value"), root) : "0106";
            case "dmWorkList": {
                List<Accounts.Work> works = find(a, f.get("workId"));
                int count = works.size();
                try {
                    count = Math.min(count, Integer.parseInt(f.get("count")));
                } catch (RuntimeException e) {
                    // no count: all of them
                }
                for (Accounts.Work work : works.subList(0, count)) {
                    items.append("<item>");
                    Net.tag(items, "workId", work.workId);
                    Net.tag(items, "workType", work.workType);
                    Net.tag(items, "status", work.status);
                    Net.tag(items, "createDt", work.createDt);
                    items.append("</item>");
                }
                return works.isEmpty() ? "0010" : "0000";
            }
            case "dmContentsdownlodedcourse": {
                String courses = w.downloadedCourses();
                Net.tag(root, "course", courses.isEmpty() ? "255" : courses);
                return "0000";
            }
            case "dmContentsUpdateCheck": {
                List<Contents.Course> courses = contents.courses(w.modelNm);
                for (Contents.Course c : courses) {
                    items.append("<item>");
                    Net.tag(items, "courseCode", c.downloadId);
                    Net.tag(items, "courseName", c.name);
                    items.append("</item>");
                }
                return courses.isEmpty() ? "0010" : "0000";
            }
            case "dmContentsUpdate": {
                String code = f.get("courseCode");
                for (Contents.Course c : contents.courses(w.modelNm)) {
                    if (c.downloadId.equals(code)) {
                        w.download(code);
                        Net.tag(root, "workId", accounts.work(a, "download", true).workId);
                        return "0000";
                    }
                }
                return "0010";
            }
            case "dmWasherContentsDeleteSVC":
                w.deleteDownloaded(Arrays.asList(String.valueOf(f.get("courseCode")).split(",")));
                Net.tag(root, "workId", accounts.work(a, "delete", true).workId);
                return "0000";
            default:
                return null;
        }
    }

    /** power on/off, reserve <minutes> (with a sign, "+2" or "-1": hours to move it), Reservation Off, wrinkleCare on. */
    private String control(Accounts.Account a, Washer w, String cmd, String value, StringBuilder root) {
        boolean done;
        if ("power".equalsIgnoreCase(cmd)) {
            w.power("on".equalsIgnoreCase(value));
            done = true;
        } else if ("reserve".equalsIgnoreCase(cmd)) {
            try {
                if (value.trim().startsWith("+") || value.trim().startsWith("-")) {
                    w.moveReserve(Integer.parseInt(value.trim()) * 60);
                } else {
                    w.reserve(Integer.parseInt(value.trim()));
                }
            } catch (RuntimeException e) {
                return "0100";
            }
            done = w.isOn();
        } else if ("Reservation".equals(cmd) && "Off".equalsIgnoreCase(value)) {
            w.reserve(0);
            done = true;
        } else if ("wrinkleCare".equalsIgnoreCase(cmd) && "on".equalsIgnoreCase(value)) {
            done = w.wrinkleCare();
        } else {
            return "0100";
        }
        Net.tag(root, "workId", accounts.work(a, cmd, done).workId);
        return "0000";
    }

    private static List<Accounts.Work> find(Accounts.Account a, String workId) {
        List<Accounts.Work> list = new ArrayList<>();
        synchronized (a.works) {
            for (Accounts.Work w : a.works) {
                if (isEmpty(workId) || w.workId.equals(workId)) {
                    list.add(w);
                }
            }
        }
        return list;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
