// Stand-in for Umeng's sharing SDK: the call is logged and a plain service handle is returned.
package com.umeng.socialize.controller;

import android.util.Log;

public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		Log.i("UMServiceFactory", "getUMSocialService " + descriptor + " " + type);
		return new UMSocialService(descriptor, type);
	}

}
