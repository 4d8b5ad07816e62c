/*
 * Holds one focals entry of an int type, ten strings and four slot strings, and copies it through
 * a Parcel. writeToParcel emits the fields in the same sequence the Parcel constructor reads them,
 * so a new field must go in at the same position in both methods.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class ApplicationFocals implements Parcelable, DataModel {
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
	private String tag;
	/**
	 * Fixed at four entries; both slot loops use slots.length, so the array's size is part of the
	 * Parcel format.
	 */
	private String[] slots = {"","","",""};

	public ApplicationFocals() {
	}

	/**
	 * The int type is read first, then subtitle, title, image, the other seven strings and the four
	 * slots.
	 */
	ApplicationFocals(Parcel p) {

		type = p.readInt();
		subtitle = ParcelUtil.readNullableString(p);
		title = ParcelUtil.readNullableString(p);
		image = ParcelUtil.readNullableString(p);
		link = ParcelUtil.readNullableString(p);
		summary = ParcelUtil.readNullableString(p);
		author = ParcelUtil.readNullableString(p);
		date = ParcelUtil.readNullableString(p);
		source = ParcelUtil.readNullableString(p);
		category = ParcelUtil.readNullableString(p);
		tag = ParcelUtil.readNullableString(p);

		for (int i = 0; i < slots.length; i++) {
			slots[i] = ParcelUtil.readNullableString(p);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {

		// The int goes first because the reader calls readInt before any string read; writing a
		// string first would shift every later field.
		p.writeInt(type);
		ParcelUtil.writeNullableString(p, subtitle);
		ParcelUtil.writeNullableString(p, title);
		ParcelUtil.writeNullableString(p, image);
		ParcelUtil.writeNullableString(p, link);
		ParcelUtil.writeNullableString(p, summary);
		ParcelUtil.writeNullableString(p, author);
		ParcelUtil.writeNullableString(p, date);
		ParcelUtil.writeNullableString(p, source);
		ParcelUtil.writeNullableString(p, category);
		ParcelUtil.writeNullableString(p, tag);
		// Writes exactly four slot strings, matching the four reads that end the Parcel
		// constructor.
		for (int i = 0; i < slots.length; i++) {
			ParcelUtil.writeNullableString(p, slots[i]);
		}
	}

	public static final Parcelable.Creator CREATOR = new ApplicationFocalsCreator();

}
