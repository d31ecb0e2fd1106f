package app.device;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveEventBusTest {

    @Test
    public void aPostReachesTheObserversOfItsKeyFromThenOnWhileTheyLive() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        LiveEventBus.get("test_key", String.class).post("before");
        List<String> got = new ArrayList<>();
        LiveEventBus.get("test_key", String.class).observe(controller.get(), got::add);
        LiveEventBus.get("other_key", String.class).post("elsewhere");
        LiveEventBus.get("test_key", String.class).post("after");
        assertEquals(List.of("after"), got);

        controller.destroy();
        LiveEventBus.get("test_key", String.class).post("gone");
        assertEquals(List.of("after"), got);
    }
}
