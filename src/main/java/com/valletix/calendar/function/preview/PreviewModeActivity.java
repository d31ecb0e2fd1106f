/*
 * Read-only calendar preview page. CalendarView reports selections through onCalendarSelect. When
 * the reported date differs from currentBean, the method stores the new bean, resets selectedDate
 * and calls refreshDate, which updates the date and lunar text, the today button and the festival
 * line. onClick opens the festival details or the normal-mode settings page, scrolls to today,
 * shows one shared tip dialog for the month, year and week tabs, or opens the date picker. A date
 * confirmed in the picker scrolls the calendar and comes back in through onCalendarSelect. onPause
 * calls dismissIfHidden on the tip dialog when it exists.
 */
package com.valletix.calendar.function.preview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.calendar.date.detail.FestivalDetailActivity;
import com.valletix.frame.KActivity;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.CalendarView;
import com.valletix.widget.datepicker.bean.DateType;

import java.util.Date;
import java.util.List;

import app.calendar.DateUtils;
import app.dialog.privacy.PrivacyDialogController;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;
import app.calendar.picker.dialog.listener.DateTypeChangeListener;
import app.picker.dialog.DoubleDatePickerDialog;
import app.ads.config.AppHelper;
import calendar.festival.CalendarBeanUtils;

public class PreviewModeActivity extends KActivity implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener {
    private TextView dateText;
    private TextView lunarText;
    private LinearLayout settingsLayout;

    private Context context;
    /**
     * Set by onCalendarSelect with month stored zero-based, e.g. a bean month of 3 is kept as 2.
     */
    private int year;//当前 year
    private int month;//当前 month
    private int day;//当前 day
    private SelectDateEntity selectedDate;
    private CalendarBean currentBean;
    private ImageView todayButton;
    private TextView festivalText;
    private TextView monthButton;
    private TextView yearButton;
    private TextView weekButton;
    private CalendarView calendarView;
    private LinearLayout pickerLayout;
    private PrivacyDialogController tipDialog;

    @Override
    protected void initData() {
        context = this;

        selectedDate = new SelectDateEntity();
        // Empty bean that the first onCalendarSelect compares against before any date has been
        // taken in.
        currentBean = new CalendarBean();
    }


    @Override
    protected String getPageName() {
        return "游客预览界面";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initListener() {
        pickerLayout.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        // The select listener is registered before scrollToToday, so any selection that scroll
        // reports reaches onCalendarSelect.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.scrollToToday();
        festivalText.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        yearButton.setOnClickListener(this);
        weekButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_preview_layout);

        dateText = (TextView) findView(R.id.tv_date);
        lunarText = (TextView) findView(R.id.tv_lunar_date);
        todayButton = (ImageView) findView(R.id.iv_today);
        pickerLayout = (LinearLayout) findView(R.id.ll_date_pick);
        pickerLayout.setVisibility(View.VISIBLE);
        settingsLayout = (LinearLayout) findView(R.id.ll_setting);
        settingsLayout.setVisibility(View.VISIBLE);
        calendarView = (CalendarView) findView(R.id.calendarView);
        festivalText = (TextView) findView(R.id.tv_festival);
        monthButton = (TextView) findView(R.id.tv_month);
        yearButton = (TextView) findView(R.id.tv_year);
        weekButton = (TextView) findView(R.id.tv_week);
    }

    @Override
    public void initAd() {

    }

    /**
     * 设置选中日期的数据
     */
    private void refreshDate() {
        // Reads currentBean, so onCalendarSelect must assign the new bean before calling
        // refreshDate.
        refreshToday();
        dateText.setText(selectedDate.getDateSel());
        String lunaryear = selectedDate.getLunar().getYearGanZhi();
        String yearAt = selectedDate.getLunar().getZodiac();
        String lunarMonth = selectedDate.getLunar().getMonthName();
        String lunarDay = selectedDate.getLunar().getDayName();
        // Joins the ganzhi year, zodiac, a year marker, the month name, a month marker and the day
        // name with no spaces.
        String lunarDate = lunaryear + yearAt + "年" + lunarMonth + "月" + lunarDay;
        lunarText.setText(lunarDate);
        refreshFestivals();
    }

    private void refreshToday() {
        // The today shortcut is hidden only when the selected day is the current day.
        if (!currentBean.isCurrentDay()) {
            todayButton.setVisibility(View.VISIBLE);
        } else {
            todayButton.setVisibility(View.GONE);
        }
    }

