/*
 * Handles taps on the fragment's message area. It acts only while the active network is Wi-Fi. If
 * a "CMCC" scan result is known and the phone is joined to a different SSID, it looks up the list
 * entry with that SSID and opens the connection dialog for it. With no such scan result, it shows
 * a connected message and sets the portal address to a fixed host.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.view.View;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.util.AccessPoint;

import java.util.ArrayList;

class ConnectClickListener implements View.OnClickListener {
	final WifiListFragment fragment;

	ConnectClickListener(WifiListFragment wifiListFragment) {
		fragment = wifiListFragment;
	}

	@Override
	public void onClick(View view) {
		if (WifiListFragment.getActiveNetworkType(fragment.activity.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
			
			if (fragment.cmccResult != null) {
				WifiInfo tempConnectionInfo = fragment.wifiController.getWifiManager().getConnectionInfo();
				// Also written to the shared static field, so updateStatus and this listener read
				// the same latest connection info.
				WifiListFragment.connectionInfo = tempConnectionInfo;
				// getSSID can return the name wrapped in double quotes, so the quotes are stripped
				// before the plain comparison.
				if (!fragment.stripQuotes(WifiListFragment.connectionInfo.getSSID()).equals(fragment.cmccResult.SSID)) {
					//连接非cmcc的wifi
					ArrayList<AccessPoint> items = (ArrayList<AccessPoint>) fragment.listAdapter.getItems();
					// The first entry with an equal SSID wins; with no match, selectedAp keeps
					// whatever value it already had.
					for(AccessPoint accessPoint: items){
						if(accessPoint.ssid.equals(fragment.cmccResult.SSID)){
							fragment.selectedAp = accessPoint;
							break;
						}
					}
					fragment.showEditDialog(fragment.selectedAp);
				}
			} else {
				fragment.statusText.setText(R.string.no_wifi);
				String content = "亲，当前WiFi已连接,欢迎点击屏幕下方按钮观看精彩内容";
				fragment.showMessage(content);
				AppUnifiedManager.getInstance().setIp("m.portal.example");
			}
		}
	}
}
