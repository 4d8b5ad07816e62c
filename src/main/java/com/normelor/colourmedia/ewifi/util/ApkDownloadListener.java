/*
 * Handles WebView download requests: when external storage is mounted the URL goes to the shared
 * ApkDownloader, otherwise a long toast in the centre of the screen says no SD card is present.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.Context;
import android.os.Environment;
import android.view.Gravity;
import android.webkit.DownloadListener;
import android.widget.Toast;

public class ApkDownloadListener implements DownloadListener {
	private Context context;
	
	public ApkDownloadListener() {
	}
	
	public ApkDownloadListener(Context context){
		this.context = context;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ApkDownloader.getInstance(context).startDownload(url);
		} else {
			Toast toast = Toast.makeText(context, "您还没有安装SD卡。",Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

}
