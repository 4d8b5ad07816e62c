/*
 * Checks the chain from a saved BSSID to the server URL. LogoActivity first copies the bundled
 * database, and the helper stores a BSSID-to-address row. The Wi-Fi list then looks that row up
 * from the form Android reports, and AppUnifiedManager.setIp asks the portal's text.txt whether to
 * use the address.
 */
package com.normelor.colourmedia.ewifi;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.normelor.colourmedia.database.BssidIpHelper;
import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.activity.LogoActivity;
import com.normelor.colourmedia.ewifi.fragment.WifiListFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The copied cmcc.db maps a BSSID to the portal, whose text.txt picks the server or the local portal. */
@RunWith(RobolectricTestRunner.class)
public class PortalAddressTest {

	@Test
	public void savedBssidLeadsToThePortalOrTheLocalPortal() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(LogoActivity.class).setup();
		LaunchTest.awaitDatabaseCopy();

		try (LocalPortal portal = new LocalPortal()) {
			new BssidIpHelper(context).saveIp("001A-2B3C-4D5E", portal.address());
			// The stored key "001A-2B3C-4D5E" and the reported "0:1a:2b:3c:4d:5e" must match, even
			// though case, separators and the leading zero all differ.
			String ip = new WifiListFragment().getIpForBssid(context, "0:1a:2b:3c:4d:5e");
			assertEquals(portal.address(), ip);

			portal.serve("/text.txt", 200, "no");
			AppUnifiedManager.getInstance().setIp(ip);
			// With the answer "no", the manager keeps its fallback address instead of the portal.
			assertEquals("http://127.0.0.1:9/", AppUnifiedManager.getInstance().getServerUrl());
			portal.serve("/text.txt", 200, "yes");
			AppUnifiedManager.getInstance().setIp(ip);
			assertEquals("http://" + ip + "/", AppUnifiedManager.getInstance().getServerUrl());
			// Switching back to "no" and then answering "yes\n" shows two things: an earlier
			// refusal is not kept, and a trailing newline still counts as yes.
			portal.serve("/text.txt", 200, "no");
			AppUnifiedManager.getInstance().setIp(ip);
			portal.serve("/text.txt", 200, "yes\n");
			AppUnifiedManager.getInstance().setIp(ip);
			assertEquals("http://" + ip + "/", AppUnifiedManager.getInstance().getServerUrl());
		}
	}
}
