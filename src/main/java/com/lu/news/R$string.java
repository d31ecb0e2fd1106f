/*
 * Binds the package's string resources to Java names, each holding the int id that Android
 * resource lookups such as Context.getString or TextView.setText accept in place of literal text.
 * The class holds only static final int constants and an empty constructor, so it has no shared
 * state and needs no call order. Other code reads a field and passes the number to the framework,
 * which picks the text for the current locale and configuration at run time. Every value here
 * shares the same top two bytes, 0x7f11, and differs only in its low 16 bits.
 */
package com.lu.news;

/**
 * Fields are read statically, as in R$string.app_name, and an instance of this final class carries
 * no data. Java treats each field as a compile-time constant, so a class that reads one gets the
 * literal number copied in when that class is built. Editing a value here without rebuilding its
 * readers leaves them using the old id.
 */
public final class R$string {

    /**
     * An Android resource id packs a package byte, a type byte and a 16-bit entry index. For
     * 0x7f110000 that gives package byte 0x7f, type byte 0x11 and entry 0x0000. In decimal it is
     * 2131820544, and it is positive because the high bit is clear, so signed int comparisons
     * order these ids the same way as their hex values.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;

    /**
     * The abc_action_bar_home_description field and the abc_ fields after it, through
     * abc_toolbar_collapse_description, take entries 0x0000 to 0x001a with no gap: 27 ids in a
     * row. That run only holds while the resource build keeps them together, so name each field
     * rather than adding an offset to the first one.
     */
    public static final int abc_action_bar_up_description = 0x7f110001;

    public static final int abc_action_menu_overflow_description = 0x7f110002;

    public static final int abc_action_mode_done = 0x7f110003;

    public static final int abc_activity_chooser_view_see_all = 0x7f110004;

    public static final int abc_activitychooserview_choose_application = 0x7f110005;

    public static final int abc_capital_off = 0x7f110006;

    public static final int abc_capital_on = 0x7f110007;

    public static final int abc_menu_alt_shortcut_label = 0x7f110008;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

    public static final int abc_menu_function_shortcut_label = 0x7f11000c;

    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

    public static final int abc_menu_space_shortcut_label = 0x7f11000f;

    public static final int abc_menu_sym_shortcut_label = 0x7f110010;

    public static final int abc_prepend_shortcut_label = 0x7f110011;

    public static final int abc_search_hint = 0x7f110012;

    public static final int abc_searchview_description_clear = 0x7f110013;

    public static final int abc_searchview_description_query = 0x7f110014;

    public static final int abc_searchview_description_search = 0x7f110015;

    public static final int abc_searchview_description_submit = 0x7f110016;

    public static final int abc_searchview_description_voice = 0x7f110017;

    public static final int abc_shareactionprovider_share_with = 0x7f110018;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

    public static final int abc_toolbar_collapse_description = 0x7f11001a;

    /**
     * The low bits jump here from 0x001a to 0x001f, so fields that sit next to each other in this
     * class need not hold neighbouring numbers. Never compute one id by adding to or subtracting
     * from another.
     */
    public static final int ad_check_immediately = 0x7f11001f;

    public static final int ad_check_show_detail = 0x7f110020;

    public static final int ad_dial_immediately = 0x7f110021;

    public static final int ad_download_immediately = 0x7f110022;

    public static final int ad_install_immediately = 0x7f110023;

    public static final int ad_open_immediately = 0x7f110024;

    /**
     * At 0x002b this value comes seven entries after ad_open_immediately at 0x0024, while the six
     * ad_ fields before it run 0x001f to 0x0024 with no gap. Names here are mostly in alphabetical
     * order and the numbers mostly rise with them, but the step between neighbours varies.
     */
    public static final int adfree = 0x7f11002b;

    public static final int ads_ad_dot = 0x7f11002c;

    public static final int ads_ad_flag = 0x7f11002d;

    public static final int ads_app_name_bai_du = 0x7f11002e;

    public static final int ads_app_name_we_chat = 0x7f11002f;

    public static final int ads_app_name_zhi_fu_bao = 0x7f110030;

    public static final int ads_app_not_installed = 0x7f110031;

    public static final int ads_back = 0x7f110032;

    /**
     * Holds only the id, not the text. Code that needs the characters must resolve the id through
     * a Context or Resources. A lookup for an id the package's resource table does not contain
     * throws Resources.NotFoundException instead of returning null.
     */
    public static final int ads_base_url = 0x7f110033;

    public static final int ads_box_boutique_mini_games = 0x7f110034;

    public static final int ads_box_boutique_mini_games_recommend = 0x7f110035;

    public static final int ads_box_boutique_more_fun = 0x7f110036;

    public static final int ads_box_portal_cancel = 0x7f110037;

    public static final int ads_box_portal_change = 0x7f110038;

    public static final int ads_click_view = 0x7f110039;

    /**
     * ads_click_view at 0x7f110039 and this field at 0x7f11003a are two separate resources. The
     * framework's locale matching applies within each id and never chooses between two different
     * ids, so picking one of the pair is left to the calling code.
     */
    public static final int ads_click_view_cn = 0x7f11003a;

    public static final int ads_continue_download = 0x7f11003b;

    public static final int ads_countdown_jump_over = 0x7f11003c;

    public static final int ads_developer_not_provide_introduce = 0x7f11003d;

    public static final int ads_developer_not_provide_permission = 0x7f11003e;

    public static final int ads_developer_not_provide_privacy = 0x7f11003f;

    public static final int ads_dislike_cancel = 0x7f110040;

    public static final int ads_dislike_not_interested = 0x7f110041;

    public static final int ads_dislike_poor_quality_content = 0x7f110042;

    public static final int ads_download_app_removed_from_shelves = 0x7f110043;

    public static final int ads_download_botton_install = 0x7f110044;

    public static final int ads_download_botton_install_cn = 0x7f110045;

    public static final int ads_download_button_install_now = 0x7f110046;

    public static final int ads_download_button_installing = 0x7f110047;

    public static final int ads_download_button_installing_cn = 0x7f110048;

    public static final int ads_download_button_open = 0x7f110049;

    public static final int ads_download_button_open_cn = 0x7f11004a;

    public static final int ads_download_button_recover = 0x7f11004b;

    public static final int ads_download_button_recover_cn = 0x7f11004c;

    public static final int ads_download_button_resume = 0x7f11004d;

    public static final int ads_download_button_resume_cn = 0x7f11004e;

    public static final int ads_download_fail = 0x7f11004f;

    public static final int ads_download_no_network = 0x7f110050;

    public static final int ads_flow_download_content = 0x7f110051;

