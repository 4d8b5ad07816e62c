package com.normelor.colourmedia.ewifi;

/**
 * Dimension IDs are 0x7f, then type byte 0x09, then a 16-bit entry index. For example, tab_height
 * = 0x7f09000c is entry 12. The 83 entries cover 0x00 to 0x52 with no gaps, so the largest index,
 * 0x52 for four_by_two_album_art_width, equals the count minus one. Each value must match the
 * entry of the same name in the resource table packaged with the app. A lookup with a stale number
 * returns a different dimension or throws Resources.NotFoundException.
 */
public final class R$dimen {
    /**
     * These fields are static final int constants, so Java inlines their values into every class
     * that reads them at compile time. If a number here changes and those classes are not
     * recompiled, they keep using the old number.
     */
    public static final int audio_player_artwork_padding=0x7f09003c;
    public static final int audio_player_button_container_padding=0x7f09003f;
    public static final int audio_player_controls_height=0x7f09003d;
    public static final int audio_player_info_container_padding=0x7f09003b;
    public static final int audio_player_seek_bar_padding=0x7f09003e;
    public static final int bottom_action_bar_album_art_width_height=0x7f090011;
    public static final int bottom_action_bar_divider_height=0x7f090012;
    public static final int bottom_action_bar_height=0x7f09000d;
    public static final int bottom_action_bar_info_padding_left=0x7f090013;
    public static final int bottom_action_bar_item_padding_left_right=0x7f090010;
    public static final int bottom_action_bar_item_width=0x7f09000f;
    public static final int bottom_action_bar_padding_left=0x7f09000e;
    public static final int colorstrip_height=0x7f09002b;
    public static final int fast_scroll_padding_right=0x7f090015;
    public static final int four_by_one_album_art_width=0x7f09004f;
    public static final int four_by_two_album_art_width=0x7f090052;
    public static final int four_by_two_control_height=0x7f090051;
    public static final int four_by_two_height=0x7f090050;
    public static final int gridview_image_height=0x7f090032;
    public static final int gridview_image_width=0x7f090031;
    public static final int gridview_item_ccontainer_height=0x7f090034;
    public static final int gridview_item_ccontainer_padding_left=0x7f090035;
    public static final int gridview_item_ccontainer_padding_right=0x7f090036;
    public static final int gridview_item_margin=0x7f090033;
    public static final int half_and_half_container_padding=0x7f09002e;
    public static final int half_and_half_image_height=0x7f09002d;
    public static final int half_and_half_text_padding=0x7f09002c;
    public static final int header_footer_left_right_padding=0x7f090003;
    public static final int header_footer_top_bottom_padding=0x7f090004;
    public static final int header_text_padding=0x7f09002f;
    public static final int header_text_padding_left=0x7f090030;
    public static final int indicator_corner_radius=0x7f090001;
    public static final int indicator_internal_padding=0x7f090002;
    /**
     * indicator_right_padding is entry 0 even though it sits far down this alphabetical listing.
     * Indices need not follow name order.
     */
    public static final int indicator_right_padding=0x7f090000;
    public static final int list_separator_container_padding_left=0x7f090018;
    public static final int list_separator_min_height=0x7f090017;
    public static final int list_separator_padding_left_right=0x7f090016;
    public static final int listview_album_art=0x7f09001f;
    public static final int listview_album_margin=0x7f090020;
    public static final int listview_item_height=0x7f090019;
    public static final int listview_items_padding_left_top=0x7f09001a;
    public static final int listview_items_padding_right=0x7f09001c;
    public static final int listview_items_padding_small_top=0x7f09001b;
    public static final int listview_peak_meter_one_padding_right=0x7f09001d;
    public static final int listview_peak_meter_two_padding_right=0x7f09001e;
    public static final int notification_expanded_height=0x7f090028;
    public static final int notification_padding=0x7f09002a;
    public static final int one_by_one_height=0x7f09004d;
    public static final int one_by_one_width=0x7f09004e;
    public static final int peak_meter_one_padding_right=0x7f090037;
    public static final int peak_meter_padding_bottom=0x7f090039;
    public static final int peak_meter_padding_top=0x7f09003a;
    public static final int peak_meter_two_padding_right=0x7f090038;
    public static final int play_controls_notification=0x7f090029;
    public static final int quick_context_line_height=0x7f090022;
    public static final int quick_context_line_width=0x7f090023;
    public static final int quick_context_margin_right=0x7f090024;
    public static final int quick_context_padding_right=0x7f090021;
    public static final int status_bar_album_art=0x7f090026;
    public static final int status_bar_button_info_container_padding_left=0x7f090027;
    public static final int status_bar_button_width_height=0x7f090025;
    public static final int status_bar_recents_app_description_text_size=0x7f09004b;
    public static final int status_bar_recents_app_icon_left_margin=0x7f090044;
    public static final int status_bar_recents_app_icon_max_height=0x7f090047;
    public static final int status_bar_recents_app_icon_max_width=0x7f090046;
    public static final int status_bar_recents_app_icon_top_margin=0x7f090045;
    public static final int status_bar_recents_app_label_left_margin=0x7f090042;
    public static final int status_bar_recents_app_label_text_size=0x7f09004a;
    public static final int status_bar_recents_app_label_width=0x7f090041;
    public static final int status_bar_recents_fading_edge_length=0x7f09004c;
    public static final int status_bar_recents_item_padding=0x7f090043;
    public static final int status_bar_recents_thumbnail_height=0x7f090049;
    public static final int status_bar_recents_thumbnail_left_margin=0x7f090040;
    public static final int status_bar_recents_thumbnail_width=0x7f090048;
    public static final int tab_height=0x7f09000c;
    public static final int tab_padding_left_right=0x7f09000b;
    public static final int tab_padding_top_bottom=0x7f09000a;
    /**
     * The text_size_* entries take indices 5 to 9 in ascending size: extra_micro 5, micro 6, small
     * 7, medium 8, large 9.
     */
    public static final int text_size_extra_micro=0x7f090005;
    public static final int text_size_large=0x7f090009;
    public static final int text_size_medium=0x7f090008;
    public static final int text_size_micro=0x7f090006;
    public static final int text_size_small=0x7f090007;
    public static final int viewpager_margin_stroke_width=0x7f090014;
}
