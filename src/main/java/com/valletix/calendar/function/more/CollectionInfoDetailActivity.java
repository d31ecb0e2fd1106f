package com.valletix.calendar.function.more;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.frame.KActivity;
import com.lu.base.BaseApplication;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.WeatherInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.base.oaid.OaidHelper;
import app.device.DisplayUtils;
import app.device.CrashHandler;
import app.device.DensityUtils;
import app.device.DeviceInfoCache;
import app.device.Logger;
import app.weather.util.WeatherStore;
import app.schedule.repository.BirthdayRepository;
import app.schedule.repository.EventRepository;
import app.schedule.repository.ScheduleListener;
import app.schedule.repository.ScheduleRepository;
import app.schedule.repository.TodoRepository;
import app.calendar.more.CollectionDetailAdapter;
import calendar.traffic.TrafficCityStore;
import app.zodiac.ui.ZodiacManager;

/**
 * 应用收集信息界面
 */

public class CollectionInfoDetailActivity extends KActivity {

    public static String NOTEBOOK_NAME = "记事本";
    public static String TODO_NAME = "待办";
    public static String BIRTHDAY_NAME = "姓名和生日";

    public static String EXTRA_TYPE = "TYPE";

    /**
     * Mode values read from EXTRA_TYPE in initData. Any other value gets neither branch there, so
     * pageTitle and beans stay null.
     */
    public static int TYPE_DEVICE = 1;
    public static int TYPE_PROCESS = 3;

    /**
     * Set once in initData. Range clicks use it to decide whether the list is reloaded.
     */
    public int displayType;
    public String pageTitle;

    /**
     * Doubles as the content text of an empty row, so an uncollected row shows this label in both
     * its content and its status.
     */
    public String notCollectedText = "未收集";
    public String collectedText = "已收集";
    public String usingAppText = "使用APP过程中";
    public String securityPurposeText = "安全保障,兼容性适配,通知推送";

    public int grayColor = Color.parseColor("#aaaaaa");
    public RecyclerView recyclerView;
    public CollectionDetailAdapter adapter;
    /**
     * Rows handed to the adapter. In process mode loadData clears and refills this same list
     * instead of replacing it.
     */
    public List<AppCollectionBean> beans;
    public BaseTitleBar titleBar;

    public TextView rightTextView;
    public View overlay;
    public View overlayPanel;
    public TextView last7DaysView;
    public TextView last30DaysView;
    public TextView last365DaysView;

    /**
     * Cached location row. buildLocationBean fills it once, and later loadData calls reuse it, so
     * a later range choice does not re-read the weather store.
     */
    public   AppCollectionBean locationBean;
    private void finishActivity() {
        finish();
    }

    private void hideOverlay(View v) {
        overlay.setVisibility(View.GONE);
    }

    /**
     * The label and highlight change in either mode, but only process mode reloads rows, because
     * device rows do not depend on a time window.
     */
    private void onLast365DaysClick(View v) {
        selectRange(last365DaysView);
        if(displayType == TYPE_PROCESS) {
            loadData(365);
        }
    }

    private void onLast30DaysClick(View v) {
        selectRange(last30DaysView);
        if(displayType == TYPE_PROCESS) {
            loadData(30);
        }
    }

    private void showOverlay(View v) {
        overlay.setVisibility(View.VISIBLE);
    }

    private void onLast7DaysClick(View v) {
        selectRange(last7DaysView);
        if(displayType == TYPE_PROCESS) {
           loadData(7);
        }
    }

    /**
     * Builds a new five-row list in a fixed order: IMEI, OAID, OS, OS version, model. Each value
     * is read once, so the rows do not change while the page is open.
     */
    public final void initDeviceBeans() {
        beans= new ArrayList<AppCollectionBean>();
        beans.add(buildImeiBean());
        beans.add( buildOaidBean());
        beans.add(buildOsBean());
        beans.add(buildOsVersionBean());
        beans.add(buildModelBean());
    }