    public static final int ads_flow_download_tip = 0x7f110052;

    public static final int ads_ha_url = 0x7f110053;

    public static final int ads_install_fail = 0x7f110054;

    public static final int ads_install_notify_open = 0x7f110055;

    public static final int ads_interstitial_jump_over = 0x7f110056;

    public static final int ads_introduce = 0x7f110057;

    public static final int ads_introduce_cn = 0x7f110058;

    /**
     * The entry index leaps from 0x0058 for ads_introduce_cn to 0x0078 here, a step of 32. This is
     * another place where a numeric range between two fields cannot be used to enumerate the
     * fields in between.
     */
    public static final int ads_no_data = 0x7f110078;

    public static final int ads_not_open_mini_program = 0x7f110079;

    public static final int ads_page_unsupport = 0x7f11007b;

    public static final int ads_permissions = 0x7f11007c;

    public static final int ads_permissions_cn = 0x7f11007d;

    public static final int ads_privacy = 0x7f11008d;

    public static final int ads_privacy_cn = 0x7f11008e;

    public static final int ads_reserve = 0x7f11008f;

    public static final int ads_reserve_developer_not_provide_introduce = 0x7f110090;

    public static final int ads_reserve_developer_not_provide_permission = 0x7f110091;

    public static final int ads_reserve_developer_not_provide_privacy = 0x7f110092;

    public static final int ads_reserved = 0x7f110093;

    public static final int ads_reward_retention_tip_after = 0x7f110094;

    public static final int ads_reward_retention_tip_before_other = 0x7f110095;

    public static final int ads_reward_video_count_other = 0x7f110096;

    public static final int ads_reward_video_give_up = 0x7f110097;

    public static final int ads_rewarded = 0x7f110098;

    public static final int ads_source = 0x7f110099;

    public static final int ads_source_cn = 0x7f11009a;

    public static final int ads_talk_later = 0x7f11009b;

    public static final int ads_try_again = 0x7f11009c;

    public static final int ads_try_again_cn = 0x7f11009d;

    public static final int ads_video_replay = 0x7f1100ad;

    public static final int ads_wait = 0x7f1100ae;

    public static final int ads_wait_cn = 0x7f1100af;

    public static final int ads_web_unable_get_info = 0x7f1100b0;

    public static final int ads_web_unable_open = 0x7f1100b1;

    /**
     * Ids are assigned by the resource build step and may be reassigned on another build when
     * strings are added or removed. Store the field name, or the resolved text, rather than the
     * raw number in preferences, files or databases that outlive one installation of the app.
     */
    public static final int agree = 0x7f1100b3;

    public static final int agreement_content = 0x7f1100b4;

    public static final int agreement_link = 0x7f1100b5;

    public static final int agreement_title = 0x7f1100b6;

    public static final int ali_pay = 0x7f1100ba;

    public static final int allow_follow_permission = 0x7f1100bb;

    public static final int allow_permission_to_use = 0x7f1100bc;

    public static final int already_Newest = 0x7f1100c1;

    public static final int an_hour = 0x7f1100c4;

    public static final int androidx_startup = 0x7f1100c5;

    public static final int app_collection = 0x7f1100c6;

    public static final int app_download_update = 0x7f1100c7;

    public static final int app_has_update = 0x7f1100c8;

    /**
     * Because each field is a compile-time constant, it can serve as a case label in a switch on
     * an int id. Two labels in one switch that happen to hold the same value would then fail to
     * compile.
     */
    public static final int app_name = 0x7f1100c9;

    public static final int app_tip = 0x7f1100ca;

    public static final int appbar_scrolling_view_behavior = 0x7f1100cb;

    public static final int application_recommend = 0x7f1100cc;

    /**
     * Eight apply_permission_content_ ids run contiguously from 0x00ce to 0x00d5. Sorting by full
     * name puts the four _content_content_ entries before the four _content_title_ entries, so for
     * example the browser content id 0x7f1100ce and the browser title id 0x7f1100d2 are four
     * entries apart, not adjacent.
     */
    public static final int apply_permission_content_content_browser = 0x7f1100ce;

    public static final int apply_permission_content_content_calendar = 0x7f1100cf;

    public static final int apply_permission_content_content_news = 0x7f1100d0;

    public static final int apply_permission_content_content_weather = 0x7f1100d1;

    public static final int apply_permission_content_title_browser = 0x7f1100d2;

    public static final int apply_permission_content_title_calendar = 0x7f1100d3;

    public static final int apply_permission_content_title_news = 0x7f1100d4;

    public static final int apply_permission_content_title_weather = 0x7f1100d5;

    public static final int bd_oauth_sdk_common_loading_timeout = 0x7f1100f5;

    public static final int bd_oauth_sdk_common_network_unavailable = 0x7f1100f6;

    public static final int bd_oauth_sdk_common_retry_btn_text = 0x7f1100f7;

    public static final int bd_oauth_sdk_common_setting_btn_text = 0x7f1100f8;

    public static final int bottom_sheet_behavior = 0x7f1100ff;

    public static final int btn_download_news_text = 0x7f110102;

    public static final int calendar = 0x7f110105;

    public static final int calendar_set = 0x7f110107;

    public static final int calender_message = 0x7f110108;

    public static final int cancel = 0x7f110109;

    /**
     * Some string resources are format patterns that expect arguments through getString(id, args).
     * This class stores only ids, so whether this entry, or any other, takes arguments cannot be
     * told here and must be checked against the resource text before calling.
     */
    public static final int character_counter_content_description = 0x7f11010e;

    public static final int character_counter_pattern = 0x7f11010f;

    public static final int check_pay = 0x7f110110;

    public static final int check_pic = 0x7f110111;

    public static final int check_update = 0x7f110112;

    public static final int clear_cache_complete = 0x7f110116;

    public static final int click_check = 0x7f110118;

    public static final int click_or_shake = 0x7f110119;

    public static final int click_prompt = 0x7f11011a;

    public static final int click_try_again = 0x7f11011e;

    public static final int close_ad = 0x7f11011f;

    public static final int close_ads_after_video = 0x7f110120;

    public static final int close_this = 0x7f110121;

    public static final int collect_removed = 0x7f11015d;

    public static final int collect_succeed = 0x7f11015e;

    public static final int common_details = 0x7f110168;

    public static final int confirm_clear_cache = 0x7f11016b;

    public static final int confirm_exit = 0x7f11016c;

    public static final int confirm_pay = 0x7f11016d;

    public static final int continues = 0x7f110170;

    public static final int create_desktop_content = 0x7f110172;

    public static final int create_desktop_icon = 0x7f110173;

    public static final int create_icon_hint = 0x7f110174;

