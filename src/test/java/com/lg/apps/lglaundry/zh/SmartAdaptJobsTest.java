/*
 * Drives the Smart Adapt screens end to end under Robolectric, checking each result both on screen
 * and at the DM server. Each test first calls member(), which starts the StandIns servers,
 * declares NFC, binds OpenAPIService, signs out the static login and creates a member. menu() then
 * walks from the home screen into SmartAdaptMenu, and signedInAdapt() goes on through signIn()
 * into SmartAdaptActivity. The screens' background threads post to the main looper, so waitFor()
 * idles that looper until a condition holds. dm(), downloaded() and downloadedBefore() query or
 * change the server with the same password that signIn() types.
 */
package com.lg.apps.lglaundry.zh;

import static com.lg.apps.lglaundry.zh.RemoteControlJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.nfc.NFCCourseLoadingActivity;
import com.lg.apps.lglaundry.zh.nfc.NFCGetProductInfoActivity;
import com.lg.apps.lglaundry.zh.nfc.NFCHelpListActivity;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;
import com.lg.apps.lglaundry.zh.nfc.TagOnGuideActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/**
 * The course-download menu (SmartAdaptMenu), course download over Wi-Fi
 * (SmartAdaptActivity) and a downloaded course's info, against the stand-in DM server, its
 * relay and its washer. The washer is a T4923V0Z, the model that keeps downloaded courses.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartAdaptJobsTest {
    /**
     * Typed by signIn() and sent by downloadedBefore(), so the screens and the direct server calls
     * sign in as the same member.
     */
    private static final String PASSWORD = "secret12";
    /**
     * Passed to member() by every test except the registration one, which passes null so that no
     * washer is registered.
     */
    private static final String MODEL = "T4923V0Z";

    @Test
    public void theMenuLeadsToNfcDownloadWifiDownloadAndHelp() throws Exception {
        String id = member(MODEL);
        SmartAdaptMenu menu = menu();

        // NFC download, nothing saved yet: the popup offers the tap guide, and OK product info
        menu.findViewById(R.id.btnCourseDownload).performClick();
        // The popup's content view is read only after the button press that shows the popup.
        View popup = menu.mCourseDownloadPopup.getContentView();
        popup.findViewById(R.id.btn_showGuide).performClick();
        Intent guide = next(menu, TagOnGuideActivity.class);
        // The tap guide receives nfc_where_state 7 and Contents 204, and the product-info screen
        // below receives the same Contents value.
        assertEquals(7, guide.getIntExtra("nfc_where_state", 0));
        assertEquals(204, guide.getIntExtra("Contents", 0));
        // In the second round, ticking nfcAdaptDontshowAgain and pressing OK leads to product info
        // instead of the guide.
        menu.findViewById(R.id.btnCourseDownload).performClick();
        popup = menu.mCourseDownloadPopup.getContentView();
        popup.findViewById(R.id.nfcAdaptDontshowAgain).performClick();
        popup.findViewById(R.id.btn_ok).performClick();
        assertEquals(204, next(menu, NFCGetProductInfoActivity.class).getIntExtra("Contents", 0));

        // a product and its courses saved (as the NFC download leaves them): straight to loading
        menu.getSharedPreferences("NFC_setting", Context.MODE_PRIVATE).edit()
                .putString("NFCProductName", "F14B3PDHK6").putInt("NFC_COURSE_SIZE", 2).commit();
        // A fresh menu is opened so that the saved NFC_setting values are in place before it is
        // created.
        menu = menu();
        menu.findViewById(R.id.btnCourseDownload).performClick();
        next(menu, NFCCourseLoadingActivity.class);

        // Wi-Fi download signs in first, then opens the Wi-Fi course download
        menu.findViewById(R.id.btnWiFiAdapt).performClick();
        Intent login = next(menu, LoginActivity.class);
        // The sign-in starts with ACT_INDEX 2, and after it succeeds it opens SmartAdaptActivity.
        assertEquals(2, login.getIntExtra("ACT_INDEX", 0));
        next(signIn(login, id), SmartAdaptActivity.class);
        // Once signed in, the same button goes straight to SmartAdaptActivity with no sign-in.
        menu.findViewById(R.id.btnWiFiAdapt).performClick();
        next(menu, SmartAdaptActivity.class);

        menu.findViewById(R.id.btnTitleMissed).performClick();
        assertEquals(4, next(menu, NFCHelpListActivity.class).getIntExtra("call_nfc_help_activity", 0));
    }

    @Test
    public void theLibraryIsListedACourseGoesIntoTheWasherAndIsDeletedAgain() throws Exception {
        String id = member(MODEL);
        SmartAdaptActivity adapt = signedInAdapt(id);

        // The library list and the count text come from the server's courses for MODEL: two
        // entries, Baby Wear first and Jeans second.
        ListView library = (ListView) adapt.findViewById(R.id.List);
        assertEquals("2 courses available", text(adapt, R.id.txt_number_of_new_course));
        assertEquals("Baby Wear", library.getAdapter().getItem(0));
        assertEquals("Jeans", library.getAdapter().getItem(1));
        // While this empty message is visible, the washer holds no downloaded course.
        assertEquals(View.VISIBLE, adapt.findViewById(R.id.txt_dont_have_downloaded_course).getVisibility());

        shadowOf(library).performItemClick(0);
        assertEquals("Baby Wear", text(adapt, R.id.txtCourse_new));
        assertEquals("Washes baby clothes gently with extra rinses to leave no detergent behind.", text(adapt, R.id.txtCourse_desc));
        // The download runs off the main thread, and mIsComplete turns true once it ends; waitFor
        // keeps idling the looper until then.
        adapt.findViewById(R.id.btn_download_new).performClick();
        waitFor(() -> adapt.mIsComplete);
        assertEquals(adapt.getString(R.string.txt_course_success_rocky_kr), alertMessage());
        // The server now reports course code 20, which belongs to Baby Wear, the first library
        // entry.
        assertEquals("20", downloaded(id));

        // closing the message lists the washer's downloaded courses
        alertButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is captured first, and the condition then waits until the layout shows that
        // same list, visible and with an adapter.
        ListView mine = adapt.mDownloadedList;
        waitFor(() -> adapt.findViewById(R.id.downloadedListView) == mine && mine.getVisibility() == View.VISIBLE && mine.getAdapter() != null);
        // One more idle lets the list lay out its rows, so getChildAt returns a row.
        ShadowLooper.idleMainLooper();
        assertEquals(1, mine.getChildCount());
        assertEquals("Baby Wear", ((TextView) mine.getChildAt(0).findViewById(R.id.downloadedMessage)).getText().toString());

        mine.getChildAt(0).performClick();
        // Tapping a downloaded course shows the panel that holds the delete button.
        assertEquals(View.VISIBLE, adapt.findViewById(R.id.DownloadedBtnPanel).getVisibility());
        adapt.findViewById(R.id.DownloadedDelBtn).performClick();
        assertEquals(adapt.getString(R.string.downloaded_deleted_question), alertMessage());
        alertButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // the "yes" button
        // The deletion runs in the background; the empty message returns once it is done.
        waitFor(() -> adapt.findViewById(R.id.txt_dont_have_downloaded_course).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.getVisibility());
        // 255 is what the server reports when the washer holds no downloaded course, as in the
        // test where the download is refused.
        assertEquals("255", downloaded(id));
    }

    @Test
    public void withoutARegisteredProductItSendsTheUserToRegistration() throws Exception {
        // member(null) leaves the member without a registered washer.
        String id = member(null);
        SmartAdaptMenu menu = menu();
        menu.findViewById(R.id.btnWiFiAdapt).performClick();
        LoginActivity login = signIn(next(menu, LoginActivity.class), id);
        // the sign-in asks to register a product; not now
        waitFor(() -> login.getString(R.string.common_product_regist_question_alert).equals(alertMessage()));
        alertButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Declining the question leaves the sign-in without starting any screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        menu.findViewById(R.id.btnWiFiAdapt).performClick();
        // SmartAdaptActivity, opened with no registered product, starts the registration menu,
        // titled with the Smart Adapt title.
        SmartAdaptActivity adapt = Robolectric.buildActivity(SmartAdaptActivity.class, next(menu, SmartAdaptActivity.class))
                .setup().get();
        Intent registration = next(adapt, ProductRegMenuAct.class);
        assertEquals(adapt.getString(R.string.txt_smart_adapt_title), registration.getStringExtra("ACT_TITLE"));
    }

    @Test
    public void aCourseRunningOnTheWasherKeepsTheDownloadOut() throws Exception {
        String id = member(MODEL);
        // The washer reports a running course, so downloading Jeans (item 1) fails and nothing is
        // stored.
        startedAtWasher(id, "<UX_Control><Course>3</Course><Wash>2</Wash><Spin>3</Spin><WTemp>2</WTemp>"
                + "<Rinse>2</Rinse><Reserve>0,0</Reserve></UX_Control>");
        SmartAdaptActivity adapt = signedInAdapt(id);
        shadowOf((ListView) adapt.findViewById(R.id.List)).performItemClick(1);
        adapt.findViewById(R.id.btn_download_new).performClick();
        waitFor(() -> adapt.getString(R.string.txt_adapt_course_download_fail).equals(alertMessage()));
        assertEquals("255", downloaded(id));
    }

    @Test
    public void aCourseTheWasherHoldsIsNotDownloadedAgain() throws Exception {
        String id = member(MODEL);
        // Course 20 (Baby Wear) is already in the washer, so choosing item 0 ends in the duplicate
        // message and the server still reports 20.
        downloadedBefore(id, "20");
        SmartAdaptActivity adapt = signedInAdapt(id);
        shadowOf((ListView) adapt.findViewById(R.id.List)).performItemClick(0);
        adapt.findViewById(R.id.btn_download_new).performClick();
        waitFor(() -> adapt.getString(R.string.downloaded_course_duplicate).equals(alertMessage()));
        assertEquals("20", downloaded(id));
    }

    @Test
    public void aLongPressOnADownloadedCourseShowsItsNameAndDescription() throws Exception {
        String id = member(MODEL);
        downloadedBefore(id, "20");
        SmartAdaptActivity adapt = signedInAdapt(id);
        // With a course already downloaded, the list is filled as soon as the screen opens, so it
        // is read straight from the layout.
        ListView mine = (ListView) adapt.findViewById(R.id.downloadedListView);
        ShadowLooper.idleMainLooper();
        // performLongClick returns true only when a long-click listener handled the press, which
        // here opens the info screen.
        assertTrue(mine.getChildAt(0).performLongClick());

        DownloadedCourseInfoActivity info = Robolectric.buildActivity(DownloadedCourseInfoActivity.class,
                next(adapt, DownloadedCourseInfoActivity.class)).setup().windowFocusChanged(true).get();
        // The info screen shows the downloaded course's own, shorter description and hides the
        // Btn1Layout_new row.
        assertEquals("Baby Wear", text(info, R.id.txtCourse_new));
        assertEquals("Downloaded course: washes baby clothes gently with extra rinses.", text(info, R.id.txtCourse_desc));
        assertEquals(View.GONE, info.findViewById(R.id.Btn1Layout_new).getVisibility());
    }

    /** From the start: the main menu's Smart Adapt, its explanation, and the course-download menu, with NFC on. */
    private static SmartAdaptMenu menu() throws Exception {
        Activity home = HomeScreenJobsTest.fromTheStart();
        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_SmartAdapt));
        // The explanation popup's OK button leads on to the course-download menu.
        RemoteControlJobsTest.click(RemoteControlJobsTest.popup().getContentView().findViewById(R.id.BtnOk));
        SmartAdaptMenu menu = (SmartAdaptMenu) HomeScreenJobsTest.show(SmartAdaptMenu.class.getName(), next(home, SmartAdaptMenu.class));
        // The adapter is enabled after the menu exists; the NFC feature itself was declared in
        // member(), which each test calls before menu().
        shadowOf(NfcAdapter.getDefaultAdapter(menu)).setEnabled(true);
        return menu;
    }

    /** The sign-in screen the intent opens, with the member's ID and password typed and sent. */
    private static LoginActivity signIn(Intent intent, String id) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().windowFocusChanged(true).get();
        ((EditText) login.findViewById(R.id.editLoginID)).setText(id);
        ((EditText) login.findViewById(R.id.editLoginPassword)).setText(PASSWORD);
        // The sign-in result arrives asynchronously, so callers wait or read the next started
        // screen from the returned activity.
        login.findViewById(R.id.btn_do_login).performClick();
        return login;
    }

    /** From the menu through the sign-in to the Wi-Fi course download and its course list. */
    private static SmartAdaptActivity signedInAdapt(String id) throws Exception {
        SmartAdaptMenu menu = menu();
        menu.findViewById(R.id.btnWiFiAdapt).performClick();
        LoginActivity login = signIn(next(menu, LoginActivity.class), id);
        SmartAdaptActivity adapt = Robolectric.buildActivity(SmartAdaptActivity.class, next(login, SmartAdaptActivity.class))
                .setup().windowFocusChanged(true).get();
        // Returns only after pageNow reaches 3, so the tests can use the course list right away.
        waitFor(() -> adapt.pageNow == 3);
        return adapt;
    }

    /**
     * A new member with the stand-in servers up and the phone's part done (NFC, the app's service
     * answering bindService, signed out); with a washer of the model registered, when one is named.
     */
    private static String member(String model) throws Exception {
        StandIns.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // setupService runs the service's creation, and its binder then answers every bindService
        // call for this component, so the screens get it without a real bind.
        OpenAPIService service = Robolectric.setupService(OpenAPIService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenAPIService.class), service.onBind(null));
        // mIsLogin is static, so a session left by an earlier test is cleared here.
        IntroAct.mIsLogin.setLogout();

        // memberWithWasher returns an array whose first element is used as the member ID.
        return RemoteControlJobsTest.memberWithWasher(model)[0];
    }

    /** A course started on the washer itself (the relay's start command). */
    private static void startedAtWasher(String id, String uxControl) throws Exception {
        RemoteControlJobsTest.startedAtWasher(id, uxControl);
    }

    /** A course downloaded into the washer earlier (the DM server's course update). */
    static void downloadedBefore(String id, String courseCode) {
        // Signs in to the DM server with the password passed through Md5Encrypt.base64Encoding and
        // the flag Y, and takes the session and device IDs from the first entry.
        DmEntity washer = dm().dmLogIn3(id, Md5Encrypt.base64Encoding(PASSWORD.getBytes()), "Y").get(0);
        // The update must return 0000, so a failed setup stops the test here rather than later.
        assertEquals("0000", dm().dmContentsUpdate(washer.getSessionId(), id, "201", washer.getDeviceId(), "course", courseCode)
                .get(0).getReturnCd());
    }

    /** The courses the stand-in washer holds, as the DM server tells the signed-in app. */
    private static String downloaded(String id) {
        // Reuses the app's own session, so the test must have signed in through the screens first.
        DmEntity signedIn = IntroAct.mIsLogin.getDmEntity().get(0);
        return dm().dmContentsdownlodedcourse(signedIn.getSessionId(), id, "201", signedIn.getDeviceId(), "").get(0).getCourse();
    }

    private static DmService dm() {
        DmService dm = new DmService();
        // Each new DmService is pointed at CRegion.getServerURL(), the same server the app uses.
        dm.setLocalURL(CRegion.getServerURL());
        return dm;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when there is no dialog or the latest one is closed, so a waitFor that compares
        // against a string stays false until the message is on screen.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static View alertButton(int which) {
        // Reads the latest dialog without checking that it is showing; callers check its message
        // first.
        return ShadowAlertDialog.getLatestAlertDialog().getButton(which);
    }

    /** Runs the main looper, where the screens' threads post, until the condition holds; 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds with a 50 ms sleep give the 20 s limit (400 × 50 ms = 20 000 ms); the assert
        // below fails the test if the condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
