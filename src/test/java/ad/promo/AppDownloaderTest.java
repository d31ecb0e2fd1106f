package ad.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lu.downloadapp.entity.RecommendAppEntity;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;

import app.weather.util.FileUtils;
import lib.core.path.PathProvider;
import stub.server.StubServer;

/** A recommended app: a market link goes to the store, an .apk is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloaderTest {
    private StubServer server;

    /** FileProvider and FileUtils.rootDir keep the folders of the first test that used them; each test has new ones. */
    @Before
    public void setUp() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        FileUtils.rootDir = PathProvider.getInstance().getRootPath();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecommendAppEntity app(String id, String url) {
        RecommendAppEntity e = new RecommendAppEntity();
        e.setId(id);
        e.setPackagename("com.lu." + id);
        e.setApkDownloadUrl(url);
        return e;
    }

    @Test
    public void marketLinkOpensStoreAndApkIsInstalled() throws Exception {
        server = StubServer.startForApp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application context = RuntimeEnvironment.getApplication();

        AppDownloader.getInstance().start(activity, app("news", "market://details?id=com.lu.news"));
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lu.news", store.getDataString());

        AppDownloader.getInstance().start(activity, app("newsbanner", "http://download.vendor.example/APP-INF/com.lu.newsbanner/apk.apk"));
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            install = Shadows.shadowOf(context).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.lu.calendar.fileprovider/downloads/fingerFly/app/downloads/newsbanner/newsbanner.apk",
                install.getDataString());
    }

    /** Two downloads started back to back: once both are done, neither app is still marked as downloading. */
    @Test
    public void backToBackDownloadsBothEnd() throws Exception {
        server = StubServer.startForApp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application context = RuntimeEnvironment.getApplication();

        AppDownloader.getInstance().start(activity, app("weather", "http://download.vendor.example/APP-INF/com.lu.weather/apk.apk"));
        AppDownloader.getInstance().start(activity, app("clock", "http://download.vendor.example/APP-INF/com.lu.clock/apk.apk"));
        int installs = 0;
        for (int i = 0; i < 200 && installs < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            if (Shadows.shadowOf(context).getNextStartedActivity() != null) installs++;
        }
        assertEquals(2, installs);
        assertTrue(AppDownloader.getInstance().downloadingPackages.toString(), AppDownloader.getInstance().downloadingPackages.isEmpty());
    }
}
