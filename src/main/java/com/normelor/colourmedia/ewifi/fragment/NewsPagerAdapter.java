/*
 * Feeds NewsPagerFragment's page list to a ViewPager. It reads the fragment's fragmentList on
 * every call instead of copying it.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class NewsPagerAdapter extends FragmentPagerAdapter{

	final NewsPagerFragment fragment;
	
	public NewsPagerAdapter(NewsPagerFragment newsPagerFragment,
			FragmentManager fm) {
		super(fm);
		this.fragment = newsPagerFragment;
	}

	@Override
	public int getCount() {
		return fragment.fragmentList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A position past the end falls back to page 0; for example, position 7 with five pages
		// returns the first fragment.
		return position < fragment.fragmentList.size()?(Fragment)fragment.fragmentList.get(position):(Fragment)fragment.fragmentList.get(0);
	}
}
