/*
 * Converts one moment between the Gregorian and lunar calendars. A single timeMillis value is the
 * only date state. The picker, the selected-date text and the result are all drawn from it.
 * isSolar picks the input mode: the picker type, the form of the selected text and which calendar
 * the result shows. Changing the mode re-renders the same moment in the other form through
 * refreshDisplay. A pick or reset changes timeMillis and redraws the text. The query button then
 * shows the weekday and the date in the opposite calendar.
 */
package com.valletix.calendar.function.dateCalculation;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.widget.datepicker.bean.DateType;
import com.valletix.calendar.utils.DateStyle;

import java.util.Date;

import app.calendar.DateUtils;
import app.calendar.StemBranchCalculator;
import app.calendar.CalendarInfo;
import app.picker.dialog.SingleDatePickerDialog;
import app.core.stats.event.EventTracker;

/**
 * 农历公历转换工具
 */
public class LunarSolarExchangeFragment extends BaseFragment implements View.OnClickListener {
    public ConstraintLayout dateLayout; //日期的选择
    public TextView selectedDateText; //被选择的时间
    public RadioGroup modeGroup;  //选择的模式
    public TextView convertButton;  //转换的按钮
    public TextView daysDiffText;  //星期
    public TextView convertResultText; //转换的结果
    public ConstraintLayout resultLayout; //显示结果的布局

    /**
     * true means the input is Gregorian and the result is lunar, and false means the reverse.
     */
    public boolean isSolar = true;
    /**
     * Starts at the moment initView runs. Confirming the picker replaces it, and submitting resets
     * it to now.
     */
    public long timeMillis;

    /**
     * Taken from getInstance. formatLunar sets its time before every read, so a time left over
     * from an earlier call never leaks into a result.
     */
    public StemBranchCalculator lunarCalendar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lunar_solar_exchange;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        dateLayout.setOnClickListener(this);
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_solar_exchange_solar:   //公历
                        isSolar = true;
                        break;
                    case R.id.radio_solar_exchange_lunar:   //农历
                        isSolar = false;
                        break;
                }
                refreshDisplay();
            }
        });
        convertButton.setOnClickListener(this);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        selectedDateText = findView(root,R.id.text_start_date);
        timeMillis = System.currentTimeMillis();
        selectedDateText.setText(app.device.DateUtils.formatDate(new Date(timeMillis), DateStyle.YYYY_MM_DD_CN));
        dateLayout = findView(root,R.id.layout_start_date);
        modeGroup = findView(root,R.id.radio_solar_exchange_mode);
        convertButton = findView(root,R.id.button_query);
        daysDiffText = findView(root,R.id.text_solar_exchange_day_diff);
        convertResultText = findView(root,R.id.text_solar_exchange_result);
        resultLayout = findView(root,R.id.layout_solar_exchange_result);
        lunarCalendar = StemBranchCalculator.getInstance();
    }

    @Override
    public String getPageName() {
        return "农历公历转换";
    }

    /**
     * Builds the text as year, "年", month, "月", then day, with no suffix after the day.
     */
    public final String formatLunar(long timeInMillis) {
        lunarCalendar.setTimeInMillis(timeInMillis);
        StringBuffer buffer = new StringBuffer();
        buffer.append(lunarCalendar.getLunarYear())
                .append("年")
                .append(lunarCalendar.getLunarMonth())
                .append("月")
                .append(lunarCalendar.getLunarDay());
        return buffer.toString();
    }

    /***
     * 展示转换的结果
     */
    public final void showConversion() {
        resultLayout.setVisibility(View.VISIBLE);
        // getWeekday's value is shifted down by one to match the index CalendarInfo uses for the
        // weekday name.
        daysDiffText.setText(CalendarInfo.getWeekNameByIndex(DateUtils.getWeekday(new Date(timeMillis)) -1));
        // The result shows the calendar opposite the input: Gregorian in lunar mode, lunar in
        // solar mode.
        if (!isSolar) {
            String s = app.device.DateUtils.formatDate(new Date(timeMillis), DateStyle.YYYY_MM_DD_CN);
            convertResultText.setText("公历 : " + s);
        } else {
            String lunar = formatLunar(timeMillis);
            convertResultText.setText("农历 : " + lunar);
        }
    }

    /**
     * Redraws the selected-date text from timeMillis in the current mode's form, so switching
     * modes shows the same moment in the other calendar.
     */
    public final void refreshDisplay() {
        if (isSolar) {
            String s = app.device.DateUtils.formatDate(new Date(timeMillis), DateStyle.YYYY_MM_DD_CN);
            selectedDateText.setText(s);
        } else {
            String lunar = formatLunar(timeMillis);
            selectedDateText.setText(lunar);
        }
    }

    /**
     * 选择日期
     */
    public final void pickDate(DateType type) {
        SingleDatePickerDialog dialog = new SingleDatePickerDialog(getActivity());
        dialog.setTitle(getResources().getString(R.string.choose_day));
        dialog.setDescVisible(false);
        dialog.setDateType(type);
        dialog.setDate(new Date(timeMillis));
        dialog.setChangeListener(null);
        // Submit ignores the picked date and resets to the current time.
        dialog.setSubmitListener(this::resetToNow);
        dialog.setConfirmListener(this::setDate);
        dialog.show();
    }

    private void resetToNow(Date date) {
        timeMillis = System.currentTimeMillis();
        refreshDisplay();
    }

    private void setDate(Date date) {
        timeMillis = date.getTime();
        refreshDisplay();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_start_date:
                // A lunar-mode pick uses the lunar picker type. The confirmed Date still sets
                // timeMillis directly.
                pickDate(isSolar ? DateType.TYPE_YMD : DateType.TYPE_YMD_LUNAR);
                break;
            case R.id.button_query:
                showConversion();    //展示转换后的结果
                // The label names the direction of conversion: "公历转农历" in solar mode, "农历转公历"
                // otherwise.
                EventTracker.onEvent(MyApplication.getInstance(),"DateCalculation_Query","Convert", isSolar ? "公历转农历" : "农历转公历");
                break;
        }
    }
}
