/*
 * Signs up a member over HTTP and registers a washer once, keeping the user and device ids in
 * static fields for every test. Each test then logs in through DmService with the Base64-encoded
 * password and passes the returned session id to the monitoring, control, work-list and logout
 * calls. Monitoring is started once, and its work id is reused for the detail reads. That way the
 * effect of each control is checked through the state that monitoring reports.
 */
package com.lg.apps.lglaundry.zh.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Handler;
import android.os.Looper;

import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CRegion;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/** Login, monitoring and control through DmService against the stand-in DM server. */
@RunWith(RobolectricTestRunner.class)
public class DmServiceTest {
    private static final String PASSWORD = "secret12";
    private static final String MODEL = "FR4349YZ_W_KR";
    /**
     * Static so they outlive the new instance JUnit creates for each test; null means signup and
     * registration have not succeeded yet.
     */
    private static String userId;
    private static String deviceId;

    /** Once: a member signs up and registers a washer (CWorkerRegistration, message 17 = done). */
    @Before
    public void memberWithWasher() throws Exception {
        StandIns.start();
        if (userId != null) {
            return;
        }
        // The nanosecond suffix gives each run an id it has not signed up before.
        String id = "user" + System.nanoTime() + "@example.com";
        // The password is sent as Base64 of its bytes, the same form login uses, and is
        // URL-encoded because Base64 can contain +, / and =.
        String form = "userId=" + URLEncoder.encode(id, "UTF-8") + "&email=" + URLEncoder.encode(id, "UTF-8")
                + "&password=" + URLEncoder.encode(Md5Encrypt.base64Encoding(PASSWORD.getBytes()), "UTF-8")
                + "&countryCode=KR&agreeList=C0101,C0201,C0301";
        HttpURLConnection join = (HttpURLConnection) new URL(CRegion.getMemberServerURL(true) + "/lgeCerty/joinMember.inf").openConnection();
        join.setDoOutput(true);
        try (OutputStream out = join.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(true, new String(join.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<returnCd>0000</returnCd>"));

        // The member and washer details go into CDeviceInfo's static fields before registration
        // runs.
        CDeviceInfo.USER_ID = id;
        CDeviceInfo.USER_PW = PASSWORD;
        CDeviceInfo.DEVICE_TYPE = "201";
        CDeviceInfo.DEVICE_UUID = "WASHER-" + System.nanoTime();
        CDeviceInfo.DEVICE_MODEL_NAME = MODEL;
        CDeviceInfo.DEVICE_COUNTRY_CODE = "KR";
        List<Integer> messages = new ArrayList<>();
        CWorkerRegistration registration = new CWorkerRegistration();
        registration.SetData(new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what)));
        // run() executes on the test thread instead of a new thread, so its messages are already
        // queued when the main looper is idled.
        registration.run();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(17), messages);
        // Set only after the assertions pass, so a failed registration is tried again by the next
        // test.
        userId = id;
        deviceId = CDeviceInfo.DEVICE_UUID;
    }

    private static DmService service() {
        DmService service = new DmService();
        // Points the service at the server URL from CRegion.
        service.setLocalURL(CRegion.getServerURL());
        return service;
    }

    private static DmEntity login(DmService service, String id, String password) {
        // The password is encoded as at signup, and only the first entity of the reply is used.
        return service.dmLogIn3(id, Md5Encrypt.base64Encoding(password.getBytes()), "Y").get(0);
    }

    @Test
    public void loginNamesTheWasherAndTheRelaySocket() {
        DmService service = service();
        DmEntity entity = login(service, userId, PASSWORD);
        assertEquals("0000", entity.getReturnCd());
        assertEquals("201", entity.getDeviceType());
        assertEquals(deviceId, entity.getDeviceId());
        assertEquals(MODEL, entity.getModelNm());
        assertEquals("N", entity.getClauseReAgree());
        assertNotNull(entity.getSessionId());
        // The session id equals the cookie that the requester kept from login.
        assertEquals(service.dmHttpRequester.getCookieData(), entity.getSessionId());
        assertEquals("Y", entity.getTcpSslYn());
        // Integer.valueOf throws on a non-numeric port, so this checks that the port parses.
        assertNotNull(Integer.valueOf(entity.getTcpPort()));
    }

    @Test
    public void wrongPasswordOrUnknownIdIsRefused() {
        assertEquals("0202", login(service(), userId, "wrong-pw").getReturnCd());
        assertEquals("0201", login(service(), "nobody" + System.nanoTime(), PASSWORD).getReturnCd());
    }

    private static MonitorResultEntity monitor(DmService service, String session, String workId) {
        // A detail request with the monitoring work id returns monData as Base64, which is decoded
        // and given an XML declaration before being parsed as device type 201.
        DmEntity detail = service.dmMonDtlSvc(session, userId, "201", deviceId, workId).get(0);
        assertEquals("0000", detail.getReturnCd());
        return MonitorResultXmlParser.xmlParsing("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"
                + Md5Encrypt.base64Decoding(detail.getMonData()), "201");
    }

    @Test
    public void controlChangesWhatMonitoringReads() {
        DmService service = service();
        String session = login(service, userId, PASSWORD).getSessionId();
        // Starting monitoring yields a work id that every later detail read reuses.
        String monitorWork = service.dmMonSvc(session, userId, "201", deviceId, "start").get(0).getWorkId();
        assertEquals("5", monitor(service, session, monitorWork).getState());

        DmEntity ctrl = service.dmWasherCtrlSvc(session, userId, "201", deviceId, "wrinkleCare", "on").get(0);
        assertEquals("0000", ctrl.getReturnCd());
        // Looking up the control's own work id gives its status, C after this successful control.
        assertEquals("C", service.dmWorkList(session, userId, "201", deviceId, ctrl.getWorkId(), "1").get(0).getStatus());
        assertEquals("128", monitor(service, session, monitorWork).getWM_Option2());

        service.dmWasherCtrlSvc(session, userId, "201", deviceId, "reserve", "150");
        // 150 reads back as 2,30, since 150 = 2 × 60 + 30.
        assertEquals("2,30", monitor(service, session, monitorWork).getReserve());

        service.dmWasherCtrlSvc(session, userId, "201", deviceId, "power", "off");
        MonitorResultEntity off = monitor(service, session, monitorWork);
        assertEquals("0", off.getState());
        // Power off also clears the reservation back to 0,0.
        assertEquals("0,0", off.getReserve());
        // a washer that is off cannot take wrinkle care: the work fails
        String failed = service.dmWasherCtrlSvc(session, userId, "201", deviceId, "wrinkleCare", "on").get(0).getWorkId();
        assertEquals("E", service.dmWorkList(session, userId, "201", deviceId, failed, "1").get(0).getStatus());

        assertEquals("0000", service.dmLogOut(session, userId, "", "").get(0).getReturnCd());
        // Once logged out, the same session is refused with 0102.
        assertEquals("0102", service.SessionReqSvc(session, userId, "201", deviceId).get(0).getReturnCd());
    }
}