    public static final int current_device_info = 0x7f110176;

    public static final int day_mode = 0x7f110193;

    public static final int delete_complete = 0x7f110199;

    public static final int disagree = 0x7f11019c;

    public static final int down_pic = 0x7f11019d;

    public static final int down_wx = 0x7f11019e;

    public static final int download = 0x7f11019f;

    public static final int download_app = 0x7f1101a0;

    public static final int download_complete = 0x7f1101a1;

    public static final int download_failed = 0x7f1101a2;

    public static final int download_in_progress = 0x7f1101a3;

    public static final int download_start = 0x7f1101a4;

    public static final int download_video_plugin = 0x7f1101a5;

    public static final int edit = 0x7f1101a6;

    /**
     * Despite its name, empty holds a real nonzero id, 0x7f1101a7, and does not mean "no string".
     * The value 0, Resources.ID_NULL, is what Android uses for "no resource". Since every field
     * here starts with 0x7f, none of them can be mistaken for it.
     */
    public static final int empty = 0x7f1101a7;

    public static final int enable = 0x7f1101a8;

    public static final int enable_permissions = 0x7f1101a9;

    public static final int enable_permissions_content = 0x7f1101aa;

    public static final int enable_permissions_content_ov = 0x7f1101ab;

    public static final int enter_living_room = 0x7f1101ac;

    /**
     * Five env_ ids sit contiguously at 0x01ad to 0x01b1, ordered by name (dev, pref, prod, test,
     * uat). Code that picks one according to a setting needs its own mapping from that setting to
     * a field, because the numeric order only reflects the names.
     */
    public static final int env_dev_union = 0x7f1101ad;

    public static final int env_pref_union = 0x7f1101ae;

    public static final int env_prod_union = 0x7f1101af;

    public static final int env_test_union = 0x7f1101b0;

    public static final int env_uat_union = 0x7f1101b1;

    public static final int error = 0x7f1101b2;

    public static final int error_occurred = 0x7f1101b3;

    public static final int exit_app = 0x7f1101b5;

    public static final int exit_press_onemore = 0x7f1101b6;

    /**
     * Nine exo_download_ ids run from 0x01b7 to 0x01bf without a gap. As with every other field,
     * the framework resolves each one separately per configuration, so a missing translation for
     * one does not affect the others.
     */
    public static final int exo_download_completed = 0x7f1101b7;

    public static final int exo_download_description = 0x7f1101b8;

    public static final int exo_download_downloading = 0x7f1101b9;

    public static final int exo_download_failed = 0x7f1101ba;

    public static final int exo_download_notification_channel_name = 0x7f1101bb;

    public static final int exo_download_paused = 0x7f1101bc;

    public static final int exo_download_paused_for_network = 0x7f1101bd;

    public static final int exo_download_paused_for_wifi = 0x7f1101be;

    public static final int exo_download_removing = 0x7f1101bf;

    public static final int fab_transformation_scrim_behavior = 0x7f1101c1;

    public static final int fab_transformation_sheet_behavior = 0x7f1101c2;

    public static final int failed = 0x7f1101c3;

    public static final int feedBack = 0x7f1101c4;

    public static final int feed_support = 0x7f1101c5;

    public static final int feedback_faild_msg = 0x7f1101c6;

    public static final int feedback_hint_contact = 0x7f1101c7;

    public static final int feedback_hint_content = 0x7f1101c8;

    public static final int feedback_suggestion = 0x7f1101c9;

    public static final int festival = 0x7f1101ca;

    public static final int festival_display_set = 0x7f1101cb;

    public static final int festival_font_color_set = 0x7f1101cc;

    public static final int festival_tip_color_set = 0x7f1101cd;

    /**
     * The first_day_of_week fields hold three consecutive ids, 0x01d1 to 0x01d3. They are plain
     * string ids, so any link between their text and a calendar setting is made by the code that
     * reads them, not by the resource system.
     */
    public static final int first_day_of_week = 0x7f1101d1;

    public static final int first_day_of_week_monday = 0x7f1101d2;

    public static final int first_day_of_week_sunday = 0x7f1101d3;

    public static final int font_set = 0x7f1101db;

    public static final int font_size = 0x7f1101dc;

    public static final int for_recommend = 0x7f1101dd;

    public static final int free_ad = 0x7f1101e2;

    public static final int free_adv_dialog_string = 0x7f1101e3;

    public static final int free_advertising = 0x7f1101e4;

    public static final int free_advertising_content = 0x7f1101e5;

    public static final int go_download = 0x7f1101f0;

    /**
     * This field and the 157 after it sharing its prefix fill entries 0x01f4 through 0x0291 with
     * no gap, 158 ids in all, the largest same-prefix run in this class. Renaming or removing any
     * of them may shift the numbers of the rest on the next resource build.
     */
    public static final int hiad_ad_experience_feedback = 0x7f1101f4;

    public static final int hiad_ad_label = 0x7f1101f5;

    public static final int hiad_ad_label_new = 0x7f1101f6;

    public static final int hiad_appGallery = 0x7f1101f7;

    public static final int hiad_app_allow_continue_btn = 0x7f1101f8;

    public static final int hiad_app_allow_continue_install = 0x7f1101f9;

    public static final int hiad_app_allow_dont_remind_again = 0x7f1101fa;

    public static final int hiad_app_allow_install_pure = 0x7f1101fb;

    public static final int hiad_app_allow_install_pure_t = 0x7f1101fc;

    public static final int hiad_app_allow_permi = 0x7f1101fd;

    public static final int hiad_app_allow_permi_t = 0x7f1101fe;

    public static final int hiad_app_allow_pure_mode = 0x7f1101ff;

    public static final int hiad_app_allow_pure_mode_t = 0x7f110200;

    public static final int hiad_app_installed = 0x7f110201;

    public static final int hiad_app_open_notification = 0x7f110202;

    public static final int hiad_app_permission = 0x7f110203;

    public static final int hiad_app_preorder = 0x7f110204;

    public static final int hiad_app_preordered = 0x7f110205;

    public static final int hiad_autoplay_mobile_network_tips = 0x7f110206;

    public static final int hiad_back_skip_tv = 0x7f110207;

    public static final int hiad_choices_ad_closed = 0x7f110208;

    public static final int hiad_choices_ad_no_interest = 0x7f110209;

    public static final int hiad_choices_hide = 0x7f11020a;

    public static final int hiad_choices_whythisad = 0x7f11020b;

    public static final int hiad_click_card_to_learn_more = 0x7f11020c;

    public static final int hiad_click_card_to_open = 0x7f11020d;

