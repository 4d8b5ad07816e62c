/*
 * Shows the bus service page of the portal in a LocalView under a header with home and back
 * buttons. Home closes the screen. The back button first steps back through the page history. The
 * back key is not overridden and gets default handling. The URL is the server URL from
 * AppUnifiedManager plus a fixed path. A connectivity receiver lives from onCreate to onDestroy,
 * and the analytics agent is told of each pause and resume.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.reciver.ConnectionChangeReciver;
import com.normelor.colourmedia.ewifi.view.LocalView;
import com.umeng.analytics.MobclickAgent;

public class BusServiceActivity extends Activity implements View.OnClickListener {

	private LocalView webView;// 主页面

	private TextView titleView;
	private LinearLayout headerBar;
	private ImageView backButton, homeButton;

	private ConnectionChangeReciver connectionReceiver;

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {

		View headerLayout = findViewById(R.id.header);
		titleView = (TextView) headerLayout.findViewById(R.id.header_title);
		titleView.setText(R.string.menu_bus_service);

		webView = (LocalView) findViewById(R.id.web_view);
		String url = AppUnifiedManager.getInstance().getServerUrl()
				+ "bus-group/index_wap.html";
		webView.loadPage(url);

		// 向上按钮
		headerBar = (LinearLayout) findViewById(R.id.layout_header_bar);
		headerBar.setVisibility(View.VISIBLE);
		// The header_more view acts as the home button here and gets the homepage icon.
		homeButton = (ImageView) headerLayout.findViewById(R.id.header_more);
		homeButton.setBackgroundResource(R.drawable.header_homepage_icon);
		homeButton.setOnClickListener(this);
		// 返回按钮
		backButton = (ImageView) headerLayout.findViewById(R.id.header_back);
		backButton.setBackgroundResource(R.drawable.header_back_logo);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_more:
			finish();
			break;
		case R.id.header_back:
			// Closes the screen only when LocalView.goBackIfPossible returns false, meaning there
			// was no earlier page to go back to.
			if (!webView.goBackIfPossible()) {
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_app);

		// 注册广播
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		connectionReceiver = new ConnectionChangeReciver();
		// Registered before initViews loads the page and paired with the unregisterReceiver call
		// in onDestroy.
		registerReceiver(connectionReceiver, filter);

		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to the analytics agent and is paired with the call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		unregisterReceiver(connectionReceiver);
	}

}
