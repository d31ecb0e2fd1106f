package com.lu.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.downloadapp.entity.RecommendAppEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ad.promo.AppDownloader;

/** A recommended app whose link is a page (not a store or an .apk) opens its download page titled with the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WebDowloadActivityTest {

    @Test
    public void appPageOpensWithTheAppName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecommendAppEntity app = new RecommendAppEntity();
        app.setId("9");
        app.setName("万年历助手");
        app.setPackagename("com.lu.almanac");
        app.setApkDownloadUrl("http://www.app-site.example/apps/almanac.html");
        AppDownloader.getInstance().start(activity, app);
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDowloadActivity.class.getName(), open.getComponent().getClassName());

        WebDowloadActivity page = Robolectric.buildActivity(WebDowloadActivity.class, open).setup().get();
        assertEquals("万年历助手", ((TextView) page.findViewById(R.id.tvNewsTitle)).getText().toString());
        WebView web = page.findViewById(R.id.webkit);
        assertEquals("http://www.app-site.example/apps/almanac.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageLoadsAgainEachTimeTheNetworkComesBack() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebDowloadActivity.class)
                .putExtra("URL", "http://www.app-site.example/apps/almanac.html").putExtra("Title", "万年历助手");
        WebDowloadActivity page = Robolectric.buildActivity(WebDowloadActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webkit);
        ConnectivityManager cm = page.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        for (int i = 0; i < 2; i++) {
            web.loadUrl("about:blank");
            Shadows.shadowOf(cm).setActiveNetworkInfo(null);
            page.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            Shadows.shadowOf(cm).setActiveNetworkInfo(online);
            page.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            assertEquals("http://www.app-site.example/apps/almanac.html", Shadows.shadowOf(web).getLastLoadedUrl());
        }
    }
}
