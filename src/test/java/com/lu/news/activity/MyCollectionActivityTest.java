package com.lu.news.activity;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.lu.news.NewsDetailActivity;
import com.lu.news.R;
import com.valletix.calendar.function.more.NewsSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * An article collected on its page is listed under news settings' collection and deleted there;
 * the read article is listed in the reading history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MyCollectionActivityTest {


    @Test
    public void collectListAndDelete() throws Exception {
        // as the news feed opens an article (NewsUtils.setNewsDetailIntent)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("URL", "http://news.example/article/100000.html").putExtra("Title", "今日要闻：最新消息（1）")
                .putExtra("is_vis_title", false);
        ActivityController<NewsDetailActivity> detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup();
        detail.get().findViewById(R.id.imgBtnCollection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail.pause().stop().destroy();

        NewsSetActivity settings = Robolectric.buildActivity(NewsSetActivity.class).setup().get();
        settings.findViewById(R.id.tv_collection).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class, next).setup().get();
        assertEquals(1, collection.adapter.getCount());
        assertEquals("今日要闻：最新消息（1）", collection.adapter.getItem(0).title);

        collection.editButton.performClick();
        collection.checkAllView.performClick();
        collection.deleteView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> collection.adapter.getCount() == 0);
        assertEquals(0, collection.adapter.getCount());
        assertEquals(android.view.View.VISIBLE, collection.findViewById(R.id.llyNoData).getVisibility());

        // the article read above is in the reading history
        settings.findViewById(R.id.tv_history).performClick();
        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(1, history.historyAdapter.getCount());
        assertEquals("今日要闻：最新消息（1）", history.historyAdapter.getItem(0).title);
    }
}
