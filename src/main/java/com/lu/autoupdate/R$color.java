/*
 * Holds compile-time int constants that give each color resource name a fixed identifier, so
 * callers refer to a color by field rather than by raw number. The names appear in ASCII order,
 * with uppercase letters before the underscore, and the values strictly increase down the list but
 * with uneven gaps, so position and value agree while neither can be computed from the other.
 * Every value here, from 2131099649 to 2131100448, is above the largest animation constant,
 * 2130772067, so an id from one class never equals one from the other.
 */
package com.lu.autoupdate;

public final class R$color {
    /**
     * Like every field here, this is a constant expression, so the compiler copies 2131099649 into
     * each class that reads it; renumbering it without recompiling those readers leaves them
     * holding the old number. The 27 abc_ and accent_ constants from here through
     * accent_material_light run without gaps up to 2131099675.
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
    /**
     * The androidx_core_ pair takes 2131099682 and 2131099683, seven above accent_material_light,
     * and background follows at 2131099702, a further gap of 19. Jumps like these recur
     * throughout, so no lookup can step from one field to the next by adding 1.
     */
    public static final int androidx_core_ripple_material_light = 2131099682;
    public static final int androidx_core_secondary_text_default_material_light = 2131099683;
    public static final int background = 2131099702;
    /**
     * A _material_dark name sorts directly before its _material_light partner, so a pair such as
     * background_floating_material_dark at 2131099703 and background_floating_material_light at
     * 2131099704 differs by exactly 1. That difference comes only from the sort order, not from
     * any rule a caller can use to derive one from the other.
     */
    public static final int background_floating_material_dark = 2131099703;
    public static final int background_floating_material_light = 2131099704;
    public static final int background_material_dark = 2131099705;
    public static final int background_material_light = 2131099706;
    public static final int bg_red_55 = 2131099718;
    public static final int bg_video_controller_divider = 2131099723;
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
    /**
     * Uppercase letters sort before the underscore, which places colorAccent, colorPrimary and
     * colorPrimaryDark ahead of the color_ entries. Their values, 2131099750, 2131099752 and
     * 2131099753, skip one number between the first two, and color_000000_00 continues at
     * 2131099754.
     */
    public static final int colorAccent = 2131099750;
    public static final int colorPrimary = 2131099752;
    public static final int colorPrimaryDark = 2131099753;
    /**
     * The color_ run from here through color_trans_b3 covers 86 fields spanning 2131099754 to
     * 2131099966. Its steps vary: this entry is followed at 2131099756, a step of 2, while
     * color_323a24 at 2131099779 and color_333333 at 2131099780 sit one apart. The list stays
     * ascending throughout.
     */
    public static final int color_000000_00 = 2131099754;
    public static final int color_000000_33 = 2131099756;
    public static final int color_007aff = 2131099761;
    public static final int color_0099ff = 2131099762;
    public static final int color_0099ff_33 = 2131099763;
    public static final int color_0099ff_4d = 2131099764;
    public static final int color_0099ff_80 = 2131099765;
    public static final int color_0099ff_b3 = 2131099766;
    public static final int color_03a9f4 = 2131099767;
    public static final int color_03a9f4_80 = 2131099768;
    public static final int color_0d5d8900 = 2131099771;
    public static final int color_1c1c1e = 2131099773;
    public static final int color_222222 = 2131099775;
    public static final int color_323a24 = 2131099779;
    public static final int color_333333 = 2131099780;
    public static final int color_404040 = 2131099784;
    public static final int color_4a4a4a = 2131099788;
    public static final int color_4f4f4d = 2131099789;
    public static final int color_555555 = 2131099790;
    public static final int color_585858 = 2131099791;
    public static final int color_666666 = 2131099792;
    /**
     * color_7f323a24, color_7f333333 and color_7f4a4a4a take 2131099795 through 2131099797 in a
     * row, and color_80000000 follows at 2131099798. Digits sort before letters, so these names
     * fall between color_666666 and color_8a8a8a purely by string order.
     */
    public static final int color_7f323a24 = 2131099795;
    public static final int color_7f333333 = 2131099796;
    public static final int color_7f4a4a4a = 2131099797;
    public static final int color_80000000 = 2131099798;
    public static final int color_8a8a8a = 2131099802;
    public static final int color_aaaaaa = 2131099807;
    public static final int color_bbbbbb = 2131099810;
    /**
     * The ten color_bg constants from here to color_bg_white hold 2131099812, 2131099815,
     * 2131099816, 2131099820, 2131099822, 2131099823, 2131099825, 2131099826, 2131099828 and
     * 2131099832, so even a shared prefix gives no fixed stride.
     */
    public static final int color_bg = 2131099812;
    public static final int color_bg_80808080 = 2131099815;
    public static final int color_bg_80ffffff = 2131099816;
    public static final int color_bg_news_night = 2131099820;
    public static final int color_bg_news_night_40 = 2131099822;
    public static final int color_bg_news_night_4080 = 2131099823;
    public static final int color_bg_news_night_58 = 2131099825;
    public static final int color_bg_news_night_60 = 2131099826;
    public static final int color_bg_news_night_layer = 2131099828;
    public static final int color_bg_white = 2131099832;
    public static final int color_blue1865ff = 2131099833;
    public static final int color_blue_night = 2131099835;
    public static final int color_btn_search_blue = 2131099837;
    public static final int color_c1d0a6 = 2131099839;
    public static final int color_ccaaaaaa = 2131099843;
    public static final int color_cccccc = 2131099844;
    public static final int color_d3e4d3 = 2131099849;
    public static final int color_dialog_right_btn = 2131099851;
    public static final int color_e0e0e0 = 2131099852;
    public static final int color_e3e3e3 = 2131099854;
    public static final int color_e5e5e5 = 2131099856;
    public static final int color_e84c3d = 2131099858;
    public static final int color_e8e8e8 = 2131099861;
    public static final int color_eeeeee = 2131099869;
    public static final int color_efefef = 2131099870;
    public static final int color_f0f0f0 = 2131099873;
    public static final int color_f6f6f6 = 2131099877;
    public static final int color_fc = 2131099879;
    /**
     * color_fc at 2131099879 and color_ffffff at 2131099897 are 18 apart, the widest step inside
     * the color_ run, and color_line_e8 follows 14 later at 2131099911.
     */
    public static final int color_ffffff = 2131099897;
    public static final int color_line_e8 = 2131099911;
    public static final int color_line_ee = 2131099912;
    public static final int color_line_night = 2131099914;
    public static final int color_line_night_44 = 2131099915;
    public static final int color_line_title_dd = 2131099916;
    public static final int color_progress_red_f95a59 = 2131099923;
    public static final int color_red_line = 2131099927;
    /**
     * The nine entries from color_text22 through color_text_aa occupy 2131099933 to 2131099941
     * with no gaps; color_text_blue03a9f4 then resumes at 2131099943.
     */
    public static final int color_text22 = 2131099933;
    public static final int color_text33 = 2131099934;
    public static final int color_text50 = 2131099935;
    public static final int color_text66 = 2131099936;
    public static final int color_text80 = 2131099937;
    public static final int color_text99 = 2131099938;
    public static final int color_text_60 = 2131099939;
    public static final int color_text_70 = 2131099940;
    public static final int color_text_aa = 2131099941;
    public static final int color_text_blue03a9f4 = 2131099943;
    public static final int color_text_dd = 2131099946;
    public static final int color_text_gray_c3c6d3 = 2131099949;
    public static final int color_text_night_88 = 2131099951;
    public static final int color_text_night_blue68 = 2131099952;
    public static final int color_text_night_e0 = 2131099954;
    public static final int color_text_red59 = 2131099957;
    public static final int color_text_red_mid = 2131099958;
    public static final int color_text_uc_desc = 2131099959;
    public static final int color_text_uc_desc_weather_news_day = 2131099960;
    public static final int color_text_uc_title_weather_news_day = 2131099962;
    public static final int color_text_white = 2131099964;
    public static final int color_trans_b3 = 2131099966;
    public static final int darkgrey = 2131099976;
    /**
     * The 18 day_ constants occupy 2131099977 through 2131099994 with no gaps, while the night_
     * block starting at 2131100318 and the product_ block starting at 2131100354 each hold 16.
     * Suffixes repeat across the three blocks with unrelated values: day_bg is 2131099978,
     * night_bg 2131100319 and product_bg 2131100355. The day-to-night offset is 341 for _bg but
     * 340 for _line (2131099982 to 2131100322), so switching blocks means naming each field rather
     * than adding an offset.
     */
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
    /**
     * The design_ and dim_ constants from here through dim_foreground_material_light form one
     * unbroken run of 17 values, 2131099997 to 2131100013.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099997;
    public static final int design_default_color_primary = 2131099998;
    public static final int design_default_color_primary_dark = 2131099999;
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
    public static final int downlad_btn_color = 2131100015;
    public static final int emui_color_gray_1 = 2131100017;
    public static final int emui_color_gray_10 = 2131100018;
    public static final int emui_color_gray_7 = 2131100019;
    public static final int error_color_material_dark = 2131100020;
    public static final int error_color_material_light = 2131100021;
    public static final int foreground_material_dark = 2131100023;
    public static final int foreground_material_light = 2131100024;
    /**
     * grey at 2131100027 is followed by highlighted_text_material_dark at 2131100125, a gap of 98.
     * After highlighted_text_material_light at 2131100126 comes lightgrey at 2131100261, a gap of
     * 135; these are the two largest gaps in the list.
     */
    public static final int grey = 2131100027;
    public static final int highlighted_text_material_dark = 2131100125;
    public static final int highlighted_text_material_light = 2131100126;
    public static final int lightgrey = 2131100261;
    public static final int lightransparent = 2131100262;
    public static final int line_other_40 = 2131100263;
    public static final int line_other_cc = 2131100264;
    public static final int line_other_dd = 2131100265;
    public static final int line_other_e8 = 2131100266;
    public static final int line_other_ee = 2131100267;
    public static final int line_other_f0 = 2131100268;
    public static final int listview_item_press = 2131100271;
    /**
     * The material_ entries run from 2131100275 to 2131100286 without gaps. After skipping
     * 2131100287, the 26 mtrl_ entries continue unbroken from 2131100288 to 2131100313.
     */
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
    public static final int navpage = 2131100315;
    /**
     * These 16 night_ constants run from 2131100318 to 2131100333 without gaps. They match the
     * day_ block in suffixes only, not in count: night_mode_select is a single entry, while the
     * day_ block has three day_mode_select_ fields.
     */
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
    public static final int notification_action_color_filter = 2131100335;
    public static final int notification_icon_bg_color = 2131100342;
    public static final int notification_material_background_media_default_color = 2131100343;
    public static final int primary_dark_material_dark = 2131100346;
    public static final int primary_dark_material_light = 2131100347;
    public static final int primary_material_dark = 2131100348;
    public static final int primary_material_light = 2131100349;
    public static final int primary_text_default_material_dark = 2131100350;
    public static final int primary_text_default_material_light = 2131100351;
    public static final int primary_text_disabled_material_dark = 2131100352;
    public static final int primary_text_disabled_material_light = 2131100353;
    /**
     * The 16 product_ constants fill 2131100354 to 2131100369 without gaps; unlike the day_ block,
     * this one has two status bar entries, product_mode_status_bar and
     * product_mode_status_bar_news.
     */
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
    /**
     * From ripple_material_dark through semitransparent, ten values run unbroken from 2131100371
     * to 2131100380. Within them, the three search_edit_hint_textcolor_ fields take 2131100373,
     * 2131100374 and 2131100375 in day, night, product order, because that is their alphabetical
     * order.
     */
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
    public static final int switch_thumb_disabled_material_dark = 2131100383;
    public static final int switch_thumb_disabled_material_light = 2131100384;
    public static final int switch_thumb_material_dark = 2131100385;
    public static final int switch_thumb_material_light = 2131100386;
    public static final int switch_thumb_normal_material_dark = 2131100387;
    public static final int switch_thumb_normal_material_light = 2131100388;
    public static final int tab_text_chk_color = 2131100391;
    public static final int tab_text_color = 2131100392;
    /**
     * The 13 text_other_ constants occupy 2131100400 through 2131100412 with no gaps, four above
     * the switch_thumb_ run that ends at 2131100388 and tab_text_color at 2131100392.
     */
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
    public static final int title_bar_background_weather = 2131100414;
    public static final int toasterro = 2131100415;
    public static final int tooltip_background_dark = 2131100416;
    public static final int tooltip_background_light = 2131100417;
    public static final int top_bar_color = 2131100418;
    public static final int transparent = 2131100420;
    /**
     * The 16 constants starting here share one prefix and run from 2131100421 to 2131100436.
     * Together with the two upush_ fields and video_loading, they make 19 consecutive values
     * ending at 2131100439.
     */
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
    /**
     * white holds the largest value in the file, 2131100448, nine above video_loading, and it fits
     * well within an int, whose maximum is 2147483647.
     */
    public static final int white = 2131100448;

}
