/*
 * Shows an external news site in a LocalView, with a top bar whose back button steps back through
 * web history and whose close button finishes the activity. onCreate registers a connectivity
 * receiver, which onDestroy unregisters. It then sets the static LocalView.externalSite flag and
 * builds the views. When the manager's address differs from a fixed host name, a proxy on port
 * 3128 of that address is set before the page loads, and onStop resets it if setting it succeeded.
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

public class MoreNewsActivity extends Activity implements View.OnClickListener {
	
	private TextView titleView;
	private ImageView closeButton;
	private ImageView backButton;
	private LinearLayout toolbarLayout;
	private LocalView webView;
	private String url;
	/**
	 * True only when ProxyUtil.setProxy reported success; onStop reads it to decide whether a
	 * reset is needed.
	 */
	private boolean proxyEnabled;
	
	private ConnectionChangeReciver connectionReceiver;
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		View rl = this.findViewById(R.id.topbarLayout_news);
		titleView = (TextView) rl.findViewById(R.id.topbar_title_news);
		titleView.setText(R.string.more_news);
		webView = (LocalView) this.findViewById(R.id.webview);
		
		// Runs before loadPage, so the proxy is already in place when the page is requested.
		if (!"m.portal.example".equals(AppUnifiedManager.getInstance().getIp())) {
			proxyEnabled = ProxyUtil.setProxy(this, AppUnifiedManager.getInstance().getIp(), 3128);
		}
		
		url = "http://3g.sina.com/";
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
			// A false result from goBackIfPossible means there was nothing to go back to, so the
			// back button closes the screen instead.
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
		
		// Static flag shared by every LocalView; it is set before initViews so it is in force when
		// loadPage runs.
		LocalView.externalSite = true;
		
		initViews();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only when the web view actually went back a page; otherwise the default
		// Back handling applies.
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
		// Resets the proxy only if this activity set it. Any exception is printed and swallowed so
		// that onStop still completes.
		if (proxyEnabled) {
			try {
				ProxyUtil.resetProxy(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
