/*
 * Shows a promotion banner decoded from an image path in the intent, scaled to fit 90% of the
 * screen with its aspect ratio kept, and centered. A close button sits at its bottom-left corner
 * and validateBtn at its bottom-right. Tapping the banner or validateBtn launches or installs the
 * promoted package through AppHelper and finishes; the close button finishes with a fade. Without
 * both an image path and a package name the layout is shown but nothing is wired up.
 */
package com.lu.recommendapp.promotion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lu.recommendapp.R;

import app.utils.AppHelper;

/**
 * promotion activity
 */
public class PromotionActivity extends Activity {

    /**
     * Taken from the intent and passed unchanged to AppHelper.launchOrInstall; neither URL is
     * checked for null.
     */
    public String packageName;
    public String packageUrl;
    public String packageUrlBak;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion);

        final String tmpImagePath = getIntent().getStringExtra("com.lu.EXTRA_TMP_IMAGE_PATH");
        packageName = getIntent().getStringExtra("com.lu.EXTRA_PACKAGE_NAME");
        packageUrl = getIntent().getStringExtra("com.lu.EXTRA_PACKAGE_URL");
        packageUrlBak = getIntent().getStringExtra("com.lu.EXTRA_PACKAGE_URLBAK");
        if (tmpImagePath != null && packageName != null) {
            ImageView iv = (ImageView) findViewById(R.id.banner_image);
            Display display = getWindowManager().getDefaultDisplay();
            int displayWidth = display.getWidth();
            int displayHeight = display.getHeight();
            // The box is 90% of each screen side, for example 1080 x 1920 gives 972 x 1728.
            int destWidth = (int) (displayWidth * 0.9);
            int destHeight = (int) (displayHeight * 0.9);
            Bitmap banner = AppHelper.decodeBitmap(tmpImagePath);
            if (banner != null) {
                iv.setImageBitmap(banner);

                // fit the banner into the target area, keeping its aspect ratio
                int imageWidth = banner.getWidth();
                int imageHeight = banner.getHeight();
                // Checks the height the image would have at the box width; if that reaches the box
                // height, the width is scaled from the height instead. For example a 600 x 300
                // image in 972 x 1728 gives 300*972/600 = 486 < 1728, so it becomes 972 x 486.
                // Integer division truncates, and if decoding fails the whole 90% box is kept.
                if (imageHeight * destWidth / imageWidth >= destHeight) {
                    destWidth = imageWidth * destHeight / imageHeight;
                } else {
                    destHeight = imageHeight * destWidth / imageWidth;
                }
            }
            // A top gravity with half the spare height as top margin centers the banner
            // vertically, for example (1920 - 486) / 2 = 717; the left margin centers it
            // horizontally.
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(destWidth, destHeight);
            flp.gravity = Gravity.TOP;
            flp.leftMargin = (displayWidth - destWidth) / 2;
            flp.topMargin = (displayHeight - destHeight) / 2;
            iv.setLayoutParams(flp);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(PromotionActivity.this);
                }
            });

            ImageView ivClose = (ImageView) findViewById(R.id.closeBtn);
            // Buttons are an eighth of the banner width, for example 972 / 8 = 121 px, and use the
            // banner's side and bottom margins, so they sit on its lower corners.
            FrameLayout.LayoutParams flpClose = new FrameLayout.LayoutParams(
                    destWidth / 8, destWidth / 8);
            flpClose.gravity = Gravity.BOTTOM;
            flpClose.leftMargin = (displayWidth - destWidth) / 2;
            flpClose.bottomMargin = (displayHeight - destHeight) / 2;
            ivClose.setLayoutParams(flpClose);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClick(PromotionActivity.this);
                }
            });

            ImageView ivValid = (ImageView) findViewById(R.id.validateBtn);
            FrameLayout.LayoutParams lpValid = new FrameLayout.LayoutParams(
                    destWidth / 8, destWidth / 8);
            lpValid.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            lpValid.rightMargin = (displayWidth - destWidth) / 2;
            lpValid.bottomMargin = (displayHeight - destHeight) / 2;
            ivValid.setLayoutParams(lpValid);
            ivValid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(PromotionActivity.this);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A fade replaces the default back transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    public static void onBannerClick(PromotionActivity activity) {
        activity.openDownload();
    }

    public static void onCloseClick(PromotionActivity activity) {
        activity.closeWithAnimation();
    }

    public final void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public final void openDownload() {
        // The screen finishes right after the launch call.
        AppHelper.launchOrInstall(this, packageName, packageUrl, packageUrlBak);
        finish();
    }
}
