/*
 * Keeps the main screen's sliding menu in step with the news pager. On each page change it allows
 * only the left swipe on the first page, only the right swipe on the last page, and neither in
 * between. With a single page, the first-page check wins.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.util.Log;

import com.normelor.colourmedia.ewifi.fragment.NewsPagerFragment;

class MenuPageListener implements com.normelor.colourmedia.ewifi.fragment.PageSelectListener{

	final MainActivity mainActivity;
	private final NewsPagerFragment fragment;
	
	MenuPageListener(MainActivity activity, NewsPagerFragment f) {
		mainActivity = activity;
		fragment = f;
	}
	
	@Override
	public void onPageChanged(int index) {
		Log.i("SlidingActivity", "onPageSelected : " + index);
		if (fragment.isFirstPage()) {
			mainActivity.slidingMenu.setSlideMode(true, false);
		} else if (fragment.isLastPage()){
			mainActivity.slidingMenu.setSlideMode(false, true);
		} else {
			mainActivity.slidingMenu.setSlideMode(false, false);
		}
	}

}
