/*
 * Holds one article's title, url, image, summary, date and source, and copies them through a
 * Parcel as six strings.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class NewsArticles implements Parcelable, DataModel {
	private String title;
	private String url;
	private String image;
	private String summary;
	private String date;
	private String source;

	public NewsArticles() {
	}

	NewsArticles(Parcel p) {
		// Parcel values are taken by position, not by name, so this read order must match
		// writeToParcel exactly; reading url before title would swap the two values.
		title = ParcelUtil.readNullableString(p);
		url = ParcelUtil.readNullableString(p);
		image = ParcelUtil.readNullableString(p);
		summary = ParcelUtil.readNullableString(p);
		date = ParcelUtil.readNullableString(p);
		source = ParcelUtil.readNullableString(p);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		// Same order as the reader.
		ParcelUtil.writeNullableString(p, title);
		ParcelUtil.writeNullableString(p, url);
		ParcelUtil.writeNullableString(p, image);
		ParcelUtil.writeNullableString(p, summary);
		ParcelUtil.writeNullableString(p, date);
		ParcelUtil.writeNullableString(p, source);
	}

	public static final Parcelable.Creator CREATOR = new NewsArticlesCreator();

}
