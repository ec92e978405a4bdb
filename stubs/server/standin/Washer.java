/*
 * Stands for a registered washer as the DM server and its JSON relay know it: its course and
 * options, state, remaining time, reservation, wrinkle care and the courses downloaded into it.
 * Control requests change this state; monitoring reads it as the washer's MonRoot XML.
 *
 * States as the app reads them: 0 power off, 5 standby, 6 paused, 10 waiting for its reservation,
 * 20 washing. A started course takes COURSE_MINUTES and its remaining time runs down while it
 * washes; at 0 the washer is back in standby. Times are "hours,minutes"; wrinkle care is bit 128
 * of WM_Option2. The child lock and Smart Ready (1 and 2 in WM_Option1) are set at the washer:
 * a start that the app sends keeps them.
 *
 * What happens at the washer itself is set through StandIns' washer settings: the error code it
 * shows, whether it is connected to the server (online), and whether the server reaches it only
 * through the DM server's Open API (openApi) instead of the relay.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Washer {
    static final int OFF = 0;
    static final int STANDBY = 5;
    static final int PAUSED = 6;
    static final int RESERVED = 10;
    static final int WASHING = 20;
    static final int COURSE_MINUTES = 60;
    static final int WRINKLE_CARE = 128;

    final String deviceId;
    final String deviceType;
    final String modelNm;
    final String regDt;

    private int state = STANDBY;
    private int course;
    private int wash;
    private int spin;
    private int wTemp;
    private int rinse;
    private int dryLevel;
    private int wLevel;
    private int wFlow;
    private int soak;
    private int courseType;
    private int option1;
    private int option2;
    private int option3;
    private int reserveMinutes;
    /** Remaining minutes when the current run (re)started; the clock counts down from there. */
    private int remainMinutes;
    private long runningSince;
    private final List<String> downloaded = new ArrayList<>();
    private int error;
    private boolean online = true;
    private boolean openApi;

    Washer(String deviceId, String deviceType, String modelNm, String regDt) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.modelNm = modelNm;
        this.regDt = regDt;
    }

    /** Back to a washer just set up: standby, no course running, nothing reserved or downloaded. */
    synchronized void initialize() {
        state = STANDBY;
        course = wash = spin = wTemp = rinse = dryLevel = wLevel = wFlow = soak = courseType = 0;
        option1 = option2 = option3 = 0;
        reserveMinutes = remainMinutes = 0;
        downloaded.clear();
    }

    /**
     * Starts the course of a UX_Control XML, or resumes the paused one when ux is null. A
     * reservation in the UX_Control ("hours,minutes" other than 0,0) leaves the washer waiting
     * for it (RESERVED) until it is due.
     */
    synchronized void operate(Map<String, String> ux) {
        tick();
        if (ux == null || ux.get("Course") == null) {
            if (state == PAUSED || (state == STANDBY && remainMinutes > 0)) {
                run();
            }
            return;
        }
        course = num(ux, "Course", course);
        wash = num(ux, "Wash", wash);
        spin = num(ux, "Spin", spin);
        wTemp = num(ux, "WTemp", wTemp);
        rinse = num(ux, "Rinse", rinse);
        dryLevel = num(ux, "DryLevel", dryLevel);
        wLevel = num(ux, "WLevel", wLevel);
        wFlow = num(ux, "WFlow", wFlow);
        soak = num(ux, "Soak", soak);
        courseType = num(ux, "Course_type", courseType);
        option1 = num(ux, "WM_Option1", option1) | (option1 & 3);
        option2 = num(ux, "WM_Option2", option2);
        option3 = num(ux, "WM_Option3", option3);
        remainMinutes = COURSE_MINUTES;
        // 255 hours: the reservation stays as it is
        if (!String.valueOf(ux.get("Reserve")).trim().startsWith("255,")) {
            reserveMinutes = minutes(ux.get("Reserve"));
        }
        if (reserveMinutes > 0) {
            state = RESERVED;
        } else {
            run();
        }
    }

    synchronized void pause() {
        tick();
        if (state == WASHING) {
            remainMinutes = remaining();
            state = PAUSED;
        } else if (state == RESERVED) {
            // a pause while waiting cancels the reservation; the course waits, paused
            reserveMinutes = 0;
            state = PAUSED;
        }
    }

    synchronized void power(boolean on) {
        tick();
        if (on) {
            if (state == OFF) {
                state = STANDBY;
            }
        } else {
            state = OFF;
            remainMinutes = 0;
            reserveMinutes = 0;
        }
    }

    /** Wrinkle care needs the washer on; false when it is off. */
    synchronized boolean wrinkleCare() {
        tick();
        if (state == OFF) {
            return false;
        }
        option2 |= WRINKLE_CARE;
        return true;
    }

    /** A washer waiting for its reservation is back in standby when it is cancelled (0). */
    synchronized void reserve(int minutes) {
        reserveMinutes = Math.max(0, minutes);
        if (reserveMinutes == 0 && state == RESERVED) {
            state = STANDBY;
        }
    }

    /** Moves the reservation by minutes (negative: earlier). */
    synchronized void moveReserve(int minutes) {
        reserve(reserveMinutes + minutes);
    }

    /** The washer's own settings: error (code), online and openApi (Y or N); others are ignored. */
    synchronized void settings(Map<String, String> f) {
        error = num(f, "error", error);
        if (f.containsKey("online")) {
            online = "Y".equals(f.get("online"));
        }
        if (f.containsKey("openApi")) {
            openApi = "Y".equals(f.get("openApi"));
        }
    }

    synchronized boolean isOnline() {
        return online;
    }

    synchronized boolean isOpenApi() {
        return openApi;
    }

    synchronized boolean isOn() {
        tick();
        return state != OFF;
    }

    synchronized String downloadedCourses() {
        return String.join(",", downloaded);
    }

    synchronized void download(String courseCode) {
        if (!downloaded.contains(courseCode)) {
            downloaded.add(courseCode);
        }
    }

    synchronized void deleteDownloaded(List<String> courseCodes) {
        downloaded.removeAll(courseCodes);
    }

    /** The washer's monitoring data. */
    synchronized String monRoot() {
        tick();
        StringBuilder sb = new StringBuilder("<MonRoot>");
        Net.tag(sb, "Course", course);
        Net.tag(sb, "Base", 0);
        Net.tag(sb, "State", state);
        Net.tag(sb, "Error", error);
        Net.tag(sb, "All", hm(COURSE_MINUTES));
        Net.tag(sb, "Remain", hm(remaining()));
        Net.tag(sb, "Reserve", hm(reserveMinutes));
        Net.tag(sb, "Soil", wash);
        Net.tag(sb, "Wash", wash);
        Net.tag(sb, "Spin", spin);
        Net.tag(sb, "WTemp", wTemp);
        Net.tag(sb, "WLevel", wLevel);
        Net.tag(sb, "WFlow", wFlow);
        Net.tag(sb, "Course_type", courseType);
        Net.tag(sb, "Soak", soak);
        Net.tag(sb, "Rinse", rinse);
        Net.tag(sb, "Smart_Grid", 0);
        Net.tag(sb, "Smart_Adapt", downloaded.isEmpty() ? 0 : 1);
        Net.tag(sb, "WM_Option1", option1);
        Net.tag(sb, "WM_Option2", option2);
        Net.tag(sb, "WM_Option3", option3);
        Net.tag(sb, "Signal", 0);
        Net.tag(sb, "SG_Reserve", 0);
        Net.tag(sb, "DryLevel", dryLevel);
        Net.tag(sb, "WiFiLevel", 3);
        for (int i = 0; i < 3; i++) {
            Net.tag(sb, "Down" + (i + 1), i < downloaded.size() ? downloaded.get(i) : "255");
        }
        return sb.append("</MonRoot>").toString();
    }

    /**
     * The washer's diagnosis memory as comma-separated hex, in the frame layouts of the sound-core
     * stand-in (SDSPlusCoreWM): the 60-value frame (product, option 0, status, logic codes,
     * parameters course, wash temperature, spin and rinse, checksum), then the 6-value frame
     * (product, logic codes, course, wash temperature). The washer diagnoses as the product of
     * its kind (diagProduct); the error it shows is its logic code (0: none). Status: 0 standby,
     * 3 paused, 5 power off, 6 washing.
     */
    synchronized String diagData() {
        tick();
        int[] row = new int[66];
        int product = diagProduct();
        row[0] = row[60] = product >> 8;
        row[1] = row[61] = product & 0xFF;
        row[3] = state == OFF ? 5 : state == PAUSED ? 3 : state == WASHING ? 6 : 0;
        row[4] = error >> 8;
        row[5] = row[62] = error & 0xFF;
        int[] params = {course, wTemp, spin, rinse};
        for (int i = 0; i < params.length; i++) {
            row[24 + 2 * i] = params[i] >> 8;
            row[25 + 2 * i] = params[i] & 0xFF;
        }
        int sum = 0;
        for (int i = 0; i < 59; i++) {
            sum += row[i];
        }
        row[59] = sum & 0xFF;
        row[64] = course;
        row[65] = wTemp;
        StringBuilder sb = new StringBuilder();
        for (int v : row) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(String.format("%02X", v & 0xFF));
        }
        return sb.toString();
    }

    /**
     * The product id of the registered model's kind, as the app's symptom tables take them
     * (SmartDiagnosis.setSymtomToProductType): 509 a dryer; a top loader (a model name that
     * starts with T) 508 in the US, else 510; a front loader 514 in the US, else 515.
     */
    int diagProduct() {
        boolean us = modelNm.endsWith("_US");
        if ("202".equals(deviceType)) {
            return 509;
        }
        if (modelNm.startsWith("T")) {
            return us ? 508 : 510;
        }
        return us ? 514 : 515;
    }

    private void run() {
        state = WASHING;
        reserveMinutes = 0;
        runningSince = System.currentTimeMillis();
    }

    private int remaining() {
        if (state != WASHING) {
            return remainMinutes;
        }
        long elapsed = (System.currentTimeMillis() - runningSince) / 60000;
        return (int) Math.max(0, remainMinutes - elapsed);
    }

    /** A course whose time has run out has ended. */
    private void tick() {
        if (state == WASHING && remaining() == 0) {
            state = STANDBY;
            remainMinutes = 0;
        }
    }

    static String hm(int minutes) {
        return (minutes / 60) + "," + (minutes % 60);
    }

    /** "hours,minutes" as minutes; 0 when absent or not numbers. */
    static int minutes(String hm) {
        if (hm == null) {
            return 0;
        }
        try {
            String[] p = hm.split(",");
            return Integer.parseInt(p[0].trim()) * 60 + (p.length > 1 ? Integer.parseInt(p[1].trim()) : 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(Map<String, String> m, String key, int old) {
        try {
            return Integer.parseInt(m.get(key).trim());
        } catch (RuntimeException e) {
            return old;
        }
    }
}
