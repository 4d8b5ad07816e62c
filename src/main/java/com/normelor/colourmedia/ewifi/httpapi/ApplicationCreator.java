/*
 * Unparcels Application objects by calling their Parcel constructor, and supplies typed
 * Application arrays of the requested size.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class ApplicationCreator implements Parcelable.Creator {

	public Application createFromParcel(Parcel source) {
		return new Application(source);
	}

	public Application[] newArray(int size) {
		return new Application[size];
	}

}
