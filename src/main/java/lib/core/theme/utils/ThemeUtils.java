package lib.core.theme.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 系统是否处于夜间（深色）模式。
 */
public class ThemeUtils {

    public static boolean isNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
