/*
 * Parcelable data model for one video entry: ten nullable strings plus two ints, position and
 * duration. A Parcel is read by position, so writeToParcel and the package-private Parcel
 * constructor must handle the fields in exactly the same sequence. VideoFocalsCreator, exposed as
 * CREATOR, calls that constructor when unparcelling. The public no-argument constructor leaves
 * every string null and both ints 0.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class VideoFocals implements Parcelable, DataModel {
	

	private String name;
	private String url;
	private String image;
	private int position;
	private int duration;
	private String author;
	private String description;
	private String cover;
	private String tag;
	private String date;
	private String shareUrl;
	private String source;	
	
	/**
	 * Android finds this static field by the name CREATOR to unparcel the type, so renaming it
	 * breaks unparcelling.
	 */
	public static final Parcelable.Creator CREATOR = new VideoFocalsCreator();

	public VideoFocals() {

	}

	/**
	 * Each read must match the type and position of its write, and a field added here without the
	 * same change in writeToParcel shifts every later value.
	 */
	VideoFocals(Parcel in) {
		name = ParcelUtil.readNullableString(in);
		url = ParcelUtil.readNullableString(in);
		image = ParcelUtil.readNullableString(in);
		// The two ints sit between image and author in the stream, matching where writeInt is
		// called.
		position = in.readInt();
		duration = in.readInt();
		author = ParcelUtil.readNullableString(in);
		description = ParcelUtil.readNullableString(in);
		cover = ParcelUtil.readNullableString(in);
		tag = ParcelUtil.readNullableString(in);
		date = ParcelUtil.readNullableString(in);
		shareUrl = ParcelUtil.readNullableString(in);
		source = ParcelUtil.readNullableString(in);
	}

	/**
	 * Returns 0 because only strings and ints are written, with no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	// Same order as the Parcel constructor reads the values
	public void writeToParcel(Parcel out, int flags) {
		ParcelUtil.writeNullableString(out, name);
		ParcelUtil.writeNullableString(out, url);
		ParcelUtil.writeNullableString(out, image);
		out.writeInt(position);
		out.writeInt(duration);
		ParcelUtil.writeNullableString(out, author);
		ParcelUtil.writeNullableString(out, description);
		ParcelUtil.writeNullableString(out, cover);
		ParcelUtil.writeNullableString(out, tag);
		ParcelUtil.writeNullableString(out, date);
		ParcelUtil.writeNullableString(out, shareUrl);
		ParcelUtil.writeNullableString(out, source);
	}

}
