package lib.core.video.manager;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 视频页退出时要先做的事（如退出全屏、关闭浮层）：按注册的先后倒序逐个处理返回键。
 */
public class VideoExitManager {
    private static VideoExitManager instance;
    private final Deque<Runnable> exitActions = new ArrayDeque<>();

    public static synchronized VideoExitManager getInstance() {
        if (instance == null) {
            instance = new VideoExitManager();
        }
        return instance;
    }

    public void register(Runnable action) {
        exitActions.push(action);
    }

    /** 处理一次返回键：执行最近注册的一项；没有时返回 false */
    public boolean handleBack() {
        Runnable action = exitActions.poll();
        if (action == null) {
            return false;
        }
        action.run();
        return true;
    }

    public void release() {
        exitActions.clear();
    }
}
