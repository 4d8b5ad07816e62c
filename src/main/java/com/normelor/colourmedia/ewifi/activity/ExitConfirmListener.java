/*
 * Handles the exit prompt's confirm button by asking the shared AppUnifiedManager singleton to
 * exit the app, without dismissing the dialog first.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	
	final MainActivity mainActivity;
	
	ExitConfirmListener(MainActivity activity) {
		mainActivity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		AppUnifiedManager.getInstance().exitApp();
	}
}
