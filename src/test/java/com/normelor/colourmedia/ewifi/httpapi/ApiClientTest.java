/*
 * Checks how HTTP statuses from the version endpoint map to results. fetchFailure serves a status
 * and body at /recommend/version.json on the local portal and calls fetchVersion. It returns what
 * that call throws, and fails the test if a version comes back instead.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.normelor.colourmedia.ewifi.LocalPortal;
import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.httpapi.exception.ApiException;
import com.normelor.colourmedia.ewifi.httpapi.exception.AuthException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private static Exception fetchFailure(LocalPortal portal, int status, String body) {
		portal.serve("/recommend/version.json", status, body);
		try {
			// The client is given the portal address directly, so the request goes to the local
			// portal.
			new ApiClient(portal.address()).fetchVersion();
		} catch (Exception e) {
			return e;
		}
		fail("status " + status + " gave a version");
		// This line is never reached, because fail throws; the return only satisfies Java's rule
		// that the method return a value.
		return null;
	}

	@Test
	public void statusesMapToVersionsAndExceptions() throws Exception {
		try (LocalPortal portal = new LocalPortal().serve("/text.txt", 200, "yes")) {
			AppUnifiedManager.getInstance().setIp(portal.address());
			portal.serve("/recommend/version.json", 200, "{\"AndroidVersion\":3,\"ipDataVersion\":5,\"AndroidAPKUrl\":\"a.apk\"}");
			Version version = new ApiClient(portal.address()).fetchVersion();
			// The JSON keys map to getters: AndroidVersion to getMinor, ipDataVersion to getBuild,
			// and AndroidAPKUrl to getUrl.
			assertEquals(3, version.getMinor());
			assertEquals(5, version.getBuild());
			assertEquals("a.apk", version.getUrl());

			assertTrue(fetchFailure(portal, 401, "") instanceof AuthException);
			for (int status : new int[] { 404, 500, 302 }) {
				Exception e = fetchFailure(portal, status, "");
				// The exact class is compared, so these statuses must not raise a subclass such as
				// AuthException.
				assertEquals(ApiException.class, e.getClass());
			}
			ApiException bad = (ApiException) fetchFailure(portal, 400, "missing field");
			// For a 400, the response body becomes the exception's detail.
			assertEquals("missing field", bad.getDetail());
			// A 200 whose body is not JSON also gives a plain ApiException.
			assertEquals(ApiException.class, fetchFailure(portal, 200, "not json").getClass());
		}
	}

}
