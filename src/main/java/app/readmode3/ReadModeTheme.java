/*
 * Keeps, in static int fields, the color and drawable resource ids that screens use for the
 * current read mode, and recomputes all of them in applyReadMode. That method reads the saved mode
 * into ReadModeManager.mode and fills the base fields for day, night or product mode, with
 * AdSwitch flags picking some variants. AppConfig.appType then overrides the accent color, and for
 * weather apps also the title bar and back button. Last, the method copies base fields into the
 * alias fields. After the saved mode changes, applyReadMode must run again before views read the
 * fields, or they keep the previous mode's ids.
 */
package app.readmode3;

import android.content.Context;

import com.lu.autoupdate.R;
import com.lu.base.BaseApplication;
import com.lu.readmode.ReadModeManager;

import app.core.AppConfig;
import app.config.mode.AdSwitch;

public class ReadModeTheme {

    /**
     * The fields from here down to topBarCollectDownIcon, together with dialogBackground,
     * payCloseIcon and topBarShareIcon, hold drawable ids for setImageResource or
     * setBackgroundResource; the others hold color ids.
     */
    public static int deleteIcon;
    public static int searchBackground;
    public static int backButtonIconSecondary;
    public static int backButtonIcon;
    public static int adCloseIcon;
    public static int addChannelIcon;
    /**
     * Set in every mode; in day mode its value depends on whether AdSwitch reports news mode.
     */
    public static int lineColor;
    public static int topBarBackIcon;
    public static int topBarCloseIcon;
    public static int topBarMoreIcon;
    public static int topBarCollectIcon;
    public static int topBarDownloadIcon;
    /**
     * Assigned after the mode switch, so it is the same drawable in every mode.
     */
    public static int topBarCollectDownIcon;

    public static int dialogBackground;
    /**
     * 状态栏 颜色
     */
    public static int statusBarColor;
    /**
     * 标题栏背景色
     */
    public static int titleBarBackgroundColor;
    /**
     * 主背景色
     */
    public static int backgroundColor;
    /**
     * 悬浮层背景色
     */
    public static int layerColor;

    /**
     * 一级文字
     */
    public static int textColor;
    /**
     * 提示文字
     */
    public static int hintTextColor;
    /**
     * This and the four textAlpha fields below are distinct ids only in day mode; night and
     * product mode point them all at the one mode text color.
     */
    public static int subtextColor;
    public static int textAlpha50;
    public static int textAlpha66;
    public static int textAlpha80;
    public static int textAlpha99;
    /**
     * 补充文字
     */
    public static int accentColor;


    /**
     * 通用文字颜色
     */
    public static int contentTextColor;

    /**
     * 标题
     */
    public static int titleTextColor;

    /**
     * 副标题
     */
    public static int subTitleColor;
    /**
     * 区域背景
     */
    public static int panelColor;
    /**
     * 卡片背景
     */
    public static int cardColor;
    /**
     * Day mode shares one id among headerTextColor, contentTextColor and textPrimaryColor; product
     * mode sets it to the same id that night mode uses for its text.
     */
    public static int headerTextColor;
    /**
     * Only day and product mode give this a separate id; night mode reuses its text color.
     */
    public static int translucentTextColor;
    public static int textPrimaryColor;

    public static int payCloseIcon;
    public static int topBarShareIcon;

