/*
 * Feeds a four-row menu list in which each row pairs an icon with a label from two parallel arrays
 * indexed by position. getCount follows labelIds, so both arrays must keep the same length and
 * order. getItem returns null, so callers must act on the position or the id instead.
 */
package com.normelor.colourmedia.ewifi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;

public class MenuAdapter extends BaseAdapter {
	
	private Context context;

	/**
	 * Row i shows labelIds[i] with iconIds[i]. For example, position 3 shows menu_label_about with
	 * menu_about_logo.
	 */
	private int[] labelIds = { R.string.menu_label_favorite, R.string.menu_label_mine,
			R.string.menu_label_feedback, R.string.menu_label_about };
	private int[] iconIds = {R.drawable.menu_fav_logo , R.drawable.menu_mine_logo,
								R.drawable.menu_feedback_logo, R.drawable.menu_about_logo};

	public MenuAdapter(Context context) {
		this.context = context;
		
	}

	@Override
	public int getCount() {
		return labelIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MenuViewHolder holder;

		// Views are inflated and cached only for a new row. A recycled row brings its holder back
		// from the tag.
		if (convertView == null) {
			holder = new MenuViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.menu_group, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.menu_icon);
			holder.label = (TextView) convertView.findViewById(R.id.menu_label);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		holder.icon.setBackgroundResource(iconIds[position]);
		holder.label.setText(labelIds[position]);

		return convertView;
	}

}
