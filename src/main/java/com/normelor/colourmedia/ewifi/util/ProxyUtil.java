/*
 * Sets or clears the JVM-wide proxy system properties for both the http and https schemes, so one
 * call affects every later java.net connection in the process.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.Context;

/**
 * Routes the app's HTTP and HTTPS traffic through a proxy by the JVM's proxy properties.
 */
public class ProxyUtil {

	private static final String[] SCHEMES = { "http", "https" };

	/**
	 * Returns false, and sets nothing, when there is no host.
	 */
	public static boolean setProxy(Context context, String host, int port) {
		if (host == null || host.length() == 0) {
			return false;
		}
		for (String scheme : SCHEMES) {
			// For host h and port 8080 this sets http.proxyHost=h, http.proxyPort=8080,
			// https.proxyHost=h and https.proxyPort=8080.
			System.setProperty(scheme + ".proxyHost", host);
			System.setProperty(scheme + ".proxyPort", String.valueOf(port));
		}
		ConsoleLog.print("proxy set to " + host + ":" + port);
		return true;
	}

	public static void resetProxy(Context context) {
		for (String scheme : SCHEMES) {
			// Clearing the properties returns later connections to a direct route; connections
			// already open keep their route.
			System.clearProperty(scheme + ".proxyHost");
			System.clearProperty(scheme + ".proxyPort");
		}
		ConsoleLog.print("proxy reset");
	}

}
