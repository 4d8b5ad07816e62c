/*
 * On click, opens MainActivity from the guide screen and then finishes the guide. Because the
 * guide is finished, Back from the main screen does not return to it.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.content.Intent;
import android.view.View;

class GuideToMainListener implements View.OnClickListener {

	final GuideActivity guideActivity;
	
	GuideToMainListener(GuideActivity activity) {
		guideActivity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(guideActivity, MainActivity.class);
		guideActivity.startActivity(intent);
		guideActivity.finish();
	}
}
