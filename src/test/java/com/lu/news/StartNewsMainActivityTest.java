package com.lu.news;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.fragment.SimpleResponseFragment;
import com.lu.news.view.tab.MyTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.common.SpUtils;
import stub.server.StubServer;

/**
 * The desktop-news shortcut: the splash hands over to the news home, whose fragment shows the
 * channel panel (or the news URL in a web page), and back twice leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StartNewsMainActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }


    /** Opens the shortcut's activity and follows it to the news home. */
    private MainActivity openNewsHome() throws Exception {
        server = StubServer.startForApp();
        Locale.setDefault(Locale.CHINA);
        StartNewsMainActivity start = Robolectric.buildActivity(StartNewsMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, home.adRootLayout.getVisibility());
        return home;
    }

    @Test
    public void shortcutOpensTheChannelPanelAndBackTwiceExits() throws Exception {
        MainActivity home = openNewsHome();
        View panel = home.newsFragment.getView();
        MyTabLayout tabs = panel.findViewById(R.id.tabsNews);
        waitFor(() -> tabs.getTabCount() > 1);
        assertEquals("推荐", tabs.getTabAt(1).getText().toString());
        ((ViewPager) panel.findViewById(R.id.viewPagerNews)).setCurrentItem(1);
        waitFor(() -> firstTitle(home) != null);
        assertTrue(firstTitle(home).startsWith("今日要闻"));

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.exit_press_onemore), ShadowToast.getTextOfLatestToast());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /** The first article title of the Recommend channel's page, once it has loaded. */
    private static String firstTitle(MainActivity home) {
        for (Fragment f : home.newsFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof SimpleResponseFragment && f.isResumed() && f.getUserVisibleHint()) {
                SimpleResponseFragment page = (SimpleResponseFragment) f;
                if (page.adapter != null && !page.adapter.getItems().isEmpty()) {
                    return ((ArticleItemTypeEntity) page.adapter.getItems().get(0)).getArticleItem().title;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewsUrlOrEnglishShowsTheWebPage() throws Exception {
        // the configured news is a web page: it loads in the fragment's WebView, and an article link opens the detail page
        String newsUrl = "http://toutiao.eastday.com/?qid=news";
        SpUtils.putString(RuntimeEnvironment.getApplication(), "NEWS_URL_V2", newsUrl);
        MainActivity home = openNewsHome();
        WebView web = home.newsFragment.getView().findViewById(R.id.webkit);
        assertEquals(newsUrl, Shadows.shadowOf(web).getLastLoadedUrl());
        String article = "http://toutiao.eastday.com/a/200101.html";
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, article));
        Intent detail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(article, detail.getStringExtra("URL"));

        // outside Chinese, the English news home shows its news page
        Locale.setDefault(Locale.US);
        MainEnActivity en = Robolectric.buildActivity(MainEnActivity.class).setup().get();
        WebView enWeb = en.findViewById(R.id.webkit);
        assertEquals("https://www.usnews.com/", Shadows.shadowOf(enWeb).getLastLoadedUrl());
    }
}
