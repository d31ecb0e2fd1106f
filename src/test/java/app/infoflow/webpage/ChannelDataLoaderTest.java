package app.infoflow.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelDataLoaderTest {

    @Test
    public void channelManagerResultReachesTheTabsOfItsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Intent[] changed = new Intent[1];
        ChannelDataLoader loader = new ChannelDataLoader(activity, "from_table_news");
        loader.setListener(new ChannelDataLoader.ChannelDataListener() {
            @Override
            public void onChannelResult(Intent intent) {
            }

            @Override
            public void applyChannelResult(Intent intent) {
                changed[0] = intent;
            }
        });

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
        manager.sendBroadcast(new Intent("ACTION_CHANEL_WEATHER_CHANGE"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(changed[0]);

        manager.sendBroadcast(new Intent("ACTION_CHANEL_CHANGE").putExtra("CURRENT_PAGER_INDEX", 3));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, changed[0].getIntExtra("CURRENT_PAGER_INDEX", 0));
        loader.release();
    }
}
