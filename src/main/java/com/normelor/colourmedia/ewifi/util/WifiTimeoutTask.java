/*
 * Runs when the connection timer expires: it drops the controller's network config and unregisters
 * its receiver, ending the attempt without calling any result callback.
 */
package com.normelor.colourmedia.ewifi.util;

import android.util.Log;

import java.util.TimerTask;

class WifiTimeoutTask extends TimerTask {

    final WifiController controller;

    WifiTimeoutTask(WifiController controller) {

        this.controller = controller;
    }

    @Override
    public void run() {

        Log.e("WifiManager", "timer out!");

        controller.removeNetworkConfig();
        controller.unregisterReceiver();
    }

}
