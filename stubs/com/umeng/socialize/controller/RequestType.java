// Stand-in for Umeng's sharing SDK: the kind of service the app asks for.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
