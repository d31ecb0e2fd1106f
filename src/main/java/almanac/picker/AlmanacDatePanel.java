/*
 * Builds a panel that lists the days in a chosen date range whose yi or ji text contains a
 * keyword. The constructor stores the start date, derives an end date three months later, inflates
 * the layout and starts the first load. loadAlmanac computes almanac entries on a background task
 * and returns them through the handler as message 101 to filterAlmanac, which narrows them and
 * hands the result to showResults for the list adapter. Picking a date in either date row updates
 * the range and reloads, and the weekend checkbox refilters the cached list. Tapping a row opens
 * that day either in an activity or through an event-bus post.
 */
package almanac.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valletix.calendar.R;
import com.valletix.calendar.bean.AlmanacInformationBean;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.almanac.AlmanacActivity;
import com.valletix.widget.datepicker.bean.DateType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.device.DensityUtils;
import app.calendar.TaskExecutor;
import app.ui.util.ToastManager;
import common.app.calendar.AlmanacManager;
import app.db.CalendarDatabase;
import app.calendar.CalendarInfo;
import app.calendar.DateFormatUtil;
import app.calendar.DateUtils;
import app.picker.dialog.DoubleDatePickerDialog;
import app.calendar.picker.dialog.listener.DateConfirmListener;

import app.device.LiveEventBus;
/**
 * 宜忌速查面板。
 *
 * <p>按给定的宜/忌事项和用户选择的日期范围，在 ListView 中
 * 展示该范围内所有包含该宜/忌的日历日期。
 */
