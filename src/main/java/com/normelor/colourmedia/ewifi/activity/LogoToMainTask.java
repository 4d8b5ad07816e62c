/*
 * Runnable that replaces the logo screen with MainActivity: it starts the main screen, then
 * finishes the logo activity so Back skips it.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.content.Intent;

class LogoToMainTask implements Runnable {

	final LogoActivity logoActivity; 
	
	LogoToMainTask(LogoActivity activity) {
		logoActivity = activity;
	}
	
	public void run() {
		Intent intent = new Intent(logoActivity, MainActivity.class);
		logoActivity.startActivity(intent);
		logoActivity.finish();
	}

}
