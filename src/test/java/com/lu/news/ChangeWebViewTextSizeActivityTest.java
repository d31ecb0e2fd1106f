package com.lu.news;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.lu.textsize.TextSizeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.SpUtils;

/** Tapping the last stop of the size slider saves "max" under uc_text_mode and sizes the preview. */
@RunWith(RobolectricTestRunner.class)
public class ChangeWebViewTextSizeActivityTest {

    @Test
    public void theSliderSetsTheTextSize() {
        ChangeWebViewTextSizeActivity activity = Robolectric.buildActivity(ChangeWebViewTextSizeActivity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        float x = 269.5f * density, y = 40f * density;
        long now = SystemClock.uptimeMillis();
        activity.textSizeView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.textSizeView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals("max", SpUtils.getString(activity, "uc_text_mode", ""));
        assertEquals(TextSizeManager.TextSizeType.MAX, TextSizeManager.currentSize);
        assertEquals(24f * activity.getResources().getDisplayMetrics().scaledDensity, activity.describeView.getTextSize(), 0.01f);
    }
}
