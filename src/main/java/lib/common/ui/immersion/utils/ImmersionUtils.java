package lib.common.ui.immersion.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class ImmersionUtils {

    /**
     * Lets the content draw under a transparent status bar. With fitsSystemWindows the content is
     * still laid out below the bar.
     */
    public static void setImmersion(Activity activity, boolean fitsSystemWindows) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        View content = getContentChild(activity);
        if (content != null) {
            content.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    /**
     * Whether the content is laid out below the status bar.
     */
    public static boolean isFitsSystemWindows(Activity activity) {
        View content = getContentChild(activity);
        return content != null && content.getFitsSystemWindows();
    }

    private static View getContentChild(Activity activity) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent == null || parent.getChildCount() == 0) {
            return null;
        }
        return parent.getChildAt(0);
    }
}
