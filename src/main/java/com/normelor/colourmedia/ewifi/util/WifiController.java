/*
 * Process-wide singleton that holds the application context and the system WifiManager. init
 * registers WifiStateReceiver for network and supplicant broadcasts and starts a fresh
 * WifiTimeoutTask timer. Those two helpers call back into the package-private members:
 * cancelTimer, unregisterReceiver, onConnected and removeNetworkConfig. WifiEventNotifier passes
 * each outcome on. The timer task runs on the Timer's own thread, while broadcasts arrive on the
 * receiver's thread, so state shared between the two sides is either synchronized or volatile.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.Timer;

/**
 * Wraps the system WifiManager and watches a connection to the CMCC network: WifiStateReceiver
 * reports the supplicant reaching it, WifiTimeoutTask gives up after 30 seconds.
 */
public class WifiController {

	private static final long TIMEOUT = 30000L;

	/**
	 * Created once by getInstance; later calls get this same object, whatever context they pass.
	 */
	private static WifiController instance;

	final WifiManager androidWifiManager;
	final Context context;
	// As WifiInfo.getSSID() returns it, quoted.
	final String targetSsid = "\"CMCC\"";
	/**
	 * Volatile so that a write made on the Timer thread or the broadcast thread is seen by the
	 * other.
	 */
	volatile boolean stateHandled;

	WifiEventNotifier notifier = new WifiEventNotifier();
	private WifiStateReceiver receiver;
	Timer timer;

	private WifiController(Context context) {
		// Only the application context is kept, so the singleton holds no Activity alive.
		this.context = context.getApplicationContext();
		androidWifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
	}

	public static synchronized WifiController getInstance(Context context) {
		if (instance == null) {
			instance = new WifiController(context);
		}
		return instance;
	}

	/**
	 * Registers WifiStateReceiver for the network and supplicant state broadcasts and starts the
	 * timeout.
	 */
	public synchronized void init() {
		// The receiver is registered only once; calling init again only restarts the timeout.
		if (receiver == null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
			receiver = new WifiStateReceiver(this);
			context.registerReceiver(receiver, filter);
		}
		// Cancelling first keeps at most one timeout pending, so a repeated init pushes the
		// deadline a further 30 seconds out.
		cancelTimer();
		timer = new Timer();
		timer.schedule(new WifiTimeoutTask(this), TIMEOUT);
	}

	public WifiManager getWifiManager() {
		return androidWifiManager;
	}

	public WifiInfo getConnectionInfo() {
		return androidWifiManager.getConnectionInfo();
	}

	synchronized void cancelTimer() {
		if (timer != null) {
			// Timer.cancel drops the scheduled task and ends the timer thread; nulling the field
			// lets init and cancelTimer run again without error.
			timer.cancel();
			timer = null;
		}
	}

	synchronized void unregisterReceiver() {
		// The null check makes a second call a no-op, because Context.unregisterReceiver throws
		// for a receiver that is not registered.
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
			notifier.unregisterReceiver();
		}
	}

	void onConnected(String ssid) {
		notifier.onWifiConnected(ssid);
	}

	/**
	 * Forgets the saved configuration of the target network.
	 */
	void removeNetworkConfig() {
		List<WifiConfiguration> configs = androidWifiManager.getConfiguredNetworks();
		if (configs != null) {
			for (WifiConfiguration config : configs) {
				// Saved configurations keep the SSID in quotes, so the comparison is made against
				// the quoted targetSsid.
				if (targetSsid.equals(config.SSID)) {
					androidWifiManager.removeNetwork(config.networkId);
				}
			}
			// saveConfiguration writes the removals to the stored network list.
			androidWifiManager.saveConfiguration();
		}
		// The failure is reported even when the configured-network list could not be read.
		notifier.onWifiConnectFailed();
	}

	static NetworkInfo.DetailedState getNetworkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getDetailedState();
	}

}
