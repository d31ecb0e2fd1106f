/*
 * Callbacks for a swipe layout's open and close stages, drag distances and layout moves, each
 * given the layout that fired it.
 */
package app.ui.swipe.listener;

import com.valletix.calendar.common.view.component.zlist.widget.ZSwipeItem;

public interface SwipeListener {
    void onStartOpen(ZSwipeItem layout);

    void onOpened(ZSwipeItem layout);

    void onStartClose(ZSwipeItem layout);

    void onClosed(ZSwipeItem layout);

    void onDragging(ZSwipeItem layout, float xDistance, float yDistance);

    void onLayoutChanged(ZSwipeItem layout, int newLeft, int newTop);
}
