/*
 * Runs the setup exchange over the connection CTCPClient opens with ConnectLGModem: a device-info
 * request, then the access point settings, then a second device-info request that reads the
 * settings back. Each reply arrives as a Handler message whose what code exchange returns, and its
 * content is read from CDeviceInfo's static fields.
 */
package com.lg.apps.lglaundry.zh.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.lg.apps.lglaundry.zh.CDataBuilder;
import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIns;

/** The setup exchange with the washer's socket (CTCPClient), the address coming from CNetworkInfo.IP. */
@RunWith(RobolectricTestRunner.class)
public class ApplianceSetupTest {
    /**
     * Filled by the Handler on the main looper and cleared by exchange before each send, so each
     * call sees only its own reply.
     */
    private final List<Integer> messages = new ArrayList<>();

    private int exchange(CTCPClient client, String xml) throws InterruptedException {
        messages.clear();
        client.SendData(xml);
        // Waits up to 200 times at 10 ms, about two seconds, idling the main looper so posted
        // messages get delivered; -1 means no reply came.
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return messages.isEmpty() ? -1 : messages.get(0);
    }

    @Test
    public void deviceInfoThenAccessPointThenTheWasherHoldsIt() throws Exception {
        StandIns.start();
        // never the appliance's own address: the run points the setting at this machine
        assertTrue(CNetworkInfo.IP, CNetworkInfo.IP.startsWith("127."));
        CTCPClient client = new CTCPClient();
        assertTrue(client.ConnectLGModem(new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what))));
        client.StartClient();

        assertEquals(15, exchange(client, CDataBuilder.Build_ReqDevInfo(false)));
        assertEquals("FR4349YZ_W_KR", CDeviceInfo.DEVICE_MODEL_NAME);
        assertEquals("201", CDeviceInfo.DEVICE_TYPE);

        CNetworkInfo.AP_NAME = "HomeAP";
        CNetworkInfo.AP_SECURITY = "WPA_PSK";
        CNetworkInfo.AP_PASSWORD = "secret12";
        assertEquals(16, exchange(client, CDataBuilder.Build_SndAPInfo()));
        // After the access point has been sent, a device-info request with true returns the stored
        // name and security into CDeviceInfo.
        assertEquals(15, exchange(client, CDataBuilder.Build_ReqDevInfo(true)));
        assertEquals("HomeAP", CDeviceInfo.DEVICE_AP_NAME);
        assertEquals("WPA_PSK", CDeviceInfo.DEVICE_AP_SECURITY);
        client.StopClient();
    }
}
