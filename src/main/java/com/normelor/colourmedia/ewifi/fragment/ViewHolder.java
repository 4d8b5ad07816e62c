/*
 * Caches the three views of one list row, so recycled rows skip the view lookups.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final WifiListAdapter adapter;
	TextView ssidView;
	TextView summaryView;
	ImageView iconView;

	ViewHolder(WifiListAdapter wifiListAdapter) {
		adapter = wifiListAdapter;
	}
}
