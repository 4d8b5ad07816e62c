/*
 * Creator that rebuilds NewsHot objects through their Parcel constructor and allocates typed
 * NewsHot arrays of the requested size.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

/*新闻热点*/
class NewsHotCreator implements Parcelable.Creator {

	public NewsHot createFromParcel(Parcel source) {
		return new NewsHot(source);
	}

	public NewsHot[] newArray(int size) {
		return new NewsHot[size];
	}

}
