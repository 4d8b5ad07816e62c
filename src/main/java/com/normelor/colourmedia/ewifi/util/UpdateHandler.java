/*
 * Receives worker-thread results on the looper of the thread that created the UpdateManager: 0
 * carries the fetched Version, 1 means download progress changed, and 2 means the download
 * finished.
 */
package com.normelor.colourmedia.ewifi.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.fragment.NewsPagerFragment;
import com.normelor.colourmedia.ewifi.fragment.WifiListFragment;
import com.normelor.colourmedia.ewifi.httpapi.Version;

class UpdateHandler extends Handler {
	final UpdateManager updateManager;

	UpdateHandler(UpdateManager updateManager) {
		this.updateManager = updateManager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			updateManager.latestVersion = (Version) msg.obj;
			// The IP data refresh starts whatever the app-update decision below turns out to be.
			if (updateManager.hasNewIpData()) {
				new IpDataSaveThread(updateManager).start();
			}
			if (updateManager.hasNewAppVersion()) {
				updateManager.showUpdateDialog();
			} else {
				// When this static flag is set, an up-to-date result switches to the centre news
				// page once and clears the flag, instead of showing the no-update toast.
				if (WifiListFragment.showHomeIfUpToDate) {
					NewsPagerFragment.selectCenterPage();
					WifiListFragment.showHomeIfUpToDate = false;
				} else {
					Toast.makeText(updateManager.context,R.string.info_no_need_for_update, Toast.LENGTH_LONG).show();
				}
			}
			break;
		case 1:
			updateManager.progressBar.setProgress(updateManager.downloadProgress);
			break;
		case 2:
			updateManager.installDownloadedApk();
			break;
		}
	}
}
