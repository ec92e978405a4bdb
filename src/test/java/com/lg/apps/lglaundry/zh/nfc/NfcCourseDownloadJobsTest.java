/*
 * Drives the app from IntroAct through the NFC menu into the course download screens under
 * Robolectric, keeping one activity in front at a time. open builds each screen and stops the
 * previous one, while next and follow pick up the Intent a screen starts once its background work
 * is done, polling the main looper. WasherTag objects reach the front screen as new intents. The
 * tests then check the files in the model's download folder, the list rows, the detail extras and
 * the bytes written back to the tag. savedSet seeds files and preferences like an earlier
 * download, which decides whether the menu downloads again or shows the saved set.
 */
package com.lg.apps.lglaundry.zh.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandIns;
import standin.nfc.ShadowNfcF;
import standin.nfc.ShadowNfcV;
import standin.nfc.WasherTag;

/**
 * The NFC course download from the main menu: a tap identifies the washer, its course
 * set comes from the contents stand-in, the list shows it, and a tap writes a course into the
 * washer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowNfcF.class})
public class NfcCourseDownloadJobsTest {
    /** Uses NFCDownloadCourse2ListActivity (Common.isSupplyDownloadCourseVer2). */
    private static final String ZIANT = "F14B3PDHK6";
    /** Uses the other lists. */
    private static final String VICTOR = "F14F1CAYK7_WD_CN";
    /** What the contents stand-in serves. */
    private static final Path SERVER = Paths.get("stubs/server/data/contents");
    /** Extended state format: power on, no error. */
    private static final int POWER_ON = 0x32;

    // The front screen: open replaces it and leave stops it, so only one controller is live.
    private ActivityController<? extends Activity> screen;

    /** The host's part: the stand-ins, NFC switched on, sounds that play, the app's services bound. */
    @Before
    public void host() throws Exception {
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        // The NFC feature and an enabled adapter are both set, so the app finds NFC available.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // Every data source gets default media info, so MediaPlayer accepts the sounds the app
        // plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Each service in the manifest is created, and its binder is registered for its component,
        // so bindService calls from the screens connect to a real instance.
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(info.packageName, info.name), service.onBind(null));
        }
    }

    @Test
    public void tapDownloadsTheCoursesResumingACutArchiveAndOpensTheList() throws Exception {
        // an earlier download was cut after 1000 bytes of the first archive
        byte[] first = Files.readAllBytes(SERVER.resolve(ZIANT + "/course01.tar"));
        File dir = downloads(ZIANT);
        dir.mkdirs();
        Files.write(new File(dir, "course01").toPath(), Arrays.copyOf(first, 1000));

        courseDownloadFromTheMenu();
        tap(WasherTag.felicaWasher(ZIANT, POWER_ON, 0, 0, 0).currentDownloadCourse(1));
        follow(NFCDownloadCourse2ListActivity.class);

        // course01 ends equal to the whole archive, so the cut file was completed, and course02
        // was fetched in full.
        assertArrayEquals(first, Files.readAllBytes(new File(dir, "course01").toPath()));
        assertArrayEquals(Files.readAllBytes(SERVER.resolve(ZIANT + "/course02.tar")), Files.readAllBytes(new File(dir, "course02").toPath()));
        assertEquals("20200101", Files.readAllLines(new File(dir, "version.txt").toPath()).get(0));
        assertEquals("2 courses you can download.", text(R.id.textView1));
        assertEquals(Arrays.asList("Baby Care", "Color Care"), rows());
        // the resumed archive was unpacked too: its row opens its course
        click(0);
        Intent detail = next(NFCCourseDetailActivity.class);
        // The detail's name extra differs from the English text the row shows.
        assertEquals("婴儿护理", detail.getStringExtra("name"));
    }

    @Test
    public void aModelTheContentsServerDoesNotKnowGetsNoCourses() throws Exception {
        courseDownloadFromTheMenu();
        // A model for which the contents folder has no archives.
        tap(WasherTag.felicaWasher("T80SS5PPC", POWER_ON, 0, 0, 0).currentDownloadCourse(1));
        follow(NFCDownloadCourse2ListActivity.class);

        assertEquals("0 courses you can download.", text(R.id.textView1));
        assertEquals("There are no courses to download.", text(R.id.textView2));
        assertTrue(rows().isEmpty());
    }

    @Test
    public void aNewerServerVersionDownloadsTheNewSet() throws Exception {
        // A saved set older than the server's 20200101.
        savedSet(ZIANT, "20190101", "course01");
        // the older set's course01 is another archive of the same length, not a cut download
        File dir = downloads(ZIANT);
        Files.copy(SERVER.resolve("T4923V0Z/course01.tar"), new File(dir, "course01").toPath(), StandardCopyOption.REPLACE_EXISTING);

        courseDownloadFromTheMenu();
        // With a saved product, the menu opens the loading screen without any tap.
        assertEquals(NFCCourseLoadingActivity.class, screen.get().getClass());
        follow(NFCDownloadCourse2ListActivity.class);

        // Both archives now equal the server's, so the older course01 was replaced even though its
        // size matched.
        assertArrayEquals(Files.readAllBytes(SERVER.resolve(ZIANT + "/course01.tar")), Files.readAllBytes(new File(dir, "course01").toPath()));
        assertArrayEquals(Files.readAllBytes(SERVER.resolve(ZIANT + "/course02.tar")), Files.readAllBytes(new File(dir, "course02").toPath()));
        assertEquals("20200101", Files.readAllLines(new File(dir, "version.txt").toPath()).get(0));
        assertEquals(Arrays.asList("Baby Care", "Color Care"), rows());
        click(1);
        assertEquals("护色洗", next(NFCCourseDetailActivity.class).getStringExtra("name"));
    }

    @Test
    public void anEqualVersionGoesStraightToTheList() throws Exception {
        // The same version as the server, so nothing is fetched.
        savedSet(ZIANT, "20200101", "course01");

        courseDownloadFromTheMenu();
        follow(NFCDownloadCourse2ListActivity.class);

        // Only the saved course is listed, and course02 is never written.
        assertEquals(Arrays.asList("Baby Care"), rows());
        assertFalse(new File(downloads(ZIANT), "course02").exists());
    }

    @Test
    public void theListShowsTheWashersCourseAndARowOpensItsDetail() throws Exception {
        courseDownloadFromTheMenu();
        // Download course 16 is the washer's current one: textView3 names it and its detail
        // carries 16 as the course.
        tap(WasherTag.felicaWasher(VICTOR, POWER_ON, 0, 0, 0).currentDownloadCourse(16));
        follow(NFCDownloadCourseListActivity.class);

        assertEquals("There are 2 courses you can download.", text(R.id.textView1));
        assertEquals(Arrays.asList("Color Care", "Silent Wash"), rows());
        assertEquals("Silent Wash", text(R.id.textView3));
        click(1);
        Intent detail = next(NFCCourseDetailActivity.class);
        assertEquals("静音洗", detail.getStringExtra("name"));
        assertEquals(16, detail.getIntExtra("course", 0));
    }

    @Test
    public void aWasherReadOverIso15693GetsNFCCourseListActivity() throws Exception {
        courseDownloadFromTheMenu();
        // An ISO 15693 tag leads to NFCCourseListActivity instead of the lists the felicaWasher
        // tags reach.
        tap(WasherTag.iso15693Washer(VICTOR, 0x01));
        follow(NFCCourseListActivity.class);

        assertEquals(Arrays.asList("Color Care Course", "Silent Wash Course"), rows());
        click(0);
        Intent detail = next(NFCCourseDetailActivity.class);
        assertEquals("Color Care Course", detail.getStringExtra("name"));
        // The first row opens course 3.
        assertEquals(3, detail.getIntExtra("course", 0));
    }

    @Test
    public void aTapWritesTheCourseIntoTheWasher() throws Exception {
        // The monitoring bytes are left at zero, with status byte 2 at 0, unlike the running case
        // where it is 5.
        WasherTag washer = WasherTag.felicaWasher(ZIANT, POWER_ON, 0, 0, 0).currentDownloadCourse(1).monitoring(new byte[27]);
        courseDetail(washer);
        assertEquals("婴儿护理", text(R.id.textView1));
        assertEquals("婴儿衣物高温洗涤加强漂洗", text(R.id.completeTimeText));

        tap(washer);
        // The write runs in the background, so the test polls until a dialog shows.
        waitFor(() -> dialogMessage() != null);

        assertEquals("The course has been downloaded to the washer.", dialogMessage());
        // course 12 as download course 1, rinse 3, temperature 4, spin 2
        byte[] written = WasherTag.message(0x20, new byte[] {12, 1, 3, 4, 2, 0, 0, 0, 0, 0});
        // The message is read back from block 32 of the tag, with FELICA_BLOCK bytes per block.
        assertArrayEquals(written, washer.read(32 * WasherTag.FELICA_BLOCK, written.length));
    }

    @Test
    public void aRunningWasherGetsTheCodesMessage() throws Exception {
        byte[] running = new byte[27];
        running[2] = 5; // status: washing
        WasherTag washer = WasherTag.felicaWasher(ZIANT, POWER_ON, 0, 0, 0).currentDownloadCourse(1).monitoring(running);
        courseDetail(washer);

        tap(washer);
        waitFor(() -> dialogMessage() != null);

        assertEquals("The washer is running. Try again when the cycle has finished.", dialogMessage());
        // Block 32 stays zeroed: nothing is written to a running washer.
        assertArrayEquals(new byte[WasherTag.FELICA_BLOCK], washer.read(32 * WasherTag.FELICA_BLOCK, WasherTag.FELICA_BLOCK));
    }

    // ------------------------------------------------------------------------------------------

    private static File downloads(String model) {
        // The per-model folder on external storage that the downloads land in.
        return new File(Environment.getExternalStorageDirectory(), "LgLaundry/.DownloadCourse/" + model);
    }

    /** What an earlier download left: the product, its course names and archives, the set's version. */
    private static void savedSet(String model, String version, String... courses) throws Exception {
        File dir = downloads(model);
        dir.mkdirs();
        // version.txt holds the set's version as its first line.
        Files.write(new File(dir, "version.txt").toPath(), version.getBytes(StandardCharsets.US_ASCII));
        // Mode 0 is MODE_PRIVATE; the product name and the course count say which model was saved
        // and how many courses it has.
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication().getSharedPreferences("NFC_setting", 0).edit()
                .putString("NFCProductName", model).putInt("NFC_COURSE_SIZE", courses.length);
        for (int i = 0; i < courses.length; i++) {
            byte[] tar = Files.readAllBytes(SERVER.resolve(model + "/" + courses[i] + ".tar"));
            Files.write(new File(dir, courses[i]).toPath(), tar);
            String xml = new String(tar, StandardCharsets.UTF_8);
            // The course name is the text between <EN> and </EN> in the archive read as UTF-8; the
            // +4 skips the opening tag, so <EN>X</EN> gives X.
            saved.putString("NFC_COURSE_" + i, xml.substring(xml.indexOf("<EN>") + 4, xml.indexOf("</EN>")))
                    .putString("NFC_FILE_PATH_" + i, courses[i]);
        }
        // commit writes synchronously, so the preferences are in place before the first screen
        // starts.
        saved.commit();
    }

    /** Main menu, Smart NFC, course download, OK on the first-time popup. */
    private void courseDownloadFromTheMenu() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), IntroAct.class));
        screen.get().findViewById(R.id.Bt_NFC).performClick();
        follow(NFCMenuActivity.class);
        screen.get().findViewById(R.id.btnCourseDownload).performClick();
        // The first-time popup is the application's latest PopupWindow, and OK lets the download
        // flow go on.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
        // Any screen is accepted here, since which one opens depends on the saved set.
        follow(null);
    }

    /** The washer's courses downloaded, and the detail of the first one. */
    private void courseDetail(WasherTag washer) throws Exception {
        courseDownloadFromTheMenu();
        tap(washer);
        follow(NFCDownloadCourse2ListActivity.class);
        click(0);
        follow(NFCCourseDetailActivity.class);
    }

    /** Opens a screen as the platform does; the one it covers is stopped, and destroyed if it finished. */
    private void open(Intent intent) throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The running task reports the screen being opened as the one on top, for code that asks
        // ActivityManager what is in front.
        task.topActivity = intent.getComponent();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // The previous screen is torn down before the new one is built.
        leave();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume to visible, and window focus
        // is then given to it.
        screen = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
    }

    // Also runs after each test, so the last screen is stopped as well.
    @After
    public void leave() {
        if (screen != null) {
            screen.pause().stop();
            if (screen.get().isFinishing()) {
                screen.destroy();
            }
            screen = null;
        }
    }

    /** The screen the current one opens, once its background work is done. */
    private Intent next(Class<? extends Activity> expected) throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the Intent; getNextStartedActivity removes it
        // from the queue, so each start is returned only once.
        waitFor(() -> (next[0] = shadowOf(screen.get()).getNextStartedActivity()) != null);
        // When nothing opened, the failure message includes any showing dialog's text to show why.
        assertNotNull("no screen opened; dialog: " + dialogMessage(), next[0]);
        if (expected != null) {
            assertEquals(expected.getName(), next[0].getComponent().getClassName());
        }
        return next[0];
    }

    private void follow(Class<? extends Activity> expected) throws Exception {
        open(next(expected));
    }

    /** The washer's tag on the phone while the screen is in front. */
    private void tap(WasherTag washer) {
        // Delivers the tag Intent to the front screen through onNewIntent.
        screen.newIntent(washer.tap());
    }

    private String text(int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }

    private List<String> rows() {
        ListView list = screen.get().findViewById(android.R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's view is built from the adapter, so rows outside the laid-out ones are
            // read too.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView_coursename)).getText().toString());
        }
        return names;
    }

    private void click(int row) {
        shadowOf((ListView) screen.get().findViewById(android.R.id.list)).performItemClick(row);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is an AlertDialog that is still showing.
        return dialog instanceof AlertDialog && dialog.isShowing() ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds; on timeout it returns quietly, and the
        // caller's next assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