    public static final int hiad_click_material_open = 0x7f11020e;

    public static final int hiad_click_open = 0x7f11020f;

    public static final int hiad_click_open_to = 0x7f110210;

    public static final int hiad_click_to_learn_more = 0x7f110211;

    public static final int hiad_click_to_open_harmony_service = 0x7f110212;

    public static final int hiad_click_to_open_quick_app = 0x7f110213;

    public static final int hiad_click_to_open_wechat_mini_spec = 0x7f110214;

    public static final int hiad_comment = 0x7f110215;

    public static final int hiad_comments_card_collapse = 0x7f110216;

    public static final int hiad_comments_card_like = 0x7f110217;

    public static final int hiad_comments_card_unfold = 0x7f110218;

    public static final int hiad_confirm_download_app = 0x7f110219;

    public static final int hiad_confirm_restore_app = 0x7f11021a;

    public static final int hiad_consume_data_to_play_video = 0x7f11021b;

    public static final int hiad_consume_data_to_play_video_no_data_size = 0x7f11021c;

    public static final int hiad_continue_browsing = 0x7f11021d;

    public static final int hiad_continue_download = 0x7f11021e;

    public static final int hiad_continue_download_new = 0x7f11021f;

    public static final int hiad_continue_play = 0x7f110220;

    public static final int hiad_continue_to_play = 0x7f110221;

    public static final int hiad_copy_link = 0x7f110222;

    public static final int hiad_data_size_prompt = 0x7f110223;

    public static final int hiad_default_app_name = 0x7f110224;

    public static final int hiad_default_skip_text = 0x7f110225;

    public static final int hiad_default_skip_text_time = 0x7f110226;

    public static final int hiad_detail = 0x7f110227;

    public static final int hiad_detail_download_now = 0x7f110228;

    public static final int hiad_dialog_accept = 0x7f110229;

    public static final int hiad_dialog_allow = 0x7f11022a;

    public static final int hiad_dialog_cancel = 0x7f11022b;

    public static final int hiad_dialog_close = 0x7f11022c;

    public static final int hiad_dialog_continue = 0x7f11022d;

    public static final int hiad_dialog_dismiss = 0x7f11022e;

    public static final int hiad_dialog_install_desc = 0x7f11022f;

    public static final int hiad_dialog_install_source = 0x7f110230;

    public static final int hiad_dialog_ok = 0x7f110231;

    public static final int hiad_dialog_open = 0x7f110232;

    public static final int hiad_dialog_reject = 0x7f110233;

    public static final int hiad_dialog_title = 0x7f110234;

    public static final int hiad_dialog_title_tip = 0x7f110235;

    public static final int hiad_download_app_via_mobile_data = 0x7f110236;

    public static final int hiad_download_download = 0x7f110237;

    public static final int hiad_download_download_with_size = 0x7f110238;

    public static final int hiad_download_failed_toast_content = 0x7f110239;

    public static final int hiad_download_file_corrupted = 0x7f11023a;

    public static final int hiad_download_file_not_exist = 0x7f11023b;

    public static final int hiad_download_install = 0x7f11023c;

    public static final int hiad_download_installing = 0x7f11023d;

    public static final int hiad_download_no_space = 0x7f11023e;

    public static final int hiad_download_open = 0x7f11023f;

    public static final int hiad_download_resume = 0x7f110240;

    public static final int hiad_download_retry_toast_content = 0x7f110241;

    public static final int hiad_download_status_retry = 0x7f110242;

    public static final int hiad_download_use_mobile_network = 0x7f110243;

    /**
     * The _zh suffix makes this a separate id, 0x7f110244, next to the unsuffixed one at
     * 0x7f110243. Locale qualifiers in the resource folders choose text within one id, so a suffix
     * in a field name plays no part in that choice.
     */
    public static final int hiad_download_use_mobile_network_zh = 0x7f110244;

    public static final int hiad_fast_app_spec = 0x7f110245;

    public static final int hiad_feedback_complaint = 0x7f110246;

    public static final int hiad_feedback_had_feedback = 0x7f110247;

    public static final int hiad_feedback_reduce_such_content = 0x7f110248;

    public static final int hiad_feedback_think_of_this_ad = 0x7f110249;

    public static final int hiad_focus_click = 0x7f11024a;

    public static final int hiad_harmony_service_spec = 0x7f11024b;

    public static final int hiad_install_completed = 0x7f11024c;

    public static final int hiad_installed_description = 0x7f11024d;

    public static final int hiad_installed_optimize_description = 0x7f11024e;

    public static final int hiad_interception_landing_page = 0x7f11024f;

    public static final int hiad_intro = 0x7f110250;

    public static final int hiad_jssdk_i18n = 0x7f110251;

    public static final int hiad_jump_desc = 0x7f110252;

    public static final int hiad_jump_to = 0x7f110253;

    public static final int hiad_landing_page_open_app = 0x7f110254;

    public static final int hiad_learn_more = 0x7f110255;

    public static final int hiad_link_already_copied = 0x7f110256;

    public static final int hiad_loading_tips = 0x7f110257;

    public static final int hiad_mobile_download_prompt = 0x7f110258;

    public static final int hiad_multi_ads_title = 0x7f110259;

    public static final int hiad_net_error = 0x7f11025a;

    public static final int hiad_network_error = 0x7f11025b;

    public static final int hiad_network_no_available = 0x7f11025c;

    public static final int hiad_no_more_remind = 0x7f11025d;

    public static final int hiad_non_wifi_download_prompt = 0x7f11025e;

    public static final int hiad_non_wifi_download_prompt_zh = 0x7f11025f;

    public static final int hiad_open_in_browser = 0x7f110260;

    public static final int hiad_open_to = 0x7f110261;

    public static final int hiad_page_load_failed = 0x7f110262;

    public static final int hiad_permission_dialog_title = 0x7f110263;

    public static final int hiad_permissions = 0x7f110264;

    public static final int hiad_preinstall_cancel_restore = 0x7f110265;

    public static final int hiad_preinstall_restore = 0x7f110266;

    public static final int hiad_preinstall_restore_and_open = 0x7f110267;

    public static final int hiad_preorder_download = 0x7f110268;

    public static final int hiad_prepare_download = 0x7f110269;

    public static final int hiad_prepare_download_title = 0x7f11026a;

    public static final int hiad_prepare_download_zh = 0x7f11026b;

    public static final int hiad_privacy = 0x7f11026c;

    public static final int hiad_refresh = 0x7f11026d;

    public static final int hiad_release_time = 0x7f11026e;

    public static final int hiad_reminder_app_over_size = 0x7f11026f;

    public static final int hiad_reward_close_dialog_close = 0x7f110270;

