/*
 * Maps each drawable resource name to the integer ID that the platform's resource lookup takes,
 * one public static final int per drawable; nothing here loads, checks or caches a resource.
 * Android packs a resource ID as a package byte, a type byte and a 16-bit entry index, and every
 * value here has package byte 0x7F and type byte 0x08, so fields differ only in the low 16 bits.
 * Values rise strictly in declaration order, so no two fields share an ID. Java treats these
 * fields as constant variables, so any class that reads one keeps a copy of the value until that
 * class is rebuilt.
 */
package com.valletix.baseframe;

/**
 * Final and without instance fields, so it serves only as a namespace of constants. Because no
 * constructor is declared, Java supplies a public no-argument one, but an instance holds nothing.
 * All values lie between 2131230729 and 2131232782, both inside the 0x7F080000 to 0x7F08FFFF band,
 * so the top 16 bits alone cannot tell two of these IDs apart. Since every field is a compile-time
 * constant, each can serve as a case label in a switch over a drawable ID.
 */
public final class R$drawable {
    /**
     * Worked value: 2131230729 minus 0x7F080000 (2130706432 + 524288 = 2131230720) leaves entry
     * index 9, written 0x0009. The abc_ fields below run in unbroken steps of one from here to
     * abc_vector_test, entries 0x0009 to 0x0057. That makes each abc_ value the one before it plus
     * one, but only inside this run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    public static final int abc_btn_check_material_anim = 2131230733;
    /**
     * The _000 and _015 suffixes are zero-padded to the same width, so their name order matches
     * their numeric order, and the two IDs sit next to each other at 2131230734 and 2131230735.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    /**
     * Radio-button drawables follow the same pattern as the check-button ones above, with a static
     * drawable, an _anim drawable and two numbered frames. Each is a separate ID, and code that
     * wants both a state and its animation has to refer to each field on its own.
     */
    public static final int abc_btn_radio_material = 2131230738;
    public static final int abc_btn_radio_material_anim = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    /**
     * The five-digit suffixes 00001 and 00012 are zero-padded to equal width, so name order and
     * numeric order agree and the IDs are adjacent, 2131230742 then 2131230743.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static final int abc_cab_background_internal_bg = 2131230744;
    public static final int abc_cab_background_top_material = 2131230745;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static final int abc_control_background_material = 2131230747;
    public static final int abc_dialog_material_background = 2131230748;
    public static final int abc_edit_text_material = 2131230749;
    public static final int abc_ic_ab_back_material = 2131230750;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static final int abc_ic_clear_material = 2131230752;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static final int abc_ic_go_search_api_material = 2131230754;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static final int abc_ic_menu_overflow_material = 2131230757;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static final int abc_ic_search_api_material = 2131230761;
    public static final int abc_ic_voice_search_api_material = 2131230762;
    public static final int abc_item_background_holo_dark = 2131230763;
    public static final int abc_item_background_holo_light = 2131230764;
    public static final int abc_list_divider_material = 2131230765;
    public static final int abc_list_divider_mtrl_alpha = 2131230766;
    public static final int abc_list_focused_holo = 2131230767;
    public static final int abc_list_longpressed_holo = 2131230768;
    public static final int abc_list_pressed_holo_dark = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230770;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230778;
    public static final int abc_ratingbar_indicator_material = 2131230779;
    public static final int abc_ratingbar_material = 2131230780;
    public static final int abc_ratingbar_small_material = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static final int abc_seekbar_thumb_material = 2131230787;
    public static final int abc_seekbar_tick_mark_material = 2131230788;
    public static final int abc_seekbar_track_material = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_star_black_48dp = 2131230792;
    public static final int abc_star_half_black_48dp = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl = 2131230800;
    public static final int abc_text_select_handle_right_mtrl = 2131230801;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_material = 2131230806;
    /**
     * Last field of the unbroken abc_ run, at entry 0x0057. The next field, ad_bg, is 2131230809,
     * two higher rather than one, so the step from one field to the next is not always one. Any
     * code that moves from one ID to the next by adding one must stay inside a run checked to be
     * contiguous.
     */
    public static final int abc_vector_test = 2131230807;
    /**
     * The ad_ fields from here to ad_video_player_controller_reset_bg rise by one, 2131230809 to
     * 2131230832, entries 0x0059 to 0x0070, which is 24 values for 24 fields.
     */
    public static final int ad_bg = 2131230809;
    public static final int ad_check_or_down_bg = 2131230810;
    public static final int ad_check_or_down_bg_black = 2131230811;
    public static final int ad_close = 2131230812;
    public static final int ad_default_blue_bg = 2131230813;
    public static final int ad_mini_video_down = 2131230814;
    public static final int ad_product_close = 2131230815;
    public static final int ad_shake = 2131230816;
    public static final int ad_share_dialog_bg = 2131230817;
    /**
     * Six tip drawables in a row, 2131230818 to 2131230823. The colour suffixes sort
     * alphabetically (green, pink, purple, red, yellow), so the plain name comes first and the
     * colour variants follow in letter order, not in any order tied to the colours themselves.
     */
    public static final int ad_splash_tips_desc = 2131230818;
    public static final int ad_splash_tips_desc_green = 2131230819;
    public static final int ad_splash_tips_desc_pink = 2131230820;
    public static final int ad_splash_tips_desc_purple = 2131230821;
    public static final int ad_splash_tips_desc_red = 2131230822;
    public static final int ad_splash_tips_desc_yellow = 2131230823;
    public static final int ad_tag_bg = 2131230824;
    /**
     * The day, night and product variants are distinct resources with adjacent IDs 2131230825,
     * 2131230826 and 2131230827. A variant is picked by choosing the field; nothing here switches
     * between them. Adding a further variant means adding a field, not reusing one of these
     * values.
     */
    public static final int ad_tag_day_bg = 2131230825;
    public static final int ad_tag_night_bg = 2131230826;
    public static final int ad_tag_product_bg = 2131230827;
    public static final int ad_uc_close_day = 2131230828;
    public static final int ad_uc_close_night = 2131230829;
    public static final int ad_uc_close_weather_page = 2131230830;
    public static final int ad_uc_tag_bg_weather_page = 2131230831;
    public static final int ad_video_player_controller_reset_bg = 2131230832;
    /**
     * ads_close is 2131230836, four above ad_video_player_controller_reset_bg, and the next field,
     * ali_apy_pic, jumps to 2131230893. So across this stretch, nearness of two names says nothing
     * about nearness of their IDs.
     */
    public static final int ads_close = 2131230836;
    public static final int ali_apy_pic = 2131230893;
    public static final int all = 2131230894;
    /**
     * The four anim_loading_ IDs are adjacent, 2131230899 to 2131230902. The _en field sorts after
     * the plain news field because the underscore suffix extends that name.
     */
    public static final int anim_loading_flower = 2131230899;
    public static final int anim_loading_news = 2131230900;
    public static final int anim_loading_news_en = 2131230901;
    public static final int anim_loading_video_play = 2131230902;
    /**
     * The hide and show password drawables are a pair at 2131230949 and 2131230950, 47 above the
     * last anim_loading_ value. The gap shows that groups do not start right after the previous
     * group ends.
     */
    public static final int avd_hide_password = 2131230949;
    public static final int avd_show_password = 2131230950;
    public static final int back_image = 2131230951;
    public static final int back_to_top = 2131230952;
    public static final int background_circle = 2131230953;
    /**
     * Level suffixes are not zero-padded, so names sort as text: battery_10 is 2131230954,
     * battery_100 is 2131230955 and battery_20 is 2131230956. Adding 1 to the battery_10 ID
     * therefore gives battery_100, not battery_20. Mapping a charge level to one of these
     * drawables needs an explicit table or switch over the fields, never arithmetic on the IDs.
     */
    public static final int battery_10 = 2131230954;
    public static final int battery_100 = 2131230955;
    public static final int battery_20 = 2131230956;
    public static final int battery_50 = 2131230957;
    public static final int battery_80 = 2131230958;
    /**
     * battery_charging and battery_full come after the numbered levels because letters sort after
     * digits, giving 2131230959 and 2131230960. They are separate resources, not computed from any
     * level field.
     */
    public static final int battery_charging = 2131230959;
    public static final int battery_full = 2131230960;
    /**
     * The bd_ fields from here to bd_rsp_small_red_heart form one unbroken run, 2131230961 to
     * 2131231059, entries 0x00F1 to 0x0153, which is 99 values for 99 fields. Inside this run each
     * ID is exactly one above the one declared before it.
     */
    public static final int bd_bg_app_icon = 2131230961;
    public static final int bd_bg_black_round_rectangle = 2131230962;
    public static final int bd_bg_blur_white = 2131230963;
    public static final int bd_bg_hot_recommendation = 2131230964;
    public static final int bd_bg_magnetic_sticker_middle = 2131230965;
    public static final int bd_bg_magnetic_sticker_right = 2131230966;
    public static final int bd_bg_red_circle = 2131230967;
    public static final int bd_bg_red_rect = 2131230968;
    public static final int bd_bg_red_ribbon_circle = 2131230969;
    public static final int bd_bg_red_ribbon_rect = 2131230970;
    public static final int bd_bg_round_corner_blue = 2131230971;
    public static final int bd_bg_splash_noti_bg = 2131230972;
    public static final int bd_bg_square_round_corner_blue = 2131230973;
    /**
     * Within the bd_ run, bd_ic_ names sort by colour word after the prefix (arrow, black, blue,
     * fallback, gift, gold, gray, and so on). Drawables that look alike can therefore sit far
     * apart, for example bd_ic_gray_cross at 2131230988 and bd_ic_white_cross at 2131231023.
     */
    public static final int bd_ic_arrow_up = 2131230974;
    public static final int bd_ic_black_arrow_left = 2131230975;
    public static final int bd_ic_black_cross = 2131230976;
    public static final int bd_ic_black_three_points = 2131230977;
    public static final int bd_ic_blue_no_ad = 2131230978;
    public static final int bd_ic_fallback = 2131230979;
    public static final int bd_ic_fallback_gray = 2131230980;
    public static final int bd_ic_gift_box = 2131230981;
    public static final int bd_ic_gift_ribbon = 2131230982;
    public static final int bd_ic_gold_star = 2131230983;
    public static final int bd_ic_gray_ad = 2131230984;
    public static final int bd_ic_gray_ad_logo = 2131230985;
    public static final int bd_ic_gray_bqt_logo = 2131230986;
    public static final int bd_ic_gray_complaints = 2131230987;
    public static final int bd_ic_gray_cross = 2131230988;
    public static final int bd_ic_gray_cross_black_round = 2131230989;
    public static final int bd_ic_gray_cross_white_oval = 2131230990;
    public static final int bd_ic_gray_left_quot = 2131230991;
    public static final int bd_ic_gray_logo = 2131230992;
    public static final int bd_ic_gray_low_quality = 2131230993;
    public static final int bd_ic_gray_repeat = 2131230994;
    public static final int bd_ic_gray_right_quot = 2131230995;
    public static final int bd_ic_gray_star = 2131230996;
    public static final int bd_ic_gray_unlike = 2131230997;
    public static final int bd_ic_guide_circle = 2131230998;
    public static final int bd_ic_guide_finger = 2131230999;
    /**
     * bd_ic_half_gold_star sorts under h, so it is 2131231000, sixteen away from bd_ic_gold_star
     * at 2131230983. A full-star and half-star pair for a rating display therefore has to be named
     * field by field.
     */
    public static final int bd_ic_half_gold_star = 2131231000;
    public static final int bd_ic_light_gray_cross = 2131231001;
    public static final int bd_ic_live = 2131231002;
    public static final int bd_ic_orange_cross = 2131231003;
    public static final int bd_ic_slide_arrow_duplicate = 2131231004;
    public static final int bd_ic_slide_arrow_point = 2131231005;
    public static final int bd_ic_splash_guide_arrow = 2131231006;
    public static final int bd_ic_splash_guide_default_icon = 2131231007;
    public static final int bd_ic_stars = 2131231008;
    public static final int bd_ic_twist_phone = 2131231009;
    public static final int bd_ic_video_play = 2131231010;
    public static final int bd_ic_white_ad_gray_bg = 2131231011;
    public static final int bd_ic_white_ad_logo = 2131231012;
    public static final int bd_ic_white_ad_logo_gray_bg = 2131231013;
    public static final int bd_ic_white_answer_error = 2131231014;
    public static final int bd_ic_white_answer_right = 2131231015;
    public static final int bd_ic_white_apo = 2131231016;
    public static final int bd_ic_white_arrow_left = 2131231017;
    public static final int bd_ic_white_arrow_right = 2131231018;
    public static final int bd_ic_white_bqt_gray_bg = 2131231019;
    public static final int bd_ic_white_bqt_logo = 2131231020;
    public static final int bd_ic_white_bqt_logo_gray_bg = 2131231021;
    public static final int bd_ic_white_comments = 2131231022;
    public static final int bd_ic_white_cross = 2131231023;
    public static final int bd_ic_white_cross_circle_shadow = 2131231024;
    public static final int bd_ic_white_cross_dark_round = 2131231025;
    public static final int bd_ic_white_cross_in_circle = 2131231026;
    public static final int bd_ic_white_dl = 2131231027;
    public static final int bd_ic_white_finger_shadow = 2131231028;
    public static final int bd_ic_white_fullscreen_shrink = 2131231029;
    public static final int bd_ic_white_fullscreen_stretch = 2131231030;
    public static final int bd_ic_white_link = 2131231031;
    public static final int bd_ic_white_logo = 2131231032;
    public static final int bd_ic_white_logo_gray_bg = 2131231033;
    public static final int bd_ic_white_pause = 2131231034;
    public static final int bd_ic_white_pause_gray_round = 2131231035;
    public static final int bd_ic_white_play = 2131231036;
    public static final int bd_ic_white_replay = 2131231037;
    public static final int bd_ic_white_replay_gray_round = 2131231038;
    public static final int bd_ic_white_shake_gesture = 2131231039;
    /**
     * The speed suffixes are zero-padded to three digits, so name order matches numeric order and
     * the six IDs run 2131231040 to 2131231045. Worked example: bd_ic_white_speed125 is 2131231040
     * + 2, which is the third step from speed075. Offsets from speed075 are valid only within
     * these six fields.
     */
    public static final int bd_ic_white_speed075 = 2131231040;
    public static final int bd_ic_white_speed100 = 2131231041;
    public static final int bd_ic_white_speed125 = 2131231042;
    public static final int bd_ic_white_speed150 = 2131231043;
    public static final int bd_ic_white_speed175 = 2131231044;
    public static final int bd_ic_white_speed200 = 2131231045;
    public static final int bd_ic_white_three_points = 2131231046;
    /**
     * The voice and voice_mute drawables are adjacent, 2131231047 and 2131231048, because the
     * _mute name extends the plain one. Toggling between them still means naming both fields,
     * since no rule links the two IDs beyond their order.
     */
    public static final int bd_ic_white_voice = 2131231047;
    public static final int bd_ic_white_voice_mute = 2131231048;
    public static final int bd_ic_yellow_dl_black_bg = 2131231049;
    public static final int bd_ic_yellow_lp_black_bg = 2131231050;
    /**
     * These two bd_mob_ fields and the four bd_oauth_sdk_ fields after them stay inside the same
     * unbroken run. They continue at 2131231051 to 2131231056, so the bd_ prefix, not the next
     * word, is what keeps them together.
     */
    public static final int bd_mob_ad_bookmark_line = 2131231051;
    public static final int bd_mob_tpl_discount_bg = 2131231052;
    public static final int bd_oauth_sdk_btn_back = 2131231053;
    public static final int bd_oauth_sdk_btn_blue = 2131231054;
    public static final int bd_oauth_sdk_icon_connection_failed = 2131231055;
    public static final int bd_oauth_sdk_icon_network_unavailable = 2131231056;
    public static final int bd_progress_bar_horizontal_blue = 2131231057;
    public static final int bd_rsp_big_red_heart = 2131231058;
    public static final int bd_rsp_small_red_heart = 2131231059;
    /**
     * bg_ad_big_top_shadow is 2131231060, the last step of the run above plus one, while
     * bg_bottom_shadow jumps to 2131231080. From here the bg_ fields break into many short runs,
     * so no bg_ value can be found from another by adding a fixed step.
     */
    public static final int bg_ad_big_top_shadow = 2131231060;
    public static final int bg_bottom_shadow = 2131231080;
    public static final int bg_calendar_dialog_fragment = 2131231081;
    public static final int bg_calendar_dialog_main_fragment = 2131231082;
    public static final int bg_calendar_mode_switch_calendar_top = 2131231083;
    public static final int bg_calendar_mode_switch_content = 2131231084;
    public static final int bg_calendar_mode_switch_day_top = 2131231085;
    public static final int bg_calendar_mode_switch_dialog_calendar = 2131231086;
    public static final int bg_calendar_mode_switch_dialog_day = 2131231087;
    public static final int bg_call_to_action = 2131231088;
    public static final int bg_channel_item_night_normal = 2131231089;
    public static final int bg_channel_item_night_press = 2131231090;
    public static final int bg_channel_item_normal = 2131231091;
    public static final int bg_channel_item_press = 2131231092;
    public static final int bg_channel_item_product_normal = 2131231093;
    public static final int bg_channel_item_product_press = 2131231094;
    /**
     * Each bg_circle_ name carries a size and a hex code as plain text. The IDs skip values,
     * 2131231097 then 2131231099, and the six-character codes sort as text, so the IDs follow that
     * text order rather than any numeric reading of the codes.
     */
    public static final int bg_circle_10dp_03a9f4 = 2131231096;
    public static final int bg_circle_10dp_2b80e6 = 2131231097;
    public static final int bg_circle_10dp_eeeeee = 2131231099;
    public static final int bg_circle_12dp_e9f3ff = 2131231101;
    public static final int bg_circle_12dp_ffffff = 2131231104;
    public static final int bg_circle_18dp_03a9f4 = 2131231113;
    public static final int bg_circle_18dp_red = 2131231114;
    /**
     * The twelve bg_circle_8dp_ fields are adjacent, 2131231118 to 2131231129. Their order comes
     * from sorting the suffix strings, so an index into this run picks out a name position, not a
     * property of the drawable.
     */
    public static final int bg_circle_8dp_e1efd5 = 2131231118;
    public static final int bg_circle_8dp_fcedd8 = 2131231119;
    public static final int bg_circle_8dp_fef3d7 = 2131231120;
    public static final int bg_circle_8dp_ffdeb2 = 2131231121;
    public static final int bg_circle_8dp_ffe3d8 = 2131231122;
    public static final int bg_circle_8dp_ffe9c4 = 2131231123;
    public static final int bg_circle_8dp_ffeed5 = 2131231124;
    public static final int bg_circle_8dp_ffeef0 = 2131231125;
    public static final int bg_circle_8dp_ffefdc = 2131231126;
    public static final int bg_circle_8dp_ffefef = 2131231127;
    public static final int bg_circle_8dp_ffeff2 = 2131231128;
    public static final int bg_circle_8dp_fff2e2 = 2131231129;
    public static final int bg_circle_red = 2131231130;
    public static final int bg_circle_red_ee2a1a = 2131231131;
    public static final int bg_circle_trans = 2131231132;
    public static final int bg_client_ad_close = 2131231133;
    public static final int bg_content_calendar_dialog_fragment = 2131231135;
    /**
     * The first bg_corner_ field is 2131231139, entry 0x01A3. Names carry a size token and a
     * colour token as text; tokens such as 10dp, 12dp and 2dp sort as strings, so
     * bg_corner_2dp_fff4db (2131231164) comes after bg_corner_25dp_000000 (2131231159).
     */
    public static final int bg_corner_0088dp_ffeacb = 2131231139;
    public static final int bg_corner_10dp_0099ff = 2131231140;
    /**
     * Each _selector field is its own resource, one above its plain sibling (2131231140 then
     * 2131231141). Swapping the plain drawable for the selector in a view means choosing the other
     * field; neither ID is derived from the other.
     */
    public static final int bg_corner_10dp_0099ff_selector = 2131231141;
    public static final int bg_corner_10dp_03a9f4 = 2131231142;
    public static final int bg_corner_10dp_03a9f4_selector = 2131231143;
    public static final int bg_corner_10dp_33ffffff = 2131231144;
    public static final int bg_corner_10dp_cc0099ff = 2131231145;
    public static final int bg_corner_10dp_cc03a9f4 = 2131231146;
    public static final int bg_corner_10dp_ffffff = 2131231147;
    public static final int bg_corner_12dp_eec18c = 2131231148;
    public static final int bg_corner_13dp_fff4db = 2131231149;
    public static final int bg_corner_15dp_4a4a4a = 2131231150;
    public static final int bg_corner_15dp_cc4a4a4a = 2131231151;
    public static final int bg_corner_15dp_ccd3e4d3 = 2131231152;
    public static final int bg_corner_15dp_cce5e5e5 = 2131231153;
    public static final int bg_corner_15dp_d3e4d3 = 2131231154;
    public static final int bg_corner_15dp_e5e5e5 = 2131231155;
    public static final int bg_corner_16dp_e9eff2 = 2131231156;
    public static final int bg_corner_25dp_000000 = 2131231159;
    public static final int bg_corner_2dp_fff4db = 2131231164;
    public static final int bg_corner_4dp_8a8a8a = 2131231165;
    public static final int bg_corner_4dp_aaaaaa = 2131231166;
    public static final int bg_corner_4dp_aabb66 = 2131231167;
    public static final int bg_corner_4dp_fff4db = 2131231168;
    public static final int bg_corner_6dp_0099ff = 2131231169;
    public static final int bg_corner_8800dp_ffeacb = 2131231170;
    public static final int bg_corner_8888dp_ffeacb = 2131231171;
    public static final int bg_corner_8dp_e9432c = 2131231172;
    public static final int bg_corner_8dp_ffffff = 2131231173;
    public static final int bg_corner_stroke_10dp_0099ff = 2131231174;
    public static final int bg_corner_stroke_10dp_03a9f4 = 2131231175;
    /**
     * bg_corner_top_8dp_80000000 is 2131231179, four above bg_corner_stroke_10dp_03a9f4 at
     * 2131231175. The step of four is one more case where two bg_corner_ IDs are not one apart.
     */
    public static final int bg_corner_top_8dp_80000000 = 2131231179;
    public static final int bg_date_calculation = 2131231180;
    public static final int bg_dialog_b3000000 = 2131231181;
    /**
     * The day, night and product dialog backgrounds are adjacent at 2131231184 to 2131231186, but
     * bg_dialog_b3000000 above them is 2131231181, so the step into the group is three rather than
     * one.
     */
    public static final int bg_dialog_day = 2131231184;
    public static final int bg_dialog_night = 2131231185;
    public static final int bg_dialog_product = 2131231186;
    public static final int bg_dialog_submit_blue = 2131231187;
    public static final int bg_dotted_line_fff4db = 2131231188;
    public static final int bg_download_news = 2131231189;
    public static final int bg_edittext_discuss = 2131231190;
    public static final int bg_edt_search = 2131231191;
    public static final int bg_edt_search4 = 2131231192;
    /**
     * bg_festival_solar_term is 2131231195, while the related bg_mode_switch_solar_term and
     * bg_solar_term are 2131231211 and 2131231232. Names that share a suffix are spread out by
     * their first word, so they cannot be found from one another by a step.
     */
    public static final int bg_festival_solar_term = 2131231195;
    public static final int bg_frame_blue03_radius = 2131231196;
    public static final int bg_frame_white_radius = 2131231197;
    public static final int bg_frame_white_radius_top_5_btm_4 = 2131231198;
    public static final int bg_frame_white_side_gray = 2131231199;
    public static final int bg_frame_white_side_gray_radius = 2131231200;
    public static final int bg_frame_white_side_gray_radius_btm = 2131231201;
    public static final int bg_gray_edt_search = 2131231203;
    public static final int bg_gray_edt_search8 = 2131231204;
    public static final int bg_gray_edt_search_top = 2131231205;
    public static final int bg_history_today = 2131231207;
    public static final int bg_layout_countdown = 2131231209;
    public static final int bg_layout_pay = 2131231210;
    public static final int bg_mode_switch_solar_term = 2131231211;
    public static final int bg_night_edt_search = 2131231213;
    public static final int bg_pay_btn = 2131231214;
    public static final int bg_pic_frame_color_e8 = 2131231216;
    public static final int bg_pick_good_day = 2131231217;
    public static final int bg_product_edt_search = 2131231218;
    public static final int bg_rectangle_coner_15_fa6724 = 2131231221;
    public static final int bg_set_net = 2131231225;
    public static final int bg_side_frame_black = 2131231226;
    public static final int bg_side_frame_blue_tint = 2131231227;
    public static final int bg_side_frame_red = 2131231228;
    public static final int bg_side_frame_red_trans30 = 2131231229;
    public static final int bg_side_frame_white = 2131231230;
    public static final int bg_side_frame_white_radius = 2131231231;
    public static final int bg_solar_term = 2131231232;
    public static final int bg_textview_login = 2131231233;
    /**
     * bg_top and bg_top_calendar_dialog_fragment are 2131231237 and 2131231238, but bg_top_shadow
     * is 2131231243. The five-value gap means the bg_top_ names here are not an unbroken run.
     */
    public static final int bg_top = 2131231237;
    public static final int bg_top_calendar_dialog_fragment = 2131231238;
    public static final int bg_top_shadow = 2131231243;
    public static final int bg_traffic_today = 2131231244;
    public static final int bg_traffic_tomorrow = 2131231245;
    /**
     * The four bg_update_city_ fields are adjacent, 2131231246 to 2131231249, with the plain name
     * first and the suffixed ones after it in alphabetical order.
     */
    public static final int bg_update_city = 2131231246;
    public static final int bg_update_city_night = 2131231247;
    public static final int bg_update_city_protect = 2131231248;
    public static final int bg_update_city_weather = 2131231249;
    public static final int bg_video_layer = 2131231250;
    public static final int bg_video_progress_dialog = 2131231251;
    public static final int bg_weather_top_ad_banner = 2131231253;
    public static final int bg_white_8radius = 2131231254;
    public static final int bg_zodiac_change_e84c3d = 2131231256;
    /**
     * The browser_ pair and btn_back_gray run 2131231266 to 2131231268, entry 0x0222 onward, after
     * a jump of ten from bg_zodiac_change_e84c3d at 2131231256.
     */
    public static final int browser_bg_gray_frame = 2131231266;
    public static final int browser_logo = 2131231267;
    public static final int btn_back_gray = 2131231268;
    /**
     * The checkbox drawables come as states plus transition animations. Sorting puts each static
     * state before the animation that starts from it (checked, checked_to_unchecked, unchecked,
     * unchecked_to_checked), and the IDs run 2131231269 to 2131231272.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231269;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231270;
    public static final int btn_checkbox_unchecked_mtrl = 2131231271;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231272;
    /**
     * The radio drawables start at 2131231278, six above the last checkbox field, and repeat the
     * state-then-transition pattern in four adjacent IDs.
     */
    public static final int btn_radio_off_mtrl = 2131231278;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231279;
    public static final int btn_radio_on_mtrl = 2131231280;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231281;
    /**
     * The btn_sel_ fields run 2131231282 to 2131231293 with a gap at 2131231288, so btn_sel_red is
     * two above btn_sel_download_night rather than one.
     */
    public static final int btn_sel_add_notebook = 2131231282;
    public static final int btn_sel_back = 2131231283;
    public static final int btn_sel_back_news = 2131231284;
    public static final int btn_sel_calendar_bg = 2131231285;
    public static final int btn_sel_download = 2131231286;
    public static final int btn_sel_download_night = 2131231287;
    public static final int btn_sel_red = 2131231289;
    public static final int btn_sel_today = 2131231290;
    public static final int btn_sel_white_blue = 2131231291;
    public static final int btn_sel_white_fa = 2131231292;
    public static final int btn_sel_white_or_red = 2131231293;
    public static final int change_font_size = 2131231310;
    /**
     * The channel_text_selector fields are three adjacent variants, 2131231311 to 2131231313, with
     * the plain one first. As with the other day, night and product groups, a caller chooses among
     * them by field.
     */
    public static final int channel_text_selector = 2131231311;
    public static final int channel_text_selector_night = 2131231312;
    public static final int channel_text_selector_product = 2131231313;
    public static final int check_blue = 2131231314;
    public static final int check_blue_product = 2131231315;
    public static final int checkbox_type2 = 2131231318;
    public static final int checked_type2 = 2131231319;
    public static final int chk_sel_white_trans = 2131231320;
    public static final int chkbox_sel_edit = 2131231321;
    public static final int chkbox_sel_edit_calendar = 2131231322;
    public static final int chkbox_sel_edit_product = 2131231323;
    /**
     * Each circle_ name ends in a hex code as text. The thirteen IDs run 2131231324 to 2131231336
     * in the string order of those suffixes, so an ID gives no direct way to recover a colour
     * value.
     */
    public static final int circle_04c1e1 = 2131231324;
    public static final int circle_24a44f = 2131231325;
    public static final int circle_333333 = 2131231326;
    public static final int circle_35aeff = 2131231327;
    public static final int circle_80000000_bg = 2131231328;
    public static final int circle_808080 = 2131231329;
    public static final int circle_833aee = 2131231330;
    public static final int circle_aabb66_bg = 2131231331;
    public static final int circle_e0e0e0_bg = 2131231332;
    public static final int circle_e3e3e3_bg = 2131231333;
    public static final int circle_e4b704 = 2131231334;
    public static final int circle_e84c3d = 2131231335;
    public static final int circle_fc8b0a = 2131231336;
    /**
     * close, close_ad_only_text and close_baidu_ad are 2131231352 to 2131231354, sixteen above
     * circle_fc8b0a at 2131231336. Their nearness in value comes only from their names sorting
     * together.
     */
    public static final int close = 2131231352;
    public static final int close_ad_only_text = 2131231353;
    public static final int close_baidu_ad = 2131231354;
    public static final int collection = 2131231355;
    /**
     * collection_down is 2131231356 and collection_night is 2131231358, two apart. So even a
     * three-way group of variants is not always a contiguous block.
     */
    public static final int collection_down = 2131231356;
    public static final int collection_night = 2131231358;
    public static final int copy = 2131231360;
    public static final int corners = 2131231361;
    public static final int corners_gray = 2131231362;
    public static final int correct_bg_video_controller = 2131231363;
    public static final int correct_white_stroke = 2131231364;
    public static final int cursor_edt_drawable = 2131231365;
    public static final int custom_bg_btn_pressed = 2131231366;
    public static final int cut = 2131231368;
    public static final int dafault_indexBar_background = 2131231369;
    public static final int day_mode = 2131231370;
    public static final int default_ptr_flip = 2131231371;
    public static final int default_ptr_rotate = 2131231372;
    public static final int delte_ads = 2131231373;
    /**
     * The design_ drawables run 2131231374 to 2131231379 with no gaps, directly after delte_ads at
     * 2131231373, so this run also links up with the unrelated names before it.
     */
    public static final int design_bottom_navigation_item_background = 2131231374;
    public static final int design_fab_background = 2131231375;
    public static final int design_ic_visibility = 2131231376;
    public static final int design_ic_visibility_off = 2131231377;
    public static final int design_password_eye = 2131231378;
    public static final int design_snackbar_background = 2131231379;
    /**
     * The dialog_ fields run 2131231380 to 2131231385. dialog_bg_day, dialog_bg_night and
     * dialog_bg_product are a separate trio from bg_dialog_day and its siblings (2131231184 to
     * 2131231186), and the two sets do not stand in for each other.
     */
    public static final int dialog_app_update_bg = 2131231380;
    public static final int dialog_bg_day = 2131231381;
    public static final int dialog_bg_night = 2131231382;
    public static final int dialog_bg_product = 2131231383;
    public static final int dialog_update_close = 2131231384;
    public static final int dialog_update_txt = 2131231385;
    public static final int discuss_default = 2131231386;
    public static final int discuss_like = 2131231387;
    public static final int disscuss_default_header = 2131231388;
    public static final int down_pic = 2131231393;
    public static final int download_recommmend_app = 2131231394;
    public static final int drawable_actionbar_black = 2131231396;
    public static final int drawable_actionbar_blue = 2131231397;
    public static final int drawable_btn_submit = 2131231398;
    public static final int drawable_edit_feedback_bg = 2131231400;
    public static final int drawable_edit_feedback_bg_night = 2131231401;
    public static final int edt_cursor_color = 2131231408;
    public static final int fb_img = 2131231411;
    /**
     * feed_splash_bg_01 to _04 are zero-padded, so the IDs 2131231413 to 2131231416 follow the
     * numeric order. Worked: feed_splash_bg_03 is 2131231413 + 2. An index from 0 to 3 added to
     * the _01 value stays inside these four fields.
     */
    public static final int feed_splash_bg_01 = 2131231413;
    public static final int feed_splash_bg_02 = 2131231414;
    public static final int feed_splash_bg_03 = 2131231415;
    public static final int feed_splash_bg_04 = 2131231416;
    public static final int find__adwall_icon_default = 2131231418;
    public static final int finish_black = 2131231419;
    public static final int flash_news_bottom = 2131231422;
    public static final int flash_video_bottom = 2131231423;
    public static final int font_set = 2131231425;
    public static final int font_size = 2131231426;
    public static final int forword = 2131231429;
    /**
     * The pause and play pair sits at 2131231437 and 2131231438, entry 0x02CD onward, eight above
     * forword at 2131231429.
     */
    public static final int gdt_ic_express_pause = 2131231437;
    public static final int gdt_ic_express_play = 2131231438;
    /**
     * Both gradient names carry hex-like text tokens. The IDs 2131231440 and 2131231441 follow
     * string order, and their exact shape lives in the drawable resource, not here.
     */
    public static final int gradient_000000_00_50 = 2131231440;
    public static final int gradient_cc000000_00000000 = 2131231441;
    public static final int heart = 2131231446;
    /**
     * From here to hiad_video_unmute the IDs form one unbroken run, 2131231447 to 2131231506,
     * entries 0x02D7 to 0x0312, which is 60 values for 60 fields. Each _hm variant sits one above
     * its plain twin, for example 2131231447 and 2131231448.
     */
    public static final int hiad_app_down_btn_installing = 2131231447;
    public static final int hiad_app_down_btn_installing_hm = 2131231448;
    public static final int hiad_app_down_btn_normal = 2131231449;
    public static final int hiad_app_down_btn_normal_hm = 2131231450;
    public static final int hiad_app_down_btn_processing = 2131231451;
    public static final int hiad_app_down_btn_processing_hm = 2131231452;
    public static final int hiad_app_down_cancel_btn = 2131231453;
    public static final int hiad_app_down_cancel_btn_dark = 2131231454;
    public static final int hiad_arrow_down = 2131231455;
    public static final int hiad_arrow_scan = 2131231456;
    public static final int hiad_banner_close_btn = 2131231457;
    public static final int hiad_banner_skip_whythisad = 2131231458;
    public static final int hiad_bg_ad_label = 2131231459;
    public static final int hiad_bg_ad_source = 2131231460;
    public static final int hiad_bg_permission_circle = 2131231461;
    public static final int hiad_bg_skip_text = 2131231462;
    public static final int hiad_box_checked = 2131231463;
    public static final int hiad_box_uncheck = 2131231464;
    public static final int hiad_btn_continue = 2131231465;
    public static final int hiad_btn_continue_pressed = 2131231466;
    public static final int hiad_btn_splash = 2131231467;
    public static final int hiad_chevron_right = 2131231468;
    public static final int hiad_choices_adchoice = 2131231469;
    public static final int hiad_choices_feedback_background = 2131231470;
    public static final int hiad_choices_feedback_close = 2131231471;
    public static final int hiad_choices_feedback_focus = 2131231472;
    public static final int hiad_choices_feedback_normal = 2131231473;
    public static final int hiad_choices_feedback_press = 2131231474;
    /**
     * Sorting places the eight hiad_choices_ fields together at 2131231469 to 2131231477, with
     * feedback states (background, close, focus, normal, press, special, x) in letter order and
     * the whythisad field last.
     */
    public static final int hiad_choices_feedback_special = 2131231475;
    public static final int hiad_choices_feedback_x = 2131231476;
    public static final int hiad_choices_whythisad_x = 2131231477;
    public static final int hiad_complain_icon = 2131231478;
    public static final int hiad_compliance_icon = 2131231479;
    public static final int hiad_default_dsp_logo = 2131231480;
    public static final int hiad_default_slogan = 2131231481;
    public static final int hiad_dsa_icon = 2131231482;
    public static final int hiad_feedback_item = 2131231483;
    public static final int hiad_feedback_right_arrow = 2131231484;
    public static final int hiad_feedback_sharp = 2131231485;
    public static final int hiad_feedback_view_bg = 2131231486;
    public static final int hiad_feedback_view_row = 2131231487;
    public static final int hiad_hm_bg_ad_label = 2131231488;
    public static final int hiad_hm_bg_skip_text = 2131231489;
    public static final int hiad_hm_close_btn = 2131231490;
    public static final int hiad_hm_info = 2131231491;
    public static final int hiad_ic_pro_icon = 2131231492;
    public static final int hiad_native_tpt_list_page_btn = 2131231493;
    public static final int hiad_pause = 2131231494;
    public static final int hiad_play = 2131231495;
    public static final int hiad_scan = 2131231496;
    public static final int hiad_selector_bg_btn_continue = 2131231497;
    public static final int hiad_selector_ic_sound_check = 2131231498;
    public static final int hiad_shake_phone = 2131231499;
    public static final int hiad_splash_circle_bg = 2131231500;
    public static final int hiad_splash_pro_bg = 2131231501;
    public static final int hiad_splash_pro_bg_scan = 2131231502;
    public static final int hiad_swipe_arrow = 2131231503;
    public static final int hiad_video_buffer_progress = 2131231504;
    public static final int hiad_video_mute = 2131231505;
    public static final int hiad_video_unmute = 2131231506;
    /**
     * The field named highest at 2131231507 falls between two unbroken runs and joins them, so
     * 2131231447 through 2131231615 has no gaps across 169 fields.
     */
    public static final int highest = 2131231507;
    /**
     * This block, from here to the web_windows_bg_radius_bottom field, continues the run at
     * 2131231508 to 2131231615, entries 0x0314 to 0x037F, which is 108 values for 108 fields.
     */
    public static final int honor_ads_action_capsule_bg = 2131231508;
    public static final int honor_ads_action_double_ring_bg = 2131231509;
    public static final int honor_ads_action_round_bg = 2131231510;
    public static final int honor_ads_banner_close_ic = 2131231511;
    public static final int honor_ads_banner_shape_factor_bg = 2131231512;
    public static final int honor_ads_banner_shape_flag_bg = 2131231513;
    public static final int honor_ads_banner_shape_pic_bg = 2131231514;
    public static final int honor_ads_banner_shape_picture_flag_bg = 2131231515;
    public static final int honor_ads_base_close_with_grey_ic = 2131231516;
    public static final int honor_ads_bg_countdown = 2131231517;
    public static final int honor_ads_bg_shadow_all = 2131231518;
    public static final int honor_ads_bg_shadow_bottom = 2131231519;
    public static final int honor_ads_bg_shadow_no_radius = 2131231520;
    public static final int honor_ads_bg_shadow_top = 2131231521;
    /**
     * The large, plain and small button variants each come in four forms (base, disable_drawable,
     * drawable, pressed_layer), and the IDs follow that name order. The four _dark small forms sit
     * one above their light twins, for example 2131231543 and 2131231544.
     */
    public static final int honor_ads_hwbutton_default_large_magic = 2131231522;
    public static final int honor_ads_hwbutton_default_large_magic_disable_drawable = 2131231523;
    public static final int honor_ads_hwbutton_default_large_magic_drawable = 2131231524;
    public static final int honor_ads_hwbutton_default_large_magic_pressed_layer = 2131231525;
    public static final int honor_ads_hwbutton_default_magic = 2131231526;
    public static final int honor_ads_hwbutton_default_magic_disable_drawable = 2131231527;
    public static final int honor_ads_hwbutton_default_magic_drawable = 2131231528;
    public static final int honor_ads_hwbutton_default_magic_drawable_translucent = 2131231529;
    public static final int honor_ads_hwbutton_default_magic_pressed_layer = 2131231530;
    public static final int honor_ads_hwbutton_default_small_magic = 2131231531;
    public static final int honor_ads_hwbutton_default_small_magic_disable_drawable = 2131231532;
    public static final int honor_ads_hwbutton_default_small_magic_drawable = 2131231533;
    public static final int honor_ads_hwbutton_default_small_magic_pressed_layer = 2131231534;
    public static final int honor_ads_hwbutton_emphasize_large_magic = 2131231535;
    public static final int honor_ads_hwbutton_emphasize_large_magic_disable_drawable = 2131231536;
    public static final int honor_ads_hwbutton_emphasize_large_magic_drawable = 2131231537;
    public static final int honor_ads_hwbutton_emphasize_large_magic_pressed_layer = 2131231538;
    public static final int honor_ads_hwbutton_emphasize_magic = 2131231539;
    public static final int honor_ads_hwbutton_emphasize_magic_disable_drawable = 2131231540;
    public static final int honor_ads_hwbutton_emphasize_magic_drawable = 2131231541;
    public static final int honor_ads_hwbutton_emphasize_magic_pressed_layer = 2131231542;
    public static final int honor_ads_hwbutton_emphasize_small_magic = 2131231543;
    public static final int honor_ads_hwbutton_emphasize_small_magic_dark = 2131231544;
    public static final int honor_ads_hwbutton_emphasize_small_magic_disable_drawable = 2131231545;
    public static final int honor_ads_hwbutton_emphasize_small_magic_disable_drawable_dark = 2131231546;
    public static final int honor_ads_hwbutton_emphasize_small_magic_drawable = 2131231547;
    public static final int honor_ads_hwbutton_emphasize_small_magic_drawable_dark = 2131231548;
    public static final int honor_ads_hwbutton_emphasize_small_magic_pressed_layer = 2131231549;
    public static final int honor_ads_hwbutton_emphasize_small_magic_pressed_layer_dark = 2131231550;
    /**
     * The progress-button drawables run 2131231551 to 2131231559. The two _selector_..._tint
     * fields fall between pressed and widget only because of letter order.
     */
    public static final int honor_ads_hwprogressbutton_btn_disable_bg = 2131231551;
    public static final int honor_ads_hwprogressbutton_btn_normal_bg = 2131231552;
    public static final int honor_ads_hwprogressbutton_btn_pressed = 2131231553;
    public static final int honor_ads_hwprogressbutton_selector_btn_disable_bg_tint = 2131231554;
    public static final int honor_ads_hwprogressbutton_selector_btn_normal_bg_tint = 2131231555;
    public static final int honor_ads_hwprogressbutton_widget_layer = 2131231556;
    public static final int honor_ads_hwprogressbutton_widget_progress = 2131231557;
    public static final int honor_ads_hwprogressbutton_widget_progress_bg = 2131231558;
    public static final int honor_ads_hwprogressbutton_widget_progress_layer = 2131231559;
    public static final int honor_ads_icsvg_public_back_bold = 2131231560;
    public static final int honor_ads_icsvg_public_previous_filled = 2131231561;
    public static final int honor_ads_install_notify_bg_shadow = 2131231562;
    public static final int honor_ads_install_notify_close = 2131231563;
    public static final int honor_ads_install_notify_radius_bg = 2131231564;
    public static final int honor_ads_interstitial_horizontal_volume_time = 2131231565;
    public static final int honor_ads_interstitial_radius_bg_bottom = 2131231566;
    public static final int honor_ads_interstitial_radius_bg_left = 2131231567;
    public static final int honor_ads_interstitial_radius_bg_right = 2131231568;
    public static final int honor_ads_interstitial_shape_ad_flag = 2131231569;
    public static final int honor_ads_interstitial_shape_close_bg = 2131231570;
    public static final int honor_ads_interstitial_shape_video_countdown_bg_land = 2131231571;
    public static final int honor_ads_interstitial_shape_volume = 2131231572;
    public static final int honor_ads_interstitial_video_close_icon = 2131231573;
    /**
     * Four hovered variants sit at 2131231574 to 2131231577. The _small_dark field directly
     * follows _small, matching the _dark pairing seen in the button block above.
     */
    public static final int honor_ads_magicui_hovered = 2131231574;
    public static final int honor_ads_magicui_hovered_large = 2131231575;
    public static final int honor_ads_magicui_hovered_small = 2131231576;
    public static final int honor_ads_magicui_hovered_small_dark = 2131231577;
    public static final int honor_ads_picture_text_box_banner_shadow = 2131231578;
    /**
     * The picture-text-box drawables fill 2131231579 to 2131231600. Orientation (_land) and colour
     * (_black, _white) variants sit next to their base names only where the text sorts them
     * together.
     */
    public static final int honor_ads_picture_text_box_banner_title_bg = 2131231579;
    public static final int honor_ads_picture_text_box_bg_yellow = 2131231580;
    public static final int honor_ads_picture_text_box_carousel_banner_bg = 2131231581;
    public static final int honor_ads_picture_text_box_carousel_banner_bg_land = 2131231582;
    public static final int honor_ads_picture_text_box_carousel_banner_black_bg = 2131231583;
    public static final int honor_ads_picture_text_box_carousel_banner_black_bg_land = 2131231584;
    public static final int honor_ads_picture_text_box_carousel_land_shadow = 2131231585;
    public static final int honor_ads_picture_text_box_carousel_shadow = 2131231586;
    public static final int honor_ads_picture_text_box_close = 2131231587;
    public static final int honor_ads_picture_text_box_close_black_land = 2131231588;
    public static final int honor_ads_picture_text_box_close_land = 2131231589;
    public static final int honor_ads_picture_text_box_close_white = 2131231590;
    public static final int honor_ads_picture_text_box_drawer_bg = 2131231591;
    public static final int honor_ads_picture_text_box_drawer_shadow = 2131231592;
    public static final int honor_ads_picture_text_box_drawer_side_bg = 2131231593;
    public static final int honor_ads_picture_text_box_drawer_side_shadow = 2131231594;
    public static final int honor_ads_picture_text_box_drawer_side_white_bg = 2131231595;
    public static final int honor_ads_picture_text_box_drawer_white_bg = 2131231596;
    public static final int honor_ads_picture_text_box_left_triangle = 2131231597;
    public static final int honor_ads_picture_text_box_left_triangle_white = 2131231598;
    public static final int honor_ads_picture_text_box_portal_close = 2131231599;
    public static final int honor_ads_picture_text_box_portal_titlebg = 2131231600;
    /**
     * The reward-video group fills 2131231601 to 2131231604. After it, the rest of this block to
     * 2131231615 holds splash, twist, volume and web-window drawables in name order.
     */
    public static final int honor_ads_reward_shape_video_time_bg = 2131231601;
    public static final int honor_ads_reward_video_close_ic = 2131231602;
    public static final int honor_ads_reward_video_end_close_ic = 2131231603;
    public static final int honor_ads_reward_video_shape_countdown_bg = 2131231604;
    public static final int honor_ads_shake = 2131231605;
    public static final int honor_ads_splash_click_bg = 2131231606;
    public static final int honor_ads_splash_double_triangle = 2131231607;
    public static final int honor_ads_twist_arrow = 2131231608;
    public static final int honor_ads_twist_phone = 2131231609;
    public static final int honor_ads_video_volume_gradient_bg = 2131231610;
    public static final int honor_ads_video_volume_gradient_bg_top2bottom = 2131231611;
    public static final int honor_ads_video_web_windows_bg = 2131231612;
    public static final int honor_ads_web_windows_bg = 2131231613;
    public static final int honor_ads_web_windows_bg_radius_all = 2131231614;
    public static final int honor_ads_web_windows_bg_radius_bottom = 2131231615;
    /**
     * The logo field at 2131231616 ends the long run. The two fields that follow, 2131231617 and
     * 2131231618, continue it, but the next field jumps to 2131231622.
     */
    public static final int honor_logo = 2131231616;
    public static final int hot_mini_video = 2131231617;
    public static final int hot_splash = 2131231618;
    public static final int huawei_ad = 2131231622;
    /**
     * ic_back_white is 2131231627, entry 0x038B. The ic_ fields below break into short runs:
     * 2131231627 to 2131231628, 2131231631 to 2131231633, 2131231636 to 2131231644, and so on.
     */
    public static final int ic_back_white = 2131231627;
    public static final int ic_blue_go = 2131231628;
    /**
     * The delete icon has three adjacent variants, 2131231631 to 2131231633. The plain one serves
     * the role that other groups give a _day suffix.
     */
    public static final int ic_edit_delete = 2131231631;
    public static final int ic_edit_delete_night = 2131231632;
    public static final int ic_edit_delete_product = 2131231633;
    public static final int ic_gray_frame = 2131231636;
    /**
     * These eight ic_..._ads_ fields are adjacent, 2131231637 to 2131231644. The volume_off and
     * volume_on pair is one apart, so code that flips between the two still names both fields.
     */
    public static final int ic_honor_ads_close_black = 2131231637;
    public static final int ic_honor_ads_close_white = 2131231638;
    public static final int ic_honor_ads_play_video = 2131231639;
    public static final int ic_honor_ads_refresh_bold = 2131231640;
    public static final int ic_honor_ads_replay = 2131231641;
    public static final int ic_honor_ads_volume_off = 2131231642;
    public static final int ic_honor_ads_volume_on = 2131231643;
    public static final int ic_honor_ads_wlan_bold = 2131231644;
    public static final int ic_menu_bookmarks = 2131231650;
    public static final int ic_mtrl_chip_checked_black = 2131231651;
    public static final int ic_mtrl_chip_checked_circle = 2131231652;
    public static final int ic_mtrl_chip_close_circle = 2131231653;
    public static final int ic_music_close = 2131231654;
    /**
     * The player icons run 2131231656 to 2131231665 without gaps. The ic_palyer_ and ic_player_
     * spellings sort next to each other, which is why they share one run.
     */
    public static final int ic_palyer_brightness = 2131231656;
    public static final int ic_palyer_share = 2131231657;
    public static final int ic_palyer_volume = 2131231658;
    public static final int ic_player_back = 2131231659;
    public static final int ic_player_center_start = 2131231660;
    public static final int ic_player_enlarge = 2131231661;
    public static final int ic_player_pause = 2131231662;
    public static final int ic_player_replay = 2131231663;
    public static final int ic_player_shrink = 2131231664;
    public static final int ic_player_start = 2131231665;
    public static final int ic_product_eye_close = 2131231666;
    public static final int ic_product_eye_open = 2131231667;
    public static final int ic_stat_bd_notif_download = 2131231672;
    public static final int ic_update_city = 2131231674;
    public static final int ic_update_city_night = 2131231675;
    /**
     * The ic_video_ fields are adjacent, 2131231676 to 2131231683. pause and play are one apart at
     * 2131231680 and 2131231681.
     */
    public static final int ic_video_back = 2131231676;
    public static final int ic_video_back_home = 2131231677;
    public static final int ic_video_more_download = 2131231678;
    public static final int ic_video_more_share = 2131231679;
    public static final int ic_video_pause = 2131231680;
    public static final int ic_video_play = 2131231681;
    public static final int ic_video_speed = 2131231682;
    public static final int ic_video_stroke = 2131231683;
    /**
     * icon is 2131231686, entry 0x03C6. The icon_ fields that follow skip many values, for example
     * icon_bailu at 2131231689 and icon_chunfen at 2131231692. A calendar entry's icon must
     * therefore come from a lookup keyed by name or field, not from an offset added to a base ID.
     */
    public static final int icon = 2131231686;
    public static final int icon_arrow_left_day = 2131231687;
    public static final int icon_arrow_right_day = 2131231688;
    public static final int icon_bailu = 2131231689;
    public static final int icon_chunfen = 2131231692;
    public static final int icon_chunjie = 2131231693;
    public static final int icon_chushu = 2131231694;
    public static final int icon_collection_yellow = 2131231696;
    public static final int icon_dahan = 2131231697;
    public static final int icon_dashu = 2131231698;
    public static final int icon_daxue = 2131231699;
    public static final int icon_dongzhi = 2131231700;
    public static final int icon_duanwu = 2131231701;
    public static final int icon_finish = 2131231702;
    public static final int icon_forward_gray = 2131231703;
    public static final int icon_forward_product = 2131231704;
    public static final int icon_guoqing = 2131231706;
    public static final int icon_guyu = 2131231707;
    public static final int icon_hanlu = 2131231708;
    public static final int icon_jingzhe = 2131231724;
    public static final int icon_laodong = 2131231725;
    public static final int icon_lichun = 2131231726;
    public static final int icon_lidong = 2131231727;
    public static final int icon_liqiu = 2131231728;
    public static final int icon_lixia = 2131231729;
    public static final int icon_mangzhong = 2131231732;
    /**
     * The three icon_mode_switch_ fields are adjacent, 2131231734 to 2131231736, matching the
     * layout of the bg_calendar_mode_switch_ fields, which are separate resources with their own
     * IDs.
     */
    public static final int icon_mode_switch_calendar = 2131231734;
    public static final int icon_mode_switch_day = 2131231735;
    public static final int icon_mode_switch_top = 2131231736;
    public static final int icon_more = 2131231737;
    public static final int icon_qingming = 2131231744;
    public static final int icon_qiufen = 2131231745;
    /**
     * The sharing icons here are spread out by name: icon_qq at 2131231746, icon_share_icon at
     * 2131231754, icon_weibo at 2131231759, icon_wx at 2131231761. A share menu needs each field
     * listed on its own.
     */
    public static final int icon_qq = 2131231746;
    public static final int icon_qq_qzone = 2131231747;
    public static final int icon_share_icon = 2131231754;
    public static final int icon_share_white = 2131231755;
    public static final int icon_shuangjiang = 2131231756;
    public static final int icon_weibo = 2131231759;
    public static final int icon_welink = 2131231760;
    public static final int icon_wx = 2131231761;
    public static final int icon_wx_moments = 2131231762;
    public static final int icon_xiaohan = 2131231763;
    public static final int icon_xiaomang = 2131231764;
    public static final int icon_xiaoshu = 2131231766;
    public static final int icon_xiaoxue = 2131231767;
    public static final int icon_xiazhi = 2131231768;
    public static final int icon_yuandan = 2131231769;
    public static final int icon_yushui = 2131231770;
    public static final int icon_zhongqiu = 2131231771;
    /**
     * The twelve zodiac icons are adjacent, 2131231774 to 2131231785, in alphabetical order of the
     * English words (chicken, cow, dog, dragon, horse, monkey, mouse, pig, rabbit, sheep, snake,
     * tiger). Adding an index to icon_zodiac_chicken is correct only if that index counts in the
     * same alphabetical order; for example, icon_zodiac_tiger is 2131231774 + 11.
     */
    public static final int icon_zodiac_chicken = 2131231774;
    public static final int icon_zodiac_cow = 2131231775;
    public static final int icon_zodiac_dog = 2131231776;
    public static final int icon_zodiac_dragon = 2131231777;
    public static final int icon_zodiac_horse = 2131231778;
    public static final int icon_zodiac_monkey = 2131231779;
    public static final int icon_zodiac_mouse = 2131231780;
    public static final int icon_zodiac_pig = 2131231781;
    public static final int icon_zodiac_rabbit = 2131231782;
    public static final int icon_zodiac_sheep = 2131231783;
    public static final int icon_zodiac_snake = 2131231784;
    public static final int icon_zodiac_tiger = 2131231785;
    /**
     * The two circle-dot images are adjacent, 2131231789 and 2131231790, blue before red by name.
     */
    public static final int img_circle_dot_blue = 2131231789;
    public static final int img_circle_dot_red = 2131231790;
    public static final int indexable_bg_center_overlay = 2131231803;
    public static final int indexable_bg_md_overlay = 2131231804;
    public static final int indicator_arrow = 2131231805;
    public static final int indicator_bg_bottom = 2131231806;
    public static final int indicator_bg_top = 2131231807;
    public static final int into_white = 2131231808;
    /**
     * The iv_ fields fall into short runs: 2131231810 to 2131231811, then 2131231816 to
     * 2131231822, then single values. Neighbouring names do not guarantee neighbouring IDs here.
     */
    public static final int iv_arrow_left_2_day = 2131231810;
    public static final int iv_arrow_left_day = 2131231811;
    public static final int iv_click_promit = 2131231816;
    public static final int iv_close_ad = 2131231817;
    public static final int iv_close_ad_audio_top = 2131231818;
    public static final int iv_close_ad_black = 2131231819;
    public static final int iv_close_carousel = 2131231820;
    public static final int iv_close_multday_weather = 2131231821;
    public static final int iv_close_text_pic = 2131231822;
    public static final int iv_ky = 2131231825;
    public static final int iv_question_day = 2131231831;
    public static final int iv_shake = 2131231838;
    public static final int iv_share_more = 2131231839;
    /**
     * The six iv_share_ fields are adjacent, 2131231839 to 2131231844, in letter order of their
     * suffixes, which is the only order their IDs follow.
     */
    public static final int iv_share_qq = 2131231840;
    public static final int iv_share_qqzone = 2131231841;
    public static final int iv_share_sms = 2131231842;
    public static final int iv_share_wx = 2131231843;
    public static final int iv_share_wxcircle = 2131231844;
    public static final int iv_toutiao_fail = 2131231855;
    public static final int layerlist_ad_progress = 2131231857;
    public static final int lib_news_close = 2131231861;
    public static final int listview_download_btn_bg = 2131231866;
    public static final int listview_item_bg = 2131231867;
    public static final int live_loading_anim = 2131231868;
    public static final int live_loading_background = 2131231869;
    public static final int load_list_fail = 2131231870;
    public static final int loading_big_default = 2131231884;
    public static final int loading_pic = 2131231885;
    public static final int loading_small_default = 2131231886;
    public static final int loading_uc_news_big_default = 2131231887;
    public static final int loading_uc_news_big_default_weather_news = 2131231888;
    public static final int loading_uc_news_small_default = 2131231889;
    public static final int loading_uc_news_small_default_weather_news = 2131231890;
    public static final int loading_video_default = 2131231891;
    public static final int logo_news = 2131231893;
    public static final int logo_news_en = 2131231894;
    public static final int media_thumb = 2131231914;
    public static final int message_count = 2131231917;
    public static final int miadlogo = 2131231920;
    public static final int mini_video_collection = 2131231921;
    public static final int mini_video_list_collection = 2131231922;
    public static final int mini_video_list_play = 2131231923;
    public static final int mini_video_share = 2131231924;
    public static final int mini_video_starct = 2131231925;
    public static final int mini_video_start = 2131231926;
    public static final int mini_video_un_collection = 2131231927;
    /**
     * These fields appear between the mini_video_ fields and minivideofragment_top_bg, and their
     * IDs 2131231928 to 2131231934 fill that span exactly. Across the whole class it is value
     * order, not the order of names, that declaration order follows.
     */
    public static final int jalsavo_list_bottom_text_bg = 2131231928;
    /**
     * The six _default_bg_ variants differ only in a hex-like text suffix, and their IDs
     * 2131231929 to 2131231934 follow that suffix's string order.
     */
    public static final int jalsavo_list_item_default_bg_d9e3ff = 2131231929;
    public static final int jalsavo_list_item_default_bg_d9feff = 2131231930;
    public static final int jalsavo_list_item_default_bg_d9ffe0 = 2131231931;
    public static final int jalsavo_list_item_default_bg_f9d9ff = 2131231932;
    public static final int jalsavo_list_item_default_bg_ffcccc = 2131231933;
    public static final int jalsavo_list_item_default_bg_fff2bf = 2131231934;
    public static final int minivideofragment_top_bg = 2131231935;
    public static final int mtrl_snackbar_background = 2131231936;
    public static final int mtrl_tabs_default_indicator = 2131231937;
    public static final int navigation_empty_icon = 2131231938;
    public static final int new_discuss_close = 2131231939;
    public static final int new_discuss_close_black = 2131231940;
    public static final int new_discuss_close_night = 2131231941;
    public static final int new_discuss_close_temp = 2131231942;
    /**
     * The news_ fields run 2131231944 to 2131231954 without gaps, so here each field is the one
     * before it plus one. news_close and news_close_night are adjacent.
     */
    public static final int news_back = 2131231944;
    public static final int news_close = 2131231945;
    public static final int news_close_night = 2131231946;
    public static final int news_detail_more = 2131231947;
    public static final int news_home = 2131231948;
    public static final int news_load_list_fail = 2131231949;
    public static final int news_loading_bar = 2131231950;
    public static final int news_scroll_top = 2131231951;
    public static final int news_search_history_close = 2131231952;
    public static final int news_search_history_icon = 2131231953;
    public static final int news_share = 2131231954;
    /**
     * night_mode and night_mode_ are distinct names with distinct IDs, 2131231962 and 2131231963.
     * The trailing underscore is part of the name and must be typed exactly.
     */
    public static final int night_mode = 2131231962;
    public static final int night_mode_ = 2131231963;
    public static final int none_network = 2131231965;
    /**
     * The notification_ fields are adjacent, 2131231968 to 2131231979, entries 0x04E0 to 0x04EB.
     * The normal and low variants are interleaved by name, so low_normal (2131231971) sits between
     * bg_low and bg_low_pressed.
     */
    public static final int notification_action_background = 2131231968;
    public static final int notification_bg = 2131231969;
    public static final int notification_bg_low = 2131231970;
    public static final int notification_bg_low_normal = 2131231971;
    public static final int notification_bg_low_pressed = 2131231972;
    public static final int notification_bg_normal = 2131231973;
    public static final int notification_bg_normal_pressed = 2131231974;
    public static final int notification_delete = 2131231975;
    public static final int notification_icon_background = 2131231976;
    public static final int notification_template_icon_bg = 2131231977;
    public static final int notification_template_icon_low_bg = 2131231978;
    public static final int notification_tile_bg = 2131231979;
    public static final int notify_panel_notification_icon_bg = 2131231981;
    public static final int onews_sdk_item_small_default = 2131231982;
    public static final int only_text_ad_left_tag = 2131231983;
    public static final int oppo_ad_logo = 2131231986;
    public static final int oval_gray_solid = 2131231989;
    public static final int oval_lightred_solid = 2131231990;
    public static final int oval_red_stroke = 2131231991;
    public static final int oval_white_stroke = 2131231992;
    public static final int pay_close = 2131231993;
    /**
     * The four permission_ icons are adjacent, 2131231994 to 2131231997, in letter order
     * (calendar, location, phone, storage). An index from 0 to 3 added to permission_calendar
     * selects them only in that order.
     */
    public static final int permission_calendar = 2131231994;
    public static final int permission_location = 2131231995;
    public static final int permission_phone = 2131231996;
    public static final int permission_storage = 2131231997;
    /**
     * pic_add_channel starts the pic_ fields at 2131231998, entry 0x04FE. The pic_ fields form
     * many short runs with gaps, for example pic_add_notebook_press at 2131232003 and pic_ask at
     * 2131232006.
     */
    public static final int pic_add_channel = 2131231998;
    public static final int pic_add_channel_browser = 2131231999;
    public static final int pic_add_channel_gray = 2131232000;
    public static final int pic_add_channel_night = 2131232001;
    public static final int pic_add_notebook = 2131232002;
    public static final int pic_add_notebook_press = 2131232003;
    public static final int pic_ask = 2131232006;
    public static final int pic_back = 2131232007;
    public static final int pic_back_news = 2131232008;
    public static final int pic_back_night = 2131232009;
    public static final int pic_back_press = 2131232010;
    public static final int pic_back_press_news = 2131232011;
    public static final int pic_blue_go = 2131232012;
    public static final int pic_btn_back = 2131232013;
    public static final int pic_btn_back_news = 2131232014;
    public static final int pic_btn_back_night = 2131232015;
    public static final int pic_btn_back_temp = 2131232016;
    public static final int pic_checkbox_circle = 2131232018;
    public static final int pic_checkbox_circle_pressed = 2131232019;
    public static final int pic_checkbox_circle_pressed_calendar = 2131232020;
    public static final int pic_chk_all = 2131232021;
    public static final int pic_circle_check_mark = 2131232023;
    public static final int pic_circle_checked = 2131232024;
    public static final int pic_circle_product_unchecked = 2131232025;
    public static final int pic_circle_unchecked = 2131232026;
    public static final int pic_circle_unchecked_product = 2131232027;
    public static final int pic_data_empty = 2131232029;
    public static final int pic_delete = 2131232030;
    public static final int pic_delete_bg_gray_x_white = 2131232031;
    public static final int pic_delete_white = 2131232032;
    public static final int pic_direct_down_white = 2131232034;
    public static final int pic_direct_right = 2131232035;
    public static final int pic_download_logo_blark = 2131232041;
    public static final int pic_download_logo_white = 2131232042;
    public static final int pic_downloading = 2131232044;
    public static final int pic_downloading_file = 2131232045;
    public static final int pic_downloading_pressed = 2131232046;
    public static final int pic_empty_record = 2131232047;
    public static final int pic_empty_video = 2131232048;
    public static final int pic_horoscope_into = 2131232050;
    public static final int pic_inquery_gray = 2131232051;
    public static final int pic_loading_more_small = 2131232052;
    public static final int pic_loading_video_play = 2131232053;
    /**
     * The frame numbers are not zero-padded, so names sort as text: pic_news_loading1 is
     * 2131232056, pic_news_loading10 is 2131232057 and pic_news_loading2 is 2131232067. Worked:
     * adding 1 to the ID of frame 1 gives frame 10, not frame 2. Building an animation from frames
     * 1 to 30 in order needs an explicit list of these fields.
     */
    public static final int pic_news_loading = 2131232055;
    public static final int pic_news_loading1 = 2131232056;
    public static final int pic_news_loading10 = 2131232057;
    public static final int pic_news_loading11 = 2131232058;
    public static final int pic_news_loading12 = 2131232059;
    public static final int pic_news_loading13 = 2131232060;
    public static final int pic_news_loading14 = 2131232061;
    public static final int pic_news_loading15 = 2131232062;
    public static final int pic_news_loading16 = 2131232063;
    public static final int pic_news_loading17 = 2131232064;
    public static final int pic_news_loading18 = 2131232065;
    public static final int pic_news_loading19 = 2131232066;
    public static final int pic_news_loading2 = 2131232067;
    public static final int pic_news_loading20 = 2131232068;
    public static final int pic_news_loading21 = 2131232069;
    public static final int pic_news_loading22 = 2131232070;
    public static final int pic_news_loading23 = 2131232071;
    public static final int pic_news_loading24 = 2131232072;
    public static final int pic_news_loading25 = 2131232073;
    public static final int pic_news_loading26 = 2131232074;
    public static final int pic_news_loading27 = 2131232075;
    public static final int pic_news_loading28 = 2131232076;
    public static final int pic_news_loading29 = 2131232077;
    public static final int pic_news_loading3 = 2131232078;
    public static final int pic_news_loading30 = 2131232079;
    public static final int pic_news_loading4 = 2131232080;
    public static final int pic_news_loading5 = 2131232081;
    public static final int pic_news_loading6 = 2131232082;
    public static final int pic_news_loading7 = 2131232083;
    public static final int pic_news_loading8 = 2131232084;
    public static final int pic_news_loading9 = 2131232085;
    /**
     * The English frame set repeats the same text ordering from 2131232086 to 2131232115: _en_1,
     * _en_10 through _en_19, then _en_2. The base for this set is pic_news_loading_en_1, not any
     * value in the set above.
     */
    public static final int pic_news_loading_en_1 = 2131232086;
    public static final int pic_news_loading_en_10 = 2131232087;
    public static final int pic_news_loading_en_11 = 2131232088;
    public static final int pic_news_loading_en_12 = 2131232089;
    public static final int pic_news_loading_en_13 = 2131232090;
    public static final int pic_news_loading_en_14 = 2131232091;
    public static final int pic_news_loading_en_15 = 2131232092;
    public static final int pic_news_loading_en_16 = 2131232093;
    public static final int pic_news_loading_en_17 = 2131232094;
    public static final int pic_news_loading_en_18 = 2131232095;
    public static final int pic_news_loading_en_19 = 2131232096;
    public static final int pic_news_loading_en_2 = 2131232097;
    public static final int pic_news_loading_en_20 = 2131232098;
    public static final int pic_news_loading_en_21 = 2131232099;
    public static final int pic_news_loading_en_22 = 2131232100;
    public static final int pic_news_loading_en_23 = 2131232101;
    public static final int pic_news_loading_en_24 = 2131232102;
    public static final int pic_news_loading_en_25 = 2131232103;
    public static final int pic_news_loading_en_26 = 2131232104;
    public static final int pic_news_loading_en_27 = 2131232105;
    public static final int pic_news_loading_en_28 = 2131232106;
    public static final int pic_news_loading_en_29 = 2131232107;
    public static final int pic_news_loading_en_3 = 2131232108;
    public static final int pic_news_loading_en_30 = 2131232109;
    public static final int pic_news_loading_en_4 = 2131232110;
    public static final int pic_news_loading_en_5 = 2131232111;
    public static final int pic_news_loading_en_6 = 2131232112;
    public static final int pic_news_loading_en_7 = 2131232113;
    public static final int pic_news_loading_en_8 = 2131232114;
    public static final int pic_news_loading_en_9 = 2131232115;
    public static final int pic_next = 2131232116;
    public static final int pic_no_location = 2131232117;
    /**
     * This field is 2131232120, three above pic_no_location at 2131232117, and pic_refresh_uc_news
     * follows at 2131232122. Values rise with each line, but the step here is not one.
     */
    public static final int pic_braterio_play = 2131232120;
    public static final int pic_refresh_uc_news = 2131232122;
    public static final int pic_screen_orientation = 2131232123;
    public static final int pic_search_delete_day = 2131232124;
    public static final int pic_search_delete_night = 2131232125;
    public static final int pic_today_calendar = 2131232127;
    public static final int pic_today_calendar_press = 2131232128;
    /**
     * The pic_top_bar_ fields are adjacent, 2131232129 to 2131232139. Each _night variant follows
     * its day twin, and collect has a third form, _down, between them.
     */
    public static final int pic_top_bar_back = 2131232129;
    public static final int pic_top_bar_back_night = 2131232130;
    public static final int pic_top_bar_close = 2131232131;
    public static final int pic_top_bar_close_night = 2131232132;
    public static final int pic_top_bar_collect = 2131232133;
    public static final int pic_top_bar_collect_down = 2131232134;
    public static final int pic_top_bar_collect_night = 2131232135;
    public static final int pic_top_bar_download = 2131232136;
    public static final int pic_top_bar_download_night = 2131232137;
    public static final int pic_top_bar_more = 2131232138;
    public static final int pic_top_bar_more_night = 2131232139;
    public static final int pic_uc_video_news = 2131232140;
    /**
     * The pic_video_ fields are adjacent, 2131232142 to 2131232148. defaultscreen and fullscreen
     * sit one apart, as do pause and play.
     */
    public static final int pic_video_defaultscreen = 2131232142;
    public static final int pic_video_fullscreen = 2131232143;
    public static final int pic_video_guidance_layer = 2131232144;
    public static final int pic_video_pause = 2131232145;
    public static final int pic_video_pay_small = 2131232146;
    public static final int pic_video_play = 2131232147;
    public static final int pic_video_play_default = 2131232148;
    public static final int player_system_ui_progressbar = 2131232149;
    public static final int progressbar_color_red = 2131232180;
    public static final int progressbar_drawable = 2131232181;
    public static final int promotion_btn_pressed = 2131232183;
    public static final int ptn_back_ad = 2131232184;
    public static final int ptn_video_default_ad = 2131232185;
    public static final int ptn_video_fullscreen_ad = 2131232186;
    /**
     * radio_blue and radio_blue_product are adjacent at 2131232208 and 2131232209, matching the
     * check_blue pair at 2131231314 and 2131231315.
     */
    public static final int radio_blue = 2131232208;
    public static final int radio_blue_product = 2131232209;
    public static final int rewardvideo_ad_loading = 2131232214;
    public static final int rmb = 2131232217;
    public static final int round_blue_solid = 2131232218;
    public static final int round_white_solid = 2131232222;
    public static final int search = 2131232225;
    public static final int search_hot_word_loading_anim = 2131232226;
    public static final int search_load_pic = 2131232227;
    /**
     * The seek_ fields run 2131232228 to 2131232234 with one gap at 2131232230, so
     * seek_thumb_mini_video is two above seek_thumb.
     */
    public static final int seek_progress = 2131232228;
    public static final int seek_thumb = 2131232229;
    public static final int seek_thumb_mini_video = 2131232231;
    public static final int seek_thumb_normal = 2131232232;
    public static final int seek_thumb_pressed = 2131232233;
    public static final int seekbar_video_play_progressbar = 2131232234;
    public static final int selector_honor_ads_dislike_item_click_bg = 2131232236;
    public static final int set_item_bg_selector = 2131232240;
    public static final int shadow_left = 2131232243;
    public static final int shadow_right = 2131232244;
    /**
     * The acskin trio is adjacent, 2131232247 to 2131232249, entry 0x05F7 onward, in colour-word
     * order: black, green, white.
     */
    public static final int shape_bg_acskin_black = 2131232247;
    public static final int shape_bg_acskin_green = 2131232248;
    public static final int shape_bg_acskin_white = 2131232249;
    /**
     * The size suffixes are not zero-padded, so text order puts 4 and 8 after 30: shape_bg_blue_30
     * is 2131232253 and shape_bg_blue_4 is 2131232254. Finding a shape by numeric size therefore
     * needs an explicit mapping.
     */
    public static final int shape_bg_blue_10 = 2131232250;
    public static final int shape_bg_blue_15 = 2131232251;
    public static final int shape_bg_blue_20 = 2131232252;
    public static final int shape_bg_blue_30 = 2131232253;
    public static final int shape_bg_blue_4 = 2131232254;
    public static final int shape_bg_blue_8 = 2131232255;
    public static final int shape_bg_closead_dialog = 2131232257;
    public static final int shape_bg_unselect = 2131232263;
    public static final int shape_bg_video_dialog = 2131232264;
    public static final int shape_bg_warn_en = 2131232265;
    public static final int shape_e84c3d_50 = 2131232269;
    public static final int shape_honor_ads_video_replay_bg = 2131232272;
    public static final int shape_honor_ads_video_time_bg = 2131232273;
    /**
     * The share_icon_ fields are adjacent, 2131232281 to 2131232287. They are separate resources
     * from the share_ fields after them (2131232289 onward) and from the iv_share_ fields, even
     * where the names point to the same target.
     */
    public static final int share_icon_message = 2131232281;
    public static final int share_icon_more = 2131232282;
    public static final int share_icon_qq = 2131232283;
    public static final int share_icon_qq_circle = 2131232284;
    public static final int share_icon_sin = 2131232285;
    public static final int share_icon_wx = 2131232286;
    public static final int share_icon_wx_circle = 2131232287;
    public static final int share_more = 2131232289;
    public static final int share_qq_circle = 2131232290;
    public static final int share_qq_friend = 2131232291;
    public static final int share_screen_short_iv_bg = 2131232292;
    public static final int share_wx_friend = 2131232293;
    public static final int share_wx_friend_circle = 2131232294;
    public static final int sogo_ad_next_black = 2131232298;
    public static final int sogo_ad_next_wite = 2131232299;
    public static final int spinner_black_16 = 2131232300;
    public static final int splash = 2131232301;
    public static final int splash_ad_big_icon = 2131232302;
    public static final int splash_ad_gradient_bg = 2131232303;
    public static final int splash_ad_small_icon = 2131232304;
    public static final int splash_zh = 2131232305;
    /**
     * starts_01 to _04 are zero-padded and adjacent, 2131232306 to 2131232309, so starts_03 is
     * 2131232306 + 2. starts_tab_ad follows at 2131232310, so an offset of 4 or more from
     * starts_01 leaves the numbered set.
     */
    public static final int starts_01 = 2131232306;
    public static final int starts_02 = 2131232307;
    public static final int starts_03 = 2131232308;
    public static final int starts_04 = 2131232309;
    public static final int starts_tab_ad = 2131232310;
    public static final int stat_sys_download = 2131232311;
    public static final int sub_btn_bg = 2131232312;
    public static final int sub_btn_pressed = 2131232313;
    public static final int sun_light = 2131232315;
    /**
     * The frame suffixes are not zero-padded, so sun_loading_1 is 2131232316, sun_loading_10 is
     * 2131232317 and sun_loading_2 is 2131232327. The 35 frames fill 2131232316 to 2131232350 with
     * no gaps, but frame n is not sun_loading_1 + n - 1 except for frame 1. Playing them in order
     * needs an explicit sequence of fields.
     */
    public static final int sun_loading_1 = 2131232316;
    public static final int sun_loading_10 = 2131232317;
    public static final int sun_loading_11 = 2131232318;
    public static final int sun_loading_12 = 2131232319;
    public static final int sun_loading_13 = 2131232320;
    public static final int sun_loading_14 = 2131232321;
    public static final int sun_loading_15 = 2131232322;
    public static final int sun_loading_16 = 2131232323;
    public static final int sun_loading_17 = 2131232324;
    public static final int sun_loading_18 = 2131232325;
    public static final int sun_loading_19 = 2131232326;
    public static final int sun_loading_2 = 2131232327;
    public static final int sun_loading_20 = 2131232328;
    public static final int sun_loading_21 = 2131232329;
    public static final int sun_loading_22 = 2131232330;
    public static final int sun_loading_23 = 2131232331;
    public static final int sun_loading_24 = 2131232332;
    public static final int sun_loading_25 = 2131232333;
    public static final int sun_loading_26 = 2131232334;
    public static final int sun_loading_27 = 2131232335;
    public static final int sun_loading_28 = 2131232336;
    public static final int sun_loading_29 = 2131232337;
    public static final int sun_loading_3 = 2131232338;
    public static final int sun_loading_30 = 2131232339;
    public static final int sun_loading_31 = 2131232340;
    public static final int sun_loading_32 = 2131232341;
    public static final int sun_loading_33 = 2131232342;
    public static final int sun_loading_34 = 2131232343;
    public static final int sun_loading_35 = 2131232344;
    public static final int sun_loading_4 = 2131232345;
    public static final int sun_loading_5 = 2131232346;
    public static final int sun_loading_6 = 2131232347;
    public static final int sun_loading_7 = 2131232348;
    public static final int sun_loading_8 = 2131232349;
    public static final int sun_loading_9 = 2131232350;
    public static final int sun_smile = 2131232351;
    /**
     * The three system_ui_ fields are adjacent, 2131232354 to 2131232356. They are separate
     * resources from the video_brightness and video_volume fields near the end of the class.
     */
    public static final int system_ui_brightness = 2131232354;
    public static final int system_ui_no_volume = 2131232355;
    public static final int system_ui_volume = 2131232356;
    /**
     * Each tab position has a plain and a _pre form one apart. tab_right is 2131232362, two above
     * tab_left_pre at 2131232360, so the six tab IDs are not one unbroken run.
     */
    public static final int tab_center = 2131232357;
    public static final int tab_center_pre = 2131232358;
    public static final int tab_left = 2131232359;
    public static final int tab_left_pre = 2131232360;
    public static final int tab_right = 2131232362;
    public static final int tab_right_pre = 2131232363;
    /**
     * The fields from here to taxn_ic_voice are adjacent, 2131232364 to 2131232396, entry 0x066C
     * onward. The taxn_ spelling sorts after tanx_, which is why that last field still closes this
     * run.
     */
    public static final int tanx_adlogo = 2131232364;
    public static final int tanx_bg_common_toast = 2131232365;
    public static final int tanx_bg_dialog_feed_back = 2131232366;
    public static final int tanx_bg_dialog_feed_back_item = 2131232367;
    public static final int tanx_bg_reward_video_operation_btn = 2131232368;
    public static final int tanx_bg_reward_video_show_detail = 2131232369;
    public static final int tanx_bg_reward_video_show_detail_container = 2131232370;
    public static final int tanx_browser_actionbar_bg = 2131232371;
    public static final int tanx_browser_actionbar_item_bg = 2131232372;
    public static final int tanx_browser_actionbar_more_selector = 2131232373;
    /**
     * The browser close normal, pressed and selector forms are adjacent, 2131232374 to 2131232376.
     * Because the selector is its own resource, replacing it does not change the two state
     * drawables.
     */
    public static final int tanx_browser_close_normal = 2131232374;
    public static final int tanx_browser_close_pressed = 2131232375;
    public static final int tanx_browser_close_selector = 2131232376;
    public static final int tanx_browser_more = 2131232377;
    public static final int tanx_browser_more_bg = 2131232378;
    public static final int tanx_browser_more_selected = 2131232379;
    public static final int tanx_browser_topbar_more_brower = 2131232380;
    public static final int tanx_browser_topbar_more_copy = 2131232381;
    public static final int tanx_browser_topbar_more_refresh = 2131232382;
    public static final int tanx_browser_webview_progressbar = 2131232383;
    public static final int tanx_exit_retention_dialog_button = 2131232384;
    public static final int tanx_ic_close = 2131232385;
    public static final int tanx_ic_dialog_close = 2131232386;
    public static final int tanx_ic_mute = 2131232387;
    public static final int tanx_ic_play = 2131232388;
    public static final int tanx_ic_star = 2131232389;
    public static final int tanx_iv_more = 2131232390;
    public static final int tanx_loading = 2131232391;
    public static final int tanx_shake_phone = 2131232392;
    public static final int tanx_shape_close_pop_night = 2131232393;
    public static final int tanx_shape_close_pop_write = 2131232394;
    public static final int tanx_shape_error_pop_write = 2131232395;
    public static final int taxn_ic_voice = 2131232396;
    public static final int test_level_drawable = 2131232397;
    public static final int title_share = 2131232399;
    public static final int toggle_button = 2131232402;
    public static final int togglebtn_close = 2131232403;
    public static final int togglebtn_open = 2131232404;
    public static final int tooltip_frame_dark = 2131232405;
    public static final int tooltip_frame_light = 2131232406;
    /**
     * The tt_ fields run 2131232407 to 2131232412, entry 0x0697 onward, directly after
     * tooltip_frame_light at 2131232406, so this run also joins names that are not related.
     */
    public static final int tt_adl_action_bg = 2131232407;
    public static final int tt_adl_action_new_bg = 2131232408;
    public static final int tt_adl_download_progress_bar_horizontal = 2131232409;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131232410;
    public static final int tt_adl_install_action_bg = 2131232411;
    public static final int tt_ugen_rating_star = 2131232412;
    public static final int txt_sel_red_or_white = 2131232414;
    public static final int txt_sel_white_trans = 2131232415;
    /**
     * The uc_ fields are adjacent, 2131232416 to 2131232422. The change_city_location variants for
     * day, night and wite are three separate IDs, and the news_share variants follow the same
     * pattern.
     */
    public static final int uc_change_city_location_day = 2131232416;
    public static final int uc_change_city_location_night = 2131232417;
    public static final int uc_change_city_location_wite = 2131232418;
    public static final int uc_local_default_pic = 2131232419;
    public static final int uc_news_share = 2131232420;
    public static final int uc_news_share_black = 2131232421;
    public static final int uc_news_share_night = 2131232422;
    /**
     * The fields from here to umeng_union_sound_on are adjacent, 2131232423 to 2131232448, entry
     * 0x06A7 onward, so inside this block each ID is the previous plus one.
     */
    public static final int umeng_btn_blue = 2131232423;
    public static final int umeng_socialize_back_icon = 2131232424;
    public static final int umeng_socialize_btn_bg = 2131232425;
    public static final int umeng_socialize_copy = 2131232426;
    public static final int umeng_socialize_copyurl = 2131232427;
    public static final int umeng_socialize_delete = 2131232428;
    public static final int umeng_socialize_edit_bg = 2131232429;
    public static final int umeng_socialize_fav = 2131232430;
    public static final int umeng_socialize_menu_default = 2131232431;
    public static final int umeng_socialize_more = 2131232432;
    public static final int umeng_socialize_qq = 2131232433;
    public static final int umeng_socialize_qzone = 2131232434;
    public static final int umeng_socialize_share_music = 2131232435;
    public static final int umeng_socialize_share_video = 2131232436;
    public static final int umeng_socialize_share_web = 2131232437;
    public static final int umeng_socialize_sina = 2131232438;
    public static final int umeng_socialize_sms = 2131232439;
    public static final int umeng_socialize_wechat = 2131232440;
    public static final int umeng_socialize_wxcircle = 2131232441;
    /**
     * The close, mark and sound fields here are numbered variants in text order (close, close2;
     * mark, mark2, mark3) at 2131232442 to 2131232446, so the plain name comes before its numbered
     * forms.
     */
    public static final int umeng_union_close = 2131232442;
    public static final int umeng_union_close2 = 2131232443;
    public static final int umeng_union_mark = 2131232444;
    public static final int umeng_union_mark2 = 2131232445;
    public static final int umeng_union_mark3 = 2131232446;
    public static final int umeng_union_sound_off = 2131232447;
    public static final int umeng_union_sound_on = 2131232448;
    public static final int unchecked_type2 = 2131232449;
    /**
     * validate is 2131232465, sixteen above unchecked_type2 at 2131232449. The video_ fields that
     * follow are adjacent, 2131232466 to 2131232474.
     */
    public static final int validate = 2131232465;
    public static final int video_brightness = 2131232466;
    public static final int video_card_ad_close = 2131232467;
    public static final int video_card_ad_close_bg = 2131232468;
    public static final int video_loading = 2131232469;
    /**
     * video_locked and video_unlock are 2131232470 and 2131232473, three apart, so the two lock
     * states are not found from each other by a step of one.
     */
    public static final int video_locked = 2131232470;
    public static final int video_more = 2131232471;
    public static final int video_replay = 2131232472;
    public static final int video_unlock = 2131232473;
    public static final int video_volume = 2131232474;
    /**
     * weather_bg_pressed is 2131232580, 106 above video_volume. The next field,
     * weather_title_share, jumps again to 2131232731, so these weather_ fields are single entries,
     * not a run.
     */
    public static final int weather_bg_pressed = 2131232580;
    public static final int weather_bg_pressed_selector = 2131232581;
    public static final int weather_title_share = 2131232731;
    public static final int web_error_btn = 2131232734;
    public static final int web_view_loading = 2131232735;
    public static final int web_view_loading_anim = 2131232736;
    /**
     * wifi_conn_dialog_bg is 2131232773. The wx_ pair after it starts at 2131232776, three higher.
     */
    public static final int wifi_conn_dialog_bg = 2131232773;
    public static final int wx_ad = 2131232776;
    public static final int wx_pay_pic = 2131232777;
    /**
     * The xadsdk_ fields are adjacent, 2131232778 to 2131232782. The last one has entry 0x080E,
     * which is 2062, well inside the 16-bit entry range of 0 to 65535.
     */
    public static final int xadsdk_ad_detail = 2131232778;
    public static final int xadsdk_ad_splash_shake_background = 2131232779;
    public static final int xadsdk_bg_gradient_black = 2131232780;
    public static final int xadsdk_bg_paster_watchad = 2131232781;
    /**
     * Largest value in the class: 2131232782. Adding to it stays below Integer.MAX_VALUE
     * (2147483647) for offsets up to 16250865, but any result above 0x7F08FFFF (2131296255) would
     * carry into the type byte and no longer share the 0x7F08 prefix that all IDs here have.
     */
    public static final int xadsdk_splash_ad_bg_dsp_name = 2131232782;
}
