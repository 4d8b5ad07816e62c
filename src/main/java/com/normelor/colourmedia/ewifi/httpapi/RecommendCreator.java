/*
 * Rebuilds Recommend objects from a Parcel through their constructor, and creates typed Recommend
 * arrays of the given size.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class RecommendCreator implements Parcelable.Creator {

	public Recommend createFromParcel(Parcel source) {
		return new Recommend(source);
	}

	public Recommend[] newArray(int size) {
		return new Recommend[size];
	}

}
