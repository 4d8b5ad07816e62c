/*
 * Keeps Wi-Fi scans going on the fragment's WifiManager. Each message starts a scan and re-posts
 * itself 10 seconds later. After three failed starts in a row, it shows a toast and stops until
 * scheduleScan is called again.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normelor.colourmedia.ewifi.R;

class ScanHandler extends Handler {
	final WifiListFragment fragment;
	private int retryCount = 0;

	ScanHandler(WifiListFragment wifiListFragment) {
		fragment = wifiListFragment;
	}

	void scheduleScan() {
		// Only one scan message is queued at a time, so repeated calls don't start parallel loops.
		if (!hasMessages(0)) {
			sendEmptyMessage(0);
		}
	}

	void cancelScan() {
		retryCount = 0;
		removeMessages(0);
	}

	@Override
	public void handleMessage(Message msg) {
		if (fragment.wifiManager.startScan()) {
			retryCount = 0;
		} else if (++retryCount >= 3) {
			retryCount = 0;
			Toast.makeText(fragment.activity, R.string.wifi_fail_to_scan, Toast.LENGTH_LONG).show();
			return;
		}

		sendEmptyMessageDelayed(0, 10000);
	}
}
