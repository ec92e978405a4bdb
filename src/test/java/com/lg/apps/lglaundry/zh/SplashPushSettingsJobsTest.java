/*
 * Tests how the splash screen Intro reacts to push intents, the push receiver's registration and
 * message broadcasts, the bind to the smart-home app's service, and the SmartSettings screen, all
 * under Robolectric. setUp() starts the StandIns servers, clears the static login and the
 * auto-login option, and gives the phone a device ID before each test. Screens open through
 * show(), which takes an activity to window focus. topActivity() sets the task that
 * ActivityManager reports, and the settings test sets it before each pause so the screen can tell
 * another app screen from the launcher. SmartHome answers the smart-home bind with one fixed user.
 */
package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.smarthome.service.IServiceManager;
import com.lge.smarthome.service.IUserService;
import com.lge.smarthome.service.IUserServiceListener;

import java.time.Duration;
import java.util.Arrays;

import lge.push.receiver.LGAnPushReceiverUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandIns;

/** The splash and push popup, the push receiver, the settings: driven from the screens. */
@RunWith(RobolectricTestRunner.class)
public class SplashPushSettingsJobsTest {

    @Before
    public void setUp() throws Exception {
        // The static login state and the auto-login option outlive a single test, so both are
        // reset here.
        StandIns.start();
        IntroAct.mIsLogin.setLogout();
        CLoginOption.setAutoLogin(false);
        // the phone has a device id
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");
    }

