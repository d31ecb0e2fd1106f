/*
 * Maps color resource names to the integer ids that Android resource lookups take, grouped only by
 * name prefix and sorted by name. Most fields are compile-time constants with their id written
 * inline. Eight are blank finals that the static block at the end assigns, so they stay unset
 * until the class is initialized. Each value is an id, not a color: calling code passes it to a
 * lookup such as Resources.getColor or ContextCompat.getColor, which returns the packed ARGB
 * color. No method or state links the fields; they are read independently.
 */
package com.lu.figerflyads;

/**
 * Color definitions.
 */
public final class R$color {
    /**
     * Android resource ids pack a package byte, a type byte and an entry index into one int, so
     * every field here shares the 0x7f06 prefix and differs only in the low 16 bits. The values
     * are not contiguous. For example, accent_material_light is 0x7f06001b and the next field,
     * ad_base_color_text_splash, is 0x7f06001d. No id should therefore be computed by adding an
     * offset to another.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    /**
     * Because this field has a constant initializer, the Java compiler copies 0x7f060003 into each
     * class that reads it. If the value changes here, those classes must be recompiled or they
     * keep the old number. The same holds for every field below that is initialized on its own
     * line.
     */
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    /**
     * The accent_, background_, bright_foreground_ and dim_foreground_ entries come in
     * _dark/_light pairs with distinct ids, so code that picks one by theme gets a different
     * resource for each suffix.
     */
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    /**
     * The ad_base_ entries form one prefix group, at 0x7f06001d through 0x7f060021; the prefix is
     * only part of the name and carries no meaning in this class.
     */
    public static final int ad_base_color_text_splash = 0x7f06001d;
    public static final int ad_base_dislike_item_click_bg = 0x7f06001e;
    public static final int ad_base_splash_text_shadow = 0x7f06001f;
    public static final int ad_base_text_shadow_50 = 0x7f060020;
    public static final int ad_base_white = 0x7f060021;
    public static final int androidx_core_ripple_material_light = 0x7f060022;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060023;
    /**
     * The plain name background shares a prefix with background_floating_material_dark and the
     * other background_ fields, but it has its own id, 0x7f060036, and is not related to them by
     * any code here.
     */
    public static final int background = 0x7f060036;
    public static final int background_floating_material_dark = 0x7f060037;
    public static final int background_floating_material_light = 0x7f060038;
    public static final int background_material_dark = 0x7f060039;
    public static final int background_material_light = 0x7f06003a;
    /**
     * The bd_oauth_sdk_ entries run from 0x7f06003b to 0x7f060041 in name order;
     * bd_oauth_sdk_sdk_edit_neting_color is spelled exactly so, and any reference must use that
     * spelling.
     */
    public static final int bd_oauth_sdk_background_color = 0x7f06003b;
    public static final int bd_oauth_sdk_btn_text_color = 0x7f06003c;
    public static final int bd_oauth_sdk_edit_text_color = 0x7f06003d;
    public static final int bd_oauth_sdk_image_recommend_background_white = 0x7f06003e;
    public static final int bd_oauth_sdk_sdk_edit_neting_color = 0x7f06003f;
    public static final int bd_oauth_sdk_title_division_line_color = 0x7f060040;
    public static final int bd_oauth_sdk_transparent = 0x7f060041;
    /**
     * The bg_ entries have ids with gaps between them (0x7f060046, 0x7f060049, 0x7f06004b,
     * 0x7f06004f), so they cannot be walked as a range.
     */
    public static final int bg_red_55 = 0x7f060046;
    public static final int bg_reward_video_show_detail = 0x7f060049;
    public static final int bg_video_controller_divider = 0x7f06004b;
    public static final int bg_web_view_loading = 0x7f06004f;
    public static final int black = 0x7f060050;
    public static final int blue = 0x7f060051;
    public static final int bright_foreground_disabled_material_dark = 0x7f060052;
    public static final int bright_foreground_disabled_material_light = 0x7f060053;
    public static final int bright_foreground_inverse_material_dark = 0x7f060054;
    public static final int bright_foreground_inverse_material_light = 0x7f060055;
    public static final int bright_foreground_material_dark = 0x7f060056;
    public static final int bright_foreground_material_light = 0x7f060057;
    public static final int btn_background_color = 0x7f060058;
    public static final int btn_chk_background_color = 0x7f060059;
    public static final int button_material_dark = 0x7f06005a;
    public static final int button_material_light = 0x7f06005b;
    public static final int cardview_dark_background = 0x7f06005c;
    public static final int cardview_light_background = 0x7f06005d;
    public static final int cardview_shadow_end_color = 0x7f06005e;
    public static final int cardview_shadow_start_color = 0x7f06005f;
    /**
     * The close_pop_ names include both close_pop_line_color_night and close_pop_night_line_color,
     * two separate ids (0x7f060061 and 0x7f060063). Swapping one for the other in calling code
     * changes which resource is loaded.
     */
    public static final int close_pop_line_color = 0x7f060060;
    public static final int close_pop_line_color_night = 0x7f060061;
    public static final int close_pop_line_color_write = 0x7f060062;
    public static final int close_pop_night_line_color = 0x7f060063;
    public static final int close_pop_night_solid_color = 0x7f060064;
    public static final int close_pop_write_line_color = 0x7f060065;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort before the color_ entries because an
     * uppercase letter orders before an underscore. Their ids, 0x7f060066 to 0x7f060069, fit that
     * order.
     */
    public static final int colorAccent = 0x7f060066;
    public static final int colorPrimary = 0x7f060068;
    public static final int colorPrimaryDark = 0x7f060069;
    /**
     * This blank final has no initializer, so it is not a compile-time constant. Its value,
     * 0x7f06006a, comes from the static block. Callers read it at run time, which initializes this
     * class first. It cannot serve as a switch case label or annotation value, as the neighboring
     * constant fields can.
     */
    public static final int color_000000_00;
    /**
     * Names of the form color_<hex> do not make the field hold that number. This field holds the
     * id 0x7f06006c, and the color itself comes from resolving that id through a resource lookup.
     */
    public static final int color_000000_33 = 0x7f06006c;
    /**
     * This is another blank final, filled with 0x7f06006d by the static block. Like
     * color_000000_00, it is read at run time rather than copied into callers.
     */
    public static final int color_000000_4d;
    public static final int color_000000_cc = 0x7f06006f;
    public static final int color_007aff = 0x7f060071;
    public static final int color_0099ff = 0x7f060072;
    public static final int color_0099ff_33 = 0x7f060073;
    public static final int color_0099ff_4d = 0x7f060074;
    public static final int color_0099ff_80 = 0x7f060075;
    public static final int color_0099ff_b3 = 0x7f060076;
    public static final int color_03a9f4 = 0x7f060077;
    public static final int color_03a9f4_80 = 0x7f060078;
    /**
     * The name color_0d5d8900 has eight hex-like digits while most neighbors have six; the field
     * is still just the id 0x7f06007b, and the name says nothing the code relies on.
     */
    public static final int color_0d5d8900 = 0x7f06007b;
    public static final int color_1865ff = 0x7f06007c;
    public static final int color_1c1c1e = 0x7f06007d;
    public static final int color_222222 = 0x7f06007f;
    public static final int color_2a79ef = 0x7f060082;
    public static final int color_323a24 = 0x7f060083;
    /**
     * This is a blank final set to 0x7f060084 in the static block, so it is not inlined into
     * callers and is unavailable in constant expressions.
     */
    public static final int color_333333;
    public static final int color_35aeff = 0x7f060086;
    public static final int color_404040 = 0x7f060088;
    public static final int color_4a4a4a = 0x7f06008c;
    public static final int color_4f4f4d = 0x7f06008d;
    public static final int color_555555 = 0x7f06008e;
    public static final int color_585858 = 0x7f06008f;
    public static final int color_666666 = 0x7f060090;
    /**
     * The color_7f… names start with the same two digits as every id in this class, yet the field
     * is unrelated to its name: color_7f323a24 holds 0x7f060093, not 0x7f323a24.
     */
    public static final int color_7f323a24 = 0x7f060093;
    public static final int color_7f333333 = 0x7f060094;
    public static final int color_7f4a4a4a = 0x7f060095;
    /**
     * Worked example of name versus value: color_80000000 holds 0x7f060096. Passing that int
     * directly to a method that expects an ARGB color, such as setBackgroundColor, would paint an
     * unrelated color. It must first be resolved through the resource lookup.
     */
    public static final int color_80000000 = 0x7f060096;
    public static final int color_808080 = 0x7f060097;
    public static final int color_80e9432c = 0x7f060098;
    public static final int color_8a8a8a = 0x7f06009a;
    /**
     * color_99999 and color_999999 are two distinct fields whose ids are 0x7f06009b and
     * 0x7f06009c; a one-character slip in a caller silently selects the other resource.
     */
    public static final int color_99999 = 0x7f06009b;
    public static final int color_999999 = 0x7f06009c;
    public static final int color_aaaaaa = 0x7f06009f;
    public static final int color_aabb66 = 0x7f0600a0;
    public static final int color_bbbbbb = 0x7f0600a2;
    public static final int color_bbe0ff_33 = 0x7f0600a3;
    /**
     * The color_bg_ group mixes suffixes such as _80808080, _white and the color_bg_news_night_
     * series. The news_night ids run 0x7f0600ac to 0x7f0600b4 with gaps.
     */
    public static final int color_bg = 0x7f0600a4;
    public static final int color_bg_80808080 = 0x7f0600a7;
    public static final int color_bg_80ffffff = 0x7f0600a8;
    public static final int color_bg_news_night = 0x7f0600ac;
    public static final int color_bg_news_night_40 = 0x7f0600ae;
    public static final int color_bg_news_night_4080 = 0x7f0600af;
    public static final int color_bg_news_night_58 = 0x7f0600b1;
    public static final int color_bg_news_night_60 = 0x7f0600b2;
    public static final int color_bg_news_night_layer = 0x7f0600b4;
    public static final int color_bg_white = 0x7f0600b8;
    public static final int color_blue1865ff = 0x7f0600b9;
    public static final int color_blue_night = 0x7f0600bb;
    public static final int color_btn_search_blue = 0x7f0600bd;
    public static final int color_c1d0a6 = 0x7f0600bf;
    public static final int color_ccaaaaaa = 0x7f0600c3;
    public static final int color_cccccc = 0x7f0600c4;
    /**
     * This is a blank final assigned 0x7f0600c9 by the static block; the definite-assignment rule
     * makes compilation fail if that assignment is removed or doubled.
     */
    public static final int color_d3e4d3;
    public static final int color_dialog_right_btn = 0x7f0600cb;
    public static final int color_e0e0e0 = 0x7f0600cc;
    public static final int color_e3e3e3 = 0x7f0600ce;
    public static final int color_e5e5e5 = 0x7f0600d0;
    public static final int color_e6e6e6 = 0x7f0600d1;
    public static final int color_e84c3d = 0x7f0600d2;
    public static final int color_e8e8e8 = 0x7f0600d5;
    public static final int color_e9432c = 0x7f0600d6;
    public static final int color_ebebeb = 0x7f0600d7;
    public static final int color_ee2a1a = 0x7f0600db;
    public static final int color_eec18c = 0x7f0600dc;
    public static final int color_eeeeee = 0x7f0600dd;
    public static final int color_efefef = 0x7f0600de;
    public static final int color_f0f0f0 = 0x7f0600e1;
    public static final int color_f6f6f6 = 0x7f0600e5;
    public static final int color_fc = 0x7f0600e7;
    /**
     * This is a blank final set in the static block to 0x7f0600ee. It falls between color_fc
     * (0x7f0600e7) and color_fff4db (0x7f0600f8), in name order.
     */
    public static final int color_ffeacb;
    public static final int color_fff4db = 0x7f0600f8;
    /**
     * This is a blank final set to 0x7f0600f9 in the static block. The color_ffffff_ suffixed
     * fields that follow it are ordinary constants from 0x7f0600fa upward.
     */
    public static final int color_ffffff;
    public static final int color_ffffff_14 = 0x7f0600fa;
    /**
     * The suffix _1A sorts after _14 because the digit 4 orders before the letter A, which matches
     * the ids 0x7f0600fa and 0x7f0600fb.
     */
    public static final int color_ffffff_1A = 0x7f0600fb;
    public static final int color_ffffff_33 = 0x7f0600fc;
    public static final int color_ffffff_4d = 0x7f0600fd;
    public static final int color_ffffff_80 = 0x7f0600fe;
    public static final int color_ffffff_99 = 0x7f0600ff;
    public static final int color_ffffff_b3 = 0x7f060100;
    public static final int color_ffffff_cc = 0x7f060101;
    /**
     * The color_line_, color_text_ and color_trans_ groups are plain constants. Their
     * numeric-looking suffixes, such as color_text22 or color_text_60, are only part of the name.
     */
    public static final int color_line_e8 = 0x7f060107;
    public static final int color_line_ee = 0x7f060108;
    public static final int color_line_night = 0x7f06010a;
    public static final int color_line_night_44 = 0x7f06010b;
    public static final int color_line_title_dd = 0x7f06010c;
    public static final int color_progress_red_f95a59 = 0x7f060113;
    public static final int color_red_line = 0x7f060117;
    public static final int color_text22 = 0x7f06011d;
    public static final int color_text33 = 0x7f06011e;
    public static final int color_text50 = 0x7f06011f;
    public static final int color_text66 = 0x7f060120;
    public static final int color_text80 = 0x7f060121;
    public static final int color_text99 = 0x7f060122;
    public static final int color_text_60 = 0x7f060123;
    public static final int color_text_70 = 0x7f060124;
    public static final int color_text_aa = 0x7f060125;
    public static final int color_text_blue03a9f4 = 0x7f060127;
    public static final int color_text_dd = 0x7f06012a;
    public static final int color_text_gray_c3c6d3 = 0x7f06012d;
    public static final int color_text_night_88 = 0x7f06012f;
    public static final int color_text_night_blue68 = 0x7f060130;
    public static final int color_text_night_e0 = 0x7f060132;
    public static final int color_text_red59 = 0x7f060135;
    public static final int color_text_red_mid = 0x7f060136;
    public static final int color_text_uc_desc = 0x7f060137;
    public static final int color_text_uc_desc_weather_news_day = 0x7f060138;
    public static final int color_text_uc_title_weather_news_day = 0x7f06013a;
    public static final int color_text_white = 0x7f06013c;
    public static final int color_trans_b3 = 0x7f06013e;
    /**
     * darkgrey, grey and lightgrey are scattered by name order rather than grouped: 0x7f060148,
     * 0x7f06017b and 0x7f060265.
     */
    public static final int darkgrey = 0x7f060148;
    /**
     * The day_ prefix has day_bg, day_layer, day_line, day_text and day_mode_ variants. night_ and
     * product_ carry many of the same suffixes, each with its own id, so code that selects a set
     * by prefix must name the matching field in every set it uses.
     */
    public static final int day_ad_tag_text = 0x7f060149;
    public static final int day_bg = 0x7f06014a;
    public static final int day_bg_layer = 0x7f06014b;
    public static final int day_dialog_bg = 0x7f06014c;
    public static final int day_layer = 0x7f06014d;
    public static final int day_line = 0x7f06014e;
    public static final int day_line_select = 0x7f06014f;
    public static final int day_mode_background = 0x7f060150;
    public static final int day_mode_layer = 0x7f060151;
    public static final int day_mode_line = 0x7f060152;
    public static final int day_mode_line_news = 0x7f060153;
    public static final int day_mode_select_browser = 0x7f060154;
    public static final int day_mode_select_news = 0x7f060155;
    public static final int day_mode_select_weather = 0x7f060156;
    public static final int day_mode_status_bar = 0x7f060157;
    public static final int day_mode_text = 0x7f060158;
    public static final int day_mode_text_80 = 0x7f060159;
    public static final int day_text = 0x7f06015a;
    /**
     * The design_ entries are contiguous from 0x7f06015d to 0x7f060169 in name order.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f06015d;
    public static final int design_default_color_primary = 0x7f06015e;
    public static final int design_default_color_primary_dark = 0x7f06015f;
    public static final int design_error = 0x7f060160;
    public static final int design_fab_shadow_end_color = 0x7f060161;
    public static final int design_fab_shadow_mid_color = 0x7f060162;
    public static final int design_fab_shadow_start_color = 0x7f060163;
    public static final int design_fab_stroke_end_inner_color = 0x7f060164;
    public static final int design_fab_stroke_end_outer_color = 0x7f060165;
    public static final int design_fab_stroke_top_inner_color = 0x7f060166;
    public static final int design_fab_stroke_top_outer_color = 0x7f060167;
    public static final int design_snackbar_background_color = 0x7f060168;
    public static final int design_tint_password_toggle = 0x7f060169;
    public static final int dim_foreground_disabled_material_dark = 0x7f06016a;
    public static final int dim_foreground_disabled_material_light = 0x7f06016b;
    public static final int dim_foreground_material_dark = 0x7f06016c;
    public static final int dim_foreground_material_light = 0x7f06016d;
    public static final int divider = 0x7f06016e;
    /**
     * downlad_btn_color is spelled this way in the field name, and callers must match it exactly.
     */
    public static final int downlad_btn_color = 0x7f06016f;
    public static final int ec_store_window_background = 0x7f060170;
    public static final int emui_color_gray_1 = 0x7f060171;
    public static final int emui_color_gray_10 = 0x7f060172;
    public static final int emui_color_gray_7 = 0x7f060173;
    public static final int error_color_material_dark = 0x7f060174;
    public static final int error_color_material_light = 0x7f060175;
    public static final int foreground_material_dark = 0x7f060177;
    public static final int foreground_material_light = 0x7f060178;
    public static final int grey = 0x7f06017b;
    /**
     * The hiad_ group is the longest contiguous run that begins here, from 0x7f06017c to
     * 0x7f0601db. Percentage names like hiad_05_percent_black sort before hiad_0_percent_black
     * because the digit 5 orders before an underscore.
     */
    public static final int hiad_05_percent_black = 0x7f06017c;
    public static final int hiad_0_percent_black = 0x7f06017d;
    public static final int hiad_10_percent_black = 0x7f06017e;
    public static final int hiad_10_percent_white = 0x7f06017f;
    public static final int hiad_20_percent_black = 0x7f060180;
    public static final int hiad_20_percent_white = 0x7f060181;
    public static final int hiad_30_percent_black = 0x7f060182;
    /**
     * hiad_30_percent_black_adjust_uimode is a separate id, 0x7f060183, from
     * hiad_30_percent_black, 0x7f060182; nothing in this class ties the two together.
     */
    public static final int hiad_30_percent_black_adjust_uimode = 0x7f060183;
    public static final int hiad_30_percent_white = 0x7f060184;
    public static final int hiad_40_percent_black = 0x7f060185;
    public static final int hiad_40_percent_white = 0x7f060186;
    public static final int hiad_50_percent_black = 0x7f060187;
    public static final int hiad_50_percent_white = 0x7f060188;
    public static final int hiad_60_percent_black = 0x7f060189;
    public static final int hiad_62_percent_black = 0x7f06018a;
    public static final int hiad_70_percent_black = 0x7f06018b;
    public static final int hiad_80_percent_black = 0x7f06018c;
    public static final int hiad_80_percent_white = 0x7f06018d;
    public static final int hiad_90_percent_black = 0x7f06018e;
    public static final int hiad_90_percent_white = 0x7f06018f;
    public static final int hiad_90_white = 0x7f060190;
    public static final int hiad_activie_app_desc_color = 0x7f060191;
    public static final int hiad_ad_source_background_color = 0x7f060192;
    public static final int hiad_ad_source_color = 0x7f060193;
    public static final int hiad_app_allow_install_dialog_bg = 0x7f060194;
    public static final int hiad_app_allow_install_dialog_btn_bg = 0x7f060195;
    public static final int hiad_app_down_installing_bg = 0x7f060196;
    public static final int hiad_app_down_installing_bg_hm = 0x7f060197;
    public static final int hiad_app_down_installing_stroke = 0x7f060198;
    public static final int hiad_app_down_installing_text = 0x7f060199;
    public static final int hiad_app_down_installing_text_icon = 0x7f06019a;
    /**
     * hiad_app_down_processing_backgroud is spelled this way in the field name, and references
     * must match it.
     */
    public static final int hiad_app_down_processing_backgroud = 0x7f06019b;
    public static final int hiad_app_down_processing_progress = 0x7f06019c;
    public static final int hiad_app_down_processing_text = 0x7f06019d;
    public static final int hiad_app_down_processing_text_icon = 0x7f06019e;
    public static final int hiad_app_text_color = 0x7f06019f;
    public static final int hiad_black_text_color = 0x7f0601a0;
    public static final int hiad_circle_fill = 0x7f0601a1;
    public static final int hiad_circle_inner = 0x7f0601a2;
    public static final int hiad_circle_outer = 0x7f0601a3;
    public static final int hiad_circle_text = 0x7f0601a4;
    public static final int hiad_continue_play_btn_text = 0x7f0601a5;
    public static final int hiad_dark_mode_tag_color = 0x7f0601a6;
    public static final int hiad_dialog_gray_10 = 0x7f0601a7;
    public static final int hiad_down_btn_installing = 0x7f0601a8;
    public static final int hiad_down_btn_normal = 0x7f0601a9;
    public static final int hiad_down_btn_pressing_color = 0x7f0601aa;
    public static final int hiad_down_btn_process = 0x7f0601ab;
    public static final int hiad_down_btn_white = 0x7f0601ac;
    public static final int hiad_down_normal_bg = 0x7f0601ad;
    public static final int hiad_down_normal_bg_hm = 0x7f0601ae;
    public static final int hiad_down_normal_bg_press = 0x7f0601af;
    public static final int hiad_down_normal_bg_press_hm = 0x7f0601b0;
    public static final int hiad_down_normal_stroke = 0x7f0601b1;
    public static final int hiad_down_normal_text = 0x7f0601b2;
    public static final int hiad_down_normal_text_icon = 0x7f0601b3;
    public static final int hiad_emui_8_btn_color = 0x7f0601b4;
    public static final int hiad_emui_accent = 0x7f0601b5;
    public static final int hiad_emui_black = 0x7f0601b6;
    public static final int hiad_emui_color_1 = 0x7f0601b7;
    public static final int hiad_emui_color_2 = 0x7f0601b8;
    public static final int hiad_emui_white = 0x7f0601b9;
    public static final int hiad_endcard_default_bg = 0x7f0601ba;
    public static final int hiad_feedback_0_percent_black = 0x7f0601bb;
    public static final int hiad_feedback_10_percent_black = 0x7f0601bc;
    public static final int hiad_feedback_60_percent_black = 0x7f0601bd;
    public static final int hiad_feedback_item_normal = 0x7f0601be;
    public static final int hiad_feedback_item_pressed = 0x7f0601bf;
    public static final int hiad_feedback_mask = 0x7f0601c0;
    public static final int hiad_feedback_right_arrow = 0x7f0601c1;
    public static final int hiad_feedback_row_pressed = 0x7f0601c2;
    public static final int hiad_feedback_text = 0x7f0601c3;
    public static final int hiad_feedback_view_bg = 0x7f0601c4;
    public static final int hiad_font = 0x7f0601c5;
    public static final int hiad_landing_app_down_normal_bg = 0x7f0601c6;
    public static final int hiad_landing_app_down_normal_bg_pressed = 0x7f0601c7;
    public static final int hiad_line_color = 0x7f0601c8;
    public static final int hiad_open_btn_normal_bg = 0x7f0601c9;
    public static final int hiad_open_btn_pressed_bg = 0x7f0601ca;
    public static final int hiad_seekbar_thumb_edge_color = 0x7f0601cb;
    public static final int hiad_source_shadow_color = 0x7f0601cc;
    /**
     * hiad_text_color_ad_hiden keeps this spelling; renaming it here breaks any caller that names
     * it.
     */
    public static final int hiad_text_color_ad_hiden = 0x7f0601cd;
    public static final int hiad_transparent = 0x7f0601ce;
    public static final int hiad_video_buffer_progress_end = 0x7f0601cf;
    public static final int hiad_video_buffer_progress_start = 0x7f0601d0;
    public static final int hiad_video_progress_bg = 0x7f0601d1;
    public static final int hiad_video_progress_blue = 0x7f0601d2;
    public static final int hiad_video_progress_buffer = 0x7f0601d3;
    public static final int hiad_whythisad_btn_fb_bg_normal_color = 0x7f0601d4;
    public static final int hiad_whythisad_btn_fb_bg_special_color = 0x7f0601d5;
    public static final int hiad_whythisad_btn_fb_text_color = 0x7f0601d6;
    public static final int hiad_whythisad_btn_hide_text_color = 0x7f0601d7;
    public static final int hiad_whythisad_btn_why_text_color = 0x7f0601d8;
    public static final int hiad_whythisad_normal_bg = 0x7f0601d9;
    public static final int hiad_whythisad_normal_bg_pressed = 0x7f0601da;
    public static final int hiad_whythisad_root_bg = 0x7f0601db;
    public static final int highlighted_text_material_dark = 0x7f0601dd;
    public static final int highlighted_text_material_light = 0x7f0601de;
    /**
     * The honor_ads_ entries form one run from 0x7f0601df to 0x7f06025b. Names such as
     * honor_ads_banner_color_80_000000 look like alpha and RGB values, but each field holds only
     * its resource id.
     */
    public static final int honor_ads_banner_color_00_000000 = 0x7f0601df;
    public static final int honor_ads_banner_color_1A_000000 = 0x7f0601e0;
    public static final int honor_ads_banner_color_80_000000 = 0x7f0601e1;
    public static final int honor_ads_banner_color_CC_000000 = 0x7f0601e2;
    public static final int honor_ads_banner_color_FF_CCCCCC = 0x7f0601e3;
    public static final int honor_ads_banner_color_FF_FFFFFF = 0x7f0601e4;
    public static final int honor_ads_banner_color_grey = 0x7f0601e5;
    public static final int honor_ads_btn_download_bg_color = 0x7f0601e6;
    public static final int honor_ads_btn_download_progress_color = 0x7f0601e7;
    public static final int honor_ads_btn_download_stroke_color = 0x7f0601e8;
    public static final int honor_ads_btn_install_text_color = 0x7f0601e9;
    public static final int honor_ads_default_shadow_color = 0x7f0601ea;
    public static final int honor_ads_hovered_color_emphasize = 0x7f0601eb;
    /**
     * The honor_ads_hwbutton_ fields include plain colors and selector-named entries. All are ints
     * of the same kind here; whether a lookup must use a color-state-list API depends on the
     * resource itself, not on anything in this class.
     */
    public static final int honor_ads_hwbutton_bg_stroked_color_translucent = 0x7f0601ec;
    public static final int honor_ads_hwbutton_color_magic_accent_disable = 0x7f0601ed;
    public static final int honor_ads_hwbutton_color_magic_accent_disable_dark = 0x7f0601ee;
    public static final int honor_ads_hwbutton_emphasize_pressed_color_layer_dark = 0x7f0601ef;
    public static final int honor_ads_hwbutton_focused_path_color = 0x7f0601f0;
    public static final int honor_ads_hwbutton_functional_blue_disable = 0x7f0601f1;
    public static final int honor_ads_hwbutton_gradient_disabled_color = 0x7f0601f2;
    public static final int honor_ads_hwbutton_gradient_end_color = 0x7f0601f3;
    public static final int honor_ads_hwbutton_gradient_start_color = 0x7f0601f4;
    public static final int honor_ads_hwbutton_light_color_A = 0x7f0601f5;
    public static final int honor_ads_hwbutton_light_color_B = 0x7f0601f6;
    public static final int honor_ads_hwbutton_selector_color_default_magic = 0x7f0601f7;
    public static final int honor_ads_hwbutton_selector_color_emphasize_magic = 0x7f0601f8;
    public static final int honor_ads_hwbutton_selector_color_emphasize_magic_dark = 0x7f0601f9;
    public static final int honor_ads_hwbutton_selector_functional_blue_disable = 0x7f0601fa;
    public static final int honor_ads_hwbutton_selector_gradient_state_color = 0x7f0601fb;
    public static final int honor_ads_hwbutton_selector_magic_accent_disable = 0x7f0601fc;
    public static final int honor_ads_hwbutton_selector_magic_accent_disable_dark = 0x7f0601fd;
    public static final int honor_ads_hwbutton_selector_text_blue_disable = 0x7f0601fe;
    public static final int honor_ads_hwbutton_selector_text_emphasize_magic = 0x7f0601ff;
    public static final int honor_ads_hwbutton_selector_text_normal_magic = 0x7f060200;
    public static final int honor_ads_hwbutton_shadow_color = 0x7f060201;
    public static final int honor_ads_hwclickeffic_default_color_magic = 0x7f060202;
    public static final int honor_ads_hwclickeffic_default_color_magic_dark = 0x7f060203;
    /**
     * The honor_ads_hwprogressbar_ and honor_ads_hwprogressbutton_ prefixes differ by a few
     * letters and sort next to each other; the ids run from 0x7f060204 to 0x7f06020d.
     */
    public static final int honor_ads_hwprogressbar_indeterminate_color = 0x7f060204;
    public static final int honor_ads_hwprogressbutton_btn_disable_bg_color = 0x7f060205;
    public static final int honor_ads_hwprogressbutton_btn_pressed_color = 0x7f060206;
    public static final int honor_ads_hwprogressbutton_click_effect_color = 0x7f060207;
    public static final int honor_ads_hwprogressbutton_color = 0x7f060208;
    public static final int honor_ads_hwprogressbutton_selector_button_text_emphasize = 0x7f060209;
    public static final int honor_ads_hwprogressbutton_selector_button_text_update_disable = 0x7f06020a;
    public static final int honor_ads_hwprogressbutton_text_emphasize_color = 0x7f06020b;
    public static final int honor_ads_hwprogressbutton_text_emphasize_disabled = 0x7f06020c;
    public static final int honor_ads_hwprogressbutton_widget_progress_color = 0x7f06020d;
    public static final int honor_ads_interstitial_countdown_close_bg_solid_color = 0x7f06020e;
    public static final int honor_ads_interstitial_countdown_close_bg_stroke_color = 0x7f06020f;
    public static final int honor_ads_interstitial_divide_color = 0x7f060210;
    public static final int honor_ads_interstitial_window_background_color = 0x7f060211;
    public static final int honor_ads_light_shadow_color = 0x7f060212;
    /**
     * The honor_ads_magic_ group pairs many entries with _dark variants, for example
     * honor_ads_magic_accent at 0x7f060213 and honor_ads_magic_accent_dark at 0x7f060214. Each
     * variant is a separate id.
     */
    public static final int honor_ads_magic_accent = 0x7f060213;
    public static final int honor_ads_magic_accent_dark = 0x7f060214;
    public static final int honor_ads_magic_activated = 0x7f060215;
    public static final int honor_ads_magic_button_default = 0x7f060216;
    public static final int honor_ads_magic_button_default_disabled = 0x7f060217;
    public static final int honor_ads_magic_button_default_translucent = 0x7f060218;
    public static final int honor_ads_magic_card_bg = 0x7f060219;
    public static final int honor_ads_magic_card_bg_2 = 0x7f06021a;
    public static final int honor_ads_magic_clickeffic_default_color = 0x7f06021b;
    public static final int honor_ads_magic_clickeffic_default_color_dark = 0x7f06021c;
    public static final int honor_ads_magic_color_bg = 0x7f06021d;
    public static final int honor_ads_magic_color_bg_card_view = 0x7f06021e;
    public static final int honor_ads_magic_color_bg_dark = 0x7f06021f;
    public static final int honor_ads_magic_color_bg_translucent = 0x7f060220;
    public static final int honor_ads_magic_color_blur_bg = 0x7f060221;
    public static final int honor_ads_magic_color_divider_horizontal = 0x7f060222;
    public static final int honor_ads_magic_color_fg_inverse = 0x7f060223;
    public static final int honor_ads_magic_color_fg_inverse_disable = 0x7f060224;
    public static final int honor_ads_magic_color_list_card_bg = 0x7f060225;
    public static final int honor_ads_magic_color_mask_extra_thick = 0x7f060226;
    public static final int honor_ads_magic_color_primary = 0x7f060227;
    public static final int honor_ads_magic_color_progress = 0x7f060228;
    public static final int honor_ads_magic_color_quaternary = 0x7f060229;
    public static final int honor_ads_magic_color_secondary = 0x7f06022a;
    public static final int honor_ads_magic_color_subheader_divider = 0x7f06022b;
    public static final int honor_ads_magic_color_text_blue = 0x7f06022c;
    public static final int honor_ads_magic_color_text_popup_activated = 0x7f06022d;
    public static final int honor_ads_magic_color_text_primary = 0x7f06022e;
    public static final int honor_ads_magic_color_text_primary_blur = 0x7f06022f;
    public static final int honor_ads_magic_color_text_primary_inverse = 0x7f060230;
    public static final int honor_ads_magic_color_text_primary_translucent = 0x7f060231;
    public static final int honor_ads_magic_color_text_secondary = 0x7f060232;
    public static final int honor_ads_magic_color_text_secondary_inverse = 0x7f060233;
    public static final int honor_ads_magic_color_text_tertiary = 0x7f060234;
    public static final int honor_ads_magic_control_normal_2 = 0x7f060235;
    public static final int honor_ads_magic_control_normal_2_dark = 0x7f060236;
    public static final int honor_ads_magic_control_normal_dark = 0x7f060237;
    public static final int honor_ads_magic_fab_shadow_2 = 0x7f060238;
    public static final int honor_ads_magic_functional_blue = 0x7f060239;
    public static final int honor_ads_magic_functional_blue_inverse = 0x7f06023a;
    public static final int honor_ads_magic_launchercard_public_divider_horizontal = 0x7f06023b;
    public static final int honor_ads_magic_mask_regular = 0x7f06023c;
    public static final int honor_ads_magic_mask_regular_dark = 0x7f06023d;
    public static final int honor_ads_magic_mask_thin = 0x7f06023e;
    public static final int honor_ads_magic_primary = 0x7f06023f;
    public static final int honor_ads_magic_primary_dark = 0x7f060240;
    public static final int honor_ads_magic_primary_inverse = 0x7f060241;
    public static final int honor_ads_magic_selector_text_primary = 0x7f060242;
    public static final int honor_ads_magic_subtab_text_off = 0x7f060243;
    public static final int honor_ads_magic_subtab_text_off_translucent = 0x7f060244;
    public static final int honor_ads_magic_text_disabled = 0x7f060245;
    public static final int honor_ads_magic_text_hint = 0x7f060246;
    public static final int honor_ads_magic_text_primary = 0x7f060247;
    public static final int honor_ads_magic_text_primary_inverse = 0x7f060248;
    public static final int honor_ads_magic_text_secondary_inverse = 0x7f060249;
    public static final int honor_ads_magicui_hovered_color = 0x7f06024a;
    public static final int honor_ads_magicui_hovered_color_2 = 0x7f06024b;
    public static final int honor_ads_magicui_hovered_color_dark_2 = 0x7f06024c;
    public static final int honor_ads_picture_text_box_base_icon_default = 0x7f06024d;
    public static final int honor_ads_picture_text_box_base_text = 0x7f06024e;
    public static final int honor_ads_picture_text_vertical_video_bg = 0x7f06024f;
    /**
     * The honor_ads_reward_color_ names carry eight or six hex-like digits, yet they hold ids such
     * as 0x7f060250 and must be resolved before use as colors.
     */
    public static final int honor_ads_reward_color_00000000 = 0x7f060250;
    public static final int honor_ads_reward_color_191919 = 0x7f060251;
    public static final int honor_ads_reward_color_33000000 = 0x7f060252;
    public static final int honor_ads_reward_color_CC000000 = 0x7f060253;
    public static final int honor_ads_reward_color_FFFFFF = 0x7f060254;
    public static final int honor_ads_reward_picture_text_magic_bg = 0x7f060255;
    public static final int honor_ads_searchview_gradient_text_color_first = 0x7f060256;
    public static final int honor_ads_searchview_gradient_text_color_second = 0x7f060257;
    public static final int honor_ads_searchview_gradient_text_color_three = 0x7f060258;
    public static final int honor_ads_shadow_blur_ultra_thick_color = 0x7f060259;
    public static final int honor_ads_small_nav_bar_bg = 0x7f06025a;
    public static final int honor_ads_textview_blur_color = 0x7f06025b;
    public static final int lightgrey = 0x7f060265;
    /**
     * lightransparent keeps this spelling; it has the id 0x7f060266, separate from semitransparent
     * and transparent.
     */
    public static final int lightransparent = 0x7f060266;
    public static final int line_other_40 = 0x7f060267;
    public static final int line_other_cc = 0x7f060268;
    public static final int line_other_dd = 0x7f060269;
    public static final int line_other_e8 = 0x7f06026a;
    public static final int line_other_ee = 0x7f06026b;
    public static final int line_other_f0 = 0x7f06026c;
    public static final int listview_item_press = 0x7f06026f;
    /**
     * The material_ entries run from 0x7f060273 to 0x7f06027e. Their names sort by text, not by
     * number, so material_grey_50 comes after material_grey_300.
     */
    public static final int material_blue_grey_800 = 0x7f060273;
    public static final int material_blue_grey_900 = 0x7f060274;
    public static final int material_blue_grey_950 = 0x7f060275;
    public static final int material_deep_teal_200 = 0x7f060276;
    public static final int material_deep_teal_500 = 0x7f060277;
    public static final int material_grey_100 = 0x7f060278;
    public static final int material_grey_300 = 0x7f060279;
    public static final int material_grey_50 = 0x7f06027a;
    public static final int material_grey_600 = 0x7f06027b;
    public static final int material_grey_800 = 0x7f06027c;
    public static final int material_grey_850 = 0x7f06027d;
    public static final int material_grey_900 = 0x7f06027e;
    /**
     * The mtrl_ entries are contiguous from 0x7f060280 to 0x7f060299, in name order.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060280;
    public static final int mtrl_bottom_nav_item_tint = 0x7f060281;
    public static final int mtrl_btn_bg_color_disabled = 0x7f060282;
    public static final int mtrl_btn_bg_color_selector = 0x7f060283;
    public static final int mtrl_btn_ripple_color = 0x7f060284;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060285;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060286;
    public static final int mtrl_btn_text_color_disabled = 0x7f060287;
    public static final int mtrl_btn_text_color_selector = 0x7f060288;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060289;
    public static final int mtrl_chip_background_color = 0x7f06028a;
    public static final int mtrl_chip_close_icon_tint = 0x7f06028b;
    public static final int mtrl_chip_ripple_color = 0x7f06028c;
    public static final int mtrl_chip_text_color = 0x7f06028d;
    public static final int mtrl_fab_ripple_color = 0x7f06028e;
    public static final int mtrl_scrim_color = 0x7f06028f;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060290;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060291;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060292;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060293;
    public static final int mtrl_tabs_ripple_color = 0x7f060294;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060295;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060296;
    public static final int mtrl_textinput_disabled_color = 0x7f060297;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060298;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060299;
    /**
     * navpage stands alone between the mtrl_ and night_ groups, with the id 0x7f06029b.
     */
    public static final int navpage = 0x7f06029b;
    /**
     * The night_ prefix mirrors many day_ suffixes. It also has status-bar fields split three
     * ways, _browser, _news and _weather, while day_ has a single day_mode_status_bar, so the sets
     * are not one-to-one.
     */
    public static final int night_ad_tag_text = 0x7f06029e;
    public static final int night_bg = 0x7f06029f;
    public static final int night_dialog_bg = 0x7f0602a0;
    public static final int night_layer = 0x7f0602a1;
    public static final int night_line = 0x7f0602a2;
    public static final int night_line_select = 0x7f0602a3;
    public static final int night_mode_background = 0x7f0602a4;
    public static final int night_mode_layer = 0x7f0602a5;
    public static final int night_mode_line = 0x7f0602a6;
    public static final int night_mode_select = 0x7f0602a7;
    public static final int night_mode_status_bar_browser = 0x7f0602a8;
    public static final int night_mode_status_bar_news = 0x7f0602a9;
    public static final int night_mode_status_bar_weather = 0x7f0602aa;
    public static final int night_mode_text = 0x7f0602ab;
    public static final int night_mode_text_80 = 0x7f0602ac;
    public static final int night_text = 0x7f0602ad;
    public static final int notification_action_color_filter = 0x7f0602af;
    public static final int notification_icon_bg_color = 0x7f0602b6;
    public static final int notification_material_background_media_default_color = 0x7f0602b7;
    public static final int primary_dark_material_dark = 0x7f0602ba;
    public static final int primary_dark_material_light = 0x7f0602bb;
    public static final int primary_material_dark = 0x7f0602bc;
    public static final int primary_material_light = 0x7f0602bd;
    public static final int primary_text_default_material_dark = 0x7f0602be;
    public static final int primary_text_default_material_light = 0x7f0602bf;
    public static final int primary_text_disabled_material_dark = 0x7f0602c0;
    public static final int primary_text_disabled_material_light = 0x7f0602c1;
    /**
     * The product_ prefix gives a third set beside day_ and night_. It adds product_text_blue and
     * product_mode_status_bar_news, which neither of the other two sets matches exactly.
     */
    public static final int product_ad_tag_text = 0x7f0602c2;
    public static final int product_bg = 0x7f0602c3;
    public static final int product_dialog_bg = 0x7f0602c4;
    public static final int product_layer = 0x7f0602c5;
    public static final int product_line = 0x7f0602c6;
    public static final int product_line_select = 0x7f0602c7;
    public static final int product_mode_background = 0x7f0602c8;
    public static final int product_mode_layer = 0x7f0602c9;
    public static final int product_mode_line = 0x7f0602ca;
    public static final int product_mode_select = 0x7f0602cb;
    public static final int product_mode_status_bar = 0x7f0602cc;
    public static final int product_mode_status_bar_news = 0x7f0602cd;
    public static final int product_mode_text = 0x7f0602ce;
    public static final int product_mode_text_80 = 0x7f0602cf;
    public static final int product_text = 0x7f0602d0;
    public static final int product_text_blue = 0x7f0602d1;
    /**
     * This is a blank final assigned 0x7f0602d2 by the static block; it sits between
     * product_text_blue (0x7f0602d1) and ripple_material_dark (0x7f0602d3).
     */
    public static final int red;
    public static final int ripple_material_dark = 0x7f0602d3;
    public static final int ripple_material_light = 0x7f0602d4;
    /**
     * The search_edit_hint_textcolor_ fields come in three variants, _day, _night and _product,
     * with consecutive ids 0x7f0602d5 to 0x7f0602d7.
     */
    public static final int search_edit_hint_textcolor_day = 0x7f0602d5;
    public static final int search_edit_hint_textcolor_night = 0x7f0602d6;
    public static final int search_edit_hint_textcolor_product = 0x7f0602d7;
    public static final int secondary_text_default_material_dark = 0x7f0602d8;
    public static final int secondary_text_default_material_light = 0x7f0602d9;
    public static final int secondary_text_disabled_material_dark = 0x7f0602da;
    public static final int secondary_text_disabled_material_light = 0x7f0602db;
    public static final int semitransparent = 0x7f0602dc;
    public static final int switch_thumb_disabled_material_dark = 0x7f0602df;
    public static final int switch_thumb_disabled_material_light = 0x7f0602e0;
    public static final int switch_thumb_material_dark = 0x7f0602e1;
    public static final int switch_thumb_material_light = 0x7f0602e2;
    public static final int switch_thumb_normal_material_dark = 0x7f0602e3;
    public static final int switch_thumb_normal_material_light = 0x7f0602e4;
    public static final int tab_text_chk_color = 0x7f0602e7;
    public static final int tab_text_color = 0x7f0602e8;
    /**
     * The tanx_ entries are contiguous from 0x7f0602e9 to 0x7f0602ec.
     */
    public static final int tanx_browser_actionbar_menu_bg = 0x7f0602e9;
    public static final int tanx_browser_actionbar_menu_bg_pressed = 0x7f0602ea;
    public static final int tanx_exit_retention_button = 0x7f0602eb;
    public static final int tanx_exit_retention_button_font = 0x7f0602ec;
    /**
     * text_color_111, text_color_333 and text_color_666 are ordinary ids from 0x7f0602ed to
     * 0x7f0602ef, not the shades their names suggest.
     */
    public static final int text_color_111 = 0x7f0602ed;
    public static final int text_color_333 = 0x7f0602ee;
    public static final int text_color_666 = 0x7f0602ef;
    /**
     * The text_other_ group runs from 0x7f0602f0 to 0x7f0602fc in name order, with both numeric
     * and word suffixes.
     */
    public static final int text_other_50 = 0x7f0602f0;
    public static final int text_other_55 = 0x7f0602f1;
    public static final int text_other_66 = 0x7f0602f2;
    public static final int text_other_70 = 0x7f0602f3;
    public static final int text_other_80 = 0x7f0602f4;
    public static final int text_other_99 = 0x7f0602f5;
    public static final int text_other_aa = 0x7f0602f6;
    public static final int text_other_bb = 0x7f0602f7;
    public static final int text_other_blue = 0x7f0602f8;
    public static final int text_other_blue_browser = 0x7f0602f9;
    public static final int text_other_ff = 0x7f0602fa;
    public static final int text_other_price = 0x7f0602fb;
    public static final int text_other_red = 0x7f0602fc;
    public static final int title_bar_background_weather = 0x7f0602fe;
    /**
     * toasterro keeps this spelling and holds 0x7f0602ff.
     */
    public static final int toasterro = 0x7f0602ff;
    public static final int tooltip_background_dark = 0x7f060300;
    public static final int tooltip_background_light = 0x7f060301;
    public static final int top_bar_color = 0x7f060302;
    public static final int transparent = 0x7f060304;
    /**
     * The umeng_socialize_ entries are contiguous from 0x7f060305 to 0x7f060314.
     */
    public static final int umeng_socialize_color_group = 0x7f060305;
    public static final int umeng_socialize_comments_bg = 0x7f060306;
    public static final int umeng_socialize_divider = 0x7f060307;
    public static final int umeng_socialize_edit_bg = 0x7f060308;
    public static final int umeng_socialize_grid_divider_line = 0x7f060309;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f06030a;
    public static final int umeng_socialize_list_item_textcolor = 0x7f06030b;
    public static final int umeng_socialize_shareactivity = 0x7f06030c;
    public static final int umeng_socialize_shareactivitydefault = 0x7f06030d;
    public static final int umeng_socialize_text_friends_list = 0x7f06030e;
    public static final int umeng_socialize_text_share_content = 0x7f06030f;
    public static final int umeng_socialize_text_time = 0x7f060310;
    public static final int umeng_socialize_text_title = 0x7f060311;
    public static final int umeng_socialize_text_ucenter = 0x7f060312;
    public static final int umeng_socialize_ucenter_bg = 0x7f060313;
    public static final int umeng_socialize_web_bg = 0x7f060314;
    /**
     * The upush_notification_ fields have the consecutive ids 0x7f060315 and 0x7f060316.
     */
    public static final int upush_notification_content_color = 0x7f060315;
    public static final int upush_notification_title_color = 0x7f060316;
    public static final int video_loading = 0x7f060317;
    /**
     * The web_error_ names end in hex-like text, but each field holds an id from 0x7f06031d to
     * 0x7f06031f.
     */
    public static final int web_error_bg_F3F5FC = 0x7f06031d;
    public static final int web_error_btn_3E3EFF = 0x7f06031e;
    public static final int web_error_btn_3E3EFF26 = 0x7f06031f;
    /**
     * white is the last blank final; the static block assigns it 0x7f060320, the highest id in
     * this class.
     */
    public static final int white;

