/*
 * A settings list whose rows run feedback, update check, user guide and about. onCreateView builds
 * a MenuAdapter list with this fragment as item listener and prepares a UMeng feedback agent and
 * social service. onItemClick then acts on the tapped row's position.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.activity.AboutUsActivity;
import com.normelor.colourmedia.ewifi.activity.MainActivity;
import com.normelor.colourmedia.ewifi.activity.UserGuideActivity;
import com.normelor.colourmedia.ewifi.adapter.MenuAdapter;
import com.normelor.colourmedia.ewifi.util.UpdateManager;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 设置
 */
public class SettingsFragment extends Fragment implements AdapterView.OnItemClickListener{

	
	/**
	 * Holds the host activity from onCreateView; onItemClick uses it to build intents and the
	 * update manager.
	 */
	private Context context;
	FeedbackAgent feedbackAgent;

	private UMSocialService shareService; 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_settings,null);
		context=getActivity();
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		ListView listView = (ListView) contentView.findViewById(R.id.setting_list);
		
		MenuAdapter adapter = new MenuAdapter(context);
		// Created once per view so that row 0 can open the feedback screen directly.
		feedbackAgent = new FeedbackAgent(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long l) {
		// The row position selects the action; any position beyond 3 does nothing.
		switch (pos) {
		case 0:
			feedbackAgent.startFeedbackActivity();
			break;
		// Shows MainActivity's right menu and then starts an update check, so the host must be a
		// MainActivity.
		case 1:
			((MainActivity)getActivity()).showRightMenu();
			UpdateManager updateManager = new UpdateManager(context);
			updateManager.checkForUpdate();
			break;
		case 2:
			Intent userIntent = new Intent(context, UserGuideActivity.class);
			// Activities are started from the stored activity context, not the fragment.
			context.startActivity(userIntent);
			break;
		case 3:
			Intent aboutIntent = new Intent(context, AboutUsActivity.class);
			context.startActivity(aboutIntent);
			break;
		default:
			break;
		}
	}
	
}