    @Test
    public void aWasherDonePushShowsItsPopupAndViewOpensLogin() {
        // Push type 0000 for device 201 gives the washer-done popup text that is asserted below.
        Intro intro = show(Intro.class, new Intent().putExtra("PushMsgType", "0000").putExtra("PushMsgDev", "201"));
        // The main looper runs for 3 s of clock time so that any delayed start would have
        // happened; none does while the popup stands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the popup stands instead of the main menu
        assertNull(shadowOf(intro).peekNextStartedActivity());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(intro.getString(R.string.txt_push_popup_Complete_Wahser_MainText), text(popup.getContentView(), R.id.pushCompletePopup_Text));

        popup.getContentView().findViewById(R.id.Btn_PushCompletePopupView).performClick();
        // The View button opens LoginActivity with the PushService flag and finishes Intro.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("PushService", false));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void anUnansweredErrorPopupBecomesANotificationThatBringsItBack() {
        // Type 0100 with an error code and hour and minute extras gives the error popup, whose
        // time fields show 1 and 25.
        Intro intro = show(Intro.class, new Intent().putExtra("PushMsgType", "0100").putExtra("PushMsgDev", "201")
                .putExtra("PushMsgErrCode", "UE").putExtra("PushMsgTm_h", "1").putExtra("PushMsgTm_m", "25"));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(intro.getString(R.string.txt_push_popup_Error_Washer_mainText), text(popup, R.id.pushErrorPopup_Text));
        assertEquals("UE", text(popup, R.id.pushErrorPopup_ErrorCode));
        assertEquals("1:25", text(popup, R.id.pushErrorPopup_remainTime_H) + ":" + text(popup, R.id.pushErrorPopup_remainTime_M));

        // After 10 s without an answer, the popup gives way to notification 6000 and Intro
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Notification notification = shadowOf((NotificationManager) intro.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(6000);
        assertEquals(intro.getString(R.string.txt_push_Noti_Error_Title), shadowOf(notification).getContentTitle().toString());
        assertTrue(intro.isFinishing());
        // The notification's pending intent carries the same push extras, so opening it brings the
        // popup back.
        Intent again = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("0100", again.getStringExtra("PushMsgType"));
        assertEquals("UE", again.getStringExtra("PushMsgErrCode"));
    }

    @Test
    public void smartReadyPushesShowTheirOwnText() {
        // Each push type has its own text: 0201 shows smartready_on and 0200 shows smartready_off,
        // read from the latest popup each round.
        String[] types = {"0201", "0200"};
        int[] texts = {R.string.kr_push_msg_smartready_on, R.string.kr_push_msg_smartready_off};
        for (int i = 0; i < types.length; i++) {
            Intro intro = show(Intro.class, new Intent().putExtra("PushMsgType", types[i]).putExtra("PushMsgDev", "201"));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(intro.getString(texts[i]), text(popup, R.id.pushCompletePopup_Text));
        }
    }

    @Test
    public void withTheSmartHomeAppInstalledItTakesItsLogin() throws Exception {
        // Both smart-home packages are installed so that Intro finds the other app.
        for (String name : new String[] {"com.lge.smarthome.control", "com.lge.smarthome.service"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionName = "1.0";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        SmartHome smartHome = new SmartHome();
        // A bind with this action and package is answered with the SmartHome binder, under the
        // service's component name.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("smarthome.intent.action.bindIntegratedHomeService").setPackage("com.lge.smarthome.service"),
                new ComponentName("com.lge.smarthome.service", "com.lge.smarthome.service.IntegratedHomeService"), smartHome);
        try {
            show(Intro.class, new Intent(Intent.ACTION_MAIN));
            // Idling delivers the service connection; Intro then holds the user service and a
            // session built from its login ID, and has set a listener.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("home.user@example.com", Intro.userService.getLoginID());
            assertEquals("SESSION-home.user@example.com", Intro.sessionidinte);
            assertTrue(smartHome.listenerSet);
        } finally {
            // the other app is gone again for the screens that read these
            Intro.serviceManager = null;
            Intro.userService = null;
            Intro.sessionidinte = null;
        }
    }

    @Test
    public void thePushCentreRegistersTheReceiverAndItsMessageBringsUpThePopup() {
        Context app = RuntimeEnvironment.getApplication();
        // the login that push runs under, as a sign-in with push on keeps it
        LaundryPushService push = new LaundryPushService();
        push.SEEDCBC_SetKey(null);
        // The login stored here, member M000042 in KOREA, is used by the registration broadcast to
        // build the receiver ID.
        push.setLoginInformation("push.user@example.com", "secret12", "M000042", CRegion.KOREA);

        // The broadcast is addressed to this app's package; the receiver stores a receiverID of
        // the form appKey-KR-M000042-…, and the assertion message shows the actual ID if the
        // prefix differs.
        app.sendBroadcast(new Intent(LGAnPushReceiverUtils.ACTION_REGISTRATION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiverId(), receiverId().startsWith(LaundryPushService.getappKey() + "-KR-M000042-"));

        // The receiver answers the message by starting Intro, whose popup shows the dryer error
        // text, code dE and a time of 00:40.
        app.sendBroadcast(new Intent(LGAnPushReceiverUtils.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(LGAnPushReceiverUtils.EXTRA_MESSAGE, "&#60;Dev&#62;202&#60;/Dev&#62;&#60;Cd&#62;0100&#60;/Cd&#62;"
                        + "&#60;Err&#62;dE&#60;/Err&#62;&#60;Tm&#62;$param1$,40&#60;/Tm&#62;"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intro.class.getName(), started.getComponent().getClassName());
        Intro intro = show(Intro.class, started);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(intro.getString(R.string.txt_push_popup_Error_Dryer_mainText), text(popup, R.id.pushErrorPopup_Text));
        assertEquals("dE", text(popup, R.id.pushErrorPopup_ErrorCode));
        assertEquals("00:40", text(popup, R.id.pushErrorPopup_remainTime_H) + ":" + text(popup, R.id.pushErrorPopup_remainTime_M));
    }

    @Test
    public void settingsShowTheVersionsAndLicenceTurnPushOnWithASignInKeepTheOptionsAndLogOutOnLeaving() throws Exception {
        String id = SignInJobsTest.member("C0101,C0201,C0301", true);
        IntroAct menu = SignInJobsTest.launchApp();
        menu.findViewById(R.id.Bt_SmartSettings).performClick();
        // The controller is kept so that the screen's lifecycle can be stepped by hand around the
        // sign-in.
        ActivityController<SmartSettings> screen = Robolectric.buildActivity(SmartSettings.class,
                shadowOf(menu).getNextStartedActivity()).setup().windowFocusChanged(true);
        SmartSettings settings = screen.get();
        View shown = settings.getWindow().getDecorView();
        // The version row shows its label followed by 1.0, and the diagnosis row shows the
        // Demodulator's major and minor versions.
        assertEquals(settings.getString(R.string.txt_smart_settings_AppVersion_LG) + " 1.0", text(shown, R.id.appversion_value));
        assertEquals(Demodulator.GetVersionMajor() + "." + Demodulator.GetVersionMinor(), text(shown, R.id.diagnosis_core_version_value));
        settings.findViewById(R.id.LicenseInfoContents).performClick();
        assertEquals(settings.getString(R.string.txt_smart_settings_license_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        SignInJobsTest.closeAlert(settings.getString(R.string.txt_smart_settings_license_info));

        // push on: not signed in, so it asks for a sign-in first
        SharedPreferences push = settings.getSharedPreferences("LaundryPushSettings", Context.MODE_PRIVATE);
        // The DeiviceID flag is already set before push is turned on.
        assertTrue(push.getBoolean("DeiviceID", false));
        SignInJobsTest.settingsRow(settings, 0).findViewById(R.id.button1).performClick();
        // Turning push on while signed out starts the sign-in for a result.
        ShadowActivity.IntentForResult ask = shadowOf(settings).getNextStartedActivityForResult();
        // LoginActivity is reported on top before settings pauses, so settings sees a screen of
        // its own app in front rather than the launcher, unlike the Home case below.
        topActivity(new ComponentName(settings, LoginActivity.class));
        screen.pause().stop();
        LoginActivity login = show(LoginActivity.class, ask.intent);
        // no guide for this sign-in: the title bar's guide button is not there to press
        assertFalse(login.findViewById(R.id.btnTitleMissed).isShown());
        SignInJobsTest.type(login, R.id.editLoginID, id);
        SignInJobsTest.type(login, R.id.editLoginPassword, SignInJobsTest.PASSWORD);
        login.findViewById(R.id.btn_do_login).performClick();
        // The sign-in finishes itself once it succeeds.
        SignInJobsTest.waitFor(() -> login.isFinishing());
        topActivity(new ComponentName(settings, SmartSettings.class));
        screen.restart();
        // The result is delivered between restart and resume, as the platform delivers activity
        // results before onResume.
        shadowOf(settings).receiveResult(ask.intent, Activity.RESULT_OK, null);
        screen.resume();
        assertTrue(push.getBoolean("PushServiceAllow", false));
        assertTrue(receiverId().startsWith(LaundryPushService.getappKey() + "-KR-"));

        // the options, live now that push is on, are kept
        for (int row = 1; row <= 3; row++) {
            CheckBox option = (CheckBox) SignInJobsTest.settingsRow(settings, row).findViewById(R.id.chkBox_SettingMenu);
            assertTrue(option.isEnabled());
            option.performClick();
        }
        assertFalse(push.getBoolean("PushAlarmVib", true));
        assertFalse(push.getBoolean("PushAlarmSound", true));
        assertTrue(push.getBoolean("PushKeepPopup", false));

        // push off
        SignInJobsTest.settingsRow(settings, 0).findViewById(R.id.button1).performClick();
        // One second of looper time lets push switch off, after which receiverID reads empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(push.getBoolean("PushServiceAllow", true));
        assertEquals("", receiverId());

        // leaving with Home signs out at the server
        String session = IntroAct.mIsLogin.getDmEntity().get(0).getSessionId();
        String deviceId = IntroAct.mIsLogin.getDmEntity().get(0).getDeviceId();
        // With the launcher on top, userLeaving makes the pause count as leaving the app, which
        // signs the user out.
        topActivity(new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher"));
        screen.userLeaving().pause().stop();
        assertFalse(IntroAct.mIsLogin.getIsLogin());
        DmService dm = new DmService();
        dm.setLocalURL(CRegion.getServerURL());
        // The server's session check now answers 0102 for the old session.
        assertEquals("0102", dm.SessionReqSvc(session, id, "201", deviceId).get(0).getReturnCd());
    }

    /** The activity that the system reports on top of the task. */
    static void topActivity(ComponentName activity) {
        // Replaces the whole task list with this single task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Arrays.asList(task));
    }

    private static String receiverId() {
        // Empty when the push receiver has stored no ID, which is what turning push off leaves.
        return RuntimeEnvironment.getApplication().getSharedPreferences(LGAnPushReceiverUtils.PREFS, Context.MODE_PRIVATE)
                .getString("receiverID", "");
    }

    /** The smart-home app's service: one signed-in user. */
    static class SmartHome extends IServiceManager.Stub {
        /**
         * Set by setListener when Intro passes a non-null listener, and read by the smart-home
         * test.
         */
        boolean listenerSet;

        @Override
        public IUserService newUserService() {
            return new IUserService.Stub() {
                @Override
                public String getLoginID() {
                    return "home.user@example.com";
                }

                @Override
                public String getSession(String id) {
                    return "SESSION-" + id;
                }

                @Override
                public void setListener(IUserServiceListener listener) {
                    listenerSet = listener != null;
                }

                @Override
                public boolean logout(String id) {
                    // Logging out always reports success.
                    return true;
                }
            };
        }

        @Override
        public String getSmartHomeServerUrl() {
            // The server URL and the port below are fixed values that no assertion here reads.
            return "https://smarthome.example";
        }

        @Override
        public String getSmartHomeServerPort() {
            return "443";
        }

        @Override
        public String getSavedID() {
            // Returns the same fixed user as getLoginID.
            return "home.user@example.com";
        }
    }

    private static String text(View root, int id) {
        // Reads a TextView below any root view, such as a popup's content or a window's decor
        // view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens an activity as the platform does: created, resumed, shown and given the focus. */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, and
        // windowFocusChanged(true) then gives the window focus.
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }
}
