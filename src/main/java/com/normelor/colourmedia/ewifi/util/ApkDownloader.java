/*
 * Fetches APK files into a 16WiFi folder on external storage and installs them once they finish.
 * startDownload skips names already in that folder, then enqueues the URL with the system
 * DownloadManager and saves an ItemInfo record under the returned id. A later checkDownloadStatus
 * call with that id reads the status. Success installs the file and deletes the record, and
 * failure removes the download.
 */
package com.normelor.colourmedia.ewifi.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.normelor.colourmedia.database.DownloadRecordDb;
import com.normelor.colourmedia.ewifi.httpapi.ItemInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName: ApkDownloader
 * @Description: 下载器
 * 
 */
public class ApkDownloader {
	private static ApkDownloader instance = null;
	private Context context;
	private DownloadManager downloadManager;
	private DownloadRecordDb downloadDb;

	/**
	 * appName, appCategory and appType are copied into each saved ItemInfo as title, url and
	 * status; appType starts at 0.
	 */
	private String appName;
	private String appCategory;
	private int appType = 0;

	public ApkDownloader(Context context) {
		this.context = context;
		this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		this.downloadDb = new DownloadRecordDb(context);
	}

	/**
	 * 
	 * @Title: getInstance
	 * @Description: 获取本类实例
	 * @return ApkDownloader
	 */
	public static ApkDownloader getInstance(Context context) {
		// Only the first call builds the instance; its context is kept, and context arguments
		// passed on later calls are ignored.
		if (null == instance)
			instance = new ApkDownloader(context);
		return instance;
	}

	/**
	 * 
	 * @Title: listDownloadedFiles
	 * @Description: 列出路径下所有下载的文件
	 * @return List，目录为空或不存在时返回 null
	 */
	public static List listDownloadedFiles() {
		List<File> filelist = new ArrayList<File>();
		File[] files;

		String path = Environment.getExternalStorageDirectory().toString() + "/16WiFi";

		File file = new File(path);
		files = file.listFiles();

		// Returns null rather than an empty list when the folder is missing, unreadable or empty,
		// so callers must check for null.
		if (files == null || files.length == 0)
			return null;

		for (int i = 0; i < files.length; i++) {
			filelist.add(files[i]);
		}
		return filelist;
	}

	private void onDownloadComplete(long id) {
		// Looks up the record saved under this download id; if there is none, nothing is
		// installed, but the database is still closed below.
		ItemInfo item = downloadDb.getRecord(id);
		if (null != item) {
			String apkName = item.getName();
			//安装apk
			Log.v("down", "mira add - apkName is " +apkName);
			PackageHelper.installApk(apkName, context);
			
			//移除下载项
			downloadDb.deleteRecord(id);
			Toast.makeText(context, apkName + "下载完成", Toast.LENGTH_SHORT).show();
		}
		downloadDb.close();
	}

	private void onDownloadFailed(long id) {
		
		// Removing the id cancels the DownloadManager entry and deletes any downloaded file,
		// partial or complete; the database record is left in place.
		downloadManager.remove(id);
		Toast.makeText(context, "下载出错，请重试！", Toast.LENGTH_SHORT).show();
	}

	private boolean deleteLocalFile(final String apkName) {
		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String pathString = sdcardPath + "/" + "16WiFi" + "/" + apkName;
		File file = new File(pathString);
		if ((null != file) && file.exists()) {
			file.delete();
		}
		return true;
	}

	private String getFileName(String downloadUrl) {
		return downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
	}

