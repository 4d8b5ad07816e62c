/*
 * Carries an int count and a list of Contents items through a Parcel: the count, then the list
 * size, then each item.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

public class Funny implements Parcelable, DataModel {
	private int count;
	private ResultList items;

	public Funny() {
		items = new ResultList();
	}

	Funny(Parcel p) {
		this();
		// count is stored as written and is not derived from items; the list size travels
		// separately.
		count = p.readInt();
		for (int i = 0, n = p.readInt(); i < n; i++) {
			Contents item = (Contents) p.readParcelable(Contents.class
					.getClassLoader());
			items.add(item);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {

		p.writeInt(count);

		if (items != null) {
			p.writeInt(items.size());

			for (Contents item : (Iterable<Contents>) items) {
				p.writeParcelable(item, flags);
			}
		} else {
			// A null list goes out as size 0, so the reader builds an empty list.
			p.writeInt(0);
		}
	}

	public static final Parcelable.Creator CREATOR = new FunnyCreator();

}
