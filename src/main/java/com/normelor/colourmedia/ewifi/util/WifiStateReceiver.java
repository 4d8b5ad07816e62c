/*
 * Watches Wi-Fi broadcasts and, once the supplicant reports COMPLETED on the controller's target
 * SSID, starts a background thread that polls the network state every second. The thread and the
 * receiver share controller.stateHandled, which is cleared before polling and set once a final
 * state is seen. CONNECTED cancels the timer, unregisters the receiver and calls onConnected. Any
 * state other than OBTAINING_IPADDR instead drops the network config.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;

class WifiStateReceiver extends BroadcastReceiver
{

	
    final WifiController controller;
    /**
     * Holds the current polling thread; a new one starts only when none exists or the last one has
     * ended, so repeated broadcasts do not stack threads.
     */
    private Thread waiting;

    WifiStateReceiver(WifiController controller)
    {

        this.controller = controller;
    }

    @Override
    public void onReceive(Context c, Intent intent)
    {

        ConsoleLog.print("checking wifi state...");

        WifiInfo info = controller.androidWifiManager.getConnectionInfo();

        SupplicantState supplicantState = info.getSupplicantState();

        ConsoleLog.print("supplicant state: " + supplicantState);

        if (supplicantState.equals(SupplicantState.COMPLETED))
        {
            ConsoleLog.print(info.getSSID() + "---"+controller.targetSsid);
            
            if((info.getSSID() != null) )	
            {
            	//如果是16wifi联网则检查网络状态
            	// The wait for an address runs off the main thread, one wait at a time.
            	if(info.getSSID().equals(controller.targetSsid) && (waiting == null || !waiting.isAlive()))
            	{
            		//联网请求网络状态变量
            		controller.stateHandled = false;

            		waiting = new Thread() {
            		@Override
            		public void run() {
					while(!controller.stateHandled)
	                {
						NetworkInfo.DetailedState netstate = WifiController.getNetworkState(controller.context);
						// For example, OBTAINING_IPADDR, OBTAINING_IPADDR and then CONNECTED ends
						// the polling on the third check, about two seconds in.
						if (netstate == NetworkInfo.DetailedState.CONNECTED)
						{
							//关闭timer，取消timerTask
							controller.cancelTimer();
							//移除广播
							controller.unregisterReceiver();
				            controller.onConnected(controller.targetSsid);
							controller.stateHandled = true;
						}
						else if (netstate != NetworkInfo.DetailedState.OBTAINING_IPADDR)
						{
							//关闭timer，取消timerTask
							controller.cancelTimer();
							//去掉wifi网络配置信息
				            controller.removeNetworkConfig();
				            //取消广播
				            controller.unregisterReceiver();
							controller.stateHandled = true;
						}
						
						try
						{
							// The one-second sleep runs even after a final state, so the loop
							// exits after one more pause; an interrupt is only printed.
							Thread.sleep(1000L);
						} 
			            catch (InterruptedException e) 
			            {
							e.printStackTrace();
						}
	                }
            		}
            		};
            		waiting.start();
            	}
                
            }
            ConsoleLog.print("wifi enabled and connected");
        } else if (supplicantState.equals(SupplicantState.SCANNING))
        {
            ConsoleLog.print("wifi scanning");
        } else if (supplicantState.equals(SupplicantState.DISCONNECTED))
        {
            ConsoleLog.print("wifi disonnected");
        } else
        {
            ConsoleLog.print("wifi connecting");
        }

    }


}
