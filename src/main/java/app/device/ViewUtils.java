package app.device;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {
    /**
     * Also requires the view and all its ancestors to be visible.
     */
    public static boolean isShownAtPercent(View view, int i) {
        return view != null && view.isShown() && isVisibleAtPercent(view, i);
    }

    /**
     * Passes when visible area × 100 ≥ full area × i. For example, a 100×200 view with 100×100 on
     * screen passes at i = 50. A zero-size view always fails.
     */
    public static boolean isVisibleAtPercent(View view, int i) {
        if (view != null) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                int height = rect.height() * rect.width();
                int height2 = view.getHeight() * view.getWidth();
                return height2 > 0 && height * 100 >= height2 * i;
            }
            return false;
        }
        return false;
    }

    /**
     * Null-safe, and does nothing when the visibility is already i.
     */
    public static void setViewVisibility(View view, int i) {
        if (view == null || view.getVisibility() == i) {
            return;
        }
        view.setVisibility(i);
    }

    /**
     * Null-safe; color is an ARGB value, 0 clears the background.
     */
    public static void setBackgroundColor(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }
}
