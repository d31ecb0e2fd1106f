/*
 * Callback that sets a swipe layout's open state to match the selection.
 */
package app.ui.swipe.listener;

import com.valletix.calendar.common.view.component.zlist.widget.ZSwipeItem;

public interface SelectionApplier {
    void applySelection(ZSwipeItem target);
}
