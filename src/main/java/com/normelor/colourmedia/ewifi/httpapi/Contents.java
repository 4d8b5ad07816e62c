/*
 * Holds one content item's title, subtitle, image, link, summary and its int width and height, and
 * copies them through a Parcel.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class Contents implements Parcelable, DataModel {
	private String title;
	private String subtitle;
	private String image;
	private String link;
	private int width;
	private int height;
	private String summary;

	public Contents() {
	}

	/**
	 * Width and height are read as ints first, then five nullable strings: summary, image, title,
	 * subtitle, link.
	 */
	Contents(Parcel p) {
		width = p.readInt();
		height = p.readInt();

		summary = ParcelUtil.readNullableString(p);
		image = ParcelUtil.readNullableString(p);
		title = ParcelUtil.readNullableString(p);
		subtitle = ParcelUtil.readNullableString(p);
		link = ParcelUtil.readNullableString(p);

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {

		// The Parcel order differs from the field declaration order: both ints first, then
		// summary, image, title, subtitle, link; the Parcel constructor reads in this same order,
		// so the two must change together.
		p.writeInt(width);
		p.writeInt(height);

		ParcelUtil.writeNullableString(p, summary);
		ParcelUtil.writeNullableString(p, image);
		ParcelUtil.writeNullableString(p, title);
		ParcelUtil.writeNullableString(p, subtitle);
		ParcelUtil.writeNullableString(p, link);

	}

	public static final Parcelable.Creator CREATOR = new ContentsCreator();
}
