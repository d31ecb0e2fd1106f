/*
 * Shows the list of the day's 时辰 for the date given in the extras, or for today. initView starts a
 * task on TaskExecutor that loads the list from AlmanacManager and posts it as message 1001 to
 * handler. handleMessage then runs on the main thread, builds the adapter and scrolls the list.
 * The current hour is highlighted only when the shown date is today, so initData always records
 * today's date as well.
 */
package com.valletix.calendar.function.almanac;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import app.calendar.XingSuHelper;
import calendar.almanac.adapter.AlmanacTimeAdapter;
import com.valletix.calendar.bean.AlmanacTimeBean;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.calendar.R;

import java.util.ArrayList;
import java.util.Calendar;

import common.app.calendar.AlmanacManager;
import app.calendar.TaskExecutor;

/**
 * 时辰吉凶详情页面
 */
public class TimeJiXiongActivity extends KActivity implements BaseTitleBar.BackClickListener {
    public Activity activity;
    public int year;
    public int month;
    public int date;
    //当前日期
    public int currentYear;
    public int currentMonth;
    public int currentDate;
    public ListView listView;
    public int selectedIndex;
    public BaseTitleBar titleBar;
    /**
     * A Handler built without a Looper binds to the creating thread; this field is initialised
     * when the activity is constructed on the main thread, so handleMessage may touch listView.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1001) {
                //界面已关闭
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A null result leaves the list without an adapter.
                if (message.obj == null) return;
                ArrayList<AlmanacTimeBean> beans = (ArrayList<AlmanacTimeBean>) message.obj;
                // 如果在查的是当天,获取小时
                if (year == currentYear && month == currentMonth && date == currentDate) {
                    // Only the current date gets a real index from XingSuHelper; for any other day
                    // the adapter receives -1.
                    selectedIndex = XingSuHelper.getInstance().getCurrentTimeIndex();
                } else {
                    // 如果不是当天，取消选中
                    selectedIndex = -1;
                }
                AlmanacTimeAdapter adapter = new AlmanacTimeAdapter(activity, selectedIndex);
                adapter.setItems(beans);
                listView.setAdapter(adapter);
                // -1 maps to row 0, so the list starts at the top; on today it jumps to the
                // current hour's row.
                int select = selectedIndex != -1 ? selectedIndex : 0;
                listView.setSelection(select);//跳转
            }
        }
    };


    @Override
    public void initData() {
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        date = getIntent().getIntExtra("date", 0);
        //设置当前日期
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDate = calendar.get(Calendar.DATE);
        // If any one extra is 0, all three take today's values, which makes the handler highlight
        // the current hour.
        if (year == 0 || month == 0 || date == 0) {
            year = currentYear;
            month = currentMonth;
            date = currentDate;
        }
    }

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(this);
    }

    @Override
    public void initView() {
        activity = this;
        titleBar = findView(R.id.title_bar);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.time_ji_xiong);
        titleBar.setTitleLeftSize(20f);
        titleBar.setVisibleRightLLy(View.GONE);
        listView = (ListView) findViewById(R.id.listview);
        listView.setDivider(null);
        //子线程加载时辰数据，加载完成后交给主线程显示
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread after initData has set year, month and date; the result
                // is handed back only through handler.
                ArrayList<AlmanacTimeBean> dayTimeData = AlmanacManager.getInstance().getDayTimeList(year, month, date);
                Message message = handler.obtainMessage();
                // 1001 must match the code that handleMessage checks, or the result is ignored.
                message.what = 1001;
                message.obj = dayTimeData;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ji_xiong;
    }

    @Override
    public String getPageName() {
        return "时辰宜忌";
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void initAd() {
    }
}
