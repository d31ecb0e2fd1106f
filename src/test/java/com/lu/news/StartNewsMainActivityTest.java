package com.lu.news;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lu.news.uc.activity.UcDiscussDetailActivity;
import com.lu.news.uc.activity.UcNewsDetailActivity;
import com.lu.news.entity.UcNewsDetailSelfRenderingEntity;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.fragment.SimpleResponseFragment;
import com.lu.news.view.ModifyTextSizeView;
import com.lu.news.view.tab.MyTabLayout;
import com.lu.readmode.ReadModeManager;
import com.lu.textsize.TextSizeManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ad.RemoteConfigManager;
import app.common.SpUtils;
import news.detail.ui.NewsDetailAdapter;
import stub.server.StubServer;

/**
 * The desktop-news shortcut: the splash hands over to the news home, whose fragment shows the
 * channel panel (or the news URL in a web page), and back twice leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h720dp")
public class StartNewsMainActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
        System.clearProperty("location.city");
        ReadModeManager.mode = ReadModeManager.ReadModeType.DAY;
    }


    private MainActivity openNewsHome() throws Exception {
        server = StubServer.startForApp();
        return newsHome();
    }

    /** Opens the shortcut's activity and follows it to the news home. */
    public static MainActivity newsHome() throws Exception {
        Locale.setDefault(Locale.CHINA);
        StartNewsMainActivity start = Robolectric.buildActivity(StartNewsMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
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
        // its thumbnail comes from the server
        ImageView thumb = shownPage(home).recyclerView.get().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRight);
        waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() > 0);

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.exit_press_onemore), ShadowToast.getTextOfLatestToast());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /** The first article title of the shown channel's page, once it has loaded. */
    public static String firstTitle(MainActivity home) {
        SimpleResponseFragment page = shownPage(home);
        for (Object item : page == null || page.adapter == null ? java.util.List.of() : page.adapter.getItems()) {
            if (item instanceof ArticleItemTypeEntity && ((ArticleItemTypeEntity) item).getArticleItem().title != null) {
                return ((ArticleItemTypeEntity) item).getArticleItem().title;
            }
        }
        return null;
    }

    public static SimpleResponseFragment shownPage(MainActivity home) {
        for (Fragment f : home.newsFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof SimpleResponseFragment && f.isResumed() && f.getUserVisibleHint()) {
                return (SimpleResponseFragment) f;
            }
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, past the ones started before (the splash's). */
    public static Intent started(Class<?> cls) {
        Intent next;
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !cls.getName().equals(next.getComponent().getClassName())));
        return next;
    }

    private static void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @Test
    public void theLocalTabEndsAFixWithoutCityAndLoadsTheCityTheDeviceNames() throws Exception {
        // the device knows where it is (Shanghai) but names no city yet
        System.setProperty("location.lat", "31.23");
        System.setProperty("location.lon", "121.47");
        grantPermissions();
        MainActivity home = openNewsHome();
        waitFor(() -> shownPage(home) != null);
        SimpleResponseFragment local = shownPage(home);
        assertEquals("本地", local.channel.getName());
        View noLocation = local.recyclerView.findViewById(R.id.locationInfoLayout);
        waitFor(() -> noLocation.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noLocation.getVisibility());

        // now it names the city: the button locates again and the city's news loads
        System.setProperty("location.city", "上海市");
        local.recyclerView.findViewById(R.id.noLocationButton).performClick();
        waitFor(() -> firstTitle(home) != null);
        assertTrue(firstTitle(home).startsWith("天气提醒"));
        assertEquals("上海", local.cityName);
    }

    private UcNewsDetailActivity openChipArticle() throws Exception {
        return Robolectric.buildActivity(UcNewsDetailActivity.class, tapChipArticle()).setup().get();
    }

    /** Turns to the 科技 channel and taps its third article (芯片产业, 408 comments). */
    private Intent tapChipArticle() throws Exception {
        MainActivity home = openNewsHome();
        MyTabLayout tabs = home.newsFragment.getView().findViewById(R.id.tabsNews);
        waitFor(() -> tabs.getTabCount() > 2);
        ((ViewPager) home.newsFragment.getView().findViewById(R.id.viewPagerNews)).setCurrentItem(2);
        waitFor(() -> shownPage(home) != null && "科技".equals(shownPage(home).channel.getName()));
        RecyclerView list = shownPage(home).recyclerView.get();
        waitFor(() -> firstTitle(home) != null);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        View item = list.findViewHolderForAdapterPosition(2).itemView;
        tap(list, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
        return started(UcNewsDetailActivity.class);
    }

    @Test
    public void anArticleOpensUnderItsTitleBarAndItsMoreMenuSetsTextSizeAndNightMode() throws Exception {
        UcNewsDetailActivity detail = openChipArticle();
        waitFor(() -> detail.selfRenderingAdapter != null);
        assertEquals("芯片产业：最新消息（3）", detail.selfRenderingAdapter.items.get(0).getContent());
        // the title bar holds "more"
        assertEquals(View.VISIBLE, detail.shareButton.getVisibility());

        // "more": font size to the smallest stop
        detail.shareButton.performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.tv_font_set).performClick();
        ModifyTextSizeView slider = more.findViewById(R.id.modify_text_size);
        assertEquals(View.VISIBLE, ((View) slider.getParent()).getVisibility());
        tap(slider, slider.smallStopX, (slider.touchTop + slider.touchBottom) / 2f);
        assertEquals("small", TextSizeManager.getTextSizeMode(detail));
        more.findViewById(R.id.tv_cancel).performClick();

        // "more": night mode
        detail.shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_day_night).performClick();
        assertEquals(ReadModeManager.ReadModeType.NIGHT, ReadModeManager.mode);
    }

    @Test
    public void anArticleImageOfUnknownWidthKeepsItsOwnHeight() {
        UcNewsDetailSelfRenderingEntity image = new UcNewsDetailSelfRenderingEntity();
        image.setDataType(UcNewsDetailSelfRenderingEntity.IMAGE);
        NewsDetailAdapter adapter = new NewsDetailAdapter(Collections.singletonList(image), null);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), image.getDataType());
        adapter.bindViewHolder(holder, 0);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ((NewsDetailAdapter.ImageViewHolder) holder).imageView.getLayoutParams().height);
    }

    @Test
    public void anArticleThatCannotRenderShowsItsPageAndCommentsWhoseLinksOpenThem() throws Exception {
        // the remote config: an article that can't be rendered (here the server has gone) shows its web page
        RemoteConfigManager.saveConfig(RuntimeEnvironment.getApplication(), new JSONObject("{\"CALENDAR\":{\"UC_SELFRENDER_ERROR_LOAD_WEB\":\"on\"}}"));
        Intent open = tapChipArticle();
        // what its comment section and comments page show: the article's 408 comments, 20 a page
        String html;
        try (InputStream in = new URL(open.getStringExtra("discussUrl")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("芯片产业：最新消息（3）") && html.contains("共408条评论"));
        server.stop();
        server = null;
        UcNewsDetailActivity detail = Robolectric.buildActivity(UcNewsDetailActivity.class, open).setup().get();
        // under the page, the article's comment section
        WebView comments = detail.findViewById(R.id.webView_discuss);
        waitFor(() -> detail.discussUrl.equals(Shadows.shadowOf(comments).getLastLoadedUrl()));
        assertEquals(detail.discussUrl, Shadows.shadowOf(comments).getLastLoadedUrl());
        assertEquals(detail.newsUrl, Shadows.shadowOf(detail.webView).getLastLoadedUrl());
        // a link in the comment section
        assertTrue(Shadows.shadowOf(comments).getWebViewClient().shouldOverrideUrlLoading(comments, detail.discussUrl));
        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        UcDiscussDetailActivity page = Robolectric.buildActivity(UcDiscussDetailActivity.class, next).setup().get();
        assertEquals(detail.discussUrl, Shadows.shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(20, html.split("<li>").length - 1);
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
