/*
 * Maps each name to a fixed int id and does nothing else at run time. There are no methods, no
 * instances and no mutable state, so nothing here depends on call order. The values form two runs
 * that rise by one per field, 0x7f090000 to 0x7f090199 and 0x7f090d29 to 0x7f090ec6, and no field
 * takes a value between the two runs. Within each run the index rises with the name in
 * character-code order: digits come before uppercase letters, uppercase before '_', and '_' before
 * lowercase. That ordering, not any numeric suffix in a name, decides which ids sit next to each
 * other, which matters to code that reaches a view by adding an offset to a base id.
 */
package com.lu.calendar;

/**
 * Each constant is a view or attribute id that Android resource lookups such as findViewById
 * accept. The high byte 0x7f is the application package slot and the next byte, 0x09, is the type
 * slot that every entry in this class shares. The low 16 bits are the entry index. Because every
 * field is a static final int with a constant initializer, javac copies the number into each class
 * that reads it. Changing a value here therefore has no effect on already compiled callers until
 * they are rebuilt. A changed value must also still match the id stored in the packaged resource
 * table, or lookups will return the wrong view or none.
 *
 * Holds only compile-time int constants and nothing else, so it never needs an instance. Because
 * every field is static final with a literal value, javac copies the number into each class that
 * reads it. If a value changes, every caller must be recompiled, or it keeps the old number. The
 * constants can also be used as case labels in a switch.
 */
public final class R$id {

