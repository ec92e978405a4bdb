package com.lg.apps.lglaundry.zh.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandIns;
import standin.nfc.ShadowNfcF;
import standin.nfc.ShadowNfcV;
import standin.nfc.WasherTag;

/**
 * The washing coach and what it leads to (the coach, the laundry diary, tub clean,
 * detergent registration), from the main menu's Smart NFC button, with the washer's FeliCa tag:
 * a UP front loader (the coach with the detergent guide) and a TT27 washer (the newer coach with
 * the diary on it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowNfcF.class})
public class WashingCoachJobsTest {
    static final String UP = "F14JBSQ_W_EU";
    static final String TT27 = "F17WB_W_KR";
    static final String HYBRID = "F14T2HQ_WD_EU";
    /** Tag header device state: power on, no error. */
    static final int POWER_ON = 0x32;
    /** Message type of the course control the app writes (FeliCa block 36). */
    static final int COURSE_CONTROL = 0x24;

    @Before
    public void host() throws Exception {
        startHost();
    }

    @Test
    public void coachShowsTubCleanDueAndTheDetergentAmount() throws Exception {
        // 30 washes since the last tub clean; detergent guide: course Cotton, "add detergent"
        // (3), amount level 4; no use history yet
        WasherTag washer = WasherTag.felicaWasher(UP, POWER_ON, 0, 0, 30)
                .monitoring(new byte[28]).detergentGuide(new byte[] {1, 3, 2, 4});

        Activity coach = coach(washer);

        assertEquals(NFCWashingCoachActivity.class, coach.getClass());
        assertEquals(string(R.string.tubclean_alert_now), text(coach, R.id.washcoach_tubclean_notice));
        assertEquals(string(R.string.add_detergent), text(coach, R.id.add_detergent));
        assertEquals(string(R.string.detegentValue_50g), text(coach, R.id.inputDetegentAmount));
        // nothing washed yet: the diary is the empty one
        coach.findViewById(R.id.btn_laundryDiary).performClick();
        assertEquals(NFCDiaryEmptyActivity.class, next(coach).get().getClass());
    }

    @Test
    public void newerCoachShowsTubCleanCountAndTheUsageSummary() throws Exception {
        // history, newest first after the last index 1: Cotton, Mix, Mix; 12 washes since tub clean
        WasherTag washer = WasherTag.felicaWasher(TT27, POWER_ON, 3, 1, 12)
                .monitoring(new byte[29]).detergentGuide(new byte[5])
                .useHistory(tt27(7), tt27(5), tt27(5));

        Activity coach = coach(washer);

        assertEquals(NFCWashingCoachActivity_New.class, coach.getClass());
        assertEquals(string(R.string.tubclean_alert_future1) + 18 + string(R.string.tubclean_alert_future2),
                text(coach, R.id.washcoach_tubclean_notice));
        assertEquals("Cotton", text(coach, R.id.recent_course));
        assertEquals("Mix", text(coach, R.id.freq_course));
        Map<String, String> uses = new HashMap<>();
        uses.put("Cotton", "1");
        uses.put("Mix", "2");
        assertEquals(uses, usage(coach));
    }

    @Test
    public void diaryShowsTheHistoryAndSendsTheRecentCourseOnTheNextTap() throws Exception {
        // newest first after the last index 1: Mix, Cotton, Cotton, Tub Clean (course 0x12)
        WasherTag washer = WasherTag.felicaWasher(UP, POWER_ON, 4, 1, 3)
                .monitoring(new byte[28]).detergentGuide(new byte[4])
                .useHistory(up(3, 0x23, 0x21), up(1, 0x34, 0x12), up(1, 0x34, 0x12), up(0x12, 0x24, 0x61));
        Activity coach = coach(washer);
        coach.findViewById(R.id.btn_laundryDiary).performClick();

        Activity diary = next(coach).get();

        assertEquals(NFCDiaryActivity.class, diary.getClass());
        assertEquals("Mix", text(diary, R.id.recent_course));
        assertEquals("Cotton", text(diary, R.id.freq_course));
        Map<String, String> uses = new HashMap<>();
        uses.put("Cotton", "2");
        uses.put("Mix", "1");
        uses.put("Tub Clean", "1");
        assertEquals(uses, usage(diary));

        diary.findViewById(R.id.btn_StartRecentCourse).performClick();
        ActivityController<? extends Activity> tagging = next(diary);
        tagging.newIntent(washer.tap());
        waitFor(() -> tagging.get().isFinishing());
        // Mix with wash 2, spin 3, temperature 2, rinse 1
        assertArrayEquals(WasherTag.message(COURSE_CONTROL, new byte[] {3, 2, 3, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0}),
                courseControl(washer));
        assertEquals(string(R.string.txt_nfc_toast1) + "'Mix'" + string(R.string.txt_nfc_toast2),
                ShadowToast.getTextOfLatestToast());

        // again, to the same washer: it took the first and wrote its monitoring anew
        ShadowToast.reset();
        diary.findViewById(R.id.btn_StartRecentCourse).performClick();
        ActivityController<? extends Activity> again = next(diary);
        again.newIntent(washer.tap());
        waitFor(() -> again.get().isFinishing());
        assertEquals(string(R.string.txt_nfc_toast1) + "'Mix'" + string(R.string.txt_nfc_toast2),
                ShadowToast.getTextOfLatestToast());
        assertEquals(2, washer.commands().size());
    }

    @Test
    public void theHybridWashersCoachNamesTheTubCleanItRanLast() throws Exception {
        // newest first after the last index 1: the tub clean the app sends this washer (course
        // 0x12), then Cotton
        WasherTag washer = WasherTag.felicaWasher(HYBRID, POWER_ON, 2, 1, 1)
                .monitoring(new byte[28]).detergentGuide(new byte[4]).useHistory(tt27(0x12), tt27(1));

        Activity coach = coach(washer);

        assertEquals(NFCWashingCoachActivity_New.class, coach.getClass());
        assertEquals("Tub Clean", text(coach, R.id.recent_course));
    }

    @Test
    public void tubCleanGuideStartsTubCleanOnTheNextTap() throws Exception {
        WasherTag washer = WasherTag.felicaWasher(UP, POWER_ON, 0, 0, 30)
                .monitoring(new byte[28]).detergentGuide(new byte[4]);
        Activity coach = coach(washer);
        coach.findViewById(R.id.btn_tubclean_info).performClick();

        Activity guide = next(coach).get();

        assertEquals(NFCTubCleanActivity.class, guide.getClass());
        assertTrue(guide.findViewById(R.id.tubclean_for_up).isShown());
        assertTrue(shown(guide).contains(string(R.string.txt_nfc_tubclean_text5)));
        guide.findViewById(R.id.btn_laundryDiary).performClick();
        ActivityController<? extends Activity> tagging = next(guide);
        tagging.newIntent(washer.tap());
        waitFor(() -> tagging.get().isFinishing());
        // the UP line's tub clean: course 0x12, wash 2, spin 4, temperature 6, rinse 1
        assertArrayEquals(WasherTag.message(COURSE_CONTROL, new byte[] {0x12, 2, 4, 6, 1, 0, 0, 0, 0, 0, 0, 0, 0}),
                courseControl(washer));
        assertEquals(string(R.string.txt_nfc_washcoach_tubclean_start), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detergentRegistrationShowsItsRequestPage() throws Exception {
        WasherTag washer = WasherTag.felicaWasher(UP, POWER_ON, 0, 0, 3)
                .monitoring(new byte[28]).detergentGuide(new byte[4]);
        Activity coach = coach(washer);
        coach.findViewById(R.id.btn_DetergentRegister).performClick();
        Activity register = next(coach).get();
        assertEquals(NFCDetergentRegisterActivity.class, register.getClass());

        register.findViewById(R.id.btn_DetergentRegister).performClick();

        Activity request = next(register).get();
        assertEquals(NFCDetergentRegistrationActivity.class, request.getClass());
        assertTrue(shown(request).contains(string(R.string.txt_nfc_detergent_registration_txt4)));
    }

    @Test
    public void withTheIntroTurnedOffWashCoachStillLeadsToTheCoach() throws Exception {
        WasherTag washer = WasherTag.felicaWasher(UP, POWER_ON, 0, 0, 3)
                .monitoring(new byte[28]).detergentGuide(new byte[4]);
        Activity menu = nfcMenu();
        menu.findViewById(R.id.btnWashCoach).performClick();
        // "don't show again", then OK; no washer has been read yet
        View intro = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((CheckBox) intro.findViewById(R.id.diagnosisDontshowAgain)).setChecked(true);
        popupOk();
        next(menu);

        menu.findViewById(R.id.btnWashCoach).performClick();
        ActivityController<? extends Activity> tagging = next(menu);
        tagging.newIntent(washer.tap());
        waitFor(() -> shadowOf(tagging.get()).peekNextStartedActivity() != null);
        assertEquals(NFCWashingCoachActivity.class, next(tagging.get()).get().getClass());
    }

    /** The washing coach as the user reaches it: main menu, Smart NFC, Wash Coach, OK, then the tap. */
    static Activity coach(WasherTag washer) throws Exception {
        Activity menu = nfcMenu();
        menu.findViewById(R.id.btnWashCoach).performClick();
        popupOk();
        ActivityController<? extends Activity> tagging = next(menu);
        tagging.newIntent(washer.tap());
        waitFor(() -> shadowOf(tagging.get()).peekNextStartedActivity() != null);
        return next(tagging.get()).get();
    }

    /** A TT27 (or UP hybrid) use history entry: course, wash 2 and spin 1, temperature 1 and rinse 1. */
    private static byte[] tt27(int course) {
        return new byte[] {(byte) course, 0x21, 0x11, 0, 0, 0, 0, 0, 0};
    }

    /** A UP use history entry: course, wash and spin, temperature and rinse (a nibble each). */
    private static byte[] up(int course, int washSpin, int tempRinse) {
        return new byte[] {(byte) course, (byte) washSpin, (byte) tempRinse, 0, 0, 0, 0, 0, 0, 0};
    }

    /** The last course control message the washer took: type, length, data, CRC. */
    static byte[] courseControl(WasherTag washer) {
        List<byte[]> taken = washer.commands();
        return taken.isEmpty() ? null : taken.get(taken.size() - 1);
    }

    /** The usage summary rows: course name to count. */
    private static Map<String, String> usage(Activity screen) {
        ViewGroup rows = screen.findViewById(R.id.layout_list);
        Map<String, String> uses = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            uses.put(((TextView) rows.getChildAt(i).findViewById(R.id.listview_title)).getText().toString(),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.listview_count)).getText().toString());
        }
        return uses;
    }

    /**
     * The host's part: the stand-in servers, the app's services answering bindService, a phone
     * with NFC switched on, and the tag sound known to the media player.
     */
    static void startHost() throws Exception {
        StandIns.start();
        for (ServiceInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SERVICES).services) {
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(info.packageName, info.name), service.onBind(null));
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.sound3),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** The main menu (the screen the app opens), then its Smart NFC button. */
    static Activity nfcMenu() throws Exception {
        Activity home = show(new Intent(RuntimeEnvironment.getApplication(), IntroAct.class)).get();
        home.findViewById(R.id.Bt_NFC).performClick();
        Activity menu = next(home).get();
        assertEquals(NFCMenuActivity.class, menu.getClass());
        return menu;
    }

    /** OK on the intro popup of an NFC menu button. */
    static void popupOk() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_ok).performClick();
    }

    /** Opens an activity as Start does: created, resumed, shown and given the focus. */
    static ActivityController<? extends Activity> show(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().windowFocusChanged(true);
    }

    /** Follows the activity that the given screen started. */
    static ActivityController<? extends Activity> next(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return show(intent);
    }

    /** Runs the main looper, where the tag tasks report, until the condition holds (4 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts shown on the screen. */
    static List<String> shown(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
