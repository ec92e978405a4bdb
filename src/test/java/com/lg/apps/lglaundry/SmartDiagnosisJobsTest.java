package com.lg.apps.lglaundry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.CRegion;
import com.lg.apps.lglaundry.zh.DiagSendActivity;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.LoginActivity;
import com.lg.apps.lglaundry.zh.PrivatePolicy;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.RemoteControlJobsTest;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.UserGuide;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;
import com.lg.apps.lglaundry.zh.nfc.TagOnGuideActivity;
import com.lge.android.smartdiagnosis.core.TwoTone;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIns;

/**
 * Smart Diagnosis from the start: by sound (the washer's tones into the phone's
 * microphone), over Wi-Fi (the stand-in washer's diagnosis through the relay), the list of the
 * symptoms found, and the entries that lead to other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartDiagnosisJobsTest {
    private static final String PASSWORD = "secret12";

    /** What the microphone hears. */
    private WasherTones washer;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // the system answers bindService with the app's own services
        for (ServiceInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SERVICES).services) {
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(info.packageName, info.name), service.onBind(null));
        }
        washer = new WasherTones();
        IntroAct.mIsLogin.setLogout();
    }

    @After
    public void signOut() {
        SessionKeep.EndSession();
        IntroAct.mIsLogin.setLogout();
        IsLogin.setNonWasher(false);
        IsLogin.setNonDryer(false);
        SmartDiagnosis.mIsPressUserguide = false;
    }

    /**
     * Front loader picked, the phone held to the washer: its tones (product 515, logic code 10,
     * Speed Wash at 40°C and 1000 rpm, 100 to 199 cycles) give the error's guidance, the course
     * in use, and what "send" hands on.
     */
    @Test
    public void theWashersTonesGiveTheErrorItsGuidanceAndTheCourseInUse() throws Exception {
        SmartDiagnosis screen = openSmartDiagnosis();
        byte[] frame = {0x02, 0x03, 10, 0, 0, 8, 3, 3, 1};
        holdToTheWasher(screen, R.id.btnFrontLoader);
        washer.play(frame);
        waitFor(() -> screen.pageNow == 4);

        assertEquals("Too much water", text(screen, R.id.txtproblem));
        assertEquals("The water level rises above the normal level.", text(screen, R.id.txtDetailSymptom));
        assertEquals("The water inlet valve does not close properly.", text(screen, R.id.txtCause));
        assertEquals("Close the tap, unplug the washer and call for service.", text(screen, R.id.txtSolution));

        click(screen.findViewById(R.id.btn_cycle_option));
        assertEquals(10, screen.pageNow);
        assertEquals("Speed Wash", text(screen, R.id.TxtParValue01));
        assertEquals("40°C", text(screen, R.id.TxtParValue02));
        assertEquals("1000 rpm", text(screen, R.id.TxtParValue03));
        assertEquals("100 to 199 cycles", text(screen, R.id.TxtParValue04));
        screen.onBackPressed();
        assertEquals(4, screen.pageNow);

        // J34d: "send" hands the frame and the product on to DiagSendActivity
        click(screen.findViewById(R.id.excute_diag_send_btn));
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(DiagSendActivity.class.getName(), send.getComponent().getClassName());
        assertArrayEquals(frame, send.getByteArrayExtra("diag_result_data"));
        assertEquals("515", send.getStringExtra("diag_result_model"));
    }

    /** Nothing heard in the 40 s gives the retry popup; "Retry" records again. */
    @Test
    public void silenceGivesTheRetryPopup() throws Exception {
        SmartDiagnosis screen = openSmartDiagnosis();
        holdToTheWasher(screen, R.id.btnFrontLoader);
        // the countdown (one tick a second on the screen's own thread) has come down to 0:00
        screen.mTickSec = 0;
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals(50, screen.pageNow);

        click(popup().getContentView().findViewById(R.id.ButtonRetry));
        washer.play(new byte[] {0x02, 0x03, 10, 0, 0, 8, 3, 3, 1});
        waitFor(() -> screen.pageNow == 4);
        assertEquals("Too much water", text(screen, R.id.txtproblem));
    }

    /**
     * Left while it records (a call comes in over it), the screen lets go of the microphone and
     * stops its countdown; back on it, the guide starts over at its first page and records again.
     */
    @Test
    public void leavingTheRecordingReleasesTheMicrophoneAndTheGuideStartsOver() throws Exception {
        ActivityController<SmartDiagnosis> controller = smartDiagnosis();
        SmartDiagnosis screen = controller.get();
        holdToTheWasher(screen, R.id.btnFrontLoader);
        Thread microphone = ReflectionHelpers.getField(screen, "r");
        assertTrue(microphone.isAlive());
        // the system reports the app's own task, this screen on top of it
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));

        controller.pause().stop();
        assertFalse(microphone.isAlive());
        assertFalse(screen.mTickThreadRun);

        controller.restart().resume().windowFocusChanged(true);
        assertEquals(2, screen.pageNow);
        assertEquals(1, screen.mGuidePage);
        for (int page = 1; page <= 3; page++) {
            click(screen.findViewById(R.id.next));
        }
        assertEquals(50, screen.pageNow);
        washer.play(new byte[] {0x02, 0x03, 10, 0, 0, 8, 3, 3, 1});
        waitFor(() -> screen.pageNow == 4);
        assertEquals("Too much water", text(screen, R.id.txtproblem));
    }

    /**
     * Signed in through the screen, the washer, a top loader (showing error 10 while it runs Eco
     * with hot water), is diagnosed over the relay as a top loader: its error, guidance and course
     * show, and "send" takes its diagnosis to the service centre.
     */
    @Test
    public void wifiDiagnosisShowsTheWashersDiagnosis() throws Exception {
        String[] member = member("T4923V0Z");
        startedAtWasher(member[0], "<UX_Control><Course>8</Course><Wash>2</Wash><Spin>3</Spin><WTemp>2</WTemp>"
                + "<Rinse>2</Rinse><Reserve>0,0</Reserve></UX_Control>");
        post(CRegion.getServerURL() + StandIns.WASHER_SETTINGS, "deviceId=" + URLEncoder.encode(member[1], "UTF-8") + "&error=10");
        SmartDiagnosis screen = openSmartDiagnosis();

        click(screen.findViewById(R.id.btnWifiDiagnosis));
        signIn(screen, member[0]);
        waitFor(() -> screen.pageNow == 4);
        assertEquals("Lid lock fault", text(screen, R.id.txtproblem));
        assertEquals("Turn the power off and on again. If the problem continues, call for service.", text(screen, R.id.txtSolution));

        click(screen.findViewById(R.id.btn_cycle_option));
        assertEquals("Eco", text(screen, R.id.TxtParValue01));
        assertEquals("Hot", text(screen, R.id.TxtParValue02));
        assertEquals("Washing", text(screen, R.id.TxtParValue05));
        screen.onBackPressed();

        // J34d: "send" takes what the washer sent over Wi-Fi to the DM, with the product (510)
        click(screen.findViewById(R.id.excute_diag_send_btn));
        Activity send = show(shadowOf(screen).getNextStartedActivity());
        click(send.findViewById(R.id.diagSendPopup_policy_btn));
        assertEquals(PrivatePolicy.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        click(send.findViewById(R.id.diagSendPopup_policycheckBox));
        String mobile = "010" + System.nanoTime() % 100000000L;
        ((EditText) send.findViewById(R.id.diagSendPopup_mobileExmpleEditText)).setText(mobile);
        click(send.findViewById(R.id.diagSendPopupbtn_ok));
        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_DIAL, shadowOf(send).getNextStartedActivity().getAction());
        // the 60-value frame (product 01fe, washing, error 0a, course 8, hot, spin 3, rinse 2,
        // checksum 1e), then the 6-value frame
        assertTrue(post(CRegion.getServerURL() + StandIns.DIAG_REPORTS, "").contains("510|" + mobile + "|01,fe,00,06,00,0a,"
                + "00,".repeat(18) + "00,08,00,02,00,03,00,02," + "00,".repeat(27) + "1e,01,fe,0a,00,08,02"));
        leave(screen);
    }

    /** Top loader picked, two symptoms heard: the list shows both, and each opens its texts. */
    @Test
    public void eachSymptomFoundShowsItsDetailCauseAndSolution() throws Exception {
        SmartDiagnosis screen = openSmartDiagnosis();
        holdToTheWasher(screen, R.id.btnTopLoader);
        // the 60-byte frame of product 3, a top loader, with logic codes 5 and 12
        byte[] frame = new byte[60];
        frame[1] = 3;
        frame[2] = 1;
        frame[5] = 5;
        frame[7] = 12;
        int sum = 0;
        for (int i = 0; i < 59; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[59] = (byte) sum;
        washer.play(frame);
        waitFor(() -> screen.pageNow == 111);

        ListView list = screen.findViewById(R.id.List);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Lid error", list.getAdapter().getItem(0));
        assertEquals("Wrong water temperature", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        ShadowLooper.idleMainLooper();
        assertEquals(4, screen.pageNow);
        assertEquals("Wrong water temperature", text(screen, R.id.txtproblem));
        assertEquals("The water is too hot or too cold.", text(screen, R.id.txtDetailSymptom));
        assertEquals("The hot and cold inlet hoses are swapped.", text(screen, R.id.txtCause));
        assertEquals("Connect the hot hose to the hot tap and the cold hose to the cold tap.", text(screen, R.id.txtSolution));
    }

    /**
     * NFC diagnosis leads to the tap guide, the guide button to the user guide, Wi-Fi diagnosis to
     * the sign-in; signed in without a washer, it offers the product registration.
     */
    @Test
    public void entriesOpenTheirScreens() throws Exception {
        // a phone with NFC, switched on
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        SmartDiagnosis screen = openSmartDiagnosis();
        shadowOf(NfcAdapter.getDefaultAdapter(screen)).setEnabled(true);

        click(screen.findViewById(R.id.btnTagonDiagnosis));
        click(popup().getContentView().findViewById(R.id.btn_showGuide));
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(TagOnGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(103, guide.getIntExtra("Contents", 0));

        click(screen.findViewById(R.id.btnTitleMissed));
        Intent userGuide = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserGuide.class.getName(), userGuide.getComponent().getClassName());
        assertEquals(1, userGuide.getIntExtra("userguide_category", 0));

        // the sign-in's own offer to register is declined; back on the screen, signed in
        click(screen.findViewById(R.id.btnWifiDiagnosis));
        LoginActivity login = signInAt(screen, member(null)[0]);
        waitFor(() -> alert() != null && alert().getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        click(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(login.isFinishing());
        assertTrue(IntroAct.mIsLogin.getIsLogin());
        backFrom(login, screen);
        assertEquals(0, screen.pageNow);

        click(screen.findViewById(R.id.btnWifiDiagnosis));
        assertEquals(screen.getString(R.string.common_product_regist_question_alert), shadowOf(alert()).getMessage().toString());
        // "yes" is the negative button
        click(alert().getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent registration = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductRegMenuAct.class.getName(), registration.getComponent().getClassName());
        assertEquals(4, registration.getIntExtra("prePage", 0));
    }

    /** From the start: the main menu's Smart Diagnosis button. */
    private static SmartDiagnosis openSmartDiagnosis() throws Exception {
        return smartDiagnosis().get();
    }

    /** The same, with the handle that stops and restarts the screen as the platform does. */
    private static ActivityController<SmartDiagnosis> smartDiagnosis() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        main.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name);
        Activity intro = show(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity home = show(shadowOf(intro).getNextStartedActivity());
        click(home.findViewById(R.id.smart_diagnosis));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SmartDiagnosis.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SmartDiagnosis.class, intent).setup().windowFocusChanged(true);
    }

    /** Diagnosis by sound for the appliance picked, through the three guide pages to the recording. */
    private static void holdToTheWasher(SmartDiagnosis screen, int appliance) {
        click(screen.findViewById(R.id.btnAudibleDiagnosis));
        click(screen.findViewById(appliance));
        for (int page = 1; page <= 3; page++) {
            click(screen.findViewById(R.id.next));
        }
        assertEquals(50, screen.pageNow);
    }

    /** At the sign-in the screen opened: the member signs in, and its result comes back. */
    private static void signIn(SmartDiagnosis screen, String id) throws Exception {
        LoginActivity login = signInAt(screen, id);
        waitFor(login::isFinishing);
        assertEquals(SmartDiagnosis.RESULT_CODE_LOGIN_ACTIVITY, shadowOf(login).getResultCode());
        backFrom(login, screen);
    }

    /** The sign-in's result reaches the screen that asked for it. */
    private static void backFrom(LoginActivity login, SmartDiagnosis screen) {
        shadowOf(screen).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        ShadowLooper.idleMainLooper();
    }

    private static LoginActivity signInAt(SmartDiagnosis screen, String id) throws Exception {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LoginActivity.LOGIN_DIAGNOSIS, intent.getIntExtra(LoginActivity.ACT_INDEX, 0));
        LoginActivity login = (LoginActivity) show(intent);
        ((EditText) login.findViewById(R.id.editLoginID)).setText(id);
        ((EditText) login.findViewById(R.id.editLoginPassword)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_do_login));
        return login;
    }

    /** Back through the pages to the first and off it, which closes the relay. */
    private static void leave(SmartDiagnosis screen) {
        while (screen.pageNow != 0) {
            screen.onBackPressed();
        }
        screen.onBackPressed();
    }

    /** A new member, with a registered washer of the model unless it is null: {ID, device ID}. */
    private static String[] member(String model) throws Exception {
        return RemoteControlJobsTest.memberWithWasher(model);
    }

    /** A course set and started on the washer itself (sent as the relay's start command). */
    private static void startedAtWasher(String id, String uxControl) throws Exception {
        RemoteControlJobsTest.startedAtWasher(id, uxControl);
    }

    private static String post(String url, String form) throws Exception {
        return RemoteControlJobsTest.post(url, form);
    }

    /** Opens an activity as the platform does: created, resumed, shown and given the focus. */
    private static Activity show(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().windowFocusChanged(true).get();
    }

    /** A user's tap: only on a view that is shown and enabled. */
    private static void click(View v) {
        assertTrue("shown: " + v, v.isShown());
        assertTrue("enabled: " + v, v.isEnabled());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static AlertDialog alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Runs the main looper, where the screen's threads post, until the condition holds (20 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The microphone (Robolectric's AudioRecord source): a quiet room, in about real time, until
     * the washer plays a diagnosis frame in the stand-ins' two-tone scheme.
     */
    private static final class WasherTones implements ShadowAudioRecord.AudioRecordSource {
        private volatile short[] tones;
        private int at;

        WasherTones() {
            ShadowAudioRecord.setSource(this);
        }

        void play(byte[] frame) {
            at = 0;
            tones = TwoTone.frame(8000, frame);
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            Arrays.fill(data, offset, offset + size, (short) 0);
            short[] t = tones;
            if (t == null) {
                try {
                    Thread.sleep(size / 8);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
            int n = Math.max(0, Math.min(size, t.length - at));
            System.arraycopy(t, at, data, offset, n);
            at += n;
            return size;
        }
    }
}
