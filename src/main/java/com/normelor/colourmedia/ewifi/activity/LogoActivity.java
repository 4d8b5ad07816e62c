/*
 * Splash screen that starts feedback sync and then compares the version code stored under isFirst
 * with the installed one. On a mismatch it copies the bundled database on a background thread,
 * stores the new version and moves on through LogoToGuideTask. Otherwise it moves on through
 * LogoToMainTask. Both paths wait the same two seconds.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.normelor.colourmedia.database.DbCopyTask;
import com.normelor.colourmedia.ewifi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

public class LogoActivity extends Activity {

	FeedbackAgent feedbackAgent;

	/**
	 * Returns the package's versionCode, or 0 when the lookup throws. For example, if the lookup
	 * fails and nothing is stored yet, 0 equals the isFirst default of 0, so onCreate takes the
	 * main path.
	 */
	private int getVersionCode() {
		PackageManager manager;
		PackageInfo info = null;
		manager = this.getPackageManager();
		try {
			info = manager.getPackageInfo("com.normelor.colourmedia.ewifi", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info != null ? info.versionCode : 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);

		// 初始化友盟反馈
		feedbackAgent = new FeedbackAgent(this);
		// 信息同步
		feedbackAgent.sync();

		SharedPreferences sp = this.getSharedPreferences("EWifi", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// 状态
		if (sp.getInt("isFirst", 0) != getVersionCode()) {
			// 本地没记录，
			Log.i("33333", "getVersionCode = " + getVersionCode());
			// Nothing waits for the copy. The delayed task runs after 2000 ms whether or not the
			// copy has finished.
			new Thread(new DbCopyTask(this)).start();
			editor.putInt("ipDataVerson", 1);
			editor.putInt("isFirst", getVersionCode());
			// commit writes the preferences synchronously, so the new version is stored before the
			// delay starts.
			editor.commit();
			new Handler().postDelayed(new LogoToGuideTask(this), 2000);
		} else {
			new Handler().postDelayed(new LogoToMainTask(this), 2000);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
