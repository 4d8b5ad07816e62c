/*
 * Refreshes the local BSSID-to-IP table in the background. It fetches the list named by the latest
 * version, saves each entry through BssidIpHelper, and then stores the version's build number in
 * preferences. UpdateHandler starts it when hasNewIpData finds a newer build than the stored one.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.SharedPreferences;

import com.normelor.colourmedia.database.BssidIpHelper;
import com.normelor.colourmedia.ewifi.httpapi.ApiClient;
import com.normelor.colourmedia.ewifi.httpapi.ApiService;
import com.normelor.colourmedia.ewifi.httpapi.IpDataBean;

import java.util.List;

class IpDataSaveThread extends Thread
{
	final UpdateManager updateManager;
	
	IpDataSaveThread(UpdateManager updateManager)
	{
		this.updateManager = updateManager;
	}
	
	@Override
	public void run()
	{	
		//调用WebService,把值保存到数据库
		ApiClient client = new ApiClient("");
		ApiService service = new ApiService(client);
		
		try {
			BssidIpHelper helper = new BssidIpHelper(updateManager.context);
			List<IpDataBean> ipList = service.fetchList(updateManager.latestVersion.getName());
			for(int j = 0;j < ipList.size();j++){
				IpDataBean ipData = ipList.get(j);
				helper.saveIp(ipData.getMacIp(), ipData.getIps());
	        }
			// A failed fetch leaves the old version, so the next check fetches the list again.
			SharedPreferences.Editor editor = updateManager.preferences.edit();
			// This key must stay the same as the one hasNewIpData reads; otherwise every check
			// would count as new data.
			editor.putInt("ipDataVerson", updateManager.latestVersion.getBuild());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.run();
	}

}
