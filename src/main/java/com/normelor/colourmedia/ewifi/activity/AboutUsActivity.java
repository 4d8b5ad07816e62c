/*
 * Shows the About screen. It titles the header, hides the header's more button and wires the back
 * and call buttons to onClick. Back finishes the activity. The call button opens the dialer
 * through ACTION_DIAL with a fixed number filled in, and the user still has to place the call.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;

public class AboutUsActivity extends Activity implements View.OnClickListener{
	
	private TextView titleView;
	private LinearLayout headerBar;
	private ImageView backButton, menuButton, callButton;
	
	/**
	 * Must run after setContentView, because every lookup here searches the views of
	 * aboutus_layout.
	 */
	private void initViews() {
		callButton = (ImageView) findViewById(R.id.aboutus_call_kf);
		View headerLayout = findViewById(R.id.header);
		
		//初始化header bar
		titleView = (TextView) headerLayout.findViewById(R.id.header_title);
		titleView.setText(R.string.menu_label_about);
		headerBar = (LinearLayout) headerLayout.findViewById(R.id.layout_header_bar);
		headerBar.setVisibility(View.VISIBLE);
		menuButton = (ImageView) headerLayout.findViewById(R.id.header_more);
		menuButton.setVisibility(View.GONE);
		backButton = (ImageView) headerLayout.findViewById(R.id.header_back);
		backButton.setBackgroundResource(R.drawable.header_back_logo);
		backButton.setOnClickListener(this);
		
		callButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Dispatches on view id. Only the two views given this listener reach here.
		switch(view.getId()) {
			case R.id.header_back:
				finish();
				break;
			case R.id.aboutus_call_kf:
				Intent call_intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
				startActivity(call_intent);
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_layout);
		initViews();
	}

}
