package com.lu.news.toutiao;

import static start.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.lu.news.toutiao.fragment.JalsaVoFragment;

import stub.server.StubServer;

/** The short-video shortcut: splash, then the recommend feed and the list tab from the open API. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class JalsaVoMainActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }


    @Test
    public void listFillsAndTapOpensPlayer() throws Exception {
        server = StubServer.startForApp();
        // as the desktop shortcut made by ShortcutHelper starts it
        Intent shortcut = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), StartHotJalsaVoMainActivity.class);
        StartHotJalsaVoMainActivity splash = Robolectric.buildActivity(StartHotJalsaVoMainActivity.class, shortcut).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(JalsaVoMainActivity.class.getName(), next.getComponent().getClassName());

        JalsaVoMainActivity main = Robolectric.buildActivity(JalsaVoMainActivity.class, next).setup().get();
        JalsaVoFragment feed = (JalsaVoFragment) main.getSupportFragmentManager().findFragmentById(com.lu.news.R.id.fl_content);
        waitFor(() -> feed.recommendFragment.getPosition() > 0);
        assertEquals(6, feed.recommendFragment.getPosition());

        feed.listTab.performClick();
        waitFor(() -> feed.listFragment.videoAdapter.getDataList().size() > 0);
        assertEquals(6, feed.listFragment.videoAdapter.getDataList().size());

        // a tap on the first video of the grid opens the player with that video first
        androidx.recyclerview.widget.RecyclerView grid = feed.listFragment.videoRecyclerView.get();
        waitFor(() -> grid.getChildCount() > 0);
        android.view.View first = grid.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(JalsaVoActivity.class.getName(), play.getComponent().getClassName());
        JalsaVoActivity player = Robolectric.buildActivity(JalsaVoActivity.class, play).setup().get();
        assertEquals(feed.listFragment.videoAdapter.getDataList().get(0).getTitle(), player.article.getTitle());
        waitFor(() -> player.presenter.getItemCount() > 1);
        assertEquals(7, player.presenter.getItemCount());
        // the first video's play url comes from the video-url request, and the player starts on it
        waitFor(() -> player.presenter.currentHolder != null && player.presenter.currentHolder.videoView.getState() != 0);
        assertTrue(player.presenter.currentHolder.videoView.getState() != 0);
    }
}
