/*
 * Finishes the UserGuideActivity it was built with when the guide's back button is clicked.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.view.View;

class GuideCloseListener implements View.OnClickListener {

	final UserGuideActivity userGuideActivity;
	
	GuideCloseListener(UserGuideActivity activity) {
		userGuideActivity = activity;
	}
	
	public void onClick(View v) {
		userGuideActivity.finish();
	}
}
