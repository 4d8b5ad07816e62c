/*
 * Shows the static user guide with a top bar whose close button is hidden and whose back button
 * finishes the activity through GuideCloseListener.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;

public class UserGuideActivity extends Activity {
	
	private TextView titleView;
	private ImageView closeButton;
	private ImageView backButton;
	private LinearLayout bottomBar;
	
	private void initViews() {
		View rl = this.findViewById(R.id.topbarLayout_news);
		titleView = (TextView) rl.findViewById(R.id.topbar_title_news);
		titleView.setText(R.string.title_user_guide);
		// bottom_toolbar is searched for only inside the top bar view, so activity_user_guide must
		// place it there for the lookup to find it.
		bottomBar = (LinearLayout) rl.findViewById(R.id.bottom_toolbar);
		bottomBar.setVisibility(View.VISIBLE);
		closeButton = (ImageView) rl.findViewById(R.id.close_web);
		closeButton.setVisibility(View.GONE);
		backButton = (ImageView) rl.findViewById(R.id.back_button);
		backButton.setBackgroundResource(R.drawable.back);
		// The Back key is not overridden, so the hardware key uses the default handling while the
		// on-screen button finishes directly.
		backButton.setOnClickListener(new GuideCloseListener(this));
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide);
		
		initViews();
	}

}
