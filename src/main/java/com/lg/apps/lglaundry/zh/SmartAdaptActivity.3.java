package com.lg.apps.lglaundry.zh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.AuthAlgorithm;
import android.net.wifi.WifiConfiguration.GroupCipher;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiConfiguration.PairwiseCipher;
import android.net.wifi.WifiConfiguration.Protocol;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

public class SmartAdaptActivity extends JsonService{

    Handler mModemConnectHandler;
    boolean bloop;
    private DialogWiFiInfo mDialog;
    private int mLgSSID_NetworkID;
    private boolean mbShowWifiINFO;

    private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirm;

    private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirmClose;

    private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirmLink;

    private void ShowDialogWifiInfo() {

        // Only one dialog exists at a time; cancelling it clears the field and finishes the
        // activity.
        if (mDialog == null) {

            mbShowWifiINFO = true;

            mDialog = new DialogWiFiInfo(SmartAdaptActivity.this, mDlgWifiConfirm, mDlgWifiConfirmClose, mDlgWifiConfirmLink);

            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    mDialog.dismiss();
                    mDialog = null;
                    finish();
                }
            });

            mDialog.show();
        }
    }

    void startModemConnect() {

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // When Wi-Fi is off, enabling is requested; if the state already reads enabled, the user
        // gets an error dialog that closes the activity.
        if (!wifiManager.isWifiEnabled()) {

            if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                wifiManager.setWifiEnabled(true);
            } else {
                try {
                    AlertDialog.Builder adb = new AlertDialog.Builder(SmartAdaptActivity.this);
                    adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            finish();
                        }
                    });
                    adb.setTitle(getString(R.string.retry_wifimode_title));
                    adb.setMessage(getString(R.string.network_error));
                    adb.show();
                } catch (Exception e) {
                    DebugLog.e("Exception - alert", e.toString());
                }
            }
        }

        // 801: modem Wi-Fi connect message
        if (mModemConnectHandler.hasMessages(801))
            mModemConnectHandler.removeMessages(801);

        mModemConnectHandler.sendEmptyMessage(801);

    }

    private int AddLGSSIDWiFiConfig() {
        /* Add LG SSID */
        WifiConfiguration wc = new WifiConfiguration();
        // WifiConfiguration expects a plain-text SSID wrapped in double quotes.
        wc.SSID = "\"".concat("LG_Smart_Laundry").concat("\"");
        wc.status = WifiConfiguration.Status.DISABLED;
        wc.allowedAuthAlgorithms.set(AuthAlgorithm.OPEN);
        wc.allowedKeyManagement.set(KeyMgmt.NONE);
        wc.allowedProtocols.set(Protocol.RSN); //WPA-2
        wc.allowedProtocols.set(Protocol.WPA); //WPA
        wc.allowedAuthAlgorithms.clear();
        wc.allowedPairwiseCiphers.set(PairwiseCipher.CCMP); //AES
        wc.allowedGroupCiphers.set(GroupCipher.WEP40);
        wc.allowedGroupCiphers.set(GroupCipher.WEP104);
        wc.allowedGroupCiphers.set(GroupCipher.CCMP); //AES
        wc.allowedGroupCiphers.set(GroupCipher.TKIP);

        WifiManager mWFManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        // Returns the new network id, or -1 when the system rejects the configuration.
        return mWFManager.addNetwork(wc);
    }

    private boolean Connect(WifiManager wfManager, int networkId) {

        DebugLog.d("SmartAdapt", "Connect() WifiManager : " + wfManager.toString() + ", networkId : " + networkId);

        boolean bFlag;

        // Passing true disables the other configured networks so the device attaches only to this
        // one.
        bFlag = wfManager.enableNetwork(networkId, true);

        if (bFlag) {

            // Polls once a second for at most 15 tries, so this blocks the calling thread for
            // about 15 seconds before giving up.
            int m_connectCnt = 30 / 2;
            do {
                // Clearing bloop from elsewhere aborts the wait; both exits below also clear it,
                // so a caller must set it true again before the next attempt.
                if (!bloop) {
                    return false;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                WifiInfo tmpInfo = wfManager.getConnectionInfo();
                NetworkInfo.DetailedState ni_ds = WifiInfo.getDetailedStateOf(tmpInfo.getSupplicantState());
                // Success needs a nonzero IP, a COMPLETED supplicant state and a CONNECTED or
                // OBTAINING_IPADDR detailed state; anything else counts as one failed try.
                if (tmpInfo.getIpAddress() != 0 && tmpInfo.getSSID() != null) {
                    if (tmpInfo.getSupplicantState().toString().equals("COMPLETED") && (ni_ds == NetworkInfo.DetailedState.CONNECTED || ni_ds == NetworkInfo.DetailedState.OBTAINING_IPADDR)) {
                        // The stored network id changes only when the reported SSID matches
                        // exactly; otherwise the earlier value is kept.
                        if ("LG_Smart_Laundry".equals(tmpInfo.getSSID()))
                            mLgSSID_NetworkID = tmpInfo.getNetworkId();

                        System.out.println("\n\n\ubaa8\ub380 \uc811\uc18d \uc131\uacf5 : \uc5f0\uacb0\ub41c \ub124\ud2b8\uc6cc\ud06c \uc815\ubcf4\n"
                                + tmpInfo.getSSID());
                        bloop = false;
                        return true;
                    }
                }
                m_connectCnt -= 1;
                System.out.println("\n\n\ubaa8\ub380 \uc811\uc18d Retry countrt : " + m_connectCnt);
            } while (m_connectCnt != 0);

            System.out.println("\n\n\ubaa8\ub380 \uc811\uc18d \uc2e4\ud328 : \uc81c\ud488\uc774 SET \ubaa8\ub4dc\uc778\uc9c0\n\ud655\uc778\ud558\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4");

            bloop = false;
        }
        return false;
    }
}
