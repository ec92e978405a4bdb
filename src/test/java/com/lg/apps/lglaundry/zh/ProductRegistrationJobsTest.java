/*
 * Drives product registration end to end under Robolectric against servers that StandIns.start
 * brings up. Members are created over HTTP, each screen is opened from the intent the previous one
 * started, and the main looper is run until the expected dialog or start appears. HostWifi makes
 * an enabled network show up as connected, and PlatformDialogs routes showDialog to
 * onCreateDialog(id, args). Each test chains the helpers in order (member, start, sign-in, menu,
 * setting screen) and then asserts on what is shown and on server or washer state read back
 * through DmService or the setup socket.
 */
package com.lg.apps.lglaundry.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.CTCPClient;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.nfc.NFCProductSettingAct;
import com.lg.apps.lglaundry.zh.nfc.NfcTaggingAct;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIns;
import standin.nfc.ShadowNfcF;
import standin.nfc.ShadowNfcV;
import standin.nfc.WasherTag;

/**
 * Product registration from the start: the member signs in, is asked to register a washer and
 * picks how; Wi-Fi registration through the washer's access point; the NFC tap; the manual
 * instructions; the retried initialisation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowNfcF.class, ProductRegistrationJobsTest.HostWifi.class,
        ProductRegistrationJobsTest.PlatformDialogs.class})
public class ProductRegistrationJobsTest {
    // Plain password of every member made here; the servers only ever receive it after
    // Md5Encrypt.base64Encoding.
    private static final String PASSWORD = "secret12";

    // Login and session live in static state that survives between tests in one JVM, so each test
    // starts signed out.
    @Before
    public void signedOut() {
        IntroAct.mIsLogin.setLogout();
        SessionKeep.EndSession();
    }

    /**
     * The phone's Wi-Fi as the host runs it: a network the app enables is joined (its SSID, an
     * address and a completed supplicant show in the connection info).
     */
    @Implements(WifiManager.class)
    public static class HostWifi extends ShadowWifiManager {
        /**
         * Only when the base shadow enables a known network does this build a WifiInfo with the
         * SSID, the network id, a completed supplicant and an address, so code polling
         * getConnectionInfo sees the phone joined.
         */
        @Override
        @Implementation
        protected boolean enableNetwork(int netId, boolean attemptConnect) {
            boolean enabled = super.enableNetwork(netId, attemptConnect);
            WifiConfiguration config = getWifiConfiguration(netId);
            if (enabled && config != null) {
                WifiInfo info = ShadowWifiInfo.newInstance();
                ShadowWifiInfo shadow = Shadow.extract(info);
                // Configured SSIDs carry quotes; they are stripped here, and the assertions on
                // getConnectionInfo().getSSID() expect them quoted again.
                shadow.setSSID(config.SSID.replace("\"", ""));
                shadow.setNetworkId(netId);
                shadow.setSupplicantState(SupplicantState.COMPLETED);
                try {
                    // A literal address needs no lookup, so the checked exception is only rethrown
                    // unchecked.
                    shadow.setInetAddress(InetAddress.getByName("192.168.0.23"));
                } catch (UnknownHostException e) {
                    throw new IllegalStateException(e);
                }
                setConnectionInfo(info);
            }
            return enabled;
        }
    }

    /**
     * Activity.showDialog as the platform runs it: onCreateDialog(id, args), which these screens
     * override (Robolectric's own showDialog calls onCreateDialog(id) only).
     */
    @Implements(Activity.class)
    public static class PlatformDialogs extends ShadowActivity {
        @Override
        @Implementation
        protected boolean showDialog(int id, Bundle args) {
            // Calls the two-argument onCreateDialog reflectively on the real activity; a null
            // dialog returns false, as the platform's showDialog does.
            Dialog dialog = ReflectionHelpers.callInstanceMethod(Activity.class, realActivity, "onCreateDialog",
                    ReflectionHelpers.ClassParameter.from(int.class, id), ReflectionHelpers.ClassParameter.from(Bundle.class, args));
            if (dialog == null) {
                return false;
            }
            dialog.show();
            return true;
        }
    }

    @Test
    public void signedInMemberChoosesHowToRegister() throws Exception {
        String id = member();
        ProductRegMenuAct menu = signInAndAcceptRegistration(id);

        // top-loader: the instructions page
        menu.findViewById(R.id.btnTopLoader).performClick();
        // Passes only if a shown TextView holds exactly that string; shownText returns null
        // otherwise.
        assertEquals(menu.getString(R.string.txt_toploader_register_info), shownText(menu, R.string.txt_toploader_register_info));
        menu.onBackPressed();

        // front-loader, NFC + Wi-Fi: the Wi-Fi notes, then the washer's access point is joined
        menu.findViewById(R.id.btnFrontLoader).performClick();
        // shownView searches the whole decor view and also requires the button to be visible after
        // the front-loader choice.
        shownView(menu, R.id.btnNFCWifiReg).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        info.findViewById(R.id.okButton).performClick();
        // The OK in the Wi-Fi notes dialog leads to ProductSettingAct once the washer's access
        // point is joined; waitForStart keeps the looper running until that start is recorded.
        Intent setting = waitForStart(menu);
        assertEquals(ProductSettingAct.class.getName(), setting.getComponent().getClassName());
        assertEquals("\"LG_Smart_Laundry\"", wifi().getConnectionInfo().getSSID());
        // the home network stays saved beside the washer's, and the setting screen gets the washer's network id
        List<String> saved = new ArrayList<>();
        for (WifiConfiguration c : wifi().getConfiguredNetworks()) {
            saved.add(c.SSID);
        }
        assertTrue(saved.toString(), saved.contains("\"HomeAP\""));
        // The extra name is spelled as the app reads it; the default of -1 makes a missing extra
        // fail.
        assertEquals(wifi().getConnectionInfo().getNetworkId(), setting.getIntExtra("LGMODEM_NETWROKID", -1));

        // front-loader, NFC: every saved network is dropped, then the NFC setting screen
        shownView(menu, R.id.btnNFCReg).performClick();
        Intent nfc = waitForStart(menu);
        assertEquals(NFCProductSettingAct.class.getName(), nfc.getComponent().getClassName());
        assertEquals(0, wifi().getConfiguredNetworks().size());
    }

    @Test
    public void wifiRegistrationHandsTheHomeApToTheWasherAndRegistersIt() throws Exception {
        String id = member();
        // nanoTime makes the device id new on each run, so no earlier registration at the server
        // can match it.
        String deviceId = "WIFI-WASHER-" + System.nanoTime();
        // POSTs the uuid the washer will report to the appliance server; POST replies are only
        // checked for status 200.
        standIn(StandIns.APPLIANCE, "uuid=" + deviceId);
        ProductRegMenuAct menu = signInAndAcceptRegistration(id);
        menu.findViewById(R.id.btnFrontLoader).performClick();
        shownView(menu, R.id.btnNFCWifiReg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        ProductSettingAct setting = (ProductSettingAct) show(waitForStart(menu));

        // on the washer's access point, the washer names itself; then the list of home APs opens
        closeAlert(waitForAlert(setting.getString(R.string.modemconnected)));
        // Polls until the list accepts clicks and holds more than one row, which pick needs before
        // it can tap an entry.
        waitFor(() -> setting.getListView().isEnabled() && setting.getListView().getCount() > 1);
        // The MAC on screen must equal the value held in the static CDeviceInfo.DEVICE_MAC.
        assertEquals(CDeviceInfo.DEVICE_MAC, ((TextView) setting.findViewById(R.id.reg_connected_mac)).getText().toString());

        // the home AP, its password left empty: the code's message
        pick(setting, "HomeAP");
        AlertDialog password = ShadowAlertDialog.getLatestAlertDialog();
        // OK with the password field empty must not go on; the alert asking for the password shows
        // instead.
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        closeAlert(waitForAlert(setting.getString(R.string.inputnetworkinfo_pass)));

        // then typed
        pick(setting, "HomeAP");
        password = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) password.findViewById(R.id.wifi_pw_edit)).setText("home-pass1");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The completion alert is kept open so that washer and server state are checked before
        // closing it moves the phone on.
        AlertDialog done = waitForAlert(setting.getString(R.string.reg_complete));

        // the washer holds the home AP, and it is registered to the member at the server
        assertEquals("HomeAP", appliancesAp());
        assertEquals("WPA_PSK", CDeviceInfo.DEVICE_AP_SECURITY);
        assertEquals("home-pass1", CDeviceInfo.DEVICE_AP_PASSWORD);
        // washerOf signs in afresh, so the registration is read from the server rather than from
        // the app's memory.
        DmEntity washer = washerOf(id);
        assertEquals(deviceId, washer.getDeviceId());
        assertEquals(CDeviceInfo.DEVICE_MODEL_NAME, washer.getModelNm());

        // closing the message: the phone is back on the home AP and Smart Access opens
        closeAlert(done);
        Intent next = waitForStart(setting);
        assertEquals(SmartAccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("\"HomeAP\"", wifi().getConnectionInfo().getSSID());
        WifiConfiguration home = null;
        for (WifiConfiguration c : wifi().getConfiguredNetworks()) {
            if ("\"HomeAP\"".equals(c.SSID)) {
                home = c;
            }
        }
        // WifiConfiguration stores a WPA passphrase in quotes, hence the quoted expected value.
        assertEquals("\"home-pass1\"", home.preSharedKey);

        // Smart Access signs in again and shows the new washer instead of asking for one
        SmartAccessActivity access = (SmartAccessActivity) show(next);
        waitFor(() -> access.mUISetting != null);
        assertEquals(deviceId, IntroAct.mIsLogin.getDmEntity().get(0).getDeviceId());
        // No started activity means Smart Access did not send the member back to registration.
        assertNull(shadowOf(access).getNextStartedActivity());
        access.onBackPressed();
    }

    @Test
    public void nfcRegistrationWritesTheHomeApToTheTagAndRegistersTheWasherItNames() throws Exception {
        String id = member();
        String deviceId = "NFC-WASHER-" + System.nanoTime();
        // The tag answers a read with this product info, and its tap intent delivers it to
        // NfcTaggingAct.
        WasherTag washer = WasherTag.iso15693Washer("F1495KD", 0).productInfo(deviceId, "F1495KD", "201", "KR", "1.2.3");
        ProductRegMenuAct menu = signInAndAcceptRegistration(id);
        menu.findViewById(R.id.btnFrontLoader).performClick();
        shownView(menu, R.id.btnNFCReg).performClick();
        NFCProductSettingAct setting = (NFCProductSettingAct) show(waitForStart(menu));

        // the home AP and its password; the phone joins it, then asks for the tap
        pick(setting, "HomeAP");
        AlertDialog password = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) password.findViewById(R.id.wifi_pw_edit)).setText("home-pass1");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent tagging = waitForStart(setting);
        assertEquals(NfcTaggingAct.class.getName(), tagging.getComponent().getClassName());
        assertEquals("\"HomeAP\"", wifi().getConnectionInfo().getSSID());
        // Built from the intent the setting screen started and given window focus, so it can take
        // the tap as a new intent.
        ActivityController<NfcTaggingAct> tag =
                Robolectric.buildActivity(NfcTaggingAct.class, tagging).setup().windowFocusChanged(true);

        // the tap: the AP goes to the tag, the washer's identity comes back and is registered
        tag.newIntent(washer.tap());
        AlertDialog done = waitForAlert(tag.get().getString(R.string.common_NFC_Ez_connect_complete));
        // Reads 40 bytes at block 0x0420 times the block size; ISO-8859-1 maps each byte to one
        // character, so the names can be searched in the raw bytes.
        String written = new String(washer.read(0x0420 * WasherTag.ISO15693_BLOCK, 40), StandardCharsets.ISO_8859_1);
        assertTrue(written, written.contains("HomeAP") && written.contains("home-pass1"));
        DmEntity registered = washerOf(id);
        assertEquals(deviceId, registered.getDeviceId());
        assertEquals("F1495KD", registered.getModelNm());
        closeAlert(done);
        // Closing the alert must start a next screen; which screen is not checked.
        assertNotNull(waitForStart(tag.get()));
    }

    @Test
    public void theManualInstructionsOpenWifiSettingsAndTheWashersPage() throws Exception {
        ProductRegMenuAct menu = signInAndAcceptRegistration(member());
        menu.findViewById(R.id.btnFrontLoader).performClick();
        shownView(menu, R.id.btnNFCWifiReg).performClick();
        // the Wi-Fi notes' link: signed out, on to the instructions
        ShadowDialog.getLatestDialog().findViewById(R.id.hyperLinkRegistProduct).performClick();
        Intent manual = waitForStart(menu);
        assertEquals(RegisterProductActivity.class.getName(), manual.getComponent().getClassName());
        assertTrue(menu.isFinishing());
        assertFalse(IntroAct.mIsLogin.getIsLogin());
        RegisterProductActivity instructions = (RegisterProductActivity) show(manual);

        shownView(instructions, R.id.btn_wifi_setting).performClick();
        // getNextStartedActivity removes what it returns, so the two calls see the two clicks in
        // order.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(instructions).getNextStartedActivity().getAction());
        shownView(instructions, R.id.btn_product_setting).performClick();
        Intent page = shadowOf(instructions).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The washer's page is the plain http address held in CNetworkInfo.IP.
        assertEquals("http://" + CNetworkInfo.IP, page.getDataString());
    }

    @Test
    public void theRefusedInitialisationOfACancelledWasherIsSentAgainWhenTheAlarmFires() throws Exception {
        // the member's washer, set up over Wi-Fi before: registered, holding the home AP
        String id = member();
        String deviceId = "WIFI-WASHER-" + System.nanoTime();
        // Seeds the appliance as already holding the home AP with its security and password, which
        // is the state the cancel flow starts from.
        standIn(StandIns.APPLIANCE, "uuid=" + deviceId + "&bssid=HomeAP&security=WPA_PSK&password=home-pass1");
        // Registers deviceId to the member at the member server by GET, with the trimmed,
        // URL-encoded Base64 password; the reply must carry return code 0000.
        standIn("/lgeCerty/productCerty.inf?userId=" + URLEncoder.encode(id, "UTF-8") + "&passwd="
                + URLEncoder.encode(Md5Encrypt.base64Encoding(PASSWORD.getBytes()).trim(), "UTF-8") + "&deviceType=201&deviceId=" + deviceId
                + "&modelNm=FR4349YZ_W_KR&countryCode=KR", null);
        // Makes the initialise endpoint refuse a request, so the first alarm's attempt fails and
        // has to be scheduled again.
        standIn(StandIns.INITIALIZE, "refuse=1");
        // Settings, "Register Product", the sign-in, and registration again
        Activity home = start();
        home.findViewById(R.id.Bt_SmartSettings).performClick();
        SmartSettings settings = (SmartSettings) show(waitForStart(home));
        ListView rows = (ListView) settings.findViewById(R.id.settings_list_reg);
        // Builds the first row through the adapter so its label can be checked and the row clicked
        // as a tap would.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(settings.getString(R.string.txt_regist_product), ((TextView) row.findViewById(R.id.textView_settingMenu)).getText().toString());
        rows.performItemClick(row, 0, 0);
        LoginActivity login = (LoginActivity) show(waitForStart(settings));
        ((EditText) login.findViewById(R.id.editLoginID)).setText(id);
        ((EditText) login.findViewById(R.id.editLoginPassword)).setText(PASSWORD);
        login.findViewById(R.id.btn_do_login).performClick();
        ProductRegMenuAct menu = (ProductRegMenuAct) show(waitForStart(login));
        assertTrue(IntroAct.mIsLogin.getIsLogin());

        // over Wi-Fi: the washer is known, and its registration can be cancelled
        menu.findViewById(R.id.btnFrontLoader).performClick();
        shownView(menu, R.id.btnNFCWifiReg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        ProductSettingAct setting = (ProductSettingAct) show(waitForStart(menu));
        closeAlert(waitForAlert(setting.getString(R.string.modemconnected)));
        waitFor(() -> setting.findViewById(R.id.btn_res_cancel).isShown());
        setting.findViewById(R.id.btn_res_cancel).performClick();
        AlertDialog undo = waitForAlert(setting.getString(R.string.undo_ap));
        undo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the washer drops the AP; the initialisation is left to the alarm
        AlarmManager alarms = (AlarmManager) setting.getSystemService(Context.ALARM_SERVICE);
        // The cancel schedules an alarm instead of calling the server at once; waitFor runs the
        // looper until the alarm is there.
        waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        assertTrue(setting.isFinishing());
        assertEquals("AAA", appliancesAp());

        // refused once: set again; then sent again and done (each request runs off the main thread)
        int counted = ServerReqBrRev.mRpCnt;
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        waitFor(() -> ServerReqBrRev.mRpCnt == counted + 1);
        ShadowAlarmManager.ScheduledAlarm again = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(again);
        // The rescheduled alarm carries the same init action, so firing it sends the request
        // again.
        assertEquals(ServerReqBrRev.ACTION_REQ_INITPRODUCT, shadowOf(again.operation).getSavedIntent().getAction());
        // The toast count taken first lets the wait tell the completion toast from any earlier
        // one.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // the app's toast shows its text in its own view
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        // The toast's custom view is a group whose first child holds the text.
        assertEquals(setting.getString(R.string.reginitcomplete), ((TextView) toast.getChildAt(0)).getText().toString());
        // No alarm left means the successful send stopped the retries.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the scanned access point with this name in the screen's list. */
    private static void pick(ListActivity screen, String ssid) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only ScanResult items are compared, so rows holding anything else are skipped.
            if (item instanceof ScanResult && ssid.equals(((ScanResult) item).SSID)) {
                // The row is built from the adapter and clicked with position and id i; the looper
                // is then idled so the password dialog the click opens is showing when pick
                // returns.
                View row = list.getAdapter().getView(i, null, list);
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // An SSID not in the list fails at once instead of waiting.
        throw new AssertionError(ssid + " not listed");
    }

    private static void closeAlert(AlertDialog alert) {
        // Drains the looper after the click so the work the button posts, such as a dismiss or the
        // next start, has run.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The member's washer as the DM server lists it at sign-in. */
    private static DmEntity washerOf(String id) {
        // Signs in with the Base64 password, takes the first entity of the list and logs out with
        // its session id, so no session stays open on the server.
        DmService dm = new DmService();
        dm.setLocalURL(CRegion.getServerURL());
        DmEntity login = dm.dmLogIn3(id, Md5Encrypt.base64Encoding(PASSWORD.getBytes()), "Y").get(0);
        dm.dmLogOut(login.getSessionId(), id, "", "");
        return login;
    }

    /** The start screen, then the sign-in it opens; a member without a washer says yes to registering one. */
    private ProductRegMenuAct signInAndAcceptRegistration(String id) throws Exception {
        // The start screen and Smart Access give the login intent; after the credentials, the
        // login asks about registering a product.
        LoginActivity screen = (LoginActivity) show(loginIntent(start()));
        ((EditText) screen.findViewById(R.id.editLoginID)).setText(id);
        ((EditText) screen.findViewById(R.id.editLoginPassword)).setText(PASSWORD);
        screen.findViewById(R.id.btn_do_login).performClick();
        AlertDialog ask = waitForAlert(screen.getString(R.string.common_product_regist_question_alert));
        // Here the negative button is the one that opens ProductRegMenuAct, as the cast on the
        // next start shows.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return (ProductRegMenuAct) show(waitForStart(screen));
    }

    /** The sign-in that the main menu's Smart Access opens, past its explanation. */
    private static Intent loginIntent(Activity home) throws InterruptedException {
        home.findViewById(R.id.Bt_SmartAccess).performClick();
        // The explanation is a PopupWindow, found as the application's latest popup; its OK starts
        // the sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.BtnOk).performClick();
        return waitForStart(home);
    }

    /** The home AP the washer on the setup socket holds, as it answers a device info request. */
    private static String appliancesAp() throws Exception {
        List<Integer> got = new ArrayList<>();
        CTCPClient client = new CTCPClient();
        // The handler records every message code the client posts on the main looper, so the wait
        // below can see the reply arrive.
        assertTrue(client.ConnectLGModem(new Handler(Looper.getMainLooper(), msg -> got.add(msg.what))));
        client.StartClient();
        client.SendData(CDataBuilder.Build_ReqDevInfo(true));
        // Waits for message code 15, and only then reads the AP name from the static CDeviceInfo.
        waitFor(() -> got.contains(15));
        client.StopClient();
        return CDeviceInfo.DEVICE_AP_NAME;
    }

    /** A request to the stand-in servers: a POST of the form, or a GET without one. */
    private static void standIn(String path, String form) throws Exception {
        StandIns.start();
        // Paths go on the member server URL; setDoOutput with a form turns the request into a
        // POST.
        HttpURLConnection c = (HttpURLConnection) new URL(CRegion.getMemberServerURL(true) + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only GET replies are checked for return code 0000; a POST passes on status 200 alone.
        assertTrue(reply, form != null || reply.contains("<returnCd>0000</returnCd>"));
    }

    /** The stand-ins, the app's services for bindService, and the start screen (the main menu). */
    private static Activity start() throws Exception {
        StandIns.start();
        Context app = RuntimeEnvironment.getApplication();
        // Every service in the manifest is created and its binder registered, so the screens'
        // bindService calls connect.
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(info.packageName, info.name), service.onBind(null));
        }
        // the sounds the screens play
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // NFC switched on; the home network the phone is on, and what a scan finds
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        WifiManager wifi = wifi();
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"HomeAP\"";
        // addNetwork then enableNetwork goes through HostWifi, so the phone starts connected to
        // HomeAP.
        wifi.enableNetwork(wifi.addNetwork(home), true);
        // The scan finds the washer's open AP, the WPA2 home AP and a weaker open one, each with
        // signal and frequency, for the list screens.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("LG_Smart_Laundry", "00:11:22:33:44:55", "[ESS]", -40, 2412),
                ShadowScanResult.newInstance("HomeAP", "00:11:22:33:44:66", "[WPA2-PSK-CCMP][ESS]", -50, 2437),
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:77", "[ESS]", -80, 2462)));
        return show(new Intent(RuntimeEnvironment.getApplication(), IntroAct.class));
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** A member of the stand-in's member server, without a washer. */
    private static String member() throws Exception {
        // nanoTime makes each id new, so joinMember never meets an existing member; the reply must
        // carry 0000.
        String id = "reg" + System.nanoTime() + "@example.com";
        String form = "userId=" + URLEncoder.encode(id, "UTF-8") + "&email=" + URLEncoder.encode(id, "UTF-8")
                + "&password=" + URLEncoder.encode(Md5Encrypt.base64Encoding(PASSWORD.getBytes()), "UTF-8")
                + "&countryCode=KR&agreeList=C0101,C0201,C0301";
        StandIns.start();
        HttpURLConnection join = (HttpURLConnection) new URL(CRegion.getMemberServerURL(true) + "/lgeCerty/joinMember.inf").openConnection();
        join.setDoOutput(true);
        try (OutputStream out = join.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(join.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<returnCd>0000</returnCd>"));
        return id;
    }

    /** Opens an activity as the platform does: created, resumed, shown and given the focus. */
    private static Activity show(Intent intent) throws Exception {
        // setup takes the activity through create, start, resume and visible; focus is then given
        // as the platform would, and the looper drains posted work.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The alert with this message, once it shows. */
    private static AlertDialog waitForAlert(String message) throws InterruptedException {
        // A one-element array lets the lambda hand back the dialog it found.
        AlertDialog[] alert = new AlertDialog[1];
        waitFor(() -> (alert[0] = showing(message)) != null);
        return alert[0];
    }

    private static AlertDialog showing(String message) {
        // Matches only AlertDialogs that are still showing with exactly this message, so earlier
        // closed alerts with the same text are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && shadowOf((AlertDialog) d).getMessage() != null
                    && message.equals(shadowOf((AlertDialog) d).getMessage().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static Intent waitForStart(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start is seen once.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static View shownView(Activity a, int id) {
        // Presence alone is not enough; the view must also be shown, meaning it and every parent
        // are visible.
        View v = a.getWindow().getDecorView().findViewById(id);
        assertNotNull(v);
        assertTrue(v.isShown());
        return v;
    }

    private static String shownText(Activity a, int stringId) {
        String want = a.getString(stringId);
        // Returns the text only when a shown TextView holds it exactly; otherwise null, which
        // fails the caller's assertEquals.
        return find(a.getWindow().getDecorView(), want);
    }

    private static String find(View v, String text) {
        // Depth first: a match at a view ends the search before its children are visited.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return text;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (its clock too, for the screens' delayed steps) until the condition holds, 40 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checked first, so a condition already met costs no looper time. Each round moves the
        // looper clock by 500 ms and sleeps 50 ms so background threads can post results. The 800
        // rounds give the 40 s of real time, during which the looper clock moves 400 s.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 800 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
