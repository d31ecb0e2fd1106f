/*
 * Binds a long list of names to fixed int values, all held as public static final fields of the
 * single class below, with no methods and no state that changes once the class is set up. Most
 * fields get their value where they are declared, which makes them compile-time constants. The
 * rest are declared blank and given their value exactly once by the static initializer at the end.
 * Every value shown starts with the hex prefix 0x7f08 and differs only in its low sixteen bits.
 * Nothing here looks up, checks or converts a value; other code simply reads the fields.
 */
package com.lu.news;

/**
 * The class is final, so it cannot be extended. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every member is static. The
 * dollar sign is a legal identifier character, and since this is a top-level class in its package,
 * other code must spell the name R$drawable exactly as written.
 */
public final class R$drawable {
    /**
     * A field with an initializer like this one is a constant variable in the Java sense. Classes
     * that read it get the number copied into their own code at compile time, so if this value
     * changes, those readers keep the old number until they are recompiled. Such fields may also
     * be used as switch case labels and annotation elements. As a worked value, 0x7f080009 is
     * 2130706432 + 524288 + 9 = 2131230729. It is positive because its top byte, 0x7f, is below
     * 0x80, so signed comparisons order these ints the same way as their hex forms.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;
    public static final int abc_action_bar_item_background_material = 0x7f08000a;
    public static final int abc_btn_borderless_material = 0x7f08000b;
    public static final int abc_btn_check_material = 0x7f08000c;
    public static final int abc_btn_check_material_anim = 0x7f08000d;
    /**
     * The trailing digits in these names are part of the identifier only. Here they happen to sit
     * on adjacent values, 0x7f08000e and 0x7f08000f, but the ints carry no frame number or other
     * quantity that code could read back out of them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;
    public static final int abc_btn_colored_material = 0x7f080010;
    public static final int abc_btn_default_mtrl_shape = 0x7f080011;
    public static final int abc_btn_radio_material = 0x7f080012;
    public static final int abc_btn_radio_material_anim = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;
    public static final int abc_cab_background_internal_bg = 0x7f080018;
    public static final int abc_cab_background_top_material = 0x7f080019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;
    public static final int abc_control_background_material = 0x7f08001b;
    public static final int abc_dialog_material_background = 0x7f08001c;
    public static final int abc_edit_text_material = 0x7f08001d;
    public static final int abc_ic_ab_back_material = 0x7f08001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;
    public static final int abc_ic_clear_material = 0x7f080020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;
    public static final int abc_ic_go_search_api_material = 0x7f080022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_menu_overflow_material = 0x7f080025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;
    public static final int abc_ic_search_api_material = 0x7f080029;
    public static final int abc_ic_voice_search_api_material = 0x7f08002a;
    public static final int abc_item_background_holo_dark = 0x7f08002b;
    public static final int abc_item_background_holo_light = 0x7f08002c;
    public static final int abc_list_divider_material = 0x7f08002d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
    public static final int abc_list_focused_holo = 0x7f08002f;
    public static final int abc_list_longpressed_holo = 0x7f080030;
    public static final int abc_list_pressed_holo_dark = 0x7f080031;
    public static final int abc_list_pressed_holo_light = 0x7f080032;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
    public static final int abc_list_selector_holo_dark = 0x7f080037;
    public static final int abc_list_selector_holo_light = 0x7f080038;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
    public static final int abc_ratingbar_indicator_material = 0x7f08003b;
    public static final int abc_ratingbar_material = 0x7f08003c;
    public static final int abc_ratingbar_small_material = 0x7f08003d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
    public static final int abc_seekbar_thumb_material = 0x7f080043;
    public static final int abc_seekbar_tick_mark_material = 0x7f080044;
    public static final int abc_seekbar_track_material = 0x7f080045;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
    public static final int abc_spinner_textfield_background_material = 0x7f080047;
    public static final int abc_star_black_48dp = 0x7f080048;
    public static final int abc_star_half_black_48dp = 0x7f080049;
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080050;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080051;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_material = 0x7f080056;
    /**
     * The value 0x7f080057 is followed on the next line by 0x7f080059, and no field in this class
     * holds 0x7f080058. The values are therefore not dense, so code must never derive one field's
     * value from another's by adding or subtracting.
     */
    public static final int abc_vector_test = 0x7f080057;
    public static final int ad_bg = 0x7f080059;
    public static final int ad_check_or_down_bg = 0x7f08005a;
    public static final int ad_check_or_down_bg_black = 0x7f08005b;
    public static final int ad_close = 0x7f08005c;
    public static final int ad_default_blue_bg = 0x7f08005d;
    public static final int ad_mini_video_down = 0x7f08005e;
    public static final int ad_product_close = 0x7f08005f;
    public static final int ad_shake = 0x7f080060;
    public static final int ad_share_dialog_bg = 0x7f080061;
    public static final int ad_splash_tips_desc = 0x7f080062;
    public static final int ad_splash_tips_desc_green = 0x7f080063;
    public static final int ad_splash_tips_desc_pink = 0x7f080064;
    public static final int ad_splash_tips_desc_purple = 0x7f080065;
    public static final int ad_splash_tips_desc_red = 0x7f080066;
    public static final int ad_splash_tips_desc_yellow = 0x7f080067;
    public static final int ad_tag_bg = 0x7f080068;
    public static final int ad_tag_day_bg = 0x7f080069;
    /**
     * This field is a blank final with no initializer; the static block at the end assigns it
     * 0x7f08006a, which falls between 0x7f080069 above and 0x7f08006b below. Because it is not a
     * constant variable, readers fetch it at run time, and the first such read triggers
     * initialization of this class. It cannot serve as a switch case label or annotation element.
     * Java rejects the class if the static block assigns it more than once or not at all.
     */
    public static final int ad_tag_night_bg;
    public static final int ad_tag_product_bg = 0x7f08006b;
    /**
     * These three blank finals receive 0x7f08006c, 0x7f08006d and 0x7f08006e in the static block.
     * Together with the inline 0x7f08006f on the field below, they form an unbroken run of four
     * values.
     */
    public static final int ad_uc_close_day;
    public static final int ad_uc_close_night;
    public static final int ad_uc_close_weather_page;
    public static final int ad_uc_tag_bg_weather_page = 0x7f08006f;
    public static final int ad_video_player_controller_reset_bg = 0x7f080070;
    /**
     * The value jumps from 0x7f080074 here to 0x7f0800ad on the next line, a gap of 0x39, or 57.
     * This name also differs by one letter from ad_close above, which holds 0x7f08005c;
     * near-identical names here refer to different ints, and swapping them will still compile.
     */
    public static final int ads_close = 0x7f080074;
    public static final int ali_apy_pic = 0x7f0800ad;
    public static final int all = 0x7f0800ae;
    public static final int anim_loading_flower = 0x7f0800b3;
    /**
     * These two blank finals get 0x7f0800b4 and 0x7f0800b5 from the static block. They fill the
     * space between 0x7f0800b3 above and 0x7f0800b6 below, so they can only be read as run-time
     * values, unlike their neighbours.
     */
    public static final int anim_loading_news;
    public static final int anim_loading_news_en;
    public static final int anim_loading_video_play = 0x7f0800b6;
    public static final int avd_hide_password = 0x7f0800e5;
    public static final int avd_show_password = 0x7f0800e6;
    public static final int back_image = 0x7f0800e7;
    public static final int background_circle = 0x7f0800e9;
    /**
     * Values in this group follow the character order of the names, not the numeric order of their
     * suffixes. battery_10 is 0x7f0800ea, battery_100 is 0x7f0800eb, battery_20 is 0x7f0800ec,
     * battery_50 is 0x7f0800ed and battery_80 is 0x7f0800ee. Any code that picks one of these from
     * a numeric level must map each level to a named field, because no formula on the level yields
     * these values.
     */
    public static final int battery_10 = 0x7f0800ea;
    public static final int battery_100 = 0x7f0800eb;
    public static final int battery_20 = 0x7f0800ec;
    public static final int battery_50 = 0x7f0800ed;
    public static final int battery_80 = 0x7f0800ee;
    /**
     * These two continue the same run at 0x7f0800ef and 0x7f0800f0. Names with a letter after the
     * underscore follow the names with a digit after it.
     */
    public static final int battery_charging = 0x7f0800ef;
    public static final int battery_full = 0x7f0800f0;
    public static final int bd_bg_app_icon = 0x7f0800f1;
    public static final int bd_bg_black_round_rectangle = 0x7f0800f2;
    public static final int bd_bg_blur_white = 0x7f0800f3;
    public static final int bd_bg_hot_recommendation = 0x7f0800f4;
    public static final int bd_bg_magnetic_sticker_middle = 0x7f0800f5;
    public static final int bd_bg_magnetic_sticker_right = 0x7f0800f6;
    public static final int bd_bg_red_circle = 0x7f0800f7;
    public static final int bd_bg_red_rect = 0x7f0800f8;
    public static final int bd_bg_red_ribbon_circle = 0x7f0800f9;
    public static final int bd_bg_red_ribbon_rect = 0x7f0800fa;
    public static final int bd_bg_round_corner_blue = 0x7f0800fb;
    public static final int bd_bg_splash_noti_bg = 0x7f0800fc;
    public static final int bd_bg_square_round_corner_blue = 0x7f0800fd;
    public static final int bd_ic_arrow_up = 0x7f0800fe;
    public static final int bd_ic_black_arrow_left = 0x7f0800ff;
    public static final int bd_ic_black_cross = 0x7f080100;
    public static final int bd_ic_black_three_points = 0x7f080101;
    public static final int bd_ic_blue_no_ad = 0x7f080102;
    public static final int bd_ic_fallback = 0x7f080103;
    public static final int bd_ic_fallback_gray = 0x7f080104;
    public static final int bd_ic_gift_box = 0x7f080105;
    public static final int bd_ic_gift_ribbon = 0x7f080106;
    public static final int bd_ic_gold_star = 0x7f080107;
    public static final int bd_ic_gray_ad = 0x7f080108;
    public static final int bd_ic_gray_ad_logo = 0x7f080109;
    public static final int bd_ic_gray_bqt_logo = 0x7f08010a;
    public static final int bd_ic_gray_complaints = 0x7f08010b;
    public static final int bd_ic_gray_cross = 0x7f08010c;
    public static final int bd_ic_gray_cross_black_round = 0x7f08010d;
    public static final int bd_ic_gray_cross_white_oval = 0x7f08010e;
    public static final int bd_ic_gray_left_quot = 0x7f08010f;
    public static final int bd_ic_gray_logo = 0x7f080110;
    public static final int bd_ic_gray_low_quality = 0x7f080111;
    public static final int bd_ic_gray_repeat = 0x7f080112;
    public static final int bd_ic_gray_right_quot = 0x7f080113;
    public static final int bd_ic_gray_star = 0x7f080114;
    public static final int bd_ic_gray_unlike = 0x7f080115;
    public static final int bd_ic_guide_circle = 0x7f080116;
    public static final int bd_ic_guide_finger = 0x7f080117;
    public static final int bd_ic_half_gold_star = 0x7f080118;
    public static final int bd_ic_light_gray_cross = 0x7f080119;
    public static final int bd_ic_live = 0x7f08011a;
    public static final int bd_ic_orange_cross = 0x7f08011b;
    public static final int bd_ic_slide_arrow_duplicate = 0x7f08011c;
    public static final int bd_ic_slide_arrow_point = 0x7f08011d;
    public static final int bd_ic_splash_guide_arrow = 0x7f08011e;
    public static final int bd_ic_splash_guide_default_icon = 0x7f08011f;
    public static final int bd_ic_stars = 0x7f080120;
    public static final int bd_ic_twist_phone = 0x7f080121;
    public static final int bd_ic_video_play = 0x7f080122;
    public static final int bd_ic_white_ad_gray_bg = 0x7f080123;
    public static final int bd_ic_white_ad_logo = 0x7f080124;
    public static final int bd_ic_white_ad_logo_gray_bg = 0x7f080125;
    public static final int bd_ic_white_answer_error = 0x7f080126;
    public static final int bd_ic_white_answer_right = 0x7f080127;
    public static final int bd_ic_white_apo = 0x7f080128;
    public static final int bd_ic_white_arrow_left = 0x7f080129;
    public static final int bd_ic_white_arrow_right = 0x7f08012a;
    public static final int bd_ic_white_bqt_gray_bg = 0x7f08012b;
    public static final int bd_ic_white_bqt_logo = 0x7f08012c;
    public static final int bd_ic_white_bqt_logo_gray_bg = 0x7f08012d;
    public static final int bd_ic_white_comments = 0x7f08012e;
    public static final int bd_ic_white_cross = 0x7f08012f;
    public static final int bd_ic_white_cross_circle_shadow = 0x7f080130;
    public static final int bd_ic_white_cross_dark_round = 0x7f080131;
    public static final int bd_ic_white_cross_in_circle = 0x7f080132;
    public static final int bd_ic_white_dl = 0x7f080133;
    public static final int bd_ic_white_finger_shadow = 0x7f080134;
    public static final int bd_ic_white_fullscreen_shrink = 0x7f080135;
    public static final int bd_ic_white_fullscreen_stretch = 0x7f080136;
    public static final int bd_ic_white_link = 0x7f080137;
    public static final int bd_ic_white_logo = 0x7f080138;
    public static final int bd_ic_white_logo_gray_bg = 0x7f080139;
    public static final int bd_ic_white_pause = 0x7f08013a;
    public static final int bd_ic_white_pause_gray_round = 0x7f08013b;
    public static final int bd_ic_white_play = 0x7f08013c;
    public static final int bd_ic_white_replay = 0x7f08013d;
    public static final int bd_ic_white_replay_gray_round = 0x7f08013e;
    public static final int bd_ic_white_shake_gesture = 0x7f08013f;
    /**
     * Unlike the battery group, these suffixes are zero-padded to three digits, so character order
     * and numeric order agree. speed075 through speed200 take the six consecutive values
     * 0x7f080140 to 0x7f080145. For example, speed150 is the fourth name and holds 0x7f080140 + 3
     * = 0x7f080143.
     */
    public static final int bd_ic_white_speed075 = 0x7f080140;
    public static final int bd_ic_white_speed100 = 0x7f080141;
    public static final int bd_ic_white_speed125 = 0x7f080142;
    public static final int bd_ic_white_speed150 = 0x7f080143;
    public static final int bd_ic_white_speed175 = 0x7f080144;
    public static final int bd_ic_white_speed200 = 0x7f080145;
    public static final int bd_ic_white_three_points = 0x7f080146;
    public static final int bd_ic_white_voice = 0x7f080147;
    public static final int bd_ic_white_voice_mute = 0x7f080148;
    public static final int bd_ic_yellow_dl_black_bg = 0x7f080149;
    public static final int bd_ic_yellow_lp_black_bg = 0x7f08014a;
    public static final int bd_mob_ad_bookmark_line = 0x7f08014b;
    public static final int bd_mob_tpl_discount_bg = 0x7f08014c;
    public static final int bd_oauth_sdk_btn_back = 0x7f08014d;
    public static final int bd_oauth_sdk_btn_blue = 0x7f08014e;
    public static final int bd_oauth_sdk_icon_connection_failed = 0x7f08014f;
    public static final int bd_oauth_sdk_icon_network_unavailable = 0x7f080150;
    public static final int bd_progress_bar_horizontal_blue = 0x7f080151;
    public static final int bd_rsp_big_red_heart = 0x7f080152;
    public static final int bd_rsp_small_red_heart = 0x7f080153;
    public static final int bg_ad_big_top_shadow = 0x7f080154;
    public static final int bg_bottom_shadow = 0x7f080168;
    public static final int bg_call_to_action = 0x7f080170;
    public static final int bg_channel_item_night_normal = 0x7f080171;
    public static final int bg_channel_item_night_press = 0x7f080172;
    public static final int bg_channel_item_normal = 0x7f080173;
    /**
     * This blank final is set to 0x7f080174 in the static block. That places it between
     * bg_channel_item_normal at 0x7f080173 and bg_channel_item_product_normal at 0x7f080175, even
     * though it is the only non-constant field in its group.
     */
    public static final int bg_channel_item_press;
    public static final int bg_channel_item_product_normal = 0x7f080175;
    public static final int bg_channel_item_product_press = 0x7f080176;
    public static final int bg_circle_18dp_03a9f4 = 0x7f080189;
    public static final int bg_circle_18dp_red = 0x7f08018a;
    public static final int bg_circle_red = 0x7f08019a;
    public static final int bg_circle_trans = 0x7f08019c;
    public static final int bg_client_ad_close = 0x7f08019d;
    public static final int bg_corner_0088dp_ffeacb = 0x7f0801a3;
    /**
     * Hex-like tokens inside a name, such as 0099ff here, are only text in the identifier. The
     * field's value is 0x7f0801a4 and has no numeric link to that token, so the int must not be
     * read as a colour, size or radius.
     */
    public static final int bg_corner_10dp_0099ff = 0x7f0801a4;
    public static final int bg_corner_10dp_0099ff_selector = 0x7f0801a5;
    public static final int bg_corner_10dp_03a9f4 = 0x7f0801a6;
    public static final int bg_corner_10dp_03a9f4_selector = 0x7f0801a7;
    public static final int bg_corner_10dp_33ffffff = 0x7f0801a8;
    public static final int bg_corner_10dp_cc0099ff = 0x7f0801a9;
    public static final int bg_corner_10dp_cc03a9f4 = 0x7f0801aa;
    public static final int bg_corner_10dp_ffffff = 0x7f0801ab;
    public static final int bg_corner_12dp_eec18c = 0x7f0801ac;
    public static final int bg_corner_13dp_fff4db = 0x7f0801ad;
    public static final int bg_corner_15dp_4a4a4a = 0x7f0801ae;
    public static final int bg_corner_15dp_cc4a4a4a = 0x7f0801af;
    public static final int bg_corner_15dp_ccd3e4d3 = 0x7f0801b0;
    public static final int bg_corner_15dp_cce5e5e5 = 0x7f0801b1;
    public static final int bg_corner_15dp_d3e4d3 = 0x7f0801b2;
    public static final int bg_corner_15dp_e5e5e5 = 0x7f0801b3;
    public static final int bg_corner_16dp_e9eff2 = 0x7f0801b4;
    public static final int bg_corner_25dp_000000 = 0x7f0801b7;
    public static final int bg_corner_2dp_fff4db = 0x7f0801bc;
    public static final int bg_corner_4dp_8a8a8a = 0x7f0801bd;
    public static final int bg_corner_4dp_aaaaaa = 0x7f0801be;
    public static final int bg_corner_4dp_aabb66 = 0x7f0801bf;
    public static final int bg_corner_4dp_fff4db = 0x7f0801c0;
    public static final int bg_corner_6dp_0099ff = 0x7f0801c1;
    public static final int bg_corner_8800dp_ffeacb = 0x7f0801c2;
    public static final int bg_corner_8888dp_ffeacb = 0x7f0801c3;
    public static final int bg_corner_8dp_e9432c = 0x7f0801c4;
    public static final int bg_corner_8dp_ffffff = 0x7f0801c5;
    public static final int bg_corner_stroke_10dp_0099ff = 0x7f0801c6;
    public static final int bg_corner_stroke_10dp_03a9f4 = 0x7f0801c7;
    public static final int bg_corner_top_8dp_80000000 = 0x7f0801cb;
    public static final int bg_dialog_b3000000 = 0x7f0801cd;
    public static final int bg_dialog_day = 0x7f0801d0;
    public static final int bg_dialog_night = 0x7f0801d1;
    public static final int bg_dialog_product = 0x7f0801d2;
    public static final int bg_dialog_submit_blue = 0x7f0801d3;
    public static final int bg_dotted_line_fff4db = 0x7f0801d4;
    public static final int bg_download_news = 0x7f0801d5;
    public static final int bg_edittext_discuss = 0x7f0801d6;
    public static final int bg_edt_search = 0x7f0801d7;
    public static final int bg_edt_search4 = 0x7f0801d8;
    public static final int bg_frame_blue03_radius = 0x7f0801dc;
    public static final int bg_frame_white_radius = 0x7f0801dd;
    public static final int bg_frame_white_radius_top_5_btm_4 = 0x7f0801de;
    public static final int bg_frame_white_side_gray = 0x7f0801df;
    public static final int bg_frame_white_side_gray_radius = 0x7f0801e0;
    public static final int bg_frame_white_side_gray_radius_btm = 0x7f0801e1;
    public static final int bg_gray_edt_search = 0x7f0801e3;
    public static final int bg_gray_edt_search8 = 0x7f0801e4;
    public static final int bg_gray_edt_search_top = 0x7f0801e5;
    public static final int bg_layout_countdown = 0x7f0801e9;
    public static final int bg_layout_pay = 0x7f0801ea;
    public static final int bg_night_edt_search = 0x7f0801ed;
    public static final int bg_pay_btn = 0x7f0801ee;
    /**
     * This blank final gets 0x7f0801f0 in the static block. That value sits between 0x7f0801ed on
     * bg_night_edt_search and 0x7f0801f2 on the next line.
     */
    public static final int bg_pic_frame_color_e8;
    public static final int bg_product_edt_search = 0x7f0801f2;
    public static final int bg_rectangle_coner_15_fa6724 = 0x7f0801f5;
    public static final int bg_set_net = 0x7f0801f9;
    public static final int bg_side_frame_red = 0x7f0801fc;
    public static final int bg_side_frame_red_trans30 = 0x7f0801fd;
    public static final int bg_side_frame_white_radius = 0x7f0801ff;
    public static final int bg_textview_login = 0x7f080201;
    public static final int bg_top = 0x7f080205;
    public static final int bg_top_shadow = 0x7f08020b;
    public static final int bg_update_city = 0x7f08020e;
    public static final int bg_update_city_night = 0x7f08020f;
    public static final int bg_update_city_protect = 0x7f080210;
    /**
     * This blank final gets 0x7f080211 in the static block, right after 0x7f080210 above and
     * before 0x7f080212 below.
     */
    public static final int bg_update_city_weather;
    public static final int bg_video_layer = 0x7f080212;
    public static final int bg_video_progress_dialog = 0x7f080213;
    public static final int bg_weather_top_ad_banner = 0x7f080215;
    public static final int bg_white_8radius = 0x7f080216;
    public static final int browser_bg_gray_frame = 0x7f080222;
    public static final int browser_logo = 0x7f080223;
    public static final int btn_back_gray = 0x7f080224;
    public static final int btn_checkbox_checked_mtrl = 0x7f080225;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080226;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080227;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080228;
    public static final int btn_radio_off_mtrl = 0x7f08022e;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08022f;
    public static final int btn_radio_on_mtrl = 0x7f080230;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080231;
    /**
     * Run-time and inline fields alternate in this group. btn_sel_back_news gets 0x7f080234,
     * btn_sel_download gets 0x7f080236 and btn_sel_download_night gets 0x7f080237, all from the
     * static block. btn_sel_red holds the inline 0x7f080239, and btn_sel_white_fa gets 0x7f08023c
     * from the static block. Only btn_sel_red may appear in a switch case label.
     */
    public static final int btn_sel_back_news;
    public static final int btn_sel_download;
    public static final int btn_sel_download_night;
    public static final int btn_sel_red = 0x7f080239;
    public static final int btn_sel_white_fa;
    public static final int change_font_size = 0x7f08024e;
    public static final int channel_text_selector = 0x7f08024f;
    public static final int channel_text_selector_night = 0x7f080250;
    public static final int channel_text_selector_product = 0x7f080251;
    public static final int check_blue = 0x7f080252;
    public static final int check_blue_product = 0x7f080253;
    /**
     * The static block gives these three the consecutive values 0x7f080259, 0x7f08025a and
     * 0x7f08025b.
     */
    public static final int chkbox_sel_edit;
    public static final int chkbox_sel_edit_calendar;
    public static final int chkbox_sel_edit_product;
    public static final int circle_80000000_bg = 0x7f080260;
    public static final int circle_aabb66_bg = 0x7f080263;
    public static final int circle_e0e0e0_bg = 0x7f080264;
    public static final int circle_e3e3e3_bg = 0x7f080265;
    public static final int close = 0x7f080278;
    public static final int close_ad_only_text = 0x7f080279;
    public static final int close_baidu_ad = 0x7f08027a;
    /**
     * These get 0x7f08027b, 0x7f08027c and 0x7f08027e from the static block. No field in this
     * class holds 0x7f08027d, so the night variant is not the down variant plus one.
     */
    public static final int collection;
    public static final int collection_down;
    public static final int collection_night;
    public static final int copy = 0x7f080280;
    public static final int corners = 0x7f080281;
    public static final int corners_gray = 0x7f080282;
    public static final int correct_bg_video_controller = 0x7f080283;
    public static final int correct_white_stroke = 0x7f080284;
    public static final int cursor_edt_drawable = 0x7f080285;
    public static final int custom_bg_btn_pressed = 0x7f080286;
    public static final int cut = 0x7f080288;
    public static final int dafault_indexBar_background = 0x7f080289;
    /**
     * This blank final receives 0x7f08028a, between 0x7f080289 on the line above and 0x7f08028b on
     * the line below.
     */
    public static final int day_mode;
    public static final int default_ptr_flip = 0x7f08028b;
    public static final int default_ptr_rotate = 0x7f08028c;
    public static final int delte_ads = 0x7f08028d;
    public static final int design_bottom_navigation_item_background = 0x7f08028e;
    public static final int design_fab_background = 0x7f08028f;
    public static final int design_ic_visibility = 0x7f080290;
    public static final int design_ic_visibility_off = 0x7f080291;
    public static final int design_password_eye = 0x7f080292;
    public static final int design_snackbar_background = 0x7f080293;
    public static final int dialog_app_update_bg = 0x7f080294;
    public static final int dialog_bg_day = 0x7f080295;
    public static final int dialog_bg_night = 0x7f080296;
    public static final int dialog_bg_product = 0x7f080297;
    public static final int dialog_update_close = 0x7f080298;
    public static final int dialog_update_txt = 0x7f080299;
    public static final int discuss_default = 0x7f08029a;
    public static final int discuss_like = 0x7f08029b;
    public static final int disscuss_default_header = 0x7f08029c;
    public static final int down_pic = 0x7f0802a1;
    public static final int download_recommmend_app = 0x7f0802a2;
    public static final int drawable_actionbar_black = 0x7f0802a4;
    public static final int drawable_actionbar_blue = 0x7f0802a5;
    public static final int drawable_btn_submit = 0x7f0802a6;
    public static final int drawable_edit_feedback_bg = 0x7f0802a8;
    public static final int drawable_edit_feedback_bg_night = 0x7f0802a9;
    public static final int fb_img = 0x7f0802b3;
    public static final int feed_splash_bg_01 = 0x7f0802b5;
    public static final int feed_splash_bg_02 = 0x7f0802b6;
    public static final int feed_splash_bg_03 = 0x7f0802b7;
    public static final int feed_splash_bg_04 = 0x7f0802b8;
    public static final int find__adwall_icon_default = 0x7f0802ba;
    public static final int finish_black = 0x7f0802bb;
    public static final int flash_news_bottom = 0x7f0802be;
    public static final int flash_video_bottom = 0x7f0802bf;
    public static final int font_set = 0x7f0802c1;
    public static final int font_size = 0x7f0802c2;
    public static final int forword = 0x7f0802c5;
    public static final int gdt_ic_express_pause = 0x7f0802cd;
    public static final int gdt_ic_express_play = 0x7f0802ce;
    public static final int gradient_000000_00_50 = 0x7f0802d0;
    public static final int gradient_cc000000_00000000 = 0x7f0802d1;
    public static final int heart = 0x7f0802d6;
    public static final int hiad_app_down_btn_installing = 0x7f0802d7;
    public static final int hiad_app_down_btn_installing_hm = 0x7f0802d8;
    public static final int hiad_app_down_btn_normal = 0x7f0802d9;
    public static final int hiad_app_down_btn_normal_hm = 0x7f0802da;
    public static final int hiad_app_down_btn_processing = 0x7f0802db;
    public static final int hiad_app_down_btn_processing_hm = 0x7f0802dc;
    public static final int hiad_app_down_cancel_btn = 0x7f0802dd;
    public static final int hiad_app_down_cancel_btn_dark = 0x7f0802de;
    public static final int hiad_arrow_down = 0x7f0802df;
    public static final int hiad_arrow_scan = 0x7f0802e0;
    public static final int hiad_banner_close_btn = 0x7f0802e1;
    public static final int hiad_banner_skip_whythisad = 0x7f0802e2;
    public static final int hiad_bg_ad_label = 0x7f0802e3;
    public static final int hiad_bg_ad_source = 0x7f0802e4;
    public static final int hiad_bg_permission_circle = 0x7f0802e5;
    public static final int hiad_bg_skip_text = 0x7f0802e6;
    public static final int hiad_box_checked = 0x7f0802e7;
    public static final int hiad_box_uncheck = 0x7f0802e8;
    public static final int hiad_btn_continue = 0x7f0802e9;
    public static final int hiad_btn_continue_pressed = 0x7f0802ea;
    public static final int hiad_btn_splash = 0x7f0802eb;
    public static final int hiad_chevron_right = 0x7f0802ec;
    public static final int hiad_choices_adchoice = 0x7f0802ed;
    public static final int hiad_choices_feedback_background = 0x7f0802ee;
    public static final int hiad_choices_feedback_close = 0x7f0802ef;
    public static final int hiad_choices_feedback_focus = 0x7f0802f0;
    public static final int hiad_choices_feedback_normal = 0x7f0802f1;
    public static final int hiad_choices_feedback_press = 0x7f0802f2;
    public static final int hiad_choices_feedback_special = 0x7f0802f3;
    public static final int hiad_choices_feedback_x = 0x7f0802f4;
    public static final int hiad_choices_whythisad_x = 0x7f0802f5;
    public static final int hiad_complain_icon = 0x7f0802f6;
    public static final int hiad_compliance_icon = 0x7f0802f7;
    public static final int hiad_default_dsp_logo = 0x7f0802f8;
    public static final int hiad_default_slogan = 0x7f0802f9;
    public static final int hiad_dsa_icon = 0x7f0802fa;
    public static final int hiad_feedback_item = 0x7f0802fb;
    public static final int hiad_feedback_right_arrow = 0x7f0802fc;
    public static final int hiad_feedback_sharp = 0x7f0802fd;
    public static final int hiad_feedback_view_bg = 0x7f0802fe;
    public static final int hiad_feedback_view_row = 0x7f0802ff;
    public static final int hiad_hm_bg_ad_label = 0x7f080300;
    public static final int hiad_hm_bg_skip_text = 0x7f080301;
    public static final int hiad_hm_close_btn = 0x7f080302;
    public static final int hiad_hm_info = 0x7f080303;
    public static final int hiad_ic_pro_icon = 0x7f080304;
    public static final int hiad_native_tpt_list_page_btn = 0x7f080305;
    public static final int hiad_pause = 0x7f080306;
    public static final int hiad_play = 0x7f080307;
    public static final int hiad_scan = 0x7f080308;
    public static final int hiad_selector_bg_btn_continue = 0x7f080309;
    public static final int hiad_selector_ic_sound_check = 0x7f08030a;
    public static final int hiad_shake_phone = 0x7f08030b;
    public static final int hiad_splash_circle_bg = 0x7f08030c;
    public static final int hiad_splash_pro_bg = 0x7f08030d;
    public static final int hiad_splash_pro_bg_scan = 0x7f08030e;
    public static final int hiad_swipe_arrow = 0x7f08030f;
    public static final int hiad_video_buffer_progress = 0x7f080310;
    public static final int hiad_video_mute = 0x7f080311;
    public static final int hiad_video_unmute = 0x7f080312;
    public static final int highest = 0x7f080313;
    public static final int honor_ads_action_capsule_bg = 0x7f080314;
    public static final int honor_ads_action_double_ring_bg = 0x7f080315;
    public static final int honor_ads_action_round_bg = 0x7f080316;
    public static final int honor_ads_banner_close_ic = 0x7f080317;
    public static final int honor_ads_banner_shape_factor_bg = 0x7f080318;
    public static final int honor_ads_banner_shape_flag_bg = 0x7f080319;
    public static final int honor_ads_banner_shape_pic_bg = 0x7f08031a;
    public static final int honor_ads_banner_shape_picture_flag_bg = 0x7f08031b;
    public static final int honor_ads_base_close_with_grey_ic = 0x7f08031c;
    public static final int honor_ads_bg_countdown = 0x7f08031d;
    public static final int honor_ads_bg_shadow_all = 0x7f08031e;
    public static final int honor_ads_bg_shadow_bottom = 0x7f08031f;
    public static final int honor_ads_bg_shadow_no_radius = 0x7f080320;
    public static final int honor_ads_bg_shadow_top = 0x7f080321;
    public static final int honor_ads_hwbutton_default_large_magic = 0x7f080322;
    public static final int honor_ads_hwbutton_default_large_magic_disable_drawable = 0x7f080323;
    public static final int honor_ads_hwbutton_default_large_magic_drawable = 0x7f080324;
    public static final int honor_ads_hwbutton_default_large_magic_pressed_layer = 0x7f080325;
    public static final int honor_ads_hwbutton_default_magic = 0x7f080326;
    public static final int honor_ads_hwbutton_default_magic_disable_drawable = 0x7f080327;
    public static final int honor_ads_hwbutton_default_magic_drawable = 0x7f080328;
    public static final int honor_ads_hwbutton_default_magic_drawable_translucent = 0x7f080329;
    public static final int honor_ads_hwbutton_default_magic_pressed_layer = 0x7f08032a;
    public static final int honor_ads_hwbutton_default_small_magic = 0x7f08032b;
    public static final int honor_ads_hwbutton_default_small_magic_disable_drawable = 0x7f08032c;
    public static final int honor_ads_hwbutton_default_small_magic_drawable = 0x7f08032d;
    public static final int honor_ads_hwbutton_default_small_magic_pressed_layer = 0x7f08032e;
    public static final int honor_ads_hwbutton_emphasize_large_magic = 0x7f08032f;
    public static final int honor_ads_hwbutton_emphasize_large_magic_disable_drawable = 0x7f080330;
    public static final int honor_ads_hwbutton_emphasize_large_magic_drawable = 0x7f080331;
    public static final int honor_ads_hwbutton_emphasize_large_magic_pressed_layer = 0x7f080332;
    public static final int honor_ads_hwbutton_emphasize_magic = 0x7f080333;
    public static final int honor_ads_hwbutton_emphasize_magic_disable_drawable = 0x7f080334;
    public static final int honor_ads_hwbutton_emphasize_magic_drawable = 0x7f080335;
    public static final int honor_ads_hwbutton_emphasize_magic_pressed_layer = 0x7f080336;
    public static final int honor_ads_hwbutton_emphasize_small_magic = 0x7f080337;
    public static final int honor_ads_hwbutton_emphasize_small_magic_dark = 0x7f080338;
    public static final int honor_ads_hwbutton_emphasize_small_magic_disable_drawable = 0x7f080339;
    public static final int honor_ads_hwbutton_emphasize_small_magic_disable_drawable_dark = 0x7f08033a;
    public static final int honor_ads_hwbutton_emphasize_small_magic_drawable = 0x7f08033b;
    public static final int honor_ads_hwbutton_emphasize_small_magic_drawable_dark = 0x7f08033c;
    public static final int honor_ads_hwbutton_emphasize_small_magic_pressed_layer = 0x7f08033d;
    public static final int honor_ads_hwbutton_emphasize_small_magic_pressed_layer_dark = 0x7f08033e;
    public static final int honor_ads_hwprogressbutton_btn_disable_bg = 0x7f08033f;
    public static final int honor_ads_hwprogressbutton_btn_normal_bg = 0x7f080340;
    public static final int honor_ads_hwprogressbutton_btn_pressed = 0x7f080341;
    public static final int honor_ads_hwprogressbutton_selector_btn_disable_bg_tint = 0x7f080342;
    public static final int honor_ads_hwprogressbutton_selector_btn_normal_bg_tint = 0x7f080343;
    public static final int honor_ads_hwprogressbutton_widget_layer = 0x7f080344;
    public static final int honor_ads_hwprogressbutton_widget_progress = 0x7f080345;
    public static final int honor_ads_hwprogressbutton_widget_progress_bg = 0x7f080346;
    public static final int honor_ads_hwprogressbutton_widget_progress_layer = 0x7f080347;
    public static final int honor_ads_icsvg_public_back_bold = 0x7f080348;
    public static final int honor_ads_icsvg_public_previous_filled = 0x7f080349;
    public static final int honor_ads_install_notify_bg_shadow = 0x7f08034a;
    public static final int honor_ads_install_notify_close = 0x7f08034b;
    public static final int honor_ads_install_notify_radius_bg = 0x7f08034c;
    public static final int honor_ads_interstitial_horizontal_volume_time = 0x7f08034d;
    public static final int honor_ads_interstitial_radius_bg_bottom = 0x7f08034e;
    public static final int honor_ads_interstitial_radius_bg_left = 0x7f08034f;
    public static final int honor_ads_interstitial_radius_bg_right = 0x7f080350;
    public static final int honor_ads_interstitial_shape_ad_flag = 0x7f080351;
    public static final int honor_ads_interstitial_shape_close_bg = 0x7f080352;
    public static final int honor_ads_interstitial_shape_video_countdown_bg_land = 0x7f080353;
    public static final int honor_ads_interstitial_shape_volume = 0x7f080354;
    public static final int honor_ads_interstitial_video_close_icon = 0x7f080355;
    public static final int honor_ads_magicui_hovered = 0x7f080356;
    public static final int honor_ads_magicui_hovered_large = 0x7f080357;
    public static final int honor_ads_magicui_hovered_small = 0x7f080358;
    public static final int honor_ads_magicui_hovered_small_dark = 0x7f080359;
    public static final int honor_ads_picture_text_box_banner_shadow = 0x7f08035a;
    public static final int honor_ads_picture_text_box_banner_title_bg = 0x7f08035b;
    public static final int honor_ads_picture_text_box_bg_yellow = 0x7f08035c;
    public static final int honor_ads_picture_text_box_carousel_banner_bg = 0x7f08035d;
    public static final int honor_ads_picture_text_box_carousel_banner_bg_land = 0x7f08035e;
    public static final int honor_ads_picture_text_box_carousel_banner_black_bg = 0x7f08035f;
    public static final int honor_ads_picture_text_box_carousel_banner_black_bg_land = 0x7f080360;
    public static final int honor_ads_picture_text_box_carousel_land_shadow = 0x7f080361;
    public static final int honor_ads_picture_text_box_carousel_shadow = 0x7f080362;
    public static final int honor_ads_picture_text_box_close = 0x7f080363;
    public static final int honor_ads_picture_text_box_close_black_land = 0x7f080364;
    public static final int honor_ads_picture_text_box_close_land = 0x7f080365;
    public static final int honor_ads_picture_text_box_close_white = 0x7f080366;
    public static final int honor_ads_picture_text_box_drawer_bg = 0x7f080367;
    public static final int honor_ads_picture_text_box_drawer_shadow = 0x7f080368;
    public static final int honor_ads_picture_text_box_drawer_side_bg = 0x7f080369;
    public static final int honor_ads_picture_text_box_drawer_side_shadow = 0x7f08036a;
    public static final int honor_ads_picture_text_box_drawer_side_white_bg = 0x7f08036b;
    public static final int honor_ads_picture_text_box_drawer_white_bg = 0x7f08036c;
    public static final int honor_ads_picture_text_box_left_triangle = 0x7f08036d;
    public static final int honor_ads_picture_text_box_left_triangle_white = 0x7f08036e;
    public static final int honor_ads_picture_text_box_portal_close = 0x7f08036f;
    public static final int honor_ads_picture_text_box_portal_titlebg = 0x7f080370;
    public static final int honor_ads_reward_shape_video_time_bg = 0x7f080371;
    public static final int honor_ads_reward_video_close_ic = 0x7f080372;
    public static final int honor_ads_reward_video_end_close_ic = 0x7f080373;
    public static final int honor_ads_reward_video_shape_countdown_bg = 0x7f080374;
    public static final int honor_ads_shake = 0x7f080375;
    public static final int honor_ads_splash_click_bg = 0x7f080376;
    public static final int honor_ads_splash_double_triangle = 0x7f080377;
    public static final int honor_ads_twist_arrow = 0x7f080378;
    public static final int honor_ads_twist_phone = 0x7f080379;
    public static final int honor_ads_video_volume_gradient_bg = 0x7f08037a;
    public static final int honor_ads_video_volume_gradient_bg_top2bottom = 0x7f08037b;
    public static final int honor_ads_video_web_windows_bg = 0x7f08037c;
    public static final int honor_ads_web_windows_bg = 0x7f08037d;
    public static final int honor_ads_web_windows_bg_radius_all = 0x7f08037e;
    public static final int honor_ads_web_windows_bg_radius_bottom = 0x7f08037f;
    public static final int honor_logo = 0x7f080380;
    /**
     * This blank final receives 0x7f080381 in the static block, just before the inline 0x7f080382
     * on the next line.
     */
    public static final int hot_mini_video;
    public static final int hot_splash = 0x7f080382;
    public static final int huawei_ad = 0x7f080386;
    public static final int ic_back_white = 0x7f08038b;
    public static final int ic_blue_go = 0x7f08038c;
    public static final int ic_edit_delete = 0x7f08038f;
    public static final int ic_edit_delete_night = 0x7f080390;
    public static final int ic_edit_delete_product = 0x7f080391;
    public static final int ic_gray_frame = 0x7f080394;
    public static final int ic_honor_ads_close_black = 0x7f080395;
    public static final int ic_honor_ads_close_white = 0x7f080396;
    public static final int ic_honor_ads_play_video = 0x7f080397;
    public static final int ic_honor_ads_refresh_bold = 0x7f080398;
    public static final int ic_honor_ads_replay = 0x7f080399;
    public static final int ic_honor_ads_volume_off = 0x7f08039a;
    public static final int ic_honor_ads_volume_on = 0x7f08039b;
    public static final int ic_honor_ads_wlan_bold = 0x7f08039c;
    public static final int ic_menu_bookmarks = 0x7f0803a2;
    public static final int ic_mtrl_chip_checked_black = 0x7f0803a3;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0803a4;
    public static final int ic_mtrl_chip_close_circle = 0x7f0803a5;
    public static final int ic_music_close = 0x7f0803a6;
    public static final int ic_palyer_brightness = 0x7f0803a8;
    public static final int ic_palyer_share = 0x7f0803a9;
    public static final int ic_palyer_volume = 0x7f0803aa;
    public static final int ic_player_back = 0x7f0803ab;
    public static final int ic_player_center_start = 0x7f0803ac;
    public static final int ic_player_enlarge = 0x7f0803ad;
    public static final int ic_player_pause = 0x7f0803ae;
    public static final int ic_player_replay = 0x7f0803af;
    public static final int ic_player_shrink = 0x7f0803b0;
    public static final int ic_player_start = 0x7f0803b1;
    /**
     * These two get 0x7f0803b2 and 0x7f0803b3 from the static block. The next value in the class
     * is 0x7f0803b8, so no field here holds 0x7f0803b4 to 0x7f0803b7.
     */
    public static final int ic_product_eye_close;
    public static final int ic_product_eye_open;
    public static final int ic_stat_bd_notif_download = 0x7f0803b8;
    public static final int ic_update_city = 0x7f0803ba;
    public static final int ic_update_city_night = 0x7f0803bb;
    public static final int ic_video_back = 0x7f0803bc;
    public static final int ic_video_back_home = 0x7f0803bd;
    public static final int ic_video_more_download = 0x7f0803be;
    public static final int ic_video_more_share = 0x7f0803bf;
    public static final int ic_video_pause = 0x7f0803c0;
    public static final int ic_video_play = 0x7f0803c1;
    public static final int ic_video_speed = 0x7f0803c2;
    public static final int ic_video_stroke = 0x7f0803c3;
    public static final int icon = 0x7f0803c6;
    public static final int icon_collection_yellow = 0x7f0803d0;
    public static final int icon_finish = 0x7f0803d6;
    public static final int icon_forward_gray = 0x7f0803d7;
    public static final int icon_forward_product = 0x7f0803d8;
    public static final int icon_more = 0x7f0803f9;
    public static final int icon_qq = 0x7f080402;
    public static final int icon_qq_qzone = 0x7f080403;
    public static final int icon_share_icon = 0x7f08040a;
    /**
     * This blank final receives 0x7f08040b, immediately after 0x7f08040a on icon_share_icon.
     */
    public static final int icon_share_white;
    public static final int icon_weibo = 0x7f08040f;
    public static final int icon_welink = 0x7f080410;
    public static final int icon_wx = 0x7f080411;
    public static final int icon_wx_moments = 0x7f080412;
    public static final int indexable_bg_center_overlay = 0x7f08043b;
    public static final int indexable_bg_md_overlay = 0x7f08043c;
    public static final int indicator_arrow = 0x7f08043d;
    public static final int indicator_bg_bottom = 0x7f08043e;
    public static final int indicator_bg_top = 0x7f08043f;
    public static final int into_white = 0x7f080440;
    public static final int iv_arrow_left_2_day = 0x7f080442;
    public static final int iv_arrow_left_day = 0x7f080443;
    public static final int iv_click_promit = 0x7f080448;
    public static final int iv_close_ad = 0x7f080449;
    public static final int iv_close_ad_audio_top = 0x7f08044a;
    public static final int iv_close_ad_black = 0x7f08044b;
    public static final int iv_close_carousel = 0x7f08044c;
    public static final int iv_close_multday_weather = 0x7f08044d;
    public static final int iv_close_text_pic = 0x7f08044e;
    public static final int iv_ky = 0x7f080451;
    public static final int iv_question_day = 0x7f080457;
    public static final int iv_shake = 0x7f08045e;
    public static final int iv_share_more = 0x7f08045f;
    public static final int iv_share_qq = 0x7f080460;
    public static final int iv_share_qqzone = 0x7f080461;
    public static final int iv_share_sms = 0x7f080462;
    public static final int iv_share_wx = 0x7f080463;
    public static final int iv_share_wxcircle = 0x7f080464;
    public static final int iv_toutiao_fail = 0x7f08046f;
    public static final int layerlist_ad_progress = 0x7f080471;
    public static final int lib_news_close = 0x7f080475;
    public static final int listview_download_btn_bg = 0x7f08047a;
    public static final int listview_item_bg = 0x7f08047b;
    public static final int live_loading_anim = 0x7f08047c;
    public static final int live_loading_background = 0x7f08047d;
    public static final int load_list_fail = 0x7f08047e;
    public static final int loading_big_default = 0x7f08048c;
    public static final int loading_pic = 0x7f08048d;
    public static final int loading_small_default = 0x7f08048e;
    /**
     * The static block gives these five the run 0x7f08048f to 0x7f080493 and gives logo_news
     * 0x7f080495. logo_news_en holds the inline 0x7f080496. No field here holds 0x7f080494.
     */
    public static final int loading_uc_news_big_default;
    public static final int loading_uc_news_big_default_weather_news;
    public static final int loading_uc_news_small_default;
    public static final int loading_uc_news_small_default_weather_news;
    public static final int loading_video_default;
    public static final int logo_news;
    public static final int logo_news_en = 0x7f080496;
    public static final int media_thumb = 0x7f0804aa;
    public static final int message_count = 0x7f0804ad;
    public static final int miadlogo = 0x7f0804b0;
    /**
     * This blank final gets 0x7f0804b1, and mini_video_un_collection further down gets 0x7f0804b7.
     * The inline fields between them fill 0x7f0804b2 to 0x7f0804b6.
     */
    public static final int mini_video_collection;
    public static final int mini_video_list_collection = 0x7f0804b2;
    public static final int mini_video_list_play = 0x7f0804b3;
    public static final int mini_video_share = 0x7f0804b4;
    public static final int mini_video_starct = 0x7f0804b5;
    public static final int mini_video_start = 0x7f0804b6;
    public static final int mini_video_un_collection;
    /**
     * These names appear here, out of alphabetical order, yet their values still continue the
     * sequence of the surrounding lines. This one holds the inline 0x7f0804b8, the six blank
     * finals below get 0x7f0804b9 to 0x7f0804be, and the next field holds 0x7f0804bf. In this
     * stretch, value order follows declaration order rather than name order. The hex-like suffixes
     * are part of the names only.
     */
    public static final int jalsavo_list_bottom_text_bg = 0x7f0804b8;
    public static final int jalsavo_list_item_default_bg_d9e3ff;
    public static final int jalsavo_list_item_default_bg_d9feff;
    public static final int jalsavo_list_item_default_bg_d9ffe0;
    public static final int jalsavo_list_item_default_bg_f9d9ff;
    public static final int jalsavo_list_item_default_bg_ffcccc;
    public static final int jalsavo_list_item_default_bg_fff2bf;
    public static final int minivideofragment_top_bg = 0x7f0804bf;
    public static final int mtrl_snackbar_background = 0x7f0804c0;
    public static final int mtrl_tabs_default_indicator = 0x7f0804c1;
    public static final int navigation_empty_icon = 0x7f0804c2;
    /**
     * These three get 0x7f0804c3, 0x7f0804c4 and 0x7f0804c5 from the static block.
     * new_discuss_close_temp then holds the inline 0x7f0804c6.
     */
    public static final int new_discuss_close;
    public static final int new_discuss_close_black;
    public static final int new_discuss_close_night;
    public static final int new_discuss_close_temp = 0x7f0804c6;
    public static final int news_back = 0x7f0804c8;
    public static final int news_close = 0x7f0804c9;
    public static final int news_close_night = 0x7f0804ca;
    public static final int news_detail_more = 0x7f0804cb;
    public static final int news_home = 0x7f0804cc;
    public static final int news_load_list_fail = 0x7f0804cd;
    public static final int news_loading_bar = 0x7f0804ce;
    public static final int news_scroll_top = 0x7f0804cf;
    public static final int news_search_history_close = 0x7f0804d0;
    public static final int news_search_history_icon = 0x7f0804d1;
    public static final int news_share = 0x7f0804d2;
    public static final int night_mode = 0x7f0804da;
    /**
     * This name differs from night_mode on the line above only by a trailing underscore. Yet
     * night_mode holds the inline 0x7f0804da, while this blank final gets 0x7f0804db at run time,
     * so the two are easy to confuse and are not interchangeable.
     */
    public static final int night_mode_;
    public static final int none_network = 0x7f0804dd;
    public static final int notification_action_background = 0x7f0804e0;
    public static final int notification_bg = 0x7f0804e1;
    public static final int notification_bg_low = 0x7f0804e2;
    public static final int notification_bg_low_normal = 0x7f0804e3;
    public static final int notification_bg_low_pressed = 0x7f0804e4;
    public static final int notification_bg_normal = 0x7f0804e5;
    public static final int notification_bg_normal_pressed = 0x7f0804e6;
    public static final int notification_delete = 0x7f0804e7;
    public static final int notification_icon_background = 0x7f0804e8;
    public static final int notification_template_icon_bg = 0x7f0804e9;
    public static final int notification_template_icon_low_bg = 0x7f0804ea;
    public static final int notification_tile_bg = 0x7f0804eb;
    public static final int notify_panel_notification_icon_bg = 0x7f0804ed;
    public static final int onews_sdk_item_small_default = 0x7f0804ee;
    public static final int only_text_ad_left_tag = 0x7f0804ef;
    public static final int oppo_ad_logo = 0x7f0804f2;
    public static final int oval_gray_solid = 0x7f0804f5;
    public static final int oval_lightred_solid = 0x7f0804f6;
    public static final int oval_red_stroke = 0x7f0804f7;
    public static final int oval_white_stroke = 0x7f0804f8;
    public static final int pay_close = 0x7f0804f9;
    public static final int permission_calendar = 0x7f0804fa;
    public static final int permission_location = 0x7f0804fb;
    public static final int permission_phone = 0x7f0804fc;
    public static final int permission_storage = 0x7f0804fd;
    public static final int pic_add_channel = 0x7f0804fe;
    public static final int pic_add_channel_browser = 0x7f0804ff;
    public static final int pic_add_channel_gray = 0x7f080500;
    public static final int pic_add_channel_night = 0x7f080501;
    public static final int pic_ask = 0x7f080506;
    public static final int pic_back_news = 0x7f080508;
    public static final int pic_back_night = 0x7f080509;
    public static final int pic_back_press_news = 0x7f08050b;
    public static final int pic_blue_go = 0x7f08050c;
    /**
     * The static block gives these three 0x7f08050d, 0x7f08050e and 0x7f08050f. pic_btn_back_temp
     * follows with the inline 0x7f080510.
     */
    public static final int pic_btn_back;
    public static final int pic_btn_back_news;
    public static final int pic_btn_back_night;
    public static final int pic_btn_back_temp = 0x7f080510;
    public static final int pic_checkbox_circle = 0x7f080512;
    public static final int pic_checkbox_circle_pressed = 0x7f080513;
    public static final int pic_checkbox_circle_pressed_calendar = 0x7f080514;
    public static final int pic_circle_check_mark = 0x7f080517;
    public static final int pic_circle_checked = 0x7f080518;
    public static final int pic_circle_product_unchecked = 0x7f080519;
    public static final int pic_circle_unchecked = 0x7f08051a;
    public static final int pic_circle_unchecked_product = 0x7f08051b;
    public static final int pic_data_empty = 0x7f08051d;
    public static final int pic_delete = 0x7f08051e;
    public static final int pic_delete_bg_gray_x_white = 0x7f08051f;
    public static final int pic_download_logo_blark = 0x7f080529;
    public static final int pic_download_logo_white = 0x7f08052a;
    public static final int pic_downloading = 0x7f08052c;
    public static final int pic_downloading_file = 0x7f08052d;
    public static final int pic_downloading_pressed = 0x7f08052e;
    public static final int pic_empty_record = 0x7f08052f;
    /**
     * This blank final receives 0x7f080530 in the static block, between 0x7f08052f above and
     * 0x7f080533 below.
     */
    public static final int pic_empty_video;
    public static final int pic_inquery_gray = 0x7f080533;
    public static final int pic_loading_video_play = 0x7f080535;
    /**
     * The unsuffixed name holds 0x7f080537. The thirty numbered names after it occupy 0x7f080538
     * to 0x7f080555 in character order, not frame order. pic_news_loading1 is 0x7f080538,
     * pic_news_loading10 is 0x7f080539, and pic_news_loading2 only comes at 0x7f080543. A sequence
     * built by sorting on value would therefore run 1, 10, 11 … 19, 2, 20, and so on, so frames
     * wanted in order 1 to 30 must be listed by name.
     */
    public static final int pic_news_loading = 0x7f080537;
    public static final int pic_news_loading1 = 0x7f080538;
    public static final int pic_news_loading10 = 0x7f080539;
    public static final int pic_news_loading11 = 0x7f08053a;
    public static final int pic_news_loading12 = 0x7f08053b;
    public static final int pic_news_loading13 = 0x7f08053c;
    public static final int pic_news_loading14 = 0x7f08053d;
    public static final int pic_news_loading15 = 0x7f08053e;
    public static final int pic_news_loading16 = 0x7f08053f;
    public static final int pic_news_loading17 = 0x7f080540;
    public static final int pic_news_loading18 = 0x7f080541;
    public static final int pic_news_loading19 = 0x7f080542;
    public static final int pic_news_loading2 = 0x7f080543;
    public static final int pic_news_loading20 = 0x7f080544;
    public static final int pic_news_loading21 = 0x7f080545;
    public static final int pic_news_loading22 = 0x7f080546;
    public static final int pic_news_loading23 = 0x7f080547;
    public static final int pic_news_loading24 = 0x7f080548;
    public static final int pic_news_loading25 = 0x7f080549;
    public static final int pic_news_loading26 = 0x7f08054a;
    public static final int pic_news_loading27 = 0x7f08054b;
    public static final int pic_news_loading28 = 0x7f08054c;
    public static final int pic_news_loading29 = 0x7f08054d;
    public static final int pic_news_loading3 = 0x7f08054e;
    public static final int pic_news_loading30 = 0x7f08054f;
    public static final int pic_news_loading4 = 0x7f080550;
    public static final int pic_news_loading5 = 0x7f080551;
    public static final int pic_news_loading6 = 0x7f080552;
    public static final int pic_news_loading7 = 0x7f080553;
    public static final int pic_news_loading8 = 0x7f080554;
    public static final int pic_news_loading9 = 0x7f080555;
    /**
     * This series follows the same rule without an unsuffixed head. Its thirty names fill
     * 0x7f080556 to 0x7f080573, since 0x573 − 0x556 + 1 = 30. en_1 is 0x7f080556, en_10 is
     * 0x7f080557, en_2 is 0x7f080561 and en_9 ends the run at 0x7f080573.
     */
    public static final int pic_news_loading_en_1 = 0x7f080556;
    public static final int pic_news_loading_en_10 = 0x7f080557;
    public static final int pic_news_loading_en_11 = 0x7f080558;
    public static final int pic_news_loading_en_12 = 0x7f080559;
    public static final int pic_news_loading_en_13 = 0x7f08055a;
    public static final int pic_news_loading_en_14 = 0x7f08055b;
    public static final int pic_news_loading_en_15 = 0x7f08055c;
    public static final int pic_news_loading_en_16 = 0x7f08055d;
    public static final int pic_news_loading_en_17 = 0x7f08055e;
    public static final int pic_news_loading_en_18 = 0x7f08055f;
    public static final int pic_news_loading_en_19 = 0x7f080560;
    public static final int pic_news_loading_en_2 = 0x7f080561;
    public static final int pic_news_loading_en_20 = 0x7f080562;
    public static final int pic_news_loading_en_21 = 0x7f080563;
    public static final int pic_news_loading_en_22 = 0x7f080564;
    public static final int pic_news_loading_en_23 = 0x7f080565;
    public static final int pic_news_loading_en_24 = 0x7f080566;
    public static final int pic_news_loading_en_25 = 0x7f080567;
    public static final int pic_news_loading_en_26 = 0x7f080568;
    public static final int pic_news_loading_en_27 = 0x7f080569;
    public static final int pic_news_loading_en_28 = 0x7f08056a;
    public static final int pic_news_loading_en_29 = 0x7f08056b;
    public static final int pic_news_loading_en_3 = 0x7f08056c;
    public static final int pic_news_loading_en_30 = 0x7f08056d;
    public static final int pic_news_loading_en_4 = 0x7f08056e;
    public static final int pic_news_loading_en_5 = 0x7f08056f;
    public static final int pic_news_loading_en_6 = 0x7f080570;
    public static final int pic_news_loading_en_7 = 0x7f080571;
    public static final int pic_news_loading_en_8 = 0x7f080572;
    public static final int pic_news_loading_en_9 = 0x7f080573;
    public static final int pic_next = 0x7f080574;
    public static final int pic_no_location = 0x7f080575;
    /**
     * This name is out of alphabetical order among its neighbours, but its value 0x7f080578 still
     * lies between 0x7f080575 above and 0x7f08057a below, as declaration order would suggest.
     */
    public static final int pic_braterio_play = 0x7f080578;
    public static final int pic_refresh_uc_news = 0x7f08057a;
    public static final int pic_screen_orientation = 0x7f08057b;
    public static final int pic_search_delete_day = 0x7f08057c;
    public static final int pic_search_delete_night = 0x7f08057d;
    public static final int pic_top_bar_back = 0x7f080581;
    public static final int pic_top_bar_back_night = 0x7f080582;
    public static final int pic_top_bar_close = 0x7f080583;
    public static final int pic_top_bar_close_night = 0x7f080584;
    public static final int pic_top_bar_collect = 0x7f080585;
    public static final int pic_top_bar_collect_down = 0x7f080586;
    public static final int pic_top_bar_collect_night = 0x7f080587;
    public static final int pic_top_bar_download = 0x7f080588;
    public static final int pic_top_bar_download_night = 0x7f080589;
    public static final int pic_top_bar_more = 0x7f08058a;
    public static final int pic_top_bar_more_night = 0x7f08058b;
    public static final int pic_uc_video_news = 0x7f08058c;
    public static final int pic_video_defaultscreen = 0x7f08058e;
    public static final int pic_video_fullscreen = 0x7f08058f;
    public static final int pic_video_guidance_layer = 0x7f080590;
    public static final int pic_video_pause = 0x7f080591;
    public static final int pic_video_pay_small = 0x7f080592;
    public static final int pic_video_play = 0x7f080593;
    public static final int pic_video_play_default = 0x7f080594;
    public static final int player_system_ui_progressbar = 0x7f080595;
    public static final int progressbar_color_red = 0x7f0805b4;
    public static final int progressbar_drawable = 0x7f0805b5;
    public static final int promotion_btn_pressed = 0x7f0805b7;
    public static final int ptn_back_ad = 0x7f0805b8;
    public static final int ptn_video_default_ad = 0x7f0805b9;
    public static final int ptn_video_fullscreen_ad = 0x7f0805ba;
    public static final int radio_blue = 0x7f0805d0;
    public static final int radio_blue_product = 0x7f0805d1;
    public static final int rewardvideo_ad_loading = 0x7f0805d6;
    public static final int rmb = 0x7f0805d9;
    public static final int round_blue_solid = 0x7f0805da;
    public static final int round_white_solid = 0x7f0805de;
    public static final int search = 0x7f0805e1;
    public static final int search_hot_word_loading_anim = 0x7f0805e2;
    public static final int search_load_pic = 0x7f0805e3;
    public static final int seek_progress = 0x7f0805e4;
    public static final int seek_thumb = 0x7f0805e5;
    public static final int seek_thumb_mini_video = 0x7f0805e7;
    public static final int seek_thumb_normal = 0x7f0805e8;
    public static final int seek_thumb_pressed = 0x7f0805e9;
    public static final int seekbar_video_play_progressbar = 0x7f0805ea;
    public static final int selector_honor_ads_dislike_item_click_bg = 0x7f0805ec;
    public static final int set_item_bg_selector = 0x7f0805f0;
    public static final int shadow_left = 0x7f0805f3;
    public static final int shadow_right = 0x7f0805f4;
    public static final int shape_bg_acskin_black = 0x7f0805f7;
    public static final int shape_bg_acskin_green = 0x7f0805f8;
    public static final int shape_bg_acskin_white = 0x7f0805f9;
    public static final int shape_bg_blue_10 = 0x7f0805fa;
    public static final int shape_bg_blue_15 = 0x7f0805fb;
    public static final int shape_bg_blue_20 = 0x7f0805fc;
    public static final int shape_bg_blue_30 = 0x7f0805fd;
    public static final int shape_bg_blue_4 = 0x7f0805fe;
    public static final int shape_bg_blue_8 = 0x7f0805ff;
    public static final int shape_bg_closead_dialog = 0x7f080601;
    public static final int shape_bg_unselect = 0x7f080607;
    public static final int shape_bg_video_dialog = 0x7f080608;
    public static final int shape_bg_warn_en = 0x7f080609;
    public static final int shape_honor_ads_video_replay_bg = 0x7f080610;
    public static final int shape_honor_ads_video_time_bg = 0x7f080611;
    /**
     * The static block assigns this group's run-time values: share_icon_message gets 0x7f080619,
     * share_icon_more 0x7f08061a, share_icon_qq 0x7f08061b, share_icon_qq_circle 0x7f08061c, and
     * the last two 0x7f08061e and 0x7f08061f. share_icon_sin, in the middle, is the only
     * compile-time constant and holds 0x7f08061d.
     */
    public static final int share_icon_message;
    public static final int share_icon_more;
    public static final int share_icon_qq;
    public static final int share_icon_qq_circle;
    public static final int share_icon_sin = 0x7f08061d;
    public static final int share_icon_wx;
    public static final int share_icon_wx_circle;
    public static final int share_more = 0x7f080621;
    public static final int share_qq_circle = 0x7f080622;
    public static final int share_qq_friend = 0x7f080623;
    public static final int share_screen_short_iv_bg = 0x7f080624;
    public static final int share_wx_friend = 0x7f080625;
    public static final int share_wx_friend_circle = 0x7f080626;
    public static final int sogo_ad_next_black = 0x7f08062a;
    public static final int sogo_ad_next_wite = 0x7f08062b;
    public static final int spinner_black_16 = 0x7f08062c;
    /**
     * These two get 0x7f08062d and 0x7f080631 from the static block. The inline fields declared
     * between them hold 0x7f08062e to 0x7f080630.
     */
    public static final int splash;
    public static final int splash_ad_big_icon = 0x7f08062e;
    public static final int splash_ad_gradient_bg = 0x7f08062f;
    public static final int splash_ad_small_icon = 0x7f080630;
    public static final int splash_zh;
    /**
     * Zero-padded suffixes keep these four in numeric order on the consecutive values 0x7f080632
     * to 0x7f080635.
     */
    public static final int starts_01 = 0x7f080632;
    public static final int starts_02 = 0x7f080633;
    public static final int starts_03 = 0x7f080634;
    public static final int starts_04 = 0x7f080635;
    public static final int starts_tab_ad = 0x7f080636;
    public static final int stat_sys_download = 0x7f080637;
    public static final int sub_btn_bg = 0x7f080638;
    public static final int sub_btn_pressed = 0x7f080639;
    /**
     * sun_light gets 0x7f08063b and sun_smile gets 0x7f08065f. The thirty-five frame names fill
     * 0x7f08063c to 0x7f08065e, since 0x65e − 0x63c + 1 = 35, in character order: _1, then _10 to
     * _19, then _2, then _20 to _29, then _3, then _30 to _35, then _4 to _9. Most of these are
     * blank finals assigned in the static block. Only sun_loading_29 and sun_loading_30 to
     * sun_loading_35 are compile-time constants usable in switch case labels.
     */
    public static final int sun_light;
    public static final int sun_loading_1;
    public static final int sun_loading_10;
    public static final int sun_loading_11;
    public static final int sun_loading_12;
    public static final int sun_loading_13;
    public static final int sun_loading_14;
    public static final int sun_loading_15;
    public static final int sun_loading_16;
    public static final int sun_loading_17;
    public static final int sun_loading_18;
    public static final int sun_loading_19;
    public static final int sun_loading_2;
    public static final int sun_loading_20;
    public static final int sun_loading_21;
    public static final int sun_loading_22;
    public static final int sun_loading_23;
    public static final int sun_loading_24;
    public static final int sun_loading_25;
    public static final int sun_loading_26;
    public static final int sun_loading_27;
    public static final int sun_loading_28;
    /**
     * This inline value, 0x7f080651, sits between sun_loading_28 at 0x7f080650 and sun_loading_3
     * at 0x7f080652, both of which are assigned in the static block.
     */
    public static final int sun_loading_29 = 0x7f080651;
    public static final int sun_loading_3;
    /**
     * sun_loading_30 to sun_loading_35 hold the inline run 0x7f080653 to 0x7f080658.
     * sun_loading_4, declared after them, resumes the static block assignments at 0x7f080659.
     */
    public static final int sun_loading_30 = 0x7f080653;
    public static final int sun_loading_31 = 0x7f080654;
    public static final int sun_loading_32 = 0x7f080655;
    public static final int sun_loading_33 = 0x7f080656;
    public static final int sun_loading_34 = 0x7f080657;
    public static final int sun_loading_35 = 0x7f080658;
    public static final int sun_loading_4;
    public static final int sun_loading_5;
    public static final int sun_loading_6;
    public static final int sun_loading_7;
    public static final int sun_loading_8;
    public static final int sun_loading_9;
    public static final int sun_smile;
    public static final int system_ui_brightness = 0x7f080662;
    public static final int system_ui_no_volume = 0x7f080663;
    public static final int system_ui_volume = 0x7f080664;
    public static final int tab_center = 0x7f080665;
    public static final int tab_center_pre = 0x7f080666;
    public static final int tab_left = 0x7f080667;
    public static final int tab_left_pre = 0x7f080668;
    public static final int tab_right = 0x7f08066a;
    public static final int tab_right_pre = 0x7f08066b;
    public static final int tanx_adlogo = 0x7f08066c;
    public static final int tanx_bg_common_toast = 0x7f08066d;
    public static final int tanx_bg_dialog_feed_back = 0x7f08066e;
    public static final int tanx_bg_dialog_feed_back_item = 0x7f08066f;
    public static final int tanx_bg_reward_video_operation_btn = 0x7f080670;
    public static final int tanx_bg_reward_video_show_detail = 0x7f080671;
    public static final int tanx_bg_reward_video_show_detail_container = 0x7f080672;
    public static final int tanx_browser_actionbar_bg = 0x7f080673;
    public static final int tanx_browser_actionbar_item_bg = 0x7f080674;
    public static final int tanx_browser_actionbar_more_selector = 0x7f080675;
    public static final int tanx_browser_close_normal = 0x7f080676;
    public static final int tanx_browser_close_pressed = 0x7f080677;
    public static final int tanx_browser_close_selector = 0x7f080678;
    public static final int tanx_browser_more = 0x7f080679;
    public static final int tanx_browser_more_bg = 0x7f08067a;
    public static final int tanx_browser_more_selected = 0x7f08067b;
    public static final int tanx_browser_topbar_more_brower = 0x7f08067c;
    public static final int tanx_browser_topbar_more_copy = 0x7f08067d;
    public static final int tanx_browser_topbar_more_refresh = 0x7f08067e;
    public static final int tanx_browser_webview_progressbar = 0x7f08067f;
    public static final int tanx_exit_retention_dialog_button = 0x7f080680;
    public static final int tanx_ic_close = 0x7f080681;
    public static final int tanx_ic_dialog_close = 0x7f080682;
    public static final int tanx_ic_mute = 0x7f080683;
    public static final int tanx_ic_play = 0x7f080684;
    public static final int tanx_ic_star = 0x7f080685;
    public static final int tanx_iv_more = 0x7f080686;
    public static final int tanx_loading = 0x7f080687;
    public static final int tanx_shake_phone = 0x7f080688;
    public static final int tanx_shape_close_pop_night = 0x7f080689;
    public static final int tanx_shape_close_pop_write = 0x7f08068a;
    public static final int tanx_shape_error_pop_write = 0x7f08068b;
    public static final int taxn_ic_voice = 0x7f08068c;
    public static final int test_level_drawable = 0x7f08068d;
    public static final int title_share = 0x7f08068f;
    public static final int toggle_button = 0x7f080692;
    public static final int togglebtn_close = 0x7f080693;
    public static final int togglebtn_open = 0x7f080694;
    public static final int tooltip_frame_dark = 0x7f080695;
    public static final int tooltip_frame_light = 0x7f080696;
    public static final int tt_adl_action_bg = 0x7f080697;
    public static final int tt_adl_action_new_bg = 0x7f080698;
    public static final int tt_adl_download_progress_bar_horizontal = 0x7f080699;
    public static final int tt_adl_download_progress_bar_horizontal_new = 0x7f08069a;
    public static final int tt_adl_install_action_bg = 0x7f08069b;
    public static final int tt_ugen_rating_star = 0x7f08069c;
    public static final int uc_change_city_location_day = 0x7f0806a0;
    public static final int uc_change_city_location_night = 0x7f0806a1;
    public static final int uc_change_city_location_wite;
    public static final int uc_local_default_pic;
    public static final int uc_news_share;
    public static final int uc_news_share_black;
    public static final int uc_news_share_night;
    public static final int umeng_btn_blue = 0x7f0806a7;
    public static final int umeng_socialize_back_icon = 0x7f0806a8;
    public static final int umeng_socialize_btn_bg = 0x7f0806a9;
    public static final int umeng_socialize_copy = 0x7f0806aa;
    public static final int umeng_socialize_copyurl = 0x7f0806ab;
    public static final int umeng_socialize_delete = 0x7f0806ac;
    public static final int umeng_socialize_edit_bg = 0x7f0806ad;
    public static final int umeng_socialize_fav = 0x7f0806ae;
    public static final int umeng_socialize_menu_default = 0x7f0806af;
    public static final int umeng_socialize_more = 0x7f0806b0;
    public static final int umeng_socialize_qq = 0x7f0806b1;
    public static final int umeng_socialize_qzone = 0x7f0806b2;
    public static final int umeng_socialize_share_music = 0x7f0806b3;
    public static final int umeng_socialize_share_video = 0x7f0806b4;
    public static final int umeng_socialize_share_web = 0x7f0806b5;
    public static final int umeng_socialize_sina = 0x7f0806b6;
    public static final int umeng_socialize_sms = 0x7f0806b7;
    public static final int umeng_socialize_wechat = 0x7f0806b8;
    public static final int umeng_socialize_wxcircle = 0x7f0806b9;
    public static final int umeng_union_close = 0x7f0806ba;
    public static final int umeng_union_close2 = 0x7f0806bb;
    public static final int umeng_union_mark = 0x7f0806bc;
    public static final int umeng_union_mark2 = 0x7f0806bd;
    public static final int umeng_union_mark3 = 0x7f0806be;
    public static final int umeng_union_sound_off = 0x7f0806bf;
    public static final int umeng_union_sound_on = 0x7f0806c0;
    public static final int validate = 0x7f0806d1;
    public static final int video_brightness = 0x7f0806d2;
    public static final int video_card_ad_close = 0x7f0806d3;
    public static final int video_card_ad_close_bg = 0x7f0806d4;
    public static final int video_loading = 0x7f0806d5;
    public static final int video_locked = 0x7f0806d6;
    public static final int video_more = 0x7f0806d7;
    public static final int video_replay = 0x7f0806d8;
    public static final int video_unlock = 0x7f0806d9;
    public static final int video_volume = 0x7f0806da;
    /**
     * The value jumps from 0x7f0806da on the line above to 0x7f080744 here, a gap of 0x6a, or 106,
     * with no field in this class holding any value between them.
     */
    public static final int weather_bg_pressed = 0x7f080744;
    public static final int weather_bg_pressed_selector = 0x7f080745;
    public static final int weather_title_share = 0x7f0807db;
    public static final int web_error_btn = 0x7f0807de;
    public static final int web_view_loading = 0x7f0807df;
    public static final int web_view_loading_anim = 0x7f0807e0;
    public static final int wifi_conn_dialog_bg = 0x7f080805;
    public static final int wx_ad = 0x7f080808;
    public static final int wx_pay_pic = 0x7f080809;
    public static final int xadsdk_ad_detail = 0x7f08080a;
    public static final int xadsdk_ad_splash_shake_background = 0x7f08080b;
    public static final int xadsdk_bg_gradient_black = 0x7f08080c;
    public static final int xadsdk_bg_paster_watchad = 0x7f08080d;
    /**
     * 0x7f08080e is the largest value shown in this class. Every value here is below 0x7f080810,
     * so the low sixteen bits never exceed 0x080e.
     */
    public static final int xadsdk_splash_ad_bg_dsp_name = 0x7f08080e;

