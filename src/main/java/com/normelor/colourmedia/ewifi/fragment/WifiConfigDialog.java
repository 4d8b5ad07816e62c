/*
 * A dialog for one Wi-Fi access point. It lists status, security, signal, link speed and IP
 * address rows, and shows a password field for unsaved secured networks. Its Connect, Forget and
 * Cancel buttons all report to the caller's click listener, and the caller can then call
 * buildConfiguration. Security types are 0 (open), 1 (WEP) and 2 (WPA-PSK). A networkId of -1
 * marks an unsaved network. The password watcher keeps Connect disabled until the key is long
 * enough.
 */
package com.normelor.colourmedia.ewifi.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.AuthAlgorithm;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.normelor.colourmedia.ewifi.R;
import com.normelor.colourmedia.ewifi.util.AccessPoint;
import com.normelor.colourmedia.ewifi.util.WifiStateText;

class WifiConfigDialog extends AlertDialog implements
        TextWatcher, View.OnClickListener {

	/**
	 * Receives every button click; the dialog itself takes no action on them.
	 */
	private final OnClickListener clickListener;
	private final AccessPoint accessPoint;
	
    private View contentView;
    private TextView passwordField;
    /**
     * Taken from the access point at construction, or 0 when there is none. It drives the password
     * field, the Connect check and the built configuration.
     */
    private int securityType;

    WifiConfigDialog(Context context,
            DialogInterface.OnClickListener clickListener, AccessPoint accessPoint) {
        super(context);
        this.clickListener = clickListener;
        this.accessPoint = accessPoint;
        this.securityType = accessPoint == null ? 0 : accessPoint.securityType;
    }

    /**
     * Inflates against parent so the row's layout params apply, without attaching it, then appends
     * it; rows appear in call order.
     */
    private void addInfoRow(ViewGroup parent, int label, String value) {
        View row = getLayoutInflater().inflate(R.layout.wifi_ap_info_row, parent, false);
        ((TextView) row.findViewById(R.id.info_label)).setText(label);
        ((TextView) row.findViewById(R.id.info_value)).setText(value);
        parent.addView(row);
    }

    /**
     * For example, an unsaved WPA-PSK network with a 7-character password disables Connect, and an
     * 8-character one enables it. Saved and open networks short-circuit before passwordField is
     * read.
     */
    private void updateOkButton() {
        // Unsaved networks need a WEP key or a PSK of at least 8 characters
        if (accessPoint.networkId == -1 &&
                ((securityType == 1 && passwordField.length() == 0) ||
                (securityType == 2 && passwordField.length() < 8))) {
            getButton(BUTTON_POSITIVE).setEnabled(false);
        } else {
            getButton(BUTTON_POSITIVE).setEnabled(true);
        }
    }

    /**
     * Hides the password area for open networks. For secured ones it shows the area and, on the
     * first call only, hooks the text watcher that drives updateOkButton and the show-password
     * checkbox handled by onClick, so listeners are not added twice.
     */
    private void setupPasswordField() {
        if (securityType != 0) {
            contentView.findViewById(R.id.password_layout).setVisibility(View.VISIBLE);

            if (passwordField == null) {
                passwordField = (TextView) contentView.findViewById(R.id.password_field);
                passwordField.addTextChangedListener(this);
                ((CheckBox) contentView.findViewById(R.id.show_password_toggle)).
                        setOnClickListener(this);

                if (accessPoint != null && accessPoint.networkId != -1) {
                    passwordField.setHint(R.string.wifi_unchanged);
                }
            }
        } else {
            contentView.findViewById(R.id.password_layout).setVisibility(View.GONE);
        }
    }


    /**
     * Returns a WifiConfiguration built from the parameters in this dialog, or
     * null if there is no access point or it is already saved.
     */
    WifiConfiguration buildConfiguration() {
        if (accessPoint != null &&
                accessPoint.networkId != -1) {
            return null;
        }

        // Only an unsaved access point gets past the check above, so the config is keyed by its
        // quoted SSID.
        WifiConfiguration config = new WifiConfiguration();

        if (accessPoint == null) {
            return null;
        } else if (accessPoint.networkId == -1) {
            config.SSID = AccessPoint.quote(accessPoint.ssid);
        } else {
            config.networkId = accessPoint.networkId;
        }

        switch (securityType) {
            case 0:
                config.allowedKeyManagement.set(KeyMgmt.NONE);
                break;

            // For example, "0123456789" (10 hex digits) is stored raw as a hex key, while "secret"
            // is stored in double quotes as a text key. An empty field leaves wepKeys unset.
            case 1:
                config.allowedKeyManagement.set(KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(AuthAlgorithm.SHARED);
                if (passwordField.length() != 0) {
                    int length = passwordField.length();
                    String password = passwordField.getText().toString();
                    // WEP-40, WEP-104, and 256-bit WEP (WEP-232?)
                    if ((length == 10 || length == 26 || length == 58) &&
                            password.matches("[0-9A-Fa-f]*")) {
                        config.wepKeys[0] = password;
                    } else {
                        config.wepKeys[0] = '"' + password + '"';
                    }
                }
                break;

            // A 64-character hex string is stored raw as the key; anything else, such as
            // "password1", is stored in double quotes as a passphrase. An empty field leaves
            // preSharedKey unset.
            case 2:
                config.allowedKeyManagement.set(KeyMgmt.WPA_PSK);
                if (passwordField.length() != 0) {
                    String password = passwordField.getText().toString();
                    if (password.matches("[0-9A-Fa-f]{64}")) {
                        config.preSharedKey = password;
                    } else {
                        config.preSharedKey = '"' + password + '"';
                    }
                }
                break;

            // An unknown security type yields null, the same result as having no access point.
            default:
                return null;
        }

        return config;
    }


    /**
     * Rechecks Connect after every edit of the password.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateOkButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only the show-password checkbox uses this listener, hence the cast. Checked shows the text
     * as a visible password, and unchecked masks it.
     */
    @Override
    public void onClick(View view) {
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT |
                (((CheckBox) view).isChecked() ?
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                        InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The view and buttons must be set before super.onCreate builds the alert layout from them.
     * getButton returns buttons only after that call, which is why updateOkButton runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contentView = getLayoutInflater().inflate(R.layout.wifi_ap_dialog, null);
        setView(contentView);

        setInverseBackgroundForced(true);

        Context context = getContext();
        Resources resources = context.getResources();
        
        // With no access point, only Cancel is shown and no info rows are added.
        if(accessPoint == null)
        {
        	setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), clickListener);
        	super.onCreate(savedInstanceState);
        	return;
        }
        
        setTitle(accessPoint.ssid);
        
        ViewGroup group = (ViewGroup) contentView.findViewById(R.id.info);

        NetworkInfo.DetailedState state = accessPoint.getDetailedState();
        if (state != null) {
            addInfoRow(group, R.string.wifi_ap_status,
                    WifiStateText.getStateMessage(getContext(), state));
        }

        // The security type indexes the wifi_security array directly, so it must be within that
        // array's range.
        addInfoRow(group, R.string.wifi_ap_security,
                resources.getStringArray(R.array.wifi_security)[accessPoint.securityType]);

        // A value of -1 means no signal level; any other value indexes the wifi_signal array.
        int level = accessPoint.getSignalLevel();
        if (level != -1) {
            addInfoRow(group, R.string.wifi_ap_strength,
                    resources.getStringArray(R.array.wifi_signal)[level]);
        }

        WifiInfo info = accessPoint.getWifiInfo();
        if (info != null) {
            addInfoRow(group, R.string.wifi_ap_speed, info.getLinkSpeed() + "Mbps");

            int address = info.getIpAddress();
            // An address of 0 means none is assigned, so that row is skipped. formatIpAddress
            // turns the int into dotted form.
            if (address != 0) {
                addInfoRow(group, R.string.wifi_ap_ip_address,
                        Formatter.formatIpAddress(address));
            }
        }

        // Only unsaved networks get a password field.
        if (accessPoint.networkId == -1) {
            setupPasswordField();
        }

        // Connect is added only when the access point has no detailed state and a known signal
        // level.
        if (state == null && level != -1) {
            setButton(DialogInterface.BUTTON_POSITIVE,
                    context.getString(R.string.wifi_connect), clickListener);
        }

        // Forget is added only for saved networks.
        if (accessPoint.networkId != -1) {
            setButton(DialogInterface.BUTTON_NEUTRAL,
                    context.getString(R.string.wifi_forget), clickListener);
        }

        setButton(DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.cancel), clickListener);

        super.onCreate(savedInstanceState);

        // The positive button exists only when Connect was added, so this check avoids a null
        // button.
        if (getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            updateOkButton();
        }
    }

}
