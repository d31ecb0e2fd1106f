package app.core.swipeback.support.util;

import android.app.Activity;
import android.os.Build;

/**
 * 进场动画结束后把透明窗口恢复为不透明（透明窗口绘制开销大）。
 */
public class SwipeBackUtils {

    public static void onEnterAnimationComplete(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(false);
        }
    }
}
