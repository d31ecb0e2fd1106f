package app.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.lu.push.huawei.service.HuaweiPushService;
import com.lu.push.xiaomi.receiver.XiaomiPushMessageReceiver;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.core.push.PushManager;
import app.push.xiaomi.XiaomiTagManager;
import stub.server.StubServer;

/**
 * The registration ids that the Xiaomi receiver and the Huawei service are given reach PushIdentity;
 * a tag set for the Xiaomi id is subscribed on the server, replacing the previous one.
 */
@RunWith(RobolectricTestRunner.class)
public class PushIdentityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Asks the server for the id's topics until they are the expected ones (or time runs out). */
    private static List<String> topicsOnServer(List<String> expected) throws Exception {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 50 && !seen.equals(expected); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            XiaomiTagManager.getInstance().queryTags((list, fromCache) -> {
                seen.clear();
                seen.addAll(list);
            });
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return seen;
    }

    @Test
    public void registrationIdsReachPushIdentity() throws Exception {
        server = StubServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        Intent result = new Intent().setComponent(new ComponentName(app, XiaomiPushMessageReceiver.class))
                .putExtra("command", MiPushClient.COMMAND_REGISTER)
                .putExtra("result_code", ErrorCode.SUCCESS)
                .putStringArrayListExtra("command_arguments", new ArrayList<>(List.of("mi-reg-1")));
        app.sendBroadcast(result);
        ShadowLooper.idleMainLooper();
        assertEquals("mi-reg-1", PushIdentity.getInstance().getRegistrationId());

        XiaomiTagManager.getInstance().setAppSecret("test-secret");
        PushManager.getInstance().setTag("city_101010100");
        assertEquals(List.of("city_101010100"), topicsOnServer(List.of("city_101010100")));
        PushManager.getInstance().setTag("city_101020100");
        assertEquals(List.of("city_101020100"), topicsOnServer(List.of("city_101020100")));

        Robolectric.setupService(HuaweiPushService.class).onNewToken("hw-token-2");
        assertEquals("hw-token-2", PushIdentity.getInstance().getRegistrationId());
        assertEquals("hw-token-2", app.getSharedPreferences("push_identity", 0).getString("reg_id", null));
    }
}
