package com.lu.figerflyads.permission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lu.figerflyads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A privacy page loads in place; a quick-app or market link is blocked and every later link stays blocked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PrivacyActivityTest {

    @Test
    public void pageLoadsAndBlockedSchemesStayBlocked() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyActivity.start(app, "", "https://www.app-vendor.example/page_ashionweather/protocol/partners_info.html");
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.cst_webview);
        assertEquals("https://www.app-vendor.example/page_ashionweather/protocol/partners_info.html",
                Shadows.shadowOf(web).getLastLoadedUrl());
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();

        // An http link of the page stays in the page.
        assertEquals(false, client.shouldOverrideUrlLoading(web, "https://www.app-vendor.example/page/other.html"));
        // A quick-app link is blocked: the no-data view replaces the page.
        assertTrue(client.shouldOverrideUrlLoading(web, "hap://app/com.example.game"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // After that every link is swallowed, and nothing is handed to other apps.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.app-vendor.example/page/other.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "hiapp://com.huawei.appmarket?id=1"));
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
    }
}
