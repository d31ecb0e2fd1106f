/*
 * Lists details for a set of festival names. start copies the names into a static list and
 * launches the activity. initView looks up each trimmed name in CalendarDatabase, parses the
 * stored JSON into a FestivalBean, maps it to a SectionGroup and shows the groups in a
 * RecyclerView. Names with no stored detail are skipped, and the activity finishes when none
 * match.
 */
package com.valletix.calendar.function.calendar.date.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.calendar.date.detail.bean.FestivalBean;
import com.valletix.frame.KActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.calendar.home.festival.card.FestivalAdapter;
import app.calendar.home.festival.card.FestivalMapper;
import app.calendar.home.festival.card.model.SectionGroup;
import app.db.CalendarDatabase;
import app.device.DisplayUtils;

public class FestivalDetailActivity extends KActivity {

    public BaseTitleBar titleBar;

    public RecyclerView recyclerView;

    /**
     * Names are handed over through this static field rather than Intent extras, so a later start
     * call replaces the names from an earlier one.
     */
    public static List<String> festivalNames = new ArrayList<>();

    public static void start(Context context, List<String> festivalNames) {
        // An empty list launches nothing and leaves the previous names in place.
        if (festivalNames.size() <= 0) return;
        FestivalDetailActivity.festivalNames.clear();
        FestivalDetailActivity.festivalNames.addAll(festivalNames);
        context.startActivity(new Intent(context, FestivalDetailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_festival_detail;
    }

    @Override
    public String getPageName() {
        return "节日详情界面";
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.top_gradient_today), 1);
        titleBar = findViewById(R.id.id_title_bar);
        titleBar.setVisibleBack(View.VISIBLE);
        recyclerView = findViewById(R.id.rv_festival);
        titleBar.setOnBackClickListener(backListener);
        List<SectionGroup> sectionGroups = toFestivalItems(festivalNames);
        // finish() does not end this method, so the adapter below is still set with the empty list
        // before the activity closes.
        if (sectionGroups == null || sectionGroups.size() <= 0) finish();
        FestivalAdapter adapter = new FestivalAdapter(sectionGroups);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    public BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {
        @Override
        public void onBack() {
            finish();
        }
    };

    public List<SectionGroup> toFestivalItems(List<String> names) {
        List<SectionGroup> sectionGroups = new ArrayList<>();
        for (String festivalName : names) {
            // Names are trimmed before the lookup; a null or empty result skips that name.
            String festivalList = CalendarDatabase.getInstance(this).getFestivalDetail(festivalName.trim());
            if (!TextUtils.isEmpty(festivalList)) {
                Gson gson = new Gson();
                FestivalBean festivalBean = gson.fromJson(festivalList, FestivalBean.class);
                sectionGroups.add(FestivalMapper.convert(festivalBean));
            }
        }
        return sectionGroups;
    }
}
