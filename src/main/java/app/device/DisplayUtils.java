package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.lu.base.BaseApplication;

/**
 * Status bar helpers: colour, icon mode, visibility, and whether a screen's content is drawn
 * under the status bar (then the screen keeps a spacer of {@link #getStatusBarHeight} at the top).
 */
public class DisplayUtils {

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    public static boolean hasNavigationBar(Activity activity) {
        return DensityUtils.hasNavigationBar(activity);
    }

    /**
     * Content laid out behind a transparent status bar.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setStatusBarTranslucent(activity);
    }

    public static void applyWindowStyle(Activity activity) {
        setStatusBarTranslucent(activity);
    }

    /**
     * Gives the activity's resources the font scale the application uses (1.0), so the system
     * font size does not resize the app's screens.
     */
    public static void adjustForActivity(Activity activity) {
        BaseApplication.resetFontScale(activity.getResources());
    }

    // ---- colour ----

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * {@code statusBarAlpha} (0..255) is how much black is laid over {@code color}: 0 keeps the
     * colour as it is.
     */
    public static void setStatusBarColor(Activity activity, int color, int statusBarAlpha) {
        setStatusBarColor(activity, darken(color, statusBarAlpha));
    }

    public static void setStatusBar(Activity activity, int color, int statusBarAlpha) {
        setStatusBarColor(activity, color, statusBarAlpha);
    }

    /**
     * {@code alpha} (0..255) is the opacity of {@code color}.
     */
    public static void setStatusBarColorWithAlpha(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public static void setStatusBarColorAlpha(Activity activity, int color, int alpha) {
        setStatusBarColorWithAlpha(activity, color, alpha);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setColorWithAlpha(Activity activity, int color, int alpha) {
        setStatusBarColorWithAlpha(activity, color, alpha);
    }

    /** Back to the status bar colour of the activity's theme. */
    public static void resetStatusBarColor(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        int color = a.getColor(0, Color.BLACK);
        a.recycle();
        setStatusBarColor(activity, color);
    }

    public static void resetStatusBar(Activity activity) {
        resetStatusBarColor(activity);
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        float a = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }

    // ---- icons ----

    /**
     * {@code light} true: dark icons for a light status bar; false: light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarStyle(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    // ---- visibility ----

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setVisible(Activity activity, boolean visible) {
        setStatusBarVisible(activity, visible);
    }

    public static void hideStatusBar(Activity activity) {
        setStatusBarVisible(activity, false);
    }

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    // ---- state ----

    /** The status bar is hidden (full-screen window). */
    public static boolean isFullScreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isStatusBarHidden(Activity activity) {
        return isFullScreen(activity);
    }

    /** The content is drawn under the status bar. */
    public static boolean isImmersive(Activity activity) {
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            return true;
        }
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    public static boolean isImmersiveDisabled(Activity activity) {
        return !isImmersive(activity);
    }

    /**
     * The system keeps the content below the status bar, so no spacer is needed. Used by
     * screens that push their title down only when this is false.
     */
    public static boolean hasStatusBarInset(Activity activity) {
        return !isImmersive(activity);
    }

    public static boolean hasOpaqueStatusBar(Activity activity) {
        return !isImmersive(activity);
    }

    /** Same test as {@link #hasStatusBarInset}: the caller adds the margin when this is false. */
    public static boolean needsTopMargin(Activity activity) {
        return !isImmersive(activity);
    }

    /** The status bar colour can be set from Android 5.0 on. */
    public static boolean isTintDisabled(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** The screen has a cutout (notch) at the top (Android 9 and newer report it). */
    public static boolean isNotchScreen(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && cutout.getSafeInsetTop() > 0;
    }
}