    /*
     * The names below are the ones the news, weather and calendar screens read. applyReadMode
     * copies them from the fields above at its end, so each follows the mode like its source.
     */
    /** 主背景色 (backgroundColor) */
    public static int pageBackground;
    /**
     * Like the other alias fields, this keeps the value 0 until applyReadMode has run once.
     */
    public static int contentBackground;
    public static int colorBackground;
    public static int backgroundRes;
    public static int contentStyle;
    /** 标题栏背景色 (titleBarBackgroundColor) */
    public static int titleBackground;
    public static int topBarBackground;
    public static int titleBarStyle;
    /** 状态栏颜色 (statusBarColor) */
    public static int statusBarBackground;
    /** 分割线 (lineColor) */
    public static int lineBackground;
    /** 悬浮层/遮罩背景色 (layerColor) */
    public static int layerStyle;
    /**
     * These four alias fields all take layerColor.
     */
    public static int LAYER_BACKGROUND;
    public static int coverBackground;
    public static int coverColor;
    /** 标题栏图标 (topBar*Icon) */
    public static int backIcon;
    /**
     * Gets the mode's top-bar icon, so in night mode it is the night variant.
     */
    public static int closeIcon;
    public static int shareIcon;
    public static int collectIcon;
    public static int collectedIcon;
    /** 护眼模式返回按钮 (backButtonIcon) */
    public static int protectionBackIcon;
    /** 文字颜色 (textColor, textAlpha50, titleTextColor, contentTextColor) */
    public static int textColorRes;
    /**
     * Copies textAlpha50, so in night mode it holds the same id as textColorRes.
     */
    public static int textAlpha50Color;
    public static int titleColor;
    public static int contentColor;
    public static int adTextColor;
    /** 标签名 (textAlpha66) 与标签值 (textColor) */
    public static int TAG_LABEL;
    /**
     * In night or product mode this and TAG_LABEL hold the same id, because textAlpha66 equals
     * textColor there.
     */
    public static int TAG_VALUE;

    // The ids hold the saved mode's values from first use, before any mode switch applies them.
    static {
        // With no app context the fields stay 0 until a caller runs applyReadMode; a 0 id makes
        // ReadModeViews' color setters return without changing the views.
        if (BaseApplication.getAppContext() != null) {
            applyReadMode(BaseApplication.getAppContext());
        }
    }



