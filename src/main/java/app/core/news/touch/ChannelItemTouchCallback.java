package app.core.news.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.news.uc.bean.ChannelItemEntity;

import java.util.Collections;
import java.util.List;

import app.news.adapter.ChannelAdapter;

/**
 * 频道管理中拖动排序"我的频道"：第一个频道（及固定频道）不能移动，也不能被挤走；每次换位通知 OnItemMoveListener。
 */
public class ChannelItemTouchCallback extends ItemTouchHelper.Callback {

    public interface OnItemMoveListener {
        void onItemMove(int fromPos, int toPos);
    }

    private final ChannelAdapter adapter;
    private final boolean swipeEnabled;
    private final boolean dragEnabled;
    private OnItemMoveListener moveListener;

    /**
     * @param swipeEnabled 是否可侧滑删除
     * @param dragEnabled  是否可拖动（由页面在长按时调用 startDrag）
     */
    public ChannelItemTouchCallback(ChannelAdapter adapter, boolean swipeEnabled, boolean dragEnabled) {
        this.adapter = adapter;
        this.swipeEnabled = swipeEnabled;
        this.dragEnabled = dragEnabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.moveListener = listener;
    }

    private boolean isFixed(int position) {
        List<ChannelItemEntity> channels = adapter.getChannels();
        return position <= 0 || position >= channels.size() || channels.get(position).isIs_fixed();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isFixed(viewHolder.getAdapterPosition())) {
            return 0;
        }
        int drag = dragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        int swipe = swipeEnabled ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(drag, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (isFixed(from) || isFixed(to)) {
            return false;
        }
        Collections.swap(adapter.getChannels(), from, to);
        adapter.notifyItemMoved(from, to);
        if (moveListener != null) {
            moveListener.onItemMove(from, to);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position >= 0 && position < adapter.getChannels().size()) {
            adapter.getChannels().remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }
}
