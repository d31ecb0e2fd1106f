package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lu.base.BaseApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.params.AdParamFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigManagerTest {

    @Test
    public void calendarKeysGoToPrefAndIntoSlotParameters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        AdParamFactory.prefs = null;

        RemoteConfigManager.saveConfig(app, new JSONObject("{\"CALENDAR\":{"
                + "\"MEDIA_MANAGER_REWARDVIDEO_AD_CLOSE_POSID\":\"pos42\","
                + "\"AD_INTERSTITIAL_TIMER\":\"300;5\","
                + "\"ADID_BANNER_BAIDU\":\"skipped\"}}"));

        SharedPreferences pref = app.getSharedPreferences("pref", Context.MODE_PRIVATE);
        assertFalse(pref.contains("ADID_BANNER_BAIDU"));
        assertEquals("300;5", RemoteConfigManager.getConfigValue(app, "AD_INTERSTITIAL_TIMER"));
        assertEquals("pos42", AdParamFactory.hideAdParam("app").positionId);
    }

    @Test
    public void localDefaultAppliesWhenNothingWasFetched() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("10", RemoteConfigManager.getConfigValue(app, "AD_EXIT_TIME"));
    }
}
