package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.nfc.DialogNFCOnGuide;
import com.lg.apps.lglaundry.zh.nfc.NFCGetProductInfoActivity;
import com.lg.apps.lglaundry.zh.nfc.NFCMenuActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * The main menu (IntroAct) from the start: its buttons, and with auto sign-in the signed-in
 * washer's monitoring and downloaded courses.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenJobsTest {
    private OpenAPIService service;

    @After
    public void leaveNoSignIn() {
        // the sign-in and the auto sign-in option are static: the next test starts without them
        IntroAct.mIsLogin.setLogout();
        CLoginOption.setAutoLogin(false);
        if (service != null) {
            service.onDestroy();
        }
    }

    @Test
    public void eachMenuButtonOpensItsScreen() throws Exception {
        StandIns.start();
        service = bindService();
        IntroAct.mIsLogin.setLogout();
        // a phone with NFC
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity home = fromTheStart();
        assertEquals(IntroAct.class, home.getClass());
        shadowOf(NfcAdapter.getDefaultAdapter(home)).setEnabled(true);

        RemoteControlJobsTest.click(home.findViewById(R.id.smart_adopt_button));
        Intent courses = shadowOf(home).getNextStartedActivity();
        assertEquals(NFCGetProductInfoActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals(204, courses.getIntExtra("Contents", 0));

        // Smart Diagnosis first explains itself, until "don't show again"
        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_DiagnosisAct));
        assertNull(shadowOf(home).getNextStartedActivity());
        View explanation = RemoteControlJobsTest.popup().getContentView();
        RemoteControlJobsTest.click(explanation.findViewById(R.id.btn_ok));
        assertEquals(SmartDiagnosis.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        RemoteControlJobsTest.click(home.findViewById(R.id.smart_diagnosis));
        assertEquals(SmartDiagnosis.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Smart Adapt and Smart Access explain themselves too; Smart Access until "don't show again"
        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_SmartAdapt));
        assertNull(shadowOf(home).getNextStartedActivity());
        // Back closes the explanation, and the button explains again
        View closed = RemoteControlJobsTest.popup().getContentView();
        closed.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        closed.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(closed.isShown());
        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_SmartAdapt));
        assertTrue(RemoteControlJobsTest.popup().getContentView().isShown());
        RemoteControlJobsTest.click(RemoteControlJobsTest.popup().getContentView().findViewById(R.id.BtnOk));
        assertEquals(SmartAdaptMenu.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_SmartAccess));
        assertNull(shadowOf(home).getNextStartedActivity());
        explanation = RemoteControlJobsTest.popup().getContentView();
        RemoteControlJobsTest.click(explanation.findViewById(R.id.accessDontshowAgain));
        RemoteControlJobsTest.click(explanation.findViewById(R.id.BtnOk));
        assertEquals(LoginActivity.LOGIN_ACCESS, shadowOf(home).getNextStartedActivity().getIntExtra(LoginActivity.ACT_INDEX, 0));
        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_SmartAccess));
        assertEquals(LoginActivity.LOGIN_ACCESS, shadowOf(home).getNextStartedActivity().getIntExtra(LoginActivity.ACT_INDEX, 0));

        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_NFC));
        assertEquals(NFCMenuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_SmartSettings));
        assertEquals(SmartSettings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // NFC switched off: the course download asks to switch it on instead
        shadowOf(NfcAdapter.getDefaultAdapter(home)).setEnabled(false);
        RemoteControlJobsTest.click(home.findViewById(R.id.smart_adopt_button));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogNFCOnGuide);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withAutoSignInTheHomeScreenShowsTheWashersFinishTimeAndDownloadedCourses() throws Exception {
        StandIns.start();
        String[] member = RemoteControlJobsTest.memberWithWasher("T4923V0Z");
        SmartAdaptJobsTest.downloadedBefore(member[0], "20");
        // On the washer itself: course 4 runs.
        RemoteControlJobsTest.startedAtWasher(member[0], "<UX_Control><Course>4</Course><Wash>2</Wash><Spin>3</Spin>"
                + "<WTemp>2</WTemp><Rinse>2</Rinse><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        service = bindService();
        IntroAct home = autoSignedInHome(member[0], RemoteControlJobsTest.PASSWORD, service);

        View finishTime = home.findViewById(R.id.layout_monitoring_complete_time);
        RemoteControlJobsTest.waitFor(service, () -> finishTime.getVisibility() == View.VISIBLE);
        ListView downloaded = (ListView) home.findViewById(R.id.downloadedListView);
        RemoteControlJobsTest.waitFor(service, () -> downloaded.getChildCount() == 1);
        assertEquals("Baby Wear", RemoteControlJobsTest.text(downloaded.getChildAt(0), R.id.downloadedMessage));

        // the course is over: the washer is off, then back in standby
        RemoteControlJobsTest.commandedAtWasher(member, JsonService.CMD_POWER_OFF);
        RemoteControlJobsTest.commandedAtWasher(member, JsonService.CMD_POWER_ON);
        RemoteControlJobsTest.waitFor(service, () -> finishTime.getVisibility() == View.GONE);
        leave(home, service);
    }

    @Test
    public void backFromAFailedAutoSignInReturnsToTheHomeScreen() throws Exception {
        StandIns.start();
        String[] member = RemoteControlJobsTest.memberWithWasher("T4923V0Z");
        service = bindService();
        // the password kept for auto sign-in was since changed: the sign-in fails
        keepAutoSignIn(member[0], RemoteControlJobsTest.PASSWORD + "x");
        Activity home = fromTheStart();
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        Activity login = show(LoginActivity.class.getName(), signIn);
        RemoteControlJobsTest.waitFor(service, () -> RemoteControlJobsTest.latestAlertTitle() != null);
        assertEquals(login.getString(R.string.txt_pass_error), RemoteControlJobsTest.latestAlertTitle());
        RemoteControlJobsTest.closeAlert();

        // Back closes the sign-in, and the home screen beneath it gets the focus again
        login.onBackPressed();
        assertTrue(login.isFinishing());
        home.onWindowFocusChanged(true);
        assertFalse(home.isFinishing());
    }

    /** Back and "yes" to the exit question: monitoring stops and the relay closes. */
    static void leave(IntroAct home, OpenAPIService service) throws Exception {
        home.onBackPressed();
        RemoteControlJobsTest.answerYes();
        RemoteControlJobsTest.waitFor(service, () -> home.nSocket == null);
        RemoteControlJobsTest.settle(service);
    }

    /**
     * The app's OpenAPIService answers bindService, as the system would, and at once: the screens
     * count on the binding before their relay's first reply.
     */
    static OpenAPIService bindService() {
        OpenAPIService service = Robolectric.setupService(OpenAPIService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenAPIService.class), service.onBind(null));
        shadowOf(RuntimeEnvironment.getApplication()).setBindServiceCallsOnServiceConnectedDirectly(true);
        return service;
    }

    /** As the start: the launcher activity, its 3 s splash, and the screen it opens. */
    static Activity fromTheStart() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity intro = show(RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name, main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(intro).getNextStartedActivity();
        return show(next.getComponent().getClassName(), next);
    }

    /**
     * Opens an activity as the platform does: created and resumed, and given the focus unless it
     * opened another screen at once.
     */
    static Activity show(String name, Intent intent) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        if (shadowOf(c.get()).peekNextStartedActivity() == null) {
            c.windowFocusChanged(true);
        }
        return c.get();
    }

    /**
     * The start with auto sign-in on, as a sign-in with "auto" checked left it (LoginActivity keeps
     * the ID and the SEED-encrypted password under the phone's device ID): the home screen opens
     * the sign-in, which signs in and, once push is declined, opens the home screen again.
     */
    static IntroAct autoSignedInHome(String id, String password, OpenAPIService service) throws Exception {
        keepAutoSignIn(id, password);
        Activity first = fromTheStart();
        Intent signIn = shadowOf(first).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        Activity login = show(LoginActivity.class.getName(), signIn);
        RemoteControlJobsTest.waitFor(service, () -> RemoteControlJobsTest.popup() != null
                && RemoteControlJobsTest.popup().isShowing());
        RemoteControlJobsTest.click(RemoteControlJobsTest.popup().getContentView()
                .findViewById(R.id.Btn_PushAllowPopup_No));
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(IntroAct.class.getName(), back.getComponent().getClassName());
        return (IntroAct) show(IntroAct.class.getName(), back);
    }

    /** Auto sign-in on, with the ID and password kept as LoginActivity keeps them, and no sign-in yet. */
    static void keepAutoSignIn(String id, String password) throws Exception {
        String deviceId = "355000000000001";
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId(deviceId);
        LaundryPushService seed = new LaundryPushService();
        seed.SEEDCBC_SetKey(deviceId);
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("user_setting", 0);
        settings.edit().putBoolean("AutoLoginStatus", true).putBoolean("RememberIDStatus", true)
                .putString("USER_ID_SEED", id).putString("USER_PASSWORD_SEED", seed.SEEDCBC_Encryption(password)).commit();
        IntroAct.mIsLogin.setLogout();
    }
}
