package com.lu.news.download;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lu.news.NewsDetailActivity;
import com.lu.news.R;
import com.lu.news.uc.fragment.SimpleVideoFragmentTest;
import com.valletix.calendar.function.calendar.VideoFragment;
import com.lu.rxdownload.entity.DownloadRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** Videos downloaded from a video of the main screen's 视频 tab are listed on the download screens and removed there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DownloadActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }


    @Test
    public void downloadListAndRemove() throws Exception {
        server = StubServer.startForApp();
        // the main screen's 视频 tab: a video of its page opens
        VideoFragment tab = SimpleVideoFragmentTest.openVideoTab();
        WebView list = tab.rootView.findViewById(R.id.news_page_webview);
        shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, "http://video.news.example/video/v0101.html");
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // the page's two videos are downloaded as the WebView hands them over
        WebView web = page.findViewById(R.id.webkit);
        shadowOf(web).getDownloadListener().onDownloadStart("http://open.snssdk.com/video/play/v0101.mp4", "", "", "video/mp4", 40000);
        shadowOf(web).getDownloadListener().onDownloadStart("http://open.snssdk.com/video/play/v0102.mp4", "", "", "video/mp4", 41000);
        waitFor(() -> "2".equals(page.downloadNumView.getText().toString()));
        assertEquals("2", page.downloadNumView.getText().toString());

        // the badge opens the downloads: both videos, saved
        page.downloadButton.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, next).setup().get();
        waitFor(() -> downloads.adapter.getCount() == 2);
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            int row = i;
            waitFor(() -> downloads.adapter.getItem(row).getDownloadRecord().getFlag() == DownloadRecord.FLAG_COMPLETED);
            DownloadRecord record = downloads.adapter.getItem(i).getDownloadRecord();
            assertEquals(DownloadRecord.FLAG_COMPLETED, record.getFlag());
            assertEquals(record.getFileName(), record.getShowName());  // each video under its own name
            files.add(new File(record.getFilePath(), record.getFileName()));
            assertTrue(files.get(i).exists());
        }

        // remove the first one there
        downloads.editButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        downloads.listView.getChildAt(1).findViewById(R.id.cb_download).performClick();  // row 0, after the header
        downloads.deleteText.performClick();
        waitFor(() -> downloads.adapter.getCount() == 1);
        assertEquals(1, downloads.adapter.getCount());
        assertFalse(files.get(0).exists());

        // the video manager lists the finished one; select all and delete empties it
        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class,
                new Intent(open).setClass(page, DownloadManagerActivity.class)).setup().get();
        waitFor(() -> manager.adapter.getCount() == 1);
        assertEquals(1, manager.adapter.getCount());
        // tapping it hands the video to a player through FileProvider, as Android 7 and later require
        shadowOf(Looper.getMainLooper()).idle();
        manager.listView.getChildAt(manager.listView.getHeaderViewsCount()).performClick();
        Intent play = shadowOf(manager).getNextStartedActivity();
        assertEquals("content", play.getData().getScheme());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        manager.editButton.performClick();
        manager.checkAllText.performClick();
        manager.deleteText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> manager.adapter.getCount() == 0);
        assertEquals(View.VISIBLE, manager.noDataLayout.getVisibility());
        assertFalse(files.get(1).exists());
    }
}
