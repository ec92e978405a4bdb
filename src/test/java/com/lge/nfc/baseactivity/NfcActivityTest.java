package com.lge.nfc.baseactivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;

/** A washer tag tapped while a screen is in front reaches that screen's onNewIntent. */
@RunWith(RobolectricTestRunner.class)
public class NfcActivityTest {

    /** A tagging screen: keeps the tag that onNewIntent brings, as the real ones do. */
    public static class TagScreen extends NfcActivity {
        Tag tag;

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        }
    }

    @Test
    public void tapReachesScreenWithTag() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<TagScreen> controller = Robolectric.buildActivity(TagScreen.class).setup();
        TagScreen screen = controller.get();

        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(screen));
        assertSame(screen, nfc.getEnabledActivity());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // the tap: the system fills the tag into the screen's pending intent and starts it
        Tag tag = ShadowNfcAdapter.createMockTag();
        PendingIntent dispatch = nfc.getIntent();
        dispatch.send(screen, 0, new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(delivered);
        assertTrue((delivered.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        controller.newIntent(delivered);

        assertSame(tag, screen.tag);
        assertTrue(screen.getTimerTime() < 3000);
        // the tagging screens stop retrying 3 s after the tap
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(screen.getTimerTime() >= 3000);
    }
}
