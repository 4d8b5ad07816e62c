/*
 * Creator used when unparcelling ApplicationFocals: it passes the Parcel to the model's
 * constructor and allocates typed arrays.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class ApplicationFocalsCreator implements Parcelable.Creator {

	public ApplicationFocals createFromParcel(Parcel source) {
		return new ApplicationFocals(source);
	}

	public ApplicationFocals[] newArray(int size) {
		return new ApplicationFocals[size];
	}

}
