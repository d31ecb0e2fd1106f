package lib.common.ui;

import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Paints views with colour resources when a screen changes reading mode. Null views are
 * skipped.
 */
public class ColorHelper {

    private static int color(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /** Background colour of each view. */
    public static void setBackgroundColors(int colorRes, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setBackgroundColor(color(view, colorRes));
            }
        }
    }

    public static void setBackgroundColor(int colorRes, View... views) {
        setBackgroundColors(colorRes, views);
    }

    public static void setBackgroundColorRes(int colorRes, View... views) {
        setBackgroundColors(colorRes, views);
    }

    public static void applyColor(int colorRes, View... views) {
        setBackgroundColors(colorRes, views);
    }

    /** Text colour of each view. */
    public static void setTextColors(int colorRes, TextView... views) {
        if (views == null) {
            return;
        }
        for (TextView view : views) {
            if (view != null) {
                view.setTextColor(color(view, colorRes));
            }
        }
    }

    public static void setTextColor(int colorRes, TextView... views) {
        setTextColors(colorRes, views);
    }

    public static void setTextColorRes(int colorRes, TextView... views) {
        setTextColors(colorRes, views);
    }

    /** Lays the colour over the image. */
    public static void setTintColor(int colorRes, ImageView view) {
        if (view != null) {
            view.setColorFilter(color(view, colorRes));
        }
    }
}