    public static final int hiad_reward_close_dialog_continue = 0x7f110271;

    public static final int hiad_reward_close_dialog_message = 0x7f110272;

    public static final int hiad_share = 0x7f110273;

    public static final int hiad_share_app_not_install = 0x7f110274;

    public static final int hiad_share_more = 0x7f110275;

    public static final int hiad_share_qq = 0x7f110276;

    public static final int hiad_share_qzone = 0x7f110277;

    public static final int hiad_share_weibo = 0x7f110278;

    public static final int hiad_share_welink = 0x7f110279;

    public static final int hiad_share_wx = 0x7f11027a;

    public static final int hiad_share_wx_moments = 0x7f11027b;

    public static final int hiad_splash_pro_desc = 0x7f11027c;

    public static final int hiad_swipe_left_click = 0x7f11027d;

    public static final int hiad_swipe_left_click_splice = 0x7f11027e;

    public static final int hiad_swipe_right_click = 0x7f11027f;

    public static final int hiad_swipe_right_click_splice = 0x7f110280;

    public static final int hiad_swipe_screen = 0x7f110281;

    public static final int hiad_swipe_screen_click = 0x7f110282;

    public static final int hiad_touch_jump_to = 0x7f110283;

    public static final int hiad_twist_screen = 0x7f110284;

    public static final int hiad_twist_screen_click = 0x7f110285;

    public static final int hiad_unsupported_function = 0x7f110286;

    public static final int hiad_version = 0x7f110287;

    public static final int hiad_video_cannot_play = 0x7f110288;

    public static final int hiad_video_play_consumed_traffic = 0x7f110289;

    public static final int hiad_video_play_internet_error = 0x7f11028a;

    public static final int hiad_video_replay = 0x7f11028b;

    public static final int hiad_wechat_mini = 0x7f11028c;

    public static final int hiad_wechat_mini_spec = 0x7f11028d;

    public static final int hiad_whether_download = 0x7f11028e;

    public static final int hiad_wifi_loaded_already = 0x7f11028f;

    public static final int hiad_wifi_loaded_already_zh = 0x7f110290;

    public static final int hiad_wipe_or_click_card = 0x7f110291;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110292;

    /**
     * These seven ids run from 0x0296 to 0x029c. When the current locale has no matching value,
     * the framework falls back to the default resources for the same id. When the default
     * resources lack it too, the lookup throws instead of returning an empty string.
     */
    public static final int hms_apk_not_installed_hints = 0x7f110296;

    public static final int hms_bindfaildlg_message = 0x7f110297;

    public static final int hms_bindfaildlg_title = 0x7f110298;

    public static final int hms_confirm = 0x7f110299;

    public static final int hms_is_spoof = 0x7f11029a;

    public static final int hms_push_channel = 0x7f11029b;

    public static final int hms_spoof_hints = 0x7f11029c;

    public static final int holiday = 0x7f11029d;

    /**
     * From this class alone there is no way to tell whether a string's text is shown to the user
     * or handed to some other setting. Before renaming or deleting a field, search its readers,
     * since a removed field breaks their build and a renamed one changes nothing at run time until
     * they are updated.
     */
    public static final int honor_ads_magic_text_font_family_light = 0x7f11029e;

    public static final int honor_ads_magic_text_font_family_medium = 0x7f11029f;

    public static final int honor_ads_magic_text_font_family_regular = 0x7f1102a0;

    public static final int hot_mini_video = 0x7f1102a2;

    public static final int identifier_hiad_str_2 = 0x7f1102a4;

    public static final int identifier_hiad_str_3 = 0x7f1102a5;

    public static final int important_festival = 0x7f1102a8;

    public static final int information_set = 0x7f1102aa;

    public static final int input_feedback_value = 0x7f1102ac;

    public static final int international_festival = 0x7f1102b0;

    public static final int jump = 0x7f1102b2;

    public static final int jump_three = 0x7f1102b3;

    public static final int label_add_to_qq_group = 0x7f1102b7;

    public static final int label_cancel = 0x7f1102c8;

    public static final int label_cancel_selected_all = 0x7f1102c9;

    public static final int label_cancelled = 0x7f1102ca;

    public static final int label_channel_manager = 0x7f1102cb;

    public static final int label_city_picker_title = 0x7f1102cd;

    public static final int label_collect = 0x7f1102cf;

    public static final int label_collect_history = 0x7f1102d0;

    public static final int label_collect_history_collect = 0x7f1102d1;

    public static final int label_collect_history_history = 0x7f1102d2;

    public static final int label_comment = 0x7f1102d3;

    public static final int label_complete = 0x7f1102d4;

    public static final int label_conn_net_mobile = 0x7f1102d6;

    public static final int label_conn_wifi = 0x7f1102d7;

    public static final int label_continue_download = 0x7f1102d8;

    public static final int label_currtent_city = 0x7f1102da;

    public static final int label_delete = 0x7f1102de;

    public static final int label_delete_item = 0x7f1102df;

    public static final int label_download = 0x7f1102e0;

    public static final int label_download_comlete = 0x7f1102e1;

    public static final int label_download_failed = 0x7f1102e2;

    public static final int label_download_pause = 0x7f1102e3;

    public static final int label_download_prepare = 0x7f1102e4;

    public static final int label_download_progress = 0x7f1102e5;

    public static final int label_download_started = 0x7f1102e6;

    public static final int label_download_status_waiting = 0x7f1102e7;

    public static final int label_downloaded_file = 0x7f1102e8;

    public static final int label_downloading = 0x7f1102e9;

    public static final int label_empty_cached_video = 0x7f1102ec;

    public static final int label_empty_collection = 0x7f1102ed;

    public static final int label_empty_history = 0x7f1102ee;

    public static final int label_hint_search = 0x7f1102f0;

    public static final int label_hint_search_fun_descr = 0x7f1102f1;

    public static final int label_hint_search_new = 0x7f1102f2;

    public static final int label_how_day = 0x7f1102f5;

    public static final int label_how_hour = 0x7f1102f6;

    public static final int label_how_many_news = 0x7f1102f7;

    public static final int label_how_minute = 0x7f1102f8;

    public static final int label_i_know = 0x7f1102f9;

    public static final int label_information = 0x7f1102fa;

    public static final int label_install_app = 0x7f1102fb;

    public static final int label_into = 0x7f1102fc;

    public static final int label_invite_to_qq_group = 0x7f1102fd;

    public static final int label_le = 0x7f1102fe;

    public static final int label_location_city = 0x7f1102ff;

    public static final int label_my_video = 0x7f110308;

