/*
 * Moves a chosen start date forward or back by a typed number of days and shows details for the
 * resulting date. These are its Gregorian year-month, day and weekday, its lunar date and its 宜/忌
 * text. initView binds the views, sets the start text to today and fixes the supported range from
 * 1901 to 2099. initListener wires the picker, the query button and the direction radio. A query
 * parses the count, has DateUtils.addDays apply it with a sign set by isBefore, and passes the
 * result to showDateInfo. showDateInfo either fills the result layout or shows the empty hint when
 * the date falls outside the range.
 */
package com.valletix.calendar.function.dateCalculation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.base.BaseApplication;

import java.util.Calendar;
import java.util.Date;

import app.calendar.DateUtils;
import app.picker.dialog.SingleDatePickerDialog;
import app.core.stats.event.EventTracker;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeViews;

/**
 * 日期计算
 */
public class DateCalculateFragment extends BaseFragment implements View.OnClickListener {
    public TextView startDateText; //起始日期
    public ConstraintLayout startDateLayout;  //起始日期布局
    public RadioGroup directionGroup;  //选择向后或者向前的幅值
    public EditText dayCountInput; //计算的天数
    public TextView queryButton; //查询按钮

    //显示的数据
    public TextView yearMonthText; //公历年月
    public TextView dayText; //公历日
    public TextView weekText; //星期
    public TextView lunarMonthDayText; //农历月日
    public TextView lunarYearMonthText; //农历干支:月日:
    public TextView yiText; //宜
    public TextView jiText; //忌
    public TextView resultText; //结果
    public ConstraintLayout resultLayout; //查询结果的布局
    public TextView emptyHintText; //空的时候提示

    public Calendar minCalendar; //年历的最小
    public Calendar maxCalendar; //最大

    /**
     * false means "向后" (add days), which is the value before the user touches the radio group. The
     * query uses it for the sign of the offset, the result label and the tracked event.
     */
    public boolean isBefore = false;

    /**
     * Holds the last count that parsed, so that showDateInfo can print it in the result text.
     */
    public int dayCount; //规定的天数
    public CalendarDateBean calendarDate; //日期的帮助类

