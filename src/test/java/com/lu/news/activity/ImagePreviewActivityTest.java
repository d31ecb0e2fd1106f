package com.lu.news.activity;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.webkit.WebView;

import com.lu.news.MainActivity;
import com.lu.news.NewsDetailActivity;
import com.lu.news.R;
import com.lu.news.StartNewsMainActivityTest;
import com.lu.news.view.ZoomImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import app.dialog.ThreeButtonDialog;
import stub.server.StubServer;

/** From the news home's search, a long-pressed image of the page opens the preview, which shows it and saves it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h720dp")
public class ImagePreviewActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }


    @Test
    public void previewShowsAndSavesTheImage() throws Exception {
        server = StubServer.startForApp();
        // from the news home: search, a suggestion opens its page
        MainActivity home = StartNewsMainActivityTest.newsHome();
        home.newsFragment.getView().findViewById(R.id.rl_search).performClick();
        SearchAct search = Robolectric.buildActivity(SearchAct.class, StartNewsMainActivityTest.started(SearchAct.class)).setup().visible().get();
        search.searchInput.setText("芯片");
        waitFor(() -> search.suggestionList.getChildCount() > 0);
        search.suggestionList.performItemClick(search.suggestionList.getChildAt(0), 0, 0);
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // a long press on an image of the page
        String image = "http://news.example/img/101000_0.png";
        WebView web = page.findViewById(R.id.webkit);
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        shadowOf(web).getOnCreateContextMenuListener().onCreateContextMenu(null, web, null);
        ThreeButtonDialog menu = (ThreeButtonDialog) ShadowDialog.getLatestDialog();
        menu.firstText.performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(image, next.getStringExtra("image_url"));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
        waitFor(() -> preview.rootLayout.getChildCount() > 0);
        Bitmap shown = ((BitmapDrawable) ((ZoomImageView) preview.rootLayout.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(shown.getWidth() > 0);

        preview.findViewById(R.id.down_pic).performClick();
        File saved = new File(preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "news/101000_0.png");
        waitFor(saved::exists);
        assertTrue(saved.length() > 0);
    }
}
