package app.readmode;

import com.lu.autoupdate.R;
import com.lu.readmode.ReadModeManager;

import app.core.AppConfig;
import app.config.mode.AdSwitch;

/**
 * 主题颜色
 */
public class ThemeColors {

    public static int textColor;

    public static int selectColor;

    public static int lineColor;

    public static int dividerColor;

    public static int headerColor;

    public static int footerColor;

    public static int labelColor;

    public static int borderColor;

    // The ids hold the current mode's values from first use, before any mode switch applies them.
    static {
        applyTheme();
    }

    /**
     * Every field holds a color resource id, not a resolved color. The read-mode colors are set
     * first, and the weather tab then overrides some of them.
     */
    public static void applyTheme() {
        switch (ReadModeManager.mode) {
            case DAY:
                textColor = R.color.day_mode_text;
                // In DAY mode, selectColor uses the browser color when the browser ad switch is
                // on. Otherwise it uses the gray line color, so it is always set in this mode.
                if (AdSwitch.isBrowserAdEnabled()) {
                    selectColor = R.color.day_mode_select_browser;
                } else {
                    selectColor = R.color.line_other_cc;
                }
                lineColor = R.color.day_mode_line;
                dividerColor = R.color.line_other_dd;
                headerColor = R.color.line_other_e8;
                footerColor = labelColor = borderColor = R.color.line_other_ee;
                break;
            case NIGHT:
                textColor = R.color.night_mode_text;
                selectColor = lineColor = dividerColor = headerColor = footerColor = R.color.night_mode_select;
                labelColor = R.color.line_other_40;
                borderColor = R.color.night_mode_line;
                break;
            case PRODUCT:
                textColor = R.color.product_mode_text;
                selectColor = R.color.product_mode_select;
                lineColor = dividerColor = headerColor = footerColor = labelColor = borderColor = R.color.product_mode_line;
                break;
        }

        //天气页单独设置配色
        switch (AppConfig.homeTab) {
            case WEATHER:
                textColor = R.color.night_mode_text;
                selectColor = R.color.line_other_cc;
                break;
        }
    }

}
