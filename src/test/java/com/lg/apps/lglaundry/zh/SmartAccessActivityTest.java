package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.widget.EditText;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.CWorkerRegistration;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/** Smart Access against the stand-in servers: the washer's live state, and a command reaching it. */
@RunWith(RobolectricTestRunner.class)
public class SmartAccessActivityTest {
    private static final String PASSWORD = "secret12";
    private static final String MODEL = "FR4349MAFZ_W_KR";

    @Test
    public void signedInItShowsTheRunningCourseAndPausesIt() throws Exception {
        StandIns.start();
        String id = memberWithWasher();
        // The washer runs course 3 with Smart Ready on (bit 1 of WM_Option1), as if started and
        // set on the washer itself.
        DmService dm = new DmService();
        dm.setLocalURL(CRegion.getServerURL());
        DmEntity login = dm.dmLogIn3(id, Md5Encrypt.base64Encoding(PASSWORD.getBytes()), "Y").get(0);
        JsonService relay = new JsonService(login, id);
        assertTrue(relay.soketConnect());
        relay.sendDataToNetwork(JsonService.CMD_START, "<UX_Control><Course>3</Course><Wash>2</Wash><Spin>3</Spin>"
                + "<WTemp>2</WTemp><Rinse>2</Rinse><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>", null);
        assertNotNull(relay.receiveDataOnceFromNetwork());
        relay.disConnect();

        // The app's OpenAPIService answers the screen's bindService, as the system would.
        OpenAPIService service = Robolectric.setupService(OpenAPIService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenAPIService.class), service.onBind(null));
        IntroAct.mIsLogin.setLogout();
        SmartAccessActivity screen = Robolectric.buildActivity(SmartAccessActivity.class).setup().get();
        assertEquals(2, screen.pageNow);

        ((EditText) screen.findViewById(R.id.editLoginID)).setText(id);
        ((EditText) screen.findViewById(R.id.editLoginPassword)).setText(PASSWORD);
        screen.findViewById(R.id.btn_do_login).performClick();
        waitFor(() -> screen.pageNow == 5);

        assertEquals("Speed Wash", ((TextView) screen.findViewById(R.id.couse_name)).getText().toString());
        String remaining = ((TextView) screen.findViewById(R.id.remain_time_full)).getText().toString();
        assertTrue(remaining, remaining.equals("1:00") || remaining.equals("0:59"));

        screen.findViewById(R.id.runlayout_Pause).performClick();
        String session = IntroAct.mIsLogin.getDmEntity().get(0).getSessionId();
        String deviceId = IntroAct.mIsLogin.getDmEntity().get(0).getDeviceId();
        waitFor(() -> "6".equals(washerState(dm, session, id, deviceId)));
        // leaving the screen closes its relay connection
        screen.onBackPressed();
    }

    /** A new member who registered a washer (CWorkerRegistration, message 17 = done). */
    private static String memberWithWasher() throws Exception {
        return RemoteControlJobsTest.memberWithWasher(MODEL)[0];
    }

    /** The washer's state as the DM server's monitoring reads it. */
    private static String washerState(DmService dm, String session, String id, String deviceId) {
        String work = dm.dmMonSvc(session, id, "201", deviceId, "start").get(0).getWorkId();
        DmEntity detail = dm.dmMonDtlSvc(session, id, "201", deviceId, work).get(0);
        return MonitorResultXmlParser.xmlParsing("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"
                + Md5Encrypt.base64Decoding(detail.getMonData()), "201").getState();
    }

    /** Runs the main looper (where the screen's threads post) until the condition holds, 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
