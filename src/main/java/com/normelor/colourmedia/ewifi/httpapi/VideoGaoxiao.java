/*
 * Parcelable data model for a video item: seven nullable strings and an int type. In the stream,
 * type comes first, then title, image, url, author, description, date and tag. This order differs
 * from the declaration order, and both writeToParcel and the Parcel constructor follow it. CREATOR
 * passes unparcelling to VideoGaoxiaoCreator.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class VideoGaoxiao implements Parcelable, DataModel {
	private String title;
	private String url;
	private String image;
	private int type;
	private String author;
	private String description;
	private String date;
	private String tag;
	
	public static final Parcelable.Creator CREATOR = new VideoGaoxiaoCreator();

	public VideoGaoxiao() {

	}

	/**
	 * Reads must mirror writeToParcel exactly, so swapping image and url here would silently
	 * exchange their values after a round trip.
	 */
	VideoGaoxiao(Parcel in) {
		type = in.readInt();
		title = ParcelUtil.readNullableString(in);
		image = ParcelUtil.readNullableString(in);
		url = ParcelUtil.readNullableString(in);
		author = ParcelUtil.readNullableString(in);
		description = ParcelUtil.readNullableString(in);
		date = ParcelUtil.readNullableString(in);
		tag = ParcelUtil.readNullableString(in);
	}

	/**
	 * Returns 0 because only an int and strings are written.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		ParcelUtil.writeNullableString(out, title);
		ParcelUtil.writeNullableString(out, image);
		ParcelUtil.writeNullableString(out, url);
		ParcelUtil.writeNullableString(out, author);
		ParcelUtil.writeNullableString(out, description);
		ParcelUtil.writeNullableString(out, date);
		ParcelUtil.writeNullableString(out, tag);

	}

}
