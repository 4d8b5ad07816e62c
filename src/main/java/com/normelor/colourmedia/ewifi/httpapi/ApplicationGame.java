/*
 * Holds one game entry with the same six strings and four tags as ApplicationApps, in the same
 * Parcel order: name, url, icon, packageName, version, description, then the tags.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class ApplicationGame implements Parcelable, DataModel {
	private String name;
	private String url;
	private String icon;
	private String packageName;
	private String version;
	private String description;
	/**
	 * Always four entries, since the array is private and never replaced; both loops use
	 * tags.length, so its size fixes how many strings are in the Parcel.
	 */
	private String[] tags = {"","","",""};

	public ApplicationGame() {
	}

	ApplicationGame(Parcel p) {

		name = ParcelUtil.readNullableString(p);
		url = ParcelUtil.readNullableString(p);
		icon = ParcelUtil.readNullableString(p);
		packageName = ParcelUtil.readNullableString(p);
		version = ParcelUtil.readNullableString(p);
		description = ParcelUtil.readNullableString(p);
		
		// Replaces each empty default with the string written at that position after description.
		for(int i=0;i<tags.length;i++){
			tags[i] = ParcelUtil.readNullableString(p);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {

		ParcelUtil.writeNullableString(p, name);
		ParcelUtil.writeNullableString(p, url);
		ParcelUtil.writeNullableString(p, icon);
		ParcelUtil.writeNullableString(p, packageName);
		ParcelUtil.writeNullableString(p, version);
		ParcelUtil.writeNullableString(p, description);
		
		for(int i=0;i<tags.length;i++){
			ParcelUtil.writeNullableString(p, tags[i]);
		}
	}

	public static final Parcelable.Creator CREATOR = new ApplicationGameCreator();

}
