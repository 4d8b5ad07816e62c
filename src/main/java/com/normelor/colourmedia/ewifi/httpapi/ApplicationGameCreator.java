/*
 * Turns a Parcel back into an ApplicationGame through its Parcel constructor, and allocates
 * ApplicationGame arrays for bulk unparcelling.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class ApplicationGameCreator implements Parcelable.Creator {

	public ApplicationGame createFromParcel(Parcel source) {
		return new ApplicationGame(source);
	}

	public ApplicationGame[] newArray(int size) {
		return new ApplicationGame[size];
	}

}
