/*
 * Models one Wi-Fi network for a list, built either from a scan result or from a saved
 * configuration, and keeps a readable summary line in step with it. Both constructors fill ssid,
 * security and level through updateFromScan or updateFromConfig and then call updateSummary. Later
 * scans go through updateIfSameNetwork, and connection changes go through updateConnection; each
 * rewrites level or state and rebuilds the summary. A level of Integer.MAX_VALUE marks a network
 * not in range, and networkId -1 marks one with no saved configuration. compare, setSignalIcon and
 * getSignalLevel all branch on these two markers.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.Context;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiConfiguration.Status;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import com.normelor.colourmedia.ewifi.R;

public class AccessPoint implements Comparable {

    // 加密方式: 0 无, 1 WEP, 2 PSK, 3 EAP
    private static final int SECURITY_NONE = 0;
    private static final int SECURITY_WEP = 1;
    private static final int SECURITY_PSK = 2;
    private static final int SECURITY_EAP = 3;

    /**
     * State sets passed to setImageState; the locked set adds the encrypted state to the signal
     * drawable, and the empty set leaves it out.
     */
    private final static int[] emptyStateSet = {};
    private final static int[] lockedStateSet = { R.attr.state_encrypted };
    public String ssid;
    public String bssid;
    public int securityType;
    public int networkId;
    public String summary;

    /**
     * Raw RSSI in dBm from a scan or WifiInfo, or Integer.MAX_VALUE when built from a
     * configuration, which means not in range.
     */
    private int level;
    private WifiInfo wifiInfo; 
    private DetailedState detailedState;
    /**
     * Only refined from scan capabilities when the network is PSK, so it stays UNKNOWN otherwise;
     * getSecurityLabel shows UNKNOWN with the combined WPA/WPA2 label.
     */
    SecurityType wpaType = SecurityType.UNKNOWN;
    
    public AccessPoint(Context context, ScanResult scanResult) {
        // context must be assigned before updateSummary, which reads its strings through it.
        this.context = context;
        updateFromScan(scanResult);
        updateSummary();
    }
    
    Context context;
    private WifiConfiguration wifiConfiguration;
    boolean wps = false;
    
    public AccessPoint(Context context, WifiConfiguration config) {
        this.context = context;
        updateFromConfig(config);
        updateSummary();
    }
    
    /**
     * PSK is checked first, then EAP or 802.1X; with neither, a missing WEP key 0 means open and
     * anything else counts as WEP.
     */
    static int getSecurityTypeOf(WifiConfiguration config) {
        int key_mgmt = SECURITY_WEP;
        if (config.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
            key_mgmt = SECURITY_PSK;
        } else if (config.allowedKeyManagement.get(KeyMgmt.WPA_EAP) || config.allowedKeyManagement.get(KeyMgmt.IEEE8021X)) {
            key_mgmt = SECURITY_EAP;
        } else if (config.wepKeys[0] == null) {
            key_mgmt = SECURITY_NONE;
        }
        return key_mgmt;
    }

    /**
     * Removes one pair of surrounding double quotes, as in saved SSIDs; "\"home\"" becomes "home",
     * while a lone quote or unquoted text is returned unchanged.
     */
    static String stripQuotes(String value) {
        int length = value.length();
        if ((length > 1) && (value.charAt(0) == '"') && (value.charAt(length - 1) == '"')) {
            return value.substring(1, length - 1);
        }
        return value;
    }
    /**
  * 判断扫描到的AP的加密方式
  *
  * @param result
  * @return 0:无加密方式 1：WEP 2：WPA(wpa2) 3: EAP(IEEE802.1X)
  */
 private static int getScanSecurityType(ScanResult result) {
  
  // First check what type of security this ap has.
  int security = SECURITY_NONE;
  // Order matters: WEP is tested first, and a string such as [WPA2-PSK-CCMP] matches PSK before
  // EAP is tried.
  if (result.capabilities.contains("WEP")) {
   security = SECURITY_WEP;
  } else if (result.capabilities.contains("PSK")) {
   security = SECURITY_PSK;
  } else if (result.capabilities.contains("EAP")) {
   security = SECURITY_EAP;
  }
  return security;
 }
 
 private static SecurityType getWpaType(ScanResult result) {
  // Second determine if this is wpa(1) or wpa2 or wpa/wpa2
  boolean wpa = result.capabilities.contains("WPA-PSK");
  boolean wpa2 = result.capabilities.contains("WPA2-PSK");
  if (wpa2 && wpa) {
   return SecurityType.WPA_WPA2;
  } else if (wpa2) {
   return SecurityType.WPA2;
  } else if (wpa) {
   return SecurityType.WPA;
  }
  
  return SecurityType.UNKNOWN;
 }
    
    /**
     * Wraps in double quotes, the inverse of stripQuotes.
     */
    public static String quote(String str){
    	return "\"" + str + "\"";
    }
    
    //判断网络的状态
    private void updateSummary(){
    	
    	// Priority: a live connection state wins, then out of range, then saved or disabled status
    	// followed by the security label.
    	if (detailedState != null) {
            summary = WifiStateText.getStateMessage(context, detailedState);
        } else if (level == Integer.MAX_VALUE ) {
        	summary = context.getString(R.string.wifi_not_in_range);
        } else {
            // This local builder shadows the summary field, which is why the result is stored
            // through this.summary.
            StringBuilder summary = new StringBuilder();
            if (wifiConfiguration != null) {
                String s = context.getString(wifiConfiguration.status == Status.DISABLED ?
                        R.string.wifi_disabled : R.string.wifi_remembered);
                summary.append(s);
            }
            
            if (securityType != SECURITY_NONE) {
                // The first item and a following item use different format strings, so the label
                // reads correctly whether or not a saved-status word comes before it.
                String format = summary.length() == 0 ?
                        context.getString(R.string.wifi_secured_first_item) :
                        context.getString(R.string.wifi_secured_second_item);
                summary.append(String.format(format, getSecurityLabel()));
            }

            this.summary = summary.toString();
        }
    	
    }
    
    //获得加密方式
    public String getSecurityLabel() {
        String securityLabel = "";
    	
        // Open networks match no case and get the empty string.
        switch(securityType) {
        case SECURITY_WEP:
            securityLabel = context.getString(R.string.wifi_security_wep);
            break;
        case SECURITY_PSK :
        	switch (wpaType) {
			case WPA:
				securityLabel = context.getString(R.string.wifi_security_wpa);
				break;
			case WPA2:
				securityLabel = context.getString(R.string.wifi_security_wpa2);
				break;
			// WPA_WPA2 falls through to default, so UNKNOWN also gets the combined label.
			case WPA_WPA2:
        		
			default:
				securityLabel = context.getString(R.string.wifi_security_wpa_wpa2);
				break;
			}
            break;

        case SECURITY_EAP:
        	securityLabel = context.getString(R.string.wifi_security_eap);
            break;
        }
        return securityLabel;
    }

    /**
     * 获得信号的图标
     * @param image
     */
     public void setSignalIcon(ImageView image) {
         
         if (image != null) {
         	// Out-of-range networks get no icon at all; otherwise one signal drawable is varied by
         	// lock state and level.
         	if(level == Integer.MAX_VALUE){
         		image.setImageDrawable(null);
         	}else{
         		
         		image.setImageResource(R.drawable.ic_wifi_signal);
                 image.setImageState((securityType != SECURITY_NONE) ?
                         lockedStateSet : emptyStateSet, true);
                 // Sets the drawable level to the 0 to 3 bucket from getSignalLevel.
                 image.setImageLevel(getSignalLevel());
         	}
         	
         }
         
          
     }     
    
     
    /**
     * Updates the state of this access point if it is a new connection.
     *
     * @param info If non-null, the state will be updated if the network's networkId
     *        matches the networkId of the given WifiInfo object.
     * @param state The current state of the network.
     * @return true if this access point was updated.
     */
    public boolean updateConnection(WifiInfo info, DetailedState state) {
        // networkId -1 never matches, so only saved networks can become connected; on a match the
        // live RSSI replaces the scan level.
        if (info != null && networkId != -1 && networkId == info.getNetworkId()) {
            level = info.getRssi();
            wifiInfo = info;
            detailedState = state;
            updateSummary();
            return true;
        } else if (wifiInfo != null) {
            wifiInfo = null;
            detailedState = null;
            updateSummary();
            return true;
        }
        return false;
    }
 
    //获得信号的强度的等级
    public int getSignalLevel() {
        // calculateSignalLevel buckets RSSI into 4 levels, 0 to 3; -1 marks not in range.
        return ( level == Integer.MAX_VALUE? -1 : WifiManager.calculateSignalLevel(level, 4));
    }
    
    /**
     * Sort order: connected first, then in range, then saved, then stronger signal, then SSID
     * ignoring case.
     */
    public int compare(AccessPoint other) {
    	if(wifiInfo != null && other.wifiInfo == null){
       	    return -1;
        }else if(wifiInfo == null && other.wifiInfo != null){
          	return 1;
        }
        
        if(level != Integer.MAX_VALUE && other.level == Integer.MAX_VALUE){
        	return -1;
        }else if(level == Integer.MAX_VALUE && other.level != Integer.MAX_VALUE){
        	return 1;
        }
		
        if(networkId != -1 && other.networkId == -1){
        	return -1;
        }else if(networkId == -1 && other.networkId != -1){
        	return 1;
        }
        
        // Arguments are reversed so a stronger this.level sorts earlier; e.g. this at -50 against
        // other at -80 gives a negative result.
        int level = WifiManager.compareSignalLevel(other.level, this.level);
        if(level != 0){
        	return level;
        }
        
        return ssid.compareToIgnoreCase(other.ssid);
     }   
    
    
    void updateFromConfig(WifiConfiguration config) {
        // A null SSID becomes an empty string, so compare and updateIfSameNetwork can call methods
        // on ssid.
        ssid = (config.SSID == null ? "" : stripQuotes(config.SSID));
        bssid = config.BSSID;
        securityType = getSecurityTypeOf(config);
        networkId = config.networkId;
        wifiConfiguration = config;
        // A configuration carries no signal, so the point counts as not in range until a scan
        // matches it.
        level = Integer.MAX_VALUE;
    }   
    
    
    void updateFromScan(ScanResult result) {
        ssid = result.SSID;
        bssid = result.BSSID;
        securityType = getScanSecurityType(result);
        // Scan-built points have no saved id; compare ranks them below saved ones, and
        // updateConnection never matches them.
        networkId = -1;
        level = result.level;
        // WPS is flagged only for non-EAP networks that advertise it.
        wps = securityType != SECURITY_EAP && result.capabilities.contains("WPS");
        if (securityType == SECURITY_PSK) {
        	wpaType = getWpaType(result);
        }
    }    
    
    /**
     * Updates the AccessPoint if the scan result is for the network.
     * @param result ScanResult with new state for a network.
     * @return true if this will now represent the network described by result.
     */
    public boolean updateIfSameNetwork(ScanResult result) {
        // Matching uses SSID plus security type, not BSSID, so several radios with one name share
        // one entry, and each call overwrites level with the newest scan's value.
        if (ssid.equals(result.SSID) && securityType == getScanSecurityType(result)) {
            level = result.level;
            if (securityType == SECURITY_PSK) {
                wpaType = getWpaType(result);
            }
            updateSummary();
            return true;
        }
        return false;
    }    
    public WifiConfiguration getWifiConfiguration() {
        return wifiConfiguration;
    }
   
    public WifiInfo getWifiInfo() {
		return wifiInfo;
	}

	public DetailedState getDetailedState() {
		return detailedState;
	}

	/**
	 * Comparable is raw here, so passing anything that is not an AccessPoint throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object other) {
		return compare((AccessPoint)other);
	}
    
}
