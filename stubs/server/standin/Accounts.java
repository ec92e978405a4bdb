/*
 * Stands for the account store behind the member server, the product registration and the DM
 * server: the members that sign up (ID, password, e-mail, agreed terms), their DM sessions, the
 * one washer registered to each account and the works (control, download...) the DM server ran.
 * It starts empty; accounts come from joinMember.inf, washers from productCerty.inf.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Accounts {

    static final class Account {
        final String userId;
        final String password;
        final String email;
        final String countryCode;
        final String mbrNo;
        final Set<String> agreedClauses = new HashSet<>();
        volatile Washer washer;
        final List<Work> works = new ArrayList<>();

        Account(String userId, String password, String email, String countryCode, String mbrNo) {
            this.userId = userId;
            this.password = password;
            this.email = email;
            this.countryCode = countryCode;
            this.mbrNo = mbrNo;
        }
    }

    /** A DM work: a control request, a monitoring start or a course download/delete. */
    static final class Work {
        final String workId;
        final String workType;
        final String status;
        final String createDt;

        Work(String workId, String workType, String status, String createDt) {
            this.workId = workId;
            this.workType = workType;
            this.status = status;
            this.createDt = createDt;
        }
    }

    /** One clause of the terms: code, type ("01" terms, "02" privacy, "03" account), version, title, text. */
    static final class Clause {
        final String code;
        final String type;
        final String version;
        final String title;
        final String contents;

        Clause(String[] f) {
            code = f[0];
            type = f[1];
            version = f[2];
            title = f[3];
            contents = f[4];
        }
    }

    final List<Clause> clauses = new ArrayList<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, List<String>> keepAlives = new HashMap<>();
    private int members;
    private int works;

    /** clauses.txt: one clause a line, code|type|version|title|text. */
    Accounts(Path data) throws IOException {
        for (String line : Files.readAllLines(data.resolve("clauses.txt"), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                clauses.add(new Clause(line.split("\\|", 5)));
            }
        }
    }

    synchronized Account get(String userId) {
        return userId == null ? null : accounts.get(userId);
    }

    synchronized boolean emailUsed(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email)) {
                return true;
            }
        }
        return false;
    }

    synchronized Account join(String userId, String password, String email, String countryCode, String agreeList) {
        Account a = new Account(userId, password, email, countryCode, String.format("M%06d", ++members));
        agree(a, agreeList);
        accounts.put(userId, a);
        return a;
    }

    synchronized void agree(Account a, String agreeList) {
        if (agreeList != null) {
            for (String code : agreeList.split(",")) {
                a.agreedClauses.add(code.trim());
            }
        }
    }

    /** "Y" while the account has not agreed to every current clause. */
    synchronized String clauseReAgree(Account a) {
        for (Clause c : clauses) {
            if (!a.agreedClauses.contains(c.code)) {
                return "Y";
            }
        }
        return "N";
    }

    /** The account whose ID and password (the code sends it in base64) match; null otherwise. */
    synchronized Account check(String userId, String base64Password) {
        Account a = get(userId);
        return a != null && a.password.equals(Net.unbase64(base64Password)) ? a : null;
    }

    synchronized boolean hasSession(Account a) {
        return sessions.containsValue(a);
    }

    /** A new session for the account; its other sessions end. */
    synchronized String newSession(Account a) {
        sessions.values().removeIf(s -> s == a);
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(id, a);
        return id;
    }

    synchronized Account bySession(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    synchronized void endSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** Notes a keep-alive of a live session: "SessionReqSvc" (DM server) or "Session" (relay). */
    synchronized void keepAlive(String sessionId, String request) {
        if (sessions.containsKey(sessionId)) {
            keepAlives.computeIfAbsent(sessionId, k -> new ArrayList<>()).add(request);
        }
    }

    /** The keep-alives the session sent, in order. */
    synchronized List<String> keepAlives(String sessionId) {
        return new ArrayList<>(keepAlives.getOrDefault(sessionId, new ArrayList<>()));
    }

    /** The account the washer with this device ID is registered to, or null. */
    synchronized Account owner(String deviceId) {
        for (Account a : accounts.values()) {
            if (a.washer != null && a.washer.deviceId.equals(deviceId)) {
                return a;
            }
        }
        return null;
    }

    /** Records a work; status "C" completed, "E" failed. */
    synchronized Work work(Account a, String workType, boolean done) {
        Work w = new Work(String.format("W%08d", ++works), workType, done ? "C" : "E", now());
        synchronized (a.works) {
            a.works.add(0, w);
        }
        return w;
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
