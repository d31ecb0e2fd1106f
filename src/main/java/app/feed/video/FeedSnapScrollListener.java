/*
 * Turns snap scrolling in a RecyclerView into page-selection events. When scrolling goes idle, it
 * asks the SnapHelper for the view it would snap to and passes that view's adapter position to the
 * PageSelectListener, but only when the position differs from the last one reported.
 */
package app.feed.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.weather.callback.PageSelectListener;

public class FeedSnapScrollListener extends RecyclerView.OnScrollListener {

    private int lastPosition = -1;
    private SnapHelper snapHelper;
    private PageSelectListener listener;

    public FeedSnapScrollListener(SnapHelper snapHelper, PageSelectListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View snap = snapHelper.findSnapView(manager);
        // Falls back to 0 when there is no snap view, for example in an empty list. Because
        // lastPosition starts at -1, the first idle state always reports, even position 0.
        // Settling again on the same page reports nothing.
        int position = 0;
        if (snap != null) {
            position = manager.getPosition(snap);
        }
        if (listener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (lastPosition != position) {
                lastPosition = position;

                listener.onPageSelected(lastPosition);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
