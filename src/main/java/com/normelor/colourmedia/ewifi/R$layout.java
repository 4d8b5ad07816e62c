package com.normelor.colourmedia.ewifi;

/**
 * Layout IDs carry type byte 0x03. about_us = 0x7f030000 is entry 0 and wifi_settings = 0x7f030024
 * is entry 36, giving 37 dense entries in alphabetical order. setContentView or
 * LayoutInflater.inflate with a number missing from the packaged resource table throws
 * Resources.NotFoundException.
 */
public final class R$layout {
    public static final int about_us=0x7f030000;
    public static final int center_frame=0x7f030001;
    public static final int channel_selects=0x7f030002;
    public static final int channel_webview=0x7f030003;
    public static final int choice_dialog=0x7f030004;
    public static final int getting_ip=0x7f030005;
    public static final int guide_index=0x7f030006;
    public static final int head_layout=0x7f030007;
    public static final int individual_group=0x7f030008;
    public static final int individual_item=0x7f030009;
    public static final int item_setting=0x7f03000a;
    public static final int left=0x7f03000b;
    public static final int left_frame=0x7f03000c;
    public static final int line=0x7f03000d;
    public static final int list_item_wifi=0x7f03000e;
    public static final int local=0x7f03000f;
    public static final int local_wait=0x7f030010;
    public static final int logo=0x7f030011;
    public static final int main=0x7f030012;
    public static final int problem=0x7f030013;
    public static final int prog_dialog=0x7f030014;
    public static final int pull_to_refresh_header=0x7f030015;
    public static final int right=0x7f030016;
    public static final int right_frame=0x7f030017;
    public static final int softupdate_progress=0x7f030018;
    /**
     * The umeng_common_* and umeng_fb_* layouts take entries 0x19 to 0x1e inside the same block.
     */
    public static final int umeng_common_download_notification=0x7f030019;
    public static final int umeng_fb_activity_contact=0x7f03001a;
    public static final int umeng_fb_activity_conversation=0x7f03001b;
    public static final int umeng_fb_list_header=0x7f03001c;
    public static final int umeng_fb_list_item=0x7f03001d;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f03001e;
    public static final int user_guide=0x7f03001f;
    public static final int video_player=0x7f030020;
    public static final int view_pager=0x7f030021;
    public static final int wifi_dialog=0x7f030022;
    public static final int wifi_dialog_row=0x7f030023;
    public static final int wifi_settings=0x7f030024;
}
