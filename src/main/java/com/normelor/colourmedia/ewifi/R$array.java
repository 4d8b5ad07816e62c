package com.normelor.colourmedia.ewifi;

/**
 * Type byte 0x06. Indices 0 to 7 do not follow name order, so tab_left_titles is entry 0.
 */
public final class R$array {
    public static final int extension=0x7f060007;
    public static final int individual_manager=0x7f060006;
    public static final int tab_left_titles=0x7f060000;
    public static final int tab_news_titles=0x7f060001;
    public static final int wifi_security=0x7f060004;
    public static final int wifi_signal=0x7f060005;
    public static final int wifi_status=0x7f060002;
    public static final int wifi_status_with_ssid=0x7f060003;
}
