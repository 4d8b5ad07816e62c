/*
 * Rebuilds IpDataBean objects from a Parcel through their constructor, and creates IpDataBean
 * arrays of the requested size.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class IpDataBeanCreator implements Parcelable.Creator {

	public IpDataBean createFromParcel(Parcel source) {
		return new IpDataBean(source);
	}

	public IpDataBean[] newArray(int size) {
		return new IpDataBean[size];
	}

}