    public final AppCollectionBean buildImeiBean() {
        AppCollectionBean imeiBean = new AppCollectionBean("IMEI");
        // A null or empty identifier is not an error here: contentOrDefault and getCollectStatus
        // both turn it into the not-collected text.
        String imei = DeviceInfoCache.getInstance().getImei(this);
        imeiBean.setContent(contentOrDefault(imei));
        imeiBean.setPurpose(securityPurposeText);
        imeiBean.setScene(usingAppText);
        imeiBean.setCollectStatus(getCollectStatus(imei));
        return imeiBean;
    }

    public final AppCollectionBean buildOaidBean(){
        AppCollectionBean oaidBeam = new AppCollectionBean("OAID");
        String oaid =  OaidHelper.getOaid();
        oaidBeam.setContent(contentOrDefault(oaid));
        oaidBeam.setPurpose(securityPurposeText);
        oaidBeam.setScene(usingAppText);
        oaidBeam.setCollectStatus(getCollectStatus(oaid));
        return oaidBeam;
    }

    /**
     * Null and empty are treated alike by TextUtils.isEmpty. For example, an empty OAID gives the
     * not-collected status, and any non-empty string gives the collected status.
     */
    public final String getCollectStatus(String content) {
        if (TextUtils.isEmpty(content)) {
            return  notCollectedText;
        } else {
            return   collectedText;
        }
    }

    public final AppCollectionBean buildOsBean() {
        // A fixed literal, so this row always reports collected.
        String os = "Android";
        AppCollectionBean osBean = new AppCollectionBean("设备操作系统");
        osBean.setContent(contentOrDefault(os));
        osBean.setPurpose("适配你当前设备");
        osBean.setScene(usingAppText);
        osBean.setCollectStatus(getCollectStatus(os));
        return osBean;
    }

    /**
     * Returns the value itself when it is non-empty, otherwise the not-collected label. The
     * content column never shows a blank cell.
     */
    public final String contentOrDefault(String content) {
        return TextUtils.isEmpty(content)?notCollectedText:content;
    }

    public final AppCollectionBean buildOsVersionBean() {
        String osVersion = DeviceInfoCache.getInstance().getOsVersion();
        AppCollectionBean osVersionBean = new AppCollectionBean("设备系统版本");
        osVersionBean.setContent(contentOrDefault(osVersion));
        osVersionBean.setPurpose("适配你当前设备");
        osVersionBean.setScene(usingAppText);
        osVersionBean.setCollectStatus(getCollectStatus(osVersion));
        return osVersionBean;
    }

    public final AppCollectionBean buildModelBean() {
        AppCollectionBean modelBean = new AppCollectionBean("设备型号");
        String modelName =   DeviceInfoCache.getInstance().getModel();
        modelBean.setContent(contentOrDefault(modelName));
        modelBean.setPurpose("适配你当前设备");
        modelBean.setScene(usingAppText);
        modelBean.setCollectStatus(getCollectStatus(modelName));
        return modelBean;
    }

    // 计算最近N天的开始时间（毫秒）
    public static long daysAgoMillis(int days) {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls months and years as needed and keeps the current time of day. For
        // example, 7 days back from 10:00 on the 3rd gives 10:00 on the 26th or so of the previous
        // month, not midnight.
        cal.add(Calendar.DAY_OF_MONTH, -days);
        return cal.getTimeInMillis();
    }

