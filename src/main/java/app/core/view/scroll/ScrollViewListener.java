package app.core.view.scroll;

import com.lu.view.pullRefresh.PullToRefreshScrollView;

/**
 * Scroll position of the weather pages' pull-to-refresh scroll view.
 */
public interface ScrollViewListener {
    void onScrollChanged(PullToRefreshScrollView scrollView, int x, int y, int oldX, int oldY);
}
