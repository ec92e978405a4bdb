/*
 * The stand-in servers, one program on loopback (the hosts file stubs/hosts maps every host the
 * code names to 127.0.0.1):
 *   443, 46030       HTTPS: DM server (DmServer), member, registration and initialisation server
 *                    (MemberServer), NFC contents server and its archives (Contents);
 *   6030, 6040       the same for the development addresses (CRegion.DEV_SERVER_IP);
 *   RELAY_PORT       the JSON relay socket the DM login names (JsonRelay);
 *   5500             the washer's setup socket (ApplianceSocket), plain.
 * The HTTP listeners also take POST /standin/washer (form: deviceId and any of error, online,
 * openApi): what happens at a registered washer itself (see Washer), for tests to play.
 * GET /standin/diagnoses gives the diagnosis reports the DM server kept, one a line: model|mobile
 * number|diagnosis data.
 * POST /standin/appliance (form: uuid, and the bssid, security and password of the home AP it
 * holds, if any) puts a new washer in setup mode on the setup socket; POST /standin/initialize
 * (form: refuse, a count) has the initialisation server refuse that many coming requests.
 * GET /videos/<name>.mp4 gives the how-to videos the app links to (VideoLinks), a placeholder file
 * each from data/videos.
 * Every port but 5500 takes TLS (the build's stand-in certificate) or plain text alike.
 * Tests and the start launcher call StandIns.start() (once per JVM; a second call, or ports
 * already served by a running copy, leave things as they are). main() runs it on its own.
 * Settings: standin.data (data folder, default stubs/server/data), standin.keystore (default
 * target/stub-keystore.jks, made by the build), standin.uploads (default target/standin-uploads).
 */
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLContext;

public final class StandIns {
    public static final int RELAY_PORT = 47030;
    public static final String WASHER_SETTINGS = "/standin/washer";
    public static final String DIAG_REPORTS = "/standin/diagnoses";
    public static final String APPLIANCE = "/standin/appliance";
    public static final String INITIALIZE = "/standin/initialize";
    public static final String VIDEOS = "/videos/";
    static final int[] HTTP_PORTS = {46030, 443, 6030, 6040};

    private static boolean started;
    private static Accounts accounts;
    private static final List<ServerSocket> servers = new ArrayList<>();

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        Path data = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
        SSLContext tls = Net.tls(System.getProperty("standin.keystore", "target/stub-keystore.jks"));
        Accounts accounts = new Accounts(data);
        StandIns.accounts = accounts;
        Contents contents = new Contents(data, Paths.get(System.getProperty("standin.uploads", "target/standin-uploads")));
        DmServer dm = new DmServer(accounts, contents, RELAY_PORT);
        MemberServer member = new MemberServer(accounts);
        JsonRelay relay = new JsonRelay(accounts);
        Properties appliance = new Properties();
        try (FileInputStream in = new FileInputStream(data.resolve("appliance.properties").toFile())) {
            appliance.load(in);
        }
        ApplianceSocket setup = new ApplianceSocket(appliance);

        Net.Route route = req -> {
            if (req.path.startsWith(Contents.API) || req.path.startsWith(Contents.ARCHIVES)) {
                return contents.serve(req);
            }
            if (req.path.startsWith(DmServer.API)) {
                return dm.serve(req);
            }
            if (req.path.startsWith(MemberServer.PATH)) {
                return member.serve(req);
            }
            if (req.path.equals(WASHER_SETTINGS)) {
                Accounts.Account owner = accounts.owner(req.form().get("deviceId"));
                if (owner == null) {
                    return Net.Reply.status(404);
                }
                owner.washer.settings(req.form());
                return Net.Reply.status(200);
            }
            if (req.path.equals(APPLIANCE)) {
                Map<String, String> f = req.form();
                setup.newWasher(f.get("uuid"), f.get("bssid"), f.get("security"), f.get("password"));
                return Net.Reply.status(200);
            }
            if (req.path.equals(INITIALIZE)) {
                member.refuseInitializations(Integer.parseInt(req.form().get("refuse")));
                return Net.Reply.status(200);
            }
            if (req.path.equals(DIAG_REPORTS)) {
                Net.Reply reports = Net.Reply.xml(String.join("\n", dm.diagReports()));
                reports.type = "text/plain;charset=UTF-8";
                return reports;
            }
            if (req.path.startsWith(VIDEOS)) {
                Path videos = data.resolve("videos").normalize();
                Path video = videos.resolve(req.path.substring(VIDEOS.length())).normalize();
                if (!videos.equals(video.getParent()) || !Files.isRegularFile(video)) {
                    return Net.Reply.status(404);
                }
                Net.Reply reply = new Net.Reply();
                reply.type = "video/mp4";
                reply.body = Files.readAllBytes(video);
                return reply;
            }
            return Net.Reply.status(404);
        };
        try {
            for (int port : HTTP_PORTS) {
                servers.add(Net.listen(port, tls, c -> {
                    try {
                        Net.serveHttp(c, route);
                    } catch (IOException e) {
                        // the client went away
                    }
                }));
            }
            servers.add(Net.listen(RELAY_PORT, tls, c -> {
                try {
                    relay.serve(c);
                } catch (IOException e) {
                    // connection closed
                }
            }));
            servers.add(Net.listen(ApplianceSocket.PORT, null, c -> {
                try {
                    setup.serve(c);
                } catch (IOException e) {
                    // connection closed
                }
            }));
        } catch (BindException e) {
            if (servers.isEmpty() && String.valueOf(e.getMessage()).contains("in use")) {
                System.err.println("stand-ins: port " + HTTP_PORTS[0] + " is taken, using the stand-ins already running");
                started = true;
                return;
            }
            for (ServerSocket s : servers) {
                s.close();
            }
            servers.clear();
            throw e;
        }
        started = true;
    }

    /**
     * The keep-alives that a session sent, in order: "SessionReqSvc" to the DM server, "Session"
     * over the relay. Empty when this JVM runs no stand-ins of its own.
     */
    public static synchronized List<String> keepAlives(String sessionId) {
        return accounts == null ? new ArrayList<>() : accounts.keepAlives(sessionId);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-ins running on 127.0.0.1: HTTP(S) " + Arrays.toString(HTTP_PORTS)
                + ", JSON relay " + RELAY_PORT + ", appliance setup " + ApplianceSocket.PORT);
        Thread.currentThread().join();
    }
}
