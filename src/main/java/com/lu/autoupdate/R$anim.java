/*
 * Holds compile-time int constants that give each animation resource name a fixed identifier,
 * listed in alphabetical order with values that strictly increase down the list. Because every
 * field is static final with a constant initializer, the Java compiler copies each value into any
 * class that reads it, so a changed value reaches that class only after it is recompiled.
 */
package com.lu.autoupdate;

public final class R$anim {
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
     * Values jump here from 2130771979 for abc_tooltip_exit to 2130771988, a gap of 9, so the next
     * identifier can never be found by adding 1 to the previous one.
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
    public static final int design_bottom_sheet_slide_in = 2130772014;
    public static final int design_bottom_sheet_slide_out = 2130772015;
    public static final int design_snackbar_in = 2130772016;
    public static final int design_snackbar_out = 2130772017;
    public static final int fragment_fast_out_extra_slow_in = 2130772042;
    /**
     * The eight slide_ constants run from 2130772060 to 2130772067 with no gaps, 18 above
     * fragment_fast_out_extra_slow_in, which itself sits 25 above design_snackbar_out.
     */
    public static final int slide_in_from_bottom = 2130772060;
    public static final int slide_in_from_top = 2130772061;
    public static final int slide_left_in = 2130772062;
    public static final int slide_left_out = 2130772063;
    public static final int slide_out_to_bottom = 2130772064;
    public static final int slide_out_to_top = 2130772065;
    public static final int slide_right_in = 2130772066;
    public static final int slide_right_out = 2130772067;

}
