/*
 * Unparcels NewsArticles objects through their Parcel constructor, and allocates typed
 * NewsArticles arrays of the given size.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

class NewsArticlesCreator implements Parcelable.Creator {

	public NewsArticles createFromParcel(Parcel source) {
		return new NewsArticles(source);
	}

	public NewsArticles[] newArray(int size) {
		return new NewsArticles[size];
	}

}
