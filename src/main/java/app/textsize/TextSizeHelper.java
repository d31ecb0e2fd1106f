package app.textsize;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Fixed steps of text size, from extra small to huge. Screens pick a step for each text
 * according to the text size mode the user chose (TextSizeManager.currentSize).
 */
public final class TextSizeHelper {
    public static final float EXTRA_SMALL_SP = 12f;
    public static final float SMALL_SP = 14f;
    public static final float MEDIUM_SP = 16f;
    public static final float LARGE_SP = 18f;
    public static final float EXTRA_LARGE_SP = 20f;
    public static final float HUGE_SP = 22f;

    private TextSizeHelper() {
    }

    public static void applyExtraSmall(TextView... views) {
        apply(EXTRA_SMALL_SP, views);
    }

    public static void applySmall(TextView... views) {
        apply(SMALL_SP, views);
    }

    public static void applyMedium(TextView... views) {
        apply(MEDIUM_SP, views);
    }

    public static void applyLarge(TextView... views) {
        apply(LARGE_SP, views);
    }

    public static void applyExtraLarge(TextView... views) {
        apply(EXTRA_LARGE_SP, views);
    }

    public static void applyHuge(TextView... views) {
        apply(HUGE_SP, views);
    }

    private static void apply(float sizeSp, TextView... views) {
        if (views == null) {
            return;
        }
        for (TextView view : views) {
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            }
        }
    }
}
