package app.textsize;

import android.widget.TextView;

/**
 * Body text of a card in the three text size modes: normal (small and middle), large and max, on the
 * steps of TextSizeHelper.
 */
public final class TextSizeViews {

    private TextSizeViews() {
    }

    public static void applyNormalSize(TextView... views) {
        TextSizeHelper.applySmall(views);
    }

    public static void applyLargeSize(TextView... views) {
        TextSizeHelper.applyMedium(views);
    }

    public static void applyMaxSize(TextView... views) {
        TextSizeHelper.applyLarge(views);
    }
}
