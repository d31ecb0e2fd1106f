/*
 * Maps animation resource names to the integer IDs that Android APIs such as
 * AnimationUtils.loadAnimation take; there are no methods and no mutable state. Each value follows
 * the Android resource ID layout 0xPPTTEEEE: a package byte of 0x7F, a type byte of 0x01 for every
 * field here, and a 16-bit entry index. The fields are public static final int constants, so javac
 * copies their values into calling classes. A caller compiled against one set of values keeps
 * those values until it is recompiled.
 */
package com.valletix.baseframe;

public final class R$anim {
    /**
     * Worked example: 2130771968 is 0x7F010000, which is package 0x7F, type 0x01 and entry 0, the
     * lowest ID in this class.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Each value is only a key, not an animation: to run it, pass it with a Context to
     * AnimationUtils.loadAnimation or to Activity.overridePendingTransition, which resolve it
     * through the app's Resources at runtime.
     */
    public static final int activity_finish_trans_anim_enter = 2130771980;
    public static final int activity_finish_trans_anim_out = 2130771981;
    public static final int activity_in_bottom_to_up = 2130771982;
    public static final int activity_out_up_to_bottom = 2130771983;
    public static final int activity_trans_anim_enter = 2130771984;
    public static final int activity_trans_anim_out = 2130771985;
    /**
     * IDs here rise but skip values, for example from 2130771985 on the previous line to
     * 2130771987 here. Never derive one ID by adding an offset to another; refer to each one by
     * its field.
     */
    public static final int bottom_in = 2130771987;
    /**
     * IDs in this class and in the other R$ classes share the 0x7F package byte and differ in the
     * type byte. All of them are plain ints, so the compiler does not catch an anim ID passed
     * where another resource type is expected; the mistake shows up only when the ID is resolved.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;
    public static final int bullet_bottom_dialog_enter = 2130772000;
    public static final int bullet_bottom_dialog_exit = 2130772001;
    public static final int cj_pay_activity_add_in_animation = 2130772002;
    public static final int cj_pay_activity_fade_in_animation = 2130772003;
    public static final int cj_pay_activity_fade_out_animation = 2130772004;
    public static final int cj_pay_activity_remove_out_animation = 2130772005;
    public static final int cj_pay_expo_easeout_interpolator = 2130772006;
    public static final int cj_pay_fragment_down_out_animation = 2130772007;
    public static final int cj_pay_fragment_up_in_animation = 2130772008;
    public static final int cj_pay_quadratic_easein_interpolator = 2130772009;
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 2130772010;
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 2130772011;
    public static final int cj_pay_slide_right_in = 2130772012;
    public static final int design_bottom_sheet_slide_in = 2130772014;
    public static final int design_bottom_sheet_slide_out = 2130772015;
    public static final int design_snackbar_in = 2130772016;
    public static final int design_snackbar_out = 2130772017;
    public static final int dialog_in = 2130772021;
    public static final int dialog_out = 2130772022;
    public static final int ec_alpha_in = 2130772023;
    public static final int ec_alpha_out = 2130772024;
    public static final int ec_base_enter = 2130772025;
    public static final int ec_base_exit = 2130772026;
    public static final int ec_bottom_in = 2130772027;
    public static final int ec_bottom_out = 2130772028;
    public static final int ec_commerce_activity_in = 2130772029;
    public static final int ec_commerce_activity_out = 2130772030;
    public static final int ec_commerce_pre_out = 2130772031;
    public static final int ec_pop_bottom_in = 2130772032;
    public static final int ec_pop_bottom_out = 2130772033;
    public static final int ec_pop_slide_in = 2130772034;
    public static final int ec_pop_slide_out = 2130772035;
    public static final int ec_slide_in = 2130772036;
    public static final int ec_slide_out = 2130772037;
    public static final int ec_zoom_in = 2130772038;
    public static final int ec_zoom_out = 2130772039;
    public static final int fade_in = 2130772040;
    public static final int fade_out = 2130772041;
    public static final int fragment_fast_out_extra_slow_in = 2130772042;
    public static final int hiad_anim_fade_in = 2130772043;
    public static final int hiad_anim_fade_out = 2130772044;
    public static final int hiad_close = 2130772045;
    public static final int hiad_open = 2130772046;
    public static final int main_bg_fade_in = 2130772047;
    public static final int main_bg_fade_out = 2130772048;
    public static final int progress_load_more_small = 2130772050;
    public static final int progress_small = 2130772051;
    public static final int push_left_in = 2130772052;
    public static final int push_left_out = 2130772053;
    public static final int push_right_in = 2130772054;
    public static final int push_right_out = 2130772055;
    public static final int rewardvideo_ad_loading = 2130772056;
    public static final int search_hot_word_loading_anim = 2130772057;
    public static final int shopping_popup_fade_in = 2130772058;
    public static final int shopping_popup_fade_out = 2130772059;
    public static final int slide_in_from_bottom = 2130772060;
    public static final int slide_in_from_top = 2130772061;
    public static final int slide_left_in = 2130772062;
    public static final int slide_left_out = 2130772063;
    public static final int slide_out_to_bottom = 2130772064;
    public static final int slide_out_to_top = 2130772065;
    public static final int slide_right_in = 2130772066;
    public static final int slide_right_out = 2130772067;
    public static final int slide_up = 2130772068;
    public static final int table_ad_bottom_in = 2130772069;
    public static final int table_ad_bottom_out = 2130772070;
    public static final int top_out = 2130772071;
    public static final int ucnews_activity_in = 2130772072;
    /**
     * The highest value here, 2130772076, is 0x7F01006C, which is entry 108, far below the 16-bit
     * entry limit of 0xFFFF.
     */
    public static final int xadsdk_anim_splash_desc_container_dismiss = 2130772076;
}
