/*
 * Checks that MoreNewsActivity sets the JVM-wide proxy system properties to the portal address
 * only when that portal answers yes, and that it clears them when the activity stops.
 */
package com.normelor.colourmedia.ewifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.normelor.colourmedia.ewifi.LocalPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoreNewsActivityTest {

	@Test
	public void proxiesThroughThePortalAddressUntilStopped() throws Exception {
		AppUnifiedManager.getInstance().setIp("m.portal.example");
		Robolectric.buildActivity(MoreNewsActivity.class).setup();
		// With an address where no portal answers, no proxy host is set.
		assertNull(System.getProperty("http.proxyHost"));
		try (LocalPortal portal = new LocalPortal().serve("/text.txt", 200, "yes")) {
			AppUnifiedManager.getInstance().setIp(portal.address());
			ActivityController<MoreNewsActivity> screen = Robolectric.buildActivity(MoreNewsActivity.class).setup();
			assertEquals(portal.address(), System.getProperty("http.proxyHost"));
			assertEquals("3128", System.getProperty("https.proxyPort"));
			// System properties are global to the JVM, so clearing them on stop keeps later tests
			// and requests from going through this proxy.
			screen.pause().stop();
			assertNull(System.getProperty("http.proxyHost"));
		}
	}

}
