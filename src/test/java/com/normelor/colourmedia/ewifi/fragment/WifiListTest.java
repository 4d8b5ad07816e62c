/*
 * Tests the Wi-Fi list fragment inside MainActivity against Robolectric's WifiManager and
 * ConnectivityManager shadows. Each test first saves networks and sets scan results on the shadow.
 * It then launches MainActivity and sends a Wi-Fi state or scan broadcast, idling the main looper
 * so the fragment's receivers run before rows or dialogs are read. The dialog tests tap a row,
 * press a dialog button, and read back the configured networks and the last enableNetwork call.
 * The CMCC test also relies on the database copied by LogoActivity, and the last test builds
 * WifiConfigDialog directly to check how keys are encoded.
 */
package com.normelor.colourmedia.ewifi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.normelor.colourmedia.database.BssidIpHelper;
import com.normelor.colourmedia.ewifi.LaunchTest;
import com.normelor.colourmedia.ewifi.LocalPortal;
import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.activity.LogoActivity;
import com.normelor.colourmedia.ewifi.activity.MainActivity;
import com.normelor.colourmedia.ewifi.util.AccessPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi list on centre page 0, its network dialog and the CMCC portal lookup. */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

	/**
	 * Both fields belong to the instance, and JUnit creates a new instance for every test, so each
	 * test gets the current application and its WifiManager.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

	public static ScanResult scan(String ssid, String capabilities, int level) {
		ScanResult result = new ScanResult();
		result.SSID = ssid;
		// Every scan result shares one BSSID, so rows differ only by SSID, capabilities and level.
		result.BSSID = "00:11:22:33:44:55";
		result.capabilities = capabilities;
		result.level = level;
		return result;
	}

	private void save(String ssid, int keyMgmt) {
		WifiConfiguration config = new WifiConfiguration();
		// AccessPoint.quote puts the SSID into the quoted form that stored configurations hold, as
		// the "\"Cafe\"" check further down shows.
		config.SSID = AccessPoint.quote(ssid);
		config.allowedKeyManagement.set(keyMgmt);
		wifi.addNetwork(config);
	}

	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		// Idling after sending lets receivers on the main looper handle the intent before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void wifiState(int state) {
		broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
	}

	/** Each row as "ssid|summary". */
	private static List<String> rows(MainActivity main) {
		ListView list = (ListView) main.findViewById(R.id.wifi_list_view);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView is called with no view to recycle, so each row is freshly inflated and read
			// through its ssid and summary views.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.ssid)).getText() + "|" + ((TextView) row.findViewById(R.id.summary)).getText());
		}
		return rows;
	}

	private static void tap(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.wifi_list_view);
		// The position picks the row; the view and id passed along are not used by the check.
		list.performItemClick(null, position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listMergesSavedAndScannedNetworksAndFollowsWifiStateAndScanFailures() throws Exception {
		save("Home", KeyMgmt.WPA_PSK);
		save("Old", KeyMgmt.NONE);
		// The scans mix an open network stronger than a WEP one, a saved network with the weakest
		// signal, an empty SSID and an ad-hoc network.
		shadowOf(wifi).setScanResults(List.of(scan("Shop", "[WEP]", -70), scan("Cafe", "[ESS]", -40),
				scan("Home", "[WPA2-PSK-CCMP]", -80), scan("", "[ESS]", -30), scan("Adhoc", "[IBSS]", -30)));
		MainActivity main = LaunchTest.startMain();

		wifiState(WifiManager.WIFI_STATE_ENABLED);
		// Expected order: first the saved Home, which is in range despite -80. Next come the
		// unsaved networks by signal, Cafe at -40 before Shop at -70. Last is the saved but unseen
		// Old. The empty SSID and the IBSS entry are left out.
		assertEquals(List.of("Home|已保存，通过 WPA2 PSK 进行保护", "Cafe|", "Shop|通过 WEP 进行保护", "Old|不在范围内"), rows(main));

		shadowOf(wifi).setStartScanSucceeds(false);
		// With scans failing, idling for 30 seconds lets the periodic rescan run and report the
		// failure with a toast.
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals("无法扫描网络", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		// A further 60 seconds adds no toast, so the failure notice is not repeated over that
		// time.
		assertEquals(toasts, ShadowToast.shownToastCount());

		wifiState(WifiManager.WIFI_STATE_DISABLED);
		// Disabling Wi-Fi empties both the row list and the ListView count, and switches the
		// header and status views to their disabled texts.
		assertEquals(List.of(), rows(main));
		assertEquals(0, ((ListView) main.findViewById(R.id.wifi_list_view)).getCount());
		assertEquals("已停用", ((TextView) main.findViewById(R.id.hearder_text)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.status_container).getVisibility());
		assertEquals("无WiFi网络", ((TextView) main.findViewById(R.id.status_text)).getText().toString());
	}

	@Test
	public void dialogForgetsASavedNetworkAndConnectsAnUnsavedWpaOne() throws Exception {
		save("Home", KeyMgmt.WPA_PSK);
		shadowOf(wifi).setScanResults(List.of(scan("Home", "[WPA2-PSK-CCMP]", -60), scan("Cafe", "[WPA2-PSK-CCMP]", -70)));
		MainActivity main = LaunchTest.startMain();
		wifiState(WifiManager.WIFI_STATE_ENABLED);

		tap(main, 0);
		// On a saved network's dialog, the neutral button forgets the network. Home is then listed
		// like any other unsaved network and ordered by signal, -60 before -70.
		press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(wifi.getConfiguredNetworks().isEmpty());
		assertEquals(List.of("Home|通过 WPA2 PSK 进行保护", "Cafe|通过 WPA2 PSK 进行保护"), rows(main));

		tap(main, 1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.password_layout).getVisibility());
		TextView password = (TextView) dialog.findViewById(R.id.password_field);
		// The connect button stays disabled until the WPA key reaches eight characters: seven
		// ("passwor") is refused and eight ("password") is accepted.
		assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
		password.setText("passwor");
		assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
		password.setText("password");
		assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
		// The shadow's updateNetwork replaces the whole stored config, where the system only sets
		// the given priority; keeping the new id read-only keeps the added config as it was.
		shadowOf(wifi).setUpdateNetworkPermission(0, false);
		press(dialog, DialogInterface.BUTTON_POSITIVE);

		// Home was forgotten, so the only configuration left is the new Cafe entry at index 0.
		WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
		assertEquals("\"Cafe\"", added.SSID);
		assertEquals("\"password\"", added.preSharedKey);
		assertTrue(added.allowedKeyManagement.get(KeyMgmt.WPA_PSK));
		// The new network is enabled with disableOthers set to true, and the shadow then reports
		// it as the connection.
		assertEquals(Integer.valueOf(added.networkId), shadowOf(wifi).getLastEnabledNetwork().first);
		assertTrue(shadowOf(wifi).getLastEnabledNetwork().second);
		assertEquals("\"Cafe\"", wifi.getConnectionInfo().getSSID());
	}

	@Test
	public void connectingToASavedNetworkEnablesTheOthersAgainWhenTheScreenIsLeft() throws Exception {
		save("Home", KeyMgmt.NONE);
		save("Work", KeyMgmt.NONE);
		shadowOf(wifi).setScanResults(List.of(scan("Home", "[ESS]", -50), scan("Work", "[ESS]", -60)));
		MainActivity main = LaunchTest.startMain();
		wifiState(WifiManager.WIFI_STATE_ENABLED);
		// Same reason as in the previous test: it keeps updateNetwork from rewriting network 0's
		// stored config.
		shadowOf(wifi).setUpdateNetworkPermission(0, false);
		tap(main, 0);
		press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		// Connecting to the saved Home enables network 0 with the others disabled.
		assertEquals(Pair.create(0, true), shadowOf(wifi).getLastEnabledNetwork());

		// The system disables the other saved networks for this connect.
		wifi.getConfiguredNetworks().get(1).status = WifiConfiguration.Status.DISABLED;
		// The scan broadcast lets the fragment see the disabled state. Pausing MainActivity is
		// then expected to re-enable network 1 without disabling the others, as the last
		// enableNetwork call shows.
		broadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		new Instrumentation().callActivityOnPause(main);
		assertEquals(Pair.create(1, false), shadowOf(wifi).getLastEnabledNetwork());
	}

	@Test
	public void connectedToCmccLooksUpItsBssidAndUsesThatPortal() throws Exception {
		// LogoActivity copies the bundled database that BssidIpHelper writes to; the mapping can
		// only be saved after the copy finishes.
		Robolectric.buildActivity(LogoActivity.class).setup();
		LaunchTest.awaitDatabaseCopy();
		try (LocalPortal portal = new LocalPortal().serve("/text.txt", 200, "yes")) {
			new BssidIpHelper(app).saveIp("001A-2B3C-4D5E", portal.address());
			WifiInfo info = ShadowWifiInfo.newInstance();
			shadowOf(info).setSSID("CMCC");
			shadowOf(info).setBSSID("00:1a:2b:3c:4d:5e");
			shadowOf(wifi).setConnectionInfo(info);
			shadowOf(wifi).setScanResults(List.of(scan("CMCC", "[ESS]", -50)));
			// A connected Wi-Fi network, together with the CMCC connection info, is expected to
			// make the launch look up the BSSID and set the portal as the server.
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

			MainActivity main = LaunchTest.startMain();

			assertEquals("http://" + portal.address() + "/", AppUnifiedManager.getInstance().getServerUrl());
			assertEquals("WiFi网络", ((TextView) main.findViewById(R.id.status_text)).getText().toString());
			// search_info holds the row for the current connection, showing its SSID and the
			// connected summary.
			View row = main.findViewById(R.id.search_info);
			assertEquals("CMCC", ((TextView) row.findViewById(R.id.ssid)).getText().toString());
			assertEquals("亲，WiFi已连接", ((TextView) row.findViewById(R.id.summary)).getText().toString());
		}
	}

	private WifiConfiguration configFor(AccessPoint accessPoint, String key) {
		// show() comes first so that the dialog's views exist for findViewById and
		// buildConfiguration.
		WifiConfigDialog dialog = new WifiConfigDialog(app, null, accessPoint);
		dialog.show();
		if (key != null) {
			((TextView) dialog.findViewById(R.id.password_field)).setText(key);
		}
		return dialog.buildConfiguration();
	}

	@Test
	public void configurationFollowsTheSecurityAndKeyRules() {
		WifiConfigDialog none = new WifiConfigDialog(app, null, null);
		none.show();
		press(none, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(none.isShowing());

		WifiConfiguration saved = new WifiConfiguration();
		saved.SSID = "\"Net\"";
		saved.networkId = 3;
		// For a saved network (networkId 3) with no new key, buildConfiguration returns null.
		assertNull(configFor(new AccessPoint(app, saved), null));

		WifiConfiguration open = configFor(new AccessPoint(app, scan("Net", "[ESS]", -50)), null);
		assertEquals("\"Net\"", open.SSID);
		assertTrue(open.allowedKeyManagement.get(KeyMgmt.NONE));
		// An open network gets key management NONE and no WEP key.
		assertNull(open.wepKeys[0]);

		AccessPoint wep = new AccessPoint(app, scan("Net", "[WEP]", -50));
		String hex26 = "0123456789abcdefABCDEF0123";
		// WEP keys of 10, 26 or 58 hex digits are stored as they are. hex26 is 26 characters, and
		// hex26 twice plus six more makes 58.
		for (String key : List.of("0123456789", hex26, hex26 + hex26 + "abcdef")) {
			assertEquals(key, configFor(wep, key).wepKeys[0]);
		}
		// Any other key is quoted as an ASCII key, whether too short, containing the non-hex 'g'
		// at length 10, or 11 hex digits long.
		for (String key : List.of("abc", "012345678g", "0123456789a")) {
			assertEquals('"' + key + '"', configFor(wep, key).wepKeys[0]);
		}

		AccessPoint wpa = new AccessPoint(app, scan("Net", "[WPA2-PSK-CCMP]", -50));
		String hex64 = hex26 + hex26 + "0123456789ab";
		// A 64-digit hex PSK (26 + 26 + 12) is kept raw; dropping one character to 63 makes it a
		// quoted passphrase.
		assertEquals(hex64, configFor(wpa, hex64).preSharedKey);
		assertEquals('"' + hex64.substring(1) + '"', configFor(wpa, hex64.substring(1)).preSharedKey);
		assertEquals("\"password1\"", configFor(wpa, "password1").preSharedKey);
		assertTrue(configFor(wpa, "password1").allowedKeyManagement.get(KeyMgmt.WPA_PSK));
	}

}
