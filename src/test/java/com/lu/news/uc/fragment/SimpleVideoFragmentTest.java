package com.lu.news.uc.fragment;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.news.R;
import com.lu.news.VideoNewsDetailActivity;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.entity.NewsMessage;
import com.lu.news.quickvideo.activity.VideoPlayActivity;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.MainActivity;
import com.valletix.calendar.function.calendar.FragmentCalendarCn;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ad.RemoteConfigManager;
import app.braterio.holder.BrateRioAdapter;
import app.common.SpUtils;
import app.news.channel.ChannelPresenterProxy;
import app.news.channel.ChannelTabController;
import app.news.channel.ChannelViewHolder;
import app.news.db.HistoryDao;
import stub.server.StubServer;

/**
 * The video channel of the news tab: with the short-video source it lists the server's videos and
 * a tap opens the player; with a video web page it shows the page and a video link opens the
 * video detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SimpleVideoFragmentTest {
    private StubServer server;
    private AppCompatActivity activity;

    @After
    public void stop() {
        if (server != null) server.stop();
    }


    /** Builds the news tab as FragmentCalendarCn does and turns to the "视频" channel (UC QuickPlay, id 24). */
    private SimpleVideoFragment openVideoChannel(String videoSource) throws Exception {
        server = StubServer.startForApp();
        // the video source the remote config names (UC_VIDEO_NEWS_URL_V2)
        SpUtils.putString(RuntimeEnvironment.getApplication(), "UC_VIDEO_NEWS_URL_V2", videoSource);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_news_channel, null);
        activity.setContentView(root);
        ChannelViewHolder holder = new ChannelViewHolder().bindViews(root);
        ChannelPresenterProxy proxy = new ChannelPresenterProxy(2, activity, holder,
                activity.getSupportFragmentManager(), 0, 0, "");
        proxy.setFromTag("from_table_calendar");
        proxy.init();
        ChannelTabController tabs = (ChannelTabController) proxy.presenter;
        waitFor(() -> !tabs.fragments.isEmpty());
        int video = 0;
        while (tabs.channelEntities.get(video).getId() != 24) video++;
        assertEquals("视频", holder.getTabLayout().getTabAt(video).getText().toString());
        holder.getViewPager().setCurrentItem(video);
        SimpleVideoFragment page = (SimpleVideoFragment) tabs.fragments.get(video);
        waitFor(() -> page.getView() != null);
        return page;
    }

    @Test
    public void theVideoChannelListsTheServersVideosAndATapOpensThePlayer() throws Exception {
        SimpleVideoFragment page = openVideoChannel("toutiao");
        RecyclerView list = (RecyclerView) ((ViewGroup) page.getView().findViewById(R.id.recyclerView)).getChildAt(0);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        VideoInfoEntity first = (VideoInfoEntity) ((BrateRioAdapter) list.getAdapter()).getItems().get(0);
        View item = list.getChildAt(0);
        assertFalse(first.getTitle().isEmpty());
        assertEquals(first.getTitle(), ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());

        // the user taps the first video
        tap(list, item);
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        NewsMessage video = (NewsMessage) open.getSerializableExtra("entity");
        assertEquals(first.getTitle(), video.title);
        assertEquals(first.getId(), video.articleId);

        // the player opens with that intent: the video's title above its recommend list
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        RecyclerView recommend = ((PracticalRecyclerView) player.findViewById(R.id.rvRecommend)).get();
        waitFor(() -> recommend.getChildCount() > 1);
        assertEquals(first.getTitle(), ((TextView) recommend.getChildAt(0).findViewById(R.id.tvVideoTitle)).getText().toString());
        VideoInfoEntity related = (VideoInfoEntity) ((BrateRioAdapter) recommend.getAdapter()).getItems().get(1);
        assertFalse(related.getTitle().equals(first.getTitle()));
        recommend.scrollToPosition(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View row = recommend.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(related.getTitle(), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        // a tap on a recommended video plays it in place: its title is now the one above the list
        tap(recommend, row);
        recommend.scrollToPosition(0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(related.getTitle(), ((TextView) recommend.getChildAt(0).findViewById(R.id.tvVideoTitle)).getText().toString());
    }

    @Test
    public void theOpenedVideoStaysInTheHistoryWhenARecommendedOneIsPlayed() throws Exception {
        SimpleVideoFragment page = openVideoChannel("toutiao");
        RecyclerView list = (RecyclerView) ((ViewGroup) page.getView().findViewById(R.id.recyclerView)).getChildAt(0);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        tap(list, list.getChildAt(0));
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        String opened = ((NewsMessage) open.getSerializableExtra("entity")).title;
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        RecyclerView recommend = ((PracticalRecyclerView) player.findViewById(R.id.rvRecommend)).get();
        waitFor(() -> recommend.getChildCount() > 1);
        // a recommended video other than the opened one (rows follow the one header row)
        int k = 1;
        while (((VideoInfoEntity) ((BrateRioAdapter) recommend.getAdapter()).getItems().get(k)).getTitle().equals(opened)) k++;
        String related = ((VideoInfoEntity) ((BrateRioAdapter) recommend.getAdapter()).getItems().get(k)).getTitle();
        recommend.scrollToPosition(k + 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        tap(recommend, recommend.findViewHolderForAdapterPosition(k + 1).itemView);

        // both videos are in the reading history, the one opened first too
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (NewsMessage m : new HistoryDao(player).queryMessages(null, null, null)) titles.add(m.title);
        assertTrue(titles.contains(related));
        assertTrue(titles.contains(opened));
    }

    private static void tap(RecyclerView list, View item) {
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 4f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Starts the main screen the way the app's start leaves it (remote config fetched, permissions given) and taps its 视频 tab. */
    public static com.valletix.calendar.function.calendar.VideoFragment openVideoTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        RemoteConfigManager.fetchRemoteConfig(app);
        waitFor(() -> !RemoteConfigManager.getConfigValue(app, "VIDEO_NEWS_URL_V3").startsWith("https:"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FastClickUtil.lastClickTime = 0;
        main.videoRadio.performClick();
        FragmentCalendarCn calendar = (FragmentCalendarCn) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> calendar.videoFragment != null && calendar.videoFragment.rootView != null);
        return calendar.videoFragment;
    }

    @Test
    public void theMainScreensVideoTabShowsTheVideoPageWhoseLinksOpenTheVideo() throws Exception {
        server = StubServer.startForApp();
        com.valletix.calendar.function.calendar.VideoFragment tab = openVideoTab();
        WebView web = tab.rootView.findViewById(R.id.news_page_webview);
        String pageUrl = "http://video.news.example/list.html";
        assertEquals(pageUrl, Shadows.shadowOf(web).getLastLoadedUrl());
        // what the page shows: the video channel's videos, each linking to its page
        String html;
        try (InputStream in = new URL(pageUrl).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("<a href=\"/video/v0101.html\">春季新茶开采，茶农忙碌</a>"));
        assertEquals(6, html.split("<li>").length - 1);

        String link = "http://video.news.example/video/v0101.html";
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent open = Shadows.shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(link, open.getStringExtra("URL"));
    }

    @Test
    public void aVideoWebPageLoadsAndItsVideoLinksOpenTheVideoDetail() throws Exception {
        String pageUrl = "http://video.news.example/list.html";
        SimpleVideoFragment page = openVideoChannel(pageUrl);
        WebView web = page.getView().findViewById(R.id.webkit);
        waitFor(() -> pageUrl.equals(Shadows.shadowOf(web).getLastLoadedUrl()));
        assertEquals(pageUrl, Shadows.shadowOf(web).getLastLoadedUrl());

        String link = "http://video.news.example/video/v0101.html";
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoNewsDetailActivity.class.getName(), open.getComponent().getClassName());
        VideoNewsDetailActivity detail = Robolectric.buildActivity(VideoNewsDetailActivity.class, open).setup().get();
        WebView detailWeb = detail.findViewById(R.id.webkit);
        assertEquals(link, Shadows.shadowOf(detailWeb).getLastLoadedUrl());
        // its title bar is wired: close leaves the page
        detail.findViewById(R.id.closeBtn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPageVideoPlaysFullScreenAndBackLeavesFullScreenOnly() throws Exception {
        server = StubServer.startForApp();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoNewsDetailActivity.class)
                .putExtra("URL", "http://video.news.example/video/v0101.html");
        VideoNewsDetailActivity detail = Robolectric.buildActivity(VideoNewsDetailActivity.class, open).setup().get();
        WebView web = detail.findViewById(R.id.webkit);
        boolean[] hidden = {false};
        Shadows.shadowOf(web).getWebChromeClient().onShowCustomView(new View(detail), () -> hidden[0] = true);
        assertEquals(View.GONE, web.getVisibility());

        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(hidden[0]);
        assertFalse(detail.isFinishing());
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
