/*
 * Coordinates the self-update flow. checkForUpdate starts VersionFetchThread, whose Version
 * reaches UpdateHandler; the handler may start an IP data refresh and show the update prompt.
 * Accepting the prompt opens the progress dialog and starts ApkDownloadThread, and when the
 * download ends the handler calls installDownloadedApk. The package-private fields are the state
 * these helper classes share across threads. latestVersion must be set before any download or
 * install step runs.
 */
package com.normelor.colourmedia.ewifi.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.httpapi.Version;

import android.content.pm.Signature;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateManager 
{
	Context context;
	SharedPreferences preferences;
	
	Dialog progressDialog;
	ProgressBar progressBar;
	
	int downloadProgress;
	String downloadPath;
	boolean downloadCancelled = false;
	Version latestVersion = null;
	/**
	 * Created in a field initializer, so it binds to the looper of the thread that constructs
	 * UpdateManager, and that thread needs a looper.
	 */
	Handler handler = new UpdateHandler(this);
	
	public UpdateManager(Context context) 
	{
		this.context = context;
		// Mode 0 is MODE_PRIVATE.
		preferences = this.context.getSharedPreferences("EWifi", 0);
	}	
	
	/**
	 * 获得当前apk的版本
	 * @param context
	 * @return
	 */
	private int getInstalledVersionCode(Context context)
	{
		// Stays 0 if the lookup fails, so any positive remote number then counts as newer.
		int versionCode = 0;

		try 
		{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.normelor.colourmedia.ewifi", 0);
			versionCode = packageInfo.versionCode;
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		
		return versionCode;
	}

	// 判断版本高低的
	final boolean hasNewAppVersion() 
	{
		
		int appVersion = getInstalledVersionCode(context);
		// The remote minor number is compared with the installed versionCode; e.g. minor 12
		// against versionCode 11 offers an update.
		return latestVersion != null && latestVersion.getMinor() > appVersion;
	}

	// 判断IP数据库大小的
	final boolean hasNewIpData() 
	{
		int ipVersion = preferences.getInt("ipDataVerson", 0);
		// The build number also serves as the IP data version; a fresh install reads 0, so any
		// positive build triggers a refresh.
		return latestVersion != null && latestVersion.getBuild() > ipVersion;
	}

	/**
	 * 显示更新对话框
	 */
	final void showUpdateDialog() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.prompt_for_update);
		builder.setMessage(R.string.new_version_detected);
		builder.setPositiveButton(R.string.update, new UpdatePromptListener(this));
		builder.setNegativeButton(R.string.alert_dialog_no, new DismissClickListener(this));
		builder.create().show();

	}

	/**
	 * 显示下载的进度框
	 */
	final void showDownloadDialog() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.downloading_update);
		LayoutInflater inflater = LayoutInflater.from(context);
		View downloadBar = inflater.inflate(R.layout.download_dialog, null);
		// progressBar must be assigned before the download thread starts, because progress
		// messages write to it.
		progressBar = (ProgressBar) downloadBar.findViewById(R.id.download_progress);
		builder.setView(downloadBar);
		builder.setNegativeButton(R.string.alert_dialog_cancel, new CancelDownloadListener(this));
		progressDialog = builder.create();
		progressDialog.show();

		startDownload();

	}

	/*
	 * 启动线程获取最新的版本信息，结果发送给handler处理
	 */
	public void checkForUpdate()
	{
		new VersionFetchThread(this).start();
	}

	/**
	 * 开始文件的下载
	 */
	private void startDownload() {
		new ApkDownloadThread(this).start();
	}

	/*
	 * 下载完成后安装apk
	 * 该方法在handleMessage中被调用
	 */
	final void installDownloadedApk() 
	{
		File apkfile = new File(downloadPath, getFileName(latestVersion.getUrl()));
		// Installation goes ahead only when the file exists and passes the package name and
		// signature check; otherwise nothing happens and no message is shown.
		if (apkfile.exists() && isSignedLikeInstalledApp(apkfile)) 
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.parse("file://" + apkfile.toString()),"application/vnd.android.package-archive");
			
			context.startActivity(i);
		}
	}

	/**
	 * 检查下载的apk与当前应用的包名和签名是否一致
	 */
	private boolean isSignedLikeInstalledApp(File apkfile)
	{
		try 
		{
			PackageManager pm = context.getPackageManager();
			PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			// The archive must be parseable and signed, and must carry this app's package name.
			if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
					|| !context.getPackageName().equals(archiveInfo.packageName)) 
			{
				return false;
			}
			PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installedInfo.signatures == null) 
			{
				return false;
			}
			// Compared as sets, so order does not matter, but every signature must appear on both
			// sides.
			return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 根据传入的url地址进行解析获得文件名
	 * @param url
	 * @return 解析到正确文件名则返回该文件名 
	 */
	public String getFileName(String url) 
	{
		// Takes everything after the last slash, e.g. "/files/app.apk" gives "app.apk"; without a
		// slash the whole string is returned.
		return url.substring(url.lastIndexOf("/") + 1);
	}
	


}
