package app.core.util;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * 视频播放开启后，资讯视频页播放期间保持屏幕常亮：页面可见时 attach，离开（pause）或关闭（release）时解除。
 */
public class PlaybackController {
    private static PlaybackController instance;
    private WeakReference<Activity> activityRef;

    public static synchronized PlaybackController getInstance() {
        if (instance == null) {
            instance = new PlaybackController();
        }
        return instance;
    }

    /** 绑定正在显示视频的页面，并保持屏幕常亮 */
    public void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        detachScreenOn();
        activityRef = new WeakReference<>(activity);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** 页面进入后台：不再保持常亮，仍记住页面 */
    public void pause() {
        detachScreenOn();
    }

    /** 不再显示视频（关闭提示或页面不再是视频页） */
    public void hide() {
        detachScreenOn();
    }

    /** 忘记绑定的页面 */
    public void reset() {
        detachScreenOn();
        activityRef = null;
    }

    public void release() {
        reset();
    }

    private void detachScreenOn() {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
