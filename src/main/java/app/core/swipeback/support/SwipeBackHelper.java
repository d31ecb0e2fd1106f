package app.core.swipeback.support;

import android.app.Activity;
import android.os.Build;

import com.lu.view.sweepLib.SwipeBackLayout;

/**
 * 为页面装上右滑返回：onPostCreate 时把内容移入 SwipeBackLayout，并把窗口转为透明以露出下层页面。
 */
public class SwipeBackHelper {
    private final Activity activity;
    private final SwipeBackLayout layout;
    private boolean finishAnimEnabled;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
        this.layout = new SwipeBackLayout(activity);
    }

    public void setFinishAnimEnabled(boolean enabled) {
        finishAnimEnabled = enabled;
    }

    public void onPostCreate() {
        layout.attachToActivity(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            layout.translucent = activity.setTranslucent(true);
        }
    }

    /** 页面关闭时：不要滑出动画则去掉系统退出动画 */
    public void onFinish() {
        if (!finishAnimEnabled && layout.swiping) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return layout;
    }
}
