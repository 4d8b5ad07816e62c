/*
 * Turns a NetworkInfo.DetailedState into text from string-array resources, picking the array with
 * an id placeholder when a connection id is given.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.Context;
import android.net.NetworkInfo;

import com.normelor.colourmedia.ewifi.R;

/**
 * @ClassName: WifiStateText
 * @Description: 信息输出类
 * 
 */
public class WifiStateText {
	/**
	 * Get a short description of the detailed state of a Wi-Fi network
	 * 
	 * @param state the detailed state to get a description for
	 * @return A string containing a short description of the detailed state
	 */
	public static String getStateMessage(final Context context, NetworkInfo.DetailedState state) {
		return getFormattedStateMessage(context, null, state);
	}

	static String getFormattedStateMessage(Context context, String connectionId, NetworkInfo.DetailedState netstate) {
		String [] detailStateArray = context.getResources().getStringArray(
				(connectionId == null) ? R.array.netstat_detailed : R.array.netstat_detailed_by_id);
		// The enum ordinal indexes the array, so entries must follow DetailedState order; an index
		// past the end or an empty entry yields null.
		int index = netstate.ordinal();
		return (index < detailStateArray.length) && (detailStateArray[index].length() != 0)
				? String.format(detailStateArray[index], connectionId)
						: null;
	}
}
