/*
 * Stand-in plumbing, not a server of its own: the loopback listeners that every stand-in server
 * of this program answers on. A listener takes TLS (with the stand-in certificate from the
 * build's keystore) or plain text on the same port, told apart by the first byte, and a tiny
 * HTTP/1.1 (one request per connection) for the web servers.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class Net {
    private Net() {
    }

    /** A connection after the TLS-or-plain choice. */
    static final class Conn {
        final InputStream in;
        final OutputStream out;

        Conn(InputStream in, OutputStream out) {
            this.in = in;
            this.out = out;
        }
    }

    static SSLContext tls(String keystore) throws IOException {
        try (FileInputStream in = new FileInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(in, "changeit".toCharArray());
            // The JDK's own TLS: the Conscrypt provider that Robolectric puts first has no
            // createSocket(Socket, InputStream, boolean) for the TLS-or-plain listeners, and it
            // knows no binary curves, which the JDK's TLS lists when it starts. So the JDK's TLS
            // starts with the JDK's providers first.
            jdkTlsClasses();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stand-in keystore " + keystore + ": " + e, e);
        }
    }

    private static void jdkTlsClasses() throws Exception {
        Provider[] providers = Security.getProviders();
        int moved = 0;
        for (int i = 0; i < providers.length && !providers[i].getClass().getName().startsWith("sun."); i++) {
            Security.removeProvider(providers[i].getName());
            moved = i + 1;
        }
        try {
            Class.forName("sun.security.ssl.NamedGroup", true, null);
        } finally {
            for (int i = 0; i < moved; i++) {
                Security.insertProviderAt(providers[i], i + 1);
            }
        }
    }

    /** Binds port on 127.0.0.1 and hands each connection, TLS or plain, to its own thread. */
    static ServerSocket listen(int port, SSLContext tls, Consumer<Conn> handler) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        daemon("standin-accept-" + port, () -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    daemon("standin-conn-" + port, () -> {
                        try {
                            handler.accept(open(s, tls));
                        } catch (IOException e) {
                            // the client went away
                        } finally {
                            try {
                                s.close();
                            } catch (IOException ignored) {
                            }
                        }
                    });
                } catch (IOException e) {
                    return;
                }
            }
        });
        return server;
    }

    static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    /** A TLS record starts with 0x16; anything else is read as plain text. */
    private static Conn open(Socket s, SSLContext tls) throws IOException {
        InputStream raw = s.getInputStream();
        int first = raw.read();
        if (first < 0) {
            throw new IOException("closed");
        }
        if (first == 0x16 && tls != null) {
            SSLSocketFactory f = tls.getSocketFactory();
            Socket ssl = f.createSocket(s, new ByteArrayInputStream(new byte[] {(byte) first}), true);
            return new Conn(ssl.getInputStream(), ssl.getOutputStream());
        }
        PushbackInputStream in = new PushbackInputStream(raw, 1);
        in.unread(first);
        return new Conn(in, s.getOutputStream());
    }

    // ---------------------------------------------------------------- HTTP

    static final class Request {
        String method;
        String path;
        String query = "";
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The Host header as sent, port included. */
        String host() {
            String h = header("Host");
            return h != null ? h : "localhost";
        }

        String cookie(String name) {
            String c = header("Cookie");
            if (c == null) {
                return null;
            }
            for (String part : c.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1);
                }
            }
            return null;
        }

        /** A form body: '+' is a space. */
        Map<String, String> form() {
            return params(bodyText(), false);
        }

        /** A query string as the code builds it: unescaped, so '+' stays '+'. */
        Map<String, String> queryParams() {
            return params(query, true);
        }

        private static Map<String, String> params(String s, boolean keepPlus) {
            Map<String, String> m = new LinkedHashMap<>();
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                if (keepPlus) {
                    v = v.replace("+", "%2B");
                }
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    static final class Reply {
        int status = 200;
        String type = "text/xml;charset=UTF-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply xml(String xml) {
            Reply r = new Reply();
            r.body = xml.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply status(int status) {
            Reply r = new Reply();
            r.status = status;
            r.type = "text/plain";
            return r;
        }
    }

    interface Route {
        Reply serve(Request req) throws IOException;
    }

    /** Reads one request, answers it and lets the connection close. */
    static void serveHttp(Conn c, Route route) throws IOException {
        Request req = new Request();
        String line = readLine(c.in);
        if (line == null || line.isEmpty()) {
            return;
        }
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            return;
        }
        req.method = parts[0];
        String target = parts[1];
        int q = target.indexOf('?');
        req.path = q < 0 ? target : target.substring(0, q);
        req.query = q < 0 ? "" : target.substring(q + 1);
        while ((line = readLine(c.in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                req.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        if ("100-continue".equalsIgnoreCase(req.header("Expect"))) {
            c.out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.out.flush();
        }
        String length = req.header("Content-Length");
        // Only a Content-Length body is read here; HTTP/1.1 servers must also accept a body sent
        // with chunked transfer coding, and such a body is left unread in this stub.
        if (length != null) {
            int n = Integer.parseInt(length);
            req.body = c.in.readNBytes(n);
        }

        Reply reply;
        try {
            reply = route.serve(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(reply.status).append(' ').append(reason(reply.status)).append("\r\n");
        head.append("Content-Type: ").append(reply.type).append("\r\n");
        head.append("Content-Length: ").append(reply.body.length).append("\r\n");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        // Each connection carries one request and is closed after the reply. HTTP/1.1 servers
        // otherwise keep a connection open for further requests unless one side sends Connection:
        // close.
        head.append("Connection: close\r\n\r\n");
        c.out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        if (!"HEAD".equals(req.method)) {
            c.out.write(reply.body);
        }
        c.out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 206: return "Partial Content";
            case 404: return "Not Found";
            case 416: return "Range Not Satisfiable";
            default: return "Error";
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) >= 0) {
            if (ch == '\n') {
                break;
            }
            if (ch != '\r') {
                b.write(ch);
            }
        }
        if (ch < 0 && b.size() == 0) {
            return null;
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- XML

    /** The text of each element under the root, by tag name (the first of a name wins). */
    static Map<String, String> fields(String xml) {
        Map<String, String> m = new LinkedHashMap<>();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = f.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            collect(root, m);
        } catch (Exception e) {
            // not XML: no fields
        }
        return m;
    }

    private static void collect(Element e, Map<String, String> m) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element child = (Element) n;
                m.putIfAbsent(child.getTagName(), child.getTextContent());
                collect(child, m);
            }
        }
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void tag(StringBuilder sb, String tag, Object value) {
        sb.append('<').append(tag).append('>').append(esc(String.valueOf(value))).append("</").append(tag).append('>');
    }

    /** The code's base64 may wrap lines; null when s is not base64. */
    static String unbase64(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
