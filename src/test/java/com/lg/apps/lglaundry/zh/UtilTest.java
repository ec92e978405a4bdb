/*
 * Checks Util's two network checks against connectivity states set through Robolectric's
 * ConnectivityManager shadow: isActiveNetwork should follow either network type, and
 * isActiveWiFiNetwork only Wi-Fi.
 */
package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The screens ask Util whether a network, or Wi-Fi, is up before they go to a server. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /**
     * Registers a NetworkInfo for the type whose detailed state and state agree, both CONNECTED or
     * both DISCONNECTED; subtype 0 and available=true are the same in every case.
     */
    static void set(ShadowConnectivityManager cm, int type, boolean connected) {
        cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void networkCheckFollowsConnectivity() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        set(cm, ConnectivityManager.TYPE_WIFI, false);
        set(cm, ConnectivityManager.TYPE_MOBILE, false);
        // Both types down, so neither check passes.
        assertFalse(Util.isActiveNetwork(context));
        assertFalse(Util.isActiveWiFiNetwork(context));

        set(cm, ConnectivityManager.TYPE_MOBILE, true);
        // Mobile alone makes a network active but not a Wi-Fi one.
        assertTrue(Util.isActiveNetwork(context));
        assertFalse(Util.isActiveWiFiNetwork(context));

        set(cm, ConnectivityManager.TYPE_MOBILE, false);
        set(cm, ConnectivityManager.TYPE_WIFI, true);
        // Mobile was set back to down first, so only Wi-Fi can satisfy both checks here.
        assertTrue(Util.isActiveNetwork(context));
        assertTrue(Util.isActiveWiFiNetwork(context));
    }
}
