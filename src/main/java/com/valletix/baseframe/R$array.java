/*
 * Maps array resource names to their integer IDs, which callers resolve at runtime through
 * Resources.getStringArray, getIntArray or obtainTypedArray; every value has type byte 0x03 under
 * package 0x7F.
 */
package com.valletix.baseframe;

public final class R$array {
    /**
     * 2130903040 is 0x7F030000, entry 0. The IDs then rise by exactly one per field up to
     * zodiac_name at 2130903069, which is entry 29 (0x1D).
     */
    public static final int adBlockUrl = 2130903040;
    public static final int arr_weeks_china = 2130903041;
    public static final int arr_weeks_china_other = 2130903042;
    public static final int calendar_week_first_monday = 2130903043;
    public static final int calendar_week_first_sunday = 2130903044;
    public static final int chinese_week_string_array = 2130903045;
    /**
     * The int is only a key: the array contents live in the app's resources, and the same ID can
     * yield different arrays under different configurations such as locale.
     */
    public static final int color_note_bg_array = 2130903046;
    public static final int compass_god_text = 2130903047;
    public static final int import_festival = 2130903048;
    public static final int indexable_letter = 2130903049;
    public static final int international_festival = 2130903050;
    public static final int lunar_first_of_month = 2130903051;
    public static final int lunar_str = 2130903052;
    public static final int minority_festival = 2130903053;
    public static final int ordinary_festival = 2130903054;
    public static final int solar_cold = 2130903055;
    public static final int solar_hot = 2130903056;
    public static final int solar_term = 2130903057;
    public static final int str_old_shiji_array = 2130903058;
    public static final int str_shichen_array = 2130903059;
    public static final int week_string_array = 2130903060;
    public static final int yiji_build = 2130903061;
    public static final int yiji_commercial = 2130903062;
    public static final int yiji_hot = 2130903063;
    public static final int yiji_item_name = 2130903064;
    public static final int yiji_life = 2130903065;
    public static final int yiji_marriage = 2130903066;
    public static final int yiji_sacrifice = 2130903067;
    public static final int zhouX = 2130903068;
    public static final int zodiac_name = 2130903069;
}
