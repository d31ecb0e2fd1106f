package lib.core.video.helper;

import android.app.Activity;
import android.widget.Toast;

/**
 * 视频详情页的返回键：看过多个视频时返回键回到上一个视频；原生详情模式下没有详情可关时提示再按一次退出。
 */
public class BackInterceptHelper {
    private static long lastHintTime;

    /** 视频页自己处理返回键（回到上一个视频或关闭页面） */
    public static boolean interceptBack(Activity activity) {
        return activity != null && !activity.isFinishing() && activity.getIntent() != null
                && !activity.getIntent().getBooleanExtra("is_from_push", false);
    }

    /** 提示"再按一次退出"；两秒内再按则关闭页面 */
    public static void showBackHint(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastHintTime < 2000) {
            activity.finish();
            return;
        }
        lastHintTime = now;
        Toast.makeText(activity, "再按一次返回", Toast.LENGTH_SHORT).show();
    }
}
