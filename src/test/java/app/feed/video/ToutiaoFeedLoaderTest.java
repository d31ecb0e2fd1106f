package app.feed.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.lu.news.toutiao.bean.TouTiaoArticleBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.common.SpUtils;
import app.feed.video.callback.ArticleLoadListener;
import stub.server.StubServer;

/** An error reply to the stream renews the token once and loads again; a second error ends the load. */
@RunWith(RobolectricTestRunner.class)
public class ToutiaoFeedLoaderTest {
    private StubServer server;
    private final List<List<TouTiaoArticleBean>> pages = new ArrayList<>();
    private int finished;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private void load(String category) throws InterruptedException {
        ToutiaoFeedLoader loader = new ToutiaoFeedLoader(RuntimeEnvironment.getApplication(), category);
        loader.setPageListener(new ArticleLoadListener() {
            @Override
            public void onArticles(boolean refresh, List<TouTiaoArticleBean> articles) {
                pages.add(articles);
            }

            @Override
            public void onFinished(boolean refresh) {
                finished++;
            }
        });
        loader.refresh(true);
        for (int i = 0; i < 100 && pages.isEmpty() && finished == 0; i++) idle(50);
    }

    @Test
    public void errorReplyRenewsTokenOnce() throws Exception {
        server = StubServer.startForApp();
        Context context = RuntimeEnvironment.getApplication();
        // a token the server never issued, stored recently so the loader uses it as it is
        SpUtils.putString(context, "TOUTIAO_ACCESS_TOKEN", "stale");
        SpUtils.putLong(context, "TOUTIAO_ACCESS_TOKEN_TIMER", System.currentTimeMillis());
        load("hotsoon_video");
        assertEquals(1, pages.size());
        assertEquals(6, pages.get(0).size());
        String renewed = SpUtils.getString(context, "TOUTIAO_ACCESS_TOKEN", "");
        assertNotEquals("stale", renewed);

        // the server refuses this category whatever the token: one renewal, then the load ends
        pages.clear();
        load("no_such_category");
        String once = SpUtils.getString(context, "TOUTIAO_ACCESS_TOKEN", "");
        idle(1500);
        assertEquals(0, pages.size());
        assertEquals(1, finished);
        assertNotEquals(renewed, once);
        assertEquals(once, SpUtils.getString(context, "TOUTIAO_ACCESS_TOKEN", ""));
    }

    /** A refresh and a load-more started together each come back with their own flag. */
    @Test
    public void refreshAndLoadMoreKeepTheirOwnFlag() throws Exception {
        server = StubServer.startForApp();
        List<Boolean> flags = new ArrayList<>();
        ToutiaoFeedLoader loader = new ToutiaoFeedLoader(RuntimeEnvironment.getApplication(), "hotsoon_video");
        loader.setPageListener(new ArticleLoadListener() {
            @Override
            public void onArticles(boolean refresh, List<TouTiaoArticleBean> articles) {
                flags.add(refresh);
            }

            @Override
            public void onFinished(boolean refresh) {
            }
        });
        loader.refresh(true);
        loader.refresh(false);
        for (int i = 0; i < 100 && flags.size() < 2; i++) idle(50);
        assertEquals(2, flags.size());
        assertTrue(flags.contains(true));
        assertTrue(flags.contains(false));
    }
}
