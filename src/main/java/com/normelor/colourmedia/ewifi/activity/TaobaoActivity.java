/*
 * Shows an external shopping site in a LocalView. It follows the same pattern as MoreNewsActivity:
 * a proxy on port 3128 of the manager's address is set unless that address equals a fixed host
 * name, and onStop resets it. It differs in two ways: the static LocalView.externalSite flag is
 * set inside initViews, and proxyEnabled is cleared after a successful reset, so a later onStop
 * does not reset again. The connectivity receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.util.ProxyUtil;
import com.normelor.colourmedia.ewifi.reciver.ConnectionChangeReciver;
import com.normelor.colourmedia.ewifi.view.LocalView;
import com.umeng.analytics.MobclickAgent;

public class TaobaoActivity extends Activity implements View.OnClickListener {
	
	private TextView titleView;
	private ImageView closeButton;
	private ImageView backButton;
	private LinearLayout toolbarLayout;
	private LocalView webView;
	private String url;
	/**
	 * True only after setProxy succeeds, and cleared again once onStop resets the proxy.
	 */
	private boolean proxyEnabled = false;
	
	private ConnectionChangeReciver connectionReceiver;
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		// Static and shared by all LocalView instances, so it must be set before loadPage runs.
		LocalView.externalSite = true;
		View rl = this.findViewById(R.id.topbarLayout_news);
		titleView = (TextView) rl.findViewById(R.id.topbar_title_news);
		titleView.setText(R.string.taobao_home);
		webView = (LocalView) this.findViewById(R.id.webview);
		url = "http://m.taobao.com";
		// The proxy is set before loadPage so it is already configured for the first request.
		if (!"m.portal.example".equals(AppUnifiedManager.getInstance().getIp())) {
			proxyEnabled = ProxyUtil.setProxy(this, AppUnifiedManager.getInstance().getIp(), 3128);
		}
		webView.loadPage(url);
		toolbarLayout = (LinearLayout) this.findViewById(R.id.bottom_toolbar);
		toolbarLayout.setVisibility(View.VISIBLE);
		closeButton = (ImageView) rl.findViewById(R.id.close_web);
		closeButton.setBackgroundResource(R.drawable.icon_inner_close);
		closeButton.setOnClickListener(this);
		
		backButton = (ImageView) rl.findViewById(R.id.back_button);
		backButton.setBackgroundResource(R.drawable.back);
		backButton.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_button:
			// A false result from goBackIfPossible means there is no history, so the screen
			// closes.
			if (!webView.goBackIfPossible()) {
				finish();
			}
			break;
		case R.id.close_web:
			finish();
			break;
		default:
			break;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_news);
		
		IntentFilter filter = new IntentFilter();  
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
		connectionReceiver = new ConnectionChangeReciver();  
		this.registerReceiver(connectionReceiver, filter); //注册监听函数  

		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only when a web page was popped; otherwise default Back handling
		// applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.goBackIfPossible()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);   
	}
		
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(connectionReceiver);
	}

	protected void onStop() {
		super.onStop();
		// Skips the reset when no proxy was set, or when an earlier onStop already reset it.
		if (proxyEnabled) {
			try {
				ProxyUtil.resetProxy(TaobaoActivity.this);
				// Cleared only after a successful reset; if resetProxy throws, the flag stays true
				// and the next onStop tries again.
				proxyEnabled = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
