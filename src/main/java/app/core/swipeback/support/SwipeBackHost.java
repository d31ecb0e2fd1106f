package app.core.swipeback.support;

import com.lu.view.sweepLib.SwipeBackLayout;

/**
 * 支持右滑返回的页面。
 */
public interface SwipeBackHost {
    SwipeBackLayout getSwipeBackLayout();
}
