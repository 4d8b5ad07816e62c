/*
 * Dismisses the dialog it is attached to and leaves the app running; MainActivity uses it as the
 * exit prompt's cancel button.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

	final MainActivity mainActivity;
	
	ExitCancelListener(MainActivity activity) {
		mainActivity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
