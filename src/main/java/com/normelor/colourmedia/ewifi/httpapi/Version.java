/*
 * Holds update data: three ints major, minor and build, plus notes, md5, fileSize, url and name.
 * It copies them through a Parcel and exposes some fields through getters and setters; several
 * have a setter only.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.normelor.colourmedia.ewifi.util.ParcelUtil;

public class Version implements Parcelable, DataModel {
	private int major;
	private int minor;
	private int build;
	private String notes;
	private String md5;
	private String fileSize;
	private String url;
	private String name;
	

	public Version() {
	}

	/**
	 * The three ints are read first, then notes, md5, fileSize, url and name.
	 */
	Version(Parcel p) {
		major = p.readInt();
		minor = p.readInt();
		build = p.readInt();

		notes = ParcelUtil.readNullableString(p);
		md5 = ParcelUtil.readNullableString(p);
		fileSize = ParcelUtil.readNullableString(p);
		url = ParcelUtil.readNullableString(p);
		name = ParcelUtil.readNullableString(p);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {

		// The writer must match the reader's sequence, three ints and then five strings; inserting
		// a field in only one method would shift every later value.
		p.writeInt(major);
		p.writeInt(minor);
		p.writeInt(build);

		ParcelUtil.writeNullableString(p, notes);
		ParcelUtil.writeNullableString(p, md5);
		ParcelUtil.writeNullableString(p, fileSize);
		ParcelUtil.writeNullableString(p, url);
		ParcelUtil.writeNullableString(p, name);
		

	}

	public static final Parcelable.Creator CREATOR = new VersionCreator();

	/**
	 * Values come only from the setters or the Parcel, and none are range-checked; for example,
	 * new Version() followed by setMajor(2) leaves minor and build at 0 and name null until they
	 * are set.
	 */
	public int getBuild() {
		return build;
	}

	public void setBuild(int build) {
		this.build = build;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public int getMinor() {
		return minor;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getUrl() {
		return url;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
