/*
 * Base callbacks for Wi-Fi connect results and receiver cleanup; every method only prints a
 * marker, so subclasses override them to act.
 */
package com.normelor.colourmedia.ewifi.util;

//base class for notifying events to interesting parties
public class WifiEventNotifier
{
    //called when wifi has been connected
    public void onWifiConnected(String sSID)
    {

        //override this method
        System.out.println("onNotifyWifiConnected");

    }

    //called when the wifi connection has failed
    public void onWifiConnectFailed()
    {

        //override this method
        System.out.println("onNotifyWifiConnectFailed");

    }

    //unregister the broadcast receiver
    public void unregisterReceiver()
    {
        // Prints only; no receiver is unregistered here.
        System.out.println("unregister receiver");

    }
}
