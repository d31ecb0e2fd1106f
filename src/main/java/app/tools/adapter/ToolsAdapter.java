package app.tools.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.function.tools.bean.ToolsBean;
import com.valletix.calendar.module.data.ScheduleBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.ScheduleCallback;
import app.tools.adapter.holder.BirthdayViewHolder;
import app.tools.adapter.holder.BottomViewHolder;
import app.tools.adapter.holder.EmptyViewHolder;
import app.tools.adapter.holder.EventViewHolder;
import app.tools.adapter.holder.ShortcutViewHolder;
import app.tools.adapter.holder.TitleViewHolder;
import app.tools.adapter.holder.TodoViewHolder;

public class ToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter; setItems copies into it, so later edits to the caller's list do not
     * show until setItems is called again.
     */
    private List<ToolsBean> items = new ArrayList<>();
    private ScheduleCallback listener;
    private View headerView;

    public View getHeaderView() {
        return headerView;
    }

    public void setListener(ScheduleCallback listener) {
        this.listener = listener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Clears and refills the same list instead of swapping the reference, then
     * notifyDataSetChanged rebinds every visible row because no per-item diff is computed.
     */
    public void setItems(List<ToolsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; the shortcut holder gets no
        // bind call because it shows no per-row data.
        if (holder != null) {
            if (holder instanceof ShortcutViewHolder) {
                // shortcut entries are static and need no data
            } else if (holder instanceof TitleViewHolder) {
                ((TitleViewHolder) holder).bind(items.get(position));
            } else if (holder instanceof EventViewHolder) {
                ((EventViewHolder) holder).bind(items.get(position));
            } else if (holder instanceof BottomViewHolder) {
                ((BottomViewHolder) holder).bind(items.get(position));
            } else if (holder instanceof TodoViewHolder) {
                ((TodoViewHolder) holder).bind(items.get(position));
            } else if (holder instanceof BirthdayViewHolder) {
                ((BirthdayViewHolder) holder).bind(items.get(position));
            } else if (holder instanceof EmptyViewHolder) {
                ((EmptyViewHolder) holder).bind(items.get(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps type codes to holders and layouts. Any code not listed here reaches the null return
        // at the end.
        switch (viewType) {
            case 100:
                return new ShortcutViewHolder(parent, R.layout.list_item_tools_shortcut_layout);
            case 200:
                return new TitleViewHolder(parent, R.layout.list_item_tools_view_all_layout);
            case 300:
                return new EventViewHolder(parent, R.layout.list_item_tools_event_layout);
            case 400:
                return new BottomViewHolder(parent, R.layout.list_item_tools_bottom_layout);
            case 600:
                // 待办 item
                TodoViewHolder todoViewHolder = new TodoViewHolder(parent, R.layout.list_item_tools_date_layout);
                // The header view is captured now, so a header set after this holder exists is not
                // seen by it.
                todoViewHolder.setClickView(getHeaderView());
                // This wrapper reads the adapter's listener field when the event fires, so a later
                // setListener still takes effect, and a null listener simply drops the event.
                todoViewHolder.setListener(new ScheduleCallback() {
                    @Override
                    public void onScheduleLoaded(ScheduleBean bean) {
                        if (listener != null){
                            listener.onScheduleLoaded(bean);
                        }
                    }
                });
                return todoViewHolder;
            case 500:
                return new BirthdayViewHolder(parent, R.layout.list_item_tools_birthday_layout);
            case 700:
                return new EmptyViewHolder(parent, R.layout.list_item_tools_empty_layout);
        }
        return null;
    }
}
