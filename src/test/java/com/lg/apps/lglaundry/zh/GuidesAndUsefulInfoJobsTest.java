/*
 * Robolectric tests that drive the guide, useful-info, fabric-symbol, stain-guide and video
 * screens much as a user would. Each test either starts the app from its launcher or builds a
 * screen from an intent, clicks views, and takes the intent that the click started from the
 * activity's shadow. It then builds that intent's activity with HomeScreenJobsTest.show, so the
 * screen reads the same extras the app sent. The @Before method resets the static sign-in and
 * guide state that every test depends on. The private helpers share the steps of opening useful
 * info, clicking list rows, searching and reading text.
 */
package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.lg.apps.lglaundry.SmartDiagnosis;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import standin.StandIns;

/**
 * The user guides, useful info, fabric symbols, the stain guide and the how-to videos, from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidesAndUsefulInfoJobsTest {

    /** A user signed out, who has not just registered a product. */
    @Before
    public void signedOut() {
        // The sign-in state and the product-registration flag are static, so they would carry over
        // from an earlier test in the same JVM unless each test resets them here.
        IntroAct.mIsLogin.setLogout();
        IsLogin.setProductComplete(false);
        // as in a new process: no user guide left open from useful info (only a restart clears it)
        UsefulInfo.mIsPressUserguide = false;
    }

    @Test
    public void theMainMenuOpensUsefulInfoWhichOpensItsFourScreens() throws Exception {
        // The whole app starts again from its launcher, so the menu path to useful info is part of
        // what is tested.
        UsefulInfo info = usefulInfo();
        // Every click is followed by next(info), which takes the started intent off the shadow's
        // queue, so each assertion sees only the intent that its own click started.
        RemoteControlJobsTest.click(info.findViewById(R.id.ImageViewSelect2));
        assertEquals(FabricSymbols.class.getName(), next(info).getComponent().getClassName());
        RemoteControlJobsTest.click(info.findViewById(R.id.ImageViewSelect1));
        assertEquals(StainGuide.class.getName(), next(info).getComponent().getClassName());
        RemoteControlJobsTest.click(info.findViewById(R.id.ImageViewSelect3));
        assertEquals(VideoLinks.class.getName(), next(info).getComponent().getClassName());

        // the title bar's guide button: the laundry guide, its one entry shown at once
        RemoteControlJobsTest.click(info.findViewById(R.id.btnTitleMissed));
        Intent guide = next(info);
        assertEquals(UserGuide.class.getName(), guide.getComponent().getClassName());
        // The default of 0 matches none of the guide categories that these tests use, so a missing
        // extra fails the assertion instead of passing as some category.
        assertEquals(4, guide.getIntExtra("userguide_category", 0));
        // The guide activity is built from the very intent the button sent, so it reads category 4
        // from that intent and shows the single laundry entry.
        Activity laundry = HomeScreenJobsTest.show(UserGuide.class.getName(), guide);
        assertEquals(laundry.getString(R.string.common_manager_guide_title1), text(laundry, R.id.Message_new));
        assertEquals(laundry.getString(R.string.common_manager_guide_body1), text(laundry, R.id.UserGuideContents_new));
    }

    /** Home on useful info signs the user out on the phone even when the server's logout fails. */
    @Test
    public void homeOnUsefulInfoSignsOutOnThePhoneWhenTheServerCannotBeReached() throws Exception {
        StandIns.start();
        // The returned id is the one typed into the sign-in form below, together with the shared
        // test password.
        String id = SignInJobsTest.member("C0101,C0201,C0301", true);
        // signed in: the phone has a device id, so the settings offer push, which asks for a sign-in
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");
        LoginActivity login = SignInJobsTest.loginFromMainMenu();
        SignInJobsTest.type(login, R.id.editLoginID, id);
        SignInJobsTest.type(login, R.id.editLoginPassword, SignInJobsTest.PASSWORD);
        login.findViewById(R.id.btn_do_login).performClick();
        // The sign-in finishes after the click returns, so the test polls the static flag instead
        // of checking it at once.
        SignInJobsTest.waitFor(() -> IntroAct.mIsLogin.getIsLogin());
        UsefulInfo info = usefulInfo();

        // Home, as the platform calls it, while the network is down: every connection is refused
        // (by way of a proxy that nobody serves), so the server's logout fails
        SplashPushSettingsJobsTest.topActivity(new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher"));
        // The default selector is saved so the finally block can put it back; without that, every
        // later connection in this JVM would also be refused.
        ProxySelector route = ProxySelector.getDefault();
        // Connections that consult the default proxy selector are now sent to a local address
        // where nothing answers, so the server logout cannot connect.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 9)));
        try {
            Instrumentation platform = ShadowInstrumentation.getInstrumentation();
            // These three callbacks run in the order the platform uses when the user presses Home:
            // user leaving, then pause, then stop.
            platform.callActivityOnUserLeaving(info);
            platform.callActivityOnPause(info);
            platform.callActivityOnStop(info);
        } finally {
            ProxySelector.setDefault(route);
        }
        // The sign-out is checked only after stop, and it must hold even though the server logout
        // failed.
        assertFalse(IntroAct.mIsLogin.getIsLogin());
    }

    @Test
    public void theDiagnosisGuidePagesThroughItsContentsAndOpensTheDemo() throws Exception {
        Activity home = SignInJobsTest.launchApp();
        RemoteControlJobsTest.click(home.findViewById(R.id.smart_diagnosis));
        // Both the main-menu click and the diagnosis screen's guide button go through intents, so
        // each is checked and then built the way the platform would.
        Activity diagnosis = HomeScreenJobsTest.show(SmartDiagnosis.class.getName(), next(home));
        RemoteControlJobsTest.click(diagnosis.findViewById(R.id.btnTitleMissed));
        Intent asked = next(diagnosis);
        // Category 1 is what the diagnosis screen's guide button sends; UserGuide then shows the
        // diagnosis title and its list.
        assertEquals(1, asked.getIntExtra("userguide_category", 0));
        UserGuide guide = (UserGuide) HomeScreenJobsTest.show(UserGuide.class.getName(), asked);
        assertEquals(guide.getString(R.string.txt_title_guide_diagnosis), text(guide, R.id.txtTitle));

        ListView list = (ListView) guide.findViewById(R.id.List);
        assertEquals(8, list.getAdapter().getCount());
        // Only the first row (0) and the last row (7) of the eight are opened, which checks both
        // ends of the parallel menu and body arrays.
        for (int i : new int[] {0, 7}) {
            clickRow(list, i);
            // DiagnosisUserGuideMenuArray and DiagnosisUserGuideArray hold resource ids indexed by
            // row, so row i must show entry i of each.
            assertEquals(guide.getString(guide.DiagnosisUserGuideMenuArray[i]), text(guide, R.id.UserGuideName));
            assertEquals(guide.getString(guide.DiagnosisUserGuideArray[i]), text(guide, R.id.UserGuideContents));
            // Back: the list again
            guide.onBackPressed();
            // The list is looked up again after Back, so the check uses the view that now holds
            // this id.
            list = (ListView) guide.findViewById(R.id.List);
            assertTrue(list.isShown());
        }

        // the sixth entry is the demo
        clickRow(list, 5);
        Intent demo = next(guide);
        assertEquals(UserGuideSmartDiagnosisDemo.class.getName(), demo.getComponent().getClassName());
        assertTrue(list.isShown());
        Activity shown = HomeScreenJobsTest.show(UserGuideSmartDiagnosisDemo.class.getName(), demo);
        assertEquals(shown.getString(R.string.txt_title_guide_diagnosis), text(shown, R.id.txtTitle));
        RemoteControlJobsTest.click(shown.findViewById(R.id.btnTitleHome));
        // The demo's home button has to start IntroAct.
        assertEquals(IntroAct.class.getName(), next(shown).getComponent().getClassName());
    }

    @Test
    public void theAccessAndAdaptGuidesShowTheirOneEntryAtOnce() throws Exception {
        // The category is put straight into the intent rather than reached through a menu: 2 is
        // the access guide and 3 is the adapt guide.
        for (int category : new int[] {2, 3}) {
            Activity guide = HomeScreenJobsTest.show(UserGuide.class.getName(),
                    new Intent(RuntimeEnvironment.getApplication(), UserGuide.class).putExtra("userguide_category", category));
            // With a single entry there is no list to choose from, so the list view must be hidden
            // while the entry's title and body show at once.
            assertFalse(guide.findViewById(R.id.List).isShown());
            assertEquals(guide.getString(R.string.txt_title_guide_common), text(guide, R.id.txtTitle));
            assertEquals(guide.getString(category == 2 ? R.string.common_access_guide_title1 : R.string.common_adapt_guide_title1),
                    text(guide, R.id.Message_new));
            assertEquals(guide.getString(category == 2 ? R.string.common_access_guide_body1 : R.string.common_adapt_guide_body1),
                    text(guide, R.id.UserGuideContents_new));
        }
    }

    /** Useful Info's fabric symbols button, and the list it opens. */
    private ExpandableListView fabricSymbols() throws Exception {
        UsefulInfo info = usefulInfo();
        RemoteControlJobsTest.click(info.findViewById(R.id.ImageViewSelect2));
        // The screen is built from the intent the button started, so the returned list belongs to
        // that running FabricSymbols activity.
        Activity fabric = HomeScreenJobsTest.show(FabricSymbols.class.getName(), next(info));
        return (ExpandableListView) fabric.findViewById(R.id.ep_list_fabric);
    }

    @Test
    public void aGroupOfFabricSymbolsExpandsToItsSymbolsAndMeanings() throws Exception {
        ExpandableListView list = fabricSymbols();
        Resources res = list.getResources();
        String[] groups = res.getStringArray(R.array.fabric_name);
        // There is one group for each name in fabric_name, so the adapter and the resource array
        // must agree in size.
        assertEquals(groups.length, list.getExpandableListAdapter().getGroupCount());
        // Before anything is expanded, visible child 0 is group 0's header row.
        assertEquals(groups[0], text(list.getChildAt(0), R.id.Message00));

        String[] names = res.getStringArray(R.array.fabric_guide_00_name);
        String[] guides = res.getStringArray(R.array.fabric_guide_00_guide);
        // List position 0 is the first group header, and clickRow idles the main looper so the
        // expansion is laid out before the rows are read.
        clickRow(list, 0);
        assertTrue(list.isGroupExpanded(0));
        // Once group 0 is open, visible child 1 is its first child row, placed right under the
        // header.
        View first = list.getChildAt(1);
        assertEquals(names[0], text(first, R.id.Message01));
        assertEquals(guides[0], text(first, R.id.Message02));
        assertTrue(first.findViewById(R.id.ImageView).isShown());
        // child 7 of the washing symbols, further down, is a note without a symbol
        View note = list.getExpandableListAdapter().getChildView(0, 7, false, null, list);
        assertEquals(res.getStringArray(R.array.symbol_note)[0], text(note, R.id.fabric_note));
        // The note row's picture must be GONE, not just invisible, so it takes up no space.
        assertEquals(View.GONE, note.findViewById(R.id.ImageView).getVisibility());

        // one group open at a time
        list.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isGroupExpanded(1));
        assertFalse(list.isGroupExpanded(0));
    }

    /** A phone in another language, such as Chinese, reads the default English symbols. */
    @Test
    @Config(qualifiers = "zh")
    public void onAChinesePhoneTheGroupsHoldTheDefaultSymbols() throws Exception {
        ExpandableListView list = fabricSymbols();
        Resources res = list.getResources();
        assertEquals(res.getStringArray(R.array.fabric_name).length,
                list.getExpandableListAdapter().getGroupCount());
        // Under the zh qualifier the same child 7 note is still built from the default symbol_note
        // array.
        View note = list.getExpandableListAdapter().getChildView(0, 7, false, null, list);
        assertEquals(res.getStringArray(R.array.symbol_note)[0], text(note, R.id.fabric_note));
    }

    /** On a Korean phone each group holds the Korean label's symbols, one picture a row. */
    @Test
    @Config(qualifiers = "ko")
    public void onAKoreanPhoneTheGroupsHoldTheKoreanSymbols() throws Exception {
        ExpandableListView list = fabricSymbols();
        Resources res = list.getResources();
        // washing, dry cleaning, wringing, drying, bleaching, ironing, then all 29 under 6 subtitles
        int[] rows = {7, 3, 2, 4, 6, 7, 35};
        // The loop runs over all seven groups, checking each child count against the list above.
        for (int group = 0; group < rows.length; group++) {
            assertEquals(rows[group], list.getExpandableListAdapter().getChildrenCount(group));
        }
        // In group 5 the children map one to one onto fabric_guide_05_name, so child 6 shows name
        // 6, the last of its 7 rows.
        assertEquals(res.getStringArray(R.array.fabric_guide_05_name)[6],
                text(list.getExpandableListAdapter().getChildView(5, 6, true, null, list), R.id.Message01));
    }

    @Test
    public void theStainGuideListsTheStainsAndASearchShowsTheMatches() throws Exception {
        UsefulInfo info = usefulInfo();
        RemoteControlJobsTest.click(info.findViewById(R.id.ImageViewSelect1));
        StainGuide stains = (StainGuide) HomeScreenJobsTest.show(StainGuide.class.getName(), next(info));
        String[] names = stains.getResources().getStringArray(R.array.stain_name);
        String[] guides = stains.getResources().getStringArray(R.array.stain_guide);
        ExpandableListView list = (ExpandableListView) stains.findViewById(R.id.ep_list);
        assertEquals(names.length, list.getExpandableListAdapter().getGroupCount());

        // A search does not filter in place: it finishes this screen and starts a new StainGuide
        // whose SearchText extra carries the word.
        search(stains, "Coffee");
        assertTrue(stains.isFinishing());
        Intent found = next(stains);
        assertEquals("Coffee", found.getStringExtra("SearchText"));
        StainGuide result = (StainGuide) HomeScreenJobsTest.show(StainGuide.class.getName(), found);
        // The new screen puts the search word back into the search box.
        assertEquals("Coffee", ((TextView) result.findViewById(R.id.edit)).getText().toString());
        list = (ExpandableListView) result.findViewById(R.id.ep_list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        clickRow(list, 0);
        // The one group that remains shows the guide at index 1 of the full stain_guide array, so
        // the filtered list keeps each stain's place in the full arrays.
        assertEquals(guides[1], text(list.getChildAt(1), R.id.Message02));
    }

    @Test
    public void aBlankSearchDoesNothingAndOneWithoutMatchSaysSo() throws Exception {
        // Opened with no SearchText extra, the screen lists every stain.
        StainGuide stains = (StainGuide) HomeScreenJobsTest.show(StainGuide.class.getName(),
                new Intent(RuntimeEnvironment.getApplication(), StainGuide.class));
        // A search of only spaces starts no screen and does not finish this one, and the full list
        // stays.
        search(stains, "  ");
        assertNull(shadowOf(stains).getNextStartedActivity());
        assertFalse(stains.isFinishing());
        assertTrue(stains.findViewById(R.id.ep_list).isShown());
        assertFalse(stains.findViewById(R.id.NoResultant).isShown());

        // A search with no match also starts no new screen; instead this screen swaps its list for
        // the no-result view.
        search(stains, "Chewing gum on the moon");
        assertNull(shadowOf(stains).getNextStartedActivity());
        assertTrue(stains.findViewById(R.id.NoResultant).isShown());
        assertFalse(stains.findViewById(R.id.ep_list).isShown());
    }

    @Test
    public void aRowOfTheVideoListPlaysItsVideoFromTheServer() throws Exception {
        StandIns.start();
        UsefulInfo info = usefulInfo();
        RemoteControlJobsTest.click(info.findViewById(R.id.ImageViewSelect3));
        Activity videos = HomeScreenJobsTest.show(VideoLinks.class.getName(), next(info));
        String[] titles = videos.getResources().getStringArray(R.array.us_video_title);
        ListView list = (ListView) videos.findViewById(R.id.List);
        assertEquals(titles.length, list.getAdapter().getCount());
        // Visible child 2 is row 2 only because the list has not been scrolled.
        assertEquals(titles[2], text(list.getChildAt(2), R.id.Message));

        clickRow(list, 2);
        Intent row = next(videos);
        // The default of -1 cannot be a row, so a missing index fails rather than passing as row
        // 0.
        assertEquals(2, row.getIntExtra(VideoLinks.VIDEO_LINK_INDEX, -1));
        Activity player = HomeScreenJobsTest.show(VideoLinkWebviewAct.class.getName(), row);
        assertEquals(titles[2], text(player, R.id.UserGuideName));
        // The shadow VideoView only records the URI it is given, so the test opens the connection
        // itself to check what playback would fetch.
        String uri = shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString();
        // The URL at the same index of us_video_url belongs to row 2, so titles and URLs are
        // parallel arrays.
        assertEquals(videos.getResources().getStringArray(R.array.us_video_url)[2], uri);

        // the player's part: the video comes from the stand-in server
        HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
        // A 200 reply with an mp4 content type and a body that is not empty shows the server
        // really serves this URL.
        assertEquals(200, c.getResponseCode());
        assertEquals("video/mp4", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** From the start: the main menu's useful-info button. */
    private static UsefulInfo usefulInfo() throws Exception {
        Activity home = SignInJobsTest.launchApp();
        RemoteControlJobsTest.click(home.findViewById(R.id.Bt_UsefulInfo));
        Intent info = next(home);
        // Checking the component before building it makes a wrong target fail here rather than as
        // a cast error on the next line.
        assertEquals(UsefulInfo.class.getName(), info.getComponent().getClassName());
        return (UsefulInfo) HomeScreenJobsTest.show(UsefulInfo.class.getName(), info);
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue and gives null when
        // nothing was started, so a second call does not see the same intent again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap on the row of the list on show. */
    private static void clickRow(ListView list, int row) {
        // A click on a hidden list would still go to the adapter, so this assertion makes such a
        // test fail instead.
        assertTrue(list.isShown());
        // getChildAt indexes visible children, so row is both the child index and the adapter
        // position only while the list is scrolled to the top.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        // Idling runs the work the click posted, such as a group expanding or a new activity being
        // requested.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the word into the search box and taps the search button. */
    private static void search(Activity stains, String word) {
        ((AutoCompleteTextView) stains.findViewById(R.id.edit)).setText(word);
        // The search box is filled directly, so no typing events or suggestions take part; only
        // the search button's handler reads the text.
        RemoteControlJobsTest.click(stains.findViewById(R.id.btn_search));
    }

    private static String text(Activity activity, int id) {
        // A ClassCastException here means the id does not name a TextView on that screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        // This overload searches under a row view rather than a whole activity, for list rows
        // built or returned by an adapter.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
