/*
 * Downloads the update package in the background for UpdateManager. It builds the URL from the
 * server address and the latest version's path, then streams the body into a download folder on
 * external storage. Progress goes back through the manager's handler: message 1 means progress
 * changed, and message 2 means the stream ended. The loop also polls downloadCancelled, which the
 * cancel button sets. The progress dialog is dismissed whatever the outcome.
 */
package com.normelor.colourmedia.ewifi.util;

import android.os.Environment;

import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadThread extends Thread
{
	final UpdateManager updateManager;
	
	ApkDownloadThread(UpdateManager updateManager)
	{
		this.updateManager = updateManager;
	}
	
	@Override
	public void run()
	{
		try 
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
			{
				String sdPath = Environment.getExternalStorageDirectory() + "/";
				// Stored on the manager so that installDownloadedApk can rebuild the same file
				// path later.
				updateManager.downloadPath = sdPath + "download";
				String url = AppUnifiedManager.getInstance().getServerUrl() + updateManager.latestVersion.getUrl();
				
				//通过url，实例化一个URL对象
				URL downloadUrl = new URL(url);
				HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
				conn.connect();
				
				//通过HttpURLConnection的getContentLength()方法得到文件的大小
				int length = conn.getContentLength();
	
				int count = 0;
				byte buf[] = new byte[1024];
	
				//通过HttpURLConnection的getInputStream()方法得到输入流
				InputStream is = conn.getInputStream();
				File file = new File(updateManager.downloadPath);
				if (!file.exists()) 
				{
					file.mkdir();
				}
	
				// The saved file is named after the last path segment of the version URL.
				String apkPath = updateManager.downloadPath + "/" + updateManager.getFileName(updateManager.latestVersion.getUrl());
				
				File apkFile = new File(apkPath);
				FileOutputStream fos = new FileOutputStream(apkFile);
				do 
				{
					int numread = is.read(buf);
					count += numread;
					
					//计算进度条的当前位置
					updateManager.downloadProgress = (int) (((float) count / length) * 100);
					
					//更新进度条
					updateManager.handler.sendEmptyMessage(1);
					
					// read returns -1 at end of stream, so the completion message is sent and the
					// loop exits before anything is written on that pass.
					if (numread <= 0)
					{
						//下载完成通知安装 
						updateManager.handler.sendEmptyMessage(2);
						
						break;
					}
					
					fos.write(buf, 0, numread);
				} while (!updateManager.downloadCancelled);//点击取消就停止下载.
	
				fos.close();
				is.close();
			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// 取消下载对话框显示
		updateManager.progressDialog.dismiss(); 
	}
}
