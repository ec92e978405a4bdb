/*
 * Drives one-touch laundry, the auto dispenser and NFC help under Robolectric, reusing
 * WashingCoachJobsTest's host setup and navigation helpers. The one-touch test uses two taps of
 * the same simulated FeliCa washer. The first tap lets the tagging screen read the washer, so the
 * course list can open. The second tap, on the detail screen, writes the chosen course, which is
 * checked as the last command the washer took.
 */
package com.lg.apps.lglaundry.zh.nfc;

import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.COURSE_CONTROL;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.POWER_ON;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.TT27;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.courseControl;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.next;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.nfcMenu;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.popupOk;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.shown;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.string;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.text;
import static com.lg.apps.lglaundry.zh.nfc.WashingCoachJobsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.lg.apps.lglaundry.zh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.nfc.ShadowNfcF;
import standin.nfc.ShadowNfcV;
import standin.nfc.WasherTag;

/** One-touch laundry, the auto dispenser and NFC help, from the main menu's Smart NFC button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowNfcF.class})
public class OneTouchJobsTest {

    @Before
    public void host() throws Exception {
        WashingCoachJobsTest.startHost();
    }

    @Test
    public void oneTouchSendsTheChosenCourseOnTheNextTap() throws Exception {
        WasherTag washer = WasherTag.felicaWasher(TT27, POWER_ON, 0, 0, 3).monitoring(new byte[29]);
        Activity menu = nfcMenu();
        menu.findViewById(R.id.btnOnetouchLaundry).performClick();
        popupOk();
        // the model is not known yet: a first tap reads it
        ActivityController<? extends Activity> tagging = next(menu);
        tagging.newIntent(washer.tap());
        // peekNextStartedActivity leaves the intent queued, so next() can still take it.
        waitFor(() -> shadowOf(tagging.get()).peekNextStartedActivity() != null);

        Activity list = next(tagging.get()).get();

        assertEquals(NFCOneTouchActivity.class, list.getClass());
        ExpandableListView courses = list.findViewById(R.id.list);
        List<String> categories = new ArrayList<>();
        // Each group of the adapter is a categoryDatas; their names are collected in adapter order
        // and compared with the expected order.
        for (int i = 0; i < courses.getExpandableListAdapter().getGroupCount(); i++) {
            categories.add(((NFCOneTouchActivity.categoryDatas) courses.getExpandableListAdapter().getGroup(i)).getcategoryName());
        }
        assertEquals(Arrays.asList(string(R.string.txt_tt27_wo_one_touch_category_hygiene),
                string(R.string.txt_tt27_wo_one_touch_category_deodorization),
                string(R.string.txt_tt27_wo_one_touch_category_clothes_care),
                string(R.string.txt_tt27_wo_one_touch_category_saving),
                string(R.string.txt_tt27_wo_one_touch_category_weather),
                string(R.string.txt_tt27_wo_one_touch_category_power_Wash),
                string(R.string.nfc_onetouch_category_all)), categories);
        // Expanding group 1 and idling the looper lays out its children, so its first course is
        // shown.
        courses.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(list).contains(string(R.string.txt_tt27_wo_one_touch_cycle_1)));
        // getChildAt counts only the visible rows, so the flat position is shifted by the first
        // visible one; with only group 1 expanded, child 0 sits at flat position 2.
        int row = courses.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        courses.performItemClick(courses.getChildAt(row - courses.getFirstVisiblePosition()), row, 0);

        ActivityController<? extends Activity> detail = next(list);
        assertEquals(NFCOneTouchDetailActivity.class, detail.get().getClass());
        assertTrue(shown(detail.get()).contains(string(R.string.txt_tt27_wo_one_touch_cycle_1)));
        // The same washer is tapped again on the detail screen, and the screen finishes once the
        // write is done.
        detail.newIntent(washer.tap());
        waitFor(() -> detail.get().isFinishing());
        // Steam Care (1), wash normal (2), favourite button (option 2 bit 5)
        assertArrayEquals(WasherTag.message(COURSE_CONTROL, new byte[] {1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0x20, 0, 0, 0}),
                courseControl(washer));
        // The toast wraps the course name in single quotes between the two toast strings.
        assertEquals(string(R.string.txt_nfc_toast1) + "'" + string(R.string.txt_tt27_wo_one_touch_cycle_1) + "'"
                + string(R.string.txt_nfc_toast2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoDispenserOpensFromTheMenu() throws Exception {
        Activity menu = nfcMenu();
        menu.findViewById(R.id.btnAutoDispenser).performClick();

        // No popup comes first here: the click starts the dispenser screen directly.
        Activity dispenser = next(menu).get();

        assertEquals(NFCAutoDispenserActivity.class, dispenser.getClass());
        assertTrue(shown(dispenser).contains(string(R.string.txt_nfc_tagon_btn_autodispenser)));
    }

    @Test
    public void helpOpensFromTheNfcScreensAndEachTopicShowsItsPage() throws Exception {
        Activity menu = nfcMenu();
        menu.findViewById(R.id.btnWashCoach).performClick();
        popupOk();
        Activity tagging = next(menu).get();
        // The help button on the tagging screen starts the help list too; only the started class
        // name is checked, and the screen is not opened.
        tagging.findViewById(R.id.btnTitleMissed).performClick();
        assertEquals(NFCHelpListActivity.class.getName(),
                shadowOf(tagging).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btnTitleMissed).performClick();

        Activity help = next(menu).get();

        assertEquals(NFCHelpListActivity.class, help.getClass());
        int[] titles = {R.string.nfc_guide_menu01, R.string.nfc_guide_menu02, R.string.nfc_guide_menu03,
                R.string.nfc_guide_menu04, R.string.nfc_guide_menu06};
        int[] pages = {R.string.nfc_guide01, R.string.nfc_guide02, R.string.nfc_guide03, R.string.nfc_guide04,
                R.string.nfc_guide06};
        ListView topics = help.findViewById(R.id.List);
        // The list holds exactly the five topics named here.
        assertEquals(titles.length, topics.getCount());
        for (int title : titles) {
            assertTrue(shown(help).contains(string(title)));
        }
        for (int i = 0; i < titles.length; i++) {
            // Each click shows that topic's title, its page text and a counter "(i+1/5)", for
            // example "(3/5)" for i = 2.
            shadowOf(topics).performItemClick(i);
            assertEquals(string(titles[i]), text(help, R.id.UserGuideName));
            assertEquals(string(pages[i]), text(help, R.id.UserGuideContents));
            assertEquals("(" + (i + 1) + "/5)", text(help, R.id.textView1));
            help.onBackPressed(); // back to the list of topics
            // The list is looked up again after going back, so the next click goes to the list now
            // shown.
            topics = help.findViewById(R.id.List);
        }
    }
}
