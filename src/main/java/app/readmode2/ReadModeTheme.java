/*
 * Holds, in static fields, the resource ids that views use for the current reading mode.
 * applyReadModeResources fills every field from ReadModeManager.mode, and then lets
 * AppConfig.appType override the city location icon. The fields change only when that method runs,
 * so a mode switch is visible only after it is called again.
 */
package app.readmode2;

import com.lu.autoupdate.R;
import com.lu.readmode.ReadModeManager;

import app.core.AppConfig;

public class ReadModeTheme {
    /**
     * Each field holds an Android resource id from R, not a resolved color or drawable, so it has
     * to be resolved through Resources before use.
     */
    public static int channelTextSelector;
    public static int adTagProductBg;
    public static int backgroundColor;
    public static int descTextColor;
    public static int whiteTextColor;
    public static int primaryTextColor;
    public static int secondaryTextColor;
    public static int textAaColor;
    public static int dialogBg;
    public static int nextArrowIcon;
    public static int updateCityBg;
    public static int changeCityLocationIcon;
    public static int lineBackgroundColor;
    public static int weatherNewsDescColor;
    public static int lineColor;
    public static int contrastTextColor;

    // The ids hold the current mode's values from first use, before any mode switch applies them.
    static {
        applyReadModeResources();
    }

    /**
     * 按当前阅读模式刷新各资源id
     */
    public static void applyReadModeResources() {
        // A mode value outside these three cases matches no branch and leaves every field as it
        // was.
        switch (ReadModeManager.mode) {
            case DAY:
                channelTextSelector = R.drawable.channel_text_selector;
                descTextColor = R.color.color_text_uc_desc;
                whiteTextColor = R.color.color_text_white;
                backgroundColor = R.color.day_mode_background;
                lineBackgroundColor = R.color.day_mode_background;
                lineColor = R.color.line_other_cc;
                primaryTextColor = R.color.color_text_white;
                secondaryTextColor = R.color.color_text_white;
                weatherNewsDescColor = R.color.color_text_uc_desc_weather_news_day;
                textAaColor = R.color.color_text_aa;
                nextArrowIcon = R.drawable.sogo_ad_next_black;
                updateCityBg = R.drawable.bg_update_city;
                dialogBg = R.drawable.dialog_bg_day;
                changeCityLocationIcon = R.drawable.uc_change_city_location_day;
                contrastTextColor = R.color.color_text_white;
                break;
            case NIGHT:
                channelTextSelector = R.drawable.channel_text_selector_night;
                descTextColor = R.color.color_text_night_e0;
                whiteTextColor = R.color.color_text_night_e0;
                backgroundColor = R.color.color_bg_news_night_40;
                lineBackgroundColor = R.color.color_bg_news_night_60;
                lineColor = R.color.line_other_cc;
                primaryTextColor = R.color.color_text_night_e0;
                secondaryTextColor = R.color.color_text_night_e0;
                weatherNewsDescColor = R.color.color_text_night_e0;
                textAaColor = R.color.color_text_aa;
                nextArrowIcon = R.drawable.sogo_ad_next_wite;
                updateCityBg = R.drawable.bg_update_city_night;
                dialogBg = R.drawable.dialog_bg_night;
                changeCityLocationIcon = R.drawable.uc_change_city_location_night;
                contrastTextColor = R.color.color_text_white;
                break;
            case PRODUCT:
                channelTextSelector = R.drawable.channel_text_selector_product;
                descTextColor = R.color.color_text_uc_desc;
                whiteTextColor = R.color.color_text_white;
                backgroundColor = R.color.product_mode_background;
                lineBackgroundColor = R.color.product_line;
                lineColor = R.color.product_line;
                primaryTextColor = R.color.color_text_white;
                secondaryTextColor = R.color.color_text_night_e0;
                weatherNewsDescColor = R.color.product_ad_tag_text;
                // adTagProductBg is assigned only in the PRODUCT branch, so in other modes it
                // keeps whatever it last held, which is 0 before PRODUCT has ever been applied.
                adTagProductBg = R.drawable.ad_tag_product_bg;
                textAaColor = R.color.product_line;
                nextArrowIcon = R.drawable.sogo_ad_next_black;
                updateCityBg = R.drawable.bg_update_city_protect;
                dialogBg = R.drawable.dialog_bg_product;
                changeCityLocationIcon = R.drawable.uc_change_city_location_day;
                contrastTextColor = R.color.color_text_white;
                break;
        }

        // This switch runs after the mode switch, so for BROWSER it replaces
        // changeCityLocationIcon. For example, BROWSER in NIGHT mode gets ic_update_city_night
        // instead of uc_change_city_location_night, while other app types keep the mode's value.
        switch (AppConfig.appType) {
            case BROWSER:
                switch (ReadModeManager.mode) {
                    case DAY:
                        changeCityLocationIcon = R.drawable.ic_update_city;
                        break;
                    case NIGHT:
                        changeCityLocationIcon = R.drawable.ic_update_city_night;
                        break;
                    case PRODUCT:
                        changeCityLocationIcon = R.drawable.ic_update_city;
                        break;
                }
                break;
        }
    }

}
