/*
 * Shows the solar-term list in a vertical RecyclerView, filled once in initView from
 * FestivalDataManager's solar terms. Tapping a row opens the festival detail screen for that
 * term's name and records a tracking event labelled as a solar term.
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
import app.calendar.festival.FestivalAdapter;
import calendar.festival.FestivalHelper;

public class SolarTermListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FestivalAdapter adapter ;

    private ArrayList<FestivalDataBean> solarTerms;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_festival_solar_term_list;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        // This layout names its list recycler_view, unlike the recyclerView id used by the other
        // list fragments.
        recyclerView = findView(view,R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        solarTerms = FestivalDataManager.getInstance().getSolarTerms();
        adapter = new FestivalAdapter(getContext(),solarTerms);
        recyclerView.setAdapter(adapter);
        
        adapter.setItemClickListener(new FestivalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // pos indexes solarTerms, the list given to the adapter, and the name is split by
                // FestivalHelper before it goes to the detail screen.
                FestivalDetailActivity.start(getActivity(), FestivalHelper.splitToList(solarTerms.get(pos).getFestivalName()));

                //节气
                EventTracker.onEvent(MyApplication.getInstance(),"Festival_FestivalInterface","DetailsInterface","节气");
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getPageName() {
        // Page name reported for this screen, labelled as the solar-term list.
        return "节气列表页面";
    }
}
