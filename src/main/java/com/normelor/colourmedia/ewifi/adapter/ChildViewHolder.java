/*
 * Caches the icon and title views of one file list row so that FileListAdapter can rebind a
 * recycled row without searching it again.
 */
package com.normelor.colourmedia.ewifi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
	
	final FileListAdapter adapter;
	
	ChildViewHolder(FileListAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView icon;
	TextView title;

}
