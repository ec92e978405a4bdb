/*
 * Stands for a registered washer as the DM server and its JSON relay know it: its course and
 * options, state, remaining time, reservation, wrinkle care and the courses downloaded into it.
 * Control requests change this state; monitoring reads it as the washer's MonRoot XML.
 *
 * States as the app reads them: 0 power off, 5 standby, 6 paused, 20 washing. A started course
 * takes COURSE_MINUTES and its remaining time runs down while it washes; at 0 the washer is back
 * in standby. Times are "hours,minutes"; wrinkle care is bit 128 of WM_Option2.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Washer {
    static final int OFF = 0;
    static final int STANDBY = 5;
    static final int PAUSED = 6;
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
     * reservation in the UX_Control ("hours,minutes" other than 0,0) leaves the washer in standby
     * until it is due.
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
        option1 = num(ux, "WM_Option1", option1);
        option2 = num(ux, "WM_Option2", option2);
        option3 = num(ux, "WM_Option3", option3);
        remainMinutes = COURSE_MINUTES;
        reserveMinutes = minutes(ux.get("Reserve"));
        if (reserveMinutes > 0) {
            state = STANDBY;
        } else {
            run();
        }
    }

    synchronized void pause() {
        tick();
        if (state == WASHING) {
            remainMinutes = remaining();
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

    synchronized void reserve(int minutes) {
        reserveMinutes = Math.max(0, minutes);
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
        Net.tag(sb, "Error", 0);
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
     * The washer's diagnosis memory as comma-separated hex: a 60-value row of its state and
     * options, then a 6-value row.
     */
    synchronized String diagData() {
        tick();
        int[] row = new int[66];
        int[] values = {course, state, wash, spin, wTemp, rinse, dryLevel, wLevel, wFlow, soak,
                option1, option2, option3, remaining() / 60, remaining() % 60, reserveMinutes / 60, reserveMinutes % 60};
        System.arraycopy(values, 0, row, 0, values.length);
        row[60] = Integer.parseInt(deviceType) & 0xFF;
        row[61] = state;
        StringBuilder sb = new StringBuilder();
        for (int v : row) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(String.format("%02X", v & 0xFF));
        }
        return sb.toString();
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
