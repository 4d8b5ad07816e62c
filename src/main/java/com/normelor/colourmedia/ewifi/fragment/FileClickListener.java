/*
 * Handles taps in the local file list. It reads the tapped File from LocalFileFragment's static
 * group data by group and child position, then shows a FileActionDialog without a title bar, using
 * the shared context and the group index.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.normelor.colourmedia.ewifi.view.FileActionDialog;

import java.io.File;
import java.util.List;

/**
 * 文件点击事件
 * 
 */
class FileClickListener implements ExpandableListView.OnChildClickListener {
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		File file = (File) ((List)LocalFileFragment.groupData.get(groupPosition)).get(childPosition);

		final FileActionDialog fileActionDialog = new FileActionDialog(LocalFileFragment.context,file,groupPosition);
		fileActionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		fileActionDialog.show();
		
		// Returns false, so the click is reported as not consumed.
		return false;
	}

}