    /**
     * 应用模式皮肤适配
     */
    public static void applyReadMode(Context context) {
        // Storing the mode in the shared ReadModeManager.mode also decides what ReadModeViews
        // applies to web pages, since those methods switch on the same field.
        ReadModeManager.mode = ReadModeManager.getReadMode(context);
        // There is no default branch, so a mode other than these three leaves every mode-dependent
        // field with its previous value.
        switch (ReadModeManager.mode) {
            case DAY:
                // Local ids are used so that one value fills several fields in the same case.
                int day_common_text_primary_color = R.color.color_333333;
                statusBarColor = R.color.day_mode_status_bar;
                layerColor = R.color.day_mode_layer;
                backgroundColor = R.color.day_mode_background;
                titleBarBackgroundColor = R.color.day_mode_background;

                int dayMode_card_color = R.color.color_ffffff;

                // News mode gets its own line color and add-channel icon; every other app mode
                // gets the gray icon.
                if (AdSwitch.isNewsMode()) {
                    lineColor = R.color.day_mode_line_news;
                    addChannelIcon = R.drawable.pic_add_channel;
                } else {
                    lineColor = R.color.day_mode_line;
                    addChannelIcon = R.drawable.pic_add_channel_gray;
                }
                if (AdSwitch.isWeatherMode()) {

                } else if (AdSwitch.isNewsMode()) {

                } else if (AdSwitch.isBrowserMode()) {

                }
                // This check comes after the news check, so if both flags were true the browser
                // icon would replace the news icon.
                if (AdSwitch.isBrowserMode()) {
                    addChannelIcon = R.drawable.pic_add_channel_browser;
                }

                textColor = R.color.day_mode_text;
                hintTextColor = R.color.text_other_aa;
                subtextColor = R.color.text_other_bb;


                // Day mode is the only mode with separate alpha shades for text.
                textAlpha50 = R.color.text_other_50;
                textAlpha66 = R.color.text_other_66;
                textAlpha80 = R.color.text_other_80;
                textAlpha99 = R.color.text_other_99;


                headerTextColor = day_common_text_primary_color;
                panelColor = dayMode_card_color;
                backButtonIcon = R.drawable.pic_btn_back_news;
                backButtonIconSecondary = R.drawable.pic_btn_back_news;
                searchBackground = R.drawable.bg_gray_edt_search_top;
                deleteIcon = (R.drawable.ic_edit_delete);
                adCloseIcon = R.drawable.ad_uc_close_day;
                dialogBackground = R.drawable.bg_dialog_day;
                payCloseIcon = R.drawable.pay_close;

                topBarBackIcon = R.drawable.pic_top_bar_back;
                topBarCloseIcon = R.drawable.pic_top_bar_close;
                topBarMoreIcon = R.drawable.pic_top_bar_more;
                topBarCollectIcon = R.drawable.pic_top_bar_collect;
                topBarDownloadIcon = R.drawable.pic_top_bar_download;
                topBarShareIcon = R.drawable.pic_top_bar_share;

                titleTextColor = R.color.color_222222;
                subTitleColor = R.color.color_4f4f4d;
                contentTextColor = day_common_text_primary_color;
                translucentTextColor = R.color.color_7f333333;
                textPrimaryColor = day_common_text_primary_color;
                cardColor = dayMode_card_color;
                break;
            // Night mode ignores the AdSwitch flags for everything except the status bar, so
            // addChannelIcon is the same night icon in every app mode.
            case NIGHT:
                // Weather, browser and news modes have their own status bar color; any other
                // mode takes the night background, as the title bar does.
                if (AdSwitch.isWeatherMode()) {
                    statusBarColor = R.color.night_mode_status_bar_weather;
                } else if (AdSwitch.isBrowserMode()) {
                    statusBarColor = R.color.night_mode_status_bar_browser;
                } else if (AdSwitch.isNewsMode()) {
                    statusBarColor = R.color.night_mode_status_bar_news;
                } else {
                    statusBarColor = R.color.night_mode_background;
                }

                // nightMode_text_color is shared by the header, title, subtitle, content and
                // translucent text colors.
                int nightMode_text_color = R.color.color_e0e0e0;
                int nightMode_card_color = R.color.color_4a4a4a;
                layerColor = R.color.night_mode_layer;
                backgroundColor = R.color.night_mode_background;
                titleBarBackgroundColor = R.color.night_mode_background;
                lineColor = R.color.night_mode_line;


                textColor = R.color.night_mode_text;
                hintTextColor = R.color.night_mode_text;
                subtextColor = R.color.night_mode_text;

                textAlpha50 = R.color.night_mode_text;
                textAlpha66 = R.color.night_mode_text;
                textAlpha80 = R.color.night_mode_text;
                textAlpha99 = R.color.night_mode_text;

                backButtonIcon = R.drawable.pic_btn_back_night;
                backButtonIconSecondary = R.drawable.pic_btn_back_night;
                searchBackground = R.drawable.bg_night_edt_search;
                deleteIcon = (R.drawable.ic_edit_delete_night);
                headerTextColor = nightMode_text_color;
                panelColor = R.color.color_1c1c1e;
                adCloseIcon = R.drawable.ad_uc_close_night;
                addChannelIcon = R.drawable.pic_add_channel_night;
                dialogBackground = R.drawable.bg_dialog_night;
                payCloseIcon = R.drawable.new_discuss_close_night;

                topBarBackIcon = R.drawable.pic_top_bar_back_night;
                topBarCloseIcon = R.drawable.pic_top_bar_close_night;
                topBarMoreIcon = R.drawable.pic_top_bar_more_night;
                topBarCollectIcon = R.drawable.pic_top_bar_collect_night;
                topBarDownloadIcon = R.drawable.pic_top_bar_download_night;
                topBarShareIcon = R.drawable.pic_top_bar_share_night;

                titleTextColor = nightMode_text_color;
                subTitleColor = nightMode_text_color;
                contentTextColor = nightMode_text_color;
                translucentTextColor = nightMode_text_color;
                textPrimaryColor = nightMode_card_color;
                cardColor = nightMode_card_color;
                break;
            // Only news mode gets its own status bar color here; browser and weather fall back to
            // the general product color.
            case PRODUCT:
                if (AdSwitch.isNewsMode()) {
                    statusBarColor = R.color.product_mode_status_bar_news;
                } else {
                    statusBarColor = R.color.product_mode_status_bar;
                }
                int productMode_common_text_primary_color = R.color.color_323a24;
                int productMode_common_card_color = R.color.color_d3e4d3;
                layerColor = R.color.product_mode_layer;
                backgroundColor = R.color.product_mode_background;
                titleBarBackgroundColor = R.color.product_mode_background;
                lineColor = R.color.product_mode_line;


                textColor = R.color.product_mode_text;
                hintTextColor = R.color.product_mode_text;
                subtextColor = R.color.product_mode_text;

                textAlpha50 = R.color.product_mode_text;
                textAlpha66 = R.color.product_mode_text;
                textAlpha80 = R.color.product_mode_text;
                textAlpha99 = R.color.product_mode_text;


                titleTextColor = productMode_common_text_primary_color;
                subTitleColor = productMode_common_text_primary_color;
                contentTextColor = productMode_common_text_primary_color;
                translucentTextColor = R.color.color_7f323a24;
                textPrimaryColor = productMode_common_text_primary_color;

                // This is the same id that night mode uses for its text color.
                headerTextColor = R.color.color_e0e0e0;
                panelColor = productMode_common_card_color;
                backButtonIconSecondary = R.drawable.pic_btn_back_news;
                backButtonIcon = R.drawable.pic_btn_back_news;
                searchBackground = R.drawable.bg_product_edt_search;
                deleteIcon = (R.drawable.ic_edit_delete_product);
                adCloseIcon = R.drawable.ad_product_close;
                // Product mode picks the add-channel icon from the browser flag alone and uses the
                // plain icon otherwise.
                if (AdSwitch.isBrowserMode()) {
                    addChannelIcon = R.drawable.pic_add_channel_browser;
                } else {
                    addChannelIcon = R.drawable.pic_add_channel;
                }
                dialogBackground = R.drawable.bg_dialog_product;
                payCloseIcon = R.drawable.pay_close;

                // The top-bar icons are the same drawables as in day mode; only night mode has its
                // own set.
                topBarBackIcon = R.drawable.pic_top_bar_back;
                topBarCloseIcon = R.drawable.pic_top_bar_close;
                topBarMoreIcon = R.drawable.pic_top_bar_more;
                topBarCollectIcon = R.drawable.pic_top_bar_collect;
                topBarDownloadIcon = R.drawable.pic_top_bar_download;
                topBarShareIcon = R.drawable.pic_top_bar_share;

                // panelColor and cardColor share one id in product mode, as they do in day mode.
                cardColor = productMode_common_card_color;
                break;
        }

        // Both values are set after the mode switch, so they do not depend on the mode; the accent
        // is only a default that the app-type switch below may replace.
        topBarCollectDownIcon = R.drawable.pic_top_bar_collect_down;
        accentColor = R.color.text_other_blue;

        // Any app type not listed keeps the text_other_blue accent set just above.
        switch (AppConfig.appType) {
            case NEWS:
                accentColor = R.color.color_blue1865ff;
                break;
            case WEATHER:
                accentColor = R.color.text_other_blue;
                // This runs after the mode switch, so a weather app uses this title bar color even
                // in night mode, in place of night_mode_background.
                titleBarBackgroundColor = R.color.title_bar_background_weather;
                // This overrides whichever back icon the mode chose, so protectionBackIcon ends up
                // with pic_btn_back in a weather app.
                backButtonIcon = R.drawable.pic_btn_back;
                break;
            // For browser apps only the accent color changes; all mode-based fields keep their
            // values.
            case BROWSER:
                accentColor = R.color.text_other_blue_browser;
                switch (ReadModeManager.mode) {
                    case NIGHT:
                        break;
                    case DAY:
                    case PRODUCT:
                        break;
                }
                break;
        }

        // Last, after the app-type switch, so the copies carry its overrides too.
        pageBackground = backgroundColor;
        contentBackground = backgroundColor;
        colorBackground = backgroundColor;
        backgroundRes = backgroundColor;
        contentStyle = backgroundColor;
        // A weather app therefore also gets the weather title bar color in all three title bar
        // alias fields.
        titleBackground = titleBarBackgroundColor;
        topBarBackground = titleBarBackgroundColor;
        titleBarStyle = titleBarBackgroundColor;
        statusBarBackground = statusBarColor;
        lineBackground = lineColor;
        layerStyle = layerColor;
        LAYER_BACKGROUND = layerColor;
        coverBackground = layerColor;
        coverColor = layerColor;
        backIcon = topBarBackIcon;
        closeIcon = topBarCloseIcon;
        shareIcon = topBarShareIcon;
        collectIcon = topBarCollectIcon;
        collectedIcon = topBarCollectDownIcon;
        // This copies the field after the app-type override, so it picks up the weather back icon.
        protectionBackIcon = backButtonIcon;
        textColorRes = textColor;
        textAlpha50Color = textAlpha50;
        titleColor = titleTextColor;
        contentColor = contentTextColor;
        // Ad text uses the same id as content text in every mode.
        adTextColor = contentTextColor;
        TAG_LABEL = textAlpha66;
        TAG_VALUE = textColor;
    }
}
