/*
 * Opens MainActivity's right menu when the news header's next button is clicked; the host activity
 * must be a MainActivity or the cast fails.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.view.View;

import com.normelor.colourmedia.ewifi.activity.MainActivity;

class NextClickListener implements android.view.View.OnClickListener{
	final NewsPagerFragment fragment;
	
	NextClickListener(NewsPagerFragment newsPagerFragment) {
		this.fragment = newsPagerFragment;
	}

	@Override
	public void onClick(View view){
		((MainActivity)fragment.getActivity()).showRightMenu();
	}
}
