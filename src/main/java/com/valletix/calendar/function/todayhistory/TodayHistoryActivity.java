/*
 * Shows a list of historical events for one month and day, lets the user step a day back or
 * forward, jump to today or pick a date, and opens a detail screen for a tapped row. The selected
 * instant comes in through the "TIME" extra and is kept in selectedTime, which is shared by the
 * day-step handlers, the today button and the dateLiveData observer. Each trigger calls
 * viewModel.loadHistoryForDate and shows the loading GIF, and the historyList observer hides it
 * again. initData must run before initView, which starts the first load through the view model,
 * and initView must run before initListener, which uses the views, the title bar and the adapter.
 */
package com.valletix.calendar.function.todayhistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.valletix.widget.datepicker.bean.DateType;

import app.today.adapter.TodayHistoryAdapter;
import app.today.viewmodel.HistoryEvent;
import app.today.viewmodel.HistoryListViewModel;
import app.picker.dialog.SingleDatePickerDialog;

import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.stats.event.EventTracker;
import app.device.DisplayUtils;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class TodayHistoryActivity extends KActivity {
    /**
     * Milliseconds of the day currently shown; it stays 0 until initData reads the extra.
     */
    private long selectedTime = 0;

    private TodayHistoryAdapter adapter;
    private HistoryListViewModel viewModel;
    private View headerView;
    private BaseTitleBar titleBar;
    private ImageView todayButton;
    private ImageView calendarButton;
    private TextView dateText;
    private View prevDayButton;
    private View nextDayButton;
    private View emptyView;
    private RecyclerView historyList;
    private ImageView loadingImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_history;
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If the extra is missing the value is 0, the epoch instant.
        selectedTime = intent.getLongExtra("TIME", 0);
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(HistoryListViewModel.class);
    }

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(this::goBack);
        nextDayButton.setOnClickListener(this::onNextDayClick);
        prevDayButton.setOnClickListener(this::onPrevDayClick);

        // Each new list replaces all adapter rows and hides the loading GIF that the loading call
        // made visible.
        viewModel.historyList.observe(this, new Observer<List<HistoryEvent>>() {
            @Override
            public void onChanged(List<HistoryEvent> historyEvents) {
                adapter.setItems(historyEvents);
                loadingImage.setVisibility(View.GONE);
            }
        });

        viewModel.dateLiveData.observe(this, new Observer<Long>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(Long timeInMillis) {
                Calendar today = Calendar.getInstance();
                int todayMonth = today.get(Calendar.MONTH) + 1;
                int todayDay = today.get(Calendar.DAY_OF_MONTH);

                Calendar selected = Calendar.getInstance();
                selected.setTimeInMillis(timeInMillis);
                int selectedMonth = selected.get(Calendar.MONTH) + 1;
                int selectedDay = selected.get(Calendar.DAY_OF_MONTH);

                // Month and day are zero-padded, so March 5 becomes "03月05日".
                String dateTextString = String.format(Locale.CHINA, "%02d", selectedMonth)
                        + "月" + String.format(Locale.CHINA, "%02d", selectedDay) + "日";

                dateText.setText(dateTextString);

                // Only month and day are compared, so the same date in another year also hides the
                // today button.
                if (todayMonth == selectedMonth && selectedDay == todayDay) {
                    todayButton.setVisibility(View.GONE);
                } else {
                    todayButton.setVisibility(View.VISIBLE);
                }
                // Keeps selectedTime equal to the instant the view model reports, so the next step
                // by a day starts from the day that was actually loaded, for example after a
                // picker choice.
                selectedTime = selected.getTimeInMillis();
            }
        });

        todayButton.setOnClickListener(this::onTodayClick);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are ignored, so only one picker opens.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                EventTracker.onEvent(TodayHistoryActivity.this, "Home_Temperature_TodayInHistory_Function",
                        "Function", "时间选择");

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(selectedTime);
                // The picker shows month and day only (TYPE_MD, year limit 1). 2020 is a leap
                // year, so a selected February 29 keeps its date instead of rolling over to March
                // 1.
                calendar.set(Calendar.YEAR, 2020);
                SingleDatePickerDialog picker = new SingleDatePickerDialog(TodayHistoryActivity.this);
                picker.setDate(new Date(calendar.getTimeInMillis()));
                picker.setDateType(DateType.TYPE_MD);
                picker.setYearLimit(1);
                picker.setTitle(getString(R.string.select_time));
                picker.setDescVisible(false);
                picker.setConfirmListener(date -> {
                    // Loads the picked date and shows the loading GIF until the observer hides it.
                    viewModel.loadHistoryForDate(date.getTime());
                    loadingImage.setVisibility(View.VISIBLE);
                });

                // Ignores the picked date and reloads the current day
                picker.setSubmitListener(date -> {
                    viewModel.loadHistoryForDate(System.currentTimeMillis());
                    loadingImage.setVisibility(View.VISIBLE);
                });
                picker.show();
            }
        };

        // The date text and the calendar icon share one listener, so both open the same picker.
        dateText.setOnClickListener(listener);
        calendarButton.setOnClickListener(listener);

        adapter.setListener((event, position) -> onItemClick(event, position));

        // Any change to the status redraws every row, with no reload of data.
        LiveEventBus.get("KEY_VIP_STATSU", String.class).observe(this, status -> onVipStatusChanged(status));
    }

    @Override
    public void initView() {
        headerView = findViewById(R.id.header_root);
        initTitleBar();

        calendarButton = findViewById(R.id.calender_button);
        dateText = findViewById(R.id.date_text);
        prevDayButton = findViewById(R.id.prev_button);
        TextView prevDayText = findViewById(R.id.prev_text);
        nextDayButton = findViewById(R.id.next_button);
        TextView nextDayText = findViewById(R.id.next_text);
        emptyView = findViewById(R.id.empty_view);
        historyList = findViewById(R.id.history_list);
        // The adapter is created here, and initListener attaches the item click listener to it, so
        // initListener has to run after this method.
        adapter = new TodayHistoryAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(adapter);

        loadingImage = findViewById(R.id.loading_image);
        Glide.with(this).asGif().load("file:///android_asset/loading.gif").into(loadingImage);

        //加载数据
        viewModel.loadHistoryForDate(selectedTime);
    }

    public final void initTitleBar() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.color_bg), 1);
        titleBar = findView(R.id.base_title_bar);
        titleBar.setVisiableLine(true);

        titleBar.setTitleLeftText(R.string.today_in_history);
        titleBar.setTitleLeftSize(20.0F);
        titleBar.setVisibleRightLLy(View.VISIBLE);

        titleBar.setRightImage(R.mipmap.ad_today);
        // The today button is the title bar's right image, so it exists only after this call has
        // run.
        todayButton = titleBar.getRightImg();
    }

    private void goBack() {
        finish();
    }

    private void onNextDayClick(View view) {
        // Moves one day forward, reloads and shows the loading GIF. The observer later updates the
        // date label and the today button.
        selectedTime = nextDay(selectedTime);
        viewModel.loadHistoryForDate(selectedTime);
        loadingImage.setVisibility(View.VISIBLE);
        EventTracker.onEvent(this, "Home_Temperature_TodayInHistory_Function",
                "Function", "后一天");
    }

    private void onPrevDayClick(View view) {
        // Moves one day back, through previousDay, which never goes below 0.
        selectedTime = previousDay(selectedTime);
        viewModel.loadHistoryForDate(selectedTime);
        loadingImage.setVisibility(View.VISIBLE);
        EventTracker.onEvent(this, "Home_Temperature_TodayInHistory_Function",
                "Function", "前一天");
    }

    private void onTodayClick(View view) {
        // Uses the current instant and not midnight, which is fine because the label and the today
        // check read only month and day.
        selectedTime = System.currentTimeMillis();
        viewModel.loadHistoryForDate(selectedTime);
        loadingImage.setVisibility(View.VISIBLE);
        EventTracker.onEvent(this, "Home_Temperature_TodayInHistory_Function",
                "Function", "今");
    }

    private void onItemClick(HistoryEvent event, int position) {
        //跳转到详情页
        TodayHistoryDetailActivity.launch(this, event.getId());
    }

    public static void launch(Context context, long time) {
        Intent intent = new Intent(context, TodayHistoryActivity.class);
        // initData reads this key when the new activity starts.
        intent.putExtra("TIME", time);
        context.startActivity(intent);
    }

    private void onVipStatusChanged(String status) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public long nextDay(long timeInMillis) {
        // Adds a fixed 86,400,000 ms, a product that fits in an int before it is widened to long.
        // This is 24 hours, not a calendar day.
        return timeInMillis + 1000 * 60 * 60 * 24;
    }

    public long previousDay(long timeInMillis) {
        // Clamps at the epoch, so 3,600,000 ms gives 0 and not a negative time.
        return Math.max(0, timeInMillis - 1000 * 60 * 60 * 24);
    }

    @Override
    public String getPageName() {
        return "历史上的今天";
    }
}
