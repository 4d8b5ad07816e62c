package com.normelor.colourmedia.ewifi.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;

class WifiStateReceiver extends BroadcastReceiver
{

	
    final WifiController wifiManager;
    private Thread waiting;

    WifiStateReceiver(WifiController wifiManager)
    {

        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context c, Intent intent)
    {

        ConsoleLog.print("checking wifi state...");

        WifiInfo info = wifiManager.androidWifiManager.getConnectionInfo();

        SupplicantState supplicantState = info.getSupplicantState();

        ConsoleLog.print("supplicant state: " + supplicantState);

        if (supplicantState.equals(SupplicantState.COMPLETED))
        {
            ConsoleLog.print(info.getSSID() + "---"+wifiManager.targetSsid);
            
            if((info.getSSID() != null) )	
            {
            	//如果是16wifi联网则检查网络状态
            	// The wait for an address runs off the main thread, one wait at a time.
            	if(info.getSSID().equals(wifiManager.targetSsid) && (waiting == null || !waiting.isAlive()))
            	{
            		//联网请求网络状态变量
            		wifiManager.stateHandled = false;

            		waiting = new Thread() {
            		@Override
            		public void run() {
					while(!wifiManager.stateHandled)
	                {
						NetworkInfo.DetailedState netstate = WifiController.getNetworkState(wifiManager.context);
						if (netstate == NetworkInfo.DetailedState.CONNECTED)
						{
							//关闭timer，取消timerTask
							wifiManager.cancelTimer();
							//移除广播
							wifiManager.unregisterReceiver();
				            wifiManager.onConnected(wifiManager.targetSsid);
							wifiManager.stateHandled = true;
						}
						else if (netstate != NetworkInfo.DetailedState.OBTAINING_IPADDR)
						{
							//关闭timer，取消timerTask
							wifiManager.cancelTimer();
							//去掉wifi网络配置信息
				            wifiManager.removeNetworkConfig();
				            //取消广播
				            wifiManager.unregisterReceiver();
							wifiManager.stateHandled = true;
						}
						
						try
						{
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
