package com.valletix.calendar.function.dateCalculation;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import com.lu.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The interval tab counts the days between two dates and says it in years and days. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DateCalculationActivityTest {

    @Test
    public void queryShowsTheIntervalBetweenTwoDates() {
        DateCalculationActivity activity = Robolectric.buildActivity(DateCalculationActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DateIntervalFragment fragment = (DateIntervalFragment) activity.fragments.get(0);

        fragment.startDateText.setText("2024年02月10日");
        fragment.endDateText.setText("2025年03月12日");
        FastClickUtil.lastClickTime = 0;
        fragment.getView().findViewById(R.id.button_query).performClick();

        assertEquals(View.VISIBLE, fragment.resultLayout.getVisibility());
        assertEquals("间隔396天", fragment.firstResultText.getText().toString());
        assertEquals("或1年零30天", fragment.secondResultText.getText().toString());
    }
}
