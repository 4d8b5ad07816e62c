/*
 * Positive button of the update prompt: it closes the prompt, then opens the download progress
 * dialog, which starts the download at once.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.DialogInterface;

class UpdatePromptListener implements android.content.DialogInterface.OnClickListener 
{
	final UpdateManager updateManager;

	UpdatePromptListener(UpdateManager updateManager) 
	{
		this.updateManager = updateManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		updateManager.showDownloadDialog();
	}

}
