package update.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lu.autoupdate.R;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

import app.module.update.dialog.UpdateDialog;
import app.module.update.util.ErrorHandler;
import app.module.update.util.UpdateChecker;
import stub.server.StubServer;

/** The settings' update check asks the stub server: a newer version opens UpdateDialog and
 * is downloaded and installed; the current one gets a toast, and so does a failed check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AppUpdaterTest {
    private StubServer server;

    /** FileProvider keeps the folders of the first test that used it; each test has new ones. */
    @Before
    public void setUp() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newerVersionShowsDialogAndCurrentOneToasts() throws Exception {
        Locale.setDefault(Locale.CHINA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // the update server is not up yet: the check fails
        new CheckTask(new AppUpdater(activity, activity.getPackageName(), "日历"), 1, new boolean[]{true}).run();
        ShadowLooper.idleMainLooper();
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());

        server = StubServer.startForApp();

        // installed versionCode 1, the server has 2
        ErrorHandler.checkUpdate(activity, activity.getClass().getName(), "日历", 0, true);
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_message)).getText().toString().contains("修复已知问题"));

        // "update now": the apk is downloaded with a progress notification, then handed to the installer
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            install = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());

        new CheckTask(new AppUpdater(activity, activity.getPackageName(), "日历"), 2, new boolean[]{true}).run();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.already_Newest), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forcedUpdateOfTheInstalledVersionShowsDialog() throws Exception {
        Locale.setDefault(Locale.CHINA);
        server = StubServer.startForApp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // installed versionCode 1; the server's version 2 is forced on version 1
        String body = "[{\"packageName\": \"" + activity.getPackageName() + "\", \"versionCode\": 2, \"url\": \"\","
                + " \"updateLog\": \"修复已知问题\", \"isForcedUpdate\": true, \"forceVersionList\": [1]}]";
        new CheckCallback(new CheckTask(new AppUpdater(activity, activity.getPackageName(), "日历"), 1, new boolean[]{true}))
                .onUpdateInfo(UpdateChecker.parse(body, activity.getPackageName()));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
    }
}
