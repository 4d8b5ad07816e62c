/*
 * Fetches the latest Version on a worker thread and posts it to the manager's handler as message
 * 0; on failure it only prints the stack trace, so no message is sent.
 */
package com.normelor.colourmedia.ewifi.util;

import android.os.Message;

import com.normelor.colourmedia.ewifi.httpapi.ApiClient;
import com.normelor.colourmedia.ewifi.httpapi.ApiService;
import com.normelor.colourmedia.ewifi.httpapi.Version;

class VersionFetchThread extends Thread
{
	final UpdateManager updateManager;
	
	VersionFetchThread(UpdateManager updateManager)
	{
		this.updateManager = updateManager;	
	}
	@Override
	public void run() 
	{
		Message msg = new Message();
		ApiClient client = new ApiClient("");
		ApiService service = new ApiService(client);
		try 
		{
			Version version = service.getVersion();
			msg.obj = version;
			msg.what = 0;
			updateManager.handler.sendMessage(msg);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.run();
	}
}
