/*
 * PSK variants read from scan capabilities; UNKNOWN covers networks matching neither WPA-PSK nor
 * WPA2-PSK.
 */
package com.normelor.colourmedia.ewifi.util;

enum SecurityType {
	UNKNOWN,
	WPA,
	WPA2,
	WPA_WPA2,
}
