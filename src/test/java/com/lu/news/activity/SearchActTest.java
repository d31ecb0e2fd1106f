package com.lu.news.activity;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/** The search screen shows the hot words, and typed text brings suggestions from the sugs endpoint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SearchActTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }


    @Test
    public void typedTextBringsSuggestions() throws Exception {
        server = StubServer.startForApp();
        // as NewsFragment.openSearch starts it
        SearchAct.start(RuntimeEnvironment.getApplication(), "http://m.baidu.com/s?word=%s", "app", 0, com.lu.news.R.color.news_app_black_statusbur_color);
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchAct search = Robolectric.buildActivity(SearchAct.class, open).setup().get();
        waitFor(() -> search.hotWords.size() == 6);
        assertEquals("今日要闻：最新消息（1）", search.hotWords.get(0));

        search.searchInput.setText("芯片");
        waitFor(() -> search.suggestionAdapter.getCount() > 0);
        assertTrue(((String) search.suggestionAdapter.getItem(0)).startsWith("芯片产业"));
    }
}
