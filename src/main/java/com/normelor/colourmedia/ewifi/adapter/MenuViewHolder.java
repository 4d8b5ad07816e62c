/*
 * Caches a menu row's icon and label views in the row's tag, so that MenuAdapter can reuse
 * recycled rows.
 */
package com.normelor.colourmedia.ewifi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {

	final MenuAdapter adapter;

	MenuViewHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView icon;
	TextView label;
}
