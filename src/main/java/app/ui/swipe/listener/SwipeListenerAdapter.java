/*
 * Gives empty bodies for start-close, dragging and layout changes, so subclasses implement only
 * onStartOpen, onOpened and onClosed, which stay abstract.
 */
package app.ui.swipe.listener;

import com.valletix.calendar.common.view.component.zlist.widget.ZSwipeItem;

public abstract class SwipeListenerAdapter implements SwipeListener {
    @Override
    public void onStartClose(ZSwipeItem swipeLayout) {
    }

    @Override
    public void onDragging(ZSwipeItem swipeLayout, float left, float top) {
    }

    @Override
    public void onLayoutChanged(ZSwipeItem swipeLayout, int newLeft, int newTop) {
    }
}
