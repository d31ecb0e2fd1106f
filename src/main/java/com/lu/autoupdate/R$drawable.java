/*
 * Holds the integer identifiers for the drawable resources of the package, one public static final
 * int per resource name, so code can refer to an image, shape, selector or animation by a checked
 * Java name instead of a bare number. No method, constructor body or mutable state exists here:
 * every member is a constant fixed when the class is compiled, and callers simply read a field and
 * hand the value to platform resource lookups. Each of the 375 values lies between 2131230720 and
 * 2131296255, so in hexadecimal they all begin with 0x7F08. Values rise strictly down the list as
 * the names rise in lexicographic order, which makes each value unique.
 */
package com.lu.autoupdate;

/**
 * Only constants with literal initialisers appear in this final class, so each one is a
 * compile-time constant: javac copies the number into every class that reads it, and such fields
 * may appear in switch case labels. The consequence for maintenance is that editing a number here
 * has no effect on already compiled callers until they are rebuilt too. Every field is an int, and
 * the largest value, 2131232777, is still below Integer.MAX_VALUE of 2147483647, so none overflows
 * or turns negative.
 */
public final class R$drawable {
    /**
     * Worked split of the first value under the standard Android 0xPPTTEEEE resource ID layout:
     * 2131230729 minus 0x7F000000 (2130706432) leaves 524297, which is 0x80009, so the ID is
     * 0x7F080009, with package byte 0x7F, type byte 0x08 and entry 0x0009. Every other field in
     * this class shares the 0x7F08 prefix, and only the low 16-bit entry part differs from field
     * to field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    public static final int abc_btn_check_material_anim = 2131230733;
    /**
     * This constant and the next differ by one (2131230734 and 2131230735) because their names
     * sort next to each other. The "000" and "015" endings are compared as text, so a value says
     * nothing about what the digits in its name mean.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    public static final int abc_btn_radio_material = 2131230738;
    public static final int abc_btn_radio_material_anim = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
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
    /**
     * Lines from the top through abc_vector_test form one unbroken run: 2131230729 up to
     * 2131230807 is 79 consecutive values for 79 fields. Arithmetic on neighbours works only
     * inside such a run and fails at the next field.
     */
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
    public static final int abc_vector_test = 2131230807;
    /**
     * The value jumps from 2131230807 to 2131230815 here, a step of 8 instead of 1. IDs in this
     * class are therefore not contiguous. Code must fetch each resource through its own field and
     * must never derive one ID by adding an offset to another.
     */
    public static final int ad_product_close = 2131230815;
    public static final int ad_tag_day_bg = 2131230825;
    public static final int ad_tag_night_bg = 2131230826;
    public static final int ad_tag_product_bg = 2131230827;
    public static final int ad_uc_close_day = 2131230828;
    public static final int ad_uc_close_night = 2131230829;
    public static final int ad_video_player_controller_reset_bg = 2131230832;
    public static final int ali_apy_pic = 2131230893;
    public static final int anim_loading_flower = 2131230899;
    public static final int anim_loading_video_play = 2131230902;
    public static final int avd_hide_password = 2131230949;
    public static final int avd_show_password = 2131230950;
    /**
     * The name order here is lexicographic, not numeric: battery_10 is 2131230954, battery_100 is
     * 2131230955 and battery_20 is 2131230956. Because "100" sorts before "20" as text, code that
     * loops over these fields expecting ascending charge levels would get the wrong order.
     */
    public static final int battery_10 = 2131230954;
    public static final int battery_100 = 2131230955;
    public static final int battery_20 = 2131230956;
    public static final int battery_50 = 2131230957;
    public static final int battery_80 = 2131230958;
    public static final int battery_charging = 2131230959;
    public static final int battery_full = 2131230960;
    /**
     * After battery_full at 2131230960 the next value is 2131231080, a gap of 120. Gaps this large
     * show that the values belong to a wider numbering, so their spacing carries no meaning for
     * this class.
     */
    public static final int bg_bottom_shadow = 2131231080;
    public static final int bg_channel_item_night_normal = 2131231089;
    public static final int bg_channel_item_night_press = 2131231090;
    public static final int bg_channel_item_normal = 2131231091;
    public static final int bg_channel_item_press = 2131231092;
    public static final int bg_channel_item_product_normal = 2131231093;
    public static final int bg_channel_item_product_press = 2131231094;
    public static final int bg_circle_red = 2131231130;
    /**
     * Suffixes such as this one are just characters in the field name. The ID still comes only
     * from the field's place in the name order (2131231140 sits directly after bg_circle_red's
     * 2131231130 in this list), so renaming the resource would change its sort position and
     * possibly its number.
     */
    public static final int bg_corner_10dp_0099ff = 2131231140;
    public static final int bg_corner_10dp_0099ff_selector = 2131231141;
    public static final int bg_corner_10dp_03a9f4 = 2131231142;
    public static final int bg_corner_10dp_03a9f4_selector = 2131231143;
    public static final int bg_corner_10dp_cc0099ff = 2131231145;
    public static final int bg_corner_10dp_cc03a9f4 = 2131231146;
    public static final int bg_corner_15dp_4a4a4a = 2131231150;
    public static final int bg_corner_15dp_cc4a4a4a = 2131231151;
    public static final int bg_corner_15dp_ccd3e4d3 = 2131231152;
    public static final int bg_corner_15dp_cce5e5e5 = 2131231153;
    public static final int bg_corner_15dp_d3e4d3 = 2131231154;
    public static final int bg_corner_15dp_e5e5e5 = 2131231155;
    public static final int bg_corner_16dp_e9eff2 = 2131231156;
    public static final int bg_dialog_b3000000 = 2131231181;
    public static final int bg_dialog_day = 2131231184;
    public static final int bg_dialog_night = 2131231185;
    public static final int bg_dialog_product = 2131231186;
    public static final int bg_dialog_submit_blue = 2131231187;
    /**
     * A name that is a prefix of another sorts first, so bg_edt_search gets 2131231191 and
     * bg_edt_search4 the next value, 2131231192. The same rule places icon before icon_finish and
     * seek_thumb before seek_thumb_mini_video further down.
     */
    public static final int bg_edt_search = 2131231191;
    public static final int bg_edt_search4 = 2131231192;
    public static final int bg_frame_white_radius = 2131231197;
    public static final int bg_frame_white_radius_top_5_btm_4 = 2131231198;
    public static final int bg_gray_edt_search = 2131231203;
    public static final int bg_gray_edt_search8 = 2131231204;
    public static final int bg_gray_edt_search_top = 2131231205;
    public static final int bg_layout_countdown = 2131231209;
    public static final int bg_layout_pay = 2131231210;
    public static final int bg_night_edt_search = 2131231213;
    public static final int bg_pay_btn = 2131231214;
    public static final int bg_product_edt_search = 2131231218;
    public static final int bg_textview_login = 2131231233;
    public static final int bg_top_shadow = 2131231243;
    public static final int bg_update_city = 2131231246;
    public static final int bg_update_city_night = 2131231247;
    public static final int bg_update_city_protect = 2131231248;
    public static final int bg_video_progress_dialog = 2131231251;
    public static final int browser_logo = 2131231267;
    public static final int btn_checkbox_checked_mtrl = 2131231269;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231270;
    public static final int btn_checkbox_unchecked_mtrl = 2131231271;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231272;
    public static final int btn_radio_off_mtrl = 2131231278;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231279;
    public static final int btn_radio_on_mtrl = 2131231280;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231281;
    public static final int btn_sel_download = 2131231286;
    public static final int channel_text_selector = 2131231311;
    public static final int channel_text_selector_night = 2131231312;
    public static final int channel_text_selector_product = 2131231313;
    public static final int check_blue = 2131231314;
    public static final int check_blue_product = 2131231315;
    public static final int circle_aabb66_bg = 2131231331;
    public static final int circle_e0e0e0_bg = 2131231332;
    public static final int circle_e3e3e3_bg = 2131231333;
    public static final int collection = 2131231355;
    public static final int correct_bg_video_controller = 2131231363;
    public static final int correct_white_stroke = 2131231364;
    public static final int cursor_edt_drawable = 2131231365;
    public static final int custom_bg_btn_pressed = 2131231366;
    public static final int default_ptr_flip = 2131231371;
    public static final int default_ptr_rotate = 2131231372;
    /**
     * design_bottom_navigation_item_background through dialog_update_txt run from 2131231374 to
     * 2131231385 without a break, so twelve fields here have consecutive values.
     */
    public static final int design_bottom_navigation_item_background = 2131231374;
    public static final int design_fab_background = 2131231375;
    public static final int design_ic_visibility = 2131231376;
    public static final int design_ic_visibility_off = 2131231377;
    public static final int design_password_eye = 2131231378;
    public static final int design_snackbar_background = 2131231379;
    public static final int dialog_app_update_bg = 2131231380;
    public static final int dialog_bg_day = 2131231381;
    public static final int dialog_bg_night = 2131231382;
    public static final int dialog_bg_product = 2131231383;
    public static final int dialog_update_close = 2131231384;
    public static final int dialog_update_txt = 2131231385;
    public static final int drawable_actionbar_black = 2131231396;
    public static final int drawable_actionbar_blue = 2131231397;
    public static final int drawable_btn_submit = 2131231398;
    public static final int drawable_edit_feedback_bg = 2131231400;
    public static final int drawable_edit_feedback_bg_night = 2131231401;
    /**
     * From heart at 2131231446 the sequence jumps to 2131231627 on the next line, a gap of 181,
     * which is the widest step so far. Value gaps never tell you which names come between two
     * fields.
     */
    public static final int heart = 2131231446;
    public static final int ic_back_white = 2131231627;
    public static final int ic_edit_delete = 2131231631;
    public static final int ic_edit_delete_night = 2131231632;
    public static final int ic_edit_delete_product = 2131231633;
    public static final int ic_mtrl_chip_checked_black = 2131231651;
    public static final int ic_mtrl_chip_checked_circle = 2131231652;
    public static final int ic_mtrl_chip_close_circle = 2131231653;
    public static final int ic_music_close = 2131231654;
    public static final int ic_palyer_brightness = 2131231656;
    public static final int ic_palyer_share = 2131231657;
    public static final int ic_palyer_volume = 2131231658;
    public static final int ic_player_back = 2131231659;
    /**
     * The ic_player_* constants from ic_player_back to ic_player_start are consecutive (2131231659
     * to 2131231665). Their order is alphabetical by name, not the order in which a player screen
     * might use them.
     */
    public static final int ic_player_center_start = 2131231660;
    public static final int ic_player_enlarge = 2131231661;
    public static final int ic_player_pause = 2131231662;
    public static final int ic_player_replay = 2131231663;
    public static final int ic_player_shrink = 2131231664;
    public static final int ic_player_start = 2131231665;
    public static final int ic_update_city = 2131231674;
    public static final int ic_update_city_night = 2131231675;
    public static final int ic_video_back = 2131231676;
    public static final int ic_video_back_home = 2131231677;
    public static final int ic_video_more_download = 2131231678;
    public static final int ic_video_more_share = 2131231679;
    public static final int ic_video_pause = 2131231680;
    public static final int ic_video_play = 2131231681;
    public static final int ic_video_speed = 2131231682;
    public static final int ic_video_stroke = 2131231683;
    /**
     * icon is 2131231686, while icon_finish below it is 2131231702. Even though one name extends
     * the other, 16 values separate them.
     */
    public static final int icon = 2131231686;
    public static final int icon_finish = 2131231702;
    public static final int icon_forward_gray = 2131231703;
    public static final int icon_forward_product = 2131231704;
    public static final int icon_share_icon = 2131231754;
    public static final int indicator_arrow = 2131231805;
    public static final int indicator_bg_bottom = 2131231806;
    public static final int indicator_bg_top = 2131231807;
    public static final int iv_arrow_left_2_day = 2131231810;
    public static final int iv_arrow_left_day = 2131231811;
    public static final int iv_close_ad = 2131231817;
    public static final int iv_close_text_pic = 2131231822;
    public static final int iv_question_day = 2131231831;
    public static final int iv_share_more = 2131231839;
    public static final int iv_share_qq = 2131231840;
    public static final int iv_share_qqzone = 2131231841;
    public static final int iv_share_sms = 2131231842;
    public static final int iv_share_wx = 2131231843;
    public static final int iv_share_wxcircle = 2131231844;
    public static final int load_list_fail = 2131231870;
    public static final int loading_pic = 2131231885;
    public static final int media_thumb = 2131231914;
    public static final int mini_video_starct = 2131231925;
    public static final int mini_video_start = 2131231926;
    public static final int mtrl_snackbar_background = 2131231936;
    public static final int mtrl_tabs_default_indicator = 2131231937;
    public static final int navigation_empty_icon = 2131231938;
    public static final int new_discuss_close = 2131231939;
    public static final int new_discuss_close_night = 2131231941;
    public static final int new_discuss_close_temp = 2131231942;
    public static final int none_network = 2131231965;
    /**
     * notification_action_background through notification_tile_bg form a run of twelve consecutive
     * values, 2131231968 to 2131231979, and the next field, notify_panel_notification_icon_bg,
     * skips one value to 2131231981.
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
    public static final int oval_gray_solid = 2131231989;
    public static final int oval_lightred_solid = 2131231990;
    public static final int oval_red_stroke = 2131231991;
    public static final int oval_white_stroke = 2131231992;
    public static final int pay_close = 2131231993;
    public static final int permission_calendar = 2131231994;
    public static final int permission_location = 2131231995;
    public static final int permission_phone = 2131231996;
    public static final int permission_storage = 2131231997;
    /**
     * pic_add_channel and its three variants, 2131231998 to 2131232001, run straight on from the
     * permission_* entries, so oval_gray_solid at 2131231989 through pic_add_channel_night form
     * one run of thirteen values.
     */
    public static final int pic_add_channel = 2131231998;
    public static final int pic_add_channel_browser = 2131231999;
    public static final int pic_add_channel_gray = 2131232000;
    public static final int pic_add_channel_night = 2131232001;
    public static final int pic_ask = 2131232006;
    public static final int pic_back_night = 2131232009;
    public static final int pic_btn_back = 2131232013;
    public static final int pic_btn_back_news = 2131232014;
    public static final int pic_btn_back_night = 2131232015;
    public static final int pic_btn_back_temp = 2131232016;
    public static final int pic_circle_check_mark = 2131232023;
    public static final int pic_circle_checked = 2131232024;
    public static final int pic_circle_product_unchecked = 2131232025;
    public static final int pic_circle_unchecked = 2131232026;
    public static final int pic_circle_unchecked_product = 2131232027;
    public static final int pic_data_empty = 2131232029;
    public static final int pic_download_logo_blark = 2131232041;
    public static final int pic_download_logo_white = 2131232042;
    public static final int pic_downloading = 2131232044;
    /**
     * pic_downloading is 2131232044 and pic_downloading_pressed is 2131232046, a step of 2. Sorted
     * order alone does not make two similar names differ by exactly one.
     */
    public static final int pic_downloading_pressed = 2131232046;
    public static final int pic_loading_video_play = 2131232053;
    public static final int pic_no_location = 2131232117;
    public static final int pic_top_bar_back = 2131232129;
    public static final int pic_top_bar_back_night = 2131232130;
    public static final int pic_top_bar_close = 2131232131;
    public static final int pic_top_bar_close_night = 2131232132;
    /**
     * The pic_top_bar_* fields run from 2131232129 to 2131232139 without a break, eleven values
     * for eleven fields. The night variants sort directly after their plain names because "_night"
     * extends the shorter name.
     */
    public static final int pic_top_bar_collect = 2131232133;
    public static final int pic_top_bar_collect_down = 2131232134;
    public static final int pic_top_bar_collect_night = 2131232135;
    public static final int pic_top_bar_download = 2131232136;
    public static final int pic_top_bar_download_night = 2131232137;
    public static final int pic_top_bar_more = 2131232138;
    public static final int pic_top_bar_more_night = 2131232139;
    public static final int pic_video_defaultscreen = 2131232142;
    public static final int pic_video_fullscreen = 2131232143;
    public static final int pic_video_pause = 2131232145;
    public static final int pic_video_play = 2131232147;
    public static final int player_system_ui_progressbar = 2131232149;
    public static final int ptn_back_ad = 2131232184;
    public static final int ptn_video_default_ad = 2131232185;
    public static final int ptn_video_fullscreen_ad = 2131232186;
    public static final int radio_blue = 2131232208;
    public static final int radio_blue_product = 2131232209;
    public static final int round_blue_solid = 2131232218;
    public static final int round_white_solid = 2131232222;
    public static final int seek_progress = 2131232228;
    public static final int seek_thumb = 2131232229;
    /**
     * seek_thumb_mini_video takes 2131232231, between seek_thumb at 2131232229 and
     * seek_thumb_normal at 2131232232. This shows once more that the gap to the previous field can
     * differ from the gap to the next.
     */
    public static final int seek_thumb_mini_video = 2131232231;
    public static final int seek_thumb_normal = 2131232232;
    public static final int seek_thumb_pressed = 2131232233;
    public static final int seekbar_video_play_progressbar = 2131232234;
    public static final int shadow_left = 2131232243;
    public static final int shadow_right = 2131232244;
    public static final int shape_bg_acskin_black = 2131232247;
    public static final int shape_bg_acskin_green = 2131232248;
    public static final int shape_bg_acskin_white = 2131232249;
    public static final int shape_bg_closead_dialog = 2131232257;
    public static final int shape_bg_video_dialog = 2131232264;
    public static final int share_more = 2131232289;
    public static final int sogo_ad_next_black = 2131232298;
    public static final int sogo_ad_next_wite = 2131232299;
    public static final int stat_sys_download = 2131232311;
    public static final int system_ui_brightness = 2131232354;
    public static final int system_ui_no_volume = 2131232355;
    public static final int system_ui_volume = 2131232356;
    /**
     * Passing an ID from this class where a resource of another type is expected still compiles,
     * because every field is a plain int. The 0x08 type byte that all these values share is what a
     * runtime resource lookup would check.
     */
    public static final int test_level_drawable = 2131232397;
    public static final int title_share = 2131232399;
    public static final int tooltip_frame_dark = 2131232405;
    public static final int tooltip_frame_light = 2131232406;
    public static final int uc_change_city_location_day = 2131232416;
    public static final int uc_change_city_location_night = 2131232417;
    /**
     * umeng_btn_blue through umeng_union_sound_on form a run of 26 consecutive values, 2131232423
     * to 2131232448, the longest run after the one at the top of the class.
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
    public static final int umeng_union_close = 2131232442;
    public static final int umeng_union_close2 = 2131232443;
    public static final int umeng_union_mark = 2131232444;
    public static final int umeng_union_mark2 = 2131232445;
    public static final int umeng_union_mark3 = 2131232446;
    public static final int umeng_union_sound_off = 2131232447;
    public static final int umeng_union_sound_on = 2131232448;
    /**
     * video_brightness through video_volume run from 2131232466 to 2131232474 without a break. The
     * same name-order rule places video_locked before video_more and video_unlock after
     * video_replay.
     */
    public static final int video_brightness = 2131232466;
    public static final int video_card_ad_close = 2131232467;
    public static final int video_card_ad_close_bg = 2131232468;
    public static final int video_loading = 2131232469;
    public static final int video_locked = 2131232470;
    public static final int video_more = 2131232471;
    public static final int video_replay = 2131232472;
    public static final int video_unlock = 2131232473;
    public static final int video_volume = 2131232474;
    /**
     * The two weather_* constants are 2131232580 and 2131232581, a step of 1, yet they follow
     * video_volume's 2131232474 by a gap of 106.
     */
    public static final int weather_bg_pressed = 2131232580;
    public static final int weather_bg_pressed_selector = 2131232581;
    /**
     * Worked split of the last and largest value: 2131232777 minus 2130706432 is 526345, which is
     * 0x80809, so the ID is 0x7F080809 with entry 0x0809. The entries in this class thus range
     * from 0x0009 to 0x0809, and all fit in the low 16 bits below the shared 0x7F08 prefix.
     */
    public static final int wx_pay_pic = 2131232777;
}
