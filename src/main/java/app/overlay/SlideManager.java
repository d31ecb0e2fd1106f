/*
 * Process-wide singleton, created lazily under a lock, that stores one SlideItemLayout and an
 * enabled flag that starts true.
 */
package app.overlay;

import com.lu.weather.view.SlideItemLayout;

/**
 * Keeps track of the slide item layout that is currently active.
 */

public class SlideManager {
    public static SlideManager instance;
    public SlideItemLayout currentLayout;
    public boolean enabled = true;

    public static synchronized SlideManager getInstance() {
        if (null == instance) {
            instance = new SlideManager();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * With nothing stored, every layout counts as current; otherwise only the exact same instance
     * does. clear() returns to the first case.
     */
    public boolean isCurrent(SlideItemLayout layout) {
        if (currentLayout == null) {
            return true;
        }
        return currentLayout == layout;
    }

    public void setCurrent(SlideItemLayout layout) {
        currentLayout = layout;
    }

    public void clear() {
        currentLayout = null;
    }

    public void setEnabled(boolean isEnable) {
        this.enabled = isEnable;
    }
}
