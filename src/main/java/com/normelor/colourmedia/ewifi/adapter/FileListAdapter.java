/*
 * Backs an expandable list in which each group is a name from groupNames and its children are the
 * File objects in the matching list inside fileGroups. Group rows show the name, the child count
 * in parentheses and an open or closed indicator. Child rows show the APK icon and label read
 * through ApkParser, falling back to a default icon and to the file name. Rows are recycled
 * through convertView, and ChildViewHolder caches the views of child rows.
 */
package com.normelor.colourmedia.ewifi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.util.ApkParser;

import java.io.File;
import java.util.List;

public class FileListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private LayoutInflater inflater;
	private String[] groupNames;
	/**
	 * A list of lists: entry i holds the File objects of group i. It needs an entry for every name
	 * in groupNames.
	 */
	private List fileGroups;

	public FileListAdapter(Context context, String[] groupNames,
			List fileGroups) {
		this.groupNames = groupNames;
		this.fileGroups = fileGroups;
		this.context = context;
		// Logs each file of the second group, so fileGroups must hold at least two lists or get(1)
		// throws here.
		for(int i = 0; i < ((List) fileGroups.get(1)).size(); i++){
			Log.e("33333", "msg = " + ((List) fileGroups.get(1)).get(i));
		}
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the child file's name rather than the File object.
		return ((File) ((List) fileGroups.get(groupPosition))
				.get(childPosition)).getName();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions: a child's id is its index within its group, and a group's id is its
		// index.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder holder;

		// A new row is inflated and its views cached in the tag. A recycled row brings its holder
		// back from the tag.
		if (convertView == null) {
			holder = new ChildViewHolder(this);
			convertView = inflater.inflate(R.layout.file_list_item,
					null);
			holder.title = (TextView) convertView.findViewById(R.id.file_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.file_logo);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		// Icon and label are parsed from the APK path on every bind, whether the row is new or
		// recycled.
		Drawable apkIcon = ApkParser.getApkIcon(context,
				((File) ((List) fileGroups.get(groupPosition))
						.get(childPosition)).getPath());
		String apkLabel = ApkParser.getApkLabel(context,
				((File) ((List) fileGroups.get(groupPosition))
						.get(childPosition)).getPath());

		// A null icon falls back to the unkonw drawable. setBackground requires API level 16 or
		// later.
		if (apkIcon != null)
			holder.icon.setBackground(apkIcon);
		else 
			holder.icon.setBackgroundResource(R.drawable.unkonw);

		// Without a readable label, the row shows the file name.
		if (apkLabel != null) {
			holder.title.setText(apkLabel);
		}else{
			holder.title.setText(((File) ((List) fileGroups.get(groupPosition))
					.get(childPosition)).getName());
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) fileGroups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupNames[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return groupNames.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.file_list_group, null);
		}
		TextView groupTitleView = (TextView) convertView
				.findViewById(R.id.groupTitleText);
		TextView groupCountView = (TextView) convertView
				.findViewById(R.id.groupCountText);
		ImageView groupIndicator = (ImageView) convertView
				.findViewById(R.id.groupIndicator);

		groupTitleView.setText(groupNames[groupPosition]);
		// For example, a group holding 3 files shows "(3)" beside its name.
		groupCountView.setText("("
				+ ((List) fileGroups.get(groupPosition)).size() + ")");
		// The indicator image is set on every bind, because a recycled group view may carry the
		// other state.
		if (isExpanded) {
			groupIndicator.setImageResource(R.drawable.groupindicator_open);
		} else {
			groupIndicator.setImageResource(R.drawable.groupindicator_close);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
