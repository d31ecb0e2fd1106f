/*
 * Holds a fixed table of named int constants and nothing else: no method reads or changes them,
 * and the only behavior is the class initializer that fills in the fields declared without a
 * value. Most fields get their number where they are declared, which makes them compile-time
 * constants. Thirty-five are left blank and receive their number in the static block at the end.
 * Callers read the numbers by field name. Read in declaration order the numbers rise, and the
 * blank fields' numbers slot into holes that the inline ones leave.
 */
package com.lu.weatherlib;

/**
 * Declared final so no subclass can add or shadow entries; every member is static, so code refers
 * to the entries through the class name and never needs an instance. The only instance-level code
 * is the empty constructor further down.
 */
public final class R$color {
    /**
     * A Java identifier may not begin with a digit, so this name carries a leading underscore, and
     * dropping it would not compile. Its value, 2131099648, is the lowest in the table, and the
     * entries after it count up from it by one.
     */
    public static final int _4dffffff = 2131099648;
    /**
     * Values here climb by exactly one per line: this field is 2131099648 + 1 = 2131099649. Adding
     * a field in the middle of the table does not shift the others. Any new number has to be
     * picked so it does not clash with an existing one, since nothing in this class checks for
     * duplicates.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int activity_aqi_back_pressed = 2131099676;
    public static final int ad_base_color_text_splash = 2131099677;
    public static final int ad_base_dislike_item_click_bg = 2131099678;
    public static final int ad_base_splash_text_shadow = 2131099679;
    public static final int ad_base_text_shadow_50 = 2131099680;
    public static final int ad_base_white = 2131099681;
    public static final int androidx_core_ripple_material_light = 2131099682;
    /**
     * This inline run ends at 2131099683, and the next inline value, background, is 2131099702, a
     * jump of 19. The eighteen aqi_ fields declared in between take the numbers in that jump, but
     * only once the static block has run.
     */
    public static final int androidx_core_secondary_text_default_material_light = 2131099683;
    /**
     * Declared without an initializer, this is a blank final: Java requires it to be assigned
     * exactly once in the static block, and removing that assignment is a compile error. Because
     * it is not set with a constant expression, it is not a compile-time constant. It cannot serve
     * as a switch case label, and each read fetches the field at run time instead of a value
     * copied into the reading class.
     */
    public static final int aqi_green;
    public static final int aqi_green_a_50;
    public static final int aqi_green_a_60;
    /**
     * aqi_maroon follows the three aqi_green fields in both name order and value: green uses
     * 2131099684 to 2131099686, and maroon starts at 2131099687. Each of the six aqi_ base names
     * takes three consecutive numbers, the base first, then _a_50, then _a_60.
     */
    public static final int aqi_maroon;
    public static final int aqi_maroon_a_50;
    public static final int aqi_maroon_a_60;
    /**
     * Orange follows maroon because 'o' sorts after 'm': 2131099690 for aqi_orange, 2131099691 for
     * aqi_orange_a_50 and 2131099692 for aqi_orange_a_60.
     */
    public static final int aqi_orange;
    public static final int aqi_orange_a_50;
    public static final int aqi_orange_a_60;
    /**
     * The purple group continues the count at 2131099693 to 2131099695, right after orange's
     * 2131099692.
     */
    public static final int aqi_purple;
    public static final int aqi_purple_a_50;
    public static final int aqi_purple_a_60;
    /**
     * The red group takes 2131099696 to 2131099698, so 'r' lands after 'p' in value as in name.
     */
    public static final int aqi_red;
    public static final int aqi_red_a_50;
    public static final int aqi_red_a_60;
    /**
     * The yellow group closes the aqi_ range at 2131099699 to 2131099701, one below background's
     * inline 2131099702.
     */
    public static final int aqi_yellow;
    public static final int aqi_yellow_a_50;
    public static final int aqi_yellow_a_60;
    /**
     * background resumes the inline numbering at 2131099702, one past aqi_yellow_a_60's 2131099701
     * from the static block. Changing either side alone would open a gap or make two fields share
     * a number.
     */
    public static final int background = 2131099702;
    public static final int background_floating_material_dark = 2131099703;
    public static final int background_floating_material_light = 2131099704;
    public static final int background_material_dark = 2131099705;
    public static final int background_material_light = 2131099706;
    public static final int bd_oauth_sdk_background_color = 2131099707;
    public static final int bd_oauth_sdk_btn_text_color = 2131099708;
    public static final int bd_oauth_sdk_edit_text_color = 2131099709;
    public static final int bd_oauth_sdk_image_recommend_background_white = 2131099710;
    public static final int bd_oauth_sdk_sdk_edit_neting_color = 2131099711;
    public static final int bd_oauth_sdk_title_division_line_color = 2131099712;
    public static final int bd_oauth_sdk_transparent = 2131099713;
    public static final int bg_add_search = 2131099714;
    public static final int bg_add_search_pressed = 2131099715;
    public static final int bg_gray = 2131099716;
    /**
     * bg_gray holds 2131099716 and bg_red_55 jumps to 2131099718, so 2131099717 belongs to no
     * field in this class. The sequence has holes like this one that the static block does not
     * fill.
     */
    public static final int bg_red_55 = 2131099718;
    public static final int bg_red_e84c3d = 2131099719;
    public static final int bg_red_ee2a1a = 2131099720;
    public static final int bg_reward_video_show_detail = 2131099721;
    public static final int bg_top = 2131099722;
    public static final int bg_video_controller_divider = 2131099723;
    public static final int bg_weather_item = 2131099724;
    public static final int bg_weather_statusbar = 2131099725;
    public static final int bg_weather_title = 2131099726;
    public static final int bg_web_view_loading = 2131099727;
    public static final int black = 2131099728;
    public static final int blue = 2131099729;
    public static final int bright_foreground_disabled_material_dark = 2131099730;
    public static final int bright_foreground_disabled_material_light = 2131099731;
    public static final int bright_foreground_inverse_material_dark = 2131099732;
    public static final int bright_foreground_inverse_material_light = 2131099733;
    public static final int bright_foreground_material_dark = 2131099734;
    public static final int bright_foreground_material_light = 2131099735;
    public static final int btn_background_color = 2131099736;
    public static final int btn_chk_background_color = 2131099737;
    public static final int button_material_dark = 2131099738;
    public static final int button_material_light = 2131099739;
    public static final int cardview_dark_background = 2131099740;
    public static final int cardview_light_background = 2131099741;
    public static final int cardview_shadow_end_color = 2131099742;
    public static final int cardview_shadow_start_color = 2131099743;
    public static final int close_pop_line_color = 2131099744;
    public static final int close_pop_line_color_night = 2131099745;
    public static final int close_pop_line_color_write = 2131099746;
    public static final int close_pop_night_line_color = 2131099747;
    public static final int close_pop_night_solid_color = 2131099748;
    public static final int close_pop_write_line_color = 2131099749;
    /**
     * Mixed-case names such as colorAccent come before the color_ names, matching character-code
     * order, where 'A' is 65 and '_' is 95. colorAccent takes 2131099750, right after
     * close_pop_write_line_color's 2131099749.
     */
    public static final int colorAccent = 2131099750;
    public static final int colorBackground = 2131099751;
    public static final int colorPrimary = 2131099752;
    public static final int colorPrimaryDark = 2131099753;
    /**
     * color_000000_00 starts the underscore-named color_ run at 2131099754, two below
     * color_000000_33 because color_000000_30 sits between them at 2131099755.
     */
    public static final int color_000000_00 = 2131099754;
    public static final int color_000000_30 = 2131099755;
    public static final int color_000000_33 = 2131099756;
    public static final int color_000000_4d = 2131099757;
    /**
     * The value jumps from color_000000_4d's 2131099757 to 2131099759 here; 2131099758 is not used
     * by any field in this class.
     */
    public static final int color_000000_cc = 2131099759;
    /**
     * A blank final like the aqi_ fields. The static block gives it 2131099760, the number between
     * color_000000_cc (2131099759) and color_007aff (2131099761), so this stretch has no hole once
     * the class is initialized.
     */
    public static final int color_0074f0;
    public static final int color_007aff = 2131099761;
    /**
     * Assigned 2131099762 in the static block, between color_007aff at 2131099761 and
     * color_0099ff_33 at 2131099763. The four suffixed color_0099ff_ fields after it are ordinary
     * inline constants, so only this base name is read at run time.
     */
    public static final int color_0099ff;
    public static final int color_0099ff_33 = 2131099763;
    public static final int color_0099ff_4d = 2131099764;
    public static final int color_0099ff_80 = 2131099765;
    public static final int color_0099ff_b3 = 2131099766;
    public static final int color_03a9f4 = 2131099767;
    public static final int color_03a9f4_80 = 2131099768;
    public static final int color_04c1e1 = 2131099769;
    /**
     * color_04c1e1 is 2131099769 and color_0d5d8900 is 2131099771, leaving 2131099770 without a
     * field.
     */
    public static final int color_0d5d8900 = 2131099771;
    public static final int color_1865ff = 2131099772;
    public static final int color_1c1c1e = 2131099773;
    /**
     * Another hole: color_1c1c1e has 2131099773 and color_222222 has 2131099775, so no field here
     * holds 2131099774.
     */
    public static final int color_222222 = 2131099775;
    public static final int color_24a44f = 2131099776;
    public static final int color_24a44f_80 = 2131099777;
    public static final int color_2a79ef = 2131099778;
    public static final int color_323a24 = 2131099779;
    /**
     * A blank final set to 2131099780 in the static block, slotting between color_323a24
     * (2131099779) and color_333333_80 (2131099781).
     */
    public static final int color_333333;
    public static final int color_333333_80 = 2131099781;
    public static final int color_35aeff = 2131099782;
    public static final int color_35aeff_1a = 2131099783;
    public static final int color_404040 = 2131099784;
    public static final int color_43352b = 2131099785;
    public static final int color_444444 = 2131099786;
    public static final int color_444444_80 = 2131099787;
    public static final int color_4a4a4a = 2131099788;
    public static final int color_4f4f4d = 2131099789;
    public static final int color_555555 = 2131099790;
    public static final int color_585858 = 2131099791;
    public static final int color_666666 = 2131099792;
    /**
     * color_666666 is 2131099792 and color_72410c is 2131099794; 2131099793 is not assigned to any
     * field here.
     */
    public static final int color_72410c = 2131099794;
    public static final int color_7f323a24 = 2131099795;
    public static final int color_7f333333 = 2131099796;
    public static final int color_7f4a4a4a = 2131099797;
    public static final int color_80000000 = 2131099798;
    public static final int color_808080 = 2131099799;
    public static final int color_80e9432c = 2131099800;
    public static final int color_833aee = 2131099801;
    public static final int color_8a8a8a = 2131099802;
    /**
     * color_99999 and color_999999 are separate fields with adjacent values, 2131099803 and
     * 2131099804. A reference that mistypes one still compiles against the other, so pick between
     * them by the exact name.
     */
    public static final int color_99999 = 2131099803;
    public static final int color_999999 = 2131099804;
    public static final int color_9a9693 = 2131099805;
    /**
     * color_9a9693 is 2131099805 and color_aaaaaa is 2131099807, so 2131099806 is a hole.
     */
    public static final int color_aaaaaa = 2131099807;
    public static final int color_aabb66 = 2131099808;
    public static final int color_b88145 = 2131099809;
    public static final int color_bbbbbb = 2131099810;
    public static final int color_bbe0ff_33 = 2131099811;
    public static final int color_bg = 2131099812;
    public static final int color_bg_33000000 = 2131099813;
    public static final int color_bg_4d000000 = 2131099814;
    public static final int color_bg_80808080 = 2131099815;
    public static final int color_bg_80ffffff = 2131099816;
    public static final int color_bg_blue03 = 2131099817;
    public static final int color_bg_blue_tint = 2131099818;
    public static final int color_bg_f0 = 2131099819;
    public static final int color_bg_news_night = 2131099820;
    public static final int color_bg_news_night_30 = 2131099821;
    public static final int color_bg_news_night_40 = 2131099822;
    public static final int color_bg_news_night_4080 = 2131099823;
    public static final int color_bg_news_night_40_80 = 2131099824;
    public static final int color_bg_news_night_58 = 2131099825;
    public static final int color_bg_news_night_60 = 2131099826;
    public static final int color_bg_news_night_66 = 2131099827;
    public static final int color_bg_news_night_layer = 2131099828;
    public static final int color_bg_red_press = 2131099829;
    public static final int color_bg_trans33ff = 2131099830;
    public static final int color_bg_trans40 = 2131099831;
    public static final int color_bg_white = 2131099832;
    public static final int color_blue1865ff = 2131099833;
    public static final int color_blue_35aeff = 2131099834;
    public static final int color_blue_night = 2131099835;
    public static final int color_btn_search = 2131099836;
    public static final int color_btn_search_blue = 2131099837;
    public static final int color_btn_search_night = 2131099838;
    public static final int color_c1d0a6 = 2131099839;
    /**
     * color_c1d0a6 is 2131099839 and color_ccaaaaaa is 2131099843, so the three values 2131099840
     * to 2131099842 have no field in this class.
     */
    public static final int color_ccaaaaaa = 2131099843;
    public static final int color_cccccc = 2131099844;
    public static final int color_circle = 2131099845;
    public static final int color_circle_80 = 2131099846;
    public static final int color_circle_current = 2131099847;
    public static final int color_current_day = 2131099848;
    public static final int color_d3e4d3 = 2131099849;
    /**
     * color_d3e4d3 is 2131099849 and color_dialog_right_btn is 2131099851, leaving 2131099850
     * unused.
     */
    public static final int color_dialog_right_btn = 2131099851;
    public static final int color_e0e0e0 = 2131099852;
    public static final int color_e1efd5 = 2131099853;
    public static final int color_e3e3e3 = 2131099854;
    public static final int color_e4b704 = 2131099855;
    public static final int color_e5e5e5 = 2131099856;
    public static final int color_e6e6e6 = 2131099857;
    public static final int color_e84c3d = 2131099858;
    public static final int color_e84c3d_1a = 2131099859;
    public static final int color_e84c3d_80 = 2131099860;
    public static final int color_e8e8e8 = 2131099861;
    public static final int color_e9432c = 2131099862;
    public static final int color_ebebeb = 2131099863;
    public static final int color_ec7a4f = 2131099864;
    public static final int color_ecbf8d = 2131099865;
    /**
     * Set to 2131099866 in the static block; its neighbors are color_ecbf8d at 2131099865 and
     * color_ee2a1a at 2131099867.
     */
    public static final int color_ececec;
    public static final int color_ee2a1a = 2131099867;
    public static final int color_eec18c = 2131099868;
    public static final int color_eeeeee = 2131099869;
    public static final int color_efefef = 2131099870;
    /**
     * color_f0352b and color_f08d02 are consecutive blank finals. The static block gives them
     * 2131099871 and 2131099872, after color_efefef's 2131099870 and before color_f0f0f0's
     * 2131099873.
     */
    public static final int color_f0352b;
    public static final int color_f08d02;
    public static final int color_f0f0f0 = 2131099873;
    /**
     * color_f0f0f0 is 2131099873 and color_f4f5f6 is 2131099875, skipping 2131099874. The next
     * field, the blank color_f6f6f6, is given 2131099877, so 2131099876 is skipped as well.
     */
    public static final int color_f4f5f6 = 2131099875;
    public static final int color_f6f6f6;
    /**
     * Static-block value 2131099878, one below color_fc's inline 2131099879.
     */
    public static final int color_f7c600;
    public static final int color_fc = 2131099879;
    public static final int color_fc8b0a = 2131099880;
    public static final int color_fcedd8 = 2131099881;
    public static final int color_fef3d7 = 2131099882;
    public static final int color_ffdeb2 = 2131099883;
    public static final int color_ffe3d8 = 2131099884;
    public static final int color_ffe9c4 = 2131099885;
    public static final int color_ffeacb = 2131099886;
    public static final int color_ffeed5 = 2131099887;
    public static final int color_ffeedb = 2131099888;
    public static final int color_ffeedb_33 = 2131099889;
    public static final int color_ffeef0 = 2131099890;
    public static final int color_ffefd9 = 2131099891;
    public static final int color_ffefdc = 2131099892;
    public static final int color_ffefef = 2131099893;
    public static final int color_ffeff2 = 2131099894;
    public static final int color_fff2e2 = 2131099895;
    public static final int color_fff4db = 2131099896;
    /**
     * A blank final given 2131099897 in the static block; the eight color_ffffff_ fields after it
     * are inline constants numbered 2131099898 to 2131099905.
     */
    public static final int color_ffffff;
    public static final int color_ffffff_14 = 2131099898;
    /**
     * color_ffffff_14 is 2131099898 and color_ffffff_1A is 2131099899. '4' is character code 52
     * and 'A' is 65, so names and values stay in the same order. The uppercase A is part of the
     * identifier, and color_ffffff_1a would be a different, undeclared name.
     */
    public static final int color_ffffff_1A = 2131099899;
    public static final int color_ffffff_33 = 2131099900;
    public static final int color_ffffff_4d = 2131099901;
    public static final int color_ffffff_80 = 2131099902;
    public static final int color_ffffff_99 = 2131099903;
    public static final int color_ffffff_b3 = 2131099904;
    public static final int color_ffffff_cc = 2131099905;
    public static final int color_holiday_text = 2131099906;
    public static final int color_line_bbe0ff = 2131099907;
    public static final int color_line_bg = 2131099908;
    public static final int color_line_cc = 2131099909;
    public static final int color_line_dd = 2131099910;
    public static final int color_line_e8 = 2131099911;
    public static final int color_line_ee = 2131099912;
    public static final int color_line_fa = 2131099913;
    public static final int color_line_night = 2131099914;
    public static final int color_line_night_44 = 2131099915;
    public static final int color_line_title_dd = 2131099916;
    public static final int color_line_uc = 2131099917;
    public static final int color_line_uc_weather_news_day = 2131099918;
    public static final int color_line_white_trans66 = 2131099919;
    public static final int color_lunar_text_44 = 2131099920;
    public static final int color_lunar_text_bb = 2131099921;
    public static final int color_normal_day = 2131099922;
    public static final int color_progress_red_f95a59 = 2131099923;
    public static final int color_red_e84c3d = 2131099924;
    public static final int color_red_f7 = 2131099925;
    public static final int color_red_f7_30 = 2131099926;
    public static final int color_red_line = 2131099927;
    public static final int color_rest_text = 2131099928;
    public static final int color_rest_text_80 = 2131099929;
    public static final int color_select_day = 2131099930;
    public static final int color_select_day_bg = 2131099931;
    public static final int color_text = 2131099932;
    public static final int color_text22 = 2131099933;
    public static final int color_text33 = 2131099934;
    public static final int color_text50 = 2131099935;
    public static final int color_text66 = 2131099936;
    public static final int color_text80 = 2131099937;
    public static final int color_text99 = 2131099938;
    public static final int color_text_60 = 2131099939;
    public static final int color_text_70 = 2131099940;
    public static final int color_text_aa = 2131099941;
    public static final int color_text_black44 = 2131099942;
    public static final int color_text_blue03a9f4 = 2131099943;
    public static final int color_text_blue_tint = 2131099944;
    public static final int color_text_cc = 2131099945;
    public static final int color_text_dd = 2131099946;
    public static final int color_text_delete_sel = 2131099947;
    public static final int color_text_delete_unsel = 2131099948;
    public static final int color_text_gray_c3c6d3 = 2131099949;
    public static final int color_text_hint = 2131099950;
    public static final int color_text_night_88 = 2131099951;
    public static final int color_text_night_blue68 = 2131099952;
    public static final int color_text_night_cd = 2131099953;
    public static final int color_text_night_e0 = 2131099954;
    public static final int color_text_night_redff99 = 2131099955;
    public static final int color_text_orange_tint = 2131099956;
    public static final int color_text_red59 = 2131099957;
    public static final int color_text_red_mid = 2131099958;
    public static final int color_text_uc_desc = 2131099959;
    public static final int color_text_uc_desc_weather_news_day = 2131099960;
    public static final int color_text_uc_title = 2131099961;
    public static final int color_text_uc_title_weather_news_day = 2131099962;
    public static final int color_text_video_desc = 2131099963;
    public static final int color_text_white = 2131099964;
    public static final int color_text_white_trans99 = 2131099965;
    public static final int color_trans_b3 = 2131099966;
    public static final int color_uc_detail_top_ad_bottom_line = 2131099967;
    public static final int color_weedEnd_text = 2131099968;
    public static final int color_weedEnd_text_80 = 2131099969;
    public static final int color_work_text = 2131099970;
    public static final int color_work_text_80 = 2131099971;
    public static final int colorbg_back_press = 2131099972;
    public static final int compass_circle_content_color = 2131099973;
    public static final int compass_content_text_color = 2131099974;
    public static final int compass_ring_color = 2131099975;
    public static final int darkgrey = 2131099976;
    public static final int day_ad_tag_text = 2131099977;
    public static final int day_bg = 2131099978;
    public static final int day_bg_layer = 2131099979;
    public static final int day_dialog_bg = 2131099980;
    public static final int day_layer = 2131099981;
    public static final int day_line = 2131099982;
    public static final int day_line_select = 2131099983;
    public static final int day_mode_background = 2131099984;
    public static final int day_mode_layer = 2131099985;
    public static final int day_mode_line = 2131099986;
    public static final int day_mode_line_news = 2131099987;
    public static final int day_mode_select_browser = 2131099988;
    public static final int day_mode_select_news = 2131099989;
    public static final int day_mode_select_weather = 2131099990;
    public static final int day_mode_status_bar = 2131099991;
    public static final int day_mode_text = 2131099992;
    public static final int day_mode_text_80 = 2131099993;
    public static final int day_text = 2131099994;
    public static final int default_indexBar_selectedTextColor = 2131099995;
    public static final int default_indexBar_textColor = 2131099996;
    public static final int design_bottom_navigation_shadow_color = 2131099997;
    public static final int design_default_color_primary = 2131099998;
    public static final int design_default_color_primary_dark = 2131099999;
    /**
     * design_error holds 2131100000. The round number gets no special handling here, and the count
     * carries on by one to 2131100001 on the next line.
     */
    public static final int design_error = 2131100000;
    public static final int design_fab_shadow_end_color = 2131100001;
    public static final int design_fab_shadow_mid_color = 2131100002;
    public static final int design_fab_shadow_start_color = 2131100003;
    public static final int design_fab_stroke_end_inner_color = 2131100004;
    public static final int design_fab_stroke_end_outer_color = 2131100005;
    public static final int design_fab_stroke_top_inner_color = 2131100006;
    public static final int design_fab_stroke_top_outer_color = 2131100007;
    public static final int design_snackbar_background_color = 2131100008;
    public static final int design_tint_password_toggle = 2131100009;
    public static final int dim_foreground_disabled_material_dark = 2131100010;
    public static final int dim_foreground_disabled_material_light = 2131100011;
    public static final int dim_foreground_material_dark = 2131100012;
    public static final int dim_foreground_material_light = 2131100013;
    public static final int divider = 2131100014;
    public static final int downlad_btn_color = 2131100015;
    public static final int ec_store_window_background = 2131100016;
    public static final int emui_color_gray_1 = 2131100017;
    public static final int emui_color_gray_10 = 2131100018;
    public static final int emui_color_gray_7 = 2131100019;
    public static final int error_color_material_dark = 2131100020;
    public static final int error_color_material_light = 2131100021;
    public static final int fensefen = 2131100022;
    public static final int foreground_material_dark = 2131100023;
    public static final int foreground_material_light = 2131100024;
    public static final int gray = 2131100025;
    public static final int gray_white_select = 2131100026;
    public static final int grey = 2131100027;
    public static final int hiad_05_percent_black = 2131100028;
    public static final int hiad_0_percent_black = 2131100029;
    public static final int hiad_10_percent_black = 2131100030;
    public static final int hiad_10_percent_white = 2131100031;
    public static final int hiad_20_percent_black = 2131100032;
    public static final int hiad_20_percent_white = 2131100033;
    public static final int hiad_30_percent_black = 2131100034;
    public static final int hiad_30_percent_black_adjust_uimode = 2131100035;
    public static final int hiad_30_percent_white = 2131100036;
    public static final int hiad_40_percent_black = 2131100037;
    public static final int hiad_40_percent_white = 2131100038;
    public static final int hiad_50_percent_black = 2131100039;
    public static final int hiad_50_percent_white = 2131100040;
    public static final int hiad_60_percent_black = 2131100041;
    public static final int hiad_62_percent_black = 2131100042;
    public static final int hiad_70_percent_black = 2131100043;
    public static final int hiad_80_percent_black = 2131100044;
    public static final int hiad_80_percent_white = 2131100045;
    public static final int hiad_90_percent_black = 2131100046;
    public static final int hiad_90_percent_white = 2131100047;
    public static final int hiad_90_white = 2131100048;
    public static final int hiad_activie_app_desc_color = 2131100049;
    public static final int hiad_ad_source_background_color = 2131100050;
    public static final int hiad_ad_source_color = 2131100051;
    public static final int hiad_app_allow_install_dialog_bg = 2131100052;
    public static final int hiad_app_allow_install_dialog_btn_bg = 2131100053;
    public static final int hiad_app_down_installing_bg = 2131100054;
    public static final int hiad_app_down_installing_bg_hm = 2131100055;
    public static final int hiad_app_down_installing_stroke = 2131100056;
    public static final int hiad_app_down_installing_text = 2131100057;
    public static final int hiad_app_down_installing_text_icon = 2131100058;
    public static final int hiad_app_down_processing_backgroud = 2131100059;
    public static final int hiad_app_down_processing_progress = 2131100060;
    public static final int hiad_app_down_processing_text = 2131100061;
    public static final int hiad_app_down_processing_text_icon = 2131100062;
    public static final int hiad_app_text_color = 2131100063;
    public static final int hiad_black_text_color = 2131100064;
    public static final int hiad_circle_fill = 2131100065;
    public static final int hiad_circle_inner = 2131100066;
    public static final int hiad_circle_outer = 2131100067;
    public static final int hiad_circle_text = 2131100068;
    public static final int hiad_continue_play_btn_text = 2131100069;
    public static final int hiad_dark_mode_tag_color = 2131100070;
    public static final int hiad_dialog_gray_10 = 2131100071;
    public static final int hiad_down_btn_installing = 2131100072;
    public static final int hiad_down_btn_normal = 2131100073;
    public static final int hiad_down_btn_pressing_color = 2131100074;
    public static final int hiad_down_btn_process = 2131100075;
    public static final int hiad_down_btn_white = 2131100076;
    public static final int hiad_down_normal_bg = 2131100077;
    public static final int hiad_down_normal_bg_hm = 2131100078;
    public static final int hiad_down_normal_bg_press = 2131100079;
    public static final int hiad_down_normal_bg_press_hm = 2131100080;
    public static final int hiad_down_normal_stroke = 2131100081;
    public static final int hiad_down_normal_text = 2131100082;
    public static final int hiad_down_normal_text_icon = 2131100083;
    public static final int hiad_emui_8_btn_color = 2131100084;
    public static final int hiad_emui_accent = 2131100085;
    public static final int hiad_emui_black = 2131100086;
    public static final int hiad_emui_color_1 = 2131100087;
    public static final int hiad_emui_color_2 = 2131100088;
    public static final int hiad_emui_white = 2131100089;
    public static final int hiad_endcard_default_bg = 2131100090;
    public static final int hiad_feedback_0_percent_black = 2131100091;
    public static final int hiad_feedback_10_percent_black = 2131100092;
    public static final int hiad_feedback_60_percent_black = 2131100093;
    public static final int hiad_feedback_item_normal = 2131100094;
    public static final int hiad_feedback_item_pressed = 2131100095;
    public static final int hiad_feedback_mask = 2131100096;
    public static final int hiad_feedback_right_arrow = 2131100097;
    public static final int hiad_feedback_row_pressed = 2131100098;
    public static final int hiad_feedback_text = 2131100099;
    public static final int hiad_feedback_view_bg = 2131100100;
    public static final int hiad_font = 2131100101;
    public static final int hiad_landing_app_down_normal_bg = 2131100102;
    public static final int hiad_landing_app_down_normal_bg_pressed = 2131100103;
    public static final int hiad_line_color = 2131100104;
    public static final int hiad_open_btn_normal_bg = 2131100105;
    public static final int hiad_open_btn_pressed_bg = 2131100106;
    public static final int hiad_seekbar_thumb_edge_color = 2131100107;
    public static final int hiad_source_shadow_color = 2131100108;
    public static final int hiad_text_color_ad_hiden = 2131100109;
    public static final int hiad_transparent = 2131100110;
    public static final int hiad_video_buffer_progress_end = 2131100111;
    public static final int hiad_video_buffer_progress_start = 2131100112;
    public static final int hiad_video_progress_bg = 2131100113;
    public static final int hiad_video_progress_blue = 2131100114;
    public static final int hiad_video_progress_buffer = 2131100115;
    public static final int hiad_whythisad_btn_fb_bg_normal_color = 2131100116;
    public static final int hiad_whythisad_btn_fb_bg_special_color = 2131100117;
    public static final int hiad_whythisad_btn_fb_text_color = 2131100118;
    public static final int hiad_whythisad_btn_hide_text_color = 2131100119;
    public static final int hiad_whythisad_btn_why_text_color = 2131100120;
    public static final int hiad_whythisad_normal_bg = 2131100121;
    public static final int hiad_whythisad_normal_bg_pressed = 2131100122;
    public static final int hiad_whythisad_root_bg = 2131100123;
    public static final int high_temp_line = 2131100124;
    public static final int highlighted_text_material_dark = 2131100125;
    public static final int highlighted_text_material_light = 2131100126;
    public static final int honor_ads_banner_color_00_000000 = 2131100127;
    public static final int honor_ads_banner_color_1A_000000 = 2131100128;
    public static final int honor_ads_banner_color_80_000000 = 2131100129;
    public static final int honor_ads_banner_color_CC_000000 = 2131100130;
    public static final int honor_ads_banner_color_FF_CCCCCC = 2131100131;
    public static final int honor_ads_banner_color_FF_FFFFFF = 2131100132;
    public static final int honor_ads_banner_color_grey = 2131100133;
    public static final int honor_ads_btn_download_bg_color = 2131100134;
    public static final int honor_ads_btn_download_progress_color = 2131100135;
    public static final int honor_ads_btn_download_stroke_color = 2131100136;
    public static final int honor_ads_btn_install_text_color = 2131100137;
    public static final int honor_ads_default_shadow_color = 2131100138;
    public static final int honor_ads_hovered_color_emphasize = 2131100139;
    public static final int honor_ads_hwbutton_bg_stroked_color_translucent = 2131100140;
    public static final int honor_ads_hwbutton_color_magic_accent_disable = 2131100141;
    public static final int honor_ads_hwbutton_color_magic_accent_disable_dark = 2131100142;
    public static final int honor_ads_hwbutton_emphasize_pressed_color_layer_dark = 2131100143;
    public static final int honor_ads_hwbutton_focused_path_color = 2131100144;
    public static final int honor_ads_hwbutton_functional_blue_disable = 2131100145;
    public static final int honor_ads_hwbutton_gradient_disabled_color = 2131100146;
    public static final int honor_ads_hwbutton_gradient_end_color = 2131100147;
    public static final int honor_ads_hwbutton_gradient_start_color = 2131100148;
    public static final int honor_ads_hwbutton_light_color_A = 2131100149;
    public static final int honor_ads_hwbutton_light_color_B = 2131100150;
    public static final int honor_ads_hwbutton_selector_color_default_magic = 2131100151;
    public static final int honor_ads_hwbutton_selector_color_emphasize_magic = 2131100152;
    public static final int honor_ads_hwbutton_selector_color_emphasize_magic_dark = 2131100153;
    public static final int honor_ads_hwbutton_selector_functional_blue_disable = 2131100154;
    public static final int honor_ads_hwbutton_selector_gradient_state_color = 2131100155;
    public static final int honor_ads_hwbutton_selector_magic_accent_disable = 2131100156;
    public static final int honor_ads_hwbutton_selector_magic_accent_disable_dark = 2131100157;
    public static final int honor_ads_hwbutton_selector_text_blue_disable = 2131100158;
    public static final int honor_ads_hwbutton_selector_text_emphasize_magic = 2131100159;
    public static final int honor_ads_hwbutton_selector_text_normal_magic = 2131100160;
    public static final int honor_ads_hwbutton_shadow_color = 2131100161;
    public static final int honor_ads_hwclickeffic_default_color_magic = 2131100162;
    public static final int honor_ads_hwclickeffic_default_color_magic_dark = 2131100163;
    public static final int honor_ads_hwprogressbar_indeterminate_color = 2131100164;
    public static final int honor_ads_hwprogressbutton_btn_disable_bg_color = 2131100165;
    public static final int honor_ads_hwprogressbutton_btn_pressed_color = 2131100166;
    public static final int honor_ads_hwprogressbutton_click_effect_color = 2131100167;
    public static final int honor_ads_hwprogressbutton_color = 2131100168;
    public static final int honor_ads_hwprogressbutton_selector_button_text_emphasize = 2131100169;
    public static final int honor_ads_hwprogressbutton_selector_button_text_update_disable = 2131100170;
    public static final int honor_ads_hwprogressbutton_text_emphasize_color = 2131100171;
    public static final int honor_ads_hwprogressbutton_text_emphasize_disabled = 2131100172;
    public static final int honor_ads_hwprogressbutton_widget_progress_color = 2131100173;
    public static final int honor_ads_interstitial_countdown_close_bg_solid_color = 2131100174;
    public static final int honor_ads_interstitial_countdown_close_bg_stroke_color = 2131100175;
    public static final int honor_ads_interstitial_divide_color = 2131100176;
    public static final int honor_ads_interstitial_window_background_color = 2131100177;
    public static final int honor_ads_light_shadow_color = 2131100178;
    public static final int honor_ads_magic_accent = 2131100179;
    public static final int honor_ads_magic_accent_dark = 2131100180;
    public static final int honor_ads_magic_activated = 2131100181;
    public static final int honor_ads_magic_button_default = 2131100182;
    public static final int honor_ads_magic_button_default_disabled = 2131100183;
    public static final int honor_ads_magic_button_default_translucent = 2131100184;
    public static final int honor_ads_magic_card_bg = 2131100185;
    public static final int honor_ads_magic_card_bg_2 = 2131100186;
    public static final int honor_ads_magic_clickeffic_default_color = 2131100187;
    public static final int honor_ads_magic_clickeffic_default_color_dark = 2131100188;
    public static final int honor_ads_magic_color_bg = 2131100189;
    public static final int honor_ads_magic_color_bg_card_view = 2131100190;
    public static final int honor_ads_magic_color_bg_dark = 2131100191;
    public static final int honor_ads_magic_color_bg_translucent = 2131100192;
    public static final int honor_ads_magic_color_blur_bg = 2131100193;
    public static final int honor_ads_magic_color_divider_horizontal = 2131100194;
    public static final int honor_ads_magic_color_fg_inverse = 2131100195;
    public static final int honor_ads_magic_color_fg_inverse_disable = 2131100196;
    public static final int honor_ads_magic_color_list_card_bg = 2131100197;
    public static final int honor_ads_magic_color_mask_extra_thick = 2131100198;
    public static final int honor_ads_magic_color_primary = 2131100199;
    public static final int honor_ads_magic_color_progress = 2131100200;
    public static final int honor_ads_magic_color_quaternary = 2131100201;
    public static final int honor_ads_magic_color_secondary = 2131100202;
    public static final int honor_ads_magic_color_subheader_divider = 2131100203;
    public static final int honor_ads_magic_color_text_blue = 2131100204;
    public static final int honor_ads_magic_color_text_popup_activated = 2131100205;
    public static final int honor_ads_magic_color_text_primary = 2131100206;
    public static final int honor_ads_magic_color_text_primary_blur = 2131100207;
    public static final int honor_ads_magic_color_text_primary_inverse = 2131100208;
    public static final int honor_ads_magic_color_text_primary_translucent = 2131100209;
    public static final int honor_ads_magic_color_text_secondary = 2131100210;
    public static final int honor_ads_magic_color_text_secondary_inverse = 2131100211;
    public static final int honor_ads_magic_color_text_tertiary = 2131100212;
    public static final int honor_ads_magic_control_normal_2 = 2131100213;
    public static final int honor_ads_magic_control_normal_2_dark = 2131100214;
    public static final int honor_ads_magic_control_normal_dark = 2131100215;
    public static final int honor_ads_magic_fab_shadow_2 = 2131100216;
    public static final int honor_ads_magic_functional_blue = 2131100217;
    public static final int honor_ads_magic_functional_blue_inverse = 2131100218;
    public static final int honor_ads_magic_launchercard_public_divider_horizontal = 2131100219;
    public static final int honor_ads_magic_mask_regular = 2131100220;
    public static final int honor_ads_magic_mask_regular_dark = 2131100221;
    public static final int honor_ads_magic_mask_thin = 2131100222;
    public static final int honor_ads_magic_primary = 2131100223;
    public static final int honor_ads_magic_primary_dark = 2131100224;
    public static final int honor_ads_magic_primary_inverse = 2131100225;
    public static final int honor_ads_magic_selector_text_primary = 2131100226;
    public static final int honor_ads_magic_subtab_text_off = 2131100227;
    public static final int honor_ads_magic_subtab_text_off_translucent = 2131100228;
    public static final int honor_ads_magic_text_disabled = 2131100229;
    public static final int honor_ads_magic_text_hint = 2131100230;
    public static final int honor_ads_magic_text_primary = 2131100231;
    public static final int honor_ads_magic_text_primary_inverse = 2131100232;
    public static final int honor_ads_magic_text_secondary_inverse = 2131100233;
    public static final int honor_ads_magicui_hovered_color = 2131100234;
    public static final int honor_ads_magicui_hovered_color_2 = 2131100235;
    public static final int honor_ads_magicui_hovered_color_dark_2 = 2131100236;
    public static final int honor_ads_picture_text_box_base_icon_default = 2131100237;
    public static final int honor_ads_picture_text_box_base_text = 2131100238;
    public static final int honor_ads_picture_text_vertical_video_bg = 2131100239;
    public static final int honor_ads_reward_color_00000000 = 2131100240;
    public static final int honor_ads_reward_color_191919 = 2131100241;
    public static final int honor_ads_reward_color_33000000 = 2131100242;
    public static final int honor_ads_reward_color_CC000000 = 2131100243;
    public static final int honor_ads_reward_color_FFFFFF = 2131100244;
    public static final int honor_ads_reward_picture_text_magic_bg = 2131100245;
    public static final int honor_ads_searchview_gradient_text_color_first = 2131100246;
    public static final int honor_ads_searchview_gradient_text_color_second = 2131100247;
    public static final int honor_ads_searchview_gradient_text_color_three = 2131100248;
    public static final int honor_ads_shadow_blur_ultra_thick_color = 2131100249;
    public static final int honor_ads_small_nav_bar_bg = 2131100250;
    public static final int honor_ads_textview_blur_color = 2131100251;
    public static final int hot_earch_promit_text_day_color = 2131100252;
    public static final int hot_search_day_color = 2131100253;
    public static final int hot_search_night_color = 2131100254;
    public static final int hot_search_promit_text_night_color = 2131100255;
    public static final int hot_search_promit_text_protect_color = 2131100256;
    public static final int hot_search_protect_color = 2131100257;
    public static final int hot_text_day_color = 2131100258;
    public static final int hot_text_night_color = 2131100259;
    public static final int hot_text_protect_color = 2131100260;
    public static final int lightgrey = 2131100261;
    public static final int lightransparent = 2131100262;
    public static final int line_other_40 = 2131100263;
    public static final int line_other_cc = 2131100264;
    public static final int line_other_dd = 2131100265;
    public static final int line_other_e8 = 2131100266;
    public static final int line_other_ee = 2131100267;
    public static final int line_other_f0 = 2131100268;
    public static final int list_click = 2131100269;
    public static final int list_word = 2131100270;
    public static final int listview_item_press = 2131100271;
    public static final int low_temp = 2131100272;
    public static final int low_temp_line = 2131100273;
    public static final int manage_divider = 2131100274;
    public static final int material_blue_grey_800 = 2131100275;
    public static final int material_blue_grey_900 = 2131100276;
    public static final int material_blue_grey_950 = 2131100277;
    public static final int material_deep_teal_200 = 2131100278;
    public static final int material_deep_teal_500 = 2131100279;
    public static final int material_grey_100 = 2131100280;
    public static final int material_grey_300 = 2131100281;
    public static final int material_grey_50 = 2131100282;
    public static final int material_grey_600 = 2131100283;
    public static final int material_grey_800 = 2131100284;
    public static final int material_grey_850 = 2131100285;
    public static final int material_grey_900 = 2131100286;
    public static final int mini_video_list_background = 2131100287;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100288;
    public static final int mtrl_bottom_nav_item_tint = 2131100289;
    public static final int mtrl_btn_bg_color_disabled = 2131100290;
    public static final int mtrl_btn_bg_color_selector = 2131100291;
    public static final int mtrl_btn_ripple_color = 2131100292;
    public static final int mtrl_btn_stroke_color_selector = 2131100293;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100294;
    public static final int mtrl_btn_text_color_disabled = 2131100295;
    public static final int mtrl_btn_text_color_selector = 2131100296;
    public static final int mtrl_btn_transparent_bg_color = 2131100297;
    public static final int mtrl_chip_background_color = 2131100298;
    public static final int mtrl_chip_close_icon_tint = 2131100299;
    public static final int mtrl_chip_ripple_color = 2131100300;
    public static final int mtrl_chip_text_color = 2131100301;
    public static final int mtrl_fab_ripple_color = 2131100302;
    public static final int mtrl_scrim_color = 2131100303;
    public static final int mtrl_tabs_colored_ripple_color = 2131100304;
    public static final int mtrl_tabs_icon_color_selector = 2131100305;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100306;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100307;
    public static final int mtrl_tabs_ripple_color = 2131100308;
    public static final int mtrl_text_btn_text_color_selector = 2131100309;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100310;
    public static final int mtrl_textinput_disabled_color = 2131100311;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100312;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100313;
    public static final int native_ads_word_mark_color = 2131100314;
    public static final int navpage = 2131100315;
    public static final int news_app_black_statusbur_color = 2131100316;
    public static final int news_app_blue_statusbur_color = 2131100317;
    public static final int night_ad_tag_text = 2131100318;
    public static final int night_bg = 2131100319;
    public static final int night_dialog_bg = 2131100320;
    public static final int night_layer = 2131100321;
    public static final int night_line = 2131100322;
    public static final int night_line_select = 2131100323;
    public static final int night_mode_background = 2131100324;
    public static final int night_mode_layer = 2131100325;
    public static final int night_mode_line = 2131100326;
    public static final int night_mode_select = 2131100327;
    public static final int night_mode_status_bar_browser = 2131100328;
    public static final int night_mode_status_bar_news = 2131100329;
    public static final int night_mode_status_bar_weather = 2131100330;
    public static final int night_mode_text = 2131100331;
    public static final int night_mode_text_80 = 2131100332;
    public static final int night_text = 2131100333;
    public static final int notif_line_color = 2131100334;
    public static final int notification_action_color_filter = 2131100335;
    /**
     * notification_action_color_filter is 2131100335 and this field jumps to 2131100342, so the
     * six values 2131100336 to 2131100341 belong to no field in this class.
     */
    public static final int notification_icon_bg_color = 2131100342;
    public static final int notification_material_background_media_default_color = 2131100343;
    /**
     * A second hole right after: notification_material_background_media_default_color is
     * 2131100343 and primary_dark_material_dark is 2131100346, skipping 2131100344 and 2131100345.
     */
    public static final int primary_dark_material_dark = 2131100346;
    public static final int primary_dark_material_light = 2131100347;
    public static final int primary_material_dark = 2131100348;
    public static final int primary_material_light = 2131100349;
    public static final int primary_text_default_material_dark = 2131100350;
    public static final int primary_text_default_material_light = 2131100351;
    public static final int primary_text_disabled_material_dark = 2131100352;
    public static final int primary_text_disabled_material_light = 2131100353;
    public static final int product_ad_tag_text = 2131100354;
    public static final int product_bg = 2131100355;
    public static final int product_dialog_bg = 2131100356;
    public static final int product_layer = 2131100357;
    public static final int product_line = 2131100358;
    public static final int product_line_select = 2131100359;
    public static final int product_mode_background = 2131100360;
    public static final int product_mode_layer = 2131100361;
    public static final int product_mode_line = 2131100362;
    public static final int product_mode_select = 2131100363;
    public static final int product_mode_status_bar = 2131100364;
    public static final int product_mode_status_bar_news = 2131100365;
    public static final int product_mode_text = 2131100366;
    public static final int product_mode_text_80 = 2131100367;
    public static final int product_text = 2131100368;
    public static final int product_text_blue = 2131100369;
    public static final int red = 2131100370;
    public static final int ripple_material_dark = 2131100371;
    public static final int ripple_material_light = 2131100372;
    public static final int search_edit_hint_textcolor_day = 2131100373;
    public static final int search_edit_hint_textcolor_night = 2131100374;
    public static final int search_edit_hint_textcolor_product = 2131100375;
    public static final int secondary_text_default_material_dark = 2131100376;
    public static final int secondary_text_default_material_light = 2131100377;
    public static final int secondary_text_disabled_material_dark = 2131100378;
    public static final int secondary_text_disabled_material_light = 2131100379;
    public static final int semitransparent = 2131100380;
    public static final int set_item_normal = 2131100381;
    public static final int shimmer_color = 2131100382;
    public static final int switch_thumb_disabled_material_dark = 2131100383;
    public static final int switch_thumb_disabled_material_light = 2131100384;
    public static final int switch_thumb_material_dark = 2131100385;
    public static final int switch_thumb_material_light = 2131100386;
    public static final int switch_thumb_normal_material_dark = 2131100387;
    public static final int switch_thumb_normal_material_light = 2131100388;
    public static final int tab_selected = 2131100389;
    public static final int tab_selected_none = 2131100390;
    public static final int tab_text_chk_color = 2131100391;
    public static final int tab_text_color = 2131100392;
    public static final int tanx_browser_actionbar_menu_bg = 2131100393;
    public static final int tanx_browser_actionbar_menu_bg_pressed = 2131100394;
    public static final int tanx_exit_retention_button = 2131100395;
    public static final int tanx_exit_retention_button_font = 2131100396;
    public static final int text_color_111 = 2131100397;
    public static final int text_color_333 = 2131100398;
    public static final int text_color_666 = 2131100399;
    public static final int text_other_50 = 2131100400;
    public static final int text_other_55 = 2131100401;
    public static final int text_other_66 = 2131100402;
    public static final int text_other_70 = 2131100403;
    public static final int text_other_80 = 2131100404;
    public static final int text_other_99 = 2131100405;
    public static final int text_other_aa = 2131100406;
    public static final int text_other_bb = 2131100407;
    public static final int text_other_blue = 2131100408;
    public static final int text_other_blue_browser = 2131100409;
    public static final int text_other_ff = 2131100410;
    public static final int text_other_price = 2131100411;
    public static final int text_other_red = 2131100412;
    /**
     * A blank final set to 2131100413 in the static block, between text_other_red at 2131100412
     * and title_bar_background_weather at 2131100414.
     */
    public static final int text_press_color_selector;
    public static final int title_bar_background_weather = 2131100414;
    public static final int toasterro = 2131100415;
    public static final int tooltip_background_dark = 2131100416;
    public static final int tooltip_background_light = 2131100417;
    /**
     * top_bar_color and transparent are both blank finals. The static block gives them 2131100418
     * and 2131100420, and the inline trans field between them holds 2131100419, so the three
     * interleave by one.
     */
    public static final int top_bar_color;
    public static final int trans = 2131100419;
    public static final int transparent;
    public static final int umeng_socialize_color_group = 2131100421;
    public static final int umeng_socialize_comments_bg = 2131100422;
    public static final int umeng_socialize_divider = 2131100423;
    public static final int umeng_socialize_edit_bg = 2131100424;
    public static final int umeng_socialize_grid_divider_line = 2131100425;
    public static final int umeng_socialize_list_item_bgcolor = 2131100426;
    public static final int umeng_socialize_list_item_textcolor = 2131100427;
    public static final int umeng_socialize_shareactivity = 2131100428;
    public static final int umeng_socialize_shareactivitydefault = 2131100429;
    public static final int umeng_socialize_text_friends_list = 2131100430;
    public static final int umeng_socialize_text_share_content = 2131100431;
    public static final int umeng_socialize_text_time = 2131100432;
    public static final int umeng_socialize_text_title = 2131100433;
    public static final int umeng_socialize_text_ucenter = 2131100434;
    public static final int umeng_socialize_ucenter_bg = 2131100435;
    public static final int umeng_socialize_web_bg = 2131100436;
    public static final int upush_notification_content_color = 2131100437;
    public static final int upush_notification_title_color = 2131100438;
    public static final int video_loading = 2131100439;
    public static final int weather_detail_devide = 2131100440;
    /**
     * The four weather_uc_ fields are blank finals numbered in name order:
     * weather_uc_news_bottom_color 2131100441, weather_uc_news_title_comm_color 2131100442,
     * weather_uc_news_title_select_color 2131100443, weather_uc_title_color 2131100444. The static
     * block assigns them in another order, which changes nothing because each assignment is a
     * plain literal.
     */
    public static final int weather_uc_news_bottom_color;
    public static final int weather_uc_news_title_comm_color;
    public static final int weather_uc_news_title_select_color;
    public static final int weather_uc_title_color;
    public static final int web_error_bg_F3F5FC = 2131100445;
    public static final int web_error_btn_3E3EFF = 2131100446;
    public static final int web_error_btn_3E3EFF26 = 2131100447;
    /**
     * white is the last blank final in declaration order, given 2131100448 between
     * web_error_btn_3E3EFF26 (2131100447) and wifi_conn_btn_color (2131100449).
     */
    public static final int white;
    public static final int wifi_conn_btn_color = 2131100449;
    /**
     * At 2131100450 this is the highest value in the table. Every value lies between 2131099648
     * and 2131100450, well below Integer.MAX_VALUE (2147483647), so all stay positive as int.
     */
    public static final int wifi_conn_btn_press_color = 2131100450;

