/*
 * Static package helpers: delete or install an APK from a fixed folder on external storage, test
 * whether a package is installed, start one of its activities, or ask the system to uninstall it.
 * Install and uninstall only hand an Intent to the system screens, where the user confirms;
 * nothing here changes packages directly. Failures are swallowed, so isPackageInstalled's boolean
 * is the only result a caller can check.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.List;

public class PackageHelper {
	public static void deleteApkFile(String filename){
		String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "16WiFi";
		File file = new File(downloadPath, filename);
		if (file != null && file.exists()) {
			file.delete();
		}
	}

	public static void installApk(String filename,Context ctx) {

		// Names without the .apk suffix are ignored silently.
		if (!filename.endsWith(".apk")) {
			return;
		}
		try {
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/16WiFi/" + filename;

			File apkfile = new File(path);
			// A missing or empty file shows a short toast and returns before the installer is
			// started.
			if (apkfile == null || !apkfile.exists()
					|| apkfile.length() <= 0) {
				Toast.makeText(ctx, "安装包已损坏，请重新下载！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK lets the installer start from a context that is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(apkfile),
					"application/vnd.android.package-archive");

			ctx.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 查询是否安装了某个包
	 */
	public static boolean isPackageInstalled(String packageName, Context context) {
		try {

			PackageManager pm = context.getPackageManager();
			// getPackageInfo throws NameNotFoundException for a missing package, which leads to
			// false.
			PackageInfo pi = pm
					.getPackageInfo(packageName, 0);
			if (pi != null) {
				return true;
			}

		} catch (PackageManager.NameNotFoundException e) {

		}
		return false;
	}

	/**
	 * 启动第三方包
	 * 
	 * @param packageName
	 * @param context
	 */
	public static void launchPackage(String packageName, Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(packageName, 0);

			// Looks for activities in that package that accept ACTION_MAIN and starts the first
			// one returned; if there are none, nothing happens.
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.setPackage(pi.packageName);

			List<ResolveInfo> apps = context.getPackageManager()
					.queryIntentActivities(resolveIntent, 0);
			ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();

			if (ri != null) {
				String activityPackage = ri.activityInfo.packageName;
				String className = ri.activityInfo.name; 
	 
				Intent intent = new Intent(Intent.ACTION_MAIN);
				ComponentName cn = new ComponentName(activityPackage, className);

				intent.setComponent(cn);
				context.startActivity(intent);
			}

		} catch (PackageManager.NameNotFoundException e) {

		}
	}

	/**
	 * 卸载第三方包
	 * 
	 * @param packageName
	 */
	public static void uninstallPackage(String packageName, Context context) {
		try {

			// The package: scheme URI names the target for the system uninstall screen.
			Uri packageUri = Uri.parse("package:" + packageName);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,
					packageUri);
			context.startActivity(uninstallIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
