/*
 * Unparcels Version objects by passing the Parcel to their constructor, and allocates typed
 * Version arrays.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class VersionCreator implements Parcelable.Creator {

	public Version createFromParcel(Parcel source) {
		return new Version(source);
	}

	public Version[] newArray(int size) {
		return new Version[size];
	}

}
