/*
 * Robolectric tests of signing in, signing up, agreeing to terms again and the session keep-alive,
 * each driven through the app's screens against the servers StandIns.start() brings up. setUp
 * resets the static state each test relies on: signed out, auto-login off, no keep-alive running,
 * and a phone device id that the stored password's encryption key is set from. Screens are chained
 * with next(), which opens whatever activity the last one started. waitFor() moves the main
 * looper's clock forward in 100 ms steps so the screens' background threads get their posts run.
 * Members come from RemoteControlJobsTest.memberWithWasher, with or without a washer.
 */
package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandIns;

/** Log in, sign up, the terms and the session keep-alive, driven from the screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Must match the password RemoteControlJobsTest gives every member, or these logins fail.
     */
    static final String PASSWORD = "secret12";
    /**
     * The washer model registered for members that get a washer.
     */
    static final String MODEL = "FR4349MAFZ_W_KR";

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        IntroAct.mIsLogin.setLogout();
        CLoginOption.setAutoLogin(false);
        // Ends any keep-alive left by an earlier test, since SessionKeep holds static state.
        SessionKeep.EndSession();
        // the phone has a device id
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");
    }

    @Test
    public void signInFromAPushGoesOnToSmartAccessAndAutoLoginSignsInNextTime() throws Exception {
        // Agreed to all three clauses and owns a washer, so the login goes straight through.
        String id = member("C0101,C0201,C0301", true);
        // the app has run before: the main menu noted that the phone has a device id
        launchApp();
        LoginActivity login = loginFromPush();

        type(login, R.id.editLoginID, id);
        type(login, R.id.editLoginPassword, PASSWORD);
        ((CheckBox) login.findViewById(R.id.rememberMeCheckBox)).setChecked(true);
        assertTrue(((CheckBox) login.findViewById(R.id.rememberIDCheckBox)).isChecked());
        // Checking remember-me raises the auto-login legal alert, which has to be closed before
        // the login button is usable.
        closeAlert(login.getString(R.string.us_auto_login_legal));
        login.findViewById(R.id.btn_do_login).performClick();
        waitFor(() -> IntroAct.mIsLogin.getIsLogin());
        // asked once whether to allow push; the answer leads on to the feature asked for
        PopupWindow allow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(allow.isShowing());
        // Declining push still carries on to Smart Access, the feature the push asked for.
        allow.getContentView().findViewById(R.id.Btn_PushAllowPopup_No).performClick();
        assertEquals(SmartAccessActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, IntroAct.mIsLogin.getLoginID());

        // kept: the ID, and the password SEED-encrypted
        SharedPreferences kept = login.getSharedPreferences("user_setting", Context.MODE_PRIVATE);
        assertEquals(id, kept.getString("USER_ID_SEED", ""));
        assertTrue(kept.getBoolean("AutoLoginStatus", false));
        // The key is set from the same device id setUp gave the phone; decrypting back to PASSWORD
        // shows the stored value is the encrypted password.
        LaundryPushService seed = new LaundryPushService();
        seed.SEEDCBC_SetKey("356938035643809");
        assertEquals(PASSWORD, seed.SEEDCBC_Decryption(kept.getString("USER_PASSWORD_SEED", "")));

        // next time the main menu signs in by itself
        IntroAct.mIsLogin.setLogout();
        Intro again = SplashPushSettingsJobsTest.show(Intro.class, new Intent(Intent.ACTION_MAIN));
        // The splash hands on to the main menu after its delay, hence three seconds of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the main menu hands on to the login screen at once, before its window gets the focus
        IntroAct menu = Robolectric.buildActivity(IntroAct.class, shadowOf(again).getNextStartedActivity()).setup().get();
        LoginActivity auto = (LoginActivity) next(menu);
        waitFor(() -> IntroAct.mIsLogin.getIsLogin());
        assertEquals(id, IntroAct.mIsLogin.getLoginID());
        // After the automatic sign-in the login screen returns to the main menu rather than going
        // elsewhere.
        Intent home = shadowOf(auto).getNextStartedActivity();
        assertEquals(IntroAct.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordAnEmptyFieldAndNoNetworkGiveTheirMessages() throws Exception {
        String id = member("C0101,C0201,C0301", true);
        LoginActivity login = loginFromMainMenu();

        type(login, R.id.editLoginID, id);
        type(login, R.id.editLoginPassword, "wrong123");
        login.findViewById(R.id.btn_do_login).performClick();
        // A bad password is refused by the server and shown as its own message.
        waitForAlert(login.getString(R.string.txt_password_fail));

        // An empty password is caught on the screen without a server call.
        type(login, R.id.editLoginPassword, "");
        login.findViewById(R.id.btn_do_login).performClick();
        waitForAlert(login.getString(R.string.txt_id_password_nothing));

        noNetwork();
        type(login, R.id.editLoginPassword, PASSWORD);
        login.findViewById(R.id.btn_do_login).performClick();
        waitForAlert(login.getString(R.string.txt_network_error));
        assertFalse(IntroAct.mIsLogin.getIsLogin());
        // None of the three attempts signs in or leaves the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aRememberedIdIsFilledInNextTimeWithoutSigningIn() throws Exception {
        // No washer, so a successful login ends in the product-registration question rather than
        // Smart Access.
        String id = member("C0101,C0201,C0301", false);
        LoginActivity login = loginFromPush();
        type(login, R.id.editLoginID, id);
        type(login, R.id.editLoginPassword, PASSWORD);
        ((CheckBox) login.findViewById(R.id.rememberIDCheckBox)).setChecked(true);
        login.findViewById(R.id.btn_do_login).performClick();
        waitForAlert(login.getString(R.string.common_product_regist_question_alert));

        IntroAct.mIsLogin.setLogout();
        LoginActivity again = loginFromPush();
        assertEquals(id, ((EditText) again.findViewById(R.id.editLoginID)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.editLoginPassword)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.rememberIDCheckBox)).isChecked());
        // The ID is remembered but neither the password nor the auto-login choice.
        assertFalse(((CheckBox) again.findViewById(R.id.rememberMeCheckBox)).isChecked());
        // Two seconds pass without a sign-in, so remembering the ID alone never logs in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(IntroAct.mIsLogin.getIsLogin());
    }

    @Test
    public void signUpChecksTheEmailAndTheTermsMakesTheAccountAndItSignsIn() throws Exception {
        String taken = member("C0101,C0201,C0301", false);
        // A fresh ID with at most five digits from nanoTime, so it is free on the server.
        String id = "new" + System.nanoTime() % 100000 + "@example.com";
        LoginActivity login = loginFromMainMenu();
        login.findViewById(R.id.btn_id_reg).performClick();
        MemberJoinAct join = (MemberJoinAct) next(login);
        // The terms text is loaded off the main thread; the form is used only once it shows.
        waitFor(() -> ((TextView) join.findViewById(R.id.edit_terms)).getText().toString().startsWith("Stand-in terms"));

        // the e-mail is the ID: one in use is refused, a free one taken
        typeInto(join, R.id.edit_0, taken);
        // This button checks whether the e-mail is free: the taken one is refused, the new one
        // accepted.
        join.findViewById(R.id.btn_guest).performClick();
        waitForAlert(join.getString(R.string.not_use_email));
        typeInto(join, R.id.edit_0, id);
        join.findViewById(R.id.btn_guest).performClick();
        waitForAlert(join.getString(R.string.use_email));

        typeInto(join, R.id.edit_1, PASSWORD);
        typeInto(join, R.id.edit_2, PASSWORD);
        typeInto(join, R.id.edit_3, "Hong Gildong");
        typeInto(join, R.id.edit_4, "01012345678");
        ((CheckBox) join.findViewById(R.id.create_accept_check)).setChecked(true);
        ((CheckBox) join.findViewById(R.id.personal_agreen_check)).setChecked(true);
        join.findViewById(R.id.btn_ok).performClick();
        // The first OK is refused until the account terms box is also checked.
        waitForAlert(join.getString(R.string.agreelgaccount));
        ((CheckBox) join.findViewById(R.id.lg_account_agreen_check)).setChecked(true);
        join.findViewById(R.id.btn_ok).performClick();
        waitForAlert(join.getString(R.string.completeauth));
        // Completing sign-up closes the form, leaving the login screen underneath.
        assertTrue(join.isFinishing());

        // back on the login screen, the new account signs in (it has no washer yet)
        type(login, R.id.editLoginID, id);
        type(login, R.id.editLoginPassword, PASSWORD);
        login.findViewById(R.id.btn_do_login).performClick();
        waitForAlert(login.getString(R.string.common_product_regist_question_alert));
        assertEquals(id, IntroAct.mIsLogin.getLoginID());
    }

    @Test
    public void aLoginThatAsksToReAgreeOpensTheTermsAndAgreeingSignsInAgain() throws Exception {
        // A member who agreed to only the first two clauses; the login asks them to agree again.
        String id = member("C0101,C0201", true);
        LoginActivity login = loginFromMainMenu();
        type(login, R.id.editLoginID, id);
        type(login, R.id.editLoginPassword, PASSWORD);
        login.findViewById(R.id.btn_do_login).performClick();
        waitForAlert(login.getString(R.string.common_clause_alert_contents));
        ClauseView terms = (ClauseView) next(login);
        waitFor(() -> ((TextView) terms.findViewById(R.id.edit_lgaccount)).getText().toString().startsWith("Stand-in account terms"));

        ((CheckBox) terms.findViewById(R.id.create_accept_check)).setChecked(true);
        ((CheckBox) terms.findViewById(R.id.lg_account_agreen_check)).setChecked(true);
        terms.findViewById(R.id.btn_ok).performClick();
        waitForAlert(terms.getString(R.string.agreenprivacy));
        ((CheckBox) terms.findViewById(R.id.personal_agreen_check)).setChecked(true);
        // The second OK, with all three boxes checked, sends the agreement.
        terms.findViewById(R.id.btn_ok).performClick();

        // agreed, logged out, and the login screen signs in again on its own
        waitFor(() -> shadowOf(terms).peekNextStartedActivity() != null);
        // Agreeing logs the member out and starts the login screen, which then signs in again by
        // itself.
        assertFalse(IntroAct.mIsLogin.getIsLogin());
        LoginActivity again = (LoginActivity) next(terms);
        waitFor(() -> IntroAct.mIsLogin.getIsLogin());
        assertEquals(id, IntroAct.mIsLogin.getLoginID());
        // then on to the push registration that the settings asked for
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.Btn_PushAllowPopup_Yes).performClick();
        // Answering yes to push finishes the login screen and stores the push-allow setting.
        assertTrue(again.isFinishing());
        assertTrue(again.getSharedPreferences("LaundryPushSettings", Context.MODE_PRIVATE).getBoolean("PushServiceAllow", false));
    }

    @Test
    public void afterSignInTheKeepAlivesReachTheServerOnTheirPeriod() throws Exception {
        // a fresh app process: no keep-alive singleton left by an earlier sign-in of this JVM
        SessionKeep.mInstance = null;
        String id = member("C0101,C0201,C0301", true);
        LoginActivity login = loginFromPush();
        type(login, R.id.editLoginID, id);
        type(login, R.id.editLoginPassword, PASSWORD);
        login.findViewById(R.id.btn_do_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        String session = IntroAct.mIsLogin.getDmEntity().get(0).getSessionId();

        // the keep-alive thread counts ten-second ticks: 42 to the DM server, 48 over the relay
        waitFor(() -> SessionKeep.mInstance != null && !SessionKeep.mInstance.mbExit
                && session.equals(SessionKeep.mInstance.mEntity.getSessionId())
                && SessionKeep.mInstance.thread.isAlive());
        SessionKeep.SessionThread beat = SessionKeep.mInstance.thread;
        // TIMED_WAITING means the thread is between ticks, so the counters can be set without
        // racing a tick.
        waitFor(() -> beat.getState() == Thread.State.TIMED_WAITING);
        assertEquals(0, beat.iOpenAPIMinCount);
        // Nothing has been sent yet for this session, at count zero.
        assertTrue(StandIns.keepAlives(session).isEmpty());
        // as if 41 and 47 ticks had passed: the next tick sends both
        beat.iOpenAPIMinCount = 41;
        beat.iRTIMinCount = 47;
        waitFor(() -> StandIns.keepAlives(session).containsAll(Arrays.asList("SessionReqSvc", "Session")));
        // Both counters restart after sending; below 2 allows for one more tick having passed.
        assertTrue(beat.iOpenAPIMinCount < 2 && beat.iRTIMinCount < 2);
    }

    /** Types into a field as the user does: the field has the focus. */
    static void typeInto(Activity screen, int id, String text) {
        EditText field = (EditText) screen.findViewById(id);
        // Some screens act on the focused field, so focus comes before the text.
        field.requestFocus();
        field.setText(text);
    }

    /** Wi-Fi and mobile data both down. */
    static void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both connection types are marked disconnected, so the app sees no network either way.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Waits for the alert with this message, then closes it. */
    static void waitForAlert(String message) throws InterruptedException {
        // The supplier builds the failure message from the latest alert, so a timeout shows which
        // message appeared instead.
        waitFor(() -> {
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            return alert != null && alert.isShowing() && message.equals(String.valueOf(shadowOf(alert).getMessage()));
        }, () -> "latest alert: " + (ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // closeAlert checks the message again and taps the positive button.
        closeAlert(message);
    }

    /** Closes the alert that shows this message. */
    static void closeAlert(String message) {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        // Idling after the tap lets the dismissal and anything it posts run.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen as the main menu opens it: Settings, where push on asks for a sign-in. */
    static LoginActivity loginFromMainMenu() {
        IntroAct menu = launchApp();
        // In Settings, turning push on needs a sign-in, which opens the login screen.
        menu.findViewById(R.id.Bt_SmartSettings).performClick();
        SmartSettings settings = (SmartSettings) next(menu);
        settingsRow(settings, 0).findViewById(R.id.button1).performClick();
        return (LoginActivity) next(settings);
    }

    /** The login screen as a washer-done push's "view" opens it. */
    static LoginActivity loginFromPush() {
        // The extras make Intro show the push popup, whose view button leads to the login screen.
        Intro intro = SplashPushSettingsJobsTest.show(Intro.class, new Intent().putExtra("PushMsgType", "0000").putExtra("PushMsgDev", "201"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.Btn_PushCompletePopupView).performClick();
        return (LoginActivity) next(intro);
    }

    /** A row of the settings list: 0 push, 1 vibrate, 2 sound, 3 keep the popup. */
    static View settingsRow(SmartSettings settings, int row) {
        // Idling first lets the list lay out its rows; before that it may have no children.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) settings.findViewById(R.id.settings_list);
        assertTrue("row " + row + " of " + list.getChildCount(), row < list.getChildCount());
        return list.getChildAt(row);
    }

    /** Launches the app as the launcher does and lets the splash pass: the main menu. */
    static IntroAct launchApp() {
        // the system answers bindService with the app's own services
        try {
            // Registers a binder for each service the package declares, so the screens'
            // bindService calls connect.
            for (ServiceInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SERVICES).services) {
                Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                        new ComponentName(info.packageName, info.name), service.onBind(null));
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // A declared service that cannot be loaded or built fails the test.
            throw new AssertionError(e);
        }
        Intro intro = SplashPushSettingsJobsTest.show(Intro.class, new Intent(Intent.ACTION_MAIN));
        // Three seconds of looper time lets the splash start the main menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (IntroAct) next(intro);
    }

    /** A new member (ID = e-mail) who agreed to the given clauses, with a washer if asked. */
    static String member(String agreeList, boolean washer) throws Exception {
        return RemoteControlJobsTest.memberWithWasher(washer ? MODEL : null, agreeList)[0];
    }

    /** The screen that the activity started, opened as the platform does. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails naming the screen when nothing was started.
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        try {
            return SplashPushSettingsJobsTest.show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Lets time pass (the screens' threads post to the main looper) until the condition holds, 20 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    static void waitFor(BooleanSupplier condition, Supplier<String> what) throws InterruptedException {
        // 800 rounds of 25 ms real sleep make the 20 s; each round also moves the looper clock on
        // 100 ms, so up to 80 s of looper time.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(what.get(), condition.getAsBoolean());
    }
}