    @Override
    public int getLayoutId() {
        return R.layout.fragment_date_calculate;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        startDateLayout.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        directionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves isBefore as it was.
                switch (checkedId) {
                    case R.id.radio_date_calculate_direction_front:
                        isBefore = true;
                        break;
                    case R.id.radio_date_calculate_direction_after:
                        isBefore = false;
                        break;
                }
            }
        });
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        startDateText = findView(root, R.id.text_date_calculate_start);
        // The start text must stay in YYYY_MM_DD_CN form, because pickDate parses it back with
        // that style and the query passes it to addDays.
        startDateText.setText(DateUtils.todayWithPattern(DateStyle.YYYY_MM_DD_CN.getValue()));
        startDateLayout = findView(root, R.id.layout_start_date);
        directionGroup = findView(root, R.id.radio_date_calculate_direction);
        queryButton = findView(root, R.id.button_query);
        dayCountInput = findView(root, R.id.et_date_calculate_count);
        yearMonthText = findView(root, R.id.text_date_calculate_year_month);
        dayText = findView(root, R.id.text_date_calculate_day);
        weekText = findView(root, R.id.text_date_calculate_week);
        lunarMonthDayText = findView(root, R.id.text_date_calculate_lunar_date_month_and_day);
        lunarYearMonthText = findView(root, R.id.text_date_calculate_lunar_date_year_month);
        yiText = findView(root, R.id.text_date_calculate_yi);
        jiText = findView(root, R.id.text_date_calculate_ji);
        resultText = findView(root, R.id.text_date_calculate_result);
        resultLayout = findView(root, R.id.layout_date_calculate_result);
        emptyHintText = findView(root, R.id.text_date_calculate_empty_hint);
        calendarDate = new CalendarDateBean();
        minCalendar = Calendar.getInstance();
        // Calendar months are 0-based, so 0 is January. Clearing the time and milliseconds makes
        // the first day count from its very start.
        minCalendar.set(1901, 0, 1, 0, 0, 0);
        minCalendar.set(Calendar.MILLISECOND, 0);
        maxCalendar = Calendar.getInstance();
        // Only the year, month and day are set here. The time of day stays at the moment initView
        // ran, so the whole last day still counts as in range.
        maxCalendar.set(2099, 11, 31);
    }

    public final void showDateInfo(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(date));
        // before and after are strict, so the range's own end points are accepted. A date outside
        // the range hides any earlier result and shows the empty hint instead.
        if (calendar.before(minCalendar) || calendar.after(maxCalendar)) {
            emptyHintText.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else {
            emptyHintText.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            // This must run first, because every getter used below reads the date stored here.
            calendarDate.resetCurrentSelectDate(calendar);
            yearMonthText.setText(calendarDate.getDateSelectYearMonthString());
            dayText.setText(calendarDate.getDay() + "");
            weekText.setText(calendarDate.getWeek());
            //农历信息
            lunarMonthDayText.setText(calendarDate.getLunarMonthAndDay());
            String gann = calendarDate.getLunarYearMonthString();
            String lunarMonth = calendarDate.getLunar().getLunarMonth() + "月 ";
            String lunarDay = calendarDate.getLunar().getLunarDay() + "日";
            lunarYearMonthText.setText(gann + " " + lunarMonth + lunarDay);
            // Index 0 holds the 宜 text and index 1 holds the 忌 text. An empty entry is shown as
            // "无".
            String[] yij = calendarDate.getYIJI();
            if (TextUtils.isEmpty(yij[0])) {
                yij[0] = "无";
            }
            yiText.setText("宜 : " + yij[0]);
            if (TextUtils.isEmpty(yij[1])) {
                yij[1] = "无";
            }
            jiText.setText("忌 : " + yij[1]);
            //计算的结果
            resultText.setText(dayCount + "天" + (isBefore ? "前" : "后"));
            // Weekend dates draw the Gregorian texts in the theme color, and other days draw them
            // in black.
            if (calendarDate.isWeekend()) {
                ReadModeViews.setTextViewColors(R.color.common_theme, yearMonthText, dayText, weekText);
            } else {
                ReadModeViews.setTextViewColors(com.lu.calendar.R.color.black, yearMonthText, dayText, weekText);
            }
        }
    }

    /**
     * 选择日期
     */
    public final void pickDate(final TextView showResultTextView) {
        SingleDatePickerDialog dialog = new SingleDatePickerDialog(getActivity());
        dialog.setTitle(getResources().getString(R.string.choose_day));
        dialog.setDescVisible(false);
        dialog.setDateType(DateType.TYPE_YMD);
        dialog.setDate(DateUtils.parseWithStyle(showResultTextView.getText().toString(), DateStyle.YYYY_MM_DD_CN));
        dialog.setChangeListener(null);
        // The submit listener ignores its argument and writes today's date to the text.
        dialog.setSubmitListener(date -> showResultTextView.setText(DateUtils.formatOrEmpty(new Date(System.currentTimeMillis()), DateStyle.YYYY_MM_DD_CN.getValue())));
        dialog.setConfirmListener(date -> showResultTextView.setText(DateUtils.formatOrEmpty(date, DateStyle.YYYY_MM_DD_CN.getValue())));
        dialog.show();
    }

    @Override
    public String getPageName() {
        return "日期计算";
    }

    @Override
    public void onClick(View v) {
        // A tap that follows too closely on the previous one is dropped.
        if (FastClickUtil.isFastDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.layout_start_date:
                pickDate(startDateText);
                break;
            case R.id.button_query:
                try {
                    String countString = dayCountInput.getText().toString();
                    // An empty input only shows a toast and returns, so any earlier result stays
                    // visible.
                    if (TextUtils.isEmpty(countString)) {
                        ToastUtil.show(BaseApplication.getAppContext(), "请输入天数");
                        return;
                    }
                    // A non-numeric or too-large entry makes parseInt throw. The catch below then
                    // shows a message and hides any earlier result.
                    dayCount = Integer.parseInt(countString);
                    String date = startDateText.getText().toString();
                    // The count is negated when going back. For example, 10 with 向前 selected
                    // passes -10 to addDays.
                    showDateInfo(DateUtils.addDays(date, isBefore ? 0 - dayCount : dayCount));
                    EventTracker.onEvent(MyApplication.getInstance(), "DateCalculation_Query", "Count", isBefore ? "向前" : "向后");
                } catch (Exception e) {
                    resultLayout.setVisibility(View.GONE);
                    ToastUtil.show(BaseApplication.getAppContext(), "请输入正确的天数");
                }
                break;
        }
    }
}
