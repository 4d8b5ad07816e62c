package com.normelor.colourmedia.ewifi;

/**
 * Color IDs carry type byte 0x08, and the 18 entries span 0x00 to 0x11. transparent is entry 0 and
 * white is entry 1, whatever their place in this listing.
 */
public final class R$color {
    public static final int bg_color=0x7f080005;
    public static final int bg_color_deep=0x7f080006;
    public static final int black=0x7f080007;
    public static final int black_half=0x7f080009;
    public static final int black_light=0x7f08000a;
    public static final int blue=0x7f080002;
    public static final int blue_light=0x7f080003;
    public static final int gray=0x7f08000c;
    public static final int gray_height=0x7f08000d;
    public static final int gray_light=0x7f08000b;
    public static final int no_color=0x7f080004;
    public static final int ore=0x7f08000e;
    public static final int ore_yellow=0x7f08000f;
    public static final int text_color=0x7f080008;
    public static final int transparent=0x7f080000;
    public static final int umeng_fb_color_btn_normal=0x7f080011;
    public static final int umeng_fb_color_btn_pressed=0x7f080010;
    public static final int white=0x7f080001;
}
