/*
 * Lists short on-this-day history events and loads them itself. The constructor gets a
 * HistoryListViewModel scoped to the activity, observes its short list, and then asks it to load
 * events for the current time. Each update replaces the items, shows the header view when the list
 * is non-empty and refreshes the whole list. Tapping any row opens the history screen for the
 * current time and records an analytics event, no matter which event was tapped.
 */
package app.calendar.festival;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.todayhistory.TodayHistoryActivity;

import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.List;

import app.core.stats.event.EventTracker;
import app.today.viewmodel.HistoryEvent;
import app.today.viewmodel.HistoryListViewModel;
import androidx.lifecycle.Observer;

public class TodayHistoryAdapter extends RecyclerView.Adapter<TodayHistoryAdapter.HistoryViewHolder> {

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView yearText;
        public TextView titleText;

        public HistoryViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.card_layout);
            yearText = view.findViewById(R.id.year_tv);
            titleText = view.findViewById(R.id.title_tv);
        }

        public static LinearLayout getContainer(HistoryViewHolder holder) {
            return holder.container;
        }

        public void bind(HistoryEvent event) {
            titleText.setText(event.getTitle());
            // Negative years are BC dates
            if (event.getHappenTime().startsWith("-")) {
                // A leading minus gives an empty first part, so times[1] is the year: -221 splits
                // into an empty string and 221, shown with the BC prefix. With only one part, the
                // year view keeps its earlier text.
                String[] times = event.getHappenTime().split("-");
                if (times.length > 1) {
                    yearText.setText("(公元前)" + times[1] + "年");
                }
            } else {
                // Non-negative values are shown as is, with 年 appended.
                yearText.setText(event.getHappenTime() + "年");
            }
        }
    }

    public List<HistoryEvent> items;
    public LayoutInflater inflater;
    /**
     * Starts hidden as the caller sets it; this adapter only ever makes it visible.
     */
    public View headerView;

    public TodayHistoryAdapter(final FragmentActivity activity, View headerView) {
        this.inflater = LayoutInflater.from(activity);
        this.headerView = headerView;
        this.loadHistory(activity);
    }

    /**
     * The observer is tied to the activity's lifecycle. Each call adds another observer and starts
     * another load on the same activity-scoped ViewModel.
     */
    public final void loadHistory(final FragmentActivity activity) {
        HistoryListViewModel viewModel = new ViewModelProvider(activity).get(HistoryListViewModel.class);
        viewModel.shortList.observe(activity, new Observer<List<HistoryEvent>>() {
            @Override
            public void onChanged(List<HistoryEvent> datas) {
                // Stored by reference; a null list gives zero items.
                items = datas;
                if (datas != null && datas.size() > 0) {
                    headerView.setVisibility(View.VISIBLE);
                }
                // The whole dataset is replaced, so a full refresh follows.
                notifyDataSetChanged();
            }
        });
        // The load is keyed by the current time in milliseconds, read once per call.
        viewModel.loadShortList(Calendar.getInstance().getTimeInMillis());
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final HistoryEvent event = items.get(position);
        holder.bind(event);
        HistoryViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The tapped event is not passed on; the screen opens for the time of the tap.
                TodayHistoryActivity.launch(v.getContext(), System.currentTimeMillis());
                EventTracker.onEvent(MyApplication.getInstance(), "Home_TodayInHistory");
            }
        });
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(
                inflater.inflate(R.layout.item_calendar_history, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
