/*
 * Holds a recommendation's title, url, image, summary and date plus a list of nested Recommend
 * items, and copies the whole tree through a Parcel. The nested list goes first, then the five
 * strings, and each nested item is written the same way, so the structure repeats at every level.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class Recommend implements Parcelable, DataModel {
	private String title;
	private String url;
	private String image;
	private String summary;
	private String date;
	private ResultList items;

	public Recommend() {
		items = new ResultList();
	}

	Recommend(Parcel p) {
		this();
		// Items are read before the strings because writeToParcel writes them first; all nested
		// items' data sits in this run, before this object's title.
		for (int i = 0, n = p.readInt(); i < n; i++) {
			Recommend item = (Recommend) p.readParcelable(Recommend.class.getClassLoader());
			items.add(item);
		}
		title = ParcelUtil.readNullableString(p);
		url = ParcelUtil.readNullableString(p);
		image = ParcelUtil.readNullableString(p);
		summary = ParcelUtil.readNullableString(p);
		date = ParcelUtil.readNullableString(p);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		if (items != null) {
			p.writeInt(items.size());

			for (Recommend item : (Iterable<Recommend>) items) {
				p.writeParcelable(item, flags);
			}
		} else {
			// A null list writes 0, so when it is read back the object has an empty list, not
			// null.
			p.writeInt(0);
		}
		ParcelUtil.writeNullableString(p, title);
		ParcelUtil.writeNullableString(p, url);
		ParcelUtil.writeNullableString(p, image);
		ParcelUtil.writeNullableString(p, summary);
		ParcelUtil.writeNullableString(p, date);
	}

	public static final Parcelable.Creator CREATOR = new RecommendCreator();
}
