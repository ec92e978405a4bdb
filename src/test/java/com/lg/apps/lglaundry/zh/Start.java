/*
 * Boots the app under Robolectric the way a launcher would and checks which screen it settles on.
 * StandIns.start() runs first. Then every service declared in the manifest is built, created and
 * registered, so that bindService on that component returns the service's binder. The launcher
 * activity found by an ACTION_MAIN/CATEGORY_LAUNCHER query is shown, and the main looper is
 * advanced so timed posts can run. Each activity started after that is shown in turn until none is
 * started; the last one's visible texts are printed, and it must be IntroAct.
 */
package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIns;
import standin.assets.ShadowAssetList;
import standin.nfc.ShadowNfcF;
import standin.nfc.ShadowNfcV;

/**
 * The start (README: mvn -B test -Dtest=Start): the host's part only. It starts the stand-ins,
 * launches the manifest's launcher activity, lets the splash time pass and prints the activity
 * now showing and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowNfcF.class, ShadowAssetList.class})
public class Start {

    @Test
    public void start() throws Exception {
        StandIns.start();
        // The system answers bindService with the app's own services.
        for (ServiceInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SERVICES).services) {
            // onBind(null) is called once here, and that one binder is handed to every later
            // bindService on the same component; a declared class that cannot be loaded fails the
            // test.
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(info.packageName, info.name), service.onBind(null));
        }
        // setPackage narrows the query to this app's own launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Only the first match is used; with no launcher activity, get(0) throws and the test
        // fails.
        Activity showing = show(launchers.get(0).activityInfo.name, main);
        // Three seconds of main-looper time lets delayed posts, such as a splash timer, run before
        // started activities are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next;
        // getNextStartedActivity consumes each started intent once; the loop follows the chain and
        // stops when the latest activity starts nothing within its one second of looper time.
        while ((next = shadowOf(showing).getNextStartedActivity()) != null) {
            showing = show(next.getComponent().getClassName(), next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Showing: " + showing.getClass().getName());
        print(showing.getWindow().getDecorView());
        assertEquals(IntroAct.class, showing.getClass());
    }

    /** Opens an activity as the platform does: created, resumed, shown and given the focus. */
    private static Activity show(String name, Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible; focus is given
        // after that.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().windowFocusChanged(true).get();
    }

    // Depth-first walk that prints each non-empty TextView text on its own indented line; a view
    // that is not shown ends the walk for its whole subtree, because isShown also checks the
    // ancestors.
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
