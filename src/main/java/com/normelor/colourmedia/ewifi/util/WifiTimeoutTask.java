package com.normelor.colourmedia.ewifi.util;

import android.util.Log;

import java.util.TimerTask;

class WifiTimeoutTask extends TimerTask {

    final WifiController wifiManager;

    WifiTimeoutTask(WifiController wifiManager) {

        this.wifiManager = wifiManager;
    }

    @Override
    public void run() {

        Log.e("WifiManager", "timer out!");

        wifiManager.removeNetworkConfig();
        wifiManager.unregisterReceiver();
    }

}
