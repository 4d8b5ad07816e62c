/*
 * Shows saved and nearby Wi-Fi networks, plus a status message built around a scan result whose
 * SSID is "CMCC". onActivityCreated gets the WifiManager, turns Wi-Fi on, wires the adapter and
 * creates the receiver and ScanHandler. onResume and onPause register and unregister the receiver,
 * which passes broadcasts to handleBroadcast. reloadNetworks rebuilds the list from configured
 * networks merged with scan results. updateStatus picks the message and the portal address given
 * to AppUnifiedManager. Dialog buttons save, connect or forget networks through connectToNetwork,
 * forgetNetwork and saveAndRefresh.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normelor.colourmedia.database.BssidIpHelper;
import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.util.AccessPoint;
import com.normelor.colourmedia.ewifi.util.NetUtils;
import com.normelor.colourmedia.ewifi.util.UpdateManager;
import com.normelor.colourmedia.ewifi.util.WifiController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WifiListFragment extends Fragment implements
		DialogInterface.OnClickListener {
	public static boolean showHomeIfUpToDate = true;

	WifiManager wifiManager;
	TextView statusText;
	private LinearLayout messageContainer;
	private LinearLayout listContainer;
	private ListView wifiListView;
	private LinearLayout statusContainer;
	private TextView headerText;
	private TextView ssidText;
	private TextView summaryText;
	private ImageView iconView;
	private BroadcastReceiver wifiReceiver;
	private IntentFilter intentFilter;
	private ScanHandler scanHandler;
	/**
	 * Last known connection state; a null RSSI update leaves it unchanged, and it is cleared when
	 * Wi-Fi leaves the enabled state.
	 */
	private DetailedState lastDetailedState;
	private WifiInfo currentInfo;
	WifiListAdapter listAdapter;
	AccessPoint selectedAp;
	private WifiConfigDialog editDialog;
	/**
	 * Highest priority among configured networks, recomputed by reloadNetworks and raised by one
	 * for each connect.
	 */
	private int maxPriority;
	WifiController wifiController;
	/**
	 * Static and shared with ConnectClickListener; each reader refreshes it from the WifiManager
	 * before use.
	 */
	static WifiInfo connectionInfo;
	private List scanResults;
	/**
	 * First scan result named exactly "CMCC", set by updateStatus, or null when the scan list has
	 * none.
	 */
	ScanResult cmccResult;
	Activity activity;
	/**
	 * Static, so it survives re-creation of the fragment and the update check in onActivityCreated
	 * runs once per process.
	 */
	private static boolean initialized = false; //判断是否第一次启动程序
	//连接网络后置为true，重新启用已保存的网络后清除
	private boolean networkPrioritized = false;
	
	private void connectToNetwork(int networkId) {
		// -1 is the id WifiManager uses for no network, so there is nothing to connect.
		if (networkId == -1) {
			return;
		}

		// Once priorities pass 1,000,000, every saved network in the current list is reset to 0
		// and counting restarts. For example, maxPriority 1000001 leads to all entries at 0 and
		// the chosen network at 1.
		if (maxPriority > 1000000) {
			ArrayList items = listAdapter.getItems();
			if (items == null) {
				// With no list loaded, nothing is reset and no connection is made.
				return;
			}

			for (int i = items.size() - 1; i >= 0; i--) {
				AccessPoint item = (AccessPoint) items.get(i);
				if (item.networkId != -1) {
					WifiConfiguration config = new WifiConfiguration();
					config.networkId = item.networkId;
					config.priority = 0;
					wifiManager.updateNetwork(config);
				}
			}
			maxPriority = 0;
		}

		WifiConfiguration config = new WifiConfiguration();
		config.networkId = networkId;
		// Puts the chosen network above every other saved one; with maxPriority 5 it gets 6.
		config.priority = ++maxPriority;

		wifiManager.updateNetwork(config);
		// saveAndRefresh first re-enables the other saved networks and persists the new priority.
		// Only then does enableNetwork run.
		saveAndRefresh();
		// Passing true disables every other configured network, so the device joins this one;
		// networkPrioritized records this so that onPause can enable the others again.
		wifiManager.enableNetwork(networkId, true);
		wifiManager.reconnect();
		networkPrioritized = true;
		Log.i("33333", "444");
	}

	private void forgetNetwork(int networkId) {
		// Removing is followed by a save and a list rebuild, so the entry disappears from the
		// list.
		wifiManager.removeNetwork(networkId);
		saveAndRefresh();
	}

	void handleBroadcast(Intent intent) {
		String action = intent.getAction();

		// Routes each registered Wi-Fi broadcast. State changes go to onWifiStateChanged, and scan
		// results and id changes rebuild the list. Supplicant, network and signal changes update
		// connection state.
		if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
			int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
					WifiManager.WIFI_STATE_UNKNOWN);
			onWifiStateChanged(wifiState);
		} else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
			reloadNetworks();
		} else if (WifiManager.NETWORK_IDS_CHANGED_ACTION.equals(action)) {
			// Ids changed, so a saved selection may point to a stale id and is dropped; an unsaved
			// selection (id -1) is kept.
			if (selectedAp != null && selectedAp.networkId != -1) {
				selectedAp = null;
			}
			reloadNetworks();
		} else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
			DetailedState state = WifiInfo
					.getDetailedStateOf((SupplicantState) intent
							.getParcelableExtra(WifiManager.EXTRA_NEW_STATE));
			updateConnectionState(state);
		} else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
			NetworkInfo info = intent
					.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			updateConnectionState(info.getDetailedState());
		} else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
			// null tells updateConnectionState to refresh entries with the stored state, so only
			// signal-related data changes.
			updateConnectionState(null);
		}
	}

	private void updateConnectionState(DetailedState state) {
		if (!wifiManager.isWifiEnabled()) {
			scanHandler.cancelScan();
		} else {
			// Scanning pauses while an address is being obtained; any other state keeps the scan
			// loop running.
			if (state == DetailedState.OBTAINING_IPADDR) {
				scanHandler.cancelScan();
			} else {
				scanHandler.scheduleScan();
			}

			currentInfo = wifiManager.getConnectionInfo();
			if (state != null) {
				lastDetailedState = state;
			}

			ArrayList items = listAdapter.getItems();
			if (items != null) {
				boolean changed = false;
				// Every entry is offered the new info; the list is only re-sorted and the status
				// redrawn when at least one entry changed.
				for (int i = items.size() - 1; i >= 0; i--) {
					AccessPoint item = (AccessPoint) items.get(i);
					if (item.updateConnection(currentInfo, lastDetailedState)) {
						changed = true;
					}
				}
				if (changed) {
					listAdapter.sortAndRefresh();
					updateStatus();
				}
			}
		}
	}

	private void onWifiStateChanged(int state) {
		// Only the enabled state keeps scanning and a list; every other state stops scans and
		// clears the list.
		if (state == WifiManager.WIFI_STATE_ENABLED) {
			scanHandler.scheduleScan();
			reloadNetworks();
		} else {
			scanHandler.cancelScan();
			listAdapter.setItems(null);
		}

		switch (state) {
		case WifiManager.WIFI_STATE_DISABLING:
			showStatus(R.string.wifi_disabling);
			statusText.setText(R.string.no_wifi);
			showMessage(getString(R.string.no_network_cmcc));
			break;
		case WifiManager.WIFI_STATE_DISABLED:
			showStatus(R.string.wifi_disabled);
			scanHandler.cancelScan();
			listAdapter.setItems(null);
			if (!isNetworkAvailable(activity.getApplicationContext())) {
				showMessage("亲，没有可使用的网络");
			}else{
				// A mobile connection gets a data-cost warning; other active network types get no
				// message here.
				if (getActiveNetworkType(activity.getApplicationContext()) == ConnectivityManager.TYPE_MOBILE) {
					showMessage("亲，你正在使用2G/3G上网,观看视频需谨慎");
				}
			}
			statusText.setText(R.string.no_wifi);
			break;
		case WifiManager.WIFI_STATE_ENABLING:
			showStatus(R.string.wifi_enabling);
			break;
		case WifiManager.WIFI_STATE_ENABLED:
			scanHandler.scheduleScan();
			reloadNetworks();
			// Returns early, so the stored connection state is kept; every other state, including
			// ones not listed, falls through to clearing it.
			return;
		}

		currentInfo = null;
		lastDetailedState = null;
		scanHandler.cancelScan();
	}

	/**
	 * Runs from onCreateView, before onActivityCreated, so the views exist when initWifi and
	 * updateStatus use them.
	 */
	private void bindViews(View view) {
		statusText = ((TextView) view.findViewById(R.id.status_text));
		messageContainer = ((LinearLayout) view.findViewById(R.id.search_info));
		listContainer = ((LinearLayout) view.findViewById(R.id.list_container));
		wifiListView = ((ListView) view.findViewById(R.id.wifi_list_view));

		statusContainer = ((LinearLayout) view.findViewById(R.id.status_container));
		headerText = ((TextView) view.findViewById(R.id.hearder_text));
	}

	void showEditDialog(AccessPoint accessPoint) {
		// Only one dialog is kept; this fragment is passed as the dialog's click listener, so
		// buttons reach onClick.
		if (editDialog != null) {
			editDialog.dismiss();
		}

		editDialog = new WifiConfigDialog(activity, this, accessPoint);
		editDialog.show();
	}

	private void initWifi() {
		wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		// Runs before the adapter exists; it needs wifiController, which onActivityCreated sets
		// first.
		updateStatus();

		if (!wifiManager.isWifiEnabled()) {
			// The request is asynchronous; the outcome arrives later as a Wi-Fi state broadcast.
			wifiManager.setWifiEnabled(true);
		}

		listAdapter = new WifiListAdapter(this, activity);
		wifiListView.setAdapter(listAdapter);
		wifiListView.setOnItemClickListener(listAdapter);
		messageContainer.setOnClickListener(new ConnectClickListener(this));
	}

	private void showStatus(int headerTextId) {
		// Swaps the list panel for the status panel; the check skips the swap when it is already
		// done.
		if (listContainer.getVisibility() == View.VISIBLE
				|| statusContainer.getVisibility() == View.GONE) {
			listContainer.setVisibility(View.GONE);
			statusContainer.setVisibility(View.VISIBLE);
		}
		headerText.setText(headerTextId);
	}

	private void enableSavedNetworks() {
		ArrayList items = listAdapter.getItems();
		if (items != null) {
			for (int i = items.size() - 1; i >= 0; i--) {
				AccessPoint remembered = (AccessPoint) items.get(i);
				WifiConfiguration config = remembered.getWifiConfiguration();
				if (config != null) {
					// Enables, without disabling others, each listed saved network not marked
					// ENABLED; the flag is cleared only when a list exists.
					if (config.status != WifiConfiguration.Status.ENABLED) {
						wifiManager.enableNetwork(config.networkId, false);
					}
				}
			}
			networkPrioritized = false;
		}
	}

	private void saveAndRefresh() {
		// Re-enable, persist, then rebuild; the rebuilt list reflects the saved configuration.
		enableSavedNetworks();

		wifiManager.saveConfiguration();
		reloadNetworks();
	}

	private void reloadNetworks() {
		ArrayList<AccessPoint> accessPoints = new ArrayList<AccessPoint>();
		List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
		if (configured != null) {
			// maxPriority is recomputed only when the configured list is available; otherwise the
			// old value stays.
			maxPriority = 0;
			for (WifiConfiguration config : configured) {
				if (config.priority > maxPriority) {
					maxPriority = config.priority;
				}
				// CURRENT is shown as ENABLED. After a connect, DISABLED networks are shown as
				// CURRENT until networkPrioritized is cleared.
				if (config.status == WifiConfiguration.Status.CURRENT) {
					config.status = WifiConfiguration.Status.ENABLED;
				}else if(networkPrioritized && config.status == WifiConfiguration.Status.DISABLED){
					config.status = WifiConfiguration.Status.CURRENT;
				}
				AccessPoint accessPoint = new AccessPoint(activity, config);
				accessPoint.updateConnection(currentInfo, lastDetailedState);
				accessPoints.add(accessPoint);
			}
		}

		List<ScanResult> results = wifiManager.getScanResults();
		if (results != null) {
			for (ScanResult result : results) {
				// Hidden SSIDs and ad-hoc ([IBSS]) networks are left out.
				if (result.SSID == null || result.SSID.length() == 0
						|| result.capabilities.contains("[IBSS]")) {
					continue;
				}

				boolean found = false;
				// No break: every entry that matches the result is updated, and a result matching
				// none becomes a new entry.
				for (AccessPoint accessPoint : accessPoints) {
					if (accessPoint.updateIfSameNetwork(result)) {
						found = true;
					}
				}
				if (!found) {
					accessPoints.add(new AccessPoint(activity, result));
				}
			}
		}
		if (listContainer.getVisibility() == View.GONE
				|| statusContainer.getVisibility() == View.VISIBLE) {
			listContainer.setVisibility(View.VISIBLE);
			statusContainer.setVisibility(View.GONE);
		}

		// setItems sorts and refreshes; updateStatus then re-evaluates the "CMCC" message from the
		// same scan data.
		listAdapter.setItems(accessPoints);
		updateStatus();
	}

	public String getIpForBssid(Context ctx, String bssid) {
		// The BSSID is normalised by NetUtils before the lookup, so stored keys and scan values
		// match in format.
		return new BssidIpHelper(ctx).getIp(NetUtils.formatMacAddress(bssid));
	}

	
	protected void initReceivers() {
		// Covers exactly the six actions handleBroadcast handles; registration happens in
		// onResume, after this has run.
		intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		wifiReceiver = new WifiStateReceiver(this);

		// Created here, after initWifi, but used only by broadcast handling, which starts once the
		// receiver is registered.
		scanHandler = new ScanHandler(this);
	}

	public void showMessage(String message) {
		// Replaces whatever the container held with a single text view.
		messageContainer.removeAllViews();
		TextView messageTextView = new TextView(activity);
		messageTextView.setText(message);
		messageTextView.setTextSize(16);
		messageTextView.setPadding(15, 15, 15, 15);
		messageTextView.setGravity(Gravity.LEFT);
		messageContainer.addView(messageTextView);
	}

	public void showResult(String ssid, String summary) {
		// Builds a list-style row from cmccResult's SSID and signal with the given summary text;
		// cmccResult must be non-null.
		messageContainer.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(activity
				.getApplicationContext());
		View view = inflater.inflate(R.layout.wifi_list_item, null);
		AccessPoint accessPoint = new AccessPoint(
				activity.getApplicationContext(), cmccResult);
		accessPoint.updateIfSameNetwork(cmccResult);
		ssidText = (TextView) view.findViewById(R.id.ssid);
		summaryText = (TextView) view.findViewById(R.id.summary);
		iconView = (ImageView) view.findViewById(R.id.signal);
		ssidText.setText(accessPoint.ssid);
		summaryText.setText(summary);
		summaryText.setTextColor(getResources().getColor(R.color.light));
		accessPoint.setSignalIcon(iconView);
		messageContainer.addView(view);
	}
	
	public static int getActiveNetworkType(Context ctx) {
		// Returns -1 for a null context, no active network, or an unavailable one; otherwise a
		// ConnectivityManager type constant.
		int netType = -1;
		if (ctx != null) {
			ConnectivityManager connMgr = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
			if (activeNetwork != null) {
				if (activeNetwork.isAvailable()) {
					netType = activeNetwork.getType();
				}
			}
		}
		return netType;
	}

	public boolean isNetworkAvailable(Context ctx) {
		if (ctx != null) {
			ConnectivityManager connMgr = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo != null)
				return networkInfo.isAvailable();
		}
		// A null context or no active network counts as unavailable.
		return false;
	}
	/**
	 * Removes every double quote; null gives an empty string, and "\"CMCC\"" gives "CMCC".
	 */
	public String stripQuotes(String badString) {
        if (badString == null)
            return "";
        else
            return badString.replaceAll("\"", "");
    }

	public void updateStatus() {
		scanResults = wifiManager.getScanResults();
		// cmccResult is reset only when scan results exist; a null result list leaves the previous
		// value.
		if (scanResults != null) {
			cmccResult = null;
			Iterator it = scanResults.iterator();
			while (it.hasNext()) {
				ScanResult result = (ScanResult) it.next();
				// Exact, case-sensitive match; the first matching result is used.
				if (result.SSID.equals("CMCC")) {
					cmccResult = result;
					break;
				}
			}
		}
		if(cmccResult==null){
			Log.i("33333", "scanWifi = null");
		}else{
			Log.i("33333", "scanWifi = " + cmccResult.toString());
		}
		// Three cases: no network at all, Wi-Fi active, or mobile active. Each chooses a message
		// with or without the "CMCC" row.
		if (!isNetworkAvailable(activity.getApplicationContext())) {
			//手机没有联网，显示没有网络
			if (cmccResult == null) {
				//没有联网，没有wifi信号
				statusText.setText(R.string.no_wifi);
				String content = getString(R.string.no_network_cmcc);
				showMessage(content);
			} else {
				//没有联网，有wifi信号
				String content = getString(R.string.available_network_cmcc);
				statusText.setText(R.string.wifi_network);
				showResult(cmccResult.SSID, content);
			}
		} else {
			
			if (getActiveNetworkType(activity.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
				//手机联网并且联网方式为wifi
				if (cmccResult != null) {
					
					//手机联网并且联网方式为wifi,并且有wifi信号
					connectionInfo = wifiController.getWifiManager().getConnectionInfo();
					String currentSSID = stripQuotes(connectionInfo.getSSID());
					
					// On "CMCC", the portal address comes from the BSSID lookup; on any other
					// SSID, it is the fixed host.
					if (currentSSID.equals(cmccResult.SSID)) {
						//有信号并且已经连接上
						String content = getString(R.string.connected_network);
						statusText.setText(R.string.wifi_network);
						showResult(connectionInfo.getSSID(), content);
						AppUnifiedManager.getInstance().setIp(getIpForBssid(activity, connectionInfo.getBSSID()));
					}else{
						//有信号，没连接上
						String content = getString(R.string.not_connect_cmcc);
						statusText.setText(R.string.wifi_network);
						showResult(connectionInfo.getSSID(), content);
						AppUnifiedManager.getInstance().setIp("m.portal.example");
					}
				} else {
					//没有信号
					String content = getString(R.string.connected_network);
					statusText.setText(R.string.no_wifi);
					showMessage(content);
					AppUnifiedManager.getInstance().setIp("m.portal.example");
				}

			} else if (getActiveNetworkType(activity.getApplicationContext()) == ConnectivityManager.TYPE_MOBILE) {
				//使用2G/3G模式上网
				if (cmccResult != null) {
					String content = getString(R.string.using_2g_3g);
					statusText.setText(R.string.wifi_network);
					showResult(cmccResult.SSID, content);
				} else {
					String content = getString(R.string.using_2g_3g_cmcc);
					statusText.setText(R.string.no_wifi);
					showMessage(content);
				}
			}

		}
	}

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: activity and wifiController must be set before initWifi, whose
		// updateStatus uses them.
		activity = getActivity();
		wifiController = WifiController.getInstance(activity);
		wifiController.init();
		connectionInfo = wifiController.getConnectionInfo();
		initWifi();
		if(!initialized){
			new UpdateManager(activity).checkForUpdate();
			initialized = true;
		}
		initReceivers();
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Neutral removes the selected saved network. Positive either connects to the selection
		// unchanged (null config), updates an existing config, or adds a new one.
		if (which == DialogInterface.BUTTON_NEUTRAL && selectedAp != null) {
			Log.i("33333", "WifiDialog.BUTTON_FORGET");
			forgetNetwork(selectedAp.networkId);
		} else if (which == DialogInterface.BUTTON_POSITIVE && editDialog != null) {
			WifiConfiguration config = editDialog.buildConfiguration();
			Log.i("33333", "WifiDialog.BUTTON_SUBMIT");
			if (config == null) {
				if (selectedAp != null) {
					connectToNetwork(selectedAp.networkId);
					editDialog.dismiss();
				}
			} else if (config.networkId != -1) {
				if (selectedAp != null) {
					wifiManager.updateNetwork(config);
					saveAndRefresh();
					editDialog.dismiss();
				}
			} else {
				int networkId = wifiManager.addNetwork(config);
				// If adding fails, the dialog stays open and nothing is enabled.
				if (networkId != -1) {
					wifiManager.enableNetwork(networkId, false);
					config.networkId = networkId;
					connectToNetwork(networkId);
					editDialog.dismiss();
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wifi_list_fragment, null);
		// Binds views so they are ready before onActivityCreated runs.
		bindViews(view);
		return view;
	}

	/**
	 * unregisterReceiver throws if the receiver is not registered. The error is only logged.
	 * Saved networks that a connect disabled are enabled again when the screen is left.
	 */
	@Override
	public void onPause() {
		super.onPause();
		try {
			activity.unregisterReceiver(wifiReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (networkPrioritized) {
			enableSavedNetworks();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Paired with the unregister in onPause; broadcasts reach the fragment only while it
			// is resumed.
			activity.registerReceiver(wifiReceiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
