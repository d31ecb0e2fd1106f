package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lu.figerflyads.bean.AdParameter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;

import ad.params.AdParamFactory;
import stub.server.StubServer;

/** Remote config from the stub server into "pref" and a slot's parameters; local defaults when it fails. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("stub.data");
    }

    private SharedPreferences fetch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteConfigManager.fetchRemoteConfig(app);
        SharedPreferences pref = app.getSharedPreferences("pref", Context.MODE_PRIVATE);
        for (int i = 0; i < 100 && !pref.contains("MEDIA_MANAGER_ID"); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        return pref;
    }

    @Test
    public void fetchedKeysReachPrefAndSlotParameters() throws Exception {
        server = StubServer.startForApp();
        SharedPreferences pref = fetch();

        assertEquals("media-demo-01", pref.getString("MEDIA_MANAGER_ID", ""));
        assertFalse(pref.contains("ADID_BANNER_BAIDU"));
        AdParamFactory.prefs = null;
        AdParameter splash = AdParamFactory.openScreenFullParam("calendar");
        assertEquals("splash-pos-01", splash.positionId);
        assertEquals("gdt-splash-01", splash.GDTposId);
    }

    @Test
    public void localDefaultsWhenTheServerFails() throws Exception {
        System.setProperty("stub.data", Files.createTempDirectory("nodata").toString());
        server = StubServer.startForApp();
        SharedPreferences pref = fetch();

        assertFalse(pref.contains("MEDIA_MANAGER_ID"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("600;10", RemoteConfigManager.getConfigValue(app, "AD_INTERSTITIAL_TIMER"));
        assertEquals("off", RemoteConfigManager.getConfigValue(app, "WIFI_AUTO_UPDATE_SWITCH"));
    }
}
