/*
 * WebView subclass that a screen drives through loadPage. loadPage turns on JavaScript, installs
 * LocalViewClient and ApkDownloadListener, and loads the URL. From then on, every link tap goes
 * through LocalViewClient, which keeps the link in the view or passes it to the system. Back key
 * presses walk the view's history first and reach the surrounding screen only when no history is
 * left.
 */
package com.normelor.colourmedia.ewifi.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.util.ApkDownloadListener;

/**
 * Web view for the portal pages. Portal links stay inside the view, other links go to the system
 * browser, and downloads go to the apk downloader.
 */
public class LocalView extends WebView {

	/**
	 * When true every link opens inside the view. Static, so once a screen sets it, it holds for
	 * every LocalView until it is set again.
	 */
	public static boolean externalSite = false;

	public LocalView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 加载页面
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void loadPage(String url) {
		// The settings, client and listener are set on every call, so each loadPage replaces the
		// ones a previous call installed.
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new LocalViewClient());
		setDownloadListener(new ApkDownloadListener(getContext()));
		loadUrl(url);
	}

	/**
	 * Steps back one page when the history allows it; returns whether it did.
	 */
	public boolean goBackIfPossible() {
		if (canGoBack()) {
			goBack();
			return true;
		}
		return false;
	}

	/**
	 * Back steps back one page when the history allows it, and is then taken; other keys, and
	 * Back with no history left, go on to the web view.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false here lets the key reach the Activity, which can then treat Back as its
		// own.
		if (keyCode == KeyEvent.KEYCODE_BACK && goBackIfPossible()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Keeps portal links (or every link, when externalSite is set) in the view and hands the rest
	 * to the system with ACTION_VIEW.
	 */
	private static class LocalViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The server URL is read on each tap, so a change in AppUnifiedManager applies to the
			// next link at once.
			String serverUrl = AppUnifiedManager.getInstance().getServerUrl();
			if (externalSite || (serverUrl != null && url.startsWith(serverUrl))) {
				view.loadUrl(url);
			} else {
				try {
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			// Always true, so the WebView never loads a tapped URL by itself; in-view loads happen
			// only through view.loadUrl above.
			return true;
		}
	}
}
