/*
 * Turns a Parcel back into a VideoGaoxiao through its package-private constructor, and allocates
 * typed VideoGaoxiao arrays.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class VideoGaoxiaoCreator implements Parcelable.Creator {

	public VideoGaoxiao createFromParcel(Parcel source) {
		return new VideoGaoxiao(source);
	}

	public VideoGaoxiao[] newArray(int size) {
		return new VideoGaoxiao[size];
	}

}
