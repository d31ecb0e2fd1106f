package app.news.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.enums.WifiConnStatus;
import com.lu.news.R;
import com.lu.news.StartNewsMainActivityTest;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.activity.ChannelManagerActivity;
import com.lu.news.uc.activity.UcNewsDetailActivity;
import com.lu.news.uc.fragment.SimpleResponseFragment;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import app.braterio.holder.NoNetTipHolder;
import app.news.db.CollectionDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.server.StubServer;

/** The news tab: channels from the server become tabs, and the first tab lists its articles. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTabControllerTest {
    private StubServer server;
    private ChannelViewHolder holder;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** Runs the main looper until the check holds (network replies come from other threads). */
    static void waitFor(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 200 && !check.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the news tab the way FragmentCalendarCn does and waits for the first channel's list. */
    private SimpleResponseFragment openNewsTab() throws Exception {
        server = StubServer.startForApp();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_news_channel, null);
        activity.setContentView(root);
        holder = new ChannelViewHolder().bindViews(root);
        ChannelPresenterProxy proxy = new ChannelPresenterProxy(2, activity, holder,
                activity.getSupportFragmentManager(), 0, 0, "");
        proxy.setFromTag("from_table_calendar");
        proxy.init();

        ChannelTabController tabs = (ChannelTabController) proxy.presenter;
        waitFor(() -> !tabs.fragments.isEmpty());
        // the Local channel comes first; the user turns to the Recommend tab
        int recommend = 0;
        while (tabs.channelEntities.get(recommend).getId() != 100) recommend++;
        holder.getViewPager().setCurrentItem(recommend);
        SimpleResponseFragment shown = (SimpleResponseFragment) tabs.fragments.get(recommend);
        waitFor(() -> shown.adapter != null && shown.adapter.getItems().size() > 0);
        return shown;
    }

    @Test
    public void channelTabsListTheFirstChannelsArticles() throws Exception {
        SimpleResponseFragment first = openNewsTab();
        assertEquals("本地", holder.getTabLayout().getTabAt(0).getText().toString());
        ArticleItemTypeEntity item = (ArticleItemTypeEntity) first.adapter.getItems().get(0);
        assertTrue(item.getArticleItem().title.startsWith("今日要闻"));
    }

    @Test
    public void anArticleOpensSelfRenderedAndIsCollected() throws Exception {
        SimpleResponseFragment first = openNewsTab();
        ArticleItem article = ((ArticleItemTypeEntity) first.adapter.getItems().get(0)).getArticleItem();
        first.openArticle(article);
        Intent open = Shadows.shadowOf(first.getActivity()).getNextStartedActivity();
        UcNewsDetailActivity detail = Robolectric.buildActivity(UcNewsDetailActivity.class, open).setup().get();
        waitFor(() -> detail.selfRenderingAdapter != null);
        assertEquals(View.VISIBLE, detail.selfRenderingRecycler.getVisibility());
        assertEquals(article.title, detail.selfRenderingAdapter.items.get(0).getContent());

        detail.collectionButton.performClick();
        assertTrue(new CollectionDao(detail).existsByArticleId(article.id));
    }

    @Test
    public void theLastArticleOpensUnderTheOfflineTip() throws Exception {
        SimpleResponseFragment first = openNewsTab();
        // offline: the tip becomes row 0 and the articles move down one row
        first.onStatusChanged(false, false);
        int last = first.adapter.getItems().size() - 1;
        ArticleItem article = ((ArticleItemTypeEntity) first.adapter.getItems().get(last)).getArticleItem();
        RecyclerView list = first.recyclerView.get();
        list.scrollToPosition(last + 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(last + 1) != null);
        View row = list.findViewHolderForAdapterPosition(last + 1).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent open = StartNewsMainActivityTest.started(UcNewsDetailActivity.class);
        assertNotNull(open);
        assertEquals(article.title, open.getStringExtra("title"));
    }

    /** Wi-Fi connected again: the list's tip says so, and goes half a second later. */
    @Test
    public void theTipShowsConnectedBeforeItGoes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NoNetTipHolder tip = new NoNetTipHolder();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        list.addView(tip.createView(list));
        tip.setConnStatus(WifiConnStatus.WifiConned);
        tip.refresh();
        assertEquals(View.VISIBLE, tip.tvNetTips.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(View.GONE, tip.tvNetTips.getVisibility());
    }

    @Test
    public void aChannelRemovedInTheManagerLeavesTheTabs() throws Exception {
        SimpleResponseFragment first = openNewsTab();
        int before = holder.getTabLayout().getTabCount();
        String second = holder.getTabLayout().getTabAt(1).getText().toString();
        holder.getChannelManagerButton().performClick();
        Intent open = Shadows.shadowOf(first.getActivity()).getNextStartedActivity();
        ChannelManagerActivity manager = Robolectric.buildActivity(ChannelManagerActivity.class, open).setup().get();

        manager.editButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        manager.myChannelRecyclerView.getChildAt(1).findViewById(R.id.ivDelete).performClick();
        manager.titleLeftImage.performClick();
        waitFor(() -> holder.getTabLayout().getTabCount() < before);
        assertEquals(before - 1, holder.getTabLayout().getTabCount());
        assertNotEquals(second, holder.getTabLayout().getTabAt(1).getText().toString());
    }

    @Test
    public void aChannelDraggedOntoTheShownOneKeepsTheShownChannel() throws Exception {
        SimpleResponseFragment first = openNewsTab();
        int at = holder.getViewPager().getCurrentItem();
        String shown = holder.getTabLayout().getTabAt(at).getText().toString();
        holder.getChannelManagerButton().performClick();
        Intent open = Shadows.shadowOf(first.getActivity()).getNextStartedActivity();
        ChannelManagerActivity manager = Robolectric.buildActivity(ChannelManagerActivity.class, open).setup().get();
        // the recommended channels are added, so a second row sits below the shown channel
        while (manager.recommendChannels.size() > 0) {
            press(manager.recommendChannelRecyclerView, manager.recommendChannelRecyclerView.getChildAt(0), 0, 0);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // the channel below the shown one is long-pressed and dragged up onto it: the two swap
        RecyclerView grid = manager.myChannelRecyclerView;
        View below = grid.findViewHolderForAdapterPosition(at + 4).itemView;
        press(grid, below, 1000, grid.findViewHolderForAdapterPosition(at).itemView.getTop() - below.getTop() - below.getHeight() / 4f);
        assertEquals(shown, manager.myChannels.get(at + 4).getName());

        manager.titleLeftImage.performClick();
        waitFor(() -> !shown.equals(holder.getTabLayout().getTabAt(at).getText().toString()));
        assertEquals(shown, holder.getTabLayout().getTabAt(holder.getViewPager().getCurrentItem()).getText().toString());
    }

    /** Presses the item's centre, holds it for holdMs, moves it by dy in ten steps and lets go. */
    private static void press(RecyclerView list, View item, long holdMs, float dy) {
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMs));
        for (int i = 1; dy != 0 && i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs + 250, MotionEvent.ACTION_UP, x, y + dy, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
