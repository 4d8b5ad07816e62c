package com.normelor.colourmedia.ewifi;

/**
 * Each value is 0x7f, then type byte 0x04, then a 16-bit entry index, so prog_dialog is entry 0
 * and umeng_fb_slide_out_from_right is entry 8.
 */
public final class R$anim {
    public static final int prog_dialog=0x7f040000;
    public static final int slide_in_from_bottom=0x7f040001;
    public static final int slide_in_from_top=0x7f040002;
    public static final int slide_out_to_bottom=0x7f040003;
    public static final int slide_out_to_top=0x7f040004;
    public static final int umeng_fb_slide_in_from_left=0x7f040005;
    public static final int umeng_fb_slide_in_from_right=0x7f040006;
    public static final int umeng_fb_slide_out_from_left=0x7f040007;
    public static final int umeng_fb_slide_out_from_right=0x7f040008;
}