    static {
        // The static block runs once, when the class is initialized. That happens on the first
        // read of any blank final field here, among other triggers. Code that reads only inline
        // fields never causes it to run, because those reads are replaced by the constant numbers.
        // Each statement only stores a literal int, and none of them reads another field, so the
        // order of the statements has no effect on the result and the block cannot throw.
        ad_tag_night_bg = 0x7f08006a;
        ad_uc_close_day = 0x7f08006c;
        ad_uc_close_night = 0x7f08006d;
        ad_uc_close_weather_page = 0x7f08006e;
        anim_loading_news = 0x7f0800b4;
        anim_loading_news_en = 0x7f0800b5;
        bg_channel_item_press = 0x7f080174;
        bg_pic_frame_color_e8 = 0x7f0801f0;
        bg_update_city_weather = 0x7f080211;
        btn_sel_back_news = 0x7f080234;
        btn_sel_download = 0x7f080236;
        btn_sel_download_night = 0x7f080237;
        btn_sel_white_fa = 0x7f08023c;
        chkbox_sel_edit = 0x7f080259;
        chkbox_sel_edit_calendar = 0x7f08025a;
        chkbox_sel_edit_product = 0x7f08025b;
        // collection_night jumps from 0x7f08027c to 0x7f08027e. The static block and the inline
        // fields never assign 0x7f08027d.
        collection = 0x7f08027b;
        collection_down = 0x7f08027c;
        collection_night = 0x7f08027e;
        day_mode = 0x7f08028a;
        hot_mini_video = 0x7f080381;
        ic_product_eye_close = 0x7f0803b2;
        ic_product_eye_open = 0x7f0803b3;
        icon_share_white = 0x7f08040b;
        loading_uc_news_big_default = 0x7f08048f;
        loading_uc_news_big_default_weather_news = 0x7f080490;
        loading_uc_news_small_default = 0x7f080491;
        loading_uc_news_small_default_weather_news = 0x7f080492;
        loading_video_default = 0x7f080493;
        logo_news = 0x7f080495;
        mini_video_collection = 0x7f0804b1;
        mini_video_un_collection = 0x7f0804b7;
        // These six assignments fill 0x7f0804b9 to 0x7f0804be in the order the fields are declared
        // above. The names list the suffixes d9e3ff, d9feff, d9ffe0, f9d9ff, ffcccc and fff2bf in
        // character order.
        jalsavo_list_item_default_bg_d9e3ff = 0x7f0804b9;
        jalsavo_list_item_default_bg_d9feff = 0x7f0804ba;
        jalsavo_list_item_default_bg_d9ffe0 = 0x7f0804bb;
        jalsavo_list_item_default_bg_f9d9ff = 0x7f0804bc;
        jalsavo_list_item_default_bg_ffcccc = 0x7f0804bd;
        jalsavo_list_item_default_bg_fff2bf = 0x7f0804be;
        new_discuss_close = 0x7f0804c3;
        new_discuss_close_black = 0x7f0804c4;
        new_discuss_close_night = 0x7f0804c5;
        // Only the underscore-suffixed name is set here. night_mode itself has an initializer and
        // keeps its inline 0x7f0804da.
        night_mode_ = 0x7f0804db;
        pic_btn_back = 0x7f08050d;
        pic_btn_back_news = 0x7f08050e;
        pic_btn_back_night = 0x7f08050f;
        pic_empty_video = 0x7f080530;
        share_icon_message = 0x7f080619;
        share_icon_more = 0x7f08061a;
        share_icon_qq = 0x7f08061b;
        share_icon_qq_circle = 0x7f08061c;
        share_icon_wx = 0x7f08061e;
        share_icon_wx_circle = 0x7f08061f;
        splash = 0x7f08062d;
        splash_zh = 0x7f080631;
        sun_light = 0x7f08063b;
        // sun_loading_10 directly follows sun_loading_1 at 0x7f08063d, showing the character-order
        // layout. Frame 2 is not reached until 0x7f080647, four lines below the one for frame 19.
        sun_loading_1 = 0x7f08063c;
        sun_loading_10 = 0x7f08063d;
        sun_loading_11 = 0x7f08063e;
        sun_loading_12 = 0x7f08063f;
        sun_loading_13 = 0x7f080640;
        sun_loading_14 = 0x7f080641;
        sun_loading_15 = 0x7f080642;
        sun_loading_16 = 0x7f080643;
        sun_loading_17 = 0x7f080644;
        sun_loading_18 = 0x7f080645;
        sun_loading_19 = 0x7f080646;
        sun_loading_2 = 0x7f080647;
        sun_loading_20 = 0x7f080648;
        sun_loading_21 = 0x7f080649;
        sun_loading_22 = 0x7f08064a;
        sun_loading_23 = 0x7f08064b;
        sun_loading_24 = 0x7f08064c;
        sun_loading_25 = 0x7f08064d;
        sun_loading_26 = 0x7f08064e;
        sun_loading_27 = 0x7f08064f;
        sun_loading_28 = 0x7f080650;
        // sun_loading_3 takes 0x7f080652, skipping 0x7f080651, which already belongs to the inline
        // sun_loading_29.
        sun_loading_3 = 0x7f080652;
        // sun_loading_4 takes 0x7f080659, skipping 0x7f080653 to 0x7f080658, which belong to the
        // inline sun_loading_30 to sun_loading_35.
        sun_loading_4 = 0x7f080659;
        sun_loading_5 = 0x7f08065a;
        sun_loading_6 = 0x7f08065b;
        sun_loading_7 = 0x7f08065c;
        sun_loading_8 = 0x7f08065d;
        sun_loading_9 = 0x7f08065e;
        // This ends the sun run at 0x7f08065f. The next value in the class is system_ui_brightness
        // at 0x7f080662, so 0x7f080660 and 0x7f080661 have no field here.
        sun_smile = 0x7f08065f;
        uc_change_city_location_wite = 0x7f0806a2;
        uc_local_default_pic = 0x7f0806a3;
        uc_news_share = 0x7f0806a4;
        uc_news_share_black = 0x7f0806a5;
        // This is the last assignment in the block, at 0x7f0806a6. It is followed in value order
        // by the inline 0x7f0806a7 declared on umeng_btn_blue, so this group's run 0x7f0806a2 to
        // 0x7f0806a6 runs straight into that field's value.
        uc_news_share_night = 0x7f0806a6;
    }
}
