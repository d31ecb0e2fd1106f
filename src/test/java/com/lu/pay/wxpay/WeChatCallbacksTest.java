package com.lu.pay.wxpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** WeChat's refresh broadcast reaches AppRegister; WeChat's callbacks to the two entry screens close them at once. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbacksTest {

    @Test
    public void weChatBroadcastAndCallbacksReachTheAppAndEndQuietly() {
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(refresh, 0);
        assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);
        // The stand-in refuses the registration: nothing is signed in or paid.
        app.sendBroadcast(refresh);
        ShadowLooper.idleMainLooper();

        List<Class<? extends Activity>> entries = List.of(com.lu.calendar.wxapi.WXEntryActivity.class,
                com.lu.calendar2.wxapi.WXEntryActivity.class);
        for (Class<? extends Activity> entry : entries) {
            Intent callback = new Intent(app, entry).putExtra("_wxapi_command_type", 1);
            assertTrue(Robolectric.buildActivity(entry, callback).setup().get().isFinishing());
        }
    }
}
