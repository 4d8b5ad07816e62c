/*
 * Runnable that moves from the logo screen to the guide screen, finishing the logo activity so
 * Back cannot return to it.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.content.Intent;

class LogoToGuideTask implements Runnable {
	
	final LogoActivity logoActivity;
	
	LogoToGuideTask(LogoActivity activity) {
		logoActivity = activity;
	}
	
	public void run() {
		Intent intent = new Intent(logoActivity, GuideActivity.class);
		logoActivity.startActivity(intent);
		logoActivity.finish();
	}
}
