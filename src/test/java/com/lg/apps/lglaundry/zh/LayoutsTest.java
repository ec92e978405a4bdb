/*
 * Inflates every layout listed in the generated R.layout class under Robolectric and fails with
 * the list of those that throw. Each failure records the layout name with its innermost cause, so
 * a missing custom view class or attribute shows directly rather than as the outer wrapping
 * exception.
 */
package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates, custom views (WaveformView, NFCPositionGuideView, Flex*) included. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // views such as NFCPositionGuideView take their screen from the activity they sit in
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failed = new ArrayList<>();
        // R.layout fields are public static ints, so getInt(null) reads each resource id;
        // attachToRoot false gives the view layout params from the FrameLayout without adding it.
        for (Field f : R.layout.class.getFields()) {
            try {
                assertNotNull(inflater.inflate(f.getInt(null), parent, false));
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(f.getName() + ": " + cause);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
