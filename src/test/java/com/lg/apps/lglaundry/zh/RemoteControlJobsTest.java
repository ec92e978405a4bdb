/*
 * End-to-end Robolectric tests that drive the Smart Access screen and OpenAPIService against the
 * servers StandIns.start() brings up. Each test checks both the screen's views and the washer
 * state read back through the DM monitoring calls. A test registers a fresh member with a washer,
 * sets a course on the washer through its own relay connection, signs in through the screens, then
 * taps controls and waits until screen and washer agree. The helpers share the static sign-in in
 * IntroAct.mIsLogin and the service field, so washer() and commandedAtWasher() work only after a
 * sign-in. Waiting idles the main looper, hands queued service starts to the service and sleeps
 * briefly so background threads can post.
 */
package com.lg.apps.lglaundry.zh;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.CWorkerRegistration;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/**
 * Remote monitoring and control (SmartAccessActivity over the JSON relay) and the
 * background service (OpenAPIService, for a washer that the relay hands to the DM server's Open
 * API), against the stand-in servers and washer.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlJobsTest {
    /**
     * Every member is created with this password: sent Md5Encrypt.base64Encoding-encoded to the
     * sign-up form and to dmLogIn3, and typed plain into the login screen.
     */
    static final String PASSWORD = "secret12";
    /**
     * Set by bindService(); the instance settle() and waitFor() pass it on so started commands
     * reach it, and leaveNoSignIn() destroys it.
     */
    private OpenAPIService service;

    @After
    public void leaveNoSignIn() {
        // the sign-in is static: the next test starts signed out
        IntroAct.mIsLogin.setLogout();
        // Only a test that bound the service has one to destroy.
        if (service != null) {
            // as the system does when the last client is gone: the command thread ends
            service.onDestroy();
        }
    }

    // ------------------------------------------------------------------ monitoring and control

    @Test
    public void pausesStartsACourseWithOptionsSetsWrinkleCareAndPowersOff() throws Exception {
        StandIns.start();
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        // On the washer itself: Normal (course 6) runs with Smart Ready on (bit 1 of WM_Option1).
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Wash>2</Wash><Spin>3</Spin><WTemp>2</WTemp>"
                + "<Rinse>2</Rinse><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        SmartAccessActivity screen = signedIn(member[0]);
        waitFor(() -> screen.pageNow == 5 && "Normal".equals(text(screen.mMainView5, R.id.couse_name)));
        String remaining = text(screen.mMainView5, R.id.remain_time_full);
        // Either value is accepted because the one-hour countdown may tick between the course
        // starting and the view being read.
        assertTrue(remaining, remaining.equals("1:00") || remaining.equals("0:59"));

        click(screen.mMainView5.findViewById(R.id.runlayout_Pause));
        waitFor(() -> "Paused".equals(text(screen.mMainView5, R.id.couse_text_indicator)));
        // Pausing is checked at the washer as well: its monitored state is "6" while the screen
        // shows "Paused".
        assertEquals("6", washer(member).getState());

        // Paused, the course and its options may be chosen: Heavy Soil with a heavy wash.
        click(screen.mMainView5.findViewById(R.id.btnCourseChangeBtn));
        pick("Heavy Soil");
        click(screen.mMainView5.findViewById(R.id.ModifyLayout1));
        pick("Heavy");
        click(screen.mMainView5.findViewById(R.id.btn_ok));
        waitFor(() -> "Heavy Soil".equals(text(screen.mMainView5, R.id.couse_name))
                && "Sensing Load".equals(text(screen.mMainView5, R.id.couse_text_indicator)));
        // The two picks reach the washer as course 5 and wash 4, and it is running again (state
        // "20").
        MonitorResultEntity running = washer(member);
        assertEquals("5", running.getCourse());
        assertEquals("4", running.getWash());
        assertEquals("20", running.getState());

        click(screen.mMainView5.findViewById(R.id.frame_wrinkle));
        // Wrinkle care and power off each ask first; answerYes() taps the button the code uses for
        // yes.
        answerYes();
        waitFor(() -> screen.mWrinklechk);
        assertEquals(R.drawable.btn_check_on_dim,
                shadowOf(screen.mMainView5.findViewById(R.id.btn_wrinkle).getBackground()).getCreatedFromResId());
        // The screen only marks the box once the command lands; the washer then reports WM_Option2
        // as "128".
        assertEquals("128", washer(member).getWM_Option2());

        click(screen.mMainView5.findViewById(R.id.img_on));
        answerYes();
        // After power off the screen moves to page 8, whose body text is the power-off Smart Ready
        // message.
        waitFor(() -> screen.pageNow == 8);
        assertEquals(screen.getString(R.string.common_access_after_power_off_smartready_macro),
                text(screen.mMainView8, R.id.txtBody));
        assertEquals("0", washer(member).getState());
        screen.onBackPressed();
    }

    @Test
    public void movesAndCancelsTheDelayStart() throws Exception {
        StandIns.start();
        String[] member = memberWithWasher("T1423ADFH_W_US");
        // On the washer itself: a course that starts in 3 hours.
        startedAtWasher(member[0], "<UX_Control><Course>2</Course><Wash>1</Wash><Spin>1</Spin><WTemp>1</WTemp>"
                + "<Rinse>1</Rinse><Reserve>3,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        SmartAccessActivity screen = signedIn(member[0]);
        // Reserve "3,0" makes the screen open on page 9, the delay-start page, with 3:00 left.
        waitFor(() -> screen.pageNow == 9 && "3:00".equals(text(screen.mMainView9, R.id.remain_time_full)));

        click(screen.mMainView9.findViewById(R.id.btn_reserve));
        View popup = popup().getContentView();
        // Each plus adds an hour to the popup's value, so 3 becomes 4, and after OK the washer's
        // Reserve reads "4,0".
        click(popup.findViewById(R.id.btn_plus));
        assertEquals("4", text(popup, R.id.txtTime));
        click(popup.findViewById(R.id.BtnOk));
        waitFor(() -> "4:00".equals(text(screen.mMainView9, R.id.remain_time_full)));
        assertEquals("4,0", washer(member).getReserve());
        // the model reports the change once monitoring shows it
        assertEquals(screen.getString(R.string.txt_reservation_success_title), latestAlertTitle());
        closeAlert();

        click(screen.mMainView9.findViewById(R.id.btn_reserve));
        popup = popup().getContentView();
        // Turning the delay off sends Reserve "0,0", and the screen falls back to page 5 because
        // the course now runs.
        click(popup.findViewById(R.id.radioOff));
        click(popup.findViewById(R.id.BtnOk));
        waitFor(() -> screen.pageNow == 5);
        assertEquals("0,0", washer(member).getReserve());
        screen.onBackPressed();
    }

    @Test
    public void anErrorAtTheWasherShowsTheModelsMessage() throws Exception {
        StandIns.start();
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        SmartAccessActivity screen = signedIn(member[0]);
        waitFor(() -> screen.pageNow == 5);

        // The error is set at the washer, not on the screen; monitoring picks it up and raises the
        // error popup.
        atWasher(member[1], "error=4");
        waitFor(() -> screen.mErrorViewStatus);
        View popup = popup().getContentView();
        assertEquals("dE", text(popup, R.id.txt_error_title));
        assertEquals("The door is open. Close the door firmly.", text(popup, R.id.txt_error_mesage));
        // Confirming the error closes Smart Access altogether.
        click(popup.findViewById(R.id.ButtonOk));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCommandWhileTheWasherIsOfflineShowsTheNetworkMessage() throws Exception {
        StandIns.start();
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        SmartAccessActivity screen = signedIn(member[0]);
        waitFor(() -> screen.pageNow == 5);

        // The washer goes offline before the tap, so the pause command fails and the network alert
        // is shown.
        atWasher(member[1], "online=N");
        click(screen.mMainView5.findViewById(R.id.runlayout_Pause));
        waitFor(() -> screen.getString(R.string.txt_network_error_ment).equals(latestAlertMessage()));
        assertEquals(screen.getString(R.string.txt_network_error_title), latestAlertTitle());
        // back online, the washer shows that the pause never reached it
        atWasher(member[1], "online=Y");
        // Still "20" and not "6", so the failed command changed nothing.
        assertEquals("20", washer(member).getState());
    }

    // ---------------------------------------------------------------------- background service

    @Test
    public void theHomeScreenHandsMonitoringToTheServiceWhichPollsEvery15Seconds() throws Exception {
        StandIns.start();
        String[] member = memberWithWasher("T1423ADFH_W_US");
        startedAtWasher(member[0], "<UX_Control><Course>2</Course><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        // With openApi=Y the relay hands this washer to the service instead of monitoring it over
        // the relay.
        atWasher(member[1], "openApi=Y");
        IntroAct home = HomeScreenJobsTest.autoSignedInHome(member[0], PASSWORD, bindService());

        // The relay answers "0005": the service starts monitoring and polls at once.
        waitFor(() -> home.mMonitorResultEntity != null);
        assertEquals("2", home.mMonitorResultEntity.getCourse());
        assertEquals(20, home.mWasherStateVal);

        // The pause happens at the washer, so only the service's next poll can show it on the home
        // screen.
        commandedAtWasher(member, JsonService.CMD_PAUSE);
        // At 14 s the home still shows 20; one more second brings the 15-second poll and state 6,
        // which pins the period.
        ShadowLooper.idleMainLooper(14, SECONDS);
        assertEquals(20, home.mWasherStateVal);
        ShadowLooper.idleMainLooper(1, SECONDS);
        waitFor(() -> home.mWasherStateVal == 6);
        HomeScreenJobsTest.leave(home, service);
    }

    @Test
    public void theServiceSendsTheScreensCommandsToTheWasher() throws Exception {
        StandIns.start();
        String[] member = memberWithWasher("VICTOR_W_US");
        startedAtWasher(member[0], "<UX_Control><Course>2</Course><Wash>1</Wash><Spin>1</Spin><WTemp>1</WTemp>"
                + "<Rinse>1</Rinse><Reserve>3,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        atWasher(member[1], "openApi=Y");
        bindService();
        SmartAccessActivity screen = signedIn(member[0]);
        waitFor(() -> screen.pageNow == 9 && "3:00".equals(text(screen.mMainView9, R.id.remain_time_full)));

        // delay start one hour later (SVC_CMD 104, "+1" hours)
        click(screen.mMainView9.findViewById(R.id.btn_reserve));
        View popup = popup().getContentView();
        click(popup.findViewById(R.id.btn_plus));
        click(popup.findViewById(R.id.BtnOk));
        // In service mode the command reaches the washer first; the screen changes only after the
        // next 15-second poll, hence the idle that follows.
        waitFor(() -> "4,0".equals(washer(member).getReserve()));
        ShadowLooper.idleMainLooper(15, SECONDS);
        waitFor(() -> "4:00".equals(text(screen.mMainView9, R.id.remain_time_full)));
        // Closes the success alert raised when monitoring shows the new time, if it is still up.
        closeAlert();

        // wrinkle care ("Fresh Care" on this model; 106)
        click(screen.mMainView9.findViewById(R.id.frame_wrinkle));
        answerYes();
        waitFor(() -> "128".equals(washer(member).getWM_Option2()));

        // delay start off (105)
        click(screen.mMainView9.findViewById(R.id.btn_reserve));
        popup = popup().getContentView();
        click(popup.findViewById(R.id.radioOff));
        click(popup.findViewById(R.id.BtnOk));
        waitFor(() -> "0,0".equals(washer(member).getReserve()));
        ShadowLooper.idleMainLooper(15, SECONDS);
        waitFor(() -> screen.pageNow == 5);

        // power off (103)
        click(screen.mMainView5.findViewById(R.id.img_on));
        answerYes();
        waitFor(() -> "0".equals(washer(member).getState()));
        ShadowLooper.idleMainLooper(15, SECONDS);
        waitFor(() -> screen.pageNow == 8);
        screen.onBackPressed();
    }

    @Test
    public void monitoringWithoutDataIsAskedForThreeTimesMoreBeforeTheScreenIsTold() throws Exception {
        StandIns.start();
        String[] member = memberWithWasher("T1423ADFH_W_US");
        atWasher(member[1], "openApi=Y");
        bindService();
        // the washer has lost its connection: the DM server gets no data from it
        atWasher(member[1], "online=N");
        SmartAccessActivity screen = signedIn(member[0]);
        // Waits until the screen's settings report protocol type 101 before counting time for the
        // retries.
        waitFor(() -> screen.mUISetting.getProtocolType() == 101);
        settle();
        // 10 s to the first answer, then three rounds of 5 s; after each settle no alert may be
        // showing yet.
        ShadowLooper.idleMainLooper(10, SECONDS);
        // first answer and three retries, 5 s apart
        for (int retry = 0; retry < 3; retry++) {
            settle();
            assertNull(latestAlertMessage());
            ShadowLooper.idleMainLooper(5, SECONDS);
        }
        // Only after the last retry comes back empty does the screen show the no-data message.
        waitFor(() -> screen.getString(R.string.txt_dont_have_data).equals(latestAlertMessage()));
        screen.onBackPressed();
    }

    // -------------------------------------------------------------------------------- helpers

    OpenAPIService bindService() {
        // HomeScreenJobsTest makes the binding; keeping the result here lets leaveNoSignIn()
        // destroy it afterwards.
        service = HomeScreenJobsTest.bindService();
        return service;
    }

    /** From the start: the main menu's Smart Access, its explanation, the sign-in, and Smart Access. */
    SmartAccessActivity signedIn(String id) throws Exception {
        // Binds the service if the test has not, so the screens' service starts have somewhere to
        // go.
        if (service == null) {
            bindService();
        }
        // Starts signed out so the login screen is shown rather than skipped.
        IntroAct.mIsLogin.setLogout();
        Activity home = HomeScreenJobsTest.fromTheStart();
        click(home.findViewById(R.id.Bt_SmartAccess));
        // The Smart Access button first shows an explanation popup whose OK leads on to the login
        // screen.
        click(popup().getContentView().findViewById(R.id.BtnOk));
        Activity login = HomeScreenJobsTest.show(LoginActivity.class.getName(), next(home, LoginActivity.class));
        ((EditText) login.findViewById(R.id.editLoginID)).setText(id);
        ((EditText) login.findViewById(R.id.editLoginPassword)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_do_login));
        SmartAccessActivity screen = (SmartAccessActivity) HomeScreenJobsTest.show(SmartAccessActivity.class.getName(),
                next(login, SmartAccessActivity.class));
        // mUISetting is filled in off the main thread once the screen has its washer's data; until
        // then its views are not ready.
        waitFor(() -> screen.mUISetting != null);
        return screen;
    }

    /** The next screen the activity starts, once its threads have started it; it must be of the class. */
    static Intent next(Activity activity, Class<?> screen) throws InterruptedException {
        // The start happens on a background thread, so this polls; null as the service means no
        // service starts are delivered meanwhile.
        waitFor(null, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A new member, with a registered washer of the model unless it is null: {ID, device ID}. */
    public static String[] memberWithWasher(String model) throws Exception {
        return memberWithWasher(model, "C0101,C0201,C0301");
    }

    /** The same, for a member who agreed to the given clauses. */
    static String[] memberWithWasher(String model, String agreeList) throws Exception {
        // short enough for the sign-up form's e-mail field
        String id = "m" + System.nanoTime() % 100000000 + "@example.com";
        String form = "userId=" + URLEncoder.encode(id, "UTF-8") + "&email=" + URLEncoder.encode(id, "UTF-8")
                + "&password=" + URLEncoder.encode(Md5Encrypt.base64Encoding(PASSWORD.getBytes()), "UTF-8")
                + "&countryCode=KR&agreeList=" + agreeList;
        // The member server answers with XML; returnCd 0000 is the success the test requires.
        assertTrue(post(CRegion.getMemberServerURL(true) + "/lgeCerty/joinMember.inf", form).contains("<returnCd>0000</returnCd>"));
        if (model == null) {
            return new String[] {id, null};
        }
        // CWorkerRegistration is run with these static CDeviceInfo values set just before it.
        CDeviceInfo.USER_ID = id;
        CDeviceInfo.USER_PW = PASSWORD;
        CDeviceInfo.DEVICE_TYPE = "201";
        // A nanoTime suffix gives each member a distinct device ID, returned as the second
        // element.
        CDeviceInfo.DEVICE_UUID = "WASHER-" + System.nanoTime();
        CDeviceInfo.DEVICE_MODEL_NAME = model;
        CDeviceInfo.DEVICE_COUNTRY_CODE = "KR";
        int[] done = new int[1];
        CWorkerRegistration registration = new CWorkerRegistration();
        // The handler records the what of the registration's result message, which is posted to
        // the main looper.
        registration.SetData(new Handler(Looper.getMainLooper(), msg -> {
            done[0] = msg.what;
            return true;
        }));
        // run() is called directly, so the registration works on this thread; the idle then
        // delivers its message.
        registration.run();
        ShadowLooper.idleMainLooper();
        // The test requires result message 17 from the registration.
        assertEquals(17, done[0]);
        return new String[] {id, CDeviceInfo.DEVICE_UUID};
    }

    /** What happens at the washer itself: the stand-in's washer settings. */
    static void atWasher(String deviceId, String settings) throws Exception {
        // The settings are raw form pairs appended after the device ID, e.g. "online=N" or
        // "error=4".
        post(CRegion.getServerURL() + StandIns.WASHER_SETTINGS, "deviceId=" + URLEncoder.encode(deviceId, "UTF-8") + "&" + settings);
    }

    /** A course set and started on the washer itself (sent as the relay's start command). */
    public static void startedAtWasher(String id, String uxControl) throws Exception {
        // Uses its own DM login, independent of the app's sign-in, so it can run before the
        // screens sign in.
        DmService dm = new DmService();
        dm.setLocalURL(CRegion.getServerURL());
        DmEntity login = dm.dmLogIn3(id, Md5Encrypt.base64Encoding(PASSWORD.getBytes()), "Y").get(0);
        JsonService relay = new JsonService(login, id);
        assertTrue(relay.soketConnect());
        // Sends the UX control XML as the start command, reads one reply so the command has been
        // handled, then closes the socket.
        relay.sendDataToNetwork(JsonService.CMD_START, uxControl, null);
        relay.receiveDataOnceFromNetwork();
        relay.disConnect();
    }

    /** The command (pause, power) given on the washer itself, through the signed-in session's relay. */
    static void commandedAtWasher(String[] member, int command) throws Exception {
        // Reuses the app's signed-in DM entity, so it must run after a sign-in.
        JsonService relay = new JsonService(signedInEntity(), member[0]);
        assertTrue(relay.soketConnect());
        relay.sendDataToNetwork(command, null, null);
        relay.receiveDataOnceFromNetwork();
        relay.disConnect();
    }

    private static DmEntity signedInEntity() {
        return IntroAct.mIsLogin.getDmEntity().get(0);
    }

    /** The washer's state as the DM server's monitoring reads it, with the app's session. */
    static MonitorResultEntity washer(String[] member) {
        DmService dm = new DmService();
        dm.setLocalURL(CRegion.getServerURL());
        String session = signedInEntity().getSessionId();
        // Starts a monitoring work to get a work ID, then reads the detail for that work.
        String work = dm.dmMonSvc(session, member[0], "201", member[1], "start").get(0).getWorkId();
        DmEntity detail = dm.dmMonDtlSvc(session, member[0], "201", member[1], work).get(0);
        // The monitoring data is Base64 text; the decoded body is parsed with an XML declaration
        // put in front, as device type "201".
        return MonitorResultXmlParser.xmlParsing("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>"
                + Md5Encrypt.base64Decoding(detail.getMonData()), "201");
    }

    public static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        // readAllBytes needs Java 9 or later; the body is read as UTF-8.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The popup window on show. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A user's tap: only on a view that is visible and enabled. */
    static void click(View v) {
        // Walks up the parents until one is not a View, asserting each is VISIBLE; only the tapped
        // view itself must be enabled.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            assertEquals("visible: " + p, View.VISIBLE, p.getVisibility());
        }
        assertTrue("enabled: " + v, v.isEnabled());
        v.performClick();
        // The click's posted work runs before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the row named so in the option popup on show. */
    static void pick(String name) {
        View row = find(popup().getContentView(), name);
        // The match is the row's label; the click goes to its parent, the row itself.
        click((View) row.getParent());
    }

    private static View find(View v, String name) {
        // Depth-first search for the first shown TextView whose text equals the name exactly;
        // contentEquals compares it as a CharSequence.
        if (v instanceof TextView && v.isShown() && name.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** "Yes" of the question on show (the code puts it on the negative button). */
    static void answerYes() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    static void closeAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Nothing happens when no alert is up, so it can be called whether or not one appeared.
        if (dialog != null && dialog.isShowing()) {
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    static String latestAlertTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null means no alert is showing, which tests check with assertNull.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    static String latestAlertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Hands the commands the app started to the app's OpenAPIService, as the system would.
     * (Robolectric lists bindService's intents with them; those carry no command.)
     */
    static void deliverStartedServices(OpenAPIService service) {
        Intent started;
        // Drains the application's started-service queue; intents without SVC_CMD, such as
        // bindService's, are dropped, and a null service drops them all.
        while (service != null && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.hasExtra(OpenAPIService.SVC_CMD)) {
                // Each command goes in as the system would start it, with flags 0 and start ID 1.
                service.onStartCommand(started, 0, 1);
            }
        }
    }

    void settle() throws InterruptedException {
        settle(service);
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(service, condition);
    }

    /** Lets the threads the code started finish what they have (a little real time). */
    static void settle(OpenAPIService service) throws InterruptedException {
        // Ten rounds of about 50 ms, roughly half a second of real time, with commands delivered
        // and the looper idled each round.
        for (int i = 0; i < 10; i++) {
            deliverStartedServices(service);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * Runs the main looper (where the code's threads post) and hands started commands to the
     * service until the condition holds, 20 s at most.
     */
    static void waitFor(OpenAPIService service, BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 50 ms give the 20 s; the final assertTrue fails the test if the condition
        // still does not hold.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            deliverStartedServices(service);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
