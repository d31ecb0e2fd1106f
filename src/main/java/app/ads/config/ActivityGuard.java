package app.ads.config;

import android.app.Activity;

/**
 * Outside the default locale the app shows no ads, so screens of the ad SDKs are closed as soon as
 * they are created.
 */
public class ActivityGuard {

    private static final String[] AD_SDK_PACKAGES = {
            "com.qq.e.",
            "com.baidu.mobads.",
            "com.bytedance.",
            "com.alimm.tanx.",
            "com.hihonor.adsdk."
    };

    public static void checkActivity(Activity activity) {
        String name = activity.getClass().getName();
        for (String prefix : AD_SDK_PACKAGES) {
            if (name.startsWith(prefix)) {
                activity.finish();
                return;
            }
        }
    }
}
