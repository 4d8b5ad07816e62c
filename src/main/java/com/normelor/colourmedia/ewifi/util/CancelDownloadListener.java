/*
 * Cancel button of the download dialog: it closes the dialog and sets downloadCancelled, which
 * ApkDownloadThread checks after each chunk to end its loop.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.DialogInterface;

class CancelDownloadListener implements android.content.DialogInterface.OnClickListener
{
	final UpdateManager updateManager;
	
	CancelDownloadListener(UpdateManager updateManager)
	{
		this.updateManager = updateManager;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();
		updateManager.downloadCancelled = true;
	}
}
