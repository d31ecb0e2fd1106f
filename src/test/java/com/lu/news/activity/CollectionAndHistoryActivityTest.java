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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The two tabs list the collected and the read articles; deleting in the history tab keeps the collection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CollectionAndHistoryActivityTest {


    private static void read(String url, String title, boolean collect) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("URL", url).putExtra("Title", title).putExtra("is_vis_title", false);
        ActivityController<NewsDetailActivity> detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup();
        if (collect) detail.get().findViewById(R.id.imgBtnCollection).performClick();
        detail.pause().stop().destroy();
    }

    @Test
    public void tabsListAndHistoryDeletes() throws Exception {
        read("http://news.example/article/100000.html", "今日要闻：最新消息（1）", true);
        read("http://news.example/article/100001.html", "今日要闻：最新消息（2）", false);

        CollectionAndHistoryActivity tabs = Robolectric.buildActivity(CollectionAndHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.collectionFragment.adapter.getCount());
        assertEquals("今日要闻：最新消息（1）", tabs.collectionFragment.adapter.getItem(0).title);

        tabs.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView history = tabs.historyFragment.contentView.findViewById(R.id.zlvCollection);
        assertEquals(2, history.getAdapter().getCount() - 2);  // rows between the list's header and footer

        tabs.editButton.performClick();
        tabs.historyFragment.contentView.findViewById(R.id.tvCheckedAll).performClick();
        tabs.historyFragment.contentView.findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> history.getAdapter().getCount() == 2);
        assertEquals(0, history.getAdapter().getCount() - 2);
        assertEquals(1, tabs.collectionFragment.adapter.getCount());
    }
}
