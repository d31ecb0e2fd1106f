package app.config.mode;

/**
 * Product and style switches of the shared news, weather, browser and calendar pages. The same
 * pages are built into several products; this app is the calendar, so the calendar switches are
 * on and the other products' switches and styles are off. Ads stay on: whether a user is free of
 * ads is decided elsewhere (UserSession, AdManager).
 */
public final class AdSwitch {

    /** The products the shared pages know. */
    public enum Product {
        CALENDAR, NEWS, WEATHER, BROWSER
    }

    public static final Product PRODUCT = Product.CALENDAR;

    private AdSwitch() {
    }

    // ---- product ----

    public static boolean isCalendarMode() {
        return PRODUCT == Product.CALENDAR;
    }

    public static boolean isNewsMode() {
        return PRODUCT == Product.NEWS;
    }

    public static boolean isWeatherMode() {
        return PRODUCT == Product.WEATHER;
    }

    public static boolean isWeatherApp() {
        return isWeatherMode();
    }

    public static boolean isBrowserMode() {
        return PRODUCT == Product.BROWSER;
    }

    public static boolean isNewsAdEnabled() {
        return isNewsMode();
    }

    public static boolean isBrowserAdEnabled() {
        return isBrowserMode();
    }

    // ---- ads ----

    public static boolean isAdEnabled() {
        return true;
    }

    public static boolean isAdDisabled() {
        return !isAdEnabled();
    }

    /** The list ads of the calendar use the Baidu ids the server sends, not a fixed one. */
    public static boolean isFixedListBaiduId() {
        return false;
    }

    public static boolean isWhiteSplashBackground() {
        return false;
    }

    // ---- read mode (day, night, eye care) and text size ----

    /** The calendar's pages follow the read mode and text size the user chose. */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isOn() {
        return isEnabled();
    }

    public static boolean isReadMode() {
        return isEnabled();
    }

    public static boolean isReadModeSwitchOn() {
        return isEnabled();
    }

    public static boolean isNewReadMode() {
        return isEnabled();
    }

    public static boolean isLegacyReadMode() {
        return false;
    }

    /** On, the read mode is pinned to day whatever the user chose; the calendar lets it change. */
    public static boolean isOpen() {
        return false;
    }

    public static boolean isNightModeEnabled() {
        return true;
    }

    public static boolean isLightModeEnabled() {
        return true;
    }

    public static boolean isProtectionModeEnabled() {
        return true;
    }

    public static boolean isTextSizeEnabled() {
        return true;
    }

    public static boolean isTextSizeLayoutEnabled() {
        return true;
    }

    // ---- styles of the other products, all off ----

    public static boolean isDefaultTheme() {
        return true;
    }

    public static boolean isModeOne() {
        return false;
    }

    public static boolean isModeTwo() {
        return false;
    }

    public static boolean isModeThree() {
        return false;
    }

    public static boolean isModeFour() {
        return false;
    }

    public static boolean isModeFive() {
        return false;
    }

    public static boolean isNightMode() {
        return false;
    }

    public static boolean isRedMode() {
        return false;
    }

    public static boolean isThemeSkin() {
        return false;
    }

    public static boolean isDarkSkin() {
        return false;
    }

    public static boolean isBlackSkin() {
        return false;
    }

    public static boolean isThemeIconsEnabled() {
        return false;
    }

    public static boolean isWideLayout() {
        return false;
    }

    public static boolean isLiteMode() {
        return false;
    }

    public static boolean isSpecialMode() {
        return false;
    }

    public static boolean isNewsArticleDisabled() {
        return false;
    }

    public static boolean isShareEnabled() {
        return true;
    }

    public static boolean isTableNewsEnabled() {
        return false;
    }

    public static boolean useCompactTitleBar() {
        return false;
    }

    public static boolean useThemedWebView() {
        return false;
    }

    public static boolean useThemeStatusBar() {
        return false;
    }

    public static boolean useWhiteTitleBar() {
        return false;
    }
}
