package com.lge.nfcres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_Res_Mapping;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_WM_MonitoringData;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_WM_MonitoringData;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfcres.topgun.resTopgunMapping;
import com.lge.nfcres.tt27_nfc.resTT27NFCMapping;
import com.lge.nfcres.ziantwd.ResZiantWDMapping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A washer's state number maps to its name, and the mapping's decision number tells a running washer. */
@RunWith(RobolectricTestRunner.class)
public class StatusMappingTest {

    @Test
    public void stateNumberMapsToItsNameBothWays() {
        IModelMappingRes topgun = new resTopgunMapping();
        assertEquals("WASHING", topgun.getStatus(23));
        assertEquals(60, topgun.getStatusNum(topgun.getStatusList().indexOf("END")));
        assertEquals(topgun.getStatusList().indexOf("TUMBLING"), topgun.getStatusStrIdx(61));
        assertNull(topgun.getStatus(99));
        assertEquals(-1, topgun.getStatusStrIdx(99));

        // TT27_NFC_ListStatus fills its number list in createStringList and its names in
        // createIndexList; both run, so the pairs still line up.
        IModelMappingRes tt27 = new resTT27NFCMapping();
        assertEquals("PAUSE", tt27.getStatus(6));
        assertEquals("SHOES_MODULE", tt27.getStatus(27));
    }

    @Test
    public void ziantStateNamesAndTheRunningDecision() {
        // Post-D&D: the state byte is read unsigned, so 0xFE is 254, which the mapping names.
        WM_MonitoringData postDD = new Ziant_W_Post_DD_WM_MonitoringData(frame(0, (byte) 0xFE));
        assertEquals(254, postDD.getWMStatus());
        assertEquals("PAUSE", new Ziant_W_Post_DD_Res_Mapping().getStatus(postDD.getWMStatus()));

        // Ziant WD: a state counts as running when it exceeds the decision number, as
        // SmartNConnectivity tests it; OFF (0xFF) arrives signed and is not running, WASH is.
        IModelMappingRes ziantWD = new ResZiantWDMapping();
        WM_MonitoringData off = new ZiantWD_WM_MonitoringData(frame(2, (byte) 0xFF));
        WM_MonitoringData wash = new ZiantWD_WM_MonitoringData(frame(2, (byte) 5));
        assertFalse(off.getWMStatus() > ziantWD.getDecisionRunningStateNum());
        assertTrue(wash.getWMStatus() > ziantWD.getDecisionRunningStateNum());
        assertEquals("WASH", ziantWD.getStatus(wash.getWMStatus()));
    }

    private static byte[] frame(int statusOffset, byte status) {
        byte[] frame = new byte[28];
        frame[statusOffset] = status;
        return frame;
    }
}
