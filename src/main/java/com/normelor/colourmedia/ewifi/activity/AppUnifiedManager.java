/*
 * Holds app-wide state in one instance created on first use: the activities registered through
 * addActivity, the current IP, and the server URL derived from that IP. The web page activities
 * prefix their paths with the server URL that setIp picks. exitApp finishes every registered
 * activity and then ends the process.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.normelor.colourmedia.ewifi.util.NetUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AppUnifiedManager extends Application {

	private static AppUnifiedManager instance;
	private List activities;
	private String serverUrl, currentIp;

	private AppUnifiedManager() {
		activities = new LinkedList<Activity>();
	}
	
	/**
	 * Creates the instance on the first call and returns the same one after that.
	 */
	public static AppUnifiedManager getInstance() {
		if(instance == null){
			instance = new AppUnifiedManager();
		}
		return instance;
	}
	
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void setIp(String ip) {
		currentIp = ip;
		Log.i("33333", "ip = " + ip);
		if ("m.portal.example".equals(ip)) {
			serverUrl = "http://" + ip + "/";
		} else {
			// 判断是否标记是本地
			String tempUrl = "http://" + ip;
			if (NetUtils.isRemoteFlagYes(tempUrl)) {
				serverUrl = "http://" + ip + "/";
			} else {
				// 本地: the local portal, overridable by the ewifi.localPortal system property
				serverUrl = System.getProperty("ewifi.localPortal", "http://203.0.113.100/");
			}
		}
	}

	public void exitApp() {
		for (Iterator iterator = activities.iterator(); iterator.hasNext();) {
			Activity activity = (Activity) iterator.next();
			activity.finish();
		}
		// Runs after every registered activity has been told to finish, and then ends the process.
		System.exit(0);
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public String getIp() {
		return currentIp;
	}
	

}