	public void checkDownloadStatus(long id) {
		try {
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(id);

			Log.v("down", "mira add - dlid is " + id);

			Cursor c = downloadManager.query(query);
			// The query filters by a single id, so at most one row is read; an unknown id leaves
			// the cursor empty and nothing happens.
			if (c.moveToFirst()) {
				int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
				switch (c.getInt(columnIndex)) {
				// Paused and pending fall through into the running case, so all three only log and
				// wait for a later check.
				case DownloadManager.STATUS_PAUSED:
					Log.v("down", "STATUS_PAUSED");
				case DownloadManager.STATUS_PENDING:
					Log.v("down", "STATUS_PENDING");
				case DownloadManager.STATUS_RUNNING:
					// 正在下载，不做任何事情
					Log.v("down", "STATUS_RUNNING");
					break;
				case DownloadManager.STATUS_SUCCESSFUL:
					// 下载完成
					onDownloadComplete(id);
					Log.v("down", "下载完成");
					break;
				case DownloadManager.STATUS_FAILED:
					// 下载失败
					onDownloadFailed(id);
					Log.v("down", "STATUS_FAILED " + c.getString(c.getColumnIndex(DownloadManager.COLUMN_REASON)));
					break;
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @Title: startDownload
	 * @Description: 开始下载
	 * @param downloadUrl
	 * @return void
	 */
	protected void startDownload(String downloadUrl) {
		try {
			String apkname = getFileName(downloadUrl);
			// Returns before any download when a file with the same name is already in the
			// download folder, so an existing APK is not fetched again.
			if (null != listDownloadedFiles()) {
				for (Iterator<File> iterator = listDownloadedFiles().iterator(); iterator.hasNext();) {
					File file = (File) iterator.next();

					if (file.getName().equals(apkname)) {
						Toast.makeText(context, "文件已存在", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}

			// 系统版本号
			if (Build.VERSION.SDK_INT <= 8) {
				// 2.2启动浏览器下载
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// API 8 and lower hand the URL to whatever app handles ACTION_VIEW, and no record
				// is saved.
				intent.setData(Uri.parse(downloadUrl));
				context.startActivity(intent);
			} else {
				// 2.3以上使用自带下载器
				
				// 若文件已存在则删除该文件
				if (!deleteLocalFile(apkname)) {
					Toast.makeText(context, (apkname + "已在下载队列中"), Toast.LENGTH_SHORT).show();

				} else {
					// GB2312 编码
					Uri url = Uri.parse(encodeUrl(downloadUrl));
					DownloadManager.Request req = new DownloadManager.Request(url);

					req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
					req.setAllowedOverRoaming(false);

					MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
					String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl));
					req.setMimeType(mimeString);

					req.setShowRunningNotification(true);
					req.setVisibleInDownloadsUi(true);
					if (Build.VERSION.SDK_INT >= 11) {
						req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					}

					req.setDestinationInExternalPublicDir("/16WiFi/", apkname);
					req.setTitle(apkname);

					long id = downloadManager.enqueue(req);// 开始下载

					Toast.makeText(context, "开始下载 " + apkname, Toast.LENGTH_SHORT).show();

					// 记录下载任务
					ItemInfo item = new ItemInfo();
					// The DownloadManager id is stored through setFileSize; checkDownloadStatus
					// later passes the same id to getRecord and deleteRecord.
					item.setFileSize(id);
					item.setStatus(appType);
					item.setUrl(appCategory);
					item.setTitle(appName);
					item.setName(apkname);
					downloadDb.saveRecord(item);

					downloadDb.close();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public String encodeUrl(String url) {
		String urlparas[] = url.split("/");
		for (int i = 1; i < urlparas.length; i++) {
			// URLEncoder also escapes : ? = & inside a part, so those are turned back to keep
			// ports and query strings intact.
			try {
				urlparas[i] = URLEncoder.encode(urlparas[i], "GB2312").replace("%3A", ":").replace("%3F", "?")
						.replace("%3D", "=").replace("%26", "&");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			urlparas[0] = urlparas[0] + "/" + urlparas[i];
		}
		// Turns the encoder's + for a space into %20, so a b.apk ends as a%20b.apk; a literal +
		// was already escaped as %2B and is unaffected.
		urlparas[0] = urlparas[0].replaceAll("\\+", "%20");
		return urlparas[0];
	}

}
