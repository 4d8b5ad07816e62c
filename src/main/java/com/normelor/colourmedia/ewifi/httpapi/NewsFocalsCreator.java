/*
 * Rebuilds NewsFocals objects from a Parcel by calling their constructor, and supplies NewsFocals
 * arrays for unparcelling.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class NewsFocalsCreator implements Parcelable.Creator {

	public NewsFocals createFromParcel(Parcel source) {
		return new NewsFocals(source);
	}

	public NewsFocals[] newArray(int size) {
		return new NewsFocals[size];
	}

}
