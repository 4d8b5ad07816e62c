// Stand-in for Umeng's sharing SDK: the service handle the app keeps; it shares nothing.
package com.umeng.socialize.controller;

public class UMSocialService {

	final String descriptor;
	final RequestType type;

	UMSocialService(String descriptor, RequestType type) {
		this.descriptor = descriptor;
		this.type = type;
	}

}
