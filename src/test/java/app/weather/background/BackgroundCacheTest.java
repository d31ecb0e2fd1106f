package app.weather.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lu.weather.dynamicbackground.WeatherType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundCacheTest {

    /** A background request is queued during the built-in unzip only under a built-in label. */
    @Test
    public void requestLabelIsABuiltInLabel() {
        assertTrue(new WeatherBackgroundManager(null).getBannerFileNames()
                .contains(BackgroundCache.buildLabelKey(WeatherType.RAIN_N_L)));
    }

    /** A weather type that was never requested has no ready background. */
    @Test
    public void unrequestedTypeHasNoReadyKey() {
        assertEquals("", new BackgroundCache().findReadyKey(WeatherType.RAIN_N_L));
    }
}
