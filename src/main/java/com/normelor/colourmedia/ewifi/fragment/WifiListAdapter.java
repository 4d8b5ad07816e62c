/*
 * Feeds the fragment's network list from a sorted list of AccessPoint objects. setItems replaces
 * and sorts the list, and getView binds each row through a ViewHolder kept in the view's tag. A
 * row tap stores that access point in the fragment and opens its edit dialog.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.util.AccessPoint;

import java.util.ArrayList;
import java.util.Collections;

class WifiListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	final WifiListFragment fragment;
	private Context context;
	
	public WifiListAdapter(WifiListFragment wifiListFragment, Context context) {
		fragment = wifiListFragment;
		this.context = context;
	}

	/**
	 * Raw list of AccessPoint objects; null means there is no list (for example, Wi-Fi off) and
	 * gives zero rows.
	 */
	private ArrayList items = null;

	/**
	 * Uses AccessPoint's natural order. With null items it only notifies the list view.
	 */
	final void sortAndRefresh() {
		if (items != null) {
			Collections.sort(items);
		}
		notifyDataSetChanged();
	}

	ArrayList getItems() {
		return items;
	}

	void setItems(ArrayList items) {
		this.items = items;
		sortAndRefresh();
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates the layout and stores its holder in the tag; a recycled row takes its
		// holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.wifi_list_item, null);
			
			holder.ssidView = (TextView) convertView.findViewById(R.id.ssid);
			holder.summaryView = (TextView) convertView.findViewById(R.id.summary);
			holder.iconView = (ImageView) convertView.findViewById(R.id.signal);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AccessPoint accessPoint = (AccessPoint) items.get(position);
		holder.ssidView.setText(accessPoint.ssid);
		holder.summaryView.setText(accessPoint.summary);
		accessPoint.setSignalIcon(holder.iconView);
		// The first row after sorting gets the bright colour. Both branches set a colour because a
		// recycled view keeps the colour it was last given.
		if (position == 0) {
			holder.ssidView.setTextColor(fragment.getResources().getColor(R.color.bright));
		} else {
			holder.ssidView.setTextColor(fragment.getResources().getColor(R.color.fg));
		}
		return convertView;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Indexes items directly, since getItem always returns null.
		fragment.selectedAp = (AccessPoint) items.get(position);
		fragment.showEditDialog(fragment.selectedAp);
	}
}
