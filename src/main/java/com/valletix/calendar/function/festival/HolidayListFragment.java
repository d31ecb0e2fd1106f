/*
 * Shows the holiday list, which, unlike the other tabs, is filled through a callback. initView
 * binds an empty list to the adapter, then asks HolidayListPresenter to load holidays. The
 * presenter answers through onFestivalsUpdated, which copies the results into that same list and
 * refreshes the adapter. Tapping a row opens the festival detail screen for that holiday's name
 * and records a tracking event.
 */
package com.valletix.calendar.function.festival;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.function.calendar.date.detail.FestivalDetailActivity;
import com.valletix.calendar.function.festival.presenter.HolidayListPresenter;

import java.util.ArrayList;

import app.core.stats.event.EventTracker;
import app.calendar.festival.HolidayCalendarAdapter;
import app.calendar.festival.callback.FestivalListReceiver;
import calendar.traffic.TrafficCityStore;
import calendar.festival.FestivalHelper;

public class HolidayListFragment extends BaseFragment implements FestivalListReceiver {

    private RecyclerView recyclerView;
    private HolidayCalendarAdapter adapter;
    private ArrayList<FestivalDataBean> holidays;
    private HolidayListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_festival_holiday_list;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = findView(view,R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //节日数据
        holidays = new ArrayList<>();

        adapter = new HolidayCalendarAdapter(getContext(),holidays);
        recyclerView.setAdapter(adapter);

        // The adapter is attached before loading because the presenter can answer at once from
        // cached holidays, before any network call.
        presenter = new HolidayListPresenter(this,getActivity());
        presenter.loadHolidays();

        //条目点击
        adapter.setOnItemClickListener(new HolidayCalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // pos indexes holidays, the list the adapter shows, so the tapped row's name is
                // the one split and passed on.
                FestivalDetailActivity.start(getActivity(),FestivalHelper.splitToList(holidays.get(pos).getFestivalName()));
                //节假日
                EventTracker.onEvent(MyApplication.getInstance(),"Festival_FestivalInterface","DetailsInterface","节假日");
            }
        });
    }

    @Override
    public void onFestivalsUpdated(ArrayList<FestivalDataBean> holidays) {
        // Null or empty results are ignored, so rows already shown stay in place; the empty list
        // the presenter sends when it is offline with no cache therefore changes nothing.
        if (holidays != null && holidays.size() > 0) {
            this.holidays.clear();
            this.holidays.addAll(holidays);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        // Only obtains the TrafficCityStore instance; holidays are loaded from initView.
        TrafficCityStore.getInstance();
    }

    @Override
    public String getPageName() {
        //节假日列表页面
        return "节假日列表页面";
    }
}