    /**
     * Public no-argument constructor with an empty body. An instance carries no fields of its own,
     * so creating one changes nothing, and every entry is still read through the class.
     */
    public R$color() {
    }

    static {
        // Runs once, when the class is first initialized, and gives each of the 35 blank final
        // fields its only value. Reading one of these fields from outside the class triggers that
        // initialization first, so callers get the number below and not the int default. The
        // inline constants need no initialization to be read. No assignment here reads another
        // field, so the order of the lines does not change any value.
        top_bar_color = 2131100418;
        weather_uc_news_title_select_color = 2131100443;
        weather_uc_news_title_comm_color = 2131100442;
        weather_uc_news_bottom_color = 2131100441;
        weather_uc_title_color = 2131100444;
        white = 2131100448;
        transparent = 2131100420;
        // Within each aqi_ group the _a_60 line is written before _a_50, yet _a_50 gets the lower
        // number, 2131099688 against 2131099689 here. The values are fixed by the literals, not by
        // the line order.
        aqi_maroon = 2131099687;
        aqi_maroon_a_60 = 2131099689;
        aqi_maroon_a_50 = 2131099688;
        aqi_purple = 2131099693;
        aqi_purple_a_60 = 2131099695;
        aqi_purple_a_50 = 2131099694;
        aqi_red = 2131099696;
        aqi_red_a_60 = 2131099698;
        aqi_red_a_50 = 2131099697;
        aqi_yellow = 2131099699;
        aqi_yellow_a_60 = 2131099701;
        aqi_yellow_a_50 = 2131099700;
        aqi_orange = 2131099690;
        aqi_orange_a_60 = 2131099692;
        aqi_orange_a_50 = 2131099691;
        // aqi_green is assigned last among the aqi_ groups but holds the lowest aqi_ number,
        // 2131099684, with its _a_60 and _a_50 siblings at 2131099686 and 2131099685.
        aqi_green = 2131099684;
        aqi_green_a_60 = 2131099686;
        aqi_green_a_50 = 2131099685;
        // text_press_color_selector is assigned between the aqi_ and color_ lines, though its
        // number, 2131100413, lies far above both ranges.
        text_press_color_selector = 2131100413;
        // The nine color_ assignments that close the block run in declaration order with rising
        // values, from 2131099760 up to 2131099897.
        color_0074f0 = 2131099760;
        color_0099ff = 2131099762;
        color_333333 = 2131099780;
        color_ececec = 2131099866;
        color_f0352b = 2131099871;
        color_f08d02 = 2131099872;
        color_f6f6f6 = 2131099877;
        color_f7c600 = 2131099878;
        // color_ffffff is the last assignment. Once it has run, every blank final in the class
        // holds its number, and later reads return that same value.
        color_ffffff = 2131099897;
    }
}
