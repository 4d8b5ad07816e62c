/*
 * Broadcast receiver that asks ConnectivityManager for the active network on each connectivity
 * broadcast and shows a short toast when there is none.
 */
package com.normelor.colourmedia.ewifi.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 网络状态监听：没有已连接的网络时提示用户，有网络时不做任何事情。
 */
public class ConnectionChangeReciver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null NetworkInfo means no active network at all; a non-null one that is not connected,
		// such as one still connecting, gets the same toast.
		if (networkInfo == null || !networkInfo.isConnected()) {
			Toast.makeText(context, "亲，没有可使用的网络", Toast.LENGTH_SHORT).show();
		}
	}
}
