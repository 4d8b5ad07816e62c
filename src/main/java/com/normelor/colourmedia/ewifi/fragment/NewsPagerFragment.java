/*
 * Hosts a five-page ViewPager with a matching row of radio tabs and a page title; the pages are
 * WifiListFragment, ServiceMenuFragment, HomeFragment, ActivityFragment and BusQueryFragment.
 * Swiping calls onPageSelected, which sets the title, checks the matching tab and notifies an
 * optional PageSelectListener. Checking a tab calls onCheckedChanged, which moves the pager. The
 * header's back and next buttons open MainActivity's left or right menu through PrevClickListener
 * and NextClickListener. The page and tab lists are built in onCreateView and dropped in
 * onDestroyView.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;

import java.util.ArrayList;
import java.util.Iterator;

public class NewsPagerFragment extends Fragment implements ViewPager.OnPageChangeListener,android.widget.CompoundButton.OnCheckedChangeListener{

	/**
	 * Static so selectCenterPage works without an instance; it points at the pager of the latest
	 * created view.
	 */
	private static ViewPager viewPager;
	/**
	 * Package-visible so NewsPagerAdapter can read it; it is null between onDestroyView and the
	 * next onCreateView.
	 */
	ArrayList fragmentList = null;

	private ArrayList tabButtons = new ArrayList();
	private View nextView;
	
	private PageSelectListener pageListener;
	
	private View backView;
	private TextView headerTitle;
	
	private RadioButton tabOne;
	private RadioButton tabTwo;
	private RadioButton tabThree;
	private RadioButton tabFour;
	private RadioButton tabFive;
	
	private TextView pageTitle;
	/**
	 * Indexed by page position, so its order must match fragmentList and the tab order.
	 */
	private final int[] titleIds = new int[]{R.string.title_wifi_list,R.string.title_menu_list,R.string.title_home,R.string.title_activity,R.string.title_bus_query};
	
	public void setPageListener(PageSelectListener pageListener)
	{
		this.pageListener = pageListener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("NewsFragment", "onCreateView");
		View contentView = inflater.inflate(R.layout.fragment_news,null);
		backView = contentView.findViewById(R.id.back_btn);
		nextView = contentView.findViewById(R.id.next_btn);
		// The title is looked up inside the back button's view, so the layout must place it there
		// or the cast result is null.
		headerTitle = (TextView) backView.findViewById(R.id.header_title);
		headerTitle.setText(getString(R.string.title_news));
		viewPager = (ViewPager) contentView.findViewById(R.id.news_viewpager);
		
		fragmentList = new ArrayList();
		fragmentList.add(new WifiListFragment());
		fragmentList.add(new ServiceMenuFragment());
		fragmentList.add(new HomeFragment());
		fragmentList.add(new ActivityFragment());
		fragmentList.add(new BusQueryFragment());
		// The adapter reads fragment.fragmentList on every call, so the list is filled first.
		viewPager.setAdapter(new NewsPagerAdapter(this,getFragmentManager()));
		viewPager.requestDisallowInterceptTouchEvent(true);
		viewPager.setOnPageChangeListener(this);
		
		initViews(contentView);
		return contentView;
	}

	private void initViews(View contentView) {
		pageTitle = (TextView) contentView.findViewById(R.id.page_title);
		// Matches the pager, which starts on item 0.
		pageTitle.setText(titleIds[0]);
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		// Each of the five tabs gets an equal share, e.g. a 1080 px wide screen gives 216 px per
		// tab.
		int itemWidth = width/5;
		
		tabOne = (RadioButton) contentView.findViewById(R.id.tab_one);
		tabTwo = (RadioButton) contentView.findViewById(R.id.tab_two);
		tabThree = (RadioButton)contentView.findViewById(R.id.tab_three);
		tabFour = (RadioButton)contentView.findViewById(R.id.tab_four);
		tabFive = (RadioButton) contentView.findViewById(R.id.tab_five);

		tabButtons.add(tabOne);
		tabButtons.add(tabTwo);
		tabButtons.add(tabThree);
		tabButtons.add(tabFour);
		tabButtons.add(tabFive);
		Iterator<RadioButton> iter = tabButtons.iterator();
		while(iter.hasNext()){
			RadioButton button = iter.next();
			button.setWidth(itemWidth);
			button.setOnCheckedChangeListener(this);
		}
	}
	
	public static void selectCenterPage()
	{
		// Index 2 is HomeFragment in fragmentList.
		viewPager.setCurrentItem(2);
	}
	
	public boolean isFirstPage()
	{
		Log.i("NewsFragment", "isFirst: "+viewPager.getCurrentItem()+", pagerItemList "+fragmentList.size());
		return viewPager.getCurrentItem() == 0;
	}
	public boolean isLastPage()
	{
		Log.i("NewsFragment", "isEnd: "+viewPager.getCurrentItem()+", pagerItemList "+fragmentList.size());
		// With five pages this is true only at index 4.
		return viewPager.getCurrentItem() == fragmentList.size() - 1;
	}
	
	public int getCurrentPage()
	{
		return viewPager.getCurrentItem();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached here, after onCreateView has found both header views.
		backView.setOnClickListener(new PrevClickListener(this));
		nextView.setOnClickListener(new NextClickListener(this));
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.i("NewsFragment", "onDestroyView");
		// The lists are built again in the next onCreateView.
		fragmentList.clear();
		fragmentList = null;
		// Keeps tabButtons at five entries, since initViews appends the buttons again on each view
		// creation; otherwise the indexes in onPageSelected would still hit the old buttons.
		tabButtons.clear();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("NewsFragment", "onDestroy");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("NewsFragment", "onCreate");
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if(pageListener != null)
		{
			pageListener.onPageChanged(position);
		}
		// The position indexes both titleIds and tabButtons, which hold five entries each.
		// Checking the tab fires onCheckedChanged, which asks the pager for the page it already
		// shows.
		pageTitle.setText(titleIds[position]);
		((RadioButton)tabButtons.get(position)).setChecked(true);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the newly checked button acts, and unchecked events are ignored. The tab ids map to
		// positions 0 to 4 in fragmentList order.
		if (isChecked) {
			if (buttonView.getId() == R.id.tab_one) {
				viewPager.setCurrentItem(0);
			} else if (buttonView.getId() == R.id.tab_two) {
				viewPager.setCurrentItem(1);
			} else if (buttonView.getId() == R.id.tab_three) {
				viewPager.setCurrentItem(2);
			} else if (buttonView.getId() == R.id.tab_four) {
				viewPager.setCurrentItem(3);
			} else if (buttonView.getId() == R.id.tab_five) {
				viewPager.setCurrentItem(4);
			}
		}
	}
}
