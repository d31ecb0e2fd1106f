package com.lu.news.activity;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lu.news.MainActivity;
import com.lu.news.NewsDetailActivity;
import com.lu.news.R;
import com.lu.news.StartNewsMainActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.search.cache.JsonCache;
import stub.server.StubServer;

/**
 * The news home's search bar opens the search screen: the hot words show, typed text brings
 * suggestions from the sugs endpoint in a list, and a suggestion opens its search page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h720dp")
public class SearchActTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }


    @Test
    public void typedTextBringsSuggestionsThatOpenTheirSearch() throws Exception {
        server = StubServer.startForApp();
        MainActivity home = StartNewsMainActivityTest.newsHome();
        home.newsFragment.getView().findViewById(R.id.rl_search).performClick();
        Intent open = StartNewsMainActivityTest.started(SearchAct.class);
        SearchAct search = Robolectric.buildActivity(SearchAct.class, open).setup().visible().get();
        waitFor(() -> search.hotWords.size() == 7);
        assertEquals("今日要闻：最新消息（1）", search.hotWords.get(0));

        search.searchInput.setText("芯片");
        waitFor(() -> search.suggestionList.getChildCount() > 0);
        assertEquals(View.VISIBLE, search.suggestionList.getVisibility());
        View row = search.suggestionList.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.text1)).getText().toString().startsWith("芯片产业"));
        search.suggestionList.performItemClick(row, 0, 0);
        Intent page = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("word=芯片产业：最新消息（3）"));
    }

    @Test
    public void savingTheHistoryKeepsOtherCachedData() throws Exception {
        server = StubServer.startForApp();
        // the to-do order lives in the same cache as the search history
        JsonCache cache = JsonCache.get(RuntimeEnvironment.getApplication());
        cache.putString("TODO_SORT", "{\"TODO_SORT_RANK\":[3,1,2]}");
        Robolectric.buildActivity(SearchAct.class).setup().pause();
        assertEquals("{\"TODO_SORT_RANK\":[3,1,2]}", cache.getString("TODO_SORT"));
    }

    @Test
    public void aSearchWithNoHistoryShowsItsHistoryOnReturn() throws Exception {
        server = StubServer.startForApp();
        MainActivity home = StartNewsMainActivityTest.newsHome();
        home.newsFragment.getView().findViewById(R.id.rl_search).performClick();
        Intent open = StartNewsMainActivityTest.started(SearchAct.class);
        ActivityController<SearchAct> screen = Robolectric.buildActivity(SearchAct.class, open).setup().visible();
        SearchAct search = screen.get();
        assertEquals(View.GONE, search.historyLayout.getVisibility());

        search.searchInput.setText("芯片");
        search.findViewById(R.id.btnSearch).performClick();
        assertEquals(NewsDetailActivity.class.getName(), Shadows.shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, search.historyLayout.getVisibility());
        assertEquals(1, search.historyList.size());
    }
}
