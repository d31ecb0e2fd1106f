package app.device;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {
    /**
     * Also requires the view and all its ancestors to be visible.
     */
    public static boolean isShownAtPercent(View view, int percent) {
        return view != null && view.isShown() && isVisibleAtPercent(view, percent);
    }

    /**
     * Passes when visible area × 100 ≥ full area × percent. For example, a 100×200 view with
     * 100×100 on screen passes at percent = 50. A zero-size view always fails.
     */
    public static boolean isVisibleAtPercent(View view, int percent) {
        if (view != null) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                int visibleArea = rect.height() * rect.width();
                int fullArea = view.getHeight() * view.getWidth();
                return fullArea > 0 && visibleArea * 100 >= fullArea * percent;
            }
            return false;
        }
        return false;
    }

    /**
     * Null-safe, and does nothing when the view already has that visibility.
     */
    public static void setViewVisibility(View view, int visibility) {
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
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
