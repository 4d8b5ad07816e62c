/*
 * A menu page of service entries: bus, news, video, funny, app and game, plus more-news and Taobao
 * buttons. bindViews finds each entry in the inflated layout and makes this fragment its click
 * handler. onClick then starts the matching activity, chosen by the clicked view's id.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.activity.AppActivity;
import com.normelor.colourmedia.ewifi.activity.BusServiceActivity;
import com.normelor.colourmedia.ewifi.activity.FunnyActivity;
import com.normelor.colourmedia.ewifi.activity.GameActivity;
import com.normelor.colourmedia.ewifi.activity.MoreNewsActivity;
import com.normelor.colourmedia.ewifi.activity.NewsActivity;
import com.normelor.colourmedia.ewifi.activity.TaobaoActivity;
import com.normelor.colourmedia.ewifi.activity.VideoActivity;

/**
 * 左菜单
 */
public class ServiceMenuFragment extends Fragment implements View.OnClickListener{
	
	private LinearLayout busLayout;
	private LinearLayout newsLayout;
	private LinearLayout videoLayout;
	private LinearLayout funnyLayout;
	private LinearLayout appLayout;
	private LinearLayout gameLayout;
	private Button moreNewsButton;
	private Button taobaoButton;
	
	/**
	 * Every id must exist in the inflated layout, or findViewById returns null and the listener
	 * call fails.
	 */
	private void bindViews(View view)
	{
		busLayout = (LinearLayout) view.findViewById(R.id.bus_layout);
		busLayout.setOnClickListener(this);
		
		newsLayout = (LinearLayout) view.findViewById(R.id.news_layout);
		newsLayout.setOnClickListener(this);
		
		videoLayout = (LinearLayout) view.findViewById(R.id.video_layout);
		videoLayout.setOnClickListener(this);
		
		funnyLayout = (LinearLayout) view.findViewById(R.id.funny_layout);
		funnyLayout.setOnClickListener(this);
		
		appLayout = (LinearLayout) view.findViewById(R.id.app_layout);
		appLayout.setOnClickListener(this);
		
		gameLayout = (LinearLayout) view.findViewById(R.id.game_layout);
		gameLayout.setOnClickListener(this);
		
		moreNewsButton = (Button)view.findViewById(R.id.news_more_button);
		moreNewsButton.setOnClickListener(this);
		
		taobaoButton = (Button)view.findViewById(R.id.taobao_button);
		taobaoButton.setOnClickListener(this);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so layout params on the root element are not applied from a
		// container.
		View contentView = inflater.inflate(R.layout.fragment_left_menu_new,
				null);
		
		bindViews(contentView);
		
		return contentView;
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		// Each case builds an explicit intent for one activity and starts it from this fragment.
		// Ids not listed fall through and do nothing.
		switch(view.getId())
		{
		case R.id.bus_layout:
			intent = new Intent(getActivity(), BusServiceActivity.class);
			startActivity(intent);
			break;
		case R.id.news_layout:
			intent = new Intent(getActivity(),NewsActivity.class);
			startActivity(intent);
			break;
		case R.id.video_layout:
			intent = new Intent(getActivity(), VideoActivity.class);
			startActivity(intent);
			break;
		case R.id.funny_layout:
			intent = new Intent(getActivity(),FunnyActivity.class);
			startActivity(intent);
			break;
		case R.id.app_layout:
			intent = new Intent(getActivity(), AppActivity.class);
			startActivity(intent);
			break;
		case R.id.game_layout:
			intent = new Intent(getActivity(), GameActivity.class);
			startActivity(intent);
			break;
		case R.id.news_more_button:
			intent = new Intent(getActivity(), MoreNewsActivity.class);
			startActivity(intent);
			break;
		case R.id.taobao_button:
			intent = new Intent(getActivity(),TaobaoActivity.class);
			startActivity(intent);
			break;
		}
	}
}