    /**
     * Declared before label_news_collection yet numbered higher, 0x030e against 0x030c.
     * Declaration order in this class therefore does not strictly follow numeric order, while the
     * numbers do follow alphabetical name order, because news sorts before night.
     */
    public static final int label_night_module = 0x7f11030e;

    public static final int label_news_collection = 0x7f11030c;

    public static final int label_now = 0x7f110314;

    public static final int label_pause = 0x7f110316;

    public static final int label_pause_all_download = 0x7f110317;

    public static final int label_payment_manager = 0x7f110318;

    public static final int label_play_again = 0x7f110319;

    public static final int label_play_continue = 0x7f11031a;

    public static final int label_read = 0x7f11031c;

    public static final int label_read_history = 0x7f11031d;

    public static final int label_redownload = 0x7f11031f;

    public static final int label_refresh = 0x7f110320;

    public static final int label_relative_recomm = 0x7f110321;

    public static final int label_screen_orien_desc = 0x7f110327;

    public static final int label_search = 0x7f110328;

    public static final int label_search_city = 0x7f110329;

    public static final int label_select_all = 0x7f11032c;

    public static final int label_share = 0x7f11032d;

    public static final int label_start_all_download = 0x7f11032f;

    public static final int label_tip_download_title = 0x7f110332;

    public static final int label_tips = 0x7f110333;

    public static final int label_today = 0x7f110334;

    public static final int label_unit_wan = 0x7f110336;

    public static final int label_video = 0x7f110338;

    public static final int label_video_play_num = 0x7f110339;

    public static final int label_webview_title = 0x7f11033b;

    /**
     * Forty-five lan_ ids run without a gap from 0x0343 (lan_ar_ab) to 0x036f (lan_zh_tw). Their
     * names look like locale tags, but the framework's locale selection never reads field names.
     * Resolving any of them still returns the text for the device's current configuration, not for
     * the locale the name suggests.
     */
    public static final int lan_ar_ab = 0x7f110343;

    public static final int lan_ar_sa = 0x7f110344;

    public static final int lan_bg_bg = 0x7f110345;

    public static final int lan_cs_cz = 0x7f110346;

    public static final int lan_da_dk = 0x7f110347;

    public static final int lan_de_at = 0x7f110348;

    public static final int lan_de_ch = 0x7f110349;

    public static final int lan_de_de = 0x7f11034a;

    public static final int lan_en_au = 0x7f11034b;

    public static final int lan_en_ca = 0x7f11034c;

    public static final int lan_en_gb = 0x7f11034d;

    public static final int lan_en_in = 0x7f11034e;

    public static final int lan_en_mm = 0x7f11034f;

    public static final int lan_en_my = 0x7f110350;

    public static final int lan_en_sg = 0x7f110351;

    public static final int lan_en_us = 0x7f110352;

    public static final int lan_en_wd = 0x7f110353;

    public static final int lan_es_es = 0x7f110354;

    public static final int lan_es_lm = 0x7f110355;

    public static final int lan_es_mx = 0x7f110356;

    public static final int lan_fr_ch = 0x7f110357;

    public static final int lan_fr_fr = 0x7f110358;

    public static final int lan_hi_in = 0x7f110359;

    public static final int lan_hr_hr = 0x7f11035a;

    public static final int lan_hu_hu = 0x7f11035b;

    public static final int lan_id_id = 0x7f11035c;

    public static final int lan_it_it = 0x7f11035d;

    public static final int lan_ja_jp = 0x7f11035e;

    public static final int lan_nl_nl = 0x7f11035f;

    public static final int lan_no_no = 0x7f110360;

    public static final int lan_pl_pl = 0x7f110361;

    public static final int lan_ro_ro = 0x7f110362;

    public static final int lan_ru_ru = 0x7f110363;

    public static final int lan_ru_ua = 0x7f110364;

    public static final int lan_sk_sk = 0x7f110365;

    public static final int lan_sl_si = 0x7f110366;

    public static final int lan_sr_rs = 0x7f110367;

    public static final int lan_sv_se = 0x7f110368;

    public static final int lan_ta_in = 0x7f110369;

    public static final int lan_th_th = 0x7f11036a;

    public static final int lan_tr_tr = 0x7f11036b;

    public static final int lan_vi_vn = 0x7f11036c;

    public static final int lan_zh_cn = 0x7f11036d;

    public static final int lan_zh_hk = 0x7f11036e;

    public static final int lan_zh_tw = 0x7f11036f;

    public static final int list = 0x7f11037e;

    public static final int live_in_loading = 0x7f110386;

    public static final int live_in_loading_failed = 0x7f110387;

    public static final int load_more_failed = 0x7f110389;

    public static final int loading = 0x7f11038a;

    public static final int loading_2 = 0x7f11038b;

    public static final int loading_news_progressbar = 0x7f11038e;

    public static final int location = 0x7f11038f;

    public static final int location_message = 0x7f110392;

    public static final int location_setting = 0x7f110393;

    public static final int lock_screen_dialog_content = 0x7f110394;

    public static final int lock_screen_dialog_open = 0x7f110395;

    public static final int lock_screen_dialog_title = 0x7f110396;

    public static final int market_notfound = 0x7f1103a5;

    public static final int me = 0x7f1103a6;

    public static final int menu = 0x7f1103a7;

    public static final int menu_clear = 0x7f1103a8;

    public static final int menu_exit = 0x7f1103a9;

    public static final int menu_feedback = 0x7f1103aa;

    public static final int menu_rec = 0x7f1103ab;

    public static final int minority_nationality_festival = 0x7f1103b5;

    public static final int more = 0x7f1103bc;

    public static final int more_app = 0x7f1103bd;

    public static final int more_wallpaper = 0x7f1103be;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1103bf;

    public static final int my_app = 0x7f1103c0;

    public static final int my_collect = 0x7f1103c1;

    public static final int my_download = 0x7f1103c2;

    public static final int n_wifi_download_hit = 0x7f1103c4;

    public static final int native_ads_word_mark_text = 0x7f1103c6;

    public static final int net_error = 0x7f1103c7;

    public static final int network_is_connected = 0x7f1103c8;

    public static final int network_setting = 0x7f1103c9;

    public static final int news_app_download_text = 0x7f1103cc;

    /**
     * Any string resource can have per-locale or per-qualifier variants. Code that relies on this
     * text being identical on every device depends on the resources not defining such a variant
     * for this id.
     */
    public static final int news_host = 0x7f1103cd;

    public static final int news_name = 0x7f1103ce;

    public static final int news_name_ashion = 0x7f1103cf;

    public static final int news_shortcut_created_toast = 0x7f1103d0;

