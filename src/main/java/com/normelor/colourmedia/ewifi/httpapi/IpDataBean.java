/*
 * Holds two strings, macIp and ips, with getters and setters, and copies them through a Parcel in
 * that order.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class IpDataBean implements Parcelable, DataModel {
	private String macIp;
	private String ips;

	public IpDataBean() {
	}

	IpDataBean(Parcel p) {

		// Reads macIp before ips, the order in which writeToParcel writes them.
		macIp = ParcelUtil.readNullableString(p);
		ips = ParcelUtil.readNullableString(p);

	}

	public String getMacIp() {
		return macIp;
	}

	public void setMacIp(String macIp) {
		this.macIp = macIp;
	}

	public String getIps() {
		return ips;
	}

	public void setIps(String ips) {
		this.ips = ips;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// String concatenation prints a null field as the text null.
		return "IpDataBean [macIp=" + macIp + ", ips=" + ips + "]";
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {

		ParcelUtil.writeNullableString(p, macIp);
		ParcelUtil.writeNullableString(p, ips);

	}

	public static final Parcelable.Creator CREATOR = new IpDataBeanCreator();

}
