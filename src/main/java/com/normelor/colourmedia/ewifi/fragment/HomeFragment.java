/*
 * Shows the server's "index_wap.html" page in a LocalView. The view is inflated and stored
 * statically in onCreateView, and the page is loaded in onActivityCreated. The static canGoBack
 * lets other code query that view's history.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.view.LocalView;

/**
 * 首页
 *  
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeFragment extends Fragment {
	
	public static int pageIndex = 0;
	private static LocalView webView;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_local_view, null);
		webView = (LocalView) contentView.findViewById(R.id.webview);
		
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String url = AppUnifiedManager.getInstance().getServerUrl()+"index_wap.html";
		webView.loadPage(url);
	}
	
	/**
	 * Uses the view from the most recent onCreateView, so it needs one to have run first.
	 */
	public static boolean canGoBack()
	{
		return webView.canGoBack();
	}
	
}