    public static final int news_shortcut_removed_toast = 0x7f1103d1;

    public static final int next_step = 0x7f1103d3;

    public static final int night_mode = 0x7f1103d4;

    public static final int no = 0x7f1103d5;

    public static final int no_location_words = 0x7f1103db;

    public static final int no_location_words_weather = 0x7f1103dc;

    public static final int no_more = 0x7f1103dd;

    public static final int no_net_words = 0x7f1103de;

    public static final int no_picture_text = 0x7f1103df;

    public static final int no_ringtone_text = 0x7f1103e1;

    public static final int notice_comment_good = 0x7f1103f0;

    public static final int notice_delete_item = 0x7f1103f3;

    public static final int notice_download_exist = 0x7f1103f8;

    public static final int notice_download_start = 0x7f1103f9;

    public static final int notice_download_started = 0x7f1103fa;

    public static final int notice_empty = 0x7f1103fb;

    public static final int notice_error_occurred = 0x7f1103fc;

    public static final int notice_network_conn_error = 0x7f110400;

    public static final int notice_network_conn_msg = 0x7f110401;

    public static final int notice_network_connected = 0x7f110402;

    public static final int notice_network_connecting = 0x7f110403;

    public static final int notice_network_disconnected = 0x7f110404;

    public static final int notice_network_mobile_connected = 0x7f110405;

    public static final int notice_network_wlan = 0x7f110406;

    public static final int notice_no_data = 0x7f110407;

    public static final int notice_no_file = 0x7f11040a;

    public static final int notice_no_selected = 0x7f11040b;

    public static final int notice_no_url = 0x7f11040c;

    public static final int notice_search_fail = 0x7f110413;

    public static final int notice_using_mobile = 0x7f110415;

    public static final int notice_using_mobile_network = 0x7f110416;

    public static final int notice_video_load_fail = 0x7f110417;

    public static final int ok = 0x7f110434;

    public static final int ordinary_festival = 0x7f11044d;

    public static final int partners_info = 0x7f110451;

    public static final int partners_info_link = 0x7f110452;

    public static final int password_toggle_content_description = 0x7f110453;

    public static final int path_password_eye = 0x7f110454;

    public static final int path_password_eye_mask_strike_through = 0x7f110455;

    public static final int path_password_eye_mask_visible = 0x7f110456;

    public static final int path_password_strike_through = 0x7f110457;

    public static final int pay = 0x7f110458;

    public static final int pay_by_wx = 0x7f110459;

    public static final int pay_by_wx_title = 0x7f11045a;

    public static final int pay_by_wxap = 0x7f11045b;

    public static final int pay_error = 0x7f11045c;

    public static final int pay_result_callback_msg = 0x7f11045d;

    public static final int permission_all_access_location_toast = 0x7f11045e;

    public static final int permission_all_access_location_weather_toast = 0x7f11045f;

    public static final int permission_denied_content_browser = 0x7f110462;

    public static final int permission_denied_content_calendar = 0x7f110463;

    public static final int permission_denied_content_news = 0x7f110464;

    public static final int permission_denied_content_weather = 0x7f110465;

    public static final int permission_location_btn = 0x7f110466;

    public static final int permission_location_btn_cancel_save = 0x7f110467;

    public static final int permission_location_content = 0x7f110468;

    public static final int permission_location_title = 0x7f110469;

    public static final int permission_location_toast = 0x7f11046a;

    public static final int phone_message = 0x7f11046d;

    public static final int preview = 0x7f110479;

    public static final int privacy_agreement = 0x7f11047a;

    public static final int product_eye_close = 0x7f110484;

    public static final int product_eye_open = 0x7f110485;

    public static final int product_mode = 0x7f110486;

    public static final int proxy_host = 0x7f110487;

    /**
     * Six pull_to_refresh_ ids run from 0x0488 to 0x048d. The three with from_bottom in their
     * names sort, and so number, before the three without it, so the label for one state is not at
     * a fixed distance from the matching state in the other set.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f110488;

    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f110489;

    public static final int pull_to_refresh_from_bottom_release_label = 0x7f11048a;

    public static final int pull_to_refresh_pull_label = 0x7f11048b;

    public static final int pull_to_refresh_refreshing_label = 0x7f11048c;

    public static final int pull_to_refresh_release_label = 0x7f11048d;

    public static final int push_cat_body = 0x7f11048e;

    public static final int push_cat_head = 0x7f11048f;

    public static final int qq_freind_circle = 0x7f110490;

    public static final int rec_app = 0x7f110492;

    public static final int recommend = 0x7f110493;

    public static final int recommendapp_more_app = 0x7f110494;

    public static final int review = 0x7f11049a;

    public static final int review_main_set_hot = 0x7f11049b;

    public static final int review_main_set_recommend = 0x7f11049c;

    public static final int reward_video_show_detail = 0x7f11049d;

    public static final int samsung = 0x7f11049f;

    public static final int samsungapps_notfound = 0x7f1104a0;

    public static final int save = 0x7f1104a4;

    public static final int scheme = 0x7f1104a6;

    public static final int search_menu_title = 0x7f1104a8;

    public static final int select_browser = 0x7f1104ae;

    public static final int select_delete_item = 0x7f1104b0;

    public static final int select_delete_none = 0x7f1104b1;

    public static final int select_delete_ringtone_item = 0x7f1104b2;

    public static final int select_delete_ringtone_none = 0x7f1104b3;

    public static final int server_error = 0x7f1104b4;

    public static final int service_agreement = 0x7f1104b5;

    public static final int service_agreement_link = 0x7f1104b6;

    public static final int set_text_size_content = 0x7f1104c2;

    public static final int setting = 0x7f1104c4;

    public static final int share_friend = 0x7f1104c7;

    public static final int sixth_content = 0x7f1104cd;

    public static final int sixth_tip = 0x7f1104ce;

    public static final int sixth_to_basic_function = 0x7f1104cf;

    public static final int sms = 0x7f1104d0;

    public static final int soft_force_update_info = 0x7f1104d5;

    public static final int soft_update_info = 0x7f1104d6;

    public static final int soft_update_later = 0x7f1104d7;

    public static final int soft_update_title = 0x7f1104d8;

    public static final int soft_update_updatebtn = 0x7f1104d9;

    public static final int solar_term = 0x7f1104db;

    public static final int start_app = 0x7f1104dd;

    public static final int start_network_setvice = 0x7f1104df;

    public static final int start_network_setvice_message = 0x7f1104e0;

    public static final int status_bar_notification_info_overflow = 0x7f1104e1;

    public static final int storage = 0x7f1104e2;

    public static final int storage_message = 0x7f1104e3;

    public static final int submit = 0x7f1104e4;

    public static final int sure_exit = 0x7f1104f7;

    public static final int system_default_channel = 0x7f1104f8;

    public static final int telephone = 0x7f1104ff;

    public static final int three_list = 0x7f11051d;

    public static final int tip_title = 0x7f110522;

    public static final int to_set = 0x7f110539;

    public static final int to_set_permission_des = 0x7f11053a;

    public static final int toast_dialect_free = 0x7f11053c;

    public static final int tv_day_mode = 0x7f110545;

    public static final int tv_font_size_title = 0x7f110546;

    public static final int tv_night_mode = 0x7f110549;

    public static final int tv_product_mode = 0x7f11054a;

    public static final int type_ashion_calendar = 0x7f11054c;

    public static final int type_ashion_weather = 0x7f11054d;

    /**
     * This field and the 48 after it sharing its prefix occupy 0x054e to 0x057e with no gap, 49
     * ids, and undelete follows at 0x057f. Because these ids are contiguous, code could loop over
     * the block by number, but that loop would silently break once the build reassigns ids.
     */
    public static final int umeng_btn_detail = 0x7f11054e;

