/*
 * Dialog with an Open and a Delete button for one local file. The dialog dismisses itself on a tap
 * and then acts. groupPosition chooses the open action: 0 starts VideoViewActivity on the file
 * path, 1 hands the name to PackageHelper's installer. Delete removes the file by name through
 * PackageHelper and asks LocalFileFragment to list the folder again with the same group expanded.
 */
package com.normelor.colourmedia.ewifi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.normelor.colourmedia.ewifi.activity.VideoViewActivity;
import com.normelor.colourmedia.ewifi.fragment.LocalFileFragment;
import com.normelor.colourmedia.ewifi.util.PackageHelper;

import java.io.File;

/**
 * 文件操作：打开或删除一个本地文件。groupPosition 0 是视频，1 是安装包。
 */
public class FileActionDialog extends Dialog implements View.OnClickListener {

	private final File file;
	private final int groupPosition;
	private Button openButton;
	private Button deleteButton;

	public FileActionDialog(Context context, File file, int groupPosition) {
		super(context);
		this.file = file;
		this.groupPosition = groupPosition;
	}

	/**
	 * The buttons are built here rather than in the constructor, so the caller can still call
	 * requestWindowFeature before show.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);

		// openButton and deleteButton are matched by identity in onClick, so they must be the same
		// instances that were added to the layout.
		openButton = new Button(getContext());
		openButton.setText("打开");
		openButton.setOnClickListener(this);
		layout.addView(openButton);

		deleteButton = new Button(getContext());
		deleteButton.setText("删除");
		deleteButton.setOnClickListener(this);
		layout.addView(deleteButton);

		// The layout is a bare LinearLayout whose children are Open first and Delete second;
		// callers that reach into the dialog depend on this order.
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means the dialog is already gone when the new activity starts or when
		// the list is rebuilt.
		dismiss();
		if (v == openButton) {
			openFile();
		} else if (v == deleteButton) {
			// 删除后重新列出文件夹，并展开同一组
			PackageHelper.deleteApkFile(file.getName());
			LocalFileFragment.showGroup(groupPosition);
		}
	}

	/**
	 * Videos play in VideoViewActivity; apks go to the system installer.
	 */
	private void openFile() {
		// Any groupPosition other than 0 or 1 makes Open do nothing beyond closing the dialog.
		if (groupPosition == 0) {
			Intent intent = new Intent(getContext(), VideoViewActivity.class);
			// The "url" extra carries a local file path rather than a web address, and
			// VideoViewActivity reads it under that key.
			intent.putExtra("url", file.getPath());
			getContext().startActivity(intent);
		} else if (groupPosition == 1) {
			// Only the file name is passed, so PackageHelper resolves it against its own folder
			// instead of using file's full path.
			PackageHelper.installApk(file.getName(), getContext());
		}
	}
}
