package com.valletix.widget.datepicker;

import android.content.Context;

import com.valletix.widget.datepicker.bean.DateType;

import app.calendar.StemBranchCalculator;

/**
 * 日期选择器：滚轮同 DateType2Picker，另给出所选日期的干支说明。
 */
public class DatePicker extends DateType2Picker {

    public DatePicker(Context context, DateType dateType) {
        super(context, dateType);
    }

    /**
     * 公历日期（月份从1开始）的干支，如“甲辰年 丙寅月 甲子日”
     */
    public String getDayDescription(int year, int month, int day) {
        StemBranchCalculator calculator = new StemBranchCalculator();
        calculator.setDate(year, month, day);
        return calculator.getYearGanZhi() + "年 " + calculator.getMonthGanZhi() + "月 " + calculator.getDayGanZhi() + "日";
    }
}
