package com.lu.figerflyads.permission.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.figerflyads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.device.LiveEventBus;

/** A download ad's permission list: the map posted on the bus becomes rows; a given text is shown as is. */
@RunWith(RobolectricTestRunner.class)
public class AdPermissionsActivityTest {

    private static AdPermissionsActivity open(Application app) {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AdPermissionsActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePermissionsItIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        AdPermissionsActivity.start(app, "示例应用");
        AdPermissionsActivity screen = open(app);
        Map<String, String> permissions = new LinkedHashMap<>();
        permissions.put("获取位置信息", "用于推荐附近内容");
        permissions.put("读取存储", "用于保存下载的文件");
        LiveEventBus.get("PERMISSION_MAPS", Map.class).post(permissions);
        ShadowLooper.idleMainLooper();

        assertEquals("示例应用", ((TextView) screen.findViewById(R.id.tvNewsTitle)).getText().toString());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("读取存储", ((TextView) list.getChildAt(1).findViewById(R.id.tv_permission_title)).getText().toString());
        assertEquals("用于保存下载的文件", ((TextView) list.getChildAt(1).findViewById(R.id.tv_permission_desc)).getText().toString());

        AdPermissionsActivity.startWithText(app, "示例应用", "存储、位置");
        AdPermissionsActivity text = open(app);
        assertEquals("存储、位置", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, text.findViewById(R.id.rv).getVisibility());
    }
}
