package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lu.bean.BeiyeBundleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.SpUtils;
import start.MainLooper;
import stub.server.StubServer;

/** ActStart's daily package list: fetched with the stored version, kept when the server has nothing newer. */
@RunWith(RobolectricTestRunner.class)
public class BundleManagerTest {

    private static void waitFor(BooleanSupplier done) throws Exception {
        MainLooper.waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listIsFetchedAndKeptWhenTheServerHasNoNewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.startForApp();
        try {
            BundleManager.getInstance().refreshBundle();
            // The reply's callback runs on the main thread; the version is its last write.
            waitFor(() -> SpUtils.getString(app, "BEIYE_BUNDLE_VERSION_KEY", "").equals("3"));
            BundleManager.instance = null;
            List<BeiyeBundleItem> list = BundleManager.getInstance().getBundleList();
            assertEquals(3, list.size());
            assertEquals("com.tencent.mm", list.get(0).getPackageName());

            // A day later the request carries version 3; the server's empty list keeps the stored one.
            long dayAgo = System.currentTimeMillis() - 86400000L - 1000;
            SpUtils.putLong(app, "BEIYE_BUNDLE_REQUEST_TIMER_KEY", dayAgo);
            BundleManager.getInstance().refreshBundle();
            waitFor(() -> SpUtils.getLong(app, "BEIYE_BUNDLE_REQUEST_TIMER_KEY", 0L) > dayAgo);
            BundleManager.instance = null;
            assertEquals(3, BundleManager.getInstance().getBundleList().size());
        } finally {
            server.stop();
        }
    }
}
