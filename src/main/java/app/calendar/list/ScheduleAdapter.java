/*
 * Binds schedule rows for a swipeable list. A row shows a date header only when its date differs
 * from the previous row's, so the data must arrive ordered by date for headers to group rows. Each
 * bind builds a fresh view holder, and header holders are recorded in dateHeaders by position so
 * that updateHeaderCheck can find the header at or before any row and show a none/all/some check
 * icon. Check state lives on each ScheduleBean, while select mode only controls checkbox
 * visibility. Deletion goes through a confirm dialog that runs DeleteScheduleTask on a
 * comma-joined id string.
 */
package app.calendar.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.component.zlist.widget.ZSwipeItem;
import com.valletix.module.calendar.model.bean.ScheduleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.ui.callback.ResultCallback;
import app.calendar.core.AppTimeUtil;
import app.ads.config.AppHelper;
import app.ui.dialog.MessageDialog;
import app.ui.swipe.SwipeAdapter;
import app.calendar.TimeUnits;
import app.calendar.async.DeleteScheduleTask;

/**
 * Shows schedules in a list, grouped under date headers.
 */
public class ScheduleAdapter extends SwipeAdapter<ScheduleBean> {
    /** holder to show the scheduled details */
    public class ScheduleViewHolder {
        public ZSwipeItem swipeItem;
        public TextView dateView;
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;
        public TextView countdownView;
        public ImageView alarmIcon;
        public ImageView checkIcon;
        public ImageView headerCheckIcon;
        public LinearLayout headerLayout;
        public View itemView;

