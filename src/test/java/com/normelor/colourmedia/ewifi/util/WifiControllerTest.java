/*
 * Robolectric tests for WifiController's connect watch. WifiStateReceiver reacts to
 * supplicant-state broadcasts and reports through the notifier, and the tests record each notifier
 * call as a string. WifiTimeoutTask gives up on the target network. Each test starts from a fresh
 * singleton that init has armed, and the notifier is replaced afterwards so the controller's
 * callbacks land in the events list.
 */
package com.normelor.colourmedia.ewifi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiControllerTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Copy-on-write because the notifier may add events from another thread while the test reads
	 * the list.
	 */
	private final List<String> events = new CopyOnWriteArrayList<String>();
	private WifiController controller;

	@Before
	public void initController() throws Exception {
		// The singleton is cleared so getInstance builds a controller bound to this test's
		// application.
		Field instance = WifiController.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		controller = WifiController.getInstance(app);
		controller.init();
		controller.notifier = new WifiEventNotifier() {
			public void onWifiConnected(String ssid) { events.add("connected " + ssid); }
			public void onWifiConnectFailed() { events.add("failed"); }
			public void unregisterReceiver() { events.add("unregistered"); }
		};
	}

	/**
	 * True while a WifiStateReceiver is among the application's registered receivers.
	 */
	private boolean receiverRegistered() {
		for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			if (w.getBroadcastReceiver() instanceof WifiStateReceiver) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only CONNECTED is given State.CONNECTED; every other detailed state is reported as
	 * CONNECTING.
	 */
	private void wifiState(NetworkInfo.DetailedState state) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI,
				0, true, state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.CONNECTING));
	}

	@Test
	public void completedSupplicantOnTheTargetReportsConnected() throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("CMCC");
		shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
		shadowOf(controller.getWifiManager()).setConnectionInfo(info);
		wifiState(NetworkInfo.DetailedState.CONNECTED);
		// init has registered the receiver before any broadcast is sent.
		assertTrue(receiverRegistered());

		app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
		ShadowLooper.idleMainLooper();
		// The connected report arrives off the broadcast call, so the test polls until both events
		// are in.
		UpdateCheckTest.await(() -> events.size() == 2);

		assertNull(controller.timer);
		assertTrue(!receiverRegistered());
		// The receiver is unregistered before success is reported, and the SSID arrives in quotes.
		assertEquals(List.of("unregistered", "connected \"CMCC\""), events);

		// While the address is obtained the broadcast returns at once, and the wait goes on.
		events.clear();
		// init is called again to re-register the receiver for the second round.
		controller.init();
		wifiState(NetworkInfo.DetailedState.OBTAINING_IPADDR);
		// The state flips to CONNECTED after 1.5 s, so the wait has to outlast one broadcast.
		new Thread(() -> {
			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			wifiState(NetworkInfo.DetailedState.CONNECTED);
		}).start();
		long start = System.nanoTime();
		app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
		ShadowLooper.idleMainLooper();
		// The broadcast must return within one second, well before the flip, so the receiver does
		// not block while waiting.
		assertTrue(System.nanoTime() - start < 1000000000L);
		UpdateCheckTest.await(() -> events.size() == 2);
		assertEquals(List.of("unregistered", "connected \"CMCC\""), events);
	}

	@Test
	public void timeoutRemovesTheTargetConfiguration() {
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = "\"CMCC\"";
		WifiManager wifi = controller.getWifiManager();
		wifi.addNetwork(config);

		// The task is run directly, so the test does not wait for the controller's timer.
		new WifiTimeoutTask(controller).run();

		assertTrue(wifi.getConfiguredNetworks().isEmpty());
		// On a timeout, failure is reported before unregistering, the reverse of the success
		// order.
		assertEquals(List.of("failed", "unregistered"), events);
		assertTrue(!receiverRegistered());
	}

}
