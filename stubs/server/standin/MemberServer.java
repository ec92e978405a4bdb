/*
 * Stands for the member server (sign-up: dupIdChk, dupEmailChk, joinMember, and the terms:
 * clauseInfo, clauseAgree), the product registration server (productCerty.inf, which registers a
 * washer to an account) and the product initialisation server (initializeProduct.inf). All answer
 * <lgeptRoot> XML with returnCd and returnMsg; the codes are the ones MemberJoinAct,
 * CWorkerRegistration and ReqInitializeProduct name. A test can have the initialisation server
 * refuse its next requests (0200, system error).
 */
package standin;

import java.util.Map;

final class MemberServer {
    static final String PATH = "/lgeCerty/";

    private final Accounts accounts;
    private int initRefusals;

    MemberServer(Accounts accounts) {
        this.accounts = accounts;
    }

    Net.Reply serve(Net.Request req) {
        String name = req.path.substring(PATH.length());
        Map<String, String> f = "GET".equals(req.method) ? req.queryParams() : req.form();
        StringBuilder sb = new StringBuilder();
        String code;
        switch (name) {
            case "dupIdChk.inf":
                code = empty(f.get("userId")) ? "0201" : empty(f.get("countryCode")) ? "0205"
                        : accounts.get(f.get("userId")) != null ? "0209" : "0000";
                break;
            case "dupEmailChk.inf":
                code = empty(f.get("email")) ? "0201" : empty(f.get("countryCode")) ? "0202"
                        : accounts.emailUsed(f.get("email")) ? "0209" : "0000";
                break;
            case "joinMember.inf":
                code = join(f);
                break;
            case "clauseInfo.inf":
                code = empty(f.get("countryCode")) || empty(f.get("languageCode")) ? "0202" : "0000";
                if ("0000".equals(code)) {
                    for (Accounts.Clause c : accounts.clauses) {
                        sb.append("<ClauseData>");
                        Net.tag(sb, "clauseCode", c.code);
                        Net.tag(sb, "clauseType", c.type);
                        Net.tag(sb, "clauseTitle", c.title);
                        Net.tag(sb, "clauseVersion", c.version);
                        Net.tag(sb, "clauseContents", c.contents);
                        sb.append("</ClauseData>");
                    }
                }
                break;
            case "clauseAgree.inf": {
                Accounts.Account a = accounts.get(f.get("account"));
                code = a == null ? "0201" : empty(f.get("agreeList")) ? "9041" : "0000";
                if (a != null && "0000".equals(code)) {
                    accounts.agree(a, f.get("agreeList"));
                }
                break;
            }
            case "productCerty.inf":
                code = register(f);
                break;
            case "initializeProduct.inf":
                code = initialize(f);
                break;
            default:
                return Net.Reply.status(404);
        }
        StringBuilder root = new StringBuilder("<lgeptRoot>");
        Net.tag(root, "returnCd", code);
        Net.tag(root, "returnMsg", "0000".equals(code) ? "OK" : "ERROR " + code);
        return Net.Reply.xml(root.append(sb).append("</lgeptRoot>").toString());
    }

    /** The password arrives in base64 and is kept as the member typed it. */
    private String join(Map<String, String> f) {
        String id = f.get("userId");
        String password = Net.unbase64(f.get("password"));
        if (empty(id)) {
            return "0101";
        }
        if (empty(password)) {
            return "0102";
        }
        if (empty(f.get("countryCode"))) {
            return "0103";
        }
        if (empty(f.get("email"))) {
            return "0104";
        }
        if (accounts.get(id) != null || accounts.emailUsed(f.get("email"))) {
            return "0209";
        }
        accounts.join(id, password, f.get("email"), f.get("countryCode"), f.get("agreeList"));
        return "0000";
    }

    /** One washer per account: registering another replaces it; a washer has one owner. */
    private String register(Map<String, String> f) {
        String auth = auth(f.get("userId"), f.get("passwd"));
        if (auth != null) {
            return auth;
        }
        String deviceId = f.get("deviceId");
        if (empty(deviceId)) {
            return "0205";
        }
        Accounts.Account a = accounts.get(f.get("userId"));
        Accounts.Account owner = accounts.owner(deviceId);
        if (owner == a) {
            return "0203";
        }
        if (owner != null) {
            return "0206";
        }
        String type = empty(f.get("deviceType")) ? "201" : f.get("deviceType");
        a.washer = new Washer(deviceId, type, f.get("modelNm"), Accounts.now());
        return "0000";
    }

    synchronized void refuseInitializations(int count) {
        initRefusals = count;
    }

    private synchronized boolean refuseInitialization() {
        if (initRefusals == 0) {
            return false;
        }
        initRefusals--;
        return true;
    }

    private String initialize(Map<String, String> f) {
        String auth = auth(f.get("userId"), f.get("passwd"));
        if (auth != null) {
            return auth;
        }
        if (refuseInitialization()) {
            return "0200";
        }
        if (empty(f.get("deviceId"))) {
            return "0205";
        }
        Accounts.Account a = accounts.get(f.get("userId"));
        if (a.washer == null || !a.washer.deviceId.equals(f.get("deviceId"))) {
            return "0208";
        }
        a.washer.initialize();
        return "0000";
    }

    /** null when the ID and password match, else the code for what does not. */
    private String auth(String userId, String base64Password) {
        if (empty(userId) || empty(base64Password)) {
            return "0204";
        }
        if (accounts.get(userId) == null) {
            return "0201";
        }
        return accounts.check(userId, base64Password) == null ? "0202" : null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
