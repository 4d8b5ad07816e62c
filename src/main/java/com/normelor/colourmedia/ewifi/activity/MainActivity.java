/*
 * Hosts the main screen: a SlidingMenu with a left local-file panel, a right settings panel and a
 * centre news pager, each installed as a fragment in one transaction. onCreate registers this
 * activity with AppUnifiedManager and registers a connectivity receiver, which onDestroy
 * unregisters. It then builds the views and attaches a MenuPageListener, so the pager's position
 * decides which side panel can be swiped open. The Back key asks the current pager page whether
 * its web fragment can go back; only when it cannot does an exit confirmation dialog appear.
 */
package com.normelor.colourmedia.ewifi.activity;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.fragment.ActivityFragment;
import com.normelor.colourmedia.ewifi.fragment.BusQueryFragment;
import com.normelor.colourmedia.ewifi.fragment.HomeFragment;
import com.normelor.colourmedia.ewifi.fragment.LocalFileFragment;
import com.normelor.colourmedia.ewifi.fragment.NewsPagerFragment;
import com.normelor.colourmedia.ewifi.fragment.SettingsFragment;
import com.normelor.colourmedia.ewifi.reciver.ConnectionChangeReciver;
import com.normelor.colourmedia.ewifi.view.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends FragmentActivity {
	
	NewsPagerFragment menuFragment ;
	SettingsFragment settingsFragment;
	LocalFileFragment localFileFragment;
	SlidingMenu slidingMenu;  
	/**
	 * Kept so that onDestroy unregisters the same receiver instance that onCreate registered.
	 */
	private ConnectionChangeReciver connectionReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		AppUnifiedManager.getInstance().addActivity(this);
		
		IntentFilter filter = new IntentFilter();  
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
		connectionReceiver = new ConnectionChangeReciver();  
		this.registerReceiver(connectionReceiver, filter); //注册监听函数  
		
		initViews();
		
		// Must follow initViews, which is where menuFragment is created; called earlier, it would
		// receive null.
		registerPageListener(menuFragment);
	}
	
	private void registerPageListener(NewsPagerFragment menuFragment) {
		menuFragment.setPageListener(new MenuPageListener(this, menuFragment));
	}

	private void initViews() {
		slidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
		
		slidingMenu.setLeftView(getLayoutInflater().inflate(R.layout.left_home, null));
        slidingMenu.setRightView(getLayoutInflater().inflate(R.layout.right_home, null));
		slidingMenu.setCenterView(getLayoutInflater().inflate(R.layout.menu, null));
		// The pager starts on its first page, which unlocks the left swipe; MenuPageListener
		// updates this when the page changes.
		slidingMenu.setSlideMode(true, false);
        
        // commit() only schedules the transaction, so the fragments attach later. At this point
        // only the fragment objects exist, not their views, which is enough for
        // registerPageListener to set a listener.
        FragmentManager fm = this.getSupportFragmentManager();  
        FragmentTransaction transaction = fm.beginTransaction();  
        localFileFragment = new LocalFileFragment(getSupportFragmentManager()); 
        transaction.replace(R.id.leftFragment, localFileFragment);  
        settingsFragment = new SettingsFragment();  
        transaction.replace(R.id.rightFragment, settingsFragment);  
        menuFragment = new NewsPagerFragment();  
        transaction.replace(R.id.menuFragment, menuFragment); 
        transaction.commit();
	}
	
	public void showLeftMenu() {
		slidingMenu.showLeftView();
	}
	
	public void showRightMenu() {
		slidingMenu.showRightView();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Only Back is handled here. Every path, including Back, returns false, so the event is
        // reported as not consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {  
        	boolean focused = false;
        	
        	//判断当前页是否正在web页面，如果是，先退出web，不退出应用
        	switch(menuFragment.getCurrentPage()) {
        	// Pages 2, 3 and 4 hold web fragments whose static canGoBack says whether their page
        	// has history. For example, on page 3 with ActivityFragment history, focused becomes
        	// true and no dialog appears; any other page always gets the dialog.
        	case 2:
        		if (HomeFragment.canGoBack()) {
        			focused = true;
        		}
        		break;
        	case 3:
        		if (ActivityFragment.canGoBack()) {
        			focused = true;
        		}
        		break;
        	case 4:	
        		if (BusQueryFragment.canGoBack()) {
        			focused = true;
        		}
        		break;
        	default:
        		break;
        	}
        	
        	if (focused) {
        		return false;
        	}
        	
        	// The confirm button exits through AppUnifiedManager; the cancel button only dismisses
        	// the dialog.
        	new AlertDialog.Builder(this)
        	.setTitle("提示")
			.setMessage("确认退出应用吗？")
			.setPositiveButton("确定", new ExitConfirmListener(this))
			.setNegativeButton("取消", new ExitCancelListener(this))
			.create()
			.show();
        }  
        return false;  
    }  
	
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics agent records each period this screen is
		// visible.
		MobclickAgent.onPause(this);
	}


	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Balances the registerReceiver call in onCreate; leaving it out would leak the receiver
		// past the activity's life.
		this.unregisterReceiver(connectionReceiver);
	}
	
}
