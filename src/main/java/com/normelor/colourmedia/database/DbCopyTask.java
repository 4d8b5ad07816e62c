/*
 * Copies the raw resource cmcc_sql byte for byte over the app's cmcc.db database file, creating
 * the databases directory first when it is missing. LogoActivity starts it on its own thread. Any
 * exception is printed and otherwise ignored, so the file keeps whatever part had been written.
 */
package com.normelor.colourmedia.database;

import android.content.Context;
import android.util.Log;

import com.normelor.colourmedia.ewifi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 从raw资源中读取db，覆盖写入databases目录
 */
public class DbCopyTask implements Runnable {
	private Context context;
	
	public DbCopyTask(Context context) {
		this.context = context;
	}
	
	@Override
	public void run() {
		Long startTime = System.currentTimeMillis();
		// This is the same cmcc.db file that BssidIpHelper opens.
		File file = context.getDatabasePath("cmcc.db");
		FileOutputStream fos;
		
		try {
			System.out.println(file);
			// The directory must exist before FileOutputStream can create the file in it.
			if(!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			// Opening without append truncates any existing file, so the copy replaces the
			// database instead of adding to it.
			fos = new FileOutputStream(file);
			
			InputStream in = context.getResources().openRawResource(R.raw.cmcc_sql);
			byte[] buff = new byte[1024];
			int len = 0;
			// read returns -1 at end of stream, which ends the loop. Each pass writes only the len
			// bytes actually read, at most 1024.
			while((len = in.read(buff)) > 0) {
				fos.write(buff, 0, len);
				fos.flush();
			}
			fos.close();
			in.close();
			Log.d("33333", "--------花费了"+((System.currentTimeMillis()*1000)-(startTime*1000)));

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}
