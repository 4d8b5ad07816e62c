/*
 * Mutable record of an item's name, URL, title, integer status and long file size. It is read and
 * changed through plain accessors, with no validation.
 */
package com.normelor.colourmedia.ewifi.httpapi;

public class ItemInfo {

	/**
	 * The fields are package-private, so classes in this package can bypass the accessors. status
	 * and fileSize stay 0 until set.
	 */
	String name;
	String url;
	String title;
	int status;
	long fileSize;

	public String getName() {
		return name;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getStatus() {
		return status;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

}
