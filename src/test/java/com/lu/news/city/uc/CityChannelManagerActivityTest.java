package com.lu.news.city.uc;

import static com.lu.news.StartNewsMainActivityTest.firstTitle;
import static com.lu.news.StartNewsMainActivityTest.newsHome;
import static com.lu.news.StartNewsMainActivityTest.started;
import static org.junit.Assert.assertTrue;
import static start.MainLooper.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lu.news.MainActivity;
import com.lu.news.R;
import com.lu.news.city.activity.CityPickerActivity;
import com.lu.news.view.tab.MyTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import ad.promo.ClickThrottle;
import stub.server.StubServer;

/** The news home's channel manager: a city picked with the city picker becomes a channel tab with that city's news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h720dp")
public class CityChannelManagerActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void aCityPickedInTheChannelManagerBecomesATabWithItsNews() throws Exception {
        server = StubServer.startForApp();
        MainActivity home = newsHome();
        View panel = home.newsFragment.getView();
        MyTabLayout tabs = panel.findViewById(R.id.tabsNews);
        waitFor(() -> tabs.getTabCount() > 1);
        panel.findViewById(R.id.btnChannelManager).performClick();
        Intent open = started(CityChannelManagerActivity.class);
        CityChannelManagerActivity manager = Robolectric.buildActivity(CityChannelManagerActivity.class, open).setup().get();
        ClickThrottle.lastClickTime = 0;
        manager.findViewById(R.id.btnCityMore).performClick();
        Intent pick = started(CityPickerActivity.class);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        picker.searchEdit.setText("广州");
        picker.searchListView.performItemClick(picker.searchListView.getChildAt(0), 0, 0);
        Shadows.shadowOf(manager).receiveResult(pick, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        manager.findViewById(R.id.backBtn).performClick();
        Shadows.shadowOf(home).receiveResult(open, Shadows.shadowOf(manager).getResultCode(), Shadows.shadowOf(manager).getResultIntent());

        waitFor(() -> "广州".equals(String.valueOf(tabs.getTabAt(tabs.getTabCount() - 1).getText())));
        ((ViewPager) panel.findViewById(R.id.viewPagerNews)).setCurrentItem(tabs.getTabCount() - 1);
        waitFor(() -> firstTitle(home) != null);
        assertTrue(firstTitle(home).startsWith("社区活动"));
    }
}