    public long startTime;
    public long endTime;
    /**
     * Precondition: days is positive. The window runs from days before now up to now and is stored
     * in startTime and endTime, which all three queries below share. Synchronous rows come first
     * in the order location (skipped when null), zodiac (only when fortune is enabled) and car
     * limit. Query rows are added or replaced later through updateItem.
     */
    public final void loadData(int days) {
        if (beans == null) {
            beans = new ArrayList<>();
        } else {
            beans.clear();
        }
       startTime =  daysAgoMillis(days);
       endTime = System.currentTimeMillis();
        AppCollectionBean location = buildLocationBean();
        if (location != null) {
            beans.add(location);
        }
        if (ZodiacManager.getInstance().isFortuneEnabled()) {
            beans.add(buildZodiacBean());
        }
        beans.add(buildCarLimitBean());

        // The adapter is only touched when it exists, so a call before initView just fills beans
        // for initView to hand over.
        if (adapter != null) {
            adapter.clear();
            adapter.setData(beans);
        }

        // 记事本按时间范围查询
        ScheduleRepository noteRepo = new EventRepository(this);
        // Each of the three repositories gets its own listener, and the callbacks may arrive in
        // any order. Each one builds a single row and calls updateItem, so one query's result does
        // not depend on another's.
        noteRepo.setListener(new ScheduleListener() {
            @Override
            public void onQueried(int type, List<ScheduleBean> list) {
                // A null or empty result list counts as no content and yields a not-collected row.
                boolean hasContent = list != null && list.size() > 0;
                getAdapter(CollectionInfoDetailActivity.this).updateItem(
                    getNotebookBean(CollectionInfoDetailActivity.this, hasContent), true);
            }
        });
        noteRepo.queryRangeSortedAsync(startTime, endTime);

        // 生日按时间范围查询
        ScheduleRepository birthdayRepo = new BirthdayRepository(this);
        birthdayRepo.setListener(new ScheduleListener() {
            @Override
            public void onQueried(int type, List<ScheduleBean> list) {
                boolean hasContent = list != null && list.size() > 0;
                getAdapter(CollectionInfoDetailActivity.this).updateItem(
                    getBirthdayBean(CollectionInfoDetailActivity.this, hasContent), true);
            }
        });
        birthdayRepo.queryRangeSortedAsync(startTime, endTime);

        // 待办按时间范围查询
        ScheduleRepository todoRepo = new TodoRepository(this);
        todoRepo.setListener(new ScheduleListener() {
            @Override
            public void onQueried(int type, List<ScheduleBean> list) {
                boolean hasContent = list != null && list.size() > 0;
                getAdapter(CollectionInfoDetailActivity.this).updateItem(
                    getTodoBean(CollectionInfoDetailActivity.this, hasContent), true);
            }
        });
        todoRepo.queryRangeSortedAsync(startTime, endTime);
    }

    public final AppCollectionBean buildZodiacBean() {
        String zodiacCacheName = "生肖";
        AppCollectionBean zodiacBean = new AppCollectionBean(zodiacCacheName);
        // Only whether a zodiac is selected matters. When one is selected, the content shows the
        // row title, not the chosen zodiac.
        boolean isSelected = ZodiacManager.getInstance().getSelectedZodiac() != null;
        zodiacBean.setContent(isSelected ? zodiacCacheName : notCollectedText);
        zodiacBean.setPurpose("保存用户选择的生肖");
        zodiacBean.setScene("在日历界面用户选择生肖时");
        zodiacBean.setCollectStatus(isSelected ? collectedText : notCollectedText);
        return zodiacBean;
    }

    public final AppCollectionBean buildCarLimitBean() {
        String carTitle = "车辆限行尾号城市";
        AppCollectionBean carBean = new AppCollectionBean(carTitle);
        String carCity = TrafficCityStore.getInstance().getCityName();
        // The city name itself is never shown. A saved city turns the content into the row title,
        // and no city gives an empty string, so contentOrDefault and getCollectStatus both report
        // not collected.
        String content = TextUtils.isEmpty(carCity) ? "" : carTitle;
        carBean.setContent(contentOrDefault(content));
        carBean.setPurpose("保存用户选择的城市");
        carBean.setScene("在日历界面用户选择车辆限行尾号城市时");
        carBean.setCollectStatus(getCollectStatus(content));
        return carBean;
    }
    /**
     * Static accessor used by the anonymous query listeners to reach the adapter field of the
     * activity they were created in.
     */
    public static CollectionDetailAdapter getAdapter(CollectionInfoDetailActivity activity) {
        return activity.adapter;
    }

