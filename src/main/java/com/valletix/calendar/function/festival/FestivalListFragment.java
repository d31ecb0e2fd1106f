/*
 * Shows the public festival list in a vertical RecyclerView, filled once in initView from
 * FestivalDataManager's festivals. Tapping a row opens FestivalDetailActivity with that festival's
 * name split by FestivalHelper and records a tracking event. loadData is empty, so the list is not
 * refreshed after initView.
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

import java.util.ArrayList;

import app.core.stats.event.EventTracker;
import calendar.settings.FestivalDataManager;
import app.calendar.festival.CalendarDateAdapter;
import calendar.festival.FestivalHelper;

public class FestivalListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CalendarDateAdapter adapter;
    private ArrayList<FestivalDataBean> festivalList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_festival_list;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = findView(view,R.id.recyclerView);
        // The layout manager lays the rows out as one vertical column before the adapter is
        // attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //节日数据
        festivalList = FestivalDataManager.getInstance().getFestivals();
        //设置适配器显示数据
        adapter = new CalendarDateAdapter(getContext(),festivalList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CalendarDateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The adapter and this handler share festivalList, so pos maps straight to the
                // tapped bean; its name is split into a list before it goes to the detail screen.
                FestivalDetailActivity.start(getActivity(), FestivalHelper.splitToList(festivalList.get(pos).getFestivalName()));
                //埋点
                EventTracker.onEvent(MyApplication.getInstance(),"Festival_FestivalInterface","DetailsInterface","公众节日");
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getPageName() {
        // Page name reported for this screen, labelled as the festival list.
        return "节日列表";
    }
}
