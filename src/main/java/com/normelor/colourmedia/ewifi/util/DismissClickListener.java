/*
 * Negative button of the update prompt; it only closes the dialog and never uses the stored
 * UpdateManager.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener
{
	final UpdateManager updateManager;
	
	DismissClickListener(UpdateManager updateManager)
	{
		this.updateManager = updateManager;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();
	}
}
