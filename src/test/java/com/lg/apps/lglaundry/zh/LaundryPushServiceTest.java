/*
 * Checks that LaundryPushService keeps the push login in a file in the app's files directory
 * without the ID or password in plain text. It also checks that a new service instance reading
 * that file restores the saved login into the static getters. isUserChanged is checked too: it
 * compares a given ID with the saved one. The key set with SEEDCBC_SetKey must match the key used
 * when saving; a missing file, or one read under another key, leaves the login null.
 */
package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login that push runs under, kept SEED-CBC encrypted in the app's files. */
@RunWith(RobolectricTestRunner.class)
public class LaundryPushServiceTest {

    @Test
    public void savedLoginSurvivesSaveAndRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LaundryPushService push = new LaundryPushService();
        push.SEEDCBC_SetKey("358240051111110");
        push.setLoginInformation("washer.user", "s3cret pw", "M0042", CRegion.KOREA);
        push.saveInfoFile(context);
        assertTrue(push.isInfoFileExist(context));

        // Reads the raw file under the name the service writes to; neither the plain ID nor the
        // plain password may appear in it.
        String file = new String(Files.readAllBytes(context.getFileStreamPath("LaundryPushInfo").toPath()), "UTF-8");
        assertFalse(file.contains("washer.user"));
        assertFalse(file.contains("s3cret pw"));

        // another login in memory; reading the file brings the saved one back
        push.setLoginInformation("other", "other pw", "M0001", CRegion.US);
        // The getters are static, so this second instance's read overwrites the login set in
        // memory just above; region KOREA reads back as country code KR.
        new LaundryPushService().readInfoFile(context);
        assertEquals("washer.user", LaundryPushService.getlgLoginID());
        assertEquals("s3cret pw", LaundryPushService.getlgLoginPW());
        assertEquals("M0042", LaundryPushService.getlgLoginMbrNum());
        assertEquals("KR", LaundryPushService.getcountryCode());

        assertFalse(push.isUserChanged(context, "washer.user"));
        assertTrue(push.isUserChanged(context, "someone.else"));
    }

    @Test
    public void unknownFileReadsAsNone() {
        Context context = RuntimeEnvironment.getApplication();
        LaundryPushService push = new LaundryPushService();
        push.SEEDCBC_SetKey("358240051111110");

        // no file
        assertFalse(push.isInfoFileExist(context));
        push.readInfoFile(context);
        // With no file, the ID stays null and isUserChanged answers false rather than treating any
        // ID as a new user.
        assertNull(LaundryPushService.getlgLoginID());
        assertFalse(push.isUserChanged(context, "washer.user"));

        // a file saved under another phone's key
        push.setLoginInformation("washer.user", "s3cret pw", "M0042", CRegion.KOREA);
        push.saveInfoFile(context);
        // Reading under a different key must leave both ID and password null, not fill them with
        // other text.
        push.SEEDCBC_SetKey("490154203237518");
        push.readInfoFile(context);
        assertNull(LaundryPushService.getlgLoginID());
        assertNull(LaundryPushService.getlgLoginPW());
    }
}
