/*
 * Holds one news focals entry, an int type and nine strings, and copies it through a Parcel in one
 * fixed sequence shared by the reader and the writer.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class NewsFocals implements Parcelable, DataModel {
	private int type;
	private String subtitle;
	private String title;
	private String image;
	private String link;
	private String summary;
	private String author;
	private String date;
	private String source;
	private String category;

	public NewsFocals() {
	}

	NewsFocals(Parcel p) {
		// Same order as writeToParcel: type, then nine nullable strings.
		type = p.readInt();
		subtitle = ParcelUtil.readNullableString(p);
		title = ParcelUtil.readNullableString(p);
		image = ParcelUtil.readNullableString(p);
		// Summary is read before link, unlike the field declaration order; the writer also puts
		// summary before link, so both methods must change together.
		summary = ParcelUtil.readNullableString(p);
		link = ParcelUtil.readNullableString(p);
		author = ParcelUtil.readNullableString(p);
		date = ParcelUtil.readNullableString(p);
		source = ParcelUtil.readNullableString(p);
		category = ParcelUtil.readNullableString(p);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		// The int goes first because the reader calls readInt before any string read.
		p.writeInt(type);
		ParcelUtil.writeNullableString(p, subtitle);
		ParcelUtil.writeNullableString(p, title);
		ParcelUtil.writeNullableString(p, image);
		ParcelUtil.writeNullableString(p, summary);
		ParcelUtil.writeNullableString(p, link);
		ParcelUtil.writeNullableString(p, author);
		ParcelUtil.writeNullableString(p, date);
		ParcelUtil.writeNullableString(p, source);
		ParcelUtil.writeNullableString(p, category);
	}

	public static final Parcelable.Creator CREATOR = new NewsFocalsCreator();
}
