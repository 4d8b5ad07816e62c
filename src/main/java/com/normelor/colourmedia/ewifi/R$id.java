package com.normelor.colourmedia.ewifi;

/**
 * View IDs use type byte 0x07 and occupy 0x00 to 0x75, giving 118 dense entries. A layout's view
 * and the code that looks it up must use the same number. findViewById with an ID that is absent
 * from the inflated hierarchy returns null rather than throwing.
 */
public final class R$id {
    /**
     * Values are compile-time constants inlined into callers, so renumbering any of them requires
     * recompiling every class that reads it.
     */
    public static final int app_start_line=0x7f070070;
    /**
     * disabled 0x00, pullFromStart 0x01, pullFromEnd 0x02, both 0x03, manualOnly 0x04,
     * pullDownFromTop 0x05, pullUpFromBottom 0x06, rotate 0x07 and flip 0x08 hold the nine lowest
     * indices. The next entry is gridview at 0x09.
     */
    public static final int both=0x7f070003;
    public static final int btn_more_news=0x7f070020;
    public static final int btn_taobao=0x7f070021;
    public static final int center_frame=0x7f07000e;
    public static final int choice_tv_delete=0x7f070024;
    public static final int choice_tv_open=0x7f070023;
    public static final int cmcc_conn=0x7f07006f;
    public static final int disabled=0x7f070000;
    public static final int elv_individual=0x7f070037;
    public static final int elv_iv_child=0x7f070031;
    public static final int elv_iv_group=0x7f070030;
    public static final int elv_tv_child=0x7f070032;
    public static final int elv_tv_group_num=0x7f07002f;
    public static final int elv_tv_group_title=0x7f07002e;
    public static final int ewifi_webview=0x7f070025;
    public static final int fields=0x7f070069;
    public static final int flip=0x7f070008;
    public static final int gridview=0x7f070009;
    public static final int head_layout=0x7f070027;
    public static final int head_layout_back=0x7f070029;
    public static final int head_layout_center=0x7f07002b;
    public static final int head_layout_me=0x7f07002d;
    public static final int head_layout_showLeft=0x7f070028;
    public static final int head_layout_showRight=0x7f07002c;
    public static final int head_layout_text=0x7f07002a;
    public static final int info=0x7f070068;
    public static final int iv_about=0x7f07000d;
    public static final int iv_channel_app=0x7f07001c;
    public static final int iv_channel_busservice=0x7f070012;
    public static final int iv_channel_funny=0x7f070019;
    public static final int iv_channel_game=0x7f07001e;
    public static final int iv_channel_news=0x7f070014;
    public static final int iv_channel_video=0x7f070017;
    public static final int iv_local=0x7f07003f;
    public static final int iv_setting_item=0x7f070033;
    public static final int iv_signal=0x7f07003b;
    public static final int iv_to_app=0x7f070026;
    public static final int left=0x7f070035;
    public static final int left_frame=0x7f070038;
    public static final int left_individual=0x7f070036;
    public static final int ll_channel01=0x7f070010;
    public static final int ll_channel02=0x7f070015;
    public static final int ll_channel03=0x7f07001a;
    public static final int ll_channel04=0x7f07001f;
    public static final int ll_channel_app=0x7f07001b;
    public static final int ll_channel_busservice=0x7f070011;
    public static final int ll_channel_funny=0x7f070018;
    public static final int ll_channel_game=0x7f07001d;
    public static final int ll_channel_layout=0x7f07000f;
    public static final int ll_channel_news=0x7f070013;
    public static final int ll_channel_video=0x7f070016;
    public static final int ll_main=0x7f070061;
    public static final int ll_wifi_list=0x7f070073;
    public static final int ll_wifi_state=0x7f070071;
    public static final int ll_wifi_switch=0x7f07006e;
    public static final int loadingImageView=0x7f070041;
    public static final int local_view=0x7f07003c;
    public static final int lv_setting=0x7f070046;
    public static final int lv_wifi=0x7f070075;
    public static final int manualOnly=0x7f070004;
    public static final int more_use_wlan_line=0x7f070074;
    public static final int name=0x7f07006c;
    public static final int password=0x7f07006a;
    public static final int pullDownFromTop=0x7f070005;
    public static final int pullFromEnd=0x7f070002;
    public static final int pullFromStart=0x7f070001;
    public static final int pullUpFromBottom=0x7f070006;
    public static final int pull_to_refresh_image=0x7f070044;
    public static final int pull_to_refresh_progress=0x7f070043;
    public static final int pull_to_refresh_text=0x7f070042;
    public static final int rb_act=0x7f070065;
    public static final int rb_bus=0x7f070066;
    public static final int rb_channel=0x7f070063;
    public static final int rb_commend=0x7f070064;
    public static final int rb_wifi=0x7f070062;
    public static final int right_frame=0x7f070047;
    public static final int rl_local=0x7f07003e;
    public static final int rl_setting=0x7f070045;
    public static final int rotate=0x7f070007;
    public static final int scrollview=0x7f07000b;
    public static final int show_password=0x7f07006b;
    public static final int slidingMenu=0x7f070040;
    public static final int sliding_viewpager=0x7f070060;
    public static final int tv_setting_item=0x7f070034;
    public static final int tv_summary=0x7f07003a;
    public static final int tv_title=0x7f070039;
    public static final int tv_wifi_state=0x7f070072;
    /**
     * umeng_common_* and umeng_fb_* IDs run from 0x49 to 0x5e, with update_progress just before
     * them at 0x48. They share the 0x07 block with the app's own view IDs.
     */
    public static final int umeng_common_notification=0x7f07004d;
    public static final int umeng_common_notification_controller=0x7f07004a;
    public static final int umeng_common_progress_bar=0x7f07004f;
    public static final int umeng_common_progress_text=0x7f070049;
    public static final int umeng_common_rich_notification_cancel=0x7f07004c;
    public static final int umeng_common_rich_notification_continue=0x7f07004b;
    public static final int umeng_common_title=0x7f07004e;
    public static final int umeng_fb_back=0x7f070051;
    public static final int umeng_fb_contact_header=0x7f070050;
    public static final int umeng_fb_contact_info=0x7f070053;
    public static final int umeng_fb_contact_update_at=0x7f070054;
    public static final int umeng_fb_conversation_contact_entry=0x7f070056;
    public static final int umeng_fb_conversation_header=0x7f070055;
    public static final int umeng_fb_conversation_list_wrapper=0x7f070057;
    public static final int umeng_fb_conversation_umeng_logo=0x7f07005c;
    public static final int umeng_fb_list_reply_header=0x7f07005d;
    public static final int umeng_fb_reply_content=0x7f07005b;
    public static final int umeng_fb_reply_content_wrapper=0x7f070059;
    public static final int umeng_fb_reply_date=0x7f07005e;
    public static final int umeng_fb_reply_list=0x7f070058;
    public static final int umeng_fb_save=0x7f070052;
    public static final int umeng_fb_send=0x7f07005a;
    public static final int update_progress=0x7f070048;
    public static final int value=0x7f07006d;
    public static final int view_head=0x7f07000c;
    public static final int vp_list=0x7f070067;
    public static final int vv_player=0x7f07005f;
    /**
     * Every value appears only once in this class. If two names shared a number, both would find
     * the same view.
     */
    public static final int webview=0x7f07000a;
    public static final int wv_channel=0x7f070022;
    public static final int wv_local=0x7f07003d;
}
