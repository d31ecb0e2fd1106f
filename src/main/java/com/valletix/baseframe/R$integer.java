/*
 * Maps integer resource names to resource IDs with type byte 0x0A under package 0x7F. The actual
 * numbers, such as durations or counts, are read at runtime with Resources.getInteger(id) and can
 * differ by device configuration. As public static final constants, the IDs are copied into
 * callers at compile time.
 */
package com.valletix.baseframe;

public final class R$integer {
    /**
     * 2131361792 is 0x7F0A0000, entry 0, the lowest ID here; the highest, text_size_calendar at
     * 2131361842, is entry 50 (0x32).
     */
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    /**
     * The step from 2131361794 on the previous line to 2131361796 here skips one value, so an ID
     * here cannot be derived from its neighbour by adding one.
     */
    public static final int bottom_sheet_slide_duration = 2131361796;
    public static final int cancel_button_image_alpha = 2131361797;
    public static final int config_tooltipAnimTime = 2131361798;
    /**
     * The field holds the ID 2131361799, not a line count. Using it directly as a maximum would
     * give a number above two billion, so always pass it through getInteger first.
     */
    public static final int design_snackbar_text_max_lines = 2131361799;
    public static final int design_tab_indicator_anim_duration_ms = 2131361800;
    public static final int hide_password_duration = 2131361801;
    public static final int honor_ads_hwbutton_single_line = 2131361802;
    /**
     * Each *_count field and its *_max_count partner have IDs one apart, for example 2131361803
     * and 2131361804, but the pairing rests only on the names; nothing in this class ties their
     * values together.
     */
    public static final int honor_ads_hwcolumnsystem_cs_bubble_count = 2131361803;
    public static final int honor_ads_hwcolumnsystem_cs_bubble_max_count = 2131361804;
    public static final int honor_ads_hwcolumnsystem_cs_button_count = 2131361805;
    public static final int honor_ads_hwcolumnsystem_cs_button_max_count = 2131361806;
    public static final int honor_ads_hwcolumnsystem_cs_card_count = 2131361807;
    public static final int honor_ads_hwcolumnsystem_cs_card_max_count = 2131361808;
    public static final int honor_ads_hwcolumnsystem_cs_content_count = 2131361809;
    public static final int honor_ads_hwcolumnsystem_cs_content_max_count = 2131361810;
    public static final int honor_ads_hwcolumnsystem_cs_double_button_count = 2131361811;
    public static final int honor_ads_hwcolumnsystem_cs_double_button_max_count = 2131361812;
    public static final int honor_ads_hwcolumnsystem_cs_large_bottomtab_count = 2131361813;
    public static final int honor_ads_hwcolumnsystem_cs_large_bottomtab_max_count = 2131361814;
    public static final int honor_ads_hwcolumnsystem_cs_large_dialog_count = 2131361815;
    public static final int honor_ads_hwcolumnsystem_cs_large_dialog_max_count = 2131361816;
    public static final int honor_ads_hwcolumnsystem_cs_large_toolbar_count = 2131361817;
    public static final int honor_ads_hwcolumnsystem_cs_large_toolbar_max_count = 2131361818;
    public static final int honor_ads_hwcolumnsystem_cs_list_count = 2131361819;
    public static final int honor_ads_hwcolumnsystem_cs_list_max_count = 2131361820;
    public static final int honor_ads_hwcolumnsystem_cs_menu_count = 2131361821;
    public static final int honor_ads_hwcolumnsystem_cs_menu_max_count = 2131361822;
    public static final int honor_ads_hwcolumnsystem_cs_small_bottomtab_count = 2131361823;
    public static final int honor_ads_hwcolumnsystem_cs_small_bottomtab_max_count = 2131361824;
    public static final int honor_ads_hwcolumnsystem_cs_small_dialog_count = 2131361825;
    public static final int honor_ads_hwcolumnsystem_cs_small_dialog_max_count = 2131361826;
    public static final int honor_ads_hwcolumnsystem_cs_small_toolbar_count = 2131361827;
    public static final int honor_ads_hwcolumnsystem_cs_small_toolbar_max_count = 2131361828;
    public static final int honor_ads_hwcolumnsystem_cs_toast_count = 2131361829;
    public static final int honor_ads_hwcolumnsystem_cs_toast_max_count = 2131361830;
    public static final int honor_ads_hwcolumnsystem_cs_tooltips_count = 2131361831;
    public static final int honor_ads_hwcolumnsystem_cs_tooltips_max_count = 2131361832;
    public static final int honor_ads_hwcolumnsystem_cs_total_count = 2131361833;
    public static final int min_screen_width_bucket = 2131361834;
    public static final int mtrl_btn_anim_delay_ms = 2131361835;
    public static final int mtrl_btn_anim_duration_ms = 2131361836;
    public static final int mtrl_chip_anim_duration = 2131361837;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361838;
    public static final int show_password_duration = 2131361839;
    public static final int status_bar_notification_info_maxnum = 2131361840;
    /**
     * text_size10 is read with getInteger like the rest; its resource type says nothing about
     * units, so any scaling to pixels is up to the caller.
     */
    public static final int text_size10 = 2131361841;
    public static final int text_size_calendar = 2131361842;
}
