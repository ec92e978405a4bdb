package com.lg.apps.lglaundry.zh.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.zh.DiagSendActivity;
import com.lg.apps.lglaundry.zh.Intro;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.PrivatePolicy;
import com.lg.apps.lglaundry.zh.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandIns;
import standin.nfc.ShadowNfcF;
import standin.nfc.ShadowNfcV;
import standin.nfc.WasherTag;

/**
 * The NFC menu, the tap guide, NFC Smart Diagnosis and sending it, from the start:
 * a washer whose ISO 15693 tag holds a diagnosis, the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowNfcF.class})
public class NfcDiagnosisJobsTest {
    // The model name the simulated tag reports; it is passed to WasherTag.iso15693Washer for every
    // washer these tests build.
    private static final String MODEL = "F14F1CAYK7_WD_CN";
    /** A Korean front loader (product 515), its "water does not drain" code. */
    private static final int PRODUCT = 515;
    // Fault code written into byte 62 of the diagnosis; the result screen shows index 1 of the
    // product's tables for it.
    private static final int DRAIN = 2;
    // Code 0, for which the result screen shows the no-error texts rather than a table row.
    private static final int NO_FAULT = 0;

    // Set anew before each test, because @Before runs once per test; nfcMenu clicks its NFC
    // button.
    private IntroAct mainMenu;

    /** The start: stand-ins up, services served, Intro launched, 3 s passed, the main menu shown. */
    @Before
    public void start() throws Exception {
        StandIns.start();
        // the phone: NFC hardware, switched on, and sounds that play
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // Without FEATURE_NFC and an enabled adapter, the diagnosis entry shows the NFC-on guide
        // dialog instead of its popup, as the first test checks.
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        // Every media source gets a default MediaInfo, so any sound the screens play can be
        // prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Each service declared in the manifest is built and created, and its onBind(null) binder
        // is registered under its ComponentName, so the app's bindService calls connect to a live
        // instance.
        for (ServiceInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SERVICES).services) {
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(info.packageName, info.name), service.onBind(null));
        }
        // show() runs create, resume and window focus, as the platform would.
        Activity intro = show(new Intent(RuntimeEnvironment.getApplication(), Intro.class)).get();
        // Advancing the main looper by 3 s releases Intro's delayed start of the main menu;
        // getNextStartedActivity then returns that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        mainMenu = (IntroAct) show(shadowOf(intro).getNextStartedActivity()).get();
    }

    @Test
    public void nfcMenuEntriesOpenTheirScreensAndNfcOffOffersTheSettings() throws Exception {
        Activity menu = nfcMenu();

        // Each throughPopup call clicks an entry and then the popup's OK, and returns the intent
        // that starts; the expected class is checked by name.
        assertEquals(NfcTaggingAct.class.getName(), throughPopup(menu, R.id.btnDiagnosis).getComponent().getClassName());
        assertEquals(NFCGetProductInfoActivity.class.getName(), throughPopup(menu, R.id.btnCourseDownload).getComponent().getClassName());
        assertEquals(NFCNewTaggingAct.class.getName(), throughPopup(menu, R.id.btnWashCoach).getComponent().getClassName());
        Intent oneTouch = throughPopup(menu, R.id.btnOnetouchLaundry);
        assertEquals(NFCNewTaggingAct.class.getName(), oneTouch.getComponent().getClassName());
        // The one-touch entry opens the same class as the wash coach entry, told apart only by
        // this extra.
        assertEquals(4000, oneTouch.getIntExtra("nfc_where_state", 0));
        // Here no popup is involved: the click starts the activity directly.
        menu.findViewById(R.id.btnAutoDispenser).performClick();
        assertEquals(NFCAutoDispenserActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btnTitleMissed).performClick();
        assertEquals(NFCHelpListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // With the adapter off, the same diagnosis click now opens DialogNFCOnGuide rather than
        // the intro popup.
        shadowOf(NfcAdapter.getDefaultAdapter(menu)).setEnabled(false);
        menu.findViewById(R.id.btnDiagnosis).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof DialogNFCOnGuide && guide.isShowing());
        // The guide's positive button starts the system settings action.
        guide.findViewById(R.id.positiveButton).performClick();
        assertEquals("android.settings.SETTINGS", shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void tapGuideSwipesThreePagesAndTheLastOpensDiagnosisTagging() throws Exception {
        Activity menu = nfcMenu();
        // The popup's guide button, not OK, is clicked here, so the tap guide opens instead of
        // tagging.
        menu.findViewById(R.id.btnDiagnosis).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_showGuide).performClick();
        Activity guide = show(shadowOf(menu).getNextStartedActivity()).get();
        ViewFlipper pages = guide.findViewById(R.id.viewFlipper_guide_image);
        TextView start = guide.findViewById(R.id.rightBtn);

        // Two swipes move the flipper from child 0 to child 2, and on that last page the right
        // button reads the start text.
        swipeLeft(pages);
        assertEquals(1, pages.getDisplayedChild());
        swipeLeft(pages);
        assertEquals(2, pages.getDisplayedChild());
        assertEquals(guide.getString(R.string.tagon_start), start.getText().toString());
        // Start both opens tagging and finishes the guide, as the last asserts check.
        start.performClick();

        Intent tagging = shadowOf(guide).getNextStartedActivity();
        assertEquals(NfcTaggingAct.class.getName(), tagging.getComponent().getClassName());
        assertEquals(NfcTaggingAct.STATE_NFC_DIAGNOSIS, tagging.getIntExtra("nfc_where_state", 0));
        assertEquals(103, tagging.getIntExtra("Contents", 0));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tapReadsTheDiagnosisAndTheResultShowsErrorCourseOptionsAndFixes() throws Exception {
        // Recorded before the tap, so uploadedDiagnosisLog skips logs written by earlier runs.
        long since = System.currentTimeMillis();
        byte[] diagnosis = diagnosis(DRAIN);
        ActivityController<NfcTaggingAct> tagging = diagnosisTagging();

        // washer(...).tap() builds the intent a tag discovery would deliver, and newIntent hands
        // it to the running tagging screen.
        tagging.newIntent(washer(diagnosis).tap());
        // await keeps idling the looper until the tagging screen has started the result screen,
        // and show then opens it.
        Activity result = show(await(() -> shadowOf(tagging.get()).getNextStartedActivity())).get();

        Resources res = result.getResources();
        int drain = 1; // the table's text for code 2
        assertEquals(res.getStringArray(R.array.KR_FrontLoader515_Daig2_Symtom_Title)[drain], text(result, R.id.txtproblem));
        assertEquals(res.getStringArray(R.array.KR_FrontLoader515_Daig2_DetailSymptom_)[drain], text(result, R.id.txtDetailSymptom));
        assertEquals(res.getStringArray(R.array.KR_FrontLoader515_Daig2_Cause)[drain], text(result, R.id.txtCause));
        assertEquals(res.getStringArray(R.array.KR_FrontLoader515_Daig2_Solution)[drain], text(result, R.id.txtSolution));

        // the course and options the washer ran: course 8, 40 degrees, 1200 rpm, 200-299 cycles, washing
        result.findViewById(R.id.btn_cycle_option).performClick();
        // Bytes 65 to 68 of the diagnosis (8, 3, 4, 2) are used directly as indices into the
        // course, temperature, spin and count arrays below.
        Activity cycle = show(shadowOf(result).getNextStartedActivity()).get();
        assertEquals(DiagnosisCycleOption.class, cycle.getClass());
        assertEquals(res.getStringArray(R.array.KR_FrontLoader515_CycleOption_Course)[8], text(cycle, R.id.TxtParValue01));
        assertEquals(res.getStringArray(R.array.KR_FrontLoader515_CycleOption_WashTemp)[3], text(cycle, R.id.TxtParValue02));
        assertEquals(res.getStringArray(R.array.KR_FrontLoader515_CycleOption_Spin)[4], text(cycle, R.id.TxtParValue03));
        assertEquals(res.getStringArray(R.array.KR_Appliance_CycleOption_cyclecount)[2], text(cycle, R.id.TxtParValue04));
        // Status byte 3 of the frame is 7; status text 04 is the one expected for it.
        assertEquals(res.getString(R.string.common_smartdiagnosis_status04), text(cycle, R.id.TxtParValue05));

        // the tag log of the diagnosis reached the stand-in's upload service
        await(() -> uploadedDiagnosisLog(since, diagnosis));
    }

    @Test
    public void aTagLiftedMidReadAsksToTryAgainAndAWasherWithoutFaultReadsNormal() throws Exception {
        ActivityController<NfcTaggingAct> tagging = diagnosisTagging();
        WasherTag washer = washer(diagnosis(NO_FAULT));

        Intent tap = washer.tap();
        // The tap intent is taken before liftAfter, so the lift applies to this read.
        washer.liftAfter(10); // header, size and the first data blocks, then the phone moves away
        tagging.newIntent(tap);
        // the code waits 10 s for the tag to come back before it gives up
        AlertDialog retry = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        // await returns only once the latest dialog is an AlertDialog; the retry message is then
        // checked.
        assertEquals(tagging.get().getString(R.string.common_NFC_diagonosis_nfc_err_not_read_data),
                shadowOf(retry).getMessage().toString());
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's dismissal and its button handler run before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        // A second tap from the same washer object drives a complete read this time.
        tagging.newIntent(washer.tap());
        Activity result = show(await(() -> shadowOf(tagging.get()).getNextStartedActivity())).get();
        // With fault code 0 the result shows the no-error texts instead of rows from the product's
        // tables.
        assertEquals(result.getString(R.string.common_diagnosis_no_error), text(result, R.id.txtproblem));
        assertEquals(result.getString(R.string.not_err), text(result, R.id.txtSolution));
    }

    @Test
    public void theDiagnosisIsSentWithNumberAndConsentThenTheCallCentreIsDialled() throws Exception {
        ActivityController<NfcTaggingAct> tagging = diagnosisTagging();
        tagging.newIntent(washer(diagnosis(DRAIN)).tap());
        Activity result = show(await(() -> shadowOf(tagging.get()).getNextStartedActivity())).get();
        // The send button on the result screen starts DiagSendActivity with this diagnosis.
        result.findViewById(R.id.excute_diag_send_btn).performClick();
        Activity send = show(shadowOf(result).getNextStartedActivity()).get();
        assertEquals(DiagSendActivity.class, send.getClass());

        send.findViewById(R.id.diagSendPopup_policy_btn).performClick();
        // The policy button opens PrivatePolicy; the consent box is then ticked so that only the
        // empty number stops the first OK.
        assertEquals(PrivatePolicy.class, show(shadowOf(send).getNextStartedActivity()).get().getClass());
        ((CheckBox) send.findViewById(R.id.diagSendPopup_policycheckBox)).setChecked(true);

        send.findViewById(R.id.diagSendPopupbtn_ok).performClick();
        // OK with no mobile number shows an AlertDialog asking for one; its positive button is
        // clicked and the looper idled to close it.
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(send.getString(R.string.diag_send_dont_input_mobile), shadowOf(empty).getMessage().toString());
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A number that changes with each run, so the report line found below belongs to this
        // send. The report line is product, mobile and the 9 tail bytes as two-digit hex: for
        // DRAIN that is 02,03,02,00,00,08,03,04,02.
        String mobile = "010" + (System.nanoTime() % 100000000L);
        ((EditText) send.findViewById(R.id.diagSendPopup_mobileExmpleEditText)).setText(mobile);
        send.findViewById(R.id.diagSendPopupbtn_ok).performClick();

        // A successful send starts the dial intent, possibly later from background work, hence the
        // await.
        Intent dial = await(() -> shadowOf(send).getNextStartedActivity());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        // the tail of the diagnosis as hex, for product 515
        assertTrue(diagReports().contains(PRODUCT + "|" + mobile + "|02,03,02,00,00,08,03,04,02"));
    }

    /** The NFC menu, opened from the main menu. */
    private Activity nfcMenu() throws Exception {
        mainMenu.findViewById(R.id.Bt_NFC).performClick();
        // next-activity lookup consumes the intent the main menu started.
        return show(shadowOf(mainMenu).getNextStartedActivity()).get();
    }

    /** NFC diagnosis from the NFC menu: its intro popup's OK opens the tagging screen. */
    private ActivityController<NfcTaggingAct> diagnosisTagging() throws Exception {
        Activity menu = nfcMenu();
        // The asserted extra must equal the one the tap guide's start button gives, so both routes
        // open the same diagnosis state.
        Intent tagging = throughPopup(menu, R.id.btnDiagnosis);
        assertEquals(103, tagging.getIntExtra("Contents", 0));
        // Built here rather than through show() to keep the NfcTaggingAct type, which newIntent in
        // the tests relies on.
        return Robolectric.buildActivity(NfcTaggingAct.class, tagging).setup().windowFocusChanged(true);
    }

    /** Clicks a menu entry, then OK on the intro popup it shows; the screen it starts. */
    private static Intent throughPopup(Activity menu, int entry) {
        // The entry click must come first: getLatestPopupWindow returns the popup that click
        // opened.
        menu.findViewById(entry).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_ok).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Opens an activity as the platform does: created, resumed, shown and given the focus. */
    private static ActivityController<? extends Activity> show(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so any activity the app starts can
        // be opened, whatever its type.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().windowFocusChanged(true);
    }

    private static void swipeLeft(View view) {
        // ACTION_DOWN at x 300, then ACTION_UP 100 ms later at x 220 on the same row: an 80-pixel
        // move to the left.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 220, 200, 0));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The washer, switched on, its tag holding this diagnosis. */
    private static WasherTag washer(byte[] diagnosis) {
        // A washer in state 0x01 whose tag holds this diagnosis.
        return WasherTag.iso15693Washer(MODEL, 0x01).productDiagnosis(diagnosis);
    }

    /**
     * The washer's diagnosis block: the 60-byte frame (product, status 7 "washing", checksum),
     * then the 9-byte one: product, the code, course 8, temperature 3, spin 4, counter 2.
     */
    private static byte[] diagnosis(int code) {
        // Bytes 0 to 59 form the first frame and bytes 60 to 68 the second; all bytes not set
        // below stay 0.
        byte[] data = new byte[69];
        // 515 is 0x0203, so bytes 0 and 1 are 2 and 3, high byte first.
        data[0] = (byte) (PRODUCT >> 8);
        data[1] = (byte) PRODUCT;
        data[3] = 7;
        // Bytes 0 to 58 are summed unsigned and the low 8 bits stored in byte 59; here 2 + 3 + 7 =
        // 12, so byte 59 is 12.
        int sum = 0;
        for (int i = 0; i < 59; i++) {
            sum += data[i] & 0xFF;
        }
        data[59] = (byte) sum;
        data[60] = (byte) (PRODUCT >> 8);
        data[61] = (byte) PRODUCT;
        // The code lands in byte 62, which is the third value in the hex tail the report test
        // expects.
        data[62] = (byte) code;
        data[65] = 8;
        data[66] = 3;
        data[67] = 4;
        data[68] = 2;
        return data;
    }

    /** True once a "Diag" tag log of these bytes was uploaded since then; null before. */
    private static Boolean uploadedDiagnosisLog(long since, byte[] diagnosis) throws Exception {
        // listFiles gives null when the directory does not exist yet, which is treated as no logs.
        File[] logs = new File(System.getProperty("standin.uploads", "target/standin-uploads")).listFiles();
        for (File log : logs == null ? new File[0] : logs) {
            String xml = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            Matcher contents = Pattern.compile("<contents>([^<]*)</contents>").matcher(xml);
            // A log matches if it was modified no more than one second before the test began, is a
            // Diag log, and its first contents element decodes to exactly these bytes.
            if (log.lastModified() >= since - 1000 && xml.contains("<function>Diag</function>") && contents.find()
                    && Arrays.equals(diagnosis, Base64.getMimeDecoder().decode(contents.group(1)))) {
                return true;
            }
        }
        // null rather than false, so await keeps polling until the upload arrives.
        return null;
    }

    /** The diagnosis reports the stand-in DM server received. */
    private static String diagReports() throws Exception {
        // The whole report listing is read as UTF-8, and try-with-resources closes the stream.
        try (InputStream in = new URL("http://127.0.0.1:46030" + StandIns.DIAG_REPORTS).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // Like a Supplier but allowed to throw, so probes can call helpers that throw checked
    // exceptions.
    private interface Probe<T> {
        T get() throws Exception;
    }

    /** Runs the main looper (where the screens' background work posts) until the probe answers, 30 s at most. */
    private static <T> T await(Probe<T> probe) throws Exception {
        // At most 30 s: each round idles the main looper, asks the probe and sleeps 20 ms; a
        // non-null answer ends the wait.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        // Reached only when the probe answered null for the whole 30 s.
        throw new AssertionError("timed out");
    }
}
