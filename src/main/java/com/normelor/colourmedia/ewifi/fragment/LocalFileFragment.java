/*
 * Lists the .mp4 and .apk files found in the "16WiFi" folder on external storage, grouped in an
 * expandable list. onCreateView stores the context and list view in static fields, and onResume
 * calls showGroup(0). showGroup rescans the folder, builds a FileListAdapter with the group names
 * and files, expands one group and installs FileClickListener. That listener reads the same static
 * groupData and context.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.adapter.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件
 *  
 */
public class LocalFileFragment extends Fragment {

	private static ExpandableListView listView;
	private static String[] groupNames;
	/**
	 * Always two lists after loadLocalFiles: index 0 holds the .mp4 files and index 1 the .apk
	 * files. FileClickListener reads it by group and child position.
	 */
	static List groupData;
	/**
	 * Set from getActivity in onCreateView; showGroup and FileClickListener both need it before
	 * they run.
	 */
	static Context context;

	/**
	 * 加载本地文件
	 */
	public static void loadLocalFiles() {
		
		// 加载本地文件数据
		groupData = new ArrayList();
		List videoFiles = new ArrayList();
		List apkFiles = new ArrayList();
		
		// listFiles returns null when the folder is missing or is not a directory; the check below
		// then leaves both groups empty rather than failing.
		File folder = new File(Environment.getExternalStorageDirectory().toString()+"/16WiFi");// 打开一个目录
		File[] files = folder.listFiles();
		
		//存入data数据
		if(files != null && files.length != 0){
		for (int i = 0; i < files.length; i++) {//目录值（目录有可能是文件夹）
			// A name cannot end in both suffixes, so each file joins at most one group; all other
			// names are skipped.
			if (files[i].getName().endsWith(".mp4")) {//判断是否是以mp4为后缀
				videoFiles.add(files[i]);

			} 
			if (files[i].getName().endsWith(".apk")) {//判断是否是以apk为后缀
				apkFiles.add(files[i]);
			}
		}
		groupData.add(videoFiles);
		groupData.add(apkFiles);
		}else{
			groupData.add(videoFiles);
			groupData.add(apkFiles);
		}
	}
	
	/**
	 * Rescans the folder on every call and replaces the adapter, so the list always reflects the
	 * current files. It needs listView and context from onCreateView.
	 */
	public static void showGroup(int groupPosition){

		loadLocalFiles();
		groupNames = context.getResources().getStringArray(R.array.local_file_group_name);
		FileListAdapter localFileAdapter = new FileListAdapter(context, groupNames,
				groupData);
		listView.setAdapter(localFileAdapter);
		listView.expandGroup(groupPosition);
		listView.setOnChildClickListener(new FileClickListener());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_local_file, null);

		context = getActivity();
		initViews(contentView);
		
		return contentView;
	}


	private void initViews(View view) {
		listView = (ExpandableListView) view.findViewById(R.id.local_file_list);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Rescans on each resume so files added meanwhile appear, with the video group (0)
		// expanded.
		showGroup(0);
	}

	public LocalFileFragment(FragmentManager fm) {
	}

	public LocalFileFragment() {
	}
}