    /**
     * Copies the chosen label into the title bar's right text and closes the overlay. The three
     * views are compared by reference, so exactly one is given the highlight color and the other
     * two get grayColor.
     */
    public final void selectRange(TextView selectView) {
        rightTextView.setText(selectView.getText());
        overlay.setVisibility(View.GONE);
        last7DaysView.setTextColor(selectView == last7DaysView ? BaseApplication.getAppContext().getResources().getColor(2131099780) : grayColor);
        last30DaysView.setTextColor(selectView == last30DaysView ? BaseApplication.getAppContext().getResources().getColor(2131099780) : grayColor);
        last365DaysView.setTextColor(selectView == last365DaysView ? BaseApplication.getAppContext().getResources().getColor(2131099780) : grayColor);
    }






    /**
     * Must run before initView, which reads pageTitle and passes beans to the adapter. With no
     * extra the default is TYPE_DEVICE. Process mode starts with a 7-day window, which matches the
     * initial right-text label set in initView.
     */
    @Override
    public void initData() {
        displayType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_DEVICE);
        if (displayType == TYPE_DEVICE) {
            pageTitle = "当前设备信息";
            initDeviceBeans();
        } else if (displayType == TYPE_PROCESS) {
            pageTitle = "使用过程信息";
            loadData(7);
        }
    }

    /**
     * Uses views that initView looks up, so those views must already be found when this runs.
     */
    @Override
    public void initListener() {
        // 标题栏返回点击关闭界面
        titleBar.setOnBackClickListener(() -> finishActivity());
        // 拦截面板内部点击防止穿透
        overlayPanel.setOnClickListener(v -> {
        });
        // 遮罩点击关闭弹层
        overlay.setOnClickListener(this::hideOverlay);
        // 右上角时间范围按钮显示弹层
        rightTextView.setOnClickListener(this::showOverlay);
        // 选择近7天
        last7DaysView.setOnClickListener(this::onLast7DaysClick);
        // 选择近30天
        last30DaysView.setOnClickListener(this::onLast30DaysClick);
        // 选择近365天
        last365DaysView.setOnClickListener(this::onLast365DaysClick);
    }

    /**
    * 构建birthdayBean
    *
    * @param isFinish 查询结果是否有数据
    * @return AppCollectionBean 返回生日字段
    */
    public static AppCollectionBean getBirthdayBean(CollectionInfoDetailActivity activity,boolean isFinish) {
        // Static wrappers like this one let the anonymous listeners in loadData build rows through
        // the activity reference they hold.
        return activity.buildBirthdayBean(isFinish);
    }

    /**
     * 构建todoBean
     *
     * @param isFinish 查询结果是否有数据
     * @return AppCollectionBean 返回todo字段
     */
    public static AppCollectionBean getTodoBean(CollectionInfoDetailActivity activity, boolean isFinish) {
        return activity.buildTodoBean(isFinish);
    }

    /**
     * 构建notebookBean
     * @param isFinish 查询结果是否有数据
     * @return AppCollectionBean 返回记事本字段
     */
    public static AppCollectionBean getNotebookBean(CollectionInfoDetailActivity activity, boolean isFinish) {
        return  activity.buildNotebookBean(isFinish);
    }


    /**
     * On any exception the error is logged and null is returned, so the next call builds the row
     * again. loadData skips a null result.
     */
    public final AppCollectionBean buildLocationBean() {
        try {
            // The null check makes this a one-time build. If the block throws, the catch resets
            // the cache to null.
            if (locationBean == null) {
                String locationText = "";
                locationBean = new AppCollectionBean("位置信息");
               // When the store gives no weather or no basic info, locationText stays empty and
               // the row shows not collected.
               WeatherInfo weatherInfo =WeatherStore.loadCityWeather("", true);
               if (weatherInfo != null) {
                   BasicInfo basicInfo =  weatherInfo.getBasicInfo();
                   if (basicInfo != null) {
                       locationText = "经度:" + basicInfo.getLon() + " 纬度:" + basicInfo.getLat();
                   }
               }
               locationBean.setContent(contentOrDefault(locationText));
               locationBean.setPurpose("为你提供当前位置天气信息");
               locationBean.setScene("通过定位获取当前位置天气信息时");
               locationBean.setCollectStatus(getCollectStatus(locationText));
            }

    } catch (Exception e) {
        Logger.info("异常了" + CrashHandler.getStackTraceText(e));
        locationBean = null;
    }
    return locationBean;
}

    /**
     * 构建birthdayBean
     * @param isFinish 查询结果是否有数据
     * @return AppCollectionBean 返回生日字段
     */
    public final AppCollectionBean buildBirthdayBean(boolean isFinish) {
        AppCollectionBean birthdayBean = new AppCollectionBean("生日");
        String content = isFinish ? BIRTHDAY_NAME : "";
        birthdayBean.setContent(contentOrDefault(content));
        birthdayBean.setPurpose("保存用户输入的姓名和生日信息");
        birthdayBean.setScene("添加生日界面保存用户输入的姓名和生日信息时");
        birthdayBean.setCollectStatus(getCollectStatus(content));
        return birthdayBean;
    }

    /**
     * 构建todoBean
     * @param isFinish 查询结果是否有数据
     * @return AppCollectionBean 返回todo字段
     */
    public final AppCollectionBean buildTodoBean(boolean isFinish) {
        AppCollectionBean todoBean = new AppCollectionBean(TODO_NAME);
        String content = isFinish ? TODO_NAME : "";
        todoBean.setContent(contentOrDefault(content));
        todoBean.setPurpose("保存用户输入的信息");
        todoBean.setScene("待办界面保存用户输入的信息时");
        todoBean.setCollectStatus(getCollectStatus(content));
        return todoBean;
    }

    /**
     * 构建notebookBean
     * @param isFinish 查询结果是否有数据
     * @return AppCollectionBean 返回记事本字段
     */
    public final AppCollectionBean buildNotebookBean(boolean isFinish) {
        AppCollectionBean notebookBean = new AppCollectionBean(NOTEBOOK_NAME);
        String content =  (isFinish ? NOTEBOOK_NAME : "");
        notebookBean.setContent(contentOrDefault(content));
        notebookBean.setPurpose("保存用户输入的信息");
        notebookBean.setScene("添加记事本界面保存用户输入的信息时");
        notebookBean.setCollectStatus(getCollectStatus(content));
        return notebookBean;
    }

    /**
     * Reads pageTitle and beans, so initData must have filled them first. In process mode the
     * query callbacks depend on the adapter created here.
     */
    @Override
    public void initView() {
        setContentView(2131492909);
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(2131099958), 1);
        titleBar = findView(R.id.title_bar);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(pageTitle);
        rightTextView = titleBar.getTitleRightTextView();
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("最近7天");
        rightTextView.setTextSize(14);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first. Without bounds the arrow would not show.
        Drawable arrow = BaseApplication.getAppContext().getResources().getDrawable(2131231357);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        rightTextView.setCompoundDrawables(null, null, arrow, null);
        rightTextView.setCompoundDrawablePadding(DensityUtils.dpToPx(4.0F));

        overlay = findViewById(R.id.overlay);
        overlayPanel = findViewById(R.id.overlay_panel);
        last7DaysView = (TextView) findViewById(R.id.tv_last_7_days);
        last30DaysView = (TextView) findViewById(R.id.tv_last_30_days);
        last365DaysView = (TextView) findViewById(R.id.tv_last_365_days);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionDetailAdapter();
        // Passes the list from initData, which is the same instance loadData later clears and
        // refills.
        adapter.setData(beans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initAd() {

    }

    /**
     * Both modes report the same page name.
     */
    @Override
    public String getPageName() {
        return "当前设备信息";
    }

}
