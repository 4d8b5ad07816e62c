/*
 * Unparcels Funny objects by passing the Parcel to their constructor, and allocates typed Funny
 * arrays.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class FunnyCreator implements Parcelable.Creator {

	public Funny createFromParcel(Parcel source) {
		return new Funny(source);
	}

	public Funny[] newArray(int size) {
		return new Funny[size];
	}

}
