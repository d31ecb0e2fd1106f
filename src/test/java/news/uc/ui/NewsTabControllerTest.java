package news.uc.ui;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.fragment.SimpleResponseFragment;
import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.SuggestionAdsInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.fragment.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import app.news.channel.ChannelTabController;
import app.textsize.TextSizeHelper;
import app.weather.adapter.SuggestionRecyclerAdapter;
import app.weather.util.WeatherStartup;
import app.weather.util.WeatherStore;
import stub.server.StubServer;

/** The weather page's news panel: scrolled up to the top it builds the channel tabs, which list the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NewsTabControllerTest {


    /** The page's first load brings fresh weather and ends its pull refresh, so a pull works again. */
    @Test
    public void firstLoadEndsTheRefresh() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            WeatherStore.getCityList().add("CN101010100");
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            WeatherFragment page = new WeatherFragment(0, new ImageView(activity));
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            waitFor(() -> page.weatherInfo != null && !page.pullRefreshScrollView.isRefreshing());
            assertNotNull(page.weatherInfo);
            assertFalse(page.pullRefreshScrollView.isRefreshing());
        } finally {
            server.stop();
        }
    }

    /** Weather without its "now" part (the parser allows it) still shows the page. */
    @Test
    public void weatherWithoutNowStillShowsThePage() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            WeatherStore.getCityList().add("CN101010100");
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            WeatherFragment page = new WeatherFragment(0, new ImageView(activity));
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            WeatherStartup.loadWeatherIcons(); // icon tables the app fills at weather start-up
            WeatherStartup.loadNotifIcons();
            waitFor(() -> page.weatherInfo != null);
            NowInfo now = page.weatherInfo.getNowInfo();
            page.weatherInfo.setNowInfo(null);
            page.fragmentLinearLayout.setVisibility(View.INVISIBLE);
            page.updateWeather(false);
            page.weatherInfo.setNowInfo(now); // the stored weather is shared with the other tests
            assertEquals(View.VISIBLE, page.fragmentLinearLayout.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** A weather index cell takes the text sizes of the text size mode, here the default (large). */
    @Test
    public void suggestionCellFollowsTheTextSizeMode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextSizeManager.setTextSizeMode(activity, TextSizeManager.DEFAULT_MODE);
        SuggestionRecyclerAdapter adapter = new SuggestionRecyclerAdapter(activity);
        adapter.updateSuggestions(List.of(new SuggestionAdsInfo()));
        SuggestionRecyclerAdapter.SuggestionViewHolder cell = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(cell, 0);
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(TextSizeHelper.LARGE_SP, cell.titleView.getTextSize() / sp, 0.01f);
    }

    @Test
    public void scrollingToTheNewsPanelListsTheFeed() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            // the weather page of the first city, as WeatherHeaderPresenter builds it
            WeatherStore.getCityList().add("CN101010100");
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            WeatherFragment page = new WeatherFragment(0, new ImageView(activity));
            Bundle args = new Bundle();
            args.putBoolean("load_news", true);
            page.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            // the user scrolls the news panel up to the top of the screen
            ScrollView scroll = (ScrollView) page.pullRefreshScrollView.getRefreshableView();
            scroll.scrollTo(0, page.newsContainer.getTop());
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(page.newsTabs);

            ChannelTabController tabs = (ChannelTabController) page.newsTabs.newsPanel.presenter;
            waitFor(() -> !tabs.fragments.isEmpty());
            assertEquals("推荐", page.newsTabs.newsTabLayout.getTabAt(1).getText().toString());
            page.newsTabs.newsPager.setCurrentItem(1);
            SimpleResponseFragment recommend = (SimpleResponseFragment) tabs.fragments.get(1);
            waitFor(() -> recommend.adapter != null && recommend.adapter.getItems().size() > 0);
            ArticleItemTypeEntity first = (ArticleItemTypeEntity) recommend.adapter.getItems().get(0);
            assertTrue(first.getArticleItem().title.startsWith("今日要闻"));
        } finally {
            server.stop();
        }
    }
}
