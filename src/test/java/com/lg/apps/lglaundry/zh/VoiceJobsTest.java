/*
 * Drives the voice-command screen end to end under Robolectric in the Korean locale. Each test
 * signs a member in through the main menu's voice button. It then says phrases by putting the
 * phrase's one-based grammar number into the microphone audio, which picks the word the recogniser
 * hears. Replies are read from the last TextToSpeech instance's spoken list, and their effect on
 * the washer is read through RemoteControlJobsTest.washer. Because replies arrive from other
 * threads, most checks poll the main looper through waitFor.
 */
package com.lg.apps.lglaundry.zh;

import static com.lg.apps.lglaundry.zh.RemoteControlJobsTest.click;
import static com.lg.apps.lglaundry.zh.RemoteControlJobsTest.memberWithWasher;
import static com.lg.apps.lglaundry.zh.RemoteControlJobsTest.pick;
import static com.lg.apps.lglaundry.zh.RemoteControlJobsTest.startedAtWasher;
import static com.lg.apps.lglaundry.zh.RemoteControlJobsTest.washer;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lge.android.smartdiagnosis.core.TwoTone;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.StandIns;
import standin.assets.ShadowAssetList;

/**
 * Voice control (VoiceCommandAct) and its guides, from the start: the main menu's voice
 * button, sign-in for the voice feature, then commands said at the voice button. The recogniser
 * stand-in hears the grammar word whose number the microphone's two-tone audio carries; replies go
 * to Android's TextToSpeech through the vendor TTS stand-in; commands reach the stand-in washer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR", shadows = ShadowAssetList.class)
public class VoiceJobsTest {
    /** The speech engine that VoiceCommandAct asks for. */
    private static final String TTS_ENGINE = "com.lge.tts.sf.smartdiagnosis";
    /** The app's copy (VoiceCfgCopy) of the recogniser's grammar that it ships, one phrase a line. */
    private static final Path GRAMMAR = Paths.get(System.getProperty("laundry.sdcard"), "lghawm/heschl/LGR_LANG_KO_KR/GRAM_HA_WM");

    /**
     * Set by signIn to the VoiceCommandAct it shows; null until then, which tearDown checks.
     */
    private VoiceCommandAct voice;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // RecEngine reads the device id
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the system answers bindService with the app's own services, as for the start
        for (ServiceInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SERVICES).services) {
            // As in the start, each declared service's binder is registered once, so bindService
            // calls from the screens reach the app's own services.
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(info.packageName, info.name), service.onBind(null));
        }
        // These are static and outlive a test, so each test starts signed out with auto-login off
        // and goes through the login form.
        IntroAct.mIsLogin.setLogout();
        CLoginOption.setAutoLogin(false);
        // a new install: the voice page copies the recogniser's files anew
        Files.deleteIfExists(GRAMMAR.getParent().resolveSibling("version.txt"));
    }

    @After
    public void tearDown() {
        // Back is pressed only on page 50, the page the tests wait for once the voice screen is
        // ready; a test that ended elsewhere is left alone.
        if (voice != null && voice.pageNow == 50) {
            // leaving closes the relay connection
            voice.onBackPressed();
        }
    }

    @Test
    public void statusWrinkleCarePauseAndStartOfTheRunningWasher() throws Exception {
        // memberWithWasher returns the member's data with the sign-in id first; the same array is
        // passed to washer(member) to read that washer's reported values.
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        // On the washer itself: Normal (course 6) runs with Smart Ready on (bit 1 of WM_Option1).
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Wash>2</Wash><Spin>3</Spin><WTemp>2</WTemp>"
                + "<Rinse>2</Rinse><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        openVoice(member[0]);
        spoken(R.string.kr_voice_salutation_playing);

        say("Washer status");
        // Only the leading text of the status reply is compared.
        assertTrue(lastSpoken(), lastSpoken().startsWith(voice.getString(R.string.common_tts_monitor_remintime1)));

        say("Wrinkle care on");
        assertEquals(voice.getString(R.string.kr_voice_wrinkle_ready), lastSpoken());
        // "Yes" answers the confirmation the previous reply asked for; without it nothing is sent.
        say("Yes");
        spoken(R.string.kr_voice_wrinkle_success);
        // WM_Option2 as last sent to the washer; the test expects 128 once wrinkle care is on.
        assertEquals("128", washer(member).getWM_Option2());
        // now on, the washer's state refuses it
        say("Start wrinkle care");
        spoken(R.string.kr_voice_wrinkle_already_wrinkle);

        say("Pause");
        spoken(R.string.kr_voice_salutation_pause);
        assertEquals("6", washer(member).getState());

        say("Start washing");
        // The course name array is indexed by the course number, 6 here as in the UX_Control sent
        // at the start.
        String normal = voice.WasherCouseNameKorArray[6];
        assertEquals(normal + voice.getString(R.string.common_voice_uxcontrol_pause_startwasher), lastSpoken());
        say("Yes");
        // A full equality check is needed here, and spoken() only compares the end of the reply,
        // so the test polls for it directly.
        waitFor(() -> (normal + voice.getString(R.string.common_voice_uxcontrol_start_success)).equals(lastSpoken()));
        assertEquals("20", washer(member).getState());
    }

    @Test
    public void thePickerSetsTheCourseSent() throws Exception {
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Wash>2</Wash><Spin>3</Spin><WTemp>2</WTemp>"
                + "<Rinse>2</Rinse><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        openVoice(member[0]);
        say("Pause");
        spoken(R.string.kr_voice_salutation_pause);

        say("Select course");
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog type shows which picker the screen chose for this model.
        assertTrue(picker instanceof DialogVoiceUxControlPopup && picker.isShowing());
        click(picker.findViewById(R.id.btnCourseChangeBtn));
        // The picker hides while pick() chooses a course from the list, then shows again with the
        // chosen name on its button.
        assertFalse(picker.isShowing());
        pick("Heavy Soil");
        assertTrue(picker.isShowing());
        assertEquals("Heavy Soil", ((TextView) picker.findViewById(R.id.btnCourseChangeBtn)).getText().toString());
        click(picker.findViewById(R.id.btn_ok));
        spoken(R.string.common_voice_uxcontrol_start_success);
        assertEquals("Heavy Soil" + voice.getString(R.string.common_voice_uxcontrol_start_success), lastSpoken());
        MonitorResultEntity washer = washer(member);
        assertEquals("20", washer.getState());
        // The course number sent for Heavy Soil on this model.
        assertEquals("5", washer.getCourse());
    }

    @Test
    public void theRockyPickerSetsTheCourseSent() throws Exception {
        String[] member = memberWithWasher("T4923V0Z");
        startedAtWasher(member[0], "<UX_Control><Course>1</Course><Wash>5</Wash><Spin>3</Spin><WTemp>2</WTemp>"
                + "<Rinse>2</Rinse><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        openVoice(member[0]);
        say("Pause");
        spoken(R.string.kr_voice_salutation_pause);

        say("Select course");
        Dialog picker = ShadowDialog.getLatestDialog();
        // This model gets the other picker, with its own course frame and value view.
        assertTrue(picker instanceof DialogVoiceUxControlPopupforRockyKr && picker.isShowing());
        click(picker.findViewById(R.id.frame_course_select));
        assertFalse(picker.isShowing());
        pick("Towels");
        assertTrue(picker.isShowing());
        assertEquals("Towels", ((TextView) picker.findViewById(R.id.select_course_value)).getText().toString());
        click(picker.findViewById(R.id.btn_ok));
        spoken(R.string.common_voice_uxcontrol_start_success);
        MonitorResultEntity washer = washer(member);
        assertEquals("20", washer.getState());
        // The course number sent for Towels on this model.
        assertEquals("12", washer.getCourse());
    }

    @Test
    public void theReservationIsMovedAndCancelled() throws Exception {
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        // On the washer itself: Normal to start in 3 hours, Smart Ready on.
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Wash>2</Wash><Spin>3</Spin><WTemp>2</WTemp>"
                + "<Rinse>2</Rinse><Reserve>3,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        openVoice(member[0]);
        spoken(R.string.kr_voice_salutation_reservaion);

        say("Reservation time");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup starts from the hours in Reserve "3,0"; one plus and OK send "4,0".
        assertEquals("3", ((TextView) popup.findViewById(R.id.txtTime)).getText().toString());
        click(popup.findViewById(R.id.btn_plus));
        click(popup.findViewById(R.id.BtnOk));
        spoken(R.string.kr_voice_reservation_success);
        assertEquals("4,0", washer(member).getReserve());

        // a pause while it waits cancels the reservation, once confirmed
        say("Pause");
        // While a reservation is waiting, a pause first asks whether to cancel it; only "Yes"
        // clears Reserve to "0,0" and pauses.
        assertEquals(voice.getString(R.string.common_voice_pause_cancel_reservation), lastSpoken());
        say("Yes");
        spoken(R.string.kr_voice_salutation_pause);
        MonitorResultEntity washer = washer(member);
        assertEquals("0,0", washer.getReserve());
        assertEquals("6", washer.getState());
    }

    @Test
    public void plusAtTheLongestReservationKeepsIt() throws Exception {
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        // On the washer itself: Normal to start in 18 hours, the longest delay.
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Wash>2</Wash><Spin>3</Spin><WTemp>2</WTemp>"
                + "<Rinse>2</Rinse><Reserve>18,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        openVoice(member[0]);
        spoken(R.string.kr_voice_salutation_reservaion);

        say("Reservation time");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 18 hours is the upper bound here: plus leaves the value unchanged and raises the
        // over-limit alert, which must be dismissed before OK.
        assertEquals("18", ((TextView) popup.findViewById(R.id.txtTime)).getText().toString());
        // plus stays at 18 and says so
        click(popup.findViewById(R.id.btn_plus));
        assertEquals("18", ((TextView) popup.findViewById(R.id.txtTime)).getText().toString());
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(voice.getString(R.string.txt_reservation_over_limit), shadowOf(limit).getMessage().toString());
        click(limit.getButton(DialogInterface.BUTTON_POSITIVE));
        // OK with the time unchanged sends nothing
        click(popup.findViewById(R.id.BtnOk));
        // OK still gives the success reply while Reserve stays "18,0".
        spoken(R.string.kr_voice_reservation_success);
        assertEquals("18,0", washer(member).getReserve());
    }

    @Test
    public void aWordTheGrammarLacksGivesTheRetryPromptTwice() throws Exception {
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        openVoice(member[0]);

        // One past the last phrase number, so the heard word matches nothing in the grammar.
        hear(grammar().size() + 1);
        click(voice.findViewById(R.id.VoiceEndBtn));
        // The button turning clickable again marks the end of recognition.
        waitFor(() -> voice.findViewById(R.id.VoiceEndBtn).isClickable());
        assertEquals(voice.getString(R.string.kr_voice_EVENT_NEED_MORE_AUDIO), lastSpoken());
        // it listens again twice (hearing nothing now), then waits for the button
        for (int retry = 0; retry < 2; retry++) {
            int before = spokenCount();
            ShadowLooper.idleMainLooper(2, SECONDS);
            waitFor(() -> spokenCount() > before && voice.findViewById(R.id.VoiceEndBtn).isClickable());
            assertEquals(voice.getString(R.string.kr_voice_EVENT_START_OF_UTTERANCE_TIMEOUT), lastSpoken());
        }
        int before = spokenCount();
        ShadowLooper.idleMainLooper(2, SECONDS);
        // After the two retries nothing more is said; the screen waits for the button.
        assertEquals(before, spokenCount());
    }

    @Test
    public void withoutTheSpeechEngineTheInstallPromptShows() throws Exception {
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        // No speech engine package is installed, so the screen shows the install prompt instead of
        // reaching page 50.
        openVoice(member[0], false);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(voice.getString(R.string.kr_voice_not_package), shadowOf(prompt).getMessage().toString());
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent market = shadowOf(voice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The positive button opens the market details link for the engine's package, and the
        // screen is on page 6.
        assertEquals("market://details?id=" + TTS_ENGINE, market.getDataString());
        assertEquals(6, voice.pageNow);
    }

    // ----------------------------------------------------------------------------- its guides

    @Test
    public void theVoiceGuidesListTheCommands() throws Exception {
        String[] member = memberWithWasher("FR4349MAFZ_W_KR");
        startedAtWasher(member[0], "<UX_Control><Course>6</Course><Reserve>0,0</Reserve><WM_Option1>2</WM_Option1></UX_Control>");
        // The engine is installed first so the later sign-in reaches the voice page.
        installSpeechEngine();
        // the guide button of sign-in for the voice feature
        LoginActivity login = voiceLogin();
        // On the voice sign-in screen, the title's guide button opens SmartvoiceGuide.
        click(login.findViewById(R.id.btnTitleMissed));
        SmartvoiceGuide guide = SplashPushSettingsJobsTest.show(SmartvoiceGuide.class, shadowOf(login).getNextStartedActivity());
        ExpandableListView list = guide.findViewById(R.id.ep_list_smartvoice_guide);
        assertEquals(Arrays.asList(guide.getResources().getStringArray(R.array.smartvoice_menu_array)), groups(list));
        // Clicking group 1 expands it; the looper then runs so its child rows are laid out before
        // shows() looks for them.
        assertTrue(list.performItemClick(list.getChildAt(1), 1, 1));
        assertTrue(list.isGroupExpanded(1));
        ShadowLooper.idleMainLooper();
        assertTrue(shows(list, "\"Start washing\": starts the selected course."));

        // the voice page's guide button shows its guide page, back returns
        signIn(login, member[0]);
        // Sign-in from the same login screen then opens the voice page, whose guide button
        // switches it to page 51 and back returns it to 50.
        waitFor(() -> voice.pageNow == 50);
        click(voice.findViewById(R.id.btnTitleMissed));
        assertEquals(51, voice.pageNow);
        assertTrue(shows(voice.getWindow().getDecorView(), voice.getString(R.string.txt_voice_guide_commands)));
        voice.onBackPressed();
        assertEquals(50, voice.pageNow);

        // the guide screen of its own (nothing in the code opens it)
        CUserguideVoiceGuide own = SplashPushSettingsJobsTest.show(CUserguideVoiceGuide.class, new Intent());
        assertTrue(shows(own.getWindow().getDecorView(), own.getString(R.string.txt_voice_guide_commands)));
        click(own.findViewById(R.id.btnTitleHome));
        assertEquals(IntroAct.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    // -------------------------------------------------------------------------------- helpers

    private void openVoice(String id) throws Exception {
        openVoice(id, true);
        // Waits for page 50 and a first spoken reply, the greeting that several tests check.
        waitFor(() -> voice.pageNow == 50 && spokenCount() > 0);
    }

    /** From the start: the main menu's voice button, sign-in for the voice feature. */
    private void openVoice(String id, boolean ttsEngine) throws Exception {
        if (ttsEngine) {
            installSpeechEngine();
        }
        signIn(voiceLogin(), id);
    }

    /**
     * Registers only a package name, enough for the installed-engine lookup to find it.
     */
    private static void installSpeechEngine() {
        PackageInfo engine = new PackageInfo();
        engine.packageName = TTS_ENGINE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
    }

    /** The start, the main menu and its voice button: sign-in for the voice feature. */
    private static LoginActivity voiceLogin() {
        Intro intro = SplashPushSettingsJobsTest.show(Intro.class, new Intent(Intent.ACTION_MAIN));
        // Three seconds of looper time let Intro start IntroAct, which is then shown from that
        // intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        IntroAct home = SplashPushSettingsJobsTest.show(IntroAct.class, shadowOf(intro).getNextStartedActivity());
        click(home.findViewById(R.id.imageView_voice));
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // getIntExtra's default of 0 means a missing ACT_INDEX also fails this check.
        assertEquals(4, toLogin.getIntExtra("ACT_INDEX", 0));
        return SplashPushSettingsJobsTest.show(LoginActivity.class, toLogin);
    }

    private void signIn(LoginActivity login, String id) throws Exception {
        ((EditText) login.findViewById(R.id.editLoginID)).setText(id);
        ((EditText) login.findViewById(R.id.editLoginPassword)).setText(RemoteControlJobsTest.PASSWORD);
        click(login.findViewById(R.id.btn_do_login));
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still gets it; sign-in finishes off the main thread, hence the wait.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toVoice = shadowOf(login).getNextStartedActivity();
        assertEquals(VoiceCommandAct.class.getName(), toVoice.getComponent().getClassName());
        voice = SplashPushSettingsJobsTest.show(VoiceCommandAct.class, toVoice);
    }

    /** Says the grammar's phrase at the voice button and waits until the recogniser is done. */
    private void say(String phrase) throws Exception {
        // indexOf is zero-based, so adding one gives a one-based number, with the first line as 1;
        // a phrase missing from the grammar gives 0 and fails the assertion, with the phrase as
        // its message.
        int number = grammar().indexOf(phrase) + 1;
        assertTrue(phrase, number > 0);
        hear(number);
        View button = voice.findViewById(R.id.VoiceEndBtn);
        click(button);
        waitFor(button::isClickable);
    }

    /** The microphone hears word number n (two-tone), then silence. */
    private static void hear(int n) {
        // n is cast to a single byte, so only its low eight bits reach the audio.
        byte[] pcm = TwoTone.pcm(TwoTone.frame(16000, new byte[] {(byte) n}));
        // Held in an array so the anonymous source can advance it between reads.
        int[] pos = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read zero-fills the requested range, copies whatever remains of pcm into it
                // and always reports size bytes. For example, with 1000 bytes of pcm and reads of
                // 640, the first read copies 640, the second 360 plus 280 zeros, and later reads
                // are all silence.
                Arrays.fill(data, offset, offset + size, (byte) 0);
                int k = Math.max(0, Math.min(size, pcm.length - pos[0]));
                System.arraycopy(pcm, pos[0], data, offset, k);
                pos[0] += k;
                return size;
            }
        });
    }

    private static List<String> grammar() throws Exception {
        // Read as US-ASCII, so a line with other bytes makes readAllLines throw rather than give a
        // phrase.
        return Files.readAllLines(GRAMMAR, StandardCharsets.US_ASCII);
    }

    private static List<String> spokenList() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    private static int spokenCount() {
        // Zero before any TextToSpeech instance exists, so waits can start before the screen has
        // made one.
        return ShadowTextToSpeech.getLastTextToSpeechInstance() == null ? 0 : spokenList().size();
    }

    private static String lastSpoken() {
        List<String> list = spokenList();
        // Null when the instance has spoken nothing yet.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Waits until the reply handed to TTS ends with the text (Smart Ready's state may lead it). */
    private void spoken(int text) throws Exception {
        // Uses endsWith because other text, such as Smart Ready's state, may come before the
        // reply.
        waitFor(() -> lastSpoken() != null && lastSpoken().endsWith(voice.getString(text)));
    }

    /** Runs the main looper (where the screen's threads post) until the condition holds, 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of idling plus 50 ms sleep, about 20 s; the final assertion fails the
        // test if the condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> groups(ExpandableListView list) {
        List<String> groups = new ArrayList<>();
        // Reads the groups from the adapter rather than from child views, so groups not laid out
        // on screen are counted too.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            groups.add((String) list.getExpandableListAdapter().getGroup(i));
        }
        return groups;
    }

    /** Whether a text view on show holds the text. */
    private static boolean shows(View v, String text) {
        // A view not shown ends the search for its subtree; contentEquals needs the whole text to
        // match exactly, not just a part of it.
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
