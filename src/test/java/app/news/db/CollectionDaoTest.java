package app.news.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.lu.news.entity.NewsMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionDaoTest {

    private static NewsMessage message(String url, long time) {
        NewsMessage m = new NewsMessage();
        m.title = "title " + url;
        m.url = url;
        m.timestamp = time;
        m.newsSourceType = 2;
        return m;
    }

    @Test
    public void collectListNewestFirstAndRemove() {
        CollectionDao dao = new CollectionDao(RuntimeEnvironment.getApplication());
        assertEquals(1, dao.saveMessage(message("http://a.example/1", 1000)));
        assertEquals(1, dao.saveMessage(message("http://a.example/2", 2000)));

        assertTrue(dao.existsByUrl("http://a.example/1"));
        List<NewsMessage> list = dao.queryMessages(null, null, null);
        assertEquals(2, list.size());
        assertEquals("http://a.example/2", list.get(0).url);

        dao.deleteByUrl("http://a.example/1");
        assertFalse(dao.existsByUrl("http://a.example/1"));
        assertEquals(1, dao.countWhere(null, null));
    }
}
