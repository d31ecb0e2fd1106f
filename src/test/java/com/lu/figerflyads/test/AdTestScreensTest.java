package com.lu.figerflyads.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.R;
import com.lu.figerflyads.bean.AdParameter;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.more.AdSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import ad.params.AdParamFactory;
import app.adtest.AdTestConfig;

/** Debug builds: the ad settings screen opens the test menu, each test page opens and stores what is picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AdTestScreensTest {

    @Test
    @SuppressWarnings("unchecked")
    public void testPagesOpenFromAdSettingsAndSaveTheirSettings() throws Exception {
        // MyApplication marks a debuggable build this way.
        ((BaseApplication) RuntimeEnvironment.getApplication()).setSdkInitialized(true);
        AdSetActivity adSet = Robolectric.buildActivity(AdSetActivity.class).setup().get();
        FastClickUtil.lastClickTime = 0;
        adSet.findViewById(R.id.test_view).performClick();
        TestActivity menu = Robolectric.buildActivity(TestActivity.class,
                Shadows.shadowOf(adSet).getNextStartedActivity()).setup().get();

        ListView list = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        Map<Class<?>, Activity> pages = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.performItemClick(null, i, i);
            Intent intent = Shadows.shadowOf(menu).getNextStartedActivity();
            Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            pages.put(page, Robolectric.buildActivity(page, intent).setup().get());
        }
        assertEquals(10, pages.size());

        pages.get(TestVpnConnectedActivity.class).findViewById(R.id.rb_no_ad).performClick();
        assertFalse(AdTestConfig.isVpnLoadAd());
        Activity useTime = pages.get(TestUserUseTimeSetActivity.class);
        ((EditText) useTime.findViewById(R.id.et_use_day)).setText("12");
        useTime.findViewById(R.id.bt_use_day).performClick();
        assertEquals(12, AdTestConfig.getUseDay());
        pages.get(TestVipSetActivity.class).findViewById(R.id.rb_bottom).performClick();
        assertEquals("bottom", AdTestConfig.getPayDialogAgreementType());
        // A page opened again shows the stored choice.
        TestVpnConnectedActivity vpn = Robolectric.buildActivity(TestVpnConnectedActivity.class).setup().get();
        assertEquals(R.id.rb_no_ad, vpn.radioGroup.getCheckedRadioButtonId());
    }

    @Test
    public void storedTestIdsReplaceConfigIdsOnlyInDebugBuilds() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        AdParamFactory.prefs = null;
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("AD_GDT_OPEN_SCREEN_POSID", "cfg-gdt")
                .putString("AD_TOUTIAO_TABLE_SCREEN_CALENDAR", "cfg-csj").commit();
        AdTestConfig.setSplashAds("", "", "", "test-gdt", "", "", "test-bd", "", "", "", "", "", "", "", "");
        AdTestConfig.setCalendarTabScreenAds("test-csj", "", "", "", "", "", "test-bd-feed", "", "", "", "", "", "", "");

        app.setSdkInitialized(false);
        assertEquals("cfg-gdt", AdParamFactory.openScreenFullParam("开屏").GDTposId);
        assertEquals("cfg-csj", AdParamFactory.calendarTableScreenParam().touTiaoTemplateCodeId);

        app.setSdkInitialized(true);
        AdParameter splash = AdParamFactory.openScreenFullParam("开屏");
        assertEquals("test-gdt", splash.GDTposId);
        assertEquals("test-bd", splash.adBaiDuSplashId);
        AdParameter table = AdParamFactory.calendarTableScreenParam();
        assertEquals("test-csj", table.touTiaoTemplateCodeId);
        assertEquals("test-bd-feed", table.adBaiduNativePosId);
    }

    @Test
    public void toutiaoRewardAndFullscreenChoicesBuildTestLinks() {
        AdTestConfig.setFullVideoAds("full-csj", "", "reward-csj", "", "", "", "");
        AdTestConfig.setRewardVideoToutiao();
        assertEquals("http://csjRewardVideon_reward-csj_500;", AdTestConfig.resolveRewardVideoInfo(null).getLink());
        AdTestConfig.setRewardVideoToutiaoFullscreen();
        assertEquals("http://csjFullVideon_full-csj_500;", AdTestConfig.resolveRewardVideoInfo(null).getLink());
    }
}
