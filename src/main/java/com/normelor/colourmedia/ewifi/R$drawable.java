package com.normelor.colourmedia.ewifi;

/**
 * Drawable IDs carry type byte 0x02 after the 0x7f package byte, so a1 = 0x7f020000 is entry 0.
 * There are 124 entries, 0x00 to 0x7b, with no gaps, and here the index order matches the
 * alphabetical listing. Type bytes are assigned per app, not fixed per resource kind: in this app
 * drawable is 0x02, attr is 0x01 and layout is 0x03. R itself is empty, so this is a top-level
 * class reached as R$drawable, not as a nested R.drawable.
 */
public final class R$drawable {
    public static final int a1=0x7f020000;
    public static final int a2=0x7f020001;
    public static final int about=0x7f020002;
    public static final int about_01=0x7f020003;
    public static final int about_02=0x7f020004;
    public static final int about_us=0x7f020005;
    public static final int activities01=0x7f020006;
    public static final int activities02=0x7f020007;
    public static final int back01=0x7f020008;
    public static final int back02=0x7f020009;
    public static final int back_btn_selector=0x7f02000a;
    public static final int bg=0x7f02000b;
    public static final int bottom_bg=0x7f02000c;
    public static final int breakline=0x7f02000d;
    public static final int bus01=0x7f02000e;
    public static final int bus02=0x7f02000f;
    public static final int button01=0x7f020010;
    public static final int button02=0x7f020011;
    public static final int category01=0x7f020012;
    public static final int category02=0x7f020013;
    /**
     * Adding 0 to 3 to ewifi_lock_signal_1 (0x7f020014) reaches _4 at 0x7f020017 only while these
     * four stay consecutive. ewifi_signal_1 to _4 follow at 0x18 to 0x1b.
     */
    public static final int ewifi_lock_signal_1=0x7f020014;
    public static final int ewifi_lock_signal_2=0x7f020015;
    public static final int ewifi_lock_signal_3=0x7f020016;
    public static final int ewifi_lock_signal_4=0x7f020017;
    public static final int ewifi_signal_1=0x7f020018;
    public static final int ewifi_signal_2=0x7f020019;
    public static final int ewifi_signal_3=0x7f02001a;
    public static final int ewifi_signal_4=0x7f02001b;
    public static final int guide=0x7f02001c;
    public static final int head_bg=0x7f02001d;
    public static final int home01=0x7f02001e;
    public static final int home02=0x7f02001f;
    public static final int home_btn_selector=0x7f020020;
    public static final int icon=0x7f020021;
    public static final int indicator_bg_bottom=0x7f020022;
    public static final int indicator_bg_top=0x7f020023;
    public static final int individual01=0x7f020024;
    public static final int individual02=0x7f020025;
    public static final int individual_bg=0x7f020026;
    public static final int individual_bg_head=0x7f020027;
    public static final int individual_line01=0x7f020028;
    public static final int individual_line03=0x7f020029;
    public static final int individual_selector=0x7f02002a;
    public static final int install01=0x7f02002b;
    public static final int install02=0x7f02002c;
    public static final int install_bg=0x7f02002d;
    public static final int line=0x7f02002e;
    public static final int line_diviver=0x7f02002f;
    public static final int list_blue_bg=0x7f020030;
    public static final int listitem_bg=0x7f020031;
    public static final int loading_01=0x7f020032;
    public static final int loading_02=0x7f020033;
    public static final int loading_03=0x7f020034;
    public static final int mail=0x7f020035;
    public static final int news_item_bg=0x7f020036;
    public static final int novice=0x7f020037;
    public static final int novice_01=0x7f020038;
    public static final int novice_02=0x7f020039;
    public static final int novice_03=0x7f02003a;
    public static final int novice_04=0x7f02003b;
    public static final int novice_05=0x7f02003c;
    public static final int photo01=0x7f02003d;
    public static final int photo02=0x7f02003e;
    public static final int photo03=0x7f02003f;
    public static final int photo04=0x7f020040;
    public static final int photo05=0x7f020041;
    public static final int photo06=0x7f020042;
    public static final int pulltorefresh_down_arrow=0x7f020043;
    public static final int pulltorefresh_up_arrow=0x7f020044;
    public static final int recommend01=0x7f020045;
    public static final int recommend02=0x7f020046;
    public static final int setting_btn_selector=0x7f020047;
    public static final int solid_divider_ccc=0x7f020048;
    public static final int solid_divider_fff=0x7f020049;
    public static final int tab1_btn_selector=0x7f02004a;
    public static final int tab2_btn_selector=0x7f02004b;
    public static final int tab3_btn_selector=0x7f02004c;
    public static final int tab4_btn_selector=0x7f02004d;
    public static final int tab5_btn_selector=0x7f02004e;
    /**
     * umeng_-prefixed drawables share this app's numbering rather than using a separate range.
     * They take 0x4f to 0x72 within the single 0x02 block.
     */
    public static final int umeng_common_gradient_green=0x7f02004f;
    public static final int umeng_common_gradient_orange=0x7f020050;
    public static final int umeng_common_gradient_red=0x7f020051;
    public static final int umeng_fb_arrow_right=0x7f020052;
    public static final int umeng_fb_back_normal=0x7f020053;
    public static final int umeng_fb_back_selected=0x7f020054;
    public static final int umeng_fb_back_selector=0x7f020055;
    public static final int umeng_fb_bar_bg=0x7f020056;
    public static final int umeng_fb_btn_bg_selector=0x7f020057;
    public static final int umeng_fb_conversation_bg=0x7f020058;
    public static final int umeng_fb_edit=0x7f020059;
    public static final int umeng_fb_gradient_green=0x7f02005a;
    public static final int umeng_fb_gradient_orange=0x7f02005b;
    public static final int umeng_fb_gray_frame=0x7f02005c;
    public static final int umeng_fb_list_item=0x7f02005d;
    public static final int umeng_fb_list_item_pressed=0x7f02005e;
    public static final int umeng_fb_list_item_selector=0x7f02005f;
    public static final int umeng_fb_logo=0x7f020060;
    public static final int umeng_fb_point_new=0x7f020061;
    public static final int umeng_fb_point_normal=0x7f020062;
    public static final int umeng_fb_reply_left_bg=0x7f020063;
    public static final int umeng_fb_reply_right_bg=0x7f020064;
    public static final int umeng_fb_see_list_normal=0x7f020065;
    public static final int umeng_fb_see_list_pressed=0x7f020066;
    public static final int umeng_fb_see_list_selector=0x7f020067;
    public static final int umeng_fb_send=0x7f020068;
    public static final int umeng_fb_statusbar_icon=0x7f020069;
    public static final int umeng_fb_submit_selector=0x7f02006a;
    public static final int umeng_fb_tick_normal=0x7f02006b;
    public static final int umeng_fb_tick_selected=0x7f02006c;
    public static final int umeng_fb_tick_selector=0x7f02006d;
    public static final int umeng_fb_top_banner=0x7f02006e;
    public static final int umeng_fb_user_bubble=0x7f02006f;
    public static final int umeng_fb_write_normal=0x7f020070;
    public static final int umeng_fb_write_pressed=0x7f020071;
    public static final int umeng_fb_write_selector=0x7f020072;
    public static final int update=0x7f020073;
    public static final int video_play_img=0x7f020074;
    public static final int welcome_page=0x7f020075;
    /**
     * wifi_signal at 0x79, wifi_signal_lock at 0x7a and wifi_signal_open at 0x7b are the highest
     * drawable indices, and 0x7b + 1 = 124 entries.
     */
    public static final int wifi01=0x7f020076;
    public static final int wifi02=0x7f020077;
    public static final int wifi_settings_icon=0x7f020078;
    public static final int wifi_signal=0x7f020079;
    public static final int wifi_signal_lock=0x7f02007a;
    public static final int wifi_signal_open=0x7f02007b;
}
