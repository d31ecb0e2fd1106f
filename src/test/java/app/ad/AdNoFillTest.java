package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.SplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ad.listener.AdListener;
import ad.listener.SplashCallback;
import ad.params.AdFactory;
import ad.params.AdParamFactory;
import app.ad.logic.AdShowHelper;
import app.weather.ad.AdLoader;

/** Splash, tab interstitial, native and banner slots: the stand-ins never fill, each reaches its no-fill path. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AdNoFillTest {

    @Test
    public void everySlotReachesItsNoFillPath() {
        Locale.setDefault(Locale.CHINA);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdDisplayHelper helper = new AdDisplayHelper();

        // splash
        NativeAdsInfo splashInfo = AdFactory.createNativeAdsInfo(activity, "开屏");
        helper.loadOpenScreenAd(activity, splashInfo, false, new SplashCallback() {
            public void onAdClick(View v, SplashAd s, MediaInfo m) { events.add("click"); }
            public void onAdError(View v, String message) { events.add("splash error"); }
            public void onAdDismissed() { events.add("dismissed"); }
            public void onAdSkip() { events.add("skip"); }
        }, new AdListener<MediaInfo>() {
            public void onAdLoaded(MediaInfo m) { events.add("splash loaded"); }
            public void onAdFailed() { events.add("splash failed"); }
        }, 3000);

        // tab interstitial
        InterstitialAdManager interstitial = new InterstitialAdManager(activity);
        interstitial.showHomeAd(false);
        assertTrue(interstitial.calendarAdLoading);

        // native
        FrameLayout nativeBox = new FrameLayout(activity);
        helper.showNativeAd(activity, AdFactory.createNativeAdsInfo(activity, "黄历"), nativeBox, false,
                AdParamFactory.almanacSmallFeedParam(), "黄历小图");

        // banner
        FrameLayout bannerBox = new FrameLayout(activity);
        assertNotNull(AdShowHelper.loadBannerAd(false, activity, "详情", bannerBox, "详情横幅"));

        // weather page native, through the fallback helper
        new AdLoader().showAdWithFallback(activity, AdFactory.createNativeAdsInfo(activity, "天气"),
                AdParamFactory.calendarWeatherRightTopParam(), new AdListener<MediaInfo>() {
                    public void onAdLoaded(MediaInfo m) { events.add("weather loaded"); }
                    public void onAdFailed() { events.add("weather failed"); }
                }, "天气");

        ShadowLooper.idleMainLooper();
        assertEquals(List.of("splash error", "splash failed", "weather failed"), events);
        assertFalse(interstitial.calendarAdLoading);
        assertNull(interstitial.calendarAd);
        assertEquals(View.GONE, nativeBox.getVisibility());
        assertEquals(View.GONE, bannerBox.getVisibility());
    }
}
