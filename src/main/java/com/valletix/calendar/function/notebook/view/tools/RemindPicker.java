/*
 * Three-wheel picker for an offset in days, hours and minutes, reported as a single minute total.
 * TimeWheelData supplies the value arrays and item labels for the wheels. setStartMinute and
 * setDayLimit only store their inputs, and reloadData must run afterwards to rebuild the wheels
 * and select the formatter's starting values. Each wheel change updates that wheel's divider color
 * and, if a listener is set, passes getSelectTime to it.
 */
package com.valletix.calendar.function.notebook.view.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.enums.TimeType;
import com.valletix.widget.datepicker.bean.DateType;
import com.valletix.widget.wheelpicker.BaseWheelPick;
import com.valletix.widget.wheelpicker.view.WheelView;
import com.lu.calendar.R;

import app.dialog.remind.picker.TimeWheelData;
import app.calendar.TimeUnits;
import lib.kit.base.ui.FontScaleUtils;
import app.picker.dialog.listener.PickerListener;
import app.device.LocaleUtils;

public class RemindPicker extends BaseWheelPick implements View.OnClickListener {

    public TimeWheelData formatter;
    public DateType dateType = DateType.TYPE_DHM;
    /**
     * These arrays match the wheel items position by position. getSelectTime looks them up by each
     * wheel's current index, so they must be replaced together with the wheels in reloadData.
     */
    public Integer[] dayValues;
    public Integer[] hourValues;
    public Integer[] minuteValues;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public PickerListener onChangeListener;
    /**
     * Inputs to formatter.setDateTimeWithMax; they take effect only on the next reloadData.
     */
    public int startMinute = 0;
    public int dayLimit = 0;

    public RemindPicker(Activity context, DateType dateType) {
        super(context);
        // The wheels are bound here in the constructor, because getItemHeight and the other wheel
        // methods dereference them.
        bindViews();
        formatter = new TimeWheelData();
        if (this.dateType != null) {
            this.dateType = dateType;
        }
    }

    public void setOnChangeLisener(PickerListener l) {
        onChangeListener = l;
    }

    @Override
    public int getItemHeight() {
        return dayWheel.getItemHeight();
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Zero and non-zero values of newValue give different divider colors; the listener then
        // gets the recomputed total.
        highlightWheel(wheel, newValue);
        if (onChangeListener != null) {
            onChangeListener.onTimeChanged(getSelectTime());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.gas_day_picker_bar;
    }

    @Override
    public String[] formatItems(WheelView wheel, Integer[] items) {
        // All three wheels format their items the same way with an empty suffix. Any other wheel
        // gets an empty array.
        if (wheel == dayWheel) {
            return formatter.formatValues(items, "");
        } else if (wheel == hourWheel) {
            return formatter.formatValues(items, "");
        } else if (wheel == minuteWheel) {
            return formatter.formatValues(items, "");
        }
        return new String[]{};
    }

    @Override
    public void setData(Object[] value) {

    }

    @Override
    public void onScrollStarted(WheelView wheel) {

    }

    @Override
    public void onScrollFinished(WheelView wheel) {

    }

    @Override
    public void initAttributes(Context context, AttributeSet attributeSet) {
        // Reads style indices 0 to 3 of RemindPicker. With no context or no attribute set, the
        // inherited color and height fields are not changed.
        if (context != null && attributeSet != null) {
            TypedArray ta = context
                    .obtainStyledAttributes(attributeSet, R.styleable.RemindPicker);
            dividerColor = ta.getColor(3, -4473925);
            selectedTextColor = ta.getColor(0, -12303292);
            textColor = ta.getColor(1, -1118482);
            dividerHeight = ta.getDimension(2, 0.5F);
            ta.recycle();
        }
    }

    /**
     * Adds the minute value to the day and hour values, each converted by TimeUnits.toMinutes. It
     * relies on dayValues, hourValues and minuteValues having been filled by reloadData.
     */
    public long getSelectTime() {
        int dayValue = dayValues[dayWheel.getCurrentItem()];
        int hourValue = hourValues[hourWheel.getCurrentItem()];
        int minValue = minuteValues[minuteWheel.getCurrentItem()];
        return minValue
                + (TimeUnits.toMinutes(dayValue, TimeType.DAY)
                + TimeUnits.toMinutes(hourValue, TimeType.HOUR));
    }

    // 根据起始分钟和天数上限重新加载 wheel 数据
    public void reloadData() {
        // The formatter splits startMinute within dayLimit first. The day, hour and minute values
        // are read before the new arrays are fetched.
        formatter.setDateTimeWithMax(startMinute, dayLimit);
        int originDay = formatter.getValue(TimeType.DAY);
        int originHour = formatter.getValue(TimeType.HOUR);
        int originMinute = formatter.getValue(TimeType.MINUTE);

        dayValues = formatter.getDayValues();
        hourValues = formatter.getHourValues();
        minuteValues = formatter.getMinuteValues();

        // Each divider color reflects that wheel's starting value, using the same zero rule as
        // onWheelChanged.
        highlightWheel(dayWheel, originDay);
        highlightWheel(hourWheel, originHour);
        highlightWheel(minuteWheel, originMinute);

        setupWheel(dayWheel, dayValues, false);
        setupWheel(hourWheel, hourValues, false);
        setupWheel(minuteWheel, minuteValues, false);

        // Selection comes after setupWheel, so each index refers to the new items.
        dayWheel.setCurrentItem(formatter.indexOf(originDay, dayValues));
        hourWheel.setCurrentItem(formatter.indexOf(originHour, hourValues));
        minuteWheel.setCurrentItem(formatter.indexOf(originMinute, minuteValues));
    }

    public final void bindViews() {
        dayWheel = (WheelView) findViewById(R.id.day_wv);
        hourWheel = (WheelView) findViewById(R.id.hour_wv);
        minuteWheel = (WheelView) findViewById(R.id.minute_wv);
        // Outside the default locale, the three unit labels are resized from the dimension bat,
        // scaled through FontScaleUtils.
        if (!LocaleUtils.isDefaultLocale()) {
            ((TextView) findViewById(R.id.label_day)).setTextSize(FontScaleUtils.getInstance().scaleFontSize(getContext(), getResources().getDimension(R.dimen.bat)));
            ((TextView) findViewById(R.id.label_hour)).setTextSize(FontScaleUtils.getInstance().scaleFontSize(getContext(), getResources().getDimension(R.dimen.bat)));
            ((TextView) findViewById(R.id.label_minute)).setTextSize(FontScaleUtils.getInstance().scaleFontSize(getContext(), getResources().getDimension(R.dimen.bat)));
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
    }

    /**
     * A zero value gives divider 0 the lighter grey 400; any other value gives it grey 600.
     */
    public final void highlightWheel(WheelView wheel, int selected) {
        if (selected == 0) {
            wheel.setDividerColor(0, getResources().getColor(R.color.md_grey_400));
        } else {
            wheel.setDividerColor(0, getResources().getColor(R.color.md_grey_600));
        }
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }
}
