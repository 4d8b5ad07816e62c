/*
 * Two network helpers: one normalises a colon-separated MAC address, and one reads a yes/no flag
 * from a text file on a server.
 */
package com.normelor.colourmedia.ewifi.util;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;

public class NetUtils {
	/**
	 * 格式化mac地址
	 * */
	public static String formatMacAddress(String macs) {
		if (macs == null || "".equals(macs)) {
			return "";
		}
		String[] macsList = macs.split(":");
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < macsList.length; i++) {
			String mac = macsList[i];
			// Groups of one character or less are zero-padded, and a dash follows every second
			// group except the last; e.g. "a:b:cc:dd:e:ff" gives "0A0B-CCDD-0EFF".
			if (mac.length() <= 1) {
				sb.append("0");
			}
			sb.append(mac);
			if ((i + 1) % 2 == 0 && i != macsList.length - 1) {
				sb.append("-");
			}
		}
		return sb.toString().toUpperCase();
	}
	
	/**
	 * 读取远程目录下名为text.txt的文件的内容并返回
	 * 
	 * @param baseUrl
	 * @return true 远程数据为yes，false 远程数据为no
	 */
	public static boolean isRemoteFlagYes(String baseUrl) {
		try (InputStream in = new URL(baseUrl + "/text.txt").openConnection()
					.getInputStream()) {
			// Reads in 3-byte chunks and decodes each chunk separately, then compares the trimmed
			// text with "yes"; any error or other text gives false.
			byte[] bs = new byte[3];
			String ipTxt = "";
			int n;
			while ((n = in.read(bs)) != -1) {
				ipTxt += new String(bs, 0, n, "utf-8");
			}
			Log.e("33333", "ipTxt = " + ipTxt);
			if ("yes".equals(ipTxt.trim())) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