    public static final int umeng_example_home_btn_plus = 0x7f11054f;

    public static final int umeng_socialize_cancel_btn_str = 0x7f110550;

    public static final int umeng_socialize_content_hint = 0x7f110551;

    public static final int umeng_socialize_mail = 0x7f110552;

    public static final int umeng_socialize_send_btn_str = 0x7f110553;

    public static final int umeng_socialize_share = 0x7f110554;

    public static final int umeng_socialize_share_more = 0x7f110555;

    public static final int umeng_socialize_sharetodouban = 0x7f110556;

    public static final int umeng_socialize_sharetolinkin = 0x7f110557;

    public static final int umeng_socialize_sharetorenren = 0x7f110558;

    public static final int umeng_socialize_sharetosina = 0x7f110559;

    public static final int umeng_socialize_sharetotencent = 0x7f11055a;

    public static final int umeng_socialize_sharetotwitter = 0x7f11055b;

    public static final int umeng_socialize_sina = 0x7f11055c;

    public static final int umeng_socialize_sms = 0x7f11055d;

    public static final int umeng_socialize_text_add_custom_platform = 0x7f11055e;

    public static final int umeng_socialize_text_alipay_key = 0x7f11055f;

    public static final int umeng_socialize_text_dingding_key = 0x7f110560;

    public static final int umeng_socialize_text_douban_key = 0x7f110561;

    public static final int umeng_socialize_text_evernote_key = 0x7f110562;

    public static final int umeng_socialize_text_facebook_key = 0x7f110563;

    public static final int umeng_socialize_text_flickr_key = 0x7f110564;

    public static final int umeng_socialize_text_foursquare_key = 0x7f110565;

    public static final int umeng_socialize_text_googleplus_key = 0x7f110566;

    public static final int umeng_socialize_text_instagram_key = 0x7f110567;

    public static final int umeng_socialize_text_kakao_key = 0x7f110568;

    public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f110569;

    public static final int umeng_socialize_text_line_key = 0x7f11056a;

    public static final int umeng_socialize_text_linkedin_key = 0x7f11056b;

    public static final int umeng_socialize_text_more_key = 0x7f11056c;

    public static final int umeng_socialize_text_pinterest_key = 0x7f11056d;

    public static final int umeng_socialize_text_pocket_key = 0x7f11056e;

    public static final int umeng_socialize_text_qq_key = 0x7f11056f;

    public static final int umeng_socialize_text_qq_zone_key = 0x7f110570;

    public static final int umeng_socialize_text_renren_key = 0x7f110571;

    public static final int umeng_socialize_text_sina_key = 0x7f110572;

    public static final int umeng_socialize_text_tencent_key = 0x7f110573;

    public static final int umeng_socialize_text_tumblr_key = 0x7f110574;

    public static final int umeng_socialize_text_twitter_key = 0x7f110575;

    public static final int umeng_socialize_text_waitting_share = 0x7f110576;

    public static final int umeng_socialize_text_weixin_circle_key = 0x7f110577;

    public static final int umeng_socialize_text_weixin_fav_key = 0x7f110578;

    public static final int umeng_socialize_text_weixin_key = 0x7f110579;

    public static final int umeng_socialize_text_wenxin_fav = 0x7f11057a;

    public static final int umeng_socialize_text_whatsapp_key = 0x7f11057b;

    public static final int umeng_socialize_text_ydnote_key = 0x7f11057c;

    public static final int umeng_socialize_text_yixin_key = 0x7f11057d;

    public static final int umeng_socialize_text_yixincircle_key = 0x7f11057e;

    public static final int undelete = 0x7f11057f;

    public static final int use_dialect_free_expire = 0x7f110582;

    public static final int use_dialect_free_expire_content = 0x7f110583;

    public static final int use_info = 0x7f110585;

    public static final int use_skin_free = 0x7f110586;

    public static final int use_voice_free = 0x7f110587;

    public static final int use_voice_free_content = 0x7f110588;

    public static final int video_skin_free = 0x7f11058e;

    public static final int video_to_free_ad = 0x7f11058f;

    public static final int wait_a_moment_loading_pic = 0x7f1105a1;

    public static final int watch_reword_video_for_normal_words = 0x7f1105a4;

    public static final int watch_video = 0x7f1105a5;

    public static final int weather_host = 0x7f1105b5;

    public static final int webe = 0x7f1105b8;

    public static final int wifi_is_connected = 0x7f1105c2;

    public static final int wx = 0x7f1105c9;

    public static final int wx_freind_circle = 0x7f1105ca;

    public static final int wx_pay = 0x7f1105cb;

    public static final int xadsdk_ad_default_title = 0x7f1105cc;

    public static final int year_month = 0x7f1105cf;

    public static final int yes = 0x7f1105d0;

    /**
     * The last four fields run from 0x05d3 to 0x05d6. The highest entry index in this class is
     * 0x05d6, which is 1494 in decimal and 2131822038 as a full id. With 762 fields spread over
     * index slots 0 to 1494, the numbering is sparse.
     */
    public static final int zlistview_footer_hint_complete = 0x7f1105d3;

    public static final int zlistview_footer_hint_normal = 0x7f1105d4;

    public static final int zlistview_footer_hint_ready = 0x7f1105d5;

    public static final int zlistview_header_last_time = 0x7f1105d6;

    /**
     * Has no work to do because the class has no instance fields. Creating an instance gives
     * access to nothing beyond what the static fields already provide.
     */
    public R$string() {
    }
}
