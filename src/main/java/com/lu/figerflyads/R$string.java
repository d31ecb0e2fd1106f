/*
 * Maps string resource names to the int IDs that Android code hands to Context.getString or
 * Resources.getString to load localized text at runtime. Every member is a public static final
 * int, and the class has no methods, so it is read only through its fields. Most fields carry a
 * constant initializer, but seven are declared blank and assigned in the static block at the end,
 * which keeps those seven from being compile-time constants. Apart from the last declared field,
 * names run in sorted order and values rise with them, in runs of consecutive numbers broken by
 * jumps.
 */
package com.lu.figerflyads;

/**
 * Declared final and holding only static fields, so it is never subclassed and carries no
 * per-instance state; callers read IDs directly, for example R$string.app_name, and pass the int
 * wherever an Android API expects a string resource ID.
 */
public final class R$string {
    /**
     * Each initialized field here is a compile-time constant, so javac copies its value into every
     * class that reads it; changing a number in this class has no effect on already-built callers
     * until they are recompiled too.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    /**
     * The abc_ run from the first field to this one is 27 consecutive IDs: 2131820570 minus
     * 2131820544 is 26, and adding one for the first field gives 27, matching the 27 declarations
     * with no number skipped.
     */
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * Blank final with no initializer; its value, 2131820575, is set in the static block. Because
     * it is not a constant expression, it cannot serve as a case label in a switch or as an
     * annotation element value, and reading it from another class goes through a real field access
     * at runtime.
     */
    public static final int ad_check_immediately;
    /**
     * Numbering jumps here from 2131820570 to 2131820575 and on to 2131820576, so IDs are not one
     * contiguous block; code must look each one up by name and never compute one ID by adding an
     * offset to another.
     */
    public static final int ad_check_show_detail = 2131820576;
    /**
     * Second of the seven blank finals, later set to 2131820577, which fits between
     * ad_check_show_detail at 2131820576 and the next field's 2131820578, so moving its assignment
     * into the block keeps the numeric order unchanged.
     */
    public static final int ad_dial_immediately;
    /**
     * Set in the static block to 2131820578, one above ad_dial_immediately and one below
     * ad_install_immediately at 2131820579.
     */
    public static final int ad_download_immediately;
    public static final int ad_install_immediately = 2131820579;
    public static final int ad_open_immediately = 2131820580;
    /**
     * A long ads_ run starts here and climbs in steps of one from 2131820588, with jumps such as
     * the one after ads_introduce_cn, where 2131820632 is followed directly by 2131820664 for
     * ads_no_data.
     */
    public static final int ads_ad_dot = 2131820588;
    public static final int ads_ad_flag = 2131820589;
    public static final int ads_app_name_bai_du = 2131820590;
    public static final int ads_app_name_we_chat = 2131820591;
    public static final int ads_app_name_zhi_fu_bao = 2131820592;
    public static final int ads_app_not_installed = 2131820593;
    public static final int ads_back = 2131820594;
    /**
     * Holds only an integer ID, not the text itself; the string this ID names is resolved from the
     * app's resources at runtime through getString, so the value returned depends on the resource
     * set and the active locale, not on anything in this class.
     */
    public static final int ads_base_url = 2131820595;
    public static final int ads_box_boutique_mini_games = 2131820596;
    public static final int ads_box_boutique_mini_games_recommend = 2131820597;
    public static final int ads_box_boutique_more_fun = 2131820598;
    public static final int ads_box_portal_cancel = 2131820599;
    public static final int ads_box_portal_change = 2131820600;
    public static final int ads_click_view = 2131820601;
    /**
     * Fields ending in _cn sit beside a base field with its own ID, here 2131820602 against
     * 2131820601 for ads_click_view; they are distinct resources, and the caller chooses which of
     * the two IDs to pass.
     */
    public static final int ads_click_view_cn = 2131820602;
    public static final int ads_continue_download = 2131820603;
    public static final int ads_countdown_jump_over = 2131820604;
    public static final int ads_developer_not_provide_introduce = 2131820605;
    public static final int ads_developer_not_provide_permission = 2131820606;
    public static final int ads_developer_not_provide_privacy = 2131820607;
    public static final int ads_dislike_cancel = 2131820608;
    public static final int ads_dislike_not_interested = 2131820609;
    public static final int ads_dislike_poor_quality_content = 2131820610;
    public static final int ads_download_app_removed_from_shelves = 2131820611;
    public static final int ads_download_botton_install = 2131820612;
    public static final int ads_download_botton_install_cn = 2131820613;
    public static final int ads_download_button_install_now = 2131820614;
    public static final int ads_download_button_installing = 2131820615;
    public static final int ads_download_button_installing_cn = 2131820616;
    public static final int ads_download_button_open = 2131820617;
    public static final int ads_download_button_open_cn = 2131820618;
    public static final int ads_download_button_recover = 2131820619;
    public static final int ads_download_button_recover_cn = 2131820620;
    public static final int ads_download_button_resume = 2131820621;
    public static final int ads_download_button_resume_cn = 2131820622;
    public static final int ads_download_fail = 2131820623;
    public static final int ads_download_no_network = 2131820624;
    public static final int ads_flow_download_content = 2131820625;
    public static final int ads_flow_download_tip = 2131820626;
    /**
     * Like ads_base_url, this only names a resource; the text that comes back from getString is
     * decided outside this class.
     */
    public static final int ads_ha_url = 2131820627;
    public static final int ads_install_fail = 2131820628;
    public static final int ads_install_notify_open = 2131820629;
    public static final int ads_interstitial_jump_over = 2131820630;
    public static final int ads_introduce = 2131820631;
    public static final int ads_introduce_cn = 2131820632;
    /**
     * The jump from 2131820632 to 2131820664 before this field means 31 numbers in between are
     * held by no field of this class.
     */
    public static final int ads_no_data = 2131820664;
    public static final int ads_not_open_mini_program = 2131820665;
    public static final int ads_page_unsupport = 2131820667;
    public static final int ads_permissions = 2131820668;
    public static final int ads_permissions_cn = 2131820669;
    public static final int ads_privacy = 2131820685;
    public static final int ads_privacy_cn = 2131820686;
    /**
     * The ads_reserve run is consecutive from 2131820687 through ads_reserved at 2131820691, five
     * IDs with none skipped.
     */
    public static final int ads_reserve = 2131820687;
    public static final int ads_reserve_developer_not_provide_introduce = 2131820688;
    public static final int ads_reserve_developer_not_provide_permission = 2131820689;
    public static final int ads_reserve_developer_not_provide_privacy = 2131820690;
    public static final int ads_reserved = 2131820691;
    public static final int ads_reward_retention_tip_after = 2131820692;
    public static final int ads_reward_retention_tip_before_other = 2131820693;
    public static final int ads_reward_video_count_other = 2131820694;
    public static final int ads_reward_video_give_up = 2131820695;
    public static final int ads_rewarded = 2131820696;
    public static final int ads_source = 2131820697;
    public static final int ads_source_cn = 2131820698;
    public static final int ads_talk_later = 2131820699;
    public static final int ads_try_again = 2131820700;
    public static final int ads_try_again_cn = 2131820701;
    /**
     * Another jump: ads_try_again_cn ends at 2131820701 and this field continues at 2131820717,
     * after which ads_wait, ads_wait_cn and the two ads_web_ fields run on in steps of one.
     */
    public static final int ads_video_replay = 2131820717;
    public static final int ads_wait = 2131820718;
    public static final int ads_wait_cn = 2131820719;
    public static final int ads_web_unable_get_info = 2131820720;
    public static final int ads_web_unable_open = 2131820721;
    /**
     * The ads_ runs end here and IDs resume at 2131820723, leaving 2131820722 held by no field of
     * this class.
     */
    public static final int agree = 2131820723;
    public static final int agreement_content = 2131820724;
    public static final int agreement_link = 2131820725;
    public static final int agreement_title = 2131820726;
    public static final int ali_pay = 2131820730;
    public static final int allow_follow_permission = 2131820731;
    public static final int allow_permission_to_use = 2131820732;
    public static final int already_Newest = 2131820737;
    public static final int an_hour = 2131820740;
    /**
     * A string resource like every other field, despite the name; it stays an int ID for getString
     * and does not configure anything by itself.
     */
    public static final int androidx_startup = 2131820741;
    public static final int app_collection = 2131820742;
    public static final int app_download_update = 2131820743;
    public static final int app_has_update = 2131820744;
    public static final int app_name = 2131820745;
    public static final int app_tip = 2131820746;
    public static final int appbar_scrolling_view_behavior = 2131820747;
    public static final int application_recommend = 2131820748;
    /**
     * The four content and four title fields for the permission prompts form one unbroken run,
     * 2131820750 to 2131820757, ordered by name so all content entries precede all title entries.
     */
    public static final int apply_permission_content_content_browser = 2131820750;
    public static final int apply_permission_content_content_calendar = 2131820751;
    public static final int apply_permission_content_content_news = 2131820752;
    public static final int apply_permission_content_content_weather = 2131820753;
    public static final int apply_permission_content_title_browser = 2131820754;
    public static final int apply_permission_content_title_calendar = 2131820755;
    public static final int apply_permission_content_title_news = 2131820756;
    public static final int apply_permission_content_title_weather = 2131820757;
    /**
     * The four bd_oauth_sdk_common fields are consecutive, 2131820789 to 2131820792, after a jump
     * from 2131820757.
     */
    public static final int bd_oauth_sdk_common_loading_timeout = 2131820789;
    public static final int bd_oauth_sdk_common_network_unavailable = 2131820790;
    public static final int bd_oauth_sdk_common_retry_btn_text = 2131820791;
    public static final int bd_oauth_sdk_common_setting_btn_text = 2131820792;
    /**
     * Despite the name this is one more string ID; any code that treats it as something else works
     * from the text it resolves to, not from this int.
     */
    public static final int bottom_sheet_behavior = 2131820799;
    public static final int calendar = 2131820805;
    public static final int calendar_set = 2131820807;
    public static final int calender_message = 2131820808;
    public static final int cancel = 2131820809;
    /**
     * The pair for the character counter is consecutive, 2131820814 and 2131820815.
     */
    public static final int character_counter_content_description = 2131820814;
    public static final int character_counter_pattern = 2131820815;
    public static final int check_pay = 2131820816;
    public static final int check_update = 2131820818;
    public static final int clear_cache_complete = 2131820822;
    public static final int click_check = 2131820824;
    public static final int click_or_shake = 2131820825;
    public static final int click_prompt = 2131820826;
    /**
     * Blank final assigned 2131820830 in the static block; like the other six it is not inlined,
     * so a class that reads it triggers initialization of this class, which runs the static block
     * first and guarantees the assigned value is seen.
     */
    public static final int click_try_again;
    public static final int close_ad = 2131820831;
    public static final int close_ads_after_video = 2131820832;
    public static final int close_this = 2131820833;
    /**
     * The collect_ pair jumps to 2131820893 from close_this at 2131820833, a gap of 59 numbers.
     */
    public static final int collect_removed = 2131820893;
    public static final int collect_succeed = 2131820894;
    public static final int confirm_clear_cache = 2131820907;
    public static final int confirm_pay = 2131820909;
    public static final int continues = 2131820912;
    public static final int current_device_info = 2131820918;
    public static final int delete_complete = 2131820953;
    public static final int disagree = 2131820956;
    public static final int download = 2131820959;
    public static final int download_app = 2131820960;
    public static final int download_complete = 2131820961;
    public static final int download_failed = 2131820962;
    public static final int download_in_progress = 2131820963;
    public static final int download_start = 2131820964;
    public static final int download_video_plugin = 2131820965;
    public static final int edit = 2131820966;
    public static final int empty = 2131820967;
    /**
     * Blank final later set to 2131820972, one below env_dev_union at 2131820973, so sorted name
     * order and rising value still agree.
     */
    public static final int enter_living_room;
    /**
     * The five env_ fields are consecutive, 2131820973 through 2131820977; choosing among them is
     * left to callers, and nothing in this class links one of them to the app's runtime state.
     */
    public static final int env_dev_union = 2131820973;
    public static final int env_pref_union = 2131820974;
    public static final int env_prod_union = 2131820975;
    public static final int env_test_union = 2131820976;
    public static final int env_uat_union = 2131820977;
    public static final int error = 2131820978;
    public static final int exit_app = 2131820981;
    public static final int exit_press_onemore = 2131820982;
    /**
     * The exo_download_ group runs without a gap from 2131820983 to 2131820991, nine IDs in a row.
     */
    public static final int exo_download_completed = 2131820983;
    public static final int exo_download_description = 2131820984;
    public static final int exo_download_downloading = 2131820985;
    public static final int exo_download_failed = 2131820986;
    public static final int exo_download_notification_channel_name = 2131820987;
    public static final int exo_download_paused = 2131820988;
    public static final int exo_download_paused_for_network = 2131820989;
    public static final int exo_download_paused_for_wifi = 2131820990;
    public static final int exo_download_removing = 2131820991;
    /**
     * Another behavior-named string ID; like appbar_scrolling_view_behavior it is an int to be
     * resolved as text.
     */
    public static final int fab_transformation_scrim_behavior = 2131820993;
    public static final int fab_transformation_sheet_behavior = 2131820994;
    public static final int failed = 2131820995;
    /**
     * Mixed case in names is kept as is; feedBack sorts before feed_support because the capital B
     * comes before the underscore in character order, and its value 2131820996 sits between failed
     * and feed_support to match.
     */
    public static final int feedBack = 2131820996;
    public static final int feed_support = 2131820997;
    public static final int feedback_faild_msg = 2131820998;
    public static final int feedback_hint_contact = 2131820999;
    public static final int feedback_hint_content = 2131821000;
    public static final int feedback_suggestion = 2131821001;
    public static final int festival = 2131821002;
    public static final int festival_display_set = 2131821003;
    public static final int festival_font_color_set = 2131821004;
    public static final int festival_tip_color_set = 2131821005;
    public static final int first_day_of_week = 2131821009;
    public static final int first_day_of_week_monday = 2131821010;
    public static final int first_day_of_week_sunday = 2131821011;
    public static final int free_ad = 2131821026;
    public static final int free_advertising = 2131821028;
    public static final int free_advertising_content = 2131821029;
    public static final int go_download = 2131821040;
    /**
     * The hiad_ group is the longest consecutive run here, rising in steps of one from 2131821044
     * up to hiad_wipe_or_click_card at 2131821201, 158 IDs in a row.
     */
    public static final int hiad_ad_experience_feedback = 2131821044;
    public static final int hiad_ad_label = 2131821045;
    public static final int hiad_ad_label_new = 2131821046;
    public static final int hiad_appGallery = 2131821047;
    public static final int hiad_app_allow_continue_btn = 2131821048;
    public static final int hiad_app_allow_continue_install = 2131821049;
    public static final int hiad_app_allow_dont_remind_again = 2131821050;
    public static final int hiad_app_allow_install_pure = 2131821051;
    public static final int hiad_app_allow_install_pure_t = 2131821052;
    public static final int hiad_app_allow_permi = 2131821053;
    public static final int hiad_app_allow_permi_t = 2131821054;
    public static final int hiad_app_allow_pure_mode = 2131821055;
    public static final int hiad_app_allow_pure_mode_t = 2131821056;
    public static final int hiad_app_installed = 2131821057;
    public static final int hiad_app_open_notification = 2131821058;
    public static final int hiad_app_permission = 2131821059;
    public static final int hiad_app_preorder = 2131821060;
    public static final int hiad_app_preordered = 2131821061;
    public static final int hiad_autoplay_mobile_network_tips = 2131821062;
    public static final int hiad_back_skip_tv = 2131821063;
    public static final int hiad_choices_ad_closed = 2131821064;
    public static final int hiad_choices_ad_no_interest = 2131821065;
    public static final int hiad_choices_hide = 2131821066;
    public static final int hiad_choices_whythisad = 2131821067;
    public static final int hiad_click_card_to_learn_more = 2131821068;
    public static final int hiad_click_card_to_open = 2131821069;
    public static final int hiad_click_material_open = 2131821070;
    public static final int hiad_click_open = 2131821071;
    public static final int hiad_click_open_to = 2131821072;
    public static final int hiad_click_to_learn_more = 2131821073;
    public static final int hiad_click_to_open_harmony_service = 2131821074;
    public static final int hiad_click_to_open_quick_app = 2131821075;
    public static final int hiad_click_to_open_wechat_mini_spec = 2131821076;
    public static final int hiad_comment = 2131821077;
    public static final int hiad_comments_card_collapse = 2131821078;
    public static final int hiad_comments_card_like = 2131821079;
    public static final int hiad_comments_card_unfold = 2131821080;
    public static final int hiad_confirm_download_app = 2131821081;
    public static final int hiad_confirm_restore_app = 2131821082;
    public static final int hiad_consume_data_to_play_video = 2131821083;
    public static final int hiad_consume_data_to_play_video_no_data_size = 2131821084;
    public static final int hiad_continue_browsing = 2131821085;
    public static final int hiad_continue_download = 2131821086;
    public static final int hiad_continue_download_new = 2131821087;
    public static final int hiad_continue_play = 2131821088;
    public static final int hiad_continue_to_play = 2131821089;
    public static final int hiad_copy_link = 2131821090;
    public static final int hiad_data_size_prompt = 2131821091;
    public static final int hiad_default_app_name = 2131821092;
    public static final int hiad_default_skip_text = 2131821093;
    public static final int hiad_default_skip_text_time = 2131821094;
    public static final int hiad_detail = 2131821095;
    public static final int hiad_detail_download_now = 2131821096;
    public static final int hiad_dialog_accept = 2131821097;
    public static final int hiad_dialog_allow = 2131821098;
    public static final int hiad_dialog_cancel = 2131821099;
    public static final int hiad_dialog_close = 2131821100;
    public static final int hiad_dialog_continue = 2131821101;
    public static final int hiad_dialog_dismiss = 2131821102;
    public static final int hiad_dialog_install_desc = 2131821103;
    public static final int hiad_dialog_install_source = 2131821104;
    public static final int hiad_dialog_ok = 2131821105;
    public static final int hiad_dialog_open = 2131821106;
    public static final int hiad_dialog_reject = 2131821107;
    public static final int hiad_dialog_title = 2131821108;
    public static final int hiad_dialog_title_tip = 2131821109;
    public static final int hiad_download_app_via_mobile_data = 2131821110;
    public static final int hiad_download_download = 2131821111;
    /**
     * Sibling fields with and without a suffix such as _with_size are separate resource IDs; which
     * one to use is decided by the caller, not by this class.
     */
    public static final int hiad_download_download_with_size = 2131821112;
    public static final int hiad_download_failed_toast_content = 2131821113;
    public static final int hiad_download_file_corrupted = 2131821114;
    public static final int hiad_download_file_not_exist = 2131821115;
    public static final int hiad_download_install = 2131821116;
    public static final int hiad_download_installing = 2131821117;
    public static final int hiad_download_no_space = 2131821118;
    public static final int hiad_download_open = 2131821119;
    public static final int hiad_download_resume = 2131821120;
    public static final int hiad_download_retry_toast_content = 2131821121;
    public static final int hiad_download_status_retry = 2131821122;
    public static final int hiad_download_use_mobile_network = 2131821123;
    /**
     * Entries ending in _zh, like those ending in _cn, are separate IDs from their base entry,
     * here 2131821124 against 2131821123.
     */
    public static final int hiad_download_use_mobile_network_zh = 2131821124;
    public static final int hiad_fast_app_spec = 2131821125;
    public static final int hiad_feedback_complaint = 2131821126;
    public static final int hiad_feedback_had_feedback = 2131821127;
    public static final int hiad_feedback_reduce_such_content = 2131821128;
    public static final int hiad_feedback_think_of_this_ad = 2131821129;
    public static final int hiad_focus_click = 2131821130;
    public static final int hiad_harmony_service_spec = 2131821131;
    public static final int hiad_install_completed = 2131821132;
    public static final int hiad_installed_description = 2131821133;
    public static final int hiad_installed_optimize_description = 2131821134;
    public static final int hiad_interception_landing_page = 2131821135;
    public static final int hiad_intro = 2131821136;
    public static final int hiad_jssdk_i18n = 2131821137;
    public static final int hiad_jump_desc = 2131821138;
    public static final int hiad_jump_to = 2131821139;
    public static final int hiad_landing_page_open_app = 2131821140;
    public static final int hiad_learn_more = 2131821141;
    public static final int hiad_link_already_copied = 2131821142;
    public static final int hiad_loading_tips = 2131821143;
    public static final int hiad_mobile_download_prompt = 2131821144;
    public static final int hiad_multi_ads_title = 2131821145;
    public static final int hiad_net_error = 2131821146;
    public static final int hiad_network_error = 2131821147;
    public static final int hiad_network_no_available = 2131821148;
    public static final int hiad_no_more_remind = 2131821149;
    public static final int hiad_non_wifi_download_prompt = 2131821150;
    public static final int hiad_non_wifi_download_prompt_zh = 2131821151;
    public static final int hiad_open_in_browser = 2131821152;
    public static final int hiad_open_to = 2131821153;
    public static final int hiad_page_load_failed = 2131821154;
    public static final int hiad_permission_dialog_title = 2131821155;
    public static final int hiad_permissions = 2131821156;
    public static final int hiad_preinstall_cancel_restore = 2131821157;
    public static final int hiad_preinstall_restore = 2131821158;
    public static final int hiad_preinstall_restore_and_open = 2131821159;
    public static final int hiad_preorder_download = 2131821160;
    public static final int hiad_prepare_download = 2131821161;
    public static final int hiad_prepare_download_title = 2131821162;
    public static final int hiad_prepare_download_zh = 2131821163;
    public static final int hiad_privacy = 2131821164;
    public static final int hiad_refresh = 2131821165;
    public static final int hiad_release_time = 2131821166;
    public static final int hiad_reminder_app_over_size = 2131821167;
    public static final int hiad_reward_close_dialog_close = 2131821168;
    public static final int hiad_reward_close_dialog_continue = 2131821169;
    public static final int hiad_reward_close_dialog_message = 2131821170;
    public static final int hiad_share = 2131821171;
    public static final int hiad_share_app_not_install = 2131821172;
    public static final int hiad_share_more = 2131821173;
    public static final int hiad_share_qq = 2131821174;
    public static final int hiad_share_qzone = 2131821175;
    public static final int hiad_share_weibo = 2131821176;
    public static final int hiad_share_welink = 2131821177;
    public static final int hiad_share_wx = 2131821178;
    public static final int hiad_share_wx_moments = 2131821179;
    public static final int hiad_splash_pro_desc = 2131821180;
    public static final int hiad_swipe_left_click = 2131821181;
    public static final int hiad_swipe_left_click_splice = 2131821182;
    public static final int hiad_swipe_right_click = 2131821183;
    public static final int hiad_swipe_right_click_splice = 2131821184;
    public static final int hiad_swipe_screen = 2131821185;
    public static final int hiad_swipe_screen_click = 2131821186;
    public static final int hiad_touch_jump_to = 2131821187;
    public static final int hiad_twist_screen = 2131821188;
    public static final int hiad_twist_screen_click = 2131821189;
    public static final int hiad_unsupported_function = 2131821190;
    public static final int hiad_version = 2131821191;
    public static final int hiad_video_cannot_play = 2131821192;
    public static final int hiad_video_play_consumed_traffic = 2131821193;
    public static final int hiad_video_play_internet_error = 2131821194;
    public static final int hiad_video_replay = 2131821195;
    public static final int hiad_wechat_mini = 2131821196;
    public static final int hiad_wechat_mini_spec = 2131821197;
    public static final int hiad_whether_download = 2131821198;
    public static final int hiad_wifi_loaded_already = 2131821199;
    public static final int hiad_wifi_loaded_already_zh = 2131821200;
    public static final int hiad_wipe_or_click_card = 2131821201;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821202;
    /**
     * The hms_ fields run consecutively from 2131821206 to 2131821212, and holiday follows at
     * 2131821213 with no gap.
     */
    public static final int hms_apk_not_installed_hints = 2131821206;
    public static final int hms_bindfaildlg_message = 2131821207;
    public static final int hms_bindfaildlg_title = 2131821208;
    public static final int hms_confirm = 2131821209;
    public static final int hms_is_spoof = 2131821210;
    public static final int hms_push_channel = 2131821211;
    public static final int hms_spoof_hints = 2131821212;
    public static final int holiday = 2131821213;
    /**
     * The three font family names are string resources with IDs 2131821214 to 2131821216; they are
     * still plain ints here and become text only through getString.
     */
    public static final int honor_ads_magic_text_font_family_light = 2131821214;
    public static final int honor_ads_magic_text_font_family_medium = 2131821215;
    public static final int honor_ads_magic_text_font_family_regular = 2131821216;
    /**
     * Jumps from 2131821216 to 2131821220 before these two identifier fields, which are themselves
     * consecutive.
     */
    public static final int identifier_hiad_str_2 = 2131821220;
    public static final int identifier_hiad_str_3 = 2131821221;
    public static final int important_festival = 2131821224;
    public static final int information_set = 2131821226;
    public static final int input_feedback_value = 2131821228;
    public static final int international_festival = 2131821232;
    public static final int jump = 2131821234;
    public static final int jump_three = 2131821235;
    /**
     * The label_ fields are sparse: 2131821239 for this one, then 2131821270 and 2131821271, with
     * wide jumps between later entries such as label_tips at 2131821363 and label_webview_title at
     * 2131821371.
     */
    public static final int label_add_to_qq_group = 2131821239;
    public static final int label_conn_net_mobile = 2131821270;
    public static final int label_conn_wifi = 2131821271;
    public static final int label_download_progress = 2131821285;
    public static final int label_invite_to_qq_group = 2131821309;
    public static final int label_play_again = 2131821337;
    public static final int label_play_continue = 2131821338;
    public static final int label_share = 2131821357;
    public static final int label_tip_download_title = 2131821362;
    public static final int label_tips = 2131821363;
    public static final int label_webview_title = 2131821371;
    public static final int live_in_loading = 2131821446;
    public static final int live_in_loading_failed = 2131821447;
    public static final int load_more_failed = 2131821449;
    public static final int loading = 2131821450;
    public static final int loading_2 = 2131821451;
    public static final int loading_news_progressbar = 2131821454;
    public static final int location = 2131821455;
    public static final int location_message = 2131821458;
    public static final int location_setting = 2131821459;
    public static final int lock_screen_dialog_content = 2131821460;
    public static final int lock_screen_dialog_open = 2131821461;
    public static final int lock_screen_dialog_title = 2131821462;
    public static final int market_notfound = 2131821477;
    public static final int me = 2131821478;
    public static final int menu = 2131821479;
    public static final int menu_clear = 2131821480;
    public static final int minority_nationality_festival = 2131821493;
    public static final int mtrl_chip_close_icon_content_description = 2131821503;
    public static final int my_collect = 2131821505;
    public static final int my_download = 2131821506;
    public static final int n_wifi_download_hit = 2131821508;
    public static final int net_error = 2131821511;
    public static final int network_is_connected = 2131821512;
    /**
     * Blank final set to 2131821513 in the static block, one above network_is_connected at
     * 2131821512, so its position in name order still matches its value.
     */
    public static final int network_setting;
    public static final int next_step = 2131821523;
    public static final int no = 2131821525;
    public static final int no_location_words = 2131821531;
    public static final int no_location_words_weather = 2131821532;
    public static final int no_more = 2131821533;
    public static final int no_net_words = 2131821534;
    public static final int no_picture_text = 2131821535;
    public static final int no_ringtone_text = 2131821537;
    public static final int notice_comment_good = 2131821552;
    public static final int notice_empty = 2131821563;
    public static final int notice_error_occurred = 2131821564;
    public static final int notice_network_conn_error = 2131821568;
    public static final int notice_network_conn_msg = 2131821569;
    public static final int notice_network_connected = 2131821570;
    public static final int notice_network_connecting = 2131821571;
    public static final int notice_network_disconnected = 2131821572;
    public static final int notice_network_mobile_connected = 2131821573;
    public static final int notice_network_wlan = 2131821574;
    public static final int notice_no_file = 2131821578;
    public static final int notice_no_url = 2131821580;
    public static final int notice_using_mobile = 2131821589;
    public static final int notice_using_mobile_network = 2131821590;
    public static final int notice_video_load_fail = 2131821591;
    /**
     * Another wide jump: notice_video_load_fail is 2131821591 and ok continues at 2131821620.
     */
    public static final int ok = 2131821620;
    public static final int ordinary_festival = 2131821645;
    public static final int partners_info = 2131821649;
    public static final int partners_info_link = 2131821650;
    public static final int password_toggle_content_description = 2131821651;
    /**
     * The four path_password_ fields are string resources too, consecutive from 2131821652 to
     * 2131821655; the name alone does not change how they are looked up.
     */
    public static final int path_password_eye = 2131821652;
    public static final int path_password_eye_mask_strike_through = 2131821653;
    public static final int path_password_eye_mask_visible = 2131821654;
    public static final int path_password_strike_through = 2131821655;
    public static final int pay = 2131821656;
    /**
     * The pay_ run is consecutive from pay at 2131821656 to pay_result_callback_msg at 2131821661.
     */
    public static final int pay_by_wx = 2131821657;
    public static final int pay_by_wx_title = 2131821658;
    public static final int pay_by_wxap = 2131821659;
    public static final int pay_error = 2131821660;
    public static final int pay_result_callback_msg = 2131821661;
    public static final int permission_denied_content_browser = 2131821666;
    public static final int permission_denied_content_calendar = 2131821667;
    public static final int permission_denied_content_news = 2131821668;
    public static final int permission_denied_content_weather = 2131821669;
    public static final int phone_message = 2131821677;
    public static final int privacy_agreement = 2131821690;
    /**
     * Only an ID; the text behind it is whatever the resource set supplies, and nothing in this
     * class interprets it.
     */
    public static final int proxy_host = 2131821703;
    /**
     * The six pull_to_refresh fields are consecutive, 2131821704 to 2131821709, followed without a
     * gap by the two push_cat fields.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131821704;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821705;
    public static final int pull_to_refresh_from_bottom_release_label = 2131821706;
    public static final int pull_to_refresh_pull_label = 2131821707;
    public static final int pull_to_refresh_refreshing_label = 2131821708;
    public static final int pull_to_refresh_release_label = 2131821709;
    public static final int push_cat_body = 2131821710;
    public static final int push_cat_head = 2131821711;
    public static final int recommendapp_more_app = 2131821716;
    public static final int review = 2131821722;
    public static final int review_main_set_hot = 2131821723;
    public static final int review_main_set_recommend = 2131821724;
    public static final int reward_video_show_detail = 2131821725;
    public static final int samsung = 2131821727;
    public static final int samsungapps_notfound = 2131821728;
    public static final int search_menu_title = 2131821736;
    public static final int select_delete_item = 2131821744;
    public static final int select_delete_none = 2131821745;
    public static final int select_delete_ringtone_item = 2131821746;
    public static final int select_delete_ringtone_none = 2131821747;
    public static final int server_error = 2131821748;
    public static final int service_agreement = 2131821749;
    public static final int service_agreement_link = 2131821750;
    public static final int setting = 2131821764;
    public static final int share_friend = 2131821767;
    public static final int sixth_content = 2131821773;
    public static final int sixth_tip = 2131821774;
    public static final int sixth_to_basic_function = 2131821775;
    /**
     * The soft_ update fields run from 2131821781 to 2131821785 with no skipped number.
     */
    public static final int soft_force_update_info = 2131821781;
    public static final int soft_update_info = 2131821782;
    public static final int soft_update_later = 2131821783;
    public static final int soft_update_title = 2131821784;
    public static final int soft_update_updatebtn = 2131821785;
    public static final int solar_term = 2131821787;
    public static final int start_network_setvice = 2131821791;
    public static final int start_network_setvice_message = 2131821792;
    /**
     * This one sits between start_network_setvice_message at 2131821792 and storage at 2131821794,
     * keeping the single rising sequence.
     */
    public static final int status_bar_notification_info_overflow = 2131821793;
    public static final int storage = 2131821794;
    public static final int storage_message = 2131821795;
    public static final int submit = 2131821796;
    public static final int sure_exit = 2131821815;
    public static final int system_default_channel = 2131821816;
    public static final int telephone = 2131821823;
    public static final int three_list = 2131821853;
    public static final int tip_title = 2131821858;
    public static final int to_set = 2131821881;
    public static final int to_set_permission_des = 2131821882;
    public static final int type_ashion_calendar = 2131821900;
    public static final int type_ashion_weather = 2131821901;
    /**
     * The umeng_ group is one unbroken run from 2131821902 to 2131821950, 49 consecutive IDs, and
     * undelete continues at 2131821951.
     */
    public static final int umeng_btn_detail = 2131821902;
    public static final int umeng_example_home_btn_plus = 2131821903;
    public static final int umeng_socialize_cancel_btn_str = 2131821904;
    public static final int umeng_socialize_content_hint = 2131821905;
    public static final int umeng_socialize_mail = 2131821906;
    public static final int umeng_socialize_send_btn_str = 2131821907;
    public static final int umeng_socialize_share = 2131821908;
    public static final int umeng_socialize_share_more = 2131821909;
    public static final int umeng_socialize_sharetodouban = 2131821910;
    public static final int umeng_socialize_sharetolinkin = 2131821911;
    public static final int umeng_socialize_sharetorenren = 2131821912;
    public static final int umeng_socialize_sharetosina = 2131821913;
    public static final int umeng_socialize_sharetotencent = 2131821914;
    public static final int umeng_socialize_sharetotwitter = 2131821915;
    public static final int umeng_socialize_sina = 2131821916;
    public static final int umeng_socialize_sms = 2131821917;
    public static final int umeng_socialize_text_add_custom_platform = 2131821918;
    /**
     * The long run of fields ending in _key are string resource IDs like the rest; they hold no
     * text of their own and resolve only through getString.
     */
    public static final int umeng_socialize_text_alipay_key = 2131821919;
    public static final int umeng_socialize_text_dingding_key = 2131821920;
    public static final int umeng_socialize_text_douban_key = 2131821921;
    public static final int umeng_socialize_text_evernote_key = 2131821922;
    public static final int umeng_socialize_text_facebook_key = 2131821923;
    public static final int umeng_socialize_text_flickr_key = 2131821924;
    public static final int umeng_socialize_text_foursquare_key = 2131821925;
    public static final int umeng_socialize_text_googleplus_key = 2131821926;
    public static final int umeng_socialize_text_instagram_key = 2131821927;
    public static final int umeng_socialize_text_kakao_key = 2131821928;
    public static final int umeng_socialize_text_laiwangdynamic_key = 2131821929;
    public static final int umeng_socialize_text_line_key = 2131821930;
    public static final int umeng_socialize_text_linkedin_key = 2131821931;
    public static final int umeng_socialize_text_more_key = 2131821932;
    public static final int umeng_socialize_text_pinterest_key = 2131821933;
    public static final int umeng_socialize_text_pocket_key = 2131821934;
    public static final int umeng_socialize_text_qq_key = 2131821935;
    public static final int umeng_socialize_text_qq_zone_key = 2131821936;
    public static final int umeng_socialize_text_renren_key = 2131821937;
    public static final int umeng_socialize_text_sina_key = 2131821938;
    public static final int umeng_socialize_text_tencent_key = 2131821939;
    public static final int umeng_socialize_text_tumblr_key = 2131821940;
    public static final int umeng_socialize_text_twitter_key = 2131821941;
    public static final int umeng_socialize_text_waitting_share = 2131821942;
    public static final int umeng_socialize_text_weixin_circle_key = 2131821943;
    public static final int umeng_socialize_text_weixin_fav_key = 2131821944;
    public static final int umeng_socialize_text_weixin_key = 2131821945;
    public static final int umeng_socialize_text_wenxin_fav = 2131821946;
    public static final int umeng_socialize_text_whatsapp_key = 2131821947;
    public static final int umeng_socialize_text_ydnote_key = 2131821948;
    public static final int umeng_socialize_text_yixin_key = 2131821949;
    public static final int umeng_socialize_text_yixincircle_key = 2131821950;
    /**
     * Numbering continues directly from the previous group, 2131821950 then 2131821951 here.
     */
    public static final int undelete = 2131821951;
    public static final int use_info = 2131821957;
    public static final int video_to_free_ad = 2131821967;
    public static final int wait_a_moment_loading_pic = 2131821985;
    public static final int watch_video = 2131821989;
    public static final int wifi_is_connected = 2131822018;
    public static final int wx_pay = 2131822027;
    /**
     * Large jumps surround this field: wifi_is_connected at 2131822018, wx_pay at 2131822027, then
     * 2131822028 here.
     */
    public static final int xadsdk_ad_default_title = 2131822028;
    public static final int year_month = 2131822031;
    /**
     * The last initialized field, 2131822032, is the highest value in the class.
     */
    public static final int yes = 2131822032;
    /**
     * Declared last, out of name order, and blank; the static block sets it to 2131821510, which
     * falls between n_wifi_download_hit at 2131821508 and net_error at 2131821511. Its place in
     * the file therefore says nothing about its value, and any code that assumes the final field
     * has the largest ID would get it wrong.
     */
    public static final int native_ads_word_mark_text;

    static {
        // Runs once, during class initialization, after the constant initializers above. Java
        // requires each blank static final to be definitely assigned here exactly once, so
        // dropping any of these seven lines or assigning one twice stops the class from compiling.
        ad_check_immediately = 2131820575;
        ad_dial_immediately = 2131820577;
        ad_download_immediately = 2131820578;
        // Values assigned here follow the same numbering as the constants: click_try_again at
        // 2131820830 lies just below close_ad at 2131820831.
        click_try_again = 2131820830;
        enter_living_room = 2131820972;
        // Assignments in this block need not follow declaration order, since the seven fields are
        // independent, but each must come before any read of its field during initialization.
        native_ads_word_mark_text = 2131821510;
        // Last assignment: network_setting gets 2131821513, one below next_step at 2131821523 only
        // by name order, leaving numbers 2131821514 to 2131821522 held by no field here.
        network_setting = 2131821513;
    }
}
