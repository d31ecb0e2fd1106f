package app.ad.params;

/**
 * 广告预加载的开关：暂停时不再为插屏等广告位预取下一条广告。
 */
public class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();
    private volatile boolean paused;

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }
}
