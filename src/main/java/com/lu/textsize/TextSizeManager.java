package com.lu.textsize;

import android.content.Context;
import android.widget.TextView;

import com.lu.base.BaseApplication;

import app.common.SpUtils;
import app.textsize.TextSizeHelper;

/**
 * The text size mode the user chose (small, middle, large, max). It is saved under
 * "uc_text_mode", the key the news pages read for their web text size, and kept in
 * {@link #currentSize} for the screens that size their texts by it.
 */
public final class TextSizeManager {
    public static final String KEY_TEXT_MODE = "uc_text_mode";
    public static final String DEFAULT_MODE = "large";

    public enum TextSizeType {
        SMALL, MIDDLE, LARGE, MAX
    }

    public static TextSizeType currentSize = loadSavedSize();

    private TextSizeManager() {
    }

    private static TextSizeType loadSavedSize() {
        Context context = BaseApplication.getAppContext();
        return context == null ? parse(DEFAULT_MODE) : getTextSizeType(context);
    }

    /**
     * Reads the saved mode; currentSize follows it.
     */
    public static TextSizeType getTextSizeType(Context context) {
        currentSize = parse(getTextSizeMode(context));
        return currentSize;
    }

    public static String getTextSizeMode(Context context) {
        return SpUtils.getString(context, KEY_TEXT_MODE, DEFAULT_MODE);
    }

    public static void setTextSizeMode(Context context, String mode) {
        SpUtils.putString(context, KEY_TEXT_MODE, mode);
        currentSize = parse(mode);
    }

    public static TextSizeType parse(String mode) {
        if ("small".equals(mode)) {
            return TextSizeType.SMALL;
        } else if ("middle".equals(mode)) {
            return TextSizeType.MIDDLE;
        } else if ("max".equals(mode)) {
            return TextSizeType.MAX;
        }
        return TextSizeType.LARGE;
    }

    /**
     * Body text: small and middle share one size.
     */
    public static void applyContentSize(TextView view) {
        switch (currentSize) {
            case SMALL:
            case MIDDLE:
                TextSizeHelper.applySmall(view);
                break;
            case LARGE:
                TextSizeHelper.applyMedium(view);
                break;
            case MAX:
                TextSizeHelper.applyLarge(view);
                break;
        }
    }

    /**
     * Titles stay one step above the body text.
     */
    public static void applyTitleSize(TextView view) {
        switch (currentSize) {
            case SMALL:
            case MIDDLE:
                TextSizeHelper.applyMedium(view);
                break;
            case LARGE:
                TextSizeHelper.applyLarge(view);
                break;
            case MAX:
                TextSizeHelper.applyExtraLarge(view);
                break;
        }
    }
}
