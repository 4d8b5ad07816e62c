/*
 * Parcelable.Creator that rebuilds Video objects from a Parcel, and builds Video arrays of a given
 * size for the Parcel framework.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

/*视频*/
class VideoCreator implements Parcelable.Creator {

	/**
	 * Rebuilds Video from a Parcel; newArray must return Video[] for typed arrays.
	 */
	public Video createFromParcel(Parcel source) {
		return new Video(source);
	}

	public Video[] newArray(int size) {
		return new Video[size];
	}

}
