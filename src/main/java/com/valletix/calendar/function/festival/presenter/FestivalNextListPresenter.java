/*
 * Builds a festival list for a FestivalListCallback. It takes this year's festivals from
 * FestivalDataManager, appends next year's when there are fewer than four, sorts the combined list
 * and hands it to the view if one is still attached.
 */
package com.valletix.calendar.function.festival.presenter;

import com.valletix.calendar.bean.FestivalDataBean;
import com.lu.base.BasePresenter;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Calendar;

import calendar.settings.FestivalDataManager;
import app.calendar.festival.callback.FestivalListCallback;

public class FestivalNextListPresenter extends BasePresenter<FestivalListCallback> {

    public FestivalNextListPresenter(FestivalListCallback view, LifecycleOwner lifecycle) {
        super(view, lifecycle);
    }

    //当年节日不足4个时补充下一年的节日
    public void loadUpcoming() {
        ArrayList<FestivalDataBean> festivalDataBeans = new ArrayList<>();

        int year = Calendar.getInstance().get(Calendar.YEAR);
        festivalDataBeans.addAll(FestivalDataManager.getInstance().getFestivalsOfYear(year));

        // Example: with 2 festivals this year, all of next year's list is appended, so the view
        // gets entries beyond the year's end.
        if (festivalDataBeans.size() < 4) {
            festivalDataBeans.addAll(FestivalDataManager.getInstance().getFestivalsOfYear(year + 1));
        }

        // Sorting after the merge puts both years' entries into a single order for the view.
        FestivalDataManager.getInstance().sortFestivals(festivalDataBeans);

        if (view != null) {
            view.onFestivalsLoaded(festivalDataBeans);
        }
    }
}
