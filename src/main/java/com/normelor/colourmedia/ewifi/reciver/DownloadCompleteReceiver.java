/*
 * Broadcast receiver that forwards each finished DownloadManager download to the ApkDownloader
 * singleton for the status check.
 */
package com.normelor.colourmedia.ewifi.reciver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.normelor.colourmedia.ewifi.util.ApkDownloader;

/**
 * 下载完成：把下载编号交给 ApkDownloader 检查状态（成功则安装，失败则提示）。
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without the id extra passes -1 on, so checkDownloadStatus gets an id that
		// DownloadManager never assigns.
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		ApkDownloader.getInstance(context).checkDownloadStatus(id);
	}
}
