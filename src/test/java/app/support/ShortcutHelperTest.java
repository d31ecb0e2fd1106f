package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.lu.receiver.CreateShotcutReceiver;
import com.valletix.calendar.function.ActStart;
import com.valletix.calendar.function.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.SpUtils;
import stub.server.StubServer;

/** The main screen asks the launcher once for a shortcut to the app; the launcher's answer reaches CreateShotcutReceiver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ShortcutHelperTest {

    private static List<Intent> shortcutCallbacks(Application app) {
        List<Intent> found = new ArrayList<>();
        for (Intent i : Shadows.shadowOf(app).getBroadcastIntents()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(CreateShotcutReceiver.class.getName())) {
                found.add(i);
            }
        }
        return found;
    }

    @Test
    public void mainScreenPinsTheAppShortcutOnce() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            Locale.setDefault(Locale.CHINA);
            Application app = RuntimeEnvironment.getApplication();
            Robolectric.buildActivity(MainActivity.class).setup();
            ShadowLooper.idleMainLooper();

            List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
            assertEquals(1, pinned.size());
            assertEquals(app.getString(com.lu.calendar.R.string.app_name), pinned.get(0).getShortLabel().toString());
            assertEquals(ActStart.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
            List<Intent> callbacks = shortcutCallbacks(app);
            assertEquals(1, callbacks.size());

            // The next start finds the shortcut made and asks for nothing.
            Robolectric.buildActivity(MainActivity.class).setup();
            ShadowLooper.idleMainLooper();
            assertEquals(1, shortcutCallbacks(app).size());

            String key = callbacks.get(0).getStringExtra("SHORTCUT_FROM");
            // The launcher's confirmation alone marks the shortcut made.
            SpUtils.putBoolean(app, key, false);
            app.sendBroadcast(callbacks.get(0));
            ShadowLooper.idleMainLooper();
            assertTrue(SpUtils.getBoolean(app, key, false));
        } finally {
            server.stop();
        }
    }
}
