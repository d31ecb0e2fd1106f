/*
 * Maps raw resource names to IDs with type byte 0x10 under package 0x7F, for example android =
 * 2131755008 = 0x7F100000. Callers open the unprocessed bytes with Resources.openRawResource(id),
 * which returns an InputStream that they must close.
 */
package com.valletix.baseframe;

public final class R$raw {
    public static final int android = 2131755008;
    public static final int android_night = 2131755009;
    public static final int browser_night_mode = 2131755010;
    public static final int browser_product_mode = 2131755011;
    public static final int day = 2131755012;
    public static final int day_mode = 2131755013;
    public static final int night = 2131755014;
    public static final int night_mode = 2131755015;
    public static final int night_newscont = 2131755016;
    public static final int product_eye_mode = 2131755017;
    public static final int product_eye_msode = 2131755018;
    public static final int product_mode = 2131755019;
    public static final int product_mode_video = 2131755020;
    public static final int same_app_pkg_list = 2131755021;
    /**
     * The jump from 2131755021 on the previous line to 2131755023 here shows that IDs in this
     * class are not contiguous.
     */
    public static final int weather_cities = 2131755023;
    public static final int zeus_keep_res_live = 2131755024;
}
