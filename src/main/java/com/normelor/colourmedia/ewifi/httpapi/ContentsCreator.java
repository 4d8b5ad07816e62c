/*
 * Rebuilds Contents objects from a Parcel through their Parcel constructor, and supplies typed
 * arrays of the given size.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class ContentsCreator implements Parcelable.Creator {

	public Contents createFromParcel(Parcel source) {
		return new Contents(source);
	}

	public Contents[] newArray(int size) {
		return new Contents[size];
	}

}
