package app.device;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Questions about the device language and region. The app's home market is mainland China:
 * Chinese content, the agreement, voice and the ads are made for it.
 */
public class LocaleUtils {

    private static Locale locale() {
        return Locale.getDefault();
    }

    private static boolean isLanguage(String language) {
        return language.equalsIgnoreCase(locale().getLanguage());
    }

    public static boolean isChinese() {
        return isLanguage("zh");
    }

    public static boolean isChineseLocale() {
        return isChinese();
    }

    public static boolean isChineseSystem() {
        return isChinese();
    }

    public static boolean isKorean() {
        return isLanguage("ko");
    }

    /** The region is mainland China. */
    public static boolean isMainlandChina() {
        return "CN".equalsIgnoreCase(locale().getCountry());
    }

    public static boolean isChinaRegion() {
        return isMainlandChina();
    }

    /** Chinese in mainland China: the app's default locale. */
    public static boolean isDefaultLocale() {
        return isChinese() && (TextUtils.isEmpty(locale().getCountry()) || isMainlandChina());
    }

    public static boolean isMainLocale() {
        return isDefaultLocale();
    }

    /** Chinese user in mainland China. */
    public static boolean isDomestic() {
        return isDefaultLocale();
    }

    /** Chinese user outside mainland China (e.g. zh-TW, zh-HK). */
    public static boolean isOverseas() {
        return isChinese() && !isDefaultLocale();
    }

    /** Languages the app's content (almanac, news, voice, ads) is made for. */
    public static boolean isSupportedLocale() {
        return isChinese();
    }

    /** The eye-care reading mode is offered with Chinese content. */
    public static boolean isProductModeSupported() {
        return isChinese();
    }

    /** The privacy agreement is asked for in Chinese locales. */
    public static boolean isAgreementRequired() {
        return isChinese();
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(locale()) == View.LAYOUT_DIRECTION_RTL;
    }
}