public class AlmanacDatePanel
        implements View.OnClickListener {

    // region 成员
    private Activity activity;

    /** 宜/忌查询关键词（如"嫁娶"） */
    private String keyword = "嫁娶";

    /** 是否查询宜（false=查询忌） */
    private boolean showSuitable;

    /** 是否从 Activity 跳转到万年历（false=通过事件总线） */
    private boolean openInActivity;

    /**
     * Inflated in initViews with no parent and returned by getContentView, so it has no layout
     * parent until a caller attaches it.
     */
    private View contentView;

    /** 是否正在加载数据 */
    private boolean isLoading;

    /** 加载进行中时又请求了加载，当前加载结束后需重新计算 */
    private boolean reloadPending;

    /** 查询起始日期 */
    private int year, month, day;

    /** 查询结束日期 */
    private int endYear, endMonth, endDay;

    /** 全量计算结果 */
    private ArrayList<AlmanacInformationBean> almanacList;

    /** 是否正在选择起始日期（true=选开始，false=选结束） */
    private boolean selectingStart = true;

    /**
     * These three views belong to the list header view, not to contentView; showResults rewrites
     * them and shows or hides them after each filter pass.
     */
    private TextView countText, headerText, countLabel;
    private TextView startDateText, endDateText;
    private CheckBox holidayOnlyCheck;
    private ListView listView;
    /**
     * Created lazily by the first showResults call; later calls only swap its data.
     */
    private AlmanacAdapter adapter;

    /** 用于将计算结果回调到主线程更新 UI */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The computation runs in the background, so a result can arrive after the activity
            // has started finishing; views are not touched in that case.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (keyword == null) {
                return;
            }
            // Message 101 is the only code handled. It is sent both after a load finishes and when
            // the weekend checkbox changes, and msg.obj always carries the full unfiltered list.
            switch (msg.what) {
                case 101:
                    filterAlmanac((ArrayList<AlmanacInformationBean>) msg.obj);
                    break;
            }
        }
    };
    // endregion

    // region 构造函数
    public AlmanacDatePanel(Activity context, int year, int month, int day,
                            String keyword, boolean showSuitable, boolean openInActivity) {
        this.activity = context;
        this.keyword = keyword;
        this.showSuitable = showSuitable;
        this.openInActivity = openInActivity;
        // setStartDate must run before initViews, because initViews displays both dates and starts
        // the first load from these fields.
        setStartDate(year, month, day);
        initViews();
    }
    // endregion

    // region 事件回调
    @Override
    public void onClick(View v) {
        // Ignoring rapid repeat taps keeps one tap from opening two pickers.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        // The flag set here is read later by the picker's confirm callback and by validateRange,
        // so it decides which end of the range the picked date replaces.
        if (id == R.id.start_date_layout) {
            selectingStart = true;
        } else if (id == R.id.end_date_layout) {
            selectingStart = false;
        }
        showDatePicker(DateType.TYPE_YMD, DateType.TYPE_YMD_LUNAR);
    }
    // endregion

    // region 公开方法

    /**
     * 触发万年历数据计算（在后台线程执行）。
     * 计算进行中时只提示，不重复计算。
     */
    public void loadAlmanac() {
        // A second call while a computation is running shows a toast and returns. The load is
        // queued and runs once the current one finishes.
        if (isLoading) {
            reloadPending = true;
            ToastManager.showText(activity, "正在计算中，请稍后再试...", Toast.LENGTH_SHORT);
            return;
        }
        isLoading = true;
        // The range is copied into finals so the background task queries the dates current when it
        // started, even if the user picks new dates meanwhile; such a change arrives as a new call
        // and sets reloadPending.
        final int fromYear = year, fromMonth = month, fromDay = day;
        final int toYear = endYear, toMonth = endMonth, toDay = endDay;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                final ArrayList<AlmanacInformationBean> result = AlmanacManager.getInstance()
                        .getAlmanacList(fromYear, fromMonth, fromDay, toYear, toMonth, toDay);
                // Posting to the handler moves the rest of the work off the worker thread, so the
                // loading flags and almanacList are updated on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        // When another load was requested meanwhile, this result is discarded
                        // rather than shown because its range may be stale; the new call copies
                        // the current range.
                        if (reloadPending) {
                            reloadPending = false;
                            loadAlmanac();
                            return;
                        }
                        almanacList = result;
                        // Filtering goes through message 101 instead of a direct call so that
                        // handleMessage's activity and keyword checks apply.
                        Message msg = handler.obtainMessage();
                        msg.what = 101;
                        msg.obj = almanacList;
                        handler.sendMessage(msg);
                    }
                });
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * 校验结束日期是否合法。
     * 结束日期须 ≥ 开始日期，且差距不超过 180 天。
     */
    private boolean validateRange(int selYear, int selMonth, int selDay) {
        // Measured from the current start date to the candidate; a result of -1 is treated as the
        // candidate lying before the start. If daysBetween reports 214 for a start of 1 March and
        // a candidate of 1 October, that exceeds 180 and the candidate is rejected.
        int dayDiff = DateFormatUtil.daysBetween(year, month, day, selYear, selMonth, selDay);
        if (dayDiff == -1) {
            // Toasts appear only while the end date is being picked; when a new start date
            // invalidates the existing end, the caller resets the end silently instead.
            if (!selectingStart) {
                Toast.makeText(activity, "结束时间不能在开始时间之前，请重新选择", Toast.LENGTH_SHORT)
                        .show();
            }
            return false;
        }
        if (dayDiff > 180) {
            if (!selectingStart) {
                Toast.makeText(activity, "抱歉，只能查询180天之内的信息，请重新选择", Toast.LENGTH_SHORT)
                        .show();
            }
            return false;
        }
        return true;
    }

    public View getContentView() {
        return contentView;
    }
    // endregion

    // region 内部方法

    /**
     * 初始化起始日期，并将结束日期默认设为起始日期后 3 个月。
     */
    private void setStartDate(int y, int m, int d) {
        year = y;
        month = m;
        day = d;

        // The calendar starts from the current instant and takes the start date before three
        // months are added. Month overflow carries into the year: 15 November gives 15 February of
        // the next year. A day the target month lacks is clamped, so 30 November gives the last
        // day of February.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONDAY, month - 1);
        calendar.set(Calendar.YEAR, year);
        calendar.add(Calendar.MONTH, 3);

        endYear = calendar.get(Calendar.YEAR);
        // The +1 turns Calendar's 0-based month back into the 1–12 month the panel stores.
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 加载布局并绑定事件。
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_almanac_guide_data, null);

        View headerView = inflater.inflate(R.layout.item_almanac_date_header, null);
        // The header title is the keyword followed by the text CalendarDatabase returns for it.
        String baihua = CalendarDatabase.getInstance(activity).getBaihua(keyword);
        TextView titleText = (TextView) headerView.findViewById(R.id.header_title_text);
        titleText.setText(keyword + "：" + baihua);

        countText = (TextView) headerView.findViewById(R.id.count_text);
        headerText = (TextView) headerView.findViewById(R.id.yingji_header);
        countLabel = (TextView) headerView.findViewById(R.id.tianshu_text);

        LinearLayout startDateLayout = (LinearLayout) contentView.findViewById(R.id.start_date_layout);
        LinearLayout endDateLayout = (LinearLayout) contentView.findViewById(R.id.end_date_layout);
        startDateText = (TextView) contentView.findViewById(R.id.start_date_text);
        endDateText = (TextView) contentView.findViewById(R.id.end_date_text);

        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);

        listView = (ListView) contentView.findViewById(R.id.guide_data_listview);
        listView.setScrollingCacheEnabled(true);
        listView.setHeaderDividersEnabled(false);
        // The header is a list header, so it scrolls with the results and occupies list position
        // 0. It is added before any adapter is set, which older ListView versions require.
        listView.addHeaderView(headerView);

        holidayOnlyCheck = (CheckBox) contentView.findViewById(R.id.holiday_only_check);
        // Toggling reuses the last stored list without recomputing it; only when nothing has been
        // stored yet does it start a load.
        holidayOnlyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (almanacList != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = 101;
                    msg.obj = almanacList;
                    handler.sendMessage(msg);
                } else {
                    loadAlmanac();
                }
            }
        });

        // An empty 8dp footer leaves a small gap below the last row.
        TextView footerView = new TextView(activity);
        footerView.setHeight(DensityUtils.dp2px(activity, 8.0F));
        listView.addFooterView(footerView);

        showDate(year, month, day, startDateText);
        showDate(endYear, endMonth, endDay, endDateText);

        // The first computation starts as soon as the views exist, so the list fills without user
        // action.
        loadAlmanac();
    }

    /**
     * 根据日期范围和关键词过滤宜/忌列表。
     */
    private void filterAlmanac(ArrayList<AlmanacInformationBean> list) {
        ArrayList<AlmanacInformationBean> filtered = new ArrayList<>();
        // The list is read by position: entry i is taken as the day i days after the start, so
        // only the first daysInclusive + 1 entries are scanned. If daysBetween returns 2, entries
        // 0, 1 and 2 are examined. If it returns -1, or the list is shorter than needed, nothing
        // is kept and the empty-result header is shown.
        if (list != null && list.size() > 0) {
            int totalSize = list.size();
            int daysInclusive = DateFormatUtil.daysBetween(year, month, day, endYear, endMonth, endDay);
            if (daysInclusive >= 0 && daysInclusive + 1 <= totalSize) {
                for (int i = 0; i < daysInclusive + 1; i++) {
                    AlmanacInformationBean bean = list.get(i);
                    // showSuitable chooses whether bean.yi or bean.ji is searched. The keyword
                    // matches as a substring, and an empty or null text never matches.
                    if (showSuitable) {
                        if (!TextUtils.isEmpty(bean.yi) && bean.yi.contains(keyword)) {
                            // With the checkbox ticked, only days that CalendarInfo.isWeekend
                            // accepts are kept.
                            if (!holidayOnlyCheck.isChecked()) {
                                filtered.add(bean);
                            } else if (CalendarInfo.isWeekend(bean.year, bean.month, bean.day)) {
                                filtered.add(bean);
                            }
                        }
                    } else if (!TextUtils.isEmpty(bean.ji) && bean.ji.contains(keyword)) {
                        if (!holidayOnlyCheck.isChecked()) {
                            filtered.add(bean);
                        } else if (CalendarInfo.isWeekend(bean.year, bean.month, bean.day)) {
                            filtered.add(bean);
                        }
                    }
                }
            }
        }
        // Reached on every pass, even with an empty list, so the header text always reflects the
        // latest filter.
        showResults(filtered);
    }

    /**
     * 格式化展示指定日期及其农历信息。
     *
     * @param targetYear  公历年
     * @param targetMonth 公历月（1-12）
     * @param targetDay   公历日
     * @param textView    展示控件
     */
    public void showDate(int targetYear, int targetMonth, int targetDay, TextView textView) {
        StringBuilder sb = new StringBuilder();
        // Month and day are padded to two digits, so month 3 and day 5 appear as ".03.05" after
        // the year, followed by the weekday and the lunar month and day.
        sb.append(targetYear).append(".").append(DateFormatUtil.padTwoDigits(targetMonth)).append(".")
                .append(DateFormatUtil.padTwoDigits(targetDay));
        String weekday = CalendarInfo.getWeekdayName(targetYear, targetMonth, targetDay);
        SelectDateEntity dateEntity = new SelectDateEntity();
        // SelectDateEntity takes a 0-based month here, hence targetMonth - 1, while the panel
        // passes months 1–12.
        dateEntity.resetCurrentSelectDate(targetYear, targetMonth - 1, targetDay);
        textView.setText(sb.toString() + " " + weekday + " " + dateEntity.getLunar().getMonthName()
                + "月" + dateEntity.getLunar().getDayName());
    }

    /**
     * 弹出日期选择对话框（含公历和农历年月日）。
     */
    private void showDatePicker(DateType dateType, DateType timeType) {
        // A new dialog is built on each call, so no picker state carries over between picks.
        DoubleDatePickerDialog panel = new DoubleDatePickerDialog(activity);
        panel.setTitle(activity.getResources().getString(R.string.date_pick_title));
        panel.setDateText(activity.getString(R.string.picker_year_month_day));
        panel.setTimeText(activity.getString(R.string.picker_time_unit));
        panel.setCancelText("取消");
        // With no change listener set, only a confirmed date affects the panel.
        panel.setChangeListener(null);
        panel.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                if (selectingStart) {
                    year = DateUtils.getYear(date);
                    month = DateUtils.getMonth(date);
                    day = DateUtils.getDayOfMonth(date);

                    // The existing end is checked against the new start. An end before the start,
                    // or more than 180 days after it, is replaced by the start plus three months
                    // with the same overflow rules as setStartDate.
                    if (!validateRange(endYear, endMonth, endDay)) {
                        // 结束日期不在有效范围内时，重置为起始日期后 3 个月
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        calendar.set(Calendar.MONDAY, month - 1);
                        calendar.set(Calendar.YEAR, year);
                        calendar.add(Calendar.MONTH, 3);
                        endYear = calendar.get(Calendar.YEAR);
                        endMonth = calendar.get(Calendar.MONTH) + 1;
                        endDay = calendar.get(Calendar.DAY_OF_MONTH);
                        showDate(endYear, endMonth, endDay, endDateText);
                    }

                    showDate(year, month, day, startDateText);
                } else if (validateRange(DateUtils.getYear(date), DateUtils.getMonth(date),
                        DateUtils.getDayOfMonth(date))) {
                    endYear = DateUtils.getYear(date);
                    endMonth = DateUtils.getMonth(date);
                    endDay = DateUtils.getDayOfMonth(date);
                    showDate(endYear, endMonth, endDay, endDateText);
                }
                // Runs after every confirm, including a rejected end date, in which case the
                // unchanged range is computed again.
                loadAlmanac();
            }
        });
        // The picker opens on whichever date is being replaced; that date is joined with dots and
        // parsed back into a Date.
        String defaultTime = selectingStart
                ? DateUtils.joinDate(year, month, day, ".")
                : DateUtils.joinDate(endYear, endMonth, endDay, ".");
        panel.setDefaultType(dateType);
        panel.setTimeType(timeType);
        panel.setDate(DateUtils.parseDate(defaultTime));
        panel.show();
    }

    /**
     * 展示查询结果列表。
     */
    private void showResults(ArrayList<AlmanacInformationBean> list) {
        int count = list.size();
        // A count of zero swaps the header to the "none" wording and hides both count views;
        // otherwise both are shown again with the new count.
        if (count <= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("近期没有").append(showSuitable ? "宜" : "忌").append(keyword).append("的日子");
            headerText.setText(sb.toString());
            countText.setVisibility(View.GONE);
            countLabel.setVisibility(View.GONE);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("近期").append(showSuitable ? "宜" : "忌").append(keyword).append("的日子共有");
            headerText.setText(sb.toString());
            countText.setText(count + "");
            countText.setVisibility(View.VISIBLE);
            countLabel.setVisibility(View.VISIBLE);
        }

        // The first result creates and attaches the adapter; later results reuse it and notify it
        // so the list redraws.
        if (adapter == null) {
            adapter = new AlmanacAdapter(activity);
            adapter.setData(list);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
        // Scrolls back to position 0, which is the header, after each refresh.
        listView.setSelection(0);
    }
    // endregion

    // region 内部适配器
    /**
     * ListView 内容适配器。
     * 每行展示一天的万年历摘要（公历日期、农历、干支、值神、星宿等）。
     * 点击行可跳转到当天的万年历页面，或发送事件总线消息。
     */
    private class AlmanacAdapter
            extends BaseAdapter {
        /**
         * holder is a field rather than a local, but getView reassigns it on every call before
         * using it, so it refers only to the row being bound.
         */
        private ViewHolder holder;
        /**
         * Starts as an empty list so getCount returns 0 before setData is called.
         */
        private ArrayList<AlmanacInformationBean> data = new ArrayList<>();
        private Context context;

        public AlmanacAdapter(Context ctx) {
            this.context = ctx;
        }

        /**
         * 设置数据源。
         */
        public void setData(ArrayList<AlmanacInformationBean> list) {
            // Stores the given list reference rather than a copy; showResults passes a freshly
            // built list each time.
            this.data = list;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their ViewHolder in the view tag, so the findViewById lookups run
            // only when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_date_panel_entry, null);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.guide_data_item);
                holder.dateText = (TextView) convertView.findViewById(R.id.time_text);
                holder.dayText = (TextView) convertView.findViewById(R.id.date_text);
                holder.spacingText = (TextView) convertView.findViewById(R.id.time_relation);
                holder.weekText = (TextView) convertView.findViewById(R.id.week_text);
                holder.lunarText = (TextView) convertView.findViewById(R.id.nongli_text);
                holder.ganZhiText = (TextView) convertView.findViewById(R.id.ganzhi_text);
                holder.godText = (TextView) convertView.findViewById(R.id.godaily_text);
                holder.starText = (TextView) convertView.findViewById(R.id.starversion_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final AlmanacInformationBean info = data.get(position);
            holder.dateText.setText(info.year + "." + DateFormatUtil.padTwoDigits(info.month));
            holder.dayText.setText(DateFormatUtil.padTwoDigits(info.day));
            holder.weekText.setText(CalendarInfo.getWeekdayName(info.year, info.month, info.day));

            // 周末显示醒目色，工作日显示普通色
            if (CalendarInfo.isWeekend(info.year, info.month, info.day)) {
                // Both branches set all three colours, because a recycled row would otherwise keep
                // the weekend colour from the day it showed before.
                holder.dayText.setTextColor(activity.getResources().getColor(R.color.c4));
                holder.dateText.setTextColor(activity.getResources().getColor(R.color.c4));
                holder.weekText.setTextColor(activity.getResources().getColor(R.color.c4));
            } else {
                holder.dayText.setTextColor(activity.getResources().getColor(R.color.c13));
                holder.dateText.setTextColor(activity.getResources().getColor(R.color.c13));
                holder.weekText.setTextColor(activity.getResources().getColor(R.color.c16));
            }

            SelectDateEntity dateEntity = new SelectDateEntity();
            dateEntity.resetCurrentSelectDate(info.year, info.month - 1, info.day);
            holder.lunarText.setText(dateEntity.getLunar().getMonthName() + "月" + dateEntity.getLunar().getDayName());

            // 组合干支：年 月 日[属生肖]
            StringBuffer ganZhi = new StringBuffer();
            // The resulting text reads year, month and day stems joined by spaces, followed by the
            // zodiac in brackets.
            ganZhi.append(info.getDateInformationBean().ganZhiYear + "年").append(" ");
            ganZhi.append(info.getDateInformationBean().ganZhiMonth + "月").append(" ");
            ganZhi.append(info.getDateInformationBean().ganZhiDay + "日").append("[");
            ganZhi.append("属" + info.getDateInformationBean().getZodiacYear()).append("]");
            holder.ganZhiText.setText(ganZhi.toString());

            holder.godText.setText("值神：" + info.getZhiShen() + "    十二神：" + info.getShiErShen());
            holder.starText.setText("星宿：" + info.getXingSu());
            holder.spacingText.setText(info.getTimeSpacingDesc());

            // A new listener is attached on every bind, so a recycled row opens the day it
            // currently shows, captured through the final info.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // openInActivity, fixed at construction, chooses between starting
                    // AlmanacActivity directly and posting a bundle for listeners to show the day.
                    if (openInActivity) {
                        // 作为独立 Activity 打开万年历
                        Intent intent = new Intent();
                        intent.setClass(activity, AlmanacActivity.class);
                        intent.putExtra("year", info.year);
                        // 注意：内部保存的月份是 1-12，Intent 传递时减 1 给下游（0-based）
                        intent.putExtra("month", info.month - 1);
                        intent.putExtra("date", info.day);
                        intent.putExtra("isShow_back", true);
                        activity.startActivity(intent);
                    } else {
                        // 通过事件总线通知外部显示万年历页面
                        Bundle bundle = new Bundle();
                        bundle.putInt("year", info.year);
                        // 同 Intent 传递，月份减 1
                        bundle.putInt("month", info.month - 1);
                        bundle.putInt("date", info.day);
                        LiveEventBus.get("SHOW_ALMANAC_FRAGMENT").post(bundle);
                    }
                    // Posted after either route, so every row tap also asks listeners on this
                    // channel to close.
                    LiveEventBus.get("CLOSE_ACTIVITY").post(new Bundle());
                }
            });

            return convertView;
        }

        /**
         * Caches one row's child views; one instance is created per inflated row and stored in its
         * tag.
         */
        class ViewHolder {
            LinearLayout itemLayout;
            TextView dateText;
            TextView dayText;
            TextView weekText;
            TextView spacingText;
            TextView lunarText;
            TextView ganZhiText;
            TextView godText;
            TextView starText;
        }
    }
    // endregion
}
