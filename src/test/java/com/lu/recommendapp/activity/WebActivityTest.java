package com.lu.recommendapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lu.readmode.ReadModeManager;
import com.lu.recommendapp.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.more.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ad.WebPageLauncher;
import app.readmode3.ReadModeViews;
import app.dialog.ShareDialog2;
import stub.server.StubServer;

/** The in-app browser: a settings link loads its page; a shared page shows its title and the share panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WebActivityTest {

    /** 设置 → 隐私政策: the page loads in the web screen, and its server answers with the policy. */
    @Test
    public void settingsLinkLoadsThePage() throws Exception {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        FastClickUtil.lastClickTime = 0;
        settings.findViewById(com.valletix.calendar.R.id.privacyAgreementText).performClick();
        Intent link = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), link.getComponent().getClassName());

        WebActivity page = Robolectric.buildActivity(WebActivity.class, link).setup().get();
        WebView web = page.findViewById(R.id.webkit);
        assertEquals("https://www.app-vendor.example/page_news/protocol/privacy_calendar.html",
                Shadows.shadowOf(web).getLastLoadedUrl());

        StubServer server = StubServer.startForApp();
        try {
            HttpURLConnection policy = (HttpURLConnection) new URL(Shadows.shadowOf(web).getLastLoadedUrl()).openConnection();
            assertEquals(200, policy.getResponseCode());
            assertTrue(new String(policy.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>隐私政策</h1>"));
            // in day mode the read-mode fetch hands the page back as it is
            ReadModeManager.mode = ReadModeManager.ReadModeType.DAY;
            byte[] styled = ReadModeViews.buildStyledHtml(page, Shadows.shadowOf(web).getLastLoadedUrl(), "utf-8");
            assertTrue(new String(styled, StandardCharsets.UTF_8).contains("<h1>隐私政策</h1>"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void sharedPageShowsTitleAndSharePanel() {
        Application app = RuntimeEnvironment.getApplication();
        WebPageLauncher.openWebPageWithTitleOptions(app, "http://www.app-site.example/huangli.html", "今日黄历", "今日黄历", "", true, false, true);
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();

        assertEquals("今日黄历", ((TextView) page.findViewById(R.id.tvNewsTitle)).getText().toString());
        View share = page.findViewById(R.id.shareBtn);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog2);
    }
}
