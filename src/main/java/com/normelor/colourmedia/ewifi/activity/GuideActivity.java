/*
 * Shows the guide layout and hands clicks on its start image to a GuideToMainListener, which is
 * built with this activity. The activity does nothing else.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.normelor.colourmedia.ewifi.R;

public class GuideActivity extends Activity {

	private ImageView startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		startButton = (ImageView) findViewById(R.id.guide_start);
		startButton.setOnClickListener(new GuideToMainListener(this));
	}

}
