/*
 * Rebuilds ApplicationApps objects from a Parcel through their Parcel constructor, and allocates
 * typed arrays when unparcelling.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class ApplicationAppsCreator implements Parcelable.Creator {

	public ApplicationApps createFromParcel(Parcel source) {
		return new ApplicationApps(source);
	}

	public ApplicationApps[] newArray(int size) {
		return new ApplicationApps[size];
	}

}
