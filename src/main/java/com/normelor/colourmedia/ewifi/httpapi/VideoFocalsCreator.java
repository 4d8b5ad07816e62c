package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

/*视频精选*/
class VideoFocalsCreator implements Parcelable.Creator {

	/**
	 * Rebuilds VideoFocals from a Parcel; newArray must return VideoFocals[] for typed arrays.
	 */
	public VideoFocals createFromParcel(Parcel source) {
		return new VideoFocals(source);
	}

	public VideoFocals[] newArray(int size) {
		return new VideoFocals[size];
	}

}
