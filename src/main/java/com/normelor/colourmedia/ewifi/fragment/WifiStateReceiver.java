/*
 * Forwards every broadcast it receives to the fragment's handleBroadcast. The fragment registers
 * it in onResume with the filter from initReceivers.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WifiStateReceiver extends BroadcastReceiver {
	final WifiListFragment fragment;

	WifiStateReceiver(WifiListFragment wifiListFragment) {
		fragment = wifiListFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.handleBroadcast(intent);
	}
}
