/*
 * Callback that NewsPagerFragment invokes with the new index each time its pager selects a page.
 */
package com.normelor.colourmedia.ewifi.fragment;

public interface PageSelectListener {
	
	void onPageChanged(int newPage);
}