    /**
     * Lowest value in the class, 0x7f090000, which is 2131296256 in decimal as a log or debugger
     * prints it. It comes first because 'A' followed by 'L' sorts below 'A' followed by 'i' in
     * character-code order. That is also why the all-uppercase names and the mixed-case names such
     * as AirExponCo are interleaved rather than grouped.
     */
    public static final int ALT = 0x7f090000;
    /**
     * The six AirExpon ids run 0x7f090001 through 0x7f090006 in the order Co, No2, O3, Pm10, Pm25,
     * So2, the same suffix order the aqi_index ids use further down. AirExponCo + 5 is
     * AirExponSo2. Inserting a name that sorts inside this group would shift the later members by
     * one.
     */
    public static final int AirExponCo = 0x7f090001;
    public static final int AirExponNo2 = 0x7f090002;
    public static final int AirExponO3 = 0x7f090003;
    public static final int AirExponPm10 = 0x7f090004;
    public static final int AirExponPm25 = 0x7f090005;
    public static final int AirExponSo2 = 0x7f090006;
    public static final int AppDescriptionContent = 0x7f090007;
    public static final int AppDownload = 0x7f090008;
    public static final int AppLogo = 0x7f090009;
    public static final int AppName = 0x7f09000a;
    /**
     * BallBeat through BallZigZagDeflect are 18 consecutive ids, 0x7f09000b to 0x7f09001c, in name
     * order. So BallBeat + k reaches the k-th name in alphabetical order. For example, BallBeat +
     * 6 = 0x7f090011, which is BallPulse. It is not ordered by any other grouping the names might
     * suggest.
     */
    public static final int BallBeat = 0x7f09000b;
    public static final int BallClipRotate = 0x7f09000c;
    public static final int BallClipRotateMultiple = 0x7f09000d;
    public static final int BallClipRotatePulse = 0x7f09000e;
    public static final int BallGridBeat = 0x7f09000f;
    public static final int BallGridPulse = 0x7f090010;
    public static final int BallPulse = 0x7f090011;
    public static final int BallPulseRise = 0x7f090012;
    public static final int BallPulseSync = 0x7f090013;
    public static final int BallRotate = 0x7f090014;
    public static final int BallScale = 0x7f090015;
    public static final int BallScaleMultiple = 0x7f090016;
    public static final int BallScaleRipple = 0x7f090017;
    public static final int BallScaleRippleMultiple = 0x7f090018;
    public static final int BallSpinFadeLoader = 0x7f090019;
    public static final int BallTrianglePath = 0x7f09001a;
    public static final int BallZigZag = 0x7f09001b;
    public static final int BallZigZagDeflect = 0x7f09001c;
    /**
     * CTRL falls between BallZigZagDeflect and CubeTransition because 'T' sorts between 'B' and
     * 'u'. All-caps names are therefore spread through the uppercase block instead of forming one
     * run, and no arithmetic from one of them reaches another.
     */
    public static final int CTRL = 0x7f09001d;
    public static final int CubeTransition = 0x7f09001e;
    public static final int DOWN = 0x7f09001f;
    /**
     * The four Download ids are consecutive, 0x7f090020 to 0x7f090023, ordered FileName,
     * FilePercent, Logo, Progress by name.
     */
    public static final int DownloadFileName = 0x7f090020;
    public static final int DownloadFilePercent = 0x7f090021;
    public static final int DownloadLogo = 0x7f090022;
    public static final int DownloadProgress = 0x7f090023;
    public static final int FUNCTION = 0x7f090024;
    public static final int LEFT = 0x7f090025;
    /**
     * LineScale through LineSpinFadeLoader are five consecutive ids, 0x7f090026 to 0x7f09002a.
     * They are separated from the Ball ids by CTRL, CubeTransition, DOWN, Download and similar
     * names, so the two groups cannot be walked as one range.
     */
    public static final int LineScale = 0x7f090026;
    public static final int LineScaleParty = 0x7f090027;
    public static final int LineScalePulseOut = 0x7f090028;
    public static final int LineScalePulseOutRapid = 0x7f090029;
    public static final int LineSpinFadeLoader = 0x7f09002a;
    public static final int META = 0x7f09002b;
    public static final int NO_DEBUG = 0x7f09002c;
    public static final int Pacman = 0x7f09002d;
    public static final int RIGHT = 0x7f09002e;
    public static final int SHIFT = 0x7f09002f;
    public static final int SHOW_ALL = 0x7f090030;
    public static final int SHOW_PATH = 0x7f090031;
    public static final int SHOW_PROGRESS = 0x7f090032;
    public static final int SYM = 0x7f090033;
    public static final int SemiCircleSpin = 0x7f090034;
    public static final int SquareSpin = 0x7f090035;
    public static final int TriangleSkewSpin = 0x7f090036;
    public static final int UP = 0x7f090037;
    /**
     * First name starting with a lowercase letter. Its index is 0x38, which is 56, so exactly 56
     * names in this class begin with an uppercase letter, at indices 0 through 55.
     */
    public static final int accelerate = 0x7f090038;
    public static final int accessibility_action_clickable_span = 0x7f090039;
    /**
     * The 32 ids for suffixes 0 through 31 run 0x7f09003a to 0x7f090059, but in string order of
     * the suffix, not numeric order. So accessibility_custom_action_0 + n is not action n. For
     * example, 0x7f09003a + 2 = 0x7f09003c, which is accessibility_custom_action_10, while _2 sits
     * at 0x7f090046. Look the ids up by name, or keep an explicit table, when mapping a number to
     * one of these.
     */
    public static final int accessibility_custom_action_0 = 0x7f09003a;
    public static final int accessibility_custom_action_1 = 0x7f09003b;
    public static final int accessibility_custom_action_10 = 0x7f09003c;
    public static final int accessibility_custom_action_11 = 0x7f09003d;
    public static final int accessibility_custom_action_12 = 0x7f09003e;
    public static final int accessibility_custom_action_13 = 0x7f09003f;
    public static final int accessibility_custom_action_14 = 0x7f090040;
    public static final int accessibility_custom_action_15 = 0x7f090041;
    public static final int accessibility_custom_action_16 = 0x7f090042;
    public static final int accessibility_custom_action_17 = 0x7f090043;
    public static final int accessibility_custom_action_18 = 0x7f090044;
    public static final int accessibility_custom_action_19 = 0x7f090045;
    public static final int accessibility_custom_action_2 = 0x7f090046;
    public static final int accessibility_custom_action_20 = 0x7f090047;
    public static final int accessibility_custom_action_21 = 0x7f090048;
    public static final int accessibility_custom_action_22 = 0x7f090049;
    public static final int accessibility_custom_action_23 = 0x7f09004a;
    public static final int accessibility_custom_action_24 = 0x7f09004b;
    public static final int accessibility_custom_action_25 = 0x7f09004c;
    public static final int accessibility_custom_action_26 = 0x7f09004d;
    public static final int accessibility_custom_action_27 = 0x7f09004e;
    public static final int accessibility_custom_action_28 = 0x7f09004f;
    public static final int accessibility_custom_action_29 = 0x7f090050;
    public static final int accessibility_custom_action_3 = 0x7f090051;
    public static final int accessibility_custom_action_30 = 0x7f090052;
    public static final int accessibility_custom_action_31 = 0x7f090053;
    public static final int accessibility_custom_action_4 = 0x7f090054;
    public static final int accessibility_custom_action_5 = 0x7f090055;
    public static final int accessibility_custom_action_6 = 0x7f090056;
    public static final int accessibility_custom_action_7 = 0x7f090057;
    public static final int accessibility_custom_action_8 = 0x7f090058;
    public static final int accessibility_custom_action_9 = 0x7f090059;
    /**
     * action0 precedes actionDown because the digit '0' sorts below every letter.
     */
    public static final int action0 = 0x7f09005a;
    public static final int actionDown = 0x7f09005b;
    public static final int actionDownUp = 0x7f09005c;
    public static final int actionUp = 0x7f09005d;
    /**
     * action_bar and the other action_ names come after actionUp because '_' sorts above the
     * uppercase letters. The same rule puts action_text before actions, since '_' is below 's'.
     */
    public static final int action_bar = 0x7f09005e;
    public static final int action_bar_activity_content = 0x7f09005f;
    public static final int action_bar_container = 0x7f090060;
    public static final int action_bar_root = 0x7f090061;
    public static final int action_bar_spinner = 0x7f090062;
    public static final int action_bar_subtitle = 0x7f090063;
    public static final int action_bar_title = 0x7f090064;
    public static final int action_container = 0x7f090065;
    public static final int action_context_bar = 0x7f090066;
    public static final int action_divider = 0x7f090067;
    public static final int action_image = 0x7f090068;
    public static final int action_menu_divider = 0x7f090069;
    public static final int action_menu_presenter = 0x7f09006a;
    public static final int action_mode_bar = 0x7f09006b;
    public static final int action_mode_bar_stub = 0x7f09006c;
    public static final int action_mode_close_button = 0x7f09006d;
    public static final int action_text = 0x7f09006e;
    public static final int actions = 0x7f09006f;
    public static final int activity_chooser_view_content = 0x7f090070;
    /**
     * The ad names with an uppercase letter after "ad" (adBlueImage through adWrapAdLayout)
     * precede all ad_ names. That is because every uppercase letter sorts below '_'.
     */
    public static final int adBlueImage = 0x7f090071;
    public static final int adImage = 0x7f090072;
    public static final int adLayout = 0x7f090073;
    public static final int adLayoutBottom = 0x7f090074;
    public static final int adLayoutMiddle = 0x7f090075;
    public static final int adLayout_daily_forecast_below = 0x7f090076;
    public static final int adView = 0x7f090077;
    public static final int adWrapAdLayout = 0x7f090078;
    /**
     * ad_Skip is the first ad_ entry because 'S' sorts below every lowercase letter that follows
     * "ad_" elsewhere. It therefore comes before ad_ad_common_retry_image_wlan.
     */
    public static final int ad_Skip = 0x7f090079;
    public static final int ad_ad_common_retry_image_wlan = 0x7f09007a;
    public static final int ad_ad_common_retry_text = 0x7f09007b;
    public static final int ad_app_name = 0x7f09007c;
    public static final int ad_banner_flag_close_divider = 0x7f09007d;
    public static final int ad_big_root = 0x7f09007e;
    public static final int ad_big_tag = 0x7f09007f;
    public static final int ad_bottom_picture_text = 0x7f090080;
    public static final int ad_box_banner_container = 0x7f090081;
    public static final int ad_box_banner_recycler_view = 0x7f090082;
    public static final int ad_box_drawer_open_or_close = 0x7f090083;
    public static final int ad_box_portal_change_btn = 0x7f090084;
    public static final int ad_box_portal_close = 0x7f090085;
    public static final int ad_box_portal_close_btn = 0x7f090086;
    public static final int ad_box_portal_container = 0x7f090087;
    public static final int ad_box_portal_title = 0x7f090088;
    public static final int ad_box_shadow = 0x7f090089;
    public static final int ad_brand = 0x7f09008a;
    public static final int ad_brand_logo = 0x7f09008b;
    public static final int ad_brand_name = 0x7f09008c;
    public static final int ad_brand_version = 0x7f09008d;
    public static final int ad_close = 0x7f09008e;
    public static final int ad_close_tag_szfy = 0x7f09008f;
    public static final int ad_close_view = 0x7f090090;
    public static final int ad_common_button_config_text_tag = 0x7f090091;
    public static final int ad_common_click_type_tag = 0x7f090092;
    public static final int ad_common_refresh = 0x7f090093;
    public static final int ad_common_retry_layout = 0x7f090094;
    public static final int ad_common_retry_layout_scroll = 0x7f090095;
    public static final int ad_common_web_bottom_layout = 0x7f090096;
    public static final int ad_common_web_close = 0x7f090097;
    public static final int ad_common_web_progress_bar = 0x7f090098;
    public static final int ad_common_web_title_layout = 0x7f090099;
    public static final int ad_common_web_view_layout = 0x7f09009a;
    public static final int ad_common_web_view_layout_scroll = 0x7f09009b;
    public static final int ad_company_name = 0x7f09009c;
    public static final int ad_constraint = 0x7f09009d;
    public static final int ad_container = 0x7f09009e;
    public static final int ad_countdown = 0x7f09009f;
    public static final int ad_detail_top_check_tv = 0x7f0900a0;
    public static final int ad_detail_top_delete_iv = 0x7f0900a1;
    public static final int ad_detail_top_describe_tv = 0x7f0900a2;
    public static final int ad_detail_top_iv = 0x7f0900a3;
    public static final int ad_detail_top_line = 0x7f0900a4;
    public static final int ad_detail_top_root = 0x7f0900a5;
    public static final int ad_detail_top_title_tv = 0x7f0900a6;
    public static final int ad_developer_view = 0x7f0900a7;
    public static final int ad_dot = 0x7f0900a8;
    public static final int ad_down_root = 0x7f0900a9;
    public static final int ad_download = 0x7f0900aa;
    public static final int ad_empty_view_bottom = 0x7f0900ab;
    public static final int ad_empty_view_top = 0x7f0900ac;
    public static final int ad_end_stub = 0x7f0900ad;
    public static final int ad_factor = 0x7f0900ae;
    public static final int ad_flag = 0x7f0900af;
    public static final int ad_flag_close_view = 0x7f0900b0;
    public static final int ad_flag_view = 0x7f0900b1;
    public static final int ad_flag_view_gone = 0x7f0900b2;
    /**
     * ad_image, ad_image2 and ad_image3 are consecutive, 0x7f0900b3 to 0x7f0900b5. So ad_image + 1
     * is ad_image2, and ad_image + 2 is ad_image3.
     */
    public static final int ad_image = 0x7f0900b3;
    public static final int ad_image2 = 0x7f0900b4;
    public static final int ad_image3 = 0x7f0900b5;
    public static final int ad_image_close_view = 0x7f0900b6;
    public static final int ad_image_or_video_layout = 0x7f0900b7;
    public static final int ad_img_container = 0x7f0900b8;
    public static final int ad_img_inter_container = 0x7f0900b9;
    public static final int ad_install_notify_brand_tv = 0x7f0900ba;
    public static final int ad_install_notify_close_img = 0x7f0900bb;
    public static final int ad_install_notify_image = 0x7f0900bc;
    public static final int ad_install_notify_open_btn = 0x7f0900bd;
    public static final int ad_install_notify_title_tv = 0x7f0900be;
    public static final int ad_interstitial_image = 0x7f0900bf;
    public static final int ad_interstitial_root = 0x7f0900c0;
    public static final int ad_interstitial_video = 0x7f0900c1;
    public static final int ad_introduce_view = 0x7f0900c2;
    public static final int ad_iv_side = 0x7f0900c3;
    public static final int ad_layout_cinter = 0x7f0900c4;
    public static final int ad_layout_download = 0x7f0900c5;
    public static final int ad_layout_view = 0x7f0900c6;
    public static final int ad_ll_content = 0x7f0900c7;
    public static final int ad_permissions = 0x7f0900c8;
    public static final int ad_permissions_view = 0x7f0900c9;
    public static final int ad_picture_text_view = 0x7f0900ca;
    public static final int ad_player_content_view = 0x7f0900cb;
    public static final int ad_player_view = 0x7f0900cc;
    public static final int ad_privacy = 0x7f0900cd;
    public static final int ad_privacy_view = 0x7f0900ce;
    public static final int ad_recycler_portal_view = 0x7f0900cf;
    public static final int ad_recycler_view = 0x7f0900d0;
    public static final int ad_rl = 0x7f0900d1;
    public static final int ad_rl_itemAd24 = 0x7f0900d2;
    public static final int ad_rl_view = 0x7f0900d3;
    public static final int ad_root_view = 0x7f0900d4;
    public static final int ad_scroll_view = 0x7f0900d5;
    public static final int ad_second_layout = 0x7f0900d6;
    public static final int ad_shadow = 0x7f0900d7;
    public static final int ad_shadow_side = 0x7f0900d8;
    public static final int ad_six_elements_layout = 0x7f0900d9;
    public static final int ad_six_factor_barrier = 0x7f0900da;
    public static final int ad_small_root = 0x7f0900db;
    public static final int ad_small_tag = 0x7f0900dc;
    public static final int ad_source = 0x7f0900dd;
    public static final int ad_sub_container = 0x7f0900de;
    public static final int ad_title = 0x7f0900df;
    public static final int ad_tv_side = 0x7f0900e0;
    public static final int ad_version = 0x7f0900e1;
    public static final int ad_version_view = 0x7f0900e2;
    public static final int ad_video_container = 0x7f0900e3;
    public static final int ad_video_cover = 0x7f0900e4;
    public static final int ad_video_end_root = 0x7f0900e5;
    public static final int ad_video_fix_factor = 0x7f0900e6;
    public static final int ad_video_inter_container = 0x7f0900e7;
    public static final int ad_video_loading = 0x7f0900e8;
    public static final int ad_video_player = 0x7f0900e9;
    public static final int ad_video_replay = 0x7f0900ea;
    public static final int ad_video_root = 0x7f0900eb;
    public static final int ad_video_start = 0x7f0900ec;
    public static final int ad_video_time = 0x7f0900ed;
    public static final int ad_video_volume = 0x7f0900ee;
    public static final int ad_video_volume_time_layout = 0x7f0900ef;
    public static final int ad_video_volume_view = 0x7f0900f0;
    public static final int ad_view_close_divider = 0x7f0900f1;
    public static final int ad_view_interstitial_close = 0x7f0900f2;
    public static final int ad_web_video_container = 0x7f0900f3;
    public static final int ad_web_video_stub = 0x7f0900f4;
    public static final int ad_white_background_view = 0x7f0900f5;
    /**
     * add comes after the whole ad_ block, which ends with ad_white_background_view, because '_'
     * sorts below 'd'. The ads_ block follows it because 'd' sorts below 's'.
     */
    public static final int add = 0x7f0900f6;
    public static final int addCityProgressBar = 0x7f0900f7;
    public static final int ads_action_ad_view = 0x7f0900f8;
    public static final int ads_action_ad_view_capsule = 0x7f0900f9;
    public static final int ads_action_and_target = 0x7f0900fa;
    public static final int ads_action_animation_view = 0x7f0900fb;
    public static final int ads_action_tips = 0x7f0900fc;
    /**
     * The 17 ads_banner_ ids are consecutive, 0x7f0900fd to 0x7f09010d. The first one,
     * ads_banner_ad, is also the lowest-valued member of the group.
     */
    public static final int ads_banner_ad = 0x7f0900fd;
    public static final int ads_banner_brand_name = 0x7f0900fe;
    public static final int ads_banner_close_view = 0x7f0900ff;
    public static final int ads_banner_company_name = 0x7f090100;
    public static final int ads_banner_download = 0x7f090101;
    public static final int ads_banner_download_elements = 0x7f090102;
    public static final int ads_banner_flag_close = 0x7f090103;
    public static final int ads_banner_flag_view = 0x7f090104;
    public static final int ads_banner_four_container = 0x7f090105;
    public static final int ads_banner_image = 0x7f090106;
    public static final int ads_banner_permissions = 0x7f090107;
    public static final int ads_banner_privacy = 0x7f090108;
    public static final int ads_banner_six = 0x7f090109;
    public static final int ads_banner_source = 0x7f09010a;
    public static final int ads_banner_text = 0x7f09010b;
    public static final int ads_banner_title = 0x7f09010c;
    public static final int ads_banner_version = 0x7f09010d;
    /**
     * ads_shake_animation sits just before the ads_splash_ block because "sh" sorts below "sp".
     * Code that treats 0x7f09010f as the start of the splash ids must not count this one.
     */
    public static final int ads_shake_animation = 0x7f09010e;
    public static final int ads_splash_action_animation = 0x7f09010f;
    public static final int ads_splash_action_click_result = 0x7f090110;
    public static final int ads_splash_action_prompt = 0x7f090111;
    public static final int ads_splash_action_result = 0x7f090112;
    /**
     * The ads_splash_ block holds 22 consecutive ids, 0x7f09010f to 0x7f090124. The leave_blank
     * names are nested inside it in name order, at 0x7f09011c through 0x7f090121.
     */
    public static final int ads_splash_ad = 0x7f090113;
    public static final int ads_splash_ad_img = 0x7f090114;
    public static final int ads_splash_click_layout = 0x7f090115;
    public static final int ads_splash_countdown = 0x7f090116;
    public static final int ads_splash_double_triangle = 0x7f090117;
    public static final int ads_splash_flag = 0x7f090118;
    public static final int ads_splash_icon_ima_layout = 0x7f090119;
    public static final int ads_splash_icon_img = 0x7f09011a;
    public static final int ads_splash_layout = 0x7f09011b;
    public static final int ads_splash_leave_blank = 0x7f09011c;
    public static final int ads_splash_leave_blank_icon_image_layout = 0x7f09011d;
    public static final int ads_splash_leave_blank_icon_img = 0x7f09011e;
    public static final int ads_splash_leave_blank_media_copy_right = 0x7f09011f;
    public static final int ads_splash_leave_blank_media_name = 0x7f090120;
    public static final int ads_splash_leave_blank_top_layout = 0x7f090121;
    public static final int ads_splash_media_name = 0x7f090122;
    public static final int ads_splash_shake_view = 0x7f090123;
    public static final int ads_splash_video_player = 0x7f090124;
    public static final int ads_target_tips = 0x7f090125;
    public static final int ads_twist_arrow = 0x7f090126;
    public static final int ads_twist_or_shake_layout = 0x7f090127;
    public static final int ads_twist_phone = 0x7f090128;
    public static final int agreement_type = 0x7f090129;
    public static final int airForecast = 0x7f09012a;
    public static final int alarm_image = 0x7f09012b;
    public static final int alarm_to_day_tv = 0x7f09012c;
    public static final int alarmsDetailLayout = 0x7f09012d;
    public static final int alarms_city = 0x7f09012e;
    public static final int alarms_notification_layout = 0x7f09012f;
    public static final int alertTitle = 0x7f090130;
    public static final int aligned = 0x7f090131;
    public static final int all = 0x7f090132;
    public static final int allEffect = 0x7f090133;
    public static final int allStates = 0x7f090134;
    public static final int almanacRecycler = 0x7f090135;
    public static final int almanac_layout = 0x7f090136;
    public static final int almanac_month_tv = 0x7f090137;
    public static final int almanac_switch = 0x7f090138;
    public static final int almanac_text_color_layout = 0x7f090139;
    public static final int almanac_text_color_tv = 0x7f09013a;
    public static final int almanac_tv = 0x7f09013b;
    public static final int always = 0x7f09013c;
    public static final int anchor_view = 0x7f09013d;
    public static final int animateToEnd = 0x7f09013e;
    public static final int animateToStart = 0x7f09013f;
    public static final int animation_lead = 0x7f090140;
    public static final int animation_view_loading = 0x7f090141;
    public static final int antiClockwise = 0x7f090142;
    public static final int anticipate = 0x7f090143;
    public static final int appInfoText = 0x7f090144;
    public static final int appay_btn = 0x7f090145;
    /**
     * The aqi names with an uppercase letter after "aqi", 0x7f090146 to 0x7f09014a, all precede
     * the aqi_ names for the same uppercase-before-underscore reason. aqiTextView_left follows
     * aqiTextView because the shorter name is a prefix of the longer one.
     */
    public static final int aqiDetailLayout = 0x7f090146;
    public static final int aqiIconView = 0x7f090147;
    public static final int aqiLayout = 0x7f090148;
    public static final int aqiTextView = 0x7f090149;
    public static final int aqiTextView_left = 0x7f09014a;
    public static final int aqi_activity_describe = 0x7f09014b;
    public static final int aqi_bg = 0x7f09014c;
    /**
     * The six aqi_index ids, 0x7f09014d to 0x7f090152, use the same suffix order as the AirExpon
     * ids. So aqi_index_X equals AirExponX + 0x14c for each of the six suffixes. For example,
     * 0x7f090001 + 0x14c = 0x7f09014d for the co pair. Any rename that reorders one group but not
     * the other breaks that correspondence.
     */
    public static final int aqi_index_co = 0x7f09014d;
    public static final int aqi_index_no2 = 0x7f09014e;
    public static final int aqi_index_o3 = 0x7f09014f;
    public static final int aqi_index_pm10 = 0x7f090150;
    public static final int aqi_index_pm25 = 0x7f090151;
    public static final int aqi_index_so2 = 0x7f090152;
    public static final int aqi_layout = 0x7f090153;
    public static final int asConfigured = 0x7f090154;
    public static final int async = 0x7f090155;
    public static final int auto = 0x7f090156;
    public static final int autoComplete = 0x7f090157;
    public static final int autoCompleteToEnd = 0x7f090158;
    public static final int autoCompleteToStart = 0x7f090159;
    public static final int autoScrollDetail = 0x7f09015a;
    public static final int autoUpdImageViewOff = 0x7f09015b;
    public static final int autoUpdImageViewOn = 0x7f09015c;
    public static final int automatic = 0x7f09015d;
    public static final int back = 0x7f09015e;
    public static final int backBtn = 0x7f09015f;
    public static final int backLayout = 0x7f090160;
    public static final int backLinearLayout = 0x7f090161;
    public static final int back_to_top = 0x7f090162;
    public static final int banner_image = 0x7f090163;
    public static final int barrier = 0x7f090164;
    public static final int baseline = 0x7f090165;
    public static final int battery = 0x7f090166;
    public static final int battery_time = 0x7f090167;
    public static final int bd_oauth_title_layout = 0x7f090168;
    public static final int beaGirlLiveLayout = 0x7f090169;
    public static final int beaGirlLiveTextView = 0x7f09016a;
    public static final int before = 0x7f09016b;
    public static final int before_bg = 0x7f09016c;
    public static final int beginOnFirstDraw = 0x7f09016d;
    public static final int beginning = 0x7f09016e;
    public static final int bestChoice = 0x7f09016f;
    public static final int bg = 0x7f090170;
    public static final int bg_gdx = 0x7f090171;
    public static final int bg_shake_bottom = 0x7f090172;
    public static final int big_windmill_head = 0x7f090173;
    public static final int birthday_date_tv = 0x7f090174;
    public static final int blocking = 0x7f090175;
    public static final int blur = 0x7f090176;
    public static final int both = 0x7f090177;
    /**
     * both_month_week_view sorts after both and before bottom, because "both" is a prefix and 'h'
     * is below 't'.
     */
    public static final int both_month_week_view = 0x7f090178;
    public static final int bottom = 0x7f090179;
    public static final int bottomBox = 0x7f09017a;
    public static final int bottomNews = 0x7f09017b;
    public static final int bottomSet = 0x7f09017c;
    public static final int bottomView = 0x7f09017d;
    /**
     * The modifier order "final static" means the same as "static final". This field is inlined
     * and usable in a switch exactly like its neighbours.
     */
    public final static int bottomWeather = 0x7f09017e;
    /**
     * bottom_1_tv through bottom_7_tv are consecutive, 0x7f09017f to 0x7f090185. So bottom_k_tv =
     * bottom_1_tv + (k - 1). For k = 4 that gives 0x7f09017f + 3 = 0x7f090182. With only
     * single-digit suffixes, string order matches numeric order here, unlike the 0 to 41 groups.
     */
    public static final int bottom_1_tv = 0x7f09017f;
    public static final int bottom_2_tv = 0x7f090180;
    public static final int bottom_3_tv = 0x7f090181;
    public static final int bottom_4_tv = 0x7f090182;
    public static final int bottom_5_tv = 0x7f090183;
    public static final int bottom_6_tv = 0x7f090184;
    public static final int bottom_7_tv = 0x7f090185;
    /**
     * The advertiser, compliance, dsa and feedback names each take three adjacent ids in the order
     * _iv, _ll, _view. Group starts are 3 apart: 0x7f090186, 0x7f090189, 0x7f09018c and
     * 0x7f09018f. So bottom_dsa_ll = bottom_advertiser_iv + 2 * 3 + 1 = 0x7f09018d.
     */
    public static final int bottom_advertiser_iv = 0x7f090186;
    public static final int bottom_advertiser_ll = 0x7f090187;
    public static final int bottom_advertiser_view = 0x7f090188;
    public static final int bottom_compliance_iv = 0x7f090189;
    public static final int bottom_compliance_ll = 0x7f09018a;
    public static final int bottom_compliance_view = 0x7f09018b;
    public static final int bottom_dsa_iv = 0x7f09018c;
    public static final int bottom_dsa_ll = 0x7f09018d;
    public static final int bottom_dsa_view = 0x7f09018e;
    public static final int bottom_feedback_iv = 0x7f09018f;
    public static final int bottom_feedback_ll = 0x7f090190;
    public static final int bottom_feedback_view = 0x7f090191;
    public static final int bottom_tab_lin = 0x7f090192;
    public static final int bounce = 0x7f090193;
    public static final int bounceBoth = 0x7f090194;
    public static final int bounceEnd = 0x7f090195;
    public static final int bounceStart = 0x7f090196;
    /**
     * bt_adNative, bt_adNative_1 and bt_adNative_2 take 0x7f090197, 0x7f090198 and 0x7f090199, the
     * last three slots of the first run.
     */
    public static final int bt_adNative = 0x7f090197;
    public static final int bt_adNative_1 = 0x7f090198;
    /**
     * This is the last entry of the run from ALT, at index 0x0199, which is 409. So that run
     * defines 410 ids, numbered 0x7f090000 through 0x7f090199 with no gaps.
     */
    public static final int bt_adNative_2 = 0x7f090199;
    /**
     * The second run starts here. Its index is 0x0d29, which is 3369, so this value is 2131296256
     * + 3369 = 2131299625 in decimal. Indices 0x019a through 0x0d28 have no name in this class.
     * Ids in that range cannot be resolved to a field by searching these constants.
     */
    public static final int tv_content_acHistoryDetail=0x7f090d29;
    public static final int tv_content_adRain=0x7f090d2a;
    public static final int tv_content_des=0x7f090d2b;
    public static final int tv_content_dialogAgreement=0x7f090d2c;
    public static final int tv_content_dialogFifth=0x7f090d2d;
    public static final int tv_content_dialog_sixth=0x7f090d2e;
    public static final int tv_content_ll=0x7f090d2f;
    public static final int tv_content_notepad=0x7f090d30;
    public static final int tv_count=0x7f090d31;
    public static final int tv_count_down_tim=0x7f090d32;
    public static final int tv_csj_desc=0x7f090d33;
    public static final int tv_current_tem=0x7f090d34;
    public static final int tv_current_tem_range=0x7f090d35;
    public static final int tv_currentcity=0x7f090d36;
    public static final int tv_currenttem=0x7f090d37;
    public static final int tv_currentweather=0x7f090d38;
    /**
     * tv_date1_select and tv_date2_select sort ahead of tv_date_cyclical because digits come
     * before '_'. The tv_date_ names follow in ascending order up to tv_date_week at 0x7f090d45.
     */
    public static final int tv_date=0x7f090d39;
    public static final int tv_date1_select=0x7f090d3a;
    public static final int tv_date2_select=0x7f090d3b;
    public static final int tv_date_cyclical=0x7f090d3c;
    public static final int tv_date_day=0x7f090d3d;
    public static final int tv_date_detail=0x7f090d3e;
    public static final int tv_date_itemBacklog=0x7f090d3f;
    public static final int tv_date_lunarSolar=0x7f090d40;
    public static final int tv_date_lunar_week=0x7f090d41;
    public static final int tv_date_month=0x7f090d42;
    public static final int tv_date_schemeTag=0x7f090d43;
    public static final int tv_date_solar=0x7f090d44;
    public static final int tv_date_week=0x7f090d45;
    /**
     * tv_dayNum and tv_dayNum_itemNotepad come before tv_day_important because 'N' sorts below
     * '_'. tv_daysIntervalResult comes after tv_day_solar_term because '_' sorts below 's'.
     */
    public static final int tv_day=0x7f090d46;
    public static final int tv_dayNum=0x7f090d47;
    public static final int tv_dayNum_itemNotepad=0x7f090d48;
    public static final int tv_day_important=0x7f090d49;
    public static final int tv_day_international=0x7f090d4a;
    public static final int tv_day_minority_nationality=0x7f090d4b;
    public static final int tv_day_night=0x7f090d4c;
    public static final int tv_day_ordinary=0x7f090d4d;
    public static final int tv_day_solar_term=0x7f090d4e;
    public static final int tv_daysIntervalResult=0x7f090d4f;
    public static final int tv_daysOverYear=0x7f090d50;
    public static final int tv_default=0x7f090d51;
    public static final int tv_defaultColor=0x7f090d52;
    public static final int tv_des=0x7f090d53;
    public static final int tv_desc=0x7f090d54;
    public static final int tv_desc_air_quality=0x7f090d55;
    public static final int tv_describe=0x7f090d56;
    public static final int tv_describtion=0x7f090d57;
    public static final int tv_describtion_wide=0x7f090d58;
    public static final int tv_desscrip=0x7f090d59;
    public static final int tv_detail=0x7f090d5a;
    public static final int tv_details=0x7f090d5b;
    public static final int tv_details_title_content=0x7f090d5c;
    public static final int tv_disagree_dialogAgreement=0x7f090d5d;
    public static final int tv_discuss=0x7f090d5e;
    public static final int tv_discuss_content=0x7f090d5f;
    public static final int tv_display_mode_switch=0x7f090d60;
    public static final int tv_display_un_done=0x7f090d61;
    public static final int tv_diss_count=0x7f090d62;
    public static final int tv_down=0x7f090d63;
    public static final int tv_download_dialog=0x7f090d64;
    public static final int tv_download_now=0x7f090d65;
    public static final int tv_download_now_ad=0x7f090d66;
    public static final int tv_edit_listview_item_set=0x7f090d67;
    public static final int tv_empty_title=0x7f090d68;
    public static final int tv_event=0x7f090d69;
    /**
     * tv_event0 through tv_event7 are consecutive, 0x7f090d6a to 0x7f090d71, so tv_event0 + k
     * works for k from 0 to 7. tv_event_content_0..2 take 0x7f090d72 to 0x7f090d74, and
     * tv_event_type_0..2 take 0x7f090d76 to 0x7f090d78. tv_event_empty at 0x7f090d75 separates the
     * content and type groups, so the type ids are not content ids + 3.
     */
    public static final int tv_event0=0x7f090d6a;
    public static final int tv_event1=0x7f090d6b;
    public static final int tv_event2=0x7f090d6c;
    public static final int tv_event3=0x7f090d6d;
    public static final int tv_event4=0x7f090d6e;
    public static final int tv_event5=0x7f090d6f;
    public static final int tv_event6=0x7f090d70;
    public static final int tv_event7=0x7f090d71;
    public static final int tv_event_content_0=0x7f090d72;
    public static final int tv_event_content_1=0x7f090d73;
    public static final int tv_event_content_2=0x7f090d74;
    public static final int tv_event_empty=0x7f090d75;
    public static final int tv_event_type_0=0x7f090d76;
    public static final int tv_event_type_1=0x7f090d77;
    public static final int tv_event_type_2=0x7f090d78;
    public static final int tv_exit=0x7f090d79;
    public static final int tv_exit_app=0x7f090d7a;
    public static final int tv_feedback_send=0x7f090d7b;
    /**
     * The festival date, days and name ids come in adjacent _0/_1 pairs starting at 0x7f090d7c,
     * 0x7f090d7e and 0x7f090d80. Each _1 id is its _0 id + 1, and each group is 2 above the
     * previous one.
     */
    public static final int tv_festival_date_0=0x7f090d7c;
    public static final int tv_festival_date_1=0x7f090d7d;
    public static final int tv_festival_days_0=0x7f090d7e;
    public static final int tv_festival_days_1=0x7f090d7f;
    public static final int tv_festival_name_0=0x7f090d80;
    public static final int tv_festival_name_1=0x7f090d81;
    public static final int tv_festival_title=0x7f090d82;
    public static final int tv_filing_number=0x7f090d83;
    public static final int tv_first=0x7f090d84;
    public static final int tv_flag=0x7f090d85;
    public static final int tv_font_set=0x7f090d86;
    public static final int tv_fu_shen=0x7f090d87;
    /**
     * The 42 tv_g ids form a grid whose two digits R (0 to 5) and C (0 to 6) sort in numeric
     * order. So tv_gRC = tv_g00 + 7 * R + C. For tv_g56 that is 0x7f090d88 + 35 + 6 = 0x7f090db1.
     * The formula holds only while every digit stays a single character.
     */
    public static final int tv_g00=0x7f090d88;
    public static final int tv_g01=0x7f090d89;
    public static final int tv_g02=0x7f090d8a;
    public static final int tv_g03=0x7f090d8b;
    public static final int tv_g04=0x7f090d8c;
    public static final int tv_g05=0x7f090d8d;
    public static final int tv_g06=0x7f090d8e;
    public static final int tv_g10=0x7f090d8f;
    public static final int tv_g11=0x7f090d90;
    public static final int tv_g12=0x7f090d91;
    public static final int tv_g13=0x7f090d92;
    public static final int tv_g14=0x7f090d93;
    public static final int tv_g15=0x7f090d94;
    public static final int tv_g16=0x7f090d95;
    public static final int tv_g20=0x7f090d96;
    public static final int tv_g21=0x7f090d97;
    public static final int tv_g22=0x7f090d98;
    public static final int tv_g23=0x7f090d99;
    public static final int tv_g24=0x7f090d9a;
    public static final int tv_g25=0x7f090d9b;
    public static final int tv_g26=0x7f090d9c;
    public static final int tv_g30=0x7f090d9d;
    public static final int tv_g31=0x7f090d9e;
    public static final int tv_g32=0x7f090d9f;
    public static final int tv_g33=0x7f090da0;
    public static final int tv_g34=0x7f090da1;
    public static final int tv_g35=0x7f090da2;
    public static final int tv_g36=0x7f090da3;
    public static final int tv_g40=0x7f090da4;
    public static final int tv_g41=0x7f090da5;
    public static final int tv_g42=0x7f090da6;
    public static final int tv_g43=0x7f090da7;
    public static final int tv_g44=0x7f090da8;
    public static final int tv_g45=0x7f090da9;
    public static final int tv_g46=0x7f090daa;
    public static final int tv_g50=0x7f090dab;
    public static final int tv_g51=0x7f090dac;
    public static final int tv_g52=0x7f090dad;
    public static final int tv_g53=0x7f090dae;
    public static final int tv_g54=0x7f090daf;
    public static final int tv_g55=0x7f090db0;
    public static final int tv_g56=0x7f090db1;
    /**
     * tv_g_calendar follows tv_g56 because '_' sorts above every digit, so it is not part of the
     * grid range.
     */
    public static final int tv_g_calendar=0x7f090db2;
    public static final int tv_gdt_desc=0x7f090db3;
    public static final int tv_god_dirct=0x7f090db4;
    public static final int tv_goldenColor=0x7f090db5;
    public static final int tv_grayColor=0x7f090db6;
    public static final int tv_greenColor=0x7f090db7;
    public static final int tv_guide_title=0x7f090db8;
    public static final int tv_header=0x7f090db9;
    public static final int tv_header_left=0x7f090dba;
    public static final int tv_header_right=0x7f090dbb;
    public static final int tv_health_fortune=0x7f090dbc;
    public static final int tv_history_toady_title=0x7f090dbd;
    public static final int tv_holiday_exchange=0x7f090dbe;
    public static final int tv_holiday_num=0x7f090dbf;
    public static final int tv_holiday_rest=0x7f090dc0;
    public static final int tv_holiday_time=0x7f090dc1;
    public static final int tv_holiday_work=0x7f090dc2;
    public static final int tv_hot=0x7f090dc3;
    public static final int tv_hw_location=0x7f090dc4;
    public static final int tv_important_festival=0x7f090dc5;
    public static final int tv_important_text_color=0x7f090dc6;
    public static final int tv_index=0x7f090dc7;
    public static final int tv_international_festival=0x7f090dc8;
    public static final int tv_international_text_color=0x7f090dc9;
    public static final int tv_item_describe=0x7f090dca;
    public static final int tv_item_search_history=0x7f090dcb;
    public static final int tv_item_search_history_gird=0x7f090dcc;
    public static final int tv_item_title=0x7f090dcd;
    public static final int tv_ji=0x7f090dce;
    public static final int tv_ji_content=0x7f090dcf;
    public static final int tv_ji_tag=0x7f090dd0;
    public static final int tv_ji_xiong=0x7f090dd1;
    public static final int tv_jiri_search=0x7f090dd2;
    public static final int tv_jishen=0x7f090dd3;
    public static final int tv_jishen_tag=0x7f090dd4;
    public static final int tv_jump=0x7f090dd5;
    /**
     * The six tv_lappwidget_ ids are consecutive, 0x7f090dd6 to 0x7f090ddb, ordered date,
     * lunar_calendar, solar_calendar, time, timeandweek, week.
     */
    public static final int tv_lappwidget_date=0x7f090dd6;
    public static final int tv_lappwidget_lunar_calendar=0x7f090dd7;
    public static final int tv_lappwidget_solar_calendar=0x7f090dd8;
    public static final int tv_lappwidget_time=0x7f090dd9;
    public static final int tv_lappwidget_timeandweek=0x7f090dda;
    public static final int tv_lappwidget_week=0x7f090ddb;
    public static final int tv_left=0x7f090ddc;
    public static final int tv_left_weather=0x7f090ddd;
    public static final int tv_level=0x7f090dde;
    public static final int tv_libe_timer=0x7f090ddf;
    public static final int tv_list=0x7f090de0;
    public static final int tv_listview_item_delete=0x7f090de1;
    public static final int tv_listview_item_set=0x7f090de2;
    public static final int tv_load_below_selectcity=0x7f090de3;
    public static final int tv_load_top=0x7f090de4;
    public static final int tv_loading=0x7f090de5;
    public static final int tv_loading_news=0x7f090de6;
    public static final int tv_location_describe=0x7f090de7;
    public static final int tv_love_fortune=0x7f090de8;
    public static final int tv_lunar=0x7f090de9;
    /**
     * tv_lunar_0 through tv_lunar_41 fill 42 consecutive ids, 0x7f090dea to 0x7f090e13, in string
     * order of the suffix. So tv_lunar_0 + 1 is tv_lunar_1, but tv_lunar_0 + 2 = 0x7f090dec is
     * tv_lunar_10. tv_lunar_9 is the highest at 0x7f090e13. Reach cell n through a name-indexed
     * table rather than by adding n.
     */
    public static final int tv_lunar_0=0x7f090dea;
    public static final int tv_lunar_1=0x7f090deb;
    public static final int tv_lunar_10=0x7f090dec;
    public static final int tv_lunar_11=0x7f090ded;
    public static final int tv_lunar_12=0x7f090dee;
    public static final int tv_lunar_13=0x7f090def;
    public static final int tv_lunar_14=0x7f090df0;
    public static final int tv_lunar_15=0x7f090df1;
    public static final int tv_lunar_16=0x7f090df2;
    public static final int tv_lunar_17=0x7f090df3;
    public static final int tv_lunar_18=0x7f090df4;
    public static final int tv_lunar_19=0x7f090df5;
    public static final int tv_lunar_2=0x7f090df6;
    public static final int tv_lunar_20=0x7f090df7;
    public static final int tv_lunar_21=0x7f090df8;
    public static final int tv_lunar_22=0x7f090df9;
    public static final int tv_lunar_23=0x7f090dfa;
    public static final int tv_lunar_24=0x7f090dfb;
    public static final int tv_lunar_25=0x7f090dfc;
    public static final int tv_lunar_26=0x7f090dfd;
    public static final int tv_lunar_27=0x7f090dfe;
    public static final int tv_lunar_28=0x7f090dff;
    public static final int tv_lunar_29=0x7f090e00;
    public static final int tv_lunar_3=0x7f090e01;
    public static final int tv_lunar_30=0x7f090e02;
    public static final int tv_lunar_31=0x7f090e03;
    public static final int tv_lunar_32=0x7f090e04;
    public static final int tv_lunar_33=0x7f090e05;
    public static final int tv_lunar_34=0x7f090e06;
    public static final int tv_lunar_35=0x7f090e07;
    public static final int tv_lunar_36=0x7f090e08;
    public static final int tv_lunar_37=0x7f090e09;
    public static final int tv_lunar_38=0x7f090e0a;
    public static final int tv_lunar_39=0x7f090e0b;
    public static final int tv_lunar_4=0x7f090e0c;
    public static final int tv_lunar_40=0x7f090e0d;
    public static final int tv_lunar_41=0x7f090e0e;
    public static final int tv_lunar_5=0x7f090e0f;
    public static final int tv_lunar_6=0x7f090e10;
    public static final int tv_lunar_7=0x7f090e11;
    public static final int tv_lunar_8=0x7f090e12;
    public static final int tv_lunar_9=0x7f090e13;
    public static final int tv_lunar_desc=0x7f090e14;
    public static final int tv_lunar_md=0x7f090e15;
    public static final int tv_lunar_month_day=0x7f090e16;
    public static final int tv_lunar_text=0x7f090e17;
    /**
     * The four tv_mappwidget_ ids, 0x7f090e18 to 0x7f090e1b, are consecutive in the order date,
     * tem_range, time, week. This is a different member set and order from the six tv_lappwidget_
     * ids.
     */
    public static final int tv_mappwidget_date=0x7f090e18;
    public static final int tv_mappwidget_tem_range=0x7f090e19;
    public static final int tv_mappwidget_time=0x7f090e1a;
    public static final int tv_mappwidget_week=0x7f090e1b;
    public static final int tv_meteoro_content=0x7f090e1c;
    public static final int tv_meteoro_more=0x7f090e1d;
    public static final int tv_meteoro_name=0x7f090e1e;
    public static final int tv_minority_festival=0x7f090e1f;
    public static final int tv_minority_text_color=0x7f090e20;
    public static final int tv_money=0x7f090e21;
    public static final int tv_month=0x7f090e22;
    public static final int tv_mostBeautifulApp=0x7f090e23;
    public static final int tv_msg=0x7f090e24;
    /**
     * tv_msg1 through tv_msg8 follow tv_msg directly, so tv_msgk = tv_msg + k. For k = 8 that is
     * 0x7f090e24 + 8 = 0x7f090e2c.
     */
    public static final int tv_msg1=0x7f090e25;
    public static final int tv_msg2=0x7f090e26;
    public static final int tv_msg3=0x7f090e27;
    public static final int tv_msg4=0x7f090e28;
    public static final int tv_msg5=0x7f090e29;
    public static final int tv_msg6=0x7f090e2a;
    public static final int tv_msg7=0x7f090e2b;
    public static final int tv_msg8=0x7f090e2c;
    public static final int tv_n_calendar=0x7f090e2d;
    public static final int tv_name=0x7f090e2e;
    public static final int tv_name_birthday=0x7f090e2f;
    public static final int tv_network_setting=0x7f090e30;
    public static final int tv_news_title=0x7f090e31;
    public static final int tv_notation=0x7f090e32;
    public static final int tv_notepad_color=0x7f090e33;
    public static final int tv_num=0x7f090e34;
    public static final int tv_num_air_quality=0x7f090e35;
    public static final int tv_oaid_equals=0x7f090e36;
    public static final int tv_oaid_sdk=0x7f090e37;
    public static final int tv_oaid_self=0x7f090e38;
    public static final int tv_ok=0x7f090e39;
    public static final int tv_open=0x7f090e3a;
    public static final int tv_open_forty_weather=0x7f090e3b;
    public static final int tv_open_location_permission=0x7f090e3c;
    public static final int tv_open_view=0x7f090e3d;
    public static final int tv_ordinary_festival=0x7f090e3e;
    public static final int tv_ordinary_text_color=0x7f090e3f;
    public static final int tv_partners_info=0x7f090e40;
    public static final int tv_pengzu=0x7f090e41;
    public static final int tv_pengzu_tag=0x7f090e42;
    public static final int tv_permission_cancel=0x7f090e43;
    public static final int tv_permission_ok=0x7f090e44;
    public static final int tv_phone_state_describe=0x7f090e45;
    public static final int tv_play_count=0x7f090e46;
    public static final int tv_pm_am=0x7f090e47;
    public static final int tv_poor_content=0x7f090e48;
    public static final int tv_preguid=0x7f090e49;
    public static final int tv_product_eye=0x7f090e4a;
    public static final int tv_purpleColor=0x7f090e4b;
    public static final int tv_purpose=0x7f090e4c;
    public static final int tv_purpose_des=0x7f090e4d;
    public static final int tv_purpose_ll=0x7f090e4e;
    public static final int tv_qq=0x7f090e4f;
    public static final int tv_qq_circle=0x7f090e50;
    public static final int tv_receiver_content=0x7f090e51;
    public static final int tv_recommend=0x7f090e52;
    public static final int tv_redColor=0x7f090e53;
    public static final int tv_refreshTime=0x7f090e54;
    public static final int tv_rest_text_color=0x7f090e55;
    public static final int tv_reward_count_down=0x7f090e56;
    public static final int tv_reward_count_down_prefix_txt=0x7f090e57;
    public static final int tv_reward_count_down_txt=0x7f090e58;
    public static final int tv_reward_video_feed_back=0x7f090e59;
    public static final int tv_right=0x7f090e5a;
    public static final int tv_scene=0x7f090e5b;
    public static final int tv_scene_des=0x7f090e5c;
    public static final int tv_scene_ll=0x7f090e5d;
    public static final int tv_script=0x7f090e5e;
    public static final int tv_scrollview_content=0x7f090e5f;
    public static final int tv_sdk_version=0x7f090e60;
    public static final int tv_second=0x7f090e61;
    public static final int tv_seek_current_progress=0x7f090e62;
    public static final int tv_seek_duration=0x7f090e63;
    public static final int tv_select=0x7f090e64;
    public static final int tv_selectResult=0x7f090e65;
    public static final int tv_send=0x7f090e66;
    public static final int tv_send_content=0x7f090e67;
    public static final int tv_service_agreement=0x7f090e68;
    public static final int tv_service_agreement_dialogAgreement=0x7f090e69;
    public static final int tv_set_text_title=0x7f090e6a;
    public static final int tv_setf_temorc_tem=0x7f090e6b;
    public static final int tv_settings=0x7f090e6c;
    public static final int tv_shake=0x7f090e6d;
    public static final int tv_shake_jump=0x7f090e6e;
    public static final int tv_shake_phone=0x7f090e6f;
    public static final int tv_share_count=0x7f090e70;
    public static final int tv_share_title=0x7f090e71;
    public static final int tv_shi_er_shen=0x7f090e72;
    public static final int tv_shi_er_shen_tag=0x7f090e73;
    public static final int tv_show_more=0x7f090e74;
    /**
     * tv_solar_0 through tv_solar_41 behave like the tv_lunar group: 42 consecutive ids,
     * 0x7f090e75 to 0x7f090e9e, in string order. So tv_solar_0 + 3 = 0x7f090e78, which is
     * tv_solar_11, not tv_solar_3.
     */
    public static final int tv_solar_0=0x7f090e75;
    public static final int tv_solar_1=0x7f090e76;
    public static final int tv_solar_10=0x7f090e77;
    public static final int tv_solar_11=0x7f090e78;
    public static final int tv_solar_12=0x7f090e79;
    public static final int tv_solar_13=0x7f090e7a;
    public static final int tv_solar_14=0x7f090e7b;
    public static final int tv_solar_15=0x7f090e7c;
    public static final int tv_solar_16=0x7f090e7d;
    public static final int tv_solar_17=0x7f090e7e;
    public static final int tv_solar_18=0x7f090e7f;
    public static final int tv_solar_19=0x7f090e80;
    public static final int tv_solar_2=0x7f090e81;
    public static final int tv_solar_20=0x7f090e82;
    public static final int tv_solar_21=0x7f090e83;
    public static final int tv_solar_22=0x7f090e84;
    public static final int tv_solar_23=0x7f090e85;
    public static final int tv_solar_24=0x7f090e86;
    public static final int tv_solar_25=0x7f090e87;
    public static final int tv_solar_26=0x7f090e88;
    public static final int tv_solar_27=0x7f090e89;
    public static final int tv_solar_28=0x7f090e8a;
    public static final int tv_solar_29=0x7f090e8b;
    public static final int tv_solar_3=0x7f090e8c;
    public static final int tv_solar_30=0x7f090e8d;
    public static final int tv_solar_31=0x7f090e8e;
    public static final int tv_solar_32=0x7f090e8f;
    public static final int tv_solar_33=0x7f090e90;
    public static final int tv_solar_34=0x7f090e91;
    public static final int tv_solar_35=0x7f090e92;
    public static final int tv_solar_36=0x7f090e93;
    public static final int tv_solar_37=0x7f090e94;
    public static final int tv_solar_38=0x7f090e95;
    public static final int tv_solar_39=0x7f090e96;
    public static final int tv_solar_4=0x7f090e97;
    public static final int tv_solar_40=0x7f090e98;
    public static final int tv_solar_41=0x7f090e99;
    public static final int tv_solar_5=0x7f090e9a;
    public static final int tv_solar_6=0x7f090e9b;
    public static final int tv_solar_7=0x7f090e9c;
    public static final int tv_solar_8=0x7f090e9d;
    public static final int tv_solar_9=0x7f090e9e;
    public static final int tv_solar_calendar=0x7f090e9f;
    public static final int tv_solar_month=0x7f090ea0;
    public static final int tv_solar_term=0x7f090ea1;
    public static final int tv_solar_term_text_color=0x7f090ea2;
    /**
     * tv_solar_w0 through tv_solar_w6 are consecutive, 0x7f090ea3 to 0x7f090ea9. With single-digit
     * suffixes, tv_solar_w0 + k reaches wk for k from 0 to 6.
     */
    public static final int tv_solar_w0=0x7f090ea3;
    public static final int tv_solar_w1=0x7f090ea4;
    public static final int tv_solar_w2=0x7f090ea5;
    public static final int tv_solar_w3=0x7f090ea6;
    public static final int tv_solar_w4=0x7f090ea7;
    public static final int tv_solar_w5=0x7f090ea8;
    public static final int tv_solar_w6=0x7f090ea9;
    public static final int tv_solar_year_month=0x7f090eaa;
    public static final int tv_solor_day=0x7f090eab;
    public static final int tv_source_name=0x7f090eac;
    public static final int tv_splash_ad=0x7f090ead;
    public static final int tv_startDay_select=0x7f090eae;
    public static final int tv_storage_describe=0x7f090eaf;
    public static final int tv_submit=0x7f090eb0;
    public static final int tv_suggest=0x7f090eb1;
    public static final int tv_sun_down=0x7f090eb2;
    public static final int tv_sun_up=0x7f090eb3;
    public static final int tv_sunrise_title_content=0x7f090eb4;
    public static final int tv_sure=0x7f090eb5;
    public static final int tv_sure_exit=0x7f090eb6;
    public static final int tv_symbol=0x7f090eb7;
    public static final int tv_taishen=0x7f090eb8;
    public static final int tv_taishen_tag=0x7f090eb9;
    /**
     * tv_tem_range_1 through tv_tem_range_5 follow tv_tem_range directly, so tv_tem_range_k =
     * tv_tem_range + k. For k = 5 that is 0x7f090eba + 5 = 0x7f090ebf.
     */
    public static final int tv_tem_range=0x7f090eba;
    public static final int tv_tem_range_1=0x7f090ebb;
    public static final int tv_tem_range_2=0x7f090ebc;
    public static final int tv_tem_range_3=0x7f090ebd;
    public static final int tv_tem_range_4=0x7f090ebe;
    public static final int tv_tem_range_5=0x7f090ebf;
    public static final int tv_tem_unit=0x7f090ec0;
    public static final int tv_temp=0x7f090ec1;
    public static final int tv_temperature_trend=0x7f090ec2;
    public static final int tv_temperature_trend_title=0x7f090ec3;
    public static final int tv_text_content=0x7f090ec4;
    public static final int tv_text_head=0x7f090ec5;
    /**
     * Highest value in the class, at index 0x0ec6, which is 3782, or 2131300038 in decimal. The
     * second run therefore holds 3782 - 3369 + 1 = 414 ids, and with the 410 of the first run the
     * class defines 824 constants.
     */
    public static final int tv_text_title=0x7f090ec6;
}
