package com.lu.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.lu.news.NewsDetailActivity;
import com.lu.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** A screenshot taken on an article page opens the share screen showing it; after a share it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ShareScreenShotActivityTest {
    static File shot;

    /** The media store: its newest image is the screenshot just taken. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN});
            c.addRow(new Object[]{shot.getAbsolutePath(), System.currentTimeMillis()});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void screenshotOpensShareScreen() throws Exception {
        Robolectric.buildContentProvider(Media.class).create("media");
        // an article page opened with screenshot sharing on
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("URL", "http://news.example/article/100000.html").putExtra("Title", "今日要闻：最新消息（1）")
                .putExtra("ScreenIsShotCut", true);
        Robolectric.buildActivity(NewsDetailActivity.class, open).setup();

        // the system saves a screenshot and tells the media store's observers
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Pictures/Screenshots");
        dir.mkdirs();
        shot = new File(dir, "Screenshot_20240101-120000.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        Intent share = null;
        for (int i = 0; i < 50 && share == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ShareScreenShotActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(shot.getAbsolutePath(), share.getStringExtra("IMAGE_PATH"));

        ActivityController<ShareScreenShotActivity> controller = Robolectric.buildActivity(ShareScreenShotActivity.class, share).setup();
        ShareScreenShotActivity screen = controller.get();
        for (int i = 0; i < 50 && screen.screenShotView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(((BitmapDrawable) screen.screenShotView.getDrawable()).getBitmap());

        // sharing to WeChat leaves for the share SDK; coming back closes the screen
        screen.findViewById(R.id.share_wx_friend).performClick();
        controller.pause().stop().restart();
        assertTrue(screen.isFinishing());
    }
}
