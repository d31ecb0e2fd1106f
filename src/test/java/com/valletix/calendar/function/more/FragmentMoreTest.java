package com.valletix.calendar.function.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;

import app.ads.config.RecommendManager;
import app.dialog.ShareDialog2;
import stub.server.StubServer;

/** The more tab: the tools grid from the ad wall, the settings entry and the share panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FragmentMoreTest {

    @Test
    public void toolsGridSettingsAndShare() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            Locale.setDefault(Locale.CHINA);
            // The ad platform's tags (installed packages to leave out) come from an SDK whose
            // stand-in never answers; here it has answered with one package.
            RecommendManager.getInstance().state = 2;
            RecommendManager.getInstance().tags.add("com.lu.compass");
            Application app = RuntimeEnvironment.getApplication();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            FastClickUtil.lastClickTime = 0;
            activity.moreRadio.performClick();
            ShadowLooper.idleMainLooper();

            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            GridView grid = activity.findViewById(R.id.grid);
            for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getAdapter().getCount() < 8); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.VISIBLE, activity.findViewById(R.id.to_tools_container).getVisibility());
            // 10 tools are left after the installed one: 8 in the grid, all of them behind "more".
            assertEquals(8, grid.getAdapter().getCount());
            TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_app_name);
            assertEquals("手电筒", first.getText().toString());
            FastClickUtil.lastClickTime = 0;
            activity.findViewById(R.id.tv_more).performClick();
            Intent more = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(MoreAppActivity.class.getName(), more.getComponent().getClassName());
            assertEquals(10, ((List<?>) more.getSerializableExtra(MoreAppActivity.EXTRA_KEY_LIST)).size());

            FastClickUtil.lastClickTime = 0;
            activity.findViewById(R.id.btn_more_settings).performClick();
            Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(SetActivity.class.getName(), settings.getComponent().getClassName());

            FastClickUtil.lastClickTime = 0;
            activity.findViewById(R.id.btn_refer_friend).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog2);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.stop();
        }
    }
}