    private void refreshFestivals() {
        // Runs on currentBean before joinFestivals reads its festival list.
        CalendarBeanUtils.setupCalendarInfo(currentBean);
        String festival = joinFestivals();
        // An empty list joins to an empty string, which hides the festival line.
        if (TextUtils.isEmpty(festival)) {
            festivalText.setVisibility(View.GONE);
        } else {
            festivalText.setVisibility(View.VISIBLE);
            festivalText.setText(festival);
        }
    }

    /**
     * 将节日列表用空格拼接起来
     *
     * @return 拼接好的字符串
     */
    public String joinFestivals() {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> list = currentBean.getFestivalStringList();
        // Each name is followed by one space and the trailing space is trimmed, e.g. ["A","B"]
        // gives "A B " and then "A B".
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i)).append(" ");

        }
        return stringBuilder.toString().trim();
    }

    /**
     * 弹出datepick
     *
     * @param ymd ymd类型
     * @param ldr 农历类型
     */
    private void showDatePicker(DateType ymd, DateType ldr) {
        // activityRef is inherited; when it is null no dialog is built.
        if (activityRef == null) {
            return;
        }
        DoubleDatePickerDialog dialog = new DoubleDatePickerDialog(context);
        dialog.setTitle(getResources().getString(R.string.title_date_picker));
        dialog.setDateText(getString(R.string.date_text));
        dialog.setTimeText(getString(R.string.time_text));
        dialog.setChangeListener(null);
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setSubmitListener(new DateSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // Submitting ignores the chosen date and jumps back to today.
                calendarView.scrollToToday();
            }
        });
        dialog.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                // The picked date is split and passed to scrollToDate; the selection then reaches
                // onCalendarSelect like any other.
                int year = DateUtils.getYear(date);
                int month = DateUtils.getMonth(date);
                int day = DateUtils.getDayOfMonth(date);
                calendarView.scrollToDate(year, month, day);

            }
        });
        dialog.setTypeListener(new DateTypeChangeListener() {
            @Override
            public void onLunar(long time) {
                AppHelper.trackEvent("t_Lunar");
            }

            @Override
            public void onGregorian(long time) {
                AppHelper.trackEvent("t_gregorian");
            }
        });

        dialog.setDefaultType(ymd);
        dialog.setTimeType(ldr);
        String input = dateText.getText().toString();
        // The picker opens at the date currently shown in tv_date.
        Date defaultSelectedDate = DateUtils.parseDate(input);
        dialog.setDate(defaultSelectedDate);
        dialog.show();

    }


    @Override
    public void onCalendarSelect(CalendarBean calendar, boolean isClick) {
        // The fields are overwritten on every callback, even when the date has not changed.
        this.year = calendar.getYear();//年
        this.month = calendar.getMonth() - 1;//月
        this.day = calendar.getDay();//日
        // Both sides subtract 1 from the month, so the comparison stays consistent; selecting the
        // same day again skips the refresh.
        if (year != this.currentBean.getYear() || this.month != this.currentBean.getMonth() - 1 || day != this.currentBean.getDay()) {
            this.currentBean = calendar;
            // resetCurrentSelectDate receives the zero-based month held in this.month.
            selectedDate.resetCurrentSelectDate(year, month, day);
            refreshDate();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_festival:
                FestivalDetailActivity.start(context,
                        currentBean.getFestivalStringList());
                break;
            case R.id.ll_setting:
                Intent intent = new Intent(this, NormalFunctionSetActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_today:
                calendarView.scrollToToday();
                break;
            case R.id.tv_month:
                // The month, year and week tabs pass 1, 2 and 3 to showTipDialog, which forwards
                // the number to onResize.
                showTipDialog(1, getResources().getString(R.string.txt_day_calendar_month_click_tip));
                break;
            case R.id.tv_year:
                showTipDialog(2, getResources().getString(R.string.txt_day_calendar_year_click_tip));
                break;
            case R.id.tv_week:
                showTipDialog(3, getResources().getString(R.string.txt_day_calendar_week_click_tip));
                break;
            case R.id.ll_date_pick:
                showDatePicker(DateType.TYPE_YMD, DateType.TYPE_YMD_LUNAR);
                break;
            default:
                break;
        }
    }

    private void showTipDialog(int type, String tip) {
        // One controller is created lazily and shared by all three tabs; its title and size are
        // set again before each show.
        if (tipDialog == null) {
            tipDialog = new PrivacyDialogController(this);
        }
        tipDialog.setTitleText(tip);
        tipDialog.onResize(type);
        tipDialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Null until one of the tabs has been tapped.
        if (tipDialog != null) {
            tipDialog.dismissIfHidden();
        }
    }
}
