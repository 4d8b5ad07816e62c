/*
 * Robolectric tests that build AccessPoint objects from scan results or saved WifiConfigurations
 * and check their security type, security label, Chinese summary text, sort order, and NetUtils
 * MAC formatting. The scanned and saved helpers make the inputs. saved can also merge a matching
 * scan through updateIfSameNetwork, which puts the network in range. connection supplies the
 * WifiInfo that updateConnection compares by network id.
 */
package com.normelor.colourmedia.ewifi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;

import com.normelor.colourmedia.ewifi.fragment.WifiListTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AccessPointRulesTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * A network only seen in a scan: it is never saved, so only its capabilities string sets its
	 * security.
	 */
	private AccessPoint scanned(String ssid, String capabilities, int level) {
		return new AccessPoint(app, WifiListTest.scan(ssid, capabilities, level));
	}

	/** A saved network, in range at the given level unless that is 0. */
	private AccessPoint saved(String ssid, int id, int keyMgmt, int level) {
		WifiConfiguration config = new WifiConfiguration();
		// The SSID goes through AccessPoint.quote, the quoted form the wep case below writes out
		// by hand.
		config.SSID = AccessPoint.quote(ssid);
		config.networkId = id;
		// A negative keyMgmt leaves every key-management bit clear, which the first test reads as
		// an open network (security type 0).
		if (keyMgmt >= 0) {
			config.allowedKeyManagement.set(keyMgmt);
		}
		AccessPoint ap = new AccessPoint(app, config);
		if (level != 0) {
			// The scan's capabilities follow the key management: WPA_PSK gets a WPA2-PSK tag and
			// anything else is open. assertTrue makes a failed merge fail the test here rather
			// than later.
			assertTrue(ap.updateIfSameNetwork(WifiListTest.scan(ssid, keyMgmt == KeyMgmt.WPA_PSK ? "[WPA2-PSK-CCMP]" : "[ESS]", level)));
		}
		return ap;
	}

	/**
	 * Only the network id matters to the tests; the RSSI is a fixed -60 so the connection carries
	 * a level.
	 */
	private static WifiInfo connection(int networkId) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setNetworkId(networkId);
		shadowOf(info).setRssi(-60);
		return info;
	}

	@Test
	public void securityTypeAndLabelComeFromScanCapabilitiesOrSavedConfiguration() {
		// Security codes: 0 open, 1 WEP, 2 PSK, 3 EAP, each taken from a tag in the capabilities
		// string.
		assertEquals(0, scanned("a", "[ESS]", -50).securityType);
		assertEquals(1, scanned("a", "[WEP]", -50).securityType);
		assertEquals(2, scanned("a", "[WPA2-PSK-CCMP]", -50).securityType);
		assertEquals(3, scanned("a", "[WPA2-EAP-CCMP]", -50).securityType);
		assertEquals("WPA PSK", scanned("a", "[WPA-PSK-TKIP]", -50).getSecurityLabel());
		assertEquals("WPA2 PSK", scanned("a", "[WPA2-PSK-CCMP]", -50).getSecurityLabel());
		// When both WPA and WPA2 PSK tags appear, the label combines them rather than picking one.
		assertEquals("WPA/WPA2 PSK", scanned("a", "[WPA-PSK-TKIP][WPA2-PSK-CCMP]", -50).getSecurityLabel());
		assertEquals("WEP", scanned("a", "[WEP]", -50).getSecurityLabel());
		assertEquals("802.1x EAP", scanned("a", "[WPA2-EAP-CCMP]", -50).getSecurityLabel());

		assertEquals(0, saved("a", 1, -1, 0).securityType);
		assertEquals(2, saved("a", 1, KeyMgmt.WPA_PSK, 0).securityType);
		assertEquals(3, saved("a", 1, KeyMgmt.WPA_EAP, 0).securityType);
		// IEEE8021X maps to the same EAP code as WPA_EAP.
		assertEquals(3, saved("a", 1, KeyMgmt.IEEE8021X, 0).securityType);
		// A saved WEP network has no key-management bit set, so its type 1 can only come from the
		// key in slot 0.
		WifiConfiguration wep = new WifiConfiguration();
		wep.SSID = "\"a\"";
		wep.wepKeys[0] = "\"key\"";
		assertEquals(1, new AccessPoint(app, wep).securityType);
	}

	@Test
	public void summaryTellsConnectionStateRangeSavedAndSecurity() {
		// An open, unsaved network has an empty summary, while a secured one names its protection.
		assertEquals("", scanned("a", "[ESS]", -50).summary);
		assertEquals("通过 WEP 进行保护", scanned("a", "[WEP]", -50).summary);
		// With level 0 no scan was merged, so the saved network is reported out of range.
		assertEquals("不在范围内", saved("a", 1, KeyMgmt.WPA_PSK, 0).summary);
		AccessPoint home = saved("Home", 1, KeyMgmt.WPA_PSK, -50);
		assertEquals("已保存，通过 WPA2 PSK 进行保护", home.summary);
		WifiConfiguration off = new WifiConfiguration();
		off.SSID = "\"Off\"";
		// A disabled saved network shows the disabled text instead of the saved and security text.
		off.status = WifiConfiguration.Status.DISABLED;
		AccessPoint disabled = new AccessPoint(app, off);
		disabled.updateIfSameNetwork(WifiListTest.scan("Off", "[ESS]", -50));
		assertEquals("已停用", disabled.summary);

		// Network id 1 matches home's config, so the IP-obtaining state replaces its summary and
		// the call returns true for the change.
		assertTrue(home.updateConnection(connection(1), DetailedState.OBTAINING_IPADDR));
		assertEquals("正在获取IP地址…", home.summary);
		// A connection to another network clears home's state and restores the saved summary.
		// Repeating the same call changes nothing and returns false.
		assertTrue(home.updateConnection(connection(2), DetailedState.CONNECTED));
		assertEquals("已保存，通过 WPA2 PSK 进行保护", home.summary);
		assertFalse(home.updateConnection(connection(2), DetailedState.CONNECTED));
	}

	@Test
	public void sortPutsConnectedThenInRangeThenSavedThenStrongerThenByName() {
		// Z has the weakest signal (-90) but is connected, so it must still sort first.
		AccessPoint connected = saved("Z", 1, -1, -90);
		connected.updateConnection(connection(1), DetailedState.CONNECTED);
		List<AccessPoint> list = new ArrayList<AccessPoint>(List.of(saved("A", 3, -1, 0), scanned("C", "[ESS]", -80),
				scanned("a", "[ESS]", -80), scanned("B", "[ESS]", -40), saved("Y", 2, -1, -85), connected));
		Collections.sort(list);
		List<String> order = new ArrayList<String>();
		for (AccessPoint ap : list) {
			order.add(ap.ssid);
		}
		// Z is connected, so it comes first. Y is saved and in range, so it comes before the
		// stronger unsaved B (-40). B comes before a and C (-80). The tie between a and C is
		// broken by name without regard to case. A is saved but out of range, so it comes last.
		assertEquals(List.of("Z", "Y", "B", "a", "C", "A"), order);
	}

	@Test
	public void macAddressIsPaddedPairedAndUpperCased() {
		assertEquals("", NetUtils.formatMacAddress(null));
		assertEquals("", NetUtils.formatMacAddress(""));
		// Each byte is left-padded to two digits and upper-cased, and pairs of bytes are joined by
		// dashes: 0:1a:b:3c:4d:5e gives 00 1A 0B 3C 4D 5E, then 001A-0B3C-4D5E. Null and empty
		// input both give an empty string.
		assertEquals("001A-0B3C-4D5E", NetUtils.formatMacAddress("0:1a:b:3c:4d:5e"));
	}
}
