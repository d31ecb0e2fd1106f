/*
 * Loads holidays for a FestivalListReceiver, choosing between the cached list in
 * FestivalDataManager and a network fetch through HolidayRepository. loadHolidays judges the cache
 * by the year of its first entry against today's date, and fetches only when the cache is stale or
 * empty and the device is online. fetchHolidays saves a successful result to the cache and falls
 * back to the cache on error. renderHolidays wraps each holiday in a FestivalDataBean with a
 * CalendarDateBean for its date, sorts them and passes them to the view.
 */
package com.valletix.calendar.function.festival.presenter;

import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.bean.HolidayDataBean;
import com.valletix.calendar.utils.DateStyle;
import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.net.state.NetworkUtils;
import app.device.Logger;
import app.network.callback.ApiCallbacks;
import calendar.settings.FestivalDataManager;
import app.calendar.festival.callback.FestivalListReceiver;
import app.calendar.DateUtils;
import app.calendar.network.HolidayRepository;

public class HolidayListPresenter extends BasePresenter<FestivalListReceiver> {

    public HolidayListPresenter(FestivalListReceiver view, LifecycleOwner lifecycle) {
        super(view, lifecycle);
    }

    public void loadHolidays() {
        List<HolidayDataBean> holidays = FestivalDataManager.getInstance().getHolidays();

        // Only the first cached entry's date is read to decide which year the cache covers.
        if (holidays.size() > 0) {
            HolidayDataBean dataBean = holidays.get(0);
            String oneHoliday = dataBean.getDate();
            Date holidayDate = DateUtils.parseWithStyle(oneHoliday, DateStyle.YYYY_MM_DD);
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;

            calendar.setTime(holidayDate);
            int holidayYear = calendar.get(Calendar.YEAR);

            // The cache counts as current when it holds this year's holidays and the month is
            // October or earlier, or when it already holds next year's. Example: in November, a
            // cache starting in the current year fails the check, and a fetch is tried if online.
            if ((holidayYear == currentYear && currentMonth <= 10) || holidayYear == currentYear + 1) {
                renderHolidays(holidays);
                return;
            }

            // When offline, the stale cache is still shown rather than nothing.
            if (NetworkUtils.isConnected(BaseApplication.getAppContext())) {
                fetchHolidays();
            } else {
                renderHolidays(holidays);
            }
            return;
        }

        if (NetworkUtils.isConnected(BaseApplication.getAppContext())) {
            fetchHolidays();
            return;
        }

        // With no cache and no network, the view receives an empty list.
        if (view != null) view.onFestivalsUpdated(new ArrayList<>());
    }

    public void fetchHolidays() {
        // When offline, this returns without any callback to the view.
        if (!NetworkUtils.isConnected(BaseApplication.getAppContext())) {
            return;
        }

        HolidayRepository repository = HolidayRepository.getInstance();
        repository.fetchHolidayInfoList(new ApiCallbacks.ResultListener<List<HolidayDataBean>>() {
            @Override
            public void onError(String error) {
                // On failure, the current cache is rendered instead, even if it is empty.
                Logger.log("-210--节日列表--失败--" + error);
                List<HolidayDataBean> holidays = FestivalDataManager.getInstance().getHolidays();
                renderHolidays(holidays);
            }

            @Override
            public void onSuccess(List<HolidayDataBean> holidays) {
                Logger.log("-210--节日列表--成功--" + holidays.toString());
                // The fetched list is saved to the cache before rendering, so a later loadHolidays
                // can judge it by its year.
                FestivalDataManager.getInstance().saveHolidays(holidays);
                renderHolidays(holidays);
            }
        });
    }

    private void renderHolidays(List<HolidayDataBean> holidays) {
        ArrayList<FestivalDataBean> festivalDataBeans = new ArrayList<>();

        // Null or empty input leaves festivalDataBeans empty, and that empty list still goes to
        // the view.
        if (holidays != null && holidays.size() > 0) {
            for (int i = 0; i < holidays.size(); i++) {
                final HolidayDataBean holidayDataBean = holidays.get(i);
                final FestivalDataBean festivalDataBean = new FestivalDataBean();
                festivalDataBean.setFestivalName(holidayDataBean.getName());
                CalendarDateBean dateBean = new CalendarDateBean();
                Calendar calendar = Calendar.getInstance();
                // Each date string is parsed in year-month-day style and loaded into a Calendar
                // that sets the bean's date.
                Date date = DateUtils.parseWithStyle(holidayDataBean.getDate(), DateStyle.YYYY_MM_DD);
                calendar.setTime(date);
                dateBean.resetCurrentSelectDate(calendar);
                festivalDataBean.setHolidayDataBean(holidayDataBean);
                festivalDataBean.setCalendarDateBean(dateBean);
                festivalDataBeans.add(festivalDataBean);
            }
            // Sorting runs once after every holiday is wrapped, so the view gets them in
            // FestivalDataManager's order.
            FestivalDataManager.getInstance().sortFestivals(festivalDataBeans);
        }

        if (view != null)view.onFestivalsUpdated(festivalDataBeans);
    }

}