    static {
        // The static block runs once, when the class is initialized, and assigns the eight blank
        // finals their ids. Reading any of them, such as red or white, triggers initialization
        // first, so a caller never sees the default zero. Reading an inlined constant field does
        // not trigger initialization.
        color_000000_00 = 0x7f06006a;
        // Each blank final must be assigned exactly once here. A second assignment, or leaving one
        // out, is a compile error, so adding or removing a blank final needs a matching change in
        // this block.
        color_000000_4d = 0x7f06006d;
        // The id set here, 0x7f060084, falls between color_2a79ef's 0x7f060082 and color_35aeff's
        // 0x7f060086. This keeps the ids in the same order as the field names.
        color_333333 = 0x7f060084;
        // color_d3e4d3 gets 0x7f0600c9, between color_cccccc (0x7f0600c4) and
        // color_dialog_right_btn (0x7f0600cb).
        color_d3e4d3 = 0x7f0600c9;
        // color_ffeacb gets 0x7f0600ee, which sits in the range between color_fc and color_fff4db.
        color_ffeacb = 0x7f0600ee;
        // color_ffffff gets 0x7f0600f9, one below color_ffffff_14's 0x7f0600fa.
        color_ffffff = 0x7f0600f9;
        // red gets 0x7f0602d2, one above product_text_blue and one below ripple_material_dark.
        red = 0x7f0602d2;
        // white gets 0x7f060320, one above web_error_btn_3E3EFF26's 0x7f06031f.
        white = 0x7f060320;
    }
}