        /**
         * Looks up every row view once per bind; the content view is tagged with the row position
         * given at construction.
         */
        public ScheduleViewHolder(int position, View itemView) {
            this.itemView = itemView;
            swipeItem = (ZSwipeItem) itemView.findViewById(R.id.swipe_item_layout);
            dateView = (TextView) itemView.findViewById(R.id.round_time);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.item_schedule);
            contentView.setTag(position);
            countdownView = (TextView) itemView.findViewById(R.id.count_time);
            alarmIcon = (ImageView) itemView.findViewById(R.id.inquiries);
            itemView.findViewById(2131297443);
            checkIcon = (ImageView) itemView.findViewById(R.id.more_img);
            headerCheckIcon = itemView.findViewById(R.id.alarm_msg);
            headerLayout = itemView.findViewById(R.id.time_day);
        }
    };

    /** The list layout is the context of the calling */
    public Activity activity;

    /** multi choice mode. */
    public boolean selectMode;

    /** the item click listener */
    public OnItemClickListener itemClickListener;

    /**
     * Header holders keyed by the adapter position of the first row of each date. bindItem adds an
     * entry each time it shows a header.
     */
    public SparseArray<ScheduleViewHolder> dateHeaders;

    /**
     * Notified after a header click has changed the check flags of a date group.
     */
    public View.OnClickListener moreClickListener;

    /**
     * Holds the most recent confirm dialog so that the delete callback can release it.
     */
    public MessageDialog dialog;

    /**
     * Starts outside select mode with no recorded headers.
     */
    public ScheduleAdapter(Activity activity) {
        this.activity = activity;
        activity.getResources().getDimension(R.dimen.schedule_margin);
        selectMode = false;
        dateHeaders = new SparseArray<>();
    }

    @Override
    public int getSwipeViewId(int viewType) {
        // The same swipe container id serves every view type.
        return R.id.swipe_item_layout;
    }

    @Override
    public View createItem(int viewType, ViewGroup parent) {
        return LayoutInflater.from(activity).inflate(R.layout.calendar_item, parent, false);
    }

    @SuppressLint("NewApi")
    @Override
    public void bindItem(final int position, View view) {
        // A new holder is built on every bind and stored as the view's tag, replacing any earlier
        // one.
        ScheduleViewHolder holder = new ScheduleViewHolder(position, view);
        view.setTag(holder);
        final ScheduleBean item = getItem(position);
        // Header views are made visible first because a recycled view may still be hidden from a
        // previous row.
        holder.headerLayout.setVisibility(View.VISIBLE);
        holder.dateView.setVisibility(View.VISIBLE);
        if (position != 0) {
            ScheduleBean last = getItem(position - 1);
            // Same day as the previous item: no date header
            if (item.getDateYMD().equals(last.getDateYMD())) {
                holder.dateView.setVisibility(View.GONE);
                holder.headerLayout.setVisibility(View.GONE);
            }
        }
        // Only rows that start a new date register their holder and refresh that header's check
        // icon.
        if (holder.dateView.getVisibility() == View.VISIBLE) {
            holder.dateView.setText(item.getDateYMD());
            dateHeaders.append(position, holder);
            updateHeaderCheck(position);
        }

        // Alarm rows show the countdown and icon, but the time checks below can still hide or
        // blank the countdown.
        if (item.isHasAlarm()) {
            holder.countdownView.setVisibility(View.VISIBLE);
            holder.alarmIcon.setVisibility(View.VISIBLE);
        } else {
            holder.alarmIcon.setVisibility(View.GONE);
            holder.countdownView.setVisibility(View.GONE);
        }

        // There are three cases. A start before today's midnight greys the date and title and
        // hides the countdown. A start earlier today shows the passed-clock icon with an empty
        // countdown. A later start shows formatDaysLeft inside the days_unit format.
        if (item.getDtstart() < AppTimeUtil.getTodayStart()) {
            holder.alarmIcon.setImageResource(R.drawable.clock_hy);
            holder.countdownView.setVisibility(View.GONE);
            holder.dateView.setTextColor(activity.getResources().getColor(R.color.tex_lesk));
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.tex_lesk));
        } else {
            if (item.getDtstart() < item.getCurrentTime().getTimeInMillis()) {
                holder.alarmIcon.setImageResource(R.drawable.clock_hy);
                holder.countdownView.setText("");
            } else {
                holder.alarmIcon.setImageResource(R.drawable.clock_wal);
                holder.countdownView.setText(String.format(activity.getString(R.string.days_unit), formatDaysLeft(item.getDtstart())));
            }
            holder.dateView.setTextColor(activity.getResources().getColor(R.color.leak_30));
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.tex_content));
        }
        holder.titleView.setText(item.getTitle());
        holder.timeView.setText(item.getTimeHM());
        // Fast double clicks are dropped, and the position captured at bind time is reported to
        // the listener.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // In select mode the row checkbox mirrors item.isCheck, and the header checkbox appears
        // only on rows that show a date header.
        if (selectMode) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            if (holder.dateView.getVisibility() == View.VISIBLE) {
                holder.headerCheckIcon.setVisibility(View.VISIBLE);
            }
            if (item.isCheck()) {
                holder.checkIcon.setImageResource(R.drawable.checkbox_true);
            } else {
                holder.checkIcon.setImageResource(R.drawable.checkbox_def);
            }
        } else {
            // not in select mode. hide all select view.
            holder.checkIcon.setVisibility(View.GONE);
            holder.headerCheckIcon.setVisibility(View.GONE);
        }
        // Toggles a whole date group by walking forward from this row while the date matches. If
        // every row in the group was checked, it unchecks them all; otherwise it checks them all.
        // Example: three rows with one checked become three checked rows.
        holder.headerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                String date = item.getDateYMD();
                int numOfChecked = 0;
                List<ScheduleBean> lists = new ArrayList<>();
                ScheduleBean cycleView;
                for (int i = position; i < getCount(); i++) {
                    cycleView = getItem(i);
                    if (date.equals(cycleView.getDateYMD())) {
                        lists.add(cycleView);
                        if (cycleView.isCheck()) {
                            numOfChecked++;
                        }
                    } else {
                        break;
                    }
                }
                boolean checkAll = numOfChecked == lists.size();
                for (ScheduleBean b : lists) {
                    b.setCheck(!checkAll);
                }
                // The icon comes from the count taken before the flags flipped: a group that was
                // all checked is now unchecked and shows checkbox_def.
                if (numOfChecked == lists.size()) {
                    holder.headerCheckIcon.setImageResource(R.drawable.checkbox_def);
                } else {
                    holder.headerCheckIcon.setImageResource(R.drawable.checkbox_true);
                }
                if (moreClickListener != null) {
                    moreClickListener.onClick(v);
                }
                // Rebinding redraws the rows, and updateHeaderCheck recomputes each header icon
                // from the new flags.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Formats the number of days until the given time.
     *
     * @return "today" or the number of days followed by the day unit.
     */
    public final String formatDaysLeft(long dtstart) {
        // A result of 0 gives the "today" string; any other count, e.g. 5, gives 5 followed by the
        // day string.
        int daysLeft = TimeUnits.daysFromNow(dtstart);
        if (daysLeft == 0) {
            return activity.getString(R.string.today);
        }
        return daysLeft + activity.getString(R.string.day);
    }

    /**
     * Find a schedule according to the schedule's Id.
     *
     * @return the position of the schedule, or -1 if not found.
     */
    public int findPositionById(long id) {
        // A linear scan that returns the first match, so with duplicate ids only the earliest
        // position is found.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).get_id() == id) {
                return i;
            }
        }
        return -1;
    }

    public void addSorted(ScheduleBean schedule, Comparator<ScheduleBean> comparator) {
        // Passes the existing position, or -1 when no item has this id, to the base class replace
        // together with the comparator.
        super.replace(schedule, findPositionById(schedule.get_id()), comparator);
    }

    /**
     * Joins the ids of the checked schedules with commas.
     *
     * @return the schedule id string.
     */
    public String getCheckedIdsString() {
        // Example: checked ids 4 and 9 build "4,9,", and the trailing comma is cut to give "4,9".
        // With nothing checked, the result is the empty string.
        StringBuilder builder = new StringBuilder();
        for (ScheduleBean b : getItems()) {
            if (b.isCheck()) {
                builder.append(b.get_id()).append(",");
            }
        }
        String ids = builder.toString();
        if (TextUtils.isEmpty(ids)) {
            return "";
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Checks or unchecks all schedules.
     */
    public void setAllChecked(boolean checked) {
        // Only flags that differ are written, and a single refresh follows.
        for (ScheduleBean b : getItems()) {
            if (b.isCheck() != checked) {
                b.setCheck(checked);
            }
        }
        notifyDataSetChanged();
    }

    public void toggleCheck(int position) {
        // Checks that the item is not null before flipping its flag and refreshing.
        if(getItem(position) != null)  {
            boolean isChecked = !getItem(position).isCheck();
            getItem(position).setCheck(isChecked);
            notifyDataSetChanged();
        }
    }

    /**
     * Whether any schedule is currently checked.
     */
    public boolean hasCheckedItem() {
        for (ScheduleBean b : getItems()) {
            if (b.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches select mode; when leaving it, optionally unchecks all schedules.
     */
    public void setSelectMode(boolean selectMode, boolean deselectAll) {
        // Checks are cleared only when leaving select mode with deselectAll set. No refresh
        // happens here unless setAllChecked runs, so the checkbox visibility change shows on the
        // next rebind.
        this.selectMode = selectMode;
        if (!selectMode && deselectAll) {
            if (hasCheckedItem()) {
                setAllChecked(false);
            }
        }
    }

    /**
     * Whether every schedule is checked.
     */
    public boolean isAllChecked() {
        // An empty list counts as all checked.
        for (ScheduleBean b : getItems()) {
            if (!b.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Set list item click listener.
     *
     * @param listener {@code OnItemClickListener}
     */
    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The dialog's negative button triggers the delete: it logs a tracking event and runs
     * DeleteScheduleTask with the given ids. A false result shows a failure toast and stops. On
     * success it shows a success toast, passes the ids to the callback if present, then releases
     * the dialog.
     */
    public void showConfirmDialog(final String scheduleIds, final OnResultListener callback) {
        dialog = new MessageDialog(activity);
        dialog.showRes(R.string.note_title, R.string.note_text, R.string.contextual_delete);
        this.setCallback(callback);
        dialog.setNegativeListener(new MessageDialog.NegativeListener() {
            @Override
            public void onClick() {
                AppHelper.trackEvent("Notesd");

                DeleteScheduleTask deleteTask = new DeleteScheduleTask(
                        activity,
                        scheduleIds,
                        new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean value) {
                                if (!value) {
                                    MyApplication.getInstance().showToast(R.string.toast_delete_schedule_fail);
                                    return;
                                }
                                MyApplication.getInstance().showToast(R.string.toast_delete_schedule_success);
                                if (null != callback) {
                                    callback.onResult(value, scheduleIds);
                                }

                                dialog.release();
                            }
                        }
                );
                deleteTask.execute();
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the delete outcome together with the same id string that was passed to
     * showConfirmDialog.
     */
    public interface OnResultListener {
        void onResult(boolean success, String id);
    }

    public final void setCallback(final OnResultListener cb) {

    }

    /**
     * Finds the header at or before fPosition, then counts rows from fPosition forward that share
     * that header's date, stopping at the first different date. No checked rows gives
     * checkbox_def, all checked gives checkbox_true, and a mix gives checkbox_conterpart.
     * dateHeaders must hold at least one entry because findFloorKey reads keys[0]; bindItem
     * registers a header just before calling this.
     */
    public void updateHeaderCheck(int fPosition) {
        int[] keys = new int[dateHeaders.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = dateHeaders.keyAt(i);
        }
        // findFloorKey's binary search needs the keys in ascending order.
        Arrays.sort(keys);
        int position = findFloorKey(keys, fPosition);
        // Returns early when the found key has no recorded holder.
        ScheduleViewHolder holder = dateHeaders.get(position);
        if (null == holder) {
            return;
        }
        ScheduleBean schedule = getItem(position);
        String date = schedule.getDateYMD();
        int checkedCount = 0;
        List<ScheduleBean> lists = new ArrayList<>();
        for (int i = fPosition; i < getCount(); i++) {
            ScheduleBean item = getItem(i);
            if (date.equals(item.getDateYMD())) {
                lists.add(item);
                if (item.isCheck()) {
                    checkedCount++;
                }
            } else {
                break;
            }
        }
        if (checkedCount == 0) {
            holder.headerCheckIcon.setImageResource(R.drawable.checkbox_def);
        } else if (checkedCount == lists.size()) {
            holder.headerCheckIcon.setImageResource(R.drawable.checkbox_true);
        } else {
            holder.headerCheckIcon.setImageResource(R.drawable.checkbox_conterpart);
        }
    }

    // 二分查找向下取整
    public final int findFloorKey(int[] keys, int index) {
        // Returns the largest key not above index, or keys[0] when every key is larger; keys must
        // be sorted and non-empty. Example: for keys 0, 3, 7 and index 5, mid is 1, key 3 is not
        // above 5 and the next key 7 is, so 3 is returned.
        int from = 0;
        int end = keys.length - 1;
        while (from <= end) {
            int mid = (from + end) / 2;
            if (keys[mid] > index) {
                end = mid - 1;
            } else {
                if (mid == end || keys[mid + 1] > index) {
                    return keys[mid];
                } else {
                    from = mid + 1;
                }
            }
        }
        return keys[0];
    }

}
