/*
 * Turns the day gap between two date strings into interval text for the view. showInterval gets
 * the day count from DateUtils: up to 365 days it sends a plain day label through onScreen, while
 * a 365-day span across two calendar years is also phrased as one year and sent through onEvent
 * with a second line. Longer spans go to showLongInterval, which splits them into whole years plus
 * leftover days. The view may be null, so each call to it is guarded.
 */
package com.valletix.calendar.function.dateCalculation.presenter;

import app.analytics.EventListener;
import app.calendar.DateUtils;

import com.lu.base.BasePresenter;

import androidx.lifecycle.LifecycleOwner;

import java.util.Calendar;
import java.util.Date;

public class DateIntervalPresenter extends BasePresenter<EventListener> {

    public DateIntervalPresenter(EventListener view, LifecycleOwner lifecycle) {
        super(view, lifecycle);
    }
    public void showInterval(String start, String end) {
        int dif = DateUtils.daysBetween(start, end);

        // Spans beyond 365 days need the year-and-day breakdown, so they leave here.
        if (dif > 365) {
            showLongInterval(start, end, dif);
            return;
        }

        // Exactly 365 days reads as one year only when the two dates fall in different years;
        // within one year only the plain day label is shown.
        if (dif == 365) {
            int startYear = DateUtils.getYear(start);
            int endYear = DateUtils.getYear(end);
            if (startYear == endYear) {
                if (view != null) {
                    view.onScreen("间隔" + dif + "天");
                }
            } else {
                if (view != null) {
                    view.onEvent("间隔" + dif + "天", "或1年");
                }
            }
        } else {
            if (view != null) view.onScreen("间隔" + dif + "天");
        }
    }
    private void showLongInterval(String start, String end, int dif) {
        Date startDate = DateUtils.parseDate(start);
        Date endDate = DateUtils.parseDate(end);
        // Orders the dates so that the year difference below is not negative, whichever argument
        // order the caller used.
        if (startDate.getTime() > endDate.getTime()) {
            Date temp = endDate;
            endDate = startDate;
            startDate = temp;
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        int sy = startCalendar.get(Calendar.YEAR);
        int ey = endCalendar.get(Calendar.YEAR);
        int year = ey - sy;
        int day = 0;
        // Moves start forward by the year difference. If that lands past end, one whole year is
        // taken back when year is above 1. Example: 2020-03-01 to 2023-01-15 gives year 3, but
        // 2023-03-01 is after the end, so start becomes 2022-03-01, year becomes 2, and the days
        // are counted from there.
        startCalendar.add(Calendar.YEAR,year);
        if(startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()){
            day = DateUtils.daysBetween(startCalendar.getTime(),endCalendar.getTime());
        }else if(startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()){
            if(year > 1) {
                startCalendar.add(Calendar.YEAR, -1);
                day = DateUtils.daysBetween(startCalendar.getTime(), endCalendar.getTime());
                year = year - 1;
            }
        }

        // The second line reads 或N年, with 零M天 added only when leftover days exist; it stays empty
        // when year is 0, and then only the day label is sent.
        StringBuilder append = new StringBuilder();
        if (year > 0) {
            append.append("或").append(year).append("年");
            if (day > 0) {
                append.append("零").append(day).append("天");
            }
        }
        if (view != null) {
            if (year > 0) {
                view.onEvent("间隔" + dif + "天", append.toString());
            } else {
                view.onScreen("间隔" + dif + "天");
            }
        }
    }
}
