package com.lu.recommendapp.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.lu.recommendapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/** The promotion banner opens the app's link; the Wi-Fi prompt without a link sends the user to the store. */
@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

    @Test
    public void bannerOpensTheLinkAndWifiPromptOpensTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getCacheDir(), "promotion.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent banner = new Intent(app, PromotionActivity.class)
                .putExtra("com.lu.EXTRA_TMP_IMAGE_PATH", image.getPath())
                .putExtra("com.lu.EXTRA_PACKAGE_NAME", "com.lu.news")
                .putExtra("com.lu.EXTRA_PACKAGE_URL", "http://download.vendor.example/APP-INF/com.lu.news/apk.apk");
        PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class, banner).setup().get();
        promotion.findViewById(R.id.banner_image).performClick();
        Intent opened = Shadows.shadowOf(promotion).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://download.vendor.example/APP-INF/com.lu.news/apk.apk", opened.getDataString());
        assertTrue(promotion.isFinishing());

        Intent prompt = new Intent(app, PromotionWifiActivity.class)
                .putExtra("com.lu.EXTRA_PACKAGE_NAME", "com.lu.news")
                .putExtra("com.lu.EXTRA_PACKAGE_TITLE", "爱尚头条")
                .putExtra("com.lu.EXTRA_PACKAGE_DES", "连上Wi-Fi了，下载不费流量");
        PromotionWifiActivity wifi = Robolectric.buildActivity(PromotionWifiActivity.class, prompt).setup().get();
        assertEquals("爱尚头条", ((TextView) wifi.findViewById(R.id.titleText)).getText().toString());
        wifi.findViewById(R.id.download).performClick();
        assertEquals("samsungapps://ProductDetail/com.lu.news",
                Shadows.shadowOf(wifi).getNextStartedActivityForResult().intent.getDataString());
        assertTrue(wifi.isFinishing());

        // Without a description there is nothing to show: the prompt closes at once.
        prompt.removeExtra("com.lu.EXTRA_PACKAGE_DES");
        assertTrue(Robolectric.buildActivity(PromotionWifiActivity.class, prompt).setup().get().isFinishing());
    }
}
